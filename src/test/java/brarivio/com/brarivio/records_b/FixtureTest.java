/*
 * Walks fixture forms through the list screen. Two fixtures are added through the form, one is
 * viewed and edited, the list is searched, the hit is mailed, and the other fixture is deleted.
 * After the steps the server's fixtures table is read, using its own key names such as bokers and
 * fright. The add helper also checks that saving without a fixture date is refused.
 */
package brarivio.com.brarivio.records_b;

import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddFixtureActivity;
import brarivio.com.brarivio.activities.DetailsFixtureActivity;
import brarivio.com.brarivio.activities.EditFixtureActivity;
import brarivio.com.brarivio.activities.FixtureFormActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J21 fixture forms: list, add, view, edit, delete, search, mail. */
public class FixtureTest extends RecordsTestCase {

    @Test
    public void fixturesAreAddedViewedEditedSearchedMailedAndDeleted() {
        MainActivity main = signInAsCompany();
        FixtureFormActivity list = tile(main, R.id.fixtureFormsLL, FixtureFormActivity.class);
        // An empty list shows this notice on opening.
        assertEquals("No record found", dialogMessage());
        dialogButton(R.id.btnDismiss);

        add(list, "FX-101", "Santos", "Soybeans");
        add(list, "FX-102", "Novorossiysk", "Wheat");
        RecyclerView rv = list.findViewById(R.id.recylerRV);
        waitFor("two rows", () -> rows(rv) == 2);
        Map<String, Object> stored = table("fixtures").get(1);
        assertEquals("Wheat", stored.get("cargo_type"));
        // Freight type wheel position 1 is stored as "2" and shown on the details screen as "per
        // ton".
        assertEquals("2", stored.get("freightType"));
        assertEquals("ACME Brokers", stored.get("bokers"));
        assertEquals("18.5", stored.get("fright"));

        row(rv, 0).findViewById(R.id.itemCardView).performClick();
        DetailsFixtureActivity details = open(list, DetailsFixtureActivity.class);
        // portTV on the details screen shows the fixture number.
        assertEquals("FX-101", text(details, R.id.portTV));
        assertEquals("per ton", text(details, R.id.frightTypeTV));
        click(details, R.id.txtEditTV);
        EditFixtureActivity edit = open(details, EditFixtureActivity.class);
        type(edit, R.id.loadingportET, "Paranagua");
        type(edit, R.id.commissionET, "");
        // On the edit screen deleteBT submits the changes, and an empty commission is refused
        // first; txtSaveTV, used further down, deletes.
        click(edit, R.id.deleteBT);
        assertEquals(edit.getString(R.string.pls_commission), dialogMessage());
        dialogButton(R.id.btnDismiss);
        type(edit, R.id.commissionET, "2.5");
        click(edit, R.id.deleteBT);
        assertEquals("Updated successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(edit);
        back(details);
        waitFor("the edited row", () -> rows(rv) == 2);
        // Row 0 of the table is FX-101, the fixture just edited.
        assertEquals("Paranagua", table("fixtures").get(0).get("loading_port"));
        assertEquals("2.5", table("fixtures").get(0).get("commission"));

        type(list, R.id.editSearchET, "wheat");
        ((EditText) list.findViewById(R.id.editSearchET)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        ((EditText) list.findViewById(R.id.editSearchET)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("one search result", () -> rows(rv) == 1);
        ((CheckBox) row(rv, 0).findViewById(R.id.itemCheckCB)).setChecked(true);
        click(list, R.id.layoutMailLL);
        MailListISMActivity mail = open(list, MailListISMActivity.class);
        send(mail, "broker@example.com");
        assertTrue(server.outbox().get(0).get("body").toString().contains("FX-102"));
        back(mail);

        // Back from mail the list shows both fixtures, so row 1, FX-102, is the one deleted.
        waitFor("the full list again", () -> rows(rv) == 2);
        row(rv, 1).findViewById(R.id.itemCardView).performClick();
        DetailsFixtureActivity second = open(list, DetailsFixtureActivity.class);
        click(second, R.id.txtEditTV);
        EditFixtureActivity delete = open(second, EditFixtureActivity.class);
        click(delete, R.id.txtSaveTV);
        assertEquals("Deleted successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(delete);
        back(second);
        waitFor("one row left", () -> rows(rv) == 1);
        assertEquals("FX-101", table("fixtures").get(0).get("fixture_no"));
    }

    /**
     * Opens the add form and checks that a number alone is refused for want of a date. It then
     * fills every field and saves, with the freight type wheel at position 1 and the currency
     * wheel at position 0.
     */
    private void add(FixtureFormActivity list, String number, String port, String cargo) {
        click(list, R.id.layoutAddLL);
        AddFixtureActivity add = open(list, AddFixtureActivity.class);
        type(add, R.id.fixturenoET, number);
        click(add, R.id.txtSaveTV);
        assertEquals(add.getString(R.string.pls_addfixturedate), dialogMessage());
        dialogButton(R.id.btnDismiss);
        date(add, R.id.fixtureDateRL, 2025, 3, 14);
        type(add, R.id.loadingportET, port);
        type(add, R.id.dischargingPortET, "Qingdao");
        type(add, R.id.frightET, "18.5");
        wheel(add, R.id.freightTypeRL, 1);
        wheel(add, R.id.currencyRL, 0);
        type(add, R.id.brokerET, "ACME Brokers");
        type(add, R.id.commissionET, "1.25");
        type(add, R.id.cargoTypeTV, cargo);
        type(add, R.id.cargoQuantityTV, "60000 t");
        type(add, R.id.remarksET, "Laycan April");
        click(add, R.id.txtSaveTV);
        assertEquals("Added successfully", dialogMessage());
        dialogButton(R.id.btnDismiss);
        back(add);
    }
}
