/*
 * Edits one excluded-day entry. Date, day, from-time, to-time and remarks are prefilled from the
 * ExcludedDayModel passed as "MODEL". The date and time views open pickers on touch, and remarks
 * are typed. On submit every field must be non-blank. A new model that keeps the original id is
 * then returned with result code 888, and the screen closes.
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

public class EditExcludedDaysActivity extends BaseActivity {
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();
    RelativeLayout leftRL;
    TextView dateTV;
    TextView dayTV;
    TextView fromTV;
    TextView toTV;
    EditText remarksET;
    LinearLayout submitLL;
    /**
     * This is the entry received at launch. Only its id is copied into the returned model; every
     * other value is read from the views.
     */
    ExcludedDayModel mModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_excluded_days);
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setViewsIDs must run first, so the views exist when setClickListner attaches listeners
        // to them.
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
        // Whenever an intent is present, it must carry an ExcludedDayModel under "MODEL"; that
        // model's fields prefill the five views.
        if (getIntent() != null) {
            mModels = (ExcludedDayModel) getIntent().getSerializableExtra("MODEL");
            dateTV.setText(mModels.getExcluded_date());
            dayTV.setText(mModels.getExcluded_day());
            fromTV.setText(mModels.getExcluded_from());
            toTV.setText(mModels.getExcluded_to());
            remarksET.setText(mModels.getExcluded_remarks());
        }
    }

    /**
     * Checks the fields in on-screen order and raises an alert only for the first blank one,
     * treating whitespace-only text as blank. It returns true only when all five fields hold text.
     * Example: with the date filled and both day and from empty, the user sees a single "please
     * enter day" alert and the method returns false.
     */
    public Boolean isDataValidate() {
        boolean validate = false;
        if (dateTV.getText().toString().trim().equals(""))
            AlertDialogManager.showAlertDialog(mActivity,
                    getString(R.string.please_enter_date));
       else if (dayTV.getText().toString().trim().equals(""))
            AlertDialogManager.showAlertDialog(mActivity,
                    getString(R.string.please_enter_day));
        else if (fromTV.getText().toString().trim().equals(""))
            AlertDialogManager.showAlertDialog(mActivity,
                    getString(R.string.please_enter_from));
        else if (toTV.getText().toString().trim().equals(""))
            AlertDialogManager.showAlertDialog(mActivity,
                    getString(R.string.please_enter_to));
        else if (remarksET.getText().toString().trim().equals(""))
            AlertDialogManager.showAlertDialog(mActivity,
                    getString(R.string.please_enter_remarks));
        else validate = true;

        return validate;
    }

    @Override
    public void setClickListner() {
        submitLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDataValidate()) {
                    // Builds a fresh model instead of changing mModels. It carries the original
                    // id, so the returned entry refers to the same record that was opened for
                    // editing.
                    ExcludedDayModel mModel = new ExcludedDayModel();
                    mModel.setId(mModels.getId());
                    mModel.setExcluded_date(dateTV.getText().toString().trim());
                    mModel.setExcluded_from(fromTV.getText().toString().trim());
                    mModel.setExcluded_to(toTV.getText().toString().trim());
                    mModel.setExcluded_remarks(remarksET.getText().toString().trim());
                    mModel.setExcluded_day(dayTV.getText().toString().trim());
                    Intent name = new Intent();
                    name.putExtra("MODEL", mModel);
                    // The caller must check for result code 888. The edited model is returned
                    // under the same "MODEL" key it arrived with.
                    setResult(888, name);
                    finish();
                }
            }
        });
        // Opening the picker on ACTION_DOWN and returning true consumes the touch. The view never
        // gets focus or a click, so the date changes only through the picker. The day view is
        // handed to the picker together with the date view.
        dateTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AlertDialogManager.showDatePickerrTextView(mActivity,  dateTV,dayTV);
                        return true;
                    case MotionEvent.ACTION_UP:
                        return false;
                    default:
                        break;
                }
                return false;
            }
        });
        // Uses the same touch handling as the date field: a press opens a time picker for fromTV
        // and consumes the touch.
        fromTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Utilities.showTimePicker(mActivity,fromTV);
                        return true;
                    case MotionEvent.ACTION_UP:
                        return false;
                    default:
                        break;
                }
                return false;
            }
        });
        // Uses the same touch handling again, this time opening a time picker for toTV.
        toTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Utilities.showTimePicker(mActivity,toTV);
                        return true;
                    case MotionEvent.ACTION_UP:
                        return false;
                    default:
                        break;
                }
                return false;
            }
        });
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
