/*
 * Drives admin screens end to end against the test server. One test adds, edits and deletes news
 * for the single listed company. The other seeds due records, sends reminder pushes from the
 * company's reminder screen and from the global one, and then reads them as a company user.
 * Results are checked both on screen and in the stored rows read back with stored, table and s.
 * Steps that save or delete are followed by settle before their results are asserted.
 */
package brarivio.com.brarivio.admin;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import brarivio.com.brarivio.CronNotification;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.adminroles.Company_AdminActivity;
import brarivio.com.brarivio.adminroles.CronCompanyActivity;
import brarivio.com.brarivio.companynewsModule.AllNewsCompany;
import brarivio.com.brarivio.companynewsModule.Add_CompanyNews;
import brarivio.com.brarivio.companynewsModule.Edit_CompanyNews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J54 company news (admin side); J55 reminder pushes that reach the company user's feed. */
public class CompanyNewsAndRemindersTest extends AdminTestCase {

    @Test
    public void companyNewsAddEditDelete() {
        // Only one company is listed, so row 0 is the company whose news is managed here.
        ActivityAdminPanel panel = signInAsAdmin();
        Company_AdminActivity companies = open(panel, R.id.companyLL, Company_AdminActivity.class).get();
        RecyclerView rv = list(companies, R.id.recylerRV, 1);
        clickRow(rv, 0, R.id.newsCompanyLL);
        ActivityController<AllNewsCompany> newsC = follow(companies, AllNewsCompany.class);
        AllNewsCompany news = newsC.get();
        settle();

        // Only the first item also tries a save without text; the second goes straight through.
        addNews(news, newsC, "Dry dock in May", "Northern Star goes to dry dock.", true);
        addNews(news, newsC, "New office", "We moved to 5 Akti Miaouli.", false);
        RecyclerView nrv = list(news, R.id.recylerRV, 2);
        // Rows come newest first: the item added second is at row 0, so the edit below at row 1
        // hits the first item.
        assertEquals("New office", rowText(nrv, 0, R.id.nameTV));
        assertEquals("10", s(stored("company_news", "title", "New office"), "company_id"));

        clickRow(nrv, 1, R.id.editLL);
        Edit_CompanyNews edit = follow(news, Edit_CompanyNews.class).get();
        type(edit, R.id.newsET, "Northern Star goes to dry dock in Perama.");
        click(edit, R.id.saveBT);
        settle();
        // The row is looked up by its unchanged title, so this shows that only the news text
        // changed.
        assertEquals("Northern Star goes to dry dock in Perama.", s(stored("company_news", "title", "Dry dock in May"), "news"));
        dialogClick(R.id.btnDismiss);
        returnTo(news, edit);
        // The news screen is left through its controller before the list is read again, and the
        // edited text must then show in row 1.
        back(newsC);
        nrv = list(news, R.id.recylerRV, 2);
        assertEquals("Northern Star goes to dry dock in Perama.", rowText(nrv, 1, R.id.newsTV));

        // Row 0 is the item added second; after the delete one row is left and its stored row is
        // gone.
        clickRow(nrv, 0, R.id.deleteLL);
        settle();
        list(news, R.id.recylerRV, 1);
        assertNull(stored("company_news", "title", "New office"));
    }

    /**
     * Opens the add screen from the news list, fills title and text, picks an image and saves,
     * then goes back to the list. With forgetTextFirst, a save with only the title must first show
     * the news prompt and store nothing.
     */
    private void addNews(AllNewsCompany news, ActivityController<AllNewsCompany> newsC, String title, String text,
                         boolean forgetTextFirst) {
        Add_CompanyNews add = open(news, R.id.addLL, Add_CompanyNews.class).get();
        type(add, R.id.titleET, title);
        if (forgetTextFirst) {
            click(add, R.id.saveBT);
            assertEquals("Please enter news", dialogMessage());
            assertNull(stored("company_news", "title", title));
        }
        type(add, R.id.newsET, text);
        pickImage(add, R.id.imageIV);
        click(add, R.id.saveBT);
        settle();
        // The stored image must point at the test server's base URL.
        assertTrue(s(stored("company_news", "title", title), "image").startsWith(server.baseUrl()));
        dialogClick(R.id.btnDismiss);
        returnTo(news, add);
        back(newsC);
    }

