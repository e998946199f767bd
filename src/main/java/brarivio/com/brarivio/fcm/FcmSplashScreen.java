/*
 * Routes a tapped push notification to the matching screen. onCreate sends a user with no stored
 * staff login flag to sign-in and clears the task. Otherwise it copies the notification's extras
 * into fields and sets isFromNotification. onResume then calls passIntent, which picks a target
 * from openScreen and from whether detail_id is "0", forwards the vessel and detail extras, starts
 * the target and finishes the task stack. The flag links the two steps, so a signed-out user is
 * never routed.
 */
package brarivio.com.brarivio.fcm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.CrewActivity;
import brarivio.com.brarivio.activities.DetailPayReminder;
import brarivio.com.brarivio.activities.DetailsBunkerActivity;
import brarivio.com.brarivio.activities.DetailsCrewActivity;
import brarivio.com.brarivio.activities.DetailsRecommendationActivity;
import brarivio.com.brarivio.activities.DetailsSurveyActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.PaymentReminder;
import brarivio.com.brarivio.activities.RecommendationActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.activities.SurveyActivity;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class FcmSplashScreen extends AppCompatActivity {

    private static final String TAG = "FcmSplashScreen";

    /**
     * Built in passIntent; it defaults to MainActivity until a recognised screen name replaces it.
     */
    Intent notificationIntent;

    /**
     * Copied from the launch intent; each field is null when its extra is absent.
     */
    String vesselId, vesselName, detail_id, openScreen, reminder, rectified, notification;
    boolean isFromNotification = false;

    /**
     * Defaults to 0 when the extra is absent; it is only written to the log.
     */
    int notificationCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing key reads as the default "", so only an empty or absent login flag counts as
        // signed out.
        if (BrariVioPreference.readString(
                getApplicationContext(),
                "is_loggedin_staff",
                "")
                .equalsIgnoreCase("")) {

            startActivity(new Intent(getApplicationContext(), SignInActivity.class));
            // finishAffinity removes this activity and the ones below it in the task, so back does
            // not return here.
            finishAffinity();

        } else if (getIntent() != null) {

            // Set only on the signed-in path; that is what lets onResume route.
            isFromNotification = true;

            vesselId = getIntent().getStringExtra("vessel_id");
            vesselName = getIntent().getStringExtra("vessel_name");
            detail_id = getIntent().getStringExtra("detail_id");
            notification = getIntent().getStringExtra("notification");
            openScreen = getIntent().getStringExtra("openScreen");
            reminder = getIntent().getStringExtra("reminder");
            rectified = getIntent().getStringExtra("rectified");
            notificationCount = getIntent().getIntExtra("notificationCount", 0);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Routing runs in onResume rather than onCreate. passIntent ends with finishAffinity, so
        // this activity does not stay open after routing.
        passIntent();
    }


    private void passIntent() {

        // Routing is skipped when onCreate has already sent the user to sign-in.
        if (!isFromNotification) {
            return;
        }
        // A missing or unknown screen name opens MainActivity.
        notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        // A null openScreen becomes "" so the equalsIgnoreCase checks cannot throw, and it falls
        // through to MainActivity.
        if (openScreen == null) {
            openScreen = "";
        }

        // Names match without regard to case. In the five two-way branches a detail_id of "0"
        // opens the list screen and any other value opens the detail screen. For example, "survey"
        // with "12" opens DetailsSurveyActivity, while "survey" with "0" opens SurveyActivity.
        // detail_id must be non-null in these branches, because equals is called on it.
        if (openScreen.equalsIgnoreCase("Recommendation")) {

            if (!detail_id.equals("0")) {
                Log.e(TAG, "notificationCount: " + notificationCount);

                notificationIntent = new Intent(getApplicationContext(), DetailsRecommendationActivity.class);

            } else {
                Log.e(TAG, "notificationCount: " + notificationCount);

                notificationIntent = new Intent(getApplicationContext(), RecommendationActivity.class);
            }
        } else if (openScreen.equalsIgnoreCase("Survey")) {

            if (!detail_id.equals("0")) {
                Log.e(TAG, "notificationCount: " + notificationCount);
                notificationIntent = new Intent(getApplicationContext(), DetailsSurveyActivity.class);

            } else {
                Log.e(TAG, "notificationCount: " + notificationCount);
                notificationIntent = new Intent(getApplicationContext(), SurveyActivity.class);
            }
        } else if (openScreen.equalsIgnoreCase("Bunker")) {

            if (!detail_id.equals("0")) {
                Log.e(TAG, "notificationCount: " + notificationCount);
                notificationIntent = new Intent(getApplicationContext(), DetailsBunkerActivity.class);

            } else {
                Log.e(TAG, "notificationCount: " + notificationCount);
                notificationIntent = new Intent(getApplicationContext(), BunkerActivity.class);
            }
        } else if (openScreen.equalsIgnoreCase("Payment")) {

            if (!detail_id.equals("0")) {
                Log.e(TAG, "notificationCount: " + notificationCount);
                notificationIntent = new Intent(getApplicationContext(), DetailPayReminder.class);

            } else {
                Log.e(TAG, "notificationCount: " + notificationCount);
                notificationIntent = new Intent(getApplicationContext(), PaymentReminder.class);

            }
        } else if (openScreen.equalsIgnoreCase("Crew")) {

            if (!detail_id.equals("0")) {
                Log.e(TAG, "notificationCount: " + notificationCount);
                notificationIntent = new Intent(getApplicationContext(), DetailsCrewActivity.class);

            } else {
                Log.e(TAG, "notificationCount: " + notificationCount);
                notificationIntent = new Intent(getApplicationContext(), CrewActivity.class);
            }
        } else if (openScreen.equalsIgnoreCase("User News")) {

            // "User News" leads to the same MainActivity as an unknown or missing name.
            notificationIntent = new Intent(getApplicationContext(), MainActivity.class);

        }

        // The forwarded notification extra is the literal "true", whatever value was received.
        // openScreen and notificationCount are not passed on.
        notificationIntent.putExtra("notification", "true");
        notificationIntent.putExtra("vessel_id", vesselId);
        notificationIntent.putExtra("detail_id", detail_id);
        notificationIntent.putExtra("vessel_name", vesselName);
        notificationIntent.putExtra("reminder", reminder);
        notificationIntent.putExtra("rectified", rectified);

        startActivity(notificationIntent);
        // Closes this routing activity and the ones below it in the task, leaving the started
        // screen as the root.
        finishAffinity();
    }
}
