/*
 * Lists mass push messages as news-style rows with a title, a plain-text description and an image.
 * Tapping a row opens EditMassPushActivity for that message. The row's id goes in the "id" extra.
 * The screen is started for a result with request code 102 and slides up from the bottom, and the
 * result is delivered to the activity that hosts this adapter.
 */
package brarivio.com.brarivio.adapters;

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
import brarivio.com.brarivio.adminroles.EditMassPushActivity;
import brarivio.com.brarivio.beans.GetAllMassPushModal;

public class GetAllMassPushAdapter  extends RecyclerView.Adapter<GetAllMassPushAdapter.ViewHolder> {
    AppCompatActivity mActivity;
    ArrayList<GetAllMassPushModal> arrayList;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    public GetAllMassPushAdapter(AppCompatActivity mActivity, ArrayList<GetAllMassPushModal> arrayList) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;
        imageLoader = ImageLoader.getInstance();
        // The placeholder shows while loading, on failure and for an empty URI;
        // resetViewBeforeLoading clears a recycled row's old image before the new one arrives.
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .showImageOnFail(R.drawable.placeholder)
                .showImageOnLoading(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder).build();
    }

    @Override
    public GetAllMassPushAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_tab_item, parent, false);
        return new GetAllMassPushAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GetAllMassPushAdapter.ViewHolder holder, final int position) {
        // The layout's see-all control is hidden on every row of this list.
        holder.seeAllBT.setVisibility(View.GONE);
        holder.headerTV.setText(arrayList.get(position).getTitle());
        // The description holds HTML; html2text reduces it to plain text for the TextView.
        holder.newsTV.setText(html2text(arrayList.get(position).getDescription()));
        imageLoader.displayImage(arrayList.get(position).getImage(),holder.imageIV,options);
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, EditMassPushActivity.class);
                intent.putExtra("id", arrayList.get(position).getId());
                // The host's onActivityResult sees request code 102 when this screen returns.
                mActivity.startActivityForResult(intent, 102);
                // The new screen enters with the bottom_up animation, and the current screen gets
                // no exit animation.
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        TextView seeAllBT, headerTV, newsTV;
        ImageView imageIV;

        public ViewHolder(View itemView) {
            super(itemView);
            headerTV = itemView.findViewById(R.id.headerTV);
            newsTV = itemView.findViewById(R.id.newsTV);
            seeAllBT = itemView.findViewById(R.id.seeAllBT);
            imageIV = itemView.findViewById(R.id.imageIV);
            itemLL = itemView.findViewById(R.id.itemLL);
        }
    }

    /**
     * Returns Html.fromHtml(html).toString() for strings of two or more characters. Otherwise it
     * returns the input unchanged, so null stays null, and "" or a single character is not parsed.
     * For example, "<b>Hi</b>" becomes "Hi".
     */
    public static String html2text(String html) {
        if (html!= null && !html.equals("") && html.length()>1){
            return Html.fromHtml(html).toString();
        }
        return html;
    }
}
