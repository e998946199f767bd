/*
 * Walks the invoice list's manage screen through each kind of master data: customer companies,
 * banks, currencies, vessels, invoicing companies, signatures, stamps and mail signatures. Each
 * section opens its list with openList, adds through a form saved by save, edits or views a row
 * through action, and removes rows with delete, checking both the list rows and the backend table.
 * Pictures come in through pickPicture, which answers the chooser with a PNG made on the spot and
 * taps Crop. Signatures come in through sign, which draws a stroke on the pad and sets its ink
 * pixels through reflection.
 */
package brarivio.com.brarivio.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.invoice_module.InvoiceListActivity;
import brarivio.com.brarivio.activities.invoice_module.ManageUtilsActivity;
import brarivio.com.brarivio.activities.invoice_module.bank_module.AddBankActivity;
import brarivio.com.brarivio.activities.invoice_module.bank_module.BankListActivity;
import brarivio.com.brarivio.activities.invoice_module.bank_module.EditBankActivity;
import brarivio.com.brarivio.activities.invoice_module.company_module.AddCompanyActivity;
import brarivio.com.brarivio.activities.invoice_module.company_module.CompanyListActivity;
import brarivio.com.brarivio.activities.invoice_module.company_module.DetailsActivity;
import brarivio.com.brarivio.activities.invoice_module.company_module.EditCompanyActivity;
import brarivio.com.brarivio.activities.invoice_module.currency_module.AddCurrencyActivity;
import brarivio.com.brarivio.activities.invoice_module.currency_module.CurrencyListActivity;
import brarivio.com.brarivio.activities.invoice_module.currency_module.EditCurrencyActivity;
import brarivio.com.brarivio.activities.invoice_module.invoice_company_module.AddInvoicingCompanyActivity;
import brarivio.com.brarivio.activities.invoice_module.invoice_company_module.EditInvoicingCompanyActivity;
import brarivio.com.brarivio.activities.invoice_module.invoice_company_module.InvocingCompanyActivity;
import brarivio.com.brarivio.activities.invoice_module.mail_sign_module.AddMail_SignActivity;
import brarivio.com.brarivio.activities.invoice_module.mail_sign_module.EditMailSignActivity;
import brarivio.com.brarivio.activities.invoice_module.mail_sign_module.MailSignListActivity;
import brarivio.com.brarivio.activities.invoice_module.signature_module.AddSignatureActivity;
import brarivio.com.brarivio.activities.invoice_module.signature_module.EditSignatureActivity;
import brarivio.com.brarivio.activities.invoice_module.signature_module.SignatureListActivity;
import brarivio.com.brarivio.activities.invoice_module.stamp_module.Add_StampActivity;
import brarivio.com.brarivio.activities.invoice_module.stamp_module.EditStampActivity;
import brarivio.com.brarivio.activities.invoice_module.stamp_module.StampListActivity;
import brarivio.com.brarivio.activities.invoice_module.vessal_module.AddVesselActivity;
import brarivio.com.brarivio.activities.invoice_module.vessal_module.EditVesselINVActivity;
import brarivio.com.brarivio.activities.invoice_module.vessal_module.VesselListActivity;
import brarivio.com.brarivio.activities.mailing_list_module.WebViewMailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42: the invoice master data of the company user, from the invoice list's manage screen. */
public class InvoiceMasterDataTest extends ToolsTestCase {

    /**
     * Inserts a row into a backend table straight through the store. kv alternates column names
     * and values and must have even length, because an odd count reads past the array at kv[i +
     * 1]. For example, row(t, "a", "1", "b", "2") inserts {a=1, b=2} in that order.
     */
    private Map<String, Object> row(String table, String... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return server.store().insert(table, r);
    }

    /**
     * Opens the invoicing tab as the signed-in user rather than the company account, then goes
     * from the invoice list to its manage screen.
     */
    private ManageUtilsActivity openManageUtils() {
        MainActivity home = openTab(R.id.invoicingRL);
        InvoiceListActivity invoices = next(home, InvoiceListActivity.class);
        click(invoices, R.id.manageUtilsImg);
        return next(invoices, ManageUtilsActivity.class);
    }

