/*
 * Walks a company account through the members screens and checks each change in the server store's
 * users table. openMembers signs in as the company and waits until the list has rows. rowMenu,
 * search and backTo replay the taps on a row's menu, the search screen and the return to the list.
 * Rows are addressed by position in the one shared list, so later steps in a test depend on what
 * earlier steps left in it.
 */
package brarivio.com.brarivio.core;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AccessVesselActivity;
import brarivio.com.brarivio.activities.AddUserActivity;
import brarivio.com.brarivio.activities.CompanyMembersActivity;
import brarivio.com.brarivio.activities.CompanyMembersModulesPush;
import brarivio.com.brarivio.activities.DetailUserActivity;
import brarivio.com.brarivio.activities.EditUserActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.MemberPermissionActivity;
import brarivio.com.brarivio.adminroles.SearchUserCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: the company's members: list, add, search, view, edit, enable/disable, delete; access and push settings. */
public class MembersTest extends CoreTestCase {

    /**
     * Returns only once the list has at least one row, so callers can address rows by position
     * straight away.
     */
    private CompanyMembersActivity openMembers() {
        MainActivity home = signInAsCompany();
        click(home, R.id.menuTabTV);
        click(home, R.id.companyUsersLL);
        CompanyMembersActivity members = next(home, CompanyMembersActivity.class);
        waitFor("the members", () -> count(members.findViewById(R.id.recylerRV)) > 0);
        return members;
    }

    /** Opens the row's menu sheet and picks an entry. */
    private void rowMenu(CompanyMembersActivity members, int row, int entry) {
        // The row's menu opens as a dialog sheet, and entry is the id of the view clicked inside
        // it.
        row(members.findViewById(R.id.recylerRV), row).findViewById(R.id.menuLL).performClick();
        clickInDialog(entry);
    }

