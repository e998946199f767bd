/*
 * Shows one old-document record handed over by the caller: its name, its description and up to two
 * linked documents in a horizontal list, plus an edit action that some roles cannot see. onCreate
 * binds the views, reads the OldDocumentBean from the "MODEL" extra, then inflateWidgets fills the
 * text and builds the document list, which setDocumentAdapter attaches to the RecyclerView. On
 * closing, the screen returns result code 102 with a "Data" extra: "noRefresh" normally, or
 * "refresh" when the edit screen reports a change, so the caller can decide whether to reload.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DetailsCertificateAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.OldDocumentBean;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class DetailOldDocument extends AppCompatActivity {
    @BindView(R.id.backTV)
    TextViewBold backTV;
    @BindView(R.id.documentNameTV)
    TextViewRegular documentNameTV;
    @BindView(R.id.descriptionTV)
    TextViewRegular descriptionTV;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.nodataTV)
    TextView nodataTV;
    @BindView(R.id.editTV)
    TextViewBold editTV;

    /**
     * Kept as the Context for the adapter, the layout manager and the edit intent.
     */
    AppCompatActivity mActivity = this;
    OldDocumentBean documentBean;
    /**
     * Filled once by inflateWidgets, so it holds zero, one or two entries.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    DetailsCertificateAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //if not tablet, then only potrait mode allow
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.detaildocument);
        // Binding must follow setContentView, because views are looked up in the inflated layout,
        // and inflateWidgets below relies on the bound fields.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The caller must put an OldDocumentBean under "MODEL", because inflateWidgets reads
            // it without a check.
            documentBean = (OldDocumentBean) getIntent().getSerializableExtra("MODEL");
        }
        inflateWidgets();

        // Roles are compared case-insensitively; User, internal and SuperUser hide the edit action
        // but keep its space, and any other stored role, including the empty default, leaves it as
        // the layout declares.
        if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("User")) {
            editTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("internal")) {
            editTV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(this, "user_role", "").equalsIgnoreCase("SuperUser")) {
            editTV.setVisibility(View.INVISIBLE);
        }
    }

    private void inflateWidgets() {
        documentNameTV.setText(documentBean.getName());
        descriptionTV.setText(documentBean.getDescription());
        // A slot is listed only if its path is non-empty and contains "http"; for example
        // "uploads/a.pdf" is skipped, while a full http or https address is added.
        if (!(documentBean.getDocument1().length() <= 0) && documentBean.getDocument1().contains("http")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(documentBean.getDocument1());
            model.setDocumentName(documentBean.getDocument_name1());
            mDocumentArrayList.add(model);
        }
        if (!(documentBean.getDocument2().length() <= 0) && documentBean.getDocument2().contains("http")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(documentBean.getDocument2());
            model.setDocumentName(documentBean.getDocument_name2());
            mDocumentArrayList.add(model);
        }
        setDocumentAdapter();
    }

    private void setDocumentAdapter() {
        // The adapter is attached even for an empty list; the only difference is the no-data
        // label.
        if (mDocumentArrayList.size() == 0) {
            nodataTV.setVisibility(View.VISIBLE);
        } else {
            nodataTV.setVisibility(View.GONE);
        }
        mAdapter = new DetailsCertificateAdapter(mActivity, mDocumentArrayList);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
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
                Intent intentEdit = new Intent(mActivity, EditOldDocumentActivity.class);
                intentEdit.putExtra("MODEL", documentBean);
                // The answer is matched by resultCode in onActivityResult, not by this request
                // code 103.
                startActivityForResult(intentEdit, 103);
                overridePendingTransition(R.anim.bottom_up, 0);
                break;
        }
    }

    /**
     * Always reports "noRefresh" under 102. The exit animation is set right after finish so that
     * it applies to this closing.
     */
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("Data", "noRefresh");
        setResult(102, intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 103 counts; a "Data" of "refresh" (any case) is passed on to the caller
        // as 102 and this screen closes, and any other value keeps it open.
        if (resultCode == 103) {
            String isRefresh = data.getStringExtra("Data");
            if (isRefresh.equalsIgnoreCase("refresh")) {
                Intent intent = new Intent();
                intent.putExtra("Data", "refresh");
                setResult(102, intent);
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        }
    }
}
