/*
 * Lists trashed user entries for an admin, each with a photo and username, and lets each row be
 * recovered or deleted for good. Tapping a row's recover or delete area opens a yes/no dialog.
 * Confirming posts the row's id as a JSON body to the matching web service through the app's
 * shared Volley queue, with a progress dialog showing while the request runs. On a successful
 * response the row is removed from the list and every row is rebound. On an error only the
 * progress dialog is hidden, so the row stays.
 */
package brarivio.com.brarivio.trashAdapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.trashModel.TrashAdmin;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class TrashAdminAdapter extends RecyclerView.Adapter<TrashAdminAdapter.MyViewHolder> {
    AppCompatActivity mActivity;
    ArrayList<TrashAdmin> trashAdminArrayList;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    private static final String TAG = "TrashAdminAdapter";

    public TrashAdminAdapter(AppCompatActivity mActivity, ArrayList<TrashAdmin> trashAdminArrayList) {
        this.mActivity = mActivity;
        this.trashAdminArrayList = trashAdminArrayList;
        imageLoader = ImageLoader.getInstance();
        // Images are cached in memory but not on disk. resetViewBeforeLoading clears a recycled
        // ImageView before displayImage fills it, so an earlier row's photo does not flash in.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .resetViewBeforeLoading(true)
                .build();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_trash, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // loadImage is used only for its progress callbacks. On completion displayImage shows the
        // same URI, served from the memory cache. A failure hides the bar and clears the image.
        final String photo = trashAdminArrayList.get(position).getPhoto();
        // The tag holds this bind's photo String. The callbacks compare it by reference, so once
        // the holder has been rebound with another item's String object, a late result for the old
        // item is dropped. It is not applied to the wrong row.
        holder.imageIV.setTag(photo);
        imageLoader.loadImage(photo, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (holder.imageIV.getTag() != photo) {
                    return;
                }
                holder.progressBR.setVisibility(View.GONE);
                imageLoader.displayImage(photo, holder.imageIV, options);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (holder.imageIV.getTag() != photo) {
                    return;
                }
                holder.progressBR.setVisibility(View.GONE);
                holder.imageIV.setImageDrawable(null);
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
                // This callback makes no tag check, so a start for an old request can show the bar
                // on a rebound row. The matching complete or fail callback then hides it only if
                // the tag still matches.
                holder.progressBR.setVisibility(View.VISIBLE);
            }
        });

        holder.vesselTV.setText(trashAdminArrayList.get(position).getUsername());

        holder.recoveryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both the id and the position are captured at bind time. The position goes
                // unchanged into the request callback, which removes that index from the list.
                showAlertDialogRecovery(trashAdminArrayList.get(position).getId(), position);
            }
        });

        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showAlertDialogDelete(trashAdminArrayList.get(position).getId(), position);
            }
        });
    }

    private void showAlertDialogRecovery(final String id, final int position) {

        // The dialog has no title and cannot be dismissed by Back or an outside touch, so only its
        // two buttons close it. The transparent window background leaves just the dialog_yes_no
        // layout visible.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        Button cancelBT = (Button) alertDialog.findViewById(R.id.cancelBT);
        Button okBT = (Button) alertDialog.findViewById(R.id.okBT);
        TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        txtMessageTV.setText("Are you sure you want to recover?");

        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the request starts, so the progress dialog shown
                // by recoveryApi is the only one on screen.
                alertDialog.dismiss();
                recoveryApi(id, position);
            }
        });
        alertDialog.show();
    }

    private void showAlertDialogDelete(final String id, final int position) {

        // This builds the same dialog as the recovery flow, with only the message and the confirm
        // action changed.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        Button cancelBT = (Button) alertDialog.findViewById(R.id.cancelBT);
        Button okBT = (Button) alertDialog.findViewById(R.id.okBT);
        TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        txtMessageTV.setText("Are you sure you want to delete?");

        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                deleteApi(id, position);
            }
        });
        alertDialog.show();
    }


    private void deleteApi(final String id, final int position) {
        AlertDialogManager.showProgressDialog(mActivity);
        String url = "https://root.fleetapp.example/AppWebservices/DeleteUserPermanetForAdmin.php";

        JSONObject requestJSON = new JSONObject();

        try {
            requestJSON.put("id", id);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response body is only logged, never parsed. Any successful HTTP response counts as
        // done and removes the row, whatever the server says in the body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                // For example, removing index 2 of 5 leaves 4 items. notifyDataSetChanged then
                // rebinds every row, so the old rows 3 and 4 capture the new positions 2 and 3 in
                // their listeners.
                trashAdminArrayList.remove(position);
                notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {

                e.printStackTrace();
                // On failure the list and the adapter stay as they were, so the row stays visible
                // and can be tried again.
                AlertDialogManager.hideProgressDialog();

            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestJSON.toString().getBytes();
            }
        };
        // The request goes on the application singleton's queue. Volley delivers both listeners on
        // the main thread, so they can touch the list and the views directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Matches deleteApi except for the endpoint. Either way, a successful response takes the row
     * out of this trash list.
     */
    private void recoveryApi(final String id, final int position) {
        AlertDialogManager.showProgressDialog(mActivity);
        String url = "https://root.fleetapp.example/AppWebservices/RecoverUserForAdmin.php";

        JSONObject requestJSON = new JSONObject();

        try {
            requestJSON.put("id", id);

        } catch (Exception e) {
            e.printStackTrace();
        }


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                trashAdminArrayList.remove(position);
                notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {

                e.printStackTrace();
                AlertDialogManager.hideProgressDialog();

            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestJSON.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, which shrinks by one after each successful recover or
        // delete.
        return trashAdminArrayList.size();
    }

    /**
     * Looks up the row's views once per holder, so each bind only sets content and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIV;
        TextView vesselTV;
        ProgressBar progressBR;
        LinearLayout deleteLL, recoveryLL;

        MyViewHolder(View itemView) {
            super(itemView);
            imageIV = (ImageView) itemView.findViewById(R.id.imageIV);
            progressBR = itemView.findViewById(R.id.progressBR);
            vesselTV = (TextView) itemView.findViewById(R.id.vesselTV);
            deleteLL = itemView.findViewById(R.id.deleteLL);
            recoveryLL = itemView.findViewById(R.id.recoveryLL);
        }
    }
}
