/*
 * Binds each news item to a card showing its image and headline, with edit, delete and open
 * controls; the edit and delete controls are hidden for "SuperUser". Edit starts EditInternalNews
 * on the host activity with request code 102, so the activity's onActivityResult receives the
 * outcome, and tapping the card opens DetailInternalNewsActivity by news id. Delete asks for
 * confirmation in a custom dialog, then POSTs the id as JSON. On any server response it removes
 * the row at the bound position from the list shared with the activity and refreshes.
 */
package brarivio.com.brarivio.internal_news;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.InternalNewsModal;
import brarivio.com.brarivio.companynewsModule.DetailInternalNewsActivity;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class InternalNewsAdapter extends RecyclerView.Adapter<InternalNewsAdapter.MyViewHolder> {

    private static final String TAG = "InternalNewsAdapter";
    private AppCompatActivity mActivity;
    private ArrayList<InternalNewsModal> newsModalArrayList;
    private String userType;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * The list is held by reference, not copied, so removals made here change the activity's
     * newsList as well. Image options come from the application's shared default.
     */
    InternalNewsAdapter(AppCompatActivity mActivity, ArrayList<InternalNewsModal> newsModalArrayList, String type) {
        this.mActivity = mActivity;
        this.newsModalArrayList = newsModalArrayList;
        this.userType = type;
        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOptionW();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_internal_news, null);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final InternalNewsModal modal = newsModalArrayList.get(position);
        imageLoader.displayImage(newsModalArrayList.get(position).getNewsImage(), holder.imageView, options);
        // Visibility is only ever set to GONE here, which is consistent because userType is the
        // same for every row, so recycled holders never need it set back.
        if (userType.equalsIgnoreCase("SuperUser")) {
            holder.editLL.setVisibility(View.GONE);
            holder.deleteLL.setVisibility(View.GONE);
        }
        holder.headlineTV.setText(newsModalArrayList.get(position).getHeadline());
        holder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, EditInternalNews.class);
                // Passing the model as an extra requires InternalNewsModal to be Serializable or
                // Parcelable.
                intent.putExtra("data", modal);
                mActivity.startActivityForResult(intent, 102);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: " + position);

                Log.e(TAG, "onClick: " + newsModalArrayList.get(position).getNewID());
                // Uses the position captured when the row was bound, not the holder's current
                // adapter position.
                showDialog(position, newsModalArrayList.get(position).getNewID());
            }
        });

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DetailInternalNewsActivity.class);
                // The "notification" flag is sent as the string "false", not as a boolean.
                intent.putExtra("id", modal.getNewID());
                intent.putExtra("notification", "false");
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsModalArrayList.size();
    }

    /**
     * Not cancelable by the back button or by an outside touch, so only the two buttons close it;
     * OK dismisses the dialog before the delete request starts.
     */
    void showDialog(final int position, final String newsId) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A transparent window background means only the layout's own background is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        Button cancelBT = alertDialog.findViewById(R.id.cancelBT);
        Button okBT = alertDialog.findViewById(R.id.okBT);
        txtTitle.setText(mActivity.getString(R.string.app_name));
        txtMessage.setText("Do you want to delete news?");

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
                deleteApi(position, newsId);
            }
        });
        alertDialog.show();
    }

    /**
     * Sends {"news_id": id} as the POST body through the getBody override. The success handler
     * removes the row whatever the response text says; for example, deleting position 1 of 4 items
     * leaves 3, and the rows below it shift up.
     */
    private void deleteApi(final int position, final String newID) {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("news_id", newID);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here only hides the progress dialog; the request below is still built and
            // queued.
            AlertDialogManager.hideProgressDialog();
        }

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST
                , "https://root.marinenews.example/NewsWebservices/DeleteNewByNewsIdFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        newsModalArrayList.remove(position);
                        notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {

            @Override
            public byte[] getBody() {
                // String.getBytes with no argument encodes using the platform default charset.
                return (jsonObject.toString()).getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView headlineTV;
        LinearLayout editLL, deleteLL, toolbarLL, itemLL;
        LinearLayout viewLL;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageIV);
            headlineTV = itemView.findViewById(R.id.headlineTV);
            editLL = itemView.findViewById(R.id.editLL);
            deleteLL = itemView.findViewById(R.id.deleteLL);
            toolbarLL = itemView.findViewById(R.id.toolbarLL);
            itemLL = itemView.findViewById(R.id.itemLL);
            viewLL = itemView.findViewById(R.id.viewLL);
        }
    }
}
