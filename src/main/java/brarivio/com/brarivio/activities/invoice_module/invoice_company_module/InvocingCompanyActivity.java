/*
 * Lists the invoicing companies (owners) belonging to one user, fetched from a web service, and
 * lets the user view, edit or delete one through a bottom sheet. onCreate reads the user ID from
 * the launching intent, binds the views and builds the bottom sheet once, and onResume checks
 * connectivity and reloads the whole list each time the screen comes back. Each response is parsed
 * into OwnerModel objects that feed a freshly built adapter, which is handed this activity as its
 * Inv_company_BS_Interface. Picking a row stores that owner in fields the sheet's handlers read
 * later. Deleting goes through a confirmation dialog whose delete() callback posts a delete
 * request and reloads the list on success.
 */
package brarivio.com.brarivio.activities.invoice_module.invoice_company_module;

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
import brarivio.com.brarivio.activities.mailing_list_module.WebViewMailActivity;
import brarivio.com.brarivio.adapters.invoice_module.InvoiceComapnyAdapter;
import brarivio.com.brarivio.beans.invoice_module.OwnerModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Inv_company_BS_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays three roles: click listener for the two header buttons, row-selection callback for the
 * adapter, and result callback for the delete confirmation dialog.
 */
public class InvocingCompanyActivity extends BaseActivity implements View.OnClickListener, Inv_company_BS_Interface, DialogReturnInterface {
    Activity mActivity = InvocingCompanyActivity.this;
    RecyclerView dataRV;
    InvoiceComapnyAdapter mAdapter;
    RelativeLayout rightRL, leftRL;
    /**
     * Both interface fields just hold this activity, so the adapter and the dialog helper can be
     * given it from inside anonymous classes.
     */
    Inv_company_BS_Interface mBottomSheetInterface;
    DialogReturnInterface mDialogReturnCallBack;
    BottomSheetDialog mBottomSheetDialog;
    RelativeLayout downloadRL, printRL, deleteRL, editRL, copyRL, viewRL, mailRL;
    /**
     * The owner whose row was picked last; it stays null until a row is picked, and the edit
     * handler passes it on whole.
     */
    OwnerModel mOwnerModel;
    /**
     * strCompanyID and strPriviewURL are copied from the picked owner, while strUserID comes from
     * the intent and goes into every request URL.
     */
    String TAG = this.getClass().getSimpleName(), strUserID = "", strPriviewURL = "", strCompanyID= "";
    /**
     * Backing list shared with the adapter; it is emptied before each load so a reload does not
     * append duplicate rows.
     */
    ArrayList<OwnerModel> mOwnerArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while devices flagged by the isTablet resource may
        // rotate.
        if(!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_invocing_company);
        if(getIntent() !=null){
            strUserID = getIntent().getStringExtra("userID");
        }
        setViews();
        // These must be set before onResume runs, because setAdapter later passes
        // mBottomSheetInterface to the adapter.
        mBottomSheetInterface = this;
        mDialogReturnCallBack = this;
        leftRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);
        // The sheet is built once and reused; its handlers read the selection fields when clicked,
        // not when created, so they always act on the most recently picked row.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View contentView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(contentView);
        View parentView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = parentView.findViewById(R.id.downloadRL);
        printRL = parentView.findViewById(R.id.printRL);
        deleteRL = parentView.findViewById(R.id.deleteRL);
        editRL = parentView.findViewById(R.id.editRL);
        copyRL = parentView.findViewById(R.id.copyRL);
        viewRL = parentView.findViewById(R.id.viewRL);
        mailRL = parentView.findViewById(R.id.mailRL);
        // For companies only view, edit and delete stay visible in the shared sheet layout.
        mailRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        downloadRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, EditInvoicingCompanyActivity.class);
                // The edit screen gets both the owner ID and the whole model.
                intent.putExtra("ownerID", strCompanyID);
                intent.putExtra("model", mOwnerModel);
                startActivity(intent);
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog reports back through mDialogReturnCallBack, so confirming ends in
                // delete(); the sheet is closed at once whatever the answer.
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, WebViewMailActivity.class);
                // The preview link is opened in the web view screen under the "fileLINK" key.
                intent.putExtra("fileLINK", strPriviewURL);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_in, 0);
                mBottomSheetDialog.dismiss();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // mActivity is this activity, so requireNonNull never throws here.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            mOwnerArrayList.clear();
            // Because the reload happens on every resume, returning from the add or edit screens
            // shows their changes.
            getCompanyDataAPI();
        }
    }

    private void setViews() {
        dataRV = findViewById(R.id.dataRV);
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
    }

    private void getCompanyDataAPI() {
        // Clearing and notifying before the request keeps the adapter in step with the emptied
        // list while the progress dialog is up.
        mOwnerArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);
        // The user ID travels as a query parameter even though the request is a POST with no body.
        String strUrl = "https://root.marine-portal.example/Webservices/Invoice/GetAllOwners.php?user_id="+strUserID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    int status = mJsonObject.getInt("status");
                    // Status 1 means success and is parsed; 100 shows the expiry dialog and 0 the
                    // server's message; any other value, for example 2, shows the generic
                    // no-record text.
                    if (status == 1) {
                        parseData(mJsonObject);
                    } else if (status == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, mJsonObject.getString("message"));
                    } else if (status == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {
                    // A body that is not JSON or lacks "status" is only logged; the progress
                    // dialog is already hidden, so the screen stays empty.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog is hidden and nothing else happens, so the list,
                // emptied when the request started, stays empty.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    private void parseData(JSONObject mJsonObject) {
        try{
                // A missing "data" array throws here, and the catch below leaves the list empty
                // with no adapter rebuilt.
                JSONArray dataArray = mJsonObject.getJSONArray("data");

                // Rows are added in the order the server sends them.
                for(int i=0;i<dataArray.length();i++){
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    OwnerModel mOwnerModel = new OwnerModel();
                    // getString throws for an absent key, which ends the whole loop and skips
                    // setAdapter; an empty string just leaves that model field unset.
                    if(! jsonObject.getString("owner_id").equals("")){
                        mOwnerModel.setOwner_id(jsonObject.getString("owner_id"));
                    }
                    if(! jsonObject.getString("user_id").equals("")){
                        mOwnerModel.setUser_id(jsonObject.getString("user_id"));
                    }
                    if(! jsonObject.getString("owner_name").equals("")){
                        mOwnerModel.setOwner_name(jsonObject.getString("owner_name"));
                    }
                    if(! jsonObject.getString("address1").equals("")){
                        mOwnerModel.setAddress1(jsonObject.getString("address1"));
                    }
                    if(! jsonObject.getString("address2").equals("")){
                        mOwnerModel.setAddress2(jsonObject.getString("address2"));
                    }
                    if(! jsonObject.getString("address3").equals("")){
                        mOwnerModel.setAddress3(jsonObject.getString("address3"));
                    }
                    if(! jsonObject.getString("email").equals("")){
                        mOwnerModel.setEmail(jsonObject.getString("email"));
                    }
                    if(! jsonObject.getString("registry_no").equals("")){
                        mOwnerModel.setRegistry_no(jsonObject.getString("registry_no"));
                    }
                    if(! jsonObject.getString("fiscal_code").equals("")){
                        mOwnerModel.setFiscal_code(jsonObject.getString("fiscal_code"));
                    }
                    if(! jsonObject.getString("imo_no").equals("")){
                        mOwnerModel.setImo_no(jsonObject.getString("imo_no"));
                    }
                    if(! jsonObject.getString("phone").equals("")){
                        mOwnerModel.setPhone(jsonObject.getString("phone"));
                    }
                    if(! jsonObject.getString("logo").equals("")){
                        mOwnerModel.setLogo(jsonObject.getString("logo"));
                    }
                    if(! jsonObject.getString("header").equals("")){
                        mOwnerModel.setHeader(jsonObject.getString("header"));
                    }
                    if(! jsonObject.getString("color").equals("")){
                        mOwnerModel.setColor(jsonObject.getString("color"));
                    }
                    if(! jsonObject.getString("head_color").equals("")){
                        mOwnerModel.setHead_color(jsonObject.getString("head_color"));
                    }
                    if(! jsonObject.getString("table_head_color").equals("")){
                        mOwnerModel.setTable_head_color(jsonObject.getString("table_head_color"));
                    }
                    if(! jsonObject.getString("table_row_color").equals("")){
                        mOwnerModel.setTable_row_color(jsonObject.getString("table_row_color"));
                    }
                    if(! jsonObject.getString("gradient_color").equals("")){
                        mOwnerModel.setGradient_color(jsonObject.getString("gradient_color"));
                    }
                    if(! jsonObject.getString("prefix").equals("")){
                        mOwnerModel.setPrefix(jsonObject.getString("prefix"));
                    }
                    if(! jsonObject.getString("signature").equals("")){
                        mOwnerModel.setSignature(jsonObject.getString("signature"));
                    }
                    if(! jsonObject.getString("logo_text").equals("")){
                        mOwnerModel.setLogo_text(jsonObject.getString("logo_text"));
                    }
                    if(! jsonObject.getString("logo_text_color").equals("")){
                        mOwnerModel.setLogo_text_color(jsonObject.getString("logo_text_color"));
                    }
                    if(! jsonObject.getString("added_by").equals("")){
                        mOwnerModel.setAdded_by(jsonObject.getString("added_by"));
                    }
                    if(! jsonObject.getString("modification_date").equals("")){
                        mOwnerModel.setModification_date(jsonObject.getString("modification_date"));
                    }
                    if(! jsonObject.getString("enable").equals("")){
                        mOwnerModel.setEnable(jsonObject.getString("enable"));
                    }
                    // "preview" is the only key checked with has(), so a row without it is still
                    // parsed, just with no preview set.
                    if(jsonObject.has("preview")) {
                        if (!jsonObject.getString("preview").equals("")) {
                            mOwnerModel.setPreview(jsonObject.getString("preview"));
                        }
                    }
                    if(! jsonObject.getString("footer").equals("")){
                        mOwnerModel.setFooter(jsonObject.getString("footer"));
                    }
                    mOwnerArrayList.add(mOwnerModel);
                }
                Log.e("TAG", "OwnerIDSize===  "+mOwnerArrayList.size());
                // A new adapter is built after every successful load instead of reusing the old
                // one.
                setAdapter();
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // The layout manager is replaced on each load as well.
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new InvoiceComapnyAdapter(mActivity, mOwnerArrayList, mBottomSheetInterface);
        dataRV.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the two header views register this listener, so these two ids are the only ones
        // that reach the switch.
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.rightRL:
                // The add screen gets no extras; the new company shows up through the reload in
                // onResume.
                Intent intent = new Intent(mActivity, AddInvoicingCompanyActivity.class);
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
    public void mInv_Company_BS_Interface(OwnerModel mOwnerModel) {
        // The selection is stored before the sheet is shown, so the view, edit and delete handlers
        // work on this row.
        this.mOwnerModel = mOwnerModel;
        strCompanyID = mOwnerModel.getOwner_id();
        strPriviewURL = mOwnerModel.getPreview();
        strPriviewURL.replaceAll("//","/");
        Log.e(TAG, "download===" + strPriviewURL);
        mBottomSheetDialog.show();
    }

    /**
     * Of the dialog callbacks, only delete() does anything on this screen; refresh, cancel and
     * goBack are left empty.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void delete() {
        // The same connectivity check as in onResume guards the delete request.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            deleteCompanyDataAPI();
        }
    }
    @Override
    public void goBack() {

    }
    private void deleteCompanyDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        // The owner removed is the one in strCompanyID, that is, the row picked last.
        String strUrl = "https://root.marine-portal.example/Webservices/Invoice/DeleteOwner.php?user_id="+strUserID+"&owner_id="+strCompanyID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    int status = mJsonObject.getInt("status");
                    if (status == 1) {
                        // On success the list is reloaded from the server rather than the row
                        // being removed locally.
                        mOwnerArrayList.clear();
                        mAdapter.notifyDataSetChanged();
                        getCompanyDataAPI();
                    } else if (status == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, mJsonObject.getString("message"));
                    } else if (status == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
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
                // A network error only hides the progress dialog, so the displayed list keeps its
                // rows.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);

    }
}
