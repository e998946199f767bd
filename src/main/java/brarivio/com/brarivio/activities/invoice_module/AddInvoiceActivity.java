/*
 * Builds a new invoice on one screen. On launch it posts the owner id from the intent to fetch
 * dropdown data: banks, companies, vessels, currencies, signs and stamps. It fills spinners whose
 * first row is a placeholder and keeps the chosen ids in string fields. Line items, invoice-wide
 * discounts and the payment come back from child screens through onActivityResult and live in
 * itemsArrayList, mArrayTotalDiscount and mPaymentModel. Whenever items change while discounts
 * exist, refreshTotalDiscount recomputes each discount from the item subtotal. Save and preview
 * both run validationChecks and then refreshedPayment, which fills the totals before posting. Save
 * first adds the invoice and, on success, chains the preview request so the returned PDF link
 * opens the upload screen.
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.mailing_list_module.WebViewMailActivity;
import brarivio.com.brarivio.adapters.invoice_module.InVoiceItemsAdapter;
import brarivio.com.brarivio.adapters.invoice_module.ItemsTotalDiscountAdapter;
import brarivio.com.brarivio.beans.invoice_module.AddTotalInvoiceDiscountModel;
import brarivio.com.brarivio.beans.invoice_module.DiscountModel;
import brarivio.com.brarivio.beans.invoice_module.InvoiceAddItemModel;
import brarivio.com.brarivio.beans.invoice_module.InvoiceModel;
import brarivio.com.brarivio.beans.invoice_module.PaymentModel;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Bank_Model;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.CompaniesModel;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Currency_Model;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.SignModel;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Stamps_Model;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.VesselSearchInvoiceModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.invoice_module.DeleteItemInvoiceInterface;
import brarivio.com.brarivio.interfaces.invoice_module.EditInvoiceItemData;
import brarivio.com.brarivio.interfaces.invoice_module.EditTotalDiscountInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddInvoiceActivity extends BaseActivity implements View.OnClickListener, DeleteItemInvoiceInterface, EditInvoiceItemData, DialogReturnInterface, EditTotalDiscountInterface {
    /**
     * Activity reference used as the Context for dialogs, intents and adapters, including inside
     * anonymous listeners where "this" would mean the listener.
     */
    Activity mActivity = this;
    /**
     * Log tag; it is the runtime simple class name, so a subclass would log under its own name.
     */
    String TAG = getClass().getSimpleName();
    RelativeLayout leftRL, previewRL, saveRL, addPaymentRL;

    TextView txtItemsET, txtdiscountET, prefixTV;
    EditText invoiceNumET, editDateET, editTermDaysET, editreferenceOneET, editreferenceTwoET, editreferenceThreeET;
    Spinner selectCompanySpinner, selectVesselSpinner, selectCurrencySpinner, selectStampSpinner, selectSignSpinner, selectStatusSpinner, selectBankSpinner;
    RecyclerView mItemsRV, mDiscountRV;
    InVoiceItemsAdapter mInVoiceItemsAdapter;
    /**
     * Both are read from the launching intent. strPrefixName is shown in prefixTV and is also
     * prepended to the typed invoice number in every request body.
     */
    String strOwnerID = "", strPrefixName = "";
    /**
     * Row index that is shared by three flows: item edit (request 102), item delete (delete()) and
     * total-discount edit (request 103). Each flow sets it just before it opens its screen or
     * dialog, and the result handler reads it back. It therefore always refers to whichever row
     * was acted on last.
     */
    int mSelectedItemPosition = 0;
    /**
     * These four fields all point at this activity. They are handed to the adapters and the delete
     * dialog, which call back through them.
     */
    DeleteItemInvoiceInterface mDeleteItemInvoiceInterface;
    DialogReturnInterface mDialogDeleteItem;
    EditInvoiceItemData mEditInvoiceItemData;
    EditTotalDiscountInterface mEditInterface;

    /**
     * The selected spinner values. Bank, company, vessel, sign and stamp hold ids, while status
     * and currency hold the displayed text. Every placeholder row has id "", so choosing a
     * placeholder leaves the matching id empty. strInvID is filled from the add-invoice response
     * and is passed on to the upload screen.
     */
    String strStatus = "", strCurrency = "", strBankID = "", strStampID = "", strCompanyID = "", strSignID = "", strVesselID = "", strInvID = "";
    /**
     * Each of these lists is the backing list of its spinner's ArrayAdapter, so a spinner position
     * is also an index into the list. The selection listeners rely on this when they call
     * get(position).
     */
    ArrayList<Bank_Model> mBankArrayList = new ArrayList<>();
    ArrayList<CompaniesModel> mCompanyArrayList = new ArrayList<>();
    ArrayList<VesselSearchInvoiceModel> mVesselArrayList = new ArrayList<>();
    ArrayList<Currency_Model> mCurrencyArrayList = new ArrayList<>();
    ArrayList<Stamps_Model> mStampArrayList = new ArrayList<>();
    ArrayList<SignModel> mSignArrayList = new ArrayList<>();
    ArrayList<String> mStatusArray = new ArrayList<>();
    /**
     * Line items shown in mItemsRV. They are serialized as "items" and summed to give the invoice
     * subtotal.
     */
    ArrayList<InvoiceAddItemModel> itemsArrayList = new ArrayList<>();
    ArrayList<DiscountModel> mDiscountModelArrayList = new ArrayList<>();
    /**
     * Invoice-wide add/subtract discounts. Besides the entered values, each model also stores its
     * computed money amount, its resulting total and the subtotal it was based on, all written by
     * refreshTotalDiscount.
     */
    ArrayList<AddTotalInvoiceDiscountModel> mArrayTotalDiscount = new ArrayList<>();
    AddTotalInvoiceDiscountModel mTotalDiscountModel = new AddTotalInvoiceDiscountModel();
    InvoiceAddItemModel mInvoiceAddItemModel = new InvoiceAddItemModel();
    /**
     * Payment totals sent as total, due, paid, VAT, vat_price and sub_total. refreshedPayment
     * reads an empty sub_total as "no payment entered yet".
     */
    PaymentModel mPaymentModel = new PaymentModel();
    /**
     * Receives the payment model whenever the payment screen returns (request 888).
     */
    InvoiceModel mInVoicesModel = new InvoiceModel();

    /**
     * Inflates the layout, binds the views and starts the dropdown fetch through setViews, then
     * routes the clicks of the six tappable views into onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; when the isTablet resource is true, the orientation is
        // left free.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_invoice);
        // Must run before the click listeners below are attached, because it assigns every view
        // field that they dereference.
        setViews();

        // The interface fields are set after setViews. That is safe because they are first read
        // when adapters or dialogs are built later, in response to results or taps.
        mDeleteItemInvoiceInterface = this;
        mEditInvoiceItemData = this;
        mDialogDeleteItem = this;
        mEditInterface = this;

        txtItemsET.setOnClickListener(this);
        txtdiscountET.setOnClickListener(this);
        addPaymentRL.setOnClickListener(this);
        previewRL.setOnClickListener(this);
        saveRL.setOnClickListener(this);
        leftRL.setOnClickListener(this);
    }

    /**
     * Binds every view, reads the owner id and prefix from the intent, queues the dropdown request
     * when a network is available, and installs the spinner and date-field listeners.
     */
    private void setViews() {

        leftRL = findViewById(R.id.leftRL);
        prefixTV = findViewById(R.id.prefixTV);
        txtItemsET = findViewById(R.id.txtItemsET);
        txtdiscountET = findViewById(R.id.txtdiscountET);
        invoiceNumET = findViewById(R.id.invoiceNumET);
        editDateET = findViewById(R.id.editDateET);
        editTermDaysET = findViewById(R.id.editTermDaysET);
        editreferenceOneET = findViewById(R.id.editreferenceOneET);
        editreferenceTwoET = findViewById(R.id.editreferenceTwoET);
        editreferenceThreeET = findViewById(R.id.editreferenceThreeET);
        selectCompanySpinner = findViewById(R.id.selectCompanySpinner);
        selectVesselSpinner = findViewById(R.id.selectVesselSpinner);
        selectCurrencySpinner = findViewById(R.id.selectCurrencySpinner);
        selectStampSpinner = findViewById(R.id.selectStampSpinner);
        selectSignSpinner = findViewById(R.id.selectSignSpinner);
        selectStatusSpinner = findViewById(R.id.selectStatusSpinner);
        selectBankSpinner = findViewById(R.id.selectBankSpinner);
        mItemsRV = findViewById(R.id.mItemsRV);
        mDiscountRV = findViewById(R.id.mDiscountRV);
        previewRL = findViewById(R.id.previewRL);
        saveRL = findViewById(R.id.saveRL);
        addPaymentRL = findViewById(R.id.addPaymentRL);

        if (getIntent() != null) {
            // getStringExtra yields null when the key is absent, so both fields can become null
            // here. The prefix is then shown as empty text.
            strOwnerID = getIntent().getStringExtra("ownerID");
            strPrefixName = getIntent().getStringExtra("prefixName");
            prefixTV.setText(strPrefixName);

            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                // The lists are emptied before the request is queued. paraseResponce only appends
                // (a placeholder first, then the server rows), so each list starts from nothing.
                mBankArrayList.clear();
                mCompanyArrayList.clear();
                mVesselArrayList.clear();
                mCurrencyArrayList.clear();
                mStampArrayList.clear();
                mSignArrayList.clear();
                mStatusArray.clear();
                excecuteGetAllDataAPI();
            }
        }
        // The listeners are attached right after the request is queued. Volley delivers the
        // response later on the main thread, so they are already in place when the adapters are
        // set and the first selection fires.
        selectStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the displayed text. The "Select Status" placeholder is kept here and only
                // turned into "" when a request body is built.
                strStatus = String.valueOf(adapterView.getItemAtPosition(position));
                // The selected view can be null when a selection fires before the spinner has laid
                // out its child. The guard skips only the white 13sp restyling of the closed
                // spinner text.
                if (view != null) {
                    ((TextView) view).setTextColor(Color.WHITE);//Change selected text color
                    ((TextView) view).setTextSize(13);//Change selected text size
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        selectBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "Select Bank" row with id "", so picking it empties strBankID
                // and validationChecks then refuses to continue.
                Bank_Model bank_model = mBankArrayList.get(position);
                strBankID = bank_model.getBank_id();
                if (view != null) {
                    ((TextView) view).setTextSize(13);//Change selected text size
                    ((TextView) view).setTextColor(Color.WHITE);//Change selected text color
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        selectSignSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "Select Sign" placeholder whose id is "". A sign is optional
                // and is not checked by validationChecks.
                SignModel mSignModel = mSignArrayList.get(position);
                strSignID = mSignModel.getSign_id();
                if (view != null) {
                    ((TextView) view).setTextSize(13);//Change selected text size
                    ((TextView) view).setTextColor(Color.WHITE);//Change selected text color
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        selectStampSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "Select Stamp" placeholder whose id is "". A stamp is optional
                // and is not validated.
                Stamps_Model mStamps_Model = mStampArrayList.get(position);
                strStampID = mStamps_Model.getStamp_id();
                if (view != null) {
                    ((TextView) view).setTextSize(13);//Change selected text size
                    ((TextView) view).setTextColor(Color.WHITE);//Change selected text color
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        selectCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The currency is the displayed text (the model's name) rather than its id.
                // validationChecks compares it against "Select Currency", so the placeholder's
                // closed-spinner text must read exactly that.
                strCurrency = String.valueOf(adapterView.getItemAtPosition(position));
                if (view != null) {
                    ((TextView) view).setTextSize(13);//Change selected text size
                    ((TextView) view).setTextColor(Color.WHITE);//Change selected text color
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        selectVesselSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "Select Vessel" placeholder whose id is "". A vessel is
                // optional and is not validated.
                VesselSearchInvoiceModel mVesselSearchInvoiceModel = mVesselArrayList.get(position);
                strVesselID = mVesselSearchInvoiceModel.getVessel_id();
                if (view != null) {
                    ((TextView) view).setTextSize(13);//Change selected text size
                    ((TextView) view).setTextColor(Color.WHITE);//Change selected text color
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        selectCompanySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "Select Company" placeholder whose id is "". An empty
                // strCompanyID makes validationChecks show the company message.
                CompaniesModel companiesModel = mCompanyArrayList.get(position);
                strCompanyID = companiesModel.getId();
                if (view != null) {
                    ((TextView) view).setTextSize(13);//Change selected text size
                    ((TextView) view).setTextColor(Color.WHITE);//Change selected text color
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The date field is filled only through the picker. On ACTION_DOWN the picker opens and
        // returning true consumes the gesture, so the EditText's own touch handling does not run
        // for that press.
        editDateET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePicker(mActivity, editDateET);
                    return true;
                }
                // Other actions are passed through untouched; they only follow a down event that
                // was already consumed.
                return false;
            }
        });
    }

    /**
     * Serializes the line items for the "items" field. Each object carries serial_no, quantity,
     * price and description, plus a nested "arraylistDiscount" array built by getJSONArray. One
     * try covers the whole loop, so an exception stops the build and returns only the items
     * already added.
     */
    private JSONArray gettingItemIDsArray(ArrayList<InvoiceAddItemModel> mArraYList) {
        JSONArray mJsonArray = new JSONArray();
        try {
            for (int i = 0; i < mArraYList.size(); i++) {
                JSONObject mJsonObject = new JSONObject();
                InvoiceAddItemModel model = mArraYList.get(i);

                // "serial_no" is filled from getItem, not from a separate id.
                mJsonObject.put("serial_no", model.getItem());
                mJsonObject.put("quantity", model.getQuantity());
                mJsonObject.put("price", model.getUnitprice());
                mJsonObject.put("description", model.getDescription());
                // The item's own discount rows are nested inside its object, so one request
                // carries each item together with its adjustments.
                JSONArray jsonArray = getJSONArray(model.getmDiscountModelArrayList());
                mJsonObject.put("arraylistDiscount", jsonArray);
                mJsonArray.put(mJsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mJsonArray;
    }

    /**
     * Serializes one item's discount rows. Both the add and subtract fields are written whatever
     * the Type is. On Android, JSONObject.put with a null value removes the key, so any unset side
     * is simply left out of the row.
     */
    private JSONArray getJSONArray(ArrayList<DiscountModel> mArraYList) {
        JSONArray mJsonArray = new JSONArray();
        try {
            for (int i = 0; i < mArraYList.size(); i++) {
                DiscountModel mModel = mArraYList.get(i);
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("Add_description", mModel.getAdd_description());
                jsonObject.put("Add_Value", mModel.getAdd_Value());
                jsonObject.put("Type", mModel.getType());
                jsonObject.put("Subtract_description", mModel.getSubtract_description());
                jsonObject.put("Subtract_Value", mModel.getSubtract_Value());
                jsonObject.put("totalPercentValue", mModel.getStrtotalPercentValue());
                mJsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mJsonArray;
    }

    /**
     * Serializes the invoice-wide discounts for "itemdiscount". After refreshTotalDiscount,
     * "discount_percent" holds the computed money amount rather than the entered rate. For
     * example, a 10 percent addition on a 200.0 subtotal is sent as "20.0".
     */
    private JSONArray gettingItemDiscounArray(ArrayList<AddTotalInvoiceDiscountModel> mArraYList) {
        JSONArray mJsonArray = new JSONArray();
        try {
            for (int i = 0; i < mArraYList.size(); i++) {
                JSONObject mJsonObject = new JSONObject();
                AddTotalInvoiceDiscountModel model = mArraYList.get(i);

                mJsonObject.put("discount_add_value", model.getADD_DiscountValue());
                mJsonObject.put("discount_type", model.getDiscountType());
                mJsonObject.put("discount_add_description", model.getADD_Description());
                mJsonObject.put("discount_percent", model.getStrAddAndSubtracttotalPercent());
                mJsonObject.put("discount_subtract_description", model.getSubtract_Description());
                mJsonObject.put("discount_subtract_value", model.getSubtract_DiscountValue());
                mJsonArray.put(mJsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mJsonArray;
    }

    /**
     * Dispatches taps by view id. The discount and payment buttons require at least one item, and
     * preview and save require a network first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            // The discount screen needs items to work from. The full item list is passed as a
            // serializable extra, and its result returns under request code 999.
            case R.id.txtdiscountET:
                if (itemsArrayList.size() == 0) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_items));
                } else {
                    Intent intentDiscount = new Intent(mActivity, AllItemsDiscountActivity.class);
                    intentDiscount.putExtra("mArraYList", itemsArrayList);
                    startActivityForResult(intentDiscount, 999);
                }
                break;
            // A new item comes back under request code 101 as the "Model" extra. The zoom
            // animation plays while the current screen holds.
            case R.id.txtItemsET:
                Intent itemIntent = new Intent(mActivity, AddItemInvoiceActivity.class);
                startActivityForResult(itemIntent, 101);
                overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                break;
            case R.id.addPaymentRL:
                // Both branches refuse an empty item list. Without invoice discounts, the items go
                // under "mArrayList". With discounts, the discount list goes under "ArrayList" and
                // the items are not sent. The payment model and request code 888 are the same in
                // both branches.
                if (mArrayTotalDiscount.size() == 0) {
                    if (itemsArrayList.size() == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_items));
                    } else {
                        Intent iAddPayment = new Intent(mActivity, AddPaymentActivity.class);
                        iAddPayment.putExtra("IsEdit", false);
                        iAddPayment.putExtra("mPaymnetModel", mPaymentModel);
                        iAddPayment.putExtra("mArrayList", itemsArrayList);
                        startActivityForResult(iAddPayment, 888);
                    }
                } else {
                    if (itemsArrayList.size() == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_items));
                    } else {
                        Intent iAddPayment = new Intent(mActivity, AddPaymentActivity.class);
                        iAddPayment.putExtra("IsEdit", false);
                        iAddPayment.putExtra("ArrayList", mArrayTotalDiscount);
                        iAddPayment.putExtra("mPaymnetModel", mPaymentModel);
                        startActivityForResult(iAddPayment, 888);
                    }
                }
                break;
            case R.id.previewRL:
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    // Any title other than "save" ends in the preview request, so the exact
                    // spelling here does not matter.
                    validationChecks("priveiw");
                }
                break;
            case R.id.saveRL:
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    validationChecks("save");
                }
                break;
        }
    }

    /**
     * Checks the required inputs in a fixed order and shows only the first failure: date, term
     * days, currency, company, bank, then items. Status, vessel, stamp and sign are optional. Only
     * when every check passes does it hand the title on to refreshedPayment.
     */
    private void validationChecks(String title) {
        if (editDateET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_date));
        } else if (editTermDaysET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_term_days));
        } else if (strCurrency.equals("Select Currency")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_currency));
        } else if (strCompanyID.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_company));
        } else if (strBankID.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_bank_details));
        } else if (itemsArrayList.size() == 0) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_items));
        } else {
            refreshedPayment(title);
        }
    }

    /**
     * Recomputes each invoice-wide discount against the current item subtotal and writes the
     * results back into mArrayTotalDiscount. It runs after an item is added, edited or deleted
     * while discounts exist, so that the stored amounts match the items.
     */
    private void refreshTotalDiscount() {
        ArrayList<AddTotalInvoiceDiscountModel> addTCMEFModelArrayList = new ArrayList<>();

        // The subtotal is rounded by Utilities.getRoundOff2Decimal after every addition. For items
        // with totals "120.00" and "80.00", this gives subTotal 200.0.
        double subTotal = 0.0;
        for (int i = 0; i < itemsArrayList.size(); i++) {
            double value = Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
            if (i == 0) {
                subTotal = Utilities.getRoundOff2Decimal(value);
            } else {
                subTotal = subTotal + value;
                subTotal = Utilities.getRoundOff2Decimal(subTotal);
            }
        }

        addTCMEFModelArrayList.clear();

        // Every discount is applied to the same item subtotal; they are not compounded. With
        // subtotal 200.0, "Add Percentage" 10 gives amount 20.0 and total 220.0, and "Subtract
        // Value" 15 gives amount 15.0 and total 185.0.
        for (int i = 0; i < mArrayTotalDiscount.size(); i++) {
            double finalDollerValue = 0.0;
            double finalPerValUe;
            AddTotalInvoiceDiscountModel model = new AddTotalInvoiceDiscountModel();

            // A type that matches none of the four cases adds nothing to the displayed list. The
            // copy-back below then takes the fresh model's unset amount and total.
            switch (mArrayTotalDiscount.get(i).getDiscountType()) {
                case "Add Percentage":
                    finalDollerValue = Double.parseDouble(String.valueOf(subTotal));
                    // Percentage amount = subtotal × rate / 100. For example, 200.0 × 10 / 100 =
                    // 20.0.
                    double mPerValue1 = (finalDollerValue * Double.parseDouble(mArrayTotalDiscount.get(i).getADD_DiscountValue())) / 100;
                    //Doller value and percent value
                    model.setDiscountType(mArrayTotalDiscount.get(i).getDiscountType());
                    model.setADD_DiscountValue(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    model.setADD_Description(mArrayTotalDiscount.get(i).getADD_Description());
                    // The computed money amount is stored in StrAddAndSubtracttotalPercent.
                    // refreshedPayment and the "discount_percent" request field both read it from
                    // there.
                    model.setStrAddAndSubtracttotalPercent(String.valueOf(mPerValue1));
                    model.setAddAndSubtractTotal(finalDollerValue + mPerValue1);

                    addTCMEFModelArrayList.add(model);
                    // The recomputed list reaches the discount adapter, and each recomputed amount,
                    // total and subtotal is copied back into mArrayTotalDiscount, which
                    // refreshedPayment and the payment screen read from.
                    setAdapterTotalDiscount(addTCMEFModelArrayList);
                    break;
                case "Add Value":
                    finalDollerValue = Double.parseDouble(String.valueOf(subTotal));
                    // For a value-type addition, the amount is the entered value itself. A value
                    // of 15 adds 15.0 to a 200.0 subtotal, giving a total of 215.0.
                    double mPerValue2 = Double.parseDouble(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    //Doller value and percent value
                    model.setDiscountType(mArrayTotalDiscount.get(i).getDiscountType());
                    model.setADD_DiscountValue(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    model.setADD_Description(mArrayTotalDiscount.get(i).getADD_Description());
                    model.setStrAddAndSubtracttotalPercent(String.valueOf(mPerValue2));
                    model.setAddAndSubtractTotal(finalDollerValue + mPerValue2);
                    addTCMEFModelArrayList.add(model);
                    setAdapterTotalDiscount(addTCMEFModelArrayList);
                    break;

                case "Subtract Percentage":
                    finalDollerValue = Double.parseDouble(String.valueOf(subTotal));
                    // The subtract cases read Subtract_DiscountValue, while the add cases read
                    // ADD_DiscountValue. A model must therefore carry its value on the side that
                    // matches its type, or parseDouble will fail on it.
                    finalPerValUe = Double.parseDouble(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    double mPerValue3 = (finalDollerValue * finalPerValUe) / 100;
                    //Doller value and percent value
                    model.setDiscountType(mArrayTotalDiscount.get(i).getDiscountType());
                    model.setSubtract_Description(mArrayTotalDiscount.get(i).getSubtract_Description());
                    model.setSubtract_DiscountValue(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    model.setStrAddAndSubtracttotalPercent(String.valueOf(mPerValue3));
                    // The resulting total is subtotal minus amount. A 10 percent subtraction from
                    // 200.0 gives amount 20.0 and total 180.0.
                    model.setAddAndSubtractTotal(finalDollerValue - mPerValue3);

                    addTCMEFModelArrayList.add(model);
                    setAdapterTotalDiscount(addTCMEFModelArrayList);
                    break;
                case "Subtract Value":
                    finalDollerValue = Double.parseDouble(String.valueOf(subTotal));
                    finalPerValUe = Double.parseDouble(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    // For a value-type subtraction, the amount is the entered value.
                    double mPerValue4 = finalPerValUe;
                    //Doller value and percent value
                    model.setDiscountType(mArrayTotalDiscount.get(i).getDiscountType());
                    model.setSubtract_Description(mArrayTotalDiscount.get(i).getSubtract_Description());
                    model.setSubtract_DiscountValue(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    model.setStrAddAndSubtracttotalPercent(String.valueOf(mPerValue4));
                    model.setAddAndSubtractTotal(finalDollerValue - mPerValue4);

                    addTCMEFModelArrayList.add(model);
                    // The adapter is rebuilt on every iteration. After the last one, it shows this
                    // recomputed list rather than mArrayTotalDiscount itself.
                    setAdapterTotalDiscount(addTCMEFModelArrayList);
                    break;
            }
            // Only the amount, the total and the base subtotal are copied back, so the original
            // models keep their descriptions and entered values. StrTotalvalue becomes the base
            // that refreshedPayment uses whenever discounts exist.
            mArrayTotalDiscount.get(i).setStrAddAndSubtracttotalPercent(model.getStrAddAndSubtracttotalPercent());
            mArrayTotalDiscount.get(i).setAddAndSubtractTotal(model.getAddAndSubtractTotal());
            mArrayTotalDiscount.get(i).setStrTotalvalue(String.valueOf(subTotal));
        }
    }


    /**
     * Fills mPaymentModel's totals and then fires the add request for "save" or the preview
     * request otherwise. The first branch runs when no payment data has been entered. The second
     * starts from the VAT and paid values returned by the payment screen.
     */
    void refreshedPayment(String title) {

        // This branch applies no VAT or payment; invoice-wide discount amounts are added to or
        // taken from the item sum. Without discounts, items of 100.00 and 50.50 give due, total
        // and sub_total of "150.5" (a number joined with ""), with paid and VAT set to "0.00".
        if (mPaymentModel.getSub_total().equals("")) {
            // Only the first item total is rounded here. Later totals are added unrounded, and the
            // final figure is rounded once below.
            double sum = 0.0;
            for (int i = 0; i < itemsArrayList.size(); i++) {
                if (i == 0) {
                    sum = Utilities.getRoundOff2Decimal(Double.parseDouble(itemsArrayList.get(i).getTotalAmount()));
                } else {
                    sum = sum + Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
                }
            }
            for (int i = 0; i < mArrayTotalDiscount.size(); i++) {
                AddTotalInvoiceDiscountModel model = mArrayTotalDiscount.get(i);
                // The amount stored by refreshTotalDiscount is already a money figure, so the
                // percentage and value types are handled alike and only the Add/Subtract prefix
                // sets the sign. parseDouble throws on a null or empty amount.
                if (model.getDiscountType().startsWith("Add")) {
                    sum = sum + Double.parseDouble(model.getStrAddAndSubtracttotalPercent());
                } else if (model.getDiscountType().startsWith("Subtract")) {
                    sum = sum - Double.parseDouble(model.getStrAddAndSubtracttotalPercent());
                }
            }
            // convertEvalueToNormal turns the double into text before it is parsed back and
            // rounded, and the same rounded figure is written to due, total and sub_total.
            String finalSum = Utilities.convertEvalueToNormal(sum);
            mPaymentModel.setDue(Utilities.getRoundOff2Decimal(Double.parseDouble(finalSum)) + "");
            mPaymentModel.setTotal(Utilities.getRoundOff2Decimal(Double.parseDouble(finalSum)) + "");
            mPaymentModel.setSub_total(Utilities.getRoundOff2Decimal(Double.parseDouble(finalSum)) + "");
            mPaymentModel.setPayment_id("");
            mPaymentModel.setPaid("0.00");
            mPaymentModel.setVAT("0.00");
            mPaymentModel.setVat_price("0.00");
            if (title.equals("save")) {
                excecuteADDDataAPI();
            } else {
                excecutePriviewDataAPI("priview");
            }

        } else {

            // This branch recomputes the figures from the items and discounts but keeps the
            // entered VAT rate, the paid amount and the payment id.
            double sub_total = 0;
            String strVat = "", strPaid = "", mPayID = "";

            // Re-reads the stored payment values. strVat and strPaid stay "" when the model holds
            // null for them.
            if (mPaymentModel != null &&
                    !mPaymentModel.getSub_total().equals("")) {
                sub_total = Double.parseDouble(mPaymentModel.getSub_total());
                mPayID = mPaymentModel.getPayment_id();
                if (mPaymentModel.getPaid() != null) {
                    strPaid = mPaymentModel.getPaid().toString();
                } else {
                    strPaid = "";
                }
                if (mPaymentModel.getVAT() != null) {
                    strVat = mPaymentModel.getVAT().toString();
                } else {
                    strVat = "";
                }
            }

            double due_amount = 0.0, sap = 0.0, vat_price = 0.0;

            // The stored sub_total is replaced by the fresh item sum, which is rounded after each
            // addition.
            if (itemsArrayList.size() != 0) {

                for (int i = 0; i < itemsArrayList.size(); i++) {
                    if (i == 0) {
                        sub_total = Utilities.getRoundOff2Decimal(Double.parseDouble(itemsArrayList.get(i).getTotalAmount()));
                    } else {
                        sub_total = sub_total + Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
                        sub_total = Utilities.getRoundOff2Decimal(sub_total);
                    }
                }
                // VAT example: sub_total 200.0 with VAT "10" gives vat 20.0, sap 220.0, vat_price
                // 20.0 and due 220.0.
                if (!strVat.equals("") && strVat.length() > 0) {
                    //Total = Sub_total + VAT
                    double vat = Float.parseFloat(strVat) * sub_total / 100;
                    sap = Utilities.getRoundOff2Decimal(sub_total + vat);
                    vat_price = Utilities.getRoundOff2Decimal(vat);
                    due_amount = sap;
                }
                // Paid example: continuing the VAT case, paid "50" makes due 220.0 − 50.0 = 170.0.
                if (!strPaid.equals("")) {
                    //Due = Total - Paid
                    if (strPaid.length() > 0) {
                        due_amount = Utilities.getRoundOff2Decimal(sap - Double.parseDouble(strPaid));
                    }
                    Log.e(TAG, String.valueOf(sub_total));
                }
            }


            // When discounts exist, the base is the StrTotalvalue that refreshTotalDiscount stored
            // on the discount models (the last one read wins). The signed amounts are summed onto
            // it, and VAT and paid are applied again to the result.
            if (mArrayTotalDiscount.size() != 0) {

                double totalValue = 0.0, discountSum = 0.0;
                for (int i = 0; i < mArrayTotalDiscount.size(); i++) {
                    AddTotalInvoiceDiscountModel model = mArrayTotalDiscount.get(i);
                    if (model.getDiscountType().equals("Add Percentage")) {
                        totalValue = Double.parseDouble(String.valueOf(model.getStrTotalvalue()));
                        discountSum = discountSum + Double.parseDouble(model.getStrAddAndSubtracttotalPercent());
                    } else if (model.getDiscountType().equals("Subtract Percentage")) {
                        totalValue = Double.parseDouble(String.valueOf(model.getStrTotalvalue()));
                        discountSum = discountSum - Double.parseDouble(model.getStrAddAndSubtracttotalPercent());
                    } else if (model.getDiscountType().equals("Subtract Value")) {
                        totalValue = Double.parseDouble(String.valueOf(model.getStrTotalvalue()));
                        discountSum = discountSum - Double.parseDouble(model.getStrAddAndSubtracttotalPercent());
                    } else if (model.getDiscountType().equals("Add Value")) {
                        totalValue = Double.parseDouble(String.valueOf(model.getStrTotalvalue()));
                        discountSum = discountSum + Double.parseDouble(model.getStrAddAndSubtracttotalPercent());
                    }
                    Log.e(TAG, "***Final Total***" + discountSum);
                }
                // Example: base 200.0, an "Add Percentage" amount of 20.0 and a "Subtract Value"
                // amount of 15.0 give sub_total 205.0. VAT 10 then gives 20.5 and due 225.5, and
                // paid 25.5 leaves due 200.0.
                sub_total = Utilities.getRoundOff2Decimal(totalValue + discountSum);
                if (strVat.length() > 0) {
                    double vat = Float.parseFloat(strVat) * sub_total / 100;
                    due_amount = Utilities.getRoundOff2Decimal(sub_total + vat);
                    vat_price = Utilities.getRoundOff2Decimal(vat);
                    sap = due_amount;
                }
                // Without VAT, sap is still 0 at this point, so this due is replaced further down
                // by sub_total minus paid.
                if (strPaid.length() > 0) {
                    due_amount = Utilities.getRoundOff2Decimal(sap - Double.parseDouble(strPaid));
                }
                Log.e(TAG, String.valueOf(sub_total));
            }

            // Doubles are joined with "", so the stored text looks like "205.0", not "205.00".
            mPaymentModel.setSub_total(sub_total + "");
            mPaymentModel.setVAT(strVat);
            mPaymentModel.setPaid(strPaid);
            // sap is set only when a VAT value is present. Without VAT it stays 0, so Total falls
            // back to sub_total and Due is sub_total less any paid amount.
            if (sap != 0) {
                mPaymentModel.setDue(due_amount + "");
                mPaymentModel.setTotal(sap + "");
            } else {
                mPaymentModel.setDue((strPaid.length() > 0 ? Utilities.getRoundOff2Decimal(sub_total - Double.parseDouble(strPaid)) : sub_total) + "");
                mPaymentModel.setTotal(sub_total + "");
            }
            mPaymentModel.setVat_price(vat_price + "");

            // The payment id is kept as it came from the payment screen; only the first branch
            // clears it.
            mPaymentModel.setPayment_id(mPayID);

            if (title.equals("save")) {
                excecuteADDDataAPI();
            } else {
                excecutePriviewDataAPI("priview");
            }

        }
    }


    /**
     * Posts the full invoice to the preview endpoint; on status "1" the response "url" is the
     * generated document. With "priview", the link opens in WebViewMailActivity. With any other
     * value (the chained call after a successful add), it opens UploadPDFINVActivity with the
     * invoice id and number and finishes this screen.
     */
    private void excecutePriviewDataAPI(String strPriview) {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("owner_id", strOwnerID);
            requestObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            // The status placeholder is replaced by "" in the field itself, so later requests also
            // see the blank.
            if (strStatus.equals("Select Status")) {
                strStatus = "";
            }
            requestObject.put("status", strStatus);
            requestObject.put("total", mPaymentModel.getTotal());
            requestObject.put("invoice_date", editDateET.getText().toString().trim());
            requestObject.put("reference", editreferenceOneET.getText().toString().trim());
            requestObject.put("items", gettingItemIDsArray(itemsArrayList));
            requestObject.put("VAT", mPaymentModel.getVAT());
            requestObject.put("currency", strCurrency);
            // Bank, sign and vessel ids of "0" are sent as "". Like the status above, each
            // replacement is written back into its field.
            if (strBankID.equals("0")) {
                strBankID = "";
            }
            requestObject.put("bank_details", strBankID);
            requestObject.put("term_days", editTermDaysET.getText().toString());
            requestObject.put("due", mPaymentModel.getDue());
            requestObject.put("stamp", strStampID);
            requestObject.put("search_company", strCompanyID);
            requestObject.put("paid", mPaymentModel.getPaid());
            if (strSignID.equals("0")) {
                strSignID = "";
            }
            requestObject.put("sign", strSignID);
            // The invoice number is the prefix followed by the typed number. For example, prefix
            // "INV-" and text "0042" give "INV-0042".
            requestObject.put("invoice_no", strPrefixName + invoiceNumET.getText().toString().trim());
            requestObject.put("sub_total", mPaymentModel.getSub_total());
            requestObject.put("itemdiscount", gettingItemDiscounArray(mArrayTotalDiscount));
            requestObject.put("reference1", editreferenceTwoET.getText().toString().trim());
            requestObject.put("reference2", editreferenceThreeET.getText().toString().trim());
            if (strVesselID.equals("0")) {
                strVesselID = "";
            }
            requestObject.put("search_vessel", strVesselID);
            requestObject.put("vat_price", mPaymentModel.getVat_price());
            requestObject.put("token", BrariVioPreference.readString(mActivity, "access_token", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.example/Webservices/Invoice/PreviewInvoice.php";
        Log.e(TAG, "strUrl: " + strUrl);
        // Log the request without the access token
        try {
            JSONObject logObject = new JSONObject(requestObject.toString());
            logObject.remove("token");
            Log.e(TAG, "requestObject: " + logObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A Volley StringRequest whose getBody is overridden, so the POST body is the JSON text
        // itself rather than form parameters.
        StringRequest postRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is hidden first in both the success and error listeners, so
                // it closes whatever the outcome.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {

                        String url = object.getString("url");
                        // All whitespace is removed from the returned link before it is passed to
                        // the next screen.
                        url = url.replaceAll("\\s+","");
                        Log.e(TAG, "download===" + url);
                        if (strPriview.equals("priview")) {
                            Intent pdfViewer = new Intent(mActivity, WebViewMailActivity.class);
                            pdfViewer.putExtra("fileLINK",url);
                            startActivity(pdfViewer);
                            overridePendingTransition(R.anim.zoom_in,0);
                        }else {
                            Intent upload = new Intent(mActivity, UploadPDFINVActivity.class);
                            upload.putExtra("fileLINK",url);
                            upload.putExtra("invoice_id",strInvID);
                            upload.putExtra("strINVId",strPrefixName+invoiceNumET.getText().toString().trim());
                            startActivity(upload);
                            finish();
                            overridePendingTransition(R.anim.zoom_in,0);
                        }
                    } else if (status.equals("100")) {
                        AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() {
                // String.getBytes uses the platform default charset, which is UTF-8 on Android.
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(postRequest);
    }
    /**
     * Posts the invoice to the add endpoint. Here the currency placeholder and any stamp, company
     * or vessel id of "0" are blanked, while bank and sign ids are sent unchanged. On status "1",
     * the new "id" is stored and the preview request is chained.
     */
    private void excecuteADDDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("owner_id", strOwnerID);
            requestObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            if (strStatus.equals("Select Status")) {
                strStatus = "";
            }
            requestObject.put("status", strStatus);
            requestObject.put("total", mPaymentModel.getTotal());
            requestObject.put("invoice_date", editDateET.getText().toString().trim());
            requestObject.put("reference", editreferenceOneET.getText().toString().trim());
            requestObject.put("items", gettingItemIDsArray(itemsArrayList));
            requestObject.put("VAT", mPaymentModel.getVAT());
            if (strCurrency.equals("Select Currency")) {
                strCurrency = "";
            }
            requestObject.put("currency", strCurrency);
            requestObject.put("bank_details", strBankID);
            requestObject.put("term_days", editTermDaysET.getText().toString());
            requestObject.put("due", mPaymentModel.getDue());
            if (strStampID.equals("0")) {
                strStampID = "";
            }
            requestObject.put("stamp", strStampID);
            if (strCompanyID.equals("0")) {
                strCompanyID = "";
            }
            requestObject.put("search_company", strCompanyID);
            requestObject.put("paid", mPaymentModel.getPaid());
            requestObject.put("sign", strSignID);
            requestObject.put("invoice_no", strPrefixName + invoiceNumET.getText().toString().trim());
            requestObject.put("sub_total", mPaymentModel.getSub_total());
            requestObject.put("itemdiscount", gettingItemDiscounArray(mArrayTotalDiscount));
            requestObject.put("reference1", editreferenceTwoET.getText().toString().trim());
            requestObject.put("reference2", editreferenceThreeET.getText().toString().trim());
            if (strVesselID.equals("0")) {
                strVesselID = "";
            }
            requestObject.put("search_vessel", strVesselID);
            requestObject.put("vat_price", mPaymentModel.getVat_price());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://api.example/Webservices/Invoice/AddInvoice.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest postRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    // strInvID must be set before excecutePriviewDataAPI("save") runs, because
                    // that request's success handler passes it to the upload screen. The preview
                    // call shows the progress dialog again.
                    if (status.equals("1")) {
                        strInvID = object.getString("id");
                        excecutePriviewDataAPI("save");
                    } else if (status.equals("100")) {
                        AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * Posts the owner id to fetch the dropdown data. On status "1", the server's next invoice
     * number fills invoiceNumET and paraseResponce builds every spinner. Status "100" shows the
     * server message, and any other status shows the no-record text.
     */
    private void excecuteGetAllDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("owner_id", strOwnerID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://api.example/Webservices/Invoice/GetInvoiceDropdownDetails.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest postRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {
                        String invoiceNo = object.getString("invoice_no");
                        invoiceNumET.setText(invoiceNo);
                        paraseResponce(object);
                    } else if (status.equals("100")) {
                        AlertDialogManager.showAlertDialog(mActivity, object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * Builds each dropdown list in turn: a placeholder row with id "" first, then one model per
     * server row, then the spinner adapter. Everything runs in one try, so a JSONException in any
     * block skips all later lists, including the status spinner.
     */
    private void paraseResponce(JSONObject jsonObject) {
        try {
            // getJSONArray throws when the key is missing or is not an array, so the isNull check
            // below only ever sees a present array.
            JSONArray jsonArray = jsonObject.getJSONArray("all_banks");
            if (!jsonObject.isNull("all_banks")) {
                Bank_Model mModel = new Bank_Model();
                mModel.setBank_name("Select Bank");
                mModel.setBank_id("");
                mBankArrayList.add(mModel);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectChild = jsonArray.getJSONObject(i);
                    Bank_Model mBankModel = new Bank_Model();
                    // Bank fields are read with getString, which throws when a key is absent, so
                    // each row must carry every one of these keys. Empty strings leave the model
                    // field unset.
                    if (!jsonObjectChild.getString("bank_id").equals("")) {
                        mBankModel.setBank_id(jsonObjectChild.getString("bank_id"));
                    }
                    if (!jsonObjectChild.getString("user_id").equals("")) {
                        mBankModel.setUser_id(jsonObjectChild.getString("user_id"));
                    }
                    if (!jsonObjectChild.getString("beneficiary").equals("")) {
                        mBankModel.setBeneficiary(jsonObjectChild.getString("beneficiary"));
                    }
                    if (!jsonObjectChild.getString("bank_name").equals("")) {
                        mBankModel.setBank_name(jsonObjectChild.getString("bank_name"));
                    }
                    if (!jsonObjectChild.getString("address1").equals("")) {
                        mBankModel.setAddress1(jsonObjectChild.getString("address1"));
                    }
                    if (!jsonObjectChild.getString("address2").equals("")) {
                        mBankModel.setAddress2(jsonObjectChild.getString("address2"));
                    }
                    if (!jsonObjectChild.getString("iban_ron").equals("")) {
                        mBankModel.setIban_ron(jsonObjectChild.getString("iban_ron"));
                    }
                    if (!jsonObjectChild.getString("iban_usd").equals("")) {
                        mBankModel.setIban_usd(jsonObjectChild.getString("iban_usd"));
                    }
                    if (!jsonObjectChild.getString("iban_eur").equals("")) {
                        mBankModel.setIban_eur(jsonObjectChild.getString("iban_eur"));
                    }
                    if (!jsonObjectChild.getString("iban_gbp").equals("")) {
                        mBankModel.setIban_gbp(jsonObjectChild.getString("iban_gbp"));
                    }
                    if (!jsonObjectChild.getString("swift").equals("")) {
                        mBankModel.setSwift(jsonObjectChild.getString("swift"));
                    }
                    if (!jsonObjectChild.getString("added_by").equals("")) {
                        mBankModel.setAdded_by(jsonObjectChild.getString("added_by"));
                    }
                    if (!jsonObjectChild.getString("modification_date").equals("")) {
                        mBankModel.setModification_date(jsonObjectChild.getString("modification_date"));
                    }
                    if (!jsonObjectChild.getString("enable").equals("")) {
                        mBankModel.setEnable(jsonObjectChild.getString("enable"));
                    }
                    mBankArrayList.add(mBankModel);
                }
                setBankSpiner();
            }

            //Company Module

            JSONArray jsonArray1 = jsonObject.getJSONArray("all_companies");
            if (!jsonObject.isNull("all_companies")) {
                CompaniesModel mModel = new CompaniesModel();
                mModel.setCompany_name("Select Company");
                mModel.setId("");
                mCompanyArrayList.add(mModel);
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObjectChild = jsonArray1.getJSONObject(i);
                    CompaniesModel mCompaniesModel = new CompaniesModel();
                    // Company fields are guarded by isNull instead, so absent or null keys are
                    // skipped rather than failing the parse.
                    if (!jsonObjectChild.isNull("id")) {
                        mCompaniesModel.setId(jsonObjectChild.getString("id"));
                    }
                    if (!jsonObjectChild.isNull("company_name")) {
                        mCompaniesModel.setCompany_name(jsonObjectChild.getString("company_name"));
                    }
                    if (!jsonObjectChild.isNull("Address1")) {
                        mCompaniesModel.setAddress1(jsonObjectChild.getString("Address1"));
                    }
                    if (!jsonObjectChild.isNull("Address2")) {
                        mCompaniesModel.setAddress2(jsonObjectChild.getString("Address2"));
                    }
                    if (!jsonObjectChild.isNull("Address3")) {
                        mCompaniesModel.setAddress3(jsonObjectChild.getString("Address3"));
                    }
                    if (!jsonObjectChild.isNull("Address4")) {
                        mCompaniesModel.setAddress4(jsonObjectChild.getString("Address4"));
                    }
                    if (!jsonObjectChild.isNull("Address5")) {
                        mCompaniesModel.setAddress5(jsonObjectChild.getString("Address5"));
                    }
                    mCompanyArrayList.add(mCompaniesModel);
                }
                setCompanySpiner();
            }

            ///Vessel Model

            JSONArray jsonArrayVessel = jsonObject.getJSONArray("all_invoice_vessels");
            if (!jsonObject.isNull("all_invoice_vessels")) {
                VesselSearchInvoiceModel mVessel = new VesselSearchInvoiceModel();
                mVessel.setVessel_id("");
                mVessel.setVessel_name("Select Vessel");
                mVesselArrayList.add(mVessel);
                for (int i = 0; i < jsonArrayVessel.length(); i++) {
                    JSONObject vesselObject = jsonArrayVessel.getJSONObject(i);
                    VesselSearchInvoiceModel mVesselSearchInvoiceModel = new VesselSearchInvoiceModel();
                    // Vessel fields also use isNull, so missing keys on a vessel row are
                    // tolerated.
                    if (!vesselObject.isNull("vessel_id")) {
                        mVesselSearchInvoiceModel.setVessel_id(vesselObject.getString("vessel_id"));
                    }
                    if (!vesselObject.isNull("vessel_name")) {
                        mVesselSearchInvoiceModel.setVessel_name(vesselObject.getString("vessel_name"));
                    }
                    if (!vesselObject.isNull("IMO_no")) {
                        mVesselSearchInvoiceModel.setIMO_no(vesselObject.getString("IMO_no"));
                    }
                    if (!vesselObject.isNull("flag")) {
                        mVesselSearchInvoiceModel.setFlag(vesselObject.getString("flag"));
                    }
                    mVesselArrayList.add(mVesselSearchInvoiceModel);
                }
                setVesselSpiner();
            }


            JSONArray jsongetCurrenciesmain = jsonObject.getJSONArray("all_currencies");
            if (!jsonObject.isNull("all_currencies")) {
                Currency_Model mModel = new Currency_Model();
                mModel.setCurrency_name("Select Currency");
                mModel.setId("");
                mCurrencyArrayList.add(mModel);
                for (int i = 0; i < jsongetCurrenciesmain.length(); i++) {
                    Currency_Model mCurrencyModel = new Currency_Model();
                    JSONObject jsonObjectCurrency = jsongetCurrenciesmain.getJSONObject(i);
                    // Currency, sign and stamp rows use getString like the bank rows, so each key
                    // must be present.
                    if (!jsonObjectCurrency.getString("id").equals("")) {
                        mCurrencyModel.setId(jsonObjectCurrency.getString("id"));
                    }
                    if (!jsonObjectCurrency.getString("currency_name").equals("")) {
                        mCurrencyModel.setCurrency_name(jsonObjectCurrency.getString("currency_name"));
                    }
                    if (!jsonObjectCurrency.getString("alias_name").equals("")) {
                        mCurrencyModel.setAlias_name(jsonObjectCurrency.getString("alias_name"));
                    }
                    mCurrencyArrayList.add(mCurrencyModel);
                }
                setCurrencySpiner();
            }



            JSONArray jsongetSigns = jsonObject.getJSONArray("all_signs");
            if (!jsonObject.isNull("all_signs")) {
                SignModel mModel = new SignModel();
                mModel.setSign_name("Select Sign");
                mModel.setSign_id("");
                mSignArrayList.add(mModel);
                for (int i = 0; i < jsongetSigns.length(); i++) {
                    SignModel mSignModel = new SignModel();
                    JSONObject jsonObjectSign = jsongetSigns.getJSONObject(i);
                    if (!jsonObjectSign.getString("sign_id").equals("")) {
                        mSignModel.setSign_id(jsonObjectSign.getString("sign_id"));
                    }
                    if (!jsonObjectSign.getString("sign_name").equals("")) {
                        mSignModel.setSign_name(jsonObjectSign.getString("sign_name"));
                    }
                    mSignArrayList.add(mSignModel);
                }
                setSignSpiner();
            }


            JSONArray jsonArrayStamp = jsonObject.getJSONArray("all_stamps");
            if (!jsonObject.isNull("all_stamps")) {
                Stamps_Model mModel = new Stamps_Model();
                mModel.setStamp_name("Select Stamp");
                mModel.setStamp_id("");
                mStampArrayList.add(mModel);
                for (int i = 0; i < jsonArrayStamp.length(); i++) {
                    Stamps_Model mStampModel = new Stamps_Model();
                    JSONObject jsonObjectStamps = jsonArrayStamp.getJSONObject(i);
                    if (!jsonObjectStamps.getString("stamp_id").equals("")) {
                        mStampModel.setStamp_id(jsonObjectStamps.getString("stamp_id"));
                    }
                    if (!jsonObjectStamps.getString("stamp_name").equals("")) {
                        mStampModel.setStamp_name(jsonObjectStamps.getString("stamp_name"));
                    }
                    mStampArrayList.add(mStampModel);
                }
                setStampSpiner();
            }

            // The status spinner comes from a resource array, not from the response, but it is
            // only built when every earlier block parsed without an exception.
            setStatusSpiner();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes child-screen results by request code: 101 adds an item, 102 replaces an item, 999
     * adds an invoice discount, 103 replaces an invoice discount, and 888 replaces the payment.
     * Only the request code and the presence of the expected extra decide the branch; resultCode
     * is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new item is appended and the item adapter is rebuilt. Existing invoice discounts are
        // then recomputed, because their amounts depend on the subtotal.
        if (requestCode == 101 && data != null && data.getSerializableExtra("Model") != null) {
            mInvoiceAddItemModel = (InvoiceAddItemModel) data.getSerializableExtra("Model");
            itemsArrayList.add(mInvoiceAddItemModel);
            if (itemsArrayList.size() > 0) {
                setItemsAdapter();
            }
            if (mArrayTotalDiscount.size() == 0) {

            } else {
                refreshTotalDiscount();
            }
        }
        if (requestCode == 102 && data != null && data.getSerializableExtra("pModel") != null) {
            mInvoiceAddItemModel = (InvoiceAddItemModel) data.getSerializableExtra("pModel");
            // The edited item replaces the row at mSelectedItemPosition, which editInvoiceItemData
            // set before it launched the edit screen.
            itemsArrayList.set(mSelectedItemPosition, mInvoiceAddItemModel);
            if (itemsArrayList.size() > 0) {
                setItemsAdapter();
            }
            if (mArrayTotalDiscount.size() == 0) {

            } else {
                refreshTotalDiscount();
            }
        }
        if (requestCode == 999 && data != null && data.getSerializableExtra("Model") != null) {
            // A new invoice discount is appended and shown as returned, without
            // refreshTotalDiscount, so its stored amounts are whatever the discount screen set.
            mTotalDiscountModel = (AddTotalInvoiceDiscountModel) data.getSerializableExtra("Model");
            mArrayTotalDiscount.add(mTotalDiscountModel);
            if (mArrayTotalDiscount.size() > 0) {
                setAdapterTotalDiscount(mArrayTotalDiscount);
            }
        }
        if (requestCode == 103 && data != null && data.getSerializableExtra("Model") != null) {
            mTotalDiscountModel = (AddTotalInvoiceDiscountModel) data.getSerializableExtra("Model");
            // The edited discount replaces the row at mSelectedItemPosition, which
            // mEditTotalDiscountInterface set. It is not recomputed against the subtotal here.
            mArrayTotalDiscount.set(mSelectedItemPosition, mTotalDiscountModel);
            if (mArrayTotalDiscount.size() > 0) {
                setAdapterTotalDiscount(mArrayTotalDiscount);
            }
        }
        if (requestCode == 888 && data != null && data.getSerializableExtra("Model") != null) {
            // The returned model replaces the old one. If it carries a non-empty sub_total,
            // refreshedPayment takes its VAT/paid branch from then on.
            mPaymentModel = (PaymentModel) data.getSerializableExtra("Model");
            mInVoicesModel.setmPaymentModel(mPaymentModel);
        }
    }

    /**
     * Attaches the sign list to its spinner. Only the dropdown rows are customised, showing
     * getSign_name in R.layout.item_spinner. The closed spinner uses the stock
     * simple_spinner_item, which ArrayAdapter fills with the item's toString().
     */
    private void setSignSpiner() {
        ArrayAdapter<SignModel> signAdapter = new ArrayAdapter<SignModel>(mActivity, android.R.layout.simple_spinner_item, mSignArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // We just modify the list items
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null parent means the root layout params of item_spinner
                    // are not applied. convertView is reused when the list recycles rows.
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView offTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                offTextView.setText(mSignArrayList.get(position).getSign_name());
                return convertView;
            }
        };
        selectSignSpinner.setAdapter(signAdapter);
    }

    private void setStatusSpiner() {
        // Status entries come from the arrayInvoiceStatus resource, so the selection listener gets
        // plain strings from getItemAtPosition.
        String statusArray[] = getResources().getStringArray(R.array.arrayInvoiceStatus);
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, statusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // We just modify the list items
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView offTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                offTextView.setText(statusArray[position]);
                return convertView;
            }
        };
        selectStatusSpinner.setAdapter(statusAdapter);
    }

    private void setStampSpiner() {
        ArrayAdapter<Stamps_Model> stampsAdapter = new ArrayAdapter<Stamps_Model>(mActivity, android.R.layout.simple_spinner_item, mStampArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // We just modify the list items
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView offTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                offTextView.setText(mStampArrayList.get(position).getStamp_name());
                return convertView;
            }
        };
        selectStampSpinner.setAdapter(stampsAdapter);
    }

    private void setCurrencySpiner() {
        // The closed currency spinner shows the model's toString(), and that text is what the
        // currency listener stores in strCurrency.
        ArrayAdapter<Currency_Model> currencyAdapter = new ArrayAdapter<Currency_Model>(mActivity, android.R.layout.simple_spinner_item, mCurrencyArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // We just modify the list items
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView offTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                offTextView.setText(mCurrencyArrayList.get(position).getCurrency_name());
                return convertView;
            }
        };
        selectCurrencySpinner.setAdapter(currencyAdapter);
    }

    private void setVesselSpiner() {
        ArrayAdapter<VesselSearchInvoiceModel> vesselAdapter = new ArrayAdapter<VesselSearchInvoiceModel>(mActivity, android.R.layout.simple_spinner_item, mVesselArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // We just modify the list items
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView offTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                offTextView.setText(mVesselArrayList.get(position).getVessel_name());
                return convertView;
            }
        };
        selectVesselSpinner.setAdapter(vesselAdapter);
    }


    private void setCompanySpiner() {
        ArrayAdapter<CompaniesModel> companyAdapter = new ArrayAdapter<CompaniesModel>(mActivity, android.R.layout.simple_spinner_item, mCompanyArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // We just modify the list items
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView offTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                offTextView.setText(mCompanyArrayList.get(position).getCompany_name());
                return convertView;
            }
        };
        selectCompanySpinner.setAdapter(companyAdapter);
    }


    private void setBankSpiner() {
        ArrayAdapter<Bank_Model> bankAdapter = new ArrayAdapter<Bank_Model>(mActivity, android.R.layout.simple_spinner_item, mBankArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // We just modify the list items
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }

                TextView offTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                offTextView.setText(mBankArrayList.get(position).getBank_name());
                return convertView;

            }
        };
        selectBankSpinner.setAdapter(bankAdapter);
    }

    /**
     * A new adapter and layout manager are created on every call, with the given list as the
     * backing data. The adapter reports discount edits back through mEditInterface.
     */
    private void setAdapterTotalDiscount(ArrayList<AddTotalInvoiceDiscountModel> mArraYList) {
        mDiscountRV.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mDiscountRV.setNestedScrollingEnabled(false);
        mDiscountRV.setHasFixedSize(false);
        mDiscountRV.setLayoutManager(mLayoutManager);
        mDiscountAdapter = new ItemsTotalDiscountAdapter(mActivity, mArraYList, mEditInterface);
        mDiscountRV.setAdapter(mDiscountAdapter);
    }

    /**
     * Holds the most recently built discount adapter; it is replaced each time
     * setAdapterTotalDiscount runs.
     */
    ItemsTotalDiscountAdapter mDiscountAdapter;

    /**
     * Rebuilds the item list view on itemsArrayList, wiring the delete and edit callbacks back to
     * this activity. delete() relies on mInVoiceItemsAdapter having been created here first.
     */
    void setItemsAdapter() {
        mItemsRV.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mItemsRV.setNestedScrollingEnabled(false);
        mItemsRV.setHasFixedSize(false);
        mItemsRV.setLayoutManager(mLayoutManager);
        mInVoiceItemsAdapter = new InVoiceItemsAdapter(mActivity, itemsArrayList, mDeleteItemInvoiceInterface, mEditInvoiceItemData);
        mItemsRV.setAdapter(mInVoiceItemsAdapter);
    }

    /**
     * Called by the item adapter. The position is saved before the confirmation dialog opens, so
     * delete() knows which row to remove when the dialog calls back through mDialogDeleteItem.
     */
    @Override
    public void deleteItemInvoice(InvoiceAddItemModel mModel, int position) {
        mSelectedItemPosition = position;
        AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.are_you_sure_want_to_delete_item), mDialogDeleteItem);
    }

    /**
     * Opens the item editor with the model and its position. The edited model returns under
     * request code 102 as "pModel".
     */
    @Override
    public void editInvoiceItemData(InvoiceAddItemModel itemModel, int position) {
        mSelectedItemPosition = position;
        Intent iEdit = new Intent(mActivity, ItemDiscountListActivity.class);
        iEdit.putExtra("Model", itemModel);
        iEdit.putExtra("Position", position);
        startActivityForResult(iEdit, 102);
    }

    /**
     * Part of the dialog callback interface; nothing happens when it fires.
     */
    @Override
    public void goBack() {

    }

    @Override
    public void cancel() {

    }

    /**
     * Confirmed removal of the item at mSelectedItemPosition. When the last item goes, the invoice
     * discounts are cleared too, since they are computed from the item subtotal. Otherwise, any
     * discounts are recomputed against the reduced subtotal.
     */
    @Override
    public void delete() {
        itemsArrayList.remove(mSelectedItemPosition);
        mInVoiceItemsAdapter.notifyDataSetChanged();
        if (itemsArrayList.size() == 0) {
            mArrayTotalDiscount.clear();
            setAdapterTotalDiscount(mArrayTotalDiscount);
        } else {
            if (mArrayTotalDiscount.size() == 0) {

            } else {
                refreshTotalDiscount();
            }
        }
    }

    /**
     * Called by the discount adapter. It saves the row position and opens the discount editor with
     * the model, all items and the position; the result returns under request code 103.
     */
    @Override
    public void mEditTotalDiscountInterface(AddTotalInvoiceDiscountModel discountModel, int position) {
        mSelectedItemPosition = position;
        Intent mEdiIntent = new Intent(mActivity, EditAllItemDiscountActivity.class);
        mEdiIntent.putExtra("Model", discountModel);
        mEdiIntent.putExtra("mArraYList", itemsArrayList);
        mEdiIntent.putExtra("Position", position);
        startActivityForResult(mEdiIntent, 103);
    }

    /**
     * Part of the dialog callback interface; it has no effect here.
     */
    @Override
    public void refresh() {

    }
}
