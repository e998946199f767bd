/*
 * Collects a contact's name, company, three emails and three phone numbers, then posts them as a
 * JSON body to the admin address-book service. onCreate locks phones to portrait, binds the views
 * in setView and routes close and submit taps through onClick. On submit, connectivity is checked
 * before sendDataToserver builds and queues the request. The access token is read at submit time
 * from a static field of AddressBookAndMailingListActivity. The server's status code decides which
 * dialog the user sees.
 */
package brarivio.com.brarivio.adminroles;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class AddAddressBookAdminActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();

    ImageView closeIV;
    EditText nameET,companyNameET, email1ET,email2ET,email3ET,phone1ET,phone2ET,phone3ET;
    LinearLayout submitLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tablet flag comes from resources: phones are fixed to portrait, while tablets keep
        // rotating freely.
        if(!getResources().getBoolean(R.bool.isTablet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_address_book_admin);
        // setView has to run before the listeners are attached, because it is what assigns closeIV
        // and submitLL.
        setView();
        closeIV.setOnClickListener(this);
        submitLL.setOnClickListener(this);
    }
    private void setView(){
        closeIV = findViewById(R.id.closeIV);

        nameET = findViewById(R.id.nameET);
        submitLL = findViewById(R.id.submitLL);
        companyNameET =  findViewById(R.id.companyNameET);

        email1ET =  findViewById(R.id.email1ET);
        email2ET =  findViewById(R.id.email2ET);
        email3ET =  findViewById(R.id.email3ET);

        phone1ET =  findViewById(R.id.phone1ET);
        phone2ET =  findViewById(R.id.phone2ET);
        phone3ET =  findViewById(R.id.phone3ET);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.closeIV:
                finish();
                break;
            case R.id.submitLL:
                // When offline, no request is built and only the alert is shown.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    sendDataToserver();
                }
                break;

        }

    }
    private void sendDataToserver() {
        // The progress dialog stays up until either onResponse or onErrorResponse hides it.
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        // Every field is sent as trimmed text with no validation, so blank fields go out as empty
        // strings. If a put throws, the stack trace is printed and the request is still sent with
        // only the keys added so far.
        try {
            requestObject.put("access_token", AddressBookAndMailingListActivity.strAccessToken);
            requestObject.put("name", nameET.getText().toString().trim());
            requestObject.put("company_name", companyNameET.getText().toString().trim());
            requestObject.put("email1", email1ET.getText().toString().trim());
            requestObject.put("email2", email2ET.getText().toString().trim());
            requestObject.put("email3", email3ET.getText().toString().trim());
            requestObject.put("phone1", phone1ET.getText().toString().trim());
            requestObject.put("phone2", phone2ET.getText().toString().trim());
            requestObject.put("phone3", phone3ET.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.portal.example/MarineWebservices/AdminAddressBookAndMailingList/AddAddress.php";
        Log.e(TAG, "strUrl: "+strUrl );
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: "+response);
                try {
                    JSONObject mResponse = new JSONObject(response);
                    // getInt throws if status is missing or not numeric, and the catch below then
                    // shows the no-record message. Status 1 shows the server message in the finish
                    // dialog, 100 shows the session-expiry dialog, 0 shows the server message, and
                    // any other value, for example 2, shows the generic no-record text.
                    int status = mResponse.getInt("status");
                    if (status == 1){
                        AlertDialogManager.showAlertFinishDialog(mActivity, mResponse.getString("message"));
                    } else if (status == 100) {
                        // session expired
                        AlertDialogManager.showExpireDialog(mActivity, mResponse.getString("message"));
                    } else if (status == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, mResponse.getString("message"));
                    }else
                        AlertDialogManager.showAlertDialog(mActivity,getString(R.string.norecordfound));

                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity,getString(R.string.norecordfound));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error, the dialog is dismissed and the trace printed, but
                // the user is shown no message.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overriding getBody sends the JSON text as the raw request body instead of form
                // parameters. getBytes with no argument encodes with the platform default charset.
                return requestObject.toString().getBytes();
            }
        };
        // The request goes onto the application-wide Volley queue, which delivers the callbacks
        // above on the main thread, so they can touch dialogs directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
