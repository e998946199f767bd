/*
 * Edits an existing currency: it fills two fields from the model passed in the intent and posts
 * the changed values, the currency ID and the user ID as JSON to the edit-currency web service.
 * onCreate binds the views before reading the intent, because the fields are filled straight from
 * the model. onClick checks network, name and code in that order before calling executeEditAPI.
 * The response status is turned into an AlertDialogManager dialog the same way as on the add
 * screen.
 */
package brarivio.com.brarivio.activities.invoice_module.currency_module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Currency_Model;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class EditCurrencyActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = EditCurrencyActivity.this;
    String TAG = this.getClass().getSimpleName();
    /**
     * strCurrencyID is taken from the "currencyID" extra and is sent as "id" to say which currency
     * to change.
     */
    String strUserID = "", strCurrencyID = "";
    RelativeLayout leftRL;
    Button add_BTN;
    EditText editcurrency_nameET, currency_codeET;
    /**
     * The Serializable model sent by the list screen; it supplies the starting field values.
     */
    Currency_Model mCurrencyModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_currency);
        // Must come before the intent is read, because the setText calls below need the EditText
        // fields already bound.
        setViews();
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
            strCurrencyID = getIntent().getStringExtra("currencyID");
            mCurrencyModel = (Currency_Model) getIntent().getSerializableExtra("model");
            // The model's alias name fills the name field and its currency_name fills the code
            // field, the reverse of how they are posted back.
            editcurrency_nameET.setText(mCurrencyModel.getAlias_name());
            currency_codeET.setText(mCurrencyModel.getCurrency_name());
        }
        leftRL.setOnClickListener(this);
        add_BTN.setOnClickListener(this);
    }

    private void setViews() {
        leftRL = findViewById(R.id.leftRL);
        add_BTN = findViewById(R.id.add_BTN);
        editcurrency_nameET = findViewById(R.id.editcurrency_nameET);
        currency_codeET = findViewById(R.id.currency_codeET);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.add_BTN:
                // The checks stop at the first failure, so only one dialog shows. A field cleared
                // by the user blocks the save, but one left with only spaces passes.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else if (editcurrency_nameET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_currency_name));
                } else if (currency_codeET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_currency_code));
                } else {
                    executeEditAPI();
                }
                break;
        }
    }

    private void executeEditAPI() {
        // The progress dialog opened here is closed at the start of both the success and the error
        // callback.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonBody = new JSONObject();
        try {
            // The body matches the add screen's body plus "id". The name field is sent as
            // "alias_name" and the code field as "currency_name".
            jsonBody.put("id", strCurrencyID);
            jsonBody.put("user_id", strUserID);
            jsonBody.put("alias_name", editcurrency_nameET.getText().toString());
            jsonBody.put("currency_name", currency_codeET.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/Webservices/Invoice/EditCurrency.php", jsonBody,
                response -> {
                    AlertDialogManager.hideProgressDialog();
                    Log.d(TAG, response.toString());
                    try {
                        // getString turns a numeric status into text, so 1 and "1" both match the
                        // success case. Any value outside 100, 0 and 1 shows the no-record
                        // message.
                        switch (response.getString("status")) {
                            case "100":
                                AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                                break;
                            case "0":
                                AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
                                break;
                            case "1":
                                // Status "1" shows the server's message through
                                // showAlertFinishDialog; the list screen reloads its data in
                                // onResume when it becomes visible again.
                                AlertDialogManager.showAlertFinishDialog(mActivity, response.getString("message"));
                                break;
                            default:
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // A failed request hides the progress dialog, logs the error and tells the
                    // user. The entered values stay in the fields so the user can try again.
                    AlertDialogManager.hideProgressDialog();
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "The currency could not be saved. Please try again.");
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json");
                return header;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
