/*
 * Binds crew salary and expense history rows, one Datum per row, into a RecyclerView. The activity
 * supplies the list and a single currency label at construction; each bind copies the Datum's text
 * fields into the row's TextViews and shows "N/A" for empty remarks.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.crewexpensesalarybean.Datum;

public class CrewExpenseHistoryAdapter extends RecyclerView.Adapter<CrewExpenseHistoryAdapter.MyViewHolder> {

    AppCompatActivity mActivity;

    ArrayList<Datum> arrayList;

    /**
     * One label shared by every row; the Datum items carry no currency of their own.
     */
    String currency = "";
    /**
     * The given list is kept, not copied, so items later added to it show up once the adapter is
     * notified. It must be non-null, since getItemCount reads its size directly.
     */
    public CrewExpenseHistoryAdapter(AppCompatActivity activity,ArrayList<Datum> arrayList,String currency) {

        mActivity  = activity;
        this.arrayList = arrayList;
        this.currency = currency;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crew_expense_histroy_item,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Every value is set as text exactly as the Datum returns it; no number formatting or
        // currency arithmetic happens here.
        holder.nameTV.setText(arrayList.get(position).getName());
        holder.rankTV.setText(arrayList.get(position).getRank());
        holder.nationalityTV.setText(arrayList.get(position).getNationality());
        holder.signedInTV.setText(arrayList.get(position).getSignIn());

        holder.noOfDaysTV.setText(arrayList.get(position).getDaysOfService());
        holder.currencyTV.setText(currency);

        holder.montlySalaryTV.setText(arrayList.get(position).getMonthlySalary());
        holder.previousBalanceTV.setText(arrayList.get(position).getPreviousBalance());
        holder.advancePaymentTV.setText(arrayList.get(position).getAdvancePayment());
        holder.otherDeductionsTV.setText(arrayList.get(position).getOtherDeductions());
        holder.overtimeBonusTV.setText(arrayList.get(position).getOvertime());
        holder.liveBalanceTV.setText(arrayList.get(position).getBalance());
        // An empty remark, compared ignoring case, is shown as "N/A" so the field never looks
        // blank. Because a recycled row gets one value or the other, it never keeps the previous
        // row's remark.
        if (!arrayList.get(position).getRemarks().equalsIgnoreCase("")){
            holder.remarksTV.setText(arrayList.get(position).getRemarks());
        }else {
            holder.remarksTV.setText("N/A");

        }

        holder.paidTV.setText(arrayList.get(position).getPaid());


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Looks up all fourteen TextViews once per holder, so binding a recycled row only sets text
     * and does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameTV,rankTV,nationalityTV,signedInTV,noOfDaysTV,currencyTV,montlySalaryTV,previousBalanceTV,advancePaymentTV,
        otherDeductionsTV,overtimeBonusTV,liveBalanceTV,remarksTV,paidTV;
        public MyViewHolder(View itemView) {
            super(itemView);

            nameTV = itemView.findViewById(R.id.nameTV);
            rankTV = itemView.findViewById(R.id.rankTV);
            nationalityTV = itemView.findViewById(R.id.nationalityTV);
            signedInTV = itemView.findViewById(R.id.signedInTV);
            noOfDaysTV = itemView.findViewById(R.id.noOfDaysTV);
            currencyTV = itemView.findViewById(R.id.currencyTV);
            montlySalaryTV = itemView.findViewById(R.id.montlySalaryTV);
            previousBalanceTV = itemView.findViewById(R.id.previousBalanceTV);
            advancePaymentTV = itemView.findViewById(R.id.advancePaymentTV);
            otherDeductionsTV = itemView.findViewById(R.id.otherDeductionsTV);
            overtimeBonusTV = itemView.findViewById(R.id.overtimeBonusTV);
            liveBalanceTV = itemView.findViewById(R.id.liveBalanceTV);
            remarksTV = itemView.findViewById(R.id.remarksTV);
            paidTV = itemView.findViewById(R.id.paidTV);
        }
    }

}