    /**
     * Taps a tile and waits until the list shows exactly rows rows. When rows is 0, the screen
     * first shows a no-record dialog, which is dismissed before the count is checked. The wait
     * message carries the class's simple name, so a timeout tells which list failed.
     */
    private <L extends Activity> L openList(ManageUtilsActivity utils, int tile, Class<L> type, int rows) {
        click(utils, tile);
        L list = next(utils, type);
        if (rows == 0) {
            expectDialog("No record found");
            dismissAwaited();
        }
        waitFor(type.getSimpleName() + " rows", () -> count(list, R.id.dataRV) == rows);
        return list;
    }

    /** Saves a form, confirms the answer, and comes back to the list, which reloads. */
    private void save(Activity form, Activity list, int rows) {
        click(form, R.id.add_BTN);
        // Any answer ending in "successfully" is accepted, so one helper serves every add and edit
        // form.
        awaitMessage("the saved answer", m -> m.endsWith("successfully"));
        dismissAwaited();
        assertTrue(form.isFinishing());
        comeBackTo(list);
        // The wait needs both the row count and a non-empty name in the last row. A list that
        // already has the right count but has not yet bound its new text does not pass. With rows
        // 2, for example, it reads row 1.
        waitFor("the reloaded list", () -> count(list, R.id.dataRV) == rows && !String.valueOf(name(list, rows - 1)).isEmpty());
    }

    private String name(Activity list, int position) {
        // Every list opened in these tests is read through the same list_nameTV id.
        return rowText(row(list, R.id.dataRV, position), R.id.list_nameTV);
    }

    /** Opens a row's action sheet and picks one of its actions. */
    private <T extends Activity> T action(Activity list, int position, int actionId, Class<T> screen) {
        // The action sheet is a dialog, so the action is tapped there, and the next screen is
        // taken as one started by the list.
        clickIn(row(list, R.id.dataRV, position), R.id.menuIMG);
        clickDialog(actionId);
        return next(list, screen);
    }

    /**
     * Deletes a row through its menu and the confirm dialog, then waits until the table holds left
     * rows. When none are left, the emptied list shows its no-record dialog, which is dismissed
     * here so the next section starts clean.
     */
    private void delete(Activity list, int position, String table, int left) {
        clickIn(row(list, R.id.dataRV, position), R.id.menuIMG);
        clickDialog(R.id.deleteRL);
        clickDialog(R.id.okBT);
        waitFor("the deletion", () -> table(table).size() == left);
        if (left == 0) {
            expectDialog("No record found");
            dismissAwaited();
        }
    }

