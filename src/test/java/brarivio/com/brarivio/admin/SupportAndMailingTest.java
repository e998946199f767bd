/*
 * Runs the support desk and the admin address book flows through the app's screens. The first test
 * makes a help request and a chat message from the sign-in screen, posts a second request straight
 * to the endpoint, then has the admin read the chat, answer, close the request and filter the
 * list. The second adds, edits and deletes contacts, creates mailing lists, and sends mail to a
 * company list and to one user. Each mail is checked in the test server's outbox. Chat steps first
 * wait for the application's socket to report connected, then poll the support_messages table for
 * the sent message.
 */
package brarivio.com.brarivio.admin;

import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.activities.help_support_module.Add_HelpActivity;
import brarivio.com.brarivio.activities.help_support_module.ChatHelpActivity;
import brarivio.com.brarivio.activities.help_support_module.HelpHomeActivity;
import brarivio.com.brarivio.activities.mailing_list_module.SendMailToListActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.adminroles.AddAddressBookAdminActivity;
import brarivio.com.brarivio.adminroles.AddressBookAndMailingListActivity;
import brarivio.com.brarivio.adminroles.CompanyMailingListActivity;
import brarivio.com.brarivio.adminroles.EditAddressBookAdminActivity;
import brarivio.com.brarivio.adminroles.UserMailingListActivity;
import brarivio.com.brarivio.adminroles.ViewCompanyMailingListActivity;
import brarivio.com.brarivio.adminroles.support_module.AdminChatHelpActivity;
import brarivio.com.brarivio.adminroles.support_module.AdminHelpListActivity;
import brarivio.com.brarivio.adminroles.support_module.AdminSupportActivity;
import brarivio.com.brarivio.adminroles.support_module.StatusUpdateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J59 support desk (with a request made through J7); J60 admin address book and mailing lists. */
public class SupportAndMailingTest extends AdminTestCase {

