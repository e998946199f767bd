/*
 * Shows the stored declaration rows for one vessel and offers per-row actions (mail, edit, copy,
 * delete, download, print, view) from a bottom sheet. onResume and refresh reload the list:
 * getAllDataAPI posts the vessel id, parseData turns the "form1" array into models, and setAdapter
 * binds them. Tapping a row runs mISM_ShipInterface, which stores that row's list id and name in
 * fields and opens the sheet. Every sheet action then reads those fields. Copy and delete share
 * one confirmation dialog, and the isCopyClick flag tells delete() which request to send.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import brarivio.com.brarivio.adapters.ism_module_adapters.ISM_Ship_DeclarationAdapters;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.ISM_ShipDeclarationModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_ShipTypeInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to the confirmation dialog as the DialogReturnInterface, so the dialog's delete()
 * call comes back here and is routed to either the copy or the delete request.
 */
public class List_ISM_Ships_DeclarationActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {
    /**
     * Context used for dialogs, intents and requests, so anonymous listeners do not need the
     * outer-class qualifier.
     */
    Activity mActivity = List_ISM_Ships_DeclarationActivity.this;
    RelativeLayout backRL, addRL;
    TextView vesselNameTV;
    String TAG = this.getClass().getSimpleName();
    /**
     * Filled from the launching intent's "type" extra in setView. The intents and request bodies
     * built in this class send the literal "3" instead.
     */
    String strISMType = "";
    /**
     * list_id of the row tapped last. It is set only by mISM_ShipInterface and stays empty until a
     * row is tapped. The mail, edit, copy, delete and PDF requests all read it.
     */
    String strIMOID = "";
    ISM_Ship_DeclarationAdapters mAdapter;
    RecyclerView dataRV;
    VesselModel mVesselModal;
    /**
     * File URL and name taken from the PDF response. They are kept in fields because startDownload
     * may run later, from onRequestPermissionsResult, after the response callback has returned.
     */
    String strFileDownload = "", strFileNAME = "", strLISTNAME = "";
    BottomSheetDialog mBottomSheetDialog;
    RelativeLayout downloadRL, printRL, deleteRL, editRL, copyRL, viewRL;
    /**
     * Assigned this in onCreate and handed to showDeleteDialog, so the dialog's confirmation
     * reaches delete() below.
     */
    DialogReturnInterface mDialogReturnCallBack;
    /**
     * The adapter gets this same list instance, so clearing it and calling notifyDataSetChanged
     * empties the visible rows without building a new adapter.
     */
    ArrayList<ISM_ShipDeclarationModel> modelArrayList = new ArrayList<>();
    /**
     * Set to true by the copy row and to false by the delete row just before the shared
     * confirmation dialog opens, and read in delete() to choose the request.
     */
    boolean isCopyClick = false;
    RelativeLayout mailRL;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; layouts flagged as tablet keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_list__ism__ships__declaration);
        // setView assigns backRL and addRL, so it must run before the click listeners below are
        // attached to them.
        setView();
        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);
        // Must be set before any sheet row opens the confirmation dialog, otherwise the dialog
        // would receive a null callback.
        mDialogReturnCallBack = this;
        // The sheet is built once here and shown again for each tapped row. Its actions act on
        // whichever list id mISM_ShipInterface stored last.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams") View sheetView = mActivity.getLayoutInflater().inflate(
                R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The row views are looked up inside the sheet's own content view, not the activity
        // layout, because they exist only in the inflated sheet layout.
        final View bottomSheetInternal = mBottomSheetDialog
                .findViewById(R.id.bottom_sheet);

        downloadRL = bottomSheetInternal.findViewById(R.id.downloadRL);
        printRL = bottomSheetInternal.findViewById(R.id.printRL);
        deleteRL = bottomSheetInternal.findViewById(R.id.deleteRL);
        editRL = bottomSheetInternal.findViewById(R.id.editRL);
        copyRL = bottomSheetInternal.findViewById(R.id.copyRL);
        viewRL = bottomSheetInternal.findViewById(R.id.viewRL);
        mailRL = bottomSheetInternal.findViewById(R.id.mailRL);
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mail screen gets the list id under the key "id", while the edit screen below
                // gets it under "list_id".
                Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "3");
                mIntent.putExtra("id", strIMOID);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });

        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes before the request; with no connection only an alert is
                // shown. The sheet is dismissed on both paths.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    // The click type string picks the branch inside excecuteDownloadAPI's response
                    // handler: print, view, or the default download path.
                    String strclickType = "clickDownload";
                    excecuteDownloadAPI(strclickType);
                }
                mBottomSheetDialog.dismiss();
            }
        });
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen for the tapped row, passing its list id and name. Any
                // changes show up through the reload in onResume when this screen returns.
                Intent mIntent = new Intent(mActivity, Edit_ISM_ShipDeclarationActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "3");
                mIntent.putExtra("list_id", strIMOID);
                mIntent.putExtra("list_name", strLISTNAME);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });
        copyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag first makes the dialog's delete() callback run getAllCopyData
                // instead of executeDELETEAPI.
                isCopyClick = true;
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToCopyThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        printRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    String strclickType = "clickPrint";
                    excecuteDownloadAPI(strclickType);
                }
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the flag in case an earlier copy left it true, so confirming this dialog
                // really deletes.
                isCopyClick = false;
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        // Shares the PDF lookup with download and print. Only the click type differs, and it sends
        // the result to ViewDocumentActivity.
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    String strclickType = "clickView";
                    excecuteDownloadAPI(strclickType);
                }
                mBottomSheetDialog.dismiss();

            }
        });
    }

    /**
     * mVesselModal comes from the "MODEL" extra, and every request in this class reads its vessel
     * id.
     */
    private void setView() {
        backRL = findViewById(R.id.backRL);
        addRL = findViewById(R.id.addRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        dataRV = findViewById(R.id.dataRV);
        vesselNameTV.setText(getResources().getString(R.string.imo_ship_declaration));
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Add opens the add screen with list id "0" and the "ADDCLICK"
        // marker, because no row is selected for a new entry.
        switch (v.getId()) {
            case R.id.backRL:
                finish();
                break;
            case R.id.addRL:
                Intent mIntent = new Intent(mActivity, Add_ISM_ShipDeclarationActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "3");
                mIntent.putExtra("list_id", "0");
                mIntent.putExtra("isCLICK", "ADDCLICK");
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
        }
    }

    /**
     * Dialog callback that reloads the list when the network is available.
     */
    @Override
    public void refresh() {
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            getAllDataAPI();
        }
    }

    @Override
    public void goBack() {

    }

    @Override
    public void cancel() {

    }

    /**
     * Single confirmation entry for both copy and delete. The copy branch calls getAllCopyData
     * directly, while the delete branch first checks the network.
     */
    @Override
    public void delete() {
        if (isCopyClick) {
            getAllCopyData();
        } else {
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeDELETEAPI();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // finish() after super makes sure the activity is closed on back.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the foreground, so rows added or edited in the child screens
        // appear without an explicit result callback.
        super.onResume();
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            getAllDataAPI();
        }
    }

    private void getAllDataAPI() {
        // The list is cleared before the request because parseData only appends. Without this,
        // each onResume or reload would duplicate the rows. A bound adapter is notified here, and
        // setAdapter rebinds once parsing ends.
        modelArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // The progress dialog is hidden in both the success and the error callback, so every
        // outcome of the request closes it.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mainJsonObject = new JSONObject();
        try {
            // A failed put is only logged, and the request is still sent.
            mainJsonObject.put("vessel_id", mVesselModal.getVesselId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.shipdesk.example/Webservices/GetShipStoreListingByVesselId.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + mainJsonObject);
        // POST whose body is the raw JSON object, supplied by the getBody override below rather
        // than by form parameters.
        StringRequest strRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mainJsonobj = new JSONObject(response);
                    int jsonStatus = mainJsonobj.getInt("status");
                    // Status 1 parses rows. Status 100 shows the server's own message. Any other
                    // status, and any parsing failure in the catch block, shows the generic
                    // no-record alert.
                    if (jsonStatus == 1) {
                        parseData(mainJsonobj);
                    } else if (jsonStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mainJsonobj.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                AlertDialogManager.hideProgressDialog();
                e.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), e.toString());
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // String.getBytes() without a charset encodes with the platform default charset.
                return mainJsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    /**
     * Empty string fields are skipped, so the model keeps its default for them. getString throws
     * when a key is missing. Because the catch sits outside the loop, rows parsed before the
     * failing one stay in modelArrayList but setAdapter is not called. For example, if the third
     * object lacks "voyage_number", two rows are added and the adapter is not rebound.
     */
    private void parseData(JSONObject mainJsonobj) {
        try {
            JSONArray jsonArray = mainJsonobj.getJSONArray("form1");
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject hitObject = jsonArray.getJSONObject(j);
                ISM_ShipDeclarationModel mISM_TypeModel = new ISM_ShipDeclarationModel();
                if (!hitObject.getString("vessel_id").equals("")) {
                    mISM_TypeModel.setVessel_id(hitObject.getString("vessel_id"));
                }
                if (!hitObject.getString("list_name").equals("")) {
                    mISM_TypeModel.setList_name(hitObject.getString("list_name"));
                }
                if (!hitObject.getString("list_id").equals("")) {
                    mISM_TypeModel.setList_id(hitObject.getString("list_id"));
                }
                if (!hitObject.getString("arrival_dep").equals("")) {
                    mISM_TypeModel.setArrival_dep(hitObject.getString("arrival_dep"));
                }
                if (!hitObject.getString("voyage_number").equals("")) {
                    mISM_TypeModel.setVoyage_number(hitObject.getString("voyage_number"));
                }
                if (!hitObject.getString("port_of_arrival_dep").equals("")) {
                    mISM_TypeModel.setPort_of_arrival_dep(hitObject.getString("port_of_arrival_dep"));
                }
                if (!hitObject.getString("date_of_arrival_dep").equals("")) {
                    mISM_TypeModel.setDate_of_arrival_dep(hitObject.getString("date_of_arrival_dep"));
                }
                if (!hitObject.getString("port_of_call").equals("")) {
                    mISM_TypeModel.setPort_of_call(hitObject.getString("port_of_call"));
                }
                modelArrayList.add(mISM_TypeModel);
            }
            // Binding runs only after the whole array is appended, so the adapter sees the
            // complete list.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new layout manager and adapter on each successful load. It passes
     * mISM_ShipInterface so that row taps come back to this activity.
     */
    void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_Ship_DeclarationAdapters(mActivity, modelArrayList, mISM_ShipInterface);
        dataRV.setAdapter(mAdapter);
    }

    /**
     * Row callback from the adapter. It records the row's list id and name for the sheet actions,
     * then opens the sheet; the order matters because the actions read these fields.
     */
    ISM_ShipTypeInterface mISM_ShipInterface = new ISM_ShipTypeInterface() {
        @Override
        public void mISM_ShipInterface(ISM_ShipDeclarationModel mISM_ShipDeclarationModel) {
            strIMOID = mISM_ShipDeclarationModel.getList_id();
            strLISTNAME = mISM_ShipDeclarationModel.getList_name();
            mBottomSheetDialog.show();
        }
    };

    private void excecuteDownloadAPI(final String strclickType) {
        AlertDialogManager.showProgressDialog(mActivity);
        // GET request with vessel_id and list_id in the query string. With no row tapped, list_id
        // is sent as an empty string.
        String strUrl = "https://www.shipdesk.example/index.php/ImoShipStoreDeclaration/PdfUrl" + "?vessel_id=" + mVesselModal.getVesselId() + "&list_id="
                + strIMOID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest strRequest = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                try {
                    final JSONObject mainJsonobj = new JSONObject(response);


                    // An empty "file" value means there is nothing to open, so no screen starts
                    // and no message is shown. A missing "file" key throws, and the catch below
                    // only logs it.
                    if (!mainJsonobj.getString("file").equals("")) {
                        strFileNAME = mainJsonobj.getString("file_name");
                        strFileDownload = mainJsonobj.getString("file");
                        strFileDownload.replaceAll("//", "/");
                        Log.e(TAG, "download===" + strFileDownload);
                        // "clickPrint" opens the print screen and "clickView" opens the viewer.
                        // Anything else, which here is "clickDownload", takes the
                        // storage-permission path to DownloadService.
                        if (strclickType.equals("clickPrint")) {
                            Intent mIntent = new Intent(mActivity, ISM_PRINTActivity.class);
                            mIntent.putExtra("downloadLINK", strFileDownload);
                            mIntent.putExtra("fileNAME", strFileNAME);
                            startActivity(mIntent);
                        } else if (strclickType.equals("clickView")) {
                            Intent mIntent = new Intent(mActivity, ViewDocumentActivity.class);
                            mIntent.putExtra("downloadLINK", strFileDownload);
                            mIntent.putExtra("fileNAME", strFileNAME);
                            startActivity(mIntent);
                        } else {
                            // If permission is missing, the download continues later from
                            // onRequestPermissionsResult, using the URL already saved in
                            // strFileDownload.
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
            public void onErrorResponse(VolleyError e) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + e);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    private boolean checkPermission() {
        // The download path depends only on WRITE_EXTERNAL_STORAGE being granted.
        return ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Request code 1000 must match the check in onRequestPermissionsResult, or a grant would
        // never start the download.
        ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since just one permission is requested. A denial or an
        // empty result does nothing, with no message.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            }
        }
    }

    private void startDownload() {
        // Seconds since the epoch become the file tag. For example, 12345678 ms gives "12345", so
        // the service gets "ISM_Genral_Cargo12345".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("downloadUrl", strFileDownload);
        intent.putExtra("vesselID", mVesselModal.getVesselId());
        intent.putExtra("timeStamp", "ISM_Genral_Cargo" + timeStamp);
        startService(intent);
    }

    /**
     * Sends vessel id, list id, type "3" and the stored access token to the copy endpoint. On
     * success it shows the server message and reloads the list.
     */
    private void getAllCopyData() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mainJsonObject = new JSONObject();
        try {
            mainJsonObject.put("vessel_id", mVesselModal.getVesselId());
            mainJsonObject.put("list_id", strIMOID);
            mainJsonObject.put("type", "3");
            mainJsonObject.put("access_token", Constant.AccessToken);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.shipdesk.example/Webservices/ISMCopyList.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest strRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mainJsonobj = new JSONObject(response);
                    int jsonStatus = mainJsonobj.getInt("status");
                    // After a successful copy the list is fetched again, so the new copy appears.
                    // The offline branch also clears isCopyClick; otherwise the flag stays true
                    // until the delete row resets it.
                    if (jsonStatus == 1) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), mainJsonobj.getString("message"));
                        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            isCopyClick = false;
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        } else {
                            getAllDataAPI();
                        }
                    } else if (jsonStatus == 100) {
                        // Statuses other than 1 show the server's message. The error listener
                        // below only hides the progress dialog, so network failures show no alert.
                        AlertDialogManager.showAlertDialog(mActivity, mainJsonobj.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mainJsonobj.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                AlertDialogManager.hideProgressDialog();
                e.printStackTrace();
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return mainJsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    /**
     * Sends only the list id and type "3", not the vessel id. On status 1 it empties the shown
     * rows and reloads from the server.
     */
    private void executeDELETEAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mainJsonObject = new JSONObject();
        try {
            mainJsonObject.put("list_id", strIMOID);
            mainJsonObject.put("type", "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.shipdesk.example/Webservices/DeleteListingISM.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + mainJsonObject);
        StringRequest strRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mainJsonobj = new JSONObject(response);
                    int jsonStatus = mainJsonobj.getInt("status");
                    if (jsonStatus == 1) {
                        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        } else {
                            // The list is cleared and the adapter notified here before
                            // getAllDataAPI clears it again. This removes the deleted row from
                            // view at once, while the reload is still in flight.
                            modelArrayList.clear();
                            mAdapter.notifyDataSetChanged();
                            getAllDataAPI();
                        }
                    } else if (jsonStatus == 100) {
                        // Non-success statuses show the server message. As with copy, the error
                        // listener below only closes the progress dialog.
                        AlertDialogManager.showAlertDialog(mActivity, mainJsonobj.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mainJsonobj.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                AlertDialogManager.hideProgressDialog();
                e.printStackTrace();
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return mainJsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }
}
