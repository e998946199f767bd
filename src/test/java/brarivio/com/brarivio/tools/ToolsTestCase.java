package brarivio.com.brarivio.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.DemoHome;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SignInActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tools module's job tests: home tabs, list rows and the app's own dialogs. */
public abstract class ToolsTestCase extends AppTestCase {

    /** Spinners select as on a device (laid out, their listener given the selected view), also when the app selects. */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void fakeSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Signs in as the company user and clicks a tab of the home screen's tab strip. */
    protected MainActivity openTab(int tabId) {
        return tapTab(signInAsUser(), tabId);
    }

    /** Signs in on the company tab with the company's own account (role Company) and clicks a home tab. */
    protected MainActivity openTabAsCompany(int tabId) {
        SignInActivity signIn = launchToSignIn();
        type(signIn, R.id.editUserNameET, "company@example.com");
        type(signIn, R.id.editPasswordET, "company123");
        click(signIn, R.id.btnSignIn);
        return tapTab(next(signIn, MainActivity.class), tabId);
    }

    private MainActivity tapTab(MainActivity home, int tabId) {
        waitFor("the home tabs", () -> homeView(home, tabId) != null && homeView(home, tabId).getVisibility() == View.VISIBLE);
        homeView(home, tabId).performClick();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private View homeView(MainActivity home, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DemoHome && f.getView() != null) return f.getView().findViewById(id);
        }
        return null;
    }

    private final Set<Dialog> seen = new HashSet<>();

    /** The message dialog last waited for. */
    protected Dialog awaited;

    /**
     * Waits until the newest showing message dialog (one of AlertDialogManager's; progress dialogs
     * and sheets above it aside) is one not yet seen, and returns its message.
     */
    protected String awaitDialog(String what) {
        return awaitMessage(what, null);
    }

    /** Waits for a message dialog, not yet seen, that says this (another answer may lie above it). */
    protected void expectDialog(String message) {
        awaitMessage("the message \"" + message + "\"", message::equals);
    }

    protected String awaitMessage(String what, Predicate<String> wanted) {
        waitFor(what, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                View message = d.findViewById(R.id.txtMessageTV);
                if (!d.isShowing() || !(message instanceof TextView) || message instanceof EditText) continue;
                awaited = d;
                if (wanted == null) return !seen.contains(d);
                if (!seen.contains(d) && wanted.test(((TextView) message).getText().toString())) return true;
            }
            return false;
        });
        seen.add(awaited);
        return ((TextView) awaited.findViewById(R.id.txtMessageTV)).getText().toString();
    }

    /** Taps OK on the message dialog last waited for. */
    protected void dismissAwaited() {
        awaited.findViewById(R.id.btnDismiss).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A view of the newest showing dialog that has it (a progress dialog may lie above). */
    protected View dialogView(int id) {
        View v = null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && v == null; i--) {
            if (shown.get(i).isShowing()) v = shown.get(i).findViewById(id);
        }
        assertNotNull("no dialog view " + id, v);
        return v;
    }

    protected void clickDialog(int id) {
        dialogView(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The list laid out, so that its rows exist. */
    protected RecyclerView list(Activity screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        return laidOut(rv);
    }

    protected RecyclerView laidOut(RecyclerView rv) {
        assertNotNull(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    protected int count(Activity screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    protected View row(Activity screen, int listId, int position) {
        RecyclerView.ViewHolder h = list(screen, listId).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    protected String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Chooses the spinner entry whose text is the given one. */
    protected void pick(Activity screen, int spinnerId, String entry) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(entry)) {
                spinner.setSelection(i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        fail("no entry " + entry);
    }

    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** As AppTestCase.next, keeping the screen's lifecycle so that the user can come back to it. */
    @Override
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        controllers.put(c.get(), c);
        return c.get();
    }

    /** The user comes back to a screen from the one it opened: it pauses and resumes (and reloads). */
    protected void comeBackTo(Activity screen) {
        controllers.get(screen).pause().resume();
        shadowOf(getMainLooper()).idle();
    }

    /** Follows a startActivityForResult of the screen. */
    protected <T extends Activity> T nextForResult(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), r.intent.getComponent().getClassName());
        T child = Robolectric.buildActivity(expected, r.intent).setup().get();
        requests.put(child, r.intent);
        return child;
    }

    private final Map<Activity, Intent> requests = new HashMap<>();

    /** Hands the result of a finished screen back to the screen that asked for it. */
    protected void returnTo(Activity from, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " has not finished", child.isFinishing());
        shadowOf(from).receiveResult(requests.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    protected void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
