/*
 * Lists saved passenger lists in a RecyclerView, one item_passenger_list row per
 * List_PassengerModel. Each row shows arrival or departure, voyage number, date, port and list
 * name. onBindViewHolder fills the row from the model at its position. A menu icon passes that
 * model to ISM_Passenger_listPopUpInterface, so the hosting screen handles what the menu offers.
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
import brarivio.com.brarivio.beans.ism_module.List_PassengerModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_Passenger_listPopUpInterface;

public class ISM_PassengerListAdapter extends RecyclerView.Adapter<ISM_PassengerListAdapter.MyViewHolder> {

    private static final String TAG = ISM_PassengerListAdapter.class.getSimpleName();

    /**
     * Holds the row's views, which are looked up once per inflated row and reused when the row is
     * rebound.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView list_nameTV,arrival_depTV,voyageNoTV,port_MadeTV,port_arrival_departureTV,listNameTV;
        ImageView menuIMG;

        public MyViewHolder(View view) {
            super(view);
            list_nameTV= view.findViewById(R.id.list_nameTV);
            arrival_depTV= view.findViewById(R.id.arrival_depTV);
            voyageNoTV= view.findViewById(R.id.voyageNoTV);
            port_MadeTV= view.findViewById(R.id.port_MadeTV);
            port_arrival_departureTV= view.findViewById(R.id.port_arrival_departureTV);
            listNameTV= view.findViewById(R.id.listNameTV);
            menuIMG= view.findViewById(R.id.menuIMG);



        }
    }
    String model;
    /**
     * The caller's list, assigned by reference. Its size is the item count, and the caller must
     * notify the adapter after changing it.
     */
    ArrayList<List_PassengerModel> arrayList;
    Activity activity;

    ISM_Passenger_listPopUpInterface mInterFaceDATA;

    public ISM_PassengerListAdapter(Activity activity, ArrayList<List_PassengerModel> arrayList,
                                    ISM_Passenger_listPopUpInterface mInterFaceDATA) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mInterFaceDATA = mInterFaceDATA;
    }

    @Override
    public ISM_PassengerListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_passenger_list, parent, false);
        return new ISM_PassengerListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ISM_PassengerListAdapter.MyViewHolder holder,
                                 int position) {

        // Read on every bind. The arrival flag must not be null, because equals is called on it.
        // The label comes from the activity's string resources, so it follows the current locale.
        final List_PassengerModel temValue = arrayList.get(position);

        // "1" marks an arrival, anything else a departure
        if (temValue.getArrival_dep().equals("1")){
            holder.arrival_depTV.setText(activity.getResources().getString(R.string.arrival));
        }else {
            holder.arrival_depTV.setText(activity.getResources().getString(R.string.departure));
        }

        holder.voyageNoTV.setText(temValue.getVoyage_number());
        // port_MadeTV receives the arrival or departure date, and port_arrival_departureTV
        // receives the port. The getters, not the view ids, decide what each view shows.
        holder.port_MadeTV.setText(temValue.getDate_of_arrival_dep());
        holder.port_arrival_departureTV.setText(temValue.getPort_of_arrival_dep());
        holder.listNameTV.setText(temValue.getList_name());

        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over only the model and no position, so any edit or delete the listener
                // performs must find the entry itself.
                mInterFaceDATA.mIsmPassengerListInterface(temValue);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so an empty list shows no rows.
        return arrayList.size();
    }

}