    @Test
    public void supportRequestChatAndStatus() {
        // J7: someone asks for help from the sign-in screen and writes in the chat
        SignInActivity signIn = launchToSignIn();
        HelpHomeActivity help = open(signIn, R.id.HelpRL, HelpHomeActivity.class).get();
        Add_HelpActivity form = open(help, R.id.messageRL, Add_HelpActivity.class).get();
        type(form, R.id.nameTV, "Anna Marin");
        type(form, R.id.emailTV, "user@example.com");
        type(form, R.id.titleTV, "Certificates missing");
        type(form, R.id.descriptionET, "My certificate list is empty.");
        // Submitting shows a dialog; once it is dismissed, the chat screen opens from the form.
        click(form, R.id.submitLL);
        settle();
        dialogClick(R.id.btnDismiss);
        ChatHelpActivity chat = follow(form, ChatHelpActivity.class).get();
        // The socket connects after the chat screen opens, so the test waits for it before
        // sending.
        waitFor("the chat socket", () -> BrariVioApplication.getInstance().getSocket().connected());
        settle();
        type(chat, R.id.message_input, "Hello, is anyone there?");
        click(chat, R.id.send_button);
        // The message is stored asynchronously, so the table is polled until it holds a row.
        waitFor("the message", () -> !table("support_messages").isEmpty());
        // The second request goes straight to the endpoint. In the admin's list it sits at row 0
        // and the form's request at row 1.
        post("Support/RequestHelpSupport.php", "{\"name\":\"Olaf\",\"email\":\"olaf@example.com\",\"title\":\"Invoice PDF\","
                + "\"description\":\"The PDF is blank.\"}");
        // The user's chat screen is finished and the clock moved on by 5000 ms before the admin
        // signs in.
        chat.finish();
        advance(5000);

        ActivityAdminPanel panel = signInAsAdmin();
        AdminSupportActivity support = open(panel, R.id.supportLL, AdminSupportActivity.class).get();
        AdminHelpListActivity requests = open(support, R.id.helpSupportLL, AdminHelpListActivity.class).get();
        RecyclerView rv = list(requests, R.id.recylerRV, 2);
        assertEquals("Certificates missing", rowText(rv, 1, R.id.titleTV));
        // A new request shows the status Requested.
        assertEquals("Requested", rowText(rv, 1, R.id.statusTV));

        // the agent opens the chat, reads the message and answers
        clickRow(rv, 1, R.id.messageTMG);
        AdminChatHelpActivity agent = follow(requests, AdminChatHelpActivity.class).get();
        // The chat lists three rows; the user's message is the third, shown on the left side.
        RecyclerView messages = list(agent, R.id.messagesRV, 3);
        assertEquals("Hello, is anyone there?", rowText(messages, 2, R.id.leftMessageTV));
        Map<String, Object> room = stored("support_requests", "title", "Certificates missing");
        // After the agent opens the chat, the request's room_active is "1".
        assertEquals("1", s(room, "room_active"));
        waitFor("the chat socket", () -> BrariVioApplication.getInstance().getSocket().connected());
        type(agent, R.id.message_input, "Hello Anna, we are looking at it.");
        click(agent, R.id.send_button);
        waitFor("the answer", () -> table("support_messages").size() == 2);
        // The answer is the second stored message, and its sender is the admin's id.
        assertEquals(s(stored("admins", "username", "admin"), "id"), s(table("support_messages").get(1), "sender_id"));

        // the request is closed from the list
        clickRow(rv, 1, R.id.refereshIMG);
        StatusUpdateActivity status = follow(requests, StatusUpdateActivity.class).get();
        ((RadioButton) status.findViewById(R.id.radio_Close)).setChecked(true);
        click(status, R.id.okBT);
        // The status screen must have returned to the list before the update is settled and its
        // dialog dismissed.
        returnTo(requests, status);
        settle();
        dialogClick(R.id.btnDismiss);
        rv = list(requests, R.id.recylerRV, 2);
        // The recycler is looked up again inside the predicate, so each poll reads the list the
        // screen shows at that moment.
        waitFor("the new status", () -> "Closed".equals(rowText(requests.findViewById(R.id.recylerRV), 1, R.id.statusTV)));
        // Closing sets room_active to "2".
        assertEquals("2", s(stored("support_requests", "title", "Certificates missing"), "room_active"));

        // only the open request is still "requested"
        click(requests, R.id.rightLL);
        // The filter opens as a dialog with a wheel; choosing position 1 and done leaves a single
        // row.
        WheelPicker wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelview);
        wheel.setSelectedItemPosition(1);
        dialogClick(R.id.doneTV);
        rv = list(requests, R.id.recylerRV, 1);
        assertEquals("Invoice PDF", rowText(rv, 0, R.id.titleTV));
    }

    @Test
    public void addressBookAndMailingLists() {
        ActivityAdminPanel panel = signInAsAdmin();
        ActivityController<AddressBookAndMailingListActivity> bookC = open(panel, R.id.addressBookLL, AddressBookAndMailingListActivity.class);
        AddressBookAndMailingListActivity book = bookC.get();
        settle();

        // address book
        click(book, R.id.addressBookTV);
        settle();
        addContact(book, "Harbour Master", "Port Authority", "hm@example.com");
        addContact(book, "Chandler", "Ship Supplies Ltd", "chandler@example.com");
        // After back on the book's controller, both contacts are listed in the order they were
        // added.
        back(bookC);
        RecyclerView contacts = list(book, R.id.dataRV, 2);
        assertEquals("Chandler", rowText(contacts, 1, R.id.nameTV));
        // Contacts added from the admin side are stored with owner "admin".
        assertEquals("admin", s(stored("address_book", "name", "Chandler"), "owner"));
        clickRow(contacts, 1, R.id.editIMG);
        EditAddressBookAdminActivity edit = follow(book, EditAddressBookAdminActivity.class).get();
        type(edit, R.id.phone1ET, "+30 210 555");
        click(edit, R.id.upDateLL);
        settle();
        assertEquals("+30 210 555", s(stored("address_book", "name", "Chandler"), "phone1"));
        dialogClick(R.id.btnDismiss);
        back(bookC);
        contacts = list(book, R.id.dataRV, 2);
        // Row 0 is the first contact; its delete asks for confirmation and then removes the stored
        // row.
        clickRow(contacts, 0, R.id.delIMG);
        dialogClick(R.id.okBT);
        settle();
        list(book, R.id.dataRV, 1);
        assertNull(stored("address_book", "name", "Harbour Master"));

        // mailing lists: an empty name is refused, then two lists
        click(book, R.id.mailingListTV);
        settle();
        // The empty name is refused with the please_enter_some_text message, so only the two named
        // lists are stored.
        addList(book, "");
        assertEquals(book.getString(R.string.please_enter_some_text), dialogMessage());
        addList(book, "Agents");
        addList(book, "Brokers");
        assertEquals(2, table("mailing_lists").size());
        // The lists fragment is found by its tag, and its recycler is polled until the fragment
        // has filled it.
        Fragment lists = book.getSupportFragmentManager().findFragmentByTag("AdminMailingListFragment");
        RecyclerView lrv = lists.getView().findViewById(R.id.dataRV);
        waitFor("the lists", () -> lrv.getAdapter() != null && lrv.getAdapter().getItemCount() == 2);
        assertEquals("Brokers", rowText(lrv, 1, R.id.list_nameTV));

        // company lists: the company's own list (its members), and a mail to the company
        clickRow(lrv, 0, R.id.menuNewIMG);
        dialogClick(R.id.viewRL);
        CompanyMailingListActivity companies = follow(book, CompanyMailingListActivity.class).get();
        RecyclerView crv = list(companies, R.id.dataRV, 1);
        clickRow(crv, 0, R.id.menuIMG);
        dialogClick(R.id.viewRL);
        ViewCompanyMailingListActivity members = follow(companies, ViewCompanyMailingListActivity.class).get();
        RecyclerView mrv = list(members, R.id.dataRV, 1);
        assertEquals("user@example.com", rowText(mrv, 0, R.id.emailTV));
        clickRow(crv, 0, R.id.menuIMG);
        dialogClick(R.id.mailRL);
        // The mail to a company list must go both to its member and to the company's own address.
        sendMail(follow(companies, SendMailToListActivity.class).get(), "Fleet meeting");
        List<?> to = (List<?>) last().get("to");
        assertTrue(to.toString(), to.contains("user@example.com") && to.contains("company@example.com"));

        // user lists: a mail to one user
        clickRow(lrv, 0, R.id.menuMainIMG);
        dialogClick(R.id.viewRL);
        UserMailingListActivity users = follow(book, UserMailingListActivity.class).get();
        RecyclerView urv = list(users, R.id.dataRV, 1);
        assertEquals("user@example.com", rowText(urv, 0, R.id.emailTV));
        clickRow(urv, 0, R.id.menuIMG);
        dialogClick(R.id.mailRL);
        sendMail(follow(users, SendMailToListActivity.class).get(), "Your account");
        // A mail to one user carries a one-element recipient list.
        assertEquals("[user@example.com]", String.valueOf(last().get("to")));
    }

    /**
     * Fills name, company, email and a fixed phone number, submits, and checks the email stored
     * under that name. The caller goes back to the book afterwards.
     */
    private void addContact(AddressBookAndMailingListActivity book, String name, String company, String email) {
        AddAddressBookAdminActivity add = open(book, R.id.addLL, AddAddressBookAdminActivity.class).get();
        type(add, R.id.nameET, name);
        type(add, R.id.companyNameET, company);
        type(add, R.id.email1ET, email);
        type(add, R.id.phone1ET, "+30 210 000");
        click(add, R.id.submitLL);
        settle();
        assertEquals(email, s(stored("address_book", "name", name), "email1"));
        dialogClick(R.id.btnDismiss);
    }

    /**
     * Opens the add dialog, types the name into its text field and confirms. For an empty name,
     * the caller checks the refusal message.
     */
    private void addList(AddressBookAndMailingListActivity book, String name) {
        click(book, R.id.addLL);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessageTV)).setText(name);
        dialogClick(R.id.okBT);
        settle();
    }

    /**
     * Fills the subject, both headings, the body and the signature, then sends. Exactly one mail
     * must be added to the outbox, and it must carry this subject.
     */
    private void sendMail(SendMailToListActivity mail, String subject) {
        type(mail, R.id.subjectET, subject);
        type(mail, R.id.heading1ET, "Dear all");
        type(mail, R.id.heading2ET, subject);
        type(mail, R.id.rich_edit_text, "Please see the details below.");
        type(mail, R.id.signaturesET, "Fleet desk");
        // The outbox size is read first, so the check holds however many mails earlier steps sent.
        int before = server.outbox().size();
        click(mail, R.id.submitLL);
        settle();
        assertEquals(before + 1, server.outbox().size());
        assertEquals(subject, s(last(), "subject"));
    }

    /**
     * Returns the most recent mail; on an empty outbox, get(-1) throws IndexOutOfBoundsException.
     */
    private Map<String, Object> last() {
        List<Map<String, Object>> out = server.outbox();
        return out.get(out.size() - 1);
    }
}
