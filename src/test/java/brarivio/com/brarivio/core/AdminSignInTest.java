package brarivio.com.brarivio.core;

import org.junit.Test;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;

import static org.junit.Assert.assertEquals;

/** J3: the administrator signs in on the admin tab and lands on the admin panel. */
public class AdminSignInTest extends AppTestCase {

    @Test
    public void adminSignsInToThePanel() {
        ActivityAdminPanel panel = signInAsAdmin();
        assertEquals("admin", brarivio.com.brarivio.utils.BrariVioPreference.readString(panel, "loggedFrom", ""));
    }
}
