/*
 * Shows each stamp's name in the shared manage-utils row layout. When a row's menu icon is
 * pressed, its Stamps_Model goes to Stamp_BS_Inv_Interface, so the chosen stamp reaches whatever
 * bottom-sheet actions the caller supplies for stamps.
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
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Stamps_Model;
import brarivio.com.brarivio.interfaces.invoice_module.Stamp_BS_Inv_Interface;

public class Stamp_INV_Adapter extends RecyclerView.Adapter<Stamp_INV_Adapter.ViewHolder>{
    private static final String TAG = "Stamp_INV_Adapter";
    ArrayList<Stamps_Model> mArrayList;
    Activity mContext;
    Stamp_BS_Inv_Interface mBottomSheetInterface;

    public Stamp_INV_Adapter(Activity mContext,
                      ArrayList<Stamps_Model> mArrayList,
                             Stamp_BS_Inv_Interface mBottomSheetInterface) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mBottomSheetInterface = mBottomSheetInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_manage_utils, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Stamps_Model tempValues = mArrayList.get(position);
        holder.list_nameTV.setText(tempValues.getStamp_name());

        // The click captures the model bound to this row, not its position, so the callback
        // receives that stamp even if the list shifts before the row is rebound.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetInterface.mStampInterface(tempValues);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    /**
     * Reads only the name text and menu icon from item_manage_utils, the same row layout the mail
     * and sign adapters inflate.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView list_nameTV;
        public ImageView menuIMG;

        public ViewHolder(View item_view) {
            super(item_view);

            list_nameTV = (TextView) item_view.findViewById(R.id.list_nameTV);
            menuIMG = (ImageView) item_view.findViewById(R.id.menuIMG);
        }
    }
}
