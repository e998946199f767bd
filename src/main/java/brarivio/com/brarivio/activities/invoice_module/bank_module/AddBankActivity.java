/*
 * Collects one bank account's details from a form and posts them as a JSON object to the add-bank
 * web service, tagged with the user id taken from the launching Intent. onCreate reads that id,
 * binds the views in setViews and registers this activity as the click listener for the back area
 * and the add button. A tap on add checks connectivity and then calls executeAddAPI, whose Volley
 * callbacks close the progress dialog and pick an alert from the reply's status field. Fields are
 * sent exactly as typed, so empty inputs go out as empty strings.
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
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as a field so the anonymous Volley listeners can hand this activity to
     * AlertDialogManager.
     */
    Activity mActivity = AddBankActivity.this;
    String TAG = getClass().getSimpleName();
    String strScreenType="";
    /**
     * Filled from the "userID" extra in onCreate; getStringExtra returns null when that extra is
     * absent.
     */
    String strUserID="";

    RelativeLayout leftRL;
    Button add_BTN;

    EditText editbeneficiary_nameET,bank_nameET,address_line1ET,address_line2ET,iban_gbpET,iban_eurET,
            iban_ronET,iban_usdET,swiftET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait, while devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_add_bank);

        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }

        setViews();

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


        //IBAN NUMBER
        iban_ronET = findViewById(R.id.iban_ronET);
        iban_usdET = findViewById(R.id.iban_usdET);
        iban_eurET = findViewById(R.id.iban_eurET);
        iban_gbpET = findViewById(R.id.iban_gbpET);

        //SWIFT
        swiftET = findViewById(R.id.swiftET);

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            case R.id.add_BTN:

                // Without a network the request is never built and only the no-connection alert
                // appears.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {
                    executeAddAPI();
                }

                break;
            case R.id.leftRL:

                onBackPressed();

                break;

        }

    }



    private void executeAddAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        // Keys must match what the service reads; each value is the field's current text at the
        // moment add was tapped.
        JSONObject jsonObjectt = new JSONObject();
        try {

            // If strUserID is null, Android's JSONObject.put drops the key, so the body then
            // carries no user_id at all.
            jsonObjectt.put("user_id", strUserID);
            jsonObjectt.put("beneficiary", editbeneficiary_nameET.getText().toString());
            jsonObjectt.put("bank_name", bank_nameET.getText().toString());
            jsonObjectt.put("address1", address_line1ET.getText().toString());
            jsonObjectt.put("address2", address_line2ET.getText().toString());
            jsonObjectt.put("iban_ron", iban_ronET.getText().toString());
            jsonObjectt.put("iban_usd", iban_usdET.getText().toString());
            jsonObjectt.put("iban_eur", iban_eurET.getText().toString());
            jsonObjectt.put("iban_gbp", iban_gbpET.getText().toString());
            jsonObjectt.put("swift", swiftET.getText().toString());


        } catch (JSONException e) {
            // A failed put is only logged; the request below is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }

        String strUrl = "https://api.fleetbilling.example/Webservices/Invoice/AddBankDetails.php";

        // POST with the JSON object as the body; Volley delivers both listeners on the main
        // thread, so they can show dialogs directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                strUrl, jsonObjectt,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.d(TAG, response.toString());

                        try {
                            // status is read as text: "1" goes to showAlertFinishDialog, "100" to
                            // the expiry dialog, "0" shows the server's message, anything else the
                            // no-record text. A reply lacking status or message throws, is only
                            // logged, and leaves no alert.
                            if (response.getString("status").equals("1")) {
                                AlertDialogManager.showAlertFinishDialog(mActivity,response.getString("message"));
                            } else if (response.getString("status").equals("100")){
                                AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                            } else if (response.getString("status").equals("0")){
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
                AlertDialogManager.hideProgressDialog();
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // Every Volley failure, timeouts and HTTP error codes alike, is reported with the
                // same no-connection message.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                        getString(R.string.internetconnection));
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Declares the body as JSON for the service.
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };

        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