    /**
     * Seeds one certificate for vessel 20 and one survey for vessel 21. Both are due ten days
     * ahead (10 × 86400000 ms, formatted dd-MM-yyyy), which is fewer days than the 30 given as
     * their reminder values.
     */
    @Test
    public void reminderPushesReachTheCompanyUsersFeed() {
        // due records of the company's vessels (as the company keeps them)
        String soon = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(System.currentTimeMillis() + 10 * 86400000L);
        post("AddCertificate.php", "{\"vessel_id\":\"20\",\"certificate_name\":\"Load Line\",\"certificate_no\":\"LL-7\","
                + "\"date_issue\":\"01-01-2020\",\"date_expiry\":\"" + soon + "\",\"reminder1\":\"30\"}");
        post("AddSurvey.php", "{\"vessel_id\":\"21\",\"survey_no\":\"SV-3\",\"due_date\":\"" + soon + "\",\"reminder_due\":\"30\"}");

        ActivityAdminPanel panel = signInAsAdmin();
        Company_AdminActivity companies = open(panel, R.id.companyLL, Company_AdminActivity.class).get();
        RecyclerView rv = list(companies, R.id.recylerRV, 1);
        clickRow(rv, 0, R.id.cronCompanyLL);
        CronCompanyActivity cron = follow(companies, CronCompanyActivity.class).get();
        // No bunker record was seeded, so this push reports no data and writes no notification.
        click(cron, R.id.bunkerPushBT);
        settle();
        assertEquals(cron.getString(R.string.noDataAvailable), dialogMessage());
        assertTrue(table("notifications").isEmpty());
        // The certificate push writes notifications of type "1" and relabels its button for a
        // resend.
        click(cron, R.id.certificatePushBT);
        settle();
        assertEquals(cron.getString(R.string.pushSent), dialogMessage());
        assertEquals(cron.getString(R.string.resendPushNotification), text(cron, R.id.certificatePushBT));
        assertEquals(types(), listOf("1", "1"));

        // The survey push from the global reminder screen appends rows of type "2" after the
        // certificate ones, since types() lists the table in order.
        CronNotification all = open(panel, R.id.cronLL, CronNotification.class).get();
        click(all, R.id.surveyPushBT);
        settle();
        assertEquals(all.getString(R.string.pushSent), dialogMessage());
        assertEquals(types(), listOf("1", "1", "2", "2"));

        // the company user signs in and reads them in the notifications tab
        click(panel, R.id.logoutLL);
        dialogClick(R.id.okBT);
        settle();
        ActivityController<SignInActivity> signedOut = follow(panel, SignInActivity.class);
        signedOut.pause().stop().destroy();
        MainActivity home = signInAsUser();
        click(home, R.id.notificationTabRL);
        // The notifications tab's fragment is taken as the first one the fragment manager holds.
        Fragment feed = home.getSupportFragmentManager().getFragments().get(0);
        RecyclerView frv = feed.getView().findViewById(R.id.recylerRV);
        // The feed fills after the tab opens, so the test polls until the adapter is set and has
        // two rows. The null check comes first because the adapter may not exist yet.
        waitFor("the feed", () -> frv.getAdapter() != null && frv.getAdapter().getItemCount() == 2);
        List<String> titles = listOf(rowText(frv, 0, R.id.notifiTitleTV), rowText(frv, 1, R.id.notifiTitleTV));
        // Feed order is not checked, only that one row is titled for each push kind.
        assertTrue(titles.toString(), titles.contains("Certificate") && titles.contains("Survey"));
    }

    /**
     * Collects the notification_type of each stored notification, in the order table returns them.
     */
    private List<String> types() {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> n : table("notifications")) out.add(s(n, "notification_type"));
        return out;
    }

    /**
     * Returns a new ArrayList, so it compares with types() through List.equals, element by
     * element.
     */
    private static List<String> listOf(String... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }
}
