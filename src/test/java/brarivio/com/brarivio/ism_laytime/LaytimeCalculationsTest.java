/*
 * Drives the laytime screens through one voyage and one calculation, then checks the saved figures
 * in the calculation list, a copy, the result tab of that copy, the send actions and a delete. The
 * voyage list is reopened after each save so that the calculation list reloads what was stored.
 * The demurrage total at the top of the list is checked as rows are added and removed.
 */
package brarivio.com.brarivio.ism_laytime;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.lay_time_calculation_module.Add_LayTime_CalCulationActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_CalculationList;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_ListActivity;

import static org.junit.Assert.assertEquals;

/** J37: the laytime calculations of a voyage. */
public class LaytimeCalculationsTest extends IsmTestCase {

    @Test
    public void copyReopenViewSendAndDeleteCalculations() {
        LT_ListActivity voyages = openLaytime();
        ok("No record found.");
        click(voyages, R.id.rightRL);
        voyageForm("", "VOY-8");
        menu(awaitRows(voyages, R.id.dataRV, 1), 0, R.id.viewRL);
        // With no calculation yet, the list goes straight on to the editor, so the editor is
        // reached through both screens.
        Add_LayTime_CalCulationActivity editor = next(next(voyages, LT_CalculationList.class), Add_LayTime_CalCulationActivity.class);
        settle();

        // a calculation: CP terms, then 12000 t at 4000 t a day from 10 March 08:00 to 13 March 14:00
        type(editor, R.id.edit_cip, "Santos");
        pick(editor, R.id.selectCurrencySpinner, 2);
        // These terms fields only get a placeholder, since only the route is read back later.
        for (int id : new int[] {R.id.edit_vessel, R.id.edit_account, R.id.edit_details, R.id.edit_remarks}) type(editor, id, "x");
        type(editor, R.id.edit_from_to, "Santos / Hamburg");
        click(editor, R.id.submitRL);
        ok("Saved successfully");
        // the daily working tab saved before any times: it has no list yet
        click(editor, R.id.daily_workingRL);
        settle();
        click(editor, R.id.submitLL);
        ok("Saved successfully");
        settle();
        click(editor, R.id.shipDetailsRL);
        settle();
        type(editor, R.id.edit_QuantityET, "12000");
        type(editor, R.id.edit_DiscahrgingET, "4000");
        type(editor, R.id.edit_DemurrageET, "8000");
        // The laytime span runs 3 days 6 hours against 12000 / 4000 = 3 days allowed, which leaves
        // 6 hours on demurrage.
        put(editor, R.id.text_date1_TL_TV, "10-03-2025");
        put(editor, R.id.text_Time1_TL_TV, "08:00");
        put(editor, R.id.text_date2_TL_TV, "13-03-2025");
        put(editor, R.id.text_Time2_TL_TV, "14:00");
        click(editor, R.id.submitTV);
        ok("Saved successfully");
        click(editor, R.id.leftRL);

        back(voyages);
        menu(awaitRows(voyages, R.id.dataRV, 1), 0, R.id.viewRL);
        LT_CalculationList list = next(voyages, LT_CalculationList.class);
        RecyclerView rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("Santos / Hamburg", rowText(row(rv, 0), R.id.fromandtoTV));
        assertEquals("3 Days 06 Hours 00 Minutes", rowText(row(rv, 0), R.id.laytime_usedTV));
        // 6 hours is a quarter of a day, and a quarter of the 8000 daily demurrage rate gives
        // 2000.00.
        assertEquals("2000.00", rowText(row(rv, 0), R.id.amount_TV));
        assertEquals("Demurrage Total\n2000.00", text(list, R.id.demurrageTV));

        menu(rv, 0, R.id.copyRL);
        yes("Are you sure you want to copy this item?");
        ok("Calculation copied successfully");
        rv = awaitRows(list, R.id.dataRV, 2);
        // The total sums both rows: 2000.00 for the original plus 2000.00 for the copy.
        assertEquals("Demurrage Total\n4000.00", text(list, R.id.demurrageTV));

        // the copy reopened: its terms load, and the result tab works from the stand-in's figures
        menu(rv, 1, R.id.editRL);
        Add_LayTime_CalCulationActivity copy = next(list, Add_LayTime_CalCulationActivity.class);
        waitFor("the copied terms", () -> text(copy, R.id.edit_from_to).equals("Santos / Hamburg"));
        click(copy, R.id.lay_time_DetailsRL);
        assertEquals("on Demurrage", text(copy, R.id.titleDemurgeTV));
        assertEquals("0 Days 06 Hours 00 Minutes", text(copy, R.id.once_demurrage1TV));
        // Spinner position 2 was picked for the original and shows here as EURO, so the currency
        // is carried by the copy.
        assertEquals("Demurrage Amount(EURO)", text(copy, R.id.detailTV));
        assertEquals("2000.00", text(copy, R.id.demurrageTextTV));
        click(copy, R.id.leftRL);

        back(list);
        rv = awaitRows(list, R.id.dataRV, 2);
        // Row 1 is the copy, and the map returned for its send actions is expected to carry this
        // subject.
        assertEquals("Laytime Statement", previewPrintDownloadMail(list, rv, 1).get("subject"));
        // a copy declined, then a delete confirmed: the row is deleted, not copied
        menu(rv, 0, R.id.copyRL);
        message("Are you sure you want to copy this item?");
        clickDialog(R.id.cancelBT);
        menu(rv, 0, R.id.deleteRL);
        yes("Are you sure you want to delete this item?");
        awaitRows(list, R.id.dataRV, 1);
        // One calculation is left in the stored table, matching the single row on screen.
        assertEquals(1, table("laytime_lists").size());
    }
}
