/*
 * Edits an existing dangerous-goods list for one vessel. It loads the list's header fields and
 * rows from a web service, lets the user add, edit and delete rows locally through child screens,
 * and posts the whole form back on submit. onResume calls getAllData, whose response parseData
 * copies into the header fields and into mModelArrayList, which setAdapter binds to the
 * RecyclerView. The constructor's two callbacks and onActivityResult all change that same list and
 * set isFirstTimeAPI, which stops later resumes from refetching and overwriting local changes.
 * executeUpdateAPI sends the header fields and every row, serialized by gettingItemIDsArray, as
 * one JSON request body.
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

import androidx.annotation.Nullable;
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

public class EditDangerousGoodsActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout backRL;
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    VesselModel mVesselModal;
    RecyclerView ism_general_cargoRV;
    EditDangerousGoodsInterface mEditDangerousGoods;
    LinearLayout addMoreLL;
    ISM_Dangerous_GoodsSingleAdapter mAdapter;
    /**
     * Of these, executeUpdateAPI reads strLISTID and strArivalDeparture. setView fills strISMType,
     * strLISTID and strlistname from the starting intent.
     */
    String strArrivalANDDep = "", strArivalDeparture = "", strISMType = "", strLISTID = "", strlistname = "";
    TextView submitTV;
    EditText editVoyageNumberET, editport_loadingET, editport_deschargeET, editname_of_masterET, editShipping_agentET;

    RadioButton signatureYes, signatureNo, stampYes, stampNo;
    EditText editListNameET;
    DeleteDangersousGoodsInteface mDeleteInteface;
    TextView vesselNameTV;
    /**
     * Stays false until a child screen returns a row or a row is deleted. Once true, onResume no
     * longer calls getAllData.
     */
    boolean isFirstTimeAPI = false;
    /**
     * The single row list shared by the adapter, both callbacks, onActivityResult,
     * onSaveInstanceState and the submit payload.
     */
    ArrayList<ISM_Dangerous_GoodsModel> mModelArrayList = new ArrayList<>();
    /**
     * Holds the row most recently returned by a child screen in onActivityResult.
     */
    ISM_Dangerous_GoodsModel mModel = new ISM_Dangerous_GoodsModel();

    /**
     * Index of the row sent to the edit screen. The request-111 branch of onActivityResult uses it
     * to put the edited row back in place.
     */
    int origninalPosition;

    /**
     * The callbacks are built here so they exist before setAdapter hands them to the adapter. They
     * capture this activity's fields, so their changes act directly on mModelArrayList.
     */
    public EditDangerousGoodsActivity() {

        mEditDangerousGoods = new EditDangerousGoodsInterface() {
            @Override
            public void mEditDangerousGoodsInteface(ISM_Dangerous_GoodsModel model,int position,String strType) {
                // Any strType other than "edit" opens the add screen with request code 101, the
                // same one the add-more button uses.
                if (strType.equals("edit")){
                    // Kept as a field, and saved in onSaveInstanceState, because the result
                    // arrives later in onActivityResult with no position attached.
                    origninalPosition = position;
                    Intent mIntent = new Intent(mActivity, EditDangerousGoodsForum2Activity.class);
                    mIntent.putExtra("MODEL", model);

                    mIntent.putExtra("position", position);
                    startActivityForResult(mIntent,111);
                    overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }else {
                    Intent mIntent = new Intent(mActivity, AddForum2dangersousGoods2Activity.class);
                    startActivityForResult(mIntent,101);
                    overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }

            }
        };

        mDeleteInteface = new DeleteDangersousGoodsInteface() {
            @Override
            public void mDeleteDabgerousGoodsInterface(ISM_Dangerous_GoodsModel model) {
                // remove(Object) finds the row with the model's equals and removes only the first
                // match.
                mModelArrayList.remove(model);
                // Set before the views update so the next onResume keeps the shortened list
                // instead of reloading it and bringing the row back.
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep the default orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        setContentView(R.layout.activity_edit_dangerous_goods);
        // setView has to run first because it assigns the view fields that the listener calls
        // below dereference.
        setView();
        backRL.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
        submitTV.setOnClickListener(this);
        // Rows and the pending edit position saved by onSaveInstanceState are restored after the
        // activity is recreated.
        if (savedInstanceState != null && savedInstanceState.getSerializable("rows") != null) {
            mModelArrayList.addAll((ArrayList<ISM_Dangerous_GoodsModel>) savedInstanceState.getSerializable("rows"));
            origninalPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole row list goes in as one Serializable ArrayList, so each row model is
        // serialized with it.
        outState.putSerializable("rows", mModelArrayList);
        outState.putInt("position", origninalPosition);
    }

    private void setView() {
        backRL = (RelativeLayout) findViewById(R.id.backRL);
        ism_general_cargoRV = (RecyclerView) findViewById(R.id.ism_general_cargoRV);
        addMoreLL = (LinearLayout) findViewById(R.id.addMoreLL);
        submitTV = (TextView) findViewById(R.id.submitTV);
        editVoyageNumberET = (EditText) findViewById(R.id.editVoyageNumberET);
        editport_loadingET = (EditText) findViewById(R.id.editport_loadingET);
        editport_deschargeET = (EditText) findViewById(R.id.editport_deschargeET);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        editname_of_masterET = (EditText) findViewById(R.id.editname_of_masterET);
        editListNameET = (EditText) findViewById(R.id.editListNameET);
        editShipping_agentET = (EditText) findViewById(R.id.editShipping_agentET);
        signatureYes = (RadioButton) findViewById(R.id.signatureYes);
        signatureNo = (RadioButton) findViewById(R.id.signatureNo);
        stampYes = (RadioButton) findViewById(R.id.stampYes);
        stampNo = (RadioButton) findViewById(R.id.stampNo);


        // The header shows a fixed screen title rather than vessel data.
        vesselNameTV.setText(getResources().getString(R.string.edit_dangerous_goods));
        if (getIntent() != null) {
            // mVesselModal is dereferenced in both requests, so the caller has to pass "MODEL".
            // "list_id" identifies the list to load and to update.
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strLISTID = getIntent().getStringExtra("list_id");
            strlistname = getIntent().getStringExtra("listname");
            editListNameET.setText(strlistname);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backRL:
                onBackPressed();
                break;
            case R.id.addMoreLL:
                // The add screen returns its new row through onActivityResult with request code
                // 101.
                Intent mIntent = new Intent(mActivity, AddForum2dangersousGoods2Activity.class);
                startActivityForResult(mIntent,101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
            case R.id.submitTV:
                // With no network, only an alert is shown and nothing is sent.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeUpdateAPI();
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network check runs on every resume, so the alert can appear again each time the
        // screen comes back.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // This runs on every resume until a child screen has returned a row or a row is
            // deleted. Clearing and refetching after that would drop local additions, edits and
            // deletions not yet submitted.
            if (!isFirstTimeAPI) {
                getAllData();
            }

        }
    }

    /**
     * POSTs vessel_id and list_id as a JSON body. Status 1 replaces the rows and fills the fields
     * through parseData. Any other status shows the server's message. A transport error only
     * closes the progress dialog, with no alert, unlike executeUpdateAPI.
     */
    private void getAllData() {
        AlertDialogManager.showProgressDialog(mActivity);
        final String strUrl = "https://root.shipapp.example/ShipAppWebservices/GetDangerousGoods.php";
        final JSONObject requestObject = new JSONObject();

        try {
            // An exception from put is caught and logged, and the request is still sent with
            // whatever keys were added.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strLISTID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        // StringRequest is used with getBody overridden, so the JSON text is sent as the raw POST
        // body instead of form parameters.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST,
                strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);

                try {
                    JSONObject mObject = new JSONObject(response);
                    // A missing or non-numeric status, or a body that is not JSON, throws here and
                    // is only logged, with no message to the user.
                    int intStatus = mObject.getInt("status");

                    if (intStatus == 1) {
                        // The list is cleared when a response arrives so each fetch replaces it
                        // instead of appending to rows from an earlier load.
                        mModelArrayList.clear();
                        parseData(mObject);
                    } else if (intStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mObject.getString("message"));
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
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {

                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                return requestObject.toString().getBytes();
            }
        };
        // Goes onto the application-wide Volley queue; Volley delivers the listeners on the main
        // thread, so they may touch views.
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);

    }

    /**
     * A header field is overwritten only when the server value is non-empty, so empty values leave
     * what the field already shows. getString throws if any key is missing, which stops parsing
     * there: rows already added stay in the list, but setAdapter is not reached.
     */
    private void parseData(JSONObject mObject) {
        try {
            JSONObject formOneObject = mObject.getJSONObject("form1");

            if (!formOneObject.getString("voyage_number").equals("")) {
                editVoyageNumberET.setText(formOneObject.getString("voyage_number"));
            }

            if (!formOneObject.getString("loading_port").equals("")) {
                editport_loadingET.setText(formOneObject.getString("loading_port"));
            }

            if (!formOneObject.getString("master_name").equals("")) {
                editname_of_masterET.setText(formOneObject.getString("master_name"));
            }

            if (!formOneObject.getString("shipping_agent").equals("")) {
                editShipping_agentET.setText(formOneObject.getString("shipping_agent"));
            }
            if (!formOneObject.getString("discharge_port").equals("")) {
                editport_deschargeET.setText(formOneObject.getString("discharge_port"));
            }

            if (!formOneObject.getString("shipping_agent").equals("")) {
                editShipping_agentET.setText(formOneObject.getString("shipping_agent"));
            }

            if (!formOneObject.getString("master_stamp").equals("")) {
                // Only the exact text "No" checks the No button. Any other non-empty value, such
                // as "yes" or "N", checks Yes.
                if (formOneObject.getString("master_stamp").equals("No")) {
                    stampNo.setChecked(true);
                } else {
                    stampYes.setChecked(true);
                }
            }


            if (!formOneObject.getString("master_signature").equals("")) {
                if (formOneObject.getString("master_signature").equals("No")) {
                    signatureNo.setChecked(true);
                } else {
                    signatureYes.setChecked(true);
                }
            }


            // Android's org.json getString returns an array's JSON text, so this check passes when
            // form2 is an array. When the server sends an empty string instead, getJSONArray would
            // throw, and this skips the rows.
            if (!mObject.getString("form2").equals("")) {
                JSONArray mJsonArray = mObject.getJSONArray("form2");
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject formTwoObject = mJsonArray.getJSONObject(i);
                    // Each element gets a fresh model, and empty server values are never set on
                    // it.
                    ISM_Dangerous_GoodsModel mINnerModel = new ISM_Dangerous_GoodsModel();


                    if (!formTwoObject.getString("id").equals("")) {
                        mINnerModel.setId(formTwoObject.getString("id"));
                    }

                    if (!formTwoObject.getString("booking_no").equals("")) {
                        mINnerModel.setBooking_no(formTwoObject.getString("booking_no"));
                    }

                    if (!formTwoObject.getString("marks_and_no").equals("")) {
                        mINnerModel.setMarks_and_no(formTwoObject.getString("marks_and_no"));
                    }

                    if (!formTwoObject.getString("package_details").equals("")) {
                        mINnerModel.setPackage_details(formTwoObject.getString("package_details"));
                    }


                    if (!formTwoObject.getString("shipping_name").equals("")) {
                        mINnerModel.setShipping_name(formTwoObject.getString("shipping_name"));
                    }

                    if (!formTwoObject.getString("class").equals("")) {
                        mINnerModel.setMclass(formTwoObject.getString("class"));
                    }

                    if (!formTwoObject.getString("un_no").equals("")) {
                        mINnerModel.setUn_no(formTwoObject.getString("un_no"));
                    }

                    if (!formTwoObject.getString("packing_group").equals("")) {
                        mINnerModel.setPacking_group(formTwoObject.getString("packing_group"));
                    }

                    if (!formTwoObject.getString("subsidiary_risk").equals("")) {
                        mINnerModel.setSubsidiary_risk(formTwoObject.getString("subsidiary_risk"));
                    }

                    if (!formTwoObject.getString("flashpoint").equals("")) {
                        mINnerModel.setFlashpoint(formTwoObject.getString("flashpoint"));
                    }

                    if (!formTwoObject.getString("marine_pollutant").equals("")) {
                        mINnerModel.setMarine_pollutant(formTwoObject.getString("marine_pollutant"));
                    }

                    if (!formTwoObject.getString("mass_gross_net").equals("")) {
                        mINnerModel.setMass_gross_net(formTwoObject.getString("mass_gross_net"));
                    }

                    if (!formTwoObject.getString("ems").equals("")) {
                        mINnerModel.setEms(formTwoObject.getString("ems"));
                    }
                    if (!formTwoObject.getString("storage_position").equals("")) {
                        mINnerModel.setStorage_position(formTwoObject.getString("storage_position"));
                    }

                    mModelArrayList.add(mINnerModel);
                    // The add prompt is hidden once at least one row has been parsed. The
                    // RecyclerView's visibility is left as it is.
                    addMoreLL.setVisibility(View.GONE);
                }
                // The adapter is rebuilt once, after all rows are in the list.
                setAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new layout manager and adapter are made on each call rather than notifying the old
     * adapter. The adapter gets the same list object and both callbacks.
     */
    private void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + mModelArrayList.size());
        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_Dangerous_GoodsSingleAdapter(mActivity, mModelArrayList, mEditDangerousGoods, mDeleteInteface);
        ism_general_cargoRV.setAdapter(mAdapter);
    }

    /**
     * Sends the header fields, the radio choices and all rows in one POST. Status 1 shows the
     * message through showAlertFinishDialog, other statuses show it in a plain alert, and a
     * transport error shows the no-internet alert.
     */
    private void executeUpdateAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        final String strUrl = "https://root.shipapp.example/ShipAppWebservices/EditDangerousGoodsNew.php";
        final JSONObject requestObject = new JSONObject();
        String strSignature = "No";
        String strStamp = "No";
        try {
            // Radio state becomes "Yes" or "No", which matches parseData, where exact "No" means
            // No. If neither button is checked, "No" is sent.
            if (signatureYes.isChecked()) {
                strSignature = "Yes";
            } else {
                strSignature = "No";
            }

            if (stampYes.isChecked()) {
                strStamp = "Yes";
            } else {
                strStamp = "No";
            }


            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strLISTID);
            requestObject.put("list_name", editListNameET.getText().toString());
            requestObject.put("arrival_dep", strArivalDeparture);
            requestObject.put("voyage_number", editVoyageNumberET.getText().toString());
            requestObject.put("loading_port", editport_loadingET.getText().toString());
            requestObject.put("discharge_port", editport_deschargeET.getText().toString());
            requestObject.put("master_name", editname_of_masterET.getText().toString());
            requestObject.put("shipping_agent", editShipping_agentET.getText().toString());
            // Rows are sent in list order, including ones added or edited locally since the last
            // load.
            requestObject.put("form2", gettingItemIDsArray(mModelArrayList));

            requestObject.put("master_stamp", strStamp);
            requestObject.put("master_signature", strSignature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest mStringRequest = new StringRequest(Request.Method.POST,
                strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                try {
                    JSONObject mObject = new JSONObject(response);
                    int intStatus = mObject.getInt("status");

                    if (intStatus == 1) {
                        AlertDialogManager.showAlertFinishDialog(mActivity, mObject.getString("message"));
                    } else if (intStatus == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mObject.getString("message"));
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
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {

                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);

    }

    /**
     * Builds one JSON object per row using the same keys parseData reads, so a fetched row
     * round-trips unchanged. On Android's org.json, put with a null value drops that key, so a
     * field the model returns as null is left out. Because put(i, …) runs with i = 0, 1, 2…, it
     * appends in order. An exception ends the loop, and the array returned holds only the rows
     * built so far.
     */
    private JSONArray gettingItemIDsArray(ArrayList<ISM_Dangerous_GoodsModel> model) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < model.size(); i++) {
                JSONObject mJsonObject = new JSONObject();
                ISM_Dangerous_GoodsModel mInnerModel = model.get(i);
                mJsonObject.put("id", mInnerModel.getId());
                mJsonObject.put("booking_no", mInnerModel.getBooking_no());
                mJsonObject.put("marks_and_no", mInnerModel.getMarks_and_no());
                mJsonObject.put("package_details", mInnerModel.getPackage_details());
                mJsonObject.put("shipping_name", mInnerModel.getShipping_name());
                mJsonObject.put("class", mInnerModel.getMclass());
                mJsonObject.put("un_no", mInnerModel.getUn_no());
                mJsonObject.put("packing_group", mInnerModel.getPacking_group());
                mJsonObject.put("subsidiary_risk", mInnerModel.getSubsidiary_risk());
                mJsonObject.put("flashpoint", mInnerModel.getFlashpoint());
                mJsonObject.put("marine_pollutant", mInnerModel.getMarine_pollutant());
                mJsonObject.put("mass_gross_net", mInnerModel.getMass_gross_net());
                mJsonObject.put("ems", mInnerModel.getEms());
                mJsonObject.put("storage_position", mInnerModel.getStorage_position());

                jsonArray.put(i, mJsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return jsonArray;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (data != null) {
                if (data.getSerializableExtra("Model") != null){
                    isFirstTimeAPI = true;
                    mModel = (ISM_Dangerous_GoodsModel) data.getSerializableExtra("Model");

                    // contains uses the model's equals, so a returned row equal to one already
                    // listed is not added a second time.
                    if (!mModelArrayList.contains(mModel)) {
                        mModelArrayList.add(mModel);
                    }
                    if (mModelArrayList.size() > 0) {
                        setAdapter();
                        addMoreLL.setVisibility(View.GONE);
                        ism_general_cargoRV.setVisibility(View.VISIBLE);
                    }
                }


            }
        }
        if (requestCode == 111) {
            if (data != null) {
                if (data.getSerializableExtra("Model") != null){
                    isFirstTimeAPI = true;
                    mModel = (ISM_Dangerous_GoodsModel) data.getSerializableExtra("Model");

                    if (!mModelArrayList.contains(mModel)) {
                        // The returned row replaces the one at the stored position. For example,
                        // editing the second of three rows sends position 1 and then calls set(1,
                        // returned). If an equal row is already in the list, nothing is replaced.
                        mModelArrayList.set(origninalPosition,mModel);
                    }
                    if (mModelArrayList.size() > 0) {
                        setAdapter();
                        addMoreLL.setVisibility(View.GONE);
                        ism_general_cargoRV.setVisibility(View.VISIBLE);
                    }
                }


            }
        }
    }
}
