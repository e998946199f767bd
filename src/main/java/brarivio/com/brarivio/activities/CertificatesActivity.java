/*
 * Shows the certificates of one vessel, loading them from a web service either in full or filtered
 * by a search phrase, and lets the user pick some to mail or open the add and search screens.
 * onCreate reads the vessel and launch context from the Intent, and the BaseActivity hook
 * setUpSearch then picks one of two Volley POST requests based on IsSearch. Both requests feed
 * parseResponse, which rebuilds mArrayList and installs a fresh CertificateAdapter. The adapter
 * reports the checked certificate ids through mCertificateMailDataInterface into
 * mSelectedArrayList, which the mail button forwards to MailListISMActivity. Results from the
 * search screen (code 100) and from code 101 update the flags that later calls act on.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.CertificateAdapter;
import brarivio.com.brarivio.beans.CertificateModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.interfaces.CertificateMailDataInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificatesActivity extends BaseActivity {
    /**
     * Context handed to dialogs, preferences, toasts, the adapter and Intents throughout the
     * class.
     */
    Activity mActivity = CertificatesActivity.this;
    String TAG = getClass().getSimpleName();
    @BindView(R.id.certificatesRV)
    RecyclerView certificatesRV;
    /**
     * Backing list shared with the adapter; parseResponse clears and refills it on every
     * successful or failed response.
     */
    ArrayList<CertificateModel> mArrayList = new ArrayList<>();
    CertificateAdapter mAdapter;
    @BindView(R.id.closeBottomRL)
    RelativeLayout closeBottomRL;
    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;
    @BindView(R.id.editSearchET)
    EditTextRegular editSearchET;
    @BindView(R.id.imgCloseIV)
    ImageView imgCloseIV;
    @BindView(R.id.layoutSearchLL)
    LinearLayout layoutSearchLL;
    @BindView(R.id.layoutAddLL)
    RelativeLayout layoutAddLL;
    /**
     * Chooses the request setUpSearch sends: false loads every certificate, true sends
     * strSearchText to the search endpoint; a successful search response resets it to false.
     */
    boolean IsSearch=false;
    String strSearchText="";
    @BindView(R.id.layoutMailLL)
    RelativeLayout layoutMailLL;
    /**
     * Only assigned, as a new empty list, at the start of getMailData.
     */
    ArrayList<String> linkList;
    /**
     * "admin" makes the mail button send the vessel model and the "admincertificates" type; any
     * other value, including the default empty string, uses the plain "certificates" flow.
     */
    String strScreenType="";
    VesselModel mVesselModel;
    ArrayList<String> mSelectedArrayList=new ArrayList<>();
    /**
     * Callback passed into the adapter; each call replaces mSelectedArrayList with the list the
     * adapter reports, so the mail button sees the latest selection.
     */
    CertificateMailDataInterface mCertificateMailDataInterface=new CertificateMailDataInterface() {
        @Override
        public void getSelectedCerficateMailData(ArrayList<String> mArrayList) {
            mSelectedArrayList = mArrayList;
        }
    };

    /**
     * Set from a code 101 result; onActivityResult runs before onResume on return, so onResume
     * sees the new value and reruns the search once.
     */
    boolean isRefresh=false;
    String vesselID="",vesselName="",reminder="";
    /**
     * When true, back navigation opens MainActivity instead of just closing this screen.
     */
    boolean isFromNotification=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificates);
        // On Android O and later, which has notification channels, the channel named "Certificate"
        // is deleted; older versions have no channels, so every notification of the app is
        // cancelled instead.
        NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel("Certificate");
        }else {
            notificationManager.cancelAll();
        }
        // Binding must come after setContentView so the annotated views exist; all later view
        // access relies on it.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // A "notification" extra equal to "true", in any case, marks a launch from a
            // notification, which may also carry a reminder value.
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("true")) {
                 vesselID = getIntent().getStringExtra("vessel_id");
                 vesselName = getIntent().getStringExtra("vessel_name");
                 reminder = getIntent().getStringExtra("reminder");
                 isFromNotification=true;
                // A non-empty reminder turns on search mode, so setUpSearch sends the due-date
                // search instead of the full list.
                if (reminder!=null && !reminder.equals("")) {
                    IsSearch = true;
                }
            }else {
                isFromNotification=false;
                 vesselID = getIntent().getStringExtra("vessel_id");
                 vesselName = getIntent().getStringExtra("vessel_name");

            }
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
            if (getIntent().getSerializableExtra("MODEL") != null) {
                mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            }
        }

        // The roles User, internal and SuperUser (compared ignoring case) hide the add button; any
        // other stored role leaves it visible.
        if (BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("User")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        }else if (BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("internal")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        }else if (BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("SuperUser")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        }

        // Phones are locked to portrait; layouts flagged as tablet keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void setUpSearch() {
        // The left toolbar icon is switched to the mail icon for this screen.
        imageLeftIV.setImageResource(R.drawable.icon_mail);
        // Both branches check connectivity first and show the no-internet dialog instead of
        // sending a request; otherwise IsSearch decides between the full list and the filtered
        // search.
        if (!IsSearch) {
            editSearchET.setText("");
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
            } else {
                executeAPI();
            }
        }else {
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.internetconnection));
            } else {
                executeSearchAPI();
            }
        }




        // ACTION_DOWN opens the search screen for result code 100 and returns true so the touch is
        // consumed and the field does not take input itself; other touch actions return false.
        editSearchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(mActivity, SearchCertificateActivity.class);
                    startActivityForResult(intent, 100);
                    overridePendingTransitionSlideUPEnter();
                    return true;
                }
                return false;
            }
        });

        // Shows the clear icon only while the field holds text; the text is also set in code, so
        // the icon follows programmatic changes too.
        editSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    imgCloseIV.setVisibility(View.VISIBLE);
                } else {
                    imgCloseIV.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selection is emptied on every resume, including the return from the mail screen.
        mSelectedArrayList.clear();
        if (isRefresh) {
            isRefresh = false;
            executeSearchAPI();
        }
    }

    /**
     * A new layout manager and a new adapter are created on every call, so each response replaces
     * the whole list shown.
     */
    private void setAdapter() {
        certificatesRV.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new CertificateAdapter(mActivity, mArrayList,mCertificateMailDataInterface, vesselName);
        certificatesRV.setAdapter(mAdapter);
    }

    @OnClick({R.id.closeBottomRL, R.id.layoutAddLL, R.id.layoutSearchLL, R.id.layoutMailLL, R.id.imgCloseIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBottomRL:
                onBackPressed();
                break;

            // Adding a certificate only needs the vessel id; the screen is started without waiting
            // for a result.
            case R.id.layoutAddLL:
                Intent intent = new Intent(mActivity, AddCertificateActivity.class);
                intent.putExtra("vessel_id", vesselID);
                startActivity(intent);
                overridePendingTransitionSlideUPEnter();
                break;

            case R.id.layoutSearchLL:
                Intent intent1 = new Intent(mActivity, SearchCertificateActivity.class);
                startActivityForResult(intent1, 100);
                overridePendingTransitionSlideUPEnter();
                break;

            // Clears the visible search text and reloads the full list; strSearchText and IsSearch
            // are left as they are.
            case R.id.imgCloseIV:
                editSearchET.setText("");
                executeAPI();
                break;

            case R.id.layoutMailLL:
                // Mailing needs at least one loaded certificate and at least one selected one;
                // each missing condition shows its own alert and nothing is started.
                if (mArrayList.size() >0) {
                    if (mSelectedArrayList.size() > 0) {
                        if (strScreenType.equals("admin")) {
                            // Admin flow also passes the VesselModel from the launching Intent,
                            // which stays null if no "MODEL" extra was given.
                            Intent adminIntent = new Intent(mActivity, MailListISMActivity.class);
                            adminIntent.putExtra("MODEL", mVesselModel);
                            adminIntent.putExtra("type", "admincertificates");
                            adminIntent.putExtra("Certificatesid", mSelectedArrayList);
                            // The current user's id is read from preferences and sent in both
                            // flows; an empty string is sent if none is stored.
                            adminIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(adminIntent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        } else {
                            Log.e(TAG, "Size:-----------" + mSelectedArrayList.size());

                            Intent mailIntent = new Intent(mActivity, MailListISMActivity.class);
                            mailIntent.putExtra("type", "certificates");
                            mailIntent.putExtra("Certificatesid", mSelectedArrayList);
                            mailIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(mailIntent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        }
                    }else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_at_list_one_certificate));
                    }
                }else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_add_Certificate));
                }

                break;
        }
    }


    /**
     * Builds an HTML mail body from the selected ids. The first id becomes a paragraph and each
     * later one wraps the text so far in line breaks. For ids A, B, C: "<p>A</p>", then
     * "<br><p>A</p><br>B", then "<br><br><p>A</p><br>B<br>C". That text sits between the greeting
     * and the signature.
     */
    private String getMailData() {
        linkList = new ArrayList<String>();
        String strData = "",strFinalData="";
        Log.e(TAG, "getMailData: "+mSelectedArrayList.size());
        for (int i = 0; i <mSelectedArrayList.size(); i++) {

            if (i == 0) {
                strData="<p>"+mSelectedArrayList.get(i)+"</p>";
            } else {
                strData="<br>"+strData+"<br>"+mSelectedArrayList.get(i);
            }
        }
        strFinalData = "Good Day <br><br> Please find here list of requested certificates:<br><br><br>" +
                strData + "<br><br>Best Regards <br><br><br><br>Send from Android phone";
        Log.e(TAG, "getMailData: "+Html.fromHtml(strFinalData));
        return strFinalData;
    }


    /****** Web Service integration *****/

    private void executeSearchAPI() {
        // While reminder is non-empty it overrides the search phrase on every call, including
        // refreshes. A reminder of "0" or "-3" gives "Overdue"; "5" gives "Due in 30 days".
        // reminder is never cleared here, so this holds for the whole life of the activity.
        if (reminder != null && !reminder.equals("")) {
            if (Integer.parseInt(reminder)<= 0) {
                strSearchText = "Overdue";
                editSearchET.setText("Overdue");
            }else {
                strSearchText = "Due in 30 days";
                editSearchET.setText("Due in 30 days");
            }
        }
        AlertDialogManager.showProgressDialog(mActivity);
        Log.e(TAG, "executeSearchAPI: " + "https://root.vessel-portal.example/Webservices/SearchCertificateType.php");
        Log.e(TAG, "executeSearchAPI:strSearchText " +strSearchText);
        // A JSONException from put is only printed, and the request is still sent with whatever
        // fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vessel_id", vesselID);
            jsonObject.put("search_data", strSearchText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "executeSearchAPI: " + "https://root.vessel-portal.example/Webservices/SearchCertificateType.php");
        Log.e(TAG, "executeSearchAPI: " + jsonObject);
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST,"https://root.vessel-portal.example/Webservices/SearchCertificateType.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                // Clearing the flag here means the next setUpSearch call loads the full list
                // unless a new search or reminder turns it back on.
                IsSearch=false;
                Log.e(TAG, "******response*****" + response.toString());
                parseResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);

                // Only network and timeout failures show a toast; any other Volley error just
                // hides the progress dialog and logs.
                if (error  instanceof NetworkError) {
                    Toast.makeText(mActivity,"Weak network connection",Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity,"Weak internet connection",Toast.LENGTH_LONG).show();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mJsonObjectRequest);
    }

    //AllCertificate
    private void executeAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject jsonObject = new JSONObject();
        // The stored access token is copied into the shared static Constant.AccessToken before
        // use, so other code reading that field sees the current value.
        Constant.AccessToken = BrariVioPreference.readString(mActivity, "access_token", "");
        // Together with vessel_id, the token and login source are what the full-list endpoint
        // receives; missing preferences are sent as empty strings.
        String logged_from = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        try {
            jsonObject.put("vessel_id", vesselID);
            jsonObject.put("access_token", Constant.AccessToken);
            jsonObject.put("logged_from", logged_from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "executeAPI: vessel_id " + vesselID);
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST,"https://root.vessel-portal.example/Webservices/AllCertificate.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                parseResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);

                if (error  instanceof NetworkError) {
                    Toast.makeText(mActivity,"Weak network connection",Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity,"Weak internet connection",Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mJsonObjectRequest);
    }


    /******** Parse Response **********/
    private void parseResponse(JSONObject object) {
        try {
            // mAdapter exists whenever the list is non-empty, because the list is only filled
            // right before setAdapter. Clearing first means an error status or a parse failure
            // leaves an empty list on screen instead of stale rows.
            if (mArrayList.size() > 0) {
                mArrayList.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Status 1 carries a "data" array; 100 shows the session-expired dialog with the
            // server message; any other status shows the message as a plain alert.
            if (object.getInt("status") == 1) {
                JSONArray mDataArray = object.getJSONArray("data");
                for (int i = 0; i < mDataArray.length(); i++) {
                    JSONObject mDataObject = mDataArray.getJSONObject(i);
                    CertificateModel mModel = new CertificateModel();
                    // certificate_id is the only field read without a null check. If it is
                    // missing, getString throws, the catch below ends parsing, and setAdapter is
                    // never reached for that response.
                    mModel.setCertificateId(mDataObject.getString("certificate_id"));

                    // isNull is true for both an absent key and a JSON null, so each optional
                    // field keeps the model's default unless the server sends a value.
                    if (!mDataObject.isNull("certificate_no")) {
                        mModel.setCertificateNo(mDataObject.getString("certificate_no"));
                    }
                    if (!mDataObject.isNull("certificate_name")) {
                        mModel.setCertificateName(mDataObject.getString("certificate_name"));
                    }
                    if (!mDataObject.isNull("certificate_type")) {
                        mModel.setCertificateType(mDataObject.getString("certificate_type"));
                    }
                    if (!mDataObject.isNull("date_issue")) {
                        mModel.setDateIssue(mDataObject.getString("date_issue"));
                    }
                    if (!mDataObject.isNull("date_expiry")) {
                        mModel.setDateExpiry(mDataObject.getString("date_expiry"));
                    }
                    if (!mDataObject.isNull("time")) {
                        mModel.setTime(mDataObject.getString("time"));
                    }
                    if (!mDataObject.isNull("extention_until")) {
                        mModel.setExtentionUntil(mDataObject.getString("extention_until"));
                    }
                    if (!mDataObject.isNull("reminder1")) {
                        mModel.setReminder1(mDataObject.getString("reminder1"));
                    }
                    if (!mDataObject.isNull("reminder2")) {
                        mModel.setReminder2(mDataObject.getString("reminder2"));
                    }
                    if (!mDataObject.isNull("examption")) {
                        mModel.setExamption(mDataObject.getString("examption"));
                    }
                    if (!mDataObject.isNull("comments")) {
                        mModel.setComments(mDataObject.getString("comments"));
                    }
                    if (!mDataObject.isNull("image")) {
                        mModel.setImage(mDataObject.getString("image"));
                    }
                    if (!mDataObject.isNull("vessel_id")) {
                        mModel.setVesselId(mDataObject.getString("vessel_id"));
                    }
                    if (!mDataObject.isNull("document1")) {
                        mModel.setDocument1(mDataObject.getString("document1"));
                    }
                    if (!mDataObject.isNull("document2")) {
                        mModel.setDocument2(mDataObject.getString("document2"));
                    }
                    if (!mDataObject.isNull("document3")) {
                        mModel.setDocument3(mDataObject.getString("document3"));
                    }
                    if (!mDataObject.isNull("document4")) {
                        mModel.setDocument4(mDataObject.getString("document4"));
                    }
                    if (!mDataObject.isNull("document5")) {
                        mModel.setDocument5(mDataObject.getString("document5"));
                    }

                    if (!mDataObject.isNull("certificate_status")) {
                        mModel.setCertificate_status(mDataObject.getString("certificate_status"));
                    }

                    if (!mDataObject.isNull("document1name")) {
                        mModel.setDocument1name(mDataObject.getString("document1name"));
                    }
                    if (!mDataObject.isNull("document2name")) {
                        mModel.setDocument2name(mDataObject.getString("document2name"));
                    }
                    if (!mDataObject.isNull("document3name")) {
                        mModel.setDocument3name(mDataObject.getString("document3name"));
                    }
                    if (!mDataObject.isNull("document4name")) {
                        mModel.setDocument4name(mDataObject.getString("document4name"));
                    }
                    if (!mDataObject.isNull("document5name")) {
                        mModel.setDocument5name(mDataObject.getString("document5name"));
                    }

                    if (!mDataObject.isNull("mail_data")) {
                        mModel.setMailData(mDataObject.getString("mail_data"));
                    }
                    if (!mDataObject.isNull("android_mail_data")) {
                        mModel.setAndroidMailData(mDataObject.getString("android_mail_data"));
                    }

                    mArrayList.add(mModel);
                }
                // Runs even for an empty "data" array, which installs an adapter over an empty
                // list.
                setAdapter();

            } else if (object.getInt("status") == 100) {
                AlertDialogManager.showExpireDialog(mActivity, object.getString("message"));
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), object.getString("message") + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 comes from the search screen. The returned text is shown with the cursor at its
        // end, and search mode turns on only for non-empty text; the request itself is sent by
        // setUpSearch.
        if (requestCode==100) {
            strSearchText = data.getStringExtra("RESULT_SEARCH_TEXT");
            editSearchET.setText(strSearchText);
            editSearchET.setSelection(strSearchText.length());
            if (strSearchText.length()>0) {
                IsSearch=true;
            }
        }

        // Code 101 sets isRefresh only when the returned "Data" extra equals "refresh", ignoring
        // case. onResume acts on it by rerunning the search.
        if (requestCode == 101) {
            if(data.getStringExtra("Data").equalsIgnoreCase("refresh")){
                isRefresh=true;
            }else {
                isRefresh=false;
            }
        }
    }
    @Override
    public void onBackPressed() {
        // A notification launch opens MainActivity and finishes so the user lands there; a normal
        // launch just finishes with the slide-down exit animation.
        if(isFromNotification){
            Intent intent=new Intent(CertificatesActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
        }else {
            finish();
            overridePendingTransition(0,R.anim.bottom_down);
        }
    }


    /****** Web Service integration Ends *****/
}
