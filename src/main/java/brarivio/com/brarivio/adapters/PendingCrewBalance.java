/*
 * Lists crew balance entries and shows each entry's current balance, total crew and previous
 * balance as plain text. The adapter keeps the list it is given and reads it by position on each
 * bind. Changes to that list therefore appear only after the owner notifies the adapter.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.PendingVesselActivity;
import brarivio.com.brarivio.beans.crewBalance.Datum;

public class PendingCrewBalance extends RecyclerView.Adapter<PendingCrewBalance.MyViewHolder> {
   private ArrayList<Datum> crewList;
    AppCompatActivity mActivity;

    public PendingCrewBalance(PendingVesselActivity mActivity, ArrayList<Datum> crewList) {
        this.mActivity= mActivity;
        this.crewList = crewList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pendingcrew, null);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Values are shown as the getters return them, with no formatting or handling of empty
        // values.
        holder.liveBalance.setText(crewList.get(position).getCurrentBalance());
        holder.totalCrewTV.setText(crewList.get(position).getTotalCrew());
        holder.previousBalance.setText(crewList.get(position).getpBalance());
    }


    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return crewList.size();
    }

    /**
     * Caches one row's three text views, found once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
     TextView previousBalance,totalCrewTV,liveBalance;

        public MyViewHolder(View itemView) {
            super(itemView);
            previousBalance = itemView.findViewById(R.id.previousBalance);
            totalCrewTV = itemView.findViewById(R.id.totalCrewTV);
            liveBalance = itemView.findViewById(R.id.liveBalance);

        }
    }
}
