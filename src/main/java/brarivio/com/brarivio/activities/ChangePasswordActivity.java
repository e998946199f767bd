/*
 * Lets the stored user change their password. onCreate loads the layout, wires the back and submit
 * buttons, and reads the saved user id. A submit click runs isValidate, which reports only the
 * first failed check, and calls ChangePasswordApi only when every check passes. That method shows
 * a progress dialog, builds a JSON body of user id, old and new password, and queues a POST on the
 * application's shared request queue; the success and error callbacks both hide the dialog and
 * report the outcome to the user.
 */
package brarivio.com.brarivio.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.ButtonBold;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {


    /**
     * Used as the Context for alerts, preferences and toasts, including inside the asynchronous
     * request callbacks.
     */
    AppCompatActivity mActivity = ChangePasswordActivity.this;
    private static final String TAG = "ChangePassword";
    RelativeLayout backLL;
    ButtonBold submitBT;
    /**
     * Stays empty when no user id is stored; in that case the request is still sent, with an empty
     * user_id.
     */
    String userID = "";
    EditTextRegular editCurrentPasswordET;
    EditTextRegular editNewPasswordET;
    EditTextRegular editConfirmNewPasswordET;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait, while devices whose isTablet resource is true keep their
        // normal rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_change_password);
        setView();

        // The stored value replaces the empty default only when it is non-empty.
        if (!BrariVioPreference.readString(mActivity, "user_id", "").equals("")) {
            userID = BrariVioPreference.readString(mActivity, "user_id", "");
        }
    }

    private void setView() {

        backLL = findViewById(R.id.backLL);
        editCurrentPasswordET = findViewById(R.id.editCurrentPasswordET);
        editNewPasswordET = findViewById(R.id.editNewPasswordET);
        editConfirmNewPasswordET = findViewById(R.id.editConfirmNewPasswordET);
        submitBT = findViewById(R.id.submitBT);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submitBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSubmitClick();
            }
        });

    }

    private void performSubmitClick() {

        if (isValidate()) {

            ChangePasswordApi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Checks run in a fixed order and stop at the first failure. For example, a current password
     * of "abc12" (5 characters after trimming) shows the minimum-length alert, and the
     * new-password fields are not examined. All values are trimmed first, so "secret1 " and
     * "secret1" count as a match. Current and new passwords need at least 6 characters; the
     * confirmation is checked only for being empty and for equality.
     */
    private Boolean isValidate() {

        Boolean isValid = false;

        if (editCurrentPasswordET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_current_password));

        } else if (editCurrentPasswordET.getText().toString().trim().length() < 6) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_min_password));
        } else if (editNewPasswordET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.please_enter_new_password));
        }
        else if (editNewPasswordET.getText().toString().trim().length() < 6) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_min_password));
        }
        else if (editConfirmNewPasswordET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.please_enter_confirm_new_password));
        }
       else if (editConfirmNewPasswordET.getText().toString().trim().equals("") ||
                !editNewPasswordET.getText().toString().trim().equals(editConfirmNewPasswordET.getText().toString().trim())) {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.password_mismatched));
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void ChangePasswordApi() {

        // Shown before the request is built; the response listener and the error listener both
        // hide it.
        AlertDialogManager.showProgressDialog(mActivity);

        // Declared final so that the getBody override can capture it. A failed put is only
        // printed, so the request still goes out with whatever fields were added.
        final JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("user_id", userID);
            mainObject.put("old_password", editCurrentPasswordET.getText().toString().trim());
            mainObject.put("new_password", editNewPasswordET.getText().toString().trim());

        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://root.harbor-app.example/HarborWebservices/ChangePassword.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {

                            // A reply that is not valid JSON throws here and ends in the generic
                            // toast.
                            JSONObject response_local = new JSONObject(response);
                            // This read throws if "message" is absent, so such a reply goes
                            // straight to the catch block and a generic error toast is shown.
                            response_local.getString("message");

                            // Status is compared as the string "1"; any other status shows the
                            // server's own message in an alert.
                            if (response_local.getString("status").equals("1")) {
                                Log.e(TAG, "**RESPONSE**" + response_local.getString("message"));
                                AlertDialogManager.showAlertFinishDialog(mActivity, getString(R.string.password_changed));

                            } else {

                                AlertDialogManager.showAlertDialog(mActivity, response_local.getString("message"));

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // Only a timeout gets its own message; every other Volley error, such as no
                // connection or a server error, shows the same second toast.
                if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Weak internet connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity, "Weak network connection", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            // Sends the raw JSON text as the POST body instead of Volley's default encoding of
            // form parameters.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return mainObject.toString().getBytes();
            }
        };
        // Volley runs the request off the main thread and delivers both listeners back on the main
        // thread, so they can safely touch dialogs and toasts.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
