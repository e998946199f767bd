/*
 * Loads, edits and saves one vessel's general declaration record on an Android screen made of text
 * fields and three two-choice radio groups. The intent supplies the vessel model, the record id
 * and an ISM type. When the screen resumes and a connection is available, getAllData posts the
 * ids, parseData copies the returned "data" object into the fields and radio state, and
 * refreshView scrolls back to the top. Submit and Print post every field through sendDataToserver,
 * and Reset posts the vessel id and type to a reset service. The three radio strings are shared
 * state: taps and parseData both write them, and the request builder reads them.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the click listener for its buttons and as the DialogReturnInterface handed to the
 * reset dialog, so every screen event lands in this one object.
 */
public class EDIT_ISM_GeneralDeclarationActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {

    RelativeLayout backLL;
    ScrollView mScrollView;
    /**
     * Kept as the Activity context for dialogs and for the anonymous Volley listeners, where a
     * plain this would refer to the listener instead.
     */
    Activity mActivity = this;
    TextView vesselNameTV;
    /**
     * Set to this in onCreate and passed to showReturnDialog after a successful reset, which gives
     * that dialog a reference to refresh(), cancel(), delete() and goBack() here.
     */
    DialogReturnInterface mDialogReturnCallBack;

    /**
     * Resolves at runtime to the class's simple name, for example
     * EDIT_ISM_GeneralDeclarationActivity, and prefixes every Log.e line.
     */
    String TAG = this.getClass().getSimpleName();

    /**
     * Read from the "MODEL" intent extra. If it is null, getVesselId throws inside each request
     * builder's try block, and the body then lacks vessel_id and every key after it.
     */
    VesselModel mVesselModal;

    Button
            printBTN,
            btnSubmitIn,
            downloadBTN,
            resetBTN;

    /**
     * Request values kept in step with the radio groups: strArrivalOrDeparture holds "1", "2" or
     * "", and strSignature and strStamp hold "Yes", "No" or "". They start empty, so a submit
     * before any load or tap sends "". strISMType and strIMOID come from the "type" and "id"
     * extras and are null when those extras are absent.
     */
    String
            strArrivalOrDeparture = "",
            strSignature = "",
            strStamp = "",
            strISMType = "",
            strDownload = "",
            strIMOID = "";

    EditText
            nameAndTypeET,
            imoNumberET,
            call_signET,
            voyage_plannerET,
            portarrival_departureET,
            flag_state_of_shipET,
            name_of_masterET,
            last_or_next_port_of_callET,
            certificate_of_registrET,
            position_of_the_ship_in_the_portET,
            gross_tonnageET,
            name_and_contactET,
            brief_particulars_of_voyageET,
            brief_descriptionET,
            number_of_crewET,
            number_of_passengersET,
            attached_documentsET,
            remarksET, cargo_declarationET,
            ship_stores_declarationET, crew_listET,
            passenger_listET,
            the_ship_requirementsET,
            crew_effects_declarationET,
            maritime_declaration_of_healthET, net_tonnageET, dateET;

    RadioGroup arrival_departureRgroup, signatureRgroup, stampRgroup;

    /**
     * The three ...Radiobutton fields are looked up once in setView from whatever the layout had
     * checked. The other buttons are the fixed choices whose ids parseData passes to
     * RadioGroup.check.
     */
    RadioButton arrival_departureRadiobutton, signatureRadiobutton, stampRadiobutton, arrivalRB, departureRB, stamp_YesRB, stamp_NORB, signature_NORB, signature_YesRB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isTablet is a boolean resource, and only when it is false is the screen locked to
        // portrait.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The content view must be set before setView, because each findViewById there searches
        // this layout and would otherwise return null.
        setContentView(R.layout.activity_ism__general_declaration);
        setView();

