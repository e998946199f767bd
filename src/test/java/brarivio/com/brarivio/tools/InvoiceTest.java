/*
 * Drives the invoice screens over master data seeded before each test: creating with items,
 * discounts and payment, listing, searching, paging, changing status, printing, downloading,
 * mailing, editing and copying. Tests store their invoices straight in the backend through row and
 * invoice, open the list through openInvoices, and check the totals the app computes and saves in
 * the invoices table. The invoiceUser field picks both the owner of the stored invoices and the
 * sign-in that openInvoices uses, so a test that changes it must do so before seeding. Item,
 * discount and payment screens are started for a result and handed back with returnTo, so the form
 * receives their data.
 */
package brarivio.com.brarivio.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.invoice_module.AddInvoiceActivity;
import brarivio.com.brarivio.activities.invoice_module.AddItemDiscountActivity;
import brarivio.com.brarivio.activities.invoice_module.AddItemInvoiceActivity;
import brarivio.com.brarivio.activities.invoice_module.AddPaymentActivity;
import brarivio.com.brarivio.activities.invoice_module.AllItemsDiscountActivity;
import brarivio.com.brarivio.activities.invoice_module.CopyINVActivity;
import brarivio.com.brarivio.activities.invoice_module.EditInvoiceActivity;
import brarivio.com.brarivio.activities.invoice_module.InvoiceListActivity;
import brarivio.com.brarivio.activities.invoice_module.ItemDiscountListActivity;
import brarivio.com.brarivio.activities.invoice_module.MailInvoiceActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_PRINTActivity;
import brarivio.com.brarivio.utils.DownloadService;
import backendstub.Store;
import brarivio.com.brarivio.activities.invoice_module.UploadPDFINVActivity;
import brarivio.com.brarivio.activities.mailing_list_module.WebViewMailActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39-J41: invoices of the company user, on master data of one invoicing company. */
public class InvoiceTest extends ToolsTestCase {

    /**
     * Seeds one row for user 11 in each master table: an invoicing company with prefix BA-, an
     * enabled bank and signature, a customer, a currency, a vessel and a stamp. The spinner labels
     * picked in the tests are these seeded names.
     */
    @Before
    public void seedMasterData() {
        row("inv_owners", "user_id", "11", "owner_name", "Blue Anchor Invoicing", "prefix", "BA-");
        row("inv_banks", "user_id", "11", "bank_name", "Harbour Bank", "beneficiary", "Blue Anchor", "swift", "HRBKGRAA", "enable", "1");
        row("inv_companies", "user_id", "11", "company_name", "Oceanic Traders", "Address1", "5 Quay Street");
        row("inv_currencies", "user_id", "11", "currency_name", "USD", "alias_name", "$");
        row("inv_vessels", "user_id", "11", "vessel_name", "Northern Star", "IMO_no", "9000001", "flag", "Malta");
        row("inv_signs", "user_id", "11", "sign_name", "Master sign", "enable", "1");
        row("inv_stamps", "user_id", "11", "stamp_name", "Office stamp");
    }

    /**
     * Inserts a row built from alternating column names and values, so kv must have even length.
     * The returned map is the one the tests change later.
     */
    private Map<String, Object> row(String table, String... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return server.store().insert(table, r);
    }

    /** Whose invoices the test stores: the company user's, or the company account's (id 10). */
    private String invoiceUser = "11";

    private InvoiceListActivity openInvoices() {
        // Signs in as the company account only when invoiceUser is "10", and as the user
        // otherwise.
        MainActivity home = invoiceUser.equals("10") ? openTabAsCompany(R.id.invoicingRL) : openTab(R.id.invoicingRL);
        InvoiceListActivity list = next(home, InvoiceListActivity.class);
        Spinner owners = list.findViewById(R.id.ownerTypeSpinner);
        // The list is ready once the invoicing-company spinner holds two entries, which the later
        // pick calls need.
        waitFor("the invoicing companies", () -> owners.getAdapter() != null && owners.getAdapter().getCount() == 2);
        return list;
    }

    /** The add form of the first invoicing company, once its drop-down data has loaded. */
    private AddInvoiceActivity newInvoiceForm() {
        InvoiceListActivity list = openInvoices();
        // The empty list shows a no-invoice dialog, and it shows one again after the invoicing
        // company is picked and the list reloads.
        expectDialog("No invoice found");
        pick(list, R.id.ownerTypeSpinner, "Blue Anchor Invoicing");
        expectDialog("No invoice found");
        click(list, R.id.rightRL);
        AddInvoiceActivity form = next(list, AddInvoiceActivity.class);
        // The status spinner gets its adapter only after the form's drop-down data has loaded, so
        // that adapter is the sign that the form is ready.
        waitFor("the drop-down data", () -> ((Spinner) form.findViewById(R.id.selectStatusSpinner)).getAdapter() != null);
        return form;
    }

