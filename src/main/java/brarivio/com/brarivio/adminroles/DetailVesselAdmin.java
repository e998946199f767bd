/*
 * Shows one vessel's admin detail screen: its image and name at the top and twelve section panels,
 * each of which opens a separate screen for that vessel. onCreate reads the VesselAdminModel
 * passed in the "Model" extra and copies its id and name into vesselModel. It then builds
 * companySet from the JSON array stored under "CompanyAccessModule" in BrariVioPreference.
 * setWidgets hides every panel whose module code is absent from companySet, and onViewClicked
 * checks the same code again before starting the target activity, so the code-to-panel mapping in
 * those two methods must be kept in step.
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
import brarivio.com.brarivio.activities.CrewActivity;
import brarivio.com.brarivio.activities.FixtureFormActivity;
import brarivio.com.brarivio.activities.InventryActivity;
import brarivio.com.brarivio.activities.OldDocumentActivity;
import brarivio.com.brarivio.activities.PaymentReminder;
import brarivio.com.brarivio.activities.PlansManualsActivity;
import brarivio.com.brarivio.activities.RecommendationActivity;
import brarivio.com.brarivio.activities.SOAFormActivity;
import brarivio.com.brarivio.activities.SurveyActivity;
import brarivio.com.brarivio.activities.VesselParticular;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.kotlin.VesselAdminModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONArray;

public class DetailVesselAdmin extends AppCompatActivity{
  private static final String TAG = DetailVesselAdmin.class.getSimpleName();
  @BindView(R.id.backIV)
  ImageView backIV;
  @BindView(R.id.imageIV)
  ImageView imageIV;
  @BindView(R.id.vesselParticularsLL)
  LinearLayout vesselParticularsLL;
  @BindView(R.id.certificatesLL)
  LinearLayout certificatesLL;
  @BindView(R.id.surveyLL)
  LinearLayout surveyLL;
  @BindView(R.id.inventryLL)
  LinearLayout inventryLL;
  @BindView(R.id.plansManualsLL)
  LinearLayout plansManualsLL;
  @BindView(R.id.fixtureFormsLL)
  LinearLayout fixtureFormsLL;
  @BindView(R.id.soaFormLL)
  LinearLayout soaFormLL;
  @BindView(R.id.bunkerLL)
  LinearLayout bunkerLL;
  @BindView(R.id.recommendLL)
  LinearLayout recommendLL;
  @BindView(R.id.reminderLL)
  LinearLayout reminderLL;
  @BindView(R.id.documentLL)
  LinearLayout documentLL;
  @BindView(R.id.crewLL)
  LinearLayout crewLL;
  @BindView(R.id.vesselNameTV)
  TextView vesselNameTV;
  @BindView(R.id.backLL)
  LinearLayout backLL;
  /**
   * Held as a field so ButterKnife binding, preference reads, alert dialogs and intents all use
   * this activity as their Context.
   */
  AppCompatActivity mActivity = this;
  Intent intent;
  VesselAdminModel model;
  /**
   * Carries only the vessel id and name copied from model in onCreate; every launched screen
   * receives this object under the "MODEL" extra.
   */
  VesselModel vesselModel = new VesselModel();
  ImageLoader imageLoader;
  DisplayImageOptions options;
  /**
   * Replaced in onCreate by the parsed preference; if parsing throws, it keeps this empty array.
   */
  JSONArray companyAccessModuleJsonArray = new JSONArray();
  /**
   * Holds module codes as strings such as "1" or "12"; membership decides both whether a panel
   * stays visible and whether its click navigates.
   */
  HashSet companySet = new HashSet();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Phones are locked to portrait; where R.bool.isTablet is true the orientation is left to the
    // system.
    if (!getResources().getBoolean(R.bool.isTablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.detail_joahar_admin);
    // Binding has to come before initView and setWidgets, which both touch the bound views.
    ButterKnife.bind(mActivity);
    // The loader and its display options are set here because initView, called a few lines later,
    // uses both to load the vessel image.
    imageLoader = ImageLoader.getInstance();
    options = BrariVioApplication.getInstance().getCustomDefaultOptionW();

    // The calls below dereference model, so whoever starts this activity has to pass a
    // VesselAdminModel under the "Model" key.
    if (getIntent() != null) {
      model = (VesselAdminModel)getIntent().getSerializableExtra("Model");
    }
    initView();
    vesselModel.setVesselId(model.getVesselId());
    vesselModel.setVesselName(model.getVesselName());

    // Text that is not a JSON array makes the parse below throw; the catch only prints the stack
    // trace, so companySet keeps whatever was added before the failure and the matching panels are
    // hidden.
    String companyAccessModule = BrariVioPreference.readString(mActivity, "CompanyAccessModule", "");
    Log.e(TAG, "CompanyAccessModule: " + companyAccessModule);
    try {
      companyAccessModuleJsonArray = new JSONArray(companyAccessModule);
      // Elements are stored in their string form, so a stored ["1","3"] gives the set {"1","3"}
      // and leaves only vesselParticularsLL and surveyLL visible.
      for (int i = 0; i < companyAccessModuleJsonArray.length(); ++i) {
        companySet.add(companyAccessModuleJsonArray.getString(i));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs only after companySet is filled; called earlier, it would hide every panel.
    setWidgets();
    Log.e(TAG, "onCreate: " + companySet );
  }

  /**
   * Sets GONE for each panel whose code is missing and never makes a panel visible, so a panel
   * whose code is present keeps whatever visibility the layout gave it. The codes do not follow
   * layout order: "4" is plans and manuals, "5" recommendations, "6" inventory.
   */
  private void setWidgets() {
    if(!companySet.contains("1")) vesselParticularsLL.setVisibility(View.GONE);
    if(!companySet.contains("2")) certificatesLL.setVisibility(View.GONE);
    if(!companySet.contains("3")) surveyLL.setVisibility(View.GONE);
    if(!companySet.contains("4")) plansManualsLL.setVisibility(View.GONE);
    if(!companySet.contains("5")) recommendLL.setVisibility(View.GONE);
    if(!companySet.contains("6")) inventryLL.setVisibility(View.GONE);
    if(!companySet.contains("7")) fixtureFormsLL.setVisibility(View.GONE);
    if(!companySet.contains("8")) crewLL.setVisibility(View.GONE);
    if(!companySet.contains("9")) bunkerLL.setVisibility(View.GONE);
    if(!companySet.contains("10")) soaFormLL.setVisibility(View.GONE);
    if(!companySet.contains("11"))  documentLL.setVisibility(View.GONE);
    if(!companySet.contains("12"))  reminderLL.setVisibility(View.GONE);
  }


  /**
   * Needs model, imageLoader and options already set; the image URL comes from getImage1 and the
   * title from getVesselName.
   */
  private void initView() {
    imageLoader.displayImage(model.getImage1(), imageIV, options);
    vesselNameTV.setText(model.getVesselName());
  }

  @OnClick({R.id.backLL, R.id.imageIV, R.id.vesselParticularsLL, R.id.certificatesLL, R.id.surveyLL, R.id.inventryLL, R.id.plansManualsLL, R.id.fixtureFormsLL, R.id.soaFormLL, R.id.bunkerLL, R.id.recommendLL, R.id.reminderLL, R.id.documentLL, R.id.crewLL})
  public void onViewClicked(View view) {
    // Each panel case repeats the code check from setWidgets, so a click that reaches a panel
    // without its code ends in a "Not authorized to access" alert instead of navigation. The
    // shared intent field is overwritten on every accepted click.
    switch (view.getId()) {
      case R.id.backLL:
        onBackPressed();
        break;
      case R.id.imageIV:
        break;
      case R.id.vesselParticularsLL:
        // Every launched screen gets vesselModel under "MODEL" and "admin" under "screenType"; all
        // but the crew screen also get "notification" set to "false", and only certificates,
        // survey, bunker, recommendations and payment reminder add "vessel_id" and "vessel_name".
        if(companySet.contains("1")){
          intent = new Intent(mActivity, VesselParticular.class);
        intent.putExtra("notification","false");
        intent.putExtra("screenType", "admin");
        intent.putExtra("MODEL", vesselModel);
        // overridePendingTransition right after startActivity makes the new screen enter with
        // bottom_up while this one has no exit animation.
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.certificatesLL:
        if(companySet.contains("2")) {
          intent = new Intent(mActivity, CertificatesActivity.class);
        intent.putExtra("notification","false");
        intent.putExtra("screenType", "admin");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("vessel_id", vesselModel.getVesselId());
        intent.putExtra("vessel_name", vesselModel.getVesselName());
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.surveyLL:
        if(companySet.contains("3")) {
          intent = new Intent(mActivity, SurveyActivity.class);
        intent.putExtra("notification","false");
        intent.putExtra("screenType", "admin");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("vessel_id", vesselModel.getVesselId());
        intent.putExtra("vessel_name", vesselModel.getVesselName());
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.inventryLL:
        if(companySet.contains("6")) {
          intent = new Intent(mActivity, InventryActivity.class);
        intent.putExtra("notification","false");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("screenType", "admin");
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.plansManualsLL:
        if(companySet.contains("4")) {
          intent = new Intent(mActivity, PlansManualsActivity.class);
        intent.putExtra("notification","false");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("screenType", "admin");
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.fixtureFormsLL:
        if(companySet.contains("7")) {
          intent = new Intent(mActivity, FixtureFormActivity.class);
        intent.putExtra("notification","false");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("screenType", "admin");
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.soaFormLL:
        if(companySet.contains("10")) {
          intent = new Intent(mActivity, SOAFormActivity.class);
        intent.putExtra("notification","false");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("screenType", "admin");
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.bunkerLL:
        if(companySet.contains("9")) {
          intent = new Intent(mActivity, BunkerActivity.class);
        intent.putExtra("notification","false");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("vessel_id", vesselModel.getVesselId());
        intent.putExtra("vessel_name", vesselModel.getVesselName());
        intent.putExtra("screenType", "admin");
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.recommendLL:
        if(companySet.contains("5")) {
          intent = new Intent(mActivity, RecommendationActivity.class);
        intent.putExtra("notification","false");
        intent.putExtra("screenType", "admin");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("vessel_id", vesselModel.getVesselId());
        intent.putExtra("vessel_name", vesselModel.getVesselName());
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.reminderLL:
        if(companySet.contains("12")) {
          intent = new Intent(mActivity, PaymentReminder.class);
        intent.putExtra("notification","false");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("vessel_id", vesselModel.getVesselId());
        intent.putExtra("vessel_name", vesselModel.getVesselName());
        intent.putExtra("screenType", "admin");
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.documentLL:
        if(companySet.contains("11")) {
          intent = new Intent(mActivity, OldDocumentActivity.class);
        intent.putExtra("notification","false");
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("screenType", "admin");
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, 0);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
      case R.id.crewLL:
        if(companySet.contains("8")) {
          intent = new Intent(mActivity, CrewActivity.class);
        intent.putExtra("MODEL", vesselModel);
        intent.putExtra("screenType", "admin");
        // Unlike the other cases, crew gets no "notification" extra and this screen plays
        // R.anim.hold as its exit animation.
        startActivity(intent); overridePendingTransition(R.anim.bottom_up, R.anim.hold);
      } else{
        AlertDialogManager.showAlertDialog(mActivity,"Not authorized to access");
      }
        break;
    }
  }
  /**
   * Finishes without calling super.onBackPressed; the 0 and bottom_down pair gives the screen
   * below no enter animation while this one slides out. The backLL case also comes through here.
   */
  @Override
  public void onBackPressed() {
    finish();
    overridePendingTransition(0, R.anim.bottom_down);
  }

}
