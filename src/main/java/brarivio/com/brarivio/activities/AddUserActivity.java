/*
 * Collects a new user's names, username, email, password, role and optional photo, then posts them
 * as JSON and reports the server's reply. The save button runs one of two paths, chosen by the
 * "from" intent extra: an admin path with its own field set, or a company path that also sends the
 * saved "user_id" preference as the company id. The photo comes from the camera (after a runtime
 * permission check on newer devices) or the gallery, and lands in onActivityResult. There it is
 * shown in the image view and stored as a Base64 string that both request builders read later. The
 * role is picked from a bottom-sheet wheel that fills the role field.
 */
package brarivio.com.brarivio.activities;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for adding a user; the views are bound by ButterKnife in onCreate, so none of the bound
 * fields may be used before that call.
 */
public class AddUserActivity extends AppCompatActivity {
    private static final String TAG = AddUserActivity.class.getSimpleName();
    /**
     * Held as a field so the anonymous listeners and Volley callbacks below can pass the activity
     * as a context for dialogs and toasts.
     */
    Activity mActivity = this;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.firstNameET)
    EditTextRegular firstNameET;
    @BindView(R.id.lastNameET)
    EditTextRegular lastNameET;
    @BindView(R.id.userNameET)
    EditTextRegular userNameET;
    @BindView(R.id.emailET)
    EditTextRegular emailET;
    @BindView(R.id.passwordET)
    EditTextRegular passwordET;
    @BindView(R.id.roleET)
    EditTextRegular roleET;
    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.saveTV)
    TextViewBold saveTV;
    @BindView(R.id.jobDescriptionET)
    EditTextRegular jobDescriptionET;
    @BindView(R.id.jobDescriptionLL)
    LinearLayout jobDescriptionLL;
    /**
     * Request code for the single runtime request that asks for storage read, camera and storage
     * write together.
     */
    public static final int REQUEST_PERMISSION_CODE = 100 ;

    /**
     * Role labels shown by the wheel; the wheel's selected position indexes straight into this
     * list.
     */
    List<String> roleList = new ArrayList<>();
    BottomSheetDialog mBottomSheetDialog;
    WheelPicker wheelview;
    TextView doneTV, sheetTitleTV;

    /**
     * The camera and gallery request codes let onActivityResult tell the two image sources apart.
     */
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    /**
     * mStoragePath is the plain file path the camera writes to and is read back when the camera
     * returns; mCurrentPhotoPath holds the same path with a "file:" prefix.
     */
    String mCurrentPhotoPath, mStoragePath = "";
    public Bitmap mBitmapImage; // Store bitmap image for given image
    String strImageBase64 = ""; // base 64 string
    /**
     * Raw value of the "from" extra, kept only to decide isAdmin.
     */
    String data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera's target path is restored here because the activity can be recreated while
        // the camera app is in front, and the camera result needs that path.
        if (savedInstanceState != null) {
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
        }
        // Phones are locked to portrait; devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_adduser);
        // Binding must come before any bound view is used, such as jobDescriptionLL just below.
        ButterKnife.bind(mActivity);
        // The dialog is created before setBottomSheet, which inflates content into it and looks up
        // its views.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        setBottomSheet();
        // The job description row is always hidden on this screen.
        jobDescriptionLL.setVisibility(View.GONE);
        if (getIntent() != null) {
            data = getIntent().getStringExtra("from");
            // Only a case-insensitive match on "Admin" turns on the admin path; a missing extra or
            // any other value keeps the company path.
            if (data!= null && data.equalsIgnoreCase("Admin")){
                isAdmin = true;
            }
        }

    }

    /**
     * Fills the role list, inflates the sheet layout into the dialog and sets up the wheel. It
     * appends to roleList each time it runs, so it is meant to run once, from onCreate.
     */
    private void setBottomSheet() {
        roleList.add(getString(R.string.admin));
        roleList.add(getString(R.string.staff));
        roleList.add(getString(R.string.user));
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The wheel and its buttons are found inside the sheet's bottom_sheet container, so that
        // id must exist in the inflated layout.
        View bottomSheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = (TextView) bottomSheetView.findViewById(R.id.doneTV);
        sheetTitleTV = (TextView) bottomSheetView.findViewById(R.id.sheetTitleTV);
        wheelview = (WheelPicker) bottomSheetView.findViewById(R.id.wheelview);
        wheelview.setData(roleList);
        wheelview.setAtmospheric(true);
        // Non-cyclic, so the wheel stops at the first and last of the three roles instead of
        // wrapping around.
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                // Copies the label at the wheel's current position into the role field, which is
                // what both validators later check for emptiness.
                roleET.setText(roleList.get(wheelview.getCurrentItemPosition()));
            }
        });

    }

    /**
     * One handler for all clickable views, chosen by view id.
     */
    @OnClick({R.id.backLL,  R.id.addIV, R.id.roleRL, R.id.saveTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                onBackPressed();
                break;
            case R.id.roleRL:
                // Opening the sheet is the only way the role field gets a value here.
                mBottomSheetDialog.show();
                break;
            case R.id.addIV:
                setUpCameraGallery();
                break;
            case R.id.saveTV:
                // Admin and company saves run separate checks and requests; the request is sent
                // only when every check passes.
                if(isAdmin){
                    if (validAdmin()){
                        excuteAdminApi();
                    }
                }else {
                    if (valid()) {
                        excuteApi();
                    }
                }
                break;
        }
    }



    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one alert and
     * returning false. Only when every check passes does it return true.
     */
    private boolean valid() {
        Log.e(TAG, "valid: " + Utilities.isValidEmaillId(Objects.requireNonNull(emailET.getText()).toString()));
        if (Objects.requireNonNull(firstNameET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterFirstName));
            return false;
        } else if (Objects.requireNonNull(lastNameET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterLastName));
            return false;
        } else if (Objects.requireNonNull(userNameET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterUserName));
            return false;
        } else if ("".equalsIgnoreCase(emailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterEmail));
            return false;
        } else if (!Utilities.isValidEmaillId(emailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
            return false;
        }else if (Objects.requireNonNull(passwordET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPassword));
            return false;
        } else if (passwordET.getText().length() < 8) {
            AlertDialogManager.showAlertDialog(mActivity, "Password must be 8 characters");
            return false;

        } else if (roleET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseSelectRole));
            return false;
        }
        return true;
    }
    /**
     * Set once in onCreate from the intent; it decides which validator and which request the save
     * button uses.
     */
    boolean isAdmin = false;
    /**
     * Same checks in the same order as valid(); the only difference is that the role text is
     * passed through requireNonNull.
     */
    private boolean validAdmin() {
        Log.e(TAG, "valid: " + Utilities.isValidEmaillId(emailET.getText().toString()));
        if (Objects.requireNonNull(firstNameET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterFirstName));
            return false;
        } else if (Objects.requireNonNull(lastNameET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterLastName));
            return false;
        } else if (Objects.requireNonNull(userNameET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterUserName));
            return false;
        } else if ("".equalsIgnoreCase(emailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterEmail));
            return false;
        } else if (!Utilities.isValidEmaillId(emailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
            return false;
        }else if (Objects.requireNonNull(passwordET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPassword));
            return false;
        } else if (passwordET.getText().length() < 8) {
            AlertDialogManager.showAlertDialog(mActivity, "Password must be 8 characters");
            return false;

        } else if (Objects.requireNonNull(roleET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseSelectRole));
            return false;
        }
        return true;
    }
    /**
     * Sends the admin variant of the new-user request. A progress dialog is shown first and hidden
     * in both the success and error callbacks.
     */
    private void excuteAdminApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        String imageName = String.valueOf(System.currentTimeMillis())+".jpg";
        strImageBase64.equalsIgnoreCase("");
        // Fields go out as JSON under the server's key names; the photo is the Base64 string from
        // onActivityResult, or empty when no image was chosen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("first_name", Objects.requireNonNull(firstNameET.getText()).toString());
            jsonObject.put("last_name", Objects.requireNonNull(lastNameET.getText()).toString());
            jsonObject.put("username", Objects.requireNonNull(userNameET.getText()).toString());
            jsonObject.put("email", Objects.requireNonNull(emailET.getText()).toString());
            jsonObject.put("password", Objects.requireNonNull(passwordET.getText()).toString());
            jsonObject.put("role", Objects.requireNonNull(roleET.getText()).toString());
            jsonObject.put("photo", strImageBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captured as a final string so the anonymous request subclass can return it from getBody.
        final String requestBody = jsonObject.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.fleetservice.example/Webservices/AddUserForAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                AlertDialogManager.hideProgressDialog();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Status 1 means success: the reply message is shown in a dialog whose button
                    // also closes this screen. Any other status shows the message and leaves the
                    // form open for correction.
                    if (jsonObject.getInt("status") == 1) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to add user. Please try again.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to add user. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {

                return requestBody.getBytes();

            }
        };
        // Queued on the application-wide Volley queue; the callbacks run later, after this method
        // has returned.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
    /**
     * Sends the company variant of the new-user request, which adds the company id and an image
     * name to the fields the admin variant sends.
     */
    private void excuteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        // The image name is the current time in milliseconds followed by ".jpg", and it is blanked
        // when no photo was chosen, so the server gets an empty name and an empty image together.
        String imageName = String.valueOf(System.currentTimeMillis())+".jpg";
        if (strImageBase64.equalsIgnoreCase("")) {
            imageName = "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The company id is read from the "user_id" preference and is an empty string when
            // nothing is stored.
            jsonObject.put("company_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            jsonObject.put("first_name", Objects.requireNonNull(firstNameET.getText()).toString());
            jsonObject.put("last_name", Objects.requireNonNull(lastNameET.getText()).toString());
            jsonObject.put("username", Objects.requireNonNull(userNameET.getText()).toString());
            jsonObject.put("email", Objects.requireNonNull(emailET.getText()).toString());
            jsonObject.put("password", Objects.requireNonNull(passwordET.getText()).toString());
            jsonObject.put("role", Objects.requireNonNull(roleET.getText()).toString());
            jsonObject.put("image_name", imageName);
            jsonObject.put("image", strImageBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String requestBody = jsonObject.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.fleetservice.example/Webservices/AddUsersForCompany.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                AlertDialogManager.hideProgressDialog();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Success and failure are handled the same way as in the admin request: status
                    // 1 closes the screen through the action dialog.
                    if (jsonObject.getInt("status") == 1) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to add user. Please try again.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to add user. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {

                return requestBody.getBytes();

            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Runtime permissions exist only from Marshmallow on; older devices go straight to the source
     * chooser.
     */
    private void setUpCameraGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCameraGalleryPermission();
        } else {
            openCameraGalleryDialog();
        }
    }

    /*------------------ Check camera and storage permissions before picking an image -------------------------*/
    public void checkCameraGalleryPermission() {
        // Each check returns 0 when granted and -1 when denied, so the sum is 0 only when all
        // three are granted; for example, camera denied alone gives -1 and leads to a request.
        if ((ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat
                .checkSelfPermission(mActivity, Manifest.permission.CAMERA)) + ContextCompat
                .checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Both branches send the same request; its array order (read, camera, write) fixes
                // the grantResults indices read in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);

            }
        } else {
            openCameraGalleryDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE: {
                // An empty result array, for example after the request was interrupted, does
                // nothing.
                if (grantResults.length > 0) {
                    // Index 0 is storage read, 1 is camera and 2 is storage write, matching the
                    // order of the request array.
                    boolean ReadExternalFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean CameraPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean WriteExternalFile = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (CameraPermission && ReadExternalFile && WriteExternalFile) {
                        openCameraGalleryDialog();

                    } else {
                        // Any denial shows a toast pointing to settings, and no chooser is opened.
                        Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();

                    }
                }
            }
            break;
        }
    }

    /*------------------ For select camera and gallery-------------------------*/
    public void openCameraGalleryDialog() {
        // A small dialog offering camera, gallery or cancel; each button dismisses it before
        // starting its action.
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txt_camra = (TextView) dialog.findViewById(R.id.txt_camra);
        TextView txt_gallary = (TextView) dialog.findViewById(R.id.txt_gallery);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);

        txt_camra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openCamera();
            }
        });
        txt_gallary.setOnClickListener(new View.OnClickListener() {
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
     * Starts the camera only if some app can handle the capture intent, and gives it a content URI
     * for a file created beforehand so the full-size photo is written there.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(mActivity, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {

                // The authority string has to match the FileProvider declared for this app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this.getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The photo is read back in onActivityResult from mStoragePath, which
                // createImageFile has just set.
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the shared Pictures folder and records its path in
     * both path fields as a side effect.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile adds its own digits after this prefix, so two captures in the same second
        // still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        mStoragePath = image.getAbsolutePath();
        return image;
    }

    /*------------------ For Get Images From Gallery-------------------------*/
    private void openGallery() {
        // Any app that can return an image may answer; the chosen item's URI arrives in
        // onActivityResult under GALLERY_REQUEST.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            InputStream inputStream = null;
            try {
                // The gallery URI is opened through the content resolver because it may not be a
                // plain file path.
                inputStream = mActivity.getContentResolver().openInputStream(data.getData());

                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // A URI that does not decode as an image shows a toast and leaves the previous
                // image and Base64 string unchanged; the finally block still closes the stream.
                if (bitmap == null) {
                    Toast.makeText(mActivity, "Unable to load image", Toast.LENGTH_SHORT).show();
                    return;
                }

                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                mBitmapImage = bitmap;
                addIV.setImageBitmap(mBitmapImage);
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
        /*---------------- Camera result: rotate and scale the captured photo ----------------------*/
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            // Reads the captured file from mStoragePath and corrects its rotation through
            // ImageUtils, which is why the path must survive recreation.
            Bitmap bitmap = ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath);
            // Camera photos are scaled to a fixed 260 by 173 pixels, ignoring the original aspect
            // ratio, before being encoded; gallery images keep their decoded size.
            bitmap = Bitmap.createScaledBitmap(bitmap, 260, 173, false);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            mBitmapImage = bitmap;
            addIV.setImageBitmap(mBitmapImage);
            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mStoragePath", mStoragePath);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * Shows a success dialog with the given title and message. Only its button also finishes the
     * activity; cancelling it with back or an outside touch leaves the form open.
     */
    private void showAlertDialogButtonAction(final Activity activity, String title, String message) {
        final Dialog alertDialogButtonAction = new Dialog(activity, R.style.PauseDialog);
        alertDialogButtonAction.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogButtonAction.setContentView(R.layout.dialog_alert);
        alertDialogButtonAction.setCanceledOnTouchOutside(true);
        alertDialogButtonAction.setCancelable(true);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        Objects.requireNonNull(alertDialogButtonAction.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txtTitleTV = (TextView) alertDialogButtonAction.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) alertDialogButtonAction.findViewById(R.id.txtMessageTV);
        Button btnDismiss = (Button) alertDialogButtonAction.findViewById(R.id.btnDismiss);

        txtTitleTV.setText(title);
        txtMessageTV.setText(message);

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogButtonAction.dismiss();
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });

        alertDialogButtonAction.show();
    }

}
