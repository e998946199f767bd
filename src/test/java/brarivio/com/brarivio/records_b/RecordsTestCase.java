package brarivio.com.brarivio.records_b;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.utils.AlertDialogManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the records_b job tests: sign-in as the company account (the role that may add),
 * opening a home tile for the first vessel, following screens started for a result and handing
 * their result back, list rows and the app's own alert dialogs.
 */
public abstract class RecordsTestCase extends AppTestCase {

    protected static final String COMPANY_EMAIL = "company@example.com", COMPANY_PASSWORD = "company123";

    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private final Map<Activity, Object[]> parents = new HashMap<>();

    /** Signs in on the company tab with the company account (role Company: add buttons shown). */
    protected MainActivity signInAsCompany() {
        SignInActivity signIn = launchToSignIn();
        type(signIn, R.id.editUserNameET, COMPANY_EMAIL);
        type(signIn, R.id.editPasswordET, COMPANY_PASSWORD);
        click(signIn, R.id.btnSignIn);
        return next(signIn, MainActivity.class);
    }

    /** Waits for the home tab's vessels (the first one is selected) and taps a module tile. */
    protected <T extends Activity> T tile(MainActivity main, int tileId, Class<T> screen) {
        waitFor("the vessels on the home tab", () -> {
            Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.mainContainerFL);
            return home != null && home.getView() != null
                    && ((TextView) home.getView().findViewById(R.id.txtVesselNameTV)).getText().length() > 0;
        });
        View home = main.getSupportFragmentManager().findFragmentById(R.id.mainContainerFL).getView();
        home.findViewById(tileId).performClick();
        return open(main, screen);
    }

    /** Follows the screen the given one started; remembers who started it, for back(). */
    protected <T extends Activity> T open(Activity from, Class<T> screen) {
        waitFor(screen.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<?> parent = controllers.get(from);
        if (parent != null) parent.pause().stop();
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(c.get(), c);
        parents.put(c.get(), new Object[] {from, started.requestCode >= 0 ? intent : null});
        return c.get();
    }

    /** The screen has finished: its result goes back to the one that opened it, which resumes. */
    protected <T extends Activity> T back(Activity child) {
        waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        Object[] p = parents.get(child);
        @SuppressWarnings("unchecked")
        T parent = (T) p[0];
        controllers.remove(child).pause().stop().destroy();
        if (p[1] != null) {
            shadowOf(parent).receiveResult((Intent) p[1], shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        ActivityController<?> c = controllers.get(parent);
        // As on a device, a screen that finished in onActivityResult is not resumed.
        if (c != null && !parent.isFinishing()) c.restart().resume();
        waitFor("the answers the screen asked for", this::settled);
        return parent;
    }

    /** No request of a live screen is pending (the app shows its progress dialog while one is). */
    protected boolean settled() {
        Dialog p = AlertDialogManager.progressDialog;
        if (p == null || !p.isShowing()) return true;
        android.content.Context c = p.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity && ((Activity) c).isDestroyed();
    }

    /** Row i of a list, after layout. */
    protected View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    protected int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits until the app shows one of its own dialogs with a message; returns the message. */
    protected String dialogMessage() {
        waitFor("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.txtMessageTV) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessageTV)).getText().toString();
    }

    /** Taps a button of the latest dialog (btnDismiss, okBT ...). */
    protected void dialogButton(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Picks an entry of a spinner as a user would, so its selection listener runs. */
    protected void pick(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        advance(100);
    }

    /** Opens a date field's picker, sets the date and confirms. */
    protected void date(Activity screen, int field, int year, int month, int day) {
        click(screen, field);
        Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) d.findViewById(R.id.mDatePicker)).updateDate(year, month, day);
        d.findViewById(R.id.btnOkey).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Opens a bottom-sheet wheel, turns it to an entry and confirms. */
    protected void wheel(Activity screen, int field, int position) {
        click(screen, field);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((WheelPicker) sheet.findViewById(R.id.wheelview)).setSelectedItemPosition(position);
        sheet.findViewById(R.id.doneTV).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** On the mail screen: picks the first sender, types the recipient, sends; returns the mail. */
    protected Map<String, Object> send(MailListISMActivity mail, String to) {
        Spinner from = mail.findViewById(R.id.emailSpinner);
        waitFor("the sender addresses", () -> from.getAdapter() != null && from.getAdapter().getCount() > 1);
        pick(from, 1);
        type(mail, R.id.autoCompleteTV, to);
        int before = server.outbox().size();
        click(mail, R.id.submitLL);
        assertEquals("Mail sent successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        assertEquals(before + 1, server.outbox().size());
        Map<String, Object> sent = server.outbox().get(before);
        assertEquals(to, sent.get("to"));
        return sent;
    }

    /** The text of a PDF the stand-in serves at a URL (its own, or one the app names). */
    protected String pdfText(String url) {
        try {
            byte[] bytes = server.file(url);
            if (bytes == null) {
                java.net.URLConnection c = new java.net.URL(url.replaceFirst("^https?://[^/]+/", server.baseUrl())).openConnection();
                try (java.io.InputStream in = c.getInputStream()) {
                    bytes = in.readAllBytes();
                }
            }
            com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(bytes);
            StringBuilder sb = new StringBuilder();
            com.lowagie.text.pdf.parser.PdfTextExtractor ex = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader);
            for (int i = 1; i <= reader.getNumberOfPages(); i++) sb.append(ex.getTextFromPage(i)).append('\n');
            return sb.toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
