/*
 * Loads one crew list form's saved values from a web service and lets the user edit and resubmit
 * them. onResume starts the load while the device is online and isDataLoaded is still false.
 * parseData copies each non-empty field into the radio buttons and text fields. The generate
 * button reads those widgets back into a JSON body for the edit endpoint. Both requests are Volley
 * POSTs added to the application's request queue; a progress dialog is shown before queuing and
 * hidden in each callback. The list id and vessel model come from the launching intent and are
 * read in setViews, which must run before any request.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class Edit_ISM_CrewActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout backRL, menuRL;
    TextView vesselNameTV;
    EditText dateET, lastPortET, portET, voyageNoET;
    RadioButton arrival, departure;
    RadioButton signatureYes, signatureNo, stampYes, stampNo;
    /**
     * Holds this activity so the anonymous listeners below can pass it where an activity is
     * needed, since inside them "this" is the listener.
     */
    AppCompatActivity mActivity = this;
    String vesselID = "";
    /**
     * isArrival, isSignature and isStamp are filled only in sendDataToserver, just before the
     * request body is built.
     */
    String isArrival = "";
    String isSignature = "";
    String isStamp = "";
    String strISMType = "";
    String strIMOID = "";
    LinearLayout generateLL;
    String strClickScreen = "";
    VesselModel mVesselModal;
    /**
     * Set true only on a status 1 load response, so a failed load leaves it false and the next
     * onResume tries again.
     */
    boolean isDataLoaded = false;


    String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; tablets, marked by the isTablet resource, keep the
        // default orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit__ism__crew);

        // setViews assigns generateLL and backRL, so it has to run before the listeners are
        // attached or these calls would hit null fields.
        setViews();

        generateLL.setOnClickListener(this);
        backRL.setOnClickListener(this);
    }

    void setViews() {
        backRL = findViewById(R.id.backRL);
        menuRL = findViewById(R.id.menuRL);

        vesselNameTV = findViewById(R.id.vesselNameTV);
        vesselNameTV.setText(getString(R.string.imo_crew_list_form_details));

        // A missing extra leaves its field null; without MODEL, getVesselId in getDataFromServer
        // throws inside its try, and the request is still sent, just without vessel_id.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strIMOID = getIntent().getStringExtra("list_id");
            strClickScreen = getIntent().getStringExtra("isCLICK");
        }

        arrival = findViewById(R.id.arrival);
        departure = findViewById(R.id.departure);
        signatureYes = findViewById(R.id.signatureYes);
        signatureNo = findViewById(R.id.signatureNo);
        stampYes = findViewById(R.id.stampYes);
        stampNo = findViewById(R.id.stampNo);
        voyageNoET = findViewById(R.id.voyageNoET);
        portET = findViewById(R.id.portET);
        dateET = findViewById(R.id.dateET);
        lastPortET = findViewById(R.id.lastPortET);
        generateLL = findViewById(R.id.generateLL);



        // On ACTION_DOWN the date picker opens and true consumes the touch, so the EditText's own
        // touch handling does not start; other actions return false.
        dateET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AlertDialogManager.showDatePicker(mActivity, dateET);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backRL:
                finish();
                break;

            case R.id.generateLL:
                // Checked on every tap, so an offline user gets the alert and no request is
                // queued.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    sendDataToserver();
                }
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume: offline always shows the alert, online fetches only until one load
        // has succeeded.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else if (!isDataLoaded) {
            getDataFromServer();
        }

    }

    private void getDataFromServer() {

        // Shown before queuing; both the response and error callbacks hide it.
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        try {

            requestObject.put("imo_id", strIMOID);
            requestObject.put("vessel_id", mVesselModal.getVesselId());


        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.crewportal.example/Webservices/GetISMCrewListById.php";

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        // The overridden getBody sends the JSON text as the raw POST body, encoded with the
        // platform default charset.
        StringRequest getRequest = new StringRequest(Request.Method.POST, strUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();

                        Log.e(TAG, "onResponse: " + response);

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            // Status 1 loads the form, 100 shows the expiry dialog, 0 shows the
                            // server's message and any other value shows the no-record alert. A
                            // missing status or malformed JSON throws, and the catch only prints
                            // it after the dialog is already hidden.
                            int status = jsonObject.getInt("status");

                            if (status == 1) {
                                isDataLoaded = true;
                                parseData(jsonObject);
                            } else if (status == 100) {
                                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                            } else if (status == 0) {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only hides the dialog and prints the error; the user sees no message and
                        // isDataLoaded stays false.
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {

                String body = requestObject.toString();

                return body.getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(getRequest);

    }

    private void parseData(JSONObject jsonObject) {


        try {

            // getJSONObject and each getString throw on a missing key, so parsing stops at the
            // first absent field; fields filled before it stay filled.
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");

            // An empty value leaves both radios as they are; any non-empty value other than
            // exactly "arrival" checks departure, so "departure" or "2" both select departure.
            if (!jsonObject1.getString("arrival_dep").equals("")) {

                if (jsonObject1.getString("arrival_dep").equals("arrival")) {
                    arrival.setChecked(true);
                } else {
                    departure.setChecked(true);
                }
            }

            if (!jsonObject1.getString("master_signature").equals("")) {

                // Only an exact "Yes" checks the yes button; "yes" or "No" check the no button.
                if (jsonObject1.getString("master_signature").equals("Yes")) {
                    signatureYes.setChecked(true);
                } else {
                    signatureNo.setChecked(true);
                }
            }


            if (!jsonObject1.getString("master_stamp").equals("")) {

                if (jsonObject1.getString("master_stamp").equals("Yes")) {
                    stampYes.setChecked(true);
                } else {
                    stampNo.setChecked(true);
                }
            }


            // Empty text values are skipped, so the field keeps whatever it already showed.
            if (!jsonObject1.getString("voyage_number").equals("")) {
                voyageNoET.setText(jsonObject1.getString("voyage_number"));
            }


            if (!jsonObject1.getString("port").equals("")) {
                portET.setText(jsonObject1.getString("port"));
            }


            if (!jsonObject1.getString("date_of_arrival_departure").equals("")) {
                dateET.setText(jsonObject1.getString("date_of_arrival_departure"));
            }


            if (!jsonObject1.getString("last_port_of_call").equals("")) {
                lastPortET.setText(jsonObject1.getString("last_port_of_call"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the widgets as they are at tap time; there is no check that any field is filled in.
     */
    private void sendDataToserver() {

        // Arrival is sent as "1", departure as "2"
        if (arrival.isChecked()) {
            isArrival = "1";
        } else {
            isArrival = "2";
        }


        // An unanswered question counts as No: if neither signature button is checked, "No" is
        // sent, and the stamp works the same way.
        if (signatureYes.isChecked()) {
            isSignature = "Yes";
        } else {
            isSignature = "No";
        }


        if (stampYes.isChecked()) {
            isStamp = "Yes";
        } else {
            isStamp = "No";
        }


        // Shown before the request is built; every callback path below hides it again.
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        try {

            // Text fields are trimmed, so input of only spaces is sent as an empty string.
            requestObject.put("imo_id", strIMOID);
            requestObject.put("arrival_dep", isArrival);
            requestObject.put("port", portET.getText().toString().trim());
            requestObject.put("date_of_arrival_departure", dateET.getText().toString().trim());
            requestObject.put("last_port_of_call", lastPortET.getText().toString().trim());
            requestObject.put("master_signature", isSignature);
            requestObject.put("master_stamp", isStamp);
            requestObject.put("voyage_number", voyageNoET.getText().toString().trim());

        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.crewportal.example/Webservices/EditISMCrewList.php";

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest getRequest = new StringRequest(Request.Method.POST, strUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();

                        Log.e(TAG, "onResponse: " + response);

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            int status = jsonObject.getInt("status");

                            // The same status codes as the load; on success the server's message
                            // goes to showAlertFinishDialog rather than the plain alert.
                            if (status == 1) {

                                AlertDialogManager.showAlertFinishDialog(mActivity, jsonObject.getString("message"));
                            } else if (status == 100) {
                                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                            } else if (status == 0) {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike the load request, any Volley error here also shows the
                        // no-internet alert, whatever its cause.
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {

                String body = requestObject.toString();

                return body.getBytes();
            }
        };

        // The request runs asynchronously; the user can tap generate again while it is pending,
        // and each tap queues another request.
        BrariVioApplication.getInstance().addToRequestQueue(getRequest);

    }

}
