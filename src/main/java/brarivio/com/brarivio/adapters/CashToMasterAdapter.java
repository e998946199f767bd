/*
 * Lists CashToMaster records as cards showing date, place, amount and a payment label of Cash or
 * Bill. Tapping a card opens EditCashToMasterActivity with the tapped record under the extra
 * "LIST", which requires CashToMaster to be a type putExtra accepts as Serializable or Parcelable.
 * The adapter reads the list given to its constructor and does not change it.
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
import brarivio.com.brarivio.beans.crewModule.CashToMaster;
import brarivio.com.brarivio.companyModulesActivty.EditCashToMasterActivity;

public class CashToMasterAdapter extends RecyclerView.Adapter<CashToMasterAdapter.ViewHolder> {

    AppCompatActivity mActivity;
    ArrayList<CashToMaster> cashToMasterArrayList;

    public CashToMasterAdapter(AppCompatActivity activity, ArrayList<CashToMaster> cashToMasterArrayList) {
        this.mActivity = activity;
        this.cashToMasterArrayList = cashToMasterArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cashtomaster_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.dateTV.setText(cashToMasterArrayList.get(i).getDateOfCash());
        viewHolder.placeTV.setText(cashToMasterArrayList.get(i).getPlaceOfCash());
        viewHolder.amountTV.setText(cashToMasterArrayList.get(i).getAmount());


        //payment method: "1" = cash, anything else = bill
        if(cashToMasterArrayList.get(i).getPaymentMethod().equalsIgnoreCase("1"))
        {
            // getPaymentMethod must not return null here, because equalsIgnoreCase is called on
            // it; "1" in any case is the only value labelled Cash.
            viewHolder.observationTV.setText("Cash");
        }
        else
        {
            viewHolder.observationTV.setText("Bill");
        }

        viewHolder.itemCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read when the card is tapped, using the index i captured at bind
                // time.
                CashToMaster cashObj=cashToMasterArrayList.get(i);
                Intent intent=new Intent(mActivity, EditCashToMasterActivity.class);
                intent.putExtra("LIST",cashObj);
                mActivity.startActivity(intent);
                // bottom_up animates the editing screen in, while hold is applied to the screen
                // being left.
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cashToMasterArrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTV,placeTV,amountTV,observationTV;
        CardView itemCard;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each view is found once per holder and reused across binds; findViewById gives null
            // for an id missing from cashtomaster_item, and that field then fails on first use.
            dateTV = (TextView) itemView.findViewById(R.id.dateTV);
            placeTV = (TextView) itemView.findViewById(R.id.placeTV);
            amountTV=(TextView)itemView.findViewById(R.id.amountTV);

            observationTV=(TextView)itemView.findViewById(R.id.observationTV);

            itemCard=(CardView)itemView.findViewById(R.id.itemCard);
        }
    }
}
