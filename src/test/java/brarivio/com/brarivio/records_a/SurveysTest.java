/*
 * Walks a company user through the whole survey lifecycle on one vessel in a single test. Two
 * surveys are added, the first only after a save without a last-survey date is rejected, and the
 * stored rows and list icons are checked. The first survey is then opened and edited after a
 * blank-name rejection, the list is searched by comment text and mailed, and the second survey is
 * deleted. Each step works on the records left by the one before, so row 0 is "Annual survey" and
 * row 1 is "Special survey" throughout. icon() reads which drawable resource a row shows, so
 * statuses are compared by resource id.
 */
package brarivio.com.brarivio.records_a;

import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddSurveyActivity;
import brarivio.com.brarivio.activities.DetailsSurveyActivity;
import brarivio.com.brarivio.activities.EditSurveyActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SearchSurveyActivity;
import brarivio.com.brarivio.activities.SurveyActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 surveys of a vessel: list, add, view, edit, search, mail, delete. */
public class SurveysTest extends RecordsATestCase {

    @Test
    public void surveysAreAddedViewedEditedSearchedMailedAndDeleted() {
        MainActivity main = signInAsCompany();
        SurveyActivity list = tile(main, 0, "Northern Star", R.id.surveyLL, SurveyActivity.class);
        answer("No record found", R.id.btnDismiss);

        click(list, R.id.layoutAddLL);
        AddSurveyActivity add = open(list, AddSurveyActivity.class);
        type(add, R.id.surveyET, "Annual survey");
        // Saving with only a name must stop at the last-survey validation message before any date
        // is set.
        click(add, R.id.txtSaveTV);
        answer(add.getString(R.string.lastSurvey), R.id.btnDismiss);
        date(add, R.id.lastSurveyRL, -200);
        date(add, R.id.dueRL, 12);
        // The reminder typed as "30" is read back below from the stored row as the string "30".
        type(add, R.id.reminderDueET, "30");
        click(add, R.id.txtSaveTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);

        click(list, R.id.layoutAddLL);
        add = open(list, AddSurveyActivity.class);
        type(add, R.id.surveyET, "Special survey");
        date(add, R.id.lastSurveyRL, -100);
        date(add, R.id.dueRL, 700);
        // Only the special survey gets a range, from 600 to 800, around its due offset of 700.
        date(add, R.id.rangeFromRL, 600);
        date(add, R.id.rangeToRL, 800);
        type(add, R.id.commentsET, "Hull and machinery");
        click(add, R.id.txtSaveTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);

        RecyclerView rv = list.findViewById(R.id.recyclerViewRV);
        waitFor("two surveys", () -> rows(rv) == 2);
        // Rows from table() hold string values, hence "20" and "30" rather than numbers.
        Map<String, Object> annual = table("surveys").get(0);
        assertEquals("20", annual.get("vessel_id"));
        assertEquals("30", annual.get("reminder_due"));
        assertEquals("Annual survey", rowText(rv, 0, R.id.itemTitleNameTV));
        // A due offset of 12 gives the due icon, and an offset of 700 gives the valid icon.
        assertEquals(R.drawable.status_due, icon(rv, 0));
        assertEquals(R.drawable.status_valid, icon(rv, 1));

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailsSurveyActivity detail = open(list, DetailsSurveyActivity.class);
        waitFor("the details", () -> text(detail, R.id.surveyTV).equals("Annual survey"));
        assertEquals("Northern Star", text(detail, R.id.vesselNameTV));
        // With no comment stored, the details screen shows "N/A" while the edit form below starts
        // empty.
        assertEquals("N/A", text(detail, R.id.commentTV));
        assertEquals(annual.get("due_date"), text(detail, R.id.dueTV));

        click(detail, R.id.txtEditTV);
        EditSurveyActivity edit = open(detail, EditSurveyActivity.class);
        assertEquals("", text(edit, R.id.commentsET));
        type(edit, R.id.surveyET, "");
        // On the edit screen redBT saves, and with an empty name it must stop at the survey name
        // message.
        click(edit, R.id.redBT);
        answer(edit.getString(R.string.surveyName), R.id.btnDismiss);
        type(edit, R.id.surveyET, "Annual survey 2025");
        type(edit, R.id.commentsET, "Surveyor booked at Piraeus");
        click(edit, R.id.redBT);
        answer("Updated successfully", R.id.btnDismiss);
        back(edit);
        waitFor("the edited details", () -> text(detail, R.id.surveyTV).equals("Annual survey 2025"));
        assertEquals("Surveyor booked at Piraeus", text(detail, R.id.commentTV));
        // The edited comment must reach both the details screen and the stored row.
        assertEquals("Surveyor booked at Piraeus", table("surveys").get(0).get("comments"));
        click(detail, R.id.txtDoneTV);
        back(detail);
        waitFor("the edited list", () -> rowText(rv, 0, R.id.itemTitleNameTV).equals("Annual survey 2025"));

        list.findViewById(R.id.editSearchET).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        SearchSurveyActivity search = open(list, SearchSurveyActivity.class);
        // Lowercase "hull" matches only the special survey's comment "Hull and machinery".
        search(search, R.id.searchET, "hull", SEARCH);
        back(search);
        waitFor("one search result", () -> rows(rv) == 1);
        assertEquals("Special survey", rowText(rv, 0, R.id.itemTitleNameTV));

        // After the search only one row is listed, so row 0 is the special survey; ticking it
        // limits the mail body to that survey.
        tick(rv, 0);
        click(list, R.id.layoutMailLL);
        MailListISMActivity mailScreen = open(list, MailListISMActivity.class);
        Map<String, Object> sent = mail(mailScreen, "class@example.com");
        assertTrue(sent.get("body").toString().contains("Special survey"));
        assertFalse(sent.get("body").toString().contains("Annual"));
        back(mailScreen);
        // Coming back from the mail screen restores the unfiltered list of two rows.
        waitFor("the whole list again", () -> rows(rv) == 2);

        row(rv, 1).findViewById(R.id.itemCardView).performClick();
        DetailsSurveyActivity second = open(list, DetailsSurveyActivity.class);
        waitFor("the details", () -> text(second, R.id.surveyTV).equals("Special survey"));
        click(second, R.id.txtEditTV);
        EditSurveyActivity delete = open(second, EditSurveyActivity.class);
        // On the edit screen txtSaveTV starts deletion, which is confirmed with okBT before the
        // success dialog appears.
        click(delete, R.id.txtSaveTV);
        answer("Do you want to delete survey?", R.id.okBT);
        answer("Deleted successfully", R.id.btnDismiss);
        // back() returns an activity here, so the nested call closes the edit screen and then the
        // details screen.
        back(back(delete));
        waitFor("one survey left", () -> rows(rv) == 1);
        assertEquals(1, table("surveys").size());
    }

    /**
     * Gets, through the Robolectric shadow of the row's image drawable, the resource id it was
     * created from, so it can be compared with R.drawable ids.
     */
    private int icon(RecyclerView rv, int i) {
        return shadowOf(((ImageView) row(rv, i).findViewById(R.id.itemImageIV)).getDrawable()).getCreatedFromResId();
    }
}
