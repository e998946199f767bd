/*
 * Loads one bunker record for a vessel from a web service by vessel id and bunker id, then shows
 * its supply, lube oil, invoice and payment fields and lists up to two attached documents in a
 * horizontal list. onCreate reads the ids from the launching Intent, onResume starts the GET while
 * isRefresh is set, and the Volley response is parsed into bunkerModel before setWidgets copies it
 * into the views. The edit screen is opened for a result: "refresh" makes the next onResume
 * reload, and "delete" leaves this screen. isFromNotification decides whether leaving finishes
 * normally or opens BunkerActivity for the vessel.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DetailsCertificateAdapter;
import brarivio.com.brarivio.beans.BunkerModel;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class DetailsBunkerActivity extends AppCompatActivity {
    private static final String TAG = "DetailsBunkerActivity";
    /**
     * Kept as a Context for the progress dialog and the intents built in onActivityResult and
     * onBackPressed.
     */
    AppCompatActivity mActivity = this;
    /**
     * strVesselName is filled only from a parsed response, so before the first successful load the
     * back-navigation intent carries an empty vessel name.
     */
    String strVesselId = "", strBunkerId = "", strVesselName = "";
    TextView txtDoneTV, txtEditTV, nameTV, portTV, duedateTV, suppliersTV, mdoTV, hfoTV, luboli1tTV, luboli2tTV, luboli1qTV, luboli2qTV, othersTV, remarksTV, invoiceNumberTV, invoiceAmountTV, paidTV, paidDateTV,nodataTV;
    ImageView imageIV;
    RecyclerView recylerRV;
    /**
     * Gates the network load in onResume. It is true at creation, cleared once a request is
     * queued, and set again only by a "refresh" result from the edit screen.
     */
    boolean isRefresh;
    /**
     * Replaced with a fresh list before each fetch, because setWidgets appends to it and reusing
     * it would list earlier documents twice.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList;
    /**
     * Stays null until a response parses completely, and the edit click does nothing while it is
     * null.
     */
    BunkerModel bunkerModel;
    boolean isFromNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set orientation by device types
        if (!getResources().getBoolean(R.bool.isTablet)) {
            // Phones are locked to portrait, while tablets keep free rotation.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.details_bunker);

        // Set before the first onResume so that the first resume after creation triggers the load.
        isRefresh = true;
        if (getIntent() != null) {
            // Both branches read the same two extras and differ only in the flag. Any value other
            // than "false" (case-insensitive) counts as a notification launch.
            if (getIntent().getStringExtra("notification").equalsIgnoreCase("false")) {
                strBunkerId = getIntent().getStringExtra("detail_id");
                strVesselId = getIntent().getStringExtra("vessel_id");
                isFromNotification = false;
            } else {
                strBunkerId = getIntent().getStringExtra("detail_id");
                strVesselId = getIntent().getStringExtra("vessel_id");
                isFromNotification = true;
            }
        }
        // setView must run before setClick and the role checks below, because both of them use the
        // view fields.
        setView();
        setClick();

        // For the roles User, internal and SuperUser (case-insensitive) the edit link is made
        // INVISIBLE, so it keeps its layout space. Any other role leaves it as inflated.
        if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("User")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("internal")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("SuperUser")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        }
    }
    private void setView() {
        txtDoneTV = findViewById(R.id.txtDoneTV);
        txtEditTV = findViewById(R.id.txtEditTV);
        recylerRV = findViewById(R.id.recylerRV);
        imageIV = findViewById(R.id.imageIV);
        nodataTV = findViewById(R.id.nodataTV);

        nameTV = findViewById(R.id.nameTV);
        portTV = findViewById(R.id.portTV);
        duedateTV = findViewById(R.id.duedateTV);
        suppliersTV = findViewById(R.id.suppliersTV);
        mdoTV = findViewById(R.id.mdoTV);
        hfoTV = findViewById(R.id.hfoTV);
        luboli1tTV = findViewById(R.id.luboli1tTV);
        luboli1qTV = findViewById(R.id.luboli1qTV);
        luboli2tTV = findViewById(R.id.luboli2tTV);
        luboli2qTV = findViewById(R.id.luboli2qTV);
        othersTV = findViewById(R.id.othersTV);
        remarksTV = findViewById(R.id.remarksTV);
        invoiceAmountTV = findViewById(R.id.invoiceAmountTV);
        invoiceNumberTV = findViewById(R.id.invoiceNumberTV);
        paidTV = findViewById(R.id.paidTV);
        paidDateTV = findViewById(R.id.paidDateTV);
    }

    /**
     * Runs after every parsed response, building a new adapter and a horizontal
     * LinearLayoutManager over the current document list.
     */
    private void setDocumentAdapter() {

        DetailsCertificateAdapter adapter = new DetailsCertificateAdapter(DetailsBunkerActivity.this, mDocumentArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(DetailsBunkerActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recylerRV.setLayoutManager(layoutManager);
        recylerRV.setAdapter(adapter);

    }

    private void setClick() {
        txtDoneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Puts the model in the Intent as an extra, so BunkerModel has to be Serializable or
        // Parcelable. Request code 100 is used, and the result comes back through
        // onActivityResult.
        txtEditTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bunkerModel == null) {
                    return;
                }
                Intent intent = new Intent(DetailsBunkerActivity.this, EditBunkerActivity.class);
                intent.putExtra("MODEL", bunkerModel);
                intent.putExtra("isNotification", isFromNotification);
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on return from the edit screen, so without this flag every return
        // would refetch. onActivityResult runs before onResume, which lets a "refresh" result take
        // effect here.
        if (isRefresh) {
            // Cleared before the request so that setWidgets appends to an empty list.
            mDocumentArrayList = new ArrayList<>();
            getBunkerDetailApi();
            // Cleared as soon as the request is queued, not on success, so later resumes do not
            // repeat a failed request.
            isRefresh = false;
        }
    }
    private void getBunkerDetailApi() {
        // The dialog is hidden in both the success listener and the error listener.
        AlertDialogManager.showProgressDialog(mActivity);
        // Both ids go into the query string of a plain GET.
        String URL = "https://backend.example/Webservices/BunkerDetails.php?vessel_id=" + strVesselId + "&bunker_id=" + strBunkerId;
        Log.e(TAG, "getBunkerDetailApi: " + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                // Volley delivers the response on the main thread, so parseData and setWidgets can
                // touch the views directly.
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is hidden, so the views keep whatever text they
                // already had.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
    /**
     * Expects a top-level "vessel_name" string and a "data" object. getString throws JSONException
     * for any missing key, and the catch then leaves bunkerModel and the views unchanged.
     */
    private void parseData(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            strVesselName = obj.getString("vessel_name");
            JSONObject dataObject = obj.getJSONObject("data");
            BunkerModel model = new BunkerModel();
            model.setVesselid(dataObject.getString("vessel_id"));
            model.setBunkerId(dataObject.getString("bunker_id"));
            model.setDate_of_supply(dataObject.getString("date_of_supply"));
            model.setSuppliers(dataObject.getString("suppliers"));
            model.setPort_of_supply(dataObject.getString("port_of_supply"));
            model.setMdo(dataObject.getString("mdo"));
            model.setHfo(dataObject.getString("hfo"));
            model.setLuboil_1_type(dataObject.getString("luboil_1_type"));
            // The "_quantity" keys are stored through the setters named "quality", and setWidgets
            // reads them back through the matching getters.
            model.setLuboil_1_quality(dataObject.getString("luboil_1_quantity"));
            model.setLuboil_2_type(dataObject.getString("luboil_2_type"));
            model.setLuboil_2_quality(dataObject.getString("luboil_2_quantity"));
            model.setOthers(dataObject.getString("others"));
            model.setRemarks(dataObject.getString("remarks"));
            model.setDue_date(dataObject.getString("due_date"));
            model.setReminder(dataObject.getString("reminder"));
            model.setInvoice_amount(dataObject.getString("invoice_amount"));
            model.setInvoice_number(dataObject.getString("invoice_num"));
            model.setCurrency(dataObject.getString("currency"));
            model.setDocument1(dataObject.getString("document1"));
            model.setDocument2(dataObject.getString("document2"));
            model.setPaid(dataObject.getString("paid"));
            model.setPaid_date(dataObject.getString("paid_date"));
            model.setBunkerStatus(dataObject.getString("bunker_status"));
            model.setDocument_name1(dataObject.getString("document_name1"));
            model.setDocument_name2(dataObject.getString("document_name2"));
            model.setMail_data(dataObject.getString("mail_data"));
            model.setAndroid_mail_data(dataObject.getString("android_mail_data"));
            // Assigned only after every key has been read, so a partly parsed response never
            // replaces the previous model.
            bunkerModel = model;
            setWidgets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setWidgets() {

        // The first six fields are set unconditionally. Each optional field below overwrites its
        // view only when its value is non-null and non-empty, so "" leaves the layout or earlier
        // text in place.
        nameTV.setText(strVesselName);
        portTV.setText(bunkerModel.getPort_of_supply());
        suppliersTV.setText(bunkerModel.getSuppliers());
        duedateTV.setText(bunkerModel.getDue_date());
        mdoTV.setText(bunkerModel.getMdo());
        hfoTV.setText(bunkerModel.getHfo());

        if(!(bunkerModel.getLuboil_1_type()==null)&&!(bunkerModel.getLuboil_1_type().equalsIgnoreCase(""))){
            luboli1tTV.setText(bunkerModel.getLuboil_1_type());
        }

        if(!(bunkerModel.getLuboil_2_type()==null)&&!(bunkerModel.getLuboil_2_type().equalsIgnoreCase(""))){
            luboli2tTV.setText(bunkerModel.getLuboil_2_type());
        }

        if(!(bunkerModel.getLuboil_1_quality()==null)&&!(bunkerModel.getLuboil_1_quality().equalsIgnoreCase(""))){
            luboli1qTV.setText(bunkerModel.getLuboil_1_quality());
        }

        if(!(bunkerModel.getLuboil_2_quality()==null)&&!(bunkerModel.getLuboil_2_quality().equalsIgnoreCase(""))) {
            luboli2qTV.setText(bunkerModel.getLuboil_2_quality());
        }

        if(!(bunkerModel.getLuboil_2_quality()==null)&&!(bunkerModel.getLuboil_2_quality().equalsIgnoreCase(""))){
            luboli2qTV.setText(bunkerModel.getLuboil_2_quality());
        }

        if(!(bunkerModel.getOthers()==null)&&!(bunkerModel.getOthers().equalsIgnoreCase(""))) {
            othersTV.setText(bunkerModel.getOthers());
        }

        if(!(bunkerModel.getRemarks()==null)&&!(bunkerModel.getRemarks().equalsIgnoreCase(""))){
            remarksTV.setText(bunkerModel.getRemarks());
        }

        if(!(bunkerModel.getInvoice_amount()==null)&&!(bunkerModel.getInvoice_amount().equalsIgnoreCase(""))) {
            invoiceAmountTV.setText(bunkerModel.getInvoice_amount());
        }

        if(!(bunkerModel.getInvoice_number()==null)&&!(bunkerModel.getInvoice_number().equalsIgnoreCase(""))){
            invoiceNumberTV.setText(bunkerModel.getInvoice_number());
        }

        if(!(bunkerModel.getPaid()==null)&&!(bunkerModel.getPaid().equalsIgnoreCase(""))) {
            paidTV.setText(bunkerModel.getPaid());
        }

        if(!(bunkerModel.getPaid_date()==null)&&!(bunkerModel.getPaid_date().equalsIgnoreCase(""))){
            paidDateTV.setText(bunkerModel.getPaid_date());
        }

        // Utilities maps the status string to a drawable resource id for the status image.
        imageIV.setImageResource(Utilities.getBunkerImage(bunkerModel.getBunkerStatus()));



        // Each document with a non-empty name becomes one list entry, and the empty label follows
        // the first name alone. For example, if both names are set, the list has two entries and
        // the label is gone.
        if (!bunkerModel.getDocument_name1().equalsIgnoreCase("")) {
            CertificateDocumentModel docModel = new CertificateDocumentModel();
            docModel.setDocumentPath(bunkerModel.getDocument1());
            docModel.setDocumentName(bunkerModel.getDocument_name1());
            mDocumentArrayList.add(docModel);
            nodataTV.setVisibility(View.GONE);
        }else{
            nodataTV.setVisibility(View.VISIBLE);
        }
        if (!bunkerModel.getDocument_name2().equalsIgnoreCase("")) {
            CertificateDocumentModel docModel = new CertificateDocumentModel();
            docModel.setDocumentPath(bunkerModel.getDocument2());
            docModel.setDocumentName(bunkerModel.getDocument_name2());
            mDocumentArrayList.add(docModel);
        }
        // Called even when no document was added, which attaches an adapter over an empty list.
        setDocumentAdapter();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + isFromNotification);
        // the edit screen may close without returning a result
        String strValue = data != null ? data.getStringExtra("data") : null;
        // Results without a "data" string are ignored, and the request code is not checked.
        if (strValue == null) {
            return;
        }
        // Only sets the flag, and the onResume that follows this callback does the reload.
        if (strValue.equalsIgnoreCase("refresh")) {
            isRefresh = true;
        } else if (strValue.equalsIgnoreCase("delete")) {
            // After a delete, a notification launch opens BunkerActivity for the vessel. Otherwise
            // onBackPressed runs, and with the flag false it simply finishes.
            if (isFromNotification) {
                Intent intent = new Intent(mActivity, BunkerActivity.class);
                intent.putExtra("notification", "true");
                intent.putExtra("vessel_id", strVesselId);
                intent.putExtra("vessel_name", strVesselName);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.bottom_up, 0);
            } else {
                onBackPressed();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // For a notification launch, leaving starts BunkerActivity with the vessel id and name and
        // marks it with notification "true". The bottom_up animation is used here like the other
        // forward transitions.
        if (isFromNotification) {
            Intent intent = new Intent(mActivity, BunkerActivity.class);
            intent.putExtra("notification", "true");
            intent.putExtra("vessel_id", strVesselId);
            intent.putExtra("vessel_name", strVesselName);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.bottom_up, 0);
        } else {
            // Finishes with the slide-down exit animation, the reverse of the slide-up used when
            // screens are opened.
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }
    }
}
