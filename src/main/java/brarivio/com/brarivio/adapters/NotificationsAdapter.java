/*
 * Shows a list of NotificationModel entries in a RecyclerView. Each row gets a title, category
 * label and icon chosen from the entry's notification type, plus a relative age such as "3 days
 * ago" worked out from its creation time in epoch seconds. Tapping a row posts the entry's ids and
 * types as a JSON body through the application's Volley queue while a progress dialog shows. On
 * success the entry's view status becomes "1" and the list is redrawn with the other background.
 * redirectMethod then hands the entry to the Redirection callback with a code picked by type. The
 * adapter edits the list it was given in place, so the caller shares those changes.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.NotificationModel;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.Redirection;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private static final String TAG = "NotificationsAdapter";
    private Activity mActivity;
    private ArrayList<NotificationModel> modelArrayList;
    private Redirection redirection;
    /**
     * Highest adapter position that setAnimation has animated so far; starting at -1 lets position
     * 0 animate first.
     */
    int lastPosition = -1;

    public NotificationsAdapter(Activity mActivity, ArrayList<NotificationModel> modelArrayList, Redirection redirection) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.redirection = redirection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifications, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationModel tempValue = modelArrayList.get(position);

        // The vessel name is shown with its first letter upper-cased, so "atlas" becomes "Atlas";
        // an empty name stays empty, and a null name would make the call throw.
        String vesselName = "";
        if (!tempValue.getVesselName().equalsIgnoreCase("")) {
            vesselName = tempValue.getVesselName().substring(0, 1).toUpperCase() + tempValue.getVesselName().substring(1);
        }


        // The type picks title, label and icon: types "5", "1", "3", "2", "4", "6" and "Mass Push"
        // use the vessel name as title, while the two news types use a fixed title. Any other type
        // keeps the vessel name but clears the label and icon, so a recycled row does not show
        // stale ones.
        if (tempValue.getNotificationType().equalsIgnoreCase("5")) {
            holder.titleTV.setText(vesselName);
            holder.imageIV.setImageResource(R.drawable.rec_icon);
            holder.notifiTitleTV.setText("Recommendation");
        } else if (tempValue.getNotificationType().equalsIgnoreCase("1")) {
            holder.titleTV.setText(vesselName);
            holder.imageIV.setImageResource(R.drawable.certificate_n);
            holder.notifiTitleTV.setText("Certificate");
        } else if (tempValue.getNotificationType().equalsIgnoreCase("3")) {
            holder.titleTV.setText(vesselName);
            holder.imageIV.setImageResource(R.drawable.payment_noti_icon);
            holder.notifiTitleTV.setText("Payment");
        } else if (tempValue.getNotificationType().equalsIgnoreCase("2")) {
            holder.titleTV.setText(vesselName);
            holder.notifiTitleTV.setText("Survey");
            holder.imageIV.setImageResource(R.drawable.survey_notificationicon);


        } else if (tempValue.getNotificationType().equalsIgnoreCase("Internal News")) {
            holder.titleTV.setText("Internal News");
            holder.notifiTitleTV.setText("Internal News");
            holder.imageIV.setImageResource(R.drawable.internal_n);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("Company News")) {
            holder.titleTV.setText("Company Message");
            holder.notifiTitleTV.setText("Company Message");
            holder.imageIV.setImageResource(R.drawable.company_n);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("Mass Push")) {
            holder.titleTV.setText(vesselName);
            holder.notifiTitleTV.setVisibility(View.GONE);
            holder.imageIV.setImageResource(R.drawable.mass_n);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("4")) {
            holder.titleTV.setText(vesselName);
            holder.notifiTitleTV.setText("Bunker");
            holder.imageIV.setImageResource(R.drawable.bunker_notifyicon);


        } else if (tempValue.getNotificationType().equalsIgnoreCase("2")) {

        } else if (tempValue.getNotificationType().equalsIgnoreCase("6")) {
            holder.titleTV.setText(vesselName);
            holder.notifiTitleTV.setText("Crew");
            holder.imageIV.setImageResource(R.drawable.crew_n);
        } else {
            holder.titleTV.setText(vesselName);
            holder.notifiTitleTV.setText("");
            holder.imageIV.setImageDrawable(null);
        }

        // Visibility is reset on every bind because holders are recycled; a holder that last
        // showed a Mass Push row would otherwise keep its label hidden for every later type.
        if (tempValue.getNotificationType().equalsIgnoreCase("Mass Push")) {
            holder.notifiTitleTV.setVisibility(View.GONE);
        } else {
            holder.notifiTitleTV.setVisibility(View.VISIBLE);
        }
        holder.itemMessageTV.setText(tempValue.getDescription());

        // Decide on message timestamp
        getTime(holder, modelArrayList, position);

        // The listener captures this bind's position, which updateActivity later uses to put the
        // updated entry back into the list.
        holder.itemRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(tempValue, position);
            }
        });

        // View status "0" gets the selected_bg_n background and any other status gets
        // unseleted_bg_n; a successful tap sets status "1", so the row switches background after
        // the redraw.
        if (tempValue.getViewStatus().equalsIgnoreCase("0")) {
            holder.itemRL.setBackgroundResource(R.drawable.selected_bg_n);
        } else {
            holder.itemRL.setBackgroundResource(R.drawable.unseleted_bg_n);
        }
    }

    private void onItemClick(NotificationModel tempValue, int position) {
        updateActivity(tempValue, position);
    }

    /**
     * Shows a progress dialog, then queues a POST whose body is the JSON built here. Both the
     * success and the error listener hide the dialog, but only success changes the list and
     * redirects.
     */
    private void updateActivity(NotificationModel tempValue, int position) {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        // A failing put is only printed, so the request still goes out with whatever fields were
        // added before the failure.
        try {
            jsonObject.put("user_id", tempValue.getUserId());
            jsonObject.put("vessel_id", tempValue.getVesselId());
            jsonObject.put("type", tempValue.getType());
            jsonObject.put("notification_type", tempValue.getNotificationType());
            jsonObject.put("notification_id", tempValue.getNotificationId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://root.vessel-app.example/AppWebservices/push_notifications/updated_activities.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                new NotificationModel();
                // The same model object is marked with status "1" and put back at its old index,
                // then the whole list is redrawn so the background changes.
                tempValue.setViewStatus("1");
                modelArrayList.remove(position);
                modelArrayList.add(position, tempValue);
                notifyDataSetChanged();

                // Redirection runs only after the server has answered; on an error the user stays
                // on the list.
                redirectMethod(tempValue);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            // getBody is overridden so that the JSON string, rather than form parameters, is sent
            // as the request body.
            @Override
            public byte[] getBody() throws AuthFailureError {

                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /*.....redirecting to methods.....................*/
    private void redirectMethod(NotificationModel tempValue) {
        // Maps each type to a code for the Redirection callback: Mass Push 101, Internal News 102,
        // Company News 103, "1" 104, "5" 105, "2" 106, "4" 107, "3" 108, "6" 109. Any other type
        // shows an alert and does not call back.
        if (tempValue.getNotificationType().equalsIgnoreCase("Mass Push")) {
            redirection.setRedirection(tempValue, 101);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("Internal News")) {
            redirection.setRedirection(tempValue, 102);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("Company News")) {
            redirection.setRedirection(tempValue, 103);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("1")) {
            redirection.setRedirection(tempValue, 104);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("5")) {
            redirection.setRedirection(tempValue, 105);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("2")) {
            redirection.setRedirection(tempValue, 106);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("4")) {
            redirection.setRedirection(tempValue, 107);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("3")) {
            redirection.setRedirection(tempValue, 108);
        } else if (tempValue.getNotificationType().equalsIgnoreCase("6")) {
            redirection.setRedirection(tempValue, 109);
        } else {
            AlertDialogManager.showAlertDialog(mActivity, "Comming soon");
        }
    }


    /**
     * Starts the slide-in animation only for positions beyond lastPosition. Each position
     * therefore animates once as the list scrolls forward, and scrolling back does not replay it.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rv_anim_slide_from_right);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Writes a relative age into itemDateTimeTV from the entry's creation time, which is parsed
     * from a string of epoch seconds; a non-numeric string makes Long.valueOf throw
     * NumberFormatException.
     */
    private void getTime(ViewHolder holder, ArrayList<NotificationModel> list, int i) {
        Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());
        System.out.println(currentTimestamp.getTime());
        int dateDiffInDays = getDatesDifferenceInDays(Long.valueOf(list.get(i).getCreationTime()), currentTimestamp.getTime() / 1000);

        // The same gap in seconds gives whole hours and minutes, truncated; these are used only
        // for entries younger than one day.
        Long ldif = (currentTimestamp.getTime() / 1000) - Long.valueOf(list.get(i).getCreationTime());
        int diffInHours = (int) TimeUnit.SECONDS.toHours(ldif);
        int diffInMin = (int) TimeUnit.SECONDS.toMinutes(ldif);

        // Months are days divided by 30 and weeks are days divided by 7, both truncated: 45 days
        // shows "1 month ago", 20 days "2 weeks ago" and 3 days "3 days ago".
        if (dateDiffInDays > 30) {

            int diff11 = dateDiffInDays / 30;
            if (diff11 == 1) {
                holder.itemDateTimeTV.setText(diff11 + " month ago");
            } else {
                holder.itemDateTimeTV.setText(diff11 + " months ago");
            }
        } else if (dateDiffInDays < 30 && dateDiffInDays > 7) {
            int diff11 = dateDiffInDays / 7;

            if (diff11 == 1) {
                holder.itemDateTimeTV.setText(diff11 + " week ago");
            } else {
                holder.itemDateTimeTV.setText(diff11 + " weeks ago");
            }
        } else if (dateDiffInDays > 0) {
            if (dateDiffInDays > 1) {
                holder.itemDateTimeTV.setText(dateDiffInDays + " days ago");
            } else {
                holder.itemDateTimeTV.setText(dateDiffInDays + " day ago");
            }
        } else {

            // Under a day, 1000 seconds gives 0 hours and 16 minutes, so the row shows "16 minutes
            // ago". A gap under 60 seconds shows "few seconds ago", and from one hour on the row
            // shows hours.
            if (diffInHours < 1) {
                if (diffInMin == 0) {
                    holder.itemDateTimeTV.setText("few seconds ago");
                } else {
                    holder.itemDateTimeTV.setText(diffInMin + " minutes ago");
                }

            } else {
                holder.itemDateTimeTV.setText(diffInHours + " hours ago");
            }
        }

    }

    // Both values are in seconds
    static int getDatesDifferenceInDays(Long fromDate, Long toDate) {
        int diffInDays;
        Date date1 = new Date(toDate);
        Date testDate = new Date(fromDate);
        // The Date wrappers keep the raw numbers, so this is toDate minus fromDate in seconds;
        // TimeUnit truncates, so 172799 seconds gives 1 day.
        long dateDifference = date1.getTime() - testDate.getTime();
        diffInDays = (int) TimeUnit.SECONDS.toDays(dateDifference);

        return diffInDays;
    }


    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * Looks up each row view by id once, when the holder is created, so binding only has to set
     * text, images and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemRL;
        ImageView imageIV;
        TextView notifiTitleTV;
        TextViewRegular itemMessageTV, itemDateTimeTV, titleTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageIV = itemView.findViewById(R.id.imageIV);
            itemMessageTV = itemView.findViewById(R.id.itemMessageTV);
            itemDateTimeTV = itemView.findViewById(R.id.itemDateTimeTV);
            itemRL = itemView.findViewById(R.id.itemRL);
            titleTV = itemView.findViewById(R.id.titleTV);
            notifiTitleTV = itemView.findViewById(R.id.notifiTitleTV);
        }
    }
}
