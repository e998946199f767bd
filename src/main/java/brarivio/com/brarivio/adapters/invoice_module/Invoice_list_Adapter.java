/*
 * Shows one row per invoice with its number, date, state, vessel, company and total, and drives
 * both paging and multi-select mailing. Binding the last row asks PaginationInterface for more
 * data, the menu icon hands the invoice and its position to the bottom-sheet callback, and each
 * checkbox tap records the selection and reports the invoice through the send-mail callback.
 * Selection lives in two static stores shared by every instance of this adapter: a boolean array
 * by position and a map by invoice. The map has the last word on what a rebound checkbox shows.
 */
package brarivio.com.brarivio.adapters.invoice_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.InvoiceModel;
import brarivio.com.brarivio.interfaces.PaginationInterface;
import brarivio.com.brarivio.interfaces.invoice_module.Invoice_BottomSheetInterface;
import brarivio.com.brarivio.interfaces.invoice_module.SendMultipleInvoiceMAIlInterface;

public class Invoice_list_Adapter extends RecyclerView.Adapter<Invoice_list_Adapter.ViewHolder> {
    private static final String TAG = "Invoice_list_Adapter";
    /**
     * Per-position checked flags. Being static, it is shared by all adapter instances, and the
     * constructor sizes it to the list as it is at that moment.
     */
    private static boolean[] checkBoxState = null;
    SendMultipleInvoiceMAIlInterface mSendMultiInvoice;
    Activity mContext;
    ArrayList<InvoiceModel> mArrayList;
    Invoice_BottomSheetInterface mInvoiceBottomSheet;
    PaginationInterface mPagination;
    /**
     * Selection remembered per invoice object, so it survives row recycling and new adapter
     * instances because the map is static. Lookups depend on InvoiceModel's equals and hashCode.
     */
    private static HashMap<InvoiceModel,Boolean> checkedForModel = new HashMap<>();

    public Invoice_list_Adapter(Activity mContext,
                                ArrayList<InvoiceModel> mArrayList,
                             PaginationInterface mPagination, Invoice_BottomSheetInterface mInvoiceBottomSheet, SendMultipleInvoiceMAIlInterface mSendMulti) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mPagination = mPagination;
        this.mInvoiceBottomSheet = mInvoiceBottomSheet;
        this.mSendMultiInvoice = mSendMulti;
        checkBoxState = new boolean[mArrayList.size()];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invoice_list, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final InvoiceModel tempValues = mArrayList.get(position);

        // With 20 invoices, binding position 19 calls mPagination(true). An empty list binds no
        // row and never asks. The call repeats whenever the last row is bound again.
        if (position >= mArrayList.size() - 1) {
            mPagination.mPagination(true);
        }
        holder.inv_NumberTV.setText(tempValues.getInvoice_no());
        holder.inv_DateTV.setText(tempValues.getInvoice_date());
        holder.invoice_stateTV.setText(tempValues.getInv_state());

        // Rebuilt at the current list size on every bind, so positions beyond the constructor's
        // size stay in range after paging adds rows. Every entry starts false, which leaves the
        // box unchecked until the per-invoice map below restores a remembered state.
        checkBoxState = new boolean[mArrayList.size()];
        if (checkBoxState != null)
            holder.imgMultiSelectIV.setChecked(checkBoxState[position]);
        // Missing nested models clear the text so a recycled row does not keep the previous
        // invoice's values.
        if (tempValues.getmVesselSearchModel() != null)
            holder.inv_VesselTV.setText(tempValues.getmVesselSearchModel().getVessel_name());
        else
            holder.inv_VesselTV.setText("");
        if (tempValues.getmCompanyModel() != null)
            holder.inv_CompanyTV.setText(tempValues.getmCompanyModel().getCompany_name());
        else
            holder.inv_CompanyTV.setText("");
        // The total and currency are joined with a space, e.g. total 150 and currency USD show
        // "150 USD".
        if (tempValues.getmPaymentModel() != null)
            holder.inv_TotalTV.setText(tempValues.getmPaymentModel().getTotal() + " "
                    + tempValues.getCurrency());
        else
            holder.inv_TotalTV.setText("");

        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this row was bound.
                mInvoiceBottomSheet.mInvoice_BottomSheetInterface(tempValues,position);
            }
        });

        // A checked box stores true in both state maps and marks the invoice selected, and passes
        // false to the callback, which InvoiceListActivity reads as "add to the mail selection".
        // An unchecked box does the reverse.
        holder.imgMultiSelectIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // gives the new state here.
                if (holder.imgMultiSelectIV.isChecked()) {
                    checkBoxState[position] = true;
                    ischecked(position, true);
                    tempValues.setSelected(true);
                    mSendMultiInvoice.mSendMutliInvoice(tempValues, false);
                } else {
                    checkBoxState[position] = false;
                    ischecked(position, false);
                    tempValues.setSelected(false);
                    mSendMultiInvoice.mSendMutliInvoice(tempValues, true);
                }
            }
        });

        // The state remembered per invoice wins over the per-position state
        if (checkedForModel.get(tempValues) != null){
            holder.imgMultiSelectIV.setChecked(checkedForModel.get(tempValues));
        }
        holder.imgMultiSelectIV.setTag(tempValues);

    }

    /**
     * Records the toggle for the invoice at this position in the shared map. A repeated toggle for
     * the same invoice overwrites the earlier value.
     */
    private void ischecked(int position, boolean b) {
        checkedForModel.put(mArrayList.get(position), b);
    }


    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    /**
     * Looks up the row's views once when the holder is created, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView inv_NumberTV, inv_DateTV, inv_TotalTV, inv_CompanyTV, inv_VesselTV, invoice_stateTV;
        public ImageView menuIMG;
        public CheckBox imgMultiSelectIV;


        public ViewHolder(View item_view) {
            super(item_view);

            inv_NumberTV = (TextView) item_view.findViewById(R.id.inv_NumberTV);
            inv_DateTV = (TextView) item_view.findViewById(R.id.inv_DateTV);
            inv_TotalTV = (TextView) item_view.findViewById(R.id.inv_TotalTV);
            inv_CompanyTV = (TextView) item_view.findViewById(R.id.inv_CompanyTV);
            inv_VesselTV = (TextView) item_view.findViewById(R.id.inv_VesselTV);
            menuIMG = (ImageView) item_view.findViewById(R.id.menuIMG);
            imgMultiSelectIV = item_view.findViewById(R.id.imgMultiSelectIV);
            invoice_stateTV = (TextView) item_view.findViewById(R.id.invoice_stateTV);

        }
    }
}
