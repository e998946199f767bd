/*
 * Binds each WorkingDetailsModel into an item_working_details card: seven text fields, a
 * background picked from the row's comparison tag, and an action button whose icon and callback
 * depend on whether the row has an id. Edit and action controls are hidden on the first and last
 * rows. Clicks go back to the Working_Detail_Interface with the row model and the position it was
 * bound at. The adapter keeps the caller's list object rather than a copy, so getItemCount and the
 * last-row check always read its current size, and the caller must notify the adapter after
 * changing it.
 */
package brarivio.com.brarivio.adapters.laytime_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.laytime_module.WorkingDetailsModel;
import brarivio.com.brarivio.interfaces.laytime_module.Working_Detail_Interface;

public class Working_Details_Adapter extends RecyclerView.Adapter<Working_Details_Adapter.ViewHolder> {

    private ArrayList<WorkingDetailsModel> mTempArrayList = new ArrayList<>();
    private Activity mContext;
    /**
     * The caller's own list object; every bind and the item count read it directly.
     */
    private ArrayList<WorkingDetailsModel> mArrayList;
    private Working_Detail_Interface mInterface;
    private String strTotalTime = "";

    public Working_Details_Adapter(Activity context, ArrayList<WorkingDetailsModel> arrayList, Working_Detail_Interface mInterface, String strTotalTime) {

        this.mContext = context;
        this.mArrayList = arrayList;
        this.mInterface = mInterface;
        this.strTotalTime = strTotalTime;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_working_details, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WorkingDetailsModel tempValues = mArrayList.get(position);
        holder.dateTV.setText(tempValues.getWorking_date());
        holder.dayTV.setText(tempValues.getWorking_day());
        holder.fromTV.setText(tempValues.getWorking_from());
        holder.toTV.setText(tempValues.getWorking_to());
        holder.notCountedTV.setText(tempValues.getWork_not_counted());
        holder.remarkTV.setText(tempValues.getRemarks());
        holder.hoursTV.setText(tempValues.getCounted_working_hours());

        // Both controls are reset to visible first because RecyclerView reuses holders; without
        // this, a holder that once showed the first or last row would keep its controls hidden
        // when rebound to a middle row.
        holder.delRL.setVisibility(View.VISIBLE);
        holder.editRL.setVisibility(View.VISIBLE);
        // Example: with 5 rows, positions 0 and 4 lose edit and action controls and positions 1 to
        // 3 keep them; with a single row both checks hit position 0.
        if ((mArrayList.size() - 1) == position) {

            holder.delRL.setVisibility(View.GONE);
            holder.editRL.setVisibility(View.GONE);

        }
        if (position == 0) {
            holder.delRL.setVisibility(View.GONE);
            holder.editRL.setVisibility(View.GONE);

        }

        // getBackgroudType must not be null. Any value other than "less", "equal" or "greater"
        // leaves the background as it was, which on a recycled holder is the drawable from the row
        // it showed before.
        if (tempValues.getBackgroudType().equals("less")) {
            holder.fillDataLL.setBackground(mContext.getResources().getDrawable(R.drawable.card_imo_cargo_bg));
        } else if (tempValues.getBackgroudType().equals("equal")) {
            holder.fillDataLL.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_bg));
        } else if (tempValues.getBackgroudType().equals("greater")) {

            holder.fillDataLL.setBackground(mContext.getResources().getDrawable(R.drawable.bg_lay_time));

        }

        // Rows that already have an id offer "add", the others "delete"
        if(!tempValues.getId().equals("")){
            holder.delIMG.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_white_icon));

        }else{
            holder.delIMG.setImageDrawable(mContext.getResources().getDrawable(R.drawable.del_white_icon));

        }

        // The listener captures this row's model and the position as of this bind, not a live
        // adapter position.
        holder.delRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same id test as the icon choice, so the icon shown always matches the
                // callback fired.
                if(!tempValues.getId().equals("")){
                    mInterface.OnAdd(tempValues, position);

                }else{
                    mInterface.OnDel(tempValues, position);

                }

            }
        });

        holder.editRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.OnEdit(tempValues, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    /**
     * Looks up every child view once when the holder is created, so each bind only sets values and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout delRL, editRL;
        TextView dateTV,dayTV,fromTV,toTV,notCountedTV,remarkTV,hoursTV;
        LinearLayout fillDataLL;
        ImageView delIMG;

        public ViewHolder(View itemView) {
            super(itemView);

            dateTV = itemView.findViewById(R.id.dateTV);
            dayTV = itemView.findViewById(R.id.dayTV);
            fromTV =  itemView.findViewById(R.id.fromTV);
            toTV = itemView.findViewById(R.id.toTV);
            notCountedTV = itemView.findViewById(R.id.notCountedTV);
            remarkTV = itemView.findViewById(R.id.remarkTV);
            hoursTV = itemView.findViewById(R.id.hoursTV);
            delRL = itemView.findViewById(R.id.delRL);
            editRL = itemView.findViewById(R.id.editRL);
            delIMG = itemView.findViewById(R.id.delIMG);
            fillDataLL = itemView.findViewById(R.id.fillDataLL);

        }
    }
}
