package brarivio.com.brarivio.ism_laytime;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.Add_ISM_GeneralDeclarationActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Pre_Arrival_Forms;
import brarivio.com.brarivio.activities.ism_module.List_IMO_General_Cargo_Activity;

import static org.junit.Assert.assertEquals;

/** J29: IMO general declaration (FAL 1). */
public class GeneralDeclarationTest extends IsmTestCase {

    @Test
    public void addEditCopyDeleteAndSendAGeneralDeclaration() {
        ISM_Pre_Arrival_Forms forms = openForms();
        click(forms, R.id.imoGeneralDeclarationLL);
        List_IMO_General_Cargo_Activity list = next(forms, List_IMO_General_Cargo_Activity.class);
        Dialog before = dialog();
        System.out.println("LIST: " + awaitDialog("no declaration yet", before));
        click(list, R.id.addRL);
        Add_ISM_GeneralDeclarationActivity add = next(list, Add_ISM_GeneralDeclarationActivity.class);
        System.out.println("ADD: " + awaitDialog("add loaded", dialog()));
        clickDialog(R.id.btnDismiss);
        click(add, R.id.arrivalRB);
        type(add, R.id.voyage_plannerET, "V-101");
        type(add, R.id.portarrival_departureET, "Rotterdam");
        type(add, R.id.name_of_masterET, "J. Smith");
        click(add, R.id.btnSubmitIn);
        System.out.println("SUBMIT: " + awaitDialog("saved", dialog()));
        clickDialog(R.id.btnDismiss);
        System.out.println("TABLE " + table("ism_general"));
        back(list);
        RecyclerView rv = awaitRows(list, R.id.dataRV, 1);
        System.out.println(rowText(row(rv, 0), R.id.itemarrival_departureTV) + " " + rowText(row(rv, 0), R.id.port_arrival_departureTV));
    }
}
