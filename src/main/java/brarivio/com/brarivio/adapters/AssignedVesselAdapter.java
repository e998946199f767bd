/*
 * A RecyclerView adapter that lists companies for a single vessel. Each row shows the company's
 * image and organization and an icon for whether the vessel is assigned to it. A tap on a row
 * POSTs the opposite assignment state for that company and the fixed vessel id. The server's reply
 * message, not the value sent, decides the row's new state, which is written as a fresh model into
 * the caller's list before every row is redrawn.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AssignVesselModel;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class AssignedVesselAdapter extends RecyclerView.Adapter<AssignedVesselAdapter.MyViewHolder> {

    private static final String TAG = AssignedVesselAdapter.class.getSimpleName();
    Activity activity;
    /**
     * The caller's list itself; rows are replaced in place here, so the caller sees the updated
     * assignment values.
     */
    ArrayList<AssignVesselModel> arrayList;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    /**
     * Vessel id sent as vessel_id with every toggle.
     */
    String vesselId;

    public AssignedVesselAdapter(ArrayList<AssignVesselModel> arrayList, Activity activity, String vesselId) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.vesselId = vesselId;
        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOptionW();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assign_vessel_admin, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        imageLoader.displayImage(arrayList.get(position).getImage(), holder.imageIV, options);
        // Only "0", ignoring case, shows the assign icon. Any other value, "1" included, shows the
        // unassign icon, and a null value throws here.
        if (arrayList.get(position).getAssigned().equalsIgnoreCase("0")) {
            holder.assignIV.setImageResource(R.drawable.assign_vessel_icon);
        } else {
            holder.assignIV.setImageResource(R.drawable.unassign_vessel_icon);
        }
        holder.organizationTV.setText(arrayList.get(position).getOrganization());

        holder.assignLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model and position are captured at bind time. The response handler later
                // reads and replaces the row at that same index.
                assign_unassignApi(arrayList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIV, assignIV;
        TextView organizationTV;
        LinearLayout assignLL;

        public MyViewHolder(View v) {
            super(v);
            imageIV = (ImageView) v.findViewById(R.id.imageIV);
            organizationTV = (TextView) v.findViewById(R.id.organizationTV);
            assignLL = (LinearLayout) v.findViewById(R.id.assignLL);
            assignIV = (ImageView) v.findViewById(R.id.assignIV);

        }
    }

    private void assign_unassignApi(final AssignVesselModel model, final int position) {
        AlertDialogManager.showProgressDialog(activity);

        // The default is "1", and only a current value of "1" flips it to "0". For example, a row
        // with assigned "0" sends "1", and a row with "1" sends "0".
        String assignStatus = "1";
        final JSONObject params = new JSONObject();

        // Toggle the current assignment state
        if (model.getAssigned().equalsIgnoreCase("1")) {
            assignStatus = "0";
        }
        try {
            params.put("assign_status", assignStatus);
            // vesselId is the vessel id string, while model here is the tapped company row.
            params.put("vessel_id", vesselId);
            // The company id comes from the tapped row, while vessel_id stays the same for every
            // row.
            params.put("company_id", model.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest volleyRequest = new StringRequest(Request.Method.POST, "https://api.example/Webservices/AssignUnassignVesselForCompany.php?",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // Matching "unassigned" rather than "assigned" matters, since neither
                            // message text contains the other. Success is recognised only by these
                            // two exact texts, ignoring case.
                            if (jsonObject.getString("message").equalsIgnoreCase("Vessel unassigned successfully.")) {
                                // Only name, organization, email, assigned, id and image are set
                                // on the new model, which then takes the old one's place at the
                                // same index.
                                AssignVesselModel assignCompanyModel = new AssignVesselModel();
                                assignCompanyModel.setName(arrayList.get(position).getName());
                                assignCompanyModel.setOrganization(arrayList.get(position).getOrganization());
                                assignCompanyModel.setEmail(arrayList.get(position).getEmail());
                                assignCompanyModel.setAssigned("0");
                                assignCompanyModel.setId(arrayList.get(position).getId());
                                assignCompanyModel.setImage(arrayList.get(position).getImage());
                                arrayList.set(position, assignCompanyModel);
                                // A full redraw rebinds the row, so the icon test above picks the
                                // new value.
                                notifyDataSetChanged();
                            } else if (jsonObject.getString("message").equalsIgnoreCase("Vessel assigned successfully.")) {
                                AssignVesselModel assignCompanyModel = new AssignVesselModel();
                                assignCompanyModel.setName(arrayList.get(position).getName());
                                assignCompanyModel.setOrganization(arrayList.get(position).getOrganization());
                                assignCompanyModel.setEmail(arrayList.get(position).getEmail());
                                assignCompanyModel.setAssigned("1");
                                assignCompanyModel.setId(arrayList.get(position).getId());
                                assignCompanyModel.setImage(arrayList.get(position).getImage());
                                arrayList.set(position, assignCompanyModel);
                                notifyDataSetChanged();
                            } else {
                                // Any other server message, such as a refusal, is shown as it
                                // stands and leaves the row unchanged.
                                AlertDialogManager.showAlertDialog(activity, activity.getString(R.string.app_name), "" + jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed, or has no "message", is only logged.
                            // No alert is shown.
                            e.printStackTrace();
                            AlertDialogManager.hideProgressDialog();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors only hide the progress, so the row keeps its old state.
                        error.printStackTrace();
                        AlertDialogManager.hideProgressDialog();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON text is sent as the raw body, encoded with the platform default
                // charset.
                return params.toString().getBytes();
            }
        };
        // The request goes onto the application's shared Volley queue, and the listeners above run
        // when it finishes.
        BrariVioApplication.getInstance().addToRequestQueue(volleyRequest);
    }
}
