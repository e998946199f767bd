/*
 * Collects a new invoice line item (serial number, quantity, unit price and description) and
 * returns it to the caller. Pressing save runs setUpSaveClick. It builds an InvoiceAddItemModel
 * holding the unit price as text and the line total as text, puts it under the "Model" extra with
 * result code 101, and finishes. The close control just goes back, so no result intent is set.
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.InvoiceAddItemModel;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class AddItemInvoiceActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = this;
    EditText serailNoET;
    EditText quantityET;
    EditText priceET;
    EditText descriptionET;
    LinearLayout saveLL;
    RelativeLayout closeRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_item_invoice);
        setViews();
        closeRL.setOnClickListener(this);
        saveLL.setOnClickListener(this);
    }

    private void setViews() {
        serailNoET = (EditText) findViewById(R.id.serailNoET);
        quantityET = (EditText) findViewById(R.id.quantityET);
        priceET = (EditText) findViewById(R.id.priceET);
        descriptionET = (EditText) findViewById(R.id.descriptionET);
        saveLL = (LinearLayout) findViewById(R.id.saveLL);
        closeRL = (RelativeLayout) findViewById(R.id.closeRL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeRL:
                onBackPressed();
                break;
            case R.id.saveLL:
                setUpSaveClick();
                break;
        }
    }

    private void setUpSaveClick() {
        // Each field is trimmed before the empty check, so input of only spaces is rejected. The
        // first empty field shows an alert titled with the app name and stops.
        if (serailNoET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_item_serial_number));
        } else if (quantityET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_quantity_));
        } else if (priceET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_price));
        } else if (descriptionET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_description));
        } else {
            InvoiceAddItemModel mModel = new InvoiceAddItemModel();
            mModel.setItem(serailNoET.getText().toString());
            // Quantity must be whole-number text because Integer.parseInt is used. Price only
            // needs to parse as a double.
            mModel.setQuantity(Integer.parseInt(quantityET.getText().toString()));
            mModel.setUnitprice(priceET.getText().toString());
            mModel.setDescription(descriptionET.getText().toString());
            // For example, price "40" and quantity "3" give 120.0, which is stored as "120.0".
            double total = Double.parseDouble(priceET.getText().toString()) * Double.parseDouble(quantityET.getText().toString());
            mModel.setTotalAmount(String.valueOf(total));
            Intent i = new Intent();
            i.putExtra("Model", mModel);
            // The caller identifies a new item by code 101 and reads it from the "Model" extra.
            setResult(101, i);
            finish();
            overridePendingTransitionExit();
        }
    }
}
