/*
 * Edits an existing vessel. The launching intent supplies the user ID, the vessel ID and a
 * serialized VesselSearchInvoiceModel whose name, IMO number and flag prefill the three text
 * fields. setViews must run before the intent is read, because the prefill writes into those
 * fields. Pressing the add button checks connectivity, and then executeUpdateAPI posts the vessel
 * ID, user ID and current field text as JSON to the edit endpoint on the shared Volley queue. The
 * response status chooses the dialog shown, and a transport error also produces an alert.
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
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.VesselSearchInvoiceModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class EditVesselINVActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity = EditVesselINVActivity.this;
    String TAG = getClass().getSimpleName();
    RelativeLayout leftRL;
    Button add_BTN;
    EditText editVessel_nameET, imonumberET, falgET;
    /**
     * Both IDs come from intent extras and go into the update body as they are. A missing extra
     * makes the value null.
     */
    String strUserID = "", strVesselID = "";
    /**
     * The model passed by the list screen under "model". It is only read, to prefill the fields.
     */
    VesselSearchInvoiceModel mVesselModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_edit_vessel_inv);

        // Binding must come before the intent block, which calls setText on these fields.
        setViews();

        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
            strVesselID = getIntent().getStringExtra("VesselID");
            mVesselModel = (VesselSearchInvoiceModel) getIntent().getSerializableExtra("model");
            // The fields start with the stored values, so a field the user leaves untouched is
            // sent back with its old value.
            editVessel_nameET.setText(mVesselModel.getVessel_name());
            imonumberET.setText(mVesselModel.getIMO_no());
            falgET.setText(mVesselModel.getFlag());
        }

        leftRL.setOnClickListener(EditVesselINVActivity.this);
        add_BTN.setOnClickListener(EditVesselINVActivity.this);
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
                // The update is sent only when a network is available. Otherwise an alert is shown
                // and the fields keep their text.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeUpdateAPI();
                }
                break;
        }
    }

    private void executeUpdateAPI() {
        // This dialog stays up until the response or error listener hides it.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mainObj = new JSONObject();
        try {
            // vessel_id tells the server which record to change. The remaining keys are the same
            // ones the add screen sends.
            mainObj.put("vessel_id", strVesselID);
            mainObj.put("user_id", strUserID);
            mainObj.put("vessel_name", editVessel_nameET.getText().toString());
            mainObj.put("IMO_no", imonumberET.getText().toString());
            mainObj.put("flag", falgET.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strAPI = "https://root.shipdesk.example/ShipdeskWebservices/Invoice/EditInvoiceVessel.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, strAPI, mainObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.d(TAG, response.toString());
                try {

                    // The status string maps the same way as on the add screen: "1" shows the
                    // server message through showAlertFinishDialog, "100" shows the expiry dialog,
                    // "0" shows the server message as an alert, and anything else shows the
                    // no-record text. A missing key is only logged.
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
                // A transport failure hides the progress dialog, logs and shows an alert.
                AlertDialogManager.hideProgressDialog();
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // The alert text is fixed here and does not include the Volley error message.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to update the vessel. Please try again.");
            }
        }) {
            // Add Headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Marks the body as JSON for the server.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Leaves back handling to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
