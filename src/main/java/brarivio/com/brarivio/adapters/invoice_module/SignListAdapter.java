/*
 * Shows each signature's name in the shared manage-utils row layout. When a row's menu icon is
 * pressed, its SignModel goes to Inv_Sign_BS_Interface, so the chosen signature reaches whatever
 * bottom-sheet actions the caller supplies.
 */
package brarivio.com.brarivio.adapters.invoice_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.SignModel;
import brarivio.com.brarivio.interfaces.invoice_module.Inv_Sign_BS_Interface;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.ViewHolder> {
    private static final String TAG = "SignListAdapter";
    ArrayList<SignModel> mArrayList;
    Activity mContext;
    Inv_Sign_BS_Interface mBottomSheetInterface;

    public SignListAdapter(Activity mContext,
                      ArrayList<SignModel> mArrayList,
                             Inv_Sign_BS_Interface mBottomSheetInterface) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mBottomSheetInterface = mBottomSheetInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_manage_utils, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SignModel tempValues = mArrayList.get(position);
        holder.list_nameTV.setText(tempValues.getSign_name());

        // The click captures the model bound to this row, not its position, so the callback
        // receives that item even if the list shifts before a rebind.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetInterface.mInv_Sign_BS_Interface(tempValues);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    /**
     * Uses only the name text and menu icon from item_manage_utils, the same row layout the mail
     * and stamp adapters inflate.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView list_nameTV;
        public ImageView menuIMG;

        public ViewHolder(View item_view) {
            super(item_view);

            list_nameTV = (TextView) item_view.findViewById(R.id.list_nameTV);
            menuIMG = (ImageView) item_view.findViewById(R.id.menuIMG);
        }
    }
}
