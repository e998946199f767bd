/*
 * Collects one excluded day and hands it back to the calling screen: the date, weekday, from and
 * to times, and remarks. onCreate inflates the layout, then setViewsIDs finds the views, then
 * setClickListner attaches listeners. That order matters because the listeners use the fields
 * found first. Touching the date or time fields opens pickers that write into them. Submit runs
 * isDataValidate, which returns an ExcludedDayModel under the "MODEL" extra with result code 999
 * and closes the screen.
 */
package brarivio.com.brarivio.activities.lay_time_calculation_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.laytime_module.ExcludedDayModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

public class AddExcludedDaysActivity extends BaseActivity {

    // Views Id
    TextView dateTV;
    TextView dayTV;
    TextView fromTV;
    TextView toTV;
    EditText remarksET;
    LinearLayout submitLL;
    RelativeLayout leftRL;

    // Other Values
    Activity mActivity = this;

    // Constants
    String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_excluded_days);
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setViewsIDs();
        setClickListner();
    }

    @Override
    public void setViewsIDs() {
        dateTV = findViewById(R.id.dateTV);
        dayTV = findViewById(R.id.dayTV);
        fromTV = findViewById(R.id.fromTV);
        toTV = findViewById(R.id.toTV);
        remarksET = findViewById(R.id.remarksET);
        submitLL = findViewById(R.id.submitLL);
        leftRL = findViewById(R.id.leftRL);
    }

    // Is all data validate of not
    public void isDataValidate() {
        if (dateTV.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_date));

        } else if (dayTV.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_day));

        } else if (fromTV.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_from));

        } else if (toTV.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_to));

        } else if (remarksET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_remarks));

        } else {

            // Set values in Model
            ExcludedDayModel mModel = new ExcludedDayModel();
            // New entries carry an empty id.
            mModel.setId("");
            mModel.setExcluded_date(dateTV.getText().toString().trim());
            mModel.setExcluded_from(fromTV.getText().toString().trim());
            mModel.setExcluded_to(toTV.getText().toString().trim());
            mModel.setExcluded_remarks(remarksET.getText().toString().trim());
            mModel.setExcluded_day(dayTV.getText().toString().trim());

            // send data to Parents
            Intent intent = new Intent();
            intent.putExtra("MODEL", mModel);
            // The caller reads the entry only by matching both result code 999 and the "MODEL"
            // key.
            setResult(999, intent);
            finish();
        }
    }

    /*
           * Click Listner on Buttons
           * */
    @Override
    public void setClickListner() {
        submitLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDataValidate();
            }
        });

        // Only ACTION_DOWN opens the picker, so one touch opens one dialog. Returning true
        // consumes that event; other actions are left unhandled.
        dateTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // dayTV has no listener of its own and is passed here along with dateTV, so
                    // this picker call is what fills the weekday the validation requires.
                    AlertDialogManager.showDatePickerrTextView(mActivity, dateTV,dayTV);
                    return true;
                }
                return false;
            }
        });

        fromTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // From and To use the same picker. No order between them is checked here or in
                    // isDataValidate.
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

        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /*
     * Callback function on Back Pressed
     * */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows super so the screen closes without setting a result; the caller sees no
        // entry.
        finish();
    }
}
