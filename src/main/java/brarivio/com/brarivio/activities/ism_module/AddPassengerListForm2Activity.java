/*
 * Form for one passenger that reuses the edit screen's layout. A spinner fills the
 * transit-passenger value through its selection listener, and touching the date-of-birth field
 * opens a date picker instead of accepting typed text. On submit, the transit value and eight text
 * fields are checked in order; when all are present they are copied into an Ism_PassengerListModel
 * and returned to the caller.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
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

/**
 * Adds one passenger to a passenger list, in the form of the edit screen. The new passenger (empty
 * id) is returned to the caller under "Model" with result code 101.
 */
public class AddPassengerListForm2Activity extends AppCompatActivity implements View.OnClickListener {
    Activity mActivity = this;
    RelativeLayout closeRL;
    EditText nameET, nationalityET, placeofBirthET, dateofBirthET, typeOf_IdentityET, serialNumberET, port_of_embarkationET, port_of_disembarkationET;
    /**
     * Holds the text of the selected spinner item; it stays "" until the selection listener first
     * runs, and the submit check reads it.
     */
    String strtransitPassenger = "";
    Spinner transitPassengerSpinner;
    LinearLayout submitLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The edit screen's layout is used, so both screens show the same views.
        setContentView(R.layout.activity_edit_passenger_form2);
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
        submitLL = findViewById(R.id.submitLL);
        setSpinner();

        dateofBirthET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the press-down opens the picker, so one tap opens it once; returning true
                // means the field does not handle that press, and the picker is how the date is
                // filled by touch.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePicker(mActivity, dateofBirthET);
                    return true;
                }
                // Every other touch action falls through to the EditText's normal handling.
                return false;
            }
        });
        submitLL.setOnClickListener(this);
        closeRL.setOnClickListener(this);
    }

    private void setSpinner() {
        // final so the anonymous adapter below can read the array by position.
        final String[] mStatusArray = getResources().getStringArray(R.array.transitpassenger);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mStatusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused; a new row is inflated from item_spinner only when none
                // is passed in.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_spinner, null);
                }
                ((TextView) convertView.findViewById(R.id.itemTextView)).setText(mStatusArray[position]);
                return convertView;
            }
        };
        transitPassengerSpinner.setAdapter(adapter);
        transitPassengerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the item's text, not its position, so the model gets the visible wording.
                strtransitPassenger = transitPassengerSpinner.getSelectedItem().toString();
                // The view can be null, so the white text color for the closed spinner is set only
                // when there is one.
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
                finish();
                break;
            case R.id.submitLL:
                // Same checks and order as the edit screen; only the first failing one is shown.
                if (strtransitPassenger.equals("")) {
                    showMessage(R.string.please_select_passenger);
                } else if (nameET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_family_name);
                } else if (nationalityET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_nationailty);
                } else if (placeofBirthET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_place_of_birth);
                } else if (dateofBirthET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_date_of_birth);
                } else if (typeOf_IdentityET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_type_identitiy);
                } else if (serialNumberET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_serial_number);
                } else if (port_of_embarkationET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_port_of_embarkation);
                } else if (port_of_disembarkationET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_port_of_disembarkation);
                } else {
                    Ism_PassengerListModel model = new Ism_PassengerListModel();
                    // The empty id marks a new passenger; the edit screen returns the edited copy
                    // instead.
                    model.setId("");
                    model.setName(nameET.getText().toString());
                    model.setNationality(nationalityET.getText().toString());
                    model.setPlace_of_birth(placeofBirthET.getText().toString());
                    // Stored in whatever format the date picker wrote into the field.
                    model.setDate_of_birth(dateofBirthET.getText().toString());
                    model.setIdentity_document(typeOf_IdentityET.getText().toString());
                    model.setSerial_no_identity(serialNumberET.getText().toString());
                    model.setPort_of_embark(port_of_embarkationET.getText().toString());
                    model.setPort_of_disembark(port_of_disembarkationET.getText().toString());
                    model.setTransit_passenger(strtransitPassenger);
                    Intent intent = new Intent();
                    intent.putExtra("Model", model);
                    // Result code 101 tells the caller a new passenger came back under "Model".
                    setResult(101, intent);
                    finish();
                }
                break;
        }
    }

    private void showMessage(int message) {
        // Shows the given string resource in an alert titled with the app name.
        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(message));
    }
}
