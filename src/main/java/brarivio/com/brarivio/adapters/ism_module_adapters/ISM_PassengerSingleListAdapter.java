/*
 * Shows the passengers of one passenger list in a RecyclerView, one item_ism_single_passenger_list
 * row per Ism_PassengerListModel. Each row lists name, nationality, birth data, identity document,
 * ports and transit status. onCreateViewHolder inflates the row and MyViewHolder finds its views
 * once. onBindViewHolder copies the model's strings into the views, shows the add-more row under
 * the last passenger only, and wires three click handlers. Edit and add call
 * EditPassengerInterface with a mode string, and delete calls DeletepassengerListForm2Interface.
 * The adapter leaves all list changes to the screen that supplied these callbacks.
 */
package brarivio.com.brarivio.adapters.ism_module_adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.Ism_PassengerListModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.DeletepassengerListForm2Interface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.EditPassengerInterface;

public class ISM_PassengerSingleListAdapter extends RecyclerView.Adapter<ISM_PassengerSingleListAdapter.MyViewHolder> {

    private static final String TAG = ISM_PassengerSingleListAdapter.class.getSimpleName();

    /**
     * Caches the nine text views, the add-more row and the edit and delete buttons of a row so
     * that rebinding a recycled row does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nationalityTV,nameTV,dateof_birthTV,placeof_birthTV,typeOf_IdentityTV,serialNumberTV,port_of_embarkationTV,
                port_of_disembarkationTV,transit_passenger_or_notTV;
        LinearLayout addMoreLL;
        RelativeLayout editRL,delRL;

        public MyViewHolder(View view) {
            super(view);
            addMoreLL= view.findViewById(R.id.addMoreLL);
            nationalityTV= view.findViewById(R.id.nationalityTV);
            nameTV= view.findViewById(R.id.nameTV);
            dateof_birthTV= view.findViewById(R.id.dateof_birthTV);
            placeof_birthTV= view.findViewById(R.id.placeof_birthTV);
            typeOf_IdentityTV= view.findViewById(R.id.typeOf_IdentityTV);
            serialNumberTV= view.findViewById(R.id.serialNumberTV);
            port_of_embarkationTV= view.findViewById(R.id.port_of_embarkationTV);
            port_of_disembarkationTV= view.findViewById(R.id.port_of_disembarkationTV);
            transit_passenger_or_notTV= view.findViewById(R.id.transit_passenger_or_notTV);

            editRL= view.findViewById(R.id.editRL);
            delRL= view.findViewById(R.id.delRL);


        }
    }
    String model;
    /**
     * The caller's list, kept by reference rather than copied. The caller must notify the adapter
     * after adding, editing or removing entries.
     */
    ArrayList<Ism_PassengerListModel> arrayList;
    Activity activity;

    /**
     * One callback serves both edit and add, and the mode string passed with it tells them apart.
     * Delete has its own interface.
     */
    EditPassengerInterface mEditPassengerInterface;
    DeletepassengerListForm2Interface mDeleteInterface;

    public ISM_PassengerSingleListAdapter(Activity activity, ArrayList<Ism_PassengerListModel> arrayList,
                                          EditPassengerInterface mEditPassengerInterface,
                                          DeletepassengerListForm2Interface mDeleteInterface) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mEditPassengerInterface = mEditPassengerInterface;
        this.mDeleteInterface = mDeleteInterface;
    }

    @Override
    public ISM_PassengerSingleListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ism_single_passenger_list, parent, false);
        return new ISM_PassengerSingleListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ISM_PassengerSingleListAdapter.MyViewHolder holder,
                                 int position) {

        // The model at this position supplies every value bound below and is captured by the click
        // handlers.
        final Ism_PassengerListModel temValue = arrayList.get(position);

        // the "add more" row is only shown under the last item
        if (position == arrayList.size() - 1) {
            holder.addMoreLL.setVisibility(View.VISIBLE);
        }else {
            // Rows are recycled, so non-last rows must hide the add-more row explicitly. With four
            // passengers only position 3 shows it, and a row rebound from position 3 to 1 hides it
            // here.
            holder.addMoreLL.setVisibility(View.GONE);
        }

        // Each text view gets its getter's string unchanged, including the transit status, which
        // is shown as the model holds it.
        holder.nameTV.setText(temValue.getName());
        holder.nationalityTV.setText(temValue.getNationality());
        holder.dateof_birthTV.setText(temValue.getDate_of_birth());
        holder.placeof_birthTV.setText(temValue.getPlace_of_birth());
        holder.typeOf_IdentityTV.setText(temValue.getIdentity_document());
        holder.serialNumberTV.setText(temValue.getSerial_no_identity());
        holder.port_of_embarkationTV.setText(temValue.getPort_of_embark());
        holder.port_of_disembarkationTV.setText(temValue.getPort_of_disembark());
        holder.transit_passenger_or_notTV.setText(temValue.getTransit_passenger());

        holder.editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the passenger, the position the row was bound at and the mode "edit".
                mEditPassengerInterface.mEditPassengerInterface(temValue,position,"edit");
            }
        });

        holder.addMoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because add-more is visible only on the last row, an add always passes the last
                // passenger and the index size - 1 along with the mode "add".
                mEditPassengerInterface.mEditPassengerInterface(temValue,position,"add");
            }
        });

        holder.delRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the passenger, so the listener must find its position in the list
                // before removing it.
                mDeleteInterface.mEditPassengerListdel(temValue);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows, so the add-more row, which lives inside a row, cannot
        // appear then.
        return arrayList.size();
    }
}
