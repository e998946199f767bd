/*
 * Shows a list of BunkerModel entries as cards, each with an image chosen from the entry's status,
 * three text fields and a checkbox. Tapping a card opens DetailsBunkerActivity for that entry with
 * request code 101. Toggling a checkbox adds or removes the entry's bunker id in a selection list
 * kept by the adapter, and that whole list goes to BunkerMailDataInterface after each change.
 * Because the selection list survives view recycling, every bind restores the checkbox from it.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailsBunkerActivity;
import brarivio.com.brarivio.beans.BunkerModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.BunkerMailDataInterface;
import brarivio.com.brarivio.utils.Utilities;

public class BunkerAdapter extends RecyclerView.Adapter<BunkerAdapter.ViewHolder> {

    /**
     * Indexed directly by the position given to onBindViewHolder, and its size is the item count.
     */
    private ArrayList<BunkerModel> modelArrayList;
    private Activity mActivity;
    BunkerMailDataInterface bunkerMailDataInterface;
    String vesselName = "";

    public BunkerAdapter(Activity mActivity, ArrayList<BunkerModel> modelArrayList, BunkerMailDataInterface bunkerMailDataInterface) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.bunkerMailDataInterface = bunkerMailDataInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bunker, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Bunker ids of ticked rows, in the order they were ticked; the same list instance is handed
     * to the interface each time, so the receiver holds a reference that keeps changing with later
     * toggles.
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final BunkerModel bunkerModel = modelArrayList.get(position);
        // itemDateTV receives the supplier, supplierTV the port of supply and portTV the invoice
        // number.
        holder.itemDateTV.setText(bunkerModel.getSuppliers());
        holder.supplierTV.setText(bunkerModel.getPort_of_supply());
        holder.portTV.setText(bunkerModel.getInvoice_number());

        holder.itemImageIV.setImageResource(Utilities.getBunkerImage(bunkerModel.getBunkerStatus()));


        holder.itemCardView.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, DetailsBunkerActivity.class);
            intent.putExtra("notification", "false");
            intent.putExtra("detail_id", bunkerModel.getBunkerId());
            intent.putExtra("vessel_id", bunkerModel.getVesselid());

            // Request code 101 lets the hosting activity recognise the return from this detail
            // screen in onActivityResult.
            mActivity.startActivityForResult(intent, 101);
            mActivity.overridePendingTransition(R.anim.bottom_up, 0);
        });

        // The old listener is removed first so the setChecked below, made while restoring a
        // recycled holder, cannot fire the previous row's listener and add or remove an id for the
        // wrong entry.
        holder.itemCheckCB.setOnCheckedChangeListener(null);
        // Checked state is derived from the selection list, e.g. with ids ["7"] only the row whose
        // bunker id is "7" shows ticked.
        boolean checked = mSelectedArrayList.contains(bunkerModel.getBunkerId());
        holder.itemCheckCB.setChecked(checked);
        holder.itemCheckCB.setSelected(checked);

        holder.itemCheckCB.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                Integer pos = (Integer) holder.itemCheckCB.getTag();


                if (isChecked) {

                    // setChecked only notifies on a real change, so each tick adds the id once;
                    // the matching untick removes the first equal id.
                    mSelectedArrayList.add(bunkerModel.getBunkerId());

                    holder.itemCheckCB.setSelected(true);

                    // The interface is called after every change, in both branches, with the full
                    // current selection rather than the single changed id.
                    bunkerMailDataInterface.getSelectedMailData(mSelectedArrayList);

                } else {

                    mSelectedArrayList.remove(bunkerModel.getBunkerId());

                    holder.itemCheckCB.setSelected(false);

                    bunkerMailDataInterface.getSelectedMailData(mSelectedArrayList);

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemImageIV)
        ImageView itemImageIV;

        @BindView(R.id.itemDateTV)
        TextViewBold itemDateTV;

        @BindView(R.id.supplierTV)
        TextViewRegular supplierTV;

        @BindView(R.id.portTV)
        TextViewRegular portTV;

        @BindView(R.id.itemCheckCB)
        CheckBox itemCheckCB;

        @BindView(R.id.itemCardView)
        CardView itemCardView;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the binding class for this holder, so they are
            // set before onBindViewHolder reads them.
            ButterKnife.bind(this, view);

        }
    }
}
