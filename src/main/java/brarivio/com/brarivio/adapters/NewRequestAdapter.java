/*
 * Lists pending company requests, each row showing an image or a white placeholder and the
 * organization name. Approve and Reject post the company id as raw JSON to an accept or reject
 * endpoint, with a progress dialog shown while the request runs. A status of 1 opens a message
 * dialog, and closing it removes that row from the shared list and refreshes every row. Details
 * opens a profile screen and passes it the whole request entry. Approve and reject share one flow
 * and differ only in the endpoint.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adminroles.NewRequestCompanyProfile;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class NewRequestAdapter extends RecyclerView.Adapter<NewRequestAdapter.ViewHolder> {

    private static final String TAG = "NewRequestAdapter";
    /**
     * This is the caller's list object, and success dialogs remove rows from it directly.
     */
    ArrayList<CompanyAdmin> newRequestList;
    AppCompatActivity mActivity;

    public NewRequestAdapter(AppCompatActivity mActivity, ArrayList<CompanyAdmin> newRequestList) {
        this.mActivity = mActivity;
        this.newRequestList = newRequestList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_newrequest, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // An empty image string loads the white placeholder drawable; any other value is passed to
        // Glide as the image source.
        if (!newRequestList.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(newRequestList.get(position).getImage()).into(holder.vesselIV);

        } else {
            Glide.with(mActivity).load(R.drawable.placeholder_white).into(holder.vesselIV);
        }
        // The label is built here, so an entry whose organization is "Acme" shows "Organization:
        // Acme".
        holder.vesselTV.setText("Organization: " + newRequestList.get(position).getOrganization());

        holder.approveLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is fixed when the row is bound. notifyDataSetChanged after each
                // removal rebinds the rows, so the positions stay current.
                approveApi(newRequestList.get(position).getId(), position);
            }
        });

        holder.rejectLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectApi(newRequestList.get(position).getId(), position);
            }
        });

        holder.detailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Move to new page
                Intent intent = new Intent(mActivity, NewRequestCompanyProfile.class);
                // The whole CompanyAdmin entry is passed under the key "Data", so the profile
                // screen gets every field without another request.
                intent.putExtra("Data", newRequestList.get(position));
                mActivity.startActivity(intent);
                // The new screen enters with the bottom_up animation, and 0 means the current
                // screen plays no exit animation.
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);

            }
        });

    }

    /**
     * Shows progress, builds {"company_id": id} and queues a POST to the reject endpoint. The
     * outcome is handled only in the listeners.
     */
    private void rejectApi(String id, final int position) {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();

        try {
            // The key here is company_id, where the user adapter sends user_id. A failed put is
            // just logged, and the request still goes out.
            jsonObject.put("company_id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://api.example/Webservices/RejectNewRequestedCompany.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is hidden first, so the success, failure and parse-error
                // branches all end without a spinner.
                AlertDialogManager.hideProgressDialog();

                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject respobj = new JSONObject(response);
                    // Only status 1 counts as success. Any other status shows "No record found"
                    // and keeps the row. A parse failure is logged and shown to the user, and the
                    // row is kept.
                    if (respobj.getInt("status")==1) {
                        showAlertDialogButtonAction(mActivity,respobj.getString("message"),position);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "No record found");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the user adapter, this message does not ask the user to try again.
                    AlertDialogManager.showAlertDialog(mActivity, "Something went wrong");
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport or HTTP failure only hides the progress dialog. No message is shown
                // and the row is kept.
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();

            }
        }) {
            // Volley reads this body when sending. It is the JSON text as bytes in the platform
            // default charset.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String _tempString = jsonObject.toString();
                return _tempString.getBytes();
            }
        };

        // The request joins the application-wide queue, and the method returns before any response
        // arrives.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Same as rejectApi but against the accept endpoint. A status of 1 leads to the same dialog,
     * so an approved company also leaves the list.
     */
    private void approveApi(String id, final int position) {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("company_id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://api.example/Webservices/AcceptNewRequestedCompany.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();

                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject respobj = new JSONObject(response);
                    if (respobj.getInt("status")==1) {
                        showAlertDialogButtonAction(mActivity,respobj.getString("message"),position);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "No record found");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, "Something went wrong");
                }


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
                String _tempString = jsonObject.toString();
                return _tempString.getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public int getItemCount() {
        return newRequestList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView vesselIV;
        TextView vesselTV;
        LinearLayout approveLL, rejectLL, detailLL;

        public ViewHolder(View itemView) {
            super(itemView);
            vesselIV = (ImageView) itemView.findViewById(R.id.vesselIV);
            vesselTV = (TextView) itemView.findViewById(R.id.vesselTV);
            approveLL = (LinearLayout) itemView.findViewById(R.id.approveLL);
            rejectLL = (LinearLayout) itemView.findViewById(R.id.rejectLL);
            detailLL = (LinearLayout) itemView.findViewById(R.id.detailLL);
        }
    }

    /**
     * Opens a modal message dialog that ignores back presses and outside taps, so Dismiss is the
     * only exit and it removes the row. Example: with [X, Y] and Y rejected at position 1,
     * dismissing leaves [X].
     */
    private void showAlertDialogButtonAction(final Activity activity, String message, final int postion) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // The window is made transparent so the dialog_alert layout's own background is all that
        // shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        messageTV.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // The row is removed by index at the position the click was bound with.
                newRequestList.remove(postion);
                // A full refresh rebinds every row, so their click listeners capture the shifted
                // positions.
                notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }
}
