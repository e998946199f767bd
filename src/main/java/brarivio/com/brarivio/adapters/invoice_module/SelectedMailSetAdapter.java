/*
 * Lists the chosen email addresses as plain strings, one per row. A tap on a row's icon reports
 * that row's position to InvSelectedMailDelete. This adapter never removes anything itself, so
 * removing the address and refreshing the list are left to that callback.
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
import brarivio.com.brarivio.interfaces.invoice_module.InvSelectedMailDelete;

public class SelectedMailSetAdapter extends RecyclerView.Adapter<SelectedMailSetAdapter.ViewHolder> {
    private static final String TAG = "SelectedMailSetAdapter";
    /**
     * Held by reference. getItemCount reads its size on every call, so additions or removals made
     * by the owner show after a notify call.
     */
    ArrayList<String> mArrayList;
    Activity mContext;
    InvSelectedMailDelete mDeleteMailInterface;

    public SelectedMailSetAdapter(Activity mContext,
                                  ArrayList<String> mArrayList,
                                  InvSelectedMailDelete mDeleteMailInterface) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mDeleteMailInterface = mDeleteMailInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_text, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.emailTV.setText(mArrayList.get(position));

        holder.itemImageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time. After an address is removed, the remaining
                // rows must be rebound, for instance by notifyDataSetChanged, or later taps report
                // stale positions.
                mDeleteMailInterface.mInvSelectedMailDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView emailTV;
        public ImageView itemImageIV;

        public ViewHolder(View item_view) {
            super(item_view);

            emailTV = (TextView) item_view.findViewById(R.id.emailTV);
            itemImageIV = (ImageView) item_view.findViewById(R.id.itemImageIV);
        }
    }
}
