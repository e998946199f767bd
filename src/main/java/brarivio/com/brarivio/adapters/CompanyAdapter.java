/*
 * Lists companies for an admin screen; each row shows a logo, the organization name and a set of
 * action panels. Most panels open another screen with the row's id or company_id as an extra, some
 * through startActivityForResult with request codes 102, 103 and 120, so the host activity
 * receives the result. Edit, delete and enable/disable show an alert instead when the stored
 * user_role equals SuperUser. Otherwise delete asks yes/no and then calls deleteApi, while
 * enable/disable calls disableApi at once. Both API methods post a JSON body on the app's shared
 * Volley queue and change arrayList and redraw only in the success listener.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.NotificationSettingScreen;
import brarivio.com.brarivio.adminroles.AssignedVesselCompanyAdmin;
import brarivio.com.brarivio.adminroles.CompanyAdminUsersUserActivity;
import brarivio.com.brarivio.adminroles.CompanyEditUserActivity;
import brarivio.com.brarivio.adminroles.CompanyProfile;
import brarivio.com.brarivio.adminroles.CronCompanyActivity;
import brarivio.com.brarivio.adminroles.StaffAccessCompanyUser;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.companynewsModule.AllNewsCompany;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONObject;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.MyViewHolder> {
    /**
     * Serves as the context for intents and dialogs and as the host whose onActivityResult
     * receives the 102, 103 and 120 results.
     */
    AppCompatActivity activity;
    private ArrayList<CompanyAdmin> arrayList;


    private DialogReturnInterface mDialogInterface;

    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private static final String TAG = "Company_INV_Adapter";

    public CompanyAdapter(AppCompatActivity activity, ArrayList<CompanyAdmin> arrayList, DialogReturnInterface mDialogInterface) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.mDialogInterface = mDialogInterface;

        imageLoader = ImageLoader.getInstance();
        // Images are cached in memory and on disk, with the white placeholder shown while loading,
        // on failure and for an empty URI. resetViewBeforeLoading clears the old image of a
        // recycled row before the new one loads.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true)
                .showImageOnLoading(R.drawable.placeholder_white).showImageOnFail(R.drawable.placeholder_white).
                        showImageForEmptyUri(R.drawable.placeholder_white).build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final CompanyAdmin companyAdmin = arrayList.get(position);
        Log.e(TAG, "onBindViewHolder: " + arrayList.get(position).getImage());
        // An empty image string skips the loader and sets the placeholder directly. getImage must
        // not return null, or equalsIgnoreCase throws.
        if (!arrayList.get(position).getImage().equalsIgnoreCase("")) {
            imageLoader.displayImage(arrayList.get(position).getImage(), holder.vesselIV, options);
        } else {
            holder.vesselIV.setImageResource(R.drawable.placeholder_white);
        }


        holder.userNameTV.setText(arrayList.get(position).getOrganization());
        // Each handler captures the position given at bind time and reads arrayList when clicked,
        // so it acts on whatever entry sits at that index at that moment.
        holder.viewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CompanyProfile.class);
                // The profile screen receives the row id, while the users, vessels, cron and news
                // screens receive company_id.
                intent.putExtra("profileID", arrayList.get(position).getId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
        holder.profileLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CompanyAdminUsersUserActivity.class);
                intent.putExtra("userID", arrayList.get(position).getCompany_id());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.bottom_up, 0);

            }
        });
        holder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The role is read from preferences on each click, so a change applies without
                // rebinding; a missing key reads as empty and is not refused.
                if (BrariVioPreference.readString(activity, "user_role", "").equals("SuperUser")) {
                    AlertDialogManager.showAlertDialog(activity, "Not authorized to access");
                } else {
                    Intent intent = new Intent(activity, CompanyEditUserActivity.class);
                    // The whole CompanyAdmin goes in as an extra, which the putExtra overloads
                    // accept only for a Serializable or Parcelable value.
                    intent.putExtra("companyAdmin", companyAdmin);

                    // The host activity sees request code 102 when the edit screen finishes.
                    activity.startActivityForResult(intent, 102);
                    activity.overridePendingTransition(R.anim.bottom_up, 0);
                }
            }
        });

        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BrariVioPreference.readString(activity, "user_role", "").equals("SuperUser")) {
                    AlertDialogManager.showAlertDialog(activity, "Not authorized to access");
                } else {
                    showAlertDialog(activity, position);
                }
            }
        });

        holder.enable_disableLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BrariVioPreference.readString(activity, "user_role", "").equals("SuperUser")) {
                    AlertDialogManager.showAlertDialog(activity, "Not authorized to access");
                } else {
                    // The current flag is passed so disableApi can send its opposite.
                    disableApi(companyAdmin, arrayList.get(position).getId(), arrayList.get(position).getEnabled(), position);
                }
            }
        });

        // The icon follows the flag: "0" shows enable_company and any other value shows
        // disable_company, which matches the value disableApi will send next.
        if (arrayList.get(position).getEnabled().equalsIgnoreCase("0")) {
            holder.enableIV.setImageResource(R.drawable.enable_company);
        } else {
            holder.enableIV.setImageResource(R.drawable.disable_company);
        }

        holder.accessLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, StaffAccessCompanyUser.class);
                intent.putExtra("userID", arrayList.get(position).getId());
                // Both access module lists and a fixed company_admin marker are passed; the host
                // receives request code 103 when this screen returns.
                intent.putExtra("companyAccessModules", arrayList.get(position).getCompany_access_modules());
                intent.putExtra("navigationAccessModules", arrayList.get(position).getNav_bar_access());
                intent.putExtra("company_admin", "company_admin");
                activity.startActivityForResult(intent, 103);
                activity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
        holder.vesselLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AssignedVesselCompanyAdmin.class);
                intent.putExtra("Data", arrayList.get(position).getCompany_id());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        holder.notificationLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(activity, NotificationSettingScreen.class);
                mIntent.putExtra("userId", arrayList.get(position).getId());
                activity.startActivity(mIntent);
                // Unlike the other launches, the exit animation here is R.anim.hold instead of 0.
                activity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        holder.cronCompanyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(activity, CronCompanyActivity.class);
                mIntent.putExtra("companyId", arrayList.get(position).getCompany_id());
                activity.startActivity(mIntent);
                activity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
        holder.newsCompanyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(activity, AllNewsCompany.class);
                mIntent.putExtra("companyId", arrayList.get(position).getCompany_id());
                // The host activity sees request code 120 when the news screen finishes.
                activity.startActivityForResult(mIntent, 120);
                activity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
    }

    /**
     * Builds a custom yes/no dialog. Back press and outside touches are disabled, so only the two
     * buttons close it. Yes dismisses it first and then calls deleteApi with the position captured
     * when the row was bound.
     */
    private void showAlertDialog(AppCompatActivity activity, final int position) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A transparent window background lets only the dialog_yes_no layout's own background
        // show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button okButton = (Button) alertDialog.findViewById(R.id.okBT);
        Button cancelButton = (Button) alertDialog.findViewById(R.id.cancelBT);

        okButton.setText(activity.getString(R.string.yes));
        cancelButton.setText(activity.getString(R.string.no));
        titleTV.setText(activity.getString(R.string.app_name));
        messageTV.setText(activity.getString(R.string.areYouSureYouWantToDeleteThisItem));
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
                deleteApi(arrayList, position);
            }
        });
        alertDialog.show();
    }

    /**
     * Flips the flag: "1" (any case) becomes "0", and any other value, "0" or empty included,
     * becomes "1". For example, enabled "1" sends enabled_value "0"; on success the model becomes
     * "0", and the rebind swaps enableIV to enable_company.
     */
    private void disableApi(final CompanyAdmin companyAdmin, String companyID, String enable_disable_Value,
                            final int position) {
        // The progress dialog opened here is closed in both the success and the error listener.
        AlertDialogManager.showProgressDialog(activity);
        String newValue;
        if (enable_disable_Value.equalsIgnoreCase("1")) {
            newValue = "0";
        } else {
            newValue = "1";
        }

        JSONObject object = new JSONObject();
        try {
            object.put("enabled_value", newValue);
            object.put("company_id", companyID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalNewValue = newValue;


        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://portal.example/Webservices/EnableOrDisableCompanyFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        AlertDialogManager.hideProgressDialog();
                        // Any successful HTTP response counts as done, and the body is only
                        // logged. The same CompanyAdmin object is changed and set back at the
                        // captured position, and then the full redraw updates the icon.
                        companyAdmin.setEnabled(finalNewValue);

                        arrayList.set(position, companyAdmin);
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
                return object.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Sends the row's id, not company_id, under the company_id key. The list parameter is this
     * adapter's own arrayList when called from showAlertDialog, so removing from it changes what
     * getItemCount reports.
     */
    private void deleteApi(final ArrayList<CompanyAdmin> arrayList, final int position) {
        AlertDialogManager.showProgressDialog(activity);
        JSONObject object = new JSONObject();
        try {

            // The id is read when the request is built; the success listener later removes by
            // index, not by this id.
            object.put("company_id", arrayList.get(position).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }


        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://portal.example/Webservices/DeleteCompanyFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        // Removes by the index captured when the dialog opened, then redraws every
                        // row so later entries rebind at their shifted positions and capture new
                        // positions in their handlers.
                        arrayList.remove(position);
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
                // Same raw JSON body as in disableApi, built from the one-key object above.
                return object.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Finds each view once per inflated row, so onBindViewHolder only sets data and listeners. The
     * casts require company_items to declare these ids with these view types; a missing id leaves
     * the field null until it is used.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout viewLL, accessLL, deleteLL, enable_disableLL, vesselLL, profileLL, notificationLL, editLL;
        ImageView vesselIV;
        TextView userNameTV;
        ImageView enableIV;
        LinearLayout cronCompanyLL, newsCompanyLL;

        MyViewHolder(View itemView) {
            super(itemView);
            viewLL = (LinearLayout) itemView.findViewById(R.id.viewLL);
            accessLL = (LinearLayout) itemView.findViewById(R.id.accessLL);
            deleteLL = (LinearLayout) itemView.findViewById(R.id.deleteLL);
            enable_disableLL = (LinearLayout) itemView.findViewById(R.id.enable_disableLL);
            vesselLL = (LinearLayout) itemView.findViewById(R.id.vesselLL);
            profileLL = (LinearLayout) itemView.findViewById(R.id.profileLL);
            notificationLL = (LinearLayout) itemView.findViewById(R.id.notificationLL);
            editLL = (LinearLayout) itemView.findViewById(R.id.editLL);
            vesselIV = (ImageView) itemView.findViewById(R.id.vesselIV);
            userNameTV = (TextView) itemView.findViewById(R.id.userNameTV);
            enableIV = (ImageView) itemView.findViewById(R.id.enableIV);
            cronCompanyLL = (LinearLayout) itemView.findViewById(R.id.cronCompanyLL);
            newsCompanyLL = (LinearLayout) itemView.findViewById(R.id.newsCompanyLL);

        }
    }
}
