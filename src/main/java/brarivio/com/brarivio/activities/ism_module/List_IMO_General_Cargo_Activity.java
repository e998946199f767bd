/*
 * Shows one vessel's IMO general declarations as a list that is fetched again from a web service
 * on every resume, and offers actions on the row the user taps. A row tap stores that record's id
 * in strIMOID and opens a bottom sheet. Mail and edit start other screens with that id. View,
 * print and download first ask the server for a PDF link and then route by which button was
 * pressed. Copy and delete share one confirmation dialog whose confirm callback, delete(),
 * branches on the isCopyClick flag. The id, the file fields and the flag are shared between the
 * sheet handlers and the Volley callbacks.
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
import brarivio.com.brarivio.adapters.ism_module_adapters.IMO_GeneralAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.List_IMO_GeneralModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_GeneralTypeInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Header buttons route through onClick, and confirmation dialogs call back into refresh, cancel,
 * delete and goBack.
 */
public class List_IMO_General_Cargo_Activity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {
    Activity mActivity = List_IMO_General_Cargo_Activity.this;
    String TAG = getClass().getSimpleName();
    VesselModel mVesselModal;
    String strISMType = "";
    /**
     * backRL and addRL come from the activity layout, while the other rows live inside the bottom
     * sheet and are bound in onCreate.
     */
    RelativeLayout backRL, addRL, downloadRL, printRL, deleteRL, editRL, copyRL, viewRL, mailRL;
    TextView vesselNameTV;
    RecyclerView dataRV;
    IMO_GeneralAdapter mAdapter;
    /**
     * strIMOID is set by a row tap and read by every sheet action. strFileDownload and strFileNAME
     * are filled by the PDF link response and read later, possibly after a permission prompt.
     */
    String strIMOID = "", strFileDownload = "", strFileNAME = "";
    BottomSheetDialog mBottomSheetDialog;
    DialogReturnInterface mDialogReturnCallBack;
    ArrayList<List_IMO_GeneralModel> modelArrayList = new ArrayList<>();
    /**
     * Records which sheet action opened the shared confirmation dialog, so that delete() knows
     * whether to copy or to delete.
     */
    boolean isCopyClick = false;
    List_IMO_GeneralModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_list__imo__general__cargo_);
        // Must run before the listeners below because it assigns backRL and addRL. It also reads
        // the vessel model that every request here depends on.
        setView();

        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);
        // Passed to the dialog helper so that confirmations call back into this activity.
        mDialogReturnCallBack = this;

        // The sheet is built once and reused for every row tap. Its action rows are found through
        // the sheet's bottom_sheet view.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);

        View bottomSheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        downloadRL = bottomSheetView.findViewById(R.id.downloadRL);
        printRL = bottomSheetView.findViewById(R.id.printRL);
        deleteRL = bottomSheetView.findViewById(R.id.deleteRL);
        editRL = bottomSheetView.findViewById(R.id.editRL);
        copyRL = bottomSheetView.findViewById(R.id.copyRL);
        viewRL = bottomSheetView.findViewById(R.id.viewRL);
        mailRL = bottomSheetView.findViewById(R.id.mailRL);

        // Opens the mail screen for the selected record, passing the vessel model, type "1" and
        // the stored id.
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity, MailListISMActivity.class);
                i.putExtra("MODEL", mVesselModal);
                i.putExtra("type", "1");
                i.putExtra("id", strIMOID);
                startActivity(i);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });

        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link request runs only when a network is available. The sheet is dismissed
                // in both cases.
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
                Intent i = new Intent(mActivity, EDIT_ISM_GeneralDeclarationActivity.class);
                i.putExtra("MODEL", mVesselModal);
                i.putExtra("type", "1");
                i.putExtra("id", strIMOID);
                startActivity(i);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });
        // The flag is set before the dialog opens, so confirming leads to the copy screen instead
        // of a delete request.
        copyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    excecuteDownloadAPI("clickPrint");
                }
                mBottomSheetDialog.dismiss();
            }
        });
        // Resets the flag because cancel() does nothing. A copy dialog that was dismissed would
        // otherwise leave the flag true and turn this delete into a copy.
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Builds a file tag from the current time in whole seconds, for example 1700000000123 ms
     * becomes "ISM_Genral_Cargo1700000000". It downloads whatever link the most recent PDF link
     * response stored.
     */
    private void startDownload() {
        String strTimeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        Intent i = new Intent(mActivity, DownloadService.class);
        i.putExtra("downloadUrl", strFileDownload);
        i.putExtra("vesselID", mVesselModal.getVesselId());
        i.putExtra("timeStamp", "ISM_Genral_Cargo" + strTimeStamp);
        startService(i);
    }

    private void setView() {
        backRL = findViewById(R.id.backRL);
        addRL = findViewById(R.id.addRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        dataRV = findViewById(R.id.dataRV);
        vesselNameTV.setText(getResources().getString(R.string.imo_general_declaration));

        // The caller is expected to pass the vessel model under "MODEL". Every request later calls
        // getVesselId on it.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backRL:
                finish();
                break;
            // A new record is marked with id "0" and "ADDCLICK". The copy path in delete() instead
            // sends the real id with "COPYCLICK".
            case R.id.addRL:
                Intent i = new Intent(mActivity, Add_ISM_GeneralDeclarationActivity.class);
                i.putExtra("MODEL", mVesselModal);
                i.putExtra("type", "1");
                i.putExtra("isCLICK", "ADDCLICK");
                i.putExtra("id", "0");
                startActivity(i);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
        }
    }

    /**
     * Reloading on each resume makes the list show records added, edited or copied in the screens
     * started from here once the user returns.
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

    /**
     * Empties the list and notifies the adapter before the request, so old rows disappear while
     * loading. It then POSTs the vessel id as a JSON body.
     */
    private void getAllDataAPI() {
        modelArrayList.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vessel_id", mVesselModal.getVesselId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.vessel-portal.example/VesselWebservices/ImoGeneralListingByVesselid.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + jsonObject);
        // Status 1 means data to parse, and status 100 carries a server message to show. Any other
        // status, or a reply that cannot be read, shows the no-record alert.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int strStatus = jsonObject.getInt("status");
                    if (strStatus == 1) {
                        parseData(jsonObject);
                    } else if (strStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A non-JSON reply or a missing status key ends up here and is treated the
                    // same as an empty result.
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                // Network and HTTP failures show Volley's error text in an alert.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), error.toString());
            }
        }) {

            // Replaces the default request body with the JSON text built above, encoded with the
            // platform default charset.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Rebuilds the list from the "data" array, copying each field only when it is non-empty so
     * empty strings leave the model default. A missing key throws JSONException, which ends the
     * loop and skips setAdapter, so the screen is not updated.
     */
    private void parseData(JSONObject jsonObject) {
        modelArrayList.clear();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                List_IMO_GeneralModel model = new List_IMO_GeneralModel();
                if (!object.getString("id").equals(""))
                    model.setId(object.getString("id"));
                if (!object.getString("vessel_id").equals(""))
                    model.setVessel_id(object.getString("vessel_id"));
                if (!object.getString("arrival_dep").equals(""))
                    model.setArrival_dep(object.getString("arrival_dep"));
                if (!object.getString("voyage_number").equals(""))
                    model.setVoyage_number(object.getString("voyage_number"));
                if (!object.getString("arrival_dep_port").equals(""))
                    model.setArrival_dep_port(object.getString("arrival_dep_port"));
                if (!object.getString("arrival_dep_date").equals(""))
                    model.setArrival_dep_date(object.getString("arrival_dep_date"));
                if (!object.getString("master_name").equals(""))
                    model.setMaster_name(object.getString("master_name"));
                if (!object.getString("port_of_call").equals(""))
                    model.setPort_of_call(object.getString("port_of_call"));
                if (!object.getString("print_url").equals(""))
                    model.setPrint_url(object.getString("print_url"));
                if (!object.getString("download_url").equals(""))
                    model.setDownload_url(object.getString("download_url"));

                // Rows keep the server's order, with one model per array element.
                modelArrayList.add(model);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter calls this when a row is tapped. Storing the id before showing the sheet makes
     * every sheet action work on that row.
     */
    ISM_GeneralTypeInterface mTypeInterface = new ISM_GeneralTypeInterface() {
        @Override
        public void mISM_GeneralTypeInterface(List_IMO_GeneralModel model) {
            strIMOID = model.getId();
            mBottomSheetDialog.show();
        }
    };

    /**
     * Creates a fresh adapter and layout manager on every load. mAdapter is then the instance that
     * later notifyDataSetChanged calls refer to.
     */
    void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new IMO_GeneralAdapter(mActivity, modelArrayList, mTypeInterface);
        dataRV.setAdapter(mAdapter);
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Request code 1000 is matched in onRequestPermissionsResult to resume the pending
        // download.
        ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1000:
                // Only a grant starts the download, using the link already stored. A denial or an
                // empty result does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownload();
                }
                break;
        }
    }

    /**
     * GETs a PDF link for the selected vessel and record, then acts according to strcheckClick.
     * "clickPrint" opens the print screen, "clickView" opens the viewer, and any other value such
     * as "clickDownload" starts a download.
     */
    private void excecuteDownloadAPI(final String strcheckClick) {
        AlertDialogManager.showProgressDialog(mActivity);
        final String strUrl = "https://www.vessel-portal.example/index.php/ImoGeneralDeclaration/PdfUrl" +
                "?vessel_id=" + mVesselModal.getVesselId() + "&imo_id=" + strIMOID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                try {
                    JSONObject mainObject = new JSONObject(response);
                    // An empty "file" value ends the flow with no message. A missing key throws
                    // and is caught below, so nothing is shown either.
                    if (!mainObject.getString("file").equals("")) {
                        // Both fields are kept on the activity because the download may continue
                        // later, from the permission callback.
                        strFileNAME = mainObject.getString("file_name");

                        strFileDownload = mainObject.getString("file");
                        strFileDownload.replaceAll("//", "/");
                        Log.e(TAG, "download===" + strFileDownload);
                        if (strcheckClick.equals("clickPrint")) {
                            Intent i = new Intent(mActivity, ISM_PRINTActivity.class);
                            i.putExtra("downloadLINK", strFileDownload);
                            i.putExtra("fileNAME", strFileNAME);
                            startActivity(i);
                        } else if (strcheckClick.equals("clickView")) {
                            Intent i = new Intent(mActivity, ViewDocumentActivity.class);
                            i.putExtra("downloadLINK", strFileDownload);
                            i.putExtra("fileNAME", strFileNAME);
                            startActivity(i);
                        } else {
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
                // Failures here are only logged, with no alert shown to the user.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        }) {

            // Adds a JSON content type header to this GET request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");

                return params;
            }

        };

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Dialog callback that reloads the list when a network is available.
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
    public void cancel() {

    }

    /**
     * Confirm callback shared by copy and delete. The copy branch clears the flag first, then
     * opens the add screen in "COPYCLICK" mode with the selected id.
     */
    @Override
    public void delete() {
        if (isCopyClick) {
            isCopyClick = false;
            Intent i = new Intent(mActivity, Add_ISM_GeneralDeclarationActivity.class);
            i.putExtra("MODEL", mVesselModal);
            i.putExtra("type", "1");
            i.putExtra("isCLICK", "COPYCLICK");
            i.putExtra("id", strIMOID);
            startActivity(i);
            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
        } else {
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeDELETEAPI();
            }
        }
    }

    @Override
    public void goBack() {

    }

    /**
     * POSTs the selected id as JSON and reloads the list on status 1. mAdapter is set by then,
     * because an id can only be chosen by tapping a row in a loaded list.
     */
    private void executeDELETEAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", strIMOID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.vessel-portal.example/VesselWebservices/DeleteImoGeneral.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + jsonObject);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int strStatus = jsonObject.getInt("status");
                    if (strStatus == 1) {
                        // The network is checked again before reloading, since the reload is a
                        // second request.
                        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        } else {
                            // Clearing the rows before the reload removes the deleted record from
                            // view right away. getAllDataAPI clears the list again itself.
                            modelArrayList.clear();
                            mAdapter.notifyDataSetChanged();
                            getAllDataAPI();
                        }
                    } else if (strStatus == 100) {
                        // Status 100 shows the server's own message, and any other status shows
                        // the no-record alert.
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
                // A failed delete only hides the progress dialog, and the list stays unchanged.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
