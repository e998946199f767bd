/*
 * Lists a vessel's IMO cargo declaration entries, loaded from a web service on each resume into a
 * RecyclerView, and offers per-row actions through one bottom sheet. A row's popup callback stores
 * that row's list id and name in fields and shows the sheet, and each sheet action reads those
 * fields, so it acts on the row tapped last. Copy and delete share one confirmation dialog whose
 * delete() callback is routed by the isCopyClick flag, and a successful copy or delete reloads the
 * list. Print, view and download first ask the server for a PDF link, then open a print screen or
 * a viewer, or start DownloadService once storage permission is held. Every request goes through
 * the application's Volley queue behind a progress dialog that its response or error listener
 * hides.
 */
package brarivio.com.brarivio.activities.ism_module;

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
import brarivio.com.brarivio.adapters.ism_module_adapters.IMO_CargoAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.ISM_Cargo_Model;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_CargoPopUpInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own DialogReturnInterface, so confirmations from
 * AlertDialogManager.showDeleteDialog come back to the delete() method below.
 */
public class List_IMO_Cargo_DeclarationActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {

    Activity mActivity = List_IMO_Cargo_DeclarationActivity.this;
    String TAG = getClass().getSimpleName();
    RelativeLayout backRL, addRL;
    TextView vesselNameTV;
    RecyclerView dataRV;
    VesselModel mVesselModal;
    IMO_CargoAdapter mAdapter;
    /**
     * strIMOID is the list id of the row whose sheet was opened last. strFileDownload and
     * strFileNAME are filled by the PDF link response and read later by startDownload, so a
     * download only has a link after a successful lookup.
     */
    String strISMType = "", strIMOID = "", strFileDownload = "", strFileNAME = "";
    BottomSheetDialog mBottomSheetDialog;
    DialogReturnInterface mDialogReturnCallBack;
    RelativeLayout downloadRL, copyRL, printRL, deleteRL, editRL, viewRL, mailRL;
    /**
     * The adapter is built on this same list object, so clearing it and notifying the adapter
     * empties the screen without building a new adapter.
     */
    ArrayList<ISM_Cargo_Model> modelArrayList = new ArrayList<>();
    /**
     * Copy sets this before showing the confirmation dialog it shares with delete, so delete() can
     * tell the two apart. It is cleared when the copy request returns status 1 and when delete is picked.
     */
    boolean isCopyClick = false;
    String strLISTNAME = "";
    /**
     * Handed to the adapter in setAdapter. The sheet's listeners get no row argument, so the id
     * and name are saved here before the sheet is shown.
     */
    ISM_CargoPopUpInterface mInterfaceOBJ = new ISM_CargoPopUpInterface() {
        @Override
        public void mImoCARGOPoUPInterface(final ISM_Cargo_Model model) {
            strIMOID = model.getList_id();
            strLISTNAME = model.getList_name();
            mBottomSheetDialog.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait. Devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_list__imo__cargo__declaration);
        // setView must run first, because it assigns backRL and addRL and reads the MODEL extra
        // that every request later uses.
        setView();
        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);
        // Saved in a field so the anonymous listeners below can pass the activity as callback;
        // inside those listeners `this` would be the listener itself.
        mDialogReturnCallBack = this;

        // A single sheet is built once and reused for every row. Only mInterfaceOBJ shows it,
        // after setting strIMOID and strLISTNAME.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The action views are looked up inside the sheet's bottom_sheet view, which exists only
        // after setContentView above.
        View bottomSheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = bottomSheetView.findViewById(R.id.downloadRL);
        printRL = bottomSheetView.findViewById(R.id.printRL);
        deleteRL = bottomSheetView.findViewById(R.id.deleteRL);
        editRL = bottomSheetView.findViewById(R.id.editRL);
        copyRL = bottomSheetView.findViewById(R.id.copyRL);
        viewRL = bottomSheetView.findViewById(R.id.viewRL);
        mailRL = bottomSheetView.findViewById(R.id.mailRL);

