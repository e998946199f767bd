/*
 * Collects a bunker-supply record for one vessel and uploads it, with up to two attached images or
 * PDFs, as a single multipart request. onCreate reads the vessel id and builds a shared bottom
 * sheet, and setView binds every form view and wires the sheet's Done button. onViewClicked routes
 * taps to date pickers, the currency/paid wheel, the attachment flow (permission check, chooser
 * dialog, picker activity, onActivityResult) or saving. Saving runs valid and then addBunkerApi,
 * and a status of 1 leads to a dialog that returns result 101 and finishes. Picked dates are kept
 * twice: as shown text in the fields and as dd-MM-yyyy strings in fields that the request reads.
 */
package brarivio.com.brarivio.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form screen whose state lives in its fields: view references bound once in setView, picker
 * lists, the chosen dates and the attachment list that addBunkerApi turns into request parts.
 */
public class AddBunkerActivity extends AppCompatActivity {

    /**
     * Activity reference used as the context for dialogs, toasts, the API client and the picker
     * intents, and passed back into mDatePickerDialog.
     */
    Activity mActivity = AddBunkerActivity.this;

    ImageView addCertificateIV;
    RecyclerView mDocumentRecyclerView;
    TextView txtBackTV;
    TextView txtSaveTV;
    LinearLayout dosLL;
    TextView duedateET;
    LinearLayout supplierLL;
    LinearLayout dueDateLL;
    LinearLayout currencyLL;
    LinearLayout paidDataLL;
    EditText dosET;
    EditText posET;
    EditText suppliersET;
    EditText mdoET;
    EditText hfoET;
    EditText luboli1tET;
    EditText luboli1qET;
    EditText luboli2tET;
    EditText luboli2qET;
    EditText otherET;
    EditText remarksET;
    EditText invoice_amountET;
    EditText invoice_numberET;
    EditText reminderET;
    EditText currencyET;
    EditText paidDateET;
    EditText paidET;


    /**
     * One bottom sheet serves both the currency and the paid picker; onViewClicked swaps its wheel
     * data and title before each show.
     */
    BottomSheetDialog mBottomSheetDialog;

    CertificateDocumentAdapter mCertificateDocumentAdapter;
    TextView sheetTitleTV, doneTV;
    WheelPicker wheelview;

    /**
     * Request-ready dates in day-MM-yyyy form written by the date picker's OK button; each is
     * reset to empty when its picker is reopened, so cancelling leaves it empty.
     */
    String strDosLL = "", strdueDateLL = "", strpaidDataLL = "";
    /**
     * Wheel items; the wheel's current position indexes straight into whichever list was last
     * passed to setData, so order here is the order shown.
     */
    List<String> currencyList = new ArrayList<>();
    List<String> paidList = new ArrayList<>();
    /**
     * Set by onViewClicked before the sheet opens; the Done handler reads it to decide whether the
     * wheel choice goes to currencyET (true) or paidET (false).
     */
    boolean isCurrency = false;

