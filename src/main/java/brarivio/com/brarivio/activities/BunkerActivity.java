/*
 * Shows a vessel's bunker supply records in a list, loads them from a web service through Volley,
 * filters them by a search text, and lets the user pick records to mail. onCreate reads the vessel
 * id, the notification flag and the reminder from the intent, and onResume then reloads the full
 * list whenever isRefresh is true. The search path and the notification-with-reminder path set
 * isRefresh to false, so a later resume does not overwrite the filtered rows. Both the full load
 * and the search feed parseResponse, which refills mArrayList and builds a new BunkerAdapter. The
 * adapter reports selected items through bunkerMailDataInterface, and the mail button forwards
 * those items to MailListISMActivity.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.BunkerAdapter;
import brarivio.com.brarivio.beans.BunkerModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.BunkerMailDataInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BunkerActivity extends AppCompatActivity {
    /**
     * Context used for the dialogs, preferences and intents, including inside the Volley callbacks
     * and anonymous listeners.
     */
    Activity mActivity = BunkerActivity.this;
    private static final String TAG = "BunkerActivity";
    RelativeLayout layoutMailLL;
    RelativeLayout layoutAddLL;
    RecyclerView recylerRV;

    /**
     * The one list handed to every BunkerAdapter; parseResponse empties and refills it, and the
     * mail button checks its size.
     */
    ArrayList<BunkerModel> mArrayList = new ArrayList<>();
    BunkerAdapter mAdapter;
    String strScreenType = "";
    VesselModel mVesselModel;
    TextView editSearchET;
    String strSearchText;
    RelativeLayout closeBottomRL;

    /**
     * Replaced wholesale by the adapter callback below; it is sent as the "Certificatesid" extra
     * and read by getMailData.
     */
    ArrayList<String> mSelectedArrayList = new ArrayList<>();
    LinearLayout layoutSearchLL;
    ImageView imgCloseIV;

    /**
     * Passed to each new BunkerAdapter in setAdapter. The field takes the adapter's list
     * reference, so the clear() in onResume acts on the list the adapter last passed in.
     */
    BunkerMailDataInterface bunkerMailDataInterface = new BunkerMailDataInterface() {
        @Override
        public void getSelectedMailData(ArrayList<String> mArrayList) {
            mSelectedArrayList = mArrayList;

            Log.e(TAG, "****SIZE***" + mSelectedArrayList.size());

        }
    };
    /**
     * When true, onResume clears the search box and reloads the full list. It is false while a
     * search result is showing, and request 101 from the add screen sets it back to true.
     */
    boolean isRefresh = true;
    /**
     * Chooses the back behaviour: true means the screen was opened from a notification, so
     * onBackPressed goes to MainActivity instead of only finishing.
     */
    boolean isNotification = false;
    String vesselId = "";
    String vesselName = "";
    String reminder = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The isTablet resource is false on phones, so phones stay in portrait while tablets may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_bunker);

        // setView must come first, because setClick attaches listeners to the views it finds and
        // executeSearchAPI writes into editSearchET.
        setView();
        setClick();


        if (getIntent() != null) {

            // Notification launch. A non-empty reminder starts the overdue or due-soon search at
            // once and turns off the onResume reload so that result stays visible; an empty
            // reminder leaves the normal full load to onResume.
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("true")) {
                vesselId = getIntent().getStringExtra("vessel_id");
                vesselName = getIntent().getStringExtra("vessel_name");
                reminder = getIntent().getStringExtra("reminder");
                isNotification = true;
                if (reminder != null && !reminder.equals("")) {

                    isRefresh = false;

                    executeSearchAPI();
                } else {
                    isRefresh = true;
                }
            } else {

                // Ordinary launch: only the vessel is taken, and onResume does the full load
                // because isRefresh keeps its default of true.
                vesselId = getIntent().getStringExtra("vessel_id");
                vesselName = getIntent().getStringExtra("vessel_name");

                isNotification = false;
            }

            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }

            if (getIntent().getSerializableExtra("MODEL") != null) {
                mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs right after onCreate and again on each return from AddBunkerActivity,
        // SearchBunker or the mail screen.
        if (isRefresh) {
            editSearchET.setText("");
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity,
                        getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeAPI();
                // Selections are dropped on each full reload. The request is asynchronous, so this
                // runs before the new rows arrive.
                mSelectedArrayList.clear();
            }
        } else {
            // With isRefresh false, the current, possibly filtered, list is kept as it is.
            int sixe = mArrayList.size();

        }


    }

    private void setClick() {

        // Request code 101 brings onActivityResult back to set isRefresh, so the next onResume
        // reloads the full list and shows the new entry.
        layoutAddLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: " + vesselId);
                Intent mIntent = new Intent(BunkerActivity.this, AddBunkerActivity.class);

                mIntent.putExtra("vessel_id", vesselId);
                startActivityForResult(mIntent, 101);
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        // Request code 100; onActivityResult reads the chosen text from the RESULT_SEARCH_TEXT
        // extra.
        layoutSearchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(BunkerActivity.this, SearchBunker.class);


                startActivityForResult(mIntent, 100);
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        // Mailing needs at least one loaded record and at least one selected record. The admin
        // screen type also sends the vessel model and uses the type "adminbunkers" instead of
        // "bunkers".
        layoutMailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mArrayList.size() > 0) {

                    if (mSelectedArrayList.size() > 0) {
                        if (strScreenType.equals("admin")) {
                            Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                            mIntent.putExtra("MODEL", mVesselModel);
                            mIntent.putExtra("type", "adminbunkers");
                            mIntent.putExtra("Certificatesid", mSelectedArrayList);
                            mIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(mIntent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        } else {
                            Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                            mIntent.putExtra("type", "bunkers");
                            mIntent.putExtra("Certificatesid", mSelectedArrayList);
                            mIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(mIntent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        }

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity,
                                getString(R.string.app_name), getString(R.string.please_select_at_list_one_bunker));

                    }

                } else {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name), getString(R.string.please_add_bunker));
                }

            }
        });

        // Clearing the search text brings back the unfiltered list through executeAPI.
        imgCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearchET.setText("");

                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeAPI();
                }
            }
        });

        // The close icon is shown only while the search box holds text, so it also appears when
        // code sets the text after a search.
        editSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {

                    imgCloseIV.setVisibility(View.VISIBLE);
                } else {
                    imgCloseIV.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setView() {
        layoutMailLL = findViewById(R.id.layoutMailLL);
        layoutAddLL = findViewById(R.id.layoutAddLL);
        recylerRV = findViewById(R.id.recylerRV);
        editSearchET = findViewById(R.id.editSearchET);
        closeBottomRL = findViewById(R.id.closeBottomRL);
        layoutSearchLL = findViewById(R.id.layoutSearchLL);
        imgCloseIV = findViewById(R.id.imgCloseIV);

        // The users, internal and superuser roles lose the add button; any other role, or an empty
        // stored role, keeps it. INVISIBLE keeps the button's space in the layout.
        if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("User")) {

            layoutAddLL.setVisibility(View.INVISIBLE);

        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("internal")) {

            layoutAddLL.setVisibility(View.INVISIBLE);

        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("SuperUser")) {

            layoutAddLL.setVisibility(View.INVISIBLE);

        }



    }

    /**
     * Fetches every bunker record for vesselId with a GET request. The vessel id, access token and
     * login source are appended directly as query parameters.
     */
    private void executeAPI() {

        AlertDialogManager.showProgressDialog(mActivity);
        String loggedFrom=BrariVioPreference.readString(mActivity,"loggedFrom","");
        String strAPIUrl = "https://root.fleetservices.example/Webservices/GetBunkerByVessel_Id.php?vessel_id=" + vesselId + "&access_token=" + Constant.AccessToken+"&logged_from="+loggedFrom;

        Log.e(TAG, "vessel_id: " + vesselId);
        // The access token is left out of the logged URL
        Log.e(TAG, "executeAPI: " + strAPIUrl.substring(0, strAPIUrl.indexOf("&access_token=")));
        // The raw string is turned into JSON here; a parse failure or a throw inside parseResponse
        // is only printed, and the list stays as it was.
        StringRequest mRequest = new StringRequest(Request.Method.GET, strAPIUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();

                Log.e(TAG, "******response*****" + response.toString());

                try {
                    JSONObject responseObject = new JSONObject(response);
                    parseResponse(responseObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the progress dialog is closed, so the list keeps
                // its earlier rows.
                AlertDialogManager.hideProgressDialog();

                error.printStackTrace();

            }
        })

        {
            // Sends a JSON Content-Type header even though this GET request has no body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // Queued on the application-wide Volley queue; the callbacks come back on the main thread,
        // so they can touch views.
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);

    }

    /**
     * Handles the response of both loaders. mArrayList is cleared before the status is read, so
     * any status other than 1 leaves it empty. Status 1 turns each element of "data" into a
     * BunkerModel; for example, three elements give three rows and one new adapter. Status 100
     * opens the expiry dialog with the server message, and any other status shows that message in
     * an alert. A missing key makes getString throw. The catch then ends the loop, keeps the
     * models added so far and skips setAdapter.
     */
    private void parseResponse(JSONObject response) {
        try {
            if (mArrayList.size() > 0) {
                mArrayList.clear();
            }


            if (response.getInt("status") == 1) {

                JSONArray dataArray = response.getJSONArray("data");
                Log.e(TAG, "data.size: " + dataArray.length());

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    BunkerModel mModel = new BunkerModel();

                    mModel.setVesselid(jsonObject.getString("vessel_id"));
                    mModel.setBunkerId(jsonObject.getString("bunker_id"));
                    mModel.setDate_of_supply(jsonObject.getString("date_of_supply"));
                    mModel.setSuppliers(jsonObject.getString("suppliers"));
                    mModel.setPort_of_supply(jsonObject.getString("port_of_supply"));
                    mModel.setMdo(jsonObject.getString("mdo"));
                    mModel.setHfo(jsonObject.getString("hfo"));
                    mModel.setLuboil_1_type(jsonObject.getString("luboil_1_type"));
                    mModel.setLuboil_1_quality(jsonObject.getString("luboil_1_quantity"));
                    mModel.setLuboil_2_type(jsonObject.getString("luboil_2_type"));
                    mModel.setLuboil_2_quality(jsonObject.getString("luboil_2_quantity"));
                    mModel.setOthers(jsonObject.getString("others"));
                    mModel.setRemarks(jsonObject.getString("remarks"));
                    mModel.setDue_date(jsonObject.getString("due_date"));
                    mModel.setReminder(jsonObject.getString("reminder"));
                    mModel.setInvoice_amount(jsonObject.getString("invoice_amount"));
                    mModel.setInvoice_number(jsonObject.getString("invoice_num"));
                    mModel.setCurrency(jsonObject.getString("currency"));

                    mModel.setDocument1(jsonObject.getString("document1"));
                    mModel.setDocument2(jsonObject.getString("document2"));

                    mModel.setPaid(jsonObject.getString("paid"));
                    mModel.setPaid_date(jsonObject.getString("paid_date"));
                    mModel.setBunkerStatus(jsonObject.getString("bunker_status"));
                    mModel.setDocument_name1(jsonObject.getString("document_name1"));
                    mModel.setDocument_name2(jsonObject.getString("document_name2"));
                    mModel.setAndroid_mail_data(jsonObject.getString("android_mail_data"));

                    mArrayList.add(mModel);
                }

                setAdapter();
            } else if (response.getInt("status") == 100) {
                AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
            } else {

                AlertDialogManager.showAlertDialog(mActivity,
                        getString(R.string.app_name), "" + response.getString("message"));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new layout manager and adapter are made on every parse, so the old adapter's selections
     * are no longer shown.
     */
    private void setAdapter() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new BunkerAdapter(mActivity, mArrayList, bunkerMailDataInterface);
        recylerRV.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Search result: an absent or empty text changes nothing. Otherwise isRefresh is turned
        // off so the next onResume keeps the result, and the old rows are removed from view before
        // the request is sent.
        if (requestCode == 100) {
            Log.e(TAG, "onActivityResult:100 ");

            if (intent != null && intent.hasExtra("RESULT_SEARCH_TEXT")) {
                if (intent.getStringExtra("RESULT_SEARCH_TEXT").length() > 0) {
                    strSearchText = intent.getStringExtra("RESULT_SEARCH_TEXT");
                    editSearchET.setText(strSearchText);

                    if (strSearchText.length() > 0) {
                        isRefresh = false;

                        mArrayList.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        executeSearchAPI();
                    }
                }
            }
        }

        // Any return from the add screen turns the refresh back on, whatever the resultCode, so
        // the new entry appears after onResume.
        if (requestCode == 101) {
            Log.e(TAG, "onActivityResult:101 ");
            isRefresh = true;
        }
    }

    /**
     * Posts the current search text and the vessel id, and the answer goes to parseResponse. A
     * non-empty reminder replaces the text every time this runs: "0" or "-2" gives "Overdue", "3"
     * gives "Due in 5 days". So a later manual search in the same activity is also replaced by the
     * reminder text. A reminder that is not a number makes Integer.parseInt throw.
     */
    private void executeSearchAPI() {

        // A reminder of zero or less days means the supply is overdue
        if (reminder != null && !reminder.equals("")) {

            if (Integer.parseInt(reminder) <= 0) {
                strSearchText = "Overdue";

                editSearchET.setText(strSearchText);
            } else {
                strSearchText = "Due in 5 days";
                editSearchET.setText(strSearchText);
            }

        }

        AlertDialogManager.showProgressDialog(mActivity);

        String strAPIUrl = "https://root.fleetservices.example/Webservices/SearchBunkerSupply.php";

        // A JSONException here is only printed, and the request is still sent with whatever fields
        // were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vessel_id", vesselId);
            jsonObject.put("search_data", strSearchText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strAPIUrl: " + strAPIUrl);
        Log.e(TAG, "executeSearchAPI: " + jsonObject);

        // JsonObjectRequest parses the response itself, so the listener passes the JSONObject
        // straight to parseResponse.
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST, strAPIUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******responseSEARCH*****" + response.toString());


                parseResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                // The search failed after the list was emptied, so the unfiltered list is loaded again.
                editSearchET.setText("");
                // Falling back to executeAPI refills the list that onActivityResult emptied before
                // the search. Offline, the list stays empty and only the alert is shown.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeAPI();
                }

            }
        })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }


    /**
     * Builds an HTML mail body from the selected strings. The first item is wrapped in <p>; each
     * later item adds "<br>" in front of the text built so far and then appends "<br>" and the
     * item. For A, B and C the result is "<br><br><p>A</p><br>B<br>C". With no selection the list
     * part is empty.
     */
    private String getMailData() {
        Log.e(TAG, "getMailData: " + mSelectedArrayList.size());
        String strData = "";
        for (int i = 0; i < mSelectedArrayList.size(); i++) {
            if (i == 0) {
                strData = "<p>" + mSelectedArrayList.get(i) + "</p>";
            } else {
                strData = "<br>" + strData + "<br>" + mSelectedArrayList.get(i);
            }
        }

        String strBody = "Good Day <br><br> Please find here list of requested bunker supply:<br>" + strData + "<br><br>Best Regards <br><br><br><br>Send from Android phone";
        Log.e(TAG, "getMailData: " + Html.fromHtml(strBody));
        return strBody;
    }

    /**
     * Sends a tap on closeBottomRL through onBackPressed, so the close view follows the same
     * notification-aware exit as the back key.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBottomRL:
                onBackPressed();
                break;
        }
    }

    /**
     * From a notification there may be no earlier screen to return to, so MainActivity is started
     * before this one finishes. Otherwise the activity only finishes and slides out downward.
     * finish() closes the screen in both branches.
     */
    @Override
    public void onBackPressed() {

        if (isNotification) {

            Intent intent = new Intent(BunkerActivity.this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.bottom_up, 0);
            finish();

        } else {
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }


    }
}
