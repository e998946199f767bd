/*
 * Lists the ISM crew lists of one vessel, fetched from a web service, and offers actions on a
 * chosen row through a bottom sheet. onCreate reads the vessel from the intent and wires the
 * sheet. onResume then loads the list through getAllDataAPI, parseData and setAdapter. Tapping a
 * row goes through mInterFaceIsm, which stores the row's imo_id in strIMOID and opens the sheet,
 * so every sheet action works on that row. Copy and delete share one confirmation callback,
 * delete(), which tells them apart through isCopyClick. Print, view and download share
 * excecuteDownloadAPI and differ only in what they do with the returned file.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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
import brarivio.com.brarivio.adapters.ism_module_adapters.ISM_Crew_ListAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.ISM_crew_listModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_CrewPopUpInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Implements DialogReturnInterface so that confirmation dialogs opened by
 * AlertDialogManager.showDeleteDialog report back through delete() or cancel() on this activity.
 */
public class List_ISM_CrewListActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {

    /**
     * backRL and addRL come from the activity layout in setView; the other seven live inside the
     * bottom sheet and are only assigned in onCreate after the sheet is inflated.
     */
    RelativeLayout backRL, addRL, mailRL, editRL, printRL, viewRL, copyRL, deleteRL, downloadRL;
    TextView vesselNameTV;
    RecyclerView dataRV;
    Activity mActivity = List_ISM_CrewListActivity.this;
    String TAG = getClass().getSimpleName();
    String strISMType = "";

