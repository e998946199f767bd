/*
 * Seeds two archived documents straight into the test server's old_documents table (only the first
 * with an attached PDF), signs in as the company account and drives the documents list through
 * detail, edit, mail and delete screens. Each step opens the next screen from the one that started
 * it and goes back in reverse order, so results reach the list and it reloads. Every screen change
 * is checked against the server's stored rows as well as the views.
 */
package brarivio.com.brarivio.records_b;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import backendstub.Store;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailOldDocument;
import brarivio.com.brarivio.activities.EditOldDocumentActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.OldDocumentActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J27 old documents: list, view, edit, delete, mail. Old documents are archived certificates (the
 * app has no add screen), so the two documents are stored in the stand-in first, one with a file.
 */
public class OldDocumentTest extends RecordsTestCase {

    @Test
    public void documentsAreListedViewedEditedMailedAndDeleted() {
        // The stored PDF's id and name build a URL of the form base + files/id/name, which is then
        // saved as the first document's file.
        Store.StoredFile pdf = server.store().putFile("class.pdf", "application/pdf", "%PDF-1.4".getBytes());
        String url = server.baseUrl() + "files/" + pdf.id + "/" + pdf.name;
        document("Class certificate 2019", "Expired class certificate", url);
        document("Radio licence 2018", "Old radio licence", "");
        MainActivity main = signInAsCompany();
        OldDocumentActivity list = tile(main, R.id.documentLL, OldDocumentActivity.class);
        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("two rows", () -> rows(rv) == 2);

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailOldDocument details = open(list, DetailOldDocument.class);
        assertEquals("Class certificate 2019", text(details, R.id.documentNameTV));
        // The detail list has one row, the file attached to the first document.
        assertEquals(1, rows(details.findViewById(R.id.recylerRV)));
        click(details, R.id.editTV);
        EditOldDocumentActivity edit = open(details, EditOldDocumentActivity.class);
        type(edit, R.id.documentNameET, "");
        // On this edit screen the deleteBT button saves, so an empty name must stop here with the
        // validation message.
        click(edit, R.id.deleteBT);
        assertEquals(edit.getString(R.string.pleaseEnterDocumentName), dialogMessage());
        dialogButton(R.id.btnDismiss);
        type(edit, R.id.documentNameET, "Class certificate 2019 (LR)");
        click(edit, R.id.deleteBT);
        assertEquals("Updated successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(edit);
        back(details);
        waitFor("the edited row", () -> rows(rv) == 2);
        // Rows keep insertion order, so index 0 is the first document.
        Map<String, Object> stored = table("old_documents").get(0);
        assertEquals("Class certificate 2019 (LR)", stored.get("name"));
        // The edit changes only the name, and the stored file URL must stay as seeded.
        assertEquals("the kept file", url, stored.get("document1"));

        ((CheckBox) row(rv, 1).findViewById(R.id.itemCheckCB)).setChecked(true);
        click(list, R.id.layoutMailLL);
        MailListISMActivity mail = open(list, MailListISMActivity.class);
        assertTrue(send(mail, "archive@example.com").get("body").toString().contains("Radio licence 2018"));
        back(mail);

        row(rv, 1).findViewById(R.id.itemCardView).performClick();
        DetailOldDocument second = open(list, DetailOldDocument.class);
        click(second, R.id.editTV);
        EditOldDocumentActivity delete = open(second, EditOldDocumentActivity.class);
        // Here saveTV is the button that deletes the record.
        click(delete, R.id.saveTV);
        assertEquals("Deleted successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(delete);
        back(second);
        waitFor("one row left", () -> rows(rv) == 1);
        assertEquals(1, table("old_documents").size());
    }

    private void document(String name, String description, String file) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("vessel_id", "20");
        d.put("name", name);
        d.put("description", description);
        d.put("document1", file);
        // A document without a file gets an empty document_name1, otherwise the name given to
        // putFile.
        d.put("document_name1", file.isEmpty() ? "" : "class.pdf");
        server.store().insert("old_documents", d);
    }
}
