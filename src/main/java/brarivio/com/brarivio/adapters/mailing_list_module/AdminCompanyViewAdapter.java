/*
 * Shows a read-only list of Company_Model emails in the item_user_mail_list layout. The menu icon
 * is hidden on every row and no callback is held, so the rows offer no action. The list passed in
 * is kept as the same object and its size gives the row count.
 */
package brarivio.com.brarivio.adapters.mailing_list_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.addressbook_module.Company_Model;

public class AdminCompanyViewAdapter extends RecyclerView.Adapter<AdminCompanyViewAdapter.MyViewHolder> {

    private static final String TAG = MailingListViewAdapter.class.getSimpleName();
    ArrayList<Company_Model> arrayList;
    Activity activity;


    public AdminCompanyViewAdapter(Activity activity, ArrayList<Company_Model> arrayList) {
        this.arrayList = arrayList;
        this.activity = activity;

    }

    @Override
    public AdminCompanyViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View viewitem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_mail_list, parent, false);
        return new AdminCompanyViewAdapter.MyViewHolder(viewitem);
    }

    @Override
    public void onBindViewHolder(AdminCompanyViewAdapter.MyViewHolder holder, int position) {

        Company_Model temValue = arrayList.get(position);

        // Shows each company's email, where the mailing-list adapter for companies shows the
        // organization instead.
        holder.emailTV.setText(temValue.getEmail());
        // Set on every bind rather than once, so the icon stays hidden whichever row a holder
        // showed before.
        holder.menuIMG.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * Finds only the email text and the menu icon; the layout's heading view keeps whatever state
     * the layout gives it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  emailTV;
        ImageView menuIMG, menuNewIMG;

        public MyViewHolder(View view) {

            super(view);

            emailTV = (TextView) view.findViewById(R.id.emailTV);
            menuIMG = (ImageView) view.findViewById(R.id.menuIMG);

        }
    }


}
