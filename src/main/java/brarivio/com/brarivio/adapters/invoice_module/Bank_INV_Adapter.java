/*
 * Shows a list of Bank_Model entries in a RecyclerView, one item_manage_utils row per entry, with
 * the bank name as the row text. The adapter keeps the list reference given to its constructor, so
 * the caller owns the data and the item count follows that list's current size. Tapping a row's
 * menu icon passes that row's model to Bank_BS_Interface.mBankInterface, which decides what to do
 * with it.
 */
package brarivio.com.brarivio.adapters.invoice_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Bank_Model;
import brarivio.com.brarivio.interfaces.invoice_module.Bank_BS_Interface;

public class Bank_INV_Adapter extends RecyclerView.Adapter<Bank_INV_Adapter.ViewHolder> {
    private static final String TAG = Bank_INV_Adapter.class.getSimpleName();
    ArrayList<Bank_Model> mArrayList;
    Activity mContext;
    Bank_BS_Interface mBottomSheetInterface;

    public Bank_INV_Adapter(Activity context, ArrayList<Bank_Model> arrayList, Bank_BS_Interface BottomSheetInterface) {
        this.mContext = context;
        this.mArrayList = arrayList;
        this.mBottomSheetInterface = BottomSheetInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_utils, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The model is read from the list on each bind, so a recycled holder shows whatever now
        // sits at this position. The listener below captures this same model and replaces any
        // listener left from the holder's earlier use.
        final Bank_Model tempValues = mArrayList.get(position);
        holder.list_nameTV.setText(tempValues.getBank_name());

        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetInterface.mBankInterface(tempValues);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView list_nameTV;
        public ImageView menuIMG;

        public ViewHolder(View view) {
            super(view);
            list_nameTV = view.findViewById(R.id.list_nameTV);
            menuIMG = view.findViewById(R.id.menuIMG);
        }
    }
}
