/*
 * Loads one address-book contact from the "MODEL" intent extra into eight text fields. On the
 * update tap it posts the edited values, the contact id and an access token as a JSON body, then
 * reports the server's answer in a dialog. onCreate must bind and fill the views through setView
 * before it attaches the click listeners. The network check in onClick runs before every send.
 * Whichever Volley callback runs closes the progress dialog that sendDataToserver opened.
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
import brarivio.com.brarivio.beans.addressbook_module.Address_Book_ListModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

/**
 * Edits one contact of the admin address book (the "MODEL" extra): the admin twin of
 * EditAddresBookActivity, posting to the admin EditAddress.php with the admin's token.
 */
public class EditAddressBookAdminActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();

    ImageView closeIV;
    EditText nameET, companyNameET, email1ET, email2ET, email3ET, phone1ET, phone2ET, phone3ET;
    LinearLayout upDateLL;
    Address_Book_ListModel mAddressBookModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; on tablets the orientation is left to the system.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_addres_book);
        // setView assigns closeIV and upDateLL, so it has to run before the two setOnClickListener
        // calls, or those calls would hit null fields.
        setView();
        closeIV.setOnClickListener(this);
        upDateLL.setOnClickListener(this);
    }

    private void setView() {
        closeIV = findViewById(R.id.closeIV);
        nameET = findViewById(R.id.nameET);
        upDateLL = findViewById(R.id.upDateLL);
        companyNameET = findViewById(R.id.companyNameET);
        email1ET = findViewById(R.id.email1ET);
        email2ET = findViewById(R.id.email2ET);
        email3ET = findViewById(R.id.email3ET);
        phone1ET = findViewById(R.id.phone1ET);
        phone2ET = findViewById(R.id.phone2ET);
        phone3ET = findViewById(R.id.phone3ET);

        // The extra is required: getSerializableExtra returns null when it is missing, and the
        // first getter call below would then throw a NullPointerException inside onCreate.
        mAddressBookModel = (Address_Book_ListModel) getIntent().getSerializableExtra("MODEL");
        nameET.setText(mAddressBookModel.getName());
        companyNameET.setText(mAddressBookModel.getCompany_name());
        email1ET.setText(mAddressBookModel.getEmail1());
        email2ET.setText(mAddressBookModel.getEmail2());
        email3ET.setText(mAddressBookModel.getEmail3());
        phone1ET.setText(mAddressBookModel.getPhone1());
        phone2ET.setText(mAddressBookModel.getPhone2());
        phone3ET.setText(mAddressBookModel.getPhone3());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIV:
                // Closing discards any edits; nothing is sent.
                finish();
                break;
            case R.id.upDateLL:
                // When offline, only the connection alert shows: no request is queued and the
                // progress dialog is never opened.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    sendDataToserver();
                }
                break;
        }
    }

    private void sendDataToserver() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("contact_id", mAddressBookModel.getId());
            // The token is read from the static field at send time, so it is whatever
            // AddressBookAndMailingListActivity holds at that moment.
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
        Log.e(TAG, "strUrl: " + Constant.EditAddressAdmin);
        StringRequest dataRequest = new StringRequest(Request.Method.POST, Constant.EditAddressAdmin,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // getInt throws if "status" is absent or not a number. The catch below
                            // then only logs it, so no dialog appears, although the progress
                            // dialog is already gone.
                            int status = object.getInt("status");
                            // Status 1 goes to showAlertFinishDialog, 100 to the expiry dialog,
                            // and 0 shows the server message plainly. Any other code, such as 2,
                            // falls back to the no-record text.
                            if (status == 1) {
                                AlertDialogManager.showAlertFinishDialog(mActivity, object.getString("message"));
                            } else if (status == 100) {
                                AlertDialogManager.showExpireDialog(mActivity, object.getString("message"));
                            } else if (status == 0) {
                                AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure, whether a timeout or an HTTP error status, is reported
                // with the same connection message.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overriding getBody sends the JSON text as the raw request body instead of the
                // form-encoded parameters that getParams would supply; getBytes uses the platform
                // default charset.
                return requestObject.toString().getBytes();
            }
        };
        // The request runs on the application's shared Volley queue; the activity keeps no queue
        // of its own.
        BrariVioApplication.getInstance().addToRequestQueue(dataRequest);
    }
}
