package brarivio.com.brarivio.core;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SignInActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the core jobs' tests: the app's own dialogs (dialog_alert, dialog_yes_no) and list rows. */
abstract class CoreTestCase extends AppTestCase {

    /** The seeded company account itself (role "Company"). */
    static final String COMPANY_EMAIL = "company@example.com", COMPANY_PASSWORD = "company123";

    MainActivity signInAsCompany() {
        SignInActivity signIn = launchToSignIn();
        type(signIn, R.id.editUserNameET, COMPANY_EMAIL);
        type(signIn, R.id.editPasswordET, COMPANY_PASSWORD);
        click(signIn, R.id.btnSignIn);
        return next(signIn, MainActivity.class);
    }

    /** The message of the latest showing dialog built on dialog_alert / dialog_yes_no, or "". */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        TextView tv = d.findViewById(R.id.txtMessageTV);
        return tv == null ? "" : tv.getText().toString();
    }

    /** Waits until a dialog showing this text (in part) is up. */
    void waitForDialog(String part) {
        waitFor("a dialog saying " + part, () -> dialogMessage().contains(part));
    }

    /** Clicks a button of the latest dialog. */
    static void clickInDialog(int id) {
        View v = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("no button in the dialog", v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Lays out a list and returns the row at a position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
