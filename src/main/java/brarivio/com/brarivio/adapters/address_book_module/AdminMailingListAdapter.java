/*
 * Lists mailing lists in a RecyclerView from MailinListModel items, with top and middle sections
 * shown only above the first row. Rows whose list name is exactly "test12345Testqwerty" keep their
 * slot in the list but collapse their main layout. Each of three menu icons passes the row's model
 * to the MailingListBottomsheetInterface callback with its own tag: "strList",
 * "strCompanyMailList" or "strUserMailList".
 */
package brarivio.com.brarivio.adapters.address_book_module;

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

public class AdminMailingListAdapter extends RecyclerView.Adapter<AdminMailingListAdapter.MyViewHolder> {


    private static final String TAG = AdminMailingListAdapter.class.getSimpleName();
    ArrayList<MailinListModel> arrayList;
    Activity activity;
    MailingListBottomsheetInterface mInterFace;

    public AdminMailingListAdapter(Activity activity, ArrayList<MailinListModel> arrayList, MailingListBottomsheetInterface mInterFace) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mInterFace = mInterFace;

    }

    @Override
    public AdminMailingListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mailing_list, parent, false);

        return new AdminMailingListAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MailinListModel temValue = arrayList.get(position);

        // Only position 0 carries the top and middle sections: in a list of three, row 0 shows
        // them and rows 1 and 2 hide them. The else branch is needed because a holder that once
        // showed row 0 can be reused for a later row.
        if (position == 0) {
            holder.topRL.setVisibility(View.VISIBLE);
            holder.middleRL.setVisibility(View.VISIBLE);

        } else {
            holder.topRL.setVisibility(View.GONE);
            holder.middleRL.setVisibility(View.GONE);

        }

        // getList_name must be non-null, because equals is called on it. A hidden row still counts
        // in getItemCount, so positions do not shift. Its name text is not set and keeps whatever
        // the recycled holder last showed.
        if (temValue.getList_name().equals("test12345Testqwerty")) {
            holder.mainRL.setVisibility(View.GONE);
        } else {
            holder.mainRL.setVisibility(View.VISIBLE);
            holder.list_nameTV.setText(temValue.getList_name());

        }

        // Each listener captures the model bound now and is replaced on the next bind, so taps
        // always report the row currently shown.
        holder.menuIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterFace.mMailingListBottomSheetModel(temValue, "strList");
            }
        });
        holder.menuNewIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterFace.mMailingListBottomSheetModel(temValue, "strCompanyMailList");

            }
        });
        holder.menuMainIMG.setOnClickListener(new View.OnClickListener() {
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout middleRL, mainRL, topRL;
        TextView list_nameTV;
        ImageView menuIMG,menuNewIMG,menuMainIMG;


        /**
         * Looks up the layouts and icons once per holder so that binding does no view searches.
         */
        public MyViewHolder(View view) {
            super(view);
            list_nameTV = (TextView) view.findViewById(R.id.list_nameTV);
            middleRL = (RelativeLayout) view.findViewById(R.id.middleRL);
            menuIMG = (ImageView) view.findViewById(R.id.menuIMG);
            menuNewIMG = (ImageView) view.findViewById(R.id.menuNewIMG);
            menuMainIMG = (ImageView) view.findViewById(R.id.menuMainIMG);
            topRL = (RelativeLayout) view.findViewById(R.id.topRL);
            mainRL = (RelativeLayout) view.findViewById(R.id.mainRL);

        }
    }
}
