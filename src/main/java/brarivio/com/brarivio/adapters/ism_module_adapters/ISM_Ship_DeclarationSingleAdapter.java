/*
 * Lists the detail lines of one ship declaration (article name, quantity, board location), one
 * item_ism_ship_declarationsingle row each. Row taps go to two callbacks. EditShipInterface
 * receives the model and position tagged "edit" or "add". ISM_DeleteformtwoInterfaceSHIP receives
 * the model to delete. Only the last row shows the add-more control, so the add action is offered
 * from the final row alone.
 */
package brarivio.com.brarivio.adapters.ism_module_adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.ISM_ShipDeclarationDETAIL_Model;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.EditShipInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISM_DeleteformtwoInterfaceSHIP;

public class ISM_Ship_DeclarationSingleAdapter extends RecyclerView.Adapter<ISM_Ship_DeclarationSingleAdapter.MyViewHolder> {

    private static final String TAG = ISM_Ship_DeclarationSingleAdapter.class.getSimpleName();
    Activity activity;
    String model;
    /**
     * This is the caller's list held by reference; the last-row check in onBindViewHolder depends
     * on its current size.
     */
    ArrayList<ISM_ShipDeclarationDETAIL_Model> arrayList;
    EditShipInterface mEditsShip;
    ISM_DeleteformtwoInterfaceSHIP mDeleteInterface;


    public ISM_Ship_DeclarationSingleAdapter(Activity activity, ArrayList<ISM_ShipDeclarationDETAIL_Model> arrayList, EditShipInterface mEditsShip, ISM_DeleteformtwoInterfaceSHIP mDeleteInterface) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mEditsShip = mEditsShip;
        this.mDeleteInterface = mDeleteInterface;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ism_ship_declarationsingle, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ISM_ShipDeclarationDETAIL_Model temValue = arrayList.get(position);


        // Visibility is set in both branches because holders are recycled: a holder that last
        // showed the final row would otherwise keep the add control when reused for a middle row.
        // With three items, positions 0 and 1 hide it and position 2 shows it. With a single item,
        // position 0 is also the last and shows it.
        if (position == arrayList.size() - 1) {
            holder.addMoreLL.setVisibility(View.VISIBLE);
        } else {
            holder.addMoreLL.setVisibility(View.GONE);
        }


        holder.name_of_masterTV.setText(temValue.getArticle_name());
        holder.quantityTV.setText(temValue.getQuantity());
        holder.location_on_boardTV.setText(temValue.getBoard_location());


        // Edit and add reach the same callback with the same model and position. Only the third
        // argument, "edit" or "add", tells the receiver which control was tapped.
        holder.editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditsShip.mEditInterface(temValue, position, "edit");
            }
        });

        // This listener is attached on every row, but it can only be tapped on the last row, where
        // addMoreLL is visible.
        holder.addMoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditsShip.mEditInterface(temValue, position, "add");
            }
        });

        // Delete passes the model alone, without the position, so any row lookup on the receiving
        // side has to start from the model.
        holder.delRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mDeleteInterface.mIsmDeleteFormTwoInterface(temValue);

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

        TextView name_of_masterTV, quantityTV, location_on_boardTV;
        RelativeLayout editRL, delRL;
        LinearLayout addMoreLL;

        /**
         * Views are found once per row, so each bind only sets text, visibility and listeners.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            addMoreLL = (LinearLayout) itemView.findViewById(R.id.addMoreLL);
            quantityTV = (TextView) itemView.findViewById(R.id.quantityTV);
            name_of_masterTV = (TextView) itemView.findViewById(R.id.name_of_masterTV);
            location_on_boardTV = (TextView) itemView.findViewById(R.id.location_on_boardTV);
            editRL = (RelativeLayout) itemView.findViewById(R.id.editRL);
            delRL = (RelativeLayout) itemView.findViewById(R.id.delRL);
        }
    }
}
