/*
 * Collects one IMO cargo declaration row from five text fields. A submit with any empty field is
 * rejected with an alert naming the first empty one; otherwise the filled model is returned to the
 * caller. The model goes back in the "Model" extra with result code 101 and an empty id, while
 * close or back returns no data.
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
import brarivio.com.brarivio.beans.ism_module.IMO_cargo_DecalarationModel;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class AddForum2IMOActivity extends AppCompatActivity implements View.OnClickListener {
    Activity mActivity = AddForum2IMOActivity.this;
    String TAG = getClass().getSimpleName();
    RelativeLayout closeRL;
    EditText marks_numET, numberPackagesET, descriptionGoodsET, grossWeightET;
    EditText meaurmentET;
    LinearLayout submitLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are held in portrait; devices where the isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_forum2_imo);

        setView();

        submitLL.setOnClickListener(this);

        closeRL.setOnClickListener(this);
    }

    private void setView() {
        closeRL = findViewById(R.id.closeRL);
        marks_numET = findViewById(R.id.marks_numET);
        numberPackagesET = findViewById(R.id.numberPackagesET);
        descriptionGoodsET = findViewById(R.id.descriptionGoodsET);
        grossWeightET = findViewById(R.id.grossWeightET);
        meaurmentET = findViewById(R.id.meaurmentET);
        submitLL = findViewById(R.id.submitLL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeRL:
                // No result is set before finishing, so the caller gets RESULT_CANCELED with no
                // data.
                finish();
                break;

            case R.id.submitLL:
                // The fields are checked in screen order and only the first empty one is reported.
                // The check is an exact equals(""), so a field holding only spaces passes.
                if (marks_numET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_marks_and_numbers));
                } else if (numberPackagesET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_numbers_and_kind_packages));
                } else if (descriptionGoodsET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_description_of_goods));
                } else if (grossWeightET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_gross_weight));
                } else if (meaurmentET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_measurement));
                } else {
                    IMO_cargo_DecalarationModel mModel = new IMO_cargo_DecalarationModel();
                    mModel.setMarks_number(marks_numET.getText().toString());
                    mModel.setPackage_details(numberPackagesET.getText().toString());
                    mModel.setDescription_of_goods(descriptionGoodsET.getText().toString());
                    mModel.setGross_weight(grossWeightET.getText().toString());
                    mModel.setMeasurement(meaurmentET.getText().toString());
                    // The id is set to the empty string; every other field is copied verbatim from
                    // its text box.
                    mModel.setId("");
                    Intent mIntent = new Intent();
                    mIntent.putExtra("Model", mModel);
                    // The result code is 101 rather than RESULT_OK, so a caller must either test
                    // for 101 or ignore the result code.
                    setResult(101, mIntent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // As with close, no result is set, so the caller receives RESULT_CANCELED and no "Model"
        // extra.
        super.onBackPressed();
        finish();
    }
}
