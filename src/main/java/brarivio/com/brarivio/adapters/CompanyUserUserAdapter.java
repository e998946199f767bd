/*
 * Shows company users as RecyclerView rows. From each row the user can open the details, edit or
 * permission screens, delete the user, or toggle the user's enabled flag through POST requests.
 * Navigation taps start an activity with the CompanyAdmin, or its id and access fields, as extras.
 * Delete and toggle taps call deleteApi or enableORDisable. These send a JSON body through the
 * application-wide Volley queue while a progress dialog is shown. On a response they change the
 * shared list in place and call notifyDataSetChanged. On an error they only hide the dialog. Users
 * whose stored role is "SuperUser" are refused delete and edit.
 */
package brarivio.com.brarivio.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MemberPermissionActivity;
import brarivio.com.brarivio.adminroles.Details_Company_User_User;
import brarivio.com.brarivio.adminroles.Edit_Company_User_User;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONObject;

public class CompanyUserUserAdapter extends RecyclerView.Adapter<CompanyUserUserAdapter.ViewHolder> {
    private static final String TAG = "CompanyUserUserAdapter";
    AppCompatActivity mActivity;
    /**
     * Held by reference and changed in place by the request callbacks, so the caller's list sees
     * the updates and deletions too.
     */
    ArrayList<CompanyAdmin> modelArrayList;


    public CompanyUserUserAdapter(AppCompatActivity mActivity, ArrayList<CompanyAdmin> modelArrayList) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
    }

    @Override
    public CompanyUserUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.companyuser, parent, false);
        return new CompanyUserUserAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CompanyUserUserAdapter.ViewHolder holder, final int position) {
        final CompanyAdmin model = modelArrayList.get(position);
        // An empty image string falls back to the placeholder drawable; getImage() must not be
        // null here.
        if (!modelArrayList.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(modelArrayList.get(position).getImage()).into(holder.vesselIV);
        } else {
            Glide.with(mActivity).load(R.drawable.placeholder).into(holder.vesselIV);
        }
        holder.userNameTV.setText(model.getUsername());
        holder.roleTV.setText(modelArrayList.get(position).getRole());
        // The role is compared case-insensitively: "admin" gets a green background, and any other
        // role gets red.
        if (modelArrayList.get(position).getRole().equalsIgnoreCase("admin")) {
            holder.roleTV.setBackgroundColor(mActivity.getResources().getColor(R.color.green));
        } else {
            holder.roleTV.setBackgroundColor(mActivity.getResources().getColor(R.color.red));
        }
        // Enabled "0" shows a grey dot and any other value a green one; this same icon is the
        // toggle button wired up below.
        if(modelArrayList.get(position).getEnabled().equalsIgnoreCase("0")) {
            holder.onlineStatusIV.setBackground(mActivity.getResources().getDrawable(R.drawable.grey_dot));
        }else {
            holder.onlineStatusIV.setBackground(mActivity.getResources().getDrawable(R.drawable.green_dot));
        }
        holder.viewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, Details_Company_User_User.class);
                // Passing the object as an extra requires CompanyAdmin to be Serializable or
                // Parcelable.
                intent.putExtra("MODEL",model);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up,0);
            }
        });
        holder.assignLLNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, MemberPermissionActivity.class);
                // Unlike the other handlers, this one reads the id and access fields from the list
                // at click time, using the position captured at bind.
                intent.putExtra("userId",modelArrayList.get(position).getId());
                intent.putExtra("moduleAccess",modelArrayList.get(position).getUser_access_modules());
                intent.putExtra("navAccess",modelArrayList.get(position).getNav_bar_access());
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.bottom_up,R.anim.hold);
            }
        });
        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role is read with a default of "", so a missing stored role is treated as
                // not SuperUser and the delete goes ahead.
                if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("SuperUser")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Not authorized to access");
                }else{
                    deleteApi(model,position,modelArrayList);
                }
            }
        });
        holder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("SuperUser")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Not authorized to access");
                }else {
                    Intent intent = new Intent(mActivity, Edit_Company_User_User.class);
                    intent.putExtra("MODEL", model);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.bottom_up, 0);
                }
            }
        });
        holder.onlineStatusIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableORDisable(holder,position,model);
            }
        });
    }

    /**
     * Asks the server to flip the user's enabled flag, then mirrors the new value locally.
     * Example: a model with enabled "1" sends enabled_value "0". On a response the model is set to
     * "0", and after the redraw its dot turns grey.
     */
    private void enableORDisable(final ViewHolder holder, final int position, final CompanyAdmin model) {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        // Toggle: an enabled user ("1") gets disabled, otherwise enabled
        String ENABLE ="1";
        if(model.getEnabled().equalsIgnoreCase("1")){
            ENABLE="0";
        }
        // A failed put is only logged; the request is still queued with whatever fields were
        // added.
        try {
            requestObject.put("user_id",model.getId());
            requestObject.put("enabled_value",ENABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "enableORDisable: "+requestObject );
        // The anonymous listener can capture only effectively final locals, and ENABLE is
        // reassigned above, so a final copy is needed.
        final String finalUserEnable = ENABLE;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/Webservices/EnableOrDisableUserForCompany.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                AlertDialogManager.hideProgressDialog();
                // The response body is logged but not inspected, so any successful HTTP response
                // applies the change locally.
                model.setEnabled(finalUserEnable);
                // Writes the same, now updated, object back at the position captured when the row
                // was bound.
                modelArrayList.set(position,model);
                notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            // Overriding getBody sends the JSON text as the raw request body instead of form
            // parameters; getBytes() uses the platform default charset.
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Posts the user's id to the delete endpoint. On a response it removes the entry at the given
     * position from the list passed in, which is this adapter's own list when called from the row
     * handler. On an error it only hides the progress dialog.
     */
    private void deleteApi(final CompanyAdmin model, final int position, final ArrayList<CompanyAdmin> modelArrayList) {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();

        try {
            requestObject.put("user_id",model.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/Webservices/DeleteUserForCompany.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                AlertDialogManager.hideProgressDialog();
                // Removes by the index captured at bind time; notifyDataSetChanged then rebinds
                // every row, so later rows get their shifted positions.
                modelArrayList.remove(position);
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
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * Finds the row views with findViewById instead of Butter Knife; roleTV is a Button in this
     * layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView vesselIV,onlineStatusIV;
        TextView userNameTV;
        Button roleTV;
        LinearLayout viewLL,deleteLL,editLL,assignLLNew;

        public ViewHolder(View v) {
            super(v);
            vesselIV = v.findViewById(R.id.vesselIV);
            userNameTV=v.findViewById(R.id.userNameTV);
            roleTV=v.findViewById(R.id.roleTV);
            assignLLNew = v.findViewById(R.id.assignLLNew);
            viewLL=v.findViewById(R.id.viewLL);
            deleteLL=v.findViewById(R.id.deleteLL);
            editLL=v.findViewById(R.id.editLL);
            onlineStatusIV=v.findViewById(R.id.onlineStatusIV);
        }
    }

}
