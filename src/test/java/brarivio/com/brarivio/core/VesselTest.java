/*
 * Tests adding, viewing, mailing, editing and deleting vessels, using two spinner helpers. One
 * helper selects an item by matching its text; the other selects by position and lays the spinner
 * out so the choice is reported as a tap would report it. The add and edit tests first show the
 * image check, then add a gallery image, a signature, a stamp and a document-provider image before
 * saving, and check that the uploaded image fields point at the test server. One test checks that
 * the save card raises a single dialog. The particulars test chains links, mail, edit and delete
 * on vessel 20.
 */
package brarivio.com.brarivio.core;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddVesselActivity;
import brarivio.com.brarivio.activities.EditVesselActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.OpenLinksActivity;
import brarivio.com.brarivio.activities.VesselParticular;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9 add a vessel; J10 vessel particulars: view, links, mail, edit, delete. */
public class VesselTest extends CoreTestCase {

    /**
     * Walks every item and selects each one whose text equals item, so with duplicates the last
     * match stays selected; if nothing matches, the final assertion fails.
     */
    private static void select(Activity screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        assertEquals(item, spinner.getSelectedItem());
    }

    /** Picks a spinner item as a tap in its list does: the spinner lays out and reports the selected row. */
    static void pick(Spinner spinner, int position) {
        // Setting the position alone does not run the layout pass in which a spinner reports a new
        // selection. Measuring, laying out in a fixed 600 by 80 box and idling the main looper let
        // that report happen.
        spinner.setSelection(position, false);
        spinner.measure(0, 0);
        spinner.layout(0, 0, 600, 80);
        shadowOf(getMainLooper()).idle();
        assertEquals(position, spinner.getSelectedItemPosition());
    }

    @Test
    public void companyAddsAVessel() throws Exception {
        MainActivity home = signInAsCompany();
        // The seeded first vessel name shows the list has loaded before the add button is pressed.
        waitFor("the vessels", () -> text(home, R.id.txtVesselNameTV).equals("Northern Star"));
        click(home, R.id.imgRightIV);
        AddVesselActivity add = next(home, AddVesselActivity.class);
        // Saving with no image is refused at once with the image message.
        click(add, R.id.btnSaveB);
        assertEquals(add.getString(R.string.please_select_atleast_one_image), dialogMessage());

        pickFromGallery(add, R.id.layoutAddImagesLL);
        pickFromGallery(add, R.id.layoutAddMasterSignatureRL);
        pickFromGallery(add, R.id.layoutAddVesselStampRL);
        // a picture from a document provider has no file path: it is read from its address
        pickFromDocuments(add, "image%3A3");
        // Two entries are counted in the image list: the one added through the images layout and
        // the one read from the document address.
        assertEquals(2, count(add.findViewById(R.id.vesselImagesRV)));
        // Fields are named by resource name and resolved with getIdentifier below, so the table
        // needs only names; a name with no matching id resolves to 0.
        String[][] fields = {{"editOwnerNameET", "Aegean Owners SA"}, {"editOwnerAddressET", "5 Kolokotroni, Piraeus"},
                {"editOwnerEmailET", "owners@aegean.example"}, {"editOwnerContactNumberET", "+30 210 111"},
                {"editManagerNameET", "Aegean Ship Management"}, {"editManagerAddressET", "7 Akti Poseidonos"},
                {"editManagerEmailET", "tech@aegean.example"}, {"editManagerContactNumberET", "+30 210 222"},
                {"editAgencyET", "Chios Agency"}, {"editAgencyAddressET", "Port of Chios"},
                {"editAgencyEmailAddressET", "agency@chios.example"}, {"editAgencyContactNumberET", "+30 227 333"},
                {"editDWTET", "45000"}, {"editIMONumberET", "9411111"}, {"editLOAET", "183"},
                {"editVesselNameET", "Aegean Dawn"}, {"editVesselBreadthET", "32"}, {"editVesselDepthET", "19"},
                {"editPlaceBuiltET", "Korea"}, {"editGrainET", "52000"}, {"editGrossTonnageET", "29000"},
                {"editNetTonnageET", "17000"}, {"editDateET", "12-05-2010"}, {"editBaleET", "50000"},
                {"editFlagET", "Greece"}, {"editClassET", "ABS-77"}, {"draughtET", "11.9"}, {"liquidET", "0"},
                {"PassengerET", "0"}, {"GasET", "0"}, {"teuET", "0"}, {"callsignET", "SVAD9"},
                {"editDescriptionET", "Handymax tanker"}};
        for (String[] f : fields) type(add, add.getResources().getIdentifier(f[0], "id", add.getPackageName()), f[1]);
        // Each spinner is set by its item text, and select asserts that the item was found.
        select(add, R.id.vesselTypeSpinner, "Tanker");
        select(add, R.id.statusSpinner, "In service");
        select(add, R.id.currencySpinner, "EURO");
        select(add, R.id.YearBuiltSpinner, "2010");
        click(add, R.id.btnSaveB);
        waitForDialog("Added successfully");
        clickInDialog(R.id.btnDismiss);
        next(add, MainActivity.class);

        // The new vessel is the last row of the vessels table.
        List<Map<String, Object>> vessels = table("vessels");
        Map<String, Object> added = vessels.get(vessels.size() - 1);
        assertEquals("Aegean Dawn", added.get("vessel_name"));
        assertEquals("10", added.get("company_id"));
        assertEquals("Tanker", added.get("vessel_type"));
        assertEquals("2010", added.get("year_built"));
        // Uploaded images are stored as addresses on the test server, so each one starts with its
        // base URL.
        assertTrue(String.valueOf(added.get("image1")).startsWith(server.baseUrl()));
        assertTrue(String.valueOf(added.get("image2")).startsWith(server.baseUrl()));
        assertTrue(String.valueOf(added.get("vessel_stamp")).startsWith(server.baseUrl()));
    }

