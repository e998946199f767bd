/*
 * Covers crew records on one vessel. Two members are added and the monthly total is read; one
 * member is edited, and the other is signed off, with a days check and a balance check. The active
 * member is then mailed and put on a generated IMO crew list PDF, the signed-off member is signed
 * on again, and the first member is deleted. The list switches between active and signed-off
 * members. Sign on and off use a form inside the row that signForm() fills, and its dates go
 * through the platform DatePickerDialog via pickDate(). The add button opens a dialog that offers
 * adding a crew member or making the IMO list, and monthly() reads its balance.
 */
package brarivio.com.brarivio.records_b;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddCrewActivity;
import brarivio.com.brarivio.activities.CrewActivity;
import brarivio.com.brarivio.activities.DetailsCrewActivity;
import brarivio.com.brarivio.activities.EditCrewActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.companyModulesActivty.ImoCrewList;
import brarivio.com.brarivio.utils.DownloadService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 crew of a vessel: active and signed-off lists, add, view, edit, delete, sign off, mail, IMO crew list. */
public class CrewTest extends RecordsTestCase {

    @Test
    public void crewIsAddedViewedEditedSignedOffMailedListedAsPdfAndDeleted() {
        MainActivity main = signInAsCompany();
        CrewActivity crew = tile(main, R.id.crewLL, CrewActivity.class);
        assertEquals("No record found", dialogMessage());
        dialogButton(R.id.btnDismiss);

        add(crew, "Ivan Petrov", "C-001", "Master", "5000");
        add(crew, "Jose Santos", "C-002", "Cook", "1800");
        RecyclerView rv = crew.findViewById(R.id.crewRV);
        waitFor("two crew members", () -> rows(rv) == 2);
        // The monthly balance is the sum of the salaries: 5000 + 1800 = 6800.00.
        assertEquals("6800.00", monthly(crew));
        assertEquals("Cook", table("crew").get(1).get("rank"));
        // add() builds the seaman number as "P-" plus the crew number.
        assertEquals("P-C-002", table("crew").get(1).get("seaman_p_num"));

        row(rv, 0).findViewById(R.id.itemLL).performClick();
        DetailsCrewActivity details = open(crew, DetailsCrewActivity.class);
        waitFor("the details", () -> text(details, R.id.crewNoTV).equals("C-001"));
        click(details, R.id.editTV);
        EditCrewActivity edit = open(details, EditCrewActivity.class);
        type(edit, R.id.rankET, "Captain");
        // On the edit screen the control with id deleteBT saves the changes, as the "Updated
        // successfully" message shows.
        click(edit, R.id.deleteBT);
        assertEquals("Updated successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(edit);
        waitFor("the edited rank", () -> text(details, R.id.rankTV).equals("Captain"));
        details.onBackPressed();
        back(details);

        // Row 1 is the cook, Jose Santos; tapping activeRL opens that row's sign form.
        View cook = row(rv, 1);
        cook.findViewById(R.id.activeRL).performClick();
        // 31 days must be rejected with the shouldBeLessThan30 message and "00" with the
        // invalid-days message before 20 is accepted.
        signForm(cook, "31");
        assertEquals(crew.getString(R.string.shouldBeLessThan30), dialogMessage());
        dialogButton(R.id.btnDismiss);
        signForm(cook, "00");
        assertEquals(crew.getString(R.string.pleaseEnterValidNoOfDays), dialogMessage());
        dialogButton(R.id.btnDismiss);
        // Other deductions are typed before the valid submit so they count toward the balance
        // asserted below.
        type(cook, R.id.otherDeductionsET, "50");
        signForm(cook, "20");
        dialogButton(R.id.okBT);
        assertEquals("Crew member signed off", dialogMessage());
        dialogButton(R.id.btnDismiss);
        // A signed-off member leaves the active list, so only Ivan Petrov remains.
        waitFor("one active crew member", () -> rows(rv) == 1 && name(row(rv, 0)).equals("Ivan Petrov"));
        Map<String, Object> signedOff = table("crew").get(1);
        // resigned is stored as the string "1" after sign-off and "0" after sign-on, as checked
        // again below.
        assertEquals("1", signedOff.get("resigned"));
        // 200 carried + 20 of 30 days of 1800 - 100 advance - 50 other deductions
        assertEquals("1250.00", signedOff.get("previous_balance"));

        ((CheckBox) row(rv, 0).findViewById(R.id.itemCheckCB)).setChecked(true);
        // Only the checked active member, Ivan Petrov, must appear in the mail body.
        click(crew, R.id.layoutMailLL);
        MailListISMActivity mail = open(crew, MailListISMActivity.class);
        assertTrue(send(mail, "manning@example.com").get("body").toString().contains("Ivan Petrov"));
        back(mail);

        click(crew, R.id.layoutAddLL);
        // The dialog from the add button also offers the IMO crew list, which is opened here
        // instead of the add form.
        ShadowDialog.getLatestDialog().findViewById(R.id.imoCrewLL).performClick();
        ImoCrewList imo = open(crew, ImoCrewList.class);
        type(imo, R.id.voyageNoET, "V-12");
        type(imo, R.id.portET, "Rotterdam");
        type(imo, R.id.lastPortET, "Antwerp");
        date(imo, R.id.dateET, 2025, 1, 2);
        click(imo, R.id.generateLL);
        // The list screen finishes once the crew list is made, so the test waits for that before
        // looking for the download request.
        waitFor("the crew list to be made", imo::isFinishing);
        // The next started service must be DownloadService, whose downloadUrl extra gives the PDF.
        // That PDF lists only active crew, so the signed-off Jose Santos is absent.
        Intent download = shadowOf(imo).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        String pdf = pdfText(download.getStringExtra("downloadUrl"));
        assertTrue(pdf, pdf.contains("Ivan Petrov") && !pdf.contains("Jose Santos"));
        back(imo);

        // signedoffLL switches the list to signed-off members, where Jose Santos is the only row.
        click(crew, R.id.signedoffLL);
        waitFor("the signed-off crew member", () -> rows(rv) == 1 && name(row(rv, 0)).equals("Jose Santos"));
        View jose = row(rv, 0);
        jose.findViewById(R.id.activeRL).performClick();
        // On a signed-off row the same form's submit button reads signOn, and submitting it
        // returns the member to the active list.
        assertEquals(crew.getString(R.string.signOn), ((TextView) jose.findViewById(R.id.submitBT)).getText().toString());
        signForm(jose, "10");
        dialogButton(R.id.okBT);
        assertEquals("Crew member signed on", dialogMessage());
        dialogButton(R.id.btnDismiss);
        waitFor("both crew members active", () -> rows(rv) == 2);
        assertEquals("0", table("crew").get(1).get("resigned"));

        // Deleting row 0 removes Ivan Petrov after the okBT confirmation, leaving Jose Santos as
        // the only row and the only stored crew entry.
        row(rv, 0).findViewById(R.id.deleteLL).performClick();
        dialogButton(R.id.okBT);
        waitFor("one crew member left", () -> rows(rv) == 1 && name(row(rv, 0)).equals("Jose Santos"));
        assertEquals(1, table("crew").size());
    }

    /**
     * Reads the displayed name of a list row.
     */
    private String name(View row) {
        return ((TextView) row.findViewById(R.id.nameTV)).getText().toString();
    }

    /** Fills a row's sign on/off form and submits it. */
    private void signForm(View row, String days) {
        // The period is fixed at 1 to 20 January 2025, with a previous balance of 200 and an
        // advance of 100 on every call; only the days value varies.
        pickDate(row, R.id.signInDateRl, 2025, 0, 1);
        pickDate(row, R.id.signOffDateRl, 2025, 0, 20);
        type(row, R.id.noOfDaysET, days);
        type(row, R.id.previousBalanceET, "200");
        type(row, R.id.advancePaymentET, "100");
        row.findViewById(R.id.submitBT).performClick();
    }

    /**
     * Opens the add-button dialog only to read its monthly balance text, then dismisses it so
     * later steps start with no dialog open.
     */
    private String monthly(CrewActivity crew) {
        click(crew, R.id.layoutAddLL);
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.montlyBalanceTV)).getText().toString();
        ShadowDialog.getLatestDialog().dismiss();
        return text;
    }

    /**
     * An empty save must first be rejected with the name message. The document numbers are built
     * from the crew number, e.g. "C-002" gives "T-C-002" and "P-C-002", and all other fields are
     * the same for every member.
     */
    private void add(CrewActivity crew, String name, String number, String rank, String salary) {
        click(crew, R.id.layoutAddLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.addCrewLL).performClick();
        AddCrewActivity add = open(crew, AddCrewActivity.class);
        click(add, R.id.saveTV);
        assertEquals(add.getString(R.string.pleaseEnterName), dialogMessage());
        dialogButton(R.id.btnDismiss);
        type(add, R.id.nameET, name);
        type(add, R.id.crewNoET, number);
        type(add, R.id.touristNoET, "T-" + number);
        date(add, R.id.tpIssueDateRL, 2020, 4, 1);
        type(add, R.id.seamanNoET, "P-" + number);
        date(add, R.id.seamanIssueDateRL, 2021, 5, 1);
        type(add, R.id.placeofBirthET, "Odessa");
        date(add, R.id.dobRL, 1980, 2, 3);
        type(add, R.id.placeOfJoinET, "Constanta");
        type(add, R.id.rankET, rank);
        type(add, R.id.salaryET, salary);
        date(add, R.id.joinDateRL, 2024, 11, 1);
        wheel(add, R.id.nationalityRL, 3);
        click(add, R.id.saveTV);
        assertEquals("Added successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(add);
    }

    /**
     * This overload of type() sets an EditText's text directly, for fields inside a list row
     * rather than on an activity.
     */
    private void type(View row, int id, String text) {
        ((android.widget.EditText) row.findViewById(id)).setText(text);
    }

    /** The row's date fields use the platform date picker dialog. */
    private void pickDate(View row, int field, int year, int month, int day) {
        row.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a month counted from 0, so month 0 with day 1 is 1 January.
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the tasks queued by the positive button before the next
        // field is touched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
