/*
 * Lists pending user requests, each row showing the user's image or a placeholder and their
 * username. Approve and Reject post that request's id as a JSON body to an accept or reject
 * endpoint. While the request runs, a progress dialog is shown. A status of 1 opens a dialog with
 * the server's message, and closing that dialog removes the row from the shared list and refreshes
 * the adapter. Details only shows a notice. Approve and reject have the same flow and differ only
 * in the endpoint.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.app.Dialog;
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
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class NewREquestCompanyUserUserAdapter extends RecyclerView.Adapter<NewREquestCompanyUserUserAdapter.ViewHolder> {

    private static final String TAG = "NewRequestAdapter";
    /**
     * Rows are removed from this same list object once a success dialog is dismissed, so the list
     * the caller passed in shrinks as well.
     */
    ArrayList<CompanyAdmin> newRequestList;
    AppCompatActivity mActivity;

    public NewREquestCompanyUserUserAdapter(AppCompatActivity mActivity, ArrayList<CompanyAdmin> newRequestList) {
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

        // Only a non-empty image string is loaded. When it is empty, the placeholder is loaded.
        if (!newRequestList.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(newRequestList.get(position).getImage()).into(holder.vesselIV);

        } else {
            Glide.with(mActivity).load(R.drawable.placeholder).into(holder.vesselIV);
        }
        // The row shows the username from the request entry, in the same text view the company
        // adapter uses for the organization.
        holder.vesselTV.setText(newRequestList.get(position).getUsername());

        holder.approveLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is captured at bind time. After a removal, notifyDataSetChanged
                // rebinds the rows, so later clicks use the updated positions.
                approveApi(newRequestList.get(position).getId(),position);
            }
        });

        holder.rejectLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectApi(newRequestList.get(position).getId(),position);
            }
        });

        holder.detailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Details only shows a notice here; no profile screen is opened.
                AlertDialogManager.showAlertDialog(mActivity,"View profile module is coming soon");

            }
        });

    }

    /**
     * Shows progress, builds {"user_id": id} and queues a POST to the reject endpoint. The result
     * arrives later in one of the two listeners, never as a return value.
     */
    private void rejectApi(String id, final int position) {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();

        try {
            // A failed put is only logged, and the request is still sent with whatever the object
            // holds.
            jsonObject.put("user_id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://api.example/Webservices/RejectUserForCompanyFromAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is hidden before parsing, so every branch below, including a
                // parse failure, leaves no spinner on screen.
                AlertDialogManager.hideProgressDialog();

                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject respobj = new JSONObject(response);
                    // Only status 1 counts as success. Any other status shows "No record found"
                    // and leaves the list as it is. A response that is not JSON or has no "status"
                    // is caught, logged and reported to the user, with the progress dialog hidden.
                    if (respobj.getInt("status")==1) {
                        showAlertDialogButtonAction(mActivity,respobj.getString("message"),position);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "No record found");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, "Something went wrong, please try again");
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error only hides the progress dialog. The user sees no message
                // and the row stays in the list.
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();

            }
        }) {
            // Volley calls this when it sends the request. The body is the JSON text encoded with
            // the platform default charset, since getBytes() takes no charset argument.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String _tempString = jsonObject.toString();
                return _tempString.getBytes();
            }
        };

        // The request is handed to the application's shared queue, and the method returns at once.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Same flow as rejectApi but against the accept endpoint. Because success is handled the same
     * way, the row leaves the list after either an approve or a reject.
     */
    private void approveApi(String id, final int position) {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://api.example/Webservices/AcceptUserForCompanyFromAdmin.php", new Response.Listener<String>() {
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
                    AlertDialogManager.showAlertDialog(mActivity, "Something went wrong, please try again");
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
     * Opens a dialog that cannot be cancelled by a back press or an outside touch, so the Dismiss
     * button is the only way out, and that button also removes the row. Example: for the list [A,
     * B, C], approving B at position 1 and then dismissing leaves [A, C], with C rebound at
     * position 1.
     */
    private void showAlertDialogButtonAction(final Activity activity, String message, final int postion) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A transparent window background means only the dialog_alert layout's own background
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
                // The row is removed by index, using the position handed in from the click that
                // started the request.
                newRequestList.remove(postion);
                // A full refresh is used instead of a single-item notice, so every visible row
                // rebinds its listeners with the new positions.
                notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }

}
