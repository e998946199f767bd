/*
 * Shows a vessel's position history as a RecyclerView list, one row per Datum with current
 * position, destination, last port, status and added date, plus a check icon for selection.
 * Selection state lives in each Datum as the string "true", "false" or empty, and onBindViewHolder
 * reads it to pick the icon. Tapping a row's check area flips that string, swaps the icon, adds or
 * removes the Datum in selectedList, and then hands the whole selectedList to the callback. The
 * receiver therefore gets the current selection after each tap.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.vesselPositionHistory.Datum;
import brarivio.com.brarivio.interfaces.VesselPositionHistroyInterface;

public class VesselPositionHistoryAdapter extends RecyclerView.Adapter<VesselPositionHistoryAdapter.MyViewHolder> {
    AppCompatActivity mActivity;
    ArrayList<Datum> datumList;
    /**
     * Holds only the datums switched on by taps in this adapter. It starts empty whatever
     * isSelected values the incoming list carries, and the same list object is passed to the
     * callback each time.
     */
    ArrayList<Datum> selectedList = new ArrayList<Datum>();
    VesselPositionHistroyInterface mCallback;

    public VesselPositionHistoryAdapter(AppCompatActivity activity, ArrayList<Datum> datumList, VesselPositionHistroyInterface vesselPositionHistroyInterface) {
        this.mActivity = activity;
        this.datumList = datumList;
        this.mCallback = vesselPositionHistroyInterface;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vessel_positionhistory_item, null);
        MyViewHolder mViewHolder = new MyViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final Datum datum = datumList.get(position);

        holder.currentPositionTV.setText(datumList.get(position).getCurrentPosition());

        // getDestination() must not be null; an empty value is shown as "N/A".
        if (datumList.get(position).getDestination().equalsIgnoreCase("")) {
            holder.destinationTV.setText("N/A");
        } else {
            holder.destinationTV.setText(datumList.get(position).getDestination());
        }

        // getIsSelected() must not be null. Empty counts the same as "false", and any other value,
        // not just "true", shows the checked icon.
        if (datumList.get(position).getIsSelected().equalsIgnoreCase("") || datumList.get(position).getIsSelected().equalsIgnoreCase("false")) {
            holder.deleteIV.setImageResource(R.drawable.uncheck_assign_big);
        } else {
            holder.deleteIV.setImageResource(R.drawable.check_assign_big);
        }

        holder.lastPortTV.setText(datumList.get(position).getLastPort());
        holder.statusTV.setText(datumList.get(position).getStatus());
        holder.dateTV.setText(datumList.get(position).getAddedDate());


        // The listener captures the position and datum from this bind. Each tap reads the state
        // from datumList again, so repeated taps alternate between off and on, and a datum is
        // added only while it is unselected.
        holder.deleteLL.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (datumList.get(position).getIsSelected().equalsIgnoreCase("") || datumList.get(position).getIsSelected().equalsIgnoreCase("false")) {
                            datum.setIsSelected("true");
                            datumList.set(position, datum);
                            holder.deleteIV.setImageResource(R.drawable.check_assign_big);
                            selectedList.add(datum);
                            mCallback.getVesselPositionHistory(selectedList);
                        } else {
                            datum.setIsSelected("false");
                            datumList.set(position, datum);
                            holder.deleteIV.setImageResource(R.drawable.uncheck_assign_big);
                            selectedList.remove(datum);
                            mCallback.getVesselPositionHistory(selectedList);
                        }
                    }
                }
        );


    }


    @Override
    public int getItemCount() {
        return datumList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView destinationTV, lastPortTV, statusTV, dateTV, currentPositionTV;
        LinearLayout deleteLL;
        ImageView deleteIV;

        public MyViewHolder(View itemView) {
            super(itemView);
            currentPositionTV = (TextView) itemView.findViewById(R.id.currentPositionTV);
            lastPortTV = (TextView) itemView.findViewById(R.id.lastPortTV);
            dateTV = (TextView) itemView.findViewById(R.id.dateTV);
            statusTV = (TextView) itemView.findViewById(R.id.statusTV);
            destinationTV = (TextView) itemView.findViewById(R.id.destinationTV);
            deleteLL = (LinearLayout) itemView.findViewById(R.id.deleteLL);
            deleteIV = (ImageView) itemView.findViewById(R.id.deleteIV);
        }
    }
}
