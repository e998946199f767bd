/*
 * Shows pending certificates as rows with name, type, issue date, expiry date and extension date,
 * plus a horizontal strip of attached documents. onBindViewHolder gathers the non-empty values
 * among five document slots into a list for that row. An empty list shows the no-data label.
 * Otherwise a new PendingDocumentsAdapter displays the tiles and opens a document when one is
 * tapped. Rows are inflated from the certificate item layout, and their views are looked up once
 * in MyViewHolder.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.PendingVesselActivity;
import brarivio.com.brarivio.beans.CertificateModel;

public class PendingCertificateAdapter extends RecyclerView.Adapter<PendingCertificateAdapter.MyViewHolder> {
    private ArrayList<CertificateModel> certificateList;
    PendingVesselActivity mActivity;

    public PendingCertificateAdapter(PendingVesselActivity mActivity, ArrayList<CertificateModel> certificateList) {
        this.mActivity= mActivity;
        this.certificateList = certificateList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pendingcertificateitem, null);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CertificateModel model = certificateList.get(position);
        holder.certificateNameTV.setText(model.getCertificateName());
        holder.typeTV.setText(model.getCertificateType());
        holder.dateOfIssueTV.setText(model.getDateIssue());
        holder.dateOfExpiryTV.setText(model.getDateExpiry());
        holder.extensionUntilTV.setText(model.getExtentionUntil());
        // Built fresh on every bind, so one row's documents never carry over into a recycled row
        // showing another certificate.
        ArrayList<String> list = new ArrayList<>();
        // Each slot is checked on its own, so empty slots are skipped and order is kept: slots
        // "a", "", "c", "", "" give ["a", "c"] and two tiles. A null slot would throw
        // NullPointerException from isEmpty.
        if (!model.getDocument1().isEmpty()) {
            list.add(model.getDocument1());
        }
        if (!model.getDocument2().isEmpty()) {
            list.add(model.getDocument2());
        }
        if (!model.getDocument3().isEmpty()) {
            list.add(model.getDocument3());
        }
        if (!model.getDocument4().isEmpty()) {
            list.add(model.getDocument4());
        }
        if (!model.getDocument5().isEmpty()) {
            list.add(model.getDocument5());
        }
        // Both views are set in each branch because a recycled holder may still show the other
        // state from its previous row.
        if(list.size()==0){
            holder.nodataTV.setVisibility(View.VISIBLE);
            holder.recylerRV.setVisibility(View.GONE);
        }
        else {
            holder.nodataTV.setVisibility(View.GONE);
            holder.recylerRV.setVisibility(View.VISIBLE);
            // Layout manager and adapter are replaced on every bind; the horizontal layout with
            // reverseLayout false lists documents left to right in slot order.
            holder.recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            PendingDocumentsAdapter adapter = new PendingDocumentsAdapter(mActivity, list);
            holder.recylerRV.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return certificateList.size();
    }

    /**
     * Caches the row's views once at creation, so later binds only set text and visibility on
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        TextView certificateNameTV,typeTV,dateOfIssueTV,dateOfExpiryTV,extensionUntilTV,nodataTV;
        RecyclerView recylerRV;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemLL=itemView.findViewById(R.id.itemLL);
            typeTV=itemView.findViewById(R.id.typeTV);
            certificateNameTV=itemView.findViewById(R.id.certicateNameTV);
            dateOfIssueTV=itemView.findViewById(R.id.dateOfIssueTV);
            dateOfExpiryTV=itemView.findViewById(R.id.dateOfExpiryTV);
            extensionUntilTV=itemView.findViewById(R.id.extensionUntilTV);
            nodataTV=itemView.findViewById(R.id.nodataTV);
            recylerRV=itemView.findViewById(R.id.recylerRV);

        }
    }
}
