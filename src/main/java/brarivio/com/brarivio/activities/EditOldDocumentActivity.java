/*
 * Lets the user edit or delete one stored old-document record, which arrives as a serialized
 * OldDocumentBean under the "MODEL" extra. onCreate binds the views, and inflateWidgets fills in
 * the name and description. It also loads up to two remote attachments into mDocumentArrayList,
 * which a horizontal RecyclerView shows through CertificateDocumentAdapter. The add icon leads
 * through a permission check, a photo-or-PDF chooser and a picker activity, and onActivityResult
 * appends the picked local files to the same list. Saving sends a Retrofit multipart edit built
 * from that list; deleting posts a JSON body through the Volley queue; both success paths finish
 * with result code 103 and "refresh", while back returns "noRefresh".
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import brarivio.com.brarivio.beans.OldDocumentBean;
import brarivio.com.brarivio.font.ButtonBold;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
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

public class EditOldDocumentActivity extends AppCompatActivity {
    private static final String TAG = "EditOldDocumentActivity";

    /**
     * The activity itself, kept as a context for dialogs, the API client and the adapter,
     * including from inside anonymous callbacks.
     */
    AppCompatActivity mActivity = EditOldDocumentActivity.this;
    @BindView(R.id.backTV)
    TextViewBold backTV;
    @BindView(R.id.saveTV)
    TextViewBold saveTV;

    @BindView(R.id.documentNameET)
    EditTextRegular documentNameET;
    @BindView(R.id.descriptionET)
    EditTextRegular descriptionET;
    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.deleteBT)
    ButtonBold deleteBT;


    /**
     * Holds the attachments shown and uploaded, at most two. An entry whose path contains "http"
     * is already on the server; any other path is a local file from a picker. The add limit, the
     * picker MaxNumber and the upload loop all read this list.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    String documentName1 = "", documentName2 = "";
    String document1 = "", document2 = "";
    /**
     * Raw permission names; the request in mRequestPermission passes them in this order, read
     * first and write second.
     */
    private String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    CertificateDocumentAdapter adapter;
    /**
     * Record being edited. It is read from the intent in onCreate and then used by inflateWidgets
     * with no null check, so the screen needs the "MODEL" extra.
     */
    OldDocumentBean documentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_old_document);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            documentBean = (OldDocumentBean) getIntent().getSerializableExtra("MODEL");
        }
        // Must run after ButterKnife.bind, because it writes into the bound views.
        inflateWidgets();
    }

    private void inflateWidgets() {
        // The two controls swap labels. saveTV in the top bar reads "delete" and triggers
        // deleteApi, while deleteBT reads "save" and triggers the edit request in onViewClicked.
        saveTV.setText(getString(R.string.delete));
        deleteBT.setText(getString(R.string.save));
        documentNameET.setText(documentBean.getName());
        documentNameET.setSelection(documentBean.getName().length());
        descriptionET.setText(documentBean.getDescription());

        // Only a non-empty URL containing "http" is shown. The URL goes into both the path and
        // base64 fields, and that "http" path later makes executeEditApi resend it as text rather
        // than as a file. For example, an empty document2 leaves one entry, so one more file can
        // be added.
        if (documentBean.getDocument1().length() > 0 && documentBean.getDocument1().contains("http")) {
            CertificateDocumentModel institutionModel = new CertificateDocumentModel();
            institutionModel.setDocumentPath(documentBean.getDocument1());
            institutionModel.setDocumentBase64(documentBean.getDocument1());
            institutionModel.setDocumentName(documentBean.getDocument_name1());

            mDocumentArrayList.add(institutionModel);
        }
        if (documentBean.getDocument2().length() > 0 && documentBean.getDocument2().contains("http")) {
            CertificateDocumentModel institutionModel = new CertificateDocumentModel();
            institutionModel.setDocumentPath(documentBean.getDocument2());
            institutionModel.setDocumentBase64(documentBean.getDocument2());
            institutionModel.setDocumentName(documentBean.getDocument_name2());

            mDocumentArrayList.add(institutionModel);
        }
        deleteBT.setVisibility(View.VISIBLE);
        setAdapter();
    }

    @OnClick({R.id.addIV, R.id.saveTV, R.id.backTV, R.id.deleteBT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                onBackPressed();
                break;
            case R.id.addIV:
                // Caps attachments at two. With one already present, the pickers open with
                // MaxNumber 1.
                if (mDocumentArrayList.size() < 2) {
                    mToGrantPermission();
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_two_doc));
                }
                break;
            // saveTV carries the delete label, so this branch removes the record on the server.
            case R.id.saveTV:
                deleteApi();
                break;
            case R.id.deleteBT:
                // Checks the form before the upload starts, so no progress dialog appears when a
                // field is empty.
                if (valid()) {
                    executeEditApi();
                }
                break;
        }
    }

    /**
     * Rejects only completely empty text; a name made of a single space passes. equalsIgnoreCase
     * against "" acts as a plain emptiness check.
     */
    private boolean valid() {
        if (documentNameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterDocumentName));
            return false;
        }
        if (descriptionET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterOldDocumentDescription));
            return false;
        }

        return true;
    }

    /**
     * Builds text parts for the document id, vessel id, name and description, then one part per
     * list entry keyed by position. Remote entries go into aDocumentlImagMap as text carrying
     * their URL; local entries become file parts in firstImages. The array is sized to the whole
     * list, so each remote entry leaves its slot in firstImages unset.
     */
    private void executeEditApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        RequestBody documentId = RequestBody.create(MediaType.parse("text/plain"), documentBean.getDocument_id());
        RequestBody vesselId = RequestBody.create(MediaType.parse("text/plain"), documentBean.getVessel_id());
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), documentNameET.getText().toString());
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), descriptionET.getText().toString());
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("document_id", documentId);
        map.put("vessel_id", vesselId);
        map.put("name", name);
        map.put("description", description);
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        MultipartBody.Part[] firstImages = new MultipartBody.Part[mDocumentArrayList.size()];
        MultipartBody.Part[] imageNames = new MultipartBody.Part[mDocumentArrayList.size()];

        Map<String, RequestBody> aDocumentlImagMap = new HashMap<String, RequestBody>();
        for (int i = 0; i < mDocumentArrayList.size(); i++) {
            String fileExtension = mDocumentArrayList.get(i).getDocumentName();
            String type = "";
            if (fileExtension.contains(".pdf")) {
                type = "application/pdf";
                fileExtension = ".pdf";
            } else {
                type = "image/*";
                fileExtension = ".png";
            }
            // Keys follow list position, so entry 0 is "document1" and entry 1 is "document2",
            // whether the entry is remote or local.
            if (mDocumentArrayList.get(i).getDocumentPath().contains("http")) {
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("text/plain"), mDocumentArrayList.get(i).getDocumentPath());
                aDocumentlImagMap.put("document" + (i + 1), requestFile);
                imageNames[i] = MultipartBody.Part.createFormData("document" + (i + 1),
                        String.valueOf(i + 1) + fileExtension, requestFile);
            } else {
                File file = new File(mDocumentArrayList.get(i).getDocumentPath());
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse(type), file);
                // Local files are sent with their displayed name as the upload file name and the
                // type chosen above.
                firstImages[i] = MultipartBody.Part.createFormData("document" + (i + 1), mDocumentArrayList.get(i).getDocumentName(), requestFile);
            }
        }
        apiInterface.editOldDocument(map, aDocumentlImagMap, firstImages).enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Retrofit gives a null body for unsuccessful HTTP responses. Status 1 opens the
                // closing dialog; any other status shows the server message and keeps the screen
                // open for another try.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, "Something went wrong");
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
                AlertDialogManager.showAlertDialog(mActivity, "Something went wrong");
            }
        });
    }

    /**
     * Posts only document_id as a JSON body through Volley. The reply is parsed as JSON with
     * "status" and "message". Status 1 leads to the closing dialog; any other status shows the
     * message; a parse failure or network error shows a generic alert.
     */
    private void deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("document_id", documentBean.getDocument_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON object is captured by the anonymous getBody below, so it must be filled before
        // the request is queued.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://root.shipdocs.example/Webservices/DeleteOldDocuments.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("status") == 1) {
                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), jsonObject.getString("message") + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.hideProgressDialog();
                            AlertDialogManager.showAlertDialog(mActivity, "Something went wrong");
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(mActivity, "Something went wrong");
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overriding getBody replaces the form parameters StringRequest would send.
                // getBodyContentType is not overridden, so Volley's default form content type
                // header still goes with these JSON bytes. The bytes are encoded in the platform
                // default charset.
                return jsonObject.toString().getBytes();
            }
        };
        // Queued on the application-wide request queue. Volley delivers the listeners on the main
        // thread, so they can touch dialogs directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Result code 103 with "noRefresh" tells the caller nothing changed. The slide-down exit
        // animation is shared with the success path.
        Intent intent = new Intent();
        intent.putExtra("Data", "noRefresh");
        setResult(103, intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * Opens the photo/PDF chooser at once when both storage permissions are held; otherwise it
     * asks for them and onRequestPermissionsResult continues the flow.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            showGalleryBox();
        } else {
            mRequestPermission();
        }
    }

    private boolean mCheckPermission() {
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);

        // Both must be granted; either one missing triggers the request.
        return readPermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(EditOldDocumentActivity.this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only this screen's request. An empty result array, which Android returns when
        // the request is interrupted, is ignored.
        if (requestCode == 100 && grantResults.length > 0) {
            boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (!readPermission && writePermission) {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            } else {
                showGalleryBox();
            }
        }
    }

    /**
     * Last image picker result, replaced on every return from the picker.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();


    /**
     * Last PDF picker result, replaced on every return from the picker.
     */
    ArrayList<NormalFile> list = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image becomes an entry whose id is its index within this batch, so ids
        // restart at "0" on every batch. The entry keeps the image's local path. Its name gets
        // ".png" appended and spaces removed; for example, "My photo" becomes "Myphoto.png".
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");

            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel pojo = new CertificateDocumentModel();
                pojo.setId(String.valueOf(i));
                String name = imageFiles.get(i).getName();
                String finalName = (name + ".png").replace(" ", "");
                pojo.setDocumentName(finalName);
                pojo.setDocumentPath(imageFiles.get(i).getPath());
                Log.e(TAG, "onActivityResult:name " + finalName);
                mDocumentArrayList.add(pojo);
            }
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel pojo = new CertificateDocumentModel();
                pojo.setId(String.valueOf(i));
                pojo.setDocumentName(list.get(i).getName().replace(" ", ""));
                pojo.setDocumentPath(list.get(i).getPath());
                mDocumentArrayList.add(pojo);
            }
            setAdapter();
        }
    }

    /**
     * Builds a new layout manager and adapter on every call instead of notifying the old adapter,
     * so the view always reflects the whole of mDocumentArrayList.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        recylerRV.setAdapter(adapter);
    }


    /**
     * For a content URI, reads DISPLAY_NAME from the first row and closes the cursor in finally.
     * For other schemes, or when no name is found, it falls back to the text after the last '/' of
     * the path; "/storage/docs/a.pdf" gives "a.pdf". A path with no '/' is returned whole.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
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
     * Reads the stream to its end in 1024-byte chunks and returns every byte read; the stream
     * stays open for the caller to close.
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
     * Non-cancellable success dialog whose only exit is its button. The button returns result 103
     * with "refresh" so the caller reloads, then closes this screen.
     */
    private void showAlertDialogButtonAction(Activity activity, String header, String message) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(header);
        txtMessageTV.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("Data", "refresh");
                setResult(103, intent);
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }

    /**
     * Cancellable chooser between photo and PDF; each button dismisses the dialog before opening
     * its picker.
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
        Button photoBT = alertDialog.findViewById(R.id.galleryBT);
        Button pdfBT = alertDialog.findViewById(R.id.pdfBT);
        txtTitleTV.setText(mActivity.getString(R.string.app_name));
        txtMessageTV.setText(getString(R.string.selectTypeOfDocument));
        photoBT.setOnClickListener(new View.OnClickListener() {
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
        // Counts the remaining slots; one existing attachment gives 1. addIV only reaches here
        // when the list holds fewer than two, so the value is 1 or 2.
        int maxNumber = 2 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", maxNumber);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }


    private void openPdfOption() {
        // The same slot count as openPhotoOption, so photos and PDFs share the limit of two.
        int maxNumber = 2 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", maxNumber);
        // Limits the file picker to names with the "pdf" suffix.
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }

}
