/*
 * Drives the dangerous goods manifest screens through the UI. A manifest is added with two
 * consignment lines, each entered by goods on a line screen whose result goes back to the form.
 * The edit deletes one line, then pauses and resumes the edit screen. It edits the other line's UN
 * number while the edit screen is recreated from saved state, then renames the manifest. The test
 * then copies it, runs preview, print, download and mail on the copy, and deletes the original,
 * checking both rows and stored data at each step.
 */
package brarivio.com.brarivio.ism_laytime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.AddDangerousGoodActivity;
import brarivio.com.brarivio.activities.ism_module.AddForum2dangersousGoods2Activity;
import brarivio.com.brarivio.activities.ism_module.EditDangerousGoodsActivity;
import brarivio.com.brarivio.activities.ism_module.EditDangerousGoodsForum2Activity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.ism_module.List_DangerousGoodsActivity;

import static org.junit.Assert.assertEquals;

/** J35: dangerous goods manifest (FAL 7), a line per consignment. */
public class DangerousGoodsTest extends IsmTestCase {

    /**
     * The marks are built from the UN number, for example "MSCU1090"; the screen is opened for a
     * result and returnTo gives that result to form.
     */
    private void goods(Activity form, View addMore, String booking, String name, String dgClass, String un) {
        addMore.performClick();
        AddForum2dangersousGoods2Activity line = next(form, AddForum2dangersousGoods2Activity.class);
        type(line, R.id.booking_noET, booking);
        type(line, R.id.marks_and_noET, "MSCU" + un);
        type(line, R.id.package_detailsET, "4 drums");
        type(line, R.id.shipping_nameET, name);
        type(line, R.id.un_noET, un);
        // Only a booking ending in "1" (BK-1 here) submits before the class is typed, so the
        // missing-class message is checked once.
        if (booking.endsWith("1")) {
            click(line, R.id.submitLL);
            ok("Please enter the class");
        }
        type(line, R.id.classET, dgClass);
        type(line, R.id.storage_positionET, "Bay 12");
        click(line, R.id.submitLL);
        returnTo(form, line);
    }

