/*
 * Shows pending recommendations as rows with type, recommendation date, due date and description,
 * plus a horizontal strip of up to three images. onBindViewHolder builds a list for the row from
 * the three image slots and skips the empty ones. With no images left, the row shows the no-data
 * label. Otherwise a new PendingDocumentsAdapter displays them and opens one when it is tapped,
 * the same way document tiles open elsewhere.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.PendingVesselActivity;
import brarivio.com.brarivio.beans.RecommendationModel;

public class PendingRecommendationAdapter extends RecyclerView.Adapter<PendingRecommendationAdapter.MyViewHolder> {
            private ArrayList<RecommendationModel> recommendationList;
            private PendingVesselActivity mActivity;


    public PendingRecommendationAdapter(PendingVesselActivity mActivity, ArrayList<RecommendationModel> recommendationList) {
        this.mActivity= mActivity;
        this.recommendationList = recommendationList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pendingrecommendationitem, null);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Created before the model is read and rebuilt on every bind, so images never carry over
        // between recycled rows.
        ArrayList<String> list = new ArrayList<>();
        RecommendationModel model=recommendationList.get(position);
        holder.typeTV.setText(model.getRecommendation_type());
        holder.recommendationDateTV.setText(model.getRecommendation_date());
        holder.dueDateTV.setText(model.getDue_date());
        holder.descriptionTV.setText(model.getDescription());
        // Slots are checked in order and empty strings are skipped: "", "b.jpg", "c.jpg" gives
        // ["b.jpg", "c.jpg"] and two tiles. A null slot would throw NullPointerException from
        // isEmpty.
        if (!model.getImage1().isEmpty()) {
            list.add(model.getImage1());
        }
        if (!model.getImage2().isEmpty()) {
            list.add(model.getImage2());
        }
        if (!model.getImage3().isEmpty()) {
            list.add(model.getImage3());
        }
        // The label and the nested list both have their visibility set in each branch, so a
        // recycled holder never keeps the state of its previous row.
        if(list.size()==0){
            holder.nodataTV.setVisibility(View.VISIBLE);
            holder.recylerRV.setVisibility(View.GONE);
        }
        else {
            holder.nodataTV.setVisibility(View.GONE);
            holder.recylerRV.setVisibility(View.VISIBLE);
            // Layout manager and adapter are replaced on every bind; the horizontal layout with
            // reverseLayout false shows images left to right in slot order.
            holder.recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            PendingDocumentsAdapter adapter = new PendingDocumentsAdapter(mActivity, list);
            holder.recylerRV.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return recommendationList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView typeTV,recommendationDateTV,dueDateTV,descriptionTV,nodataTV;
        RecyclerView recylerRV;

        public MyViewHolder(View itemView) {
            super(itemView);
            typeTV=itemView.findViewById(R.id.typeTV);
            recommendationDateTV=itemView.findViewById(R.id.recommendationDateTV);
            dueDateTV=itemView.findViewById(R.id.dueDateTV);
            descriptionTV=itemView.findViewById(R.id.descriptionTV);
            recylerRV=itemView.findViewById(R.id.recylerRV);
            nodataTV=itemView.findViewById(R.id.nodataTV);

        }
    }
}
