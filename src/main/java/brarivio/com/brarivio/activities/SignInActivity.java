/*
 * Shows a sign-in screen that posts the typed email and password as JSON to one of two endpoints,
 * chosen by the company/admin toggle. onCreate reads the Firebase token into Constant.Token, which
 * both login methods put into the request body as device_token, so the login calls rely on
 * onCreate having run first. signInClick validates the input and then dispatches on
 * isCompanyLogin, which onViewClicked switches along with the toggle's look. A successful reply is
 * copied key by key into BrariVioPreference and the matching home screen replaces this one. A
 * rejected or unreadable reply leaves the user here with an alert.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.help_support_module.HelpHomeActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen-transition helpers called without a receiver, such as overridePendingTransitionExit,
 * are inherited through BaseActivity.
 */
public class SignInActivity  extends BaseActivity{

    @BindView(R.id.editUserNameET)
    EditText editUserNameET;

    @BindView(R.id.editPasswordET)
    EditText editPasswordET;

    @BindView(R.id.txtCreateAccountTV)
    TextView txtCreateAccountTV;
    @BindView(R.id.btnSignIn)

    Button btnSignIn;
    @BindView(R.id.companyLoginIV)
    ImageView companyLoginIV;
    @BindView(R.id.adminLoginIV)
    ImageView adminLoginIV;
    @BindView(R.id.centerLL)
    LinearLayout centerLL;
    @BindView(R.id.companyTV)
    TextView companyTV;
    @BindView(R.id.adminTV)
    TextView adminTV;

    /**
     * Kept as a field so the anonymous Volley listeners can reach the activity, since inside them
     * `this` means the listener object.
     */
    AppCompatActivity mActivity = this;
    /**
     * The runtime simple class name, used as the tag for every log call here.
     */
    String TAG = getClass().getSimpleName();
    @BindView(R.id.forgotPasswordTV)
    TextView forgotPasswordTV;
    @BindView(R.id.splashLL)
    LinearLayout splashLL;
    @BindView(R.id.HelpRL)
    RelativeLayout HelpRL;

