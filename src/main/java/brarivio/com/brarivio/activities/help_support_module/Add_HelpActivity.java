/*
 * Collects a help request (name, email, title and description) from a form, checks the fields in a
 * fixed order, and posts them as a JSON body through Volley. A response with status 1 stores the
 * room, support and request ids from request_details, then shows a return dialog with this
 * activity as its callback. The dialog's refresh callback opens ChatHelpActivity with those ids
 * and closes this screen. The ids are only meaningful after that successful response, so refresh
 * depends on it having arrived first.
 */
package brarivio.com.brarivio.activities.help_support_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class Add_HelpActivity extends AppCompatActivity implements DialogReturnInterface {

    /**
     * Used as the context for every dialog and for the chat intent.
     */
    Activity mActivity = this;
    /**
     * Set to this in onCreate and handed to showReturnDialog, so the dialog calls back into
     * refresh.
     */
    DialogReturnInterface mDialogCallBack;
    String TAG = this.getClass().getSimpleName();
    /**
     * These start empty and are filled only by a status 1 response. refresh forwards them to the
     * chat screen.
     */
    String strRoomID = "", strSupportID = "", strRequestID = "";

    /*---------------------------------------------------
    --------------ALL VIEWS-----------------------------
    ----------------------------------------------------*/
    RelativeLayout leftRL;
    LinearLayout submitLL;
    EditText nameTV, titleTV, emailTV, descriptionET;
    /*--------------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait. Where the isTablet resource is true, the device keeps its
        // normal rotation.
        if(!this.getResources().getBoolean(R.bool.isTablet)){
            this. setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add__help);
        mDialogCallBack = this;
        // Must run before setClickViews, because the listeners read these fields and would hit
        // null views otherwise.
        setViews();

        setClickViews();

    }

    /*---------------------------------------------------
    --------------ALL VIEWS-----------------------------
    ----------------------------------------------------*/
    private void setViews() {
        leftRL = findViewById(R.id.leftRL);
        submitLL = findViewById(R.id.submitLL);
        nameTV = findViewById(R.id.nameTV);
        titleTV = findViewById(R.id.titleTV);
        emailTV = findViewById(R.id.emailTV);
        descriptionET = findViewById(R.id.descriptionET);
    }

    private void setClickViews() {
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's left area behaves like the system back button and closes this
                // screen.
                onBackPressed();
            }
        });

        submitLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Checks stop at the first failure and show only that message. For example, an
                // empty email together with an empty title reports only the email. Input made of
                // spaces is not equal to "", so it passes these checks.
                if (nameTV.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.pleaseEnterName));

                } else if (emailTV.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));

                } else if (!Patterns.EMAIL_ADDRESS.matcher(emailTV.getText().toString()).matches()) {
                    // An empty email and a malformed one both show the same message. The pattern
                    // check only runs once the field has text.
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));

                } else if (titleTV.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_a_title));

                } else if (descriptionET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_description));

                } else {
                    // The network is checked only after every field passes, so the request is
                    // never sent with an incomplete form.
                    if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                        executeHelpAPI();
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    }
                }
            }
        });
    }
    /*--------------------------------------------------*/

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*---------------------------------------------------
    --------------Help Request API----------------------
    ----------------------------------------------------*/
    private void executeHelpAPI() {
        // Both the success and the error listener hide this dialog again.
        AlertDialogManager.showProgressDialog(mActivity);

        // The device's ANDROID_ID is sent as device_token alongside the form fields.
        String android_id = Settings.Secure.getString(getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("email", emailTV.getText().toString());
            requestObject.put("name", nameTV.getText().toString());
            requestObject.put("title", titleTV.getText().toString());
            requestObject.put("description", descriptionET.getText().toString());
            requestObject.put("device_type", "2");
            requestObject.put("device_token", android_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Serialized once, and captured as final so the getBody override below can return it.
        final String requestBody = requestObject.toString();
        String strUrl = "https://root.harbor-services.example/Webservices/Support/RequestHelpSupport.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest stringRequestDeliveryList = new StringRequest(Request.Method.POST,
                strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {
                            JSONObject mainObj = new JSONObject(response);
                            // Only status 1 reads request_details. A missing key or a non-JSON
                            // body ends in the catch below, after the progress dialog has already
                            // been hidden.
                            if (mainObj.getInt("status") == 1) {
                                JSONObject requestDetailsObj = mainObj.getJSONObject("request_details");
                                strRoomID = requestDetailsObj.getString("room_id");
                                strSupportID = requestDetailsObj.getString("support_id");
                                strRequestID = requestDetailsObj.getString("request_id");
                                // The server's message is shown with the callback. Its refresh
                                // call moves on to the chat with the ids stored above.
                                AlertDialogManager.showReturnDialog(mActivity, mainObj.getString("message"), mDialogCallBack);
                            } else {
                                // For any other status, the server's own message is shown without
                                // a callback, so the user stays on the form.
                                AlertDialogManager.showAlertDialog(mActivity, mainObj.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        // Runs for transport or HTTP failures. The form keeps its text, so
                        // pressing submit again resends the same data.
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to submit your request. Please try again.");
                    }
                }) {
            // Sends the JSON text as the raw POST body instead of Volley's form-encoded
            // parameters.
            @Override
            public byte[] getBody() {
                return requestBody.getBytes();
            }
        };
        // Queued on the application-wide Volley queue, which delivers the listeners back on the
        // main thread.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequestDeliveryList);
    }
    /*------------------------------------------------------*/

    @Override
    public void cancel() {

    }

    /**
     * cancel, delete and goBack are required by DialogReturnInterface but do nothing here. Only
     * refresh acts.
     */
    @Override
    public void delete() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {
        Intent intentChat = new Intent(mActivity, ChatHelpActivity.class);
        intentChat.putExtra("roomID", strRoomID);
        intentChat.putExtra("requestID", strRequestID);
        intentChat.putExtra("supportID", strSupportID);
        startActivity(intentChat);
        // Finishing removes the form from the back stack, so pressing back in the chat does not
        // return to an already submitted request.
        finish();
    }
}
