/*
 * Loads and shows the members of one company mailing list from a web service. setView reads the
 * "id" and "access_token" extras and switches the screen to list mode. If the network is available
 * it calls getAllDataAPI; otherwise it shows an alert and loads nothing. getAllDataAPI clears
 * mArrayList, shows a progress dialog and queues a Volley POST whose body is a JSON object. The
 * response listener hides the dialog and branches on "status", and a status of 1 goes to
 * parseData. parseData turns each "Listing" entry into a Company_Model and then calls setUpAdapter
 * to bind mArrayList to the RecyclerView.
 */
package brarivio.com.brarivio.adminroles;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.mailing_list_module.AdminCompanyViewAdapter;
import brarivio.com.brarivio.beans.addressbook_module.Company_Model;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewCompanyMailingListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Alias of this, used as the Context inside the anonymous Volley listeners.
     */
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout backRL, addRL;
    TextView vesselNameTV;
    RecyclerView dataRV;
    /**
     * strAccessToken is read from the Intent, but the request body takes its token from
     * AddressBookAndMailingListActivity instead.
     */
    String strLISTID = "", strAccessToken = "";
    ScrollView addViewScrooll;
    LinearLayout mainLL, recyclerViewLL;
    AdminCompanyViewAdapter adapter;
    /**
     * One list shared by getAllDataAPI (clears it), parseData (fills it) and the adapter (displays
     * this same instance).
     */
    ArrayList<Company_Model> mArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while devices whose isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_view_company_mailing_list);
        setView();
        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);
    }

    private void setView() {
        backRL = findViewById(R.id.backRL);
        addRL = findViewById(R.id.addRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        dataRV = findViewById(R.id.dataRV);
        mainLL = findViewById(R.id.addView);
        recyclerViewLL = findViewById(R.id.recyclerViewLL);
        addViewScrooll = findViewById(R.id.addViewScrooll);
        vesselNameTV.setText(mActivity.getResources().getString(R.string.mailing_list));

        if (getIntent() != null) {
            // This id is sent to the service as "id" and decides which list's members come back.
            strLISTID = getIntent().getStringExtra("id");
            strAccessToken = getIntent().getStringExtra("access_token");

            // Unlike the user list screen, this switch to list mode happens for every launch that
            // has an Intent.
            addViewScrooll.setVisibility(View.GONE);
            mainLL.setVisibility(View.GONE);
            addRL.setVisibility(View.GONE);
            recyclerViewLL.setVisibility(View.VISIBLE);

            // With no connection, only an alert appears, and the list stays empty until the screen
            // is opened again.
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                        getString(R.string.internetconnection));
            } else {
                getAllDataAPI();
            }
        }
    }

    /*
     *
     * Implement On Click Listener
     *
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backRL:
                //Finish current activity.
                mActivity.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mActivity.finish();
    }

    private void getAllDataAPI() {
        // Cleared first so that a repeated load replaces the rows instead of appending duplicates
        // to earlier results.
        mArrayList.clear();
        // The dialog stays up until one of the two listeners below hides it.
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://portal.example/Webservices/AdminAddressBookAndMailingList/ViewCompanyMemberList.php";
        final JSONObject requestObject = new JSONObject();
        try {
            // Both values are Strings under literal keys.
            requestObject.put("access_token", AddressBookAndMailingListActivity.strAccessToken);
            requestObject.put("id", strLISTID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "strUrl: " + strUrl);
        // The request body carries the access token, so only the list id is logged
        Log.e(TAG, "requestObject id: " + strLISTID);
        // Volley delivers both listeners on the main thread, so they can touch views and dialogs
        // directly.
        StringRequest mStringRequests = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        JSONObject joMain;
                        try {
                            joMain = new JSONObject(response);
                            // getInt throws if "status" is missing or not numeric. The catch below
                            // then only prints the error, so no alert appears and the list stays
                            // empty. For example, status 1 parses the list, 100 shows the server's
                            // "message", and any other value, such as 0, shows the no-record text.
                            int status = joMain.getInt("status");
                            if (status == 1) {
                                parseData(joMain);
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity,
                                        joMain.getString("message"));
                            } else
                                AlertDialogManager.showAlertDialog(mActivity,
                                        getString(R.string.norecordfound));
                        } catch (Exception e) {
                            // The progress dialog was already hidden at the top of onResponse, so
                            // a parse failure does not leave it on screen.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors close the progress dialog and show an alert.
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                                "Unable to load the mailing list. Please try again.");
                    }
                })
        {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overriding getBody replaces Volley's default form-parameter body with the JSON
                // text, encoded with the platform default charset (UTF-8 on Android).
                return requestObject.toString().getBytes();
            }
        };
        // Only queues the request and returns at once; results arrive later through the listeners
        // above.
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequests);
    }

    private void parseData(JSONObject joMain) {
        // A response without "Listing" adds no rows, attaches no adapter and shows no message.
        if (joMain.has("Listing")) {
            try {
                JSONArray jaData = joMain.getJSONArray("Listing");
                for (int i = 0; i < jaData.length(); i++) {
                    JSONObject jo = jaData.getJSONObject(i);
                    Company_Model mModel = new Company_Model();
                    // getString throws when a key is absent, which ends the loop and skips
                    // setUpAdapter for the whole response. Empty strings only leave that field
                    // unset; for example, {"email":"","id":"7"} becomes a model with id 7 and no
                    // email.
                    if (!jo.getString("email").equals(""))
                        mModel.setEmail(jo.getString("email"));
                    if (!jo.getString("id").equals(""))
                        mModel.setId(jo.getString("id"));
                    // Every entry is added, even when both of its fields were empty.
                    mArrayList.add(mModel);
                }
                // Called once after the loop, so the adapter is bound to the complete list.
                setUpAdapter();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setUpAdapter() {
        Log.e(TAG, "onResponseArraySize: " + mArrayList.size());
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // A new adapter is created on each call, wrapping the same mArrayList instance.
        adapter = new AdminCompanyViewAdapter(mActivity, mArrayList);
        dataRV.setAdapter(adapter);
    }
}
