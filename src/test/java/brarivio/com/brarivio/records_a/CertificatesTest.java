/*
 * Walks two certificates on the Southern Cross card from creation to removal, checking what the
 * server stores at each step. Both are added through the form, one with a picked PDF. The test
 * then compares the status icons, the stored rows and the uploaded bytes. Load Line is opened,
 * edited and reloaded; the search screen filters the list, and a ticked row is mailed. The other
 * certificate gets two documents through the editor's chooser, one from a file and one from a
 * content URI, before one certificate is archived into old_documents and the other is deleted.
 * openEdit goes from a list row through the details to the editor.
 */
package brarivio.com.brarivio.records_a;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddCertificateActivity;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activities.DetailCertificateActivity;
import brarivio.com.brarivio.activities.EditCertificateActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.OpenDocumentActivity;
import brarivio.com.brarivio.activities.SearchCertificateActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.beans.CertificateDocumentModel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 certificates of a vessel: list, add with a document, view, edit, search, mail, archive, delete. */
public class CertificatesTest extends RecordsATestCase {

    @Test
    public void certificatesAreAddedViewedEditedSearchedMailedArchivedAndDeleted() throws IOException {
        MainActivity main = signInAsCompany();
        CertificatesActivity list = tile(main, 1, "Southern Cross", R.id.certificatesLL, CertificatesActivity.class);
        // The vessel starts with no certificates, so the list opens with this dialog.
        answer("No record found", R.id.btnDismiss);

        click(list, R.id.layoutAddLL);
        AddCertificateActivity add = open(list, AddCertificateActivity.class);
        // An empty form is refused first for its missing number.
        click(add, R.id.txtSaveTV);
        answer(add.getString(R.string.please_enter_c_number), R.id.btnDismiss);
        type(add, R.id.certificateNumberET, "LL-7");
        type(add, R.id.certificateNameET, "Load Line");
        // Wheel position 1 reads back as Flag, which is also the type stored.
        wheel(add, R.id.certificatetypeLL, 1);
        assertEquals("Flag", text(add, R.id.certificatetypeET));
        date(add, R.id.dateOfIssueRL, -300);
        // An expiry 10 days ahead with a 30-day reminder makes this certificate due.
        date(add, R.id.dateOfExpiryRL, 10);
        type(add, R.id.reminder1ET, "30");
        // The picked name contains a space; the server stores it as loadline.pdf.
        File pdf = attachPdf(add, R.id.imgAddCertificateIV, "load line.pdf");
        click(add, R.id.txtSaveTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);

        click(list, R.id.layoutAddLL);
        add = open(list, AddCertificateActivity.class);
        type(add, R.id.certificateNumberET, "IOPP-2");
        type(add, R.id.certificateNameET, "Oil Pollution");
        wheel(add, R.id.certificatetypeLL, 2);
        date(add, R.id.dateOfIssueRL, -30);
        // An expiry 900 days ahead with no reminder makes this one valid.
        date(add, R.id.dateOfExpiryRL, 900);
        click(add, R.id.txtSaveTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);

        RecyclerView rv = list.findViewById(R.id.certificatesRV);
        waitFor("two certificates", () -> rows(rv) == 2);
        List<Map<String, Object>> stored = table("certificates");
        // The table can hold rows this test did not add, so the two new rows are read from its
        // end, with Load Line second to last.
        Map<String, Object> loadLine = stored.get(stored.size() - 2);
        // Card 1 on the home tab, Southern Cross, is stored as vessel 21.
        assertEquals("21", loadLine.get("vessel_id"));
        assertEquals("Flag", loadLine.get("certificate_type"));
        assertEquals("loadline.pdf", loadLine.get("document1name"));
        // The document field holds a URL on the server, so the file was uploaded rather than kept
        // on the device.
        assertTrue(loadLine.get("document1").toString().startsWith(server.baseUrl()));
        assertEquals("Load Line", rowText(rv, 0, R.id.itemTitleNameTV));
        assertEquals(R.drawable.status_due, shadowOf(((android.widget.ImageView) row(rv, 0).findViewById(R.id.itemImageIV)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.status_valid, shadowOf(((android.widget.ImageView) row(rv, 1).findViewById(R.id.itemImageIV)).getDrawable()).getCreatedFromResId());

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailCertificateActivity detail = open(list, DetailCertificateActivity.class);
        waitFor("the details", () -> text(detail, R.id.txtTitleNameTV).equals("Load Line"));
        assertEquals("Southern Cross", text(detail, R.id.vesselNameTV));
        assertEquals("30", text(detail, R.id.txtReminder1TV));
        // Tapping the document starts the viewer. Its MODEL extra must point at the stored URL,
        // and the server's copy must match the local PDF byte for byte.
        row(detail.findViewById(R.id.certificateRV), 0).findViewById(R.id.itemCardRL).performClick();
        Intent document = shadowOf(detail).getNextStartedActivity();
        assertEquals(OpenDocumentActivity.class.getName(), document.getComponent().getClassName());
        String url = ((CertificateDocumentModel) document.getSerializableExtra("MODEL")).getDocumentPath();
        assertEquals(loadLine.get("document1"), url);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), server.file(url));

        click(detail, R.id.txtEditTV);
        EditCertificateActivity edit = open(detail, EditCertificateActivity.class);
        assertEquals("LL-7", text(edit, R.id.certificateNumberET));
        // Clearing the name makes the editor refuse to save.
        type(edit, R.id.certificateNameET, "");
        click(edit, R.id.saveBT);
        answer(edit.getString(R.string.please_enter_c_name), R.id.btnDismiss);
        type(edit, R.id.certificateNameET, "International Load Line");
        type(edit, R.id.commentsET, "Renewal survey booked");
        click(edit, R.id.saveBT);
        answer("Updated successfully", R.id.btnDismiss);
        back(edit);
        waitFor("the edited details", () -> text(detail, R.id.txtTitleNameTV).equals("International Load Line"));
        assertEquals("Renewal survey booked", text(detail, R.id.txtCommentsTV));
        // The edit keeps the existing document, so the details still list one.
        assertEquals(1, rows(detail.findViewById(R.id.certificateRV)));
        assertEquals("loadline.pdf", loadLine.get("document1name"));
        // Backing out of the details finishes that screen so back() can return to the list.
        detail.onBackPressed();
        back(detail);
        waitFor("the edited list", () -> rowText(rv, 0, R.id.itemTitleNameTV).equals("International Load Line"));

        click(list, R.id.layoutSearchLL);
        SearchCertificateActivity search = open(list, SearchCertificateActivity.class);
        // The lower-case term still finds Oil Pollution, and the search result replaces the list's
        // rows.
        search(search, R.id.searchET, "pollution", SEARCH);
        back(search);
        waitFor("one search result", () -> rows(rv) == 1);
        assertEquals("IOPP-2", rowText(rv, 0, R.id.itemNumberTV));

        // Only the ticked row goes into the mail: IOPP-2 appears in the body and LL-7 does not.
        tick(rv, 0);
        click(list, R.id.layoutMailLL);
        MailListISMActivity mailScreen = open(list, MailListISMActivity.class);
        Map<String, Object> sent = mail(mailScreen, "master@example.com");
        assertEquals("master@example.com", sent.get("to"));
        assertTrue(sent.get("body").toString().contains("IOPP-2"));
        assertFalse(sent.get("body").toString().contains("LL-7"));
        back(mailScreen);
        // Once the mail screen closes, the list shows both certificates again.
        waitFor("the whole list again", () -> rows(rv) == 2);

        // With the list back in full, Oil Pollution is row 1.
        EditCertificateActivity notes = openEdit(list, rv, 1, "Oil Pollution");
        // Granting storage access under request code 100 makes the editor start its chooser, which
        // the test takes further down.
        notes.onRequestPermissionsResult(100, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        File txt = new File(notes.getCacheDir(), "ClassNotes.txt");
        Files.write(txt.toPath(), "Class notes".getBytes());
        Intent chooser = shadowOf(notes).getNextStartedActivityForResult().intent;
        // A file URI fills document slot 1, and the stored name comes out in lower case as
        // classnotes.txt.
        shadowOf(notes).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(txt)));
        // a document provider's file: its content URI's path is no file on disk
        Uri report = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2FSurvey%20Report.pdf");
        byte[] reportBytes = "%PDF-1.4 survey report".getBytes();
        // Registering these bytes lets the content resolver serve this URI. The server is later
        // expected to hold exactly these bytes.
        shadowOf(notes.getContentResolver()).registerInputStream(report, new ByteArrayInputStream(reportBytes));
        // The second pick fills document slot 2, stored as surveyreport.pdf in lower case with the
        // space dropped.
        shadowOf(notes).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(report));
        click(notes, R.id.saveBT);
        answer("Updated successfully", R.id.btnDismiss);
        // back() hands back the details screen that the editor was opened from.
        DetailCertificateActivity notesDetail = back(notes);
        notesDetail.onBackPressed();
        back(notesDetail);
        List<Map<String, Object>> withNotes = table("certificates");
        // Oil Pollution is the last certificates row, and it now holds both picked documents.
        assertEquals("classnotes.txt", withNotes.get(withNotes.size() - 1).get("document1name"));
        assertEquals("surveyreport.pdf", withNotes.get(withNotes.size() - 1).get("document2name"));
        assertArrayEquals(reportBytes, server.file(withNotes.get(withNotes.size() - 1).get("document2").toString()));

        edit = openEdit(list, rv, 1, "Oil Pollution");
        click(edit, R.id.archiveTV);
        // Archiving asks first; OK confirms, and then the success dialog follows.
        answer(edit.getString(R.string.move_documents), R.id.okBT);
        answer("Certificate archived successfully", R.id.btnDismiss);
        // Two backs are needed: the editor returns to the details, and the details return to the
        // list.
        back(back(edit));
        waitFor("one certificate left", () -> rows(rv) == 1);
        // The archived certificate appears in old_documents with its vessel and name.
        Map<String, Object> archived = table("old_documents").get(0);
        assertEquals("21", archived.get("vessel_id"));
        assertEquals("Oil Pollution", archived.get("name"));

        edit = openEdit(list, rv, 0, "International Load Line");
        click(edit, R.id.deleteTV);
        answer(edit.getString(R.string.are_you_sure_want_to_delete), R.id.okBT);
        answer("Deleted successfully", R.id.btnDismiss);
        back(back(edit));
        // With no certificates left, the reloaded list shows the empty dialog again.
        answer("No record found", R.id.btnDismiss);
        assertEquals(0, rows(rv));
        // Storage is checked as well as the list: one certificates row remains.
        assertEquals(1, table("certificates").size());
    }

    private EditCertificateActivity openEdit(CertificatesActivity list, RecyclerView rv, int i, String name) {
        row(rv, i).findViewById(R.id.itemCardView).performClick();
        DetailCertificateActivity detail = open(list, DetailCertificateActivity.class);
        // The details load after the screen opens, so the title must match before Edit is tapped.
        waitFor("the details", () -> text(detail, R.id.txtTitleNameTV).equals(name));
        click(detail, R.id.txtEditTV);
        return open(detail, EditCertificateActivity.class);
    }
}
