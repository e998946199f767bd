/*
 * Shows the admin's mailing lists in a RecyclerView and lets the admin view, mail, add, rename or
 * delete them through one shared bottom sheet and the add/edit dialogs. onCreateView builds the
 * sheet and, if the network is up, posts the access token to the MailingList endpoint; parseData
 * fills three lists from the reply and setAdapter binds the mailing lists. Tapping a row calls
 * mInterface, which records that row's type, name and id in fields that the sheet buttons and the
 * add, edit and delete requests read later. Each change request that returns status 1 calls
 * getAllDataAPI again, so the screen always reloads from the server.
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

import androidx.annotation.NonNull;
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
import brarivio.com.brarivio.activities.mailing_list_module.MailingListViewActivity;
import brarivio.com.brarivio.activities.mailing_list_module.SendMailToListActivity;
import brarivio.com.brarivio.adapters.address_book_module.AdminMailingListAdapter;
import brarivio.com.brarivio.adminroles.AddressBookAndMailingListActivity;
import brarivio.com.brarivio.adminroles.CompanyMailingListActivity;
import brarivio.com.brarivio.adminroles.UserMailingListActivity;
import brarivio.com.brarivio.beans.addressbook_module.Company_Model;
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
 * Acts as its own DialogReturnInterface and DialogReturnForEDITInterface, so the dialogs it opens
 * report delete confirmations and add/edit input back to delete() and addEDIT().
 */
public class AdminMailingListFragment extends Fragment implements DialogReturnInterface, DialogReturnForEDITInterface {
    View rootView;
    private static final String TAG = "Fragment";
    RecyclerView dataRV;
    /**
     * Rows handed to the adapter in setAdapter; rebuilt from the mailing_list array on every
     * fetch.
     */
    ArrayList<MailinListModel> modelArrayList = new ArrayList<>();
    /**
     * Users from user_mailing_list and companies from company_mailing_list; they are not bound to
     * the RecyclerView and are only passed as intent extras when a user or company row is viewed.
     */
    ArrayList<UserDetailModel> mUserDetailArrayList = new ArrayList<>();
    ArrayList<Company_Model> mCompanyDetailArrayList = new ArrayList<>();
    AdminMailingListAdapter mAdapter;
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Bottom-sheet actions; setView looks them up once and mInterface toggles edit and delete
     * visibility for each tapped row.
     */
    RelativeLayout viewRL, deleteRL, editRL, mailRL;
    DialogReturnInterface mDialogReturnCallBack;
    DialogReturnForEDITInterface mDialogReturnEDITCallBack;
    /**
     * Selection of the last tapped row, written by mInterface and read by the sheet buttons and
     * the edit and delete requests; the code tests strTypeScreen against "strUserMailList",
     * "strCompanyMailList" and "strList".
     */
    String strTypeScreen = "", strListName = "", strListID = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Phones are locked to portrait; the isTablet resource flag leaves tablets free to rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            (Objects.requireNonNull(getActivity())).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        rootView = inflater.inflate(R.layout.fragment_mailing_list, container, false);
        // setView also starts the first data load, and setClick hooks the add button that belongs
        // to the host activity rather than to this layout.
        setView(rootView);
        setClick();

        // These self-references are the callbacks given to the add, edit and delete dialogs; the
        // click listeners read them only when clicked, after this assignment.
        mDialogReturnCallBack = this;
        mDialogReturnEDITCallBack = this;
        Log.e(TAG, "USERROLE: " + BrariVioPreference.readString(getActivity(), "user_role", ""));

