/*
 * Binds each CompanyNewsModal to a row showing its image and headline. Tapping the row or its view
 * button opens DetailInternalNews with that item's news id. The edit and delete controls and the
 * side views of the row layout are hidden on every bind, so the list is read-only. Images load
 * asynchronously through the shared ImageLoader instance, using display options built once per
 * adapter.
 */
package brarivio.com.brarivio.internal_news;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.R;

public class CompanyNewsAdapter extends RecyclerView.Adapter<CompanyNewsAdapter.MyViewHolder> {
    AppCompatActivity mActivity;
    ArrayList<CompanyNewsModal> arrayList;
    DisplayImageOptions options;
    ImageLoader imageLoader;


    public CompanyNewsAdapter(AppCompatActivity activity, ArrayList<CompanyNewsModal> arrayList) {
        mActivity = activity;
        this.arrayList = arrayList;

        imageLoader = ImageLoader.getInstance();
        // resetViewBeforeLoading clears a recycled row's previous image before the new one
        // arrives.
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the inflater does not apply the parent's layout
        // params to the row root from the item XML.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.internal_news_item, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // An empty image URL skips the loader for that row and clears its image.
        if (!arrayList.get(position).getNewsImage().equals("")) {
            imageLoader.displayImage(arrayList.get(position).getNewsImage(), holder.imageView);
        } else {
            // Cancelling matters for recycled rows: without it, a load started for an earlier item
            // could still finish and fill this row that should be empty.
            imageLoader.cancelDisplayTask(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        holder.headlineTV.setText(arrayList.get(position).getHeadline());
        holder.rightView.setVisibility(View.GONE);
        holder.leftView.setVisibility(View.GONE);
        holder.deleteLL.setVisibility(View.GONE);
        holder.editLL.setVisibility(View.GONE);

        // Both listeners capture the position at bind time and pass that item's news id under the
        // newsid extra, opening the detail screen with the bottom_up animation.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, DetailInternalNews.class).putExtra("newsid", arrayList.get(position).getNewsID()));
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
        holder.viewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, DetailInternalNews.class).putExtra("newsid", arrayList.get(position).getNewsID()));
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        LinearLayout editLL, viewLL, deleteLL;
        ImageView imageView;
        TextView headlineTV;
        View leftView, rightView;

        MyViewHolder(View v) {
            super(v);
            itemLL = v.findViewById(R.id.itemLL);
            editLL = v.findViewById(R.id.editLL);
            viewLL = v.findViewById(R.id.viewLL);
            deleteLL = v.findViewById(R.id.deleteLL);
            imageView = v.findViewById(R.id.imageIV);
            leftView = v.findViewById(R.id.leftView);
            rightView = v.findViewById(R.id.rightView);
            headlineTV = v.findViewById(R.id.headlineTV);

        }

    }
}
