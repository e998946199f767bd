/*
 * Collects an SOA number, a currency picked from a bottom-sheet wheel, a from and to date and at
 * most one image or PDF for the vessel passed in through the launching intent, then uploads them
 * as one multipart request. Clicks on the bound views all go through onViewClicked. The date rows
 * open a custom date dialog that fills both the visible field and a server-format string. The add
 * icon runs the storage-permission check, a gallery-or-PDF choice and a picker activity whose
 * result lands in onActivityResult, while save runs valid before addSoaApi. The success dialog and
 * back navigation both finish with result code 101 and differ only in the Data extra.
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
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;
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

/**
 * Expects a Serializable VesselModel under the MODEL extra; its vessel id is read only when
 * addSoaApi builds the request.
 */
public class AddSoaActivity extends AppCompatActivity {

    private static final String TAG = "AddSoaActivity";
    @BindView(R.id.backTV)
    TextViewRegular backTV;
    @BindView(R.id.soaET)
    EditTextRegular soaET;
    @BindView(R.id.currencyET)
    EditTextRegular currencyET;
    @BindView(R.id.currencyRL)
    RelativeLayout currencyRL;
    @BindView(R.id.fromdateET)
    EditTextRegular fromdateET;
    @BindView(R.id.fromDateRL)
    RelativeLayout fromDateRL;
    @BindView(R.id.todateET)
    EditTextRegular todateET;
    @BindView(R.id.toDateRL)
    RelativeLayout toDateRL;
    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.saveTV)
    TextViewRegular saveTV;
    /**
     * Hold the d-MM-yyyy strings sent to the server; they are written only by the OK button of
     * mDatePickerDialog, together with the readable text placed in fromdateET and todateET.
     */
    String strFromDate = "", strToDate = "";
    AppCompatActivity mActivity = this;
    VesselModel mVesselModel;
    /**
     * Filled once by setWheelView and read back by the wheel's current position, so its order must
     * match the data given to the wheel.
     */
    List<String> currencyList = new ArrayList<>();
    /**
     * One sheet instance is built in onCreate and reused each time the currency row is tapped.
     */
    BottomSheetDialog mBottomSheetDialog;
    TextView doneTV, sheetTitleTV;
    WheelPicker wheelview;
    /**
     * Documents chosen for upload, shared by the picker result, the adapter and addSoaApi; the add
     * icon refuses new picks once it holds one, and only the first entry is attached.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    CertificateDocumentAdapter mCertificateDocumentAdapter;
    String mDocument1Name = "", mDocument1_64 = "";
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Replaced by each picker result in onActivityResult; their entries are copied into
     * mDocumentArrayList as CertificateDocumentModel objects.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices where the isTablet boolean resource is true keep
        // rotating.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_addsoa);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
        }
        // Must be created before setWheelView, which inflates its content into this dialog and
        // looks up the wheel and Done views inside it.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        setWheelView();
    }

    /**
     * Runs once from onCreate; a second call would append the three codes again and the list would
     * hold duplicates.
     */
    private void setWheelView() {
        currencyList.add("USD");
        currencyList.add("GBP");
        currencyList.add("EUR");

        View bottomsheetView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(bottomsheetView);
        View mView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = (TextView) mView.findViewById(R.id.doneTV);
        sheetTitleTV = (TextView) mView.findViewById(R.id.sheetTitleTV);
        wheelview = (WheelPicker) mView.findViewById(R.id.wheelview);
        // The wheel shows USD, GBP and EUR in that order, without wrapping around at the ends.
        wheelview.setData(currencyList);
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));

        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // The wheel position indexes straight into currencyList, so for example position 1
                // puts GBP into the currency field.
                currencyET.setText(currencyList.get(wheelview.getCurrentItemPosition()));
            }
        });
    }

    /**
     * ButterKnife routes clicks on all six bound views here, and the view id picks the action.
     */
    @OnClick({R.id.backTV, R.id.fromDateRL, R.id.toDateRL, R.id.addIV, R.id.currencyRL, R.id.saveTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                onBackPressed();
                break;
            case R.id.fromDateRL:
                // The string names which server-date field the dialog's OK button updates.
                mDatePickerDialog(mActivity, fromdateET, "strFromDate");
                break;
            case R.id.toDateRL:
                mDatePickerDialog(mActivity, todateET, "strToDate");
                break;
            case R.id.currencyRL:
                // The same sheet is reused, so only its title is set here and the wheel keeps its
                // last position.
                sheetTitleTV.setText(getText(R.string.currency));
                mBottomSheetDialog.show();
                break;
            case R.id.addIV:
                // Enforces the one-document limit: the pick flow starts only while the list is
                // empty, otherwise an alert explains the maximum.
                if (mDocumentArrayList.size() < 1) {
                    mToGrantPermission();
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_one_doc));
                }
                break;
            case R.id.saveTV:
                // The upload starts only after the required fields pass; valid shows its own alert
                // when one is empty.
                if (valid()) {
                    addSoaApi();
                }
                break;
        }
    }

    /**
     * Skips the system prompt when both storage permissions are already granted; otherwise the
     * outcome arrives in onRequestPermissionsResult.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            showGalleryBox();
        } else {
            mRequestPermission();
        }
    }

    /**
     * Both READ and WRITE must be granted; one of them alone counts as not granted.
     */
    private boolean mCheckPermission() {
        int res1 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int res2 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return (res1 == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED);
    }

    private void mRequestPermission() {
        // Request code 100 is the value onRequestPermissionsResult filters on.
        ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // The length checks guard an empty result array, which the platform delivers when the
            // request is interrupted; index 0 is READ and index 1 WRITE, matching the array order
            // in mRequestPermission.
            boolean reading = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writing = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!reading && writing) {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            } else {
                showGalleryBox();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled picker leaves the list and the adapter
        // untouched.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");

            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel mModel = new CertificateDocumentModel();
                // The id is the index inside this one picker result, so it restarts at 0 for every
                // pick instead of counting the whole list.
                mModel.setId(String.valueOf(i));    // document Number
                // Image names get a .png suffix and lose all spaces; a picked name "IMG 01"
                // becomes "IMG01.png".
                mModel.setDocumentName(((imageFiles.get(i).getName()) + ".png").replace(" ", ""));
                mModel.setDocumentPath(imageFiles.get(i).getPath());
                mDocumentArrayList.add(mModel);
            }
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK) {
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel mModel = new CertificateDocumentModel();
                mModel.setId(String.valueOf(i));    // document Number
                // File names keep their own extension and only lose spaces; addSoaApi later checks
                // this name for .pdf to choose the media type.
                mModel.setDocumentName((list.get(i).getName()).replace(" ", ""));
                mModel.setDocumentPath(list.get(i).getPath());
                mDocumentArrayList.add(mModel);
            }
            setAdapter();
        }

    }

    /**
     * Builds a fresh adapter over the shared list on every call, so each picker result redraws the
     * whole horizontal strip.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCertificateDocumentAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        recylerRV.setAdapter(mCertificateDocumentAdapter);
    }

    /**
     * Checks only the SOA number and both date fields; the currency may stay empty and is then
     * sent as an empty string. Each date field is filled in the same step as its server string, so
     * a filled field means strFromDate or strToDate is set as well.
     */
    private boolean valid() {
        if (soaET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterSoaNo));
            return false;
        }
        if (fromdateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterFromdate));
            return false;
        }
        if (todateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterTodate));
            return false;
        }
        return true;
    }

    private void addSoaApi() {
        // The progress dialog stays up until one of the two Retrofit callbacks hides it.
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // Every text field goes out as a text/plain part, taken from the form at the moment save
        // is pressed.
        RequestBody vessel_id = RequestBody.create(MediaType.parse("text/plain"), mVesselModel.getVesselId());
        RequestBody soa_no = RequestBody.create(MediaType.parse("text/plain"), soaET.getText().toString());
        RequestBody currency = RequestBody.create(MediaType.parse("text/plain"), currencyET.getText().toString());
        // These send the d-MM-yyyy form kept in strFromDate and strToDate, not the text shown in
        // the date fields, for example "5 March <year>".
        RequestBody from_date = RequestBody.create(MediaType.parse("text/plain"), strFromDate);
        RequestBody to_date = RequestBody.create(MediaType.parse("text/plain"), strToDate);
        // The keys are the multipart field names sent with the addSoa call.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vessel_id", vessel_id);
        map.put("soa_no", soa_no);
        map.put("currency", currency);
        map.put("from_date", from_date);
        map.put("to_date", to_date);

        // The array length follows the list size, which the one-document limit keeps at 0 or 1,
        // and only index 0 is filled; an empty list sends an empty array.
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[mDocumentArrayList.size()];
        if (mDocumentArrayList.size() > 0) {
            RequestBody surveyBody;
            String mMedia;
            if (mDocumentArrayList.get(0).getDocumentName().contains(".pdf")) {
                mMedia = "application/pdf";
            } else {
                mMedia = "image/*";
            }
            File mFile = new File(mDocumentArrayList.get(0).getDocumentPath());
            surveyBody = RequestBody.create(MediaType.parse(mMedia), mFile);
            // The file goes out under the part name document1 with the stored, space-free name as
            // its filename.
            surveyImagesParts[0] = MultipartBody.Part.createFormData("document1", mDocumentArrayList.get(0).getDocumentName(), surveyBody);
        }

        apiInterface.addSoa(map, surveyImagesParts).enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Retrofit gives no body for a non-2xx HTTP code, and that case is reported with
                // the slow-connection message.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.slowNetConnection));
                    return;
                }
                // Status 1 means success and opens the dialog that ends the screen with the
                // refresh result; any other status shows the server message and keeps the form
                // open for another try.
                if (response.body().getStatus() == 1) {
                    showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // Covers network errors and failures to read the reply; the form stays filled so
                // save can be pressed again.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.slowNetConnection));
            }
        });
    }

    private void executeApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject parameters = new JSONObject();
        if (mDocumentArrayList.size() > 0) {
            mDocument1_64 = mDocumentArrayList.get(0).getDocumentBase64();
            mDocument1Name = mDocumentArrayList.get(0).getDocumentName();
        }
        try {
            parameters.put("vessel_id", mVesselModel.getVesselId());
            parameters.put("soa_no", soaET.getText().toString());
            parameters.put("currency", currencyET.getText().toString());
            parameters.put("from_date", strFromDate);
            parameters.put("to_date", strToDate);
            parameters.put("document1", mDocument1_64);
            parameters.put("document_name1", mDocument1Name);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST, "https://root.shipping.example/Webservices/AddSoa.php",
                new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG,"******response*****"+response);
                try {
                    JSONObject mObject = new JSONObject(response);
                    if (mObject.getInt("status") == 1) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + mObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + mObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.hideProgressDialog();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return parameters.toString().getBytes();
            }
        }; // Close Request
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    //========================   Date Picker Dialog
    public void mDatePickerDialog(Activity mActivity, EditText getET, String stringType) {
        // The stringType argument names the field to update, "strFromDate" or "strToDate",
        // compared ignoring case; any other value changes only the visible text.
        final Dialog mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        // The PauseDialog style supplies the window animation used when the dialog opens and
        // closes.
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
        final Button btnOkey, btnCancel;
        btnOkey = (Button) mDialog.findViewById(R.id.btnOkey);
        btnCancel = (Button) mDialog.findViewById(R.id.btnCancel);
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
                // DatePicker months are zero-based, so adding one gives 1 to 12, the unpadded form
                // both month helpers expect.
                String mMonthValue = "" + (mDatePicker.getMonth() + 1);
                String mMonth, mDate, mYear, mOriginalDateFormat, mServerDateFormat;
                mMonth = "" + getMonthNameFromNumber(mMonthValue);
                mDate = "" + mDatePicker.getDayOfMonth();
                mYear = "" + mDatePicker.getYear();
                // For day 5 in the third month this gives "5 March <year>" for display and
                // "5-03-<year>" for the server; only the month is zero-padded, never the day.
                mOriginalDateFormat = mDate + " " + mMonth + " " + mYear;
                mServerDateFormat = mDate + "-" + getNumber(mMonthValue) + "-" + mYear;
                getET.setText(mOriginalDateFormat);
                if (stringType.equalsIgnoreCase("strFromDate")) {
                    strFromDate = mServerDateFormat;
                } else if (stringType.equalsIgnoreCase("strToDate")) {
                    strToDate = mServerDateFormat;
                }
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Matches only unpadded month numbers "1" to "12"; any other string, including "01", returns
     * null.
     */
    public String getMonthNameFromNumber(String numericMonth) {
        if (numericMonth.equals("1"))
            return "January";
        else if (numericMonth.equals("2"))
            return "February";
        else if (numericMonth.equals("3"))
            return "March";
        else if (numericMonth.equals("4"))
            return "April";
        else if (numericMonth.equals("5"))
            return "May";
        else if (numericMonth.equals("6"))
            return "June";
        else if (numericMonth.equals("7"))
            return "July";
        else if (numericMonth.equals("8"))
            return "August";
        else if (numericMonth.equals("9"))
            return "September";
        else if (numericMonth.equals("10"))
            return "October";
        else if (numericMonth.equals("11"))
            return "November";
        else if (numericMonth.equals("12"))
            return "December";
        else
            return null;
    }

    /**
     * Pads single-digit months to two characters for the server format; like
     * getMonthNameFromNumber it returns null for anything but "1" to "12".
     */
    public String getNumber(String numericMonth) {
        if (numericMonth.equals("1"))
            return "01";
        else if (numericMonth.equals("2"))
            return "02";
        else if (numericMonth.equals("3"))
            return "03";
        else if (numericMonth.equals("4"))
            return "04";
        else if (numericMonth.equals("5"))
            return "05";
        else if (numericMonth.equals("6"))
            return "06";
        else if (numericMonth.equals("7"))
            return "07";
        else if (numericMonth.equals("8"))
            return "08";
        else if (numericMonth.equals("9"))
            return "09";
        else if (numericMonth.equals("10"))
            return "10";
        else if (numericMonth.equals("11"))
            return "11";
        else if (numericMonth.equals("12"))
            return "12";
        else
            return null;
    }

    //========================   Alert Dialog
    private void showAlertDialogButtonAction(final Activity mActivity, String title, String msg) {
        // Back and outside touches are both disabled, so the button is the only way out; it ends
        // the screen with result code 101 and Data "refresh" for the caller.
        final Dialog mDialog = new Dialog(mActivity, R.style.PauseDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_alert);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = (TextView) mDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) mDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = (Button) mDialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(title);
        txtMessageTV.setText(msg);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("Data", "refresh");
                setResult(101, resultIntent);
                finish();
                // No enter animation and the bottom_down exit animation, the same transition
                // onBackPressed uses.
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        mDialog.show();
    }

    //========================   Method Call for onStop
    @Override
    protected void onStop() {
        super.onStop();
        // Closes the shared currency sheet so it is not left open while the activity is off
        // screen.
        mBottomSheetDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Uses the same result code 101 as the success path, with only the Data extra set to
        // "noRefresh"; the activity finishes directly without calling the superclass.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("Data", "noRefresh");
        setResult(101, resultIntent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    public void showGalleryBox() {
        // A cancelable dialog offering the two pick routes; each button closes it before starting
        // its picker.
        final Dialog mDialog = new Dialog(mActivity, R.style.PauseDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_gallery_pdf);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView txtTitleTV, txtMessageTV;
        Button galleryBT, pdfBT;
        txtTitleTV = (TextView) mDialog.findViewById(R.id.txtTitleTV);
        txtMessageTV = (TextView) mDialog.findViewById(R.id.txtMessageTV);
        galleryBT = (Button) mDialog.findViewById(R.id.galleryBT);
        pdfBT = (Button) mDialog.findViewById(R.id.pdfBT);

        txtTitleTV.setText(mActivity.getString(R.string.app_name));
        txtMessageTV.setText(getString(R.string.selectTypeOfDocument));
        galleryBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                openPhotoOption();
            }
        });
        pdfBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                openPdfOption();
            }
        });
        mDialog.show();
    }

    private void openPhotoOption() {
        // The one-document limit in onViewClicked keeps the list empty here, so num is 1 and the
        // picker allows a single image.
        int num = 1 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        // Only existing images can be chosen, because the picker's camera option is turned off.
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", num);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    private void openPdfOption() {
        // Computed the same way as in openPhotoOption, so the file picker also allows one file.
        int num = 1 - mDocumentArrayList.size();

        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", num);
        // The file picker lists only files with the pdf suffix.
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);

    }

}
