/*
 * Shows a form for a vessel's general declaration, fills it from the server and posts it back.
 * Each time the screen resumes, it sends the vessel id and the record id from the launching intent
 * to one endpoint and copies the returned fields into the text boxes and the three radio groups.
 * The submit button reads the boxes back and posts them under the same keys to a second endpoint.
 * The three radio choices are mirrored in string fields that the click handlers, the parser and
 * the submit step all write, and the request carries those strings. Views must be bound in setView
 * before any listener or network callback touches them.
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
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so the single onClick below dispatches every registered
 * view by its id.
 */
public class Add_ISM_GeneralDeclarationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as a field so the anonymous Volley listeners and the touch listener can hand the
     * activity to the dialog helpers without qualifying this.
     */
    Activity mActivity = Add_ISM_GeneralDeclarationActivity.this;
    /**
     * getClass() gives the runtime class, so the log tag follows the actual instance type.
     */
    String TAG = getClass().getSimpleName();

    RelativeLayout backLL;
    /**
     * Vessel passed in the intent under MODEL; its vessel id goes into both the fetch body and the
     * submit body.
     */
    VesselModel mVesselModal;
    TextView vesselNameTV;
    ScrollView mScrollView;
    EditText nameAndTypeET,imoNumberET,call_signET,voyage_plannerET,portarrival_departureET,dateET,flag_state_of_shipET,name_of_masterET,
            last_or_next_port_of_callET,position_of_the_ship_in_the_portET,certificate_of_registrET,gross_tonnageET,net_tonnageET,
            name_and_contactET,brief_particulars_of_voyageET,brief_descriptionET,number_of_crewET,number_of_passengersET,attached_documentsET,
            remarksET,cargo_declarationET,ship_stores_declarationET,crew_listET,passenger_listET,the_ship_requirementsET,crew_effects_declarationET,
            maritime_declaration_of_healthET;


    Button printBTN,btnSubmitIn,downloadBTN,resetBTN;

    RadioGroup arrival_departureRgroup,signatureRgroup,stampRgroup;
    RadioButton arrival_departureRadiobutton,signatureRadiobutton,stampRadiobutton;

    /**
     * strArrivalOrDeparture holds 1 for arrival, 2 for departure, or empty for no choice;
     * strSignature and strStamp hold Yes, No or empty. strIMOID is the record id sent with the
     * fetch. The empty start values mean nothing is chosen until a click handler or parseData sets
     * them.
     */
    String strArrivalOrDeparture = "", strSignature = "", strStamp = "", strISMType = "", strClickScreen = "", strIMOID = "";
    RadioButton arrivalRB,departureRB,stamp_YesRB,stamp_NORB,signature_NORB,signature_YesRB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; the isTablet resource flag leaves tablets free to rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be set before setView, because findViewById searches this content view.
        setContentView(R.layout.activity_add__ism__general_declaration);

        // setView assigns the button and layout fields, so it has to run before the listeners
        // below are attached; otherwise setOnClickListener would be called on null fields.
        setView();

        // All five views share this activity as their click listener, and onClick tells them apart
        // by view id.
        backLL.setOnClickListener(this);
        btnSubmitIn.setOnClickListener(this);
        printBTN.setOnClickListener(this);
        downloadBTN.setOnClickListener(this);
        resetBTN.setOnClickListener(this);
    }

    /**
     * Binds every view field, reads the launch extras and installs the date-picker touch listener.
     * It runs once from onCreate, and all later methods and callbacks assume the fields it assigns
     * are already set.
     */
    private void setView() {

        backLL = findViewById(R.id.backLL);
        mScrollView = findViewById(R.id.mScrollView);
        vesselNameTV = findViewById(R.id.vesselNameTV);

        arrivalRB = findViewById(R.id.arrivalRB);
        departureRB = findViewById(R.id.departureRB);
        stamp_YesRB = findViewById(R.id.stamp_YesRB);
        stamp_NORB = findViewById(R.id.stamp_NORB);
        signature_NORB = findViewById(R.id.signature_NORB);
        signature_YesRB = findViewById(R.id.signature_YesRB);
        nameAndTypeET = findViewById(R.id.nameAndTypeET);
        imoNumberET = findViewById(R.id.imoNumberET);
        call_signET = findViewById(R.id.call_signET);
        voyage_plannerET = findViewById(R.id.voyage_plannerET);
        portarrival_departureET = findViewById(R.id.portarrival_departureET);
        flag_state_of_shipET = findViewById(R.id.flag_state_of_shipET);
        name_and_contactET = findViewById(R.id.name_and_contactET);
        brief_particulars_of_voyageET = findViewById(R.id.brief_particulars_of_voyageET);
        brief_descriptionET = findViewById(R.id.brief_descriptionET);
        number_of_crewET = findViewById(R.id.number_of_crewET);
        number_of_passengersET = findViewById(R.id.number_of_passengersET);
        gross_tonnageET = findViewById(R.id.gross_tonnageET);
        position_of_the_ship_in_the_portET = findViewById(R.id.position_of_the_ship_in_the_portET);
        name_of_masterET = findViewById(R.id.name_of_masterET);
        certificate_of_registrET = findViewById(R.id.certificate_of_registrET);
        last_or_next_port_of_callET = findViewById(R.id.last_or_next_port_of_callET);
        attached_documentsET = findViewById(R.id.attached_documentsET);
        the_ship_requirementsET = findViewById(R.id.the_ship_requirementsET);
        maritime_declaration_of_healthET = findViewById(R.id.maritime_declaration_of_healthET);
        crew_effects_declarationET = findViewById(R.id.crew_effects_declarationET);
        remarksET = findViewById(R.id.remarksET);
        crew_listET = findViewById(R.id.crew_listET);
        passenger_listET = findViewById(R.id.passenger_listET);
        ship_stores_declarationET = findViewById(R.id.ship_stores_declarationET);
        cargo_declarationET = findViewById(R.id.cargo_declarationET);
        net_tonnageET = findViewById(R.id.net_tonnageET);
        dateET = findViewById(R.id.dateET);

        printBTN = findViewById(R.id.printBTN);
        btnSubmitIn = findViewById(R.id.btnSubmitIn);
        downloadBTN = findViewById(R.id.downloadBTN);
        resetBTN = findViewById(R.id.resetBTN);
        arrival_departureRgroup = findViewById(R.id.arrival_departureRgroup);
        signatureRgroup = findViewById(R.id.signatureRgroup);
        stampRgroup = findViewById(R.id.stampRgroup);

        // getCheckedRadioButtonId returns -1 when no button in the group is checked, so these ids
        // capture only the layout's initial state at setup time.
        int selectedId_Arrivial_dept = arrival_departureRgroup.getCheckedRadioButtonId();
        int selectedId_signatureRgroup = signatureRgroup.getCheckedRadioButtonId();
        int selectedId_stampRgroup = stampRgroup.getCheckedRadioButtonId();

        arrival_departureRadiobutton = findViewById(selectedId_Arrivial_dept);
        signatureRadiobutton = findViewById(selectedId_signatureRgroup);
        stampRadiobutton = findViewById(selectedId_stampRgroup);

        vesselNameTV.setText(getResources().getString(R.string.add_imo_general_declaration_));

        // Extras are read once here; mVesselModal and strIMOID are consumed later by getAllData,
        // which runs from onResume after this method.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strIMOID = getIntent().getStringExtra("id");
            strClickScreen = getIntent().getStringExtra("isCLICK");
        }
        dateET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_DOWN is consumed. Returning true opens the date picker and ends
                // handling of that event here, so the EditText's own touch handling never sees it.
                // Every other action returns false and reaches the EditText normally.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AlertDialogManager.showDatePicker(mActivity, dateET);
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Maps the arrival and departure buttons to codes 1 and 2. The cast assumes the view is a
     * RadioButton. If the click leaves the button unchecked, nothing changes and the previous code
     * stays. Programmatic setChecked calls in parseData do not come through here, which is why
     * parseData writes the string itself.
     */
    public void onRadioButtonClicked(View view)
    {
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.arrivalRB:
                if (checked)
                {
                    strArrivalOrDeparture = "1";
                }
                break;
            case R.id.departureRB:
                if (checked)
                {
                    strArrivalOrDeparture = "2";
                }
                break;
        }
    }

    /**
     * Same pattern for the stamp group, storing Yes or No for the master_stamp key.
     */
    public void onRadioButtonstampClicked(View view)
    {
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.stamp_NORB:
                if (checked)
                {
                    strStamp = "No";
                }
                break;
            case R.id.stamp_YesRB:
                if (checked)
                {
                    strStamp = "Yes";
                }
                break;
        }
    }
    /**
     * Same pattern for the signature group, storing Yes or No for the master_signature key.
     */
    public void onRadioButtonsignatureClicked(View view)
    {
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.signature_NORB:
                if (checked)
                {
                    strSignature = "No";
                }
                break;
            case R.id.signature_YesRB:
                if (checked)
                {
                    strSignature = "Yes";
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            // Connectivity is checked before any request is built, so an offline tap only shows
            // the connection alert and never opens the progress dialog.
            case R.id.btnSubmitIn:
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                else {
                    sendDataToserver();
                }
            break;

        }

    }

    /**
     * Runs after onCreate and again whenever the screen returns to the foreground. Each resume
     * therefore refetches the record, and a status-1 reply makes parseData overwrite every field
     * and radio choice, including edits not yet submitted.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        else {
            getAllData();
        }
    }

    /**
     * Fetches one declaration record, using the vessel id and the id extra as the body. Whichever
     * callback runs, success or error, hides the progress dialog opened here. Status 1 passes the
     * reply to parseData, 100 shows the expiry dialog with the server message, and any other
     * status shows the no-record alert. A network error only hides the dialog and logs; it shows
     * no alert.
     */
    private void getAllData() {
        final String strUrl = "https://root.shipdesk.example/ShipDeskWebservices/GetIMODeclaration.php";
        AlertDialogManager.showProgressDialog(mActivity);

        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("id", strIMOID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // The dialog is hidden before parsing, so a parse failure cannot leave it on
                // screen.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try
                {
                    JSONObject mobJSON = new JSONObject(response);
                    // status must be an integer field; if it is missing or non-numeric, the read
                    // throws and the catch below only logs it.
                    int strStatus = mobJSON.getInt("status");
                    if (strStatus == 1)
                    {

                        parseData(mobJSON);
                    }
                    else if (strStatus == 100)
                        AlertDialogManager.showExpireDialog(mActivity, mobJSON.getString("message"));
                    else
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));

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
            // The request is sent as a raw JSON body
            @Override
            public byte[] getBody() throws AuthFailureError {
                // getBytes with no charset uses the platform default, which is UTF-8 on Android.
                return requestObject.toString().getBytes();
            }
        };
        // Adds the request to the application's shared queue and returns at once. Volley later
        // delivers the callbacks on the main thread, so they can touch views directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
    /**
     * Copies the data object of a status-1 reply into the form. Each key is read with getString,
     * which throws JSONException when the key is absent. The single catch at the end then stops
     * the copy, so fields after the first missing key keep their previous content. The key names
     * match those sendDataToserver writes, so renaming a key on one side breaks the round trip.
     */
    private void parseData(JSONObject mobJSON) {
        try {
            JSONObject mainObject = mobJSON.getJSONObject("data");

            // Any non-empty value other than the exact string arrival counts as departure; for
            // example, departure, Departure or Arrival all give code 2. Both the string and the
            // button are set because setChecked does not run onRadioButtonClicked.
            if (!mainObject.getString("arrival_dep").equals(""))
            {
                if (mainObject.getString("arrival_dep").equals("arrival"))
                {
                    strArrivalOrDeparture = "1";
                    arrivalRB.setChecked(true);
                }
                else
                {
                    strArrivalOrDeparture = "2";
                    departureRB.setChecked(true);
                }
            }
            else
            {
                // clearCheck fires no onClick handler either, so strArrivalOrDeparture is
                // cleared here alongside the buttons.
                strArrivalOrDeparture = "";
                arrival_departureRgroup.clearCheck();
            }


            // Every text field follows the same shape: a non-empty value is shown and an empty one
            // clears the box. After a successful read, the box holds exactly the server string and
            // no older text survives.
            if (!mainObject.getString("ship_details").equals(""))
            {
                nameAndTypeET.setText(mainObject.getString("ship_details"));
            }
            else
            {
                nameAndTypeET.setText("");
            }

            if (!mainObject.getString("imo_number").equals(""))
            {
                imoNumberET.setText(mainObject.getString("imo_number"));
            }
            else
            {
                imoNumberET.setText("");
            }

            if (!mainObject.getString("call_sign").equals(""))
            {
                call_signET.setText(mainObject.getString("call_sign"));
            }
            else
            {
                call_signET.setText("");
            }

            if (!mainObject.getString("voyage_number").equals(""))
            {
                voyage_plannerET.setText(mainObject.getString("voyage_number"));
            }
            else
            {
                voyage_plannerET.setText("");
            }

            if (!mainObject.getString("arrival_dep_port").equals(""))
            {
                portarrival_departureET.setText(mainObject.getString("arrival_dep_port"));
            }
            else
            {
                portarrival_departureET.setText("");
            }

            // The date is shown unparsed, in whatever text form the server sent.
            if (!mainObject.getString("arrival_dep_date").equals(""))
            {
                dateET.setText(mainObject.getString("arrival_dep_date"));
            }
            else
            {
                dateET.setText("");
            }

            if (!mainObject.getString("flag").equals(""))
            {
                flag_state_of_shipET.setText(mainObject.getString("flag"));
            }
            else
            {
                flag_state_of_shipET.setText("");
            }

            if (!mainObject.getString("master_name").equals(""))
            {
                name_of_masterET.setText(mainObject.getString("master_name"));
            }
            else
            {
                name_of_masterET.setText("");
            }

            if (!mainObject.getString("port_of_call").equals(""))
            {
                last_or_next_port_of_callET.setText(mainObject.getString("port_of_call"));
            }
            else
            {
                last_or_next_port_of_callET.setText("");
            }

            if (!mainObject.getString("ship_position").equals(""))
            {
                position_of_the_ship_in_the_portET.setText(mainObject.getString("ship_position"));
            }
            else
            {
                position_of_the_ship_in_the_portET.setText("");
            }

            if (!mainObject.getString("registry_certificate").equals(""))
            {
                certificate_of_registrET.setText(mainObject.getString("registry_certificate"));
            }
            else
            {
                certificate_of_registrET.setText("");
            }

            // Tonnage and the counts below are handled as plain strings both here and on submit;
            // no numeric conversion happens.
            if (!mainObject.getString("gross_tonnage").equals(""))
            {
                gross_tonnageET.setText(mainObject.getString("gross_tonnage"));
            }
            else
            {
                gross_tonnageET.setText("");
            }

            if (!mainObject.getString("net_tonnage").equals(""))
            {
                net_tonnageET.setText(mainObject.getString("net_tonnage"));
            }
            else
            {
                net_tonnageET.setText("");
            }

            if (!mainObject.getString("ship_agent_details").equals(""))
            {
                name_and_contactET.setText(mainObject.getString("ship_agent_details"));
            }
            else
            {
                name_and_contactET.setText("");
            }

            if (!mainObject.getString("brief_voyage").equals(""))
            {
                brief_particulars_of_voyageET.setText(mainObject.getString("brief_voyage"));
            }
            else
            {
                brief_particulars_of_voyageET.setText("");
            }

            if (!mainObject.getString("brief_cargo").equals(""))
            {
                brief_descriptionET.setText(mainObject.getString("brief_cargo"));
            }
            else
            {
                brief_descriptionET.setText("");
            }

            if (!mainObject.getString("total_crews").equals(""))
            {
                number_of_crewET.setText(mainObject.getString("total_crews"));
            }
            else
            {
                number_of_crewET.setText("");
            }

            if (!mainObject.getString("total_passengers").equals(""))
            {
                number_of_passengersET.setText(mainObject.getString("total_passengers"));
            }
            else
            {
                number_of_passengersET.setText("");
            }

            if (!mainObject.getString("number_of_documents").equals(""))
            {
                attached_documentsET.setText(mainObject.getString("number_of_documents"));
            }
            else
            {
                attached_documentsET.setText("");
            }

            if (!mainObject.getString("remarks").equals(""))
            {
                remarksET.setText(mainObject.getString("remarks"));
            }
            else
            {
                remarksET.setText("");
            }

            if (!mainObject.getString("cargo_declaration").equals(""))
            {
                cargo_declarationET.setText(mainObject.getString("cargo_declaration"));
            }
            else
            {
                cargo_declarationET.setText("");
            }

            if (!mainObject.getString("ship_store_declaration").equals(""))
            {
                ship_stores_declarationET.setText(mainObject.getString("ship_store_declaration"));
            }
            else
            {
                ship_stores_declarationET.setText("");
            }

            if (!mainObject.getString("crew_list").equals(""))
            {
                crew_listET.setText(mainObject.getString("crew_list"));
            }
            else
            {
                crew_listET.setText("");
            }

            if (!mainObject.getString("passenger_list").equals(""))
            {
                passenger_listET.setText(mainObject.getString("passenger_list"));
            }
            else
            {
                passenger_listET.setText("");
            }

            // The ship_waste key fills the_ship_requirementsET, so the view name and the key
            // differ; match by key when editing this pair.
            if (!mainObject.getString("ship_waste").equals(""))
            {
                the_ship_requirementsET.setText(mainObject.getString("ship_waste"));
            }
            else
            {
                the_ship_requirementsET.setText("");
            }

            if (!mainObject.getString("crew_effect_declaration").equals(""))
            {
                crew_effects_declarationET.setText(mainObject.getString("crew_effect_declaration"));
            }
            else
            {
                crew_effects_declarationET.setText("");
            }

            if (!mainObject.getString("maritime_declaration").equals(""))
            {
                maritime_declaration_of_healthET.setText(mainObject.getString("maritime_declaration"));
            }
            else
            {
                maritime_declaration_of_healthET.setText("");
            }


            // Only the exact string Yes selects the Yes button; any other non-empty value, such as
            // yes or No, selects No. An empty value clears both the group and strStamp.
            if (!mainObject.getString("master_stamp").equals(""))
            {
                if (mainObject.getString("master_stamp").equals("Yes"))
                {
                    strStamp = "Yes";
                    stamp_YesRB.setChecked(true);
                }
                else
                {
                    strStamp = "No";
                    stamp_NORB.setChecked(true);
                }

            }
            else
            {
                strStamp = "";
                stampRgroup.clearCheck();
            }

            // Same rule for master_signature: exact Yes gives Yes, any other non-empty value gives
            // No, and empty clears both the group and strSignature.
            if (!mainObject.getString("master_signature").equals(""))
            {
                if (mainObject.getString("master_signature").equals("Yes"))
                {
                    strSignature = "Yes";
                    signature_YesRB.setChecked(true);
                }
                else
                {
                    strSignature = "No";
                    signature_NORB.setChecked(true);
                }
            }
            else
            {
                strSignature = "";
                signatureRgroup.clearCheck();
            }





        } catch (JSONException e) {
            // A missing key, or a data value that is not an object, ends up here and is only
            // logged. No alert is shown, and the fields filled before the failure keep their new
            // values.
            e.printStackTrace();
        }
    }
    /**
     * Builds and posts the whole form. Signature and stamp are first re-derived from the buttons,
     * so choices made by the layout default or by parseData are sent even without a click. When
     * neither button of a group is checked, the earlier string, usually empty, is kept. Arrival or
     * departure is not re-read from its buttons and comes only from strArrivalOrDeparture.
     */
    private void sendDataToserver() {

        if (signature_YesRB.isChecked())
        {
            strSignature = "Yes";
        }
        else if (signature_NORB.isChecked())
        {
            strSignature = "No";
        }

        if (stamp_YesRB.isChecked())
        {
            strStamp = "Yes";
        }
        else if (stamp_NORB.isChecked())
        {
            strStamp = "No";
        }
        final String strUrl = "https://root.shipdesk.example/ShipDeskWebservices/AddIMOGeneralDeclaration.php";
        AlertDialogManager.showProgressDialog(mActivity);

        // Every text value is trimmed, so surrounding spaces are dropped and a box holding only
        // spaces sends an empty string. Each key here is one that parseData reads back.
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("arrival_dep", strArrivalOrDeparture);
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


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        // Status 1 shows the server message in the finish dialog, 100 shows the expiry dialog, 0
        // shows the server message in a plain alert, and anything else shows the no-record alert.
        // Unlike getAllData, a network error here also shows the connection alert.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject mobJSON = new JSONObject(response);
                    int strStatus = mobJSON.getInt("status");
                    if (strStatus == 1) {

                        AlertDialogManager.showAlertFinishDialog(mActivity, mobJSON.getString("message"));
                    } else if (strStatus == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, mobJSON.getString("message"));
                    } else if (strStatus == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, mobJSON.getString("message"));
                    } else
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));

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
            // The request is sent as a raw JSON body
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        // Queued like the fetch request. The progress dialog stays up until one of the two
        // callbacks above hides it.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

}
