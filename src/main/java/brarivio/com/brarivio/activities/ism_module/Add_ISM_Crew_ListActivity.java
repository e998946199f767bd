/*
 * A form screen for one vessel's ISM crew list. Each time it resumes, it posts the vessel id and
 * list id to a web service and fills the radio buttons and text fields from the returned "data"
 * object. Tapping generateLL reads those widgets back into a JSON body and posts it to a second
 * service. Both requests follow the same steps: show a progress dialog, build a JSONObject that an
 * anonymous StringRequest sends from getBody, then branch on the integer "status" field. setViews
 * must run first, since it reads the intent extras that both requests depend on.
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

public class Add_ISM_Crew_ListActivity extends BaseActivity implements View.OnClickListener{
    AppCompatActivity mActivity = this;
    RelativeLayout backRL, menuRL;
    TextView vesselNameTV;
    VesselModel mVesselModal;
    LinearLayout generateLL;
    /**
     * isArrival, isSignature and isStamp are written only by sendDataToserver, from the radio
     * buttons just before posting; the other strings hold intent extras.
     */
    String vesselID = "", isArrival = "", isSignature = "", isStamp = "", strISMType = "", strIMOID = "", strClickScreen = "";
    EditText voyageNoET, portET, dateET, lastPortET;
    // Logcat tag
    String TAG = this.getClass().getSimpleName();
    RadioButton arrival, departure, signatureYes, signatureNo, stampYes, stampNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; when R.bool.isTablet is true the screen may rotate.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_add__ism__crew__list);
        // setViews has to come before the two listener calls because it is what assigns generateLL
        // and backRL; before it they are still null.
        setViews();
        generateLL.setOnClickListener(this);
        backRL.setOnClickListener(this);

    }

    void setViews() {
        backRL = findViewById(R.id.backRL);
        menuRL = findViewById(R.id.menuRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        vesselNameTV.setText(getString(R.string.imo_crew_list_form_details));

        // The "MODEL" extra must be a VesselModel, because both requests call
        // mVesselModal.getVesselId(); a missing string extra leaves its field null.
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
        // The picker opens on ACTION_DOWN, and returning true consumes the gesture, so the
        // EditText's own touch handling does not run for it; dateET is passed to the picker helper
        // as its target.
        dateET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePicker(mActivity, dateET);
                    return true; // Consumed
                } else {
                    return false; // Not consumed
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only backRL and generateLL are given this listener, so these two cases cover every click
        // routed here.
        switch (view.getId()) {
            case R.id.backRL:
                finish();
                break;
            case R.id.generateLL:
                // When offline, only the alert is shown and nothing is posted.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {
                    sendDataToserver();
                }
                break;
        }
    }

    /**
     * onResume runs on first display and on every return to this screen, so the form is reloaded
     * each time; any non-empty server value replaces what is on screen, including unsaved edits.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                    getString(R.string.internetconnection));
        } else {
            getDataFromServer();
        }

    }

    private void getDataFromServer() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        // A failed put is only printed, and the request still goes out with whatever keys were
        // added.
        try {
            requestObject.put("imo_id", strIMOID);
            requestObject.put("vessel_id", mVesselModal.getVesselId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.example/Webservices/GetISMCrewListById.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        // Creating volley request obj
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 fills the form, 100 shows the server message in the expiry dialog,
                    // 0 shows it in a plain alert, and any other code, e.g. 5, shows the no-record
                    // string.
                    if (status == 1) {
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the dialog is hidden and the trace printed; no
                // message is shown and the form keeps its current values.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overriding getBody makes the JSON text the POST body, encoded with the platform
                // default charset by the no-argument getBytes().
                return requestObject.toString().getBytes();
            }
        };

        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Every key read here must exist, since getString throws JSONException when one is missing.
     * The first missing key stops the remaining fields from being set. An empty string leaves its
     * widget as it was.
     */
    private void parseData(JSONObject jsonObject1) {
        try {
            JSONObject jsonObject = jsonObject1.getJSONObject("data");
            if (!jsonObject.getString("arrival_dep").equals("")) {
                // Only the exact value "arrival" checks arrival; any other non-empty value, such
                // as "departure", checks departure.
                if (jsonObject.getString("arrival_dep").equals("arrival"))
                    arrival.setChecked(true);
                else
                    departure.setChecked(true);
            }
            if (!jsonObject.getString("master_signature").equals("")) {
                // The match is case-sensitive: "Yes" checks signatureYes, while "yes" or "No"
                // checks signatureNo. The stamp pair below follows the same rule.
                if (jsonObject.getString("master_signature").equals("Yes"))
                    signatureYes.setChecked(true);
                else
                    signatureNo.setChecked(true);
            }
            if (!jsonObject.getString("master_stamp").equals("")) {
                if (jsonObject.getString("master_stamp").equals("Yes"))
                    stampYes.setChecked(true);
                else
                    stampNo.setChecked(true);
            }
            if (!jsonObject.getString("voyage_number").equals("")) {
                voyageNoET.setText(jsonObject.getString("voyage_number"));
            }
            if (!jsonObject.getString("port").equals("")) {
                portET.setText(jsonObject.getString("port"));
            }
            if (!jsonObject.getString("date_of_arrival_departure").equals("")) {
                dateET.setText(jsonObject.getString("date_of_arrival_departure"));
            }
            if (!jsonObject.getString("last_port_of_call").equals("")) {
                lastPortET.setText(jsonObject.getString("last_port_of_call"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendDataToserver() {
        // A radio group with neither button checked falls to the else branch, so an untouched form
        // sends "2" for departure and "No" for signature and stamp.
        if (arrival.isChecked())
            isArrival = "1"; //1 for Arrival
        else
            isArrival = "2"; //2 for Departure

        if (signatureYes.isChecked())
            isSignature = "Yes";
        else
            isSignature = "No";
        if (stampYes.isChecked())
            isStamp = "Yes";
        else
            isStamp = "No";
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            // Text fields are trimmed and not validated, so "  Port A " is sent as "Port A" and a
            // blank field is sent as "".
            requestObject.put("vessel_id", mVesselModal.getVesselId());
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

        // Volley delivers both listeners below on the main thread, so they can show dialogs
        // directly.
        String strUrl = "https://root.example/Webservices/AddISMCrewList.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        // Creating volley request obj
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 hands the server message to showAlertFinishDialog, while 100, 0 and
                    // other codes map to the same dialogs as in the load request.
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the load request, a failed save also shows an alert. Every Volley error
                // gets the internet-connection message, whatever its cause.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                        getString(R.string.internetconnection));
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is the requestObject built above, which the anonymous class captures as
                // a final local.
                return requestObject.toString().getBytes();
            }
        };

        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
