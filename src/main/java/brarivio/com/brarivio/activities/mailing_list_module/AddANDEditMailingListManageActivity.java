/*
 * Shows a form for one mailing-list member (name, two emails, company) and posts it as a JSON body
 * through the application's Volley request queue. The "type" intent extra picks the mode. "add"
 * and "addAdmin" start with empty fields and send the list id, while "editAdmin" and any other
 * value prefill the fields from a serialized ManageListModel and send the member id. setView reads
 * the extras once in onCreate, and submitDataAPI later uses the same strType to choose both the
 * body key and the endpoint. A reply with status 1 goes to showAlertFinishDialog with the server
 * message, and any other reply shows an alert.
 */
package brarivio.com.brarivio.activities.mailing_list_module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.mailinglistmodule.ManageListModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class AddANDEditMailingListManageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only in the edit branches of setView, so it stays null in the "add" and "addAdmin"
     * modes.
     */
    ManageListModel mModel;
    ImageView closeIV;
    LinearLayout submitLL;
    EditText nameET, email1ET, email2ET, companyET;

    /**
     * Serves as the context for dialogs and the network check, including inside the Volley
     * callbacks.
     */
    Activity mActivity = AddANDEditMailingListManageActivity.this;
    String TAG = getClass().getSimpleName();
    /**
     * These stay empty until setView overwrites them from the intent. strMemberID stays empty in
     * both add modes.
     */
    String strType = "", strLISTID = "", strAccessToken = "", strMemberID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isTablet resource flag leaves tablets free to rotate and locks phones to portrait.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_mailing_list_manage);

        // Must run before the listeners are set, because it assigns closeIV and submitLL.
        setView();

        closeIV.setOnClickListener(this);
        submitLL.setOnClickListener(this);
    }

    private void setView() {
        closeIV = findViewById(R.id.closeIV);
        submitLL = findViewById(R.id.submitLL);
        nameET = findViewById(R.id.nameET);
        email1ET = findViewById(R.id.email1ET);
        email2ET = findViewById(R.id.email2ET);
        companyET = findViewById(R.id.companyET);

        if (getIntent() != null) {
            strType = getIntent().getStringExtra("type");
            // "add" and "addAdmin" read the same two extras here. They only diverge at submit,
            // where each picks its own endpoint.
            if (strType.equals("add")) {
                strLISTID = getIntent().getStringExtra("list_id");
                strAccessToken = getIntent().getStringExtra("access_token");
            } else if (strType.equals("addAdmin")) {
                strLISTID = getIntent().getStringExtra("list_id");
                strAccessToken = getIntent().getStringExtra("access_token");
            }  else if (strType.equals("editAdmin")) {
                strLISTID = getIntent().getStringExtra("list_id");
                strAccessToken = getIntent().getStringExtra("access_token");
                strMemberID = getIntent().getStringExtra("memberID");
                // The edit branches expect a ManageListModel under "Model". Its emails string
                // holds one address, or two joined by a comma.
                mModel = (ManageListModel) getIntent().getSerializableExtra("Model");

                if (mModel.getName() != null) {
                    nameET.setText(mModel.getName());
                }

                String emailids = mModel.getEmails();
                if (emailids.contains(",")) {
                    String[] separated = emailids.split(",", -1);
                    String Email1 = separated[0];
                    String Email2 = separated[1];

                    email1ET.setText(Email1);
                    email2ET.setText(Email2);
                } else {
                    email1ET.setText(emailids);
                }

                companyET.setText(mModel.getCompany());
            } else {
                strLISTID = getIntent().getStringExtra("list_id");
                strAccessToken = getIntent().getStringExtra("access_token");
                strMemberID = getIntent().getStringExtra("memberID");
                mModel = (ManageListModel) getIntent().getSerializableExtra("Model");

                if (mModel.getName() != null) {
                    nameET.setText(mModel.getName());
                }

                String emailids = mModel.getEmails();
                if (emailids.contains(",")) {
                    String[] separated = emailids.split(",", -1);
                    String Email1 = separated[0];
                    String Email2 = separated[1];

                    email1ET.setText(Email1);
                    email2ET.setText(Email2);
                } else {
                    email1ET.setText(emailids);
                }

                companyET.setText(mModel.getCompany());
            }
        }
    }

    /**
     * Dispatches by view id. The close icon goes back, and the submit row validates the form
     * before calling submitDataAPI.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIV:
                onBackPressed();
                break;

            case R.id.submitLL:
                // Only the first non-empty email field is checked against Patterns.EMAIL_ADDRESS.
                // When email1 is filled, email2 is sent unchecked. When both are empty, the form
                // is submitted with no email at all. Each path checks the network before
                // submitting.
                if (!email1ET.getText().toString().equals("")) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email1ET.getText().toString()).matches()) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
                    } else if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    } else {
                        submitDataAPI();
                    }
                } else {
                    if (!email2ET.getText().toString().equals("")) {
                        if (!Patterns.EMAIL_ADDRESS.matcher(email2ET.getText().toString()).matches()) {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
                        } else if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        } else {
                            submitDataAPI();
                        }
                    } else {
                        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        } else {
                            submitDataAPI();
                        }
                    }
                }
                break;
        }
    }

    private void submitDataAPI() {
        // Shown before the request is built. The success and error listeners both hide it.
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            // The add modes identify the target by list_id. Every other type, including both edit
            // modes, sends member_id instead.
            if (strType.equals("add")) {
                requestObject.put("list_id", strLISTID);
            } else if (strType.equals("addAdmin")) {
                requestObject.put("list_id", strLISTID);
            } else {
                requestObject.put("member_id", strMemberID);
            }
            requestObject.put("access_token", strAccessToken);
            requestObject.put("email1", email1ET.getText().toString());
            requestObject.put("name", nameET.getText().toString());
            requestObject.put("email2", email2ET.getText().toString());
            requestObject.put("company", companyET.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl;
        // These branches mirror the type handling in setView: an unrecognised type falls through
        // to the non-admin edit endpoint.
        if (strType.equals("add")) {
            strUrl = "https://root.harbor-app.example/AppWebservices/AddressBookAndMailingList/AddListMember.php";
        } else if (strType.equals("addAdmin")) {
            strUrl = "https://root.harbor-app.example/AppWebservices/AdminAddressBookAndMailingList/AddListMember.php";
        } else if (strType.equals("editAdmin")) {
            strUrl = "https://root.harbor-app.example/AppWebservices/AdminAddressBookAndMailingList/EditListMember.php";
        } else {
            strUrl = "https://root.harbor-app.example/AppWebservices/AddressBookAndMailingList/EditListMember.php";
        }

        Log.e(TAG, "strUrl: " + strUrl);

        // The anonymous subclass overrides getBody, so the raw JSON text becomes the POST body in
        // place of Volley's form parameters.
        StringRequest mainDataRequest = new StringRequest(Request.Method.POST, strUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);

                        try {
                            JSONObject responseObj = new JSONObject(response);
                            // A missing or non-numeric status makes getInt throw, which falls into
                            // the catch and shows the no-record message.
                            int status = responseObj.getInt("status");
                            if (status == 1) {
                                AlertDialogManager.showAlertFinishDialog(
                                        mActivity,
                                        responseObj.getString("message")
                                );
                            } else if (status == 0) {
                                AlertDialogManager.showAlertDialog(
                                        mActivity,
                                        responseObj.getString("message")
                                );
                            } else {
                                AlertDialogManager.showAlertDialog(
                                        mActivity,
                                        getString(R.string.norecordfound)
                                );
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached when the reply is not JSON or lacks a message. The progress
                            // dialog has already been hidden above.
                            AlertDialogManager.showAlertDialog(
                                    mActivity,
                                    getString(R.string.norecordfound)
                            );
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors clear the progress dialog and show the
                        // connection message.
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    }
                }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON text is encoded with the platform default charset.
                return requestObject.toString().getBytes();
            }
        };
        // Volley delivers both listeners on the main thread, so they can safely touch dialogs and
        // views.
        BrariVioApplication.getInstance().addToRequestQueue(mainDataRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
