/*
 * Shows a company's mailing lists in a RecyclerView. From a bottom sheet and dialogs, the user can
 * view, mail, rename or delete a list, or add a new one. onCreateView builds the views, wires up
 * the bottom sheet and calls getAllDataAPI, whose response goes through parseData into setAdapter.
 * Tapping a row calls mInterface, which stores the chosen list in strTypeScreen, strListName and
 * strListID and opens the sheet; the sheet actions and the edit and delete requests read those
 * fields, so a row must be tapped first. User, company and access token come from static fields of
 * MailingListActivity, which must be set before this fragment is created.
 */
package brarivio.com.brarivio.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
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

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.mailing_list_module.MailingListActivity;
import brarivio.com.brarivio.activities.mailing_list_module.MailingListViewActivity;
import brarivio.com.brarivio.activities.mailing_list_module.SendMailToListActivity;
import brarivio.com.brarivio.adapters.mailing_list_module.MailingListAdapter;
import brarivio.com.brarivio.beans.mailinglistmodule.MailinListModel;
import brarivio.com.brarivio.beans.mailinglistmodule.UserDetailModel;
import brarivio.com.brarivio.interfaces.DialogReturnForEDITInterface;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.mailing_list_module.MailingListBottomsheetInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both dialog callback interfaces itself, so AlertDialogManager hands add, edit and
 * delete confirmations straight back to addEDIT and delete.
 */
public class MailingListFragment extends Fragment implements DialogReturnForEDITInterface, DialogReturnInterface {
    private static final String TAG = "Fragment";
    View rootView;

    RelativeLayout viewRL, deleteRL, editRL, mailRL;
    RecyclerView dataRV;
    /**
     * Rows shown by the adapter, filled by parseData from the "mailing_list" array and cleared
     * before each reparse and after a successful delete.
     */
    ArrayList<MailinListModel> modelArrayList = new ArrayList<>();
    /**
     * Users parsed from "user_mailing_list"; the whole list is put into the view intent when the
     * selected row's type is "strUserMailList".
     */
    ArrayList<UserDetailModel> mUserDetailArrayList = new ArrayList<>();
    MailingListAdapter mAdapter;
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Selection state written by mInterface on each row tap and read by the bottom sheet actions
     * and by the edit and delete requests; all three start empty until the first tap.
     */
    String strTypeScreen = "";
    String strListName = "";
    String strListID = "";

    /**
     * Both callbacks point at this fragment and are assigned in setView, before any click listener
     * can pass them to a dialog.
     */
    DialogReturnForEDITInterface mDialogReturnEDITCallBack;
    DialogReturnInterface mDialogReturnCallBack;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On devices whose resources say they are not tablets, the screen is locked to portrait;
        // requireNonNull throws if the fragment has no host activity yet.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        rootView = inflater.inflate(R.layout.fragment_mailing_list, container, false);
        setView(rootView);
        setClick();
        Log.e(TAG, "userID: " + MailingListActivity.strUserID);

