/*
 * Collects a crew member's details from a form and sends them, with up to 20 attached images or
 * PDFs, to the server as one multipart request. Date fields are filled through a custom
 * date-picker dialog, and nationality through a bottom-sheet wheel of country names. Attachments
 * come from external picker activities once storage permissions are granted. They are added to
 * mDocumentList and shown in a horizontal list, while getDocument, the callback handed to the
 * adapter, sets which of them go into selectedList, the only list that is uploaded. Save checks
 * the required fields first, and the screen finishes with result code 101, marked "refresh" after
 * a server reply with a body and "norefresh" on back.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextInputLayoutRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.interfaces.DocumentDataInterface;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCrewActivity extends AppCompatActivity implements DocumentDataInterface {
    /**
     * Same instance as this, kept as a field so anonymous listeners and library calls can use it
     * as the context and as the callback target.
     */
    AppCompatActivity mActivity = AddCrewActivity.this;
    DocumentAdapter documentAdapter;
    BottomSheetDialog mBottomSheetDialog;
    private static final String TAG = "AddCrewActivity";
    TextView doneTV, sheetTitleTV;
    VesselModel vesselModel;
    String currencyType;
    /**
     * This activity viewed through DocumentDataInterface, so every DocumentAdapter built in
     * setAdapter reports its document list back to getDocument here.
     */
    DocumentDataInterface mCallBack;
    WheelPicker wheelview;
    /**
     * Both storage permissions are checked and requested together under request code 100, and
     * attachment picking needs both.
     */
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * mDocumentList holds every picked file across all picker batches and drives the 20-document
     * cap. selectedList is replaced wholesale by getDocument and is the only source of upload
     * parts.
     */
    ArrayList<CertificateDocumentModel> mDocumentList = new ArrayList<>();
    ArrayList<CertificateDocumentModel> selectedList = new ArrayList<>();
    String strUrl = "AddCrew_new.php";
    /**
     * Overwritten by each picker result, so these hold only the most recent batch, while
     * mDocumentList accumulates all of them.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();

    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.backTV)
    TextViewBold backTV;
    @BindView(R.id.saveTV)
    TextViewBold saveTV;
    @BindView(R.id.nameET)
    EditTextRegular nameET;
    @BindView(R.id.crewNoET)
    EditText crewNoET;
    @BindView(R.id.touristNoET)
    EditTextRegular touristNoET;
    @BindView(R.id.tpIssueDateET)
    EditTextRegular tpIssueDateET;
    @BindView(R.id.tpIssueDateRL)
    RelativeLayout tpIssueDateRL;
    @BindView(R.id.tpExpiryDateET)
    EditTextRegular tpExpiryDateET;
    @BindView(R.id.tpExpiryDateRL)
    RelativeLayout tpExpiryDateRL;
    @BindView(R.id.tpReminderDateET)
    EditTextRegular tpReminderDateET;
    @BindView(R.id.seamanNoET)
    EditTextRegular seamanNoET;
    @BindView(R.id.spIssueDateET)
    EditTextRegular spIssueDateET;
    @BindView(R.id.seamanIssueDateRL)
    RelativeLayout seamanIssueDateRL;
    @BindView(R.id.spExpiryDateET)
    EditTextRegular spExpiryDateET;
    @BindView(R.id.seamanExpiryDateRL)
    RelativeLayout seamanExpiryDateRL;
    @BindView(R.id.spReminderDateET)
    EditTextRegular spReminderDateET;
    @BindView(R.id.placeofBirthET)
    EditTextRegular placeofBirthET;
    @BindView(R.id.dobET)
    EditTextRegular dobET;
    @BindView(R.id.dobRL)
    RelativeLayout dobRL;
    @BindView(R.id.placeOfJoinET)
    EditTextRegular placeOfJoinET;
    @BindView(R.id.rankET)
    EditTextRegular rankET;
    @BindView(R.id.salaryET)
    EditTextRegular salaryET;
    @BindView(R.id.currencyTypeTL)
    TextInputLayoutRegular currencyTypeTL;
    @BindView(R.id.joinDateET)
    EditTextRegular joinDateET;
    @BindView(R.id.joinDateRL)
    RelativeLayout joinDateRL;
    @BindView(R.id.nationalityET)
    EditTextRegular nationalityET;
    @BindView(R.id.nationalityRL)
    RelativeLayout nationalityRL;
    @BindView(R.id.remarksET)
    EditTextRegular remarksET;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcrew_activity);
        ButterKnife.bind(mActivity);
        // The cast holds because the class implements DocumentDataInterface, and it must run
        // before any adapter is created.
        mCallBack = (DocumentDataInterface) mActivity;

        // The salary hint includes the currency passed by the caller, so an extra of "USD" gives
        // the hint "Salary (USD)".
        if (getIntent() != null) {
            vesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            currencyType = getIntent().getStringExtra("currencyType");
            String type = "Salary" + " (" + currencyType + ")";
            currencyTypeTL.setHint(type);
        }

        // Phones are locked to portrait, while devices whose resources mark isTablet true keep
        // free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The sheet is built once here and reused on every tap of the nationality row, so its
        // listeners are set up only once.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomsheetMethod();
    }

    private void bottomsheetMethod() {
        // The same list feeds the wheel and is indexed by the Done button, so a wheel position
        // always maps to the matching country name.
        List countriesList = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.countries)));
        View view = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(view);
        View bottomsheetvalue = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        doneTV = (TextView) bottomsheetvalue.findViewById(R.id.doneTV);
        sheetTitleTV = (TextView) bottomsheetvalue.findViewById(R.id.sheetTitleTV);
        sheetTitleTV.setText(getString(R.string.nationality));

        // init data
        wheelview = (WheelPicker) bottomsheetvalue.findViewById(R.id.wheelview);
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));
        wheelview.setData(countriesList);

        // Scrolling updates the nationality field live, even before Done is tapped.
        wheelview.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                nationalityET.setText(data.toString());
            }
        });
        // Done reads the item under the indicator again, so tapping it without scrolling still
        // fills the field with the currently shown country.
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                nationalityET.setText((CharSequence) countriesList.get(wheelview.getCurrentItemPosition()));
            }
        });
    }

    /**
     * A single ButterKnife-bound handler serves ten views, and each date row passes its own
     * EditText so one dialog routine can fill any date field.
     */
    @OnClick({R.id.backTV, R.id.saveTV, R.id.addIV, R.id.tpIssueDateRL, R.id.tpExpiryDateRL, R.id.seamanIssueDateRL, R.id.seamanExpiryDateRL,
            R.id.nationalityRL, R.id.dobRL, R.id.joinDateRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                onBackPressed();
                break;
            // The upload starts only after valid() finds every required field filled, and valid()
            // itself shows the message for the first empty one.
            case R.id.saveTV:
                if (valid()) {
                    excuteSingleKey();
                }
                break;
            case R.id.nationalityRL:
                mBottomSheetDialog.show();
                break;
            case R.id.joinDateRL:
                mDatePickerDialog(mActivity, joinDateET, "dateOfIssue");
                break;
            case R.id.dobRL:
                mDatePickerDialog(mActivity, dobET, "dateOfBday");
                break;
            case R.id.tpIssueDateRL:
                mDatePickerDialog(mActivity, tpIssueDateET, "touristIssue");
                break;
            case R.id.tpExpiryDateRL:
                mDatePickerDialog(mActivity, tpExpiryDateET, "touristExpiry");
                break;
            case R.id.seamanIssueDateRL:
                mDatePickerDialog(mActivity, spIssueDateET, "seamanIssue");
                break;
            case R.id.seamanExpiryDateRL:
                mDatePickerDialog(mActivity, spExpiryDateET, "seamanExpiry");
                break;
            // Adding documents always goes through the permission check, which either opens the
            // source chooser or asks for permissions.
            case R.id.addIV:
                mToGrantPermission();
                break;
        }
    }


    /**
     * Shows a progress dialog first. Both the response and failure callbacks hide it, so it never
     * stays up after the call ends.
     */
    private void excuteSingleKey() {
        AlertDialogManager.showProgressDialog(mActivity);

        // Each form value becomes a plain-text part whose map key is the field name the server
        // reads. Optional fields such as expiry, reminder and remarks are sent as empty strings
        // when left blank. The vessel id comes from the MODEL extra read in onCreate.
        RequestBody vesselId = RequestBody.create(MediaType.parse("text/plain"), vesselModel.getVesselId());
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), nameET.getText().toString());
        RequestBody crewNo = RequestBody.create(MediaType.parse("text/plain"), crewNoET.getText().toString());

        RequestBody tourist_passport_number = RequestBody.create(MediaType.parse("text/plain"), touristNoET.getText().toString());
        RequestBody tourist_passport_issue_date = RequestBody.create(MediaType.parse("text/plain"), tpIssueDateET.getText().toString());
        RequestBody tourist_passport_expiry_date = RequestBody.create(MediaType.parse("text/plain"), tpExpiryDateET.getText().toString());
        RequestBody tourist_passport_expiry_reminder = RequestBody.create(MediaType.parse("text/plain"), tpReminderDateET.getText().toString());

        RequestBody seaman_passport_number = RequestBody.create(MediaType.parse("text/plain"), seamanNoET.getText().toString());
        RequestBody seaman_passport_issue_date = RequestBody.create(MediaType.parse("text/plain"), spIssueDateET.getText().toString());
        RequestBody seaman_passport_expiry_date = RequestBody.create(MediaType.parse("text/plain"), spExpiryDateET.getText().toString());
        RequestBody seaman_passport_expiry_reminder = RequestBody.create(MediaType.parse("text/plain"), spReminderDateET.getText().toString());

        RequestBody place_of_birth = RequestBody.create(MediaType.parse("text/plain"), placeofBirthET.getText().toString());
        RequestBody date_of_birth = RequestBody.create(MediaType.parse("text/plain"), dobET.getText().toString());

        RequestBody place_of_join = RequestBody.create(MediaType.parse("text/plain"), placeOfJoinET.getText().toString());
        RequestBody rank = RequestBody.create(MediaType.parse("text/plain"), rankET.getText().toString());
        RequestBody salary = RequestBody.create(MediaType.parse("text/plain"), salaryET.getText().toString());
        RequestBody joindate = RequestBody.create(MediaType.parse("text/plain"), joinDateET.getText().toString());
        RequestBody nationality = RequestBody.create(MediaType.parse("text/plain"), nationalityET.getText().toString());
        RequestBody remark = RequestBody.create(MediaType.parse("text/plain"), remarksET.getText().toString());

        HashMap<String, RequestBody> map = new HashMap<>();

        map.put("vessel_id", vesselId);
        map.put("name", name);
        map.put("crew_no", crewNo);

        map.put("tourist_passport_number", tourist_passport_number);
        map.put("tourist_passport_issue_date", tourist_passport_issue_date);
        map.put("tourist_passport_expiry_date", tourist_passport_expiry_date);
        map.put("tourist_passport_expiry_reminder", tourist_passport_expiry_reminder);

        map.put("seaman_passport_number", seaman_passport_number);
        map.put("seaman_passport_issue_date", seaman_passport_issue_date);
        map.put("seaman_passport_expiry_date", seaman_passport_expiry_date);
        map.put("seaman_passport_expiry_reminder", seaman_passport_expiry_reminder);
        map.put("place_of_birth", place_of_birth);
        map.put("date_of_birth", date_of_birth);
        map.put("place_of_join", place_of_join);
        map.put("rank", rank);
        map.put("salary", salary);
        map.put("join_date", joindate);
        map.put("nationality", nationality);
        map.put("remark", remark);

        // finally, execute the request
        ApiInterface service = null;
        service = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // One file part per selected document, so an empty selectedList sends the text fields with
        // no files.
        MultipartBody.Part parts[] = new MultipartBody.Part[selectedList.size()];

        RequestBody requestBody = null;
        for (int i = 0; i < selectedList.size(); i++) {
            String type, extension;
            // A name containing ".pdf" is sent as application/pdf, and anything else as an image
            // with a ".png" file name. Parts are numbered from 1, so the second selected PDF goes
            // out as field "document2" with file name "document2.pdf", and the original file name
            // is not sent.
            if (selectedList.get(i).getDocumentName().contains(".pdf")) {
                type = "application/pdf";
                extension = ".pdf";
            } else {
                type = "image/*";
                extension = ".png";
            }
            File file = new File(selectedList.get(i).getDocumentPath());
            requestBody = RequestBody.create(MediaType.parse(type), file);
            parts[i] = MultipartBody.Part.createFormData("document".concat(String.valueOf(i + 1)),
                    "document".concat(String.valueOf(i + 1)).concat(extension), requestBody);
        }

        // enqueue runs the request asynchronously, and Retrofit on Android delivers both callbacks
        // on the main thread, which makes the dialog calls inside them valid.
        Call<RetroResponse> call = service.uploadMultiSingleKey(map, parts);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Retrofit leaves body() null for non-2xx replies, so those show the generic error
                // and keep the screen open for another try.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));
                    return;
                }
                Log.e(TAG, "onResponse: " + response.body().getMessage());
                // Any HTTP reply with a body ends here. The message from the body is shown in a
                // dialog that closes the screen when dismissed.
                showAlertDialog(mActivity, response.body().getMessage());
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // Reached on network or conversion errors. The screen stays open with the form
                // intact.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));
            }
        });
    }

    /**
     * Checks fields in screen order and stops at the first empty one, so only one message shows at
     * a time. Only emptiness is tested: text made of spaces passes, and expiry dates, reminders
     * and remarks are never required.
     */
    private boolean valid() {
        if (nameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterName));
            return false;
        } else if (crewNoET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterCrewNo));
            return false;
        } else if (touristNoET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEntertouristPassportNumber));
            return false;
        } else if (tpIssueDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEntertouristIssueDate));
            return false;
        } else if (seamanNoET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterSeamanPassportNumber));
            return false;
        } else if (spIssueDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterSeamanIssueDate));
            return false;
        } else if (placeofBirthET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPlaceOfBirth));
            return false;
        } else if (dobET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterDateOfBirth));
            return false;
        } else if (placeOfJoinET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPlaceOfJoin));
            return false;
        } else if (rankET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRank));
            return false;
        } else if (salaryET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterSalary));
            return false;
        } else if (joinDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterJoinDate));
            return false;
        } else if (nationalityET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterNationality));
            return false;
        }
        return true;
    }

    /**
     * The 20-document cap counts everything already in mDocumentList. With 20 picked, the chooser
     * is not shown at all.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            if (mDocumentList.size() < 20) {
                showGalleryBox();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "You can select maximum 20 documents only");
            }
        } else {
            // When permissions are missing, the chooser opens from onRequestPermissionsResult only
            // if the user grants both.
            mRequestPermission();
        }
    }

    private boolean mCheckPermission() {
        int READ_EXTERNAL_STORAGE_PERMISSION_RESULT = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int WRITE_EXTERNAL_STORAGE_RESULT = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        // Returns true only when read and write are both granted. Either one missing triggers a
        // new request.
        return READ_EXTERNAL_STORAGE_PERMISSION_RESULT == PackageManager.PERMISSION_GRANTED && WRITE_EXTERNAL_STORAGE_RESULT == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        ActivityCompat.requestPermissions(mActivity,
                new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 matches mRequestPermission. An empty grantResults, as when the request is
        // interrupted, does nothing.
        if (requestCode == 100 && grantResults.length > 0) {

            // Index 0 is read and index 1 is write, following the order of the array passed in
            // mRequestPermission.
            boolean READ_EXTERNAL_PERMISSION = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean WRITE_EXTERNAL_PERMISSION = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (READ_EXTERNAL_PERMISSION && WRITE_EXTERNAL_PERMISSION) {
                showGalleryBox();
            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned image gets ".png" appended and all spaces removed, so a picked name "IMG
        // 01" is stored as "IMG01.png". That suffix later makes excuteSingleKey send it as an
        // image.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel mCertificateDocumentBeam = new CertificateDocumentModel();
                // Ids restart at "0" for every batch, so entries from different batches can share
                // an id.
                mCertificateDocumentBeam.setId(String.valueOf(i));
                String documentName = imageFiles.get(i).getName() + ".png";
                documentName = documentName.replace(" ", "");
                mCertificateDocumentBeam.setDocumentName(documentName);
                mCertificateDocumentBeam.setDocumentPath(imageFiles.get(i).getPath());
                Log.e(TAG, "onActivityResult:name " + documentName);
                mDocumentList.add(mCertificateDocumentBeam);
            }
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            // PDF names keep their own extension and only lose spaces. The ".pdf" in the name is
            // what excuteSingleKey uses to choose the PDF content type.
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel mCertificateDocumentBeam = new CertificateDocumentModel();
                mCertificateDocumentBeam.setId(String.valueOf(i));
                String documentName = list.get(i).getName();
                documentName = documentName.replace(" ", "");
                mCertificateDocumentBeam.setDocumentName(documentName);
                mCertificateDocumentBeam.setDocumentPath(list.get(i).getPath());
                mDocumentList.add(mCertificateDocumentBeam);
            }
            setAdapter();
        }
    }

    /**
     * A fresh adapter over the whole mDocumentList is built after every batch instead of notifying
     * the old one. Nested scrolling is turned off so the horizontal list does not take scroll
     * gestures from the enclosing page.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        documentAdapter = new DocumentAdapter(mActivity, mCallBack, mDocumentList);
        recylerRV.setAdapter(documentAdapter);
    }

    /**
     * Shows a title-less dialog with a DatePicker. Cancel clears the target field, and OK writes
     * the chosen date into it.
     */
    public void mDatePickerDialog(final Activity c, final EditText mEditText, String from) {
        final Dialog mDialog = new Dialog(c);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);

        WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.PauseDialog;

        Button btnCancel = mDialog.findViewById(R.id.btnCancel);
        Button btnOkey = mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = mDialog.findViewById(R.id.mDatePicker);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mEditText.setText("");
            }
        });

        btnOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, so the third month reports 2 and becomes 3
                // here.
                int month = mDatePicker.getMonth() + 1;
                String monthName = "" + getMonthNameFromNumber("" + month);
                String mday = "" + mDatePicker.getDayOfMonth();
                String myear = "" + mDatePicker.getYear();

                // Only setvalue reaches the field. The day is not padded while the month is, so
                // the fifth day of the third month gives "5-03-" followed by the year.
                String MonthDate = mday + " " + monthName + " " + myear;
                // stored as day-MM-year
                String setvalue = mday + "-" + getNumber("" + month) + "-" + myear;

                mEditText.setText(setvalue);
                mDialog.dismiss();
            }
        });


        mDialog.show();
    }

    /**
     * Maps the unpadded strings "1" to "12" to English month names and returns null for anything
     * else, including padded input such as "03".
     */
    public String getMonthNameFromNumber(String mon) {
        if (mon.equals("1")) {
            mon = "January";
        } else if (mon.equals("2")) {
            mon = "February";
        } else if (mon.equals("3")) {
            mon = "March";
        } else if (mon.equals("4")) {
            mon = "April";
        } else if (mon.equals("5")) {
            mon = "May";
        } else if (mon.equals("6")) {
            mon = "June";
        } else if (mon.equals("7")) {
            mon = "July";
        } else if (mon.equals("8")) {
            mon = "August";
        } else if (mon.equals("9")) {
            mon = "September";
        } else if (mon.equals("10")) {
            mon = "October";
        } else if (mon.equals("11")) {
            mon = "November";
        } else if (mon.equals("12")) {
            mon = "December";
        } else {
            mon = null;
        }
        return mon;
    }

    /**
     * Zero-pads the month strings "1" to "12" to two digits, so "3" becomes "03" and "11" stays
     * "11". Any other input returns null, which never happens with the 1 to 12 value the date
     * dialog passes.
     */
    public String getNumber(String mon) {
        if (mon.equals("1")) {
            mon = "01";
        } else if (mon.equals("2")) {
            mon = "02";
        } else if (mon.equals("3")) {
            mon = "03";
        } else if (mon.equals("4")) {
            mon = "04";
        } else if (mon.equals("5")) {
            mon = "05";
        } else if (mon.equals("6")) {
            mon = "06";
        } else if (mon.equals("7")) {
            mon = "07";
        } else if (mon.equals("8")) {
            mon = "08";
        } else if (mon.equals("9")) {
            mon = "09";
        } else if (mon.equals("10")) {
            mon = "10";
        } else if (mon.equals("11")) {
            mon = "11";
        } else if (mon.equals("12")) {
            mon = "12";
        } else {
            mon = null;
        }
        return mon;
    }


    /**
     * Result code 101 is also used after a successful save, so the caller tells the two cases
     * apart by the "Data" extra, here "norefresh".
     */
    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        mIntent.putExtra("Data", "norefresh");
        setResult(101, mIntent);
        finish();
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }

    @Override
    public void getDocument(ArrayList<CertificateDocumentModel> certificateDocumentBeam) {
        Log.e(TAG, "getDocument:size " + certificateDocumentBeam.size());
        if (selectedList.size() > 0) {
            selectedList.clear();
        }
        selectedList.addAll(certificateDocumentBeam);
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so its button is the only way
     * out. The button finishes the screen with code 101 and "refresh" so the caller reloads.
     */
    public void showAlertDialog(final Activity from, String message) {
        final Dialog alertDialog = new Dialog(from, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = (Button) alertDialog.findViewById(R.id.btnDismiss);

        // Setting Dialog Title
        txtTitleTV.setText(from.getString(R.string.app_name));
        txtMessageTV.setText(message);

        // Setting OK Button
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent mIntent = new Intent();
                mIntent.putExtra("Data", "refresh");
                setResult(101, mIntent);
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });

        alertDialog.show();
    }

    /**
     * A cancellable chooser between picking images and picking PDFs, and each button dismisses it
     * before launching the matching picker.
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
        // Setting Dialog Title
        txtTitleTV.setText(mActivity.getString(R.string.app_name));
        txtMessageTV.setText(getString(R.string.selectTypeOfDocument));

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

    /**
     * The picker limit is whatever room is left under 20, so with 15 documents already added the
     * user can pick at most 5 more. The camera option is turned off.
     */
    private void openPhotoOption() {
        int total;
        total = 20 - mDocumentList.size();
        Intent i = new Intent(mActivity, ImagePickActivity.class);
        i.putExtra("IsNeedCamera", false);
        i.putExtra("MaxNumber", total);
        startActivityForResult(i, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * The same remaining-slot limit applies, and the file picker is restricted to the "pdf" suffix
     * so onActivityResult receives only PDFs.
     */
    private void openPdfOption() {
        int total;
        total = 20 - mDocumentList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", total);
        String[] type = new String[1];
        type[0] = "pdf";
        intent.putExtra("Suffix", type);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }
}
