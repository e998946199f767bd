/*
 * Drives the profile screens end to end, once as a signed-in user and once as a signed-in company,
 * and checks each edit both on screen and in the rows the test server keeps. The user test runs
 * one ordered flow from a single home screen: open the menu, view and edit the profile, change the
 * password after two refused tries, then open the about and contact screens. The company test
 * opens its detail profile, edits the telephone, and has the update refused for each bad email
 * field before a valid one is saved. Sign-in, typing, clicking and dialog reading come from
 * CoreTestCase.
 */
package brarivio.com.brarivio.core;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.Aboutus;
import brarivio.com.brarivio.activities.ChangePasswordActivity;
import brarivio.com.brarivio.activities.ContactUs;
import brarivio.com.brarivio.activities.EditProfileActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.ProfileActivity;
import brarivio.com.brarivio.activityKotlin.CompanyDetailProfile;
import brarivio.com.brarivio.activityKotlin.EditCompanyDetailProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J12: my profile view and edit, change password, about us, contact us; the company profile. */
public class ProfileTest extends CoreTestCase {

    @Test
    public void userEditsProfileAndChangesPassword() {
        MainActivity home = signInAsUser();
        click(home, R.id.menuTabTV);
        // A plain user's menu keeps the company entry hidden, while the company test below reaches
        // its profile through that same entry.
        assertEquals(View.GONE, home.findViewById(R.id.companyLL).getVisibility());
        click(home, R.id.viewProfileRL);
        ProfileActivity profile = next(home, ProfileActivity.class);
        // The profile fills in after the screen opens, so the test polls for the first name before
        // reading any other field.
        waitFor("the profile", () -> text(profile, R.id.FirstNameTV).equals("Anna"));
        assertEquals("Fleet manager", text(profile, R.id.JobDescriptionTV));
        // the password is shown masked
        assertTrue(((TextView) profile.findViewById(R.id.passwordTV)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // On this screen the save label opens the edit screen, as the next line's expected
        // activity shows.
        click(profile, R.id.txtSaveTV);
        EditProfileActivity edit = next(profile, EditProfileActivity.class);
        assertEquals("Marin", text(edit, R.id.LastNameTV));
        type(edit, R.id.LastNameTV, "Marinou");
        type(edit, R.id.JobDescriptionTV, "Technical superintendent");
        click(edit, R.id.txtSaveTV);
        waitForDialog("Updated successfully");
        // The signed-in user is the first row of the users table; the email is checked to show
        // that editing the name fields leaves it untouched.
        Map<String, Object> me = table("users").get(0);
        assertEquals("Marinou", me.get("last_name"));
        assertEquals("Technical superintendent", me.get("job_desc"));
        assertEquals(USER_EMAIL, me.get("email"));

        // The password change is reached from the home menu opened at the start of the test.
        click(home, R.id.changePasswordLL);
        ChangePasswordActivity password = next(home, ChangePasswordActivity.class);
        type(password, R.id.editCurrentPasswordET, "user9999");
        type(password, R.id.editNewPasswordET, "harbour77");
        // The confirmation differs from the new password by one character, so the first submit is
        // refused on the screen and its message is read at once, without waiting.
        type(password, R.id.editConfirmNewPasswordET, "harbour78");
        click(password, R.id.submitBT);
        assertEquals(password.getString(R.string.password_mismatched), dialogMessage());
        type(password, R.id.editConfirmNewPasswordET, "harbour77");
        click(password, R.id.submitBT);
        // With matching new passwords the request reaches the server, which rejects the wrong
        // current password, so this message has to be waited for.
        waitForDialog("current password is incorrect");
        type(password, R.id.editCurrentPasswordET, USER_PASSWORD);
        click(password, R.id.submitBT);
        waitForDialog(password.getString(R.string.password_changed));
        // The store holds the password as the typed text, so the new value is compared directly.
        assertEquals("harbour77", table("users").get(0).get("password"));

        click(home, R.id.aboutLL);
        Aboutus about = next(home, Aboutus.class);
        // About and contact both show a fixed string resource in a view with the same infoTV id.
        assertEquals(about.getString(R.string.about_us_text), text(about, R.id.infoTV));
        click(home, R.id.contactUsLL);
        ContactUs contact = next(home, ContactUs.class);
        assertEquals(contact.getString(R.string.contact_us_text), text(contact, R.id.infoTV));
    }

    @Test
    public void companyEditsItsProfile() {
        MainActivity home = signInAsCompany();
        click(home, R.id.menuTabTV);
        click(home, R.id.companyLL);
        CompanyDetailProfile profile = next(home, CompanyDetailProfile.class);
        // The company profile fills in after loading, so the test waits for the organization name
        // before checking the rest.
        waitFor("the company profile", () -> text(profile, R.id.txtOrganizationTV).equals("Blue Anchor Shipping Ltd"));
        assertEquals("ops@example.com", text(profile, R.id.email1TV));
        assertTrue(((TextView) profile.findViewById(R.id.passwordTV)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // The save label must be visible for a company, and clicking it opens the edit screen.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.txtSaveTV).getVisibility());
        click(profile, R.id.txtSaveTV);
        EditCompanyDetailProfile edit = next(profile, EditCompanyDetailProfile.class);
        assertEquals("+30 210 0000000", text(edit, R.id.telephoneET));
        type(edit, R.id.telephoneET, "+30 210 4567890");
        // The current email is kept so it can be typed back after the invalid one is refused, and
        // compared with the stored row at the end.
        String email = text(edit, R.id.emailET);
        type(edit, R.id.emailET, "info-at-blueanchor");
        click(edit, R.id.updateTV);
        assertEquals("invalid email", dialogMessage());
        type(edit, R.id.emailET, email);
        // With the first email valid again, the second one gets its own refusal message, so each
        // field is checked on its own.
        type(edit, R.id.email2ET, "chartering-at-blueanchor");
        click(edit, R.id.updateTV);
        assertEquals("invalid sender email 2", dialogMessage());
        type(edit, R.id.email2ET, "chartering@blueanchor.example");
        click(edit, R.id.updateTV);
        waitForDialog("Updated successfully");
        Map<String, Object> company = table("companies").get(0);
        assertEquals("+30 210 4567890", company.get("telephone"));
        assertEquals("chartering@blueanchor.example", company.get("email2"));
        assertEquals(email, company.get("email"));
        // The organization was not edited, and only its start is compared.
        assertTrue(String.valueOf(company.get("organization")).startsWith("Blue Anchor"));
    }
}
