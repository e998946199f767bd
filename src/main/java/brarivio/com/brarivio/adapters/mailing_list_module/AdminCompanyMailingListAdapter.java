/*
 * Lists Company_Model entries by organization name in the shared item_user_mail_list layout, hides
 * the heading view on every row, and forwards a tap on the menu icon to the AdminCMailingList
 * callback together with that row's model. The adapter keeps the caller's list object, so its size
 * is read on each count and list changes need a notify call from the caller.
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
import brarivio.com.brarivio.interfaces.address_bookmodule.AdminCMailingList;

public class AdminCompanyMailingListAdapter extends RecyclerView.Adapter<AdminCompanyMailingListAdapter.MyViewHolder> {

    private static final String TAG = MailingListViewAdapter.class.getSimpleName();
    ArrayList<Company_Model> arrayList;
    Activity activity;
    AdminCMailingList mInterdace;

    public AdminCompanyMailingListAdapter(Activity activity, ArrayList<Company_Model> arrayList, AdminCMailingList mInterdace) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mInterdace = mInterdace;

    }

    @Override
    public AdminCompanyMailingListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View viewitem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_mail_list, parent, false);
        return new AdminCompanyMailingListAdapter.MyViewHolder(viewitem);
    }

    @Override
    public void onBindViewHolder(AdminCompanyMailingListAdapter.MyViewHolder holder, int position) {

        Company_Model temValue = arrayList.get(position);
        // Shows the organization rather than the email, although the target view is emailTV.
        holder.emailTV.setText(temValue.getOrganization());
        holder.headingEmail.setVisibility(View.GONE);
        // A new listener is attached on every bind, so a recycled holder reports the model it
        // currently shows and not the one it showed earlier.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the model object only; the callback gets no position.
                mInterdace.mAdminCMailingList(temValue);
            }
        });

    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * Only headingEmail, emailTV and menuIMG are looked up, the three views this adapter touches.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView headingEmail, emailTV;
        ImageView menuIMG, menuNewIMG;

        public MyViewHolder(View view) {

            super(view);

            headingEmail = (TextView) view.findViewById(R.id.headingEmail);

            emailTV = (TextView) view.findViewById(R.id.emailTV);
            menuIMG = (ImageView) view.findViewById(R.id.menuIMG);

        }
    }


}