        //---------- Click Listeners -------------
        backLL.setOnClickListener(this);
        // These buttons and backLL above all route to onClick, which switches on the view id.
        btnSubmitIn.setOnClickListener(this);
        printBTN.setOnClickListener(this);
        downloadBTN.setOnClickListener(this);
        resetBTN.setOnClickListener(this);
        // Assigned after the views are wired. No click can run before onCreate returns, so the
        // field is set by the time executeResetData's success dialog needs it.
        mDialogReturnCallBack = this;
    }

    /**
     * Binds every view field, reads the intent extras and installs the date field's touch handler.
     * The listener calls in onCreate depend on this having run first.
     */
    private void setView() {
        backLL = (RelativeLayout) findViewById(R.id.backLL);
        mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        vesselNameTV = (TextView) findViewById(R.id.vesselNameTV);

        arrivalRB = (RadioButton) findViewById(R.id.arrivalRB);
        departureRB = (RadioButton) findViewById(R.id.departureRB);

        stamp_YesRB = (RadioButton) findViewById(R.id.stamp_YesRB);
        stamp_NORB = (RadioButton) findViewById(R.id.stamp_NORB);

        signature_NORB = (RadioButton) findViewById(R.id.signature_NORB);
        signature_YesRB = (RadioButton) findViewById(R.id.signature_YesRB);

        nameAndTypeET = (EditText) findViewById(R.id.nameAndTypeET);
        imoNumberET = (EditText) findViewById(R.id.imoNumberET);
        call_signET = (EditText) findViewById(R.id.call_signET);
        voyage_plannerET = (EditText) findViewById(R.id.voyage_plannerET);
        portarrival_departureET = (EditText) findViewById(R.id.portarrival_departureET);
        flag_state_of_shipET = (EditText) findViewById(R.id.flag_state_of_shipET);
        name_and_contactET = (EditText) findViewById(R.id.name_and_contactET);
        brief_particulars_of_voyageET = (EditText) findViewById(R.id.brief_particulars_of_voyageET);
        brief_descriptionET = (EditText) findViewById(R.id.brief_descriptionET);
        number_of_crewET = (EditText) findViewById(R.id.number_of_crewET);

        number_of_passengersET = (EditText) findViewById(R.id.number_of_passengersET);
        gross_tonnageET = (EditText) findViewById(R.id.gross_tonnageET);
        position_of_the_ship_in_the_portET = (EditText) findViewById(R.id.position_of_the_ship_in_the_portET);

        name_of_masterET = (EditText) findViewById(R.id.name_of_masterET);
        certificate_of_registrET = (EditText) findViewById(R.id.certificate_of_registrET);
        last_or_next_port_of_callET = (EditText) findViewById(R.id.last_or_next_port_of_callET);

        attached_documentsET = (EditText) findViewById(R.id.attached_documentsET);

        the_ship_requirementsET = (EditText) findViewById(R.id.the_ship_requirementsET);
        maritime_declaration_of_healthET = (EditText) findViewById(R.id.maritime_declaration_of_healthET);
        crew_effects_declarationET = (EditText) findViewById(R.id.crew_effects_declarationET);
        remarksET = (EditText) findViewById(R.id.remarksET);
        crew_listET = (EditText) findViewById(R.id.crew_listET);
        passenger_listET = (EditText) findViewById(R.id.passenger_listET);
        ship_stores_declarationET = (EditText) findViewById(R.id.ship_stores_declarationET);

        cargo_declarationET = (EditText) findViewById(R.id.cargo_declarationET);

        net_tonnageET = (EditText) findViewById(R.id.net_tonnageET);

        dateET = (EditText) findViewById(R.id.dateET);

        printBTN = (Button) findViewById(R.id.printBTN);
        btnSubmitIn = (Button) findViewById(R.id.btnSubmitIn);
        downloadBTN = (Button) findViewById(R.id.downloadBTN);
        resetBTN = (Button) findViewById(R.id.resetBTN);

        arrival_departureRgroup = (RadioGroup) findViewById(R.id.arrival_departureRgroup);
        signatureRgroup = (RadioGroup) findViewById(R.id.signatureRgroup);
        stampRgroup = (RadioGroup) findViewById(R.id.stampRgroup);

        // getCheckedRadioButtonId returns -1 when the layout checks nothing, and findViewById(-1)
        // then yields null for the matching field.
        int selectedId1 = arrival_departureRgroup.getCheckedRadioButtonId();
        int selectedId2 = signatureRgroup.getCheckedRadioButtonId();
        int selectedId3 = stampRgroup.getCheckedRadioButtonId();

        arrival_departureRadiobutton = (RadioButton) findViewById(selectedId1);
        signatureRadiobutton = (RadioButton) findViewById(selectedId2);
        stampRadiobutton = (RadioButton) findViewById(selectedId3);

        vesselNameTV.setText(getResources().getString(R.string.edit_imo_general_declaration));

        // getSerializableExtra and getStringExtra return null for absent keys, and those nulls
        // flow into the request builders.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strIMOID = getIntent().getStringExtra("id");
        }

        // Opens the date picker on the first touch of dateET and hands it dateET as the view to
        // fill. Returning true for ACTION_DOWN consumes that press here; every other action
        // returns false and falls through to the EditText's own handling.
        dateET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePicker(mActivity, dateET);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Receives a tapped RadioButton, and the cast throws for any other view type. Arrival maps to
     * "1" and departure to "2". Unchecked states and ids outside the switch leave
     * strArrivalOrDeparture as it was.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.arrivalRB:
                if (checked)
                    strArrivalOrDeparture = "1";
                break;
            case R.id.departureRB:
                if (checked)
                    strArrivalOrDeparture = "2";
                break;
        }
    }

    /**
     * Follows the same pattern for the stamp group: stamp_YesRB sets "Yes" and stamp_NORB sets
     * "No", the same words parseData compares against.
     */
    public void onRadioButtonstampClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.stamp_NORB:
                if (checked)
                    strStamp = "No";
                break;
            case R.id.stamp_YesRB:
                if (checked)
                    strStamp = "Yes";
                break;
        }
    }

    /**
     * Keeps strSignature in step with the signature group. It uses the same "Yes"/"No" words that
     * sendDataToserver sends as master_signature.
     */
    public void onRadioButtonsignatureClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.signature_NORB:
                if (checked)
                    strSignature = "No";
                break;
            case R.id.signature_YesRB:
                if (checked)
                    strSignature = "Yes";
                break;
        }
    }


    /* ----------------
     * On Click Listener
     */
    @Override
    public void onClick(View v) {
        // Submit and Print both run sendDataToserver, and they differ only in the strClickType tag
        // that the response handler reads on success. Reset calls the reset service instead. Each
        // network action first checks connectivity and shows the no-connection alert rather than
        // sending.
        switch (v.getId()) {
            // Back only finishes the screen, so edits that were not submitted are dropped.
            case R.id.backLL:
                finish();
                break;
            case R.id.btnSubmitIn:
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    sendDataToserver("SubmitClick");
                }
                break;
            case R.id.printBTN:
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    sendDataToserver("PrintClick");
                }
                break;
            // Reset is gated on connectivity like the other actions. Nothing is cleared locally
            // here; the form changes only if a later reload brings new data.
            case R.id.resetBTN:
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeResetData();
                }
                break;
            default:
                break;
        }
    }

    /* ----------------
     * Services
     */
    @Override
    protected void onResume() {
        // Reloads from the server each time the screen comes to the foreground, so returning to it
        // replaces the fields with the stored record and drops edits that were not submitted.
        super.onResume();
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            getAllData();
        }
    }

    /**
     * Posts vessel_id and id as a JSON body. On status 1 it fills the form through parseData and
     * then scrolls up; status 100 shows the server's expiry message, and any other status shows
     * the no-record alert. The progress dialog is hidden first on both the success and the error
     * path.
     */
    private void getAllData() {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://root.shipping-portal.example/Webservices/GetIMODeclaration.php";
        JSONObject requestObject = new JSONObject();
        try {
            // If mVesselModal is null, the NullPointerException lands in this catch before id is
            // added, and the request still goes out with an empty object.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("id", strIMOID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This body carries only vessel_id and id, so it is logged whole, unlike the save request.
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        // Volley delivers these callbacks on the main thread, so the listeners can touch views and
        // dialogs directly.
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws when status is missing or not numeric. The catch below
                            // then only prints, leaving the progress dialog hidden and the form
                            // unchanged.
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                // refreshView runs after the fields are filled, so the scroll
                                // applies to the loaded content.
                                parseData(jsonObject);
                                refreshView();
                            } else if (status == 100) {
                                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                            } else
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                // Network and HTTP errors are only printed here: the form keeps its current values
                // and no alert is shown.
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String str = requestObject.toString();
                return str.getBytes();
            }
        };

        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * Asks the server to reset the record of type strISMType for this vessel. On status 1 the
     * server's message goes to showReturnDialog with this activity as the callback, and its
     * refresh() reloads the form through getAllData. Other statuses get the same 100/no-record
     * handling as getAllData.
     */
    private void executeResetData() {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://root.shipping-portal.example/Webservices/ResetISM.php";
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            // When the "type" extra was absent, strISMType is null, and JSONObject.put with a null
            // value removes the key, so the body then carries only vessel_id.
            requestObject.put("type", strISMType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                AlertDialogManager.showReturnDialog(mActivity, jsonObject.getString("message"), mDialogReturnCallBack);
                            } else if (status == 100) {
                                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                            } else
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));

                        } catch (Exception ex) {
                            ex.printStackTrace();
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
                String str = requestObject.toString();
                return str.getBytes();
            }
        };
        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Builds the full declaration from the fields and the shared radio strings and posts it with
     * the access token. strClickType does not change the body; it only selects what happens on a
     * status 1 reply, where SubmitClick shows the message through showAlertFinishDialog.
     */
    private void sendDataToserver(final String strClickType) {
        AlertDialogManager.showProgressDialog(mActivity);

        String strUrl = "https://root.shipping-portal.example/Webservices/EditImoGeneral.php";
        JSONObject requestObject = new JSONObject();

        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            // The arrival choice is sent as the code "1" or "2", while parseData reads it back as
            // "arrival" or another word, so the two directions use different encodings.
            requestObject.put("arrival_dep", strArrivalOrDeparture);
            // Every text field is trimmed before sending, so " 1200 " typed for gross tonnage goes
            // out as "1200", and a blank field goes out as "".
            requestObject.put("ship_details", nameAndTypeET.getText().toString().trim());
            requestObject.put("imo_number", imoNumberET.getText().toString().trim());
            requestObject.put("call_sign", call_signET.getText().toString().trim());
            requestObject.put("voyage_number", voyage_plannerET.getText().toString().trim());
            requestObject.put("arrival_dep_port", portarrival_departureET.getText().toString().trim());
            requestObject.put("arrival_dep_date", dateET.getText().toString().trim());
            requestObject.put("flag", flag_state_of_shipET.getText().toString().trim());
            requestObject.put("master_name", name_of_masterET.getText().toString().trim());
            requestObject.put("port_of_call", last_or_next_port_of_callET.getText().toString().trim());
            requestObject.put("registry_certificate", certificate_of_registrET.getText().toString().trim());
            requestObject.put("ship_position", position_of_the_ship_in_the_portET.getText().toString().trim());
            requestObject.put("gross_tonnage", gross_tonnageET.getText().toString().trim());
            requestObject.put("net_tonnage", net_tonnageET.getText().toString().trim());
            requestObject.put("ship_agent_details", name_and_contactET.getText().toString().trim());
            requestObject.put("brief_voyage", brief_particulars_of_voyageET.getText().toString().trim());
            requestObject.put("brief_cargo", brief_descriptionET.getText().toString().trim());
            requestObject.put("total_passengers", number_of_passengersET.getText().toString().trim());
            requestObject.put("number_of_documents", attached_documentsET.getText().toString().trim());
            requestObject.put("remarks", remarksET.getText().toString().trim());
            requestObject.put("cargo_declaration", cargo_declarationET.getText().toString().trim());
            requestObject.put("ship_store_declaration", ship_stores_declarationET.getText().toString().trim());
            requestObject.put("crew_list", crew_listET.getText().toString().trim());
            requestObject.put("passenger_list", passenger_listET.getText().toString().trim());
            requestObject.put("ship_waste", the_ship_requirementsET.getText().toString().trim());
            requestObject.put("crew_effect_declaration", crew_effects_declarationET.getText().toString().trim());
            requestObject.put("maritime_declaration", maritime_declaration_of_healthET.getText().toString().trim());
            requestObject.put("total_crews", number_of_crewET.getText().toString().trim());
            requestObject.put("master_signature", strSignature);
            requestObject.put("master_stamp", strStamp);
            // id ties this edit to the record loaded by getAllData, since both read the same
            // strIMOID.
            requestObject.put("id", strIMOID);
            // Constant.AccessToken is read when the body is built, so a token changed later does
            // not affect a request already queued.
            requestObject.put("access_token", Constant.AccessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "strUrl: " + strUrl);
        // The access token is kept out of the log
        try {
            // The log copy is made by reparsing toString(), because removing the key from
            // requestObject itself would also drop the token from the body that getBody serialises
            // later.
            JSONObject loggedObject = new JSONObject(requestObject.toString());
            loggedObject.remove("access_token");
            Log.e(TAG, "requestObject: " + loggedObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status 0 shows the server's own message. getAllData and the reset
                            // call instead show only the generic no-record text for any status
                            // other than 1 and 100.
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                if (strClickType.equals("SubmitClick")) {
                                    AlertDialogManager.showAlertFinishDialog(mActivity, jsonObject.getString("message"));
                                } else if (strClickType.equals("PrintClick")) {

                                } else if (strClickType.equals("DownloadClick")) {

                                }
                            } else if (status == 100)
                                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                            else if (status == 0)
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            else
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the load and reset requests, a failed save also alerts the user, with the
                // no-connection text for every Volley error, server-side HTTP errors included.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String str = requestObject.toString();
                return str.getBytes();
            }
        };
        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /* -----------------
     * Response Parsing
     */
    private void parseData(JSONObject jsonObject) {
        // Copies each key of the response's "data" object into its field, and a blank value clears
        // the field so nothing from an earlier load remains. getString throws when a key is
        // absent, and the single catch then stops the copy there, so fields after the missing key
        // keep their old text. A JSON null arrives as the text "null", not as empty.
        try {
            // Rebinding the parameter to the nested object makes every read below relative to
            // "data". A response without "data" throws at once, and nothing is copied.
            jsonObject = jsonObject.getJSONObject("data");

            // Only the exact value "arrival" selects the arrival button and "1"; any other
            // non-empty word, such as "departure", selects departure and "2". The string is set
            // alongside check() because checking programmatically does not fire the click handler
            // that would otherwise set it.
            if (!jsonObject.getString("arrival_dep").equals("")) {
                if (jsonObject.getString("arrival_dep").equals("arrival")) {
                    strArrivalOrDeparture = "1";
                    arrival_departureRgroup.check(arrivalRB.getId());
                } else {
                    strArrivalOrDeparture = "2";
                    arrival_departureRgroup.check(departureRB.getId());
                }
            } else {
                // Clearing the group also empties strArrivalOrDeparture, so a later submit sends
                // "" rather than an earlier value.
                strArrivalOrDeparture = "";
                arrival_departureRgroup.clearCheck();
            }
            // Each text key below follows one rule: non-empty text is shown as is and an empty
            // string clears the field, so either branch leaves the field holding the server's
            // value.
            if (!jsonObject.getString("ship_details").equals("")) {
                nameAndTypeET.setText(jsonObject.getString("ship_details"));
            } else {
                nameAndTypeET.setText("");
            }

            if (!jsonObject.getString("imo_number").equals("")) {
                imoNumberET.setText(jsonObject.getString("imo_number"));
            } else {
                imoNumberET.setText("");
            }

            if (!jsonObject.getString("call_sign").equals("")) {
                call_signET.setText(jsonObject.getString("call_sign"));
            } else {
                call_signET.setText("");
            }

            if (!jsonObject.getString("voyage_number").equals("")) {
                voyage_plannerET.setText(jsonObject.getString("voyage_number"));
            } else {
                voyage_plannerET.setText("");
            }

            if (!jsonObject.getString("arrival_dep_port").equals("")) {
                portarrival_departureET.setText(jsonObject.getString("arrival_dep_port"));
            } else {
                portarrival_departureET.setText("");
            }

            if (!jsonObject.getString("arrival_dep_date").equals("")) {
                dateET.setText(jsonObject.getString("arrival_dep_date"));
            } else {
                dateET.setText("");
            }

            if (!jsonObject.getString("flag").equals("")) {
                flag_state_of_shipET.setText(jsonObject.getString("flag"));
            } else {
                flag_state_of_shipET.setText("");
            }

            if (!jsonObject.getString("master_name").equals("")) {
                name_of_masterET.setText(jsonObject.getString("master_name"));
            } else {
                name_of_masterET.setText("");
            }

            if (!jsonObject.getString("port_of_call").equals("")) {
                last_or_next_port_of_callET.setText(jsonObject.getString("port_of_call"));
            } else {
                last_or_next_port_of_callET.setText("");
            }

            if (!jsonObject.getString("ship_position").equals("")) {
                position_of_the_ship_in_the_portET.setText(jsonObject.getString("ship_position"));
            } else {
                position_of_the_ship_in_the_portET.setText("");
            }

            if (!jsonObject.getString("registry_certificate").equals("")) {
                certificate_of_registrET.setText(jsonObject.getString("registry_certificate"));
            } else {
                certificate_of_registrET.setText("");
            }

            if (!jsonObject.getString("gross_tonnage").equals("")) {
                gross_tonnageET.setText(jsonObject.getString("gross_tonnage"));
            } else {
                gross_tonnageET.setText("");
            }

            if (!jsonObject.getString("net_tonnage").equals("")) {
                net_tonnageET.setText(jsonObject.getString("net_tonnage"));
            } else {
                net_tonnageET.setText("");
            }

            if (!jsonObject.getString("ship_agent_details").equals("")) {
                name_and_contactET.setText(jsonObject.getString("ship_agent_details"));
            } else {
                name_and_contactET.setText("");
            }

            if (!jsonObject.getString("brief_voyage").equals("")) {
                brief_particulars_of_voyageET.setText(jsonObject.getString("brief_voyage"));
            } else {
                brief_particulars_of_voyageET.setText("");
            }

            if (!jsonObject.getString("brief_cargo").equals("")) {
                brief_descriptionET.setText(jsonObject.getString("brief_cargo"));
            } else {
                brief_descriptionET.setText("");
            }

            // total_crews and total_passengers are shown as plain text with no number parsing, so
            // any string the server sends is displayed.
            if (!jsonObject.getString("total_crews").equals("")) {
                number_of_crewET.setText(jsonObject.getString("total_crews"));
            } else {
                number_of_crewET.setText("");
            }

            if (!jsonObject.getString("total_passengers").equals("")) {
                number_of_passengersET.setText(jsonObject.getString("total_passengers"));
            } else {
                number_of_passengersET.setText("");
            }

            if (!jsonObject.getString("number_of_documents").equals("")) {
                attached_documentsET.setText(jsonObject.getString("number_of_documents"));
            } else {
                attached_documentsET.setText("");
            }

            if (!jsonObject.getString("remarks").equals("")) {
                remarksET.setText(jsonObject.getString("remarks"));
            } else {
                remarksET.setText("");
            }

            if (!jsonObject.getString("cargo_declaration").equals("")) {
                cargo_declarationET.setText(jsonObject.getString("cargo_declaration"));
            } else {
                cargo_declarationET.setText("");
            }

            if (!jsonObject.getString("ship_store_declaration").equals("")) {
                ship_stores_declarationET.setText(jsonObject.getString("ship_store_declaration"));
            } else {
                ship_stores_declarationET.setText("");
            }

            if (!jsonObject.getString("crew_list").equals("")) {
                crew_listET.setText(jsonObject.getString("crew_list"));
            } else {
                crew_listET.setText("");
            }

            if (!jsonObject.getString("passenger_list").equals("")) {
                passenger_listET.setText(jsonObject.getString("passenger_list"));
            } else {
                passenger_listET.setText("");
            }

            if (!jsonObject.getString("ship_waste").equals("")) {
                the_ship_requirementsET.setText(jsonObject.getString("ship_waste"));
            } else {
                the_ship_requirementsET.setText("");
            }

            if (!jsonObject.getString("crew_effect_declaration").equals("")) {
                crew_effects_declarationET.setText(jsonObject.getString("crew_effect_declaration"));
            } else {
                crew_effects_declarationET.setText("");
            }

            if (!jsonObject.getString("maritime_declaration").equals("")) {
                maritime_declaration_of_healthET.setText(jsonObject.getString("maritime_declaration"));
            } else {
                maritime_declaration_of_healthET.setText("");
            }


            // Exactly "Yes" selects the yes button. Because the comparison is case-sensitive,
            // "yes" and "No" both select no.
            if (!jsonObject.getString("master_stamp").equals("")) {
                if (jsonObject.getString("master_stamp").equals("Yes")) {
                    strStamp = "Yes";
                    stampRgroup.check(stamp_YesRB.getId());
                } else {
                    strStamp = "No";
                    stampRgroup.check(stamp_NORB.getId());
                }
            } else {
                strStamp = "";
                stampRgroup.clearCheck();
            }


            if (!jsonObject.getString("master_signature").equals("")) {
                // Same rule as the stamp: exactly "Yes" is yes, any other non-empty value is "No",
                // and an empty value clears the group and empties strSignature.
                if (jsonObject.getString("master_signature").equals("Yes")) {
                    strSignature = "Yes";
                    signatureRgroup.check(signature_YesRB.getId());
                } else {
                    strSignature = "No";
                    signatureRgroup.check(signature_NORB.getId());
                }
            } else {
                strSignature = "";
                signatureRgroup.clearCheck();
            }

        } catch (JSONException e) {
            // A JSONException is only printed. getAllData still calls refreshView afterwards,
            // leaving a partly filled form on screen.
            e.printStackTrace();
        }
    }

    /* --------------
     * Back press and Update data
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void refresh() {
        // Called through DialogReturnInterface. It reloads the form after the same connectivity
        // check the buttons use, so a reset shows up in the fields.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            getAllData();
        }
    }

    /**
     * The remaining DialogReturnInterface callbacks do nothing on this screen.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void goBack() {

    }


    /* --------------
     * Refresh View
     */

    private void refreshView() {
        // Scrolls the form back to its top edge after a load so the user starts at the first
        // field.
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
