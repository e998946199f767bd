/*
 * Shows one payment reminder for a vessel, fetched from the server using the vessel id and payment
 * id in the launching intent. onResume calls detailPayReminder while isRefresh is set. The Volley
 * response goes to parseData, which builds a PaymentReminderModel and stores it in model, and
 * inflateData then copies it into the views and a document list of at most one entry. The edit
 * screen is opened for a result with the current model; its answer either closes this screen after
 * a delete or sets isRefresh so the next onResume reloads. Back navigation depends on
 * isNotification.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DetailsCertificateAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.PaymentReminderModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class DetailPayReminder extends AppCompatActivity {
    private static final String TAG = "DetailPayReminder";
    @BindView(R.id.editTV)
    TextViewBold editTV;
    @BindView(R.id.backTV)
    TextViewBold backTV;
    @BindView(R.id.companyNameTV)
    TextViewRegular companyNameTV;
    @BindView(R.id.invoiceNoTV)
    TextViewRegular invoiceNoTV;
    @BindView(R.id.dateTV)
    TextViewRegular dateTV;
    @BindView(R.id.dueDateTV)
    TextViewRegular dueDateTV;
    @BindView(R.id.currencyTV)
    TextViewRegular currencyTV;
    @BindView(R.id.amountTV)
    TextViewRegular amountTV;
    @BindView(R.id.paidTV)
    TextViewRegular paidTV;
    @BindView(R.id.remarksTV)
    TextViewRegular remarksTV;
    /**
     * Not bound by ButterKnife; onCreate looks it up together with recylerRV.
     */
    TextView nodataTV;
    AppCompatActivity mActivity = this;
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    DetailsCertificateAdapter mAdapter;
    @BindView(R.id.vesselNameTV)
    TextView vesselNameTV;
    @BindView(R.id.iconIV)
    ImageView iconIV;
    @BindView(R.id.transactionTypeTV)
    TextView transactionTypeTV;
    @BindView(R.id.paidAmountTV)
    TextViewRegular paidAmountTV;

    RecyclerView recylerRV;
    /**
     * Stays null until the first successful parse, and onViewClicked passes it to the edit screen
     * as it stands.
     */
    PaymentReminderModel model;
    @BindView(R.id.amountPaidLL)
    LinearLayout amountPaidLL;
    @BindView(R.id.leftAmountTV)
    TextViewRegular leftAmountTV;
    @BindView(R.id.amountLeftLL)
    LinearLayout amountLeftLL;
    /**
     * Starts true so that the first onResume loads; onActivityResult sets it again after an edit.
     */
    boolean isRefresh = true;
    boolean isNotification = false;
    String vesselId = "";
    String payment_id = "";
    String vesselName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //if not tablet, then only potrait mode allow
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.detailpayreminder);
        ButterKnife.bind(this);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);
        nodataTV = (TextView) findViewById(R.id.nodataTV);
        // Stays hidden until a response shows whether a document exists.
        nodataTV.setVisibility(View.GONE);
        if (getIntent() != null) {
            // Both branches read the same two extras, and only isNotification differs; the
            // "notification" extra must be present because its value is compared directly.
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("true")) {
                vesselId = getIntent().getStringExtra("vessel_id");
                payment_id = getIntent().getStringExtra("detail_id");
                isNotification = true;
            } else {
                isNotification = false;
                vesselId = getIntent().getStringExtra("vessel_id");
                payment_id = getIntent().getStringExtra("detail_id");
            }
        }

        // Same case-insensitive role check as for old documents: these three roles hide edit, and
        // any other role leaves it as the layout sets it.
        if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("User")) {
            editTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("internal")) {
            editTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("SuperUser")) {
            editTV.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request so later resumes do not refetch; onActivityResult
        // runs before onResume, so a flag set there is seen here.
        if (isRefresh) {
            isRefresh = false;
            detailPayReminder();
        }
    }

    /**
     * api for detail of pay reminder
     */
    private void detailPayReminder() {
        // Both callbacks hide the dialog; on failure the views keep whatever they showed before.
        AlertDialogManager.showProgressDialog(mActivity);
        // The two ids are appended as query parameters exactly as received.
        String url = "https://root.vessel-portal.example/PortalWebservices/PaymentReminderDetails.php?vessel_id=" + vesselId + "&payment_id=" + payment_id;
        Log.e(TAG, "detailPayReminder: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            AlertDialogManager.hideProgressDialog();
            Log.e(TAG, "onResponse: " + response);
            parseData(response);
        }, error -> {
            error.printStackTrace();
            AlertDialogManager.hideProgressDialog();
        });
        // Volley delivers the callbacks on the main thread, which lets parseData and inflateData
        // update views directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * parsing data from api
     */
    private void parseData(String response) {
        try {
            // Each getString throws on a missing key, so one absent field sends the whole parse to
            // the catch below and leaves model and the views unchanged; only amountPaid and
            // amountLeft are optional.
            JSONObject object = new JSONObject(response);
            vesselName = object.getString("vessel_name");
            JSONObject jsonObjectData = object.getJSONObject("data");
            PaymentReminderModel model = new PaymentReminderModel();
            model.setVessel_id(jsonObjectData.getString("vessel_id"));
            model.setReminder_id(jsonObjectData.getString("reminder_id"));
            model.setInvoice_number(jsonObjectData.getString("invoice_number"));
            model.setCompany(jsonObjectData.getString("company"));
            model.setReminder_date(jsonObjectData.getString("reminder_date"));
            model.setDue_date(jsonObjectData.getString("due_date"));
            model.setAmount(jsonObjectData.getString("amount"));
            model.setCurrency(jsonObjectData.getString("currency"));
            model.setPaid_status(jsonObjectData.getString("paid_status"));
            model.setRemarks(jsonObjectData.getString("remarks"));
            model.setPayment_status(jsonObjectData.getString("payment_status"));
            model.setDocumentName(jsonObjectData.getString("document_name1"));
            model.setDocumentImage(jsonObjectData.getString("document1"));
            // isNull is true for both a missing key and a JSON null, and either case leaves the
            // amount unset.
            if (!jsonObjectData.isNull("amountPaid")) {
                model.setAmountPaid(jsonObjectData.getString("amountPaid"));
            }
            if (!jsonObjectData.isNull("amountLeft")) {
                model.setAmountLeft(jsonObjectData.getString("amountLeft"));
            }
            model.setTransactionType(jsonObjectData.getString("transaction_type"));

            // The local model shadows the field until this assignment publishes it.
            this.model = model;
            inflateData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set data to widgets
     */
    private void inflateData() {
        vesselNameTV.setText(vesselName);
        // Without clearing, a reload would append a second copy of the document; the old adapter
        // is notified so that it does not keep rows the list no longer has.
        if (mDocumentArrayList.size() > 0) {
            mDocumentArrayList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        iconIV.setImageResource(Utilities.getImageAccordingToStatusPaymentRemider(model.getPayment_status()));
        companyNameTV.setText(model.getCompany());
        invoiceNoTV.setText(model.getInvoice_number());
        dateTV.setText(model.getReminder_date());
        dueDateTV.setText(model.getDue_date());
        currencyTV.setText(model.getCurrency());
        amountTV.setText(model.getAmount());
        paidTV.setText(model.getPaid_status());
        // The match is exact and case-sensitive: "Partially" shows the paid and left rows, while
        // "Paid" or "partially" hides them.
        if (paidTV.getText().toString().equals("Partially")) {
            amountPaidLL.setVisibility(View.VISIBLE);
            amountLeftLL.setVisibility(View.VISIBLE);
            paidAmountTV.setText(model.getAmountPaid());
            leftAmountTV.setText(model.getAmountLeft());
        } else {
            amountPaidLL.setVisibility(View.GONE);
            amountLeftLL.setVisibility(View.GONE);
        }
        // Null or empty remarks display "N/A".
        if (model.getRemarks() != null && !model.getRemarks().equals("")) {
            remarksTV.setText(model.getRemarks());
        } else {
            remarksTV.setText("N/A");

        }
        transactionTypeTV.setText(model.getTransactionType());
        // Any non-empty document path adds exactly one entry and builds a fresh adapter;
        // this.model means the field, because the local variable shadows it.
        if (!model.getDocumentImage().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(this.model.getDocumentImage());
            model.setDocumentName(this.model.getDocumentName());
            mDocumentArrayList.add(model);
            setAdapter();
            nodataTV.setVisibility(View.GONE);
        } else {
            nodataTV.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter() {
        // A new adapter is created on every load and replaces any earlier one.
        mAdapter = new DetailsCertificateAdapter(this, mDocumentArrayList);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recylerRV.setLayoutManager(horizontalLayoutManagaer);
        recylerRV.setAdapter(mAdapter);

    }

    @OnClick({R.id.backTV, R.id.editTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                onBackPressed();
                break;
            case R.id.editTV:
                Intent intent = new Intent(this, Edit_Pay_Reminder.class);
                intent.putExtra("MODEL", model);
                // Request code 104 is what onActivityResult matches on.
                startActivityForResult(intent, 104);
                break;
        }
    }

    public void onBackPressed() {
        // After a notification launch, the reminder list is started directly with the vessel id
        // and name. Otherwise the caller gets result 103 with "refresh", whether or not anything
        // changed.
        if (isNotification) {
            Intent intent = new Intent(this, PaymentReminder.class);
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
        // For example, "Data"="refresh" with "isDelete"="false" sets isRefresh and the following
        // onResume reloads, "isDelete"="true" leaves through onBackPressed, and "noRefresh" does
        // nothing. The edit screen must supply "Data", and "isDelete" whenever "Data" is not
        // "noRefresh".
        if (requestCode == 104) {
            String isRefresh = data.getStringExtra("Data");
            String isDelete = data.getStringExtra("isDelete");
            Log.e(TAG, "onActivityResult: " + isRefresh);
            if (!isRefresh.equalsIgnoreCase("noRefresh")) {
                if (isDelete.equalsIgnoreCase("true")) {
                    onBackPressed();
                } else {
                    this.isRefresh = true;
                }
            }
        }

    }
}