    @Test
    public void theSaveCardChecksTheFormOnce() {
        MainActivity home = signInAsCompany();
        waitFor("the vessels", () -> text(home, R.id.txtVesselNameTV).equals("Northern Star"));
        click(home, R.id.imgRightIV);
        AddVesselActivity add = next(home, AddVesselActivity.class);
        // The dialog count is taken before the click, so the test can show that one card click
        // adds exactly one dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        click(add, R.id.cardSaveCV);
        assertEquals(add.getString(R.string.please_select_atleast_one_image), dialogMessage());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void userViewsEditsMailsAndDeletesAVessel() throws Exception {
        MainActivity home = signInAsUser();
        waitFor("the vessels", () -> text(home, R.id.txtVesselNameTV).equals("Northern Star"));
        click(home, R.id.vesselParticularsLL);
        VesselParticular particulars = next(home, VesselParticular.class);
        waitFor("the particulars", () -> text(particulars, R.id.titleTV).equals("Northern Star"));
        assertEquals("Malta", text(particulars, R.id.flagTV));
        assertEquals("In service", text(particulars, R.id.statusTV));
        // The agency is checked on the VesselModel passed to this screen in the MODEL extra.
        assertEquals("Valletta Port Agency", ((brarivio.com.brarivio.beans.VesselModel) particulars.getIntent()
                .getSerializableExtra("MODEL")).getAgency());

        click(particulars, R.id.marinetrafficLL);
        // The marine traffic entry starts OpenLinksActivity with a LINK extra that ends in the
        // vessel's IMO query.
        Intent link = shadowOf(particulars).getNextStartedActivity();
        assertEquals(OpenLinksActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getStringExtra("LINK").endsWith("imo:9000001"));

        click(particulars, R.id.msgLL);
        MailListISMActivity mail = next(particulars, MailListISMActivity.class);
        // Sender addresses load after the screen opens; a count above one means the loaded entries
        // are present.
        waitFor("the sender addresses", () -> ((Spinner) mail.findViewById(R.id.emailSpinner)).getCount() > 1);
        type(mail, R.id.autoCompleteTV, "chartering@example.com");
        click(mail, R.id.submitLL);
        // With a recipient typed but no sender chosen, submit is refused with the sender message.
        assertEquals(mail.getString(R.string.please_enter_email_of_sender), dialogMessage());
        // The sender is chosen with pick so the screen receives the selection as it would from a
        // tap.
        pick(mail.findViewById(R.id.emailSpinner), 1);
        click(mail, R.id.submitLL);
        // The mail leaves after the submit returns, so the test waits for the outbox, then checks
        // the recipient and that the body names the vessel.
        waitFor("the mail", () -> !server.outbox().isEmpty());
        Map<String, Object> sent = server.outbox().get(0);
        assertTrue(String.valueOf(sent.get("to")).contains("chartering@example.com"));
        assertTrue(String.valueOf(sent.get("body")).contains("Northern Star"));

        click(particulars, R.id.editLL);
        EditVesselActivity edit = next(particulars, EditVesselActivity.class);
        click(edit, R.id.btnSaveB);
        assertEquals(edit.getString(R.string.please_select_atleast_one_image), dialogMessage());
        pickFromGallery(edit, R.id.layoutAddImagesLL);
        pickFromGallery(edit, R.id.layoutAddMasterSignatureRL);
        pickFromGallery(edit, R.id.layoutAddVesselStampRL);
        // a picture from a document provider has no file path: it is read from its address
        pickFromDocuments(edit, "image%3A2");
        assertEquals(2, count(edit.findViewById(R.id.vesselImagesRV)));
        type(edit, R.id.editVesselNameET, "Northern Star II");
        type(edit, R.id.callsignET, "9HA0009");
        click(edit, R.id.btnSaveB);
        waitForDialog("Updated successfully");
        clickInDialog(R.id.btnDismiss);
        // After the dialog is dismissed, the edit screen has set result code 201.
        assertEquals(201, shadowOf(edit).getResultCode());
        Map<String, Object> stored = server.store().byId("vessels", "20");
        assertEquals("Northern Star II", stored.get("vessel_name"));
        assertEquals("9HA0009", stored.get("call_sign"));
        // The vessel type was not touched, so it keeps its stored value while the typed fields
        // change.
        assertEquals("Bulk Carrier", stored.get("vessel_type"));
        assertTrue(String.valueOf(stored.get("image1")).startsWith(server.baseUrl()));
        assertTrue(String.valueOf(stored.get("image2")).startsWith(server.baseUrl()));

        // Delete is run from a new edit screen built from the same intent.
        EditVesselActivity again = start(EditVesselActivity.class, edit.getIntent());
        click(again, R.id.deleteBT);
        waitForDialog("Vessel Deleted Successfully");
        clickInDialog(R.id.btnDismiss);
        next(again, MainActivity.class);
        // Deleting sets in_trash to 1 and keeps the row, so byId still finds it.
        assertEquals("1", server.store().byId("vessels", "20").get("in_trash"));
    }
}
