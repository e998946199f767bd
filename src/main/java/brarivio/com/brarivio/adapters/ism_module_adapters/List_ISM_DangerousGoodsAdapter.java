/*
 * Shows dangerous goods list records in a RecyclerView, one item_ism_dangerous_goods row per
 * element of the caller's list. MyViewHolder finds the six text views and the menu icon once per
 * row. onBindViewHolder copies the record's list name, voyage number, loading and discharge ports,
 * master name and shipping agent into them. Tapping the menu icon hands the whole record to
 * ISM_Dangerous_GoodsInterface, and that receiver decides what follows.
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
import brarivio.com.brarivio.beans.ism_module.DangerousGoodsListModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_Dangerous_GoodsInterface;

public class List_ISM_DangerousGoodsAdapter extends RecyclerView.Adapter<List_ISM_DangerousGoodsAdapter.MyViewHolder> {

    private static final String TAG = List_ISM_DangerousGoodsAdapter.class.getSimpleName();
    Activity activity;
    String model;
    /**
     * This is the caller's list held by reference, so the caller must notify the adapter after
     * changing it.
     */
    ArrayList<DangerousGoodsListModel> arrayList;
    ISM_Dangerous_GoodsInterface mISMDangerorusGoods;

    public List_ISM_DangerousGoodsAdapter(Activity activity, ArrayList<DangerousGoodsListModel> arrayList, ISM_Dangerous_GoodsInterface mISMDangerorusGoods ) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mISMDangerorusGoods=mISMDangerorusGoods;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the inflated row itself, while the
        // row still gets layout params from parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ism_dangerous_goods, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // The record is final so the click listener below can capture it; i is the position
        // RecyclerView is binding, within the current item count.
        final DangerousGoodsListModel temValue = arrayList.get(i);

holder.list_nameTV.setText(temValue.getList_name());
holder.voyageNoTV.setText(temValue.getVoyage_number());
holder.port_loadingTV.setText(temValue.getLoading_port());
holder.port_dischargeV.setText(temValue.getDischarge_port());
holder.name_MasterTV.setText(temValue.getMaster_name());
holder.shippingAgentTV.setText(temValue.getShipping_agent());


// A new listener replaces the recycled holder's previous one on each bind, so the callback always
// receives the record now shown in this row.
holder.menuIMG.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

        mISMDangerorusGoods.mISM_Dangerous_Goods(temValue);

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
        TextView list_nameTV,voyageNoTV,port_loadingTV,port_dischargeV,name_MasterTV,shippingAgentTV;
        ImageView menuIMG;

        /**
         * The row's views are found once here, so each bind only sets text and the listener.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            list_nameTV=(TextView)itemView.findViewById(R.id.list_nameTV);
            port_loadingTV=(TextView)itemView.findViewById(R.id.port_loadingTV);
            voyageNoTV=(TextView)itemView.findViewById(R.id.voyageNoTV);
            port_dischargeV=(TextView)itemView.findViewById(R.id.port_dischargeV);
            name_MasterTV=(TextView)itemView.findViewById(R.id.name_MasterTV);
            shippingAgentTV=(TextView)itemView.findViewById(R.id.shippingAgentTV);

            menuIMG = (ImageView)itemView.findViewById(R.id.menuIMG);




        }
    }
}
