/*
 * Shows the signed-in user's notifications in a list, loaded from a web service, and opens the
 * matching screen when one is picked. onCreateView binds the views and starts getNotifications, a
 * Volley GET whose reply goes to parseData; parseData fills notificationList and builds the
 * adapter through setAdapter. setRedirection turns a tapped NotificationModel and a numeric code
 * into an Intent for a news, certificate, recommendation, survey, bunker, payment or crew screen.
 * The mark-all control posts to MarkAllAsRead through Retrofit and, on success, hides
 * MainActivity's badge and loads the list again. The user, company and token come from static
 * fields on MainActivity, which must be set before this fragment's view is created.
 */
package brarivio.com.brarivio.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activities.CrewActivity;
import brarivio.com.brarivio.activities.DetailCertificateActivity;
import brarivio.com.brarivio.activities.DetailPayReminder;
import brarivio.com.brarivio.activities.DetailsBunkerActivity;
import brarivio.com.brarivio.activities.DetailsCrewActivity;
import brarivio.com.brarivio.activities.DetailsRecommendationActivity;
import brarivio.com.brarivio.activities.DetailsSurveyActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.PaymentReminder;
import brarivio.com.brarivio.activities.RecommendationActivity;
import brarivio.com.brarivio.activities.SurveyActivity;
import brarivio.com.brarivio.adapters.NotificationsAdapter;
import brarivio.com.brarivio.beans.NotificationModel;
import brarivio.com.brarivio.companynewsModule.DetailInternalNewsActivity;
import brarivio.com.brarivio.companynewsModule.DetailMassPushActivity;
import brarivio.com.brarivio.companynewsModule.DetailNewsActivity;
import brarivio.com.brarivio.interfaces.Redirection;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as its own Redirection, so the adapter it builds can hand taps back to setRedirection.
 */
public class NotificationFragment extends Fragment implements Redirection {
    private static final String TAG = "Fragment";
    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbinder in onDestroyView.
     */
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.markAllIV)
    TextView markAllIV;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    View mView;
    /**
     * Base endpoint. It ends in '?', so getNotifications appends the query parameters with no
     * further separator.
     */
    String strUrl = "https://root.shipping.example/Webservices/push_notifications/AllActivitiesByVesselId_new_with_authkey.php?";
    /**
     * Created once per view in onCreateView and shared with each adapter, so clearing or adding
     * here changes what the adapter shows.
     */
    ArrayList<NotificationModel> notificationList;
    NotificationsAdapter mAdapter;
    /**
     * Holds this fragment. It is read by setAdapter when a reply is parsed.
     */
    Redirection mCallBack;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_notification, container, false);
        unbinder = ButterKnife.bind(this, mView);
