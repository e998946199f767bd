/*
 * Lists a vessel's old documents and starts mailing the checked ones. onResume loads the list with
 * a Volley GET only while isRefresh is set. That flag starts true and is set again by
 * onActivityResult when request 102 comes back with "refresh". parseResponse turns the answer into
 * OldDocumentBean rows for OldDocumentAdapter, which is also handed mailInterface, whose callback
 * replaces the selected id list. The mail button forwards that list to MailListISMActivity with a
 * type chosen by the screen type.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.OldDocumentAdapter;
import brarivio.com.brarivio.beans.OldDocumentBean;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.OldDocumentMailInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The old documents of one vessel (passed as "MODEL"): list, open one (DetailOldDocument, from
 * which it can be edited or deleted) and mail the checked ones. The list reloads when a document
 * comes back changed.
 */
public class OldDocumentActivity extends AppCompatActivity {

    private static final String TAG = "OldDocumentActivity";
    AppCompatActivity mActivity = OldDocumentActivity.this;
    RecyclerView recylerRV;
    RelativeLayout closeBottomRL, layoutMailLL;
    TextView vesselNameTV;
    VesselModel mVesselModel;
    String strScreenType = "";
    ArrayList<OldDocumentBean> mArrayList = new ArrayList<>();
    /**
     * Ids of the checked documents; the callback replaces the whole list, and parseResponse resets
     * it to empty.
     */
    ArrayList<String> mSelectedArrayList = new ArrayList<>();
    /**
     * When true, the next onResume reloads the list.
     */
    boolean isRefresh = true;

    /**
     * The list object passed to this callback becomes the selection itself, so mailing sends
     * whatever was reported last.
     */
    OldDocumentMailInterface mailInterface = new OldDocumentMailInterface() {
        @Override
        public void getSelectedCerficateMailData(ArrayList<String> selectedMail) {
            mSelectedArrayList = selectedMail;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_olddocument_list);
        recylerRV = findViewById(R.id.recylerRV);
        closeBottomRL = findViewById(R.id.closeBottomRL);
        layoutMailLL = findViewById(R.id.layoutMailLL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));

        if (getIntent() != null) {
            // Precondition: the intent must carry a VesselModel under "MODEL", since its name is
            // read right below and its id goes into the request URL.
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
        }
        vesselNameTV.setText(mVesselModel.getVesselName());

        closeBottomRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        layoutMailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a prompt instead of opening the mail screen.
                if (mSelectedArrayList.size() > 0) {
                    Intent intent = new Intent(mActivity, MailListISMActivity.class);
                    // Admin screens pass the vessel along and prefix the type with "admin".
                    if (strScreenType.equals("admin")) {
                        intent.putExtra("MODEL", mVesselModel);
                        intent.putExtra("type", "adminOldDoc");
                    } else {
                        intent.putExtra("type", "OldDoc");
                    }
                    // The ids travel as an ArrayList extra under "Certificatesid", with the stored
                    // user id under "id".
                    intent.putExtra("Certificatesid", mSelectedArrayList);
                    intent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.please_select_at_list_one_document));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            // The flag is cleared before loading, so returning from a dialog or child screen does
            // not fetch again unless onActivityResult sets the flag back.
            isRefresh = false;
            // When offline, only an alert is shown and isRefresh stays false, so later resumes do
            // not retry until a result sets the flag again.
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeAPI();
            }
        }
    }

    private void executeAPI() {
        // Both the success and the error listener hide this dialog.
        AlertDialogManager.showProgressDialog(mActivity);
        String loggedFrom = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        // The query is built by concatenation: GET_OLD_DOCUMENT, then vessel_id, access_token from
        // Constant (set by MainActivity's readSession) and logged_from from preferences.
        String url = Constant.GET_OLD_DOCUMENT + "vessel_id=" + mVesselModel.getVesselId() + "&access_token="
                + Constant.AccessToken + "&logged_from=" + loggedFrom;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                parseResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // On a network error the list on screen is neither cleared nor rebuilt.
                AlertDialogManager.hideProgressDialog();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Status 1 lists the rows of "data", 100 shows the expired-session dialog, anything else the
     * server's message over an empty list. The selection starts empty with each new list.
     */
    private void parseResponse(String response) {
        // The list is cleared before parsing, so a malformed response or a status other than 1
        // ends with an empty adapter.
        mArrayList.clear();
        mSelectedArrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray data = jsonObject.getJSONArray("data");
                // getString throws on any missing field, which stops the loop in the catch; rows
                // added before that point stay in the list.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject mObject = data.getJSONObject(i);
                    OldDocumentBean bean = new OldDocumentBean();
                    bean.setDocument_id(mObject.getString("document_id"));
                    bean.setVessel_id(mObject.getString("vessel_id"));
                    bean.setName(mObject.getString("name"));
                    bean.setDescription(mObject.getString("description"));
                    bean.setDocument1(mObject.getString("document1"));
                    bean.setDocument_name1(mObject.getString("document_name1"));
                    bean.setDocument2(mObject.getString("document2"));
                    bean.setDocument_name2(mObject.getString("document_name2"));
                    mArrayList.add(bean);
                }
            } else if (status == 100) {
                // Example: status 100 with a message shows the expiry dialog, status 0 shows the
                // plain alert, and both leave the list empty.
                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is rebuilt after the try as well, even after an exception, with the same
        // mailInterface, so checks start over with the new rows.
        recylerRV.setAdapter(new OldDocumentAdapter(mActivity, mArrayList, mailInterface));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DetailOldDocument answers "refresh" after an edit or a delete, "noRefresh" otherwise.
        if (requestCode == 102 && data != null && "refresh".equalsIgnoreCase(data.getStringExtra("Data"))) {
            // Only the flag is set here; the reload happens in the onResume that follows the
            // return from the detail screen.
            isRefresh = true;
        }
    }

    @Override
    public void onBackPressed() {
        // finish is followed by no entry animation and a bottom_down exit, the reverse of the
        // bottom_up slide used when the mail screen opens.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
