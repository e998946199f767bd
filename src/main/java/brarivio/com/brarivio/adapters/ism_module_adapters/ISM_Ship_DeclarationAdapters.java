/*
 * Shows ship declaration records in a RecyclerView, one item_ism_ship_declaration row per element
 * of the list passed to the constructor. onCreateViewHolder inflates a row, and MyViewHolder looks
 * up its views once. onBindViewHolder then fills those views from the element at the given
 * position and wires the menu icon to the ISM_ShipTypeInterface callback. The adapter reads the
 * caller's list directly, so the caller must notify it after changing that list.
 */
package brarivio.com.brarivio.adapters.ism_module_adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.ISM_ShipDeclarationModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_ShipTypeInterface;

public class ISM_Ship_DeclarationAdapters extends RecyclerView.Adapter<ISM_Ship_DeclarationAdapters.MyViewHolder> {

    private static final String TAG = ISM_Ship_DeclarationAdapters.class.getSimpleName();
    Activity activity;
    String model;
    /**
     * This is the caller's own list object; both getItemCount and onBindViewHolder index into it,
     * so it must not shrink without the adapter being notified.
     */
    ArrayList<ISM_ShipDeclarationModel> arrayList;
    ISM_ShipTypeInterface mISM_ShipInterface;

    public ISM_Ship_DeclarationAdapters(Activity activity, ArrayList<ISM_ShipDeclarationModel> arrayList, ISM_ShipTypeInterface mISM_ShipInterface ) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mISM_ShipInterface=mISM_ShipInterface;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the RecyclerView to attach the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ism_ship_declaration, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        final ISM_ShipDeclarationModel temValue = arrayList.get(i);


        // Only the exact string "1" selects the arrival label; any other value, such as "0" or
        // "2", shows the departure label.
        if (temValue.getArrival_dep().equals("1")) {
            holder.arrival_depTV.setText(activity.getResources().getString(R.string.arrival));
        } else {
            holder.arrival_depTV.setText(activity.getResources().getString(R.string.departure));
        }

        holder.list_nameTV.setText(temValue.getList_name());
        holder.voyageNoTV.setText(temValue.getVoyage_number());
        holder.port_MadeTV.setText(temValue.getPort_of_arrival_dep());
        // The date of arrival or departure is what goes into the view held as name_MasterTV.
        holder.name_MasterTV.setText(temValue.getDate_of_arrival_dep());
        holder.loadingDischargeTV.setText(temValue.getPort_of_call());

        // The listener is set again on every bind and replaces the one a recycled holder carried,
        // so a tap reports the model bound to this row now rather than the holder's earlier row.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mISM_ShipInterface.mISM_ShipInterface(temValue);
            }
        });


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView list_nameTV, arrival_depTV, voyageNoTV, port_MadeTV, loadingDischargeTV, name_MasterTV;
        ImageView menuIMG;


        /**
         * Each view is found once per row here, so each later bind only sets text and a listener.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            list_nameTV = (TextView) itemView.findViewById(R.id.list_nameTV);
            arrival_depTV = (TextView) itemView.findViewById(R.id.arrival_depTV);
            voyageNoTV = (TextView) itemView.findViewById(R.id.voyageNoTV);
            port_MadeTV = (TextView) itemView.findViewById(R.id.port_MadeTV);
            name_MasterTV = (TextView) itemView.findViewById(R.id.name_MasterTV);
            loadingDischargeTV = (TextView) itemView.findViewById(R.id.loadingDischargeTV);
            menuIMG = (ImageView) itemView.findViewById(R.id.menuIMG);


        }
    }
}
