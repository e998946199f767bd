/*
 * Drives the lock and settings screens through Robolectric and checks both what they show and what
 * they store. Patterns are drawn as synthetic touch events on the lock view. The fingerprint
 * sensor is played by Robolectric's fingerprint shadow. The QR scanner's answer is fed back as an
 * activity result. Each test begins with a sign-in from the shared base class and then walks the
 * screens in the order a user would.
 */
package brarivio.com.brarivio.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.PatternLockView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import brarivio.com.brarivio.LockScreen;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SettingScreen;
import brarivio.com.brarivio.lockScreen.ConfirmPatternLock;
import brarivio.com.brarivio.lockScreen.SetLockScreen;
import brarivio.com.brarivio.utils.BrariVioPreference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: app lock by pattern and by fingerprint, push switch and web login by QR code (SettingScreen). */
public class LockAndWebLoginTest extends CoreTestCase {

    /** Draws a pattern through the dots, numbered 0..8 row by row, on a 300 x 300 lock view. */
    private static void draw(Activity screen, int... dots) {
        PatternLockView view = screen.findViewById(R.id.patternLockView);
        // The view is laid out by hand at a fixed size so that the coordinates below fall on known
        // cells; in the 3 x 3 grid each cell is 100 pixels square.
        view.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Dot d lands at the centre of its cell, in column d % 3 and row d / 3. For example,
            // dot 7 gives x = 50 + 100 * 1 = 150 and y = 50 + 100 * 2 = 250. The first event
            // presses and the rest move, each one millisecond after the previous one.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, 50 + 100 * (dots[i] % 3), 50 + 100 * (dots[i] / 3), 0));
        }
        // A release one millisecond after the last move ends the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + dots.length, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void patternIsSetConfirmedAndUnlocksTheHome() {
        signInAsUser();
        SetLockScreen set = start(SetLockScreen.class, new Intent());
        // Three dots are under the four-dot minimum, so confirming is refused with a toast.
        draw(set, 0, 1, 2);
        click(set, R.id.confirmBT);
        assertEquals("Please set pattern of atleast 4 dots", ShadowToast.getTextOfLatestToast());
        // This first valid drawing is accepted, and the next drawing is compared against it.
        draw(set, 0, 3, 6, 7, 8);
        click(set, R.id.confirmBT);
        // A four-dot drawing that is a prefix of the first still does not count as a match.
        draw(set, 0, 3, 6, 7);
        click(set, R.id.confirmBT);
        assertEquals("Pattern not matched", ShadowToast.getTextOfLatestToast());
        draw(set, 0, 3, 6, 7, 8);
        click(set, R.id.confirmBT);
        // Result code 101 with the string extra "data" set to "true" is what the caller of the set
        // screen receives on success.
        assertEquals(101, shadowOf(set).getResultCode());
        assertEquals("true", shadowOf(set).getResultIntent().getStringExtra("data"));

        // The "open" extra names the screen that the unlock screen starts once the stored pattern
        // is drawn.
        ConfirmPatternLock unlock = start(ConfirmPatternLock.class, new Intent().putExtra("open", "MainActivity"));
        // A wrong pattern of the same five-dot length is rejected before the right one opens
        // MainActivity.
        draw(unlock, 2, 5, 8, 7, 6);
        click(unlock, R.id.confirmBT);
        assertEquals("Pattern not matched", ShadowToast.getTextOfLatestToast());
        draw(unlock, 0, 3, 6, 7, 8);
        click(unlock, R.id.confirmBT);
        assertEquals(MainActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fingerprint switch locks the next launch; without a sensor the lock lets the user through. */
    @Test
    public void fingerprintLockGuardsTheLaunch() {
        FingerprintManager fm = (FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fm);
        // The shadow reports a sensor with one enrolled fingerprint, which is what makes the
        // settings screen show the fingerprint row.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        MainActivity home = signInAsUser();
        click(home, R.id.menuTabTV);
        click(home, R.id.settingLL);
        SettingScreen settings = next(home, SettingScreen.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fingerRl).getVisibility());
        click(settings, R.id.fingerRl);
        // Tapping the row stores the flag under "isFingerScanner" in the app preferences.
        assertTrue(BrariVioPreference.readBoolean(settings, "isFingerScanner", false));

        // With the flag set, a fresh launch goes to LockScreen before the home screen.
        LockScreen lock = next(relaunch(), LockScreen.class);
        sensor.authenticationFails();
        // Idling the main looper runs what the failure callback queued, before the message text is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(lock.getString(R.string.lock_not_recognised), text(lock, R.id.lockMessageTV));
        sensor.authenticationSucceeds();
        next(lock, MainActivity.class);

        // With no fingerprint enrolled, a relaunch skips the lock, and a lock screen opened
        // directly passes straight on to the screen named in its "class" extra.
        sensor.setDefaultFingerprints(0);
        next(relaunch(), MainActivity.class);
        LockScreen noFinger = start(LockScreen.class, new Intent().putExtra("class", "MainActivity"));
        next(noFinger, MainActivity.class);
    }

    @Test
    public void pushSwitchAndWebLoginByQrCode() {
        MainActivity home = signInAsUser();
        click(home, R.id.menuTabTV);
        click(home, R.id.settingLL);
        SettingScreen settings = next(home, SettingScreen.class);
        // The push label must first show the current, enabled state before the switch is tried.
        waitFor("the push setting", () -> text(settings, R.id.pushTV).equals(settings.getString(R.string.enablePush)));
        click(settings, R.id.pushRL);
        waitFor("push switched off", () -> text(settings, R.id.pushTV).equals(settings.getString(R.string.disablePush)));
        // Switching writes "0" to allow_push in the first user row of the server store.
        assertEquals("0", table("users").get(0).get("allow_push"));

        // Tapping web login starts the scanner; the test answers that start with a QR result, as a
        // scanner would.
        click(settings, R.id.webLoginRL);
        Intent scan = shadowOf(settings).getNextStartedActivity();
        shadowOf(settings).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "web-session-5521").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        waitForDialog("logged in on the web");
        // The scanned text is stored unchanged as the user's qr_code.
        assertEquals("web-session-5521", table("users").get(0).get("qr_code"));
    }
}