    /** Searches on the search screen and hands its result back to the list. */
    private void search(CompanyMembersActivity members, String text) {
        click(members, R.id.searchRL);
        SearchUserCompany search = next(members, SearchUserCompany.class);
        EditText term = search.findViewById(R.id.searchET);
        term.setText(text);
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list screen started the search for a result. That pending start is taken from the
        // shadow and answered with the code and intent the search screen set, which is how the
        // filtered list reaches the members screen.
        shadowOf(members).receiveResult(shadowOf(members).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /**
     * Returns null when no user has that e-mail; the delete check at the end relies on this.
     */
    private Map<String, Object> member(String email) {
        for (Map<String, Object> u : table("users")) if (email.equals(u.get("email"))) return u;
        return null;
    }

    @Test
    public void companyAddsFindsEditsAndRemovesAMember() {
        CompanyMembersActivity members = openMembers();
        RecyclerView list = members.findViewById(R.id.recylerRV);
        // Before any change, row 0 of the list holds a SuperUser.
        assertEquals("SuperUser", textOf(row(list, 0), R.id.roleTV));

        click(members, R.id.rightRL);
        AddUserActivity add = next(members, AddUserActivity.class);
        // Saving the empty form stops at the first-name check.
        click(add, R.id.saveTV);
        assertEquals(add.getString(R.string.pleaseEnterFirstName), dialogMessage());
        type(add, R.id.firstNameET, "Kostas");
        type(add, R.id.lastNameET, "Rigas");
        type(add, R.id.userNameET, "krigas");
        type(add, R.id.emailET, USER_EMAIL);
        type(add, R.id.passwordET, "rigas2024");
        click(add, R.id.roleRL);
        ((WheelPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview)).setSelectedItemPosition(2);
        clickInDialog(R.id.doneTV);
        assertEquals("User", text(add, R.id.roleET));
        // USER_EMAIL already belongs to an account, so this save is refused and the e-mail is
        // changed before the retry.
        click(add, R.id.saveTV);
        waitForDialog("already registered");
        type(add, R.id.emailET, "k.rigas@blueanchor.example");
        click(add, R.id.saveTV);
        waitForDialog("Added successfully");
        clickInDialog(R.id.btnDismiss);
        Map<String, Object> kostas = member("k.rigas@blueanchor.example");
        // The new member gets company id 10, the same id the vessels of this company carry further
        // down.
        assertEquals("10", kostas.get("company_id"));
        assertEquals("User", kostas.get("role"));

        backTo(add, members);
        // Resuming the list reloads it, so the new member appears as the second row.
        waitFor("the new member listed", () -> count(list) == 2);
        search(members, "rigas");
        // Searching "rigas" leaves a single row, the new member.
        waitFor("the search result", () -> count(list) == 1 && textOf(row(list, 0), R.id.userNameTV).equals("krigas"));

        rowMenu(members, 0, R.id.detailRL);
        DetailUserActivity detail = next(members, DetailUserActivity.class);
        assertEquals("Rigas", text(detail, R.id.LastNameTV));
        // The detail page masks the password with a password transformation.
        assertTrue(((TextView) detail.findViewById(R.id.passwordTV)).getTransformationMethod() instanceof PasswordTransformationMethod);

        rowMenu(members, 0, R.id.editProfileRL);
        EditUserActivity edit = next(members, EditUserActivity.class);
        type(edit, R.id.lastNameET, "Rigopoulos");
        click(edit, R.id.saveTV);
        waitForDialog("Updated successfully");
        assertEquals("Rigopoulos", member("k.rigas@blueanchor.example").get("last_name"));

        // the new member's access: the boxes show, and a module and a navigation row ticked are stored as lists
        rowMenu(members, 0, R.id.memberPermissionRL);
        MemberPermissionActivity permissions = next(members, MemberPermissionActivity.class);
        // Before any change, the certificate box shows the unchecked drawable.
        assertEquals(R.drawable.uncheck_assign, shadowOf(permissions.findViewById(R.id.certificateIV).getBackground()).getCreatedFromResId());
        click(permissions, R.id.certificateLL);
        click(permissions, R.id.navigationTV);
        click(permissions, R.id.invoicingLL);
        click(permissions, R.id.saveLL);
        waitForDialog("Update Successfully");
        // After the clicks on certificate, navigation and invoicing, both stored lists hold only
        // "2".
        assertEquals(Arrays.asList("2"), member("k.rigas@blueanchor.example").get("user_access_modules"));
        assertEquals(Arrays.asList("2"), member("k.rigas@blueanchor.example").get("navbar_access"));

        // The status text toggles the member; once disabled, it offers "enable" and the store
        // holds enabled "0".
        row(list, 0).findViewById(R.id.statusTV).performClick();
        waitFor("the member disabled", () -> textOf(row(list, 0), R.id.statusTV).equals("enable"));
        assertEquals("0", member("k.rigas@blueanchor.example").get("enabled"));

        rowMenu(members, 0, R.id.deleteRL);
        // The filtered list held only this member, so deleting it empties the list and removes the
        // row from the store.
        waitFor("the member removed", () -> count(list) == 0);
        assertEquals(null, member("k.rigas@blueanchor.example"));
    }

    @Test
    public void anEditAfterAClearedSearchShowsInTheList() {
        // A search narrows the list and closing it restores the whole list, which here also has
        // one row. An edit made afterwards must then show when the list screen resumes.
        CompanyMembersActivity members = openMembers();
        RecyclerView list = members.findViewById(R.id.recylerRV);
        search(members, "user");
        waitFor("the search result", () -> count(list) == 1);
        click(members, R.id.closeIV);
        waitFor("the whole list", () -> count(list) == 1);

        rowMenu(members, 0, R.id.editProfileRL);
        EditUserActivity edit = next(members, EditUserActivity.class);
        type(edit, R.id.userNameET, "amarin");
        click(edit, R.id.saveTV);
        waitForDialog("Updated successfully");
        clickInDialog(R.id.btnDismiss);
        backTo(edit, members);
        // The new username must replace the old one in the refreshed row.
        waitFor("the edit listed", () -> textOf(row(list, 0), R.id.userNameTV).equals("amarin"));
    }

    @Test
    public void companySetsAMembersAccessAndPushes() {
        CompanyMembersActivity members = openMembers();
        rowMenu(members, 0, R.id.memberPermissionRL);
        MemberPermissionActivity permissions = next(members, MemberPermissionActivity.class);
        click(permissions, R.id.certificateLL);
        click(permissions, R.id.navigationTV);
        click(permissions, R.id.invoicingLL);
        click(permissions, R.id.saveLL);
        waitForDialog("Update Successfully");
        // Unlike the new member above, the same three clicks leave this member without "2" and
        // with "3", so the outcome depends on what the member held before.
        List<?> modules = (List<?>) member(USER_EMAIL).get("user_access_modules");
        assertFalse(modules.contains("2"));
        assertTrue(modules.contains("3"));
        assertFalse(((List<?>) member(USER_EMAIL).get("navbar_access")).contains("2"));

        rowMenu(members, 0, R.id.vesselRL);
        AccessVesselActivity vessels = next(members, AccessVesselActivity.class);
        RecyclerView vesselList = vessels.findViewById(R.id.recylerRV);
        // The company starts with two vessels; selecting the second one stores only vessel 21.
        waitFor("the company's vessels", () -> count(vesselList) == 2);
        row(vesselList, 1).findViewById(R.id.selectorIV).performClick();
        click(vessels, R.id.updateLL);
        waitForDialog("Updated Successfully");
        assertEquals(Arrays.asList("21"), member(USER_EMAIL).get("access_vessel"));
        clickInDialog(R.id.btnDismiss);
        // a vessel given before stays given when the list is confirmed as it is, its row unseen
        String last = "";
        // Three more vessels for company 10 bring the list to five, and the id the store gives the
        // last one is kept.
        for (String name : new String[] {"Aegean Dawn", "Baltic Pride", "Coral Bay"}) {
            Map<String, Object> v = new HashMap<>();
            v.put("company_id", "10");
            v.put("vessel_name", name);
            last = server.store().insert("vessels", v).get("vessel_id").toString();
        }
        // The member's access list is rewritten straight in the server store, to hold 21 and the
        // newest vessel.
        for (Map<String, Object> u : server.store().rows("users"))
            if (USER_EMAIL.equals(u.get("email"))) u.put("access_vessel", new ArrayList<>(Arrays.asList("21", last)));
        rowMenu(members, 0, R.id.vesselRL);
        AccessVesselActivity unchanged = next(members, AccessVesselActivity.class);
        waitFor("the company's vessels", () -> count(unchanged.findViewById(R.id.recylerRV)) == 5);
        click(unchanged, R.id.updateLL);
        waitForDialog("Updated Successfully");
        // Confirming with no change must keep both ids, in their order.
        assertEquals(Arrays.asList("21", last), member(USER_EMAIL).get("access_vessel"));

        rowMenu(members, 0, R.id.modulePushRL);
        CompanyMembersModulesPush pushes = next(members, CompanyMembersModulesPush.class);
        click(pushes, R.id.certiPLL);
        click(pushes, R.id.internalPLL);
        // Toggling the certificate and internal news pushes yields the push list below, while the
        // e-mail modules stay at 1 to 5.
        click(pushes, R.id.updateTV);
        waitForDialog("Update Successfully");
        assertEquals(Arrays.asList("Internal News", "2", "3", "4", "5"), member(USER_EMAIL).get("notification_access_module"));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), member(USER_EMAIL).get("emailer_access_module"));

        rowMenu(members, 0, R.id.allowRL);
        // The allow entry switches allow_push to "0"; the condition is polled because the write
        // goes through the server.
        waitFor("push switched off", () -> "0".equals(member(USER_EMAIL).get("allow_push")));
    }

    @Test
    public void aPushUpdateTheServerRefusesIsNotReportedAsDone() {
        // The member is deleted from the store after the push screen has loaded, so the update is
        // refused. The screen must show the failure toast, show no success message and stay open.
        CompanyMembersActivity members = openMembers();
        rowMenu(members, 0, R.id.modulePushRL);
        CompanyMembersModulesPush pushes = next(members, CompanyMembersModulesPush.class);
        // Settling first lets the screen finish loading the member before the record is removed.
        settle();
        // the member is removed meanwhile: the service answers status 0, "No record found"
        server.store().remove("users", member(USER_EMAIL));
        click(pushes, R.id.certiPLL);
        click(pushes, R.id.updateTV);
        settle();
        assertFalse(dialogMessage().contains("Update Successfully"));
        assertEquals("Update failed, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(pushes.isFinishing());
    }

    /** Back on the screen below a closed one: Android resumes it, which refreshes its list. */
    private static void backTo(Activity closed, Activity below) {
        // The screen above must already be finishing before the one below is treated as on top.
        assertTrue(closed.isFinishing());
        // Resuming through instrumentation runs the list screen's onResume, which reloads its
        // rows.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(below);
    }
}
