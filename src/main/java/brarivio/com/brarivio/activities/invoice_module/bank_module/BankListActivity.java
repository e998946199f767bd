/*
 * Shows the user's saved bank accounts in a RecyclerView and offers edit, view and delete for one
 * of them through a bottom sheet. Each onResume refetches the whole list from the get-all-banks
 * service, so entries added or changed in AddBankActivity or EditBankActivity appear on return;
 * parseData turns the reply's data array into Bank_Model objects and setAdapter binds them. A
 * selection reported through mBankInterface, which the adapter can reach because it holds this
 * activity as its Bank_BS_Interface, stores the model and id that the sheet actions read, then
 * opens the sheet. Delete shows a confirmation dialog handed this activity as its
 * DialogReturnInterface, and the delete() callback sends the removal request and reloads the list
 * on success.
 */
package brarivio.com.brarivio.activities.invoice_module.bank_module;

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
import brarivio.com.brarivio.adapters.invoice_module.Bank_INV_Adapter;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Bank_Model;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Bank_BS_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface, Bank_BS_Interface {

    Activity mActivity = BankListActivity.this;
    String TAG = getClass().getSimpleName();
    /**
     * strBankID is the id of the bank last passed to mBankInterface; both the edit Intent and the
     * delete URL read it.
     */
    String strUserID = "",strBankID="";

    /**
     * The first three are in the activity layout; the other seven are rows inside the bottom
     * sheet, bound in onCreate.
     */
    RelativeLayout leftRL, rightRL, downloadRL,printRL,deleteRL,editRL,copyRL,viewRL,mailRL;
    RecyclerView dataRV;
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Both hold this activity; they are passed on to the delete dialog and to the adapter so
     * callbacks come back here.
     */
    DialogReturnInterface mDialogReturnCallBack;
    Bank_BS_Interface mBottomSheetInterface;

    /**
     * One list instance backs every adapter: it is cleared before each reload and refilled by
     * parseData.
     */
    ArrayList<Bank_Model> mBankArrayList = new ArrayList<>();
    /**
     * The bank chosen last; the edit and view actions send it as the "model" extra.
     */
    Bank_Model mBankModel;
    Bank_INV_Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_bank_list);

        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }

        setViews();

        // Set before any request is sent, since setAdapter and the delete action pass these
        // references on.
        mBottomSheetInterface = this;
        mDialogReturnCallBack = this;

        leftRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);

        // Built once and reused, so each show displays the same sheet for whichever bank was
        // stored last.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The action rows belong to the inflated sheet, so they are looked up inside it rather
        // than in the activity layout.
        View bottomSheetInternal = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        downloadRL = bottomSheetInternal.findViewById(R.id.downloadRL);
        printRL = bottomSheetInternal.findViewById(R.id.printRL);
        deleteRL = bottomSheetInternal.findViewById(R.id.deleteRL);
        editRL = bottomSheetInternal.findViewById(R.id.editRL);
        copyRL = bottomSheetInternal.findViewById(R.id.copyRL);
        viewRL = bottomSheetInternal.findViewById(R.id.viewRL);
        mailRL = bottomSheetInternal.findViewById(R.id.mailRL);

        // Only edit, delete and view stay visible for banks; the shared sheet layout also carries
        // mail, print, download and copy rows.
        mailRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        downloadRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);

        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends bank id, model and user id; changes made there show up here because
                // onResume reloads the list on return.
                Intent mIntent = new Intent(mActivity, EditBankActivity.class);
                mIntent.putExtra("bankID", strBankID);
                mIntent.putExtra("model", mBankModel);
                mIntent.putExtra("userID", strUserID);
                startActivity(mIntent);

                mBottomSheetDialog.dismiss();

            }
        });

        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item is not removed yet; removal waits for the delete() callback on this
                // activity.
                AlertDialogManager.showDeleteDialog(mActivity,
                        getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);

                // Closing the sheet keeps mBankModel and strBankID, which the delete request still
                // needs.
                mBottomSheetDialog.dismiss();

            }
        });

        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(mActivity, DetailsActivity.class);
                mIntent.putExtra("strType", "BankDetails");
                mIntent.putExtra("model", mBankModel);
                startActivity(mIntent);
                // zoom_in animates the details screen in, and 0 gives this screen no exit
                // animation.
                overridePendingTransition(R.anim.zoom_in, 0);

                mBottomSheetDialog.dismiss();

            }
        });




    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, including right after onCreate, so the list always
        // reflects the server.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                    getString(R.string.internetconnection));
        } else {
            mBankArrayList.clear();
            getBankDataAPI();
        }



    }

    private void setViews() {
        dataRV = findViewById(R.id.dataRV);
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
    }


    private void getBankDataAPI() {

        // Clearing and notifying empties the visible rows while the request runs; mAdapter stays
        // null until the first successful load.
        mBankArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);

        // The user id travels in the query string of a POST with no body; a null id is
        // concatenated as the text "null".
        String strUrl = "https://api.fleetbilling.example/Webservices/Invoice/GetAllBanks.php?user_id=" + strUserID;

        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest request = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt accepts a number or numeric text; a missing or non-numeric status
                    // throws, is only logged, and leaves no alert after the progress dialog
                    // closes.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // Only status 1 reaches parsing, so an error reply leaves the list as
                        // emptied above.
                        parseData(jsonObject);
                    } else if (status == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                    } else if (status == 0) {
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
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        });

        BrariVioApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * Every key read below must exist in each entry: a missing one makes getString throw, which
     * ends the loop and skips setAdapter, so entries already parsed are never shown.
     */
    private void parseData(JSONObject jobjRes) {

        try {

            JSONArray jsonArray = jobjRes.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                Bank_Model bankModel = new Bank_Model();

                // Empty values skip the setter, leaving that field at Bank_Model's default; for
                // example "address2":"" leaves address2 unset while the other fields still fill
                // in.
                if (!jsonObject.getString("bank_id").equals("")) {
                    bankModel.setBank_id(jsonObject.getString("bank_id"));
                }

                if (!jsonObject.getString("user_id").equals("")) {
                    bankModel.setUser_id(jsonObject.getString("user_id"));
                }

                if (!jsonObject.getString("beneficiary").equals("")) {
                    bankModel.setBeneficiary(jsonObject.getString("beneficiary"));
                }

                if (!jsonObject.getString("bank_name").equals("")) {
                    bankModel.setBank_name(jsonObject.getString("bank_name"));
                }

                if (!jsonObject.getString("address1").equals("")) {
                    bankModel.setAddress1(jsonObject.getString("address1"));
                }

                if (!jsonObject.getString("address2").equals("")) {
                    bankModel.setAddress2(jsonObject.getString("address2"));
                }

                if (!jsonObject.getString("iban_ron").equals("")) {
                    bankModel.setIban_ron(jsonObject.getString("iban_ron"));
                }

                if (!jsonObject.getString("iban_usd").equals("")) {
                    bankModel.setIban_usd(jsonObject.getString("iban_usd"));
                }
                if (!jsonObject.getString("iban_eur").equals("")) {
                    bankModel.setIban_eur(jsonObject.getString("iban_eur"));
                }

                if (!jsonObject.getString("iban_gbp").equals("")) {
                    bankModel.setIban_gbp(jsonObject.getString("iban_gbp"));
                }

                if (!jsonObject.getString("swift").equals("")) {
                    bankModel.setSwift(jsonObject.getString("swift"));
                }

                if (!jsonObject.getString("added_by").equals("")) {
                    bankModel.setAdded_by(jsonObject.getString("added_by"));
                }

                if (!jsonObject.getString("modification_date").equals("")) {
                    bankModel.setModification_date(jsonObject.getString("modification_date"));
                }

                if (!jsonObject.getString("enable").equals("")) {
                    bankModel.setEnable(jsonObject.getString("enable"));
                }




                // Entries are appended in the order of the server's array, which sets the row
                // order on screen.
                mBankArrayList.add(bankModel);

            }

            Log.e("TAG", "OwnerIDSize===  " + mBankArrayList.size());

            // Reached only after the whole array parsed without an exception.
            setAdapter();


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setAdapter() {

        // A new layout manager and adapter are created on every load, each wrapping the same
        // shared list.
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives this activity as Bank_BS_Interface, which is the route back into
        // mBankInterface.
        mAdapter = new Bank_INV_Adapter(mActivity, mBankArrayList, mBottomSheetInterface);
        dataRV.setAdapter(mAdapter);

    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {

            case R.id.rightRL:
                // Opens the add form for this user; the new bank appears after return through the
                // onResume reload.
                Intent mIntent = new Intent(mActivity, AddBankActivity.class);
                mIntent.putExtra("userID", strUserID);
                startActivity(mIntent);
                break;

            case R.id.leftRL:
                onBackPressed();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, which normally finishes the activity already.
        finish();
    }



    /**
     * Of the DialogReturnInterface callbacks only delete() does anything here; goBack, refresh and
     * cancel are left empty.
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
    public void mBankInterface(Bank_Model mBankModel) {
        this.mBankModel = mBankModel;
        strBankID = mBankModel.getBank_id();
        mBottomSheetDialog.show();
        
    }

    @Override
    public void delete() {

        // Without a network no request is sent, and the selected bank stays listed.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                    getString(R.string.internetconnection));
        } else {
            deleteBankDataAPI();
        }

    }

    private void deleteBankDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        // Both ids go in the query string; strBankID is the one stored by the latest
        // mBankInterface call.
        String strUrl = "https://api.fleetbilling.example/Webservices/Invoice/DeleteBankDetails.php?user_id="
                + strUserID + "&bank_id=" + strBankID;

        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest request = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {

                        // On success the list is emptied and fetched again rather than having one
                        // row removed locally, so the screen matches the server.
                        mBankArrayList.clear();
                        mAdapter.notifyDataSetChanged();
                        getBankDataAPI();

                    } else if (status == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                    } else if (status == 0) {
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
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                // Unlike the load failure, a failed delete shows a message specific to deleting,
                // so the user knows the bank still exists.
                AlertDialogManager.showAlertDialog(mActivity, "The bank could not be deleted. Please try again.");
            }
        });

        BrariVioApplication.getInstance().addToRequestQueue(request);
        
    }

}
