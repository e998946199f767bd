/*
 * Seeds the server's company news, internal news, mass push and notification tables. It then reads
 * them through the news tab, its see-all lists, the internal news page and a notification that
 * opens a mass push. Rows are inserted before sign-in, so the first loads already see them. Every
 * check waits for the screen's asynchronous load before reading any text.
 */
package brarivio.com.brarivio.core;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.companynewsModule.DetailMassPushActivity;
import brarivio.com.brarivio.companynewsModule.DetailNewsActivity;
import brarivio.com.brarivio.companynewsModule.SeeAllCompanyNews;
import brarivio.com.brarivio.companynewsModule.SeeAllInternalNews;
import brarivio.com.brarivio.internal_news.CompanyInternalNewsActivity;
import brarivio.com.brarivio.internal_news.DetailInternalNews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: the news tab (company message, internal news, see-all lists), the internal news page, a mass push. */
public class NewsTest extends CoreTestCase {

    /**
     * Builds a row from alternating key and value strings, keeping their order, and inserts it.
     * The map returned is the stored row, which also carries ids set by the store, such as
     * news_id.
     */
    private Map<String, Object> put(String table, String... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        return server.store().insert(table, row);
    }

    @Test
    public void userReadsCompanyAndInternalNewsAndAMassPush() {
        put("company_news", "company_id", "10", "title", "Dry dock schedule", "news", "Northern Star docks in May.");
        // This is the later of the two messages for company 10, and it is the one the tab shows.
        // In the detail, its bold tags must not appear in the text.
        Map<String, Object> latest = put("company_news", "company_id", "10", "title", "New crew agency", "news", "<b>From June</b> crews join via Manila.");
        // A message of company 99 must not reach this user; the see-all list below counts two.
        put("company_news", "company_id", "99", "title", "Another company", "news", "Not ours.");
        put("internal_news", "headline", "Office closed on Friday", "news", "Public holiday.");
        Map<String, Object> internal = put("internal_news", "headline", "Version 2 of the portal", "news", "<p>Faster search.</p>");
        Map<String, Object> push = put("mass_push", "title", "Service window", "description", "Maintenance tonight 22:00 UTC.");
        // A Mass Push notification for user 11 points at the push through type_id, with
        // creation_time in seconds.
        put("notifications", "user_id", "11", "notification_type", "Mass Push", "type_id", String.valueOf(push.get("id")),
                "vessel_name", "Service window", "description", "Maintenance tonight", "viewed_status", "0",
                "creation_time", String.valueOf(System.currentTimeMillis() / 1000));

        MainActivity home = signInAsUser();
        click(home, R.id.newsTabTV);
        RecyclerView news = home.findViewById(R.id.newsRV);
        // The tab shows two cards, one per news kind, each titled with that kind's latest item.
        waitFor("the news tab", () -> count(news) == 2);
        View company = row(news, 0);
        assertEquals("Company Message", textOf(company, R.id.headerTV));
        assertEquals("New crew agency", textOf(company, R.id.titleTV));
        assertEquals("Internal News", textOf(row(news, 1), R.id.headerTV));
        assertEquals("Version 2 of the portal", textOf(row(news, 1), R.id.titleTV));

        company.findViewById(R.id.messageRL).performClick();
        DetailNewsActivity detail = next(home, DetailNewsActivity.class);
        waitFor("the company message", () -> text(detail, R.id.titleTV).equals("New crew agency"));
        // The HTML tags are gone and only the text remains.
        assertEquals("From June crews join via Manila.", text(detail, R.id.newsTV));

        row(news, 0).findViewById(R.id.seeAllTV).performClick();
        SeeAllCompanyNews allCompany = next(home, SeeAllCompanyNews.class);
        waitFor("the company's messages", () -> count(allCompany.findViewById(R.id.recyclerRV)) == 2);
        row(news, 1).findViewById(R.id.seeAllTV).performClick();
        SeeAllInternalNews allInternal = next(home, SeeAllInternalNews.class);
        waitFor("all internal news", () -> count(allInternal.findViewById(R.id.recyclerRV)) == 2);

        click(home, R.id.menuTabTV);
        click(home, R.id.newsLL);
        CompanyInternalNewsActivity internalList = next(home, CompanyInternalNewsActivity.class);
        RecyclerView list = internalList.findViewById(R.id.recyclerRV);
        waitFor("the internal news", () -> count(list) == 2);
        assertEquals("Version 2 of the portal", textOf(row(list, 0), R.id.headlineTV));
        row(list, 0).findViewById(R.id.itemLL).performClick();
        DetailInternalNews page = next(internalList, DetailInternalNews.class);
        assertEquals(String.valueOf(internal.get("news_id")), page.getIntent().getStringExtra("newsid"));
        WebView body = page.findViewById(R.id.webView);
        // The body goes into the WebView as data with a base URL, so the shadow's last such load
        // holds the page HTML.
        waitFor("the news page", () -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Faster search."));

        click(home, R.id.notificationTabRL);
        RecyclerView feed = home.findViewById(R.id.recylerRV);
        waitFor("the notifications", () -> count(feed) == 1);
        row(feed, 0).findViewById(R.id.itemRL).performClick();
        // The notification starts its target only after a load, so the test waits for the start
        // before taking the intent.
        waitFor("the push to open", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        // The captured intent is started as its own activity, so the push details can be read.
        DetailMassPushActivity massPush = start(DetailMassPushActivity.class, open);
        waitFor("the mass push", () -> text(massPush, R.id.titleTV).equals("Service window"));
        assertEquals("Maintenance tonight 22:00 UTC.", text(massPush, R.id.newsTV));
    }
}
