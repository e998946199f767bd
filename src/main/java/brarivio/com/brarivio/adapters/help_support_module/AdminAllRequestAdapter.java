/*
 * Shows help requests for an admin in a RecyclerView: ticket id, email, title, and a status word
 * taken from the room code. Binding the last row asks the PaginationInterface for more data, so
 * the list can grow as the user scrolls. The status icon and the message icon each pass the row's
 * model to UpdateStatusInterfaceAdmin, with the tag "status" or "message", and the callback
 * decides what to do with it.
 */
package brarivio.com.brarivio.adapters.help_support_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.help_module.AdminAllRequestModel;
import brarivio.com.brarivio.interfaces.PaginationInterface;
import brarivio.com.brarivio.interfaces.help_support_module.UpdateStatusInterfaceAdmin;

public class AdminAllRequestAdapter extends RecyclerView.Adapter<AdminAllRequestAdapter.ViewHolder> {
    private static final String TAG = "AdminAllRequestAdapter";
    Activity mContext;
    /**
     * The adapter reads the list by reference on each bind and count, so items the caller appends
     * appear once it notifies the adapter.
     */
    ArrayList<AdminAllRequestModel> mArrayList;
    UpdateStatusInterfaceAdmin mUpdateStatusInterface;
    PaginationInterface mPagination;

    public AdminAllRequestAdapter(Activity mContext, ArrayList<AdminAllRequestModel> mArrayList, UpdateStatusInterfaceAdmin mUpdateStatusInterface, PaginationInterface mPagination) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mUpdateStatusInterface = mUpdateStatusInterface;
        this.mPagination = mPagination;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_request, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AdminAllRequestModel tempValues = mArrayList.get(position);
        // The condition is true only for the last index. With 20 items, binding position 19 calls
        // mPagination(true). It fires again whenever that row is rebound, for example after
        // scrolling away and back. An empty list binds no rows, so it never asks for more.
        if (position >= mArrayList.size() - 1) {
            mPagination.mPagination(true);
        }
        holder.ticket_numberTV.setText(tempValues.getTicket_id());
        holder.emailTV.setText(tempValues.getEmail());
        holder.titleTV.setText(tempValues.getTitle());
        // Room codes "0", "1" and "2" map to Requested, Active and Closed ("2" is what ending a
        // chat and the status screen's Close send). Any other code leaves
        // the text from the row previously bound to this holder. The code must be non-null,
        // because a switch on a null String throws.
        switch (tempValues.getRoom_active()) {
            case "0":
                holder.statusTV.setText("Requested");
                break;
            case "1":
                holder.statusTV.setText("Active");
                break;

            case "2":
                holder.statusTV.setText("Closed");
                break;

        }

        // Set item click listeners

        holder.refereshIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUpdateStatusInterface.mDialogStatusInterfaceAdmin(tempValues, "status");
            }
        });

        // Both listeners capture this row's model. A holder reused for another row gets new
        // listeners on its next bind, so taps never report a stale item.
        holder.messageTMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUpdateStatusInterface.mDialogStatusInterfaceAdmin(tempValues, "message");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ticket_numberTV, emailTV, titleTV, statusTV;
        public ImageView refereshIMG, messageTMG;

        /**
         * Looks up the text and icon views once per holder. The status text is left for
         * onBindViewHolder to fill from the room code.
         */
        public ViewHolder(View view) {
            super(view);

            ticket_numberTV = (TextView) view.findViewById(R.id.ticket_numberTV);
            emailTV = (TextView) view.findViewById(R.id.emailTV);
            titleTV = (TextView) view.findViewById(R.id.titleTV);
            statusTV = (TextView) view.findViewById(R.id.statusTV);
            refereshIMG = view.findViewById(R.id.refereshIMG);
            messageTMG = view.findViewById(R.id.messageTMG);

        }
    }
}
