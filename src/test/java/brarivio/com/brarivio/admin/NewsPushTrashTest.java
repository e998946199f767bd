/*
 * Covers internal news, mass pushes and the trash from the admin panel. The first test adds, edits
 * and trashes news, then adds and edits mass pushes and checks that each push reaches every
 * company account and user. The second builds a news pager by hand on the news screen, to check
 * that deleting an item on one page keeps the pager up to date. The third seeds deleted admins,
 * news and vessels through the endpoints. It then recovers one item of each kind and deletes the
 * other for good from the trash screens.
 */
package brarivio.com.brarivio.admin;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fiberlink.maas360.android.richtexteditor.RichEditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.adminroles.AddMassPushActivity;
import brarivio.com.brarivio.adminroles.EditMassPushActivity;
import brarivio.com.brarivio.adminroles.GetAllMassPushActivity;
import brarivio.com.brarivio.adminroles.TrashActivity;
import brarivio.com.brarivio.adminroles.TrashPanelActivity;
import brarivio.com.brarivio.beans.InternalNewsModal;
import brarivio.com.brarivio.internal_news.AddNewInternalNews;
import brarivio.com.brarivio.internal_news.EditInternalNews;
import brarivio.com.brarivio.internal_news.InternalNewsActivity;
import brarivio.com.brarivio.internal_news.ViewPageAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J57 internal news and mass push; J58 trash. */
public class NewsPushTrashTest extends AdminTestCase {

    @Test
    public void internalNewsAndMassPush() {
        ActivityAdminPanel panel = signInAsAdmin();
        InternalNewsActivity news = open(panel, R.id.newsLL, InternalNewsActivity.class).get();
        settle();
        // Only the first news item tries a save without an image.
        addNews(news, "Crew change rules", "New crew change rules apply from June.", true);
        addNews(news, "Port state control", "PSC campaign on fire safety.", false);
        RecyclerView rv = list(news, R.id.recyclerRV, 2);
        // Rows are newest first, so the first item added is at row 1.
        assertEquals("Port state control", rowText(rv, 0, R.id.headlineTV));

        clickRow(rv, 1, R.id.editLL);
        EditInternalNews edit = follow(news, EditInternalNews.class).get();
        type(edit, R.id.headlineTV, "Crew change rules 2025");
        click(edit, R.id.saveTV);
        settle();
        // The lookup uses the new headline, so finding the row shows the edit was stored.
        assertEquals("Crew change rules 2025", s(stored("internal_news", "headline", "Crew change rules 2025"), "headline"));
        dialogClick(R.id.btnDismiss);
        returnTo(news, edit);
        rv = list(news, R.id.recyclerRV, 2);
        assertEquals("Crew change rules 2025", rowText(rv, 1, R.id.headlineTV));

        // The delete asks for confirmation and then only marks the item as trashed: the stored row
        // stays with in_trash "1".
        clickRow(rv, 0, R.id.deleteLL);
        dialogClick(R.id.okBT);
        settle();
        list(news, R.id.recyclerRV, 1);
        assertEquals("1", s(stored("internal_news", "headline", "Port state control"), "in_trash"));

        // mass push
        ActivityController<GetAllMassPushActivity> pushesC = open(panel, R.id.masspushLL, GetAllMassPushActivity.class);
        GetAllMassPushActivity pushes = pushesC.get();
        settle();
        // Only the first push tries a save without a title.
        addPush(pushes, pushesC, "Office closed", "The office is closed on Friday.", true);
        addPush(pushes, pushesC, "App update", "Please update the app.", false);
        RecyclerView prv = list(pushes, R.id.recyclerView, 2);
        assertEquals("App update", rowText(prv, 0, R.id.headerTV));
        // every company account and user got it in the feed
        int feeds = table("companies").size() + table("users").size();
        assertEquals(2 * feeds, table("notifications").size());

        // Tapping a push row opens its edit screen with the stored title filled in.
        clickRow(prv, 1, R.id.itemLL);
        EditMassPushActivity editPush = follow(pushes, EditMassPushActivity.class).get();
        settle();
        assertEquals("Office closed", text(editPush, R.id.titleET));
        type(editPush, R.id.titleET, "Office closed on Friday");
        click(editPush, R.id.saveBT);
        settle();
        // Only the title was changed; the description and image from the first save must be kept.
        Map<String, Object> push = stored("mass_push", "title", "Office closed on Friday");
        assertEquals("The office is closed on Friday.", s(push, "description"));
        assertTrue(s(push, "image").startsWith(server.baseUrl()));
        dialogClick(R.id.btnDismiss);
        returnTo(pushes, editPush);
        back(pushesC);
        prv = list(pushes, R.id.recyclerView, 2);
        assertEquals("Office closed on Friday", rowText(prv, 1, R.id.headerTV));
    }

