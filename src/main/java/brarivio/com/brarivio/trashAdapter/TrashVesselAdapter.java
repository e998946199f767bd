/*
 * Lists trashed vessels with their first image and name, and lets the user recover each one or
 * delete it for good. The flow matches the internal news trash list: each row's two areas open
 * modal yes/no dialogs, confirming posts the vessel id as JSON on the application's request queue,
 * and any server response removes the row and rebinds the list. Two steps differ. Stale image
 * callbacks are caught by comparing against a URL stored as a tag on the image view, and the
 * vessel id is read from the list when the user clicks rather than when the request is built.
 */
package brarivio.com.brarivio.trashAdapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import brarivio.com.brarivio.trashModel.TrashVessel;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class TrashVesselAdapter extends RecyclerView.Adapter<TrashVesselAdapter.MyViewholder> {

    private static final String TAG = "TrashVesselAdapter";
    /**
     * Context for the confirmation dialogs and the progress dialog.
     */
    AppCompatActivity mActivity;

    /**
     * Backing list, stored as given; deletes and recoveries remove entries from it by position.
     */
    ArrayList<TrashVessel> trashVesselArrayList;
    /**
     * Options applied when an image is displayed: memory cache on, disk cache off, and the view
     * reset before loading.
     */
    DisplayImageOptions options;
    ImageLoader imageLoader;


    public TrashVesselAdapter(AppCompatActivity mActivity, ArrayList<TrashVessel> trashVesselArrayList) {
        this.mActivity = mActivity;
        this.trashVesselArrayList = trashVesselArrayList;


        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .resetViewBeforeLoading(true)
                .build();

    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_trash, parent, false);
        return new MyViewholder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewholder holder, final int position) {

        // Logs the image URL on every bind.
        Log.e(TAG, "onBindViewHolder: " + trashVesselArrayList.get(position).getImage1());
        final String imageUrl = trashVesselArrayList.get(position).getImage1();
        // The tag records which URL this holder currently wants. Example: a holder tagged A is
        // rebound and tagged B; when A later completes, the tag no longer equals A, so that
        // callback leaves the view alone.
        holder.imageIV.setTag(imageUrl);
        // Unlike the news list, no empty-URL check is made, so every row goes through the loader.
        imageLoader.loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (!TextUtils.equals(imageUrl, (CharSequence) holder.imageIV.getTag())) {
                    return;
                }
                holder.progressBR.setVisibility(View.GONE);
                // The image is displayed by URL with this adapter's options, which reset the view
                // before loading.
                imageLoader.displayImage(imageUrl, holder.imageIV, options);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (!TextUtils.equals(imageUrl, (CharSequence) holder.imageIV.getTag())) {
                    return;
                }
                holder.progressBR.setVisibility(View.GONE);
                // On failure the image is cleared and no placeholder is shown.
                holder.imageIV.setImageDrawable(null);
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
                // The spinner becomes visible only once loading starts; the load callbacks hide it
                // again.
                holder.progressBR.setVisibility(View.VISIBLE);
            }
        });

        holder.vesselTV.setText(trashVesselArrayList.get(position).getVesselName());
        holder.recoveryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vessel id is read when the user clicks, from the item now at the position
                // captured at bind time.
                showAlertDialogRecovery(trashVesselArrayList.get(position).getVesselID(), position);
            }
        });

        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialogDelete(trashVesselArrayList.get(position).getVesselID(), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return trashVesselArrayList.size();

    }

    /**
     * Modal dialog that closes only through its buttons; confirming passes the vessel id and the
     * list position on to recoveryApi.
     */
    private void showAlertDialogRecovery(final String Id, final int position) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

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

                alertDialog.dismiss();

                recoveryApi(Id, position);
            }
        });
        alertDialog.show();
    }

    /**
     * Same modal dialog as for recovery; confirming starts a permanent delete of the vessel.
     */
    private void showAlertDialogDelete(final String Id, final int position) {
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
                //apicall for deleteing
                deleteApi(Id, position);
            }
        });
        alertDialog.show();
    }

    /**
     * Posts {"vessel_id": vesselID} to the permanent-delete endpoint. Any successful response
     * removes the row at position, whatever its body; an error only hides the progress dialog.
     */
    private void deleteApi(String vesselID, final int position) {
        AlertDialogManager.showProgressDialog(mActivity);

        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vessel_id", vesselID);


        } catch (Exception e) {
            e.printStackTrace();
        }


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.harborapp.example/Webservices/DeleteVesselPermanentFromTrash.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                // Remove by index, then rebind every row so that positions match the shorter list.
                trashVesselArrayList.remove(position);
                notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            // The JSON text is sent as the raw POST body, encoded with the platform's default
            // charset.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);


    }

    /**
     * Same steps as deleteApi, aimed at the recover endpoint; on success the vessel also leaves
     * this trash list.
     */
    private void recoveryApi(String vesselID, final int position) {
        AlertDialogManager.showProgressDialog(mActivity);

        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vessel_id", vesselID);


        } catch (Exception e) {
            e.printStackTrace();
        }


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.harborapp.example/Webservices/RecoverVesselFromTrash.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                trashVesselArrayList.remove(position);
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

    /**
     * Holds the row's image, spinner, action areas and name view, each looked up once per inflated
     * row.
     */
    class MyViewholder extends RecyclerView.ViewHolder {
        ImageView imageIV;
        ProgressBar progressBR;
        LinearLayout recoveryLL, deleteLL;
        TextView vesselTV;

        MyViewholder(View view) {
            super(view);
            imageIV = view.findViewById(R.id.imageIV);
            progressBR = view.findViewById(R.id.progressBR);
            recoveryLL = view.findViewById(R.id.recoveryLL);
            deleteLL = view.findViewById(R.id.deleteLL);
            vesselTV = view.findViewById(R.id.vesselTV);
        }
    }

}
