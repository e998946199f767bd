/*
 * Shows a vessel's crew declaration lists fetched from a web service and lets the user act on one
 * list through a bottom sheet. onResume reloads through getAllDataAPI, which clears
 * modelArrayList, posts the vessel id and, on status 1, hands the reply to parseData, which fills
 * the list before setAdapter rebinds the RecyclerView. Tapping a row goes through
 * mISM_CREWInterface, which stores that row's list id and name in strIMOID and strLISTNAME and
 * then shows the sheet, so every sheet action works on the last tapped row. Copy and delete share
 * one confirmation dialog whose callback, delete(), reads isCopyClick to choose between
 * getAllCopyData and executeDELETEAPI. Print, view and download all fetch a PDF link through
 * excecuteDownloadAPI and differ only in what happens to that link.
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
import brarivio.com.brarivio.adapters.ism_module_adapters.ISM_CrewDeclarationAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.Ism_crew_effect_list_model;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_CrewTypeInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the header buttons and as the DialogReturnInterface
 * callback of the confirmation dialog used by copy and delete.
 */
public class List_ISM_Crew_EffectsActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {


    Activity mActivity = this;
    /**
     * Runtime simple class name, used as the tag on every log line here.
     */
    String TAG = this.getClass().getSimpleName();
    RelativeLayout addRL, backRL;
    TextView vesselNameTV;
    VesselModel mVesselModal;
    String strISMType = "";

    ISM_CrewDeclarationAdapter mAdapter;
    RecyclerView dataRV;
    /**
     * list_id of the last tapped row; stays empty until a row is tapped and is then sent as the
     * list id by mail, edit, copy, delete and the PDF request.
     */
    String strIMOID = "";
    BottomSheetDialog mBottomSheetDialog;
    RelativeLayout printRL, deleteRL, editRL, copyRL, downloadRL, viewRL, mailRL;
    /**
     * Filled from the PDF response and kept in a field so startDownload can still read the link
     * after a storage permission request returns.
     */
    String strFileDownload = "";
    String strFileNAME = "";
    String strLISTNAME = "";
    /**
     * The same instance is handed to each new adapter, so clearing it and notifying the adapter
     * empties the list on screen.
     */
    ArrayList<Ism_crew_effect_list_model> modelArrayList = new ArrayList<>();

