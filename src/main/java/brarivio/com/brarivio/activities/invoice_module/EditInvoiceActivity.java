/*
 * Edits an existing invoice. The form is filled from an InvoiceModel passed in the starting
 * Intent, and dropdown choices for banks, companies, vessels, currencies, signs and stamps are
 * loaded from a server. Line items, invoice-wide discounts and the payment record are changed
 * through child activities started for a result. Item and discount rows report taps back through
 * the callback interfaces this class implements, and those callbacks share mSelectedItemPosition
 * so the matching result branch or delete() knows which row to replace or remove. Spinner
 * listeners copy each choice into string fields. Save and Preview both pass validationChecks, and
 * refreshedPayment then recomputes subtotal, VAT, total and due before the invoice is posted.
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

public class EditInvoiceActivity extends BaseActivity implements View.OnClickListener, DeleteItemInvoiceInterface, EditInvoiceItemData, DialogReturnInterface, EditTotalDiscountInterface {

    /**
     * Activity reference used as the Context for dialogs, intents, adapters and network checks; it
     * is the same object as this.
     */
    Activity mActivity = EditInvoiceActivity.this;
    /**
     * Log tag taken from the runtime class name, used by every Log.e call below.
     */
    String TAG = getClass().getSimpleName();
    TextView txtItemsET,txtdiscountET,prefixTV;
    EditText invoiceNumET,editDateET,editTermDaysET,editreferenceOneET,editreferenceTwoET,editreferenceThreeET;
    RecyclerView mItemsRV,mDiscountRV;
    ItemsTotalDiscountAdapter mDiscountAdapter;
    Spinner selectCompanySpinner,selectVesselSpinner,selectCurrencySpinner,
            selectStampSpinner,selectSignSpinner,selectStatusSpinner,selectBankSpinner;
    /**
     * Both values are read from the starting Intent. The prefix is shown in prefixTV and is joined
     * in front of the invoice number in the preview request only; the update request sends the
     * stored invoice number instead.
     */
    String strOwnerID ="",strPrefixName ="";
    /**
     * Row index shared by item delete, item edit and invoice-wide discount edit. Each callback
     * stores it before opening a dialog or child activity, and delete() or onActivityResult reads
     * it back, so the value from the most recent tap is the one used.
     */
    int mSelectedItemPosition =0 ;
    InVoiceItemsAdapter mInVoiceItemsAdapter;
    /**
     * These four fields all point at this activity. They are handed to the adapters and to the
     * delete dialog so that row taps and dialog buttons come back to the methods at the end of
     * this class.
     */
    EditInvoiceItemData mEditInvoiceItemData;
    EditTotalDiscountInterface mEditInterface;
    DeleteItemInvoiceInterface mDeleteItemInvoiceInterface;
    DialogReturnInterface mDialogDeleteItem;
    /**
     * Values chosen in the spinners, read by validationChecks and by both requests. strPaymentID
     * is taken from the invoice passed in, and strInvID is filled from the save response and
     * forwarded to the upload screen.
     */
    String strStatus ="",strCurrency ="",strBankID ="",strStampID ="",strCompanyID ="",
            strSignID ="",strVesselID ="",strInvID ="",strPaymentID ="";

    /**
     * Backing lists for the spinners. paraseResponce puts a placeholder with id "0" at index 0 of
     * each, so spinner position i maps straight to list index i in the selection listeners.
     */
    ArrayList<Bank_Model> mBankArrayList = new ArrayList<>();
    ArrayList<CompaniesModel> mCompanyArrayList = new ArrayList<>();
    ArrayList<VesselSearchInvoiceModel> mVesselArrayList = new ArrayList<>();
    ArrayList<Currency_Model> mCurrencyArrayList = new ArrayList<>();
    ArrayList<Stamps_Model> mStampArrayList = new ArrayList<>();
    ArrayList<SignModel> mSignArrayList = new ArrayList<>();
    ArrayList<String> mStatusArray = new ArrayList<>();
    /**
     * Line items shown in mItemsRV; each item's total amount feeds the subtotal in
     * refreshTotalDiscount and refreshedPayment.
     */
    ArrayList<InvoiceAddItemModel> itemsArrayList = new ArrayList<>();
    ArrayList<DiscountModel> mDiscountModelArrayList = new ArrayList<>();
    /**
     * Invoice-wide adjustments, each typed "Add Value", "Add Percentage", "Subtract Value" or
     * "Subtract Percentage"; the type decides whether its stored amount is added to or subtracted
     * from the subtotal.
     */
    ArrayList<AddTotalInvoiceDiscountModel> mArrayTotalDiscount = new ArrayList<>();

    AddTotalInvoiceDiscountModel mTotalDiscountModel = new AddTotalInvoiceDiscountModel();
    InvoiceAddItemModel mInvoiceAddItemModel = new InvoiceAddItemModel();
    /**
     * Payment figures sent with save and preview. The payment screen's result replaces it as a
     * whole, and refreshedPayment recomputes its fields before every request.
     */
    PaymentModel mPaymentModel = new PaymentModel();

    RelativeLayout leftRL,previewRL,saveRL,addPaymentRL ;
    InvoiceModel mInVoicesModel =  new InvoiceModel();
    /**
     * Invoice being edited, taken from the Intent. The spinners preselect from its ids and names,
     * and all three requests read owner_id from it.
     */
    InvoiceModel mModelData = new InvoiceModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.bool.isTablet is a resource flag; only devices where it is false are locked to
        // portrait, tablets keep rotating.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_invoice);
        // Widgets must be looked up before the listeners below and before any Intent data is
        // written into them.
        setViews();
        // Callback fields are set before any adapter is built, because setItemsAdapter and
        // setAdapterTotalDiscount pass them to the adapters.
        mDeleteItemInvoiceInterface = this ;
        mEditInvoiceItemData = this ;
        mDialogDeleteItem =  this ;
        mEditInterface = this ;

        txtItemsET.setOnClickListener(this);
        txtdiscountET.setOnClickListener(this);
        addPaymentRL.setOnClickListener(this);
        previewRL.setOnClickListener(this);
        saveRL.setOnClickListener(this);
        leftRL.setOnClickListener(this);

        // mModelData is assigned before excecuteGetAllDataAPI runs, because that request body
        // reads owner_id from it.
        if (getIntent()!=null){
            mModelData = (InvoiceModel)getIntent().getSerializableExtra("Model");
            strOwnerID =  getIntent().getStringExtra("ownerID");
            strPrefixName =  getIntent().getStringExtra("prefixName");
            prefixTV.setText(strPrefixName);
            // Without a network neither the dropdown data nor the stored form values are loaded;
            // the user only sees an alert and the form stays empty.
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {

                // paraseResponce appends to these lists, placeholder included, so they are emptied
                // first to avoid doubled entries.
                mBankArrayList.clear();
                mCompanyArrayList.clear();
                mVesselArrayList.clear();
                mCurrencyArrayList.clear();
                mStampArrayList.clear();
                mSignArrayList.clear();
                mStatusArray.clear();

                // The dropdown request is asynchronous, so dataToWidgtes fills text fields and
                // lists right away while the spinners get their choices and preselection later, in
                // the response handler.
                excecuteGetAllDataAPI();
                dataToWidgtes(mModelData);
            }
        }

    }
    /**
     * Looks up every widget and attaches the spinner selection listeners and the date field's
     * touch listener; onCreate relies on it running first.
     */
    private void setViews() {
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        prefixTV = (TextView) findViewById(R.id.prefixTV);
        txtItemsET = (TextView) findViewById(R.id.txtItemsET);
        txtdiscountET = (TextView) findViewById(R.id.txtdiscountET);
        invoiceNumET = (EditText) findViewById(R.id.invoiceNumET);
        editDateET = (EditText) findViewById(R.id.editDateET);
        editTermDaysET = (EditText) findViewById(R.id.editTermDaysET);
        editreferenceOneET = (EditText) findViewById(R.id.editreferenceOneET);
        editreferenceTwoET = (EditText) findViewById(R.id.editreferenceTwoET);
        editreferenceThreeET = (EditText) findViewById(R.id.editreferenceThreeET);
        selectCompanySpinner = (Spinner) findViewById(R.id.selectCompanySpinner);
        selectVesselSpinner = (Spinner) findViewById(R.id.selectVesselSpinner);
        selectCurrencySpinner = (Spinner) findViewById(R.id.selectCurrencySpinner);
        selectStampSpinner = (Spinner) findViewById(R.id.selectStampSpinner);
        selectSignSpinner = (Spinner) findViewById(R.id.selectSignSpinner);
        selectStatusSpinner = (Spinner) findViewById(R.id.selectStatusSpinner);
        selectBankSpinner = (Spinner) findViewById(R.id.selectBankSpinner);
        mItemsRV = (RecyclerView) findViewById(R.id.mItemsRV);
        mDiscountRV = (RecyclerView) findViewById(R.id.mDiscountRV);
        previewRL = (RelativeLayout) findViewById(R.id.previewRL);
        saveRL = (RelativeLayout) findViewById(R.id.saveRL);
        addPaymentRL = (RelativeLayout) findViewById(R.id.addPaymentRL);
        // Each spinner listener stores the chosen entry into a string field and restyles the shown
        // text to white at size 13; view can be null when no row view exists, hence the checks.
        selectStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Status is stored as the displayed text, so the placeholder text "Select Status"
                // is later replaced by an empty value in both requests.
                strStatus = String.valueOf(parent.getItemAtPosition(position));
                if (view != null) {
                    ((TextView) view).setTextColor(Color.WHITE);
                    ((TextView) view).setTextSize(13);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        selectBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mBankArrayList directly because the adapter is built on that
                // same list; the placeholder at index 0 yields id "0", which validationChecks
                // rejects.
                Bank_Model model = mBankArrayList.get(position);
                strBankID = model.getBank_id();
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        selectSignSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder at index 0 yields sign id "0"; sign is not among the fields
                // validationChecks requires, so "0" can reach the server.
                SignModel model = mSignArrayList.get(position);
                strSignID = model.getSign_id();
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        selectStampSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern as the sign spinner: the placeholder gives stamp id "0", and stamp
                // is not required by validationChecks.
                Stamps_Model model = mStampArrayList.get(position);
                strStampID = model.getStamp_id();
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        selectCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                // strCurrency is the adapter's item at this position turned into text by
                // String.valueOf; validationChecks compares it with "Select Currency" and both
                // requests send it as the currency.
                Currency_Model model = mCurrencyArrayList.get(position);
                strCurrency = String.valueOf(arg0.getItemAtPosition(position));
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        selectVesselSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position ,long id) {
                // Placeholder gives vessel id "0"; vessel is optional and the id is sent as
                // search_vessel.
                VesselSearchInvoiceModel model = mVesselArrayList.get(position);
                strVesselID = model.getVessel_id();
                if (v != null) {
                    ((TextView) v).setTextSize(13);
                    ((TextView) v).setTextColor(Color.WHITE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        selectCompanySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?>parent, View v, int position ,long id) {
                // Placeholder gives company id "0", which validationChecks rejects; the id is sent
                // as search_company.
                CompaniesModel model = mCompanyArrayList.get(position);
                strCompanyID = model.getId();
                if (v != null) {
                    ((TextView) v).setTextSize(13);
                    ((TextView) v).setTextColor(Color.WHITE);
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Touching the date field opens a date picker that writes into editDateET. Returning true
        // on ACTION_DOWN consumes the touch, so the field's own touch handling does not run for
        // it.
        editDateET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePicker(mActivity, editDateET);
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Copies the invoice's text fields, payment figures, line items and invoice-wide discounts
     * into the form; it runs before the dropdown response arrives.
     */
    private void dataToWidgtes(InvoiceModel model) {
        editDateET.setText(model.getInvoice_date());
        editTermDaysET.setText(model.getTerm_days());
        editreferenceOneET.setText(model.getReference());
        editreferenceTwoET.setText(model.getReference1());
        editreferenceThreeET.setText(model.getReference2());

        // Payment fields are copied one by one into this activity's own PaymentModel, so later
        // edits change mPaymentModel and not the object inside the passed invoice. strPaymentID is
        // read from the invoice itself rather than from its payment model.
        if (model.getmPaymentModel() !=null){
            mPaymentModel.setVat_price(model.getmPaymentModel().getVat_price());
            mPaymentModel.setPayment_id(model.getmPaymentModel().getPayment_id());
            mPaymentModel.setVAT(model.getmPaymentModel().getVAT());
            mPaymentModel.setTotal(model.getmPaymentModel().getTotal());
            mPaymentModel.setDue(model.getmPaymentModel().getDue());
            mPaymentModel.setSub_total(model.getmPaymentModel().getSub_total());
            mPaymentModel.setPaid(model.getmPaymentModel().getPaid());
            strPaymentID = model.getPayment_id();
        }

        // itemsArrayList is replaced by the invoice's list rather than filled, and the adapter is
        // built only when it has rows.
        itemsArrayList = model.getmItemModelArrayList();
        if (itemsArrayList.size() > 0) {
            setItemsAdapter();
        }

        // Same for the invoice-wide discounts: the field takes the invoice's list, and the list
        // view is bound only when it is not empty.
        mArrayTotalDiscount = model.getmTotalDiscount();
        if (mArrayTotalDiscount.size() > 0) {
            setAdapterTotalDiscount(mArrayTotalDiscount);
        }
    }
    // *****Gettint get item array  ******//
    private JSONArray gettingItemIDsArray(ArrayList<InvoiceAddItemModel> arrayList) {
        // Serialises each line item into the "items" array, with its per-item discounts nested
        // under "arraylistDiscount" by getJSONArray. An exception stops the loop and the array
        // built so far is returned.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                JSONObject jObject = new JSONObject();
                InvoiceAddItemModel bean = arrayList.get(i);
                jObject.put("item_id", bean.getItemID());
                // serial_no carries the item's getItem value, while item_id carries its id.
                jObject.put("serial_no", bean.getItem());
                jObject.put("quantity", bean.getQuantity());
                jObject.put("price", bean.getUnitprice());
                jObject.put("description", bean.getDescription());
                jObject.put("arraylistDiscount", getJSONArray(bean.getmDiscountModelArrayList()));
                jsonArray.put(jObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    private JSONArray getJSONArray(ArrayList<DiscountModel> arrayList) {
        // Turns one item's discount list into JSON objects. Add and subtract fields are written
        // for every entry whatever its Type; an exception ends the loop and the partial array is
        // returned.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < arrayList.size(); i++) {

                DiscountModel bean = arrayList.get(i);
                JSONObject jObject = new JSONObject();
                jObject.put("Add_description", bean.getAdd_description());
                jObject.put("Add_Value", bean.getAdd_Value());
                jObject.put("discount_id", bean.getDiscount_id());
                jObject.put("Type", bean.getType());
                jObject.put("Subtract_description", bean.getSubtract_description());
                jObject.put("Subtract_Value", bean.getSubtract_Value());
                jObject.put("totalPercentValue", bean.getStrtotalPercentValue());
                jsonArray.put(jObject);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    private JSONArray gettingItemDiscounArray(ArrayList<AddTotalInvoiceDiscountModel> arrayList) {
        // Builds the "itemdiscount" array from the invoice-wide discounts. discount_percent takes
        // strAddAndSubtracttotalPercent, which refreshTotalDiscount overwrites with the computed
        // amount rather than the entered rate.
        JSONArray jsonArray = new JSONArray();

        try {

            for (int i = 0; i < arrayList.size(); i++) {

                JSONObject jObject = new JSONObject();
                AddTotalInvoiceDiscountModel bean = arrayList.get(i);
                jObject.put("discount_add_value", bean.getADD_DiscountValue());
                jObject.put("discount_type", bean.getDiscountType());
                jObject.put("discount_id", bean.getDiscount_id());
                jObject.put("discount_add_description", bean.getADD_Description());
                jObject.put("discount_percent", bean.getStrAddAndSubtracttotalPercent());
                jObject.put("discount_subtract_description", bean.getSubtract_Description());
                jObject.put("discount_subtract_value", bean.getSubtract_DiscountValue());

                jsonArray.put(jObject);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked widget id; each button that starts a child activity uses its own
        // request code, which onActivityResult maps back to the matching action.
        switch (view.getId()){
            case R.id.txtItemsET:
                // Request code 101: the result handler appends the returned item and recomputes
                // invoice-wide discounts.
                Intent intent = new Intent(mActivity, AddItemInvoiceActivity.class);
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.zoom_in,R.anim.hold);
                break;

            case R.id.txtdiscountET:
                // Invoice-wide discounts need at least one item. The item list is passed to the
                // discount screen, and request code 999 appends the discount it returns.
                if (itemsArrayList.size() == 0) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_items));
                } else {
                    Intent intent1 = new Intent(mActivity, AllItemsDiscountActivity.class);
                    intent1.putExtra("mArraYList", itemsArrayList);
                    startActivityForResult(intent1, 999);
                }
                break;
            case R.id.addPaymentRL:
                // Both branches require items. Without invoice-wide discounts the payment screen
                // gets IsEdit false and the items under "mArrayList"; with them it gets IsEdit
                // true, the items under "mainnArray" and the discounts under "ArrayList". Request
                // code 888 brings back the new payment.
                if (mArrayTotalDiscount.size() == 0) {
                    if (itemsArrayList.size() == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_items));
                    } else {
                        Intent i = new Intent(mActivity, AddPaymentActivity.class);
                        i.putExtra("IsEdit", false);
                        i.putExtra("mPaymnetModel", mPaymentModel);
                        i.putExtra("mArrayList", itemsArrayList);
                        startActivityForResult(i, 888);
                    }
                } else {
                    if (itemsArrayList.size() == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_items));
                    } else {
                        Intent i = new Intent(mActivity, AddPaymentActivity.class);
                        i.putExtra("IsEdit", true);
                        i.putExtra("mainnArray", itemsArrayList);
                        i.putExtra("ArrayList", mArrayTotalDiscount);
                        i.putExtra("mPaymnetModel", mPaymentModel);
                        startActivityForResult(i, 888);
                    }
                }
                break;
            case R.id.previewRL:
                // Preview and save both check the network and then run validationChecks.
                // Downstream, any argument other than "save" is treated as preview, which is why
                // the spelling "priveiw" still leads to the preview request.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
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
            case R.id.leftRL:
                // The back arrow behaves like the system back button; no unsaved changes are kept.
                onBackPressed();
                break;
        }
    }
    private void refreshTotalDiscount() {
        // Recomputes each invoice-wide discount against the current item subtotal after items
        // change, and writes the computed amount and the base subtotal back into
        // mArrayTotalDiscount for refreshedPayment to read.
        double subtotal = 0.0;
        ArrayList<AddTotalInvoiceDiscountModel> arrayList = new ArrayList<>();
        // Subtotal is rebuilt from every item, rounded to two decimals after each addition; items
        // of 120 and 80 give 200.
        for (int i = 0; i < itemsArrayList.size(); i++) {
            double itemPrice = Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
            if (i == 0) {
                subtotal = Utilities.getRoundOff2Decimal(itemPrice);
            } else {
                subtotal = Utilities.getRoundOff2Decimal(subtotal + itemPrice);
            }
        }
        arrayList.clear();
        // Every discount is computed against the same item subtotal, not against the result of the
        // previous one. Example: subtotal 200 with "Add Percentage" 10 gives amount 20 and total
        // 220; a following "Subtract Value" 30 gives amount 30 and total 170, also from 200.
        for (int i = 0; i < mArrayTotalDiscount.size(); i++) {
            AddTotalInvoiceDiscountModel bean = new AddTotalInvoiceDiscountModel();
            String Type = mArrayTotalDiscount.get(i).getDiscountType();
            switch (Type) {
                case "Add Value":
                    double subTotalOriginal = Double.parseDouble(String.valueOf(subtotal));
                    double value = Double.parseDouble(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    double addAndSubtract = subTotalOriginal + value;
                    bean.setDiscountType(Type);
                    bean.setADD_DiscountValue(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    bean.setADD_Description(mArrayTotalDiscount.get(i).getADD_Description());
                    bean.setStrAddAndSubtracttotalPercent(String.valueOf(value));
                    bean.setAddAndSubtractTotal(addAndSubtract);
                    arrayList.add(bean);
                    // The discount list is rebound to the newly built beans after each entry, so
                    // after the last entry it shows all of them with fresh totals.
                    setAdapterTotalDiscount(arrayList);
                    break;
                case "Add Percentage":
                    subTotalOriginal = Double.parseDouble(String.valueOf(subtotal));
                    // The entered value is a rate in percent of the subtotal; the resulting
                    // amount, not the rate, is kept in strAddAndSubtracttotalPercent.
                    double percentage = Double.parseDouble(mArrayTotalDiscount.get(i).getADD_DiscountValue()) * subTotalOriginal / 100;
                    addAndSubtract = subTotalOriginal + percentage;
                    bean.setDiscountType(Type);
                    bean.setADD_DiscountValue(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    bean.setADD_Description(mArrayTotalDiscount.get(i).getADD_Description());
                    bean.setStrAddAndSubtracttotalPercent(String.valueOf(percentage));
                    bean.setAddAndSubtractTotal(addAndSubtract);
                    arrayList.add(bean);
                    setAdapterTotalDiscount(arrayList);
                    break;
                case "Subtract Percentage":
                    subTotalOriginal = Double.parseDouble(String.valueOf(subtotal));
                    // Subtract percentage reads the rate from the subtract field, not the add
                    // field; for a rate of 5 on 200 the amount is 10 and the total 190.
                    double sbattractPercentage = Double.parseDouble(mArrayTotalDiscount.get(i).getSubtract_DiscountValue()) * subTotalOriginal / 100;
                    addAndSubtract = subTotalOriginal - sbattractPercentage;
                    bean.setDiscountType(Type);
                    bean.setSubtract_Description(mArrayTotalDiscount.get(i).getSubtract_Description());
                    bean.setSubtract_DiscountValue(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    bean.setStrAddAndSubtracttotalPercent(String.valueOf(sbattractPercentage));
                    bean.setAddAndSubtractTotal(addAndSubtract);
                    arrayList.add(bean);
                    setAdapterTotalDiscount(arrayList);
                    break;
                case "Subtract Value":
                    subTotalOriginal = Double.parseDouble(String.valueOf(subtotal));
                    // A fixed subtract value is kept as its own amount; 30 on 200 leaves 170.
                    double subtractValue = Double.parseDouble(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    addAndSubtract = subTotalOriginal - subtractValue;
                    bean.setDiscountType(Type);
                    bean.setSubtract_Description(mArrayTotalDiscount.get(i).getSubtract_Description());
                    bean.setSubtract_DiscountValue(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    bean.setStrAddAndSubtracttotalPercent(String.valueOf(subtractValue));
                    bean.setAddAndSubtractTotal(addAndSubtract);
                    arrayList.add(bean);
                    setAdapterTotalDiscount(arrayList);
                    break;
            }
            // When a case above matched, the bean carries Type, and the computed amount and the
            // subtotal it used are written back into the stored discount. refreshedPayment reads
            // both values later.
            if (Type.equals(bean.getDiscountType())) {
                mArrayTotalDiscount.get(i).setStrAddAndSubtracttotalPercent(bean.getStrAddAndSubtracttotalPercent());
                mArrayTotalDiscount.get(i).setStrTotalvalue(String.valueOf(subtotal));
            }
        }

    }
    /// *** VALIDATION CHECK BEFORE SAVING OR PREVIEWING ****///
    private void validationChecks(String strPriview) {
        // Checks run in a fixed order and only the first failure is shown. "0" and "Select
        // Currency" are the placeholder values paraseResponce puts first in each list; sign,
        // stamp, vessel and status are not required.
        if (editDateET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_date));
        } else if (editTermDaysET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_term_days));
        } else if (strCurrency.equals("Select Currency")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_currency));
        } else if (strCompanyID.equals("0")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_company));
        } else if (strBankID.equals("0")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_bank_details));
        } else if (itemsArrayList.size() == 0) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_items));
        } else {
            refreshedPayment(strPriview);
        }
    }
    /**
     * Recomputes mPaymentModel from the current items, invoice-wide discounts, VAT rate and paid
     * amount. It then sends the update when the argument is "save" and the preview for any other
     * value.
     */
    void refreshedPayment(String priview) {
        // An empty sub_total marks a payment that was never filled in. Totals then come from the
        // items and the invoice-wide discount amounts, with nothing paid and no VAT.
        if (mPaymentModel.getSub_total().equals("")) {

            double total = 0.0;
            for (int i = 0; i < itemsArrayList.size(); i++) {
                if (i == 0) {
                    total = Utilities.getRoundOff2Decimal(Double.parseDouble(itemsArrayList.get(i).getTotalAmount()));
                } else {
                    total = total + Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
                }
            }
            // Types beginning with "Add" add and those beginning with "Subtract" subtract the
            // stored amount; for example, items summing to 200 with an add amount stored as 20
            // give 220.
            for (int i = 0; i < mArrayTotalDiscount.size(); i++) {
                AddTotalInvoiceDiscountModel model = mArrayTotalDiscount.get(i);
                if (model.getDiscountType().startsWith("Add")) {
                    total = total + Double.parseDouble(model.getStrAddAndSubtracttotalPercent());
                } else if (model.getDiscountType().startsWith("Subtract")) {
                    total = total - Double.parseDouble(model.getStrAddAndSubtracttotalPercent());
                }
            }
            // With no VAT and nothing paid, due, total and sub_total are the same figure. For
            // example, items of 10.50 and 20.25 and no discount give "30.75" for all three.
            mPaymentModel.setDue("" + Utilities.getRoundOff2Decimal(Double.parseDouble("" + Utilities.convertEvalueToNormal(total))));
            mPaymentModel.setTotal("" + Utilities.getRoundOff2Decimal(Double.parseDouble("" + Utilities.convertEvalueToNormal(total))));
            mPaymentModel.setSub_total("" + Utilities.getRoundOff2Decimal(Double.parseDouble("" + Utilities.convertEvalueToNormal(total))));
            mPaymentModel.setPayment_id("");
            mPaymentModel.setPaid("0.00");
            mPaymentModel.setVAT("0.00");
            mPaymentModel.setVat_price("0.00");
            // Only "save" sends the update; every other value goes straight to the preview
            // request.
            if (priview.equals("save")) {
                excecuteUpdateDataAPI();
            } else {
                excecutePriviewDataAPI("priview");
            }
        } else {
            // A payment already exists here, so its VAT rate and paid amount are reused while the
            // subtotal is rebuilt from the current items.
            double total1 = 0.0, payment = 0.0, Total_after_vat = 0.0, vat_amount = 0.0;
            String paid = "",vat ="",payment_id ="";

            // Paid and VAT are kept as strings; an empty string later stands for no VAT or nothing
            // paid.
            if (mPaymentModel != null){
                    if (!mPaymentModel.getSub_total().equals("")) {
                        total1 = Double.parseDouble(mPaymentModel.getSub_total());
                        payment_id = mPaymentModel.getPayment_id();

                        if (mPaymentModel.getPaid()!= null) {
                            paid = mPaymentModel.getPaid().toString();
                        } else {
                            paid = "";
                        }

                        if (mPaymentModel.getVAT()!= null) {
                            vat = mPaymentModel.getVAT().toString();
                        } else {
                            vat = "";
                        }
                    }
            }

            // Example without invoice-wide discounts: items of 100 and 50 give 150; VAT "10" gives
            // vat_amount 15 and Total_after_vat 165; paid "40" then leaves payment 125, which
            // becomes the due figure.
            if (itemsArrayList.size() != 0) {

                for (int i = 0; i < itemsArrayList.size(); i++) {
                    if (i == 0) {
                        total1 = Utilities.getRoundOff2Decimal(Double.parseDouble(itemsArrayList.get(i).getTotalAmount()));
                    } else {
                        total1 = Utilities.getRoundOff2Decimal(total1 + Double.parseDouble(itemsArrayList.get(i).getTotalAmount()));
                    }

                }

                if (!vat.equals("")) {
                    if (vat.length()> 0) {
                        vat_amount = (Float.valueOf(Float.parseFloat(vat)) * total1) / 100.0f;
                        Total_after_vat = total1 + vat_amount;
                        Total_after_vat = Utilities.getRoundOff2Decimal(Total_after_vat);
                        vat_amount = Utilities.getRoundOff2Decimal(vat_amount);
                        payment = Total_after_vat;
                    } else {
                        Total_after_vat = 0.0;
                        vat_amount = 0.0;
                        payment =0.0;
                    }

                } else {
                    payment =0.0;
                    vat_amount = 0.0;
                    Total_after_vat = 0.0;

                }

                // Paid is subtracted from the VAT-inclusive total. When VAT is empty,
                // Total_after_vat is 0 at this point, and the due figure is taken from the
                // subtotal further down instead.
                if (!paid.equals("")) {
                    if (paid.length()>0){
                        payment = Total_after_vat - Double.parseDouble(paid);
                        payment = Utilities.getRoundOff2Decimal(payment);
                    }
                    Log.e(TAG, String.valueOf(total1));
                }
            }

            // With invoice-wide discounts the subtotal is rebuilt again, and each entry's stored
            // amount is added or subtracted according to its exact type name.
            if (mArrayTotalDiscount.size() != 0) {
                for (int i = 0; i < itemsArrayList.size(); i++) {
                    if (i == 0) {
                        total1 = Utilities.getRoundOff2Decimal(Double.parseDouble(itemsArrayList.get(i).getTotalAmount()));
                    } else {
                        total1 = Utilities.getRoundOff2Decimal(total1 + Double.parseDouble(itemsArrayList.get(i).getTotalAmount()));
                    }
                }
                double addPercentageTotal = 0.0, oldTotal = 0.0, finalPercenage = 0;

                for (int j = 0; j < mArrayTotalDiscount.size(); j++) {

                    AddTotalInvoiceDiscountModel bean = mArrayTotalDiscount.get(j);

                    // strTotalvalue is the subtotal the discount was last computed against by
                    // refreshTotalDiscount; when it is empty the current item total is used
                    // instead.
                    String mToatalOldValue = bean.getStrTotalvalue();
                    if (mToatalOldValue.equals("")){
                        mToatalOldValue = String.valueOf(total1);
                    }

                    // Only the four exact type names change the running adjustment; any other type
                    // leaves both oldTotal and the adjustment unchanged.
                    if (bean.getDiscountType().equals("Add Percentage")) {
                        oldTotal = Double.parseDouble(mToatalOldValue);
                        finalPercenage = Double.parseDouble(bean.getStrAddAndSubtracttotalPercent());
                        addPercentageTotal = addPercentageTotal + finalPercenage;
                    } else if (bean.getDiscountType().equals("Subtract Percentage")) {
                        oldTotal = Double.parseDouble(mToatalOldValue);
                        finalPercenage = Double.parseDouble(bean.getStrAddAndSubtracttotalPercent());
                        addPercentageTotal = addPercentageTotal - finalPercenage;
                    } else if (bean.getDiscountType().equals("Subtract Value")) {
                        oldTotal = Double.parseDouble(mToatalOldValue);
                        finalPercenage = Double.parseDouble(bean.getStrAddAndSubtracttotalPercent());
                        addPercentageTotal = addPercentageTotal - finalPercenage;
                    }else if (bean.getDiscountType().equals("Add Value")) {
                        oldTotal = Double.parseDouble(mToatalOldValue);
                        finalPercenage = Double.parseDouble(bean.getStrAddAndSubtracttotalPercent());
                        addPercentageTotal = addPercentageTotal + finalPercenage;
                    }
                    Log.e(TAG, "***Final Total***"+addPercentageTotal);

                }

                // Total of the last discount's base value plus all discount adjustments
                total1 = Utilities.getRoundOff2Decimal(oldTotal + addPercentageTotal);

                // Example: items totalling 200 and one "Subtract Value" entry with amount 30 and
                // base "200.0" give total1 170. VAT "10" then makes vat_amount 17 and
                // Total_after_vat 187, and paid "50" leaves 137 due.
                if (vat.length()>0){
                    vat_amount = (Float.valueOf(Float.parseFloat(vat)) * total1) / 100.0f;
                    Total_after_vat = total1 + vat_amount;

                    Total_after_vat = Utilities.getRoundOff2Decimal(Total_after_vat);
                    vat_amount = Utilities.getRoundOff2Decimal(vat_amount);

                    payment = Total_after_vat;
                }

                if (paid.length()>0){
                    payment = Total_after_vat - Double.parseDouble(paid);
                    payment = Utilities.getRoundOff2Decimal(payment);
                }

                Log.e(TAG, String.valueOf(total1));
            }


            // sub_total is stored after invoice-wide discounts and before VAT. The string comes
            // from the double, so 150 becomes "150.0".
            mPaymentModel.setSub_total("" + total1);
            mPaymentModel.setVAT(vat);
            mPaymentModel.setPaid(paid);

            // Total_after_vat stays exactly 0.0 when no VAT was applied, or when the VAT result
            // was zero. In that case total is the subtotal, and due is the subtotal less paid.
            if (Total_after_vat == 0.0) {
                // Example: subtotal 150, no VAT and paid "40" give due 110 and total 150; with
                // nothing paid, due equals the subtotal.
                mPaymentModel.setDue("" + (paid.length() > 0 ? Utilities.getRoundOff2Decimal(total1 - Double.parseDouble(paid)) : total1));
                mPaymentModel.setTotal("" + total1);
            } else {
                // Here VAT was applied, so due is the VAT-inclusive total less paid, and total
                // includes VAT.
                mPaymentModel.setDue("" + payment);
                mPaymentModel.setTotal("" + Total_after_vat);
            }

            // vat_price is the VAT amount itself, 0.0 when no VAT was applied.
            mPaymentModel.setVat_price("" + vat_amount);

            // The payment id read at the start is written back, so an existing payment record
            // keeps its id.
            mPaymentModel.setPayment_id(payment_id);
            if (priview.equals("save")) {
                excecuteUpdateDataAPI();
            } else {
                excecutePriviewDataAPI("priview");
            }
        }
    }
    private void excecutePriviewDataAPI(String strPriview) {
        // Posts the invoice as JSON to the preview endpoint, which replies with a file URL.
        // "priview" opens that URL in WebViewMailActivity; any other value hands it with strInvID
        // to UploadPDFINVActivity and closes this screen.
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("owner_id", mModelData.getOwner_id());
            requestObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            // The status placeholder is sent as empty, and strStatus itself is cleared as well.
            if (strStatus.equals("Select Status")){
                strStatus ="";
            }
            requestObject.put("status", strStatus);
            requestObject.put("total", mPaymentModel.getTotal());
            requestObject.put("invoice_date", editDateET.getText().toString().trim());
            requestObject.put("reference", editreferenceOneET.getText().toString().trim());
            requestObject.put("items", gettingItemIDsArray(itemsArrayList));
            requestObject.put("VAT", mPaymentModel.getVAT());
            requestObject.put("currency", strCurrency);
            requestObject.put("bank_details", strBankID);
            requestObject.put("term_days", editTermDaysET.getText().toString());
            requestObject.put("due", mPaymentModel.getDue());
            requestObject.put("stamp", strStampID);
            requestObject.put("search_company", strCompanyID);
            requestObject.put("paid", mPaymentModel.getPaid());
            requestObject.put("sign", strSignID);
            // The preview request sends the prefix plus the number shown in invoiceNumET, which
            // excecuteGetAllDataAPI filled from the server.
            requestObject.put("invoice_no", strPrefixName+invoiceNumET.getText().toString().trim());
            requestObject.put("sub_total", mPaymentModel.getSub_total());
            requestObject.put("itemdiscount", gettingItemDiscounArray(mArrayTotalDiscount));
            requestObject.put("reference1", editreferenceTwoET.getText().toString().trim());
            requestObject.put("reference2", editreferenceThreeET.getText().toString().trim());
            requestObject.put("search_vessel", strVesselID);
            requestObject.put("vat_price", mPaymentModel.getVat_price());
            // Of the requests here, only the preview request carries the stored access token.
            requestObject.put("token", BrariVioPreference.readString(mActivity, "access_token", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String strUrl = "https://api.example/Webservices/Invoice/PreviewInvoice.php";

        Log.e(TAG, "strUrl: " + strUrl);

        // Volley delivers these callbacks on the main thread, so widgets and activities can be
        // touched here; the progress dialog is hidden first in both outcomes.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String strStatus = jsonObject.getString("status");
                    if (strStatus.equals("1")) {
                        String fileLINK   = jsonObject.getString("url");
                        // All whitespace is stripped from the returned URL before it is passed on.
                        fileLINK = fileLINK.replaceAll("\\s+","");
                        Log.e(TAG, "download===" +  fileLINK);
                        if (strPriview.equals("priview")) {
                            Intent i = new Intent(mActivity, WebViewMailActivity.class);
                            i.putExtra("fileLINK", fileLINK);
                            startActivity(i);
                            overridePendingTransition(R.anim.zoom_in, 0);
                        } else {
                            // After a save, the upload screen receives the file link, the id
                            // returned by the edit request and the displayed invoice number, and
                            // this screen finishes.
                            Intent i = new Intent(mActivity, UploadPDFINVActivity.class);
                            i.putExtra("fileLINK", fileLINK);
                            i.putExtra("invoice_id", strInvID);
                            i.putExtra("strINVId", strPrefixName + invoiceNumET.getText().toString().trim());
                            startActivity(i);
                            finish();
                            overridePendingTransition(R.anim.zoom_in, 0);
                        }
                    } else if (strStatus.equals("100")) {
                        String strMSG = jsonObject.getString("message");
                        AlertDialogManager.showAlertDialog(mActivity, strMSG);
                    } else {
                        String strMsg = jsonObject.getString("message");
                        AlertDialogManager.showAlertDialog(mActivity, strMsg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors only hide the progress dialog and print the error; nothing is shown
            // to the user.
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
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
    private void excecuteUpdateDataAPI() {

        // Posts the edited invoice, including payment_id and invoice_id, to the edit endpoint. On
        // status "1" the preview request follows, so a successful save ends on the upload screen
        // once the preview also succeeds.
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("owner_id", mModelData.getOwner_id());
            // payment_id comes from strPaymentID, set in dataToWidgtes, not from mPaymentModel.
            requestObject.put("payment_id", strPaymentID);
            requestObject.put("invoice_id", mModelData.getInvoice_id());
            requestObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            if (strStatus.equals("Select Status")){
                strStatus ="";
            }
            requestObject.put("status", strStatus);
            requestObject.put("total", mPaymentModel.getTotal());
            requestObject.put("invoice_date", editDateET.getText().toString().trim());
            requestObject.put("reference", editreferenceOneET.getText().toString().trim());
            requestObject.put("items", gettingItemIDsArray(itemsArrayList));
            requestObject.put("VAT", mPaymentModel.getVAT());
            requestObject.put("currency", strCurrency);
            requestObject.put("bank_details", strBankID);
            requestObject.put("term_days", editTermDaysET.getText().toString());
            requestObject.put("due", mPaymentModel.getDue());
            requestObject.put("stamp", strStampID);
            requestObject.put("search_company", strCompanyID);
            requestObject.put("paid", mPaymentModel.getPaid());
            requestObject.put("sign", strSignID);
            // The update keeps the invoice number stored on the invoice rather than the prefixed
            // number the preview sends.
            requestObject.put("invoice_no", mModelData.getInvoice_no());
            requestObject.put("sub_total", mPaymentModel.getSub_total());
            requestObject.put("itemdiscount", gettingItemDiscounArray(mArrayTotalDiscount));
            requestObject.put("reference1", editreferenceTwoET.getText().toString().trim());
            requestObject.put("reference2", editreferenceThreeET.getText().toString().trim());
            requestObject.put("search_vessel", strVesselID);
            requestObject.put("vat_price", mPaymentModel.getVat_price());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String strUrl = "https://api.example/Webservices/Invoice/EditInvoice.php";

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String strStatus = jsonObject.getString("status");

                    if (strStatus.equals("1")) {
                        // strInvID must be set before the preview call, because the preview
                        // response forwards it to the upload screen.
                        strInvID = jsonObject.getString("id");
                        excecutePriviewDataAPI("save");
                    } else if (strStatus.equals("100")) {
                        String strMSG = jsonObject.getString("message");
                        AlertDialogManager.showAlertDialog(mActivity, strMSG);
                    } else {
                        String strMsg = jsonObject.getString("message");
                        AlertDialogManager.showAlertDialog(mActivity, strMsg);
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
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
    private void excecuteGetAllDataAPI() {

        // Fetches dropdown choices and the next invoice number for this owner; on success it fills
        // invoiceNumET and hands the JSON to paraseResponce.
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("owner_id", mModelData.getOwner_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String strUrl = "https://api.example/Webservices/Invoice/GetInvoiceDropdownDetails.php";

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String strStatus = jsonObject.getString("status");
                    if (strStatus.equals("1")) {

                        // getString throws when invoice_no is missing, and the catch below then
                        // skips paraseResponce as well.
                        invoiceNumET.setText(jsonObject.getString("invoice_no"));
                        paraseResponce(jsonObject);

                    } else if (strStatus.equals("100")) {
                        String strMSG = jsonObject.getString("message");
                        AlertDialogManager.showAlertDialog(mActivity, strMSG);
                    } else {
                        // Any status other than "1" or "100" shows a no-record alert and leaves
                        // every spinner empty.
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
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
    private void paraseResponce(JSONObject jsonObject) {
        // Each list gets its placeholder first and its spinner adapter right after its rows are
        // read. A JSONException in any row leaves that list and all later ones unbuilt, and
        // setStatusSpiner is skipped too.
        try {
            // optJSONArray gives null when the key is missing or not an array, and only that list
            // is then skipped.
            JSONArray all_banks = jsonObject.optJSONArray("all_banks");

            if (all_banks != null) {
                // Placeholder with id "0" at index 0; validationChecks treats id "0" as nothing
                // chosen.
                Bank_Model model1 = new Bank_Model();
                model1.setBank_name("Select Bank");
                model1.setBank_id("0");
                mBankArrayList.add(model1);
                for (int j = 0; j < all_banks.length(); j++) {

                    JSONObject jsonObject1 = all_banks.getJSONObject(j);
                    Bank_Model model = new Bank_Model();

                    // Bank, currency, sign and stamp rows test every key with optString, so a
                    // missing key in a row is skipped. Company and vessel rows use
                    // isNull and skip missing keys.
                    if (!jsonObject1.optString("bank_id").equals(""))
                        model.setBank_id(jsonObject1.getString("bank_id"));
                    if (!jsonObject1.optString("user_id").equals(""))
                        model.setUser_id(jsonObject1.getString("user_id"));
                    if (!jsonObject1.optString("beneficiary").equals(""))
                        model.setBeneficiary(jsonObject1.getString("beneficiary"));
                    if (!jsonObject1.optString("bank_name").equals(""))
                        model.setBank_name(jsonObject1.getString("bank_name"));
                    if (!jsonObject1.optString("address1").equals(""))
                        model.setAddress1(jsonObject1.getString("address1"));
                    if (!jsonObject1.optString("address2").equals(""))
                        model.setAddress2(jsonObject1.getString("address2"));
                    if (!jsonObject1.optString("iban_ron").equals(""))
                        model.setIban_ron(jsonObject1.getString("iban_ron"));
                    if (!jsonObject1.optString("iban_usd").equals(""))
                        model.setIban_usd(jsonObject1.getString("iban_usd"));
                    if (!jsonObject1.optString("iban_eur").equals(""))
                        model.setIban_eur(jsonObject1.getString("iban_eur"));
                    if (!jsonObject1.optString("iban_gbp").equals(""))
                        model.setIban_gbp(jsonObject1.getString("iban_gbp"));
                    if (!jsonObject1.optString("swift").equals(""))
                        model.setSwift(jsonObject1.getString("swift"));
                    if (!jsonObject1.optString("added_by").equals(""))
                        model.setAdded_by(jsonObject1.getString("added_by"));
                    if (!jsonObject1.optString("modification_date").equals(""))
                        model.setModification_date(jsonObject1.getString("modification_date"));
                    if (!jsonObject1.optString("enable").equals(""))
                        model.setEnable(jsonObject1.getString("enable"));
                    mBankArrayList.add(model);
                }
                // The adapter and preselection are set only after the list is complete, so the
                // preselection loop can search every row.
                setBankSpiner();
            }
            JSONArray all_companies = jsonObject.optJSONArray("all_companies");

            if (all_companies != null) {
                // Company placeholder uses id "0", the value validationChecks rejects.
                CompaniesModel model1 = new CompaniesModel();
                model1.setCompany_name("Select Company");
                model1.setId("0");
                mCompanyArrayList.add(model1);
                for (int j = 0; j < all_companies.length(); j++) {

                    JSONObject jsonObject1 = all_companies.getJSONObject(j);
                    CompaniesModel model = new CompaniesModel();

                    if (!jsonObject1.isNull("id"))
                        model.setId(jsonObject1.getString("id"));
                    if (!jsonObject1.isNull("company_name"))
                        model.setCompany_name(jsonObject1.getString("company_name"));
                    if (!jsonObject1.isNull("Address1"))
                        model.setAddress1(jsonObject1.getString("Address1"));
                    if (!jsonObject1.isNull("Address2"))
                        model.setAddress2(jsonObject1.getString("Address2"));
                    if (!jsonObject1.isNull("Address3"))
                        model.setAddress3(jsonObject1.getString("Address3"));
                    if (!jsonObject1.isNull("Address4"))
                        model.setAddress4(jsonObject1.getString("Address4"));
                    if (!jsonObject1.isNull("Address5"))
                        model.setAddress5(jsonObject1.getString("Address5"));
                    mCompanyArrayList.add(model);
                }
                setCompanySpiner();
            }
            JSONArray all_invoice_vessels = jsonObject.optJSONArray("all_invoice_vessels");

            if (all_invoice_vessels != null) {
                // Vessel placeholder also uses id "0", sent unchanged when no vessel is chosen.
                VesselSearchInvoiceModel model1 = new VesselSearchInvoiceModel();
                model1.setVessel_id("0");
                model1.setVessel_name("Select Vessel");
                mVesselArrayList.add(model1);
                for (int j = 0; j < all_invoice_vessels.length(); j++) {

                    JSONObject jsonObject1 = all_invoice_vessels.getJSONObject(j);
                    VesselSearchInvoiceModel model = new VesselSearchInvoiceModel();
                    if (!jsonObject1.isNull("vessel_id"))
                        model.setVessel_id(jsonObject1.getString("vessel_id"));
                    if (!jsonObject1.isNull("vessel_name"))
                        model.setVessel_name(jsonObject1.getString("vessel_name"));
                    if (!jsonObject1.isNull("IMO_no"))
                        model.setIMO_no(jsonObject1.getString("IMO_no"));
                    if (!jsonObject1.isNull("flag"))
                        model.setFlag(jsonObject1.getString("flag"));
                    mVesselArrayList.add(model);
                }
                setVesselSpiner();
            }
            JSONArray all_currencies = jsonObject.optJSONArray("all_currencies");

            if (all_currencies != null) {
                // The currency placeholder's name is "Select Currency", the text validationChecks
                // rejects.
                Currency_Model model1 = new Currency_Model();
                model1.setCurrency_name("Select Currency");
                model1.setId("0");
                mCurrencyArrayList.add(model1);
                for (int j = 0; j < all_currencies.length(); j++) {
                    Currency_Model model = new Currency_Model();

                    JSONObject jsonObject1 = all_currencies.getJSONObject(j);

                    if (!jsonObject1.optString("id").equals(""))
                        model.setId(jsonObject1.getString("id"));
                    if (!jsonObject1.optString("currency_name").equals(""))
                        model.setCurrency_name(jsonObject1.getString("currency_name"));
                    if (!jsonObject1.optString("alias_name").equals(""))
                        model.setAlias_name(jsonObject1.getString("alias_name"));

                    mCurrencyArrayList.add(model);
                }
                setCurrencySpiner();
            }
            JSONArray all_signs = jsonObject.optJSONArray("all_signs");

            if (all_signs != null) {
                // Sign placeholder with id "0"; sign is optional.
                SignModel model1 = new SignModel();
                model1.setSign_name("Select Sign");
                model1.setSign_id("0");
                mSignArrayList.add(model1);
                for (int j = 0; j < all_signs.length(); j++) {
                    SignModel model = new SignModel();
                    JSONObject jsonObject1 = all_signs.getJSONObject(j);
                    if (!jsonObject1.optString("sign_id").equals("")) {
                        model.setSign_id(jsonObject1.getString("sign_id"));
                    }
                    if (!jsonObject1.optString("sign_name").equals("")) {
                        model.setSign_name(jsonObject1.getString("sign_name"));
                    }
                    mSignArrayList.add(model);
                }
                setSignSpiner();
            }
            JSONArray all_stamps = jsonObject.optJSONArray("all_stamps");

            if (all_stamps != null) {
                // Stamp placeholder with id "0"; stamp is optional.
                Stamps_Model model1 = new Stamps_Model();
                model1.setStamp_name("Select Stamp");
                model1.setStamp_id("0");
                mStampArrayList.add(model1);
                for (int j = 0; j < all_stamps.length(); j++) {
                    Stamps_Model model = new Stamps_Model();
                    JSONObject jsonObject1 = all_stamps.getJSONObject(j);
                    if (!jsonObject1.optString("stamp_id").equals("")) {
                        model.setStamp_id(jsonObject1.getString("stamp_id"));
                    }
                    if (!jsonObject1.optString("stamp_name").equals("")) {
                        model.setStamp_name(jsonObject1.getString("stamp_name"));
                    }
                    mStampArrayList.add(model);
                }
                setStampSpiner();
            }
            // Status choices come from a string resource, so this runs even when the response
            // holds none of the lists.
            setStatusSpiner();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Branches key on requestCode and on the presence of the expected extra alone, so a child
        // that returns no data changes nothing.
        if (requestCode == 101) {
            if (intent != null) {
                if (intent.getSerializableExtra("Model") != null) {
                    // An added item is appended, and invoice-wide discounts, if any, are
                    // recomputed against the new subtotal.
                    mInvoiceAddItemModel = (InvoiceAddItemModel) intent.getSerializableExtra("Model");
                    itemsArrayList.add(mInvoiceAddItemModel);
                    if (itemsArrayList.size() > 0) {
                        setItemsAdapter();
                    }
                    if (mArrayTotalDiscount.size() != 0) {
                        refreshTotalDiscount();
                    }
                }
            }
        }
        if (requestCode == 102) {
            if (intent != null) {
                if (intent.getSerializableExtra("pModel") != null) {
                    // The item edit screen returns its item under "pModel"; it replaces the row at
                    // mSelectedItemPosition set by editInvoiceItemData.
                    mInvoiceAddItemModel = (InvoiceAddItemModel) intent.getSerializableExtra("pModel");
                    itemsArrayList.set(mSelectedItemPosition,mInvoiceAddItemModel);
                    if (itemsArrayList.size() > 0) {
                        setItemsAdapter();
                    }
                    if (mArrayTotalDiscount.size() != 0) {
                        refreshTotalDiscount();
                    }
                }
            }
        }
        if (requestCode == 999) {
            if (intent != null) {
                if (intent.getSerializableExtra("Model") != null) {
                    // A new invoice-wide discount is appended as returned; it is not recomputed
                    // here.
                    mTotalDiscountModel = (AddTotalInvoiceDiscountModel) intent.getSerializableExtra("Model");
                    mArrayTotalDiscount.add(mTotalDiscountModel);
                    if (mArrayTotalDiscount.size() > 0) {
                        setAdapterTotalDiscount(mArrayTotalDiscount);
                    }
                }
            }
        }
        if (requestCode == 103) {
            if (intent != null) {
                if (intent.getSerializableExtra("Model") != null) {
                    // Replaces the discount at mSelectedItemPosition, which
                    // mEditTotalDiscountInterface set when the row was tapped.
                    mTotalDiscountModel = (AddTotalInvoiceDiscountModel) intent.getSerializableExtra("Model");
                    mArrayTotalDiscount.set(mSelectedItemPosition,mTotalDiscountModel);
                    if (mArrayTotalDiscount.size() > 0) {
                        setAdapterTotalDiscount(mArrayTotalDiscount);
                    }
                }
            }
        }
        // ******Add payment Items ****//
        if (requestCode == 888) {
            if (intent != null) {
                if (intent.getSerializableExtra("Model") != null) {
                    // The payment screen's model replaces mPaymentModel entirely; refreshedPayment
                    // recomputes it on save or preview.
                    mPaymentModel = (PaymentModel) intent.getSerializableExtra("Model");
                    mInVoicesModel.setmPaymentModel(mPaymentModel);
                }
            }
        }
    }

    private void setSignSpiner() {
        // Drop-down rows use R.layout.item_spinner and show the sign name from mSignArrayList; the
        // closed spinner uses the platform layout with the item's text.
        ArrayAdapter<SignModel> adapter = new ArrayAdapter<SignModel>(mActivity, android.R.layout.simple_spinner_item, mSignArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // convertView is reused when given, so a row layout is inflated only for new
                    // rows.
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView tv1 = (TextView) convertView.findViewById(R.id.itemTextView);
                tv1.setText(mSignArrayList.get(position).getSign_name());

                return convertView;
            }
        };
        selectSignSpinner.setAdapter(adapter);
        // Selects the entry whose id equals the invoice's sign. The loop does not stop at a match,
        // so with duplicate ids the last match is selected.
        if (mModelData.getSign() != null && !mModelData.getSign().equals("")) {
            for (int i = 0; i < mSignArrayList.size(); i++) {
                SignModel model = mSignArrayList.get(i);
                strSignID = model.getSign_id();
               if (mModelData.getSign().equals(model.getSign_id())) {
                   selectSignSpinner.setSelection(i);
               }
            }

        }
    }
    private void setStatusSpiner() {

        // This local array from R.array.arrayInvoiceStatus shadows the field of the same name; the
        // adapter and the drop-down rows read the local.
        final String[] mStatusArray = this.getResources().getStringArray(R.array.arrayInvoiceStatus);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mStatusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView tv1 = (TextView) convertView.findViewById(R.id.itemTextView);
                tv1.setText(mStatusArray[position]);

                return convertView;
            }
        };

        selectStatusSpinner.setAdapter(adapter);
        if (!mModelData.getStatus().equals("")) {


            strStatus = mModelData.getStatus();
            // Selection indexes assume the resource array lists these statuses at positions 1 to 8
            // in this order; any other status leaves the selection unchanged.
            switch (strStatus) {
                case "Cancelled":
                    selectStatusSpinner.setSelection(1);
                    break;
                case "Copy":
                    selectStatusSpinner.setSelection(2);
                    break;
                case "Draft":
                    selectStatusSpinner.setSelection(3);
                    break;
                case "Original":
                    selectStatusSpinner.setSelection(4);
                    break;
                case "Overdue":
                    selectStatusSpinner.setSelection(5);
                    break;
                case "Paid":
                    selectStatusSpinner.setSelection(6);
                    break;
                case "Pending":
                    selectStatusSpinner.setSelection(7);
                    break;
                case "Urgent":
                    selectStatusSpinner.setSelection(8);
                    break;
            }

        }
    }
    private void setStampSpiner() {
        // Same pattern as the sign spinner, built on mStampArrayList.
        ArrayAdapter<Stamps_Model> adapter = new ArrayAdapter<Stamps_Model>(mActivity, android.R.layout.simple_spinner_item, mStampArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView tv1 = (TextView) convertView.findViewById(R.id.itemTextView);
                tv1.setText(mStampArrayList.get(position).getStamp_name());
                return convertView;
            }
        };
        selectStampSpinner.setAdapter(adapter);
        // Preselects the row whose stamp id equals the invoice's stamp; the last match wins.
        if (!mModelData.getStamp().equals("")) {
            for (int i = 0; i < mStampArrayList.size(); i++) {
                Stamps_Model model = mStampArrayList.get(i);
                strStampID = model.getStamp_id();
                if (mModelData.getStamp().equals(model.getStamp_id())) {
                    selectStampSpinner.setSelection(i);
                }

            }
        }
    }
    private void setCurrencySpiner() {
        ArrayAdapter<Currency_Model> adapter = new ArrayAdapter<Currency_Model>(mActivity, android.R.layout.simple_spinner_item, mCurrencyArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView tv1 = (TextView) convertView.findViewById(R.id.itemTextView);
                tv1.setText(mCurrencyArrayList.get(position).getCurrency_name());

                return convertView;
            }
        };
        selectCurrencySpinner.setAdapter(adapter);

        // Currency is matched by name: the invoice's currency value is compared with
        // currency_name, not with the id.
        if (!mModelData.getCurrency().equals("")) {

            for (int i = 0; i < mCurrencyArrayList.size(); i++) {
                Currency_Model model = mCurrencyArrayList.get(i);
                strCurrency = model.getCurrency_name();
                if (mModelData.getCurrency().equals(model.getCurrency_name())) {
                    selectCurrencySpinner.setSelection(i);
                }

            }

        }
    }
    private void setVesselSpiner() {
        ArrayAdapter<VesselSearchInvoiceModel> adapter = new ArrayAdapter<VesselSearchInvoiceModel>(mActivity, android.R.layout.simple_spinner_item, mVesselArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView tv1 = (TextView) convertView.findViewById(R.id.itemTextView);
                tv1.setText(mVesselArrayList.get(position).getVessel_name());

                return convertView;
            }
        };
        selectVesselSpinner.setAdapter(adapter);

        // The invoice's search_vessel value is compared with vessel_id to find the row to select.
        if (!mModelData.getSearch_vessel().equals("")) {

            for (int i = 0; i < mVesselArrayList.size(); i++) {
                VesselSearchInvoiceModel model = mVesselArrayList.get(i);
                strVesselID = model.getVessel_id();

                if (mModelData.getSearch_vessel().equals(model.getVessel_id())) {
                    selectVesselSpinner.setSelection(i);
                }
            }
        }
    }
    private void setCompanySpiner() {
        ArrayAdapter<CompaniesModel> adapter = new ArrayAdapter<CompaniesModel>(mActivity, android.R.layout.simple_spinner_item, mCompanyArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView tv1 = (TextView) convertView.findViewById(R.id.itemTextView);
                tv1.setText(mCompanyArrayList.get(position).getCompany_name());
                return convertView;
            }
        };
        selectCompanySpinner.setAdapter(adapter);

        // The invoice's search_company value is compared with the company id to find the row to
        // select.
        if (!mModelData.getSearch_company().equals("")) {
            for (int i = 0; i < mCompanyArrayList.size(); i++) {
                CompaniesModel model = mCompanyArrayList.get(i);
                strCompanyID = model.getId();
                if (mModelData.getSearch_company().equals(model.getId())) {
                    selectCompanySpinner.setSelection(i);
                }
            }

        }
    }
    private void setBankSpiner() {
        ArrayAdapter<Bank_Model> adapter = new ArrayAdapter<Bank_Model>(mActivity, android.R.layout.simple_spinner_item, mBankArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }

                TextView tv1 = (TextView) convertView.findViewById(R.id.itemTextView);
                tv1.setText(mBankArrayList.get(position).getBank_name());

                return convertView;
            }
        };
        selectBankSpinner.setAdapter(adapter);

        // The invoice's bank_details value is compared with bank_id to find the row to select.
        if (!mModelData.getBank_details().equals("")) {
            for (int i = 0; i < mBankArrayList.size(); i++) {
                Bank_Model model = mBankArrayList.get(i);
                strBankID = model.getBank_id();
                if (mModelData.getBank_details().equals(model.getBank_id())) {
                    selectBankSpinner.setSelection(i);
                }
            }

        }


    }
    ///Seting adapter total discount
    private void setAdapterTotalDiscount(ArrayList<AddTotalInvoiceDiscountModel> arrayList) {
        // A new layout manager and adapter are made on every call, so the list shows whatever list
        // is passed; rows report taps back through mEditInterface.
        mDiscountRV.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mDiscountRV.setNestedScrollingEnabled(false);
        mDiscountRV.setHasFixedSize(false);
        mDiscountRV.setLayoutManager(mLayoutManager);
        mDiscountAdapter = new ItemsTotalDiscountAdapter(mActivity, arrayList, mEditInterface);
        mDiscountRV.setAdapter(mDiscountAdapter);
    }

    void setItemsAdapter() {
        // Rebuilt on every change to itemsArrayList; rows report delete and edit taps through the
        // two interfaces passed in.
        mItemsRV.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mItemsRV.setNestedScrollingEnabled(false);
        mItemsRV.setHasFixedSize(false);
        mItemsRV.setLayoutManager(mLayoutManager);
        mInVoiceItemsAdapter = new InVoiceItemsAdapter(mActivity, itemsArrayList, mDeleteItemInvoiceInterface, mEditInvoiceItemData);
        mItemsRV.setAdapter(mInVoiceItemsAdapter);
    }

    @Override
    public void deleteItemInvoice(InvoiceAddItemModel mModel, int Position) {
        // The position is kept for delete(), which the confirmation dialog calls through
        // mDialogDeleteItem.
        mSelectedItemPosition = Position;
        AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.are_you_sure_want_to_delete_item), mDialogDeleteItem);

    }

    @Override
    public void editInvoiceItemData(InvoiceAddItemModel mModel, int Position) {
        // Request 102 returns the edited item, which replaces the row at this position.
        mSelectedItemPosition = Position;
        Intent intent = new Intent(mActivity, ItemDiscountListActivity.class);
        intent.putExtra("Model", mModel);
        intent.putExtra("Position", Position);
        startActivityForResult(intent, 102);
    }

    @Override
    public void delete() {
        // Removing the last item also clears all invoice-wide discounts, which need items;
        // otherwise any discounts are recomputed against the smaller subtotal.
        itemsArrayList.remove(mSelectedItemPosition);
        mInVoiceItemsAdapter.notifyDataSetChanged();
        if (itemsArrayList.size() != 0) {
            if (mArrayTotalDiscount.size() != 0) {
                refreshTotalDiscount();
            }
        } else {
            mArrayTotalDiscount.clear();
            setAdapterTotalDiscount(mArrayTotalDiscount);
        }
    }

    @Override
    public void cancel() {

    }

    /**
     * Required by the implemented interfaces; these callbacks need no action on this screen.
     */
    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void mEditTotalDiscountInterface(AddTotalInvoiceDiscountModel mModel, int Position) {
        // Request 103 replaces the discount at this position; the item list is passed along with
        // the discount and its position.
        mSelectedItemPosition = Position;
        Intent intent = new Intent(mActivity, EditAllItemDiscountActivity.class);
        intent.putExtra("Model", mModel);
        intent.putExtra("mArraYList", itemsArrayList);
        intent.putExtra("Position", Position);
        startActivityForResult(intent, 103);
    }
}
