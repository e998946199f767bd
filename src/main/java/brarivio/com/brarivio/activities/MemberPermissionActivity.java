/*
 * Lets the person on this screen grant or revoke numbered module codes and navigation codes for
 * the user whose id arrives in the launching Intent, then posts the choice to a web service.
 * onCreate reads the user id and two JSON arrays of codes from the Intent and loads them into two
 * string sets. setWidget turns each set membership into a boolean flag and a checked or unchecked
 * icon. Taps on module rows (through ButterKnife's onViewClicked) and on navigation rows (through
 * listeners from setClick) flip those same flags and icons. On save, updateModuleJson rebuilds two
 * arrays from the flags and updateStaffAccessApi sends them with the user id in one POST.
 */
package brarivio.com.brarivio.activities;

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
 * Keeps one boolean per toggleable row, and the save path reads only those flags, never the icons.
 * Adding a row therefore needs a flag, a check in setWidget, a toggle handler and a matching entry
 * in updateModuleJson, or the row would show a state that is never sent.
 */
public class MemberPermissionActivity extends AppCompatActivity {
    /**
     * Log tag for the Intent extras, the request body and the server response logged below.
     */
    private static final String TAG = MemberPermissionActivity.class.getSimpleName();

    /**
     * Captured at construction and used as the Context for resources, binding, dialogs and toasts,
     * including inside the anonymous listeners, where a plain this would refer to the listener
     * object instead of the activity.
     */
    AppCompatActivity mActivity = MemberPermissionActivity.this;

