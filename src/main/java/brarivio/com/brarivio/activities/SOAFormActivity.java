/*
 * Shows the SOA forms for one vessel in a list, lets the user search them, pick some and open a
 * mail screen for the picked ones. The vessel comes in the launching intent as a serialized model.
 * onResume loads the full list with a GET request, a search submitted from the keyboard sends a
 * JSON POST, and both responses go through parseResponse, which fills mArrayList and rebuilds the
 * adapter. Selections made in the adapter come back through mailDataInterFace into
 * mSelectedArrayList. The isRefresh flag, set in onActivityResult and on the mail click, decides
 * whether the next onResume reloads the list and clears the selection.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.SOAFormAdapter;
import brarivio.com.brarivio.beans.SOAFormModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.interfaces.SoaMailDataInterFace;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

public class SOAFormActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = SOAFormActivity.this;
    String TAG = this.getClass().getSimpleName();

    RecyclerView recylerRV;
    EditTextRegular editSearchET;
    RelativeLayout layoutAddLL, layoutMailLL, bottomRL;
    LinearLayout layoutSearchLL;
    ImageView imageLeftIV, imgCloseIV;
    SOAFormAdapter mAdapter;
    VesselModel mVesselModal;
    /**
     * Rows shown by the adapter. Each response clears and refills this same list object, and every
     * adapter built here is given it.
     */
    ArrayList<SOAFormModel> mArrayList = new ArrayList<>();
    /**
     * Entries the adapter reports as selected. The callback below replaces it wholesale, and
     * onResume empties it after each reload.
     */
    ArrayList<String> mSelectedArrayList = new ArrayList<>();
    /**
     * Starts true so the first onResume loads the list. It becomes false when a child screen
     * returns anything other than "refresh", which keeps the current list and selection on return.
     */
    boolean isRefresh = true;

    SoaMailDataInterFace mailDataInterFace = new SoaMailDataInterFace() {
        @Override
        public void getSelectedMailData(ArrayList<String> mArraylist) {
            // The field is reassigned to the list passed in, so the mail click sends whatever list
            // the adapter last reported.
            mSelectedArrayList = mArraylist;
        }
    };
    String strScreenType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait. Tablets, marked by the isTablet resource, keep their
        // default orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_soaform);

        // Views must be looked up before the listeners below are attached, or those calls would
        // run on null fields.
        setView();
        imageLeftIV.setOnClickListener(this);
        layoutMailLL.setOnClickListener(this);
        layoutSearchLL.setOnClickListener(this);
        layoutAddLL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
        imgCloseIV.setOnClickListener(this);

        if (getIntent() != null) {
            // Both requests read the vessel id from this model, so callers must pass it under
            // "MODEL".
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            // strScreenType keeps its empty default unless "screenType" is given. Only the value
            // "admin" changes what the mail click sends.
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
        }


        // The add button is hidden for the roles User, internal and SuperUser, compared without
        // case. Any other stored role, or none, leaves the button as laid out.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("User")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("internal")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("SuperUser")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        }
        onSearch();
    }

    private void setView() {
        imageLeftIV = findViewById(R.id.imageLeftIV);
        layoutMailLL = findViewById(R.id.layoutMailLL);
        layoutSearchLL = findViewById(R.id.layoutSearchLL);
        layoutAddLL = findViewById(R.id.layoutAddLL);
        recylerRV = findViewById(R.id.recylerRV);
        bottomRL = findViewById(R.id.bottomRL);
        editSearchET = findViewById(R.id.editSearchET);
        imgCloseIV = findViewById(R.id.imgCloseIV);
    }


    private void onSearch() {

        editSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action starts a search. Returning true consumes that
                // action, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchApi();
                    return true;
                }
                return false;
            }
        });

        editSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the box has text. Clearing the box in onClick
                // runs this watcher and hides the icon again.
                if (editable.length() > 0) {
                    imgCloseIV.setVisibility(View.VISIBLE);
                } else {
                    imgCloseIV.setVisibility(View.GONE);
                }
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When a child screen returns, onActivityResult runs before onResume, so the flag it sets
        // decides this reload.
        if (isRefresh) {
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeAPI();
                // The selection is cleared as soon as the request is queued, not when the rows
                // arrive, because the rows are rebuilt from scratch.
                mSelectedArrayList.clear();
            }
        }
    }

    /**
     * Sends the vessel id and the current search text as the JSON body of a POST, for example
     * {"vessel_id": ..., "search_data": "abc"}. An empty box is sent as "".
     */
    private void searchApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vessel_id", mVesselModal.getVesselId());
            // requireNonNull throws if the box has no Editable. The catch below handles that, and
            // the body then goes out without search_data.
            jsonObject.put("search_data", Objects.requireNonNull(editSearchET.getText()).toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "searchApi: " + jsonObject);

        String searchSOA = "https://portal.fleetdocs.example/Webservices/SearchSoa.php?";
        Log.e(TAG, "executeAPI: "+searchSOA );

        StringRequest strRequest = new StringRequest(Request.Method.POST, searchSOA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            parseResponse(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******error*****" + error);
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                                "Unable to load SOA forms. Please try again.");
                    }
                }
        ) {
            // The content type is declared here and the body comes from getBody, so the JSON is
            // sent as raw bytes rather than as form fields.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public byte[] getBody() {
                // Reads the jsonObject built above, so the body holds the search text as it was
                // when searchApi ran.
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    /**
     * Loads every SOA for the vessel with a GET. Its query string carries vessel_id, the shared
     * access token and the stored loggedFrom value.
     */
    private void executeAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        String loggedFrom = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        String getSOA = "https://portal.fleetdocs.example/Webservices/GetSoaByVessel_Id.php?vessel_id="
                + mVesselModal.getVesselId() + "&access_token=" + Constant.AccessToken + "&logged_from=" + loggedFrom;
        Log.e(TAG, "vessel_id: " + mVesselModal.getVesselId());
        // The access token is masked so it never reaches the log
        Log.e(TAG, "executeAPI: " + getSOA.replace("access_token=" + Constant.AccessToken, "access_token=***"));

        StringRequest strRequest = new StringRequest(Request.Method.GET, getSOA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            parseResponse(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******error*****" + error);
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                                "Unable to load SOA forms. Please try again.");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    /**
     * Handles both list responses. Status "1" carries a data array of rows. Status 100 means the
     * session expired and shows its message. Any other status empties the list and shows the
     * server's message.
     */
    private void parseResponse(JSONObject resObj) {
        try {
            // Emptying the list and notifying the adapter first makes the old rows disappear even
            // when the new response carries no rows.
            if (mArrayList.size() > 0) {
                mArrayList.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Status is read as a string here and as an int below, so both "1" and 1 match this
            // branch. The value 100 is checked only when this branch does not match.
            if (resObj.getString("status").equalsIgnoreCase("1")) {
                JSONArray jsonArray = resObj.getJSONArray("data");
                Log.e(TAG, "data.size: " + jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject mjsonObject = jsonArray.getJSONObject(i);
                    SOAFormModel mModel = new SOAFormModel();
                    // Every key is read with getString, which throws if that key is missing. The
                    // catch at the end then skips the rest of the array, and setAdapter is not
                    // reached.
                    mModel.setVesselId(mjsonObject.getString("vessel_id"));
                    mModel.setSoa_id(mjsonObject.getString("soa_id"));
                    mModel.setSoa_num(mjsonObject.getString("soa_num"));
                    mModel.setFrom_date(mjsonObject.getString("from_date"));
                    mModel.setTo_date(mjsonObject.getString("to_date"));
                    mModel.setCurrency(mjsonObject.getString("currency"));
                    mModel.setDocument1(mjsonObject.getString("document"));
                    mModel.setDocument_name1(mjsonObject.getString("document_name1"));
                    mModel.setAndroid_mail_data(mjsonObject.getString("android_mail_data"));

                    mArrayList.add(mModel);
                }
                // A new adapter is built only after the whole array has been read, instead of
                // notifying the old one.
                setAdapter();
            } else if (resObj.getInt("status") == 100) {
                AlertDialogManager.showExpireDialog(mActivity, resObj.getString("message"));
            } else {
                mArrayList.clear();
                mAdapter = new SOAFormAdapter(mActivity, mArrayList, mailDataInterFace);
                mAdapter.notifyDataSetChanged();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + resObj.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates the layout manager and the adapter on each call. The adapter gets the same
     * mArrayList and the selection callback.
     */
    private void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SOAFormAdapter(mActivity, mArrayList, mailDataInterFace);
        recylerRV.setAdapter(mAdapter);
    }


    /**
     * Builds an HTML mail body from the selected entries. The first entry goes in a paragraph.
     * Each later entry is appended after a <br>, and another <br> is put in front of the text so
     * far. For entries A and B the middle part becomes "<br><p>A</p><br>B".
     */
    private String getMailData() {
        String mailString, mailText = "";
        Log.e(TAG, "getMailData: " + mSelectedArrayList.size());
        for (int i = 0; i < mSelectedArrayList.size(); i++) {
            if (i == 0) {
                mailText = "<p>" + mSelectedArrayList.get(i) + "</p>";
            } else {
                mailText = "<br>" + mailText + "<br>" + mSelectedArrayList.get(i);
            }
        }

        mailString = "Good Day <br><br> Please find here list of requested soa:<br><br>" +
                mailText + "<br><br>Best Regards <br><br><br><br>Send from Android phone";
        // The log shows the body rendered as styled text, while the method returns the raw HTML
        // string.
        Log.e(TAG, "getMailData: " + Html.fromHtml(mailString));
        return mailString;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the add-SOA screen started in onClick, and 102 is handled the same way.
        // Both expect a "Data" extra in the result.
        if (requestCode == 101) {
            if (Objects.requireNonNull(Objects.requireNonNull(data.getExtras()).getString("Data")).
                    equalsIgnoreCase("refresh")) {
                // On "refresh" the list is emptied now and fetched again by the onResume that
                // follows. Any other value keeps the current rows and selection.
                isRefresh = true;
                mArrayList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                isRefresh = false;
            }
        } else if (requestCode == 102) {
            if (Objects.requireNonNull(Objects.requireNonNull(data.getExtras()).getString("Data")).
                    equalsIgnoreCase("refresh")) {
                isRefresh = true;
                mArrayList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                isRefresh = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutAddLL:
                Intent addSoaIntent = new Intent(mActivity, AddSoaActivity.class);
                addSoaIntent.putExtra("MODEL", mVesselModal);
                startActivityForResult(addSoaIntent, 101);
                break;
            case R.id.layoutMailLL:
                // The mail screen opens only when at least one entry is selected. isRefresh is set
                // so that returning from it reloads the list and clears the selection.
                if (mSelectedArrayList.size() > 0) {
                    isRefresh = true;

                    // Only the admin variant passes the vessel model and the "adminsoa" type. Both
                    // variants send the selected entries under "Certificatesid" along with the
                    // stored user id.
                    if (strScreenType.equals("admin")) {

                        Intent mailIntent = new Intent(mActivity, MailListISMActivity.class);
                        mailIntent.putExtra("MODEL", mVesselModal);
                        mailIntent.putExtra("type", "adminsoa");
                        mailIntent.putExtra("Certificatesid", mSelectedArrayList);
                        mailIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));

                        startActivity(mailIntent);
                        overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                    } else {
                        Intent mailIntent = new Intent(mActivity, MailListISMActivity.class);
                        mailIntent.putExtra("type", "soa");
                        mailIntent.putExtra("Certificatesid", mSelectedArrayList);
                        mailIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));

                        startActivity(mailIntent);
                        overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }

                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.please_select_at_list_one_SOA_form));
                }
                break;
            case R.id.bottomRL:
                finish();
                break;
            case R.id.imgCloseIV:
                // Setting empty text hides the clear icon through the text watcher. The full
                // vessel list is then reloaded in place of the search result.
                editSearchET.setText("");
                executeAPI();
                break;
        }
    }


}
