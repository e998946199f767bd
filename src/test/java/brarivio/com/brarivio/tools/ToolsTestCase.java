package brarivio.com.brarivio.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.DemoHome;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tools module's job tests: home tabs, list rows and the app's own dialogs. */
public abstract class ToolsTestCase extends AppTestCase {

    /** Signs in as the company user and clicks a tab of the home screen's tab strip. */
    protected MainActivity openTab(int tabId) {
        MainActivity home = signInAsUser();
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

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private final Set<Dialog> seen = new HashSet<>();

    /** Waits for an app dialog (one of AlertDialogManager's) not yet seen and returns its message. */
    protected String awaitDialog(String what) {
        waitFor(what, () -> dialog() != null && !seen.contains(dialog()) && dialog().isShowing()
                && dialog().findViewById(R.id.txtMessageTV) != null);
        seen.add(dialog());
        return ((TextView) dialog().findViewById(R.id.txtMessageTV)).getText().toString();
    }

    protected void clickDialog(int id) {
        View v = dialog().findViewById(id);
        assertNotNull("no dialog view " + id, v);
        v.performClick();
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

    protected void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
