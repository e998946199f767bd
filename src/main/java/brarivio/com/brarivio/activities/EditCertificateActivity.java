/*
 * Edits one existing certificate that arrives as the serializable "MODEL" intent extra. The form
 * fields and a horizontal list of its documents are filled from that model. The user can pick
 * dates in a dialog, pick the type from a bottom-sheet wheel, and add documents from an image
 * picker, a file picker or the system chooser. On save the form is validated and sent as a
 * multipart Retrofit request; delete and archive each go through a yes/no dialog first. Four
 * pieces of state are shared across these steps: mDocumentArrayList feeds both the adapter and the
 * upload; strDateOfIssue, strDOE and strExtentionDate hold the dash-separated server dates apart
 * from the spelled-out text shown; isExtentionUntil controls whether the extension date may be
 * picked. Most exits finish with result code 123 and a "Data" extra telling the caller whether to
 * reload.
 */
package brarivio.com.brarivio.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.CertificateModel;
import brarivio.com.brarivio.font.ButtonRegular;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result code 123 is set by back navigation, save success, delete success and archive success;
 * only the generic message dialog in showAlertDialog sets RESULT_OK instead.
 */
public class EditCertificateActivity extends AppCompatActivity {

    @BindView(R.id.imgAddCertificateIV)
    ImageView imgAddCertificateIV;
    @BindView(R.id.dateOfIssueRL)
    RelativeLayout dateOfIssueRL;
    @BindView(R.id.dateOfExpiryRL)
    RelativeLayout dateOfExpiryRL;
    @BindView(R.id.extensionUntilRL)
    RelativeLayout extensionUntilRL;
    @BindView(R.id.txtBackTV)
    TextViewBold txtBackTV;
    @BindView(R.id.archiveTV)
    TextView archiveTV;
    @BindView(R.id.deleteTV)
    TextViewBold deleteTV;
    /**
     * Tapping this row opens the certificate type bottom sheet; classET itself is disabled, so
     * this is the only way to change the type.
     */
    @BindView(R.id.certificatetypeLL)
    RelativeLayout certificatetypeLL;
    @BindView(R.id.certificateNameET)
    EditTextRegular certificateNameET;
    @BindView(R.id.certificateNumberET)
    EditTextRegular certificateNumberET;
    @BindView(R.id.classET)
    EditTextRegular classET;
    @BindView(R.id.dateOfIssueET)
    EditTextRegular dateOfIssueET;
    @BindView(R.id.dateOfExpiryET)
    EditTextRegular dateOfExpiryET;
    /**
     * Shows the extension date as spelled-out text; the matching server value lives in
     * strExtentionDate.
     */
    @BindView(R.id.extensionUntilsET)
    EditTextRegular extensionUntilsET;
    @BindView(R.id.extensionUntilsLL)
    LinearLayout extensionUntilsLL;
    /**
     * Lays out documents horizontally, and its adapter is rebuilt over mDocumentArrayList after
     * every change to that list.
     */
    @BindView(R.id.mDocumentRecyclerView)
    RecyclerView mDocumentRecyclerView;
    @BindView(R.id.exemptionsET)
    EditTextRegular exemptionsET;
    /**
     * Reminder texts are compared with each other in validateAddCertificate, and a stored "0" is
     * shown here as blank.
     */
    @BindView(R.id.reminder1ET)
    EditTextRegular reminder1ET;
    @BindView(R.id.reminder2ET)
    EditTextRegular reminder2ET;
    @BindView(R.id.commentsET)
    EditTextRegular commentsET;
    @BindView(R.id.saveBT)
    ButtonRegular saveBT;
    // certificate status names
    String[] mStatusArray = {};
    // certificate type names
    String[] mTypesArray = {};
    // Bottom sheet variables
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Views inside the bottom sheet, looked up once in bottomsheetMethod.
     */
    TextView doneTV, sheetTitleTV;
    /**
     * The wheel holds certificateList; the done button reads its current position back into
     * classET.
     */
    WheelPicker wheelview;
    // class variables
    Activity mActivity = this;
    /**
     * Simple class name, used as the log tag for Log calls.
     */
    String TAG = this.getClass().getSimpleName();
    // models
    CertificateModel mCertificateModel;
    /**
     * Replaced by a new adapter each time setDocumentAdapter or setAdapter runs; no instance is
     * reused.
     */
    CertificateDocumentAdapter mAdapter;
    /**
     * Fixed type names given to the wheel; the done handler indexes this list by wheel position,
     * so its order must match the wheel data.
     */
    List<String> certificateList = new ArrayList<>();
    /**
     * Documents for this certificate, in upload order: index 0 becomes part "document1". The
     * picking paths check size < 5 or cap the pickers at 5 - size.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    /**
     * Base64 copies of the first five documents, filled by validateAddCertificate and read only by
     * executeAPI.
     */
    String mDocument1_64 = "", mDocument2_64 = "" , mDocument3_64 = "" , mDocument4_64 = "" , mDocument5_64 = "";
    /**
     * Names paired slot by slot with the base64 fields above.
     */
    String mDocument1Name = "", mDocument2Name = "" , mDocument3Name = "" , mDocument4Name = "" , mDocument5Name = "";

    /**
     * Both storage permissions must be granted before any picker opens; see mCheckPermission.
     */
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Dates in day-month-year form with dashes, as the server receives them. These are kept apart
     * from the displayed text, which spells out the month and cannot be split on "-".
     */
    String strDateOfIssue, strDOE, strExtentionDate ,certificate_id;
    /**
     * True once an expiry date exists; while false, the extension row shows an alert instead of
     * the date picker.
     */
    boolean isExtentionUntil = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; devices whose isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be set before ButterKnife.bind, because binding looks up views by id in
        // it.
        setContentView(R.layout.activity_edit_certificate);
        ButterKnife.bind(this);

        // Both arrays are loaded here, but nothing shown below reads them.
        mStatusArray = getResources().getStringArray(R.array.arrayCertificateStatus);
        mTypesArray = getResources().getStringArray(R.array.arrayCertificateType);

