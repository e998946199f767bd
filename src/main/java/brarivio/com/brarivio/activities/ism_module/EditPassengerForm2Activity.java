/*
 * Shows an edit form for one passenger record, which arrives in the launching intent under "MODEL"
 * together with a "position" string. The form fills its fields and the transit-passenger spinner
 * from that record. On submit it checks that every field is non-empty. It then returns a new
 * model, carrying the original id and the echoed position, with result code 111. onCreate calls
 * setView, which binds the views, builds the spinner adapter, copies in the model values and hooks
 * up the date picker. The spinner listener keeps strtransitPassenger current, and onClick reads
 * that value and the text fields when the user submits.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.Ism_PassengerListModel;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class EditPassengerForm2Activity extends AppCompatActivity implements View.OnClickListener {
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout closeRL;
    EditText nameET, nationalityET, placeofBirthET, dateofBirthET, typeOf_IdentityET, serialNumberET, port_of_embarkationET, port_of_disembarkationET;
    /**
     * strtransitPassenger is written only by the spinner's selection listener, and submit treats
     * an empty value as no selection made; strPosition is read from the intent and passed back
     * unchanged.
     */
    String strtransitPassenger="",strPosition="";
    Spinner transitPassengerSpinner;
    LinearLayout submitLL;
    /**
     * mModel is the incoming record; only its id is reused in the result, and its other values
     * serve just to prefill the form.
     */
    Ism_PassengerListModel mModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Devices where the isTablet resource is false are held in portrait; tablets keep whatever
        // orientation the system chooses.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_passenger_form2);
        // setView has to run before the two listeners are attached, because it is what assigns
        // submitLL and closeRL.
        setView();
        submitLL.setOnClickListener(this);
        closeRL.setOnClickListener(this);
    }

    private void setView() {
        closeRL = findViewById(R.id.closeRL);
        nameET = findViewById(R.id.nameET);
        nationalityET = findViewById(R.id.nationalityET);
        placeofBirthET = findViewById(R.id.placeofBirthET);
        typeOf_IdentityET = findViewById(R.id.typeOf_IdentityET);
        dateofBirthET = findViewById(R.id.dateofBirthET);
        serialNumberET = findViewById(R.id.serialNumberET);
        port_of_embarkationET = findViewById(R.id.port_of_embarkationET);
        port_of_disembarkationET = findViewById(R.id.port_of_disembarkationET);
        transitPassengerSpinner = findViewById(R.id.transitPassengerSpinner);
        // The adapter is attached here, before the model is read, so that the setSelection calls
        // below have items to index into.
        setSpiner();
        submitLL = findViewById(R.id.submitLL);

        // The code then calls methods on mModel and on getTransit_passenger() without checks, so
        // the caller must always send a "MODEL" extra whose transit value is set.
        if (getIntent() != null) {
            mModel = (Ism_PassengerListModel) getIntent().getSerializableExtra("MODEL");
            strPosition = getIntent().getStringExtra("position");

            nameET.setText(mModel.getName());
            nationalityET.setText(mModel.getNationality());
            placeofBirthET.setText(mModel.getPlace_of_birth());
            typeOf_IdentityET.setText(mModel.getIdentity_document());
            dateofBirthET.setText(mModel.getDate_of_birth());
            serialNumberET.setText(mModel.getSerial_no_identity());
            port_of_embarkationET.setText(mModel.getPort_of_embark());
            port_of_disembarkationET.setText(mModel.getPort_of_disembark());

            // The stored text maps to a spinner index: "N/A" gives 0, "Yes" gives 1, and any other
            // string, for example "No", falls through to 2.
            if(mModel.getTransit_passenger().equals("N/A")){
                transitPassengerSpinner.setSelection(0);
            }else if(mModel.getTransit_passenger().equals("Yes")){
                transitPassengerSpinner.setSelection(1);
            }else{
                transitPassengerSpinner.setSelection(2);
            }

        }


        // Touching the date field opens a date picker that writes into it. Returning true on
        // ACTION_DOWN consumes the touch, so the EditText's own handling of it does not run; other
        // actions return false and pass through.
        dateofBirthET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePicker(mActivity, dateofBirthET);
                    return true;
                }
                return false;
            }
        });

    }


    private void setSpiner() {
        final String[] mStatusArray = getResources().getStringArray(R.array.transitpassenger);

        // Only the drop-down rows are customised, inflated from item_spinner and reused through
        // convertView when it is supplied; the closed spinner still shows simple_spinner_item.
        ArrayAdapter adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mStatusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView strStatus = (TextView) convertView.findViewById(R.id.itemTextView);
                strStatus.setText(mStatusArray[position]);

                return convertView;
            }
        };

        transitPassengerSpinner.setAdapter(adapter);
        transitPassengerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Android also calls onItemSelected for the selection made in setView, so
                // strtransitPassenger gets the prefilled value even if the user never touches the
                // spinner. The null check covers calls that have no row view, and a non-null view
                // is tinted white.
                strtransitPassenger = transitPassengerSpinner.getSelectedItem().toString();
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
        switch (v.getId()) {
            case R.id.closeRL:
                // Closing finishes without setting a result, so the caller never receives the 111
                // code.
                finish();
                break;
            case R.id.submitLL:
                // The checks run in a fixed order and stop at the first failure, each showing its
                // own alert; if the name is filled but nationality is blank, only the nationality
                // message appears. Only a truly empty string fails, so a field holding just spaces
                // passes.
                if(strtransitPassenger.equals("")){
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_select_passenger));
                }else if (nameET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_family_name));
                } else if (nationalityET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_nationailty));
                } else if (placeofBirthET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_place_of_birth));
                } else if (dateofBirthET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_date_of_birth));
                } else if (typeOf_IdentityET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_type_identitiy));
                } else if (serialNumberET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_serial_number));
                } else if (port_of_embarkationET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_port_of_embarkation));
                } else if (port_of_disembarkationET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_port_of_disembarkation));
                } else {

                    // A new model is built rather than mutating mModel, so only the fields set
                    // here plus the copied id reach the caller.
                    Ism_PassengerListModel model = new Ism_PassengerListModel();
                    model.setName(nameET.getText().toString());
                    model.setNationality(nationalityET.getText().toString());
                    model.setPlace_of_birth(placeofBirthET.getText().toString());
                    model.setDate_of_birth(dateofBirthET.getText().toString());
                    model.setIdentity_document(typeOf_IdentityET.getText().toString());
                    model.setSerial_no_identity(serialNumberET.getText().toString());
                    model.setPort_of_embark(port_of_embarkationET.getText().toString());
                    model.setPort_of_disembark(port_of_disembarkationET.getText().toString());
                    model.setTransit_passenger(strtransitPassenger);
                    model.setId(mModel.getId());
                    Intent intent = new Intent();
                    // The result key is "Model" while the incoming key is "MODEL"; the receiver
                    // has to read exactly this spelling.
                    intent.putExtra("Model", model);
                    intent.putExtra("position",strPosition);
                    // The result code is 111 and not RESULT_OK, so the launching screen must test
                    // for 111 to pick up the edit.
                    setResult(111, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with back, like closing, returns no result data to the caller.
        super.onBackPressed();
        finish();
    }
}
