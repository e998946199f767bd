/*
 * Signs a member in and checks the home dashboard: the vessel shown, pending certificate counts,
 * vessel search, and which tiles and tabs are visible. It also checks which screen each tile
 * opens. Certificates are written straight into the server store before sign-in so the counts come
 * from data the test controls. Module access is set either on the user row or through the
 * CompanyAccessModule preference, and the home fragment is rebuilt after each preference change.
 */
package brarivio.com.brarivio.core;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activities.CrewActivity;
import brarivio.com.brarivio.activities.FixtureFormActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.PaymentReminder;
import brarivio.com.brarivio.activities.PlansManualsActivity;
import brarivio.com.brarivio.activities.SOAFormActivity;
import brarivio.com.brarivio.activities.SearchVesselActivity;
import brarivio.com.brarivio.fragments.HomeTabFragment;
import brarivio.com.brarivio.utils.BrariVioPreference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J8: the home dashboard: vessels, pending counts, vessel search, module tiles. */
public class HomeTest extends CoreTestCase {

    private void certificateDueIn(int days, String vesselId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("vessel_id", vesselId);
        row.put("certificate_name", "Load Line");
        // The expiry date is today plus the given number of days, formatted as dd-MM-yyyy. The
        // 86400000L literal makes the product a long, so large day counts do not overflow int
        // arithmetic.
        row.put("date_expiry", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + days * 86400000L)));
        row.put("reminder1", "30");
        server.store().insert("certificates", row);
    }

    @Test
    public void userPicksAVesselAndOpensItsModule() {
        certificateDueIn(10, "20");
        // One certificate expires in 10 days and one expired 3 days ago. Both belong to vessel
        // "20", so Northern Star shows a count of "2".
        certificateDueIn(-3, "20");
        MainActivity home = signInAsUser();
        waitFor("the vessels", () -> text(home, R.id.txtVesselNameTV).equals("Northern Star"));
        assertEquals("9000001", text(home, R.id.txtOwnerContactNoTV));
        assertEquals("2", text(home, R.id.certificateTVB));

        click(home, R.id.searchIV);
        SearchVesselActivity search = next(home, SearchVesselActivity.class);
        RecyclerView list = search.findViewById(R.id.recylerRV);
        assertEquals(2, count(list));
        type(search, R.id.searchET, "south");
        // The filter runs as text is typed and is not case-sensitive here: "south" leaves only
        // Southern Cross out of 2 vessels.
        assertEquals(1, count(list));
        row(list, 0).findViewById(R.id.itemLL).performClick();
        // The search screen's result is handed to home by hand, so home switches to the chosen
        // vessel, which has no certificates.
        shadowOf(home).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("Southern Cross", text(home, R.id.txtVesselNameTV));
        assertEquals("0", text(home, R.id.certificateTVB));

        click(home, R.id.certificatesLL);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CertificatesActivity.class.getName(), open.getComponent().getClassName());
        // The certificates tile now opens for the chosen vessel, id "21".
        assertEquals("21", open.getStringExtra("vessel_id"));
        click(home, R.id.draughtLL);
        // The draught tile is not allowed for this member, so it shows the no-permission dialog
        // instead of opening a screen.
        assertEquals(home.getString(R.string.currentlyyoudontpermission), dialogMessage());
    }

    /** Tiles and tabs follow the member's module and menu access. */
    @Test
    public void tilesFollowTheMembersAccess() {
        Map<String, Object> user = server.store().rows("users").get(0);
        // With module codes "1" and "3" and menu code "4", only the matching tiles and tabs show;
        // the assertions below fix which views those codes reveal.
        user.put("user_access_modules", Arrays.asList("1", "3"));
        user.put("navbar_access", Arrays.asList("4"));
        MainActivity home = signInAsUser();
        waitFor("the vessels", () -> text(home, R.id.txtVesselNameTV).equals("Northern Star"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.surveyLL).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.certificatesLL).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.linksRL).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.invoicingRL).getVisibility());
        click(home, R.id.reminderLL);
        assertEquals(home.getString(R.string.currentlyyoudontpermission), dialogMessage());
    }

    /** The home tab opens each tile the company's modules show, by the tile's own module code. */
    @Test
    public void homeTabOpensTheTilesItShows() {
        MainActivity home = signInAsUser();
        waitFor("the vessels", () -> text(home, R.id.txtVesselNameTV).equals("Northern Star"));
        // Each round gives the company module codes as a JSON string, then the tiles expected to
        // show, then the screen each tile should open, in matching order.
        Object[][] rounds = {
                {"[\"4\",\"7\",\"8\",\"12\"]", new int[]{R.id.plansManualsLL, R.id.fixtureFormsLL, R.id.crewLL, R.id.reminderLL},
                        new Class<?>[]{PlansManualsActivity.class, FixtureFormActivity.class, CrewActivity.class, PaymentReminder.class}},
                {"[\"9\",\"10\"]", new int[]{R.id.bunkerLL, R.id.soaFormLL}, new Class<?>[]{BunkerActivity.class, SOAFormActivity.class}}};
        for (Object[] round : rounds) {
            BrariVioPreference.writeString(home, "CompanyAccessModule", (String) round[0]);
            // The fragment is replaced with commitNow so it is rebuilt at once and reads the new
            // preference before the checks.
            home.getSupportFragmentManager().beginTransaction().replace(R.id.mainContainerFL, new HomeTabFragment()).commitNow();
            waitFor("the vessels", () -> text(home, R.id.txtVesselNameTV).equals("Northern Star"));
            int[] tiles = (int[]) round[1];
            for (int i = 0; i < tiles.length; i++) {
                assertEquals(View.VISIBLE, home.findViewById(tiles[i]).getVisibility());
                click(home, tiles[i]);
                Intent open = shadowOf(home).getNextStartedActivity();
                // If a tile opens nothing, the dialog message is compared with the expected class
                // name instead, so a failure shows the message that appeared.
                assertEquals(((Class<?>[]) round[2])[i].getName(), open == null ? dialogMessage() : open.getComponent().getClassName());
            }
        }
    }
}
