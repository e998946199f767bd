/*
 * Walks one new calculation through every tab of the laytime editor: the CP terms with their
 * validation, a failed and then a working ship-details load, ship and port times, an excluded day,
 * the daily working periods and the result. Each step builds on the one before. The excluded rain
 * shows as a not-counted period, the edited and added periods change the hours used, and the
 * result tab and the stored record take those hours. The voyage's calculation list is checked at
 * the end against what was saved.
 */
package brarivio.com.brarivio.ism_laytime;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.lay_time_calculation_module.AddExcludedDaysActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.AddWorkingDetailsActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.Add_LayTime_CalCulationActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.EditWorkingDetailsActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.ExcludedDaysListActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_CalculationList;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_ListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J38: the laytime editor, from CP terms to the laytime result. */
public class LaytimeEditorTest extends IsmTestCase {

    @Test
    public void enterTermsTimesPeriodsAndExcludedDaysAndGetTheResult() {
        LT_ListActivity voyages = openLaytime();
        ok("No record found.");
        click(voyages, R.id.rightRL);
        voyageForm("", "VOY-7");
        menu(awaitRows(voyages, R.id.dataRV, 1), 0, R.id.viewRL);
        LT_CalculationList calculations = next(voyages, LT_CalculationList.class);
        // no calculation yet: the list opens the editor on a new one
        Add_LayTime_CalCulationActivity editor = next(calculations, Add_LayTime_CalCulationActivity.class);
        settle();
        // The list finishes itself once it has handed over to the editor for a first calculation.
        assertTrue(calculations.isFinishing());

        // CP terms
        click(editor, R.id.submitRL);
        // Submitting blank terms is refused before anything is stored.
        ok("Please enter from.");
        type(editor, R.id.edit_cip, "Santos");
        pick(editor, R.id.selectCurrencySpinner, 1);
        type(editor, R.id.edit_vessel, "Northern Star");
        type(editor, R.id.edit_account, "Oceanic Traders");
        type(editor, R.id.edit_from_to, "Santos / Rotterdam");
        type(editor, R.id.edit_details, "Gencon 94");
        type(editor, R.id.edit_remarks, "SHINC");
        click(editor, R.id.submitRL);
        ok("Saved successfully");
        Map<String, Object> stored = table("laytime_lists").get(0);
        // Currency spinner position 1 is stored as USD.
        assertEquals("USD", stored.get("cp_currency"));
        assertEquals("Oceanic Traders", stored.get("cp_account"));

        // ship details that cannot be fetched are told, not left as a blank form
        System.setProperty("brarivio.server", server.baseUrl() + "files/none/");
        click(editor, R.id.shipDetailsRL);
        ok("Unable to load ship details. Please try again.");
        System.setProperty("brarivio.server", server.baseUrl());

        // ship and port times: 27000 t at 6000 t a day allow 4.5 days; despatch is half demurrage
        click(editor, R.id.shipDetailsRL);
        settle();
        type(editor, R.id.edit_AtET, "Santos");
        type(editor, R.id.edit_QuantityET, "27000");
        type(editor, R.id.edit_DiscahrgingET, "6000");
        type(editor, R.id.edit_DemurrageET, "12000");
        // 27000 / 6000 gives 4.5 days allowed, which is 4 days 12 hours; despatch 6000 is half the
        // 12000 demurrage rate.
        assertEquals("4.5", text(editor, R.id.text_NaNTV));
        assertEquals("4 Days 12 Hours 00 Minutes", text(editor, R.id.text_NAN_DaysTV));
        assertEquals("6000", text(editor, R.id.text_DespatchTV));
        put(editor, R.id.text_date1TV, "09-03-2025");
        put(editor, R.id.text_Time1TV, "18:00");
        put(editor, R.id.text_date2TV, "09-03-2025");
        put(editor, R.id.text_Time2TV, "20:00");
        put(editor, R.id.text_date3TV, "10-03-2025");
        put(editor, R.id.text_Time3TV, "06:00");
        put(editor, R.id.text_date4TV, "10-03-2025");
        put(editor, R.id.text_Time4TV, "07:00");
        put(editor, R.id.text_date1_TL_TV, "08-03-2025");
        put(editor, R.id.text_Time1_TL_TV, "08:00");
        put(editor, R.id.text_date2_TL_TV, "15-03-2025");
        put(editor, R.id.text_Time2_TL_TV, "22:00");
        click(editor, R.id.submitTV);
        // Laytime commencing on 8 March falls before the 9 March times entered above, so it is
        // refused until it is moved to 10 March.
        ok("The start date must be after the vessel's arrival date.");
        put(editor, R.id.text_date1_TL_TV, "10-03-2025");
        click(editor, R.id.submitTV);
        ok("Saved successfully");

        // an excluded day: rain on 11 March from 12:00 to 18:00
        click(editor, R.id.excludedDaysTV);
        // With no excluded day stored, the list opens empty.
        ExcludedDaysListActivity excluded = next(editor, ExcludedDaysListActivity.class);
        ok("No record found");
        click(excluded, R.id.rightRL);
        AddExcludedDaysActivity day = next(excluded, AddExcludedDaysActivity.class);
        // the date picker names the weekday of the day picked: 1 March 2100 is a Monday
        day.findViewById(R.id.dateTV).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePickerDialog counts months from zero, so month 2 is March.
        picker.updateDate(2100, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the picker to close", () -> !picker.isShowing());
        assertEquals("01-03-2100", text(day, R.id.dateTV));
        assertEquals("Monday", text(day, R.id.dayTV));
        // The date picked above is overwritten with the real excluded day and its weekday.
        put(day, R.id.dateTV, "11-03-2025");
        put(day, R.id.dayTV, "Tuesday");
        put(day, R.id.fromTV, "12:00");
        put(day, R.id.toTV, "18:00");
        type(day, R.id.remarksET, "Rain");
        click(day, R.id.submitLL);
        // The add screen closes back to the list, which must then show the one day.
        returnTo(excluded, day);
        awaitRows(excluded, R.id.dataRV, 1);
        click(excluded, R.id.submitClickLL);
        waitFor("the excluded days saved", excluded::isFinishing);
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());

        // working periods: one a day from laytime commenced to completion, the rain not counted
        click(editor, R.id.daily_workingRL);
        // Eight periods: 10 March; 11 March split into before, during and after the rain; then 12
        // to 15 March.
        RecyclerView periods = awaitRows(editor, R.id.dateRV, 8);
        // 10 March 08:00 to 15 March 22:00 is 134 hours; less the 6 rain hours, that gives 128:00.
        assertEquals("128:00", text(editor, R.id.time_used_hrsTV));
        assertEquals("X", rowText(row(periods, 2), R.id.notCountedTV));
        assertEquals("Rain", rowText(row(periods, 2), R.id.remarkTV));
        assertEquals("Wednesday", rowText(row(periods, 4), R.id.dayTV));
        // 12 March: work until noon, then a strike not counted
        clickIn(row(periods, 4), R.id.editRL);
        EditWorkingDetailsActivity edit = next(editor, EditWorkingDetailsActivity.class);
        put(edit, R.id.toTV, "12:00");
        // The hours field follows the new end time and reads 12:00.
        assertEquals("12:00", text(edit, R.id.hoursET));
        click(edit, R.id.submitLL);
        returnTo(editor, edit);
        // The row's second button adds a further period to that day.
        clickIn(row(awaitRows(editor, R.id.dateRV, 8), 4), R.id.delRL);
        AddWorkingDetailsActivity strike = next(editor, AddWorkingDetailsActivity.class);
        // The added period starts where the edited one now ends and runs to the end of the day.
        assertEquals("12:00", text(strike, R.id.fromTV));
        assertEquals("24:00", text(strike, R.id.toTV));
        type(strike, R.id.not_countedET, "X");
        type(strike, R.id.remarksET, "Strike");
        click(strike, R.id.submitLL);
        advance(1000);
        returnTo(editor, strike);
        periods = awaitRows(editor, R.id.dateRV, 9);
        assertEquals("Strike", rowText(row(periods, 5), R.id.remarkTV));
        // The 12 strike hours are not counted: 128 - 12 = 116 hours, which is 4 days 20 hours.
        assertEquals("116:00", text(editor, R.id.time_used_hrsTV));
        assertEquals("4 Days 20 Hours 00 Minutes", text(editor, R.id.time_usedDayTV));
        click(editor, R.id.submitLL);
        ok("Saved successfully");
        awaitRows(editor, R.id.dateRV, 9);

        // the result: 4.5 days allowed, 116 hours used, a third of a day on demurrage at 12000 a day
        click(editor, R.id.lay_time_DetailsRL);
        assertEquals("4 Days 12 Hours 00 Minutes", text(editor, R.id.timeallowed1TV));
        assertEquals("4 Days 20 Hours 00 Minutes", text(editor, R.id.time_used1TV));
        assertEquals("4.8333", text(editor, R.id.time_used2TV));
        assertEquals("on Demurrage", text(editor, R.id.titleDemurgeTV));
        // 116 hours used less 108 allowed leaves 8 hours, a third of a day, and a third of 12000
        // is 4000.00; 116 / 24 gives the 4.8333 days above.
        assertEquals("0 Days 08 Hours 00 Minutes", text(editor, R.id.once_demurrage1TV));
        assertEquals("Demurrage Amount(USD)", text(editor, R.id.detailTV));
        assertEquals("4000.00", text(editor, R.id.demurrageTextTV));
        click(editor, R.id.rightRL);
        preview(editor);
        // Submitting from the result tab saves the calculation and closes the editor.
        click(editor, R.id.submitLL);
        waitFor("the editor to close", editor::isFinishing);

        stored = table("laytime_lists").get(0);
        // The result amount is stored on the calculation record as shown.
        assertEquals("4000.00", stored.get("demm_desp_amount"));
        // the list of the voyage's calculations shows the figures saved
        back(voyages);
        menu(awaitRows(voyages, R.id.dataRV, 1), 0, R.id.viewRL);
        LT_CalculationList list = next(voyages, LT_CalculationList.class);
        RecyclerView rv = awaitRows(list, R.id.dataRV, 1);
        assertEquals("4 Days 20 Hours 00 Minutes", rowText(row(rv, 0), R.id.laytime_usedTV));
        assertEquals("4000.00", rowText(row(rv, 0), R.id.amount_TV));
        assertEquals("Demurrage Total\n4000.00", text(list, R.id.demurrageTV));
    }
}
