/*
 * Drives the admin company list end to end against the test server, and the approval of company
 * sign-ups. The first test adds two companies and then searches, edits, views, disables and
 * deletes them. It keeps the list as a controller: screens opened for a result report back through
 * returnTo, and back then resumes the list so it reloads. The second test signs up two companies
 * through the public form, then approves one and rejects the other from the requests screen. Both
 * tests check rows in the server's companies table as well as what the screens show.
 */
package brarivio.com.brarivio.admin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayInputStream;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.activities.SignUpActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.adminroles.AddCompanyActivity;
import brarivio.com.brarivio.adminroles.CompanyEditUserActivity;
import brarivio.com.brarivio.adminroles.CompanyProfile;
import brarivio.com.brarivio.adminroles.Company_AdminActivity;
import brarivio.com.brarivio.adminroles.NewRequestActivity;
import brarivio.com.brarivio.adminroles.NewRequestCompanyProfile;
import brarivio.com.brarivio.adminroles.SearchCompanyUserActivity;
import brarivio.com.brarivio.adminroles.StaffAccessCompanyUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J50 companies; J51 company sign-up requests. */
public class CompaniesTest extends AdminTestCase {

    @Test
    public void companiesAddSearchEditProfileDisableDelete() {
        ActivityAdminPanel panel = signInAsAdmin();
        // The list controller is kept so that back and returnTo can bring the list back after each
        // screen it opened.
        ActivityController<Company_AdminActivity> listC = open(panel, R.id.companyLL, Company_AdminActivity.class);
        Company_AdminActivity companies = listC.get();
        list(companies, R.id.recylerRV, 1);

        // Delta is added as Internal, which also covers the missing-image refusal and a broken
        // image. Kappa is added as External and gets an image straight away.
        addCompany(companies, listC, "Delta Ship", "Delta Shipping SA", "delta@example.com", "Athens", false);
        addCompany(companies, listC, "Kappa", "Kappa Maritime", "kappa@example.com", "Limassol", true);
        RecyclerView rv = list(companies, R.id.recylerRV, 3);
        assertEquals("Kappa Maritime", rowText(rv, 2, R.id.userNameTV));
        Map<String, Object> kappa = stored("companies", "email", "kappa@example.com");
        // Choosing "External" in the form is stored as company_type "2".
        assertEquals("2", s(kappa, "company_type"));
        // The stored image is a URL on the server's base URL, so the picked image was uploaded to
        // the server.
        assertTrue(s(kappa, "image").startsWith(server.baseUrl()));
        clickRow(rv, 2, R.id.accessLL);
        StaffAccessCompanyUser access = follow(companies, StaffAccessCompanyUser.class).get();
        // A newly added company's access screen has fixture ticked by default.
        assertEquals(R.drawable.check_assign, drawn(access.findViewById(R.id.fixtureIV)));

        // search
        SearchCompanyUserActivity search = open(companies, R.id.searchLL, SearchCompanyUserActivity.class).get();
        type(search, R.id.searchET, "Limassol");
        click(search, R.id.searchBT);
        // The search screen hands its result back to the list through returnTo. Resuming the list
        // then shows only Kappa, the one company in Limassol.
        returnTo(companies, search);
        back(listC);
        rv = list(companies, R.id.recylerRV, 1);
        assertEquals("Kappa Maritime", rowText(rv, 0, R.id.userNameTV));
        // Closing the search brings back all three rows.
        click(companies, R.id.closeIV);
        rv = list(companies, R.id.recylerRV, 3);

        // edit
        clickRow(rv, 1, R.id.editLL);
        // Row 1 is Delta, the first company added here.
        CompanyEditUserActivity edit = follow(companies, CompanyEditUserActivity.class).get();
        type(edit, R.id.txtTelephoneTV, "+30 211 1234567");
        click(edit, R.id.txtSaveTV);
        settle();
        assertEquals("+30 211 1234567", s(stored("companies", "email", "delta@example.com"), "telephone"));
        dialogClick(R.id.btnDismiss);
        // The edit screen was started for a result, so the list receives it before it is resumed.
        returnTo(companies, edit);
        back(listC);
        rv = list(companies, R.id.recylerRV, 3);

        // profile
        clickRow(rv, 1, R.id.viewLL);
        CompanyProfile profile = follow(companies, CompanyProfile.class).get();
        // The profile fills in after the server answers, so settle waits before the texts are
        // read.
        settle();
        assertEquals("+30 211 1234567", text(profile, R.id.txtTelephoneTV));
        assertEquals("Delta Shipping SA", text(profile, R.id.txtOrganizationTV));

        // disable
        clickRow(rv, 2, R.id.enable_disableLL);
        // Disabling Kappa stores enabled "0" for it.
        settle();
        assertEquals("0", s(stored("companies", "email", "kappa@example.com"), "enabled"));

        // delete
        clickRow(rv, 2, R.id.deleteLL);
        // Unlike staff users, a deleted company is removed from the table altogether, so stored
        // finds nothing.
        dialogClick(R.id.okBT);
        settle();
        list(companies, R.id.recylerRV, 2);
        assertNull(stored("companies", "email", "kappa@example.com"));
    }

