/*
 * Lets the user enter a survey for one vessel and send it to a web service. Tapping a date row
 * clears that row and opens a picker dialog. Confirming the picker shows a readable date and
 * stores a year-month-day string in the matching field, which executeAPI later reads. Saving first
 * runs valid, which requires only the survey name, last survey date and due date, then posts all
 * fields as JSON through the application's shared Volley queue. A success status shows a dialog
 * whose button returns result code 101 and closes the screen; any other outcome keeps the user
 * here with a message.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class AddSurveyActivity extends AppCompatActivity {
  Activity mActivity = AddSurveyActivity.this;
  String TAG = getClass().getSimpleName();
  /**
   * The date strings are set only by the picker's OK button and stay null until then; org.json's
   * put drops a key whose value is null, so optional dates never picked are left out of the body.
   * A row opened and then cancelled holds an empty string instead, and that is sent.
   */
  String strLastSurveyDate, strPostponedDate, strDueDate, strRangeFrom, strRangeTo,
      vessel_id = "";

  @BindView(R.id.surveyET) EditTextRegular surveyET;
  @BindView(R.id.lastSurveyET) EditTextRegular lastSurveyET;
  @BindView(R.id.dueET) EditTextRegular dueET;
  @BindView(R.id.rangeFromET) EditTextRegular rangeFromET;
  @BindView(R.id.rangeToET) EditTextRegular rangeToET;
  @BindView(R.id.lastSurveyRL) RelativeLayout lastSurveyRL;
  @BindView(R.id.commentsET) EditTextRegular commentsET;
  @BindView(R.id.dueRL) RelativeLayout dueRL;
  @BindView(R.id.rangeFromRL) RelativeLayout rangeFromRL;

  @BindView(R.id.rangeToRL) RelativeLayout rangeToRL;
  @BindView(R.id.txtBackTV) TextViewBold txtBackTV;
  @BindView(R.id.postPonedDateET) EditTextRegular postPonedDateET;
  @BindView(R.id.postPonedDateRL) RelativeLayout postPonedDateRL;
  @BindView(R.id.reminderDueET) EditTextRegular reminderDueET;
  @BindView(R.id.reminderRangeET) EditTextRegular reminderRangeET;
  @BindView(R.id.txtSaveTV) TextViewBold txtSaveTV;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Phones are locked to portrait; a true isTablet resource leaves rotation free.
    if (!getResources().getBoolean(R.bool.isTablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.activity_add_survey);
    ButterKnife.bind(this);
    if (getIntent() != null) {
      // getStringExtra returns null when the caller sent no vessel_id, which replaces the empty
      // default and drops the key from the body.
      vessel_id = getIntent().getStringExtra("vessel_id");
    }
  }

  /**
   * Checks the shown texts in order and stops at the first empty one, so only one alert appears.
   * The picker sets the text and the stored date together, so checking the text also covers the
   * date. Postponed date, range dates, comments and reminders may stay empty.
   */
  private boolean valid() {
    if (surveyET.getText().toString().equalsIgnoreCase("")) {
      AlertDialogManager.showAlertDialog(mActivity, getString(R.string.surveyName));
      return false;
    } else if (lastSurveyET.getText().toString().equalsIgnoreCase("")) {
      AlertDialogManager.showAlertDialog(mActivity, getString(R.string.lastSurvey));
      return false;
    } else if (dueET.getText().toString().equalsIgnoreCase("")) {
      AlertDialogManager.showAlertDialog(mActivity, getString(R.string.dueSurvey));
      return false;
    }
    return true;
  }

  private void executeAPI() {
    // The progress dialog is hidden again in both the success listener and the error listener.
    AlertDialogManager.showProgressDialog(mActivity);
    final JSONObject post_dict = new JSONObject();
    // A failing put is only logged, and the request still goes out with whatever keys were added
    // before it.
    try {
      post_dict.put("survey_no", surveyET.getText().toString());
      post_dict.put("vessel_id", vessel_id);
      post_dict.put("last_survey_date", strLastSurveyDate);
      post_dict.put("postponed_date", strPostponedDate);
      post_dict.put("due_date", strDueDate);
      post_dict.put("range_from", strRangeFrom);
      post_dict.put("range_to", strRangeTo);
      post_dict.put("comments", commentsET.getText().toString());
      post_dict.put("reminder_due", reminderDueET.getText().toString());
      post_dict.put("reminder_range", reminderRangeET.getText().toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
    Log.e(TAG, "executeAPI: " + post_dict);
    String URL = "https://backend.example/Webservices/AddSurvey.php";
    // A StringRequest lets the reply be parsed by hand; getBody and getHeaders are overridden
    // below to send the JSON object as the raw body.
    StringRequest jsonObjReq = new StringRequest(Request.Method.POST, URL,
        new Response.Listener<String>() {
          @Override public void onResponse(String s) {
            AlertDialogManager.hideProgressDialog();
            Log.e(TAG, "******response*****" + s);
            try {
              JSONObject jsonObject = new JSONObject(s);
              // A missing or non-integer "status" throws JSONException, which the catch below
              // handles by showing the user a generic message.
              if (jsonObject.getInt("status") == 1) {
                // Status 1 is the only success, and its dialog ends the activity when dismissed.
                // Other statuses use the plain alert and leave the form open for another try.
                showAlertDialogButtonAction(mActivity, getString(R.string.app_name),
                    "" + jsonObject.getString("message"));
              } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                    "" + jsonObject.getString("message"));
              }
            } catch (Exception e) {
              e.printStackTrace();
              AlertDialogManager.hideProgressDialog();
              AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                  "Unable to save the survey. Please try again.");
            }
          }
        }, new Response.ErrorListener() {
      // Network failures and error HTTP codes land here; the form keeps its contents, so the user
      // can press save again.
      @Override public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        AlertDialogManager.hideProgressDialog();
        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
            "Unable to save the survey. Please try again.");
      }
    }) {
      @Override public byte[] getBody() throws AuthFailureError {
        return post_dict.toString().getBytes();
      }

      // Replaces Volley's header map with this one, marking the body from getBody as JSON.
      @Override public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        return params;
      }
    };
    BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Runs after super so the slide-down animation applies to this closing screen.
    overridePendingTransition(0, R.anim.bottom_down);
  }

  @OnClick({
      R.id.lastSurveyRL, R.id.dueRL, R.id.rangeFromRL, R.id.rangeToRL, R.id.txtBackTV,
      R.id.txtSaveTV, R.id.postPonedDateRL
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lastSurveyRL:
        strLastSurveyDate = "";
        lastSurveyET.setText("");
        mDatePickerDialog(mActivity, lastSurveyET, "lastSurveyET");
        break;
      case R.id.dueRL:
        strDueDate = "";
        dueET.setText("");
        mDatePickerDialog(mActivity, dueET, "dueET");
        break;
      case R.id.rangeFromRL:
        strRangeFrom = "";
        rangeFromET.setText("");
        mDatePickerDialog(mActivity, rangeFromET, "rangeFromET");
        break;
      case R.id.rangeToRL:
        strRangeTo = "";
        rangeToET.setText("");
        mDatePickerDialog(mActivity, rangeToET, "rangeToET");
        break;

      case R.id.txtBackTV:
        onBackPressed();
        break;
      case R.id.txtSaveTV:
        // Nothing is sent unless valid passes; its alert names the first empty required field.
        if (valid()) {
          executeAPI();
        }
        break;
      case R.id.postPonedDateRL:
        strPostponedDate = "";
        postPonedDateET.setText("");
        mDatePickerDialog(mActivity, postPonedDateET, "postPonedDateET");
        break;
    }
  }

  // Shows the picked date as "day Month year" and keeps "year-MM-day" for the request.
  public void mDatePickerDialog(final Activity activity, final EditText mEditText,
      final String stringType) {
    final Dialog mDialog = new Dialog(activity);
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mDialog.setContentView(R.layout.dialog_date_picker);
    mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
    final Button btnCancel = (Button) mDialog.findViewById(R.id.btnCancel);
    final Button btnOk = (Button) mDialog.findViewById(R.id.btnOkey);
    final DatePicker mDatePicker = (DatePicker) mDialog.findViewById(R.id.mDatePicker);
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mDialog.dismiss();
      }
    });
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // DatePicker months run from 0 to 11, so one is added before both lookups; for example,
        // index 2 becomes "3", shown as "March" and sent as "03".
        String strActualMonth = "" + (mDatePicker.getMonth() + 1);
        String strFinalMonth = "" + getMonthNameFromNumber(strActualMonth);
        String strFullDate = "" + mDatePicker.getDayOfMonth() + " " + strFinalMonth + " " +
            mDatePicker.getYear();
        // Only the month is padded: day 5 of that month gives "year-03-5", while the shown text is
        // "5 March year".
        String strRequestDate =
            "" + mDatePicker.getYear() + "-" + getNumber(strActualMonth) + "-" + mDatePicker.getDayOfMonth();
        // The tag must match one of these five strings, ignoring case; any other tag only sets the
        // shown text and stores nothing.
        if (stringType.equalsIgnoreCase("lastSurveyET")){
          strLastSurveyDate = strRequestDate;
        }
        else if (stringType.equalsIgnoreCase("postPonedDateET")){
          strPostponedDate = strRequestDate;
        }
        else if (stringType.equalsIgnoreCase("dueET")){
          strDueDate = strRequestDate;
        }
        else if (stringType.equalsIgnoreCase("rangeFromET")){
          strRangeFrom = strRequestDate;
        }
        else if (stringType.equalsIgnoreCase("rangeToET")){
          strRangeTo = strRequestDate;
        }
        mEditText.setText(strFullDate);
        mDialog.dismiss();
      }
    });
    mDialog.show();
  }

  /**
   * Expects the unpadded month number "1" to "12" as built above, and returns null for anything
   * else, such as "01".
   */
  public String getMonthNameFromNumber(String strMonth) {
    if (strMonth.equals("1")) {
      return "January";
    } else if (strMonth.equals("2")) {
      return "February";
    } else if (strMonth.equals("3")) {
      return "March";
    } else if (strMonth.equals("4")) {
      return "April";
    } else if (strMonth.equals("5")) {
      return "May";
    } else if (strMonth.equals("6")) {
      return "June";
    } else if (strMonth.equals("7")) {
      return "July";
    } else if (strMonth.equals("8")) {
      return "August";
    } else if (strMonth.equals("9")) {
      return "September";
    } else if (strMonth.equals("10")) {
      return "October";
    } else if (strMonth.equals("11")) {
      return "November";
    } else if (strMonth.equals("12")) {
      return "December";
    }
    return null;
  }

  /**
   * Takes the same input as getMonthNameFromNumber and returns the two-digit form, or null for
   * anything outside "1" to "12".
   */
  public String getNumber(String strMonth) {
    if (strMonth.equals("1")) {
      return "01";
    } else if (strMonth.equals("2")) {
      return "02";
    } else if (strMonth.equals("3")) {
      return "03";
    } else if (strMonth.equals("4")) {
      return "04";
    } else if (strMonth.equals("5")) {
      return "05";
    } else if (strMonth.equals("6")) {
      return "06";
    } else if (strMonth.equals("7")) {
      return "07";
    } else if (strMonth.equals("8")) {
      return "08";
    } else if (strMonth.equals("9")) {
      return "09";
    } else if (strMonth.equals("10")) {
      return "10";
    } else if (strMonth.equals("11")) {
      return "11";
    } else if (strMonth.equals("12")) {
      return "12";
    }
    return null;
  }

  private void showAlertDialogButtonAction(final Activity mActivity, String strTitle,
      String strMessage) {
    // Cannot be dismissed by back or by a tap outside, so the OK button is the only way out, and
    // it always ends the activity.
    final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    alertDialog.setContentView(R.layout.dialog_alert);
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.setCancelable(false);
    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView txtTitleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
    TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
    Button btnOkey = (Button) alertDialog.findViewById(R.id.btnDismiss);
    txtTitleTV.setText(strTitle);
    txtMessageTV.setText(strMessage);
    btnOkey.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        alertDialog.dismiss();
        Intent mIntent = new Intent();
        // Result code 101 with an empty intent goes to the activity that started this one for a
        // result; no data is attached.
        setResult(101, mIntent);
        finish();
        // bottom_up plays as the closing animation here, unlike the bottom_down used by
        // onBackPressed.
        overridePendingTransition(R.anim.bottom_up, 0);
      }
    });
    alertDialog.show();
  }
}
