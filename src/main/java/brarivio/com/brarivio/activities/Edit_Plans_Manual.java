/*
 * Lets the user edit an existing plan or manual that arrives in the launching intent under
 * "MODEL". It fills the plan number, name and description fields from that model and shows up to
 * two attached documents in a horizontal list. Edits go out as a multipart Retrofit request, and
 * deletion goes out as a Volley POST with a JSON body. The list of documents is the shared state:
 * it starts with the server-side uploads, grows with files chosen in the image or PDF picker once
 * storage permissions are granted, and is read by the upload loop. Each way out of the screen
 * finishes with result code 103 and a "Data" extra of "refresh", "back" or "noRefresh", so the
 * caller can decide whether to reload.
 */
package brarivio.com.brarivio.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.PlansAndManuals;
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

public class Edit_Plans_Manual extends AppCompatActivity {
    private static final String TAG = "Edit_Plans_Manual";
    TextView deleteTV, txtBackTV;
    EditText plannoET, planNameET, descriptionET;
    ImageView imgAddCertificateIV;
    RecyclerView mDocumentRecyclerView;
    CertificateDocumentAdapter mAdapter;
    /**
     * Documents shown in the list and sent on save. The add button and the picker's MaxNumber both
     * keep it at two or fewer. Entries whose path contains "http" came from the server; the others
     * hold local file paths.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    /**
     * Both storage permissions are checked and requested together under request code 100.
     */
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Keeps a reference to the activity so anonymous listeners and callbacks can pass it to
     * dialogs and intents.
     */
    AppCompatActivity mActivity = this;
    /**
     * Picker results; each is replaced by the list from the latest result intent before its items
     * are copied into mDocumentArrayList.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();
    Button redBT;
    /**
     * Read by setWidgets and by both API calls, so the launching intent must carry a
     * PlansAndManuals under "MODEL".
     */
    PlansAndManuals plansAndManuals;
    /**
     * Kept as a field so the delete request's getBody can read the JSON built in deletePlans when
     * Volley sends it.
     */
    JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_plans_manual);
        if (getIntent() != null) {
            plansAndManuals = (PlansAndManuals) getIntent().getSerializableExtra("MODEL");
        }
        // setView must run before setClick, because the listeners are attached to the views it
        // looks up.
        setView();
        setClick();
    }

    private void setView() {
        txtBackTV = (TextView) findViewById(R.id.txtBackTV);
        deleteTV = (TextView) findViewById(R.id.deleteTV);
        plannoET = (EditText) findViewById(R.id.plannoET);
        planNameET = (EditText) findViewById(R.id.planNameET);
        descriptionET = (EditText) findViewById(R.id.descriptionET);
        imgAddCertificateIV = (ImageView) findViewById(R.id.imgAddCertificateIV);
        mDocumentRecyclerView = (RecyclerView) findViewById(R.id.mDocumentRecyclerView);
        redBT = (Button) findViewById(R.id.redBT);
        // Called only after every view is found, because it writes into those views.
        setWidgets();
    }

    private void setWidgets() {
        planNameET.setText(plansAndManuals.getPlanname());
        descriptionET.setText(plansAndManuals.getDescription());
        plannoET.setText(plansAndManuals.getPlanno());
        // Puts the cursor at the end of the plan number. For example, "A-12" has length 4, so the
        // cursor lands after the "2".
        plannoET.setSelection(plansAndManuals.getPlanno().length());

        // Only non-empty server uploads become entries. The stored URL serves as both path and
        // base64 value, and because the path contains "http", editPlanApi later sends it back as
        // text instead of reading a file.
        if (!plansAndManuals.getUpload1().equalsIgnoreCase("")) {
            CertificateDocumentModel uploadModel = new CertificateDocumentModel();
            uploadModel.setDocumentPath(plansAndManuals.getUpload1());
            uploadModel.setDocumentName(plansAndManuals.getUploadName1());
            uploadModel.setDocumentBase64(plansAndManuals.getUpload1());
            mDocumentArrayList.add(uploadModel);
        }
        if (!plansAndManuals.getUpload2().equalsIgnoreCase("")) {
            CertificateDocumentModel uploadModel = new CertificateDocumentModel();
            uploadModel.setDocumentPath(plansAndManuals.getUpload2());
            uploadModel.setDocumentName(plansAndManuals.getUploadName2());
            uploadModel.setDocumentBase64(plansAndManuals.getUpload2());
            mDocumentArrayList.add(uploadModel);
        }

        // Builds the first adapter over the list that now holds the server documents.
        setDocumentAdapter();
    }

    private void setClick() {
        txtBackTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePlans();
            }
        });

        imgAddCertificateIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 0 or 1 documents the permission and picker flow starts. At 2, a dialog
                // explains the maximum instead.
                if (mDocumentArrayList.size()<2){
                    mToGrantPermission();
                }else {
                    AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.maximum_two_doc));
                }
            }
        });
        redBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in order and the first empty one triggers the alert. Text is
                // not trimmed, so a field of only spaces counts as filled. The request runs only
                // when all three are filled.
                if (plannoET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_plan_no));
                } else if (planNameET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_plane_name));
                } else if (descriptionET.getText().toString().equalsIgnoreCase("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_plan_description));
                } else {
                    editPlanApi();
                }
            }
        });
    }

    private void editPlanApi() {
        // The progress dialog shown here is hidden in both onResponse and onFailure.
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);

        // Vessel and plan ids come from the original model. The other three text parts come from
        // the fields as the user edited them.
        RequestBody mVesselID = RequestBody.create(MediaType.parse("text/plain"),plansAndManuals.getVesselid());
        RequestBody mPlanID = RequestBody.create(MediaType.parse("text/plain"),plansAndManuals.getPlanid());
        RequestBody mPlanno = RequestBody.create(MediaType.parse("text/plain"),plannoET.getText().toString());
        RequestBody mPlanName = RequestBody.create(MediaType.parse("text/plain"),planNameET.getText().toString());
        RequestBody mDescription = RequestBody.create(MediaType.parse("text/plain"),descriptionET.getText().toString());

        // The keys are the form field names the editPlans endpoint receives.
        HashMap<String, RequestBody> map = new HashMap<String, RequestBody>();
        map.put("vessel_id", mVesselID);
        map.put("plan_id", mPlanID);
        map.put("plan_no", mPlanno);
        map.put("plan_name", mPlanName);
        map.put("description", mDescription);

        final Map<String, RequestBody> documentMap = new HashMap<>();
        // One slot for each list index, filled only for documents read from local files.
        MultipartBody.Part[] parts = new MultipartBody.Part[mDocumentArrayList.size()];
        for (int i = 0; i < mDocumentArrayList.size(); i++) {
            String mimeType = "";
            if (mDocumentArrayList.get(i).getDocumentName().contains(".pdf")) {
                mimeType = "application/pdf";
            } else {
                mimeType = "image/*";
            }
            // Documents already on the server are sent by URL; new ones are uploaded as files
            if (mDocumentArrayList.get(i).getDocumentPath().contains("http")) {
                // The URL string itself becomes the part body, keyed "document1" or "document2" by
                // list position.
                RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), mDocumentArrayList.get(i).getDocumentPath());
                documentMap.put("document" + String.valueOf(i + 1), fileBody);
            } else {
                // For example, a local "scan.pdf" at index 1 becomes form part "document2" with
                // filename "scan.pdf" and type application/pdf, read from the file at its path.
                File file = new File(mDocumentArrayList.get(i).getDocumentPath());
                RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), file);
                parts[i] = MultipartBody.Part.createFormData("document" + String.valueOf(i + 1), mDocumentArrayList.get(i).getDocumentName(), fileBody);
            }
        }

        // Text fields, URL-backed documents and file parts go out together in one multipart call.
        Call<RetroResponse> call = apiService.editPlans(map, documentMap, parts);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Retrofit gives a null body for non-2xx replies, so the alert shows the code and
                // reason, for example "500 Internal Server Error".
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.code() + " " + response.message());
                } else if (response.body().getStatus() == 1) {
                    showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage(),101);
                } else {
                    // Any other status shows the server's message and leaves the screen open for
                    // another try.
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // Reached on network or conversion failure; the exception text is shown as the
                // alert message.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), t.toString());
            }
        });
    }

    private void deletePlans() {
        jsonObject = new JSONObject();
        try {
            // The body is {"plan_id": <id>}, taken from the model rather than from any edited
            // field.
            jsonObject.put("plan_id", plansAndManuals.getPlanid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/Webservices/DeletePlans.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: " + response);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // Status 1 opens the dialog with code 102, whose button returns
                            // "back". Other statuses show the server message. A reply that is not
                            // valid JSON is only logged, and no dialog appears.
                            if (jsonObject.getInt("status") == 1) {
                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), jsonObject.getString("message"),102);
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns the default headers unchanged.
                return super.getHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Sends the JSON text as raw bytes in the platform default charset instead of form
                // parameters.
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Used for the initial list; setAdapter rebuilds the adapter after picks.
     */
    private void setDocumentAdapter() {
        mAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mDocumentRecyclerView.setLayoutManager(layoutManager);
        mDocumentRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Opens the document-type chooser straight away if access is granted; otherwise it asks, and
     * onRequestPermissionsResult opens the chooser after a grant.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            showGalleryBox();
        } else {
            mRequestPermission();
        }
    }

    private boolean mCheckPermission() {
        int read_externalstorage = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int write_externalstorage = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        // Both permissions must be granted; either one missing triggers a new request.
        return read_externalstorage == PackageManager.PERMISSION_GRANTED
                && write_externalstorage == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Code 100 is the value onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults follows the order of the requested array: index 0 is read and index 1 is
        // write. An empty array, as from an interrupted request, is ignored.
        if (requestCode == 100 && grantResults.length > 0) {
            boolean readPermission = grantResults[0]
                    == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = grantResults[1]
                    == PackageManager.PERMISSION_GRANTED;
            if (readPermission && writePermission) {
                showGalleryBox();
            } else {
                // On denial only a toast pointing to settings is shown; the user must tap add
                // again to retry.
                Toast.makeText(mActivity, getString(R.string.goto_settings),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is appended after the existing documents.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel documentModel = new CertificateDocumentModel();
                // The id is the index within this pick batch, so it starts again at 0 for each
                // result.
                documentModel.setId(String.valueOf(i));
                // For example, "My Photo" becomes "My Photo.png" and then "MyPhoto.png" once
                // spaces are removed.
                String imageFile = imageFiles.get(i).getName() + ".png";
                imageFile = imageFile.replace(" ", "");
                documentModel.setDocumentName(imageFile);
                documentModel.setDocumentPath(imageFiles.get(i).getPath());
                Log.e(TAG, "onActivityResult:name " + imageFile);
                mDocumentArrayList.add(documentModel);
            }
            // A new adapter is built so the appended entries appear.
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            // PDF names keep their own extension and only lose spaces, so the ".pdf" check in
            // editPlanApi picks application/pdf for them.
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel documentModel = new CertificateDocumentModel();
                documentModel.setId(String.valueOf(i));
                String d = list.get(i).getName();
                documentModel.setDocumentName(d.replace(" ", ""));
                documentModel.setDocumentPath(list.get(i).getPath());
                mDocumentArrayList.add(documentModel);
            }
            setAdapter();
        }
    }

    /**
     * Creates a fresh adapter and layout manager on each call rather than notifying the existing
     * adapter.
     */
    public void setAdapter() {
        mDocumentRecyclerView.setNestedScrollingEnabled(false);
        mDocumentRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        mDocumentRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and that button always
     * finishes the activity.
     */
    private void showAlertDialogButtonAction(Activity activity, String title, String message, final int requestCode) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txtTitle = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = (Button) alertDialog.findViewById(R.id.btnDismiss);
        txtTitle.setText(title);
        txtMessage.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Code 101, from a successful edit, returns "refresh". Any other code, as 102 from
                // delete, returns "back". Both use result code 103.
                if (requestCode==101){
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("Data","refresh");
                    setResult(103, returnIntent);
                    finish();
                }else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("Data","back");
                    setResult(103, returnIntent);
                    finish();
                }
                // Runs after finish so the closing screen slides down with the bottom_down
                // animation.
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }

    public void overridePendingTransitionSlideUPEnter() {
        // Applies bottom_up as the enter animation with no exit animation.
        overridePendingTransition(R.anim.bottom_up, 0);
    }

    @Override
    public void onBackPressed() {
        // Backing out returns "noRefresh" with the same result code 103 the dialogs use, so the
        // caller tells the outcomes apart by the extra alone.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Data","noRefresh");
        setResult(103, returnIntent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }


    /**
     * Offers gallery or PDF as the source of the next document. Unlike the result dialog, it can
     * be cancelled by touching outside it.
     */
    public void showGalleryBox() {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_gallery_pdf);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txtTitle = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button btnGallery = (Button) alertDialog.findViewById(R.id.galleryBT);
        Button btnPDF = (Button) alertDialog.findViewById(R.id.pdfBT);

        txtTitle.setText(mActivity.getString(R.string.app_name));
        txtMessage.setText(getString(R.string.selectTypeOfDocument));

        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openPhotoOption();
            }
        });

        btnPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openPdfOption();

            }
        });
        alertDialog.show();
    }

    private void openPhotoOption() {
        // Remaining slots out of two: with one document the picker allows 1, and with none it
        // allows 2.
        int maxImageCount=2-mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        // The camera option is turned off, so only existing images can be picked.
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", maxImageCount);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    private void openPdfOption() {
        // Uses the same remaining-slot count as the image picker, so the two pickers share the
        // two-document limit.
        int maxImageCount=2-mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", maxImageCount);
        // Limits the file picker to files with the "pdf" suffix.
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }
}
