/*
 * Edits one existing company news item. The title, news text and image come from a serialized
 * model in the launching intent, and the user can swap the image through a picker once storage and
 * camera permissions are granted. Every image source ends as a Base64 string in strImageBase64, a
 * field that otherwise holds the item's original image URL. On save, id, company id, title, news
 * and image go to the server as text/plain multipart parts through Retrofit. onSaveInstanceState
 * copies the working values into a Bundle, and onCreate reads them back after recreation so they
 * override what the intent supplied.
 */
package brarivio.com.brarivio.companynewsModule;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.Utilities;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Edit_CompanyNews extends AppCompatActivity {
    /**
     * Kept as a named reference because inside the anonymous listeners and callbacks below, this
     * would mean the listener rather than the activity.
     */
    AppCompatActivity mActivity = this;

    private static final String TAG = "Edit_CompanyNews";
    LinearLayout backLL;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    CompanyUserNewsModal modal;
    String mCurrentPhotoPath;
    EditText titleET, newsET;
    ImageView imageIV;
    Button saveBT;
    /**
     * These request codes are matched in onActivityResult and are separate from
     * Constant.REQUEST_CODE_PICK_IMAGE, which the picker activity uses.
     */
    public static final int GALLERY_REQUEST = 222;
    public static final int CAMERA_REQUEST = 111;
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private String CAMERA = Manifest.permission.CAMERA;
    /**
     * Set by createImageFile before the camera is launched and read when the camera result
     * arrives, so it must stay valid between those two steps.
     */
    String mStoragePath = "";
    public Bitmap imageBitmap, mBitmapImage;
    /**
     * strImageBase64 is the value sent as the image part, either the remote image URL, the Base64
     * of a newly chosen bitmap, or empty; imageBase64 is only its copy for the saved-state Bundle.
     */
    String strImageBase64 = "", imageBase64 = "";
    /**
     * The str-prefixed fields are staging copies written in onSaveInstanceState and read back in
     * onCreate, while companyId and id are the values the save request actually uses.
     */
    String strTitle = "", strNews = "", companyId = "", strCompanyId = "", strId = "", id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, so on them the saved-state path below runs mainly after
        // process death; tablets can rotate and recreate the activity.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.add_companynews);
        setView();

        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .build();

        if (getIntent() != null) {
            // The caller must put a CompanyUserNewsModal under the key modal, because its getters
            // are dereferenced right away.
            modal = (CompanyUserNewsModal) getIntent().getSerializableExtra("modal");
            companyId = modal.getCompanyId();

            // The stored news is HTML; fromHtml turns it into plain text for editing, and trim
            // drops surrounding whitespace and line breaks from that conversion.
            String strnews = String.valueOf(Html.fromHtml(modal.getNews()));
            newsET.setText(strnews.trim());
            titleET.setText(modal.getTitle());
            // Places the cursor after the last character of the title.
            titleET.setSelection(modal.getTitle().length());

            id = modal.getId();
            strId = id;

            // An empty image string means the item has no picture, so strImageBase64 stays empty
            // and the save sends an empty image part.
            if (!modal.getImage().equalsIgnoreCase("")) {
                imageLoader.displayImage(modal.getImage(), imageIV);
                strImageBase64 = modal.getImage();
            }
        }

        // Reads the copies that onSaveInstanceState put in the Bundle and takes them over
        // the values loaded from the intent.
        if (savedInstanceState != null) {
            imageBitmap = savedInstanceState.getParcelable("imageBitmap");
            imageBase64 = savedInstanceState.getString("imageBase64", "");
            strTitle = savedInstanceState.getString("strTitle", "");
            strNews = savedInstanceState.getString("strNews", "");
            strCompanyId = savedInstanceState.getString("strCompanyId", "");
            strId = savedInstanceState.getString("strId", "");
            // mBitmapImage is replaced only if a bitmap was saved, which happens only after a
            // gallery or camera pick set it.
            if (imageBitmap != null) {
                mBitmapImage = imageBitmap;
            }
            // An empty saved string leaves the URL taken from the intent in place rather than
            // wiping it.
            if (!imageBase64.equalsIgnoreCase("")) {
                strImageBase64 = imageBase64;
            }

            // A value containing http is treated as the remote URL and loaded again; any other
            // value is Base64 from a pick, so the restored bitmap is shown instead.
            if (strImageBase64.contains("http")) {
                imageLoader.displayImage(strImageBase64, imageIV);
            } else {
                imageIV.setImageBitmap(mBitmapImage);
            }

            titleET.setText(strTitle);
            newsET.setText(strNews);
            // The restored ids override the ones just read from the intent, so the request after
            // recreation targets the same item.
            companyId = strCompanyId;
            id = strId;
        }
    }

    /**
     * Must run after setContentView so that findViewById finds the views, and before onCreate
     * writes the intent values into them.
     */
    private void setView() {
        backLL = findViewById(R.id.backLL);
        titleET = findViewById(R.id.titleET);
        newsET = findViewById(R.id.newsET);
        imageIV = findViewById(R.id.imageIV);
        saveBT = findViewById(R.id.saveBT);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is checked before the news, so only the first missing field is
                // reported; the check is an exact empty-string compare, so a value of only spaces
                // passes.
                if (!titleET.getText().toString().equalsIgnoreCase("")) {
                    if (!newsET.getText().toString().equalsIgnoreCase("")) {
                        editApiMultiPart();
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "Please enter news");
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, "Please enter title");
                }
            }
        });

        imageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three permissions are required before the picker opens; otherwise a request
                // is made, and onRequestPermissionsResult opens the picker if everything is
                // granted.
                if (mCheckPermission()) {
                    openNewGallary();
                } else {
                    mRequestPermission();
                }
            }
        });
    }

    /**
     * Every field travels as a text/plain part keyed by its server name, and the image part
     * carries whatever strImageBase64 holds at that moment: the untouched URL, new Base64 data, or
     * empty.
     */
    private void editApiMultiPart() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        RequestBody idBody = RequestBody.create(MediaType.parse("text/plain"), id);
        RequestBody CompanyIdBody = RequestBody.create(MediaType.parse("text/plain"), companyId);
        RequestBody titleBody = RequestBody.create(MediaType.parse("text/plain"), titleET.getText().toString());
        RequestBody newsBody = RequestBody.create(MediaType.parse("text/plain"), newsET.getText().toString());
        HashMap<String, RequestBody> map = new HashMap<>();

        // A URL is sent as it is when no new image was picked, so the server gets a URL or Base64
        // in the same field.
        RequestBody imgBody = RequestBody.create(MediaType.parse("text/plain"), strImageBase64);

        map.put("id", idBody);
        map.put("company_id", CompanyIdBody);
        map.put("title", titleBody);
        map.put("news", newsBody);
        map.put("image", imgBody);

        map.put("id", idBody);
        map.put("company_id", CompanyIdBody);
        map.put("title", titleBody);
        map.put("news", newsBody);

        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks back on the main thread, so touching dialogs there is allowed.
        Call<RetroResponse> call = apiInterface.editNewsForCompanyBy(map, null);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                // The progress dialog is hidden on every response path before any other dialog is
                // shown.
                AlertDialogManager.hideProgressDialog();
                // Retrofit leaves body null for non-2xx responses or an empty body, and this case
                // gets the same message as a network failure.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to save the news. Please try again.");
                    return;
                }
                // A status of 1 is treated as success and shows the server's message in a result
                // dialog; any other status shows the server's message as a plain alert.
                if (response.body().getStatus() == 1) {
                    AlertDialogManager.showResultDialog(mActivity, response.body().getMessage(), 102);
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to save the news. Please try again.");
            }
        });
    }

    /**
     * Sends the same five fields as a raw JSON POST through the shared Volley queue, not as
     * multipart form data.
     */
    private void editApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        Log.e(TAG, "editApi: " + "https://api.example/webservices/EditNewsForCompanyByCompanyId_new.php");
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("company_id", companyId);
            jsonObject.put("title", titleET.getText().toString());
            jsonObject.put("news", newsET.getText().toString());
            jsonObject.put("image", strImageBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "editApi:id " + id);
        Log.e(TAG, "editApi:companyId " + companyId);
        Log.e(TAG, "requestObject: " + jsonObject);
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                "https://api.example/webservices/EditNewsForCompanyByCompanyId_new.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        // If the response is not JSON or lacks status or message, the exception is
                        // only logged, and since the progress dialog is already hidden the user
                        // sees nothing more.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("status") == 1) {
                                AlertDialogManager.showResultDialog(mActivity, jsonObject.getString("message"), 102);
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors only close the progress dialog, with no message
                        // to the user.
                        AlertDialogManager.hideProgressDialog();
                    }
                }) {

            // Overriding getBody makes Volley send the JSON text itself instead of encoding
            // getParams as form fields.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }
        };
        Log.e(TAG, "requestObject: " + jsonObject);
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Returns true only when read storage, write storage and camera are all granted; one denied
     * permission makes it false.
     */
    private boolean mCheckPermission() {
        int readStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int camPermission = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);

        return readStoragePermission == PackageManager.PERMISSION_GRANTED &&
                writeStoragePermission == PackageManager.PERMISSION_GRANTED &&
                camPermission == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 and the order of this array are relied on in
        // onRequestPermissionsResult, which reads the grants by index in the same order.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], int[] grantResults) {
        if (requestCode == 100) {
            // An empty grant array, as the platform returns when the request is interrupted, ends
            // the check with no action.
            if (grantResults.length > 0) {
                boolean readStoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean camPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                if (readStoragePermission && writeStoragePermission && camPermission) {
                    openNewGallary();
                } else {
                    Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //  Camera And Gallery
    private void openNewGallary() {
        // The picker is limited to one image and offers a camera option; it returns its choice
        // under the ResultPickImage extra with REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Edit_CompanyNews.this, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", true);
        intent.putExtra("MaxNumber", 1);
        Edit_CompanyNews.this.startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Replaced by the list the picker returns; only its first entry is ever used.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();

    /**
     * Offers camera, gallery or cancel in a transparent, untitled dialog; each choice dismisses
     * the dialog before launching its intent.
     */
    public void openCameraGalleryDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_camra = dialog.findViewById(R.id.txt_camra);
        TextView txt_gallery = dialog.findViewById(R.id.txt_gallery);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);

        txt_camra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openCamera();
            }
        });

        txt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openGallery();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Log.e("error is occured", dialog.toString());
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Runs only when some app can handle image capture; otherwise the tap does nothing.
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // The target file is created before launch so its path is known when the result
                // comes back, since the camera writes to that file instead of returning image
                // data.
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws.
                Uri photoUri = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The timestamp prefix plus the random part that createTempFile adds keeps names unique
        // even for two shots in the same second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Two forms of the same path are kept: a file: URI string, and the plain path that the
        // camera result code reads.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        mStoragePath = image.getAbsolutePath();
        return image;
    }

    private void openGallery() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(galleryIntent, GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The three request-code checks are independent ifs, and each fills the image view and
        // strImageBase64 from its own source.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            // MaxNumber was 1, so only the first picked file matters; its path is corrected for
            // EXIF orientation before display.
            imageFiles = intent.getParcelableArrayListExtra("ResultPickImage");
            Log.e(TAG, "onActivityResult: " + imageFiles.get(0).getPath());
            Bitmap originalBitmap = ImageUtils.getInstant().rotateBitmapOrientation(imageFiles.get(0).getPath());
            imageIV.setImageBitmap(originalBitmap);
            strImageBase64 = "" + Utilities.bitmapToBase64(originalBitmap);
        }


        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            InputStream inputStream = null;
            try {
                // The URI may point to a content provider rather than a file, so the content
                // resolver opens it as a stream.
                inputStream = mActivity.getContentResolver().openInputStream(intent.getData());
                Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                // mBitmapImage holds the displayed bitmap so onSaveInstanceState can carry it
                // across recreation.
                mBitmapImage = originalBitmap;
                imageIV.setImageBitmap(mBitmapImage);
                strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally so it is released whether or not decoding
                // worked.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            Bitmap originalBitmap = ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath);
            // The photo is forced to exactly 260 by 173 pixels whatever its aspect ratio, and
            // false turns off bilinear filtering; a 4000 by 3000 photo shrinks by 0.065 in width
            // and about 0.058 in height.
            Bitmap scaled = Bitmap.createScaledBitmap(originalBitmap, 260, 173, false);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 50, out);
            mBitmapImage = scaled;
            imageIV.setImageBitmap(mBitmapImage);
            // The Base64 is built from the scaled bitmap, so the upload is that 260 by 173 image
            // and not the full photo.
            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Copies the live editor values into the staging fields, then stores them under the same
        // keys that onCreate reads back.
        imageBitmap = mBitmapImage;
        imageBase64 = strImageBase64;
        strTitle = titleET.getText().toString();
        strNews = newsET.getText().toString();
        strCompanyId = companyId;
        strId = id;
        savedInstanceState.putParcelable("imageBitmap", imageBitmap);
        savedInstanceState.putString("imageBase64", imageBase64);
        savedInstanceState.putString("strTitle", strTitle);
        savedInstanceState.putString("strNews", strNews);
        savedInstanceState.putString("strCompanyId", strCompanyId);
        savedInstanceState.putString("strId", strId);
    }

    @Override
    public void onBackPressed() {
        // Leaving by back or the back row returns result code 102 with result false and plays the
        // bottom_down exit animation instead of the default.
        Intent intent = new Intent();
        intent.putExtra("result", false);
        setResult(102, intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
