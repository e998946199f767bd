/*
 * Lets the user add a currency by entering a name and a code, then posts both with the user ID
 * from the launching intent as a JSON body to the add-currency web service. onCreate binds the
 * views and routes both clicks to onClick. onClick runs the checks in order (network, name, code)
 * and calls executeAddAPI only when all of them pass. The response callback turns the returned
 * status into one of the AlertDialogManager dialogs.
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
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCurrencyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds this activity so the lambdas and dialog helpers below can use it as their context.
     */
    Activity mActivity = AddCurrencyActivity.this;
    String TAG = this.getClass().getSimpleName();
    /**
     * Starts empty, but getStringExtra returns null when the intent has no "userID" extra, so it
     * can be null when the request is built.
     */
    String strUserID = "";
    RelativeLayout leftRL;
    Button add_BTN;
    EditText editcurrency_nameET, currency_codeET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only phones are locked to portrait; the isTablet resource decides, so tablets keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_currency);
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }
        // Must come before the listeners are set, because the view fields stay null until
        // findViewById fills them here.
        setViews();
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
                // The checks stop at the first failure, so only one dialog appears; with no
                // network and an empty name, only the network message shows. The empty test is an
                // exact match, so a name made only of spaces passes.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else if (editcurrency_nameET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_currency_name));
                } else if (currency_codeET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_currency_code));
                } else {
                    executeAddAPI();
                }
                break;
        }
    }

    private void executeAddAPI() {
        // The progress dialog opened here is hidden first in both the success and the error
        // callback.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("user_id", strUserID);
            // The name field is sent as "alias_name" and the code field as "currency_name"; the
            // edit screen sends and reads the same mapping.
            jsonBody.put("alias_name", editcurrency_nameET.getText().toString());
            jsonBody.put("currency_name", currency_codeET.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/Webservices/Invoice/AddCurrency.php", jsonBody,
                response -> {
                    AlertDialogManager.hideProgressDialog();
                    Log.d(TAG, response.toString());
                    try {
                        // getString from org.json turns a numeric status into text, so both 1 and
                        // "1" select the success case; an unlisted value such as "2" falls to the
                        // no-record message.
                        switch (response.getString("status")) {
                            case "100":
                                AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                                break;
                            case "0":
                                AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
                                break;
                            case "1":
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
                    // On a network or server error the progress dialog is closed and the error is
                    // only logged; no message is shown and the fields keep their text.
                    AlertDialogManager.hideProgressDialog();
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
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
