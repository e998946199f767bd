/*
 * Lists inventory categories by title on cards whose checkbox is hidden, and reports the type
 * string of a tapped card to the hosting activity through SetResultString. The list can be changed
 * in three ways. add copies the new items into the existing list, clear empties it and announces
 * the removed range, and updateList swaps in another list object.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.InventryModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.SetResultString;

public class InventryAdapter extends RecyclerView.Adapter<InventryAdapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<InventryModel> modelArrayList;

    public InventryAdapter(Activity mActivity, ArrayList<InventryModel> modelArrayList) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
    }

    @Override
    public InventryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InventryAdapter.ViewHolder holder, int position) {
        // One category per row; a tap hands its type to the hosting screen.
        final InventryModel model = modelArrayList.get(position);
        holder.itemTitleNameTV.setText(model.getTitle());
        holder.itemCheckCB.setVisibility(View.GONE);
        // The cast requires the activity passed to the constructor to implement SetResultString;
        // otherwise the tap throws ClassCastException.
        holder.itemCardView.setOnClickListener(view -> ((SetResultString) mActivity).getResult(model.getType()));
    }

    /**
     * Clears and then copies, so the adapter keeps its current list instance. Passing the
     * adapter's own list here would empty it before the copy.
     */
    public void add(ArrayList<InventryModel> list) {
        modelArrayList.clear();
        modelArrayList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        // An empty list is skipped, so no zero-length removal is announced. The size is read
        // before clearing; for example, 5 rows announce the removal of positions 0 to 4.
        if (modelArrayList.size() > 0) {

            int size = modelArrayList.size();
            modelArrayList.clear();
            notifyItemRangeRemoved(0, size);
        }

    }


    public void updateList(ArrayList<InventryModel> modelArrayList) {
        // After this call, add and clear change the list passed in here, not the earlier one.
        this.modelArrayList = modelArrayList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list from updateList counts as zero rows.
        return modelArrayList == null ? 0 : modelArrayList.size();
    }

    /**
     * ButterKnife.bind fills these fields through InventryAdapter$ViewHolder_ViewBinding, so they
     * must not be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemImageIV)
        ImageView itemImageIV;
        @BindView(R.id.itemTitleNameTV)
        TextViewBold itemTitleNameTV;
        @BindView(R.id.itemNumberTV)
        TextViewRegular itemNumberTV;
        @BindView(R.id.itemDescriptionTV)
        TextViewRegular itemDescriptionTV;
        @BindView(R.id.itemCheckCB)
        CheckBox itemCheckCB;
        @BindView(R.id.itemCardView)
        CardView itemCardView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