    /**
     * Attachments in upload order; the first becomes form part document1 and the second document2,
     * and the size is kept at two or fewer by the add-button check and the pickers' MaxNumber.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();

    /**
     * Both storage permissions are checked and requested together; the attachment flow proceeds
     * only when both are granted.
     */
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String TAG = "AddBunkerActivity";
    /**
     * Vessel id from the launching intent, sent unchanged as the vessel_id field; stays empty if
     * no intent is present.
     */
    String vesselId = "";
    /**
     * Results of the most recent picker call only; each new result replaces these lists, while the
     * accumulated attachments live in mDocumentArrayList.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; when the isTablet resource is true the orientation is
        // left free.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.addbunker);
        if (getIntent() != null) {
            vesselId = getIntent().getStringExtra("vessel_id");
        }
        // Created before setView because setView inflates the picker layout into this dialog and
        // looks up its views through it.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        setView();
    }

    private void setView() {
        addCertificateIV = findViewById(R.id.addCertificateIV);
        mDocumentRecyclerView = findViewById(R.id.recylerRV);
        txtBackTV = findViewById(R.id.txtBackTV);
        txtSaveTV = findViewById(R.id.txtSaveTV);
        dosLL = findViewById(R.id.dosLL);
        duedateET = findViewById(R.id.duedateET);
        supplierLL = findViewById(R.id.supplierLL);
        dueDateLL = findViewById(R.id.dueDateLL);
        currencyLL = findViewById(R.id.currencyLL);
        paidDataLL = findViewById(R.id.paidDataLL);
        dosET = findViewById(R.id.dosET);
        posET = findViewById(R.id.posET);
        suppliersET = findViewById(R.id.suppliersET);
        mdoET = findViewById(R.id.mdoET);
        hfoET = findViewById(R.id.hfoET);
        luboli1tET = findViewById(R.id.luboli1tET);
        luboli1qET = findViewById(R.id.luboli1qET);
        luboli2tET = findViewById(R.id.luboli2tET);
        luboli2qET = findViewById(R.id.luboli2qET);
        otherET = findViewById(R.id.otherET);
        remarksET = findViewById(R.id.remarksET);
        invoice_amountET = findViewById(R.id.invoice_amountET);
        invoice_numberET = findViewById(R.id.invoice_numberET);
        reminderET = findViewById(R.id.reminderET);
        currencyET = findViewById(R.id.currencyET);
        paidDateET = findViewById(R.id.paidDateET);
        paidET = findViewById(R.id.paidET);

        // The lists are appended to each time setView runs, and onCreate calls it once, so each
        // list holds its items exactly once.
        currencyList.add("USD");
        currencyList.add("GBP");
        currencyList.add("EUR");

        paidList.add("Yes");
        paidList.add("No");

        View BottomSheetView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype,
                null);
        mBottomSheetDialog.setContentView(BottomSheetView);
        // The sheet's child views are found through the bottom_sheet container of the dialog's
        // content rather than through the activity layout.
        View bottomSheetCLoseFl = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = bottomSheetCLoseFl.findViewById(R.id.doneTV);
        sheetTitleTV = bottomSheetCLoseFl.findViewById(R.id.sheetTitleTV);
        wheelview = bottomSheetCLoseFl.findViewById(R.id.wheelview);
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);

        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));

        // Done dismisses the sheet and copies the wheel's current item into one field; for
        // example, with the currency sheet open and the wheel at position 2, currencyET becomes
        // "EUR".
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                if (isCurrency) {
                    currencyET.setText(currencyList.get(wheelview.getCurrentItemPosition()));
                } else {
                    paidET.setText(paidList.get(wheelview.getCurrentItemPosition()));
                }
            }
        });
    }

    /**
     * Central click handler keyed on the view id; each case either validates and saves, opens a
     * picker, or starts the attachment flow.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addCertificateIV:
                // With 0 or 1 attachments the permission step starts; at 2 an alert explains the
                // limit and nothing else happens.
                if (mDocumentArrayList.size() < 2) {
                    mToGrantPermission();
                } else {
                    AlertDialogManager.showAlertDialog(AddBunkerActivity.this, getString(R.string.app_name), getString(R.string.maximum_two_doc));
                }
                break;
            case R.id.txtBackTV:
                onBackPressed();
                break;
            case R.id.txtSaveTV:
                if (valid()) {
                    addBunkerApi();
                }
                break;
            case R.id.dosLL:
                // Both the visible text and the stored value are cleared first, so the field stays
                // empty unless the user presses OK in the new picker.
                strDosLL = "";
                dosET.setText("");
                mDatePickerDialog(mActivity, dosET, "dosLL");
                break;
            case R.id.dueDateLL:
                strdueDateLL = "";
                duedateET.setText("");
                mDatePickerDialog(mActivity, duedateET, "dueDateLL");
                break;
            case R.id.paidDataLL:
                // A paid date can only be picked once the paid field reads "Yes" in any letter
                // case; otherwise an alert asks the user to select yes first.
                if (paidET.getText().toString().equalsIgnoreCase("yes")) {
                    strpaidDataLL = "";
                    paidDateET.setText("");
                    mDatePickerDialog(mActivity, paidDateET, "paidDataLL");
                } else {
                    AlertDialogManager.showAlertDialog(AddBunkerActivity.this, getString(R.string.app_name), getString(R.string.please_selectyes));
                }
                break;
            case R.id.currencyLL:
                // setData must come before show so the wheel displays this list and its positions
                // line up with currencyList in the Done handler.
                wheelview.setData(currencyList);
                isCurrency = true;
                sheetTitleTV.setText("" + getString(R.string.currency));
                mBottomSheetDialog.show();
                break;
            case R.id.paidLL:
                wheelview.setData(paidList);
                isCurrency = false;
                sheetTitleTV.setText("" + getString(R.string.paid));
                mBottomSheetDialog.show();
                break;
        }
    }

    /**
     * Shows a progress dialog, turns every form value into a text/plain request body, adds the
     * attachments as file parts and enqueues the upload; the dialog is hidden in both callbacks.
     */
    private void addBunkerApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        RequestBody vessel_id = RequestBody.create(MediaType.parse("text/plain"), vesselId);
        // date_of_supply and paid_date come from the stored day-MM-yyyy strings, while the other
        // fields send the current text of their views.
        RequestBody date_of_supply = RequestBody.create(MediaType.parse("text/plain"), strDosLL);
        RequestBody suppliers = RequestBody.create(MediaType.parse("text/plain"), suppliersET.getText().toString());
        RequestBody port_of_supply = RequestBody.create(MediaType.parse("text/plain"), posET.getText().toString());
        RequestBody mdo = RequestBody.create(MediaType.parse("text/plain"), mdoET.getText().toString());
        RequestBody hfo = RequestBody.create(MediaType.parse("text/plain"), hfoET.getText().toString());
        RequestBody luboli1t = RequestBody.create(MediaType.parse("text/plain"), luboli1tET.getText().toString());
        RequestBody luboli1q = RequestBody.create(MediaType.parse("text/plain"), luboli1qET.getText().toString());
        RequestBody luboli2t = RequestBody.create(MediaType.parse("text/plain"), luboli2tET.getText().toString());
        RequestBody luboli2q = RequestBody.create(MediaType.parse("text/plain"), luboli2qET.getText().toString());
        RequestBody others = RequestBody.create(MediaType.parse("text/plain"), otherET.getText().toString());
        RequestBody remarks = RequestBody.create(MediaType.parse("text/plain"), remarksET.getText().toString());
        // due_date is taken from the field's displayed text, which the date picker writes in "day
        // Month year" form.
        RequestBody duedateET1 = RequestBody.create(MediaType.parse("text/plain"), duedateET.getText().toString());
        RequestBody reminderET1 = RequestBody.create(MediaType.parse("text/plain"), reminderET.getText().toString());
        RequestBody invoice_amountET1 = RequestBody.create(MediaType.parse("text/plain"),
                invoice_amountET.getText().toString());
        RequestBody invoice_numberET1 = RequestBody.create(MediaType.parse("text/plain"),
                invoice_numberET.getText().toString());
        RequestBody currencyET1 = RequestBody.create(MediaType.parse("text/plain"), currencyET.getText().toString());
        RequestBody paidET1 = RequestBody.create(MediaType.parse("text/plain"), paidET.getText().toString());
        RequestBody paidDateET1 = RequestBody.create(MediaType.parse("text/plain"), strpaidDataLL);

