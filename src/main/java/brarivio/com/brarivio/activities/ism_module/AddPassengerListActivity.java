/*
 * Shows and edits a vessel's passenger declaration: a header form (arrival or departure, voyage
 * number, port, date, master stamp and signature) plus a list of passenger rows. On resume it
 * posts the vessel id to the server, fills the header from the "form1" object and builds rows from
 * the "form2" array into the shared mModelArrayList. Rows are added or replaced through child
 * forms started for result (request codes 101 and 111) and removed through the adapter's delete
 * callback, and each change rebuilds the RecyclerView adapter over that same list. Submit posts
 * the header and every row in one request, and the rows and edit position are written to the saved
 * instance state and read back in onCreate.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import brarivio.com.brarivio.adapters.ism_module_adapters.ISM_PassengerSingleListAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.Ism_PassengerListModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.DeletepassengerListForm2Interface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.EditPassengerInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddPassengerListActivity extends AppCompatActivity implements View.OnClickListener
{
    Activity mActivity = this;

    /**
     * Log tag taken from the runtime class name, so subclasses would log under their own name.
     */
    String TAG = getClass().getSimpleName();

    VesselModel mVesselModal;
    RelativeLayout backRL;
    Spinner arrivalSpinner;
    TextView vesselNameTV;
    RadioButton signatureYes,signatureNo,stampYes,stampNo;
    TextView submitTV;
    LinearLayout addMoreLL;

    RecyclerView ism_general_cargoRV;
    ISM_PassengerSingleListAdapter mAdapter;
    EditText editVoyageNumberET,editportArrivalDepET,editdateOfArrivalDEPET;




    /**
     * Raw spinner text of the last selection; it is only read to derive strArivalDeparture.
     */
    String strArrivalANDDep = "";
    /**
     * Server code for the chosen direction: "" for "Select", "2" for "Departure", "1" for any
     * other item. It is sent as arrival_dep on submit and set from the same key by parseData.
     */
    String strArivalDeparture = "";
    /**
     * Filled from the "type" and "list_id" intent extras in setView.
     */
    String strISMType = "";
    String strLISTID = "";
    /**
     * Index of the row being edited. It is set before EditPassengerForm2Activity starts and used
     * in onActivityResult to replace that row, and it is kept in the bundle under "position".
     */
    int origninalPosition;

    /**
     * Set true once a child form returns a passenger or a passenger is deleted. onActivityResult
     * runs before onResume, so this stops getAllData from clearing the list and dropping unsaved
     * local changes.
     */
    boolean isFirstTimeAPI = false;

    /**
     * Rows shown in the RecyclerView and sent on submit. The adapter is built over this same list,
     * so changes appear only after setAdapter or notifyDataSetChanged.
     */
    ArrayList<Ism_PassengerListModel> mModelArrayList = new ArrayList<>();

    /**
     * Holds the last model returned by a child form.
     */
    Ism_PassengerListModel mModel = new Ism_PassengerListModel();

    /**
     * Adapter callback: "edit" opens the edit form with the row and its position under request
     * code 111, and any other type opens the blank add form under 101, the same as the add-more
     * button.
     */
    EditPassengerInterface mEditPassengerInterface = new EditPassengerInterface() {
        @Override
        public void mEditPassengerInterface(Ism_PassengerListModel mModel, int position,String strType) {

            if (strType.equals("edit")){

                origninalPosition = position;
                Intent mIntent = new Intent(mActivity, EditPassengerForm2Activity.class);
                mIntent.putExtra("MODEL",mModel);
                mIntent.putExtra("position",position);
                startActivityForResult(mIntent,111);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);

            }else {

                Intent mIntent = new Intent(mActivity, AddPassengerListForm2Activity.class);
                startActivityForResult(mIntent,101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);

            }

        }
    };

    /**
     * Adapter delete callback: removes the row, marks local changes so the next onResume does not
     * reload, then either rebuilds the adapter or, when the list is empty, swaps the list for the
     * add-more prompt.
     */
    DeletepassengerListForm2Interface mDeleteInteface = new DeletepassengerListForm2Interface() {
        @Override
        public void mEditPassengerListdel(Ism_PassengerListModel mModel) {

            // ArrayList.remove(Object) matches by equals and drops only the first matching row.
            mModelArrayList.remove(mModel);
            isFirstTimeAPI = true;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        setContentView(R.layout.activity_add_passenger_list);

        setView();

        backRL.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
        submitTV.setOnClickListener(this);
        // Restores the rows and edit position written by onSaveInstanceState; the cast to a typed
        // list is unchecked.
        if (savedInstanceState != null && savedInstanceState.getSerializable("rows") != null) {
            mModelArrayList.addAll((ArrayList<Ism_PassengerListModel>) savedInstanceState.getSerializable("rows"));
            origninalPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list goes in as a Serializable, so every row model must be serializable when the
        // bundle is written out.
        outState.putSerializable("rows", mModelArrayList);
        outState.putInt("position", origninalPosition);
    }

    /**
     * Binds the views, fills the spinner, reads the vessel model and extras from the starting
     * intent, and makes the date field open a picker.
     */
    private void setView() {

        backRL = findViewById(R.id.backRL);

        ism_general_cargoRV = findViewById(R.id.ism_general_cargoRV);
        addMoreLL = findViewById(R.id.addMoreLL);
        submitTV = findViewById(R.id.submitTV);
        editVoyageNumberET = findViewById(R.id.editVoyageNumberET);
        editportArrivalDepET = findViewById(R.id.editportArrivalDepET);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        signatureYes = findViewById(R.id.signatureYes);
        editdateOfArrivalDEPET = findViewById(R.id.editdateOfArrivalDEPET);
        signatureNo = findViewById(R.id.signatureNo);
        stampYes = findViewById(R.id.stampYes);
        stampNo = findViewById(R.id.stampNo);
        arrivalSpinner = findViewById(R.id.arrivalSpinner);
        setSpiner();

        vesselNameTV.setText(getResources().getString(R.string.add_imo_ship_declaration));

        if (getIntent() != null) {

            // mVesselModal is needed later, since both getAllData and executeUpdateAPI call
            // getVesselId on it.
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strLISTID = getIntent().getStringExtra("list_id");
        }

        // Consuming ACTION_DOWN opens the date picker instead of the keyboard; other touch events
        // return false and pass through.
        editdateOfArrivalDEPET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    AlertDialogManager.showDatePicker(mActivity, editdateOfArrivalDEPET);

                    return true;
                }
                return false;
            }
        });

    }

    private void setSpiner() {

        // Items come from the arivalAndDeparture array, and parseData selects positions 1 and 2,
        // so that array's order is relied on.
        final String[] mStatusArray = getResources().getStringArray(R.array.arivalAndDeparture);

        ArrayAdapter<String> mStatusAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item,
                mStatusArray) {
            // Drop-down rows use item_spinner's itemTextView, while the closed spinner uses the
            // stock simple_spinner_item layout.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }

                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mStatusArray[position]);
                return convertView;
            }
        };

        arrivalSpinner.setAdapter(mStatusAdapter);
        arrivalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Mapping example: picking "Departure" gives "2", "Select" gives "", and any other
                // entry gives "1".
                strArrivalANDDep = arrivalSpinner.getSelectedItem().toString();

                if (strArrivalANDDep.equals("Select")){
                    strArivalDeparture = "";
                } else if (strArrivalANDDep.equals("Departure")){
                    strArivalDeparture = "2";
                } else {
                    strArivalDeparture = "1";
                }
                // The null guard covers selections made without a view; the cast relies on
                // simple_spinner_item being a TextView.
                if (view != null) {
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Same path as the adapter's non-edit callback: opens the blank form with request code
        // 101.
        if (id == R.id.addMoreLL) {

            Intent mIntent = new Intent(mActivity, AddPassengerListForm2Activity.class);
            startActivityForResult(mIntent,101);
            overridePendingTransition(R.anim.bottom_up, R.anim.hold);

        } else if (id == R.id.backRL) {
            onBackPressed();

        } else if (id == R.id.submitTV) {

            // Offline, submit shows an alert and sends nothing.
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                        getString(R.string.internetconnection));
            } else {
                executeUpdateAPI();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Offline, only an alert is shown and the current list stays as it is.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                    getString(R.string.internetconnection));
        } else {
            if (!isFirstTimeAPI){
                getAllData();
            }
        }

    }

    /**
     * Clears the list and notifies the adapter first so stale rows are not shown during the
     * request; parseData later refills the same list. Sends the vessel id with list_id "0". Status
     * 1 is parsed, any other status shows the server message, and a network error only hides the
     * progress dialog.
     */
    private void getAllData() {

        mModelArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();

        try {

            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", "0");

        }  catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.shipping-portal.example/Webservices/GetPassengerList.php";

        Log.e(TAG, "strUrl: "+strUrl );
        Log.e(TAG, "requestObject: "+requestObject );

        StringRequest str = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        AlertDialogManager.hideProgressDialog();

                        Log.e(TAG, "onResponseMAINDATA: " + response);

                        try {

                            JSONObject jResponse = new JSONObject(response);
                            int status = jResponse.getInt("status");

                            // Status 100 and every other non-1 status are handled the same way, by
                            // showing the server's message.
                            if (status == 1) {
                                parseData(jResponse);

                            } else if (status == 100) {

                                AlertDialogManager.showAlertDialog(mActivity, jResponse.getString("message"));

                            } else {

                                AlertDialogManager.showAlertDialog(mActivity, jResponse.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener()

                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();

                        error.printStackTrace();
                    }
                })

        {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overrides the body so the JSON text is posted as raw bytes in the platform
                // default charset instead of as form parameters.
                return requestObject.toString().getBytes();
            }

        };
        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(str);

    }

    /**
     * Copies each non-empty header field into its view, then turns form2 into rows appended to
     * mModelArrayList. Empty strings leave views untouched, and a JSONException on any field stops
     * the rest of the parse.
     */
    private void parseData(JSONObject response) {

        try {

            JSONObject form1Object = response.getJSONObject("form1");
            // arrival_dep "1" selects position 1 and any other non-empty value selects position 2.
            // The selection then fires onItemSelected, which recomputes strArivalDeparture from
            // the spinner text.
            if (!form1Object.getString("arrival_dep").equals("")) {
                strArivalDeparture = form1Object.getString("arrival_dep");
                if(strArivalDeparture.equals("1")){
                    arrivalSpinner.setSelection(1);
                }else {
                    arrivalSpinner.setSelection(2);
                }

            }
            if (!form1Object.getString("voyage_number").equals("")) {
                editVoyageNumberET.setText(form1Object.getString("voyage_number"));
            }
            if (!form1Object.getString("port_of_arrival_dep").equals("")) {
                editportArrivalDepET.setText(form1Object.getString("port_of_arrival_dep"));
            }
            if (!form1Object.getString("date_of_arrival_dep").equals("")) {
                editdateOfArrivalDEPET.setText(form1Object.getString("date_of_arrival_dep"));
            }


            // Only an exact "No" checks the No button; any other non-empty value checks Yes.
            if (!form1Object.getString("master_stamp").equals("")) {
                if(form1Object.getString("master_stamp").equals("No")){
                    stampNo.setChecked(true);
                }else {
                    stampYes.setChecked(true);
                }
            }

            if (!form1Object.getString("master_signature").equals("")) {
                if(form1Object.getString("master_signature").equals("No")){
                    signatureNo.setChecked(true);
                }else {
                    signatureYes.setChecked(true);
                }
            }

            // Checks for an empty-string value before reading form2 as an array, so an empty value
            // adds no rows and leaves the adapter as it was.
            if (!response.getString("form2").equals("")) {

                JSONArray mArray = response.getJSONArray("form2");
                for (int i = 0; i < mArray.length(); i++) {

                    JSONObject mObject = mArray.getJSONObject(i);
                    Ism_PassengerListModel mModel = new Ism_PassengerListModel();

                    // Empty fields are skipped, leaving that field of the model at its default
                    // value.
                    if (!mObject.getString("id").equals("")) {
                        mModel.setId(mObject.getString("id"));
                    }
                    if (!mObject.getString("name").equals("")) {
                        mModel.setName(mObject.getString("name"));
                    }
                    if (!mObject.getString("nationality").equals("")) {
                        mModel.setNationality(mObject.getString("nationality"));
                    }
                    if (!mObject.getString("date_of_birth").equals("")) {
                        mModel.setDate_of_birth(mObject.getString("date_of_birth"));
                    }
                    if (!mObject.getString("place_of_birth").equals("")) {
                        mModel.setPlace_of_birth(mObject.getString("place_of_birth"));
                    }
                    if (!mObject.getString("identity_document").equals("")) {
                        mModel.setIdentity_document(mObject.getString("identity_document"));
                    }
                    if (!mObject.getString("serial_no_identity").equals("")) {
                        mModel.setSerial_no_identity(mObject.getString("serial_no_identity"));
                    }
                    if (!mObject.getString("port_of_embark").equals("")) {
                        mModel.setPort_of_embark(mObject.getString("port_of_embark"));
                    }
                    if (!mObject.getString("port_of_disembark").equals("")) {
                        mModel.setPort_of_disembark(mObject.getString("port_of_disembark"));
                    }
                    if (!mObject.getString("transit_passenger").equals("")) {
                        mModel.setTransit_passenger(mObject.getString("transit_passenger"));
                    }


                    // Adding passenger data to model array list
                    mModelArrayList.add(mModel);

                    // Hides the add-more prompt once at least one row is parsed; the
                    // RecyclerView's visibility is not changed here.
                    addMoreLL.setVisibility(View.GONE);

                }

                setAdapter();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new layout manager and a new adapter over the same mModelArrayList,
     * wiring both the edit and delete callbacks.
     */
    private void setAdapter() {

        Log.e(TAG, "onResponseArraySize: "+mModelArrayList.size() );

        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_PassengerSingleListAdapter(mActivity,mModelArrayList,
                mEditPassengerInterface,mDeleteInteface);
        ism_general_cargoRV.setAdapter(mAdapter);
    }

    /**
     * Turns the radio buttons into "Yes"/"No", posts the header plus all rows, and on status 1
     * shows the dialog from showAlertFinishDialog. Other statuses show the server message, and a
     * network failure shows a fixed retry message.
     */
    private void executeUpdateAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();

        try {

            // Example: with neither Yes nor No checked, the value sent is "No", because only a
            // checked Yes gives "Yes".
            String signatureYesNo = "";
            if(signatureYes.isChecked()){
                signatureYesNo = "Yes";
            }else {
                signatureYesNo = "No";
            }

            String stampYesNo = "";
            if(stampYes.isChecked()){
                stampYesNo = "Yes";
            }else {
                stampYesNo = "No";
            }


            requestObject.put("vessel_id",mVesselModal.getVesselId());
            requestObject.put("arrival_dep",strArivalDeparture);
            requestObject.put("voyage_number",editVoyageNumberET.getText().toString());
            requestObject.put("port_of_arrival_dep",editportArrivalDepET.getText().toString());
            requestObject.put("date_of_arrival_dep",editdateOfArrivalDEPET.getText().toString());
            // Every row goes out on each submit, built by gettingItemIDsArray.
            requestObject.put("form2",gettingItemIDsArray(mModelArrayList));

            requestObject.put("master_stamp",stampYesNo);
            requestObject.put("master_signature",signatureYesNo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.shipping-portal.example/Webservices/EditPassengerListNew.php";

        Log.e(TAG, "strUrl: "+strUrl );
        Log.e(TAG, "requestObject: "+requestObject );

        StringRequest str = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        AlertDialogManager.hideProgressDialog();

                        Log.e(TAG, "onResponse: " + response);

                        try {

                            JSONObject jResponse = new JSONObject(response);
                            int status = jResponse.getInt("status");

                            if (status == 1) {

                                AlertDialogManager.showAlertFinishDialog(mActivity, jResponse.getString("message"));

                            } else if (status == 100) {

                                AlertDialogManager.showAlertDialog(mActivity, jResponse.getString("message"));

                            } else {

                                AlertDialogManager.showAlertDialog(mActivity, jResponse.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener()

                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                                "Passenger list could not be saved. Please try again.");

                        error.printStackTrace();
                    }
                })

        {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }

        };
        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(str);
    }

    /**
     * Builds one JSON object per row, in list order, with nine passenger fields; the row id is not
     * included. An exception partway returns the rows built so far.
     */
    private JSONArray gettingItemIDsArray(ArrayList<Ism_PassengerListModel> mItemArrayList) {

        JSONArray aJsonArrayItemID = new JSONArray();

        try {

            JSONObject jObjectItemType;

            for (int i = 0; i < mItemArrayList.size(); i++) {

                jObjectItemType = new JSONObject();

                Ism_PassengerListModel mModel = mItemArrayList.get(i);
                jObjectItemType.put("name", mModel.getName());
                jObjectItemType.put("nationality", mModel.getNationality());
                jObjectItemType.put("date_of_birth", mModel.getDate_of_birth());
                jObjectItemType.put("place_of_birth", mModel.getPlace_of_birth());
                jObjectItemType.put("identity_document", mModel.getIdentity_document());
                jObjectItemType.put("serial_no_identity", mModel.getSerial_no_identity());
                jObjectItemType.put("port_of_embark", mModel.getPort_of_embark());
                jObjectItemType.put("port_of_disembark", mModel.getPort_of_disembark());
                jObjectItemType.put("transit_passenger", mModel.getTransit_passenger());

                aJsonArrayItemID.put(jObjectItemType);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aJsonArrayItemID;
    }

    /**
     * Results are matched by request code and by a non-null "Model" extra; the result code is not
     * read. Both paths set isFirstTimeAPI so the next onResume keeps the local list, and both
     * rebuild the adapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && data != null && data.getSerializableExtra("Model") != null) {

            isFirstTimeAPI = true;
            mModel = (Ism_PassengerListModel) data.getSerializableExtra("Model");
            // The equals check stops a returned model that is already in the list from being
            // appended a second time.
            if (!mModelArrayList.contains(mModel)) {
                mModelArrayList.add(mModel);
            }

            if (mModelArrayList.size()>0){

                setAdapter();
                addMoreLL.setVisibility(View.GONE);
                ism_general_cargoRV.setVisibility(View.VISIBLE);

            }

        }

        if (requestCode == 111 && data != null && data.getSerializableExtra("Model") != null) {

            isFirstTimeAPI = true;
            mModel = (Ism_PassengerListModel) data.getSerializableExtra("Model");
            if (!mModelArrayList.contains(mModel)) {
                // Example: editing the row at index 2 stores origninalPosition 2, so the returned
                // model replaces index 2; if an equal model is already in the list, nothing is
                // replaced.
                mModelArrayList.set(origninalPosition,mModel);
            }

            if (mModelArrayList.size()>0){

                setAdapter();
                addMoreLL.setVisibility(View.GONE);
                ism_general_cargoRV.setVisibility(View.VISIBLE);

            }

        }


    }
}
