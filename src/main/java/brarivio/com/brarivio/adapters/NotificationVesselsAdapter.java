/*
 * Shows a checklist of vessels, where each row's checked state is kept in the model's selected
 * field as "1" or "0". A separate list of checked positions, kept as strings, decides which way a
 * tap toggles. Every bind and every tap calls the interface with the position and the whole list,
 * so the receiver reads the current choices from the models themselves.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselNotificationModel;
import brarivio.com.brarivio.interfaces.VesselNotificationInterface;

public class NotificationVesselsAdapter extends RecyclerView.Adapter<NotificationVesselsAdapter.ViewHolder> {
    private ArrayList<VesselNotificationModel> modelArrayList;
    private Activity mActivity;
    /**
     * Positions are stored as decimal strings, so row 3 is kept as "3".
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();
    private ArrayList<VesselNotificationModel> mSelectedList = new ArrayList<>();
    private static final String TAG = "NotificationVesselsAdapter";
    VesselNotificationInterface mVesselNotificationInterface;

    public NotificationVesselsAdapter(Activity mActivity, ArrayList<VesselNotificationModel> modelArrayList,VesselNotificationInterface mVesselNotificationInterface) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.mVesselNotificationInterface = mVesselNotificationInterface;
    }

    @Override
    public NotificationVesselsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_notificationvessel, viewGroup, false);

        return new NotificationVesselsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationVesselsAdapter.ViewHolder holder, final int position) {

        // The model is final so the click listener below toggles this same object.
        final VesselNotificationModel model = modelArrayList.get(position);

        holder.vesselTV.setText(model.getVessel_name());
        // Only the exact value "1" counts as checked. Any other value is rewritten to "0" in the
        // else branch.
        if(model.getSelected().equals("1")){
            holder.selectIV.setImageResource(R.drawable.check_assign_big);
            // The guard keeps each position at most once, because a row can be bound many times
            // while scrolling.
            if(!mSelectedArrayList.contains(String.valueOf(position))){
                mSelectedArrayList.add(String.valueOf(position));
            }
            model.setSelected("1");
        }else{
            holder.selectIV.setImageResource(R.drawable.uncheck_assign_big);
            model.setSelected("0");
        }
        // This fires on every bind, not only on taps, so the receiver is also told about each row
        // as it is displayed.
        mVesselNotificationInterface.getSelectedVesselNotification(position,modelArrayList);

        holder.selectIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toggle direction comes from the position list, not the model. The two agree
                // because bind adds every checked position to the list.
                if(mSelectedArrayList.contains(String.valueOf(position))){
                    // The argument is a String, so this is remove(Object): it deletes the entry
                    // "3" by value, not the element at index 3.
                    mSelectedArrayList.remove(String.valueOf(position));
                    model.setSelected("0");
                    holder.selectIV.setImageResource(R.drawable.uncheck_assign_big);
                }else{
                    mSelectedArrayList.add(String.valueOf(position));
                    holder.selectIV.setImageResource(R.drawable.check_assign_big);
                    model.setSelected("1");
                }

                // The icon and the model are updated before this call, so the list the receiver
                // gets already reflects the tap.
                mVesselNotificationInterface.getSelectedVesselNotification(position,modelArrayList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout vesselsLL;
        TextView vesselTV;
        ImageView selectIV;

        public ViewHolder(View view){
            super(view);

            vesselsLL = (LinearLayout)view.findViewById(R.id.vesselLL);
            selectIV = (ImageView)view.findViewById(R.id.selectIV);
            vesselTV = (TextView)view.findViewById(R.id.vesselTV);

        }
    }

}
