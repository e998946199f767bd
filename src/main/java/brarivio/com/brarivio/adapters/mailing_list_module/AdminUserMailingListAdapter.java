/*
 * Lists UserDetailModel entries by email in the item_user_mail_list layout and forwards a tap on
 * each row's menu icon to the AdminUDMailingInterface with that row's model. The heading view is
 * left as the layout defines it. The caller's list object is held directly, so the row count
 * follows its current size.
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
import brarivio.com.brarivio.beans.mailinglistmodule.UserDetailModel;
import brarivio.com.brarivio.interfaces.address_bookmodule.AdminUDMailingInterface;

public class AdminUserMailingListAdapter extends RecyclerView.Adapter<AdminUserMailingListAdapter.MyViewHolder> {

    private static final String TAG = MailingListViewAdapter.class.getSimpleName();
    ArrayList<UserDetailModel> arrayList;
    Activity activity;
    AdminUDMailingInterface mUserDetailInterdace;

    public AdminUserMailingListAdapter(Activity activity, ArrayList<UserDetailModel> arrayList, AdminUDMailingInterface mUserDetailInterdace) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mUserDetailInterdace = mUserDetailInterdace;

    }

    @Override
    public AdminUserMailingListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View viewitem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_mail_list, parent, false);
        return new AdminUserMailingListAdapter.MyViewHolder(viewitem);
    }

    @Override
    public void onBindViewHolder(AdminUserMailingListAdapter.MyViewHolder holder, int position) {

        UserDetailModel  temValue = arrayList.get(position);
        // getEmail is shown as returned, with no formatting or empty-value handling.
        holder.emailTV.setText(temValue.getEmail());
        // The listener is replaced on each bind so that a reused holder reports the model it shows
        // now.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the model is passed; the callback gets no position or view.
                mUserDetailInterdace.mAdminUDMailingInterface(temValue);
            }
        });

    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * Looks up the email text and the menu icon once per holder; these are the two views the bind
     * step uses.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView emailTV;
        ImageView menuIMG, menuNewIMG;

        public MyViewHolder(View view) {

            super(view);

            emailTV = (TextView) view.findViewById(R.id.emailTV);
            menuIMG = (ImageView) view.findViewById(R.id.menuIMG);

        }
    }


}
