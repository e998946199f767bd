/*
 * Binds InternalNewsModal items to the news_tab_item row for the full internal-news list, hiding
 * the See All label. Each row shows the headline, the HTML-formatted news and the news image. A
 * tap opens DetailInternalNewsActivity with the item's news id. The class and its constructor are
 * package-private, so only code in this package can create it.
 */
package brarivio.com.brarivio.companynewsModule;

import android.content.Intent;
import android.text.Html;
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

class SeeAllInternalAdapter extends RecyclerView.Adapter<SeeAllInternalAdapter.ViewHolder> {
    AppCompatActivity mActivity;
    /**
     * Although the field is private, it holds the caller's list by reference, so the owner must
     * call the notify methods after changing the list it passed in.
     */
    private ArrayList<InternalNewsModal> arrayList;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    SeeAllInternalAdapter(AppCompatActivity mActivity, ArrayList<InternalNewsModal> arrayList) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;

        imageLoader = ImageLoader.getInstance();
        // Both caches are on and resetViewBeforeLoading is off, the reverse of
        // SeeAllCompanyNewsAdapter. Images are reused across binds, and a recycled row keeps its
        // old image until the new one is ready.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(false)
                .build();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SeeAllInternalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_tab_item, parent, false);

        //inflate your layout and pass it to view holder
        return new ViewHolder(v);

    }


    @Override
    public void onBindViewHolder(SeeAllInternalAdapter.ViewHolder holder, final int position) {
        // Hidden on each bind so that every recycled row has it off.
        holder.seeAllBT.setVisibility(View.GONE);

        holder.headerTV.setText(arrayList.get(position).getHeadline());
        // Html.fromHtml keeps the body's formatting, such as bold and italics, in the Spanned text
        // shown.
        holder.newsTV.setText(Html.fromHtml(arrayList.get(position).getNews()));
        imageLoader.displayImage(arrayList.get(position).getNewsImage(), holder.imageIV, options);
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, DetailInternalNewsActivity.class);
                // getNewsId supplies the detail id, and the "false" string flag matches what
                // NewsTabAdapter sends when it opens DetailInternalNewsActivity.
                intent.putExtra("id", arrayList.get(position).getNewsId());
                intent.putExtra("notification", "false");
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView headerTV;
        TextView newsTV;
        TextView seeAllBT;
        ImageView imageIV;
        LinearLayout itemLL;

        public ViewHolder(View itemView) {
            super(itemView);
            headerTV = (TextView) itemView.findViewById(R.id.headerTV);
            newsTV = (TextView) itemView.findViewById(R.id.newsTV);
            seeAllBT = (TextView) itemView.findViewById(R.id.seeAllBT);
            imageIV = (ImageView) itemView.findViewById(R.id.imageIV);
            itemLL = (LinearLayout) itemView.findViewById(R.id.itemLL);
        }


    }
}
