/*
 * Shows the plans and manuals of one vessel as a list. The list is loaded from a GET service keyed
 * by vessel id and can be narrowed through a POST search service; both responses pass through
 * parseResponse, which refills mArrayList and installs a fresh adapter. The adapter reports the
 * user's picks through mPlansManualMailDataInterface into mSelectedArrayList, and the mail button
 * hands those picks to the mail-list screen. Reloading is gated by the shared Constant.isRefresh
 * flag: onCreate sets it to "true", onResume loads only while it is "true" and then clears it, and
 * onActivityResult for request 102 sets it from the returned extra.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.PlanManualsAdapter;
import brarivio.com.brarivio.beans.PlansAndManuals;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.PlansManualInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlansManualsActivity extends AppCompatActivity {

    /**
     * Held as the context for dialogs, preferences and intents, including inside the anonymous
     * listeners below.
     */
    Activity mActivity = PlansManualsActivity.this;
    String TAG = getClass().getSimpleName();

    /**
     * Comes from the "MODEL" extra; both requests call getVesselId on it, so the launching intent
     * must supply it.
     */
    VesselModel mVesselModel;

    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;
    @BindView(R.id.imgCloseIV)
    ImageView imgCloseIV;
    @BindView(R.id.layoutMailLL)
    RelativeLayout layoutMailLL;
    @BindView(R.id.layoutSearchLL)
    LinearLayout layoutSearchLL;
    @BindView(R.id.layoutAddLL)
    RelativeLayout layoutAddLL;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.bottomRL)
    RelativeLayout bottomRL;
    @BindView(R.id.editSearchET)
    EditText editSearchET;

    PlanManualsAdapter mAdapter;

    /**
     * The same list object is handed to each adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    ArrayList<PlansAndManuals> mArrayList = new ArrayList<>();
    /**
     * Replaced by whatever list the adapter reports, reset to a new list in setAdapter and cleared
     * before each reload in onResume.
     */
    ArrayList<String> mSelectedArrayList = new ArrayList<>();

    /**
     * Kept as a field because getBody reads it later, when Volley sends the search request, not
     * when searchApi builds it.
     */
    JSONObject requestjsonObject;

    /**
     * Only the value "admin" changes behaviour, in the mail click; it stays empty when the extra
     * is absent.
     */
    String strScreenType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_plans_manuals);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
        }

        // These roles cannot add plans
        if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("User")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("internal")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("SuperUser")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        }

        // onResume always follows onCreate, so setting the flag here makes the first resume load
        // the list.
        Constant.isRefresh = "true";

        setViewsIDs();
    }

    /**
     * The adapter calls getSelectedMailData with its current selection, and the field then points
     * at that list, so a later mail click sees exactly what the adapter holds.
     */
    PlansManualInterface mPlansManualMailDataInterface = new PlansManualInterface() {
        @Override
        public void getSelectedMailData(ArrayList<String> sedlectedArrayList) {
            Log.e(TAG, "getSelectedMailData: " + sedlectedArrayList);
            mSelectedArrayList = sedlectedArrayList;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before loading, so later resumes skip the reload until something
        // sets it back to "true" (for example onActivityResult below).
        if (Constant.isRefresh.equals("true")) {
            setViewsIDs();
            Constant.isRefresh = "";
            // When offline, only the alert is shown, and because the flag is already cleared the
            // next resume does not retry.
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                // Rows are about to be rebuilt, so earlier selections are dropped first.
                mSelectedArrayList.clear();
                executePlanManualAPI();
            }
        }
    }

    public void setViewsIDs() {

        editSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action starts a search; returning false leaves the
                // event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Log.e(TAG, "onEditorAction: ");
                    searchApi();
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

                // The clear icon is shown only while the field holds text.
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

        imgCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field also swaps any search results back to the full vessel list.
                editSearchET.setText("");
                executePlanManualAPI();
            }
        });

    }


    private void executePlanManualAPI() {

        // Both the success and error listeners hide this dialog; the success listener does so
        // before parsing, so a parse failure does not leave it open.
        AlertDialogManager.showProgressDialog(mActivity);
        String strDeviceType = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        // The vessel id, access token and device type from preferences are joined directly into
        // the query string.
        String path = "https://root.vesselapp.example/VesselWebservices/GetPlansByVessel_Id.php" + "?vessel_id=" + mVesselModel.getVesselId() + "&access_token=" + Constant.AccessToken + "&logged_from=" + strDeviceType;

        Log.e(TAG, "executePlanManualAPI: vessel_id=" + mVesselModel.getVesselId() + "&logged_from=" + strDeviceType);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // status is read as a string for "1" and as an int for 100, which org.json
                    // coerces. Example: "1" parses the data array, 100 shows the expiry dialog
                    // with the server message, and any other value empties the list and shows "No
                    // record found". A missing status key throws JSONException, which is only
                    // printed.
                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                        JSONArray jArrayData = jsonObject.getJSONArray("data");

                        parseResponse(jArrayData);
                    } else if (jsonObject.getInt("status") == 100) {
                        AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        // mAdapter exists whenever the list is non-empty, because rows are only
                        // added in parseResponse, which then calls setAdapter.
                        if (mArrayList.size() > 0) {
                            mArrayList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "No record found");
                    }

                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }

        }) {
            // Returns the default headers unchanged.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return super.getHeaders();
            }
        };

        // Sent through the application-wide Volley queue; the listeners run on the main thread, so
        // they may touch views.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Clears and notifies first so that stale rows leave the old adapter before the refill. Each
     * key is read with getString, so a missing key stops the loop: the rows read before it stay in
     * mArrayList and setAdapter is skipped.
     */
    private void parseResponse(JSONArray pArrayResponse) {

        if (mArrayList.size() > 0) {
            mArrayList.clear();
            mAdapter.notifyDataSetChanged();
        }

        try {
            for (int i = 0; i < pArrayResponse.length(); i++) {
                JSONObject jObject = pArrayResponse.getJSONObject(i);

                PlansAndManuals mBean = new PlansAndManuals();
                mBean.setPlanid(jObject.getString("plan_id"));
                mBean.setVesselid(jObject.getString("vessel_id"));
                mBean.setPlanno(jObject.getString("plan_no"));
                mBean.setPlanname(jObject.getString("plan_name"));
                mBean.setDescription(jObject.getString("description"));
                mBean.setUpload1(jObject.getString("upload_plan1"));
                mBean.setUpload2(jObject.getString("upload_plan2"));
                mBean.setUploadName1(jObject.getString("upload_plan_name1"));
                mBean.setUploadName2(jObject.getString("upload_plan_name2"));
                mBean.setMailData(jObject.getString("mail_data"));
                mBean.setAndroidMailData(jObject.getString("android_mail_data"));

                mArrayList.add(mBean);
            }

            // A new adapter is built on every parse instead of notifying the old one.
            setAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        Log.e(TAG, "setAdapter: " + mArrayList.size());
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // A fresh selection list, so picks made against the previous rows are not carried over.
        mSelectedArrayList = new ArrayList<>();
        mAdapter = new PlanManualsAdapter(mActivity, mArrayList, mPlansManualMailDataInterface);
        recylerRV.setAdapter(mAdapter);
    }

    /**
     * Wired by the generated binding class, which routes clicks on all four layouts here.
     */
    @OnClick({R.id.layoutMailLL, R.id.layoutSearchLL, R.id.layoutAddLL, R.id.bottomRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutMailLL:

                // There must be rows, and then at least one pick. Example: with 3 plans and
                // nothing picked, the "select at least one plan" alert is shown; with 0 plans, the
                // "add plan" alert is shown.
                if (mArrayList.size() > 0) {
                    if (mSelectedArrayList.size() > 0) {

                        // The admin path also passes the vessel model and uses type "adminplans";
                        // the other path sends type "plans" without a model. In both, the picked
                        // strings travel under "Certificatesid" and the stored user id under "id".
                        if (strScreenType.equals("admin")) {
                            Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                            mIntent.putExtra("MODEL", mVesselModel);
                            mIntent.putExtra("type", "adminplans");
                            mIntent.putExtra("Certificatesid", mSelectedArrayList);
                            mIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(mIntent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        } else {
                            Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                            mIntent.putExtra("type", "plans");
                            mIntent.putExtra("Certificatesid", mSelectedArrayList);
                            mIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(mIntent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                        }
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_at_list_one_plan));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_add_plan));
                }
                break;
            // A tap here does nothing; searching is started from the keyboard's Done action.
            case R.id.layoutSearchLL:
                break;
            case R.id.layoutAddLL:
                // Opens the add screen for this vessel with a slide-up animation.
                Intent mIntent = new Intent(mActivity, AddPlanManual_Activity.class);
                mIntent.putExtra("MODEL", mVesselModel);
                mActivity.startActivity(mIntent);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
                break;
            case R.id.bottomRL:
                // Closes the screen with the slide-down animation, mirroring the slide-up used to
                // open the other screens.
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
                break;
        }
    }


    /**
     * Builds an HTML mail body from the picks: the first is inserted bare and each later one is
     * wrapped as "<br><p>x</p><br>". Example: ["A","B"] gives "A<br><p>B</p><br>" between the
     * greeting and the sign-off.
     */
    private String getMailData() {
        String strMailData = "";
        for (int i = 0; i < mSelectedArrayList.size(); i++) {
            if (i == 0) {
                strMailData = mSelectedArrayList.get(i);
            } else {
                strMailData = strMailData + "<br>" + "<p>" + mSelectedArrayList.get(i) + "</p>" + "<br>";
            }
        }

        String strBody = "Please find here list of requested plans:<br><br><br>" + strMailData + "<br><br>Best Regards <br><br><br><br>" + "Send from Android phone";
        // Html.fromHtml is used only to log a readable form; the method returns the raw HTML
        // string.
        Log.e(TAG, "getMailData: " + Html.fromHtml(strBody));
        return strBody;
    }

    /**
     * Posts the vessel id and the typed text as a JSON body that getBody supplies. On status 1 it
     * reuses parseResponse, so the results replace the list just as a full load does.
     */
    private void searchApi() {

        AlertDialogManager.showProgressDialog(mActivity);

        try {
            requestjsonObject = new JSONObject();
            // If building the JSON fails, the exception is only printed and the request is still
            // sent with whatever fields were set.
            requestjsonObject.put("vessel_id", mVesselModel.getVesselId());
            requestjsonObject.put("searchname", editSearchET.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "searchApi: " + requestjsonObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://root.vesselapp.example/VesselWebservices/SearchPlan.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response);

                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    if (mJsonObject.getInt("status") == 1) {
                        JSONArray jArrayData = mJsonObject.getJSONArray("data");

                        parseResponse(jArrayData);
                    } else {
                        // Unlike the full load, a search with no match leaves the current rows on
                        // screen.
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "No record found");
                    }

                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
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
                return super.getHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // String.getBytes uses the platform default charset, which on Android is UTF-8.
                return requestjsonObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so for request 102 this flag decides whether that
        // resume reloads: "noRefresh" in the "Data" extra suppresses it, and any other value
        // forces it.
        if (requestCode == 102) {
            if (data.getStringExtra("Data").equalsIgnoreCase("noRefresh")) {
                Constant.isRefresh = "false";
            } else {
                Constant.isRefresh = "true";
            }
        }
    }
}
