/*
 * Shows the dangerous-goods lists of one vessel, loaded by a JSON POST each time the screen
 * resumes, and lets the user act on a tapped row through a bottom sheet. Tapping a row stores that
 * row's list id and name in fields and opens the sheet, and every sheet action reads those fields,
 * so a row must be tapped before any action runs. Print, view and download first fetch a PDF link
 * for the selected list, then open a print screen, open a viewer, or start a download service once
 * storage permission is granted. Copy and delete share one confirmation dialog whose delete()
 * callback picks the action from the isCopyClick flag, and both reload the list on success.
 */
package brarivio.com.brarivio.activities.ism_module;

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
import brarivio.com.brarivio.adapters.ism_module_adapters.List_ISM_DangerousGoodsAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.DangerousGoodsListModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_Dangerous_GoodsInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the back and add buttons and as the confirmation-dialog
 * callback, so delete() is the single entry point for both confirmed copy and confirmed delete.
 */
public class List_DangerousGoodsActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout backRL, addRL;
    VesselModel mVesselModal;
    TextView vesselNameTV;
    RecyclerView dataRV;
    String strISMType = "";
    List_ISM_DangerousGoodsAdapter mAdapter;
    BottomSheetDialog mBottomSheetDialog;
    /**
     * strListID and strLISTNAME hold the row tapped last; strFileDownload and strFileNAME hold the
     * last PDF link reply and are kept in fields because the download may start later, from the
     * permission result.
     */
    String strListID = "", strFileDownload = "",strFileNAME = "",strLISTNAME = "";
    RelativeLayout downloadRL,printRL, deleteRL, editRL, copyRL, viewRL, mailRL;
    /**
     * True when the copy action opened the confirmation dialog and false when delete opened it;
     * delete() reads it to choose which request to send.
     */
    Boolean isCopyClick = false;
    DialogReturnInterface mDialogReturnCallBack;
    /**
     * Backing list shared by reference with the adapter, emptied before every reload and filled by
     * parseData.
     */
    ArrayList<DangerousGoodsListModel> modelArrayList = new ArrayList<>();

    /**
     * Row-tap callback handed to the adapter; it is the only way the sheet opens, so a sheet
     * action always follows a row selection.
     */
    ISM_Dangerous_GoodsInterface mInterFaceIsm = new ISM_Dangerous_GoodsInterface() {
        @Override
        public void mISM_Dangerous_Goods(DangerousGoodsListModel model) {
            strListID = model.getList_id();
            strLISTNAME = model.getList_name();
            // The sheet already exists here because onCreate builds it before onResume loads the
            // data that creates the adapter and its rows.
            mBottomSheetDialog.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep the system orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_list__dangerous_goods);
        // Must run before the listeners below, since it looks up backRL and addRL and reads the
        // vessel model that the requests depend on.
        setView();
        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);
        // Kept in a field because inside the anonymous listeners below this refers to the
        // listener, not the activity.
        mDialogReturnCallBack = this;
        // The sheet is inflated once and reused for every row; its buttons are found through the
        // dialog after setContentView, so that order is required.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        View bottomSheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = (RelativeLayout) bottomSheetView.findViewById(R.id.downloadRL);
        printRL = (RelativeLayout) bottomSheetView.findViewById(R.id.printRL);
        deleteRL = (RelativeLayout) bottomSheetView.findViewById(R.id.deleteRL);
        editRL = (RelativeLayout) bottomSheetView.findViewById(R.id.editRL);
        copyRL = (RelativeLayout) bottomSheetView.findViewById(R.id.copyRL);
        viewRL = (RelativeLayout) bottomSheetView.findViewById(R.id.viewRL);
        mailRL = (RelativeLayout) bottomSheetView.findViewById(R.id.mailRL);
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mail passes the selected id under the key "id", unlike edit, which uses
                // "list_id" and also passes the list name.
                Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "6");
                mIntent.putExtra("id", strListID);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });
        copyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the dialog opens so that a confirmation routes delete() to the copy
                // request.
                isCopyClick = true;
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToCopyThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        printRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Print, view and download each check the network before requesting the PDF link;
                // the sheet is dismissed whether or not the request is sent.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickPrint");
                }
                mBottomSheetDialog.dismiss();
            }
        });
        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickDownload");
                }
                mBottomSheetDialog.dismiss();
            }
        });
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mActivity, EditDangerousGoodsActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "7");
                mIntent.putExtra("list_id", strListID);
                mIntent.putExtra("listname", strLISTNAME);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared here because cancel() leaves the flag as it was, so after a cancelled
                // copy a later delete would otherwise be handled as a copy.
                isCopyClick = false;
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickView");
                }
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only backRL and addRL are registered with this listener; the sheet buttons use their own
        // anonymous listeners.
        switch (view.getId()) {
            case R.id.backRL:
                finish();
                break;
            case R.id.addRL:
                Intent mIntent = new Intent(mActivity, AddDangerousGoodActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "7");
                // A list id of "0" together with the "ADDCLICK" marker tells the add screen to
                // create a new list rather than open an existing one.
                mIntent.putExtra("list_id", "0");
                mIntent.putExtra("isCLICK", "ADDCLICK");
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
        }
    }

    private void setView() {
        backRL = (RelativeLayout) findViewById(R.id.backRL);
        addRL = (RelativeLayout) findViewById(R.id.addRL);
        vesselNameTV = (TextView) findViewById(R.id.vesselNameTV);
        dataRV = (RecyclerView) findViewById(R.id.dataRV);
        vesselNameTV.setText(getResources().getString(R.string.dangerous_goods));
        if (getIntent() != null) {
            // The vessel passed by the caller under "MODEL"; its id is sent with the list, copy
            // and PDF requests and with the download.
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and again after returning from the add, edit or mail screens,
        // so their changes show in the reloaded list.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            getAllDataAPI();
        }
    }

    private void getAllDataAPI() {
        // The list is emptied and the adapter notified before the request, so old rows disappear
        // while loading; the adapter is null on the first load, before any data has arrived.
        modelArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Both the success and error listeners hide this progress dialog, so it never stays up
        // after a reply or a failure.
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            // A failure while building the body is only printed, and the request is still sent
            // without vessel_id.
            requestObject.put("vessel_id",mVesselModal.getVesselId());
        } catch (Exception mException) {
            mException.printStackTrace();
        }
        String strUrl = "https://root.marineapp.example/AppWebservices/GetDangerousGoodsListingByVesselId.php";
        Log.e(TAG, "strUrl: " +  strUrl);
        Log.e(TAG, "requestObject: " +  requestObject);
        StringRequest dataRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    // A status of 1 carries the rows in "form1", and 100 carries a server message
                    // to show. Any other value shows "no record found". A missing or non-numeric
                    // status throws into the catch, which shows the no-record text.
                    int status = mJsonObject.getInt("status");
                    if (status == 1) {
                        parseData(mJsonObject);
                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception mException) {
                    mException.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                // Network and HTTP failures show the error text from the request library instead
                // of a prepared message.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), error.toString());
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overridden so the JSON text itself becomes the POST body, encoded with the
                // platform default charset.
                return requestObject.toString().getBytes();
            }
        };
        // Queued on the application-wide request queue; the request library delivers the listeners
        // on the main thread, so they may update views directly.
        BrariVioApplication.getInstance().addToRequestQueue(dataRequest);
    }

    /**
     * Turns each element of "form1" into a model and appends it to the shared list. An empty
     * string leaves that setter uncalled, so for example "voyage_number":"" keeps the model's
     * default value. A missing key throws and ends the loop, which skips setAdapter, while rows
     * parsed before it stay in the list.
     */
    private void parseData(JSONObject mJsonObject) {
        try {
            JSONArray mJsonArray = mJsonObject.getJSONArray("form1");
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject mJsonObject1 = mJsonArray.getJSONObject(i);
                DangerousGoodsListModel mModel = new DangerousGoodsListModel();
                if (!mJsonObject1.getString("loading_port").equals("")) {
                    mModel.setLoading_port(mJsonObject1.getString("loading_port"));
                }
                if (!mJsonObject1.getString("discharge_port").equals("")) {
                    mModel.setDischarge_port(mJsonObject1.getString("discharge_port"));
                }
                if (!mJsonObject1.getString("voyage_number").equals("")) {
                    mModel.setVoyage_number(mJsonObject1.getString("voyage_number"));
                }
                if (!mJsonObject1.getString("list_id").equals("")) {
                    mModel.setList_id(mJsonObject1.getString("list_id"));
                }
                if (!mJsonObject1.getString("master_name").equals("")) {
                    mModel.setMaster_name(mJsonObject1.getString("master_name"));
                }
                if (!mJsonObject1.getString("list_name").equals("")) {
                    mModel.setList_name(mJsonObject1.getString("list_name"));
                }
                if (!mJsonObject1.getString("vessel_id").equals("")) {
                    mModel.setVessel_id(mJsonObject1.getString("vessel_id"));
                }
                if (!mJsonObject1.getString("shipping_agent").equals("")) {
                    mModel.setShipping_agent(mJsonObject1.getString("shipping_agent"));
                }
                modelArrayList.add(mModel);
            }
            // Runs only after the whole array has parsed, so each successful load builds a fresh
            // adapter over the complete list.
            setAdapter();
        } catch (JSONException mJsonException) {
            mJsonException.printStackTrace();
        }
    }

    /**
     * Confirmation callback for both actions: copy goes straight to its request, while delete is
     * sent only after a network check.
     */
    @Override
    public void delete() {
        if (isCopyClick) {
            // Reset before sending, so the next confirmation defaults to delete unless copy is
            // tapped again.
            isCopyClick = false;
            getAllCopyData();
        } else {
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeDELETEAPI();
            }
        }
    }

    /**
     * Left empty on purpose; cancel() below, for example, leaves isCopyClick unchanged.
     */
    @Override
    public void goBack() {
//        call nothing
    }

    @Override
    public void cancel() {
//        call nothing

    }

    @Override
    public void refresh() {
//        call nothing
    }

    void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        // A new layout manager and a new adapter are set on every load; the adapter receives the
        // shared list and the row callback that opens the sheet.
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new List_ISM_DangerousGoodsAdapter(mActivity, modelArrayList, mInterFaceIsm);
        dataRV.setAdapter(mAdapter);
    }


    /**
     * Asks the server for the PDF of the selected list with a GET that carries vessel_id and
     * list_id in the query. strcheckClick picks the follow-up: "clickPrint" opens the print
     * screen, "clickView" opens the viewer, and any other value, here "clickDownload", starts a
     * download.
     */
    private void excecuteDownloadAPI(final String strcheckClick) {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://www.marineapp.example/index.php/ImoDangerousGoods/PdfUrl?vessel_id=" + mVesselModal.getVesselId() + "&list_id=" + strListID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    // An empty "file" ends the handling with only the progress dialog hidden; a
                    // missing "file" key throws into the catch, which only logs.
                    if (!mJsonObject.getString("file").equals("")) {
                        // Stored in fields rather than locals so that onRequestPermissionsResult
                        // can start the same download after the user answers the permission
                        // prompt.
                        strFileNAME = mJsonObject.getString("file_name");
                        strFileDownload = mJsonObject.getString("file");
                        strFileDownload.replaceAll("//", "/");
                        Log.e(TAG, "download===" + strFileDownload);
                        if (strcheckClick.equals("clickPrint")) {
                            Intent mIntent = new Intent(mActivity, ISM_PRINTActivity.class);
                            mIntent.putExtra("downloadLINK", "" + strFileDownload);
                            mIntent.putExtra("fileNAME", "" + strFileNAME);
                            startActivity(mIntent);
                        } else if (strcheckClick.equals("clickView")) {
                            Intent mIntent = new Intent(mActivity, ViewDocumentActivity.class);
                            mIntent.putExtra("downloadLINK", "" + strFileDownload);
                            mIntent.putExtra("fileNAME", "" + strFileNAME);
                            startActivity(mIntent);
                        } else {
                            // With permission already granted the download starts at once;
                            // otherwise the prompt opens and the result callback resumes with
                            // request code 1000.
                            if (checkPermission()) {
                                startDownload();
                            } else {
                                requestPermission();
                            }
                        }
                    }

                } catch (Exception mException) {
                    mException.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                // A failed PDF request only logs, so the user sees the progress dialog close and
                // nothing else.
                Log.e(TAG, "******error*****" + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // Sent with a GET that has no body; the server reply is still parsed as JSON
                // above.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }

    private boolean checkPermission() {
        // Only write access to external storage is checked before the download service is started.
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 1000; a denial does nothing, and an empty results array, which
        // Android gives for an interrupted request, is covered by the length check.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            }
        }
    }

    private void startDownload() {
        // Seconds since the epoch as text: 1234567 milliseconds becomes 1234, giving the timestamp
        // extra "ISM_CREW_LIST1234".
        String strTime = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        Intent mIntent = new Intent(mActivity, DownloadService.class);
        // Reads the link saved by the last PDF reply, so the PDF request must have completed
        // before this runs.
        mIntent.putExtra("downloadUrl", strFileDownload);
        mIntent.putExtra("vesselID", mVesselModal.getVesselId());
        mIntent.putExtra("timeStamp", "ISM_CREW_LIST" + strTime);
        startService(mIntent);
    }

    /**
     * Sends the selected list id with type "6" to the delete service; on status 1 it clears the
     * list and reloads it, and on status 100 it shows the server message.
     */
    private void executeDELETEAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("list_id",strListID);
            requestObject.put("type","6");
        } catch (Exception mException) {
            mException.printStackTrace();
        }
        String strUrl = "https://root.marineapp.example/AppWebservices/DeleteListingISM.php";
        Log.e(TAG, "strUrl: " +  strUrl);
        Log.e(TAG, "requestObject: " +  requestObject);
        StringRequest dataRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    int status = mJsonObject.getInt("status");
                    if (status == 1) {
                         // The network is checked again before reloading, since the reload is a
                         // second request sent after this reply arrives.
                         if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                          } else {
                              modelArrayList.clear();
                              // mAdapter cannot be null here, because a delete can only start from
                              // a sheet opened by a tapped row, and rows exist only once
                              // setAdapter has run.
                              mAdapter.notifyDataSetChanged();
                          getAllDataAPI();}
                   } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception mException) {
                    mException.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                // Delete and copy failures are only printed, unlike the list load, which shows the
                // error to the user.
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(dataRequest);
    }

    /**
     * Asks the server to copy the selected list, sending the vessel id, list id, type "6" and the
     * access token from Constant; on status 1 it shows the server message and then reloads the
     * list.
     */
    private void getAllCopyData() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id",mVesselModal.getVesselId());
            requestObject.put("list_id",strListID);
            requestObject.put("type","6");
            requestObject.put("access_token", Constant.AccessToken);
        } catch (Exception mException) {
            mException.printStackTrace();
        }
        String strUrl = "https://root.marineapp.example/AppWebservices/ISMCopyList.php";
        Log.e(TAG, "strUrl: " +  strUrl);
        StringRequest dataRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    int status = mJsonObject.getInt("status");
                    if (status == 1) {
                        // Cleared again so the flag stays false even when the copy reply arrives
                        // after other actions.
                        isCopyClick = false;
                        // This message alert appears first; if the network has since dropped, a
                        // second alert about the connection follows and the reload is skipped.
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),  mJsonObject.getString("message"));
                        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        } else {
                            modelArrayList.clear();
                            // As in the delete reply, the adapter exists here because the copy
                            // began from a tapped row.
                            mAdapter.notifyDataSetChanged();
                            getAllDataAPI();}
                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception mException) {
                    mException.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(dataRequest);
    }
}
