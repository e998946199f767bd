/*
 * Drives the crew list screens through the UI: two lists are added, one for arrival and one for
 * departure, through the add helper. The first is edited and checked in the stored table. The
 * second is copied through the add screen opened with its values, and the copy is mailed. The
 * second is then deleted, and the row order is checked after each change.
 */
package brarivio.com.brarivio.ism_laytime;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.Add_ISM_Crew_ListActivity;
import brarivio.com.brarivio.activities.ism_module.Edit_ISM_CrewActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.ism_module.List_ISM_CrewListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J33: crew list (FAL 5). */
public class CrewListTest extends IsmTestCase {

    /**
     * arrivalOrDeparture is the id of the radio button to click; the save button is generateLL and
     * reports "Added successfully".
     */
    private void add(List_ISM_CrewListActivity list, int arrivalOrDeparture, String voyage, String port, String lastPort) {
        click(list, R.id.addRL);
        Add_ISM_Crew_ListActivity add = next(list, Add_ISM_Crew_ListActivity.class);
        settle();
        click(add, arrivalOrDeparture);
        click(add, R.id.signatureYes);
        click(add, R.id.stampNo);
        type(add, R.id.voyageNoET, voyage);
        type(add, R.id.portET, port);
        // The date is typed as fixed day-month-year text.
        type(add, R.id.dateET, "02-06-2025");
        type(add, R.id.lastPortET, lastPort);
        click(add, R.id.generateLL);
        ok("Added successfully");
        back(list);
    }

    @Test
    public void addEditCopyDeleteViewAndMailCrewLists() {
        ISM_Pre_Arrival_Forms forms = openForms();
        click(forms, R.id.crew_ListLL);
        List_ISM_CrewListActivity list = next(forms, List_ISM_CrewListActivity.class);
        ok("No record found.");

        add(list, R.id.arrival, "V-501", "Valencia", "Genoa");
        // Waits for the first row before the second add, so each add starts from a settled list.
        awaitRows(list, R.id.dataRV, 1);
        add(list, R.id.departure, "V-502", "Valencia", "Valencia");
        RecyclerView rv = awaitRows(list, R.id.dataRV, 2);
        assertEquals("Arrival", rowText(row(rv, 0), R.id.arrival_depTV));
        // The name_MasterTV field of the row shows the last port typed, here "Genoa".
        assertEquals("Genoa", rowText(row(rv, 0), R.id.name_MasterTV));
        assertEquals("Departure", rowText(row(rv, 1), R.id.arrival_depTV));

        // edit the first: the form shows it as stored, arrival checked
        menu(rv, 0, R.id.editRL);
        Edit_ISM_CrewActivity edit = next(list, Edit_ISM_CrewActivity.class);
        // The edit form fills after it opens, so the test waits for the stored port before
        // checking the radio buttons.
        waitFor("the stored crew list", () -> text(edit, R.id.portET).equals("Valencia"));
        assertTrue(((RadioButton) edit.findViewById(R.id.arrival)).isChecked());
        assertTrue(((RadioButton) edit.findViewById(R.id.signatureYes)).isChecked());
        type(edit, R.id.lastPortET, "Livorno");
        click(edit, R.id.generateLL);
        ok("Updated successfully");
        back(list);
        waitFor("the edited row", () -> rowText(row(awaitRows(list, R.id.dataRV, 2), 0), R.id.name_MasterTV).equals("Livorno"));
        Map<String, Object> stored = table("ism_crew_list").get(0);
        // Arrival is stored as "1" in arrival_dep.
        assertEquals("1", stored.get("arrival_dep"));
        assertEquals("No", stored.get("master_stamp"));

        // copy the second through the add screen, then send the copy and delete the second
        rv = awaitRows(list, R.id.dataRV, 2);
        // Here copy opens the add screen filled with the row's values, instead of copying straight
        // into the list.
        menu(rv, 1, R.id.copyRL);
        yes("Are you sure you want to copy this item?");
        Add_ISM_Crew_ListActivity copy = next(list, Add_ISM_Crew_ListActivity.class);
        waitFor("the copied values", () -> text(copy, R.id.voyageNoET).equals("V-502"));
        assertTrue(((RadioButton) copy.findViewById(R.id.departure)).isChecked());
        type(copy, R.id.voyageNoET, "V-503");
        click(copy, R.id.generateLL);
        ok("Added successfully");
        back(list);
        // The saved copy is appended as row 2.
        rv = awaitRows(list, R.id.dataRV, 3);
        assertEquals("V-503", rowText(row(rv, 2), R.id.voyageNoTV));
        assertEquals("Departure", rowText(row(rv, 2), R.id.arrival_depTV));
        assertEquals("IMO Crew List", previewPrintDownloadMail(list, rv, 2).get("subject"));
        // Deletes row 1, the original departure list, so the copy V-503 moves up to row 1.
        menu(rv, 1, R.id.deleteRL);
        yes("Are you sure you want to delete this item?");
        rv = awaitRows(list, R.id.dataRV, 2);
        assertEquals("V-503", rowText(row(rv, 1), R.id.voyageNoTV));
    }
}
