/*
 * Shows one crew member's details for a vessel. It reads the vessel and crew ids from the
 * launching Intent, then fetches the record with Retrofit in onResume whenever isRefresh is set,
 * filling the text views and a horizontal list of up to twenty attached documents. The edit button
 * opens EditCrewActivity with request code 103, and the "Data" extra that screen returns decides
 * whether the next onResume reloads, skips the reload, or closes this screen. Going back reports
 * result code 102 to the caller, and a screen opened from a notification also starts CrewActivity
 * for the same vessel.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DetailsCertificateAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.CrewModel;
import brarivio.com.brarivio.beans.crewModule.DetailCrewBean;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsCrewActivity extends AppCompatActivity {
    private static final String TAG = "DetailsCrewActivity";
    @BindView(R.id.backTV)
    TextViewBold backTV;
    @BindView(R.id.editTV)
    TextViewBold editTV;
    @BindView(R.id.iconIV)
    ImageView iconIV;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.crewNoTV)
    TextView crewNoTV;
    @BindView(R.id.placeOfJoinTV)
    TextView placeOfJoinTV;
    @BindView(R.id.rankTV1)
    TextView rankTV1;
    @BindView(R.id.seamanExpiryTV)
    TextView seamanExpiryTV;
    @BindView(R.id.seamanIssueTV)
    TextView seamanIssueTV;
    @BindView(R.id.seamanReminderTV)
    TextView seamanReminderTV;
    @BindView(R.id.touristExpiryTV)
    TextView touristExpiryTV;
    @BindView(R.id.touristIssueTV)
    TextView touristIssueTV;
    @BindView(R.id.touristReminderTV)
    TextView touristReminderTV;
    @BindView(R.id.salaryHintTV)
    TextView salaryHintTV;
    @BindView(R.id.nodataTV)
    TextView nodataTV;
    @BindView(R.id.placeofBirthTV)
    TextView placeofBirthTV;
    @BindView(R.id.dobTV)
    TextView dobTV;
    @BindView(R.id.documentTV)
    TextViewRegular documentTV;
    @BindView(R.id.rankTV)
    TextViewRegular rankTV;
    @BindView(R.id.nationalityTV)
    TextViewRegular nationalityTV;
    @BindView(R.id.joinOnTV)
    TextViewRegular joinOnTV;
    @BindView(R.id.salaryTV)
    TextViewRegular salaryTV;
    @BindView(R.id.remarksTV)
    TextViewRegular remarksTV;
    @BindView(R.id.touristNoTV)
    TextViewRegular touristNoTV;
    @BindView(R.id.seamanNoTV)
    TextViewRegular seamanNoTV;

    /**
     * Last parsed server response, kept so the edit button can hand the whole record to
     * EditCrewActivity; it is replaced on every response, so it is null after a response with no
     * body.
     */
    DetailCrewBean detailBean;
    /**
     * The activity itself, used as the Context for preferences, dialogs, the API client and the
     * adapter.
     */
    AppCompatActivity mActivity = this;
    /**
     * Document entries built from the response's twenty numbered slots; every adapter receives
     * this same list instance, so it is emptied before each reload to avoid stale or doubled
     * entries.
     */
    ArrayList<CertificateDocumentModel> mDocumentList = new ArrayList<CertificateDocumentModel>();
    /**
     * Starts true so the first onResume loads data; onActivityResult sets it from the edit
     * screen's reply before the following onResume runs, so "refresh" reloads and any other reply
     * keeps the current data.
     */
    boolean isRefresh = true;

    CrewModel crewModel;
    /**
     * Ids taken from the launching Intent; vesselId and detailId become the query values of the
     * detail request, and vesselId with vesselName is forwarded to CrewActivity when leaving a
     * notification-opened screen.
     */
    String vesselId = "";
    String vesselName = "";
    String detailId = "";
    /**
     * True only when the "notification" extra equals "true" ignoring case; it decides which path
     * onBackPressed takes.
     */
    boolean isNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones, where R.bool.isTablet is false, are locked to portrait, while tablets keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.detailcrew);
        // Binding has to follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(mActivity);

        if (!getResources().getBoolean(R.bool.isTablet)) {
            //portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Both branches read the same three extras and differ only in the isNotification flag; the
        // "notification" extra is dereferenced directly, so every launch must supply it.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("true")) {
                vesselId = getIntent().getStringExtra("vessel_id");
                vesselName = getIntent().getStringExtra("vessel_name");
                detailId = getIntent().getStringExtra("detail_id");
                isNotification = true;
            } else {
                vesselId = getIntent().getStringExtra("vessel_id");
                vesselName = getIntent().getStringExtra("vessel_name");
                detailId = getIntent().getStringExtra("detail_id");
                isNotification = false;
            }

        }

        // The role comes from preferences with an empty default and is compared ignoring case;
        // each of the three named roles hides the edit button but keeps its space (INVISIBLE, not
        // GONE), and any other role leaves the button as the layout defines it.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("User")) {
            editTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("internal")) {
            editTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("SuperUser")) {
            editTV.setVisibility(View.INVISIBLE);
        }

        // The empty-state label stays hidden until a response shows whether any documents exist.
        nodataTV.setVisibility(View.GONE);


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            getDetailApi();
        }
    }

    /**
     * Shows a progress dialog and then sends the detail request asynchronously; every callback
     * path below hides the dialog again.
     */
    private void getDetailApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // The full request URL is built by string concatenation, with vessel_id and crew_id
        // appended as query parameters and no encoding of the id values.
        Call<DetailCrewBean> call = apiService.getDetailCrew("https://backend.example/Webservices/CrewDetails.php?vessel_id=" + vesselId + "&crew_id=" + detailId);

        // Retrofit on Android delivers these callbacks on the main thread, so views can be updated
        // directly inside them.
        call.enqueue(new Callback<DetailCrewBean>() {
            @Override
            public void onResponse(Call<DetailCrewBean> call, Response<DetailCrewBean> response) {
                // Emptying the shared list and rebinding the adapter first removes the previous
                // load's documents from the screen before new ones are added, so a reload never
                // shows an entry twice.
                if (mDocumentList.size() > 0) {
                    mDocumentList.clear();
                    setAdapter();
                }

                // Stored before the status check, so after a failed status detailBean still holds
                // that response and the edit screen receives it.
                detailBean = response.body();
                // Success requires a non-null body whose status is "1" in any case; anything else,
                // including an HTTP error with no body, goes to the generic alert.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                    documentTV.setText(response.body().getData().getName());
                    touristNoTV.setText(response.body().getData().getTouristPNum());
                    crewNoTV.setText(response.body().getData().getCrewNo());
                    seamanNoTV.setText(response.body().getData().getSeamanPNum());
                    rankTV.setText(response.body().getData().getRank());
                    salaryTV.setText(response.body().getData().getSalary());
                    joinOnTV.setText(response.body().getData().getJoinDate());
                    nationalityTV.setText(response.body().getData().getNationality());
                    remarksTV.setText(response.body().getData().getRemark());
                    // Rank appears in two places in the layout, so both views get the same value.
                    rankTV1.setText(response.body().getData().getRank());
                    touristIssueTV.setText(response.body().getData().getTouristPIssueDate());
                    touristExpiryTV.setText(response.body().getData().getTouristPExpiryDate());
                    touristReminderTV.setText(response.body().getData().getTouristPReminder());
                    seamanIssueTV.setText(response.body().getData().getSeamanPIssueDate());
                    seamanExpiryTV.setText(response.body().getData().getSeamanPExpiryDate());
                    seamanReminderTV.setText(response.body().getData().getSeamanPReminder());
                    placeofBirthTV.setText(response.body().getData().getPlaceOfBirth());
                    dobTV.setText(response.body().getData().getDateOfBirth());
                    placeOfJoinTV.setText(response.body().getData().getPlaceOfJoin());

                    // The twenty numbered slots are checked in order, and a slot holding an empty
                    // string is skipped; each filled slot becomes one entry whose path and base64
                    // fields both get the slot's string, plus the matching name. For example, if
                    // only slots 2 and 5 are filled, the list holds two entries: slot 2 at index 0
                    // and slot 5 at index 1.
                    if (!response.body().getData().getDocument1().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument1());
                        model.setDocumentBase64(response.body().getData().getDocument1());
                        model.setDocumentName(response.body().getData().getDocumentName1());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument2().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument2());
                        model.setDocumentBase64(response.body().getData().getDocument2());
                        model.setDocumentName(response.body().getData().getDocumentName2());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument3().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument3());
                        model.setDocumentBase64(response.body().getData().getDocument3());
                        model.setDocumentName(response.body().getData().getDocumentName3());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument4().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument4());
                        model.setDocumentBase64(response.body().getData().getDocument4());
                        model.setDocumentName(response.body().getData().getDocumentName4());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument5().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument5());
                        model.setDocumentBase64(response.body().getData().getDocument5());
                        model.setDocumentName(response.body().getData().getDocumentName5());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument6().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument6());
                        model.setDocumentBase64(response.body().getData().getDocument6());
                        model.setDocumentName(response.body().getData().getDocumentName6());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument7().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument7());
                        model.setDocumentBase64(response.body().getData().getDocument7());
                        model.setDocumentName(response.body().getData().getDocumentName7());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument8().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument8());
                        model.setDocumentBase64(response.body().getData().getDocument8());
                        model.setDocumentName(response.body().getData().getDocumentName8());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument9().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument9());
                        model.setDocumentBase64(response.body().getData().getDocument9());
                        model.setDocumentName(response.body().getData().getDocumentName9());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument10().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument10());
                        model.setDocumentBase64(response.body().getData().getDocument10());
                        model.setDocumentName(response.body().getData().getDocumentName10());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument11().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument11());
                        model.setDocumentBase64(response.body().getData().getDocument11());
                        model.setDocumentName(response.body().getData().getDocumentName11());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument12().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument12());
                        model.setDocumentBase64(response.body().getData().getDocument12());
                        model.setDocumentName(response.body().getData().getDocumentName12());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument13().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument13());
                        model.setDocumentBase64(response.body().getData().getDocument13());
                        model.setDocumentName(response.body().getData().getDocumentName13());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument14().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument14());
                        model.setDocumentBase64(response.body().getData().getDocument14());
                        model.setDocumentName(response.body().getData().getDocumentName14());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument15().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument15());
                        model.setDocumentBase64(response.body().getData().getDocument15());
                        model.setDocumentName(response.body().getData().getDocumentName15());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument16().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument16());
                        model.setDocumentBase64(response.body().getData().getDocument16());
                        model.setDocumentName(response.body().getData().getDocumentName16());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument17().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument17());
                        model.setDocumentBase64(response.body().getData().getDocument17());
                        model.setDocumentName(response.body().getData().getDocumentName17());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument18().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument18());
                        model.setDocumentBase64(response.body().getData().getDocument18());
                        model.setDocumentName(response.body().getData().getDocumentName18());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument19().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument19());
                        model.setDocumentBase64(response.body().getData().getDocument19());
                        model.setDocumentName(response.body().getData().getDocumentName19());

                        mDocumentList.add(model);
                    }
                    if (!response.body().getData().getDocument20().equalsIgnoreCase("")) {

                        CertificateDocumentModel model = new CertificateDocumentModel();
                        model.setDocumentPath(response.body().getData().getDocument20());
                        model.setDocumentBase64(response.body().getData().getDocument20());
                        model.setDocumentName(response.body().getData().getDocumentName20());

                        mDocumentList.add(model);
                    }

                    Log.e(TAG, "onResponse: " + mDocumentList.size());

                    // With zero documents the "no data" label replaces the empty list; the adapter
                    // is still set so the RecyclerView matches the current list.
                    if (mDocumentList.size() > 0) {
                        nodataTV.setVisibility(View.GONE);
                    } else {
                        nodataTV.setVisibility(View.VISIBLE);
                    }

                    setAdapter();

                    // Hidden only after all views and the adapter have been updated.
                    AlertDialogManager.hideProgressDialog();
                } else {
                    AlertDialogManager.hideProgressDialog();
                    // A non-success status and a missing body share one generic message; the
                    // document list was already emptied above, while the text views keep whatever
                    // an earlier load showed.
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));
                }


            }

            @Override
            public void onFailure(Call<DetailCrewBean> call, Throwable t) {
                AlertDialogManager.hideProgressDialog();
                t.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));
            }
        });
    }

    /**
     * Builds a new adapter and a horizontal layout manager on each call, so it serves both to
     * clear the list and to show new entries; scrolling the outer ScrollView to the top returns
     * the page to its start after the content changes.
     */
    private void setAdapter() {
        DetailsCertificateAdapter adapter = new DetailsCertificateAdapter(mActivity, mDocumentList);
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(mActivity, OrientationHelper.HORIZONTAL, false);
        recylerRV.setLayoutManager(layoutManager);
        recylerRV.setAdapter(adapter);
        scrollView.scrollTo(0, 0);
    }

    /**
     * Both header buttons are routed here and told apart by view id.
     */
    @OnClick({R.id.backTV, R.id.editTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                onBackPressed();
                break;
            case R.id.editTV:
                // Request code 103 is the value onActivityResult checks; the record is passed as
                // "MODEL" with "from" set to "detail", and the edit screen must answer with a
                // "Data" extra.
                Intent intent = new Intent(mActivity, EditCrewActivity.class);
                intent.putExtra("MODEL", detailBean);
                intent.putExtra("from", "detail");
                startActivityForResult(intent, 103);
                overridePendingTransition(R.anim.bottom_up, 0);
                break;
        }
    }

    /**
     * Always sets result code 102 with Data "noRefresh" so the caller sees no change from this
     * path. When launched from a notification, CrewActivity is started for the same vessel with
     * notification "true" before this screen finishes and slides up; otherwise the screen finishes
     * and slides down.
     */
    @Override
    public void onBackPressed() {

        Intent resultIntent = new Intent();
        resultIntent.putExtra("Data", "noRefresh");
        setResult(102, resultIntent);

        if (isNotification) {
            Intent intent = new Intent(mActivity, CrewActivity.class);
            intent.putExtra("vessel_id", vesselId);
            intent.putExtra("vessel_name", vesselName);
            intent.putExtra("notification", "true");
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.bottom_up, 0);
        } else {
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }


        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103) {
            String mData = data.getStringExtra("Data");
            if (mData.equalsIgnoreCase("refresh")) {
                isRefresh = true;
            } else if (mData.equalsIgnoreCase("delete")) {
                // Cleared so the onResume that may run before this screen finishes sends no
                // request.
                isRefresh = false;
                Intent intent = new Intent();
                intent.putExtra("Data", "refresh");
                setResult(102, intent);
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            } else {
                // Covers "noRefresh" and any other reply: the details already on screen are kept
                // as they are.
                isRefresh = false;
            }
        }
    }
}
