package brarivio.com.brarivio.ism_laytime;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.DemoHome;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Company_VesselActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_ListActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the ISM and laytime job tests: the way in from the home tiles, list rows, the app's dialogs. */
public abstract class IsmTestCase extends AppTestCase {

    @org.junit.Before
    public void logs() {
        if (Boolean.getBoolean("ismlog")) org.robolectric.shadows.ShadowLog.stream = System.out;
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

    private View homeView(MainActivity home, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DemoHome && f.getView() != null) return f.getView().findViewById(id);
        }
        return null;
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a new app dialog (one of AlertDialogManager's) and returns its message. */
    protected String awaitDialog(String what, Dialog before) {
        waitFor(what, () -> dialog() != null && dialog() != before && dialog().isShowing()
                && dialog().findViewById(R.id.txtMessageTV) != null);
        return ((TextView) dialog().findViewById(R.id.txtMessageTV)).getText().toString();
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
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        shadowOf(getMainLooper()).idle();
        return screen;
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
