/*
 * Binds MailinListModel rows into item_mailing_list, showing or hiding three sections from the
 * role stored under "user_role" in BrariVioPreference, the row position and the strType mode. A
 * row whose name matches one fixed string is collapsed entirely but still counts toward the item
 * count. Two menu icons report the row model to the same MailingListBottomsheetInterface method,
 * told apart by a tag string. The list is the caller's own object and is read live.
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
import brarivio.com.brarivio.beans.mailinglistmodule.MailinListModel;
import brarivio.com.brarivio.interfaces.mailing_list_module.MailingListBottomsheetInterface;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class MailingListAdapter extends RecyclerView.Adapter<MailingListAdapter.MyViewHolder> {

    private static final String TAG = MailingListAdapter.class.getSimpleName();
    ArrayList<MailinListModel> arrayList;
    Activity activity;
    MailingListBottomsheetInterface mInterFace;
    String strType;

    public MailingListAdapter(Activity activity, ArrayList<MailinListModel> arrayList, MailingListBottomsheetInterface mInterFace, String strType) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mInterFace = mInterFace;
        this.strType = strType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View viewitem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mailing_list, parent, false);
        return new MyViewHolder(viewitem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MailinListModel temValue = arrayList.get(position);

        // A case-sensitive substring test: any stored role containing "Super", such as
        // "SuperUser", shows the middle section, while an unset role reads as empty and hides it.
        if (BrariVioPreference.readString(activity, "user_role", "").contains("Super")) {
            holder.middleRL.setVisibility(View.VISIBLE);
        } else {
            holder.middleRL.setVisibility(View.GONE);
        }
        // Trace for row 0 with strType "normal": role "Company" (any case) gives middle hidden and
        // top visible with its heading; role "SuperUser" gives middle hidden, overriding the
        // earlier step, and top hidden. With any other strType, row 0 keeps the role-based middle
        // state and topRL is not set here.
        if (position == 0) {
            if (strType.equals("normal")) {
                holder.middleRL.setVisibility(View.GONE);
                holder.list_nameNEWTV.setText("User Mailing Lists");
                // equalsIgnoreCase means "company" or "COMPANY" also show the top section.
                if (!BrariVioPreference.readString(activity, "user_role", "").equalsIgnoreCase("Company")) {
                    holder.topRL.setVisibility(View.GONE);
                } else {
                    holder.topRL.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Every row past the first hides the top section, so only row 0 can carry the heading.
            holder.topRL.setVisibility(View.GONE);
        }

        // Placeholder list entry is hidden
        if(temValue.getList_name().equals("test12345Testqwerty")){
            holder.mainRL.setVisibility(View.GONE);

        }else{
            holder.mainRL.setVisibility(View.VISIBLE);
            holder.list_nameTV.setText(temValue.getList_name());

        }
        // A fresh listener on each bind keeps a reused holder tied to its current model.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag "strList" marks the row menu; the other icon sends "strUserMailList", so
                // one callback can serve both.
                mInterFace.mMailingListBottomSheetModel(temValue, "strList");

            }
        });

        holder.menuNewIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterFace.mMailingListBottomSheetModel(temValue, "strUserMailList");

            }
        });

    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * Caches the two text views, two menu icons and three sections that the bind step reads.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView list_nameNEWTV, list_nameTV;
        ImageView menuIMG, menuNewIMG;

        RelativeLayout topRL, mainRL,middleRL;

        public MyViewHolder(View view) {

            super(view);

            list_nameTV = (TextView) view.findViewById(R.id.list_nameTV);
            list_nameNEWTV = (TextView) view.findViewById(R.id.list_nameNEWTV);
            menuIMG = (ImageView) view.findViewById(R.id.menuIMG);
            menuNewIMG = (ImageView) view.findViewById(R.id.menuNewIMG);
            topRL = (RelativeLayout) view.findViewById(R.id.topRL);
            mainRL = (RelativeLayout) view.findViewById(R.id.mainRL);
            middleRL = (RelativeLayout) view.findViewById(R.id.middleRL);

        }
    }


}
