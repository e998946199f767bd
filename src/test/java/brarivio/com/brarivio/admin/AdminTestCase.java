package brarivio.com.brarivio.admin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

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
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        startedBy.put(c.get(), intent);
        return c;
    }

    private final Map<Activity, Intent> startedBy = new HashMap<>();

    /** A screen started for a result has finished: its caller receives the result it set. */
    protected void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(startedBy.get(finished), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** Picks an image (a small PNG) from the gallery, through the camera/gallery dialog where there is one. */
    protected void pickImage(Activity screen, int imageViewId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen, imageViewId);
        if (shadowOf(screen).peekNextStartedActivity() == null) dialogClick(R.id.txt_gallery);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://images/picked" + System.nanoTime() + ".png");
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // screens that read the picked file's path (the DATA column) get a real file
        try {
            File file = File.createTempFile("picked", ".png");
            file.deleteOnExit();
            Files.write(file.toPath(), png.toByteArray());
            shadowOf(screen.getContentResolver()).setCursor(uri, new PathCursor(file.getPath()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(getMainLooper()).idle();
    }

    /** What another app or side sends to the service (a JSON body), as its own screens would. */
    protected String post(String script, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "Webservices/" + script).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The media store's answer for a picked image: one row whose DATA column is the file. */
    private static final class PathCursor extends BaseCursor {
        private final String path;

        PathCursor(String path) {
            this.path = path;
        }

        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public int getColumnIndex(String column) {
            return 0;
        }

        @Override
        public int getColumnIndexOrThrow(String column) {
            return 0;
        }

        @Override
        public String getString(int column) {
            return path;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public void close() {
        }
    }

    /** Sets the text of any text view (pickers the code only reads the text of). */
    protected void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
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
        return rv;
    }

    protected View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    protected void clickRow(RecyclerView rv, int position, int id) {
        View v = row(rv, position).findViewById(id);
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

    /** The drawable resource a view's background was made from. */
    protected static int drawn(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    protected Map<String, Object> stored(String table, String field, String value) {
        for (Map<String, Object> r : table(table)) if (value.equals(String.valueOf(r.get(field)))) return r;
        return null;
    }

    protected static String s(Map<String, Object> row, String field) {
        return row == null ? null : String.valueOf(row.get(field));
    }
}
