/*
 * Settings screen for the signed-in user with three features: a fingerprint-lock toggle kept only
 * in local preferences, a push-notification toggle synced with the server, and a QR scan that logs
 * the user into a web portal. onCreate binds the views, loads the user id from preferences and
 * then starts checkPush, which asks the server for the push setting and fills in the push row when
 * the answer comes back. Taps on the push row call allowPushApi, and a finished scan comes back
 * through onActivityResult, which passes it to webLoginApi. Each request goes through the
 * application's shared Volley queue, and each one shows the progress dialog before it is sent and
 * hides it in both the success and the error listener.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class SettingScreen extends AppCompatActivity {
    AppCompatActivity mActivity = SettingScreen.this;
    private static final String TAG = "SettingScreen";
    LinearLayout backLL;
    Switch patternSW;
    TextView fingerTV, pattenTV, pushTV;
    RelativeLayout fingerRl, patternRL, pushRL;
    ImageView fingerIV, pushIV;
    RelativeLayout webLoginRL;
    /**
     * Holds the string that Utilities.checkforFingerScanner returns; only the value "false", in
     * any case, hides the fingerprint row.
     */
    String result = "";
    boolean isFingerEnabled = false;
    /**
     * Starts false and becomes true only after checkPush gets status "1" with allow_push "1", or
     * after the user taps the push row.
     */
    boolean isPushEnabled = false;
    /**
     * Stays "" when no id is saved, and in that case the push and QR requests send an empty user
     * id.
     */
    String userID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets, identified by the isTablet resource flag,
        // may rotate.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_setting);
        setView();
        // Must run before checkPush, because checkPush builds its URL from userID at the moment it
        // is called.
        if (!BrariVioPreference.readString(mActivity, "user_id", "").equals(""))
            userID = BrariVioPreference.readString(mActivity, "user_id", "");

        checkPush();
        isFingerEnabled = BrariVioPreference.readBoolean(mActivity, "isFingerScanner", false);
        // On API levels below 23 the fingerprint row is hidden without any check. On 23 and above,
        // any result other than "false" shows the row.
        if (Build.VERSION.SDK_INT >= 23) {
            result = Utilities.checkforFingerScanner(mActivity);
            if (result.equalsIgnoreCase("false"))
                fingerRl.setVisibility(View.GONE);
            else
                fingerRl.setVisibility(View.VISIBLE);
        } else
            fingerRl.setVisibility(View.GONE);

        // Makes the label and icon match the stored preference, so a lock enabled in an earlier
        // session shows as enabled.
        if (isFingerEnabled) {
            fingerTV.setText(getString(R.string.disableFingerlock));
            fingerIV.setBackgroundResource(R.drawable.check_assign);
        } else {
            fingerTV.setText(getString(R.string.enablefingerlock));
            fingerIV.setBackgroundResource(R.drawable.uncheck_assign);
        }
        // The pattern row is always hidden, so patternSW can only change through the
        // request-code-101 result.
        patternRL.setVisibility(View.GONE);
    }

    /**
     * Binds every view this screen uses and attaches the click handlers. It must run before
     * anything in onCreate touches a view field.
     */
    private void setView() {
        backLL = findViewById(R.id.backLL);
        patternSW = findViewById(R.id.patternSW);
        fingerTV = findViewById(R.id.fingerTV);
        pattenTV = findViewById(R.id.pattenTV);
        fingerRl = findViewById(R.id.fingerRl);
        patternRL = findViewById(R.id.patternRL);
        fingerIV = findViewById(R.id.fingerIV);
        pushIV = findViewById(R.id.pushIV);
        pushRL = findViewById(R.id.pushRL);
        pushTV = findViewById(R.id.pushTV);
        webLoginRL = findViewById(R.id.webLoginRL);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                onBackPressed();
            }
        });

        fingerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag, the label and the icon, then writes the same value to
                // "isFingerScanner", so onCreate restores this state next time.
                if (!isFingerEnabled) {
                    isFingerEnabled = true;
                    fingerTV.setText(getString(R.string.disableFingerlock));
                    fingerIV.setBackgroundResource(R.drawable.check_assign);
                    BrariVioPreference.writeBoolean(mActivity, "isFingerScanner", true);
                } else {
                    isFingerEnabled = false;
                    fingerTV.setText(getString(R.string.enablefingerlock));
                    fingerIV.setBackgroundResource(R.drawable.uncheck_assign);
                    BrariVioPreference.writeBoolean(mActivity, "isFingerScanner", false);
                }
            }
        });

        pushRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon changes right away, before the server replies. The label changes only
                // in allowPushApi's success listener, and its error listener puts the icon back.
                if (isPushEnabled) {
                    isPushEnabled = false;
                    pushIV.setBackgroundResource(R.drawable.uncheck_assign);
                    allowPushApi("0");
                } else {
                    isPushEnabled = true;
                    pushIV.setBackgroundResource(R.drawable.check_assign);
                    allowPushApi("1");
                }
            }
        });

        webLoginRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ZXing scanner on camera 0 and accepts every barcode format; the scan
                // result arrives in onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(mActivity);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setBeepEnabled(true);
                integrator.setOrientationLocked(true);
                integrator.setCameraId(0);
                integrator.setPrompt("SCAN");
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Check push API
     */
    private void checkPush() {
        AlertDialogManager.showProgressDialog(mActivity);
        // The user id is added to the query string as it is. For example, userID "42" asks for
        // ...CheckPushAccess.php?user_id=42.
        String url = "https://api.example/Webservices/CheckPushAccess.php?user_id=" + userID;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Any status other than "1" leaves the push row as the layout defines
                            // it, and isPushEnabled stays false.
                            if (status.equalsIgnoreCase("1")) {
                                // allow_push "1" ticks the box, and any other value unticks it,
                                // each with its matching label.
                                if (jsonObject.getJSONObject("data").getString("allow_push").equalsIgnoreCase("1")) {
                                    isPushEnabled = true;
                                    pushTV.setText(getString(R.string.enablePush));
                                    pushIV.setBackgroundResource(R.drawable.check_assign);
                                } else {
                                    isPushEnabled = false;
                                    pushTV.setText(getString(R.string.disablePush));
                                    pushIV.setBackgroundResource(R.drawable.uncheck_assign);
                                }
                            }

                        } catch (Exception e) {
                            // A malformed or incomplete reply is only logged, so the push row
                            // stays unchanged.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // Timeouts and every other Volley error both end in a long toast, with slightly
                // different wording.
                if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Weak internet connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity, "Weak network connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Allows or disallows push notifications for the user
     *
     * @param type "1" to allow, "0" to disallow
     */
    private void allowPushApi(String type) {
        AlertDialogManager.showProgressDialog(mActivity);
        // A failed put is only logged, and the request is still sent with whatever fields were
        // added.
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", userID);
            requestObject.put("allow_push", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://api.example/Webservices/AllowPushForCompanyMembers.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The label is chosen by matching this exact server message. Any other
                            // message, even a failure text, sets the enable label.
                            if (jsonObject.getString("message").equalsIgnoreCase("This member will no longer receive push notifications.")) {
                                pushTV.setText(getString(R.string.disablePush));
                            } else {
                                pushTV.setText(getString(R.string.enablePush));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // Undoes the tap. Sending "0" means the switch was on before, so the flag goes
                // back to true; sending "1" means it goes back to false.
                isPushEnabled = type.equals("0");
                pushIV.setBackgroundResource(isPushEnabled ? R.drawable.check_assign : R.drawable.uncheck_assign);
                if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Weak internet connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity, "Weak network connection", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is read as a pattern result whose "data" extra holds "true" or
        // something else. The extra sets patternSW's checked state.
        if (requestCode == 101) { // for pattern result
            String pattern = data.getStringExtra("data");
            if (pattern.equalsIgnoreCase("true"))
                patternSW.setChecked(true);
            else
                patternSW.setChecked(false);
        } else {
            // parseActivityResult returns null when the request code does not belong to the
            // scanner, and that case goes to the super call below.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // Null contents means the user left the scanner without reading a code, so only a
                // "cancelled" toast is shown.
                if (result.getContents() == null) {
                    Log.d("MainActivity", "cancelled scan");
                    Toast.makeText(this, "cancelled", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("MainActivity", "Scanned");
                    // The raw scanned text is sent to the server as the qr_code value.
                    webLoginApi(result.getContents());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Api call QR scan and login to Portal
     *
     * @param code scanned QR code content
     */
    private void webLoginApi(String code) {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("logged_id", userID);
            requestObject.put("qr_code", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://api.example/Webservices/UpdateQrCodeById.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String message = jsonObject.getString("message");
                            // Status "1" shows the message in the normal alert and "100" uses the
                            // expiry dialog. Any other status also shows the message in the normal
                            // alert.
                            if (jsonObject.getString("status").equals("1")) {
                                AlertDialogManager.showAlertDialog(mActivity, message);
                            } else if (jsonObject.getString("status").equals("100")) {
                                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // Unlike the push listeners, a reply that cannot be parsed here, or
                            // that has no message or status, shows a retry toast.
                            e.printStackTrace();
                            Toast.makeText(mActivity, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Weak internet connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity, "Weak network connection", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }
}
