/*
 * Lists the user's vessels and offers edit, view and delete for each through one bottom sheet.
 * onResume fetches the list again every time the screen comes to the front, so changes made on the
 * add and edit screens show up when the user returns. The adapter is given this activity as its
 * Vessel_BS_Interface. Its callback mVessel_BS_Interface stores the chosen model and vessel ID,
 * which the sheet's edit, view and delete handlers then read. Delete passes through a confirmation
 * dialog that receives this activity as its DialogReturnInterface. delete() sends the request, and
 * on success the list is cleared and fetched again.
 */
package brarivio.com.brarivio.activities.invoice_module.vessal_module;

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
import brarivio.com.brarivio.activities.invoice_module.company_module.DetailsActivity;
import brarivio.com.brarivio.adapters.invoice_module.Vessel_INV_Adapter;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.VesselSearchInvoiceModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Vessel_BS_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VesselListActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface,  Vessel_BS_Interface {

    Activity mActivity = VesselListActivity.this;
    String TAG = getClass().getSimpleName();
    RecyclerView dataRV;
    RelativeLayout leftRL, rightRL;
    /**
     * strVesselID holds the ID of the row last passed to mVessel_BS_Interface. It stays empty
     * until a row is chosen.
     */
    String strUserID = "", strVesselID = "";
    /**
     * The backing list shared with the adapter. It is cleared before each fetch and refilled by
     * parseData.
     */
    ArrayList<VesselSearchInvoiceModel> mVesselArrayList = new ArrayList<>();
    Vessel_INV_Adapter mAdapter;
    //for bottomsheet dialog
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Views inside the bottom sheet. Of these, only view, delete and edit are left visible.
     */
    RelativeLayout printRL,downloadRL,mailRL, viewRL, deleteRL, editRL, copyRL;
    DialogReturnInterface mDialogReturnCallBack;
    Vessel_BS_Interface mBottomSheetInterface;
    /**
     * The row the sheet currently acts on. Only mVessel_BS_Interface sets it.
     */
    VesselSearchInvoiceModel mVesselModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_vessel_list);

        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }

        setViews();


        // The activity serves as both callbacks. They are kept in fields so the anonymous click
        // listeners and the adapter can hand them on.
        mBottomSheetInterface = this;
        mDialogReturnCallBack = this;

        leftRL.setOnClickListener(VesselListActivity.this);
        rightRL.setOnClickListener(VesselListActivity.this);

        // The sheet is built once and reused. Each later show only changes which model and ID the
        // handlers read.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The action buttons are looked up inside the sheet's bottom_sheet view, not in the
        // activity layout.
        View bottomSheetInternal = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = (RelativeLayout) bottomSheetInternal.findViewById(R.id.downloadRL);
        printRL = (RelativeLayout) bottomSheetInternal.findViewById(R.id.printRL);

        deleteRL = (RelativeLayout) bottomSheetInternal.findViewById(R.id.deleteRL);
        editRL = (RelativeLayout) bottomSheetInternal.findViewById(R.id.editRL);
        copyRL = (RelativeLayout) bottomSheetInternal.findViewById(R.id.copyRL);
        viewRL = (RelativeLayout) bottomSheetInternal.findViewById(R.id.viewRL);
        mailRL = (RelativeLayout) bottomSheetInternal.findViewById(R.id.mailRL);

        // The shared sheet layout holds more actions than this screen uses, so four of them are
        // hidden.
        mailRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        downloadRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);

        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the three extras that EditVesselINVActivity reads: VesselID, model and
                // userID.
                Intent intent = new Intent(mActivity, EditVesselINVActivity.class);
                intent.putExtra("VesselID", strVesselID);
                intent.putExtra("model", mVesselModel);
                intent.putExtra("userID", strUserID);
                startActivity(intent);
                mBottomSheetDialog.dismiss();
            }
        });

        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted yet. The dialog gets mDialogReturnCallBack, and the request
                // starts only through its delete() callback.
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });

        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DetailsActivity.class);
                intent.putExtra("strType", "VesselDetail");
                intent.putExtra("model", mVesselModel);
                startActivity(intent);
                // Uses zoom_in as the enter animation and 0 for the exit, so the list screen plays
                // no exit animation.
                overridePendingTransition(R.anim.zoom_in, 0);
                mBottomSheetDialog.dismiss();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on each return, for example after the add or edit screen
        // finishes, so the list is fetched again each time. When offline, the rows already shown
        // stay and only an alert appears.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            mVesselArrayList.clear();
            getVesselDataAPI();
        }
    }

    private void setViews() {
        dataRV = (RecyclerView) findViewById(R.id.dataRV);
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        rightRL = (RelativeLayout) findViewById(R.id.rightRL);
    }

    private void getVesselDataAPI() {
        // Stale rows disappear before the request is sent, so a failed fetch leaves the list
        // empty.
        mVesselArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);
        // The user ID travels in the query string, and this POST carries no body.
        String strUrl = "https://root.shipdesk.example/ShipdeskWebservices/Invoice/GetAllInvoiceVessels.php?user_id=" + strUserID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                try {
                    JSONObject mainOBJ = new JSONObject(response);
                    // The status is read as an int here, so getInt accepts either a number or a
                    // numeric string. A non-numeric status throws and is only logged.
                    int status = mainOBJ.getInt("status");
                    if (status == 1) {
                        parseData(mainOBJ);
                    } else if (status == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, mainOBJ.getString("message"));
                    } else if (status == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, mainOBJ.getString("message"));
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
        });

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void parseData(JSONObject mainObj) {
        try {
            // A missing or non-array "data" key throws, so no rows are added and setAdapter is
            // skipped.
            JSONArray dataARR = mainObj.getJSONArray("data");
            for (int i = 0; i < dataARR.length(); i++) {
                // Each element becomes one model. An element that is not an object throws and ends
                // the loop before setAdapter runs.
                JSONObject childOBJ = dataARR.getJSONObject(i);
                VesselSearchInvoiceModel pojo = new VesselSearchInvoiceModel();

                // isNull is true for both a JSON null and an absent key, so in either case the
                // setter is skipped and the field is left unset.
                if (!childOBJ.isNull("vessel_id")) {
                    pojo.setVessel_id(childOBJ.getString("vessel_id"));
                }

                if (!childOBJ.isNull("vessel_name")) {
                    pojo.setVessel_name(childOBJ.getString("vessel_name"));
                }

                if (!childOBJ.isNull("IMO_no")) {
                    pojo.setIMO_no(childOBJ.getString("IMO_no"));
                }

                if (!childOBJ.isNull("flag")) {
                    pojo.setFlag(childOBJ.getString("flag"));
                }

                mVesselArrayList.add(pojo);
            }

            Log.e("TAG", "OwnerIDSize===  " + mVesselArrayList.size());

            setAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new layout manager and adapter are created after every successful fetch. The adapter gets
     * the list and this activity as its row callback.
     */
    private void setAdapter() {
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new Vessel_INV_Adapter(mActivity, mVesselArrayList, mBottomSheetInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.rightRL:
                // Only the user ID is passed, which is the one extra the add screen reads. The new
                // vessel appears when onResume fetches the list again.
                Intent intent = new Intent(mActivity, AddVesselActivity.class);
                intent.putExtra("userID", strUserID);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling as well.
        super.onBackPressed();
        finish();
    }


    /**
     * Remembers the chosen vessel and its ID for the sheet handlers, then opens the sheet. For
     * example, a model with vessel_id "7" makes a later delete send vessel_id=7 and a later edit
     * pass VesselID "7".
     */
    @Override
    public void mVessel_BS_Interface(VesselSearchInvoiceModel model) {
        mVesselModel = model;
        strVesselID = mVesselModel.getVessel_id();
        mBottomSheetDialog.show();
    }

    /**
     * Sends the delete only when online. It acts on strVesselID from the last row passed to
     * mVessel_BS_Interface.
     */
    @Override
    public void delete() {
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            deleteVesselDataAPI();
        }
    }

    private void deleteVesselDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        // Both IDs go in the query string, and the POST has no body.
        String strUrl = "https://root.shipdesk.example/ShipdeskWebservices/Invoice/DeleteInvoiceVessel.php?user_id=" + strUserID + "&vessel_id=" + strVesselID;
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                try {
                    JSONObject mainOBJ = new JSONObject(response);
                    int status = mainOBJ.getInt("status");
                    // On success the whole list is emptied at once and reloaded from the server,
                    // instead of removing only the one row locally.
                    if (status == 1) {
                        mVesselArrayList.clear();
                        mAdapter.notifyDataSetChanged();
                        getVesselDataAPI();
                    } else if (status == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, mainOBJ.getString("message"));
                    } else if (status == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, mainOBJ.getString("message"));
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
        });

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * The remaining DialogReturnInterface callbacks do nothing on this screen.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void goBack() {
    }

}
