/*
 * Collects the fields of one consignment, checks five of them in a fixed order and builds an
 * ISM_Dangerous_GoodsModel from all thirteen text fields. Every successful submit goes through
 * returnModel, which is the one step the edit subclass overrides to keep the stored id and answer
 * with code 111 plus the list position. Closing the screen returns no result at all. The text
 * fields are package-visible so that the subclass can prefill them after this onCreate has found
 * them.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.ISM_Dangerous_GoodsModel;
import brarivio.com.brarivio.utils.AlertDialogManager;

/**
 * Adds one line (one consignment) to a dangerous goods manifest. The new line, with an empty id, is
 * returned to the caller under "Model" with result code 101. EditDangerousGoodsForum2Activity
 * reuses this form.
 */
public class AddForum2dangersousGoods2Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used as the context for the alert dialogs shown by showMessage.
     */
    Activity mActivity = this;
    RelativeLayout closeRL;
    LinearLayout submitLL;
    /**
     * Package-visible so the edit subclass can write the stored values into them after
     * super.onCreate has looked them up.
     */
    EditText booking_noET, marks_and_noET, package_detailsET, shipping_nameET, classET, un_noET,
            packing_groupET, subsidiary_riskET, flashpointET, marine_pollutantET, mass_gross_netET,
            emsET, storage_positionET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_forum2dangersous_goods2);
        closeRL = findViewById(R.id.closeRL);
        submitLL = findViewById(R.id.submitLL);
        booking_noET = findViewById(R.id.booking_noET);
        marks_and_noET = findViewById(R.id.marks_and_noET);
        package_detailsET = findViewById(R.id.package_detailsET);
        shipping_nameET = findViewById(R.id.shipping_nameET);
        classET = findViewById(R.id.classET);
        un_noET = findViewById(R.id.un_noET);
        packing_groupET = findViewById(R.id.packing_groupET);
        subsidiary_riskET = findViewById(R.id.subsidiary_riskET);
        flashpointET = findViewById(R.id.flashpointET);
        marine_pollutantET = findViewById(R.id.marine_pollutantET);
        mass_gross_netET = findViewById(R.id.mass_gross_netET);
        emsET = findViewById(R.id.emsET);
        storage_positionET = findViewById(R.id.storage_positionET);
        closeRL.setOnClickListener(this);
        submitLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this one listener, so the view id picks the action.
        switch (v.getId()) {
            case R.id.closeRL:
                // Closing sets no result, so the caller keeps its list unchanged.
                finish();
                break;
            case R.id.submitLL:
                // The identifying fields of a consignment are required; only the first empty one
                // is reported.
                if (marks_and_noET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_marks_and_numbers);
                } else if (package_detailsET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_numbers_and_kind_packages);
                } else if (shipping_nameET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_proper_shipping_name);
                } else if (classET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_dangerous_goods_class);
                } else if (un_noET.getText().toString().equals("")) {
                    showMessage(R.string.please_enter_un_number);
                } else {
                    // Fields outside the required five, booking number included, are copied as
                    // typed, so they may be empty strings.
                    ISM_Dangerous_GoodsModel model = new ISM_Dangerous_GoodsModel();
                    model.setBooking_no(booking_noET.getText().toString());
                    model.setMarks_and_no(marks_and_noET.getText().toString());
                    model.setPackage_details(package_detailsET.getText().toString());
                    model.setShipping_name(shipping_nameET.getText().toString());
                    model.setMclass(classET.getText().toString());
                    model.setUn_no(un_noET.getText().toString());
                    model.setPacking_group(packing_groupET.getText().toString());
                    model.setSubsidiary_risk(subsidiary_riskET.getText().toString());
                    model.setFlashpoint(flashpointET.getText().toString());
                    model.setMarine_pollutant(marine_pollutantET.getText().toString());
                    model.setMass_gross_net(mass_gross_netET.getText().toString());
                    model.setEms(emsET.getText().toString());
                    model.setStorage_position(storage_positionET.getText().toString());
                    // The one exit for a valid line; an override here changes what the caller
                    // receives without repeating the checks above.
                    returnModel(model);
                }
                break;
        }
    }

    /**
     * Hands the line back: a new line has an empty id and result code 101.
     */
    void returnModel(ISM_Dangerous_GoodsModel model) {
        // The id is set here rather than when the model is built, so an override of this method
        // can put the stored id in its place instead.
        model.setId("");
        Intent intent = new Intent();
        intent.putExtra("Model", model);
        // The caller can tell an added line (101) from an edited one (111, from the edit subclass)
        // by this code.
        setResult(101, intent);
        finish();
    }

    /**
     * Takes a string resource id and shows it in an alert titled with the app name.
     */
    private void showMessage(int message) {
        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(message));
    }
}
