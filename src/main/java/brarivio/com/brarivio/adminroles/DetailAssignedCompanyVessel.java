/*
 * Shows one assigned vessel's image and name above a menu of module rows, and opens the matching
 * module screen when a row is tapped. Which rows are shown and which taps succeed depend on the
 * module codes stored in the "CompanyAccessModule" preference as a JSON array. onCreate binds
 * views, reads the vessel bean from the "Model" extra, shows its image and name, copies its id and
 * name into vesselModel, parses the codes into companySet, and then hides every row whose code is
 * absent. onViewClicked checks the same code before each launch. Some screens receive vessel_id
 * and vessel_name extras and others receive vesselModel under "MODEL"; every launch also sends
 * notification "false". Codes run from "1" for vessel particulars to "12" for the payment
 * reminder.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activities.FixtureFormActivity;
import brarivio.com.brarivio.activities.InventryActivity;
import brarivio.com.brarivio.activities.OldDocumentActivity;
import brarivio.com.brarivio.activities.PaymentReminder;
import brarivio.com.brarivio.activities.PlansManualsActivity;
import brarivio.com.brarivio.activities.RecommendationActivity;
import brarivio.com.brarivio.activities.SOAFormActivity;
import brarivio.com.brarivio.activities.SurveyActivity;
import brarivio.com.brarivio.activities.VesselParticular;
import brarivio.com.brarivio.beans.AssignedCompanyBeans;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONArray;

public class DetailAssignedCompanyVessel extends AppCompatActivity {


    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.vesselParticularsLL)
    LinearLayout vesselParticularsLL;
    @BindView(R.id.certificatesLL)
    LinearLayout certificatesLL;
    @BindView(R.id.surveyLL)
    LinearLayout surveyLL;
    @BindView(R.id.plansManualsLL)
    LinearLayout plansManualsLL;
    @BindView(R.id.recommendLL)
    LinearLayout recommendLL;
    @BindView(R.id.inventryLL)
    LinearLayout inventryLL;
    @BindView(R.id.fixtureFormsLL)
    LinearLayout fixtureFormsLL;
    @BindView(R.id.crewLL)
    LinearLayout crewLL;
    @BindView(R.id.bunkerLL)
    LinearLayout bunkerLL;
    @BindView(R.id.documentLL)
    LinearLayout documentLL;
    @BindView(R.id.soaFormLL)
    LinearLayout soaFormLL;
    @BindView(R.id.reminderLL)
    LinearLayout reminderLL;
    @BindView(R.id.imageIV)
    ImageView imageIV;
    @BindView(R.id.vesselNameTV)
    TextView vesselNameTV;
    @BindView(R.id.backIV)
    ImageView backIV;

    ImageLoader imageLoader;
    DisplayImageOptions options;
    /**
     * Read from the "Model" extra and dereferenced in initView, onCreate and onViewClicked; if the
     * extra is missing this stays null and initView throws a NullPointerException.
     */
    AssignedCompanyBeans model;


    // Intent
    Intent intent;
    AppCompatActivity mActivity = this;

    private static final String TAG = "DetailVesselAdmin";
    /**
     * Carries the same vessel id and name as model, for the module screens that take a whole
     * VesselModel under "MODEL".
     */
    VesselModel vesselModel = new VesselModel();


    JSONArray companyAccessModuleJsonArray = new JSONArray();
    /**
     * Raw set of module codes kept as strings, so every lookup must use a string such as "9", not
     * the int 9.
     */
    HashSet companySet = new HashSet();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getResources().getBoolean(R.bool.isTablet)) {

            //for Mobile devices. Set Potrait orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        setContentView(R.layout.detail_joahar_admin);

        // Binding must follow setContentView, since ButterKnife looks up the @BindView ids in the
        // inflated layout; before this call every bound field is null.
        ButterKnife.bind(mActivity);

        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOption();

        if (getIntent() != null ){

            model  =(AssignedCompanyBeans) getIntent().getSerializableExtra("Model");
        }


        // initView needs both the bound views and model, so it runs after binding and after the
        // extra is read.
        initView();

        vesselModel.setVesselId(model.getVessel_id());
        vesselModel.setVesselName(model.getVessel_name());


        // With the default "", new JSONArray("") throws and the catch below leaves companySet
        // empty, so setWidgets hides all twelve module rows and only the back control stays
        // usable.
        String companyAccessModule = BrariVioPreference.readString(mActivity, "CompanyAccessModule", "");

        Log.e(TAG, "CompanyAccessModule: "+companyAccessModule );


        try {
            companyAccessModuleJsonArray = new JSONArray(companyAccessModule);

            // JSONArray.getString coerces numbers, so a stored array of [1, 2] yields the codes
            // "1" and "2", just as ["1","2"] does.
            for (int i=0 ; i < companyAccessModuleJsonArray.length(); i ++){

                companySet.add(companyAccessModuleJsonArray.getString(i)) ;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run after parsing; called earlier, companySet would still be empty and every row
        // would be hidden.
        setWidgets();

        Log.e(TAG, "onCreate:companySet "+ companySet );

    }

    /**
     * Each row is tied to one code, and a row is set to GONE when its code is missing. This method
     * never sets VISIBLE, so it only removes rows and should be called once, after companySet is
     * filled.
     */
    private void setWidgets() {

        //vessel particular
        if (!companySet.contains("1")){

            vesselParticularsLL.setVisibility(View.GONE);
        }
        //cerificates
        if (!companySet.contains("2")){

            certificatesLL.setVisibility(View.GONE);
        }
        //survey
        if (!companySet.contains("3")){

            surveyLL.setVisibility(View.GONE);
        }
        //plans and manuals
        if (!companySet.contains("4")){

            plansManualsLL.setVisibility(View.GONE);
        }
        // recommendations
        if (!companySet.contains("5")){

            recommendLL.setVisibility(View.GONE);
        }
        //inventry
        if (!companySet.contains("6")){

            inventryLL.setVisibility(View.GONE);
        }
        // fixture form
        if (!companySet.contains("7")){

            fixtureFormsLL.setVisibility(View.GONE);
        }
      //  crew
        if (!companySet.contains("8")){

            crewLL.setVisibility(View.GONE);
        }
        // bunker
        if (!companySet.contains("9")){

            bunkerLL.setVisibility(View.GONE);
        }
        //SOA Form

        if (!companySet.contains("10")){

            soaFormLL.setVisibility(View.GONE);
        }
        //documents
        if (!companySet.contains("11")){

            documentLL.setVisibility(View.GONE);
        }

        // reminder

        if (!companySet.contains("12")){

            reminderLL.setVisibility(View.GONE);
        }
    }

    private void initView() {

        // The image is loaded asynchronously from the bean's image1 URL, using the application's
        // shared default display options.
        imageLoader.displayImage(model.getImage1(), imageIV, options);
        vesselNameTV.setText(model.getVessel_name());


    }



    /**
     * Every row id listed here routes into this handler. Although hidden rows cannot be tapped,
     * each case checks its code again, so a screen opens only when its code is in companySet and
     * otherwise shows the not-authorized alert.
     */
    @OnClick({R.id.backLL, R.id.bunkerLL, R.id.certificatesLL, R.id.crewLL,R.id.documentLL,R.id.fixtureFormsLL,R.id.inventryLL,R.id.plansManualsLL,R.id.recommendLL,R.id.reminderLL,R.id.soaFormLL,R.id.surveyLL,R.id.vesselParticularsLL})
    public void onViewClicked(View view) {



        switch (view.getId()) {

            case R.id.backLL:
                onBackPressed();
                break;
            case R.id.bunkerLL:

                // Bunker, certificates and reminder take id and name straight from model, while
                // recommendation and survey read them from vesselModel; both hold the same values,
                // because onCreate copies them across.
                if (companySet.contains("9")) {
                    intent = new Intent(mActivity, BunkerActivity.class);
                    // Every launch sets "notification" to the string "false", not a boolean, so
                    // each receiving screen reads it as a String extra.
                    intent.putExtra("notification", "false");
                    intent.putExtra("vessel_id", model.getVessel_id());
                    intent.putExtra("vessel_name", model.getVessel_name());
                    startActivity(intent);
                    // The new screen slides in with bottom_up, matching the bottom_down exit used
                    // when these screens close.
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.certificatesLL:

                if (companySet.contains("2")) {

                    intent = new Intent(mActivity, CertificatesActivity.class);
                    intent.putExtra("notification", "false");
                    intent.putExtra("vessel_id", model.getVessel_id());
                    intent.putExtra("vessel_name", model.getVessel_name());
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.crewLL:

                // The crew row never opens a screen, even when code "8" is present; it only shows
                // the coming-soon alert.
                AlertDialogManager.showAlertDialog(mActivity,"Coming soon");

                break;
            case R.id.documentLL:

                if (companySet.contains("11")){

                    intent = new Intent(mActivity, OldDocumentActivity.class);
                    intent.putExtra("notification", "false");
                    // Documents, fixture forms, inventory, plans and manuals, SOA form and vessel
                    // particulars receive the whole vesselModel under "MODEL" rather than separate
                    // id and name extras.
                    intent.putExtra("MODEL", vesselModel);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);



                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.fixtureFormsLL:

                if (companySet.contains("7")) {

                    intent = new Intent(mActivity, FixtureFormActivity.class);
                    intent.putExtra("notification", "false");
                    intent.putExtra("MODEL", vesselModel);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.inventryLL:

                if (companySet.contains("6")) {

                    intent = new Intent(mActivity, InventryActivity.class);
                    intent.putExtra("notification", "false");
                    intent.putExtra("MODEL", vesselModel);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.plansManualsLL:

                if (companySet.contains("4")) {

                    intent = new Intent(mActivity, PlansManualsActivity.class);
                    intent.putExtra("notification", "false");
                    intent.putExtra("MODEL", vesselModel);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.recommendLL:

                if (companySet.contains("5")) {

                    intent = new Intent(mActivity, RecommendationActivity.class);
                    intent.putExtra("notification", "false");
                    intent.putExtra("vessel_id", vesselModel.getVesselId());
                    intent.putExtra("vessel_name", vesselModel.getVesselName());
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.reminderLL:

                if (companySet.contains("12")) {

                    intent = new Intent(mActivity, PaymentReminder.class);
                    intent.putExtra("notification", "false");
                    intent.putExtra("vessel_id", model.getVessel_id());
                    intent.putExtra("vessel_name", model.getVessel_name());
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.soaFormLL:

                if (companySet.contains("10")) {

                    intent = new Intent(mActivity, SOAFormActivity.class);
                    intent.putExtra("notification", "false");
                    intent.putExtra("MODEL", vesselModel);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.surveyLL:

                if (companySet.contains("3")) {

                    intent = new Intent(mActivity, SurveyActivity.class);
                    intent.putExtra("notification", "false");
                    intent.putExtra("vessel_id", vesselModel.getVesselId());
                    intent.putExtra("vessel_name", vesselModel.getVesselName());
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
            case R.id.vesselParticularsLL:

                if (companySet.contains("1")) {

                    intent = new Intent(mActivity, VesselParticular.class);
                    intent.putExtra("notification","false");
                    intent.putExtra("MODEL",vesselModel);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }else {

                    AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
                }

                break;
        }
    }

    /**
     * Closes without calling super, with no enter animation and this screen sliding out through
     * bottom_down.
     */
    @Override
    public void onBackPressed() {
       finish();
       overridePendingTransition(0,R.anim.bottom_down);
    }


}
