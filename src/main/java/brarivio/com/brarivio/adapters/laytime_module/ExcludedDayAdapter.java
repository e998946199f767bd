/*
 * Lists excluded days for laytime, one item_excluded_days row per ExcludedDayModel, showing its
 * date, day, from, to and remarks. Each row has edit and delete controls. Both call
 * Edit_DelExcluded_Interface with the row's model and adapter position. The adapter only reads the
 * list it was given. Changes happen in the receiver, which must notify the adapter before rows
 * update.
 */
package brarivio.com.brarivio.adapters.laytime_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.laytime_module.ExcludedDayModel;
import brarivio.com.brarivio.interfaces.laytime_module.Edit_DelExcluded_Interface;

public class ExcludedDayAdapter extends RecyclerView.Adapter<ExcludedDayAdapter.ViewHolder> {

    /**
     * Holds each row's views, found once when the row is created, so onBindViewHolder only sets
     * text and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTV;
        public TextView dayTV;
        public TextView  fromTV;
        public TextView  toTV;
        public TextView  remarkTV;
        public RelativeLayout editRL;
        public RelativeLayout  delRL;


        public ViewHolder(View v) {
            super(v);

            dateTV = (TextView)v.findViewById(R.id.dateTV);
            dayTV = (TextView)v.findViewById(R.id.dayTV);
            fromTV = (TextView)v.findViewById(R.id.fromTV);
            toTV = (TextView)v.findViewById(R.id.toTV);
            remarkTV = (TextView)v.findViewById(R.id.remarkTV);
            editRL = (RelativeLayout)v.findViewById(R.id.editRL);
            delRL = (RelativeLayout)v.findViewById(R.id.delRL);
        }
    }
    private static final String TAG = "ExcludedDayAdapter";

    /**
     * mArrayList is the caller's list, read by reference, and mInterface receives both row
     * actions.
     */
    Activity mContext; ArrayList<ExcludedDayModel> mArrayList; Edit_DelExcluded_Interface mInterface;

    // Provide a suitable constructor (depends on the kind of dataset)
    public ExcludedDayAdapter(Activity mContext, ArrayList<ExcludedDayModel> mArrayList,Edit_DelExcluded_Interface mInterface) {

        this.mContext = mContext; this.mArrayList = mArrayList;this.mInterface = mInterface;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ExcludedDayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_excluded_days, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // tempValues and position are final so the two listeners below can capture them. They are
        // the values at bind time, and each rebind replaces both listeners.
        final ExcludedDayModel tempValues = mArrayList.get(position);
        holder.dateTV.setText(tempValues.getExcluded_date());
        holder.dayTV.setText(tempValues.getExcluded_day());
        holder.fromTV.setText(tempValues.getExcluded_from());
        holder.toTV.setText(tempValues.getExcluded_to());
        holder.remarkTV.setText(tempValues.getExcluded_remarks());

        holder.editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterface.mEditExcludedInterface(tempValues,position);
            }
        });

        // Delete reports the same model and position as edit, but through the separate delete
        // callback method.
        holder.delRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterface.mDelExcludedInterface(tempValues,position);
            }
        });



    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows and onBindViewHolder is
        // never called.
        return mArrayList.size();
    }
}
