/*
 * Lets the user mail one invoice, or several at once, to chosen recipients from a chosen sender
 * address. The launching intent decides the mode: a "recordIDArray" extra selects bulk mode and
 * hides the subject row, and otherwise "id" and "subject" describe a single invoice. Each resume
 * reloads the known recipient and sender addresses into the auto-complete box and the sender
 * spinner. Picked suggestions collect in a list shown by SelectedMailSetAdapter, whose delete
 * callback returns to this activity. Submit checks the inputs for the current mode, then posts a
 * JSON body to the bulk or single mail endpoint through the application's Volley queue.
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.invoice_module.SelectedMailSetAdapter;
import brarivio.com.brarivio.interfaces.invoice_module.InvSelectedMailDelete;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailInvoiceActivity extends BaseActivity implements View.OnClickListener, InvSelectedMailDelete {

    Activity mActivity = this;
    RelativeLayout closeRL;
    LinearLayout submitLL, subjectLL;
    AutoCompleteTextView autoCompleteTV;
    EditText subjectET;
    RecyclerView dataRV;
    String TAG = getClass().getSimpleName();
    SelectedMailSetAdapter mAdapter;
    /**
     * Refers to this activity. It is handed to each new adapter so that deleting a row calls
     * mInvSelectedMailDelete.
     */
    InvSelectedMailDelete mDeleteMailInterface;

    /**
     * strFromEmail follows the spinner selection and starts empty, so submit is refused until a
     * real sender is chosen. strID and strSubject are only filled in single mode.
     */
    String strID = "", strFromEmail = "", strSubject = "";

    /**
     * True in bulk mode. It picks the validation path in onClick and the endpoint and body fields
     * in excecuteSendMailAPI.
     */
    boolean isMultipLe = false;

    /**
     * Recipient suggestions from the server, backing the auto-complete adapter.
     */
    ArrayList<String> mEmailToArray = new ArrayList<>();
    /**
     * Sender choices for the spinner, with the "Select Email:" placeholder first.
     */
    ArrayList<String> mFromArray = new ArrayList<>();
    /**
     * Recipients picked from the suggestions. They are sent as "to_emails" alongside any address
     * still typed in the box.
     */
    ArrayList<String> mSelectedArrayLIST = new ArrayList<>();

    /**
     * Invoice ids for bulk mode, sent as "invoice_ids".
     */
    ArrayList<String> mRecordIDStr = new ArrayList<>();

    Spinner emailSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //  to change the activity forcefully Portrait mode if it's a Mobile Device.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_mail_invoice);
        setView();
        closeRL.setOnClickListener(this);
        submitLL.setOnClickListener(this);

        mDeleteMailInterface = this;
    }

    private void setView() {
        autoCompleteTV = findViewById(R.id.autoCompleteTV);
        emailSpinner = findViewById(R.id.emailSpinner);
        closeRL = findViewById(R.id.closeRL);
        submitLL = findViewById(R.id.submitLL);
        subjectLL = findViewById(R.id.subjectLL);
        dataRV = findViewById(R.id.dataRV);
        subjectET = findViewById(R.id.subjectET);

        if (getIntent() != null){
            // If the key is present but its value is null, neither branch runs, so the mode stays
            // single and strID stays empty.
            if (getIntent().getExtras().containsKey("recordIDArray")){
                if (getIntent().getSerializableExtra("recordIDArray")!= null){
                    isMultipLe = true;
                    subjectLL.setVisibility(View.GONE);
                    mRecordIDStr.clear();
                    // The list from the intent replaces the field, so the clear only empties the
                    // initial list.
                    mRecordIDStr = getIntent().getStringArrayListExtra("recordIDArray");
                }
            } else {
                isMultipLe = false;
                subjectLL.setVisibility(View.VISIBLE);
                strID = getIntent().getStringExtra("id");
                strSubject = getIntent().getStringExtra("subject");
                subjectET.setText(strSubject);
            }
        }

        autoCompleteTV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                // Move the picked suggestion into the list of selected recipients
                Log.d("your selected item", "TEST=== " + mEmailToArray.size());

                Log.d("your selected item", "TEST=== " + parent.getItemAtPosition(pos));
                // The box is cleared after each pick, so only an address typed but never picked is
                // sent as "to_email".
                autoCompleteTV.setText("");
                dataRV.setVisibility(View.VISIBLE);

                // Duplicates are not checked, so picking the same suggestion twice adds it twice.
                mSelectedArrayLIST.add(String.valueOf(parent.getItemAtPosition(pos)));
                setAdapter();
            }
        });
    }

    /**
     * Builds a new adapter each time the selection grows. Removals instead notify the existing
     * adapter in mInvSelectedMailDelete.
     */
    private void setAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        dataRV.setLayoutManager(mLayoutManager);
        mAdapter = new SelectedMailSetAdapter(mActivity, mSelectedArrayLIST, mDeleteMailInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeRL: {
                onBackPressed();
                break;
            }
            // Checks run in this order and the first failure shows its message: at least one
            // recipient (typed or picked), a subject in single mode, a sender other than the
            // placeholder, a well-formed typed address when the box is not empty, and finally
            // network access.
            case R.id.submitLL: {
                if (isMultipLe) {
                    // Either a picked recipient or typed text is enough to pass this check.
                    if (autoCompleteTV.getText().toString().equals("") && mSelectedArrayLIST.size() == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_email_of_address));
                    } else if (strFromEmail.equals("Select Email:") || strFromEmail.equals("")) {
                        AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_email_from_address));
                    } else {
                        // An empty box is accepted here because the picked list must then be
                        // non-empty. Only typed text is checked against Patterns.EMAIL_ADDRESS.
                        if (autoCompleteTV.getText().toString().equals("")) {
                            if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                                excecuteSendMailAPI();
                            } else {
                               AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
                            }
                        } else {
                            if (!Patterns.EMAIL_ADDRESS.matcher(autoCompleteTV.getText().toString()).matches()){
                                AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.please_enter_valid_email_address));
                            } else {
                                if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                                    excecuteSendMailAPI();
                                } else {
                                   AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
                                }
                            }
                        }
                    }
                } else {
                    if (autoCompleteTV.getText().toString().equals("") && mSelectedArrayLIST.size() == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_email_of_address));
                    } else if (subjectET.getText().toString().equals("")) {
                        AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_subject));
                    } else if (strFromEmail.equals("Select Email:") || strFromEmail.equals("")) {
                        AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_email_from_address));
                    } else {
                        if (autoCompleteTV.getText().toString().equals("")) {
                            if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                                excecuteSendMailAPI();
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
                            }
                        } else {
                            if (!Patterns.EMAIL_ADDRESS.matcher(autoCompleteTV.getText().toString()).matches()){
                                AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.please_enter_valid_email_address));
                            } else {
                                if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                                    excecuteSendMailAPI();
                                } else {
                                    AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Bulk mode sends the id list and no subject, while single mode sends the one id and the
     * edited subject. Both modes send the typed address as "to_email", the sender as "from_mail"
     * and the picked list as "to_emails". The progress dialog shown here is hidden in both
     * response callbacks.
     */
    private void excecuteSendMailAPI() {
        String strUrl = "";
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            if (isMultipLe){
                strUrl = "https://root.invoicing.example/Webservices/Invoice/MailMultipleInvoices.php";
                requestObject.put("invoice_ids", mRecordIDStr);
                requestObject.put("to_email", autoCompleteTV.getText().toString().trim());
                requestObject.put("from_mail", strFromEmail);
                requestObject.put("to_emails", mSelectedArrayLIST);

            } else {
                strUrl = "https://root.invoicing.example/Webservices/Invoice/MailSingleUniversalInvoice.php?";
                requestObject.put("invoice_id", strID);
                requestObject.put("subject", subjectET.getText().toString().trim());
                requestObject.put("to_email", autoCompleteTV.getText().toString().trim());
                requestObject.put("from_mail", strFromEmail);
                requestObject.put("to_emails", mSelectedArrayLIST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest sr = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jobj = new JSONObject(response);
                    int status = jobj.getInt("status");
                    // Status 1 is success, and 100 carries a server message to show. Anything else
                    // shows the no-record text. The progress dialog is hidden before parsing, and a
                    // parse failure says the mail was not sent.
                    if (status == 1) {
                        AlertDialogManager.showAlertFinishDialog(mActivity, jobj.getString("message"));
                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jobj.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, "Mail could not be sent. Please try again.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error hides the progress dialog and tells the user the mail was not sent.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            // Volley sends these bytes as the POST body, so the server receives JSON text encoded
            // with the platform default charset rather than form parameters.
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        // Queued through BrariVioApplication, which owns the shared request queue.
        BrariVioApplication.getInstance().addToRequestQueue(sr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on return from another screen. Without a network it only
        // alerts and keeps whatever lists are already loaded.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
        } else {
            // Both lists are cleared before reloading because the response handler appends to
            // them, so repeated resumes would otherwise duplicate entries.
            mFromArray.clear();
            mEmailToArray.clear();
            getAllDataAPI();
        }
    }

    /**
     * Finishes and plays zoom_out as the exit animation, with no enter animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.zoom_out);
    }

    private void getAllDataAPI() {
        // Fetches the sender and recipient address lists for the account identified by the stored
        // access token, or an empty token if none is saved.
        String strUrl = "https://root.invoicing.example/Webservices/GetEmailsFromAndToValueForInvoice.php";
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest sr = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jobj = new JSONObject(response);
                    int status = jobj.getInt("status");
                    // Status 1 carries the "email_to" and "from" arrays, 100 carries a message to
                    // show, and any other status shows the no-record text. Parse errors are only
                    // logged.
                    if (status == 1) {

                        JSONArray mEmail_toJSON = jobj.getJSONArray("email_to");
                        JSONArray mFromJSON = jobj.getJSONArray("from");

                        if (mEmail_toJSON != null) {
                            for (int i = 0; i < mEmail_toJSON.length(); i++) {
                                // Empty strings are skipped so they never appear as suggestions or
                                // spinner rows.
                                if (!mEmail_toJSON.getString(i).equals("")) {
                                    mEmailToArray.add(mEmail_toJSON.getString(i));
                                }
                            }
                            setAutoTextAdapter();
                        }

                        if (mFromJSON != null) {
                            // Choosing this placeholder sets strFromEmail to it, which submit
                            // rejects just like an empty sender.
                            mFromArray.add("Select Email:");
                            for (int i = 0; i < mFromJSON.length(); i++) {
                                if (!mFromJSON.getString(i).equals("")) {
                                    mFromArray.add(mFromJSON.getString(i));
                                }
                            }
                            setSpiner(mFromArray);
                        }

                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jobj.getString("message"));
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
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(sr);
    }

    /**
     * The adapter is bound to mEmailToArray and uses the platform select_dialog_item row for each
     * suggestion.
     */
    private void setAutoTextAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.select_dialog_item, mEmailToArray);

        autoCompleteTV.setThreshold(1);//will start working from first character
        autoCompleteTV.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
    }

    private void setSpiner(ArrayList<String> mFromArray) {
        // The closed spinner uses the platform simple_spinner_item row. Dropdown rows inflate
        // item_spinner, reusing convertView when given, and take their text from the same list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mFromArray) {
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }

                TextView mItemTextView = convertView.findViewById(R.id.itemTextView);
                mItemTextView.setText(mFromArray.get(position));
                return convertView;
            }
        };

        emailSpinner.setAdapter(adapter);
        emailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View v, int pos, long id) {
                // strFromEmail mirrors the current selection, placeholder included, and the chosen
                // row's text is drawn white.
                strFromEmail = emailSpinner.getSelectedItem().toString();
                if (v != null) {
                    ((TextView) v).setTextColor(Color.WHITE);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @Override
    public void mInvSelectedMailDelete(int mPosition) {
        mSelectedArrayLIST.remove(mPosition);
        mAdapter.notifyDataSetChanged();
    }
}
