/*
 * A RecyclerView adapter that lists the vessels assigned to a company, each row showing an image,
 * a name and three actions. View opens a detail screen, and assign opens a staff-access screen for
 * a result. Both pass the row's bean as the "Model" extra. Delete is refused with an alert when
 * the stored role is "SuperUser". Otherwise it asks for confirmation in a yes/no dialog and then
 * calls unassignApi, which POSTs a JSON body and removes the row from the shared list once the
 * server's success message comes back.
 */
package brarivio.com.brarivio.adapters;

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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AssignedVesselStaffAccessActivity;
import brarivio.com.brarivio.adminroles.DetailAssignedCompanyVessel;
import brarivio.com.brarivio.beans.AssignedCompanyBeans;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONObject;

public class AssignedCompanyVesselsAdapter extends RecyclerView.Adapter<AssignedCompanyVesselsAdapter.ViewHolder> {

    /**
     * Taken from the runtime class name and used only to tag the logged response.
     */
    private final String TAG =  getClass().getSimpleName();
    AppCompatActivity mActivity;
    private ArrayList<AssignedCompanyBeans> arrayList;
    /**
     * Both the shared image loader and the display options come from singletons, so every row is
     * drawn with the same options.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public AssignedCompanyVesselsAdapter(AppCompatActivity mActivity, ArrayList<AssignedCompanyBeans> arrayList) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;
        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOptionW();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.assigned_company_vessels_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bean is captured once per bind so the view and assign listeners send the same
        // object. putExtra accepts it only because the bean type is Serializable or Parcelable.
        final AssignedCompanyBeans model = arrayList.get(position);
        imageLoader.displayImage(arrayList.get(position).getImage1(), holder.vesselIV, options);
        holder.userNameTV.setText(arrayList.get(position).getVessel_name());

        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored role that is missing reads as the default "", which fails this
                // case-insensitive test, so that user reaches the confirmation dialog.
                if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("SuperUser")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Not authorized to access");
                } else {
                    showAlertDialog(position);
                }
            }
        });

        holder.viewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DetailAssignedCompanyVessel.class);
                intent.putExtra("Model", model);
                mActivity.startActivity(intent);
                // bottom_up animates the incoming screen, and 0 means the current screen leaves
                // with no animation.
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        holder.assignLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AssignedVesselStaffAccessActivity.class);
                intent.putExtra("Model", model);
                // Request code 101 comes back to the hosting activity's onActivityResult, not to
                // this adapter.
                mActivity.startActivityForResult(intent, 101);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
    }

    private void showAlertDialog(final int position) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        // With both cancel options off, neither the back button nor a touch outside closes the
        // dialog, so only the yes and no buttons can.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView message = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = (Button) alertDialog.findViewById(R.id.okBT);
        Button cancelBT = (Button) alertDialog.findViewById(R.id.cancelBT);
        okBT.setText(mActivity.getString(R.string.yes));
        cancelBT.setText(mActivity.getString(R.string.no));
        title.setText(mActivity.getString(R.string.app_name));
        message.setText(mActivity.getString(R.string.areYouSureYouWantToUnAssignThisVessel));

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
                // The vessel and company ids are read from the list when yes is tapped and are
                // sent together with the same position that is later removed on success.
                unassignApi(position, arrayList.get(position).getVessel_id(), arrayList.get(position).getCompany_id());
            }
        });
        alertDialog.show();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView vesselIV;
        LinearLayout viewLL, deleteLL, assignLL;
        TextView userNameTV;

        public ViewHolder(View v) {
            super(v);
            vesselIV = (ImageView) v.findViewById(R.id.vesselIV);
            viewLL = (LinearLayout) v.findViewById(R.id.viewLL);
            deleteLL = (LinearLayout) v.findViewById(R.id.deleteLL);
            userNameTV = (TextView) v.findViewById(R.id.userNameTV);
            assignLL = (LinearLayout) v.findViewById(R.id.assignLL);
        }
    }

    private void unassignApi(final int position, String vesselId, String companyId) {
        // The progress dialog opened here is hidden on every path: on success, on a parse failure
        // and on a network error.
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject params = new JSONObject();
        try {
            // "0" asks the endpoint to unassign. AssignedVesselAdapter posts to the same endpoint
            // and sends "1" to assign.
            params.put("assign_status", "0");
            params.put("vessel_id", vesselId);
            params.put("company_id", companyId);
        } catch (Exception e) {
            // If a put fails, it is only logged and the request is still sent with whichever
            // fields were already added.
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

                            // Success is detected only by this exact message text, ignoring case.
                            // Any other message from the server is shown to the user as it stands.
                            if (jsonObject.getString("message").equalsIgnoreCase("Vessel unassigned successfully.")) {
                                // The row is removed from the caller's list, and a full redraw
                                // rebinds the rows after it at their shifted positions.
                                arrayList.remove(position);
                                notifyDataSetChanged();
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, mActivity.getString(R.string.app_name), "" + jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON, or that has no "message" key, makes
                            // getString throw and ends here, showing a generic failure alert.
                            e.printStackTrace();
                            AlertDialogManager.hideProgressDialog();
                            AlertDialogManager.showAlertDialog(mActivity, mActivity.getString(R.string.app_name), "Unable to unassign the vessel. Please try again.");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error the progress is only hidden. No alert is
                        // shown, and the list is left as it was.
                        error.printStackTrace();
                        AlertDialogManager.hideProgressDialog();
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return params.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(volleyRequest);
    }
}
