/*
 * Drives the useful-links screens end to end in one test: the links tab, the manage screen, adding
 * two links, editing and opening the second, deleting the first, then the tab again. Each step
 * works on the rows and the useful_links table that the earlier steps left, so the order matters.
 * Row indexes in the list and in the table follow the order the links were added.
 */
package brarivio.com.brarivio.tools;

import org.junit.Test;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddUsefulLink;
import brarivio.com.brarivio.activities.EditUsefulLink;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.ManageLinksActivity;
import brarivio.com.brarivio.activities.OpenLinksActivity;
import brarivio.com.brarivio.activityKotlin.UsefulLinksActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J46: the company's useful links, listed on the home links tab and managed on their own screen. */
public class UsefulLinksTest extends ToolsTestCase {

    /**
     * Adds one link from the manage screen and asserts that the add screen is finishing once the
     * saved dialog is dismissed, so a failed save stops the test here.
     */
    private void add(ManageLinksActivity manage, String name, String link) {
        click(manage, R.id.addLL);
        AddUsefulLink add = next(manage, AddUsefulLink.class);
        type(add, R.id.linkNameET, name);
        type(add, R.id.linkET, link);
        click(add, R.id.saveBT);
        awaitDialog("the saved link");
        dismissAwaited();
        assertTrue(add.isFinishing());
    }

    @Test
    public void addEditOpenAndDeleteLinks() {
        MainActivity home = openTab(R.id.linksRL);
        UsefulLinksActivity links = next(home, UsefulLinksActivity.class);
        // Both the links tab and the manage screen greet an empty list with this dialog, which is
        // dismissed before the screen is used.
        expectDialog("No record found");
        dismissAwaited();
        click(links, R.id.linkLL);
        ManageLinksActivity manage = next(links, ManageLinksActivity.class);
        expectDialog("No record found");
        dismissAwaited();

        click(manage, R.id.addLL);
        AddUsefulLink empty = next(manage, AddUsefulLink.class);
        type(empty, R.id.linkNameET, "Weather");
        click(empty, R.id.saveBT);
        expectDialog("Please enter link");
        // A name without a link is refused with a dialog and writes no row.
        assertTrue(table("useful_links").isEmpty());

        add(manage, "Port of Piraeus", "https://www.olp.example/schedule?berth=1&day=2");
        add(manage, "Weather", "weather.example/marine");
        comeBackTo(manage);
        waitFor("the two links", () -> count(manage, R.id.recylerRV) == 2);
        assertEquals("https://www.olp.example/schedule?berth=1&day=2", table("useful_links").get(0).get("link"));
        assertEquals("10", table("useful_links").get(0).get("company_id"));

        // Row 1 is the second link added, as the prefilled name on the edit screen confirms.
        clickIn(row(manage, R.id.recylerRV, 1), R.id.editIV);
        EditUsefulLink edit = next(manage, EditUsefulLink.class);
        assertEquals("Weather", text(edit, R.id.linkNameET));
        type(edit, R.id.linkNameET, "Marine weather");
        click(edit, R.id.saveBT);
        awaitDialog("the saved edit");
        assertEquals("Marine weather", table("useful_links").get(1).get("link_name"));

        clickIn(row(manage, R.id.recylerRV, 1), R.id.viewLL);
        OpenLinksActivity page = next(manage, OpenLinksActivity.class);
        // The page title is expected to be the stored link without its path.
        assertEquals("weather.example", text(page, R.id.titleTV));

        clickIn(row(manage, R.id.recylerRV, 0), R.id.deleteIV);
        clickDialog(R.id.okBT);
        waitFor("the deletion", () -> table("useful_links").size() == 1);

        comeBackTo(links);
        waitFor("the links tab", () -> count(links, R.id.recylerRV) == 1);
        clickIn(row(links, R.id.recylerRV, 0), R.id.usefullinksLL);
        // The link reaches the open screen in the LINK extra exactly as typed, with no scheme
        // added.
        assertEquals("weather.example/marine", next(links, OpenLinksActivity.class).getIntent().getStringExtra("LINK"));
    }
}
