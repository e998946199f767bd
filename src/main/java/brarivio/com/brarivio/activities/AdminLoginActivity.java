/*
 * Handles admin sign-in. The sign-in button checks that the user-name field holds a valid email
 * and that the password is non-empty. If the network is available, it posts both values as a JSON
 * body to the admin sign-in endpoint through the application's shared request queue. A progress
 * dialog stays up during the request and is hidden in both callbacks. On a status of "1", the
 * returned account fields go into preferences, the staff role is stored as "Owner", the admin
 * panel opens and this screen finishes. Any other status shows the server's message.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.font.ButtonRegular;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminLoginActivity extends AppCompatActivity {

    private static final String TAG = AdminLoginActivity.class.getSimpleName();
    @BindView(R.id.editUserNameET)
    EditTextRegular editUserNameET;
    @BindView(R.id.editPasswordET)
    EditTextRegular editPasswordET;
    @BindView(R.id.btnSignIn)
    ButtonRegular btnSignIn;
    /**
     * Keeps a reference to the activity so the anonymous Volley listeners can use it as a Context,
     * because inside those listeners `this` is the listener object.
     */
    Activity mActivity=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_adminlogin);
        // Must come after setContentView so the annotated views exist when they are looked up;
        // before this call the view fields are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSignIn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSignIn:

                // The checks run in order: email, then password, then network. Only the first
                // failure is reported. The password check compares against "", so a password made
                // only of spaces passes.
                if (!Utilities.isValidEmaillId(editUserNameET.getText().toString())) {
                    AlertDialogManager.showAlertDialog(
                            AdminLoginActivity.this,
                            getString(R.string.app_name),
                            getString(R.string.please_enter_valid_email_address));
                } else if (editPasswordET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(
                            AdminLoginActivity.this,
                            getString(R.string.app_name),
                            getString(R.string.please_enter_password));
                } else {
                    // When offline, only an alert is shown; no progress dialog is opened and no
                    // request is queued.
                    if (Utilities.isNetworkAvailable(AdminLoginActivity.this))
                        executeLoginApi();
                    else
                        AlertDialogManager.showAlertDialog(
                                AdminLoginActivity.this,
                                getString(R.string.app_name),
                                getString(R.string.internetconnection));
                    break;
                }
        }
    }


    public void executeLoginApi() {
        AlertDialogManager.showProgressDialog(this);
        // The body is built once from the field text at click time. The getBody override below
        // captures this object, so edits made while the request is in flight do not change what is
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", editUserNameET.getText().toString());
            jsonObject.put("password", editPasswordET.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest signInRequest = new StringRequest(Request.Method.POST,
                "https://root.harbourapp.example/Webservices/AdminSignInWithAuthKey.php?",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden first so that every outcome clears the dialog: success, a non-"1"
                        // status, or a parse failure.
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("1")) {


                                // Each getString throws if its key is absent, which jumps to the
                                // catch below with a generic message. Writes made before the
                                // failure stay stored. For example, if "photo" is missing, email,
                                // user_id and name are already saved, but the role is not set and
                                // the panel does not open.
                                BrariVioPreference.writeString(mActivity, "email", jsonObject.getJSONObject("Data").getString("email"));
                                BrariVioPreference.writeString(mActivity, "user_id", jsonObject.getJSONObject("Data").getString("id"));
                                BrariVioPreference.writeString(mActivity, "name", jsonObject.getJSONObject("Data").getString("username"));
                                BrariVioPreference.writeString(mActivity, "profile_image", jsonObject.getJSONObject("Data").getString("photo"));
                                // Marks the stored session as the owner role, which is separate
                                // from the account fields copied from "Data".
                                BrariVioPreference.writeString(mActivity, "is_loggedin_staff", "Owner");


                                startActivity(new Intent(mActivity, ActivityAdminPanel.class));
                                // Removing this screen from the back stack means pressing back in
                                // the admin panel does not return to the login form.
                                finish();

                            } else {
                                AlertDialogManager.showAlertDialog(AdminLoginActivity.this, getString(R.string.app_name), ""+jsonObject.getString("message"));

                            }

                        } catch (Exception e) {
                            // This block also catches a response that is not valid JSON, and a
                            // missing "status" or "message" key.
                            e.printStackTrace();
                            AlertDialogManager.showAlertDialog(AdminLoginActivity.this, getString(R.string.app_name), "Unable to sign in, please try again");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                // TimeoutError shows a slow-connection message. Every other error type shows a
                // generic sign-in failure message.
                if (!(error instanceof TimeoutError)) {
                    Toast.makeText(AdminLoginActivity.this,
                            "Unable to sign in, please try again",
                            Toast.LENGTH_LONG).show();
                }
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(AdminLoginActivity.this,
                            "Slow internet connection",
                            Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Replaces Volley's form-encoded body with the JSON text, encoded using the
                // platform default charset.
                return jsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // The request runs asynchronously, and Volley delivers both listener callbacks on the main
        // thread, which is why they can show dialogs and toasts directly.
        BrariVioApplication.getInstance().addToRequestQueue(signInRequest);
    }
}
