/*
 * Shows a list of ports as rows, each with the port's name and the same location icon. Tapping a
 * row passes that row's PortsDetailsModel to the SerachPortInterface given to the constructor. The
 * constructor stores the list, and both getItemCount and onBindViewHolder read from it.
 */
package brarivio.com.brarivio.adapters.voyage_planner_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.interfaces.voyage_planner_interface.PortsDetailsModel;
import brarivio.com.brarivio.interfaces.voyage_planner_module.SerachPortInterface;

public class SearchPortsAdapter extends RecyclerView.Adapter<SearchPortsAdapter.MyViewHolder> {

    private static final String TAG = "SearchPortsAdapter";
    Activity mActivity;
    ArrayList<PortsDetailsModel> arrayList;
    SerachPortInterface mSerachInterface;

    /**
     * The list may be null, in which case getItemCount reports zero rows and onBindViewHolder is
     * never reached.
     */
    public SearchPortsAdapter(Activity mActivity, ArrayList<PortsDetailsModel> arrayList, SerachPortInterface mSerachInterface) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;
        this.mSerachInterface = mSerachInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchvessel_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        // tempValue is final so the click listener below captures the model for this position at
        // bind time; when a holder is recycled, the next bind sets a new listener in place of the
        // old one.
        final PortsDetailsModel tempValue = arrayList.get(position);

        holder.titleTV.setText(tempValue.getName());
        // The icon is the same for every row and does not depend on the model.
        holder.imageIV.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.location_serach));

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mSerachInterface.onPortsSelect(tempValue);
            }
        });

    }

    @Override
    public int getItemCount() {
        // For example, a null list gives 0 and a list of five ports gives 5 rows.
        return arrayList == null ? 0 : arrayList.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageIV;
        TextView titleTV;
        LinearLayout itemLL;
        MyViewHolder(View itemView) {
            super(itemView);
            imageIV = itemView.findViewById(R.id.imageIV);
            titleTV = itemView.findViewById(R.id.titleTV);
            itemLL = itemView.findViewById(R.id.itemLL);
        }
    }
}