    @Test
    public void addEditCopyDeleteViewAndMailDangerousGoods() {
        ISM_Pre_Arrival_Forms forms = openForms();
        click(forms, R.id.dangerous_GoodsLL);
        List_DangerousGoodsActivity list = next(forms, List_DangerousGoodsActivity.class);
        ok("No record found.");

        click(list, R.id.addRL);
        AddDangerousGoodActivity add = next(list, AddDangerousGoodActivity.class);
        settle();
        type(add, R.id.editVoyageNumberET, "V-701");
        type(add, R.id.editport_loadingET, "Antwerp");
        type(add, R.id.editport_deschargeET, "Lagos");
        type(add, R.id.editname_of_masterET, "J. Smith");
        type(add, R.id.editShipping_agentET, "Oceanic Agency");
        click(add, R.id.signatureYes);
        // The first line is opened from the form's own add-more button, the second from the one in
        // row 0.
        goods(add, add.findViewById(R.id.addMoreLL), "BK-1", "Acetone", "3", "1090");
        RecyclerView lines = awaitRows(add, R.id.ism_general_cargoRV, 1);
        goods(add, row(lines, 0).findViewById(R.id.addMoreLL), "BK-2", "Sulphuric acid", "8", "1830");
        lines = awaitRows(add, R.id.ism_general_cargoRV, 2);
        assertEquals("Sulphuric acid", rowText(row(lines, 1), R.id.proper_shipping_nameTV));
        click(add, R.id.submitTV);
        ok("Added successfully");
        back(list);

        RecyclerView rv = awaitRows(list, R.id.dataRV, 1);
        // The list row shows the discharge port and the shipping agent typed on the form.
        assertEquals("Lagos", rowText(row(rv, 0), R.id.port_dischargeV));
        assertEquals("Oceanic Agency", rowText(row(rv, 0), R.id.shippingAgentTV));
        Map<String, Object> stored = table("ism_dangerous").get(0);
        assertEquals("Yes", stored.get("master_signature"));
        assertEquals("No", stored.get("master_stamp"));
        // Both consignment lines are stored in form2.
        assertEquals(2, ((List<?>) stored.get("form2")).size());

        // edit: drop a line, a line's UN number, rename
        menu(rv, 0, R.id.editRL);
        EditDangerousGoodsActivity edit = next(list, EditDangerousGoodsActivity.class);
        RecyclerView editLines = awaitRows(edit, R.id.ism_general_cargoRV, 2);
        assertEquals("Lagos", text(edit, R.id.editport_deschargeET));
        // Deletes row 1, the sulphuric acid line, which leaves the acetone line.
        clickIn(row(editLines, 1), R.id.delRL);
        awaitRows(edit, R.id.ism_general_cargoRV, 1);
        back(edit);   // paused and resumed (screen lock): the deleted line stays deleted
        // Waits for any requests the resume sent, so the rows read next are the reloaded ones.
        settle();
        clickIn(row(awaitRows(edit, R.id.ism_general_cargoRV, 1), 0), R.id.editRL);
        EditDangerousGoodsForum2Activity line = next(edit, EditDangerousGoodsForum2Activity.class);
        assertEquals("Acetone", text(line, R.id.shipping_nameET));
        // Changes the UN number from 1090 to 1091.
        type(line, R.id.un_noET, "1091");
        click(line, R.id.submitLL);
        // the form is made again (a tablet turned) while the line was open: the line comes back to it
        Bundle state = new Bundle();
        // The edit screen's state is saved while the line screen is open.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(edit, state);
        // The new instance is built with the old screen's intent, so it opens the same manifest.
        ActivityController<EditDangerousGoodsActivity> again = Robolectric.buildActivity(EditDangerousGoodsActivity.class, edit.getIntent());
        // Runs create, start, restoreInstanceState and postCreate with the saved bundle, but stops
        // before resume.
        edit = again.create(state).start().restoreInstanceState(state).postCreate(state).get();
        // The line's result is delivered to the new instance before it resumes, in the order a
        // recreated screen receives it.
        returnTo(edit, line);
        again.resume();
        // The new instance must still show one line: the deleted line stays gone and the edited
        // one stays.
        awaitRows(edit, R.id.ism_general_cargoRV, 1);
        type(edit, R.id.editListNameET, "Lagos DG");
        click(edit, R.id.submitTV);
        ok("Updated successfully");
        back(list);
        rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Lagos DG", rowText(row(rv, 0), R.id.list_nameTV));
        List<?> items = (List<?>) table("ism_dangerous").get(0).get("form2");
        assertEquals(1, items.size());
        // The edited UN number reached the stored line.
        assertEquals("1091", ((Map<?, ?>) items.get(0)).get("un_no"));
        // The storage position typed at add time is still stored after the edit.
        assertEquals("Bay 12", ((Map<?, ?>) items.get(0)).get("storage_position"));

        // copy; preview, print, download and mail the copy; delete the original
        menu(rv, 0, R.id.copyRL);
        yes("Are you sure you want to copy this item?");
        ok("List copied successfully");
        rv = awaitRows(list, R.id.dataRV, 2);
        // The copy is appended as row 1 with a "Copy of " prefix.
        assertEquals("Copy of Lagos DG", rowText(row(rv, 1), R.id.list_nameTV));
        assertEquals("IMO Dangerous Goods Manifest", previewPrintDownloadMail(list, rv, 1).get("subject"));
        // Deleting the original in row 0 leaves the copy in row 0.
        menu(rv, 0, R.id.deleteRL);
        yes("Are you sure you want to delete this item?");
        rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Copy of Lagos DG", rowText(row(rv, 0), R.id.list_nameTV));
    }
}