    /**
     * Each row is an ImageView and LinearLayout pair: the LinearLayout receives the tap and the
     * ImageView's background shows check_assign or uncheck_assign for the matching flag. Rows from
     * here through voyage_PlannerLL stand for module codes 1 to 17, in the order setWidget checks
     * them.
     */
    @BindView(R.id.vesselParticularsIV)
    ImageView vesselParticularsIV;
    @BindView(R.id.vesselParticularsLL)
    LinearLayout vesselParticularsLL;
    @BindView(R.id.certificateIV)
    ImageView certificateIV;
    @BindView(R.id.certificateLL)
    LinearLayout certificateLL;
    @BindView(R.id.surveyIV)
    ImageView surveyIV;
    @BindView(R.id.surveyLL)
    LinearLayout surveyLL;
    @BindView(R.id.planManualIV)
    ImageView planManualIV;
    @BindView(R.id.planManualLL)
    LinearLayout planManualLL;
    @BindView(R.id.recommendationIV)
    ImageView recommendationIV;
    @BindView(R.id.recommendationLL)
    LinearLayout recommendationLL;
    @BindView(R.id.inventoryIV)
    ImageView inventoryIV;
    @BindView(R.id.inventoryLL)
    LinearLayout inventoryLL;
    @BindView(R.id.fixtureIV)
    ImageView fixtureIV;
    @BindView(R.id.fixtureLL)
    LinearLayout fixtureLL;
    @BindView(R.id.crewIV)
    ImageView crewIV;
    @BindView(R.id.crewLL)
    LinearLayout crewLL;
    @BindView(R.id.bunkerIV)
    ImageView bunkerIV;
    @BindView(R.id.bunkerLL)
    LinearLayout bunkerLL;
    @BindView(R.id.soaIV)
    ImageView soaIV;
    /**
     * The container id is SOALL in upper case while its icon is soaIV; both this field and the
     * case in onViewClicked use R.id.SOALL.
     */
    @BindView(R.id.SOALL)
    LinearLayout SOALL;
    @BindView(R.id.oldDocumentIV)
    ImageView oldDocumentIV;
    @BindView(R.id.oldDocumentLL)
    LinearLayout oldDocumentLL;
    @BindView(R.id.paymentIV)
    ImageView paymentIV;
    @BindView(R.id.paymentLL)
    LinearLayout paymentLL;
    @BindView(R.id.draughtIV)
    ImageView draughtIV;
    @BindView(R.id.draughtLL)
    LinearLayout draughtLL;
    @BindView(R.id.layTimeIV)
    ImageView layTimeIV;
    @BindView(R.id.layTimeLL)
    LinearLayout layTimeLL;
    @BindView(R.id.ismIV)
    ImageView ismIV;
    @BindView(R.id.ismLL)
    LinearLayout ismLL;
    @BindView(R.id.vesselStabilityIV)
    ImageView vesselStabilityIV;
    @BindView(R.id.vesselStabilityLL)
    LinearLayout vesselStabilityLL;
    @BindView(R.id.voyage_PlannerIV)
    ImageView voyage_PlannerIV;
    @BindView(R.id.voyage_PlannerLL)
    LinearLayout voyage_PlannerLL;
    @BindView(R.id.accountingIV)
    ImageView accountingIV;
    @BindView(R.id.accountingLL)
    LinearLayout accountingLL;
    @BindView(R.id.invoiceIV)
    ImageView invoiceIV;
    @BindView(R.id.invoicingLL)
    LinearLayout invoicingLL;
    @BindView(R.id.vesselPositionIV)
    ImageView vesselPositionIV;
    @BindView(R.id.vesselPositionLL)
    LinearLayout vesselPositionLL;
    /**
     * The usefullinks ids bind to the camel-cased fields useFulLinksIV and useFulLinksLL, which
     * setWidget and setClick use for navigation code 4.
     */
    @BindView(R.id.usefullinksIV)
    ImageView useFulLinksIV;
    @BindView(R.id.usefullinksLL)
    LinearLayout useFulLinksLL;
    /**
     * The voyageplaner row is navigation code 5 and is separate from the voyage_Planner row
     * (module code 17); each has its own flag and icon.
     */
    @BindView(R.id.voyageplanerIV)
    ImageView voyagePlanerIV;
    @BindView(R.id.voyageplanerLL)
    LinearLayout voyagePlanerLL;
    @BindView(R.id.mapInfoIV)
    ImageView mapInfoIV;
    @BindView(R.id.mapInfoLL)
    LinearLayout mapInfoLL;
    @BindView(R.id.liveSupportIV)
    ImageView liveSupportIV;
    @BindView(R.id.liveSupportLL)
    LinearLayout liveSupportLL;
    @BindView(R.id.mailingAndAddressIV)
    ImageView mailingAndAddressIV;
    @BindView(R.id.mailingAndAddressLL)
    LinearLayout mailingAndAddressLL;
    /**
     * modulesTV and navigationTV act as a two-tab switch that shows either modulesLL or
     * navigationLL; onViewClicked swaps them.
     */
    @BindView(R.id.modulesTV)
    TextView modulesTV;
    @BindView(R.id.navigationTV)
    TextView navigationTV;
    @BindView(R.id.modulesLL)
    LinearLayout modulesLL;
    @BindView(R.id.navigationLL)
    LinearLayout navigationLL;
    @BindView(R.id.bunkerTV)
    TextView bunkerTV;
    @BindView(R.id.inventoryTV)
    TextView inventoryTV;
    @BindView(R.id.surveyTV)
    TextView surveyTV;

    String data = "";

    /**
     * Each flag mirrors its icon: true means the code is granted and the icon shows check_assign.
     * All start false, are set from the Intent data by setWidget and are flipped by taps.
     */
    boolean isVesselParticular = false;
    boolean isCertificate = false;
    boolean isPlanManual = false;
    boolean isSurvey = false;
    boolean isRecommendation = false;
    boolean isInventory = false;
    boolean isFixture = false;
    boolean isCrew = false;
    boolean isBunker = false;
    boolean isPayment = false;
    boolean isDraught = false;
    boolean isLayTime = false;
    boolean isISM = false;
    boolean isVesselStability = false;
    /**
     * Module code 17; not to be confused with isVoyagePlanner below, which is navigation code 5.
     */
    boolean isVoyage_Planner = false;
    boolean isSoa = false;
    boolean isOldDocument = false;
    boolean isAccounting = false;
    boolean isInvoicing = false;
    boolean isVesselPosition = false;
    boolean isUsefulLinks = false;
    boolean isVoyagePlanner = false;
    boolean isMapInfo = false;
    boolean isLiveSupport = false;
    /**
     * Navigation code 8, tied to the mailingAndAddress row.
     */
    boolean isMalingList = false;
    /**
     * Codes from the Intent kept as strings. A HashSet makes the lookups in setWidget independent
     * of array order and collapses duplicates, so [1,1] grants code 1 once. AccessSet holds module
     * codes and NavAccessSet navigation codes; they are read only once by setWidget and are not
     * updated by taps.
     */
    HashSet<String> AccessSet=new HashSet<>();
    HashSet<String> NavAccessSet=new HashSet<>();