        // Keys are the server's field names; the map and the file parts are passed together to
        // addBunker.
        Map<String, RequestBody> imgBody = new HashMap<>();
        imgBody.put("vessel_id", vessel_id);
        imgBody.put("date_of_supply", date_of_supply);
        imgBody.put("suppliers", suppliers);
        imgBody.put("port_of_supply", port_of_supply);
        imgBody.put("mdo", mdo);
        imgBody.put("hfo", hfo);
        imgBody.put("luboil_1_type", luboli1t);
        imgBody.put("luboil_1_quantity", luboli1q);
        imgBody.put("luboil_2_type", luboli2t);
        imgBody.put("luboil_2_quantity", luboli2q);
        imgBody.put("others", others);
        imgBody.put("remarks", remarks);

        imgBody.put("due_date", duedateET1);
        imgBody.put("reminder", reminderET1);
        imgBody.put("invoice_amount", invoice_amountET1);
        imgBody.put("invoice_number", invoice_numberET1);
        imgBody.put("currency", currencyET1);
        imgBody.put("paid_status", paidET1);
        imgBody.put("paid_date", paidDateET1);

        int i = 0;
        int size = mDocumentArrayList.size();
        // One slot per attachment, so with no documents an empty array is sent and only the text
        // fields go up.
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[size];
        RequestBody surveyBody = null;
        MultipartBody.Part surveyPart = null;


        for (i = 0; i < mDocumentArrayList.size(); i++) {
            String file = "image/*";
            if (mDocumentArrayList.get(i).getDocumentName().contains(".pdf")) {
                file = "application/pdf";
            }
            surveyBody = RequestBody.create(MediaType.parse(file), new File(mDocumentArrayList.get(i).getDocumentPath()));
            // Parts are named by position, so the list order decides which file is document1 and
            // which is document2.
            surveyPart = MultipartBody.Part.createFormData("document" + (i + 1), mDocumentArrayList.get(i).getDocumentName(), surveyBody);
            surveyImagesParts[i] = surveyPart;
        }

