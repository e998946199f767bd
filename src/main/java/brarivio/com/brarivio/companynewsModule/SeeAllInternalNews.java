/*
 * Fetches news items from a web service and shows them in a swipe-to-refresh list. onCreate binds
 * the views, wires the back control and starts the first fetch, and every swipe starts another.
 * getNewsApi sends a GET request on the application's shared Volley queue; when the reply's status
 * is 1 it passes the data array to parseData. parseData rebuilds arrayList and calls setAdapter,
 * which attaches a fresh adapter. The progress dialog and the refresh spinner are cleared in both
 * the success and the error callback.
 */
package brarivio.com.brarivio.companynewsModule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeeAllInternalNews extends AppCompatActivity {

    private static final String TAG = "SeeAllInternalNews";

    /**
     * Used inside anonymous listeners, where this would refer to the listener rather than the
     * activity.
     */
    AppCompatActivity mActivity = this;

    TextView internalNewsTV;

    //SwipeRefreshLayout & RecycleView
    SwipeRefreshLayout refreshLY;
    RecyclerView recyclerRV;

    //Arrays
    ArrayList<InternalNewsModal> arrayList = new ArrayList<>();

    //Adapter
    SeeAllInternalAdapter adapter;

    //Layouts
    LinearLayout backLL;

    //String
    String strUrl = "https://news.example/webservices/GetAllNewsFromAdmin.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seeall_company_news);

        internalNewsTV = findViewById(R.id.internalNewsTV);

        refreshLY = findViewById(R.id.refreshLY);
        recyclerRV = findViewById(R.id.recyclerRV);

        backLL = findViewById(R.id.backLL);

        internalNewsTV.setText("See All Internal News");

        // The fetch shows a progress dialog at once, so the back control is wired before any
        // network work starts.
        setclick();
        getNewsApi();

        // A swipe repeats the full fetch; both callbacks turn the spinner off again.
        refreshLY.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNewsApi();
            }
        });
    }


    private void setclick() {

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Reached both from the back control and from the system back key; it finishes with the
     * hold/bottom_down transition pair.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }


    private void getNewsApi() {
        // One dialog is shown per request and is hidden again in whichever callback runs.
        AlertDialogManager.showProgressDialog(SeeAllInternalNews.this);

        Log.e(TAG, "strUrl: "+strUrl );

        StringRequest stringRequest = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: "+response );
                // The spinner and dialog are stopped before parsing, so a body that fails to parse
                // still clears them.
                refreshLY.setRefreshing(false);
                AlertDialogManager.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 1 leads to parsing; any other value shows "No Record Found" and
                    // leaves the list as it was. A missing status key throws and goes to the
                    // catch.
                    if (jsonObject.getInt("status") == 1) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        parseData(dataArray);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "No Record Found");
                    }
                } catch (Exception e) {
                    // A malformed body or a missing status or data key ends here with only a stack
                    // trace, and the user sees no message.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the spinner and dialog are cleared, the list is left
                // as it was, and nothing is shown to the user.
                refreshLY.setRefreshing(false);
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });

        // The shared queue runs the request off the main thread, and Volley delivers both
        // callbacks back on the main thread.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Parse data received
     * from the server
     */
    private void parseData(JSONArray arrayOfData) {

        // Clearing first makes a refresh replace the list instead of appending to it. For example,
        // 5 items followed by a reply with 3 gives 3 rows, not 8. An empty data array leaves zero
        // rows.
        if (arrayList.size() > 0) {
            arrayList.clear();
        }

        try {
            // getString throws on any missing key. That jumps to the catch with the earlier items
            // already added and setAdapter not called.
            for (int i = 0; i < arrayOfData.length(); i++) {
                JSONObject newsObject = arrayOfData.getJSONObject(i);

                InternalNewsModal tempModal = new InternalNewsModal();
                tempModal.setNewsId(newsObject.getString("news_id"));
                tempModal.setNewsImage(newsObject.getString("news_image"));
                tempModal.setNews(newsObject.getString("news"));
                tempModal.setHeadline(newsObject.getString("headline"));
                tempModal.setInTrash(newsObject.getString("in_trash"));
                tempModal.setCreatedBy(newsObject.getString("created_by"));
                tempModal.setCreatedAt(newsObject.getString("created_at"));
                tempModal.setModifiedAt(newsObject.getString("modified_at"));
                tempModal.setModifiedBy(newsObject.getString("modified_by"));
                arrayList.add(tempModal);
            }
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set Adapter
     * of the news list
     */
    private void setAdapter() {
        // Each successful fetch installs a new layout manager and a new adapter over the shared
        // arrayList. The notify call after setAdapter forces a rebind.
        recyclerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SeeAllInternalAdapter(mActivity, arrayList);
        recyclerRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


}
