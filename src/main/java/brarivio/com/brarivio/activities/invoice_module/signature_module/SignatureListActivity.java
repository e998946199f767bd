/*
 * Shows the signatures stored for one user in a list and lets the user edit or delete one through
 * a bottom sheet. Each time the screen resumes with a connection, getSignDataAPI posts the user
 * ID, parseData turns the returned array into SignModel rows, and setAdapter binds them. When the
 * adapter calls mInv_Sign_BS_Interface, the chosen model and its ID are stored and the shared
 * bottom sheet opens. Edit hands that model to EditSignatureActivity. Delete opens a confirmation
 * dialog that is given this screen as its DialogReturnInterface; delete() then checks the network
 * and runs deleteSignDataAPI, whose success reloads the list. strSignID and mSignModel are the
 * state these steps share, so they always hold the row picked last.
 */
package brarivio.com.brarivio.activities.invoice_module.signature_module;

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
import brarivio.com.brarivio.adapters.invoice_module.SignListAdapter;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.SignModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Inv_Sign_BS_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignatureListActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface, Inv_Sign_BS_Interface {

    Activity mActivity = SignatureListActivity.this;
    String TAG = getClass().getSimpleName();
    RelativeLayout leftRL, rightRL, mailRL;
    RecyclerView dataRV;
    SignListAdapter mAdapter;
    /**
     * strUserID comes from the "userID" intent extra and is appended to both request URLs.
     * strSignID holds the ID of the row last chosen through mInv_Sign_BS_Interface and is what
     * deleteSignDataAPI sends.
     */
    String strUserID = "", strSignID = "";
    /**
     * Backing list handed to SignListAdapter. It is cleared before each load, so a reload replaces
     * rows instead of appending to them.
     */
    ArrayList<SignModel> mSignArrayList = new ArrayList<>();
    SignModel mSignModel;
    RelativeLayout downloadRL, printRL, deleteRL, editRL, copyRL, viewRL;
    /**
     * Built once in onCreate and shown again for every chosen row. The edit and delete listeners
     * therefore read mSignModel and strSignID at click time rather than capturing a row.
     */
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Both hold this activity so that the anonymous listeners and the adapter can receive it under
     * the interface type they expect.
     */
    DialogReturnInterface mDialogReturnCallBack;
    Inv_Sign_BS_Interface mSignBottomSheetInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets, where the isTablet resource is true, keep free
        // rotation.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_signature_list);
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }

        // setViews must run before the listeners below, since it fills leftRL and rightRL.
        setViews();
        mDialogReturnCallBack = this;
        mSignBottomSheetInterface = this;
        leftRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);
        // The sheet uses a general layout with seven actions. Only edit and delete stay visible on
        // this screen, because the other rows are set to GONE below.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View view = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(view);
        View mBottomSheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadRL = mBottomSheetView.findViewById(R.id.downloadRL);
        printRL = mBottomSheetView.findViewById(R.id.printRL);
        deleteRL = mBottomSheetView.findViewById(R.id.deleteRL);
        editRL = mBottomSheetView.findViewById(R.id.editRL);
        copyRL = mBottomSheetView.findViewById(R.id.copyRL);
        viewRL = mBottomSheetView.findViewById(R.id.viewRL);
        mailRL = mBottomSheetView.findViewById(R.id.mailRL);
        mailRL.setVisibility(View.GONE);
        viewRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        downloadRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, EditSignatureActivity.class);
                // The whole SignModel goes into the extra, so EditSignatureActivity receives the
                // row that mInv_Sign_BS_Interface stored last.
                intent.putExtra("Model", mSignModel);
                startActivity(intent);
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog receives this activity as its DialogReturnInterface,
                // whose delete() performs the removal. The sheet is dismissed right away, whatever
                // the answer.
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the user comes back, for example from
        // AddSignatureActivity or EditSignatureActivity, so the list is refetched after an add or
        // edit. Without a connection only an alert is shown and the existing rows stay.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            mSignArrayList.clear();
            getSignDataAPI();
        }
    }

    private void setViews() {
        dataRV = findViewById(R.id.dataRV);
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
    }

    /**
     * Clears the rows and notifies an existing adapter before the request starts, so stale entries
     * vanish while the progress dialog is up. On the first load mAdapter is still null and the
     * notify step is skipped.
     */
    private void getSignDataAPI() {
        mSignArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);
        // The user ID travels in the query string; the POST carries no body.
        String strUrl = "https://root.vesselapp.example/AppWebservices/Invoice/GetAllSigns.php?user_id=" + strUserID;
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest strRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);

                        try {
                            JSONObject mainJsonObject = new JSONObject(response);
                            // Status 1 means data follows, 100 shows the expiry dialog with the
                            // server message, 0 shows the server message, and any other value
                            // shows the no-record text. A body that is not JSON, or that lacks
                            // status or message, only prints a stack trace, after the progress
                            // dialog has already been hidden.
                            int statusCode = mainJsonObject.getInt("status");
                            if (statusCode == 1) {
                                parseData(mainJsonObject);
                            } else if (statusCode == 100) {
                                String message = mainJsonObject.getString("message");
                                AlertDialogManager.showExpireDialog(mActivity, message);
                            } else if (statusCode == 0) {
                                String message = mainJsonObject.getString("message");
                                AlertDialogManager.showAlertDialog(mActivity, message);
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
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        // Any Volley error, whether timeout or server failure, is reported with
                        // the same connection message.
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    }
                });

        // Added to the application's shared Volley queue. Volley runs the listeners above on the
        // main thread, so they can touch views directly.
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    private void parseData(JSONObject mainJsonObject) {
        try {
            // getString throws when a key is absent. That stops the loop and skips setAdapter, and
            // rows added before the failing one stay in the list.
            JSONArray dataJSONArray = mainJsonObject.getJSONArray("data");
            for (int i = 0; i < dataJSONArray.length(); i++) {
                JSONObject jsonObject = dataJSONArray.getJSONObject(i);
                SignModel mModel = new SignModel();
                // Each field is copied only when it is non-empty, so a row with an empty sign_name
                // leaves that SignModel field at whatever default the model has.
                if (!jsonObject.getString("sign_id").equals("")) {
                    mModel.setSign_id(jsonObject.getString("sign_id"));
                }
                if (!jsonObject.getString("user_id").equals("")) {
                    mModel.setUser_id(jsonObject.getString("user_id"));
                }
                if (!jsonObject.getString("sign_name").equals("")) {
                    mModel.setSign_name(jsonObject.getString("sign_name"));
                }
                if (!jsonObject.getString("sign_image").equals("")) {
                    mModel.setSign_image(jsonObject.getString("sign_image"));
                }
                if (!jsonObject.getString("added_by").equals("")) {
                    mModel.setAdded_by(jsonObject.getString("added_by"));
                }
                if (!jsonObject.getString("modification_date").equals("")) {
                    mModel.setModification_date(jsonObject.getString("modification_date"));
                }
                if (!jsonObject.getString("enable").equals("")) {
                    mModel.setEnable(jsonObject.getString("enable"));
                }
                // Rows are appended in the order the server returned them.
                mSignArrayList.add(mModel);
            }
            Log.e("TAG", "OwnerIDSize===  " + mSignArrayList.size());
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // A new layout manager and adapter are built on every successful load. Each is bound to
        // the same mSignArrayList and given this activity as the row callback.
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SignListAdapter(mActivity, mSignArrayList, mSignBottomSheetInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // leftRL goes back. rightRL opens AddSignatureActivity, after which onResume reloads the
        // list.
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.rightRL:
                startActivity(new Intent(mActivity, AddSignatureActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish() after the default back handling; the leftRL button also arrives here.
        super.onBackPressed();
        finish();
    }

    @Override
    public void delete() {
        // Connectivity is checked again because the dialog can be answered some time after the
        // list loaded. Without a connection only an alert is shown and nothing is sent.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            deleteSignDataAPI();
        }
    }

    private void deleteSignDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        // Sends the IDs of the current user and of the row last chosen, so mInv_Sign_BS_Interface
        // must have run first.
        String strUrl = "https://root.vesselapp.example/AppWebservices/Invoice/DeleteSign.php?user_id=" + strUserID + "&sign_id=" + strSignID;
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest strRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);

                        try {
                            JSONObject mainJsonObject = new JSONObject(response);
                            int statusCode = mainJsonObject.getInt("status");
                            // On success the list is emptied and redrawn at once, then refetched
                            // by getSignDataAPI, which clears it again. mAdapter exists at this
                            // point because the row callback is only handed out in setAdapter.
                            if (statusCode == 1) {
                                mSignArrayList.clear();
                                mAdapter.notifyDataSetChanged();
                                getSignDataAPI();
                            } else if (statusCode == 100) {
                                String message = mainJsonObject.getString("message");
                                AlertDialogManager.showExpireDialog(mActivity, message);
                            } else if (statusCode == 0) {
                                String message = mainJsonObject.getString("message");
                                AlertDialogManager.showAlertDialog(mActivity, message);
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
                        // A failed request only hides the progress dialog. No message is shown and
                        // the list is left as it was.
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                    }
                });

        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    /**
     * refresh, cancel and goBack belong to DialogReturnInterface and do nothing on this screen.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }

    /**
     * Called with the row the user picked. It stores the row's ID for deleteSignDataAPI and the
     * model for the edit action, then opens the shared sheet. A later pick overwrites both.
     */
    @Override
    public void mInv_Sign_BS_Interface(SignModel mModel) {
        strSignID = mModel.getSign_id();
        mSignModel = mModel;
        mBottomSheetDialog.show();
    }
}
