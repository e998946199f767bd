/*
 * Binds a list of company news entries into RecyclerView rows, each showing an image, a title, an
 * HTML body and edit and delete controls. Row images load through Universal Image Loader. A
 * loading listener toggles a spinner, and a placeholder appears when the URL is empty or loading
 * fails. Edit opens Edit_CompanyNews for a result on the hosting activity. Delete posts the
 * entry's id to a web service, and on any successful response it removes the row from the same
 * list object the adapter was constructed with.
 */
package brarivio.com.brarivio.companynewsModule;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class AllNewsCompanyAdapter extends RecyclerView.Adapter<AllNewsCompanyAdapter.MyViewHolder> {

    private static final String TAG = "AllNewsCompanyAdapter";
    /**
     * Hosting activity, used to start the edit screen, show the progress dialog and give Glide its
     * context.
     */
    AppCompatActivity mActivity;

    /**
     * Backing list held by reference: getItemCount reports its size and a successful delete
     * removes from it, so the caller's list changes too.
     */
    ArrayList<CompanyUserNewsModal> arrayList;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    AllNewsCompanyAdapter(AppCompatActivity mActivity, ArrayList<CompanyUserNewsModal> arrayList) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;
        imageLoader = ImageLoader.getInstance();

        // Used only by the loadImage call in onBindViewHolder. Caching is off, so each bind
        // downloads the image again, and the white placeholder covers an empty URI or a failed
        // load.
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .showImageForEmptyUri(R.drawable.placeholder_white)
                .showImageOnFail(R.drawable.placeholder_white)
                .build();
    }

    @Override
    public AllNewsCompanyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_allcompanynews, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CompanyUserNewsModal modal = arrayList.get(position);
        // An empty image string skips loading entirely; getImage() must not return null, since
        // equalsIgnoreCase is called on it.
        if (!arrayList.get(position).getImage().equalsIgnoreCase("")) {
            // displayImage shows the picture with the loader's default options. The loadImage call
            // below fetches the same URL with this adapter's options so its listener can drive the
            // spinner and set the failure placeholder.
            imageLoader.displayImage(arrayList.get(position).getImage(), holder.imageIV);

            imageLoader.loadImage(arrayList.get(position).getImage(), options, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);

                    holder.progressBR.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    holder.progressBR.setVisibility(View.GONE);

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    // The placeholder is addressed as an android.resource URI (package plus
                    // drawable name) so Glide can load it like any other URI.
                    Uri path = Uri.parse("android.resource://brarivio.com.brarivio/drawable/placeholder_white") ;
                    holder.progressBR.setVisibility(View.GONE);
                    Glide.with(mActivity).load(String.valueOf(path)).into(holder.imageIV);
                }
            });
        } else {
            // Holders are recycled, so the spinner has to be hidden explicitly here or it could
            // stay visible from a row bound earlier.
            holder.progressBR.setVisibility(View.GONE);
            holder.imageIV.setImageResource(R.drawable.placeholder_white);
        }


        // Html.fromHtml turns markup in the body and title into styled text.
        holder.newsTV.setText(Html.fromHtml(arrayList.get(position).getNews()));
        holder.nameTV.setText(Html.fromHtml(arrayList.get(position).getTitle()));


        // putExtra accepts the modal only as a Serializable or Parcelable. The edit screen's
        // result arrives in the hosting activity's onActivityResult under request code 102, and it
        // slides in with the bottom_up animation.
        holder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Edit_CompanyNews.class);
                intent.putExtra("modal", modal);
                mActivity.startActivityForResult(intent, 102);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, both to look up the id and,
                // in deleteApi, to remove the entry.
                deleteApi(arrayList.get(position).getId(), position);
            }
        });
    }

    /**
     * Shows a progress dialog and sends the id as a JSON body, for example {"id":"15"}, in a POST.
     * The success callback hides the dialog, drops the entry at the given position and redraws.
     * The error callback only hides the dialog and logs, so the list stays unchanged.
     */
    private void deleteApi(String id, final int position) {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://root.newsapp.example/NewsWebservices/DeleteNewsForCompanyByCompanyId.php";
        Log.e(TAG, "deleteApi: " + strUrl);
        JSONObject object = new JSONObject();
        // JSONObject.put declares a checked JSONException, which forces this try block.
        try {
            object.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "deleteApi: " + id);
        StringRequest request = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: ");
                        // notifyDataSetChanged rebinds every row, so later rows get fresh click
                        // listeners with their shifted positions.
                        arrayList.remove(position);
                        notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        AlertDialogManager.hideProgressDialog();
                    }
                }) {
            // The request body is the JSON object holding the news id
            @Override
            public byte[] getBody() throws AuthFailureError {
                // String.getBytes() with no argument encodes in the platform default charset.
                String your_string_json = object.toString();
                return your_string_json.getBytes();
            }
        };
        // Volley delivers both callbacks on the main thread, so the list and the adapter are only
        // changed on the UI thread.
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up each row's child views once per inflated layout so binding does no further
     * searches.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIV;
        LinearLayout deleteLL, editLL;
        TextView nameTV, newsTV;
        ProgressBar progressBR;

        MyViewHolder(View view) {
            super(view);

            imageIV = view.findViewById(R.id.imageIV);
            deleteLL = view.findViewById(R.id.deleteLL);
            editLL = view.findViewById(R.id.editLL);
            nameTV = view.findViewById(R.id.nameTV);
            newsTV = view.findViewById(R.id.newsTV);
            progressBR = view.findViewById(R.id.progressBR);


        }
    }
}
