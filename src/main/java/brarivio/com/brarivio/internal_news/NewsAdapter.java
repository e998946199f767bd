/*
 * Binds news items into cards with an image, an HTML body rendered in a WebView, and edit and
 * delete icons. Edit launches EditInternalNews on the host activity with request code 102. Delete
 * POSTs the id at once, without confirmation. On response it removes the item from the shared
 * list, then refreshes this adapter, every RecyclerView page of the enclosing ViewPager and the
 * pager's adapter. Images load through Universal Image Loader with memory and disk caching.
 */
package brarivio.com.brarivio.internal_news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.InternalNewsModal;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private static final String TAG = "NewsAdapter";
    Activity mContext;
    ArrayList<InternalNewsModal> newsList;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    public NewsAdapter(Activity mContext, ArrayList<InternalNewsModal> newsList){
        this.mContext = mContext;
        this.newsList = newsList;
        imageLoader = ImageLoader.getInstance();

        // The view is reset before each load, so a recycled holder does not briefly show the
        // previous row's image; EXACTLY scales the decoded image to the target view size.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InternalNewsModal modal = newsList.get(position);
        // Items whose image string is empty skip both image calls.
        if (!newsList.get(position).getNewsImage().equalsIgnoreCase("")){
            imageLoader.displayImage(newsList.get(position).getNewsImage(),holder.imageIV, options);
            imageLoader.loadImage(newsList.get(position).getNewsImage(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }
            });
        }

        // A null base URL means relative links in the HTML are not resolved against any site; the
        // body is treated as UTF-8 HTML.
        holder.newsTV.loadDataWithBaseURL(null, newsList.get(position).getNews(), "text/html", "utf-8", null);
        Log.e(TAG, "onBindViewHolder: "+modal.getNewID() );
        holder.editIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: "+modal.getNewID() );
                Intent intent = new Intent(mContext, EditInternalNews.class);
                intent.putExtra("data", modal);
                mContext.startActivityForResult(intent, 102);
                mContext.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        holder.deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion starts straight away; there is no confirmation dialog on this path.
                deleteApi(modal,position,holder);
            }
        });
    }
    private void deleteApi(final InternalNewsModal newsModal,  final int position, final ViewHolder holder) {
        AlertDialogManager.showProgressDialog(mContext);
        // Each page of this pager is a list over the same newsList, and the pager counts its pages
        // by its size (see ViewPageAdapter), so all of them are told when an item is removed.
        final ViewPager pager = (ViewPager) holder.itemView.getParent().getParent();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("news_id", newsModal.getNewID());
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialogManager.hideProgressDialog();
        }

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST
                , "https://root.marinenews.example/NewsWebservices/DeleteNewByNewsIdFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        // Removes by the position captured at bind time, so the row removed is
                        // whichever now sits at that index.
                        newsList.remove(position);
                        notifyDataSetChanged();
                        // Each child of the pager is cast to RecyclerView, so every page view must
                        // be one.
                        for (int i = 0; i < pager.getChildCount(); i++) {
                            ((RecyclerView) pager.getChildAt(i)).getAdapter().notifyDataSetChanged();
                        }
                        // The pager is notified last, after the page lists have refreshed, so it
                        // recounts its pages against the shortened list.
                        pager.getAdapter().notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // String.getBytes with no argument encodes using the platform default charset.
                return (jsonObject.toString()).getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }
    @Override
    public int getItemCount() {
        return newsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageIV,deleteIV,editIV;
        WebView newsTV;

        public ViewHolder(View view) {
            super(view);
            imageIV = view.findViewById(R.id.imageIV);
            newsTV = view.findViewById(R.id.newsTV);
            deleteIV = view.findViewById(R.id.deleteIV);
            editIV = view.findViewById(R.id.editIV);

        }
    }
}
