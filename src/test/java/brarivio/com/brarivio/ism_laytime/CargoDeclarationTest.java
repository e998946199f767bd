/*
 * Walks the cargo declaration list through add, edit, copy, preview and mail, a cancelled copy,
 * and delete, checking the screens and the ism_cargo rows after each step. cargoLine adds one
 * cargo line from any add more button and returns to the form, first showing the missing-marks
 * message when the marks start with C. The edit step rebuilds the edit activity from saved state
 * while a line screen is open, so that line's result has to reach the new instance. Steps depend
 * on order: each one works on the rows the last one left.
 */
package brarivio.com.brarivio.ism_laytime;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.AddForum2IMOActivity;
import brarivio.com.brarivio.activities.ism_module.AddISM_Cargo_DeclarationActivity;
import brarivio.com.brarivio.activities.ism_module.EditForm2IMOActivity;
import brarivio.com.brarivio.activities.ism_module.Edit_Imo_Cargo_DeclarationActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.ism_module.List_IMO_Cargo_DeclarationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: cargo declaration (FAL 2), its header and cargo lines. */
public class CargoDeclarationTest extends IsmTestCase {

    /** Clicks an "add more" button and fills the cargo line screen it opens. */
    private void cargoLine(android.app.Activity form, android.view.View addMore, String marks, String goods) {
        // performClick would run even on a hidden view, so visibility is asserted first to match
        // what a user can tap.
        assertTrue(addMore.isShown());
        addMore.performClick();
        AddForum2IMOActivity line = next(form, AddForum2IMOActivity.class);
        // Of this test's lines only CN-1 starts with C, so the empty-submit check runs once; TX-2
        // skips it.
        if (marks.startsWith("C")) {
            click(line, R.id.submitLL);
            ok("Please enter the marks and numbers.");
        }
        type(line, R.id.marks_numET, marks);
        type(line, R.id.numberPackagesET, "12 pallets");
        type(line, R.id.descriptionGoodsET, goods);
        type(line, R.id.grossWeightET, "3400");
        type(line, R.id.meaurmentET, "18 m3");
        click(line, R.id.submitLL);
        // The finished line screen's result goes back to form, and the row counts checked after
        // each call show that it arrived.
        returnTo(form, line);
    }

