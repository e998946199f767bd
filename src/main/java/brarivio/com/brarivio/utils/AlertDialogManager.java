/*
 * Static helpers build modal dialogs over a given Activity and send each button tap back to the
 * caller through a callback interface, by finishing the activity, or by setting an activity
 * result. Nearly every dialog is set up the same way: no title bar, a transparent window
 * background, and no dismissal by the back key or an outside tap, so only its own buttons close
 * it. One progress dialog is kept in a static field that showProgressDialog replaces and
 * hideProgressDialog dismisses, and logoutApi wraps its network call between the two. The expire
 * dialog leads into logoutApi, which posts the user, company and device token as JSON and, once
 * any response arrives, clears stored preferences and opens sign-in. The date pickers write the
 * chosen day into a text view as hyphen-joined day, month and year pieces.
 */
package brarivio.com.brarivio.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.interfaces.DialogReturnForEDITInterface;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.help_support_module.UpdateStatusInterfaceAdmin;

import org.json.JSONException;
import org.json.JSONObject;

/*
------------------ AlertDialogManager --------------------
- All Application Dialog are handel from here

*/
public class AlertDialogManager {

    /**
     * Log tag used when logoutApi prints the JSON body it is about to send.
     */
    private static final String TAG = "AlertDialogManager";
    /**
     * Holds only the most recently created progress dialog and is shared by every caller, so
     * hideProgressDialog can reach only that newest instance.
     */
    public static Dialog progressDialog;

