/*
 * Lists saved crew lists in a RecyclerView, one item_ism_crew row per ISM_crew_listModel, showing
 * arrival or departure, voyage number, date, last port of call and port. onCreateViewHolder
 * inflates the row and onBindViewHolder fills it from the model at each position. A menu icon
 * hands that model to ISM_CrewPopUpInterface, so the hosting screen decides what the menu does.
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
import brarivio.com.brarivio.beans.ism_module.ISM_crew_listModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_CrewPopUpInterface;

public class ISM_Crew_ListAdapter extends RecyclerView.Adapter<ISM_Crew_ListAdapter.MyViewHolder> {

    private static final String TAG = ISM_Crew_ListAdapter.class.getSimpleName();

    /**
     * Holds the row's views, which are found once when the row is inflated and reused on each
     * rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView list_nameTV,arrival_depTV,voyageNoTV,port_MadeTV,name_MasterTV,loadingDischargeTV;
        ImageView menuIMG;

        public MyViewHolder(View view) {
            super(view);
            list_nameTV= view.findViewById(R.id.list_nameTV);
            arrival_depTV= view.findViewById(R.id.arrival_depTV);
            voyageNoTV= view.findViewById(R.id.voyageNoTV);
            port_MadeTV= view.findViewById(R.id.port_MadeTV);
            name_MasterTV= view.findViewById(R.id.name_MasterTV);
            loadingDischargeTV= view.findViewById(R.id.loadingDischargeTV);
            menuIMG= view.findViewById(R.id.menuIMG);



        }
    }
    String model;
    /**
     * The caller's list, kept by reference. Its size is the item count, so the caller must notify
     * the adapter after changing it.
     */
    ArrayList<ISM_crew_listModel> arrayList;
    Activity activity;

    ISM_CrewPopUpInterface mInterFaceDATA;

    public ISM_Crew_ListAdapter(Activity activity, ArrayList<ISM_crew_listModel> arrayList,
                                ISM_CrewPopUpInterface mInterFaceDATA) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mInterFaceDATA = mInterFaceDATA;
    }

    @Override
    public ISM_Crew_ListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ism_crew, parent, false);
        return new ISM_Crew_ListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ISM_Crew_ListAdapter.MyViewHolder holder,
                                 int position) {

        // Read fresh on every bind. The model's arrival flag must not be null, because equals is
        // called on it below. The label comes from the activity's string resources, so it follows
        // the app's current locale.
        final ISM_crew_listModel temValue = arrayList.get(position);

        // "1" marks an arrival, anything else a departure
        if (temValue.getArrival_dep().equals("1")){
            holder.arrival_depTV.setText(activity.getResources().getString(R.string.arrival));
        }else {
            holder.arrival_depTV.setText(activity.getResources().getString(R.string.departure));
        }
        holder.voyageNoTV.setText(temValue.getVoyage_number());
        // The getters, not the view ids, decide the content: port_MadeTV shows the arrival or
        // departure date, name_MasterTV the last port of call and loadingDischargeTV the port.
        holder.port_MadeTV.setText(temValue.getDate_of_arrival_departure());
        holder.name_MasterTV.setText(temValue.getLast_port_of_call());
        holder.loadingDischargeTV.setText(temValue.getPort());


        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the model and no position, so a listener that edits or removes the
                // entry must find it in its own list.
                mInterFaceDATA.mIsm_Crew_Interface(temValue);
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
