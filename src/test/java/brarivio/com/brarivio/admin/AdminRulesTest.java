/*
 * Checks three rules the admin screens keep, against the test server. First, a staff account's
 * role and module list decide which panel entries and vessel tiles it sees, and whether it may add
 * a company. Second, a company email that is already stored is refused and no row is added. Third,
 * help requests load ten at a time as the list is scrolled. Each test seeds data by posting JSON
 * straight to the service scripts or by driving screens. It then checks both the views and the
 * server's stored tables.
 */
package brarivio.com.brarivio.admin;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.adminroles.AddCompanyActivity;
import brarivio.com.brarivio.adminroles.AssignedVesselCompanyAdmin;
import brarivio.com.brarivio.adminroles.Company_AdminActivity;
import brarivio.com.brarivio.adminroles.DetailAssignedCompanyVessel;
import brarivio.com.brarivio.adminroles.support_module.AdminHelpListActivity;
import brarivio.com.brarivio.adminroles.support_module.AdminSupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the admin jobs rest on: roles and module codes, refused duplicates, paged lists. */
public class AdminRulesTest extends AdminTestCase {

    /** A "SuperUser" staff member without the crew module (8) but with bunkers (9). */
    @Test
    public void restrictedStaffSeesOnlyWhatTheRoleAndModulesAllow() {
        // The role is "SuperUser", not the "SuperAdmin" of the seeded admin. After sign-in, the
        // loop below asserts that the panel hides the admin, cron, mass push and trash entries for
        // this role.
        post("AddUserForAdmin.php", "{\"first_name\":\"Sam\",\"last_name\":\"Lee\",\"username\":\"sam\","
                + "\"email\":\"sam@example.com\",\"password\":\"sam12345\",\"role\":\"SuperUser\"}");
        // The user id is read back from the admins row this account got from the post above, so
        // the two posts must run in this order. The module list is every code from 1 to 12 except
        // 8.
        post("MemberAccessModulesForAdmin.php", "{\"user_id\":\"" + s(stored("admins", "username", "sam"), "id")
                + "\",\"member_access_modules\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\",\"9\",\"10\",\"11\",\"12\"]}");
        SignInActivity signIn = launchToSignIn();
        // Clicking the admin icon first selects the admin sign-in, so the screen started next is
        // the admin panel that follow asserts.
        click(signIn, R.id.adminLoginIV);
        type(signIn, R.id.editUserNameET, "sam@example.com");
        type(signIn, R.id.editPasswordET, "sam12345");
        click(signIn, R.id.btnSignIn);
        ActivityAdminPanel panel = follow(signIn, ActivityAdminPanel.class).get();
        for (int id : new int[] {R.id.adminLL, R.id.cronLL, R.id.masspushLL, R.id.trashLL}) {
            assertEquals(View.GONE, panel.findViewById(id).getVisibility());
        }

        Company_AdminActivity companies = open(panel, R.id.companyLL, Company_AdminActivity.class).get();
        // The seeded data holds one company, so the list waits for exactly one row.
        RecyclerView rv = list(companies, R.id.recylerRV, 1);
        // For the super admin this add button opens AddCompanyActivity, as the next test shows.
        // For this role it only shows a refusal dialog. peekNextStartedActivity checks that
        // nothing was started without taking the intent.
        click(companies, R.id.rightRL);
        assertEquals("Not authorized to access", dialogMessage());
        assertNull(shadowOf(companies).peekNextStartedActivity());

        // Opens the first company's assigned vessels, and list then waits for two rows.
        clickRow(rv, 0, R.id.vesselLL);
        AssignedVesselCompanyAdmin vessels = follow(companies, AssignedVesselCompanyAdmin.class).get();
        clickRow(list(vessels, R.id.recylerRV, 2), 0, R.id.viewLL);
        DetailAssignedCompanyVessel tiles = follow(vessels, DetailAssignedCompanyVessel.class).get();
        // The crew tile is hidden because module 8 is missing from the list. The bunker tile shows
        // because 9 is in it.
        assertEquals(View.GONE, tiles.findViewById(R.id.crewLL).getVisibility());
        assertEquals(View.VISIBLE, tiles.findViewById(R.id.bunkerLL).getVisibility());
        click(tiles, R.id.bunkerLL);
        // The bunker screen must receive vessel_id "20", the id of the first vessel in the seeded
        // data.
        Intent opened = shadowOf(tiles).getNextStartedActivity();
        assertEquals(BunkerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("20", opened.getStringExtra("vessel_id"));
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefused() {
        ActivityAdminPanel panel = signInAsAdmin();
        Company_AdminActivity companies = open(panel, R.id.companyLL, Company_AdminActivity.class).get();
        list(companies, R.id.recylerRV, 1);
        // Every field and an image are filled in, so the only thing left that can refuse the save
        // is the email, which matches the seeded company.
        AddCompanyActivity add = open(companies, R.id.rightRL, AddCompanyActivity.class).get();
        type(add, R.id.nameET, "Copy Cat");
        type(add, R.id.organizationET, "Copy Cat Ltd");
        type(add, R.id.txtCityTV, "Piraeus");
        type(add, R.id.txtCountryTV, "Greece");
        type(add, R.id.contactNoET, "+30 1");
        type(add, R.id.emailAddressET, "company@example.com");
        type(add, R.id.passwordET, "secret123");
        setText(add, R.id.companyTypeTV, "Internal");
        pickImage(add, R.id.imageIV);
        click(add, R.id.txtSaveTV);
        // The save goes to the server. settle waits until the progress dialog closes before the
        // answer's dialog is read.
        settle();
        assertEquals("This email is already registered", dialogMessage());
        // The refused save leaves the companies table at its single seeded row.
        assertEquals(1, table("companies").size());
    }

    @Test
    public void helpRequestsComeInPagesOfTen() {
        // Posts twelve requests, two more than one page holds.
        for (int i = 1; i <= 12; i++) {
            post("Support/RequestHelpSupport.php", "{\"name\":\"User " + i + "\",\"email\":\"u" + i
                    + "@example.com\",\"title\":\"Question " + i + "\",\"description\":\"Help\"}");
        }
        ActivityAdminPanel panel = signInAsAdmin();
        AdminSupportActivity support = open(panel, R.id.supportLL, AdminSupportActivity.class).get();
        AdminHelpListActivity requests = open(support, R.id.helpSupportLL, AdminHelpListActivity.class).get();
        RecyclerView rv = list(requests, R.id.recylerRV, 10);
        // Rows come newest first: "Question 12", the last one posted, is row 0.
        assertEquals("Question 12", rowText(rv, 0, R.id.titleTV));
        advance(1600); // the last row was shown: the next page is asked for
        rv = list(requests, R.id.recylerRV, 12);
        // row lays the list out at 1080x20000 and binds row 11, the last one, so the list asks
        // again. The wait below gives it time to add rows if it wrongly thought more remained.
        row(rv, 11);
        advance(1600); // past the last page nothing more comes
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 12; i++) titles.add(rowText(rv, i, R.id.titleTV));
        // Twelve distinct titles prove that no request showed up on both pages.
        assertEquals(12, titles.size());
    }
}
