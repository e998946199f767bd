/*
 * Lists the user's invoices page by page, filtered by the invoicing company picked in a spinner,
 * and runs per-invoice actions from a bottom sheet. On resume, on pull-to-refresh, and after a
 * delete or status change, the page number and lists are reset and the owners request runs. Its
 * reply fills the spinner, and the spinner's selection callback starts the invoice list request.
 * Each list reply is appended to mModelArrayList, the list the RecyclerView adapter holds, and the
 * adapter's pagination callback asks for the next page while the server reports more. Tapping a
 * row copies that invoice's fields into shared string fields, and every bottom-sheet action reads
 * them, so they always describe the last row tapped.
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.ISM_PRINTActivity;
import brarivio.com.brarivio.activities.mailing_list_module.WebViewMailActivity;
import brarivio.com.brarivio.adapters.invoice_module.Invoice_list_Adapter;
import brarivio.com.brarivio.beans.invoice_module.AddTotalInvoiceDiscountModel;
import brarivio.com.brarivio.beans.invoice_module.DiscountModel;
import brarivio.com.brarivio.beans.invoice_module.InvoiceAddItemModel;
import brarivio.com.brarivio.beans.invoice_module.InvoiceModel;
import brarivio.com.brarivio.beans.invoice_module.OwnerModel;
import brarivio.com.brarivio.beans.invoice_module.PaymentModel;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Bank_Model;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.CompaniesModel;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.VesselSearchInvoiceModel;
import brarivio.com.brarivio.interfaces.DialogReturnForEDITInterface;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.PaginationInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Invoice_BottomSheetInterface;
import brarivio.com.brarivio.interfaces.invoice_module.SendMultipleInvoiceMAIlInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceListActivity extends BaseActivity implements View.OnClickListener, PaginationInterface, Invoice_BottomSheetInterface, DialogReturnInterface , SendMultipleInvoiceMAIlInterface, DialogReturnForEDITInterface {

    /**
     * Context for dialogs, intents, views and Volley callbacks; it is this activity itself.
     */
    Activity mActivity = InvoiceListActivity.this;
    String TAG = getClass().getSimpleName();
    /**
     * Filled from intent extras in setViews. strUserID goes with the list, search and delete
     * requests and into the owners query string.
     */
    String strUserID = "", strCompanyID = "";
    String strAccessToken = "";
    /**
     * Set from the server's last_page value in parseResponse. mPagination loads another page only
     * while this equals "FALSE" exactly. A search sets it to "True", so search results never page.
     */
    String strLastPage = "";
    /**
     * strOwnerID "0" means the placeholder spinner entry is selected, and the add button refuses
     * to continue in that state. The other fields hold the invoice last tapped; an empty strPDF
     * blocks view, mail, print and download.
     */
    String strOwnerID = "0", strPDF = "", strPDFNAME = "", strInvID = "", strInvNum = "", strCompanyName = "", strPrifixName = "";
    RelativeLayout leftRL, rightRL;
    RecyclerView recylerRV;
    EditText searchET;
    LinearLayout bottomLL;
    ImageView closeIV, manageUtilsImg, selectedMailImg;
    ProgressBar progressBottomPB;
    Invoice_list_Adapter mAdapter;
    PaginationInterface mPagination;
    BottomSheetDialog mBottomSheetDialog;
    RelativeLayout deleteRL, viewRL, statusRL, editRL, copyRL, mailRL, printRL, downloadRL;
    SwipeRefreshLayout refreshLY;
    /**
     * True from the swipe gesture until the next list reply arrives. While it is set, a page-1
     * load stops the swipe indicator instead of showing the blocking progress dialog.
     */
    boolean isrefresh = false;
    /**
     * The invoice last tapped, passed whole to the edit and copy screens.
     */
    InvoiceModel mModelMain = new InvoiceModel();
    /**
     * setAdapter passes this same instance to the adapter, so clearing or appending here and then
     * calling notifyDataSetChanged changes the visible rows without building a new adapter.
     */
    ArrayList<InvoiceModel> mModelArrayList = new ArrayList<>();
    ArrayList<InvoiceModel> mLoadMoreArray = new ArrayList<>();
    /**
     * Backs the owner spinner. parseData puts a placeholder at index 0, so spinner position i maps
     * directly to index i here.
     */
    ArrayList<OwnerModel> mOwnerArrayList = new ArrayList<>();
    /**
     * Ids of rows ticked for the multi-invoice mail. Ticking appends and unticking removes the
     * first equal id. getSelectedInvoiceIDs empties it after copying.
     */
    ArrayList<String> mInvoiceID = new ArrayList<>();
    ArrayList<DiscountModel> mInvoiceItemDiscountArrayList = new ArrayList<>();
    /**
     * Ticked invoice models, added and removed in step with mInvoiceID in mSendMutliInvoice.
     */
    ArrayList<InvoiceModel> multiSelectArrayList = new ArrayList<>();
    //this variable use for get Last Perticuler postion record for refresh perticuler recrd in single time
    static int mCurrentPositon;
    /**
     * Page number sent as page_no. It is reset to 1 before every fresh load and raised by one in
     * mPagination. Being static, one value is shared by every instance of this activity.
     */
    static int strPageNo;
    Spinner ownerTypeSpinner;
    /**
     * Each of these four callback fields is pointed at this activity in onCreate and handed to the
     * adapter or to dialogs.
     */
    DialogReturnForEDITInterface mEditStatus;
    SendMultipleInvoiceMAIlInterface mSendInvoiceMultiMail;
    DialogReturnInterface mDialogReturnCallBack;
    Invoice_BottomSheetInterface mInvoiceBottomSheetInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones, where the isTablet resource is false, are locked to portrait; tablets may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_invoice_list);
        // Must be set before setAdapter runs, because setAdapter hands this field to the adapter.
        // The first list reply arrives only after onCreate, so it is ready in time.
        mPagination = this;
        // Finds the views, wires the refresh, search and spinner listeners, and reads the intent
        // extras. The click listeners below need these views to exist.
        setViews();
        leftRL.setOnClickListener(this);
        manageUtilsImg.setOnClickListener(this);
        selectedMailImg.setOnClickListener(this);
        rightRL.setOnClickListener(this);
        // These self-references are given to the adapter in setAdapter and to the delete and
        // status dialogs. They must be assigned before any of those can run.
        mInvoiceBottomSheetInterface=this;
        mDialogReturnCallBack=this;
        mSendInvoiceMultiMail=this;
        mEditStatus=this;

        //Bottom Sheet
            mBottomSheetDialog = new BottomSheetDialog(mActivity);
            View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
            mBottomSheetDialog.setContentView(sheetView);
            // The action rows are looked up inside the bottom_sheet container of the inflated
            // layout, not in the activity layout.
            View v = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
            //Initilization
            downloadRL = (RelativeLayout) v.findViewById(R.id.downloadRL);
            printRL = (RelativeLayout) v.findViewById(R.id.printRL);
            deleteRL = (RelativeLayout) v.findViewById(R.id.deleteRL);
            editRL = (RelativeLayout) v.findViewById(R.id.editRL);
            copyRL = (RelativeLayout) v.findViewById(R.id.copyRL);
            viewRL = (RelativeLayout) v.findViewById(R.id.viewRL);
            mailRL = (RelativeLayout) v.findViewById(R.id.mailRL);
            statusRL = (RelativeLayout) v.findViewById(R.id.statusRL);

        // The role comes from saved preferences. The status row is made visible only when the role
        // equals "Company", ignoring case; otherwise it keeps its layout visibility.
        String mRole = BrariVioPreference.readString(mActivity, "user_role", "");
        if (mRole.equalsIgnoreCase("Company")) {
            statusRL.setVisibility(View.VISIBLE);
        }



        //Mail the selected invoice from the bottom sheet
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mailing needs a PDF link. Otherwise the invoice id goes to the mail screen with
                // a subject built from the invoice number and company name; number "12" and
                // company "Acme" give "Invoice  12   Acme". The sheet closes only on this branch.
                if (strPDF.equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.no_pdf_for_this_inv));
                } else {
                    Intent intent = new Intent(mActivity, MailInvoiceActivity.class);
                    intent.putExtra("id", strInvID);
                    intent.putExtra("subject", "Invoice  " + strInvNum + "   " + strCompanyName);
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                    mBottomSheetDialog.dismiss();
                }
            }
        });


        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a PDF an alert is shown. With storage permission the download starts at
                // once; otherwise the permission is requested and onRequestPermissionsResult
                // starts the download if it is granted. The sheet closes in every case.
                if (strPDF.equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.no_pdf_for_this_inv));
                } else {
                    if (checkPermission()) {
                        startDownload();
                    } else {
                        requestPermission();
                    }
                }
                mBottomSheetDialog.dismiss();
            }

        });
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner id and prefix come from the current spinner choice, not from the
                // invoice's own owner_id, so they can still be "0" and the last prefix picked when
                // the placeholder is selected.
                Intent intent = new Intent(mActivity, EditInvoiceActivity.class);
                intent.putExtra("ownerID", strOwnerID);
                intent.putExtra("prefixName", strPrifixName);
                intent.putExtra("Model", mModelMain);
                startActivity(intent);
                mBottomSheetDialog.dismiss();
            }
        });
        copyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as edit: the spinner's owner id and prefix, plus the tapped invoice
                // model for the copy screen to start from.
                Intent intent = new Intent(mActivity, CopyINVActivity.class);
                intent.putExtra("ownerID", strOwnerID);
                intent.putExtra("prefixName", strPrifixName);
                intent.putExtra("Model", mModelMain);
                startActivity(intent);
                mBottomSheetDialog.dismiss();
            }
        });

        printRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The print screen receives the PDF link and file name of the tapped invoice. An
                // empty link shows an alert instead, and the sheet closes either way.
                if (strPDF.equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.no_pdf_for_this_inv));
                } else {
                    Intent intent = new Intent(mActivity, ISM_PRINTActivity.class);
                    intent.putExtra("downloadLINK", strPDF);
                    intent.putExtra("fileNAME", strPDFNAME);
                    startActivity(intent);
                }
                mBottomSheetDialog.dismiss();
            }
        });


        //delete invoice
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog gets this activity as its DialogReturnInterface;
                // delete() below is the handler that checks the network and sends the delete
                // request for strInvID.
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        statusRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status dialog gets this activity as its DialogReturnForEDITInterface;
                // addEDIT below receives the status text that was picked.
                AlertDialogManager.showStatusINVDialog(mActivity, mEditStatus);
                mBottomSheetDialog.dismiss();
            }
        });
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PDF link of the tapped invoice is opened in WebViewMailActivity; an empty
                // link shows an alert instead.
                if (strPDF.equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.no_pdf_for_this_inv));
                } else {
                    Intent intent = new Intent(mActivity, WebViewMailActivity.class);
                    intent.putExtra("fileLINK", strPDF);
                    startActivity(intent);
                }
                mBottomSheetDialog.dismiss();
            }
        });


    }

    /**
     * Runs on first display and again on every return from the add, edit, copy or mail screens, so
     * the list is reloaded from page 1 each time. Offline, only an alert is shown and the current
     * rows stay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // Resetting the page and clearing the lists before the request means the reply
            // replaces the rows instead of being appended to stale ones.
            strPageNo = 1;
            mModelArrayList.clear();
            mLoadMoreArray.clear();
            mOwnerArrayList.clear();
            if (mAdapter != null) {
                // The adapter exists only after the first successful list reply, hence the null
                // check.
                mAdapter.notifyDataSetChanged();
            }
            // Starts the load chain: owners reply, then parseData and setSpiner, then the spinner
            // selection, then executeGetListAPI.
            getCompanyDataAPI();
        }
    }

    private void setViews() {
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
        searchET = findViewById(R.id.searchET);
        closeIV = findViewById(R.id.closeIV);
        recylerRV = findViewById(R.id.recylerRV);
        bottomLL = findViewById(R.id.bottomLL);
        progressBottomPB = findViewById(R.id.progressBottomPB);
        manageUtilsImg = findViewById(R.id.manageUtilsImg);
        selectedMailImg = findViewById(R.id.selectedMailImg);
        refreshLY = findViewById(R.id.refreshLY);
        ownerTypeSpinner = findViewById(R.id.ownerTypeSpinner);

        // Sets isrefresh before anything else so the page-1 load skips the blocking dialog.
        // Offline, the flag and the indicator are cleared at once, because no reply will come to
        // clear them. Unlike onResume, this also empties the item discount list.
        refreshLY.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isrefresh = true;
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    isrefresh = false;
                    refreshLY.setRefreshing(false);
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    strPageNo = 1;
                    mModelArrayList.clear();
                    mLoadMoreArray.clear();
                    mOwnerArrayList.clear();
                    mInvoiceItemDiscountArrayList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    getCompanyDataAPI();
                }
            }
        });

        // Getting Info
        if (getIntent() != null) {
            // getStringExtra returns null for a missing extra, which replaces the empty-string
            // defaults.
            strUserID = getIntent().getStringExtra("userID");
            strCompanyID = getIntent().getStringExtra("companyID");
            strAccessToken = getIntent().getStringExtra("access_token");
        }
        //search Action
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mModelArrayList.clear();
                    mLoadMoreArray.clear();
                    mOwnerArrayList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (ownerTypeSpinner.getAdapter() != null) {
                        ((ArrayAdapter<?>) ownerTypeSpinner.getAdapter()).notifyDataSetChanged();
                    }
                    executeGetSearchListAPI();
                }
                return false;
            }
        });
        //Invoicing company chose Action
        ownerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mOwnerArrayList because the spinner's adapter wraps that
                // list.
                OwnerModel mModel = mOwnerArrayList.get(i);
                // The placeholder is recognised by the name parseData gives it. It resets the
                // owner to "0" and leaves strPrifixName as last set. Both branches restart at page
                // 1 with empty lists, so the reply replaces the rows.
                if (mModel.getOwner_name().equals("Choose Invoicing Company")){
                    strOwnerID="0";
                    strPageNo = 1;
                    mModelArrayList.clear();
                    mLoadMoreArray.clear();
                    executeGetListAPI();
                }else {
                    strOwnerID = mModel.getOwner_id();
                    strPrifixName= mModel.getPrefix();
                    strPageNo = 1;
                    mModelArrayList.clear();
                    mLoadMoreArray.clear();
                    executeGetListAPI();
                }
                // Styles the collapsed spinner text white at size 13; this works because the view
                // passed here is built from android.R.layout.simple_spinner_item, a TextView.
                TextView tv = (TextView) view;
                tv.setTextSize(13);
                tv.setTextColor(Color.WHITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Dispatches on the clicked view's id. Adding an invoice needs a real invoicing
            // company (owner id other than "0"). Mailing several invoices needs at least one
            // ticked row.
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.manageUtilsImg:
                Intent intent = new Intent(mActivity, ManageUtilsActivity.class);
                // Only the user id is passed to the utilities screen.
                intent.putExtra("userID", strUserID);
                startActivity(intent);
                break;


            case R.id.rightRL:
                if (strOwnerID.equals("0")){
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_select_invoicing_company_first));
                }else {
                    Intent intentADD = new Intent(mActivity, AddInvoiceActivity.class);
                    intentADD.putExtra("ownerID", strOwnerID);
                    intentADD.putExtra("prefixName", strPrifixName);
                    startActivity(intentADD);
                }
                break;
            case R.id.selectedMailImg:
                if (mInvoiceID.size() == 0) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_select_invoice));
                } else {
                    Intent intentFinal = new Intent(mActivity, MailInvoiceActivity.class);
                    // getSelectedInvoiceIDs returns a copy of the ticked ids and empties
                    // mInvoiceID, so the next batch starts with no ids.
                    intentFinal.putExtra("recordIDArray", getSelectedInvoiceIDs());
                    startActivity(intentFinal);
                    overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    void executeGetListAPI() {
        // Page 1 hides the footer loader and uses the swipe indicator or a blocking dialog. Later
        // pages stop any swipe indicator and show the footer loader under the list.
        if (strPageNo == 1) {
            if (isrefresh) {
                bottomLL.setVisibility(View.GONE);
                refreshLY.setRefreshing(false);
            } else {
                bottomLL.setVisibility(View.GONE);
                AlertDialogManager.showProgressDialog(mActivity);
            }
        } else {
            refreshLY.setRefreshing(false);
            bottomLL.setVisibility(View.VISIBLE);
        }
        String mURL = "https://api.shipping-portal.example/Webservices/Invoice/GetAllUniversalInvoice.php";
        Log.e(TAG, "**Data Response**URL:=== " + mURL);
        Log.e(TAG, "**Data Response**URL: === " + strPageNo);
        // Form POST. Volley calls getParams when it builds the body, so user_id, owner_id and
        // page_no are read at send time, not when the request object is made.
        StringRequest mRequest = new StringRequest(Request.Method.POST, mURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Success Response
                AlertDialogManager.hideProgressDialog();
                // Every reply, whatever its status, closes the dialog, hides the footer and ends a
                // pending swipe refresh.
                bottomLL.setVisibility(View.GONE);

                if (isrefresh) {
                    isrefresh = false;
                    refreshLY.setRefreshing(false);
                }

                Log.e(TAG, "**Data Response**Invoice DATA:======== " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString turns a numeric status into text, so 1 and "1" both match. "1" is
                    // parsed and appended, "100" shows the session-expiry dialog, and any other
                    // value shows the server's message. A malformed body is only logged.
                    if (jsonObject.getString("status").equals("1")) {
                        parseResponse(response);
                    } else if (jsonObject.getString("status").equals("100")) {
                        AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error in request
                AlertDialogManager.hideProgressDialog();
                // Network or HTTP errors only hide the indicators and log; the list keeps what it
                // had.
                bottomLL.setVisibility(View.GONE);
                Log.e(TAG, error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are added to this request.
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // The owner_id sent is "0" when the placeholder is selected; page_no is the static
                // page counter as text.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("user_id", strUserID);
                headers.put("owner_id", strOwnerID);
                headers.put("page_no", String.valueOf(strPageNo));
                return headers;
            }
        };
        // add the request object to the queue to be executed
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    void executeGetSearchListAPI() {
        // Clears the rows at once; the adapter is not notified until setAdapter runs after a
        // successful reply.
        mModelArrayList.clear();
        AlertDialogManager.showProgressDialog(mActivity);
        String mURL = "https://api.shipping-portal.example/Webservices/Invoice/SimpleSearchInvoice.php";
        // Posts user_id and the search text, but no owner and no page number, so search results
        // ignore the spinner and come as a single batch.
        StringRequest mRequest = new StringRequest(Request.Method.POST, mURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Success Response
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "**Data Response**" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the search box is emptied, which is safe because the body was
                    // already built when sent. strLastPage becomes "True" so mPagination never
                    // asks for a further page of a search.
                    if (jsonObject.getString("status").equals("1")) {
                        searchET.setText("");
                        strLastPage = "True";
                        parseResponseSearch(response);
                    } else if (jsonObject.getString("status").equals("100")) {
                        AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error in request
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("user_id", strUserID);
                headers.put("search", searchET.getText().toString());
                return headers;
            }
        };
        // add the request object to the queue to be executed
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    private void parseResponseSearch(String strVal) {
        try {
            JSONObject jsonObject = new JSONObject(strVal);
            //For Array
            JSONArray jsonArray = jsonObject.getJSONArray("all_searched_invoices");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObjectSub = jsonArray.getJSONObject(i);
                InvoiceModel mModel = new InvoiceModel();
                //All_data
                JSONObject mObject = jsonObjectSub.getJSONObject("all_data");
                // Empty strings are skipped, so those model fields keep their defaults instead of
                // holding "".
                if (!mObject.getString("invoice_id").equals("")) {
                    mModel.setInvoice_id(mObject.getString("invoice_id"));
                }
                if (!mObject.getString("invoice_no").equals("")) {
                    mModel.setInvoice_no(mObject.getString("invoice_no"));
                }
                if (!mObject.getString("invoice_date").equals("")) {
                    mModel.setInvoice_date(mObject.getString("invoice_date"));
                }
                if (!mObject.getString("term_days").equals("")) {
                    mModel.setTerm_days(mObject.getString("term_days"));
                }
                if (!mObject.getString("search_company").equals("")) {
                    mModel.setSearch_company(mObject.getString("search_company"));
                }
                if (!mObject.getString("search_vessel").equals("")) {
                    mModel.setSearch_vessel(mObject.getString("search_vessel"));
                }
                if (!mObject.getString("currency").equals("")) {
                    mModel.setCurrency(mObject.getString("currency"));
                }
                if (!mObject.getString("stamp").equals("")) {
                    mModel.setStamp(mObject.getString("stamp"));
                }
                if (!mObject.getString("sign").equals("")) {
                    mModel.setSign(mObject.getString("sign"));
                }
                if (!mObject.getString("status").equals("")) {
                    mModel.setStatus(mObject.getString("status"));
                }
                if (!mObject.getString("reference").equals("")) {
                    mModel.setReference(mObject.getString("reference"));
                }
                if (!mObject.getString("reference1").equals("")) {
                    mModel.setReference1(mObject.getString("reference1"));
                }
                if (!mObject.getString("reference2").equals("")) {
                    mModel.setReference2(mObject.getString("reference2"));
                }
                if (!mObject.getString("bank_details").equals("")) {
                    mModel.setBank_details(mObject.getString("bank_details"));
                }
                if (!mObject.getString("payment_id").equals("")) {
                    mModel.setPayment_id(mObject.getString("payment_id"));
                }
                if (!mObject.getString("invoice_added_on").equals("")) {
                    mModel.setInvoice_added_on(mObject.getString("invoice_added_on"));
                }
                if (!mObject.getString("owner_id").equals("")) {
                    mModel.setOwner_id(mObject.getString("owner_id"));
                }
                if (!mObject.getString("added_by").equals("")) {
                    mModel.setAdded_by(mObject.getString("added_by"));
                }
                if (!mObject.getString("enable").equals("")) {
                    mModel.setEnable(mObject.getString("enable"));
                }
                if (!mObject.getString("inv_state").equals("")) {
                    mModel.setInv_state(mObject.getString("inv_state"));
                }
                if (!mObject.getString("pdf").equals("")) {
                    mModel.setPdf(mObject.getString("pdf"));
                }
                if (!mObject.getString("pdf_name").equals("")) {
                    mModel.setPdf_name(mObject.getString("pdf_name"));
                }

                //searchVesselDetails Array
                if (jsonObjectSub.optJSONObject("search_vessel_data") != null) {
                    JSONObject mObject1 = jsonObjectSub.getJSONObject("search_vessel_data");
                    VesselSearchInvoiceModel mSearchVessel = new VesselSearchInvoiceModel();
                    // isNull is true for a missing key or JSON null, so absent vessel fields keep
                    // their defaults instead of throwing.
                    if (!mObject1.isNull("vessel_id")) {
                        mSearchVessel.setVessel_id(mObject1.getString("vessel_id"));
                    }
                    if (!mObject1.isNull("vessel_name")) {
                        mSearchVessel.setVessel_name(mObject1.getString("vessel_name"));
                    }
                    if (!mObject1.isNull("IMO_no")) {
                        mSearchVessel.setIMO_no(mObject1.getString("IMO_no"));
                    }
                    if (!mObject1.isNull("flag")) {
                        mSearchVessel.setFlag(mObject1.getString("flag"));
                    }
                    mModel.setmVesselSearchModel(mSearchVessel);
                }
                //Payment Array
                if (!jsonObjectSub.getString("payment_data").equals("")) {
                    JSONObject mObject1 = jsonObjectSub.getJSONObject("payment_data");
                    PaymentModel mPayment = new PaymentModel();
                    if (!mObject1.isNull("payment_id")) {
                        mPayment.setPayment_id(mObject1.getString("payment_id"));
                    }
                    if (!mObject1.isNull("VAT")) {
                        mPayment.setVAT(mObject1.getString("VAT"));
                    }
                    if (!mObject1.isNull("total")) {
                        mPayment.setTotal(mObject1.getString("total"));
                    }
                    if (!mObject1.isNull("paid")) {
                        mPayment.setPaid(mObject1.getString("paid"));
                    }
                    if (!mObject1.isNull("due")) {
                        mPayment.setDue(mObject1.getString("due"));
                    }

                    mModel.setmPaymentModel(mPayment);
                }

                //search company Details Array
                if (!jsonObjectSub.getString("search_company_data").equals("")) {
                    JSONObject mObject1 = jsonObjectSub.getJSONObject("search_company_data");
                    CompaniesModel mCompanyDetails = new CompaniesModel();
                    if (!mObject1.isNull("id")) {
                        mCompanyDetails.setId(mObject1.getString("id"));
                    }
                    if (!mObject1.isNull("company_name")) {
                        mCompanyDetails.setCompany_name(mObject1.getString("company_name"));
                    }
                    if (!mObject1.isNull("Address1")) {
                        mCompanyDetails.setAddress1(mObject1.getString("Address1"));
                    }
                    if (!mObject1.isNull("Address2")) {
                        mCompanyDetails.setAddress2(mObject1.getString("Address2"));
                    }
                    if (!mObject1.isNull("Address3")) {
                        mCompanyDetails.setAddress3(mObject1.getString("Address3"));
                    }
                    if (!mObject1.isNull("Address4")) {
                        mCompanyDetails.setAddress4(mObject1.getString("Address4"));
                    }
                    if (!mObject1.isNull("Address5")) {
                        mCompanyDetails.setAddress5(mObject1.getString("Address5"));
                    }
                    mModel.setmCompanyModel(mCompanyDetails);
                }
                if (!jsonObjectSub.getString("search_company_data").equals("")) {
                    JSONObject mObject1 = jsonObjectSub.getJSONObject("search_company_data");
                    CompaniesModel mCompanyDetails = new CompaniesModel();
                    if (!mObject1.isNull("id")) {
                        mCompanyDetails.setId(mObject1.getString("id"));
                    }
                    if (!mObject1.isNull("company_name")) {
                        mCompanyDetails.setCompany_name(mObject1.getString("company_name"));
                    }
                    if (!mObject1.isNull("Address1")) {
                        mCompanyDetails.setAddress1(mObject1.getString("Address1"));
                    }
                    if (!mObject1.isNull("Address2")) {
                        mCompanyDetails.setAddress2(mObject1.getString("Address2"));
                    }
                    if (!mObject1.isNull("Address3")) {
                        mCompanyDetails.setAddress3(mObject1.getString("Address3"));
                    }
                    if (!mObject1.isNull("Address4")) {
                        mCompanyDetails.setAddress4(mObject1.getString("Address4"));
                    }
                    if (!mObject1.isNull("Address5")) {
                        mCompanyDetails.setAddress5(mObject1.getString("Address5"));
                    }
                    mModel.setmCompanyModel(mCompanyDetails);
                }

                // Each invoice is appended to the shared list; setAdapter then builds a new
                // adapter over it.
                mModelArrayList.add(mModel);

            }//for loop end here
            setAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseResponse(String strVal) {
        try {
            JSONObject jsonObject = new JSONObject(strVal);
            //For Array
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");

            JSONArray jsonArray = jsonObject1.getJSONArray("all_invoices");
            // For example, page 1 returns 10 rows with "FALSE" and the list holds 10; the next
            // page request appends 10 more for 20. Once a page returns anything other than
            // "FALSE", no more pages are requested.
            strLastPage = jsonObject1.getString("last_page");

            // Rows for this page are collected separately, then appended to the shared list in one
            // step after the loop.
            ArrayList<InvoiceModel> mModelArrayTemp = new ArrayList<>();
            mModelArrayTemp.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObjectSub = jsonArray.getJSONObject(i);
                InvoiceModel mModel = new InvoiceModel();
                //All_data
                JSONObject mObject = jsonObjectSub.getJSONObject("all_data");
                if (!mObject.getString("invoice_id").equals("")) {
                    mModel.setInvoice_id(mObject.getString("invoice_id"));
                }
                if (!mObject.getString("invoice_no").equals("")) {
                    mModel.setInvoice_no(mObject.getString("invoice_no"));
                }
                if (!mObject.getString("invoice_date").equals("")) {
                    mModel.setInvoice_date(mObject.getString("invoice_date"));
                }
                if (!mObject.getString("term_days").equals("")) {
                    mModel.setTerm_days(mObject.getString("term_days"));
                }
                if (!mObject.getString("search_company").equals("")) {
                    mModel.setSearch_company(mObject.getString("search_company"));
                }
                if (!mObject.getString("search_vessel").equals("")) {
                    mModel.setSearch_vessel(mObject.getString("search_vessel"));
                }
                if (!mObject.getString("currency").equals("")) {
                    mModel.setCurrency(mObject.getString("currency"));
                }
                if (!mObject.getString("stamp").equals("")) {
                    mModel.setStamp(mObject.getString("stamp"));
                }
                if (!mObject.getString("sign").equals("")) {
                    mModel.setSign(mObject.getString("sign"));
                }
                if (!mObject.getString("status").equals("")) {
                    mModel.setStatus(mObject.getString("status"));
                }
                if (!mObject.getString("reference").equals("")) {
                    mModel.setReference(mObject.getString("reference"));
                }
                if (!mObject.getString("reference1").equals("")) {
                    mModel.setReference1(mObject.getString("reference1"));
                }
                if (!mObject.getString("reference2").equals("")) {
                    mModel.setReference2(mObject.getString("reference2"));
                }
                if (!mObject.getString("bank_details").equals("")) {
                    mModel.setBank_details(mObject.getString("bank_details"));
                }
                if (!mObject.getString("payment_id").equals("")) {
                    mModel.setPayment_id(mObject.getString("payment_id"));
                }
                if (!mObject.getString("invoice_added_on").equals("")) {
                    mModel.setInvoice_added_on(mObject.getString("invoice_added_on"));
                }
                if (!mObject.getString("owner_id").equals("")) {
                    mModel.setOwner_id(mObject.getString("owner_id"));
                }
                if (!mObject.getString("added_by").equals("")) {
                    mModel.setAdded_by(mObject.getString("added_by"));
                }
                if (!mObject.getString("enable").equals("")) {
                    mModel.setEnable(mObject.getString("enable"));
                }
                if (!mObject.getString("inv_state").equals("")) {
                    mModel.setInv_state(mObject.getString("inv_state"));
                }
                if (!mObject.getString("pdf").equals("")) {
                    mModel.setPdf(mObject.getString("pdf"));
                }
                if (!mObject.getString("pdf_name").equals("")) {
                    mModel.setPdf_name(mObject.getString("pdf_name"));
                }
                //searchVesselDetails Array
                if (!jsonObjectSub.getString("search_vessel_data").equals("")) {
                    JSONObject mObject1 = jsonObjectSub.getJSONObject("search_vessel_data");
                    VesselSearchInvoiceModel mSearchVessel = new VesselSearchInvoiceModel();
                    if (!mObject1.isNull("vessel_id")) {
                        mSearchVessel.setVessel_id(mObject1.getString("vessel_id"));
                    }
                    if (!mObject1.isNull("vessel_name")) {
                        mSearchVessel.setVessel_name(mObject1.getString("vessel_name"));
                    }
                    if (!mObject1.isNull("IMO_no")) {
                        mSearchVessel.setIMO_no(mObject1.getString("IMO_no"));
                    }
                    if (!mObject1.isNull("flag")) {
                        mSearchVessel.setFlag(mObject1.getString("flag"));
                    }
                    mModel.setmVesselSearchModel(mSearchVessel);
                }
                //Payment Array
                if (!jsonObjectSub.getString("payment_data").equals("")) {
                    JSONObject mObject1 = jsonObjectSub.getJSONObject("payment_data");
                    PaymentModel mPayment = new PaymentModel();
                    if (!mObject1.isNull("payment_id")) {
                        mPayment.setPayment_id(mObject1.getString("payment_id"));
                    }
                    if (!mObject1.isNull("VAT")) {
                        mPayment.setVAT(mObject1.getString("VAT"));
                    }
                    if (!mObject1.isNull("total")) {
                        mPayment.setTotal(mObject1.getString("total"));
                    }
                    // paid is tested by its text instead of isNull, unlike the fields around it.
                    if (!mObject1.getString("paid").equals("")) {
                        mPayment.setPaid(mObject1.getString("paid"));
                    }
                    if (!mObject1.isNull("due")) {
                        mPayment.setDue(mObject1.getString("due"));
                    }
                    // sub_total and vat_price are read here but not in the search parser, so
                    // models from a search have no value for them.
                    if (!mObject1.isNull("sub_total")) {
                        mPayment.setSub_total(mObject1.getString("sub_total"));
                    }
                    if (!mObject1.isNull("vat_price")) {
                        mPayment.setVat_price(mObject1.getString("vat_price"));
                    }
                    mModel.setmPaymentModel(mPayment);
                }
                //search company Details Array
                if (!jsonObjectSub.getString("search_company_data").equals("")) {
                    JSONObject mObject1 = jsonObjectSub.getJSONObject("search_company_data");
                    CompaniesModel mCompanyDetails = new CompaniesModel();
                    if (!mObject1.isNull("id")) {
                        mCompanyDetails.setId(mObject1.getString("id"));
                    }
                    if (!mObject1.isNull("company_name")) {
                        mCompanyDetails.setCompany_name(mObject1.getString("company_name"));
                    }
                    if (!mObject1.isNull("Address1")) {
                        mCompanyDetails.setAddress1(mObject1.getString("Address1"));
                    }
                    if (!mObject1.isNull("Address2")) {
                        mCompanyDetails.setAddress2(mObject1.getString("Address2"));
                    }
                    if (!mObject1.isNull("Address3")) {
                        mCompanyDetails.setAddress3(mObject1.getString("Address3"));
                    }
                    if (!mObject1.isNull("Address4")) {
                        mCompanyDetails.setAddress4(mObject1.getString("Address4"));
                    }
                    if (!mObject1.isNull("Address5")) {
                        mCompanyDetails.setAddress5(mObject1.getString("Address5"));
                    }
                    mModel.setmCompanyModel(mCompanyDetails);
                }
                // Bank details, read only by this parser, are attached to the model for the
                // screens that receive it, such as edit and copy.
                if (!jsonObjectSub.getString("bank_data").equals("")) {
                    JSONObject mObject1 = jsonObjectSub.getJSONObject("bank_data");
                    Bank_Model mBank = new Bank_Model();
                    if (!mObject1.getString("bank_id").equals("")) {
                        mBank.setBank_id(mObject1.getString("bank_id"));
                    }
                    if (!mObject1.getString("user_id").equals("")) {
                        mBank.setUser_id(mObject1.getString("user_id"));
                    }
                    if (!mObject1.getString("beneficiary").equals("")) {
                        mBank.setBeneficiary(mObject1.getString("beneficiary"));
                    }
                    if (!mObject1.getString("bank_name").equals("")) {
                        mBank.setBank_name(mObject1.getString("bank_name"));
                    }
                    if (!mObject1.getString("address1").equals("")) {
                        mBank.setAddress1(mObject1.getString("address1"));
                    }
                    if (!mObject1.getString("address2").equals("")) {
                        mBank.setAddress2(mObject1.getString("address2"));
                    }
                    if (!mObject1.getString("iban_ron").equals("")) {
                        mBank.setIban_ron(mObject1.getString("iban_ron"));
                    }
                    if (!mObject1.getString("iban_usd").equals("")) {
                        mBank.setIban_usd(mObject1.getString("iban_usd"));
                    }
                    if (!mObject1.getString("iban_eur").equals("")) {
                        mBank.setIban_eur(mObject1.getString("iban_eur"));
                    }
                    if (!mObject1.getString("iban_gbp").equals("")) {
                        mBank.setIban_gbp(mObject1.getString("iban_gbp"));
                    }
                    if (!mObject1.getString("swift").equals("")) {
                        mBank.setSwift(mObject1.getString("swift"));
                    }
                    if (!mObject1.getString("added_by").equals("")) {
                        mBank.setAdded_by(mObject1.getString("added_by"));
                    }
                    if (!mObject1.getString("modification_date").equals("")) {
                        mBank.setModification_date(mObject1.getString("modification_date"));
                    }
                    if (!mObject1.getString("enable").equals("")) {
                        mBank.setEnable(mObject1.getString("enable"));
                    }
                    mModel.setmBankModel(mBank);
                }

                //Items Array
                if (!jsonObjectSub.getString("items_data").equals("")) {
                    ArrayList<InvoiceAddItemModel> mItemArrayList = new ArrayList<>();
                    // ItemArayList
                    JSONArray mItemsJsonArray = jsonObjectSub.getJSONArray("items_data");
                    for (int j = 0; j < mItemsJsonArray.length(); j++) {

                        InvoiceAddItemModel mItem = new InvoiceAddItemModel();
                        JSONObject mObjectItem = mItemsJsonArray.getJSONObject(j);
                        if (!mObjectItem.getString("item_id").equals("")) {
                            mItem.setItemID(mObjectItem.getString("item_id"));
                        }
                        if (!mObjectItem.getString("item_serial_no").equals("")) {
                            mItem.setItem(mObjectItem.getString("item_serial_no"));
                        }
                        if (!mObjectItem.getString("quantity").equals("")) {
                            // Quantity is read as an int, so a non-numeric value throws
                            // JSONException and ends the parse.
                            mItem.setQuantity(mObjectItem.getInt("quantity"));
                        }
                        if (!mObjectItem.getString("price").equals("")) {
                            mItem.setUnitprice(mObjectItem.getString("price"));
                        }
                        if (!mObjectItem.getString("description").equals("")) {
                            mItem.setDescription(mObjectItem.getString("description"));
                        }
                        if (!mObjectItem.getString("TotalunitPrice").equals("")) {
                            mItem.setStrTotalunitPrice(mObjectItem.getString("TotalunitPrice"));
                        }
                        if (!mObjectItem.getString("TotalAmount").equals("")) {
                            mItem.setTotalAmount(mObjectItem.getString("TotalAmount"));
                        }
                        if (!mObjectItem.getString("TotalAmountUnit").equals("")) {
                            mItem.setStrTotalAmountUnit(mObjectItem.getString("TotalAmountUnit"));
                        }
                        //DiscountModel Array
                        if (!mObjectItem.getString("arraylistDiscount").equals("")) {
                            ArrayList<DiscountModel> mDiscountArrayList = new ArrayList<>();
                            JSONArray mdisccJsonArray = mObjectItem.getJSONArray("arraylistDiscount");

                            for (int k = 0; k < mdisccJsonArray.length(); k++) {
                                JSONObject mObjectDisc = mdisccJsonArray.getJSONObject(k);

                                DiscountModel mDiscount = new DiscountModel();
                                if (!mObjectDisc.getString("ADD_items").equals("")) {
                                    mDiscount.setADD_items(mObjectDisc.getString("ADD_items"));
                                }
                                if (!mObjectDisc.getString("ADD_quantity").equals("")) {
                                    mDiscount.setADD_quantity(mObjectDisc.getString("ADD_quantity"));
                                }
                                if (!mObjectDisc.getString("Add_description").equals("")) {
                                    mDiscount.setAdd_description(mObjectDisc.getString("Add_description"));
                                }
                                if (!mObjectDisc.getString("ADD_unitPrice").equals("")) {
                                    mDiscount.setADD_unitPrice(mObjectDisc.getString("ADD_unitPrice"));
                                }
                                if (!mObjectDisc.getString("Add_Value").equals("")) {
                                    mDiscount.setAdd_Value(mObjectDisc.getString("Add_Value"));
                                }
                                if (!mObjectDisc.getString("Type").equals("")) {
                                    mDiscount.setType(mObjectDisc.getString("Type"));
                                }
                                if (!mObjectDisc.getString("Subtract_items").equals("")) {
                                    mDiscount.setSubtract_items(mObjectDisc.getString("Subtract_items"));
                                }
                                if (!mObjectDisc.getString("Subtract_quantity").equals("")) {
                                    mDiscount.setSubtract_quantity(mObjectDisc.getString("Subtract_quantity"));
                                }
                                if (!mObjectDisc.getString("Subtract_description").equals("")) {
                                    mDiscount.setSubtract_description(mObjectDisc.getString("Subtract_description"));
                                }
                                if (!mObjectDisc.getString("Subtract_Value").equals("")) {
                                    mDiscount.setSubtract_Value(mObjectDisc.getString("Subtract_Value"));
                                }
                                if (!mObjectDisc.getString("Subtract_unitPrice").equals("")) {
                                    mDiscount.setSubtract_unitPrice(mObjectDisc.getString("Subtract_unitPrice"));
                                }
                                if (!mObjectDisc.getString("addAndSubtractTotal").equals("")) {
                                    mDiscount.setStrTotalEditAmount(mObjectDisc.getString("addAndSubtractTotal"));
                                }
                                if (!mObjectDisc.getString("totalPercentValue").equals("")) {
                                    mDiscount.setStrtotalPercentValue(mObjectDisc.getString("totalPercentValue"));
                                }

                                mDiscountArrayList.add(mDiscount);
                            }
                            // A discount list is attached only when arraylistDiscount is
                            // non-empty; otherwise the item keeps its default list.
                            mItem.setmDiscountModelArrayList(mDiscountArrayList);
                        }
                        mItemArrayList.add(mItem);
                    }
                    mModel.setmItemModelArrayList(mItemArrayList);
                }
                //addAndSubtractTotal
                if (!jsonObjectSub.getString("itemdiscount").equals("")) {
                    ArrayList<AddTotalInvoiceDiscountModel> mADD_TOTAL_discountArrayList = new ArrayList<>();
                    JSONArray mdisccJsonArray = jsonObjectSub.getJSONArray("itemdiscount");

                    for (int k = 0; k < mdisccJsonArray.length(); k++) {
                        AddTotalInvoiceDiscountModel mInvoiceAddDiscount = new AddTotalInvoiceDiscountModel();
                        JSONObject mObjectDisc = mdisccJsonArray.getJSONObject(k);
                        if (!mObjectDisc.getString("discount_id").equals("")) {
                            mInvoiceAddDiscount.setDiscount_id(mObjectDisc.getString("discount_id"));
                        }
                        if (!mObjectDisc.getString("discount_subtract_description").equals("")) {
                            mInvoiceAddDiscount.setSubtract_Description(mObjectDisc.getString("discount_subtract_description"));
                        }
                        if (!mObjectDisc.getString("discount_subtract_value").equals("")) {
                            mInvoiceAddDiscount.setSubtract_DiscountValue(mObjectDisc.getString("discount_subtract_value"));
                        }
                        if (!mObjectDisc.getString("discount_add_value").equals("")) {
                            mInvoiceAddDiscount.setADD_DiscountValue(mObjectDisc.getString("discount_add_value"));
                        }
                        if (!mObjectDisc.getString("discount_add_description").equals("")) {
                            mInvoiceAddDiscount.setADD_Description(mObjectDisc.getString("discount_add_description"));
                        }
                        if (!mObjectDisc.getString("discount_type").equals("")) {
                            mInvoiceAddDiscount.setDiscountType(mObjectDisc.getString("discount_type"));
                        }
                        if (!mObjectDisc.getString("discount_percent").equals("")) {
                            mInvoiceAddDiscount.setStrAddAndSubtracttotalPercent(mObjectDisc.getString("discount_percent"));
                        }
                        if (!mObjectDisc.getString("discount_add_and_subtract_total").equals("")) {
                            // The running add-and-subtract total is stored as a double parsed from
                            // its text form, unlike the other discount fields, which stay strings.
                            mInvoiceAddDiscount.setAddAndSubtractTotal(Double.parseDouble(mObjectDisc.getString("discount_add_and_subtract_total")));
                        }
                        if (!mObjectDisc.getString("discount_total_value").equals("")) {
                            mInvoiceAddDiscount.setStrTotalvalue(mObjectDisc.getString("discount_total_value"));
                        }
                        mADD_TOTAL_discountArrayList.add(mInvoiceAddDiscount);
                    }
                    mModel.setmTotalDiscount(mADD_TOTAL_discountArrayList);
                }
                //Pagination Data
                mModelArrayTemp.add(mModel);
            }//for loop end here
            // Appending keeps the rows of earlier pages, so the list grows page by page until a
            // fresh load clears it.
            mModelArrayList.addAll(mModelArrayTemp);
            Log.e(TAG, "**Data Response**Size:====== " + "TEMP  " + mModelArrayTemp.size());
            Log.e(TAG, "**Data Response**Size:====== " + mModelArrayList.size());
            // Page 1 builds a new adapter. Later pages only notify the existing one, which already
            // holds mModelArrayList, so the scroll position is kept.
            if (strPageNo == 1) {
                setAdapter();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Each call installs a fresh layout manager and adapter; the adapter receives the shared
        // list and this activity's pagination, bottom-sheet and multi-mail callbacks.
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new Invoice_list_Adapter(mActivity, mModelArrayList, mPagination, mInvoiceBottomSheetInterface,mSendInvoiceMultiMail);
        recylerRV.setAdapter(mAdapter);
    }

    @Override
    public void mPagination(boolean mValue) {
        // The adapter calls this with true to ask for more rows. The check runs after 1500 ms on a
        // Handler bound to the current thread's looper, and it uses strLastPage as it is at that
        // moment.
        if (mValue) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only the exact text "FALSE" continues, so "TRUE" or the "True" set by a
                    // search stops paging and hides the footer loader.
                    if (strLastPage.equals("FALSE")) {
                        bottomLL.setVisibility(View.VISIBLE);
                        strPageNo = strPageNo + 1;
                        executeGetListAPI();
                    } else {
                        bottomLL.setVisibility(View.GONE);
                    }
                }
            }, 1500);
        }
    }

    private void getCompanyDataAPI() {
        mOwnerArrayList.clear();
        // The user id is sent in the query string of a POST that has no body parameters.
        String strUrl = "https://api.shipping-portal.example/Webservices/Invoice/GetAllOwners.php?user_id=" + strUserID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String strVal) {
                        Log.e(TAG, "onResponse: " + strVal);
                        try {
                            JSONObject jsonObject = new JSONObject(strVal);
                            // Status is read as an int here, not as text. 1 fills the spinner, 100
                            // shows the expiry dialog, 0 shows the server's message, and any other
                            // value shows the no-records text. Any exception, including a missing
                            // key, is only printed.
                            int nStatus = jsonObject.getInt("status");
                            if (nStatus == 1) {
                                parseData(jsonObject);
                            } else if (nStatus == 100) {
                                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));

                            } else if (nStatus == 0) {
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
                // On failure nothing is shown to the user and the spinner keeps its current
                // entries.
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void parseData(JSONObject jsonObject) {
        try {
            // The placeholder has owner id "0" and the name that onItemSelected checks for, and it
            // always sits at index 0 ahead of the server's owners.
            OwnerModel mModel = new OwnerModel();
            mOwnerArrayList.clear();

            mModel.setOwner_id("0");
            mModel.setOwner_name("Choose Invoicing Company");
            mOwnerArrayList.add(mModel);

            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                OwnerModel mModel1 = new OwnerModel();

                // Empty owner fields are left unset on the model rather than set to "".
                if (!jsonObject1.getString("owner_id").equals("")) {
                    mModel1.setOwner_id(jsonObject1.getString("owner_id"));
                }
                if (!jsonObject1.getString("owner_name").equals("")) {
                    mModel1.setOwner_name(jsonObject1.getString("owner_name"));
                }
                if (!jsonObject1.getString("prefix").equals("")) {
                    mModel1.setPrefix(jsonObject1.getString("prefix"));
                }
                mOwnerArrayList.add(mModel1);
            }
            Log.e("TAG", "OwnerIDSize===  " + mOwnerArrayList.size());
            // Setting a new adapter makes the spinner report a selection, which starts the invoice
            // list load for that entry.
            setSpiner();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setSpiner() {

        // The collapsed view is built by ArrayAdapter's default getView, which shows each
        // OwnerModel's toString(); only the drop-down rows are overridden to show getOwner_name.
        final ArrayAdapter<OwnerModel> adapter = new ArrayAdapter<OwnerModel>(mActivity, android.R.layout.simple_spinner_item, mOwnerArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused and only their text is reset; new rows are inflated
                // from item_spinner.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView tv = (TextView) convertView.findViewById(R.id.itemTextView);
                tv.setText(mOwnerArrayList.get(position).getOwner_name());
                return convertView;
            }
        };
        ownerTypeSpinner.setAdapter(adapter);
    }

    @Override
    public void mInvoice_BottomSheetInterface(final InvoiceModel mMain, int mPostion) {
        //this code use Last Perticuler postion record for refresh perticuler recrd in single time
        mCurrentPositon = mPostion;
        // Called by the adapter when a row is tapped. Every bottom-sheet action works on the
        // values copied here, so they must be updated before the sheet is shown.
        mModelMain=mMain;
        strPDF = mMain.getPdf();
        strPDFNAME= mMain.getPdf_name();
        strInvID = mMain.getInvoice_id();
        strInvNum = mMain.getInvoice_no();
        // The company name comes from the nested company model set while parsing
        // search_company_data.
        strCompanyName = mMain.getmCompanyModel().getCompany_name();
        mBottomSheetDialog.show();
    }
    /* PDF Downloading And Openning With PREMISION */
    private boolean checkPermission() {
        // Reports whether external-storage write access is already granted; only the download
        // action asks.
        int result = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // Request code 1000 is the value onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    //Permission Result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. An empty result array, as when the prompt is dismissed,
        // and a denial both do nothing; only a grant starts the download.
        if (requestCode == 1000) {
            if (grantResults.length > 0) {
                boolean write = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (write) {
                    startDownload();
                }
            }
        }
    }

    //first check write permision then start download
    private void startDownload() {
        // Seconds since the epoch form the label: 1700000000 gives "Invoice PDF1700000000". The
        // service receives the PDF link, the invoice id under the key vesselID, and that label.
        long timestamp = System.currentTimeMillis() / 1000;
        // Convert timestamp to String
        String strTime = Long.valueOf(timestamp).toString();

        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("downloadUrl", strPDF);
        intent.putExtra("vesselID", strInvID);
        strTime = "Invoice PDF" + strTime;
        intent.putExtra("timeStamp", strTime);
        startService(intent);
    }


    @Override
    public void delete() {
        // Called from the delete confirmation dialog. It works on strInvID, the invoice last
        // tapped.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                    getString(R.string.internetconnection));
        } else {
            executeDELETEAPI();
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void addEDIT( final String strPendingId, String mstatus) {

        // Only "Cancel", "Pending" and "Paid" are acted on; any other status text does nothing.
        // Each case checks the network, then sends the status text unchanged.
        switch (mstatus) {
            case "Cancel":
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {
                    executeUpdateStatusAPI(mstatus);
                }
                break;
            case "Pending":
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {
                    executeUpdateStatusAPI(mstatus);
                }
                break;
            case "Paid":
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {
                    executeUpdateStatusAPI(mstatus);
                }
                break;
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void mSendMutliInvoice(InvoiceModel invoiceModelMultiMail, boolean mSelection) {
        // A null model is ignored. mSelection false means the row was not yet selected, so it is
        // added; true removes the first equal entry from both lists.
        if (invoiceModelMultiMail != null) {
            if (!mSelection) {
                multiSelectArrayList.add(invoiceModelMultiMail);
                mInvoiceID.add(invoiceModelMultiMail.getInvoice_id());
            } else {
                multiSelectArrayList.remove(invoiceModelMultiMail);
                mInvoiceID.remove(invoiceModelMultiMail.getInvoice_id());

            }
        }
    }
    private ArrayList<String> getSelectedInvoiceIDs() {
        // Copies the ids into a new list and then clears mInvoiceID, so what the mail screen
        // receives is not changed by later ticks.
        ArrayList<String> gotoMultiMail = new ArrayList<>();
        gotoMultiMail.clear();
        Log.e(TAG, "ArrayLIST_DATA1============= " + mInvoiceID.size());
        for (int i = 0; i < mInvoiceID.size(); i++) {
            gotoMultiMail.add(mInvoiceID.get(i));
        }
        mInvoiceID.clear();
        return gotoMultiMail;
    }

    //===============================
    void executeDELETEAPI() {
        // Form POST of user_id and the tapped invoice's id. No progress dialog is shown.
        String mURL = "https://api.shipping-portal.example/Webservices/Invoice/DeleteInvoice.php?";
        StringRequest mRequest = new StringRequest(Request.Method.POST, mURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Success Response
                Log.e(TAG, "**Data Response**" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the page resets, the rows are cleared and shown empty, and the
                    // owners request restarts the whole load chain. Other statuses show the expiry
                    // dialog or the server's message.
                    if (jsonObject.getString("status").equals("1")) {
                        strPageNo = 1;
                        mModelArrayList.clear();
                        mLoadMoreArray.clear();
                        mAdapter.notifyDataSetChanged();
                        getCompanyDataAPI();
                    } else if (jsonObject.getString("status").equals("100")) {
                        AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error in request
                Log.e(TAG, error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("user_id", strUserID);
                headers.put("invoice_id", strInvID);
                return headers;
            }
        };
        // add the request object to the queue to be executed
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    private void executeUpdateStatusAPI(String mstring) {
        // Blocks the screen until the reply or error arrives; both paths hide the dialog.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObjt = new JSONObject();
        try {
            // Unlike the other requests, user_id comes from saved preferences instead of the
            // intent extra, and the body is JSON rather than form fields.
            jsonObjt.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            jsonObjt.put("invoice_id", strInvID);
            jsonObjt.put("status", mstring);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e(TAG, "jsonDATA== " + jsonObjt.toString());
        String strURL = "https://api.shipping-portal.example/Webservices/Invoice/UpdateInvoiceStatus.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, strURL, jsonObjt,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.d(TAG, response.toString());
                        try {
                            // Status is read as text. "1" reloads everything through the owners
                            // request, as after a delete; "100" shows the expiry dialog; "0" shows
                            // the server's message; anything else shows the no-records text.
                            switch (response.getString("status")) {
                                case "1":
                                    strPageNo = 1;
                                    mModelArrayList.clear();
                                    mLoadMoreArray.clear();
                                    mAdapter.notifyDataSetChanged();
                                    getCompanyDataAPI();
                                    break;
                                case "100":
                                    AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                                    break;
                                case "0":
                                    AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
                                    break;
                                default:
                                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.d(TAG, "Error: " + error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // Declares the JSON content type for this request alongside Volley's own JSON body
                // handling.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
