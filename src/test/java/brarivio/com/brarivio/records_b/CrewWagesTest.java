/*
 * Drives the crew wage screens end to end against the test server. Rows go into its store, the
 * company signs in, and the crew screen's menu sheet leads to the salary sheet or to the master's
 * expenses. Each test acts through views and dialogs, then checks three things: what the screen
 * shows, what the server's tables hold, and the text of the PDF whose address the download service
 * receives. The crew helper must run before crewScreen, which waits for at least one crew row. The
 * month field ties stored rows, PDFs and the history to the current calendar month.
 */
package brarivio.com.brarivio.records_b;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddCategoryOfExpenseActivity;
import brarivio.com.brarivio.activities.CrewActivity;
import brarivio.com.brarivio.activities.CrewExpenseSalaryActivity;
import brarivio.com.brarivio.activities.EditCategoryOfExpenseActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.companyModulesActivty.AddCashToMasterActivity;
import brarivio.com.brarivio.companyModulesActivty.CashToMasterActivity;
import brarivio.com.brarivio.companyModulesActivty.CategoryOfExpenseActivity;
import brarivio.com.brarivio.companyModulesActivty.CrewMemberExpenseHistory;
import brarivio.com.brarivio.companyModulesActivty.EditCashToMasterActivity;
import brarivio.com.brarivio.companyModulesActivty.MasterExpensiveActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J23 crew wages and master's expenses: the monthly salary sheet (edit a row, mark paid, history,
 * totals, PDF), cash to master, expense categories and the master's totals and PDF. The crew
 * members themselves (J22) are stored in the stand-in first.
 */
public class CrewWagesTest extends RecordsTestCase {

