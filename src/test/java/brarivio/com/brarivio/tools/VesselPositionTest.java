/*
 * Drives vessel position reports end to end in one test: a refused report, three saved reports for
 * two vessels, the list, the details and edit screens, the per-vessel history, and deletion from
 * both places. Vessels and statuses are picked by wheel index, and the test checks the names and
 * status texts those indexes give back. Each step depends on the reports and screens the earlier
 * steps left, so the order matters, and rows of the vessel_positions table follow the order the
 * reports were saved.
 */
package brarivio.com.brarivio.tools;

import android.app.Activity;
import android.widget.DatePicker;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.VesselPositionHistory;
import brarivio.com.brarivio.activityKotlin.AddVesselPostionUpdate;
import brarivio.com.brarivio.activityKotlin.EditVesselPostionUpdate;
import brarivio.com.brarivio.activityKotlin.VesselPostionDetails;
import brarivio.com.brarivio.activityKotlin.VesselPostionUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J45: vessel position reports of the company's vessels, with each vessel's history. */
public class VesselPositionTest extends ToolsTestCase {

    /** Turns the sheet's wheel to an entry and taps Done. */
    private void wheel(Activity form, int field, int position) {
        click(form, field);
        ((WheelPicker) dialogView(R.id.wheelview)).setSelectedItemPosition(position);
        // setSelectedItemPosition in the WheelPicker shown clamps the position to the data, does
        // nothing on empty data and calls no OnItemSelectedListener, so the choice counts only if
        // the sheet reads the wheel when Done is tapped.
        clickDialog(R.id.doneTV);
    }

    /**
     * DatePicker months start at 0, so month 4 is May, and the report of day 5 is listed as
     * 5-05-2024.
     */
    private void date(Activity form, int year, int month, int day) {
        click(form, R.id.dateRL);
        ((DatePicker) dialogView(R.id.mDatePicker)).updateDate(year, month, day);
        clickDialog(R.id.btnOkey);
    }

    private void report(VesselPostionUpdate list, int vessel, String position, int day, int status, String lastPort, String destination) {
        click(list, R.id.addLL);
        AddVesselPostionUpdate add = next(list, AddVesselPostionUpdate.class);
        wheel(add, R.id.vesselNameRL, vessel);
        type(add, R.id.currentPositionET, position);
        date(add, 2024, 4, day);
        wheel(add, R.id.statusRL, status);
        type(add, R.id.lastPortET, lastPort);
        type(add, R.id.destinationET, destination);
        click(add, R.id.saveBT);
        awaitDialog("the saved report");
        dismissAwaited();
        assertTrue(add.isFinishing());
    }

    @Test
    public void reportPositionsViewEditAndDeleteThemAndSeeTheHistory() {
        MainActivity home = openTab(R.id.vesselPostionRL);
        VesselPostionUpdate list = next(home, VesselPostionUpdate.class);
        expectDialog("No record found");
        dismissAwaited();

        click(list, R.id.addLL);
        AddVesselPostionUpdate add = next(list, AddVesselPostionUpdate.class);
        wheel(add, R.id.vesselNameRL, 0);
        type(add, R.id.currentPositionET, "36.10N 14.30E");
        click(add, R.id.saveBT);
        expectDialog("Please select date");
        // A report without a date is refused and stores nothing.
        assertTrue(table("vessel_positions").isEmpty());

        report(list, 0, "37.56N 23.38E", 2, 2, "Piraeus", "Rotterdam");
        report(list, 1, "51.90N 4.48E", 3, 0, "Hamburg", "");
        report(list, 0, "36.10N 14.30E", 5, 2, "Piraeus", "Rotterdam");
        comeBackTo(list);
        // Two reports of vessel 0 and one of vessel 1 give two rows, and the first row carries the
        // date of vessel 0's later report, day 5.
        waitFor("one row a vessel", () -> count(list, R.id.recylerRV) == 2);
        assertEquals("Northern Star", rowText(row(list, R.id.recylerRV, 0), R.id.vesselNameTV));
        assertEquals("5-05-2024", rowText(row(list, R.id.recylerRV, 0), R.id.dateTV));
        // The report saved with an empty destination is listed with N/A.
        assertEquals("N/A", rowText(row(list, R.id.recylerRV, 1), R.id.destinationTV));

        clickIn(row(list, R.id.recylerRV, 0), R.id.viewLL);
        VesselPostionDetails details = next(list, VesselPostionDetails.class);
        assertEquals("36.10N 14.30E", text(details, R.id.currentPositionTV));
        // Status wheel index 2 reads back as Underway; index 6, chosen below, is stored as the
        // text Anchorage.
        assertEquals("Underway", text(details, R.id.statusTV));
        click(details, R.id.editLL);
        EditVesselPostionUpdate edit = next(details, EditVesselPostionUpdate.class);
        wheel(edit, R.id.statusRL, 6);
        type(edit, R.id.remarkET, "Waiting for berth");
        click(edit, R.id.saveBT);
        awaitDialog("the saved edit");
        // Row 2 is the third report saved, the one the details screen showed.
        Map<String, Object> latest = table("vessel_positions").get(2);
        assertEquals("Anchorage", latest.get("status"));
        assertEquals("Waiting for berth", latest.get("remark"));

        clickIn(row(list, R.id.recylerRV, 0), R.id.historyLL);
        VesselPositionHistory history = next(list, VesselPositionHistory.class);
        waitFor("the history", () -> count(history, R.id.recylerRV) == 2);
        assertEquals("36.10N 14.30E", text(history, R.id.currentPositionTV));
        click(history, R.id.deleteLL);
        expectDialog("Select atleast one history");
        // With no report picked, the screen's delete control only warns; after the row's own
        // control is tapped, it asks for OK and one report leaves both the table and the history
        // list.
        clickIn(row(history, R.id.recylerRV, 1), R.id.deleteLL);
        click(history, R.id.deleteLL);
        clickDialog(R.id.okBT);
        waitFor("the deleted report", () -> table("vessel_positions").size() == 2);
        waitFor("the shorter history", () -> count(history, R.id.recylerRV) == 1);

        clickIn(row(list, R.id.recylerRV, 1), R.id.viewLL);
        VesselPostionDetails hamburg = next(list, VesselPostionDetails.class);
        click(hamburg, R.id.editLL);
        EditVesselPostionUpdate other = next(hamburg, EditVesselPostionUpdate.class);
        click(other, R.id.deleteLL);
        awaitDialog("the deletion");
        // Deleting the only report of the second vessel from its edit screen leaves one row in the
        // table.
        waitFor("the deleted vessel report", () -> table("vessel_positions").size() == 1);

        // The last report deleted elsewhere, the history shows no row when it comes back.
        server.store().remove("vessel_positions", table("vessel_positions").get(0));
        comeBackTo(history);
        expectDialog("No history found");
        // With no report left the header falls back to N/A, the same placeholder the list uses for
        // an empty destination.
        assertEquals("N/A", text(history, R.id.currentPositionTV));
        assertEquals(0, count(history, R.id.recylerRV));
    }
}
