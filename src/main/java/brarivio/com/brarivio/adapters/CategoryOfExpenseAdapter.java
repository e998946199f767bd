/*
 * Lists CategoryOfExpense records as cards with category and amount, and opens
 * EditCategoryOfExpenseActivity for a tapped card. The month-year string given at construction is
 * the same for every row and goes with each edit request under "month", next to the record under
 * "LIST".
 */
package brarivio.com.brarivio.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.EditCategoryOfExpenseActivity;
import brarivio.com.brarivio.beans.crewModule.CategoryOfExpense;

public class CategoryOfExpenseAdapter extends RecyclerView.Adapter<CategoryOfExpenseAdapter.ViewHolder> {

    AppCompatActivity mActivity;
    ArrayList<CategoryOfExpense> categoryOfExpenseArrayList;
    /**
     * Set once in the constructor and passed unchanged to every edit screen opened from this list.
     */
    String mMonthYear;

    public CategoryOfExpenseAdapter(AppCompatActivity activity, ArrayList<CategoryOfExpense> categoryOfExpenseArrayList,String mMonthYear) {
        this.mActivity = activity;
        this.categoryOfExpenseArrayList = categoryOfExpenseArrayList;
        this.mMonthYear=mMonthYear;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.categoryofexpense_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Category and amount go to setText exactly as the getters return them, with no
        // formatting.
        viewHolder.coeET.setText(categoryOfExpenseArrayList.get(i).getCategory());
        viewHolder.amountTV.setText(categoryOfExpenseArrayList.get(i).getAmount());


        viewHolder.itemCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is fetched at tap time from the index i captured when the row was
                // bound.
                CategoryOfExpense categoryOfExpense=categoryOfExpenseArrayList.get(i);
                Intent intent=new Intent(mActivity, EditCategoryOfExpenseActivity.class);
                intent.putExtra("LIST",categoryOfExpense);
                intent.putExtra("month",mMonthYear);
                mActivity.startActivity(intent);
                // bottom_up animates the edit screen in and hold is applied to the list screen
                // behind it.
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryOfExpenseArrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView coeET,amountTV;
        CardView itemCard;

        public ViewHolder(View itemView) {
            super(itemView);

            // A missing id in categoryofexpense_item leaves the field null, and binding then fails
            // on it.
            coeET = (TextView) itemView.findViewById(R.id.coeET);
            amountTV=(TextView)itemView.findViewById(R.id.amountTV);

            itemCard=(CardView)itemView.findViewById(R.id.itemCard);
        }
    }
}
