/*
 * Shows one statement-of-account record passed in by the caller, and lets roles other than three
 * restricted ones open it for editing. onCreate reads the serialized model from the intent, binds
 * the views and hides the edit control for the restricted roles. inflateData then fills the text
 * fields and builds at most one document entry for the horizontal list. Closing always reports
 * result code 102, and the "Data" extra tells the caller whether to reload: "noRefresh" on a plain
 * back, "refresh" only when the editor opened with request 103 returns that value.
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
import brarivio.com.brarivio.beans.SOAFormModel;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class DetailSoaActivity extends AppCompatActivity
{

    /**
     * Activity reference used as the Context for the adapter, the layout manager and the editor
     * intent.
     */
    AppCompatActivity mActivity = DetailSoaActivity.this;
    @BindView(R.id.soanoTV)
    TextViewRegular soanoTV;
    @BindView(R.id.currencyTV)
    TextViewRegular currencyTV;
    @BindView(R.id.fromdateTV)
    TextViewRegular fromdateTV;
    @BindView(R.id.todateTV)
    TextViewRegular todateTV;
    @BindView(R.id.editTV)
    TextViewRegular editTV;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.nodataTV)
    TextView nodataTV;

    SOAFormModel soaModel;

    /**
     * Filled only by inflateData, which reads a single document slot, so it holds zero or one
     * entry.
     */
    ArrayList<CertificateDocumentModel> mDocumentList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; tablets, flagged by the isTablet resource, may rotate.
        if (!getResources().getBoolean(R.bool.isTablet))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.details_soa);
        // Must follow setContentView so ButterKnife can find the bound views in the inflated
        // layout.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            soaModel = (SOAFormModel) getIntent().getSerializableExtra("MODEL");
        }

        // The role match ignores case. User, internal and SuperUser get the edit control made
        // INVISIBLE, which keeps its layout space. Any other stored role, including the empty
        // default, leaves it as the layout declares.
        if(BrariVioPreference.readString(DetailSoaActivity.this,"user_role", "").equalsIgnoreCase("User")){
            editTV.setVisibility(View.INVISIBLE);
        }
        else  if(BrariVioPreference.readString(DetailSoaActivity.this,"user_role", "").equalsIgnoreCase("internal")){
            editTV.setVisibility(View.INVISIBLE);
        }
        else  if(BrariVioPreference.readString(DetailSoaActivity.this,"user_role", "").equalsIgnoreCase("SuperUser")){
            editTV.setVisibility(View.INVISIBLE);
        }


        inflateData();
    }

    private void inflateData()
    {
        soanoTV.setText(soaModel.getSoa_num());
        currencyTV.setText(soaModel.getCurrency());
        fromdateTV.setText(soaModel.getFrom_date());
        todateTV.setText(soaModel.getTo_date());

        // An empty document1 string means there is no attachment, so the empty-state label is
        // shown and no adapter is ever set.
        if(!soaModel.getDocument1().equalsIgnoreCase(""))
        {
            CertificateDocumentModel dModel1=new CertificateDocumentModel();
            dModel1.setDocumentPath(soaModel.getDocument1());
            // The same stored string is given as both the path and the Base64 value.
            dModel1.setDocumentBase64(soaModel.getDocument1());
            dModel1.setDocumentName(soaModel.getDocument_name1());
            mDocumentList.add(dModel1);
            setAdapter();
        }
        else
        {
            nodataTV.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter()
    {
        DetailsCertificateAdapter adapter = new DetailsCertificateAdapter(mActivity, mDocumentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recylerRV.setLayoutManager(layoutManager);
        recylerRV.setAdapter(adapter);
    }

    @Override
    public void onBackPressed()
    {
        Intent i = new Intent();
        i.putExtra("Data", "noRefresh");
        // Back and the post-edit exit both use code 102, so the caller tells them apart by the
        // "Data" extra.
        setResult(102, i);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @OnClick({R.id.backTV, R.id.editTV})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.backTV:
                onBackPressed();
                break;

            // The editor gets the same model; request code 103 is the one onActivityResult checks.
            case R.id.editTV:

                Intent intent=new Intent(mActivity,EditSoaActivity.class);
                intent.putExtra("MODEL",soaModel);
                startActivityForResult(intent,103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a "refresh" answer to request 103 closes this screen and forwards the refresh; any
        // other result leaves it open with the old data.
        if((requestCode==103)&&data.getStringExtra("Data").equalsIgnoreCase("refresh"))
        {
            Intent intent=new Intent();
            intent.putExtra("Data","refresh");
            setResult(102,intent);
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }
    }
}
