/*
 * Lets the user edit a stored ship declaration list, made of header fields and a list of article
 * rows, and send the result back to a web service. Whenever it resumes, it POSTs the vessel and
 * list ids to a fetch endpoint and fills the form and mModelArrayList from the JSON reply. Rows
 * are added, edited or removed locally through child activities (request codes 101 and 111) and
 * adapter callbacks. Once that happens, isFirstTimeAPI stops later reloads. Submitting reads every
 * field back from the views and posts the whole form, rows included, to an update endpoint.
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

import androidx.annotation.Nullable;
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

/**
 * Implements DialogReturnInterface only to satisfy the callback type; every one of its four
 * methods below has an empty body.
 */
public class Edit_ISM_ShipDeclarationActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {
    Activity mActivity = this;
    RelativeLayout backLL, submitRL;
    DialogReturnInterface mDialogCallBack;
    LinearLayout addMoreLL;
    /**
     * strArrivalANDDep holds the spinner's visible text. strISMType and strLISTID come from the
     * launching intent; strLISTID identifies the list on both the fetch and the update call.
     */
    String strISMType = "", strArrivalANDDep = "", strVoyageNumber = "";
    /**
     * The str* copies of the header fields are filled by parseData. executeUpdateAPI does not read
     * them; it reads the EditTexts instead. strArivalDeparture is the code sent to the server:
     * empty, "1" or "2".
     */
    String strPortOFARRIVAL = "", strDateOFArrivalDEP = "", strPortOFCAll = "",
            strFromData2 = "", strFormTWOID = "", strLISTID = "", strArivalDeparture = "";
    String strTotalPersonAboard = "", strStayPeriod = "", strlistname = "";
    RecyclerView ism_general_cargoRV;
    EditText editVoyageNumberET, editportArrivalDepET, editdateOfArrivalDEPET, editListNameET;
    TextView vesselNameTV;
    EditText editPort_Of_CallET, editNum_of_PersonET, editstay_PeriodET;
    Spinner arrivalSpinner;
    VesselModel mVesselModal;
    String TAG = this.getClass().getSimpleName();
    RadioButton signatureYes, signatureNo, stampYes, stampNo;
    ISM_Ship_DeclarationSingleAdapter mAdapter;
    //*********** MODEL *********
    ArrayList<ISM_ShipDeclarationDETAIL_Model> mModelArrayList = new ArrayList<>();
    /**
     * Holds the last model returned by a child form; onActivityResult overwrites it on each
     * result.
     */
    ISM_ShipDeclarationDETAIL_Model mModel = new ISM_ShipDeclarationDETAIL_Model();
    /**
     * Set once a child form returns a row or a row is removed, so that onResume stops reloading
     * from the server.
     * Otherwise the reload would clear mModelArrayList and drop the unsaved local rows.
     */
    boolean isFirstTimeAPI = false;
    /**
     * Index of the row opened for editing. It is saved in the instance state so that a 111 result
     * can still replace the right row after the activity is recreated.
     */
    int origninalPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices where the isTablet resource is true may rotate,
        // so recreation and the saved bundle mainly matter there.
        if (!this.getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_edit__ism__general_declaration);
        mDialogCallBack = this;
        // setView must run before the listeners are attached, because it is what assigns backLL,
        // addMoreLL and submitRL.
        setView();
        backLL.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
        submitRL.setOnClickListener(this);
        // Rows restored here are only held in the list; no adapter is set until a fetch or child
        // result arrives. isFirstTimeAPI is not saved, so after recreation onResume still fetches,
        // and a status-1 reply clears these restored rows.
        if (savedInstanceState != null && savedInstanceState.getSerializable("rows") != null) {
            mModelArrayList.addAll((ArrayList<ISM_ShipDeclarationDETAIL_Model>) savedInstanceState.getSerializable("rows"));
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
        editListNameET = findViewById(R.id.editListNameET);
        editdateOfArrivalDEPET = findViewById(R.id.editdateOfArrivalDEPET);
        signatureNo = findViewById(R.id.signatureNo);

        stampYes = findViewById(R.id.stampYes);
        stampNo = findViewById(R.id.stampNo);

        arrivalSpinner = findViewById(R.id.arrivalSpinner);

        // The spinner is built before the intent extras are read, so its listener is in place
        // before parseData later calls setSelection.
        setSpiner();

        vesselNameTV.setText(getResources().getString(R.string.edit_imo_ship_declaration));

        if (getIntent() != null) {
            // A missing "MODEL" extra leaves mVesselModal null, and getVesselId in getAllData
            // would then throw inside onResume.
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strLISTID = getIntent().getStringExtra("list_id");
            strlistname = getIntent().getStringExtra("list_name");
            editListNameET.setText(strlistname);
        }


        // Opens the date picker on the first touch and returns true to consume the event, so the
        // field is filled only through the picker and not by typing.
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
        String[] mStatusArray = getResources().getStringArray(R.array.arivalAndDeparture);

        // Anonymous ArrayAdapter that draws drop-down rows with the app's item_spinner layout. The
        // closed spinner keeps the platform simple_spinner_item view.
        ArrayAdapter<String> mSpinnerAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mStatusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Recycles convertView when given, so only new rows are inflated; the text is
                // reset every time because a recycled row may show another position.
                if (convertView == null) {
                    LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mInflater.inflate(R.layout.item_spinner, null);
                }
                TextView mSpinnerTextView = convertView.findViewById(R.id.itemTextView);
                mSpinnerTextView.setText(mStatusArray[position]);
                return convertView;
            }
        };

        arrivalSpinner.setAdapter(mSpinnerAdapter);
        arrivalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the visible label to the server code. For example, "Select" gives "",
                // "Departure" gives "2", and any other label gives "1". The labels come from the
                // arivalAndDeparture array, so renaming an entry changes which code is sent.
                strArrivalANDDep = arrivalSpinner.getSelectedItem().toString();
                if (strArrivalANDDep.equals("Select")) {
                    strArivalDeparture = "";
                } else if (strArrivalANDDep.equals("Departure")) {
                    strArivalDeparture = "2";
                } else
                    strArivalDeparture = "1";

                // view can be null when the spinner has not laid out its selected view yet, hence
                // the check before recolouring it.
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
            case R.id.backLL:
                finish();
                break;
            // Request code 101 marks a new row; onActivityResult appends what comes back.
            case R.id.addMoreLL:
                Intent mIntent = new Intent(mActivity, AddShipStoreForm2Activity.class);
                startActivityForResult(mIntent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
            case R.id.submitRL:
                // The update is attempted only with a network; otherwise the user sees the
                // connection alert and nothing is sent.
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
        // Runs on every resume, including the return from a child form. The flag check keeps
        // locally changed rows from being replaced by the server copy.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            if (!isFirstTimeAPI)
                getAllData();
        }
    }

    private void getAllData() {
        // The list is cleared only when a successful response arrives, so rows shown earlier are
        // kept if the request fails.
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            // JSONException from put is only logged, so a failed put still sends the partly built
            // object.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strLISTID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.shipdesk.example/ShipWebservices/GetShipStoreDecalaration.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 1 loads data. Status 100 and every other value both show the
                    // server's "message" text; a reply without "status" or "message" throws and is
                    // just logged.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        mModelArrayList.clear();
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
                AlertDialogManager.hideProgressDialog();
                // A network failure only hides the progress dialog and logs; the user gets no
                // alert from the fetch.
                error.printStackTrace();
            }
        }) {
            // Sends the JSON text as the raw POST body instead of Volley's form-encoded
            // parameters.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = requestObject.toString();
                return params.getBytes();
            }
        };
        BrariVioApplication.getInstance().
                addToRequestQueue(mStringRequest);
    }

    /**
     * Fills each header field only when the server value is non-empty, so empty values leave
     * whatever the view already shows. Any missing key throws JSONException, which ends parsing at
     * that point; fields set before it stay set.
     */
    private void parseData(JSONObject jsonObject) {
        try {
            JSONObject formOneData = jsonObject.getJSONObject("form1");
            if (!formOneData.getString("arrival_dep").equals("")) {
                strArivalDeparture = formOneData.getString("arrival_dep");
                // Code "1" selects spinner position 1 and any other non-empty code selects
                // position 2. The selection listener then derives strArivalDeparture again from
                // the label at that position.
                if (strArivalDeparture.equals("1"))
                    arrivalSpinner.setSelection(1);
                else
                    arrivalSpinner.setSelection(2);

            }
            if (!formOneData.getString("voyage_number").equals(""))
                editVoyageNumberET.setText(formOneData.getString("voyage_number"));
            if (!formOneData.getString("port_of_arrival_dep").equals("")) {
                strPortOFARRIVAL = formOneData.getString("port_of_arrival_dep");
                editportArrivalDepET.setText(formOneData.getString("port_of_arrival_dep"));
            }
            if (!formOneData.getString("date_of_arrival_dep").equals("")) {
                strDateOFArrivalDEP = formOneData.getString("date_of_arrival_dep");
                editdateOfArrivalDEPET.setText(formOneData.getString("date_of_arrival_dep"));
            }
            if (!formOneData.getString("port_of_call").equals("")) {
                strPortOFCAll = formOneData.getString("port_of_call");
                editPort_Of_CallET.setText(formOneData.getString("port_of_call"));
            }
            if (!formOneData.getString("total_person_aboard").equals("")) {
                strTotalPersonAboard = formOneData.getString("total_person_aboard");
                editNum_of_PersonET.setText(formOneData.getString("total_person_aboard"));
            }
            if (!formOneData.getString("stay_peroid").equals("")) {
                strStayPeriod = formOneData.getString("stay_peroid");
                editstay_PeriodET.setText(formOneData.getString("stay_peroid"));
            }
            if (!formOneData.getString("master_stamp").equals("")) {
                // Only the exact text "No" checks the No button; any other non-empty value, "Yes"
                // included, checks Yes.
                if (formOneData.getString("master_stamp").equals("No")) {
                    stampNo.setChecked(true);
                } else {
                    stampYes.setChecked(true);
                }
            }
            if (!formOneData.getString("master_signature").equals("")) {
                if (formOneData.getString("master_signature").equals("No")) {
                    signatureNo.setChecked(true);
                } else {
                    signatureYes.setChecked(true);
                }
            }

            // getString on an array returns its JSON text, so this check skips parsing only when
            // "form2" is an empty string. An empty array "[]" still passes, loops zero times and
            // sets an empty adapter.
            if (!jsonObject.getString("form2").equals("")) {
                JSONArray jsonArray = jsonObject.getJSONArray("form2");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject mObject = jsonArray.getJSONObject(i);
                    // A fresh model per row is needed: reusing one instance would make every list
                    // entry the same object.
                    ISM_ShipDeclarationDETAIL_Model mModel = new ISM_ShipDeclarationDETAIL_Model();
                    if (!mObject.getString("id").equals(""))
                        mModel.setId(mObject.getString("id"));
                    if (!mObject.getString("article_name").equals(""))
                        mModel.setArticle_name(mObject.getString("article_name"));
                    if (!mObject.getString("quantity").equals(""))
                        mModel.setQuantity(mObject.getString("quantity"));
                    if (!mObject.getString("board_location").equals(""))
                        mModel.setBoard_location(mObject.getString("board_location"));

                    mModelArrayList.add(mModel);
                    // Hiding the add-more control inside the loop means it is hidden only when at
                    // least one row arrived.
                    addMoreLL.setVisibility(View.GONE);
                }
                // If a row lacks one of its keys, the exception jumps past this call. Rows parsed
                // before it are then in the list but not shown until the next setAdapter.
                setAdapter();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new layout manager and adapter on each call instead of notifying the old adapter,
     * so the whole list is redrawn from mModelArrayList. The edit and delete callbacks are passed
     * in here.
     */
    private void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + mModelArrayList.size());
        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_Ship_DeclarationSingleAdapter(mActivity, mModelArrayList, mEditInterface, mDeleteInterface);
        ism_general_cargoRV.setAdapter(mAdapter);
    }

    private void executeUpdateAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {

            String strSignature = "", strStamp = "";

            // Anything other than a checked Yes button is sent as "No", so a pair with neither
            // button checked also counts as "No".
            if (signatureYes.isChecked()) {
                strSignature = "Yes";
            } else
                strSignature = "No";

            if (stampYes.isChecked()) {
                strStamp = "Yes";
            } else
                strStamp = "No";

            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strLISTID);
            requestObject.put("list_name", editListNameET.getText().toString());
            // arrival_dep is the code kept by the spinner listener, not the spinner's label text.
            requestObject.put("arrival_dep", strArivalDeparture);
            requestObject.put("voyage_number", editVoyageNumberET.getText().toString());
            requestObject.put("port_of_arrival_dep", editportArrivalDepET.getText().toString());
            requestObject.put("date_of_arrival_dep", editdateOfArrivalDEPET.getText().toString());
            requestObject.put("total_person_aboard", editNum_of_PersonET.getText().toString());
            requestObject.put("port_of_call", editPort_Of_CallET.getText().toString());
            requestObject.put("stay_peroid", editstay_PeriodET.getText().toString());
            // Sends every current row, including ones added or edited locally; gettingItemIDsArray
            // leaves out each row's id.
            requestObject.put("form2", gettingItemIDsArray(mModelArrayList));
            requestObject.put("master_stamp", strStamp);
            requestObject.put("master_signature", strSignature);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.shipdesk.example/ShipWebservices/EditShipStoreNew.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // A status-1 reply shows the message through showAlertFinishDialog; every
                    // other status gets a plain alert with the server text.
                    if (status == 1) {// SUCCESS
                        AlertDialogManager.showAlertFinishDialog(mActivity,
                                jsonObject.getString("message"));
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
            // Unlike the fetch, a failed update shows the Volley error text to the user.
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), error.toString());
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = requestObject.toString();
                return params.getBytes();
            }
        };
        BrariVioApplication.getInstance().
                addToRequestQueue(mStringRequest);
    }

    /**
     * Maps each model to an object with article_name, quantity and board_location, in list order.
     * An exception stops the loop, and the array is returned with the rows built so far.
     */
    private JSONArray gettingItemIDsArray(ArrayList<ISM_ShipDeclarationDETAIL_Model> mList) {
        JSONArray mArray = new JSONArray();
        try {
            for (int i = 0; i < mList.size(); i++) {
                JSONObject mObject = new JSONObject();
                ISM_ShipDeclarationDETAIL_Model mModelOBJ = mList.get(i);
                mObject.put("article_name", mModelOBJ.getArticle_name());
                mObject.put("quantity", mModelOBJ.getQuantity());
                mObject.put("board_location", mModelOBJ.getBoard_location());
                mArray.put(mObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArray;
    }

    /**
     * Adapter callback. The "edit" type opens the edit form with the row and its index under
     * request 111. Any other type opens the add form under 101, just like the add-more button.
     */
    EditShipInterface mEditInterface = new EditShipInterface() {
        @Override
        public void mEditInterface(ISM_ShipDeclarationDETAIL_Model mModelOBJ, int position, String type) {
            if (type.equals("edit")) {
                // The index is remembered before launching because the edit result is applied to
                // this index and not to anything in the returned intent.
                origninalPosition = position;
                Intent mIntent = new Intent(mActivity, EditShipForm2Activity.class);
                mIntent.putExtra("MODEL", mModelOBJ);
                mIntent.putExtra("position", position);
                startActivityForResult(mIntent, 111);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            } else {
                Intent mIntentN = new Intent(mActivity, AddShipStoreForm2Activity.class);
                startActivityForResult(mIntentN, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        }
    };

    /**
     * Removes the row from the local list only; the server learns of the removal when the next
     * update sends the shortened form2 array.
     */
    ISM_DeleteformtwoInterfaceSHIP mDeleteInterface = new ISM_DeleteformtwoInterfaceSHIP() {
        @Override
        public void mIsmDeleteFormTwoInterface(ISM_ShipDeclarationDETAIL_Model mModelOBJ) {
            strFormTWOID = mModelOBJ.getId();
            // Setting the flag keeps onResume from fetching the list again and bringing the
            // removed row back.
            isFirstTimeAPI = true;
            mModelArrayList.remove(mModelOBJ);
            // With rows left, the list is rebuilt and the add control hidden; with none left, the
            // add control returns so a first row can be entered again.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; any result whose intent carries a "Model" extra is applied,
        // whether or not the child reported RESULT_OK.
        if (requestCode == 101) {
            if (data != null && data.getSerializableExtra("Model") != null) {
                isFirstTimeAPI = true;
                mModel = (ISM_ShipDeclarationDETAIL_Model) data.getSerializableExtra("Model");
                // contains relies on the model's equals, so a returned row already in the list by
                // equals is not added twice.
                if (!mModelArrayList.contains(mModel))
                    mModelArrayList.add(mModel);
                if (mModelArrayList.size() > 0) {
                    setAdapter();
                    addMoreLL.setVisibility(View.GONE);
                    ism_general_cargoRV.setVisibility(View.VISIBLE);
                }
            }
        }
        if (requestCode == 111) {
            if (data != null && data.getSerializableExtra("Model") != null) {
                isFirstTimeAPI = true;
                mModel = (ISM_ShipDeclarationDETAIL_Model) data.getSerializableExtra("Model");
                // The row at origninalPosition is replaced only when the returned model is not
                // already in the list by equals. For example, a row returned unchanged that still
                // equals the stored one leaves the list as it is.
                if (!mModelArrayList.contains(mModel))
                    mModelArrayList.set(origninalPosition, mModel);
                if (mModelArrayList.size() > 0) {
                    setAdapter();
                    addMoreLL.setVisibility(View.GONE);
                    ism_general_cargoRV.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The four DialogReturnInterface callbacks have empty bodies, so any dialog that reports
     * through mDialogCallBack has no effect on this screen.
     */
    @Override
    public void goBack() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void refresh() {

    }
}
