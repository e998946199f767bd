/*
 * Lists invoice discount or surcharge entries (DiscountModel) in item_inv_discount rows, labelling
 * each by its type and showing its value, description and total. The adapter acts as its own
 * DialogReturnInterface. Tapping a row's close area records that row's position in currentPosition
 * and opens a delete confirmation through AlertDialogManager. delete() then removes the entry at
 * that recorded position. The list is the caller's, held by reference, so a removal here also
 * changes the caller's list.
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
import brarivio.com.brarivio.beans.invoice_module.DiscountModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class Inv_item_discountAdapter extends RecyclerView.Adapter<Inv_item_discountAdapter.ViewHolder>
        implements DialogReturnInterface {

    private Activity mActivity;
    private ArrayList<DiscountModel> modelArrayList;
    private DialogReturnInterface mDailogInterface;
    /**
     * Position of the row whose close area was last tapped. It is set just before the dialog opens
     * and read by delete(), and it is the only link between those two steps.
     */
    private int currentPosition;

    public Inv_item_discountAdapter(Activity mActivity, ArrayList<DiscountModel> modelArrayList) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        mDailogInterface = this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inv_discount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final DiscountModel tempValue = modelArrayList.get(position);

        // The type string selects which pair of model fields is shown. ADD and ADD_VALUE read the
        // add value and description, while SUBTRACT and SUBTRACT_VALUE read the subtract ones. The
        // two types within each pair differ only in the label, percentage versus fixed value.
        String strType = tempValue.getType();


        System.out.print("Item===============" + modelArrayList);

        holder.item_totalTV.setText(tempValue.getStrTotalEditAmount());

        // A type matching none of the four cases leaves the label, value and description views
        // untouched, so they keep whatever a recycled holder showed before.
        switch (strType) {
            case "ADD":
                holder.item_typeTV.setText("Add Percentage");
                holder.item_valueV.setText(tempValue.getAdd_Value());
                holder.item_descriptionTV.setText(tempValue.getAdd_description());
                break;
            case "ADD_VALUE":
                holder.item_typeTV.setText("Add Value");
                holder.item_valueV.setText(tempValue.getAdd_Value());
                holder.item_descriptionTV.setText(tempValue.getAdd_description());
                break;
            case "SUBTRACT":
                holder.item_typeTV.setText("Subtract Percentage");
                holder.item_valueV.setText(tempValue.getSubtract_Value());
                holder.item_descriptionTV.setText(tempValue.getSubtract_description());
                break;
            case "SUBTRACT_VALUE":
                holder.item_typeTV.setText("Subtract Value");
                holder.item_valueV.setText(tempValue.getSubtract_Value());
                holder.item_descriptionTV.setText(tempValue.getSubtract_description());
                break;
        }
        holder.fillDataLL.setOnClickListener(v -> {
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

        });
        holder.closeRL.setOnClickListener(view -> {
            // The bind-time position is stored here because the dialog callbacks take no arguments
            // and so cannot say which row to delete.
            currentPosition = position;
            AlertDialogManager.showDeleteDialog(mActivity, mActivity.getString(R.string.are_you_sure_want_to_delete), mDailogInterface);
        });


    }


    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_valueV, item_descriptionTV, item_typeTV, item_totalTV;
        RelativeLayout closeRL;
        LinearLayout fillDataLL;

        ViewHolder(View view) {
            super(view);
            item_valueV = view.findViewById(R.id.item_valueV);
            item_descriptionTV = view.findViewById(R.id.item_descriptionTV);
            item_typeTV = view.findViewById(R.id.item_typeTV);
            closeRL = view.findViewById(R.id.closeRL);
            fillDataLL = view.findViewById(R.id.fillDataLL);
            item_totalTV = view.findViewById(R.id.item_totalTV);

        }
    }


    @Override
    public void refresh() {

    }

    @Override
    public void delete() {
        // Removes the entry at the stored position and redraws the whole list. This also rebinds
        // the visible rows, so each close listener captures its new position.
        modelArrayList.remove(currentPosition);
        notifyDataSetChanged();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void goBack() {

    }
}
