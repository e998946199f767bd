/*
 * Shows pending user requests for one company. The company id comes from the "Data" string extra,
 * and each resume POSTs a JSON body of the form {"company_id": id}. A response with status 1 has
 * its "data" array turned into CompanyAdmin beans carrying user fields, which go into a new list
 * and a new adapter. A non-1 status and a network error each show an alert. ButterKnife binds the
 * back layout and recycler views.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.NewREquestCompanyUserUserAdapter;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class New_Request_Company_User_User extends AppCompatActivity {

    private static final String TAG = "New_Request_Company_Use";


    AppCompatActivity mActivity = this;
    @BindView(R.id.backLL)
    LinearLayout backLL;

    ArrayList<CompanyAdmin> newRequestList;

    NewREquestCompanyUserUserAdapter adapter;

    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;

    /**
     * Starts as "". getStringExtra returns null when the extra is absent, so it can end up null.
     */
    String user_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (!getResources().getBoolean(R.bool.isTablet)) {
            //set the default screen orientation potraite
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.new_request_company_user_user);

        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(mActivity);


        if (getIntent() != null) {

            user_id = getIntent().getStringExtra("Data");

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so coming back from a child screen shows the server's current
        // requests.
        getAllNewRequest();
    }

    private void getAllNewRequest() {
        AlertDialogManager.showProgressDialog(mActivity);


        Log.e(TAG, "url: " + "https://root.service.example/Webservices/CompanyUsersNewRequestFromAdmin.php");

        // The body is built once, before the request is created. The anonymous getBody below
        // captures this object and serializes it when Volley sends the request.
        JSONObject object = new JSONObject();

        try {
            object.put("company_id", user_id);
        } catch (Exception e) {
            e.printStackTrace();

        }

        Log.e(TAG, "getrequest: " + user_id);

        // POST with a custom body. getBodyContentType is not overridden, so the request keeps
        // Volley's default content type header.
        StringRequest request = new StringRequest(Request.Method.POST, "https://root.service.example/Webservices/CompanyUsersNewRequestFromAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse length: " + response.length());

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("status") == 1) {
                        parseData(object.getJSONArray("data"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "No record found");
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
                // Unlike a non-1 status, a network or server error gets its own retry message.
                AlertDialogManager.showAlertDialog(mActivity, "Unable to load requests. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {
                // getBytes uses the platform default charset to encode the JSON text.
                return object.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    private void parseData(JSONArray array) {
        // A fresh list on each parse keeps rows from earlier loads out of the new adapter.
        newRequestList = new ArrayList<>();

        try {
            // One try wraps the loop. A missing key throws, parsing stops and setAdapter is
            // skipped, so the recycler keeps its earlier adapter. For example, if the second of 3
            // entries lacks "role", nothing from this response is shown.
            for (int a = 0; a < array.length(); a++) {

                JSONObject object = array.getJSONObject(a);

                CompanyAdmin bean = new CompanyAdmin();

                bean.setId(object.getString("id"));
                bean.setName(object.getString("name"));
                bean.setImage(object.getString("image"));
                bean.setFirst_name(object.getString("first_name"));
                bean.setLast_name(object.getString("last_name"));
                bean.setUsername(object.getString("username"));
                bean.setOrganization(object.getString("organization"));
                bean.setJob_desc(object.getString("job_desc"));
                bean.setCompany_id(object.getString("company_id"));
                bean.setAddress(object.getString("address"));
                bean.setCity(object.getString("city"));
                bean.setEmail(object.getString("email"));
                bean.setCountry(object.getString("country"));
                bean.setTelephone(object.getString("telephone"));
                bean.setAccount_type(object.getString("account_type"));
                bean.setNote(object.getString("note"));
                bean.setPassword(object.getString("password"));
                // This is each entry's own "status" key, not the response-level status checked in
                // onResponse.
                bean.setStatus(object.getString("status"));
                bean.setEnabled(object.getString("enabled"));
                bean.setRole(object.getString("role"));
                bean.setCreated(object.getString("created"));
                bean.setModified(object.getString("modified"));
                bean.setCompany_type(object.getString("company_type"));
                bean.setUser_enabled(object.getString("user_enabled"));
                bean.setUser_status(object.getString("user_status"));
                bean.setUser_access_modules(object.getString("user_access_modules"));
                bean.setCompany_access_modules(object.getString("company_access_modules"));

                newRequestList.add(bean);
            }

            setAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new layout manager and adapter on each successful parse.
     */
    private void setAdapter() {
        Log.e(TAG, "size: " + newRequestList.size());
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new NewREquestCompanyUserUserAdapter(mActivity, newRequestList);
        recylerRV.setAdapter(adapter);
    }

    @OnClick(R.id.backLL)
    public void onViewClicked() {

        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        // No enter animation; the leaving screen slides down.
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
