/*
 * Exercises the admin's handling of one company's members. Two member requests are first seeded
 * through the company endpoint. Members are then added, searched, viewed, edited, disabled, given
 * modules and deleted, and finally one request is approved and the other rejected. Row positions
 * depend on the list after each change, so after steps that add or remove rows the list is fetched
 * again with the size it must now have.
 */
package brarivio.com.brarivio.admin;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MemberPermissionActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.adminroles.AddUserCompanyUserUser;
import brarivio.com.brarivio.adminroles.CompanyAdminUsersUserActivity;
import brarivio.com.brarivio.adminroles.Company_AdminActivity;
import brarivio.com.brarivio.adminroles.Details_Company_User_User;
import brarivio.com.brarivio.adminroles.Edit_Company_User_User;
import brarivio.com.brarivio.adminroles.New_Request_Company_User_User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J52: the users of a company, from the admin side. */
public class CompanyUsersTest extends AdminTestCase {

    @Test
    public void companyUsersAddSearchViewEditDisablePermissionsDeleteAndRequests() {
        // two members the company account asked for (they wait for the administrator)
        post("AddUsersForCompany.php", "{\"company_id\":\"10\",\"first_name\":\"Petra\",\"last_name\":\"Lind\","
                + "\"username\":\"petra\",\"email\":\"petra@example.com\",\"password\":\"petra1234\",\"role\":\"User\"}");
        post("AddUsersForCompany.php", "{\"company_id\":\"10\",\"first_name\":\"Olaf\",\"last_name\":\"Berg\","
                + "\"username\":\"olaf\",\"email\":\"olaf@example.com\",\"password\":\"olaf12345\",\"role\":\"User\"}");

        ActivityAdminPanel panel = signInAsAdmin();
        Company_AdminActivity companies = open(panel, R.id.companyLL, Company_AdminActivity.class).get();
        RecyclerView rv = list(companies, R.id.recylerRV, 1);
        clickRow(rv, 0, R.id.profileLL);
        ActivityController<CompanyAdminUsersUserActivity> usersC = follow(companies, CompanyAdminUsersUserActivity.class);
        CompanyAdminUsersUserActivity users = usersC.get();
        // One member is listed before any are added, so rows 1 and 2 below are the two added here.
        list(users, R.id.recylerRV, 1);

        // Only the first add also tries a save without an image.
        addUser(users, "Nina", "Vos", "nina", "nina@example.com", true);
        addUser(users, "Tom", "Haas", "tom", "tom@example.com", false);
        back(usersC);
        rv = list(users, R.id.recylerRV, 3);
        assertEquals("tom", rowText(rv, 2, R.id.userNameTV));

        EditText search = users.findViewById(R.id.searchET);
        // The search runs on the editor's search action with part of an email; closing it brings
        // back all three rows.
        search.setText("nina@");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rv = list(users, R.id.recylerRV, 1);
        assertEquals("nina", rowText(rv, 0, R.id.userNameTV));
        click(users, R.id.closeIV);
        rv = list(users, R.id.recylerRV, 3);

        // Row 1 is the first member added here; it is also used for the edit and permission steps.
        clickRow(rv, 1, R.id.viewLL);
        Details_Company_User_User detail = follow(users, Details_Company_User_User.class).get();
        assertEquals("nina@example.com", text(detail, R.id.emailTV));
        assertEquals("Vos", text(detail, R.id.LastNameTV));

        clickRow(rv, 1, R.id.editLL);
        Edit_Company_User_User edit = follow(users, Edit_Company_User_User.class).get();
        type(edit, R.id.lastNameET, "Vos-Bakker");
        click(edit, R.id.saveTV);
        settle();
        assertEquals("Vos-Bakker", s(stored("users", "email", "nina@example.com"), "last_name"));
        dialogClick(R.id.btnDismiss);
        // Dismissing the success dialog finishes the edit screen.
        assertTrue(edit.isFinishing());
        back(usersC);
        rv = list(users, R.id.recylerRV, 3);

        // Tapping the status icon on row 2 sets that member's enabled value to "0".
        clickRow(rv, 2, R.id.onlineStatusIV);
        settle();
        assertEquals("0", s(stored("users", "email", "tom@example.com"), "enabled"));

        clickRow(rv, 1, R.id.assignLLNew);
        MemberPermissionActivity permissions = follow(users, MemberPermissionActivity.class).get();
        // Two module rows are toggled before saving. The stored access list is compared as a
        // whole, so any other module left selected would fail the check.
        click(permissions, R.id.certificateLL);
        click(permissions, R.id.surveyLL);
        click(permissions, R.id.saveLL);
        settle();
        assertEquals(Arrays.asList("2", "3"), stored("users", "email", "nina@example.com").get("user_access_modules"));

        // Deleting row 2 removes the member's stored row entirely.
        clickRow(rv, 2, R.id.deleteLL);
        settle();
        list(users, R.id.recylerRV, 2);
        assertNull(stored("users", "email", "tom@example.com"));

        // the company's requests: one accepted, one rejected
        New_Request_Company_User_User requests = open(users, R.id.newRequestTV, New_Request_Company_User_User.class).get();
        rv = list(requests, R.id.recylerRV, 2);
        assertEquals("petra", rowText(rv, 0, R.id.vesselTV));
        // Approving sets approved to "1". Rejecting the remaining request removes its stored row
        // and leaves the requests list empty.
        clickRow(rv, 0, R.id.approveLL);
        settle();
        dialogClick(R.id.btnDismiss);
        rv = list(requests, R.id.recylerRV, 1);
        assertEquals("1", s(stored("users", "email", "petra@example.com"), "approved"));
        clickRow(rv, 0, R.id.rejectLL);
        settle();
        dialogClick(R.id.btnDismiss);
        list(requests, R.id.recylerRV, 0);
        assertNull(stored("users", "email", "olaf@example.com"));
        back(usersC);
        // With one member deleted and one approved, the list has three rows again, and the
        // approved member is at row 1.
        rv = list(users, R.id.recylerRV, 3);
        assertEquals("petra", rowText(rv, 1, R.id.userNameTV));
    }

    /**
     * Opens the add form and fills names, email, a password, and the role the picker offers when
     * done is tapped at once, then saves. With forgetImageFirst, a save without an image must
     * first show the image prompt and leave the users table the same size. Afterwards the new
     * member must have company id "10" and a profile picture on the test server.
     */
    private void addUser(CompanyAdminUsersUserActivity users, String first, String last, String user, String email,
                         boolean forgetImageFirst) {
        AddUserCompanyUserUser add = open(users, R.id.rightRL, AddUserCompanyUserUser.class).get();
        type(add, R.id.firstNameET, first);
        type(add, R.id.lastNameET, last);
        type(add, R.id.userNameET, user);
        type(add, R.id.emailET, email);
        // The password is the username followed by "12345".
        type(add, R.id.passwordET, user + "12345");
        click(add, R.id.roleRL);
        dialogClick(R.id.doneTV);
        // The size is taken before the refused save so that save can be shown to store nothing.
        int before = table("users").size();
        if (forgetImageFirst) {
            click(add, R.id.saveTV);
            assertEquals("Please select image", dialogMessage());
            assertEquals(before, table("users").size());
        }
        pickImage(add, R.id.addIV);
        click(add, R.id.saveTV);
        settle();
        assertEquals("10", s(stored("users", "email", email), "company_id"));
        assertTrue(s(stored("users", "email", email), "profile_pic").startsWith(server.baseUrl()));
        dialogClick(R.id.btnDismiss);
        // A successful add finishes the form.
        assertTrue(add.isFinishing());
    }
}
