/*
 * Shows a read-only summary of one fixture, passed in the launching Intent as a serialized
 * FixtureformModel under the key "model". onCreate binds the views, reads the model, hides the
 * edit action for three user roles and then calls inflateData. inflateData fills the text fields
 * and builds up to two horizontal document lists, one for invoice1 (contract) and one for invoice2
 * (invoice). The edit action opens EditFixtureActivity with request code 101, and onActivityResult
 * closes this screen when the editor answers "edited" or when request 102 returns.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DetailsCertificateAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.FixtureformModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class DetailsFixtureActivity extends AppCompatActivity {
    private static final String TAG = "DetailsFixtureActivity";
    /**
     * Used both as the Context for preferences, intents and adapters and as the object ButterKnife
     * binds to.
     */
    AppCompatActivity mActivity = DetailsFixtureActivity.this;

    @BindView(R.id.txtDoneTV)
    TextViewBold txtDoneTV;
    @BindView(R.id.txtEditTV)
    TextViewBold txtEditTV;
    @BindView(R.id.imageIV)
    ImageView imageIV;
    @BindView(R.id.portTV)
    TextViewBold portTV;
    @BindView(R.id.duedateTV)
    TextViewRegular duedateTV;
    @BindView(R.id.loadingportTV)
    TextViewRegular loadingportTV;
    @BindView(R.id.dischargingPortTV)
    TextViewRegular dischargingPortTV;
    @BindView(R.id.frightTV)
    TextViewRegular frightTV;
    @BindView(R.id.recylerRV1)
    RecyclerView recylerRV1;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.currencyET)
    TextViewRegular currencyET;
    @BindView(R.id.brokerET)
    TextViewRegular brokerET;
    @BindView(R.id.commissionET)
    TextViewRegular commissionET;
    @BindView(R.id.remarksET)
    TextViewRegular remarksET;
    @BindView(R.id.contractNDA)
    TextViewBold contractNDA;
    @BindView(R.id.invoiceNDA)
    TextViewBold invoiceNDA;
    @BindView(R.id.frightTypeTV)
    TextViewRegular frightTypeTV;
    @BindView(R.id.cargoTypeTV)
    TextView cargoTypeTV;
    @BindView(R.id.cargoQuantityTV)
    TextView cargoQuantityTV;
    ArrayList<CertificateDocumentModel> ContractList = new ArrayList<>();
    ArrayList<CertificateDocumentModel> InvoiceList = new ArrayList<>();
    FixtureformModel fixtureformModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.bool.isTablet is a resource flag: phones are locked to portrait, while tablets keep
        // the default orientation handling.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_detailsfixture);
        // Binding must follow setContentView, since the views are found in the window's decor
        // view.
        ButterKnife.bind(mActivity);
        if (getIntent() != null) {
            // Every field that inflateData reads comes from this model, so it must be set before
            // inflateData runs.
            fixtureformModel = (FixtureformModel) getIntent().getSerializableExtra("model");

        }
        // The role comes from preferences with "" as the default and is compared ignoring case;
        // User, internal and SuperUser each hide the edit action. INVISIBLE keeps its space in the
        // layout, and any other role leaves it as the layout defines it.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("User")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("internal")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("SuperUser")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        }

        inflateData();
    }

    private void inflateData() {
        portTV.setText(fixtureformModel.getFixtureNo());
        duedateTV.setText(fixtureformModel.getFixtureDate());
        loadingportTV.setText(fixtureformModel.getLoadingPort());
        dischargingPortTV.setText(fixtureformModel.getDischargingPort());
        frightTV.setText(fixtureformModel.getFright());
        // Empty values are shown as "N/A"; for example a cargo type of "" is shown as "N/A", while
        // "Grain" is shown unchanged.
        if (!fixtureformModel.getCargo_type().equals("")) {
            cargoTypeTV.setText(fixtureformModel.getCargo_type());
        } else {
            cargoTypeTV.setText("N/A");
        }
        if (!fixtureformModel.getCargo_quantity().equals("")) {
            cargoQuantityTV.setText(fixtureformModel.getCargo_quantity());
        } else {
            cargoQuantityTV.setText("N/A");
        }
        // The freight type is a code: "1" shows "lumpsum" and "2" shows "per ton"; any other code
        // leaves frightTypeTV with its layout text.
        if (fixtureformModel.getFrightType().equals("1")) {
            frightTypeTV.setText("lumpsum");
        } else if (fixtureformModel.getFrightType().equals("2")) {
            frightTypeTV.setText("per ton");
        }
        currencyET.setText(fixtureformModel.getCurrency());
        brokerET.setText(fixtureformModel.getBokers());
        commissionET.setText(fixtureformModel.getCommission());
        remarksET.setText(fixtureformModel.getRemarks());
        // invoice1 feeds the contract list in recylerRV, and the same string is stored as both
        // path and base64 value. When it is present, the contractNDA placeholder is hidden and the
        // list gets exactly one entry; otherwise the placeholder is shown and no adapter is set.
        if (!fixtureformModel.getInvoice1().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(fixtureformModel.getInvoice1());
            model.setDocumentBase64(fixtureformModel.getInvoice1());
            model.setDocumentName(fixtureformModel.getInvoice_name1());
            ContractList.add(model);
            contractNDA.setVisibility(View.GONE);
            setDocumentAdapter();
        } else {
            contractNDA.setVisibility(View.VISIBLE);
        }
        // invoice2 follows the same rule for the invoice list in recylerRV1, with invoiceNDA as
        // its placeholder.
        if (!fixtureformModel.getInvoice2().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(fixtureformModel.getInvoice2());
            model.setDocumentBase64(fixtureformModel.getInvoice2());
            model.setDocumentName(fixtureformModel.getInvoice_name2());
            InvoiceList.add(model);
            invoiceNDA.setVisibility(View.GONE);
            setDocumentAdapter1();
        } else {
            invoiceNDA.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler serves both actions; the switch on the view id picks done (go back) or edit.
     */
    @OnClick({R.id.txtDoneTV, R.id.txtEditTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtDoneTV:
                onBackPressed();
                break;
            case R.id.txtEditTV:
                // The model goes to the editor under "Model", and request code 101 is the one
                // onActivityResult checks for an edit outcome.
                Intent i = new Intent(mActivity, EditFixtureActivity.class);
                i.putExtra("Model", fixtureformModel);
                startActivityForResult(i, 101);
                // Plays the bottom_up animation for the incoming screen; 0 means no animation for
                // this one.
                overridePendingTransition(R.anim.bottom_up, 0);
                break;
        }
    }

    /**
     * Builds a fresh adapter and a horizontal, non-reversed layout manager over ContractList each
     * time it is called; inflateData calls it only after adding the single contract entry.
     */
    private void setDocumentAdapter() {
        DetailsCertificateAdapter adapter = new DetailsCertificateAdapter(mActivity, ContractList);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        recylerRV.setLayoutManager(manager);
        recylerRV.setAdapter(adapter);
    }

    /**
     * Same as setDocumentAdapter but for InvoiceList and recylerRV1.
     */
    private void setDocumentAdapter1() {
        DetailsCertificateAdapter adapter = new DetailsCertificateAdapter(mActivity, InvoiceList);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        recylerRV1.setLayoutManager(manager);
        recylerRV1.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For 101 the screen closes only when the "pass" extra equals "edited", ignoring case; any
        // other value leaves it open showing the data it already had, since inflateData is not run
        // again.
        if (requestCode == 101) {
            Log.e(TAG, "onActivityResult:101 ");
            if (data.getExtras().getString("pass").equalsIgnoreCase("edited")) {
                onBackPressed();
            }
        } else if (requestCode == 102) {
            onBackPressed();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
