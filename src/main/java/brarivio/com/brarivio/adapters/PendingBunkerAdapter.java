/*
 * Shows pending bunker invoices as list rows, and each row can carry a horizontal strip of its
 * attached documents. The activity builds this adapter with the bunker records. RecyclerView then
 * calls onCreateViewHolder to inflate a row and onBindViewHolder to fill its text fields. Binding
 * also chooses between a no-data label and a nested PendingDocumentsAdapter. Tapping a document
 * tile is handled by that nested adapter, which opens the file in another screen.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.PendingVesselActivity;
import brarivio.com.brarivio.beans.BunkerModel;

public class PendingBunkerAdapter extends RecyclerView.Adapter<PendingBunkerAdapter.MyViewHolder> {
    private ArrayList<BunkerModel> bunkerList;
    PendingVesselActivity mActivity;
    /**
     * Replaced with a fresh list at the start of every bind, so each row's nested adapter gets its
     * own list rather than the one passed to the constructor.
     */
    private ArrayList<String> documentList;

    public PendingBunkerAdapter(PendingVesselActivity mActivity, ArrayList<BunkerModel> bunkerList, ArrayList<String> documentList) {
        this.mActivity = mActivity;
        this.bunkerList = bunkerList;
        this.documentList = documentList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pendingbunkeritem, null);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The text fields are filled from the model exactly as its getters return them, with no
        // formatting.
        BunkerModel model = bunkerList.get(position);
        holder.invoiceNumberTV.setText(bunkerList.get(position).getInvoice_number());
        holder.supplierNameTV.setText(model.getSuppliers());
        holder.supplyPortTV.setText(model.getPort_of_supply());
        holder.supplyDateTV.setText(model.getDate_of_supply());
        holder.duedateTV.setText(model.getDue_date());
        holder.invoiceAmountTV.setText(model.getInvoice_amount());

        documentList = new ArrayList<>();
        // Document slot 1 alone decides the branch: if it is empty the row shows the no-data label
        // even when slot 2 has a value, and a null slot 1 would throw NullPointerException from
        // isEmpty.
        if (model.getDocument1().isEmpty()) {
            holder.nodataTV.setVisibility(View.VISIBLE);
            holder.recylerRV.setVisibility(View.GONE);
        } else {
            holder.nodataTV.setVisibility(View.GONE);
            holder.recylerRV.setVisibility(View.VISIBLE);
            documentList.add(model.getDocument1());
            // Slot 2 is added only after slot 1, so slots "a.pdf" and "" give a one-item list and
            // one document tile.
            if (!model.getDocument2().isEmpty()) {
                documentList.add(model.getDocument2());
            }
            // A new horizontal layout manager and nested adapter are attached on every bind,
            // because a recycled holder may still hold the previous row's adapter.
            holder.recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            PendingDocumentsAdapter adapter = new PendingDocumentsAdapter(mActivity, documentList);
            holder.recylerRV.setAdapter(adapter);
        }
    }


    @Override
    public int getItemCount() {
        return bunkerList.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does not repeat
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView invoiceNumberTV, supplierNameTV, supplyPortTV, supplyDateTV, duedateTV, invoiceAmountTV, nodataTV;
        RecyclerView recylerRV;

        public MyViewHolder(View itemView) {
            super(itemView);
            invoiceNumberTV = itemView.findViewById(R.id.invoicenumberTV);
            supplierNameTV = itemView.findViewById(R.id.supplierNameTV);
            supplyPortTV = itemView.findViewById(R.id.supplyPortTV);
            supplyDateTV = itemView.findViewById(R.id.supplyDateTV);
            duedateTV = itemView.findViewById(R.id.duedateTV);
            invoiceAmountTV = itemView.findViewById(R.id.invoiceAmountTV);
            recylerRV = itemView.findViewById(R.id.recylerRV);
            nodataTV = itemView.findViewById(R.id.nodataTV);

        }
    }
}
