/*
 * Shows one vessel's crew salary expense rows for a month and year chosen on wheel pickers, with
 * an active tab and a signed-off tab that post the same JSON body to two different Retrofit
 * endpoints. Three bottom sheets work alongside the list: a month/year picker, a totals menu with
 * a PDF download, and a Yes/No picker whose choice is written into a row's text view handed over
 * by the adapter through setSelectedText. The search text, arrayList, DownloadedTime and
 * isSignInActive are shared by the click handlers, the two API methods and the download. onCreate
 * must build the dialogs before setView, which looks up views inside them. isRefresh makes
 * onResume load the active list once, and refresh() arms it again.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CrewExpenseSalaryAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.cities.CitesBean;
import brarivio.com.brarivio.beans.crewexpensesalarybean.CrewExpenseSalary;
import brarivio.com.brarivio.beans.crewexpensesalarybean.Datum;
import brarivio.com.brarivio.interfaces.CrewExpensePaidInterface;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implements both callback interfaces itself, so the adapter built in setAdapter calls back into
 * this activity through mDialogInterface and mCrewExpensePaidInterface.
 */
public class CrewExpenseSalaryActivity extends AppCompatActivity implements CrewExpensePaidInterface, DialogReturnInterface {

    private static final String TAG = "CrewExpenseSalary";
    AppCompatActivity mActivity = CrewExpenseSalaryActivity.this;
    /**
     * Month/year picker, totals menu and Yes/No paid picker, in that order; each is created once
     * in onCreate and reused.
     */
    BottomSheetDialog mBottomSheetDialog, mTotalSheetDialog, mBottomPaidDialog;

    LinearLayout activeLL, layoutSearchLL, signedoffLL;
    RecyclerView recylerRV;
    RelativeLayout searchRL, bottomRL, layoutMailLL;
    TextView doneTV, paidDoneTV, activeTV, signedoffTV, sheetTitleTV;
    ImageView imgCloseIV;
    EditText editSearchET;
    WheelYearPicker yearWheel;
    WheelMonthPicker monthWheel;
    RelativeLayout downloadPdfRL, layoutAddLL;
    TextView monthlyBalanceTV, previousBalanceTV, advancePaymentTV, otherDeductionsTV,
            overtimeBonusTV, liveBalanceTV, mAdapterPaidTextView;

