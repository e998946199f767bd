/*
 * Adds one working period for a date the caller has already chosen and returns it as a
 * WorkingDetailsModel. On entry it reads the target date and the list of existing periods. It
 * starts From at the end of the last period on that date, starts To at 24:00, and fills in the
 * hours between them. Time pickers edit From and To, while text watchers on From, To and the
 * not-counted field keep the hours in step and alert when To is earlier than From. Submit repeats
 * that order check, then after a short progress delay returns the entry with result code 111 and
 * finishes.
 */
package brarivio.com.brarivio.activities.lay_time_calculation_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.laytime_module.WorkingDetailsModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

public class AddWorkingDetailsActivity extends AppCompatActivity {
    // Java Values
    TextView dateTV;
    TextView dayTV;
    TextView fromTV;
    TextView toTV;
    TextView hoursET;
    EditText remarksET;
    EditText not_countedET;
    LinearLayout submitLL;
    RelativeLayout leftRL;

    // Java Values
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    /**
     * Holds the date and day of the row being added, read from the "MODEL" extra. The submit
     * handler builds a separate local model.
     */
    WorkingDetailsModel mModel;
    /**
     * End time of the last existing entry on the same date; it prefills From.
     */
    String strCount;
    /**
     * Entries already recorded, replaced by the "ArrayList" extra.
     */
    ArrayList<WorkingDetailsModel> mArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_working_details);
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setViewsIDs();
        setClickListner();
    }

    /*
    * Take IDs of views
    * */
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

        if (getIntent() != null) {
            mModel = (WorkingDetailsModel) getIntent().getSerializableExtra("MODEL");
            mArrayList = (ArrayList<WorkingDetailsModel>) getIntent().getSerializableExtra("ArrayList");


            // The new entry starts where the last entry of the same date ended
            for (int i = 0; i < mArrayList.size(); i++) {
                // Each match overwrites strCount, so the last matching entry in list order wins.
                // For example, with 00:00–08:00 and 08:00–12:00 on the same date, From starts at
                // 12:00. If no entry matches, strCount stays null and From starts empty.
                if (mModel.getWorking_date().equals(mArrayList.get(i).getWorking_date())) {

                    strCount = mArrayList.get(i).getWorking_to();
                    Log.e("TEST", "OnAdd: " + strCount);

                }
            }

            dateTV.setText(mModel.getWorking_date());
            dayTV.setText(mModel.getWorking_day());
            fromTV.setText(strCount);
            // In the watchers' arithmetic the default 24:00 is 24*60 = 1440 minutes, which is not
            // below any From from 00:00 to 23:59.
            toTV.setText("24:00");
            // Hours are computed directly here because the watchers are attached later, in
            // setClickListner, so these setText calls do not trigger them. getTimeDiff takes the
            // later time first.
            hoursET.setText(Utilities.getTimeDiff(toTV.getText().toString(), fromTV.getText().toString()));


        }
    }

    /*
     * Click Listner on Buttons
     * */
    private void setClickListner() {

        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        fromTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(mActivity, fromTV);
                    return true;
                }
                return false;
            }
        });
        toTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(mActivity, toTV);
                    return true;
                }
                return false;
            }
        });

        // Recomputes hours whenever To changes, unless not-counted text is present. Times are split
        // on ':' and compared as minutes
        // since midnight, e.g. 08:30 gives 8*60+30 = 510. To equal to From is accepted. If To is
        // earlier, an alert shows and hoursET keeps its previous value.
        toTV.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!toTV.getText().toString().equals("") && !fromTV.getText().toString().equals("") && not_countedET.getText().toString().equals("")) {

                    String hour = toTV.getText().toString();
                    String hour2 = fromTV.getText().toString();
                    // Splitting expects "H:M" text, with hours in [0] and minutes in [1].
                    String values1[] = hour.split(":");
                    String values2[] = hour2.split(":");
                    if (Integer.parseInt(values1[0]) * 60 + Integer.parseInt(values1[1]) >= Integer.parseInt(values2[0]) * 60 + Integer.parseInt(values2[1])) {
                        hoursET.setText("" + Utilities.getTimeDiff(toTV.getText().toString(), fromTV.getText().toString()));

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "Please enter Time To larger than Time From");
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // Runs the same check as the To watcher, so editing either end of the range re-evaluates
        // it.
        fromTV.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!toTV.getText().toString().equals("") && !fromTV.getText().toString().equals("") && not_countedET.getText().toString().equals("")) {

                    String hour = toTV.getText().toString();
                    String hour2 = fromTV.getText().toString();
                    String values1[] = hour.split(":");
                    String values2[] = hour2.split(":");
                    if (Integer.parseInt(values1[0]) * 60 + Integer.parseInt(values1[1]) >= Integer.parseInt(values2[0]) * 60 + Integer.parseInt(values2[1])) {
                        hoursET.setText("" + Utilities.getTimeDiff(toTV.getText().toString(), fromTV.getText().toString()));

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "Please enter Time To larger than Time From");
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // Any text in the not-counted field forces hours to 00:00, and the To and From watchers
        // stop recomputing while that text is present. Clearing the field recomputes hours from
        // the current range. If either time is empty, nothing changes.
        not_countedET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (not_countedET.getText().toString().length() > 0) {
                    hoursET.setText("00:00");

                } else if (toTV.getText().toString().equals("") || fromTV.getText().toString().equals("")) {

                } else {
                    String hour = toTV.getText().toString();
                    String hour2 = fromTV.getText().toString();
                    String values1[] = hour.split(":");
                    String values2[] = hour2.split(":");
                    if (Integer.parseInt(values1[0]) * 60 + Integer.parseInt(values1[1]) >= Integer.parseInt(values2[0]) * 60 + Integer.parseInt(values2[1])) {
                        hoursET.setText("" + Utilities.getTimeDiff(toTV.getText().toString(), fromTV.getText().toString()));

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "Please enter Time To larger than Time From");
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        submitLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order check runs only when both times are filled; if either is empty, the
                // entry is submitted without it. For example, To 10:00 (600) with From 12:00 (720)
                // stops here with an alert.
                if (!toTV.getText().toString().equals("") && !fromTV.getText().toString().equals("")) {
                    String values1[] = toTV.getText().toString().split(":");
                    String values2[] = fromTV.getText().toString().split(":");
                    if (Integer.parseInt(values1[0]) * 60 + Integer.parseInt(values1[1]) < Integer.parseInt(values2[0]) * 60 + Integer.parseInt(values2[1])) {
                        AlertDialogManager.showAlertDialog(mActivity, "Please enter Time To larger than Time From");
                        return;
                    }
                }
                // The model is built after a one-second delay on the main thread while a progress
                // dialog shows, so field values are read when the runnable runs, not at the click.
                AlertDialogManager.showProgressDialog(mActivity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Set values in Model

                        WorkingDetailsModel mModel = new WorkingDetailsModel();
                        mModel.setId("");
                        mModel.setCounted_working_hours(hoursET.getText().toString());
                        mModel.setRemarks(remarksET.getText().toString());

                        // Not-counted is stored only as a flag: "X" when the field holds any text,
                        // otherwise empty. The text itself is not kept.
                        if (!not_countedET.getText().toString().equals("")) {
                            mModel.setWork_not_counted("X");
                        } else {
                            mModel.setWork_not_counted("");
                        }

                        mModel.setWorking_to(toTV.getText().toString());
                        mModel.setWorking_from(fromTV.getText().toString());
                        mModel.setWorking_day(dayTV.getText().toString());
                        mModel.setWorking_date(dateTV.getText().toString());
                        // Every entry created on this screen gets the "less" background type.
                        mModel.setBackgroudType("less");

                        // send data to Parents
                        Intent intent = new Intent();
                        // The result uses code 111 and the key "Model", which differs in case from
                        // the "MODEL" key this screen reads on entry. The caller must read it with
                        // these values.
                        intent.putExtra("Model", mModel);
                        setResult(111, intent);
                        finish();
                        AlertDialogManager.hideProgressDialog();
                    }
                }, 1000);


            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
