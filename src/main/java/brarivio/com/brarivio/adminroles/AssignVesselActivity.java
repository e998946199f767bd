/*
 * Shows the companies with their assigned flag for one vessel, loading them once when the screen
 * opens. onCreate reads the VesselAdminModel extra and keeps its vessel id, then binds views,
 * wires listeners and fetches the full list. The full list and the search both go through
 * getCompaniesApi as GET requests whose query string carries the vessel id. parseData empties and
 * refills the shared list and attaches a fresh AssignedVesselAdapter that receives the same vessel
 * id.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import brarivio.com.brarivio.adapters.AssignedVesselAdapter;
import brarivio.com.brarivio.beans.AssignVesselModel;
import brarivio.com.brarivio.kotlin.VesselAdminModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Assigns one vessel (the "Model" extra) to companies: lists every company with its assigned
 * flag for this vessel, and each row of AssignedVesselAdapter toggles it. The search box narrows
 * the companies by name, organization or e-mail.
 */
public class AssignVesselActivity extends AppCompatActivity {
    private static final String TAG = "AssignVesselActivity";
    AppCompatActivity mActivity = this;

    RelativeLayout leftRL, rightRL;
    EditText searchET;
    ImageView closeIV;
    TextView newRequestTV;
    RecyclerView recylerRV;

    VesselAdminModel model;
    /**
     * Added to every request URL and handed to the adapter, so all calls refer to the same vessel.
     */
    String vesselId = "";
    /**
     * Emptied and refilled by each parseData call, and passed to each new adapter.
     */
    ArrayList<AssignVesselModel> arrayList = new ArrayList<>();
    /**
     * Set from the isTablet resource and read by parseData to choose a two-column grid or a single
     * column.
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
        setContentView(R.layout.adminroles_activity);
        // The caller must put a VesselAdminModel under "Model", because its vessel id is read
        // straight away.
        model = (VesselAdminModel) getIntent().getSerializableExtra("Model");
        vesselId = model.getVesselId();
        setView();
        setClick();
        // The constant is joined directly to the query text, e.g. vessel id 7 gives the constant
        // followed by vessel_id=7.
        getCompaniesApi(Constant.GETASSIGNEDVESSEL + "vessel_id=" + vesselId);
    }

    private void setView() {
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
        searchET = findViewById(R.id.searchET);
        closeIV = findViewById(R.id.closeIV);
        newRequestTV = findViewById(R.id.newRequestTV);
        recylerRV = findViewById(R.id.recylerRV);
        // Nothing is added here: companies are only assigned or unassigned.
        rightRL.setVisibility(View.INVISIBLE);
        newRequestTV.setVisibility(View.GONE);
        closeIV.setVisibility(View.GONE);
        // The search box itself runs the search here; the search-screen button is not used.
        findViewById(R.id.searchLL).setVisibility(View.GONE);
    }

    private void setClick() {
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Go and Search run the search; other actions return false and are left to
                // the editor.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String strSearch = searchET.getText().toString().trim();
                    if (!strSearch.equals("")) {
                        // Only the search text is URL-encoded, e.g. "A&B Ltd" becomes A%26B%20Ltd,
                        // so its spaces and ampersands cannot break the query.
                        getCompaniesApi(Constant.SEARCHASSIGNEDVESSEL + "vessel_id=" + vesselId
                                + "&search_data=" + Uri.encode(strSearch));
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
                // The clear icon is visible only while the box holds text.
                closeIV.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchET.setText("");
                // Clearing the box brings back the unfiltered list for this vessel.
                getCompaniesApi(Constant.GETASSIGNEDVESSEL + "vessel_id=" + vesselId);
            }
        });
    }

    /**
     * Both the full list and the search answer data[id, name, organization, email, image,
     * assigned] for this vessel.
     */
    private void getCompaniesApi(String url) {
        AlertDialogManager.showProgressDialog(mActivity);
        // The logged URL includes the search text.
        Log.e(TAG, "url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        parseData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                // A failure only closes the dialog and shows no alert, and parseData does not run,
                // so the previous rows stay on screen.
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    private void parseData(String response) {
        // Emptied before parsing, so a failed or empty answer leaves no old rows.
        arrayList.clear();
        try {
            JSONObject rootObj = new JSONObject(response);
            // Any status other than 1 shows the server's message over the empty list.
            if (rootObj.getInt("status") == 1) {
                JSONArray dataArray = rootObj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    AssignVesselModel company = new AssignVesselModel();
                    company.setId(object.getString("id"));
                    company.setName(object.getString("name"));
                    company.setOrganization(object.getString("organization"));
                    company.setEmail(object.getString("email"));
                    company.setImage(object.getString("image"));
                    // The assigned flag is stored as the server's string, not turned into a
                    // boolean.
                    company.setAssigned(object.getString("assigned"));
                    arrayList.add(company);
                }
            } else {
                AlertDialogManager.showAlertDialog(mActivity, rootObj.getString("message"));
            }
        } catch (Exception e) {
            // A parse failure is only logged, and the rows added before it are still shown.
            e.printStackTrace();
        }
        if (isTab) {
            recylerRV.setLayoutManager(new GridLayoutManager(mActivity, 2));
        } else {
            recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        // The adapter gets the vessel id along with the rows.
        recylerRV.setAdapter(new AssignedVesselAdapter(arrayList, mActivity, vesselId));
    }

    @Override
    public void onBackPressed() {
        finish();
        // Slides the screen down as it closes.
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
