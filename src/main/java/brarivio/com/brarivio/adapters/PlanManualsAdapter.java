/*
 * Shows a list of plans or manuals as cards, each with a name, a number, a fixed image and a tick
 * box. onCreateViewHolder inflates each row, and its holder binds the child views through
 * ButterKnife. onBindViewHolder fills the row, attaches the tick and click listeners and runs
 * setAnimation. Ticking a box adds the row's plan id to mailData, unticking removes it, and each
 * change hands the list to the PlansManualInterface. Tapping a card opens DetailsPlansManual with
 * the row's model.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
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
import brarivio.com.brarivio.activities.DetailsPlansManual;
import brarivio.com.brarivio.beans.PlansAndManuals;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.PlansManualInterface;

public class PlanManualsAdapter extends RecyclerView.Adapter<PlanManualsAdapter.ViewHolder> {

    private static final String TAG = "PlanManualsAdapter";
    /**
     * Backing list read by position in every bind; its size is the row count, so it must not be
     * null.
     */
    private ArrayList<PlansAndManuals> modelArrayList;
    private Activity mActivity;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    int lastPosition = -1;
    PlansManualInterface mPlansManualMailDataInterface;
    /**
     * Plan ids of the ticked rows, kept here rather than in the views so that a recycled row can
     * be restored to the right state.
     */
    private ArrayList<String> mailData;

    public PlanManualsAdapter(Activity activity, ArrayList<PlansAndManuals> modelArrayList, PlansManualInterface
            mailDataInterface) {
        this.mActivity = activity;
        this.modelArrayList = modelArrayList;
        this.mPlansManualMailDataInterface = mailDataInterface;
        this.mailData = new ArrayList<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_planmanual, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PlansAndManuals tempValue = modelArrayList.get(position);

        holder.itemTitleNameTV.setText(tempValue.getPlanname());
        holder.itemNumberTV.setText(tempValue.getPlanno());
        holder.itemImageIV.setImageResource(R.drawable.planmanual);

        // Show this plan's own ticked state without firing the previous bind's listener.
        holder.itemCheckCB.setOnCheckedChangeListener(null);
        holder.itemCheckCB.setChecked(mailData.contains(tempValue.getPlanid()));

        holder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // The listener looks the plan up again by the position captured at bind time.
                    // The list object itself, not a copy, goes to the interface, so the receiver
                    // sees later ticks too.
                    mailData.add(modelArrayList.get(position).getPlanid());
                    mPlansManualMailDataInterface.getSelectedMailData(mailData);
                } else {
                    mailData.remove(modelArrayList.get(position).getPlanid());
                    mPlansManualMailDataInterface.getSelectedMailData(mailData);
                }
            }
        });

        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, DetailsPlansManual.class);
                intent.putExtra("MODEL", tempValue);
                // The details screen reports back to this activity under request code 102, and it
                // slides up from the bottom with no exit animation for this screen.
                mActivity.startActivityForResult(intent, 102);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });


        // Here you apply the animation when the view is bound
        setAnimation(holder.itemView, position);

        Log.e(TAG, "onBindViewHolder: " + position);


    }


    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rv_anim_slide_from_right);
            viewToAnimate.startAnimation(animation);
            // Raising the mark means only rows past the furthest one shown animate: after rows 0
            // to 5 are bound, scrolling back to row 3 shows no animation, while row 6 slides in.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
