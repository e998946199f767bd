/*
 * Seeds two payment reminders for one vessel and walks the company account through listing,
 * viewing and editing them, the amount-left arithmetic, a search, mailing a checked result and
 * deleting. The edit screen works out the left amount from the amount and paid fields. Results
 * pass back from each screen to the one that opened it, so the list and detail screens reload
 * before each assertion. The later steps rely on the list staying filtered to the search result.
 */
package brarivio.com.brarivio.records_b;

import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailPayReminder;
import brarivio.com.brarivio.activities.Edit_Pay_Reminder;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.PaymentReminder;
import brarivio.com.brarivio.activities.SearchReminderActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J25 payment reminders: list, view, edit, delete, search, mail. The app has no screen that adds
 * one (they come from the web portal), so the two reminders are stored in the stand-in first.
 */
public class PaymentReminderTest extends RecordsTestCase {

    @Test
    public void remindersAreListedViewedEditedSearchedMailedAndDeleted() {
        // The first reminder's due date lies ahead and the second's has passed; insertion order
        // sets their rows.
        reminder("Poseidon Agency", "PA-77", "1200", "2030-05-01");
        reminder("Harbour Chandlers", "HC-12", "800", "2020-01-15");
        MainActivity main = signInAsCompany();
        PaymentReminder list = tile(main, R.id.reminderLL, PaymentReminder.class);
        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("two rows", () -> rows(rv) == 2);
        assertEquals("Northern Star", text(list, R.id.vesselNameTV));

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailPayReminder details = open(list, DetailPayReminder.class);
        // The detail screen fills its fields after a server answer, so the test waits for the
        // invoice number.
        waitFor("the details", () -> text(details, R.id.invoiceNoTV).equals("PA-77"));
        assertEquals("Northern Star", text(details, R.id.vesselNameTV));
        click(details, R.id.editTV);
        Edit_Pay_Reminder edit = open(details, Edit_Pay_Reminder.class);
        type(edit, R.id.invoiceET, "");
        click(edit, R.id.deleteBT);
        assertEquals(edit.getString(R.string.pleaseEnterinvoiceNumber), dialogMessage());
        dialogButton(R.id.btnDismiss);
        type(edit, R.id.invoiceET, "PA-78");
        // Turning the paid wheel to position 2 is what makes the stored paid_status Partially,
        // checked further down.
        wheel(edit, R.id.paidRL, 2);
        // A lone dot goes into the amount first; the left amount must still come out right once
        // the real amount is typed.
        type(edit, R.id.amountET, ".");
        type(edit, R.id.amountET, "1830.75");
        type(edit, R.id.amountPaidET, "800");
        // Left amount is amount minus paid: 1830.75 − 800 = 1030.75.
        assertEquals("1030.75", text(edit, R.id.amountLeftET));
        click(edit, R.id.deleteBT);
        assertEquals("Updated successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(edit);
        waitFor("the edited reminder", () -> text(details, R.id.invoiceNoTV).equals("PA-78"));
        assertEquals("1830.75", text(details, R.id.amountTV));
        assertEquals("1030.75", text(details, R.id.leftAmountTV));
        assertEquals("Partially", table("payment_reminders").get(0).get("paid_status"));
        // The detail screen is closed with the system back action, and back() then waits for it to
        // finish and hands its result to the list.
        details.onBackPressed();
        back(details);

        click(list, R.id.layoutSearchLL);
        SearchReminderActivity search = open(list, SearchReminderActivity.class);
        // Lower-case chandlers must still find Harbour Chandlers.
        type(search, R.id.searchET, "chandlers");
        ((EditText) search.findViewById(R.id.searchET)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        back(search);
        // The search screen's result reaches the list through back(), which then shows only the
        // matching reminder.
        waitFor("one search result", () -> rows(rv) == 1);
        ((CheckBox) row(rv, 0).findViewById(R.id.itemCheckCB)).setChecked(true);
        click(list, R.id.layoutMailLL);
        MailListISMActivity mail = open(list, MailListISMActivity.class);
        Map<String, Object> sent = send(mail, "accounts@example.com");
        assertTrue(sent.get("body").toString().contains("HC-12"));
        back(mail);

        // The list is still filtered, so row 0 is the HC-12 reminder.
        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailPayReminder second = open(list, DetailPayReminder.class);
        waitFor("the details", () -> text(second, R.id.invoiceNoTV).equals("HC-12"));
        click(second, R.id.editTV);
        Edit_Pay_Reminder delete = open(second, Edit_Pay_Reminder.class);
        click(delete, R.id.saveTV);
        assertEquals("Deleted successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(delete);
        back(second);
        waitFor("one row left", () -> rows(rv) == 1);
        // Only the edited reminder is left in the table.
        assertEquals("PA-78", table("payment_reminders").get(0).get("invoice_number"));
    }

    private void reminder(String company, String invoice, String amount, String due) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("vessel_id", "20");
        r.put("transaction_type", "DA");
        r.put("company", company);
        r.put("invoice_number", invoice);
        r.put("reminder_date", "2025-01-10");
        r.put("due_date", due);
        r.put("amount", amount);
        r.put("currency", "USD");
        r.put("paid_status", "No");
        // Each reminder starts unpaid, so the edit's change of paid_status shows.
        server.store().insert("payment_reminders", r);
    }
}
