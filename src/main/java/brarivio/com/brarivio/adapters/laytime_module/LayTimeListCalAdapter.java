/*
 * Shows laytime calculation results, one item_lay_time_calculations row per
 * LayTimeCalculationListModel. onBindViewHolder copies six getter values, from cp_from through
 * demm_desp_amount, into the row. The menu icon passes the whole model to
 * LayTime_BS_CalculationInterface. Nothing is computed here: each text view shows what its getter
 * returns as-is.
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
import brarivio.com.brarivio.beans.laytime_module.LayTimeCalculationListModel;
import brarivio.com.brarivio.interfaces.laytime_module.LayTime_BS_CalculationInterface;

public class LayTimeListCalAdapter extends RecyclerView.Adapter<LayTimeListCalAdapter.ViewHolder> {

    /**
     * Finds the row's six text views and menu icon once per row, so binds only set values and a
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView cpTV;
        public TextView fromandtoTV;
        public TextView laytime_allowedTV;
        public TextView laytime_usedTV;
        public TextView dispatch_and_demmurageTV;
        public TextView amount_TV;
        public ImageView  menuIMG;


        public ViewHolder(View v) {
            super(v);

            cpTV = (TextView)v.findViewById(R.id.cpTV);
            fromandtoTV = (TextView)v.findViewById(R.id.fromandtoTV);
            laytime_allowedTV = (TextView)v.findViewById(R.id.laytime_allowedTV);
            laytime_usedTV = (TextView)v.findViewById(R.id.laytime_usedTV);
            dispatch_and_demmurageTV = (TextView)v.findViewById(R.id.dispatch_and_demmurageTV);
            amount_TV = (TextView)v.findViewById(R.id.amount_TV);
            menuIMG = (ImageView)v.findViewById(R.id.menuIMG);

        }
    }
    private static final String TAG = "LayTimeListCalAdapter";

    /**
     * mArrayList is the caller's list, read by reference. mLayTimeBottomSheet receives menu taps.
     */
    Activity mContext; ArrayList<LayTimeCalculationListModel> mArrayList; LayTime_BS_CalculationInterface mLayTimeBottomSheet;

    // Provide a suitable constructor (depends on the kind of dataset)
    public LayTimeListCalAdapter(Activity mContext, ArrayList<LayTimeCalculationListModel> mArrayList,LayTime_BS_CalculationInterface mLayTimeBottomSheet) {

        this.mContext = mContext; this.mArrayList = mArrayList;this.mLayTimeBottomSheet = mLayTimeBottomSheet;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public LayTimeListCalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lay_time_calculations, parent, false);
        // The holder is built right after inflation, so every recycled row already has its views
        // looked up.
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The model is captured as final for the menu listener. The row's text comes only from
        // this model, so a recycled holder's old values are all overwritten.
        final LayTimeCalculationListModel tempValues = mArrayList.get(position);
        holder.cpTV.setText(tempValues.getCp_from());
        holder.fromandtoTV.setText(tempValues.getCp_vessel_from_to());
        holder.laytime_allowedTV.setText(tempValues.getLaytime_allowed());
        holder.laytime_usedTV.setText(tempValues.getLaytime_used());
        holder.dispatch_and_demmurageTV.setText(tempValues.getOn_demm_desp_days());
        holder.amount_TV.setText(tempValues.getDemm_desp_amount());

        // The listener is replaced on each bind, so a tap always sends the model currently shown
        // in this row.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLayTimeBottomSheet.mLayTime_BS_Calculation(tempValues);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; an empty list yields no rows.
        return mArrayList.size();
    }
}
