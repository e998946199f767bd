/*
 * Loads the vessel's reminders either whole through executeAPI, a GET with the vessel id, access
 * token and login source in the query, or filtered through searchApi, a JSON POST. Both hand the
 * answer to parseResponse, which rebuilds the list, clears the selection and sets a new adapter.
 * The isRefresh flag decides whether onResume reloads the whole list: a filter from the picker or
 * from a notification clears it so the filtered list survives the return to this screen, and
 * result code 103 sets it again. The adapter reports checked reminder ids through
 * mailDataInterface into mSelectedArrayList, which the mail button passes on to
 * MailListISMActivity.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.PaymentReminderAdapter;
import brarivio.com.brarivio.beans.PaymentReminderModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.ReminderMailDataInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The payment reminders of one vessel: list, filter by status or text (SearchReminderActivity),
 * open a reminder (DetailPayReminder) and mail the checked ones. A launch from a notification
 * ("notification" = "true") with a "reminder" day count opens already filtered on "Overdue" (zero
 * or fewer days) or "Due in 5 days", and back then goes to MainActivity.
 */
public class PaymentReminder extends AppCompatActivity {

    private static final String TAG = "PaymentReminder";
    /**
     * Kept as a field for the anonymous listeners, the adapter and the dialogs.
     */
    Activity mActivity = PaymentReminder.this;
    RecyclerView recylerRV;
    TextView editSearchET, vesselNameTV;
    ImageView imgCloseIV;
    LinearLayout layoutSearchLL;
    RelativeLayout layoutMailLL, closeBottomRL;

    ArrayList<PaymentReminderModel> mArrayList = new ArrayList<>();
    /**
     * Ids of the checked reminders; the adapter's callback replaces the whole list rather than
     * editing it here.
     */
    ArrayList<String> mSelectedArrayList = new ArrayList<>();
    PaymentReminderAdapter mAdapter;
    VesselModel mVesselModel;
    /**
     * vesselId and vesselName come straight from the extras and stay null when those are missing;
     * reminder is only read for notification launches.
     */
    String vesselId = "", vesselName = "", reminder = "", strScreenType = "";
    boolean isNotification = false;
    /**
     * When true, the next onResume clears the filter and reloads the whole list.
     */
    boolean isRefresh = true;

    ReminderMailDataInterface mailDataInterface = new ReminderMailDataInterface() {
        @Override
        public void getSelectedMailData(ArrayList<String> arrayList) {
            // Holds the adapter's list reference, so the mail button sees the selection at the
            // moment it is tapped.
            mSelectedArrayList = arrayList;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_paymentreminder);
        setView();

        if (getIntent() != null) {
            vesselId = getIntent().getStringExtra("vessel_id");
            vesselName = getIntent().getStringExtra("vessel_name");
            // equalsIgnoreCase is called on the literal, so a missing extra simply counts as
            // false.
            isNotification = "true".equalsIgnoreCase(getIntent().getStringExtra("notification"));
            if (isNotification) {
                reminder = getIntent().getStringExtra("reminder");
            }
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
            if (getIntent().getSerializableExtra("MODEL") != null) {
                mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            }
        }
        vesselNameTV.setText(vesselName);

        // reminder is null when the extra is absent, so the null check must come before equals.
        if (reminder != null && !reminder.equals("")) {
            // Clearing isRefresh stops the onResume that follows onCreate from wiping this filter
            // and loading the full list.
            isRefresh = false;
            // Example: a reminder of "-2" or "0" gives "Overdue", "3" gives "Due in 5 days". The
            // label is also written into the search field.
            String strSearch = Integer.parseInt(reminder.trim()) <= 0 ? "Overdue" : "Due in 5 days";
            editSearchET.setText(strSearch);
            searchApi(strSearch);
        }
    }

