/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * passes each message to createNotification, which parses the JSON string stored under the data
 * key "data" and branches on its notification_type field, compared case-insensitively. The Mass
 * Push, Internal News, Company News, refund and certificate ("1") kinds are built inline, and the
 * inline branches that attach a tap action pick a detail screen or SignInActivity from a stored
 * login flag. The other kinds are handed to notificationBuilderOreo or notificationBuilder with an
 * internal code, depending on whether the device runs API 26 or later, and those helpers open
 * FcmSplashScreen. Every path fills a custom layout with the message's notification title and body
 * and posts the result through NotificationManager. The only state kept between messages is in the
 * two constant fields.
 */
package brarivio.com.brarivio.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activities.DetailCertificateActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.companynewsModule.DetailInternalNewsActivity;
import brarivio.com.brarivio.companynewsModule.DetailMassPushActivity;
import brarivio.com.brarivio.companynewsModule.DetailNewsActivity;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-message state. Each call works only from the RemoteMessage it receives, so
 * concurrent or repeated messages do not affect one another except through notification ids and
 * PendingIntent request codes.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Group key set on Mass Push notifications and on every notification posted by
     * notificationBuilder. Notifications that share a group key can be bundled together by the
     * system. The Internal News, Company News, refund and certificate notifications do not set it.
     */
    String GROUP_KEY_WORK_EMAIL = "brarivio.com.brarivio.WORK_EMAIL";


    /**
     * Tag used by every Log.e call in this class.
     */
    private static final String TAG = "MyFirebaseMessaging";

    /**
     * Firebase calls this for each delivered message. There is no filtering here, so every message
     * reaches createNotification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "onMessageReceived: ");

        createNotification(remoteMessage);
    }

    /**
     * Dispatches on notification_type. Every branch needs "notification_type", and every branch
     * except Company News and refund also needs a numeric "notification_id". That value becomes
     * both the notification id and the PendingIntent request code. A missing key throws
     * JSONException, which the catch at the bottom handles, so nothing is shown. A non-numeric
     * notification_id throws NumberFormatException instead, and that catch does not handle it.
     */
    private void createNotification(RemoteMessage remoteMessage) {

        Random rand = new Random();
        int notificationId = rand.nextInt(1000) + 1;

        Log.e(TAG, "notificationId: " + notificationId);
        Log.e(TAG, "createNotification: " + remoteMessage.getData().get("data"));

        try {

            // The payload arrives as a single JSON string under the data key "data", for example
            // {"notification_type":"6","notification_id":"42",...}, rather than as separate data
            // entries.
            JSONObject dataObj = new JSONObject(remoteMessage.getData().get("data"));
            Log.e(TAG, "dataObject: " + dataObj);
            Log.e(TAG, "FcmKey: " + dataObj.getString("notification_type"));

            // Each else-if reads notification_type again and compares it ignoring case, so "mass
            // push" also matches here. The first matching branch wins and the rest are skipped.
            if (dataObj.getString("notification_type").equalsIgnoreCase("Mass Push")) {
                // This value serves as both the notify id and the request code. A later Mass Push
                // with the same notification_id therefore replaces the shown notification and its
                // pending intent, while different ids stack.
                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));

                // API 26 and later require a NotificationChannel. This branch also uses the
                // two-argument Html.fromHtml, which exists only from API 24, so that form cannot
                // be used on the older path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    // getNotification() returns null for data-only messages, so these calls
                    // require a notification payload. A NullPointerException here is not caught by
                    // the JSONException handler. The title fills titleTV in the custom layout and
                    // the HTML-rendered body fills msgTV.
                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    collapsedView.setTextViewText(R.id.msgTV, Html.fromHtml(remoteMessage.getNotification().getBody(), Html.FROM_HTML_MODE_LEGACY));


                    // The channel id and name are both "Mass Push". Creating a channel that
                    // already exists does not change its importance, so changes to IMPORTANCE_HIGH
                    // here do not reach devices where the channel was already created.
                    NotificationChannel mChannel = new NotificationChannel("Mass Push", "Mass Push", NotificationManager.IMPORTANCE_HIGH);
                    // The builder starts with the sender from getFrom() as its channel id.
                    // setChannelId in the chain replaces it with the channel created below.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    // Title and text are set from the raw strings alongside the custom view set by
                    // setContent. Only the custom view shows the HTML-rendered body.
                    builder.setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setSmallIcon(R.drawable.notification_icon_black_white)
                            .setChannelId("Mass Push")
                            .setContent(collapsedView)
                            .setGroup(GROUP_KEY_WORK_EMAIL)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);

                    Intent intent;


                    // For Mass Push, type_id is forwarded to the opened screen as the "inapp"
                    // extra.
                    String fcmKey = dataObj.getString("type_id");

                    // Any non-empty stored is_loggedin_staff value counts as logged in. A missing
                    // value reads as the default "", which sends the tap to SignInActivity instead
                    // of the detail screen.
                    String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                    if (!is_login.equalsIgnoreCase("")) {
                        intent = new Intent(getApplicationContext(), DetailMassPushActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), SignInActivity.class);
                    }


                    // The same extras go to whichever activity was chosen, so SignInActivity also
                    // receives "inapp" and "notification".
                    intent.putExtra("inapp", fcmKey);
                    // setFlags overwrites all existing flags, so it must run before addFlags.
                    // Swapping the two lines would drop FLAG_ACTIVITY_NEW_TASK. Together the flags
                    // start in a task and clear activities above an existing instance of the
                    // target.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("notification", "true");

                    // FLAG_CANCEL_CURRENT cancels any pending intent that matches this target and
                    // request code, then creates a new one. Only the latest extras are live for
                    // that request code.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this,
                            myInteger, /* Request code */ intent,
                            PendingIntent.FLAG_CANCEL_CURRENT);
                    builder.setContentIntent(pendingIntent);

                    // Fetches the system NotificationManager, which owns both channel creation and
                    // posting.
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // The channel must exist before notify. On API 26 and later, a notification
                    // whose channel does not exist is not shown.
                    notificationManager.createNotificationChannel(mChannel);
                    notificationManager.notify(myInteger /* ID of notification */, builder.build());

                } else {

                    // Before API 26 there are no channels. This path uses the one-argument
                    // Html.fromHtml and relies on setDefaults(DEFAULT_ALL) for sound, vibration
                    // and lights.
                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);

                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    collapsedView.setTextViewText(R.id.msgTV, Html.fromHtml(remoteMessage.getNotification().getBody()));

                    // No setChannelId is called on this path, so the sender id from getFrom()
                    // stays as the channel id. Channel ids have no effect on these versions.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    builder.setSmallIcon(R.drawable.notification_icon_white);
                    // Accent colour applied to the small icon on pre-Oreo devices, taken from the
                    // app's resources.
                    builder.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

                    builder.setContentTitle(remoteMessage.getNotification().getTitle());
                    builder.setContentText(remoteMessage.getNotification().getBody());
                    builder.setDefaults(Notification.DEFAULT_ALL)
                            .setContent(collapsedView)
                            .setGroup(GROUP_KEY_WORK_EMAIL)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);


                    String fcmKey = dataObj.getString("type_id");

                    // This repeats the login check from the Oreo branch. Both branches must stay
                    // in step when the target screens change.
                    String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                    Intent intent;
                    if (!is_login.equalsIgnoreCase("")) {
                        intent = new Intent(getApplicationContext(), DetailMassPushActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), SignInActivity.class);
                    }

                    intent.putExtra("inapp", fcmKey);
                    // The same flag order as the Oreo branch applies here: setFlags first, then
                    // addFlags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("notification", "true");

                    Log.e(TAG, "FcmKey: " + fcmKey);

                    // The request code is notification_id, the same as the notify id below. A tap
                    // on the newest Mass Push with a given id opens the newest extras.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this,
                            myInteger, /* Request code */ intent,
                            PendingIntent.FLAG_CANCEL_CURRENT);

                    builder.setContentIntent(pendingIntent);


                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(myInteger /* ID of notification */, builder.build());


                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("Internal News")) {
                // Internal News follows the same id and request-code rule as Mass Push.
                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);

                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    // Unlike Mass Push, the body is shown as plain text here, without HTML
                    // parsing. This holds in both the Oreo and pre-Oreo Internal News branches.
                    collapsedView.setTextViewText(R.id.msgTV, remoteMessage.getNotification().getBody());

                    // This uses its own "Internal News" channel. No setGroup is called, so these
                    // notifications are not bundled with Mass Push.
                    NotificationChannel mChannel = new NotificationChannel("Internal News", "Internal News", NotificationManager.IMPORTANCE_HIGH);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    builder.setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setSmallIcon(R.drawable.notification_icon_white)
                            .setChannelId("Internal News")
                            .setContent(collapsedView)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);


                    Intent intent;
                    // type_id identifies the item and is passed on as the "id" extra.
                    String fcmKey = dataObj.getString("type_id");

                    String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                    if (!is_login.equalsIgnoreCase("")) {
                        intent = new Intent(getApplicationContext(), DetailInternalNewsActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), SignInActivity.class);
                    }

                    // The detail screen receives type_id as "id". No activity flags are set here,
                    // unlike Mass Push.
                    intent.putExtra("id", fcmKey);
                    intent.putExtra("notification", "true");

                    // FLAG_UPDATE_CURRENT keeps an existing pending intent for the same request
                    // code and replaces its extras with these. An older notification with the same
                    // id then opens the new item.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                            myInteger, /* Request code */ intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);


                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // The channel is created on every message before posting. Repeating the call
                    // for an existing id is harmless.
                    notificationManager.createNotificationChannel(mChannel);
                    notificationManager.notify(myInteger /* ID of notification */, builder.build());

                } else {
                    // On these versions the channel id is ignored, so notification_id is used as
                    // one even though no channel is created.
                    String channelId = dataObj.getString("notification_id");
                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);

                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    collapsedView.setTextViewText(R.id.msgTV, remoteMessage.getNotification().getBody());

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    builder.setSmallIcon(R.drawable.notification_icon_white);
                    builder.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    builder.setContentTitle(remoteMessage.getNotification().getTitle());
                    builder.setContentText(remoteMessage.getNotification().getBody());
                    // DEFAULT_ALL provides sound, vibration and lights, which a channel would
                    // supply on newer versions.
                    builder.setDefaults(Notification.DEFAULT_ALL)
                            .setChannelId(channelId)
                            .setContent(collapsedView)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);
                    Intent intent;
                    String fcmKey = dataObj.getString("type_id");

                    String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                    if (!is_login.equalsIgnoreCase("")) {
                        intent = new Intent(getApplicationContext(), DetailInternalNewsActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), SignInActivity.class);
                    }

                    intent.putExtra("id", fcmKey);
                    intent.putExtra("notification", "true");

                    // The application context and the service context both start the same activity
                    // here. Only the request code and the intent distinguish pending intents.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                            myInteger, /* Request code */ intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(myInteger /* ID of notification */, builder.build());


                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("Company News")) {

                // Company News uses the fixed id 30000 for both notify and the request code. Each
                // new Company News therefore replaces the one shown, and with FLAG_UPDATE_CURRENT
                // its pending intent carries only the newest article id. The refund branch also
                // posts with id 30000, so a refund and a Company News replace each other.
                int mId = 30000;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    collapsedView.setTextViewText(R.id.msgTV, Html.fromHtml(remoteMessage.getNotification().getBody(), Html.FROM_HTML_MODE_LEGACY));

                    NotificationChannel mChannel = new NotificationChannel("Company News", "Company News", NotificationManager.IMPORTANCE_HIGH);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    // Here the collapsed text is HTML-rendered too, so the builder receives a
                    // Spanned rather than the raw string.
                    builder.setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(Html.fromHtml(remoteMessage.getNotification().getBody(), Html.FROM_HTML_MODE_LEGACY))
                            .setSmallIcon(R.drawable.notification_icon_white)
                            .setChannelId("Company News")
                            .setContent(collapsedView)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);

                    Intent intent;
                    // The article id comes from the nested "notifications" object, not from
                    // type_id. A missing object or id throws JSONException, and nothing is posted.
                    String fcmKey = dataObj.getJSONObject("notifications").getString("id");

                    String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                    if (!is_login.equalsIgnoreCase("")) {
                        // The login check decides between the news detail screen and
                        // SignInActivity, as in the other inline branches.
                        intent = new Intent(getApplicationContext(), DetailNewsActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), SignInActivity.class);
                    }

                    intent.putExtra("id", fcmKey);
                    // The "notification" extra is "false" here, while every other branch sends
                    // "true". The receiving screen can tell Company News taps apart by this value.
                    intent.putExtra("notification", "false");

                    // The request code is the literal 30000, the same value as mId. If only one of
                    // the two changes, the pending intent and the notification no longer pair up.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                            30000, /* Request code */ intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);


                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(mChannel);
                    notificationManager.notify(mId /* ID of notification */, builder.build());

                } else {

                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);

                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    // The one-argument Html.fromHtml works on all versions and is the form used
                    // throughout the pre-Oreo branches.
                    collapsedView.setTextViewText(R.id.msgTV, Html.fromHtml(remoteMessage.getNotification().getBody()));

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    builder.setSmallIcon(R.drawable.notification_icon_white);
                    builder.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    builder.setContentTitle(remoteMessage.getNotification().getTitle());
                    builder.setContentText(Html.fromHtml(remoteMessage.getNotification().getBody()));
                    // setChannelId has no effect below API 26, so "Company News" here only keeps
                    // the builder consistent with the Oreo path.
                    builder.setDefaults(Notification.DEFAULT_ALL)
                            .setChannelId("Company News")
                            .setContent(collapsedView)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);
                    Intent intent;
                    // This repeats the Oreo branch's lookup: the id must come from
                    // notifications.id on both paths.
                    String fcmKey = dataObj.getJSONObject("notifications").getString("id");

                    String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                    if (!is_login.equalsIgnoreCase("")) {
                        intent = new Intent(getApplicationContext(), DetailNewsActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), SignInActivity.class);
                    }

                    intent.putExtra("id", fcmKey);
                    intent.putExtra("notification", "false");

                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                            30000, /* Request code */ intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(mId /* ID of notification */, builder.build());


                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("refund")) {

                // The refund branch attaches no content intent, so tapping this notification opens
                // no screen. Its fixed id 30000 means each refund replaces the previous one.
                int mId = 30000;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    collapsedView.setTextViewText(R.id.msgTV, Html.fromHtml(remoteMessage.getNotification().getBody(), Html.FROM_HTML_MODE_LEGACY));

                    // The channel id and name are both "refund".
                    NotificationChannel mChannel = new NotificationChannel("refund", "refund", NotificationManager.IMPORTANCE_HIGH);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    // The body is HTML-rendered in both the builder text and the custom view.
                    builder.setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(Html.fromHtml(remoteMessage.getNotification().getBody(), Html.FROM_HTML_MODE_LEGACY))
                            .setSmallIcon(R.drawable.notification_icon_white)
                            .setChannelId("refund")
                            .setContent(collapsedView)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(mChannel);
                    // The channel is created before posting, as in the other Oreo branches.
                    notificationManager.notify(mId /* ID of notification */, builder.build());

                } else {

                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);

                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    collapsedView.setTextViewText(R.id.msgTV, Html.fromHtml(remoteMessage.getNotification().getBody()));

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    builder.setSmallIcon(R.drawable.notification_icon_white);
                    builder.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    builder.setContentTitle(remoteMessage.getNotification().getTitle());
                    builder.setContentText(Html.fromHtml(remoteMessage.getNotification().getBody()));
                    // DEFAULT_ALL applies here as on the other pre-Oreo paths.
                    builder.setDefaults(Notification.DEFAULT_ALL)
                            .setChannelId("refund")
                            .setContent(collapsedView)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(mId /* ID of notification */, builder.build());


                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("1")) {

                // Certificate messages use type "1" and the "Certificate" channel. Besides
                // notification_id they need Notification_Count, type_id, vessel_id and
                // vessel_name, plus reminder when type_id is "0". Any of these missing throws
                // JSONException, and nothing is posted.
                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);
                    RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);

                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    collapsedView.setTextViewText(R.id.msgTV, remoteMessage.getNotification().getBody());

                    // The channel id is "Certificate", which is not the value of
                    // notification_type.
                    NotificationChannel mChannel = new NotificationChannel("Certificate", "Certificate", NotificationManager.IMPORTANCE_HIGH);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    builder.setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setSmallIcon(R.drawable.notification_icon_white)
                            .setChannelId("Certificate")
                            .setContent(collapsedView)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);


                    // getInt accepts a JSON number or a numeric string such as "3". A missing or
                    // non-numeric value throws JSONException and aborts the notification.
                    int notification_count = dataObj.getInt("Notification_Count");

                    Intent intent;
                    // This comparison is exact, not case-insensitive. A type_id of "0" opens the
                    // certificate list with the reminder extra. Any other value, for example "17",
                    // opens DetailCertificateActivity with detail_id "17".
                    if (dataObj.getString("type_id").equals("0")) {
                        String vessel_id = dataObj.getString("vessel_id");
                        String type_id = dataObj.getString("type_id");
                        String vessel_name = dataObj.getString("vessel_name");
                        String reminder = dataObj.getString("reminder");


                        // The login fallback applies to both certificate targets: without a stored
                        // login, SignInActivity receives the vessel extras instead.
                        String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                        if (!is_login.equalsIgnoreCase("")) {
                            intent = new Intent(getApplicationContext(), CertificatesActivity.class);
                        } else {
                            intent = new Intent(getApplicationContext(), SignInActivity.class);
                        }
                        intent.putExtra("notification", "true");
                        intent.putExtra("vessel_id", vessel_id);
                        intent.putExtra("vessel_name", vessel_name);
                        intent.putExtra("reminder", reminder);

                    } else {
                        String vessel_id = dataObj.getString("vessel_id");
                        String type_id = dataObj.getString("type_id");
                        String vessel_name = dataObj.getString("vessel_name");


                        String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                        if (!is_login.equalsIgnoreCase("")) {
                            intent = new Intent(getApplicationContext(), DetailCertificateActivity.class);
                        } else {
                            intent = new Intent(getApplicationContext(), SignInActivity.class);
                        }
                        // The detail screen gets the certificate through detail_id, not through an
                        // "id" extra as the news screens do.
                        intent.putExtra("notification", "true");
                        intent.putExtra("vessel_id", vessel_id);
                        intent.putExtra("detail_id", type_id);
                        intent.putExtra("vessel_name", vessel_name);

                    }


                    // The request code is notification_id and the flag is FLAG_UPDATE_CURRENT, so
                    // a repeat with the same id refreshes the extras in place.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                            myInteger, /* Request code */ intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);


                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(mChannel);
                    notificationManager.notify(myInteger /* ID of notification */, builder.build());

                } else {

                    // The pre-Oreo certificate path builds the same intent choice as above and
                    // differs in icon colour, defaults and the absence of a channel.
                    RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                            R.layout.custom_notification_view);

                    collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                    collapsedView.setTextViewText(R.id.msgTV, remoteMessage.getNotification().getBody());

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                    builder.setSmallIcon(R.drawable.notification_icon_white);
                    builder.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    builder.setContentTitle(remoteMessage.getNotification().getTitle());
                    builder.setContentText(remoteMessage.getNotification().getBody());
                    builder.setDefaults(Notification.DEFAULT_ALL)
                            .setChannelId("Certificate")
                            .setContent(collapsedView)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(true);


                    int notification_count = dataObj.getInt("Notification_Count");

                    Intent intent;
                    // The same exact "0" test decides between the list and detail screens as on
                    // the Oreo path.
                    if (dataObj.getString("type_id").equals("0")) {
                        String vessel_id = dataObj.getString("vessel_id");
                        String type_id = dataObj.getString("type_id");
                        String vessel_name = dataObj.getString("vessel_name");
                        String reminder = dataObj.getString("reminder");


                        String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                        if (!is_login.equalsIgnoreCase("")) {
                            intent = new Intent(getApplicationContext(), CertificatesActivity.class);
                        } else {
                            intent = new Intent(getApplicationContext(), SignInActivity.class);
                        }
                        intent.putExtra("notification", "true");
                        intent.putExtra("vessel_id", vessel_id);
                        intent.putExtra("vessel_name", vessel_name);
                        intent.putExtra("reminder", reminder);
                    } else {
                        String vessel_id = dataObj.getString("vessel_id");
                        String type_id = dataObj.getString("type_id");
                        String vessel_name = dataObj.getString("vessel_name");


                        String is_login = BrariVioPreference.readString(getApplicationContext(), "is_loggedin_staff", "");
                        if (!is_login.equalsIgnoreCase("")) {
                            intent = new Intent(getApplicationContext(), DetailCertificateActivity.class);
                        } else {
                            intent = new Intent(getApplicationContext(), SignInActivity.class);
                        }
                        intent.putExtra("notification", "true");
                        intent.putExtra("vessel_id", vessel_id);
                        intent.putExtra("detail_id", type_id);
                        intent.putExtra("vessel_name", vessel_name);

                    }


                    // Here the service itself is the context, while the Oreo certificate branch
                    // uses the application context.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this,
                            myInteger, /* Request code */ intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    builder.setContentIntent(pendingIntent);


                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(myInteger /* ID of notification */, builder.build());


                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("5")) {

                // The remaining kinds go to the helpers with an internal code: "5"→5, "2"→2, "User
                // News"→107, "4"→4, "3"→3, "6"→106. The helper parses the same data JSON again and
                // maps the code to a channel and a screen name.
                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // notification_id is passed as myInteger and becomes the helper's request
                    // code.
                    notificationBuilderOreo(5, remoteMessage, myInteger);
                } else {
                    notificationBuilder(5, remoteMessage, myInteger);
                }

            } else if (dataObj.getString("notification_type").equalsIgnoreCase("2")) {

                // Type "2" maps to code 2, which the helpers turn into channel and screen
                // "Survey".
                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilderOreo(2, remoteMessage, myInteger);
                } else {
                    notificationBuilder(2, remoteMessage, myInteger);

                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("User News")) {

                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // User News is passed as 107, the code the helpers map to the "User News"
                    // channel and screen.
                    notificationBuilderOreo(107, remoteMessage, myInteger);
                } else {
                    notificationBuilder(107, remoteMessage, myInteger);

                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("4")) {

                // Type "4" maps to code 4, shown as "Bunker".
                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilderOreo(4, remoteMessage, myInteger);
                } else {
                    notificationBuilder(4, remoteMessage, myInteger);

                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("3")) {

                // Type "3" maps to code 3, shown as "Payment".
                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilderOreo(3, remoteMessage, myInteger);
                } else {
                    notificationBuilder(3, remoteMessage, myInteger);

                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("6")) {

                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Type "6" is passed as 106, which the helpers map to "Crew".
                    notificationBuilderOreo(106, remoteMessage, myInteger);
                } else {
                    notificationBuilder(106, remoteMessage, myInteger);

                }
            } else if (dataObj.getString("notification_type").equalsIgnoreCase("refund")) {

                int myInteger = Integer.parseInt(dataObj.getString("notification_id"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilderOreo(109, remoteMessage, myInteger);
                } else {
                    notificationBuilder(109, remoteMessage, myInteger);

                }
            } else {
                // An unrecognised notification_type is only logged, and no notification is posted.
                Log.e(TAG, "else: ");
            }

        } catch (JSONException e) {
            // Any JSONException from getString, getInt or getJSONObject ends here. The message is
            // dropped after the stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Builds channel-based notifications for the coded kinds. It needs vessel_id, type_id,
     * vessel_name, notification_id and Notification_Count, while reminder and rectified are
     * optional. Example: n=106 with notification_id "42" gives channel "Crew", openScreen "Crew",
     * request code 42 and notification id 42.
     */
    private void notificationBuilderOreo(int n, RemoteMessage remoteMessage, int myInteger) {

        try {
            JSONObject dataObj = null;
            // The data JSON is parsed again from the message rather than received from the caller,
            // so both parses must succeed on the same string.
            dataObj = new JSONObject(remoteMessage.getData().get("data"));
            String vessel_id = dataObj.getString("vessel_id");
            String type_id = dataObj.getString("type_id");
            String vessel_name = dataObj.getString("vessel_name");
            String notificationId = dataObj.getString("notification_id");
            String reminder = "";
            // reminder defaults to "" when the key is absent. Only presence is checked here.
            if (dataObj.has("reminder")) {
                reminder = dataObj.getString("reminder");
            }
            String rectified = "";
            // rectified is "" both when the key is absent and when it holds JSON null, because
            // isNull is true for a JSON null.
            if (dataObj.has("rectified") && !dataObj.isNull("rectified")) {
                rectified = dataObj.getString("rectified");
            }

            // getInt needs a number or numeric string. The value is sent to FcmSplashScreen as the
            // int extra notificationCount.
            int notification_count = dataObj.getInt("Notification_Count");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Channel id/name and the screen to open, by notification kind
                String title = "";
                String messagein = "";
                String screen = "";
                // For each code the same string serves as channel id and channel name. It is not
                // the displayed title, which still comes from the message. screen becomes the
                // openScreen extra.
                if (n == 5) {
                    title = "Recommedation";
                    messagein = "Recommedation";
                    screen = "Recommendation";
                } else if (n == 107) {
                    title = "User News";
                    messagein = "User News";
                    screen = "User News";
                } else if (n == 2) {
                    title = "Survey";
                    messagein = "Survey";
                    screen = "Survey";
                } else if (n == 4) {
                    title = "Bunker";
                    messagein = "Bunker";
                    screen = "Bunker";
                } else if (n == 3) {
                    title = "Payment";
                    messagein = "Payment";
                    screen = "Payment";
                } else if (n == 106) {
                    title = "Crew";
                    messagein = "Crew";
                    screen = "Crew";
                } else if (n == 109) {
                    title = "refund";
                    messagein = "refund";
                    screen = "refund";
                }
                // The custom layout is filled the same way as in the inline branches: title in
                // titleTV and HTML-rendered body in msgTV.
                RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                        R.layout.custom_notification_view);
                RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(),
                        R.layout.custom_notification_view);
                collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
                collapsedView.setTextViewText(R.id.msgTV, Html.fromHtml(remoteMessage.getNotification().getBody(), Html.FROM_HTML_MODE_LEGACY));

                // The channel is built from the strings chosen above, so each code gets its own
                // channel, for example code 4 gives "Bunker".
                NotificationChannel mChannel = new NotificationChannel(title, messagein, NotificationManager.IMPORTANCE_HIGH);
                // As in the inline branches, the getFrom() channel id is replaced by
                // setChannelId(title) in the chain.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
                builder.setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(Html.fromHtml(remoteMessage.getNotification().getBody(), Html.FROM_HTML_MODE_LEGACY))
                        .setSmallIcon(R.drawable.notification_icon_white)
                        .setChannelId(title)
                        .setContent(collapsedView)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true);


                Intent intent = null;

                // Every listed code opens FcmSplashScreen, which receives the target through the
                // openScreen extra. No login check is made on this path.
                if (n == 5) {
                    intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
                } else if (n == 2) {
                    intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
                } else if (n == 107) {
                    intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
                } else if (n == 4) {
                    intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
                } else if (n == 3) {
                    intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
                } else if (n == 106) {
                    intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
                } else if (n == 109) {
                    intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
                }


                // type_id is sent as detail_id. notificationCount is an int extra, and all other
                // extras are strings.
                intent.putExtra("notification", "true");
                intent.putExtra("vessel_id", vessel_id);
                intent.putExtra("detail_id", type_id);
                intent.putExtra("vessel_name", vessel_name);
                intent.putExtra("openScreen", screen);
                intent.putExtra("notificationCount", notification_count);
                intent.putExtra("reminder", reminder);
                intent.putExtra("rectified", rectified);

                // The caller's myInteger, parsed from notification_id, is the request code, so
                // each id keeps its own pending intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                        myInteger, /* Request code */ intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntent);


                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // This inner catch takes any Exception from channel creation or posting. Such a
                // failure is only printed and does not reach the outer JSONException handler.
                try {
                    notificationManager.createNotificationChannel(mChannel);
                    // The notify id is parsed again from notification_id and equals the caller's
                    // myInteger.
                    notificationManager.notify(Integer.parseInt(notificationId), builder.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-Oreo counterpart of notificationBuilderOreo, with the same required keys and extras. It
     * creates no channel, uses DEFAULT_ALL and the shared group key, and builds the pending intent
     * with FLAG_CANCEL_CURRENT.
     */
    private void notificationBuilder(int n, RemoteMessage remoteMessage, int myInteger) {
        try {
            JSONObject dataObj = null;
            dataObj = new JSONObject(remoteMessage.getData().get("data"));
            String vessel_id = dataObj.getString("vessel_id");
            String type_id = dataObj.getString("type_id");
            String vessel_name = dataObj.getString("vessel_name");
            String notificationId = dataObj.getString("notification_id");
            String reminder = "";
            if (dataObj.has("reminder")) {
                reminder = dataObj.getString("reminder");
            }
            String rectified = "";
            if (dataObj.has("rectified") && !dataObj.isNull("rectified")) {
                rectified = dataObj.getString("rectified");
            }

            // Notification_Count is required here as in the Oreo helper. A missing value throws
            // JSONException before anything is built.
            int notification_count = dataObj.getInt("Notification_Count");

            RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.custom_notification_view);
            collapsedView.setTextViewText(R.id.titleTV, remoteMessage.getNotification().getTitle());
            // The custom view gets the HTML-rendered body, while setContentText below uses the raw
            // string.
            collapsedView.setTextViewText(R.id.msgTV, Html.fromHtml(remoteMessage.getNotification().getBody()));

            // No setChannelId is called, so the getFrom() value stays as the channel id, which is
            // ignored below API 26.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, remoteMessage.getFrom());
            builder.setSmallIcon(R.drawable.notification_icon_white);
            builder.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            builder.setContentTitle(remoteMessage.getNotification().getTitle());
            builder.setContentText(remoteMessage.getNotification().getBody());
            builder.setDefaults(Notification.DEFAULT_ALL)

                    .setContent(collapsedView)
                    .setGroup(GROUP_KEY_WORK_EMAIL)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(true);


            // screen holds the openScreen value for each code, for example 3 gives "Payment" and
            // 106 gives "Crew".
            Intent intent;
            String screen = "";
            if (n == 5) {
                screen = "Recommendation";
                intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
            } else if (n == 2) {
                screen = "Survey";
                intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
            } else if (n == 107) {
                screen = "User News";
                intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
            } else if (n == 4) {
                screen = "Bunker";
                intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
            } else if (n == 3) {
                screen = "Payment";
                intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
            } else if (n == 106) {
                screen = "Crew";
                intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
            } else if (n == 109) {
                screen = "refund";
                intent = new Intent(getApplicationContext(), FcmSplashScreen.class);
            } else {
                intent = null;
            }

            // The extras match the Oreo helper, so FcmSplashScreen reads the same keys on every
            // Android version.
            intent.putExtra("notification", "true");
            intent.putExtra("vessel_id", vessel_id);
            intent.putExtra("detail_id", type_id);
            intent.putExtra("vessel_name", vessel_name);
            intent.putExtra("openScreen", screen);
            intent.putExtra("notificationCount", notification_count);
            intent.putExtra("reminder", reminder);
            intent.putExtra("rectified", rectified);


            // FLAG_CANCEL_CURRENT cancels any pending intent with this request code and target and
            // creates a new one carrying these extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    myInteger, /* Request code */ intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            builder.setContentIntent(pendingIntent);


            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id comes from notification_id, so a repeat with the same id
            // replaces the shown notification.
            notificationManager.notify(Integer.parseInt(notificationId) /* ID of notification */, builder.build());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
