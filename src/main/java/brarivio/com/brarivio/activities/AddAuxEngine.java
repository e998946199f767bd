/*
 * Form for adding a record with a place, a note, a date and up to five attached documents for one
 * vessel, uploaded as one multipart request. The vessel id and a urlType string come from the
 * intent, and urlType picks which of six endpoints receives the upload. Attachments flow through a
 * chain: storage permission check, a dialog that chooses between the image and file pickers, and
 * onActivityResult, which adds the picks to mDocumentList and rebuilds the adapter. The adapter
 * then reports the chosen documents through getDocument into selectedList, and only those are
 * uploaded. The screen finishes with result code 101, and the "result" extra is true after the
 * result dialog or false after back.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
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

public class AddAuxEngine extends AppCompatActivity implements DocumentDataInterface {
    //region >>>>>>>>>>>>>>> VARIABLE
    AppCompatActivity mActivity = this;
    private static final String TAG = "AddAuxEngine";
    TextView backTV, deleteTV;
    EditText placeET, descriptionET, dateET;
    RelativeLayout dateRL;
    Button saveBT;
    ImageView addIV;
    RecyclerView recylerRV;
    DocumentAdapter documentAdapter;
    DocumentDataInterface mCallBack;
    String vesselId = "";
    /**
     * Holds every document picked so far and is shown by the adapter; it counts toward the limit
     * of five.
     */
    ArrayList<CertificateDocumentModel> mDocumentList = new ArrayList<>();
    /**
     * Both storage permissions are checked and requested together.
     */
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Documents the adapter reports as chosen; addapi uploads this list, not mDocumentList.
     */
    ArrayList<CertificateDocumentModel> selectedList = new ArrayList<>();
    String urlType = "";
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();


    //endregion

    //region >>>>>>>>>>>>>>> METHOD
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.addaux);
        mCallBack = this;
        setView();
        setClick();
        if (getIntent() != null) {
            // A missing extra gives null and replaces the empty-string default.
            vesselId = getIntent().getStringExtra("vesselID");
            urlType = getIntent().getStringExtra("urlType");
        }
    }

    private void setView() {
        backTV = findViewById(R.id.backTV);
        deleteTV = findViewById(R.id.deleteTV);
        placeET = findViewById(R.id.placeET);
        descriptionET = findViewById(R.id.descriptionET);
        dateET = findViewById(R.id.dateET);
        dateRL = findViewById(R.id.dateRL);
        addIV = findViewById(R.id.addIV);
        recylerRV = findViewById(R.id.recylerRV);
        saveBT = findViewById(R.id.saveBT);
        deleteTV.setVisibility(View.INVISIBLE);
    }

    private void setClick() {
        backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatePickerDialog(mActivity, dateET);
            }
        });
        addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mToGrantPermission();
            }
        });
        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Place and date are required, while the description may be left empty.
                if (placeET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Please enter place");
                } else if (dateET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Please select date");
                } else {
                    addapi();
                }
            }
        });
    }

    private void addapi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface mApiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // The array holds one part for each selected document; with no selection the request has
        // no file parts.
        MultipartBody.Part[] files = new MultipartBody.Part[selectedList.size()];
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), vesselId);
        RequestBody place = RequestBody.create(MediaType.parse("text/plain"), placeET.getText().toString());
        RequestBody note = RequestBody.create(MediaType.parse("text/plain"), descriptionET.getText().toString());
        RequestBody date = RequestBody.create(MediaType.parse("text/plain"), dateET.getText().toString());
        for (int i = 0; i < selectedList.size(); i++) {
            String document_type = "";
            if (selectedList.get(i).getDocumentName().contains(".pdf")) {
                document_type = "application/pdf";
            } else if (selectedList.get(i).getDocumentName().toLowerCase().endsWith(".xlsx")) {
                document_type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else {
                document_type = "image/*";
            }
            File mFile = new File(selectedList.get(i).getDocumentPath());
            RequestBody surveyBody = RequestBody.create(MediaType.parse(document_type), mFile);
            // Parts are named by their one-based position, so the third selected document is sent
            // as "document3".
            files[i] = MultipartBody.Part.createFormData("document".concat(String.valueOf(i + 1)), selectedList.get(i).getDocumentName(), surveyBody);

        }
        Call<RetroResponse> mCall = null;

        // The urlType match ignores case and maps each of the six names to its own endpoint. All
        // six share the same id, place, note, date and file arguments.
        if (urlType.equalsIgnoreCase("AuxiliaryMachine")) {
            mCall = mApiInterface.addAuxEngines(id, place, note, date, files);
        } else if (urlType.equalsIgnoreCase("ElectricalMachines")) {
            mCall = mApiInterface.AddElectricalMachine(id, place, note, date, files);
        } else if (urlType.equalsIgnoreCase("MainEngine")) {
            mCall = mApiInterface.AddMainEngine(id, place, note, date, files);
        } else if (urlType.equalsIgnoreCase("DeckStore")) {
            mCall = mApiInterface.AddDeckStore(id, place, note, date, files);
        } else if (urlType.equalsIgnoreCase("MiscEngine")) {
            mCall = mApiInterface.AddMiscEngine(id, place, note, date, files);
        } else if (urlType.equalsIgnoreCase("MovementStore")) {
            mCall = mApiInterface.AddMovementStore(id, place, note, date, files);
        }

        mCall.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(@NonNull Call<RetroResponse> call, @NonNull Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Logs the server message, or the HTTP code when there is no body.
                Log.e(TAG, "onResponse: " + (response.body() != null ? response.body().getMessage() : response.code()));
                if (response.body() != null && response.body().getStatus() == 1) {
                    // Both outcomes go through showResultDialog with code 101, so its dismiss
                    // button reports result true even after an error message.
                    showResultDialog(mActivity, response.body().getMessage(), 101);
                } else {
                    showResultDialog(mActivity, "Something went wrong", 101);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetroResponse> call, @NonNull Throwable t) {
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
     * Shows a custom dialog holding a DatePicker and, on OK, writes the chosen date into the given
     * field as day-MM-year. DatePicker months are zero-based, so index 2 becomes 3 and is padded
     * to "03". Day 5 stays unpadded, giving "5-03-" followed by the four-digit year.
     */
    public void mDatePickerDialog(Activity mActivity, EditText mEditText) {
        final Dialog mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;

        Button btnCancel = mDialog.findViewById(R.id.btnCancel);
        Button btnOkey = mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = mDialog.findViewById(R.id.mDatePicker);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        btnOkey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int month = mDatePicker.getMonth() + 1;
                String day = "" + mDatePicker.getDayOfMonth();
                String year = "" + mDatePicker.getYear();
                String date = day + "-" + getNumber("" + month) + "-" + year;
                mEditText.setText(date);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Pads month numbers given as strings: "1" through "9" gain a leading zero, and "10" through
     * "12" are returned unchanged. Any other string returns null.
     */
    public String getNumber(String number) {
        String valMonth = null;
        if (number.equals("1")) {
            valMonth = "01";
        } else if (number.equals("2")) {
            valMonth = "02";
        } else if (number.equals("3")) {
            valMonth = "03";
        } else if (number.equals("4")) {
            valMonth = "04";
        } else if (number.equals("5")) {
            valMonth = "05";
        } else if (number.equals("6")) {
            valMonth = "06";
        } else if (number.equals("7")) {
            valMonth = "07";
        } else if (number.equals("8")) {
            valMonth = "08";
        } else if (number.equals("9")) {
            valMonth = "09";
        } else if (number.equals("10")) {
            valMonth = "10";
        } else if (number.equals("11")) {
            valMonth = "11";
        } else if (number.equals("12")) {
            valMonth = "12";
        }
        return valMonth;
    }

    /**
     * Entry point for adding attachments. With permission granted, the chooser opens only while
     * fewer than five documents are listed. Without permission, a request is made, and its result
     * callback opens the chooser once both are granted.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            if (mDocumentList.size() < 5) {
                showGalleryBox();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_five_doc));
            }
        } else {
            mRequestPermission();
        }

    }

    private boolean mCheckPermission() {
        int read = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return read == PackageManager.PERMISSION_GRANTED &&
                write == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is the one onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, new String[]{
                READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
        }, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100 && grantResults.length > 0) {
            // The results are read in the order the permissions were requested: read first, then
            // write.
            boolean read = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean write = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (read && write) {
                showGalleryBox();
            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256: image picker, 1024: file picker
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            // Image picks get ".png" appended and their spaces removed, so "IMG 01" becomes
            // "IMG01.png".
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel model = new CertificateDocumentModel();
                // Ids are the index within this batch, so they restart at "0" for each pick and
                // can repeat across batches.
                model.setId(String.valueOf(i));
                String fileName = imageFiles.get(i).getName() + ".png";
                fileName = fileName.replace(" ", "");
                model.setDocumentName(fileName);
                model.setDocumentPath(imageFiles.get(i).getPath());
                Log.e(TAG, "onActivityResult:name " + fileName);
                mDocumentList.add(model);
            }
            // The adapter is rebuilt over the whole mDocumentList, not only the new picks.
            setAdapter();

        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {

            // File picks keep their own name, minus spaces, with no extension added.
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel model = new CertificateDocumentModel();
                model.setId(String.valueOf(i));
                String fileName = list.get(i).getName();
                fileName = fileName.replace(" ", "");
                model.setDocumentName(fileName);
                model.setDocumentPath(list.get(i).getPath());
                mDocumentList.add(model);
            }
            setAdapter();
        }

    }

    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        // Attachments are laid out as a horizontal strip.
        recylerRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        documentAdapter = new DocumentAdapter(mActivity, mCallBack, mDocumentList);
        recylerRV.setAdapter(documentAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back uses the same result code 101 as a finished upload; the caller can tell them apart
        // only by the "result" extra being false.
        Intent intent = new Intent();
        intent.putExtra("result", false);
        setResult(101, intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    public void getDocument(ArrayList<CertificateDocumentModel> documentList) {
        Log.e(TAG, "getDocument:size " + documentList.size());
        // The contents are replaced rather than the reference, so selectedList remains this
        // activity's own list holding the adapter's latest choice.
        if (selectedList.size() > 0) {
            selectedList.clear();
        }
        selectedList.addAll(documentList);

    }

    public void showResultDialog(Activity mActivity, String message, int requestCode) {
        // The dialog cannot be cancelled by touch or back, so its dismiss button is the only way
        // out. That button sets the result and finishes the activity.
        final Dialog mAlertDialog = new Dialog(mActivity, R.style.PauseDialog);
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlertDialog.setContentView(R.layout.dialog_alert);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView txtTitle = mAlertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = mAlertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = mAlertDialog.findViewById(R.id.btnDismiss);


        txtTitle.setText(mActivity.getString(R.string.app_name));
        txtMessage.setText(message);

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("result", true);
                mActivity.setResult(requestCode, intent);
                mActivity.finish();
                mActivity.overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        mAlertDialog.show();
    }

    /**
     * Lets the user choose between the image picker and the pdf/xlsx file picker; each choice
     * closes this dialog before launching its picker.
     */
    public void showGalleryBox() {
        final Dialog mAlertDialog = new Dialog(mActivity, R.style.PauseDialog);
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlertDialog.setContentView(R.layout.dialog_gallery_pdf);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView txtTitle = mAlertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = mAlertDialog.findViewById(R.id.txtMessageTV);
        Button galleryBT = mAlertDialog.findViewById(R.id.galleryBT);
        Button pdfBT = mAlertDialog.findViewById(R.id.pdfBT);


        txtTitle.setText(mActivity.getString(R.string.app_name));
        txtMessage.setText(getString(R.string.selectTypeOfDocument));

        galleryBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                openPhotoOption();
            }
        });
        pdfBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                openPdfOption();
            }
        });
        mAlertDialog.show();
    }




    private void openPhotoOption() {
        // Limits the picker to the remaining slots, so with three documents already listed only
        // two more can be chosen.
        int maxsize = 5 - mDocumentList.size();
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", true);
        intent.putExtra("MaxNumber", maxsize);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    private void openPdfOption() {
        int maxsize = 5 - mDocumentList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", maxsize);
        // Restricts the file picker to pdf and xlsx files, matching the MIME types set in addapi.
        intent.putExtra("Suffix", new String[]{"pdf", "xlsx"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }

    //endregion
}
