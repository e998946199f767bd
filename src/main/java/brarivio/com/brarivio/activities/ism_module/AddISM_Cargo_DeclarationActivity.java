/*
 * Edits one cargo declaration for a vessel: a header (arrival or departure, voyage, port, master,
 * signature and stamp flags) plus a list of cargo rows shown in a RecyclerView. On each resume it
 * loads the rows from the server into mModelArrayList, unless a row has already been added,
 * replaced or removed locally, in which case the local list is kept. Rows are added and edited on
 * separate screens that hand a model back through onActivityResult with request codes 101 and 111,
 * and are removed through an adapter callback. Submit sends the header fields and the whole local
 * row list in one POST, so local row changes reach the server only at that point.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import brarivio.com.brarivio.adapters.ism_module_adapters.ISM_Cargo_DeclarationAdatpter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.IMO_cargo_DecalarationModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.AddMoreIMOInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.EditCargoISMInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISMDeleteformTwoInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the back button, submit and the add button itself, and implements
 * DialogReturnInterface with methods that do nothing here.
 */
public class AddISM_Cargo_DeclarationActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {

    /**
     * Used as the context for dialogs, intents and the adapter.
     */
    Activity mActivity = this;
    RelativeLayout backLL;
    RecyclerView ism_general_cargoRV;
    TextView submitTV, vesselNameTV;
    /**
     * strArivalDeparture holds the code sent as arrival_dep, set from the spinner.
     * strArrivalANDDep holds the spinner label and is also overwritten by parseData with the
     * server's arrival_dep value. The other strings are filled by parseData or from the starting
     * intent.
     */
    String strISMType = "", strArrivalANDDep = "", strVoyageNumber = "", strReportPlace = "",strMasterName = "", strLoad_dischargePort = "",
                strFromData2 = "", strFormTWOID = "", strLISTID = "", strClickScreen = "", strArivalDeparture = "";
    EditText
            editVoyageNumberET, editPostET, editListNameET,
            editPort_Of_LoadingET, editNameOfMasterET;
    /**
     * Read from the MODEL intent extra in setView. Every request reads its vessel id, so the
     * starting intent must carry this extra.
     */
    VesselModel mVesselModal;
    RadioButton signatureYes, signatureNo, stampYes, stampNo;
    Spinner arrivalSpinner;
    String TAG = this.getClass().getSimpleName();
    /**
     * The single list behind the screen. It is restored from saved state, cleared and refilled by
     * getAllData, appended to or replaced in by onActivityResult, shrunk by the delete callback,
     * serialized by gettingItemIDsArray on submit, and handed to each new adapter.
     */
    ArrayList<IMO_cargo_DecalarationModel> mModelArrayList = new ArrayList<>();
    ISM_Cargo_DeclarationAdatpter mAdapter;
    LinearLayout addMoreLL;
    DialogReturnInterface mDialogCallBack;
    /**
     * Index of the row opened for editing. It is set by the edit callback and read by request 111
     * to replace that row. It is also saved in onSaveInstanceState, so the replacement lands at
     * the same index after the activity is rebuilt while the edit screen is open.
     */
    int origninalPosition = 0;
    /**
     * Holds the last model handed back from the add or edit screen.
     */
    IMO_cargo_DecalarationModel mModelDATA = new IMO_cargo_DecalarationModel();
    /**
     * True once the local list has been changed by an add, a replace or a delete. Both result
     * branches of onActivityResult and the delete callback set it, and nothing in this class sets
     * it back to false.
     */
    boolean isFirstTimeAPI = false;

