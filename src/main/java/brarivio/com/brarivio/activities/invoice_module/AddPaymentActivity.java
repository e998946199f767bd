/*
 * Lets the user enter a VAT rate and an amount paid for an invoice, then returns the resulting
 * figures to the calling screen. On creation, setViews works out a subtotal from the intent
 * extras. The subtotal comes from a saved payment model, from invoice line items, or from line
 * items adjusted by a list of total-level additions and subtractions. It then shows the VAT, total
 * and balance due. Two text watchers keep those labels current as the fields change, sharing
 * mSubTotal, mTotal, mVatCost and mPaid with the save step, which packs the figures into a
 * PaymentModel and finishes with result code 888.
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.AddTotalInvoiceDiscountModel;
import brarivio.com.brarivio.beans.invoice_module.InvoiceAddItemModel;
import brarivio.com.brarivio.beans.invoice_module.PaymentModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

public class AddPaymentActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddPaymentActivity";
    Activity mActivity = this;
    RelativeLayout closeRL;
    LinearLayout saveLL;
    TextView txtSubTotalTV,txtVatPriceTV,txtTotalTV,txtBalaceDueTV;
    EditText editVatET,editPaidET;
    /**
     * Static, so its value outlives this instance: a later launch whose extras set no subtotal
     * starts from the figure left by the previous one. Both watchers and the save step read it.
     */
    static double mSubTotal=0;
    /**
     * mPaid holds the last paid amount that parsed, and it is what the VAT watcher subtracts;
     * mBalanceDue is the total minus that amount.
     */
    double mAmount=0,mPaid=0,mBalanceDue=0;
    /**
     * Raw VAT and paid texts copied from an incoming payment model; they stay null when there is
     * none, which selects the branches that show the plain subtotal as total and balance.
     */
    String strVAt,strPAID;
    /**
     * Replaced by the incoming payment model if one is passed; onClick builds its own new model
     * rather than filling this one.
     */
    PaymentModel model = new PaymentModel();
    /**
     * Copied from the incoming model into the result; stays empty when no model is passed.
     */
    String strPaymentID = "";
    /**
     * Total-level additions and subtractions passed under "ArrayList".
     */
    ArrayList<AddTotalInvoiceDiscountModel> itemsArrayList = new ArrayList<>();
    /**
     * Invoice line items whose total amounts are summed into the subtotal.
     */
    ArrayList<InvoiceAddItemModel> mArrayInVoice = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are held in portrait; devices flagged by the isTablet resource may rotate.
        if(!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_payment);

        // Must run before the listeners below are attached, because setViews is what assigns
        // closeRL and saveLL.
        setViews();

        closeRL.setOnClickListener(this);
        saveLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeRL:
                // Close leaves through the back path without calling setResult, so the caller gets
                // the default cancelled result.
                onBackPressed();
                break;
            case R.id.saveLL:
                // Saving is refused while offline, even though this step only hands data back to
                // the caller.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    // A fresh model is built here, shadowing the field, so only the values set
                    // below reach the caller.
                    PaymentModel model = new PaymentModel();
                    model.setSub_total(""+Utilities.getRoundOff2Decimal(mSubTotal));
                    // A blank VAT field, or one holding only a decimal point, is saved as zero VAT
                    // with a zero VAT cost.
                    if (editVatET.getText().toString().equals("") || editVatET.getText().toString().equals(".")) {
                        model.setVat_price(""+Utilities.getRoundOff2Decimal(0.0));
                        model.setVAT(""+Utilities.getRoundOff2Decimal(Double.parseDouble("0")));
                    } else {
                        // mVatCost holds the cost from the most recent recalculation, either the
                        // initial load or the VAT watcher.
                        model.setVat_price(""+Utilities.getRoundOff2Decimal(mVatCost));
                        model.setVAT(""+Utilities.getRoundOff2Decimal(Double.parseDouble(editVatET.getText().toString())));
                    }
                    // Paid is saved as the raw field text, unrounded, and may be empty.
                    model.setPaid(editPaidET.getText().toString());
                    // Total and due are parsed back from the labels, so they hold whatever the
                    // last recalculation displayed; this needs the labels to hold text that
                    // Double.parseDouble accepts.
                    model.setTotal(""+Utilities.getRoundOff2Decimal(Double.parseDouble(txtTotalTV.getText().toString())));
                    model.setDue(""+Utilities.getRoundOff2Decimal(Double.parseDouble(txtBalaceDueTV.getText().toString())));
                    model.setPayment_id(strPaymentID);
                    Intent in = new Intent();
                    in.putExtra("Model", model);
                    // Result code 888 with the model under "Model" is the only way figures leave
                    // this screen.
                    mActivity.setResult(888, in);
                    mActivity.finish();
                }
                break;
        }
    }

    /**
     * mTotal is the running total shown to the user; mVatCost is the VAT amount stored on save.
     */
    double mTotal=0, mVatCost=0;
    /**
     * Static accumulators for the adjustment pass: mTotal1 takes a base total and mTotalASDisc1
     * the net sum of adjustments; both are reset right after use.
     */
    static double mTotal1 =0, mTotalASDisc1 =0;
    private void setViews() {
        txtSubTotalTV=(TextView)findViewById(R.id.txtSubTotalTV);
        editVatET=(EditText)findViewById(R.id.editVatET);
        txtVatPriceTV=(TextView)findViewById(R.id.txtVatPriceTV);
        txtTotalTV=(TextView)findViewById(R.id.txtTotalTV);
        editPaidET=(EditText)findViewById(R.id.editPaidET);
        txtBalaceDueTV=(TextView)findViewById(R.id.txtBalaceDueTV);
        saveLL = (LinearLayout) findViewById(R.id.saveLL);
        closeRL = (RelativeLayout) findViewById(R.id.closeRL);

        // Extras are read in order: the saved payment model first, then either the adjustment list
        // or the plain item list, and a later branch overwrites the subtotal set from the model.
        if (getIntent() != null ) {
            if(getIntent().getSerializableExtra("mPaymnetModel") != null){
                model = (PaymentModel) getIntent().getSerializableExtra("mPaymnetModel");
                strPaymentID = model.getPayment_id();
                // Fields are filled only when the model holds a non-empty subtotal. setText here
                // fires no watcher, because the watchers are attached at the end of this method.
                // The VAT and paid figures are therefore recomputed explicitly further down
                // through strVAt and strPAID.
                if (model.getSub_total() != null) {
                    if(!model.getSub_total().equals("")){
                        mSubTotal = Double.parseDouble(model.getSub_total());
                        mTotal = mSubTotal;
                        if(model.getPaid() != null){
                            strPAID = model.getPaid().toString();
                            editPaidET.setText(strPAID);
                        }
                        if(model.getVAT() != null ){
                            strVAt = model.getVAT().toString();
                            editVatET.setText(strVAt);
                        }
                        txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                        txtTotalTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                        txtBalaceDueTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                    }
                }
            }
            if (getIntent().getSerializableExtra("ArrayList") != null) {

                itemsArrayList = (ArrayList<AddTotalInvoiceDiscountModel>) getIntent().getSerializableExtra("ArrayList");
                // In edit mode the subtotal is rebuilt from the line items under "mainnArray"; it
                // is used below when an adjustment carries no base total.
                if (getIntent().getBooleanExtra("IsEdit", false)) {
                    Log.e(TAG, "***Final Total***" + getIntent().getBooleanExtra("IsEdit", false));
                    mArrayInVoice =  (ArrayList<InvoiceAddItemModel>) getIntent().getSerializableExtra("mainnArray");
                    // total amount
                    for (int k = 0; k < mArrayInVoice.size(); k++) {
                        // The first amount passes through getRoundOff2Decimal and later ones are
                        // added as parsed; an empty list leaves mSubTotal as it was.
                        if (k == 0) {
                            mAmount = Double.parseDouble(mArrayInVoice.get(k).getTotalAmount());
                            mSubTotal = mAmount;
                            mSubTotal = Utilities.getRoundOff2Decimal(mSubTotal);
                        } else {
                            mAmount = Double.parseDouble(mArrayInVoice.get(k).getTotalAmount());
                            mSubTotal = mSubTotal + mAmount;
                        }
                    }
                }

                // Each recognised adjustment overwrites mTotal1 with its own base total, so the
                // last one's base wins, while mTotalASDisc1 sums the signed amounts of all of
                // them. For example, entries with base 100, Add Value 10 and Subtract Percentage 4
                // give 100 + 10 - 4 = 106. The percentage types add or subtract the stored figure
                // just as the value types do, and unrecognised types change neither accumulator.
                for (int i = 0; i < itemsArrayList.size(); i++) {
                    AddTotalInvoiceDiscountModel mAddTotalInvoiceDiscountModel = itemsArrayList.get(i);

                    String strTotalvalue = mAddTotalInvoiceDiscountModel.getStrTotalvalue();
                    // An empty base total in edit mode falls back to the subtotal summed from the
                    // line items.
                    if (getIntent().getBooleanExtra("IsEdit", false)
                            && strTotalvalue.equals("")) {
                        strTotalvalue = String.valueOf(mSubTotal);
                    }
                    if (mAddTotalInvoiceDiscountModel.getDiscountType().equals("Add Percentage")) {
                        mTotal1 = Double.parseDouble(strTotalvalue);
                        mTotalASDisc1 += Double.parseDouble(mAddTotalInvoiceDiscountModel.getStrAddAndSubtracttotalPercent());

                    } else if (mAddTotalInvoiceDiscountModel.getDiscountType().equals("Subtract Percentage")) {
                        mTotal1 = Double.parseDouble(strTotalvalue);
                        mTotalASDisc1 -= Double.parseDouble(mAddTotalInvoiceDiscountModel.getStrAddAndSubtracttotalPercent());

                    } else if (mAddTotalInvoiceDiscountModel.getDiscountType().equals("Subtract Value")) {
                        mTotal1 = Double.parseDouble(strTotalvalue);
                        mTotalASDisc1 -= Double.parseDouble(mAddTotalInvoiceDiscountModel.getStrAddAndSubtracttotalPercent());

                    } else if (mAddTotalInvoiceDiscountModel.getDiscountType().equals("Add Value")) {
                        mTotal1 = Double.parseDouble(strTotalvalue);
                        mTotalASDisc1 += Double.parseDouble(mAddTotalInvoiceDiscountModel.getStrAddAndSubtracttotalPercent());

                    }
                    Log.e(TAG, "***Final Total***" + mTotalASDisc1);

                }

                // Round-tripping the sum through convertEvalueToNormal and parseDouble needs that
                // method to return a plain decimal string.
                mSubTotal = Double.parseDouble(Utilities.convertEvalueToNormal((mTotal1 + mTotalASDisc1)));
                // Clears the static accumulators so the next calculation starts from zero.
                mTotalASDisc1 =0;
                mTotal1 =0;
                mTotal = mSubTotal;
                txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));

                txtTotalTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                txtBalaceDueTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));

                // VAT is applied to the adjusted subtotal: a subtotal of 200 at VAT 5 gives a cost
                // of 10 and a total of 210. A null strVAt shows the subtotal as total and balance,
                // while an empty one leaves the labels as set above.
                if (strVAt != null) {
                    if (!strVAt.equals("")) {
                        Float mFloatVat = Float.parseFloat(strVAt);
                        mVatCost = mSubTotal * mFloatVat/100;
                        mTotal =mSubTotal+mVatCost;
                        txtVatPriceTV.setText(""+ Utilities.convertEvalueToNormal(mVatCost));
                        txtTotalTV.setText(""+Utilities.convertEvalueToNormal(mTotal));
                        txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mTotal));
                        txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                    }
                } else {
                    txtTotalTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                    txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                    txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                }

                // A saved paid amount reduces the balance, so a total of 210 with 50 paid leaves
                // 160; it also seeds mPaid for the watchers.
                if (strPAID != null) {
                    if (!strPAID.equals("")) {
                        mPaid = Double.parseDouble(strPAID);
                        mBalanceDue =mTotal-mPaid;
                        txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mBalanceDue));
                        txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                    }
                } else {
                    txtTotalTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                    txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                    txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                }

            }else if(getIntent().getSerializableExtra("mArrayList") != null){
                // Without adjustments the subtotal is just the summed line item totals, and the
                // VAT and paid figures are then applied exactly as in the branch above.
                mArrayInVoice = (ArrayList<InvoiceAddItemModel>) getIntent().getSerializableExtra("mArrayList");
                for(int k = 0;k<mArrayInVoice.size();k++) {
                    if(k==0) {
                        mAmount = Double.parseDouble(mArrayInVoice.get(k).getTotalAmount());
                        mSubTotal = mAmount;
                        mSubTotal = Utilities.getRoundOff2Decimal(mSubTotal);
                    }
                    else{
                        mAmount = Double.parseDouble(mArrayInVoice.get(k).getTotalAmount());
                        mSubTotal = mSubTotal + mAmount;
                    }
                }
                mTotal = mSubTotal;
                txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));

                if (strVAt != null) {
                    if (!strVAt.equals("")) {
                        Float mFloatVat = Float.parseFloat(strVAt);
                        mVatCost = mSubTotal * mFloatVat/100;
                        mTotal =mSubTotal+mVatCost;
                        txtVatPriceTV.setText(""+ Utilities.convertEvalueToNormal(mVatCost));
                        txtTotalTV.setText(""+Utilities.convertEvalueToNormal(mTotal));
                        txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mTotal));
                        txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                    }
                } else {
                    txtTotalTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                    txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                    txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                }

                if (strPAID != null) {
                    if (!strPAID.equals("")) {
                        mPaid = Double.parseDouble(strPAID);
                        mBalanceDue =mTotal-mPaid;
                        txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mBalanceDue));
                        txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                    }
                } else {
                    txtTotalTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                    txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mSubTotal));
                    txtSubTotalTV.setText(""+ Utilities.convertEvalueToNormal(mSubTotal));
                }
            }
        }

        // Attached after the fields are prefilled, so recalculation starts only with edits made on
        // this screen.
        editVatET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field is not parsed because Float.parseFloat("") throws. Clearing the
                // field therefore resets the figures to zero VAT.
                if(editVatET.getText().toString().length()>0){
                    Float mFloatVat;
                    // A value that does not parse, such as "-" alone, returns early and leaves
                    // every label as it was.
                    try {
                        mFloatVat=Float.parseFloat(editVatET.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    mVatCost = mSubTotal * mFloatVat/100;
                    mTotal =mSubTotal+mVatCost;
                    txtVatPriceTV.setText(""+Utilities.convertEvalueToNormal(mVatCost));
                    txtTotalTV.setText(""+ Utilities.convertEvalueToNormal(mTotal));
                    txtBalaceDueTV.setText(""+ Utilities.convertEvalueToNormal(mTotal));
                    // The balance subtracts mPaid, the last paid amount that parsed, rather than
                    // re-reading the paid field.
                    if(editPaidET.getText().toString().length()>0){
                        mBalanceDue =mTotal-mPaid;
                        txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mBalanceDue));
                    }
                } else {
                    mVatCost = 0;
                    mTotal = mSubTotal;
                    txtVatPriceTV.setText(""+Utilities.convertEvalueToNormal(mVatCost));
                    txtTotalTV.setText(""+ Utilities.convertEvalueToNormal(mTotal));
                    txtBalaceDueTV.setText(""+ Utilities.convertEvalueToNormal(
                            editPaidET.getText().toString().length()>0 ? mTotal-mPaid : mTotal));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Recomputes only the balance; VAT changes reach the balance through the watcher above.
        editPaidET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the paid field, or typing text that does not parse, leaves mPaid and
                // the balance label unchanged.
                if(editPaidET.getText().toString().length()>0){
                    try {
                        mPaid = Double.parseDouble(editPaidET.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // mTotal is the VAT-inclusive total, or the subtotal when no VAT has been applied.
                    mBalanceDue =mTotal-mPaid;
                    txtBalaceDueTV.setText(""+Utilities.convertEvalueToNormal(mBalanceDue));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