    @Test
    public void customerCompaniesBanksCurrenciesAndVessels() {
        // One customer company is seeded for user 11, so the company list opens with one row and
        // the added company becomes row 1.
        row("inv_companies", "user_id", "11", "company_name", "Oceanic Traders", "Address1", "5 Quay Street");
        ManageUtilsActivity utils = openManageUtils();

        CompanyListActivity companies = openList(utils, R.id.companyLL, CompanyListActivity.class, 1);
        click(companies, R.id.rightRL);
        AddCompanyActivity company = next(companies, AddCompanyActivity.class);
        type(company, R.id.editCompanyNameET, "Delta Chartering");
        type(company, R.id.address1ET, "9 Dock Road");
        save(company, companies, 2);
        DetailsActivity details = action(companies, 1, R.id.viewRL, DetailsActivity.class);
        assertEquals("Delta Chartering", text(details, R.id.txtCompany_NameTV));
        assertEquals("9 Dock Road", text(details, R.id.address1TV));
        // An empty second address line is shown as N/A on the details screen.
        assertEquals("N/A", text(details, R.id.address2TV));
        EditCompanyActivity editCompany = action(companies, 1, R.id.editRL, EditCompanyActivity.class);
        type(editCompany, R.id.editCompanyNameET, "Delta Chartering SA");
        save(editCompany, companies, 2);
        assertEquals("Delta Chartering SA", name(companies, 1));
        // Row 0 is the seeded company, so deleting it leaves the edited company as the table's
        // only row.
        delete(companies, 0, "inv_companies", 1);
        assertEquals("Delta Chartering SA", table("inv_companies").get(0).get("company_name"));

        // Banks, currencies and vessels start empty, so each list is opened with 0 rows and its
        // no-record dialog.
        BankListActivity banks = openList(utils, R.id.bankLL, BankListActivity.class, 0);
        click(banks, R.id.rightRL);
        AddBankActivity bank = next(banks, AddBankActivity.class);
        type(bank, R.id.editbeneficiary_nameET, "Blue Anchor Shipping");
        type(bank, R.id.bank_nameET, "Harbour Bank");
        type(bank, R.id.iban_usdET, "GR16 0110 1250 0000 0001 2300 695");
        type(bank, R.id.swiftET, "HRBKGRAA");
        save(bank, banks, 1);
        EditBankActivity editBank = action(banks, 0, R.id.editRL, EditBankActivity.class);
        assertEquals("Harbour Bank", text(editBank, R.id.bank_nameET));
        type(editBank, R.id.iban_eurET, "GR16 0110 1250 0000 0001 2300 700");
        save(editBank, banks, 1);
        assertEquals("GR16 0110 1250 0000 0001 2300 700", table("inv_banks").get(0).get("iban_eur"));
        // The bank's view action opens the same DetailsActivity as the companies, where the SWIFT
        // code appears in address9TV.
        assertEquals("HRBKGRAA", text(action(banks, 0, R.id.viewRL, DetailsActivity.class), R.id.address9TV));

        CurrencyListActivity currencies = openList(utils, R.id.currencyLL, CurrencyListActivity.class, 0);
        click(currencies, R.id.rightRL);
        AddCurrencyActivity currency = next(currencies, AddCurrencyActivity.class);
        type(currency, R.id.editcurrency_nameET, "Euro");
        // Saving with no currency code is refused with its prompt, and the same form is then
        // completed and saved.
        click(currency, R.id.add_BTN);
        expectDialog(currency.getString(R.string.please_enter_currency_code));
        type(currency, R.id.currency_codeET, "EUR");
        save(currency, currencies, 1);
        click(currencies, R.id.rightRL);
        AddCurrencyActivity dollar = next(currencies, AddCurrencyActivity.class);
        type(dollar, R.id.editcurrency_nameET, "Dollar");
        type(dollar, R.id.currency_codeET, "USD");
        save(dollar, currencies, 2);
        EditCurrencyActivity editCurrency = action(currencies, 1, R.id.editRL, EditCurrencyActivity.class);
        type(editCurrency, R.id.editcurrency_nameET, "US Dollar");
        save(editCurrency, currencies, 2);
        // Row 1 is the second currency, and the name typed on the edit form is stored in its
        // alias_name column.
        assertEquals("US Dollar", table("inv_currencies").get(1).get("alias_name"));
        // Deleting currency 0 leaves one row, so no no-record dialog is expected.
        delete(currencies, 0, "inv_currencies", 1);

        VesselListActivity vessels = openList(utils, R.id.vesselsLL, VesselListActivity.class, 0);
        click(vessels, R.id.rightRL);
        AddVesselActivity vessel = next(vessels, AddVesselActivity.class);
        type(vessel, R.id.editVessel_nameET, "Northern Star");
        type(vessel, R.id.imonumberET, "9000001");
        type(vessel, R.id.falgET, "Malta");
        save(vessel, vessels, 1);
        EditVesselINVActivity editVessel = action(vessels, 0, R.id.editRL, EditVesselINVActivity.class);
        type(editVessel, R.id.falgET, "Cyprus");
        save(editVessel, vessels, 1);
        DetailsActivity vesselDetails = action(vessels, 0, R.id.viewRL, DetailsActivity.class);
        assertEquals("Northern Star", text(vesselDetails, R.id.txtCompany_NameTV));
        // The flag typed on the edit form is stored as flag, and the details screen titles the
        // vessel by its name.
        assertEquals("Cyprus", table("inv_vessels").get(0).get("flag"));
        // Deleting the only vessel empties the list, so delete also dismisses the no-record
        // dialog.
        delete(vessels, 0, "inv_vessels", 0);
    }

