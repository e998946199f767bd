/*
 * Lists SOA forms as cards with the SOA number, the currency and a tick box, and opens
 * DetailSoaActivity when a card is tapped. onBindViewHolder reads each row's SOAFormModel,
 * restores the tick from mSelectedArrayList, replaces the tick listener and starts setAnimation.
 * Ticking adds the SOA id, unticking removes it, and after either change the whole selection goes
 * to the SoaMailDataInterFace. The box's selected flag mirrors its checked state.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailSoaActivity;
import brarivio.com.brarivio.beans.SOAFormModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.SoaMailDataInterFace;

public class SOAFormAdapter extends RecyclerView.Adapter<SOAFormAdapter.ViewHolder> {

    private ArrayList<SOAFormModel> modelArrayList;
    private Activity mActivity;
    /**
     * Furthest position already animated, starting at -1 so that row 0 animates.
     */
    int lastPosition = -1;
    /**
     * SOA ids of the ticked rows; a bind asks this list, not the recycled view, whether its row is
     * ticked.
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();
    SoaMailDataInterFace mailDataInterFace;

    public SOAFormAdapter(Activity activity, ArrayList<SOAFormModel> modelArrayList, SoaMailDataInterFace mailDataInterFace) {
        this.mActivity = activity;
        this.modelArrayList = modelArrayList;
        this.mailDataInterFace = mailDataInterFace;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_soaform, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SOAFormModel tempValue = modelArrayList.get(position);

        holder.itemTitleNameTV.setText(tempValue.getSoa_num());
        holder.itemNumberTV.setText(tempValue.getCurrency());


       // Detaching first keeps setChecked below from firing the listener left from the row's
       // previous item, which would alter that item's id in the selection.
       holder.itemCheckCB.setOnCheckedChangeListener(null);
       boolean ticked = mSelectedArrayList.contains(tempValue.getSoa_id());
       holder.itemCheckCB.setChecked(ticked);
       // The selected flag is set to match the tick, so any selected-state styling on the box
       // agrees with it.
       holder.itemCheckCB.setSelected(ticked);
       holder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mSelectedArrayList.add(tempValue.getSoa_id());
                    // The holder parameter is final so the listener can reach the box; the id
                    // comes from the model captured at this bind.
                    holder.itemCheckCB.setSelected(true);
                    mailDataInterFace.getSelectedMailData(mSelectedArrayList);
                } else {
                    mSelectedArrayList.remove(tempValue.getSoa_id());
                    holder.itemCheckCB.setSelected(false);
                    mailDataInterFace.getSelectedMailData(mSelectedArrayList);
                }
            }
        });
        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, DetailSoaActivity.class);
                intent.putExtra("MODEL", tempValue);
                // The result returns to mActivity under request code 102, and no custom transition
                // is set for this screen.
                mActivity.startActivityForResult(intent, 102);
            }
        });


        // Here you apply the animation when the view is bound
        setAnimation(holder.itemView, position);

    }


    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rv_anim_slide_from_right);
            viewToAnimate.startAnimation(animation);
            // Only positions past the mark animate: if rows 0 to 4 are already bound, rebinding
            // row 2 shows nothing, while row 5 slides in from the right and becomes the mark.
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor, which the adapter keeps by
        // reference.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
