/*
 * Shows the details of one vessel certificate. onCreate reads the vessel id, certificate id,
 * vessel name and a notification flag from the intent. The first onResume fetches the certificate
 * with a Volley GET on the app's shared request queue, and a reply with status "1" is parsed from
 * its "data" object into a CertificateModel. That model fills the bound views and a horizontal
 * list of attached documents. The isRefresh flag links onActivityResult to onResume so that an
 * edit reported as "refresh" causes a re-fetch, and the notification flag decides whether back
 * returns a result or opens the certificate list.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DetailsCertificateAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.CertificateModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class DetailCertificateActivity extends AppCompatActivity {
    /**
     * Activity reference used as the Context for dialogs, preferences, toasts and intents,
     * including inside the Volley callbacks, where a bare this would be the listener.
     */
    Activity mActivity = this;
    /**
     * Log tag taken from the runtime class name.
     */
    String TAG = this.getClass().getSimpleName();

    @BindView(R.id.txtDoneTV)
    TextViewBold txtDoneTV;
    @BindView(R.id.txtEditTV)
    TextViewBold txtEditTV;
    @BindView(R.id.imgImageIV)
    ImageView imgImageIV;
    @BindView(R.id.txtTitleNameTV)
    TextViewBold txtTitleNameTV;
    @BindView(R.id.txtNumberTV)
    TextViewRegular txtNumberTV;
    @BindView(R.id.txtCertificateTypeValueTV)
    TextViewRegular txtCertificateTypeValueTV;
    @BindView(R.id.certificateRV)
    RecyclerView certificateRV;
    @BindView(R.id.txtDateofIssueValueTV)
    TextViewRegular txtDateofIssueValueTV;
    @BindView(R.id.txtDateofExpiryValueTV)
    TextViewRegular txtDateofExpiryValueTV;
    @BindView(R.id.txtExtensionUtilsValueTV)
    TextViewRegular txtExtensionUtilsValueTV;
    @BindView(R.id.txtExptionValueTV)
    TextViewRegular txtExptionValueTV;
    @BindView(R.id.txtReminder1TV)
    TextViewRegular txtReminder1TV;
    @BindView(R.id.txtReminder2TV)
    TextViewRegular txtReminder2TV;
    @BindView(R.id.txtCommentsTV)
    TextViewRegular txtCommentsTV;
    @BindView(R.id.nodataTV)
    TextView nodataTV;

    /**
     * Replaced by a new adapter each time setDocumentAdapter runs.
     */
    DetailsCertificateAdapter mAdapter;
    @BindView(R.id.vesselNameTV)
    TextView vesselNameTV;

    /**
     * Shared with the adapter; cleared and refilled by setDataOnWidgets so a second fetch does not
     * append duplicate documents.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    /**
     * Last model shown on screen, assigned only at the end of setDataOnWidgets and passed to the
     * edit screen; it stays null until a fetch succeeds.
     */
    CertificateModel mCertificateModel;

    /**
     * The ids and name come from intent extras; certificateStatus is set by parseData and chooses
     * the status image.
     */
    String vesselId = "", detailId = "", vesselName = "", certificateStatus = "";
    /**
     * isRefresh starts true so the first onResume loads data; isFromNoti selects the
     * back-navigation branch.
     */
    boolean isFromNoti = false,isRefresh=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are held in portrait, while layouts flagged as tablet keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_detail_certificate);
        // On API 26 and above, deleting the "Certificate" channel also removes its posted
        // notifications; older versions cancel every notification this app has posted.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.deleteNotificationChannel("Certificate");
        } else {
            notificationManager.cancelAll();
        }
        // Binding must follow setContentView and come before any view field is touched, such as
        // txtEditTV below.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // Any value other than "false" (case-insensitive) counts as opening from a
            // notification; both branches read the same three extras and differ only in the flag.
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("false")) {
                isFromNoti = false;
                vesselId = getIntent().getStringExtra("vessel_id");
                detailId = getIntent().getStringExtra("detail_id");
                vesselName = getIntent().getStringExtra("vessel_name");
            } else {
                isFromNoti = true;
                vesselId = getIntent().getStringExtra("vessel_id");
                detailId = getIntent().getStringExtra("detail_id");
                vesselName = getIntent().getStringExtra("vessel_name");
            }

        }

        // The edit link is hidden for the roles User, internal and SuperUser (compared
        // case-insensitively); any other stored role, or the empty default, leaves the visibility
        // set by the layout.
        if (BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("User")){
            txtEditTV.setVisibility(View.INVISIBLE);
        } else if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("internal")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        } else if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("SuperUser")){
            txtEditTV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching only while the flag is true stops every return to this screen from reloading;
        // onActivityResult sets it back to true when the edit screen reports "refresh".
        if(isRefresh) {
            getCertificateDetails();
            isRefresh=false;
        }
    }

    /**
     * Shows a progress dialog and sends the vessel and certificate ids as query parameters; both
     * callbacks hide the dialog before doing anything else.
     */
    private void getCertificateDetails() {
        AlertDialogManager.showProgressDialog(mActivity);
        String url = "https://root.vessel-certs.example/Webservices/CertificateDetails.php?vessel_id=" + vesselId + "&certificate_id=" + detailId;
        Log.e(TAG, "getCertificateDetails: "+url );
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status "1" is parsed; any other status, or malformed JSON caught below,
                    // leaves the views as they were with no message to the user.
                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                        parseData(jsonObject.getJSONObject("data"));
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
                // Only network and timeout failures show a toast; other Volley errors, such as
                // server errors, just close the dialog.
                if (error instanceof NetworkError) {
                    Toast.makeText(mActivity, "Weak network connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Weak internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Every key is read with getString, so one missing key throws a JSONException and the whole
     * update is skipped before any widget changes. The local model shadows the field, which
     * setDataOnWidgets assigns.
     */
    private void parseData(JSONObject data) {
        try {
            CertificateModel mCertificateModel = new CertificateModel();
            mCertificateModel.setVesselId(vesselId);
            mCertificateModel.setCertificateId(data.getString("certificate_id"));
            mCertificateModel.setCertificateNo(data.getString("certificate_no"));
            mCertificateModel.setCertificateName(data.getString("certificate_name"));
            mCertificateModel.setCertificateType(data.getString("certificate_type"));
            mCertificateModel.setDateIssue(data.getString("date_issue"));
            mCertificateModel.setDateExpiry(data.getString("date_expiry"));
            mCertificateModel.setTime(data.getString("time"));
            mCertificateModel.setExtentionUntil(data.getString("extention_until"));
            mCertificateModel.setReminder1(data.getString("reminder1"));
            mCertificateModel.setReminder2(data.getString("reminder2"));
            mCertificateModel.setExamption(data.getString("examption"));
            mCertificateModel.setComments(data.getString("comments"));
            mCertificateModel.setImage(data.getString("image"));
            mCertificateModel.setDocument1(data.getString("document1"));
            mCertificateModel.setDocument2(data.getString("document2"));
            mCertificateModel.setDocument3(data.getString("document3"));
            mCertificateModel.setDocument4(data.getString("document4"));
            mCertificateModel.setDocument5(data.getString("document5"));
            mCertificateModel.setCertificate_status(data.getString("certificate_status"));
            mCertificateModel.setDocument1name(data.getString("document1name"));
            mCertificateModel.setDocument2name(data.getString("document2name"));
            mCertificateModel.setDocument3name(data.getString("document3name"));
            mCertificateModel.setDocument4name(data.getString("document4name"));
            mCertificateModel.setDocument5name(data.getString("document5name"));
            mCertificateModel.setMailData(data.getString("mail_data"));
            mCertificateModel.setAndroidMailData(data.getString("android_mail_data"));
            // Kept in a field because setDataOnWidgets reads the status from it, not from the
            // model, to pick the image.
            certificateStatus = data.getString("certificate_status");
            setDataOnWidgets(mCertificateModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDataOnWidgets(CertificateModel mCertificateModel) {
        vesselNameTV.setText(vesselName);

        if (mDocumentArrayList.size() > 0) {
            mDocumentArrayList.clear();
        }


        if (mCertificateModel != null) {
            txtTitleNameTV.setText(mCertificateModel.getCertificateName());
            txtNumberTV.setText(mCertificateModel.getCertificateNo());

            txtCertificateTypeValueTV.setText(mCertificateModel.getCertificateType());
            // A document slot becomes a list entry only when it is non-empty and contains "http".
            // For example, "" or a bare file name is skipped. Slots are taken in order 1 to 5, so
            // the list holds at most five entries.
            if (mCertificateModel.getDocument1().length() > 0) {
                if (mCertificateModel.getDocument1().contains("http")) {
                    CertificateDocumentModel mModel = new CertificateDocumentModel();
                    mModel.setDocumentPath(mCertificateModel.getDocument1());
                    mModel.setDocumentName(mCertificateModel.getDocument1name());
                    mDocumentArrayList.add(mModel);
                }
            }
            if (mCertificateModel.getDocument2().length() > 0) {
                if (mCertificateModel.getDocument2().contains("http")) {
                    CertificateDocumentModel mModel = new CertificateDocumentModel();
                    mModel.setDocumentPath(mCertificateModel.getDocument2());
                    mModel.setDocumentName(mCertificateModel.getDocument2name());
                    mDocumentArrayList.add(mModel);
                }

            }
            if (mCertificateModel.getDocument3().length() > 0) {
                if (mCertificateModel.getDocument3().contains("http")) {
                    CertificateDocumentModel mModel = new CertificateDocumentModel();
                    mModel.setDocumentPath(mCertificateModel.getDocument3());
                    mModel.setDocumentName(mCertificateModel.getDocument3name());
                    mDocumentArrayList.add(mModel);
                }
            }
            if (mCertificateModel.getDocument4().length() > 0) {
                if (mCertificateModel.getDocument4().contains("http")) {
                    CertificateDocumentModel mModel = new CertificateDocumentModel();
                    mModel.setDocumentPath(mCertificateModel.getDocument4());
                    mModel.setDocumentName(mCertificateModel.getDocument4name());
                    mDocumentArrayList.add(mModel);
                }
            }
            if (mCertificateModel.getDocument5().length() > 0) {
                if (mCertificateModel.getDocument5().contains("http")) {
                    CertificateDocumentModel mModel = new CertificateDocumentModel();
                    mModel.setDocumentPath(mCertificateModel.getDocument5());
                    mModel.setDocumentName(mCertificateModel.getDocument5name());
                    mDocumentArrayList.add(mModel);
                }
            }

            // Utilities maps the status string to a drawable resource id.
            imgImageIV.setImageResource(Utilities.getImageAccordingToStatusCertificate(certificateStatus));
            // The adapter is built only after all document slots have been added, so it sees the
            // complete list.
            setDocumentAdapter();

            txtDateofIssueValueTV.setText(mCertificateModel.getDateIssue());
            // An empty expiry date becomes "N/A" in both the view and the model, so the model
            // later sent to the edit screen carries "N/A" rather than an empty string. The
            // extension, exemption and comments fields below follow the same rule.
            if (!mCertificateModel.getDateExpiry().equalsIgnoreCase("")) {
                txtDateofExpiryValueTV.setText(mCertificateModel.getDateExpiry());
            }else{
                mCertificateModel.setDateExpiry("N/A");
                txtDateofExpiryValueTV.setText("N/A");
            }

            if (!mCertificateModel.getExtentionUntil().equalsIgnoreCase("")) {
                txtExtensionUtilsValueTV.setText(mCertificateModel.getExtentionUntil());
            }else{
                mCertificateModel.setExtentionUntil("N/A");
                txtExtensionUtilsValueTV.setText("N/A");
            }

            if (!mCertificateModel.getExamption().equalsIgnoreCase("")) {
                txtExptionValueTV.setText(mCertificateModel.getExamption());
            }else{
                mCertificateModel.setExamption("N/A");
                txtExptionValueTV.setText("N/A");
            }

            // Reminders are shown as received, with no "N/A" substitution.
            txtReminder1TV.setText(mCertificateModel.getReminder1());
            txtReminder2TV.setText(mCertificateModel.getReminder2());

            if (!mCertificateModel.getComments().equalsIgnoreCase("")) {
                txtCommentsTV.setText(mCertificateModel.getComments());
            }else{
                mCertificateModel.setComments("N/A");
                txtCommentsTV.setText("N/A");
            }

            // The field is assigned only after every widget has been filled, so it always matches
            // what the screen shows.
            this.mCertificateModel = mCertificateModel;
        }
    }


    /**
     * The "no data" label shows only when no document passed the http filter. A new adapter and a
     * horizontal layout manager are attached on every call.
     */
    private void setDocumentAdapter() {
        if (mDocumentArrayList.size() == 0) {
            nodataTV.setVisibility(View.VISIBLE);
        } else {
            nodataTV.setVisibility(View.GONE);
        }
        mAdapter = new DetailsCertificateAdapter(mActivity, mDocumentArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        certificateRV.setLayoutManager(linearLayoutManager);
        certificateRV.setAdapter(mAdapter);
    }

    /**
     * Done and edit each have a case; the image is bound to this handler but has no case, so its
     * clicks do nothing.
     */
    @OnClick({R.id.txtDoneTV, R.id.txtEditTV, R.id.imgImageIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtDoneTV:
                onBackPressed();
                break;
            case R.id.txtEditTV:
                Intent intent = new Intent(mActivity, EditCertificateActivity.class);
                intent.putExtra("MODEL", mCertificateModel);
                // Request code 123 is the one onActivityResult checks for the edit screen's reply.
                mActivity.startActivityForResult(intent, 123);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // When opened from the list, the screen returns result code 101 with Data "noRefresh" and
        // slides down. When opened from a notification, it starts CertificatesActivity for the
        // same vessel, passing notification "true", instead of returning a result.
        if (!isFromNoti) {
            Intent intent = new Intent();
            intent.putExtra("Data", "noRefresh");
            setResult(101, intent);
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        } else {
            Intent intent=new Intent(this, CertificatesActivity.class);
            intent.putExtra("notification", "true");
            intent.putExtra("vessel_id", vesselId);
            intent.putExtra("vessel_name", vesselName);
            startActivity(intent);
            overridePendingTransition(R.anim.bottom_up, 0);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onResume runs after this method, so setting isRefresh here makes the reload happen on
        // return. A "deleted" reply leaves through onBackPressed, taking the same exit as the done
        // button.
        if (requestCode == 123) {
            if (data.getStringExtra("Data").equalsIgnoreCase("refresh")) {
                isRefresh=true;
            } else if (data.getStringExtra("Data").equalsIgnoreCase("deleted")) {
                onBackPressed();
            }
        }
    }
}
