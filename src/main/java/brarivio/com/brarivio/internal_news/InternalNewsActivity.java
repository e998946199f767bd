/*
 * Shows news items fetched from a server, as a two-column grid on tablets and a single column on
 * phones. onCreate locks phones to portrait, reads the user type from the launching intent, binds
 * views and click handlers, then starts the fetch. The Volley response is parsed into newsList,
 * and a fresh InternalNewsAdapter is installed over it. The left and right arrows and the
 * DiscreteScrollView item-change callback share previousItem and nextItem to move the pager and to
 * hide an arrow at either end. Coming back from the add or edit screens with result code 101 or
 * 102 fetches the list again unless the returned "data" extra is "noRefresh".
 */
package brarivio.com.brarivio.internal_news;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.InternalNewsModal;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class InternalNewsActivity extends AppCompatActivity implements DiscreteScrollView.OnItemChangedListener {

    private static final String TAG = "InternalNewsActivity";
    RecyclerView recyclerRV;
    RelativeLayout addRL, backRL;
    ImageView backIV, leftIV, rightIV;
    ImageView addIV;
    /**
     * Role string from the launching intent; "SuperUser" hides the add button here and is passed
     * on to the adapter, which hides its edit and delete controls for the same value.
     */
    String userType = "";
    DiscreteScrollView viewPager;
    /**
     * Positions kept by the arrow handlers and onCurrentItemChanged: previousItem is the current
     * position, or 0 at the first item, and nextItem is current + 1 unless the current item is the
     * last.
     */
    int nextItem, previousItem;
    AppCompatActivity mActivity = this;
    /**
     * Replaced by a new list on each successful fetch and stays null until the first one arrives;
     * it is the same instance the adapter holds, so deletions made there show up here.
     */
    ArrayList<InternalNewsModal> newsList;
    InternalNewsAdapter adapter;
    /**
     * Set from the R.bool.isTablet resource in onCreate; setAdapter uses it to choose the grid or
     * the linear layout.
     */
    boolean isTab = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only phones are held in portrait; tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            isTab = true;
        }
        setContentView(R.layout.internal_news);
        userType = getIntent().getStringExtra("userType");
        // Views must be looked up before setClick attaches listeners to them; getNewsApi is
        // asynchronous, so the list fills in later on the main thread.
        setView();
        setClick();
        getNewsApi();

        if (userType.equalsIgnoreCase("SuperUser")) {
            addRL.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the progress dialog and GETs the full news list, and the dialog is hidden on both the
     * success and error paths. A parse failure is only printed, and a network error only hides the
     * dialog, so in either case the list on screen stays as it was.
     */
    private void getNewsApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, "https://root.marinenews.example/NewsWebservices/GetAllNewsFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: " + response);
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String message = jsonObject.getString("message");
                            // For example {"status":1,"message":"…","data":[…]} goes on to
                            // parseData, while status 0 shows the server's message in an alert
                            // instead.
                            if (status == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                              parseData( jsonArray);
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, message);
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
        });

        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Builds a new list with one InternalNewsModal per array element; optString gives "" for a
     * missing key, so an element lacking an image or headline is still added. A three-element
     * array gives three rows. An exception part way through skips setAdapter, leaving a partly
     * filled newsList that is not shown.
     */
    private void parseData(JSONArray jsonArray) {
        newsList = new ArrayList<>();
        try{
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String strNewId = jsonObject.optString("news_id");
                String strNews = jsonObject.optString("news");
                Log.e(TAG, "parseData:strNews "+strNews );
                String strImage = jsonObject.optString("news_image");
                String strHeadline = jsonObject.optString("headline");
                InternalNewsModal internalNewsModal = new InternalNewsModal(strNewId,strNews,strImage,strHeadline);
                newsList.add(internalNewsModal);
            }
            setAdapter();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both branches differ only in the layout manager; a new adapter is created on every call, so
     * each refresh replaces the whole list on screen.
     */
    private void setAdapter() {
        if (isTab){
            recyclerRV.setLayoutManager(new GridLayoutManager(mActivity, 2,
                    GridLayoutManager.VERTICAL, false));
            adapter = new InternalNewsAdapter(mActivity, newsList,userType);
            recyclerRV.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            recyclerRV.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter = new InternalNewsAdapter(mActivity, newsList,userType);
            recyclerRV.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void setView() {
        addRL = findViewById(R.id.addRL);
        backRL = findViewById(R.id.backRL);
        backIV = findViewById(R.id.backIV);
        viewPager = findViewById(R.id.viewPager);
        recyclerRV = findViewById(R.id.recyclerRV);
        leftIV = findViewById(R.id.leftIV);
        rightIV = findViewById(R.id.rightIV);
    }

    private void setClick() {
        addRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity, AddNewInternalNews.class);
                // Request code 101 marks the add screen; onActivityResult branches on the result
                // code that comes back.
                startActivityForResult(i, 101);
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        backRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        leftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to previousItem - 1, then reads the pager's current item back and
                // recomputes the arrows. For example, with 5 items and current 2, previousItem is
                // 2, nextItem is 3 and both arrows show; at current 4 the right arrow is hidden,
                // and at current 0 the left arrow is hidden.
                viewPager.scrollToPosition(previousItem - 1);
                int current = viewPager.getCurrentItem();
                if (newsList.size() >= 1) {
                    if (current >= 1) {
                        previousItem = current;
                        leftIV.setVisibility(View.VISIBLE);
                    } else {
                        leftIV.setVisibility(View.GONE);
                        previousItem = 0;
                    }
                    if (current == newsList.size() - 1) {
                        rightIV.setVisibility(View.GONE);
                    } else {
                        rightIV.setVisibility(View.VISIBLE);
                        nextItem = current + 1;
                    }
                }
                // With one item or none, both arrows are hidden, which overrides whatever the
                // block above set.
                if (newsList.size() <= 1) {
                    rightIV.setVisibility(View.GONE);
                    leftIV.setVisibility(View.GONE);
                }
            }
        });

        rightIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right arrow scrolls to nextItem and then recomputes the arrows the same way
                // the left arrow does.
                viewPager.scrollToPosition(nextItem);
                int current = viewPager.getCurrentItem();
                if (newsList.size() >= 1) {
                    if (current >= 1) {
                        previousItem = current;
                        leftIV.setVisibility(View.VISIBLE);
                    } else {
                        leftIV.setVisibility(View.GONE);
                        previousItem = 0;
                    }

                    if (current == newsList.size() - 1) {
                        rightIV.setVisibility(View.GONE);
                    } else {
                        rightIV.setVisibility(View.VISIBLE);
                        nextItem = current + 1;
                    }
                }
                if (newsList.size() <= 1) {
                    rightIV.setVisibility(View.GONE);
                    leftIV.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish is called explicitly so that the bottom_down exit animation can be applied
        // straight after it.
        super.onBackPressed();
        finish();
        overridePendingTransition(0,R.anim.bottom_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: "+resultCode );
        // This branches on resultCode, not requestCode, so a refresh happens only when the
        // returning screen sets 101 or 102 as its result; any other code is ignored.
        if (resultCode == 101) {
            if (!data.getStringExtra("data").equalsIgnoreCase("noRefresh")) {
                getNewsApi();
            }
        }else if (resultCode == 102){
            if (!data.getStringExtra("data").equalsIgnoreCase("noRefresh")) {
                getNewsApi();
            }
        }
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int current) {
        if (newsList.size() >= 1) {

            if (current >= 1) {
                previousItem = current;
                leftIV.setVisibility(View.VISIBLE);
            } else {
                leftIV.setVisibility(View.GONE);
                previousItem = 0;
            }
            if (current == newsList.size() - 1) {
                rightIV.setVisibility(View.GONE);
            } else {
                rightIV.setVisibility(View.VISIBLE);
                nextItem = current + 1;
            }
            Log.e(TAG, "previousItem: "+previousItem );
            Log.e(TAG, "nextItem: "+nextItem );
        }
        if (newsList.size() <= 1) {
            rightIV.setVisibility(View.GONE);
            leftIV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
