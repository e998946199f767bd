/*
 * Exercises the due tab. Bunkers, payment reminders and crew rows go into the server's store, and
 * the company signs in. Each due kind then opens a list of vessels, and from it one vessel's
 * pending items. Inputs sit on both sides of the pending line, and the PDFs are checked for what
 * they include and what they leave out. Downloads need the storage permission: it is granted on
 * the shadow application and reported back through onRequestPermissionsResult with request code
 * 1000. The result is then read from the started service's extras or from the view intent.
 */
package brarivio.com.brarivio.records_b;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import backendstub.Store;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DueAllVesselsActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.OpenDocActivity;
import brarivio.com.brarivio.activities.PendingVesselActivity;
import brarivio.com.brarivio.utils.Download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J28 the due report (MainActivity's due tab): the vessels with pending items per kind, one vessel's
 * pending items, their documents, the preview and the PDF downloads. The due and overdue items are
 * stored in the stand-in first; which of them are pending is the stand-in's own reckoning.
 */
public class DueReportTest extends RecordsTestCase {

    @Test
    public void pendingBunkersPaymentsAndCrewBalancesAreListedPreviewedAndDownloaded() {
        // Three days ahead as "yyyy-MM-dd"; 3 * 86400000L is computed as a long.
        String soon = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        // Aegean Fuels, due in three days, and Baltic Oil, long overdue, are the pending ones.
        // Paid Oil Co is paid and Far Future Fuels is due in 2099, so only vessels 20 and 21 are
        // listed, and the full PDF leaves both of those bunkers out.
        bunker("20", "Aegean Fuels", soon, "No");
        bunker("20", "Paid Oil Co", "2020-01-01", "Yes");
        bunker("20", "Far Future Fuels", "2099-01-01", "No");
        bunker("21", "Baltic Oil", "2021-03-01", "No");
        MainActivity main = signInAsCompany();
        click(main, R.id.dueTabTV);

        click(main, R.id.dueBunkersTV);
        DueAllVesselsActivity vessels = open(main, DueAllVesselsActivity.class);
        assertEquals("Pending Bunkers", text(vessels, R.id.titleTV));
        RecyclerView rv = vessels.findViewById(R.id.recylerRV);
        waitFor("the two vessels", () -> rows(rv) == 2);
        click(vessels, R.id.downloadRL);
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadLL).performClick();
        shadowOf(vessels.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission result is delivered by hand, as the system would after asking; 1000 is
        // the request code the screen continues under.
        vessels.onRequestPermissionsResult(1000, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The timeStamp extra labels the download of the whole list.
        assertEquals("Pending_Bunker", shadowOf(vessels).getNextStartedService().getStringExtra("timeStamp"));
        // Selecting row 1, vessel 21, limits the selected download to Baltic Oil.
        row(rv, 1).findViewById(R.id.selectorIV).performClick();
        click(vessels, R.id.downloadRL);
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadSelectedLL).performClick();
        String selected = pdfText(shadowOf(vessels).getNextStartedService().getStringExtra("downloadUrl"));
        assertTrue(selected, selected.contains("Baltic Oil") && !selected.contains("Aegean"));
        // The second full download needs no permission result, since the grant is already in
        // place.
        click(vessels, R.id.downloadRL);
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadLL).performClick();
        String all = pdfText(shadowOf(vessels).getNextStartedService().getStringExtra("downloadUrl"));
        assertTrue(all, all.contains("Baltic Oil") && all.contains("Aegean") && !all.contains("Paid Oil") && !all.contains("Far Future"));

        // Row 0 is vessel 20, whose one pending bunker is Aegean Fuels.
        row(rv, 0).findViewById(R.id.itemLL).performClick();
        PendingVesselActivity pending = open(vessels, PendingVesselActivity.class);
        RecyclerView items = pending.findViewById(R.id.recylerRV);
        waitFor("the vessel's pending bunker", () -> rows(items) == 1);
        assertEquals("Aegean Fuels", ((TextView) row(items, 0).findViewById(R.id.supplierNameTV)).getText().toString());
        pending.onBackPressed();
        back(pending);
        vessels.onBackPressed();
        back(vessels);
        // the closed screens no longer listen for the downloads' progress
        Intent progress = new Intent("message_progress").putExtra("download", new Download());
        // sendBroadcast returns true only when a registered receiver matches the action, so false
        // shows that both closed screens have unregistered.
        assertFalse(LocalBroadcastManager.getInstance(main).sendBroadcast(progress));

        // putFile gives back the stored file's id and name, which make up the files/{id}/{name}
        // address the first payment's document points at.
        Store.StoredFile pdf = server.store().putFile("invoice.pdf", "application/pdf", "%PDF-1.4 invoice".getBytes());
        // HC-12 is long past due and has no reminder date. RD-PASSED's reminder was yesterday and
        // RD-FUTURE's is in five days, so only the first two are pending.
        payment("HC-12", "2021-01-01", "", server.baseUrl() + "files/" + pdf.id + "/" + pdf.name);
        payment("RD-PASSED", day(40), day(-1), "");
        payment("RD-FUTURE", day(40), day(5), "");
        crewMember("Ivan Petrov", "350");
        crewMember("Jose Santos", "150");
        click(main, R.id.duePaymentsTV);
        DueAllVesselsActivity payments = open(main, DueAllVesselsActivity.class);
        RecyclerView paymentVessels = payments.findViewById(R.id.recylerRV);
        // All three payments are on vessel 20, hence one vessel row.
        waitFor("the vessel with a pending payment", () -> rows(paymentVessels) == 1);
        row(paymentVessels, 0).findViewById(R.id.itemLL).performClick();
        PendingVesselActivity payment = open(payments, PendingVesselActivity.class);
        RecyclerView paymentRows = payment.findViewById(R.id.recylerRV);
        waitFor("the pending payments", () -> rows(paymentRows) == 2);
        // Each payment row holds its own list of documents; the first document of row 0 opens the
        // viewer.
        RecyclerView documents = row(paymentRows, 0).findViewById(R.id.recylerRV);
        row(documents, 0).findViewById(R.id.documentLL).performClick();
        OpenDocActivity doc = open(payment, OpenDocActivity.class);
        // The MODEL extra carries the document's address, ending with its file name.
        assertTrue(doc.getIntent().getStringExtra("MODEL").endsWith("/invoice.pdf"));
        doc.onBackPressed();
        back(doc);

        click(payment, R.id.menuRL);
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadLL).performClick();
        shadowOf(payment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        payment.onRequestPermissionsResult(1000, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // With the grant reported, the screen both opens the PDF for viewing and starts the
        // download service; the view intent's data is the PDF read here.
        Intent preview = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        String listed = pdfText(preview.getDataString());
        assertTrue(listed, listed.contains("HC-12") && listed.contains("RD-PASSED") && !listed.contains("RD-FUTURE"));
        assertTrue(pdfText(shadowOf(payment).getNextStartedService().getStringExtra("downloadUrl")).contains("HC-12"));
        payment.onBackPressed();
        back(payment);
        payments.onBackPressed();
        back(payments);

        click(main, R.id.dueCrewBalanceTV);
        DueAllVesselsActivity balances = open(main, DueAllVesselsActivity.class);
        RecyclerView balanceVessels = balances.findViewById(R.id.recylerRV);
        waitFor("the vessel with crew balances", () -> rows(balanceVessels) == 1);
        // Clears the services queued so far, so the next one read is this screen's download.
        shadowOf(balances).clearStartedServices();
        click(balances, R.id.downloadRL);
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadLL).performClick();
        assertEquals("CrewBalance", shadowOf(balances).getNextStartedService().getStringExtra("timeStamp"));
        // an error status from the server is told, not a crash
        System.setProperty("brarivio.server", server.baseUrl() + "files/none/");
        // This opening request goes to the altered base and must end in the somethingwentwrong
        // dialog.
        row(balanceVessels, 0).findViewById(R.id.itemLL).performClick();
        PendingVesselActivity failed = open(balances, PendingVesselActivity.class);
        waitFor("the failure to be told", () -> dialogMessage().equals(failed.getString(R.string.somethingwentwrong)));
        // Restored before the second open, so that open loads normally.
        System.setProperty("brarivio.server", server.baseUrl());
        failed.onBackPressed();
        back(failed);
        row(balanceVessels, 0).findViewById(R.id.itemLL).performClick();
        PendingVesselActivity crew = open(balances, PendingVesselActivity.class);
        RecyclerView crewRows = crew.findViewById(R.id.recylerRV);
        waitFor("the balances", () -> rows(crewRows) > 0);
        // 500.00 is the two previous balances, 350 + 150, and 2 is the count of crew on vessel 20.
        assertEquals("500.00", ((TextView) row(crewRows, 0).findViewById(R.id.liveBalance)).getText().toString());
        assertEquals("2", ((TextView) row(crewRows, 0).findViewById(R.id.totalCrewTV)).getText().toString());
        // the balances' PDF, once writing to storage is allowed when asked
        shadowOf(crew.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission denied, the tap asks for it; the grant and the result that follow
        // let the download go on.
        click(crew, R.id.menuRL);
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadLL).performClick();
        shadowOf(crew.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        crew.onRequestPermissionsResult(1000, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(pdfText(shadowOf(crew).getNextStartedService().getStringExtra("downloadUrl")).contains("Ivan Petrov"));
    }

    /**
     * Stores one bunker with the given vessel, supplier, due date and paid flag; everything else
     * is fixed, including a 10-day reminder. The invoice number comes from the supplier name's
     * length, so "Aegean Fuels" gets INV-12.
     */
    private void bunker(String vessel, String supplier, String due, String paid) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("vessel_id", vessel);
        b.put("suppliers", supplier);
        b.put("port_of_supply", "Piraeus");
        b.put("date_of_supply", "2020-01-01");
        b.put("due_date", due);
        b.put("reminder", "10");
        b.put("invoice_num", "INV-" + supplier.length());
        b.put("invoice_amount", "1000");
        b.put("currency", "USD");
        b.put("paid", paid);
        server.store().insert("bunkers", b);
    }

    /**
     * The date fromToday days away, as "dd-MM-yyyy"; the int is multiplied by a long, so the
     * product is a long, and negative values give past days.
     */
    private static String day(int fromToday) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    /**
     * Stores an unpaid 800 USD DA reminder for vessel 20 with the given due date, reminder date
     * and one document named invoice.pdf; an empty document leaves its address blank.
     */
    private void payment(String invoice, String due, String reminder, String document) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("vessel_id", "20");
        p.put("transaction_type", "DA");
        p.put("company", "Harbour Chandlers");
        p.put("invoice_number", invoice);
        p.put("due_date", due);
        p.put("reminder_date", reminder);
        p.put("amount", "800");
        p.put("currency", "USD");
        p.put("paid_status", "No");
        p.put("document1", document);
        p.put("document_name1", "invoice.pdf");
        server.store().insert("payment_reminders", p);
    }

    /**
     * Stores an active crew member of vessel 20 with salary 1000 and the given previous balance.
     */
    private void crewMember(String name, String balance) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("vessel_id", "20");
        c.put("name", name);
        c.put("resigned", "0");
        c.put("salary", "1000");
        c.put("previous_balance", balance);
        server.store().insert("crew", c);
    }
}
