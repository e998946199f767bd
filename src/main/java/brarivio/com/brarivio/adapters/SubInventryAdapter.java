/*
 * Lists sub-inventory entries by place and inventory date, each row with a checkbox for selecting
 * several entries. Checked entries are tracked by id in mSelectedArrayList, which lives longer
 * than any row, so the checkbox state is restored on every bind. After each check or uncheck, the
 * whole id list is handed to the ReminderMailDataInterface. Tapping a row instead sends that
 * entry's id through the SetResultString callback, and updateList and add both replace the current
 * rows.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.subinventary.Datum;
import brarivio.com.brarivio.interfaces.ReminderMailDataInterface;
import brarivio.com.brarivio.interfaces.SetResultString;

public class SubInventryAdapter extends RecyclerView.Adapter<SubInventryAdapter.ViewHolder> {
    AppCompatActivity mActivity;
    ArrayList<Datum> modalsList;
    SetResultString mCallBack;
    ReminderMailDataInterface mailDataInterface;
    /**
     * Ids of checked entries in the order they were checked; the same list object is passed to the
     * callback each time.
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();

    public SubInventryAdapter(AppCompatActivity mActivity, SetResultString mCallBack,ReminderMailDataInterface reminderMailDataInterface) {
        this.mActivity = mActivity;
        modalsList = new ArrayList<>();
        this.mCallBack = mCallBack;
        this.mailDataInterface=reminderMailDataInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inventry, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final Datum datum = modalsList.get(i);
        viewHolder.nameTV.setText(datum.getPlace());
        viewHolder.dateTV.setText(datum.getInventoryDate());
        viewHolder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the id of the entry captured at bind time.
                mCallBack.getResult(datum.getId());
            }
        });

        // The old listener is detached before setChecked; otherwise restoring the state on a
        // recycled holder would fire the previous row's listener and add or remove the wrong id.
        viewHolder.itemCheckCB.setOnCheckedChangeListener(null);
        viewHolder.itemCheckCB.setChecked(mSelectedArrayList.contains(datum.getId()));
        // Keeps the view's selected state equal to its checked state.
        viewHolder.itemCheckCB.setSelected(viewHolder.itemCheckCB.isChecked());
        viewHolder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Integer pos = (Integer) viewHolder.itemCheckCB.getTag();

                if (b) {
                    // The listener fires only on an actual change, so an id is added only when the
                    // box goes from unchecked to checked.
                    mSelectedArrayList.add(datum.getId());
                    viewHolder.itemCheckCB.setSelected(true);
                    mailDataInterface.getSelectedMailData(mSelectedArrayList);
                } else {
                    // remove(Object) drops only the first matching id.
                    mSelectedArrayList.remove(datum.getId());
                    viewHolder.itemCheckCB.setSelected(false);
                    mailDataInterface.getSelectedMailData(mSelectedArrayList);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return modalsList == null ? 0 : modalsList.size();
    }

    /**
     * Replaces the rows but keeps the selected ids, so an entry whose id is still selected shows
     * as checked when it is bound again.
     */
    public void updateList(ArrayList<Datum> list) {
        modalsList.clear();
        modalsList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Gives the same end result as updateList; the first refresh fires only when there were rows
     * to clear.
     */
    public void add(ArrayList<Datum> list) {
        if (modalsList.size() > 0) {
            modalsList.clear();
            notifyDataSetChanged();
        }
        modalsList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        TextView nameTV, dateTV;
        CheckBox itemCheckCB;

        public ViewHolder(@NonNull View view) {
            super(view);
            itemLL = view.findViewById(R.id.itemLL);
            nameTV = view.findViewById(R.id.nameTV);
            // In this layout the date view's id is dataTV.
            dateTV = view.findViewById(R.id.dataTV);
            itemCheckCB = view.findViewById(R.id.itemCheckCB);
        }
    }
}
