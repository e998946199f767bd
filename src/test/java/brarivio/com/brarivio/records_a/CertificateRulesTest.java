/*
 * Drives the certificate screens through Robolectric to check the add form's refusals and the
 * status flags that follow from dates. The first test signs in as the company account and adds
 * four certificates through the form helper, each with day offsets from today. It then reads each
 * row's status icon and filters the list through the search screen's status rows. The second test
 * signs in as the other account and checks that the add and edit buttons stay hidden on the list
 * and on the details. Every helper returns to the list through back(), which waits for the list to
 * reload.
 */
package brarivio.com.brarivio.records_a;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddCertificateActivity;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activities.DetailCertificateActivity;
import brarivio.com.brarivio.activities.SearchCertificateActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The certificate rules: the add form's refusals (extension before expiry, equal reminders, an
 * extension without an expiry), the mail button's checks, the due flag the service makes from the
 * expiry, the extension and the reminder, the search screen's status rows, and the company user's
 * role (SuperUser), which sees the list and details without add and edit buttons.
 */
public class CertificateRulesTest extends RecordsATestCase {

    @Test
    public void formRefusalsDueFlagsAndStatusSearches() {
        CertificatesActivity list = tile(signInAsCompany(), 1, "Southern Cross", R.id.certificatesLL, CertificatesActivity.class);
        answer("No record found", R.id.btnDismiss);
        click(list, R.id.layoutMailLL);
        // Mailing from an empty list is refused before any selection check is made.
        answer(list.getString(R.string.please_add_Certificate), R.id.btnDismiss);

        AddCertificateActivity add = form(list, "EXP-1", "Expired one", -400, -5);
        date(add, R.id.extensionUntilRL, -10);
        type(add, R.id.reminder1ET, "30");
        // Both reminders are equal and the extension is dated before the expiry, but the reminder
        // check fires first; the extension refusal only appears once reminder 2 differs.
        type(add, R.id.reminder2ET, "30");
        click(add, R.id.txtSaveTV);
        answer("Reminder1 cannot be same as Reminder2", R.id.btnDismiss);
        type(add, R.id.reminder2ET, "60");
        click(add, R.id.txtSaveTV);
        answer("Extention until is less than expiry date", R.id.btnDismiss);
        // A refused extension date is cleared from the field, so this certificate saves with no
        // extension and stays expired.
        assertEquals("", text(add, R.id.extensionUntilsET));
        save(add);

        add = form(list, "EXT-2", "Extended one", -400, -5);
        // This one expired five days ago but is extended 200 days ahead, so it should count as
        // valid.
        date(add, R.id.extensionUntilRL, 200);
        save(add);
        add = form(list, "DUE-3", "Due one", -300, 20);
        // The expiry is 20 days ahead, which lies inside the 30-day reminder and makes the
        // certificate due.
        type(add, R.id.reminder1ET, "30");
        save(add);
        add = form(list, "NEW-4", "No expiry", -10, 0);
        // With no expiry chosen, the extension picker is refused, yet the certificate still saves
        // with no expiry.
        click(add, R.id.extensionUntilRL);
        answer("Please select date of expiry first", R.id.btnDismiss);
        save(add);

        RecyclerView rv = list.findViewById(R.id.certificatesRV);
        waitFor("four certificates", () -> rows(rv) == 4);
        // Rows 0 to 2 expect overdue, valid and due; the undated row 3 is not checked.
        assertEquals(R.drawable.status_overdue, icon(rv, 0));
        assertEquals(R.drawable.status_valid, icon(rv, 1));
        assertEquals(R.drawable.status_due, icon(rv, 2));
        click(list, R.id.layoutMailLL);
        // Rows now exist but none is ticked, so mailing gets the selection refusal instead.
        answer(list.getString(R.string.please_select_at_list_one_certificate), R.id.btnDismiss);

        statusSearch(list, rv, R.id.layoutS3LL, "EXP-1");
        statusSearch(list, rv, R.id.layoutS1LL, "DUE-3");
        statusSearch(list, rv, R.id.layoutS2LL, "EXT-2");
        // The last status row lists both the overdue certificate and the due one, in that order.
        statusSearch(list, rv, R.id.layoutS4LL, "EXP-1", "DUE-3");
    }

    @Test
    public void theCompanyUserSeesCertificatesButNoAddOrEditButton() {
        CertificatesActivity list = tile(signInAsUser(), 0, "Northern Star", R.id.certificatesLL, CertificatesActivity.class);
        RecyclerView rv = list.findViewById(R.id.certificatesRV);
        // SC-100 is already stored for this vessel; this test never adds it.
        waitFor("the seeded certificate", () -> rowText(rv, 0, R.id.itemNumberTV).equals("SC-100"));
        // The screen sets INVISIBLE, not GONE, for this role.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.layoutAddLL).getVisibility());
        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailCertificateActivity detail = open(list, DetailCertificateActivity.class);
        waitFor("the details", () -> text(detail, R.id.txtTitleNameTV).equals("Safety Construction"));
        assertEquals("Northern Star", text(detail, R.id.vesselNameTV));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.txtEditTV).getVisibility());
    }

    /** Opens the add form with number, name, type and dates (an expiry of 0 days: none). */
    private AddCertificateActivity form(CertificatesActivity list, String no, String name, int issued, int expires) {
        click(list, R.id.layoutAddLL);
        AddCertificateActivity add = open(list, AddCertificateActivity.class);
        type(add, R.id.certificateNumberET, no);
        type(add, R.id.certificateNameET, name);
        wheel(add, R.id.certificatetypeLL, 0);
        date(add, R.id.dateOfIssueRL, issued);
        // An expires of 0 skips the expiry picker, so 0 cannot stand for a certificate expiring
        // today.
        if (expires != 0) date(add, R.id.dateOfExpiryRL, expires);
        return add;
    }

    private void save(AddCertificateActivity add) {
        click(add, R.id.txtSaveTV);
        answer("Added successfully", R.id.btnDismiss);
        back(add);
    }

    /** Taps a status row of the search screen and waits for the certificates with these numbers. */
    private void statusSearch(CertificatesActivity list, RecyclerView rv, int statusRow, String... numbers) {
        click(list, R.id.layoutSearchLL);
        SearchCertificateActivity search = open(list, SearchCertificateActivity.class);
        click(search, statusRow);
        back(search);
        // Only the row count and the first and last numbers are compared; with a single number,
        // both checks read row 0.
        waitFor(String.join(", ", numbers), () -> rows(rv) == numbers.length
                && rowText(rv, 0, R.id.itemNumberTV).equals(numbers[0])
                && rowText(rv, numbers.length - 1, R.id.itemNumberTV).equals(numbers[numbers.length - 1]));
    }

    private int icon(RecyclerView rv, int i) {
        // Robolectric's shadow returns the drawable resource id that the row's status image was
        // created from.
        return shadowOf(((ImageView) row(rv, i).findViewById(R.id.itemImageIV)).getDrawable()).getCreatedFromResId();
    }
}
