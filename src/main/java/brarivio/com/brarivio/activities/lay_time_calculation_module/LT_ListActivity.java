/*
 * Shows the voyages recorded for one vessel and lets the user add, rename, delete or open them,
 * using POST calls to a laytime web service. The vessel comes in the launching intent as "MODEL",
 * and getLayTimeDataAPI fetches its voyages, parses them into mArrayList and binds a fresh
 * LayTime_ListAdapter. The adapter gets this activity as its Laytime_BS_Interface, and
 * mLayTime_Bs_Interface copies the chosen row's ids into the three string fields before opening a
 * shared bottom sheet whose edit, delete and view actions read those fields. Each successful add,
 * edit or delete clears the list and fetches it again from the server.
 */
package brarivio.com.brarivio.activities.lay_time_calculation_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.laytime_module.LayTime_ListAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.laytime_module.LayTime_Model;
import brarivio.com.brarivio.interfaces.DialogReturnForEDITInterface;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.laytime_module.Laytime_BS_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements all three callback interfaces itself, so the adapter and the dialogs report back to
 * this activity.
 */
public class LT_ListActivity extends BaseActivity implements Laytime_BS_Interface, DialogReturnInterface, DialogReturnForEDITInterface {
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();

    //Interface
    Laytime_BS_Interface mBottomSheetInterface;
    /**
     * These interface fields all point at this activity (set in onCreate), so the anonymous click
     * listeners can pass it on, where a bare this would mean the listener.
     */
    DialogReturnInterface mDialogReturnCallBack;
    DialogReturnForEDITInterface mAddEditInterface;

    //Widgets
    RelativeLayout leftRL, rightRL, downloadRL, printRL, deleteRL, editRL, copyRL, viewRL, mailRL;
    RecyclerView dataRV;
    /**
     * Replaced by a new instance on every successful load and null until the first one, which is
     * why the add path checks it before notifying.
     */
    LayTime_ListAdapter mAdapter;
    /**
     * Built once in onCreate and reused for every row tap; only its content changes meaning,
     * through the selected-row fields.
     */
    BottomSheetDialog mBottomSheetDialog;

    //ArrayList
    ArrayList<LayTime_Model> mArrayList = new ArrayList<>();

    //Model
    VesselModel mVesselModal;

