/*
 * Binds PaymentReminderModel entries into card rows that show the company, the invoice number and
 * a status icon chosen by Utilities from the payment status. Tapping a card opens
 * DetailPayReminder for a result with the vessel id, the reminder id as "detail_id" and
 * "notification" set to "false". A checkbox per row adds or removes the reminder id in a selection
 * list held by the adapter. Each change sends that list to ReminderMailDataInterface.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import brarivio.com.brarivio.activities.DetailPayReminder;
import brarivio.com.brarivio.beans.PaymentReminderModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.ReminderMailDataInterface;
import brarivio.com.brarivio.utils.Utilities;

public class PaymentReminderAdapter extends RecyclerView.Adapter<PaymentReminderAdapter.ViewHolder> {
    private static final String TAG = "PaymentReminderAdapter";
    private Activity mActivity;
    private ArrayList<PaymentReminderModel> modelArrayList;
    ReminderMailDataInterface mailDataInterface;
    /**
     * Reminder ids of the checked rows; it survives view recycling and is the only record of which
     * boxes are checked.
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();

    public PaymentReminderAdapter(Activity mActivity, ArrayList<PaymentReminderModel> modelArrayList,
                                  ReminderMailDataInterface mailDataInterface) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.mailDataInterface = mailDataInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paymentreminder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentReminderModel model = modelArrayList.get(position);
        holder.itemCompanyTV.setText(model.getCompany());
        holder.itemInvoiceNumber.setText(model.getInvoice_number());
        // The icon resource comes from Utilities based on the payment status string, so a new
        // status must be handled there.
        holder.itemImageIV.setImageResource(Utilities.getImageAccordingToStatusPaymentRemider(model.getPayment_status()));
        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: " );
                Intent intent = new Intent(mActivity, DetailPayReminder.class);
                // The extras are passed as strings, with request code 103 so the hosting activity
                // can tell this result apart.
                intent.putExtra("notification", "false");
                intent.putExtra("vessel_id", model.getVessel_id());
                intent.putExtra("detail_id", model.getReminder_id());
                mActivity.startActivityForResult(intent, 103);
            }
        });
        // The listener is cleared before setChecked so that restoring state on a recycled holder
        // does not fire the previous row's listener and change its id in the selection.
        holder.itemCheckCB.setOnCheckedChangeListener(null);
        holder.itemCheckCB.setChecked(mSelectedArrayList.contains(model.getReminder_id()));
        // The view's selected flag is kept equal to its checked flag, both here and in the
        // listener, so anything drawn from either state agrees.
        holder.itemCheckCB.setSelected(holder.itemCheckCB.isChecked());
        holder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Integer pos = (Integer) holder.itemCheckCB.getTag();
                if (isChecked) {
                    mSelectedArrayList.add(model.getReminder_id());
                    holder.itemCheckCB.setSelected(true);
                    mailDataInterface.getSelectedMailData(mSelectedArrayList);
                } else {
                    // remove takes out only the first matching id, and the callback receives the
                    // adapter's own list object after each change.
                    mSelectedArrayList.remove(model.getReminder_id());
                    holder.itemCheckCB.setSelected(false);
                    mailDataInterface.getSelectedMailData(mSelectedArrayList);
                }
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
        @BindView(R.id.itemCompanyTV)
        TextViewBold itemCompanyTV;
        @BindView(R.id.itemInvoiceNumber)
        TextViewRegular itemInvoiceNumber;
        @BindView(R.id.itemCardView)
        CardView itemCardView;
        @BindView(R.id.itemCheckCB)
        CheckBox itemCheckCB;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView; onBindViewHolder relies
            // on them being set.
            ButterKnife.bind(this, itemView);

        }
    }
}