        return rootView;
    }

    private void setClick() {
        // addLL is a static view on the host activity, so it must already be set when this
        // fragment's view is created, otherwise this call throws a NullPointerException.
        AddressBookAndMailingListActivity.addLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "add" type tag makes addEDIT send a create request instead of a rename.
                AlertDialogManager.showAddEDITDialog(getActivity(), "Add List", "", "Add", "add", mDialogReturnEDITCallBack);
            }
        });
    }

    private void setView(View view) {
        dataRV = view.findViewById(R.id.dataRV);


        // One sheet is built per view and reused for every row; mInterface only changes which
        // actions are visible before showing it.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View mView = getActivity().getLayoutInflater().inflate(R.layout.mailing_list_bs, null);
        mBottomSheetDialog.setContentView(mView);
        View viewBottomSheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        viewRL = (RelativeLayout) viewBottomSheet.findViewById(R.id.viewRL);
        deleteRL = (RelativeLayout) viewBottomSheet.findViewById(R.id.deleteRL);
        editRL = (RelativeLayout) viewBottomSheet.findViewById(R.id.editRL);
        mailRL = (RelativeLayout) viewBottomSheet.findViewById(R.id.mailRL);

        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // User and company rows open list screens fed directly with the parsed arrays,
                // while a regular list row opens a viewer that receives only the token and the
                // list id.
                if (strTypeScreen.equals("strUserMailList")) {
                    Intent mIntent = new Intent(getActivity(), UserMailingListActivity.class);
                    mIntent.putExtra("arrayList", mUserDetailArrayList);
                    mIntent.putExtra("type", "UserDetails");

                    startActivity(mIntent);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else if (strTypeScreen.equals("strCompanyMailList")) {
                    Intent mIntent = new Intent(getActivity(), CompanyMailingListActivity.class);
                    mIntent.putExtra("arrayList", mCompanyDetailArrayList);
                    mIntent.putExtra("type", "UserDetails");

                    startActivity(mIntent);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    Intent mIntent = new Intent(getActivity(), MailingListViewActivity.class);
                    mIntent.putExtra("access_token", AddressBookAndMailingListActivity.strAccessToken);
                    mIntent.putExtra("list_id", strListID);
                    mIntent.putExtra("type", "AdminMailingList");

                    startActivity(mIntent);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
                // The sheet is dismissed in every branch after the activity is started.
                mBottomSheetDialog.dismiss();
            }
        });
        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), SendMailToListActivity.class);
                // The token is read from a static field on the host activity, as in every request
                // in this class.
                mIntent.putExtra("access_token", AddressBookAndMailingListActivity.strAccessToken);

                // Maps the row type to the screenTYPE the mail screen receives; user rows send
                // list id "0" instead of strListID, and a type matching none of the three adds
                // neither extra.
                if (strTypeScreen.equals("strUserMailList")) {
                    mIntent.putExtra("screenTYPE", "AdminUserlist");
                    mIntent.putExtra("list_id", "0");
                } else if (strTypeScreen.equals("strList")) {

                    mIntent.putExtra("screenTYPE", "Adminlist");
                    mIntent.putExtra("list_id", strListID);
                } else if (strTypeScreen.equals("strCompanyMailList")) {

                    mIntent.putExtra("screenTYPE", "AdminCompanylist");
                    mIntent.putExtra("list_id", strListID);
                }

                startActivity(mIntent);
                getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                mBottomSheetDialog.dismiss();
            }
        });
        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the confirmation; delete() is the DialogReturnInterface method that
                // sends the request for strListID.
                AlertDialogManager.showDeleteDialog(getActivity(), getString(R.string.are_you_sure_want_to_delete), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });
        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped list's current name into the dialog; the "edit" tag routes
                // addEDIT to executeEDITLISTAPI for strListID.
                AlertDialogManager.showAddEDITDialog(getActivity(), "Edit List", strListName, "Update", "edit", mDialogReturnEDITCallBack);

                mBottomSheetDialog.dismiss();
            }
        });
        // The first load runs here, after the sheet exists; with no network only an alert is shown
        // and the list stays empty.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity())))
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
        else
            getAllDataAPI();
    }

    /**
     * Passed to the adapter in setAdapter; when called with a row it stores that row's type, name
     * and id, sets which actions the sheet offers, then shows the sheet.
     */
    MailingListBottomsheetInterface mInterface = new MailingListBottomsheetInterface() {
        @Override
        public void mMailingListBottomSheetModel(MailinListModel model, String strType) {
            strTypeScreen = strType;
            strListName = model.getList_name();
            strListID = model.getList_id();
            // User and company rows never offer edit or delete, whatever the role.
            if (strTypeScreen.equals("strUserMailList")) {
                deleteRL.setVisibility(View.GONE);
                editRL.setVisibility(View.GONE);
            } else if (strTypeScreen.equals("strCompanyMailList")) {
                deleteRL.setVisibility(View.GONE);
                editRL.setVisibility(View.GONE);
            } else {
                // Regular list rows hide edit and delete when the stored user_role is "SuperUser"
                // and show both otherwise; visibility is set on every tap because the same sheet
                // views are reused across rows.
                if (BrariVioPreference.readString(getActivity(), "user_role", "").equals("SuperUser")) {
                    editRL.setVisibility(View.GONE);
                    deleteRL.setVisibility(View.GONE);
                } else {
                    deleteRL.setVisibility(View.VISIBLE);
                    editRL.setVisibility(View.VISIBLE);
                }
            }
            mBottomSheetDialog.show();
        }
    };

    /**
     * Posts the access token and branches on the reply's status: 1 parses and rebinds, 100 shows
     * the server's own message, and any other value shows the no-record alert.
     */
    private void getAllDataAPI() {
        // Both listeners hide this dialog, so it stays up only while the request is in flight.
        AlertDialogManager.showProgressDialog(getActivity());
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("access_token", AddressBookAndMailingListActivity.strAccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String strUrl = "https://root.marine-portal.example/Webservices/AdminAddressBookAndMailingList/MailingList.php";
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, strUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                AlertDialogManager.hideProgressDialog();
                                Log.e(TAG, "onResponseMAINDATA: " + response);
                                try {
                                    // A reply that is not JSON or lacks status throws here and is
                                    // only printed, leaving the previous rows on screen.
                                    JSONObject mainObject = new JSONObject(response);

                                    if (mainObject.getInt("status") == 1) {
                                        parseData(mainObject);
                                    } else if (mainObject.getInt("status") == 100) {
                                        AlertDialogManager.showAlertDialog(getActivity(), mainObject.getString("message"));
                                    } else {
                                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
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
                            }
                        }) {

                    // Overriding getBody sends the JSON text as the raw POST body instead of
                    // Volley's form-encoded parameters.
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return requestObject.toString().getBytes();
                    }
                };
        // Queued on the application-wide request queue; Volley delivers the listeners on the main
        // thread, so they read the fragment fields as they are at reply time.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * All three lists are cleared first so each reload replaces rather than appends: after adding
     * a list to two existing ones, a reply with three entries gives three rows, not five.
     */
    private void parseData(JSONObject mainObject) {
        mUserDetailArrayList.clear();
        modelArrayList.clear();
        mCompanyDetailArrayList.clear();
        try {

            // user_mailing_list and company_mailing_list are optional; when a key is absent its
            // list simply stays empty.
            if (mainObject.has("user_mailing_list")) {
                JSONArray dataArray = mainObject.getJSONArray("user_mailing_list");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    UserDetailModel model = new UserDetailModel();

                    // An empty value skips the setter and leaves the model's default; a missing
                    // key throws JSONException, which aborts the whole parse before setAdapter.
                    if (!jsonObject.getString("email").equals("")) {
                        model.setEmail(jsonObject.getString("email"));
                    }
                    if (!jsonObject.getString("id").equals("")) {
                        model.setId(jsonObject.getString("id"));
                    }
                    mUserDetailArrayList.add(model);

                }
            }
            if (mainObject.has("company_mailing_list")) {
                JSONArray dataArray = mainObject.getJSONArray("company_mailing_list");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    Company_Model model = new Company_Model();
                    if (!jsonObject.getString("id").equals("")) {
                        model.setId(jsonObject.getString("id"));
                    }
                    if (!jsonObject.getString("organization").equals("")) {
                        model.setOrganization(jsonObject.getString("organization"));
                    }
                    mCompanyDetailArrayList.add(model);

                }
            }

            // Unlike the two keys above, mailing_list is required, since getString throws if it is
            // absent. An array comes back as its JSON text, which is never empty, so it always
            // takes this branch; "[]" loops zero times and gives no rows, and only an empty string
            // reaches the else branch.
            if (!mainObject.getString("mailing_list").equals("")) {
                JSONArray dataArray = mainObject.getJSONArray("mailing_list");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    MailinListModel model = new MailinListModel();
                    if (!jsonObject.getString("list_name").equals("")) {
                        model.setList_name(jsonObject.getString("list_name"));
                    }

                    if (!jsonObject.getString("list_id").equals("")) {
                        model.setList_id(jsonObject.getString("list_id"));
                    }
                    modelArrayList.add(model);
                }
            } else {
                // Placeholder entry when the server returns no mailing lists
                MailinListModel model = new MailinListModel();
                model.setId("test12345Testqwerty");
                model.setList_name("test12345Testqwerty");
                model.setList_id("test12345Testqwerty");
                // The same fixed text fills id, name and list id, so tapping this row sends that
                // text as strListID.
                modelArrayList.add(model);
            }
            // Reached only when parsing succeeds; a JSONException leaves the old adapter in place.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on every call instead of notifying the old one, so mAdapter always
     * refers to the adapter showing the latest modelArrayList.
     */
    private void setAdapter() {

        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());

        dataRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new AdminMailingListAdapter(getActivity(), modelArrayList, mInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void delete() {
        // Runs the delete for the row selected through the sheet, after checking the network
        // again.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity())))
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
        else
            executeDeleteAPI();
    }

    /**
     * goBack, refresh and cancel are required by the interfaces but need no action here.
     */
    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void addEDIT(String strValue, String strType) {
        // An empty name is rejected before any network check; otherwise "add" creates a list and
        // any other type renames strListID.
        if (strValue.equals("")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.please_enter_list_name));
        } else if (strType.equals("add")) {
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity())))
                AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
            else
                executeADDLISTAPI(strValue);
        } else {
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity())))
                AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
            else
                executeEDITLISTAPI(strValue);
        }
    }

    @Override
    public void cancel() {

    }

    /**
     * Sends the new name with the token; status 1 reloads everything through getAllDataAPI so the
     * new list appears, and the other statuses give the same alerts as getAllDataAPI.
     */
    private void executeADDLISTAPI(String strValue) {
        AlertDialogManager.showProgressDialog(getActivity());
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("list_name", strValue);
            requestObject.put("access_token", AddressBookAndMailingListActivity.strAccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String strUrl = "https://root.marine-portal.example/Webservices/AdminAddressBookAndMailingList/AddListName.php";
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, strUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                AlertDialogManager.hideProgressDialog();
                                Log.e(TAG, "onResponseMAINDATA: " + response);
                                try {
                                    JSONObject mainObject = new JSONObject(response);

                                    if (mainObject.getInt("status") == 1) {
                                        getAllDataAPI();
                                    } else if (mainObject.getInt("status") == 100) {
                                        AlertDialogManager.showAlertDialog(getActivity(), mainObject.getString("message"));
                                    } else {
                                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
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
                            }
                        }) {

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return requestObject.toString().getBytes();
                    }
                };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void executeDeleteAPI() {
        AlertDialogManager.showProgressDialog(getActivity());
        final JSONObject requestObject = new JSONObject();
        try {
            // strListID holds the last tapped row, so the delete targets the row whose sheet
            // opened the confirmation.
            requestObject.put("list_id", strListID);
            requestObject.put("access_token", AddressBookAndMailingListActivity.strAccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String strUrl = "https://root.marine-portal.example/Webservices/AdminAddressBookAndMailingList/DeleteList.php";
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, strUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                AlertDialogManager.hideProgressDialog();
                                Log.e(TAG, "onResponseMAINDATA: " + response);
                                try {
                                    JSONObject mainObject = new JSONObject(response);

                                    if (mainObject.getInt("status") == 1) {
                                        // Emptying the rows and notifying first clears the screen
                                        // at once; mAdapter was set by setAdapter before any row
                                        // could be tapped.
                                        modelArrayList.clear();
                                        mAdapter.notifyDataSetChanged();
                                        getAllDataAPI();
                                    } else if (mainObject.getInt("status") == 100) {
                                        AlertDialogManager.showAlertDialog(getActivity(), mainObject.getString("message"));
                                    } else {
                                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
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
                            }
                        }) {

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return requestObject.toString().getBytes();
                    }
                };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void executeEDITLISTAPI(String strValue) {
        AlertDialogManager.showProgressDialog(getActivity());
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("list_name", strValue);
            // Renames by sending the new name with the last tapped row's strListID; on status 1
            // the list is reloaded.
            requestObject.put("list_id", strListID);
            requestObject.put("access_token", AddressBookAndMailingListActivity.strAccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String strUrl = "https://root.marine-portal.example/Webservices/AdminAddressBookAndMailingList/EditListName.php";
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, strUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                AlertDialogManager.hideProgressDialog();
                                Log.e(TAG, "onResponseMAINDATA: " + response);
                                try {
                                    JSONObject mainObject = new JSONObject(response);

                                    if (mainObject.getInt("status") == 1) {
                                        getAllDataAPI();
                                    } else if (mainObject.getInt("status") == 100) {
                                        AlertDialogManager.showAlertDialog(getActivity(), mainObject.getString("message"));
                                    } else {
                                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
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
                            }
                        }) {

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return requestObject.toString().getBytes();
                    }
                };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
