/*
 * Loads and shows one vessel recommendation fetched from a web service, with its dates, status
 * icon, description, rectification details and up to three attached images. onCreate reads the
 * vessel and recommendation ids from the intent, choosing the extra keys by whether the screen was
 * opened from a notification. onResume then runs detailApi once per refresh flag; the response is
 * parsed into a RecommendationModel and inFlateData fills the views from it. The edit screen gets
 * that model with request code 104 and answers delete or refresh. Delete and back both leave this
 * screen, either returning result 103 or, when opened from a notification, starting
 * RecommendationActivity in its place.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DetailsCertificateAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.RecommendationModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class DetailsRecommendationActivity extends AppCompatActivity {
    private static final String TAG = "DetailsRecommendationAc";
    @BindView(R.id.backTV)
    TextViewBold backTV;
    @BindView(R.id.editTV)
    TextViewBold editTV;
    @BindView(R.id.iconIV)
    ImageView iconIV;
    @BindView(R.id.typeOfRecommendationTV)
    TextViewRegular typeOfRecommendationTV;
    @BindView(R.id.recommendationDateTV)
    TextViewRegular recommendationDateTV;
    @BindView(R.id.dueDateTV)
    TextViewRegular dueDateTV;
    @BindView(R.id.descriptionTV)
    TextViewRegular descriptionTV;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.nodataTV)
    TextView nodataTV;
    @BindView(R.id.rectifyDateTV)
    TextViewRegular rectifyDateTV;
    @BindView(R.id.rectifiedByTV)
    TextViewRegular rectifiedByTV;
    @BindView(R.id.reminderDaysTV)
    TextViewRegular reminderDaysTV;
    @BindView(R.id.vesselNameTV)
    TextView vesselNameTV;
    /**
     * The same instance as this, held so the anonymous listeners can pass the activity without
     * qualifying this.
     */
    AppCompatActivity mActivity = this;
    DetailsCertificateAdapter mAdapter;
    /**
     * Attachment entries shown in the horizontal list; rebuilt from scratch on every successful
     * load.
     */
    ArrayList<CertificateDocumentModel> documentModelList = new ArrayList<>();

    @BindView(R.id.recommendationNoTV)
    TextView recommendationNoTV;
    String document1 = "";
    String document2 = "";
    /**
     * Query values for the details request, also forwarded when the screen hands over to
     * RecommendationActivity.
     */
    String vesselId = "";
    String detailId = "";
    /**
     * Empty until the intent or the response supplies it; a successful load overwrites any intent
     * value with the server's vessel_name.
     */
    String vesselName = "";
    /**
     * True when the notification extra is anything other than "false"; it decides where back and
     * delete navigate.
     */
    boolean isFromNoti = false;
    ArrayList<RecommendationModel> mArrayList = new ArrayList<>();
    /**
     * Starts true so the first onResume loads the data; only a refresh answer from the edit screen
     * sets it again, so returning from edit without changes does not reload.
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.details_recommendation_activity);
        ButterKnife.bind(mActivity);
        if (getIntent() != null) {
            // Launchers must pass a notification extra. "false" in any case selects the
            // list-screen keys vessel_id and recommend_id; any other value reads detail_id and
            // also vessel_name.
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("false")) {
                vesselId = getIntent().getStringExtra("vessel_id");
                detailId = getIntent().getStringExtra("recommend_id"); // this string is recommendation id not detail id
                isFromNoti = false;
            } else {
                isFromNoti = true;
                vesselId = getIntent().getStringExtra("vessel_id");
                detailId = getIntent().getStringExtra("detail_id"); // this string is recommendation id not detail id
                vesselName = getIntent().getStringExtra("vessel_name");
            }
        }
        // Edit is hidden for the roles User, internal and SuperUser, compared case-insensitively;
        // any other or absent role keeps it visible.
        if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("User")) {
            editTV.setVisibility(View.INVISIBLE);
        }else if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("internal")){
            editTV.setVisibility(View.INVISIBLE);
        }else if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("SuperUser")){
            editTV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so later resumes, such as after a dialog closes,
        // do not start a second fetch.
        if (isRefresh){
            isRefresh = false;
            detailApi();
        }
    }

    private void detailApi() {
        // The progress dialog is hidden in both the success and the error callback, before parsing
        // or alerting.
        AlertDialogManager.showProgressDialog(mActivity);
        // GET URL carrying vessel_id and recommendation_id as query parameters.
        String url = "https://service.example/Webservices/RecommendationDetails.php?vessel_id=" + vesselId + "&recommendation_id=" + detailId;
        Log.e(TAG, "detailApi: " + url);
        StringRequest mRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                AlertDialogManager.hideProgressDialog();
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    // A body that is not valid JSON is only logged, and the screen keeps whatever
                    // it showed before.
                    parseResponse(mJsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to load the recommendation details. Please try again.");
            }
        });
        // The request goes on the application's shared queue; Volley delivers both callbacks on
        // the main thread, so they can touch views directly.
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    private void parseResponse(JSONObject mJsonObject) {
        try {
            // Keeps at most one model in mArrayList per load.
            if (mArrayList.size() > 0) {
                mArrayList.clear();
            }
            // Only status 1 counts as success; any other value shows the server's message field in
            // an alert. A missing key in data throws and is caught below, so nothing is shown and
            // recommendationModel keeps its previous value.
            int status = mJsonObject.getInt("status");
            if (status == 1) {
                vesselName = mJsonObject.getString("vessel_name");
                JSONObject dataJsonObject = mJsonObject.getJSONObject("data");
                RecommendationModel mModel = new RecommendationModel();
                mModel.setVessel_id(dataJsonObject.getString("vessel_id"));
                mModel.setRecommendation_id(dataJsonObject.getString("recommendation_id"));
                mModel.setRecommendation_type(dataJsonObject.getString("recommendation_type"));
                mModel.setRecommendation_date(dataJsonObject.getString("recommendation_date"));
                mModel.setRecommendation_status(dataJsonObject.getString("recommendation_status"));
                mModel.setRecommendation_no(dataJsonObject.getString("recommendation_number"));
                mModel.setDue_date(dataJsonObject.getString("due_date"));
                mModel.setDescription(dataJsonObject.getString("description"));
                mModel.setRectified_status(dataJsonObject.getString("rectified_status"));
                mModel.setRectified_date(dataJsonObject.getString("rectified_date"));
                mModel.setRectified_by(dataJsonObject.getString("rectified_by"));
                mModel.setReminder(dataJsonObject.getString("reminder"));
                mModel.setImage1(dataJsonObject.getString("image1"));
                mModel.setImage2(dataJsonObject.getString("image2"));
                mModel.setImage3(dataJsonObject.getString("image3"));
                mModel.setImage_name1(dataJsonObject.getString("image_name1"));
                mModel.setImage_name2(dataJsonObject.getString("image_name2"));
                mModel.setImage_name3(dataJsonObject.getString("image_name3"));
                mModel.setMail_data(dataJsonObject.getString("mail_data"));
                mModel.setAndroid_mail_data(dataJsonObject.getString("android_mail_data"));
                mArrayList.add(mModel);
                // Stored for the edit button, which does nothing while this is still null.
                recommendationModel = mModel;
                inFlateData(mModel);
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + mJsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Last successfully parsed record, handed to the edit screen.
     */
    RecommendationModel recommendationModel;

    private void inFlateData(RecommendationModel mModel) {
        vesselNameTV.setText(vesselName);
        // The icon resource is chosen by Utilities from the status string.
        iconIV.setImageResource(Utilities.getImageAccordingToStatusRecommendations(mModel.getRecommendation_status()));
        // Empty fields are shown as "N/A" rather than left blank.
        if (!mModel.getRecommendation_type().equalsIgnoreCase("")) {
            typeOfRecommendationTV.setText(mModel.getRecommendation_type());
        } else {
            typeOfRecommendationTV.setText("N/A");
        }
        if (!mModel.getRecommendation_date().equalsIgnoreCase("")) {
            recommendationDateTV.setText(mModel.getRecommendation_date());
        } else {
            recommendationDateTV.setText("N/A");
        }
        if (!mModel.getDue_date().equalsIgnoreCase("")) {
            dueDateTV.setText(mModel.getDue_date());
        } else {
            dueDateTV.setText("N/A");
        }
        if (!mModel.getDescription().equalsIgnoreCase("")) {
            descriptionTV.setText(mModel.getDescription());
        } else {
            descriptionTV.setText("N/A");
            // Only the description is also written back into the model as "N/A", so the edit
            // screen receives "N/A" instead of an empty description.
            mModel.setDescription("N/A");
        }
        if (!mModel.getRectified_date().equalsIgnoreCase("")) {
            rectifyDateTV.setText(mModel.getRectified_date());
        } else {
            rectifyDateTV.setText("N/A");
        }
        if (!mModel.getRectified_by().equalsIgnoreCase("")) {
            rectifiedByTV.setText(mModel.getRectified_by());
        } else {
            rectifiedByTV.setText("N/A");
        }
        // The reminder is compared with "N/A" rather than with empty, so an empty reminder is
        // shown as blank text.
        if (!mModel.getReminder().equalsIgnoreCase("N/A")) {
            reminderDaysTV.setText(mModel.getReminder());
        } else {
            reminderDaysTV.setText("N/A");
        }
        // The number is shown only when it is neither empty nor "N/A"; either case falls back to
        // "N/A".
        if (!mModel.getRecommendation_no().equals("") && !mModel.getRecommendation_no().equalsIgnoreCase("N/A")) {
            recommendationNoTV.setText(mModel.getRecommendation_no());
        } else {
            recommendationNoTV.setText("N/A");
        }
        // Clearing first stops a reload from doubling the entries; for example, three images
        // loaded twice still gives three items.
        if (documentModelList.size() > 0) {
            documentModelList.clear();
        }
        if (!mModel.getImage1().equalsIgnoreCase("")) {
            CertificateDocumentModel mModel1 = new CertificateDocumentModel();
            mModel1.setDocumentPath(mModel.getImage1());
            // The same image string serves as both the path and the base64 value of the entry.
            mModel1.setDocumentBase64(mModel.getImage1());
            mModel1.setDocumentName(mModel.getImage_name1());
            documentModelList.add(mModel1);
        }
        if (!mModel.getImage2().equalsIgnoreCase("")) {
            CertificateDocumentModel mModel1 = new CertificateDocumentModel();
            mModel1.setDocumentPath(mModel.getImage2());
            mModel1.setDocumentBase64(mModel.getImage2());
            mModel1.setDocumentName(mModel.getImage_name2());
            documentModelList.add(mModel1);
        }
        if (!mModel.getImage3().equalsIgnoreCase("")) {
            CertificateDocumentModel mModel1 = new CertificateDocumentModel();
            mModel1.setDocumentPath(mModel.getImage3());
            mModel1.setDocumentBase64(mModel.getImage3());
            mModel1.setDocumentName(mModel.getImage_name3());
            documentModelList.add(mModel1);
        }
        // INVISIBLE rather than GONE, so the label keeps its space in the layout when hidden.
        nodataTV.setVisibility(documentModelList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        Log.e("Test", "inFlateData: "+mModel.getImage_name1() );
        setAdapter();
    }

    private void setAdapter() {
        // Nested scrolling is turned off so this list does not take part in a parent's nested
        // scrolling.
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        // Each load creates a new adapter over the rebuilt list instead of notifying the old one.
        mAdapter = new DetailsCertificateAdapter(mActivity, documentModelList);
        recylerRV.setAdapter(mAdapter);
    }

    @OnClick({R.id.backTV, R.id.editTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                onBackPressed();
                break;
            case R.id.editTV:
                Log.e(TAG, "onViewClicked: " + documentModelList.size());
                // Until a load succeeds there is no model to edit, so the click is ignored.
                if (recommendationModel == null) {
                    break;
                }
                Intent mIntent = new Intent(mActivity, EditRecommendationActivity.class);
                mIntent.putExtra("MODEL",recommendationModel);
                startActivityForResult(mIntent,104);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "delete" answer leaves this screen because the record is gone. "refresh" sets
        // isRefresh so the next onResume reloads, and any other value changes nothing.
        if(requestCode == 104){
            String refreshData = data.getStringExtra("Data");
            if(refreshData.equalsIgnoreCase("delete")){
                // Opened from a notification, there is no caller awaiting a result, so the list
                // screen is started directly with the same vessel and detail ids.
                if(isFromNoti){
                    Intent i = new Intent(this,RecommendationActivity.class);
                    i.putExtra("notification","true");
                    i.putExtra("vessel_id",vesselId);
                    i.putExtra("detail_id",detailId);
                    i.putExtra("vessel_name",vesselName);
                    startActivity(i);
                    overridePendingTransition(R.anim.bottom_up, 0);
                    finish();
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("Data", "refresh");
                    // Result 103 with "refresh" tells the caller to reload its list.
                    setResult(103, intent);
                    finish();
                    overridePendingTransition(0,R.anim.bottom_down);
                }
            }else if(refreshData.equalsIgnoreCase("refresh")){
                isRefresh = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same two routes as delete, but without detail_id; the non-notification
        // route always asks the caller to refresh.
        if(isFromNoti){
            Intent i = new Intent(this, RecommendationActivity.class);
            i.putExtra("notification","true");
            i.putExtra("vessel_id",vesselId);
            i.putExtra("vessel_name",vesselName);
            startActivity(i);
            overridePendingTransition(R.anim.bottom_up, 0);
            finish();
        }else{
            Intent intent = new Intent();
            intent.putExtra("Data", "refresh");
            setResult(103, intent);
            finish();
            overridePendingTransition(0,R.anim.bottom_down);
        }
    }
}
