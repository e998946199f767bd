/*
 * Seeds a certificate nearing expiry and an internal news notification, then checks the unread
 * badge and the feed rows. It also checks that opening a row marks only that notification read,
 * that mark-all reads the rest, and that a certificate row opens its detail. The note helper picks
 * the table from the first key, so the order of its arguments matters.
 */
package brarivio.com.brarivio.core;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailCertificateActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.companynewsModule.DetailInternalNewsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the notifications feed: unread badge, list, open a record (marks it read), mark all read. */
public class NotificationsTest extends CoreTestCase {

    private Map<String, Object> note(String... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        // A first key of headline means internal_news and vessel_id means certificates; any other
        // first key means notifications.
        return server.store().insert(kv[0].equals("headline") ? "internal_news" : kv[0].equals("vessel_id") ? "certificates" : "notifications", row);
    }

    @Test
    public void userReadsAndOpensNotifications() {
        // The expiry is five days ahead, written as dd-MM-yyyy, which is inside the 30-day
        // reminder.
        String soon = new SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).format(new Date(System.currentTimeMillis() + 5 * 86400000L));
        Map<String, Object> cert = note("vessel_id", "21", "certificate_name", "Load Line", "date_expiry", soon, "reminder1", "30");
        Map<String, Object> news = note("headline", "New office in Limassol", "news", "Opening on Monday.");
        // A creation_time three days back, in seconds, gives the "3 days ago" label.
        note("user_id", "11", "notification_type", "Internal News", "type_id", String.valueOf(news.get("news_id")),
                "description", "New office in Limassol", "viewed_status", "0", "creation_time", String.valueOf(System.currentTimeMillis() / 1000 - 3 * 86400));

        MainActivity home = signInAsUser();
        waitFor("the unread badge", () -> home.findViewById(R.id.countTV).getVisibility() == View.VISIBLE);
        // Two items are unread: the stored news notification and the certificate reminder.
        assertEquals("2", text(home, R.id.countTV));

        click(home, R.id.notificationTabRL);
        RecyclerView list = home.findViewById(R.id.recylerRV);
        waitFor("the notifications", () -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("Certificate", textOf(first, R.id.notifiTitleTV));
        assertEquals("Southern Cross", textOf(first, R.id.titleTV));
        assertTrue(textOf(first, R.id.itemMessageTV).contains("Load Line"));
        assertEquals("Internal News", textOf(row(list, 1), R.id.titleTV));
        assertEquals("3 days ago", textOf(row(list, 1), R.id.itemDateTimeTV));

        row(list, 1).findViewById(R.id.itemRL).performClick();
        waitFor("the news to open", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailInternalNewsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(news.get("news_id")), open.getStringExtra("id"));
        // Opening the news marks the first stored notification as viewed; the second stays unread
        // until mark-all.
        assertEquals("1", table("notifications").get(0).get("viewed_status"));
        assertEquals("0", table("notifications").get(1).get("viewed_status"));

        click(home, R.id.markAllIV);
        // The badge's card becomes invisible rather than gone.
        waitFor("the badge to go", () -> home.findViewById(R.id.cardView).getVisibility() == View.INVISIBLE);
        assertEquals("1", table("notifications").get(1).get("viewed_status"));

        row(list, 0).findViewById(R.id.itemRL).performClick();
        DetailCertificateActivity detail = next(home, DetailCertificateActivity.class);
        // The certificate detail receives the certificate id as the string extra detail_id.
        assertEquals(String.valueOf(cert.get("certificate_id")), detail.getIntent().getStringExtra("detail_id"));
        waitFor("the certificate", () -> text(detail, R.id.txtTitleNameTV).equals("Load Line"));
        // Opening the certificate also finishes the home screen.
        assertTrue(home.isFinishing());
    }
}