        Log.e(TAG, "USERROLE: " + BrariVioPreference.readString(getActivity(), "user_role", ""));
        return rootView;
    }

    private void setClick() {
        // The add button belongs to the host activity, reached through a static field, so
        // MailingListActivity.addLL must already be inflated when this runs.
        MailingListActivity.addLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shared add/edit dialog in "add" mode with an empty name, so the result
                // arrives in addEDIT with strType "add".
                AlertDialogManager.showAddEDITDialog(getActivity(), "Add List", "", "Add", "add", mDialogReturnEDITCallBack);
            }
        });
    }

    /**
     * Wires the list view and the bottom sheet, then starts the first load; the callbacks and the
     * sheet are created here because later click handlers use them.
     */
    private void setView(View mView) {

        dataRV = (RecyclerView) mView.findViewById(R.id.dataRV);


        mDialogReturnCallBack = this;
        mDialogReturnEDITCallBack = this;


        // One bottom sheet is built once and reused for every row; mInterface changes only which
        // options are visible before showing it.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.mailing_list_bs, null);
        mBottomSheetDialog.setContentView(sheetView);

        // The option views are looked up inside the sheet's R.id.bottom_sheet container, so the
        // mailing_list_bs layout must contain that id and the four option ids.
        View bS = mBottomSheetDialog.findViewById(R.id.bottom_sheet);


        viewRL = (RelativeLayout) bS.findViewById(R.id.viewRL);
        deleteRL = (RelativeLayout) bS.findViewById(R.id.deleteRL);
        editRL = (RelativeLayout) bS.findViewById(R.id.editRL);
        mailRL = (RelativeLayout) bS.findViewById(R.id.mailRL);

        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For the user list the parsed users travel inside the intent, while a normal list
                // sends only token and list id so the next screen can fetch its members.
                if (strTypeScreen.equals("strUserMailList")) {
                    Intent mIntent = new Intent(getActivity(), MailingListViewActivity.class);
                    mIntent.putExtra("arrayList", mUserDetailArrayList);
                    mIntent.putExtra("type", "UserDetails");

                    startActivity(mIntent);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                } else {
                    Intent mIntent = new Intent(getActivity(), MailingListViewActivity.class);
                    mIntent.putExtra("access_token", MailingListActivity.strAccessToken);
                    mIntent.putExtra("list_id", strListID);
                    mIntent.putExtra("type", "MailingList");
                    startActivity(mIntent);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }

                mBottomSheetDialog.dismiss();
            }
        });

        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(getActivity(), SendMailToListActivity.class);
                mIntent.putExtra("access_token", MailingListActivity.strAccessToken);
                // Mailing the user list targets every user of the company by company id; any other
                // row mails just the selected list by strListID.
                if (strTypeScreen.equals("strUserMailList")) {
                    mIntent.putExtra("screenTYPE", "all_users");
                    mIntent.putExtra("company_ID", MailingListActivity.strCompanyID);
                } else {
                    mIntent.putExtra("screenTYPE", "list");
                    mIntent.putExtra("list_id", strListID);
                }
                startActivity(mIntent);
                getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                mBottomSheetDialog.dismiss();
            }
        });

        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens a confirmation; the request itself runs later in delete() once the
                // dialog calls back.
                AlertDialogManager.showDeleteDialog(getActivity(), getString(R.string.are_you_sure_want_to_delete), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });

        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pre-fills the dialog with the selected list's current name; the "edit" tag
                // routes the result to executeEDITLISTAPI through addEDIT.
                AlertDialogManager.showAddEDITDialog(getActivity(), "Edit List", strListName, "Update", "edit", mDialogReturnEDITCallBack);
                mBottomSheetDialog.dismiss();
            }
        });


        // Without a network connection an alert is shown and no fetch is queued, so the list stays
        // empty until something triggers another load.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            getAllDataAPI();
        }
    }

    /**
     * Fetches all lists for the current user and company. Status 1 parses and shows them, status
     * 100 shows the server's message, and any other status shows the no-record text. A response
     * that is not JSON or lacks "status" is only printed, and the progress dialog is hidden on
     * every path.
     */
    private void getAllDataAPI() {
        AlertDialogManager.showProgressDialog(getActivity());
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", MailingListActivity.strUserID);
            requestObject.put("company_id", MailingListActivity.strCompanyID);
            requestObject.put("access_token", MailingListActivity.strAccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every request in this file is a POST to a separate script under the same
        // AddressBookAndMailingList path.
        String strUrl = "https://root.company.example/Webservices/AddressBookAndMailingList/MailingList.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequestString = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int mStatusVal = object.getInt("status");
                    if (mStatusVal == 1) {
                        parseData(object);

                    } else if (mStatusVal == 100) {
                        AlertDialogManager.showAlertDialog(getActivity(), object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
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
        }) {
            // Sends the JSON object as the raw body instead of form parameters, encoded with the
            // platform default charset; the object is captured by the anonymous class and
            // serialised only when Volley asks for the body.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = requestObject.toString();
                return requestBody.getBytes();
            }
        };

        // Requests go onto the application-wide Volley queue, so the response callback runs later
        // and may arrive after the user has left this screen.
        BrariVioApplication.getInstance().addToRequestQueue(mRequestString);
    }

    /**
     * Both lists are cleared first, so a parse that fails partway leaves them empty or partly
     * filled, and setAdapter is skipped because the JSONException jumps past it.
     */
    private void parseData(JSONObject object) {
        mUserDetailArrayList.clear();
        modelArrayList.clear();
        try {

            if (object.has("user_mailing_list")) {
                JSONArray mArray = object.getJSONArray("user_mailing_list");
                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject jObjData = mArray.getJSONObject(i);
                    UserDetailModel model = new UserDetailModel();

                    // getString throws when a key is missing, so each entry must carry email, id,
                    // first_name and last_name; empty values are skipped and leave the model's
                    // default in place.
                    if (!jObjData.getString("email").equals("")) {
                        model.setEmail(jObjData.getString("email"));
                    }
                    if (!jObjData.getString("id").equals("")) {
                        model.setId(jObjData.getString("id"));
                    }

                    if (!jObjData.getString("first_name").equals("")) {
                        model.setFirst_name(jObjData.getString("first_name"));
                    }
                    if (!jObjData.getString("last_name").equals("")) {
                        model.setLast_name(jObjData.getString("last_name"));
                    }


                    mUserDetailArrayList.add(model);
                }


            }

            // An absent "mailing_list" key throws and aborts the parse; an empty string instead
            // takes the else branch below.
            if (!object.getString("mailing_list").equals("")) {
                JSONArray mArray = object.getJSONArray("mailing_list");

                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject jObjData = mArray.getJSONObject(i);
                    MailinListModel model = new MailinListModel();

                    if (!jObjData.getString("id").equals("")) {
                        model.setId(jObjData.getString("id"));
                    }


                    if (!jObjData.getString("list_name").equals("")) {
                        model.setList_name(jObjData.getString("list_name"));
                    }
                    // "id" and "list_id" are stored separately; the bottom sheet and the delete
                    // and edit requests use only list_id.
                    if (!jObjData.getString("list_id").equals("")) {
                        model.setList_id(jObjData.getString("list_id"));
                    }


                    modelArrayList.add(model);
                }

            } else {
                // When the server sends an empty string for "mailing_list", one entry is added
                // whose id, name and list id all hold the same fixed text, so the adapter still
                // gets exactly one row.
                MailinListModel model = new MailinListModel();
                model.setId("test12345Testqwerty");
                model.setList_name("test12345Testqwerty");
                model.setList_id("test12345Testqwerty");
                modelArrayList.add(model);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter when a row is tapped, with the row model and a type string. It saves
     * the selection, adjusts which options are visible, then shows the sheet.
     */
    MailingListBottomsheetInterface mInterface = new MailingListBottomsheetInterface() {
        @Override
        public void mMailingListBottomSheetModel(MailinListModel model, String mStrType) {
            strTypeScreen = mStrType;
            strListName = model.getList_name();
            strListID = model.getList_id();


            // A role of "User", matched without case, may only view and mail. Other roles may also
            // edit and delete, except on the "strUserMailList" row. viewRL is made visible only in
            // the first branch; the other branches leave it as the layout set it.
            if (BrariVioPreference.readString(getActivity(), "user_role", "").equalsIgnoreCase("User")) {
                deleteRL.setVisibility(View.GONE);
                editRL.setVisibility(View.GONE);
                viewRL.setVisibility(View.VISIBLE);
            } else {
                if (strTypeScreen.equals("strUserMailList")) {
                    deleteRL.setVisibility(View.GONE);
                    editRL.setVisibility(View.GONE);
                } else {
                    deleteRL.setVisibility(View.VISIBLE);
                    editRL.setVisibility(View.VISIBLE);
                }
            }

            mBottomSheetDialog.show();

        }
    };

    /**
     * Builds a new layout manager and a new adapter on every successful parse instead of updating
     * the old ones; the adapter gets modelArrayList and the "normal" mode string.
     */
    private void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        // setting list adapter
        dataRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MailingListAdapter(getActivity(), modelArrayList, mInterface, "normal");
        dataRV.setAdapter(mAdapter);
    }

    /*Delete*/

    @Override
    public void delete() {
        // Reached when the delete dialog is confirmed; strListID still holds the list picked when
        // the sheet was opened.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            executeDeleteAPI();
        }
    }

    /**
     * Leaves every field as it is and sends no request.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void addEDIT(String item, String strType) {
        // An empty name shows an alert and sends nothing. Any strType other than "add" is treated
        // as an edit, so "edit" from the sheet reaches executeEDITLISTAPI.
        if (item.equals("")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.please_enter_list_name));
        } else {
            if (strType.equals("add")) {
                //Add API
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeADDLISTAPI(item);
                }
            } else {
                //Edit API
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeEDITLISTAPI(item);

                }
            }


        }

    }

    /**
     * Neither refresh nor goBack changes anything in this fragment.
     */
    @Override
    public void refresh() {

    }
    @Override
    public void goBack() {

    }

    /*------------------- Add Edit LIST---------------*/


    private void executeADDLISTAPI(String item) {
        // Creates a list under the current company with the given name. Status 1 reloads every
        // list through getAllDataAPI instead of adding the new row locally, so the server's ids
        // and order are shown.
        AlertDialogManager.showProgressDialog(getActivity());
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("list_name", item);
            requestObject.put("company_id", MailingListActivity.strCompanyID);
            requestObject.put("access_token", MailingListActivity.strAccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.company.example/Webservices/AddressBookAndMailingList/AddListName.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequestString = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int mStatusVal = object.getInt("status");
                    if (mStatusVal == 1) {
                        getAllDataAPI();
                    } else if (mStatusVal == 100) {
                        AlertDialogManager.showAlertDialog(getActivity(), object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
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
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = requestObject.toString();
                return requestBody.getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mRequestString);
    }


    /*---------------------- DELETE --------------------------*/


    private void executeDeleteAPI() {
        // Deletes the list chosen by the last row tap, identified only by strListID and the access
        // token.
        AlertDialogManager.showProgressDialog(getActivity());
        JSONObject requestObject = new JSONObject();
        try {

            requestObject.put("list_id", strListID);

            requestObject.put("access_token", MailingListActivity.strAccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.company.example/Webservices/AddressBookAndMailingList/DeleteList.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequestString = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int mStatusVal = object.getInt("status");
                    if (mStatusVal == 1) {
                        // On success the rows are cleared and the adapter is told at once, so the
                        // list empties while the reload started by getAllDataAPI is still in
                        // flight.
                        modelArrayList.clear();
                        mAdapter.notifyDataSetChanged();
                        getAllDataAPI();

                    } else if (mStatusVal == 100) {
                        AlertDialogManager.showAlertDialog(getActivity(), object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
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
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = requestObject.toString();
                return requestBody.getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mRequestString);
    }

    /**
     * Renames the list chosen by the last row tap to item. Like add, it reloads everything on
     * status 1, so the new name comes from the server's response.
     */
    private void executeEDITLISTAPI(String item) {
        AlertDialogManager.showProgressDialog(getActivity());
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("list_name", item);
            requestObject.put("list_id", strListID);
            requestObject.put("access_token", MailingListActivity.strAccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.company.example/Webservices/AddressBookAndMailingList/EditListName.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequestString = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int mStatusVal = object.getInt("status");
                    if (mStatusVal == 1) {

                        getAllDataAPI();

                    } else if (mStatusVal == 100) {
                        AlertDialogManager.showAlertDialog(getActivity(), object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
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
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = requestObject.toString();
                return requestBody.getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mRequestString);
    }


}
