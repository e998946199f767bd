package brarivio.com.brarivio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: starts the backend stand-in, points the app at it with the brarivio.server
 * setting, and drives screens the way a user would, idling the main looper while answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        System.setProperty("brarivio.server", server.baseUrl());
    }

    /**
     * ButterKnife ignores a click until its main-thread post re-enables clicks; a post still queued
     * when the previous test ended is dropped with the looper, so clicks start enabled here.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The messaging token of the host's device. */
    protected static final String DEVICE_TOKEN = "device-token-of-this-phone";

    /**
     * The host's part: a device always has its messaging token, so the one a phone would have been
     * issued is put where Firebase keeps it (its own preferences, read on getToken()); without it,
     * getToken() returns null here.
     */
    @Before
    public void issueDeviceToken() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new File(app.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        String token = new JSONObject().put("token", DEVICE_TOKEN).put("appVersion", "1")
                .put("timestamp", System.currentTimeMillis()).toString();
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*", token).commit();
    }

    @After
    public void stopServer() {
        FirebaseInstanceId.clearInstancesForTest();
        FirebaseApp.clearInstancesForTest();
        System.clearProperty("brarivio.server");
        server.stop();
    }

    /** The seeded company user and administrator (stubs/backend/java/backendstub/seed.json). */
    protected static final String USER_EMAIL = "user@example.com", USER_PASSWORD = "user1234";
    protected static final String ADMIN_EMAIL = "admin@example.com", ADMIN_PASSWORD = "admin1234";

    /** Launches the app from SplashActivity and waits for the sign-in screen. */
    protected SignInActivity launchToSignIn() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitFor("the version check", () -> shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        advance(2000);
        return next(splash, SignInActivity.class);
    }

    /** From the splash screen, signs in on the company tab and returns the user's home screen. */
    protected MainActivity signInAsUser() {
        SignInActivity signIn = launchToSignIn();
        type(signIn, R.id.editUserNameET, USER_EMAIL);
        type(signIn, R.id.editPasswordET, USER_PASSWORD);
        click(signIn, R.id.btnSignIn);
        return next(signIn, MainActivity.class);
    }

    /** From the splash screen, signs in on the admin tab and returns the admin panel. */
    protected ActivityAdminPanel signInAsAdmin() {
        SignInActivity signIn = launchToSignIn();
        click(signIn, R.id.adminLoginIV);
        type(signIn, R.id.editUserNameET, ADMIN_EMAIL);
        type(signIn, R.id.editPasswordET, ADMIN_PASSWORD);
        click(signIn, R.id.btnSignIn);
        return next(signIn, ActivityAdminPanel.class);
    }

    /** Idles the main looper, in short sleeps, until the condition holds (at most 30 s). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the main looper (for delayed posts such as the splash timer). */
    protected void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Waits until the screen starts another one, checks its class, and starts it. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        assertNotNull("no field " + screen.getResources().getResourceEntryName(id), field);
        field.setText(text);
    }

    protected void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected List<Map<String, Object>> table(String name) {
        return server.table(name);
    }
}
