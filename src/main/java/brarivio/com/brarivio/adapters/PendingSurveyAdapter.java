/*
 * Shows pending surveys as text-only rows: reminder range, last survey date, survey number,
 * postponed date and due date. Values are copied from each SurveyModel as returned. There is no
 * nested document list and no click handling, so a bind only overwrites the five text views of the
 * recycled holder.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.PendingVesselActivity;
import brarivio.com.brarivio.beans.SurveyModel;

public class PendingSurveyAdapter extends RecyclerView.Adapter<PendingSurveyAdapter.MyViewHolder> {
    ArrayList<SurveyModel> surveyList;
    PendingVesselActivity mActivity;

    public PendingSurveyAdapter(PendingVesselActivity mActivity, ArrayList<SurveyModel> surveyList) {
        this.mActivity=mActivity;
        this.surveyList = surveyList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pendingsurveyitem, null);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // All five fields are set on every bind, which keeps a recycled row from showing another
        // survey's values.
        SurveyModel model = surveyList.get(position);
        holder.rangeTV.setText(model.getReminder_range());
        holder.lastSurveyTV.setText(model.getLast_survey_date());
        holder.surveyTV.setText(model.getSurvey_no());
        holder.postPonedDateTV.setText(model.getPostponed_date());
        holder.dueDateTV.setText(model.getDue_date());

    }


    @Override
    public int getItemCount() {
        // Row count follows the survey list, so an empty list shows nothing.
        return surveyList.size();
    }

    /**
     * Holds the row's views, found once at inflation. itemLL is looked up from the itemRL id in
     * the row layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView surveyTV, lastSurveyTV, postPonedDateTV, dueDateTV, rangeTV;
        LinearLayout itemLL;

        public MyViewHolder(View itemView) {
            super(itemView);
            surveyTV = itemView.findViewById(R.id.surveyTV);
            lastSurveyTV = itemView.findViewById(R.id.lastSurveyTV);
            postPonedDateTV = itemView.findViewById(R.id.postPonedDateTV);
            dueDateTV = itemView.findViewById(R.id.dueDateTV);
            rangeTV = itemView.findViewById(R.id.rangeTV);
            itemLL = itemView.findViewById(R.id.itemRL);
        }
    }
}
