/*
 * A form screen that collects a recommendation's type, dates, description and rectification
 * details, plus up to three image or PDF attachments, and posts them all as one multipart request.
 * The type comes from a reusable bottom-sheet wheel, and each date comes from a custom dialog that
 * writes a readable "day Month year" string into its field. Attachments go through a
 * storage-permission check, then a gallery/PDF chooser dialog, then a picker activity whose result
 * appends to mDocumentArrayList and rebuilds the horizontal list. Saving runs valid() and then
 * excuteApi(). The screen finishes with result code 102, carrying "refresh" after a successful
 * save or "noRefresh" on back.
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
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.font.ButtonBold;
import brarivio.com.brarivio.font.TextViewBold;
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

public class AddRecommendationActivity extends AppCompatActivity {

    @BindView(R.id.backTV)
    TextViewBold backTV;
    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.typeOfRecommendationET)
    EditText typeOfRecommendationET;
    @BindView(R.id.recommendationDateET)
    EditText recommendationDateET;
    @BindView(R.id.dueDateET)
    EditText dueDateET;
    @BindView(R.id.descriptionET)
    EditText descriptionET;
    @BindView(R.id.yes)
    RadioButton yes;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.rectifiedDateET)
    EditText rectifiedDateET;
    @BindView(R.id.rectifiedByET)
    EditText rectifiedByET;
    @BindView(R.id.reminderET)
    EditText reminderET;
    @BindView(R.id.saveTV)
    TextViewBold saveTV;
    @BindView(R.id.rectifiedLL)
    LinearLayout rectifiedLL;
    @BindView(R.id.recommendationNoET)
    EditText recommendationNoET;
    @BindView(R.id.typeOfRecommendationRL)
    RelativeLayout typeOfRecommendationRL;
    @BindView(R.id.recommendDateRL)
    RelativeLayout recommendDateRL;
    @BindView(R.id.dueDateRL)
    RelativeLayout dueDateRL;
    @BindView(R.id.rectifiedDateRL)
    RelativeLayout rectifiedDateRL;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.deleteBT)
    ButtonBold deleteBT;

    private static final String TAG = "AddRecommendationActivi";
    /**
     * This activity, used as the context for every dialog, the bottom sheet, the adapter and the
     * API client.
     */
    AppCompatActivity mActivity = AddRecommendationActivity.this;
    /**
     * Starts true, so the rectified date and rectified-by fields are validated and "Yes" is sent
     * until the "no" radio button is tapped.
     */
    boolean isRectified = true;
    /**
     * Built once in onCreate and filled by setWheelView, then shown again on each tap of the type
     * row without being rebuilt.
     */
    BottomSheetDialog mBottomSheetDialog;
    WheelPicker wheelView;
    TextView doneTV, sheetTitleTV;
    /**
     * Attachments shared with the adapter and the upload loop. It is held to three entries by the
     * size check before picking and by the MaxNumber passed to each picker.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    CertificateDocumentAdapter mCertificateDocumentAdapter;

    String mDocument1Name = "", mDocument1_64 = "";
    String mDocument2Name = "", mDocument2_64 = "";
    String mDocument3Name = "", mDocument3_64 = "";

    /**
     * Both permissions are checked and requested together; picking proceeds only when both are
     * granted.
     */
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Machine-form date strings ("day-MM-year") set by the date dialog according to which row
     * opened it.
     */
    String strRecommendate = "";
    String strDueDate = "";
    String strReminderDate;
    String strRectifiedDate = "";
    String strRectifiedStatus = "";
    /**
     * Wheel labels. The same list object is handed to the wheel, so a wheel position indexes
     * straight into it.
     */
    List<String> typeRecommendation = new ArrayList<>();
    /**
     * Filled from the "vessel_id" intent extra in onCreate and sent as the vessel_id form part.
     */
    String vesselId = "";

    /**
     * Hold the latest picker results only; each result replaces them, while mDocumentArrayList
     * keeps the accumulated entries.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait, while tablets (per the isTablet resource) keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //set orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.add_recommendation);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            vesselId = getIntent().getStringExtra("vessel_id");

        }

        // The dialog must exist before setWheelView, which sets its content and looks up views
        // inside it.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        setWheelView();
    }

    /**
     * Appends the six labels and builds the wheel sheet. It runs once from onCreate; a second call
     * would append the labels again.
     */
    private void setWheelView() {
        typeRecommendation.add("Management");
        typeRecommendation.add("Class");
        typeRecommendation.add("Port State");
        typeRecommendation.add("Captain");
        typeRecommendation.add("P&I");
        typeRecommendation.add("Other");

        View view = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(view);
        // The views are found through the dialog's bottom_sheet container, which exists only after
        // setContentView above.
        View mView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = mView.findViewById(R.id.doneTV);
        sheetTitleTV = mView.findViewById(R.id.sheetTitleTV);
        wheelView = mView.findViewById(R.id.wheelview);
        sheetTitleTV.setText(getString(R.string.typeOfRecommendation));
        wheelView.setData(typeRecommendation);
        wheelView.setAtmospheric(true);
        wheelView.setCyclic(false);
        wheelView.setCurved(true);
        wheelView.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelView.setIndicatorColor(getResources().getColor(R.color.black));
        // Done closes the sheet and copies the label at the wheel's current position. For example,
        // position 2 puts "Port State" into the type field.
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                typeOfRecommendationET.setText(typeRecommendation.get(wheelView.getCurrentItemPosition()));
            }
        });
    }

    /**
     * Single click handler for every bound control, dispatched by view id.
     */
    @OnClick({R.id.typeOfRecommendationRL, R.id.saveTV, R.id.backTV, R.id.dueDateRL, R.id.recommendDateRL, R.id.rectifiedDateRL, R.id.yes, R.id.no, R.id.addIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeOfRecommendationRL:
                mBottomSheetDialog.show();
                break;

            case R.id.saveTV:
                // Nothing is sent unless every required field passes valid(); valid() shows its
                // own alert on failure.
                if (valid())
                    excuteApi();
                break;

            case R.id.backTV:
                onBackPressed();
                break;

            // The yes/no radios only toggle the flag and the rectified section. Hidden fields are
            // skipped by valid(), but their text is still sent by excuteApi.
            case R.id.yes:
                isRectified = true;
                rectifiedLL.setVisibility(View.VISIBLE);
                break;

            case R.id.no:
                isRectified = false;
                rectifiedLL.setVisibility(View.GONE);
                break;

            case R.id.addIV:
                // With three attachments already listed, an alert replaces the picker. With fewer,
                // the permission check leads on to the chooser.
                if (mDocumentArrayList.size() < 3) {
                    mToGrantPermission();
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_three_doc));
                }
                break;

            case R.id.recommendDateRL:
                // Each date row passes its own field and a tag string. mDatePickerDialog uses the
                // tag to decide which payload string to set.
                mDatePickerDialog(mActivity, recommendationDateET, "recommendDateRL");
                break;
            case R.id.dueDateRL:
                mDatePickerDialog(mActivity, dueDateET, "dueDateRL");
                break;
            case R.id.rectifiedDateRL:
                mDatePickerDialog(mActivity, rectifiedDateET, "rectifiedDateRL");
                break;
        }
    }

    /**
     * Builds the multipart request from the current field text and sends it asynchronously. The
     * progress dialog shown here is hidden in both callbacks.
     */
    private void excuteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        if (isRectified) {
            strRectifiedStatus = "Yes";
        } else {
            strRectifiedStatus = "No";
        }

        // Every form value becomes a text/plain part, including empty strings for optional fields
        // left blank.
        RequestBody mVesselId = RequestBody.create(MediaType.parse("text/plain"), vesselId);
        RequestBody mType = RequestBody.create(MediaType.parse("text/plain"), typeOfRecommendationET.getText().toString());
        RequestBody mRecommendationDate = RequestBody.create(MediaType.parse("text/plain"), recommendationDateET.getText().toString());
        RequestBody mDueDate = RequestBody.create(MediaType.parse("text/plain"), dueDateET.getText().toString());
        RequestBody mDescription = RequestBody.create(MediaType.parse("text/plain"), descriptionET.getText().toString());
        RequestBody mStatus = RequestBody.create(MediaType.parse("text/plain"), strRectifiedStatus);
        RequestBody mRectifiedDate = RequestBody.create(MediaType.parse("text/plain"), rectifiedDateET.getText().toString());
        RequestBody mRectifiedBy = RequestBody.create(MediaType.parse("text/plain"), rectifiedByET.getText().toString());
        RequestBody mReminderDate = RequestBody.create(MediaType.parse("text/plain"), reminderET.getText().toString());
        RequestBody mrecommendationNo = RequestBody.create(MediaType.parse("text/plain"), recommendationNoET.getText().toString());

        // The map keys are the form field names the request is sent with.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("recommendation_number", mrecommendationNo);
        map.put("vessel_id", mVesselId);
        map.put("recommendation_type", mType);
        map.put("recommendation_date", mRecommendationDate);
        map.put("due_date", mDueDate);
        map.put("description", mDescription);
        map.put("rectified_status", mStatus);
        map.put("rectified_date", mRectifiedDate);
        map.put("rectified_by", mRectifiedBy);
        map.put("reminder", mReminderDate);

        // One file part per attachment, named document1, document2 and so on in list order.
        MultipartBody.Part[] document = new MultipartBody.Part[mDocumentArrayList.size()];
        for (int index = 0; index < mDocumentArrayList.size(); index++) {
            String contentType = "image/*";

            if (mDocumentArrayList.get(index).getDocumentName().contains(".pdf")) {
                contentType = "application/pdf";
            } else {
                contentType = "image/*";
            }

            // The part streams the file at the stored path; its file name is the space-stripped
            // display name.
            File imageFile = new File(mDocumentArrayList.get(index).getDocumentPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), imageFile);
            document[index] = MultipartBody.Part.createFormData("document" + (index + 1), mDocumentArrayList.get(index).getDocumentName(), requestBody);
        }

        Call<RetroResponse> call = apiService.addRecommendations(map, document);
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch
        // dialogs directly.
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // A null body means Retrofit saw an unsuccessful or empty response, so only the
                // HTTP message can be shown.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.message());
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
            }
        });
    }

    /**
     * Goes straight to the chooser when both storage permissions are already held; otherwise it
     * asks, and onRequestPermissionsResult continues.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            showGalleryBox();
        } else {
            mRequestPermission();
        }
    }

    /**
     * True only when both the read and the write permission are granted.
     */
    private boolean mCheckPermission() {
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);

        return readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is the value onRequestPermissionsResult matches before acting.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean readExternalFile = false, writeExternalFile = false;
        // Results come in the order of the requested array, so index 0 is read and index 1 is
        // write. A denial of either shows the go-to-settings toast instead of the chooser.
        if (requestCode == 100 && grantResults.length > 0) {
            readExternalFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            writeExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (readExternalFile && writeExternalFile) {
                showGalleryBox();
            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int index = 0; index < imageFiles.size(); index++) {
                CertificateDocumentModel mModel = new CertificateDocumentModel();
                // Ids restart at 0 for each batch, so after two separate picks the list can hold
                // repeated ids.
                mModel.setId(String.valueOf(index));
                String filename = imageFiles.get(index).getName();
                filename = filename + ".png";
                filename = filename.replace(" ","");
                mModel.setDocumentName(filename);
                mModel.setDocumentPath(imageFiles.get(index).getPath());
                Log.e(TAG, "onActivityResult:name " + filename);
                mDocumentArrayList.add(mModel);
            }
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int index = 0; index < list.size(); index++) {
                CertificateDocumentModel mModel = new CertificateDocumentModel();
                mModel.setId(String.valueOf(index));
                String filename = list.get(index).getName();
                // File picks keep their own extension and only have spaces removed, so a PDF keeps
                // ".pdf" for the content-type check.
                filename =  filename.replace(" ","");
                mModel.setDocumentName(filename);
                mModel.setDocumentPath(list.get(index).getPath());
                mDocumentArrayList.add(mModel);
            }
            setAdapter();
        }
    }

    /**
     * Resolves a display name. For a content URI it reads the provider's DISPLAY_NAME column;
     * otherwise, or when no row is found, it takes the text after the last slash of the path, e.g.
     * "/docs/a.pdf" gives "a.pdf".
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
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
     * Reads the stream to its end in reads of at most 1024 bytes and returns everything read. For
     * example, 2500 bytes arrive as at least three reads (1024, 1024 and 452 at most). The stream
     * is left open for the caller.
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

    /**
     * Replaces the adapter with a new one over the same list, so the horizontal row always shows
     * every accumulated attachment.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mCertificateDocumentAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        recylerRV.setAdapter(mCertificateDocumentAdapter);
    }

    private void mOpenInternalStorage() {
        String[] mimeTypes = {"text/plain", "application/pdf"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        } else {
            String mimeTypesStr = "";
            for (String mimeType : mimeTypes) {
                mimeTypesStr += mimeType + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            Log.e(TAG, "startActivityForResult: " + mDocumentArrayList.size());
            // The chooser result comes back under request code 505. A missing file manager is
            // caught and reported with a toast.
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 505);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks type, recommendation date and due date in that order; the first empty field shows its
     * message and stops the check. The rectified date and rectified-by fields are required only
     * while isRectified is true, and description, number and reminder are never required.
     */
    private boolean valid() {
        if (typeOfRecommendationET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRecommendationType));
            return false;
        } else if (recommendationDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRecommendationDate));
            return false;
        } else if (dueDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterDueDate));
            return false;
        }
        if (isRectified) {
            if (rectifiedDateET.getText().toString().equalsIgnoreCase("")) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRectifiedDate));
                return false;
            } else if (rectifiedByET.getText().toString().equalsIgnoreCase("")) {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRectifiedBy));
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a date dialog. OK writes a readable date into the given field and a payload date into
     * the string chosen by stringType; Cancel only closes.
     */
    public void mDatePickerDialog(Activity a, EditText mEditText, String stringType) {
        final Dialog mDialog = new Dialog(a);

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
        Button btnCancel, btnOkey;
        btnCancel = (Button) mDialog.findViewById(R.id.btnCancel);
        btnOkey = (Button) mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = (DatePicker) mDialog.findViewById(R.id.mDatePicker);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        btnOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, hence +1. Day 5 of month index 2 gives "5
                // March" plus the year in the field, and "5-03-" plus the year as the payload.
                int month = mDatePicker.getMonth() + 1;
                String selectedDate = (getMonthNameFromNumber(month + ""));
                selectedDate = "" + (mDatePicker.getDayOfMonth() + " " + selectedDate + " " + mDatePicker.getYear());
                String selectedDatePayload = (mDatePicker.getDayOfMonth() + "-" + getNumber(month + "") + "-" + mDatePicker.getYear());
                mEditText.setText(selectedDate);

                // "recommendDateRL" and "dueDateRL" have their own strings. "rectifiedDateRL"
                // matches none of the named tags and falls through to strRectifiedDate.
                if (stringType.equalsIgnoreCase("recommendDateRL")) {
                    strRecommendate = selectedDatePayload;
                } else if (stringType.equalsIgnoreCase("dueDateRL")) {
                    strDueDate = selectedDatePayload;
                } else if (stringType.equalsIgnoreCase("remiderdaysRL")) {
                    strReminderDate = selectedDatePayload;
                } else {
                    strRectifiedDate = selectedDatePayload;
                }

                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Maps "1" to "12" to English month names. Every test runs without an else, and any other
     * input, including "01", returns null.
     */
    public String getMonthNameFromNumber(String month) {
        String aMonth = null;
        if (month.equals("1")) {
            aMonth = "January";
        }
        if (month.equals("2")) {
            aMonth = "February";
        }
        if (month.equals("3")) {
            aMonth = "March";
        }
        if (month.equals("4")) {
            aMonth = "April";
        }
        if (month.equals("5")) {
            aMonth = "May";
        }
        if (month.equals("6")) {
            aMonth = "June";
        }
        if (month.equals("7")) {
            aMonth = "July";
        }
        if (month.equals("8")) {
            aMonth = "August";
        }
        if (month.equals("9")) {
            aMonth = "September";
        }
        if (month.equals("10")) {
            aMonth = "October";
        }
        if (month.equals("11")) {
            aMonth = "November";
        }
        if (month.equals("12")) {
            aMonth = "December";
        }
        return aMonth;
    }

    /**
     * Zero-pads "1" to "9" into "01" to "09" and passes "10" to "12" through unchanged. Any other
     * input returns null.
     */
    public String getNumber(String month) {
        String aMonth = null;
        if (month.equals("1")) {
            aMonth = "01";
        }
        if (month.equals("2")) {
            aMonth = "02";
        }
        if (month.equals("3")) {
            aMonth = "03";
        }
        if (month.equals("4")) {
            aMonth = "04";
        }
        if (month.equals("5")) {
            aMonth = "05";
        }
        if (month.equals("6")) {
            aMonth = "06";
        }
        if (month.equals("7")) {
            aMonth = "07";
        }
        if (month.equals("8")) {
            aMonth = "08";
        }
        if (month.equals("9")) {
            aMonth = "09";
        }
        if (month.equals("10")) {
            aMonth = "10";
        }
        if (month.equals("11")) {
            aMonth = "11";
        }
        if (month.equals("12")) {
            aMonth = "12";
        }
        return aMonth;
    }

    /**
     * Success dialog that cannot be cancelled by back or an outside touch, so its button is the
     * only way out. The button returns "refresh" under result code 102 and closes with the
     * bottom_up animation.
     */
    private void showAlertDialogButtonAction(Activity a, String title, String message) {
        final Dialog mDialog = new Dialog(a, R.style.PauseDialog);

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_alert);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txtTitle, txtMessage;
        Button btnDismiss;
        txtTitle = (TextView) mDialog.findViewById(R.id.txtTitleTV);
        txtMessage = (TextView) mDialog.findViewById(R.id.txtMessageTV);
        btnDismiss = (Button) mDialog.findViewById(R.id.btnDismiss);
        txtTitle.setText(title);
        txtMessage.setText(message);

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent mReturnIntent = new Intent();
                mReturnIntent.putExtra("Data", "refresh");
                setResult(102, mReturnIntent);
                finish();
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
        mDialog.show();
    }

    /**
     * Back uses the same result code as the success path. The caller tells the two apart by the
     * "Data" extra, here "noRefresh".
     */
    @Override
    public void onBackPressed() {
        Intent mReturnIntent = new Intent();
        mReturnIntent.putExtra("Data", "noRefresh");
        setResult(102, mReturnIntent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * Cancelable chooser between the gallery and PDF pickers. Each button dismisses the dialog
     * before launching its picker, so the dialog is gone when the picker returns.
     */
    public void showGalleryBox() {
        final Dialog mDialog = new Dialog(mActivity, R.style.PauseDialog);

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_gallery_pdf);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView Title, Message;
        Button galleryBT, pdfBT;
        Title = (TextView) mDialog.findViewById(R.id.txtTitleTV);
        Message = (TextView) mDialog.findViewById(R.id.txtMessageTV);
        galleryBT = (Button) mDialog.findViewById(R.id.galleryBT);
        pdfBT = (Button) mDialog.findViewById(R.id.pdfBT);
        Title.setText(mActivity.getString(R.string.app_name));
        Message.setText(getString(R.string.selectTypeOfDocument));

        galleryBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                openPhotoOption();
            }
        });

        pdfBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                openPdfOption();
            }
        });

        mDialog.show();
    }

    private void openPhotoOption() {
            // Only the remaining slots can be picked. With one attachment listed, MaxNumber is 3 -
            // 1 = 2, and camera capture is turned off.
            int maxNumber = 3 - mDocumentArrayList.size();

            Intent mIntentPhoto = new Intent(mActivity, ImagePickActivity.class);
            mIntentPhoto.putExtra("IsNeedCamera", false);
            mIntentPhoto.putExtra("MaxNumber", maxNumber);
            startActivityForResult(mIntentPhoto, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    private void openPdfOption() {
            // Same remaining-slot limit as the photo picker, with the file picker restricted to
            // the "pdf" suffix.
            int maxNumber = 3 - mDocumentArrayList.size();

            Intent mIntent = new Intent(mActivity, NormalFilePickActivity.class);
            mIntent.putExtra("MaxNumber", maxNumber);
            mIntent.putExtra("Suffix", new String[]{"pdf"});
            startActivityForResult(mIntent, Constant.REQUEST_CODE_PICK_FILE);
    }
}
