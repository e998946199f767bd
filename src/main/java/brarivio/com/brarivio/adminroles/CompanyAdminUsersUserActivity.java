/*
 * Shows the users of one company in a searchable list, loading them from a web service each time
 * the screen resumes and filling a shared list that a RecyclerView adapter displays. The full list
 * comes from getUserIdApi and filtered results from searchApi; both hand the JSON reply to
 * parseResponse, which empties and refills modelArrayList and then calls setAdapter. The company
 * id read from the launching intent is sent with every request and passed on to the add-user and
 * new-request screens, which are blocked for the "SuperUser" role. ButterKnife binding must run
 * before any view field is touched.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CompanyUserUserAdapter;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyAdminUsersUserActivity extends AppCompatActivity {

    private static final String TAG = "CompanyAdminUserUser";

    @BindView(R.id.leftRL)
    RelativeLayout leftRL;
    @BindView(R.id.searchET)
    EditTextRegular searchET;
    @BindView(R.id.closeIV)
    ImageView closeIV;
    @BindView(R.id.layoutSearchLL)
    LinearLayout layoutSearchLL;
    @BindView(R.id.rightRL)
    RelativeLayout rightRL;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.newRequestTV)
    TextView newRequestTV;

    /**
     * Kept as a named reference because inside the anonymous listeners below `this` would mean the
     * listener, not the activity.
     */
    AppCompatActivity mActivity = this;
    /**
     * Company id from the "userID" extra; sent as company_id in both requests and forwarded as the
     * "Data" extra.
     */
    String userId = "";
    /**
     * The one list that every adapter created in setAdapter wraps; parseResponse clears and
     * refills it in place, so the adapter sees changes without being rebuilt.
     */
    ArrayList<CompanyAdmin> modelArrayList = new ArrayList<>();
    boolean isTab=false;
    /**
     * Stays null until setAdapter first runs, which only happens after a reply with at least one
     * entry.
     */
    CompanyUserUserAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep free rotation and get the two-column grid.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.adminroles_activity);

        // Must precede every view access below, since the @BindView fields are null until binding
        // assigns them.
        ButterKnife.bind(mActivity);
        newRequestTV.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userID");
        }
        if (getResources().getBoolean(R.bool.isTablet)) {
            isTab=true;
        }
        newRequestTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Role is compared case-insensitively, so "superuser" is blocked too; an unset
                // role reads as "" and is allowed through.
                if (BrariVioPreference.readString(mActivity, "user_role", "")
                        .equalsIgnoreCase("SuperUser")) {

                    AlertDialogManager.showAlertDialog(mActivity, "Not authorized to access");

                }else {

                    Intent intent = new Intent(mActivity, New_Request_Company_User_User.class);
                    intent.putExtra("Data", userId);
                    startActivity(intent);
                    overridePendingTransition(0, R.anim.bottom_up);
                }

            }
        });
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's done, go and search actions start a search; an empty box is
                // ignored but the action is still consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String strSearch = searchET.getText().toString();
                    if (!strSearch.equalsIgnoreCase("")) {
                        searchApi(strSearch);
                    }
                    return true;
                }
                return false;
            }
        });
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps the clear icon shown exactly while the box holds text.
                if (s.length() > 0) {
                    closeIV.setVisibility(View.VISIBLE);
                } else {
                    closeIV.setVisibility(View.GONE);
                }
            }
        });
        // Replaces the click listener that binding attached to closeIV, so taps on it run this
        // code.
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the full, unfiltered list before the box is emptied, undoing any earlier
                // search result.
                getUserIdApi();
                searchET.setText("");
                closeIV.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the company id and search text as a JSON body and routes a successful reply through
     * the same parseResponse as the full list, so results replace what is shown.
     */
    private void searchApi(String searchVal) {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", userId);
            jsonObject.put("search_data", searchVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "getUserIdApi: " + "https://backend.example/Webservices/SearchUserForCompanyFromAdmin.php");
        StringRequest postRequest = new StringRequest(Request.Method.POST,
                "https://backend.example/Webservices/SearchUserForCompanyFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response carries user passwords, so only its size is logged
                        Log.e(TAG, "onResponse: " + (response == null ? 0 : response.length()) + " chars");
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            parseResponse(jsonObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        AlertDialogManager.hideProgressDialog();
                        // Timeouts and missing connectivity share one message; other network
                        // failures get a second; any other error only closes the progress dialog.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            AlertDialogManager.showAlertDialog(mActivity, "Internet connection error");
                        } else if (error instanceof NetworkError) {
                            AlertDialogManager.showAlertDialog(mActivity, "Network connection error");
                        }
                    }
                }) {
            @Override
            public byte[] getBody() {

                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(postRequest);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add-user or
        // new-request screens, and also gives the first load after onCreate.
        getUserIdApi();
    }

    /**
     * Fetches all users of the company with approved_status=1 through a GET whose query string is
     * built by plain concatenation, without URL encoding.
     */
    private void getUserIdApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://backend.example/Webservices/GetAllUsersForCompanyFromAdmin.php"
                + "?company_id="+userId+"&approved_status=1";
        Log.e(TAG, "getUserIdApi: " + strUrl);
        StringRequest postRequest = new StringRequest(Request.Method.GET, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response carries user passwords, so only its size is logged
                        Log.e(TAG, "onResponse: " + (response == null ? 0 : response.length()) + " chars");
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            parseResponse(jsonObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures here only close the progress dialog, leaving whatever list was
                        // shown before.
                        error.printStackTrace();
                        AlertDialogManager.hideProgressDialog();
                    }
                });
        BrariVioApplication.getInstance().addToRequestQueue(postRequest);
    }


    @OnClick({R.id.leftRL, R.id.closeIV, R.id.layoutSearchLL, R.id.rightRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.layoutSearchLL:
                break;
            case R.id.rightRL:

                if (BrariVioPreference.readString(mActivity, "user_role", "")
                        .equalsIgnoreCase("SuperUser")) {

                    AlertDialogManager.showAlertDialog(mActivity, "Not authorized to access");
                } else {

                    Intent intent = new Intent(mActivity, AddUserCompanyUserUser.class);
                    intent.putExtra("Data", userId);
                    startActivity(intent);
                    overridePendingTransition(0, R.anim.bottom_up);
                }

                break;
            case R.id.closeIV:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.bottom_down);

    }

    /**
     * Empties the list first, then refills it from the "data" array when "status" is "1", or shows
     * the server's "message" otherwise.
     */
    private void parseResponse(JSONObject response) {
        try {
            // mAdapter is non-null here, because the list can only be non-empty after setAdapter
            // has run once.
            if (modelArrayList.size() > 0) {
                modelArrayList.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (response.getString("status").equalsIgnoreCase("1")) {
                // An empty "data" array leaves the list cleared, and the earlier notify has
                // already emptied the display.
                if (response.getJSONArray("data").length() > 0) {
                    JSONArray array = response.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        // Each entry is read on its own, so one entry lacking a key is skipped
                        // while the rest are still added.
                        try {
                        JSONObject jsonData = array.getJSONObject(i);
                        CompanyAdmin model = new CompanyAdmin();
                        model.setId(jsonData.getString("id"));
                        model.setName(jsonData.getString("name"));
                        model.setImage(jsonData.getString("profile_pic"));
                        model.setFirst_name(jsonData.getString("first_name"));
                        model.setLast_name(jsonData.getString("last_name"));
                        model.setUsername(jsonData.getString("username"));
                        model.setOrganization(jsonData.getString("organization"));
                        model.setJob_desc(jsonData.getString("job_desc"));
                        model.setCompany_id(jsonData.getString("company_id"));
                        model.setAddress(jsonData.getString("address"));
                        model.setCity(jsonData.getString("city"));
                        model.setCountry(jsonData.getString("country"));
                        model.setTelephone(jsonData.getString("telephone"));
                        model.setAccount_type(jsonData.getString("account_type"));
                        model.setNote(jsonData.getString("note"));
                        model.setEmail(jsonData.getString("email"));
                        model.setPassword(jsonData.getString("password"));
                        model.setStatus(jsonData.getString("status"));
                        model.setEnabled(jsonData.getString("enabled"));
                        model.setRole(jsonData.getString("role"));
                        model.setCreated(jsonData.getString("created"));
                        model.setModified(jsonData.getString("modified"));
                        model.setCompany_type(jsonData.getString("company_type"));
                        model.setUser_enabled(jsonData.getString("user_enabled"));
                        model.setUser_status(jsonData.getString("user_status"));
                        model.setUser_access_modules(jsonData.getString("user_access_modules"));
                        model.setCompany_access_modules(jsonData.getString("company_access_modules"));
                        model.setNav_bar_access(jsonData.getString("navbar_access"));
                        modelArrayList.add(model);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs once after the loop, building a fresh adapter over the refilled list.
                    setAdapter();
                }
            } else {
                AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a two-column grid on tablets and a single-column list otherwise; each call makes a new
     * adapter over the same shared list.
     */
    private void setAdapter() {
        if (isTab){
            recylerRV.setNestedScrollingEnabled(false);
            recylerRV.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
            mAdapter = new CompanyUserUserAdapter(mActivity, modelArrayList);
            recylerRV.setAdapter(mAdapter);
        }else {
            recylerRV.setNestedScrollingEnabled(false);
            recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            mAdapter = new CompanyUserUserAdapter(mActivity, modelArrayList);
            recylerRV.setAdapter(mAdapter);
        }

    }
}
