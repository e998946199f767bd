/*
 * Shows an admin screen of twelve module check rows for one staff user and posts the ticked set
 * back to the server. onCreate reads a user id and a JSON array of module codes from the launching
 * intent and fills AccessSet with them. setWidget then turns that set into one boolean flag and
 * one tick image per module. After loading, row clicks in onViewClicked flip only the flags and
 * images, so the flags, not AccessSet, hold the current choice. Saving rebuilds staffArray from
 * the flags and posts it with the user id as a JSON body through the application's shared request
 * queue.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashSet;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each module has a row layout that receives clicks, an image that shows its tick state and a
 * boolean flag; the three must be kept in step by hand.
 */
public class StaffAccessActivity extends AppCompatActivity {
    @BindView(R.id.SOALL)
    LinearLayout SOALL;
    @BindView(R.id.headerLL)
    LinearLayout headerLL;
    @BindView(R.id.vesselParticularsLL)
    LinearLayout vesselParticularsLL;
    @BindView(R.id.certificateLL)
    LinearLayout certificateLL;
    @BindView(R.id.planManualLL)
    LinearLayout planManualLL;  @BindView(R.id.oldDocumentLL)
            LinearLayout oldDocumentLL;
    @BindView(R.id.surveyLL)
    LinearLayout surveyLL;
    @BindView(R.id.recommendationLL)
    LinearLayout recommendationLL;
    @BindView(R.id.inventoryLL)
    LinearLayout inventoryLL;
    @BindView(R.id.fixtureLL)
    LinearLayout fixtureLL;
    @BindView(R.id.crewLL)
    LinearLayout crewLL;
    @BindView(R.id.bunkerLL)
    LinearLayout bunkerLL;
    @BindView(R.id.paymentLL)
    LinearLayout paymentLL;
    @BindView(R.id.vesselParticularsIV)
    ImageView vesselParticularsIV;
    @BindView(R.id.certificateIV)
    ImageView certificateIV;
    @BindView(R.id.planManualIV)
    ImageView planManualIV;
    @BindView(R.id.oldDocumentIV)
    ImageView oldDocumentIV;
    @BindView(R.id.surveyIV)
    ImageView surveyIV;
    @BindView(R.id.recommendationIV)
    ImageView recommendationIV;
    @BindView(R.id.inventoryIV)
    ImageView inventoryIV;
    @BindView(R.id.fixtureIV)
    ImageView fixtureIV;
    @BindView(R.id.crewIV)
    ImageView crewIV;
    @BindView(R.id.bunkerIV)
    ImageView bunkerIV;
    @BindView(R.id.paymentIV)
    ImageView paymentIV;

    @BindView(R.id.soaIV)
    ImageView soaIV;
    /**
     * Kept so the anonymous Volley listeners below can reach the activity for dialogs and toasts.
     */
    StaffAccessActivity mActivity = this;
    String data = "";

    @BindView(R.id.surveyTV)
    TextView surveyTV;
    @BindView(R.id.inventoryTV)
    TextView inventoryTV;
    @BindView(R.id.bunkerTV)
    TextView bunkerTV;
    private static final String TAG = "StaffAccess";

    /**
     * Holds the codes being sent; it is replaced with a new array on each save.
     */
    JSONArray staffArray;
    /**
     * These defaults never reach the screen, because setWidget assigns every flag in one branch or
     * the other before any click can arrive.
     */
    boolean isVesselParticular = true;
    boolean isCertificate = true;
    boolean isPlanManual = true;
    boolean isSurvey = true;
    boolean isRecommendation = true;
    boolean isInventory = true;
    boolean isFixture = true;
    boolean isCrew = true;
    boolean isBunker = true;
    boolean isPayment = true;
    boolean isSoa = true;
    boolean isOldDocument = true;
    /**
     * Both strings come from the intent; userID is sent unchanged as "user_id".
     */
    String userID = "";
    String staffAccessModules = "";
    /**
     * Codes are stored as strings, so membership tests in setWidget compare text, not numbers.
     */
    HashSet<String> AccessSet = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; on tablets the activity keeps its default orientation
        // handling.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.staff_access_activity);
        // Binding has to follow setContentView, since the bound views are looked up in the layout
        // it inflates; the annotated fields stay null until then.
        ButterKnife.bind(mActivity);

