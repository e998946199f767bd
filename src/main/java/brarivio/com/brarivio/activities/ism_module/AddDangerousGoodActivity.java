/*
 * Lets the user view, edit and submit a vessel's dangerous goods declaration: a header form
 * (voyage, ports, master, agent, stamp, signature) plus a list of cargo rows. On resume it posts
 * the vessel id to a web service, fills the header fields from the "form1" object and builds the
 * row list from the "form2" array. Rows are added or edited in separate screens started for a
 * result, and deleted through the adapter's callback; each of these changes sets a flag so later
 * resumes stop reloading from the server. Submitting turns the header fields and every row into
 * one JSON body and posts it to a second service.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.ism_module_adapters.ISM_Dangerous_GoodsSingleAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.ISM_Dangerous_GoodsModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.DeleteDangersousGoodsInteface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.EditDangerousGoodsInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDangerousGoodActivity extends AppCompatActivity implements View.OnClickListener {
    Activity mActivity = AddDangerousGoodActivity.this;
    String TAG = getClass().getSimpleName();
    RelativeLayout backRL;
    RecyclerView ism_general_cargoRV;
    LinearLayout addMoreLL;
    TextView submitTV;
    EditText editVoyageNumberET, editport_loadingET, editport_deschargeET, editname_of_masterET, editShipping_agentET;
    TextView vesselNameTV;
    RadioButton signatureYes, signatureNo, stampYes, stampNo;
    VesselModel mVesselModal;
    String strArrivalANDDep = "";
    String strArivalDeparture = "";
    String strISMType = "";
    String strLISTID = "";
    String strlistname = "";
    /**
     * Starts false and is set true only by the delete callback and by either result branch of
     * onActivityResult. It is not written to the saved state, so a recreated activity starts false
     * again and its first onResume reloads from the server.
     */
    boolean isFirstTimeAPI = false;
    ISM_Dangerous_GoodsSingleAdapter mAdapter;
    /**
     * Index of the row handed to the edit screen. It is saved across recreation so that a 111
     * result can still be written back into that slot.
     */
    int origninalPosition;
    EditText editListNameET;
    /**
     * The one list behind the adapter, the saved state and the submit body; every add, edit or
     * delete goes through it before setAdapter is called again.
     */
    ArrayList<ISM_Dangerous_GoodsModel> mModelArrayList = new ArrayList<>();
    /**
     * Holds the model from the most recent add or edit result.
     */
    ISM_Dangerous_GoodsModel mModel = new ISM_Dangerous_GoodsModel();
    /**
     * Adapter callback. Action "edit" opens the edit screen for the tapped row with request code
     * 111 and remembers its position. Any other action opens the add screen with request code 101,
     * the same as the add-more button.
     */
    EditDangerousGoodsInterface mEditDangerousGoods = new EditDangerousGoodsInterface() {
        @Override
        public void mEditDangerousGoodsInteface(ISM_Dangerous_GoodsModel mModel, int position, String action) {
            if (action.equals("edit")) {
                origninalPosition = position;
                Intent mIntent = new Intent(mActivity, EditDangerousGoodsForum2Activity.class);
                mIntent.putExtra("MODEL", mModel);
                mIntent.putExtra("position", position);
                startActivityForResult(mIntent, 111);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold); // Animation on activity open
            } else {
                Intent mIntent = new Intent(mActivity, AddForum2dangersousGoods2Activity.class);
                startActivityForResult(mIntent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold); // Animation on activity open
            }
        }
    };
    /**
     * Removes the row by equals() and marks the list as changed. It then either rebuilds the
     * adapter or, when the list is now empty, hides the list and shows the add-more panel again.
     */
    DeleteDangersousGoodsInteface mDeleteInteface = new DeleteDangersousGoodsInteface() {
        @Override
        public void mDeleteDabgerousGoodsInterface(ISM_Dangerous_GoodsModel mmodel) {
            mModelArrayList.remove(mmodel);
            isFirstTimeAPI = true;
            if (mModelArrayList.size() > 0) {
                setAdapter();
                addMoreLL.setVisibility(View.GONE);
                ism_general_cargoRV.setVisibility(View.VISIBLE);
            } else {
                addMoreLL.setVisibility(View.VISIBLE);
                ism_general_cargoRV.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are held in portrait; devices where the isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_dangerous_good);

        // Must run before the listeners below, because it is what assigns the views they are
        // attached to.
        setView();

        backRL.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
        submitTV.setOnClickListener(this);
        // Restores the rows and edit position stored by onSaveInstanceState. The unchecked cast
        // relies on that method having stored an ArrayList of these models under "rows".
        if (savedInstanceState != null && savedInstanceState.getSerializable("rows") != null) {
            mModelArrayList.addAll((ArrayList<ISM_Dangerous_GoodsModel>) savedInstanceState.getSerializable("rows"));
            origninalPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("rows", mModelArrayList);
        outState.putInt("position", origninalPosition);
    }

    private void setView() {
        backRL = findViewById(R.id.backRL);
        ism_general_cargoRV = findViewById(R.id.ism_general_cargoRV);
        addMoreLL = findViewById(R.id.addMoreLL);
        submitTV = findViewById(R.id.submitTV);
        editVoyageNumberET = findViewById(R.id.editVoyageNumberET);
        editport_loadingET = findViewById(R.id.editport_loadingET);
        editport_deschargeET = findViewById(R.id.editport_deschargeET);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        editname_of_masterET = findViewById(R.id.editname_of_masterET);
        editShipping_agentET = findViewById(R.id.editShipping_agentET);
        signatureYes = findViewById(R.id.signatureYes);
        signatureNo = findViewById(R.id.signatureNo);
        stampYes = findViewById(R.id.stampYes);
        stampNo = findViewById(R.id.stampNo);
        vesselNameTV.setText(getResources().getString(R.string.add_dangerous_goods));

        if (getIntent() != null) {
            // Both requests read the vessel id from this model, and "type" and "list_id" are read
            // here alongside it.
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strLISTID = getIntent().getStringExtra("list_id");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backRL:
                onBackPressed();
                break;

            case R.id.addMoreLL:
                Intent mIntent = new Intent(mActivity, AddForum2dangersousGoods2Activity.class);
                startActivityForResult(mIntent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold); // Animation on activity open
                break;
            case R.id.submitTV:
                // Submit stops with an alert when there is no network, so no request is queued and
                // no progress dialog is shown.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    return;
                }
                executeUpdateAPI();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a network the alert is shown and the server reload below is skipped for this
        // resume.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            return;
        }
        // The server list is loaded only until the first add, edit or delete changes the list.
        // After that the in-memory list is what gets shown and submitted.
        if (!isFirstTimeAPI) {
            getAllData();
        }
    }

    /**
     * Clears the list first so that a repeated reload replaces the rows instead of appending the
     * server rows a second time. It then posts the vessel id with a fixed list_id of "0" as a raw
     * JSON body.
     */
    private void getAllData() {
        mModelArrayList.clear();
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.vessel-portal.example/Webservices/GetDangerousGoods.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        // Volley calls both listeners on the main thread, so they can change views directly; each
        // one hides the progress dialog first.
        StringRequest myReq = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Only status 1 fills the screen. Status 100 and every other status show the
                    // server's message, and the list stays empty because it was cleared before the
                    // request.
                    if (status == 1) {

                        parseData(jsonObject);

                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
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
                // A failed load only logs the error; no alert is shown, unlike a failed submit.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(myReq);

    }

    /**
     * Each header field is set only when the server value is non-empty, so an empty value leaves
     * the field showing what it already had. getString throws JSONException when a key is missing,
     * which stops all parsing that follows it.
     */
    private void parseData(JSONObject jsonObject) {
        try {
            JSONObject form1 = jsonObject.getJSONObject("form1");
            if (!form1.getString("voyage_number").equals("")) {
                editVoyageNumberET.setText(form1.getString("voyage_number"));
            }

            if (!form1.getString("loading_port").equals("")) {
                editport_loadingET.setText(form1.getString("loading_port"));
            }
            if (!form1.getString("master_name").equals("")) {
                editname_of_masterET.setText(form1.getString("master_name"));
            }
            if (!form1.getString("shipping_agent").equals("")) {
                editShipping_agentET.setText(form1.getString("shipping_agent"));
            }
            if (!form1.getString("discharge_port").equals("")) {
                editport_deschargeET.setText(form1.getString("discharge_port"));
            }
            if (!form1.getString("shipping_agent").equals("")) {
                editShipping_agentET.setText(form1.getString("shipping_agent"));
            }
            // Any non-empty value other than exactly "No" checks Yes; for example "no" in lower
            // case checks the Yes button. An empty value leaves both radio buttons unchanged.
            if (!form1.getString("master_stamp").equals("")) {
                if (form1.getString("master_stamp").equals("No")) {

                    stampNo.setChecked(true);

                } else {
                    stampYes.setChecked(true);

                }
            }
            if (!form1.getString("master_signature").equals("")) {
                if (form1.getString("master_signature").equals("No")) {

                    signatureNo.setChecked(true);

                } else {
                    signatureYes.setChecked(true);

                }
            }

            // "form2" is first read as a string so that an empty string skips the rows. An empty
            // array still has the string form "[]", so it passes this check and adds zero rows.
            if (!jsonObject.getString("form2").equals("")) {
                JSONArray form2 = jsonObject.getJSONArray("form2");
                for (int i = 0; i < form2.length(); i++) {
                    JSONObject mObject = form2.getJSONObject(i);
                    // A fresh model is made for each row; any field that arrives empty stays at
                    // the model's default value.
                    ISM_Dangerous_GoodsModel mModel = new ISM_Dangerous_GoodsModel();
                    if (!mObject.getString("id").equals("")) {
                        mModel.setId(mObject.getString("id"));
                    }
                    if (!mObject.getString("booking_no").equals("")) {
                        mModel.setBooking_no(mObject.getString("booking_no"));
                    }
                    if (!mObject.getString("marks_and_no").equals("")) {
                        mModel.setMarks_and_no(mObject.getString("marks_and_no"));
                    }
                    if (!mObject.getString("package_details").equals("")) {
                        mModel.setPackage_details(mObject.getString("package_details"));
                    }
                    if (!mObject.getString("shipping_name").equals("")) {
                        mModel.setShipping_name(mObject.getString("shipping_name"));
                    }
                    if (!mObject.getString("class").equals("")) {
                        mModel.setMclass(mObject.getString("class"));
                    }
                    if (!mObject.getString("un_no").equals("")) {
                        mModel.setUn_no(mObject.getString("un_no"));
                    }
                    if (!mObject.getString("packing_group").equals("")) {
                        mModel.setPacking_group(mObject.getString("packing_group"));
                    }
                    if (!mObject.getString("subsidiary_risk").equals("")) {
                        mModel.setSubsidiary_risk(mObject.getString("subsidiary_risk"));
                    }
                    if (!mObject.getString("flashpoint").equals("")) {
                        mModel.setFlashpoint(mObject.getString("flashpoint"));
                    }
                    if (!mObject.getString("marine_pollutant").equals("")) {
                        mModel.setMarine_pollutant(mObject.getString("marine_pollutant"));
                    }
                    if (!mObject.getString("mass_gross_net").equals("")) {
                        mModel.setMass_gross_net(mObject.getString("mass_gross_net"));
                    }
                    if (!mObject.getString("ems").equals("")) {
                        mModel.setEms(mObject.getString("ems"));
                    }
                    if (!mObject.getString("storage_position").equals("")) {
                        mModel.setStorage_position(mObject.getString("storage_position"));
                    }

                    mModelArrayList.add(mModel);
                    // Hidden once for each row, so when there are zero rows the add-more panel
                    // keeps its current visibility.
                    addMoreLL.setVisibility(View.GONE);
                }
                // The adapter is rebuilt once, after all rows have been added.
                setAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces both the layout manager and the adapter instead of notifying the existing adapter,
     * and every list change in this class calls it again.
     */
    private void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + mModelArrayList.size());
        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_Dangerous_GoodsSingleAdapter(mActivity, mModelArrayList, mEditDangerousGoods, mDeleteInteface);
        ism_general_cargoRV.setAdapter(mAdapter);
    }

    private void executeUpdateAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        try {
            // The radio pairs become "Yes" or "No"; when neither button of a pair is checked, "No"
            // is sent.
            String stampYesNo = "No";
            String signatureYesNo = "No";

            if (signatureYes.isChecked())
                signatureYesNo = "Yes";

            if (!stampYes.isChecked())
                stampYesNo = "No";
            else
                stampYesNo = "Yes";

            // The keys match those read in parseData, plus "arrival_dep", which comes from
            // strArivalDeparture.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("arrival_dep", strArivalDeparture);
            requestObject.put("voyage_number", editVoyageNumberET.getText().toString());
            requestObject.put("loading_port", editport_loadingET.getText().toString());
            requestObject.put("discharge_port", editport_deschargeET.getText().toString());
            requestObject.put("master_name", editname_of_masterET.getText().toString());
            requestObject.put("shipping_agent", editShipping_agentET.getText().toString());
            // The rows are sent without their server ids (see gettingItemIDsArray).
            requestObject.put("form2", gettingItemIDsArray(mModelArrayList));
            requestObject.put("master_stamp", stampYesNo);
            requestObject.put("master_signature", signatureYesNo);


        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.vessel-portal.example/Webservices/AddDangerousGoodsNew.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest myReq = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 shows the server message through showAlertFinishDialog. Every other
                    // status shows it in the plain alert and leaves the screen as it is.
                    if (status == 1) {
                        AlertDialogManager.showAlertFinishDialog(mActivity, jsonObject.getString("message"));

                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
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
                // A transport failure shows the no-internet alert, even when the network check
                // before the request passed.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(myReq);

    }


    /**
     * Builds one JSON object per row, in list order, using the same keys parseData reads, except
     * "id", which is not sent. If a getter returns null for a field that was never set, org.json's
     * put removes that key instead of writing a null value.
     */
    private JSONArray gettingItemIDsArray(ArrayList<ISM_Dangerous_GoodsModel> mModelArrayList) {
        JSONArray mArrayItemIDs = new JSONArray();

        try {

            for (int i = 0; i < mModelArrayList.size(); i++) {

                JSONObject mObject = new JSONObject();
                ISM_Dangerous_GoodsModel mModelItemIDS = mModelArrayList.get(i);
                mObject.put("booking_no", mModelItemIDS.getBooking_no());
                mObject.put("marks_and_no", mModelItemIDS.getMarks_and_no());
                mObject.put("package_details", mModelItemIDS.getPackage_details());
                mObject.put("shipping_name", mModelItemIDS.getShipping_name());
                mObject.put("class", mModelItemIDS.getMclass());
                mObject.put("un_no", mModelItemIDS.getUn_no());
                mObject.put("packing_group", mModelItemIDS.getPacking_group());
                mObject.put("subsidiary_risk", mModelItemIDS.getSubsidiary_risk());
                mObject.put("flashpoint", mModelItemIDS.getFlashpoint());
                mObject.put("marine_pollutant", mModelItemIDS.getMarine_pollutant());
                mObject.put("mass_gross_net", mModelItemIDS.getMass_gross_net());
                mObject.put("ems", mModelItemIDS.getEms());
                mObject.put("storage_position", mModelItemIDS.getStorage_position());
                mArrayItemIDs.put(mObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArrayItemIDs;
    }

    /**
     * The result code is ignored; only the request code and a non-null "Model" extra decide what
     * happens. A screen closed without data therefore leaves the list untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: item added, 111: item edited
        if (requestCode == 101 && data != null && data.getSerializableExtra("Model") != null) {
            isFirstTimeAPI = true;
            mModel = (ISM_Dangerous_GoodsModel) data.getSerializableExtra("Model");
            // contains() compares with equals(), so a returned model equal to an existing row is
            // not added a second time.
            if (!mModelArrayList.contains(mModel)) {
                mModelArrayList.add(mModel);
            }
            if (mModelArrayList.size() > 0) {
                setAdapter();
                addMoreLL.setVisibility(View.GONE);
                ism_general_cargoRV.setVisibility(View.VISIBLE);
            }
        }
        if (requestCode == 111 && data != null && data.getSerializableExtra("Model") != null) {
            isFirstTimeAPI = true;
            mModel = (ISM_Dangerous_GoodsModel) data.getSerializableExtra("Model");
            // The returned model replaces the row at origninalPosition only when no equal model is
            // already in the list. For example, editing the row at index 2 sets origninalPosition
            // to 2, and the result then calls set(2, model).
            if (!mModelArrayList.contains(mModel)) {
                mModelArrayList.set(origninalPosition, mModel);
            }
            if (mModelArrayList.size() > 0) {
                setAdapter();
                addMoreLL.setVisibility(View.GONE);
                ism_general_cargoRV.setVisibility(View.VISIBLE);
            }
        }
    }
}