    @Test
    public void addEditCopyDeleteViewAndMailCargoDeclarations() {
        ISM_Pre_Arrival_Forms forms = openForms();
        click(forms, R.id.cargoDeclarationLL);
        List_IMO_Cargo_DeclarationActivity list = next(forms, List_IMO_Cargo_DeclarationActivity.class);
        ok("No record found.");

        click(list, R.id.addRL);
        AddISM_Cargo_DeclarationActivity add = next(list, AddISM_Cargo_DeclarationActivity.class);
        // The form is settled and waited on until its add more button shows, the state in which
        // the first line can be added.
        settle();
        waitFor("the empty form", () -> add.findViewById(R.id.addMoreLL).isShown());
        // Position 2 of the arrival spinner is the choice later listed as Departure.
        pick(add, R.id.arrivalSpinner, 2);
        type(add, R.id.editVoyageNumberET, "V-201");
        type(add, R.id.editPostET, "Rotterdam");
        type(add, R.id.editPort_Of_LoadingET, "Santos");
        type(add, R.id.editNameOfMasterET, "J. Smith");
        // Signature yes and stamp no are stored as Yes and No, checked on the stored row below.
        click(add, R.id.signatureYes);
        click(add, R.id.stampNo);
        cargoLine(add, add.findViewById(R.id.addMoreLL), "CN-1", "Coffee");
        RecyclerView lines = awaitRows(add, R.id.ism_general_cargoRV, 1);
        // Laying the form out makes the first row's own add more button shown, which cargoLine
        // asserts.
        layout(add);
        cargoLine(add, row(lines, 0).findViewById(R.id.addMoreLL), "TX-2", "Cotton");   // the last line's own button
        lines = awaitRows(add, R.id.ism_general_cargoRV, 2);
        assertEquals("Cotton", rowText(row(lines, 1), R.id.descriptionGoodsTV));
        click(add, R.id.submitTV);
        ok("Added successfully");
        back(list);

        RecyclerView rv = awaitRows(list, R.id.dataRV, 1);
        // No list name was typed, so the new declaration is listed under the default name List 1.
        assertEquals("Departure", rowText(row(rv, 0), R.id.arrival_depTV));
        assertEquals("List 1", rowText(row(rv, 0), R.id.list_nameTV));
        Map<String, Object> stored = table("ism_cargo").get(0);
        assertEquals("Yes", stored.get("master_signature"));
        assertEquals("No", stored.get("master_stamp"));
        // form2 holds the cargo lines as a list: two after CN-1 and TX-2.
        assertEquals(2, ((List<?>) stored.get("form2")).size());

        // edit: rename, change a cargo line, drop the other
        menu(rv, 0, R.id.editRL);
        Edit_Imo_Cargo_DeclarationActivity edit = next(list, Edit_Imo_Cargo_DeclarationActivity.class);
        RecyclerView editLines = awaitRows(edit, R.id.ism_general_cargoRV, 2);
        assertEquals("Santos", text(edit, R.id.editPort_Of_LoadingET));
        assertTrue(((RadioButton) edit.findViewById(R.id.signatureYes)).isChecked());
        layout(edit);
        // The arrival spinner shows the stored Departure choice once the form has been laid out.
        assertEquals("Departure", ((Spinner) edit.findViewById(R.id.arrivalSpinner)).getSelectedItem());
        clickIn(row(editLines, 0), R.id.editRL);
        EditForm2IMOActivity line = next(edit, EditForm2IMOActivity.class);
        assertEquals("Coffee", text(line, R.id.descriptionGoodsET));
        type(line, R.id.descriptionGoodsET, "Green coffee");
        click(line, R.id.updateLL);
        // the form is made again (a tablet turned) while the line was open: the line comes back to it
        Bundle state = new Bundle();
        // Saving state and building a new controller with the same intent recreates the activity.
        // Create, start, restore and postCreate run with the bundle before the line's result is
        // returned; resume and visible run only after it.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(edit, state);
        ActivityController<Edit_Imo_Cargo_DeclarationActivity> again = Robolectric.buildActivity(Edit_Imo_Cargo_DeclarationActivity.class, edit.getIntent());
        edit = again.create(state).start().restoreInstanceState(state).postCreate(state).get();
        returnTo(edit, line);
        again.resume().visible();
        // Both lines survive the rebuild, and deleting the second leaves one.
        clickIn(row(awaitRows(edit, R.id.ism_general_cargoRV, 2), 1), R.id.delRL);
        awaitRows(edit, R.id.ism_general_cargoRV, 1);
        // An empty list name is refused with its own message before the update is sent.
        type(edit, R.id.editListNameET, "");
        click(edit, R.id.submitTV);
        ok("Please enter the list name.");
        type(edit, R.id.editListNameET, "Santos cargo");
        click(edit, R.id.submitTV);
        ok("Updated successfully");
        back(list);
        rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Santos cargo", rowText(row(rv, 0), R.id.list_nameTV));
        List<?> items = (List<?>) table("ism_cargo").get(0).get("form2");
        assertEquals(1, items.size());
        // The remaining stored line carries the edited description, so the line update made it
        // through the rebuild.
        assertEquals("Green coffee", ((Map<?, ?>) items.get(0)).get("description_of_goods"));

        // copy, then preview, print, download and mail the copy, call a second copy off, and delete the original
        menu(rv, 0, R.id.copyRL);
        yes("Are you sure you want to copy this item?");
        ok("List copied successfully");
        rv = awaitRows(list, R.id.dataRV, 2);
        // The copy takes the name with a Copy of prefix and appears as row 1.
        assertEquals("Copy of Santos cargo", rowText(row(rv, 1), R.id.list_nameTV));
        // Preview, print, download and mail run on the copy, and the sent mail's subject is
        // checked.
        assertEquals("IMO Cargo Declaration", previewPrintDownloadMail(list, rv, 1).get("subject"));
        menu(rv, 0, R.id.copyRL);
        // A second copy is asked for and then cancelled, so the list keeps two rows until the
        // delete.
        assertEquals("Are you sure you want to copy this item?", message("the copy question"));
        clickDialog(R.id.cancelBT);
        menu(rv, 0, R.id.deleteRL);
        yes("Are you sure you want to delete this item?");
        rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Copy of Santos cargo", rowText(row(rv, 0), R.id.list_nameTV));
        // Deleting row 0, the original, leaves the copy as row 0 and a single stored row.
        assertEquals(1, table("ism_cargo").size());
    }
}
