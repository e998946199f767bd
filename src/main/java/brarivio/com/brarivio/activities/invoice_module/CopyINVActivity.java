/*
 * Builds an invoice from an existing one and submits it. The invoice passed in the launching
 * intent fills the dates, references, items, total discounts and payment figures, while the
 * dropdown lists, the prefix and the invoice number come from the server. Items, total discounts
 * and payment are edited in child screens started for result, and onActivityResult merges what
 * they return into the lists shown by the two RecyclerView adapters. Save and preview both run
 * validationChecks and then refreshedPayment, which recomputes mPaymentModel before posting; save
 * posts the add request and then the preview request, while preview posts only the preview
 * request. The edit and delete callbacks share mSelectedItemPosition, which must be set before the
 * child screen or dialog returns.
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

/**
 * The activity is also the handler for item delete and edit, total-discount edit and dialog
 * callbacks, so the adapters and dialogs call back into the shared lists held here.
 */
public class CopyINVActivity extends BaseActivity implements View.OnClickListener, DeleteItemInvoiceInterface, EditInvoiceItemData, DialogReturnInterface, EditTotalDiscountInterface {
    /**
     * Holds this activity so that anonymous listeners and request callbacks can use it as a
     * Context.
     */
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    TextView prefixTV, txtItemsET, txtdiscountET;
    RelativeLayout previewRL, addPaymentRL, saveRL, leftRL;
    EditText invoiceNumET, editDateET, editTermDaysET, editreferenceOneET, editreferenceTwoET, editreferenceThreeET;
    Spinner selectStatusSpinner, selectCompanySpinner, selectVesselSpinner, selectCurrencySpinner, selectStampSpinner, selectSignSpinner, selectBankSpinner;
    /**
     * Read from the "ownerID" intent extra; every request body takes owner_id from mModelData
     * instead.
     */
    String strOwnerID = "";
    /**
     * Prefix returned by the dropdown request. It is prepended to the typed number to form
     * invoice_no in both posts and in the number passed to the upload screen.
     */
    String strPrefixName = "";
    RecyclerView mItemsRV, mDiscountRV;
    ItemsTotalDiscountAdapter mDiscountAdapter;
    InVoiceItemsAdapter mInVoiceItemsAdapter;
    DeleteItemInvoiceInterface mDeleteItemInvoiceInterface;
    DialogReturnInterface mDialogDeleteItem;
    /**
     * One index shared by item edit (request 102), item delete and total-discount edit (request
     * 103). Whichever callback ran last decides where a returned model is written or which item is
     * removed.
     */
    int mSelectedItemPosition = 0;
    /**
     * Selected status text, taken from the spinner item itself rather than from an id.
     */
    String strStatus = "";
    /**
     * String form of the selected currency spinner entry. validationChecks compares it with
     * "Select Currency" to detect the placeholder.
     */
    String strCurrency = "";
    String strBankID = "";
    String strStampID = "";
    /**
     * The company, bank, stamp, sign and vessel ids follow the spinner selection; "0" is the id of
     * each list's placeholder entry, and validationChecks rejects it for company and bank.
     */
    String strCompanyID = "";
    String strSignID = "";
    String strVesselID = "";
    /**
     * Id returned by a successful add request. It is passed to the upload screen after the chained
     * preview call.
     */
    String strInvID = "";
    EditTotalDiscountInterface mEditInterface;
    /**
     * Set from the source invoice's payment_id when that invoice carries a payment model.
     */
    String strPaymentID = "";
    /**
     * Each dropdown list backs its spinner adapter directly, so a spinner position is also an
     * index into the matching list.
     */
    ArrayList<Bank_Model> mBankArrayList = new ArrayList<>();
    ArrayList<CompaniesModel> mCompanyArrayList = new ArrayList<>();
    ArrayList<VesselSearchInvoiceModel> mVesselArrayList = new ArrayList<>();
    ArrayList<Currency_Model> mCurrencyArrayList = new ArrayList<>();
    ArrayList<Stamps_Model> mStampArrayList = new ArrayList<>();
    ArrayList<SignModel> mSignArrayList = new ArrayList<>();
    ArrayList<String> mStatusArray = new ArrayList<>();
    /**
     * Replaced in dataToWidgtes by the source invoice's own list. Later adds, replacements and
     * removals therefore change that model's list as well.
     */
    ArrayList<InvoiceAddItemModel> itemsArrayList = new ArrayList<>();
    ArrayList<DiscountModel> mDiscountModelArrayList = new ArrayList<>();
    /**
     * Also replaced by the source invoice's list in dataToWidgtes. Entries carry a discount type
     * string that refreshedPayment and refreshTotalDiscount match exactly.
     */
    ArrayList<AddTotalInvoiceDiscountModel> mArrayTotalDiscount = new ArrayList<>();
    AddTotalInvoiceDiscountModel mTotalDiscountModel = new AddTotalInvoiceDiscountModel();
    InvoiceAddItemModel mInvoiceAddItemModel = new InvoiceAddItemModel();
    /**
     * Payment figures as strings. An empty sub_total sends refreshedPayment down its first branch.
     * The whole object is replaced when the payment screen returns (request 888).
     */
    PaymentModel mPaymentModel = new PaymentModel();
    /**
     * Receives the payment model returned by the payment screen.
     */
    InvoiceModel mInVoicesModel = new InvoiceModel();
    /**
     * Source invoice from the "Model" extra. It supplies owner_id for every request and the ids
     * used to preselect each spinner once the dropdown lists arrive.
     */
    InvoiceModel mModelData = new InvoiceModel();
    EditInvoiceItemData mEditInvoiceItemData;

