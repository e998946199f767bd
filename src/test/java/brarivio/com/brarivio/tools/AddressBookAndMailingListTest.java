/*
 * Drives the address book and mailing-list screens end to end as the company account, checking
 * both the rows on screen and the backend tables after each step. openMailingLists is the entry
 * point for both tests. saveContact and member wrap the tap, answer, dismiss and finish sequence
 * that every add or edit form here goes through. Row indexes in each test depend on the rows
 * created earlier in the same test, so steps cannot be reordered without changing the indexes they
 * use.
 */
package brarivio.com.brarivio.tools;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.addressbookmodule.AddAddressActivity;
import brarivio.com.brarivio.activities.addressbookmodule.DetailAddressBookActivity;
import brarivio.com.brarivio.activities.addressbookmodule.EditAddresBookActivity;
import brarivio.com.brarivio.activities.mailing_list_module.AddANDEditMailingListManageActivity;
import brarivio.com.brarivio.activities.mailing_list_module.MailingListActivity;
import brarivio.com.brarivio.activities.mailing_list_module.MailingListViewActivity;
import brarivio.com.brarivio.activities.mailing_list_module.SendMailToListActivity;
import brarivio.com.brarivio.activities.mailing_list_module.WebViewMailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J43 address book and J44 mailing lists. The address book tab and the member menus are the
 * company account's (role Company), so these jobs sign in with it.
 */
public class AddressBookAndMailingListTest extends ToolsTestCase {

    /**
     * Opens the mailing-list tab through the company sign-in and returns the screen that the tab
     * starts; both tests begin from this screen.
     */
    private MailingListActivity openMailingLists() {
        MainActivity home = openTabAsCompany(R.id.mailingListRL);
        return next(home, MailingListActivity.class);
    }

    /**
     * Taps the given save button, waits for the answer dialog, closes it, and asserts that the
     * form is finishing, so the caller can go on with the screen underneath. Address and member
     * forms use different button ids, so the id is passed in.
     */
    private void saveContact(android.app.Activity form, int button) {
        click(form, button);
        awaitDialog("the saved answer");
        dismissAwaited();
        assertTrue(form.isFinishing());
    }

    @Test
    public void addViewEditAndDeleteContacts() {
        MailingListActivity screen = openMailingLists();
        // The address book starts empty, so opening it shows the no-record dialog, which is
        // dismissed before the first add.
        click(screen, R.id.addressBookTV);
        expectDialog(screen.getString(R.string.norecordfound));
        dismissAwaited();
        // Each array holds name, company, e-mail and phone for one full run of the add form, and
        // the second entry becomes row 1, which every later step relies on.
        for (String[] c : new String[][] {{"Nora Quay", "Oceanic Traders", "nora@oceanic.example", "+30 210 1111111"},
                {"Piet de Wal", "Delta Chartering", "piet@delta.example", "+31 10 2222222"}}) {
            click(screen, R.id.addLL);
            AddAddressActivity add = next(screen, AddAddressActivity.class);
            type(add, R.id.nameET, c[0]);
            type(add, R.id.companyNameET, c[1]);
            type(add, R.id.email1ET, c[2]);
            type(add, R.id.phone1ET, c[3]);
            saveContact(add, R.id.submitLL);
        }
        // Back on the list after both forms have finished, the test waits for the rows instead of
        // reading them at once, because they appear only after the list reloads.
        comeBackTo(screen);
        waitFor("the two contacts", () -> count(screen, R.id.dataRV) == 2);
        assertEquals("Piet de Wal", rowText(row(screen, R.id.dataRV, 1), R.id.nameTV));

        // Tapping the row's main area opens the details screen, while the edit icon in the same
        // row opens the edit form. Both screens are started from the list.
        clickIn(row(screen, R.id.dataRV, 1), R.id.mainLL);
        DetailAddressBookActivity details = next(screen, DetailAddressBookActivity.class);
        assertEquals("piet@delta.example", text(details, R.id.email1TV));

        clickIn(row(screen, R.id.dataRV, 1), R.id.editIMG);
        EditAddresBookActivity edit = next(screen, EditAddresBookActivity.class);
        assertEquals("Delta Chartering", text(edit, R.id.companyNameET));
        type(edit, R.id.email2ET, "chartering@delta.example");
        saveContact(edit, R.id.upDateLL);
        // Stored row 1 is the second contact, so the second e-mail typed on the edit form must
        // land in that row's email2 column.
        assertEquals("chartering@delta.example", table("address_book").get(1).get("email2"));

        // The first delete is cancelled to show that cancel keeps the row. Only the confirmed
        // second delete removes contact 0, which leaves the second contact as the table's only
        // row.
        clickIn(row(screen, R.id.dataRV, 0), R.id.delIMG);
        clickDialog(R.id.cancelBT);
        clickIn(row(screen, R.id.dataRV, 0), R.id.delIMG);
        clickDialog(R.id.okBT);
        waitFor("the deletion", () -> table("address_book").size() == 1);
        assertEquals("Piet de Wal", table("address_book").get(0).get("name"));
        waitFor("the list without it", () -> count(screen, R.id.dataRV) == 1);
    }

    /**
     * Taps the menu icon of the row at position, then taps one action in the dialog that opens;
     * position counts rows from the top of the mailing-list list.
     */
    private void listMenu(MailingListActivity screen, int position, int action) {
        clickIn(row(screen, R.id.dataRV, position), R.id.menuIMG);
        clickDialog(action);
    }

