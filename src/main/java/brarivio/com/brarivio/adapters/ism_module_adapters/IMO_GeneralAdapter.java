/*
 * Shows general declaration entries, one card per List_IMO_GeneralModel. Each card has an arrival
 * or departure label, a date, the port of call, the voyage number, the arrival or departure port
 * and the master's name. The menu icon on each card sends that card's model to
 * ISM_GeneralTypeInterface. The activity supplies the localized labels, and the list is read by
 * reference on every bind and count.
 */
package brarivio.com.brarivio.adapters.ism_module_adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.List_IMO_GeneralModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_GeneralTypeInterface;

public class IMO_GeneralAdapter extends RecyclerView.Adapter<IMO_GeneralAdapter.MyViewHolder> {

    private static final String TAG = IMO_GeneralAdapter.class.getSimpleName();
    ArrayList<List_IMO_GeneralModel> arrayList;
    String model;
    Activity activity;
    ISM_GeneralTypeInterface mTypeInterface;

    public IMO_GeneralAdapter(Activity ctx, ArrayList<List_IMO_GeneralModel> arrayList, ISM_GeneralTypeInterface mInterFaceDATA) {
        this.arrayList = arrayList;
        this.activity = ctx;
        this.mTypeInterface = mInterFaceDATA;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cargo_declaration, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final List_IMO_GeneralModel temValue = arrayList.get(position);

        // Exactly "1" gives the arrival label, and every other value gives departure. A null value
        // from getArrival_dep throws, because equals is called on it.
        if (temValue.getArrival_dep().equals("1")) {
            holder.itemarrival_departureTV.setText(activity.getResources().getString(R.string.arrival));
        } else {
            holder.itemarrival_departureTV.setText(activity.getResources().getString(R.string.departure));
        }

        holder.date_timeTV.setText(temValue.getArrival_dep_date());
        // The port of call value feeds the last-and-next-port view.
        holder.last_and_nextPortOfCallTV.setText(temValue.getPort_of_call());

        // The view named destinationTV receives the voyage number.
        holder.destinationTV.setText(temValue.getVoyage_number());

        holder.port_arrival_departureTV.setText(temValue.getArrival_dep_port());
        holder.name_MasterTV.setText(temValue.getMaster_name());

        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured final model is what the callback receives, not a lookup by position
                // at click time.
                mTypeInterface.mISM_GeneralTypeInterface(temValue);
            }
        });


    }


    @Override
    public int getItemCount() {
        // The list must be non-null here, because size() is called without a check.
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView itemarrival_departureTV, date_timeTV, last_and_nextPortOfCallTV, destinationTV, port_arrival_departureTV, name_MasterTV;
        ImageView menuIMG;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemarrival_departureTV = (TextView) itemView.findViewById(R.id.itemarrival_departureTV);
            date_timeTV = (TextView) itemView.findViewById(R.id.date_timeTV);
            last_and_nextPortOfCallTV = (TextView) itemView.findViewById(R.id.last_and_nextPortOfCallTV);
            destinationTV = (TextView) itemView.findViewById(R.id.destinationTV);
            port_arrival_departureTV = (TextView) itemView.findViewById(R.id.port_arrival_departureTV);
            name_MasterTV = (TextView) itemView.findViewById(R.id.name_MasterTV);
            menuIMG = (ImageView) itemView.findViewById(R.id.menuIMG);

        }
    }
}
