/*
 * Shows the user's currencies in a RecyclerView and offers add, edit, view and delete on them.
 * onResume reloads the list each time the screen returns, and parseData builds a fresh adapter
 * from the server data. Tapping a row calls mCurrencyInterface, which stores the chosen model and
 * its ID and opens a bottom sheet. The ID and model stored there are what the sheet's edit, view
 * and delete actions use. Delete goes through a confirmation dialog that calls back into delete(),
 * which posts the removal and then reloads the list.
 */
package brarivio.com.brarivio.activities.invoice_module.currency_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.invoice_module.company_module.DetailsActivity;
import brarivio.com.brarivio.adapters.invoice_module.Currency_INV_Adapter;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Currency_Model;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Currency_BS_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyListActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface, Currency_BS_Interface {
    Activity mActivity = CurrencyListActivity.this;
    String TAG = this.getClass().getSimpleName();
    /**
     * strCurrency is the ID of the row last tapped; it stays empty until mCurrencyInterface runs
     * and is sent by the edit and delete actions.
     */
    String strUserID = "", strCurrency = "";
    RelativeLayout leftRL, rightRL;
    RecyclerView dataRV;
    Currency_INV_Adapter mAdapter;
    /**
     * The adapter is built on this same list instance, so clearing or filling it changes what the
     * RecyclerView shows once the adapter is notified.
     */
    ArrayList<Currency_Model> mCurrencyArrayList = new ArrayList<>();
    /**
     * The row last tapped in the list, passed to the edit and detail screens.
     */
    Currency_Model mCurrencyModel;

    RelativeLayout downloadRL, deleteRL, editRL, copyRL, viewRL, mailRL, printRL;
    // BottomSheet
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Both callback fields point at this activity and are set in onCreate, before any adapter or
     * delete dialog can receive them.
     */
    Currency_BS_Interface mBottomSheetInterface;
    DialogReturnInterface mDialogReturnCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_currency_list);
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }
        setViews();
        mBottomSheetInterface = this;
        mDialogReturnCallBack = this;
        leftRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);
        // BottomSheetDialog
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View bottomSheetLayout = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(bottomSheetLayout);
        // Each action view is looked up inside the sheet's bottom_sheet container, so the inflated
        // layout must contain that ID.
        View sheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = sheetView.findViewById(R.id.downloadRL);
        printRL = sheetView.findViewById(R.id.printRL);
        deleteRL = sheetView.findViewById(R.id.deleteRL);
        editRL = sheetView.findViewById(R.id.editRL);
        copyRL = sheetView.findViewById(R.id.copyRL);
        viewRL = sheetView.findViewById(R.id.viewRL);
        mailRL = sheetView.findViewById(R.id.mailRL);
        // The shared sheet layout carries seven actions; mail, print, download and copy are
        // hidden, which leaves edit, delete and view.
        mailRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        downloadRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);

        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, EditCurrencyActivity.class);
                // These extras match what EditCurrencyActivity reads: "currencyID", "model" and
                // "userID".
                intent.putExtra("currencyID", strCurrency);
                intent.putExtra("model", mCurrencyModel);
                intent.putExtra("userID", strUserID);
                startActivity(intent);
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as the callback, so the dialog's result reaches the
                // DialogReturnInterface methods below, such as delete().
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DetailsActivity.class);
                // DetailsActivity is given the type "CurrencyDetail" together with the tapped
                // model.
                intent.putExtra("strType", "CurrencyDetail");
                intent.putExtra("model", mCurrencyModel);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_in, 0);
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // The list is reloaded each time the screen becomes visible, so coming back from the
            // add or edit screen shows the server's current data.
            mCurrencyArrayList.clear();
            getCurrencyDataAPI();
        }
    }

    private void setViews() {
        dataRV = findViewById(R.id.dataRV);
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
    }

    private void getCurrencyDataAPI() {
        // Clears the rows and notifies any existing adapter before the request, so old rows vanish
        // while the reload runs. The adapter is null on the first load, so that notify is skipped.
        mCurrencyArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);
        // The user ID goes in the query string even though the request method is POST.
        String strUrl = "https://api.example/Webservices/Invoice/GetAllCurrencies.php?user_id=" + strUserID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl,
                response -> {
                    AlertDialogManager.hideProgressDialog();
                    Log.e(TAG, "onResponse: " + response);
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        // getInt accepts a number or a numeric string. Status 1 fills the list,
                        // 100 shows the expiry dialog, 0 shows the server message, and anything
                        // else shows the no-record message.
                        int status = responseObject.getInt("status");
                        if (status == 1) {
                            parseData(responseObject);
                        } else if (status == 100) {
                            AlertDialogManager.showExpireDialog(mActivity, responseObject.getString("message"));
                        } else if (status == 0) {
                            AlertDialogManager.showAlertDialog(mActivity, responseObject.getString("message"));
                        } else {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    AlertDialogManager.hideProgressDialog();
                    error.printStackTrace();
                    // On a network or server error the progress dialog is closed and the
                    // internet-connection message is shown.
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                });
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    private void parseData(JSONObject responseObject) {
        try {
            JSONArray mJsonArray = responseObject.getJSONArray("data");
            // Each array entry becomes one model. A field whose value is an empty string is left
            // unset on the model rather than stored as "". A missing key throws JSONException,
            // which ends the loop. The rows parsed before it stay in the list, but setAdapter is
            // not reached.
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject mJsonObject = mJsonArray.getJSONObject(i);
                Currency_Model currencyModel = new Currency_Model();
                if (!mJsonObject.getString("id").equals("")) {
                    currencyModel.setId(mJsonObject.getString("id"));
                }
                if (!mJsonObject.getString("currency_name").equals("")) {
                    currencyModel.setCurrency_name(mJsonObject.getString("currency_name"));
                }
                if (!mJsonObject.getString("alias_name").equals("")) {
                    currencyModel.setAlias_name(mJsonObject.getString("alias_name"));
                }
                mCurrencyArrayList.add(currencyModel);
            }
            Log.e("TAG", "OwnerIDSize===  " + mCurrencyArrayList.size());
            // Builds a new adapter over the filled list on every successful load instead of
            // notifying the old one.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new Currency_INV_Adapter(mActivity, mCurrencyArrayList, mBottomSheetInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.rightRL:
                // Opens the add screen with the same user ID. The new currency appears when
                // onResume reloads this list.
                Intent intent = new Intent(mActivity, AddCurrencyActivity.class);
                intent.putExtra("userID", strUserID);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void mCurrencyInterface(Currency_Model mCurrencyModel) {
        // Stores both the model and its ID before the sheet opens, so whichever sheet action the
        // user picks works on this row.
        this.mCurrencyModel = mCurrencyModel;
        this.strCurrency = mCurrencyModel.getId();
        mBottomSheetDialog.show();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void delete() {
        // Runs after the user confirms in the delete dialog; without a network connection only the
        // connection message is shown.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            deleteCurrencyDataAPI();
        }
    }

    private void deleteCurrencyDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        // Deletes the row whose ID was stored by the last mCurrencyInterface call, again sending
        // the parameters in the query string of a POST.
        String strUrl = "https://api.example/Webservices/Invoice/DeleteCurrency.php?user_id=" + strUserID + "&id=" + strCurrency;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl,
                response -> {
                    AlertDialogManager.hideProgressDialog();
                    Log.e(TAG, "onResponse: " + response);
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        int status = responseObject.getInt("status");
                        // On success the list is cleared and the adapter notified, then a full
                        // reload runs. The adapter exists here because the row was tapped through
                        // it.
                        if (status == 1) {
                            mCurrencyArrayList.clear();
                            mAdapter.notifyDataSetChanged();
                            getCurrencyDataAPI();
                        } else if (status == 100) {
                            AlertDialogManager.showExpireDialog(mActivity, responseObject.getString("message"));
                        } else if (status == 0) {
                            AlertDialogManager.showAlertDialog(mActivity, responseObject.getString("message"));
                        } else {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    AlertDialogManager.hideProgressDialog();
                    error.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                });
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }
}
