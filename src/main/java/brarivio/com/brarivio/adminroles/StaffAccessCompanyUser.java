/*
 * Lets an administrator choose which numbered module codes and navigation-bar codes a staff user
 * may use, and saves that choice to a web service. onCreate reads the user id and two JSON arrays
 * of codes from the launching intent and loads them into two string sets. setWidget then turns the
 * sets into one boolean per checkbox, plus a check or uncheck image. Taps on a row flip its
 * boolean and image: module rows go through onViewClicked and navigation rows through listeners
 * built in setClick. Save rebuilds two arrays from the booleans in updateModuleJson and posts them
 * with the user id; on success a dialog closes the screen, returning a result to a company-admin
 * caller.
 */
package brarivio.com.brarivio.adminroles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each checkbox is a pair made of a boolean field and an ImageView whose background mirrors it.
 * Every path that changes one also changes the other, and the save step reads only the booleans.
 */
public class StaffAccessCompanyUser extends AppCompatActivity {

  /**
   * Module row images and the two tab views are bound by ButterKnife, so they stay null until
   * ButterKnife.bind runs in onCreate.
   */
  @BindView(R.id.vesselParticularsIV)
  ImageView vesselParticularsIV;
  @BindView(R.id.certificateIV)
  ImageView certificateIV;
  @BindView(R.id.surveyIV)
  ImageView surveyIV;
  @BindView(R.id.planManualIV)
  ImageView planManualIV;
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
  @BindView(R.id.soaIV)
  ImageView soaIV;
  @BindView(R.id.oldDocumentIV)
  ImageView oldDocumentIV;
  @BindView(R.id.paymentIV)
  ImageView paymentIV;
  @BindView(R.id.modulesTV)
  TextView modulesTV;
  @BindView(R.id.navigationTV)
  TextView navigationTV;
  @BindView(R.id.modulesLL)
  LinearLayout modulesLL;
  @BindView(R.id.navigationLL)
  LinearLayout navigationLL;
  @BindView(R.id.backIV)
  ImageView backIV;

  /**
   * The navigation row views are looked up by hand in setView rather than bound by ButterKnife.
   * Both setClick and setWidget need setView to have run first.
   */
  ImageView accountingIV, invoiceIV, vesselPositionIV, useFulLinksIV;
  ImageView voyagePlanerIV, mapInfoIV, liveSupportIV;
  LinearLayout accountingLL, invoicingLL, vesselPositionLL, useFulLinksLL;
  LinearLayout voyagePlanerLL, mapInfoLL, liveSupportLL;

  AppCompatActivity mActivity = this;
  String data = "";

  /**
   * The module flags start true, but onCreate calls setWidget on both its success and failure
   * paths, and setWidget overwrites all twelve before the user can tap anything.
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
   * The navigation flags stand for navigation codes 1 to 7. That numbering is separate from the
   * module codes, so "1" means accounting here but vessel particulars in AccessSet.
   */
  boolean isAccounting = true;
  boolean isInvoicing = true;
  boolean isVesselPosition = true;
  boolean isUsefulLinks = true;
  boolean isVoyagePlanner = true;
  boolean isMapInfo = true;
  boolean isLiveSupport = true;


  /**
   * mActivity is initialized on an earlier line, so by this point it already refers to this
   * instance and TAG is the runtime class's simple name.
   */
  private final String TAG = mActivity.getClass().getSimpleName();

  /**
   * These sets hold the codes granted on entry as strings. Each JSON element goes through
   * toString, so a number 1 and a string "1" both become "1", and duplicates collapse.
   */
  HashSet<String> AccessSet = new HashSet<>();
  HashSet<String> navigationSet = new HashSet<>();
  String userID;
  String companyAccessModules;
  String navigationAccessModules;
  /**
   * Set when the launching intent carries a company_admin extra, whatever its value. It decides
   * whether closing the screen reports result code 103.
   */
  boolean isBackToCompany = false;
  /**
   * Both arrays are built fresh on each save and are null before the first one.
   */
  JSONArray staffArray;
  JSONArray navigationArray;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //Disable Landscape Mode
    if (!getResources().getBoolean(R.bool.isTablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.staff_access_activity);

    // Binding must come before setView, setClick and setWidget, because setWidget touches both the
    // ButterKnife fields and the views found in setView.
    ButterKnife.bind(mActivity);
    setView();
    setClick();

    if (getIntent() != null) {
      // userID stays null if the extra is absent. It is only read when the save request is built.
      userID = getIntent().getStringExtra("userID");
      companyAccessModules = getIntent().getStringExtra("companyAccessModules");
      navigationAccessModules = getIntent().getStringExtra("navigationAccessModules");
      if (getIntent().hasExtra("company_admin"))
        isBackToCompany = true;
    }


    // Both arrays must parse before setWidget runs in the try. On any exception setWidget still
    // runs from the catch, so codes missing from what parsed show and save as unchecked. That
    // includes a missing or malformed navigation array after a module array that parsed fine.
    try {
      JSONArray jsonArray = new JSONArray(companyAccessModules);
      // For companyAccessModules of [1,"3","12"], this loop leaves AccessSet as {"1","3","12"}.
      // setWidget then checks vessel particulars, survey and payment and unchecks the other nine.
      for (int i = 0; i < jsonArray.length(); i++) {
        AccessSet.add(jsonArray.get(i).toString());
      }

      JSONArray navigationAcces = new JSONArray(navigationAccessModules);
      for (int j = 0; j < navigationAcces.length(); j++) {
        navigationSet.add(navigationAcces.get(j).toString());
      }

      setWidget();
    } catch (Exception e) {
      e.printStackTrace();
      setWidget();
    }

  }

