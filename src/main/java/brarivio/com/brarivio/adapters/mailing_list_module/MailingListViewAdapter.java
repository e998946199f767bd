/*
 * Shows ManageListModel rows with name, company and emails in item_mailing_list_view_show, and
 * hides the menu icon when the stored "user_role" is "User" or "SuperUser". Where the menu shows,
 * a tap passes that row's model to the MailngListManageInterface. The caller's list object is kept
 * and read on each count and bind.
 */
package brarivio.com.brarivio.adapters.mailing_list_module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.mailinglistmodule.ManageListModel;
import brarivio.com.brarivio.interfaces.mailing_list_module.MailngListManageInterface;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class MailingListViewAdapter extends RecyclerView.Adapter<MailingListViewAdapter.MyViewHolder> {

    private static final String TAG = MailingListViewAdapter.class.getSimpleName();
    ArrayList<ManageListModel> arrayList;
    Activity activity;
    MailngListManageInterface mailngListManageInterface;


    public MailingListViewAdapter(Activity activity, ArrayList<ManageListModel> arrayList, MailngListManageInterface mailngListManageInterface) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mailngListManageInterface = mailngListManageInterface;

    }

    @Override
    public MailingListViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View viewitem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mailing_list_view_show, parent, false);
        return new MailingListViewAdapter.MyViewHolder(viewitem);
    }

    @Override
    public void onBindViewHolder(MailingListViewAdapter.MyViewHolder holder, int position) {

        ManageListModel temValue = arrayList.get(position);
        // Both checks are exact and case-sensitive, so "User" and "SuperUser" hide the menu, while
        // any other stored role, or none, shows it.
        if(BrariVioPreference.readString(activity, "user_role", "").equals("User")){
            holder.menuIMG.setVisibility(View.GONE);

        }else if(BrariVioPreference.readString(activity, "user_role", "").equals("SuperUser")){
            holder.menuIMG.setVisibility(View.GONE);

        }else{
            holder.menuIMG.setVisibility(View.VISIBLE);

        }
        holder.list_nameTV.setText(temValue.getName());
        holder.companyTV.setText(temValue.getCompany());
        // getEmails is put into one text view as returned, with no splitting.
        holder.emailTV.setText(temValue.getEmails());
        // The listener is attached even when the icon is hidden; a view set to GONE receives no
        // taps, so only visible menus reach the callback.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mailngListManageInterface.mMailingListManageInterface(temValue);
            }
        });

    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * topRL and menuNewIMG are looked up but never changed by the bind step.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView list_nameTV,emailTV, companyTV;
        ImageView menuIMG, menuNewIMG;
        RelativeLayout topRL;

        public MyViewHolder(View view) {

            super(view);

            list_nameTV = (TextView) view.findViewById(R.id.list_nameTV);
            emailTV = (TextView) view.findViewById(R.id.emailTV);
            companyTV = (TextView) view.findViewById(R.id.companyTV);
            menuIMG = (ImageView) view.findViewById(R.id.menuIMG);
            menuNewIMG = (ImageView) view.findViewById(R.id.menuNewIMG);
            topRL = (RelativeLayout) view.findViewById(R.id.topRL);
        }
    }
}