    //For sign in companyLoginClient
    boolean isCompanyLogin = true;
    /**
     * Holds the token read in onCreate, but the request bodies read Constant.Token rather than
     * this field.
     */
    String refreshedToken = "null";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Must follow setContentView because binding looks the views up in the inflated layout and
        // also attaches the @OnClick handlers. Until this runs, every @BindView field is null.
        ButterKnife.bind(mActivity);
        Log.e(TAG, "refreshedToken: " + FirebaseInstanceId.getInstance().getToken());
        // getToken returns null when no token has been issued yet. JSONObject.put with a null
        // value removes the key, so the login body would then have no device_token.
        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Stored in a static so both executeLoginApi and executeAdminLoginApi pick it up when
        // building their bodies.
        Constant.Token = refreshedToken;
        // Unlike create account, this keeps the sign-in screen in the back stack, so back from the
        // reset screen returns here.
        forgotPasswordTV.setOnClickListener(v -> {
            Intent forgotPasswordIntent = new Intent(mActivity, ForgotPasswordActivity.class);
            startActivity(forgotPasswordIntent);
            mActivity.overridePendingTransition(R.anim.bottom_up, 0);

        });
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the exit animation is then applied to
        // that finish.
        super.onBackPressed();
        overridePendingTransitionExit();
    }

    /**
     * Checks run in order: username, then password, then connectivity. Only the first failing
     * check shows an alert, and in that case no request is sent.
     */
    @OnClick(R.id.btnSignIn)
    public void signInClick() {
        if (editUserNameET.getText().toString().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name), "please enter email/username");
        } else if (editPasswordET.getText().toString().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_password));
        } else if (!Utilities.isNetworkAvailable(mActivity)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // isCompanyLogin starts true, so the company endpoint is used until the admin tab is
            // tapped.
            if(isCompanyLogin) {
                executeLoginApi();
            }else{
                executeAdminLoginApi();
            }
        }
    }

    /**
     * Finishes this screen after opening sign-up, so back from sign-up leaves the app flow instead
     * of returning here.
     */
    @OnClick(R.id.txtCreateAccountTV)
    public void createAccountClick() {
        Intent intent = new Intent(mActivity, SignUpActivity.class);
        startActivity(intent);
        overridePendingTransitionEnter();
        mActivity.finish();
    }

    /**
     * The progress dialog shown first is hidden by whichever listener Volley calls, the success
     * one or the error one.
     */
    public void executeLoginApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jobjparam = new JSONObject();
        // If a put fails, the stack trace is printed and the request still goes out with only the
        // keys added before the failure.
        try {
            jobjparam.put("device_token", Constant.Token);
            jobjparam.put("device_type", "android");
            jobjparam.put("email", editUserNameET.getText().toString());
            jobjparam.put("password", editPasswordET.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Subclassed so that getBody and getHeaders send raw JSON instead of Volley's default
        // form-encoded parameters.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://api.example/Webservices/SignInAuthKey.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response);
                        try {
                            // getString coerces values, so a numeric status 1 matches "1" just as
                            // the string form does. A missing status, or a body that is not JSON,
                            // goes to the catch, which clears the preferences and shows a generic
                            // alert.
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equals("1")) {
                                // Each lookup throws if its key is missing. For example, a reply
                                // without Data.company_logo leaves every key before it written
                                // until the catch clears the whole preference store.
                                BrariVioPreference.writeString(mActivity, "email", object.getJSONObject("Data").getString("email").toString());
                                // company_id comes from the top-level id, while user_id below
                                // comes from Data.id.
                                BrariVioPreference.writeString(mActivity, "company_id", object.getString("id"));
                                BrariVioPreference.writeString(mActivity, "user_role", object.getString("role"));
                                BrariVioPreference.writeString(mActivity, "is_loggedin_staff", "User");
                                BrariVioPreference.writeString(mActivity, "user_id", object.getJSONObject("Data").getString("id"));
                                BrariVioPreference.writeString(mActivity, "name", object.getJSONObject("Data").getString("first_name"));
                                BrariVioPreference.writeString(mActivity, "profile_image", object.getJSONObject("Data").getString("image"));
                                BrariVioPreference.writeString(mActivity, "image", object.getJSONObject("Data").getString("profile_pic"));
                                BrariVioPreference.writeString(mActivity, "PENDING_COMPANYID", object.getJSONObject("Data").getString("company_id"));
                                BrariVioPreference.writeString(mActivity, "company_logo", object.getJSONObject("Data").getString("company_logo"));
                                // This key contains spaces and is read from the top level, not
                                // from Data.
                                BrariVioPreference.writeString(mActivity, "CompanyAccessModule", object.getString("Access to modules"));
                                BrariVioPreference.writeString(mActivity, "CompanyType", object.getJSONObject("Data").getString("company_type"));
                                BrariVioPreference.writeString(mActivity,"access_token",object.getString("access_token"));
                                // Records which login produced the stored session: "company" here
                                // and "admin" in the admin path.
                                BrariVioPreference.writeString(mActivity, "loggedFrom", "company");
                                // Finishing after the slide-up transition removes sign-in from the
                                // back stack, so back from MainActivity does not return here.
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                startActivity(intent);
                                overridePendingTransitionSlideUPEnter();
                                mActivity.finish();
                            } else {
                                // If the message key is missing, this line throws and the catch
                                // below shows a generic alert instead.
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + object.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Clears the entire preference file through the application context,
                            // not only the keys this response wrote.
                            BrariVioPreference.getEditor(getApplication()).clear().apply();
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Something went wrong, please try again");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        // Volley's NoConnectionError is a NetworkError, so it gets this same
                        // message. Any error type other than these three only hides the dialog and
                        // shows nothing.
                        if (error instanceof NetworkError) {
                            Toast.makeText(mActivity, "Slow internet connection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(mActivity, "Server not responding", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(mActivity, "Slow internet connection", Toast.LENGTH_LONG).show();
                        }
                    }
                }) {
            @Override
            public byte[] getBody() {
                // Serialises the object built above, which the anonymous subclass captures from
                // the enclosing method.
                return jobjparam.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> stringStringMap = new HashMap<>();
                // Declares the body as JSON, matching getBody. No auth header is sent, since the
                // token is obtained by this call.
                stringStringMap.put("Content-Type", "application/json");
                return stringStringMap;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Delegates unchanged, so the listener receives the body as decoded by
                // StringRequest's default parsing.
                return super.parseNetworkResponse(response);
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    @OnClick({R.id.HelpRL, R.id.companyLoginIV, R.id.adminLoginIV})
    public void onViewClicked(View view) {
        // One handler serves three views, so it branches on the id of the view that was clicked.
        switch (view.getId()) {
            case R.id.HelpRL:
                // Help opens on top without finishing this screen and without a transition helper.
                startActivity(new Intent(mActivity, HelpHomeActivity.class));
                break;
            case R.id.companyLoginIV:
                // The company tab styles itself as selected, with a white background and grey
                // text, and greys out the admin side. Both branches hide create account.
                txtCreateAccountTV.setVisibility(View.GONE);
                forgotPasswordTV.setVisibility(View.VISIBLE);
                HelpRL.setVisibility(View.VISIBLE);
                isCompanyLogin =true;
                companyLoginIV.setBackground(getResources().getDrawable(R.drawable.white_left_signin_bg));
                adminLoginIV.setBackground(getResources().getDrawable(R.drawable.grey_right_signin_bg));
                companyTV.setTextColor(getResources().getColor(R.color.grey));
                adminTV.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.adminLoginIV:
                txtCreateAccountTV.setVisibility(View.GONE);
                // INVISIBLE keeps these views' layout space, so switching tabs does not shift the
                // rest of the form as GONE would.
                HelpRL.setVisibility(View.INVISIBLE);
                forgotPasswordTV.setVisibility(View.INVISIBLE);
                isCompanyLogin =false;
                adminLoginIV.setBackground(getResources().getDrawable(R.drawable.white_right_signin_bg));
                companyLoginIV.setBackground(getResources().getDrawable(R.drawable.grey_left_signin_bg));
                companyTV.setTextColor(getResources().getColor(R.color.white));
                adminTV.setTextColor(getResources().getColor(R.color.grey));
                break;
        }
    }
    /**
     * Sends the same body as executeLoginApi to the admin endpoint. On success it reads role,
     * access modules and the rest from the Data object and opens ActivityAdminPanel. Like
     * company login, its catch clears any preferences already written and shows an alert.
     */
    public void executeAdminLoginApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject jobjparam = new JSONObject();
        try {
            jobjparam.put("device_token", Constant.Token);
            jobjparam.put("device_type", "android");
            jobjparam.put("email", editUserNameET.getText().toString());
            jobjparam.put("password", editPasswordET.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is built the same way as in executeLoginApi; only the endpoint and the
        // response mapping differ.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://api.example/Webservices/AdminSignInWithAuthKey.php?",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "response.." + response);
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equals("1")) {
                                // Unlike company login, role and email are read from Data rather
                                // than from the top level.
                                BrariVioPreference.writeString(mActivity, "user_role", object.getJSONObject("Data").getString("role"));
                                BrariVioPreference.writeString(mActivity, "email", object.getJSONObject("Data").getString("email"));
                                BrariVioPreference.writeString(mActivity, "user_id", object.getJSONObject("Data").getString("id"));
                                BrariVioPreference.writeString(mActivity, "name", object.getJSONObject("Data").getString("username"));
                                BrariVioPreference.writeString(mActivity, "profile_image", object.getJSONObject("Data").getString("photo"));
                                BrariVioPreference.writeString(mActivity, "is_loggedin_staff", "Owner");
                                // The admin module list is stored under the same
                                // CompanyAccessModule key that company login fills from "Access to
                                // modules".
                                BrariVioPreference.writeString(mActivity, "CompanyAccessModule", object.getJSONObject("Data").getString("staff_access_modules"));
                                BrariVioPreference.writeString(mActivity, "loggedFrom", "admin");
                                BrariVioPreference.writeString(mActivity,"access_token",object.getString("access_token"));
                                if (object.getJSONObject("Data").has("username")) {
                                    BrariVioPreference.writeString(mActivity, "username", object.getJSONObject("Data").getString("username"));
                                }
                                // Uses a plain finish with no slide-up transition, unlike the
                                // company path.
                                Intent intent = new Intent(mActivity, ActivityAdminPanel.class);
                                startActivity(intent);
                                finish();
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + object.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BrariVioPreference.getEditor(getApplication()).clear().apply();
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Something went wrong, please try again");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        if (error instanceof NetworkError) {
                            // Only this branch uses the application's printToastA helper; the
                            // other branches call Toast directly.
                            BrariVioApplication.getInstance().printToastA(mActivity, "Slow internet connection");
                        } else if (error instanceof ServerError) {
                            Toast.makeText(mActivity, "Server not responding", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(mActivity, "Slow internet connection", Toast.LENGTH_LONG).show();
                        }
                    }
                }) {
            @Override
            public byte[] getBody() {
                return jobjparam.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("Content-Type", "application/json");
                return stringStringMap;
            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