        // The call runs asynchronously; this method returns at once and the result is handled in
        // the callbacks below.
        Call<RetroResponse> call = apiInterface.addBunker(imgBody, surveyImagesParts);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Retrofit gives no body for a non-success HTTP response, so the alert shows the
                // code and reason, for example "500 Internal Server Error".
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.code() + " " + response.message());
                } else if (response.body().getStatus() == 1) {
                    showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // On a transport failure the progress dialog is hidden and the error is shown; the
                // form stays as entered, so the user can save again.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared sheet is dismissed so it does not outlive the activity window.
        mBottomSheetDialog.dismiss();
    }

    /*
     * Methods For Taking Permission From User
     * */
    public void mToGrantPermission() {
        // Goes straight to the document chooser when both storage permissions are held; otherwise
        // asks for them, and onRequestPermissionsResult opens the chooser on success.
        boolean read = mCheckPermission();
        if (read == true) {
            showGalleryBox();
        } else {
            mRequestPermission();
        }
    }

    private boolean mCheckPermission() {
        // Both flags start true and each turns false only if its permission is not granted, so the
        // result is true only when both are granted.
        boolean readPermission = true, writePermission = true;
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            readPermission = false;
        }

        int writePerm = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        if (writePerm != PackageManager.PERMISSION_GRANTED) {
            writePermission = false;
        }

        return readPermission && writePermission;
    }

    private void mRequestPermission() {
        // Code 100 must match the case in onRequestPermissionsResult, which is where the flow
        // continues after the system prompt.
        int requestCode = 100;
        ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Results follow the request order, read first and write second; the length check
                // means an empty or short result array counts as denied for both.
                boolean readExternal = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeExternal = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (readExternal && writeExternal) {
                    showGalleryBox();
                } else {
                    // On denial only a toast is shown; the user must grant the permissions
                    // elsewhere and tap add again.
                    Toast.makeText(mActivity, getString(R.string.goto_settings),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Request codes that tell onActivityResult which picker returned.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x100;
    private static final int REQUEST_CODE_PICK_FILE = 0x400;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled pick, fall through both branches and
        // leave the attachment list unchanged.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            // Each picked image is appended to the attachments, not replacing earlier ones, so a
            // second pick adds to what is already listed.
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel certificateDocumentModel = new CertificateDocumentModel();
                // Ids are the index within this one result, so they restart at 0 on every pick and
                // can repeat across picks.
                certificateDocumentModel.setId(String.valueOf(i));
                // Spaces are removed after ".png" is appended; for example a picked name "IMG 01"
                // becomes "IMG01.png".
                String pic1Name = imageFiles.get(i).getName() + ".png";
                pic1Name = pic1Name.replace(" ", "");
                certificateDocumentModel.setDocumentName(pic1Name);
                certificateDocumentModel.setDocumentPath(imageFiles.get(i).getPath());

                Log.e(TAG, "onActivityResult:name " + pic1Name);
                mDocumentArrayList.add(certificateDocumentModel);
            }
            setAdapter();
        } else if (requestCode == REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel certificateDocumentModel = new CertificateDocumentModel();
                certificateDocumentModel.setId(String.valueOf(i));
                // File names keep the name the picker returns, only with spaces removed, so a PDF
                // keeps its ".pdf" and is uploaded as application/pdf.
                String pic1Name = list.get(i).getName().replace(" ", "");
                certificateDocumentModel.setDocumentName(pic1Name);
                certificateDocumentModel.setDocumentPath(list.get(i).getPath());
                mDocumentArrayList.add(certificateDocumentModel);
            }
            setAdapter();
        }
    }

    /**
     * A new layout manager and adapter are created on each call over the same shared list, so the
     * horizontal strip always shows the full current attachment list.
     */
    public void setAdapter() {
        mDocumentRecyclerView.setLayoutManager(new LinearLayoutManager(AddBunkerActivity.this, RecyclerView.HORIZONTAL, false));
        mCertificateDocumentAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        mDocumentRecyclerView.setAdapter(mCertificateDocumentAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The sheet is only hidden here, so it can be shown again after resume; onDestroy
        // dismisses it for good.
        mBottomSheetDialog.hide();
    }

    /**
     * Checks required fields in a fixed order and reports only the first empty one; fuel
     * quantities, remarks, the due date, paid status and paid date are not required.
     */
    private boolean valid() {
        // The date of supply is checked through the visible text, which is set together with
        // strDosLL when OK is pressed.
        if (dosET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_date_of_supply));
            return false;
        } else if (posET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_port_of_supply));
            return false;
        } else if (suppliersET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_supplier));
            return false;
        } else if (invoice_amountET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_invoice_amount));
            return false;
        } else if (invoice_numberET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_invoice_number));
            return false;
        } else if (reminderET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_reminder_days));
            return false;
        } else if (currencyET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_a_currency));
            return false;
        } else {
            return true;
        }

    }

    /**
     * Builds a fresh date dialog on each call; OK writes the display text into mEditText and the
     * request form into the field chosen by stringType.
     */
    public void mDatePickerDialog(Activity activity, TextView mEditText, String stringType) {
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;

        Button btnCancel_DatePicker = mDialog.findViewById(R.id.btnCancel);
        Button btnOkey_DatePicker = mDialog.findViewById(R.id.btnOkey);

        final DatePicker mDatePicker = mDialog.findViewById(R.id.mDatePicker);

        btnCancel_DatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        btnOkey_DatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mText = "", mToStoreText = "";

                // DatePicker months are zero-based, so adding 1 gives the calendar month used by
                // the two lookups below.
                int month = mDatePicker.getMonth() + 1;

                String tempMonthText = "" + getMonthNameFromNumber("" + month);
                String day = "" + mDatePicker.getDayOfMonth();
                String year = "" + mDatePicker.getYear();

                // For day 5 and picker month 2 (so month 3), the field shows "5 March" plus the
                // year and the stored value is "5-03" plus the year; the day is not zero-padded.
                mText = day + " " + tempMonthText + " " + year;
                mToStoreText = day + "-" + getNumber("" + month) + "-" + year;
                mEditText.setText(mText);

                // "dosLL" and "dueDateLL" pick their own fields; any other type, which in practice
                // is "paidDataLL", sets the paid date.
                if (stringType.equalsIgnoreCase("dosLL")) {
                    strDosLL = mToStoreText;
                } else if (stringType.equalsIgnoreCase("dueDateLL")) {
                    strdueDateLL = mToStoreText;
                } else {
                    strpaidDataLL = mToStoreText;
                }
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Maps "1" to "12" to English month names; any other text gives null.
     */
    public String getMonthNameFromNumber(String numberText) {
        switch (numberText) {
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
        }
        return null;
    }

    /**
     * Zero-pads months "1" to "9" to two digits and returns "10" to "12" unchanged; any other text
     * gives null.
     */
    public String getNumber(String numberText) {
        switch (numberText) {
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
        }
        return null;
    }

    /**
     * Success dialog that cannot be cancelled by back or an outside touch, so the only way out is
     * its button, which closes the screen.
     */
    private void showAlertDialogButtonAction(final Activity activity, String title, String message) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);

        txtTitle.setText(title);
        txtMessage.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("refresh", "");
                // Result code 101 with a "refresh" extra tells the launching screen that a record
                // was added.
                setResult(101, intent);
                finish();
                // Called after finish to set the closing animation, sliding in from the bottom
                // with no exit animation.
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        alertDialog.show();
    }

    /**
     * Asks whether to attach from the gallery or a PDF; unlike the success dialog it can be
     * cancelled, which leaves the attachments unchanged.
     */
    public void showGalleryBox() {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_gallery_pdf);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        Button galleryBT = alertDialog.findViewById(R.id.galleryBT);
        Button pdfBT = alertDialog.findViewById(R.id.pdfBT);

        txtTitle.setText(mActivity.getString(R.string.app_name));
        txtMessage.setText(getString(R.string.selectTypeOfDocument));

        galleryBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openPhotoOption();
            }
        });
        pdfBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openPdfOption();
            }
        });

        alertDialog.show();
    }

    private void openPhotoOption() {
        // The picker may return only the remaining slots; for example, with one attachment already
        // listed, MaxNumber is 1.
        int count = 2 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        // The camera entry is turned off, so images come only from storage.
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", count);
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    private void openPdfOption() {
        int count = 2 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", count);
        // The Suffix filter restricts the file picker to files ending in pdf.
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
    }

}
