/*
 * Runs bunker supply records through add, view, edit, search, mail and delete for one vessel in a
 * single test. add() first checks that an empty save is rejected for the missing supply date, then
 * fills the form with fixed amounts, dates and reminder; only the supplier, port and invoice vary.
 * The test then relies on the two supplies keeping their order, INV-1 first and INV-2 second, both
 * in the list and in the stored "bunkers" rows. Dialogs are read and answered through
 * dialogMessage() and dialogButton().
 */
package brarivio.com.brarivio.records_b;

import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddBunkerActivity;
import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.DetailsBunkerActivity;
import brarivio.com.brarivio.activities.EditBunkerActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SearchBunker;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24 bunker supplies: list, add, view, edit, delete, search, mail. */
public class BunkerTest extends RecordsTestCase {

    @Test
    public void bunkerSuppliesAreAddedViewedEditedSearchedMailedAndDeleted() {
        MainActivity main = signInAsCompany();
        BunkerActivity list = tile(main, R.id.bunkerLL, BunkerActivity.class);
        assertEquals("No record found", dialogMessage());
        dialogButton(R.id.btnDismiss);

        add(list, "Aegean Fuels", "Piraeus", "INV-1");
        add(list, "Baltic Oil", "Gdansk", "INV-2");
        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("two rows", () -> rows(rv) == 2);
        // The second stored row is expected to be the second supply added, with its vessel id
        // compared as a string.
        List<Map<String, Object>> stored = table("bunkers");
        assertEquals("INV-2", stored.get(1).get("invoice_num"));
        assertEquals("20", stored.get(1).get("vessel_id"));

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailsBunkerActivity details = open(list, DetailsBunkerActivity.class);
        waitFor("the details", () -> text(details, R.id.invoiceNumberTV).contains("INV-1"));
        click(details, R.id.txtEditTV);
        EditBunkerActivity edit = open(details, EditBunkerActivity.class);
        type(edit, R.id.suppliersET, "Aegean Fuels SA");
        // On the edit screen saveBT saves changes, while txtSaveTV on the same screen starts
        // deletion.
        click(edit, R.id.saveBT);
        assertEquals("Updated successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(edit);
        waitFor("the edited supplier", () -> text(details, R.id.suppliersTV).contains("Aegean Fuels SA"));
        assertEquals("Aegean Fuels SA", table("bunkers").get(0).get("suppliers"));
        // Leaves the details screen and waits for it to close before the list's search control is
        // used.
        details.onBackPressed();
        back(details);

        click(list, R.id.layoutSearchLL);
        SearchBunker search = open(list, SearchBunker.class);
        type(search, R.id.searchET, "baltic");
        ((EditText) search.findViewById(R.id.searchET)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        back(search);
        // Lowercase "baltic" matches "Baltic Oil", which leaves one row.
        waitFor("one search result", () -> rows(rv) == 1);

        ((CheckBox) row(rv, 0).findViewById(R.id.itemCheckCB)).setChecked(true);
        click(list, R.id.layoutMailLL);
        MailListISMActivity mail = open(list, MailListISMActivity.class);
        Map<String, Object> sent = send(mail, "chief@example.com");
        assertTrue(sent.get("body").toString().contains("Baltic Oil"));
        // The unchecked Aegean supply must not appear in the mailed body.
        assertTrue(!sent.get("body").toString().contains("Aegean"));
        back(mail);

        // The list is still filtered by the search, so row 0 is expected to open INV-2.
        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailsBunkerActivity second = open(list, DetailsBunkerActivity.class);
        waitFor("the details", () -> text(second, R.id.invoiceNumberTV).contains("INV-2"));
        click(second, R.id.txtEditTV);
        EditBunkerActivity delete = open(second, EditBunkerActivity.class);
        // Deletion needs okBT on the confirmation before the success message appears.
        click(delete, R.id.txtSaveTV);
        dialogButton(R.id.okBT);
        assertEquals("Deleted successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(delete);
        back(second);
        waitFor("one row left", () -> rows(rv) == 1);
        assertEquals(1, table("bunkers").size());
    }

    /**
     * An empty save must first be rejected for the date of supply; each field is then filled in
     * turn before the real save.
     */
    private void add(BunkerActivity list, String supplier, String port, String invoice) {
        click(list, R.id.layoutAddLL);
        AddBunkerActivity add = open(list, AddBunkerActivity.class);
        click(add, R.id.txtSaveTV);
        assertEquals(add.getString(R.string.please_select_date_of_supply), dialogMessage());
        dialogButton(R.id.btnDismiss);
        date(add, R.id.dosLL, 2025, 2, 5);
        date(add, R.id.dueDateLL, 2030, 0, 20);
        type(add, R.id.posET, port);
        type(add, R.id.suppliersET, supplier);
        type(add, R.id.mdoET, "120");
        type(add, R.id.invoice_amountET, "45000");
        type(add, R.id.invoice_numberET, invoice);
        type(add, R.id.reminderET, "10");
        // Wheel position 2 must put "EUR" into the currency field.
        wheel(add, R.id.currencyLL, 2);
        assertEquals("EUR", text(add, R.id.currencyET));
        click(add, R.id.txtSaveTV);
        assertEquals("Added successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(add);
    }
}
