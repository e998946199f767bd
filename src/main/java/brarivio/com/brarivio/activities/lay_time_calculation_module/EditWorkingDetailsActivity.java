/*
 * Shows one working-time row for editing and hands the edited row back to the activity that opened
 * it. The row comes in as a serialized WorkingDetailsModel under the "MODEL" extra and fills the
 * views. Touching the From or To field passes that field to the shared time picker. Text watchers
 * on From, To and the not-counted box keep the counted hours in step with them. Submit copies the
 * fields into a new model and finishes with result code 888.
 */
package brarivio.com.brarivio.activities.lay_time_calculation_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.laytime_module.WorkingDetailsModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

public class EditWorkingDetailsActivity extends AppCompatActivity {
    Activity mActivity = EditWorkingDetailsActivity.this;
    String TAG = getClass().getSimpleName();
    RelativeLayout leftRL;
    TextView dateTV, dayTV, fromTV, toTV;
    TextView hoursET;
    EditText remarksET, not_countedET;
    LinearLayout submitLL;
    /**
     * Row received from the caller; submit reads its id and background type, which this screen
     * never shows or changes.
     */
    WorkingDetailsModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_working_details);
        // The isTablet resource flag decides whether the screen may rotate; on phones it stays in
        // portrait.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Views are filled before any text watcher is attached, so the stored hours appear as
        // saved and are not recomputed when the screen opens.
        setViewsIDs();
        setClickListner();
    }

    private void setViewsIDs() {
        dateTV = findViewById(R.id.dateTV);
        dayTV = findViewById(R.id.dayTV);
        fromTV = findViewById(R.id.fromTV);
        toTV = findViewById(R.id.toTV);
        hoursET = findViewById(R.id.hoursET);
        remarksET = findViewById(R.id.remarksET);
        not_countedET = findViewById(R.id.not_countedET);
        submitLL = findViewById(R.id.submitLL);
        leftRL = findViewById(R.id.leftRL);
        // Every field is copied from the "MODEL" extra, so the caller must always supply it.
        if (getIntent() != null) {
            mModel = (WorkingDetailsModel) getIntent().getSerializableExtra("MODEL");
            dateTV.setText(mModel.getWorking_date());
            dayTV.setText(mModel.getWorking_day());
            fromTV.setText(mModel.getWorking_from());
            toTV.setText(mModel.getWorking_to());
            hoursET.setText(mModel.getCounted_working_hours());
            remarksET.setText(mModel.getRemarks());
            not_countedET.setText(mModel.getWork_not_counted());
        }
    }

    private void setClickListner() {
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The picker opens only on ACTION_DOWN. The touch handler returns true for that event
        // alone, so a touch does not open it a second time on move or up events.
        fromTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(mActivity, fromTV);
                    // Recomputes hours from the times already in both fields, and only while the
                    // not-counted box is empty. Unlike the watchers, it shows no alert when To is
                    // earlier than From.
                    if (not_countedET.getText().toString().equals("") && !toTV.getText().toString().equals("") && !fromTV.getText().toString().equals("")) {
                        String[] totime = toTV.getText().toString().split(":");
                        String[] fromtime = fromTV.getText().toString().split(":");
                        // Each time must be "HH:mm" with numeric parts; "08:30" gives 8*60+30 =
                        // 510 minutes.
                        int toMinutes = Integer.parseInt(totime[0]) * 60 + Integer.parseInt(totime[1]);
                        int fromMinutes = Integer.parseInt(fromtime[0]) * 60 + Integer.parseInt(fromtime[1]);
                        // Equal times pass this check. For example, From 08:30 (510) and To 17:15
                        // (1035) pass, and getTimeDiff gets the To text first.
                        if (toMinutes >= fromMinutes) {
                            String time = Utilities.getTimeDiff(toTV.getText().toString(), fromTV.getText().toString());
                            hoursET.setText("" + time);
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        toTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(mActivity, toTV);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Runs after every change to To, including a value set by the picker, and does nothing
        // until both times are present.
        toTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!toTV.getText().toString().equals("") && !fromTV.getText().toString().equals("")) {
                    String[] totime = toTV.getText().toString().split(":");
                    String[] fromtime = fromTV.getText().toString().split(":");
                    // compare as minutes of the day
                    int toMinutes = Integer.parseInt(totime[0]) * 60 + Integer.parseInt(totime[1]);
                    int fromMinutes = Integer.parseInt(fromtime[0]) * 60 + Integer.parseInt(fromtime[1]);
                    if (toMinutes >= fromMinutes) {
                        String time = Utilities.getTimeDiff(toTV.getText().toString(), fromTV.getText().toString());
                        // A filled not-counted box forces "00:00" even when the range is valid, so
                        // excluded work never adds hours.
                        hoursET.setText(not_countedET.getText().toString().equals("") ? "" + time : "00:00");
                    } else {
                        // An earlier To leaves the previous hours value unchanged and only warns.
                        AlertDialogManager.showAlertDialog(mActivity, "Please enter Time To larger than Time From");
                    }
                }
            }
        });

        // Same rule as the To watcher, so changing either end of the range gives the same result.
        fromTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!toTV.getText().toString().equals("") && !fromTV.getText().toString().equals("")) {
                    String[] totime = toTV.getText().toString().split(":");
                    String[] fromtime = fromTV.getText().toString().split(":");
                    // compare as minutes of the day
                    int toMinutes = Integer.parseInt(totime[0]) * 60 + Integer.parseInt(totime[1]);
                    int fromMinutes = Integer.parseInt(fromtime[0]) * 60 + Integer.parseInt(fromtime[1]);
                    if (toMinutes >= fromMinutes) {
                        String time = Utilities.getTimeDiff(toTV.getText().toString(), fromTV.getText().toString());
                        hoursET.setText(not_countedET.getText().toString().equals("") ? "" + time : "00:00");
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "Please enter Time To larger than Time From");
                    }
                }
            }
        });

        not_countedET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text at all in the box counts as "not counted" and zeroes the hours.
                if (not_countedET.getText().toString().length() > 0) {
                    hoursET.setText("00:00");
                } else {
                    // Clearing the box restores the computed difference when both times are
                    // present; the range check and alert are the same as in the time watchers.
                    if (!toTV.getText().toString().equals("") && !fromTV.getText().toString().equals("")) {
                        String[] totime = toTV.getText().toString().split(":");
                        String[] fromtime = fromTV.getText().toString().split(":");
                        // compare as minutes of the day
                        int toMinutes = Integer.parseInt(totime[0]) * 60 + Integer.parseInt(totime[1]);
                        int fromMinutes = Integer.parseInt(fromtime[0]) * 60 + Integer.parseInt(fromtime[1]);
                        if (toMinutes >= fromMinutes) {
                            String time = Utilities.getTimeDiff(toTV.getText().toString(), fromTV.getText().toString());
                            hoursET.setText("" + time);
                        } else {
                            AlertDialogManager.showAlertDialog(mActivity, "Please enter Time To larger than Time From");
                        }
                    }
                }
            }
        });

        submitLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh model is built rather than changing the received one; the date and day
                // are read back from their views unchanged.
                WorkingDetailsModel mModal = new WorkingDetailsModel();
                mModal.setId(mModel.getId());
                mModal.setCounted_working_hours(hoursET.getText().toString());
                mModal.setRemarks(remarksET.getText().toString());
                // Whatever the user typed, the stored flag is normalised to "X" when set and ""
                // when empty.
                if (!not_countedET.getText().toString().equals("")) {
                    mModal.setWork_not_counted("X");
                } else {
                    mModal.setWork_not_counted("");
                }
                mModal.setWorking_to(toTV.getText().toString());
                mModal.setWorking_from(fromTV.getText().toString());
                mModal.setWorking_day(dayTV.getText().toString());
                mModal.setWorking_date(dateTV.getText().toString());
                // Carried over so the caller can keep drawing the row as it was styled.
                mModal.setBackgroudType(mModel.getBackgroudType());

                Intent returnIntent = new Intent();
                // The result travels under the key "Model" with code 888; the caller must read it
                // with that exact key and code.
                returnIntent.putExtra("Model", mModal);
                setResult(888, returnIntent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
