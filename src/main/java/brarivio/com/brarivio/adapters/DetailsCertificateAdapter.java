/*
 * Lists certificate documents as one card per CertificateDocumentModel, showing each document name
 * with its spaces removed. Tapping a card starts OpenDocumentActivity with that model as the
 * "MODEL" extra and a zoom-in transition. The ViewHolder's views come from ButterKnife @BindView
 * fields, which the companion ViewBinding class fills and clears.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.OpenDocumentActivity;
import brarivio.com.brarivio.beans.CertificateDocumentModel;

public class DetailsCertificateAdapter extends RecyclerView.Adapter<DetailsCertificateAdapter.ViewHolder> {

    private Activity mActivity;
    private ArrayList<CertificateDocumentModel> modelArrayList;
    private static final String TAG = "DetailsCertificateAdapt";

    public DetailsCertificateAdapter(Activity mActivity, ArrayList<CertificateDocumentModel> modelArrayList) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_certificate, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click listener captures this model object rather than the position, so a tap opens
        // the document this row was bound with.
        final CertificateDocumentModel tempValue = modelArrayList.get(position);
        // Logs the document path on every bind, at error level.
        Log.e(TAG, "onBindViewHolder: "+tempValue.getDocumentPath() );
        holder.itemCardRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, OpenDocumentActivity.class);
                // Passing the model as an extra requires CertificateDocumentModel to be
                // Serializable or Parcelable.
                intent.putExtra("MODEL",tempValue);
                mActivity.startActivity(intent);
                // Called right after startActivity so the zoom-in and hold animations apply to
                // this launch.
                mActivity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);

            }
        });
        // Every space is removed, not just those at the ends: "Crew Cert.pdf" becomes
        // "CrewCert.pdf".
        String docName=tempValue.getDocumentName().replace(" ","");
        holder.detailTV.setText(docName);

    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemImageIV)
        ImageView itemImageIV;
        @BindView(R.id.itemCardRL)
        RelativeLayout itemCardRL;
        @BindView(R.id.detailTV)
        TextView detailTV;

        public ViewHolder(View mView) {
            super(mView);
            // Fills the @BindView fields from mView; until this runs, all three are null.
            ButterKnife.bind(this, mView);

        }
    }
}
