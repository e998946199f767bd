/*
 * Screen where an admin fills in a new company's details and image and posts them to a web
 * service. Clicks on save, image, company type and back all go through onViewClicked. Save runs
 * valid() and then addCompanyApi(), which builds a JSON body from the fields and sends it through
 * the application's Volley queue. The image comes from the camera or the gallery after a runtime
 * permission check, is decoded in onActivityResult and kept as base64 in strImageBase64, which
 * valid() requires to be non-empty. Leaving the screen sets result code 104 with a "refresh" flag
 * that tells the caller whether a company was added.
 */
package brarivio.com.brarivio.adminroles;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class AddCompanyActivity extends AppCompatActivity {

    /**
     * Request code for the camera capture; onActivityResult matches it to read the photo from
     * mStoragePath.
     */
    public static final int CAMERA_REQUEST = 111;
    /**
     * Request code for the gallery pick; onActivityResult matches it to read the returned content
     * Uri.
     */
    public static final int GALLERY_REQUEST = 222;
    private static final String TAG = "AddCompanyActivity";
    @BindView(R.id.txtSaveTV)
    TextViewBold txtSaveTV;
    @BindView(R.id.imageIV)
    RoundedImageView imageIV;
    @BindView(R.id.nameET)
    EditTextRegular nameET;
    @BindView(R.id.organizationET)
    EditTextRegular organizationET;
    @BindView(R.id.addressTV)
    EditTextRegular addressTV;
    @BindView(R.id.txtCityTV)
    EditTextRegular txtCityTV;
    @BindView(R.id.txtCountryTV)
    EditTextRegular txtCountryTV;
    @BindView(R.id.contactNoET)
    EditTextRegular contactNoET;
    @BindView(R.id.txtNoteTV)
    EditTextRegular txtNoteTV;
    @BindView(R.id.emailAddressET)
    EditTextRegular emailAddressET;
    @BindView(R.id.passwordET)
    EditTextRegular passwordET;
    @BindView(R.id.companyTypeTV)
    TextViewRegular companyTypeTV;
    /**
     * Used as the Context for dialogs, toasts, permission requests and view binding throughout the
     * screen.
     */
    AppCompatActivity mActivity = this;
    TextView doneTV;
    WheelPicker wheelview;
    String data;
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private String CAMERA = Manifest.permission.CAMERA;
    String mCurrentPhotoPath;
    /**
     * Absolute path of the file the camera app writes into. createImageFile sets it and the
     * CAMERA_REQUEST branch reads it. It is saved in onSaveInstanceState and restored in onCreate
     * because the activity can be recreated while the camera app is in front.
     */
    String mStoragePath = "";
    public Bitmap mBitmapImage;
    /**
     * Empty until an image has been loaded. valid() treats an empty value as "no image chosen",
     * and the value is sent as the "image" field.
     */
    String strImageBase64 = "";
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Entries of the type wheel. A list index equals a wheel position, which the Done button
     * relies on.
     */
    List<String> companyTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the photo path so a camera result that arrives after recreation still finds its
        // file.
        if (savedInstanceState != null) {
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
        }
        // Phones are locked to portrait, while tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.add_company);
        // Binding must follow setContentView because it looks up views in the inflated layout. It
        // fills the @BindView fields and wires onViewClicked.
        ButterKnife.bind(mActivity);

        // The dialog must exist before bottomsheetMethod inflates the picker into it.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomsheetMethod();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mStoragePath", mStoragePath);
    }

    /**
     * Builds the company-type picker. It appends to companyTypeList, so a second call would
     * duplicate the wheel entries.
     */
    private void bottomsheetMethod() {

        companyTypeList.add("External");
        companyTypeList.add("Internal");
        View sheetview = getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(sheetview);
        // The sheet's root is found through the dialog only after setContentView has attached the
        // inflated layout.
        View mview = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = (TextView) mview.findViewById(R.id.doneTV);
        wheelview = (WheelPicker) mview.findViewById(R.id.wheelview);

        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));
        wheelview.setData(companyTypeList);
        // Updates the label live as the wheel settles on an item.
        wheelview.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object o, int position) {
                companyTypeTV.setText(o.toString());
            }
        });

        // Done writes the entry at the wheel's current position, so the label is filled even if
        // the user never scrolled. For example, position 0 gives "External".
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                companyTypeTV.setText(companyTypeList.get(wheelview.getCurrentItemPosition()));
            }
        });


    }

    @OnClick({R.id.txtSaveTV, R.id.imageIV, R.id.companyTypeTV, R.id.backLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtSaveTV:
                if (valid()) {
                    addCompanyApi();
                }
                break;
            case R.id.imageIV:
                setUpCameraGallery();
                break;

            case R.id.companyTypeTV:
                mBottomSheetDialog.show();
                break;
            case R.id.backLL:
                onBackPressed();
                break;
        }
    }


    private void addCompanyApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        final JSONObject mainObjectRequest = new JSONObject();
        String companyType = "";
        // Maps the label to the server code: "External" (any case) gives "2", and any other text,
        // including "Internal", gives "1".
        if (companyTypeTV.getText().toString().equalsIgnoreCase("External")) {
            companyType = "2";
        } else
            companyType = "1";

        // Failures here are only logged. The request is still sent with whatever fields were put
        // before the exception.
        try {
            mainObjectRequest.put("name", nameET.getText().toString());
            mainObjectRequest.put("organization", organizationET.getText().toString());
            mainObjectRequest.put("address", addressTV.getText().toString());
            mainObjectRequest.put("city", txtCityTV.getText().toString());
            mainObjectRequest.put("country", txtCountryTV.getText().toString());
            mainObjectRequest.put("telephone", contactNoET.getText().toString());
            mainObjectRequest.put("company_type", companyType);
            mainObjectRequest.put("note", txtNoteTV.getText().toString());
            mainObjectRequest.put("email", emailAddressET.getText().toString());
            mainObjectRequest.put("password", passwordET.getText().toString());
            mainObjectRequest.put("image", strImageBase64);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // POST whose body is the JSON built above, supplied by the getBody override rather than
        // form parameters.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.company.example/Webservices/AddCompanyFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: " + response);
                        AlertDialogManager.hideProgressDialog();
                        try {
                            final JSONObject mainJson = new JSONObject(response);
                            // A status of 1 means success and opens the dialog that closes the
                            // screen with refresh=true. Any other status shows the server's
                            // message and keeps the form open. A malformed response falls into the
                            // catch and shows a generic message.
                            if (mainJson.getInt("status") == 1) {
                                showAlertDialogButtonAction(AddCompanyActivity.this.mActivity, getString(R.string.app_name), mainJson.getString("message"));
                            } else
                                AlertDialogManager.showAlertDialog(mActivity, mainJson.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.showAlertDialog(mActivity, "Unable to add company. Please try again.");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, "Unable to add company. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {
                // Serialises the JSON object with String.getBytes(), which uses the platform
                // default charset.
                return mainObjectRequest.toString().getBytes();
            }
        };
        // Volley delivers both callbacks on the main thread, so they can touch views and dialogs
        // directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one alert. Address and
     * note are optional. The password length counts raw characters: "abc12345" (8) passes, while
     * "abc1234" (7) fails.
     */
    private boolean valid() {
        if (strImageBase64.equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please add company image");
            return false;
        } else if (nameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please add company name");
            return false;
        } else if (organizationET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please add organization name");
            return false;
        } else if (txtCityTV.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please add city name");
            return false;
        } else if (txtCountryTV.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please add country name");
            return false;
        } else if (contactNoET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please add contact number");
            return false;
        } else if (!Utilities.isValidEmaillId(emailAddressET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
            return false;
        } else if (emailAddressET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please add email address");
            return false;
        } else if (passwordET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please add password");
            return false;
        } else if (passwordET.getText().length() < 8) {
            AlertDialogManager.showAlertDialog(mActivity, "Password must be 8 characters");
            return false;
        } else if (companyTypeTV.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please company type");
            return false;
        }
        return true;
    }

    private void setUpCameraGallery() {
        // Runtime permissions exist only from API 23. Earlier versions grant them at install time,
        // so the chooser opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (mCheckPermission()) {
                openCameraGalleryDialog();
            } else {
                mRequestPermission();
            }
        } else {
            openCameraGalleryDialog();
        }
    }

    /**
     * Returns true only when read storage, write storage and camera are all granted.
     */
    private boolean mCheckPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);

        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }


    private void mRequestPermission() {
        // Request code 100 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty result array, which occurs when the request is interrupted, is ignored.
                // Results arrive in the order requested: read, write, camera.
                if (grantResults.length > 0) {
                    // These locals shadow the permission-name fields of the same name within this
                    // block.
                    boolean READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean CAMERA = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE && CAMERA) {
                        openCameraGalleryDialog();
                    } else {
                        // Any denial shows a toast instead of opening the chooser.
                        Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    public void openCameraGalleryDialog() {
        // Chooser with camera, gallery and cancel options. Each option dismisses the dialog first,
        // and tapping outside cancels it.
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txt_camra = (TextView) dialog.findViewById(R.id.txt_camra);
        TextView txt_gallery = (TextView) dialog.findViewById(R.id.txt_gallery);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        txt_camra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                AddCompanyActivity.this.openCamera();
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

    /**
     * Launches only when some app can handle the capture intent. That app writes the full photo
     * into the file passed as EXTRA_OUTPUT, so the result intent's data is not read later.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        if (cameraIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                cameraIntent
                        .putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Names the file from a yyyyMMdd_HHmmss timestamp. createTempFile adds a unique part, so two
     * captures in the same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Save a file: path
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        // Plain absolute path, read later by the CAMERA_REQUEST branch.
        mStoragePath = image.getAbsolutePath();

        return image;
    }

    private void openGallery() {
        Intent pickPhoto = new Intent();
        pickPhoto.setType("image/*");
        pickPhoto.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(pickPhoto, GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case GALLERY_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // The selected item is a Uri, read through the ContentResolver rather than as
                    // a file path.
                    Uri selectedImage = imageReturnedIntent.getData();
                    InputStream imageStream = null;
                    try {
                        imageStream = mActivity.getContentResolver().openInputStream(selectedImage);
                        // decodeStream returns null when the data is not a decodable image, which
                        // the next check reports.
                        Bitmap bmp = BitmapFactory.decodeStream(imageStream);
                        if (bmp == null) {
                            AlertDialogManager.showAlertDialog(mActivity, "Unable to load selected image");
                            return;
                        }

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                        mBitmapImage = bmp;

                        imageIV.setImageBitmap(mBitmapImage);

                        // Gallery images keep their decoded size before base64 encoding, unlike
                        // camera photos, which are scaled below.
                        strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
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
                break;

            case CAMERA_REQUEST:
                if (resultCode == Activity.RESULT_OK) {

                    // ImageUtils builds the bitmap from the photo file at mStoragePath set by
                    // createImageFile.
                    Bitmap bmp = ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath);
                    // Scaled to a fixed 260x173 without filtering, so the original aspect ratio is
                    // not preserved.
                    bmp = Bitmap.createScaledBitmap(bmp, 260, 173, false);

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);

                    mBitmapImage = bmp;

                    imageIV.setImageBitmap(mBitmapImage);

                    // Same base64 step as the gallery branch, so valid() sees a non-empty image.
                    strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);

                }
                break;

        }
    }

    /**
     * Success dialog that cannot be cancelled by tapping outside or pressing back, so its button
     * is the only way out.
     */
    private void showAlertDialogButtonAction(Activity activity, String title, String message) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txtTitleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismissBT = (Button) alertDialog.findViewById(R.id.btnDismiss);

        txtTitleTV.setText(title);
        txtMessageTV.setText(message);

        btnDismissBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                Intent i = new Intent();
                i.putExtra("refresh", true);
                // Result code 104 with refresh=true tells the caller a company was added and its
                // data should be reloaded.
                setResult(104, i);
                finish();

                // Replaces the default exit animation with a slide-down after finish().
                AddCompanyActivity.this.overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back always reports refresh=false, so the caller knows nothing changed.
        Intent i = new Intent();
        i.putExtra("refresh", false);
        setResult(104, i);
        finish();

        AddCompanyActivity.this.overridePendingTransition(0, R.anim.bottom_down);
    }
}