    /*
     *---------------------Show Progress Dialog --------------------
     */
    public static void showProgressDialog(Activity mActivity) {
        // Every call builds a fresh Dialog and overwrites the shared field, so each show should be
        // paired with a hide before the next show.
        progressDialog = new Dialog(mActivity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_progress);
        Window window = progressDialog.getWindow();
        // A transparent window background lets the dialog_progress layout draw its own shape in
        // place of the default framed window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With outside taps and the back key both disabled, hideProgressDialog is the only way
        // this dialog closes.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /*
     *---------------------Hide Progress Dialog --------------------
     * if progress is showing, then hide
     * if progress is not showing, then return
     */
    public static void hideProgressDialog() {
        // The null check covers a hide before any show, and the isShowing check makes repeated
        // hides do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*
     *---------------------Show Alert Dialog --------------------
     */
    public static void showAlertDialog(Activity mActivity, String title, String message) {
        // Both the title and the message come from the caller as given. The PauseDialog style sets
        // the look, and the OK button only dismisses.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.btnDismiss);

        titleTV.setText(title);
        messageTV.setText(message);

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /*
     *---------------------Show Alert Dialog only Message --------------------
     */
    public static void showAlertDialog(Activity mActivity, String message) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.btnDismiss);

        // Same as the two-argument overload above, except the title is always the app name from
        // resources.
        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText(message);

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /*
     *---------------------Expire Dialog Dialog --------------------
     *
     */
    public static void showExpireDialog(final Activity mActivity, String message) {
        // Uses the plain alert layout, but tapping OK also logs the user out through logoutApi. No
        // other action is available because the dialog cannot be cancelled.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.btnDismiss);

        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText(message);

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alert is dismissed before logoutApi shows its own progress dialog, so the
                // two never appear together.
                alertDialog.dismiss();
                logoutApi(mActivity);
            }
        });
        alertDialog.show();
    }

    /*
     *---------------------Call logout API --------------------
     * User will be logout if out session expires
     *
     */
    private static void logoutApi(final Activity mActivity) {
        // The progress dialog goes up before the request is queued, and both the success and error
        // listeners take it down first.
        AlertDialogManager.showProgressDialog(mActivity);
        // Both ids are read with an empty default, so a missing value is sent as an empty string
        // rather than left out of the body.
        final String userId = BrariVioPreference.readString(mActivity, "user_id", "");
        final String companyId = BrariVioPreference.readString(mActivity, "company_id", "");

        JSONObject jObject = new JSONObject();
        // Constant.Token is preferred. When it is null or empty, the Firebase instance token is
        // used, and an empty string replaces a null from Firebase, so device_token never ends up
        // null.
        String token = Constant.Token;
        if (token == null || token.equalsIgnoreCase("")) {
            String instanceToken = FirebaseInstanceId.getInstance().getToken();
            token = instanceToken != null ? instanceToken : "";
        }
        // A JSONException is only printed. The request is still sent with whatever fields were put
        // before the failure.
        try {
            jObject.put("user_id", userId);
            jObject.put("company_id", companyId);
            jObject.put("device_token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A final copy lets the anonymous request subclass read the body inside getBody.
        final JSONObject finalJObject = jObject;
        Log.e(TAG, "logoutApi: " + jObject);
        // POST whose body and Content-Type come from the getBody and getHeaders overrides below,
        // not from form parameters.
        StringRequest strRequest = new StringRequest(StringRequest.Method.POST, "https://backend.example/Webservices/Logout.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any successful response counts as logged out, because the response text is never
                // inspected.
                AlertDialogManager.hideProgressDialog();
                SharedPreferences preferences = BrariVioPreference.getPreferences(mActivity);
                SharedPreferences.Editor edit = preferences.edit();
                // clear removes every key in the preferences returned by getPreferences, not just
                // the ids read above, and apply writes them asynchronously.
                edit.clear();
                edit.apply();
                // CompanyType is reset by hand because it lives in the static Constant holder,
                // which clearing the preferences does not touch.
                Constant.CompanyType = "";
                // Finishing the current activity keeps it off the back stack, so Back from the
                // sign-in screen does not return to a signed-in screen.
                mActivity.finish();
                mActivity.startActivity(new Intent(mActivity, SignInActivity.class));
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialogManager.hideProgressDialog();

                // Network and timeout failures show a slow-connection toast. Any other error shows a
                // failure toast. Either way the user stays signed in on the current screen.
                if (volleyError instanceof NetworkError) {
                    Toast.makeText(mActivity, "Slow internet connection", Toast.LENGTH_LONG).show();
                } else if (volleyError instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Slow internet connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity, mActivity.getString(R.string.somethingwentwrong), Toast.LENGTH_LONG).show();
                }
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Sends the JSON text encoded with the platform default charset, because getBytes
                // is called without a charset.
                return finalJObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A new map is returned on each call, so the only header this request adds is the
                // JSON Content-Type.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Queued on the application-wide Volley queue, which delivers the listeners above on the
        // main thread, where touching views and activities is allowed.
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    /*
     *---------------------Dialog with Finish only --------------------
     */
    public static void showAlertFinishDialog(final Activity mActivity, String message) {
        // A one-button alert whose OK closes the dialog and finishes the activity without setting
        // a result.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.btnDismiss);

        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText(message);

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mActivity.finish();
                // Passing 0 as the enter animation leaves the screen underneath still, while
                // bottom_down animates the finishing screen's exit.
                mActivity.overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }

    /*
     *---------------------Alert Dialog with CallBack --------------------
     */
    public static void showAlertReturnDialog(final Activity mActivity, String message, final DialogReturnInterface mDialogCallBack) {
        // A yes/no dialog. Yes calls refresh, No calls goBack, and each button dismisses the
        // dialog before calling back.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.okBT);
        Button cancelTV = (Button) alertDialog.findViewById(R.id.cancelBT);
        // The shared dialog_yes_no layout gets its button labels here. showDeleteDialog relabels
        // the same layout the same way.
        okBT.setText(mActivity.getString(R.string.yes));
        cancelTV.setText(mActivity.getString(R.string.no));
        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText(message);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogCallBack.goBack();
            }
        });
        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogCallBack.refresh();
            }
        });
        alertDialog.show();
    }

    /*
     *---------------------Update Status Dialog with CallBack --------------------
     */
    public static void showAlertStatusDialog(final Activity mActivity, String message, final UpdateStatusInterfaceAdmin statusesInterface) {
        // Unlike the other dialogs, this one uses the AppTheme style and the dailog_help_status
        // layout with a radio group of statuses.
        final Dialog alertDialog = new Dialog(mActivity, R.style.AppTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dailog_help_status);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout closeRL = (RelativeLayout) alertDialog.findViewById(R.id.closeRL);
        Button cancelBT = (Button) alertDialog.findViewById(R.id.cancelBT);
        Button okBT = (Button) alertDialog.findViewById(R.id.okBT);
        final RadioGroup radio_group_all = (RadioGroup) alertDialog.findViewById(R.id.radio_group_all);
        RadioButton radioButtonActive = (RadioButton) alertDialog.findViewById(R.id.radio_Active);
        RadioButton radioButtonClose = (RadioButton) alertDialog.findViewById(R.id.radio_Close);

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK only reports the checked option in a toast. The dialog stays open, and only
                // closeRL or cancelBT closes it.
                int selectedRedioStatusId = radio_group_all.getCheckedRadioButtonId();
                if (selectedRedioStatusId != -1) { // -1 = none of the RadioButtons is checked
                    // The checked id is looked up in the dialog to get the RadioButton, whose
                    // label is then shown.
                    RadioButton radioButtonStatus = (RadioButton) alertDialog.findViewById(selectedRedioStatusId);
                    String selectedRedioText = radioButtonStatus.getText().toString();
                    Toast.makeText(mActivity, selectedRedioText + " selected.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, " Nothing selected.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        radio_group_all.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = radio_group_all.findViewById(checkedId).getId();
            }
        });
        // The close area and the Cancel button both just dismiss, with no callback.
        closeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /*
     *---------------------Alert Dialog with Refresh CallBack --------------------
     */
    public static void showReturnDialog(final Activity mActivity, String message, final DialogReturnInterface mDialogCallBack) {
        // A single-button alert whose OK dismisses and then calls refresh. The other
        // DialogReturnInterface methods are never called from here.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.btnDismiss);

        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText(message);
        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogCallBack.refresh();
            }
        });
        alertDialog.show();
    }

    /*
     *---------------------Alert Dialog CallBack,Delete --------------------
     */
    public static void showDeleteDialog(Activity mActivity, String message, final DialogReturnInterface mDialogCallBack) {
        // Same yes/no layout as showAlertReturnDialog, but wired to delete for Yes and cancel for
        // No. mActivity is not final because the listeners never use it.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.okBT);
        Button cancelTV = (Button) alertDialog.findViewById(R.id.cancelBT);
        okBT.setText(mActivity.getString(R.string.yes));
        cancelTV.setText(mActivity.getString(R.string.no));
        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText(message);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogCallBack.cancel();
            }
        });
        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogCallBack.delete();
            }
        });
        alertDialog.show();
    }

    /*
     *---------------------Alert Dialog with ADD EDIT --------------------
     */
    public static void showAddEDITDialog(final Activity mActivity, String title, String previousMessage, String strOkTExt, final String strTypeScreen, final DialogReturnForEDITInterface mDialogCallBack) {
        // A text-entry dialog. The caller supplies the title, the prefilled text and the OK label.
        // strTypeScreen is handed back unchanged, so a single DialogReturnForEDITInterface can
        // tell which caller opened it.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dailog_add_edit);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        final EditText txtMessageTV = (EditText) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.okBT);
        Button cancelTV = (Button) alertDialog.findViewById(R.id.cancelBT);

        okBT.setText(strOkTExt);
        cancelTV.setText(mActivity.getString(R.string.cancel));
        titleTV.setText(title);
        txtMessageTV.setText(previousMessage);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogCallBack.cancel();
            }
        });

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is rejected, so text made of spaces passes. On
                // rejection a second alert opens on top and this dialog stays open for editing.
                if (txtMessageTV.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, mActivity.getString(R.string.please_enter_some_text));
                } else {
                    // The callback receives the entered text and strTypeScreen before the dialog
                    // is dismissed.
                    mDialogCallBack.addEDIT(txtMessageTV.getText().toString(), strTypeScreen);
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    /*
     *---------------------Alert Dialog That show Result  --------------------
     */
    public static void showResultDialog(final Activity mActivity, String message, final int result_code) {

        // A one-button alert whose OK returns result_code, with a boolean extra "result" set to
        // true, to the activity that started this one.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.btnDismiss);

        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText(message);

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                final Intent resultIntent = new Intent();
                resultIntent.putExtra("result", true);
                // setResult has to come before finish, or the result would not reach the caller's
                // onActivityResult.
                mActivity.setResult(result_code, resultIntent);
                mActivity.finish();
                mActivity.overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }

    /*
     *---------------------Alert Dialog INV STATUS --------------------
     */
    public static void showStatusINVDialog(final Activity mActivity, final DialogReturnForEDITInterface mDialogCallBack) {
        // Status picker with three rows. Each row calls addEDIT with empty text and a fixed status
        // word (Paid, Pending or Cancel) as the second argument, then dismisses. The close area
        // dismisses without a callback.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_inv_status);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout closeRL = (RelativeLayout) alertDialog.findViewById(R.id.closeRL);
        RelativeLayout paidRL = (RelativeLayout) alertDialog.findViewById(R.id.paidRL);
        RelativeLayout pendingRL = (RelativeLayout) alertDialog.findViewById(R.id.pendingRL);
        RelativeLayout cancelRL = (RelativeLayout) alertDialog.findViewById(R.id.cancelRL);
        paidRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogCallBack.addEDIT("", "Paid");
                alertDialog.dismiss();
            }
        });
        pendingRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogCallBack.addEDIT("", "Pending");
                alertDialog.dismiss();
            }
        });
        cancelRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogCallBack.addEDIT("", "Cancel");
                alertDialog.dismiss();
            }
        });

        closeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        alertDialog.show();
    }

    /*
     *---------------------Get Start Date Selection --------------------
     */
    public static void showDatePicker(final Activity mActivity, final EditText mEditText) {
        // The picker opens on the current day taken from the device calendar.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialogDate = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear counts from zero, so 1 is added. For example, dayOfMonth 5 with
                // monthOfYear 2 gives the pieces "5" and "3", which Utilities.getFormatedString
                // formats before they are joined to the year with hyphens.
                mEditText.setText(Utilities.getFormatedString(dayOfMonth + "") + "-" + Utilities.getFormatedString((monthOfYear + 1) + "") + "-" + year);
            }
        }, year, month, day);
        // A minimum set one second before now disables every earlier day, while today stays
        // selectable.
        dialogDate.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialogDate.show();
    }

    /*
     *--------------------- Get Date Selection --------------------
     */
    public static void showDatePickerText(final Activity mActivity, final TextView mEditText) {
        // Same as showDatePicker, but writes into any TextView rather than only an EditText.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialogDate = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mEditText.setText(Utilities.getFormatedString(dayOfMonth + "") + "-" + Utilities.getFormatedString((monthOfYear + 1) + "") + "-" + year);
            }
        }, year, month, day);
        dialogDate.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialogDate.show();
    }

    /*
     *---------------------Get Start Date Selection --------------------
     */
    public static void showDatePickerrTextView(final Activity mActivity, final TextView mEditText, final TextView mTextDays) {
        // Like showDatePickerText, and it also writes the chosen day's weekday name into
        // mTextDays.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialogDate = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The Date constructor counts years from 1900 and months from zero, so year needs
                // the subtraction while monthOfYear passes through unchanged. The pattern EEEE
                // gives the full weekday name in the default locale.
                String date = new SimpleDateFormat("EEEE").format(new Date(year - 1900, monthOfYear, dayOfMonth));
                mEditText.setText(Utilities.getFormatedString(dayOfMonth + "") + "-" + Utilities.getFormatedString((monthOfYear + 1) + "") + "-" + year);
                mTextDays.setText(date);
            }
        }, year, month, day);
        dialogDate.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialogDate.show();
    }
}
