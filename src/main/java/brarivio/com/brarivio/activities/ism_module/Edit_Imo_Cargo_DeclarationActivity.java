/*
 * Edits one saved cargo declaration list for one vessel. On resume it POSTs the vessel and list
 * ids to the server and fills the header fields and a RecyclerView of cargo rows from the reply.
 * Rows are added or edited on child screens that return a serialized row model, and deleted only
 * in memory. The submit button then sends the header and every row in one JSON POST.
 * mModelArrayList is the working copy shared by the adapter, the callbacks and the submit payload,
 * and isFirstTimeAPI stops onResume from reloading over local changes.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.annotation.SuppressLint;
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
 * Also implements DialogReturnInterface; its four callbacks below have empty bodies.
 */
public class Edit_Imo_Cargo_DeclarationActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {
    Activity mActivity=Edit_Imo_Cargo_DeclarationActivity.this;
    RelativeLayout backLL;
    RecyclerView ism_general_cargoRV;
    EditText editVoyageNumberET,editPostET,editPort_Of_LoadingET,editNameOfMasterET,editListNameET;
    TextView vesselNameTV,submitTV;
    LinearLayout addMoreLL;
    RadioButton  signatureYes,signatureNo,stampYes,stampNo;
    /**
     * Vessel passed in by the caller under the "MODEL" extra; its vessel id goes into every
     * request, so the screen expects it to be present.
     */
    VesselModel mVesselModal ;
    Spinner arrivalSpinner;
    /**
     * strArrivalANDDep holds the spinner's visible text, while strArivalDeparture below holds the
     * code that is sent to the server.
     */
    String strISMType="",strArrivalANDDep="",strVoyageNumber="",strReportPlace="",strMasterName="",strLoad_dischargePort="";
    String    strFromData2="",strFormTWOID="";
    /**
     * Arrival/departure code sent as "arrival_dep": "" for "Select", "2" for "Departure" and "1"
     * for any other item.
     */
    String strLISTID="",strListName="",strArivalDeparture="";
    ISM_Cargo_DeclarationAdatpter mAdapter;
    String TAG=getClass().getSimpleName();
    /**
     * Working list of cargo rows; it backs the adapter, is saved across recreation and is
     * serialized as "form2" on submit.
     */
    ArrayList<IMO_cargo_DecalarationModel> mModelArrayList=new ArrayList<>();
    IMO_cargo_DecalarationModel mModelDATA= new IMO_cargo_DecalarationModel();
    /**
     * Index of the row last opened for editing, used to replace that row when the edit screen
     * returns with request code 111.
     */
    int origninalPosition=0;
    /**
     * Once set by a local add, edit or delete, onResume stops calling getAllData, which would
     * otherwise clear the list and replace the unsaved rows with the server copy.
     */
    boolean isFirstTimeAPI=false;
    DialogReturnInterface mDialogCallBack;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Devices whose resources do not flag them as tablets are locked to portrait.
        if (!getResources().getBoolean(R.bool.isTablet))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_imo__cargo__declaration);
        mDialogCallBack=this;
        // Rows and edit position come back from onSaveInstanceState so edits made before a
        // recreation are kept.
        if (savedInstanceState!=null && savedInstanceState.getSerializable("ROWS")!=null){
            mModelArrayList.addAll((ArrayList<IMO_cargo_DecalarationModel>) savedInstanceState.getSerializable("ROWS"));
            origninalPosition=savedInstanceState.getInt("POSITION");
        }
        setView();
        backLL.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
        submitTV.setOnClickListener(this);
    }


    private void setView() {
        backLL=findViewById(R.id.backLL);
        submitTV=findViewById(R.id.submitTV);
        ism_general_cargoRV=findViewById(R.id.ism_general_cargoRV);
        editVoyageNumberET=findViewById(R.id.editVoyageNumberET);
        editPostET=findViewById(R.id.editPostET);
        editPort_Of_LoadingET=findViewById(R.id.editPort_Of_LoadingET);
        editNameOfMasterET=findViewById(R.id.editNameOfMasterET);
        vesselNameTV=findViewById(R.id.vesselNameTV);
        editListNameET=findViewById(R.id.editListNameET);
        signatureYes=findViewById(R.id.signatureYes);
        signatureNo=findViewById(R.id.signatureNo);
        stampYes=findViewById(R.id.stampYes);
        stampNo=findViewById(R.id.stampNo);
        addMoreLL=findViewById(R.id.addMoreLL);
        // The add-more entry stays hidden until parseData or a delete finds there are no rows.
        addMoreLL.setVisibility(View.GONE);
        arrivalSpinner = findViewById(R.id.arrivalSpinner);
        setSpiner();
        vesselNameTV.setText(getResources().getString(R.string.edit_imo_cargo_declaration));
        if (mModelArrayList.size()>0){
            addMoreLL.setVisibility(View.GONE);
            ism_general_cargoRV.setVisibility(View.VISIBLE);
        }
        // Reads the list identity from the launching intent; list_id is what ties the fetch and
        // the submit to the same server list.
        if (getIntent()!=null){
            mVesselModal= (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType=getIntent().getStringExtra("type");
            strLISTID=getIntent().getStringExtra("list_id");
            strListName=getIntent().getStringExtra("listname");
            editListNameET.setText(strListName);
        }

    }
    /**
     * Sets up the arrival/departure spinner from a string array and turns each selection into the
     * code held in strArivalDeparture.
     */
    private void setSpiner(){
        final String[] mStatusArray=getResources().getStringArray(R.array.arivalAndDeparture);
        ArrayAdapter adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mStatusArray){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = null;
                // Reuses the recycled row when one is given; otherwise inflates the custom item
                // layout, so dropdown rows use item_spinner instead of the platform layout.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.item_spinner, null);

                } else {
                    v = convertView;
                }
                TextView tv = v.findViewById(R.id.itemTextView);
                tv.setText(mStatusArray[position]);
                return v;
            }
        };
        arrivalSpinner.setAdapter(adapter);
        arrivalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The choice is made by comparing the item text, so "Select" and "Departure" must
                // match the array strings exactly or the code falls through to "1".
                strArrivalANDDep=arrivalSpinner.getSelectedItem().toString();
                if (strArrivalANDDep.equals("Select")){
                    strArivalDeparture="";
                }else   if (strArrivalANDDep.equals("Departure")){
                    strArivalDeparture="2";
                }else {
                    strArivalDeparture="1";
                }

                // The view can be null, for example when a selection is set before the spinner has
                // laid out its row, so the cast is guarded.
                if (view!=null){
                    ((TextView)view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }




    @Override
    public void onClick(View v) {
        Activity mContext=Objects.requireNonNull(mActivity);
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.submitTV:
                if (!Utilities.isNetworkAvailable(mContext)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    // An empty list name blocks submit; the other header fields and the rows are
                    // sent even when blank.
                    if (editListNameET.getText().toString().equals("")){
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_list_name));
                    }else {
                        executeUpdateAPI();
                    }

                }
                break;

            case R.id.addMoreLL:
                // Request code 101 marks a new row, which onActivityResult appends to the list.
                startActivityForResult(new Intent(mActivity, AddForum2IMOActivity.class),101);
                break;

        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is stored as a Serializable, so the row model must be Serializable for this to
        // work.
        outState.putSerializable("ROWS",mModelArrayList);
        outState.putInt("POSITION",origninalPosition);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Activity mContext=Objects.requireNonNull(mActivity);

        if (!Utilities.isNetworkAvailable(mContext)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // onActivityResult runs before onResume, so a row returned from a child screen sets
            // isFirstTimeAPI in time to skip this reload.
            if (!isFirstTimeAPI) {
                getAllData();
            }
        }
    }
    /**
     * Fetches the header and rows for this vessel and list. Status 1 fills the screen through
     * parseData, status 100 shows the server message, and any other status shows the no-record
     * text. A network error only hides the progress dialog.
     */
    private void getAllData() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        final String strUrl= "https://api.cargoportal.example/Webservices/GetCargoDeclaration.php";
        try{
            // Any exception while filling the object is only printed, and the request still goes
            // out with whatever keys were added before it.
            requestObject.put("vessel_id",mVesselModal.getVesselId());
            requestObject.put("list_id",strLISTID);


        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e(TAG,"strUrl: "+strUrl);
        Log.e(TAG,"requestObject: "+requestObject);
        // The progress dialog shown above is hidden first in both the success and the error
        // listener, so it is dismissed whatever the outcome.
        StringRequest request=new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG,"onResponseMAINDATA: "+response);
                try {
                    JSONObject mainObject=new JSONObject(response);
                    int successResponse= mainObject.getInt("status");
                    if (successResponse == 1) {
                        parseData(mainObject);
                    } else if (successResponse == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mainObject.getString("message"));

                    }  else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }){
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }
    /**
     * Clears the rows, then copies each non-empty form1 field into its view and rebuilds the rows
     * from form2. A missing key throws JSONException, and because the catch covers the whole
     * method, every field after it is left unparsed.
     */
    private void parseData(JSONObject mainObject) {
        mModelArrayList.clear();
        try{
            JSONObject formOneOBJECT=mainObject.getJSONObject("form1");
            // arrival_dep "1" selects spinner index 1 and any other non-empty value selects index
            // 2. The spinner listener then sets strArivalDeparture again from the chosen item's
            // text.
            if (!formOneOBJECT.getString("arrival_dep").equals("")){
                strArivalDeparture=formOneOBJECT.getString("arrival_dep");
                if (strArivalDeparture.equals("1")){
                    arrivalSpinner.setSelection(1);
                }else {
                    arrivalSpinner.setSelection(2);
                }
            }
            if (!formOneOBJECT.getString("voyage_number").equals("")){
                strVoyageNumber=formOneOBJECT.getString("voyage_number");
                editVoyageNumberET.setText(strVoyageNumber);
            }
            if (!formOneOBJECT.getString("report_place").equals("")){
                strReportPlace=formOneOBJECT.getString("report_place");
                editPostET.setText(strReportPlace);
            }
            // Only the exact text "No" checks the No button; any other non-empty value checks Yes,
            // and an empty value leaves both as they were.
            if (!formOneOBJECT.getString("master_signature").equals("")){
                if (formOneOBJECT.getString("master_signature").equals("No")){
                    signatureNo.setChecked(true);
                }else {
                    signatureYes.setChecked(true);
                }
            }
            if (!formOneOBJECT.getString("master_stamp").equals("")){
                if (formOneOBJECT.getString("master_stamp").equals("No")){
                    stampNo.setChecked(true);
                }else {
                    stampYes.setChecked(true);
                }
            }
            if (!formOneOBJECT.getString("master_name").equals("")){
                strMasterName=formOneOBJECT.getString("master_name");
                editNameOfMasterET.setText(strMasterName);
            }
            if (!formOneOBJECT.getString("load_discharge_port").equals("")){
                strLoad_dischargePort=formOneOBJECT.getString("load_discharge_port");
                editPort_Of_LoadingET.setText(strLoad_dischargePort);
            }
            // form2 is compared as a string: an empty string means no rows, while an array arrives
            // as its JSON text and is parsed below. An empty array "[]" loops zero times and
            // installs an empty adapter.
            if (!mainObject.getString("form2").equals("")) {
                // ARRAY
                JSONArray form2ARRAY=mainObject.getJSONArray("form2");
                for (int i=0;i<form2ARRAY.length();i++){
                    strFromData2="dataTRUE";
                    // Set on each pass, so this only takes effect when there is at least one row.
                    addMoreLL.setVisibility(View.GONE);
                    JSONObject form2Object =form2ARRAY.getJSONObject(i);
                    IMO_cargo_DecalarationModel model=new IMO_cargo_DecalarationModel();
                    // Empty strings are not copied, so those model fields keep whatever value the
                    // model starts with.
                    if (!form2Object.getString("id").equals("")){
                        model.setId(form2Object.getString("id"));
                    }
                    if (!form2Object.getString("marks_number").equals("")){
                        model.setMarks_number(form2Object.getString("marks_number"));
                    }
                    if (!form2Object.getString("package_details").equals("")){
                        model.setPackage_details(form2Object.getString("package_details"));
                    }
                    if (!form2Object.getString("description_of_goods").equals("")){
                        model.setDescription_of_goods(form2Object.getString("description_of_goods"));
                    }
                    if (!form2Object.getString("gross_weight").equals("")){
                        model.setGross_weight(form2Object.getString("gross_weight"));
                    }
                    if (!form2Object.getString("measurement").equals("")){
                        model.setMeasurement(form2Object.getString("measurement"));
                    }

                    mModelArrayList.add(model);
                }
                // Builds the adapter once, after every row has been added.
                setAdapter();
            } else {
                // No rows: the list is hidden and the add-more entry is shown so the first row can
                // be created.
                addMoreLL.setVisibility(View.VISIBLE);
                ism_general_cargoRV.setVisibility(View.GONE);

            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the adapter on each call rather than notifying the old one. It hands the adapter
     * the shared list and the three row callbacks for edit, delete and add more.
     */
    private void setAdapter() {
        Log.e(TAG,"onResponseArraySize: "+mModelArrayList.size());
        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter=new ISM_Cargo_DeclarationAdatpter(mActivity,mModelArrayList,mEditCargo,mDeleteformTwoInterface,mAddMoreFormTwoData);
        ism_general_cargoRV.setAdapter(mAdapter);
    }

    /**
     * Submits the whole list in one request: header fields, radio states, the arrival code and
     * every current row as "form2". Status 1 shows the message through showAlertFinishDialog, and
     * other statuses or a network error show an alert.
     */
    private void executeUpdateAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        final String strUrl = "https://api.cargoportal.example/Webservices/EditCargoNew.php";

        try {
            // Each radio pair is sent as "Yes" when the Yes button is checked and "No" otherwise,
            // including when neither is checked.
            String strSignature = "No";
            if (signatureYes.isChecked()) {
                strSignature = "Yes";
            } else {
                strSignature = "No";
            }
            String strStamp = "No";
            if (stampYes.isChecked()) {
                strStamp = "Yes";
            } else {
                strStamp = "No";
            }
            requestObject.put("master_stamp",strStamp);
            requestObject.put("master_signature",strSignature);
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_name",editListNameET.getText().toString());
            requestObject.put("list_id",strLISTID);
            // The spinner code, so "Select" sends an empty string.
            requestObject.put("arrival_dep",strArivalDeparture);
            requestObject.put("voyage_number", editVoyageNumberET.getText().toString());
            requestObject.put("report_place", editPostET.getText().toString());
            requestObject.put("load_discharge_port", editPort_Of_LoadingET.getText().toString());
            requestObject.put("master_name", editNameOfMasterET.getText().toString());
            // Rows removed by the delete callback are no longer in the list, so they are simply
            // absent from this array; no separate delete call is made.
            requestObject.put("form2",gettingItemIDsArray(mModelArrayList));


        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest request = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject mainObject = new JSONObject(response);
                    int successResponse = mainObject.getInt("status");
                    // Success is only reported through the dialog; the list is not reloaded here.
                    if (successResponse == 1) {
                        AlertDialogManager.showAlertFinishDialog(mActivity,mainObject.getString("message"));

                    } else if (successResponse == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mainObject.getString("message"));

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mainObject.getString("message"));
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
                // Unlike the other requests, a network failure here is shown to the user.
                AlertDialogManager.showAlertDialog(mActivity, "Unable to save the list. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * Turns each row into an object with the six cargo keys, keeping list order. A row with a null
     * getter value, such as a new row without an id, gets no entry for that key, because
     * JSONObject.put with null removes the mapping.
     */
    private JSONArray gettingItemIDsArray(ArrayList<IMO_cargo_DecalarationModel> mModelArrayList) {
        JSONArray arrayItem = new JSONArray();
        try {
            for (int i = 0; i < mModelArrayList.size(); i++) {
                JSONObject itemObject = new JSONObject();
                IMO_cargo_DecalarationModel itemModel = mModelArrayList.get(i);
                itemObject.put("marks_number", itemModel.getMarks_number());
                itemObject.put("package_details", itemModel.getPackage_details());
                itemObject.put("description_of_goods", itemModel.getDescription_of_goods());
                itemObject.put("measurement", itemModel.getMeasurement());
                itemObject.put("gross_weight", itemModel.getGross_weight());
                // A row with an id updates that server record; a row without an id is sent without
                // the key.
                itemObject.put("id", itemModel.getId());
                arrayItem.put(itemObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayItem;
    }



    /**
     * Saves a single row. When strIsNew is "false" it posts to EditCargo with the row id; any
     * other value switches the URL to AddCargo and leaves the id out. Status 1 reloads everything
     * through getAllData.
     */
    private void executeEditAPI(String id, String marks_number, String package_details, String description_of_goods, String gross_weight,
                                String measurement, String strIsNew) {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        String strUrl = "https://api.cargoportal.example/Webservices/EditCargo.php";
        try{

            requestObject.put("vessel_id",mVesselModal.getVesselId());
            // Compared with equals on strIsNew, so the argument must not be null.
            if (strIsNew.equals("false") ){
                requestObject.put("id",id);
            }else {
                strUrl = "https://api.cargoportal.example/Webservices/AddCargo.php";
            }
            requestObject.put("marks_number",marks_number);
            requestObject.put("list_id",strLISTID);
            requestObject.put("package_details",package_details);
            requestObject.put("description_of_goods",description_of_goods);
            requestObject.put("gross_weight",gross_weight);
            requestObject.put("measurement",measurement);

        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e(TAG,"strUrl: "+strUrl);
        Log.e(TAG,"requestObject: "+requestObject);
        StringRequest request=new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG,"onResponse: "+response);
                try {
                    JSONObject mainObject=new JSONObject(response);
                    int successResponse= mainObject.getInt("status");
                    if (successResponse == 1) {
                        getAllData();
                    } else if (successResponse == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mainObject.getString("message"));
                    }  else {
                        AlertDialogManager.showAlertDialog(mActivity, mainObject.getString("message"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }){
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * Deletes one row on the server by id alone and reloads the list on status 1; other statuses
     * show the server message.
     */
    private void executeDeleteAPI(String id) {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        String strUrl =  "https://api.cargoportal.example/Webservices/DeleteCargo.php";
        try{

            requestObject.put("id",id);

        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e(TAG,"strUrl: "+strUrl);
        Log.e(TAG,"requestObject: "+requestObject);
        StringRequest request=new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG,"onResponse: "+response);
                try {
                    JSONObject mainObject=new JSONObject(response);
                    int successResponse= mainObject.getInt("status");
                    if (successResponse == 1) {
                        getAllData();
                    } else if (successResponse == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mainObject.getString("message"));

                    }  else {
                        AlertDialogManager.showAlertDialog(mActivity, mainObject.getString("message"));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }){
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }





    /**
     * Adapter callback for its add-more action; it uses the same request code 101 as the add-more
     * entry in onClick.
     */
    AddMoreIMOInterface mAddMoreFormTwoData=new AddMoreIMOInterface() {
        @Override
        public void mAddMoreIMOInterface() {
            Intent intent=new Intent(mActivity,AddForum2IMOActivity.class);
            startActivityForResult(intent,101);

        }
    };
    /**
     * Adapter callback that removes a row from the working list only; the server sees the removal
     * when the list is submitted.
     */
    ISMDeleteformTwoInterface mDeleteformTwoInterface=new ISMDeleteformTwoInterface() {
        @Override
        public void mDeleteInterface(IMO_cargo_DecalarationModel model) {
            // Keeps the removed row's id.
            strFormTWOID=model.getId();
            // List.remove(Object) uses the model's equals, so it removes the first matching row.
            mModelArrayList.remove(model);
            // Blocks the reload in onResume so the removed row does not come back from the server
            // before submit.
            isFirstTimeAPI=true;
            if (mModelArrayList.size()>0){
                setAdapter();
                addMoreLL.setVisibility(View.GONE);
                ism_general_cargoRV.setVisibility(View.VISIBLE);

            }else {
                addMoreLL.setVisibility(View.VISIBLE);
                ism_general_cargoRV.setVisibility(View.GONE);
            }

        }
    };



    /**
     * Adapter callback that opens the edit screen for one row, passing the model and its position.
     * Request code 111 makes onActivityResult replace that slot.
     */
    EditCargoISMInterface mEditCargo=new EditCargoISMInterface() {
        @Override
        public void mEditCargoInterFace(IMO_cargo_DecalarationModel model,int position) {
            // Must be stored before launching, since the result carries no position back and
            // onActivityResult reads this field.
            origninalPosition=position;
            Intent intent=new Intent(mActivity,EditForm2IMOActivity.class);
            intent.putExtra("MODEL",model);
            intent.putExtra("position",position);
            startActivityForResult(intent,111);
            overridePendingTransition(R.anim.bottom_up, R.anim.hold);



        }
    };
    /**
     * Handles rows returned from the add screen (101) and the edit screen (111). Only the "Model"
     * extra is checked, not resultCode, so any result that carries a model is applied. A null
     * intent or missing model changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new row is appended unless the list already contains an equal model, which keeps a
        // returned duplicate from being added twice.
        if (requestCode==101){
            if (data!=null){
                if (data.getSerializableExtra("Model")!=null){
                    isFirstTimeAPI=true;
                    mModelDATA= (IMO_cargo_DecalarationModel) data.getSerializableExtra("Model");
                    // Example: with 3 rows, a new unique model becomes index 3 and the adapter is
                    // rebuilt showing 4 rows.
                    if (!mModelArrayList.contains(mModelDATA)){
                        mModelArrayList.add(mModelDATA);
                    }
                    if (mModelArrayList.size()>0){
                        setAdapter();
                        addMoreLL.setVisibility(View.GONE);
                        ism_general_cargoRV.setVisibility(View.VISIBLE);

                    }

                }
            }
        }
        // An edited row replaces the slot saved in origninalPosition.
        if (requestCode==111){
            if (data!=null){
                if (data.getSerializableExtra("Model")!=null){
                    isFirstTimeAPI=true;
                    mModelDATA= (IMO_cargo_DecalarationModel) data.getSerializableExtra("Model");
                    if (!mModelArrayList.contains(mModelDATA)){
                        // The replacement is skipped when an equal model is already in the list,
                        // so whether an edit counts as a change depends on the model's equals.
                        // Example: editing row 1 of 3 with new values sets index 1 and leaves the
                        // size at 3.
                        mModelArrayList.set(origninalPosition,mModelDATA);
                    }
                    if (mModelArrayList.size()>0){
                        setAdapter();
                        addMoreLL.setVisibility(View.GONE);
                        ism_general_cargoRV.setVisibility(View.VISIBLE);

                    }

                }
            }
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }
}
