/*
 * Collects a percentage or fixed-value adjustment for one invoice line item and returns the
 * adjusted figures to the caller. setViews reads the item from the "Model" extra and its
 * "Position", then fills the type spinner and attaches its listener. Picking a spinner entry sets
 * strType. Pressing submit validates the fields and runs submitClick's switch on strType, which
 * computes from quantity times unit price. The filled DiscountModel goes back under "pModel" with
 * the same position and result code 999.
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.DiscountModel;
import brarivio.com.brarivio.beans.invoice_module.InvoiceAddItemModel;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class AddItemDiscountActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = this;
    Spinner typeSpinner;
    EditText discountET;
    EditText descriptionET;
    LinearLayout submitLL;
    RelativeLayout closeRL;
    InvoiceAddItemModel mModel;
    /**
     * An empty string means no usable type is chosen, and submitClick refuses to continue while it
     * stays empty.
     */
    String strType = "";
    /**
     * Defaults to 0 when the intent has no "Position" extra.
     */
    int mPosition;
    ArrayList<DiscountModel> mDiscountModelArrayList = new ArrayList<DiscountModel>();
    /**
     * This single instance is filled in by a successful submit and sent back in the result intent.
     */
    DiscountModel mDiscountModel = new DiscountModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_item_discount);
        setViews();
        closeRL.setOnClickListener(this);
        submitLL.setOnClickListener(this);
        discountET.setOnClickListener(this);
    }

    private void setViews() {
        typeSpinner = (Spinner) findViewById(R.id.typeSpinner);
        discountET = (EditText) findViewById(R.id.discountET);
        descriptionET = (EditText) findViewById(R.id.descriptionET);
        submitLL = (LinearLayout) findViewById(R.id.submitLL);
        closeRL = (RelativeLayout) findViewById(R.id.closeRL);
        if (getIntent() != null) {
            // submitClick later reads this model's quantity and unit price to get the base amount.
            mModel = (InvoiceAddItemModel) getIntent().getSerializableExtra("Model");
            mPosition = getIntent().getIntExtra("Position", 0);
        }
        // The adapter is set before the selection listener is attached in dicountTypeClick.
        setDiscountTypeSpiner();
        dicountTypeClick();
    }

    private void dicountTypeClick() {
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Types are chosen by matching the exact label text of the selected entry. A label
                // outside these five leaves strType at its previous value. The "Discount Type"
                // entry resets it to empty.
                if (parent.getItemAtPosition(position).toString().equals("Add Percentage")) {
                    strType = "ADD";
                } else if (parent.getItemAtPosition(position).toString().equals("Subtract Percentage")) {
                    strType = "SUBTRACT";
                } else if (parent.getItemAtPosition(position).toString().equals("Discount Type")) {
                    strType = "";
                } else if (parent.getItemAtPosition(position).toString().equals("Add Value")) {
                    strType = "ADD_VALUE";
                } else if (parent.getItemAtPosition(position).toString().equals("Subtract Value")) {
                    strType = "SUBTRACT_VALUE";
                }
                // The selected view can be null, so it is cast and restyled to white 13sp text
                // only when present.
                if (view != null) {
                    TextView selectedText = (TextView) view;
                    selectedText.setTextColor(Color.WHITE);
                    selectedText.setTextSize(13);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The closed spinner uses the platform simple_spinner_item row. Each dropdown row inflates
     * item_spinner, or reuses a recycled view, and fills its itemTextView from the same string
     * array.
     */
    private void setDiscountTypeSpiner() {
        final String type[] = getResources().getStringArray(R.array.arrayDiscountType);
        ArrayAdapter<String> MainAddAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, type) {
            @Override
            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                if (cnvtView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    cnvtView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView tvDiscountType = (TextView) cnvtView.findViewById(R.id.itemTextView);
                tvDiscountType.setText(type[position]);

                return cnvtView;
            }
        };
        typeSpinner.setAdapter(MainAddAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only closeRL and submitLL have cases; any other view id falls through with no action.
        switch (v.getId()) {
            case R.id.closeRL:
                onBackPressed();
                break;
            case R.id.submitLL:
                submitClick();
                break;
        }
    }

    private void submitClick() {
        // Checks run in order: type, then value, then description. The first failure shows an
        // alert and returns no result. The value and description checks do not trim, so text made
        // only of spaces passes them.
        if (strType.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_select_discount_type));
        } else if (discountET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_select_discount_value));
        } else if (descriptionET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_description));
        } else {
            // The unit price must parse as a number. The base amount is quantity times unit price,
            // for example 3 × "40" = 120.
            double amount = mModel.getQuantity() * Double.parseDouble(mModel.getUnitprice());
            double totalPrice = 0, percentage = 0, totalText = 0;
            switch (strType) {
                case "ADD":
                    // The String.valueOf round-trip yields the same double as amount.
                    totalPrice = Double.parseDouble(String.valueOf(amount));
                    // The entered text must parse as a number and is read as a percent of the
                    // base. For example, a base of 120 with "10" gives 12, so the total is 132.
                    percentage = (totalPrice * Double.parseDouble(discountET.getText().toString())) / 100;
                    mDiscountModel.setType(strType);
                    mDiscountModel.setAdd_Value(discountET.getText().toString());
                    mDiscountModel.setAdd_description(descriptionET.getText().toString());
                    mDiscountModel.setStrtotalPercentValue(String.valueOf(percentage));
                    totalText = totalPrice + percentage;
                    mDiscountModel.setStrTotalEditAmount(String.valueOf(totalText));
                    mDiscountModelArrayList.add(mDiscountModel);
                    Intent i = new Intent();
                    i.putExtra("pModel", mDiscountModel);
                    i.putExtra("Position", mPosition);
                    // The caller gets code 999 with the model and the same position, so it can
                    // tell which line item to update.
                    setResult(999, i);
                    finish();
                    break;
                // Same as the ADD case, but the percent is taken off and the input goes into the
                // subtract fields. For example, 120 with "10" gives 120 − 12 = 108.
                case "SUBTRACT":
                    totalPrice = Double.parseDouble(String.valueOf(amount));
                    percentage = (totalPrice * Double.parseDouble(discountET.getText().toString())) / 100;
                    mDiscountModel.setType(strType);
                    mDiscountModel.setSubtract_description(descriptionET.getText().toString());
                    mDiscountModel.setSubtract_Value(discountET.getText().toString());
                    mDiscountModel.setStrtotalPercentValue(String.valueOf(percentage));
                    totalText = totalPrice - percentage;
                    mDiscountModel.setStrTotalEditAmount(String.valueOf(totalText));
                    mDiscountModelArrayList.add(mDiscountModel);
                    Intent i1 = new Intent();
                    i1.putExtra("pModel", mDiscountModel);
                    i1.putExtra("Position", mPosition);
                    setResult(999, i1);
                    finish();
                    break;
                // The entered number is used as a fixed amount, not a percent, yet it is still
                // stored through setStrtotalPercentValue. For example, 120 with "15" gives 135.
                case "ADD_VALUE":
                    totalPrice = Double.parseDouble(String.valueOf(amount));
                    percentage = Double.parseDouble(discountET.getText().toString());
                    mDiscountModel.setType(strType);
                    mDiscountModel.setAdd_Value(discountET.getText().toString());
                    mDiscountModel.setAdd_description(descriptionET.getText().toString());
                    mDiscountModel.setStrtotalPercentValue(String.valueOf(percentage));
                    totalText = totalPrice + percentage;
                    mDiscountModel.setStrTotalEditAmount(String.valueOf(totalText));
                    mDiscountModelArrayList.add(mDiscountModel);
                    Intent i2 = new Intent();
                    i2.putExtra("pModel", mDiscountModel);
                    i2.putExtra("Position", mPosition);
                    setResult(999, i2);
                    finish();
                    break;
                // Takes the fixed amount off the base with no lower bound, so 120 with "150" gives
                // −30.
                case "SUBTRACT_VALUE":
                    totalPrice = Double.parseDouble(String.valueOf(amount));
                    percentage = Double.parseDouble(discountET.getText().toString());
                    mDiscountModel.setType(strType);
                    mDiscountModel.setSubtract_description(descriptionET.getText().toString());
                    mDiscountModel.setSubtract_Value(discountET.getText().toString());
                    mDiscountModel.setStrtotalPercentValue(String.valueOf(percentage));
                    totalText = totalPrice - percentage;
                    mDiscountModel.setStrTotalEditAmount(String.valueOf(totalText));
                    mDiscountModelArrayList.add(mDiscountModel);
                    Intent i3 = new Intent();
                    i3.putExtra("pModel", mDiscountModel);
                    i3.putExtra("Position", mPosition);
                    setResult(999, i3);
                    finish();
                    break;
            }
        }
    }

}
