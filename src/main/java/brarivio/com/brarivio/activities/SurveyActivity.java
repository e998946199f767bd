/*
 * Shows the surveys of one vessel in a list and lets the user pick rows to hand on to a mail
 * screen. The list is loaded either in full, by a GET request keyed by vessel id, or filtered, by
 * a POST search. Both requests end in parseResponse, which rebuilds mArrayList and the
 * SurveyAdapter. The adapter reports checked rows back through bunkerMailDataInterface into
 * mSelectedArrayList. The IsSearch flag orders the steps: onCreate or the search screen's result
 * sets it so that onResume skips the full load, and a successful search reply clears it again.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.SurveyAdapter;
import brarivio.com.brarivio.beans.SurveyModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.interfaces.SurveyMailDataInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyActivity extends AppCompatActivity {
    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;
    @BindView(R.id.layoutMailLL)
    RelativeLayout layoutMailLL;
    @BindView(R.id.layoutAddLL)
    RelativeLayout layoutAddLL;
    @BindView(R.id.recyclerViewRV)
    RecyclerView recyclerViewRV;

    @BindView(R.id.imgCloseIV)
    ImageView imgCloseIV;
    @BindView(R.id.editSearchET)
    EditTextRegular editSearchET;
    @BindView(R.id.bottomRL)
    RelativeLayout bottomRL;
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();
    /**
     * Rows currently shown; the adapter is built over this same list, so clearing it must be
     * followed by notifyDataSetChanged or a new adapter.
     */
    ArrayList<SurveyModel> mArrayList = new ArrayList<>();
    ArrayList<String> mSelectedArrayList = new ArrayList<>();
    SurveyAdapter mAdapter;
    String mSearchText = "";
    /**
     * While true, onResume does not reload the full list, so a pending or just-started search is
     * not overwritten.
     */
    boolean IsSearch = false;
    /**
     * The adapter calls this with its current selection; the field is replaced by that list rather
     * than copied into, so the mail button reads whatever the adapter last passed.
     */
    SurveyMailDataInterface bunkerMailDataInterface = new SurveyMailDataInterface() {
        @Override
        public void getSelectedMailData(ArrayList<String> arrayList) {
            mSelectedArrayList = arrayList;
        }
    };
    String vesselId = "";
    String vesselName = "";
    VesselModel mVesselModel;
    String strScreenType = "";
    String rectified = "";
    String reminder = "";
    boolean isNotification = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);
        imgCloseIV.setVisibility(View.GONE);
        if (getIntent() != null) {

            // Only a notification start reads reminder and rectified; a rectified value of "1"
            // wins over any reminder value.
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("true")) {
                vesselId = getIntent().getStringExtra("vessel_id");
                vesselName = getIntent().getStringExtra("vessel_name");
                reminder = getIntent().getStringExtra("reminder");
                rectified = getIntent().getStringExtra("rectified");
                isNotification = true;
                // A notification opens the list already filtered by its reminder state
                if (rectified != null && !rectified.equals("") && rectified.equals("1")) {
                    // Setting IsSearch here keeps the onResume that follows onCreate from
                    // replacing the filtered list with the full one.
                    IsSearch = true;
                    mSearchText = "Within time window";
                    editSearchET.setText(mSearchText);
                    executeSearchApi();
                } else if (reminder != null && !reminder.equals("")) {
                    IsSearch = true;
                    // The reminder is read as a whole number: 0 or -3 gives "Overdue", while 5
                    // gives "Within 30 days"; a text that is not a number makes parseInt throw
                    // NumberFormatException.
                    if (Integer.parseInt(reminder) <= 0) {
                        mSearchText = "Overdue";
                        editSearchET.setText(mSearchText);
                    } else {
                        mSearchText = "Within 30 days";
                        editSearchET.setText(mSearchText);
                    }
                    executeSearchApi();
                } else {
                    IsSearch = false;
                }
            } else {
                vesselId = getIntent().getStringExtra("vessel_id");
                vesselName = getIntent().getStringExtra("vessel_name");
                isNotification = false;
            }
            // MODEL and screenType are read for both kinds of start; strScreenType later picks
            // which mail type is sent.
            if (getIntent().getSerializableExtra("MODEL") != null) {
                mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            }
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
        }
        imageLeftIV.setImageResource(R.drawable.icon_mail);
        // The search box is never typed into directly: ACTION_DOWN hides the keyboard and opens
        // SearchSurveyActivity for request code 100, and returning true consumes the touch, while
        // other actions return false.
        editSearchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Utilities.hideKeyBoad(mActivity, v);
                        Intent intent = new Intent(mActivity, SearchSurveyActivity.class);
                        startActivityForResult(intent, 100);
                        overridePendingTransition(R.anim.bottom_up, 0);
                        return true;

                }
                return false;
            }
        });
        editSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The close icon is visible only while the box holds text, whether it was set by
                // code or by the user.
                if (charSequence.length() > 0) {
                    imgCloseIV.setVisibility(View.VISIBLE);
                } else {
                    imgCloseIV.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A stored role of User, internal or SuperUser, matched ignoring case, hides the add
        // button; INVISIBLE keeps its space in the layout, and any other role leaves it visible.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("User")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("internal")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("SuperUser")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
         // onResume runs on each return to this screen, so the full list is reloaded unless a
         // search is pending; a non-empty list means parseResponse has already built mAdapter, so
         // notifying it is possible here.
         if (IsSearch == false) {
            editSearchET.setText("");
            if (mArrayList.size() > 0) {
                mArrayList.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                        getString(R.string.internetconnection));
            } else {
                executeAPI();
                // The previous selection is dropped together with the reload.
                mSelectedArrayList.clear();
            }
        }
        // The bottom bar acts as the back button; the listener is set again on each resume.
        bottomRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request 100 returns from the search screen with the chosen text; an empty text only
        // clears the list, sends no request and leaves IsSearch as it was.
        if (requestCode == 100) {
            Log.e(TAG, "onActivityResult:100 ");
            mSearchText = data.getStringExtra("RESULT_SEARCH_TEXT");
            editSearchET.setText(mSearchText);
            mArrayList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            editSearchET.setSelection(mSearchText.length());
            if (mSearchText.length() > 0) {
                IsSearch = true;
                executeSearchApi();
            }
        } if (requestCode == 102) {
            Log.e(TAG, "onActivityResult: 102");
            IsSearch = false;
        }

    }

    @OnClick({R.id.imgCloseIV, R.id.layoutAddLL, R.id.layoutMailLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the search reloads the full list at once, without going through IsSearch or
            // onResume.
            case R.id.imgCloseIV:
                editSearchET.setText("");
                executeAPI();
                break;
            case R.id.layoutAddLL:
                Intent intent = new Intent(mActivity, AddSurveyActivity.class);
                intent.putExtra("vessel_id", vesselId);
                startActivityForResult(intent, 101);
                break;
            case R.id.layoutMailLL:
                Log.e(TAG, "onViewClicked: " + mSelectedArrayList.size());
                // Mailing needs loaded rows and at least one selected row. The admin screen type
                // also sends the vessel model with type "adminsurvey", otherwise the type is
                // "survey". Both send the selected ids under "Certificatesid" and the stored user
                // id.
                if (mArrayList.size() > 0) {

                    if (mSelectedArrayList.size() > 0) {
                        if (strScreenType.equals("admin")) {
                            Intent i = new Intent(mActivity, MailListISMActivity.class);
                            i.putExtra("MODEL", mVesselModel);
                            i.putExtra("type", "adminsurvey");
                            i.putExtra("Certificatesid", mSelectedArrayList);
                            i.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(i);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        } else {
                            Intent i = new Intent(mActivity, MailListISMActivity.class);
                            i.putExtra("type", "survey");
                            i.putExtra("Certificatesid", mSelectedArrayList);
                            i.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(i);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        }
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                                getString(R.string.please_select_at_list_one_survey));
                    }

                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.please_add_survey));
                }

                break;
        }

    }

    @Override
    public void onBackPressed() {
        // After a notification start, back opens MainActivity before closing, instead of only
        // closing this screen.
        if (isNotification) {
            startActivity(new Intent(SurveyActivity.this, MainActivity.class));
            overridePendingTransition(R.anim.bottom_up, 0);
            finish();
        } else {
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }
    }

    /**
     * Posts a JSON body with vessel_id and search_data. On success IsSearch is cleared and the
     * reply goes to parseResponse; on error only the progress dialog is hidden, so IsSearch stays
     * true and later onResume calls keep skipping the full load.
     */
    private void executeSearchApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vessel_id", vesselId);
            jsonObject.put("search_data", mSearchText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://root.fleetservice.example/FleetWebservices/SearchSurvey.php?", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        // Clearing the flag here means the next onResume, for example after
                        // returning from the mail screen, reloads the full list in place of the
                        // search result.
                        IsSearch = false;
                        Log.e(TAG, "******response*****" + response.toString());
                        parseResponse(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sends a GET request whose query carries the vessel id, the access token and the stored login
     * source; the text reply is turned into a JSONObject, and a parse failure is only printed.
     */
    private void executeAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        String loggedFrom = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        String URL = "https://root.fleetservice.example/FleetWebservices/GetSurveyByVessel_Id.php?vessel_id="
                + vesselId + "&access_token=" + Constant.AccessToken + "&logged_from=" + loggedFrom;
        // The access token is left out of the log
        Log.e(TAG, "executeAPI: vessel_id=" + vesselId + "&logged_from=" + loggedFrom);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, URL,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            parseResponse(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Status 1 rebuilds the rows from "data"; each listed key is read with getString, which throws
     * on a missing key, and the catch at the end then stops parsing without building a new
     * adapter.
     */
    private void parseResponse(JSONObject jsonObject) {

        try {
            if (jsonObject.getInt("status") == 1) {
                if (mArrayList.size() > 0) {
                    mArrayList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                JSONArray data = jsonObject.getJSONArray("data");
                Log.e(TAG, "data.size: " + data.length());
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    SurveyModel model = new SurveyModel();
                    model.setSurvey_no(object.getString("survey_no"));
                    model.setSurvey_id(object.getString("id"));
                    model.setVessel_id(object.getString("vessel_id"));
                    model.setLast_survey_date(object.getString("last_survey_date"));
                    model.setPostponed_date(object.getString("postponed_date"));
                    model.setDue_date(object.getString("due_date"));
                    model.setRange_from(object.getString("range_from"));
                    model.setRange_to(object.getString("range_to"));
                    model.setComments(object.getString("comments"));
                    model.setReminder_due(object.getString("reminder_due"));
                    model.setReminder_range(object.getString("reminder_range"));
                    model.setSurvey_status(object.getString("survey_status"));
                    model.setCreated(object.getString("created"));
                    model.setModified(object.getString("modified"));
                    model.setMail_data(object.getString("mail_data"));
                    mArrayList.add(model);
                }
                // A new adapter is built after all rows are added, so the list is shown in one
                // step.
                setAdapter();
            } else if (jsonObject.getInt("status") == 100) {
                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
            } else {
                mArrayList.clear();
                mAdapter = new SurveyAdapter(mActivity, mArrayList, bunkerMailDataInterface);
                recyclerViewRV.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Each call makes a new layout manager and adapter over mArrayList, both wired to the same
     * selection callback.
     */
    private void setAdapter() {
        recyclerViewRV.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        recyclerViewRV.setLayoutManager(mLayoutManager);
        mAdapter = new SurveyAdapter(mActivity, mArrayList, bunkerMailDataInterface);
        recyclerViewRV.setAdapter(mAdapter);
    }

    /**
     * Builds an HTML mail body from the selected entries. The first entry is wrapped in p tags,
     * and each later entry puts a br before the whole text so far and appends br plus the entry.
     * For A, B, C the result is "<br><br><p>A</p><br>B<br>C". With nothing selected, the greeting
     * and sign-off have nothing between them. Html.fromHtml is used only for the log line; the raw
     * HTML is returned.
     */
    private String getMailData() {
        Log.e(TAG, "getMailData: " + mSelectedArrayList.size());
        String data = "";
        for (int i = 0; i < mSelectedArrayList.size(); i++) {
            if (i == 0) {
                data = "<p>" + mSelectedArrayList.get(i) + "</p>";
            } else {
                data = "<br>" + data + "<br>" + mSelectedArrayList.get(i);
            }
        }
        String template = "Good Day <br><br> Please find here list of plans requested:<br>" + data
                + "<br><br>Best Regards <br><br><br><br>Send from Android phone";
        Log.e(TAG, "getMailData: " + Html.fromHtml(template));
        return template;
    }
}
