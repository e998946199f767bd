/*
 * Lets the user edit a profile passed in through the launching intent and send the changes to a
 * web service. onCreate reads the ProfileData extra, binds the views, fills them from the profile
 * and wires the back, save and photo listeners. Tapping the photo goes through a runtime
 * permission check to a camera-or-gallery dialog; the chosen or captured picture lands in
 * mBitmapImage, and the capture's file path is kept in mStoragePath across recreation. Saving
 * shows a progress dialog and posts the form fields, with the image as Base64, as a JSON body
 * through the application's Volley queue; the reply decides whether a closing dialog or a plain
 * alert appears.
 */
package brarivio.com.brarivio.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ProfileData;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends AppCompatActivity {

    Activity mActivity = this;
    String TAG = getClass().getSimpleName();
    DisplayImageOptions options;
    ImageLoader imageLoader;
    ProfileData profileData;
    LinearLayout backLL;
    TextViewBold txtSaveTV, imgLeftIV;
    RoundedImageView imageIV;
    EditText FirstNameTV, LastNameTV, JobDescriptionTV, UserNameTV, emailTV, passwordTV;
    TextView RoleTV;

    /**
     * Set only after a gallery pick or camera capture; while it is null, updateAdmin sends the
     * existing image value unchanged instead of a new encoding.
     */
    public Bitmap mBitmapImage;

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult compare against to tell
     * which launch a result belongs to; the two activity codes must stay distinct.
     */
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    public static final int REQUEST_PERMISSION_CODE = 100;

    /**
     * strImageBase64 starts as the profile's image value from setWidgetAdmin and is replaced by a
     * Base64 encoding only when a new bitmap exists. mStoragePath is the plain absolute path of
     * the camera target file, while mCurrentPhotoPath holds the same path with a file: prefix.
     */
    String mCurrentPhotoPath, strImageBase64 = "";
    String mStoragePath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the camera target path saved in onSaveInstanceState, so a capture result
        // delivered after the activity was recreated can still find its file.
        if (savedInstanceState != null) {
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
        }
        if (getIntent() != null) {
            // The profile must arrive as a Serializable extra under MODEL; setWidgetAdmin and
            // updateAdmin both dereference it.
            profileData = (ProfileData) getIntent().getSerializableExtra("MODEL");

        }
        // The layout has to be set before setViewAdmin looks up views, and the image loader and
        // options before setWidgetAdmin displays the picture.
        setContentView(R.layout.edit_activity_admin_staff_user);
        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOption();
        setViewAdmin();
        setClick();

    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtSaveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is hidden by whichever Volley listener, success or error,
                // answers the request.
                AlertDialogManager.showProgressDialog(mActivity);
                updateAdmin();
            }
        });

        imageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUpCameraGallery();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the capture path is saved; onCreate reads it back under the same key.
        outState.putString("mStoragePath", mStoragePath);
    }

    private void setViewAdmin() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        imageIV = (RoundedImageView) findViewById(R.id.imageIV);
        txtSaveTV = (TextViewBold) findViewById(R.id.txtSaveTV);
        imgLeftIV = (TextViewBold) findViewById(R.id.imgLeftIV);
        FirstNameTV = (EditText) findViewById(R.id.FirstNameTV);
        LastNameTV = (EditText) findViewById(R.id.LastNameTV);
        JobDescriptionTV = (EditText) findViewById(R.id.JobDescriptionTV);
        UserNameTV = (EditText) findViewById(R.id.UserNameTV);
        emailTV = (EditText) findViewById(R.id.emailTV);
        passwordTV = (EditText) findViewById(R.id.passwordTV);
        RoleTV = (TextView) findViewById(R.id.RoleTV);

        imgLeftIV.setText(getString(R.string.editprofile));
        txtSaveTV.setText(getString(R.string.update));

        // Runs last so every view field is already bound when the profile values are copied into
        // them.
        setWidgetAdmin();
    }

    private void setWidgetAdmin() {
        // Any exception while filling the form, including a missing profile, is printed and leaves
        // the remaining fields unfilled.
        try {
            strImageBase64 = profileData.getImage();
            FirstNameTV.setText(profileData.getFirst_name());
            LastNameTV.setText(profileData.getLast_name());
            JobDescriptionTV.setText(profileData.getJob_desc());
            UserNameTV.setText(profileData.getUsername());
            emailTV.setText(profileData.getEmail());
            passwordTV.setText(profileData.getPassword());
            RoleTV.setText(profileData.getRole());
            imageLoader.displayImage(profileData.getImage(), imageIV, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateAdmin() {
        if (mBitmapImage != null) {
            // Prefixing with an empty string turns a null return into the text null rather than a
            // null reference.
            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
        }

        // The file name is built from the current millisecond clock, so a reading of 12345 gives
        // 12345.jpg; it is cleared when there is no image text, so the server receives both image
        // fields empty together.
        String iamgename = String.valueOf(System.currentTimeMillis() + ".jpg");
        if (strImageBase64.equalsIgnoreCase("")) {
            iamgename = "";
        }
        Log.e(TAG, "userid: "+profileData.getId());
        Log.e(TAG, "updateAdmin: "+MainActivity.companyID );
        final int method = Request.Method.POST;
        String url = "https://api.company.example/Webservices/EditUserForCompany.php";

        JSONObject parameterObject = new JSONObject();
        try {
            // When the signed-in user ID equals the company ID, company_id is sent as the string
            // 0; otherwise the profile's own company ID is sent.
            if (!MainActivity.userID.equalsIgnoreCase(MainActivity.companyID)) {
                parameterObject.put("company_id", profileData.getCompany_id());
            } else {
                parameterObject.put("company_id", "0");
            }
            // Text fields are sent exactly as typed, with no trimming or validation; the role
            // comes from a TextView rather than an editable field.
            parameterObject.put("first_name", FirstNameTV.getText().toString());
            parameterObject.put("last_name", LastNameTV.getText().toString());
            parameterObject.put("job_desc", JobDescriptionTV.getText().toString());
            parameterObject.put("username", UserNameTV.getText().toString());
            parameterObject.put("email", emailTV.getText().toString());
            parameterObject.put("password", passwordTV.getText().toString());
            parameterObject.put("role", RoleTV.getText().toString());
            parameterObject.put("user_id", profileData.getId());
            parameterObject.put("image_name", iamgename);
            parameterObject.put("image", strImageBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest jsonObjRequest = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                AlertDialogManager.hideProgressDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // getInt throws JSONException when status is missing or not a number, which
                    // falls into the parse-failure alert below.
                    int status = object.getInt("status");
                    // Status 1 shows the dialog that closes this screen on dismiss; any other
                    // status keeps the user on the form with the server's message.
                    if (status == 1) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to read the server response. Please try again.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                // Network and HTTP errors all end in the same fixed message; the VolleyError
                // details are only printed.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Profile update failed. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return parameterObject.toString().getBytes();
            }
        };

        // The request runs asynchronously; Volley delivers the listeners above later on the main
        // thread.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjRequest);
    }

    private void showAlertDialogButtonAction(Activity activity, String strTitle, String strMessage) {
        // Not cancelable by back or an outside touch, so the dismiss button is the only exit, and
        // it also finishes the activity.
        final Dialog dialog = new Dialog(activity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txtTitleTV);
        TextView dialogMessage = (TextView) dialog.findViewById(R.id.txtMessageTV);
        Button dismiss = (Button) dialog.findViewById(R.id.btnDismiss);

        dialogTitle.setText(strTitle);
        dialogMessage.setText(strMessage);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.hold, R.anim.bottom_down);
            }
        });
        dialog.show();
    }

    public void openCameraGalleryDialog() {
        // Unlike the success dialog, this one can be cancelled by back or an outside touch, which
        // leaves the current picture in place.
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtCamra = (TextView) dialog.findViewById(R.id.txt_camra);
        TextView txtGallery = (TextView) dialog.findViewById(R.id.txt_gallery);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txt_cancel);

        txtCamra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openCamera();
            }
        });

        txtGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openGallery();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only when some app can handle the capture intent; otherwise the
        // tap does nothing.
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // createImageFile also records mStoragePath, which onActivityResult reads later;
                // if it fails, a toast is shown and no camera is launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(mActivity, "Unable to create image file", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // The camera app receives a content URI from FileProvider rather than a file path;
                // the authority string must match a provider declared in the app manifest.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);

            }
        }
    }

    private File createImageFile() throws IOException {
        // createTempFile inserts its own unique digits between the JPEG_ prefix with the timestamp
        // and the .jpg suffix, so two captures in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The file goes in the shared public Pictures directory rather than app-private storage.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        mStoragePath = image.getAbsolutePath();
        return image;
    }

    private void openGallery() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //-----------Selected From Gallery-----------//
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            InputStream imageStream = null;
            try {
                imageStream = mActivity.getContentResolver().openInputStream(data.getData());
                Bitmap bitmapImage = BitmapFactory.decodeStream(imageStream);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                mBitmapImage = bitmapImage;
                imageIV.setImageBitmap(mBitmapImage);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        //---------Selected From Camera---------//
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            mBitmapImage = ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath);
            imageIV.setImageBitmap(mBitmapImage);
        }

    }

    private void setUpCameraGallery() {
        // Runtime permissions exist from API 23; on older versions they are granted at install
        // time, so the dialog opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkCameraGalleryPermission();
        } else {
            openCameraGalleryDialog();
        }
    }

    public void checkCameraGalleryPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three
        // are granted; for example granted, granted, denied gives 0 + 0 - 1 = -1 and triggers the
        // request.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) +
                        ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
        } else {
            openCameraGalleryDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Indexes 0, 1 and 2 follow the order of the array passed to requestPermissions: read
        // storage, camera, write storage. All three must be granted before the dialog opens; an
        // empty result array, as when the request is interrupted, is ignored.
        if (requestCode == REQUEST_PERMISSION_CODE && grantResults.length > 0) {
            boolean storage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean camera = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean writeStorage = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if (storage && camera && writeStorage) {
                openCameraGalleryDialog();
            } else {
                // Any refusal shows a toast pointing to the settings; nothing asks for the
                // permissions again until the photo is tapped again.
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
