/*
 * Shows each mail signature's email in the shared manage-utils row layout. When a row's menu icon
 * is pressed, the row's MailSignModel goes to Mail_Sign_BS_Interface, which opens whatever actions
 * the caller provides for it.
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
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.MailSignModel;
import brarivio.com.brarivio.interfaces.invoice_module.Mail_Sign_BS_Interface;

public class MailSign_Adapter extends RecyclerView.Adapter<MailSign_Adapter.ViewHolder> {
    private static final String TAG = "MailSign_Adapter";
    ArrayList<MailSignModel> mArrayList;
    Activity mContext;
    Mail_Sign_BS_Interface mBottomSheetInterface;

    public MailSign_Adapter(Activity mContext,
                            ArrayList<MailSignModel> mArrayList,
                             Mail_Sign_BS_Interface mBottomSheetInterface) {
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
        final MailSignModel tempValues = mArrayList.get(position);
        holder.list_nameTV.setText(tempValues.getEmail());

        // The listener captures the bound model rather than its position, so it keeps pointing at
        // that item even if positions later shift before the row is rebound.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetInterface.mMailSignInterface(tempValues);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    /**
     * The item_manage_utils layout is also used by the sign and stamp adapters. Only its name text
     * and menu icon are used here.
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
