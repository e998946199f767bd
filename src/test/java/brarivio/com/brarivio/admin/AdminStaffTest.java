/*
 * Drives the admin profile, the vessel home tiles and the staff users screen against the test
 * server. The staff test is one long sequence: each step uses rows stored by the steps before it.
 * Its steps are adding staff (with a short password refused), search, view, edit, enable and
 * disable, module access, and delete. The staff list is kept as a controller so that back can
 * pause and resume it, reloading the list after each screen it opened. Rows are read by position,
 * so the order matters: the seeded admin, then maria, then ion.
 */
package brarivio.com.brarivio.admin;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddUserActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.adminroles.AdminProfileActivity;
import brarivio.com.brarivio.adminroles.AdminRoles_AdminActivity;
import brarivio.com.brarivio.adminroles.DetailUser_Admin;
import brarivio.com.brarivio.adminroles.DetailVesselAdmin;
import brarivio.com.brarivio.adminroles.EditUser_Admin;
import brarivio.com.brarivio.adminroles.HomeAdmin;
import brarivio.com.brarivio.adminroles.StaffAccessActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J48 admin panel, profile and home; J49 admin staff users. */
public class AdminStaffTest extends AdminTestCase {

    @Test
    public void panelProfileAndHome() {
        ActivityAdminPanel panel = signInAsAdmin();
        AdminProfileActivity profile = open(panel, R.id.profileLL, AdminProfileActivity.class).get();
        // The profile fills in after the server answers, so the test waits for a non-empty email
        // before comparing.
        waitFor("the profile", () -> !text(profile, R.id.emailTV).isEmpty());
        assertEquals("admin@example.com", text(profile, R.id.emailTV));
        assertEquals("admin", text(profile, R.id.userNameTV));
        assertEquals("SuperAdmin", text(profile, R.id.roleTV));

        HomeAdmin home = open(panel, R.id.homeLL, HomeAdmin.class).get();
        // The home screen shows one tile per stored vessel, so the expected count is read from the
        // vessels table.
        RecyclerView tiles = list(home, R.id.recylerRV, table("vessels").size());
        assertEquals("Northern Star", rowText(tiles, 0, R.id.titleTV));
        // Tile 1 opens the vessel detail, which shows the second vessel's name.
        clickRow(tiles, 1, R.id.itemLL);
        assertEquals("Southern Cross", text(follow(home, DetailVesselAdmin.class).get(), R.id.vesselNameTV));
    }

