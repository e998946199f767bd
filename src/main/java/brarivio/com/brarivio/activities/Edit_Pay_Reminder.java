/*
 * Lets the user edit or delete one payment reminder that arrives as a serialized model in the
 * launching intent. onCreate binds the views and fills the form from the model through
 * inflateData. It then builds one shared bottom sheet whose wheel picker serves the currency, paid
 * status and transaction type fields, with the field in use recorded in isCurrency. Saving
 * validates the form and sends a multipart edit request, including an attached document whose
 * picker opens only while no document is held and storage permission is granted. Deleting posts
 * the reminder id as a JSON body. Both success dialogs and back navigation finish with result code
 * 104, carrying a refresh flag and isDelete.
 */
package brarivio.com.brarivio.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.PaymentReminderModel;
import brarivio.com.brarivio.font.ButtonRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Edit_Pay_Reminder extends AppCompatActivity {
    private static final String TAG = "Edit_Pay_Reminder";
    /**
     * The activity itself, kept as a field so anonymous listeners can pass it to dialogs, the
     * bottom sheet and the API client.
     */
    AppCompatActivity mActivity = Edit_Pay_Reminder.this;
    @BindView(R.id.backTV)
    TextViewBold backTV;
    /**
     * Found with findViewById in onCreate rather than bound by ButterKnife; tapping it starts the
     * add-document flow.
     */
    ImageView AddCertificateIV;
    RelativeLayout bottomSheet;
    TextView doneTV;
    TextView sheetTitleTV;
    WheelPicker wheelview;
    BottomSheetDialog mBottomSheet;
    /**
     * Currency codes for the wheel, filled once in setBottomSheetDialog. Wheel positions index
     * straight into this list when Done is pressed.
     */
    List<String> certificateList = new ArrayList<>();
    List<String> paidList = new ArrayList<>();
    List<String> transactionType = new ArrayList<>();
    /**
     * Names the field the shared wheel is serving. onViewClicked sets it to "currencyET", "paidET"
     * or "transactionRL" before the sheet opens, and the wheel listener and doneTV read it to
     * route the picked item. It stays empty until a picker row is first tapped.
     */
    String isCurrency = "";
    /**
     * Last paid status picked on the wheel. It starts from the loaded reminder's paid status.
     */
    String strPaid = "";

    @BindView(R.id.invoiceET)
    EditText invoiceET;
    @BindView(R.id.remarksET)
    EditText remarksET;
    @BindView(R.id.deleteBT)
    ButtonRegular deleteBT;
    @BindView(R.id.dateET)
    EditText dateET;
    @BindView(R.id.dateRL)
    RelativeLayout dateRL;
    @BindView(R.id.dueDateRL)
    RelativeLayout dueDateRL;
    @BindView(R.id.dueDateET)
    EditText dueDateET;
    @BindView(R.id.companyEt)
    EditText companyEt;
    @BindView(R.id.currencyET)
    EditText currencyET;
    @BindView(R.id.paidET)
    EditText paidET;
    @BindView(R.id.amountET)
    EditText amountET;
    @BindView(R.id.paidRL)
    RelativeLayout paidRL;
    @BindView(R.id.transactionTypeET)
    EditText transactionTypeET;
    @BindView(R.id.amountPaidET)
    EditText amountPaidET;
    @BindView(R.id.amountLeftET)
    EditText amountLeftET;
    @BindView(R.id.currencyRL)
    RelativeLayout currencyRL;
    @BindView(R.id.saveTV)
    TextViewBold saveTV;
    @BindView(R.id.paidLL)
    LinearLayout paidLL;
    /**
     * Reminder being edited, read from the "MODEL" extra. inflateData, executeEditApi and
     * deleteApi all dereference it, so the activity must be started with that extra.
     */
    PaymentReminderModel mVesselModel;
    RecyclerView recylerRV;
    /**
     * Both storage permissions must be granted before the document chooser opens; see
     * mCheckPermission.
     */
    private String READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Documents shown in the horizontal list and sent on save. It can hold the reminder's existing
     * document, whose path is its stored value, and newly picked local files. Adding is refused
     * once it holds one entry.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    /**
     * Kept as a String because it travels in the result intent as a String extra. The back row
     * resets it to "false" before leaving.
     */
    String isDelete = "false";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while the tablet resource flag leaves rotation free.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be set before ButterKnife.bind so the annotated views can be found.
        setContentView(R.layout.activity_add_reminder);
        ButterKnife.bind(Edit_Pay_Reminder.this);
        AddCertificateIV = findViewById(R.id.AddCertificateIV);
        recylerRV = findViewById(R.id.recylerRV);

        // getSerializableExtra gives null when "MODEL" is absent, and inflateData reads the model
        // right away.
        if (getIntent() != null) {
            mVesselModel = (PaymentReminderModel) getIntent().getSerializableExtra("MODEL");
        }

        // inflateData runs before setBottomSheetDialog attaches the amount watchers, so filling
        // the form does not recompute amount left; the stored amount left is shown as loaded.
        inflateData();
        // The dialog must exist before setBottomSheetDialog, which sets its content view and looks
        // up the wheel inside it.
        mBottomSheet = new BottomSheetDialog(mActivity);
        setBottomSheetDialog();
        AddCertificateIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mToGrantPermission();

            }
        });

    }

    /**
     * Entry point for adding a document. With both permissions granted, it opens the gallery/PDF
     * chooser only while the list is empty and otherwise shows the one-document limit. Without
     * permissions it requests them, and onRequestPermissionsResult calls back into this method
     * once both are granted.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            if(mDocumentArrayList.size()<1)
            {
                showGalleryBox();

            }else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_one_doc));
            }

        } else {
            mRequestPermission();
        }
    }

    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();

    /**
     * Returns true only when read and write storage are both granted; one missing permission is
     * enough to trigger a request.
     */
    private boolean mCheckPermission() {
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is the only code handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean read_external_storage = false, write_external_storage = false;
        switch (requestCode) {
            case 100:
                // Indexes 0 and 1 follow the order the two permissions were passed to
                // requestPermissions: read first, then write.
                read_external_storage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                write_external_storage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (!read_external_storage || !write_external_storage) {
                    Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();

                } else {
                    // Re-enters the add-document flow, which now passes the permission check and
                    // opens the chooser.
                    mToGrantPermission();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each successful pick appends to mDocumentArrayList and rebuilds the adapter. Ids restart
        // at 0 on every pick, so they number files within one pick only.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel mModel = new CertificateDocumentModel();
                mModel.setId(String.valueOf(i));
                String toPass = imageFiles.get(i).getName();
                toPass = toPass + ".png";
                toPass = toPass.replace(" ", "");
                mModel.setDocumentName(toPass);
                mModel.setDocumentPath(imageFiles.get(i).getPath());
                Log.e(TAG, "onActivityResult:name " + toPass);
                mDocumentArrayList.add(mModel);
            }
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel mModel = new CertificateDocumentModel();
                mModel.setId(String.valueOf(i));
                // File names keep their own extension and only lose spaces, so "Invoice 12.pdf"
                // becomes "Invoice12.pdf" and later uploads as application/pdf.
                String toPass = list.get(i).getName();
                toPass = toPass.replace(" ", "");
                mModel.setDocumentName(toPass);
                mModel.setDocumentPath(list.get(i).getPath());

                mDocumentArrayList.add(mModel);

            }
            setAdapter();



        }
    }

    /**
     * Builds a fresh adapter over the shared list on every call, so any change to
     * mDocumentArrayList is shown by calling this again. Nested scrolling is off so the list does
     * not fight the enclosing scroll view.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(Edit_Pay_Reminder.this, RecyclerView.HORIZONTAL, false));
        CertificateDocumentAdapter certificateDocumentAdapter = new CertificateDocumentAdapter(Edit_Pay_Reminder.this, mDocumentArrayList);
        recylerRV.setAdapter(certificateDocumentAdapter);
    }

    /**
     * Called once from onCreate; a second call would append the three lists again and duplicate
     * every wheel entry. It fills the lists, inflates the sheet, styles the wheel, and attaches
     * the wheel listener, both amount watchers and the Done handler.
     */
    private void setBottomSheetDialog() {
        // The order of each list is the order shown on the wheel, and doneTV maps the wheel
        // position back into the same list.
        certificateList.add("USD");
        certificateList.add("GBP");
        certificateList.add("EUR");

        paidList.add("Yes");
        paidList.add("No");
        paidList.add("Partially");

        transactionType.add("Management");
        transactionType.add("Class");
        transactionType.add("Flag");
        transactionType.add("Survey");
        transactionType.add("P&I");
        transactionType.add("H&M");
        transactionType.add("Communications");
        transactionType.add("DA");
        transactionType.add("Provisions");
        transactionType.add("Cargo Commission");
        transactionType.add("Spare Parts");
        transactionType.add("Other");


        // No parent is given because the BottomSheetDialog takes ownership of the view through
        // setContentView.
        @SuppressLint("InflateParams") final View sheetView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheet.setContentView(sheetView);
        // Views are looked up through the dialog after setContentView; before that call they could
        // not be found.
        View bottomSheet = mBottomSheet.findViewById(R.id.bottom_sheet);
        doneTV = bottomSheet.findViewById(R.id.doneTV);
        sheetTitleTV = bottomSheet.findViewById(R.id.sheetTitleTV);
        wheelview = bottomSheet.findViewById(R.id.wheelview);
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));

        // add change listener
        wheelview.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The listener only toggles the paid-amount section. Currency and transaction
                // scrolling leave strPaid alone, so in those modes the section keeps following the
                // last paid choice.
                if (isCurrency.equalsIgnoreCase("currencyET")) {
                    if (strPaid.equals("Partially")) {
                        paidLL.setVisibility(View.VISIBLE);

                    } else {
                        paidLL.setVisibility(View.GONE);

                    }
                } else if (isCurrency.equalsIgnoreCase("paidET")) {
                    // In paid mode, scrolling updates strPaid and the section visibility at once,
                    // before Done is pressed; paidET itself changes only when Done is tapped.
                    strPaid = picker.getData().get(position).toString();

                    if (picker.getData().get(position).equals("Partially")) {
                        paidLL.setVisibility(View.VISIBLE);

                    } else {
                        paidLL.setVisibility(View.GONE);

                    }

                } else if (isCurrency.equalsIgnoreCase("transactionTypeET")) {
                    if (strPaid.equals("Partially")) {
                        paidLL.setVisibility(View.VISIBLE);

                    } else {
                        paidLL.setVisibility(View.GONE);

                    }
                }
            }
        });
        // Recomputes amount left from a new total, but only while paidET reads exactly
        // "Partially". By onTextChanged the field already holds the new text, so reading amountET
        // gives the new total.
        amountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (paidET.getText().toString().trim().equals("Partially")) {

                    if (s.length() != 0) {


                        // With amount 1830.75 and paid 800 the left field shows 1030.75. While
                        // paid is empty or 0, the left field keeps its previous value.
                        double totalAmount;
                        double paidAmount = 0;
                        // Text such as "12." parses as 12.0, but a lone "." or "-" throws; the
                        // catch then returns and leaves amount left as it was.
                        try {
                            totalAmount = Double.parseDouble(amountET.getText().toString().trim());
                            if (!amountPaidET.getText().toString().trim().equals("")) {
                                paidAmount = Double.parseDouble(amountPaidET.getText().toString().trim());
                            }
                        } catch (NumberFormatException mE) {
                            return;
                        }
                        if (paidAmount > 0) {
                            double value = totalAmount - paidAmount;
                            amountLeftET.setText(String.format(Locale.US, "%.2f", value));
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Unlike the total watcher, this one runs whatever the paid status is. Clearing amount
        // paid clears amount left too.
        amountPaidET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    amountLeftET.setText("");
                } else {
                    double totalAmount = 0;
                    double paidAmount;
                    try {
                        // The emptiness check is untrimmed while the parse trims, so a total of
                        // only spaces throws and the catch returns early.
                        if (!amountET.getText().toString().equals("")) {
                            totalAmount = Double.parseDouble(amountET.getText().toString().trim());
                        }
                        paidAmount = Double.parseDouble(amountPaidET.getText().toString().trim());
                    } catch (NumberFormatException mE) {
                        return;
                    }
                    // With amount 1000 and paid 1200 the left field shows -200.00. With no total
                    // entered it shows "0" instead.
                    if (totalAmount > 0) {
                        double value = totalAmount - paidAmount;
                        amountLeftET.setText(String.format(Locale.US, "%.2f", value));
                    } else {
                        amountLeftET.setText("0");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Writes the item at the wheel's current position into the field named by isCurrency. Any
        // value other than currency or paid, including "transactionRL", lands in
        // transactionTypeET. The list indexed here must be the one the wheel was given in
        // onViewClicked, or the position would point into the wrong list.
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheet.dismiss();
                if (isCurrency.equalsIgnoreCase("currencyET")) {
                    currencyET.setText(certificateList.get(wheelview.getCurrentItemPosition()));
                } else if (isCurrency.equalsIgnoreCase("paidET")) {
                    paidET.setText(paidList.get(wheelview.getCurrentItemPosition()));

                } else {
                    transactionTypeET.setText(transactionType.get(wheelview.getCurrentItemPosition()));

                }

            }
        });


    }

    /**
     * Copies the model into the form and seeds strPaid from the paid status. Stored paid and left
     * amounts are shown only when the status is "Partially". A non-empty document image becomes
     * the first document entry.
     */
    private void inflateData() {
        // The add-reminder layout is reused: deleteBT acts as save and saveTV as delete
        deleteBT.setText(getString(R.string.save));
        saveTV.setText(getString(R.string.delete));
        deleteBT.setVisibility(View.VISIBLE);
        invoiceET.setText(mVesselModel.getInvoice_number());
        companyEt.setText(mVesselModel.getCompany());
        dateET.setText(mVesselModel.getReminder_date());
        dueDateET.setText(mVesselModel.getDue_date());
        currencyET.setText(mVesselModel.getCurrency());
        amountET.setText(mVesselModel.getAmount());
        paidET.setText(mVesselModel.getPaid_status());
        strPaid = paidET.getText().toString();
        if (paidET.getText().toString().equals("Partially")) {
            paidLL.setVisibility(View.VISIBLE);
            amountPaidET.setText(mVesselModel.getAmountPaid());
            amountLeftET.setText(mVesselModel.getAmountLeft());

        } else {
            paidLL.setVisibility(View.GONE);

        }
        remarksET.setText(mVesselModel.getRemarks());
        transactionTypeET.setText(mVesselModel.getTransactionType());
        // A non-empty image value is stored as both path and base64 and is treated as already
        // uploaded. When it contains "http", executeEditApi sends it back as text instead of
        // re-uploading a file.
        if(!mVesselModel.getDocumentImage().equalsIgnoreCase(""))
        {
            CertificateDocumentModel mModel = new CertificateDocumentModel();
            mModel.setDocumentPath(mVesselModel.getDocumentImage());
            mModel.setDocumentBase64(mVesselModel.getDocumentImage());
            mModel.setDocumentName(mVesselModel.getDocumentName());
            mDocumentArrayList.add(mModel);
            setAdapter();


        }

    }

    /**
     * One handler for all bound rows and buttons, dispatched by view id.
     */
    @OnClick({R.id.backTV, R.id.dateRL, R.id.dueDateRL, R.id.currencyRL, R.id.paidRL, R.id.transactionRL, R.id.deleteBT, R.id.saveTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                isDelete="false";
                onBackPressed();

                break;
            case R.id.dateRL:
                mDatePickerDialog(Edit_Pay_Reminder.this, dateET);
                break;
            case R.id.dueDateRL:
                mDatePickerDialog(Edit_Pay_Reminder.this, dueDateET);
                break;
            case R.id.currencyRL:
                // One wheel serves three lists, so its data is replaced on every open; isCurrency
                // is set first so the listener and Done route the result to the right field.
                isCurrency = "currencyET";

                mBottomSheet.show();
                wheelview.setData(certificateList);

                break;
            case R.id.paidRL:
                isCurrency = "paidET";
                wheelview.setData(paidList);
                mBottomSheet.show();
                break;
            case R.id.transactionRL:
                isCurrency = "transactionRL";
                mBottomSheet.show();
                wheelview.setData(transactionType);
                break;
            case R.id.deleteBT:
                // valid() shows its own alert for the first empty field, so a failed check simply
                // does nothing here.
                if (valid()) {
                    executeEditApi();
                }
                break;
            case R.id.saveTV:
                // saveTV carries the delete label set in inflateData, so tapping it removes the
                // reminder by its id.
                deleteApi();

                break;
        }
    }

    /**
     * Builds text parts from the form and the model ids, adds the documents and enqueues the edit
     * call. The progress dialog shown first is hidden in both callbacks.
     */
    private void executeEditApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService =
                ApiClient.getClient(mActivity).create(ApiInterface.class);

        // Both arrays are sized to the document count. Slots for documents sent as text through
        // docsMap stay null in docsParts.
        MultipartBody.Part[] docsParts = new MultipartBody.Part[mDocumentArrayList.size()];
        MultipartBody.Part[] imageParts = new MultipartBody.Part[mDocumentArrayList.size()];

        // vessel_id and reminder_id come from the loaded model, not the form, so they identify the
        // record being changed.
        RequestBody vessel_id = RequestBody.create(MediaType.parse("text/plain"), mVesselModel.getVessel_id());
        RequestBody reminder_id = RequestBody.create(MediaType.parse("text/plain"), mVesselModel.getReminder_id());
        RequestBody invoice_number = RequestBody.create(MediaType.parse("text/plain"), invoiceET.getText().toString());
        RequestBody company = RequestBody.create(MediaType.parse("text/plain"), companyEt.getText().toString());
        RequestBody reminder_date = RequestBody.create(MediaType.parse("text/plain"), dateET.getText().toString());
        RequestBody due_date = RequestBody.create(MediaType.parse("text/plain"), dueDateET.getText().toString());
        RequestBody amount = RequestBody.create(MediaType.parse("text/plain"), amountET.getText().toString());
        RequestBody currency = RequestBody.create(MediaType.parse("text/plain"), currencyET.getText().toString());
        RequestBody paid_status = RequestBody.create(MediaType.parse("text/plain"), paidET.getText().toString());
        RequestBody remarks = RequestBody.create(MediaType.parse("text/plain"), remarksET.getText().toString());
        RequestBody transactionType = RequestBody.create(MediaType.parse("text/plain"), transactionTypeET.getText().toString());
        RequestBody amountPaid = RequestBody.create(MediaType.parse("text/plain"), amountPaidET.getText().toString());
        RequestBody amountLeft = RequestBody.create(MediaType.parse("text/plain"), amountLeftET.getText().toString());






        // These keys are the field names the edit call sends, one text part per form field plus
        // the two ids.
        HashMap<String, RequestBody> mHashMap = new HashMap<>();
        mHashMap.put("vessel_id", vessel_id);
        mHashMap.put("transaction_type", transactionType);
        mHashMap.put("reminder_id", reminder_id);
        mHashMap.put("invoice_number", invoice_number);
        mHashMap.put("company", company);
        mHashMap.put("reminder_date", reminder_date);
        mHashMap.put("due_date", due_date);
        mHashMap.put("amount", amount);
        mHashMap.put("currency", currency);
        mHashMap.put("paid_status", paid_status);
        mHashMap.put("amountPaid", amountPaid);
        mHashMap.put("amountLeft", amountLeft);
        mHashMap.put("remarks", remarks);


        // Already uploaded documents (remote URLs) are sent as text, new local files as multipart parts
        Map<String, RequestBody> docsMap = new HashMap<>();
        for (int i = 0; i < mDocumentArrayList.size(); i++) {
            String mediaType = "image/*";
            if (mDocumentArrayList.get(i).getDocumentName().contains(".pdf")) {
                mediaType = "application/pdf";
            }

            if (mDocumentArrayList.get(i).getDocumentPath().contains("http")) {
                RequestBody attachment =
                        RequestBody.create(
                                MediaType.parse("text/plain"),
                                mDocumentArrayList.get(i).getDocumentPath());
                // Documents are named "document1", "document2" and so on by list position, whether
                // they go as text or as a file part.
                docsMap.put("document" + String.valueOf((i + 1)), attachment);

            } else {
                File file = new File(mDocumentArrayList.get(i).getDocumentPath());
                RequestBody surveyBody = RequestBody.create(MediaType.parse(mediaType), file);
                docsParts[i] = MultipartBody.Part.createFormData("document" + String.valueOf((i + 1)), mDocumentArrayList.get(i).getDocumentName(), surveyBody);

            }

        }
        Call<RetroResponse> responseBodyCall = apiService.editPaymentReminder(mHashMap, docsMap, docsParts);

        responseBodyCall.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();

                // Only HTTP 200 is handled further, and any other code shows a generic error.
                // A status of 1 in the body means the edit succeeded.
                if (response.code() == 200) {

                    // Logs the server message before the status check, so it appears for both
                    // outcomes.
                    Log.e(TAG, "onResponse: " + response.body().getMessage());
                    if (response.body().getStatus() == 1) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage());

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));

                    }

                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));
                }
            }


            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                AlertDialogManager.hideProgressDialog();

                t.printStackTrace();
                if (t instanceof SocketTimeoutException) {
                    AlertDialogManager.showResultDialog(mActivity, "Timeout error", 101);


                } else {
                    AlertDialogManager.showResultDialog(mActivity, "Timeout error", 101);

                }
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, showing one message. Due
     * date, remarks and documents are not required. The check is exact, so a field holding only
     * spaces passes.
     */
    private boolean valid() {
        if (invoiceET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterinvoiceNumber));
            return false;
        } else if (companyEt.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterCompanyName));
            return false;
        } else if (transactionTypeET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseSelectTransactionType));
            return false;
        } else if (dateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterDate));
            return false;
        } else if (currencyET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterCurrency));
            return false;
        } else if (amountET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterAmount));
            return false;
        } else if (paidET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPaid));
            return false;
        } else if (paidET.getText().toString().equals("Partially")) {
            if (amountPaidET.getText().toString().equalsIgnoreCase("")) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPaidAmount));
                return false;
            } else if (amountLeftET.getText().toString().equalsIgnoreCase("")) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterLeftAmount));
                return false;
            }
        }
        return true;
    }

    /**
     * Sends a Volley POST whose body is a JSON object holding only reminder_id. The progress
     * dialog is hidden in both the success and the error listener.
     */
    private void deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("reminder_id", mVesselModel.getReminder_id());
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        String url = "https://root.example/Webservices/DeletePaymentReminder.php?";
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                // isDelete becomes "true" only when the status reports success. It is returned
                // to the caller when the activity finishes.

                try {
                    JSONObject mJSonnObject = new JSONObject(response);
                    // Any other status shows the server's message with a plain alert and leaves
                    // the activity open.
                    if (mJSonnObject.getInt("status") == 1) {
                        isDelete="true";
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + mJSonnObject.getString("message"));

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, mJSonnObject.getString("message"));


                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));
            }
        }) {
            // Overriding getBody makes the JSON text the raw request body, encoded with the
            // platform default charset; the content type stays at Volley's default.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return mJSONObject.toString().getBytes();
            }
        };

        // Queued on the application's shared Volley queue rather than one owned by this activity.
        BrariVioApplication.getInstance().addToRequestQueue(request);

    }

    /**
     * Shows a custom date dialog and writes the picked date into the given field as day-MM-year.
     * DatePicker months are zero-based, so index 2 becomes "3" and getNumber gives "03"; day 5
     * then yields "5-03-" followed by the year, with the day left unpadded.
     */
    public void mDatePickerDialog(Activity mActivity, EditText mEditText) {

        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_date_picker);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnOkey = dialog.findViewById(R.id.btnOkey);
        DatePicker mDatePicker = dialog.findViewById(R.id.mDatePicker);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String monthName = "" + getMonthNameFromNumber(mDatePicker.getMonth() + 1 + "");
                String year = "" + mDatePicker.getYear();
                String day = "" + mDatePicker.getDayOfMonth();

                String date = day + " " + monthName + " " + year;

                String Date = day + "-" + getNumber(mDatePicker.getMonth() + 1 + "") + "-" + year;
                mEditText.setText(Date);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Maps the unpadded strings "1" to "12" to English month names and returns null for anything
     * else, including "01".
     */
    public String getMonthNameFromNumber(String monthNumber) {
        switch (monthNumber) {
            case "1":
                return "January";
            case "2":
                return "February";
            case "3":
                return "March";
            case "4":
                return "April";
            case "5":
                return "May";
            case "6":
                return "June";
            case "7":
                return "July";
            case "8":
                return "August";
            case "9":
                return "September";
            case "10":
                return "October";
            case "11":
                return "November";
            case "12":
                return "December";
            default:
                return null;
        }
    }

    /**
     * Zero-pads month numbers to two digits: "7" gives "07" and "11" stays "11". It returns null
     * for any input outside the unpadded strings "1" to "12".
     */
    public String getNumber(String monthNumber) {
        switch (monthNumber) {
            case "1":
                return "01";
            case "2":
                return "02";
            case "3":
                return "03";
            case "4":
                return "04";
            case "5":
                return "05";
            case "6":
                return "06";
            case "7":
                return "07";
            case "8":
                return "08";
            case "9":
                return "09";
            case "10":
                return "10";
            case "11":
                return "11";
            case "12":
                return "12";
            default:
                return null;
        }
    }

    /**
     * Non-cancellable alert used after a successful edit or delete. Its button is the only way out
     * and finishes the activity with "Data" set to "refresh". The caller tells edit from delete by
     * the isDelete extra.
     */
    private void showAlertDialogButtonAction(final Activity mActivity, String mTitle, String message) {
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = (TextView) dialog
                .findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) dialog
                .findViewById(R.id.txtMessageTV);
        Button btnDismiss = (Button) dialog.findViewById(R.id.btnDismiss);

        txtTitleTV.setText(mTitle);
        txtMessageTV.setText(message);

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Data", "refresh");
                returnIntent.putExtra("isDelete", isDelete);
                // Same result code as back navigation; the caller distinguishes the two by the
                // "Data" extra.
                setResult(104, returnIntent);
                finish();
                overridePendingTransition(R.anim.bottom_up, 0);

            }
        });
        dialog.show();

    }

    /**
     * Replaces the default back behaviour without calling super. It returns "noRefresh" with the
     * current isDelete and slides the screen down.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Data", "noRefresh");
        returnIntent.putExtra("isDelete", isDelete);

        setResult(104, returnIntent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);


    }

    /**
     * Chooser between gallery images and PDF files. Each button dismisses the dialog before
     * launching its picker, so the chooser is not left behind when the picker returns.
     */
    public void showGalleryBox() {
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gallery_pdf);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = (TextView) dialog
                .findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) dialog
                .findViewById(R.id.txtMessageTV);
        Button galleryBT = (Button) dialog.findViewById(R.id.galleryBT);
        Button pdfBT = (Button) dialog.findViewById(R.id.pdfBT);

        txtTitleTV.setText(mActivity.getString(R.string.app_name));
        txtMessageTV.setText(getString(R.string.selectTypeOfDocument));

        galleryBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openPhotoOption();


            }
        });
        pdfBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openPdfOption();
            }
        });
        dialog.show();

    }

    private void openPhotoOption() {
        // The picker limit is 1 minus the documents held. This method is reached only while the
        // list is empty, so max is 1 here. The camera is turned off.
        int max = 1-mDocumentArrayList.size();

        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", max);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    private void openPdfOption() {
        // Same limit as the photo option; the "Suffix" extra limits the file picker to pdf files.
        int max = 1-mDocumentArrayList.size();

        Intent mIntent = new Intent(mActivity, NormalFilePickActivity.class);
        mIntent.putExtra("MaxNumber", max);
        mIntent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(mIntent, Constant.REQUEST_CODE_PICK_FILE);
    }
}
