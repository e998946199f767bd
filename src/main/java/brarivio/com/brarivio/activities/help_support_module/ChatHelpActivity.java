/*
 * Runs a live help-support chat for one room. On start it reads the room, requester and support
 * ids from the launching intent, registers Socket.IO listeners on the application's shared socket,
 * connects, and loads the message history over HTTP. The history response fills the shared list
 * and creates the adapter. After that, socket events for new messages, chat status and typing
 * append to that list on the UI thread and refresh the adapter. Sending a message and ending the
 * chat are HTTP POSTs through Volley that are relayed on the socket only after a successful
 * response, and typing is tracked with a flag plus a one-second timeout.
 */
package brarivio.com.brarivio.activities.help_support_module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.help_support_module.HelpSupportAdapter;
import brarivio.com.brarivio.beans.help_module.HelpSuportModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the dialog callback. Of the callback methods only refresh does work: it ends
 * the chat through executeEndAPI after a network check.
 */
public class ChatHelpActivity extends BaseActivity implements DialogReturnInterface {
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    DialogReturnInterface mDialogCallBack;
    RecyclerView messagesRV;
    EditText message_input;
    RelativeLayout closedRL;
    LinearLayout joinLL;
    ImageView send_button, closeIV;
    TextView typing;
    LinearLayout typingLL;
    HelpSupportAdapter mAdatpter;

    private Socket mSocket;
    /**
     * True from the keystroke that emits a typing=true signal until a stop is emitted, so the
     * start signal goes out once per burst of typing rather than on every change.
     */
    private boolean mTyping = false;
    /**
     * Created with no looper argument, so it posts to the thread that constructs the activity;
     * onTypingTimeout is scheduled and cancelled through it.
     */
    private Handler mTypingHandler = new Handler();

