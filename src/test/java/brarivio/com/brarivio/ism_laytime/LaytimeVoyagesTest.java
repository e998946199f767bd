/*
 * Checks the voyage list that calculations sit under: an empty name is refused, two voyages are
 * added in order, the first is renamed and the second is deleted. The stored voyage table is
 * checked after each change.
 */
package brarivio.com.brarivio.ism_laytime;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_ListActivity;

import static org.junit.Assert.assertEquals;

/** J36: the voyages that laytime calculations are kept under. */
public class LaytimeVoyagesTest extends IsmTestCase {

    @Test
    public void addRenameAndDeleteVoyages() {
        LT_ListActivity list = openLaytime();
        ok("No record found.");

        click(list, R.id.rightRL);
        // Submitting the form with no voyage number is refused, and the dialog is cancelled.
        voyageForm("", "");
        ok("Please enter some text.");
        clickDialog(R.id.cancelBT);

        click(list, R.id.rightRL);
        voyageForm("", "VOY-2025-01");
        RecyclerView rv = awaitRows(list, R.id.dataRV, 1);
        click(list, R.id.rightRL);
        voyageForm("", "VOY-2025-02");
        rv = awaitRows(list, R.id.dataRV, 2);
        assertEquals("VOY-2025-02", rowText(row(rv, 1), R.id.list_nameTV));
        assertEquals("20", table("laytime_voyages").get(1).get("vessel_id"));

        menu(rv, 0, R.id.editRL);
        voyageForm("VOY-2025-01", "VOY-2025-01A");
        // The rows are polled until the first one shows the new name.
        waitFor("the renamed voyage", () -> rowText(row(awaitRows(list, R.id.dataRV, 2), 0), R.id.list_nameTV).equals("VOY-2025-01A"));
        assertEquals("VOY-2025-01A", table("laytime_voyages").get(0).get("voyage_number"));

        menu(awaitRows(list, R.id.dataRV, 2), 1, R.id.deleteRL);
        yes("Are you sure you want to delete this item?");
        // Deleting row 1 leaves only the renamed first voyage.
        rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("VOY-2025-01A", rowText(row(rv, 0), R.id.list_nameTV));
        assertEquals(1, table("laytime_voyages").size());
    }
}
