/*
 * Hosts the four-tab screen for adding or editing a laytime calculation. It reads the vessel, list
 * id, voyage id and mode from the launching intent into public static fields and clears the shared
 * time and rate statics. It then puts one fragment per tab into a single container. Each tab click
 * shows that tab's indicator view, hides the other three, and replaces the container with a newly
 * created fragment, so nothing held in a fragment instance survives a tab change. The right-hand
 * button requests a PDF preview link for the current vessel and list and opens it in
 * ViewDocumentActivity.
 */
package brarivio.com.brarivio.activities.lay_time_calculation_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.ViewDocumentActivity;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.fragments.LT_Details_Fragment;
import brarivio.com.brarivio.fragments.LT_Details_Working_Fragment;
import brarivio.com.brarivio.fragments.LT_HomePageFragment;
import brarivio.com.brarivio.fragments.LT_Ship_Fragment;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class Add_LayTime_CalCulationActivity extends BaseActivity {
    View daily_workingV;
    View shipDetailsV;
    View homePageView;
    TextView vesselNameTV;
     RelativeLayout lay_time_DetailsRL;
    View lay_time_DetailsV;
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();
    /**
     * These are public and static, so any class in the app can read them without holding this
     * activity. Each launch overwrites them in setViews, so they always describe the most recently
     * opened calculation.
     */
    public static String strVoyageID = "";
    public static String strListID = "";
    public static String strType = "";
    private String strFileDownload = "";
    public static VesselModel mVesselModal;
    RelativeLayout homePageRL;
    RelativeLayout rightRL;
    RelativeLayout daily_workingRL;
    RelativeLayout shipDetailsRL;
    RelativeLayout leftRL;
    /**
     * These hold the shared calculation values. setViews resets the time strings to empty and the
     * three rates to 0.0 on every creation, so numbers from an earlier calculation do not carry
     * into a new one. strCurrency, strTotal and strTittle are not reset there and keep their last
     * values.
     */
    public static String strCurrency = "";
    public static String strTimeUsed = "";
    public static String strTimeUsedHours = "";
    public static String strTimeAllowdDays = "";
    public static String strTimeAllowedCal = "";
    public static double strDemurgeRate = 0.0;
    public static double strCommission = 0.0;
    public static double strDespatchRate = 0.0;
    public static String strTotal = "";
    public static String strTittle = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait. Tablets, where R.bool.isTablet is true, keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_add__lay_time__cal_culation);
        // setViews must run before setClickListner, because the listeners are attached to the
        // views that setViews looks up.
        setViews();
        setClickListner();
    }

    public void setViews() {
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        rightRL = (RelativeLayout) findViewById(R.id.rightRL);
        homePageRL = findViewById(R.id.homePageRL);
        shipDetailsRL = findViewById(R.id.shipDetailsRL);
        daily_workingRL = findViewById(R.id.daily_workingRL);
        lay_time_DetailsRL = findViewById(R.id.lay_time_DetailsRL);
        lay_time_DetailsV = findViewById(R.id.lay_time_DetailsV);
        homePageView = findViewById(R.id.homePageView);
        shipDetailsV = findViewById(R.id.shipDetailsV);
        daily_workingV = findViewById(R.id.daily_workingV);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        // Copies the launch extras into the statics. strType must be present: "add" selects the
        // add title, and any other value shows the edit title.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strListID = getIntent().getStringExtra("LISTID");
            strVoyageID = getIntent().getStringExtra("voyageID");
            strType = getIntent().getStringExtra("type");
            if (strType.equals("add"))
                vesselNameTV.setText(getString(R.string.add_laytime_calculations));
            else
                vesselNameTV.setText(getString(R.string.edit_laytime_calculations));

        }
        strTimeAllowdDays = "";
        strTimeUsed = "";
        strTimeUsedHours = "";
        strTimeAllowedCal = "";
        strCommission = 0.0;
        strDespatchRate = 0.0;
        strDemurgeRate = 0.0;
        // Opens on the home tab. Its indicator is shown, the other three are hidden, and a new
        // home fragment is placed without a back-stack entry.
        setTabSelector(homePageView, daily_workingV, shipDetailsV, lay_time_DetailsV);
        LT_HomePageFragment mHomePageFragment = new LT_HomePageFragment();
        switchFragment(mHomePageFragment, false, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setClickListner() {
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        homePageRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelector(homePageView, daily_workingV, shipDetailsV, lay_time_DetailsV);
                LT_HomePageFragment mHomePageFragment = new LT_HomePageFragment();
                switchFragment(mHomePageFragment, false, null);

            }
        });
        shipDetailsRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelector(shipDetailsV, daily_workingV, homePageView, lay_time_DetailsV);
                LT_Ship_Fragment mLT_ShipFragment = new LT_Ship_Fragment();
                switchFragment(mLT_ShipFragment, false, null);

            }
        });
        daily_workingRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelector(daily_workingV, shipDetailsV, homePageView,lay_time_DetailsV);
                LT_Details_Working_Fragment mLT_details_working_fragment = new LT_Details_Working_Fragment();
                switchFragment(mLT_details_working_fragment, false, null);

            }
        });

        lay_time_DetailsRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelector(lay_time_DetailsV, shipDetailsV, daily_workingV, homePageView);
                LT_Details_Fragment mLayTimeDetailsFragment = new LT_Details_Fragment();
                switchFragment(mLayTimeDetailsFragment, false, null);

            }
        });
        rightRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preview needs a network connection. Without one, an alert is shown and no
                // request is sent.
                if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
                    excecutePriviewAPI();
                else
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.noNetConnection));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Makes the first view visible and the other three INVISIBLE rather than GONE, so the hidden
     * indicators keep their layout space and the tab row does not shift. Callers pass the selected
     * tab's indicator first; the order of the other three does not matter.
     */
    private void setTabSelector(View selectedView, View v1, View v2, View v3) {
        selectedView.setVisibility(View.VISIBLE);
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
    }



    /**
     * Replaces the contents of containerLL with mFragment, and does nothing when the fragment is
     * null. The swap is added to the back stack only when isStackable is true. Every caller here
     * passes false, so Back leaves the activity instead of returning to an earlier tab.
     * commitAllowingStateLoss lets the swap go through even after the activity's state is saved,
     * at the cost of losing that swap if the activity is recreated.
     */
    public void switchFragment(Fragment mFragment,
                               boolean isStackable, Bundle bundle) {

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (mFragment != null) {
            fragmentTransaction.replace(R.id.containerLL, mFragment);

            if (isStackable) {
                fragmentTransaction.addToBackStack(null);
            }
            // Arguments are attached before the commit, while the fragment is not yet added.
            if (bundle != null)
                mFragment.setArguments(bundle);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
    /**
     * Sends a GET with vessel_id and list_id as query parameters, which requires mVesselModal to
     * be non-null. It shows a progress dialog that the success callback and the error callback
     * each hide.
     */
    private void excecutePriviewAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        String url = "https://www.shipping-app.example/index.php/LaytimeCal/PdfUrlPreview?vessel_id=" + mVesselModal.getVesselId() + "&list_id=" + strListID;
        Log.e(TAG, "strUrl: " + url);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET,
                url, response -> {
            AlertDialogManager.hideProgressDialog();
            Log.e(TAG, "******response*****" + response);

            try {
                JSONObject jMainObjct = new JSONObject(response);
                String strFileUrl = jMainObjct.getString("file");
                // An empty "file" value means no preview is available, and nothing further
                // happens. Otherwise the shared Constant.isClickPreviewClick flag is set, and the
                // link and file name are passed to ViewDocumentActivity.
                if (!strFileUrl.equals("")) {

                    Constant.isClickPreviewClick = true;
                    String strFileName = jMainObjct.getString("file_name");
                    strFileDownload = jMainObjct.getString("file");
                    strFileDownload.replaceAll("//", "/");
                    Log.e(TAG, "download===" + strFileDownload);

                    Intent intent = new Intent(mActivity, ViewDocumentActivity.class);
                    intent.putExtra("downloadLINK", strFileDownload);
                    intent.putExtra("fileNAME", strFileName);
                    startActivity(intent);
                }
            } catch (Exception e) {
                // A body that is not JSON, or one missing the "file" or "file_name" key, ends up
                // here and is only logged. The progress dialog has already been hidden by this
                // point.
                e.printStackTrace();
            }
        }, error -> {
            AlertDialogManager.hideProgressDialog();
            Log.e(TAG, "******error*****" + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // The request runs on the application-wide Volley queue. Volley delivers responses on the
        // main thread, which is why both callbacks can update dialogs and start activities
        // directly.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