    /**
     * Fills date, term days, currency, customer and bank. The tests show that a save is refused
     * while the currency or the bank is missing.
     */
    private void fillHeader(Activity form) {
        type(form, R.id.editDateET, "03-05-2024");
        type(form, R.id.editTermDaysET, "15");
        pick(form, R.id.selectCurrencySpinner, "USD");
        pick(form, R.id.selectCompanySpinner, "Oceanic Traders");
        pick(form, R.id.selectBankSpinner, "Harbour Bank");
    }

    /**
     * Adds one discount to the item at row item. The row's fill area opens that item's discount
     * list, whose add screen takes type, value and description. The add screen is returned to the
     * list, and the list, after saveRL, is returned to the form.
     */
    private void addItemDiscount(Activity form, int item, String type, String value, String description) {
        clickIn(row(form, R.id.mItemsRV, item), R.id.fillDataLL);
        ItemDiscountListActivity discounts = nextForResult(form, ItemDiscountListActivity.class);
        click(discounts, R.id.rightRL);
        AddItemDiscountActivity discount = nextForResult(discounts, AddItemDiscountActivity.class);
        pick(discount, R.id.typeSpinner, type);
        type(discount, R.id.discountET, value);
        type(discount, R.id.descriptionET, description);
        click(discount, R.id.submitLL);
        returnTo(discounts, discount);
        click(discounts, R.id.saveRL);
        returnTo(form, discounts);
    }

    /**
     * Opens the whole-invoice discount screen from the discount field and returns its result to
     * the form. type is a spinner label such as Add Value or Add Percentage.
     */
    private void addTotalDiscount(Activity form, String type, String value, String description) {
        click(form, R.id.txtdiscountET);
        AllItemsDiscountActivity total = nextForResult(form, AllItemsDiscountActivity.class);
        pick(total, R.id.typeSpinner, type);
        type(total, R.id.discountET, value);
        type(total, R.id.descriptionET, description);
        click(total, R.id.submitLL);
        returnTo(form, total);
    }

    /**
     * Adds one line through the item screen, where quantity and price are typed as text and the
     * line amount is their product, for example 2 × 50.25 = 100.50.
     */
    private void addItem(Activity form, String serial, String quantity, String price, String description) {
        click(form, R.id.txtItemsET);
        AddItemInvoiceActivity item = nextForResult(form, AddItemInvoiceActivity.class);
        type(item, R.id.serailNoET, serial);
        type(item, R.id.quantityET, quantity);
        type(item, R.id.priceET, price);
        type(item, R.id.descriptionET, description);
        click(item, R.id.saveLL);
        returnTo(form, item);
    }

