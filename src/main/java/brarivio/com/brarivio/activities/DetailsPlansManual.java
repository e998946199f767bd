/*
 * Shows a read-only detail screen for one plans-and-manuals record, passed in the launching intent
 * under "MODEL", with its name, number, description and up to two uploaded documents in a
 * horizontal list. onCreate looks up the views, wires the clicks and then fills the views, in that
 * order, because setWidgets writes to the views that setView finds. The edit screen is opened with
 * request code 103, and its "Data" extra decides what happens next. This screen either stays open
 * or closes, handing result code 102 back with "refresh" or "noRefresh" so the caller knows
 * whether to reload.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DetailsCertificateAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.PlansAndManuals;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class DetailsPlansManual extends AppCompatActivity {
    /**
     * Record shown on this screen; it is read from the intent extra and forwarded unchanged to the
     * edit screen.
     */
    PlansAndManuals plansAndManuals;
    TextView txtDoneTV;
    TextView txtEditTV;
    TextView txtTitleNameTV,txtNumberTV,txtCertificateTypeValueTV;
    RecyclerView certificateRV;
    TextView nodocumentTV;
    /**
     * Documents for the adapter, one entry per non-empty upload slot, so the list holds zero to
     * two items.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    boolean isRefresh = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices where the isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.details_plans_manual);
        if (getIntent() != null) {
            plansAndManuals = (PlansAndManuals) getIntent().getSerializableExtra("MODEL");
        }
        setView();
        setClick();
        setWidgets();
        // Edit stays visible only when the stored user_role matches none of User, internal or
        // SuperUser, compared case-insensitively; an unset role reads as empty and so leaves edit
        // visible.
        if (BrariVioPreference.readString(this,"user_role","").equalsIgnoreCase("User")) {
            txtEditTV.setVisibility(View.INVISIBLE);
        }else if(BrariVioPreference.readString(this,"user_role","").equalsIgnoreCase("internal")){
            txtEditTV.setVisibility(View.INVISIBLE);
        }else if(BrariVioPreference.readString(this,"user_role","").equalsIgnoreCase("SuperUser")){
            txtEditTV.setVisibility(View.INVISIBLE);
        }
    }

    private void setClick() {
        txtDoneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtEditTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(DetailsPlansManual.this, Edit_Plans_Manual.class);
                in.putExtra("MODEL", plansAndManuals);
                // Request code 103 is the value onActivityResult matches to handle the edit
                // screen's answer.
                startActivityIfNeeded(in, 103);
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
    }

    private void setView() {
        txtDoneTV = (TextView)findViewById(R.id.txtDoneTV);
        txtEditTV =  (TextView)findViewById(R.id.txtEditTV);
        txtTitleNameTV = (TextView)findViewById(R.id.txtTitleNameTV);
        txtNumberTV = (TextView)findViewById(R.id.txtNumberTV);
        txtCertificateTypeValueTV = (TextView)findViewById(R.id.txtCertificateTypeValueTV);
        certificateRV = (RecyclerView)findViewById(R.id.certificateRV);
        nodocumentTV = (TextView)findViewById(R.id.nodocumentTV);
    }

    private void setWidgets() {
        txtTitleNameTV.setText(plansAndManuals.getPlanname());
        txtNumberTV.setText(plansAndManuals.getPlanno());
        // An empty upload path means that slot has no file, so no entry is added; for example,
        // upload1 set and upload2 empty gives a one-item list.
        if (!plansAndManuals.getUpload1().equalsIgnoreCase("")) {
            CertificateDocumentModel mModel = new CertificateDocumentModel();
            mModel.setDocumentPath(plansAndManuals.getUpload1());
            mModel.setDocumentName(plansAndManuals.getUploadName1());
            mDocumentArrayList.add(mModel);
        }
        if (!plansAndManuals.getUpload2().equalsIgnoreCase("")) {
            CertificateDocumentModel mModel = new CertificateDocumentModel();
            mModel.setDocumentPath(plansAndManuals.getUpload2());
            mModel.setDocumentName(plansAndManuals.getUploadName2());
            mDocumentArrayList.add(mModel);
        }
        txtCertificateTypeValueTV.setText(plansAndManuals.getDescription());
        // When both slots are empty the no-document label keeps the visibility it has in the
        // layout.
        if (mDocumentArrayList.size() > 0) {
            nodocumentTV.setVisibility(View.GONE);
        }
        setDocumentAdapter();
    }

    private void setDocumentAdapter() {
        DetailsCertificateAdapter detailsCertificateAdapter = new DetailsCertificateAdapter(this, mDocumentArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        certificateRV.setLayoutManager(mLayoutManager);
        certificateRV.setAdapter(detailsCertificateAdapter);
    }

    @Override
    public void onBackPressed() {
        // Leaving through back changes nothing the caller shows, so it always reports noRefresh
        // with result code 102.
        Intent intent = new Intent();
        intent.putExtra("Data", "noRefresh");
        setResult(102, intent);
        finish();
        overridePendingTransition(0,R.anim.bottom_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the edit screen answered noRefresh, this screen stays open and the shared flag
        // becomes "false". Any other answer sets the flag to "true" and closes with "refresh" so
        // the caller reloads the changed record.
        if (requestCode == 103) {
            if(data.getStringExtra("Data").equalsIgnoreCase("noRefresh")){
                Constant.isRefresh = "false";
            }else{
                Constant.isRefresh = "true";
                Intent intent = new Intent();
                intent.putExtra("Data", "refresh");
                setResult(102, intent);
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        }
    }
}
