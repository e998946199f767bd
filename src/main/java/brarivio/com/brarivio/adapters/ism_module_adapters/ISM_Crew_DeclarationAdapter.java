/*
 * Shows crew declaration entries in a RecyclerView, one row per ISM_Crew_detail_Model, with the
 * crew number, name, customs effects and a stamp or signature image. onCreateViewHolder inflates
 * item_crew_declaration_single and MyViewHolder looks up its child views once. onBindViewHolder
 * then fills those views from the list item at the given position and wires three click handlers.
 * Edit and add go to AddForum2CrewInterface with a mode string, and delete goes to
 * DeleteCrewDeclarationInterface, so the hosting screen makes every change to the list.
 */
package brarivio.com.brarivio.adapters.ism_module_adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.ISM_Crew_detail_Model;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.AddForum2CrewInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.DeleteCrewDeclarationInterface;

public class ISM_Crew_DeclarationAdapter extends RecyclerView.Adapter<ISM_Crew_DeclarationAdapter.MyViewHolder> {

    private static final String TAG = ISM_Crew_DeclarationAdapter.class.getSimpleName();

    /**
     * Caches the row's child views so the findViewById lookups run once per inflated row rather
     * than on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout addMoreLL,fillDataLL;
        TextView editNumbersET,editFamilyNameET,effects_crewET;
        ImageView stampImg;
        RelativeLayout editRL,delRL;

        public MyViewHolder(View view) {
            super(view);
            addMoreLL= view.findViewById(R.id.addMoreLL);
            fillDataLL= view.findViewById(R.id.fillDataLL);
            editNumbersET= view.findViewById(R.id.editNumbersET);
            editFamilyNameET= view.findViewById(R.id.editFamilyNameET);
            stampImg= view.findViewById(R.id.stampImg);
            effects_crewET= view.findViewById(R.id.effects_crewET);
            editRL= view.findViewById(R.id.editRL);
            delRL= view.findViewById(R.id.delRL);

        }
    }

    /**
     * The caller's own list, assigned by reference and not copied, so its size and contents drive
     * binding and getItemCount. The caller must notify the adapter after it changes the list.
     */
    ArrayList<ISM_Crew_detail_Model> arrayList;
    Activity activity;
    DeleteCrewDeclarationInterface mDeleteInterface;
    AddForum2CrewInterface mAddForum2CrewInterface;

    public ISM_Crew_DeclarationAdapter(Activity activity, ArrayList<ISM_Crew_detail_Model> arrayList,
                                       DeleteCrewDeclarationInterface mDeleteInterface,
                                       AddForum2CrewInterface mAddForum2CrewInterface) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mDeleteInterface = mDeleteInterface;
        this.mAddForum2CrewInterface = mAddForum2CrewInterface;
    }

    @Override
    public ISM_Crew_DeclarationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_crew_declaration_single, parent, false);
        return new ISM_Crew_DeclarationAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ISM_Crew_DeclarationAdapter.MyViewHolder holder,
                                 int position) {

        final ISM_Crew_detail_Model temValue = arrayList.get(position);
        // the "add more" row is only shown under the last item
        if (position == arrayList.size() - 1) {
            holder.addMoreLL.setVisibility(View.VISIBLE);
        }else {
            // The else branch matters because rows are recycled. With three items only position 2
            // shows the add-more row, and a view that showed it at position 2 must hide it again
            // when it is rebound to position 0.
            holder.addMoreLL.setVisibility(View.GONE);
        }

        holder.editNumbersET.setText(temValue.getCrew_no());
        holder.editFamilyNameET.setText(temValue.getName());
        holder.effects_crewET.setText(temValue.getCustoms_effect());

        // Only the exact type "bitmap" loads from getImageURI, and every other type loads
        // getSignature parsed as a URI. The type must not be null, because equals is called on it.
        // Glide.with(activity) ties the load to that activity's lifecycle.
        if (temValue.getStrImagetype().equals("bitmap")){
            Glide.with(activity).load(Uri.parse(temValue.getImageURI())).into(holder.stampImg);
        }else {
            Glide.with(activity).load(Uri.parse(temValue.getSignature())).into(holder.stampImg);
        }

        holder.editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bound item and the position this row was bound at. Editing and adding
                // share this one callback, and only the mode string tells them apart.
                mAddForum2CrewInterface.mAddForum2CrewInterface(temValue,position,"edit");
            }
        });

        holder.delRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item is passed, not its position, so the listener has to locate the
                // entry in its list itself.
                mDeleteInterface.mDeleteCrewInterface(temValue);
            }
        });

        holder.addMoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-more row is visible only on the last row, so an add always carries the
                // last item and the index size - 1.
                mAddForum2CrewInterface.mAddForum2CrewInterface(temValue,position,"add");
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly. An empty list yields no rows, so the add-more row,
        // which sits inside a row, cannot appear then.
        return arrayList.size();
    }
}
