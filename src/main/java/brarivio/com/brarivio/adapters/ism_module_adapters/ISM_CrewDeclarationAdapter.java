/*
 * Lists crew effects declarations, showing each entry's list name and voyage number. Tapping a
 * row's menu icon sends that row's Ism_crew_effect_list_model to ISM_CrewTypeInterface. Rows are
 * inflated from item_ism_crew_effect, and the list is read by reference on each bind and count.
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
import brarivio.com.brarivio.beans.ism_module.Ism_crew_effect_list_model;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_CrewTypeInterface;

public class ISM_CrewDeclarationAdapter extends RecyclerView.Adapter<ISM_CrewDeclarationAdapter.MyViewHolder> {

    private static final String TAG = ISM_CrewDeclarationAdapter.class.getSimpleName();
    ArrayList<Ism_crew_effect_list_model> arrayList;
    String model;
    Activity activity;
    ISM_CrewTypeInterface mISM_CREWInterface;

    public ISM_CrewDeclarationAdapter(Activity ctx, ArrayList<Ism_crew_effect_list_model> arrayList, ISM_CrewTypeInterface mInterFaceDATA) {
        this.arrayList = arrayList;
        this.activity = ctx;
        this.mISM_CREWInterface = mInterFaceDATA;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ism_crew_effect, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Ism_crew_effect_list_model temValue = arrayList.get(position);

        // Both values are set on every bind, so a recycled row shows only the current item's text.
        holder.list_nameTV.setText(temValue.getList_name());
        holder.voyageNOTV.setText(temValue.getVoyage_number());


        // The listener captures the final model and replaces any listener left from an earlier
        // bind of this holder.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mISM_CREWInterface.mISM_CrewTypeInterface(temValue);
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list throws here, because size() is called on it directly.
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView list_nameTV, voyageNOTV;
        ImageView menuIMG;

        public MyViewHolder(View itemView) {
            super(itemView);

            list_nameTV = (TextView) itemView.findViewById(R.id.list_nameTV);
            voyageNOTV = (TextView) itemView.findViewById(R.id.voyageNOTV);
            menuIMG = (ImageView) itemView.findViewById(R.id.menuIMG);


        }
    }
}
