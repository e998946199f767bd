/*
 * Shows a user's saved mail signatures in a list and lets them add, edit, view or delete one. The
 * user ID comes from the launching intent, and each onResume clears the list and fetches it again
 * with a GET request. parseData turns the JSON rows into MailSignModel objects and setAdapter
 * binds them to the RecyclerView. The chosen row arrives through mMailSignInterface, which stores
 * the model and its ID and opens a bottom sheet whose edit, view and delete actions all read that
 * stored selection. Deleting goes through a confirm dialog to delete(), then a POST request, and
 * on success the list is loaded again.
 */
package brarivio.com.brarivio.activities.invoice_module.mail_sign_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request.Method;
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
import brarivio.com.brarivio.adapters.invoice_module.MailSign_Adapter;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.MailSignModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Mail_Sign_BS_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailSignListActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface, Mail_Sign_BS_Interface {

    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout leftRL, rightRL;
    RecyclerView dataRV;
    RelativeLayout mailRL, downloadRL, printRL, deleteRL, editRL, copyRL, viewRL;
    /**
     * strID holds the ID of the row last chosen in mMailSignInterface and stays empty until a row
     * is picked. It is sent as mailID to the editor and as sign_id to the delete request.
     */
    String strUserID = "", strID = "";
    BottomSheetDialog mBottomSheetDialog;
    Mail_Sign_BS_Interface mBottomSheetInterface;
    MailSignModel mMailSignModel;
    /**
     * The fetch, parse and delete paths all use this list. parseData only appends to it, so every
     * reload must clear it first.
     */
    ArrayList<MailSignModel> mMailArrayList = new ArrayList<>();

    DialogReturnInterface mDialogReturnCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets, flagged by the isTablet resource, may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_mail_sign_list);


        if (getIntent() != null) {
            // The user ID scopes both request URLs and is passed on to the add and edit screens.
            strUserID = getIntent().getStringExtra("userID");
        }

        setViews();
        // These are stored as interface references so the anonymous listeners and the adapter can
        // reach this activity's callbacks.
        mBottomSheetInterface = this;
        mDialogReturnCallBack = this;
        leftRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);

        // The bottom sheet is built once and reused for every row; only mMailSignModel and strID
        // change between uses.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        View view = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        downloadRL = view.findViewById(R.id.downloadRL);
        printRL = view.findViewById(R.id.printRL);
        deleteRL = view.findViewById(R.id.deleteRL);
        editRL = view.findViewById(R.id.editRL);
        copyRL = view.findViewById(R.id.copyRL);
        viewRL = view.findViewById(R.id.viewRL);
        mailRL = view.findViewById(R.id.mailRL);
        // Only edit, delete and view apply to a signature here, so the other rows of the shared
        // sheet layout are hidden.
        mailRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        downloadRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);

        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor gets both the ID and the whole model. When it returns, onResume
                // reloads the list.
                Intent intent = new Intent(mActivity, EditMailSignActivity.class);
                intent.putExtra("mailID", strID);
                intent.putExtra("model", mMailSignModel);
                intent.putExtra("userID", strUserID);
                startActivity(intent);
                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion waits for confirmation: the dialog reports back through
                // mDialogReturnCallBack, and strID still names the row chosen when the sheet
                // opened.
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, DetailsActivity.class);
                intent.putExtra("strType", "MailSIGNDetail");
                intent.putExtra("model", mMailSignModel);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_in, 0);
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume also refreshes the list after returning from the add, edit or
        // details screens.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // Clearing first avoids duplicates because parseData appends; with three saved rows, a
            // second resume without this clear would show six. The notify empties the visible list
            // while the request runs, and mAdapter is still null before the first successful load.
            mMailArrayList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            getMailSignDataAPI();
        }
    }

    private void setViews() {
        dataRV = findViewById(R.id.dataRV);
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
    }

    private void getMailSignDataAPI() {
        // Both the success and the error listener hide this progress dialog.
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://root.marine-app.example/MarineWebservices/Invoice/GetAllMailSigns.php?user_id=" + strUserID;
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest request = new StringRequest(Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject mainObj = new JSONObject(response);
                    int status = mainObj.getInt("status");
                    // Status 1 carries the data array, 100 shows the expiry dialog with the server
                    // message, 0 shows the server message, and any other value shows the no-record
                    // text.
                    if (status == 1) {
                        parseData(mainObj);
                    } else if (status == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, mainObj.getString("message"));
                    } else if (status == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, mainObj.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }

                } catch (Exception e) {
                    // A malformed body or a missing status key is only logged, and the progress
                    // dialog has already been hidden by then.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        });

        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Builds one MailSignModel per element of the data array in server order, then binds the
     * adapter. getString throws if any of the eleven keys is absent, which jumps to the catch;
     * rows added before that element stay in mMailArrayList, but setAdapter is not called on that
     * pass.
     */
    private void parseData(JSONObject mainObj) {
        try {
            JSONArray data = mainObj.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                MailSignModel mModel = new MailSignModel();

                // Empty strings are skipped, leaving that field at whatever MailSignModel starts
                // with; for example, a row with fax "" never calls setFax.
                if (!jsonObject.getString("id").equals("")) {
                    mModel.setId(jsonObject.getString("id"));
                }
                if (!jsonObject.getString("company").equals("")) {
                    mModel.setCompany(jsonObject.getString("company"));
                }
                if (!jsonObject.getString("email").equals("")) {
                    mModel.setEmail(jsonObject.getString("email"));
                }
                if (!jsonObject.getString("phone").equals("")) {
                    mModel.setPhone(jsonObject.getString("phone"));
                }
                if (!jsonObject.getString("fax").equals("")) {
                    mModel.setFax(jsonObject.getString("fax"));
                }
                if (!jsonObject.getString("logo").equals("")) {
                    mModel.setLogo(jsonObject.getString("logo"));
                }
                if (!jsonObject.getString("website").equals("")) {
                    mModel.setWebsite(jsonObject.getString("website"));
                }
                if (!jsonObject.getString("mail_text").equals("")) {
                    mModel.setMail_text(jsonObject.getString("mail_text"));
                }
                if (!jsonObject.getString("added_by").equals("")) {
                    mModel.setAdded_by(jsonObject.getString("added_by"));
                }
                if (!jsonObject.getString("creation_date").equals("")) {
                    mModel.setCreation_date(jsonObject.getString("creation_date"));
                }
                if (!jsonObject.getString("disable").equals("")) {
                    mModel.setDisable(jsonObject.getString("disable"));
                }

                mMailArrayList.add(mModel);
            }
            Log.e("TAG", "OwnerIDSize===  " + mMailArrayList.size());
            setAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    MailSign_Adapter mAdapter;

    /**
     * A new layout manager and adapter are attached on every load, over the same list instance
     * that onResume and the delete path clear.
     */
    private void setAdapter() {
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MailSign_Adapter(mActivity, mMailArrayList, mBottomSheetInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        // leftRL goes back, and rightRL opens the add screen with the same user ID.
        switch (view.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.rightRL:
                Intent intent = new Intent(mActivity, AddMail_SignActivity.class);
                intent.putExtra("userID", strUserID);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void mMailSignInterface(MailSignModel mModel) {
        mMailSignModel = mModel;
        strID = mModel.getId();
        mBottomSheetDialog.show();
    }

    @Override
    public void delete() {
        // Reached through the confirm dialog's callback, so connectivity is checked again at the
        // moment of deleting.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            deleteDataAPI();
        }
    }

    private void deleteDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        // The POST carries its parameters in the query string, with sign_id taken from the row
        // stored by mMailSignInterface.
        String strUrl = "https://root.marine-app.example/MarineWebservices/Invoice/DeleteMailSign.php?user_id=" + strUserID
                + "&sign_id=" + strID;
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest request = new StringRequest(Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject mainObj = new JSONObject(response);
                    int status = mainObj.getInt("status");
                    // On success the whole list is cleared and fetched again instead of removing
                    // one row locally, so the screen shows what the server now holds.
                    if (status == 1) {
                        mMailArrayList.clear();
                        mAdapter.notifyDataSetChanged();
                        getMailSignDataAPI();
                    } else if (status == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, mainObj.getString("message"));
                    } else if (status == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, mainObj.getString("message"));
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
                // A failed delete request only hides the progress dialog and logs the error; the
                // list stays as it was.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }
}
