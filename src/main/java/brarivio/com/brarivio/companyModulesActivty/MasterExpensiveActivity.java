/*
 * Shows one vessel's master-expense totals for a month and year picked on two wheels. onCreate
 * reads the vessel, builds the bottom sheet holding the wheels, binds views and listeners, then
 * fetches totals for the wheels' starting selection. The "MM/yyyy" text in searchTV is the shared
 * state. The done button rewrites it and fetches again, the two buttons pass it to detail screens,
 * and the download row turns it into part of a PDF URL. setView has to run after the sheet's
 * content is set, because it finds the wheels inside that sheet.
 */
package brarivio.com.brarivio.companyModulesActivty;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.crewModule.MasterExpenseBean;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.DownloadService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterExpensiveActivity extends AppCompatActivity {
    AppCompatActivity mActivity = this;
    private static final String TAG = "MasterExpensiveActivity";
    LinearLayout backLL, downloadLL;
    RelativeLayout searchRL;
    TextView searchTV;
    com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog;
    View bottomSheet;
    TextView doneTV, sheetTitleTV;
    WheelYearPicker yearWheel;
    WheelMonthPicker monthWheel;
    /**
     * month holds the zero-padded month number, time holds the "MM/yyyy" key, and downloadTime
     * holds the same value reordered as "yyyy-MM" for the PDF path.
     */
    String month = "", time = "", downloadTime="";
    Button ctmBT, coeBT;
    TextView advancePaymentTV, balanceTV, totalOnBoardTV, cashMasterTV, totalExpenseTV, masterDebtTV;
    VesselModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.masterexpensive);

        // The vessel arrives under "MODEL", and every request, detail screen and download reads
        // its vessel id, so the intent must carry it.
        model = (VesselModel) getIntent().getSerializableExtra("MODEL");

        // The dialog is created and given its layout before setView runs, since setView finds
        // bottom_sheet and both wheels through mBottomSheetDialog.
        mBottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(mActivity);
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.yearpicker, null);
        mBottomSheetDialog.setContentView(dialogView);
        setView();
        setClick();
        // A single-digit month is padded so the key always has two month digits, for example 3
        // becomes "03" and the key becomes "03/" followed by the year.
        month = String.valueOf(monthWheel.getSelectedMonth());
        if (month.length() == 1){
            month = "0"+month;
        }
        time = month+"/"+yearWheel.getSelectedYear();
        searchTV.setText(time);
        getMasterExpenseApi(time);
    }
    /**
     * Posts vessel_id and the "MM/yyyy" search key to getMasterExpense. The progress dialog stays
     * up until one of the callbacks hides it, and the six total fields are refreshed from the
     * result.
     */
    private void getMasterExpenseApi(String m) {
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vessel_id", model.getVesselId());
        jsonObject.addProperty("search", m);
        BrariVioApplication.getInstance().getRetrofitAPIClient().getMasterExpense(jsonObject).enqueue(new Callback<MasterExpenseBean>() {
            @Override
            public void onResponse(Call<MasterExpenseBean> call, Response<MasterExpenseBean> response) {
                AlertDialogManager.hideProgressDialog();
                // Only a non-null body whose status equals 1 fills the six fields. A null body or
                // any other status shows noDataFound and blanks them, the same as a network
                // failure.
                if (response.body() != null && response.body().getStatus() == 1) {
                    advancePaymentTV.setText(response.body().getAdvancePayment());
                    balanceTV.setText(response.body().getBalanceForCrew());
                    totalOnBoardTV.setText(response.body().getTotalOnBoard());
                    cashMasterTV.setText(response.body().getCashToMaster());
                    totalExpenseTV.setText(response.body().getTotalExpenses());
                    masterDebtTV.setText(response.body().getMasterDebit());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                    advancePaymentTV.setText("");
                    balanceTV.setText("");
                    totalOnBoardTV.setText("");
                    cashMasterTV.setText("");
                    totalExpenseTV.setText("");
                    masterDebtTV.setText("");
                }
            }

            @Override
            public void onFailure(Call<MasterExpenseBean> call, Throwable t) {
                // On failure the fields are cleared so the previous month's totals are not left on screen.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                advancePaymentTV.setText("");
                balanceTV.setText("");
                totalOnBoardTV.setText("");
                cashMasterTV.setText("");
                totalExpenseTV.setText("");
                masterDebtTV.setText("");
            }
        });

    }
    private void setView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        downloadLL = (LinearLayout) findViewById(R.id.downloadLL);
        searchRL = (RelativeLayout) findViewById(R.id.searchRL);
        searchTV = (TextView) findViewById(R.id.searchTV);
        ctmBT = (Button) findViewById(R.id.ctmBT);
        coeBT = (Button) findViewById(R.id.coeBT);
        advancePaymentTV = (TextView) findViewById(R.id.advancePaymentTV);
        balanceTV = (TextView) findViewById(R.id.balanceTV);
        totalOnBoardTV = (TextView) findViewById(R.id.totalOnBoardTV);
        cashMasterTV = (TextView) findViewById(R.id.cashMasterTV);
        totalExpenseTV = (TextView) findViewById(R.id.totalExpenseTV);
        masterDebtTV = (TextView) findViewById(R.id.masterDebtTV);

        // This works only because the sheet was given the yearpicker layout in onCreate. Otherwise
        // bottomSheet and the views looked up from it would not be found.
        bottomSheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = (TextView) bottomSheet.findViewById(R.id.doneTV);
        sheetTitleTV = (TextView) bottomSheet.findViewById(R.id.sheetTitleTV);
         yearWheel = (WheelYearPicker) bottomSheet.findViewById(R.id.yearWheel);
        monthWheel = (WheelMonthPicker) bottomSheet.findViewById(R.id.monthWheel);
        // Both wheels get the same styling: non-cyclic, curved, atmospheric, with a black selected
        // item and indicator.
        yearWheel.setAtmospheric(true);
        yearWheel.setCyclic(false);
        yearWheel.setCurved(true);
        yearWheel.setSelectedItemTextColor(getResources().getColor(R.color.black));
        yearWheel.setIndicatorColor(getResources().getColor(R.color.black));

        monthWheel.setAtmospheric(true);
        monthWheel.setCyclic(false);
        monthWheel.setCurved(true);
        monthWheel.setSelectedItemTextColor(getResources().getColor(R.color.black));
        monthWheel.setIndicatorColor(getResources().getColor(R.color.black));
    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthWheel.setSelectedMonth(monthWheel.getSelectedMonth());
                yearWheel.setSelectedYear(yearWheel.getSelectedYear());
                mBottomSheetDialog.show();
            }
        });

        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // Done reads getCurrentMonth and getCurrentYear, which hold where the wheels stand
                // when it is tapped, while onCreate used the selected values. The month is padded
                // the same way, and the displayed text becomes the new search key.
                month = String.valueOf(monthWheel.getCurrentMonth());
                if (month.length() == 1){
                    month = "0"+month;
                }
                searchTV.setText(month+"/"+yearWheel.getCurrentYear());
                getMasterExpenseApi(searchTV.getText().toString());
            }
        });

        // The cash-to-master and category-of-expense buttons each open a detail screen. Each
        // passes the same vessel and the displayed "MM/yyyy" under "month", with a slide-up entry.
        ctmBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CashToMasterActivity.class);
                intent.putExtra("MODEL", model);
                intent.putExtra("month", searchTV.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        coeBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CategoryOfExpenseActivity.class);
                intent.putExtra("MODEL", model);
                intent.putExtra("month", searchTV.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        downloadLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The download key comes from the displayed text, not from the time field set
                    // in onCreate, so it follows the last done tap.
                    time = searchTV.getText().toString();
                    // "MM/yyyy" -> "yyyy-MM"
                    String[] splitTIme = time.split("/", 2);
                    // This step needs a slash in the text, which onCreate and done always supply.
                    // For example "03/yyyy" splits into "03" and "yyyy" and is joined as
                    // "yyyy-03".
                    downloadTime = splitTIme[1]+"-"+splitTIme[0];
                    // The URL path is the vessel id, a literal 1, and the reordered month.
                    String downloadUrl = "https://shipping-portal.example/index.php/MasterExpenses/Pdf/"+model.getVesselId()+"/1/"+downloadTime;
                    Intent intent = new Intent(mActivity, DownloadService.class);
                    intent.putExtra("vesselID", model.getVesselId());
                    intent.putExtra("downloadUrl", downloadUrl);
                    // The service gets the vessel id, the URL, and the vessel name under the
                    // "timeStamp" key.
                    intent.putExtra("timeStamp", model.getVesselName());
                    startService(intent);
                }
            });
    }
}
