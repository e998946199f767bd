/*
 * Collects a new certificate for a vessel, lets the user attach up to five image or PDF documents,
 * validates the form and sends everything as one multipart request. onCreate binds the views,
 * reads the vessel id from the launching intent, builds the certificate type bottom sheet and
 * blocks typing in the type and date fields so pickers fill them. The local date picker writes a
 * readable text into a field and a day-month-year string into strDateOfIssue, strDOE or
 * strExtentionDate, which validation and the upload read later. Attaching goes through a storage
 * permission check, a gallery or PDF chooser and a picker activity whose results are appended to
 * mDocumentArrayList and shown in a horizontal list. A successful save shows a dialog whose button
 * closes the screen.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, which supplies the slide transition helpers called when the screen is
 * left.
 */
public class AddCertificateActivity extends BaseActivity {

    /**
     * Kept as a field so the anonymous listeners and dialogs below can use the activity as their
     * context.
     */
    Activity mActivity = this;
    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    String TAG = getClass().getSimpleName();

    /**
     * Created in onCreate before bottomsheetMethod runs, because that method sets the sheet's
     * content and looks up views inside it.
     */
    BottomSheetDialog mBottomSheetDialog;
    WheelPicker wheelview;
    TextView doneTV, sheetTitleTV;

    CertificateDocumentAdapter mCertificateDocumentAdapter;

    /**
     * Options shown by the wheel; their order must match wheel positions, since the Done button
     * indexes this list with the wheel's current position.
     */
    List<String> certificateList = new ArrayList<>();

    /**
     * Documents the user attached, in attach order; that order decides which upload part name
     * (document1 to document5) each file gets, and the size caps further picks at five.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();

    /**
     * Per-slot copies of the first five documents' Base64 content and names, filled by
     * validateAddCertificate from list positions 0 to 4.
     */
    String mDocument1_64 = "";
    String mDocument2_64 = "";
    String mDocument3_64 = "";
    String mDocument4_64 = "";
    String mDocument5_64 = "";

    String mDocument1Name = "";
    String mDocument2Name = "";
    String mDocument3Name = "";
    String mDocument4Name = "";
    String mDocument5Name = "";

    /**
     * Day-month-year strings sent to the server for expiry, extension and issue; empty when
     * nothing is picked or the picker was cancelled.
     */
    String strDOE = "";
    String strExtentionDate = "";
    String strDateOfIssue = "";

    private String READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Replaced by the "vessel_id" extra of the launching intent and sent as the vessel_id form
     * part.
     */
    String vessel_id = "";

    /**
     * True only after an expiry date has been confirmed in mDatePickerDialog and false again when
     * that picker is cancelled; the extension layout checks it before opening its picker.
     */
    boolean isExtentionUntil = false;

    /**
     * Overwritten by each picker result; the entries are then copied into mDocumentArrayList, so
     * these lists only hold the latest batch.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();

    @BindView(R.id.mDocumentRecyclerView)
    RecyclerView mDocumentRecyclerView;

    @BindView(R.id.txtBackTV)
    TextViewBold txtBackTV;

    @BindView(R.id.txtSaveTV)
    TextViewBold txtSaveTV;

    @BindView(R.id.certificateNameET)
    EditTextRegular certificateNameET;

    @BindView(R.id.certificateNumberET)
    EditTextRegular certificateNumberET;

    @BindView(R.id.dateOfIssueET)
    EditTextRegular dateOfIssueET;

    @BindView(R.id.dateOfExpiryET)
    EditTextRegular dateOfExpiryET;

    @BindView(R.id.reminder1ET)
    EditTextRegular reminder1ET;

    @BindView(R.id.reminder2ET)
    EditTextRegular reminder2ET;

    @BindView(R.id.exemptionsET)
    EditTextRegular exemptionsET;

    @BindView(R.id.commentsET)
    EditTextRegular commentsET;

    @BindView(R.id.extensionUntilsET)
    EditTextRegular extensionUntilsET;

    /**
     * Filled only from the wheel picker, which is why validation checks it without trimming.
     */
    @BindView(R.id.certificatetypeET)
    EditText certificatetypeET;

    @BindView(R.id.certificatetypeLL)
    RelativeLayout certificatetypeLL;

