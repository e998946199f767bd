/*
 * Builds a FAL 6 passenger list header with two passenger lines, then edits, copies, sends and
 * deletes it, checking the list rows and the stored ism_passenger record after each step.
 * Passenger lines are added through a shared helper. It starts from either the form's own add-more
 * button or one on an existing row, and each line screen returns to the form before the next step.
 */
package brarivio.com.brarivio.ism_laytime;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.AddPassengerListActivity;
import brarivio.com.brarivio.activities.ism_module.AddPassengerListForm2Activity;
import brarivio.com.brarivio.activities.ism_module.EditPassengerForm2Activity;
import brarivio.com.brarivio.activities.ism_module.EditPassengerListActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.ism_module.List_ISM_PassengerListActivity;

import static org.junit.Assert.assertEquals;

/** J34: passenger list (FAL 6), a line per passenger. */
public class PassengerListTest extends IsmTestCase {

    /**
     * Fills and submits one passenger line from the given add-more view; for transit position 2 it
     * first submits the blank line and expects the family-name prompt. The serial number is P plus
     * the length of the name.
     */
    private void passenger(Activity form, View addMore, String name, String nationality, int transit) {
        addMore.performClick();
        AddPassengerListForm2Activity line = next(form, AddPassengerListForm2Activity.class);
        pick(line, R.id.transitPassengerSpinner, transit);
        if (transit == 2) {
            click(line, R.id.submitLL);
            ok("Please enter the family name.");
        }
        type(line, R.id.nameET, name);
        type(line, R.id.nationalityET, nationality);
        type(line, R.id.placeofBirthET, "Lyon");
        type(line, R.id.dateofBirthET, "03-04-1980");
        type(line, R.id.typeOf_IdentityET, "Passport");
        type(line, R.id.serialNumberET, "P" + name.length());
        type(line, R.id.port_of_embarkationET, "Marseille");
        type(line, R.id.port_of_disembarkationET, "Tunis");
        click(line, R.id.submitLL);
        returnTo(form, line);
    }

    @Test
    public void addEditCopyDeleteViewAndMailPassengerLists() {
        ISM_Pre_Arrival_Forms forms = openForms();
        click(forms, R.id.passenger_ListLL);
        List_ISM_PassengerListActivity list = next(forms, List_ISM_PassengerListActivity.class);
        ok("No record found.");

        click(list, R.id.addRL);
        AddPassengerListActivity add = next(list, AddPassengerListActivity.class);
        settle();
        // Arrival spinner position 2 is shown on the list as Departure.
        pick(add, R.id.arrivalSpinner, 2);
        type(add, R.id.editVoyageNumberET, "V-601");
        type(add, R.id.editportArrivalDepET, "Marseille");
        type(add, R.id.editdateOfArrivalDEPET, "10-07-2025");
        click(add, R.id.signatureYes);
        click(add, R.id.stampYes);
        passenger(add, add.findViewById(R.id.addMoreLL), "Dupont", "French", 2);
        // Each added line must appear in the form's list before the next one is added from it.
        RecyclerView lines = awaitRows(add, R.id.ism_general_cargoRV, 1);
        // The second line is added from the first row's add-more button and lands as row 1.
        passenger(add, row(lines, 0).findViewById(R.id.addMoreLL), "Ben Ali", "Tunisian", 1);
        lines = awaitRows(add, R.id.ism_general_cargoRV, 2);
        assertEquals("Tunisian", rowText(row(lines, 1), R.id.nationalityTV));
        click(add, R.id.submitTV);
        ok("Added successfully");
        back(list);

        RecyclerView rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Departure", rowText(row(rv, 0), R.id.arrival_depTV));
        assertEquals("Marseille", rowText(row(rv, 0), R.id.port_arrival_departureTV));
        Map<String, Object> stored = table("ism_passenger").get(0);
        // Both stamp and signature were set to Yes, but only the stamp is read back.
        assertEquals("Yes", stored.get("master_stamp"));
        List<?> items = (List<?>) stored.get("form2");
        // Transit position 2 was stored as No and position 1 as Yes.
        assertEquals("No", ((Map<?, ?>) items.get(0)).get("transit_passenger"));
        assertEquals("Yes", ((Map<?, ?>) items.get(1)).get("transit_passenger"));

        // edit: a passenger's port of disembarkation, drop the other, rename
        menu(rv, 0, R.id.editRL);
        EditPassengerListActivity edit = next(list, EditPassengerListActivity.class);
        RecyclerView editLines = awaitRows(edit, R.id.ism_general_cargoRV, 2);
        assertEquals("V-601", text(edit, R.id.editVoyageNumberET));
        clickIn(row(editLines, 1), R.id.editRL);
        EditPassengerForm2Activity line = next(edit, EditPassengerForm2Activity.class);
        assertEquals("Ben Ali", text(line, R.id.nameET));
        layout(line);
        type(line, R.id.port_of_disembarkationET, "Sfax");
        click(line, R.id.submitLL);
        returnTo(edit, line);
        // Dupont, in row 0, is deleted, leaving the edited Ben Ali line.
        clickIn(row(awaitRows(edit, R.id.ism_general_cargoRV, 2), 0), R.id.delRL);
        awaitRows(edit, R.id.ism_general_cargoRV, 1);
        type(edit, R.id.editListNameET, "Tunis run");
        click(edit, R.id.submitTV);
        ok("Updated successfully");
        back(list);
        rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Tunis run", rowText(row(rv, 0), R.id.listNameTV));
        items = (List<?>) table("ism_passenger").get(0).get("form2");
        assertEquals(1, items.size());
        assertEquals("Sfax", ((Map<?, ?>) items.get(0)).get("port_of_disembark"));
        // The remaining line is Ben Ali's, with the new port and the transit answer it was added
        // with.
        assertEquals("Yes", ((Map<?, ?>) items.get(0)).get("transit_passenger"));

        // copy; preview, print, download and mail the copy; delete the original
        menu(rv, 0, R.id.copyRL);
        yes("Are you sure you want to copy this item?");
        ok("List copied successfully");
        rv = awaitRows(list, R.id.dataRV, 2);
        // The copy is added after the original as row 1, with a prefixed name.
        assertEquals("Copy of Tunis run", rowText(row(rv, 1), R.id.listNameTV));
        // The map returned for the copy's send actions is expected to carry this subject.
        assertEquals("IMO Passenger List", previewPrintDownloadMail(list, rv, 1).get("subject"));
        menu(rv, 0, R.id.deleteRL);
        yes("Are you sure you want to delete this item?");
        rv = awaitRows(list, R.id.dataRV, 1);
        // With the original gone, the copy moves up to row 0.
        assertEquals("Copy of Tunis run", rowText(row(rv, 0), R.id.listNameTV));
    }
}
