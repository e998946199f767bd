/*
 * Builds a FAL 3 ship's stores declaration header with two store lines, then edits, copies, sends
 * and deletes it, checking the list rows and the stored ism_shipstore record after each step.
 * Store lines go through a shared helper that starts from the form's add-more button or from one
 * on an existing row.
 */
package brarivio.com.brarivio.ism_laytime;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.AddShipStoreForm2Activity;
import brarivio.com.brarivio.activities.ism_module.Add_ISM_ShipDeclarationActivity;
import brarivio.com.brarivio.activities.ism_module.EditShipForm2Activity;
import brarivio.com.brarivio.activities.ism_module.Edit_ISM_ShipDeclarationActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.ism_module.List_ISM_Ships_DeclarationActivity;

import static org.junit.Assert.assertEquals;

/** J31: ship's stores declaration (FAL 3), its header and store lines. */
public class ShipStoresDeclarationTest extends IsmTestCase {

    /**
     * Fills and submits one store line from the given add-more view. For an article starting with
     * F, it first submits the blank line and expects the article-name prompt, so only the fuel
     * line here checks that prompt.
     */
    private void storeLine(Activity form, View addMore, String article, String quantity) {
        addMore.performClick();
        AddShipStoreForm2Activity line = next(form, AddShipStoreForm2Activity.class);
        if (article.startsWith("F")) {
            click(line, R.id.submitLL);
            ok("Please enter the name of articles.");
        }
        type(line, R.id.name_ArtcileET, article);
        type(line, R.id.quantityET, quantity);
        type(line, R.id.location_on_boardET, "Store room");
        click(line, R.id.submitLL);
        returnTo(form, line);
    }

    @Test
    public void addEditCopyDeleteViewAndMailShipStores() {
        ISM_Pre_Arrival_Forms forms = openForms();
        click(forms, R.id.shipStoreDeclarationLL);
        List_ISM_Ships_DeclarationActivity list = next(forms, List_ISM_Ships_DeclarationActivity.class);
        ok("No record found.");

        click(list, R.id.addRL);
        Add_ISM_ShipDeclarationActivity add = next(list, Add_ISM_ShipDeclarationActivity.class);
        settle();
        // Arrival spinner position 1 is shown on the list as Arrival.
        pick(add, R.id.arrivalSpinner, 1);
        type(add, R.id.editVoyageNumberET, "V-301");
        type(add, R.id.editportArrivalDepET, "Piraeus");
        type(add, R.id.editdateOfArrivalDEPET, "12-05-2025");
        type(add, R.id.editPort_Of_CallET, "Malta");
        type(add, R.id.editNum_of_PersonET, "21");
        type(add, R.id.editstay_PeriodET, "3 days");
        // Only the stamp is set, so the stored signature stays No.
        click(add, R.id.stampYes);
        storeLine(add, add.findViewById(R.id.addMoreLL), "Fuel oil", "120 t");
        RecyclerView lines = awaitRows(add, R.id.ism_general_cargoRV, 1);
        // The second line is added from the first row's add-more button and lands as row 1.
        storeLine(add, row(lines, 0).findViewById(R.id.addMoreLL), "Provisions", "2 t");
        lines = awaitRows(add, R.id.ism_general_cargoRV, 2);
        assertEquals("Provisions", rowText(row(lines, 1), R.id.name_of_masterTV));
        click(add, R.id.submitRL);
        ok("Added successfully");
        back(list);

        RecyclerView rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Arrival", rowText(row(rv, 0), R.id.arrival_depTV));
        assertEquals("Piraeus", rowText(row(rv, 0), R.id.port_MadeTV));
        Map<String, Object> stored = table("ism_shipstore").get(0);
        assertEquals("Yes", stored.get("master_stamp"));
        assertEquals("No", stored.get("master_signature"));
        // Both store lines are kept inside the header record under form2.
        assertEquals(2, ((List<?>) stored.get("form2")).size());

        // edit: a store line's quantity, drop the other, rename
        menu(rv, 0, R.id.editRL);
        Edit_ISM_ShipDeclarationActivity edit = next(list, Edit_ISM_ShipDeclarationActivity.class);
        RecyclerView editLines = awaitRows(edit, R.id.ism_general_cargoRV, 2);
        // The edit form reopens with the header fields as saved, such as the port of call.
        assertEquals("Malta", text(edit, R.id.editPort_Of_CallET));
        clickIn(row(editLines, 1), R.id.editRL);
        EditShipForm2Activity line = next(edit, EditShipForm2Activity.class);
        assertEquals("2 t", text(line, R.id.quantityET));
        type(line, R.id.quantityET, "3 t");
        // The edit line screen saves through its update button, not a submit button.
        click(line, R.id.updateLL);
        returnTo(edit, line);
        // Fuel oil, in row 0, is deleted, leaving the edited Provisions line.
        clickIn(row(awaitRows(edit, R.id.ism_general_cargoRV, 2), 0), R.id.delRL);
        awaitRows(edit, R.id.ism_general_cargoRV, 1);
        type(edit, R.id.editListNameET, "Piraeus stores");
        click(edit, R.id.submitRL);
        ok("Updated successfully");
        back(list);
        rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Piraeus stores", rowText(row(rv, 0), R.id.list_nameTV));
        List<?> items = (List<?>) table("ism_shipstore").get(0).get("form2");
        assertEquals(1, items.size());
        // The one stored line left is Provisions, with its new quantity.
        assertEquals("3 t", ((Map<?, ?>) items.get(0)).get("quantity"));

        // copy; preview, print, download and mail the copy; delete the original
        menu(rv, 0, R.id.copyRL);
        yes("Are you sure you want to copy this item?");
        ok("List copied successfully");
        rv = awaitRows(list, R.id.dataRV, 2);
        // The copy is added after the original as row 1, with a prefixed name.
        assertEquals("Copy of Piraeus stores", rowText(row(rv, 1), R.id.list_nameTV));
        // The map returned for the copy's send actions is expected to carry this subject.
        assertEquals("IMO Ship's Stores Declaration", previewPrintDownloadMail(list, rv, 1).get("subject"));
        menu(rv, 0, R.id.deleteRL);
        yes("Are you sure you want to delete this item?");
        rv = awaitRows(list, R.id.dataRV, 1);
        // With the original gone, the copy moves up to row 0.
        assertEquals("Copy of Piraeus stores", rowText(row(rv, 0), R.id.list_nameTV));
    }
}
