/*
 * Displays cargo declaration entries, one card per ISM_Cargo_Model. Each card shows the list name,
 * an arrival or departure label, the voyage number, the report place, the master's name and the
 * load/discharge port. Binding copies each getter into its text view. It also attaches a menu-icon
 * listener that hands the row's model to ISM_CargoPopUpInterface. The activity passed in supplies
 * the localized arrival and departure strings.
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
import brarivio.com.brarivio.beans.ism_module.ISM_Cargo_Model;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_CargoPopUpInterface;

public class IMO_CargoAdapter extends RecyclerView.Adapter<IMO_CargoAdapter.MyViewHolder> {

    private static final String TAG = IMO_CargoAdapter.class.getSimpleName();
    ArrayList<ISM_Cargo_Model> arrayList;
    String model;
    Activity activity;
    ISM_CargoPopUpInterface mInterFaceDATA;

    public IMO_CargoAdapter(Activity ctx, ArrayList<ISM_Cargo_Model> arrayList, ISM_CargoPopUpInterface mInterFaceDATA) {
        this.arrayList = arrayList;
        this.activity = ctx;
        this.mInterFaceDATA = mInterFaceDATA;


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ism_cargo_declartion, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ISM_Cargo_Model temValue = arrayList.get(position);

        // Only the exact string "1" counts as arrival. Any other value shows the departure label,
        // for example "0", "2" or an empty string. getArrival_dep must not return null, because
        // equals is called on it.
        if (temValue.getArrival_dep().equals("1")) {
            holder.arrival_depTV.setText(activity.getResources().getString(R.string.arrival));
        } else {
            holder.arrival_depTV.setText(activity.getResources().getString(R.string.departure));

        }
        holder.list_nameTV.setText(temValue.getList_name());
        holder.voyageNoTV.setText(temValue.getVoyage_number());
        // The report place value is shown in the port_MadeTV view.
        holder.port_MadeTV.setText(temValue.getReport_place());

        holder.name_MasterTV.setText(temValue.getMaster_name());
        holder.loadingDischargeTV.setText(temValue.getLoad_discharge_port());

        // The listener is replaced on every bind, so a recycled card always passes the model it
        // currently shows to the popup callback.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterFaceDATA.mImoCARGOPoUPInterface(temValue);
            }
        });


    }


    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly.
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView list_nameTV, arrival_depTV, voyageNoTV, port_MadeTV, name_MasterTV, loadingDischargeTV;
        ImageView menuIMG;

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