    @Test
    public void createAnInvoiceWithItemsDiscountsAndPayment() {
        InvoiceListActivity list = openInvoices();
        expectDialog("No invoice found");
        click(list, R.id.rightRL);
        // Adding before an invoicing company is chosen is refused with a prompt.
        expectDialog(list.getString(R.string.please_select_invoicing_company_first));
        pick(list, R.id.ownerTypeSpinner, "Blue Anchor Invoicing");
        expectDialog("No invoice found");
        click(list, R.id.rightRL);
        AddInvoiceActivity form = next(list, AddInvoiceActivity.class);
        waitFor("the drop-down data", () -> ((Spinner) form.findViewById(R.id.selectStatusSpinner)).getAdapter() != null);
        // The company's first invoice shows number 1 on the form, and the stored invoice_no adds
        // the prefix to become BA-1.
        assertEquals("1", text(form, R.id.invoiceNumET));

        type(form, R.id.editDateET, "02-05-2024");
        type(form, R.id.editTermDaysET, "30");
        type(form, R.id.editreferenceOneET, "Voyage 12");
        pick(form, R.id.selectCurrencySpinner, "USD");
        pick(form, R.id.selectCompanySpinner, "Oceanic Traders");
        pick(form, R.id.selectVesselSpinner, "Northern Star");
        pick(form, R.id.selectSignSpinner, "Master sign");
        pick(form, R.id.selectStampSpinner, "Office stamp");
        pick(form, R.id.selectStatusSpinner, "Original");
        // Saving without a bank is refused, and the form stays open so the bank can be picked.
        click(form, R.id.saveRL);
        expectDialog(form.getString(R.string.please_select_invoice_bank_details));
        pick(form, R.id.selectBankSpinner, "Harbour Bank");

        // The two lines are 2 × 100 = 200 and 3 × 50.5 = 151.50.
        addItem(form, "1", "2", "100", "Port dues");
        addItem(form, "2", "3", "50.5", "Pilotage");
        assertEquals(2, count(form, R.id.mItemsRV));

        // 10 % off the first item: 200 - 20 = 180.
        addItemDiscount(form, 0, "Subtract Percentage", "10", "Early booking");

        // 19.50 added to the whole: 180 + 151.50 + 19.50 = 351.
        addTotalDiscount(form, "Add Value", "19.5", "Handling");

        // The subtotal is 351. VAT of 10 % adds 35.10 for a total of 386.10, and 86.10 paid leaves
        // 300.00 due.
        click(form, R.id.addPaymentRL);
        AddPaymentActivity payment = nextForResult(form, AddPaymentActivity.class);
        assertEquals("351.00", text(payment, R.id.txtSubTotalTV));
        type(payment, R.id.editVatET, "10");
        type(payment, R.id.editPaidET, "86.1");
        assertEquals("386.10", text(payment, R.id.txtTotalTV));
        assertEquals("300.00", text(payment, R.id.txtBalaceDueTV));
        click(payment, R.id.saveLL);
        returnTo(form, payment);

        // Preview opens a web page on the test server without saving the invoice.
        click(form, R.id.previewRL);
        WebViewMailActivity preview = next(form, WebViewMailActivity.class);
        assertTrue(preview.getIntent().getStringExtra("fileLINK").startsWith(server.baseUrl()));

        // Saving stores the invoice and opens the PDF upload screen. The stored amounts are plain
        // number strings such as 351.0, while the payment screen showed two decimals.
        click(form, R.id.saveRL);
        UploadPDFINVActivity upload = next(form, UploadPDFINVActivity.class);
        List<Map<String, Object>> invoices = table("invoices");
        assertEquals(1, invoices.size());
        Map<String, Object> inv = invoices.get(0);
        assertEquals("BA-1", inv.get("invoice_no"));
        assertEquals("351.0", inv.get("sub_total"));
        assertEquals("35.1", inv.get("vat_price"));
        assertEquals("386.1", inv.get("total"));
        assertEquals("300.0", inv.get("due"));
        assertEquals("Original", inv.get("status"));
        assertEquals(2, ((List<?>) inv.get("items")).size());
        // itemdiscount holds the one whole-invoice discount, while the item discount stays with
        // its item.
        assertEquals(1, ((List<?>) inv.get("itemdiscount")).size());
        // The upload screen is told the stored invoice_id through its intent.
        assertEquals(String.valueOf(inv.get("invoice_id")), upload.getIntent().getStringExtra("invoice_id"));

        // The web view has drawn the invoice page: the screen captures it as a PDF and attaches it.
        // (On a device the public folders lie under the external storage; Robolectric keeps them apart.)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The pdf value before the capture is kept to show that the upload replaced it.
        String before = (String) inv.get("pdf");
        WebView web = upload.findViewById(R.id.mWebView);
        // onPageFinished is called by hand with a WebView that reports full progress and returns a
        // fixed picture, because Robolectric draws nothing itself. One second of test time then
        // lets the capture and upload run.
        shadowOf(web).getWebViewClient().onPageFinished(loadedPage(upload), shadowOf(web).getLastLoadedUrl());
        advance(1000);
        expectDialog("Invoice PDF updated");
        String pdf = (String) table("invoices").get(0).get("pdf");
        assertTrue(!before.equals(pdf) && pdf.startsWith(server.baseUrl()));
        // The uploaded file must start with the four-byte PDF header.
        assertEquals("%PDF", new String(server.file(pdf), 0, 4));
    }

    /** A fully loaded page as the web view engine reports it. */
    private WebView loadedPage(Activity screen) {
        return new WebView(screen) {
            @Override
            public int getProgress() {
                // Reporting 100 makes the page count as fully loaded.
                return 100;
            }

            @Override
            public Picture capturePicture() {
                // A 600 by 800 picture filled white gives the capture a page of fixed size to turn
                // into a PDF.
                Picture picture = new Picture();
                picture.beginRecording(600, 800).drawColor(Color.WHITE);
                picture.endRecording();
                return picture;
            }
        };
    }

    /** A stored invoice of the seeded invoicing company, with one item and, when asked, its PDF. */
    private Map<String, Object> invoice(String no, String company, String total, String status, boolean withPdf) {
        // The single item has quantity 1 and is priced at the whole total with no discounts, so
        // its line equals the invoice total.
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("item_id", server.store().newId());
        item.put("serial_no", "1");
        item.put("quantity", "1");
        item.put("price", total);
        item.put("description", "Agency fee " + no);
        item.put("arraylistDiscount", new java.util.ArrayList<>());
        // Customer, vessel and bank point at seeded rows through their store keys from id.
        // payment_id is a fresh store id, and pdf starts empty.
        Map<String, Object> inv = row("invoices", "user_id", invoiceUser, "owner_id", owner(), "invoice_no", no, "invoice_date", "01-04-2024",
                "term_days", "30", "currency", "USD", "status", status, "inv_state", "1", "enable", "1",
                "search_company", id("inv_companies", "company_name", company), "search_vessel", id("inv_vessels", "vessel_name", "Northern Star"),
                "bank_details", id("inv_banks", "bank_name", "Harbour Bank"), "sub_total", total, "VAT", "0", "vat_price", "0",
                "total", total, "paid", "0", "due", total, "payment_id", server.store().newId(), "pdf", "", "pdf_name", "");
        // The tests change the returned map and these lists after insertion and expect the app to
        // see the changes, so both are mutable ArrayLists.
        inv.put("items", new java.util.ArrayList<>(java.util.Collections.singletonList(item)));
        inv.put("itemdiscount", new java.util.ArrayList<>());
        if (withPdf) {
            // With withPdf, a small file starting with the PDF header is stored, and its URL, made
            // of the base URL, files/, the file id and the name, goes into pdf.
            Store.StoredFile f = server.store().putFile("Invoice_" + no + ".pdf", "application/pdf", "%PDF-1.4 invoice".getBytes());
            inv.put("pdf", server.baseUrl() + "files/" + f.id + "/" + f.name);
            inv.put("pdf_name", f.name);
        }
        return inv;
    }

