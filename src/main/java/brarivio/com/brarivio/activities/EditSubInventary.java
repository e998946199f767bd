/*
 * Edits one existing sub-inventory record passed in through the launching Intent: it prefills
 * place, description, date and up to five attached documents, lets the user add images or PDFs
 * through a file-picker library, and sends either an update or a delete request chosen by the
 * urlType extra. mDocumentList holds what is shown and is filled by setView and onActivityResult.
 * selectedList is written only by the getDocument callback handed to the adapter, and it is the
 * only source addapi reads when building uploads. onCreate must read the extras before setView,
 * because setView dereferences modal. Every exit path calls setResult with code 101.
 */
package brarivio.com.brarivio.activities;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.annotation.Nullable;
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
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.InventoryDocumentAdpater;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.subinventary.Datum;
import brarivio.com.brarivio.beans.subinventary.SubInventaryModal;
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

/**
 * Implements DocumentDataInterface so the activity itself can be handed to
 * InventoryDocumentAdpater as the callback that receives the current document list.
 */
public class EditSubInventary extends AppCompatActivity  implements DocumentDataInterface {
    private static final String TAG = "EditSubInventary";
    TextView backTV, deleteTV;
    /**
     * Kept as a field so anonymous listeners and Retrofit callbacks can reach the activity as a
     * context without qualifying this.
     */
    AppCompatActivity mActivity = this;
    EditText placeET, descriptionET, dateET;
    Button saveBT;
    SubInventaryModal modal;
    RelativeLayout dateRL;
    ImageView addIV;
    String vesselId = "";
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Documents last delivered through getDocument; addapi turns exactly these into request parts,
     * numbered by their index here.
     */
    ArrayList<CertificateDocumentModel> selectedList = new ArrayList<>();
    /**
     * Set to this in onCreate before setView runs, because setView may call setAdapter, which
     * passes this reference to the adapter.
     */
    DocumentDataInterface mCallBack;
    /**
     * Chooses the endpoint family; deleteApi and addapi compare it case-insensitively against the
     * same six names.
     */
    String urlType = "";
    InventoryDocumentAdpater documentAdapter;
    RecyclerView recylerRV;
    /**
     * Everything displayed in the recycler: server documents read from modal plus newly picked
     * files. Its size drives the five-document cap and the picker's MaxNumber.
     */
    ArrayList<CertificateDocumentModel> mDocumentList=new ArrayList<>();
    ArrayList<ImageFile> imageFiles=new ArrayList<>();
    ArrayList<NormalFile> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets (per the isTablet resource boolean) may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.addaux);
        mCallBack=this;
        if (getIntent()!=null){
            vesselId=getIntent().getStringExtra("vesselID");
            urlType = getIntent().getStringExtra("urlType");
            // setView reads modal.getData().get(0) unconditionally, so the caller must supply a
            // modal with at least one Datum.
            modal=(SubInventaryModal)getIntent().getSerializableExtra("modal");
        }
        // setView must run first so that the views setClick attaches listeners to have already
        // been looked up.
        setView();
        setClick();
        Log.e(TAG, "onCreate:urlType "+urlType );

    }

    private void setView(){
        backTV = findViewById(R.id.backTV);
        deleteTV = findViewById(R.id.deleteTV);
        placeET = findViewById(R.id.placeET);
        descriptionET = findViewById(R.id.descriptionET);
        dateET = findViewById(R.id.dateET);
        dateRL = findViewById(R.id.dateRL);
        addIV = findViewById(R.id.addIV);
        recylerRV = findViewById(R.id.recylerRV);
        saveBT = findViewById(R.id.saveBT);
        // Edit mode differs from adding a record: delete is shown and the save button is
        // relabelled as update.
        deleteTV.setVisibility(View.VISIBLE);
        saveBT.setVisibility(View.VISIBLE);
        saveBT.setText(getString(R.string.update));
        descriptionET.setText(modal.getData().get(0).getDescription());
        placeET.setText(modal.getData().get(0).getPlace());
        dateET.setText(modal.getData().get(0).getInventoryDate());
        // Moves the cursor to the end of the prefilled place text.
        placeET.setSelection(modal.getData().get(0).getPlace().length());

            // Each of the five server slots becomes a list entry only when its path is non-empty.
            // Position and param remember the slot, so if only document1 and document3 are set,
            // the list holds two entries with positions 1 and 3.
            if (!modal.getData().get(0).getDocument1().equalsIgnoreCase("")){
                CertificateDocumentModel mCertificateDocumentModel=new CertificateDocumentModel();
                mCertificateDocumentModel.setDocumentPath(modal.getData().get(0).getDocument1());
                mCertificateDocumentModel.setDocumentName(modal.getData().get(0).getDocument1name());
                mCertificateDocumentModel.setDocumentPosition(1);
                mCertificateDocumentModel.setDocumentParam("document1");
                mDocumentList.add(mCertificateDocumentModel);
            }
            if (!modal.getData().get(0).getDocument2().equalsIgnoreCase("")){
                CertificateDocumentModel mCertificateDocumentModel=new CertificateDocumentModel();
                mCertificateDocumentModel.setDocumentPath(modal.getData().get(0).getDocument2());
                mCertificateDocumentModel.setDocumentName(modal.getData().get(0).getDocument2name());
                mCertificateDocumentModel.setDocumentPosition(2);
                mCertificateDocumentModel.setDocumentParam("document2");
                mDocumentList.add(mCertificateDocumentModel);
            }
        if (!modal.getData().get(0).getDocument3().equalsIgnoreCase("")){
            CertificateDocumentModel mCertificateDocumentModel=new CertificateDocumentModel();
            mCertificateDocumentModel.setDocumentPath(modal.getData().get(0).getDocument3());
            mCertificateDocumentModel.setDocumentName(modal.getData().get(0).getDocument3name());
            mCertificateDocumentModel.setDocumentPosition(3);
            mCertificateDocumentModel.setDocumentParam("document3");
            mDocumentList.add(mCertificateDocumentModel);
        }
        if (!modal.getData().get(0).getDocument4().equalsIgnoreCase("")){
            CertificateDocumentModel mCertificateDocumentModel=new CertificateDocumentModel();
            mCertificateDocumentModel.setDocumentPath(modal.getData().get(0).getDocument4());
            mCertificateDocumentModel.setDocumentName(modal.getData().get(0).getDocument4name());
            mCertificateDocumentModel.setDocumentPosition(4);
            mCertificateDocumentModel.setDocumentParam("document4");
            mDocumentList.add(mCertificateDocumentModel);
        }
        if (!modal.getData().get(0).getDocument5().equalsIgnoreCase("")){
            CertificateDocumentModel mCertificateDocumentModel=new CertificateDocumentModel();
            mCertificateDocumentModel.setDocumentPath(modal.getData().get(0).getDocument5());
            mCertificateDocumentModel.setDocumentName(modal.getData().get(0).getDocument5name());
            mCertificateDocumentModel.setDocumentPosition(5);
            mCertificateDocumentModel.setDocumentParam("document5");
            mDocumentList.add(mCertificateDocumentModel);
        }
            // When the record has no documents the adapter is not created here; onActivityResult
            // creates it after the first pick.
            if (mDocumentList.size()>0)
                setAdapter();

    }

    private void setClick(){
        backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        dateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen date is written straight into dateET as text.
                mDatePickerDialog(mActivity, dateET);
            }
        });
        addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the chooser goes through the storage-permission check and the
                // five-document cap.
                mToGrantPermission();
            }
        });
        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order place, description, date, and only the first
                // empty one is reported. The test is against the exact empty string, so text made
                // only of spaces passes.
                if (placeET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Please enter place");
                } else if (descriptionET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Please enter description");
                } else if (dateET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, "Please select date");
                } else {
                    addapi();
                }
            }
        });
        deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent on a single tap.
                deleteApi();
            }
        });
    }

    /**
     * Sends the record id as a text/plain part to one of six delete endpoints picked by urlType.
     * Whatever the outcome, the result dialog's OK button finishes the activity with delete set to
     * true.
     */
    private void deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface mApiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // The id comes from the first Datum in modal, the same one setView displayed.
        RequestBody auxiliaryID = RequestBody.create(MediaType.parse("text/plain"), modal.getData().get(0).getId());
        Call<RetroResponse> call = null;
        if (urlType.equalsIgnoreCase("AuxiliaryMachine")) {
          call= mApiInterface.deleteAuxiliaryMachine(auxiliaryID);
        }
        else if (urlType.equalsIgnoreCase("ElectricalMachines")) {
            call= mApiInterface.deleteElectricalMachine(auxiliaryID);
        }
        else if (urlType.equalsIgnoreCase("MainEngine")) {
            call= mApiInterface.deleteMainEngine(auxiliaryID);
        }
        else if (urlType.equalsIgnoreCase("DeckStore")) {
            call= mApiInterface.deleteDeckStore(auxiliaryID);
        }

        else if (urlType.equalsIgnoreCase("MiscEngine")) {
            call= mApiInterface.deleteMiscEngine(auxiliaryID);
        }

        else if (urlType.equalsIgnoreCase("MovementStore")) {
            call= mApiInterface.deleteMovementStore(auxiliaryID);
        }

        // Retrofit runs the request asynchronously and delivers the callbacks on the main thread;
        // the progress dialog is hidden on both paths before any dialog is shown.
        call.enqueue(new Callback<RetroResponse>() {
                         @Override
                         public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                             AlertDialogManager.hideProgressDialog();
                             Log.e(TAG, "onResponse: " + (response.body() != null ? response.body().getMessage() : response.code()));
                             // Success means a non-null body with status 1. A null body, for
                             // example from an HTTP error, or any other status shows the generic
                             // message instead of the server's.
                             if (response.body() != null && response.body().getStatus() == 1) {
                                 showResultDialog(mActivity, response.body().getMessage());
                             } else {
                                 showResultDialog(mActivity, "Something went wrong");
                             }
                         }

                         @Override
                         public void onFailure(Call<RetroResponse> call, Throwable t) {
                             AlertDialogManager.hideProgressDialog();
                             t.printStackTrace();
                             showResultDialog(mActivity, "Something went wrong");
                         }
                     }
        );
    }

    /**
     * Builds text parts for the id, the vessel id, place, description and date, then turns each
     * entry of selectedList into either a text part or a file part, and calls the edit endpoint
     * chosen by urlType. The vessel id is taken from modal, not from the vesselID extra.
     */
    private void addapi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface mApiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // Sized to selectedList, but slot i receives a part only when entry i is a local file, so
        // slots for server documents stay null.
        MultipartBody.Part document1[] = new MultipartBody.Part[selectedList.size()];
        MultipartBody.Part document2[] = new MultipartBody.Part[selectedList.size()];
        RequestBody auxiliaryID = RequestBody.create(MediaType.parse("text/plain"), modal.getData().get(0).getId());
        RequestBody vesselID = RequestBody.create(MediaType.parse("text/plain"), modal.getData().get(0).getVesselId());
        RequestBody Place = RequestBody.create(MediaType.parse("text/plain"), placeET.getText().toString());
        RequestBody Description = RequestBody.create(MediaType.parse("text/plain"), descriptionET.getText().toString());
        RequestBody date = RequestBody.create(MediaType.parse("text/plain"), dateET.getText().toString());
        Call<RetroResponse> call = null;
        Map<String, RequestBody> photos = new HashMap<>();
        for (int i = 0; i < selectedList.size(); i++) {
            RequestBody requestFile;
            MultipartBody.Part photo;


            // Defaults to an image upload. It switches to PDF when the name contains ".pdf"
            // anywhere, so "report.pdf" is sent as application/pdf.
            String contentType = "image/*";
            String extentionType=".png";
            if (selectedList.get(i).getDocumentName().contains(".pdf")){
                contentType ="application/pdf";
                extentionType=".pdf";
            }

            // Documents already on the server are sent back as their URL instead of a file upload
            if (selectedList.get(i).getDocumentPath().contains("http")) {

                // The existing URL goes into the photos map under a slot key taken from the
                // entry's index, not from its documentPosition; the second entry of selectedList
                // becomes "document2".
                requestFile = RequestBody.create(MediaType.parse("text/plain"), selectedList.get(i).getDocumentPath());
                photos.put("document"+String.valueOf(i+1),  requestFile);
                photo = MultipartBody.Part.createFormData("document"+String.valueOf(i+1), String.valueOf(i+1)+extentionType, requestFile);
                document2[i] = photo;
            } else {
                // A picker path is treated as a local file; its bytes are read only when OkHttp
                // writes the request body during the call.
                File file = new File(selectedList.get(i).getDocumentPath());
                requestFile = RequestBody.create(MediaType.parse(contentType), file);
                // The multipart filename is the display name, from which onActivityResult has
                // already removed spaces.
                photo = MultipartBody.Part.createFormData("document"+String.valueOf(i+1),selectedList.get(i).getDocumentName(), requestFile);
                document1[i] = photo;
            }
        }
        // Each edit endpoint receives the same seven arguments; only the endpoint differs between
        // the six urlType names.
        if (urlType.equalsIgnoreCase("AuxiliaryMachine")) {
            call = mApiInterface.EditAuxiliaryMachine(auxiliaryID, vesselID, Place, Description, date, photos,document1);
        } else if (urlType.equalsIgnoreCase("ElectricalMachines")) {
            call = mApiInterface.editElectricalMachine(auxiliaryID, vesselID, Place, Description, date, photos,document1);

        } else if (urlType.equalsIgnoreCase("MainEngine")) {
            call = mApiInterface.editMainEngine(auxiliaryID, vesselID, Place, Description, date, photos,document1);

        } else if (urlType.equalsIgnoreCase("DeckStore")) {
            call = mApiInterface.editDeckStore(auxiliaryID, vesselID, Place, Description, date, photos,document1);

        }
        else if (urlType.equalsIgnoreCase("MiscEngine")) {
            call = mApiInterface.editMiscEngine(auxiliaryID, vesselID, Place, Description, date, photos,document1);

        }

        else if (urlType.equalsIgnoreCase("MovementStore")) {
            call = mApiInterface.editMovementStore(auxiliaryID, vesselID, Place, Description, date, photos,document1);

        }
        call.enqueue(new Callback<RetroResponse>() {
                         @Override
                         public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                             AlertDialogManager.hideProgressDialog();
                             Log.e(TAG, "onResponse: " + (response.body() != null ? response.body().getMessage() : response.code()));
                             if (response.body() != null && response.body().getStatus() == 1) {
                                 // The server's message is shown on success, and both outcomes
                                 // pass code 101, the same result code this activity sets
                                 // elsewhere.
                                 AlertDialogManager.showResultDialog(mActivity, response.body().getMessage(), 101);

                             } else {
                                 AlertDialogManager.showResultDialog(mActivity, "Something went wrong", 101);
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
                     }
        );

    }

    @SuppressLint("WrongConstant")
    public void mDatePickerDialog(Activity mActivity, EditText editText) {

        Dialog mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
        Button btnCancel = mDialog.findViewById(R.id.btnCancel);
        Button btnOkey = mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = mDialog.findViewById(R.id.mDatePicker);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDialog.dismiss();
            }
        });
        btnOkey.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, so index 0 becomes 1 before padding.
                int mMonth = mDatePicker.getMonth() + 1;
                String mDay = "" + mDatePicker.getDayOfMonth();
                String mYear = "" + mDatePicker.getYear();
                String DOB = mDay + "-" + getNumber("" + mMonth) + "-" + mYear;
                editText.setText(DOB);
                mDialog.dismiss();
            }
        });
        mDialog.show();


    }

    /**
     * Zero-pads "1" through "9" to two digits and returns "10", "11" and "12" unchanged. Any other
     * string returns null; mDatePickerDialog only passes 1 to 12.
     */
    public String getNumber(String num) {
        if (num.equals("1")) {
            return "01";
        } else if (num.equals("2")) {
            return "02";
        } else if (num.equals("3")) {
            return "03";
        } else if (num.equals("4")) {
            return "04";
        } else if (num.equals("5")) {
            return "05";
        } else if (num.equals("6")) {
            return "06";
        } else if (num.equals("7")) {
            return "07";
        } else if (num.equals("8")) {
            return "08";
        } else if (num.equals("9")) {
            return "09";
        } else if (num.equals("10")) {
            return "10";
        } else if (num.equals("11")) {
            return "11";
        } else if (num.equals("12")) {
            return "12";
        }
        return null;
    }

    /**
     * With both storage permissions granted, the chooser opens only while fewer than five
     * documents are listed, matching the five server slots document1 to document5. Otherwise the
     * permissions are requested and the flow continues in onRequestPermissionsResult.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            if (mDocumentList.size()<5){
                showGalleryBox();
            }
            else {
                AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.maximum_five_doc));
            }

        } else {
            mRequestPermission();
        }
    }

    private boolean mCheckPermission() {
        // Both read and write storage access must be granted for the picker to open.
        int readstorage = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int writestorage = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return readstorage == PackageManager.PERMISSION_GRANTED &&
                writestorage == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is what onRequestPermissionsResult matches to recognise this request.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results follow the order of the request array: index 0 is read storage and index 1 is
        // write storage. When both are granted, the chooser opens at once.
        if (requestCode == 100 && grantResults.length > 0) {
            boolean readstorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writestorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (readstorage && writestorage) {
                showGalleryBox();
            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image becomes a model whose name has ".png" appended and then all spaces
        // removed, so "IMG 01" becomes "IMG01.png". Ids restart at 0 for each batch, so they are
        // not unique across picks.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel mCertificateDocumentModel = new CertificateDocumentModel();
                mCertificateDocumentModel.setId(String.valueOf(i));
                String name =(imageFiles.get(i).getName()+".png").replace(" ", "");
                mCertificateDocumentModel.setDocumentName(name);
                mCertificateDocumentModel.setDocumentPath(imageFiles.get(i).getPath());
                Log.e(TAG,"onActivityResult:name "+name);
                mDocumentList.add(mCertificateDocumentModel);
            }

            // The list has grown, so the adapter is rebuilt over the same mDocumentList.
            setAdapter();
        }
        else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            // PDF names keep their own extension, minus spaces, so addapi later sees ".pdf" in the
            // name and sends application/pdf.
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel mCertificateDocumentModel = new CertificateDocumentModel();
                mCertificateDocumentModel.setId(String.valueOf(i));
                mCertificateDocumentModel.setDocumentName(list.get(i).getName().replace(" ",""));
                mCertificateDocumentModel.setDocumentPath(list.get(i).getPath());
                mDocumentList.add( mCertificateDocumentModel);
            }
            setAdapter();
        }

    }
    /**
     * Shows the documents in a horizontal row, creating a fresh adapter on every call. The adapter
     * receives mCallBack, which is the activity's own getDocument.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(EditSubInventary.this, LinearLayoutManager.HORIZONTAL, false));
        documentAdapter = new InventoryDocumentAdpater(mActivity, mCallBack, mDocumentList);
        recylerRV.setAdapter(documentAdapter);
    }

    @Override
    public void onBackPressed() {
        // Leaving without saving reports result false with code 101 and sets no delete flag, then
        // slides out with the bottom_down animation.
        Intent intent = new Intent();
        intent.putExtra("result", false);
        setResult(101, intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    public void getDocument(ArrayList<CertificateDocumentModel> documentList) {
        Log.e(TAG,"getDocument:size "+documentList.size());

        if (selectedList.size() > 0) {
            selectedList.clear();
        }
        selectedList.addAll(documentList);
    }
    /**
     * The dialog cannot be cancelled, so only OK closes it. OK returns delete=true with code 101
     * and finishes the activity, and deleteApi uses it for both success and failure.
     */
    public void showResultDialog(Activity mActivity, String message) {
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtdialog_title = dialog.findViewById(R.id.txtTitleTV);
        TextView txtdialog_msg = dialog.findViewById(R.id.txtMessageTV);
        Button btn_dialog_ok = dialog.findViewById(R.id.btnDismiss);
        txtdialog_title.setText(mActivity.getString(R.string.app_name));
        txtdialog_msg.setText(message);
        btn_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("delete", true);
                mActivity.setResult(101, intent);
                mActivity.finish();
                mActivity.overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        dialog.show();
    }
    /**
     * Lets the user choose between the image picker and the PDF picker; the dialog is dismissed
     * before the chosen picker starts, and tapping outside cancels it.
     */
    public void showGalleryBox() {
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gallery_pdf);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtdialog_title = dialog.findViewById(R.id.txtTitleTV);
        TextView txtdialog_msg = dialog.findViewById(R.id.txtMessageTV);
        Button galleryBT = dialog.findViewById(R.id.galleryBT);
        Button pdfBT = dialog.findViewById(R.id.pdfBT);
        txtdialog_title.setText(mActivity.getString(R.string.app_name));
        txtdialog_msg.setText(getString(R.string.selectTypeOfDocument));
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

        // Remaining free slots out of five: with three documents already listed, the picker allows
        // two more.
        int maxNumber = 5-mDocumentList.size();
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", true);
        intent.putExtra("MaxNumber", maxNumber);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }
    private void openPdfOption() {
        int maxNumber = 5-mDocumentList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", maxNumber);
        // The suffix filter limits the file picker to files ending in pdf.
        String[] pdf = {"pdf"};
        intent.putExtra("Suffix", pdf);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);


    }

}
