/*
 * Lets the user request a password reset by email. The send button checks that the field is not
 * empty and that Utilities accepts the address, and only then posts the address as JSON. The
 * "message" field of the reply is shown in an alert. Both the back row and the system back button
 * close the screen with a slide-down animation.
 */
package brarivio.com.brarivio.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.emailET)
    EditTextRegular emailET;
    @BindView(R.id.sendBT)
    Button sendBT;
    /**
     * Held so the Volley callbacks can reach the activity for dialogs.
     */
    AppCompatActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backLL, R.id.sendBT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                onBackPressed();
                break;
            case R.id.sendBT:
                // Only an exactly empty field gets the plain prompt. Text made of spaces goes on
                // to the format check.
                if (!emailET.getText().toString().equalsIgnoreCase("")) {
                    if (!Utilities.isValidEmaillId(emailET.getText().toString())) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
                    } else {
                        excuteApi();
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity,"Please enter email address");
                }

                break;
        }
    }

    /**
     * Posts a JSON object with a single "email" key as the raw body. No Content-Type header is set
     * here.
     */
    private void excuteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObjectn = new JSONObject();
        try {
            jsonObjectn.put("email", emailET.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://service.example/Webservices/ForgotPassword.php";
        final StringRequest putRequest =new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // Success and failure replies are both shown through their "message" field. A
                    // reply that is not JSON, or that lacks the field, shows the generic alert
                    // instead.
                    AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, "Something went wrong, please try again");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error only hides the progress dialog and prints the trace,
                // with no alert shown.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        } ){

            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObjectn.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(putRequest);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0,R.anim.bottom_down);
    }
}
