/*
 * Exercises the inventory screens. The category list has six rows, and each category opens an item
 * list where items are added, edited, searched, mailed and deleted, each stored in that category's
 * table. The first test works in row 0, whose items go to inv_main. It then adds one item under
 * row 3 and checks that it lands in inv_deck without touching inv_main. The second test picks a
 * spreadsheet through the file picker and checks the content type the server gives the stored
 * document.
 */
package brarivio.com.brarivio.records_b;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.vincent.filepicker.filter.entity.NormalFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddAuxEngine;
import brarivio.com.brarivio.activities.AuxiliaryEngineActivity;
import brarivio.com.brarivio.activities.DetailSubInventory;
import brarivio.com.brarivio.activities.EditSubInventary;
import brarivio.com.brarivio.activities.InventryActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20 inventory: the six categories; list, add, view, edit, delete, mail (main engine and deck store). */
public class InventoryTest extends RecordsTestCase {

    @Test
    public void inventoryItemsAreAddedViewedEditedMailedAndDeletedPerCategory() {
        MainActivity main = signInAsCompany();
        InventryActivity categories = tile(main, R.id.inventryLL, InventryActivity.class);
        RecyclerView types = categories.findViewById(R.id.recylerRV);
        assertEquals(6, rows(types));

        row(types, 0).findViewById(R.id.itemCardView).performClick();
        AuxiliaryEngineActivity list = open(categories, AuxiliaryEngineActivity.class);
        assertEquals("No record found", dialogMessage());
        dialogButton(R.id.btnDismiss);
        add(list, "Engine room, starboard", "Spare injector set");
        add(list, "Engine store", "Cylinder liner");
        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("two rows", () -> rows(rv) == 2);
        assertEquals("Cylinder liner", table("inv_main").get(1).get("description"));
        // The date picked as (2025, 5, 10) is stored as "10-06-2025", so month 5 there means June.
        assertEquals("10-06-2025", table("inv_main").get(1).get("inventory_date"));

        row(rv, 0).findViewById(R.id.itemLL).performClick();
        DetailSubInventory details = open(list, DetailSubInventory.class);
        waitFor("the details", () -> text(details, R.id.placeTV).equals("Engine room, starboard"));
        click(details, R.id.editTV);
        EditSubInventary edit = open(details, EditSubInventary.class);
        type(edit, R.id.descriptionET, "Spare injector set (4 pcs)");
        click(edit, R.id.saveBT);
        assertEquals("Updated successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(edit);
        // The details screen shows the new description once it has reloaded after the edit.
        waitFor("the edited details", () -> text(details, R.id.descriptionTV).equals("Spare injector set (4 pcs)"));
        details.onBackPressed();
        back(details);
        waitFor("the list again", () -> rows(rv) == 2);

        // "store" matches only "Engine store"; "Engine room, starboard" does not contain it.
        type(list, R.id.searchET, "store");
        waitFor("one row found", () -> rows(rv) == 1);
        ((CheckBox) row(rv, 0).findViewById(R.id.itemCheckCB)).setChecked(true);
        type(list, R.id.searchET, "");
        waitFor("both rows again", () -> rows(rv) == 2);
        // The ticked row's holder now shows "Engine room, starboard": its box follows the selection.
        assertTrue(!((CheckBox) row(rv, 0).findViewById(R.id.itemCheckCB)).isChecked()
                && ((CheckBox) row(rv, 1).findViewById(R.id.itemCheckCB)).isChecked());
        // backLL here opens the mail screen for the ticked items.
        click(list, R.id.backLL);
        MailListISMActivity mail = open(list, MailListISMActivity.class);
        String body = send(mail, "superintendent@example.com").get("body").toString();
        // The mail holds only the ticked Cylinder liner, not the injector set.
        assertTrue(body, body.contains("Cylinder liner") && !body.contains("injector"));
        back(mail);

        waitFor("two rows", () -> rows(rv) == 2);
        row(rv, 1).findViewById(R.id.itemLL).performClick();
        DetailSubInventory second = open(list, DetailSubInventory.class);
        waitFor("the details", () -> text(second, R.id.placeTV).equals("Engine store"));
        click(second, R.id.editTV);
        EditSubInventary delete = open(second, EditSubInventary.class);
        // deleteTV leads straight to the result message, with no confirmation step.
        click(delete, R.id.deleteTV);
        assertEquals("Deleted successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(delete);
        back(second);
        waitFor("one row left", () -> rows(rv) == 1);
        assertEquals(1, table("inv_main").size());
        list.onBackPressed();
        back(list);

        // Row 3 is the deck store category, kept in inv_deck.
        row(types, 3).findViewById(R.id.itemCardView).performClick();
        AuxiliaryEngineActivity deck = open(categories, AuxiliaryEngineActivity.class);
        assertEquals("No record found", dialogMessage());
        dialogButton(R.id.btnDismiss);
        add(deck, "Bosun store", "Mooring rope 80 m");
        waitFor("the deck store item", () -> rows(deck.findViewById(R.id.recylerRV)) == 1);
        assertEquals("Mooring rope 80 m", table("inv_deck").get(0).get("description"));
        // inv_main still holds one item, because the deck store item went to its own table.
        assertEquals(1, table("inv_main").size());
    }

    /** A spreadsheet, which the file picker offers, is uploaded as a spreadsheet, not as an image. */
    @Test
    public void aPickedSpreadsheetIsUploadedAsASpreadsheet() throws Exception {
        MainActivity main = signInAsCompany();
        InventryActivity categories = tile(main, R.id.inventryLL, InventryActivity.class);
        row(categories.findViewById(R.id.recylerRV), 0).findViewById(R.id.itemCardView).performClick();
        AuxiliaryEngineActivity list = open(categories, AuxiliaryEngineActivity.class);
        assertEquals("No record found", dialogMessage());
        dialogButton(R.id.btnDismiss);
        click(list, R.id.addLL);
        AddAuxEngine add = open(list, AddAuxEngine.class);
        type(add, R.id.placeET, "Engine store");
        date(add, R.id.dateRL, 2025, 5, 10);
        // Reading and writing storage are granted up front, so the picker opens without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add, R.id.addIV);
        // pdfBT opens the file picker, started for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.pdfBT).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        File sheet = new File(add.getCacheDir(), "spares.xlsx");
        // The bytes begin with "PK", as zip-based xlsx files do, and the name ends in .xlsx.
        Files.write(sheet.toPath(), "PK spares".getBytes());
        ArrayList<NormalFile> picked = new ArrayList<>();
        picked.add(new NormalFile(sheet));
        // The picked list comes back under the ResultPickFILE extra with RESULT_OK.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", picked));
        // Fetching row 0 of the attachment list checks that the picked file is shown before
        // saving.
        row(add.findViewById(R.id.recylerRV), 0);
        click(add, R.id.saveBT);
        assertEquals("Added successfully", dialogMessage());
        // document1 holds the uploaded file's address; opening it gives the content type the
        // server stored for the upload.
        URLConnection c = new URL((String) table("inv_main").get(0).get("document1")).openConnection();
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", c.getContentType());
    }

    /**
     * Opens the add form and checks that place and description alone are refused without a date.
     * It then picks (2025, 5, 10), saves, and leaves with back.
     */
    private void add(AuxiliaryEngineActivity list, String place, String description) {
        click(list, R.id.addLL);
        AddAuxEngine add = open(list, AddAuxEngine.class);
        type(add, R.id.placeET, place);
        type(add, R.id.descriptionET, description);
        click(add, R.id.saveBT);
        assertEquals("Please select date", dialogMessage());
        dialogButton(R.id.btnDismiss);
        date(add, R.id.dateRL, 2025, 5, 10);
        click(add, R.id.saveBT);
        assertEquals("Added successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(add);
    }
}
