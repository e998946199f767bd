/*
 * Covers a new company's sign-up request and the ways a signed-in member leaves the app. The
 * sign-up test fills every field and picks a country through the picker dialog. It first shows the
 * address check, then sends the request and finds it stored as the second company row. The logout
 * tests check what is cleared: the server session, the device row's user and the stored
 * preferences, and a disabled member is sent back to sign-in both before and after the messaging
 * preferences are cleared.
 */
package brarivio.com.brarivio.core;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.activities.SignUpActivity;
import brarivio.com.brarivio.utils.BrariVioPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J4 sign-up request; J5 user log out, by the menu and by an ended session. */
public class SignUpAndLogoutTest extends CoreTestCase {

    @Test
    public void aNewCompanyAsksToSignUp() {
        SignInActivity signIn = launchToSignIn();
        click(signIn, R.id.txtCreateAccountTV);
        SignUpActivity signUp = next(signIn, SignUpActivity.class);
        type(signUp, R.id.editNameET, "Kostas Rigas");
        type(signUp, R.id.EmailET, "ops@aegeanlines.example");
        type(signUp, R.id.editPasswordET, "aegean2024");
        type(signUp, R.id.editOrganizationET, "Aegean Lines");
        type(signUp, R.id.editCityET, "Chios");
        click(signUp, R.id.txtCountryET);
        // The picker is the dialog fragment tagged COUNTRY_PICKER. The test sets the text field at
        // child 0, then clicks row 0 of the list at child 1 and expects that row to be the typed
        // country, as the stored country confirms below.
        ViewGroup picker = (ViewGroup) ((DialogFragment) signUp.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER")).getView();
        ((EditText) picker.getChildAt(0)).setText("Greece");
        ((ListView) picker.getChildAt(1)).performItemClick(null, 0, 0);
        type(signUp, R.id.editNoteET, "Two feeder vessels");
        ((CheckBox) signUp.findViewById(R.id.checkTermsPPCB)).setChecked(true);
        // The address is left empty on purpose, so the first submit stops at the address message
        // while every other field is valid.
        click(signUp, R.id.btnSignUP);
        assertEquals(signUp.getString(R.string.please_enter_address), dialogMessage());

        type(signUp, R.id.editAddressET, "3 Aplotarias Street");
        click(signUp, R.id.btnSignUP);
        waitForDialog("request for signup has been sent");
        clickInDialog(R.id.btnDismiss);
        next(signUp, SignInActivity.class);
        // The request is the second companies row, after the seeded one. No telephone was typed,
        // so its value can only have come from choosing the country.
        Map<String, Object> request = table("companies").get(1);
        assertEquals("Aegean Lines", request.get("organization"));
        assertEquals("ops@aegeanlines.example", request.get("email"));
        assertEquals("Greece", request.get("country"));
        assertEquals("+30", request.get("telephone"));
        assertEquals("0", request.get("status"));
    }

    @Test
    public void userLogsOutFromTheMenu() {
        MainActivity home = signInAsUser();
        // The token is read before logout so the server session it names can be looked up
        // afterwards.
        String token = BrariVioPreference.readString(home, "access_token", "");
        click(home, R.id.menuTabTV);
        click(home, R.id.logoutLL);
        clickInDialog(R.id.okBT);
        next(home, SignInActivity.class);
        // After the confirm, the session is gone, the device row no longer names a user, and the
        // local user id is empty.
        assertNull(server.store().session(token));
        assertEquals("", table("devices").get(0).get("user_id"));
        assertEquals("", BrariVioPreference.readString(home, "user_id", ""));
    }

    /** A member the company disabled is sent back to sign-in when the menu checks the session. */
    @Test
    public void aDisabledMemberIsSignedOut() {
        MainActivity home = signInAsUser();
        // The change is made directly in the server store, so the app learns of it only on its
        // next check, which opening the menu triggers.
        server.store().rows("users").get(0).put("enabled", "0");
        click(home, R.id.menuTabTV);
        waitForDialog("no longer active");
        clickInDialog(R.id.btnDismiss);
        next(home, SignInActivity.class);
        assertEquals("", BrariVioPreference.readString(home, "access_token", ""));

        // the same on a phone that Firebase has not issued a messaging token yet
        server.store().rows("users").get(0).put("enabled", "1");
        // The user is re-enabled first so that this second sign-in succeeds, and this preference
        // file is cleared before it so the new session starts from that state.
        home.getSharedPreferences("com.google.android.gms.appid", 0).edit().clear().commit();
        home = signInAsUser();
        server.store().rows("users").get(0).put("enabled", "0");
        click(home, R.id.menuTabTV);
        waitForDialog("no longer active");
        clickInDialog(R.id.btnDismiss);
        next(home, SignInActivity.class);
    }
}
