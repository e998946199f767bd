/*
 * Edits one IMO cargo declaration row. It fills five fields from the model passed as "MODEL" and
 * requires each of them to be non-empty. It then returns a new model with the original id and the
 * passed "position" string, using result code 111. Close and back finish without setting a result.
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

public class EditForm2IMOActivity extends AppCompatActivity implements View.OnClickListener {
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    EditText marks_numET, numberPackagesET, descriptionGoodsET, grossWeightET, meaurmentET;
    RelativeLayout closeRL;
    LinearLayout updateLL;
    IMO_cargo_DecalarationModel mModel;
    /**
     * Read with getStringExtra, so the caller has to put "position" as a String; it is sent back
     * unchanged.
     */
    String strPosition = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        setContentView(R.layout.activity_edit_form2_imo);
        setView();
        updateLL.setOnClickListener(this);
        closeRL.setOnClickListener(this);
    }
    private void setView() {
        closeRL = (RelativeLayout) findViewById(R.id.closeRL);
        marks_numET = (EditText) findViewById(R.id.marks_numET);
        numberPackagesET = (EditText) findViewById(R.id.numberPackagesET);
        descriptionGoodsET = (EditText) findViewById(R.id.descriptionGoodsET);
        grossWeightET = (EditText) findViewById(R.id.grossWeightET);
        meaurmentET = (EditText) findViewById(R.id.meaurmentET);
        updateLL =(LinearLayout)findViewById(R.id.updateLL);
        // mModel is dereferenced right away, so starting this screen without a "MODEL" extra
        // throws here.
        if (getIntent()!=null) {
            mModel = (IMO_cargo_DecalarationModel) getIntent().getSerializableExtra("MODEL");
            strPosition = getIntent().getStringExtra("position");
            marks_numET.setText(mModel.getMarks_number());
            numberPackagesET.setText(mModel.getPackage_details());
            descriptionGoodsET.setText(mModel.getDescription_of_goods());
            grossWeightET.setText(mModel.getGross_weight());
            meaurmentET.setText(mModel.getMeasurement());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeRL:
                finish();
                break;
            case R.id.updateLL:
                // Fields are checked in screen order, and the first empty one raises its alert and
                // stops the check. A value of only spaces counts as filled.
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
                    // A new model is built instead of changing the one passed in. Copying the id
                    // lets the caller match the row to its stored record.
                    IMO_cargo_DecalarationModel mInnerModel = new IMO_cargo_DecalarationModel();
                    mInnerModel.setMarks_number(marks_numET.getText().toString());
                    mInnerModel.setPackage_details(numberPackagesET.getText().toString());
                    mInnerModel.setDescription_of_goods(descriptionGoodsET.getText().toString());
                    mInnerModel.setGross_weight(grossWeightET.getText().toString());
                    mInnerModel.setMeasurement(meaurmentET.getText().toString());
                    mInnerModel.setId(mModel.getId());
                    Intent intent = new Intent();
                    intent.putExtra("Model",mInnerModel);
                    intent.putExtra("position",strPosition);
                    // The caller receives 111 as the result code, with the row under "Model" and
                    // the position under "position".
                    setResult(111,intent);
                    finish();
                }
                break;

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