    @BindView(R.id.imgAddCertificateIV)
    ImageView imgAddCertificateIV;

    @BindView(R.id.dateOfExpiryRL)
    RelativeLayout dateOfExpiryRL;

    @BindView(R.id.dateOfIssueRL)
    RelativeLayout dateOfIssueRL;

    /**
     * Opens the extension picker only once an expiry date exists; see isExtentionUntil.
     */
    @BindView(R.id.extensionUntilRL)
    RelativeLayout extensionUntilRL;

    @BindView(R.id.extentionUntilIV)
    ImageView extentionUntilIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; on devices whose isTablet resource is true the
        // orientation is left free.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_certificate);
        // Binding must follow setContentView, otherwise the annotated views cannot be found in the
        // layout.
        ButterKnife.bind(mActivity);
        if (getIntent() != null) {
            vessel_id = getIntent().getStringExtra("vessel_id");
        }
        // The dialog must exist before bottomsheetMethod, which inflates the wheel layout into it.
        mBottomSheetDialog = new BottomSheetDialog(this);
        bottomsheetMethod();
        setUpWidgetData();
        // The type and date fields are turned off for typing, focus and clicks, so their values
        // come from the wheel and date dialogs opened through the surrounding layouts.
        certificatetypeET.setEnabled(false);
        certificatetypeET.setFocusable(false);
        certificatetypeET.setClickable(false);
        dateOfIssueET.setEnabled(false);
        dateOfIssueET.setFocusable(false);
        dateOfIssueET.setClickable(false);
        dateOfExpiryET.setEnabled(false);
        dateOfExpiryET.setFocusable(false);
        dateOfExpiryET.setClickable(false);
        extensionUntilsET.setEnabled(false);
        extensionUntilsET.setFocusable(false);
        extensionUntilsET.setClickable(false);
    }


    private void setUpWidgetData() {
        // Removing the key listener stops the soft keyboard from editing the date text even if the
        // field gains focus.
        dateOfIssueET.setKeyListener(null);
        dateOfExpiryET.setKeyListener(null);
    }

    /**
     * Fills the type list, inflates the wheel into the bottom sheet and wires two ways of writing
     * the choice into certificatetypeET.
     */
    private void bottomsheetMethod() {
        // Adding these in onCreate only once keeps seven entries; calling this method again would
        // append duplicates to the wheel data.
        certificateList.add("Class");
        certificateList.add("Flag");
        certificateList.add("Safety");
        certificateList.add("Management");
        certificateList.add("Radio Equipment");
        certificateList.add("Insurances");
        certificateList.add("Other");

        View view = getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(view);
        View mview = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        doneTV = (TextView) mview.findViewById(R.id.doneTV);
        sheetTitleTV = (TextView) mview.findViewById(R.id.sheetTitleTV);
        sheetTitleTV.setText("Certificate Type");
        wheelview = (WheelPicker) mview.findViewById(R.id.wheelview);
        // Visual settings only: faded edge items, no wrap-around at the ends, curved rendering and
        // black selection text and indicator.
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));
        wheelview.setData(certificateList);
        // Each scroll that settles on an item writes its label at once, so the field changes even
        // if the sheet is closed without pressing Done.
        wheelview.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                certificatetypeET.setText(data.toString());
            }
        });

        // Done writes the label at the wheel's current position, which covers the case where the
        // user accepts the first item without scrolling and no selection event fired.
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                Log.e("test", "test" + wheelview.getCurrentItemPosition());
                certificatetypeET.setText(certificateList.get(wheelview.getCurrentItemPosition()));
            }
        });


    }

    /**
     * One click handler for all bound controls; it dispatches on the clicked view's id.
     */
    @OnClick({R.id.txtBackTV, R.id.txtSaveTV, R.id.dateOfIssueRL, R.id.dateOfExpiryRL, R.id.certificatetypeLL,
            R.id.dateOfIssueET, R.id.dateOfExpiryET, R.id.extensionUntilRL, R.id.extentionUntilIV, R.id.imgAddCertificateIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtBackTV:
                onBackPressed();
                break;
            case R.id.txtSaveTV:
                validateAddCertificate();
                break;


            // Clearing both the visible text and the stored value before opening the picker means
            // the old date is gone even if the user then cancels.
            case R.id.dateOfIssueRL:
                strDateOfIssue = "";
                dateOfIssueET.setText("");
                mDatePickerDialog(mActivity, dateOfIssueET, "dateOfIssue");
                break;
            case R.id.dateOfExpiryRL:
                dateOfExpiryET.setText("");
                strDOE = "";
                mDatePickerDialog(mActivity, dateOfExpiryET, "DateOfExpiry");
                break;
            case R.id.certificatetypeLL:
                mBottomSheetDialog.show();
                break;
            // Routed to the shared Utilities picker instead of mDatePickerDialog; within this
            // class only mDatePickerDialog assigns strDateOfIssue.
            case R.id.dateOfIssueET:
                strDateOfIssue = "";
                dateOfIssueET.setText("");
                Utilities.mDatePickerDialog(mActivity, dateOfIssueET);
                break;
            case R.id.dateOfExpiryET:
                dateOfExpiryET.setText("");
                strDOE = "";
                mDatePickerDialog(mActivity, dateOfExpiryET, "DateOfExpiry");
                break;
            // The extension picker opens only after an expiry date was confirmed; otherwise the
            // field is cleared and the user is asked to pick the expiry first.
            case R.id.extensionUntilRL:
                if (isExtentionUntil) {
                    extensionUntilsET.setText("");
                    strExtentionDate = "";
                    mDatePickerDialog(mActivity, extensionUntilsET, "ExtentionDate");
                } else {
                    extensionUntilsET.setText("");
                    strExtentionDate = "";
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Please select date of expiry first");
                }
                break;
            // The icon opens the extension picker directly, without the isExtentionUntil check the
            // layout applies.
            case R.id.extentionUntilIV:
                extensionUntilsET.setText("");
                strExtentionDate = "";
                mDatePickerDialog(mActivity, extensionUntilsET, "ExtentionDate");
                break;
            // Adding a document first passes the permission and five-document checks in
            // mToGrantPermission.
            case R.id.imgAddCertificateIV:
                mToGrantPermission();
                break;

        }
    }

    /**
     * After the default back handling the activity is finished and the slide-down exit animation
     * is applied.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransitionSlideDownExit();
    }

    /**
     * Builds a GET_CONTENT chooser for plain text and PDF files, answered under request code 505.
     */
    private void mOpenInternalStorage() {
        String pdfMimeType = "application/pdf";
        String docFile = "text/plain";
        String[] mimeTypes = {docFile, pdfMimeType};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        // Before KitKat one type string is built by joining with bars, for example
        // "text/plain|application/pdf" once substring drops the trailing bar.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // For older versions of Android
            String mimeTypesStr = "";
            for (String mimeType : mimeTypes) {
                mimeTypesStr += mimeType + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        } else {
            // For Android-KitKat and newer versions
            intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 505);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With both storage permissions granted, the chooser opens while fewer than five documents are
     * attached and an alert appears at five; without them the permissions are requested.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            if (mDocumentArrayList.size() < 5) {
                showGalleryBox();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_five_doc));
            }
        } else {
            mRequestPermission();
        }
    }

    /**
     * Returns true only when both read and write external storage are granted; either one missing
     * gives false.
     */
    private boolean mCheckPermission() {
        int REC_VALUE = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int WRT_VALUE = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);

        if (REC_VALUE == PackageManager.PERMISSION_GRANTED) {
            if (WRT_VALUE == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private void mRequestPermission() {
        // Request code 100 is the one onRequestPermissionsResult matches; the array order sets
        // which result index belongs to which permission.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE,
                }, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Results follow the request order, read first and write second; both must be granted to
        // open the chooser, otherwise a toast points the user to settings.
        if (requestCode == 100 && grantResults.length > 0) {
            boolean readExternalStoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeExternalStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (readExternalStoragePermission & writeExternalStoragePermission) {
                showGalleryBox();
            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker codes are handled only on RESULT_OK; a cancelled pick leaves the attached
        // list unchanged.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel mModel = new CertificateDocumentModel();
                // The id is the position inside this batch, so it restarts at "0" for every pick
                // rather than counting across the whole list.
                mModel.setId(String.valueOf(i));
                String name = imageFiles.get(i).getName();
                // Image names get ".png" appended and spaces removed, for example "My Scan"
                // becomes "MyScan.png"; this name becomes the upload file name.
                name = name + ".png";
                name = name.replace(" ", "");
                mModel.setDocumentName(name);
                mModel.setDocumentPath(imageFiles.get(i).getPath());
                Log.e(TAG, "onActivityResult:name " + name);
                mDocumentArrayList.add(mModel);
            }
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK) {
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel mModel = new CertificateDocumentModel();
                mModel.setId(String.valueOf(i));
                String name = list.get(i).getName();
                // File names keep their own extension and lose their spaces; a ".pdf" in the name
                // later selects the PDF media type on upload.
                name = name.replace(" ", "");
                mModel.setDocumentName(name);
                mModel.setDocumentPath(list.get(i).getPath());
                mDocumentArrayList.add(mModel);
            }
            setAdapter();
        }
    }

    /**
     * Creates a new adapter on every call over the same list, so the horizontal strip always
     * reflects the full current list after each pick.
     */
    public void setAdapter() {
        mDocumentRecyclerView.setNestedScrollingEnabled(false);
        mDocumentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCertificateDocumentAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        mDocumentRecyclerView.setAdapter(mCertificateDocumentAdapter);
    }

    /**
     * Copies the first five documents into the slot fields, then checks number, name, type, issue
     * date, distinct reminders and extension versus expiry in that order, stopping at the first
     * failure; upload happens only with a network connection.
     */
    private void validateAddCertificate() {

        // Positions beyond 4 match no branch, so at most five slots are filled.
        for (int i = 0; i < mDocumentArrayList.size(); i++) {
            if (i == 0) {
                mDocument1Name = mDocumentArrayList.get(i).getDocumentName();
                mDocument1_64 = mDocumentArrayList.get(i).getDocumentBase64();
            } else if (i == 1) {
                mDocument2Name = mDocumentArrayList.get(i).getDocumentName();
                mDocument2_64 = mDocumentArrayList.get(i).getDocumentBase64();
            } else if (i == 2) {
                mDocument3Name = mDocumentArrayList.get(i).getDocumentName();
                mDocument3_64 = mDocumentArrayList.get(i).getDocumentBase64();
            } else if (i == 3) {
                mDocument4Name = mDocumentArrayList.get(i).getDocumentName();
                mDocument4_64 = mDocumentArrayList.get(i).getDocumentBase64();
            } else if (i == 4) {
                mDocument5Name = mDocumentArrayList.get(i).getDocumentName();
                mDocument5_64 = mDocumentArrayList.get(i).getDocumentBase64();
            }
        }

        // Trimming makes whitespace-only input count as empty.
        if (certificateNumberET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_number));
        } else if (certificateNameET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_name));
        } else if (certificatetypeET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_type));
        } else if (dateOfIssueET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_date_of_issue));
        } else if (dateOfIssueET.getText().toString().trim().equals("N/A")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_date_of_issue));
        } else if (!reminder1ET.getText().toString().equalsIgnoreCase("") && !reminder2ET.getText().toString().equalsIgnoreCase("")) {
            if (reminder1ET.getText().toString().equalsIgnoreCase(reminder2ET.getText().toString())) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Reminder1 cannot be same as Reminder2");
            } else {
                // Dates are compared only when both expiry and extension show real values, not
                // empty and not "N/A".
                if (!dateOfExpiryET.getText().toString().equalsIgnoreCase("N/A") && !extensionUntilsET.getText().toString().equalsIgnoreCase("N/A") && !dateOfExpiryET.getText().toString().equalsIgnoreCase("") && !extensionUntilsET.getText().toString().equalsIgnoreCase("")) {
                    // Dates are stored as dd-MM-yyyy
                    String[] parts1 = strExtentionDate.split("-");
                    // Integer.parseInt accepts the unpadded day, so "5" and "05" give the same
                    // number.
                    int extentionDay = Integer.parseInt(parts1[0]);
                    int extentionMonth = Integer.parseInt(parts1[1]);
                    int extentionYear = Integer.parseInt(parts1[2]);

                    String[] parts = strDOE.split("-");
                    int expiryDay = Integer.parseInt(parts[0]);
                    int expiryMonth = Integer.parseInt(parts[1]);
                    int expiryYear = Integer.parseInt(parts[2]);

                    // Comparison runs year, then month, then day. Example: expiry "10-06-" and
                    // extension "5-06-" with the same year pass the first two tests and fail on
                    // day 5 < 10, so the extension is cleared and an alert shown; an equal date
                    // passes.
                    if (extentionYear < expiryYear) {
                        strExtentionDate = "";
                        extensionUntilsET.setText(strExtentionDate);
                        AlertDialogManager.showAlertDialog(mActivity, "Extention until is less than expiry date");
                    } else if (extentionYear == expiryYear && extentionMonth < expiryMonth) {
                        strExtentionDate = "";
                        extensionUntilsET.setText(strExtentionDate);
                        AlertDialogManager.showAlertDialog(mActivity, "Extention until is less than expiry date");
                    } else if (extentionYear == expiryYear && extentionMonth == expiryMonth && extentionDay < expiryDay) {
                        strExtentionDate = "";
                        extensionUntilsET.setText(strExtentionDate);
                        AlertDialogManager.showAlertDialog(mActivity, "Extention until is less than expiry date");
                    } else {
                        if (!Utilities.isNetworkAvailable(mActivity)) {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                        } else {
                            executeMultipartApi();
                        }
                    }
                } else if (!dateOfExpiryET.getText().toString().equalsIgnoreCase("N/A") && extensionUntilsET.getText().toString().equalsIgnoreCase("N/A")) {
                    if (!Utilities.isNetworkAvailable(mActivity)) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    } else {
                        executeMultipartApi();
                    }
                } else {
                    if (!Utilities.isNetworkAvailable(mActivity)) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    } else {
                        executeMultipartApi();
                    }
                }
            }
        } else {
            // Same expiry and extension rules as above, used when at most one reminder is filled.
            if (!dateOfExpiryET.getText().toString().equalsIgnoreCase("N/A") && !extensionUntilsET.getText().toString().equalsIgnoreCase("N/A") && !dateOfExpiryET.getText().toString().equalsIgnoreCase("") && !extensionUntilsET.getText().toString().equalsIgnoreCase("")) {
                // Dates are stored as dd-MM-yyyy
                String[] parts1 = strExtentionDate.split("-");
                int extentionDay = Integer.parseInt(parts1[0]);
                int extentionMonth = Integer.parseInt(parts1[1]);
                int extentionYear = Integer.parseInt(parts1[2]);

                String[] parts = strDOE.split("-");
                int expiryDay = Integer.parseInt(parts[0]);
                int expiryMonth = Integer.parseInt(parts[1]);
                int expiryYear = Integer.parseInt(parts[2]);

                if (extentionYear < expiryYear) {
                    strExtentionDate = "";
                    extensionUntilsET.setText(strExtentionDate);
                    AlertDialogManager.showAlertDialog(mActivity, "Extention until is less than expiry date");
                } else if (extentionYear == expiryYear && extentionMonth < expiryMonth) {
                    strExtentionDate = "";
                    extensionUntilsET.setText(strExtentionDate);
                    AlertDialogManager.showAlertDialog(mActivity, "Extention until is less than expiry date");
                } else if (extentionYear == expiryYear && extentionMonth == expiryMonth && extentionDay < expiryDay) {
                    strExtentionDate = "";
                    extensionUntilsET.setText(strExtentionDate);
                    AlertDialogManager.showAlertDialog(mActivity, "Extention until is less than expiry date");
                } else {
                    if (!Utilities.isNetworkAvailable(mActivity)) {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                    } else {
                        executeMultipartApi();
                    }
                }
            } else if (!dateOfExpiryET.getText().toString().equalsIgnoreCase("N/A") && extensionUntilsET.getText().toString().equalsIgnoreCase("N/A")) {
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeMultipartApi();
                }
            } else {
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeMultipartApi();
                }
            }

        }
    }

    private void executeMultipartApi() {
        // The progress dialog is hidden in both callbacks, so every path through the request
        // removes it.
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface mApiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // Each form field becomes a text/plain part keyed by the server's field name; dates go as
        // the stored day-month-year strings, empty when unset.
        RequestBody vessel_idBODY = RequestBody.create(MediaType.parse("text/plain"), vessel_id);
        RequestBody certificate_noBODY = RequestBody.create(MediaType.parse("text/plain"), certificateNumberET.getText().toString());
        RequestBody certificate_nameBODY = RequestBody.create(MediaType.parse("text/plain"), certificateNameET.getText().toString());
        RequestBody certificate_typeBODY = RequestBody.create(MediaType.parse("text/plain"), certificatetypeET.getText().toString());
        RequestBody date_issueBODY = RequestBody.create(MediaType.parse("text/plain"), strDateOfIssue);
        RequestBody date_expiry = RequestBody.create(MediaType.parse("text/plain"), strDOE);
        RequestBody extentionUntil = RequestBody.create(MediaType.parse("text/plain"), strExtentionDate);
        RequestBody reminder1 = RequestBody.create(MediaType.parse("text/plain"), reminder1ET.getText().toString());
        RequestBody reminder2 = RequestBody.create(MediaType.parse("text/plain"), reminder2ET.getText().toString());
        RequestBody examption = RequestBody.create(MediaType.parse("text/plain"), exemptionsET.getText().toString());
        RequestBody comments = RequestBody.create(MediaType.parse("text/plain"), commentsET.getText().toString());

        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("vessel_id", vessel_idBODY);
        params.put("certificate_no", certificate_noBODY);
        params.put("certificate_name", certificate_nameBODY);
        params.put("certificate_type", certificate_typeBODY);
        params.put("date_issue", date_issueBODY);
        params.put("date_expiry", date_expiry);
        params.put("extention_until", extentionUntil);
        params.put("reminder1", reminder1);
        params.put("reminder2", reminder2);
        params.put("examption", examption);
        params.put("comments", comments);

        // One file part per attached document, named document1, document2 and so on by list
        // position.
        MultipartBody.Part[] fileToUpload = new MultipartBody.Part[mDocumentArrayList.size()];
        for (int index = 0; index < mDocumentArrayList.size(); index++) {

            String type = "";
            if (mDocumentArrayList.get(index).getDocumentName().contains(".pdf")) {
                type = "application/pdf";
            } else {
                type = "image/*";
            }

            File file = new File(mDocumentArrayList.get(index).getDocumentPath());
            // The part reads the file at the picker's path when the request body is written.
            RequestBody mFile = RequestBody.create(MediaType.parse(type), file);
            fileToUpload[index] = MultipartBody.Part.createFormData("document" + (index + 1), mDocumentArrayList.get(index).getDocumentName(), mFile);
        }
        Call<RetroResponse> call = mApiService.addCertificate(params, fileToUpload);
        // Enqueued asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, so the dialogs can be shown directly.
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // A non-2xx response or a missing body gets the generic failure message.
                if (!response.isSuccessful() || response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Certificate could not be saved. Please try again.");
                } else if (response.body().getStatus() == 1) {
                    showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Certificate could not be saved. Please try again.");
            }
        });
    }

    /**
     * The dialog cannot be cancelled by back or outside touches, so its button is the only way
     * out, and pressing it finishes the activity.
     */
    private void showAlertDialogButtonAction(final Activity activity, String title, String message) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(title);
        txtMessageTV.setText(message);

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
                overridePendingTransitionSlideUPEnter();
            }
        });
        alertDialog.show();
    }

    /**
     * The stringType picks the target: "DateOfExpiry", "dateOfIssue" (both matched ignoring case)
     * or anything else for the extension date.
     */
    public void mDatePickerDialog(final Activity activity, final EditText mEditText, final String stringType) {
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
        Button btnCancel = (Button) mDialog.findViewById(R.id.btnCancel);
        Button btnOkey = (Button) mDialog.findViewById(R.id.btnOkey);
        DatePicker mDatePicker = (DatePicker) mDialog.findViewById(R.id.mDatePicker);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Cancel clears the targeted field and its stored string; cancelling the expiry
                // picker also resets isExtentionUntil so the extension layout asks for an expiry
                // first.
                if (stringType.equalsIgnoreCase("DateOfExpiry")) {
                    strDOE = "";
                    mEditText.setText(strDOE);
                    isExtentionUntil = false;
                } else if (stringType.equalsIgnoreCase("dateOfIssue")) {
                    strDateOfIssue = "";
                    mEditText.setText(strDateOfIssue);
                } else {
                    strExtentionDate = "";
                    mEditText.setText(strExtentionDate);
                }
            }
        });
        btnOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, so one is added before naming and padding the
                // month.
                int month = mDatePicker.getMonth() + 1;
                String strMonth = getMonthNameFromNumber("" + month);
                String day = "" + mDatePicker.getDayOfMonth();
                String year = "" + mDatePicker.getYear();
                // The field shows "day MonthName year" while the stored value is "day-MM-year";
                // for example day 5 with picker month 2 shows "5 March" plus the year and stores
                // "5-03-" plus the year, with the day not zero-padded.
                String fullDate = day + " " + strMonth + " " + year;
                String parseDate = day + "-" + getNumber("" + month) + "-" + year;
                mEditText.setText(fullDate);
                Log.e(TAG, "parseDate: " + parseDate);
                if (stringType.equalsIgnoreCase("DateOfExpiry")) {
                    strDOE = parseDate;
                    // Confirming an expiry date is what enables the extension picker from its
                    // layout.
                    isExtentionUntil = true;
                } else if (stringType.equalsIgnoreCase("dateOfIssue")) {
                    strDateOfIssue = parseDate;
                } else {
                    strExtentionDate = parseDate;
                }

                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Maps "1" to "12" to English month names and returns null for anything else; the picker only
     * passes 1 to 12.
     */
    public String getMonthNameFromNumber(String number) {
        if (number.equals("1")) {
            return "January";
        } else if (number.equals("2")) {
            return "February";
        } else if (number.equals("3")) {
            return "March";
        } else if (number.equals("4")) {
            return "April";
        } else if (number.equals("5")) {
            return "May";
        } else if (number.equals("6")) {
            return "June";
        } else if (number.equals("7")) {
            return "July";
        } else if (number.equals("8")) {
            return "August";
        } else if (number.equals("9")) {
            return "September";
        } else if (number.equals("10")) {
            return "October";
        } else if (number.equals("11")) {
            return "November";
        } else if (number.equals("12")) {
            return "December";
        } else {
            return null;
        }
    }

    /**
     * Pads a month number to two digits, for example "3" becomes "03"; inputs outside "1" to "12"
     * give null.
     */
    public String getNumber(String number) {
        if (number.equals("1")) {
            return "01";
        } else if (number.equals("2")) {
            return "02";
        } else if (number.equals("3")) {
            return "03";
        } else if (number.equals("4")) {
            return "04";
        } else if (number.equals("5")) {
            return "05";
        } else if (number.equals("6")) {
            return "06";
        } else if (number.equals("7")) {
            return "07";
        } else if (number.equals("8")) {
            return "08";
        } else if (number.equals("9")) {
            return "09";
        } else if (number.equals("10")) {
            return "10";
        } else if (number.equals("11")) {
            return "11";
        } else if (number.equals("12")) {
            return "12";
        } else {
            return null;
        }
    }

    /**
     * Chooser dialog between gallery images and PDF files; it closes on back or outside touch
     * without picking anything.
     */
    public void showGalleryBox() {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_gallery_pdf);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button galleryBT = alertDialog.findViewById(R.id.galleryBT);
        Button pdfBT = alertDialog.findViewById(R.id.pdfBT);
        txtTitleTV.setText(mActivity.getString(R.string.app_name));
        txtMessageTV.setText(getString(R.string.selectTypeOfDocument));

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
        // The picker may return only what still fits under five, for example two attached
        // documents give a maximum of three.
        int remainingCounts = 5 - mDocumentArrayList.size();
        Intent intent = new Intent(this, ImagePickActivity.class);
        // The camera option is turned off, so only existing images can be picked.
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", remainingCounts);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    private void openPdfOption() {
        int remainingCounts = 5 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", remainingCounts);
        // The file picker is limited to the pdf suffix and to the remaining slots under five.
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }
}
