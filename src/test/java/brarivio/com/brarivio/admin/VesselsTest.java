/*
 * Drives the admin screens through Robolectric against the test server's store. The first test
 * changes a company's module codes, reads its assigned vessels, sets one vessel's modules and
 * unassigns another. The second test adds, searches, edits, assigns, opens and trashes vessels.
 * Each step acts on the screens and then reads the row the server stored, so the assertions tie UI
 * actions to stored field names. Screens are reached by clicking a row or tile and following the
 * activity it started. addVessel and pickDocument fill the add and edit forms and hand back picked
 * images.
 */
package brarivio.com.brarivio.admin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AssignedVesselStaffAccessActivity;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activityKotlin.VesselAdminActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.adminroles.AddVesselAdmin;
import brarivio.com.brarivio.adminroles.AssignVesselActivity;
import brarivio.com.brarivio.adminroles.AssignedVesselCompanyAdmin;
import brarivio.com.brarivio.adminroles.Company_AdminActivity;
import brarivio.com.brarivio.adminroles.DetailAssignedCompanyVessel;
import brarivio.com.brarivio.adminroles.DetailVesselAdmin;
import brarivio.com.brarivio.adminroles.EditVesselAdmin;
import brarivio.com.brarivio.adminroles.StaffAccessCompanyUser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J53 company module access and assigned vessels; J56 vessels. */
public class VesselsTest extends AdminTestCase {

