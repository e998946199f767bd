/*
 * Creates a company for the user from a name field and five address lines. The user id comes from
 * the launching intent. On submit the fields are POSTed as JSON, and the status in the reply picks
 * which dialog to show. Control runs onCreate, then setViews, then click listeners; the add button
 * checks connectivity first, then executeAddAPI queues the request.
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
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form screen with no preset data; every value sent comes from what the user types, plus the
 * intent's user id.
 */
public class AddCompanyActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = AddCompanyActivity.this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout leftRL;
    Button add_BTN;
    EditText editCompanyNameET, address1ET, address2ET, address3ET, address4ET, address5ET;
    /**
     * strScreenType is declared with an empty default. strUserID is replaced by the "userID" extra
     * and becomes null if that extra is missing.
     */
    String strScreenType = "", strUserID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces portrait unless the isTablet resource says the device is a tablet.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_add_company);

        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }
        // Views are bound here so the listener calls right after it have non-null targets.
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            // The add button only sends after a network check passes; otherwise a dialog explains
            // and nothing is queued.
            case R.id.add_BTN:
                if (!Utilities.isNetworkAvailable(mActivity))
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                else executeAddAPI();
                break;
        }
    }

    private void executeAddAPI() {
        // Shown before the request is built; both Volley callbacks close it again.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mJsonObject = new JSONObject();
        try {
            // The address keys are capitalised "Address1" to "Address5", the same names
            // CompanyListActivity reads back when it parses the company list.
            mJsonObject.put("user_id", strUserID);
            mJsonObject.put("company_name", editCompanyNameET.getText().toString());
            mJsonObject.put("Address1", address1ET.getText().toString());
            mJsonObject.put("Address2", address2ET.getText().toString());
            mJsonObject.put("Address3", address3ET.getText().toString());
            mJsonObject.put("Address4", address4ET.getText().toString());
            mJsonObject.put("Address5", address5ET.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // POST with the JSON body; the callbacks arrive on the main thread.
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.marine-invoice.example/Webservices/Invoice/AddCompany.php",
                mJsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.d(TAG, response.toString());
                try {
                    // The status is compared as text, so a numeric 1 from the server also matches
                    // "1". "1" shows the finish dialog with the server message, "100" the expiry
                    // dialog, "0" the message, and anything else the generic no-record string.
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
                    // A missing "status" or "message" key lands here, leaving no dialog on screen.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                // Failures are only logged, so the user stays on the form with their input intact.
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
        // Queued on the shared request queue from the application object.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onBackPressed() {
        // Plain back navigation; the form values are discarded.
        super.onBackPressed();
    }
}
