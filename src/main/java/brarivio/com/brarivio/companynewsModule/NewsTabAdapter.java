/*
 * Binds a list of NewsTabModal items to cards showing a title, a section header, the news body as
 * plain text with a Read More toggle, and an image loaded asynchronously through Universal Image
 * Loader. Tapping any of five areas of a card opens a detail screen chosen by the item's header:
 * "Company Message" goes to DetailNewsActivity and anything else to DetailInternalNewsActivity,
 * each with the item id and a notification flag of "false". The See All label instead opens the
 * full list for that section. The adapter keeps the caller's list by reference, so the caller must
 * notify it after changing that list.
 */
package brarivio.com.brarivio.companynewsModule;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;

public class NewsTabAdapter extends RecyclerView.Adapter<NewsTabAdapter.ViewHolder> {
    private static final String TAG = "NewsTabAdapter";
    /**
     * Positions given to onBindViewHolder index straight into this list, so its size must match
     * what getItemCount last reported.
     */
    ArrayList<NewsTabModal> arrayList;
    /**
     * Serves as the Context for fonts, colors and intents and also supplies
     * overridePendingTransition, which is an Activity method and not available on a plain Context.
     */
    FragmentActivity activity;

    DisplayImageOptions options;
    ImageLoader imageLoader;
    Typeface ArialBold;
    Typeface ArialRegular;

    public NewsTabAdapter(FragmentActivity activity, ArrayList<NewsTabModal> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        imageLoader = ImageLoader.getInstance();
        // Loading, an empty URI and a failure all show the same placeholder.
        // resetViewBeforeLoading clears a recycled ImageView first, so a card never briefly shows
        // the previous item's picture. Caching is left to the library defaults.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder)
                .resetViewBeforeLoading(true)
                .build();

        // Both fonts are created once here, so every bind reuses the same two Typeface objects
        // instead of reading the assets again.
        ArialBold = Typeface.createFromAsset(activity.getAssets(), "ArialBold.ttf");
        ArialRegular = Typeface.createFromAsset(activity.getAssets(), "ArialRegular.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's own width and height layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_tab_newitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.titleTV.setText(arrayList.get(position).getTitle());
        holder.headerTV.setText(arrayList.get(position).getHeader());
        // The HTML is parsed and then flattened with toString, which keeps the text but drops
        // styling. trim removes the trailing blank lines that block tags leave behind, so
        // "<p>Hi</p>" ends up as just "Hi".
        Spanned body = Html.fromHtml(arrayList.get(position).getNews());
        holder.messageTV.setText(body.toString().trim());

        holder.messageTV.setTextColor(activity.getResources().getColor(R.color.white));
        imageLoader.displayImage(arrayList.get(position).getImage(), holder.newIV, options);

        // The body's collapsed state ends with a "Read More" link. The title's collapsed label is
        // empty and its clickable color white, so a long title is cut short without a visible link
        // word.
        holder.messageTV.setTrimCollapsedText("Read More");
        holder.messageTV.setTypeface(ArialRegular);
        holder.titleTV.setTypeface(ArialBold);

        holder.titleTV.setTrimCollapsedText("");
        holder.titleTV.setColorClickableText(Color.WHITE);

        // messageRL, itemLL, headerLL, titleTV and belowRL get identical listeners, so a tap
        // anywhere on the card leads to the same screen, and a routing change has to be made in
        // all five. The comparison ignores case and expects getHeader() to be non-null.
        holder.messageRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, header "company message" matches and opens DetailNewsActivity,
                // while "Internal News" or any other text falls to the else branch and opens
                // DetailInternalNewsActivity.
                if (arrayList.get(position).getHeader().equalsIgnoreCase("Company Message")) {
                    Intent intent = new Intent(activity, DetailNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    // The flag is sent as the string "false", not a boolean, so the receiving
                    // screen has to read it with getStringExtra.
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    // The call follows startActivity so it applies to this transition: zoom_in
                    // animates the incoming screen while hold keeps this one in place beneath it.
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                } else {
                    Intent intent = new Intent(activity, DetailInternalNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                }


            }
        });

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayList.get(position).getHeader().equalsIgnoreCase("Company Message")) {
                    Intent intent = new Intent(activity, DetailNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                } else {
                    Intent intent = new Intent(activity, DetailInternalNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                }


            }
        });

        holder.headerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayList.get(position).getHeader().equalsIgnoreCase("Company Message")) {
                    Intent intent = new Intent(activity, DetailNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                } else {
                    Intent intent = new Intent(activity, DetailInternalNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                }


            }
        });

        holder.titleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayList.get(position).getHeader().equalsIgnoreCase("Company Message")) {
                    Intent intent = new Intent(activity, DetailNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                } else {
                    Intent intent = new Intent(activity, DetailInternalNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                }


            }
        });

        holder.belowRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayList.get(position).getHeader().equalsIgnoreCase("Company Message")) {
                    Intent intent = new Intent(activity, DetailNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                } else {
                    Intent intent = new Intent(activity, DetailInternalNewsActivity.class);
                    intent.putExtra("id", arrayList.get(position).getId());
                    intent.putExtra("notification", "false");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                }


            }
        });

        // Unlike the card listeners, this routes on two headers, ignoring case. "Company Message"
        // opens SeeAllCompanyNews with the company id from MainActivity.companyID, "Internal News"
        // opens SeeAllInternalNews with no extras, and any other header does nothing. Its
        // bottom_up entry pairs with the bottom_down exit in SeeAllCompanyNews.onBackPressed.
        holder.seeAllTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: "+arrayList.get(position).getHeader() );
                if (arrayList.get(position).getHeader().equalsIgnoreCase("Company Message")) {
                    Intent intent = new Intent(activity, SeeAllCompanyNews.class);
                    // SeeAllCompanyNews reads this extra under "companyid" and posts it as
                    // company_id, so the key must stay the same in both places.
                    intent.putExtra("companyid", MainActivity.companyID);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else if (arrayList.get(position).getHeader().equalsIgnoreCase("Internal News")) {
                    Intent intent = new Intent(activity, SeeAllInternalNews.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding never repeats
     * findViewById. messageTV and titleTV must be ReadMoreTextView in the layout or the casts
     * fail.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView newIV;
        ReadMoreTextView messageTV;
        RelativeLayout itemLL;
        ReadMoreTextView titleTV;
        TextView headerTV;
        TextView seeAllTV;
        RelativeLayout messageRL;
        LinearLayout headerLL;
        RelativeLayout belowRL;


        public ViewHolder(View itemView) {
            super(itemView);
            newIV = (ImageView) itemView.findViewById(R.id.newIV);
            messageTV = (ReadMoreTextView) itemView.findViewById(R.id.messageTV);
            itemLL = (RelativeLayout) itemView.findViewById(R.id.itemLL);
            titleTV = (ReadMoreTextView) itemView.findViewById(R.id.titleTV);
            headerTV = (TextView) itemView.findViewById(R.id.headerTV);
            seeAllTV = (TextView) itemView.findViewById(R.id.seeAllTV);
            messageRL = (RelativeLayout) itemView.findViewById(R.id.messageRL);
            headerLL = (LinearLayout) itemView.findViewById(R.id.headerLL);
            belowRL = (RelativeLayout) itemView.findViewById(R.id.belowRL);
        }
    }
}