        // The header row is hidden on this screen.
        headerLL.setVisibility(View.GONE);

        if (getIntent() != null) {
            // Either extra may be absent, in which case the field becomes null rather than keeping
            // its empty default.
            userID = getIntent().getStringExtra("userID");
            staffAccessModules = getIntent().getStringExtra("staff_access_modules");
        }

        // If parsing throws, the set is cleared and every module shows unticked, so a later save
        // sends only the modules ticked here.
        try {
            JSONArray staffAccessModulesArr = new JSONArray(staffAccessModules);
            for(int i=0;i<staffAccessModulesArr.length();i++)
            {
                // get(i).toString() turns numeric and string elements alike into text, so an extra
                // of [1,"3",10] yields the set {"1","3","10"}.
                AccessSet.add(staffAccessModulesArr.get(i).toString());
            }
            // With that set, vessel particulars, survey and SOA show ticked and the other nine
            // rows show unticked.
            setWidget();
        } catch (Exception e) {
            e.printStackTrace();
            AccessSet.clear();
            setWidget();
        }
    }

    /**
     * Maps each code to one module (1 vessel particulars, 2 certificate, 3 survey, 4 plan manual,
     * 5 recommendation, 6 inventory, 7 fixture, 8 crew, 9 bunker, 10 SOA, 11 old document, 12
     * payment) and sets its flag and image together. Codes missing from the set, or outside 1 to
     * 12, leave that module unticked or are ignored.
     */
    private void setWidget() {
        if (AccessSet.contains("1")) {
            isVesselParticular = true;
            vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isVesselParticular = false;
            vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("2")) {
                isCertificate = true;
                certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isCertificate = false;
            certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("3")) {
            isSurvey = true;
            surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isSurvey = false;
            surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("4")) {
            isPlanManual = true;
            planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isPlanManual = false;
            planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("5")) {
            isRecommendation = true;
            recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isRecommendation = false;
            recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("6")) {
            isInventory = true;
            inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isInventory = false;
            inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("7")) {
            isFixture = true;
            fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isFixture = false;
            fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("8")) {
            isCrew = true;
            crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isCrew = false;
            crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("9")) {
            isBunker = true;
            bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isBunker = false;
            bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        // Matching is on whole strings, so a set holding only "1" ticks vessel particulars but not
        // SOA, old document or payment.
        if (AccessSet.contains("10")) {
            isSoa = true;
            soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isSoa = false;
            soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("11")) {
            isOldDocument = true;
            oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isOldDocument = false;
            oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
        if (AccessSet.contains("12")) {
            isPayment = true;
            paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isPayment = false;
            paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }
    }

    /**
     * ButterKnife routes clicks from every listed id to this one method. Each module case flips
     * its flag and sets the matching image, so two clicks on a row bring it back to where it
     * started.
     */
    @OnClick({R.id.backLL, R.id.SOALL, R.id.vesselParticularsLL, R.id.certificateLL, R.id.oldDocumentLL, R.id.planManualLL,
            R.id.surveyLL, R.id.recommendationLL, R.id.inventoryLL, R.id.fixtureLL, R.id.crewLL,
            R.id.bunkerLL, R.id.paymentLL, R.id.saveLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                 // Routes the on-screen back row through the same close and exit animation as the
                 // system back button.
                 onBackPressed();
                break;
            case R.id.SOALL:
                // SOA uses code 10 when loading and saving.
                if (isSoa) {
                    isSoa = false;
                    soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isSoa = true;
                    soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
                break;
            case R.id.vesselParticularsLL:
                if(isVesselParticular)
                {
                    isVesselParticular = false;
                    vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                }
                else {
                    isVesselParticular = true;
                    vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
                break;
            case R.id.certificateLL:
                if(isCertificate)
                {
                    isCertificate = false;
                    certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                }
                else {
                    certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                    isCertificate = true;
                }
                break;
            case R.id.planManualLL:
                if(isPlanManual)
                {
                    isPlanManual = false;
                    planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                }
                else {
                    planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                    isPlanManual = true;
                }
                break;
            case R.id.oldDocumentLL:
                if(isOldDocument)
                {
                    isOldDocument = false;
                    oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                }
                else {
                    oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                    isOldDocument = true;
                }
                break;
            case R.id.surveyLL:
                if (isSurvey) {
                    isSurvey = false;
                    surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                    isSurvey = true;
                }
                break;
            case R.id.recommendationLL:
                if(isRecommendation)
                {
                    isRecommendation = false;
                    recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                }
                else {
                    isRecommendation = true;
                    recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
                break;
            case R.id.inventoryLL:
                if(isInventory)
                {
                    isInventory = false;
                    inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                }
                else {
                    isInventory = true;
                    inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
                break;
            case R.id.fixtureLL:
                if(isFixture)
                {
                    isFixture = false;
                    fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                }
                else {
                    isFixture = true;
                    fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
                break;
            case R.id.crewLL:
                if(isCrew)
                {
                    isCrew = false;
                    crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                }
                else {
                    isCrew = true;
                    crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
                break;
            case R.id.bunkerLL:
                if(isBunker)
                {
                    isBunker = false;
                    bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                }
                else {
                    isBunker = true;
                    bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
                break;
            case R.id.paymentLL:
                if(isPayment)
                {
                    isPayment = false;
                    paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                }
                else {
                    isPayment = true;
                    paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
                break;
            case R.id.saveLL:
                // A fresh array per save keeps a repeated save from adding the same codes twice;
                // updateModuleJson only appends, so it relies on this reset.
                staffArray = new JSONArray();
                updateModuleJson();
                // The request reads staffArray, so the array has to be filled first.
                updateStaffAccessApi();
                break;
        }
    }
    /**
     * Appends the code of each ticked module in a fixed order that is not numeric. With every
     * module ticked, the result is ["1","2","3","6","4","7","10","9","5","12","11","8"]; with none
     * ticked, the array stays empty and is still sent.
     */
    private void updateModuleJson() {
        if (isVesselParticular) {
            staffArray.put("1");
        }
        if (isCertificate) {
            staffArray.put("2");
        }
        if (isSurvey) {
            staffArray.put("3");
        }
        if (isInventory) {
            staffArray.put("6");
        }
        if (isPlanManual) {
            staffArray.put("4");
        }
        if (isFixture) {
            staffArray.put("7");
        }
        if (isSoa) {
            staffArray.put("10");
        }
        if (isBunker) {
            staffArray.put("9");
        }
        if (isRecommendation) {
            staffArray.put("5");
        }
        if (isPayment) {
            staffArray.put("12");
        }
        if (isOldDocument) {
            staffArray.put("11");
        }
        if (isCrew) {
            staffArray.put("8");
        }
    }

    private void updateStaffAccessApi() {
        // Shown before the request is built; both the success and error listeners hide it again.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            // If either put throws, the failure is only printed and the request still goes out
            // with whatever keys were added.
            jsonObject.put("member_access_modules", staffArray);
            jsonObject.put("user_id", userID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the full outgoing body, including the user id, at error level.
        Log.e(TAG, "excuteApi: " + jsonObject);
        // A final copy so the anonymous request subclass can read the body inside getBody.
        final JSONObject finalJsonObject = jsonObject;
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://root.vessel-portal.example/Webservices/MemberAccessModulesForAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                // Any response reaching this listener counts as success; the body is only logged,
                // never parsed or checked.
                AlertDialogManager.showAlertFinishDialog(mActivity, "Update Successfully");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the progress dialog is hidden and a short message is shown. The screen
                // stays open with the same flags, so saving again resends the same selection.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                Toast.makeText(mActivity, "Update failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                // Overriding getBody sends the JSON text as the raw POST body instead of
                // form-encoded parameters. The text is converted to bytes with the platform
                // default charset.
                return finalJsonObject.toString().getBytes();
            }
        };
        // The request runs asynchronously, so the method returns before either listener is called.
        BrariVioApplication.getInstance().addToRequestQueue(strReq);
    }
    @Override
    public void onBackPressed() {
        // Finishes first, then overridePendingTransition gives no enter animation for the screen
        // underneath and bottom_down as the exit animation for this one.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
