/*
 * Shows a vessel's passenger lists, fetched from a web service, in a RecyclerView, and lets the
 * user act on one list through a bottom sheet. Tapping a row makes the adapter callback store that
 * row's list id and name in fields and then open the sheet. Each sheet action reads those fields.
 * Mail and edit open other screens; print, view and download first fetch a PDF link. Copy and
 * delete share one confirmation dialog whose positive answer lands in delete(), where isCopyClick
 * picks the request. The list reloads on every onResume and after a successful delete or copy, and
 * every request goes on the application's shared Volley queue.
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
import brarivio.com.brarivio.adapters.ism_module_adapters.ISM_PassengerListAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.List_PassengerModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_Passenger_listPopUpInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class List_ISM_PassengerListActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {

    /**
     * Kept as a field so the anonymous listeners and Volley callbacks below can use the activity
     * as their Context without qualifying this.
     */
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout backRL, addRL;

    TextView vesselNameTV;
    RecyclerView dataRV;

    ISM_PassengerListAdapter mAdapter;
    /**
     * strListID and strLISTNAME hold the row last tapped and stay empty until a tap sets them.
     * strFileDownload and strFileNAME are filled by excecuteDownloadAPI and read later by
     * startDownload, which can run after the permission dialog returns.
     */
    String strISMType = "", strListID = "", strFileDownload = "", strFileNAME = "", strLISTNAME = "";
    BottomSheetDialog mBottomSheetDialog;
    RelativeLayout downloadRL, printRL, deleteRL, editRL, copyRL, mailRL, viewRL;
    VesselModel mVesselModal;
    /**
     * Points at this activity and is handed to AlertDialogManager, so the confirmation dialog's
     * answer calls back into delete(), cancel() and the other interface methods here.
     */
    DialogReturnInterface mDialogReturnCallBack;
    /**
     * The copy and delete buttons share one confirmation dialog that always reports through
     * delete(). This flag records which button opened it: copy sets it to true, delete sets it to
     * false.
     */
    Boolean isCopyClick = false;

    /**
     * The same list instance is passed to each adapter in setAdapter, so clearing it and calling
     * notifyDataSetChanged empties the screen without building a new adapter.
     */
    ArrayList<List_PassengerModel> modelArrayList = new ArrayList<>();
    /**
     * Called by the adapter when a row is tapped. It records that row's list id and name first, so
     * every sheet action works on that row.
     */
    ISM_Passenger_listPopUpInterface mInterFaceIsm = new ISM_Passenger_listPopUpInterface() {
        @Override
        public void mIsmPassengerListInterface(List_PassengerModel mModel) {
            strListID = mModel.getList_id();
            strLISTNAME = mModel.getList_name();
            mBottomSheetDialog.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; layouts flagged as tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_list__ism__passenger_list);
        // Must run before the listeners below are attached, because it assigns backRL and addRL
        // and reads the vessel model from the intent.
        setView();
        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);

        mDialogReturnCallBack = this;
        // The sheet is built once and reused for every row. Its buttons act on whatever strListID
        // holds at the moment they are pressed.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View view = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(view);

        View sheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = sheetView.findViewById(R.id.downloadRL);
        printRL = sheetView.findViewById(R.id.printRL);
        deleteRL = sheetView.findViewById(R.id.deleteRL);
        editRL = sheetView.findViewById(R.id.editRL);
        copyRL = sheetView.findViewById(R.id.copyRL);
        viewRL = sheetView.findViewById(R.id.viewRL);
        mailRL = sheetView.findViewById(R.id.mailRL);
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                // The value "5" is sent the same way to every child screen here and to the delete
                // and copy requests, so all of them must stay in step if it changes.
                mIntent.putExtra("type", "5");
                mIntent.putExtra("id", strListID);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });
        copyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCopyClick = true;
                // Reuses the delete-style dialog for copying. Confirming calls delete(), which
                // sees isCopyClick is true and runs getAllCopyData instead of deleting.
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToCopyThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        printRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Print, download and view all need the network to fetch the file link. The else
                // branch covers only the request, so the sheet is dismissed whether or not one was
                // sent.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else


                    excecuteDownloadAPI("clickPrint");
                mBottomSheetDialog.dismiss();
            }
        });
        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else


                    excecuteDownloadAPI("clickDownload");
                mBottomSheetDialog.dismiss();
            }
        });
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The edit screen gets the tapped row's id and name. The add path in onClick sends
                // list_id "0" instead.
                Intent mIntent = new Intent(mActivity, EditPassengerListActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "5");
                mIntent.putExtra("list_id", strListID);
                mIntent.putExtra("listname", strLISTNAME);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag makes the shared confirmation dialog lead to executeDELETEAPI
                // rather than a copy.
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
                } else

                    excecuteDownloadAPI("clickView");
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles only the two header buttons registered in onCreate; the sheet buttons have their
        // own listeners.
        switch (view.getId()) {
            case R.id.backRL:
                finish();
                break;

            case R.id.addRL:
                Intent mIntent = new Intent(mActivity, AddPassengerListActivity.class);
                mIntent.putExtra("MODEL", mVesselModal);
                mIntent.putExtra("type", "5");
                // The add screen gets list_id "0" and isCLICK "ADDCLICK", where the edit path
                // passes a real list id and a list name.
                mIntent.putExtra("list_id", "0");
                mIntent.putExtra("isCLICK", "ADDCLICK");
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
        }
    }

    /**
     * Runs when the user confirms either the copy or the delete dialog. The flag is reset before
     * copying so a later delete confirmation is not taken for a copy. Only the delete branch
     * checks the network first.
     */
    @Override
    public void delete() {
        if (isCopyClick) {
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
     * Nothing is undone when the dialog is dismissed; isCopyClick keeps its value until the next
     * copy or delete press sets it again.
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
     * Looks up the header views and takes the vessel model that every request in this activity
     * reads its vessel id from.
     */
    private void setView() {
        backRL = findViewById(R.id.backRL);
        addRL = findViewById(R.id.addRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        dataRV = findViewById(R.id.dataRV);

        vesselNameTV.setText(getResources().getString(R.string.passenger_list));

        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
        }


    }

    /**
     * Reloads each time the activity comes to the front, so lists added, edited or mailed in the
     * child screens show on return.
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

        // Clearing first keeps a reload from appending duplicate rows to the shared list.
        modelArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);

        String strUrl = "https://root.fleetapp.example/FleetWebservices/GetPassengerListingByVesselId.php";
        JSONObject requestObject = new JSONObject();
        try {

            // The vessel id is sent as a raw JSON body through the getBody override below, not as
            // form parameters.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest jsonObjRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {
                            JSONObject mJOB = new JSONObject(response);
                            // Status 1 fills the list. Status 100 shows the server's own message,
                            // and any other status shows the no-record message. A response that is
                            // not valid JSON, or has no status, also ends in the no-record
                            // message.
                            int status = mJOB.getInt("status");
                            if (status == 1)
                                parseData(mJOB);
                            else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity,
                                        mJOB.getString("message"));
                            } else
                                AlertDialogManager.showAlertDialog(mActivity,
                                        getString(R.string.norecordfound));
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                AlertDialogManager.hideProgressDialog();
                arg0.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), arg0.toString());
            }
        }) {

            // Volley would otherwise send form-encoded params. Here the JSON text itself becomes
            // the POST body, encoded with the platform default charset.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjRequest);
    }

    /**
     * Builds one model per entry of the "form1" array. getString throws when a key is absent,
     * which ends parsing at that entry and skips setAdapter.
     */
    private void parseData(JSONObject mJOB) {
        try {
            JSONArray mJAR = mJOB.getJSONArray("form1");
            for (int i = 0; i < mJAR.length(); i++) {
                JSONObject mJOBJ = mJAR.getJSONObject(i);
                List_PassengerModel mModel = new List_PassengerModel();
                // Empty strings are not copied, so each such field keeps whatever default
                // List_PassengerModel gives it.
                if (!mJOBJ.getString("port_of_arrival_dep").equals(""))
                    mModel.setPort_of_arrival_dep(mJOBJ.getString("port_of_arrival_dep"));
                if (!mJOBJ.getString("arrival_dep").equals(""))
                    mModel.setArrival_dep(mJOBJ.getString("arrival_dep"));
                if (!mJOBJ.getString("voyage_number").equals(""))
                    mModel.setVoyage_number(mJOBJ.getString("voyage_number"));
                if (!mJOBJ.getString("list_id").equals(""))
                    mModel.setList_id(mJOBJ.getString("list_id"));
                if (!mJOBJ.getString("date_of_arrival_dep").equals(""))
                    mModel.setDate_of_arrival_dep(mJOBJ.getString("date_of_arrival_dep"));
                if (!mJOBJ.getString("list_name").equals(""))
                    mModel.setList_name(mJOBJ.getString("list_name"));
                if (!mJOBJ.getString("vessel_id").equals(""))
                    mModel.setVessel_id(mJOBJ.getString("vessel_id"));

                modelArrayList.add(mModel);
            }


            setAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every load sets a fresh layout manager and adapter over the shared list, with mInterFaceIsm
     * as the row-tap callback.
     */
    void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_PassengerListAdapter(mActivity, modelArrayList, mInterFaceIsm);
        dataRV.setAdapter(mAdapter);
    }

    /**
     * Asks the server for the PDF link of the current list with a GET, passing the vessel and list
     * ids in the query string. strcheckClick then routes the result: "clickPrint" opens the print
     * screen, "clickView" opens the document viewer, and anything else ("clickDownload") starts a
     * download. A response whose "file" is empty does nothing visible.
     */
    private void excecuteDownloadAPI(String strcheckClick) {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://www.fleetapp.example/index.php/ImoPassengerList/PdfUrl?vessel_id=" +

                mVesselModal.getVesselId() + "&list_id=" + strListID;
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest jsonObjRequest = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                try {
                    JSONObject mJOB = new JSONObject(response);
                    if (!mJOB.getString("file").equals("")) {
                        strFileNAME = mJOB.getString("file_name");
                        strFileDownload = mJOB.getString("file");

                        strFileDownload.replaceAll("//", "/");
                        Log.e(TAG, "download===" + strFileDownload);
                        if (strcheckClick.equals("clickPrint")) {
                            Intent mIntentPrint = new Intent(mActivity, ISM_PRINTActivity.class);
                            mIntentPrint.putExtra("downloadLINK", strFileDownload);
                            mIntentPrint.putExtra("fileNAME", strFileNAME);
                            startActivity(mIntentPrint);
                        } else if (strcheckClick.equals("clickView")) {
                            Intent mIntentPrint = new Intent(mActivity, ViewDocumentActivity.class);
                            mIntentPrint.putExtra("downloadLINK", strFileDownload);
                            mIntentPrint.putExtra("fileNAME", strFileNAME);
                            startActivity(mIntentPrint);

                        } else {
                            // Without storage permission the request dialog is shown.
                            // onRequestPermissionsResult then calls startDownload with the link
                            // already stored in strFileDownload.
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
            // Failures here are only logged; the user sees the progress dialog close and nothing
            // else.
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        }) {
            // The GET carries no body; only this header is added to it.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjRequest);
    }

    /**
     * Reports true only when WRITE_EXTERNAL_STORAGE is currently granted to this app.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mActivity, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Request code 1000 must match the value checked in onRequestPermissionsResult, or the
        // download will not resume after the grant.
        ActivityCompat.requestPermissions(mActivity, new String[]{WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1000) {
            // An empty result array means the request was interrupted. That, or a denial, leaves
            // the download not started, and no message is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            }
        }
    }

    private void startDownload() {
        // The timestamp is in whole seconds. For example, 1234567 ms becomes "1234", so the
        // service receives "ISM_CREW_LIST1234" as its timeStamp extra.
        String timeStamp = String.valueOf((System.currentTimeMillis()) / 1000);
        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("downloadUrl", strFileDownload);
        intent.putExtra("vesselID", mVesselModal.getVesselId());
        intent.putExtra("timeStamp", "ISM_CREW_LIST" + timeStamp);
        startService(intent);
    }

    /**
     * Deletes the list held in strListID by posting its id with the same type value used
     * elsewhere. On success it reloads the whole listing from the server.
     */
    private void executeDELETEAPI() {

        AlertDialogManager.showProgressDialog(mActivity);

        String strUrl = "https://root.fleetapp.example/FleetWebservices/DeleteListingISM.php";
        JSONObject requestObject = new JSONObject();
        try {

            requestObject.put("list_id", strListID);
            requestObject.put("type", "5");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest jsonObjRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {
                            JSONObject mJOB = new JSONObject(response);
                            int status = mJOB.getInt("status");
                            if (status == 1) {
                                // Checks the network again because the reload is a second request.
                                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                                } else {
                                    // Empties the screen at once; getAllDataAPI clears the list
                                    // again before refilling it.
                                    modelArrayList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    getAllDataAPI();
                                }

                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity,
                                        mJOB.getString("message"));
                            } else
                                AlertDialogManager.showAlertDialog(mActivity,
                                        getString(R.string.norecordfound));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                AlertDialogManager.hideProgressDialog();
                arg0.printStackTrace();
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjRequest);
    }

    /**
     * Posts the vessel id, the selected list id, the type and the shared access token to create a
     * copy of the list. On status 1 it shows the server's message and reloads the listing so the
     * copy appears.
     */
    private void getAllCopyData() {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl =

                "https://root.fleetapp.example/FleetWebservices/ISMCopyList.php";
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strListID);
            requestObject.put("type", "5");
            requestObject.put("access_token", Constant.AccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        // The access token is left out of the log
        Log.e(TAG, "requestObject: vessel_id=" + requestObject.opt("vessel_id")
                + ", list_id=" + requestObject.opt("list_id")
                + ", type=" + requestObject.opt("type"));

        StringRequest jsonObjRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mJOB = new JSONObject(response);
                    int status = mJOB.getInt("status");
                    if (status == 1) {
                        // Already false from delete(), so setting it again changes nothing on this
                        // path.
                        isCopyClick = false;
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                                mJOB.getString("message"));
                        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        } else {
                            modelArrayList.clear();
                            mAdapter.notifyDataSetChanged();
                            getAllDataAPI();
                        }


                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity,
                                mJOB.getString("message"));
                    } else
                        AlertDialogManager.showAlertDialog(mActivity,
                                getString(R.string.norecordfound));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                AlertDialogManager.hideProgressDialog();
                arg0.printStackTrace();
            }
        }) {

            // As in the other POSTs, the JSON text, token included, is sent as the raw body.
            @Override
            public byte[] getBody() throws AuthFailureError {

                return requestObject.toString().getBytes();


            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjRequest);

    }
}
