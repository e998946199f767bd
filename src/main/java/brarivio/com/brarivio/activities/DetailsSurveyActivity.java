/*
 * Shows the details of one survey of one vessel. onCreate reads the vessel and survey ids from the
 * launching intent. onResume fetches the survey from a web service, parseData turns the JSON reply
 * into a SurveyModel, and inflateData copies its fields into the bound views. The isRefresh flag
 * is shared by onResume and onActivityResult, so the fetch runs again after the editor reports a
 * change. Edit opens the editor for a result and passes it the current model. How the screen
 * closes depends on whether it was opened from a notification: it either starts the survey list or
 * returns result 103 with a refresh marker to the caller.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.SurveyModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class DetailsSurveyActivity extends AppCompatActivity {
    private static final String TAG = "DetailsSurveyActivity";
    AppCompatActivity mActivity = this;
    /**
     * Starts true so the first onResume loads data. onActivityResult sets it true again after a
     * non-delete edit, which makes the next onResume fetch again.
     */
    boolean isRefresh = true;
    /**
     * True when the intent's notification extra is any text other than "false", ignoring case.
     * onBackPressed uses it to choose between starting the survey list and returning a result, and
     * it is also passed to the editor.
     */
    boolean isNotification = false;
    /**
     * vesselId and surveyId come from the intent and form the request query. vesselName is filled
     * from the reply, shown on screen and forwarded when going back from a notification.
     */
    String vesselId = "", surveyId = "", vesselName = "";
    /**
     * Null until the first reply parses. The Edit button sends this object to the editor.
     */
    SurveyModel surveyModel;
    @BindView(R.id.txtDoneTV)
    TextViewBold txtDoneTV;
    @BindView(R.id.txtEditTV)
    TextViewBold txtEditTV;
    @BindView(R.id.imageIV)
    ImageView imageIV;
    @BindView(R.id.portTV)
    TextViewBold portTV;
    @BindView(R.id.duedateTV)
    TextViewRegular duedateTV;
    @BindView(R.id.surveyTV)
    TextViewRegular surveyTV;
    @BindView(R.id.lastSurveyTV)
    TextViewRegular lastSurveyTV;
    @BindView(R.id.postPonedDateTV)
    TextViewRegular postPonedDateTV;
    @BindView(R.id.dueTV)
    TextViewRegular dueTV;
    @BindView(R.id.rangefromTV)
    TextViewRegular rangefromTV;
    @BindView(R.id.rangeToTV)
    TextViewRegular rangeToTV;
    @BindView(R.id.reminderDueTV)
    TextViewRegular reminderDueTV;
    @BindView(R.id.reminderRangeTV)
    TextViewRegular reminderRangeTV;
    @BindView(R.id.commentTV)
    TextViewRegular commentTV;
    @BindView(R.id.vesselNameTV)
    TextView vesselNameTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait. Devices where the isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_details_survey);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Both branches read the same two extras; only isNotification differs. For example,
            // "FALSE" matches case-insensitively and gives false, while "true" or any other text
            // gives true.
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("false")) {
                isNotification = false;
                vesselId = getIntent().getStringExtra("vessel_id");
                surveyId = getIntent().getStringExtra("detail_id");
            } else {
                isNotification = true;
                vesselId = getIntent().getStringExtra("vessel_id");
                surveyId = getIntent().getStringExtra("detail_id");
            }
        }
        // The role is read from stored preferences, with empty text as the default. For User,
        // internal or SuperUser, in any case, the Edit button is hidden but keeps its layout
        // space. Any other role leaves the button as the layout sets it.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("User")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("internal")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("SuperUser")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so returning from other screens does not reload
        // unless onActivityResult asked for it.
        if (isRefresh) {
            isRefresh = false;
            getSurveyDetail();
        }
    }

    private void getSurveyDetail() {
        // Whichever Volley listener runs closes the progress dialog opened here.
        AlertDialogManager.showProgressDialog(mActivity);
        // The GET query carries the vessel and survey ids read in onCreate.
        String URL = "https://root.vesselportal.example/Webservices/SurveyDetails.php?vessel_id=" + vesselId + "&survey_id=" + surveyId;
        Log.e(TAG, "getSurveyDetail: " + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request only the dialog closes; the views keep whatever they showed
                // before.
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
        // The request runs on the application-wide Volley queue. Volley delivers both listeners on
        // the main thread, so parseData can update views directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Expects an object with vessel_name and a nested data object. getString throws if any listed
     * key is missing, and the catch then skips the rest of the update. vesselName is assigned
     * first, so it can change even when a later key fails.
     */
    private void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            vesselName = jsonObject.getString("vessel_name");
            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
            // Fields are collected in a temporary model, which replaces surveyModel only after
            // every key has been read.
            SurveyModel surveyModelTemp = new SurveyModel();
            surveyModelTemp.setSurvey_id(jsonObjectData.getString("id"));
            surveyModelTemp.setSurvey_no(jsonObjectData.getString("survey_no"));
            surveyModelTemp.setVessel_id(jsonObjectData.getString("vessel_id"));
            surveyModelTemp.setLast_survey_date(jsonObjectData.getString("last_survey_date"));
            surveyModelTemp.setPostponed_date(jsonObjectData.getString("postponed_date"));
            surveyModelTemp.setDue_date(jsonObjectData.getString("due_date"));
            surveyModelTemp.setRange_from(jsonObjectData.getString("range_from"));
            surveyModelTemp.setRange_to(jsonObjectData.getString("range_to"));
            surveyModelTemp.setComments(jsonObjectData.getString("comments"));
            surveyModelTemp.setReminder_due(jsonObjectData.getString("reminder_due"));
            surveyModelTemp.setReminder_range(jsonObjectData.getString("reminder_range"));
            surveyModelTemp.setSurvey_status(jsonObjectData.getString("survey_status"));
            surveyModelTemp.setCreated(jsonObjectData.getString("created"));
            surveyModelTemp.setModified(jsonObjectData.getString("modified"));
            surveyModelTemp.setMail_data(jsonObjectData.getString("mail_data"));
            surveyModel = surveyModelTemp;
            inflateData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void inflateData() {
        vesselNameTV.setText(vesselName);
        // Utilities maps the survey_status string to an icon resource.
        imageIV.setImageResource(Utilities.getImageAccordingToStatusSurvey(surveyModel.getSurvey_status()));
        surveyTV.setText(surveyModel.getSurvey_no());
        lastSurveyTV.setText(surveyModel.getLast_survey_date());
        // Empty optional fields show "N/A". postponed_date and comments are checked for empty text
        // only, while the range and reminder fields are also checked for null. For example, a
        // range_from of "" shows N/A and "5" shows 5.
        if (surveyModel.getPostponed_date().equalsIgnoreCase("")) {
            postPonedDateTV.setText("N/A");
        } else {
            postPonedDateTV.setText(surveyModel.getPostponed_date());
        }
        portTV.setText(surveyModel.getSurvey_no());
        duedateTV.setText(surveyModel.getLast_survey_date());
        dueTV.setText(surveyModel.getDue_date());
        if (surveyModel.getRange_from() == null || surveyModel.getRange_from().equals("")) {
            rangefromTV.setText("N/A");
        } else {
            rangefromTV.setText(surveyModel.getRange_from());
        }
        if (surveyModel.getRange_to() == null || surveyModel.getRange_to().equals("")) {
            rangeToTV.setText("N/A");
        } else {
            rangeToTV.setText(surveyModel.getRange_to());
        }
        if (surveyModel.getReminder_due() == null || surveyModel.getReminder_due().equals("")) {
            reminderDueTV.setText("N/A");
        } else {
            reminderDueTV.setText(surveyModel.getReminder_due());
        }
        if (surveyModel.getReminder_range() == null || surveyModel.getReminder_range().equals("")) {
            reminderRangeTV.setText("N/A");
        } else {
            reminderRangeTV.setText(surveyModel.getReminder_range());
        }
        if (surveyModel.getComments().equalsIgnoreCase("")) {
            commentTV.setText("N/A");
        } else {
            commentTV.setText(surveyModel.getComments());
        }
    }

    /**
     * Done goes back through onBackPressed. Edit opens the editor for a result.
     */
    @OnClick({R.id.txtDoneTV, R.id.txtEditTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtDoneTV:
                onBackPressed();
                break;
            case R.id.txtEditTV:
                Intent intent = new Intent(mActivity, EditSurveyActivity.class);
                // The model travels as an intent extra, so SurveyModel must be Serializable or
                // Parcelable.
                intent.putExtra("MODEL", surveyModel);
                intent.putExtra("isNotification", isNotification);
                // onActivityResult below tests the result code 103, not this request code.
                mActivity.startActivityForResult(intent, 103);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // From a notification, the survey list for this vessel is started with the notification
        // marker and this screen finishes. Otherwise the screen hands result 103 with Data
        // "refresh" back to whoever started it for a result.
        if (isNotification) {
            Intent intent = new Intent(this, SurveyActivity.class);
            intent.putExtra("notification", "true");
            intent.putExtra("vessel_id", vesselId);
            intent.putExtra("vessel_name", vesselName);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.bottom_up, 0);
        } else {
            Intent intent = new Intent();
            intent.putExtra("Data", "refresh");
            setResult(103, intent);
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 103 with Data "Refresh" in any case and isDelete "false" schedules a reload on
        // the next onResume. Any other isDelete value closes this screen through onBackPressed.
        // Both extras are read without null checks, so the editor must always supply them with
        // this result code.
        if (resultCode == 103) {
            Log.e(TAG, "onActivityResult: " + data.getStringExtra("Data"));
            Log.e(TAG, "onActivityResult: " + data.getStringExtra("isDelete"));
            if (data.getStringExtra("Data").equalsIgnoreCase("Refresh")) {
                if (data.getStringExtra("isDelete").equalsIgnoreCase("false")) {
                    isRefresh = true;
                } else {
                    onBackPressed();
                }
            }
        }
    }
}
