/*
 * Exercises the launch path from the splash screen, and the sign-in and forgot-password screens,
 * against the test server. The version tests change the minimum version row before starting the
 * splash. They then check the dialog, the store link, that the splash finishes, and that the
 * device was registered anyway. The routing test signs in so that a relaunch lands on home, starts
 * the splash with a notification's data extra, and delivers a push to the messaging service whose
 * saved intent opens the news detail. The sign-in and forgot-password tests step in order through
 * a check on the screen, a refusal from the server and success.
 */
package brarivio.com.brarivio.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import brarivio.com.brarivio.DemoHome;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.SplashActivity;
import brarivio.com.brarivio.activities.DetailCertificateActivity;
import brarivio.com.brarivio.activities.ForgotPasswordActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.companynewsModule.DetailInternalNewsActivity;
import brarivio.com.brarivio.fcm.MyFirebaseMessagingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 launch (version gate, device token, routing, pushes) and J2 company sign-in, forgot password. */
public class StartAndSignInTest extends CoreTestCase {

    /** J1: an app older than the server's minimum logs nobody in and sends the user to the store. */
    @Test
    public void anOutdatedAppAsksForTheUpdate() {
        // The minimum is set to 1.5, a version this app is below, so the launch must stop at the
        // update dialog.
        server.store().rows("app_versions").get(0).put("androidversion", "1.5");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitForDialog("A new version");
        clickInDialog(R.id.btnDismiss);
        // Dismissing the dialog starts a view intent on the store details page for this package.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=brarivio.com.brarivio"));
        assertTrue(splash.isFinishing());
        // The device row holds the token and the android type even though the launch was blocked,
        // so registration does not depend on the version outcome.
        assertEquals(DEVICE_TOKEN, table("devices").get(0).get("device_token"));
        assertEquals("android", table("devices").get(0).get("device_type"));
    }

    /** J1: a minimum version the app cannot read as a number ends the launch with a message, not a crash. */
    @Test
    public void anUnreadableMinimumVersionEndsTheLaunchWithAMessage() {
        // 1.0.1 has two dots and cannot be read as one number; the launch reports this with the
        // connection message and finishes instead of crashing.
        server.store().rows("app_versions").get(0).put("androidversion", "1.0.1");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitForDialog("No internet connection");
        clickInDialog(R.id.btnDismiss);
        assertTrue(splash.isFinishing());
    }

    /** J1: a stored role skips sign-in, and a push and a notification tap open the record they name. */
    @Test
    public void launchRoutesByRoleAndPushesOpenTheirRecord() {
        signInAsUser();
        // After a sign-in, the stored role lets a fresh splash launch go straight to the home
        // screen.
        next(relaunch(), MainActivity.class);

        // The data extra carries the JSON a notification tap delivers; this one names type 1 with
        // type_id 30, and the certificate screen it opens is checked by its title.
        Intent tapped = new Intent().putExtra("data", "{\"notification_type\":\"1\",\"type_id\":\"30\",\"vessel_id\":\"20\",\"vessel_name\":\"Northern Star\"}");
        SplashActivity splash = start(SplashActivity.class, tapped);
        DetailCertificateActivity certificate = next(splash, DetailCertificateActivity.class);
        waitFor("the certificate", () -> text(certificate, R.id.txtTitleNameTV).equals("Safety Construction"));

        Map<String, Object> news = new LinkedHashMap<>();
        news.put("headline", "Port strike in Rotterdam");
        news.put("news", "Expect delays at the terminals.");
        // The insert fills in news_id on the map, which is read back so the push names a record
        // that exists.
        server.store().insert("internal_news", news);
        String newsId = String.valueOf(news.get("news_id"));
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Internal News").addData("gcm.n.body", "Port strike")
                .addData("data", "{\"notification_type\":\"Internal News\",\"notification_id\":\"7\",\"type_id\":\"" + newsId + "\"}")
                .build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // notification_id 7 from the push data is the id under which the shown notification is
        // looked up.
        Notification shown = shadowOf(nm).getNotification(7);
        // The notification's saved intent is started directly, as tapping the notification would
        // start it.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DetailInternalNewsActivity.class.getName(), open.getComponent().getClassName());
        DetailInternalNewsActivity detail = start(DetailInternalNewsActivity.class, open);
        waitFor("the pushed news", () -> text(detail, R.id.titleTV).equals("Port strike in Rotterdam"));
    }

    /** J2: a wrong password shows the server's message; the right one opens the company's vessels. */
    @Test
    public void companyUserSignsInToTheirVessels() {
        SignInActivity signIn = launchToSignIn();
        type(signIn, R.id.editUserNameET, USER_EMAIL);
        // The password is still empty, so the press is refused on the screen and the message is
        // read at once.
        click(signIn, R.id.btnSignIn);
        assertEquals(signIn.getString(R.string.please_enter_password), dialogMessage());

        type(signIn, R.id.editPasswordET, "wrong-password");
        click(signIn, R.id.btnSignIn);
        // A wrong password reaches the server, so its message is waited for.
        waitForDialog("Invalid email or password");

        type(signIn, R.id.editPasswordET, USER_PASSWORD);
        click(signIn, R.id.btnSignIn);
        MainActivity home = next(signIn, MainActivity.class);
        // Success shows as the main container holding DemoHome, with the first vessel's name
        // filled in.
        waitFor("the vessels", () -> home.getSupportFragmentManager().findFragmentById(R.id.mainContainerFL) instanceof DemoHome
                && ((TextView) home.findViewById(R.id.txtVesselNameTV)).getText().toString().equals("Northern Star"));
        // The role is stored locally as User.
        assertEquals("User", brarivio.com.brarivio.utils.BrariVioPreference.readString(home, "is_loggedin_staff", ""));
    }

    /** J2: forgot password refuses a malformed address, and mails a new password to a registered one. */
    @Test
    public void forgotPasswordMailsANewPassword() {
        SignInActivity signIn = launchToSignIn();
        click(signIn, R.id.forgotPasswordTV);
        ForgotPasswordActivity forgot = next(signIn, ForgotPasswordActivity.class);
        // A malformed address fails the format check on the screen, while a well-formed but
        // unknown one is refused by the server below.
        type(forgot, R.id.emailET, "user-at-example");
        click(forgot, R.id.sendBT);
        assertEquals(forgot.getString(R.string.please_enter_valid_email_address), dialogMessage());

        type(forgot, R.id.emailET, "nobody@example.com");
        click(forgot, R.id.sendBT);
        waitForDialog("not registered");

        type(forgot, R.id.emailET, USER_EMAIL);
        click(forgot, R.id.sendBT);
        waitForDialog("new password has been sent");
        Map<String, Object> mail = server.outbox().get(0);
        assertEquals(USER_EMAIL, mail.get("to"));
        // The new password is read from the users row, because it is generated. It must differ
        // from the old one and appear in the mail body.
        String fresh = (String) table("users").get(0).get("password");
        assertTrue(!fresh.equals(USER_PASSWORD) && String.valueOf(mail.get("body")).contains(fresh));
    }
}
