/*
 * Shows a read-only list of company news fetched from the server with a GET. Each onResume fetches
 * the items again, and on status 1 parseData turns the Detail array into CompanyNewsModal objects
 * and binds a fresh CompanyNewsAdapter. Any other status shows a no-record alert. The add button
 * is hidden and the title is fixed to News.
 */
package brarivio.com.brarivio.internal_news;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInternalNewsActivity extends AppCompatActivity {
    private static final String TAG ="CompanyInternalNews" ;

    AppCompatActivity mActivity = this;
    ImageView backIV, addIV;
    RecyclerView recyclerRV;
    CompanyNewsAdapter adapter;
    TextView internalNewsTV;
    ArrayList<CompanyNewsModal> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internal_news);
        internalNewsTV = findViewById(R.id.internalNewsTV);
        internalNewsTV.setText("News");
        addIV = findViewById(R.id.addIV);
        addIV.setVisibility(View.GONE);
        recyclerRV = findViewById(R.id.recyclerRV);

        backIV = findViewById(R.id.backIV);

    }

    /**
     * The fetch runs here rather than in onCreate, so the list reloads each time the screen
     * returns to the foreground, for example when a detail screen opened from a row is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        getNewsApi();
    }

    private void getNewsApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://portal.example/Webservices/GetAllInternalNews.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();

                        Log.e(TAG, "onResponse: "+response );
                        // A response that is not JSON or has no status field is only printed; the
                        // progress dialog is already hidden and the list stays as it was.
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            int status = jsonObject.getInt("status");

                            if (status==1){
                                parseData(jsonObject);
                            }
                            else
                                AlertDialogManager.showAlertDialog(mActivity, "No record found");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, "Unable to load news");
            }
        });

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Builds a new list on each call and reads every field as a string. If any item is missing a
     * key, the JSONException ends parsing before setAdapter, so nothing from that response is
     * shown.
     */
    private  void parseData(JSONObject jsonObject){
        arrayList = new ArrayList<>();

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("Detail");

            for (int i=0;i<jsonArray.length();i++){
                JSONObject mObject = jsonArray.getJSONObject(i);
                CompanyNewsModal modal = new CompanyNewsModal();

                modal.setNewsID(mObject.getString("news_id"));
                modal.setNews(mObject.getString("news"));
                modal.setNewsImage(mObject.getString("news_image"));
                modal.setInTrash(mObject.getString("in_trash"));
                modal.setCreatedAt(mObject.getString("created_at"));
                modal.setCreatedBy(mObject.getString("created_by"));
                modal.setHeadline(mObject.getString("headline"));
                modal.setModifiedAt(mObject.getString("modified_at"));
                modal.setModifiedBy(mObject.getString("modified_by"));
                arrayList.add(modal);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both the layout manager and the adapter on every load instead of updating the
     * previous adapter.
     */
    private void setAdapter() {
        recyclerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CompanyNewsAdapter(mActivity, arrayList);
        recyclerRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes with the bottom_down exit animation and sets no result.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
