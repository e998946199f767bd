/*
 * Binds a list of admin users to rows that show a name, photo, role and enabled state, with
 * actions to view, edit, delete, toggle enabled and open staff access. Rows with the Admin role
 * hide the access action and use a three-part bottom bar; other roles show it and use four parts.
 * Delete and toggle each post a JSON body to a web service behind a progress dialog. They change
 * the shared list only when the reply's status is 1, then refresh all rows, and errors only close
 * the dialog. View, edit and access start other activities, passing the row's model or its id and
 * access modules.
 */
package brarivio.com.brarivio.adminroles;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AdminRolesNew;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminRolesAdapter extends RecyclerView.Adapter<AdminRolesAdapter.ViewHolder> {
    private static final String TAG = AdminRolesAdapter.class.getSimpleName();
    /**
     * Used for resources, screen launches and the confirmation dialog, and must be an activity
     * because the Dialog is built on it.
     */
    AppCompatActivity mActivity;
    /**
     * The caller's own list is kept, and deletes and toggles change it in place.
     */
    private ArrayList<AdminRolesNew> arrayList;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    AdminRolesAdapter(AppCompatActivity mActivity, ArrayList<AdminRolesNew> arrayList) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;
        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOptionW();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the row itself.
        View listItem = layoutInflater.inflate(R.layout.adminvessel_items, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.userNameTV.setText(arrayList.get(position).getUsername());
        AdminRolesNew model = arrayList.get(position);

        // The photo is loaded with the application's shared display options on every bind, so a
        // recycled row gets the image of its new item.
        imageLoader.displayImage(arrayList.get(position).getPhoto(), holder.vesselIV,options);

        // The check ignores case, so "admin" also counts. Both branches set the access views,
        // weight sum and role colour, which recycled holders need because a row can move between
        // roles.
        if (arrayList.get(position).getRole().equalsIgnoreCase("Admin")) {
            holder.accessView.setVisibility(View.GONE);
            holder.accessLL.setVisibility(View.GONE);
            holder.bottomLL.setWeightSum(3);
            holder.roleTV.setText(arrayList.get(position).getRole());
            holder.roleTV.setBackgroundColor(mActivity.getResources().getColor(R.color.green));

        } else {
            holder.roleTV.setText(arrayList.get(position).getRole());
            holder.bottomLL.setWeightSum(4);
            holder.accessView.setVisibility(View.VISIBLE);
            holder.accessLL.setVisibility(View.VISIBLE);
            holder.roleTV.setBackgroundColor(mActivity.getResources().getColor(R.color.red));
        }

        holder.viewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DetailUser_Admin.class);
                // Passes the item at the bound position; the edit action below passes the same
                // object captured at bind time.
                intent.putExtra("MODEL", arrayList.get(position));
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);

            }
        });

        holder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, EditUser_Admin.class);
                intent.putExtra("MODEL", model);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);

            }
        });

        /*Enabled or Disabled*/
        if (arrayList.get(position).getEnabled().equalsIgnoreCase("0")) {
            // Only "0" counts as disabled and shows the grey dot; any other value, "1" included,
            // shows green.
            holder.onlineStatusIV.setBackground(mActivity.getResources().getDrawable(R.drawable.grey_dot));
        } else {
            holder.onlineStatusIV.setBackground(mActivity.getResources().getDrawable(R.drawable.green_dot));

        }
        holder.onlineStatusIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot changes only after the server confirms the new state.
                changeAvailableStatus(holder, model, position);
            }
        });

        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion waits for the user to confirm in the dialog.
                showAlertDialog(position);
            }
        });

        holder.accessLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mActivity, StaffAccessActivity.class);
                // The access screen receives the user id and the module string stored on the item.
                intent.putExtra("userID", arrayList.get(position).getId());
                intent.putExtra("staff_access_modules",arrayList.get(position).getStaff_access_modules());
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);

            }
        });
    }

    private void showAlertDialog(int position) {
        // The dialog cannot be cancelled by back or by an outside touch, so only its two buttons
        // close it.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A transparent window lets the layout's own background show; requireNonNull throws if the
        // dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = alertDialog.findViewById(R.id.okBT);
        Button cancelBT = alertDialog.findViewById(R.id.cancelBT);


        okBT.setText(mActivity.getString(R.string.yes));
        cancelBT.setText(mActivity.getString(R.string.no));
        txtTitleTV.setText(mActivity.getString(R.string.app_name));
        txtMessageTV.setText(mActivity.getString(R.string.areYouSureYouWantToDeleteThisItem));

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
                // The dialog is dismissed before the request, and position is the one bound when
                // this listener was set.
                deleteApi(arrayList.get(position).getId(), position);
            }
        });
        alertDialog.show();
    }

    /**
     * Posts {"user_id": id}. A reply with status 1 removes the item at position and refreshes the
     * list; any other status or an unparseable reply leaves the list as it is.
     */
    private void deleteApi(String id, int position) {

        AlertDialogManager.showProgressDialog(mActivity);
        final String url = "https://api.example/Webservices/DeleteUserForAdmin.php";
        Log.e(TAG, "changeStatus: " + url);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String requestBody = jsonObject.toString();
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: " + response);
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // For example, {"status":1} removes the row and {"status":0} keeps it.
                            // A missing status throws into the catch, and nothing is removed.
                            if (jsonObject.getInt("status") == 1) {
                                arrayList.remove(position);
                                // A full refresh rebinds the rows, so click listeners capture the
                                // shifted positions after the removal.
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                e.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestBody.getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    /**
     * Asks the server to flip the item's enabled flag, then sets the dot and the model from the
     * reply instead of from the value sent.
     */
    private void changeAvailableStatus(ViewHolder holder, AdminRolesNew model, int position) {
        AlertDialogManager.showProgressDialog(mActivity);
        final String url = "https://api.example/Webservices/EnableOrDisableUserForAdmin.php";
        Log.e(TAG, "changeStatus: " + url);
        // Status 0 for Inactive , 1 for Active
        String status = "0";

        // Worked example: enabled "0" sends "1", while enabled "1", or any other value, sends the
        // default "0".
        if (arrayList.get(position).getEnabled().equalsIgnoreCase("0")) {
            status = "1";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled_value", status);
            jsonObject.put("user_id", arrayList.get(position).getId());


        } catch (Exception e) {
            e.printStackTrace();
        }

        final String requestBody = jsonObject.toString();

        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: " + response);
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only status 1 changes anything. The enable message, compared without
                            // case, gives green and "1"; any other success message gives grey and
                            // "0".
                            if (jsonObject.getInt("status") == 1) {

                                // Enabled status set green
                                if (jsonObject.getString("message").equalsIgnoreCase("User enabled successfully.")) {
                                    holder.onlineStatusIV.setBackground(mActivity.getResources().getDrawable(R.drawable.green_dot));
                                    // The model is changed in place and written back into the same
                                    // slot before the rows are rebound.
                                    model.setEnabled("1");
                                    arrayList.set(position, model);
                                    notifyDataSetChanged();
                                } else {
                                    // disable status set grey
                                    holder.onlineStatusIV.setBackground(mActivity.getResources().getDrawable(R.drawable.grey_dot));
                                    model.setEnabled("0");
                                    arrayList.set(position, model);
                                    notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                e.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() {
                // The JSON built above is captured as a final string, so the body matches the
                // values chosen when the toggle was tapped.
                return requestBody.getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so a removal shows up in the count at once.
        return arrayList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so later binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView vesselIV, onlineStatusIV;
        TextView userNameTV;
        /**
         * The role label is a Button in this layout, but here it only gets text and a background
         * colour, with no click listener.
         */
        Button roleTV;
        LinearLayout viewLL, accessLL, editLL, deleteLL, bottomLL;
        /**
         * Divider shown and hidden together with accessLL.
         */
        View accessView;

        public ViewHolder(View itemView) {
            super(itemView);
            vesselIV = itemView.findViewById(R.id.vesselIV);
            userNameTV = itemView.findViewById(R.id.userNameTV);
            roleTV = itemView.findViewById(R.id.roleTV);
            viewLL = itemView.findViewById(R.id.viewLL);
            accessLL = itemView.findViewById(R.id.accessLL);
            editLL = itemView.findViewById(R.id.editLL);
            deleteLL = itemView.findViewById(R.id.deleteLL);
            onlineStatusIV = itemView.findViewById(R.id.onlineStatusIV);
            accessView = itemView.findViewById(R.id.accessView);
            bottomLL = itemView.findViewById(R.id.bottomLL);
        }
    }
}