    /**
     * Fills every field, setting the company type straight on the text view. Internal companies
     * are first saved without an image to get the refusal, and after an image is picked they also
     * try a broken one. The save is checked by the stored name. The success dialog is then
     * dismissed, its result handed to the list, and the list resumed.
     */
    private void addCompany(Company_AdminActivity companies, ActivityController<Company_AdminActivity> listC, String name,
                            String organization, String email, String city, boolean external) {
        AddCompanyActivity add = open(companies, R.id.rightRL, AddCompanyActivity.class).get();
        type(add, R.id.nameET, name);
        type(add, R.id.organizationET, organization);
        type(add, R.id.addressTV, "2 Port Street");
        type(add, R.id.txtCityTV, city);
        type(add, R.id.txtCountryTV, "Cyprus");
        type(add, R.id.contactNoET, "+357 2500000");
        type(add, R.id.emailAddressET, email);
        type(add, R.id.passwordET, "secret123");
        setText(add, R.id.companyTypeTV, external ? "External" : "Internal");
        int before = table("companies").size();
        if (!external) {
            click(add, R.id.txtSaveTV);
            assertEquals("Please add company image", dialogMessage());
            assertEquals(before, table("companies").size());
        }
        pickImage(add, R.id.imageIV);
        if (!external) {
            // a picked file that is no image keeps the image picked before
            click(add, R.id.imageIV);
            dialogClick(R.id.txt_gallery);
            // Makes bitmap decoding fail on bytes that are not an image, so the screen gets no
            // bitmap and shows its error. The image picked earlier stays.
            ShadowBitmapFactory.setAllowInvalidImageData(false);
            Uri broken = Uri.parse("content://images/broken.png");
            shadowOf(add.getContentResolver()).registerInputStream(broken, new ByteArrayInputStream("no image".getBytes()));
            // Delivers the gallery answer directly, with the intent the screen started.
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(broken));
            assertEquals("Unable to load selected image", dialogMessage());
        }
        click(add, R.id.txtSaveTV);
        settle();
        assertEquals(name, s(stored("companies", "email", email), "name"));
        dialogClick(R.id.btnDismiss);
        returnTo(companies, add);
        back(listC);
    }

    @Test
    public void signUpRequestsApprovedAndRejected() {
        signUp("Omega Lines", "omega@example.com");
        signUp("Sigma Cargo", "sigma@example.com");
        // A company that signed up is stored with status "0", a pending request.
        assertEquals("0", s(stored("companies", "email", "omega@example.com"), "status"));

        ActivityAdminPanel panel = signInAsAdmin();
        Company_AdminActivity companies = open(panel, R.id.companyLL, Company_AdminActivity.class).get();
        list(companies, R.id.recylerRV, 1);
        NewRequestActivity requests = open(companies, R.id.newRequestTV, NewRequestActivity.class).get();
        RecyclerView rv = list(requests, R.id.recylerRV, 2);
        // Each request row shows its organization, which signUp builds as the name plus " Ltd".
        assertEquals("Organization: Omega Lines Ltd", rowText(rv, 0, R.id.vesselTV));

        clickRow(rv, 0, R.id.detailLL);
        NewRequestCompanyProfile detail = follow(requests, NewRequestCompanyProfile.class).get();
        assertEquals("omega@example.com", text(detail, R.id.txtUserNameTV));

        // Approving sets status and enabled to "1" and takes the row off the list, leaving one.
        clickRow(rv, 0, R.id.approveLL);
        settle();
        dialogClick(R.id.btnDismiss);
        rv = list(requests, R.id.recylerRV, 1);
        Map<String, Object> omega = stored("companies", "email", "omega@example.com");
        assertEquals("1", s(omega, "status"));
        assertEquals("1", s(omega, "enabled"));

        // Rejecting removes Sigma's row from the table entirely, so the list ends empty.
        clickRow(rv, 0, R.id.rejectLL);
        settle();
        dialogClick(R.id.btnDismiss);
        list(requests, R.id.recylerRV, 0);
        assertNull(stored("companies", "email", "sigma@example.com"));

        // Both screens are closed with back presses, and the company list is opened again from the
        // panel. It now holds the seeded company and Omega.
        requests.onBackPressed();
        companies.onBackPressed();
        companies = open(panel, R.id.companyLL, Company_AdminActivity.class).get();
        rv = list(companies, R.id.recylerRV, 2);
        assertEquals("Omega Lines Ltd", rowText(rv, 1, R.id.userNameTV));
    }

    /**
     * Starts from a fresh sign-in screen and fills the public sign-up form. The first save uses a
     * 4-character password and is refused. The second uses a valid one, and the test waits until
     * the company row appears in the server's store.
     */
    private void signUp(String name, String email) {
        SignInActivity signIn = launchToSignIn();
        SignUpActivity form = open(signIn, R.id.txtCreateAccountTV, SignUpActivity.class).get();
        type(form, R.id.editNameET, name);
        type(form, R.id.EmailET, email);
        type(form, R.id.editPasswordET, "pass");
        type(form, R.id.editOrganizationET, name + " Ltd");
        type(form, R.id.editAddressET, "3 Quay");
        type(form, R.id.editCityET, "Valletta");
        setText(form, R.id.txtCountryET, "Malta");
        type(form, R.id.editTelephoneET, "+356 2100000");
        type(form, R.id.editNoteET, "Please approve");
        ((CheckBox) form.findViewById(R.id.checkTermsPPCB)).setChecked(true);
        click(form, R.id.btnSignUP);
        assertEquals("Password must be 8 characters", dialogMessage());
        type(form, R.id.editPasswordET, "pass12345");
        click(form, R.id.btnSignUP);
        // The test waits for the stored row, not for a screen, then for the progress dialog to
        // close.
        waitFor("the sign-up", () -> stored("companies", "email", email) != null);
        settle();
    }
}
