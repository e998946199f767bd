/*
 * Shows a ship-declaration form for one vessel: header fields such as voyage, port, dates, persons
 * aboard and stay period, plus a list of article rows with name, quantity and board location. On
 * the first resume with a network connection, it fetches the saved declaration by vessel id, fills
 * the fields and rebuilds the row list from the response. Rows are added and edited in child
 * activities launched with request codes 101 and 111, and each returns its row under the "Model"
 * extra. mModelArrayList is shared by the adapter, the delete and edit callbacks, onActivityResult
 * and the submit request. Submit posts every header field together with all rows as one JSON
 * object.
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
import brarivio.com.brarivio.adapters.ism_module_adapters.ISM_Ship_DeclarationSingleAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.ISM_ShipDeclarationDETAIL_Model;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.EditShipInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_DeleteformtwoInterfaceSHIP;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Add_ISM_ShipDeclarationActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {
    /**
     * Used as the Context for intents, dialogs, the spinner adapter and the list adapter, so the
     * anonymous callbacks can reach the activity.
     */
    Activity mActivity = this;
    RelativeLayout backLL, submitRL;
    RecyclerView ism_general_cargoRV;
    TextView saveToListTV, vesselNameTV;
    EditText editVoyageNumberET,editportArrivalDepET,editdateOfArrivalDEPET,editPort_Of_CallET,editNum_of_PersonET,editstay_PeriodET;
    VesselModel mVesselModal;
    ISM_Ship_DeclarationSingleAdapter mAdapter;
    RadioButton stampYes, stampNo, signatureYes, signatureNo;
    Spinner arrivalSpinner;
    DialogReturnInterface mDialogCallBack;
    LinearLayout addMoreLL;
    /**
     * strArivalDeparture holds the code sent as arrival_dep: "" for Select, "2" for Departure and
     * "1" for any other spinner item. The other strings mirror fetched values, but submit reads
     * the EditTexts directly.
     */
    String strISMType = "", strArrivalANDDep = "", strVoyageNumber = "", strPortOFARRIVAL = "", strDateOFArrivalDEP = "",
            strPortOFCAll = "",strFromData2="",strFormTWOID ="",strLISTID ="",strClickScreen = "",
            strTotalPersonAboard = "",strStayPeriod = "",strArivalDeparture = "";
    String TAG = this.getClass().getSimpleName();
    /**
     * Single source of rows for the list; the adapter keeps this same reference, and the whole
     * list is written to and restored from the saved instance state.
     */
    ArrayList<ISM_ShipDeclarationDETAIL_Model> mModelArrayList = new ArrayList<>();
    /**
     * Holds the row returned most recently by a child activity.
     */
    ISM_ShipDeclarationDETAIL_Model mModel = new ISM_ShipDeclarationDETAIL_Model();
    /**
     * Becomes true after the first fetch or after any returned row, so a later onResume never
     * calls getAllData, which would clear the list and drop local rows.
     */
    boolean isFirstTimeAPI = false;
    /**
     * Index of the row being edited, set before the edit screen opens and used by the 111 result
     * to replace that row. It must still be a valid index when the result arrives.
     */
    int origninalPosition = 0;


    /**
     * The delete callback receives the row object, so List.remove(Object) removes the first row
     * that is equal to it. While rows remain, the list is rebuilt and the add-more view is hidden;
     * when the last row goes, the list is hidden and add-more is shown again.
     */
    ISM_DeleteformtwoInterfaceSHIP mDeleteInterface = new ISM_DeleteformtwoInterfaceSHIP() {
        @Override
        public void mIsmDeleteFormTwoInterface(ISM_ShipDeclarationDETAIL_Model position) {
            strFormTWOID = position.getId();
            mModelArrayList.remove(position);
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
    /**
     * Type "edit" opens the edit screen with the row and its position under request code 111; any
     * other type opens the add screen under 101, the same as tapping addMoreLL.
     */
    EditShipInterface mEditInterface = new EditShipInterface() {
        @Override
        public void mEditInterface(ISM_ShipDeclarationDETAIL_Model mModal, int position, String type) {
            if (type.equals("edit")) {
                origninalPosition = position;
                Intent mIntent = new Intent(mActivity, EditShipForm2Activity.class);
                mIntent.putExtra("MODEL", mModal);
                mIntent.putExtra("position", position);
                startActivityForResult(mIntent, 111);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            } else {
                Intent mIntent = new Intent(mActivity, AddShipStoreForm2Activity.class);
                startActivityForResult(mIntent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        }
    };

    /**
     * Views must be bound in setView before the click listeners are attached, because those
     * listeners dereference the bound fields. Portrait is forced only when the isTablet resource
     * is false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //for mobile portrait
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add__ism__ship_declaration);
        mDialogCallBack = this;
        setView();
        backLL.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
        submitRL.setOnClickListener(this);
        // Restores rows and the edit index after recreation; the cast is unchecked and relies on
        // onSaveInstanceState having stored an ArrayList under "rows".
        if (savedInstanceState != null && savedInstanceState.getSerializable("rows") != null) {
            mModelArrayList.addAll((ArrayList<ISM_ShipDeclarationDETAIL_Model>) savedInstanceState.getSerializable("rows"));
            origninalPosition = savedInstanceState.getInt("position");
        }
    }

    /**
     * Saving the row list as a Serializable requires every ISM_ShipDeclarationDETAIL_Model in it
     * to be serializable.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("rows", mModelArrayList);
        outState.putInt("position", origninalPosition);
    }

    /**
     * Binds the views, fills the spinner and then reads the intent extras; mVesselModal supplies
     * vessel_id to both requests. If "MODEL" is absent, getVesselId throws inside each request's
     * try block, and the request is sent without vessel_id.
     */
    private void setView() {
        backLL = findViewById(R.id.backLL);
        ism_general_cargoRV = findViewById(R.id.ism_general_cargoRV);
        addMoreLL = findViewById(R.id.addMoreLL);
        submitRL = findViewById(R.id.submitRL);
        editVoyageNumberET = findViewById(R.id.editVoyageNumberET);
        editportArrivalDepET = findViewById(R.id.editportArrivalDepET);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        editPort_Of_CallET = findViewById(R.id.editPort_Of_CallET);
        editNum_of_PersonET = findViewById(R.id.editNum_of_PersonET);
        editstay_PeriodET = findViewById(R.id.editstay_PeriodET);
        signatureYes = findViewById(R.id.signatureYes);
        editdateOfArrivalDEPET = findViewById(R.id.editdateOfArrivalDEPET);
        signatureNo = findViewById(R.id.signatureNo);
        stampYes = findViewById(R.id.stampYes);
        stampNo = findViewById(R.id.stampNo);
        arrivalSpinner = findViewById(R.id.arrivalSpinner);
        setSpiner();

        vesselNameTV.setText(getResources().getString(R.string.add_imo_ship_declaration));

        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strLISTID = getIntent().getStringExtra("list_id");
        }

        // On ACTION_DOWN it opens the date picker that writes into the field and returns true to
        // consume the touch, so the field does not start normal editing; other actions return
        // false.
        editdateOfArrivalDEPET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePicker(mActivity,
                            editdateOfArrivalDEPET);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The closed spinner uses the platform simple item layout, while drop-down rows are inflated
     * from item_spinner and reuse convertView when one is given. Both take their text from the
     * arivalAndDeparture array.
     */
    private void setSpiner() {
        final String[] mStatusArray = getResources().getStringArray(R.array.arivalAndDeparture);

        ArrayAdapter mAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mStatusArray) {
            @Override
            public View getDropDownView(int fPosition, View fConvertView, ViewGroup fParent) {
                View st = fConvertView;
                if (st == null) {
                    LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    st = inflater.inflate(R.layout.item_spinner, null);
                }

                TextView mTextView = (TextView) st.findViewById(R.id.itemTextView);
                mTextView.setText(mStatusArray[fPosition]);
                return st;
            }
        };
        arrivalSpinner.setAdapter(mAdapter);
        arrivalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Maps the visible label to the code sent to the server; for example, picking
                // "Departure" sets "2", and any label other than Select or Departure sets "1".
                strArrivalANDDep = arrivalSpinner.getSelectedItem().toString();
                if (strArrivalANDDep.equals("Select")){
                    strArivalDeparture = "";
                } else if (strArrivalANDDep.equals("Departure")){
                    strArivalDeparture = "2";
                } else {
                    strArivalDeparture = "1";
                }
                // The selected view can be null, for example before the spinner has laid out its
                // selected view, hence the check before the text colour is set.
                if (selectedView != null) {
                    ((TextView) selectedView).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Back only finishes the screen. Submit checks connectivity first, so with no network only the
     * alert appears and no request is made.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.addMoreLL:
                Intent addIntent = new Intent(mActivity, AddShipStoreForm2Activity.class);
                startActivityForResult(addIntent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
            case R.id.submitRL:
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {
                    executeUpdateAPI();
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity,
                    getString(R.string.app_name),
                    getString(R.string.internetconnection));
        }else{
            // Without a network connection only the alert is shown and nothing is fetched. Only
            // the first resume fetches, so local rows and typed values survive later resumes.
            if (isFirstTimeAPI == false) {
                getAllData();
                isFirstTimeAPI = true;
            }
        }

    }

    /**
     * Clears the list before the request, so fetched rows replace any local ones. The body always
     * sends list_id "0" next to the vessel id, and the progress dialog is hidden in both the
     * success and the error listener.
     */
    private void getAllData() {
        mModelArrayList.clear();
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id","0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.example/webservices/GetShipStoreDecalaration.php";

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject mObj = new JSONObject(response);
                    int status1 = mObj.getInt("status");
                    // Status 1 fills the form; any other status shows the server message. JSON
                    // errors and Volley errors are only logged, so the form stays empty.
                    if (status1 == 1) {
                        parseData(mObj);
                    } else if (status1 == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mObj.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mObj.getString("message"));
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

            // The JSON text is sent as the POST body through String.getBytes with the platform
            // default charset, which is UTF-8 on Android.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Each header field is copied only when it is non-empty, so blank server values keep whatever
     * the field already shows. getString throws if a key is missing, and that exception skips
     * every later field and all rows.
     */
    private void parseData(JSONObject mObj) {
        try {
            JSONObject mBoj1 = mObj.getJSONObject("form1");
            if (!mBoj1.getString("arrival_dep").equals("")) {
                strArrivalANDDep = mBoj1.getString("arrival_dep");
                selectArrivalDeparture(strArrivalANDDep);
            }
            if (!mBoj1.getString("voyage_number").equals("")) {
                strVoyageNumber = mBoj1.getString("voyage_number");
                editVoyageNumberET.setText(strVoyageNumber);

            }
            if (!mBoj1.getString("port_of_arrival_dep").equals("")) {
                strPortOFARRIVAL = mBoj1.getString("port_of_arrival_dep");
                editportArrivalDepET.setText(mBoj1.getString("port_of_arrival_dep"));
            }
            if (!mBoj1.getString("date_of_arrival_dep").equals("")) {
                strDateOFArrivalDEP = mBoj1.getString("date_of_arrival_dep");
                editdateOfArrivalDEPET.setText(strDateOFArrivalDEP);
            }
            if (!mBoj1.getString("port_of_call").equals("")) {
                strPortOFCAll = mBoj1.getString("port_of_call");
                editPort_Of_CallET.setText(strPortOFCAll);
            }
            if (!mBoj1.getString("total_person_aboard").equals("")) {
                strTotalPersonAboard = mBoj1.getString("total_person_aboard");
                editNum_of_PersonET.setText(strTotalPersonAboard);
            }
            if (!mBoj1.getString("stay_peroid").equals("")) {
                strStayPeriod = mBoj1.getString("stay_peroid");
                editstay_PeriodET.setText(strStayPeriod);
            }
            // getString on a JSON array returns its text, so an array passes this check. Only an
            // empty string skips the rows; "[]" runs no loop but still resets the adapter to the
            // empty list.
            if (!mObj.getString("form2").equals("")) {
                JSONArray mArray = mObj.getJSONArray("form2");
                for (int i = 0; i < mArray.length(); i++) {
                    // Marks that at least one server row was read; the flag is set again on each
                    // pass of the loop.
                    strFromData2 = "dataTRUE";
                    JSONObject mObject = mArray.getJSONObject(i);
                    ISM_ShipDeclarationDETAIL_Model model = new ISM_ShipDeclarationDETAIL_Model();
                    // A row keeps only the fields that arrive non-empty; an empty value leaves
                    // that field unset on the model.
                    if (!mObject.getString("id").equals("")) {
                        model.setId(mObject.getString("id"));
                    }
                    if (!mObject.getString("article_name").equals("")) {
                        model.setArticle_name(mObject.getString("article_name"));
                    }
                    if (!mObject.getString("quantity").equals("")) {
                        model.setQuantity(mObject.getString("quantity"));
                    }
                    if (!mObject.getString("board_location").equals("")) {
                        model.setBoard_location(mObject.getString("board_location"));
                    }

                    mModelArrayList.add(model);

                }
                // The adapter is rebuilt here, but the visibility of addMoreLL and the list is not
                // changed on this path.
                setAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts either a label or a code. For example, "2" selects the Departure item, while "1"
     * selects the first item that is neither Select nor Departure, and a value equal to an item's
     * label selects that item. strArivalDeparture is set right away, so it does not depend on when
     * the selection listener runs; a value that matches nothing leaves the selection unchanged.
     */
    private void selectArrivalDeparture(String value) {
        for (int i = 0; i < arrivalSpinner.getCount(); i++) {
            String item = arrivalSpinner.getItemAtPosition(i).toString();
            boolean departure = item.equals("Departure");
            if (!item.equals("Select") && (item.equals(value) || value.equals(departure ? "2" : "1"))) {
                arrivalSpinner.setSelection(i);
                strArivalDeparture = departure ? "2" : "1";
                return;
            }
        }
    }

    /**
     * Creates a new layout manager and adapter on every call instead of notifying the old adapter.
     * The adapter receives the shared list and both callbacks, so its edit and delete actions act
     * on mModelArrayList.
     */
    private void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + mModelArrayList.size());
        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_Ship_DeclarationSingleAdapter(mActivity, mModelArrayList, mEditInterface, mDeleteInterface);
        ism_general_cargoRV.setAdapter(mAdapter);
    }
    /**
     * Builds the submit body from the current widget contents rather than the cached strings, so
     * whatever the user typed is sent. Signature and stamp are "Yes" only when their Yes button is
     * checked and "No" otherwise, including when neither button is checked.
     */
    private void executeUpdateAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            String strSignature = "", strStamp = "";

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
            requestObject.put("arrival_dep", strArivalDeparture);
            requestObject.put("voyage_number",editVoyageNumberET.getText().toString());
            requestObject.put("port_of_arrival_dep",editportArrivalDepET.getText().toString());
            requestObject.put("date_of_arrival_dep", editdateOfArrivalDEPET.getText().toString());
            requestObject.put("port_of_call", editPort_Of_CallET.getText().toString());
            requestObject.put("total_person_aboard", editNum_of_PersonET.getText().toString());
            requestObject.put("stay_peroid", editstay_PeriodET.getText().toString());
            requestObject.put("master_stamp", strStamp);
            requestObject.put("master_signature", strSignature);
            // Rows are sent in list order without their server ids; see gettingItemIDsArray.
            requestObject.put("form2", gettingItemIDsArray(mModelArrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.example/webservices/AddShipStoreNew.php";

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                try {
                    JSONObject mObj = new JSONObject(response);
                    int status1 = mObj.getInt("status");
                    // Status 1 shows the message through showAlertFinishDialog; every other
                    // status, including 100, shows it in a plain alert.
                    if (status1 == 1) {
                        AlertDialogManager.showAlertFinishDialog(mActivity, mObj.getString("message"));
                    } else if (status1 == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, mObj.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mObj.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Unlike the fetch, a failed submit shows the connection alert as well as logging the
            // error.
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

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
    /**
     * resultCode is not checked; a result counts only when it carries a non-null "Model" extra.
     * Setting isFirstTimeAPI matters because onResume runs after this method and would otherwise
     * refetch and clear the row that was just added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (data != null && data.getSerializableExtra("Model") != null) {
                isFirstTimeAPI = true;
                mModel = (ISM_ShipDeclarationDETAIL_Model) data.getSerializableExtra("Model");
                // contains uses the model's equals, so a returned row equal to an existing one is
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
        }
        // The edited row replaces the one at origninalPosition only when no equal row is already
        // in the list; an unchanged row therefore leaves the list as it was, and the adapter is
        // still rebuilt.
        if (requestCode == 111) {
            if (data != null && data.getSerializableExtra("Model") != null) {
                isFirstTimeAPI = true;
                mModel = (ISM_ShipDeclarationDETAIL_Model) data.getSerializableExtra("Model");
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
    /**
     * Produces one JSON object per row, in list order, with article_name, quantity and
     * board_location. JSONObject.put with a null value removes the key, so a row whose field was
     * never set omits that key; an empty list gives "[]".
     */
    private JSONArray gettingItemIDsArray(ArrayList<ISM_ShipDeclarationDETAIL_Model> modelArray) {
        JSONArray mJsonArray = new JSONArray();
        try {
            for (int i = 0; i < modelArray.size(); i++) {
                JSONObject productObject = new JSONObject();
                ISM_ShipDeclarationDETAIL_Model model = modelArray.get(i);
                productObject.put("article_name", model.getArticle_name());
                productObject.put("quantity", model.getQuantity());
                productObject.put("board_location", model.getBoard_location());
                mJsonArray.put(productObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mJsonArray;
    }

    /**
     * Every DialogReturnInterface callback is empty, so delete, cancel, goBack and refresh change
     * nothing on this screen.
     */
    @Override
    public void delete() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }
}
