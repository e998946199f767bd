/*
 * Checks the editor's refusals: a laytime completion before commencement, a further period on a
 * day already fully counted, and a period that ends before it starts. It then adds and removes a
 * period to show the hours used going back. It ends on a despatch result under the average option.
 */
package brarivio.com.brarivio.ism_laytime;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.lay_time_calculation_module.Add_LayTime_CalCulationActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.AddWorkingDetailsActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.EditWorkingDetailsActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_CalculationList;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_ListActivity;

import static org.junit.Assert.assertEquals;

/** The checks the laytime editor makes on times and working periods (J38). */
public class LaytimeRulesTest extends IsmTestCase {

    @Test
    public void timesAndPeriodsThatDoNotFitAreRefused() {
        LT_ListActivity voyages = openLaytime();
        ok("No record found.");
        click(voyages, R.id.rightRL);
        voyageForm("", "VOY-9");
        menu(awaitRows(voyages, R.id.dataRV, 1), 0, R.id.viewRL);
        Add_LayTime_CalCulationActivity editor = next(next(voyages, LT_CalculationList.class), Add_LayTime_CalCulationActivity.class);
        settle();

        // completion before commencement is refused; the other dates are in order
        click(editor, R.id.shipDetailsRL);
        settle();
        type(editor, R.id.edit_QuantityET, "9000");
        type(editor, R.id.edit_DiscahrgingET, "3000");
        // the quantity cleared and typed again while the rate stands
        type(editor, R.id.edit_QuantityET, "");
        // 9000 / 3000 gives the 3 days allowed used in the result below.
        type(editor, R.id.edit_QuantityET, "9000");
        click(editor, R.id.averageRB);
        type(editor, R.id.edit_DemurrageET, "6000");
        // With the average option chosen, the despatch rate reads 00.00, not half the 6000
        // demurrage rate.
        assertEquals("00.00", text(editor, R.id.text_DespatchTV));
        int[] dates = {R.id.text_date1TV, R.id.text_date2TV, R.id.text_date3TV, R.id.text_date4TV, R.id.text_date1_TL_TV};
        for (int id : dates) put(editor, id, "01-04-2025");
        put(editor, R.id.text_Time1_TL_TV, "06:00");
        put(editor, R.id.text_date2_TL_TV, "31-03-2025");
        put(editor, R.id.text_Time2_TL_TV, "18:00");
        click(editor, R.id.submitTV);
        // Completion on 31 March 18:00 falls before commencement on 1 April 06:00, so it is
        // refused.
        ok("The end date must be after the start date.");
        put(editor, R.id.text_date2_TL_TV, "03-04-2025");
        click(editor, R.id.submitTV);
        ok("Saved successfully");

        // a fully counted day takes no further period; a period cannot end before it starts
        click(editor, R.id.daily_workingRL);
        RecyclerView periods = awaitRows(editor, R.id.dateRV, 3);
        // 1 April 06:00 to 3 April 18:00 is 18 + 24 + 18 = 60 hours over three daily periods.
        assertEquals("60:00", text(editor, R.id.time_used_hrsTV));
        clickIn(row(periods, 1), R.id.delRL);
        // 2 April already counts all 24 hours, so no further period can be added to it.
        ok("No more data can be added for 02-04-2025");
        clickIn(row(periods, 1), R.id.editRL);
        EditWorkingDetailsActivity edit = next(editor, EditWorkingDetailsActivity.class);
        put(edit, R.id.fromTV, "10:00");
        put(edit, R.id.toTV, "08:00");
        // The end time is checked as soon as it is set.
        ok("Please enter Time To larger than Time From");
        put(edit, R.id.toTV, "20:00");
        assertEquals("10:00", text(edit, R.id.hoursET));
        click(edit, R.id.submitLL);
        returnTo(editor, edit);
        // 2 April drops from 24 hours to the 10 hours from 10:00 to 20:00: 60 - 24 + 10 = 46.
        assertEquals("46:00", text(editor, R.id.time_used_hrsTV));

        // a period added on this device can be taken out again before saving
        clickIn(row(awaitRows(editor, R.id.dateRV, 3), 1), R.id.delRL);
        AddWorkingDetailsActivity late = next(editor, AddWorkingDetailsActivity.class);
        // The new period begins where the edited one ends.
        assertEquals("20:00", text(late, R.id.fromTV));
        click(late, R.id.submitLL);
        advance(1000);
        returnTo(editor, late);
        periods = awaitRows(editor, R.id.dateRV, 4);
        // The new period adds 4 hours, so it runs from 20:00 to midnight.
        assertEquals("50:00", text(editor, R.id.time_used_hrsTV));
        clickIn(row(periods, 2), R.id.delRL);
        // Deleting the added row, the third period, brings both the row count and the hours back.
        awaitRows(editor, R.id.dateRV, 3);
        assertEquals("46:00", text(editor, R.id.time_used_hrsTV));

        // 3 days allowed, 46 hours used: on despatch, at no despatch rate (average option)
        click(editor, R.id.lay_time_DetailsRL);
        assertEquals("on Despatch", text(editor, R.id.titleDemurgeTV));
        // 3 days is 72 hours, and 72 - 46 = 26 hours, which is 1 day 2 hours on despatch at the
        // 00.00 rate.
        assertEquals("1 Days 02 Hours 00 Minutes", text(editor, R.id.once_demurrage1TV));
        assertEquals("-0.00", text(editor, R.id.demurrageTextTV));
    }
}
