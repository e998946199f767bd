/*
 * Lists invoice line items (InvoiceAddItemModel) in item_inv rows showing quantity, unit price and
 * description. The list passed to the constructor is held by reference, so additions or removals
 * made by the caller show once the caller notifies the adapter. Editing and deleting are handed
 * off: tapping the row body sends the item and its position to EditInvoiceItemData, and tapping
 * the close area sends them to DeleteItemInvoiceInterface. This adapter never changes the list
 * itself.
 */
package brarivio.com.brarivio.adapters.invoice_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.InvoiceAddItemModel;
import brarivio.com.brarivio.interfaces.invoice_module.DeleteItemInvoiceInterface;
import brarivio.com.brarivio.interfaces.invoice_module.EditInvoiceItemData;

public class InVoiceItemsAdapter extends RecyclerView.Adapter<InVoiceItemsAdapter.ViewHolder> {

    private Activity mActivity;
    private ArrayList<InvoiceAddItemModel> modelArrayList;
    DeleteItemInvoiceInterface mDeleteItemInvoiceInterface;
    EditInvoiceItemData mEditInvoiceItemData;

    public InVoiceItemsAdapter(Activity mActivity, ArrayList<InvoiceAddItemModel> modelArrayList,
                               DeleteItemInvoiceInterface mDeleteItemInvoiceInterface, EditInvoiceItemData mEditInvoiceItemData) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.mDeleteItemInvoiceInterface = mDeleteItemInvoiceInterface;
        this.mEditInvoiceItemData = mEditInvoiceItemData;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final InvoiceAddItemModel tempValue = modelArrayList.get(position);
        // Appending an empty string converts each value to its string form for display, so a null
        // description shows as the text null.
        holder.item_qauntityTV.setText(tempValue.getQuantity() + "");
        holder.item_priceTV.setText(tempValue.getUnitprice() + "");
        holder.item_descriptionTV.setText(tempValue.getDescription() + "");

        // Both callbacks receive the position captured at bind time. If items are removed or moved
        // without a rebind, the index passed on can differ from the item's current place in the
        // list.
        holder.fillDataLL.setOnClickListener(v -> mEditInvoiceItemData.editInvoiceItemData(tempValue,position));

        holder.closeRL.setOnClickListener(view -> mDeleteItemInvoiceInterface.deleteItemInvoice(tempValue,position));


    }


    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * Holds the five views found once per inflated row, so binding does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView item_qauntityTV, item_priceTV, item_descriptionTV;
        public RelativeLayout closeRL;
        public LinearLayout fillDataLL;


        ViewHolder(View view) {
            super(view);
            item_qauntityTV = view.findViewById(R.id.item_qauntityTV);
            item_priceTV = view.findViewById(R.id.item_priceTV);
            item_descriptionTV = view.findViewById(R.id.item_descriptionTV);
            closeRL = view.findViewById(R.id.closeRL);
            fillDataLL = view.findViewById(R.id.fillDataLL);

        }
    }


}
