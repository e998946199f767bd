/*
 * Drives the IMO general declaration screens through the UI: two declarations are added, one for
 * arrival and one for departure. The first is edited, and the second is copied through the add
 * screen opened with its values. Mail runs from the first, whose form is then reset and submitted,
 * and the copy is deleted. Rows are checked on screen, and the stored table is checked after each
 * save.
 */
package brarivio.com.brarivio.ism_laytime;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.Add_ISM_GeneralDeclarationActivity;
import brarivio.com.brarivio.activities.ism_module.EDIT_ISM_GeneralDeclarationActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.ism_module.List_IMO_General_Cargo_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: IMO general declaration (FAL 1). */
public class GeneralDeclarationTest extends IsmTestCase {

    /**
     * Clicks the given arrival or departure radio button and the signature button, then submits
     * through btnSubmitIn.
     */
    private void add(List_IMO_General_Cargo_Activity list, int arrivalOrDeparture, String voyage, String port, String master) {
        click(list, R.id.addRL);
        Add_ISM_GeneralDeclarationActivity add = next(list, Add_ISM_GeneralDeclarationActivity.class);
        settle();
        click(add, arrivalOrDeparture);
        type(add, R.id.voyage_plannerET, voyage);
        type(add, R.id.portarrival_departureET, port);
        type(add, R.id.name_of_masterET, master);
        click(add, R.id.signature_YesRB);
        click(add, R.id.btnSubmitIn);
        ok("Added successfully");
        // After the success dialog the add screen has closed itself.
        assertTrue(add.isFinishing());
        back(list);
    }

    @Test
    public void addEditResetCopyDeleteViewAndMailDeclarations() {
        ISM_Pre_Arrival_Forms forms = openForms();
        click(forms, R.id.imoGeneralDeclarationLL);
        List_IMO_General_Cargo_Activity list = next(forms, List_IMO_General_Cargo_Activity.class);
        ok("No record found.");

        add(list, R.id.arrivalRB, "V-101", "Rotterdam", "J. Smith");
        // Waits for the first row before the second add starts.
        awaitRows(list, R.id.dataRV, 1);
        add(list, R.id.departureRB, "V-102", "Hamburg", "A. Jones");
        RecyclerView rv = awaitRows(list, R.id.dataRV, 2);
        assertEquals("Arrival", rowText(row(rv, 0), R.id.itemarrival_departureTV));
        assertEquals("Departure", rowText(row(rv, 1), R.id.itemarrival_departureTV));
        // Rows keep the order they were added in, so row 1 is the Hamburg departure.
        assertEquals("Hamburg", rowText(row(rv, 1), R.id.port_arrival_departureTV));
        List<Map<String, Object>> stored = table("ism_general");
        // Clicking signature_YesRB stores "Yes" as master_signature.
        assertEquals("Yes", stored.get(0).get("master_signature"));

        // edit the first: the form shows what was stored, arrival checked
        menu(rv, 0, R.id.editRL);
        EDIT_ISM_GeneralDeclarationActivity edit = next(list, EDIT_ISM_GeneralDeclarationActivity.class);
        // The edit form fills after it opens, so the test waits for the stored voyage before
        // checking the radio button.
        waitFor("the stored declaration", () -> text(edit, R.id.voyage_plannerET).equals("V-101"));
        assertTrue(((RadioButton) edit.findViewById(R.id.arrivalRB)).isChecked());
        type(edit, R.id.portarrival_departureET, "Antwerp");
        click(edit, R.id.btnSubmitIn);
        ok("Updated successfully");
        back(list);
        waitFor("the edited port", () -> rowText(row(awaitRows(list, R.id.dataRV, 2), 0), R.id.port_arrival_departureTV).equals("Antwerp"));
        // Arrival is stored as "1" in arrival_dep.
        assertEquals("1", table("ism_general").get(0).get("arrival_dep"));

        // copy the second: the add screen opens with its values, and saves a new declaration
        rv = awaitRows(list, R.id.dataRV, 2);
        // Copy opens the add screen filled with row 1's values; a new voyage number is typed and a
        // third declaration is saved.
        menu(rv, 1, R.id.copyRL);
        yes("Are you sure you want to copy this item?");
        Add_ISM_GeneralDeclarationActivity copy = next(list, Add_ISM_GeneralDeclarationActivity.class);
        waitFor("the copied values", () -> text(copy, R.id.portarrival_departureET).equals("Hamburg"));
        type(copy, R.id.voyage_plannerET, "V-103");
        click(copy, R.id.btnSubmitIn);
        ok("Added successfully");
        back(list);
        rv = awaitRows(list, R.id.dataRV, 3);
        // The row's destinationTV field shows the voyage number, here "V-103".
        assertEquals("V-103", rowText(row(rv, 2), R.id.destinationTV));
        assertEquals("Departure", rowText(row(rv, 2), R.id.itemarrival_departureTV));

        // preview, print, download and mail the first
        assertEquals("IMO General Declaration", previewPrintDownloadMail(list, rv, 0).get("subject"));

        // reset from the edit screen: the vessel's declarations stay, their entries are cleared
        menu(rv, 0, R.id.editRL);
        EDIT_ISM_GeneralDeclarationActivity reset = next(list, EDIT_ISM_GeneralDeclarationActivity.class);
        waitFor("the stored declaration", () -> text(reset, R.id.portarrival_departureET).equals("Antwerp"));
        click(reset, R.id.resetBTN);
        ok("Reset successfully");
        waitFor("the cleared form", () -> text(reset, R.id.portarrival_departureET).isEmpty());
        // Reset has already cleared the port of the second stored declaration, before anything is
        // submitted.
        assertEquals("", table("ism_general").get(1).get("arrival_dep_port"));
        // submitted as it shows: nothing checked, so no arrival or signature from the first load
        click(reset, R.id.btnSubmitIn);
        ok("Updated successfully");
        // With no radio button checked, arrival_dep is stored as an empty string.
        assertEquals("", table("ism_general").get(0).get("arrival_dep"));
        assertEquals("", table("ism_general").get(0).get("master_signature"));
        back(list);
        // The reset keeps all three declarations in the list.
        rv = awaitRows(list, R.id.dataRV, 3);

        // delete the copy
        menu(rv, 2, R.id.deleteRL);
        yes("Are you sure you want to delete this item?");
        awaitRows(list, R.id.dataRV, 2);
        assertEquals(2, table("ism_general").size());
    }
}
