/*
 * Shows the discount entries attached to one invoice line item and returns the item with a
 * recalculated total. The item and its index arrive as the "Model" and "Position" extras. The add
 * button opens AddItemDiscountActivity with request code 999, and each DiscountModel it returns as
 * "pModel" is appended to the list before the list adapter is rebuilt. Saving folds every entry
 * into the item's total, stores the list back on the item and finishes with result code 102 and
 * the same position, so the caller can replace the item at that index.
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.invoice_module.Inv_item_discountAdapter;
import brarivio.com.brarivio.beans.invoice_module.DiscountModel;
import brarivio.com.brarivio.beans.invoice_module.InvoiceAddItemModel;
import brarivio.com.brarivio.utils.Utilities;

public class ItemDiscountListActivity extends BaseActivity implements View.OnClickListener{

    RelativeLayout leftRL, rightRL, saveRL;
    RecyclerView itemDiscountRV;
    Activity mActivity = this;
    /**
     * Entries shown in the list. They are replaced by the item's own list when that list is not
     * empty, and each returned discount is appended.
     */
    ArrayList<DiscountModel> mDiscountModelArrayList = new ArrayList<>();
    Inv_item_discountAdapter mAdapter;
    DiscountModel mMddel = new DiscountModel();
    /**
     * The line item being edited. Its unit price, quantity and discount list feed the total in
     * saveBTNClick, and the item itself is what goes back to the caller.
     */
    InvoiceAddItemModel mModel;
    /**
     * Index of the item in the caller's list. It is passed on to the add screen and returned
     * unchanged, and it is 0 when the extra is missing.
     */
    int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //  to change the activity forcefully Portrait mode if it's a Mobile Device.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_item_discount_list);
        setViews();
        leftRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);
        saveRL.setOnClickListener(this);
    }

    private void setViews() {
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
        itemDiscountRV = findViewById(R.id.itemDiscountRV);
        saveRL = findViewById(R.id.saveRL);
        if (getIntent() != null){
            mModel = (InvoiceAddItemModel) getIntent().getSerializableExtra("Model");
            mPosition = getIntent().getIntExtra("Position",0);
            // An item with no discounts leaves the list empty and no adapter set until the first
            // discount comes back.
            if (mModel.getmDiscountModelArrayList().size() != 0){
                mDiscountModelArrayList.clear();
                mDiscountModelArrayList = mModel.getmDiscountModelArrayList();
                setDiscountAdapter();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the 999 request started by the add button are handled. A result without
        // a "pModel" extra adds nothing.
        if (requestCode == 999) {
            if (data != null) {
                if (data.getSerializableExtra("pModel") != null) {
                    mMddel = (DiscountModel) data.getSerializableExtra("pModel");
                    mDiscountModelArrayList.add(mMddel);
                    if (mDiscountModelArrayList.size() != 0){
                        setDiscountAdapter();
                    }
                }
            }
        }
    }

    /**
     * Creates a fresh layout manager and adapter over the current list on each call, rather than
     * notifying an existing adapter.
     */
    void setDiscountAdapter(){
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        itemDiscountRV.setLayoutManager(mLayoutManager);
        mAdapter = new Inv_item_discountAdapter(mActivity, mDiscountModelArrayList);
        itemDiscountRV.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftRL:{
                onBackPressed();
                break;
            }
            case R.id.rightRL:{
                Intent intent = new Intent(mActivity, AddItemDiscountActivity.class);
                intent.putExtra("Model", mModel);
                intent.putExtra("Position", mPosition);
                startActivityForResult(intent, 999);
                break;
            }
            case R.id.saveRL:{
                saveBTNClick();
                break;
            }
        }
    }

    /**
     * The total is unit price × quantity, plus each ADD or ADD_VALUE entry's value and minus each
     * SUBTRACT or SUBTRACT_VALUE entry's value. Example: price 10, quantity 3, one ADD of 5 and
     * one SUBTRACT of 2 gives 30 + 5 − 2 = 33.
     */
    private void saveBTNClick() {
        if (mDiscountModelArrayList.size() > 0){
            double totalAmount = 0.0d;
            double askTotalAmount = 0.0d;
            double finalAmount = 0.0d;

            // Entries with any other type are skipped. The base product is only set inside a
            // matched branch, so if no entry matches, both the base and the adjustments stay 0.0
            // and the stored total is 0.
            for (int i = 0; i < mDiscountModelArrayList.size(); i++){
                DiscountModel model = mDiscountModelArrayList.get(i);

                if (model.getType().equals("ADD")){
                    // Values go through Double.parseDouble, so a non-numeric price, quantity or
                    // entry value throws NumberFormatException.
                    askTotalAmount = Double.parseDouble(String.valueOf(mModel.getUnitprice()))*Double.parseDouble(String.valueOf(mModel.getQuantity()));
                    totalAmount = totalAmount + Double.parseDouble(model.getStrtotalPercentValue());

                } else if (model.getType().equals("ADD_VALUE")){
                    askTotalAmount = Double.parseDouble(String.valueOf(mModel.getUnitprice()))*Double.parseDouble(String.valueOf(mModel.getQuantity()));
                    totalAmount = totalAmount + Double.parseDouble(model.getStrtotalPercentValue());

                } else if (model.getType().equals("SUBTRACT")){
                    askTotalAmount = Double.parseDouble(String.valueOf(mModel.getUnitprice()))*Double.parseDouble(String.valueOf(mModel.getQuantity()));
                    totalAmount = totalAmount - Double.parseDouble(model.getStrtotalPercentValue());

                } else if (model.getType().equals("SUBTRACT_VALUE")){
                    askTotalAmount = Double.parseDouble(String.valueOf(mModel.getUnitprice()))*Double.parseDouble(String.valueOf(mModel.getQuantity()));
                    totalAmount = totalAmount - Double.parseDouble(model.getStrtotalPercentValue());

                }
            }

            finalAmount = askTotalAmount + totalAmount;

            // The sum goes through Utilities.convertEvalueToNormal before it is stored as a
            // string.
            mModel.setTotalAmount(String.valueOf(Utilities.convertEvalueToNormal(finalAmount)));

        } else {
            // With no entries, the total is simply price × quantity and is stored without that
            // conversion. For example, 10 × 3 is stored as "30.0".
            mModel.setTotalAmount(String.valueOf(Double.parseDouble(String.valueOf(mModel.getUnitprice()))*Double.parseDouble(String.valueOf(mModel.getQuantity()))));
        }
        mModel.setmDiscountModelArrayList(mDiscountModelArrayList);
        Intent intent = new Intent();
        intent.putExtra("pModel",mModel);
        intent.putExtra("Position",mPosition);
        // The list is set on the item first, so it travels inside the same "pModel" extra as the
        // total.
        setResult(102,intent);
        finish();
    }
}
