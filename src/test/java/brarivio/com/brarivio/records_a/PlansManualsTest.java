/*
 * Covers plans and manuals on the Northern Star card, from adding to deleting, while checking the
 * stored plan rows. One plan is added with two PDFs, which is the limit, and another with none. A
 * document is then removed in the editor and the stored slots are compared. After that the list is
 * searched through its own field, a ticked plan is mailed and one plan is deleted. The edit helper
 * starts the editor itself, because the details screen's own start is not recorded.
 */
package brarivio.com.brarivio.records_a;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddPlanManual_Activity;
import brarivio.com.brarivio.activities.DetailsPlansManual;
import brarivio.com.brarivio.activities.Edit_Plans_Manual;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.PlansManualsActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J19 plans and manuals: list, add with documents, view, edit, search, mail, delete. */
public class PlansManualsTest extends RecordsATestCase {

    @Test
    public void plansAreAddedViewedEditedSearchedMailedAndDeleted() {
        MainActivity main = signInAsCompany();
        PlansManualsActivity list = tile(main, 0, "Northern Star", R.id.plansManualsLL, PlansManualsActivity.class);
        answer("No record found", R.id.btnDismiss);

        click(list, R.id.layoutAddLL);
        AddPlanManual_Activity add = open(list, AddPlanManual_Activity.class);
        type(add, R.id.plannoET, "GA-01");
        // On the add screen, deleteTV is the save button; a plan number alone is refused for want
        // of a name.
        click(add, R.id.deleteTV);
        answer(add.getString(R.string.add_plane_name), R.id.btnDismiss);
        type(add, R.id.planNameET, "General arrangement");
        type(add, R.id.descriptionET, "Deck and profile views");
        attachPdf(add, R.id.imgAddCertificateIV, "ga deck.pdf");
        attachPdf(add, R.id.imgAddCertificateIV, "ga profile.pdf");
        // A third tap on add is refused once two documents are attached.
        click(add, R.id.imgAddCertificateIV);
        answer("You can upload only two documents", R.id.btnDismiss);
        click(add, R.id.deleteTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);

        click(list, R.id.layoutAddLL);
        add = open(list, AddPlanManual_Activity.class);
        type(add, R.id.plannoET, "BW-02");
        type(add, R.id.planNameET, "Ballast water manual");
        type(add, R.id.descriptionET, "Exchange sequences");
        // A plan saves with no documents at all.
        click(add, R.id.deleteTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);

        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("two plans", () -> rows(rv) == 2);
        Map<String, Object> ga = table("plans").get(0);
        // Card 0, Northern Star, is stored as vessel 20, and the picked file names lose their
        // spaces.
        assertEquals("20", ga.get("vessel_id"));
        assertEquals("gadeck.pdf", ga.get("upload_plan_name1"));
        assertEquals("gaprofile.pdf", ga.get("upload_plan_name2"));
        assertEquals("General arrangement", rowText(rv, 0, R.id.itemTitleNameTV));

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailsPlansManual detail = open(list, DetailsPlansManual.class);
        // The details screen shows the description in the field with this id.
        assertEquals("Deck and profile views", text(detail, R.id.txtCertificateTypeValueTV));
        assertEquals(2, rows(detail.findViewById(R.id.certificateRV)));
        Edit_Plans_Manual edit = edit(detail);
        type(edit, R.id.descriptionET, "");
        // On the editor, redBT saves, and an empty description is refused.
        click(edit, R.id.redBT);
        answer(edit.getString(R.string.add_plan_description), R.id.btnDismiss);
        // This removes the first document, gadeck.pdf.
        row(edit.findViewById(R.id.mDocumentRecyclerView), 0).findViewById(R.id.imgCloseIV).performClick();
        type(edit, R.id.planNameET, "General arrangement plan");
        type(edit, R.id.descriptionET, "Deck, profile and tank top");
        click(edit, R.id.redBT);
        answer("Updated successfully", R.id.btnDismiss);
        back(back(edit));
        waitFor("the edited list", () -> rowText(rv, 0, R.id.itemTitleNameTV).equals("General arrangement plan"));
        Map<String, Object> edited = table("plans").get(0);
        assertEquals("Deck, profile and tank top", edited.get("description"));
        // The second document moves up into slot 1, and slot 2 becomes an empty string rather than
        // keeping the old URL.
        assertEquals(ga.get("upload_plan2"), edited.get("upload_plan1"));
        assertEquals("gaprofile.pdf", edited.get("upload_plan_name1"));
        assertEquals("", edited.get("upload_plan2"));

        // The list's own search field filters on the done key, so no search screen is involved.
        search(list, R.id.editSearchET, "ballast", EditorInfo.IME_ACTION_DONE);
        waitFor("one search result", () -> rows(rv) == 1);
        assertEquals("BW-02", rowText(rv, 0, R.id.itemNumberTV));

        tick(rv, 0);
        click(list, R.id.layoutMailLL);
        MailListISMActivity mailScreen = open(list, MailListISMActivity.class);
        Map<String, Object> sent = mail(mailScreen, "chief.officer@example.com");
        assertTrue(sent.get("body").toString().contains("Ballast water manual"));
        assertFalse(sent.get("body").toString().contains("General arrangement"));
        back(mailScreen);
        // Closing the search restores both rows with none ticked, so the next mail tap is refused.
        click(list, R.id.imgCloseIV);
        waitFor("the whole list again", () -> rows(rv) == 2);
        click(list, R.id.layoutMailLL);
        answer(list.getString(R.string.please_select_at_list_one_plan), R.id.btnDismiss);

        row(rv, 1).findViewById(R.id.itemCardView).performClick();
        detail = open(list, DetailsPlansManual.class);
        edit = edit(detail);
        // Delete on this editor removes the plan at once, with no confirmation dialog.
        click(edit, R.id.deleteTV);
        answer("Deleted successfully", R.id.btnDismiss);
        back(back(edit));
        waitFor("one plan left", () -> rows(rv) == 1);
        assertEquals(1, table("plans").size());
    }

    /**
     * Taps Edit. The screen opens the editor with startActivityIfNeeded, which Robolectric does not
     * record, so the test starts the same intent for the same request code in its place.
     */
    private Edit_Plans_Manual edit(DetailsPlansManual detail) {
        click(detail, R.id.txtEditTV);
        // Request code 103 makes open() record the intent, so back() can hand the editor's result
        // back to the details.
        detail.startActivityForResult(new Intent(detail, Edit_Plans_Manual.class)
                .putExtra("MODEL", detail.getIntent().getSerializableExtra("MODEL")), 103);
        return open(detail, Edit_Plans_Manual.class);
    }
}
