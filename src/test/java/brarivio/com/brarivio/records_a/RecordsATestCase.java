package brarivio.com.brarivio.records_a;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.vincent.filepicker.filter.entity.NormalFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Helpers of the records_a job tests: sign-in with the company account (the role that sees the add
 * and edit buttons), picking a vessel card on the home tab and opening a module tile, following
 * screens started for a result and handing their results back, list rows, the app's dialogs, date
 * and wheel pickers, the file picker's result and the mail screen.
 */
public abstract class RecordsATestCase extends AppTestCase {

    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private final Map<Activity, Intent> requests = new HashMap<>();
    private final Map<Activity, Activity> parents = new HashMap<>();

    /** Signs in on the company tab as company@example.com (role Company). */
    protected MainActivity signInAsCompany() {
        SignInActivity signIn = launchToSignIn();
        type(signIn, R.id.editUserNameET, "company@example.com");
        type(signIn, R.id.editPasswordET, "company123");
        click(signIn, R.id.btnSignIn);
        return next(signIn, MainActivity.class);
    }

    /** Taps the card of vessel `card` on the home tab, then the module tile. */
    protected <T extends Activity> T tile(MainActivity main, int card, String vesselName, int tileId, Class<T> screen) {
        waitFor("the vessels on the home tab", () -> home(main) != null
                && ((RecyclerView) home(main).findViewById(R.id.recylerRV)).getAdapter() != null);
        row(home(main).findViewById(R.id.recylerRV), card).findViewById(R.id.image).performClick();
        assertEquals(vesselName, ((TextView) home(main).findViewById(R.id.txtVesselNameTV)).getText().toString());
        home(main).findViewById(tileId).performClick();
        return open(main, screen);
    }

    private View home(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.mainContainerFL);
        return f == null ? null : f.getView();
    }

    /** Follows the screen that `from` started; remembers it for back(). */
    protected <T extends Activity> T open(Activity from, Class<T> screen) {
        waitFor(screen.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivityForResult() != null
                && shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName().equals(screen.getName()));
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        ActivityController<?> parent = controllers.get(from);
        if (parent != null) parent.pause().stop();
        ActivityController<T> c = Robolectric.buildActivity(screen, started.intent).setup();
        controllers.put(c.get(), c);
        parents.put(c.get(), from);
        if (started.requestCode >= 0) requests.put(c.get(), started.intent);
        return c.get();
    }

    /** The screen has finished: its result goes back to its opener, which resumes and reloads. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T back(Activity child) {
        waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        Activity parent = parents.remove(child);
        controllers.remove(child).pause().stop().destroy();
        Intent request = requests.remove(child);
        if (request != null) {
            shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        ActivityController<?> c = controllers.get(parent);
        if (c != null) c.restart().resume();
        waitFor("the reload of " + parent.getClass().getSimpleName(), () -> {
            Dialog progress = AlertDialogManager.progressDialog;
            return progress == null || progress.getOwnerActivity() != parent || !progress.isShowing();
        });
        return (T) parent;
    }

    /** Row i of a list, after layout. */
    protected View row(RecyclerView list, int i) {
        View row = rowOrNull(list, i);
        assertNotNull("no row " + i, row);
        return row;
    }

    private View rowOrNull(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    protected int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A text of row i; "" while the list has no such row. */
    protected String rowText(RecyclerView list, int i, int id) {
        View row = rowOrNull(list, i);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for one of the app's dialogs with a message and returns the message. */
    protected String dialogMessage() {
        waitFor("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.txtMessageTV) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessageTV)).getText().toString();
    }

    /** Checks the latest dialog's message and taps one of its buttons. */
    protected void answer(String message, int button) {
        assertEquals(message, dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Opens a date field's picker, sets the date `days` from today and confirms; returns it. */
    protected Calendar date(Activity screen, int field, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        click(screen, field);
        Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) d.findViewById(R.id.mDatePicker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.findViewById(R.id.btnOkey).performClick();
        shadowOf(getMainLooper()).idle();
        return c;
    }

    /** Opens a wheel bottom sheet, turns the wheel to `position` and taps Done. */
    protected void wheel(Activity screen, int field, int position) {
        click(screen, field);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((WheelPicker) sheet.findViewById(R.id.wheelview)).setSelectedItemPosition(position);
        sheet.findViewById(R.id.doneTV).performClick();
    }

    /** Taps the add-document button, picks PDF and hands back a picked file of the file picker. */
    protected File attachPdf(Activity screen, int addButton, String name) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, addButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.pdfBT).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.vincent.filepicker.activity.NormalFilePickActivity", picker.getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ArrayList<NormalFile> picked = new ArrayList<>();
        picked.add(new NormalFile(file));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", picked));
        return file;
    }

    /** Types into a search field and presses the keyboard's search (or done) key. */
    protected void search(Activity screen, int field, String text, int action) {
        type(screen, field, text);
        ((EditText) screen.findViewById(field)).onEditorAction(action);
        shadowOf(getMainLooper()).idle();
    }

    /** Ticks row i of a list. */
    protected void tick(RecyclerView list, int i) {
        ((CheckBox) row(list, i).findViewById(R.id.itemCheckCB)).setChecked(true);
    }

    /**
     * On the mail screen: picks the first sender, tries an address the screen refuses, then sends
     * to `to`; returns the mail the stand-in kept.
     */
    protected Map<String, Object> mail(MailListISMActivity mail, String to) {
        Spinner from = mail.findViewById(R.id.emailSpinner);
        waitFor("the sender addresses", () -> from.getAdapter() != null && from.getAdapter().getCount() > 1);
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        from.setSelection(1);
        from.measure(0, 0);
        from.layout(0, 0, 1000, 100);
        shadowOf(getMainLooper()).idle();
        System.clearProperty("robolectric.useRealSpinnerSelection");
        assertEquals(1, from.getSelectedItemPosition());
        type(mail, R.id.autoCompleteTV, "not-an-address");
        click(mail, R.id.submitLL);
        answer(mail.getString(R.string.please_enter_valid_email_address), R.id.btnDismiss);
        int before = server.outbox().size();
        type(mail, R.id.autoCompleteTV, to);
        click(mail, R.id.submitLL);
        waitFor("the mail", () -> server.outbox().size() == before + 1);
        answer("Mail sent successfully", R.id.btnDismiss);
        return server.outbox().get(before);
    }

    protected static final int SEARCH = EditorInfo.IME_ACTION_SEARCH;
}
