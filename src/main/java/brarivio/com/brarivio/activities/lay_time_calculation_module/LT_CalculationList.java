/*
 * Shows one vessel's laytime calculations for a voyage as a list and lets the user act on one row
 * through a bottom sheet of actions. Every resume clears the list and reloads it by POST. Tapping
 * a row goes through mLayTime_BS_Calculation, which stores that row's list id and voyage id in
 * fields that the sheet's edit, download, print, view, mail, copy and delete actions then read.
 * Copy and delete share one confirm dialog whose positive answer calls delete(). Download, print
 * and view all first fetch a PDF link, then branch on a click tag.
 */
package brarivio.com.brarivio.activities.lay_time_calculation_module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.activities.ism_module.ViewDocumentActivity;
import brarivio.com.brarivio.adapters.laytime_module.LayTimeListCalAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.laytime_module.LayTimeCalculationListModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.laytime_module.LayTime_BS_CalculationInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own row-click callback, handed to the adapter, and its own confirm-dialog
 * callback, handed to AlertDialogManager, so both interfaces land back in this class.
 */
public class LT_CalculationList extends BaseActivity implements
        LayTime_BS_CalculationInterface, DialogReturnInterface {
    Activity mActivity = LT_CalculationList.this;
    String TAG = this.getClass().getSimpleName();
    /**
     * Holds this activity as the row-click interface; setAdapter passes it to every new adapter so
     * a row tap reaches mLayTime_BS_Calculation.
     */
    LayTime_BS_CalculationInterface mLayTimeBottomSheet;
    ArrayList<LayTimeCalculationListModel> mArrayList = new ArrayList<>();
    RelativeLayout leftRL, rightRL;
    RecyclerView dataRV;
    LayTimeListCalAdapter mAdapter;
    /**
     * strVoyageID comes from the launching intent and drives the listing and the add screen.
     * strVoyageIDClicks is the tapped row's voyage and is used only by edit. strListID is written
     * first by the listing response and then by each row tap, and every sheet action reads it.
     * strFileDownload keeps the PDF link so startDownload can still use it after a later
     * permission grant.
     */
    String strVoyageID = "", strListID = "", strFileDownload = "", strVoyageIDClicks="";
    VesselModel mVesselModal;
    /**
     * Action rows inside the shared bottom sheet, looked up once in onCreate.
     */
    RelativeLayout downloadRL, printRL, deleteRL, editRL, copyRL,viewRL,mailRL;
    BottomSheetDialog mBottomSheetDialog;
    DialogReturnInterface mDialogReturnCallBack;
    TextView demurrageTV, despatchTV;
    /**
     * Set to true by the copy row and false by the delete row before the shared confirm dialog
     * opens, so delete() knows which request to send.
     */
    Boolean isCopyClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; when the isTablet resource is true the screen may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_lt__calculation_list);
        // Both self-references are set before any listener or adapter is created, since those are
        // given these fields rather than this.
        mLayTimeBottomSheet = this;
        mDialogReturnCallBack = this;
        setViewsIDs();
        setClickListner();
        // The sheet is built once and reused for every row tap. Its action rows are found through
        // the bottom_sheet container inside the inflated layout, so that view id must exist in
        // ism_general_bs.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        View view = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = view.findViewById(R.id.downloadRL);
        printRL = view.findViewById(R.id.printRL);
        deleteRL = view.findViewById(R.id.deleteRL);
        editRL = view.findViewById(R.id.editRL);
        copyRL = view.findViewById(R.id.copyRL);
        viewRL = view.findViewById(R.id.viewRL);
        mailRL = view.findViewById(R.id.mailRL);
        // Edit sends the tapped row's voyage id, not the intent's voyage, together with the
        // current strListID and type "edit".
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                Intent mIntent = new Intent(mActivity, Add_LayTime_CalCulationActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("LISTID", strListID);
                mIntent.putExtra("voyageID", strVoyageIDClicks);
                mIntent.putExtra("type", "edit");
                startActivity(mIntent);
            }
        });
        // The tag "clickDownload" is not matched by name in excecuteDownloadAPI; it reaches the
        // download path because it is neither the print tag nor the view tag.
        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name),
                            getString(R.string.internetconnection));

                } else {
                    excecuteDownloadAPI("clickDownload");

                }
            }
        });
        printRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();

                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickPrint");

                }
            }
        });
        // The flag is raised before the dialog opens, so confirming routes delete() to the copy
        // request instead of the delete request.
        copyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCopyClick = true;
                mBottomSheetDialog.dismiss();
                AlertDialogManager.showDeleteDialog(mActivity,
                        getString(R.string.areYouSureYouWantToCopyThisItem),
                        mDialogReturnCallBack);
            }
        });
        // The mail screen gets the vessel model, the fixed type LAY_TIME and the current list id,
        // and opens with a slide-up animation.
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mBottomSheetDialog.dismiss();
                Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "LAY_TIME");
                mIntent.putExtra("id", strListID);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // isCopyClick is cleared here, so confirming runs the delete request.
                isCopyClick = false;
                AlertDialogManager.showDeleteDialog(mActivity,
                        getString(R.string.areYouSureYouWantToDeleteThisItem),
                        mDialogReturnCallBack);
            }
        });
        // View fetches the same PDF link as download and print, then opens it in
        // ViewDocumentActivity.
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickView");

                }
            }
        });
    }

    @Override
    public void setViewsIDs() {
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        rightRL = (RelativeLayout) findViewById(R.id.rightRL);
        dataRV = (RecyclerView) findViewById(R.id.dataRV);
        demurrageTV = (TextView) findViewById(R.id.demurrageTV);
        despatchTV = (TextView) findViewById(R.id.despatchTV);
        // The MODEL extra is required in practice, because every request reads
        // mVesselModal.getVesselId().
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strVoyageID = getIntent().getStringExtra("voyageID");

        }
    }

    @Override
    public void setClickListner() {
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Add uses the voyage from the launching intent and whatever strListID holds at that
        // moment, which is the listing's list_id or, after a row tap, that row's list id.
        rightRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mActivity, Add_LayTime_CalCulationActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("LISTID", strListID);
                mIntent.putExtra("voyageID", strVoyageID);
                mIntent.putExtra("type", "add");
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utilities.isNetworkAvailable(mActivity)) {
            // The screen reloads on every resume, so returning from add or edit shows fresh data.
            // The list is emptied first, so no row is shown twice, and a bound adapter is told.
            mArrayList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            getLayTimeDataAPI();

        } else {
            AlertDialogManager.showAlertDialog(mActivity,
                    getString(R.string.noNetConnection));

        }
    }

    /**
     * Builds the JSON body from the vessel id, the stored access token (empty string if none is
     * saved), logged_from "company" and the intent's voyage id. If building the body fails, the
     * exception is only printed and the request is still sent with the keys added so far.
     */
    private void getLayTimeDataAPI() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("voyage_id", strVoyageID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.shipping-portal.example/ShippingWebservices/Laytime/GetLaytimeListingByVessel_idAndVoyage_id.php";
        Log.e(TAG, "strUrl: " + strUrl);
        // The request is a Volley POST whose getBody override sends the JSON text as raw bytes
        // instead of form parameters.
        StringRequest request = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mainJson = new JSONObject(response);
                    int status = mainJson.getInt("status");
                    // Status 1 carries the list's list_id and the two totals shown in the header.
                    // The rows are then rebuilt by parseData.
                    if (status == 1) {
                        strListID = mainJson.getString("list_id");
                        demurrageTV.setText("Demurrage Total\n" + mainJson.getString("demmurage_amount_total"));
                        despatchTV.setText("Despatch Total\n" + mainJson.getString("despatch_amount_total"));
                        parseData(mainJson);

                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mainJson.getString("message"));

                    } else if (status == 0) {
                        Intent mIntent = new Intent(mActivity, Add_LayTime_CalCulationActivity.class);
                        mIntent.putExtra("MODEL", mVesselModal);
                        mIntent.putExtra("LISTID", mainJson.getString("list_id"));
                        mIntent.putExtra("voyageID", strVoyageID);
                        mIntent.putExtra("type", "add");
                        startActivity(mIntent);
                        finish();

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mainJson.getString("message"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A network or HTTP failure shows a fixed message and leaves the list empty.
                AlertDialogManager.showAlertDialog(mActivity, "Unable to load the list. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Clears the list again before filling it, so a second response cannot double the rows. Each
     * setter runs only for a non-empty string, so an empty field keeps the model's default value.
     * getString throws when a key is missing, and that exception ends the whole loop before
     * setAdapter, so no rows are shown.
     */
    private void parseData(JSONObject response) {
        mArrayList.clear();
        try {
            JSONArray dataArray = response.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject mainObj = dataArray.getJSONObject(i);
                LayTimeCalculationListModel mLayTimeCalculationListModel = new LayTimeCalculationListModel();
                if (!mainObj.getString("voyage_id").equals("")) {
                    mLayTimeCalculationListModel.setVoyage_id(mainObj.getString("voyage_id"));
                }
                if (!mainObj.getString("demm_desp_amount").equals("")) {
                    mLayTimeCalculationListModel.setDemm_desp_amount(mainObj.getString("demm_desp_amount"));
                }
                if (!mainObj.getString("laytime_allowed").equals("")) {
                    mLayTimeCalculationListModel.setLaytime_allowed(mainObj.getString("laytime_allowed"));
                }
                if (!mainObj.getString("laytime_used").equals("")) {
                    mLayTimeCalculationListModel.setLaytime_used(mainObj.getString("laytime_used"));
                }
                if (!mainObj.getString("on_demm_desp_days").equals("")) {
                    mLayTimeCalculationListModel.setOn_demm_desp_days(mainObj.getString("on_demm_desp_days"));
                }
                if (!mainObj.getString("on_demm_desp_value").equals("")) {
                    mLayTimeCalculationListModel.setOn_demm_desp_value(mainObj.getString("on_demm_desp_value"));
                }
                if (!mainObj.getString("id").equals("")) {
                    mLayTimeCalculationListModel.setId(mainObj.getString("id"));
                }
                if (!mainObj.getString("list_id").equals("")) {
                    mLayTimeCalculationListModel.setList_id(mainObj.getString("list_id"));
                }
                if (!mainObj.getString("cp_from").equals("")) {
                    mLayTimeCalculationListModel.setCp_from(mainObj.getString("cp_from"));
                }
                if (!mainObj.getString("cp_vessel_from_to").equals("")) {
                    mLayTimeCalculationListModel.setCp_vessel_from_to(mainObj.getString("cp_vessel_from_to"));
                }
                if (!mainObj.getString("cp_vessel_name").equals("")) {
                    mLayTimeCalculationListModel.setCp_vessel_name(mainObj.getString("cp_vessel_name"));
                }
                if (!mainObj.getString("cp_currency").equals("")) {
                    mLayTimeCalculationListModel.setCp_currency(mainObj.getString("cp_currency"));
                }
                if (!mainObj.getString("list_id").equals("")) {
                    mLayTimeCalculationListModel.setList_id(mainObj.getString("list_id"));
                }
                if (!mainObj.getString("cp_account").equals("")) {
                    mLayTimeCalculationListModel.setCp_account(mainObj.getString("cp_account"));
                }
                if (!mainObj.getString("cp_details").equals("")) {
                    mLayTimeCalculationListModel.setCp_details(mainObj.getString("cp_details"));
                }
                if (!mainObj.getString("vessel_id").equals("")) {
                    mLayTimeCalculationListModel.setVessel_id(mainObj.getString("vessel_id"));
                }
                // Rows are added in the order of the server's data array; the adapter shows them
                // in that order.
                mArrayList.add(mLayTimeCalculationListModel);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new layout manager and adapter on each load. The adapter is given mArrayList
     * itself, so the clear() and notifyDataSetChanged() calls in onResume, delete and copy act on
     * the list the adapter shows.
     */
    private void setAdapter() {
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new LayTimeListCalAdapter(mActivity, mArrayList, mLayTimeBottomSheet);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Called by the adapter when a row is tapped. The row's ids are stored before the sheet is
     * shown, so each sheet action targets that row.
     */
    @Override
    public void mLayTime_BS_Calculation(LayTimeCalculationListModel mLayTimeCalculationListModel) {
        strListID = mLayTimeCalculationListModel.getList_id();
        strVoyageIDClicks = mLayTimeCalculationListModel.getVoyage_id();
        mBottomSheetDialog.show();
    }

    // The confirm dialog is shared by copy and delete; isCopyClick tells them apart.
    @Override
    public void delete() {
        // The flag is lowered before the copy request starts, so the next confirmation counts as a
        // delete unless the copy row raises the flag again.
        if(isCopyClick) {
            isCopyClick = false;

            getAllCopyData();
        }
        else {
            // Copy goes straight to its request, with no network check here; only delete checks
            // the network before sending.
            if (Utilities.isNetworkAvailable(mActivity)) {

                executeDeleteDataAPI();


            } else {
                AlertDialogManager.showAlertDialog(mActivity,
                        getString(R.string.noNetConnection));
            }
        }
    }



    /**
     * Sends the same vessel, token and logged_from fields as the listing, plus strListID, so the
     * row tapped last decides what is deleted.
     */
    private void executeDeleteDataAPI() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("list_id", strListID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.shipping-portal.example/ShippingWebservices/Laytime/DeleteLaytimeListByList_idAndVessel_id.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest request = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mainJson = new JSONObject(response);
                    int status = mainJson.getInt("status");
                    // On success the list is emptied and reloaded. If the reload reports status 0
                    // because nothing is left, getLayTimeDataAPI opens the add screen and finishes
                    // this activity.
                    if (status == 1) {

                        mArrayList.clear();
                        mAdapter.notifyDataSetChanged();
                        getLayTimeDataAPI();

                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mainJson.getString("message"));

                    } else if (status == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, mainJson.getString("message"));

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mainJson.getString("message"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Dismissing the confirm dialog does nothing, and isCopyClick keeps its value until the copy
     * or delete row sets it again before the dialog next opens.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }

    /**
     * Shows a progress dialog, which both callbacks hide. The GET carries the vessel id and
     * strListID in the query string. The response's file link and file_name then go to print, view
     * or download, depending on strcheckClick.
     */
    private void excecuteDownloadAPI(String strcheckClick) {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://www.shipping-portal.example/index.php/LaytimeCal/PdfUrlPreview?vessel_id=" + mVesselModal.getVesselId() + "&list_id=" + strListID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest request = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                try {
                    JSONObject mainJson = new JSONObject(response);
                    // An empty file value ends the handler with nothing shown. A missing file key
                    // throws, and the exception is caught and printed below.
                    if (!mainJson.getString("file").equals("")) {
                        String fileNAme = mainJson.getString("file_name");
                        strFileDownload = mainJson.getString("file");
                        strFileDownload.replaceAll("//", "/");
                        Log.e(TAG, "download===" + strFileDownload);
                        if(strcheckClick.equals("clickPrint")) {
                            Intent mIntent = new Intent(mActivity, ISM_PRINTActivity.class);
                            mIntent.putExtra("downloadLINK", strFileDownload);
                            mIntent.putExtra("fileNAME", fileNAme);
                            startActivity(mIntent);
                        }
                        else if(strcheckClick.equals("clickView")){
                            Intent mIntent = new Intent(mActivity, ViewDocumentActivity.class);
                            mIntent.putExtra("downloadLINK", strFileDownload);
                            mIntent.putExtra("fileNAME", fileNAme);
                            startActivity(mIntent);
                        }
                        else{
                            // Without the storage permission, the download waits for
                            // onRequestPermissionsResult. The link stays in strFileDownload until
                            // then.
                            if (checkPermission()) {
                                startDownload();
                            } else {

                                requestPermission();
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE only; the result decides between downloading now and asking
     * first.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Request code 1000 is the value onRequestPermissionsResult matches; if the two differ, a
        // grant would never start the download.
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is read because just one permission is requested. A denial or an
        // empty result array starts nothing.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            }
        }
    }

    private void startDownload() {
        // Integer division turns milliseconds into whole seconds, for example 1700000000123 / 1000
        // gives 1700000000, so the service receives "LayTime1700000000" as its timeStamp extra.
        String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        Intent mIntent = new Intent(mActivity, DownloadService.class);
        mIntent.putExtra("downloadUrl", strFileDownload);
        mIntent.putExtra("vesselID", mVesselModal.getVesselId());
        mIntent.putExtra("timeStamp", "LayTime" + timeStamp);
        // The service gets the link saved by the last PDF response and the vessel id.
        startService(mIntent);
    }

    /**
     * Sends the same fields as the delete request, so the list id from the last row tap decides
     * what is copied. A progress dialog covers the call and is hidden in both callbacks.
     */
    private void getAllCopyData() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("list_id", strListID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.shipping-portal.example/ShippingWebservices/Laytime/CopyLaytimeDetailsByVessel_idList_id.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest request = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mainJson = new JSONObject(response);
                    int status = mainJson.getInt("status");
                    // On success the server's message is shown, then the list is cleared and
                    // reloaded so the copy appears. If the network has dropped by then, a
                    // connection alert is shown instead and the old rows stay visible.
                    if (status == 1) {
                        isCopyClick = false;
                        AlertDialogManager.showAlertDialog(mActivity,
                                getString(R.string.app_name),
                                mainJson.getString("message"));
                        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            AlertDialogManager.showAlertDialog(mActivity,
                                    getString(R.string.app_name),
                                    getString(R.string.internetconnection));
                        } else {

                            mArrayList.clear();
                            mAdapter.notifyDataSetChanged();
                            getLayTimeDataAPI();

                        }


                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mainJson.getString("message"));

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
                // A network failure hides the progress dialog and prints the error; the user sees
                // no message.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }
}
