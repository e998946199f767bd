/*
 * Collects a plan number, plan name, description and up to two attached images or PDFs for the
 * vessel passed in the "MODEL" extra, then uploads them. Tapping the add icon checks storage
 * permissions, offers a gallery-or-PDF dialog and launches a picker. Each picker result is
 * appended to mDocumentArrayList, and the horizontal list is rebuilt. Tapping save validates the
 * three text fields and sends a Retrofit multipart request. On success, a non-cancellable dialog
 * closes the screen and sets Constant.isRefresh. A Volley JSON request that carries the documents
 * as Base64 text is built from the fields filled by setDataforDocuments.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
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
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.VesselModel;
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

public class AddPlanManual_Activity extends AppCompatActivity {
    private static final String TAG = "AddPlanManual_Activity";
    Activity mActivity = AddPlanManual_Activity.this;
    @BindView(R.id.deleteTV)
    TextView deleteTV;
    @BindView(R.id.imgAddCertificateIV)
    ImageView imgAddCertificateIV;
    @BindView(R.id.plannoET)
    EditText plannoET;
    @BindView(R.id.planNameET)
    EditText planNameET;
    @BindView(R.id.descriptionET)
    EditText descriptionET;
    @BindView(R.id.mDocumentRecyclerView)
    RecyclerView mDocumentRecyclerView;
    @BindView(R.id.redBT)
    Button redBT;
    /**
     * Adapter is replaced by a new instance on every setAdapter call, always over
     * mDocumentArrayList itself.
     */
    CertificateDocumentAdapter mCertificateDocumentAdapter;
    /**
     * Shared document list, read by the upload, the limit checks and the adapter. The add button
     * proceeds only while it holds fewer than two entries, and the pickers are told to allow 2
     * minus its size.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    /**
     * These four fields are filled by setDataforDocuments and read only by addPlans_Manual; the
     * "Path" fields receive Base64 text, not file paths.
     */
    private String mDocumentName1;
    private String mDocumentName2;
    private String mDocumentPath1;
    private String mDocumentPath2;
    /**
     * Both storage permissions must be granted before the document dialog opens; they are
     * requested together under request code 100.
     */
    private String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    TextView txtBackTV;
    /**
     * Supplies the vessel id sent with the plan; it comes from the serializable "MODEL" intent
     * extra.
     */
    VesselModel mVesselModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_plans_manual);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it dereferences redBT, which is null until binding.
        setViewId();
        // deleteTV is reused from the shared layout as the save button, so its label is replaced.
        deleteTV.setText(getText(R.string.save));
        if (getIntent() != null) {
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
        }
        Log.e(TAG, "onCreate: "+mVesselModel.getUserId() );
    }


    private void setViewId() {
        txtBackTV = findViewById(R.id.txtBackTV);
        // The layout's red button has no role on this screen.
        redBT.setVisibility(View.GONE);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @OnClick({R.id.txtBackTV, R.id.deleteTV, R.id.imgAddCertificateIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtBackTV:
                onBackPressed();
                break;
            case R.id.deleteTV:
                // Refreshes the name/Base64 fields before validation; the multipart upload below
                // reads mDocumentArrayList directly instead.
                setDataforDocuments();
                // Fields are checked in order and only the first empty one is reported; only
                // exactly empty text fails, so whitespace-only input passes.
                if (plannoET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_plan_no));
                } else if (planNameET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_plane_name));
                } else if (descriptionET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_plan_description));

                } else {
                    addMultipartAPI();
                }
                break;
            case R.id.imgAddCertificateIV:
                // With two documents attached, no picker opens; with zero or one, the permission
                // check decides whether the dialog shows.
                if (mDocumentArrayList.size() < 2) {
                    mToGrantPermission();
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "You can upload only two documents");
                }
                break;
        }
    }

    private void addMultipartAPI() {
        // The progress dialog opened here is hidden in both onResponse and onFailure.
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        RequestBody vesselId = RequestBody.create(MediaType.parse("text/plain"), mVesselModel.getVesselId());
        RequestBody planno = RequestBody.create(MediaType.parse("text/plain"), plannoET.getText().toString());
        RequestBody planName = RequestBody.create(MediaType.parse("text/plain"), planNameET.getText().toString());
        RequestBody decription = RequestBody.create(MediaType.parse("text/plain"), descriptionET.getText().toString());

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vessel_id", vesselId);
        map.put("plan_no", planno);
        map.put("plan_name", planName);
        map.put("description", decription);
        int pos =0;
        String type = "";
        // One file part per attached document; with no documents, the array is empty and only the
        // four text fields are sent.
        MultipartBody.Part[] uploadImagesSec = new MultipartBody.Part[mDocumentArrayList.size()];
        for (int index = 0; index < mDocumentArrayList.size(); index++) {
            if (mDocumentArrayList.get(index).getDocumentName().contains(".pdf")){
                type = "application/pdf";
            } else {
                type = "image/*";
            }
            File file = new File(mDocumentArrayList.get(index).getDocumentPath());
            RequestBody surveyBody = RequestBody.create(MediaType.parse(type), file);
            // form fields are numbered from 1: document1, document2
            pos = index+1;
            // For example, the second entry named "deck.png" becomes form field "document2" with
            // file name "deck.png" and its file as the body.
            uploadImagesSec[index] = MultipartBody.Part.createFormData("document" + pos, mDocumentArrayList.get(index).getDocumentName(), surveyBody);
        }

        // The request runs asynchronously, and Retrofit delivers the callbacks on the main thread,
        // so they can touch dialogs directly.
        apiInterface.addPlans(map, uploadImagesSec).enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Only status 1 counts as success and leads to the closing dialog. Any other
                // status shows the server message, and a null body shows the fixed retry text.
                if (response.body() != null && response.body().getStatus() == 1) {
                    showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage());

                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body() != null ? response.body().getMessage() : "Plan could not be saved. Please try again.");
                }

            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // Logs, hides the progress dialog and shows an alert, so the user stays on the filled form.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Plan could not be saved. Please try again.");
            }
        });
    }

    /**
     * With one document, the second name and value are set to empty strings. With zero documents,
     * no branch runs, so the fields keep their previous values, which are null on first use.
     */
    private void setDataforDocuments() {
        if (mDocumentArrayList.size() == 1) {
            mDocumentName1 = mDocumentArrayList.get(0).getDocumentName();
            mDocumentPath1 = mDocumentArrayList.get(0).getDocumentBase64();
            mDocumentName2 = "";
            mDocumentPath2 = "";
        } else if (mDocumentArrayList.size() == 2) {
            mDocumentName1 = mDocumentArrayList.get(0).getDocumentName();
            mDocumentPath1 = mDocumentArrayList.get(0).getDocumentBase64();
            mDocumentName2 = mDocumentArrayList.get(1).getDocumentName();
            mDocumentPath2 = mDocumentArrayList.get(1).getDocumentBase64();
        }
        Log.e(TAG, "setDataforDocuments: " + mDocumentPath1);
    }

    /**
     * Opens the document dialog at once when permitted; otherwise the dialog opens later from
     * onRequestPermissionsResult if the user grants both.
     */
    private void mToGrantPermission() {
        if (mCheckPermission()) {
            showGalleryBox();
        } else {
            mRequestPermission();
        }

    }

    private boolean mCheckPermission() {
        int first = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int secon = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        // Both permissions must be granted; one alone returns false.
        return (first == PackageManager.PERMISSION_GRANTED && secon == PackageManager.PERMISSION_GRANTED);
    }

    private void mRequestPermission() {
        ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // The result indexes follow the order of the request array: index 0 is read storage and
        // index 1 is write storage.
        if (requestCode == 100 && grantResults.length > 0) {
            // firstGranted and secondGranted are true when the permission was granted.
            boolean firstGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean secondGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            // If either is refused, a toast is shown and no dialog opens.
            if (firstGranted && secondGranted) {
                showGalleryBox();
            } else {
                // permission denied
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens a system file chooser whose result comes back under request code 505 and is handled in
     * onActivityResult.
     */
    private void mOpenInternalStorage() {
        String[] mimeTypes = {"text/plain", "application/pdf"};
        Intent intentREad = new Intent(Intent.ACTION_GET_CONTENT);
        String mimeTypeStr = "";
        for (String mimeType : mimeTypes) {
            mimeTypeStr += mimeType + "|";
        }
        // The loop builds "text/plain|application/pdf|", and the substring drops the trailing "|"
        // to give "text/plain|application/pdf".
        intentREad.setType(mimeTypeStr.substring(0, mimeTypeStr.length() - 1));
        intentREad.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intentREad, "Select a File to Upload"), 505);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picker results: ".png" is appended to each name and spaces are removed, so "my
        // photo" becomes "myphoto.png". The id is the index within this batch, so ids restart at 0
        // on each pick.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int index = 0; index < imageFiles.size(); index++) {
                CertificateDocumentModel mOtherDocumentModel = new CertificateDocumentModel();
                mOtherDocumentModel.setId(String.valueOf(index));
                String mFilename1 = imageFiles.get(index).getName() + ".png";
                String mFilename2 = mFilename1.replace(" ", "");
                mOtherDocumentModel.setDocumentName(mFilename2);
                mOtherDocumentModel.setDocumentPath(imageFiles.get(index).getPath());
                Log.e(TAG, "onActivityResult:name " + mFilename2);
                mDocumentArrayList.add(mOtherDocumentModel);
            }
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK) {
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int index = 0; index < list.size(); index++) {
                CertificateDocumentModel mOtherDocumentModel = new CertificateDocumentModel();
                mOtherDocumentModel.setId(String.valueOf(index));
                mOtherDocumentModel.setDocumentName(list.get(index).getName().replace(" ", ""));
                mOtherDocumentModel.setDocumentPath(list.get(index).getPath());
                mDocumentArrayList.add(mOtherDocumentModel);
            }

            setAdapter();
        }
        // This is a separate if rather than an else-if, so code 505 is checked independently of
        // the picker codes.
        if (requestCode == 505 && resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                // Spaces in the URI path become underscores; the path is stored as the document
                // path that the multipart upload turns into a File.
                String myFilePath = uri.getPath().replace(" ", "_");
                String uriString = uri.getLastPathSegment();
                InputStream inputStream = getContentResolver().openInputStream(uri);
                // The whole file is read into memory, and both the raw bytes and their Base64 form
                // are kept on the model.
                byte[] fileBytes = getBytes(inputStream);
                CertificateDocumentModel mOtherDocumentModel = new CertificateDocumentModel();
                mOtherDocumentModel.setId("11");
                String mFilename1 = getFileName(uri);
                String mFilename2 = mFilename1.replace(" ", "");
                mOtherDocumentModel.setDocumentName(mFilename2);
                mOtherDocumentModel.setByteArray(fileBytes);
                mOtherDocumentModel.setDocumentBase64(Utilities.convertByteArrayToBase64(fileBytes));
                mOtherDocumentModel.setDocumentPath(myFilePath);
                mDocumentArrayList.add(mOtherDocumentModel);
                setAdapter();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For a content URI, the DISPLAY_NAME column gives the name. If that yields nothing, or the
     * scheme is not "content", the text after the last "/" of the path is used:
     * "/storage/docs/plan a.pdf" gives "plan a.pdf".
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
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // fall back to the last path segment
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
     * Copies the stream into memory in 1024-byte chunks until read returns -1; an empty stream
     * gives an empty array.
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
     * Rebuilds the layout manager and adapter on each call, so the horizontal list shows every
     * entry currently in mDocumentArrayList.
     */
    public void setAdapter() {
        mDocumentRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mDocumentRecyclerView.setLayoutManager(mLayoutManager);
        mCertificateDocumentAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        mDocumentRecyclerView.setAdapter(mCertificateDocumentAdapter);
    }

    /**
     * Sends the plan as a JSON POST through Volley, with documents as name and Base64 pairs from
     * setDataforDocuments. It expects the response text to be a JSON object with "status" and
     * "message".
     */
    private void addPlans_Manual() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", mVesselModel.getVesselId());
            requestObject.put("plan_no", plannoET.getText().toString());
            requestObject.put("plan_name", planNameET.getText().toString());
            requestObject.put("description", descriptionET.getText().toString());
            requestObject.put("upload_plan_name1", mDocumentName1);
            requestObject.put("upload_plan_name2", mDocumentName2);
            requestObject.put("upload_plan1", mDocumentPath1);
            requestObject.put("upload_plan2", mDocumentPath2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "addPlans_Manual: " + mDocumentPath1);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest addPlanRequest = new StringRequest(Request.Method.POST, "https://root.portal.example/Webservices/AddPlans.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: "+ response);
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("status") == 1) {
                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // On a network or HTTP error, the progress dialog is hidden and no message is
                // shown.
                AlertDialogManager.hideProgressDialog();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return super.getHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is the JSON text encoded with the platform default charset.
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(addPlanRequest);
    }
    /**
     * Holders that are replaced by each picker result and read only inside onActivityResult.
     */
    ArrayList<ImageFile> imageFiles  = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();
    /**
     * The dialog cannot be cancelled, so the dismiss button is the only way out. It closes the
     * screen and sets the refresh flag for whatever screen shows next.
     */
    private void showAlertDialogButtonAction(Activity context, String title, String message) {
        final Dialog alertDialog = new Dialog(context, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button dismissBT = (Button) alertDialog.findViewById(R.id.btnDismiss);
        titleTV.setText(title);
        messageTV.setText(message);
        dismissBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
                Constant.isRefresh = "true";
                // overridePendingTransition must follow finish directly to apply the slide-up
                // animation to this exit.
                overridePendingTransitionSlideUPEnter();
            }
        });

        alertDialog.show();
    }

    public void overridePendingTransitionSlideUPEnter() {
        overridePendingTransition(R.anim.bottom_up, 0);
    }

    /**
     * The dialog can be cancelled by touching outside, which closes it without opening any picker.
     */
    public void showGalleryBox() {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_gallery_pdf);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView titleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        final Button galleryBT = (Button) alertDialog.findViewById(R.id.galleryBT);
        final Button pdfBT = (Button) alertDialog.findViewById(R.id.pdfBT);
        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText(getString(R.string.selectTypeOfDocument));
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
        int max = 0;
        // Remaining slots: with one document already attached, max is 1, so the picker allows one
        // more.
        max = 2 - mDocumentArrayList.size();

        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        // "IsNeedCamera" and "MaxNumber" are extras read by the picker library's activity.
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", max);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);

    }
    private void openPdfOption() {

        int max = 0;
        max = 2 - mDocumentArrayList.size();

        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", max);
        // "Suffix" limits the file picker to files ending in pdf.
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }
}
