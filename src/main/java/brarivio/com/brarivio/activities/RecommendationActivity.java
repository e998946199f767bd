/*
 * Lists a vessel's recommendations, lets the user filter them through a search screen, and sends
 * the selected ones to a mail screen. The full list comes from executeAPI, a GET by vessel id, and
 * filtered lists come from searchApi, a POST with the search text. Both requests feed
 * parseResponse, which refills mArrayList and installs a fresh RecommendationAdapter. The adapter
 * is given mailDataInterface, whose callback replaces mSelectedArrayList. The isRefresh flag
 * decides whether onResume reloads the full list: the notification path in onCreate and the search
 * result in onActivityResult clear it, so results they fetch are not overwritten when the screen
 * resumes.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.RecommendationAdapter;
import brarivio.com.brarivio.beans.RecommendationModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.RecomendationMailDataInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendationActivity extends AppCompatActivity {

    Activity mActivity = RecommendationActivity.this;
    private static final String TAG = "RecommendationActivity";
    RecommendationAdapter mAdapter;

    /**
     * Selection last stored by mailDataInterface; the mail button requires it to be non-empty and
     * passes it on as "Certificatesid".
     */
    ArrayList<String> mSelectedArrayList = new ArrayList<>();
    @BindView( R.id.editSearchET )
    TextViewRegular editSearchET;

    @BindView( R.id.imgCloseIV )
    ImageView imgCloseIV;

    @BindView( R.id.recylerRV )
    RecyclerView recylerRV;
    @BindView( R.id.mailRL )
    RelativeLayout mailRL;
    @BindView( R.id.addRL )
    RelativeLayout addRL;

    VesselModel mVesselModel;

    /**
     * Backing list handed to each adapter; parseResponse clears and refills it in place.
     */
    ArrayList<RecommendationModel> mArrayList = new ArrayList<>();
    boolean isRefresh = true; // ye tb hoga jab wo bina serch kiye bapis aayega tb
    @BindView( R.id.layoutSearchLL )
    LinearLayout layoutSearchLL;
    @BindView( R.id.imageLeftIV )
    ImageView imageLeftIV;
    @BindView( R.id.closeBottomRL )
    RelativeLayout closeBottomRL;

    /**
     * The callback keeps the reference it is given, not a copy.
     */
    RecomendationMailDataInterface mailDataInterface = new RecomendationMailDataInterface() {
        @Override
        public void getSelectedMaildata(ArrayList<String> sl) {
            mSelectedArrayList = sl;
        }
    };
    /**
     * Set when the screen was opened from a notification; it changes what the back button does.
     */
    boolean isFromNotification = false;
    String vessel_id = "", vessel_name = "";
    String strScreenType = "";
    String reminder="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.recommendation_activity);
        ButterKnife.bind(mActivity);

        if (getIntent() != null) {
            // The "notification" extra must be present, because equalsIgnoreCase is called on it
            // directly.
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("true")) {
                Log.e(TAG, "onCreate: " + getIntent().getExtras());
                isFromNotification = true;
                vessel_id = getIntent().getStringExtra("vessel_id");
                vessel_name = getIntent().getStringExtra("vessel_name");
                reminder=getIntent().getStringExtra("reminder");
                // A reminder turns the notification into a filtered view: a value of 0 or less,
                // such as "0" or "-3", searches "Overdue", while "5" searches "Due in 10 days". In
                // both cases isRefresh is cleared so onResume does not replace the results with
                // the full list.
                if (reminder!=null && !reminder.equals("")) {
                    // parseInt accepts only an integer string; any other value throws
                    // NumberFormatException out of onCreate.
                    final int number = Integer.parseInt(reminder);
                    if (number<=0) {
                        isRefresh=false;
                        editSearchET.setText("Overdue");
                        searchApi("Overdue");
                    }else {
                        isRefresh=false;
                        editSearchET.setText("Due in 10 days");
                        searchApi("Due in 10 days");
                    }
                }
                else {
                    // With no reminder, the first onResume loads the full list.
                    isRefresh=true;
                }



            } else {
                isFromNotification = false;
                vessel_id = getIntent().getStringExtra("vessel_id");
                vessel_name = getIntent().getStringExtra("vessel_name");
            }
            // A screenType of "admin" later switches the mail intent to the variant that also
            // carries the vessel model.
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
            if (getIntent().getSerializableExtra("MODEL") != null) {
                mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            }
        }
        setWidgetsFuntionality();


        // These three roles, matched case-insensitively, lose the add button; any other role keeps
        // the visibility set in the layout.
        if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("User")) {
            addRL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("internal")) {
            addRL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("SuperUser")) {
            addRL.setVisibility(View.INVISIBLE);
        }


    }

    private void setWidgetsFuntionality() {
        // The clear icon starts hidden and from then on follows whether the search field has text.
        imgCloseIV.setVisibility(View.GONE);

        editSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imgCloseIV.setVisibility(View.VISIBLE);
                } else {
                    imgCloseIV.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the screen returns from another activity, onActivityResult runs before onResume, so
        // a flag cleared there already applies here.
        if (isRefresh) {
            editSearchET.setText("");
            // Without a network connection only an alert is shown, and the list keeps its previous
            // contents.
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                // Empties whichever list object the callback last stored, so old selections do not
                // carry over into the reloaded list.
                mSelectedArrayList.clear();
                executeAPI();
            }

        }

    }

    private void executeAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        String strLoggedFromValue = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        // The vessel id, token and stored login source are sent as query parameters, so this GET
        // has no body.
        String url = "https://api.vesselapp.example/Webservices/GetRecommendationByVessel_Id.php?vessel_id=" + vessel_id + "&access_token=" + Constant.AccessToken+"&logged_from="+strLoggedFromValue;
        Log.e(TAG, "vessel_id: " + vessel_id);
        // the access token is kept out of the log
        Log.e(TAG, "executeAPI: " + url.replace("&access_token=" + Constant.AccessToken, ""));
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A body that is not JSON is only printed, and the list keeps its previous
                    // rows.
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
        BrariVioApplication.getInstance().addToRequestQueue(strReq);
    }

    private void parseResponse(JSONObject jsonObject) {
        try {
            // Old rows are removed and the adapter is notified before parsing, so a failed or
            // non-1 response leaves the list empty rather than stale.
            if (mArrayList.size() > 0) {
                mArrayList.clear();
                mAdapter.notifyDataSetChanged();
            }
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray data = jsonObject.getJSONArray("data");
                Log.e(TAG, "data.size: " + data.length());
                for (int i = 0; i < data.length(); i++) {
                    JSONObject mObject = data.getJSONObject(i);
                    RecommendationModel mRecommendationModel = new RecommendationModel();
                    mRecommendationModel.setVessel_id(mObject.getString("vessel_id"));
                    mRecommendationModel.setRecommendation_no(mObject.getString("recommendation_number"));
                    mRecommendationModel.setRecommendation_id(mObject.getString("recommendation_id"));
                    mRecommendationModel.setRecommendation_type(mObject.getString("recommendation_type"));
                    mRecommendationModel.setRecommendation_date(mObject.getString("recommendation_date"));
                    mRecommendationModel.setRecommendation_status(mObject.getString("recommendation_status"));
                    mRecommendationModel.setDue_date(mObject.getString("due_date"));
                    mRecommendationModel.setDescription(mObject.getString("description"));
                    mRecommendationModel.setRectified_status(mObject.getString("rectified_status"));
                    mRecommendationModel.setRectified_date(mObject.getString("rectified_date"));
                    mRecommendationModel.setRectified_by(mObject.getString("rectified_by"));
                    mRecommendationModel.setReminder( mObject.getString("reminder") );
                    mRecommendationModel.setImage1(mObject.getString("image1"));
                    mRecommendationModel.setImage2(mObject.getString("image2"));
                    mRecommendationModel.setImage3(mObject.getString("image3"));
                    mRecommendationModel.setImage_name1(mObject.getString("image_name1"));
                    mRecommendationModel.setImage_name2(mObject.getString("image_name2"));
                    mRecommendationModel.setImage_name3(mObject.getString("image_name3"));
                    mRecommendationModel.setMail_data(mObject.getString("mail_data"));
                    mRecommendationModel.setAndroid_mail_data(mObject.getString("android_mail_data"));
                    mArrayList.add(mRecommendationModel);
                }
                // The adapter is rebuilt only after every item has parsed; a missing key in any
                // item jumps to the catch, leaving the items parsed so far in the list without a
                // new adapter.
                setAdapter();
            } else if (status == 100) {
                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to load recommendations. Please try again.");
        }
    }


    private void setAdapter() {
        // Each call installs a new layout manager and a new adapter over the same mArrayList.
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new RecommendationAdapter(mActivity, mArrayList, mailDataInterface);
        recylerRV.setAdapter(mAdapter);
    }


    @OnClick( { R.id.layoutSearchLL, R.id.imgCloseIV, R.id.mailRL, R.id.addRL, R.id.closeBottomRL } )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBottomRL:
                onBackPressed();
                break;
            case R.id.layoutSearchLL:
                Intent intent = new Intent(mActivity, SearchRecommendationActivity.class);
                // The search screen's answer comes back in onActivityResult under request code
                // 101.
                startActivityForResult(intent, 101);
                break;
            case R.id.imgCloseIV:
                editSearchET.setText("");
                // Clearing the search reloads the full list immediately, without waiting for
                // onResume.
                executeAPI();
                break;
            case R.id.addRL:
                Intent intent2 = new Intent(mActivity, AddRecommendationActivity.class);
                intent2.putExtra("vessel_id", vessel_id);
                // Its result, under code 102, decides through the "Data" extra whether the next
                // onResume reloads.
                startActivityForResult(intent2, 102);
                break;
            case R.id.mailRL:
                // Mailing needs at least one loaded recommendation and at least one selected; each
                // missing condition has its own alert.
                if (mArrayList.size() > 0) {
                    if (mSelectedArrayList.size() > 0) {
                        Log.e(TAG, "onViewClicked: " + vessel_name);
                        // Only the admin screen type sends the vessel model and the
                        // "adminrecommend" type; both paths pass the selection and the stored user
                        // id.
                        if (strScreenType.equals("admin")) {
                            Intent mailActivity = new Intent(mActivity, MailListISMActivity.class);
                            mailActivity.putExtra("MODEL", mVesselModel);
                            mailActivity.putExtra("type", "adminrecommend");
                            mailActivity.putExtra("Certificatesid", mSelectedArrayList);
                            mailActivity.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(mailActivity);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        } else {
                            Intent mailActivity = new Intent(mActivity, MailListISMActivity.class);
                            mailActivity.putExtra("type", "recommend");
                            mailActivity.putExtra("Certificatesid", mSelectedArrayList);
                            mailActivity.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(mailActivity);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        }
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_at_list_one_recommendation));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_add_recommendation));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // An empty search string does nothing. Otherwise the search runs now, and isRefresh is
            // cleared so the onResume that follows keeps its results.
            String String = data.getStringExtra("Data");
            if (!String.equalsIgnoreCase("")) {
                searchApi(String);
                isRefresh = false;
                editSearchET.setText(String);
            }
        } else if (requestCode == 102) {
            String String = data.getStringExtra("Data");
            // Only "noRefresh", in any case, skips the reload; any other value makes the next
            // onResume reload the full list.
            if (String.equalsIgnoreCase("noRefresh")) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }
        } else if (requestCode == 103) {
            String String = data.getStringExtra("Data");
            if (String.equalsIgnoreCase("noRefresh")) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }
        }
    }

    /**
     * Results go through parseResponse, so they replace the list just as a full load does.
     */
    private void searchApi(String strSearch) {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("vessel_id", vessel_id);
            jsonObjectRequest.put("search_data", strSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // There is no getHeaders override here, so Volley sends its default body content type with
        // the JSON body.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://api.vesselapp.example/Webservices/SearchRecommendationDetails.php?", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response);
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
                // Errors only hide the dialog, and the list stays as it was.
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObjectRequest.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(strReq);
    }


    private String getMailData() {
        String AllRecommendation = "";
        Log.e(TAG, "getMailData: " + mSelectedArrayList.size());
        // Each later item wraps the text built so far in another leading <br>. For A, B and C this
        // gives <p>A</p>, then <br><p>A</p><br>B, then <br><br><p>A</p><br>B<br>C. An empty
        // selection leaves that part of the message empty.
        for (int i = 0; i < mSelectedArrayList.size(); i++) {
            if (i == 0) {
                AllRecommendation = "<p>" + mSelectedArrayList.get(i) + "</p>";
            } else {
                AllRecommendation = "<br>" + AllRecommendation + "<br>" + mSelectedArrayList.get(i);
            }
        }
        String message = "Good Day <br><br>" + " Please find here list of requested recommendation:<br><br>"
                + AllRecommendation
                + "<br><br>Best Regards <br><br><br><br>Send from Android phone";
        // Html.fromHtml is used only for the log; the method returns the raw HTML string.
        Log.e(TAG, "getMailData: " + Html.fromHtml( message) );
        return message;
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a notification, back starts MainActivity before
        // finishing, so the user lands on the main screen; otherwise the screen just closes with
        // the slide-down exit.
        if (isFromNotification) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }

    }
}