    /** A news item deleted on one page of the news pager leaves the pager and its other pages up to date. */
    @Test
    public void deleteNewsOnAPagerPage() {
        // Three news items are posted with no image, so the pager starts with three pages.
        post("AddNewsFromAdmin.php", "{\"headline\":\"one\",\"news\":\"First\",\"news_image\":\"\"}");
        post("AddNewsFromAdmin.php", "{\"headline\":\"two\",\"news\":\"Second\",\"news_image\":\"\"}");
        post("AddNewsFromAdmin.php", "{\"headline\":\"three\",\"news\":\"Third\",\"news_image\":\"\"}");
        InternalNewsActivity news = open(signInAsAdmin(), R.id.newsLL, InternalNewsActivity.class).get();
        settle();
        // The models carry the ids of the stored rows, with text, an empty image and headline. The
        // delete below is checked against the stored row headed one.
        ArrayList<InternalNewsModal> items = new ArrayList<>();
        items.add(new InternalNewsModal(s(stored("internal_news", "headline", "one"), "news_id"), "First", "", "one"));
        items.add(new InternalNewsModal(s(stored("internal_news", "headline", "two"), "news_id"), "Second", "", "two"));
        items.add(new InternalNewsModal(s(stored("internal_news", "headline", "three"), "news_id"), "Third", "", "three"));
        // The pager replaces the screen's content and is measured and laid out alone at 1080 by
        // 1920 pixels.
        ViewPager pager = new ViewPager(news);
        news.setContentView(pager);
        pager.setAdapter(new ViewPageAdapter(news, items));
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // A ViewPager keeps the current page and one neighbour by default, so two page views exist
        // at the start.
        assertEquals(2, pager.getChildCount());

        // Each page view is a RecyclerView; deleting row 0 on the first page trashes the item
        // headed one.
        clickRow((RecyclerView) pager.getChildAt(0), 0, R.id.deleteIV);
        settle();
        assertEquals("1", s(stored("internal_news", "headline", "one"), "in_trash"));
        // The pager is measured and laid out again after the delete, before its pages are checked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // Two pages remain, and the page view at child index 1 must show the second item's text.
        // The text is read through the Robolectric shadow, from the last HTML loaded into its
        // WebView.
        assertEquals(2, pager.getAdapter().getCount());
        WebView other = row((RecyclerView) pager.getChildAt(1), 0).findViewById(R.id.newsTV);
        assertEquals("Second", shadowOf(other).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Opens the add form, fills the headline and the rich text, picks an image and saves. With
     * forgetImageFirst, a save without an image must first show the image prompt and store
     * nothing.
     */
    private void addNews(InternalNewsActivity news, String headline, String text, boolean forgetImageFirst) {
        AddNewInternalNews add = open(news, R.id.addRL, AddNewInternalNews.class).get();
        type(add, R.id.headlineTV, headline);
        ((RichEditText) add.findViewById(R.id.richEditor)).setHtml("<b>" + text + "</b>");
        if (forgetImageFirst) {
            click(add, R.id.saveTV);
            assertEquals("Please select image", dialogMessage());
            assertNull(stored("internal_news", "headline", headline));
        }
        pickImage(add, R.id.AddCertificateIV);
        click(add, R.id.saveTV);
        settle();
        Map<String, Object> row = stored("internal_news", "headline", headline);
        assertTrue(s(row, "news").contains(text));
        // The stored image must start with the test server's base URL.
        assertTrue(s(row, "news_image").startsWith(server.baseUrl()));
        dialogClick(R.id.btnDismiss);
        returnTo(news, add);
    }

    /**
     * Opens the add form, enters the text, then the title and an image, saves and goes back to the
     * push list. With forgetTitleFirst, a save with text but no title must first show the title
     * prompt.
     */
    private void addPush(GetAllMassPushActivity pushes, ActivityController<GetAllMassPushActivity> pushesC, String title,
                         String text, boolean forgetTitleFirst) {
        AddMassPushActivity add = open(pushes, R.id.addIV, AddMassPushActivity.class).get();
        type(add, R.id.newsET, text);
        if (forgetTitleFirst) {
            click(add, R.id.saveBT);
            assertEquals(add.getString(R.string.please_enter_a_title), dialogMessage());
            // The empty-table check only works because forgetTitleFirst is set for the first push,
            // before any push is stored.
            assertTrue(table("mass_push").isEmpty());
        }
        type(add, R.id.titleET, title);
        pickImage(add, R.id.imageIV);
        click(add, R.id.saveBT);
        settle();
        assertEquals(text, s(stored("mass_push", "title", title), "description"));
        dialogClick(R.id.btnDismiss);
        returnTo(pushes, add);
        back(pushesC);
    }

    @Test
    public void trashRecoverAndDeleteForGood() {
        // two of each kind in the trash
        for (String name : new String[] {"ana", "dan"}) {
            post("AddUserForAdmin.php", "{\"first_name\":\"" + name + "\",\"last_name\":\"X\",\"username\":\"" + name
                    + "\",\"email\":\"" + name + "@example.com\",\"password\":\"pass12345\",\"role\":\"Staff\"}");
            post("DeleteUserForAdmin.php", "{\"user_id\":\"" + s(stored("admins", "username", name), "id") + "\"}");
            String text = name.equals("dan") ? "" : "About " + name;
            post("AddNewsFromAdmin.php", "{\"headline\":\"" + name + " news\",\"news\":\"" + text + "\",\"news_image\":\"\"}");
            post("DeleteNewByNewsIdFromAdmin.php", "{\"news_id\":\"" + s(stored("internal_news", "headline", name + " news"), "news_id") + "\"}");
        }
        // Both seeded vessels are deleted the same way, giving two trashed vessels.
        post("DeleteVessel.php", "{\"vessel_id\":\"20\"}");
        post("DeleteVessel.php", "{\"vessel_id\":\"21\"}");

        ActivityAdminPanel panel = signInAsAdmin();
        TrashPanelActivity trash = open(panel, R.id.trashLL, TrashPanelActivity.class).get();

        TrashActivity admins = open(trash, R.id.adminLL, TrashActivity.class).get();
        RecyclerView rv = list(admins, R.id.recylerRV, 2);
        // The first name is row 0, so recovering row 0 brings that admin back, and the second
        // admin is the row that stays and is deleted for good.
        assertEquals("ana", rowText(rv, 0, R.id.vesselTV));
        recoverAndDelete(rv, "dan");
        // Recovery sets in_trash back to "0"; deleting for good removes the stored row.
        assertEquals("0", s(stored("admins", "username", "ana"), "in_trash"));
        assertNull(stored("admins", "username", "dan"));

        TrashActivity vessels = open(trash, R.id.vesselLL, TrashActivity.class).get();
        rv = list(vessels, R.id.recylerRV, 2);
        assertEquals("Northern Star", rowText(rv, 0, R.id.vesselTV));
        recoverAndDelete(rv, "Southern Cross");
        assertEquals("0", s(stored("vessels", "vessel_id", "20"), "in_trash"));
        assertNull(stored("vessels", "vessel_id", "21"));

        TrashActivity news = open(trash, R.id.newsLL, TrashActivity.class).get();
        rv = list(news, R.id.recylerRV, 2);
        // The news trash shows each item's text in the same view the other trash lists use for
        // names.
        assertEquals("About ana", rowText(rv, 0, R.id.vesselTV));
        recoverAndDelete(rv, ""); // dan's news has no text: the row keeps none of ana's
        assertEquals("0", s(stored("internal_news", "headline", "ana news"), "in_trash"));
        assertNull(stored("internal_news", "headline", "dan news"));
    }

    /** Recovers the first row, sees {@code left} in the row that stays, and deletes that one for good, each after its question. */
    private void recoverAndDelete(RecyclerView rv, String left) {
        // Both actions ask a question first, and the exact wording is checked before confirming.
        clickRow(rv, 0, R.id.recoveryLL);
        assertEquals("Are you sure you want to recover?", dialogMessage());
        dialogClick(R.id.okBT);
        settle();
        // The row count is polled, since the list may not have changed yet when settle returns.
        waitFor("the row to go", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(left, rowText(rv, 0, R.id.vesselTV));
        clickRow(rv, 0, R.id.deleteLL);
        assertEquals("Are you sure you want to delete?", dialogMessage());
        dialogClick(R.id.okBT);
        settle();
        waitFor("the row to go", () -> rv.getAdapter().getItemCount() == 0);
    }
}
