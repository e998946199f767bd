/*
 * Shows crew members in a RecyclerView, one card per CrewModel, and keeps a set of checked crew
 * IDs that is reported to CrewMailDataInterface every time it changes. Tapping a card opens
 * DetailsCrewActivity for a result; tapping the status area shows a yes/no dialog whose OK button
 * calls CrewStatusInterface to switch the crew between active and offline. Rows arrive through
 * add, which also resets the selection, while clear empties both lists and updateList swaps in
 * another list. Whether the status toggle shows depends on the "user_role" string read from
 * BrariVioPreference on every bind.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailsCrewActivity;
import brarivio.com.brarivio.beans.CrewModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.CrewMailDataInterface;
import brarivio.com.brarivio.interfaces.CrewStatusInterface;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class CrewAdapter extends RecyclerView.Adapter<CrewAdapter.ViewHolder> {

    private Activity mActivity;
    CrewMailDataInterface crewMailDataInterface;
    CrewStatusInterface crewStatusInterface;
    /**
     * Rows in display order; it is replaced wholesale by updateList and may then be null, which
     * getItemCount allows for.
     */
    private ArrayList<CrewModel> modelArrayList;
    boolean IsChecked=true;
    private int lastPosition = -1;
    private static int selectedItem = -1;
    /**
     * Crew IDs of the checked rows. This same list instance is passed to getSelectedMailData on
     * every change, so the receiver sees later edits too.
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();


    /**
     * Starts with no rows, so nothing shows until add or updateList supplies data.
     */
    public CrewAdapter(Activity mActivity, CrewMailDataInterface crewMailDataInterface, CrewStatusInterface crewStatusInterface){
        this.mActivity = mActivity;
        modelArrayList = new ArrayList<>();
        this.crewMailDataInterface = crewMailDataInterface;
        this.crewStatusInterface = crewStatusInterface;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crew,parent,false);
        return new CrewAdapter.ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final CrewModel model = modelArrayList.get(position);
        holder.nameTV.setText(model.getName());
        // The second line of the card shows the join date, not a supplier.
        holder.supplierTV.setText(model.getJoin_date());

        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras pass the crew's vessel id, its name, and the crew id as "detail_id".
                // Request code 102 sends the result back to the hosting activity's
                // onActivityResult.
                Intent i = new Intent(mActivity, DetailsCrewActivity.class);
                i.putExtra("vessel_id",model.getVessel_id());
                i.putExtra("vessel_name",model.getName());
                i.putExtra("detail_id",model.getCrew_id());
                i.putExtra("notification","false");
                mActivity.startActivityForResult(i, 102);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);

            }
        });


        // The listener is removed before the recycled checkbox is set, so restoring the state for
        // this row does not fire the listener of the row the holder last showed and change the
        // selection.
        holder.itemCheckCB.setOnCheckedChangeListener(null);

        holder.activeCB.setBackground(mActivity.getResources().getDrawable(R.drawable.goofflinecrew));
        // The check state comes from the selected-ID list, not from the model's selected flag, so
        // it survives scrolling and view recycling.
        boolean rowChecked = mSelectedArrayList.contains(model.getCrew_id());
        holder.itemCheckCB.setChecked(rowChecked);
        holder.itemCheckCB.setBackground(mActivity.getDrawable(rowChecked ? R.drawable.icon_certificate_check : R.drawable.icon_certifiacte_uncheck));
        holder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener fires only when the state actually changes, so each crew ID is
                // added once per uncheck-to-check change. remove takes out the first matching ID.
                if (isChecked) {

                    holder.itemCheckCB.setBackground(mActivity.getDrawable(R.drawable.icon_certificate_check));
                    model.setSelected(true);
                    // The position is the one captured at bind time; the row is written back at
                    // that index.
                    modelArrayList.set(position, model);
                    mSelectedArrayList.add(model.getCrew_id());
                    crewMailDataInterface.getSelectedMailData(mSelectedArrayList);

                } else {
                    holder.itemCheckCB.setBackground(mActivity.getDrawable(R.drawable.icon_certifiacte_uncheck));
                    model.setSelected(false);
                    modelArrayList.set(position, model);
                    mSelectedArrayList.remove(model.getCrew_id());
                    crewMailDataInterface.getSelectedMailData(mSelectedArrayList);
                }
            }
        });

        holder.activeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A resigned value of "1" (case ignored) means the crew is offline, so the dialog
                // offers to make it active. The status checkbox is set right away, before the user
                // answers the dialog.
                if (model.getResigned().equalsIgnoreCase("1")){

                    showDialog(mActivity,"Are you sure you want to make this crew active?",model.getCrew_id(),model.getResigned());
                    holder.activeCB.setChecked(true);

                }else {

                    showDialog(mActivity,"Are you sure you want to make this crew offline?",model.getCrew_id(),model.getResigned());
                    holder.activeCB.setChecked(false);
                }
            }
        });

        // Same rule for the icons: resigned "1" shows the go-active button and the plain crew
        // icon, any other value shows the go-offline button and the active icon.
        if (model.getResigned().equalsIgnoreCase("1")){

            holder.activeCB.setBackground(mActivity.getDrawable(R.drawable.goactivecrew));
            holder.itemImageIV.setImageResource(R.drawable.crew_icon);

        }else {

            holder.activeCB.setBackground(mActivity.getDrawable(R.drawable.goofflinecrew));
            holder.itemImageIV.setImageResource(R.drawable.crew_icon_active);
        }



        // The roles "User", "internal" and "SuperUser" (case ignored) all hide the status toggle.
        // Any other role leaves its visibility as the layout or the holder's previous row set it.
        if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("User")){


            holder.activeCB.setVisibility(View.INVISIBLE);
            holder.activeRL.setVisibility(View.INVISIBLE);


        } else if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("internal")){


            holder.activeCB.setVisibility(View.INVISIBLE);
            holder.activeRL.setVisibility(View.INVISIBLE);


        }else if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("SuperUser")){

            holder.activeCB.setVisibility(View.INVISIBLE);
            holder.activeRL.setVisibility(View.INVISIBLE);


        }





    }


    /**
     * Replaces all rows, empties the selection, and reports the empty selection before a full
     * refresh, so the listener never keeps IDs from the old data.
     */
    public void add(ArrayList<CrewModel> models){
        modelArrayList.clear();
        modelArrayList.addAll(models);
        mSelectedArrayList.clear();
        crewMailDataInterface.getSelectedMailData(mSelectedArrayList);
        notifyDataSetChanged();
    }

    /**
     * Does nothing on an empty list. The old size is saved first because notifyItemRangeRemoved
     * needs the count of rows that were there, e.g. 5 rows gives removal of positions 0 to 4.
     */
    public void clear() {
        if (modelArrayList.size() > 0) {
            int modelArrayListSize = modelArrayList.size();
            modelArrayList.clear();
            mSelectedArrayList.clear();
            crewMailDataInterface.getSelectedMailData(mSelectedArrayList);
            notifyItemRangeRemoved(0, modelArrayListSize);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later add or clear also empties the
     * caller's list. The selected IDs are not reset here.
     */
    public void updateList(ArrayList<CrewModel> modelArrayList) {
        this.modelArrayList = modelArrayList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return modelArrayList == null ? 0: modelArrayList.size();
    }

    /**
     * Widget fields are filled by ButterKnife.bind in the constructor, through the generated
     * binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.itemImageIV)
        ImageView itemImageIV;

        @BindView(R.id.nameTV)
        TextViewBold nameTV;

        @BindView(R.id.supplierTV)
        TextViewRegular supplierTV;

        @BindView(R.id.portTV)
        TextViewRegular portTV;

        @BindView(R.id.itemCheckCB)
        CheckBox itemCheckCB;

        @BindView(R.id.itemCardView)
        CardView itemCardView;

        @BindView(R.id.activeRL)
        RelativeLayout activeRL;


        @BindView(R.id.activeCB)
        CheckBox activeCB;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Builds a modal yes/no dialog that back press and outside touches cannot close. On OK the new
     * status is the opposite of acitve: "1" calls goOnline with "0", any other value calls
     * goOffline with "1". Cancel only dismisses.
     */
    private void showDialog(Activity activity, String message,String crewID,String acitve) {

        final Dialog alertDialog = new Dialog(activity, R.style.updownDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView title = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button cancelBT = (Button) alertDialog.findViewById(R.id.cancelBT);
        Button okBT = (Button) alertDialog.findViewById(R.id.okBT);

        title.setText(activity.getString(R.string.app_name));
        txtMessageTV.setText(message);

        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                if (acitve.equalsIgnoreCase("1")){
                    crewStatusInterface.goOnline(crewID,"0");

                }else {
                    crewStatusInterface.goOffline(crewID,"1");
                }


            }
        });
        alertDialog.show();

    }



}
