/*
 * Shows the vessels assigned to one company and fetches them again after the module access screen
 * saves. onCreate reads the company id from the "Data" string extra, sets up the trash_activity
 * layout with its own title, and POSTs the id as JSON. parseData empties and refills the shared
 * list and puts a fresh adapter on the RecyclerView, in a two-column grid on tablets.
 * onActivityResult repeats the same request when a result under code 101 carries isRefresh.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.AssignedCompanyVesselsAdapter;
import brarivio.com.brarivio.beans.AssignedCompanyBeans;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The vessels assigned to one company (company id in the "Data" extra), each with the modules
 * the company may use on it. Rows (AssignedCompanyVesselsAdapter) open the vessel's module tiles,
 * its module access, or unassign it. The list reloads when the module access screen reports a
 * change.
 */
public class AssignedVesselCompanyAdmin extends AppCompatActivity {
    private static final String TAG = "AssignedVesselCompanyAd";
    AppCompatActivity mActivity = this;

    LinearLayout backLL;
    TextView titleTV;
    RecyclerView recylerRV;

    /**
     * Read once in onCreate, and every request sends this same id, including the one made after a
     * result.
     */
    String companyId = "";
    ArrayList<AssignedCompanyBeans> arrayList = new ArrayList<>();
    /**
     * Set from the isTablet resource and read by parseData to choose the layout manager.
     */
    boolean isTab = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            isTab = true;
        }
        // Reuses trash_activity, and its title is replaced below with the assigned-vessels text.
        setContentView(R.layout.trash_activity);
        companyId = getIntent().getStringExtra("Data");

        backLL = findViewById(R.id.backLL);
        titleTV = findViewById(R.id.titleTV);
        recylerRV = findViewById(R.id.recylerRV);
        titleTV.setText(getString(R.string.assigned_vessels));
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This is the only load when the screen opens; there is no reload on resume, so coming
        // back without a 101 result keeps the current rows.
        getAssignedVesselsApi();
    }

    /**
     * Answers data[company_id, vessel_id, vessel_name, image1, vessel_access_modules], one row per
     * vessel assigned to the company.
     */
    private void getAssignedVesselsApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        // The body is {"company_id": id}.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", companyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest request = new StringRequest(Request.Method.POST, Constant.GetCompanyVesselRelationshipAndVesselDetail,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        // The whole response text is logged under TAG before it is parsed.
                        Log.e(TAG, "onResponse: " + response);
                        parseData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, "Unable to load assigned vessels. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {
                // Sends the JSON text as the POST body in the platform's default charset, UTF-8 on
                // Android.
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    private void parseData(String response) {
        // Emptied first, so a refresh after a save never shows a vessel twice.
        arrayList.clear();
        try {
            JSONObject rootObj = new JSONObject(response);
            // Any status other than 1 shows the server's message and leaves the list empty.
            if (rootObj.getInt("status") == 1) {
                JSONArray dataArray = rootObj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    AssignedCompanyBeans model = new AssignedCompanyBeans();
                    model.setCompany_id(object.getString("company_id"));
                    model.setVessel_id(object.getString("vessel_id"));
                    model.setVessel_name(object.getString("vessel_name"));
                    model.setImage1(object.getString("image1"));
                    // The text of the module-id array, parsed by the module access screen.
                    model.setVessel_access_modules(object.getString("vessel_access_modules"));
                    arrayList.add(model);
                }
            } else {
                AlertDialogManager.showAlertDialog(mActivity, rootObj.getString("message"));
            }
        } catch (Exception e) {
            // A parse failure is only logged, while a network error shows an alert.
            e.printStackTrace();
        }
        if (isTab) {
            recylerRV.setLayoutManager(new GridLayoutManager(mActivity, 2));
        } else {
            recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        // A new adapter is made on each load and gets the activity as well as the list.
        recylerRV.setAdapter(new AssignedCompanyVesselsAdapter(mActivity, arrayList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AssignedVesselStaffAccessActivity answers 101 with "isRefresh" true after a save.
        if (requestCode == 101 && data != null && data.getBooleanExtra("isRefresh", false)) {
            getAssignedVesselsApi();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Slides the screen down as it closes.
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