    /**
     * Set to this in onCreate and passed to showDeleteDialog, so confirming the dialog calls back
     * into delete().
     */
    DialogReturnInterface mDialogReturnCallBack;
    /**
     * Set just before the confirmation dialog opens; true means the confirmation should copy the
     * list, false means delete it.
     */
    boolean isCopyClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; when the isTablet resource is true the orientation is
        // left free.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_list__ism__crew__effects);
        // Has to run before the listeners below are set, because it assigns backRL and addRL and
        // reads the vessel model from the intent.
        setView();
        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);
        mDialogReturnCallBack = this;
        // The sheet is built once and reused; each row tap only calls show(), and every action
        // dismisses it again.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The action buttons are found inside the sheet's own bottom_sheet view, so setContentView
        // has to come first.
        View bottomSheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = bottomSheet.findViewById(R.id.downloadRL);
        printRL = bottomSheet.findViewById(R.id.printRL);
        deleteRL = bottomSheet.findViewById(R.id.deleteRL);
        editRL = bottomSheet.findViewById(R.id.editRL);
        copyRL = bottomSheet.findViewById(R.id.copyRL);
        viewRL = bottomSheet.findViewById(R.id.viewRL);
        mailRL = bottomSheet.findViewById(R.id.mailRL);
        // Opens the mail screen for the selected list, passing its id under the key "id" rather
        // than "list_id".
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "4");
                mIntent.putExtra("id", strIMOID);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });

        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network only an alert is shown; the sheet is dismissed on both paths.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickDownload");
                }
                mBottomSheetDialog.dismiss();
            }
        });
        // Edit gets both the id and the name of the selected list so that screen can show the
        // current name.
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, Edit_ISM_CrewDeclarationActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "4");
                mIntent.putExtra("list_id", strIMOID);
                mIntent.putExtra("list_name", strLISTNAME);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });

        copyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the dialog opens so the later delete() callback takes the
                // copy branch.
                isCopyClick = true;
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToCopyThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });

        printRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickPrint");
                }

                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared here so a copy that was opened earlier does not turn this confirmation
                // into a copy.
                isCopyClick = false;
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickView");
                }

                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Binds the header and list views and reads the vessel model and type from the launching
     * intent; the vessel id of that model is used by every request in this screen.
     */
    private void setView() {
        backRL = findViewById(R.id.backRL);
        addRL = findViewById(R.id.addRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        dataRV = findViewById(R.id.dataRV);

        // The header shows a fixed string resource, not the vessel's name.
        vesselNameTV.setText(getResources().getString(R.string.imo_crew_declaration));

        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
        }
    }


    @Override
    public void onClick(View view) {
        // Only the back and add buttons reach this switch; the sheet buttons have their own
        // anonymous listeners.
        switch (view.getId()) {

            case R.id.backRL:

                finish();
                break;

            case R.id.addRL:
                Intent mIntent = new Intent(mActivity, Add_ISM_CrewDeclarationActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "4");
                // A new declaration is opened with list_id "0" and an ADDCLICK marker instead of a
                // selected row's id.
                mIntent.putExtra("list_id", "0");
                mIntent.putExtra("isCLICK", "ADDCLICK");
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                break;
        }
    }

    /**
     * Passed to each adapter in setAdapter; the adapter calls it with the model of the tapped row.
     */
    ISM_CrewTypeInterface mISM_CREWInterface = new ISM_CrewTypeInterface() {
        @Override
        public void mISM_CrewTypeInterface(Ism_crew_effect_list_model mIsm_crew_effect_list_model) {
            strIMOID = mIsm_crew_effect_list_model.getList_id();
            strLISTNAME = mIsm_crew_effect_list_model.getList_name();
            mBottomSheetDialog.show();
        }
    };

    /**
     * Of the DialogReturnInterface callbacks only delete() acts; refresh, goBack and cancel do
     * nothing here.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void cancel() {

    }

    /**
     * Called when the user confirms the shared dialog; the choice between copy and delete rests
     * only on isCopyClick as last set by the sheet.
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
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        // Runs on first display and again on return from the add, edit or mail screens, so changes
        // made there appear without a manual refresh.
        super.onResume();
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            getAllDataAPI();
        }
    }

    /**
     * Loads every list for the vessel; it is also the reload step after a copy or delete succeeds.
     */
    private void getAllDataAPI() {
        // Emptied before the request so stale rows are gone while loading; on the first load
        // mAdapter is still null, hence the check.
        modelArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        String strUrl = "https://root.shipapp.example/AppWebservices/GetCrewEffectListingByVesselId.php";
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mJsonObject = new JSONObject();
        // A failure while building the body is only printed, and the request is still sent.
        try {
            mJsonObject.put("vessel_id", mVesselModal.getVesselId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + mJsonObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ack) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + ack);
                        try {
                            JSONObject mJsonObject = new JSONObject(ack);
                            // Status 1 parses the lists, status 100 shows the server's message,
                            // and any other status or an unparsable reply shows the no-record
                            // message.
                            int status = mJsonObject.getInt("status");
                            if (status == 1) {
                                parseData(mJsonObject);
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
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
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialogManager.hideProgressDialog();
                volleyError.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), volleyError.toString());
            }
        }
        ) {
            // Sends the JSON text as the raw body; it reads the request object of the enclosing
            // method, not the reply object of the same name inside onResponse.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return mJsonObject.toString().getBytes();
            }
        };
        // Queued on the application-wide Volley queue; Volley delivers the callbacks on the main
        // thread, so they can touch views directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Builds one model for each element of "form1"; a field holding an empty string is skipped and
     * keeps the model's default. A missing key makes getString throw, which ends the loop: with
     * three entries where the second lacks "voyage_number", the first is already in the list but
     * setAdapter is not reached.
     */
    private void parseData(JSONObject mJsonObject) {
        try {
            JSONArray form1 = mJsonObject.getJSONArray("form1");
            for (int i = 0; i < form1.length(); i++) {
                JSONObject jsonObject = form1.getJSONObject(i);
                Ism_crew_effect_list_model mModel = new Ism_crew_effect_list_model();
                if (!jsonObject.getString("vessel_id").equals("")) {
                    mModel.setVessel_id(jsonObject.getString("vessel_id"));
                }
                if (!jsonObject.getString("list_name").equals("")) {
                    mModel.setList_name(jsonObject.getString("list_name"));
                }
                if (!jsonObject.getString("list_id").equals("")) {
                    mModel.setList_id(jsonObject.getString("list_id"));
                }
                if (!jsonObject.getString("voyage_number").equals("")) {
                    mModel.setVoyage_number(jsonObject.getString("voyage_number"));
                }
                modelArrayList.add(mModel);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new layout manager and adapter on each load, both bound to the shared
     * modelArrayList and the row callback.
     */
    void setAdapter(){
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_CrewDeclarationAdapter(mActivity, modelArrayList, mISM_CREWInterface);
        dataRV.setAdapter(mAdapter);
    }

    /**
     * Asks the server for the PDF of the selected list, sending the vessel id and strIMOID as
     * query parameters; _strClickFor is "clickPrint", "clickView" or anything else, which means
     * download.
     */
    private void excecuteDownloadAPI(String _strClickFor) {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://www.shipapp.example/index.php/ImoCrewEffectDeclaration/PdfUrl?vessel_id=" + mVesselModal.getVesselId() + "&list_id=" + strIMOID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ack) {
                        AlertDialogManager.hideProgressDialog();

                        Log.e(TAG, "******response*****" + ack.toString());
                        try {
                            JSONObject mJsonObject = new JSONObject(ack);
                            // When "file" is empty nothing further happens beyond hiding the
                            // progress dialog.
                            if (!mJsonObject.getString("file").equals("")) {
                                strFileNAME = mJsonObject.getString("file_name");
                                strFileDownload = mJsonObject.getString("file");
                                strFileDownload.replaceAll("//", "/");
                                Log.e(TAG, "download===" + strFileDownload);
                                // Print and view pass the link and file name on to their own
                                // screens; only the download branch needs storage permission.
                                if (_strClickFor.equals("clickPrint")) {
                                    Intent mIntent = new Intent(mActivity, ISM_PRINTActivity.class);
                                    mIntent.putExtra("downloadLINK", strFileDownload);
                                    mIntent.putExtra("fileNAME", strFileNAME);
                                    startActivity(mIntent);
                                } else if (_strClickFor.equals("clickView")) {
                                    Intent mIntent = new Intent(mActivity, ViewDocumentActivity.class);
                                    mIntent.putExtra("downloadLINK", strFileDownload);
                                    mIntent.putExtra("fileNAME", strFileNAME);
                                    startActivity(mIntent);
                                } else {
                                    // Without the permission the download is deferred;
                                    // onRequestPermissionsResult starts it once the user grants
                                    // it.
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
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialogManager.hideProgressDialog();
                // Errors are only logged here, unlike the list load, which shows the error to the
                // user.
                Log.e(TAG, "******error*****" + volleyError);
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private boolean checkPermission() {
        // Holds only while write access to external storage is granted.
        int result = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Request code 1000 is the value that onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1000) {
            // An empty result array, as after a cancelled prompt, or a denial leaves the download
            // unstarted without any message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            }
        }
    }

    /**
     * Hands the stored link to DownloadService, which does the transfer; this screen gets no
     * result back from it.
     */
    private void startDownload() {

        // Whole seconds since the epoch, e.g. 12,345,678 ms gives "12345" and a timeStamp extra of
        // "ISM_Genral_Cargo12345"; two downloads in the same second get the same value.
        Long tsLong = System.currentTimeMillis() / 1000;
        String timeSTAMP = tsLong.toString();
        Intent i = new Intent(mActivity, DownloadService.class);
        i.putExtra("downloadUrl", strFileDownload);
        i.putExtra("vesselID", mVesselModal.getVesselId());
        i.putExtra("timeStamp", "ISM_Genral_Cargo" + timeSTAMP);
        startService(i);
    }


    /**
     * Asks the server to copy the selected list, sending the vessel id, list id, type "4" and the
     * stored access token.
     */
    private void getAllCopyData() {
        final String strCopyAPI = "https://root.shipapp.example/AppWebservices/ISMCopyList.php";
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("vessel_id", mVesselModal.getVesselId());
            mJsonObject.put("list_id", strIMOID);
            mJsonObject.put("type", "4");
            mJsonObject.put("access_token", Constant.AccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strCopyAPI);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strCopyAPI,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ack) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + ack);
                        try {
                            JSONObject mJsonObject = new JSONObject(ack);
                            int status = mJsonObject.getInt("status");
                            // On success the server's message is shown and the lists are reloaded
                            // so the copy appears; when offline the flag is cleared instead.
                            if (status == 1) {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), mJsonObject.getString("message"));
                                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                                    isCopyClick = false;
                                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                                } else {
                                    getAllDataAPI();
                                }
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
                            } else {
                                // Any status other than 1 shows the server's message; a reply that
                                // fails to parse or a network error shows nothing to the user.
                                AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialogManager.hideProgressDialog();
                volleyError.printStackTrace();
            }
        }
        ) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return mJsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Deletes the selected list; unlike the copy call, the body carries only the list id and the
     * type "4".
     */
    private void executeDELETEAPI() {
        String strUrl = "https://root.shipapp.example/AppWebservices/DeleteListingISM.php";
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("list_id", strIMOID);
            mJsonObject.put("type", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + mJsonObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ack) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + ack);
                        try {
                            JSONObject mJsonObject = new JSONObject(ack);
                            int status = mJsonObject.getInt("status");
                            if (status == 1) {
                                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                                } else {
                                    // The rows are cleared and the adapter notified before the
                                    // reload, which refills the list from the server.
                                    modelArrayList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    getAllDataAPI();
                                }
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, mJsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error the progress dialog is hidden and nothing is shown to the
                // user.
                AlertDialogManager.hideProgressDialog();
                volleyError.printStackTrace();
            }
        }
        ) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return mJsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

}
