/*
 * Edits a company profile: the fields arrive as intent extras, are shown in editable views,
 * validated, and posted as JSON to a web service. Tapping the picture asks for storage and camera
 * permissions where needed, then offers camera or gallery. The picked image is decoded, shown and
 * stored in strImageBase64, which starts as the incoming image extra, so the request carries
 * either the original value or the new base64 text. mStoragePath links the camera file created
 * before capture to the result handler and survives recreation through the saved state. A
 * successful save shows a dialog whose button closes the screen.
 */
package brarivio.com.brarivio.activityKotlin;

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
import android.widget.ImageView;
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
import com.android.volley.toolbox.JsonObjectRequest;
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
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class EditCompanyDetailProfile extends AppCompatActivity{

    AppCompatActivity mActivity = EditCompanyDetailProfile.this;
    private static final String TAG = "EditCompanyDetail";
    /**
     * Filled from intent extras in onCreate; getStringExtra yields null for any absent extra, and
     * that null then reaches setText and the request.
     */
    String id = "", profileImage = "" , email= "" , address = "", organization = "" , telephone = "", city = "", country = "", notes = "", email1 = "", email2 = "", email3 = "";
    LinearLayout backLL;
    EditText emailET, organizationET, telephoneET, addressET, cityET, countryET, noteET, email1ET, email2ET, email3ET;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    RoundedImageView imageIV;
    TextView updateTV;

    /*Variables Declaration for Camera*/
    String mStoragePath ="";
    /**
     * Last chosen image: either the full-size gallery bitmap or the rotated and scaled camera
     * bitmap.
     */
    public Bitmap mBitmapImage;
    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results.
     */
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    /**
     * Same file as mStoragePath but with a "file:" prefix; only mStoragePath is read when the
     * photo comes back.
     */
    String mCurrentPhotoPath;
    public static final int REQUEST_PERMISSION_CODE = 100;
    ImageView img1, img2, img3;
    /**
     * Value sent as "image"; it starts as the incoming image extra and is replaced by base64 text
     * once a new picture is chosen.
     */
    String strImageBase64 = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_companydetail_profile);
        // Restores the camera file path so a photo result still finds its file if the activity was
        // recreated while the camera app was open.
        if (savedInstanceState != null) {
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
        }
        if(getIntent() != null)
        {
            id = getIntent().getStringExtra("id");
            profileImage = getIntent().getStringExtra("image");
            // Until a new picture is picked, the request sends back the same image value it
            // received.
            strImageBase64 = profileImage;
            email = getIntent().getStringExtra("email");
            organization = getIntent().getStringExtra("organization");
            telephone = getIntent().getStringExtra("telephone");
            address = getIntent().getStringExtra("address");
            city = getIntent().getStringExtra("city");
            country = getIntent().getStringExtra("country");
            notes = getIntent().getStringExtra("note");
            email1 = getIntent().getStringExtra("email1");
            email2 = getIntent().getStringExtra("email2");
            email3 = getIntent().getStringExtra("email3");
        }

        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOption();
        // setIDs must run first so setWidgets has views to fill.
        setIDs();
        setWidgets();
    }

    private void setIDs()
    {
        backLL = findViewById(R.id.backLL);
        imageIV = findViewById(R.id.imageIV);
        emailET = findViewById(R.id.emailET);
        organizationET = findViewById(R.id.organizationET);
        telephoneET = findViewById(R.id.telephoneET);
        addressET = findViewById(R.id.addressET);
        cityET = findViewById(R.id.cityET);
        countryET = findViewById(R.id.countryET);
        noteET = findViewById(R.id.noteET);
        updateTV = findViewById(R.id.updateTV);
        email1ET = findViewById(R.id.email1ET);
        email2ET = findViewById(R.id.email2ET);
        email3ET = findViewById(R.id.email3ET);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        updateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(valid()) {
                    updateProfile();
                }
            }
        });

        imageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requestPermissions exists on Activity only from API 23, so older devices go
                // straight to the chooser and rely on install-time permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkCameraGalleryPermission();
                } else {
                    openCameraGalleryDialog();
                }
            }
        });
    }

    //validations
    private boolean valid() {

        // The main email is required and must be valid; the three sender emails are checked only
        // when not blank. The first failure shows its message and stops the update.
        if (!Utilities.isValidEmaillId(emailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, "invalid email");
            return false;
        }
        if (!email1ET.getText().toString().equalsIgnoreCase("")) {
            if (!Utilities.isValidEmaillId(email1ET.getText().toString())) {
                AlertDialogManager.showAlertDialog(mActivity, "invalid sender email 1");
                return false;
            }
        }
        if (!email2ET.getText().toString().equalsIgnoreCase("")) {
            if (!Utilities.isValidEmaillId(email2ET.getText().toString())) {
                AlertDialogManager.showAlertDialog(mActivity, "invalid sender email 2");
                return false;
            }
        }
        if (!email3ET.getText().toString().equalsIgnoreCase("")) {
            if (!Utilities.isValidEmaillId(email3ET.getText().toString())) {
                AlertDialogManager.showAlertDialog(mActivity, "invalid sender email 3");
                return false;
            }
        }
        return true;
    }


    private void setWidgets() {
        imageLoader.displayImage(profileImage, imageIV, options);
        emailET.setText(email);
        organizationET.setText(organization);
        telephoneET.setText(telephone);
        addressET.setText(address);
        cityET.setText(city);
        countryET.setText(country);
        noteET.setText(notes);
        email1ET.setText(email1);
        email2ET.setText(email2);
        email3ET.setText(email3);
    }

    /*Edit Profile API Call*/
    private void updateProfile(){
        // The progress dialog is hidden again in both the success and the error callback.
        AlertDialogManager.showProgressDialog(mActivity);
        Log.e(TAG, "updateProfile: " + strImageBase64);
        Log.e(TAG, "id: " + id);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("email", emailET.getText().toString());
            jsonObject.put("email1", email1ET.getText().toString());
            jsonObject.put("email2", email2ET.getText().toString());
            jsonObject.put("email3", email3ET.getText().toString());
            jsonObject.put("organization", organizationET.getText().toString());
            jsonObject.put("telephone", telephoneET.getText().toString());
            jsonObject.put("address",addressET.getText().toString());
            jsonObject.put("city",cityET.getText().toString());
            jsonObject.put("country",countryET.getText().toString());
            jsonObject.put("note", noteET.getText());
            jsonObject.put("image", strImageBase64);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "executeAPI: " + jsonObject);
        // Volley posts the JSON body; the response is read for an integer status and a message.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://root.marineplanner.example/Webservices/EditCompanyProfile.php", jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response.toString());
                        try {
                            // Status 1 shows a dialog that leaves the screen when dismissed; any
                            // other status shows the server message and keeps the form open for
                            // another try.
                            if (response.getInt("status") == 1) {
                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only hides the progress dialog and logs; no message is
                // shown to the user.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // Volley delivers the callbacks above on the main thread, so they can touch views and
        // dialogs directly.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    private void showAlertDialogButtonAction(Activity actvity2, String title, String message)
    {
        final Dialog dialog1 = new Dialog(actvity2, R.style.PauseDialog);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_alert);
        // Neither back nor an outside touch closes it, so the button is the only way out, and it
        // always leaves the screen.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitle = dialog1.findViewById(R.id.txtTitleTV);
        TextView txtMessage = dialog1.findViewById(R.id.txtMessageTV);
        Button txtDismiss = dialog1.findViewById(R.id.btnDismiss);
        txtTitle.setText(title);
        txtMessage.setText(message);
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog1.dismiss();
                onBackPressed();
            }
        });
        dialog1.show();
    }

    /*Camera and Gallery Code */
    public void checkCameraGalleryPermission() {
        // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0 only when
        // all three are granted; e.g. with camera denied, 0 + -1 + 0 = -1 triggers the request.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The grant results come back in this same order: read, camera, write.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_CODE);
        } else {
            openCameraGalleryDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // All three must be granted to open the chooser; otherwise a toast points the user to
            // settings.
            if (grantResults.length > 0) {
                boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean cameraPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean writePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                if (readPermission && cameraPermission && writePermission) {
                    openCameraGalleryDialog();
                } else {
                    Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void openCameraGalleryDialog()
    {
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        // Unlike the result dialog, this one can be dismissed by back or by an outside touch.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_camra = dialog.findViewById(R.id.txt_camra);
        TextView txt_gallery = dialog.findViewById(R.id.txt_gallery);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        // Each option dismisses the dialog before starting its activity.
        txt_camra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0)
            {
                dialog.dismiss();
                openCamera();
            }
        });

        txt_gallery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                dialog.dismiss();
                openGallery();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener()
        {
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
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for the app; the camera app
                // writes the full-size photo into photoFile through this URI.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // With EXTRA_OUTPUT set, the photo is taken from the file at mStoragePath when the
                // result arrives, not from the returned intent.
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    private File createImageFile() throws IOException {

        // Names follow JPEG_yyyyMMdd_HHmmss_ plus the random digits createTempFile adds before
        // ".jpg", so captures within the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Photos land in the shared public Pictures folder, which is why write permission is
        // requested.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        // Must be set before the camera starts, since the result handler has no other way to find
        // the file.
        mStoragePath = image.getAbsolutePath();

        return image;
    }

    private void openGallery()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, GALLERY_REQUEST);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK)
        {
            InputStream inputStream = null;
            try {
                // The URI is opened through the content resolver and decoded at full size; a
                // missing file is logged and leaves the previous image in place.
                inputStream = mActivity.getContentResolver().openInputStream(data.getData());
                Bitmap bitmapImage = BitmapFactory.decodeStream(inputStream);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                mBitmapImage = bitmapImage;
                imageIV.setScaleType(ImageView.ScaleType.FIT_XY);
                imageIV.setImageBitmap(mBitmapImage);
                strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closing happens in finally so the stream is released whether decoding succeeded
                // or not.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK)
        {
            // The photo is read from mStoragePath and rotated upright by ImageUtils, then scaled
            // to exactly 260 by 173 pixels whatever its aspect ratio.
            Bitmap imageBitn = ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath);
            Bitmap resizedImage = Bitmap.createScaledBitmap(imageBitn, 260, 173, false);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            resizedImage.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            mBitmapImage = resizedImage;
            imageIV.setImageBitmap(mBitmapImage);
            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so the camera path outlives recreation.
        outState.putString("mStoragePath", mStoragePath);
    }

    @Override
    public void onBackPressed() {
        // finish comes first so the closing uses the hold and bottom-down animations.
        finish();
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }
}