    /**
     * Phones are locked to portrait and tablets may rotate. Saved rows and the edit position are
     * restored before setView, so setView can already show the list. Click listeners are attached
     * after setView because setView assigns the view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //PORTRAIT
        if(!getResources().getBoolean(R.bool.isTablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_ism__cargo__declaration);
        mDialogCallBack = this;
        // ROWS is present only when onSaveInstanceState ran before a recreation, so a fresh launch
        // skips the restore.
        if (savedInstanceState != null && savedInstanceState.getSerializable("ROWS") != null) {
            mModelArrayList.addAll((ArrayList<IMO_cargo_DecalarationModel>) savedInstanceState.getSerializable("ROWS"));
            origninalPosition = savedInstanceState.getInt("POSITION");
        }
        setView();
        backLL.setOnClickListener(this);
        submitTV.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
    }

    /**
     * The keys ROWS and POSITION must match those read in onCreate. The list is stored as a
     * Serializable, so its rows have to be serializable for the state to survive.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ROWS", mModelArrayList);
        outState.putInt("POSITION", origninalPosition);
    }

    // ============================================================================================
    // set view
    // ============================================================================================
    private void setView() {
        // Binds every view field. The spinner is built before the intent extras are read, and none
        // of the requests run until onResume.
        backLL = findViewById(R.id.backLL);
        ism_general_cargoRV = findViewById(R.id.ism_general_cargoRV);
        editListNameET = findViewById(R.id.editListNameET);
        submitTV = findViewById(R.id.submitTV);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        editVoyageNumberET = findViewById(R.id.editVoyageNumberET);
        editPostET = findViewById(R.id.editPostET);
        editPort_Of_LoadingET = findViewById(R.id.editPort_Of_LoadingET);
        editNameOfMasterET = findViewById(R.id.editNameOfMasterET);
        signatureYes = findViewById(R.id.signatureYes);
        signatureNo = findViewById(R.id.signatureNo);
        stampYes = findViewById(R.id.stampYes);
        stampNo = findViewById(R.id.stampNo);
        addMoreLL = findViewById(R.id.addMoreLL);
        //default gone at first
        addMoreLL.setVisibility(View.GONE);
        arrivalSpinner = findViewById(R.id.arrivalSpinner);
        setSpiner();
        vesselNameTV.setText(getResources().getString(R.string.add_imo_cargo_declaration));

        // With restored rows the RecyclerView is shown and the add button stays hidden. The list
        // only gets an adapter when setAdapter runs later.
        if (mModelArrayList.size() > 0) {
            addMoreLL.setVisibility(View.GONE);
            ism_general_cargoRV.setVisibility(View.VISIBLE);
        }
        // Intent extras are read last. MODEL supplies the vessel used by every request, and type
        // and list_id go into strISMType and strLISTID.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strLISTID = getIntent().getStringExtra("list_id");
        }
    }

    // ================================
    // SPINNER
    // ================================
    private void setSpiner() {
        // One string array feeds both the closed spinner, through the platform simple_spinner_item
        // layout, and the dropdown rows, through item_spinner.
        final String[] mStatusArray = getResources().getStringArray(R.array.arivalAndDeparture);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                mActivity, android.R.layout.simple_spinner_item, mStatusArray) {
            // Dropdown rows use the custom item layout
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView when the dropdown recycles a row, so a new row is inflated
                // only when none is offered. Inflating with a null parent means the root layout
                // params of item_spinner are not applied by a parent.
                View row;
                // It is recommended to check if row is null
                if (convertView == null) {
                    // Inflate the resource layout file for list row
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.item_spinner, null);
                } else {
                    row = convertView;
                }
                // Get the list row textView reference and set the text
                TextView textView = row.findViewById(R.id.itemTextView);
                // position indexes the same array given to the adapter, so it always falls within
                // mStatusArray.
                textView.setText(mStatusArray[position]);
                // Return the view for list row
                return row;
            }
        };
        arrivalSpinner.setAdapter(adapter);

        // Maps the chosen label to the code in strArivalDeparture, which executeUpdateAPI sends as
        // arrival_dep.
        arrivalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // "1" = arrival, "2" = departure, empty when nothing chosen
                strArrivalANDDep = arrivalSpinner.getSelectedItem().toString();
                // Worked example: the label "Departure" gives "2", "Select" gives "", and any
                // other label in the array gives "1".
                if (strArrivalANDDep.equals("Select")) {
                    strArivalDeparture = "";
                } else if (strArrivalANDDep.equals("Departure")) {
                    strArivalDeparture = "2";
                } else {
                    strArivalDeparture = "1";
                }
                // selectedItemView can be null, so the white text colour is applied only when a
                // view exists. The cast relies on simple_spinner_item being a TextView.
                if (selectedItemView != null) {
                    ((TextView) selectedItemView).setTextColor(Color.WHITE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Dispatches by view id among back, submit and the add button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            // Submit checks connectivity first and only builds and sends the update request when a
            // network is available. Otherwise it shows the no-connection alert.
            case R.id.submitTV:
                //API
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    //API
                    executeUpdateAPI();
                }
                break;
            // Request code 101 must match the add branch in onActivityResult, which appends the
            // returned row.
            case R.id.addMoreLL:
                Intent intent = new Intent(mActivity, AddForum2IMOActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * Android delivers onActivityResult before onResume when returning from the add or edit
     * screen. The flag set there is therefore already true when this check runs, and a reload does
     * not wipe the row just handed back. The offline alert is shown on every resume without a
     * network.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "checkHITAPI: test");
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // Only resumes before any item has returned from the add or edit screen, or been
            // deleted, load from the server. After that, later resumes keep the local list as it is.
            if (!isFirstTimeAPI) {
                //API
                getAllData();
            }
        }
    }

    /*====================================================
    // MAIN API
    ====================================================*/
    private void getAllData() {
        // The list is cleared first, so repeated loads do not duplicate rows. Until the response
        // is parsed the list stays empty, and it stays empty if the request fails.
        mModelArrayList.clear();
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            // list_id is always "0" here, matching the update request.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.vessel-portal.example/Webservices/GetCargoDeclaration.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        // A POST whose body comes from the getBody override below, not from form parameters.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //hide dialog
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Status 1 parses the form. Status 100 shows the server's message. Any
                            // other status shows the no-record text. A parse exception is printed
                            // and leaves whatever rows were already added.
                            if (status == 1) {
                                parseData(jsonObject);
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();

                    }
                }) {
            // Sends the request JSON as raw bytes, encoded by String.getBytes() in the platform
            // default charset.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = requestObject.toString();
                return requestBody.getBytes();
            }
        };
        // Queued on the application-wide request queue. Volley delivers both listeners on the main
        // thread, so they can touch views directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * form1 fields are copied only when non-empty, so an empty server value keeps the previous
     * string. getString throws on a missing key, which ends the whole parse in the catch below.
     */
    private void parseData(JSONObject response) {
        try {
            JSONObject form1 = response.getJSONObject("form1");
            if (!form1.getString("arrival_dep").equals("")) {
                strArrivalANDDep = form1.getString("arrival_dep");
            }
            if (!form1.getString("voyage_number").equals("")) {
                strVoyageNumber = form1.getString("voyage_number");
            }
            if (!form1.getString("report_place").equals("")) {
                strReportPlace = form1.getString("report_place");
            }
            if (!form1.getString("master_name").equals("")) {
                strMasterName = form1.getString("master_name");
            }
            if (!form1.getString("load_discharge_port").equals("")) {
                strLoad_dischargePort = form1.getString("load_discharge_port");
            }
            // form2 is checked as a string. For an array value getString returns its JSON text, so
            // an empty array "[]" still takes this branch and gives an empty adapter. Only an
            // empty-string form2 shows the add button.
            if (!response.getString("form2").equals("")) {
                JSONArray jsonArray = response.getJSONArray("form2");
                // Worked example: a form2 array of two objects adds two models in order, and then
                // setAdapter runs once after the loop.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    //Add data
                    IMO_cargo_DecalarationModel mCargoDATA = new IMO_cargo_DecalarationModel();
                    if (!jsonObject2.getString("id").equals("")) {
                        mCargoDATA.setId(jsonObject2.getString("id"));
                    }
                    if (!jsonObject2.getString("marks_number").equals("")) {
                        mCargoDATA.setMarks_number(jsonObject2.getString("marks_number"));
                    }
                    if (!jsonObject2.getString("package_details").equals("")) {
                        mCargoDATA.setPackage_details(jsonObject2.getString("package_details"));
                    }
                    if (!jsonObject2.getString("description_of_goods").equals("")) {
                        mCargoDATA.setDescription_of_goods(jsonObject2.getString("description_of_goods"));
                    }
                    if (!jsonObject2.getString("gross_weight").equals("")) {
                        mCargoDATA.setGross_weight(jsonObject2.getString("gross_weight"));
                    }
                    if (!jsonObject2.getString("measurement").equals("")) {
                        mCargoDATA.setMeasurement(jsonObject2.getString("measurement"));
                    }
                    mModelArrayList.add(mCargoDATA);
                }
                //set Adapter
                setAdapter();
            } else {
                //no cargo yet: show the add button instead of the list
                addMoreLL.setVisibility(View.VISIBLE);
                ism_general_cargoRV.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*====================================================
    // set adapter
    ====================================================*/
    private void setAdapter() {
        // A new adapter is built on every call, over the same list, so each call redraws every
        // row. Nested scrolling of the RecyclerView is turned off.
        ism_general_cargoRV.setNestedScrollingEnabled(false);
        Log.e(TAG, "onResponseArraySize: " + mModelArrayList.size());
        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives the edit, delete and add-more callbacks defined at the bottom of
        // this class. These are the only way rows reach the edit screen or get removed.
        mAdapter = new ISM_Cargo_DeclarationAdatpter(mActivity, mModelArrayList, mEditCargo, mDeleteformTwoInterface, mAddMoreFormTwoData);
        ism_general_cargoRV.setAdapter(mAdapter);
    }

    /*====================================================
    // @UPDATE API
    ====================================================*/
    private void executeUpdateAPI() {
        // The flags come only from the Yes buttons. If Yes is unchecked the value is "No", whether
        // No is checked or neither is.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            String strSignature = "";
            String strStamp = "";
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

            // list_id "0" and an empty list_name are always sent. arrival_dep is the spinner code
            // and stays "" while "Select" is chosen.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", "0");
            requestObject.put("list_name", "" );
            requestObject.put("arrival_dep", strArivalDeparture);
            requestObject.put("voyage_number", editVoyageNumberET.getText().toString());
            requestObject.put("report_place", editPostET.getText().toString());
            requestObject.put("load_discharge_port", editPort_Of_LoadingET.getText().toString());
            requestObject.put("master_name", editNameOfMasterET.getText().toString());
            requestObject.put("master_stamp", strStamp);
            requestObject.put("master_signature", strSignature);
            // form2 is built from the whole local list at submit time and carries no row ids.
            requestObject.put("form2", gettingItemIDsArray(mModelArrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.vessel-portal.example/Webservices/AddCargoNew.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //hide dialog
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Status 1 shows the server message in the finish dialog. Every other
                            // status shows the server message in a plain alert.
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
                },
                new Response.ErrorListener() {
                    // Unlike the load request, a network error here tells the user that saving
                    // failed.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(mActivity, "The declaration could not be saved. Please try again.");
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = requestObject.toString();
                return requestBody.getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /*====================================================
    // @EDIT API
    ====================================================*/
    private void executeEditAPI(String id, String marks_number, String package_details, String description_of_goods, String gross_weight, String measurement, String strIsNew) {
        // strIsNew "false" selects the edit endpoint and includes the row id. Any other value
        // selects the add endpoint and omits id. Worked example: strIsNew "true" posts the five
        // cargo fields, vessel_id and list_id with no id.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            if (strIsNew.equals("false")) {
                requestObject.put("id", id);
            }
            requestObject.put("marks_number", marks_number);
            requestObject.put("list_id", "0");
            requestObject.put("package_details", package_details);
            requestObject.put("description_of_goods", description_of_goods);
            requestObject.put("gross_weight", gross_weight);
            requestObject.put("measurement", measurement);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "";
        if (strIsNew.equals("false")) {
            //EDIT
            strUrl = "https://api.vessel-portal.example/Webservices/EditCargo.php";
        } else {
            //ADD
            strUrl = "https://api.vessel-portal.example/Webservices/AddCargo.php";
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // On success getAllData clears the list and rebuilds it from the
                            // server, so local rows not yet submitted are replaced by the server's
                            // copy.
                            if (status == 1) {
                                //get Data
                                getAllData();
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = requestObject.toString();
                return requestBody.getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /*====================================================
    // @DELETE API
    ====================================================*/
    private void executeDeleteAPI(String id) {
        // Only the row id is posted. On success the whole list is reloaded from the server through
        // getAllData.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.vessel-portal.example/Webservices/DeleteCargo.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //hide dialog
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                //get NEW Data
                                getAllData();
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = requestObject.toString();
                return requestBody.getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /*====================================================
    // @SAVE TO LIST API
    ====================================================*/
    private void executeSaveLIST() {
        // Posts the vessel id, the name typed in editListNameET and a fixed type "2". Status 1
        // shows the finish dialog, and any other status shows the server message.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_name", editListNameET.getText().toString());
            requestObject.put("type", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.vessel-portal.example/Webservices/ISMSaveToList.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //hide dialog
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = requestObject.toString();
                return requestBody.getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Method is used to get selected Array
     */
    private JSONArray gettingItemIDsArray(ArrayList<IMO_cargo_DecalarationModel> mArraylist) {
        // Builds one JSON object per row, in list order, with the five cargo fields and no id.
        // Worked example: three rows give an array of three objects. Android's JSONObject.put with
        // a null value removes the key, so unset fields are left out of that row's object.
        JSONArray arry = new JSONArray();
        try {
            for (int i = 0; i < mArraylist.size(); i++) {
                JSONObject mJSONobject = new JSONObject();
                IMO_cargo_DecalarationModel mdata = mArraylist.get(i);
                mJSONobject.put("marks_number", mdata.getMarks_number());
                mJSONobject.put("package_details", mdata.getPackage_details());
                mJSONobject.put("description_of_goods", mdata.getDescription_of_goods());
                mJSONobject.put("measurement", mdata.getMeasurement());
                mJSONobject.put("gross_weight", mdata.getGross_weight());
                arry.put(mJSONobject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arry;
    }

    // -------------------------------------------------------------------------------
    // ON ActivityResult
    // -------------------------------------------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data, such as when the add or edit screen is closed without a result, changes
        // nothing and leaves the reload flag as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            //101 for adding a cargo item
            if (data != null) {
                // Request 101 appends the returned row, unless the list already contains an equal
                // one as decided by the model's equals. It then rebuilds the adapter and swaps the
                // add button for the list.
                if (data.getSerializableExtra("Model") != null) {
                    isFirstTimeAPI = true;
                    mModelDATA = (IMO_cargo_DecalarationModel) data.getSerializableExtra("Model");
                    if (!mModelArrayList.contains(mModelDATA)){
                        mModelArrayList.add(mModelDATA);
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
            //Update List
            if (data != null) {
                // Request 111 replaces the row at origninalPosition, which must still be a valid
                // index. The replacement is skipped when an equal model is already in the list.
                // Either way the flag is set and the adapter rebuilt.
                if (data.getSerializableExtra("Model") != null) {
                    isFirstTimeAPI = true;
                    mModelDATA = (IMO_cargo_DecalarationModel) data.getSerializableExtra("Model");
                    if (!mModelArrayList.contains(mModelDATA)){
                        mModelArrayList.set(origninalPosition, mModelDATA);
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

    /*=====================================================
            callbacks from Adapter
    =====================================================*/

    // -------------------------------------------------------------------------------
    //         DELETE ADAPTER CallBack
    // -------------------------------------------------------------------------------
    ISMDeleteformTwoInterface mDeleteformTwoInterface = new ISMDeleteformTwoInterface() {
        // Removes the row by equals from the local list only, without a request. The id is kept in
        // strFormTWOID. The server sees the change when submit sends the full list.
        @Override
        public void mDeleteInterface(IMO_cargo_DecalarationModel mModelDelete) {
            strFormTWOID = mModelDelete.getId();
            isFirstTimeAPI = true;
            mModelArrayList.remove(mModelDelete);
            // A remaining row keeps the list visible. An empty list hides it and shows the add
            // button instead.
            if (mModelArrayList.size() > 0) {
                setAdapter();
                addMoreLL.setVisibility(View.GONE);
                ism_general_cargoRV.setVisibility(View.VISIBLE);
            } else {
                //list empty: show the add button instead
                addMoreLL.setVisibility(View.VISIBLE);
                ism_general_cargoRV.setVisibility(View.GONE);
            }
        }
    };

    // -------------------------------------------------------------------------------
    //         edit Form 2 (ISM)
    // -------------------------------------------------------------------------------
    EditCargoISMInterface mEditCargo = new EditCargoISMInterface() {
        // The position is recorded before launching, so the 111 result can replace the same row.
        // The model and position are also passed to the edit screen as extras.
        @Override
        public void mEditCargoInterFace(IMO_cargo_DecalarationModel mmodel, int orignalPosition) {
            origninalPosition = orignalPosition;
            //EDIT DATA OPEN
            Intent intent = new Intent(mActivity, EditForm2IMOActivity.class);
            intent.putExtra("MODEL", mmodel);
            intent.putExtra("position", orignalPosition);
            startActivityForResult(intent, 111);
            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
        }
    };

    /*-----------------------------------------------------------------------------------
                  add more data Form 2
    -----------------------------------------------------------------------------------*/
    AddMoreIMOInterface mAddMoreFormTwoData = new AddMoreIMOInterface() {
        // Does the same as the add button: opens the add screen with request code 101, whose
        // result is appended to the list.
        @Override
        public void mAddMoreIMOInterface() {
            Intent intent = new Intent(mActivity, AddForum2IMOActivity.class);
            startActivityForResult(intent, 101);
        }
    };

    /*=====================================================
                                called from Dialog
    =====================================================*/
    @Override
    public void cancel() {
    }

    /**
     * These DialogReturnInterface callbacks have empty bodies, so dialog actions routed to this
     * activity have no effect here.
     */
    @Override
    public void goBack() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void delete() {

    }

}
