/*
 * Lists the user's companies and lets the user add, edit, view or delete them. onResume clears the
 * list and fetches it again, so returning from the add or edit screens shows fresh data. parseData
 * turns the JSON "data" array into models and rebuilds the adapter. A row tap comes back through
 * mCompany_BS_interface, which records the selected company and opens a shared bottom sheet.
 * Delete first goes through a confirmation dialog whose delete() callback posts the delete and
 * then fetches the list again.
 */
package brarivio.com.brarivio.activities.invoice_module.company_module;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.invoice_module.Company_INV_Adapter;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.CompaniesModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Company_BS_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the row-selection interface for the adapter and the dialog-return interface for the
 * delete confirmation, so both callbacks arrive on this activity.
 */
public class CompanyListActivity extends BaseActivity implements View.OnClickListener, Company_BS_Interface, DialogReturnInterface {
    Activity mActivity = CompanyListActivity.this;
    String TAG = this.getClass().getSimpleName();
    RecyclerView dataRV;
    RelativeLayout leftRL, rightRL, downloadRL, printRL, deleteRL, mailRL, editRL, copyRL, viewRL;
    /**
     * strCompanyID and mCompanyModel always hold the last row the user tapped. The sheet actions
     * and the delete URL read them, so they must be set before the sheet is shown.
     */
    String strUserID = "", strPriviewURL = "", strCompanyID = "";
    /**
     * One list is shared by parseData and the adapter. It is cleared before each fetch so rows
     * from an earlier load are not duplicated.
     */
    ArrayList<CompaniesModel> mCompanyArrayList = new ArrayList<>();
    Company_INV_Adapter mAdapter;
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Both callback fields point at this activity. They are stored so the anonymous click
     * listeners and the adapter can pass them on.
     */
    Company_BS_Interface mBottomSheetInterface;
    CompaniesModel mCompanyModel;
    DialogReturnInterface mDialogReturnCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_company_list);
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }
        setViews();
        mBottomSheetInterface = CompanyListActivity.this;
        mDialogReturnCallBack = CompanyListActivity.this;
        leftRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);
        // The bottom sheet is built once here and reused for every row. Each action reads the
        // current selection from the fields at click time.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The action rows are looked up inside the inflated sheet layout, not in the activity
        // layout.
        View bottomSheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = bottomSheet.findViewById(R.id.downloadRL);
        printRL = bottomSheet.findViewById(R.id.printRL);
        deleteRL = bottomSheet.findViewById(R.id.deleteRL);
        editRL = bottomSheet.findViewById(R.id.editRL);
        copyRL = bottomSheet.findViewById(R.id.copyRL);
        viewRL = bottomSheet.findViewById(R.id.viewRL);
        mailRL = bottomSheet.findViewById(R.id.mailRL);
        // Mail, print, download and copy are hidden on this screen, leaving edit, delete and view.
        mailRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        downloadRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the selected company's id, model and the user id to the edit screen. The
                // sheet is dismissed after the launch.
                Intent mIntent = new Intent(mActivity, EditCompanyActivity.class);
                mIntent.putExtra("companyID", strCompanyID);
                mIntent.putExtra("model", mCompanyModel);
                mIntent.putExtra("userID", strUserID);
                startActivity(mIntent);
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete does not call the server directly. The confirmation dialog gets
                // mDialogReturnCallBack and calls delete() or cancel() on this activity depending
                // on the choice.
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mActivity, DetailsActivity.class);
                // Sends the detail screen a type tag and the selected model, then plays the
                // zoom_in animation on entry.
                mIntent.putExtra("strType", "CompanyDetail");
                mIntent.putExtra("model", mCompanyModel);
                startActivity(mIntent);
                overridePendingTransition(R.anim.zoom_in, 0);
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when coming back from the add, edit or detail screens, so the list
        // reloads after any change. When offline, the old rows stay and a dialog is shown.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        else {
            mCompanyArrayList.clear();
            getCompanyDataAPI();
        }
    }

    private void setViews() {
        dataRV = findViewById(R.id.dataRV);
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
    }

    private void getCompanyDataAPI() {
        mCompanyArrayList.clear();

        AlertDialogManager.showProgressDialog(mActivity);
        // The user id goes in the query string; the POST carries no body.
        String strUrl = "https://api.marine-invoice.example/Webservices/Invoice/GetAllCompanies.php?user_id=" + strUserID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest strRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt accepts both a numeric status and a numeric string, so 1 and
                            // "1" both take the success branch that fills the list.
                            int strStatus = jsonObject.getInt("status");
                            if (strStatus == 1) {
                                parseData(jsonObject);
                            } else if (strStatus == 100) {
                                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                            } else if (strStatus == 0) {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    /**
     * Each element of "data" becomes one model. isNull is true for both a missing key and a JSON
     * null, so that setter is skipped and the model keeps its default. For example,
     * {"id":"7","company_name":"A","Address3":null} sets only id and company name.
     */
    private void parseData(JSONObject jsonObject) {
        try {
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject unit_types_object = data.getJSONObject(i);
                CompaniesModel mCompanyModel = new CompaniesModel();
                if (!unit_types_object.isNull("id")) {
                    mCompanyModel.setId(unit_types_object.getString("id"));
                }
                if (!unit_types_object.isNull("company_name")) {
                    mCompanyModel.setCompany_name(unit_types_object.getString("company_name"));
                }
                if (!unit_types_object.isNull("Address1")) {
                    mCompanyModel.setAddress1(unit_types_object.getString("Address1"));
                }
                if (!unit_types_object.isNull("Address2")) {
                    mCompanyModel.setAddress2(unit_types_object.getString("Address2"));
                }
                if (!unit_types_object.isNull("Address3")) {
                    mCompanyModel.setAddress3(unit_types_object.getString("Address3"));
                }
                if (!unit_types_object.isNull("Address4")) {
                    mCompanyModel.setAddress4(unit_types_object.getString("Address4"));
                }
                if (!unit_types_object.isNull("Address5")) {
                    mCompanyModel.setAddress5(unit_types_object.getString("Address5"));
                }
                mCompanyArrayList.add(mCompanyModel);
            }
            // Logs how many companies were parsed, under the literal tag "TAG" rather than the
            // class tag.
            Log.e("TAG", "OwnerIDSize===  " + mCompanyArrayList.size());

            // The adapter is rebuilt after every successful parse, including the fetch that
            // follows a delete.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // A new layout manager and adapter are set on each call, so the list scrolls back to the
        // top after each reload.
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new Company_INV_Adapter(mActivity, mCompanyArrayList, mBottomSheetInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.rightRL:
                // The add screen only needs the user id; the new company shows up through the
                // onResume reload when the user comes back.
                Intent mIntent = new Intent(mActivity, AddCompanyActivity.class);
                mIntent.putExtra("userID", strUserID);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling.
        super.onBackPressed();
        finish();
    }

    //interface
    @Override
    public void mCompany_BS_interface(CompaniesModel mCompanyModel) {
        this.mCompanyModel = mCompanyModel;
        strCompanyID = mCompanyModel.getId();
        mBottomSheetDialog.show();
    }

    @Override
    public void delete() {
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        else {
            deleteCompanyDataAPI();
        }
    }

    /**
     * Declining the delete needs no action, because the sheet was already dismissed when the
     * dialog opened.
     */
    @Override
    public void cancel() {

    }

    private void deleteCompanyDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        // Both the user id and the selected company id go in the query string, so strCompanyID
        // must already be set by a row tap.
        String strUrl = "https://api.marine-invoice.example/Webservices/Invoice/DeleteCompany.php?user_id=" + strUserID + "&id=" + strCompanyID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest strRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int strStatus = jsonObject.getInt("status");
                            if (strStatus == 1) {
                                // Clearing the list and notifying the adapter empties the screen
                                // at once. getCompanyDataAPI then refetches and rebuilds the
                                // adapter with the remaining companies.
                                mCompanyArrayList.clear();
                                mAdapter.notifyDataSetChanged();
                                getCompanyDataAPI();
                            } else if (strStatus == 100) {
                                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                            } else if (strStatus == 0) {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                            }
                        } catch (Exception e) {
                            // Bad JSON or a missing key leaves the list as it was, with only a
                            // stack trace printed.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void goBack() {

    }
}
