/*
 * Acts as the launch gate: it checks the app's version against the server, then sends the user to
 * the right first screen. onCreate parses the installed versionName into a float, logs the signing
 * hash, registers the push token and starts checkEnabled. When the installed version is at least
 * the server's, CheckNotification routes a tapped push payload to a feature screen, or hands over
 * to setUpSplashNew. setUpSplashNew waits briefly, then picks the main screen, admin panel, lock
 * screen or sign-in from the stored role. When the installed version is older, a signed-in User or
 * Owner is first signed out through logoutApi, and then everyone gets the update dialog that leads
 * to the store.
 */
package brarivio.com.brarivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activities.DetailCertificateActivity;
import brarivio.com.brarivio.activities.DetailPayReminder;
import brarivio.com.brarivio.activities.DetailsBunkerActivity;
import brarivio.com.brarivio.activities.DetailsRecommendationActivity;
import brarivio.com.brarivio.activities.DetailsSurveyActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.PaymentReminder;
import brarivio.com.brarivio.activities.RecommendationActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.activities.SurveyActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.beans.versionbean.VersionBean;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * The activity itself, kept in a field so anonymous callbacks and runnables can pass it as the
     * Context, because there `this` would mean the callback object.
     */
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();
    /**
     * Installed versionName read as a decimal number in onCreate, so "2.5" becomes 2.5f. It stays
     * 0 if the package lookup fails, and then any server version above 0 sends the user down the
     * update path.
     */
    float deviceVersionName = 0;
    /**
     * Target screen built by CheckNotification; each routing branch reassigns it before starting
     * it.
     */
    Intent notificationIntent;
    /**
     * Set as soon as a "data" extra is present, before the payload is parsed, so the later
     * fallback check in CheckNotification does not start the splash route a second time.
     */
    boolean isNotification = false;
    /**
     * Payload fields default to empty strings, so a key missing from the JSON compares as "". For
     * example, a missing notification_type matches none of "1" to "5" and falls through to
     * setUpSplashNew.
     */
    String notification_type = "", company_id = "", reminder = "", type_id = "", vessel_id = "",
            description = "", Notification_Count = "", notification_id = "", vessel_name = "", rectified = "";

    /**
     * Each step is started in order, but only checkEnabled leads to the next screen;
     * deviceVersionName must be set before that call because its response handler compares against
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        // Logs the device time zone ID for diagnostics only; the value is not used anywhere else.
        Log.e(TAG, tz.getID());
        // Phones are locked to portrait; devices where the isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        try {
            // Parsing the versionName as a float means versions compare as single decimal numbers,
            // e.g. "3.2" becomes 3.2f.
            deviceVersionName = Float.parseFloat(getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            Log.e(TAG, "onCreate: "+deviceVersionName );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Logs the signing certificate hash; any failure there is only logged and does not stop
        // the launch.
        printHashKey();
        setContentView(R.layout.activity_splash);
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "token: " + refreshedToken);
        // Fire-and-forget registration; its result is never waited for, so it runs alongside the
        // version check with no ordering between them.
        addDeviceToken();
        // Every path to the next screen starts from this call's callbacks.
        checkEnabled();



    }
    /**
     * Routes a launch that came from a tapped push. The "data" extra holds a JSON string, and
     * notification_type "1" to "5" selects the certificate, survey, payment reminder, bunker or
     * recommendation screens. A type_id of "0" opens the list screen with the reminder text, and
     * any other type_id opens the detail screen with detail_id set to that id. If no role is
     * stored, SignInActivity is opened instead. For example, a payload with notification_type "2",
     * type_id "15" and vessel_id "7" from a signed-in user opens DetailsSurveyActivity with
     * detail_id "15" and vessel_id "7".
     */
    private void CheckNotification() {
        // A launch with no extras at all is a normal start.
        if (getIntent().getExtras() != null) {
            // Only the "data" key marks a push launch; other extras leave isNotification false and
            // take the normal route.
            if (getIntent().getExtras().get("data") != null) {
                isNotification = true;
                try {
                    // String.valueOf turns the extra into text whatever its stored type, so the
                    // JSON parser always gets a string.
                    JSONObject jsonObject = new JSONObject(String.valueOf(getIntent().getExtras().get("data")));
                    if (jsonObject.has("notification_type")) {
                        notification_type = jsonObject.getString("notification_type");
                    }
                    if (jsonObject.has("company_id")) {
                        company_id = jsonObject.getString("company_id");
                    }
                    if (jsonObject.has("reminder")) {
                        reminder = jsonObject.getString("reminder");
                    }
                    if (jsonObject.has("type_id")) {
                        type_id = jsonObject.getString("type_id");
                    }
                    if (jsonObject.has("vessel_id")) {
                        vessel_id = jsonObject.getString("vessel_id");
                    }
                    if (jsonObject.has("description")) {
                        description = jsonObject.getString("description");
                    }
                    if (jsonObject.has("Notification_Count")) {
                        Notification_Count = jsonObject.getString("Notification_Count");
                    }
                    if (jsonObject.has("notification_id")) {
                        notification_id = jsonObject.getString("notification_id");
                    }
                    if (jsonObject.has("vessel_name")) {
                        vessel_name = jsonObject.getString("vessel_name");
                    }
                    // rectified is also skipped when its JSON value is null, so it stays empty
                    // instead of taking a text form of null.
                    if (jsonObject.has("rectified") && !jsonObject.isNull("rectified")) {
                            rectified = jsonObject.getString("rectified");
                        }


                    // An absent or unknown type matches none of these branches and ends in
                    // setUpSplashNew, the same as a normal launch.
                    if (notification_type.equalsIgnoreCase("1")) {
                        // Only the exact string "0" selects the list screen; an absent type_id
                        // ("") goes to the detail screen with an empty detail_id.
                        if (type_id.equals("0")) {
                            // Any non-empty stored role counts as signed in here, while
                            // setUpSplashNew only recognises "User" and "Owner".
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), CertificatesActivity.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            // These extras are added whichever target was chosen, so
                            // SignInActivity receives the same payload as the feature screen
                            // would.
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);
                            notificationIntent.putExtra("reminder", reminder);

                        } else {
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), DetailCertificateActivity.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("detail_id", type_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);

                        }
                        // finish removes the splash from the back stack, so Back from the target
                        // does not return here.
                        startActivity(notificationIntent);
                        finish();
                    } else if (notification_type.equalsIgnoreCase("2")) {
                        if (type_id.equals("0")) {
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), SurveyActivity.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);
                            notificationIntent.putExtra("reminder", reminder);
                            // Of all the targets, only the survey list screen is passed the
                            // rectified value.
                            notificationIntent.putExtra("rectified", rectified);


                        } else {
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), DetailsSurveyActivity.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("detail_id", type_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);
                        }
                        startActivity(notificationIntent);
                        finish();
                    } else if (notification_type.equalsIgnoreCase("3")) {
                        if (type_id.equals("0")) {
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), PaymentReminder.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);
                            notificationIntent.putExtra("reminder", reminder);

                        } else {
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), DetailPayReminder.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("detail_id", type_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);

                        }
                        startActivity(notificationIntent);
                        finish();
                    } else if (notification_type.equalsIgnoreCase("4")) {
                        if (type_id.equals("0")) {
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), BunkerActivity.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);
                            notificationIntent.putExtra("reminder", reminder);

                        } else {
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), DetailsBunkerActivity.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("detail_id", type_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);
                        }
                        startActivity(notificationIntent);
                        finish();
                    } else if (notification_type.equalsIgnoreCase("5")) {
                        if (type_id.equals("0")) {
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), RecommendationActivity.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);
                            notificationIntent.putExtra("reminder", reminder);

                        } else {
                            if (!BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "").equalsIgnoreCase("")) {
                                notificationIntent = new Intent(getApplicationContext(), DetailsRecommendationActivity.class);
                            } else {
                                notificationIntent = new Intent(getApplicationContext(), SignInActivity.class);
                            }
                            notificationIntent.putExtra("notification", "true");
                            notificationIntent.putExtra("vessel_id", vessel_id);
                            notificationIntent.putExtra("detail_id", type_id);
                            notificationIntent.putExtra("vessel_name", vessel_name);
                        }
                        startActivity(notificationIntent);
                        finish();
                    }
                    else {
                        // Payload present but notification_type not recognised: fall back to the
                        // role-based route.
                        setUpSplashNew();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reached when extras exist but hold no "data" key.
            if (!isNotification) {
                setUpSplashNew();
            }
        } else {
            setUpSplashNew();
        }
    }

    /**
     * Waits 1.5 seconds, then opens the first screen for the role stored in is_loggedin_staff,
     * compared case-insensitively. "User" leads to MainActivity and "Owner" to ActivityAdminPanel,
     * through LockScreen when fingerprint unlock applies. Any other value, including empty, goes
     * to sign-in.
     */
    private void setUpSplashNew() {
        final int SPLASH_DISPLAY_LENGTH = 1500;
        // Handler() binds to the calling thread's looper; here that is the main thread, because
        // this runs from a UI callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BrariVioPreference.readString(mActivity, "is_loggedin_staff", "").equalsIgnoreCase("User")) {
                    String bioMetricState = "";
                    // FingerprintManager needs API 23. Below that the state stays "", which never
                    // equals "CheckFinger", so the lock screen is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        bioMetricState = checkforFingerScanner();
                    }
                    // The lock screen is shown only when the user has turned on isFingerScanner
                    // and the device reports hardware with enrolled fingerprints; otherwise the
                    // user goes straight to the destination.
                    if (BrariVioPreference.readBoolean(mActivity, "isFingerScanner", false)) {
                        if (bioMetricState.equalsIgnoreCase("CheckFinger")) {
                            Intent intentLock = new Intent(mActivity, LockScreen.class);
                            // LockScreen is told the destination by name as a string extra, here
                            // "MainActivity".
                            intentLock.putExtra("class", "MainActivity");
                            startActivity(intentLock);
                            finish();
                            // Applies the shared enter transition after finish, so the switch
                            // animates instead of using the default.
                            overridePendingTransitionEnter();
                        } else {
                            Intent intent = new Intent(mActivity, MainActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransitionEnter();
                        }
                    } else {
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransitionEnter();
                    }
                } else if (BrariVioPreference.readString(mActivity, "is_loggedin_staff", "").equalsIgnoreCase("Owner")) {
                    String bioMetricState = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        bioMetricState = checkforFingerScanner();
                    }
                    if (BrariVioPreference.readBoolean(mActivity, "isFingerScanner", false)) {
                        if (bioMetricState.equalsIgnoreCase("CheckFinger")) {
                            Intent intentLock = new Intent(mActivity, LockScreen.class);
                            // Same lock flow as for "User", but LockScreen is told to continue to
                            // "ActivityAdminPanel".
                            intentLock.putExtra("class", "ActivityAdminPanel");
                            startActivity(intentLock);
                            finish();
                            overridePendingTransitionEnter();
                        } else {
                            Intent intent = new Intent(mActivity, ActivityAdminPanel.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransitionEnter();
                        }
                    }else {
                        Intent intent = new Intent(mActivity, ActivityAdminPanel.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransitionEnter();
                    }
                } else {
                    // No recognised role, e.g. after logoutApi cleared preferences, so the user
                    // must sign in.
                    Intent intent = new Intent(mActivity, SignInActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransitionEnter();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    /**
     * Shows a dialog that cannot be cancelled with a fixed push-notification message; its only
     * button closes both the dialog and this activity.
     */
    public void showAlertDialog() {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show; requireNonNull throws
        // if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        txtTitle.setText(mActivity.getString(R.string.app_name));
        txtMessage.setText("Push notifications is under progress");
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
    }

    /**
     * Computes a SHA-1 digest of each signing certificate, Base64-encodes it and logs it. It does
     * not return or store the values, and any exception is only logged.
     */
    public void printHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current push token with platform "android" to the server. The response body is
     * ignored and failures are only logged, so launch goes on either way.
     */
    private void addDeviceToken() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        Call<JsonObject> all = apiInterface.addDeviceToke(refreshedToken,"android");
        all.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    
    /**
     * Shows progress and asks the server for the minimum Android version. Every failure, whether a
     * missing body, a bad number or a network error, hides progress and shows a finishing alert
     * with the same message. On success it either continues to CheckNotification or starts the
     * update path.
     */
    private void checkEnabled() {
        showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        Call<VersionBean> call = apiService.getAppVersion();
        call.enqueue(new Callback<VersionBean>() {
            @Override
            public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                // Retrofit gives a null body for non-2xx responses, so server errors are handled
                // the same way as a missing data object.
                if (response.body() == null || response.body().getData() == null) {
                    hideProgressDialog();
                    AlertDialogManager.showAlertFinishDialog(mActivity, "No internet connection");
                    return;
                }
                String androidversion = response.body().getData().getAndroidversion();
                float device_version_name;
                try {
                    // The server value is parsed the same way as the device value; a null version
                    // string lands in the NullPointerException catch.
                    device_version_name = Float.parseFloat(androidversion);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    hideProgressDialog();
                    AlertDialogManager.showAlertFinishDialog(mActivity, "No internet connection");
                    return;
                }
                // Equal versions pass. With the device at 2.5, a server value of 2.4 or 2.5
                // continues, while 2.6 takes the update path.
                if(deviceVersionName>= device_version_name){
                    hideProgressDialog();
                    CheckNotification();
                }
                else {
                   // Progress stays shown for signed-in users; logoutApi's callbacks hide it and
                   // then show the update dialog.
                   if(BrariVioPreference.readString(mActivity, "is_loggedin_staff", "").equalsIgnoreCase("User")){
                       logoutApi();
                    }
                   else if(BrariVioPreference.readString(mActivity, "is_loggedin_staff", "").equalsIgnoreCase("Owner")){
                       logoutApi();
                    }
                   else {
                       // Nobody is signed in, so there is no session to end and the update prompt
                       // appears at once.
                       hideProgressDialog();
                       showUpdateDialog();
                   }

                }



            }

            @Override
            public void onFailure(Call<VersionBean> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                // JSON, unknown-host and other failures all end in the same finishing alert.
                if (t instanceof JsonSyntaxException) {
                    AlertDialogManager.showAlertFinishDialog(mActivity, "No internet connection");
                } else if (t instanceof UnknownHostException) {
                    AlertDialogManager.showAlertFinishDialog(mActivity, "No internet connection");
                } else {
                    AlertDialogManager.showAlertFinishDialog(mActivity, "No internet connection");
                }
            }
        });
    }
    /**
     * Signs the stored user out on the server with a JSON body of user_id, company_id and
     * device_token. On success it clears local state and shows the update prompt. On error it
     * hides progress, shows a toast only for network or timeout errors, then shows the update prompt.
     */
    private void logoutApi() {
        String user_id = BrariVioPreference.readString(mActivity, "user_id", "");
        String company_id = BrariVioPreference.readString(mActivity, "company_id", "");
        JSONObject jsonObject = new JSONObject();
        // A token already cached in Constant.Token is used first; Firebase is asked only when that
        // is null or empty.
        String refreshedToken = Constant.Token;
        if (refreshedToken == null || refreshedToken.equalsIgnoreCase("")) {
            refreshedToken = FirebaseInstanceId.getInstance().getToken();
        }

        // put throws only for an invalid key or value; such an error is just logged, and the
        // request is still sent with whatever fields were added.
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("company_id", company_id);
            jsonObject.put("device_token", refreshedToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "logoutApi: " + jsonObject);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://api.harborline.example/HarborlineWebservices/Logout.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgressDialog();
                // Clears every key in the preference store returned by getPreferences, so this
                // device holds no session after a successful sign-out.
                SharedPreferences.Editor editor = BrariVioPreference.getPreferences(mActivity).edit();
                editor.clear();
                editor.apply();
                // Resets the in-memory company type, which the cleared preferences would not
                // affect.
                Constant.CompanyType = "";
              showUpdateDialog();

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // In Volley, TimeoutError and NetworkError are separate subclasses of VolleyError,
                // so at most one of these two toasts appears.
                if (error instanceof NetworkError) {
                    Toast.makeText(mActivity, getString(R.string.slowNetConnection), Toast.LENGTH_LONG).show();
                }
                if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, getString(R.string.slowNetConnection), Toast.LENGTH_LONG).show();
                }
                // The update prompt follows even after a failed sign-out; local preferences are
                // not cleared on this path.
                showUpdateDialog();
            }
        }) {
            @Override
            public byte[] getBody() {
                return jsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                // Declares the body as JSON, matching what getBody sends.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // Uses the application-wide Volley queue, so the request is not tied to this activity's
        // lifetime.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Reuses the generic alert layout with its button relabelled "Update". It cannot be cancelled,
     * so the button, which opens the store listing and finishes this activity, is the only way
     * out.
     */
    public void showUpdateDialog() {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        btnDismiss.setText("Update");
        txtTitle.setText(mActivity.getString(R.string.app_name));
        txtMessage.setText("A new version of Harborline is out! Tap to go to play store.");

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                try {
                    String appPackageName = getPackageName();
                    // Prefer the Play Store app when it is installed, otherwise open the web page
                    try {
                        // getPackageInfo throws when the store package is not installed, and the
                        // catch then switches to the web listing.
                        getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0);
                        appPackageName = "market://details?id=" + appPackageName;
                    } catch (final Exception e) {
                        appPackageName = "https://play.google.com/store/apps/details?id=" + appPackageName;
                    }
                    final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(appPackageName));
                    // NEW_TASK with NEW_DOCUMENT opens the store in its own task, apart from this
                    // app's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(intent);
                    // finish runs only when startActivity returned without throwing.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Reports the fingerprint state as "NoFinger" when there is no service or no hardware,
     * "FingerNotRegistered" when nothing is enrolled, or "CheckFinger" when unlock can be tried.
     * Callers reach it only on API 23 and above.
     */
    private String checkforFingerScanner() {
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        if (fingerprintManager != null) {
            if (!fingerprintManager.isHardwareDetected()) {
                return "NoFinger";
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                return "FingerNotRegistered";
            } else {
                return "CheckFinger";
            }
        }
        return "NoFinger";
    }
}