    @Test
    public void companyModulesAndAssignedVessels() {
        // The list is opened through the panel's company tile; the company on row 0 is the one
        // stored under id "10", as the later store reads show.
        ActivityAdminPanel panel = signInAsAdmin();
        ActivityController<Company_AdminActivity> companiesC = open(panel, R.id.companyLL, Company_AdminActivity.class);
        Company_AdminActivity companies = companiesC.get();
        RecyclerView rv = list(companies, R.id.recylerRV, 1);

        // the company's modules: fixtures and crew taken away
        clickRow(rv, 0, R.id.accessLL);
        StaffAccessCompanyUser modules = follow(companies, StaffAccessCompanyUser.class).get();
        click(modules, R.id.fixtureLL);
        click(modules, R.id.crewLL);
        click(modules, R.id.txtSaveTV);
        settle();
        // The stored list has no "7" or "8", so these are the codes the fixture and crew tiles
        // switched off; the other ten codes stay.
        Object stored = stored("companies", "id", "10").get("company_access_modules");
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "9", "10", "11", "12"), stored);
        dialogClick(R.id.btnDismiss);
        returnTo(companies, modules);
        // The company list is read again after going back, and the modules screen is opened anew,
        // so the ticks below come from the saved codes rather than from the clicks.
        back(companiesC);
        rv = list(companies, R.id.recylerRV, 1);
        clickRow(rv, 0, R.id.accessLL);
        modules = follow(companies, StaffAccessCompanyUser.class).get();
        // Fixture was switched off and shows the unticked drawable; bunker was not touched and
        // still shows ticked.
        assertEquals(R.drawable.uncheck_assign, drawn(modules.findViewById(R.id.fixtureIV)));
        assertEquals(R.drawable.check_assign, drawn(modules.findViewById(R.id.bunkerIV)));

        // the company's vessels
        clickRow(rv, 0, R.id.vesselLL);
        AssignedVesselCompanyAdmin vessels = follow(companies, AssignedVesselCompanyAdmin.class).get();
        RecyclerView vrv = list(vessels, R.id.recylerRV, 2);
        // Row 0 is Northern Star (vessel "20") and row 1 is Southern Cross (vessel "21"), as the
        // later checks show.
        assertEquals("Southern Cross", rowText(vrv, 1, R.id.userNameTV));

        clickRow(vrv, 0, R.id.viewLL);
        DetailAssignedCompanyVessel tiles = follow(vessels, DetailAssignedCompanyVessel.class).get();
        assertEquals("Northern Star", text(tiles, R.id.vesselNameTV));
        click(tiles, R.id.certificatesLL);
        // The certificates screen receives the vessel id of row 0 as the "vessel_id" extra, so its
        // data is scoped to Northern Star.
        assertEquals("20", follow(tiles, CertificatesActivity.class).get().getIntent().getStringExtra("vessel_id"));

        // per-vessel modules of the company
        clickRow(vrv, 0, R.id.assignLL);
        AssignedVesselStaffAccessActivity vesselModules = follow(vessels, AssignedVesselStaffAccessActivity.class).get();
        click(vesselModules, R.id.crewLL);
        click(vesselModules, R.id.paymentLL);
        click(vesselModules, R.id.saveLL);
        // This screen shows no progress dialog to wait on; a successful save finishes the
        // activity, so the test waits for that.
        waitFor("the save", vesselModules::isFinishing);
        // Crew and payment were switched off here, so "8" and "12" are missing while "7" stays,
        // unlike the company list above where "7" was removed.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "9", "10", "11"),
                stored("vessels", "vessel_id", "20").get("vessel_access_modules"));
        returnTo(vessels, vesselModules);
        vrv = list(vessels, R.id.recylerRV, 2);

        // unassign the second vessel
        clickRow(vrv, 1, R.id.deleteLL);
        // Unassigning asks for confirmation first; nothing changes in the store until OK is
        // pressed.
        assertEquals(vessels.getString(R.string.areYouSureYouWantToUnAssignThisVessel), dialogMessage());
        dialogClick(R.id.okBT);
        settle();
        list(vessels, R.id.recylerRV, 1);
        // Unassigning keeps the vessel row but sets "assigned" to "0" and blanks its company_id.
        // The list drops from 2 rows to 1.
        assertEquals("0", s(stored("vessels", "vessel_id", "21"), "assigned"));
        assertEquals("", s(stored("vessels", "vessel_id", "21"), "company_id"));
    }

    @Test
    public void vesselsAddSearchEditAssignOpenDelete() {
        ActivityAdminPanel panel = signInAsAdmin();
        ActivityController<VesselAdminActivity> listC = open(panel, R.id.vesselLL, VesselAdminActivity.class);
        VesselAdminActivity vessels = listC.get();
        // Two vessels are seeded, so the two added below bring the list to 4 rows.
        list(vessels, R.id.recylerRV, 2);

        // Only the first add saves once without images, to check the image validation dialog.
        addVessel(vessels, "Aurora", "9100001", true);
        addVessel(vessels, "Boreas", "9100002", false);
        // The description is rewritten in the store as HTML. The edit screen should show it as
        // plain text, and the save should keep the bold markup.
        for (Map<String, Object> v : server.store().rows("vessels"))
            if ("9100002".equals(v.get("imo_number"))) v.put("full_description", "<p>Handymax <b>bulk</b> carrier</p>");
        back(listC);
        // New vessels are appended, so Boreas, added last, is on row 3.
        RecyclerView rv = list(vessels, R.id.recylerRV, 4);
        assertEquals("Boreas", rowText(rv, 3, R.id.vesselNameTV));
        assertEquals("9100002", rowText(rv, 3, R.id.imoNoTV));

        EditText search = vessels.findViewById(R.id.searchET);
        search.setText("9100001");
        // Search runs on the keyboard's done action and matches by IMO number here; "9100001"
        // leaves only Aurora.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        rv = list(vessels, R.id.recylerRV, 1);
        assertEquals("Aurora", rowText(rv, 0, R.id.vesselNameTV));
        // Closing the search brings back the full list of 4 rows.
        click(vessels, R.id.closeIV);
        rv = list(vessels, R.id.recylerRV, 4);

        // edit
        clickRow(rv, 3, R.id.editLL);
        EditVesselAdmin edit = follow(vessels, EditVesselAdmin.class).get();
        assertEquals("Boreas", ((EditText) edit.findViewById(R.id.editVesselNameET)).getText().toString());
        // The HTML tags are stripped for display: "<p>Handymax <b>bulk</b> carrier</p>" becomes
        // "Handymax bulk carrier". Surrounding whitespace is trimmed before comparing.
        assertEquals("Handymax bulk carrier", text(edit, R.id.editDescriptionET).trim());
        type(edit, R.id.editFlagET, "Cyprus");
        pickDocument(edit);
        // The picked document becomes a third image alongside the two saved earlier. It is stored
        // as image3, checked below.
        list(edit, R.id.vesselImagesRV, 3);
        click(edit, R.id.btnSaveB);
        settle();
        Map<String, Object> boreas = stored("vessels", "imo_number", "9100002");
        assertEquals("Cyprus", s(boreas, "flag"));
        assertTrue(s(boreas, "image3").startsWith(server.baseUrl()));
        // Saving must not flatten the description to the plain text shown in the field; the
        // assertion message prints the stored value.
        assertTrue(s(boreas, "full_description"), s(boreas, "full_description").contains("<b>bulk</b>"));
        // Fields that were not edited, such as the name, come back unchanged.
        assertEquals("Boreas", s(boreas, "vessel_name"));
        dialogClick(R.id.btnDismiss);
        returnTo(vessels, edit);
        rv = list(vessels, R.id.recylerRV, 4);

        // assign Boreas to the company
        String boreasId = s(boreas, "vessel_id");
        clickRow(rv, 3, R.id.assignLL);
        AssignVesselActivity assign = follow(vessels, AssignVesselActivity.class).get();
        // The assign screen lists one company, Blue Anchor Shipping Ltd, whose id "10" becomes the
        // vessel's company_id.
        RecyclerView crv = list(assign, R.id.recylerRV, 1);
        assertEquals("Blue Anchor Shipping Ltd", rowText(crv, 0, R.id.organizationTV));
        clickRow(crv, 0, R.id.assignLL);
        settle();
        assertEquals("10", s(stored("vessels", "vessel_id", boreasId), "company_id"));
        // After assigning, the row's icon switches to the unassign drawable, so the same control
        // now offers the reverse action.
        assertEquals(R.drawable.unassign_vessel_icon, shadowOf(
                ((android.widget.ImageView) row(crv, 0).findViewById(R.id.assignIV)).getDrawable()).getCreatedFromResId());

        // open the vessel's modules
        clickRow(rv, 3, R.id.viewLL);
        DetailVesselAdmin detail = follow(vessels, DetailVesselAdmin.class).get();
        assertEquals("Boreas", text(detail, R.id.vesselNameTV));
        click(detail, R.id.certificatesLL);
        // The detail screen passes the vessel's own id, read from the store, to the certificates
        // screen.
        assertEquals(boreasId, follow(detail, CertificatesActivity.class).get().getIntent().getStringExtra("vessel_id"));

        // delete Aurora (to the trash)
        clickRow(rv, 2, R.id.deleteLL);
        // Deleting sends Aurora to the trash: the row stays in the store with in_trash "1", and
        // the list shrinks from 4 rows to 3.
        dialogClick(R.id.okBT);
        settle();
        rv = list(vessels, R.id.recylerRV, 3);
        assertEquals("1", s(stored("vessels", "imo_number", "9100001"), "in_trash"));
        // Row 2 held Aurora before the delete; it must now be a different vessel.
        assertFalse(rowText(rv, 2, R.id.vesselNameTV).equals("Aurora"));
    }

    /**
     * Fills every field of the add form and the four spinners, then picks the images and saves. It
     * checks that exactly one vessel row was stored with the given name and images. When
     * forgetImagesFirst is true, it first saves without images and expects the validation message.
     */
    private void addVessel(VesselAdminActivity vessels, String name, String imo, boolean forgetImagesFirst) {
        AddVesselAdmin add = open(vessels, R.id.addLL, AddVesselAdmin.class).get();
        // Each pair is a view id's resource name and the text to type; the IMO and call sign make
        // each vessel's row distinct.
        String[][] fields = {{"editOwnerNameET", "Owner " + name}, {"editOwnerAddressET", "1 Quay"},
                {"editOwnerEmailET", "owner@example.com"}, {"editOwnerContactNumberET", "+30 1"},
                {"editManagerNameET", "Manager"}, {"editManagerAddressET", "2 Quay"},
                {"editManagerEmailET", "manager@example.com"}, {"editManagerContactNumberET", "+30 2"},
                {"editAgencyET", "Agency"}, {"editAgencyAddressET", "3 Quay"},
                {"editAgencyEmailAddressET", "agency@example.com"}, {"editAgencyContactNumberET", "+30 3"},
                {"editDWTET", "45000"}, {"editIMONumberET", imo}, {"editLOAET", "180"}, {"editVesselNameET", name},
                {"editVesselBreadthET", "30"}, {"editVesselDepthET", "18"}, {"editPlaceBuiltET", "Korea"},
                {"editGrainET", "50000"}, {"editGrossTonnageET", "25000"}, {"editNetTonnageET", "14000"},
                {"editDateET", "01-03-2024"}, {"editBaleET", "48000"}, {"editFlagET", "Malta"},
                {"editClassET", "BV"}, {"editDescriptionET", "Handymax bulk carrier"}, {"draughtET", "11"},
                {"liquidET", "0"}, {"PassengerET", "0"}, {"GasET", "0"}, {"teuET", "0"}, {"callsignET", "9H" + imo}};
        // Ids are looked up by resource name at run time, so a renamed layout id makes the lookup
        // fail.
        for (String[] f : fields) type(add, add.getResources().getIdentifier(f[0], "id", add.getPackageName()), f[1]);
        // Position 1 of each spinner is selected for vessel type, year built, status and currency.
        for (int id : new int[] {R.id.vesselTypeSpinner, R.id.YearBuiltSpinner, R.id.statusSpinner, R.id.currencySpinner}) {
            ((Spinner) add.findViewById(id)).setSelection(1);
        }
        // The row count before saving lets the test show that the save added exactly one vessel. A
        // failed save, as in the no-image case, leaves the count unchanged.
        int before = table("vessels").size();
        if (forgetImagesFirst) {
            click(add, R.id.btnSaveB);
            assertEquals(add.getString(R.string.please_select_atleast_one_image), dialogMessage());
        }
        pickImage(add, R.id.layoutAddImagesLL);
        pickImage(add, R.id.layoutAddMasterSignatureRL);
        pickImage(add, R.id.layoutAddVesselStampRL);
        pickDocument(add);
        // Two images are listed: the one from the images area and the one from the document
        // provider. The signature and stamp are stored in their own fields.
        list(add, R.id.vesselImagesRV, 2);
        click(add, R.id.btnSaveB);
        settle();
        assertEquals(before + 1, table("vessels").size());
        Map<String, Object> v = stored("vessels", "imo_number", imo);
        assertEquals(name, s(v, "vessel_name"));
        assertTrue(s(v, "image1").startsWith(server.baseUrl()));
        assertTrue(s(v, "master_signature").startsWith(server.baseUrl()));
        assertTrue(s(v, "image2").startsWith(server.baseUrl()));
        // With two vessel images, image3 stays unset.
        assertNull(v.get("image3"));
        dialogClick(R.id.btnDismiss);
        // Dismissing the success dialog closes the add screen.
        assertTrue(add.isFinishing());
    }

    /** Picks a vessel image from a document provider: its address gives the picture but no cursor, so no file path. */
    private void pickDocument(Activity screen) {
        click(screen, R.id.layoutAddImagesLL);
        // Some screens start the picker directly and others first show a camera/gallery chooser;
        // the gallery option is clicked only when nothing was started.
        if (shadowOf(screen).peekNextStartedActivity() == null) dialogClick(R.id.txt_gallery);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 PNG is encoded in memory, so no file exists for the app to find by path.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // System.nanoTime() gives each call its own document address, so the second pick in one
        // test does not reuse the first registered stream.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + System.nanoTime());
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Idling the main looper runs the work the result handler posted, such as adding the image
        // to the list.
        shadowOf(getMainLooper()).idle();
    }
}
