/*
 * Drives the crew's effects declaration screens through the UI, from the pre-arrival forms menu to
 * the list and its add, edit and line screens. A declaration is added with two crew lines, each
 * entered by crewLine on a line screen whose result goes back to the form. The test then edits one
 * line's effects, deletes the other line and renames the declaration. It copies the declaration,
 * runs preview, print, download and mail on the copy, and deletes the original. After each save,
 * back() makes the list reload in onResume, and each read waits through awaitRows for the expected
 * row count.
 */
package brarivio.com.brarivio.ism_laytime;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.AddISM_CrewsDeclarationForm2Activity;
import brarivio.com.brarivio.activities.ism_module.Add_ISM_CrewDeclarationActivity;
import brarivio.com.brarivio.activities.ism_module.EditCrewDeclarationForum2Activity;
import brarivio.com.brarivio.activities.ism_module.Edit_ISM_CrewDeclarationActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.ism_module.List_ISM_Crew_EffectsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J32: crew's effects declaration (FAL 4), with a signed line per crew member. */
public class CrewEffectsDeclarationTest extends IsmTestCase {

    /**
     * addMore is either the form's own add-more button (first line) or the one inside an existing
     * row; the line screen is opened for a result, so returnTo hands its result back to form.
     */
    private void crewLine(Activity form, View addMore, String number, String name, String effects) {
        addMore.performClick();
        AddISM_CrewsDeclarationForm2Activity line = next(form, AddISM_CrewsDeclarationForm2Activity.class);
        type(line, R.id.numberET, number);
        type(line, R.id.givenNameET, name);
        type(line, R.id.rankRatingET, "AB");
        type(line, R.id.effectsRestrivtionET, effects);
        // Only the line numbered "1" submits before a signature is picked, so the validation
        // message is checked once per test and later lines go straight on.
        if (number.equals("1")) {
            click(line, R.id.submitLL);
            ok("Please add the signature image.");
        }
        // pickImage runs the chooser and the cropper; without a picture the submit is refused, as
        // the check above shows.
        pickImage(line, R.id.addSignatureIMG);
        click(line, R.id.submitLL);
        // returnTo asserts the line screen finished, so a refused submit fails the test here.
        returnTo(form, line);
    }

    @Test
    public void addEditCopyDeleteViewAndMailCrewEffects() {
        ISM_Pre_Arrival_Forms forms = openForms();
        click(forms, R.id.crewEffectDeclarationLL);
        List_ISM_Crew_EffectsActivity list = next(forms, List_ISM_Crew_EffectsActivity.class);
        ok("No record found.");

        click(list, R.id.addRL);
        Add_ISM_CrewDeclarationActivity add = next(list, Add_ISM_CrewDeclarationActivity.class);
        // Waits until every queued request has been answered, so a late answer cannot overwrite
        // the voyage number typed next.
        settle();
        type(add, R.id.editVoyageNumberET, "V-401");
        ((SwitchButton) add.findViewById(R.id.signature_SwitchBtn)).setChecked(true);
        crewLine(add, add.findViewById(R.id.addMoreLL), "1", "Ivan Petrov", "1 camera");
        // awaitRows waits for exactly 1 adapter item and lays the list out, so row(lines, 0) can
        // find its view holder.
        RecyclerView lines = awaitRows(add, R.id.ism_general_cargoRV, 1);
        crewLine(add, row(lines, 0).findViewById(R.id.addMoreLL), "2", "Li Wei", "2 bottles of wine");
        lines = awaitRows(add, R.id.ism_general_cargoRV, 2);
        // The second line's given name shows in row 1's editFamilyNameET field.
        assertEquals("Li Wei", rowText(row(lines, 1), R.id.editFamilyNameET));
        click(add, R.id.submitTV);
        ok("Added successfully");
        back(list);

        RecyclerView rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("V-401", rowText(row(rv, 0), R.id.voyageNOTV));
        // get(0) is the only stored declaration; its form2 value holds the crew lines as a list of
        // maps.
        Map<String, Object> stored = table("ism_creweffect").get(0);
        assertEquals("Yes", stored.get("master_signature"));
        // No stamp is chosen in this test, and "No" is what gets stored.
        assertEquals("No", stored.get("master_stamp"));
        List<?> items = (List<?>) stored.get("form2");
        assertEquals(2, items.size());
        String signature = (String) ((Map<?, ?>) items.get(0)).get("signature");
        // The signature is stored as a URL under the server's base URL; it is kept to check that
        // an edit leaves it unchanged.
        assertTrue(signature, signature.startsWith(server.baseUrl()));

        // edit: one line's effects; drop the other; the kept line keeps its stored signature
        menu(rv, 0, R.id.editRL);
        Edit_ISM_CrewDeclarationActivity edit = next(list, Edit_ISM_CrewDeclarationActivity.class);
        RecyclerView editLines = awaitRows(edit, R.id.ism_general_cargoRV, 2);
        assertEquals("V-401", text(edit, R.id.editVoyageNumberET));
        assertTrue(((SwitchButton) edit.findViewById(R.id.signature_SwitchBtn)).isChecked());
        // The row's edit button opens the line editor filled with that line's stored values.
        clickIn(row(editLines, 0), R.id.editRL);
        EditCrewDeclarationForum2Activity line = next(edit, EditCrewDeclarationForum2Activity.class);
        assertEquals("Ivan Petrov", text(line, R.id.givenNameET));
        type(line, R.id.effectsRestrivtionET, "1 camera, 1 laptop");
        click(line, R.id.submitLL);
        returnTo(edit, line);
        // The rows are looked up again, because the list may have redrawn after the line's result
        // came back.
        clickIn(row(awaitRows(edit, R.id.ism_general_cargoRV, 2), 1), R.id.delRL);
        awaitRows(edit, R.id.ism_general_cargoRV, 1);
        type(edit, R.id.editListNameET, "Arrival effects");
        click(edit, R.id.submitTV);
        ok("Updated successfully");
        back(list);
        rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Arrival effects", rowText(row(rv, 0), R.id.list_nameTV));
        items = (List<?>) table("ism_creweffect").get(0).get("form2");
        assertEquals(1, items.size());
        assertEquals("1 camera, 1 laptop", ((Map<?, ?>) items.get(0)).get("customs_effect"));
        // The kept line still carries the signature stored at add time, although the edit never
        // picked an image.
        assertEquals(signature, ((Map<?, ?>) items.get(0)).get("signature"));

        // copy; preview, print, download and mail the copy; delete the original
        menu(rv, 0, R.id.copyRL);
        yes("Are you sure you want to copy this item?");
        ok("List copied successfully");
        rv = awaitRows(list, R.id.dataRV, 2);
        // The copy is appended as row 1, named with a "Copy of " prefix.
        assertEquals("Copy of Arrival effects", rowText(row(rv, 1), R.id.list_nameTV));
        // Runs view, print, download and mail from the copy's menu and returns the sent mail,
        // whose subject names the form.
        assertEquals("IMO Crew's Effects Declaration", previewPrintDownloadMail(list, rv, 1).get("subject"));
        // After the original in row 0 is deleted, the copy moves up to row 0.
        menu(rv, 0, R.id.deleteRL);
        yes("Are you sure you want to delete this item?");
        rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Copy of Arrival effects", rowText(row(rv, 0), R.id.list_nameTV));
    }
}
