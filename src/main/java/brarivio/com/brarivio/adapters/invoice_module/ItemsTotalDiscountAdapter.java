/*
 * Lists the adjustments added to an invoice total, each showing its type, value, description and
 * add-and-subtract total, and lets the user edit or delete one. Tapping a row hands its model and
 * position to EditTotalDiscountInterface. Tapping the close area opens a delete confirmation whose
 * callback is this adapter itself, and that callback removes the remembered position. The list is
 * held by reference, not copied, so a removal here also changes the caller's list.
 */
package brarivio.com.brarivio.adapters.invoice_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.AddTotalInvoiceDiscountModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.EditTotalDiscountInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

public class ItemsTotalDiscountAdapter extends RecyclerView.Adapter<ItemsTotalDiscountAdapter.ViewHolder>
        implements DialogReturnInterface {

    EditTotalDiscountInterface mEditInterface;
    private ArrayList<AddTotalInvoiceDiscountModel> modelArrayList;
    private Activity mActivity;
    /**
     * Position of the row whose delete was last requested. It is written before the dialog opens
     * and read by delete(), and there is only one slot, so only the latest request is kept.
     */
    private int currentPosition;
    private DialogReturnInterface mDailogInterface;

    public ItemsTotalDiscountAdapter(Activity activity, ArrayList<AddTotalInvoiceDiscountModel> modelArrayList,
                                 EditTotalDiscountInterface mEditInterface) {
        this.mActivity = activity;
        this.modelArrayList = modelArrayList;
        this.mEditInterface = mEditInterface;
        // The adapter is its own dialog callback, so a confirmed delete comes back to delete()
        // below.
        this.mDailogInterface = this;
    }

    @Override
    public ItemsTotalDiscountAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_inv_discount, viewGroup, false);
        return new ItemsTotalDiscountAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        final AddTotalInvoiceDiscountModel tempValue = modelArrayList.get(position);
        System.out.print("Item===============" + modelArrayList);
        // The type string chooses which pair of model fields fills the value and description
        // views.
        final String strType = tempValue.getDiscountType();

        viewHolder.item_totalTV.setText(Utilities.convertEvalueToNormal(tempValue.getAddAndSubtractTotal()));

        // The four labels must match exactly. The Add types read the ADD_ fields and the Subtract
        // types read the Subtract_ fields, and any other type leaves those three views as they
        // were last bound.
        if ("Add Percentage".equals(strType)) {
            viewHolder.item_typeTV.setText("Add Percentage");

            viewHolder.item_valueV.setText(tempValue.getADD_DiscountValue());
            viewHolder.item_descriptionTV.setText(tempValue.getADD_Description());
        } else if ("Add Value".equals(strType)) {
            viewHolder.item_typeTV.setText("Add Value");
            viewHolder.item_valueV.setText(tempValue.getADD_DiscountValue());
            viewHolder.item_descriptionTV.setText(tempValue.getADD_Description());

        } else if ("Subtract Percentage".equals(strType)) {
            viewHolder.item_typeTV.setText("Subtract Percentage");
            viewHolder.item_valueV.setText(tempValue.getSubtract_DiscountValue());
            viewHolder.item_descriptionTV.setText(tempValue.getSubtract_Description());
        } else if ("Subtract Value".equals(strType)) {
            viewHolder.item_typeTV.setText("Subtract Value");
            viewHolder.item_valueV.setText(tempValue.getSubtract_DiscountValue());
            viewHolder.item_descriptionTV.setText(tempValue.getSubtract_Description());

        }

        viewHolder.fillDataLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (strType) {
                    case "ADD":

                        break;

                    case "ADD_VALUE":

                        break;

                    case "SUBTRACT":

                        break;
                    case "SUBTRACT_VALUE":

                        break;
                }
            }
        });

        viewHolder.closeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in a field because the dialog callback carries no position.
                currentPosition = position;
                AlertDialogManager.showDeleteDialog(mActivity, mActivity.getString(R.string.are_you_sure_want_to_delete), mDailogInterface);
            }
        });

        // Replaces the listener set above
        viewHolder.fillDataLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                mEditInterface.mEditTotalDiscountInterface(tempValue, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    @Override
    public void delete() {
        // Removing row 2 of 4 shifts the last two rows down by one. The full refresh rebinds every
        // row, so their listeners capture the new positions.
        modelArrayList.remove(currentPosition);
        notifyDataSetChanged();
    }

    /**
     * The other dialog outcomes leave the list unchanged. Only delete alters it.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_valueV, item_descriptionTV;
        RelativeLayout closeRL;
        LinearLayout fillDataLL;
        TextView item_typeTV;
        TextView item_totalTV;

        ViewHolder(View itemView) {
            super(itemView);

            item_valueV = (TextView) itemView.findViewById(R.id.item_valueV);
            item_descriptionTV = (TextView) itemView.findViewById(R.id.item_descriptionTV);
            item_typeTV = (TextView) itemView.findViewById(R.id.item_typeTV);
            closeRL = (RelativeLayout) itemView.findViewById(R.id.closeRL);
            fillDataLL = (LinearLayout) itemView.findViewById(R.id.fillDataLL);
            item_totalTV = (TextView) itemView.findViewById(R.id.item_totalTV);
        }
    }
}
