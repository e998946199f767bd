/*
 * Lists vessel plans, filling each row with a VesselPlansModel's title, number, description and
 * image resource. Each row slides in from the right the first time its position is shown while
 * scrolling forward. ButterKnife fills the holder's view fields when the holder is built.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselPlansModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class VesselsPlanAdapter extends RecyclerView.Adapter<VesselsPlanAdapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<VesselPlansModel> modelArrayList;

    /**
     * Highest position animated so far; -1 lets position 0 animate on the first bind.
     */
    int lastPosition = -1;

    public VesselsPlanAdapter(Activity mActivity, ArrayList<VesselPlansModel> modelArrayList) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VesselPlansModel model = modelArrayList.get(position);
        holder.itemTitleNameTV.setText(model.getTitle());
        holder.itemNumberTV.setText(model.getNumber());
        holder.itemDescriptionTV.setText(model.getDescription());
        // getImage() is used as a drawable resource ID, not a URL.
        holder.itemImageIV.setImageResource(model.getImage());

        setAnimation(holder.itemView,position);
    }

    /**
     * Only positions beyond lastPosition animate, so rows that reappear on a scroll back stay
     * still. For example, after binding 0 to 4, lastPosition is 4. Binding 2 again does nothing,
     * while binding 5 animates and sets it to 5.
     */
    private void setAnimation(View view,int position) {
        if (position > lastPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.rv_anim_slide_from_right));
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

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

        public ViewHolder(View view) {
            super(view);
            // Must run before onBindViewHolder touches any field, since the fields stay null until
            // bound here.
            ButterKnife.bind(this, view);
        }
    }
}
