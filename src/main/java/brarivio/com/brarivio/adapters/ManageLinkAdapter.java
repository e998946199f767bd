/*
 * Shows a list of link entries, each row giving a name and its link text, and sends every tap back
 * through one callback together with an action code. A tap on the row body sends the link text
 * with code 100. The edit icon sends the row position with code 101, and the delete icon sends it
 * with code 102. The adapter never changes the list itself; what happens after a tap is left to
 * the callback's receiver.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.usefulLinks.Datum;
import brarivio.com.brarivio.interfaces.SetRedirection;

public class ManageLinkAdapter extends RecyclerView.Adapter<ManageLinkAdapter.MyviewHolder> {

    AppCompatActivity mActivity;
    /**
     * This is the same list object the caller passed in, not a copy, and both getItemCount and
     * every bind read it directly.
     */
    ArrayList<Datum> manageLinks;
    /**
     * Receives every row action; the integer second argument tells the receiver which of the three
     * actions was taken.
     */
    SetRedirection mCallBack;

    public ManageLinkAdapter(AppCompatActivity mActivity, ArrayList<Datum> manageLinks, SetRedirection mCallBack) {
        this.mActivity = mActivity;
        this.manageLinks = manageLinks;
        this.mCallBack = mCallBack;
    }

    @Override
    public ManageLinkAdapter.MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.managelinks_item, parent, false);
        return new ManageLinkAdapter.MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManageLinkAdapter.MyviewHolder holder, int position) {

        // Both text views read the entry at the bound position, so the title and the link text
        // always come from the same Datum.
        holder.titleTV.setText(manageLinks.get(position).getLinkName());
        holder.linksTV.setText(manageLinks.get(position).getLink());

        holder.viewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 100 sends the link value itself rather than a position, so the receiver
                // gets it without indexing into the list.
                mCallBack.setRedirect(manageLinks.get(position).getLink(),100);
            }
        });

        holder.editIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes 101 and 102 send the position captured at bind time, which is the index
                // into manageLinks that the receiver is expected to act on.
                mCallBack.setRedirect(position,101);
            }
        });

        holder.deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mCallBack.setRedirect(position,102);
            }
        });

    }

    @Override
    public int getItemCount() {
        return manageLinks.size();
    }

    /**
     * Looks up the row's clickable area, two icons and two text views once per inflated row, so
     * binding only sets text and listeners.
     */
    class MyviewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout viewLL;
        ImageView deleteIV,editIV;
        TextView titleTV,linksTV;
        MyviewHolder(View view) {
            super(view);

            viewLL= (LinearLayout)view.findViewById(R.id.viewLL);
            deleteIV= (ImageView)view.findViewById(R.id.deleteIV);
            editIV= (ImageView)view.findViewById(R.id.editIV);
            titleTV= (TextView)view.findViewById(R.id.titleTV);
            linksTV= (TextView)view.findViewById(R.id.linksTV);
        }
    }
}
