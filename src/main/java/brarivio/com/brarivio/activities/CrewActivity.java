/*
 * Shows a vessel's crew list, with Active and Signed-off tabs, and loads each tab from a web
 * service into a CrewAdapterNew. The vessel comes from launch extras read in onCreate, and the
 * rows are parsed by parseResponse, which both tab requests share. The mutable lists mArrayList
 * and mSelectedArrayList are shared by the search filter, the tab switches, the mail action and
 * the status and delete calls. The activity is also the adapter's callback for status changes,
 * redirects and the delete confirmation. Reloading is gated by isRefresh, which onResume checks
 * and onActivityResult or refresh sets.
 */
package brarivio.com.brarivio.activities;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.CrewAdapterNew;
import brarivio.com.brarivio.beans.CrewModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.companyModulesActivty.ImoCrewList;
import brarivio.com.brarivio.companyModulesActivty.MasterExpensiveActivity;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.interfaces.CrewMailDataInterface;
import brarivio.com.brarivio.interfaces.CrewStatusInterface;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.SetRedirection;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrewActivity extends AppCompatActivity implements CrewStatusInterface, SetRedirection,DialogReturnInterface {

    /**
     * Log tag used by every Log.e call in this activity.
     */
    private static final String TAG = "Activity";
    /**
     * Context handed to dialogs, preferences, intents and the adapter; it is simply this activity.
     */
    AppCompatActivity mActivity = CrewActivity.this;

    @BindView(R.id.imgCloseIV)
    ImageView imgCloseIV;

    @BindView(R.id.layoutSearchLL)
    LinearLayout layoutSearchLL;

    @BindView(R.id.editSearchET)
    EditTextRegular editSearchET;

    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;

    @BindView(R.id.rightIV)
    ImageView rightIV;

    @BindView(R.id.activeLL)
    LinearLayout activeLL;

    @BindView(R.id.activeTV)
    TextView activeTV;

    @BindView(R.id.signedoffLL)
    LinearLayout signedOffLL;

    @BindView(R.id.signedoffTV)
    TextView signedOffTV;

    @BindView(R.id.crewRV)
    RecyclerView crewRV;

    @BindView(R.id.layoutAddLL)
    RelativeLayout layoutAddLL;

    @BindView(R.id.layoutMailLL)
    RelativeLayout layoutMailLL;

    @BindView(R.id.bottomRL)
    RelativeLayout bottomRL;

    /**
     * Adapter created once in setAdapter; it shows either the full mArrayList or a filtered copy.
     */
    CrewAdapterNew mAdapter;
    /**
     * Crew entries the user picked in the adapter for mailing; the adapter's callback replaces
     * this whole reference, and tab switches and reloads empty it.
     */
    ArrayList<String> mSelectedArrayList = new ArrayList<>();
    /**
     * Full, unfiltered list from the last successful load; filter reads from it and the tab
     * handlers clear it before each request.
     */
    ArrayList<CrewModel> mArrayList = new ArrayList<>();
    /**
     * Starts true so the first onResume loads the Active tab; it is set to false after a load is
     * sent, and only onActivityResult or refresh turn it back on.
     */
    boolean isRefresh = true;
    /**
     * Records which tab was last requested, so goStatus reloads that same tab after a status
     * change.
     */
    boolean isActive = false;
    VesselModel mVesselModel;
    /**
     * Reused as a scratch holder; parseResponse assigns a fresh CrewModel to it for each JSON row.
     */
    CrewModel mCrewModel;

    /**
     * Action sheet opened from the add button, holding the add-crew, expense and IMO crew entries
     * plus the two balance labels.
     */
    BottomSheetDialog mBottomSheetDialog;

    /**
     * These three point at this activity and are passed to the adapter, which reports status,
     * redirect and delete events through them.
     */
    CrewStatusInterface mCallBack;
    SetRedirection mAdapterCallBack;
    DialogReturnInterface mDialogReturnCallBack;

    LinearLayout addCrewLL;
    LinearLayout masterExpensesLL;
    LinearLayout crewExpensesLL;
    LinearLayout imoCrewLL;
    TextView monthlyBalanceTV;
    TextView currentBalanceTV;

    /**
     * Lets the adapter push its selection list to the activity.
     */
    CrewMailDataInterface crewMailDataInterface = new CrewMailDataInterface() {
        @Override
        public void getSelectedMailData(ArrayList<String> mSelectedArrayList) {
            // Stores the adapter's list reference as is, so later changes the adapter makes to
            // that list show up here.
            CrewActivity.this.mSelectedArrayList = mSelectedArrayList;
        }
    };
    /**
     * Held in a field so onResume can detach the previous watcher before adding a new one.
     */
    TextWatcher searchWatcher;
    /**
     * Filled from the response by parseResponse and passed to AddCrewActivity as "currencyType".
     */
    String currency = "";
    /**
     * When it is "admin", the mail action opens the mail list with the vessel model and the
     * "admincrew" type.
     */
    String strScreenType = "";
    /**
     * Crew id remembered between the delete request in setRedirect and the confirmation in delete.
     */
    String crewId = "";

    /**
     * True only when the activity was launched with notification="true"; back navigation then
     * opens MainActivity.
     */
    boolean isFromNotification = false;
    /**
     * Sent as vessel_id in both list requests; it stays empty unless the "notification" extra is
     * present.
     */
    String vesselId = "";
    String vesselName = "";

    /**
     * Sets up views, launch extras, the action sheet, the role-based add button and the adapter;
     * loading waits for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep whatever orientation they have.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_crew);
        ButterKnife.bind(mActivity);
        // Both branches read vessel_id and vessel_name, and only the non-notification branch also
        // reads the "mModel" extra. With no "notification" extra at all, vesselId and vesselName
        // keep their empty defaults.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("notification") != null) {
                if (getIntent().getStringExtra("notification").equalsIgnoreCase("true")) {
                    Log.e(TAG, "onCreate: "+getIntent().getExtras());
                    isFromNotification=true;
                    vesselId = getIntent().getStringExtra("vessel_id");
                    vesselName = getIntent().getStringExtra("vessel_name");
                }else {
                    isFromNotification=false;
                    vesselId = getIntent().getStringExtra("vessel_id");
                    vesselName = getIntent().getStringExtra("vessel_name");
                    mVesselModel = (VesselModel) getIntent().getSerializableExtra("mModel");
                }
            }
            // A "MODEL" extra, when present, overrides any model taken from "mModel" above,
            // because it is read afterwards.
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
            if (getIntent().getSerializableExtra("MODEL") != null) {
                mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            }
        }
        // The right icon is only reset to the menu dots here; no click handler is bound to it in
        // this activity.
        rightIV.setImageResource(R.drawable.menudots);

        // The sheet is inflated once and reused; dismiss only hides it, so its balance labels stay
        // valid for parseResponse.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.crew_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        // Every sheet view is looked up from this container, so the crew_bs layout must define all
        // of these ids.
        View v = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        addCrewLL = v.findViewById(R.id.addCrewLL);
        masterExpensesLL = v.findViewById(R.id.masterExpensesLL);
        crewExpensesLL = v.findViewById(R.id.crewExpensesLL);
        imoCrewLL = v.findViewById(R.id.imoCrewLL);
        monthlyBalanceTV = v.findViewById(R.id.montlyBalanceTV);
        currentBalanceTV = v.findViewById(R.id.currentBalanceTV);

        // These must be assigned before setAdapter runs, because the adapter receives them in its
        // constructor.
        mCallBack = this;
        mAdapterCallBack = this;
        mDialogReturnCallBack = this;

        // User, internal and SuperUser roles (compared ignoring case) get an invisible add button,
        // which still keeps its space in the layout; any other role keeps it visible.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("User")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("internal")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("SuperUser")) {
            layoutAddLL.setVisibility(View.INVISIBLE);
        }
        // Attaches an empty adapter; rows arrive later through onResume and executeActiveAPI.
        setAdapter();

        // Each sheet entry first dismisses the sheet and then opens its screen with the current
        // vessel model.
        addCrewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                Intent mIntent = new Intent(CrewActivity.this.mActivity, AddCrewActivity.class);
                mIntent.putExtra("MODEL", mVesselModel);
                mIntent.putExtra("currencyType", currency);
                // Request code 101 lets onActivityResult read the "Data" extra and decide whether
                // to reload.
                startActivityForResult(mIntent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        // Started without a result, so returning from the expense screens never sets isRefresh.
        masterExpensesLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                Intent mIntent = new Intent(CrewActivity.this.mActivity, MasterExpensiveActivity.class);
                mIntent.putExtra("MODEL", mVesselModel);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        crewExpensesLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                Intent mIntent = new Intent(CrewActivity.this.mActivity, CrewExpenseSalaryActivity.class);
                mIntent.putExtra("MODEL", mVesselModel);
                startActivity(mIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        // Code 110 is not one of the codes onActivityResult checks, so returning here leaves
        // isRefresh unchanged.
        imoCrewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                Intent mIntent = new Intent(CrewActivity.this.mActivity, ImoCrewList.class);
                mIntent.putExtra("MODEL", mVesselModel);
                startActivityForResult(mIntent, 110);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

    }


    /**
     * Reloads only when isRefresh is set, and rebinds the search watcher on every resume.
     * refresh() also calls this method directly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With no network, an alert is shown and isRefresh stays true, so the next resume tries
        // again.
        if (isRefresh) {
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                // Selections from the earlier list are dropped, because their rows are about to be
                // replaced.
                if (mSelectedArrayList.size() > 0)
                    mSelectedArrayList.clear();
                // The adapter is emptied and notified so old rows do not show while the request is
                // running.
                if (mArrayList.size() > 0) {
                    mArrayList.clear();
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Resets the tab look to Active, since this path always loads the active list.
                activeLL.setBackgroundResource(R.drawable.left_active_blue_bg);
                signedOffLL.setBackgroundResource(R.drawable.right_active_black_bg);
                activeTV.setTextColor(getResources().getColor(R.color.white));
                signedOffTV.setTextColor(getResources().getColor(R.color.bodergrey));
                executeActiveAPI();
                // Cleared after sending, not after a response, so a failed request is not retried
                // on the next resume.
                isRefresh = false;
            }
        }
        // Without this removal every resume would stack one more watcher and run the filter
        // several times for each keystroke.
        if (searchWatcher != null) {
            editSearchET.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text filters by name. Clearing the text restores the full
                // mArrayList, which setText("") in the tab handlers relies on.
                if (editable.length() > 0) {
                    filter(editable.toString());
                } else {
                    mAdapter.updateList(mArrayList);
                }
            }
        };
        editSearchET.addTextChangedListener(searchWatcher);
    }

    /**
     * Matches names case-insensitively by substring against the full list. For example "jo"
     * matches both "John" and "MAJOR JONES", while "" never gets here because the watcher handles
     * it.
     */
    private void filter(String text) {

        ArrayList<CrewModel> modelNewList = new ArrayList<>();
        // Calls getName on every entry, so each CrewModel needs a non-null name; parseResponse
        // always sets one from the "name" key.
        for (CrewModel s : mArrayList) {
            //if the existing elements contains the search input
            if (s.getName().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                modelNewList.add(s);
            }
        }

        // Only the adapter sees the filtered copy; mArrayList stays complete so later searches
        // start from every row.
        mAdapter.updateList(modelNewList);

    }

    /**
     * Loads the active crew for vesselId and passes the JSON to parseResponse; a progress dialog
     * covers the wait.
     */
    private void executeActiveAPI() {
        // Set before the request, so goStatus reloads this tab even if the response never arrives.
        isActive = true;
        AlertDialogManager.showProgressDialog(mActivity);
        String loggedFrom = BrariVioPreference.readString(this.mActivity, "loggedFrom", "");
        String strUrl = "https://root.crewportal.example/CrewWebservices/GetCrewDetailsAndBalanceByVessel_IdWithAuthKey.php?vessel_id=" + vesselId+"&access_token="+Constant.AccessToken+"&logged_from="+loggedFrom;
        // the access token is left out of the log
        Log.e(TAG, "executeAPI: vessel_id=" + vesselId + "&logged_from=" + loggedFrom);
        // Sent as POST with every parameter in the query string and no body.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is hidden before parsing, so a parse failure cannot leave it showing.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any malformed JSON is caught here and logged, which leaves the list as it
                    // was.
                    parseResponse(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //displaying the error in toast if occurrs
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                // A failed load empties the list, so the screen never shows rows from a previous
                // load.
                if (mArrayList.size() > 0) {
                    mArrayList.clear();
                    mAdapter.clear();
                }
                // Timeouts, lost connections and any other unlisted error all show the same
                // connection message; only ServerError shows a different text.
                if (error instanceof TimeoutError) {
                    BrariVioApplication.getInstance().printToast(CrewActivity.this.mActivity, "Weak internet connection");

                } else if (error instanceof NoConnectionError) {
                    BrariVioApplication.getInstance().printToast(CrewActivity.this.mActivity, "Weak internet connection");

                } else if (error instanceof ServerError) {

                    BrariVioApplication.getInstance().printToast(CrewActivity.this.mActivity, "Server not responding");

                } else {
                    BrariVioApplication.getInstance().printToast(CrewActivity.this.mActivity, "Weak internet connection");

                }
            }
        }) {
            // Volley sends these as the request headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // The request goes to the shared queue held by the application, which runs it and delivers
        // both callbacks.
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }

    /**
     * Fills mArrayList for either tab. Status 1 builds the rows, 100 shows the expiry dialog with
     * the server's message, and any other status updates the balances and reports no records.
     */
    private void parseResponse(JSONObject jsonObject) {
        try {
            // Each key is read with getString/getJSONArray, which throw when the key is missing;
            // the outer catch then stops parsing without updating the adapter.
            if (jsonObject.getInt("status") == 1) {
                // Clears any rows left from an earlier response, so two overlapping loads do not
                // append to each other.
                if (mArrayList.size() > 0) {
                    mArrayList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // The balance labels sit in the action sheet, so they update even while the sheet
                // is closed.
                currency = jsonObject.getString("currency");
                monthlyBalanceTV.setText(jsonObject.getString("monthly_balance"));
                currentBalanceTV.setText(jsonObject.getString("current_balance"));
                JSONArray dataJsonArray = jsonObject.getJSONArray("data");
                Log.e(TAG, "data.size: " + dataJsonArray.length());
                // Rows are appended in server order; a row missing a required key ends the loop,
                // and rows added before it stay in mArrayList but are not shown.
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    JSONObject dataJsonObject = dataJsonArray.getJSONObject(i);
                    // A new model is created for each row so the list entries do not share one
                    // object.
                    mCrewModel = new CrewModel();
                    mCrewModel.setVessel_id(dataJsonObject.getString("vessel_id"));
                    mCrewModel.setCrew_id(dataJsonObject.getString("crew_id"));
                    mCrewModel.setCrew_no(dataJsonObject.getString("crew_no"));
                    mCrewModel.setName(dataJsonObject.getString("name"));
                    mCrewModel.setTourist_p_num(dataJsonObject.getString("tourist_p_num"));
                    mCrewModel.setSeaman_p_num(dataJsonObject.getString("seaman_p_num"));
                    mCrewModel.setRank(dataJsonObject.getString("rank"));
                    mCrewModel.setSalary(dataJsonObject.getString("salary"));
                    mCrewModel.setJoin_date(dataJsonObject.getString("join_date"));
                    mCrewModel.setNationality(dataJsonObject.getString("nationality"));
                    mCrewModel.setRemark(dataJsonObject.getString("remark"));
                    // Only previous_balance and android_mail_data are optional; every other key
                    // must be present.
                    if (dataJsonObject.has("previous_balance")) {
                        mCrewModel.setPreviousMonthBalance(dataJsonObject.getString("previous_balance"));
                    }
                    // The mail button's visibility is set for each row, so the last row decides
                    // it. For example, with three rows where only the first has android_mail_data,
                    // the button ends invisible.
                    if (dataJsonObject.has("android_mail_data")) {
                        mCrewModel.setAndroidMailData(dataJsonObject.getString("android_mail_data"));
                        layoutMailLL.setVisibility(View.VISIBLE);
                    } else {
                        layoutMailLL.setVisibility(View.INVISIBLE);
                    }
                    mCrewModel.setTourist_p_issue_date(dataJsonObject.getString("tourist_p_issue_date"));
                    mCrewModel.setTourist_p_expiry_date(dataJsonObject.getString("tourist_p_expiry_date"));
                    mCrewModel.setTourist_p_reminder(dataJsonObject.getString("tourist_p_reminder"));
                    mCrewModel.setSeaman_p_issue_date(dataJsonObject.getString("seaman_p_issue_date"));
                    mCrewModel.setSeaman_p_expiry_date(dataJsonObject.getString("seaman_p_expiry_date"));
                    mCrewModel.setSeaman_p_reminder(dataJsonObject.getString("seaman_p_reminder"));
                    mCrewModel.setPlace_of_birth(dataJsonObject.getString("place_of_birth"));
                    mCrewModel.setDate_of_birth(dataJsonObject.getString("date_of_birth"));
                    mCrewModel.setPlace_of_join(dataJsonObject.getString("place_of_join"));
                    mCrewModel.setDocument1(dataJsonObject.getString("document1"));
                    mCrewModel.setDocument2(dataJsonObject.getString("document2"));
                    mCrewModel.setDocument3(dataJsonObject.getString("document3"));
                    mCrewModel.setDocument4(dataJsonObject.getString("document4"));
                    mCrewModel.setDocument5(dataJsonObject.getString("document5"));
                    mCrewModel.setDocument6(dataJsonObject.getString("document6"));
                    mCrewModel.setDocument7(dataJsonObject.getString("document7"));
                    mCrewModel.setDocument8(dataJsonObject.getString("document8"));
                    mCrewModel.setDocument9(dataJsonObject.getString("document9"));
                    mCrewModel.setDocument10(dataJsonObject.getString("document10"));
                    mCrewModel.setDocument11(dataJsonObject.getString("document11"));
                    mCrewModel.setDocument12(dataJsonObject.getString("document12"));
                    mCrewModel.setDocument13(dataJsonObject.getString("document13"));
                    mCrewModel.setDocument14(dataJsonObject.getString("document14"));
                    mCrewModel.setDocument15(dataJsonObject.getString("document15"));
                    mCrewModel.setDocument16(dataJsonObject.getString("document16"));
                    mCrewModel.setDocument17(dataJsonObject.getString("document17"));
                    mCrewModel.setDocument18(dataJsonObject.getString("document18"));
                    mCrewModel.setDocument19(dataJsonObject.getString("document19"));
                    mCrewModel.setDocument20(dataJsonObject.getString("document20"));
                    mCrewModel.setDocument_name1(dataJsonObject.getString("document_name1"));
                    mCrewModel.setDocument_name2(dataJsonObject.getString("document_name2"));
                    mCrewModel.setDocument_name3(dataJsonObject.getString("document_name3"));
                    mCrewModel.setDocument_name4(dataJsonObject.getString("document_name4"));
                    mCrewModel.setDocument_name5(dataJsonObject.getString("document_name5"));
                    mCrewModel.setDocument_name6(dataJsonObject.getString("document_name6"));
                    mCrewModel.setDocument_name7(dataJsonObject.getString("document_name7"));
                    mCrewModel.setDocument_name8(dataJsonObject.getString("document_name8"));
                    mCrewModel.setDocument_name9(dataJsonObject.getString("document_name9"));
                    mCrewModel.setDocument_name10(dataJsonObject.getString("document_name10"));
                    mCrewModel.setDocument_name11(dataJsonObject.getString("document_name11"));
                    mCrewModel.setDocument_name12(dataJsonObject.getString("document_name12"));
                    mCrewModel.setDocument_name13(dataJsonObject.getString("document_name13"));
                    mCrewModel.setDocument_name14(dataJsonObject.getString("document_name14"));
                    mCrewModel.setDocument_name15(dataJsonObject.getString("document_name15"));
                    mCrewModel.setDocument_name16(dataJsonObject.getString("document_name16"));
                    mCrewModel.setDocument_name17(dataJsonObject.getString("document_name17"));
                    mCrewModel.setDocument_name18(dataJsonObject.getString("document_name18"));
                    mCrewModel.setDocument_name19(dataJsonObject.getString("document_name19"));
                    mCrewModel.setDocument_name20(dataJsonObject.getString("document_name20"));
                    // Set last from the "resigned" key, which the adapter can use to offer the
                    // status actions.
                    mCrewModel.setResigned(dataJsonObject.getString("resigned"));
                    mArrayList.add(mCrewModel);

                }
                // Hands the complete list to the adapter in one call once every row parsed.
                mAdapter.updateList(mArrayList);

            } else if (jsonObject.getInt("status") == 100) {
                // Status 100 shows the expiry dialog with the server's message and leaves the list
                // and balances untouched.
                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
            } else {
                // Even with no records, this branch expects currency and both balance keys and
                // shows the balances.
                currency = jsonObject.getString("currency");
                monthlyBalanceTV.setText(jsonObject.getString("monthly_balance"));
                currentBalanceTV.setText(jsonObject.getString("current_balance"));
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "No record found");
            }
        } catch (Exception e) {
            // Any missing key or type error lands here and is only logged, with no message to the
            // user.
            e.printStackTrace();
        }
    }

    /**
     * Builds the vertical list and passes the selection and event callbacks into the adapter.
     */
    private void setAdapter() {
        crewRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // mCallBack, mAdapterCallBack and mDialogReturnCallBack must already be set, which
        // onCreate does right before calling this.
        mAdapter = new CrewAdapterNew(mActivity, crewMailDataInterface, mCallBack, mAdapterCallBack,mDialogReturnCallBack);
        crewRV.setAdapter(mAdapter);
    }

    /**
     * One ButterKnife handler for the search close button, back bar, both tabs, mail and add
     * buttons, told apart by view id.
     */
    @OnClick({R.id.imgCloseIV, R.id.imageLeftIV, R.id.activeLL, R.id.signedoffLL, R.id.layoutMailLL, R.id.layoutAddLL, R.id.bottomRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the search also makes the watcher restore the full list before the active
            // list is reloaded.
            case R.id.imgCloseIV:
                editSearchET.setText("");
                if (mSelectedArrayList.size() > 0)
                    mSelectedArrayList.clear();
                // Always loads the active list, even when the Signed-off tab was showing.
                executeActiveAPI();
                break;
            // The bottom bar behaves like the back key, including the return to MainActivity when
            // opened from a notification.
            case R.id.bottomRL:
                onBackPressed();
                break;
            // Mailing needs at least one loaded row and at least one selected crew entry;
            // otherwise one of two alerts explains which is missing.
            case R.id.layoutMailLL:
                if (mArrayList.size() > 0) {
                    if (mSelectedArrayList.size() > 0) {
                        // Admin screens pass the vessel model and the "admincrew" type; all others
                        // send "crew" without a model. Both pass the selection and the stored
                        // user_id.
                        if (strScreenType.equals("admin")) {
                            Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                            mIntent.putExtra("MODEL", mVesselModel);
                            mIntent.putExtra("type", "admincrew");
                            mIntent.putExtra("Certificatesid", mSelectedArrayList);
                            mIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(mIntent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        } else {
                            Intent mIntent = new Intent(mActivity, MailListISMActivity.class);
                            mIntent.putExtra("type", "crew");
                            mIntent.putExtra("Certificatesid", mSelectedArrayList);
                            mIntent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                            startActivity(mIntent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        }
                    }else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_at_list_one_crew));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_add_crew));
                }
                break;
            // Opens the action sheet built in onCreate; a hidden add button takes no taps, so
            // blocked roles never reach it.
            case R.id.layoutAddLL:
                mBottomSheetDialog.show();
                break;
            // The search is cleared first, so the watcher's full-list restore runs before the
            // lists are emptied and reloaded.
            case R.id.activeLL:
                editSearchET.setText("");
                activeLL.setBackgroundResource(R.drawable.left_active_blue_bg);
                signedOffLL.setBackgroundResource(R.drawable.right_active_black_bg);
                activeTV.setTextColor(getResources().getColor(R.color.white));
                signedOffTV.setTextColor(getResources().getColor(R.color.bodergrey));
                // The adapter is notified so it drops its own selection marks along with this
                // list.
                if (mSelectedArrayList.size() > 0) {
                    mSelectedArrayList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Leaves the view empty until executeActiveAPI's response calls updateList.
                if (mArrayList.size() > 0) {
                    mArrayList.clear();
                    mAdapter.clear();
                }
                executeActiveAPI();
                break;

            // Mirrors the Active case with the colours swapped and loads through
            // executeNonActiveAPI, which sets isActive to false.
            case R.id.signedoffLL:
                editSearchET.setText("");
                activeLL.setBackgroundResource(R.drawable.left_active_black_bg);
                signedOffLL.setBackgroundResource(R.drawable.right_active_blue_bg);
                activeTV.setTextColor(getResources().getColor(R.color.bodergrey));
                signedOffTV.setTextColor(getResources().getColor(R.color.white));
                if (mSelectedArrayList.size() > 0) {
                    mSelectedArrayList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (mArrayList.size() > 0) {
                    mArrayList.clear();
                    mAdapter.clear();
                }
                executeNonActiveAPI();
                break;

            default:
                break;
        }
    }

    /**
     * Chooses where back leads based on how the activity was started.
     */
    @Override
    public void onBackPressed() {
        // Opened from a notification, there may be no screen beneath, so MainActivity is started
        // before this one finishes.
        if (isFromNotification) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.bottom_up, 0);
            finish();
        } else {
            // The slide-down exit matches the bottom_up entry used when screens open from here.
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }
    }


    /**
     * Loads signed-off crew for vesselId and parses the result with the same parseResponse as the
     * active list.
     */
    private void executeNonActiveAPI() {
        // Sets the flag that goStatus reads to reload this tab after a status change.
        isActive = false;
        AlertDialogManager.showProgressDialog(mActivity);
        String loggedFrom = BrariVioPreference.readString(this.mActivity, "loggedFrom", "");
        String authKeyApi = "https://root.crewportal.example/CrewWebservices/GetSignedOffCrewDetailsByVessel_idWithAuthKey.php?vessel_id=" + vesselId+"&access_token="+Constant.AccessToken+"&logged_from="+loggedFrom;
        // the access token is left out of the log
        Log.e(TAG, "Auth Key Api URL: vessel_id=" + vesselId + "&logged_from=" + loggedFrom);
        // Unlike the active request, no headers are overridden, so Volley's defaults apply.
        final StringRequest mRequest = new StringRequest(Request.Method.POST, authKeyApi, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The shared parser accepts this response because it uses the same status and
                    // balance keys as the active one.
                    parseResponse(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                // A failure empties the list here as in the active request, using the same toast
                // texts for each error type.
                if (mArrayList.size() > 0) {
                    mArrayList.clear();
                    mAdapter.clear();
                }
                if (error instanceof TimeoutError) {
                    BrariVioApplication.getInstance().printToast(CrewActivity.this.mActivity, "Weak internet connection");

                } else if (error instanceof NoConnectionError) {
                    BrariVioApplication.getInstance().printToast(CrewActivity.this.mActivity, "Weak internet connection");

                } else if (error instanceof ServerError) {

                    BrariVioApplication.getInstance().printToast(CrewActivity.this.mActivity, "Server not responding");

                } else {
                    BrariVioApplication.getInstance().printToast(CrewActivity.this.mActivity, "Weak internet connection");

                }
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    private String getMailData() {
        Log.e(TAG, "getMailData: " + mSelectedArrayList.size());
        String strDoc = "";
        for (int i = 0; i < mSelectedArrayList.size(); i++) {
            if (i == 0) {
                strDoc = "<p>" + mSelectedArrayList.get(i) + "</p>";
            } else {
                strDoc = "<br>" + strDoc + "<br>" + mSelectedArrayList.get(i);
            }
        }
        String mailBody = "Good Day <br><br> Please find here list of requested crew:<br>" + strDoc + "<br><br>Best Regards <br><br><br><br>Send from Android phone";
        Log.e(TAG, "getMailData: " + Html.fromHtml(mailBody));
        return mailBody;
    }


    /**
     * Only request codes 101, 102 and 103 set isRefresh from the "Data" extra, and onResume then
     * acts on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, such as a plain back press, leaves isRefresh as it was.
        if (data != null) {
            if (requestCode == 101) {
                // For code 101, "refresh" (any case) gives true and any other value gives false.
                isRefresh = data.getStringExtra("Data").equalsIgnoreCase("refresh");
            }
            // Code 102 checks "Data" for null first, so a result without it changes nothing.
            if (requestCode == 102 && data.getStringExtra("Data") != null) {
                isRefresh = data.getStringExtra("Data").equalsIgnoreCase("refresh");
            }
            // Code 103 works the other way round: only "noRefresh" gives false, and any other
            // value, for example "done", turns the refresh on.
            if (requestCode == 103) {
                isRefresh = !data.getStringExtra("Data").equalsIgnoreCase("noRefresh");
            }
        }
    }

    /**
     * Called by the adapter; both directions send the same request and differ only in the value
     * passed.
     */
    @Override
    public void goOnline(String crew_id, String value) {
        goStatus(crew_id, value);
    }

    @Override
    public void goOffline(String crew_id, String value) {
        goStatus(crew_id, value);
    }

    /**
     * Posts the crew id and value as a JSON body, then clears the search and selection and reloads
     * whichever tab isActive names.
     */
    private void goStatus(final String crew_id, final String resigned_value) {
        AlertDialogManager.showProgressDialog(mActivity);
        // With crew_id "12" and value "v", the body becomes {"crew_id":"12","resigned_value":"v"}.
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("crew_id", crew_id);
            mainObject.put("resigned_value", resigned_value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is fixed to a final String so the anonymous request below can return it from
        // getBody.
        final String mRequestBody = mainObject.toString();

        // The response text is only logged, not parsed; any successful reply starts a reload.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://root.crewportal.example/CrewWebservices/SignOn_SignOffCrewMemberByCrew_id.php?",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        // Clearing the search also triggers the watcher, which puts the full list
                        // back before the reload.
                        editSearchET.setText("");
                        if (mSelectedArrayList.size() > 0)
                            mSelectedArrayList.clear();


                        // Both branches empty the list first, so rows from before the change never
                        // stay visible.
                        if (isActive) {
                            if (mArrayList.size() > 0) {
                                mArrayList.clear();
                                mAdapter.clear();
                            }
                            executeActiveAPI();
                        } else {
                            if (mArrayList.size() > 0) {
                                mArrayList.clear();
                                mAdapter.clear();
                            }
                            executeNonActiveAPI();
                        }

                    }
                }, new Response.ErrorListener() {
            // A failure only hides the dialog and logs, so the list stays as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            // Replaces the default form body with the JSON text, encoded by String.getBytes with
            // the platform's default charset.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return mRequestBody.getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }


    /**
     * Only the "delete" redirect is handled, compared ignoring case: it keeps the id for delete()
     * and asks the user to confirm through the dialog callback.
     */
    @Override
    public void setRedirect(String redirect, int value) {
        // This must run before delete(), because delete() reads the crewId saved here.
        if(redirect.equalsIgnoreCase("delete")){
            crewId=String.valueOf(value);
            AlertDialogManager.showDeleteDialog(mActivity,getString(R.string.areYouSureYouWantToDeleteThisItem),mDialogReturnCallBack);
        }
    }
    /**
     * Reloads by setting isRefresh and calling onResume directly, which resets the tab look to
     * Active and loads the active list whatever tab was showing.
     */
    @Override
    public void refresh() {
        isRefresh=true;
        // Calling onResume also replaces the search watcher, but the remove-before-add step keeps
        // only one attached.
        onResume();
    }

    /**
     * This int overload of the redirect callback does nothing here.
     */
    @Override
    public void setRedirect(int value, int position) {


    }


    /**
     * Confirmation from the delete dialog; it sends the id kept by setRedirect.
     */
    @Override
    public void delete() {
        deleteApi(crewId);
    }

    /**
     * Sends crew_id as a JSON body. Status 1 confirms with a toast and reloads the list; any
     * other status shows the server message.
     */
    private void deleteApi(String crewId) {
        // Builds the same JSON body style as goStatus, here with only crew_id.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("crew_id", crewId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String mRequestBody = mainObject.toString();
        // Unlike goStatus, this response is parsed, and status 1 is required before the list
        // reloads.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://root.crewportal.example/CrewWebservices/DeleteCrew.php?",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject mObject = new JSONObject(response);
                            // Status 1 means the crew was deleted; the list is then reloaded
                            // through refresh.
                            if (mObject.getInt("status") == 1) {
                                Toast.makeText(mActivity, getString(R.string.deletedSuccessfully), Toast.LENGTH_SHORT).show();
                                // The reload always returns to the Active tab, because refresh
                                // goes through onResume.
                                refresh();
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + mObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // A malformed reply is logged and the dialog hidden again, with no
                            // message to the user.
                            e.printStackTrace();
                            AlertDialogManager.hideProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return mRequestBody.getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Cancelling the delete dialog needs no action, since nothing has been sent yet.
     */
    @Override
    public void cancel() {

    }

    /**
     * This callback from the dialog interface does nothing here.
     */
    @Override
    public void goBack() {

    }
}
