/*
 * Lists vessels by name for the invoice screens. Tapping a row's menu icon passes that row's
 * VesselSearchInvoiceModel to a Vessel_BS_Interface callback. Each row holds only a name text and
 * a menu image. The list is kept by reference, so its current size is what getItemCount reports.
 */
package brarivio.com.brarivio.adapters.invoice_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.VesselSearchInvoiceModel;
import brarivio.com.brarivio.interfaces.invoice_module.Vessel_BS_Interface;

public class Vessel_INV_Adapter extends RecyclerView.Adapter<Vessel_INV_Adapter.ViewHolder> {

    private static final String TAG = "Vessel_INV_Adapter";
    ArrayList<VesselSearchInvoiceModel> mArrayList;
    Activity mContext;
    Vessel_BS_Interface mBottomSheetInterface;

    public Vessel_INV_Adapter(Activity mContext, ArrayList<VesselSearchInvoiceModel> mArrayList, Vessel_BS_Interface mBottomSheetInterface) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mBottomSheetInterface = mBottomSheetInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_manage_utils, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured as final so that the listener created below refers to this row's
        // vessel.
        final VesselSearchInvoiceModel tempValues = mArrayList.get(position);
        holder.list_nameTV.setText(tempValues.getVessel_name());

        // Only the menu icon triggers the callback, not the whole row. Each bind sets a new
        // listener, which replaces the one left by the row this holder showed before.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetInterface.mVessel_BS_Interface(tempValues);            }
        });
    }


    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because size() is called on it
        // directly.
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView list_nameTV;
        public ImageView menuIMG;

        public ViewHolder(View itemView) {
            super(itemView);
            list_nameTV = (TextView) itemView.findViewById(R.id.list_nameTV);
            menuIMG = (ImageView) itemView.findViewById(R.id.menuIMG);
        }
    }

}
