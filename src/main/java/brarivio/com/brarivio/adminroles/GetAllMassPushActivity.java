/*
 * Shows the server's list of mass push entries in a pull-to-refresh list and opens a screen for
 * adding new ones. A GET request is sent, and a response with status 1 has its "Detail" array
 * parsed into arrayList, which is then handed to a newly built adapter. Any other status shows an
 * alert. The progress dialog and refresh spinner are cleared in both the success and error
 * callbacks. Loading runs from onResume only while isRefresh is true. onActivityResult turns that
 * flag back on when a child screen reports success.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.GetAllMassPushAdapter;
import brarivio.com.brarivio.beans.GetAllMassPushModal;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAllMassPushActivity extends AppCompatActivity {


    private static final String TAG = "GetAllMassPushActivity";
    AppCompatActivity mActivity = this;

    /**
     * Starts true so the first onResume loads the list. It is cleared before the fetch, so coming
     * back from other screens does not reload unless onActivityResult turns it on again.
     */
    boolean isRefresh = true;
    String strUrl = "https://root.service.example/Webservices/GetAllMassPush.php";

    LinearLayout backLL;
    SwipeRefreshLayout refreshLY;
    RecyclerView recyclerView;
    GetAllMassPushAdapter adapter;
    /**
     * Shared by parseData, the adapter and onActivityResult. It is cleared and refilled in place
     * rather than replaced.
     */
    ArrayList<GetAllMassPushModal> arrayList = new ArrayList<>();
    ImageView addIV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getallmasspush);

        setView();

        // Phones are locked to portrait, while devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //set the default screen orientation portrait
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    private void setView() {

        backLL = (LinearLayout) findViewById(R.id.backLL);
        refreshLY = (SwipeRefreshLayout) findViewById(R.id.refreshLY);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        addIV = (ImageView) findViewById(R.id.addIV);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddMassPushActivity.class);
                // Request code 101 is matched in onActivityResult to decide whether to reload
                // after an add.
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        // A swipe calls the same fetch. The spinner is stopped in both callbacks, so it never
        // stays stuck after a failure.
        refreshLY.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllMassPush();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isRefresh) {
            isRefresh = false;
            getAllMassPush();
        }
    }

    /**
     * The request is asynchronous: this returns at once, and the callbacks run later. A missing or
     * non-numeric "status" throws inside the try, is logged, and leaves the list untouched.
     */
    private void getAllMassPush() {
        AlertDialogManager.showProgressDialog(mActivity);
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest request = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                refreshLY.setRefreshing(false);
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("status") == 1) {
                        parseData(object.getJSONArray("Detail"));
                    } else {
                        // When the status is not 1, the list is not cleared, so rows from an
                        // earlier load stay visible behind the alert.
                        AlertDialogManager.showAlertDialog(mActivity, "No Record Found");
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
                refreshLY.setRefreshing(false);
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    private void parseData(JSONArray array) {

        // Clearing first means repeated refreshes replace the rows instead of appending
        // duplicates. For example, two loads of 3 entries give 3 rows, not 6.
        if (arrayList.size() > 0) {
            arrayList.clear();
        }
        try {

            // One try wraps the whole loop. If an entry lacks any of the four keys, getString
            // throws, parsing stops, and setAdapter is skipped. Entries read before it stay in
            // arrayList without being shown.
            for (int a = 0; a < array.length(); a++) {

                JSONObject object = array.getJSONObject(a);

                GetAllMassPushModal modal = new GetAllMassPushModal();

                modal.setId(object.getString("id"));
                modal.setImage(object.getString("image"));
                modal.setDescription(object.getString("description"));
                modal.setTitle(object.getString("title"));

                arrayList.add(modal);

            }

            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new layout manager and adapter on each load, always bound to the same arrayList
     * instance.
     */
    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new GetAllMassPushAdapter(mActivity, arrayList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 101 and 102 are handled the same way. A null Intent, or a missing "result" extra,
        // counts as false and changes nothing.
        if (requestCode == 101) {
            boolean result = data != null && data.getBooleanExtra("result", false);
            if (result) {
                isRefresh = true;

                // Emptying the list and notifying the adapter removes stale rows until onResume
                // reloads. The adapter check covers a result arriving before any successful load
                // has built one.
                if (arrayList.size() > 0) {
                    arrayList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 102) {
            boolean result = data != null && data.getBooleanExtra("result", false);
            if (result) {
                isRefresh = true;

                if (arrayList.size() > 0) {
                    arrayList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }
}
