package brarivio.com.brarivio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import brarivio.com.brarivio.activities.SignInActivity;

/**
 * Starts the app as the README says: the backend stand-in, then SplashActivity under Robolectric with
 * brarivio.server pointing at it, and prints what each screen shows. With -Demail=... -Dpassword=...
 * it also signs in (-Dadmin=true on the admin tab) and prints the screen it lands on.
 * Not part of the test suite (run it with -Dtest=StartApp).
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        System.out.println("Backend stand-in on " + server.baseUrl());
        SignInActivity signIn = launchToSignIn();
        show(signIn);
        String email = System.getProperty("email");
        if (email == null) return;
        if (Boolean.getBoolean("admin")) click(signIn, R.id.adminLoginIV);
        type(signIn, R.id.editUserNameET, email);
        type(signIn, R.id.editPasswordET, System.getProperty("password", ""));
        click(signIn, R.id.btnSignIn);
        Class<? extends Activity> home = Boolean.getBoolean("admin")
                ? brarivio.com.brarivio.adminroles.ActivityAdminPanel.class
                : brarivio.com.brarivio.activities.MainActivity.class;
        Activity landed = next(signIn, home);
        advance(1000);
        waitFor("answers", () -> true);
        show(landed);
    }

    private void show(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        print(screen.getWindow().getDecorView(), "");
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
