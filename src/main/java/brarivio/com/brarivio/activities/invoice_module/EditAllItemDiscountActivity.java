/*
 * Reopens an invoice-wide discount or surcharge that was applied earlier, lets the user change it,
 * and returns the revised one to the caller. The AddTotalInvoiceDiscountModel under "Model"
 * presets the spinner and the text fields. The item list under "mArraYList" is summed into
 * mSubTotal, so the adjustment is computed again against the current items and not against any
 * stored total. Submit runs the same checks and four calculations as the add screen and returns a
 * fresh model under "Model" with result code 103.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.AddTotalInvoiceDiscountModel;
import brarivio.com.brarivio.beans.invoice_module.InvoiceAddItemModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

public class EditAllItemDiscountActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout closeRL;
    LinearLayout submitLL;
    Spinner typeSpinner;
    EditText discountET, descriptionET;
    Activity mActivity = this;
    /**
     * Set only through the spinner listener, including for the type that setViews preselects.
     */
    String strType = "";
    String strTotalUnitPrice = "";
    /**
     * The discount being edited; it is read only to fill in the form and is never written back.
     */
    AddTotalInvoiceDiscountModel mModel;
    double mSubTotal = 0;
    double intItems = 0;
    double intUnitPrice = 0;
    double mAmount = 0;
    int mPosition;
    ArrayList<InvoiceAddItemModel> itemsArrayList = new ArrayList<>();
    /**
     * A new object that receives the edited values, so the returned model is separate from mModel.
     */
    AddTotalInvoiceDiscountModel mDiscountModel = new AddTotalInvoiceDiscountModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only devices where the isTablet boolean resource is false are forced to portrait.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_all_item_discount);
        // Assigns the views that the listeners below are attached to, so it has to come first.
        setViews();
        closeRL.setOnClickListener(this);
        submitLL.setOnClickListener(this);
        discountET.setOnClickListener(this);
    }

    private void setViews() {
        typeSpinner = findViewById(R.id.typeSpinner);
        discountET = findViewById(R.id.discountET);
        descriptionET = findViewById(R.id.descriptionET);
        submitLL = findViewById(R.id.submitLL);
        closeRL = findViewById(R.id.closeRL);
        // The adapter and listener go in before the preset below, so setSelection has entries to
        // pick from and the selection it makes can set strType.
        setDiscountTypeSpiner();
        dicountTypeClick();
        if (getIntent() != null) {
            // Both extras are required. A switch on a null String throws NullPointerException, so
            // a missing "Model" stops here, and the list is iterated without a null check.
            mModel = (AddTotalInvoiceDiscountModel) getIntent().getSerializableExtra("Model");
            itemsArrayList = (ArrayList<InvoiceAddItemModel>) getIntent().getSerializableExtra("mArraYList");
            // Spinner indices 1 to 4 must match the order of R.array.arrayDiscountType, because
            // strType is later taken from the label at that position. Add types fill in from the
            // ADD_ fields and subtract types from the Subtract_ fields. A type matching no case
            // leaves the fields blank and the spinner where it was.
            switch (mModel.getDiscountType()) {
                case "Add Percentage":
                    typeSpinner.setSelection(1);
                    discountET.setText(mModel.getADD_DiscountValue());
                    descriptionET.setText(mModel.getADD_Description());
                    break;
                case "Add Value":
                    typeSpinner.setSelection(3);
                    discountET.setText(mModel.getADD_DiscountValue());
                    descriptionET.setText(mModel.getADD_Description());
                    break;
                case "Subtract Percentage":
                    typeSpinner.setSelection(2);
                    discountET.setText(mModel.getSubtract_DiscountValue());
                    descriptionET.setText(mModel.getSubtract_Description());
                    break;
                case "Subtract Value":
                    typeSpinner.setSelection(4);
                    discountET.setText(mModel.getSubtract_DiscountValue());
                    descriptionET.setText(mModel.getSubtract_Description());
                    break;
            }
            // Computes the subtotal in the same way as the add screen: the first total seeds it,
            // each later one adds, and it is rounded through Utilities.getRoundOff2Decimal after
            // every step. Example: "99.99" and "0.02" give 100.01. An empty list keeps 0.
            for (int i = 0; i < itemsArrayList.size(); i++) {
                intItems = itemsArrayList.get(i).getQuantity();
                intUnitPrice = Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
                if (i == 0) {
                    mAmount = intUnitPrice;
                    mSubTotal = mAmount;
                    mSubTotal = Utilities.getRoundOff2Decimal(mSubTotal);
                } else {
                    mAmount = intUnitPrice;
                    mSubTotal = mSubTotal + mAmount;
                    mSubTotal = Utilities.getRoundOff2Decimal(mSubTotal);
                }
            }
            // Two fixed decimals with no grouping, e.g. 100.01 becomes "100.01" and 5 becomes
            // "5.00".
            DecimalFormat decim = new DecimalFormat("###0.00");
            strTotalUnitPrice = decim.format(mSubTotal);
        }
    }

    private void dicountTypeClick() {
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Matches the label at the chosen position against the four type names; "Discount
            // Type" resets strType to empty, and any other label leaves it unchanged.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getItemAtPosition(position).toString().equals("Add Percentage")) {
                    strType = parent.getItemAtPosition(position).toString();
                } else if (parent.getItemAtPosition(position).toString().equals("Subtract Percentage")) {
                    strType = parent.getItemAtPosition(position).toString();
                } else if (parent.getItemAtPosition(position).toString().equals("Discount Type")) {
                    strType = "";
                } else if (parent.getItemAtPosition(position).toString().equals("Add Value")) {
                    strType = parent.getItemAtPosition(position).toString();
                } else if (parent.getItemAtPosition(position).toString().equals("Subtract Value")) {
                    strType = parent.getItemAtPosition(position).toString();
                }
                // The selected view is restyled to white, size 13, only when one is passed in.
                if (view != null) {
                    ((TextView) view).setTextColor(Color.WHITE);
                    ((TextView) view).setTextSize(13);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setDiscountTypeSpiner() {
        final String[] mTypeArray = getResources().getStringArray(R.array.arrayDiscountType);
        // Drop-down rows come from item_spinner and reuse convertView when one is given, while the
        // closed spinner keeps the platform simple_spinner_item.
        ArrayAdapter adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mTypeArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView tvDiscountType = convertView.findViewById(R.id.itemTextView);
                tvDiscountType.setText(mTypeArray[position]);

                return convertView;
            }
        };
        typeSpinner.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only close and submit are handled; close goes back the same way as the system back
        // action.
        switch (view.getId()) {
            case R.id.closeRL:
                onBackPressed();
                break;
            case R.id.submitLL:
                submitClick();
                break;
        }
    }

    private void submitClick() {
        String mSubTotalvalue;
        double intTotalValue;
        // Stops at the first empty input with an alert. Text filled in from mModel counts as
        // entered, so an unchanged form passes as soon as strType is set.
        if (strType.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_select_discount_type));
        } else if (discountET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_select_discount_value));
        } else if (descriptionET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_description));
        } else {
            // The subtotal goes to a string and back, which keeps the same double; a non-numeric
            // amount makes Double.parseDouble throw NumberFormatException.
            intTotalValue = mSubTotal;
            // Percentage surcharge: a subtotal of 150 and an entry of 20 give 150 × 20 / 100 = 30
            // and a new total of 180.
            if ("Add Percentage".equals(strType)) {
                mSubTotalvalue = String.valueOf(intTotalValue);
                double mTotalvalue = Double.parseDouble(mSubTotalvalue);
                double mPercentagevalue = Double.parseDouble(discountET.getText().toString());
                double mCalculatevalue = mTotalvalue * mPercentagevalue / 100;
                mDiscountModel.setDiscountType(strType);
                mDiscountModel.setADD_DiscountValue(discountET.getText().toString());
                mDiscountModel.setADD_Description(descriptionET.getText().toString());
                mDiscountModel.setStrAddAndSubtracttotalPercent(String.valueOf(mCalculatevalue));
                mDiscountModel.setAddAndSubtractTotal(mTotalvalue + mCalculatevalue);
                // Stores the unadjusted subtotal as text next to the adjusted total, e.g. "150.0".
                mDiscountModel.setStrTotalvalue(String.valueOf(mSubTotal));
                Intent intent = new Intent();
                intent.putExtra("Model", mDiscountModel);
                // Result code 103, not the add screen's 999, tells the caller this came from
                // editing; the model travels under "Model" again.
                setResult(103, intent);
                finish();
            } else if ("Add Value".equals(strType)) {
                mSubTotalvalue = String.valueOf(intTotalValue);
                double mTotalvalue = Double.parseDouble(mSubTotalvalue);
                double mPercentagevalue = Double.parseDouble(discountET.getText().toString());
                mDiscountModel.setDiscountType(strType);
                mDiscountModel.setADD_Description(descriptionET.getText().toString());
                mDiscountModel.setADD_DiscountValue(discountET.getText().toString());
                mDiscountModel.setStrAddAndSubtracttotalPercent(String.valueOf(mPercentagevalue));
                mDiscountModel.setAddAndSubtractTotal(mTotalvalue + mPercentagevalue);
                mDiscountModel.setStrTotalvalue(String.valueOf(mSubTotal));
                Intent intent = new Intent();
                intent.putExtra("Model", mDiscountModel);
                setResult(103, intent);
                finish();
            } else if ("Subtract Percentage".equals(strType)) {
                mSubTotalvalue = String.valueOf(intTotalValue);
                double mTotalvalue = Double.parseDouble(mSubTotalvalue);
                double mPercentagevalue = Double.parseDouble(discountET.getText().toString());
                double mCalculatevalue = mTotalvalue * mPercentagevalue / 100;
                mDiscountModel.setDiscountType(strType);
                mDiscountModel.setSubtract_Description(descriptionET.getText().toString());
                mDiscountModel.setSubtract_DiscountValue(discountET.getText().toString());
                mDiscountModel.setStrAddAndSubtracttotalPercent(String.valueOf(mCalculatevalue));
                mDiscountModel.setAddAndSubtractTotal(mTotalvalue - mCalculatevalue);
                mDiscountModel.setStrTotalvalue(String.valueOf(mSubTotal));
                Intent intent = new Intent();
                intent.putExtra("Model", mDiscountModel);
                setResult(103, intent);
                finish();
            } else if ("Subtract Value".equals(strType)) {
                mSubTotalvalue = String.valueOf(intTotalValue);
                double mTotalvalue = Double.parseDouble(mSubTotalvalue);
                double mPercentagevalue = Double.parseDouble(discountET.getText().toString());
                mDiscountModel.setDiscountType(strType);
                mDiscountModel.setSubtract_Description(descriptionET.getText().toString());
                mDiscountModel.setSubtract_DiscountValue(discountET.getText().toString());
                mDiscountModel.setStrAddAndSubtracttotalPercent(String.valueOf(mPercentagevalue));
                mDiscountModel.setAddAndSubtractTotal(mTotalvalue - mPercentagevalue);
                mDiscountModel.setStrTotalvalue(String.valueOf(mSubTotal));
                Intent intent = new Intent();
                intent.putExtra("Model", mDiscountModel);
                setResult(103, intent);
                finish();

            }

        }
    }
}
