/*
 * Lets the user choose which of twelve vessel access modules are granted for one company and
 * vessel assignment, then saves that choice to the server. onCreate reads the assignment bean from
 * the launching intent and parses its stored module list into AccessSet. setWidget turns that set
 * into twelve boolean flags, each with a check or uncheck icon. Tapping a module row flips its
 * flag and icon, and only the flags are read when saving. On save, updateModuleJson turns the
 * flags back into id strings, and updateApi posts them with the company and vessel ids before
 * finishing with result code 101.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AssignedCompanyBeans;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignedVesselStaffAccessActivity extends AppCompatActivity {

    TextView headerTV;
    /**
     * Each icon shows the check state of one module and pairs with the row of the same prefix
     * below, which takes the taps.
     */
    ImageView vesselParticularsIV, certificateIV, surveyIV, planManualIV, recommendationIV, inventoryIV, fixtureIV,
            crewIV, bunkerIV, soaIV, oldDocumentIV, paymentIV;

    /**
     * saveLL and backLL are the header actions; the other twelve are the tappable module rows, one
     * per access module.
     */
    LinearLayout saveLL, backLL,
            vesselParticularsLL, certificateLL, surveyLL, planManualLL, recommendationLL, inventoryLL, fixtureLL,
            crewLL, bunkerLL, SOALL, oldDocumentLL, paymentLL;

    /**
     * Kept as a field so the anonymous click listeners and Retrofit callbacks can use the activity
     * as their context.
     */
    AppCompatActivity mActivity = this;
    /**
     * Filled from the "Model" intent extra in onCreate; it supplies the stored module list and the
     * company and vessel ids sent on save.
     */
    AssignedCompanyBeans Model;
    /**
     * Holds the stored module ids as strings. Only setWidget reads it, so taps made afterwards
     * never change it; the flags carry the live state.
     */
    HashSet<String> AccessSet = new HashSet<>();
    /**
     * Raw text of the stored module list, parsed once in onCreate.
     */
    String vesselAssign;
    /**
     * Rebuilt on each save tap and filled by updateModuleJson before updateApi reads it.
     */
    JsonArray assignedStaffArray;
    /**
     * Every flag starts true and is overwritten by setWidget. If parsing the stored modules fails,
     * setWidget runs with an empty set, so all twelve become false.
     */
    boolean isVesselParticular = true, isCertificate = true, isPlanManual = true, isSurvey = true, isRecommendation = true, isInventory = true, isFixture = true, isCrew= true, isBunker = true, isPayment = true, isSoa = true, isOldDocument = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.access_modules);
        // Phones are locked to portrait, while tablets, as flagged by the isTablet boolean
        // resource, keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The launching intent must carry the bean under the "Model" key, because the next line
        // reads from it straight away.
        Model = (AssignedCompanyBeans) getIntent().getSerializableExtra("Model");
        vesselAssign = Model.getVessel_access_modules();

        headerTV = findViewById(R.id.headerTV);
        backLL= findViewById(R.id.backLL);
        saveLL = findViewById(R.id.saveLL);

        vesselParticularsIV = findViewById(R.id.vesselParticularsIV);
        certificateIV  = findViewById(R.id.certificateIV);
        surveyIV  = findViewById(R.id.surveyIV);
        planManualIV  = findViewById(R.id.planManualIV);
        recommendationIV = findViewById(R.id.recommendationIV);
        inventoryIV = findViewById(R.id.inventoryIV);
        fixtureIV = findViewById(R.id.fixtureIV);
        crewIV = findViewById(R.id.crewIV);
        bunkerIV = findViewById(R.id.bunkerIV);
        soaIV = findViewById(R.id.soaIV);
        oldDocumentIV = findViewById(R.id.oldDocumentIV);
        paymentIV = findViewById(R.id.paymentIV);

        vesselParticularsLL = findViewById(R.id.vesselParticularsLL);
        certificateLL  = findViewById(R.id.certificateLL);
        surveyLL  = findViewById(R.id.surveyLL);
        planManualLL  = findViewById(R.id.planManualLL);
        recommendationLL  = findViewById(R.id.recommendationLL);
        inventoryLL = findViewById(R.id.inventoryLL);
        fixtureLL= findViewById(R.id.fixtureLL);
        crewLL = findViewById(R.id.crewLL);
        bunkerLL = findViewById(R.id.bunkerLL);
        SOALL = findViewById(R.id.SOALL);
        oldDocumentLL = findViewById(R.id.oldDocumentLL);
        paymentLL = findViewById(R.id.paymentLL);

        headerTV.setText("Assigned vessels access");
        setClick();
        try {
            // The stored value must be a JSON array string such as ["1","3","10"]. Anything else
            // throws here, and every module is left unchecked.
            JSONArray array = new JSONArray(vesselAssign);
            for (int i = 0; i < array.length(); i++) {
                // Entries are keyed by their toString, so numeric entries also match: [1,3] yields
                // "1" and "3", the same keys as ["1","3"].
                AccessSet.add(array.get(i).toString());
            }
            // setWidget sets the icon backgrounds, so it has to run after all the views above have
            // been found.
            setWidget();
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing ensures setWidget sees an empty set whatever happened before the exception,
            // so every module shows unchecked.
            AccessSet.clear();
            setWidget();
        }
    }

    private void setClick() {

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button goes through onBackPressed, so it returns the same result
                // as the system back key.
                onBackPressed();
            }
        });

        saveLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh array on each tap stops repeated saves, such as a retry after a failed
                // request, from sending duplicate ids.
                assignedStaffArray = new JsonArray();
                updateModuleJson();
                // updateApi sends assignedStaffArray as it stands, so it must run after
                // updateModuleJson has filled it.
                updateApi();

            }
        });

        // Every module row follows this pattern: a tap flips its flag and swaps its icon between
        // check_assign and uncheck_assign. Only the flag is sent on save, so the icon is changed
        // in the same branch to keep the screen matching what will be saved.
        vesselParticularsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVesselParticular) {
                    isVesselParticular = false;
                    vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isVesselParticular = true;
                    vesselParticularsIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
            }
        });

        // Same toggle for the certificate module, saved as id "2".
        certificateLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCertificate) {
                    isCertificate = false;
                    certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    certificateIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                    isCertificate = true;
                }
            }
        });

        // Same toggle for the survey module, saved as id "3".
        surveyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSurvey) {
                    isSurvey = false;
                    surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    surveyIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                    isSurvey = true;
                }
            }
        });


        // Same toggle for the plan and manual module, saved as id "4".
        planManualLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlanManual) {
                    isPlanManual = false;
                    planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    planManualIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                    isPlanManual = true;
                }
            }
        });

        // Same toggle for the recommendation module, saved as id "5".
        recommendationLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecommendation) {
                    isRecommendation = false;
                    recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isRecommendation = true;
                    recommendationIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
            }
        });

        // Same toggle for the inventory module, saved as id "6".
        inventoryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInventory) {
                    isInventory = false;
                    inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isInventory = true;
                    inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
            }
        });

        // Same toggle for the fixture module, saved as id "7".
        fixtureLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFixture) {
                    isFixture = false;
                    fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isFixture = true;
                    fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
            }
        });


        // Same toggle for the crew module, saved as id "8".
        crewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCrew) {
                    isCrew = false;
                    crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isCrew = true;
                    crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
            }
        });

        // Same toggle for the bunker module, saved as id "9".
        bunkerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBunker) {
                    isBunker = false;
                    bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isBunker = true;
                    bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
            }
        });

        // Same toggle for the SOA module, saved as id "10".
        SOALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSoa) {
                    isSoa = false;
                    soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isSoa = true;
                    soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
            }
        });


        // Same toggle for the old document module, saved as id "11".
        oldDocumentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOldDocument) {
                    isOldDocument = false;
                    oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isOldDocument = true;
                    oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
            }
        });

        // Same toggle for the payment module, saved as id "12".
        paymentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPayment) {
                    isPayment = false;
                    paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
                } else {
                    isPayment = true;
                    paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
                }
            }
        });
    }

    // Collects the ids ("1".."12") of the checked modules for the request
    private void updateModuleJson() {

        // Ids are appended in fixed ascending order whatever order the rows were tapped. For
        // example, with vessel particulars, survey and SOA checked, the array is ["1","3","10"].
        // Each id must match the one setWidget looks up, or a saved module would load unchecked
        // next time.
        if (isVesselParticular)
            assignedStaffArray.add("1");

        if (isCertificate)
            assignedStaffArray.add("2");

        if (isSurvey)
            assignedStaffArray.add("3");

        if (isPlanManual)
            assignedStaffArray.add("4");

        if (isRecommendation)
            assignedStaffArray.add("5");

        if (isInventory)
            assignedStaffArray.add("6");

        if (isFixture)
            assignedStaffArray.add("7");

        if (isCrew)
            assignedStaffArray.add("8");

        if (isBunker)
            assignedStaffArray.add("9");

        if (isSoa)
            assignedStaffArray.add("10");

        if (isOldDocument)
            assignedStaffArray.add("11");

        // If nothing is checked, the array stays empty and an empty list is sent.
        if (isPayment)
            assignedStaffArray.add("12");
    }

    private void updateApi() {
        // Both callbacks hide this dialog, so it closes whether the request succeeds, returns an
        // error or fails.
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("company_id", Model.getCompany_id());
        jsonObject.addProperty("vessel_id", Model.getVessel_id());
        // The body has the form {"company_id":…, "vessel_id":…,
        // "vessel_access_modules":["1","3",…]}. The modules go out as a JSON array, while onCreate
        // reads them back from the bean as a string.
        jsonObject.add("vessel_access_modules", assignedStaffArray);

        BrariVioApplication.getInstance().getRetrofitAPIClient().updateCompanyVesselAccessModules(jsonObject).enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // On an HTTP error the activity stays open with the user's choices intact, so they
                // can tap save again.
                if (!response.isSuccessful()) {
                    Toast.makeText(mActivity, "Unable to save access modules", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A successful response with no body still finishes the screen; only the server
                // message toast is skipped.
                if (response.body() != null) {
                    Toast.makeText(mActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent();
                intent.putExtra("isRefresh", true);
                // Result code 101 is also returned by onBackPressed, so the caller tells a save
                // from a plain exit by the isRefresh extra, which is true here.
                setResult(101, intent);
                finish();
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                AlertDialogManager.hideProgressDialog();
                // A network failure also leaves the screen open with the current choices, so
                // saving can be retried.
                Toast.makeText(mActivity, "Unable to save access modules", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Leaving without saving still reports result 101, with isRefresh false, so the caller can
        // tell that no save was made.
        Intent intent = new Intent();
        intent.putExtra("isRefresh", false);
        setResult(101, intent);
        finish();
    }

    private void setWidget() {

        // Each block sets a flag and its icon together from AccessSet, so afterwards they agree
        // and a module is checked only if its id string is in the set. An empty set leaves all
        // twelve unchecked.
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
            isInventory= true;
            inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isInventory = false;
            inventoryIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }


        if (AccessSet.contains("7")) {
            isFixture= true;
            fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isFixture = false;
            fixtureIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }

        if (AccessSet.contains("8")) {
            isCrew= true;
            crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isCrew = false;
            crewIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }

        if (AccessSet.contains("9")) {
            isBunker= true;
            bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isBunker = false;
            bunkerIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }

        // Ids are compared as whole strings, so "10" in the set checks SOA only and never module
        // "1".
        if (AccessSet.contains("10")) {
            isSoa= true;
            soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isSoa = false;
            soaIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }

        if (AccessSet.contains("11")) {
            isOldDocument= true;
            oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isOldDocument = false;
            oldDocumentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }

        if (AccessSet.contains("12")) {
            isPayment= true;
            paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.check_assign));
        } else {
            isPayment = false;
            paymentIV.setBackground(mActivity.getResources().getDrawable(R.drawable.uncheck_assign));
        }

    }

    @Override
    protected void onResume() {
        // Only the superclass runs here, so the flags and icons keep whatever state the taps left
        // and are not reloaded from the bean on resume.
        super.onResume();
    }
}
