/*
 * Lets the user write a news item with a title, body text and an optional picture, and posts it
 * for one company. The company id arrives in the launching intent. Tapping the image checks the
 * storage and camera permissions, then offers a camera-or-gallery dialog. Either source's result
 * is shown in imageIV and kept as Base64 text in strImageBase64, which addApi sends with the title
 * and news as a JSON POST body. The picture, company id and camera file path are carried across
 * recreation through the saved-state bundle, and leaving with back returns result code 101 with
 * "result" set to false.
 */
package brarivio.com.brarivio.companynewsModule;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class Add_CompanyNews extends AppCompatActivity {
    AppCompatActivity mActivity = this;

    private static final String TAG = "Add_CompanyNews";

    LinearLayout backLL;
    EditText titleET, newsET;
    ImageView imageIV;
    Button saveBT;
    /**
     * Bitmap shown in imageIV, set by either picker branch of onActivityResult and put back from
     * the saved-state bundle in onCreate.
     */
    public Bitmap mBitmapImage;
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private String CAMERA = Manifest.permission.CAMERA;
    /**
     * onActivityResult uses these request codes to tell a gallery pick from a camera capture.
     */
    public static final int GALLERY_REQUEST = 222;
    public static final int CAMERA_REQUEST = 111;

    String mCurrentPhotoPath;
    /**
     * Absolute path of the temporary file the camera app writes into; onActivityResult decodes the
     * photo from this path, not from the returned intent.
     */
    String mStoragePath = "";
    /**
     * Base64 of the picked image, sent as the "image" field; it stays empty when no picture was
     * chosen, so the post then carries an empty image.
     */
    String strImageBase64 = "";
    public Bitmap imageBitmap;
    String imageBase64 = "";
    String strTitle = "";
    String strNews = "";
    String companyId = "";
    String strCompanyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_companynews);

        setView();

        if(getIntent()!=null)
        {
            // The caller passes the id under the key "company_id".
            companyId = getIntent().getStringExtra("company_id");
        }
        if (savedInstanceState != null) {

            mBitmapImage = savedInstanceState.getParcelable("image_bitmap");
            // The Base64 text is not stored in the bundle, so it is rebuilt here from the restored
            // bitmap, or left empty when none was saved.
            strImageBase64 = mBitmapImage != null ? "" + Utilities.bitmapToBase64(mBitmapImage) : "";
            imageIV.setImageBitmap(mBitmapImage);

            titleET.setText(strTitle);
            newsET.setText(strNews);
            companyId = savedInstanceState.getString("company_id", companyId);
            // Restoring the camera file path means a capture can still be decoded if the activity
            // was recreated while the camera app was in front.
            mStoragePath = savedInstanceState.getString("storage_path", "");
        }
    }

    private void setView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleET = (EditText) findViewById(R.id.titleET);
        newsET = (EditText) findViewById(R.id.newsET);
        imageIV = (ImageView) findViewById(R.id.imageIV);
        saveBT = (Button) findViewById(R.id.saveBT);
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is checked before the news, so with both empty only the title alert
                // shows; equalsIgnoreCase("") only tests for empty text, so whitespace-only input
                // passes.
                if(!titleET.getText().toString().equalsIgnoreCase(""))
                {
                    if(!newsET.getText().toString().equalsIgnoreCase(""))
                    {
                        addApi();
                    }
                    else
                    {
                        AlertDialogManager.showAlertDialog(mActivity,"Please enter news");
                    }
                }
                else
                {
                    AlertDialogManager.showAlertDialog(mActivity,"Please enter title");
                }
            }
        });
        imageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three permissions must already be granted to open the picker; otherwise they
                // are requested and the dialog opens from onRequestPermissionsResult once the user
                // grants them.
                if (mCheckPermission()) {
                    openCameraGalleryDialog();

                } else {
                    mRequestPermission();
                }
            }
        });
    }

    private void addApi()
    {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://api.portal.example/Webservices/AddNewsForCompanyByCompanyId.php";

        // The JSON is built once, before the request, and getBody below sends its text as the raw
        // POST body, so the server gets a JSON document rather than form fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id",companyId);
            jsonObject.put("title",titleET.getText().toString());
            jsonObject.put("news",newsET.getText().toString());
            jsonObject.put("image",strImageBase64);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + Response);
                try {
                    JSONObject jObj = new JSONObject(Response);
                    // A status of 1 counts as success and shows the server message through the
                    // result dialog with code 101; any other status shows the server message as a
                    // plain alert.
                    if (jObj.getInt("status") == 1) {
                        AlertDialogManager.showResultDialog(mActivity,jObj.getString("message"),101);

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity,jObj.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when the reply is not JSON or lacks "status" or "message".
                    AlertDialogManager.showAlertDialog(mActivity,"Something went wrong, please try again");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity,"Something went wrong, please try again");
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private boolean mCheckPermission()
    {
        int fStatus = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        return fStatus == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 links this request to the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE,CAMERA}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                // Results are read by position, in the order the permissions were listed in
                // mRequestPermission: read storage, write storage, camera.
                boolean readStorageAccept = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeStorageAccept = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean cameraAccept = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                if (readStorageAccept && writeStorageAccept && cameraAccept) {
                    openCameraGalleryDialog();
                } else {
                    // If any one of the three is refused, the picker does not open and only a
                    // toast is shown.
                    Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void openCameraGalleryDialog() {

        // Each tap builds a new dialog; every option dismisses it before starting its action, and
        // touching outside or back also cancels it.
        final Dialog mPackageDialog = new Dialog(mActivity, R.style.PauseDialog);
        mPackageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPackageDialog.setContentView(R.layout.image_display_dialog);
        mPackageDialog.setCanceledOnTouchOutside(true);
        mPackageDialog.setCancelable(true);
        mPackageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_camra = (TextView) mPackageDialog.findViewById(R.id.txt_camra);
        TextView txt_Gallery = (TextView) mPackageDialog.findViewById(R.id.txt_gallery);
        TextView txt_cancel = (TextView) mPackageDialog.findViewById(R.id.txt_cancel);

        txt_camra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPackageDialog.dismiss();
                openCamera();
            }
        });

        txt_Gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPackageDialog.dismiss();
                openGallery();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPackageDialog.dismiss();
            }
        });

        mPackageDialog.show();
        Log.e("error is occured", mPackageDialog.toString());
    }

    private void openCamera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing happens when no installed app can handle the capture intent, or when the temp
        // file cannot be created.
        if (cameraIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (imageFile != null) {
                // The file is handed to the camera app as a content URI from the FileProvider
                // authority, and the app writes the full photo into it.
                Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", imageFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The timestamp prefix plus createTempFile's random suffix gives a unique name in the
        // public Pictures directory, for example JPEG_20240101_120000_ followed by digits and
        // .jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        mCurrentPhotoPath = "file" + ":" + image.getAbsolutePath();
        // Stored so that the CAMERA_REQUEST branch of onActivityResult can find the photo once the
        // camera app returns.
        mStoragePath = image.getAbsolutePath();
        return image;
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {

            InputStream inputStream = null;
            Bitmap bitmap = null;
            try {
                inputStream = mActivity.getContentResolver().openInputStream(data.getData());
                // The gallery image is decoded at full size with no scaling; if the stream is not
                // a decodable image the method returns and the previous picture stays.
                bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap == null) {
                    return;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                mBitmapImage = bitmap;
                imageIV.setImageBitmap(mBitmapImage);

                strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            // The photo at mStoragePath goes through ImageUtils' orientation handling and is then
            // scaled to exactly 260 by 173 pixels, ignoring its aspect ratio, so a portrait
            // 3000x4000 shot is squashed to 260x173.
            Bitmap bitmap = Bitmap.createScaledBitmap(ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath), 260, 173, false);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);

            mBitmapImage = bitmap;
            imageIV.setImageBitmap(mBitmapImage);

            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the current state into fields, but only the values put into outState below reach
        // a recreated instance.
        imageBitmap = mBitmapImage;
        imageBase64 =  strImageBase64;
        strTitle = titleET.getText().toString();
        strNews = newsET.getText().toString();
        strCompanyId = companyId;
        // The shown bitmap is saved as a Parcelable so onCreate can show it again and rebuild the
        // Base64 text from it.
        outState.putParcelable("image_bitmap", mBitmapImage);
        outState.putString("company_id", companyId);
        outState.putString("storage_path", mStoragePath);

    }


    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra("result",false);
        // Result code 101 with "result" false tells AllNewsCompany that nothing changed, so its
        // list is not reloaded.
        setResult(101,intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);

    }
}
