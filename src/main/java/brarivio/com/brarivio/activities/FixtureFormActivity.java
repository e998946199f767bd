/*
 * Shows one vessel's fixtures in a list, lets the user search them, and passes the selected ones
 * to a mail screen. onCreate reads the vessel that was passed in and sets up the search box. Every
 * onResume refetches the full list through getFixtures, while a search action fetches a filtered
 * list through searchApi. Both requests hand their JSON reply to parseData, which refills
 * mArrayList and rebuilds the adapter through setAdapter. The adapter reports ticked rows back
 * through mailDataInterface into mSelectedArrayList, which the mail button reads.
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

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.FixtureFormAdapter;
import brarivio.com.brarivio.beans.FixtureformModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.FixtureMailDataInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

public class FixtureFormActivity extends BaseActivity {

    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;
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
    @BindView(R.id.imgCloseIV)
    ImageView imgCloseIV;
    @BindView(R.id.editSearchET)
    EditText editSearchET;
    /**
     * Held so the anonymous listeners and Volley callbacks can use the activity as a context,
     * where this would mean the listener.
     */
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();

    /**
     * Read from the "MODEL" extra. getFixtures and searchApi read its vessel id without a null
     * check, so the activity needs this extra before onResume runs.
     */
    VesselModel mVesselModel;

    /**
     * The adapter is given this same list object, so the list is cleared and refilled in place and
     * then followed by notifyDataSetChanged or a new adapter.
     */
    ArrayList<FixtureformModel> mArrayList = new ArrayList<>();
    FixtureFormAdapter mAdapter;
    /**
     * Holds the entries last reported by the adapter through mailDataInterface. The mail button
     * needs it non-empty and passes it on as the "Certificatesid" extra.
     */
    ArrayList<String> mSelectedArrayList=new ArrayList<>();
    /**
     * Starts as an empty string, and onCreate overwrites it only when a "screenType" extra exists,
     * so the "admin" comparison in onViewClicked still works without that extra.
     */
    String strScreenType ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep whatever orientation they are in.
        if (!getResources().getBoolean(R.bool.isTablet)) {
             setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_fixture_form);
        ButterKnife.bind(this);
        imgCloseIV.setVisibility(View.GONE);
        editSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, this fires on the IME search or done action,
                // or on an Enter key-down from a hardware key. Enter's ACTION_UP returns false, so
                // one key press searches once. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    searchApi();
                    return true;
                }
                return false;
            }
        });
        if (getIntent() != null) {
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            if(getIntent().getStringExtra("screenType")!=null){
                strScreenType = getIntent().getStringExtra("screenType");
            }
        }
        editSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text, so emptying the box by any
                // means hides the icon again.
                if (s.length() > 0) {
                    imgCloseIV.setVisibility(View.VISIBLE);

                } else {
                    imgCloseIV.setVisibility(View.GONE);
                }

            }
        });

        // The add button is hidden for these roles
        if(BrariVioPreference.readString(this, "user_role","").equalsIgnoreCase("User")){
            layoutAddLL.setVisibility(View.INVISIBLE);
        }else if (BrariVioPreference.readString(this, "user_role","").equalsIgnoreCase("internal")){
            layoutAddLL.setVisibility(View.INVISIBLE);
        }
        // readString defaults to an empty string, so a user with no stored role keeps the button
        // visible. The match ignores case, so "superuser" hides it too.
        if(BrariVioPreference.readString(mActivity, "user_role","").equalsIgnoreCase("SuperUser")){
            layoutAddLL.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Posts the search text together with the vessel id and shows the reply through parseData. The
     * list is emptied and the adapter told before the request goes out, so old rows vanish while
     * the search runs. If the request fails, the list stays empty.
     */
    private void searchApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        mArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        String url = "https://service.example/Webservices/SearchFixtureDetails.php";
        JSONObject object = new JSONObject();
        try {
            object.put("vessel_id", mVesselModel.getVesselId());
            object.put("search_data", editSearchET.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "executeAPI: " + url);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String output) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + output.toString());
                try {
                    JSONObject response = new JSONObject(output);
                    parseData(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both listeners hide the progress dialog opened at the top, so the dialog closes
                // whichever way the request ends.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Declares the body as JSON. getFixtures sets the same header on its GET, which
                // has no body.
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Sends the JSON built above as the raw POST body in place of form parameters.
                // getBytes uses the platform default charset.
                return object.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a network, the alert is shown and the list is left as it was. With a network,
        // the full list is refetched on every resume, so returning from AddFixtureActivity or the
        // mail screen reloads it and drops the earlier selection.
        if (!Utilities.isNetworkAvailable(mActivity)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            getFixtures();
            mSelectedArrayList.clear();
        }

    }

    /**
     * Loads every fixture of the vessel with a GET. The query carries the vessel id, the shared
     * access token and the stored "loggedFrom" value, which is empty if none is stored.
     */
    private void getFixtures() {
        AlertDialogManager.showProgressDialog(mActivity);
        String loggedFrom = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        String url = "https://service.example/Webservices/GetFixtureByVessel_Id.php?" +
                "vessel_id=" + mVesselModel.getVesselId()+
                "&access_token="+ Constant.AccessToken+
                "&logged_from="+loggedFrom;
        Log.e(TAG, "vessel_id: " + mVesselModel.getVesselId());
        // The query carries the access token, so only the endpoint is logged
        Log.e(TAG, "executeAPI: " + url.substring(0, url.indexOf('?')));
        // Handles the reply the same way as searchApi: hide the dialog, parse the text, and pass
        // it to parseData. A network error hides the dialog and leaves the current rows on screen.
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String output) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + output.toString());
                try {
                    JSONObject response = new JSONObject(output);
                    parseData(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Status "1" is compared as a string, so a numeric or a string 1 both match. 100 opens the
     * session-expired dialog, and anything else shows the server message. A missing field or
     * non-numeric status throws, which is caught below. If that happens mid-loop, the rows already
     * added stay in mArrayList, and the catch shows them through setAdapter.
     */
    private void parseData(JSONObject response) {

        try {
            if (response.getString("status").equalsIgnoreCase("1")) {
                // Clearing here drops rows left from an earlier load, so a later resume or search
                // does not add duplicates. Rows are only added in the loop below, and every path
                // after the loop calls setAdapter, so mAdapter is set by the time rows exist.
                if(mArrayList.size()>0){
                    mArrayList.clear();
                    mAdapter.notifyDataSetChanged();

                }
                JSONArray data = response.getJSONArray("data");

                Log.e(TAG, "data.size: " + data.length());

                // Every key is read with getString, so each one must be present. A JSON null comes
                // back as the text "null" rather than throwing.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    FixtureformModel fixtureformModel = new FixtureformModel();
                    fixtureformModel.setId(object.getString("id"));
                    fixtureformModel.setVessel_id(object.getString("vessel_id"));
                    fixtureformModel.setFixtureNo(object.getString("fixture_no"));
                    fixtureformModel.setFixtureDate(object.getString("fixture_date"));
                    fixtureformModel.setLoadingPort(object.getString("loading_port"));
                    fixtureformModel.setDischargingPort(object.getString("discharging_port"));
                    fixtureformModel.setFright(object.getString("fright"));
                    fixtureformModel.setFrightType(object.getString("freightType"));
                    fixtureformModel.setCargo_type(object.getString("cargo_type"));
                    fixtureformModel.setCargo_quantity(object.getString("cargo_quantity"));
                    fixtureformModel.setCurrency(object.getString("currency"));
                    fixtureformModel.setBokers(object.getString("bokers"));
                    fixtureformModel.setCommission(object.getString("commission"));
                    fixtureformModel.setRemarks(object.getString("remarks"));
                    fixtureformModel.setInvoice1(object.getString("invoice1"));
                    fixtureformModel.setInvoice2(object.getString("invoice2"));
                    fixtureformModel.setFixture_status(object.getString("fixture_status"));
                    fixtureformModel.setCreated(object.getString("created"));
                    fixtureformModel.setModified(object.getString("modified"));
                    fixtureformModel.setInvoice_name1(object.getString("invoice_name1"));
                    fixtureformModel.setInvoice_name2(object.getString("invoice_name2"));
                    fixtureformModel.setMail_data(object.getString("mail_data"));
                    fixtureformModel.setAndroid_mail_data(object.getString("android_mail_data"));

                    mArrayList.add(fixtureformModel);
                }
                // A new adapter is built even when one already exists, so the list and the mail
                // callback are bound again after each successful load.
                setAdapter();
            } else if (response.getInt("status") == 100) {
                AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + response.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            setAdapter();
        }
    }

    /**
     * Creates a fresh layout manager and adapter over the shared mArrayList on each call, and
     * turns nested scrolling off for the list.
     */
    private void setAdapter() {

        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new FixtureFormAdapter(mActivity, mArrayList,mailDataInterface);
        recylerRV.setAdapter(mAdapter);
    }

    /**
     * The adapter calls this with its current selection. The field takes the passed reference as
     * it is, so a later call replaces the whole selection.
     */
    FixtureMailDataInterface mailDataInterface = new FixtureMailDataInterface() {
        @Override
        public void getSelectedMailData(ArrayList<String> list) {
            mSelectedArrayList = list;
        }
    };
    @OnClick({R.id.bottomRL, R.id.layoutMailLL, R.id.layoutSearchLL, R.id.layoutAddLL, R.id.imgCloseIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottomRL:
                finish();
                break;
            case R.id.layoutMailLL:
                // Mailing needs at least one loaded row and at least one selected entry, and each
                // failed check shows its own alert. Admin screens send type "adminfixture"
                // together with the vessel model, while other screens send "fixture" without it.
                // Both pass the selected entries and the stored user id.
                if(mArrayList.size()>0) {
                    if (mSelectedArrayList.size() > 0) {
                        if(strScreenType.equals("admin")) {
                            Intent intent = new Intent(mActivity, MailListISMActivity.class);
                            intent.putExtra("type","adminfixture" );
                            intent.putExtra("MODEL",mVesselModel );

                            intent.putExtra("Certificatesid", mSelectedArrayList);
                            intent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", "") );
                            startActivity(intent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        }
                        else{
                            Intent intent = new Intent(mActivity, MailListISMActivity.class);
                            intent.putExtra("type","fixture" );
                            intent.putExtra("Certificatesid", mSelectedArrayList);
                            intent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", "") );
                            startActivity(intent);
                            overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                        }

                    }else{
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_at_list_one_fixture_form));
                    }
                }else{
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_add_fixture_form));
                }

                break;
            case R.id.layoutSearchLL:

                break;
            case R.id.layoutAddLL:
                // Opens the add form with the vessel under the "Model" key. When the user comes
                // back, onResume reloads the list.
                Intent intent = new Intent(this, AddFixtureActivity.class);
                intent.putExtra("Model", mVesselModel);
                startActivity(intent);

                break;
            case R.id.imgCloseIV:
                // Setting empty text also fires the text watcher, which hides the icon. The full,
                // unfiltered list is then fetched again.
                editSearchET.setText("");
                imgCloseIV.setVisibility(View.GONE);
                getFixtures();
                break;
        }
    }

    private String getMailData() {
        Log.e(TAG, "getMailData: "+ mSelectedArrayList.size() );
        String data = "";
        for (int i =0;i< mSelectedArrayList.size();i++){
            if(i ==0){
                data ="<p>"+mSelectedArrayList.get(i)+"</p>";
            }else{
                data = "<br>"+data+"<br>"+mSelectedArrayList.get(i);
            }
        }
        String mail = "Good Day " + "<br>" +
                "<br>" + "Please find here list of requested fixture details:" + "<br>" + data+ "<br>" +
                "<br>"+"Best Regards" + "<br>" +
                "<br>"+ "<br>"+ "<br>"+"Send from Android phone";
        Log.e(TAG, "getMailData: "+Html.fromHtml(mail));
        return mail;
    }
}
