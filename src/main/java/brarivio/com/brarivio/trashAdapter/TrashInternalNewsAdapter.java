/*
 * Lists trashed internal news items and lets the user recover each one or delete it for good
 * through a server call. Binding loads the item's image through the shared image loader with a
 * progress bar, fills the text view, and wires the row's recover and delete areas to confirmation
 * dialogs. Confirming a dialog shows a progress dialog and posts the item's news id as a JSON body
 * on the application's request queue. On any server response the item is removed from the list and
 * every row is rebound. The list given to the constructor is stored, not copied, so the caller
 * sees the same removals.
 */
package brarivio.com.brarivio.trashAdapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import brarivio.com.brarivio.trashModel.TrashInternalNews;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TrashInternalNewsAdapter extends RecyclerView.Adapter<TrashInternalNewsAdapter.MyViewHolder> {

    private static final String TAG = "TrashInternalNewsAdapte";
    /**
     * Context for the confirmation dialogs, the progress dialog and Glide.
     */
    AppCompatActivity mActivity;

    /**
     * Backing list; adapter positions index straight into it, and successful recover or delete
     * calls remove entries from it.
     */
    ArrayList<TrashInternalNews> trashInternalNewsArrayList;
    /**
     * Memory cache on, disk cache off, and the target view reset before each load.
     */
    DisplayImageOptions options;
    ImageLoader imageLoader;


    public TrashInternalNewsAdapter(AppCompatActivity mActivity, ArrayList<TrashInternalNews> trashInternalNewsArrayList) {
        this.mActivity = mActivity;
        this.trashInternalNewsArrayList = trashInternalNewsArrayList;

        // Process-wide loader instance; it is not configured here.
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .resetViewBeforeLoading(true)
                .build();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_trash, parent, false);
        return new TrashInternalNewsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // The spinner starts hidden and is shown only when a download actually starts, so a
        // recycled row or a row without an image never keeps an old spinner.
        holder.progressBR.setVisibility(View.GONE);
        // An empty URL means the item has no image, and the placeholder is shown instead; a null
        // URL would throw a NullPointerException here.
        if (!trashInternalNewsArrayList.get(position).getNewsImage().equalsIgnoreCase("")) {
            // loadImage fetches without a target view, so the listener must itself check whether
            // the holder still shows this item before touching it.
            imageLoader.loadImage(trashInternalNewsArrayList.get(position).getNewsImage(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);
                    holder.progressBR.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // Holders are recycled, so by the time the download ends the holder may show
                    // another item or none. Example: bound at position 3 with URL A, then rebound
                    // to position 10 with URL B; when A completes, current is 10 and B differs
                    // from A, so the callback returns without changing the view.
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION
                            || !imageUri.equals(trashInternalNewsArrayList.get(current).getNewsImage())) {
                        return;
                    }
                    holder.progressBR.setVisibility(View.GONE);
                    // The image is displayed by URI rather than from loadedImage, so the loader
                    // binds it to the image view itself.
                    imageLoader.displayImage(imageUri, holder.imageIV);

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Same staleness check as on completion; a failure for an item no longer shown
                    // must not clear another item's image.
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION
                            || !imageUri.equals(trashInternalNewsArrayList.get(current).getNewsImage())) {
                        return;
                    }
                    holder.progressBR.setVisibility(View.GONE);
                    // On failure the image is cleared, not replaced by the placeholder.
                    holder.imageIV.setImageDrawable(null);
                }
            });
        } else {
            Glide.with(mActivity)
                    .load(R.drawable.placeholder)
                    .into(holder.imageIV);
        }

        // The news text is rendered as HTML. An empty string clears the view's text.
        if (!trashInternalNewsArrayList.get(position).getNews().equalsIgnoreCase("")) {
            holder.vesselTV.setText(Html.fromHtml(trashInternalNewsArrayList.get(position).getNews()));
        } else {
            holder.vesselTV.setText("");
        }

        // Both click handlers keep the position from this bind; notifyDataSetChanged after a
        // removal rebinds every row, so the handlers then get fresh positions.
        holder.recoveryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialogRecovery(position, trashInternalNewsArrayList);
            }
        });

        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialogDelete(position);
            }
        });

    }

    /**
     * id is a list index, not a server id. Neither the back key nor a touch outside closes the
     * dialog, so it ends only through one of its two buttons.
     */
    private void showAlertDialogRecovery(final int id, final ArrayList<TrashInternalNews> trashInternalNewsArrayList) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        // Transparent window background, so only the dialog layout's own background is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button cancelButton = alertDialog.findViewById(R.id.cancelBT);
        Button okButton = alertDialog.findViewById(R.id.okBT);


        TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        txtMessage.setText("Are you sure you want to recover?");


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is closed before the request starts, so the progress dialog is the
                // only one shown.
                alertDialog.dismiss();

                recoveryApi(id, trashInternalNewsArrayList);

            }
        });
        alertDialog.show();
    }

    /**
     * Same modal yes/no dialog as for recovery, but confirming starts a permanent delete for the
     * item at position.
     */
    private void showAlertDialogDelete(final int position) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button cancelButton = alertDialog.findViewById(R.id.cancelBT);
        Button okButton = alertDialog.findViewById(R.id.okBT);


        TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        txtMessage.setText("Are you sure you want to delete?");

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

                deleteApi(position);
            }
        });
        alertDialog.show();

    }

    /**
     * Posts {"news_id": id} to the delete endpoint. The response body is not inspected, so any
     * successful response removes the row; on an error only the progress dialog is hidden and the
     * list is unchanged.
     */
    private void deleteApi(final int position) {
        AlertDialogManager.showProgressDialog(mActivity);

        //News_id
        final JSONObject jsonObject = new JSONObject();
        try {
            // The news id is read at the moment of the call, from whatever item now sits at
            // position.
            jsonObject.put("news_id", trashInternalNewsArrayList.get(position).getNewsID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.harborapp.example/Webservices/DeleteNewsPermanentlyFromAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e(TAG, "onResponse: " + response);
                AlertDialogManager.hideProgressDialog();
                // Remove by index, then rebind every row so that positions and click handlers
                // match the shortened list.
                trashInternalNewsArrayList.remove(position);
                notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            // The JSON text becomes the raw POST body, encoded with the platform's default
            // charset.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }
        };

        // Volley delivers the response and error callbacks on the main thread, so they can change
        // the list and the views directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Mirrors deleteApi with the recover endpoint. The list parameter hides the field, but the
     * caller passes the field itself, so both refer to the same list.
     */
    private void recoveryApi(int id, final ArrayList<TrashInternalNews> trashInternalNewsArrayList) {
        AlertDialogManager.showProgressDialog(mActivity);

        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("news_id", trashInternalNewsArrayList.get(id).getNewsID());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.harborapp.example/Webservices/recover_internal_news_trash.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                AlertDialogManager.hideProgressDialog();
                // id is an int, so this calls the index overload of remove and removes the entry
                // at that position.
                trashInternalNewsArrayList.remove(id);
                notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);


    }

    @Override
    public int getItemCount() {
        return trashInternalNewsArrayList.size();

    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not search the
     * view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageIV;
        ProgressBar progressBR;
        LinearLayout recoveryLL, deleteLL;
        TextView vesselTV;

        MyViewHolder(View view) {
            super(view);
            imageIV = view.findViewById(R.id.imageIV);
            deleteLL = view.findViewById(R.id.deleteLL);
            recoveryLL = view.findViewById(R.id.recoveryLL);
            progressBR = view.findViewById(R.id.progressBR);
            vesselTV = view.findViewById(R.id.vesselTV);


        }
    }
}