        // Mail opens MailListISMActivity with the vessel, type "2" and the id of the row whose
        // sheet is open.
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mActivity, MailListISMActivity.class);
                it.putExtra("MODEL", mVesselModal);
                it.putExtra("type", "2");
                it.putExtra("id", strIMOID);
                startActivity(it);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });

        // Copy only sets the flag and asks for confirmation. The copy request itself runs from
        // delete() when the user confirms.
        copyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCopyClick = true;
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToCopyThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        // Print, download and view each call excecuteDownloadAPI with a tag naming the action, and
        // its response handler branches on that tag. The sheet is dismissed whether or not a
        // network is found.
        printRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    excecuteDownloadAPI("clickPrint");
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                }
                mBottomSheetDialog.dismiss();
            }
        });
        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    excecuteDownloadAPI("clickDownload");
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                }
                mBottomSheetDialog.dismiss();
            }
        });
        // Edit passes the stored list id and list name along with the vessel and type "2".
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mActivity, Edit_Imo_Cargo_DeclarationActivity.class);
                it.putExtra("MODEL", mVesselModal);
                it.putExtra("type", "2");
                it.putExtra("list_id", strIMOID);
                it.putExtra("listname", strLISTNAME);
                startActivity(it);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCopyClick is cleared here; delete() chooses its branch from the flag's
                // current value.
                isCopyClick = false;
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        // View follows the same path as print, but the tag leads to ViewDocumentActivity.
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    excecuteDownloadAPI("clickView");
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                }
                mBottomSheetDialog.dismiss();
            }
        });
    }


    private void setView() {
        backRL = findViewById(R.id.backRL);
        addRL = findViewById(R.id.addRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        dataRV = findViewById(R.id.dataRV);
        vesselNameTV.setText(getResources().getString(R.string.imo_cargo_declaration));

        // Later requests call mVesselModal.getVesselId(), so whoever starts this screen must put a
        // VesselModel under MODEL.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
        }
    }


    /**
     * Handles only the header's back and add views. The sheet buttons have their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backRL:
                finish();
                break;
            case R.id.addRL:
                // The add screen is given list_id "0" and isCLICK "ADDCLICK" in place of an
                // existing row's id.
                Intent it = new Intent(mActivity, AddISM_Cargo_DeclarationActivity.class);
                it.putExtra("MODEL", mVesselModal);
                it.putExtra("type", "2");
                it.putExtra("list_id", "0");
                it.putExtra("isCLICK", "ADDCLICK");
                startActivity(it);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
        }
    }

    /**
     * The list is reloaded on every resume, so entries added or edited on the screens started here
     * show up on return. Offline, only an alert is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            getAllDataAPI();
        } else {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        }

    }

    /**
     * Posts the vessel id as JSON. Status 1 parses the "form1" array, status 100 shows the
     * server's message, and any other status or a parse failure shows the no-record alert.
     */
    private void getAllDataAPI() {
        // The list is emptied before the request is queued, and a bound adapter is told, so a
        // failed request leaves no rows on screen that the list no longer holds.
        modelArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            // If put throws, the exception is only printed and the body is sent without vessel_id.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.shipping.example/Webservices/GetCargoListingByVesselId.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        // Volley's StringRequest sends no body on its own. The getBody override sends the JSON
        // text's bytes in the platform default charset.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jMainOBJ = new JSONObject(response);
                    int status = jMainOBJ.getInt("status");
                    if (status == 1) {
                        parseData(jMainOBJ);
                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jMainOBJ.getString("message"));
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
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                // On a network or HTTP error the alert shows the VolleyError's toString text.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), error.toString());
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);

    }

    /**
     * Each field is copied only when its string is non-empty, so an empty value leaves the model's
     * default. A missing key makes getString throw JSONException, which ends the loop before
     * setAdapter. Rows added up to that point stay in modelArrayList.
     */
    private void parseData(JSONObject jMainOBJ) {
        try {
            JSONArray jResultARR = jMainOBJ.getJSONArray("form1");
            for (int i = 0; i < jResultARR.length(); i++) {
                JSONObject jSubOBJ = jResultARR.getJSONObject(i);
                ISM_Cargo_Model model = new ISM_Cargo_Model();
                if (!jSubOBJ.getString("vessel_id").equals("")) {
                    model.setVessel_id(jSubOBJ.getString("vessel_id"));
                }
                if (!jSubOBJ.getString("list_id").equals("")) {
                    model.setList_id(jSubOBJ.getString("list_id"));
                }
                if (!jSubOBJ.getString("list_name").equals("")) {
                    model.setList_name(jSubOBJ.getString("list_name"));
                }
                if (!jSubOBJ.getString("arrival_dep").equals("")) {
                    model.setArrival_dep(jSubOBJ.getString("arrival_dep"));
                }
                if (!jSubOBJ.getString("voyage_number").equals("")) {
                    model.setVoyage_number(jSubOBJ.getString("voyage_number"));
                }
                if (!jSubOBJ.getString("report_place").equals("")) {
                    model.setReport_place(jSubOBJ.getString("report_place"));
                }
                if (!jSubOBJ.getString("master_name").equals("")) {
                    model.setMaster_name(jSubOBJ.getString("master_name"));
                }
                if (!jSubOBJ.getString("load_discharge_port").equals("")) {
                    model.setLoad_discharge_port(jSubOBJ.getString("load_discharge_port"));
                }
                modelArrayList.add(model);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new layout manager and adapter are built after each successful load, and mAdapter is
     * replaced. This is what makes notifyDataSetChanged in getAllDataAPI and executeDELETEAPI
     * reach the adapter on screen.
     */
    private void setAdapter() {
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new IMO_CargoAdapter(mActivity, modelArrayList, mInterfaceOBJ);
        dataRV.setAdapter(mAdapter);
    }


    /**
     * Same reload path as onResume, with the same offline alert.
     */
    @Override
    public void refresh() {
        if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            getAllDataAPI();
        } else {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        }
    }

    // Confirmation callback shared by the copy and the delete dialogs
    @Override
    public void delete() {
        // Example: after the user taps copy, isCopyClick is true and confirming sends the copy
        // request. After the user taps delete, the flag is false and the delete request runs, but
        // only when a network is found.
        if (isCopyClick) {
            getAllCopyData();
        } else {
            if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                executeDELETEAPI();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }
    }

    /**
     * Posts the stored list id with type "2". Status 1 empties the list and reloads it from the
     * server. On a Volley error the progress dialog is hidden and nothing is shown.
     */
    private void executeDELETEAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("list_id", strIMOID);
            requestObject.put("type", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.shipping.example/Webservices/DeleteListingISM.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    int status = object.getInt("status");
                    if (status == 1) {
                        modelArrayList.clear();
                        // mAdapter is set by this point, because the sheet that leads here is
                        // opened from a callback that setAdapter hands to the adapter.
                        mAdapter.notifyDataSetChanged();
                        getAllDataAPI();
                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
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
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }

    /**
     * Builds a GET URL from the vessel id and stored list id. The reply must carry a non-empty
     * "file" link. An empty one only hides the progress dialog, and so does a parse failure.
     */
    private void excecuteDownloadAPI(final String strcheckClick) {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://www.shipping.example/index.php/ImoCargoDeclaration/PdfUrl?vessel_id=" + mVesselModal.getVesselId() + "&list_id=" + strIMOID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                try {
                    JSONObject jMainOBJ = new JSONObject(response);
                    if (!jMainOBJ.getString("file").equals("")) {
                        strFileNAME = jMainOBJ.getString("file_name");
                        strFileDownload = jMainOBJ.getString("file");
                        strFileDownload.replaceAll("//", "/");
                        Log.e(TAG, "download===" + strFileDownload);
                        // Only "clickPrint" and "clickView" are matched by name. Any other tag,
                        // including "clickDownload", falls through to the download branch.
                        if (strcheckClick.equals("clickPrint")) {
                            Intent it = new Intent(mActivity, ISM_PRINTActivity.class);
                            it.putExtra("downloadLINK", strFileDownload);
                            it.putExtra("fileNAME", strFileNAME);
                            startActivity(it);
                        } else if (strcheckClick.equals("clickView")) {
                            Intent it = new Intent(mActivity, ViewDocumentActivity.class);
                            it.putExtra("downloadLINK", strFileDownload);
                            it.putExtra("fileNAME", strFileNAME);
                            startActivity(it);
                        } else {
                            // With permission already held, the download starts at once. Otherwise
                            // the request is shown, and onRequestPermissionsResult starts it using
                            // the link saved above.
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted at the moment of the call.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // Request code 1000 is the value onRequestPermissionsResult checks before it starts the
        // download.
        ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    public void goBack() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            }
        }
    }

    private void startDownload() {
        // The name suffix is whole seconds. For example, 1500123 ms becomes 1500, giving the name
        // "ISM_Genral_Cargo1500", so downloads made in different seconds get different names.
        Long tsLong = System.currentTimeMillis() / 1000;
        String timeStamp = tsLong.toString();
        Intent downloadIntent = new Intent(this, DownloadService.class);
        downloadIntent.putExtra("downloadUrl", strFileDownload);
        downloadIntent.putExtra("vesselID", mVesselModal.getVesselId());
        downloadIntent.putExtra("timeStamp", "ISM_Genral_Cargo"+timeStamp);
        // DownloadService gets the link from the last successful PDF lookup, the vessel id and the
        // timestamped name.
        startService(downloadIntent);
    }
    /**
     * Posts the vessel id, stored list id, type "2" and the access token from Constant. delete()
     * calls this without first checking for a network.
     */
    private void getAllCopyData() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strIMOID);
            requestObject.put("type", "2");
            requestObject.put("access_token", Constant.AccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.shipping.example/Webservices/ISMCopyList.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jMainOBJ = new JSONObject(response);
                    int status = jMainOBJ.getInt("status");
                    if (status == 1) {
                        // The flag is reset here; the delete button also clears it before
                        // showing its own confirmation.
                        isCopyClick = false;
                        // The server's success message is shown, then the list is reloaded so the
                        // new copy appears as a row.
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), jMainOBJ.getString("message"));
                        if (Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            getAllDataAPI();
                        } else {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        }
                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jMainOBJ.getString("message"));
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
                // On a Volley error the progress dialog is hidden, nothing is shown, and
                // isCopyClick stays true until delete is tapped or a copy succeeds.
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }
}