    /**
     * Id of the row last tapped, set by mInterFaceIsm; it is empty until a row is tapped and is
     * read by the mail, edit, copy, delete and PDF requests.
     */
    String strIMOID = "";
    /**
     * strFileDownload and strFileNAME are filled by the excecuteDownloadAPI response, and
     * startDownload reads strFileDownload later, including after a permission prompt, so a
     * download relies on that earlier response.
     */
    String strFileDownload = "", strFileNAME = "", strLISTNAME = "";
    /**
     * Holds this activity and is passed to the confirmation dialogs, which call delete() or
     * cancel() on it.
     */
    DialogReturnInterface mDialogReturnCallBack;
    BottomSheetDialog mBottomSheetDialog;
    ISM_Crew_ListAdapter mAdapter;
    ArrayList<ISM_crew_listModel> modelArrayList = new ArrayList<>();
    VesselModel mVesselModal;
    /**
     * Tells delete() whether the confirmation came from the copy action (true) or the delete
     * action (false); copy sets it, and delete() and cancel() reset it.
     */
    Boolean isCopyClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while devices where R.bool.isTablet is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_ism__crew_list);
        setView();
        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);
        // Must be assigned before any sheet action opens a confirmation dialog, since the copy and
        // delete listeners pass this field.
        mDialogReturnCallBack = this;
        //bottom sheet
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        LayoutInflater mInflater = mActivity.getLayoutInflater();
        View view = mInflater.inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(view);
        // The action views are looked up inside the sheet's bottom_sheet container, so they only
        // exist after the sheet's setContentView above.
        View bottomSheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = bottomSheetView.findViewById(R.id.downloadRL);
        printRL = bottomSheetView.findViewById(R.id.printRL);
        deleteRL = bottomSheetView.findViewById(R.id.deleteRL);
        editRL = bottomSheetView.findViewById(R.id.editRL);
        copyRL = bottomSheetView.findViewById(R.id.copyRL);
        viewRL = bottomSheetView.findViewById(R.id.viewRL);
        mailRL = bottomSheetView.findViewById(R.id.mailRL);
        // Opens the mail screen for the selected row, passing the vessel model and strIMOID as id.
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "7");//ism crew
                mIntent.putExtra("id", strIMOID);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });


        // Copy only raises the flag and asks for confirmation; the actual navigation to the copy
        // screen happens in delete() once the user confirms.
        copyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCopyClick = true;
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToCopyThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });


        //PRINT BUTTON CLICK
        printRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Print, download and view each check the network first, then call
                // excecuteDownloadAPI with a tag that decides what is done with the returned file.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickPrint");
                }
                mBottomSheetDialog.dismiss();
            }
        });
        //Download BUTTON CLICK
        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    excecuteDownloadAPI("clickDownload");
                }
                mBottomSheetDialog.dismiss();
            }
        });
        //EDITCLICK
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit passes the selected row's id as list_id together with the vessel model.
                Intent mIntent = new Intent(mActivity, Edit_ISM_CrewActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "7");//ism crew
                mIntent.putExtra("list_id", strIMOID);
                mIntent.putExtra("listname", strLISTNAME);

                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCopyClick is not set here, so a confirmation leads delete() into its delete
                // branch, provided an earlier copy dialog ended through delete() or cancel().
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });

        //VIEWRL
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
     * Handed to the adapter in setAdapter; a row tap stores that row's imo_id and shows the sheet,
     * so the sheet opens only once the adapter exists.
     */
    ISM_CrewPopUpInterface mInterFaceIsm = new ISM_CrewPopUpInterface() {
        @Override
        public void mIsm_Crew_Interface(ISM_crew_listModel mModel) {
            strIMOID = mModel.getImo_id();
            mBottomSheetDialog.show();

        }
    };

    @Override
    public void onClick(View v) {
        // Only backRL and addRL are registered with this listener.
        switch (v.getId()) {
            case R.id.backRL:
                finish();
                break;

            case R.id.addRL:
                Intent mIntent = new Intent(mActivity, Add_ISM_Crew_ListActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "7");//ism crew
                // Add sends list_id "0" with isCLICK "ADDCLICK", while delete() sends the real id
                // with "CopyClick", so Add_ISM_Crew_ListActivity serves both adding and copying.
                mIntent.putExtra("list_id", "0");
                mIntent.putExtra("isCLICK", "ADDCLICK");
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;

        }
    }

    private void setView() {
        backRL = findViewById(R.id.backRL);
        addRL = findViewById(R.id.addRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        dataRV = findViewById(R.id.dataRV);
        vesselNameTV.setText(getResources().getString(R.string.imo_crew_list));
        // The activity expects a MODEL extra; every later request reads the vessel id from
        // mVesselModal.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");

        }
    }


    /**
     * Reloads on every resume, including the return from the add, edit and copy screens, so the
     * list shows their changes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            getAllDataAPI();
        }
    }

    private void getAllDataAPI() {
        // The list is emptied before the request so old rows vanish while loading; the existing
        // adapter holds this same list, so notifying it is enough to redraw.
        modelArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://root.shipops.example/Webservices/GetISMCrewListingByVesselId.php";
        JSONObject requestObject = new JSONObject();
        try {
            // The body carries only vessel_id, and the getBody override below sends the JSON text
            // as raw bytes in place of form parameters.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {
                            final JSONObject responseObject = new JSONObject(response);
                            int status = responseObject.getInt("status");
                            // Status 1 parses the list, status 100 shows the server's message, and
                            // any other status, or a response that fails to parse, shows the
                            // no-record alert.
                            if (status == 1) {
                                JSONObject mainObject = new JSONObject(response);
                                parseData(mainObject);
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, responseObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), error.toString());
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Each element of "data" becomes one model. A missing key makes getString throw, which ends
     * the loop before setAdapter, leaving the rows parsed so far in modelArrayList without a new
     * adapter.
     */
    private void parseData(JSONObject mainObject) {
        try {

            JSONArray mainArray;
            mainArray = mainObject.getJSONArray("data");
            for (int i = 0; i < mainArray.length(); i++) {
                JSONObject jsonObject = mainArray.getJSONObject(i);
                ISM_crew_listModel mModel = new ISM_crew_listModel();

                // Fields are set only when non-empty, so an empty string leaves that model
                // property at its default.
                if (!jsonObject.getString("imo_id").equals("")) {
                    mModel.setImo_id(jsonObject.getString("imo_id"));
                }
                if (!jsonObject.getString("arrival_dep").equals("")) {
                    mModel.setArrival_dep(jsonObject.getString("arrival_dep"));
                }
                if (!jsonObject.getString("voyage_number").equals("")) {
                    mModel.setVoyage_number(jsonObject.getString("voyage_number"));
                }
                if (!jsonObject.getString("port").equals("")) {
                    mModel.setPort(jsonObject.getString("port"));
                }
                if (!jsonObject.getString("date_of_arrival_departure").equals("")) {
                    mModel.setDate_of_arrival_departure(jsonObject.getString("date_of_arrival_departure"));
                }
                if (!jsonObject.getString("last_port_of_call").equals("")) {
                    mModel.setLast_port_of_call(jsonObject.getString("last_port_of_call"));
                }

                modelArrayList.add(mModel);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //setadapter
    void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_Crew_ListAdapter(mActivity, modelArrayList, mInterFaceIsm);
        dataRV.setAdapter(mAdapter);
    }


    private void excecuteDownloadAPI(String strcheckClick) {
        AlertDialogManager.showProgressDialog(mActivity);
        // A GET with vessel_id and imo_id in the query, so it targets the row last tapped.
        String strUrl = "https://www.shipops.example/index.php/ImoCrewList/PdfUrl?vessel_id=" + mVesselModal.getVesselId() + "&imo_id=" + strIMOID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequest = new StringRequest(Request.Method.GET, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response.toString());

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a non-empty "file" value leads anywhere; an empty one ends
                            // silently, with no alert.
                            if (!jsonObject.getString("file").equals("")) {
                                strFileNAME = jsonObject.getString("file_name");
                                strFileDownload = jsonObject.getString("file");
                                strFileDownload.replaceAll("//", "/");
                                Log.e(TAG, "download===" + strFileDownload);
                                // "clickPrint" opens ISM_PRINTActivity and "clickView" opens
                                // ViewDocumentActivity, both with the link and name; any other
                                // tag, such as "clickDownload", saves the file through
                                // DownloadService.
                                if (strcheckClick.equals("clickPrint")) {

                                    Intent mIntent = new Intent(mActivity, ISM_PRINTActivity.class);
                                    mIntent.putExtra("downloadLINK", strFileDownload);
                                    mIntent.putExtra("fileNAME", strFileNAME);
                                    startActivity(mIntent);
                                } else if (strcheckClick.equals("clickView")) {
                                    Intent mIntent = new Intent(mActivity, ViewDocumentActivity.class);
                                    mIntent.putExtra("downloadLINK", strFileDownload);
                                    mIntent.putExtra("fileNAME", strFileNAME);
                                    startActivity(mIntent);
                                } else {

                                    // When storage permission is missing it is requested, and
                                    // onRequestPermissionsResult starts the download on grant,
                                    // using the strFileDownload saved above.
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******error*****" + error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }


    private boolean checkPermission() {
        // Grants are judged only for WRITE_EXTERNAL_STORAGE, the permission that startDownload
        // depends on.
        int result = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Code 1000 must match the value checked in onRequestPermissionsResult, or the grant never
        // starts the download.
        int PERMISSION_REQUEST_CODE = 1000;
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        int PERMISSION_REQUEST_CODE = 1000;
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked because a single permission is requested; a denial
            // does nothing further.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            }
        }
    }

    private void startDownload() {
        // Seconds since the epoch as text; for example, 1234567 ms becomes "1234", giving a
        // timeStamp of "ISM_CREW_LIST1234".
        String strTime = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        Intent serviceIntent = new Intent(mActivity, DownloadService.class);
        serviceIntent.putExtra("downloadUrl", strFileDownload);
        serviceIntent.putExtra("vesselID", mVesselModal.getVesselId());
        serviceIntent.putExtra("timeStamp", "ISM_CREW_LIST" + strTime);

        // DownloadService receives the file URL, the vessel id and the timestamp label.
        startService(serviceIntent);
    }

    /**
     * Posts the selected imo_id for deletion; on status 1 it reloads the list, other statuses
     * alert as in getAllDataAPI.
     */
    private void executeDELETEAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://root.shipops.example/Webservices/DeleteISMCrewList.php";
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("imo_id", strIMOID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {
                            final JSONObject responseObject = new JSONObject(response);
                            int status = responseObject.getInt("status");
                            if (status == 1) {
                                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                                } else {
                                    modelArrayList.clear();
                                    // mAdapter is not null-checked here; it exists because the
                                    // sheet, and so delete, can only be reached from a row of that
                                    // adapter.
                                    mAdapter.notifyDataSetChanged();
                                    getAllDataAPI();
                                }
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, responseObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error only hides the progress dialog, with no alert to the
                        // user.
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    @Override
    public void delete() {
        if (isCopyClick) {
            // Reset before navigating so that the next confirmation defaults to delete.
            isCopyClick = false;
            Intent mIntent = new Intent(mActivity, Add_ISM_Crew_ListActivity.class);
            mIntent.putExtra("MODEL", mVesselModal);
            mIntent.putExtra("type", "7");//crew
            mIntent.putExtra("list_id", strIMOID);
            mIntent.putExtra("isCLICK", "CopyClick");
            startActivity(mIntent);
            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
        } else {

            // Deletion only runs after the user confirms and the network check passes.
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeDELETEAPI();
            }
        }
    }

    @Override
    public void cancel() {
        isCopyClick = false;
    }

    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }
}
