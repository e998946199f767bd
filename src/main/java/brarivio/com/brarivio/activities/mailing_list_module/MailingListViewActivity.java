/*
 * Shows the members of one mailing list in one of two ways, chosen by the launching intent's
 * "type" extra. "UserDetails" inflates one row per passed UserDetailModel into a scrolling layout
 * with no network use. "MailingList" and "AdminMailingList" fetch the members by list id on every
 * resume, from admin or regular endpoints, and show them in a RecyclerView. Tapping a row stores
 * the chosen model and member id and opens a bottom sheet: edit launches the add/edit screen, and
 * delete asks for confirmation, whose callback posts the delete request and reloads the list on
 * success.
 */
package brarivio.com.brarivio.activities.mailing_list_module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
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
import brarivio.com.brarivio.adapters.mailing_list_module.MailingListViewAdapter;
import brarivio.com.brarivio.adminroles.AddressBookAndMailingListActivity;
import brarivio.com.brarivio.beans.mailinglistmodule.ManageListModel;
import brarivio.com.brarivio.beans.mailinglistmodule.UserDetailModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.mailing_list_module.MailngListManageInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailingListViewActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();
    RelativeLayout backRL, addRL,deleteRL,editRL,downloadRL,printRL,copyRL,viewRL,mailRL;
    TextView vesselNameTV;
    RecyclerView dataRV;
    LinearLayout mainLL, recyclerViewLL;
    ScrollView addViewScrooll;
    /**
     * All start empty. setView overwrites strType, and sets strLISTID and strAccessToken only in
     * the two list modes; strMemeberID is filled when a row is tapped and is sent as the member to
     * delete or edit.
     */
    String strType = "", strLISTID = "", strAccessToken = "", strMemeberID = "";
    /**
     * Set only in "UserDetails" mode, from the "arrayList" intent extra.
     */
    ArrayList<UserDetailModel> userDetailsList;
    /**
     * The row last tapped; handed to the edit screen as the "Model" extra.
     */
    ManageListModel mModel;
    MailingListViewAdapter adapter;
    /**
     * Backs the adapter; cleared before each fetch and refilled by parseData, so it always holds
     * just the latest server listing.
     */
    ArrayList<ManageListModel> modelArrayList = new ArrayList<>();
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Points at this activity; passed to the delete dialog so a confirmation comes back through
     * delete().
     */
    DialogReturnInterface mDialogReturnCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices where the isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        setContentView(R.layout.activity_mailing_list_view);
        // Must run before the role checks below, because it assigns strType from the intent and
        // the last role branch reads it.
        setView();
        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);

        mDialogReturnCallBack = this;

        // One bottom sheet is built here and reused for every tapped row; of its actions only
        // delete and edit stay visible.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams") View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        View  mView=mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        deleteRL=mView.findViewById(R.id.deleteRL);
        editRL=mView.findViewById(R.id.editRL);
        downloadRL=mView.findViewById(R.id.downloadRL);
        printRL=mView.findViewById(R.id.printRL);
        copyRL=mView.findViewById(R.id.copyRL);
        viewRL=mView.findViewById(R.id.viewRL);
        mailRL=mView.findViewById(R.id.mailRL);

        downloadRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);
        viewRL.setVisibility(View.GONE);
        mailRL.setVisibility(View.GONE);




        // The role comes from preferences. "User" and "SuperUser" both get read-only access with
        // edit, delete and add hidden. Any other value, including the empty default when none is
        // stored, gets edit and delete, plus add except in "UserDetails" mode.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equals("User")) {
            deleteRL.setVisibility(View.GONE);
            editRL.setVisibility(View.GONE);
            addRL.setVisibility(View.GONE);

        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equals("SuperUser")) {
            deleteRL.setVisibility(View.GONE);
            editRL.setVisibility(View.GONE);
            addRL.setVisibility(View.GONE);

        } else {
            deleteRL.setVisibility(View.VISIBLE);

            editRL.setVisibility(View.VISIBLE);
            if (strType.equals("UserDetails"))
                addRL.setVisibility(View.GONE);
            else
                addRL.setVisibility(View.VISIBLE);


        }
        // Edit sends the list id, the tapped member id and model. The token comes from a static
        // field, AddressBookAndMailingListActivity's in admin mode and MailingListActivity's
        // otherwise, not from strAccessToken. The type sent is "editAdmin" or "edit".
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddANDEditMailingListManageActivity.class);
                intent.putExtra("list_id", strLISTID);
                if(strType.equals("AdminMailingList")){
                    intent.putExtra("access_token", AddressBookAndMailingListActivity.strAccessToken);
                    intent.putExtra("type", "editAdmin");

                }else {
                    intent.putExtra("access_token", MailingListActivity.strAccessToken);
                    intent.putExtra("type", "edit");

                }
                intent.putExtra("memberID", strMemeberID);
                intent.putExtra("Model", mModel);
                startActivity(intent);
                // Slides the new screen up from the bottom while this one holds still; the sheet
                // is then closed so it is not left open on return.
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();

            }
        });

        // Delete does not call the server here; the confirmation dialog calls delete() on this
        // activity through mDialogReturnCallBack.
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();

            }
        });








    }

    /**
     * Binds the views, reads the mode and its data from the intent, and for "UserDetails" builds
     * the rows immediately.
     */
    private void setView() {
        backRL = findViewById(R.id.backRL);
        addRL = findViewById(R.id.addRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        dataRV = findViewById(R.id.dataRV);
        mainLL = findViewById(R.id.addView);
        recyclerViewLL = findViewById(R.id.recyclerViewLL);
        addViewScrooll = findViewById(R.id.addViewScrooll);


        vesselNameTV.setText(getResources().getString(R.string.mailing_list));

        //RECIEVING MODEL
        if (getIntent() != null) {
            // The launching intent must carry a "type" extra, since the equals call on the next
            // line dereferences it. A type matching none of the three branches leaves the layout's
            // own visibility unchanged.
            strType = getIntent().getStringExtra("type");
            if (strType.equals("UserDetails")) {
                addViewScrooll.setVisibility(View.VISIBLE);
                mainLL.setVisibility(View.VISIBLE);
                recyclerViewLL.setVisibility(View.GONE);
                addRL.setVisibility(View.GONE);
                // Unchecked raw cast; the entries must be UserDetailModel objects because the loop
                // below reads them as such.
                userDetailsList = (ArrayList) getIntent().getSerializableExtra("arrayList");

            } else if (strType.equals("MailingList")) {

                mainLL.setVisibility(View.GONE);
                addViewScrooll.setVisibility(View.GONE);
                recyclerViewLL.setVisibility(View.VISIBLE);
                addRL.setVisibility(View.VISIBLE);
                strLISTID = getIntent().getStringExtra("list_id");
                strAccessToken = getIntent().getStringExtra("access_token");

            } else if (strType.equals("AdminMailingList")) {
                mainLL.setVisibility(View.GONE);
                addViewScrooll.setVisibility(View.GONE);
                recyclerViewLL.setVisibility(View.VISIBLE);
                addRL.setVisibility(View.VISIBLE);
                strLISTID = getIntent().getStringExtra("list_id");
                strAccessToken = getIntent().getStringExtra("access_token");

            }
        }
        // Rows are inflated by hand, not through an adapter: one view per entry, name as first and
        // last joined by a space, so "Ann" and "Lee" show as "Ann Lee". An empty list adds no
        // rows.
        if (strType.equals("UserDetails")) {
            addRL.setVisibility(View.GONE);
            for (int i = 0; i < userDetailsList.size(); i++) {
                LayoutInflater li = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View dynamicView = li.inflate(R.layout.item_mailing_list_view, null);
                TextView list_nameTV = dynamicView.findViewById(R.id.list_nameTV);
                TextView emailTV = dynamicView.findViewById(R.id.emailTV);
                // This local mModel shadows the field of the same name; the field is not touched
                // here.
                UserDetailModel mModel = userDetailsList.get(i);
                list_nameTV.setText(mModel.getFirst_name()+" "+mModel.getLast_name());
                emailTV.setText(mModel.getEmail());
                mainLL.addView(dynamicView);

            }
        }

    }

    @Override
    public void onClick(View v) {

        // Only backRL and addRL are registered with this listener; the sheet's actions have their
        // own listeners.
        switch (v.getId()) {

            case R.id.backRL:
                finish();

                break;
            // Add uses the same token and mode selection as edit, with type "addAdmin" or "add",
            // but sends no member id or model because nothing is selected.
            case R.id.addRL:
                Intent intent = new Intent(mActivity, AddANDEditMailingListManageActivity.class);
                intent.putExtra("list_id", strLISTID);
                if(strType.equals("AdminMailingList")){
                    intent.putExtra("access_token", AddressBookAndMailingListActivity.strAccessToken);
                    intent.putExtra("type", "addAdmin");

                }else {
                    intent.putExtra("access_token", MailingListActivity.strAccessToken);
                    intent.putExtra("type", "add");

                }
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);


                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on resume covers the first open and every return from the add/edit screen, so
        // changes made there show up here. "UserDetails" mode skips it because its data arrived in
        // the intent.
        if (!strType.equals("UserDetails")) {
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {

                getAllDataAPI() ;

            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Clears the list, shows a progress dialog, and POSTs list_id and access_token as a JSON body
     * to the listing endpoint for the current mode. The response is handed to parseData.
     */
    private void getAllDataAPI() {
        // Cleared here so a reload after resume or delete does not append duplicates of earlier
        // rows.
        modelArrayList.clear();
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("list_id", strLISTID);
            requestObject.put("access_token", strAccessToken);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "";
        // Admin mode uses the admin listing endpoint; every other mode uses the regular one.
        if(strType.equals("AdminMailingList")){
            strUrl = "https://root.fleet-services.example/Webservices/AdminAddressBookAndMailingList/ManageListing.php";
        }else {
            strUrl = "https://root.fleet-services.example/Webservices/AddressBookAndMailingList/ManageListing.php";

        }

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject list_id: " + strLISTID);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            // Status 1 means data to parse, 100 carries a server message to show,
                            // and any other value shows the no-record alert. A malformed response
                            // or missing "status" key lands in the catch and shows that same
                            // alert.
                            int status = jsonObject.getInt("status");

                            if (status == 1) {

                                parseData(jsonObject);

                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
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
                        // Any transport failure is reported as a connection problem, whatever its
                        // cause.
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON object is sent as the raw request body instead of form parameters;
                // getBytes uses the platform default charset, which on Android is UTF-8.
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Reads the "Listing" array and copies each entry field by field into a ManageListModel. Empty
     * strings are skipped, so that setter is simply not called. getString throws for a missing
     * key, which ends the whole loop in the catch before setAdapter runs, so rows parsed so far
     * stay in the list but are not shown.
     */
    private void parseData(JSONObject jsonObject) {

        try {
            JSONArray Listing = jsonObject.getJSONArray("Listing");
            for (int i = 0; i < Listing.length(); i++) {
                JSONObject object = Listing.getJSONObject(i);
                ManageListModel model = new ManageListModel();

                // Admin entries are not read for "company_id" while regular ones are, so only the
                // regular response must carry that key.
                if (strType.equals("AdminMailingList")) {
                    if (!object.getString("id").equals(""))
                        model.setId(object.getString("id"));


                    if (!object.getString("list_name").equals(""))
                        model.setList_name(object.getString("list_name"));

                    if (!object.getString("list_id").equals(""))
                        model.setList_id(object.getString("list_id"));

                    if (!object.getString("name").equals(""))
                        model.setName(object.getString("name"));

                    if (!object.getString("emails").equals(""))
                        model.setEmails(object.getString("emails"));

                    if (!object.getString("company").equals(""))
                        model.setCompany(object.getString("company"));

                    if (!object.getString("updated_by").equals(""))
                        model.setUpdated_by(object.getString("updated_by"));

                    if (!object.getString("updated_at").equals(""))
                        model.setUpdated_at(object.getString("updated_at"));

                    if (!object.getString("in_trash").equals(""))
                        model.setUpdated_at(object.getString("in_trash"));
                    modelArrayList.add(model);


                }else {
                    if (!object.getString("id").equals(""))
                        model.setId(object.getString("id"));

                    if (!object.getString("company_id").equals(""))
                        model.setCompany_id(object.getString("company_id"));

                    if (!object.getString("list_name").equals(""))
                        model.setList_name(object.getString("list_name"));

                    if (!object.getString("list_id").equals(""))
                        model.setList_id(object.getString("list_id"));

                    if (!object.getString("name").equals(""))
                        model.setName(object.getString("name"));

                    if (!object.getString("emails").equals(""))
                        model.setEmails(object.getString("emails"));

                    if (!object.getString("company").equals(""))
                        model.setCompany(object.getString("company"));

                    if (!object.getString("updated_by").equals(""))
                        model.setUpdated_by(object.getString("updated_by"));

                    if (!object.getString("updated_at").equals(""))
                        model.setUpdated_at(object.getString("updated_at"));

                    if (!object.getString("in_trash").equals(""))
                        model.setUpdated_at(object.getString("in_trash"));
                    modelArrayList.add(model);
                }


            }
            // A new adapter is built after every successful parse instead of notifying the old
            // one.
            setAdapter();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * ASSIGN MAILING LIST ADAPTER ATTACHED TO RECYCLERVIEW
     */
    void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());


        // The layout manager is also replaced on each call, giving a plain vertical list.
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MailingListViewAdapter(mActivity, modelArrayList, mailngListManageInterface);
        dataRV.setAdapter(adapter);
    }

    /**
     * Row-tap callback from the adapter: keeps the tapped model and uses its id as the member id
     * for both edit and delete, then opens the action sheet.
     */
    MailngListManageInterface mailngListManageInterface = new MailngListManageInterface() {
        @Override
        public void mMailingListManageInterface(ManageListModel model) {
            mModel=new ManageListModel();
            mModel = model;
            strMemeberID  = model.getId();
            mBottomSheetDialog.show();
        }

    };

    /**
     * Dialog callback that reloads the list when a network is available, otherwise shows the
     * connection alert.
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
    public void delete() {
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            deleteDataAPI();
        }

    }


    /**
     * Nothing to undo on cancel; the sheet was already dismissed when the dialog opened.
     */
    @Override
    public void cancel() {

    }

    /**
     * No action is needed here; this screen's back handling is done in onClick and onBackPressed.
     */
    @Override
    public void goBack() {

    }

    @SuppressLint("DefaultLocale")
    private void deleteDataAPI() {

        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("member_id", strMemeberID);
            requestObject.put("access_token", strAccessToken);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "";
        if (strType.equals("AdminMailingList")){
            strUrl = "https://root.fleet-services.example/Webservices/AdminAddressBookAndMailingList/DeleteListMember.php";
        }else {
            strUrl = "https://root.fleet-services.example/Webservices/AddressBookAndMailingList/DeleteListMember.php";
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject member_id: " + strMemeberID);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            int status = jsonObject.getInt("status");

                            if (status == 1) {

                                // Emptying the list and notifying the adapter removes the stale
                                // rows at once, before the refetch below fills the list again.
                                modelArrayList.clear();
                                adapter.notifyDataSetChanged();
                                getAllDataAPI();
                            } else if (status == 100) {
                                // Same status scheme as the listing call: 100 shows the server's
                                // message, anything else the no-record alert.
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));

                            }


                        } catch (Exception e) {
                            // A parse failure here is only logged; no alert is shown.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the progress dialog is closed on a transport error; unlike the
                        // listing call, no alert is shown.
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Same raw JSON body as the listing call, built from the member id and token
                // captured when the request was made.
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }


}
