package brarivio.com.brarivio.core;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.SplashActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SignInActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** J1 launch and J2 company sign-in, from the splash screen against the backend stand-in. */
public class StartAndSignInTest extends AppTestCase {

    @Test
    public void launchRegistersTheDeviceAndSignsInToTheHomeScreen() {
        SignInActivity signIn = launchToSignIn();

        type(signIn, R.id.editUserNameET, "user@example.com");
        type(signIn, R.id.editPasswordET, "wrong-password");
        click(signIn, R.id.btnSignIn);
        waitFor("the failure message", () -> ShadowAlertDialog.getLatestDialog() != null);

        type(signIn, R.id.editPasswordET, "user1234");
        click(signIn, R.id.btnSignIn);
        MainActivity home = next(signIn, MainActivity.class);
        waitFor("the company vessels on the home screen", () -> home.getSupportFragmentManager().getFragments().size() > 0);
    }
}