    /**
     * These three ids come from intent extras in onCreate; getStringExtra returns null for a
     * missing extra, so they may end up null rather than empty.
     */
    String strRoomID = "";
    String strRequestID = "";
    String strSupportID = "";
    /**
     * Name of the user from the most recent ChatStatus event, reused as the label of the typing
     * indicator.
     */
    String strIsTyping = "";
    /**
     * Set by the connect and disconnect listeners.
     */
    private Boolean isConnected = true;
    /**
     * False after a "joined" status and true after any other status; the close button uses it to
     * choose between ending the chat at once and asking for confirmation.
     */
    private Boolean isChatActive = false;
    /**
     * Backing list for the adapter. Every append is followed by notifyDataSetChanged, but only
     * once the adapter exists.
     */
    ArrayList<HelpSuportModel> mArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().
                getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.
                    SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_chat_help);
        mDialogCallBack = this;
        setViewData();
        setClickdata();
        // Ids are read before any network or socket work, because every emit and request below
        // uses them.
        if (getIntent() != null) {
            strRoomID = getIntent().getStringExtra("roomID");
            strRequestID = getIntent().getStringExtra("requestID");
            strSupportID = getIntent().getStringExtra("supportID");
        }
        // When offline, the activity stays open with no socket and no history, so mSocket stays
        // null; the typing, send and destroy paths check for that.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            return;
        }
        //Connect Emit Data
        mSocket = ((BrariVioApplication) getApplication()).getSocket();
        // The join emit precedes connect(); the Socket.IO client buffers emits made while it is
        // not yet connected and sends them once the connection is up.
        mSocket.emit("ConncetedChat", strRoomID);
        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.on("connect_timeout", onConnectError);
        mSocket.on("newMessage", onNewMessage);
        // Every ChatStatus event goes to onUserJoined, which handles both joins and other
        // statuses.
        mSocket.on("ChatStatus", onUserJoined);
        mSocket.on("type", onTyping);
        mSocket.connect();
        // Clearing first means the history load starts from an empty list rather than appending to
        // earlier entries.
        mArrayList.clear();
        // The adapter only exists after this response arrives. Socket events received before then
        // are added to the list but not shown, and they end up ahead of the "You joined" entry.
        executeGetAllMessageAPI();
    }

    private void setViewData() {
        messagesRV = findViewById(R.id.messagesRV);
        message_input = findViewById(R.id.message_input);
        closedRL = findViewById(R.id.closedRL);
        joinLL = findViewById(R.id.joinLL);
        send_button = findViewById(R.id.send_button);
        typing = findViewById(R.id.typing);
        typingLL = findViewById(R.id.typingLL);
        closeIV = findViewById(R.id.closeIV);
    }

    private void setClickdata() {

        send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptSend();
            }
        });

        message_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text, such as after the input is cleared following a send, never starts a
                // typing signal.
                if (charSequence.toString().equals("")) {
                    return;
                } else {
                    // Without a connected socket, typing is not tracked at all and mTyping stays
                    // false.
                    if (mSocket == null || !mSocket.
                            connected()) {
                        return;
                    } else {
                        // Example: typing "hi" quickly. 'h' emits true and schedules the stop for
                        // +1000 ms. 'i' at +300 ms only reschedules it to +1300 ms, and with no
                        // further keys the stop is emitted at +1300 ms.
                        if (!mTyping) {
                            mTyping = true;
                            mSocket.emit("type", strRoomID, true);
                        }

                        // Whenever message_input is changed, the execution of the
                        // onTypingTimeout Runnable is cancelled and a 1000ms (1 second)
                        // delay is started.
                        mTypingHandler.
                                removeCallbacks(onTypingTimeout);
                        mTypingHandler.
                                postDelayed(onTypingTimeout, 1000);
                        scrollToBottom();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An active chat is ended directly. Otherwise a confirmation dialog is shown, with
                // this activity as its callback.
                if (isChatActive) {
                    if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        return;
                    } else {
                        executeEndAPI();
                    }
                } else {
                    AlertDialogManager.showAlertReturnDialog(mActivity, getString(R.string.areYouSureYouWantToClosethisChat), mDialogCallBack);
                }
            }
        });

        // Tapping the input, which usually brings up the keyboard, scrolls the list back to the
        // latest entry.
        message_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToBottom();
            }
        });
    }

    /**
     * Socket.IO listeners are invoked off the main thread, so each one posts its work to the UI
     * thread before touching fields or views.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isConnected) {
                        isConnected = true;
                    }
                }
            });
        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "diconnected");
                    isConnected = false;
                }
            });
        }
    };

    /**
     * Shared by connect errors and connect timeouts; it only logs.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "Error connecting");
                }
            });
        }
    };

    /**
     * The message payload is read from args[1]. String.valueOf followed by re-parsing accepts it
     * either as JSON text or as a JSONObject. Any missing key makes getString throw, and the whole
     * message is dropped after the stack trace is printed.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject data = new JSONObject(String.valueOf(args[1]));
                        HelpSuportModel mHelpSuportModel = new HelpSuportModel();

                        // Type 1 marks messages from the requester and type 0 marks anyone else's;
                        // this is the same rule used for history and sent messages. An empty
                        // sender_id leaves the type at whatever the model defaults to.
                        if (!data.getString("sender_id").equals("")) {
                            mHelpSuportModel.setSender_id(data.getString("sender_id"));
                            if (data.getString("sender_id").equals(strRequestID)) {
                                mHelpSuportModel.setIntType(1);
                            } else {
                                mHelpSuportModel.setIntType(0);
                            }
                        }
                        if (!data.getString("room_id").equals("")) {
                            mHelpSuportModel.setRoom_id(data.getString("room_id"));
                        }
                        if (!data.getString("message").equals("")) {
                            mHelpSuportModel.setMessage(data.getString("message"));
                        }
                        if (!data.getString("message_time").equals("")) {
                            mHelpSuportModel.setMessage_time(data.getString("message_time"));
                        }
                        if (!data.getString("id").equals("")) {
                            mHelpSuportModel.setId(data.getString("id"));
                        }
                        // Entries are appended at the end, so the list is in arrival order.
                        mArrayList.add(mHelpSuportModel);
                        if (mAdatpter != null) mAdatpter.notifyDataSetChanged();
                        scrollToBottom();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Adds a type 2 status line for each ChatStatus event, whatever the status. For example,
     * {"chat_user_name":"Agent","chat_status":"joined"} produces "Agent joined this chat."
     */
    private Emitter.Listener onUserJoined = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject data = new JSONObject(String.valueOf(args[1]));
                        HelpSuportModel mHelpSuportModel = new HelpSuportModel();
                        mHelpSuportModel.setSender_id("");
                        mHelpSuportModel.setIntType(2);
                        mHelpSuportModel.setRoom_id("");
                        // The name is stored before branching, so any later typing indicator shows
                        // this user's name.
                        strIsTyping = data.getString("chat_user_name");

                        // A "joined" status shows the join panel and treats the chat as not
                        // active. Any other status shows the closed panel and marks the chat
                        // active, so the next close tap ends it without a dialog.
                        if (data.getString("chat_status").equals("joined")) {
                            closedRL.setVisibility(View.GONE);
                            joinLL.setVisibility(View.VISIBLE);
                            isChatActive = false;
                            mHelpSuportModel.setMessage(data.getString("chat_user_name") + " " + data.getString("chat_status") + " this chat.");
                        } else {
                            isChatActive = true;
                            closedRL.setVisibility(View.VISIBLE);
                            joinLL.setVisibility(View.GONE);
                            mHelpSuportModel.setMessage(data.getString("chat_user_name") + " " + data.getString("chat_status") + " this chat.");
                        }
                        mHelpSuportModel.setMessage_time("");
                        mHelpSuportModel.setId("");
                        mArrayList.add(mHelpSuportModel);
                        if (mAdatpter != null) mAdatpter.notifyDataSetChanged();
                        scrollToBottom();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Expects a JSONObject directly at args[0]. connectedUsers is read only to require that it is
     * present; if either key is missing, the handler logs and returns before removeTyping.
     */
    private Emitter.Listener onUserLeft = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String username;
                    try {
                        username = data.getString("username");
                        data.getInt("connectedUsers");
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                        return;
                    }
                    removeTyping(username);
                }
            });
        }
    };


    /**
     * Expects args[1] to be a Boolean. True shows "<name> is Typing", using the name from the last
     * ChatStatus event, and false hides the indicator.
     */
    private Emitter.Listener onTyping = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Boolean data = (Boolean) args[1];
                    if (data) {
                        typingLL.setVisibility(View.VISIBLE);
                        typing.setText(strIsTyping + " is Typing");
                    } else {
                        typingLL.setVisibility(View.GONE);
                    }
                    scrollToBottom();
                }
            });
        }
    };

    /**
     * Expects a JSONObject at args[0] with a username; if that is missing, it logs and returns
     * without calling removeTyping.
     */
    private Emitter.Listener onStopTyping = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String username;
                    try {
                        username = data.getString("username");
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                        return;
                    }
                    removeTyping(username);
                }
            });
        }
    };

    private Runnable onTypingTimeout = new Runnable() {
        @Override
        public void run() {
            // If mTyping was already cleared, for example by a send, the stop signal is not
            // emitted a second time.
            if (!mTyping) return;

            mTyping = false;
            mSocket.emit("type", strRoomID, false);
        }
    };

    private void removeTyping(String username) {
    }

    /**
     * The guards run in order: a connected socket, non-blank text, then network. Text made only of
     * spaces trims to "" and gets the enter-some-text alert.
     */
    private void attemptSend() {
        if (mSocket == null || !mSocket.connected()) return;

        if (message_input.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_some_text_));
            return;
        } else {
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                return;
            } else {
                // Cleared only when the send goes ahead, so a rejected send still lets a pending
                // timeout emit the stop.
                mTyping = false;
                executeAddMessageAPI();
            }
        }
    }

    private void addLog(String s) {
        scrollToBottom();
    }

    private void addMessage(String username, String message) {
        scrollToBottom();
    }

    private void addTyping(String username) {
        scrollToBottom();
    }

    private void scrollToBottom() {
        // The adapter is only created once the message history has loaded
        if (mAdatpter == null) return;
        // The history load always adds the "You joined" entry before it creates the adapter, so
        // the count is at least 1 here and the position is never below 0.
        messagesRV.scrollToPosition(mAdatpter.getItemCount() - 1);
    }

    /**
     * Shows a progress dialog that either callback hides. The body carries the requester as
     * sender, an empty receiver, the room, and the input text as it is when the request is built.
     */
    private void executeAddMessageAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sender_id", strRequestID);
            jsonObject.put("receiver_id", "");
            jsonObject.put("room_id", strRoomID);
            jsonObject.put("message", message_input.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JSONObject jsonObject1 = jsonObject;
        String strUrl = "https://api.example/Webservices/Support/AddMessage.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + jsonObject1);

        StringRequest volleyRequestObject = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "[" + response);
                // On any successful HTTP response, including a non-1 status, typing is cleared and
                // a stop is emitted. mSocket is non-null here because attemptSend already checked
                // it.
                mTyping = false;
                mSocket.emit("type", strRoomID, false);
                try {
                    JSONObject main = new JSONObject(response);
                    // Status 1 clears the input, appends the server's copy of the message locally,
                    // and then relays the same data object to the room as newMessage.
                    if (main.getInt("status") == 1) {
                        message_input.setText("");
                        HelpSuportModel mHelpSuportModel = new HelpSuportModel();

                        // Classification follows the same sender rule as live and history
                        // messages.
                        if (!main.getJSONObject("data").getString("sender_id").equals("")) {
                            mHelpSuportModel.setSender_id(main.getJSONObject("data").getString("sender_id"));
                            if (main.getJSONObject("data").getString("sender_id").equals(strRequestID)) {
                                mHelpSuportModel.setIntType(1);
                            } else {
                                mHelpSuportModel.setIntType(0);
                            }
                        }
                        if (!main.getJSONObject("data").getString("room_id").equals("")) {
                            mHelpSuportModel.setRoom_id(main.getJSONObject("data").getString("room_id"));
                        }
                        if (!main.getJSONObject("data").getString("message").equals("")) {
                            mHelpSuportModel.setMessage(main.getJSONObject("data").getString("message"));
                        }
                        if (!main.getJSONObject("data").getString("message_time").equals("")) {
                            mHelpSuportModel.setMessage_time(main.getJSONObject("data").getString("message_time"));
                        }
                        if (!main.getJSONObject("data").getString("id").equals("")) {
                            mHelpSuportModel.setId(main.getJSONObject("data").getString("id"));
                        }
                        mArrayList.add(mHelpSuportModel);

                        // The local copy comes from the HTTP response, not from the socket. Other
                        // participants receive the message through this newMessage relay.
                        mSocket.emit("newMessage", strRoomID, main.getJSONObject("data"), message_input.getText().toString());

                        if (mAdatpter != null) mAdatpter.notifyDataSetChanged();
                        scrollToBottom();
                    } else {
                        // A non-1 status shows the server's own message text and leaves the input
                        // unchanged.
                        AlertDialogManager.showAlertDialog(mActivity, main.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            // The request body is the JSON text as bytes; String.getBytes uses the platform
            // default charset, which is UTF-8 on Android.
            @Override
            public byte[] getBody() {
                return jsonObject1.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(volleyRequestObject);
    }


    @Override
    public void cancel() {
    }

    @Override
    public void goBack() {
    }

    @Override
    public void delete() {
    }

    /**
     * Reached through the dialog callback. It ends the chat only when the network is available.
     */
    @Override
    public void refresh() {
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            return;
        } else {
            executeEndAPI();
        }
    }

    /**
     * Posts fixed room_active and room_closed_by values together with the requester as closer and
     * the room id.
     */
    private void executeEndAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_active", "2");
            jsonObject.put("room_closed_id", strRequestID);
            jsonObject.put("room_closed_by", "1");
            jsonObject.put("room_id", strRoomID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JSONObject jsonObject1 = jsonObject;
        String strUrl = "https://api.example/Webservices/Support/EndHelpChat.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + jsonObject1);

        StringRequest volleyRequestObject = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject main = new JSONObject(response);
                    if (main.getInt("status") == 1) {
                        // On success, the server's emit_data object is relayed to the room as
                        // ChatStatus, and then the finishing dialog is shown with the server's
                        // message.
                        mSocket.emit("ChatStatus", strRoomID, main.getJSONObject("emit_data"));
                        AlertDialogManager.showAlertFinishDialog(mActivity, main.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, main.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() {
                return jsonObject1.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(volleyRequestObject);
    }

    /**
     * Asks for page 1 only, with an empty support_user_id, logged_from set to "company", and the
     * room id.
     */
    private void executeGetAllMessageAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("support_user_id", "");
            jsonObject.put("logged_from", "company");
            jsonObject.put("page_no", "1");
            jsonObject.put("room_id", strRoomID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JSONObject jsonObject1 = jsonObject;
        String strUrl = "https://api.example/Webservices/Support/GetHelpSupportMessages.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + jsonObject1);

        StringRequest volleyRequestObject = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject main = new JSONObject(response);
                    if (main.getInt("status") == 1) {
                        // A non-1 status shows the server message and never creates the adapter,
                        // so later socket events fill the list without being displayed.
                        parseResponce(main);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, main.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            @Override
            public byte[] getBody() {
                return jsonObject1.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(volleyRequestObject);
    }

    /**
     * chat_status_emit is checked with getString, which returns the JSON text for an object value.
     * A non-empty object is re-emitted as ChatStatus, while an empty string skips the emit. If the
     * key is missing, the whole parse is aborted before setAdapter.
     */
    private void parseResponce(JSONObject main) {
        try {
            if (!main.getString("chat_status_emit").equals("")) {
                mSocket.emit("ChatStatus", strRoomID, main.getJSONObject("chat_status_emit"));
            }
            JSONArray mArray = main.getJSONArray("all_messages");
            // The "You joined" status entry is added ahead of all history messages.
            HelpSuportModel mHelpSuportModel = new HelpSuportModel();
            mHelpSuportModel.setSender_id("");
            mHelpSuportModel.setIntType(2);
            mHelpSuportModel.setRoom_id("");
            mHelpSuportModel.setMessage("You joined this chat.");
            mHelpSuportModel.setMessage_time("");
            mHelpSuportModel.setId("");
            mArrayList.add(mHelpSuportModel);
            // Each message is classified with the same sender rule as live messages. A
            // JSONException on any element aborts the remaining elements and skips setAdapter.
            for (int i = 0; i < mArray.length(); i++) {
                JSONObject mJsonObject = mArray.getJSONObject(i);
                HelpSuportModel mHelpSuportModel1 = new HelpSuportModel();
                if (!mJsonObject.getString("sender_id").equals("")) {
                    mHelpSuportModel1.setSender_id(mJsonObject.getString("sender_id"));
                    if (mJsonObject.getString("sender_id").equals(strRequestID)) {
                        mHelpSuportModel1.setIntType(1);
                    } else {
                        mHelpSuportModel1.setIntType(0);
                    }

                }
                if (!mJsonObject.getString("room_id").equals("")) {
                    mHelpSuportModel1.setRoom_id(mJsonObject.getString("room_id"));
                }
                if (!mJsonObject.getString("message").equals("")) {
                    mHelpSuportModel1.setMessage(mJsonObject.getString("message"));
                }
                if (!mJsonObject.getString("message_time").equals("")) {
                    mHelpSuportModel1.setMessage_time(mJsonObject.getString("message_time"));
                }
                if (!mJsonObject.getString("id").equals("")) {
                    mHelpSuportModel1.setId(mJsonObject.getString("id"));
                }
                mArrayList.add(mHelpSuportModel1);
            }
            // The adapter is created once, only after the list is filled.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter is built over mArrayList, and later appends in this class call
     * notifyDataSetChanged on it.
     */
    private void setAdapter() {
        mAdatpter = new HelpSupportAdapter(mActivity, mArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        messagesRV.setLayoutManager(layoutManager);
        messagesRV.setAdapter(mAdatpter);
    }

    /**
     * Does not call super, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Disconnects the shared application socket and removes the listeners registered in onCreate,
     * using the same listener instances so each off call matches its on call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The socket is never obtained when there was no network at start
        if (mSocket == null) return;
        mSocket.disconnect();
        mSocket.off(Socket.EVENT_CONNECT, onConnect);
        mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.off("connect_timeout", onConnectError);
        mSocket.off("newMessage", onNewMessage);
        mSocket.off("ChatStatus", onUserJoined);
        mSocket.off("type", onTyping);
    }
}
