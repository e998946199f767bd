/*
 * Edits an existing contact: setView binds the same eight input fields as the add screen and
 * pre-fills them from the Address_Book_ListModel passed under the extra key "MODEL". Tapping the
 * update row checks connectivity. sendDataToserver then posts the trimmed field values with the
 * model's id as contact_id and the access token from MailingListActivity's static field. The
 * response is handled as on the add screen: status 1, 100 and 0 pick the finish, expire and plain
 * message dialogs, anything else the generic string. The model is read once in setView and
 * supplies the id for every later submit.
 */
package brarivio.com.brarivio.activities.addressbookmodule;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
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
import brarivio.com.brarivio.activities.mailing_list_module.MailingListActivity;
import brarivio.com.brarivio.beans.addressbook_module.Address_Book_ListModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class EditAddresBookActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView closeIV;
    EditText nameET, companyNameET, email1ET, email2ET, email3ET, phone1ET, phone2ET, phone3ET;
    LinearLayout upDateLL;
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();
    /**
     * Holds the contact being edited; after the fields are filled only its id is used, since the
     * sent values come from the EditText fields.
     */
    Address_Book_ListModel mAddressBookModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_addres_book);
        // setView assigns closeIV and upDateLL, so it has to come before the listeners are
        // attached.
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
        if (getIntent() != null) {
            // The key here is "MODEL", unlike the "mModel" key the detail screen reads, so a
            // caller must use the matching key; a missing extra leaves the model null and the next
            // line throws.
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIV:
                finish();
                break;
            case R.id.upDateLL:
                // Offline taps stop here without starting the progress dialog or touching the
                // request queue.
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
        JSONObject requestObject = new JSONObject();
        try {
            // The record is identified by contact_id; unlike the add request no company_id is
            // sent, and editing the fields never changes this id.
            requestObject.put("contact_id", mAddressBookModel.getId());
            // Read at click time from MailingListActivity's static field, so a token stored there
            // after this screen opened is the one sent.
            requestObject.put("access_token", MailingListActivity.strAccessToken);
            // Trimmed text is sent for every field, so clearing a field sends an empty string for
            // it rather than dropping the key.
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
        String strUrl = "https://backend.example/Webservices/AddressBookAndMailingList/EditAddress.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest dataRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        // A body that is not JSON or has no "status" ends in the catch below,
                        // which logs and shows the generic string, as the progress dialog is
                        // already hidden.
                        try {
                            JSONObject object = new JSONObject(response);
                            // Example: a body of {"status":0,"message":...} shows that message in
                            // a plain alert, while {"status":5} shows norecordfound without
                            // reading any message.
                            int status = object.getInt("status");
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
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures just dismiss the progress dialog; the form stays filled, so
                // the user can tap update again.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Sends the JSON string's bytes in the platform default charset as the raw POST
                // body in place of Volley's form-encoded params.
                return requestObject.toString().getBytes();
            }
        };
        // Completion callbacks arrive on the main thread through the shared application queue,
        // which is why they can open dialogs without switching threads.
        BrariVioApplication.getInstance().addToRequestQueue(dataRequest);
    }
}
