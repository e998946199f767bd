/*
 * Binds CompanyUserNewsModal items to the news_tab_item row for the full company-news list, hiding
 * the row's See All label. Each row shows the title, the HTML body with its formatting kept, and
 * an image. Tapping a row opens DetailNewsActivity for that item's id.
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

public class SeeAllCompanyNewsAdapter extends RecyclerView.Adapter<SeeAllCompanyNewsAdapter.ViewHolder> {
    AppCompatActivity mActivity;
    ArrayList<CompanyUserNewsModal> arrayList;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    public SeeAllCompanyNewsAdapter(AppCompatActivity mActivity, ArrayList<CompanyUserNewsModal> arrayList) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;
        imageLoader = ImageLoader.getInstance();
        // Both caches are off, so each bind downloads the image again. resetViewBeforeLoading
        // shows the placeholder on a recycled row until the new image arrives.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_tab_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Hidden on every bind, so no recycled row ever shows it. seeAllBT must be a TextView in
        // news_tab_item for the cast in ViewHolder to succeed.
        holder.seeAllBT.setVisibility(View.GONE);
        holder.headerTV.setText(arrayList.get(position).getTitle());
        // Unlike NewsTabAdapter, the Spanned result is set directly, so styling from the HTML such
        // as bold and italics stays visible.
        holder.newsTV.setText(Html.fromHtml(arrayList.get(position).getNews()));
        imageLoader.displayImage(arrayList.get(position).getImage(), holder.imageIV, options);

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, DetailNewsActivity.class);
                // Uses the same extras as NewsTabAdapter's company route, so DetailNewsActivity is
                // opened the same way from both lists.
                intent.putExtra("id", arrayList.get(position).getId());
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
