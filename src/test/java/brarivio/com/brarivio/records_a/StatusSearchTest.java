/*
 * Checks that each status row of the survey and recommendation search screens narrows the list to
 * the single matching record. The test signs in as a company and adds two surveys through
 * survey(), then adds two recommendations through the add form, waiting each time until both rows
 * are listed. For each status row it calls surveySearch() or recommendationSearch(). Each of these
 * opens the search screen, taps the row, returns, and polls the list until exactly one row with
 * the expected title or type remains.
 */
package brarivio.com.brarivio.records_a;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddRecommendationActivity;
import brarivio.com.brarivio.activities.AddSurveyActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.RecommendationActivity;
import brarivio.com.brarivio.activities.SearchRecommendationActivity;
import brarivio.com.brarivio.activities.SearchSurveyActivity;
import brarivio.com.brarivio.activities.SurveyActivity;

/**
 * The status rows of the survey and recommendation search screens, answered by the service from the
 * stored dates: overdue, within the survey's time window, valid, rectified.
 */
public class StatusSearchTest extends RecordsATestCase {

    @Test
    public void statusRowsFindSurveysAndRecommendationsByTheirDates() {
        MainActivity main = signInAsCompany();
        SurveyActivity surveys = tile(main, 0, "Northern Star", R.id.surveyLL, SurveyActivity.class);
        // The vessel starts with no surveys, so the list opens with the "No record found" dialog,
        // which is dismissed before anything is added.
        answer("No record found", R.id.btnDismiss);
        // The due offsets (-3 and 300) and window start (0 for none, -10 for a range) are chosen
        // so that S2 matches only "Late survey" while S3 and S4 match only "Window survey".
        survey(surveys, "Late survey", -3, 0);
        survey(surveys, "Window survey", 300, -10);
        RecyclerView rv = surveys.findViewById(R.id.recyclerViewRV);
        // Searches start only after both rows are listed; otherwise the one-row check in
        // surveySearch() could pass on a partly loaded list.
        waitFor("two surveys", () -> rows(rv) == 2);
        surveySearch(surveys, rv, R.id.layoutS2LL, "Late survey");
        surveySearch(surveys, rv, R.id.layoutS3LL, "Window survey");
        surveySearch(surveys, rv, R.id.layoutS4LL, "Window survey");
        // Leaves the survey list and waits for it to close before the recommendation tile is
        // opened from the main screen.
        surveys.onBackPressed();
        back(surveys);

        RecommendationActivity recommendations = tile(main, 0, "Northern Star", R.id.recommendLL, RecommendationActivity.class);
        answer("No record found", R.id.btnDismiss);
        click(recommendations, R.id.addRL);
        AddRecommendationActivity add = open(recommendations, AddRecommendationActivity.class);
        wheel(add, R.id.typeOfRecommendationRL, 0);
        date(add, R.id.recommendDateRL, -60);
        date(add, R.id.dueDateRL, -2);
        // The first recommendation is saved with "no" and no rectified date, and the second with a
        // rectified date and rectifier. The red row must therefore find only the first (shown as
        // "Management") and the blue row only the second ("Captain").
        click(add, R.id.no);
        saved(add);
        click(recommendations, R.id.addRL);
        add = open(recommendations, AddRecommendationActivity.class);
        wheel(add, R.id.typeOfRecommendationRL, 3);
        date(add, R.id.recommendDateRL, -60);
        date(add, R.id.dueDateRL, -2);
        date(add, R.id.rectifiedDateRL, -5);
        type(add, R.id.rectifiedByET, "Master");
        saved(add);
        RecyclerView recos = recommendations.findViewById(R.id.recylerRV);
        waitFor("two recommendations", () -> rows(recos) == 2);
        recommendationSearch(recommendations, recos, R.id.redLL, "Management");
        recommendationSearch(recommendations, recos, R.id.blueLL, "Captain");
    }

    /**
     * Adds one survey with a fixed last-survey offset of -400. A windowFrom of 0 leaves the window
     * fields unset; any other value sets a range 30 wide, e.g. -10 gives -10 to 20, which spans
     * offset 0.
     */
    private void survey(SurveyActivity list, String name, int due, int windowFrom) {
        click(list, R.id.layoutAddLL);
        AddSurveyActivity add = open(list, AddSurveyActivity.class);
        type(add, R.id.surveyET, name);
        date(add, R.id.lastSurveyRL, -400);
        date(add, R.id.dueRL, due);
        if (windowFrom != 0) {
            date(add, R.id.rangeFromRL, windowFrom);
            date(add, R.id.rangeToRL, windowFrom + 30);
        }
        saved(add);
    }

    /**
     * The survey form saves with txtSaveTV and the other add forms with saveTV; after saving, the
     * success dialog is dismissed and the screen is closed.
     */
    private void saved(android.app.Activity add) {
        click(add, add instanceof AddSurveyActivity ? R.id.txtSaveTV : R.id.saveTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);
    }

    /** Taps a status row of the search screen and waits for the one survey it finds. */
    private void surveySearch(SurveyActivity list, RecyclerView rv, int statusRow, String name) {
        // The search screen is opened by a touch on the search field rather than a click; action 0
        // is MotionEvent.ACTION_DOWN.
        list.findViewById(R.id.editSearchET).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        SearchSurveyActivity search = open(list, SearchSurveyActivity.class);
        click(search, statusRow);
        back(search);
        // Passes only when exactly one row is listed and its title equals the expected name, so a
        // filter that leaves extra rows fails.
        waitFor(name, () -> rows(rv) == 1 && rowText(rv, 0, R.id.itemTitleNameTV).equals(name));
    }

    /** Taps a status row of the search screen and waits for the one recommendation it finds. */
    private void recommendationSearch(RecommendationActivity list, RecyclerView rv, int statusRow, String type) {
        click(list, R.id.layoutSearchLL);
        SearchRecommendationActivity search = open(list, SearchRecommendationActivity.class);
        click(search, statusRow);
        back(search);
        // The same one-row check, made on the recommendation type text instead of a title.
        waitFor(type, () -> rows(rv) == 1 && rowText(rv, 0, R.id.item_reco_typeTV).equals(type));
    }
}
