/*
 * Lets the user edit an existing company's name and five address lines and save them to the
 * server. setViews binds the EditTexts and pre-fills them from the Serializable "model" extra,
 * while the "userID" and "companyID" extras supply the ids sent with the update. Tapping the add
 * button checks connectivity, then posts the form as JSON through the application's shared Volley
 * queue, showing a progress dialog until a response or error arrives. The server's status code
 * decides which dialog is shown.
 */
package brarivio.com.brarivio.activities.invoice_module.company_module;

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
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.CompaniesModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class EditCompanyActivity extends BaseActivity implements View.OnClickListener {

    EditText editCompanyNameET, address1ET, address2ET, address3ET, address4ET, address5ET;
    Button add_BTN;
    RelativeLayout leftRL;
    /**
     * Used only to pre-fill the form. Edits are read back from the EditTexts and are never written
     * into this model.
     */
    CompaniesModel mCompanyModel;

    Activity mActivity = EditCompanyActivity.this;
    String TAG = getClass().getSimpleName();

    /**
     * The ids come from their own intent extras rather than from the model, and are sent unchanged
     * as id and user_id.
     */
    String strScreenType = "", strUserID = "", strCompanyID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Setting Screen Orientation
        if (getResources().getBoolean(R.bool.isTablet)) {
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //Setting Content View
        setContentView(R.layout.activity_edit_company);

        //Initialize all views
        setViews();
        leftRL.setOnClickListener(this);
        add_BTN.setOnClickListener(this);
    }

    private void setViews() {
        leftRL = findViewById(R.id.leftRL);
        add_BTN = findViewById(R.id.add_BTN);
        editCompanyNameET = findViewById(R.id.editCompanyNameET);
        address1ET = findViewById(R.id.address1ET);
        address2ET = findViewById(R.id.address2ET);
        address3ET = findViewById(R.id.address3ET);
        address4ET = findViewById(R.id.address4ET);
        address5ET = findViewById(R.id.address5ET);


        // Pre-filling happens inside setViews, so the fields are populated as soon as they are
        // bound.
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
            strCompanyID = getIntent().getStringExtra("companyID");
            mCompanyModel = (CompaniesModel) getIntent().getSerializableExtra("model");
            editCompanyNameET.setText(mCompanyModel.getCompany_name());
            address1ET.setText(mCompanyModel.getAddress1());
            address2ET.setText(mCompanyModel.getAddress2());
            address3ET.setText(mCompanyModel.getAddress3());
            address4ET.setText(mCompanyModel.getAddress4());
            address5ET.setText(mCompanyModel.getAddress5());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.add_BTN:
                // Without a connection no request is built, and the user gets the
                // internet-connection alert instead.
                if (Utilities.isNetworkAvailable(mActivity)) {
                    executeUpadateAPI();
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                }

                break;
        }
    }

    private void executeUpadateAPI() {

        // This progress dialog is hidden in both the success and the error callback, so any
        // completed request dismisses it.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("id", strCompanyID);
            jsonObj.put("user_id", strUserID);
            jsonObj.put("company_name", editCompanyNameET.getText().toString());
            // Keys are sent exactly as written: Address1 to Address5 are capitalised, unlike id,
            // user_id and company_name.
            jsonObj.put("Address1", address1ET.getText().toString());
            jsonObj.put("Address2", address2ET.getText().toString());
            jsonObj.put("Address3", address3ET.getText().toString());
            jsonObj.put("Address4", address4ET.getText().toString());
            jsonObj.put("Address5", address5ET.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://root.shipping-app.example/AppWebservices/Invoice/EditCompany.php", jsonObj,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.d(TAG, response.toString());
                        try {
                            // Status "1" shows the server message through the finish-dialog
                            // helper, "100" the expiry dialog, "0" a plain alert with the message,
                            // and any other value the no-record text. A missing status key throws
                            // JSONException, which is only printed.
                            if (response.getString("status").equals("1")) {
                                AlertDialogManager.showAlertFinishDialog(mActivity, response.getString("message"));
                            } else if (response.getString("status").equals("100")) {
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
                // Network or HTTP failures only hide the dialog and log; the user sees no message.
                AlertDialogManager.hideProgressDialog();
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Builds a fresh map per request carrying only the JSON content type.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");

                return headers;
            }

        };

        // Added to the application-wide request queue, so both callbacks run after this method has
        // already returned.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onBackPressed() {
        // Plain back behaviour, with no custom exit animation.
        super.onBackPressed();
    }
}
