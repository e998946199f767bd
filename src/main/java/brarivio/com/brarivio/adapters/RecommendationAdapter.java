/*
 * Lists recommendations as cards showing type, date, number and a status image, each with a tick
 * box and a tap action. onBindViewHolder fills each recycled row from its RecommendationModel,
 * restores its tick from mSelectedArrayList and attaches fresh listeners. Ticks add or remove the
 * recommendation id and send the whole selection to the RecomendationMailDataInterface. Tapping a
 * card starts DetailsRecommendationActivity for a result, passing the model and its ids.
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
import brarivio.com.brarivio.activities.DetailsRecommendationActivity;
import brarivio.com.brarivio.beans.RecommendationModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.RecomendationMailDataInterface;
import brarivio.com.brarivio.utils.Utilities;

public class RecommendationAdapter extends RecyclerView.Adapter<RecommendationAdapter.ViewHolder> {

    private ArrayList<RecommendationModel> modelArrayList;
    private Activity mActivity;
    /**
     * Recommendation ids of the ticked rows; ticks are kept here rather than in the views, so a
     * recycled row can be restored to the right state.
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();
    RecomendationMailDataInterface mailDataInterface;

    public RecommendationAdapter(Activity activity, ArrayList<RecommendationModel> modelArrayList, RecomendationMailDataInterface mailDataInterface) {
        this.modelArrayList = modelArrayList;
        this.mailDataInterface = mailDataInterface;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommendation, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecommendationModel model = modelArrayList.get(position);
        // A null or empty number shows as N/A. For example, an empty string from the model gives
        // N/A, while any other value is shown as it is.
        if (model.getRecommendation_no()!=null && !model.getRecommendation_no().equals("")) {
            holder.portTV.setText(model.getRecommendation_no());
        }else {
            holder.portTV.setText("N/A");
        }
        holder.item_reco_typeTV.setText(model.getRecommendation_type());
        holder.item_reco_dateTV.setText(model.getRecommendation_date());
        // The status string picks a drawable through Utilities, so the image follows the status
        // rather than being fixed.
        holder.itemImageIV.setImageResource(Utilities.getImageAccordingToStatusRecommendations(model.getRecommendation_status()));
        // The old listener is removed before setChecked. Otherwise a recycled row's listener from
        // its previous item would fire and add or remove that item's id instead.
        holder.itemCheckCB.setOnCheckedChangeListener(null);
        holder.itemCheckCB.setChecked(mSelectedArrayList.contains(model.getRecommendation_id()));


        holder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // The model captured at bind time supplies the id, and the same list object is
                    // handed over after each change, not a copy.
                    mSelectedArrayList.add(model.getRecommendation_id());
                    mailDataInterface.getSelectedMaildata(mSelectedArrayList);
                } else {
                    mSelectedArrayList.remove(model.getRecommendation_id());
                    mailDataInterface.getSelectedMaildata(mSelectedArrayList);
                }
            }
        });

        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, DetailsRecommendationActivity.class);
                intent.putExtra("MODEL", model);
                // The notification flag is sent as the string false, not a boolean, and the vessel
                // and recommendation ids travel beside the whole model.
                intent.putExtra("notification","false");
                intent.putExtra("vessel_id",model.getVessel_id());
                intent.putExtra("recommend_id",model.getRecommendation_id());
                // Results come back to mActivity under request code 103, and the new screen slides
                // up from the bottom without an exit animation.
                mActivity.startActivityForResult(intent, 103);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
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

        @BindView(R.id.item_reco_typeTV)
        TextViewBold item_reco_typeTV;

        @BindView(R.id.item_reco_dateTV)
        TextViewRegular item_reco_dateTV;

        @BindView(R.id.portTV)
        TextViewRegular portTV;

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
