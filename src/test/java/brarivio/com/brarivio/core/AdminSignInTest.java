/*
 * Signs the seeded administrator in on the admin tab, first with a wrong password and then with
 * the right one. It checks the stored role, login source and server session, then shows that a
 * relaunch returns to the panel. Logging out ends the session and clears the stored staff role.
 */
package brarivio.com.brarivio.core;

import org.junit.Test;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.utils.BrariVioPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J3: the administrator signs in on the admin tab (and a relaunch goes straight back to the panel); J5: logs out. */
public class AdminSignInTest extends CoreTestCase {

    @Test
    public void adminSignsInToThePanelAndLogsOut() {
        SignInActivity signIn = launchToSignIn();
        click(signIn, R.id.adminLoginIV);
        type(signIn, R.id.editUserNameET, ADMIN_EMAIL);
        type(signIn, R.id.editPasswordET, USER_PASSWORD);
        click(signIn, R.id.btnSignIn);
        // The user's password does not work with the admin email, so the sign-in fails with the
        // invalid-credentials dialog.
        waitForDialog("Invalid email or password");

        type(signIn, R.id.editPasswordET, ADMIN_PASSWORD);
        click(signIn, R.id.btnSignIn);
        ActivityAdminPanel panel = next(signIn, ActivityAdminPanel.class);
        assertEquals("admin", BrariVioPreference.readString(panel, "loggedFrom", ""));
        assertEquals("Owner", BrariVioPreference.readString(panel, "is_loggedin_staff", ""));
        String token = BrariVioPreference.readString(panel, "access_token", "");
        // The stored access token must match a live session on the test server.
        assertNotNull(server.store().session(token));

        next(relaunch(), ActivityAdminPanel.class);

        click(panel, R.id.logoutLL);
        clickInDialog(R.id.okBT);
        next(panel, SignInActivity.class);
        // After logout, the server no longer holds a session for the old token.
        assertNull(server.store().session(token));
        assertEquals("", BrariVioPreference.readString(panel, "is_loggedin_staff", ""));
    }
}
