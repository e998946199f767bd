/*
 * Lists the excluded days of one vessel's laytime list and voyage, and saves the whole set in one
 * request. On start it posts the vessel, list and voyage ids with the stored access token, and
 * fills the RecyclerView from the "data" array of the reply. Adding, editing and deleting change
 * only the in-memory mArrayList: adds come back from AddExcludedDaysActivity (request 999), and
 * edits from EditExcludedDaysActivity (request 888) at the remembered position. Submit posts the
 * full list, and a status of 1 closes the screen.
 */
package brarivio.com.brarivio.activities.lay_time_calculation_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.laytime_module.ExcludedDayAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.laytime_module.ExcludedDayModel;
import brarivio.com.brarivio.interfaces.laytime_module.Edit_DelExcluded_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExcludedDaysListActivity extends BaseActivity implements Edit_DelExcluded_Interface {
    Activity mActivity = ExcludedDaysListActivity.this;
    String TAG = getClass().getSimpleName();
    RelativeLayout leftRL, rightRL;
    RecyclerView dataRV;
    /**
     * Scratch holder, reused by parsing and by activity results; its value after a call has no
     * lasting meaning.
     */
    ExcludedDayModel excludedDayModel;
    /**
     * Must be set from the intent before either request is built, because both read its vessel id.
     */
    VesselModel mVesselModal;
    ExcludedDayAdapter mAdapter;
    Edit_DelExcluded_Interface mInterface;
    LinearLayout submitClickLL;
    String strListID = "", strVoyageID = "";
    /**
     * Position of the row being edited; set when an edit starts and read when the 888 result
     * arrives.
     */
    int mposition = 0;

    /**
     * Holds the data the adapter shows and the data submit sends; every change goes through this
     * list.
     */
    ArrayList<ExcludedDayModel> mArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_excluded_days_list);
        // The adapter gets this activity as its callback, so its edit and delete actions come back
        // to the two interface methods below.
        mInterface = ExcludedDaysListActivity.this;
        setViewsIDs();
        setClickListner();
        // Extras are read after the views are bound but before the first request, which needs all
        // three ids.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strListID = getIntent().getStringExtra("listID");
            strVoyageID = getIntent().getStringExtra("voyageID");
        }
        if (Utilities.isNetworkAvailable(mActivity)) {
            // Clearing first means the loaded rows start from an empty list.
            mArrayList.clear();
            getLayTimeDataAPI();
        } else {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noNetConnection));
        }
    }

    @Override
    public void setViewsIDs() {
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
        dataRV = findViewById(R.id.dataRV);
        submitClickLL = findViewById(R.id.submitClickLL);
    }

    @Override
    public void setClickListner() {
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        rightRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mActivity, AddExcludedDaysActivity.class);
                startActivityForResult(mIntent, 999);
            }
        });

        submitClickLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeAddAPI();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends every row in mArrayList under "excluded_details". The server is given the complete
     * current set, deleted rows simply absent, rather than single changes.
     */
    private void executeAddAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://root.marine-app.example/MarineWebservices/Laytime/AddUpdateExcludedDetails.php";

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("list_id", strListID);
            requestObject.put("voyage_id", strVoyageID);
            // An empty list still sends an empty JSON array.
            requestObject.put("excluded_details", gettingExcludedDaysArray(mArrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                // The shared flag is set on any parsed-or-not reply, whatever its status, but not
                // on a network error.
                Constant.isClickExcluded = true;
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resStatus = jsonObject.getInt("status");
                    String resMessage = jsonObject.getString("message");
                    // Only status 1 counts as success; 100, 0 and any other value show the server
                    // message and keep the screen open.
                    if (resStatus == 1) {
                        Toast.makeText(mActivity, resMessage, Toast.LENGTH_SHORT).show();
                        // Closing here returns to the previous screen once the save is confirmed.
                        onBackPressed();
                    } else if (resStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, resMessage);
                    } else if (resStatus == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, resMessage);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, resMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog is hidden on both paths so a failed request does not leave
                // it on screen.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the saved rows without a progress dialog; a reply other than status 1 shows its
     * message and leaves the list empty.
     */
    private void getLayTimeDataAPI() {
        String strUrl = "https://root.marine-app.example/MarineWebservices/Laytime/GetExcludedDetailsByVessel_idList_id.php";

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("list_id", strListID);
            requestObject.put("voyage_id", strVoyageID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resStatus = jsonObject.getInt("status");
                    String resMessage = jsonObject.getString("message");
                    if (resStatus == 1) {
                        parseData(jsonObject);
                    } else if (resStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, resMessage);
                    } else if (resStatus == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, resMessage);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, resMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed load disables submit, so a list that was never loaded cannot be
                    // posted in place of the saved one.
                    submitClickLL.setEnabled(false);
                    AlertDialogManager.showAlertDialog(mActivity, "Unable to load excluded days. Please try again.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                submitClickLL.setEnabled(false);
                AlertDialogManager.showAlertDialog(mActivity, "Unable to load excluded days. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Rebuilds the list from the reply; fields that are JSON null or absent keep the model's
     * defaults. A JSONException is only logged, so a partly read list is kept without rebuilding
     * the adapter.
     */
    private void parseData(JSONObject jsonObject) {
        try {
            JSONArray dataArray = jsonObject.getJSONArray("data");
            mArrayList.clear();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                excludedDayModel = new ExcludedDayModel();
                if (!dataObject.isNull("id"))
                    excludedDayModel.setId(dataObject.getString("id"));
                if (!dataObject.isNull("excluded_day"))
                    excludedDayModel.setExcluded_day(dataObject.getString("excluded_day"));
                if (!dataObject.isNull("excluded_date"))
                    excludedDayModel.setExcluded_date(dataObject.getString("excluded_date"));
                if (!dataObject.isNull("excluded_from"))
                    excludedDayModel.setExcluded_from(dataObject.getString("excluded_from"));
                if (!dataObject.isNull("excluded_to"))
                    excludedDayModel.setExcluded_to(dataObject.getString("excluded_to"));
                if (!dataObject.isNull("excluded_remarks"))
                    excludedDayModel.setExcluded_remarks(dataObject.getString("excluded_remarks"));
                mArrayList.add(excludedDayModel);
            }
            // A new adapter is set even when the array is empty, so the view always reflects the
            // fresh list.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result code is not checked; a result is used only when the request code matches and the
     * "MODEL" extra is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && data != null && data.getSerializableExtra("MODEL") != null) {
            excludedDayModel = new ExcludedDayModel();
            excludedDayModel = (ExcludedDayModel) data.getSerializableExtra("MODEL");
            // New rows go to the end of the list and a new adapter is built, which also covers the
            // case where none existed yet.
            mArrayList.add(excludedDayModel);

            Log.e(TAG, "ARRAYLISTSIZE" + mArrayList.size());
            setAdapter();
        }

        if (requestCode == 888 && data != null && data.getSerializableExtra("MODEL") != null) {
            excludedDayModel = new ExcludedDayModel();
            excludedDayModel = (ExcludedDayModel) data.getSerializableExtra("MODEL");
            // Replaces the row at the position saved when the edit started; the list must not have
            // changed size in between.
            mArrayList.set(mposition, excludedDayModel);
            Log.e(TAG, "ARRAYLISTSIZE" + mArrayList.size());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Also sets mAdapter, which the edit result and delete paths notify directly.
     */
    private void setAdapter() {
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ExcludedDayAdapter(mActivity, mArrayList, mInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void mEditExcludedInterface(ExcludedDayModel model, int mposition) {
        // Saved here because the edit result comes back later through onActivityResult, which has
        // no position of its own.
        this.mposition = mposition;
        Intent mIntent = new Intent(mActivity, EditExcludedDaysActivity.class);
        mIntent.putExtra("MODEL", model);
        startActivityForResult(mIntent, 888);
    }

    @Override
    public void mDelExcludedInterface(ExcludedDayModel model, int position) {
        // The size check only guards the empty case; the position comes straight from the adapter.
        if (mArrayList.size() != 0) {
            mArrayList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps each row to an object with the six fields the save request expects. With org.json,
     * putting a null value removes that key, so a newly added row without an id is sent without
     * "id".
     */
    private JSONArray gettingExcludedDaysArray(ArrayList<ExcludedDayModel> list) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                ExcludedDayModel model = list.get(i);
                jsonObject.put("id", model.getId());
                jsonObject.put("excluded_date", model.getExcluded_date());
                jsonObject.put("excluded_from", model.getExcluded_from());
                jsonObject.put("excluded_to", model.getExcluded_to());
                jsonObject.put("excluded_day", model.getExcluded_day());
                jsonObject.put("excluded_remarks", model.getExcluded_remarks());
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
