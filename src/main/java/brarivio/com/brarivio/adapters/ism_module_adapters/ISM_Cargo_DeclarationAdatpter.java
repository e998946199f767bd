/*
 * Renders the cargo lines of a declaration form as a list. Each row shows marks and numbers,
 * package details, goods description, gross weight and measurement, with edit and delete controls.
 * Only the last row shows the add-more control. Edit passes the model and its bind-time position
 * to EditCargoISMInterface. Delete passes only the model to ISMDeleteformTwoInterface. Add-more
 * calls AddMoreIMOInterface with no arguments. A single space " " marks an empty field.
 */
package brarivio.com.brarivio.adapters.ism_module_adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.IMO_cargo_DecalarationModel;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.AddMoreIMOInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.EditCargoISMInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.IMOCARGOUpdateFromOneDATAInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.ISMDeleteformTwoInterface;

public class ISM_Cargo_DeclarationAdatpter extends RecyclerView.Adapter<ISM_Cargo_DeclarationAdatpter.MyViewHolder> {

    private static final String TAG = ISM_Cargo_DeclarationAdatpter.class.getSimpleName();
    ArrayList<IMO_cargo_DecalarationModel> arrayList;
    String model;
    Activity activity;
    EditCargoISMInterface mEditCargo;
    AddMoreIMOInterface mAddMoreFormTwoData;
    IMOCARGOUpdateFromOneDATAInterface mFromDataInterFace;
    ISMDeleteformTwoInterface mDeleteformTwoInterface;

    public ISM_Cargo_DeclarationAdatpter(Activity ctx, ArrayList<IMO_cargo_DecalarationModel> arrayList, EditCargoISMInterface
            mEditCargo, ISMDeleteformTwoInterface mDeleteformTwoInterface, AddMoreIMOInterface mAddMoreFormTwoData) {
        this.arrayList = arrayList;
        this.activity = ctx;
        this.mEditCargo = mEditCargo;
        this.mAddMoreFormTwoData = mAddMoreFormTwoData;
        this.mDeleteformTwoInterface = mDeleteformTwoInterface;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ism_general_cargo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final IMO_cargo_DecalarationModel temValue = arrayList.get(position);

        // The last-row test runs on each bind. With 3 items, position 2 shows add-more and
        // positions 0 and 1 hide it. After an item is appended, the old last row must be rebound
        // too, for example with a change notification or notifyDataSetChanged, or its add-more
        // control stays visible.
        if (position == arrayList.size() - 1) {
            holder.fillDataLL.setVisibility(View.VISIBLE);
            holder.addMoreLL.setVisibility(View.VISIBLE);
        } else {
            // fillDataLL is set visible in both branches so that a recycled row hidden by an
            // earlier bind shows its data again.
            holder.fillDataLL.setVisibility(View.VISIBLE);
            holder.addMoreLL.setVisibility(View.GONE);
        }

        // An item whose marks value is exactly one space shows no data block. On the last position
        // such an item leaves only the add-more control visible. This check must come after the
        // visibility reset above, or the reset would undo it.
        if (temValue.getMarks_number().equals(" ")) {
            holder.fillDataLL.setVisibility(View.GONE);
        }
        // Fields equal to " " are cleared, so a recycled text view does not keep an old value.
        // None of these getters may return null.
        if (!temValue.getMarks_number().equals(" ")) {
            // No else branch is needed here, because when the marks value is " " the whole data
            // block is hidden.
            holder.marksandNumbersTV.setText(temValue.getMarks_number());
        }
        if (!temValue.getPackage_details().equals(" ")) {
            holder.numberAndKindTV.setText(temValue.getPackage_details());
        } else {
            holder.numberAndKindTV.setText("");
        }
        if (!temValue.getDescription_of_goods().equals(" ")) {
            holder.descriptionGoodsTV.setText(temValue.getDescription_of_goods());
        } else {
            holder.descriptionGoodsTV.setText("");
        }
        if (!temValue.getGross_weight().equals(" ")) {
            holder.grossWeightTV.setText(temValue.getGross_weight());
        } else {
            holder.grossWeightTV.setText("");
        }
        if (!temValue.getMeasurement().equals(" ")) {
            holder.meaurmentTV.setText(temValue.getMeasurement());
        } else {
            holder.meaurmentTV.setText("");
        }
        // Each bind sets new listeners on all three controls, replacing those from the row this
        // holder showed before.
        holder.editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. It matches the item's current
                // index only if the list is rebound after items are inserted or removed.
                mEditCargo.mEditCargoInterFace(temValue, position);
            }
        });
        holder.delRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete hands over only the model, not its position.
                mDeleteformTwoInterface.mDeleteInterface(temValue);
            }
        });
        // This listener is attached on every row, but only the last row's add-more control is
        // visible to tap.
        holder.addMoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddMoreFormTwoData.mAddMoreIMOInterface();
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows. onBindViewHolder is then never called, so it never
        // dereferences the null list.
        return arrayList == null ? 0 : arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView marksandNumbersTV, numberAndKindTV, descriptionGoodsTV, grossWeightTV, meaurmentTV;
        LinearLayout fillDataLL, mainUpdateLL, addMoreLL;
        RelativeLayout editMainRL, editRL, delRL;
        Spinner arrivalSpinner;

        public MyViewHolder(View itemView) {
            super(itemView);


            mainUpdateLL = (LinearLayout) itemView.findViewById(R.id.mainUpdateLL);
            arrivalSpinner = (Spinner) itemView.findViewById(R.id.arrivalSpinner);
            editMainRL = (RelativeLayout) itemView.findViewById(R.id.editMainRL);
            fillDataLL = (LinearLayout) itemView.findViewById(R.id.fillDataLL);

            marksandNumbersTV = (TextView) itemView.findViewById(R.id.marksandNumbersTV);
            numberAndKindTV = (TextView) itemView.findViewById(R.id.numberAndKindTV);
            descriptionGoodsTV = (TextView) itemView.findViewById(R.id.descriptionGoodsTV);
            grossWeightTV = (TextView) itemView.findViewById(R.id.grossWeightTV);
            meaurmentTV = (TextView) itemView.findViewById(R.id.meaurmentTV);
            editRL = (RelativeLayout) itemView.findViewById(R.id.editRL);
            delRL = (RelativeLayout) itemView.findViewById(R.id.delRL);
            addMoreLL = (LinearLayout) itemView.findViewById(R.id.addMoreLL);


        }
    }
}