    //Variables
    String strVoyageNumber = "", strDataToEdit = "", strListID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tablet branch is empty on purpose: tablets keep free rotation and only other devices
        // are locked to portrait.
        if (mActivity.getResources().getBoolean(R.bool.isTablet))
            ;
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_list_lay_time);
        mBottomSheetInterface = this;
        mDialogReturnCallBack = this;
        mAddEditInterface = this;

        setViews();
        setClickListner();

        // The sheet's action views are looked up inside its own inflated layout, not the
        // activity's, so they exist only after setContentView on the dialog.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View v = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(v);

        View view = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        downloadRL = view.findViewById(R.id.downloadRL);
        printRL = view.findViewById(R.id.printRL);
        deleteRL = view.findViewById(R.id.deleteRL);
        editRL = view.findViewById(R.id.editRL);
        copyRL = view.findViewById(R.id.copyRL);
        viewRL = view.findViewById(R.id.viewRL);
        mailRL = view.findViewById(R.id.mailRL);

        // Hides mail, print, download and copy, leaving edit, delete and view as the only actions
        // this screen offers.
        mailRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        downloadRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);

        editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefills the dialog with the selected row's voyage number and tags it "Edit",
                // which addEDIT uses to route the result to executeEditDataAPI instead of the add
                // call.
                AlertDialogManager.showAddEDITDialog(mActivity, "Voyage Id Form", strDataToEdit, "Update", "Edit", mAddEditInterface);
                mBottomSheetDialog.dismiss();
            }
        });

        deleteRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback handed to the dialog is this activity, whose delete() checks the
                // network and then sends the delete request for strVoyageNumber.
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
                mBottomSheetDialog.dismiss();
            }
        });

        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // An empty strListID opens LT_CalculationList for the voyage; any other value
                // opens Add_LayTime_CalCulationActivity in "add" mode with that list id, the
                // vessel model and the voyage id.
                if (strListID.equals("")) {
                    Intent mIntent = new Intent(mActivity, LT_CalculationList.class);
                    mIntent.putExtra("MODEL", mVesselModal);
                    mIntent.putExtra("voyageID", strVoyageNumber);
                    startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(mActivity, Add_LayTime_CalCulationActivity.class);
                    mIntent.putExtra("MODEL", mVesselModal);
                    mIntent.putExtra("LISTID", strListID);
                    mIntent.putExtra("voyageID", strVoyageNumber);
                    mIntent.putExtra("type", "add");
                    startActivity(mIntent);
                }

            }
        });


    }

    /**
     * Reads the vessel model from the intent and starts the first fetch; getLayTimeDataAPI
     * dereferences mVesselModal, so a launch without a "MODEL" extra fails there. The list is
     * cleared first so nothing stale is shown beside the new result.
     */
    public void setViews() {
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
        dataRV = findViewById(R.id.dataRV);

        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            if (Utilities.isNetworkAvailable(mActivity)) {
                mArrayList.clear();
                getLayTimeDataAPI();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noNetConnection));
            }
        }
    }

    /**
     * The left control goes back; the right one opens an empty add dialog whose type is "", which
     * addEDIT treats as an add because it is not "Edit".
     */
    @Override
    public void setClickListner() {
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rightRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogManager.showAddEDITDialog(mActivity, "Voyage Id Form", "", "Add", "", mAddEditInterface);
            }
        });
    }

    /**
     * Posts vessel id, stored access token and the fixed "company" origin, then hands a status 1
     * reply to parseData. Status 100 shows the server's own message and any other status shows the
     * no-record text. Unlike the change calls, no progress dialog is shown here, and network
     * errors are only printed.
     */
    private void getLayTimeDataAPI() {
        JSONObject params = new JSONObject();
        try {
            params.put("vessel_id", mVesselModal.getVesselId());
            params.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            params.put("logged_from", "company");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.marine-app.example/Webservices/Laytime/VoyageListingByVessel_id.php";
        Log.e(TAG, "strUrl: " + strUrl);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e(TAG, "onResponseMAINDATA: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply without an integer "status" throws here, lands in the catch below
                    // and shows nothing to the user.
                    int responseStatus = jsonObject.getInt("status");
                    if (responseStatus == 1) {
                        parseData(jsonObject);
                    } else if (responseStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
            }
        }) {
            // getBody is overridden so the JSON text itself is sent as the raw POST body instead
            // of Volley's form-encoded parameters; getBytes uses the platform default charset.
            @Override
            public byte[] getBody() {
                return params.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Rebuilds mArrayList from the "data" array and only then creates the adapter. A field whose
     * value is an empty string is not set, so the model keeps its own default. A missing key makes
     * getString throw, which ends the whole loop. For example, with three entries where the second
     * lacks list_id, only the first is added and setAdapter never runs, so the screen keeps
     * whatever adapter it had before.
     */
    private void parseData(JSONObject jsonObject) {
        mArrayList.clear();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject mainkeyJsonObject = jsonArray.getJSONObject(i);
                LayTime_Model model = new LayTime_Model();
                if (!mainkeyJsonObject.getString("voyage_id").equals("")) {
                    model.setVoyage_id(mainkeyJsonObject.getString("voyage_id"));
                }
                if (!mainkeyJsonObject.getString("voyage_number").equals("")) {
                    model.setVoyage_number(mainkeyJsonObject.getString("voyage_number"));
                }
                if (!mainkeyJsonObject.getString("list_id").equals("")) {
                    model.setList_id(mainkeyJsonObject.getString("list_id"));
                }
                mArrayList.add(model);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is created on every load rather than notifying the old one; this also gives
     * the add path its first non-null mAdapter.
     */
    private void setAdapter() {
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new LayTime_ListAdapter(mActivity, mArrayList, mBottomSheetInterface);
        dataRV.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // finish() after super.onBackPressed also covers the left-arrow path, which calls this
        // method directly.
        super.onBackPressed();
        finish();
    }

    /**
     * Callback from the list adapter for the tapped row. The row's voyage_id is stored in
     * strVoyageNumber, its voyage_number in strDataToEdit and its list_id in strListID. These
     * values stay until the next tap and are what the edit, delete and view actions send.
     */
    @Override
    public void mLayTime_Bs_Interface(LayTime_Model model) {
        strVoyageNumber = model.getVoyage_id();
        strDataToEdit = model.getVoyage_number();
        strListID = model.getList_id();
        mBottomSheetDialog.show();
    }

    /**
     * The cancel, goBack and refresh callbacks of DialogReturnInterface have no effect on this
     * screen; only delete does anything.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }

    /**
     * Runs after the delete dialog calls back; without a connection it shows an alert and sends
     * nothing.
     */
    @Override
    public void delete() {
        if (Utilities.isNetworkAvailable(mActivity)) {
            executeDeleteDataAPI();
        } else {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noNetConnection));
        }
    }

    /**
     * Single result handler for both the add and edit dialogs. Empty text is rejected before any
     * network check. Only the exact type "Edit" goes to executeEditDataAPI; any other value,
     * including the "" sent by the add dialog, goes to executeAddDataAPI. For example,
     * addEDIT("V-12", "") adds a voyage, while addEDIT("V-12", "Edit") renames the selected one.
     */
    @Override
    public void addEDIT(String strDataToAdd, String strType) {
        if (strDataToAdd.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_some_text_));
        } else if (strType.equals("Edit")) {
            if (Utilities.isNetworkAvailable(mActivity)) {
                executeEditDataAPI(strDataToAdd);
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noNetConnection));
            }
        } else {
            if (Utilities.isNetworkAvailable(mActivity)) {
                executeAddDataAPI(strDataToAdd);
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noNetConnection));
            }
        }

    }

    /**
     * Deletes the selected voyage and, on status 1, empties the shown list before fetching it
     * again, so the removed row disappears at once even if the refetch fails.
     */
    private void executeDeleteDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject params = new JSONObject();
        try {
            params.put("vessel_id", mVesselModal.getVesselId());
            params.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            params.put("logged_from", "company");
            // strVoyageNumber holds the row's voyage_id, set in mLayTime_Bs_Interface, not its
            // voyage number.
            params.put("voyage_id", strVoyageNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.marine-app.example/Webservices/Laytime/DeleteVoyageListByVoyage_id.php";
        Log.e(TAG, "strUrl: " + strUrl);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The progress dialog is hidden before parsing, so it closes even when the reply
                // is not valid JSON; the error listener hides it for network failures.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int responseStatus = jsonObject.getInt("status");
                    if (responseStatus == 1) {
                        mArrayList.clear();
                        mAdapter.notifyDataSetChanged();
                        getLayTimeDataAPI();
                    } else if (responseStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialogManager.hideProgressDialog();
                volleyError.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() {
                return params.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Renames the selected voyage: it sends the stored voyage_id together with the new text as
     * voyage_number, then reloads the list on status 1 just like delete.
     */
    private void executeEditDataAPI(String strDataToAdd) {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject params = new JSONObject();
        try {
            params.put("vessel_id", mVesselModal.getVesselId());
            params.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            params.put("logged_from", "company");
            params.put("voyage_id", strVoyageNumber);
            params.put("voyage_number", strDataToAdd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.marine-app.example/Webservices/Laytime/EditVoyageNumberByVoyage_id.php";
        Log.e(TAG, "strUrl: " + strUrl);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int responseStatus = jsonObject.getInt("status");
                    if (responseStatus == 1) {
                        mArrayList.clear();
                        mAdapter.notifyDataSetChanged();
                        getLayTimeDataAPI();
                    } else if (responseStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialogManager.hideProgressDialog();
                volleyError.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() {
                return params.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Creates a voyage from the entered text; no voyage_id is sent, so the call does not depend on
     * a selected row. This path can run before any list has loaded, such as after a failed first
     * fetch.
     */
    private void executeAddDataAPI(String strDataToAdd) {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject params = new JSONObject();
        try {
            params.put("vessel_id", mVesselModal.getVesselId());
            params.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));
            params.put("logged_from", "company");
            params.put("voyage_number", strDataToAdd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.marine-app.example/Webservices/Laytime/AddVoyageNumber.php";
        Log.e(TAG, "strUrl: " + strUrl);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int responseStatus = jsonObject.getInt("status");
                    if (responseStatus == 1) {
                        mArrayList.clear();
                        // The adapter is only created once a list has loaded
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // Refetching rather than inserting locally means the new row shows with
                        // the ids the server gave it.
                        getLayTimeDataAPI();
                    } else if (responseStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialogManager.hideProgressDialog();
                volleyError.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() {
                return params.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