    /**
     * onResume loads data only while this is true and clears it after starting a load, so a plain
     * return to the activity does not reload.
     */
    boolean isRefresh = false;
    /**
     * month is always two digits; setTime uses the "MM/" + year form shown in the search field and
     * sent as "search", while DownloadedTime uses year + "-MM" for the PDF URL, e.g. month 3 gives
     * "03/…" and "…-03".
     */
    String month = "", DownloadedTime, setTime = "";
    /**
     * The same list instance is passed to every adapter, so clearing or appending here changes
     * what the adapter shows.
     */
    ArrayList<Datum> arrayList = new ArrayList<>();
    CrewExpenseSalaryAdapter adapter;
    VesselModel model;
    /**
     * Decides which endpoint the month picker's done button reloads; the two tab click listeners
     * and onResume set it.
     */
    boolean isSignInActive = true;
    View bottomSheet, menuBottomSheet, paidBottomSheet;
    CrewExpensePaidInterface mCrewExpensePaidInterface;
    DialogReturnInterface mDialogInterface;
    WheelPicker paidWheelview;
    /**
     * Filled in setView with "Yes" then "No", so wheel position 0 maps to "Yes" and 1 to "No".
     */
    List<String> paidList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crewexpense);

        // The vessel passed in by the caller; every request and the download read its id, so it
        // must be present.
        model = (VesselModel) getIntent().getSerializableExtra("MODEL");
        // The dialogs get their content views here, before setView, because setView calls
        // findViewById on them.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.yearpicker, null);
        mBottomSheetDialog.setContentView(sheetView);


        mTotalSheetDialog = new BottomSheetDialog(mActivity);
        View menuSheet = mActivity.getLayoutInflater().inflate(R.layout.menu_crewexpensesheet, null);
        mTotalSheetDialog.setContentView(menuSheet);

        mBottomPaidDialog = new BottomSheetDialog(mActivity);
        View paidsheet = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomPaidDialog.setContentView(paidsheet);

        setView();
        setClick();
        // Assigned after setView but before any response arrives, so setAdapter always passes
        // non-null callbacks.
        mDialogInterface = this;
        mCrewExpensePaidInterface = this;
        // Arms the first onResume, which follows onCreate, to load the active list.
        isRefresh = true;


        try {
            // Parses the bundled cities.json asset with Gson and logs how many entries it holds;
            // an IOException is only printed.
            InputStream inputStream = getAssets().open("cities.json");
            // Sizes the buffer from available() and fills it with a single read.
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
            String json = new String(data, "UTF-8");
            Gson gson = new Gson();

            CitesBean cityList = gson.fromJson(json, CitesBean.class);

            Log.e(TAG, "onCreate: "+ cityList.getData().size());

        } catch (IOException e) {
            e.printStackTrace();
        }



    }

    /**
     * Binds views from the activity layout and the three sheets, sets up the wheels, and fills the
     * search field with the wheels' initial month and year.
     */
    private void setView() {
        paidList.add("Yes");
        paidList.add("No");
        bottomRL = (RelativeLayout) findViewById(R.id.bottomRL);
        layoutMailLL = (RelativeLayout) findViewById(R.id.layoutMailLL);
        layoutAddLL = (RelativeLayout) findViewById(R.id.layoutAddLL);
        activeLL = (LinearLayout) findViewById(R.id.activeLL);
        signedoffLL = (LinearLayout) findViewById(R.id.signedoffLL);
        layoutSearchLL = (LinearLayout) findViewById(R.id.layoutSearchLL);
        searchRL = (RelativeLayout) findViewById(R.id.searchRL);
        editSearchET = (EditText) findViewById(R.id.editSearchET);
        editSearchET.setEnabled(false);
        activeTV = (TextView) findViewById(R.id.activeTV);
        signedoffTV = (TextView) findViewById(R.id.signedoffTV);
        imgCloseIV = (ImageView) findViewById(R.id.imgCloseIV);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);
        // INVISIBLE keeps the mail layout's space in the layout while hiding it.
        layoutMailLL.setVisibility(View.INVISIBLE);

        bottomSheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        menuBottomSheet = mTotalSheetDialog.findViewById(R.id.mCrewSheet);
        // Both sheet layouts use the id bottom_sheet, but each lookup goes through its own dialog,
        // so they do not clash.
        paidBottomSheet = mBottomPaidDialog.findViewById(R.id.bottom_sheet);

        doneTV = (TextView) bottomSheet.findViewById(R.id.doneTV);
        sheetTitleTV = (TextView) bottomSheet.findViewById(R.id.sheetTitleTV);
        yearWheel = (WheelYearPicker) bottomSheet.findViewById(R.id.yearWheel);
        monthWheel = (WheelMonthPicker) bottomSheet.findViewById(R.id.monthWheel);

        monthlyBalanceTV = (TextView) menuBottomSheet.findViewById(R.id.monthlyBalanceTV);
        previousBalanceTV = (TextView) menuBottomSheet.findViewById(R.id.previousBalanceTV);
        advancePaymentTV = (TextView) menuBottomSheet.findViewById(R.id.advancePaymentTV);
        otherDeductionsTV = (TextView) menuBottomSheet.findViewById(R.id.otherDeductionsTV);
        overtimeBonusTV = (TextView) menuBottomSheet.findViewById(R.id.overtimeBonusTV);
        liveBalanceTV = (TextView) menuBottomSheet.findViewById(R.id.liveBalanceTV);
        downloadPdfRL = (RelativeLayout) menuBottomSheet.findViewById(R.id.downloadPdfRL);

        paidDoneTV = (TextView) paidBottomSheet.findViewById(R.id.doneTV);
        paidWheelview = (WheelPicker) paidBottomSheet.findViewById(R.id.wheelview);


        // Writes the chosen label into whichever row text view setSelectedText stored last; the
        // sheet is not dismissed here.
        paidDoneTV.setOnClickListener(v -> {
            mAdapterPaidTextView.setText(paidList.get(paidWheelview.getSelectedItemPosition()));
        });

        paidWheelview.setAtmospheric(true);
        paidWheelview.setCyclic(false);
        paidWheelview.setCurved(true);
        paidWheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        paidWheelview.setIndicatorColor(getResources().getColor(R.color.black));
        paidWheelview.setData(paidList);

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

        // The initial value comes from getSelectedMonth, while the done button later reads
        // getCurrentMonth.
        month = String.valueOf(monthWheel.getSelectedMonth());
        if (month.length() == 1) {
            month = "0" + month;
        }
        // The search field starts with this value and becomes the "search" sent by both API
        // methods and the adapter's constructor.
        setTime = month + "/" + yearWheel.getSelectedYear();
        DownloadedTime = yearWheel.getSelectedYear() + "-" + month;
        editSearchET.setText(setTime);
    }

    private void setClick() {
        searchRL.setOnClickListener(v -> {
            mBottomSheetDialog.show();
        });

        // Applies the wheel choice: rebuilds the search text and DownloadedTime, then reloads
        // whichever tab is selected.
        doneTV.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            month = String.valueOf(monthWheel.getCurrentMonth());
            if (month.length() == 1) {
                month = "0" + month;
            }
            editSearchET.setText(month + "/" + yearWheel.getCurrentYear());
            DownloadedTime = yearWheel.getCurrentYear() + "-" + month;
            if (isSignInActive) {
                getActiveApi();
            } else {
                getSignOffApi();
            }
        });

        // Switches to the signed-off tab, swaps the colours and backgrounds, and loads the
        // signed-off list for the current search text.
        signedoffLL.setOnClickListener(v -> {
            // turn to sign off
            isSignInActive = false;
            activeTV.setTextColor(getResources().getColor(R.color.bodergrey));
            signedoffTV.setTextColor(getResources().getColor(R.color.white));
            signedoffLL.setBackground(getDrawable(R.drawable.right_active_blue_bg));
            activeLL.setBackground(getDrawable(R.drawable.left_active_black_bg));
            getSignOffApi();
        });
        // Switches back to the active tab with the opposite styling and reloads the active list.
        activeLL.setOnClickListener(v -> {
            // turn to sign in
            isSignInActive = true;
            activeTV.setTextColor(getResources().getColor(R.color.white));
            signedoffTV.setTextColor(getResources().getColor(R.color.bodergrey));
            signedoffLL.setBackground(getDrawable(R.drawable.right_active_black_bg));
            activeLL.setBackground(getDrawable(R.drawable.left_active_blue_bg));
            getActiveApi();
        });
        // Closes the totals sheet first; without the storage permission the download resumes in
        // onRequestPermissionsResult once it is granted.
        downloadPdfRL.setOnClickListener(v -> {
            mTotalSheetDialog.dismiss();
            if (checkPermission()) {
                onDownload();
            } else {
                requestPermission();
            }
        });
        // The bottom bar acts as the back button, reusing the slide-down exit in onBackPressed.
        bottomRL.setOnClickListener(v -> {
            onBackPressed();

        });

        // Opens the totals sheet, whose text views hold the figures from the last response.
        layoutAddLL.setOnClickListener(v -> {

            mTotalSheetDialog.show();
        });
    }

    /**
     * Builds the PDF URL from the vessel id, a fixed 1 and DownloadedTime, then starts
     * DownloadService with it; the vessel name goes under both the "vesselID" and "timeStamp"
     * keys.
     */
    private void onDownload() {
        String downloadUrl = "https://shipping-portal.example/index.php/" + "CrewExpenses/PdfDownload/" +
                model.getVesselId() + "/" + 1 + "?search=" + DownloadedTime;
        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("vesselID", model.getVesselName());
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("timeStamp", model.getVesselName());
        startService(intent);
    }

    private boolean checkPermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked; any result other than PERMISSION_GRANTED counts
        // as missing.
        int result = ContextCompat.checkSelfPermission(mActivity, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // The request code 1000 is the one onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(mActivity, new String[]{WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, is ignored; only the
        // first result is read, since one permission was requested.
        if (requestCode == 1000 && grantResults.length > 0) {
            int PermissionStorage = grantResults[0];
            if (PermissionStorage == PackageManager.PERMISSION_GRANTED) {
                onDownload();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the totals sheet so it is not left open when the activity stops.
        mTotalSheetDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Must follow finish() so the hold/bottom_down animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            // Without a network the alert shows and isRefresh stays true, so the load is tried
            // again on the next resume.
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                        getString(R.string.internetconnection));
            } else {
                // This path always loads the active list, so the selected tab, its highlight and
                // its text colours are reset to match.
                isSignInActive = true;
                activeTV.setTextColor(getResources().getColor(R.color.white));
                signedoffTV.setTextColor(getResources().getColor(R.color.bodergrey));
                activeLL.setBackgroundResource(R.drawable.left_active_blue_bg);
                signedoffLL.setBackgroundResource(R.drawable.right_active_black_bg);
                isRefresh = false;
                getActiveApi();
            }
        }
    }

    /**
     * Clears the list, posts the vessel id, access token, source and current search text to the
     * active-crew endpoint, then fills the list, totals sheet and a new adapter from the response.
     */
    private void getActiveApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        // arrayList is the list handed to the adapter. It is emptied before each request, and
        // inflateDate() then appends the response rows to it. The adapter is told at once, so a
        // request that fails leaves no rows of the emptied list on screen.
        if (arrayList.size() > 0) {
            // Rows are only added in a response handler that then calls setAdapter, so adapter is
            // set whenever this list is non-empty.
            arrayList.clear();
            adapter.notifyDataSetChanged();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vessel_id", model.getVesselId());
        jsonObject.addProperty("access_token", Constant.AccessToken);
        jsonObject.addProperty("logged_from", "company");
        jsonObject.addProperty("search", editSearchET.getText().toString());

        BrariVioApplication.getInstance().getRetrofitAPIClient().getActiveCrewSalaryExpense(jsonObject).enqueue(new Callback<CrewExpenseSalary>() {
            @Override
            public void onResponse(Call<CrewExpenseSalary> call, Response<CrewExpenseSalary> response) {

                // The progress dialog is hidden before any branch, so it closes on every response.
                AlertDialogManager.hideProgressDialog();
                // A null body returns before the totals and adapter are touched, leaving the old
                // adapter on the now emptied list.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                    return;
                }

                // Only status "1" appends rows; any other status alerts but still falls through to
                // rebuild the adapter and totals from the same body.
                if (response.body().getStatus().equalsIgnoreCase("1")) {
                    inflateDate(response.body().getData());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }

                // A new adapter is created for every response, carrying the response's currency.
                setAdapter(response.body().getCurrency());
                monthlyBalanceTV.setText(response.body().getMonthlyBalance());
                previousBalanceTV.setText(response.body().getPrevioueBalance());
                advancePaymentTV.setText(response.body().getAdvancePayment());
                otherDeductionsTV.setText(response.body().getOtherDeduction());
                overtimeBonusTV.setText(response.body().getOvertime());
                liveBalanceTV.setText(response.body().getLiveBalance());
            }

            @Override
            public void onFailure(Call<CrewExpenseSalary> call, Throwable t) {
                t.printStackTrace();
                // On a network failure only the dialog is closed; the list stays emptied and the
                // totals keep their previous text.
                AlertDialogManager.hideProgressDialog();
            }
        });
    }

    /**
     * Copies every field of each response row into a new Datum and appends it to arrayList; it
     * never clears, so callers empty the list before each request.
     */
    private void inflateDate(List<Datum> data) {
        for (int i = 0; i < data.size(); i++) {
            Datum model1 = new Datum();
            model1.setId(data.get(i).getId());
            model1.setVesselId(data.get(i).getVesselId());
            model1.setCrewId(data.get(i).getCrewId());
            model1.setName(data.get(i).getName());
            model1.setRank(data.get(i).getRank());
            model1.setNationality(data.get(i).getNationality());
            model1.setMonthlySalary(data.get(i).getMonthlySalary());
            model1.setSignedOffDate(data.get(i).getSignedOffDate());
            model1.setSignedInDate(data.get(i).getSignedInDate());
            model1.setDaysOfService(data.get(i).getDaysOfService());
            model1.setPreviousBalance(data.get(i).getPreviousBalance());
            model1.setAdvancePayment(data.get(i).getAdvancePayment());
            model1.setOtherDeductions(data.get(i).getOtherDeductions());
            model1.setOvertime(data.get(i).getOvertime());
            model1.setBalance(data.get(i).getBalance());
            model1.setSignIn(data.get(i).getSignIn());
            model1.setPaid(data.get(i).getPaid());
            model1.setRemarks(data.get(i).getRemarks());

            arrayList.add(model1);
        }
    }

    /**
     * Same request and handling as getActiveApi but against the signed-off endpoint; here the
     * totals are written before the adapter is rebuilt.
     */
    private void getSignOffApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        if (arrayList.size() > 0) {
            arrayList.clear();
            adapter.notifyDataSetChanged();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vessel_id", model.getVesselId());
        jsonObject.addProperty("access_token", Constant.AccessToken);
        jsonObject.addProperty("logged_from", "company");
        jsonObject.addProperty("search", editSearchET.getText().toString());

        BrariVioApplication.getInstance().getRetrofitAPIClient().getSignOffCrewSalaryExpense(jsonObject).enqueue(new Callback<CrewExpenseSalary>() {
            @Override
            public void onResponse(Call<CrewExpenseSalary> call, Response<CrewExpenseSalary> response) {

                AlertDialogManager.hideProgressDialog();
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                    return;
                }

                if (response.body().getStatus().equalsIgnoreCase("1")) {
                    inflateDate(response.body().getData());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }
                monthlyBalanceTV.setText(response.body().getMonthlyBalance());
                previousBalanceTV.setText(response.body().getPrevioueBalance());
                advancePaymentTV.setText(response.body().getAdvancePayment());
                otherDeductionsTV.setText(response.body().getOtherDeduction());
                overtimeBonusTV.setText(response.body().getOvertime());
                liveBalanceTV.setText(response.body().getLiveBalance());
                setAdapter(response.body().getCurrency());
            }

            @Override
            public void onFailure(Call<CrewExpenseSalary> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
    }

    /**
     * Sets a fresh LinearLayoutManager and adapter on every call, handing over arrayList, the
     * currency, both callbacks and the current search text.
     */
    private void setAdapter(String currencyStr) {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CrewExpenseSalaryAdapter(mActivity, arrayList, currencyStr,
                mDialogInterface, mCrewExpensePaidInterface, editSearchET.getText().toString());
        recylerRV.setAdapter(adapter);
    }

    /**
     * Called from the adapter after a change; it re-arms isRefresh and calls onResume directly,
     * which reloads the active list and resets the tabs to active even when signed-off was
     * showing.
     */
    @Override
    public void refresh() {
        isRefresh = true;
        onResume();
    }

    /**
     * cancel, delete and goBack have empty bodies here, so those callbacks do nothing in this
     * activity.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void delete() {
    }

    @Override
    public void goBack() {
    }

    /**
     * Called from a row to pick its paid value; the text view is stored so the paid sheet's done
     * button can write into it.
     */
    @Override
    public void setSelectedText(TextView textView) {
        mBottomPaidDialog.show();
        // remember which row's text view receives the chosen paid value
        mAdapterPaidTextView = textView;
    }
}