    /**
     * Binds the views, registers this activity as every callback, then loads the dropdown data and
     * fills the form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only devices where R.bool.isTablet is false are locked to portrait.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_copy_inv);
        // setViews must run first, because the listener calls below dereference the views it
        // binds.
        setViews();
        // The interface fields are assigned before any adapter is created, because setItemsAdapter
        // and setAdapterTotalDiscount pass them to the adapters.
        mDeleteItemInvoiceInterface = CopyINVActivity.this;
        mEditInvoiceItemData = CopyINVActivity.this;
        mDialogDeleteItem = CopyINVActivity.this;
        mEditInterface = CopyINVActivity.this;
        txtItemsET.setOnClickListener(this);
        txtdiscountET.setOnClickListener(this);
        addPaymentRL.setOnClickListener(this);
        previewRL.setOnClickListener(this);
        saveRL.setOnClickListener(this);
        leftRL.setOnClickListener(this);

        if (getIntent() != null) {
            // The source invoice must be sent under "Model"; its fields are read in dataToWidgtes
            // and again in each spinner setup.
            mModelData = (InvoiceModel) getIntent().getSerializableExtra("Model");
            strOwnerID = getIntent().getStringExtra("ownerID");
            // When offline only an alert is shown: no dropdown data is requested and no field is
            // filled from the source invoice.
            if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                // The lists are emptied before the request, so paraseResponce appends each
                // placeholder at index 0.
                mBankArrayList.clear();
                mCompanyArrayList.clear();
                mVesselArrayList.clear();
                mCurrencyArrayList.clear();
                mStampArrayList.clear();
                mSignArrayList.clear();
                mStatusArray.clear();
                // The dropdown request is asynchronous. dataToWidgtes below fills the text fields
                // and lists right away, and the spinners are preselected later, when the response
                // arrives.
                excecuteGetAllDataAPI();
                dataToWidgtes(mModelData);
            }
        }
    }

    /**
     * Looks up every view and attaches the spinner and date listeners. Each spinner listener
     * copies the chosen entry's id, or for status and currency the item's text, into its string
     * field, and restyles the selected view as white 13sp text.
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

        // Each listener checks view for null before casting it to TextView, because onItemSelected
        // can be called without a view.
        selectStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // The status value sent to the server is the selected string itself.
                strStatus = String.valueOf(parent.getItemAtPosition(i));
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
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Position i indexes the same list the adapter was built from, so the placeholder
                // at 0 yields id "0".
                Bank_Model model = mBankArrayList.get(i);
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
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                SignModel model = mSignArrayList.get(i);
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
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                Stamps_Model model = mStampArrayList.get(i);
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
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Stores String.valueOf of the selected Currency_Model, whatever its toString
                // returns, rather than an id.
                strCurrency = String.valueOf(parent.getItemAtPosition(i));
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        selectVesselSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // As with the bank list, picking the placeholder at index 0 gives vessel id "0".
                VesselSearchInvoiceModel model = mVesselArrayList.get(i);
                strVesselID = model.getVessel_id();
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        selectCompanySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                CompaniesModel model = mCompanyArrayList.get(i);
                strCompanyID = model.getId();
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The date field is filled only through the picker dialog.
        editDateET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens the picker. Returning true consumes that touch, and every
                // other action returns false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePicker(mActivity, editDateET);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Copies the source invoice's texts, payment figures, items and total discounts into this
     * screen. The adapters are built only for non-empty lists.
     */
    private void dataToWidgtes(InvoiceModel mModelData) {
        editDateET.setText(mModelData.getInvoice_date());
        editTermDaysET.setText(mModelData.getTerm_days());
        editreferenceOneET.setText(mModelData.getReference());
        editreferenceTwoET.setText(mModelData.getReference1());
        editreferenceThreeET.setText(mModelData.getReference2());

        // The payment fields are copied one by one into the existing mPaymentModel. When the
        // source has no payment model, mPaymentModel stays as constructed.
        if (mModelData.getmPaymentModel() != null) {
            mPaymentModel.setVat_price(mModelData.getmPaymentModel().getVat_price());
            mPaymentModel.setPayment_id(mModelData.getmPaymentModel().getPayment_id());
            mPaymentModel.setVAT(mModelData.getmPaymentModel().getVAT());
            mPaymentModel.setTotal(mModelData.getmPaymentModel().getTotal());
            mPaymentModel.setDue(mModelData.getmPaymentModel().getDue());
            mPaymentModel.setSub_total(mModelData.getmPaymentModel().getSub_total());
            mPaymentModel.setPaid(mModelData.getmPaymentModel().getPaid());
            strPaymentID = mModelData.getPayment_id();
        }
        // Assigns the source list itself rather than a copy, so the items adapter and the source
        // invoice share one list.
        itemsArrayList = mModelData.getmItemModelArrayList();
        if (itemsArrayList.size() > 0) {
            setItemsAdapter();
        }
        // Same sharing for total discounts. A non-empty list is shown immediately with the stored
        // amounts, which refreshTotalDiscount recomputes only after an item change.
        mArrayTotalDiscount = mModelData.getmTotalDiscount();
        if (mArrayTotalDiscount.size() > 0) {
            setAdapterTotalDiscount(mArrayTotalDiscount);
        }
    }
    /**
     * Serialises each item into one JSON object, with its per-item discounts nested under
     * "arraylistDiscount". If a put throws, the loop stops and the objects built so far are
     * returned.
     */
    private JSONArray gettingItemIDsArray(ArrayList<InvoiceAddItemModel> mArraYList) {
        JSONArray mJSONArray = new JSONArray();
        try {
            for (int i = 0; i < mArraYList.size(); i++) {
                JSONObject mJsonJO = new JSONObject();
                InvoiceAddItemModel mModel = mArraYList.get(i);
                // The server field serial_no is filled from getItem, and price from getUnitprice.
                mJsonJO.put("serial_no", mModel.getItem());
                mJsonJO.put("quantity", mModel.getQuantity());
                mJsonJO.put("price", mModel.getUnitprice());
                mJsonJO.put("description", mModel.getDescription());
                mJsonJO.put("arraylistDiscount", getJSONArray(mModel.getmDiscountModelArrayList()));
                mJSONArray.put(mJsonJO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mJSONArray;
    }

    /**
     * Serialises one item's discount entries, keeping the keys' mixed casing exactly as written.
     * An exception stops the loop and returns the entries already added.
     */
    private JSONArray getJSONArray(ArrayList<DiscountModel> mDiscountArrayList) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < mDiscountArrayList.size(); i++) {
                DiscountModel mAddItemModel = mDiscountArrayList.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Add_description", mAddItemModel.getAdd_description());
                jsonObject.put("Add_Value", mAddItemModel.getAdd_Value());
                jsonObject.put("Type", mAddItemModel.getType());
                jsonObject.put("Subtract_description", mAddItemModel.getSubtract_description());
                jsonObject.put("Subtract_Value", mAddItemModel.getSubtract_Value());
                jsonObject.put("totalPercentValue", mAddItemModel.getStrtotalPercentValue());
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Serialises the total discounts. discount_percent carries getStrAddAndSubtracttotalPercent,
     * which for percentage entries refreshTotalDiscount sets to the computed amount: 10 percent on
     * a subtotal of 200 sends 20.0.
     */
    private JSONArray gettingItemDiscounArray(ArrayList<AddTotalInvoiceDiscountModel> arrayList) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                AddTotalInvoiceDiscountModel mItemModel = arrayList.get(i);
                jsonObject.put("discount_add_value", mItemModel.getADD_DiscountValue());
                jsonObject.put("discount_type", mItemModel.getDiscountType());
                jsonObject.put("discount_add_description", mItemModel.getADD_Description());
                jsonObject.put("discount_percent", mItemModel.getStrAddAndSubtracttotalPercent());
                jsonObject.put("discount_subtract_description", mItemModel.getSubtract_Description());
                jsonObject.put("discount_subtract_value", mItemModel.getSubtract_DiscountValue());

                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Dispatches the toolbar and action taps. Request codes 101 (add item), 999 (add total
     * discount) and 888 (payment) are handled in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.txtItemsET:
                // The add-item screen starts with no extras; its result is appended to
                // itemsArrayList.
                startActivityForResult(new Intent(mActivity, AddItemInvoiceActivity.class), 101);
                overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                break;
            case R.id.txtdiscountET:
                // A total discount needs at least one item, because the discount screen is built
                // from the item list.
                if (itemsArrayList.size() == 0) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_items));
                } else {
                    // The current item list goes to the discount screen, which returns one
                    // AddTotalInvoiceDiscountModel under "Model".
                    Intent mIntent = new Intent(mActivity, AllItemsDiscountActivity.class);
                    mIntent.putExtra("mArraYList", itemsArrayList);
                    startActivityForResult(mIntent, 999);
                }
                break;
            case R.id.addPaymentRL:
                // The payment screen receives the item list under "mArrayList" when there is no
                // total discount, and the total discount list under "ArrayList" otherwise. Both
                // paths need at least one item and pass the current mPaymentModel.
                if (mArrayTotalDiscount.size() == 0) {
                    if (itemsArrayList.size() == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_items));
                    } else {
                        Intent mIntent = new Intent(mActivity, AddPaymentActivity.class);
                        mIntent.putExtra("IsEdit", false);
                        mIntent.putExtra("mPaymnetModel", mPaymentModel);
                        mIntent.putExtra("mArrayList", itemsArrayList);
                        startActivityForResult(mIntent, 888);
                    }
                } else {
                    if (itemsArrayList.size() == 0) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_items));
                    } else {
                        Intent mIntent = new Intent(mActivity, AddPaymentActivity.class);
                        mIntent.putExtra("IsEdit", false);
                        mIntent.putExtra("ArrayList", mArrayTotalDiscount);
                        mIntent.putExtra("mPaymnetModel", mPaymentModel);
                        startActivityForResult(mIntent, 888);
                    }
                }
                break;
            case R.id.previewRL:
                // Preview and save both need a connection. validationChecks passes its mode string
                // on to refreshedPayment, where any value other than "save" leads to the preview
                // call.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                else
                    validationChecks("priveiw");
                break;
            case R.id.saveRL:
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                else
                    validationChecks("save");
                break;
        }
    }


    /**
     * Checks the fields in a fixed order and shows only the first failure. For example, an empty
     * date shows the date alert even when term days is also empty. Only when every check passes
     * does it go on to refreshedPayment.
     */
    private void validationChecks(String PriView) {
        if (editDateET.getText().toString().equals(""))
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_date));
        else if (editTermDaysET.getText().toString().equals(""))
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_term_days));
        else if (strCurrency.equals("Select Currency"))
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_currency));
        else if (strCompanyID.equals("0"))
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_company));
        else if (strBankID.equals("0"))
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_bank_details));
        else if (itemsArrayList.size() == 0)
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_invoice_items));
        else {
            refreshedPayment(PriView);
        }
    }

    /**
     * Recomputes the payment figures from the current items and total discounts, writes them into
     * mPaymentModel and then runs the save or preview request. When a payment was already entered,
     * it keeps that payment's VAT rate, paid amount and payment_id, and recomputes subtotal, VAT
     * price, total and due.
     */
    void refreshedPayment(String PriView) {
        // This branch runs when no payment was entered, meaning sub_total is empty. Totals come
        // from the items and the total discounts' amounts: sub_total, total and due are equal,
        // paid, VAT and VAT price are "0.00", and payment_id is empty. Example: items 12.50 and
        // 7.50 with no total discount store 20 in all three totals.
        if (mPaymentModel.getSub_total().equals("")) {
            // No payment entered yet: totals come from the items and total discounts, without VAT
            double sub_totalD = 0.0;
            for (int i = 0; i < itemsArrayList.size(); i++) {
                double mALt = Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
                if (i == 0) {
                    sub_totalD = Utilities.getRoundOff2Decimal(mALt);
                } else {
                    sub_totalD += mALt;
                }
            }
            for (int i = 0; i < mArrayTotalDiscount.size(); i++) {
                AddTotalInvoiceDiscountModel mModelT = mArrayTotalDiscount.get(i);
                // Matching on the prefix lets both value and percentage kinds count. The amount
                // used is getStrAddAndSubtracttotalPercent, which holds the computed amount for
                // percentage entries, so 10 percent on 200 adds 20.
                if (mModelT.getDiscountType().startsWith("Add"))
                    sub_totalD += Double.parseDouble(mModelT.getStrAddAndSubtracttotalPercent());
                else if (mModelT.getDiscountType().startsWith("Subtract"))
                    sub_totalD -= Double.parseDouble(mModelT.getStrAddAndSubtracttotalPercent());
            }
            // The three calls are identical, so due, total and sub_total all receive the same
            // rounded figure.
            double dueD = Utilities.getRoundOff2Decimal(Double.parseDouble("" + Utilities.convertEvalueToNormal(sub_totalD)));
            double totalD = Utilities.getRoundOff2Decimal(Double.parseDouble("" + Utilities.convertEvalueToNormal(sub_totalD)));
            double sub_total = Utilities.getRoundOff2Decimal(Double.parseDouble("" + Utilities.convertEvalueToNormal(sub_totalD)));
            mPaymentModel.setDue("" + dueD);
            mPaymentModel.setTotal("" + totalD);
            mPaymentModel.setSub_total("" + sub_total);
            mPaymentModel.setPayment_id("");
            mPaymentModel.setPaid("0.00");
            mPaymentModel.setVAT("0.00");
            mPaymentModel.setVat_price("0.00");
            // Only "save" goes to the add request; every other mode runs the preview request with
            // "priview".
            if (PriView.equals("save"))
                excecuteADDDataAPI();
            else
                excecutePriviewDataAPI("priview");
        } else {
            double sub_total = 0, vatPrice = 0, due = 0, total = 0;
            double sub_totalD = 0;
            String vat = "", paid = "", payment_id = "";

            if (mPaymentModel != null) {
                if (!mPaymentModel.getSub_total().equals("")) {
                    sub_totalD = Double.parseDouble(mPaymentModel.getSub_total());
                    payment_id = mPaymentModel.getPayment_id();
                    // A null paid or VAT becomes "". An empty VAT leaves the VAT amount at zero
                    // and leads to the total==0 handling further down.
                    paid = (mPaymentModel.getPaid() != null) ? mPaymentModel.getPaid().toString() : "";
                    vat = (mPaymentModel.getVAT() != null) ? mPaymentModel.getVAT().toString() : "";
                }
            }
            // Starts from the stored subtotal; the item block below replaces it.
            sub_total = sub_totalD;

            /*************************Items subtotal with VAT******************************/

            if (itemsArrayList.size() != 0) {
                double vatd = 0;
                double dueD1 = 0;
                double totalD1 = 0;


                // Each running sum is rounded to two decimals. For example, items of 100 and 50
                // give 150.
                for (int i = 0; i < itemsArrayList.size(); i++) {
                    double mALt = Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
                    if (i == 0) {
                        sub_totalD = Utilities.getRoundOff2Decimal(mALt);
                    } else {
                        sub_totalD = Utilities.getRoundOff2Decimal(sub_totalD + mALt);
                    }
                }

                // The VAT amount is the subtotal times the rate over 100. For example, 150 at "20"
                // gives VAT 30 and total 180, and due starts equal to the total.
                if (!vat.equals("") && vat.length() > 0) {
                    double mVatAmount = (sub_totalD * Float.valueOf(vat)) / 100;
                    totalD1 = Utilities.getRoundOff2Decimal(sub_totalD + mVatAmount);
                    vatd = Utilities.getRoundOff2Decimal(mVatAmount);
                    dueD1 = totalD1;
                }
                // Paid is taken off the VAT-inclusive total. With paid "30", 180 leaves due 150.
                // When VAT is empty, totalD1 is still 0 here, and the total==0 branch below
                // replaces this due.
                if (!paid.equals("")) {
                    if (paid.length() > 0) {
                        dueD1 = Utilities.getRoundOff2Decimal(totalD1 - Double.parseDouble(paid));
                    }
                    Log.e(TAG, String.valueOf(sub_totalD));
                }

                total = totalD1;
                due = dueD1;
                vatPrice = vatd;
                sub_total = sub_totalD;
            }


            /*************************TOTAL Discount******************************/
            if (mArrayTotalDiscount.size() != 0) {
                // When total discounts exist, this block overrides the item-only figures.
                // mLastTotal is the base subtotal, and mLastTotal1 is the signed sum of the
                // discount amounts.
                double mLastTotal = 0, mLastTotal1 = 0;
                double sub_totalD1 = 0;
                double vatd = 0;
                double dueD1 = 0;
                double totalD1 = 0;
                // The item subtotal is recomputed so that it can stand in for a discount entry
                // whose stored total is empty.
                for (int i = 0; i < itemsArrayList.size(); i++) {
                    double mALt = Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
                    if (i == 0) {
                        sub_totalD = Utilities.getRoundOff2Decimal(mALt);
                    } else {
                        sub_totalD = Utilities.getRoundOff2Decimal(sub_totalD + mALt);
                    }
                }

                // mLastTotal is overwritten on each pass, so the base comes from the last entry's
                // stored total, while every entry's amount adds to mLastTotal1. A type that
                // matches none of the four strings adds nothing.
                for (int i = 0; i < mArrayTotalDiscount.size(); i++) {
                    AddTotalInvoiceDiscountModel mModelT = mArrayTotalDiscount.get(i);
                    String mTotal1 = mModelT.getStrTotalvalue();
                    // refreshTotalDiscount writes the item subtotal into every entry's total
                    // value; entries never refreshed fall back to the sum computed above.
                    if (mTotal1.equals(""))
                        mTotal1 = String.valueOf(sub_totalD);
                    if (mModelT.getDiscountType().equals("Add Percentage")) {
                        mLastTotal = Double.parseDouble(mTotal1);
                        double discont_Perc = Double.parseDouble(mModelT.getStrAddAndSubtracttotalPercent());
                        mLastTotal1 += discont_Perc;
                    } else if (mModelT.getDiscountType().equals("Subtract Percentage")) {
                        mLastTotal = Double.parseDouble(mTotal1);
                        double discont_Perc = Double.parseDouble(mModelT.getStrAddAndSubtracttotalPercent());
                        mLastTotal1 -= discont_Perc;
                    } else if (mModelT.getDiscountType().equals("Subtract Value")) {
                        mLastTotal = Double.parseDouble(mTotal1);
                        double discont_Perc = Double.parseDouble(mModelT.getStrAddAndSubtracttotalPercent());
                        mLastTotal1 -= discont_Perc;
                    } else if (mModelT.getDiscountType().equals("Add Value")) {
                        mLastTotal = Double.parseDouble(mTotal1);
                        double discont_Perc = Double.parseDouble(mModelT.getStrAddAndSubtracttotalPercent());
                        mLastTotal1 += discont_Perc;
                    }
                    Log.e(TAG, "***Final Total***" + mLastTotal1);
                }

                // Base plus signed amounts. For example, base 200 with an Add Percentage amount of
                // 20 and a Subtract Value of 15 gives a subtotal of 205.
                sub_totalD1 = Utilities.getRoundOff2Decimal(mLastTotal + mLastTotal1);

                // VAT applies to the discounted subtotal. For example, 205 at "10" gives VAT 20.5
                // and total 225.5.
                if (vat.length() > 0) {
                    double mVatAmount = (sub_totalD1 * Float.valueOf(vat)) / 100;
                    totalD1 = Utilities.getRoundOff2Decimal(sub_totalD1 + mVatAmount);
                    vatd = Utilities.getRoundOff2Decimal(mVatAmount);
                    dueD1 = totalD1;
                }
                // Paid again comes off the VAT-inclusive total. For example, 225.5 less "25.5"
                // leaves due 200.
                if (paid.length() > 0) {
                    dueD1 = Utilities.getRoundOff2Decimal(totalD1 - Double.parseDouble(paid));
                }
                total = totalD1;
                due = dueD1;
                vatPrice = vatd;
                sub_total = sub_totalD1;
                Log.e(TAG, String.valueOf(sub_totalD1));
            }

            // VAT and paid are written back as the strings read earlier, so an empty rate stays ""
            // rather than "0.00".
            mPaymentModel.setSub_total("" + sub_total);
            mPaymentModel.setVAT(vat);
            mPaymentModel.setPaid(paid);
            // A zero total means no VAT rate was applied, because totalD1 stays 0 when vat is
            // empty. In that case the subtotal is stored as total, and due is the subtotal less
            // paid. Example: subtotal 150, vat "" and paid "30" store total 150 and due 120.
            if (total == 0) {
                mPaymentModel.setDue("" + Utilities.getRoundOff2Decimal(sub_total - (paid.length() > 0 ? Double.parseDouble(paid) : 0)));
                mPaymentModel.setTotal("" + sub_total);
            } else {
                mPaymentModel.setDue("" + due);
                mPaymentModel.setTotal("" + total);
            }
            // The VAT price stays 0.0 when no rate applied, and payment_id keeps the entered
            // payment's id.
            mPaymentModel.setVat_price("" + vatPrice);
            mPaymentModel.setPayment_id(payment_id);
            if (PriView.equals("save"))
                excecuteADDDataAPI();
            else
                excecutePriviewDataAPI("priview");
        }
    }


    /*********************************Total Discount Refreshed Work**********************************/
    private void refreshTotalDiscount() {
        // Rebuilds the total-discount amounts after the item list changes, because percentage
        // amounts depend on the item subtotal. It sums the items with two-decimal rounding at each
        // step, then builds one fresh model per entry of a known type.
        ArrayList<AddTotalInvoiceDiscountModel> mArray = new ArrayList<>();
        double sub_totalD = 0;
        for (int i = 0; i < itemsArrayList.size(); i++) {
            double mALt = Double.parseDouble(itemsArrayList.get(i).getTotalAmount());
            if (i == 0) {
                sub_totalD = Utilities.getRoundOff2Decimal(mALt);
            } else {
                sub_totalD = Utilities.getRoundOff2Decimal(sub_totalD + mALt);
            }
        }

        // The rebuilt list is handed to the adapter; percentage entries in mArrayTotalDiscount
        // also get the recomputed amount and total, and every entry gets the new subtotal.
        mArray.clear();
        for (int i = 0; i < mArrayTotalDiscount.size(); i++) {
            AddTotalInvoiceDiscountModel mModelT1 = new AddTotalInvoiceDiscountModel();
            String discountType = (mArrayTotalDiscount.get(i).getDiscountType());
            switch (discountType) {
                // Percentage entries: the amount is the subtotal times the entered percentage over
                // 100, and the row total is the subtotal plus that amount. For example, 300 at 10
                // gives amount 30 and total 330. Both values are also written back into
                // mArrayTotalDiscount, which refreshedPayment reads.
                case "Add Percentage":
                    double parseDouble = Double.parseDouble(String.valueOf(sub_totalD));
                    double discontPer = Double.parseDouble(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    double maPer = (parseDouble * discontPer) / 100;
                    mModelT1.setDiscountType(discountType);
                    mModelT1.setADD_DiscountValue(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    mModelT1.setADD_Description(mArrayTotalDiscount.get(i).getADD_Description());
                    mModelT1.setStrAddAndSubtracttotalPercent(String.valueOf(maPer));
                    mModelT1.setAddAndSubtractTotal(parseDouble + maPer);
                    mArrayTotalDiscount.get(i).setStrAddAndSubtracttotalPercent(String.valueOf(maPer));
                    mArrayTotalDiscount.get(i).setAddAndSubtractTotal(parseDouble + maPer);
                    mArray.add(mModelT1);
                    // The adapter is rebuilt inside every case, so after the loop it holds mArray,
                    // a new list separate from mArrayTotalDiscount.
                    setAdapterTotalDiscount(mArray);
                    break;
                case "Subtract Percentage":
                    double parseDoubleP = Double.parseDouble(String.valueOf(sub_totalD));
                    double discontPerP = Double.parseDouble(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    // For example, 300 at 5 percent gives amount 15 and a row total of 285.
                    double maPerP = (parseDoubleP * discontPerP) / 100;

                    mModelT1.setDiscountType(discountType);
                    mModelT1.setSubtract_Description(mArrayTotalDiscount.get(i).getSubtract_Description());
                    mModelT1.setSubtract_DiscountValue(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    mModelT1.setStrAddAndSubtracttotalPercent(String.valueOf(maPerP));
                    mModelT1.setAddAndSubtractTotal(parseDoubleP - maPerP);
                    mArrayTotalDiscount.get(i).setStrAddAndSubtracttotalPercent(String.valueOf(maPerP));
                    mArrayTotalDiscount.get(i).setAddAndSubtractTotal(parseDoubleP - maPerP);
                    mArray.add(mModelT1);
                    setAdapterTotalDiscount(mArray);
                    break;
                // Value entries keep their entered figure as the amount, so only the new-model
                // copy changes; mArrayTotalDiscount keeps its stored amount. For example, 300 less
                // 40 gives a row total of 260.
                case "Subtract Value":
                    double parseDoubleSv = Double.parseDouble(String.valueOf(sub_totalD));
                    double discontPerSv = Double.parseDouble(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    mModelT1.setDiscountType(discountType);
                    mModelT1.setSubtract_Description(mArrayTotalDiscount.get(i).getSubtract_Description());
                    mModelT1.setSubtract_DiscountValue(mArrayTotalDiscount.get(i).getSubtract_DiscountValue());
                    mModelT1.setStrAddAndSubtracttotalPercent(String.valueOf(discontPerSv));
                    mModelT1.setAddAndSubtractTotal(parseDoubleSv - discontPerSv);
                    mArray.add(mModelT1);
                    setAdapterTotalDiscount(mArray);
                    break;
                case "Add Value":
                    // Each row total is computed from the item subtotal alone, never from the
                    // previous row's total.
                    double parseDoubleA = Double.parseDouble(String.valueOf(sub_totalD));
                    double discontPerVa = Double.parseDouble(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    mModelT1.setDiscountType(discountType);
                    mModelT1.setADD_DiscountValue(mArrayTotalDiscount.get(i).getADD_DiscountValue());
                    mModelT1.setADD_Description(mArrayTotalDiscount.get(i).getADD_Description());
                    mModelT1.setStrAddAndSubtracttotalPercent(String.valueOf(discontPerVa));
                    mModelT1.setAddAndSubtractTotal(parseDoubleA + discontPerVa);
                    mArray.add(mModelT1);
                    setAdapterTotalDiscount(mArray);
                    break;
            }
            // Every entry, whatever its type, gets the current item subtotal as its total value,
            // which refreshedPayment then uses as its base.
            mArrayTotalDiscount.get(i).setStrTotalvalue(String.valueOf(sub_totalD));
        }
    }

    /**
     * Posts the full invoice form, including the access token, and on status "1" opens the
     * returned document link. In "priview" mode it opens the web view screen; in any other mode it
     * opens the upload screen with strInvID and the full invoice number, and finishes this screen.
     */
    private void excecutePriviewDataAPI(String strPriview) {
        // The progress dialog is hidden in both the success and the error listener. A response
        // that is not valid JSON leaves only a stack trace and no message.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("owner_id", mModelData.getOwner_id());
            requestObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            requestObject.put("status", strStatus);
            requestObject.put("total", (mPaymentModel.getTotal()));
            requestObject.put("invoice_date", editDateET.getText().toString().trim());
            requestObject.put("reference", editreferenceOneET.getText().toString().trim());
            requestObject.put("items", gettingItemIDsArray(itemsArrayList));
            requestObject.put("VAT", (mPaymentModel.getVAT()));
            requestObject.put("currency", (strCurrency));
            requestObject.put("bank_details", strBankID);
            requestObject.put("term_days", editTermDaysET.getText().toString());
            requestObject.put("due", (mPaymentModel.getDue()));
            requestObject.put("stamp", strStampID);
            requestObject.put("search_company", strCompanyID);
            requestObject.put("paid", (mPaymentModel.getPaid()));
            requestObject.put("sign", strSignID);
            // The number sent is the server prefix followed by the text in the number field.
            requestObject.put("invoice_no", strPrefixName + invoiceNumET.getText().toString().trim());
            requestObject.put("sub_total", (mPaymentModel.getSub_total()));
            requestObject.put("itemdiscount", gettingItemDiscounArray(mArrayTotalDiscount));
            requestObject.put("reference1", editreferenceTwoET.getText().toString().trim());
            requestObject.put("reference2", editreferenceThreeET.getText().toString().trim());
            requestObject.put("search_vessel", strVesselID);
            requestObject.put("vat_price", (mPaymentModel.getVat_price()));
            requestObject.put("token", BrariVioPreference.readString(mActivity, "access_token", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.invoices.example/Webservices/Invoice/PreviewInvoice.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
                        String url = jsonObject.getString("url");
                        // Removes every whitespace character, including any inside the link,
                        // before it is used.
                        url = url.replaceAll("\\s+", "");
                        Log.e(TAG, "download===" + url);
                        if (strPriview.equals("priview")) {
                            Intent mIntent = new Intent(mActivity, WebViewMailActivity.class);
                            mIntent.putExtra("fileLINK", url);
                            startActivity(mIntent);
                            overridePendingTransition(R.anim.zoom_in, 0);
                        } else {
                            Intent mIntent = new Intent(mActivity, UploadPDFINVActivity.class);
                            mIntent.putExtra("fileLINK", url);
                            mIntent.putExtra("invoice_id", strInvID);
                            mIntent.putExtra("strINVId", strPrefixName + invoiceNumET.getText().toString().trim());
                            startActivity(mIntent);
                            finish();
                            overridePendingTransition(R.anim.zoom_in, 0);
                        }
                    } else if (status.equals("100")) {
                        // Status "100" and every other non-"1" status both show the server's
                        // message.
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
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
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Posts the same fields as the preview request, without the token. On status "1" it stores the
     * returned id and chains the preview request in "save" mode, which opens the upload screen.
     */
    private void excecuteADDDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("owner_id", mModelData.getOwner_id());
            requestObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            requestObject.put("status", strStatus);
            requestObject.put("total", (mPaymentModel.getTotal()));
            requestObject.put("invoice_date", editDateET.getText().toString().trim());
            requestObject.put("reference", editreferenceOneET.getText().toString().trim());
            requestObject.put("items", gettingItemIDsArray(itemsArrayList));
            requestObject.put("VAT", (mPaymentModel.getVAT()));
            requestObject.put("currency", (strCurrency));
            requestObject.put("bank_details", strBankID);
            requestObject.put("term_days", editTermDaysET.getText().toString());
            requestObject.put("due", (mPaymentModel.getDue()));
            requestObject.put("stamp", strStampID);
            requestObject.put("search_company", strCompanyID);
            requestObject.put("paid", (mPaymentModel.getPaid()));
            requestObject.put("sign", strSignID);
            requestObject.put("invoice_no", strPrefixName + invoiceNumET.getText().toString().trim());
            requestObject.put("sub_total", (mPaymentModel.getSub_total()));
            requestObject.put("itemdiscount", gettingItemDiscounArray(mArrayTotalDiscount));
            requestObject.put("reference1", editreferenceTwoET.getText().toString().trim());
            requestObject.put("reference2", editreferenceThreeET.getText().toString().trim());
            requestObject.put("search_vessel", strVesselID);
            requestObject.put("vat_price", (mPaymentModel.getVat_price()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.invoices.example/Webservices/Invoice/AddInvoice.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // The chained preview call shows its own progress dialog after this one has
                    // been hidden.
                    if (status.equals("1")) {
                        strInvID = jsonObject.getString("id");
                        excecutePriviewDataAPI("save");
                    } else if (status.equals("100")) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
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
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Requests the dropdown lists for the source invoice's owner. On status "1" it fills the
     * invoice number and prefix, then builds every spinner through paraseResponce.
     */
    private void excecuteGetAllDataAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("owner_id", mModelData.getOwner_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://root.invoices.example/Webservices/Invoice/GetInvoiceDropdownDetails.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest mRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
                        // The number field and the prefix label are filled from the server. The
                        // prefix is also kept in strPrefixName for the later posts.
                        invoiceNumET.setText(jsonObject.getString("invoice_no"));
                        prefixTV.setText(jsonObject.getString("prefix"));
                        strPrefixName = jsonObject.getString("prefix");
                        paraseResponce(jsonObject);
                    } else if (status.equals("100")) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        // Any status other than "1" or "100" shows the no-record message instead
                        // of a server message.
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
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Fills each dropdown list with a placeholder entry (id "0") followed by the server entries,
     * then builds that spinner. A missing or null list is skipped. getJSONArray throws when a key
     * holds anything else that is not an array, and that skips every later list and the status
     * spinner. Bank, currency, sign and stamp entries
     * read their keys with getString, which throws on a missing key. Company and vessel entries
     * skip null or missing keys instead. Empty strings leave the model field at its default.
     */
    private void paraseResponce(JSONObject mObject) {
        try {
            // The bank list is built first; if an exception is thrown here, every later list and
            // the status spinner are skipped.
            if (!mObject.isNull("all_banks")) {
                JSONArray mBankJsonArray = mObject.getJSONArray("all_banks");
                Bank_Model mModel = new Bank_Model();
                mModel.setBank_name("Select Bank");
                mModel.setBank_id("0");
                mBankArrayList.add(mModel);
                for (int i = 0; i < mBankJsonArray.length(); i++) {
                    JSONObject mJsonObject = mBankJsonArray.getJSONObject(i);
                    Bank_Model mModelBank = new Bank_Model();
                    if (!mJsonObject.getString("bank_id").equals("")) mModelBank.setBank_id(mJsonObject.getString("bank_id"));
                    if (!mJsonObject.getString("user_id").equals("")) mModelBank.setUser_id(mJsonObject.getString("user_id"));
                    if (!mJsonObject.getString("beneficiary").equals(""))mModelBank.setBeneficiary(mJsonObject.getString("beneficiary"));
                    if (!mJsonObject.getString("bank_name").equals(""))mModelBank.setBank_name(mJsonObject.getString("bank_name"));
                    if (!mJsonObject.getString("address1").equals(""))mModelBank.setAddress1(mJsonObject.getString("address1"));
                    if (!mJsonObject.getString("address2").equals(""))mModelBank.setAddress2(mJsonObject.getString("address2"));
                    if (!mJsonObject.getString("iban_ron").equals(""))mModelBank.setIban_ron(mJsonObject.getString("iban_ron"));
                    if (!mJsonObject.getString("iban_usd").equals(""))mModelBank.setIban_usd(mJsonObject.getString("iban_usd"));
                    if (!mJsonObject.getString("iban_eur").equals(""))mModelBank.setIban_eur(mJsonObject.getString("iban_eur"));
                    if (!mJsonObject.getString("iban_gbp").equals(""))mModelBank.setIban_gbp(mJsonObject.getString("iban_gbp"));
                    if (!mJsonObject.getString("swift").equals(""))mModelBank.setSwift(mJsonObject.getString("swift"));
                    if (!mJsonObject.getString("added_by").equals(""))mModelBank.setAdded_by(mJsonObject.getString("added_by"));
                    if (!mJsonObject.getString("modification_date").equals(""))mModelBank.setModification_date(mJsonObject.getString("modification_date"));
                    if (!mJsonObject.getString("enable").equals(""))mModelBank.setEnable(mJsonObject.getString("enable"));
                    mBankArrayList.add(mModelBank);
                }
                // The adapter is built only after the list is complete, and the preselection
                // inside reads mModelData.
                setBankSpiner();
            }
            if (!mObject.isNull("all_companies")) {
                JSONArray mCompaniesArray = mObject.getJSONArray("all_companies");
                CompaniesModel mModel = new CompaniesModel();
                mModel.setCompany_name("Select Company");
                mModel.setId("0");
                mCompanyArrayList.add(mModel);
                for (int i = 0; i < mCompaniesArray.length(); i++) {
                    JSONObject mJsonObject = mCompaniesArray.getJSONObject(i);
                    CompaniesModel mModelCompanies = new CompaniesModel();
                    // Company and vessel entries use isNull guards, so a missing key leaves that
                    // model field unset instead of throwing.
                    if (!mJsonObject.isNull("id"))  mModelCompanies.setId(mJsonObject.getString("id"));
                    if (!mJsonObject.isNull("company_name"))  mModelCompanies.setCompany_name(mJsonObject.getString("company_name"));
                    if (!mJsonObject.isNull("Address1"))  mModelCompanies.setAddress1(mJsonObject.getString("Address1"));
                    if (!mJsonObject.isNull("Address2"))  mModelCompanies.setAddress2(mJsonObject.getString("Address2"));
                    if (!mJsonObject.isNull("Address3"))  mModelCompanies.setAddress3(mJsonObject.getString("Address3"));
                    if (!mJsonObject.isNull("Address4"))  mModelCompanies.setAddress4(mJsonObject.getString("Address4"));
                    if (!mJsonObject.isNull("Address5"))  mModelCompanies.setAddress5(mJsonObject.getString("Address5"));
                    mCompanyArrayList.add(mModelCompanies);
                }
                setCompanySpiner();
            }
            if (!mObject.isNull("all_invoice_vessels")) {
                JSONArray mVesselArray = mObject.getJSONArray("all_invoice_vessels");
                VesselSearchInvoiceModel mModel = new VesselSearchInvoiceModel();
                mModel.setVessel_id("0");
                mModel.setVessel_name("Select Vessel");
                mVesselArrayList.add(mModel);
                for (int i = 0; i < mVesselArray.length(); i++) {
                    JSONObject mJsonObject = mVesselArray.getJSONObject(i);
                    VesselSearchInvoiceModel mModel1 = new VesselSearchInvoiceModel();
                    if (!mJsonObject.isNull("vessel_id"))   mModel1.setVessel_id(mJsonObject.getString("vessel_id"));
                    if (!mJsonObject.isNull("vessel_name")) mModel1.setVessel_name(mJsonObject.getString("vessel_name"));
                    if (!mJsonObject.isNull("IMO_no")) mModel1.setIMO_no(mJsonObject.getString("IMO_no"));
                    if (!mJsonObject.isNull("flag"))  mModel1.setFlag(mJsonObject.getString("flag"));
                    mVesselArrayList.add(mModel1);
                }
                setVesselSpiner();
            }
            if (!mObject.isNull("all_currencies")) {
                JSONArray mCurrencyArray = mObject.getJSONArray("all_currencies");
                Currency_Model mModel = new Currency_Model();
                mModel.setCurrency_name("Select Currency");
                mModel.setId("0");
                mCurrencyArrayList.add(mModel);
                for (int i = 0; i < mCurrencyArray.length(); i++) {
                    Currency_Model mModelCD = new Currency_Model();
                    JSONObject mJsonObject = mCurrencyArray.getJSONObject(i);
                    if (!mJsonObject.getString("id").equals("")) mModelCD.setId(mJsonObject.getString("id"));
                    if (!mJsonObject.getString("currency_name").equals("")) mModelCD.setCurrency_name(mJsonObject.getString("currency_name"));
                    if (!mJsonObject.getString("alias_name").equals("")) mModelCD.setAlias_name(mJsonObject.getString("alias_name"));
                    mCurrencyArrayList.add(mModelCD);
                }
                // The currency spinner is preselected by currency name, unlike the other lists,
                // which match by id.
                setCurrencySpiner();
            }
            if (!mObject.isNull("all_signs")) {
                JSONArray mSignArray = mObject.getJSONArray("all_signs");
                SignModel mSignModel = new SignModel();
                mSignModel.setSign_name("Select Sign");
                mSignModel.setSign_id("0");
                mSignArrayList.add(mSignModel);
                for (int i = 0; i < mSignArray.length(); i++) {
                    SignModel mModelSign = new SignModel();
                    JSONObject mJsonObject = mSignArray.getJSONObject(i);
                    if (!mJsonObject.getString("sign_id").equals("")) mModelSign.setSign_id(mJsonObject.getString("sign_id"));
                    if (!mJsonObject.getString("sign_name").equals("")) mModelSign.setSign_name(mJsonObject.getString("sign_name"));
                    mSignArrayList.add(mModelSign);
                }
                setSignSpiner();
            }
            if (!mObject.isNull("all_stamps")) {
                JSONArray mStampsArray = mObject.getJSONArray("all_stamps");
                Stamps_Model mStampModel = new Stamps_Model();
                mStampModel.setStamp_name("Select Stamp");
                mStampModel.setStamp_id("0");
                mStampArrayList.add(mStampModel);
                for (int i = 0; i < mStampsArray.length(); i++) {
                    Stamps_Model mModelStamp = new Stamps_Model();
                    JSONObject mJsonObject = mStampsArray.getJSONObject(i);
                    if (!mJsonObject.getString("stamp_id").equals("")) mModelStamp.setStamp_id(mJsonObject.getString("stamp_id"));
                    if (!mJsonObject.getString("stamp_name").equals(""))mModelStamp.setStamp_name(mJsonObject.getString("stamp_name"));
                    mStampArrayList.add(mModelStamp);
                }
                setStampSpiner();
            }
            // The status spinner is built after all the lists, from a resource array, whether or
            // not any dropdown list was present.
            setStatusSpiner();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges child-screen results by request code. 101 appends an item, 102 replaces the item at
     * mSelectedItemPosition, 999 appends a total discount, 103 replaces the total discount at
     * mSelectedItemPosition, and 888 replaces the payment model. resultCode is not checked; only
     * non-null data and the expected extra are required.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && data != null) {
            if (data.getSerializableExtra("Model") != null) {
                mInvoiceAddItemModel = (InvoiceAddItemModel) data.getSerializableExtra("Model");
                itemsArrayList.add(mInvoiceAddItemModel);
                if (itemsArrayList.size() > 0) {
                    setItemsAdapter();
                }
                // Any change to the items recomputes the total discounts, because percentage
                // amounts depend on the item subtotal.
                if (mArrayTotalDiscount.size() != 0) {
                    refreshTotalDiscount();
                }
            }
        }
        if (requestCode == 102 && data != null) {
            if (data.getSerializableExtra("pModel") != null) {
                mInvoiceAddItemModel = (InvoiceAddItemModel) data.getSerializableExtra("pModel");
                // The position comes from editInvoiceItemData; the edit screen returns the item
                // under "pModel", not "Model".
                itemsArrayList.set(mSelectedItemPosition, mInvoiceAddItemModel);
                if (itemsArrayList.size() > 0) {
                    setItemsAdapter();
                }
                if (mArrayTotalDiscount.size() != 0) {
                    refreshTotalDiscount();
                }
            }
        }
        if (requestCode == 999 && data != null) {
            if (data.getSerializableExtra("Model") != null) {
                mTotalDiscountModel = (AddTotalInvoiceDiscountModel) data.getSerializableExtra("Model");
                // A newly added total discount is shown as returned, without refreshTotalDiscount.
                mArrayTotalDiscount.add(mTotalDiscountModel);
                if (mArrayTotalDiscount.size() > 0) {
                    setAdapterTotalDiscount(mArrayTotalDiscount);
                }
            }
        }
        if (requestCode == 103 && data != null) {
            if (data.getSerializableExtra("Model") != null) {
                mTotalDiscountModel = (AddTotalInvoiceDiscountModel) data.getSerializableExtra("Model");
                // The position comes from mEditTotalDiscountInterface, which set
                // mSelectedItemPosition before opening the edit screen.
                mArrayTotalDiscount.set(mSelectedItemPosition, mTotalDiscountModel);
                if (mArrayTotalDiscount.size() > 0) {
                    setAdapterTotalDiscount(mArrayTotalDiscount);
                }
            }
        }

        if (requestCode == 888 && data != null) {
            if (data.getSerializableExtra("Model") != null) {
                // Replacing the whole model means its sub_total decides which branch
                // refreshedPayment takes on the next save or preview.
                mPaymentModel = (PaymentModel) data.getSerializableExtra("Model");
                mInVoicesModel.setmPaymentModel(mPaymentModel);
            }
        }
    }


    /**
     * Dropdown rows inflate item_spinner and show the sign name, while the closed spinner shows
     * the default text from simple_spinner_item. When the source invoice has a sign, the entry
     * whose id matches it is selected.
     */
    private void setSignSpiner() {
        ArrayAdapter mSizeAdapter = new ArrayAdapter<SignModel>(mActivity, android.R.layout.simple_spinner_item, mSignArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mSignArrayList.get(position).getSign_name());
                return convertView;
            }
        };
        selectSignSpinner.setAdapter(mSizeAdapter);
        // An empty sign on the source invoice leaves the placeholder at position 0.
        if (!mModelData.getSign().equals("")) {
            for (int i = 0; i < mSignArrayList.size(); i++) {
                SignModel model = mSignArrayList.get(i);
                strSignID = model.getSign_id();
                if (mModelData.getSign().equals(model.getSign_id()))
                    selectSignSpinner.setSelection(i);
            }
        }
    }

    /**
     * The entries come from the arrayInvoiceStatus resource, not from the mStatusArray field,
     * which the local array shadows. Known statuses map to fixed positions 1 to 8, which must
     * match the resource order: "Draft" selects 3. An unlisted status is still kept in strStatus,
     * but the spinner stays at 0.
     */
    private void setStatusSpiner() {
        String[] mStatusArray = getResources().getStringArray(R.array.arrayInvoiceStatus);
        ArrayAdapter mSizeAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mStatusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mStatusArray[position]);
                return convertView;
            }
        };
        selectStatusSpinner.setAdapter(mSizeAdapter);
        if (!mModelData.getStatus().equals("")) {
            strStatus = mModelData.getStatus();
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


    /**
     * Built like the sign spinner: the dropdown rows show stamp names, and the entry whose id
     * equals the source invoice's stamp is selected.
     */
    private void setStampSpiner() {
        ArrayAdapter mSizeAdapter = new ArrayAdapter<Stamps_Model>(mActivity, android.R.layout.simple_spinner_item, mStampArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mStampArrayList.get(position).getStamp_name());
                return convertView;
            }
        };
        selectStampSpinner.setAdapter(mSizeAdapter);
        if (!mModelData.getStamp().equals("")) {
            for (int i = 0; i < mStampArrayList.size(); i++) {
                Stamps_Model model = mStampArrayList.get(i);
                strStampID = model.getStamp_id();
                if (mModelData.getStamp().equals(model.getStamp_id()))
                    selectStampSpinner.setSelection(i);
            }
        }
    }

    /**
     * The currency is matched on getCurrency_name, because the source invoice stores the currency
     * text rather than an id.
     */
    private void setCurrencySpiner() {
        ArrayAdapter mSizeAdapter = new ArrayAdapter<Currency_Model>(mActivity, android.R.layout.simple_spinner_item, mCurrencyArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mCurrencyArrayList.get(position).getCurrency_name());
                return convertView;
            }
        };
        selectCurrencySpinner.setAdapter(mSizeAdapter);
        if (!mModelData.getCurrency().equals("")) {
            for (int i = 0; i < mCurrencyArrayList.size(); i++) {
                Currency_Model model = mCurrencyArrayList.get(i);
                strCurrency = model.getCurrency_name();
                if (mModelData.getCurrency().equals(model.getCurrency_name()))
                    selectCurrencySpinner.setSelection(i);
            }
        }
    }

    /**
     * The vessel entry whose id equals the source invoice's search_vessel value is selected.
     */
    private void setVesselSpiner() {
        ArrayAdapter mSizeAdapter = new ArrayAdapter<VesselSearchInvoiceModel>(mActivity, android.R.layout.simple_spinner_item, mVesselArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mVesselArrayList.get(position).getVessel_name());
                return convertView;
            }
        };
        selectVesselSpinner.setAdapter(mSizeAdapter);
        if (!mModelData.getSearch_vessel().equals("")) {
            for (int i = 0; i < mVesselArrayList.size(); i++) {
                VesselSearchInvoiceModel model = mVesselArrayList.get(i);
                strVesselID = model.getVessel_id();
                if (mModelData.getSearch_vessel().equals(model.getVessel_id()))
                    selectVesselSpinner.setSelection(i);
            }
        }
    }

    /**
     * The company entry whose id equals the source invoice's search_company value is selected.
     */
    private void setCompanySpiner() {
        ArrayAdapter mSizeAdapter = new ArrayAdapter<CompaniesModel>(mActivity, android.R.layout.simple_spinner_item, mCompanyArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mCompanyArrayList.get(position).getCompany_name());
                return convertView;
            }
        };
        selectCompanySpinner.setAdapter(mSizeAdapter);
        if (!mModelData.getSearch_company().equals("")) {
            for (int i = 0; i < mCompanyArrayList.size(); i++) {
                CompaniesModel model = mCompanyArrayList.get(i);
                strCompanyID = model.getId();
                if (mModelData.getSearch_company().equals(model.getId()))
                    selectCompanySpinner.setSelection(i);
            }
        }
    }

    /**
     * The bank entry whose id equals the source invoice's bank_details value is selected.
     */
    private void setBankSpiner() {
        ArrayAdapter mSizeAdapter = new ArrayAdapter<Bank_Model>(mActivity, android.R.layout.simple_spinner_item, mBankArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mBankArrayList.get(position).getBank_name());
                return convertView;
            }
        };
        selectBankSpinner.setAdapter(mSizeAdapter);
        if (!mModelData.getBank_details().equals("")) {
            for (int i = 0; i < mBankArrayList.size(); i++) {
                Bank_Model model = mBankArrayList.get(i);
                strBankID = model.getBank_id();
                if (mModelData.getBank_details().equals(model.getBank_id()))
                    selectBankSpinner.setSelection(i);
            }
        }
    }

    /**
     * Each call creates a new layout manager and adapter over the list passed in, which may be
     * mArrayTotalDiscount or the rebuilt list from refreshTotalDiscount. Edit taps from its rows
     * reach mEditTotalDiscountInterface.
     */
    private void setAdapterTotalDiscount(ArrayList<AddTotalInvoiceDiscountModel> mArrayTotalDiscount) {
        mDiscountRV.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CopyINVActivity.this);
        mDiscountRV.setNestedScrollingEnabled(false);
        mDiscountRV.setHasFixedSize(false);
        mDiscountRV.setLayoutManager(layoutManager);
        mDiscountAdapter = new ItemsTotalDiscountAdapter(mActivity, mArrayTotalDiscount, mEditInterface);
        mDiscountRV.setAdapter(mDiscountAdapter);
    }

    /**
     * Rebuilt over itemsArrayList on every add or replace. Row delete and edit taps call back into
     * deleteItemInvoice and editInvoiceItemData.
     */
    void setItemsAdapter() {
        mItemsRV.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CopyINVActivity.this);
        mItemsRV.setNestedScrollingEnabled(false);
        mItemsRV.setHasFixedSize(false);
        mItemsRV.setLayoutManager(layoutManager);
        mInVoiceItemsAdapter = new InVoiceItemsAdapter(mActivity, itemsArrayList, mDeleteItemInvoiceInterface, mEditInvoiceItemData);
        mItemsRV.setAdapter(mInVoiceItemsAdapter);
    }

    /**
     * Records which item to remove, then asks for confirmation. The dialog receives this activity
     * as its DialogReturnInterface, whose delete() below removes the item.
     */
    @Override
    public void deleteItemInvoice(InvoiceAddItemModel mModel, int selectedItemPosition) {
        mSelectedItemPosition = selectedItemPosition;
        AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.are_you_sure_want_to_delete_item), mDialogDeleteItem);
    }

    /**
     * Opens the item editor with the model and its position under request 102. The returned
     * "pModel" replaces the item at the position stored here.
     */
    @Override
    public void editInvoiceItemData(InvoiceAddItemModel model, int selectedItemPosition) {
        mSelectedItemPosition = selectedItemPosition;
        Intent mIntent = new Intent(mActivity, ItemDiscountListActivity.class);
        mIntent.putExtra("Model", model);
        mIntent.putExtra("Position", mSelectedItemPosition);
        startActivityForResult(mIntent, 102);
    }

    /**
     * Removes the item at the stored position and notifies the existing items adapter. Remaining
     * items with total discounts trigger a recompute, and removing the last item clears every
     * total discount. For example, deleting the only item when two total discounts exist leaves
     * both lists empty.
     */
    @Override
    public void delete() {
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

    /**
     * No action is taken for this DialogReturnInterface callback.
     */
    @Override
    public void goBack() {

    }

    /**
     * Opens the total-discount editor with the tapped model, the current items and the position
     * under request 103. onActivityResult writes the result at the position stored here.
     */
    @Override
    public void mEditTotalDiscountInterface(AddTotalInvoiceDiscountModel model, int selectedItemPosition) {
        mSelectedItemPosition = selectedItemPosition;
        Intent mIntent = new Intent(mActivity, EditAllItemDiscountActivity.class);
        mIntent.putExtra("Model", model);
        mIntent.putExtra("mArraYList", itemsArrayList);
        mIntent.putExtra("Position", mSelectedItemPosition);
        startActivityForResult(mIntent, 103);
    }

    /**
     * Neither cancel nor refresh does anything here.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void refresh() {

    }
}
