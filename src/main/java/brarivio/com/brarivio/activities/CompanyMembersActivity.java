/*
 * Shows the members of the current company in a vertical list and lets the user act on one member
 * through a bottom sheet: open their details, permissions, profile editor, vessel access or module
 * push screens, delete them, or toggle their push setting. A separate row action enables or
 * disables a member. Server replies go through parseResponse into modelArrayList, which the
 * adapter displays. The adapter reports taps through the CompanymemberInterface methods, and
 * getViewClicked stores the tapped member and index that every sheet option later reads, so it
 * must run before any sheet option. The isSearch flag stops onResume from replacing search results
 * with the full list.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CompanyMembersAdapter;
import brarivio.com.brarivio.adminroles.SearchUserCompany;
import brarivio.com.brarivio.beans.AllUserModel;
import brarivio.com.brarivio.interfaces.CompanymemberInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements CompanymemberInterface so that the adapter can be handed this activity, through
 * mCallBack, as the receiver of row taps.
 */
public class CompanyMembersActivity extends AppCompatActivity implements CompanymemberInterface{
    private static final String TAG=CompanyMembersActivity.class.getSimpleName();
    /**
     * Refers to this activity and is used as the Context for intents, dialogs, toasts and
     * requests.
     */
    Activity mActivity = this;
    @BindView(R.id.closeIV)
    ImageView closeIV;
    @BindView(R.id.searchET)
    TextView searchET;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.leftRL)
    RelativeLayout leftRL;
    @BindView(R.id.rightRL)
    RelativeLayout rightRL;
    @BindView(R.id.searchRL)
    RelativeLayout searchRL;

    /**
     * Built anew in setAdapter. The methods that notify it run from taps on rows, so a list has
     * already been shown by then.
     */
    CompanyMembersAdapter mAdapter;
    Intent passIntent;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, and rows are
     * addressed by their index in it.
     */
    ArrayList<AllUserModel> modelArrayList=new ArrayList<>();
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Set to this activity in onCreate and passed to each new adapter.
     */
    CompanymemberInterface mCallBack;
    /**
     * Index of the row whose bottom sheet was opened last. The delete and push toggle replies use
     * it to update the list.
     */
    int position;

    TextView sheetTitleTV;
    RelativeLayout detailRL,memberPermissionRL,deleteRL,editProfileRL,vesselRL,allowRL,modulePushRL;
    /**
     * Member of the last tapped row, set in getViewClicked. Every bottom sheet option reads it.
     */
    AllUserModel allUserModel;
    ImageView notiIV;
    TextView pushTV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked only where the isTablet resource is false, so tablets keep rotating.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.company_user_activity);
        // Binding must come after setContentView, so that the annotated views exist in the
        // inflated layout.
        ButterKnife.bind(mActivity);
        mCallBack = this;
        // One bottom sheet is inflated here and reused for every row. Its option views are looked
        // up through its bottom_sheet container.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.companymember_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        View bottomSheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        detailRL=bottomSheet.findViewById(R.id.detailRL);
        memberPermissionRL=bottomSheet.findViewById(R.id.memberPermissionRL);
        deleteRL=bottomSheet.findViewById(R.id.deleteRL);
        editProfileRL=bottomSheet.findViewById(R.id.editProfileRL);
        vesselRL=bottomSheet.findViewById(R.id.vesselRL);
        allowRL=bottomSheet.findViewById(R.id.allowRL);
        pushTV=bottomSheet.findViewById(R.id.pushTV);
        notiIV=bottomSheet.findViewById(R.id.notiIV);
        modulePushRL=bottomSheet.findViewById(R.id.modulePushRL);




        // The clear icon stays hidden until the search field holds text.
        closeIV.setVisibility(View.INVISIBLE);
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, when a search result writes text into the field, the icon appears.
                // Clearing the field through closeIV hides it again.
                if(s.length()>0)
                {
                    closeIV.setVisibility(View.VISIBLE);
                }
                else
                {
                    closeIV.setVisibility(View.INVISIBLE);
                }
            }
        });

        detailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each navigation option passes the selected member under the "MODEL" extra. This
                // requires AllUserModel to be Serializable or Parcelable.
                Intent intent=new Intent(mActivity, DetailUserActivity.class);
                intent.putExtra("MODEL",allUserModel);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();

            }
        });

        memberPermissionRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, MemberPermissionActivity.class);
                intent.putExtra("MODEL",allUserModel);
                // The permission screen also receives the id and the two access strings as
                // separate extras.
                intent.putExtra("userId",allUserModel.getId());
                intent.putExtra("moduleAccess",allUserModel.getUser_access_modules());
                intent.putExtra("navAccess",allUserModel.getNavBarAccess());
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });

        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the remembered index and the member's id. The sheet closes at once while
                // the request runs.
                deleteAPI(mActivity,position,allUserModel.getId());
                mBottomSheetDialog.dismiss();
            }
        });

        editProfileRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, EditUserActivity.class);
                intent.putExtra("MODEL",allUserModel);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });

        vesselRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, AccessVesselActivity.class);
                intent.putExtra("MODEL",allUserModel);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });

        allowRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the request, so the progress dialog is not covered by
                // it.
                mBottomSheetDialog.dismiss();
                allowPushApi();

            }
        });

        modulePushRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, CompanyMembersModulesPush.class);
                intent.putExtra("MODEL",allUserModel);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Sends the inverse of the selected member's allow_push value, then sets that row's flag from
     * the reply message. For example, a current value of "1" sends "0"; any other value sends "1".
     */
    private void allowPushApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject params = new JSONObject();
        // Request the opposite of the member's current push setting
        String allowPush="1";
        if(allUserModel.getAllow_push().equalsIgnoreCase("1"))
        {
            allowPush="0";
        }
        else
        {
            allowPush="1";
        }
        try {

            params.put("user_id", allUserModel.getId());
            params.put("allow_push", allowPush);

        } catch (Exception e) {
            e.printStackTrace();
        }
       StringRequest mRequest=new StringRequest(Request.Method.POST, "https://service.example/Webservices/AllowPushForCompanyMembers.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: "+response );
                try
                {
                    JSONObject object=new JSONObject(response);
                    String message=object.getString("message");
                    // The reply text alone decides the new flag. Exactly this sentence (ignoring
                    // case) stores "1"; any other message, including an error message, stores "0".
                    if(message.equalsIgnoreCase("This member will receive push notifications."))
                    {
                        AllUserModel model=modelArrayList.get(position);
                        model.setAllow_push("1");
                        // Removing and re-adding the same object at the same index keeps the list
                        // order unchanged. The full notify then redraws the row.
                        modelArrayList.remove(position);
                        modelArrayList.add(position,model);
                        mAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        AllUserModel model=modelArrayList.get(position);
                        model.setAllow_push("0");
                        modelArrayList.remove(position);
                        modelArrayList.add(position,model);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // Timeouts get one toast and every other Volley error gets another. Both also
                // clear the progress dialog.
                if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity,"Weak internet connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity,"Weak network connection", Toast.LENGTH_LONG).show();
                }
            }
        })
        {
            @Override
            public byte[] getBody() {

                String data = params.toString();
                return data.getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after returning from any screen opened here, so the full list reloads
        // then. This is skipped while search results are shown, so they survive the return.
        if(!isSearch)
        {
            if (!Utilities.isNetworkAvailable(mActivity)) {
                // With no network, only an alert appears and the list keeps its previous rows.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeAPI();
            }
        }

    }

    @OnClick({R.id.closeIV, R.id.searchET,R.id.rightRL,R.id.leftRL,R.id.searchRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the search resets the flag and reloads the whole company list.
            case R.id.closeIV:
                searchET.setText("");
                isSearch=false;
                executeAPI();
                break;
                case R.id.rightRL:
                passIntent = new Intent(mActivity, AddUserActivity.class);
                startActivity(passIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;

            case R.id.searchRL:
                // Started for a result with request code 101, which onActivityResult handles.
                passIntent = new Intent(CompanyMembersActivity.this, SearchUserCompany.class);
                startActivityForResult(passIntent, 101);
                overridePendingTransition(R.anim.hold, R.anim.bottom_up);
                break;
            case R.id.leftRL:
                onBackPressed();
                break;
        }
    }

    /**
     * POSTs the company id and the search text. The reply goes through the same parseResponse, so
     * the matches replace the current list contents.
     */
    private void searchApi(String searchData)
    {
        AlertDialogManager.showProgressDialog(mActivity);
        Log.e(TAG, "executeAPI: " + "https://service.example/Webservices/SearchUserDetails.php");
        JSONObject params = new JSONObject();
        try {
            // The company id is read from preferences, with an empty string when it is not stored.
            params.put("company_id", BrariVioPreference.readString(mActivity, "company_id", ""));
            params.put("search_data", searchData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest mRequest = new StringRequest(Request.Method.POST, "https://service.example/Webservices/SearchUserDetails.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****");
                try {
                    JSONObject object = new JSONObject(response);
                    parseResponse(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        })
        {
            @Override
            public byte[] getBody() {

                String data = params.toString();
                return data.getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mRequest);

    }

    /**
     * Fetches every member of the company by GET, with the stored company id appended to the query
     * string. The reply replaces the list through parseResponse.
     */
    private void executeAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        String url="https://service.example/Webservices/GetAllUsersDetailsByCompanyId.php?company_id="+BrariVioPreference.readString(mActivity, "company_id", "");
        Log.e(TAG, "executeAPI: " + url);


        StringRequest mRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****");
                try {
                    JSONObject object = new JSONObject(response);
                    parseResponse(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        })
        {
            // Only a Content-Type header is added. This GET request has no body.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Empties the list, then on status "1" builds one AllUserModel per element of "data" and
     * installs a new adapter. For example, three entries give three rows. An empty "data" array
     * leaves the list blank and creates no adapter. Any other status shows the reply's message in
     * an alert over an empty list.
     */
    private void parseResponse(JSONObject object) {
        try {
            // Clearing and notifying before parsing means an empty or failed reply leaves no stale
            // rows on screen.
            if(modelArrayList.size()>0)
            {
                modelArrayList.clear();
                mAdapter.notifyDataSetChanged();
            }

            String status=object.getString("status");
            if(status.equalsIgnoreCase("1"))
            {
                if(object.getJSONArray("data").length()>0)
                {
                    JSONArray array=object.getJSONArray("data");
                    for (int i=0;i<array.length();i++)
                    {
                        JSONObject obj=array.getJSONObject(i);

                        AllUserModel model=new AllUserModel();

                        // Each getString throws if its key is missing. The catch then ends the
                        // loop, members already added stay in the list, and setAdapter is not
                        // reached.
                        model.setId(obj.getString("id"));
                        model.setName(obj.getString("name"));
                        model.setImage(obj.getString("profile_pic"));
                        model.setFirstName(obj.getString("first_name"));
                        model.setLastName(obj.getString("last_name"));
                        model.setUsername(obj.getString("username"));
                        model.setOrganization(obj.getString("organization"));
                        model.setJobDesc(obj.getString("job_desc"));
                        model.setCompanyId(obj.getString("company_id"));
                        model.setAddress(obj.getString("address"));
                        model.setCity(obj.getString("city"));
                        model.setCountry(obj.getString("country"));
                        model.setTelephone(obj.getString("telephone"));
                        model.setAccountType(obj.getString("account_type"));
                        model.setNote(obj.getString("note"));
                        model.setEmail(obj.getString("email"));
                        model.setPassword(obj.getString("password"));
                        model.setStatus(obj.getString("status"));
                        model.setEnabled(obj.getString("enabled"));
                        model.setRole(obj.getString("role"));
                        model.setAllow_push(obj.getString("allow_push"));
                        model.setUser_access_modules(obj.getString("user_access_modules"));
                        model.setNavBarAccess(obj.getString("navbar_access"));
                        model.setCreated(obj.getString("created"));
                        model.setModified(obj.getString("modified"));
                        model.setCompanyType(obj.getString("company_type"));
                        model.setUserEnabled(obj.getString("user_enabled"));
                        model.setUserStatus(obj.getString("user_status"));

                        modelArrayList.add(model);
                    }
                    // A fresh adapter is built on each successful load instead of notifying the
                    // existing one.
                    setAdapter();
                }
            }
            else
            {
                AlertDialogManager.showAlertDialog(mActivity,object.getString("message"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        // Vertical, non-reversed linear layout. Nested scrolling is turned off above.
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CompanyMembersAdapter(mActivity,modelArrayList,mCallBack);
        recylerRV.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // Finishes and plays the hold and bottom_down transition. The close icon and the leftRL
        // button both arrive here.
        finish();
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }

    /**
     * True while search results are shown. It is set in onActivityResult and cleared by closeIV or
     * by a "noRefresh" result.
     */
    boolean isSearch=false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==101)
        {
            // The search screen returns its text under "data". For "noRefresh", isSearch becomes
            // false, and because onResume follows onActivityResult, executeAPI then reloads the
            // full list.
            String val=data.getStringExtra("data");
            if(!val.equalsIgnoreCase("noRefresh"))
            {
                isSearch=true;
                searchApi(val);
                // Writing the text into the field makes the watcher show closeIV.
                searchET.setText(val);
            }
            else
            {
                isSearch=false;
            }
        }
    }

    @Override
    public void getViewClicked(View view, AllUserModel model, int pos) {
        if(model.getAllow_push().equalsIgnoreCase("1"))
        {
            notiIV.setImageResource(R.drawable.disallow_icon);
            pushTV.setText(getString(R.string.disallowemailerandpush));
        }
        else
        {
            notiIV.setImageResource(R.drawable.bellicon);
            pushTV.setText(getString(R.string.allowemailerandpush));
        }
        mBottomSheetDialog.show();
        // Stored after show. The option listeners read these fields only on a later user tap,
        // after this method returns.
        allUserModel=model;
        position=pos;

    }

    @Override
    public void changeUserStatus(View view, AllUserModel model, int position) {
        enableDisable(mActivity,position,model.getId(),model.getEnabled());
    }

    /**
     * Inverts the member's enabled value the same way as the push toggle: "1" sends "0", anything
     * else sends "1". On status "1", it writes the sent value into the row's model.
     */
    private void enableDisable(Activity mActivity, int position, String id, String enabled) {

        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject params = new JSONObject();
        String enabled_value="1";
        if (enabled.equalsIgnoreCase("1")) {
            enabled_value="0";
        } else {
            enabled_value="1";
        }
        try {
            params.put("user_id", id);
            params.put("enabled_value", enabled_value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "enableDisable: " + params);
        // Needs a copy because enabled_value is reassigned above, and anonymous classes can
        // capture only effectively final locals.
        String finalEnabled_value = enabled_value;
        StringRequest mRequest = new StringRequest(Request.Method.POST, "https://service.example/Webservices/EnableOrDisableUserForCompany.php?", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // optString returns an empty string when status is absent, so the row is then
                    // left unchanged.
                    if (object.optString("status").equalsIgnoreCase("1")) {
                        AllUserModel model = modelArrayList.get(position);
                        model.setEnabled(finalEnabled_value);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Errors are printed and the progress dialog is closed. No message is shown to the
                // user.
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() {
                String data = params.toString();
                return data.getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the sheet here keeps its window from staying attached to the destroyed
        // activity.
        mBottomSheetDialog.dismiss();
    }

    /**
     * POSTs the member id and, on status "1", removes the row at the index captured when the
     * request was made.
     */
    private void deleteAPI(Activity activity, int position, String id) {
        AlertDialogManager.showProgressDialog(activity);
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "deleteAPI: "+"https://service.example/Webservices/DeleteUserForCompany.php" );
        Log.e(TAG, "deleteAPI: "+params );
        StringRequest mRequest = new StringRequest(Request.Method.POST, "https://service.example/Webservices/DeleteUserForCompany.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: "+response );
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("status").equalsIgnoreCase("1")) {
                        // remove(int) shifts every later row up by one, so indices saved before
                        // this point refer to different members afterwards.
                        modelArrayList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() {
                String data = params.toString();
                return data.getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

}