    private String owner() {
        // Returns the store key of the invoicing company, found by its seeded name.
        return id("inv_owners", "owner_name", "Blue Anchor Invoicing");
    }

    private String id(String table, String key, String value) {
        // Finds the row whose key column equals value and returns that row's primary-key value as
        // a string, using the store's key column for the table.
        return String.valueOf(server.store().find(table, key, value).get(server.store().pk(table)));
    }

    private View menuOf(InvoiceListActivity list, int position) {
        // Opens a list row's menu and returns the bottom sheet from the dialog, so callers can tap
        // an action in it or check what it shows.
        clickIn(row(list, R.id.recylerRV, position), R.id.menuIMG);
        return dialogView(R.id.bottom_sheet);
    }

    /** The company account (role Company), who alone may change an invoice's status. */
    @Test
    public void listSearchChangeStatusPrintDownloadAndDeleteInvoices() {
        // The company account's id is 10. Switching here, before invoice() runs, stores these
        // invoices under that account, and an invoicing company of the same name is seeded for it.
        invoiceUser = "10";
        row("inv_owners", "user_id", "10", "owner_name", "Blue Anchor Invoicing", "prefix", "BA-");
        row("inv_companies", "user_id", "11", "company_name", "Delta Chartering");
        Map<String, Object> older = invoice("BA-7", "Oceanic Traders", "1200.00", "Pending", true);
        invoice("BA-8", "Delta Chartering", "80.00", "Draft", false);
        InvoiceListActivity list = openInvoices();
        // The newer invoice, BA-8, is listed first, and its total is shown with the currency code.
        waitFor("the invoices", () -> count(list, R.id.recylerRV) == 2);
        View top = row(list, R.id.recylerRV, 0);
        assertEquals("BA-8", rowText(top, R.id.inv_NumberTV));
        assertEquals("Delta Chartering", rowText(top, R.id.inv_CompanyTV));
        assertEquals("80.00 USD", rowText(top, R.id.inv_TotalTV));

        clickIn(menuOf(list, 0), R.id.printRL);
        // Printing an invoice that has no PDF is refused with a prompt.
        expectDialog(list.getString(R.string.no_pdf_for_this_inv));

        // The search runs when the keyboard's done action fires. A lower-case part of the customer
        // name matches, which leaves only BA-7.
        EditText search = list.findViewById(R.id.searchET);
        search.setText("oceanic");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the search result", () -> count(list, R.id.recylerRV) == 1);
        assertEquals("BA-7", rowText(row(list, R.id.recylerRV, 0), R.id.inv_NumberTV));

        clickIn(menuOf(list, 0), R.id.printRL);
        ISM_PRINTActivity print = next(list, ISM_PRINTActivity.class);
        // The print screen receives the stored pdf URL as downloadLINK.
        assertEquals(older.get("pdf"), print.getIntent().getStringExtra("downloadLINK"));

        // With write permission granted, the download action starts DownloadService with the PDF
        // URL.
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickIn(menuOf(list, 0), R.id.downloadRL);
        Intent download = shadowOf(list).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(older.get("pdf"), download.getStringExtra("downloadUrl"));

        // The status action opens a second choice dialog. After Paid is chosen the list reloads
        // without the search and shows both invoices again.
        clickIn(menuOf(list, 0), R.id.statusRL);
        clickDialog(R.id.paidRL);
        waitFor("the new status", () -> "Paid".equals(server.store().find("invoices", "invoice_no", "BA-7").get("status")));
        waitFor("the reloaded list", () -> count(list, R.id.recylerRV) == 2);

        // After the reload, row 1 is BA-7, so deleting it leaves BA-8 in the table.
        clickIn(menuOf(list, 1), R.id.deleteRL);
        clickDialog(R.id.okBT);
        waitFor("the deletion", () -> table("invoices").size() == 1);
        assertEquals("BA-8", table("invoices").get(0).get("invoice_no"));
        waitFor("the list without it", () -> count(list, R.id.recylerRV) == 1);
    }