    private void setView() {
        recylerRV = findViewById(R.id.recylerRV);
        editSearchET = findViewById(R.id.editSearchET);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        imgCloseIV = findViewById(R.id.imgCloseIV);
        layoutSearchLL = findViewById(R.id.layoutSearchLL);
        layoutMailLL = findViewById(R.id.layoutMailLL);
        closeBottomRL = findViewById(R.id.closeBottomRL);
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // The close icon is visible only while a filter is set; searchApi shows it and clearing
        // hides it.
        imgCloseIV.setVisibility(View.GONE);

        closeBottomRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        layoutSearchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is matched in onActivityResult to read the picked filter.
                startActivityForResult(new Intent(mActivity, SearchReminderActivity.class), 101);
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
        imgCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the filter and reloads the full list straight away.
                editSearchET.setText("");
                imgCloseIV.setVisibility(View.GONE);
                executeAPI();
            }
        });
        layoutMailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reminder checked, a prompt is shown instead of the mail screen.
                if (mSelectedArrayList.size() > 0) {
                    Intent intent = new Intent(mActivity, MailListISMActivity.class);
                    // Admin screens pass the vessel along and prefix the type with "admin".
                    if (strScreenType.equals("admin")) {
                        intent.putExtra("MODEL", mVesselModel);
                        intent.putExtra("type", "adminpayment");
                    } else {
                        intent.putExtra("type", "payment");
                    }
                    // The selected reminder ids go under "Certificatesid", together with the
                    // signed-in user id.
                    intent.putExtra("Certificatesid", mSelectedArrayList);
                    intent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.please_select_at_list_one_payment));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True on the first show and after returning from a reminder; false after a filter has
        // been applied, so the filtered list stays.
        if (isRefresh) {
            editSearchET.setText("");
            imgCloseIV.setVisibility(View.GONE);
            // Offline, only the alert is shown and the current list is kept.
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeAPI();
            }
        }
    }

    private void executeAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        String loggedFrom = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        // GET_PaymentReminder must end where query parameters can follow, since "vessel_id=" is
        // appended to it directly.
        String url = Constant.GET_PaymentReminder + "vessel_id=" + vesselId + "&access_token=" + Constant.AccessToken
                + "&logged_from=" + loggedFrom;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                parseResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed list request only hides the dialog; the list shown before stays on
                // screen.
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Filters by one of the picker's labels ("Overdue", "Due in 5 days", "Valid more than 5 days",
     * "Paid") or by typed text. The answer has the list's shape.
     */
    private void searchApi(String strSearch) {
        // Shown at once, so the filter can be cleared even while the request runs.
        imgCloseIV.setVisibility(View.VISIBLE);
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vessel_id", vesselId);
            // The label or typed text goes as "search_data", with the vessel id limiting the
            // search to this vessel.
            jsonObject.put("search_data", strSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest request = new StringRequest(Request.Method.POST, Constant.SEARCH_PAYREMINDER, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                parseResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // On failure the filter field and close icon are reset, so the screen does not
                // show a filter the list does not match.
                editSearchET.setText("");
                imgCloseIV.setVisibility(View.GONE);
                // When the error carries no message, the no-connection text is shown instead.
                String message = error.getMessage() != null ? error.getMessage() : getString(R.string.internetconnection);
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), message);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON text is sent as the raw request body rather than as form-encoded
                // params.
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Status 1 lists the rows of "data", 100 shows the expired-session dialog, anything else the
     * server's message over an empty list. The selection starts empty with each new list.
     */
    private void parseResponse(String response) {
        // Reset before parsing, so a failed or non-1 answer leaves an empty list and no stale
        // selection.
        mArrayList.clear();
        mSelectedArrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // org.json's getInt also accepts a numeric string, so 1 and "1" both count as success.
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject mObject = data.getJSONObject(i);
                    PaymentReminderModel model = new PaymentReminderModel();
                    // Each field is read with getString, so a missing key throws and the catch
                    // below ends the loop; rows read before it stay in the list.
                    model.setVessel_id(mObject.getString("vessel_id"));
                    model.setReminder_id(mObject.getString("reminder_id"));
                    model.setInvoice_number(mObject.getString("invoice_number"));
                    model.setCompany(mObject.getString("company"));
                    model.setReminder_date(mObject.getString("reminder_date"));
                    model.setDue_date(mObject.getString("due_date"));
                    model.setAmount(mObject.getString("amount"));
                    model.setCurrency(mObject.getString("currency"));
                    model.setPaid_status(mObject.getString("paid_status"));
                    model.setPayment_status(mObject.getString("payment_status"));
                    mArrayList.add(model);
                }
            } else if (status == 100) {
                AlertDialogManager.showExpireDialog(mActivity, jsonObject.getString("message"));
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new adapter is set on every answer, which also drops the checkmarks the old one held.
        mAdapter = new PaymentReminderAdapter(mActivity, mArrayList, mailDataInterface);
        recylerRV.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without setting a result, and result is then null.
        String result = data == null ? null : data.getStringExtra("Data");
        if (requestCode == 101) {
            // The picker answers "noRefresh" when closed without a choice; the list then stays.
            isRefresh = false;
            // Only a non-empty answer other than "noRefresh" runs a search; otherwise the current
            // list stays, because isRefresh is now false.
            if (result != null && !result.equals("") && !result.equalsIgnoreCase("noRefresh")) {
                editSearchET.setText(result);
                searchApi(result);
            }
        } else if (requestCode == 103) {
            // Back from a reminder, which may have been edited or deleted.
            isRefresh = true;
        }
    }

    @Override
    public void onBackPressed() {
        // A notification launch opens MainActivity and closes this screen; a normal launch just
        // closes with a slide-down.
        if (isNotification) {
            startActivity(new Intent(mActivity, MainActivity.class));
            overridePendingTransition(R.anim.bottom_up, 0);
            finish();
        } else {
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }
    }
}
