/*
 * Shows an admin list of companies fetched by POSTing JSON to a web service, laid out as a
 * two-column grid on tablets and a single list on phones. onCreate binds the views and loads all
 * companies. onActivityResult records what a returning screen asked for in the isSearch and
 * isRefresh flags, and onResume, which runs after it, acts on them once and attaches the screen's
 * listeners. Both the search call and the full-list call pass their responses to parseData, which
 * rebuilds the list and installs a new adapter each time. A role string read from preferences
 * blocks the "SuperUser" role from the new-request and add-company screens.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CompanyAdapter;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Company_AdminActivity extends AppCompatActivity implements DialogReturnInterface {
    @BindView(R.id.leftRL)
    RelativeLayout leftRL;
    @BindView(R.id.searchET)
    EditTextRegular searchET;
    @BindView(R.id.closeIV)
    ImageView closeIV;
    @BindView(R.id.layoutSearchLL)
    LinearLayout layoutSearchLL;
    @BindView(R.id.rightRL)
    RelativeLayout rightRL;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.newRequestTV)
    TextView newRequestTV;

    @BindView(R.id.searchLL)
    LinearLayout searchLL;
    /**
     * TAG comes from the runtime class, so it reads "Company_AdminActivity".
     */
    AppCompatActivity mActivity = this;
    private final String TAG = mActivity.getClass().getSimpleName();
    /**
     * Set together with search_data when request 101 returns "search"; onResume consumes the flag
     * once and runs searchApi.
     */
    boolean isSearch = false;
    String search_data = "";

    CompanyAdapter adapter;
    ArrayList<CompanyAdmin> arrayList;
    /**
     * Set by the results of requests 102, 103 and 104 and consumed once in onResume to reload the
     * full list.
     */
    boolean isRefresh = false;
    DialogReturnInterface mDialogInterface;

    /**
     * Chooses grid or list layout in setAdapter. It is set after getCompanyApi is queued, but
     * Volley delivers the response later on the main thread, so the flag is ready when setAdapter
     * runs.
     */
    boolean isTab = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; tablets keep the default orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.adminroles_activity);
        // Must follow setContentView, since the binding looks views up in the window's decor view.
        ButterKnife.bind(mActivity);
        mDialogInterface = this;

        newRequestTV.setVisibility(View.VISIBLE);

        // Requests all companies with company_status "1".
        getCompanyApi();
        if (getResources().getBoolean(R.bool.isTablet)) {
            isTab = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before its call so that a later resume does not repeat the search
        // or reload.
        if (isSearch) {
            isSearch = false;
            searchApi();
        }

        if (isRefresh) {
            isRefresh = false;
            getCompanyApi();
        }

        // setOnEditorActionListener replaces any earlier listener, so repeated resumes leave a
        // single editor listener.
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Consume the done, go and search actions
                return actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the field holds text; an empty field hides it.
                if (editable.length() > 0) {
                    closeIV.setVisibility(View.VISIBLE);
                } else {
                    closeIV.setVisibility(View.GONE);
                }
            }
        });

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the unfiltered list. Clearing the text also fires afterTextChanged,
                // which hides the icon as well.
                getCompanyApi();
                searchET.setText("");
                closeIV.setVisibility(View.GONE);
            }
        });
        newRequestTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the exact role "SuperUser" is refused. A missing role reads as "" and is
                // let through.
                if (BrariVioPreference.readString(mActivity, "user_role", "").equals("SuperUser")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Not authorized to access");
                } else {
                    Intent intent = new Intent(Company_AdminActivity.this, NewRequestActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }

            }
        });
        searchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Company_AdminActivity.this, SearchCompanyUserActivity.class);
                // The result comes back to onActivityResult under request code 101.
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
    }

    /**
     * Posts the search_data last stored from the search screen and shows results through the same
     * parseData path as the full list.
     */
    private void searchApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("search_data", search_data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The anonymous subclass overrides getBody so that the JSON text, not form parameters,
        // becomes the POST body.
        StringRequest mRequest = new StringRequest(Request.Method.POST, "https://api.fleet-portal.example/Webservices/SearchCompanyFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response.length());

                        try {
                            JSONObject jobject = new JSONObject(response);
                            parseData(jobject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // first to get the internet message. Errors of any other kind only close the
                // progress dialog.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    AlertDialogManager.showAlertDialog(mActivity, "Internet connection error");
                } else if (error instanceof NetworkError) {
                    AlertDialogManager.showAlertDialog(mActivity, "Network connection error");
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // getBytes with no argument uses the platform default charset.
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    private void getCompanyApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("company_status", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "getCompanyApi: " + "https://api.fleet-portal.example/Webservices/AllCompaniesForAdmin.php");
        Log.e(TAG, "getCompanyApi: " + requestObject);
        StringRequest mRequest = new StringRequest(Request.Method.POST, "https://api.fleet-portal.example/Webservices/AllCompaniesForAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response.length());

                        try {
                            JSONObject jobject = new JSONObject(response);
                            parseData(jobject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // Unlike searchApi, every other error, including server errors, shows the network
                // message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    AlertDialogManager.showAlertDialog(mActivity, "Internet connection error");
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, "Network connection error");
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    private void parseData(JSONObject jobj) {
        // A fresh list is made on each call, so a response with a status other than 1 shows an
        // empty list.
        arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray;
            // Any missing key or a non-numeric status throws into the catch below before
            // setAdapter runs, so the adapter from the last good response stays on screen.
            if (jobj.getInt("status") == 1) {
                jsonArray = jobj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobjData = jsonArray.getJSONObject(i);
                    CompanyAdmin companyObj = new CompanyAdmin();
                    companyObj.setId(jobjData.getString("id"));
                    companyObj.setName(jobjData.getString("name"));
                    companyObj.setImage(jobjData.getString("image"));
                    companyObj.setEmail(jobjData.getString("email"));
                    companyObj.setJob_desc(jobjData.getString("job_desc"));
                    companyObj.setTelephone(jobjData.getString("telephone"));
                    companyObj.setAddress(jobjData.getString("address"));
                    companyObj.setCity(jobjData.getString("city"));
                    companyObj.setCountry(jobjData.getString("country"));
                    companyObj.setNote(jobjData.getString("note"));
                    // company_id is filled from the same "id" key as id.
                    companyObj.setCompany_id(jobjData.getString("id"));
                    companyObj.setEnabled(jobjData.getString("enabled"));
                    companyObj.setPassword(jobjData.getString("password"));
                    companyObj.setCompany_type(jobjData.getString("company_type"));
                    companyObj.setOrganization(jobjData.getString("organization"));
                    companyObj.setCompany_access_modules(jobjData.getString("company_access_modules"));
                    // The JSON key is "navbar_access" while the setter is named setNav_bar_access.
                    companyObj.setNav_bar_access(jobjData.getString("navbar_access"));
                    arrayList.add(companyObj);
                }
                setAdapter();
            } else {
                setAdapter();
                // The adapter is replaced with an empty one before the alert, so old rows do not
                // stay visible.
                AlertDialogManager.showAlertDialog(mActivity, "No record found");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        if (isTab) {
            // Both branches build a new CompanyAdapter around the latest arrayList and pass this
            // activity as its dialog callback.
            recylerRV.setLayoutManager(new GridLayoutManager(mActivity, 2));
            adapter = new CompanyAdapter(mActivity, arrayList, mDialogInterface);
            recylerRV.setAdapter(adapter);
        } else {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
            recylerRV.setLayoutManager(mLayoutManager);
            adapter = new CompanyAdapter(mActivity, arrayList, mDialogInterface);
            recylerRV.setAdapter(adapter);
        }

    }

    /**
     * closeIV is bound here, but the listener set on it in onResume replaces this one, so its taps
     * are handled there and this case stays empty.
     */
    @OnClick({R.id.leftRL, R.id.closeIV, R.id.rightRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.closeIV:
                break;
            case R.id.rightRL:

                if (BrariVioPreference.readString(mActivity, "user_role", "").equals("SuperUser")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Not authorized to access");
                } else {
                    Intent intent = new Intent(mActivity, AddCompanyActivity.class);
                    // The add screen reports back under 104 with a boolean "refresh" extra.
                    startActivityForResult(intent, 104);
                    overridePendingTransition(0, R.anim.bottom_up);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Plays a slide-down exit animation in place of the default back transition.
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requests 101, 102 and 103 compare a "Data" string extra, without regard to case, to
        // decide what onResume should do.
        if (requestCode == 101) {
            String message = data.getStringExtra("Data");
            String searchData = data.getStringExtra("searchData");
            String searchBox = data.getStringExtra("searchBox");
            if (message.equalsIgnoreCase("search")) {
                isSearch = true;
                search_data = searchData;
                // Setting the text fires the watcher, which shows the clear icon when the text is
                // not empty.
                searchET.setText(searchBox);
            }
        }

        if (requestCode == 102) {
            String message = data.getStringExtra("Data");
            if (message.equalsIgnoreCase("refresh")) {
                isRefresh = true;
            }
        }

        if (requestCode == 103) {
            String message = data.getStringExtra("Data");
            if (message.equalsIgnoreCase("refresh")) {
                isRefresh = true;
            }
        }

        if (requestCode == 104) {
            // A missing extra reads as false, so no reload follows.
            isRefresh = data.getBooleanExtra("refresh", false);
        }
    }

    /**
     * The dialog callbacks handed to CompanyAdapter have empty bodies here, so they have no effect
     * on this screen.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void goBack() {

    }
}