  /**
   * Finds the seven navigation rows and their images. findViewById returns null for an id that is
   * not in staff_access_activity, and setClick would then throw when it attaches a listener.
   */
  private void setView() {
    accountingLL = findViewById(R.id.accountingLL);
    invoicingLL = findViewById(R.id.invoicingLL);
    vesselPositionLL = findViewById(R.id.vesselPositionLL);
    useFulLinksLL = findViewById(R.id.usefullinksLL);
    voyagePlanerLL = findViewById(R.id.voyageplanerLL);
    mapInfoLL = findViewById(R.id.mapInfoLL);
    liveSupportLL = findViewById(R.id.liveSupportLL);

    accountingIV = findViewById(R.id.accountingIV);
    invoiceIV = findViewById(R.id.invoiceIV);
    vesselPositionIV = findViewById(R.id.vesselPositionIV);
    useFulLinksIV = findViewById(R.id.usefullinksIV);
    voyagePlanerIV = findViewById(R.id.voyageplanerIV);
    mapInfoIV = findViewById(R.id.mapInfoIV);
    liveSupportIV = findViewById(R.id.liveSupportIV);

    vesselPositionLL = findViewById(R.id.vesselPositionLL);
  }

  /**
   * The navigation rows toggle through these anonymous listeners, while the module rows toggle
   * through onViewClicked. Both follow the same pattern: flip the flag, then swap the image to
   * match.
   */
  private void setClick() {
    accountingLL.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A true flag means checked. A tap on a checked row clears it and shows uncheck_assign,
        // and a tap on an unchecked row does the reverse; every listener below works the same way.
        if (isAccounting) {
          isAccounting = false;
          accountingIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isAccounting = true;
          accountingIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }
      }
    });

    invoicingLL.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isInvoicing) {
          isInvoicing = false;
          invoiceIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isInvoicing = true;
          invoiceIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }
      }
    });

    vesselPositionLL.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isVesselPosition) {
          isVesselPosition = false;
          vesselPositionIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isVesselPosition = true;
          vesselPositionIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }
      }
    });

    useFulLinksLL.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isUsefulLinks) {
          isUsefulLinks = false;
          useFulLinksIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isUsefulLinks = true;
          useFulLinksIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }
      }
    });

    voyagePlanerLL.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isVoyagePlanner) {
          isVoyagePlanner = false;
          voyagePlanerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isVoyagePlanner = true;
          voyagePlanerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }
      }
    });

    mapInfoLL.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isMapInfo) {
          isMapInfo = false;
          mapInfoIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isMapInfo = true;
          mapInfoIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }
      }
    });

    liveSupportLL.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isLiveSupport) {
          isLiveSupport = false;
          liveSupportIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isLiveSupport = true;
          liveSupportIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }
      }
    });
  }

  /**
   * Sets every flag and image from the two sets by exact string match, so a code written as "01"
   * or " 1" counts as absent. It runs once from onCreate; later taps change the flags without
   * touching the sets.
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

    /* Navigation Bar */
    if (navigationSet.contains("1")) {
      isAccounting = true;
      accountingIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
    } else {
      isAccounting = false;
      accountingIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
    }

    if (navigationSet.contains("2")) {
      isInvoicing = true;
      invoiceIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
    } else {
      isInvoicing = false;
      invoiceIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
    }

    if (navigationSet.contains("3")) {
      isVesselPosition = true;
      vesselPositionIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
    } else {
      isVesselPosition = false;
      vesselPositionIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
    }

    if (navigationSet.contains("4")) {
      isUsefulLinks = true;
      useFulLinksIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
    } else {
      isUsefulLinks = false;
      useFulLinksIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
    }

    if (navigationSet.contains("5")) {
      isVoyagePlanner = true;
      voyagePlanerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
    } else {
      isVoyagePlanner = false;
      voyagePlanerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
    }

    if (navigationSet.contains("6")) {
      isMapInfo = true;
      mapInfoIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
    } else {
      isMapInfo = false;
      mapInfoIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
    }

    if (navigationSet.contains("7")) {
      isLiveSupport = true;
      liveSupportIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
    } else {
      isLiveSupport = false;
      liveSupportIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
    }
  }

  /**
   * Handles the back arrow, the two tabs, the save button and the twelve module rows. The
   * navigation rows are not listed here because setClick wires them.
   */
  @OnClick({R.id.backIV, R.id.modulesTV, R.id.navigationTV, R.id.vesselParticularsLL,
      R.id.planManualLL, R.id.recommendationLL,
      R.id.txtSaveTV, R.id.certificateLL, R.id.fixtureLL,
      R.id.surveyLL, R.id.inventoryLL, R.id.crewLL, R.id.bunkerLL, R.id.SOALL, R.id.oldDocumentLL,
      R.id.paymentLL})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.backIV:
        onBackPressed();
        break;

      // Each tab shows one of modulesLL and navigationLL and hides the other. Flags in the hidden
      // tab keep their values and are still saved.
      case R.id.modulesTV:
        Log.e(TAG, "modulesTV: ");
        modulesLL.setVisibility(View.VISIBLE);
        navigationLL.setVisibility(View.GONE);
        modulesTV.setBackgroundResource(R.drawable.left_active_blue_bg);
        navigationTV.setBackgroundResource(R.drawable.right_active_black_bg);
        modulesTV.setTextColor(getResources().getColor(R.color.white));
        navigationTV.setTextColor(getResources().getColor(R.color.light_white));
        break;

      case R.id.navigationTV:
        Log.e(TAG, "navigationTV: ");
        modulesLL.setVisibility(View.GONE);
        navigationLL.setVisibility(View.VISIBLE);

        modulesTV.setBackgroundResource(R.drawable.left_active_black_bg);
        navigationTV.setBackgroundResource(R.drawable.right_active_blue_bg);
        modulesTV.setTextColor(getResources().getColor(R.color.light_white));
        navigationTV.setTextColor(getResources().getColor(R.color.white));

        break;

      // Each module case flips one flag and its image, so two taps restore the starting state.
      case R.id.vesselParticularsLL:
        if (isVesselParticular == true) {
          isVesselParticular = false;
          vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isVesselParticular = true;
          vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }

        break;

      case R.id.certificateLL:
        if (isCertificate == true) {
          isCertificate = false;
          certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
          isCertificate = true;
        }

        break;

      case R.id.surveyLL:
        if (isSurvey == true) {
          isSurvey = false;
          surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
          isSurvey = true;
        }

        break;

      case R.id.planManualLL:
        if (isPlanManual == true) {
          isPlanManual = false;
          planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
          isPlanManual = true;
        }

        break;

      case R.id.recommendationLL:
        if (isRecommendation == true) {
          isRecommendation = false;
          recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isRecommendation = true;
          recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }

        break;

      case R.id.inventoryLL:
        if (isInventory == true) {
          isInventory = false;
          inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isInventory = true;
          inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }

        break;

      case R.id.fixtureLL:
        if (isFixture == true) {
          isFixture = false;
          fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isFixture = true;
          fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }

        break;

      case R.id.crewLL:
        if (isCrew == true) {
          isCrew = false;
          crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isCrew = true;
          crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }

        break;

      case R.id.bunkerLL:
        if (isBunker == true) {
          isBunker = false;
          bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isBunker = true;
          bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }

        break;

      case R.id.SOALL:
        if (isSoa == true) {
          isSoa = false;
          soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isSoa = true;
          soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }

        break;

      case R.id.oldDocumentLL:
        if (isOldDocument == true) {
          isOldDocument = false;
          oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isOldDocument = true;
          oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }

        break;

      case R.id.paymentLL:
        if (isPayment == true) {
          isPayment = false;
          paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        } else {
          isPayment = true;
          paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        }

        break;
      // New arrays on every tap keep a second save from appending codes to the previous request's
      // arrays. updateModuleJson must fill them before updateStaffAccessApi reads them.
      case R.id.txtSaveTV:
        staffArray = new JSONArray();
        navigationArray = new JSONArray();
        updateModuleJson();
        updateStaffAccessApi();

        break;
    }
  }

  /**
   * Appends the code of each checked row in ascending order. For example, with only vessel
   * particulars and crew checked among modules and only accounting among navigation rows,
   * staffArray becomes ["1","8"] and navigationArray becomes ["1"]. With nothing checked, both
   * stay empty and are still sent.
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

    if (isPlanManual) {
      staffArray.put("4");
    }

    if (isRecommendation) {
      staffArray.put("5");
    }

    if (isInventory) {
      staffArray.put("6");
    }

    if (isFixture) {
      staffArray.put("7");
    }

    if (isCrew) {
      staffArray.put("8");
    }

    if (isBunker) {
      staffArray.put("9");
    }

    if (isSoa) {
      staffArray.put("10");
    }

    if (isOldDocument) {
      staffArray.put("11");
    }

    if (isPayment) {
      staffArray.put("12");
    }


    /* Navigation */
    if (isAccounting) {
      navigationArray.put("1");
    }

    if (isInvoicing) {
      navigationArray.put("2");
    }

    if (isVesselPosition) {
      navigationArray.put("3");
    }

    if (isUsefulLinks) {
      navigationArray.put("4");
    }

    if (isVoyagePlanner) {
      navigationArray.put("5");
    }

    if (isMapInfo) {
      navigationArray.put("6");
    }

    if (isLiveSupport) {
      navigationArray.put("7");
    }
  }

  /**
   * Posts the selection as a JSON body and returns at once. The progress dialog shown here is
   * hidden in whichever Volley callback later runs.
   */
  private void updateStaffAccessApi() {
    AlertDialogManager.showProgressDialog(mActivity);
    JSONObject jsonObject = new JSONObject();
    try {
      // Under org.json, putting a null value removes the key, so a null userID means the request
      // carries no id field.
      jsonObject.put("company_access_modules", staffArray);
      jsonObject.put("navbar_access", navigationArray);
      jsonObject.put("id", userID);
    } catch (Exception e) {
      e.printStackTrace();
    }
    Log.e(TAG, "requestObject: " + jsonObject);
    // Any successful HTTP response is treated as success; the response text is only logged, never
    // parsed or checked.
    StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://root.shipdesk.example/ShipDeskWebservices/CompanyAccessModulesFromAdmin.php", new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        AlertDialogManager.hideProgressDialog();
        Log.e(TAG, "onResponse: " + response);
        showAlertFinishDialog(mActivity, "Update Successfully");
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // On failure the progress dialog goes away and a message is shown. The screen stays open
        // with the user's selections intact, so Save can be tapped again.
        AlertDialogManager.hideProgressDialog();
        error.printStackTrace();
        Toast.makeText(mActivity, "Update failed, please try again", Toast.LENGTH_LONG).show();
      }
    }) {
      // Overriding getBody makes the request send the JSON text itself as the body instead of form
      // parameters. jsonObject is the local built above, captured by this anonymous subclass.
      @Override
      public byte[] getBody() {
        return jsonObject.toString().getBytes();
      }
    };
    // The request goes onto the application-wide Volley queue, so this method returns before
    // either callback runs.
    BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
  }

  /**
   * Leaves without saving. When opened for a company admin, it returns result 103 with Data set to
   * noRefresh so the caller can tell nothing was saved; otherwise it finishes without setting a
   * result.
   */
  @Override
  public void onBackPressed() {
    if (isBackToCompany) {
      Intent intent = new Intent();
      intent.putExtra("Data", "noRefresh");
      setResult(103, intent);
      finish();
      // Called after finish so the closing uses bottom_down as the exit animation and no enter
      // animation.
      overridePendingTransition(0, R.anim.bottom_down);
    } else {
      finish();
      overridePendingTransition(0, R.anim.bottom_down);
    }
  }

  /**
   * Shows a modal message whose only exit is its dismiss button, since both outside touches and
   * back are disabled, and dismissing it closes the screen. The mActivity parameter shadows the
   * field of the same name and supplies the dialog's context.
   */
  public void showAlertFinishDialog(final Activity mActivity, String message) {

    final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    alertDialog.setContentView(R.layout.dialog_alert);
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.setCancelable(false);
    // A transparent window background leaves the dialog_alert layout to draw its own shape.
    // requireNonNull turns a missing window into an immediate NullPointerException.
    Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView textView_titleTV = alertDialog.findViewById(R.id.txtTitleTV);
    TextView textView_messageTV = alertDialog.findViewById(R.id.txtMessageTV);
    Button button_dismiss = alertDialog.findViewById(R.id.btnDismiss);
    textView_titleTV.setText(mActivity.getString(R.string.app_name));
    textView_messageTV.setText(message);
    button_dismiss.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertDialog.dismiss();

        // Same exit as onBackPressed, but with Data set to refresh, so a caller that checks this
        // value can tell that a save succeeded.
        if (isBackToCompany) {
          Intent intent = new Intent();
          intent.putExtra("Data", "refresh");
          setResult(103, intent);
          finish();
          overridePendingTransition(0, R.anim.bottom_down);
        } else {
          finish();
          overridePendingTransition(0, R.anim.bottom_down);
        }
      }
    });
    alertDialog.show();
  }
}
