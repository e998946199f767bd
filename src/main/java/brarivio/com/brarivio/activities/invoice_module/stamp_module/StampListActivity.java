/*
 * Shows the user's stamps in a list fetched from a web service and offers edit, delete and view
 * actions for one stamp through a bottom sheet. The list is reloaded in every onResume, so coming
 * back from the add or edit screen shows fresh data. The adapter receives this activity as
 * Stamp_BS_Inv_Interface; its call to mStampInterface stores the chosen model and its ID in
 * mStampModel and strStampID before the sheet opens, and every sheet action reads those two
 * fields. Delete goes through showDeleteDialog with this activity as DialogReturnInterface, and
 * delete() then posts the removal and reloads the list on success.
 */
package brarivio.com.brarivio.activities.invoice_module.stamp_module;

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
import brarivio.com.brarivio.adapters.invoice_module.Stamp_INV_Adapter;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Stamps_Model;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Stamp_BS_Inv_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StampListActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface, Stamp_BS_Inv_Interface {

    Activity mActivity = this;

    String TAG = this.getClass().getSimpleName();
    String strUserID = "";
    /**
     * Set in mStampInterface, then used by the edit action and by the delete request.
     */
    String strStampID = "";

    RecyclerView dataRV;

    RelativeLayout leftRL, rightRL;

    /**
     * Shared with the adapter, which is built on this same list; it is cleared before each fetch
     * and filled by parseData.
     */
    ArrayList<Stamps_Model> mStampArrayList = new ArrayList<>();
    Stamp_INV_Adapter mAdapter;

    /**
     * Built once in onCreate and reused for every row; it only changes which model the actions
     * work on.
     */
    BottomSheetDialog mBottomSheetDialog;
    Stamp_BS_Inv_Interface mBottomSheetInterface;
    RelativeLayout downloadRL, mailRL,
            printRL, deleteRL, editRL, copyRL, viewRL;
    /**
     * The stamp last chosen in the list; edit and view pass it on as the "model" extra.
     */
    Stamps_Model mStampModel;
    DialogReturnInterface mDialogReturnCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_stamp_list);

        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }

        setViews();
        // Both callbacks point at this activity; the adapter and the delete dialog are handed
        // these fields later.
        mBottomSheetInterface = this;
        mDialogReturnCallBack = this;
        leftRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);

        // The sheet is inflated from a general layout; mail, print, download and copy are hidden,
        // leaving edit, delete and view.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        View bottomsheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = (RelativeLayout) bottomsheet.findViewById(R.id.downloadRL);
        printRL = (RelativeLayout) bottomsheet.findViewById(R.id.printRL);
        deleteRL = (RelativeLayout) bottomsheet.findViewById(R.id.deleteRL);
        editRL = (RelativeLayout) bottomsheet.findViewById(R.id.editRL);
        copyRL = (RelativeLayout) bottomsheet.findViewById(R.id.copyRL);
        viewRL = (RelativeLayout) bottomsheet.findViewById(R.id.viewRL);
        mailRL = (RelativeLayout) bottomsheet.findViewById(R.id.mailRL);
        mailRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        downloadRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);

        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same extra keys that EditStampActivity reads: "stampID", "model" and
                // "userID".
                Intent mIntent = new Intent(mActivity, EditStampActivity.class);
                mIntent.putExtra("stampID", strStampID);
                mIntent.putExtra("model", mStampModel);
                mIntent.putExtra("userID", strUserID);
                startActivity(mIntent);
                mBottomSheetDialog.dismiss();
            }
        });

        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes at once; the delete itself runs only when the dialog calls back
                // delete().
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });

        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, DetailsActivity.class);
                // Passes the type string "StampDetail" and the chosen model to DetailsActivity,
                // opened with a zoom-in animation.
                mIntent.putExtra("strType", "StampDetail");
                mIntent.putExtra("model", mStampModel);
                startActivity(mIntent);
                overridePendingTransition(R.anim.zoom_in, 0);
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Offline, an alert is shown and the current list is left as it is; online, the list is
        // cleared and fetched again.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            mStampArrayList.clear();
            getStampDataAPI();
        }
    }

    private void setViews() {
        dataRV = (RecyclerView) findViewById(R.id.dataRV);
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        rightRL = (RelativeLayout) findViewById(R.id.rightRL);
    }

    private void getStampDataAPI() {
        // Clears and refreshes the visible list before the request so old rows are not shown while
        // loading; on the first load mAdapter is still null and this step is skipped.
        mStampArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);
        // The user ID travels in the query string; the POST carries no body.
        String strUrl = "https://root.company.example/Webservices/Invoice/GetAllStamps.php" + "?user_id=" + strUserID;
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject mObject = new JSONObject(response);
                    // Status is read as an integer: 1 parses the data, 100 shows the expiry
                    // dialog, 0 shows the server message, anything else a not-found text.
                    // Unparseable JSON or a missing key also ends in the not-found alert.
                    switch (mObject.getInt("status")) {
                        case 1:
                            parseData(mObject);
                            break;

                        case 100:
                            AlertDialogManager.showExpireDialog(mActivity, mObject.getString("message"));
                            break;

                        case 0:
                            AlertDialogManager.showAlertDialog(mActivity, mObject.getString("message"));
                            break;

                        default:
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
                // Any Volley error is reported with the internet-connection message.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }

    /**
     * Each element of "data" becomes a Stamps_Model; an empty field skips its setter and leaves
     * the model's default. A missing key throws, ending the loop: if the second of three entries
     * lacks stamp_image, only the first is added and setAdapter is not reached.
     */
    private void parseData(JSONObject mObject) {
        try {
            JSONArray mjArray = mObject.getJSONArray("data");

            for (int i = 0; i < mjArray.length(); i++) {
                Stamps_Model mStampModel = new Stamps_Model();
                JSONObject mInnerObject = mjArray.getJSONObject(i);
                if (!mInnerObject.getString("stamp_id").equals("")) {
                    mStampModel.setStamp_id(mInnerObject.getString("stamp_id"));
                }
                if (!mInnerObject.getString("stamp_name").equals("")) {
                    mStampModel.setStamp_name(mInnerObject.getString("stamp_name"));
                }
                if (!mInnerObject.getString("stamp_image").equals("")) {
                    mStampModel.setStamp_image(mInnerObject.getString("stamp_image"));
                }
                mStampArrayList.add(mStampModel);
            }
            Log.e("TAG", "OwnerIDSize===  " + mStampArrayList.size());
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Each successful load builds a new layout manager and adapter over mStampArrayList
        // instead of reusing the old ones.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        dataRV.setLayoutManager(mLayoutManager);
        mAdapter = new Stamp_INV_Adapter(mActivity, mStampArrayList, mBottomSheetInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;

            case R.id.rightRL:
                // Opens the add screen with the user ID; the new stamp shows up through the reload
                // in onResume.
                Intent mIntent = new Intent(mActivity, Add_StampActivity.class);
                mIntent.putExtra("userID", strUserID);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /***************************************** BottomSheet ***************************************/

    @Override
    public void mStampInterface(Stamps_Model mStampModel) {
        // Stored before the sheet is shown, so edit, delete and view act on this row.
        this.mStampModel = mStampModel;
        strStampID = mStampModel.getStamp_id();
        mBottomSheetDialog.show();
    }

    /**
     * Required by DialogReturnInterface; goBack, refresh and cancel do nothing here.
     */
    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void delete() {
        // Called back from the delete dialog; offline, only the alert is shown and nothing is
        // sent.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            deleteStampDataAPI();
        }
    }

    private void deleteStampDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        // Sends the stamp last chosen in the sheet, taken from strStampID.
        String strUrl = "https://root.company.example/Webservices/Invoice/DeleteStamp.php" + "?user_id=" + strUserID + "&stamp_id=" + strStampID;
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject mObject = new JSONObject(response);

                    switch (mObject.getInt("status")) {
                        case 1:
                            // After a successful delete the list is emptied and fetched again, so
                            // the removed stamp disappears.
                            mStampArrayList.clear();
                            mAdapter.notifyDataSetChanged();
                            getStampDataAPI();
                            break;

                        case 100:
                            AlertDialogManager.showExpireDialog(mActivity, mObject.getString("message"));
                            break;

                        case 0:
                            AlertDialogManager.showAlertDialog(mActivity, mObject.getString("message"));
                            break;

                        default:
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
                // Errors are only logged, so no message is shown to the user.
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }
}