    @Test
    public void mailOneInvoiceThenSeveral() {
        // An address-book entry owned by account 10 is the suggestion picked later for the
        // multi-invoice mail.
        row("address_book", "owner", "10", "name", "Chartering desk", "email1", "desk@oceanic.example");
        invoice("BA-7", "Oceanic Traders", "1200.00", "Pending", true);
        invoice("BA-8", "Oceanic Traders", "80.00", "Draft", true);
        InvoiceListActivity list = openInvoices();
        waitFor("the invoices", () -> count(list, R.id.recylerRV) == 2);

        // Row 1 is BA-7. The user's menu hides the status action, and the mail action opens the
        // mail screen for that invoice.
        View sheet = menuOf(list, 1);
        assertEquals("only the company account changes a status", View.GONE, sheet.findViewById(R.id.statusRL).getVisibility());
        clickIn(sheet, R.id.mailRL);
        MailInvoiceActivity mail = next(list, MailInvoiceActivity.class);
        waitFor("the addresses", () -> ((Spinner) mail.findViewById(R.id.emailSpinner)).getAdapter() != null);
        // The subject is built from the invoice number and the customer name, with the spacing
        // shown here.
        assertEquals("Invoice  BA-7   Oceanic Traders", text(mail, R.id.subjectET));
        pick(mail, R.id.emailSpinner, "user@example.com");
        AutoCompleteTextView to = mail.findViewById(R.id.autoCompleteTV);
        to.setText("accounts at oceanic");
        click(mail, R.id.submitLL);
        // An invalid recipient is refused before anything reaches the outbox.
        expectDialog(mail.getString(R.string.please_enter_valid_email_address));
        assertTrue(server.outbox().isEmpty());
        to.setText("accounts@oceanic.example");
        click(mail, R.id.submitLL);
        awaitDialog("the mail answer");
        Map<String, Object> sent = server.outbox().get(0);
        assertEquals("user@example.com", sent.get("from"));
        assertTrue(String.valueOf(sent.get("to")).contains("accounts@oceanic.example"));
        assertEquals("Invoice  BA-7   Oceanic Traders", sent.get("subject"));

        // Selecting both rows and tapping the multi-mail button opens the same mail screen for
        // both invoices.
        clickIn(row(list, R.id.recylerRV, 0), R.id.imgMultiSelectIV);
        clickIn(row(list, R.id.recylerRV, 1), R.id.imgMultiSelectIV);
        click(list, R.id.selectedMailImg);
        MailInvoiceActivity many = next(list, MailInvoiceActivity.class);
        waitFor("the addresses", () -> ((Spinner) many.findViewById(R.id.emailSpinner)).getAdapter() != null);
        pick(many, R.id.emailSpinner, "ops@example.com");
        AutoCompleteTextView manyTo = many.findViewById(R.id.autoCompleteTV);
        // The suggestion click is called directly with a ListView wrapped around the field's
        // adapter, choosing suggestion 0, the address-book entry, which adds one recipient row.
        ListView suggestions = new ListView(many);
        suggestions.setAdapter(manyTo.getAdapter());
        manyTo.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        assertEquals(1, count(many, R.id.dataRV));
        click(many, R.id.submitLL);
        awaitDialog("the mail answer");
        Map<String, Object> both = server.outbox().get(1);
        assertEquals("ops@example.com", both.get("from"));
        assertTrue(String.valueOf(both.get("to")).contains("desk@oceanic.example"));
        // The mail carries two attachments, one for each selected invoice's PDF.
        assertEquals(2, ((List<?>) both.get("attachments")).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void editAnInvoiceThenCopyIt() {
        // as created: 3 × 1250 less a 5 % item discount (187.50) and 2 × 430.75, VAT 25 %: subtotal 4424.00
        Map<String, Object> seeded = invoice("BA-7", "Oceanic Traders", "4424.00", "Pending", true);
        // The first item becomes 3 × 1250 with a 5 % subtraction stored as type, percent and its
        // amount of 187.5.
        List<Map<String, Object>> items = (List<Map<String, Object>>) seeded.get("items");
        Map<String, Object> less5 = new LinkedHashMap<>(Map.of("Type", "SUBTRACT", "Subtract_Value", "5", "totalPercentValue", "187.5"));
        items.get(0).putAll(Map.of("quantity", "3", "price", "1250", "arraylistDiscount", new java.util.ArrayList<>(List.of(less5))));
        // The second item starts as a copy of the first item's map and then overrides id, serial
        // number, quantity, price and discounts.
        Map<String, Object> second = new LinkedHashMap<>(items.get(0));
        second.putAll(Map.of("item_id", server.store().newId(), "serial_no", "2", "quantity", "2", "price", "430.75", "arraylistDiscount", new java.util.ArrayList<>()));
        items.add(second);
        // VAT and totals are overwritten to match the two items: 25 % of 4424 is 1106, for a total
        // of 5530.
        seeded.putAll(Map.of("VAT", "25", "vat_price", "1106.00", "total", "5530.00", "due", "5530.00"));
        InvoiceListActivity list = openInvoices();
        waitFor("the invoice", () -> count(list, R.id.recylerRV) == 1);
        // Picking the invoicing company filters the list, which still shows the one invoice.
        pick(list, R.id.ownerTypeSpinner, "Blue Anchor Invoicing");
        waitFor("the invoices of the company", () -> count(list, R.id.recylerRV) == 1);

        clickIn(menuOf(list, 0), R.id.editRL);
        EditInvoiceActivity edit = next(list, EditInvoiceActivity.class);
        waitFor("the drop-down data", () -> ((Spinner) edit.findViewById(R.id.selectStatusSpinner)).getAdapter() != null);
        assertEquals("01-04-2024", text(edit, R.id.editDateET));
        assertEquals(2, count(edit, R.id.mItemsRV));
        type(edit, R.id.editreferenceOneET, "Voyage 14");
        // Adding 1 × 310 raises the subtotal to 4424 + 310 = 4734, and with the 25 % VAT kept the
        // total becomes 5917.50.
        addItem(edit, "3", "1", "310", "Mooring");
        click(edit, R.id.saveRL);
        next(edit, UploadPDFINVActivity.class);
        Map<String, Object> inv = table("invoices").get(0);
        assertEquals("BA-7", inv.get("invoice_no"));
        assertEquals("Voyage 14", inv.get("reference"));
        assertEquals(3, ((List<?>) inv.get("items")).size());
        assertEquals("4734.0", inv.get("sub_total"));
        assertEquals("5917.5", inv.get("total"));
        // The edit keeps the stored status.
        assertEquals("Pending", inv.get("status"));

        comeBackTo(list);
        waitFor("the reloaded list", () -> count(list, R.id.recylerRV) == 1);
        // The copy opens with the next number, 8 after BA-7, and with all three items.
        clickIn(menuOf(list, 0), R.id.copyRL);
        CopyINVActivity copy = next(list, CopyINVActivity.class);
        waitFor("the next number", () -> "8".equals(text(copy, R.id.invoiceNumET)));
        assertEquals(3, count(copy, R.id.mItemsRV));
        click(copy, R.id.saveRL);
        next(copy, UploadPDFINVActivity.class);
        assertEquals(2, table("invoices").size());
        Map<String, Object> copied = table("invoices").get(1);
        // The copy is stored as BA-8 with the same reference, totals and items as the edited
        // invoice.
        assertEquals("BA-8", copied.get("invoice_no"));
        assertEquals("Voyage 14", copied.get("reference"));
        assertEquals("4734.0", copied.get("sub_total"));
        assertEquals("5917.5", copied.get("total"));
        assertEquals(3, ((List<?>) copied.get("items")).size());
    }

    /** Pages of ten: the list asks for the next page when its last row shows, until the last page; a search without a match is said so. */
    @Test
    public void listPagesThroughInvoicesAndSearchWithoutMatch() {
        // Twelve invoices, BA-1 to BA-12, are stored with totals from 100.00 to 1200.00.
        for (int n = 1; n <= 12; n++) invoice("BA-" + n, "Oceanic Traders", n + "00.00", "Pending", false);
        InvoiceListActivity list = openInvoices();
        waitFor("the first page", () -> count(list, R.id.recylerRV) == 10);
        // The newest comes first, so BA-12 heads the first page of ten.
        assertEquals("BA-12", rowText(row(list, R.id.recylerRV, 0), R.id.inv_NumberTV));
        // Reaching row 9, the last row of the page, makes the list ask for page two, and 1.5 s of
        // test time lets that request run.
        row(list, R.id.recylerRV, 9);
        advance(1500);
        waitFor("the second page", () -> count(list, R.id.recylerRV) == 12);
        assertEquals("BA-1", rowText(row(list, R.id.recylerRV, 11), R.id.inv_NumberTV));
        // Row 11 is on the last page, so one more advance must add no rows.
        row(list, R.id.recylerRV, 11);
        advance(1500);
        assertEquals(12, count(list, R.id.recylerRV));

        EditText search = list.findViewById(R.id.searchET);
        // A search with no match shows the no-invoice dialog and empties the list.
        search.setText("Atlantis");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        expectDialog("No invoice found");
        assertEquals(0, count(list, R.id.recylerRV));
    }

    /** Discounts on a price with cents and on the whole invoice, which follow a later item, count without payment. */
    @Test
    public void invoiceSavedWithoutPaymentCountsItsDiscounts() {
        AddInvoiceActivity form = newInvoiceForm();
        fillHeader(form);
        // 2 × 50.25 less 0.50 = 100.
        addItem(form, "1", "2", "50.25", "Port dues");
        addItemDiscount(form, 0, "Subtract Value", "0.5", "Rounding");
        // 10 % added to the whole, then a second item of 50: 150 + 15 = 165.
        addTotalDiscount(form, "Add Percentage", "10", "Handling");
        addItem(form, "2", "1", "50", "Pilotage");
        // The payment screen shows 165.00 and is closed with finish, so the invoice is saved with
        // no payment entered.
        click(form, R.id.addPaymentRL);
        AddPaymentActivity payment = nextForResult(form, AddPaymentActivity.class);
        assertEquals("165.00", text(payment, R.id.txtSubTotalTV));
        payment.finish();
        returnTo(form, payment);
        click(form, R.id.saveRL);
        next(form, UploadPDFINVActivity.class);
        Map<String, Object> inv = table("invoices").get(0);
        // With no VAT or payment, the total and the amount due equal the subtotal.
        assertEquals("165.0", inv.get("sub_total"));
        assertEquals("165.0", inv.get("total"));
        assertEquals("165.0", inv.get("due"));
    }

    /** Saved without the payment screen, the totals are the items' sum, with nothing paid and no VAT. */
    @Test
    public void invoiceSavedWithoutPaymentTotalsItsItems() {
        AddInvoiceActivity form = newInvoiceForm();
        type(form, R.id.editDateET, "03-05-2024");
        type(form, R.id.editTermDaysET, "15");
        pick(form, R.id.selectCompanySpinner, "Oceanic Traders");
        pick(form, R.id.selectBankSpinner, "Harbour Bank");
        // Saving with no currency is refused.
        click(form, R.id.saveRL);
        expectDialog(form.getString(R.string.please_select_invoice_currency));
        pick(form, R.id.selectCurrencySpinner, "USD");
        // Opening the payment screen before any item is added is refused with the enter-items
        // prompt.
        click(form, R.id.addPaymentRL);
        expectDialog(form.getString(R.string.enter_items));
        addItem(form, "1", "1", "100.00", "Port dues");
        addItem(form, "2", "1", "50.50", "Pilotage");
        // Removing item 0 (100.00) after confirming leaves the 50.50 line, and adding 2 × 25 then
        // gives 50.50 + 50 = 100.50.
        clickIn(row(form, R.id.mItemsRV, 0), R.id.closeRL);
        clickDialog(R.id.okBT);
        assertEquals(1, count(form, R.id.mItemsRV));
        addItem(form, "3", "2", "25", "Mooring");
        click(form, R.id.saveRL);
        next(form, UploadPDFINVActivity.class);
        Map<String, Object> inv = table("invoices").get(0);
        assertEquals("100.5", inv.get("sub_total"));
        assertEquals("100.5", inv.get("total"));
        assertEquals("100.5", inv.get("due"));
        // paid and VAT are stored with two decimals, unlike the totals.
        assertEquals("0.00", inv.get("paid"));
        assertEquals("0.00", inv.get("VAT"));
        assertEquals("USD", inv.get("currency"));
    }

    /** Without a VAT rate, the balance due is the subtotal less paid, also after a rate is typed and cleared. */
    @Test
    public void paymentWithoutVatLeavesSubtotalLessPaidDue() {
        AddInvoiceActivity form = newInvoiceForm();
        addItem(form, "1", "1", "150", "Port dues");
        click(form, R.id.addPaymentRL);
        AddPaymentActivity payment = nextForResult(form, AddPaymentActivity.class);
        // With a subtotal of 150 and 30 paid, the total is 150 and 120 is due. A VAT of 10 % adds
        // 15, so 135 is due, and clearing the rate returns to 150 and 120.
        type(payment, R.id.editPaidET, "30");
        assertEquals("150.00", text(payment, R.id.txtTotalTV));
        assertEquals("120.00", text(payment, R.id.txtBalaceDueTV));
        type(payment, R.id.editVatET, "10");
        assertEquals("135.00", text(payment, R.id.txtBalaceDueTV));
        type(payment, R.id.editVatET, "");
        assertEquals("150.00", text(payment, R.id.txtTotalTV));
        assertEquals("120.00", text(payment, R.id.txtBalaceDueTV));
    }

    /** An invoice-wide percentage is recounted when the edit screen adds an item, and the saved totals use it. */
    @Test
    @SuppressWarnings("unchecked")
    public void editRecountsTheInvoiceDiscountForANewItem() {
        Map<String, Object> seeded = invoice("BA-7", "Oceanic Traders", "1200.00", "Pending", true);
        // 10 % added to the whole: 1200 + 120.
        ((List<Map<String, Object>>) seeded.get("itemdiscount")).add(new LinkedHashMap<>(Map.of("discount_id", server.store().newId(),
                "discount_type", "Add Percentage", "discount_add_value", "10", "discount_add_description", "Handling", "discount_percent", "120")));
        seeded.putAll(Map.of("sub_total", "1320.00", "total", "1320.00", "due", "1320.00"));
        InvoiceListActivity list = openInvoices();
        waitFor("the invoice", () -> count(list, R.id.recylerRV) == 1);
        pick(list, R.id.ownerTypeSpinner, "Blue Anchor Invoicing");
        waitFor("the invoices of the company", () -> count(list, R.id.recylerRV) == 1);
        clickIn(menuOf(list, 0), R.id.editRL);
        EditInvoiceActivity edit = next(list, EditInvoiceActivity.class);
        waitFor("the drop-down data", () -> ((Spinner) edit.findViewById(R.id.selectStatusSpinner)).getAdapter() != null);
        // 1200 + 300 = 1500, and 10 % of it: 1650.
        addItem(edit, "2", "1", "300", "Mooring");
        click(edit, R.id.saveRL);
        next(edit, UploadPDFINVActivity.class);
        Map<String, Object> inv = table("invoices").get(0);
        assertEquals("1650.0", inv.get("sub_total"));
        // The stored discount amount is recounted to 150, which is 10 % of 1500.
        assertEquals("150.0", ((List<Map<String, Object>>) inv.get("itemdiscount")).get(0).get("discount_percent"));
    }

    /** A copy keeps the invoice's sign when the invoice has no stamp. */
    @Test
    public void copyKeepsTheSignOfAnInvoiceWithoutStamp() {
        // The invoice stores a sign key but no stamp. The copy's sign spinner must select that
        // sign, and the saved copy must keep the same key.
        invoice("BA-7", "Oceanic Traders", "1200.00", "Pending", true).put("sign", id("inv_signs", "sign_name", "Master sign"));
        InvoiceListActivity list = openInvoices();
        waitFor("the invoice", () -> count(list, R.id.recylerRV) == 1);
        pick(list, R.id.ownerTypeSpinner, "Blue Anchor Invoicing");
        waitFor("the invoices of the company", () -> count(list, R.id.recylerRV) == 1);
        clickIn(menuOf(list, 0), R.id.copyRL);
        CopyINVActivity copy = next(list, CopyINVActivity.class);
        waitFor("the next number", () -> "8".equals(text(copy, R.id.invoiceNumET)));
        assertEquals("Master sign", String.valueOf(((Spinner) copy.findViewById(R.id.selectSignSpinner)).getSelectedItem()));
        click(copy, R.id.saveRL);
        next(copy, UploadPDFINVActivity.class);
        assertEquals(id("inv_signs", "sign_name", "Master sign"), table("invoices").get(1).get("sign"));
    }

    /** A copy or an edit saved without payment counts a discount added to the whole invoice. */
    @Test
    public void savedWithoutPaymentCountsItsTotalDiscount() {
        // Stored before any payment was entered: no subtotal.
        invoice("BA-7", "Oceanic Traders", "1200.00", "Pending", true).put("sub_total", "");
        InvoiceListActivity list = openInvoices();
        waitFor("the invoice", () -> count(list, R.id.recylerRV) == 1);
        pick(list, R.id.ownerTypeSpinner, "Blue Anchor Invoicing");
        waitFor("the invoices of the company", () -> count(list, R.id.recylerRV) == 1);
        clickIn(menuOf(list, 0), R.id.copyRL);
        CopyINVActivity copy = next(list, CopyINVActivity.class);
        // A copy of an invoice with no stored subtotal gets the next number, 8.
        waitFor("the next number", () -> "8".equals(text(copy, R.id.invoiceNumET)));
        // 50 added to the whole: 1200 + 50 = 1250.
        addTotalDiscount(copy, "Add Value", "50", "Handling");
        click(copy, R.id.saveRL);
        next(copy, UploadPDFINVActivity.class);
        Map<String, Object> copied = table("invoices").get(1);
        // The saved copy's subtotal, total and amount due all include the added 50.
        assertEquals("1250.0", copied.get("sub_total"));
        assertEquals("1250.0", copied.get("total"));
        assertEquals("1250.0", copied.get("due"));
        // The list is started again from the old intent, so both invoices are loaded fresh.
        InvoiceListActivity again = start(InvoiceListActivity.class, list.getIntent());
        pick(again, R.id.ownerTypeSpinner, "Blue Anchor Invoicing");
        waitFor("both invoices", () -> count(again, R.id.recylerRV) == 2);
        // Row 1 is the original BA-7, since the copy is newer. Editing it with the same 50 added
        // must save 1250 due in the first stored row.
        clickIn(menuOf(again, 1), R.id.editRL);
        EditInvoiceActivity edit = next(again, EditInvoiceActivity.class);
        waitFor("the drop-down data", () -> ((Spinner) edit.findViewById(R.id.selectStatusSpinner)).getAdapter() != null);
        addTotalDiscount(edit, "Add Value", "50", "Handling");
        click(edit, R.id.saveRL);
        next(edit, UploadPDFINVActivity.class);
        assertEquals("1250.0", table("invoices").get(0).get("due"));
    }

    /** A number under three characters with its prefix ("A1") still gets its captured PDF uploaded. */
    @Test
    public void shortInvoiceNumberGetsItsPdf() throws Exception {
        // The prefix is changed in the store before the form loads, so the first number becomes
        // A1.
        server.store().find("inv_owners", "owner_name", "Blue Anchor Invoicing").put("prefix", "A");
        AddInvoiceActivity form = newInvoiceForm();
        fillHeader(form);
        addItem(form, "1", "1", "100", "Port dues");
        click(form, R.id.saveRL);
        UploadPDFINVActivity upload = next(form, UploadPDFINVActivity.class);
        // The upload screen receives the prefixed number A1 as strINVId.
        assertEquals("A1", upload.getIntent().getStringExtra("strINVId"));
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps the storage roots of the first test that used it; this test has roots of its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The FileProvider cache is cleared again after the PDF check, so later tests build their
        // own roots.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        WebView web = upload.findViewById(R.id.mWebView);
        shadowOf(web).getWebViewClient().onPageFinished(loadedPage(upload), shadowOf(web).getLastLoadedUrl());
        advance(1000);
        expectDialog("Invoice PDF updated");
        // The uploaded file must start with the PDF header even though the number is this short.
        assertEquals("%PDF", new String(server.file((String) table("invoices").get(0).get("pdf")), 0, 4));
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
