/*
 * Runs one support chat room for an admin: it loads the room's history over HTTP, shows it in a
 * list, and keeps it live through the application's shared socket. onCreate reads the room,
 * request and support ids from the intent, registers socket listeners, connects, and fetches the
 * history. That fetch sets strRoomActive and builds the adapter, which the send, close and scroll
 * paths depend on. Sent messages go to the server over HTTP first and are rebroadcast on the
 * socket only after the server accepts them. The socket listeners append incoming messages, join
 * or leave notices and typing state to the same mArrayList, and onDestroy detaches them again.
 */
package brarivio.com.brarivio.adminroles.support_module;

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

import androidx.appcompat.app.AppCompatActivity;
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

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.help_support_module.HelpSupportAdapter;
import brarivio.com.brarivio.beans.help_module.HelpSuportModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminChatHelpActivity extends AppCompatActivity implements DialogReturnInterface {

    /**
     * Kept as a field so the anonymous listeners below can pass the activity as a Context and to
     * the dialog helpers.
     */
    Activity mActivity = this;

    String TAG = this.getClass().getSimpleName();
    HelpSupportAdapter mAdatpter;
    ImageView closeIV, backIMG, send_button;
    /**
     * Points at this activity; handed to the close-confirmation dialog so its answer comes back
     * through the DialogReturnInterface methods below.
     */
    DialogReturnInterface mDialogCallBack;
    RelativeLayout closedRL;
    LinearLayout joinLL, typingLL;
    RecyclerView messagesRV;
    EditText message_input;
    /**
     * Taken from BrariVioApplication rather than created here, so it is shared with other screens;
     * it stays null when the screen opens without a network.
     */
    private Socket mSocket;
    /**
     * True from the first keystroke that emits "type" true until a stop is emitted, so each typing
     * burst sends a single start event.
     */
    private boolean mTyping = false;
    /**
     * Created during activity construction on the main thread, so the typing timeout runs on the
     * UI thread alongside the text watcher.
     */
    private Handler mTypingHandler = new Handler();
    TextView typing;

    /**
     * strRoomActive stays empty until the history request answers; the server's "1" marks an open
     * room, and any other value shows the closed bar.
     */
    String strRoomID = "", strRequestID = "", strSupportID = "", mUsername = "", strIsTyping = "", strRoomActive = "";

    private Boolean isConnected = true;
    /**
     * Set by ChatStatus broadcasts: a "joined" status makes it false and any other status makes it
     * true. The close button reads it to decide between ending at once and asking first.
     */
    private Boolean isChatActive = false;
    /**
     * Holds every row the adapter shows, in display order. Both the HTTP callbacks and the socket
     * listeners append to it on the UI thread.
     */
    ArrayList<HelpSuportModel> mArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are held in portrait; tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_admin_chat_help);
        mDialogCallBack = this;
        // The views must be looked up before setClickdata attaches listeners to them.
        setViewData();
        setClickdata();

        // Any id whose extra is missing becomes null, replacing the empty default.
        if (getIntent() != null) {
            strRoomID = getIntent().getStringExtra("roomID");
            strRequestID = getIntent().getStringExtra("requestID");
            strSupportID = getIntent().getStringExtra("supportID");
        }

        // mActivity is this, so requireNonNull never throws here. Without a network, only the
        // alert is shown: no socket is set up and no history is loaded.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
        }
        else
        {
            // Getting Socket Object
            BrariVioApplication app = (BrariVioApplication) getApplication();
            mSocket = app.getSocket();
            // This joins the room on the server; it is emitted before connect(), which the
            // socket.io client allows by buffering emits until the connection is up.
            mSocket.emit("ConncetedChat",strRoomID);

            // Setting Up Listeners
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            // The timeout event reuses the connect-error listener, so both only log.
            mSocket.on("connect_timeout", onConnectError);
            mSocket.on("newMessage", onNewMessage);
            mSocket.on("ChatStatus", onUserJoined);
            mSocket.on("type", onTyping);
            mSocket.connect();
            // The list is emptied before the history arrives, so parseResponce starts from a clean
            // list.
            mArrayList.clear();
            executeGetAllMessageAPI();
        }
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
        backIMG = findViewById(R.id.backIMG);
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text that has been deleted down to empty sends no typing event; only non-empty
                // text starts or extends a burst.
                if (!charSequence.toString().equals("")) {
                    if (mSocket == null || !mSocket.connected()) return;
                    if (!mTyping) {
                        mTyping = true;
                        mSocket.emit("type", strRoomID, true);
                    }
                    // Each keystroke pushes the stop back by one second. For keystrokes at 0 s,
                    // 0.4 s and 0.9 s, there is one "type" true at 0 s and one false at about 1.9
                    // s.
                    mTypingHandler.removeCallbacks(onTypingTimeout);
                    mTypingHandler.postDelayed(onTypingTimeout, 1000);
                    scrollToBottom();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the history response, strRoomActive is empty, so the button just closes
                // the screen. In an open room, it either ends the chat at once or asks for
                // confirmation first, depending on isChatActive.
                if (strRoomActive.equals("1")) {
                    if (isChatActive) {
                        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
                        }
                        else
                            executeEndAPI();
                    }
                    else {
                        // The confirmed path ends in refresh(), which runs the same end-chat
                        // request after its own network check.
                        AlertDialogManager.showAlertReturnDialog(mActivity, getString(R.string.areYouSureYouWantToClosethisChat), mDialogCallBack);
                    }
                }
                else
                    finish();
            }
        });

        message_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToBottom();
            }
        });

        backIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void attemptSend() {
        // Sending needs a connected socket, because the accepted message is rebroadcast on it;
        // while disconnected, the tap does nothing and shows nothing.
        if (mSocket == null || !mSocket.connected()) return;

        // The check uses the trimmed text, but executeAddMessageAPI reads the field again and
        // posts it untrimmed.
        String message = message_input.getText().toString().trim();

        if (message.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_some_text_));
        }
        else {

            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
            else
            {
                // Cleared only when the send goes ahead, so a refused send still lets a pending
                // timeout emit the stop.
                mTyping = false;
                executeAddMessageAPI();
            }
        }
    }

    private void addParticipantsLog(int numUsers) {
    }

    private void addLog(String message) {
        scrollToBottom();
    }

    private void addMessage(String username, String message) {
        scrollToBottom();
    }

    private void addTyping(String username) {
        scrollToBottom();
    }

    private void removeTyping(String username) {}


    @Override
    public void delete() { }

    @Override
    public void cancel() { }

    private void scrollToBottom() {
        // The adapter only exists once the message history has loaded
        if (mAdatpter == null) return;
        // Any adapter here was built after parseResponce added its "You joined this chat." row, so
        // the count is at least one and the position never drops below zero.
        messagesRV.scrollToPosition(mAdatpter.getItemCount() - 1);
    }

    /**
     * Posts the input field's current text as a new message in this room. The progress dialog
     * stays up until either the success or the error callback hides it.
     */
    private void executeAddMessageAPI()
    {

        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            // The sender is the logged-in user id from preferences; an empty string is sent if
            // none is stored.
            requestObject.put("sender_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            requestObject.put("receiver_id", "");
            requestObject.put("room_id", strRoomID);
            requestObject.put("message", message_input.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.support-desk.example/Webservices/Support/AddMessage.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                AlertDialogManager.hideProgressDialog();
                mTyping = false;
                // Any pending typing indicator is cleared for the other side once the server
                // answers, whatever the status.
                mSocket.emit("type", strRoomID, false);
                Log.e(TAG, "[" +response);

                try {
                    JSONObject mResponse = new JSONObject(response);
                    int mStatus = mResponse.getInt("status");
                    if (mStatus == 1) {
                        // The input is cleared only after the server accepts the message, so a
                        // rejected send keeps the text for another try.
                        message_input.setText("");
                        HelpSuportModel mHelpSuportModel = new HelpSuportModel();
                        // The row type comes from comparing the sender with the stored user id: 1
                        // for the user's own messages and 0 for others. Empty fields are skipped
                        // and leave the model's defaults.
                        if (!mResponse.getJSONObject("data").getString("sender_id").equals("")) {
                            mHelpSuportModel.setSender_id(mResponse.getJSONObject("data").getString("sender_id"));

                            if (mResponse.getJSONObject("data").getString("sender_id").equals(BrariVioPreference.readString(mActivity, "user_id", "")))
                                mHelpSuportModel.setIntType(1);
                            else
                                mHelpSuportModel.setIntType(0);

                        }
                        if (!mResponse.getJSONObject("data").getString("room_id").equals("")) {
                            mHelpSuportModel.setRoom_id(mResponse.getJSONObject("data").getString("room_id"));
                        }
                        if (!mResponse.getJSONObject("data").getString("message").equals("")) {
                            mHelpSuportModel.setMessage(mResponse.getJSONObject("data").getString("message"));
                        }
                        if (!mResponse.getJSONObject("data").getString("message_time").equals("")) {
                            mHelpSuportModel.setMessage_time(mResponse.getJSONObject("data").getString("message_time"));
                        }
                        if (!mResponse.getJSONObject("data").getString("id").equals("")) {
                            mHelpSuportModel.setId(mResponse.getJSONObject("data").getString("id"));
                        }
                        // The row is appended locally before the socket broadcast, so the sender
                        // sees the message without waiting for an echo.
                        mArrayList.add(mHelpSuportModel);
                        // The server's data object is rebroadcast to the room; the listeners in
                        // this class read the message from the second argument.
                        mSocket.emit("newMessage", strRoomID, mResponse.getJSONObject("data"), message_input.getText().toString());
                        // Before the history has loaded there is no adapter, so the row waits in
                        // the list until setAdapter shows it.
                        if (mAdatpter != null) mAdatpter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                    else {
                        AlertDialogManager.showAlertDialog(mActivity, mResponse.getString("message"));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // Bad JSON, or a missing key in the success data, lands here and shows a
                    // generic error; a message already appended in that case stays in the list.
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
            @Override
            public byte[] getBody() {
                // The body is the raw JSON text, encoded with the platform default charset.
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void goBack() {
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes a plain activity, so the extra finish() only
        // repeats it.
        super.onBackPressed();
        finish();
    }

    /**
     * Closes the room on the server by sending room_active "2" and recording the current user as
     * the closer.
     */
    private void executeEndAPI() {

        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("room_active", "2");
            requestObject.put("room_closed_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            requestObject.put("room_closed_by", "1");
            requestObject.put("room_id", strRoomID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.support-desk.example/Webservices/Support/EndHelpChat.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mResponse = new JSONObject(response);
                    int mStatus = mResponse.getInt("status");
                    if (mStatus == 1) {
                        // On success the server's emit_data is broadcast as ChatStatus, so the
                        // other participants see the close; the finish dialog then ends this
                        // screen.
                        mSocket.emit("ChatStatus", strRoomID, mResponse.getJSONObject("emit_data"));
                        AlertDialogManager.showAlertFinishDialog(mActivity, mResponse.getString("message"));
                    }
                    else {
                        AlertDialogManager.showAlertDialog(mActivity, mResponse.getString("message"));
                    }
                }
                catch (Exception e) {
                    // Parse failures and network errors here only hide the progress dialog and
                    // log, so the user stays on the chat with no message.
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
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Loads the first page of messages for this room as an admin and decides from the result
     * whether the input bar or the closed bar is shown.
     */
    private void executeGetAllMessageAPI() {

        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("support_user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            requestObject.put("logged_from", "admin");
            requestObject.put("page_no", "1");
            requestObject.put("room_id", strRoomID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.support-desk.example/Webservices/Support/GetHelpSupportMessages.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mResponse = new JSONObject(response);
                    int mStatus = mResponse.getInt("status");
                    // room_active is read before status is checked, so the bars are set even when
                    // the server reports a failure. A missing key throws, and the catch leaves
                    // both bars as the layout has them.
                    strRoomActive = mResponse.getString("room_active");

                    // "1" shows the input area and hides the closed notice; any other value does
                    // the reverse.
                    if (strRoomActive.equals("1")) {
                        closedRL.setVisibility(View.GONE);
                        joinLL.setVisibility(View.VISIBLE);
                    }
                    else {
                        closedRL.setVisibility(View.VISIBLE);
                        joinLL.setVisibility(View.GONE);
                    }

                    if (mStatus == 1)
                        parseResponce(mResponse);

                    else {
                        // A failed load closes the screen through the finish dialog, as does a
                        // network error below.
                        AlertDialogManager.showAlertFinishDialog(mActivity, mResponse.getString("message"));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertFinishDialog(mActivity, getString(R.string.internetconnection));
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Builds the list in a fixed order: the "You joined this chat." notice, an optional notice for
     * the other user, then the history from the server. It finishes by creating the adapter.
     */
    private void parseResponce(JSONObject mResponse) {

        try {
            // getString returns a nested object as its JSON text, so this test is false for both
            // an object and a non-empty string. Only an empty string skips the rebroadcast.
            if (!mResponse.getString("chat_status_emit").equals("")) {
                mSocket.emit("ChatStatus", strRoomID, mResponse.getJSONObject("chat_status_emit"));
            }

            JSONArray mJSONArray = mResponse.getJSONArray("all_messages");
            HelpSuportModel mHelpSuportModel = new HelpSuportModel();
            mHelpSuportModel.setSender_id("");
            // Type 2 marks a system notice, which has no sender, room, time or id.
            mHelpSuportModel.setIntType(2);
            mHelpSuportModel.setRoom_id("");
            mHelpSuportModel.setMessage("You joined this chat.");
            mHelpSuportModel.setMessage_time("");
            mHelpSuportModel.setId("");
            mArrayList.add(mHelpSuportModel);

            if (!mResponse.getString("joined_data").equals("")) {
                JSONObject mObject = mResponse.getJSONObject("joined_data");
                HelpSuportModel mSuportModel = new HelpSuportModel();
                mSuportModel.setSender_id("");
                mSuportModel.setIntType(2);
                mSuportModel.setRoom_id("");
                // Saving the other user's name here is what lets the typing listener show "<name>
                // is Typing"; without joined_data, the name stays empty.
                mUsername = mObject.getString("chat_user_name");
                mSuportModel.setMessage(mObject.getString("chat_user_name") + " " + "joined this chat.");
                mSuportModel.setMessage_time("");
                mSuportModel.setId("");
                mArrayList.add(mSuportModel);
            }

            for (int i = 0; i < mJSONArray.length(); i++) {
                JSONObject mSOut = mJSONArray.getJSONObject(i);
                HelpSuportModel mHelpSuportModel1 = new HelpSuportModel();

                // History rows get the same own-versus-other typing as live messages: 1 when
                // sender_id matches the stored user id, 0 otherwise.
                if (!mSOut.getString("sender_id").equals("") ) {
                    mHelpSuportModel1.setSender_id(mSOut.getString("sender_id"));

                    if (mSOut.getString("sender_id").equals(BrariVioPreference.readString(mActivity, "user_id", "")))
                        mHelpSuportModel1.setIntType(1);
                    else
                        mHelpSuportModel1.setIntType(0);
                }
                if (!mSOut.getString("room_id").equals("")) {
                    mHelpSuportModel1.setRoom_id(mSOut.getString("room_id"));
                }
                if (!mSOut.getString("message").equals("")) {
                    mHelpSuportModel1.setMessage(mSOut.getString("message"));
                }
                if (!mSOut.getString("message_time").equals("")) {
                    mHelpSuportModel1.setMessage_time(mSOut.getString("message_time"));
                }
                if (!mSOut.getString("id").equals("")) {
                    mHelpSuportModel1.setId(mSOut.getString("id"));
                }
                mArrayList.add(mHelpSuportModel1);
            }
            // Any JSONException above skips this call, so no adapter is built and later appends
            // stay hidden.
            setAdapter();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // The adapter is given mArrayList itself, so later appends show after notifyDataSetChanged
        // without building a new adapter.
        mAdatpter = new HelpSupportAdapter(mActivity, mArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        messagesRV.setLayoutManager(layoutManager);
        messagesRV.setAdapter(mAdatpter);
    }

    /**
     * Undoes the setup in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // No socket is created when the screen opened without a network
        if (mSocket == null) return;
        // off() gets the same listener objects that on() registered, so only this screen's
        // handlers are removed from the shared socket.
        mSocket.disconnect();
        mSocket.off(Socket.EVENT_CONNECT, onConnect);
        mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.off("connect_timeout", onConnectError);
        mSocket.off("newMessage", onNewMessage);
        mSocket.off("ChatStatus", onUserJoined);
        mSocket.off("type", onTyping);
    }


    /**
     * The connection listeners only update isConnected; each hops to the UI thread because socket
     * callbacks arrive off it.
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
     * Appends a live message from the room. The payload is the second argument; String.valueOf
     * accepts either a JSONObject or JSON text.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject mResponse = new JSONObject(String.valueOf(args[1]));

                        HelpSuportModel mHelpSuportModel = new HelpSuportModel();
                        if (!mResponse.getString("sender_id").equals("")) {
                            mHelpSuportModel.setSender_id(mResponse.getString("sender_id"));

                            // Same own-versus-other rule as the history rows, so the sender's own
                            // rebroadcast message would also be typed 1.
                            if (mResponse.getString("sender_id").equals(BrariVioPreference.readString(mActivity, "user_id", "")))
                                mHelpSuportModel.setIntType(1);
                            else
                                mHelpSuportModel.setIntType(0);

                        }
                        if (!mResponse.getString("room_id").equals("")) {
                            mHelpSuportModel.setRoom_id(mResponse.getString("room_id"));
                        }
                        if (!mResponse.getString("message").equals("")) {
                            mHelpSuportModel.setMessage(mResponse.getString("message"));
                        }
                        if (!mResponse.getString("message_time").equals("")) {
                            mHelpSuportModel.setMessage_time(mResponse.getString("message_time"));
                        }
                        if (!mResponse.getString("id").equals("")) {
                            mHelpSuportModel.setId(mResponse.getString("id"));
                        }
                        mArrayList.add(mHelpSuportModel);
                        if (mAdatpter != null) mAdatpter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Handles ChatStatus broadcasts. For example, chat_user_name "Guest" with chat_status "left"
     * adds the notice "Guest left this chat.", shows the closed bar and sets isChatActive true. A
     * "joined" status shows the input bar and sets it false.
     */
    private Emitter.Listener onUserJoined = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                        // A missing chat_status or chat_user_name throws before the row is added,
                        // so the bars and isChatActive can change with no notice appended.
                        try {
                            JSONObject mResponse = new JSONObject(String.valueOf(args[1]));
                            HelpSuportModel mHelpSuportModel = new HelpSuportModel();
                            mHelpSuportModel.setSender_id("");
                            mHelpSuportModel.setIntType(2);
                            mHelpSuportModel.setRoom_id("");

                            if (mResponse.getString("chat_status").equals("joined")) {
                                closedRL.setVisibility(View.GONE);
                                joinLL.setVisibility(View.VISIBLE);
                                isChatActive = false;
                                mHelpSuportModel.setMessage(mResponse.getString("chat_user_name") + " " + mResponse.getString("chat_status") + " this chat.");
                            }
                            else {
                                isChatActive = true;
                                closedRL.setVisibility(View.VISIBLE);
                                joinLL.setVisibility(View.GONE);
                                mHelpSuportModel.setMessage(mResponse.getString("chat_user_name") + " " + mResponse.getString("chat_status") + " this chat.");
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


    private Emitter.Listener onUserLeft = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String username;
                    int numUsers;
                    try {
                        username = data.getString("username");
                        numUsers = data.getInt("connectedUsers");
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                        return;
                    }
                    addParticipantsLog(numUsers);
                    removeTyping(username);
                }
            });
        }
    };

    private Emitter.Listener onTyping = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The second argument must be a Boolean; true shows the indicator with the
                    // name saved by parseResponce, and false hides it.
                    boolean mResponse = (boolean) args[1];
                    if (mResponse) {
                        typingLL.setVisibility(View.VISIBLE);
                        typing.setText(mUsername + " is Typing");
                    }
                    else {
                        typingLL.setVisibility(View.GONE);
                    }
                    scrollToBottom();
                }
            });
        }
    };

    private Emitter.Listener onStopTyping = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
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

    /**
     * Runs one second after the last keystroke. The mTyping guard makes it a no-op when a send has
     * already cleared the burst.
     */
    private Runnable onTypingTimeout = new Runnable() {
        @Override
        public void run() {
            if (!mTyping) return;

            mTyping = false;
            mSocket.emit("type", strRoomID, false);
        }
    };


    /**
     * Ends the chat after a network check. It is reached through the DialogReturnInterface
     * callback passed to the close confirmation.
     */
    @Override
    public void refresh() {
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
        }
        else
            executeEndAPI();
    }
}
