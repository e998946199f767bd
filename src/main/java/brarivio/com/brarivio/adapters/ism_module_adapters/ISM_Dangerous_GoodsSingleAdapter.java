/*
 * Shows the dangerous goods entries of one declaration in a RecyclerView, one
 * item_ism_single_dangerous_goods row per ISM_Dangerous_GoodsModel. Each row lists the booking
 * number, marks, packages, shipping name, class and UN number. onBindViewHolder fills the row from
 * the model at its position and shows the add-more row under the last entry only. It routes clicks
 * out: edit and add go to EditDangerousGoodsInterface with a mode string, and delete goes to
 * DeleteDangersousGoodsInteface. The adapter never changes the list itself; the screen that
 * supplies the list and callbacks does.
 */
package brarivio.com.brarivio.adapters.ism_module_adapters;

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
import brarivio.com.brarivio.beans.ism_module.ISM_Dangerous_GoodsModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.DeleteDangersousGoodsInteface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.EditDangerousGoodsInterface;

public class ISM_Dangerous_GoodsSingleAdapter extends RecyclerView.Adapter<ISM_Dangerous_GoodsSingleAdapter.MyViewHolder> {

    private static final String TAG = ISM_Dangerous_GoodsSingleAdapter.class.getSimpleName();

    /**
     * Caches the row's text views, the add-more row and the edit and delete buttons, so a recycled
     * row needs no further lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView marks_numbers_containerTV,bootingReferenceNOTV,number_and_kind_of_packagesTV,
                proper_shipping_nameTV,classTV,un_noTV;
        LinearLayout addMoreLL;
        RelativeLayout editRL,delRL;

        public MyViewHolder(View view) {
            super(view);
            addMoreLL= view.findViewById(R.id.addMoreLL);
            marks_numbers_containerTV= view.findViewById(R.id.marks_numbers_containerTV);
            bootingReferenceNOTV= view.findViewById(R.id.bootingReferenceNOTV);
            number_and_kind_of_packagesTV= view.findViewById(R.id.number_and_kind_of_packagesTV);
            proper_shipping_nameTV= view.findViewById(R.id.proper_shipping_nameTV);
            classTV= view.findViewById(R.id.classTV);
            un_noTV= view.findViewById(R.id.un_noTV);
            editRL= view.findViewById(R.id.editRL);
            delRL= view.findViewById(R.id.delRL);


        }
    }
    String model;
    /**
     * The caller's list, held by reference. Binding and getItemCount read it directly, so it must
     * not change without notifying the adapter.
     */
    ArrayList<ISM_Dangerous_GoodsModel> arrayList;
    Activity activity;

    /**
     * Edit and add share mEditDangerousGoods, and delete uses mDeleteInteface.
     */
    EditDangerousGoodsInterface mEditDangerousGoods;
    DeleteDangersousGoodsInteface mDeleteInteface;
    public ISM_Dangerous_GoodsSingleAdapter(Activity activity, ArrayList<ISM_Dangerous_GoodsModel> arrayList,
                                            EditDangerousGoodsInterface mEditDangerousGoods,
                                            DeleteDangersousGoodsInteface mDeleteInteface) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mEditDangerousGoods = mEditDangerousGoods;
        this.mDeleteInteface = mDeleteInteface;
    }

    @Override
    public ISM_Dangerous_GoodsSingleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ism_single_dangerous_goods, parent, false);
        return new ISM_Dangerous_GoodsSingleAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ISM_Dangerous_GoodsSingleAdapter.MyViewHolder holder,
                                 int position) {

        final ISM_Dangerous_GoodsModel temValue = arrayList.get(position);

        // the "add more" row is only shown under the last item
        if (position == arrayList.size() - 1) {
            holder.addMoreLL.setVisibility(View.VISIBLE);
        }else {
            // Recycled rows keep their old visibility, so non-last rows must hide the add-more row
            // explicitly. With a single item, position 0 equals size - 1, so that only row shows
            // it.
            holder.addMoreLL.setVisibility(View.GONE);
        }


        // Each view gets the matching model getter's value as it is.
        holder.bootingReferenceNOTV.setText(temValue.getBooking_no());
        holder.marks_numbers_containerTV.setText(temValue.getMarks_and_no());
        holder.number_and_kind_of_packagesTV.setText(temValue.getPackage_details());
        holder.proper_shipping_nameTV.setText(temValue.getShipping_name());
        holder.classTV.setText(temValue.getMclass());
        holder.un_noTV.setText(temValue.getUn_no());

        holder.editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item, the position it was bound at and the mode "edit". The listener
                // tells edit from add only by this string.
                mEditDangerousGoods.mEditDangerousGoodsInteface(temValue,position,"edit");
            }
        });

        holder.addMoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add reuses the edit callback. Because only the last row shows add-more, the item
                // and position are always the last entry's.
                mEditDangerousGoods.mEditDangerousGoodsInteface(temValue,position,"add");
            }
        });

        holder.delRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete passes only the item, with no position, so the listener must locate it in
                // its list.
                mDeleteInteface.mDeleteDabgerousGoodsInterface(temValue);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no add-more row can appear.
        return arrayList.size();
    }
}
