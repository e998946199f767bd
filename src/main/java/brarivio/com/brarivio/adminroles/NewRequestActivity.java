/*
 * Shows pending company requests, fetched with a GET every time the screen resumes. A response
 * with status 1 has its "data" array turned into CompanyAdmin beans, which go into a new list and
 * a new adapter. Any other status shows a "No record found" alert. ButterKnife binds the back icon
 * and recycler, and a back click goes through onBackPressed, which closes the screen with a
 * slide-down animation.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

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
import brarivio.com.brarivio.adapters.NewRequestAdapter;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewRequestActivity extends AppCompatActivity {

    private static final String TAG = "NewRequestActivity";


    AppCompatActivity mActivity = this;
    @BindView(R.id.backIV)
    ImageView backIV;

    /**
     * Replaced with a new list on each parse. It is null until the first successful response.
     */
    ArrayList<CompanyAdmin> newRequestList;

    NewRequestAdapter adapter;

    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (!getResources().getBoolean(R.bool.isTablet)) {
            //set the default screen orientation potraite
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.newrequest);

        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(mActivity);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including a return from a child screen, so the list always
        // reflects the server's latest state.
        getAllNewRequest();
    }

    private void getAllNewRequest() {
        AlertDialogManager.showProgressDialog(mActivity);
        StringRequest request = new StringRequest(Request.Method.GET, "https://root.service.example/Webservices/CompanyNewRequestFromAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                // Logs only the length, not the body.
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
            // On failure only the dialog is hidden. No message is shown and the current list is
            // kept.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    private void parseData(JSONArray array) {
        // A fresh list each time means the adapter built afterwards never shares rows with an
        // earlier load.
        newRequestList = new ArrayList<>();
        try {

            for (int a = 0; a < array.length(); a++) {
                // Each entry has its own try, so a malformed entry is skipped and the rest are
                // still added. For example, with 3 entries where the second lacks "note", the list
                // holds 2.
                try {

                JSONObject object = array.getJSONObject(a);

                CompanyAdmin bean = new CompanyAdmin();

                bean.setId(object.getString("id"));
                bean.setName(object.getString("name"));
                bean.setImage(object.getString("image"));
                bean.setEmail(object.getString("email"));
                bean.setJob_desc(object.getString("job_desc"));
                bean.setTelephone(object.getString("telephone"));
                bean.setAddress(object.getString("address"));
                bean.setCity(object.getString("city"));
                bean.setCountry(object.getString("country"));
                bean.setNote(object.getString("note"));
                bean.setPassword(object.getString("password"));
                // company_id is filled from the same "id" key as setId, so both hold the same
                // value.
                bean.setCompany_id(object.getString("id"));
                bean.setEnabled(object.getString("enabled"));
                bean.setOrganization(object.getString("organization"));
                bean.setCompany_access_modules(object.getString("company_access_modules"));
                bean.setEmail1(object.getString("email1"));
                bean.setEmail2(object.getString("email2"));
                bean.setEmail3(object.getString("email3"));
                bean.setStatusEmail1(object.getString("email_1_status"));
                bean.setStatusEmail2(object.getString("email_2_status"));
                bean.setStatusEmail3(object.getString("email_3_status"));


                newRequestList.add(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs even when every entry was skipped, which leaves an empty list on screen.
            setAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new layout manager and adapter every time, replacing whatever the recycler showed
     * before.
     */
    private void setAdapter() {
        Log.e(TAG, "size: " + newRequestList.size());
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new NewRequestAdapter(mActivity, newRequestList);
        recylerRV.setAdapter(adapter);
    }

    /**
     * Bound to the back icon through ButterKnife.
     */
    @OnClick(R.id.backIV)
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
