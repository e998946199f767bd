/*
 * Edits one saved bank record. The form opens filled from a model passed in the launching intent,
 * and on submit every field is POSTed as JSON together with the user and bank ids. The flow runs
 * onCreate, then setViews binds the widgets, then each EditText is filled and click listeners are
 * attached. onClick checks the network before calling executeUpdateAPI. The server's reply is
 * turned into a dialog: success, session expired, a server message, or a generic no-record text.
 */
package brarivio.com.brarivio.activities.invoice_module.bank_module;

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
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Bank_Model;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the two ids and the original model for the life of the screen, and reads the edited values
 * back from the EditTexts at send time.
 */
public class EditBankActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = EditBankActivity.this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout leftRL;
    Button add_BTN;
    EditText editbeneficiary_nameET, bank_nameET, address_line1ET, address_line2ET,
            iban_ronET, iban_usdET, iban_eurET, iban_gbpET, swiftET;
    /**
     * Both ids start as empty strings and are replaced by intent extras. getStringExtra returns
     * null when an extra is absent, and JSONObject.put with a null value drops that key from the
     * request body.
     */
    String strBankID = "", strUserID = "";
    Bank_Model mBank_Model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_edit_bank);
        // Must run before the setText calls below, because they use the references this method
        // assigns.
        setViews();
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
            strBankID = getIntent().getStringExtra("bankID");
            // The model arrives as a Serializable extra. Its getters prefill each field so the
            // user edits the stored values rather than typing them again.
            mBank_Model = (Bank_Model) getIntent().getSerializableExtra("model");
            editbeneficiary_nameET.setText(mBank_Model.getBeneficiary());
            bank_nameET.setText(mBank_Model.getBank_name());
            address_line1ET.setText(mBank_Model.getAddress1());
            address_line2ET.setText(mBank_Model.getAddress2());
            iban_ronET.setText(mBank_Model.getIban_ron());
            iban_usdET.setText(mBank_Model.getIban_usd());
            iban_eurET.setText(mBank_Model.getIban_eur());
            iban_gbpET.setText(mBank_Model.getIban_gbp());
            swiftET.setText(mBank_Model.getSwift());
        }
        // Both clicks go to this activity's onClick, which tells them apart by view id.
        leftRL.setOnClickListener(this);
        add_BTN.setOnClickListener(this);
    }

    private void setViews() {
        leftRL = findViewById(R.id.leftRL);
        add_BTN = findViewById(R.id.add_BTN);
        editbeneficiary_nameET = findViewById(R.id.editbeneficiary_nameET);
        bank_nameET = findViewById(R.id.bank_nameET);
        address_line1ET = findViewById(R.id.address_line1ET);
        address_line2ET = findViewById(R.id.address_line2ET);
        iban_ronET = findViewById(R.id.iban_ronET);
        iban_usdET = findViewById(R.id.iban_usdET);
        iban_eurET = findViewById(R.id.iban_eurET);
        iban_gbpET = findViewById(R.id.iban_gbpET);
        swiftET = findViewById(R.id.swiftET);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.add_BTN:
                // Offline, only a dialog is shown and no request is built, so the form keeps what
                // the user typed.
                if (!Utilities.isNetworkAvailable(mActivity))
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                else executeUpdateAPI();
                break;
        }
    }

    private void executeUpdateAPI() {
        // The progress dialog opened here is closed in both the success and the error callback.
        AlertDialogManager.showProgressDialog(mActivity);
        // Keys follow the server's field names. Values are read as plain text at the moment of
        // sending, so a cleared field goes out as an empty string.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("user_id", strUserID);
            mJsonObject.put("bank_id", strBankID);
            mJsonObject.put("beneficiary", editbeneficiary_nameET.getText().toString());
            mJsonObject.put("bank_name", bank_nameET.getText().toString());
            mJsonObject.put("address1", address_line1ET.getText().toString());
            mJsonObject.put("address2", address_line2ET.getText().toString());
            mJsonObject.put("iban_ron", iban_ronET.getText().toString());
            mJsonObject.put("iban_usd", iban_usdET.getText().toString());
            mJsonObject.put("iban_eur", iban_eurET.getText().toString());
            mJsonObject.put("iban_gbp", iban_gbpET.getText().toString());
            mJsonObject.put("swift", swiftET.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Volley sends a POST with the JSON object as its body and delivers both callbacks on the
        // main thread.
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.marine-invoice.example/Webservices/Invoice/EditBankDetails.php",
                mJsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.d(TAG, response.toString());
                try {
                    // getString also turns a numeric status into text, so 1 and "1" both match.
                    // Status "1" shows the finish dialog, "100" the expiry dialog, "0" the server
                    // message, and any other value the norecordfound string.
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
                    // A reply without "status" or "message" ends here. The progress dialog is
                    // already hidden, but the user gets no dialog.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                // Network and HTTP errors are only logged; apart from closing the progress dialog,
                // nothing changes on screen.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // The request runs on the queue owned by the application singleton, not one made for this
        // screen.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back behaviour; the form is not checked or saved first.
        super.onBackPressed();
    }
}