        if (getIntent() != null) {
            // A missing extra leaves mCertificateModel null; setDataOnWidgets then skips filling
            // the form.
            mCertificateModel = (CertificateModel) getIntent().getSerializableExtra("MODEL");
        }

        // The dialog must exist before bottomsheetMethod, which sets its content and looks up its
        // views.
        mBottomSheetDialog = new BottomSheetDialog(EditCertificateActivity.this);
        bottomsheetMethod();

        // Runs after bottomsheetMethod, so the wheel is ready before the type field is filled and
        // locked.
        setViewsIDs();

        // The check is "> 21", so only API 22 and above recolor the status bar; API 21 keeps the
        // theme color.
        if (Build.VERSION.SDK_INT > 21) {
            setStatusBarColor(mActivity);
        }


    }

    /**
     * Each call appends the seven names again, so onCreate calls it once per activity.
     */
    private void bottomsheetMethod() {
        certificateList.add("Class");
        certificateList.add("Flag");
        certificateList.add("Safety");
        certificateList.add("Management");
        certificateList.add("Radio Equipment");
        certificateList.add("Insurances");
        certificateList.add("Other");


        // Inflated with a null parent; the dialog becomes the parent through setContentView on the
        // next line.
        View bottomview = getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(bottomview);

        // The bottom_sheet view can only be found after setContentView has attached the inflated
        // layout.
        View bottomSheetLayout = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        doneTV = bottomSheetLayout.findViewById(R.id.doneTV);
        sheetTitleTV = bottomSheetLayout.findViewById(R.id.sheetTitleTV);
        sheetTitleTV.setText("Certificate Type");
        wheelview = (WheelPicker) bottomSheetLayout.findViewById(R.id.wheelview);

        // Non-cyclic, so scrolling stops at "Class" and "Other" instead of wrapping around.
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));
        wheelview.setData(certificateList);

        // Writes the type into classET while the wheel scrolls, before the user presses done.
        wheelview.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                classET.setText(data.toString());
            }
        });

        // hide() rather than dismiss() keeps the same dialog, so certificatetypeLL can show it
        // again. The text is set once more from the current position so the field matches the
        // wheel even if no scroll event fired.
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.hide();
                classET.setText(certificateList.get(wheelview.getCurrentItemPosition()));
            }
        });
    }

    public void setViewsIDs() {
        // A null key listener stops the keyboard from typing into the date fields; their text
        // comes only from the date dialog.
        dateOfIssueET.setKeyListener(null);
        dateOfExpiryET.setKeyListener(null);

        // Fills the fields first; the disabling below does not clear text, so the order only
        // matters for readability.
        setDataOnWidgets();

        // Disabled, unfocusable and unclickable fields do not take the tap, so it reaches the
        // surrounding row handled in onViewClicked.
        classET.setEnabled(false);
        classET.setFocusable(false);
        classET.setClickable(false);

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

    private void setDataOnWidgets() {
        // With no model, every field keeps its layout default and the document list stays empty.
        if (mCertificateModel != null) {

            certificateNameET.setText(mCertificateModel.getCertificateName());
            certificateNumberET.setText(mCertificateModel.getCertificateNo());
            // Puts the cursor after the loaded number so typing appends to it.
            certificateNumberET.setSelection(mCertificateModel.getCertificateNo().length());

            // Only non-empty slots containing "http" become list entries, and the slots close up.
            // For example, with document1 empty and document2 a URL, that URL becomes index 0 and
            // is uploaded as "document1". The URL is also stored as the base64 value, so the
            // base64 field of a server document is not empty.
            if (mCertificateModel.getDocument1().length() > 0 && mCertificateModel.getDocument1().contains("http")) {
                CertificateDocumentModel mCertificate = new CertificateDocumentModel();
                mCertificate.setDocumentPath(mCertificateModel.getDocument1());
                mCertificate.setDocumentBase64(mCertificateModel.getDocument1());
                mCertificate.setDocumentName(mCertificateModel.getDocument1name());
                mDocumentArrayList.add(mCertificate);
            }
            if (mCertificateModel.getDocument2().length() > 0 && mCertificateModel.getDocument2().contains("http")) {
                CertificateDocumentModel mCertificate = new CertificateDocumentModel();
                mCertificate.setDocumentPath(mCertificateModel.getDocument2());
                mCertificate.setDocumentBase64(mCertificateModel.getDocument2());
                mCertificate.setDocumentName(mCertificateModel.getDocument2name());
                mDocumentArrayList.add(mCertificate);
            }
            if (mCertificateModel.getDocument3().length() > 0 && mCertificateModel.getDocument3().contains("http")) {
                CertificateDocumentModel mCertificate = new CertificateDocumentModel();
                mCertificate.setDocumentPath(mCertificateModel.getDocument3());
                mCertificate.setDocumentBase64(mCertificateModel.getDocument3());
                mCertificate.setDocumentName(mCertificateModel.getDocument3name());
                mDocumentArrayList.add(mCertificate);
            }
            if (mCertificateModel.getDocument4().length() > 0 && mCertificateModel.getDocument4().contains("http")) {
                CertificateDocumentModel mCertificate = new CertificateDocumentModel();
                mCertificate.setDocumentPath(mCertificateModel.getDocument4());
                mCertificate.setDocumentBase64(mCertificateModel.getDocument4());
                mCertificate.setDocumentName(mCertificateModel.getDocument4name());
                mDocumentArrayList.add(mCertificate);
            }
            if (mCertificateModel.getDocument5().length() > 0 && mCertificateModel.getDocument5().contains("http")) {
                CertificateDocumentModel mCertificate = new CertificateDocumentModel();
                mCertificate.setDocumentPath(mCertificateModel.getDocument5());
                mCertificate.setDocumentBase64(mCertificateModel.getDocument5());
                mCertificate.setDocumentName(mCertificateModel.getDocument5name());
                mDocumentArrayList.add(mCertificate);
            }
            // The adapter is built after all five slots are read, so it starts with the complete
            // list.
            setDocumentAdapter();
            // Sets the type text directly; the wheel position is not moved to match it.
            classET.setText(mCertificateModel.getCertificateType());


            // Keeps the model's date strings as the server values, so an unchanged date is sent
            // back in its original form.
            strDateOfIssue = mCertificateModel.getDateIssue();
            strDOE = mCertificateModel.getDateExpiry();
            strExtentionDate = mCertificateModel.getExtentionUntil();

            dateOfIssueET.setText(mCertificateModel.getDateIssue());
            dateOfExpiryET.setText(mCertificateModel.getDateExpiry());

            // Only an expiry shown as "N/A" (any case) turns the extension picker off; an empty
            // expiry still leaves it enabled.
            if (dateOfExpiryET.getText().toString().equalsIgnoreCase("N/A"))
                isExtentionUntil = false;
            else
                isExtentionUntil = true;
            // An empty extension stays empty here; any other value, including "N/A", is shown as
            // is.
            if (!mCertificateModel.getExtentionUntil().equalsIgnoreCase("")) {
                extensionUntilsET.setText(mCertificateModel.getExtentionUntil());
            } else {
                extensionUntilsET.setText("");
            }


            exemptionsET.setText(mCertificateModel.getExamption());
            // "0" means no reminder, so it is shown blank; "0" in any case form matches because
            // equalsIgnoreCase is used.
            if (mCertificateModel.getReminder1().equalsIgnoreCase("0"))
                reminder1ET.setText("");
            else
                reminder1ET.setText(mCertificateModel.getReminder1());
            if (mCertificateModel.getReminder2().equalsIgnoreCase("0"))
                reminder2ET.setText("");
            else
                reminder2ET.setText(mCertificateModel.getReminder2());
            commentsET.setText(mCertificateModel.getComments());
            // This id is sent by both the edit upload and the delete request.
            certificate_id = mCertificateModel.getCertificateId();
        }
    }

    private void setDocumentAdapter() {
        // Horizontal, non-reversed layout, matching the one setAdapter builds after a pick.
        mAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mDocumentRecyclerView.setLayoutManager(llm);
        mDocumentRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.imgAddCertificateIV, R.id.dateOfIssueRL, R.id.archiveTV, R.id.dateOfExpiryRL, R.id.extensionUntilRL, R.id.deleteTV, R.id.saveBT, R.id.txtBackTV, R.id.certificatetypeLL,
            2131296772, 2131296769, 2131297035, 2131297034})
    public void onViewClicked(View view) {
        // Each case handles one bound view. Date rows first clear their old value, so cancelling
        // the picker leaves that date empty.
        switch (view.getId()) {
            case R.id.txtBackTV:
                onBackPressed();
                break;
            case R.id.deleteTV:
                // The "delete" tag is matched by showDialog, which calls deleteCertificate on yes.
                showDialog(mActivity, getResources().getString(R.string.are_you_sure_want_to_delete), "delete");
                break;
            case R.id.archiveTV:
                // The "archive" tag is matched by showDialog, which calls archiveApi on yes.
                showDialog(mActivity, getResources().getString(R.string.move_documents), "archive");
                break;
            case R.id.certificatetypeLL:
                mBottomSheetDialog.show();
                break;
            case R.id.imgAddCertificateIV:
                // Checks permissions and the five-document limit before any picker opens.
                mToGrantPermission();
                break;
            // Both the server string and the text are cleared before the picker opens, so cancel
            // or back leaves the issue date empty.
            case R.id.dateOfIssueRL:
                strDateOfIssue = "";
                dateOfIssueET.setText("");
                mDatePickerDialog(mActivity, dateOfIssueET, "dateOfIssue");
                break;
            case R.id.dateOfExpiryRL:
                // Clearing the expiry does not touch isExtentionUntil here; only the picker's
                // cancel or OK changes it.
                dateOfExpiryET.setText("");
                strDOE = "";
                mDatePickerDialog(mActivity, dateOfExpiryET, "DateOfExpiry");
                break;
            case R.id.extensionUntilRL:
                // The extension is cleared on both paths; without an expiry only an alert appears
                // and no date can be set.
                if (isExtentionUntil) {
                    extensionUntilsET.setText("");
                    strExtentionDate = "";
                    mDatePickerDialog(mActivity, extensionUntilsET, "ExtentionDate");
                } else {
                    extensionUntilsET.setText("");
                    strExtentionDate = "";
                    AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),"Please select date of expiry first");

                }
                break;
            case R.id.saveBT:
                // The progress dialog shows before validation, each failing check hides it again,
                // and executeMultiPartApi shows it once more before sending.
                AlertDialogManager.showProgressDialog(mActivity);
                validateAddCertificate();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // "noRefresh" tells the caller nothing was saved; finish() comes before the exit animation
        // so the transition applies to this close.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Data", "noRefresh");
        setResult(123, returnIntent);
        finish();
        overridePendingTransitionSlideDownExit();
    }


    private void mOpenInternalStorage() {
        // The loop joins the types with "|" and then drops the trailing bar: "text/plain|" +
        // "application/pdf|" becomes "text/plain|application/pdf".
        String[] mimeTypes = {"text/plain", "application/pdf"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        String mimeTypesStr = "";
        for (String mimeType : mimeTypes) {
            mimeTypesStr += mimeType + "|";
        }
        intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // Request code 505 is read in onActivityResult, which reads the chosen content into
            // memory.
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 505);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    public void mToGrantPermission() {
        // Both permissions are checked first; the five-document cap is checked only after they are
        // granted.
        if (mCheckPermission()) {
            // With four documents, size 4 < 5 still opens the chooser; with five, an alert is
            // shown instead.
            if (mDocumentArrayList.size() < 5)
                showGalleryBox();
            else
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_five_doc));
        } else {
            mRequestPermission();
        }
    }

    private boolean mCheckPermission() {
        // The application context is used for the check; the result is the same for this
        // activity's package.
        int READ_EXTERNAL_STORAGE_RESULT = ContextCompat.checkSelfPermission(getApplicationContext(), this.READ_EXTERNAL_STORAGE);
        int WRITE_EXTERNAL_STORAGE_RESULT = ContextCompat.checkSelfPermission(getApplicationContext(), this.WRITE_EXTERNAL_STORAGE);
        // Both must be granted; one denied permission sends the user through mRequestPermission.
        return READ_EXTERNAL_STORAGE_RESULT == PackageManager.PERMISSION_GRANTED &&
                WRITE_EXTERNAL_STORAGE_RESULT == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is matched in onRequestPermissionsResult, and the grant array follows
        // this order: read first, then write.
        ActivityCompat.requestPermissions(this, new String[]{this.READ_EXTERNAL_STORAGE, this.WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array, as after an interrupted request, is ignored.
        if (requestCode == 100 && grantResults.length > 0) {
            boolean READ_EXTERNAL_STORAGE_PERMISSION = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean WRITE_EXTERNAL_STORAGE_PERMISSION = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // After a grant this opens the system chooser directly, not the gallery/PDF dialog
            // that mToGrantPermission shows.
            if (READ_EXTERNAL_STORAGE_PERMISSION && WRITE_EXTERNAL_STORAGE_PERMISSION) {
                if (mDocumentArrayList.size() < 5)
                    mOpenInternalStorage();
                else
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_five_doc));
            } else {
                // Any denial shows a toast pointing to settings; the request is not repeated
                // automatically.
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both fields are replaced by each picker result; documents persist only through
     * mDocumentArrayList.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image results add one entry per picked image, and only name and path are set. Ids
        // restart at "0" for every batch, so ids repeat across picks.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {

            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");

            for (int i = 0; i < imageFiles.size(); i++) {

                CertificateDocumentModel certificateDocumentModel = new CertificateDocumentModel();
                certificateDocumentModel.setId(String.valueOf(i));
                // The picker name gets ".png" added and then loses every space: "IMG 01" becomes
                // "IMG01.png".
                String strFileName = imageFiles.get(i).getName() + ".png";
                strFileName = strFileName.replace(" ", "");
                certificateDocumentModel.setDocumentName(strFileName);
                certificateDocumentModel.setDocumentPath(imageFiles.get(i).getPath());
                Log.e(TAG, "onActivityResult:name " + strFileName);
                mDocumentArrayList.add(certificateDocumentModel);
            }
            setAdapter();

        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK) {

            // File results keep the picker's name minus spaces, with no extension added.
            list = data.getParcelableArrayListExtra("ResultPickFILE");

            for (int i = 0; i < list.size(); i++) {

                CertificateDocumentModel certificateDocumentModel = new CertificateDocumentModel();
                certificateDocumentModel.setId(String.valueOf(i));
                certificateDocumentModel.setDocumentName(list.get(i).getName().replace(" ", ""));
                certificateDocumentModel.setDocumentPath(list.get(i).getPath());
                mDocumentArrayList.add(certificateDocumentModel);
            }
            setAdapter();
        }
        // A separate if, not an else-if, so this is checked even after the branches above. The 505
        // code comes only from mOpenInternalStorage.
        if (requestCode == 505 && resultCode == Activity.RESULT_OK) {
            try {
                Uri uri = data.getData();
                // A content URI path is not a file on disk; it is kept only as the entry's path,
                // and the upload sends the bytes read below instead.
                String file_path = uri.getPath().replace(" ", "_");
                String filename = uri.getLastPathSegment();
                byte[] fileBytes;
                // try-with-resources closes the stream even when getBytes throws.
                try (InputStream iStream = getContentResolver().openInputStream(uri)) {
                    fileBytes = getBytes(iStream);
                }
                CertificateDocumentModel certificateDocumentModel = new CertificateDocumentModel();
                // Every chooser document gets the fixed id "11".
                certificateDocumentModel.setId("11");
                String file_Name = getFileName(uri);
                file_Name = file_Name.replace(" ", "");
                // The name is lower-cased before the sanitizing below, so the kept extension is
                // lower-case too.
                file_Name = file_Name.toLowerCase();
                file_Name = file_Name.replace(" ", "");
                // Every character that is not a letter or digit is removed from the base name and
                // from the extension, and the two are joined again with a dot. For example, "My
                // Report.PDF" becomes "my report.pdf", then "myreport.pdf".
                int dot = file_Name.lastIndexOf('.');
                String extension = dot >= 0 ? file_Name.substring(dot + 1).replaceAll("[^a-zA-Z0-9]", "") : "";
                file_Name = (dot >= 0 ? file_Name.substring(0, dot) : file_Name).replaceAll("[^a-zA-Z0-9]", "");
                if (extension.length() > 0) {
                    file_Name = file_Name + "." + extension;
                }
                certificateDocumentModel.setDocumentName(file_Name);
                // The raw bytes and their base64 are both kept; the upload decodes the base64 back
                // to bytes because the stored path cannot be opened as a File.
                certificateDocumentModel.setByteArray(fileBytes);
                String DocumentBase64 = Utilities.convertByteArrayToBase64(fileBytes);
                certificateDocumentModel.setDocumentBase64(DocumentBase64);
                certificateDocumentModel.setDocumentPath(file_path);
                mDocumentArrayList.add(certificateDocumentModel);
                setAdapter();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mActivity, getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
            }
        }
    }


    public String getFileName(Uri uri) {
        String result = null;
        // Only content URIs are queried for a display name; other schemes go straight to the path
        // fallback.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                // An empty cursor leaves result null, which also triggers the path fallback.
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // The cursor is closed in finally, so a failing getString does not leak it.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Without a display name the last path segment is used: "/docs/a b.pdf" gives "a b.pdf",
        // and a path with no "/" is returned whole.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);

            }
        }
        return result;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, so the whole file ends up in
     * memory. The stream is not closed here; the caller owns it.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public void setAdapter() {
        // Nested scrolling is turned off so the horizontal list does not take scroll gestures from
        // an enclosing scrolling parent.
        mDocumentRecyclerView.setNestedScrollingEnabled(false);
        mDocumentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        mDocumentRecyclerView.setAdapter(mAdapter);
    }

    private void validateAddCertificate() {
        // Copies name and base64 of the first five entries into the slot fields. Entries past
        // index 4 are skipped, and slots from earlier saves are not reset when the list is
        // shorter.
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

        // Checks run in this order and stop at the first failure: name, number, type, issue date
        // blank, issue date "N/A", equal reminders, then the expiry and extension comparison.
        if (certificateNameET.getText().toString().trim().equals("")) {
            AlertDialogManager.hideProgressDialog();
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_name));
        }  else if (certificateNumberET.getText().toString().trim().equals("")) {
            AlertDialogManager.hideProgressDialog();
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_number));
        } else if (classET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.hideProgressDialog();
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_type));
        } else if (dateOfIssueET.getText().toString().trim().equals("")) {
            AlertDialogManager.hideProgressDialog();
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_date_of_issue));
        }else  if (dateOfIssueET.getText().toString().trim().equals("N/A")) {
            AlertDialogManager.hideProgressDialog();
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_c_date_of_issue));
        } else if (!reminder1ET.getText().toString().equalsIgnoreCase("") &&
                !reminder2ET.getText().toString().equalsIgnoreCase("") &&
                reminder1ET.getText().toString().equalsIgnoreCase(reminder2ET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Reminder1 cannot be same as Reminder2");
            AlertDialogManager.hideProgressDialog();
        } else if (!dateOfExpiryET.getText().toString().equalsIgnoreCase("") &&
                !extensionUntilsET.getText().toString().equalsIgnoreCase("")&&
                !dateOfExpiryET.getText().toString().equalsIgnoreCase("N/A") &&
                !extensionUntilsET.getText().toString().equalsIgnoreCase("N/A")) {

            // Parses the server strings, not the displayed text. For example, "5-03-Y" splits into
            // day 5, month 3 and year Y.
            String output1[] = strExtentionDate.split("-"); // extension date string
            int exdateOfIssue = Integer.parseInt(output1[0]);
            int exmonth = Integer.parseInt(output1[1]);
            int exyear = Integer.parseInt(output1[2]);
            String output2[] = strDOE.split("-"); // expiry date string
            int dateOfExpery = Integer.parseInt(output2[0]);
            int dateMonth = Integer.parseInt(output2[1]);
            int dateOfYear = Integer.parseInt(output2[2]);


            // dates are day-month-year, so compare year first, then month, then day
            if(exyear < dateOfYear){
                AlertDialogManager.hideProgressDialog();
                strExtentionDate = "";
                extensionUntilsET.setText(strExtentionDate);
                AlertDialogManager.showAlertDialog(mActivity, "Extention until is less than expiry date");
            }
            else if (exyear == dateOfYear && exmonth < dateMonth) {
                AlertDialogManager.hideProgressDialog();
                strExtentionDate = "";
                extensionUntilsET.setText(strExtentionDate);
                AlertDialogManager.showAlertDialog(mActivity,"Extention until is less than expiry date");
            }
            else if (exyear == dateOfYear && exmonth == dateMonth && exdateOfIssue < dateOfExpery) {
                AlertDialogManager.hideProgressDialog();
                strExtentionDate = "";

                extensionUntilsET.setText(strExtentionDate);

                AlertDialogManager.showAlertDialog(mActivity, "Extention until is less than expiry date");
            } else if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeMultiPartApi();
            }
        } else if (!dateOfExpiryET.getText().toString().equalsIgnoreCase("N/A") &&
                extensionUntilsET.getText().toString().equalsIgnoreCase("N/A")) {
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeMultiPartApi();
            }
        } else {
            if (!Utilities.isNetworkAvailable(mActivity)) {
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            } else {
                executeMultiPartApi();
            }
        }
    }

    /**
     * For execute API
     */
    private void executeMultiPartApi() {
        // Shown again even though the save button already showed one, because the validation path
        // may have hidden it.
        AlertDialogManager.showProgressDialog(mActivity);

        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // Each form value becomes a text/plain part. Dates come from the server strings, so they
        // are sent as day-month-year with dashes.
        RequestBody vessel_id = RequestBody.create(MediaType.parse("text/plain"), mCertificateModel.getVesselId());
        RequestBody certificate_no = RequestBody.create(MediaType.parse("text/plain"), certificateNumberET.getText().toString());
        RequestBody certificate_name = RequestBody.create(MediaType.parse("text/plain"), certificateNameET.getText().toString());
        RequestBody certificate_type = RequestBody.create(MediaType.parse("text/plain"), classET.getText().toString());
        RequestBody date_issue = RequestBody.create(MediaType.parse("text/plain"), strDateOfIssue);
        RequestBody date_expiry = RequestBody.create(MediaType.parse("text/plain"), strDOE);
        RequestBody extention_until = RequestBody.create(MediaType.parse("text/plain"), strExtentionDate);
        RequestBody reminder1 = RequestBody.create(MediaType.parse("text/plain"), reminder1ET.getText().toString());
        RequestBody reminder2 = RequestBody.create(MediaType.parse("text/plain"), reminder2ET.getText().toString());
        RequestBody examption = RequestBody.create(MediaType.parse("text/plain"), exemptionsET.getText().toString());
        RequestBody comment = RequestBody.create(MediaType.parse("text/plain"), commentsET.getText().toString());
        // The model's id selects which certificate the server edits.
        RequestBody certificateID = RequestBody.create(MediaType.parse("text/plain"), certificate_id);

        // These keys are the server's field names, "examption" spelling included; changing them
        // breaks the request.
        HashMap<String, RequestBody> mFieldParams = new HashMap<>();
        mFieldParams.put("vessel_id", vessel_id);
        mFieldParams.put("certificate_no", certificate_no);
        mFieldParams.put("certificate_name", certificate_name);
        mFieldParams.put("certificate_type", certificate_type);
        mFieldParams.put("date_issue", date_issue);
        mFieldParams.put("date_expiry",date_expiry);
        mFieldParams.put("extention_until",extention_until);
        mFieldParams.put("reminder1",reminder1);
        mFieldParams.put("reminder2",reminder2);
        mFieldParams.put("examption",examption);
        mFieldParams.put("comments",comment);
        mFieldParams.put("certificate_id",certificateID);

        // Documents already stored on the server go into this map as text parts holding their URL.
        Map<String, RequestBody> documentParams = new HashMap<>();
        // One slot per document; slots for server documents stay null, because those go into
        // documentParams instead.
        MultipartBody.Part[] imageParts = new MultipartBody.Part[mDocumentArrayList.size()];
        RequestBody document_requestBody;

        for (int index = 0; index < mDocumentArrayList.size(); index++) {
            String strType = "application/pdf";
            if(mDocumentArrayList.get(index).getDocumentName().contains(".pdf")){
                strType = "application/pdf";
            }else if(mDocumentArrayList.get(index).getDocumentName().endsWith(".txt")){
                strType = "text/plain";
            }else {
                strType ="image/*";
            }
            // documents already on the server are sent by URL, local ones as file parts
            if (mDocumentArrayList.get(index).getDocumentPath().contains("http")) {
                document_requestBody = RequestBody.create(MediaType.parse(strType), mDocumentArrayList.get(index).getDocumentPath());
                documentParams.put("document".concat(String.valueOf(index + 1)), document_requestBody);
            } else {
                File file = new File(mDocumentArrayList.get(index).getDocumentPath());
                // a file from the system chooser has no path on disk: the bytes read when it was
                // picked (kept as base64) are sent instead
                document_requestBody = mDocumentArrayList.get(index).getDocumentBase64().isEmpty()
                        ? RequestBody.create(MediaType.parse(strType), file)
                        : RequestBody.create(MediaType.parse(strType), Base64.decode(mDocumentArrayList.get(index).getDocumentBase64(), Base64.NO_WRAP));
                // The part name keeps the list position: index 2 is sent as "document3", whether
                // or not earlier entries went into documentParams.
                imageParts[index] = MultipartBody.Part.createFormData("document".concat(String.valueOf(index + 1)), mDocumentArrayList.get(index).getDocumentName(), document_requestBody);
            }
        }

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they may touch views.
        Call<RetroResponse> logoCall = apiService.editCertificate(mFieldParams, documentParams, imageParts);
        logoCall.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // A missing body, as with an error status whose body Retrofit does not parse,
                // shows the generic error and keeps the activity open.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.somethingwentwrong));
                } else if (response.body().getStatus() == 1) {
                    showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // Network or parsing failures hide the progress and leave the form as it was so
                // the user can retry.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.somethingwentwrong));
            }
        });

    }

    /**
     * For execute API
     */
    private void executeAPI() {
        // Sends the same edit as JSON with base64 documents through Volley. It relies on
        // validateAddCertificate having filled the slot fields first.
        JSONObject mObject = new JSONObject();
        // for the date of issue
        if (strDateOfIssue.contains("N/A")) {
            strDateOfIssue = "";
        }
        // for the extension date
        if (strExtentionDate.contains("N/A")) {
            strExtentionDate = "";
        }
        // for the date of expiry
        if (strDOE.contains("N/A")) {
            strDOE = "";
        }

        try {

            mObject.put("vessel_id", mCertificateModel.getVesselId());
            mObject.put("certificate_no", certificateNumberET.getText().toString());
            mObject.put("certificate_name", certificateNameET.getText().toString());
            mObject.put("certificate_type", classET.getText().toString());
            mObject.put("date_issue", strDateOfIssue);
            mObject.put("date_expiry", strDOE);
            mObject.put("extention_until", strExtentionDate);
            mObject.put("reminder1", reminder1ET.getText().toString());
            mObject.put("reminder2", reminder2ET.getText().toString());
            mObject.put("examption", exemptionsET.getText().toString());
            mObject.put("comments", commentsET.getText().toString());
            mObject.put("certificate_id",certificate_id);

            // Exactly one of these blocks runs, chosen by list size. Size 3 sends slots 1 to 3; an
            // empty list, or one with more than five entries, sends no document keys.
            if (mDocumentArrayList.size() == 1) {
                mObject.put("document_name1", mDocument1Name);
                mObject.put("document1", mDocument1_64);
            }
            if (mDocumentArrayList.size() == 2) {
                mObject.put("document_name1", mDocument1Name);
                mObject.put("document1", mDocument1_64);
                mObject.put("document_name2", mDocument2Name);
                mObject.put("document2", mDocument2_64);
            }
            if(mDocumentArrayList.size() == 3) {
                mObject.put("document_name1", mDocument1Name);
                mObject.put("document1", mDocument1_64);
                mObject.put("document_name2", mDocument2Name);
                mObject.put("document2", mDocument2_64);
                mObject.put("document_name3", mDocument3Name);
                mObject.put("document3", mDocument3_64);
            }
            if(mDocumentArrayList.size() == 4) {
                mObject.put("document_name1", mDocument1Name);
                mObject.put("document1", mDocument1_64);
                mObject.put("document_name2", mDocument2Name);
                mObject.put("document2", mDocument2_64);
                mObject.put("document_name3", mDocument3Name);
                mObject.put("document3", mDocument3_64);
                mObject.put("document4", mDocument4_64);
                mObject.put("document_name4", mDocument4Name);
            }
            if(mDocumentArrayList.size() == 5){
                mObject.put("document_name1", mDocument1Name);
                mObject.put("document1", mDocument1_64);
                mObject.put("document_name2", mDocument2Name);
                mObject.put("document2", mDocument2_64);
                mObject.put("document_name3", mDocument3Name);
                mObject.put("document3", mDocument3_64);
                mObject.put("document4", mDocument4_64);
                mObject.put("document_name4", mDocument4Name);
                mObject.put("document5", mDocument5_64);
                mObject.put("document_name5", mDocument5Name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The logged object includes every base64 document in full.
        Log.e(TAG, "executeAPI: " + mObject);

        String URL = "https://root.certificates.example/Webservices/EditCertificate.php";
         // The JsonObjectRequest body is the object built above, and the header below marks it as
         // JSON.
         JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST, URL, mObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());

                try {
                    // getInt throws when "status" is missing, which the catch below swallows,
                    // leaving no dialog after the progress hides.
                    if (response.getInt("status") == 1) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                // Only network and timeout errors show a toast; any other error is logged, with
                // the progress hidden and nothing shown.
                if (error instanceof NetworkError) {
                    Toast.makeText(mActivity, "Weak network connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Weak internet connection", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }

        };
        // Volley runs the request from the application-wide queue and calls back on the main
        // thread.
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }

    private void deleteCertificate() {
        AlertDialogManager.showProgressDialog(mActivity);
        // Only mObject1 holding the certificate id is sent; mObject stays empty.
        JSONObject mObject = new JSONObject();
        JSONObject mObject1 = new JSONObject();
        try {
            mObject1.put("certificate_id", certificate_id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "executeAPI: " + mObject);

        String URL = "https://root.certificates.example/Webservices/DeleteCertificate.php";
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST, URL, mObject1, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());

                try {
                    // Success opens deleteDialog, which finishes with "deleted"; a failure shows
                    // the server message through showAlertDialog, which also finishes the activity
                    // once dismissed.
                    if (response.getInt("status") == 1) {
                        deleteDialog(response.getString("message"));
                    } else {
                        showAlertDialog(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                // As in executeAPI, errors other than network and timeout end with no message to
                // the user.
                Log.e(TAG, "******error*****" + error);
                if (error instanceof NetworkError) {
                    Toast.makeText(mActivity, "Weak network connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Weak internet connection", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(mRequest);
    }


    private void deleteDialog(String msg) {
        // The dialog cannot be cancelled, so the only way out is the button, which always closes
        // the activity.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        final TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        final Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        // Only the message is set; the title view keeps whatever the layout gives it.
        txtMessage.setText(msg);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // "deleted" is returned for both delete and archive success, because archiveApi
                // reuses this dialog.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Data", "deleted");
                setResult(123, returnIntent);
                finish();
                // Uses the slide-up animation as the enter transition, unlike back navigation,
                // which uses slide-down on exit.
                overridePendingTransitionSlideUPEnter();
            }
        });
        alertDialog.show();
    }

    /**
     * Show Dialog to user for Action
     *
     * @param mActivity
     * @param strTitle
     * @param strMessage
     */
    private void showAlertDialogButtonAction(Activity mActivity, String strTitle, String strMessage) {
        // Same dialog layout as deleteDialog, but it returns "refresh" so the caller reloads the
        // edited certificate.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        final TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        final Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        // Title and message are both set here, unlike deleteDialog, which sets only the message.
        txtTitle.setText(strTitle);
        txtMessage.setText(strMessage);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("Data", "refresh");
                setResult(123, returnIntent);
                finish();
                overridePendingTransitionSlideUPEnter();
            }
        });
        alertDialog.show();
    }

    /**
     * Show Dialog to user for Action
     *
     * @param mActivity
     * @param Strtitle
     * @param message
     */

    public void showAlertDialog(Activity mActivity, String Strtitle, String message) {
        // Shows a message and, on dismiss, finishes with RESULT_OK instead of 123, so the caller
        // gets no "Data" extra.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        final TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        final Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        txtTitle.setText(Strtitle);
        txtMessage.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The result must be set before finish() for the caller to receive it.
                setResultOkSoSecondActivityWontBeShown();
                finish();
            }
        });
        alertDialog.show();
    }

    private void setResultOkSoSecondActivityWontBeShown() {
        Intent resultData = new Intent();
        // When this activity is embedded in a parent activity, the result is set on the parent
        // instead, since that is what the caller receives.
        if (getParent() == null) {
            setResult(Activity.RESULT_OK, resultData);
        } else {
            getParent().setResult(Activity.RESULT_OK, resultData);
        }
    }

    public void setStatusBarColor(Activity myContext) {
        Window window = myContext.getWindow();
        // Clearing translucency and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed
        // before setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    public void overridePendingTransitionSlideUPEnter() {
        // A zero exit animation means only the entering screen slides.
        overridePendingTransition(R.anim.bottom_up, 0);
    }

    public void overridePendingTransitionSlideDownExit() {
        // A zero enter animation means only this closing screen slides down.
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * Shows a date picker dialog and writes the picked date into the given field
     *
     * @param mEditText
     */
    public void mDatePickerDialog(Activity mActivity, EditText mEditText, String strType) {
        // A new dialog is built on each call. strType selects the date: "DateOfExpiry" or
        // "dateOfIssue" in any case, and any other value means the extension date.
        Dialog mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        // The dialog style is used here only as the window animation.
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;

        Button cancelBT = mDialog.findViewById(R.id.btnCancel);
        Button okBT = mDialog.findViewById(R.id.btnOkey);
        DatePicker mDatePicker = mDialog.findViewById(R.id.mDatePicker);

        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Cancelling an expiry clears it and turns isExtentionUntil off, which blocks the
                // extension picker; an extension already entered stays.
                if (strType.equalsIgnoreCase("DateOfExpiry")) {
                    strDOE = "";
                    mEditText.setText(strDOE);
                    isExtentionUntil = false;
                } else if (strType.equalsIgnoreCase("dateOfIssue")) {
                    strDateOfIssue = "";
                    mEditText.setText(strDateOfIssue);
                } else {
                    strExtentionDate = "";
                    mEditText.setText(strExtentionDate);
                }
            }
        });

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DatePicker months start at 0, so 1 is added. For example, day 7 with month index
                // 2 shows "7 March Y" and stores "7-03-Y". The day is not padded.
                int intMonth = 1 + mDatePicker.getMonth();
                String month = "" + intMonth;
                month = "" + getMonthNameFromNumber(month);
                String day = "" + mDatePicker.getDayOfMonth();
                String year = "" + mDatePicker.getYear();

                // For the date picker
                String mDate = day + " " + month + " " + year;
                // For the server
                String serverDate = day + "-" + getNumber("" + intMonth) + "-" + year;

                mEditText.setText(mDate);
                // Picking an expiry turns isExtentionUntil on; an existing extension is not
                // re-checked until validation.
                if (strType.equalsIgnoreCase("DateOfExpiry")) {
                    strDOE = serverDate;
                    isExtentionUntil = true;
                } else if (strType.equalsIgnoreCase("dateOfIssue")) {
                    strDateOfIssue = serverDate;
                } else {
                    strExtentionDate = serverDate;
                }
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    // for month names
    public String getMonthNameFromNumber(String strNum) {
        // Only the exact strings "1" to "12" are mapped, so "01" or "13" returns null.
        if (strNum.equals("1"))
            return "January";
        else if (strNum.equals("2"))
            return "February";
        else if (strNum.equals("3"))
            return "March";
        else if (strNum.equals("4"))
            return "April";
        else if (strNum.equals("5"))
            return "May";
        else if (strNum.equals("6"))
            return "June";
        else if (strNum.equals("7"))
            return "July";
        else if (strNum.equals("8"))
            return "August";
        else if (strNum.equals("9"))
            return "September";
        else if (strNum.equals("10"))
            return "October";
        else if (strNum.equals("11"))
            return "November";
        else if (strNum.equals("12"))
            return "December";
        else
            return null;
    }

    // for month numbers
    public String getNumber(String strNum) {
        // Pads a month to two digits: "3" becomes "03", and "10" stays "10". Anything outside "1"
        // to "12" returns null.
        if (strNum.equals("1"))
            return "01";
        else if (strNum.equals("2"))
            return "02";
        else if (strNum.equals("3"))
            return "03";
        else if (strNum.equals("4"))
            return "04";
        else if (strNum.equals("5"))
            return "05";
        else if (strNum.equals("6"))
            return "06";
        else if (strNum.equals("7"))
            return "07";
        else if (strNum.equals("8"))
            return "08";
        else if (strNum.equals("9"))
            return "09";
        else if (strNum.equals("10"))
            return "10";
        else if (strNum.equals("11"))
            return "11";
        else if (strNum.equals("12"))
            return "12";
        else
            return null;
    }

    public void archiveApi(){
        // The progress is hidden at the start of both callbacks, before any dialog is shown.
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // Archiving needs both ids from the model; the form's current values play no part.
        Call<JsonObject> call = apiService.certificateArchive(mCertificateModel.getCertificateId(),mCertificateModel.getVesselId());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AlertDialogManager.hideProgressDialog();
                try {
                    JsonObject jsonObject = response.body();
                    // Status is read as a string and compared with "1". A null body or missing key
                    // throws into the catch below, which shows nothing.
                    String status = jsonObject.get("status").getAsString();
                    String message = jsonObject.get("message").getAsString();
                    if (status.equalsIgnoreCase("1")) {
                        // A fixed message replaces the server's, and deleteDialog returns
                        // "deleted" to the caller.
                        deleteDialog("Certificate archived successfully");
                    } else {
                        showAlertDialog(mActivity, getString(R.string.app_name), message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // A failure uses showAlertDialog, which finishes the activity once dismissed.
                showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.somethingwentwrong));
            }
        });
    }

    public void showGalleryBox() {

        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_gallery_pdf);
        // Unlike the other dialogs, this one can be cancelled by tapping outside, which picks
        // nothing.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        final TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        final Button galleryBT = alertDialog.findViewById(R.id.galleryBT);
        final Button pdfBT = alertDialog.findViewById(R.id.pdfBT);

        txtTitle.setText(mActivity.getString(R.string.app_name));
        txtMessage.setText(getString(R.string.selectTypeOfDocument));

        // Each choice dismisses the dialog before starting its picker, so the dialog is gone when
        // the result returns.
        galleryBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                openPhotoOption();
            }
        });

        pdfBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                openPdfOption();
            }
        });
        alertDialog.show();
    }

    private void openPhotoOption() {
        int maxSelectuploadImages = 0;
        // The picker is capped at the remaining room: with 2 documents, at most 3 can be picked,
        // keeping the list at five or fewer.
        maxSelectuploadImages = 5 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        // The camera option is off, so only existing images can be chosen.
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", maxSelectuploadImages);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    private void openPdfOption() {
        int maxSelectuploadImages = 0;
        // Same cap as for photos; the Suffix extra limits the picker to names ending in pdf.
        maxSelectuploadImages = 5 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", maxSelectuploadImages);
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }

    /**
     * strType "archive" calls archiveApi and "delete" calls deleteCertificate; any other value
     * only closes the dialog.
     */
    public void showDialog(Activity activity, String msg, String strType) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        // The dialog cannot be cancelled, so the user must press yes or no.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        final TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        final Button okBT = alertDialog.findViewById(R.id.okBT);
        final Button cancelBT = alertDialog.findViewById(R.id.cancelBT);

        okBT.setText(activity.getString(R.string.yes));
        cancelBT.setText(activity.getString(R.string.no));
        txtTitle.setText(activity.getString(R.string.app_name));
        txtMessage.setText(msg);
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, and each request shows its
                // own progress dialog.
                alertDialog.dismiss();
                if(strType.equals("archive")){
                    archiveApi();
                } else if(strType.equals("delete")){
                    deleteCertificate();
                }
            }
        });
        alertDialog.show();
    }
}
