/*
 * Shows every news item for one company in a vertical list. onCreate reads the company id passed
 * by the caller, wires the back button and pull-to-refresh, and starts the first load. getAllData
 * posts the id as JSON through Volley. On a status of 1 it hands the "Details" array to parseData,
 * which builds CompanyUserNewsModal objects and installs a fresh SeeAllCompanyNewsAdapter. Any
 * other status shows the server's message in a dialog instead.
 */
package brarivio.com.brarivio.companynewsModule;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeeAllCompanyNews extends AppCompatActivity {
    AppCompatActivity mActivity = this;

    RecyclerView recyclerRV;
    LinearLayout backLL;
    String companyId = "";
    ArrayList<CompanyUserNewsModal> arrayList;
    SeeAllCompanyNewsAdapter adapter;
    private static final String TAG = "SeeAllCompanyNews";
    SwipeRefreshLayout refreshLY;
    /**
     * Set when a swipe starts a load, so the response and error handlers know to stop the
     * SwipeRefreshLayout spinner. It is never cleared, so later loads also call
     * setRefreshing(false).
     */
    boolean isSwipeRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seeall_company_news);
        // Phones are locked to portrait. Devices whose resources set isTablet keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        recyclerRV = (RecyclerView) findViewById(R.id.recyclerRV);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        refreshLY = (SwipeRefreshLayout) findViewById(R.id.refreshLY);

        if (getIntent() != null) {
            // If the extra is absent, getStringExtra returns null, and companyId becomes null
            // rather than keeping its empty default.
            companyId = getIntent().getStringExtra("companyid");
        }

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        refreshLY.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeRefresh = true;
                getAllData();
            }
        });
        getAllData();

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onBackPressed() {
        // finish comes first so the override applies to this closing transition: hold keeps the
        // screen below still while bottom_down slides this one away, mirroring the bottom_up used
        // to open it.
        finish();
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }

    private void getAllData() {
        // The success and error listeners both hide this dialog, so every completed request
        // dismisses it.
        AlertDialogManager.showProgressDialog(mActivity);
        final String strUrl = "https://news-service.example/Webservices/GetAllCompanyNewsForCompanyByCompanyId.php";
        Log.e(TAG, "strUrl: " + strUrl);
        final JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("company_id", companyId);

        } catch (Exception e) {
            AlertDialogManager.hideProgressDialog();
            e.printStackTrace();
        }

        // Volley delivers both listeners on the main thread, so they can update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (isSwipeRefresh) {
                    refreshLY.setRefreshing(false);
                }
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // getInt and getJSONArray throw if "status" or "Details" is missing. The
                    // exception is only printed, and the list stays as it was.
                    if (jsonObject.getInt("status") == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Details");
                        parseData(jsonArray);

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isSwipeRefresh) {
                    refreshLY.setRefreshing(false);
                }
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestJson.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void parseData(JSONArray jsonArray) {
        // A new list replaces the old one on every load, so a refresh shows exactly the latest
        // response rather than appending to it.
        arrayList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Each element is read inside its own try, so one malformed item is skipped while
                // the rest still load. With three items where the second lacks "image", the list
                // ends with two.
                JSONObject object = jsonArray.getJSONObject(i);

                CompanyUserNewsModal modal = new CompanyUserNewsModal();
                modal.setCompanyId(object.getString("company_id"));
                modal.setId(object.getString("id"));
                modal.setTitle(object.getString("title"));
                modal.setNews(object.getString("news"));
                modal.setImage(object.getString("image"));
                modal.setCreatedAt(object.getString("created_at"));
                modal.setCreatedBy(object.getString("created_by"));
                modal.setModified(object.getString("modified"));
                modal.setModifiedBy(object.getString("modified_by"));
                modal.setInTrash(object.getString("in_trash"));
                arrayList.add(modal);
                setAdapter();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also runs when the array is empty or every item failed, so the screen then shows an
        // empty list instead of the previous data.
        setAdapter();
    }

    private void setAdapter() {
        // Each call installs a new layout manager and a new adapter around the current arrayList,
        // discarding the previous adapter.
        recyclerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SeeAllCompanyNewsAdapter(mActivity, arrayList);
        recyclerRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