    @Test
    public void staffUsersListAddViewEditDisableAccessDelete() {
        ActivityAdminPanel panel = signInAsAdmin();
        // The controller, not just the activity, is kept so that back can pause and resume this
        // screen later.
        ActivityController<AdminRoles_AdminActivity> staffC = open(panel, R.id.adminLL, AdminRoles_AdminActivity.class);
        AdminRoles_AdminActivity staff = staffC.get();
        list(staff, R.id.recylerRV, 1);

        // The first call uses a 5-character password: it is refused, with no new row. The second
        // call stores the same user with a valid password. Role index 0 becomes "Admin" and 1
        // becomes "Staff".
        addStaff(staff, "Maria", "Oprea", "maria", "maria@example.com", "short", 0, true);
        addStaff(staff, "Maria", "Oprea", "maria", "maria@example.com", "maria12345", 0, false);
        addStaff(staff, "Ion", "Pop", "ion", "ion@example.com", "ion123456", 1, false);
        back(staffC);
        // Three rows: the seeded admin, maria and ion, in the order they were stored.
        RecyclerView rv = list(staff, R.id.recylerRV, 3);
        assertEquals("maria", rowText(rv, 1, R.id.userNameTV));

        // search
        EditText search = staff.findViewById(R.id.searchET);
        search.setText("ion@");
        // The search runs on the keyboard's search action, not while typing. "ion@" matches only
        // ion's email.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rv = list(staff, R.id.recylerRV, 1);
        assertEquals("ion", rowText(rv, 0, R.id.userNameTV));
        // Clearing the search brings back all three rows.
        click(staff, R.id.closeIV);
        rv = list(staff, R.id.recylerRV, 3);

        // view
        clickRow(rv, 1, R.id.viewLL);
        DetailUser_Admin detail = follow(staff, DetailUser_Admin.class).get();
        assertEquals("maria@example.com", text(detail, R.id.emailTV));
        assertEquals("Oprea", text(detail, R.id.LastNameTV));

        // edit
        clickRow(rv, 1, R.id.editLL);
        EditUser_Admin edit = follow(staff, EditUser_Admin.class).get();
        // The edit form opens already filled with the stored username.
        assertEquals("maria", ((EditText) edit.findViewById(R.id.userNameET)).getText().toString());
        type(edit, R.id.lastNameET, "Oprea-Ionescu");
        click(edit, R.id.saveTV);
        // The edited last name reaches the admins row. Dismissing the success dialog then finishes
        // the edit screen.
        settle();
        assertEquals("Oprea-Ionescu", s(stored("admins", "email", "maria@example.com"), "last_name"));
        dialogClick(R.id.btnDismiss);
        assertTrue(edit.isFinishing());

        // disable, then enable again
        back(staffC);
        rv = list(staff, R.id.recylerRV, 3);
        // The dot on ion's row toggles the stored enabled flag. The first click gives "0" and a
        // grey dot, the second gives "1" and a green dot. row lays the list out again each time,
        // so the rebound icon is what gets read.
        clickRow(rv, 2, R.id.onlineStatusIV);
        settle();
        assertEquals("0", s(stored("admins", "email", "ion@example.com"), "enabled"));
        assertEquals(R.drawable.grey_dot, drawn(row(rv, 2).findViewById(R.id.onlineStatusIV)));
        clickRow(rv, 2, R.id.onlineStatusIV);
        settle();
        assertEquals("1", s(stored("admins", "email", "ion@example.com"), "enabled"));
        assertEquals(R.drawable.green_dot, drawn(row(rv, 2).findViewById(R.id.onlineStatusIV)));

        // module access: a new staff user has the default modules ticked; untick plans and crew, save,
        // and the screen shows what was saved
        String ionId = s(stored("admins", "email", "ion@example.com"), "id");
        clickRow(rv, 2, R.id.accessLL);
        StaffAccessActivity access = follow(staff, StaffAccessActivity.class).get();
        // A new staff user opens with plan manual ticked by default.
        assertEquals(R.drawable.check_assign, drawn(access.findViewById(R.id.planManualIV)));
        click(access, R.id.planManualLL);
        click(access, R.id.crewLL);
        click(access, R.id.saveLL);
        settle();
        // The saved list is 1 to 12 without 4 and 8, so unticking plan manual and crew removed
        // exactly codes 4 and 8. Both sides are put in TreeSets so their order doesn't matter.
        assertEquals(new TreeSet<>(Arrays.asList("1", "2", "3", "5", "6", "7", "9", "10", "11", "12")),
                new TreeSet<>((List<?>) stored("admins", "id", ionId).get("staff_access_modules")));
        back(staffC);
        rv = list(staff, R.id.recylerRV, 3);
        clickRow(rv, 2, R.id.accessLL);
        access = follow(staff, StaffAccessActivity.class).get();
        // Reopening the screen shows the saved choices: plan manual and crew unticked, inventory
        // still ticked.
        assertEquals(R.drawable.uncheck_assign, drawn(access.findViewById(R.id.planManualIV)));
        assertEquals(R.drawable.uncheck_assign, drawn(access.findViewById(R.id.crewIV)));
        assertEquals(R.drawable.check_assign, drawn(access.findViewById(R.id.inventoryIV)));

        // a staff user whose modules were never set gets only the module ticked here
        String mariaId = s(stored("admins", "email", "maria@example.com"), "id");
        // Empties maria's module field in the server's store directly, so her access screen opens
        // with nothing saved.
        for (Map<String, Object> a : server.store().rows("admins")) if (mariaId.equals(s(a, "id"))) a.put("staff_access_modules", "");
        back(staffC);
        rv = list(staff, R.id.recylerRV, 3);
        clickRow(rv, 1, R.id.accessLL);
        access = follow(staff, StaffAccessActivity.class).get();
        click(access, R.id.planManualLL);
        click(access, R.id.saveLL);
        settle();
        // With nothing saved, ticking plan manual stores only ["4"], with no defaults added.
        assertEquals(Arrays.asList("4"), stored("admins", "id", mariaId).get("staff_access_modules"));

        // delete (to the trash)
        clickRow(rv, 2, R.id.deleteLL);
        // okBT confirms the delete in the yes/no dialog.
        dialogClick(R.id.okBT);
        settle();
        list(staff, R.id.recylerRV, 2);
        Map<String, Object> ion = stored("admins", "id", ionId);
        // The deleted user leaves the list, but the row stays stored with in_trash "1".
        assertEquals("1", s(ion, "in_trash"));
        assertNull(stored("admins", "email", "nobody@example.com"));
    }

    /**
     * Opens the add form from the list, fills it in and picks the role from the wheel dialog. When
     * refused is true, it expects the password-length message and an unchanged admins count, and
     * returns before dismissing anything. Otherwise it checks the stored email and role and that
     * dismissing the dialog finishes the form.
     */
    private void addStaff(AdminRoles_AdminActivity staff, String first, String last, String user, String email,
                          String password, int role, boolean refused) {
        AddUserActivity add = open(staff, R.id.rightRL, AddUserActivity.class).get();
        type(add, R.id.firstNameET, first);
        type(add, R.id.lastNameET, last);
        type(add, R.id.userNameET, user);
        type(add, R.id.emailET, email);
        type(add, R.id.passwordET, password);
        click(add, R.id.roleRL);
        WheelPicker wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelview);
        // The role is chosen by moving the wheel to the index, then pressing Done. Typing into the
        // role field is not used.
        wheel.setSelectedItemPosition(role);
        dialogClick(R.id.doneTV);
        // The count is taken before saving, so a refused save can be shown to have added nothing.
        int before = table("admins").size();
        click(add, R.id.saveTV);
        if (refused) {
            assertEquals("Password must be 8 characters", dialogMessage());
            assertEquals(before, table("admins").size());
            return;
        }
        settle();
        assertEquals(email, s(stored("admins", "username", user), "email"));
        assertEquals(role == 0 ? "Admin" : "Staff", s(stored("admins", "username", user), "role"));
        dialogClick(R.id.btnDismiss);
        assertTrue(add.isFinishing());
    }
}
