/*
 * Checks two rules behind the record screens, using bunker rows seeded into the server. The first
 * test seeds one bunker per due status and runs each status filter of the search screen against
 * the list. The second signs in as a SuperUser and checks that the add and edit controls are
 * hidden and that mailing needs a checked row. The search helper reads the supplier column of
 * every listed row after the search screen returns its choice.
 */
package brarivio.com.brarivio.records_b;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.DetailsBunkerActivity;
import brarivio.com.brarivio.activities.SearchBunker;

import static org.junit.Assert.assertEquals;

/** Rules the record jobs rest on: the status searches and what a company's SuperUser may do. */
public class RecordRulesTest extends RecordsTestCase {

    @Test
    public void statusSearchesFilterByTheDueStatusTheServerReckons() {
        // Three days ahead in the dd-MM-yyyy form the rows use, inside the 5-day reminder set by
        // bunker(), so it counts as due soon.
        String soon = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        bunker("Due Soon Ltd", soon, "No");
        bunker("Late Ltd", "01-02-2021", "No");
        bunker("Settled Ltd", "01-02-2021", "Yes");
        bunker("Later Ltd", "01-02-2099", "No");
        BunkerActivity list = tile(signInAsCompany(), R.id.bunkerLL, BunkerActivity.class);
        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("four rows", () -> rows(rv) == 4);

        // S1 lists due-soon rows, S2 those not yet due, S3 the paid ones and S4 the overdue unpaid
        // ones.
        assertEquals("[Due Soon Ltd]", search(list, rv, R.id.layoutS1LL));
        assertEquals("[Later Ltd]", search(list, rv, R.id.layoutS2LL));
        assertEquals("[Settled Ltd]", search(list, rv, R.id.layoutS3LL));
        assertEquals("[Late Ltd]", search(list, rv, R.id.layoutS4LL));
    }

    @Test
    public void aSuperUserReadsRecordsButNeitherAddsNorEditsAndMailsOnlyWhatIsChecked() {
        bunker("Aegean Fuels", "01-02-2099", "No");
        BunkerActivity list = tile(signInAsUser(), R.id.bunkerLL, BunkerActivity.class);
        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("the row", () -> rows(rv) == 1);
        assertEquals(View.INVISIBLE, list.findViewById(R.id.layoutAddLL).getVisibility());
        click(list, R.id.layoutMailLL);
        // With no row checked, mailing stops at this message.
        assertEquals(list.getString(R.string.please_select_at_list_one_bunker), dialogMessage());
        dialogButton(R.id.btnDismiss);

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailsBunkerActivity details = open(list, DetailsBunkerActivity.class);
        waitFor("the details", () -> text(details, R.id.suppliersTV).equals("Aegean Fuels"));
        // A SuperUser can open the details but the edit control stays hidden.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.txtEditTV).getVisibility());
    }

    /** Picks a status on the search screen and returns the suppliers listed. */
    private String search(BunkerActivity list, RecyclerView rv, int status) {
        click(list, R.id.layoutSearchLL);
        SearchBunker search = open(list, SearchBunker.class);
        click(search, status);
        back(search);
        List<String> out = new ArrayList<>();
        // Each row's itemDateTV view holds the supplier, as the expected lists show.
        for (int i = 0; i < rows(rv); i++) out.add(((TextView) row(rv, i).findViewById(R.id.itemDateTV)).getText().toString());
        return out.toString();
    }

    private void bunker(String supplier, String due, String paid) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("vessel_id", "20");
        b.put("suppliers", supplier);
        b.put("due_date", due);
        // The reminder value, in days, sets how near the due date must be for due soon.
        b.put("reminder", "5");
        b.put("paid", paid);
        server.store().insert("bunkers", b);
    }
}
