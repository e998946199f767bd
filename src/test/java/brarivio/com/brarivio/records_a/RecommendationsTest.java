/*
 * Covers recommendations on the Southern Cross card, from adding to deleting. The test adds one
 * open recommendation with a document and a reminder, and one that is already rectified. It then
 * compares the stored row, the list columns and the status icons. The open one is edited while its
 * rectified answer is toggled, and its document must survive the edit. The search screen filters
 * the list, a ticked row is mailed, and the rectified one is deleted after a confirmation.
 */
package brarivio.com.brarivio.records_a;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddRecommendationActivity;
import brarivio.com.brarivio.activities.DetailsRecommendationActivity;
import brarivio.com.brarivio.activities.EditRecommendationActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.RecommendationActivity;
import brarivio.com.brarivio.activities.SearchRecommendationActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 recommendations (conditions of class): list, add with a document, view, edit, search, mail, delete. */
public class RecommendationsTest extends RecordsATestCase {

    @Test
    public void recommendationsAreAddedViewedEditedSearchedMailedAndDeleted() {
        MainActivity main = signInAsCompany();
        RecommendationActivity list = tile(main, 1, "Southern Cross", R.id.recommendLL, RecommendationActivity.class);
        answer("No record found", R.id.btnDismiss);

        click(list, R.id.addRL);
        AddRecommendationActivity add = open(list, AddRecommendationActivity.class);
        // An empty form is refused first for its missing type.
        click(add, R.id.saveTV);
        answer(add.getString(R.string.pleaseEnterRecommendationType), R.id.btnDismiss);
        // Wheel position 2 reads back as Port State; further down, position 1 is Class.
        wheel(add, R.id.typeOfRecommendationRL, 2);
        date(add, R.id.recommendDateRL, -20);
        date(add, R.id.dueDateRL, 5);
        // Tapping No hides the rectified fields.
        click(add, R.id.no);
        assertEquals(View.GONE, add.findViewById(R.id.rectifiedLL).getVisibility());
        type(add, R.id.recommendationNoET, "PSC-4");
        type(add, R.id.descriptionET, "Fire damper seized");
        // A due date 5 days ahead, inside the 10-day reminder, makes this recommendation due.
        type(add, R.id.reminderET, "10");
        attachPdf(add, R.id.addIV, "psc report.pdf");
        click(add, R.id.saveTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);

        click(list, R.id.addRL);
        add = open(list, AddRecommendationActivity.class);
        wheel(add, R.id.typeOfRecommendationRL, 1);
        date(add, R.id.recommendDateRL, -90);
        date(add, R.id.dueDateRL, -10);
        // No is not tapped here, so the form asks for a rectified date before it will save.
        click(add, R.id.saveTV);
        answer(add.getString(R.string.pleaseEnterRectifiedDate), R.id.btnDismiss);
        // With a rectified date and who rectified it, this row later shows as done.
        date(add, R.id.rectifiedDateRL, -15);
        type(add, R.id.rectifiedByET, "Chief engineer");
        type(add, R.id.descriptionET, "Bilge alarm");
        click(add, R.id.saveTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);

        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("two recommendations", () -> rows(rv) == 2);
        Map<String, Object> psc = table("recommendations").get(0);
        assertEquals("21", psc.get("vessel_id"));
        // The stored status keeps the No answer, and the picked file name loses its space.
        assertEquals("No", psc.get("rectified_status"));
        assertEquals("pscreport.pdf", psc.get("image_name1"));
        assertEquals("Port State", rowText(rv, 0, R.id.item_reco_typeTV));
        assertEquals("PSC-4", rowText(rv, 0, R.id.portTV));
        // A recommendation without a number shows N/A in that column.
        assertEquals("N/A", rowText(rv, 1, R.id.portTV));
        assertEquals(R.drawable.status_due, icon(rv, 0));
        assertEquals(R.drawable.status_done, icon(rv, 1));

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailsRecommendationActivity detail = open(list, DetailsRecommendationActivity.class);
        waitFor("the details", () -> text(detail, R.id.descriptionTV).equals("Fire damper seized"));
        assertEquals("Southern Cross", text(detail, R.id.vesselNameTV));
        assertEquals("Port State", text(detail, R.id.typeOfRecommendationTV));
        assertEquals(1, rows(detail.findViewById(R.id.recylerRV)));

        click(detail, R.id.editTV);
        EditRecommendationActivity edit = open(detail, EditRecommendationActivity.class);
        assertEquals("PSC-4", text(edit, R.id.recommendationNoET));
        type(edit, R.id.descriptionET, "Fire damper freed, awaiting class");
        // Switching to Yes demands a rectified date, and switching back to No lets the update
        // through.
        click(edit, R.id.yes);
        click(edit, R.id.saveTV);
        answer(edit.getString(R.string.pleaseEnterRectifiedDate), R.id.btnDismiss);
        click(edit, R.id.no);
        click(edit, R.id.saveTV);
        answer("Updated successfully", R.id.btnDismiss);
        back(edit);
        waitFor("the edited details", () -> text(detail, R.id.descriptionTV).equals("Fire damper freed, awaiting class"));
        assertEquals(1, rows(detail.findViewById(R.id.recylerRV)));
        // The update leaves the stored document URL unchanged.
        assertEquals(psc.get("image1"), table("recommendations").get(0).get("image1"));
        // backTV finishes the details so back() can return to the list.
        click(detail, R.id.backTV);
        back(detail);
        waitFor("the list", () -> rows(rv) == 2);

        click(list, R.id.layoutSearchLL);
        SearchRecommendationActivity search = open(list, SearchRecommendationActivity.class);
        search(search, R.id.searchET, "bilge", SEARCH);
        back(search);
        waitFor("one search result", () -> rows(rv) == 1);
        assertEquals("Class", rowText(rv, 0, R.id.item_reco_typeTV));
        // The term typed on the search screen is carried into the list's own search field.
        assertEquals("bilge", text(list, R.id.editSearchET));

        // Only the ticked Bilge alarm row is mailed, so the Fire damper text must be absent from
        // the body.
        tick(rv, 0);
        click(list, R.id.mailRL);
        MailListISMActivity mailScreen = open(list, MailListISMActivity.class);
        Map<String, Object> sent = mail(mailScreen, "superintendent@example.com");
        assertTrue(sent.get("body").toString().contains("Bilge alarm"));
        assertFalse(sent.get("body").toString().contains("Fire damper"));
        back(mailScreen);
        // Closing the search brings back both rows.
        click(list, R.id.imgCloseIV);
        waitFor("the whole list again", () -> rows(rv) == 2);

        // Row 1 is Bilge alarm, the recommendation to delete.
        row(rv, 1).findViewById(R.id.itemCardView).performClick();
        DetailsRecommendationActivity second = open(list, DetailsRecommendationActivity.class);
        waitFor("the details", () -> text(second, R.id.descriptionTV).equals("Bilge alarm"));
        click(second, R.id.editTV);
        EditRecommendationActivity delete = open(second, EditRecommendationActivity.class);
        click(delete, R.id.deleteBT);
        // Deleting asks this question first, and OK confirms it.
        answer("Do you want to delete recommendation?", R.id.okBT);
        answer("Deleted successfully", R.id.btnDismiss);
        // Two backs are needed: editor to details, then details to list.
        back(back(delete));
        waitFor("one recommendation left", () -> rows(rv) == 1);
        assertEquals(1, table("recommendations").size());
    }

    private int icon(RecyclerView rv, int i) {
        // Returns the drawable resource id that the row's status image was created from.
        return shadowOf(((ImageView) row(rv, i).findViewById(R.id.itemImageIV)).getDrawable()).getCreatedFromResId();
    }
}
