package brarivio.com.brarivio.ism_laytime;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.android.volley.RequestQueue;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.DemoHome;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Company_VesselActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_PRINTActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.activities.ism_module.ViewDocumentActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_ListActivity;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.DownloadService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the ISM and laytime job tests: the way in from the home tiles, list rows, the app's dialogs. */
public abstract class IsmTestCase extends AppTestCase {

    private static final String REAL_SPINNERS = "robolectric.useRealSpinnerSelection";

    /** Requests the app has queued and not yet finished (answer delivered). */
    private final AtomicInteger inFlight = new AtomicInteger();

    @Before
    public void setUpDevice() {
        BrariVioApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
        // Spinners select as on a device (the listener runs at layout, with the selected view).
        System.setProperty(REAL_SPINNERS, "true");
        // The user allows storage when the app first asks (downloads).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void restoreSpinners() {
        System.clearProperty(REAL_SPINNERS);
    }

    /** Signs in, waits for the first vessel on the home screen and clicks a module tile. */
    protected MainActivity clickTile(int tileId) {
        MainActivity home = signInAsUser();
        waitFor("the vessels on the home screen", () -> {
            View name = homeView(home, R.id.txtVesselNameTV);
            return name != null && ((TextView) name).getText().length() > 0;
        });
        homeView(home, tileId).performClick();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** Home, ISM tile, pre-arrival forms button: the forms menu of the first vessel. */
    protected ISM_Pre_Arrival_Forms openForms() {
        MainActivity home = clickTile(R.id.ismLL);
        ISM_Company_VesselActivity ism = next(home, ISM_Company_VesselActivity.class);
        click(ism, R.id.btnPre_Arrival_FormsIn);
        return next(ism, ISM_Pre_Arrival_Forms.class);
    }

    protected LT_ListActivity openLaytime() {
        return next(clickTile(R.id.laytimeLL), LT_ListActivity.class);
    }

    /** The voyage list's add (or rename) form: checks the text it opens with, types a number, confirms. */
    protected void voyageForm(String before, String number) {
        waitFor("the voyage form", () -> dialog() != null && dialog().findViewById(R.id.okBT) != null);
        EditText field = dialog().findViewById(R.id.txtMessageTV);
        assertEquals(before, field.getText().toString());
        field.setText(number);
        clickDialog(R.id.okBT);
    }

    private View homeView(MainActivity home, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DemoHome && f.getView() != null) return f.getView().findViewById(id);
        }
        return null;
    }

    /** The top dialog on screen (the app's progress spinner aside), or null. */
    protected Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i) != AlertDialogManager.progressDialog) return shown.get(i);
        }
        return null;
    }

    /** Waits until every request the app sent has been answered (so no late answer overwrites input). */
    protected void settle() {
        waitFor("the answers", () -> inFlight.get() == 0);
    }

    /** Waits for an app dialog (one of AlertDialogManager's) to show and returns its message. */
    protected String message(String what) {
        waitFor(what, () -> dialog() != null && dialog().findViewById(R.id.txtMessageTV) != null);
        return ((TextView) dialog().findViewById(R.id.txtMessageTV)).getText().toString();
    }

    /** Waits for a message dialog, checks its text and closes it with its OK button. */
    protected void ok(String expected) {
        assertEquals(expected, message(expected));
        clickDialog(R.id.btnDismiss);
    }

    /** Waits for a yes/no dialog, checks its text and answers yes. */
    protected void yes(String expected) {
        assertEquals(expected, message(expected));
        clickDialog(R.id.okBT);
    }

    protected void clickDialog(int id) {
        View v = dialog().findViewById(id);
        assertNotNull("no dialog view " + id, v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until the list shows n rows. */
    protected RecyclerView awaitRows(Activity screen, int id, int n) {
        RecyclerView rv = screen.findViewById(id);
        waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv;
    }

    /** The screen comes back to the front (after the one it opened was closed): it reloads in onResume. */
    protected <T extends Activity> T back(T screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** The viewer the screen opened (preview): the PDF it was handed must be served by the stand-in. */
    protected String preview(Activity from) {
        ViewDocumentActivity view = next(from, ViewDocumentActivity.class);
        String link = view.getIntent().getStringExtra("downloadLINK");
        assertPdf(link);
        String shown = shadowOf((WebView) view.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(shown, shown.endsWith(Uri.encode(link)));
        return link;
    }

    /** The print screen the list opened shows the stand-in's PDF. */
    protected void print(Activity from) {
        ISM_PRINTActivity print = next(from, ISM_PRINTActivity.class);
        String link = print.getIntent().getStringExtra("downloadLINK");
        assertPdf(link);
        assertTrue(shadowOf((WebView) print.findViewById(R.id.myWebView)).getLastLoadedUrl().endsWith(Uri.encode(link)));
    }

    /** Runs the download the screen started and returns the file it saved. */
    protected File download(Activity from) {
        waitFor("the download to start", () -> shadowOf(from).peekNextStartedService() != null);
        Intent intent = shadowOf(from).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildIntentService(DownloadService.class, intent).handleIntent();
        shadowOf(getMainLooper()).idle();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Downloaded "));
        File file = new File(from.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), toast.substring(11));
        assertTrue(file.length() > 0);
        return file;
    }

    protected void assertPdf(String url) {
        try (InputStream in = new URL(url).openStream()) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertEquals("%PDF", new String(head, "US-ASCII"));
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /**
     * The mail screen the list opened: a send with no recipient is refused as the screen says; then
     * the mail goes from the first sender to the given address. Returns the mail the stand-in sent.
     */
    protected Map<String, Object> mail(Activity from, String to) {
        MailListISMActivity mail = next(from, MailListISMActivity.class);
        Spinner senders = mail.findViewById(R.id.emailSpinner);
        waitFor("the senders", () -> senders.getAdapter() != null);
        click(mail, R.id.submitLL);
        ok(mail.getString(R.string.please_enter_email_of_recipient));
        pick(mail, R.id.emailSpinner, 1);
        type(mail, R.id.autoCompleteTV, to);
        int sent = server.outbox().size();
        click(mail, R.id.submitLL);
        ok("Mail sent successfully");
        assertTrue(mail.isFinishing());
        assertEquals(sent + 1, server.outbox().size());
        Map<String, Object> m = server.outbox().get(sent);
        assertEquals(to, m.get("to"));
        assertPdf((String) m.get("attachment"));
        return m;
    }

    /** Opens a list row's menu (the bottom sheet) and clicks one of its actions. */
    protected void menu(RecyclerView rv, int position, int action) {
        clickIn(row(rv, position), R.id.menuIMG);
        clickDialog(action);
    }

    /** Preview, print, download and mail of one list row from its menu; returns the mail sent. */
    protected Map<String, Object> previewPrintDownloadMail(Activity list, RecyclerView rv, int position) {
        menu(rv, position, R.id.viewRL);
        preview(list);
        menu(rv, position, R.id.printRL);
        print(list);
        menu(rv, position, R.id.downloadRL);
        download(list);
        menu(rv, position, R.id.mailRL);
        return mail(list, "agent@port.example");
    }

    /** Taps an image to pick one: the chooser returns a picture, the cropper's Crop button crops it. */
    protected void pickImage(Activity screen, int imageId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen, imageId);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File picture = new File(screen.getCacheDir(), "signature.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        CropImageActivity crop = next(screen, CropImageActivity.class);
        ViewGroup bar = (ViewGroup) ((ViewGroup) crop.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(1)).getChildAt(1).performClick();
        returnTo(screen, crop);
    }

    /** Sets a picker-filled field (a date or time text the screen only reads). */
    protected void put(Activity screen, int id, String text) {
        TextView field = screen.findViewById(id);
        assertNotNull("no field " + screen.getResources().getResourceEntryName(id), field);
        field.setText(text);
    }

    /** Lays the screen out, as a shown window is. */
    protected void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Picks an item of a spinner. */
    protected void pick(Activity screen, int spinnerId, int position) {
        layout(screen);
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position, false);
        layout(screen);
        shadowOf(getMainLooper()).idle();
    }

    /** The screen opened for a result closed: its result goes back to the one that opened it. */
    protected void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    protected View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    protected String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected void clickIn(View parent, int id) {
        View v = parent.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
