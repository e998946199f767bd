/*
 * Shows an admin a paged list of help requests fetched by POST, filtered by a status chosen on a
 * bottom-sheet wheel, and lets the admin change a request's status or open its chat. onResume,
 * swipe-to-refresh and the picker's done button each reset to page 1, clear the shared list and
 * call executeGetListAPI, while the adapter's pagination callback raises strPageNo and fetches the
 * next page until strLastPage becomes "TRUE". parseResponse appends each page to mArrayList and
 * builds the adapter on page 1 or only notifies it afterwards. A row action reaches
 * mDialogStatusInterfaceAdmin, which either opens the chat screen or starts StatusUpdateActivity
 * with request code 999, whose returned status onActivityResult posts through executeAPIToUpdate.
 */
package brarivio.com.brarivio.adminroles.support_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.help_support_module.AdminAllRequestAdapter;
import brarivio.com.brarivio.beans.help_module.AdminAllRequestModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.PaginationInterface;
import brarivio.com.brarivio.interfaces.help_support_module.UpdateStatusInterfaceAdmin;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminHelpListActivity extends AppCompatActivity implements View.OnClickListener, PaginationInterface, UpdateStatusInterfaceAdmin, DialogReturnInterface {
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    LinearLayout backLL, rightLL, bottomLL;
    RecyclerView recylerRV;
    AdminAllRequestAdapter mAdapter;
    BottomSheetDialog mBottomSheetDialog;
    WheelPicker wheelview;
    TextView doneTV;
    /**
     * The room_status filter sent with every list request, taken from the picker's label or reset
     * to "All".
     */
    String strTypeList = "";
    SwipeRefreshLayout refreshLY;
    /**
     * "FALSE" while more pages may follow; a server status other than "1" or "100" sets "TRUE",
     * after which mPagination stops loading.
     */
    String strLastPage = "FALSE";
    /**
     * True while a swipe refresh is running, so the first-page load skips the modal progress
     * dialog and the response stops the spinner instead.
     */
    boolean isrefresh = false;
    /**
     * Page number sent as page_no; being static, it is shared by every instance of this activity.
     */
    static int strPageNo;
    /**
     * Self references handed to the adapter and the dialog helpers; they are set in onCreate
     * before any adapter is built.
     */
    UpdateStatusInterfaceAdmin mDialogInterface;
    DialogReturnInterface mReturnInterface;
    PaginationInterface mPagination;

    /**
     * Status and room of the row last acted on; executeAPIToUpdate sends these two values.
     */
    String strTypeStatus ="";
    String strRoomID ="";

    /**
     * Backing list given directly to the adapter, cleared before each page-1 load and appended to
     * by parseResponse, so a notify is enough to show new rows.
     */
    ArrayList<AdminAllRequestModel> mArrayList = new ArrayList<AdminAllRequestModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices flagged by R.bool.isTablet may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_admin_help_list);
        mDialogInterface= this;
        mReturnInterface= this;
        mPagination= this;
        setViews();
        backLL.setOnClickListener(this);
        rightLL.setOnClickListener(this);


        //picker logic
        mBottomSheetDialog = new BottomSheetDialog(this);
        // The sheet is inflated once here and the same dialog is shown each time rightLL is
        // tapped.
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(sheetView);
        doneTV = sheetView.findViewById(R.id.doneTV);
        wheelview = (WheelPicker) sheetView.findViewById(R.id.wheelview);
        // The chosen label itself is sent as room_status, so these strings double as the filter
        // values.
        final ArrayList mTypeDataArray = new ArrayList<>();
        mTypeDataArray.add("All");
        mTypeDataArray.add("Requested");
        mTypeDataArray.add("Active");
        mTypeDataArray.add("Closed");
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));
        wheelview.setData(mTypeDataArray);
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label at the wheel position becomes the filter, e.g. position 2 gives
                // "Active"; resetting to page 1 and clearing the list makes the filtered result
                // replace the old rows instead of being appended to them.
                strTypeList = (String) mTypeDataArray.get(wheelview.getCurrentItemPosition());
                strPageNo = 1;
                mArrayList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                executeGetListAPI();
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 with the "All" filter, discarding any filter
        // picked earlier.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            strPageNo = 1;
            strTypeList = "All";
            mArrayList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            executeGetListAPI();
        }
    }

    public void setViews() {
        backLL = findViewById(R.id.backLL);
        rightLL = findViewById(R.id.rightLL);
        bottomLL = findViewById(R.id.bottomLL);
        recylerRV = findViewById(R.id.recylerRV);
        refreshLY = findViewById(R.id.refreshLY);
        refreshLY.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before the network check so executeGetListAPI uses the swipe spinner rather
                // than the progress dialog; the offline branch clears it again.
                isrefresh = true;

                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    isrefresh = false;
                    refreshLY.setRefreshing(false);
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    strPageNo = 1;
                    strTypeList = "All";
                    mArrayList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    executeGetListAPI();


                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {
            case R.id.backLL:
                onBackPressed();
                break;

            case R.id.rightLL:
                mBottomSheetDialog.show();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    void executeGetListAPI() {
        // Page 1 shows either the swipe spinner (refresh) or a modal progress dialog, while later
        // pages show the bottomLL footer loader below the existing rows.
        if (strPageNo == 1) {
            if (isrefresh) {
                bottomLL.setVisibility(View.GONE);
                refreshLY.setRefreshing(false);
            } else {
                bottomLL.setVisibility(View.GONE);
                AlertDialogManager.showProgressDialog(mActivity);
            }
        } else {
            refreshLY.setRefreshing(false);
            bottomLL.setVisibility(View.VISIBLE);
        }

        // The body carries the stored access token, page_no and room_status; if a put throws, the
        // request is still sent with whatever keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            jsonObject.put("page_no", strPageNo);
            jsonObject.put("room_status", strTypeList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "**Data Response**URL: === https://api.example/webservices/Support/GetHelpSupportListing.php");
        Log.e(TAG, "**Data Response**URL: === " + strPageNo);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://api.example/webservices/Support/GetHelpSupportListing.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Progress dialog, footer and spinner are cleared before the status is read, so
                // every response outcome leaves the loaders hidden.
                AlertDialogManager.hideProgressDialog();
                bottomLL.setVisibility(View.GONE);
                if (isrefresh) {
                    isrefresh = false;
                    refreshLY.setRefreshing(false);
                }
                Log.e(TAG, "**Data Response**Invoice DATA:======== " + response);
                try {
                    // "1" means data to parse and "100" an expired session; any other status is
                    // taken as the end of the list, and only a page-1 failure shows the server's
                    // message, so a later page ends scrolling quietly.
                    if (response.getString("status").equals("1")) {

                        parseResponse(response);
                    } else if (response.getString("status").equals("100")) {
                        AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                    } else {
                        strLastPage = "TRUE";
                        if (strPageNo == 1) {
                            AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // hide the progress dialog
                AlertDialogManager.hideProgressDialog();
                // On a network error the list is left as it was and a later page's strPageNo is
                // stepped back, so the next scroll asks for the same page again.
                if (strPageNo > 1) {
                    strPageNo--;
                }
                bottomLL.setVisibility(View.GONE);
                Log.e(TAG, error.toString());
            }
        }) {

            //This is for Headers If You Needed
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> header = new HashMap<String, String>();
                return header;
            }

        };
        // Adding request to volley request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * A missing or non-array all_list makes getJSONArray throw, which the catch below absorbs,
     * leaving mArrayList unchanged.
     */
    private void parseResponse(JSONObject response) {

        try {
            if (response.getJSONArray("all_list") != null) {
                // A page that parses re-opens pagination, so the next scroll may request another
                // page.
                strLastPage = "FALSE";
                JSONArray jArr = response.getJSONArray("all_list");
                // Rows are gathered here and added to mArrayList only after the loop, so a row
                // missing any of the keys below throws and drops the whole page.
                final ArrayList<AdminAllRequestModel> tempArray = new ArrayList<AdminAllRequestModel>();
                tempArray.clear();
                for (int i = 0; i < jArr.length(); i++) {

                    AdminAllRequestModel model = new AdminAllRequestModel();
                    JSONObject json = jArr.getJSONObject(i);
                    // Empty strings are skipped, leaving the model's own default for that field.
                    if (!json.getString("id").equals("")) {
                        model.setId(json.getString("id"));
                    }
                    if (!json.getString("request_id").equals("")) {
                        model.setRequest_id(json.getString("request_id"));
                    }
                    if (!json.getString("support_id").equals("")) {
                        model.setSupport_id(json.getString("support_id"));
                    }
                    if (!json.getString("ticket_id").equals("")) {
                        model.setTicket_id(json.getString("ticket_id"));
                    }
                    if (!json.getString("email").equals("")) {
                        model.setEmail(json.getString("email"));
                    }
                    if (!json.getString("name").equals("")) {
                        model.setName(json.getString("name"));
                    }
                    if (!json.getString("title").equals("")) {
                        model.setTitle(json.getString("title"));
                    }
                    if (!json.getString("description").equals("")) {
                        model.setDescription(json.getString("description"));
                    }
                    if (!json.getString("room_id").equals("")) {
                        model.setRoom_id(json.getString("room_id"));
                    }
                    if (!json.getString("room_active").equals("")) {
                        model.setRoom_active(json.getString("room_active"));
                    }
                    if (!json.getString("room_closed").equals("")) {
                        model.setRoom_closed(json.getString("room_closed"));
                    }
                    if (!json.getString("room_closed_id").equals("")) {
                        model.setRoom_closed_id(json.getString("room_closed_id"));
                    }

                    tempArray.add(model);
                }
                mArrayList.addAll(tempArray);


                Log.e(TAG, "**Data Response**Size:====== TEMP  " + tempArray.size());
                Log.e(TAG, "**Data Response**Size:====== " + mArrayList.size());
                // Page 1 builds a fresh adapter over the cleared and refilled list; later pages
                // only notify the adapter that page 1 created.
                if (strPageNo == 1) {
                    setUpAdapter();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setUpAdapter() {
        // A new layout manager and adapter are installed on each page-1 load, passing this
        // activity as both the row-action and pagination listener.
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AdminAllRequestAdapter(mActivity, mArrayList,mDialogInterface,mPagination);
        recylerRV.setAdapter(mAdapter);
    }


    @Override
    public void goBack() {

    }

    @Override
    public void mDialogStatusInterfaceAdmin(AdminAllRequestModel model, String type) {
        // Kept in fields so that, once StatusUpdateActivity returns, executeAPIToUpdate knows
        // which room to update.
        strTypeStatus = model.getRoom_active();
        strRoomID = model.getRoom_id();

        // "status" opens the status editor seeded with the row's room_active value and expects a
        // result; any other type opens the chat for the room, request and support ids.
        if(type.equals("status")){
            Intent in = new Intent(mActivity, StatusUpdateActivity.class);
            in.putExtra("status",strTypeStatus);
            startActivityForResult(in,999);
        }else{
            Intent in =new Intent(mActivity, AdminChatHelpActivity.class);
            in.putExtra("roomID",strRoomID);
            in.putExtra("requestID",model.getRequest_id());
            in.putExtra("supportID",model.getSupport_id());
            startActivity(in);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 999 with a non-null "status" extra triggers the update; leaving the
        // editor through back returns no data, so nothing is sent.
        if (requestCode == 999) {
            if (data != null) {
                if (data.getStringExtra("status") != null) {
                    strTypeStatus = data.getStringExtra("status");
                    if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    } else {
                        executeAPIToUpdate();

                    }
                }
            }
        }

    }

    /**
     * Posts the token, stored user id, new room_status and room_id; on status "1" the server's
     * message is shown in a dialog that receives this activity as its DialogReturnInterface.
     */
    void executeAPIToUpdate(){
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            jsonObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            jsonObject.put("room_status", strTypeStatus);
            jsonObject.put("room_id", strRoomID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "**Data Response**URL: === https://api.example/webservices/Support/UpdateHelpSupportStatus.php");
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://api.example/webservices/Support/UpdateHelpSupportStatus.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "**Data Response**Invoice DATA:======== " + response);
                try {
                    if (response.getString("status").equals("1")) {

                        AlertDialogManager.showReturnDialog(mActivity,response.getString("message"),mReturnInterface);
                    } else if (response.getString("status").equals("100")) {
                        AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // hide the progress dialog
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, error.toString());
            }
        }) {

            //This is for Headers If You Needed
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> header = new HashMap<String, String>();
                return header;
            }

        };
        // Adding request to volley request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void refresh() {
        // Reloads with the current strPageNo and filter rather than resetting them.
        mArrayList.clear();
        mAdapter.notifyDataSetChanged();
        executeGetListAPI();
    }

    @Override
    public void mPagination(boolean isScroll) {
        if (isScroll) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (strLastPage.equals("FALSE")) {
                        bottomLL.setVisibility(View.VISIBLE);
                        strPageNo++;
                        executeGetListAPI();
                    } else {
                        bottomLL.setVisibility(View.GONE);
                    }
                }
            }, 1500);
        }
    }
}
