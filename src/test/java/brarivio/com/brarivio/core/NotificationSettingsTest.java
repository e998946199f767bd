/*
 * Checks the notification settings screen, which switches between a push view and an e-mail view
 * that share one vessel list. Each view saves its own modules and vessel ticks into the first user
 * row. Each save is awaited by the key it adds to that row, and settle then lets the remaining
 * work finish before the lists are compared.
 */
package brarivio.com.brarivio.core;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.NotificationSettingScreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J14: my notification settings: push and e-mail modules, and the vessels each covers. */
public class NotificationSettingsTest extends CoreTestCase {

    /** The check mark a vessel row shows. */
    private static int mark(RecyclerView vessels, int position) {
        // Returns 0 while the row does not exist yet, so the polling waits can call this before
        // the list fills.
        if (count(vessels) <= position) return 0;
        // The id of the resource the drawable was made from tells a checked row from an unchecked
        // one.
        return shadowOf(((ImageView) row(vessels, position).findViewById(R.id.selectIV)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void userChoosesPushAndMailModulesAndVessels() {
        MainActivity home = signInAsUser();
        click(home, R.id.menuTabTV);
        click(home, R.id.notificationSettingLL);
        NotificationSettingScreen settings = next(home, NotificationSettingScreen.class);
        RecyclerView vessels = settings.findViewById(R.id.vesselsRecyclerView);
        waitFor("the vessels", () -> count(vessels) == 2);

        click(settings, R.id.certificateRL);
        click(settings, R.id.internalRL);
        // The second vessel is ticked in the push view; the stored list then marks it "1" and the
        // first vessel "0".
        row(vessels, 1).findViewById(R.id.selectIV).performClick();
        click(settings, R.id.saveLL);
        waitFor("the push settings", () -> table("users").get(0).containsKey("vessel_notification_assign"));
        settle();
        Map<String, Object> me = table("users").get(0);
        // After toggling certificate and internal news, the push list reads 2 to 5 with Internal
        // News last.
        assertEquals(Arrays.asList("2", "3", "4", "5", "Internal News"), me.get("notification_access_module"));
        List<?> pushVessels = (List<?>) me.get("vessel_notification_assign");
        assertEquals("0", ((Map<?, ?>) pushVessels.get(0)).get("selected"));
        assertEquals("1", ((Map<?, ?>) pushVessels.get(1)).get("selected"));
        assertEquals("21", ((Map<?, ?>) pushVessels.get(1)).get("vessel_id"));

        click(settings, R.id.emailRL);
        // Switching to e-mail reloads the ticks, so the second vessel, ticked only for push, shows
        // unchecked.
        waitFor("the mail vessels", () -> mark(vessels, 1) == R.drawable.uncheck_assign_big);
        click(settings, R.id.crewRL);
        row(vessels, 0).findViewById(R.id.selectIV).performClick();
        click(settings, R.id.saveLL);
        waitFor("the mail settings", () -> table("users").get(0).containsKey("vessel_emailer_assign"));
        settle();
        me = table("users").get(0);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), me.get("emailer_access_module"));
        assertEquals("1", ((Map<?, ?>) ((List<?>) me.get("vessel_emailer_assign")).get(0)).get("selected"));
        // Saving the e-mail view leaves the push modules as they were.
        assertEquals(Arrays.asList("2", "3", "4", "5", "Internal News"), me.get("notification_access_module"));

        click(settings, R.id.pushRL);
        // Back in the push view, the earlier ticks return: the second vessel is checked and the
        // first is not.
        waitFor("the push vessels again", () -> mark(vessels, 1) == R.drawable.check_assign_big);
        assertEquals(R.drawable.uncheck_assign_big, mark(vessels, 0));

        // All is pressed in both views; after that, the certificate box shows checked.
        click(settings, R.id.allLL);
        click(settings, R.id.emailRL);
        click(settings, R.id.allLL);
        assertEquals(R.drawable.check_assign_big, shadowOf(settings.findViewById(R.id.certificateIV).getBackground()).getCreatedFromResId());
        settle();
    }
}