    /**
     * Fills name, e-mail and company on a list-member form and saves it through saveContact, so
     * the form must finish after its answer dialog.
     */
    private void member(android.app.Activity form, String name, String email, String company) {
        type(form, R.id.nameET, name);
        type(form, R.id.email1ET, email);
        type(form, R.id.companyET, company);
        saveContact(form, R.id.submitLL);
    }

    @Test
    public void createListsManageMembersAndMailAList() {
        MailingListActivity screen = openMailingLists();
        waitFor("the lists", () -> count(screen, R.id.dataRV) == 1);
        // Confirming the name dialog with no text is refused with a prompt, and no list is
        // created.
        click(screen, R.id.addLL);
        clickDialog(R.id.okBT);
        expectDialog(screen.getString(R.string.please_enter_some_text));
        dismissAwaited();
        // Each name is set straight into the dialog's text field and confirmed, and the wait polls
        // the mailing_lists table until that name is stored before the next add starts.
        for (String name : new String[] {"Charterers", "Agents"}) {
            click(screen, R.id.addLL);
            ((EditText) dialogView(R.id.txtMessageTV)).setText(name);
            clickDialog(R.id.okBT);
            waitFor("the list " + name, () -> table("mailing_lists").stream().anyMatch(l -> name.equals(l.get("list_name"))));
        }
        waitFor("the two lists", () -> count(screen, R.id.dataRV) == 2);

        // Row 1 is the second list created, so renaming it must change list_name in the second
        // stored row.
        listMenu(screen, 1, R.id.editRL);
        ((EditText) dialogView(R.id.txtMessageTV)).setText("Port agents");
        clickDialog(R.id.okBT);
        waitFor("the new name", () -> "Port agents".equals(table("mailing_lists").get(1).get("list_name")));

        // Viewing list 0 opens its members screen, which starts empty and shows the no-record
        // dialog first.
        listMenu(screen, 0, R.id.viewRL);
        MailingListViewActivity members = next(screen, MailingListViewActivity.class);
        expectDialog(screen.getString(R.string.norecordfound));
        dismissAwaited();
        click(members, R.id.addRL);
        AddANDEditMailingListManageActivity add = next(members, AddANDEditMailingListManageActivity.class);
        // An address that is not in e-mail form is refused with the invalid-address prompt, and
        // the same form is then filled in properly and saved.
        type(add, R.id.email1ET, "nora at oceanic");
        click(add, R.id.submitLL);
        expectDialog(add.getString(R.string.please_enter_valid_email_address));
        member(add, "Nora Quay", "nora@oceanic.example", "Oceanic Traders");
        click(members, R.id.addRL);
        member(next(members, AddANDEditMailingListManageActivity.class), "Piet de Wal", "piet@delta.example", "Delta Chartering");
        // Members are listed in the order they were added, so the second member is row 1.
        comeBackTo(members);
        waitFor("the two members", () -> count(members, R.id.dataRV) == 2);
        assertEquals("piet@delta.example", rowText(row(members, R.id.dataRV, 1), R.id.emailTV));

        clickIn(row(members, R.id.dataRV, 1), R.id.menuIMG);
        clickDialog(R.id.editRL);
        AddANDEditMailingListManageActivity edit = next(members, AddANDEditMailingListManageActivity.class);
        assertEquals("Piet de Wal", text(edit, R.id.nameET));
        // Only the company field is changed on the edit form, and the change is checked in stored
        // member row 1.
        type(edit, R.id.companyET, "Delta Chartering BV");
        saveContact(edit, R.id.submitLL);
        assertEquals("Delta Chartering BV", table("list_members").get(1).get("company"));

        // Removing a member takes the menu's delete action and then the confirm button, and the
        // wait checks the table and the screen together.
        clickIn(row(members, R.id.dataRV, 0), R.id.menuIMG);
        clickDialog(R.id.deleteRL);
        clickDialog(R.id.okBT);
        waitFor("the removal", () -> table("list_members").size() == 1 && count(members, R.id.dataRV) == 1);

        // List 0 now holds only the second member, so the single outgoing mail must be addressed
        // to that member.
        listMenu(screen, 0, R.id.mailRL);
        SendMailToListActivity mail = next(screen, SendMailToListActivity.class);
        type(mail, R.id.subjectET, "Laycan update");
        type(mail, R.id.heading1ET, "Dear partners");
        type(mail, R.id.rich_edit_text, "The vessel arrives on Monday.");
        type(mail, R.id.signaturesET, "M. Georgiou\nFleet Operations");
        click(mail, R.id.submitLL);
        WebViewMailActivity page = next(mail, WebViewMailActivity.class);
        assertTrue(page.getIntent().getStringExtra("fileLINK").startsWith(server.baseUrl()));
        List<Map<String, Object>> sent = server.outbox();
        assertEquals(1, sent.size());
        assertEquals("Laycan update", sent.get(0).get("subject"));
        assertTrue(String.valueOf(sent.get(0).get("to")).contains("piet@delta.example"));
        // The signature's line break is sent as an HTML br inside one paragraph of the body.
        assertTrue(String.valueOf(sent.get(0).get("body")).contains("<p>M. Georgiou<br>Fleet Operations</p>"));

        // Deleting list 1 leaves only the first list created, which the last assertion checks by
        // name.
        listMenu(screen, 1, R.id.deleteRL);
        clickDialog(R.id.okBT);
        waitFor("the list deletion", () -> table("mailing_lists").size() == 1);
        assertEquals("Charterers", table("mailing_lists").get(0).get("list_name"));
    }
}
