/*
 * Lets the user edit or delete one survey passed in through the launching intent as a serialized
 * SurveyModel. onCreate binds the views and copies the model into the form. Each date row opens a
 * picker that writes a readable date into its field and a dash-separated date into a matching
 * string field; executeAPI posts those string fields, not the visible text. redBT validates and
 * then posts a JSON edit request, while txtSaveTV asks for confirmation and posts a JSON delete
 * request. On a successful response a dialog finishes the activity with result code 103, a Refresh
 * marker and the isDelete flag.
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
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.SurveyModel;
import brarivio.com.brarivio.font.ButtonBold;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class EditSurveyActivity extends BaseActivity {

    private static final String TAG = "EditSurveyActivity";
    @BindView(R.id.surveyET)
    EditTextRegular surveyET;
    @BindView(R.id.lastSurveyET)
    EditTextRegular lastSurveyET;
    @BindView(R.id.lastSurveyRL)
    RelativeLayout lastSurveyRL;
    @BindView(R.id.postPonedDateET)
    EditTextRegular postPonedDateET;
    @BindView(R.id.postPonedDateRL)
    RelativeLayout postPonedDateRL;
    @BindView(R.id.dueET)
    EditTextRegular dueET;
    @BindView(R.id.dueRL)
    RelativeLayout dueRL;
    @BindView(R.id.rangeFromET)
    EditTextRegular rangeFromET;
    @BindView(R.id.rangeFromRL)
    RelativeLayout rangeFromRL;
    @BindView(R.id.rangeToET)
    EditTextRegular rangeToET;
    @BindView(R.id.rangeToRL)
    RelativeLayout rangeToRL;
    @BindView(R.id.extensionUntilsLL)
    TextInputLayout extensionUntilsLL;
    @BindView(R.id.commentsET)
    EditTextRegular commentsET;
    @BindView(R.id.reminderDueET)
    EditTextRegular reminderDueET;
    @BindView(R.id.reminderRangeET)
    EditTextRegular reminderRangeET;
    @BindView(R.id.txtBackTV)
    TextViewBold txtBackTV;
    @BindView(R.id.txtSaveTV)
    TextViewBold txtSaveTV;
    @BindView(R.id.redBT)
    ButtonBold redBT;
    /**
     * Reference to this activity, used as the context for dialogs, alerts and the date picker.
     */
    AppCompatActivity mActivity = EditSurveyActivity.this;
    /**
     * The five date strings hold the server-format dates, which can differ from the readable text
     * in the matching fields. They stay null until inflateData copies them from the model.
     * isDelete is a string flag returned to the caller and becomes "true" only after a successful
     * delete.
     */
    String strLastSurveyDate, strPostponedDate, strDueDate, strRangeFrom, strRangeTo, isDelete = "false";
    SurveyModel surveyModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep the default orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_survey);
        ButterKnife.bind(this);
        // inflateData dereferences surveyModel at once, so the launching intent must carry a
        // SurveyModel under "MODEL".
        if (getIntent() != null)
            surveyModel = (SurveyModel) getIntent().getSerializableExtra("MODEL");

        inflateData();
    }

    /**
     * Copies every field of the model into the form, then seeds the server-format date strings
     * from the same model values. Until a date row is tapped, the stored model value is sent back
     * unchanged.
     */
    private void inflateData() {
        // txtSaveTV is relabelled with the delete string because onViewClicked uses it to start
        // deletion, not saving.
        txtSaveTV.setText(getString(R.string.delete));
        surveyET.setText(surveyModel.getSurvey_no());
        // Puts the cursor after the last character of the survey number.
        surveyET.setSelection(surveyModel.getSurvey_no().length());
        lastSurveyET.setText(surveyModel.getLast_survey_date());
        postPonedDateET.setText(surveyModel.getPostponed_date());
        dueET.setText(surveyModel.getDue_date());
        rangeFromET.setText(surveyModel.getRange_from());
        rangeToET.setText(surveyModel.getRange_to());
        reminderDueET.setText(surveyModel.getReminder_due());
        reminderRangeET.setText(surveyModel.getReminder_range());
        // An empty comment shows "N/A" as a hint. executeAPI reads commentsET, so an untouched
        // empty comment is submitted as empty.
        if (surveyModel.getComments().equalsIgnoreCase("")) {
            commentsET.setHint("N/A");
        } else {
            commentsET.setText(surveyModel.getComments());
        }

        strLastSurveyDate = surveyModel.getLast_survey_date();
        strPostponedDate = surveyModel.getPostponed_date();
        strDueDate = surveyModel.getDue_date();
        strRangeFrom = surveyModel.getRange_from();
        strRangeTo = surveyModel.getRange_to();
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Data", "noRefresh");
        returnIntent.putExtra("isDelete", isDelete);
        setResult(103, returnIntent);
        finish();
    }

    @OnClick({R.id.txtBackTV, R.id.txtSaveTV, R.id.lastSurveyRL, R.id.postPonedDateRL, R.id.dueRL, R.id.rangeFromRL, R.id.rangeToRL, R.id.redBT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtBackTV:
                onBackPressed();
                break;
            case R.id.redBT:
                if (valid()) {
                    executeAPI();
                }
                break;
            case R.id.txtSaveTV:
                deleteDialogBox("Do you want to delete survey?");
                break;
            // Each date row clears both its server-format string and its visible text before
            // opening the picker. If the user cancels, the field stays empty. For last survey and
            // due date, valid() then blocks saving; for postponed and range dates, an empty string
            // is sent.
            case R.id.lastSurveyRL:
                strLastSurveyDate = "";
                lastSurveyET.setText("");
                mDatePickerDialog(mActivity, lastSurveyET, "lastSurveyET");
                break;
            case R.id.postPonedDateRL:
                strPostponedDate = "";
                postPonedDateET.setText("");
                mDatePickerDialog(mActivity, postPonedDateET, "postPonedDateET");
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
        }
    }

    /**
     * Checks the visible text, not the server-format strings, in this order: survey number, last
     * survey date, due date. The first empty one shows its alert and stops, so only one message
     * appears at a time. Postponed date, range, comments and reminders are optional.
     */
    private boolean valid() {
        if (surveyET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.surveyName));
            return false;
        }
        if (lastSurveyET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.lastSurvey));
            return false;
        }
        if (dueET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.dueSurvey));
            return false;
        }
        return true;
    }

    /**
     * Sends only survey_id as a JSON body. On status 1 it sets isDelete to "true" before showing
     * the success dialog, so the result intent built there reports the delete. Any other status
     * shows the server's message and leaves the activity open.
     */
    private void deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("survey_id", surveyModel.getSurvey_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "executeAPI: " + "https://root.company.example/SurveyWebservices/DeleteSurvey.php?");
        Log.e(TAG, "executeAPI: " + jsonObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://root.company.example/SurveyWebservices/DeleteSurvey.php?", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response);
                // If the response is not JSON or lacks status or message, only the stack trace is
                // printed and no message reaches the user.
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("status") == 1) {
                        isDelete = "true";
                        showAlertDialogButtonAction(object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + object.getString("message"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AlertDialogManager.hideProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Network or HTTP errors hide the progress dialog and tell the user the delete failed.
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to delete survey. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // The request goes onto the application-wide Volley queue; both listeners run later on the
        // main thread, after this method has returned.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Builds the edit payload from the server-format date strings and the current text of the
     * survey number, comments and reminder fields. Survey and vessel ids come from the model. The
     * caller must run valid() first, since this method does no checks of its own.
     */
    private void executeAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject jsonObject = new JSONObject();

        // A range value of "N/A", in any letter case, is turned into an empty string. The field
        // itself is reassigned, so the change lasts for later saves too.
        if (strRangeFrom.equalsIgnoreCase("N/A")) {
            strRangeFrom = "";
        }
        if (strRangeTo.equalsIgnoreCase("N/A")) {
            strRangeTo = "";
        }
        try {
            jsonObject.put("survey_no", surveyET.getText().toString());
            jsonObject.put("survey_id", surveyModel.getSurvey_id());
            jsonObject.put("vessel_id", surveyModel.getVessel_id());
            jsonObject.put("last_survey_date", strLastSurveyDate);
            jsonObject.put("postponed_date", strPostponedDate);
            jsonObject.put("due_date", strDueDate);
            jsonObject.put("range_from", strRangeFrom);
            jsonObject.put("range_to", strRangeTo);
            jsonObject.put("comments", commentsET.getText().toString());
            jsonObject.put("reminder_due", reminderDueET.getText().toString());
            jsonObject.put("reminder_range", reminderRangeET.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "executeAPI: " + "https://root.company.example/SurveyWebservices/EditSurvey.php?");
        Log.e(TAG, "executeAPI: " + jsonObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://root.company.example/SurveyWebservices/EditSurvey.php?",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // On success isDelete is reset to "false", so the success dialog
                            // reports an edit, not a delete.
                            if (object.getInt("status") == 1) {
                                isDelete = "false";
                                showAlertDialogButtonAction(object.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + object.getString("message"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            AlertDialogManager.hideProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to save survey. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Shows a custom date picker dialog. stringType picks which server-format string receives the
     * chosen date, matched without regard to case; an unknown type only updates mEditText. The
     * caller has already cleared that string and field, so cancelling leaves them empty.
     */
    public void mDatePickerDialog(Activity activity, final EditText mEditText, final String stringType) {
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;

        Button btnCancel = (Button) mDialog.findViewById(R.id.btnCancel);
        Button btnOkey = (Button) mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = (DatePicker) mDialog.findViewById(R.id.mDatePicker);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        btnOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DatePicker months are zero-based, so 1 is added. For example, month index 2
                // becomes 3, which gives "March" for display and "03" for the server. A day of 7
                // stays "7" with no padding, giving "7 March" plus the year on screen and "7-03-"
                // plus the year in the payload.
                int intMonth = mDatePicker.getMonth() + 1;
                String strMonth = "" + getMonthNameFromNumber("" + intMonth);
                String strDay = "" + mDatePicker.getDayOfMonth();
                String strYear = "" + mDatePicker.getYear();
                // Shown as "d Month yyyy", sent to the server as "d-MM-yyyy"
                String strSetMonth = strDay + " " + strMonth + " " + strYear;
                String strShortMonth = strDay + "-" + getNumber("" + intMonth) + "-" + strYear;
                if (stringType.equalsIgnoreCase("lastSurveyET")) {
                    strLastSurveyDate = strShortMonth;
                } else if (stringType.equalsIgnoreCase("postPonedDateET")) {
                    strPostponedDate = strShortMonth;
                } else if (stringType.equalsIgnoreCase("dueET")) {
                    strDueDate = strShortMonth;
                } else if (stringType.equalsIgnoreCase("rangeFromET")) {
                    strRangeFrom = strShortMonth;
                } else if (stringType.equalsIgnoreCase("rangeToET")) {
                    strRangeTo = strShortMonth;
                }
                mEditText.setText(strSetMonth);
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Maps an unpadded month number from "1" to "12" to its English name and returns null for
     * anything else, including "01". The picker always passes 1 to 12, so that path always finds a
     * match.
     */
    public String getMonthNameFromNumber(String number) {
        if (number.equals("1")) {
            return "January";
        }
        if (number.equals("2")) {
            return "February";
        }
        if (number.equals("3")) {
            return "March";
        }
        if (number.equals("4")) {
            return "April";
        }
        if (number.equals("5")) {
            return "May";
        }
        if (number.equals("6")) {
            return "June";
        }
        if (number.equals("7")) {
            return "July";
        }
        if (number.equals("8")) {
            return "August";
        }
        if (number.equals("9")) {
            return "September";
        }
        if (number.equals("10")) {
            return "October";
        }
        if (number.equals("11")) {
            return "November";
        }
        if (number.equals("12")) {
            return "December";
        }
        return null;
    }

    /**
     * Pads months 1 to 9 to two digits and returns 10 to 12 as they are. Any other input,
     * including an already padded value, returns null.
     */
    public String getNumber(String number) {
        if (number.equals("1")) {
            return "01";
        }
        if (number.equals("2")) {
            return "02";
        }
        if (number.equals("3")) {
            return "03";
        }
        if (number.equals("4")) {
            return "04";
        }
        if (number.equals("5")) {
            return "05";
        }
        if (number.equals("6")) {
            return "06";
        }
        if (number.equals("7")) {
            return "07";
        }
        if (number.equals("8")) {
            return "08";
        }
        if (number.equals("9")) {
            return "09";
        }
        if (number.equals("10")) {
            return "10";
        }
        if (number.equals("11")) {
            return "11";
        }
        if (number.equals("12")) {
            return "12";
        }
        return null;
    }

    /**
     * The confirmation cannot be dismissed by back or by touching outside, so the user must pick
     * one button. OK dismisses first and then starts deleteApi; cancel only closes the dialog and
     * leaves the survey as it is.
     */
    private void deleteDialogBox(String message) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = alertDialog.findViewById(R.id.okBT);
        Button cancelBT = alertDialog.findViewById(R.id.cancelBT);

        txtMessageTV.setText(message);
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                deleteApi();
            }
        });
        alertDialog.show();
    }

    /**
     * Both a successful edit and a successful delete end here. The dialog cannot be cancelled, so
     * the only way out is the dismiss button, which always finishes the activity.
     */
    private void showAlertDialogButtonAction(String message) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        txtMessageTV.setText(message);

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Returns "Refresh" with result code 103, so the caller reloads its list. isDelete
                // tells the caller whether the last successful request was a delete.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Data", "Refresh");
                returnIntent.putExtra("isDelete", isDelete);
                setResult(103, returnIntent);
                finish();
                // Set right after finish() so the closing activity uses the bottom-up animation in
                // place of the default one.
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
        alertDialog.show();
    }
}