    /**
     * Current month as "yyyy-MM", fixed when the test instance is built. The stored month and the
     * PDF text are compared with it, the signed-off row is stamped with it, and its "-MM" tail is
     * reused to build another year's period.
     */
    private final String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());

    @Test
    public void salarySheetRowsAreEditedMarkedPaidAndDownloaded() {
        // Both members get a previous balance of 200 from the crew helper, and the expected
        // balances below include it.
        crew("Ivan Petrov", "Master", "3000");
        crew("Jose Santos", "Cook", "1500");
        CrewActivity crew = crewScreen();
        CrewExpenseSalaryActivity sheet = menu(crew, R.id.crewExpensesLL, CrewExpenseSalaryActivity.class);
        RecyclerView rv = sheet.findViewById(R.id.recylerRV);
        // One salary row per active crew member.
        waitFor("the salary rows", () -> rows(rv) == 2);

        View cook = row(rv, 1);
        // downLL opens the row before editLL switches it to editing; the fields typed into below
        // live inside that opened row.
        cook.findViewById(R.id.downLL).performClick();
        cook.findViewById(R.id.editLL).performClick();
        ((EditText) cook.findViewById(R.id.overtimeBonusET)).setText("300");
        ((EditText) cook.findViewById(R.id.advancePaymentET)).setText("100");
        cook.findViewById(R.id.submitBT).performClick();
        assertEquals("Updated successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        // 1900.00 is 1500 salary + 300 overtime + 200 previous balance − 100 advance. The row is
        // looked up again on each poll because the list is rebuilt after the update.
        waitFor("the edited row", () -> rows(rv) == 2 && text(row(rv, 1), R.id.liveTV).equals("1900.00"));
        // Index 1 is the cook's stored row; it keeps the overtime as the text typed and is stamped
        // with the current month.
        Map<String, Object> stored = table("crew_expenses").get(1);
        assertEquals("300", stored.get("overtime"));
        assertEquals(month, stored.get("month"));

        // Marking paid takes a confirmation through okBT, then a result dialog whose text is not
        // checked, only dismissed.
        row(rv, 1).findViewById(R.id.paidStatusRL).performClick();
        dialogButton(R.id.okBT);
        dialogMessage();
        dialogButton(R.id.btnDismiss);
        waitFor("the paid row", () -> rows(rv) == 2 && text(row(rv, 1), R.id.paidTV).equals("Yes"));
        assertEquals("Yes", table("crew_expenses").get(1).get("paid"));

        click(sheet, R.id.layoutAddLL);
        // Monthly balance is the salaries alone, 3000 + 1500 = 4500.00. Live balance adds the
        // rest: Ivan's 3000 + 200 = 3200, plus the cook's 1900, gives 5100.00.
        assertEquals("4500.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.monthlyBalanceTV)).getText().toString());
        assertEquals("5100.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.liveBalanceTV)).getText().toString());
        // The permission is granted before the tap so the download goes straight to starting the
        // service.
        shadowOf(sheet.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadPdfRL).performClick();
        String pdf = pdfText(shadowOf(sheet).getNextStartedService().getStringExtra("downloadUrl"));
        assertTrue(pdf, pdf.contains("Jose Santos") && pdf.contains("1900.00") && pdf.contains(month));

        // Ivan's history holds one entry, the current month's.
        row(rv, 0).findViewById(R.id.historyLL).performClick();
        CrewMemberExpenseHistory history = open(sheet, CrewMemberExpenseHistory.class);
        waitFor("the month in the history", () -> rows(history.findViewById(R.id.recylerRV)) == 1);
    }

    @Test
    public void signedOffTabAndAnotherYearAreShownAndDownloaded() {
        crew("Ivan Petrov", "Master", "3000");
        Map<String, Object> off = new LinkedHashMap<>();
        off.put("vessel_id", "20");
        off.put("name", "Jose Santos");
        off.put("monthly_salary", "1500");
        off.put("days_of_service", "30");
        off.put("resigned", "1");
        off.put("month", month);
        // Written straight into crew_expenses with resigned "1" and no crew record, so the active
        // tab still shows one row and the signed-off tab shows this one.
        server.store().insert("crew_expenses", off);
        CrewActivity crew = crewScreen();
        CrewExpenseSalaryActivity sheet = menu(crew, R.id.crewExpensesLL, CrewExpenseSalaryActivity.class);
        RecyclerView rv = sheet.findViewById(R.id.recylerRV);
        waitFor("the active row", () -> rows(rv) == 1);

        // Marking a signed-off row paid brings back the active tab, colours and all.
        click(sheet, R.id.signedoffLL);
        waitFor("the signed-off row", () -> rows(rv) == 1 && text(row(rv, 0), R.id.nameTV).equals("Jose Santos"));
        row(rv, 0).findViewById(R.id.paidStatusRL).performClick();
        dialogButton(R.id.okBT);
        dialogMessage();
        dialogButton(R.id.btnDismiss);
        waitFor("the active row again", () -> rows(rv) == 1 && text(row(rv, 0), R.id.nameTV).equals("Ivan Petrov"));
        // getCurrentTextColor is compared with the white colour resource, so a tab label left in
        // another colour fails here.
        assertEquals(sheet.getColor(R.color.white), ((TextView) sheet.findViewById(R.id.activeTV)).getCurrentTextColor());

        // Done tapped as the year wheel comes to rest: that year's active list and its PDF.
        click(sheet, R.id.searchRL);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        WheelYearPicker years = picker.findViewById(R.id.yearWheel);
        long t = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. The finger
        // goes down at y 300, moves to y 200 within 100 ms and lifts there at 1000 ms, which the
        // assertion below requires to reach a later year.
        years.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 200, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 200, 0));
        // The wheel's year joined with this month's "-MM" tail, e.g. "2027-03" for a wheel on 2027
        // in March. Fixed-width "yyyy-MM" strings sort as dates, so compareTo above zero means a
        // later month.
        String period = years.getCurrentYear() + month.substring(4);
        assertTrue(period, period.compareTo(month) > 0);
        picker.findViewById(R.id.doneTV).performClick();
        // settled() is required too, because the active list already showed Ivan before the year
        // changed.
        waitFor("that year's active row", () -> settled() && rows(rv) == 1 && text(row(rv, 0), R.id.nameTV).equals("Ivan Petrov"));
        click(sheet, R.id.layoutAddLL);
        shadowOf(sheet.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadPdfRL).performClick();
        String url = shadowOf(sheet).getNextStartedService().getStringExtra("downloadUrl");
        // The PDF request carries the chosen period as its search parameter.
        assertTrue(url, url.endsWith("?search=" + period));

        // A reload that fails leaves no row of the emptied list on screen.
        server.stop();
        click(sheet, R.id.searchRL);
        // Done on a fresh picker, with the wheel untouched, asks for the same period again, and
        // that request now fails.
        ShadowDialog.getLatestDialog().findViewById(R.id.doneTV).performClick();
        waitFor("the failed reload", this::settled);
        advance(100);
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void cashToMasterAndExpenseCategoriesMakeTheMastersTotals() {
        crew("Ivan Petrov", "Master", "3000");
        CrewActivity crew = crewScreen();
        MasterExpensiveActivity master = menu(crew, R.id.masterExpensesLL, MasterExpensiveActivity.class);
        // The totals start at 0.00 because no cash entries or categories exist yet.
        waitFor("the totals", () -> text(master, R.id.cashMasterTV).equals("0.00"));

        click(master, R.id.ctmBT);
        CashToMasterActivity cash = open(master, CashToMasterActivity.class);
        // An empty cash list opens with this notice, which is dismissed before adding.
        assertEquals("No data found.", dialogMessage());
        dialogButton(R.id.btnDismiss);
        click(cash, R.id.addLL);
        AddCashToMasterActivity add = open(cash, AddCashToMasterActivity.class);
        type(add, R.id.placeET, "Santos");
        type(add, R.id.amountET, "2000");
        click(add, R.id.saveTV);
        // Place and amount alone are refused until a date is picked.
        assertEquals(add.getString(R.string.pleaseselectdate), dialogMessage());
        dialogButton(R.id.btnDismiss);
        platformDate(add, R.id.dateRL, 5);
        click(add, R.id.saveTV);
        dialogMessage();
        // okBT on the success dialog leaves the form open and cleared for another entry, as the
        // empty place field shows.
        dialogButton(R.id.okBT);
        assertEquals("", text(add, R.id.placeET));
        platformDate(add, R.id.dateRL, 12);
        type(add, R.id.placeET, "Paranagua");
        type(add, R.id.amountET, "500");
        // billRL picks the other payment method; the second stored entry then carries
        // payment_method "2".
        click(add, R.id.billRL);
        click(add, R.id.saveTV);
        dialogMessage();
        // cancelBT is the other choice of that dialog; the screen is then closed with back.
        dialogButton(R.id.cancelBT);
        back(add);
        RecyclerView cashRows = cash.findViewById(R.id.recylerRV);
        waitFor("two cash entries", () -> rows(cashRows) == 2);
        assertEquals("2", table("cash_to_master").get(1).get("payment_method"));

        row(cashRows, 1).findViewById(R.id.itemCard).performClick();
        EditCashToMasterActivity edit = open(cash, EditCashToMasterActivity.class);
        // Only the amount changes: 500 becomes 700.
        type(edit, R.id.amountET, "700");
        click(edit, R.id.saveTV);
        assertEquals("Updated successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(edit);
        // Polled rather than read once, since the update reaches the store after the screen
        // reports it.
        waitFor("the edited amount", () -> "700".equals(table("cash_to_master").get(1).get("amount")));
        cash.onBackPressed();
        back(cash);

        click(master, R.id.coeBT);
        CategoryOfExpenseActivity categories = open(master, CategoryOfExpenseActivity.class);
        dialogMessage();
        dialogButton(R.id.btnDismiss);
        click(categories, R.id.addLL);
        AddCategoryOfExpenseActivity addCategory = open(categories, AddCategoryOfExpenseActivity.class);
        type(addCategory, R.id.coeET, "Provisions");
        type(addCategory, R.id.amountET, "900");
        click(addCategory, R.id.saveTV);
        dialogMessage();
        // Same pair of choices as the cash form: OK to add another category, cancel before
        // leaving.
        dialogButton(R.id.okBT);
        type(addCategory, R.id.coeET, "Port fees");
        type(addCategory, R.id.amountET, "400");
        click(addCategory, R.id.saveTV);
        dialogMessage();
        dialogButton(R.id.cancelBT);
        back(addCategory);
        RecyclerView categoryRows = categories.findViewById(R.id.recylerRV);
        waitFor("two categories", () -> rows(categoryRows) == 2);
        row(categoryRows, 1).findViewById(R.id.itemCard).performClick();
        EditCategoryOfExpenseActivity drop = open(categories, EditCategoryOfExpenseActivity.class);
        // The delete asks for confirmation. It removes the second category, Port fees at 400, and
        // leaves Provisions at 900.
        click(drop, R.id.deleteTV);
        dialogButton(R.id.okBT);
        assertEquals(drop.getString(R.string.itemDeleted), dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(drop);
        waitFor("one category left", () -> rows(categoryRows) == 1);
        categories.onBackPressed();
        back(categories);

        click(master, R.id.searchRL);
        // Done with the wheel untouched reloads the current month's totals.
        ShadowDialog.getLatestDialog().findViewById(R.id.doneTV).performClick();
        // 2700.00 is 2000 + 700 cash to master. Total expense 900.00 is the one category left, and
        // on board 1800.00 is 2700 − 900.
        waitFor("the month's totals", () -> text(master, R.id.cashMasterTV).equals("2700.00"));
        assertEquals("900.00", text(master, R.id.totalExpenseTV));
        assertEquals("1800.00", text(master, R.id.totalOnBoardTV));
        click(master, R.id.downloadLL);
        String pdf = pdfText(shadowOf(master).getNextStartedService().getStringExtra("downloadUrl"));
        assertTrue(pdf, pdf.contains("2700.00") && pdf.contains("Northern Star"));
    }

    /**
     * Signs in as the company, opens the crew tile and waits until the crew list has a row, so at
     * least one crew helper call must come first.
     */
    private CrewActivity crewScreen() {
        MainActivity main = signInAsCompany();
        CrewActivity crew = tile(main, R.id.crewLL, CrewActivity.class);
        waitFor("the crew", () -> rows(crew.findViewById(R.id.crewRV)) > 0);
        return crew;
    }

    /** A row of the crew screen's menu sheet. */
    private <T extends android.app.Activity> T menu(CrewActivity crew, int item, Class<T> screen) {
        // layoutAddLL opens the sheet; the item is tapped in the latest dialog, and the screen it
        // starts is returned as the caller's type.
        click(crew, R.id.layoutAddLL);
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return open(crew, screen);
    }

    /**
     * Stores an active crew member of vessel 20 in the server's crew table, joined 2024-01-01,
     * with a previous balance of 200.
     */
    private void crew(String name, String rank, String salary) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("vessel_id", "20");
        c.put("name", name);
        c.put("rank", rank);
        c.put("nationality", "Greece");
        c.put("salary", salary);
        c.put("join_date", "2024-01-01");
        c.put("resigned", "0");
        c.put("previous_balance", "200");
        server.store().insert("crew", c);
    }

    /**
     * Reads the text of the TextView with the given id under the given view, such as a list row.
     */
    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A day of this month in the platform date picker. */
    private void platformDate(android.app.Activity screen, int field, int day) {
        // The picker opens on the current month, so only the day is changed; days 5 and 12 exist
        // in every month.
        click(screen, field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(d.getDatePicker().getYear(), d.getDatePicker().getMonth(), day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date callback before the caller taps save.
        shadowOf(getMainLooper()).idle();
    }
}
