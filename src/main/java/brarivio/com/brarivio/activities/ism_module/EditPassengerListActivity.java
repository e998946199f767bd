/*
 * Loads one saved passenger list for a vessel from a web service, fills the header fields and
 * passenger rows from the reply, lets the user add, edit or delete rows, and posts the whole list
 * back. onResume calls getAllData, whose reply goes through parseData into mModelArrayList and
 * then setAdapter; the adapter reports edits and deletes back through the two callback fields. Add
 * and edit forms return rows through onActivityResult under request codes 101 and 111. The
 * isFirstTimeAPI flag is shared by the load, the callbacks and onActivityResult so that a later
 * resume does not reload the list over local changes.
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

public class EditPassengerListActivity extends AppCompatActivity implements View.OnClickListener {
    Activity mActivity = EditPassengerListActivity.this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout backRL;
    RecyclerView ism_general_cargoRV;
    LinearLayout addMoreLL;
    EditText editVoyageNumberET, editportArrivalDepET, editdateOfArrivalDEPET, editListNameET;
    RadioButton signatureYes, signatureNo, stampYes, stampNo;
    TextView vesselNameTV;
    Spinner arrivalSpinner;
    /**
     * Holds the visible spinner text, while strArivalDeparture holds the code that
     * executeUpdateAPI sends as arrival_dep; parseData and the spinner listener both write the
     * code.
     */
    String strArrivalANDDep = "";
    String strArivalDeparture = "";
    TextView submitTV;
    /**
     * strLISTID identifies the list in both the load and the update request; strlistname only
     * seeds the list name field, which is what gets submitted.
     */
    String strISMType = "", strLISTID = "", strlistname = "";


    /**
     * Starts false so the first onResume loads from the server; it becomes true after a successful
     * load, a delete or a row returned from a form.
     */
    boolean isFirstTimeAPI = false;
    ISM_PassengerSingleListAdapter mAdapter;
    ArrayList<Ism_PassengerListModel> mModelArrayList = new ArrayList<>();
    /**
     * Holds the last row returned by an add or edit form.
     */
    Ism_PassengerListModel mModel = new Ism_PassengerListModel();

    /**
     * Index of the row being edited, kept until request 111 returns so that row's slot can be
     * replaced; it is also saved in the instance state so it survives recreation while the edit
     * form is open.
     */
    int origninalPosition;

    /**
     * Adapter callback: type "edit" opens the edit form with the row and its index under request
     * 111; any other type opens an empty add form under 101.
     */
    EditPassengerInterface mEditPassengerInterface = new EditPassengerInterface() {
        @Override
        public void mEditPassengerInterface(Ism_PassengerListModel model, int orginalPosition, String type) {
            if (type.equals("edit")) {
                origninalPosition = orginalPosition;

                Intent intent = new Intent(mActivity, EditPassengerForm2Activity.class);
                intent.putExtra("MODEL", model);
                intent.putExtra("position", orginalPosition);
                startActivityForResult(intent, 111);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            } else {
                Intent intent = new Intent(mActivity, AddPassengerListForm2Activity.class);
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }

        }
    };

    /**
     * Removes the first list element equal to the deleted row, then sets the flag so the next
     * resume does not reload the deleted row from the server. When the list becomes empty the
     * adapter is not rebuilt; the list view is hidden and the add-more view shown instead.
     */
    DeletepassengerListForm2Interface mDeleteInteface = new DeletepassengerListForm2Interface() {
        @Override
        public void mEditPassengerListdel(Ism_PassengerListModel mmModel) {
            mModelArrayList.remove(mmModel);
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

    VesselModel mVesselModal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; only devices flagged as tablets by the resource may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_passenger_list);
        // Must run before the listeners below are attached, because it assigns every view field
        // they use.
        setView();

        backRL.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
        submitTV.setOnClickListener(this);
        // Restores rows kept by onSaveInstanceState after recreation; the cast is unchecked and
        // relies on the same list type having been saved.
        if (savedInstanceState != null && savedInstanceState.getSerializable("rows") != null) {
            mModelArrayList.addAll((ArrayList<Ism_PassengerListModel>) savedInstanceState.getSerializable("rows"));
            origninalPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the rows and edit index so recreation (for example rotation on a tablet) does not
        // lose local edits.
        outState.putSerializable("rows", mModelArrayList);
        outState.putInt("position", origninalPosition);
    }

    private void setView() {
        backRL = findViewById(R.id.backRL);
        ism_general_cargoRV = findViewById(R.id.ism_general_cargoRV);
        addMoreLL = findViewById(R.id.addMoreLL);
        submitTV = findViewById(R.id.submitTV);
        editVoyageNumberET = findViewById(R.id.editVoyageNumberET);
        editportArrivalDepET = findViewById(R.id.editportArrivalDepET);
        editListNameET = findViewById(R.id.editListNameET);

        vesselNameTV = findViewById(R.id.vesselNameTV);
        signatureYes = findViewById(R.id.signatureYes);
        editdateOfArrivalDEPET = findViewById(R.id.editdateOfArrivalDEPET);

        signatureNo = findViewById(R.id.signatureNo);
        stampYes = findViewById(R.id.stampYes);
        stampNo = findViewById(R.id.stampNo);
        arrivalSpinner = findViewById(R.id.arrivalSpinner);

        // Sets up the spinner before the intent is read, so the listener exists by the time
        // parseData selects an entry.
        setSpiner();




        vesselNameTV.setText(getResources().getString(R.string.edit_passenger_list));

        if (getIntent() != null) {
            // The vessel model is required later, because both requests read its vessel id.
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strLISTID = getIntent().getStringExtra("list_id");
            strlistname = getIntent().getStringExtra("listname");
            editListNameET.setText(strlistname);
        }

        // A press opens the date picker and returns true, which consumes the event so the field's
        // own touch handling does not run; all other actions are passed on.
        editdateOfArrivalDEPET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePicker(mActivity, editdateOfArrivalDEPET);
                    return true;
                } else {
                    return false;
                }
            }
        });


    }

    private void setSpiner() {

        // The listener and parseData depend on this array's text and order: "Select" means no
        // choice, "Departure" maps to code "2", and parseData selects position 1 for code "1" and
        // position 2 for any other code.
        final String[] mStatusArray = getResources().getStringArray(R.array.arivalAndDeparture);
        ArrayAdapter adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item,
                mStatusArray) {
            // Only the dropdown rows use the custom item layout; an existing row view is reused
            // and only its text is reset for the position.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = convertView;

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.item_spinner, null);
                }

                TextView tv = (TextView) view.findViewById(R.id.itemTextView);
                tv.setText(mStatusArray[position]);


                return view;
            }


        };

        arrivalSpinner.setAdapter(adapter);
        arrivalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // For example, choosing "Departure" stores "2", and any other entry but "Select"
                // stores "1".
                strArrivalANDDep = arrivalSpinner.getSelectedItem().toString();

                // "1" = arrival, "2" = departure, empty when nothing is chosen
                if (strArrivalANDDep.equals("Select")) {

                    strArivalDeparture = "";
                } else {
                    if (strArrivalANDDep.equals("Departure")) {
                        strArivalDeparture = "2";
                    } else {
                        strArivalDeparture = "1";
                    }
                }
                // The selected view can be null, so it is checked before the closed spinner's text
                // is turned white.
                if (view != null) {
                    ((TextView) view).setTextColor(Color.WHITE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backRL:
                onBackPressed();
                break;
            case R.id.addMoreLL:

                Intent intent = new Intent(mActivity, AddPassengerListForm2Activity.class);
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                break;
            case R.id.submitTV:

                // Submitting requires a network connection; without one only an alert is shown and
                // nothing is sent.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeUpdateAPI();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network check runs on every resume, so the alert reappears each time the screen
        // returns while offline.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // The first resume loads from the server. Once the list has loaded, a form has returned
            // a row or a row is deleted, the flag blocks the reload, which would clear the list and
            // discard local edits.
            if (!isFirstTimeAPI) {
                getAllData();
            }
        }
    }

    private void getAllData() {
        // Clearing first makes a reload replace the rows instead of appending a second copy.
        mModelArrayList.clear();
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            // A missing vessel model fails here before any request is queued; JSON put errors are
            // only logged.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strLISTID);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.marine-portal.example/Webservices/GetPassengerList.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        // The request body is fixed as this JSON text when the request is built; getBody returns
        // its bytes in the platform default charset.
        final String res = requestObject.toString();
        StringRequest postRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int success = object.getInt("status");
                            // Only status 1 fills the screen and sets the flag; any other status,
                            // including 100, just shows the server's message and leaves the flag
                            // false, so the next resume tries again.
                            if (success == 1) {

                                parseData(object);
                                isFirstTimeAPI = true;


                            } else if (success == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.showAlertDialog(mActivity, "Could not load the passenger list. Please try again.");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(mActivity, "Could not load the passenger list. Please try again.");
                    }
                }
        ) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return res.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(postRequest);


    }

    /**
     * Each header field is written only when the server value is non-empty, leaving the layout
     * default otherwise. A missing key makes getString throw, which is caught at the end, so every
     * field after the missing one stays unset.
     */
    private void parseData(JSONObject object) {

        try {
            JSONObject form1Object = object.getJSONObject("form1");
            if (!form1Object.getString("arrival_dep").equals("")) {
                strArivalDeparture = form1Object.getString("arrival_dep");
                // Selecting the entry also fires the spinner listener, which recomputes the code
                // from the entry text.
                if (strArivalDeparture.equals("1")) {
                    arrivalSpinner.setSelection(1);
                } else {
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
            // The value "No" checks the No button, any other non-empty value checks Yes, and an
            // empty value leaves both buttons as the layout set them.
            if (!form1Object.getString("master_stamp").equals("")) {
                if (form1Object.getString("master_stamp").equals("No")) {
                    stampNo.setChecked(true);
                } else {
                    stampYes.setChecked(true);
                }
            }
            if (!form1Object.getString("master_signature").equals("")) {
                if (form1Object.getString("master_signature").equals("No")) {
                    signatureNo.setChecked(true);
                } else {
                    signatureYes.setChecked(true);
                }
            }

            // getString returns the array's JSON text, so an empty array "[]" still passes: the
            // loop runs zero times, setAdapter shows an empty list and the add-more view stays
            // visible.
            if (!object.getString("form2").equals("")) {
                JSONArray jsonArray = object.getJSONArray("form2");


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Ism_PassengerListModel model = new Ism_PassengerListModel();
                    // Every passenger field is copied only when non-empty, so empty server values
                    // leave the model's own default.
                    if (!jsonObject.getString("id").equals("")) {
                        model.setId(jsonObject.getString("id"));
                    }
                    if (!jsonObject.getString("name").equals("")) {
                        model.setName(jsonObject.getString("name"));
                    }
                    if (!jsonObject.getString("nationality").equals("")) {
                        model.setNationality(jsonObject.getString("nationality"));
                    }
                    if (!jsonObject.getString("date_of_birth").equals("")) {
                        model.setDate_of_birth(jsonObject.getString("date_of_birth"));
                    }
                    if (!jsonObject.getString("place_of_birth").equals("")) {
                        model.setPlace_of_birth(jsonObject.getString("place_of_birth"));
                    }
                    if (!jsonObject.getString("identity_document").equals("")) {
                        model.setIdentity_document(jsonObject.getString("identity_document"));
                    }
                    if (!jsonObject.getString("serial_no_identity").equals("")) {
                        model.setSerial_no_identity(jsonObject.getString("serial_no_identity"));
                    }
                    if (!jsonObject.getString("port_of_embark").equals("")) {
                        model.setPort_of_embark(jsonObject.getString("port_of_embark"));
                    }
                    if (!jsonObject.getString("port_of_disembark").equals("")) {
                        model.setPort_of_disembark(jsonObject.getString("port_of_disembark"));
                    }

                    if (!jsonObject.getString("transit_passenger").equals("")) {
                        model.setTransit_passenger(jsonObject.getString("transit_passenger"));
                    }

                    mModelArrayList.add(model);
                    // The add-more view is hidden as soon as at least one row is parsed.
                    addMoreLL.setVisibility(View.GONE);
                }

                setAdapter();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh layout manager and adapter on each call instead of notifying the old adapter;
     * the adapter gets the row list and both callbacks, which is how edit and delete actions reach
     * this activity.
     */
    private void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + mModelArrayList.size());
        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_PassengerSingleListAdapter(mActivity, mModelArrayList, mEditPassengerInterface, mDeleteInteface);
        ism_general_cargoRV.setAdapter(mAdapter);
    }


    /**
     * Sends the header fields and every row in one request. The signature and stamp values are
     * "Yes" only when the Yes button is checked, so an unanswered question is sent as "No".
     */
    private void executeUpdateAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {

            String signature_String, stamp_String;
            if (signatureYes.isChecked()) {
                signature_String = "Yes";
            } else {
                signature_String = "No";
            }
            if (stampYes.isChecked()) {
                stamp_String = "Yes";
            } else {
                stamp_String = "No";
            }

            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strLISTID);
            requestObject.put("list_name", editListNameET.getText().toString());
            // An empty code is sent when "Select" is still chosen.
            requestObject.put("arrival_dep", strArivalDeparture);
            requestObject.put("voyage_number", editVoyageNumberET.getText().toString());
            requestObject.put("port_of_arrival_dep", editportArrivalDepET.getText().toString());
            requestObject.put("date_of_arrival_dep", editdateOfArrivalDEPET.getText().toString());
            requestObject.put("form2", gettingItemIDsArray(mModelArrayList));
            requestObject.put("master_stamp", stamp_String);
            requestObject.put("master_signature", signature_String);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.marine-portal.example/Webservices/EditPassengerListNew.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        final String res = requestObject.toString();
        StringRequest postRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int success = object.getInt("status");
                            // Only status 1 uses the finishing dialog; other statuses and failures
                            // keep the screen open with the user's edits intact.
                            if (success == 1) {


                                AlertDialogManager.showAlertFinishDialog(mActivity, object.getString("message"));

                            } else if (success == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.showAlertDialog(mActivity, "Could not save the passenger list. Please try again.");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(mActivity, "Could not save the passenger list. Please try again.");
                    }
                }
        ) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return res.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(postRequest);


    }


    /**
     * Builds one JSON object per row, in list order, with the nine passenger fields. A null getter
     * value makes put remove that key, so for example a row whose nationality was never set is
     * sent without a nationality key.
     */
    private JSONArray gettingItemIDsArray(ArrayList<Ism_PassengerListModel> mArrayList) {
        JSONArray mArray = new JSONArray();

        try {
            for (int i = 0; i < mArrayList.size(); i++) {
                JSONObject object = new JSONObject();
                // This local variable shadows the mModel field, which is left untouched here.
                Ism_PassengerListModel mModel = mArrayList.get(i);
                object.put("name", mModel.getName());
                object.put("nationality", mModel.getNationality());
                object.put("date_of_birth", mModel.getDate_of_birth());
                object.put("place_of_birth", mModel.getPlace_of_birth());
                object.put("identity_document", mModel.getIdentity_document());
                object.put("serial_no_identity", mModel.getSerial_no_identity());
                object.put("port_of_embark", mModel.getPort_of_embark());
                object.put("port_of_disembark", mModel.getPort_of_disembark());
                object.put("transit_passenger", mModel.getTransit_passenger());

                mArray.put(object);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArray;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; only returned data carrying a "Model" extra is applied.
        // A row equal to one already in the list is not added again, and because the list is
        // non-empty after adding, the adapter is always rebuilt here.
        if (requestCode == 101 && data != null) {
            if (data.getSerializableExtra("Model") != null) {
                isFirstTimeAPI = true;
                mModel = (Ism_PassengerListModel) data.getSerializableExtra("Model");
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
        // The returned row replaces the slot at origninalPosition, which must still be a valid
        // index. When the list already contains an equal row, nothing is replaced, but the adapter
        // is still rebuilt.
        if (requestCode == 111 && data != null) {
            if (data.getSerializableExtra("Model") != null) {
                isFirstTimeAPI = true;
                mModel = (Ism_PassengerListModel) data.getSerializableExtra("Model");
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


}
