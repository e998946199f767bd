package brarivio.com.brarivio.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the admin job tests: screens kept as controllers, list rows, dialogs, stored rows. */
abstract class AdminTestCase extends AppTestCase {

    /** Clicks a view of the screen and starts the screen it opens. */
    protected <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> expected) {
        click(from, id);
        return follow(from, expected);
    }

    /** Starts the screen that the given one started, keeping its controller (to resume it later). */
    protected <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The user comes back to a screen: it pauses and resumes (lists reload). */
    protected void back(ActivityController<?> screen) {
        screen.pause().resume();
        settle();
    }

    /** Waits until no progress dialog shows. */
    protected void settle() {
        waitFor("the answer", () -> AlertDialogManager.progressDialog == null || !AlertDialogManager.progressDialog.isShowing());
    }

    /** The list laid out, once it holds the given number of rows. */
    protected RecyclerView list(Activity screen, int id, int rows) {
        RecyclerView rv = screen.findViewById(id);
        assertNotNull(rv);
        waitFor(rows + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    protected View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    protected void clickRow(RecyclerView rv, int position, int id) {
        View v = id == 0 ? row(rv, position) : row(rv, position).findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The message of the dialog on top (alert or yes/no dialogs of the app). */
    protected String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return ((TextView) d.findViewById(R.id.txtMessageTV)).getText().toString();
    }

    /** Presses a button of the dialog on top. */
    protected void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected Map<String, Object> stored(String table, String field, String value) {
        for (Map<String, Object> r : table(table)) if (value.equals(String.valueOf(r.get(field)))) return r;
        return null;
    }

    protected static String s(Map<String, Object> row, String field) {
        return row == null ? null : String.valueOf(row.get(field));
    }

    protected List<Map<String, Object>> rows(String table) {
        return table(table);
    }
}
