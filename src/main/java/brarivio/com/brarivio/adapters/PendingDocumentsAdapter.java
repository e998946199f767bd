/*
 * Shows a horizontal strip of document tiles for one parent row and opens the tapped document in
 * OpenDocActivity. The row adapters in this package create it with a list of document strings and
 * attach it to their nested RecyclerView. Its package-private constructor means only classes in
 * this package can build it.
 */
package brarivio.com.brarivio.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.OpenDocActivity;

public class PendingDocumentsAdapter extends RecyclerView.Adapter<PendingDocumentsAdapter.MyViewHolder> {
    private ArrayList<String> documentList;
    AppCompatActivity mActivity;


    PendingDocumentsAdapter(AppCompatActivity mActivity, ArrayList<String> documentList) {
        this.mActivity= mActivity;
        this.documentList = documentList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pendingdocumentsitem, null);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A new listener is set on every bind, which replaces any listener left from the holder's
        // previous position. The captured position picks the document when the tile is tapped.
        holder.documentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(mActivity, OpenDocActivity.class);
                // The full document string goes under "MODEL". "title" carries the int index of
                // its last slash, for example 3 for "dir/a.pdf", or -1 if there is no slash.
                i.putExtra("MODEL", documentList.get(position));
                i.putExtra("title",(documentList.get(position).lastIndexOf("/")));
                mActivity.startActivity(i);
                mActivity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One tile per string in the list, duplicates included.
        return documentList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
     LinearLayout documentLL;

        public MyViewHolder(View itemView) {
            super(itemView);
            documentLL=itemView.findViewById(R.id.documentLL);
        }
    }
}
