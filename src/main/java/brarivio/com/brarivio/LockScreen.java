/*
 * onCreate reads the target screen from the launch intent. Each onResume then either opens the
 * target at once, when there is no usable fingerprint sensor or enrolled finger, or starts a
 * fingerprint session tied to a fresh CancellationSignal. onPause cancels that session, so the
 * sensor is only listened to while the screen is in front, and a return to the foreground starts a
 * new session. A recognised finger opens the target and closes the lock.
 */
package brarivio.com.brarivio;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;

/**
 * The fingerprint lock shown at launch when the user switched it on. The extra "class" names the
 * screen opened once a finger is recognised: "MainActivity" (company user) or
 * "ActivityAdminPanel" (administrator). Without a sensor or an enrolled finger there is nothing
 * to check against, so the screen opens the target straight away, as the launch would have done.
 */
public class LockScreen extends AppCompatActivity {

    TextView lockMessageTV;
    /**
     * Stays "" when the extra is missing, which openTarget treats as MainActivity.
     */
    String targetClass = "";
    /**
     * Non-null only while a fingerprint session is running; onPause cancels it and clears it.
     */
    CancellationSignal cancellationSignal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_lock_screen);
        lockMessageTV = findViewById(R.id.lockMessageTV);
        if (getIntent() != null && getIntent().getStringExtra("class") != null) {
            targetClass = getIntent().getStringExtra("class");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FingerprintManager exists only from API 23; on older devices manager stays null and the
        // lock is skipped.
        FingerprintManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) getSystemService(FINGERPRINT_SERVICE) : null;
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            openTarget();
            return;
        }
        // Shown each time a session starts, which also replaces any error text left from a
        // previous session.
        lockMessageTV.setText(getString(R.string.lock_touch_sensor));
        startListening(manager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling ends the session; the error it triggers is CANCELED, which the callback
        // ignores.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startListening(FingerprintManager manager) {
        cancellationSignal = new CancellationSignal();
        // No crypto object and no flags; a null handler leaves callback delivery to the
        // framework's default.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                openTarget();
            }

            @Override
            public void onAuthenticationFailed() {
                // A failed match does not end the session; the sensor keeps listening for another
                // touch.
                lockMessageTV.setText(getString(R.string.lock_not_recognised));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                lockMessageTV.setText(helpString);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Any other error ends the session; its text stays on screen and no new session
                // starts until the next onResume.
                if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    lockMessageTV.setText(errString);
                }
            }
        }, null);
    }

    private void openTarget() {
        Intent intent;
        // The match ignores case, and any value other than "ActivityAdminPanel" opens
        // MainActivity.
        if (targetClass.equalsIgnoreCase("ActivityAdminPanel")) {
            intent = new Intent(this, ActivityAdminPanel.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // The lock finishes so Back from the target screen does not return to it.
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
