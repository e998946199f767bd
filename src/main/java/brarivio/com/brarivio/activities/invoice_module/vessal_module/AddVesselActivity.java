/*
 * Collects a vessel's name, IMO number and flag from three text fields and posts them as one JSON
 * object to the add-vessel endpoint, together with the user ID from the launching intent. onCreate
 * binds the views through setViews before it attaches the click listeners. The add button first
 * checks connectivity. executeAddAPI then shows a progress dialog, builds the body and queues a
 * Volley request on the application-wide queue. The response's status string picks which dialog
 * the user sees.
 */
package brarivio.com.brarivio.activities.invoice_module.vessal_module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class AddVesselActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity = AddVesselActivity.this;
    String TAG = getClass().getSimpleName();
    RelativeLayout leftRL;
    Button add_BTN;
    EditText editVessel_nameET, imonumberET, falgET;
    /**
     * Set from the "userID" intent extra. It stays empty only when there is no intent, and it
     * becomes null when the extra is absent.
     */
    String strUserID = "";
    String strScreenType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while devices whose isTablet resource is true can still
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_vessel2);
        if(getIntent()!=null){
            strUserID = getIntent().getStringExtra("userID");
        }

        // Must run before the listeners below, because setOnClickListener is called on the fields
        // this method assigns.
        setViews();

        leftRL.setOnClickListener(AddVesselActivity.this);
        add_BTN.setOnClickListener(AddVesselActivity.this);
    }

    private void setViews() {
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        add_BTN = (Button) findViewById(R.id.add_BTN);

        editVessel_nameET = (EditText) findViewById(R.id.editVessel_nameET);
        imonumberET = (EditText) findViewById(R.id.imonumberET);
        falgET = (EditText) findViewById(R.id.falgET);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.add_BTN:
                // Connectivity is checked before any request is built. When offline, only an alert
                // appears and nothing is sent.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeAddAPI();
                }
                break;
        }
    }

    private void executeAddAPI() {
        // Whichever listener Volley calls, response or error, hides this progress dialog.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mainObj = new JSONObject();
        // Field text is sent exactly as typed, so an empty field goes to the server as an empty
        // string.
        try {
            mainObj.put("user_id", strUserID);
            mainObj.put("vessel_name", editVessel_nameET.getText().toString());
            mainObj.put("IMO_no", imonumberET.getText().toString());
            mainObj.put("flag", falgET.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strAPI = "https://root.shipdesk.example/ShipdeskWebservices/Invoice/AddInvoiceVessel.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, strAPI, mainObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.d(TAG, response.toString());
                try {

                    // The status is compared as a string. "1" shows the server message through
                    // showAlertFinishDialog, "100" shows the expiry dialog, "0" shows the server
                    // message as a plain alert, and any other value shows the no-record text. A
                    // missing status or message key throws JSONException, which is only logged.
                    if (response.getString("status").equals("1")) {//success
                        AlertDialogManager.showAlertFinishDialog(mActivity, response.getString("message"));
                    } else if (response.getString("status").equals("100")) {//expired
                        AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                    } else if (response.getString("status").equals("0")) {
                        AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the progress dialog is cleared and the error is logged, so the user sees no
                // alert here.
                AlertDialogManager.hideProgressDialog();
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        }) {

            // Add Headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Declares the body as JSON, matching the JSONObject passed to the request.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Make the request
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Defers to the default back handling only.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