//      check whether it is a tablet or a mobile
        if (!getResources().getBoolean(R.bool.isTablet)) {
            // Phones are locked to portrait, while tablets keep rotation. requireNonNull throws if
            // the fragment has no activity.
            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        notificationList = new ArrayList<>();
        // Hides any progress dialog before getNotifications shows its own.
        AlertDialogManager.hideProgressDialog();
        getNotifications();
        // Volley delivers the reply later on the main thread, so this is already set when
        // parseData reaches setAdapter.
        mCallBack = this;
        return mView;
    }

    @OnClick(R.id.markAllIV)
    public void onViewClicked(View view) {
        // ButterKnife binds only markAllIV to this handler, so the id check always matches.
        int id = view.getId();
        if (id == R.id.markAllIV) {
            ClickMarkAllAsReadClick();
        }
    }

    private void ClickMarkAllAsReadClick() {
       updateApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen in a shared static field on each resume, for code that reads
        // Constant.CurrentFragment.
        Constant.CurrentFragment = "Notification";
    }

    /*GETTING ALL THE NOTIFICATIONS*/
    private void getNotifications() {
        Log.e(TAG, "companyID: " + MainActivity.companyID);
        Log.e(TAG, "userID: " + MainActivity.userID);
        AlertDialogManager.showProgressDialog(getActivity());
        // With userID "12" and companyID "3", the query becomes
        // user_id=12&company_id=3&access_token= followed by the token. The values are appended as
        // they are.
        String url = strUrl + "user_id=" + MainActivity.userID + "&company_id=" + MainActivity.companyID + "&access_token=" + MainActivity.accessToken;
        // the access token is left out of the log
        Log.e(TAG, "getNotifications: " + url.substring(0, url.indexOf("&access_token=")));
        // Both listeners hide the progress dialog first, so it closes on success and on failure
        // alike.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "getNotifications: " + response.toString());
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.somethingwentwrong));
            }
        });
        // Sends the request through the application's shared Volley queue. The reply arrives
        // asynchronously.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void parseData(String response) {
        try {
            // Empties the old list first, so a reload after mark-all replaces the items instead of
            // appending to them. The adapter is told at once so it does not keep stale rows.
            if (notificationList.size() > 0) {
                notificationList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            JSONObject jsonObject = new JSONObject(response);
            // Status 1 carries a "notification" array, and 100 carries a "message" that is passed
            // to showExpireDialog. Any other value shows the no-data alert.
            int status1 = jsonObject.getInt("status");
            if (status1 == 1) {
                JSONArray result = jsonObject.getJSONArray("notification");
                // If the array is empty, setAdapter is never called, so the list stays cleared and
                // no alert is shown.
                for (int i = 0; i < result.length(); i++) {
                    JSONObject jsonObject1 = result.getJSONObject(i);
                    NotificationModel model = new NotificationModel();
                    // getString and getInt throw when a key is missing, and getInt also throws
                    // when "count" is not numeric. The catch below then stops parsing, and items
                    // added before that point stay in the list.
                    String notification_id = jsonObject1.getString("notification_id");
                    String vessel_id = jsonObject1.getString("vessel_id");
                    String user_id = jsonObject1.getString("user_id");
                    String type_id = jsonObject1.getString("type_id");
                    String reminder = jsonObject1.getString("reminder");
                    String description = jsonObject1.getString("description");
                    String creation_time = jsonObject1.getString("creation_time");
                    String viewed_status = jsonObject1.getString("viewed_status");
                    String notification_type = jsonObject1.getString("notification_type");
                    String type = jsonObject1.getString("type");
                    String vessel_name = jsonObject1.getString("vessel_name");
                    String rectified = jsonObject1.getString("rectified");
                    // count is used by setRedirection to choose between the crew detail screen and
                    // the crew list.
                    int count = jsonObject1.getInt("count");

                    model.setNotificationId(notification_id);
                    model.setVesselId(vessel_id);
                    model.setUserId(user_id);
                    model.setTypeId(type_id);
                    model.setReminder(reminder);
                    model.setDescription(description);
                    model.setCreationTime(creation_time);
                    model.setViewStatus(viewed_status);
                    model.setNotificationType(notification_type);
                    model.setVesselName(vessel_name);
                    model.setType(type);
                    model.setRectified(rectified);
                    model.setCount(count);
                    notificationList.add(model);
                    // The adapter is rebuilt after each item is added, so the view always reflects
                    // every item parsed so far.
                    setAdapter();
                }

            } else if (status1 == 100) {
                String message = jsonObject.getString("message");
                AlertDialogManager.showExpireDialog(getActivity(), message);
            } else {
                AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.noDataFound));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setAdapter() {
        // Each call installs a fresh LinearLayoutManager and adapter over the shared
        // notificationList, and passes mCallBack as the adapter's Redirection.
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NotificationsAdapter(getActivity(), notificationList, mCallBack);
        recylerRV.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void setRedirection(NotificationModel model, int code) {
        String vesselID = model.getVesselId();
        String type_id = model.getTypeId();
        String vessel_name = model.getVesselName();
        String reminder = model.getReminder();
        String rectified = model.getRectified();
        int count = model.getCount();

        Log.e(TAG, "vesselID: " + vesselID);
        Log.e(TAG, "type_id: " + type_id);
        Log.e(TAG, "vessel_name: " + vessel_name);
        Log.e(TAG, "reminder: " + reminder);
        Log.e(TAG, "count: " + count);

        // Codes outside 101–109 fall to default and do nothing.
        switch (code) {
            case 101:
                Intent intent = new Intent(getActivity(), DetailMassPushActivity.class);
                intent.putExtra("id", model.getTypeId());
                intent.putExtra("notification", "false");
                startActivity(intent);
                // overridePendingTransition comes straight after startActivity so the zoom
                // animation applies to this transition.
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                break;

            case 102:
                Intent intentofficial = new Intent(getActivity(), DetailInternalNewsActivity.class);
                intentofficial.putExtra("id", model.getTypeId());
                intentofficial.putExtra("notification", "false");
                startActivity(intentofficial);
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                break;

            case 103:
                Intent intentnews = new Intent(getActivity(), DetailNewsActivity.class);
                intentnews.putExtra("id", model.getTypeId());
                intentnews.putExtra("notification", "false");
                startActivity(intentnews);
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                break;

            case 104:
                // Example: type_id "57" opens DetailCertificateActivity with detail_id "57" and
                // finishes the host activity, while "0" opens CertificatesActivity for the vessel.
                if (!type_id.equals("0")) {
                    Intent intentok = new Intent(getActivity(), DetailCertificateActivity.class);
                    intentok.putExtra("notification", "true");
                    intentok.putExtra("vessel_id", vesselID);
                    intentok.putExtra("detail_id", type_id);
                    intentok.putExtra("vessel_name", vessel_name);
                    intentok.putExtra("reminder", reminder);
                    Objects.requireNonNull(getActivity()).startActivity(intentok);
                    // Only the detail branches finish the host activity; the list branches leave
                    // it on the back stack. The animation call follows finish so it applies to
                    // this change.
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    Intent intentok = new Intent(getActivity(), CertificatesActivity.class);
                    intentok.putExtra("vessel_id", vesselID);
                    intentok.putExtra("vessel_name", vessel_name);
                    intentok.putExtra("reminder", reminder);
                    intentok.putExtra("notification", "true");
                    Objects.requireNonNull(getActivity()).startActivity(intentok);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
                break;

            case 105:
                if (!type_id.equals("0")) {

                    Intent intentok = new Intent(getActivity(), DetailsRecommendationActivity.class);
                    intentok.putExtra("notification", "true");
                    intentok.putExtra("vessel_id", vesselID);
                    intentok.putExtra("detail_id", type_id);
                    intentok.putExtra("vessel_name", vessel_name);
                    Objects.requireNonNull(getActivity()).startActivity(intentok);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    Intent intentok = new Intent(getActivity(), RecommendationActivity.class);
                    intentok.putExtra("vessel_id", vesselID);
                    intentok.putExtra("vessel_name", vessel_name);
                    intentok.putExtra("reminder", reminder);
                    intentok.putExtra("notification", "true");
                    Objects.requireNonNull(getActivity()).startActivity(intentok);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }

                break;

            case 106:
                if (!type_id.equals("0")) {
                    Intent intentok = new Intent(getActivity(), DetailsSurveyActivity.class);
                    intentok.putExtra("notification", "true");
                    intentok.putExtra("vessel_id", vesselID);
                    intentok.putExtra("detail_id", type_id);
                    intentok.putExtra("vessel_name", vessel_name);
                    Objects.requireNonNull(getActivity()).startActivity(intentok);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    Intent intentok = new Intent(getActivity(), SurveyActivity.class);
                    intentok.putExtra("vessel_id", vesselID);
                    intentok.putExtra("vessel_name", vessel_name);
                    intentok.putExtra("reminder", reminder);
                    // This is the only branch that also forwards the item's "rectified" value.
                    intentok.putExtra("rectified", rectified);
                    intentok.putExtra("notification", "true");
                    Objects.requireNonNull(getActivity()).startActivity(intentok);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
                break;

            case 107:
                if (!type_id.equals("0")) {
                    Intent intentok = new Intent(getActivity(), DetailsBunkerActivity.class);
                    intentok.putExtra("notification", "true");
                    intentok.putExtra("vessel_id", vesselID);
                    intentok.putExtra("detail_id", type_id);
                    intentok.putExtra("vessel_name", vessel_name);
                    Objects.requireNonNull(getActivity()).startActivity(intentok);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    Intent intentok = new Intent(getActivity(), BunkerActivity.class);
                    intentok.putExtra("vessel_id", vesselID);
                    intentok.putExtra("vessel_name", vessel_name);
                    intentok.putExtra("reminder", reminder);
                    intentok.putExtra("notification", "true");
                    Objects.requireNonNull(getActivity()).startActivity(intentok);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }

                break;

            case 108:
                if (!type_id.equals("0")) {
                    Intent intentok = new Intent(getActivity(), DetailPayReminder.class);
                    intentok.putExtra("notification", "true");
                    intentok.putExtra("vessel_id", vesselID);
                    intentok.putExtra("detail_id", type_id);
                    intentok.putExtra("vessel_name", vessel_name);
                    Objects.requireNonNull(getActivity()).startActivity(intentok);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    Intent intentPaybil = new Intent(getActivity(), PaymentReminder.class);
                    intentPaybil.putExtra("vessel_id", vesselID);
                    intentPaybil.putExtra("vessel_name", vessel_name);
                    intentPaybil.putExtra("reminder", reminder);
                    intentPaybil.putExtra("notification", "true");
                    Objects.requireNonNull(getActivity()).startActivity(intentPaybil);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
                break;

            case 109:
                // A count of exactly 1 opens that crew record's detail screen with type_id as
                // "detail_id". Any other count, including 0, opens CrewActivity for the vessel,
                // without "reminder".
                if (count == 1) {
                    Intent intentCrew = new Intent(getActivity(), DetailsCrewActivity.class);
                    intentCrew.putExtra("notification", "true");
                    intentCrew.putExtra("vessel_id", vesselID);
                    intentCrew.putExtra("detail_id", type_id);
                    intentCrew.putExtra("vessel_name", vessel_name);
                    Objects.requireNonNull(getActivity()).startActivity(intentCrew);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    Intent crewIntent = new Intent(getActivity(), CrewActivity.class);
                    crewIntent.putExtra("vessel_id", vesselID);
                    crewIntent.putExtra("vessel_name", vessel_name);
                    crewIntent.putExtra("notification", "true");
                    Objects.requireNonNull(getActivity()).startActivity(crewIntent);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public <T> void setRedirection(Class<T> className) {

    }

    /**
     * Posts the user id to MarkAllAsRead. Retrofit calls onResponse for HTTP error statuses too,
     * so only a successful reply hides MainActivity's badge and reloads the list. A network
     * failure leaves the badge and the list untouched and shows an alert.
     */
    private void updateApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", MainActivity.userID);
        BrariVioApplication.getInstance().getRetrofitAPIClient().MarkAllAsRead(jsonObject).enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, retrofit2.Response<RetroResponse> response) {
                if (response.isSuccessful()) {
                    // Touches MainActivity's static badge views directly. getNotifications then
                    // shows the progress dialog again and rebuilds the list.
                    MainActivity.cardView.setVisibility(View.INVISIBLE);
                    MainActivity.countTV.setVisibility(View.INVISIBLE);
                    getNotifications();
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // The fragment may have left its activity by the time the failure arrives, and
                // getString needs an attached fragment.
                if (getActivity() != null) {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.somethingwentwrong));
                }
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