    /** Picks a picture of the device (a PNG of its own) through the chooser and the crop screen. */
    private void pickPicture(Activity form, int tapId) throws Exception {
        // Camera and storage permissions are granted before the tap, so the tap can go on to the
        // chooser.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(form, tapId);
        // The chooser is started for a result and its intent is kept so it can be answered. The
        // same start is then taken off the plain started-activity queue, so later next calls do
        // not return the chooser.
        waitFor("the picture chooser", () -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).getNextStartedActivity();
        // A 60 by 30 RGB image with a filled rectangle is written as a PNG into the form's cache
        // folder, and its file URI is the chooser's answer.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(60, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillRect(5, 5, 50, 20);
        File png = new File(form.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            javax.imageio.ImageIO.write(img, "png", out);
        }
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The answer makes the form start the crop screen for a result. Its Crop button is found
        // by its label in the view tree and tapped, and the crop result is handed back to the
        // form.
        CropImageActivity crop = nextForResult(form, CropImageActivity.class);
        clickButton(crop.getWindow().getDecorView(), "Crop");
        returnTo(form, crop);
    }

    /**
     * Searches the view tree depth first for a Button whose text equals label and returns that
     * button's performClick result. A match whose click returns false lets the search go on to
     * later siblings, and the method returns false when nothing matches.
     */
    private boolean clickButton(View v, String label) {
        if (v instanceof android.widget.Button && label.contentEquals(((android.widget.Button) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickButton(((ViewGroup) v).getChildAt(i), label)) return true;
        }
        return false;
    }

    /** Draws a stroke on the pad. Robolectric's canvas does not paint pixels, so the stroke's ink is set on the pad's bitmap. */
    private void sign(SignaturePad pad) throws Exception {
        // Down, move and up share one down time and are 50 ms apart, so the pad sees one stroke
        // from (20,20) through (80,60) to (120,70).
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 120, 70, 0));
        // mSignatureBitmap is a private field of the pad and is read through reflection. The loop
        // then blackens 100 pixels along a line of slope one half, from (20,20) to (119,69).
        Field f = SignaturePad.class.getDeclaredField("mSignatureBitmap");
        f.setAccessible(true);
        Bitmap ink = (Bitmap) f.get(pad);
        for (int x = 20; x < 120; x++) ink.setPixel(x, 20 + (x - 20) / 2, Color.BLACK);
    }

    @Test
    public void invoicingCompaniesSignaturesStampsAndMailSignatures() throws Exception {
        ManageUtilsActivity utils = openManageUtils();

        // Invoicing companies, signatures, stamps and mail signatures all start empty, so each
        // list opens with 0 rows.
        InvocingCompanyActivity owners = openList(utils, R.id.inv_companyLL, InvocingCompanyActivity.class, 0);
        click(owners, R.id.rightRL);
        AddInvoicingCompanyActivity owner = next(owners, AddInvoicingCompanyActivity.class);
        type(owner, R.id.owner_nameET, "Blue Anchor Invoicing");
        // Saving without an invoice prefix is refused first.
        click(owner, R.id.add_BTN);
        expectDialog(owner.getString(R.string.please_enter_invoice_prefix));
        type(owner, R.id.prefixET, "BA-");
        type(owner, R.id.address1ET, "1 Harbour Road");
        type(owner, R.id.head_colorET, "#1E88E5");
        // The logo goes through the chooser and crop flow before saving, and the stored logo must
        // be a URL on the test server.
        pickPicture(owner, R.id.mImage);
        save(owner, owners, 1);
        String logo = (String) table("inv_owners").get(0).get("logo");
        assertTrue(logo.startsWith(server.baseUrl()));
        EditInvoicingCompanyActivity editOwner = action(owners, 0, R.id.editRL, EditInvoicingCompanyActivity.class);
        assertEquals("BA-", text(editOwner, R.id.prefixET));
        type(editOwner, R.id.address2ET, "Piraeus");
        save(editOwner, owners, 1);
        assertEquals("Piraeus", table("inv_owners").get(0).get("address2"));
        // The edit chooses no new picture, so the stored logo URL must stay the same.
        assertEquals(logo, table("inv_owners").get(0).get("logo"));
        // The view action opens a web preview. The page at fileLINK is fetched over HTTP and read
        // whole with the \A delimiter, and it must contain the owner name, the edited address and
        // the logo URL.
        WebViewMailActivity preview = action(owners, 0, R.id.viewRL, WebViewMailActivity.class);
        String page = preview.getIntent().getStringExtra("fileLINK");
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(page).openStream(), "UTF-8").useDelimiter("\\A")) {
            String html = in.next();
            assertTrue(html.contains("Blue Anchor Invoicing") && html.contains("Piraeus") && html.contains(logo));
        }
        delete(owners, 0, "inv_owners", 0);

        SignatureListActivity signs = openList(utils, R.id.signLL, SignatureListActivity.class, 0);
        click(signs, R.id.rightRL);
        AddSignatureActivity sign = next(signs, AddSignatureActivity.class);
        // The first attempt has a drawing but no holder name and is refused for the name.
        sign((SignaturePad) sign.findViewById(R.id.mSignaturePad));
        click(sign, R.id.add_BTN);
        expectDialog(sign.getString(R.string.enter_signature_holder_name));
        dismissAwaited();
        click(sign, R.id.rightRL);   // clears the pad: the drawing encoded by the tap above must not be sent
        type(sign, R.id.editHolderNameET, "Captain Marin");
        click(sign, R.id.add_BTN);
        // With the pad cleared and a name typed, the form is refused for the missing signature.
        // Drawing again then lets it save.
        expectDialog(sign.getString(R.string.enter_signature));
        sign((SignaturePad) sign.findViewById(R.id.mSignaturePad));
        save(sign, signs, 1);
        // The drawn signature is uploaded, and only its URL on the test server is stored.
        assertTrue(((String) table("inv_signs").get(0).get("sign_image")).startsWith(server.baseUrl()));
        EditSignatureActivity editSign = action(signs, 0, R.id.editRL, EditSignatureActivity.class);
        type(editSign, R.id.editHolderNameET, "Captain A. Marin");
        save(editSign, signs, 1);
        assertEquals("Captain A. Marin", name(signs, 0));
        delete(signs, 0, "inv_signs", 0);

        StampListActivity stamps = openList(utils, R.id.stampLL, StampListActivity.class, 0);
        click(stamps, R.id.rightRL);
        Add_StampActivity stamp = next(stamps, Add_StampActivity.class);
        type(stamp, R.id.editstamp_nameET, "Office stamp");
        pickPicture(stamp, R.id.mImage);
        // A stamp is saved with a name and a picked picture. Unlike the other sections, it stays
        // stored at the end of the test.
        save(stamp, stamps, 1);
        EditStampActivity editStamp = action(stamps, 0, R.id.editRL, EditStampActivity.class);
        type(editStamp, R.id.editstamp_nameET, "Head office stamp");
        save(editStamp, stamps, 1);
        Map<String, Object> stored = table("inv_stamps").get(0);
        assertEquals("Head office stamp", stored.get("stamp_name"));
        assertTrue(((String) stored.get("stamp_image")).startsWith(server.baseUrl()));
        // The stamp's view action opens DetailsActivity with the edited stamp name as its title.
        assertEquals("Head office stamp", text(action(stamps, 0, R.id.viewRL, DetailsActivity.class), R.id.txtCompany_NameTV));

        MailSignListActivity mailSigns = openList(utils, R.id.mail_signLL, MailSignListActivity.class, 0);
        click(mailSigns, R.id.rightRL);
        AddMail_SignActivity mailSign = next(mailSigns, AddMail_SignActivity.class);
        type(mailSign, R.id.editcompany_nameET, "Blue Anchor Shipping");
        type(mailSign, R.id.emailET, "ops@example.com");
        type(mailSign, R.id.mail_textET, "Kind regards, the operations team");
        // The phone is left empty on add, so the edit below is the only place it gets a value.
        save(mailSign, mailSigns, 1);
        EditMailSignActivity editMailSign = action(mailSigns, 0, R.id.editRL, EditMailSignActivity.class);
        type(editMailSign, R.id.phone_numberET, "+30 210 0000000");
        save(editMailSign, mailSigns, 1);
        // The phone typed on the edit form is stored in the phone column.
        assertEquals("+30 210 0000000", table("inv_mail_signs").get(0).get("phone"));
        DetailsActivity mailDetails = action(mailSigns, 0, R.id.viewRL, DetailsActivity.class);
        assertEquals("Blue Anchor Shipping", text(mailDetails, R.id.txtCompany_NameTV));
        delete(mailSigns, 0, "inv_mail_signs", 0);
    }
}
