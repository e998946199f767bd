/*
 * Shows survey rows with the survey number, last survey date and a status icon. The user can check
 * several surveys, and tapping a card opens that survey's details. Checked surveys are kept by
 * survey id in mSelectedArrayList, which is restored on every bind and passed in full to
 * SurveyMailDataInterface after each change. A tap starts DetailsSurveyActivity for a result, with
 * the vessel and survey ids as extras. Rows slide in from the right only the first time their
 * position is reached while scrolling down.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailsSurveyActivity;
import brarivio.com.brarivio.beans.SurveyModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.SurveyMailDataInterface;
import brarivio.com.brarivio.utils.Utilities;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<SurveyModel> modelArrayList;
    SurveyMailDataInterface surveyMailDataInterface;
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    int lastPosition = -1;

    public SurveyAdapter(Activity mActivity, ArrayList<SurveyModel> modelArrayList, SurveyMailDataInterface surveyMailDataInterface) {
        this.mActivity = mActivity;
        // Held by reference and not copied; no method in this adapter changes it.
        this.modelArrayList = modelArrayList;
        this.surveyMailDataInterface = surveyMailDataInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SurveyModel tempValue = modelArrayList.get(position);

        holder.itemTitleNameTV.setText(tempValue.getSurvey_no());
        holder.itemNumberTV.setText(tempValue.getLast_survey_date());
        // The mapping from survey status to drawable is done by Utilities.
        holder.itemImageIV.setImageResource(Utilities.getImageAccordingToStatusSurvey(tempValue.getSurvey_status()));

        // Cleared before setChecked so that restoring the state on a recycled holder does not run
        // the previous row's listener and change the wrong id.
        holder.itemCheckCB.setOnCheckedChangeListener(null);
        boolean isSelected = mSelectedArrayList.contains(tempValue.getSurvey_id());
        holder.itemCheckCB.setChecked(isSelected);
        holder.itemCheckCB.setSelected(isSelected);
        holder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    // The full id list is sent after every change, so the receiver always gets the
                    // whole current selection rather than a single change.
                    mSelectedArrayList.add(tempValue.getSurvey_id());
                    holder.itemCheckCB.setSelected(true);
                    surveyMailDataInterface.getSelectedMailData(mSelectedArrayList);
                } else {
                    mSelectedArrayList.remove(tempValue.getSurvey_id());
                    holder.itemCheckCB.setSelected(false);
                    surveyMailDataInterface.getSelectedMailData(mSelectedArrayList);
                }

            }
        });

        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DetailsSurveyActivity.class);
                // The notification flag is passed as the string "false", not as a boolean.
                intent.putExtra("notification", "false");
                intent.putExtra("vessel_id", tempValue.getVessel_id());
                intent.putExtra("detail_id", tempValue.getSurvey_id());
                // Request code 102 is how the host Activity's onActivityResult tells that the
                // result came from this details screen.
                mActivity.startActivityForResult(intent, 102);
                // bottom_up is the enter animation for the new screen; 0 means the current screen
                // gets no exit animation.
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        // Run after the content is bound, so the row slides in already showing its new data.
        setAnimation(holder.itemView, position);
    }

    // Animate only items appearing below the furthest position shown so far
    private void setAnimation(View viewToAnimate, int position) {

        // Example: scrolling down through positions 0 to 5 animates each once; coming back to 3
        // does nothing because 3 is not above 5, and since lastPosition is never reset, rows
        // animate again only past 5.
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rv_anim_slide_from_right);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // No null guard here, unlike the other adapters; modelArrayList must be non-null from the
        // constructor on.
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
            // Fills the @BindView fields through SurveyAdapter$ViewHolder_ViewBinding using the
            // ids shown above.
            ButterKnife.bind(this, itemView);
        }
    }
}
