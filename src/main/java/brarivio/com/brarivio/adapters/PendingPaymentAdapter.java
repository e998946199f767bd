/*
 * Shows pending payment reminders as rows with transaction type, invoice number, company, dates
 * and amount, plus a horizontal strip of documents. Here the document list comes from the
 * constructor and is the same for every row. If that list is empty, each row shows the no-data
 * label. Otherwise setAdatpter gives the row a new PendingDocumentsAdapter over that shared list.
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
import brarivio.com.brarivio.beans.PaymentReminderModel;

public class PendingPaymentAdapter extends RecyclerView.Adapter<PendingPaymentAdapter.MyViewHolder> {
    ArrayList<PaymentReminderModel> paymentList;
    /**
     * Holds only the adapter created by the most recent setAdatpter call, while each row's
     * RecyclerView keeps its own reference.
     */
    PendingDocumentsAdapter pendingDocumentsAdapter;
    PendingVesselActivity mActivity;
    ArrayList<String> documentList;

    public PendingPaymentAdapter(PendingVesselActivity mActivity, ArrayList<PaymentReminderModel> paymentList, ArrayList<String> documentList) {
        this.mActivity = mActivity;
        this.paymentList = paymentList;
        this.documentList = documentList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pendingpaymentitem, null);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PaymentReminderModel model = paymentList.get(position);
        holder.typeTV.setText(model.getTransactionType());
        holder.invoicenumberTV.setText(model.getInvoice_number());
        holder.companyNameTV.setText(model.getCompany());
        holder.dateTV.setText(model.getDate());
        holder.dueDateTV.setText(model.getDue_date());
        holder.amountTV.setText(model.getAmount());
        // The check does not depend on position, so for a given documentList every row takes the
        // same branch.
        if(documentList.size()==0){
            holder.nodataTV.setVisibility(View.VISIBLE);
        }
        else {
            holder.nodataTV.setVisibility(View.GONE);
            setAdatpter(holder, position);


        }
    }

    /**
     * Attaches a horizontal layout manager and a fresh nested adapter on every bind, so a recycled
     * holder does not keep an earlier adapter. Every row's adapter reads the same documentList
     * instance.
     */
    private void setAdatpter(MyViewHolder holder, int position) {
        holder.recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        pendingDocumentsAdapter = new PendingDocumentsAdapter(mActivity, documentList);
        holder.recylerRV.setAdapter(pendingDocumentsAdapter);
    }


    @Override
    public int getItemCount() {
        // One row per payment reminder; the size of the document list does not affect the count.
        return paymentList.size();
    }

    /**
     * Caches the row's views, found once at inflation, for reuse across binds.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView typeTV, invoicenumberTV, companyNameTV, dateTV, dueDateTV, amountTV, nodataTV;
        RecyclerView recylerRV;


        public MyViewHolder(View itemView) {
            super(itemView);
            typeTV = itemView.findViewById(R.id.typeTV);
            invoicenumberTV = itemView.findViewById(R.id.invoicenumberTV);
            companyNameTV = itemView.findViewById(R.id.companyNameTV);
            dateTV = itemView.findViewById(R.id.dateTV);
            dueDateTV = itemView.findViewById(R.id.dueDateTV);
            amountTV = itemView.findViewById(R.id.amountTV);
            recylerRV = itemView.findViewById(R.id.recylerRV);
            nodataTV = itemView.findViewById(R.id.nodataTV);

        }
    }
}