    /**
     * userId is echoed back in the request body; userAccess and navAccess hold the raw JSON array
     * text taken from the Intent.
     */
    String userId, userAccess, navAccess;
    /**
     * Both arrays are created afresh on each save and stay null until the first save.
     */
    JSONArray staffArray, navArray;

    /**
     * Builds the screen, then parses the incoming access arrays and applies them to the rows
     * before any toggle listener for navigation rows exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait before the layout is inflated; devices where
        // R.bool.isTablet is true keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.staff_access_activity);
        // Binding must follow setContentView because ButterKnife looks the ids up in the inflated
        // layout; it also wires onViewClicked to the ids listed in its annotation.
        ButterKnife.bind(mActivity);


        // A missing extra leaves the matching field null; building a JSONArray from that below
        // then throws and control drops into the catch.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userId");
            userAccess = getIntent().getStringExtra("moduleAccess");
            navAccess = getIntent().getStringExtra("navAccess");
            Log.e(TAG, "onCreate:userAccess " + userAccess);
            Log.e(TAG, "onCreate:navAccess " + navAccess);
        }

        try {
            // Each element passes through toString, so the JSON number 3 and the string "3" both
            // become "3" and match the checks in setWidget. A value written as 3.0 would become
            // "3.0" and match no code.
            JSONArray modulJsonArray = new JSONArray(userAccess);
            for(int i=0;i<modulJsonArray.length();i++)
            {
                AccessSet.add(modulJsonArray.get(i).toString());

            }
            // The navigation array is parsed only after the module array succeeded; if this parse
            // fails, AccessSet is already filled but nothing is applied to the screen.
            JSONArray navJsonArray = new JSONArray(navAccess);
            for(int i=0;i<navJsonArray.length();i++)
            {
                NavAccessSet.add(navJsonArray.get(i).toString());

            }

            // setWidget must come after both sets are filled because it reads them once. setClick
            // runs only on this success path, so after a parse failure the navigation rows do not
            // respond while module rows still toggle through @OnClick.
            setWidget();
            setClick();

        } catch (Exception e) {
            // On failure only the stack trace is printed; every flag stays false, so a later save
            // sends just the codes that were toggled on by hand.
            e.printStackTrace();
        }
    }

    private void setClick() {

        // Navigation code 1 row.
        accountingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag and icon change together so that save, which reads only the flag, sends
                // exactly what the icon shows.
                if (isAccounting) {
                        isAccounting = false;
                        accountingIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isAccounting = true;
                        accountingIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
            }
        });

        // Navigation code 2 row; its icon field is invoiceIV although the container is
        // invoicingLL.
        invoicingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInvoicing) {
                        isInvoicing = false;
                        invoiceIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isInvoicing = true;
                        invoiceIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
            }
        });

        // Navigation code 3 row.
        vesselPositionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVesselPosition) {
                        isVesselPosition = false;
                        vesselPositionIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isVesselPosition = true;
                        vesselPositionIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
            }
        });

        // Navigation code 4 row.
        useFulLinksLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUsefulLinks) {
                        isUsefulLinks = false;
                        useFulLinksIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isUsefulLinks = true;
                        useFulLinksIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
            }
        });

        // Navigation code 5 row; it flips isVoyagePlanner, not the module flag isVoyage_Planner.
        voyagePlanerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVoyagePlanner) {
                        isVoyagePlanner = false;
                        voyagePlanerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isVoyagePlanner = true;
                        voyagePlanerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
            }
        });

        // Navigation code 6 row.
        mapInfoLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMapInfo) {
                        isMapInfo = false;
                        mapInfoIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isMapInfo = true;
                        mapInfoIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
            }
        });

        // Navigation code 7 row.
        liveSupportLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLiveSupport) {
                        isLiveSupport = false;
                        liveSupportIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isLiveSupport = true;
                        liveSupportIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
            }
        });

        // Navigation code 8 row, stored in isMalingList.
        mailingAndAddressLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMalingList) {
                        isMalingList = false;
                        mailingAndAddressIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isMalingList = true;
                        mailingAndAddressIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
            }
        });
    }

    /**
     * Applies the two code sets to every row, writing both the true and the false branch, so
     * calling it again would reset any taps to the Intent's data. Matching is by exact string, so
     * "01" or " 1" would not grant code 1.
     */
    private void setWidget() {

        // Module codes "1" to "17" are checked in the same order updateModuleJson writes them. For
        // example, userAccess ["2","9"] sets isCertificate and isBunker and leaves the other
        // fifteen module flags false with unchecked icons.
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
        // Two-digit codes are compared as whole strings, so having "1" in the set does not affect
        // the check for "10".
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
        if (AccessSet.contains("13")) {
            isDraught = true;
            draughtIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isDraught = false;
            draughtIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        if (AccessSet.contains("14")) {
            isLayTime = true;
            layTimeIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isLayTime = false;
            layTimeIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        if (AccessSet.contains("15")) {
            isISM = true;
            ismIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isISM = false;
            ismIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        if (AccessSet.contains("16")) {
            isVesselStability = true;
            vesselStabilityIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isVesselStability = false;
            vesselStabilityIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        if (AccessSet.contains("17")) {
            isVoyage_Planner = true;
            voyage_PlannerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isVoyage_Planner = false;
            voyage_PlannerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }

        // Navigation codes restart their own numbering at "1"; "1" here means the accounting row
        // and has nothing to do with module code 1.
        if (NavAccessSet.contains("1")) {
            isAccounting = true;
            accountingIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isAccounting = false;
            accountingIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        if (NavAccessSet.contains("2")) {
            isInvoicing = true;
            invoiceIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isInvoicing = false;
            invoiceIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        if (NavAccessSet.contains("3")) {
            isVesselPosition = true;
            vesselPositionIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isVesselPosition = false;
            vesselPositionIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        if (NavAccessSet.contains("4")) {
            isUsefulLinks = true;
            useFulLinksIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isUsefulLinks = false;
            useFulLinksIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        // Navigation code 5 sets isVoyagePlanner and voyagePlanerIV, leaving the module-code-17
        // flag untouched.
        if (NavAccessSet.contains("5")) {
            isVoyagePlanner = true;
            voyagePlanerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isVoyagePlanner = false;
            voyagePlanerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        if (NavAccessSet.contains("6")) {
            isMapInfo = true;
            mapInfoIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isMapInfo = false;
            mapInfoIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        if (NavAccessSet.contains("7")) {
            isLiveSupport = true;
            liveSupportIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isLiveSupport = false;
            liveSupportIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }
        // Code 8 is the last navigation code handled; any higher code in NavAccessSet is ignored.
        if (NavAccessSet.contains("8")) {
            isMalingList = true;
            mailingAndAddressIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


        } else {
            isMalingList = false;
            mailingAndAddressIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

        }

    }

    /**
     * Closes the screen without saving, so unsaved toggles are dropped. The back row in the layout
     * routes here too, so both exits share this animation.
     */
    @Override
    public void onBackPressed() {
        // finish comes first so the transition below applies to this closing: 0 gives the screen
        // underneath no enter animation and bottom_down animates this one out.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * ButterKnife calls this for every listed id once bind has run; the switch on the view id
     * picks the action. Module rows, the two tab labels, back and save are listed here, while
     * navigation rows are handled in setClick.
     */
    @OnClick({R.id.backLL, R.id.vesselParticularsLL, R.id.surveyLL, R.id.certificateLL, R.id.planManualLL,
            R.id.recommendationLL, R.id.inventoryLL, R.id.crewLL, R.id.bunkerLL, R.id.fixtureLL, R.id.SOALL,
            R.id.paymentLL, R.id.oldDocumentLL, R.id.ismLL, R.id.draughtLL, R.id.vesselStabilityLL,
            R.id.modulesTV, R.id.navigationTV, R.id.saveLL, R.id.layTimeLL, R.id.voyage_PlannerLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                onBackPressed();
                break;
            // Module code 1 row; each module case below flips its own flag and swaps its icon in
            // the same way.
            case R.id.vesselParticularsLL:
                if (isVesselParticular) {
                        isVesselParticular = false;
                        vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isVesselParticular = true;
                        vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;
            // Here the icon is set before the flag; the order has no effect because nothing reads
            // the flag between the two statements on the main thread.
            case R.id.certificateLL:
                if (isCertificate) {
                        isCertificate = false;
                        certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                        isCertificate = true;

                }
                break;
            case R.id.surveyLL:


                // Module code 3 row.
                if (isSurvey) {
                        isSurvey = false;
                        surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                        isSurvey = true;

                }
                break;
            case R.id.planManualLL:


                // Module code 4 row.
                if (isPlanManual) {
                        isPlanManual = false;
                        planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                        isPlanManual = true;

                }
                break;
            case R.id.recommendationLL:

                // Module code 5 row.
                if (isRecommendation) {
                        isRecommendation = false;
                        recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isRecommendation = true;
                        recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;
            case R.id.inventoryLL:
                // Module code 6 row.
                if (isInventory) {
                        isInventory = false;
                        inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isInventory = true;
                        inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;
            case R.id.fixtureLL:


                // Module code 7 row.
                if (isFixture) {
                        isFixture = false;
                        fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isFixture = true;
                        fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;


            // Module code 8 row.
            case R.id.crewLL:
                if (isCrew) {
                        isCrew = false;
                        crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isCrew = true;
                        crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;


            case R.id.bunkerLL:


                // Module code 9 row.
                if (isBunker) {
                        isBunker = false;
                        bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isBunker = true;
                        bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;

            // Module code 10 row, matched on the upper-case id SOALL.
            case R.id.SOALL:

                if (isSoa) {
                        isSoa = false;
                        soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isSoa = true;
                        soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;
            case R.id.oldDocumentLL:

                // Module code 11 row.
                if (isOldDocument) {
                        isOldDocument = false;
                        oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isOldDocument = true;
                        oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;
            case R.id.paymentLL:



                // Module code 12 row.
                if (isPayment) {
                        isPayment = false;
                        paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isPayment = true;
                        paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;


            case R.id.draughtLL:


                // Module code 13 row.
                if (isDraught) {
                        isDraught = false;
                        draughtIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isDraught = true;
                        draughtIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;
            case R.id.layTimeLL:
                // Module code 14 row.
                if (isLayTime) {
                        isLayTime = false;
                        layTimeIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isLayTime = true;
                        layTimeIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;

            case R.id.ismLL:

                // Module code 15 row.
                if (isISM) {
                        isISM = false;
                        ismIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isISM = true;
                        ismIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;

            case R.id.vesselStabilityLL:
                // Module code 16 row.
                if (isVesselStability) {
                        isVesselStability = false;
                        vesselStabilityIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isVesselStability = true;
                        vesselStabilityIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;
            // Module code 17 row; it flips isVoyage_Planner, separate from the navigation planner
            // flag.
            case R.id.voyage_PlannerLL:
                if (isVoyage_Planner) {
                        isVoyage_Planner = false;
                        voyage_PlannerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));

                } else {
                        isVoyage_Planner = true;
                        voyage_PlannerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));


                }
                break;

            // Shows the module panel and hides the navigation panel with GONE so it takes no
            // space, then swaps backgrounds and text colours to mark the modules tab as active.
            // Only visibility changes, so flags on the hidden panel are kept and still sent on
            // save.
            case R.id.modulesTV:
                modulesLL.setVisibility(View.VISIBLE);
                navigationLL.setVisibility(View.GONE);
                modulesTV.setBackgroundResource(R.drawable.left_active_blue_bg);
                navigationTV.setBackgroundResource(R.drawable.right_active_black_bg);
                modulesTV.setTextColor(getResources().getColor(R.color.white));
                navigationTV.setTextColor(getResources().getColor(R.color.light_white));

                break;

            // Mirror of the modules tab: shows the navigation panel and marks the navigation tab
            // as active.
            case R.id.navigationTV:
                modulesLL.setVisibility(View.GONE);
                navigationLL.setVisibility(View.VISIBLE);
                modulesTV.setBackgroundResource(R.drawable.left_active_black_bg);
                navigationTV.setBackgroundResource(R.drawable.right_active_blue_bg);
                modulesTV.setTextColor(getResources().getColor(R.color.light_white));
                navigationTV.setTextColor(getResources().getColor(R.color.white));

                break;

            // Both arrays are recreated before filling, so a second save sends the current flags
            // instead of appending to the previous arrays; two saves with code 1 on would
            // otherwise send ["1","1"]. updateModuleJson must run before updateStaffAccessApi,
            // which reads the arrays it fills.
            case R.id.saveLL:
                staffArray = new JSONArray();
                navArray = new JSONArray();
                updateModuleJson();
                updateStaffAccessApi();


                break;
        }
    }

    /**
     * Appends each granted code as a string in ascending code order; a false flag adds nothing, so
     * a panel with no checked rows yields []. For example, isCertificate and isBunker true gives
     * staffArray ["2","9"], and isAccounting alone gives navArray ["1"].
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
        if (isDraught) {
            staffArray.put("13");
        }
        if (isLayTime) {
            staffArray.put("14");
        }
        if (isISM) {
            staffArray.put("15");
        }
        if (isVesselStability) {
            staffArray.put("16");
        }
        if (isVoyage_Planner) {
            staffArray.put("17");
        }


        // Navigation codes restart at "1" and fill navArray independently of the module codes
        // above.
        if (isAccounting) {
            navArray.put("1");
        }
        if (isInvoicing) {
            navArray.put("2");
        }
        if (isVesselPosition) {
            navArray.put("3");
        }
        if (isUsefulLinks) {
            navArray.put("4");
        }
        if (isVoyagePlanner) {
            navArray.put("5");
        }
        if (isMapInfo) {
            navArray.put("6");
        }
        if (isLiveSupport) {
            navArray.put("7");
        }
        if (isMalingList) {
            navArray.put("8");
        }

    }

    /**
     * Shows a progress dialog, builds the JSON body and enqueues a POST. Both the success and the
     * error listener hide the progress dialog, so it closes once Volley delivers either outcome.
     */
    private void updateStaffAccessApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        // Declared final so the anonymous request subclass below can read it in getBody.
        final JSONObject jsonObject = new JSONObject();
        try {

            // Putting a JSONArray nests it as an array, giving a body such as
            // {"user_access_modules":["2","9"],"navbar_access":["1"],"user_id":"..."}; a null
            // userId leaves the user_id key out.
            jsonObject.put("user_access_modules", staffArray);
            jsonObject.put("navbar_access", navArray);
            jsonObject.put("user_id", userId);

        } catch (Exception e) {
            // A failure while building the body is only printed; the request below is still sent
            // with whatever keys were added.
            e.printStackTrace();
        }

        Log.e(TAG, "executeApi: " + jsonObject);
        // A POST StringRequest whose listeners Volley runs on the main thread, which is why they
        // can touch dialogs and toasts directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://root.fleetportal.example/Webservices/UserAccessModulesFromAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is hidden before the result dialog is shown so the two do
                // not stack.
                AlertDialogManager.hideProgressDialog();

                Log.e(TAG, "onResponse: " + response);
                // The response text is only logged; any reply that Volley treats as a success
                // leads to this message.
                AlertDialogManager.showAlertFinishDialog(mActivity, "Update Successfully");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley reports network failures and error statuses here; the flags are left as
                // they were, so tapping save again resends the same selection.
                AlertDialogManager.hideProgressDialog();

                error.printStackTrace();
                Toast.makeText(mActivity, "Update failed. Please try again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                // Overridden so the request body is the JSON text itself rather than form
                // parameters; String.getBytes uses the platform default charset.
                return jsonObject.toString().getBytes();
            }
        };


        // Added to the queue held by the application object; the request runs in the background
        // and this method returns at once.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }


}
