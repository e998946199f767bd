/*
 * Lists laytime entries by voyage number, one row per LayTime_Model, reusing the item_manage_utils
 * row layout. The menu icon on each row hands that row's model to Laytime_BS_Interface. That is
 * the only action a row triggers.
 */
package brarivio.com.brarivio.adapters.laytime_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.laytime_module.LayTime_Model;
import brarivio.com.brarivio.interfaces.laytime_module.Laytime_BS_Interface;

public class LayTime_ListAdapter extends RecyclerView.Adapter<LayTime_ListAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView list_nameTV;
        public ImageView menuIMG;


        public ViewHolder(View v) {
            super(v);

            // The item_manage_utils layout must contain list_nameTV and menuIMG, since the bind
            // uses both without a null check.
            list_nameTV = (TextView)v.findViewById(R.id.list_nameTV);
            menuIMG = (ImageView)v.findViewById(R.id.menuIMG);

        }
    }
    private static final String TAG = "LayTime_ListAdapter";

    Activity mContext; ArrayList<LayTime_Model> mArrayList; Laytime_BS_Interface mBottomSheetInterface;

    // Provide a suitable constructor (depends on the kind of dataset)
    public LayTime_ListAdapter(Activity mContext, ArrayList<LayTime_Model> mArrayList,Laytime_BS_Interface mBottomSheetInterface) {

        this.mContext = mContext; this.mArrayList = mArrayList;this.mBottomSheetInterface = mBottomSheetInterface;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public LayTime_ListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_manage_utils, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LayTime_Model tempValues = mArrayList.get(position);
        // The row's single text view holds the voyage number rather than a separate list name.
        holder.list_nameTV.setText(tempValues.getVoyage_number());
        // Setting the listener on each bind replaces the recycled holder's old one, so the
        // callback gets this row's current model.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetInterface.mLayTime_Bs_Interface(tempValues);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list; after that list changes, the adapter must be
        // notified.
        return mArrayList.size();
    }
}
