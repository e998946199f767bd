/*
 * Adds two statements of account through the add screen, then views, edits, searches, mails and
 * deletes them as the company account. The add helper first tries to save without a to-date to
 * meet the validation, then completes the form. After each screen the stored soa rows are checked,
 * including the day-month-year form the dates are saved in. The list's own search field filters
 * rows in place, and returning from the mail screen restores the full list.
 */
package brarivio.com.brarivio.records_b;

import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddSoaActivity;
import brarivio.com.brarivio.activities.DetailSoaActivity;
import brarivio.com.brarivio.activities.EditSoaActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SOAFormActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26 statements of account: list, add, view, edit, delete, search, mail. */
public class SoaTest extends RecordsTestCase {

    @Test
    public void statementsAreAddedViewedEditedSearchedMailedAndDeleted() {
        MainActivity main = signInAsCompany();
        SOAFormActivity list = tile(main, R.id.soaFormLL, SOAFormActivity.class);
        // With an empty table the list opens with this message, which must be dismissed first.
        assertEquals("No record found", dialogMessage());
        dialogButton(R.id.btnDismiss);

        add(list, "SOA-2025-01", 0);
        // Currency wheel position 1 is stored as GBP, checked below.
        add(list, "SOA-2025-02", 1);
        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("two rows", () -> rows(rv) == 2);
        assertEquals("SOA-2025-02", table("soa").get(1).get("soa_num"));
        assertEquals("GBP", table("soa").get(1).get("currency"));
        // the dates go out in the service's d-MM-yyyy form, not as the fields show them
        assertEquals("1-01-2025", table("soa").get(1).get("from_date"));
        assertEquals("31-01-2025", table("soa").get(1).get("to_date"));

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailSoaActivity details = open(list, DetailSoaActivity.class);
        assertEquals("SOA-2025-01", text(details, R.id.soanoTV));
        assertEquals("1-01-2025", text(details, R.id.fromdateTV));
        click(details, R.id.editTV);
        EditSoaActivity edit = open(details, EditSoaActivity.class);
        type(edit, R.id.soaET, "SOA-2025-01A");
        // DatePicker months count from 0, so month 1 is the second month and the stored to_date
        // gets month 02.
        date(edit, R.id.toDateRL, 2025, 1, 28);
        // As on the other edit screens, deleteBT saves the changes.
        click(edit, R.id.deleteBT);
        assertEquals("Updated successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(edit);
        back(details);
        // The wait covers both the list reload and the stored rename.
        waitFor("the edited row", () -> rows(rv) == 2 && table("soa").get(0).get("soa_num").equals("SOA-2025-01A"));
        // Only the to-date was changed; the from-date must stay as added.
        assertEquals("1-01-2025", table("soa").get(0).get("from_date"));
        assertEquals("28-02-2025", table("soa").get(0).get("to_date"));

        // The filter matches only SOA-2025-02, because SOA-2025-01A does not contain the text.
        type(list, R.id.editSearchET, "2025-02");
        ((EditText) list.findViewById(R.id.editSearchET)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("one search result", () -> rows(rv) == 1);
        ((CheckBox) row(rv, 0).findViewById(R.id.itemCheckCB)).setChecked(true);
        click(list, R.id.layoutMailLL);
        MailListISMActivity mail = open(list, MailListISMActivity.class);
        assertTrue(send(mail, "owner@example.com").get("body").toString().contains("SOA-2025-02"));
        back(mail);

        // Coming back from the mail screen reloads the list without the filter.
        waitFor("the full list again", () -> rows(rv) == 2);
        // Row 1 is SOA-2025-02, the statement to delete.
        row(rv, 1).findViewById(R.id.itemCardView).performClick();
        DetailSoaActivity second = open(list, DetailSoaActivity.class);
        click(second, R.id.editTV);
        EditSoaActivity delete = open(second, EditSoaActivity.class);
        // saveTV is the button that deletes.
        click(delete, R.id.saveTV);
        assertEquals("Deleted successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(delete);
        back(second);
        waitFor("one row left", () -> rows(rv) == 1);
        assertEquals(1, table("soa").size());
    }

    private void add(SOAFormActivity list, String number, int currency) {
        click(list, R.id.layoutAddLL);
        AddSoaActivity add = open(list, AddSoaActivity.class);
        type(add, R.id.soaET, number);
        // Month 0 is the first month, so from_date is stored with month 01.
        date(add, R.id.fromDateRL, 2025, 0, 1);
        click(add, R.id.saveTV);
        // Saving before a to-date is set must show the to-date message and add nothing.
        assertEquals(add.getString(R.string.pleaseEnterTodate), dialogMessage());
        dialogButton(R.id.btnDismiss);
        date(add, R.id.toDateRL, 2025, 0, 31);
        // The wheel position chooses the currency stored with the statement.
        wheel(add, R.id.currencyRL, currency);
        click(add, R.id.saveTV);
        assertEquals("Added successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(add);
    }
}
