/*
 * Lets an admin edit an existing user. It reads the user's record from the launching intent and
 * fills the form with it. The role is picked from a wheel in a bottom sheet, and the photo can be
 * replaced from the camera or the gallery. On save, the edited fields are posted as a JSON body.
 * strImageBase64 starts as the record's stored photo value and is replaced by the string from
 * Utilities.bitmapToBase64 whenever a new picture arrives in onActivityResult. mStoragePath
 * carries the camera file path from openCamera to the camera result and is kept across recreation
 * through the saved-instance Bundle. Saving always runs valid() before executeApi(), and a success
 * reply shows a dialog whose button closes the screen.
 */
package brarivio.com.brarivio.adminroles;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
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
import brarivio.com.brarivio.beans.AdminRolesNew;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUser_Admin extends AppCompatActivity {

    private static final String TAG = EditUser_Admin.class.getSimpleName();
    Activity mActivity = this;

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.saveTV)
    TextViewBold saveTV;
    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.firstNameET)
    EditTextRegular firstNameET;
    @BindView(R.id.lastNameET)
    EditTextRegular lastNameET;
    @BindView(R.id.jobDescriptionET)
    EditTextRegular jobDescriptionET;
    @BindView(R.id.userNameET)
    EditTextRegular userNameET;
    @BindView(R.id.emailET)
    EditTextRegular emailET;
    @BindView(R.id.passwordET)
    EditTextRegular passwordET;
    @BindView(R.id.roleET)
    EditTextRegular roleET;
    @BindView(R.id.roleRL)
    RelativeLayout roleRL;
    @BindView(R.id.jobDescriptionLL)
    LinearLayout jobDescriptionLL;
    @BindView(R.id.headerTV)
    TextViewBold headerTV;

    /**
     * Role wheel inside the bottom sheet; setBottomSheet gives it roleList, and the done handler
     * reads its current position back into roleList.
     */
    WheelPicker wheelView;
    BottomSheetDialog mBottomSheetDialog;

    TextView doneTV;
    TextView sheetTitleTV;

    /**
     * Role labels in wheel order: admin, staff, user. The done handler indexes this list with the
     * wheel position, so it must stay in the same order as the data passed to setData.
     */
    List<String> roleList = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    public static final int GALLERY_REQUEST = 222;
    public static final int CAMERA_REQUEST = 111;
    /**
     * Last picked or captured bitmap; it is shown in addIV and converted into strImageBase64.
     */
    public Bitmap mBitmapImage;
    /**
     * Absolute path of the file the camera writes to. createImageFile sets it, and the camera
     * branch of onActivityResult reads it.
     */
    String mStoragePath = "";

    /**
     * Value sent as "photo". It stays empty only when the record had no photo and no new picture
     * was chosen.
     */
    String strImageBase64 = "";

    /**
     * Record being edited. It comes from the "MODEL" intent extra, and its id is sent back as
     * user_id.
     */
    AdminRolesNew model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adduser);
        // Restores the camera file path if the activity was recreated while the camera app was
        // open, so the camera result can still find the image.
        if (savedInstanceState != null) {
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
        }

        // Must run after setContentView and before any @BindView field is used, such as headerTV
        // just below.
        ButterKnife.bind(mActivity);
        // The dialog must exist before setBottomSheet, which inflates the sheet content into it.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);

        headerTV.setText(getString(R.string.editUser));
        setBottomSheet();

        if (getIntent() != null){
            // inflateData dereferences model without a null check, so the launching intent must
            // carry an AdminRolesNew under "MODEL".
            model = (AdminRolesNew) getIntent().getSerializableExtra("MODEL");
        }

        inflateData();
    }

    private void inflateData() {

        // The layout also serves the add-user flow; the job description row is hidden here, but
        // its field is still filled below.
        jobDescriptionLL.setVisibility(View.GONE);
        firstNameET.setText(model.getFirst_name());
        // Moves the cursor to the end of the prefilled first name.
        firstNameET.setSelection(Objects.requireNonNull(firstNameET.getText()).length());

        lastNameET.setText(model.getLast_name());
        jobDescriptionET.setText(model.getJob_description());
        userNameET.setText(model.getUsername());
        emailET.setText(model.getEmail());
        passwordET.setText(model.getPassword());
        roleET.setText(model.getRole());
        // getPhoto() must be non-null. An empty value keeps the layout's default image and leaves
        // strImageBase64 empty. A non-empty value is loaded with Glide and resent unchanged if no
        // new picture is chosen.
        if (!model.getPhoto().isEmpty()) {
            Glide.with(mActivity).load(model.getPhoto()).into(addIV);
            strImageBase64 = model.getPhoto();
        }

        // Only when the stored "user_role" is exactly "SuperAdmin" does the password field switch
        // to plain text input, which shows the prefilled password. Other roles keep the layout's
        // input type.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equals("SuperAdmin")) {
            passwordET.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Called once from onCreate. A second call would append the three roles again and re-inflate
     * the sheet.
     */
    private void setBottomSheet() {
        roleList.add(getString(R.string.admin));
        roleList.add(getString(R.string.staff));
        roleList.add(getString(R.string.user));

        @SuppressLint("InflateParams") View sheetView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The sheet's own layout views are looked up through the dialog's internal bottom_sheet
        // container after setContentView.
        View bottomSheetInternal = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        //init ids
        doneTV = bottomSheetInternal.findViewById(R.id.doneTV);
        sheetTitleTV = bottomSheetInternal.findViewById(R.id.sheetTitleTV);
        wheelView = bottomSheetInternal.findViewById(R.id.wheelview);

        wheelView.setData(roleList);

        wheelView.setAtmospheric(true);//Enable the "atmospheric mode"
        wheelView.setCyclic(false);//No cyclic scrolling
        wheelView.setCurved(true);//Curved wheel



        wheelView.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelView.setIndicatorColor(getResources().getColor(R.color.black));

        //listners
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public void onClick(View view) {

                mBottomSheetDialog.dismiss();
                // Copies the label at the wheel's position into roleET. For example, position 1
                // gives the staff string.
                roleET.setText(roleList.get(wheelView.getCurrentItemPosition()));
            }
        });
    }

    /**
     * Single click handler for the four views; the view binding routes each click here.
     */
    @OnClick({R.id.addIV, R.id.backIV, R.id.roleRL, R.id.saveTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addIV:

                setUpCameraGallery();
                break;
            case R.id.backIV:

                onBackPressed();
                break;
            case R.id.roleRL:

                mBottomSheetDialog.show();
                break;
            case R.id.saveTV:

                //Validations
                if (valid()) {
                    // The request is sent only when every check in valid() passes.
                    executeApi();
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one alert and
     * returning false. For example, a filled first name with an empty last name shows only
     * pleaseEnterLastName.
     */
    private boolean valid() {
        if (Objects.requireNonNull(firstNameET.getText()).toString().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterFirstName));
            return false;
        } else if (Objects.requireNonNull(lastNameET.getText()).toString().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterLastName));
            return false;
        } else if (Objects.requireNonNull(userNameET.getText()).toString().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterUserName));
            return false;
        } else if (Objects.requireNonNull(emailET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterEmail));
            return false;
        } else if (!Utilities.isValidEmaillId(emailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
            return false;
        } else if (Objects.requireNonNull(passwordET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPassword));
            return false;
        } else if (passwordET.getText().length() < 8) {
            AlertDialogManager.showAlertDialog(mActivity, "Password must be 8 characters");
            return false;
        } else if (Objects.requireNonNull(roleET.getText()).toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseSelectRole));
            return false;
        } else {
            return true;
        }
    }

    private void executeApi() {

        // Shown before the request; both the success and error listeners hide it again.
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject jsonBody = new JSONObject();
        try {

            jsonBody.put("first_name", Objects.requireNonNull(firstNameET.getText()).toString());
            jsonBody.put("last_name", Objects.requireNonNull(lastNameET.getText()).toString());
            jsonBody.put("username", Objects.requireNonNull(userNameET.getText()).toString());
            jsonBody.put("email", Objects.requireNonNull(emailET.getText()).toString());
            jsonBody.put("password", Objects.requireNonNull(passwordET.getText()).toString());
            jsonBody.put("role", Objects.requireNonNull(roleET.getText()).toString());
            // Identifies which record the server should update.
            jsonBody.put("user_id", model.getId());
            // Either the record's original photo value or the newly picked image string.
            jsonBody.put("photo", strImageBase64);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // POST request whose body comes from the getBody override below instead of form
        // parameters. The reply is parsed as JSON text.
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://root.backend.example/Webservices/EditUserForAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e(TAG, "onResponse: " + response);

                AlertDialogManager.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status 1 means the save succeeded: the closing dialog is shown. Any other
                    // status shows the server's message in a plain alert. A missing status or
                    // message key, or a reply that is not JSON, throws JSONException and ends in
                    // the generic alert.
                    if (jsonObject.getInt("status") == 1) {

                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), jsonObject.getString("message") + "");

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), jsonObject.getString("message") + "");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unexpected response from server, please try again");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures also clear the progress dialog before the alert.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to save changes, please try again");
            }
        }) {
            @Override
            public byte[] getBody() {
                // Sends the JSON text as the raw request body, encoded with String.getBytes().
                return jsonBody.toString().getBytes();
            }
        };

        // Adds the request to the application-wide Volley queue; the listeners above run on the
        // main thread.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    //#region ===========================================CAMERA===========================================

    private void setUpCameraGallery() {
        // Runtime permissions apply from API 23; below that they are granted at install, so the
        // chooser opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCameraGalleryPermission();
        } else {
            openCameraGalleryDialog();
        }
    }

    public static final int REQUEST_PERMISSION_CODE = 100;

    /**
     * Checks the read, camera and write permissions; if any is missing, requests all three and
     * lets onRequestPermissionsResult continue.
     */
    public void checkCameraGalleryPermission() {

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals 0 only when all
        // three are granted. For example, 0 + -1 + 0 = -1 leads to a request.
        boolean foundPermissionBtn = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;


        if (foundPermissionBtn) {
            openCameraGalleryDialog();
        } else {
            // Both branches request the same three permissions under REQUEST_PERMISSION_CODE; the
            // result arrives in onRequestPermissionsResult either way.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_CODE);

            } else {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults follow the requested order: read, camera, write. If any is denied, a toast
        // points to settings; the chooser opens only when all three are granted.
        if (requestCode == REQUEST_PERMISSION_CODE && grantResults.length > 0) {
            boolean permissionToReadFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean permissionToUseCamera = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean permissionToWriteFile = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if ((!permissionToReadFile) || (!permissionToUseCamera) || (!permissionToWriteFile)) {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            } else {
                openCameraGalleryDialog();
            }
        }
    }

    /**
     * Chooser dialog. Each option dismisses it first, then starts the camera or the gallery;
     * cancel or an outside touch just closes it.
     */
    public void openCameraGalleryDialog() {

        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        dialog.setCanceledOnTouchOutside(true);
        //for dismissing anywhere you touch
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView cameraTV = dialog.findViewById(R.id.txt_camra);
        TextView galleryTV = dialog.findViewById(R.id.txt_gallery);
        TextView cancelTV = dialog.findViewById(R.id.txt_cancel);

        cameraTV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dismiss pop-up
                dialog.dismiss();
                openCamera();
            }
        });

        galleryTV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dismiss pop-up
                dialog.dismiss();
                openGallery();
            }
        });

        cancelTV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dismiss pop-up
                dialog.dismiss();
            }
        });
        dialog.show();
        Log.e("error is occurred", dialog.toString());
    }


    /**
     * Does nothing if no app can handle image capture. If the file cannot be created, a toast is
     * shown and the camera is not launched.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(mActivity, "Unable to create image file", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // The authority must match a FileProvider the app declares. The content URI lets
                // the camera app write into the file without a file: URI.
                Uri photoURI = FileProvider.getUriForFile(this.getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                // Because the camera writes the full image to this URI, the result is read from
                // mStoragePath, not from the returned intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    String mCurrentPhotoPath;

    /**
     * Builds a prefix of "JPEG_" plus a yyyyMMdd_HHmmss stamp and "_". createTempFile adds a
     * unique part before ".jpg" in the public Pictures directory. As a side effect it sets both
     * path fields, which openCamera relies on.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Keep the file: path and the plain path of the new image
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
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
        // Gallery result: decodes the picked image at full size, shows it and stores its string
        // form. A FileNotFoundException is only logged, and the stream is closed in finally either
        // way.
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            InputStream inputStream = null;
            try {
                inputStream = mActivity.getContentResolver().openInputStream(data.getData());

                Bitmap bm = BitmapFactory.decodeStream(inputStream);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                mBitmapImage = bm;
                addIV.setImageBitmap(mBitmapImage);

                strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null)
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }

        // Camera result: loads the file at mStoragePath through ImageUtils, scales it to a fixed
        // 260x173 regardless of aspect ratio (unfiltered), then shows and stores it.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            Bitmap thumbnail = ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath);
            Bitmap bm = Bitmap.createScaledBitmap(thumbnail, 260, 173, false);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);

            mBitmapImage = bm;
            addIV.setImageBitmap(mBitmapImage);

            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
        }
    }
    //#endregion ===========================================CAMERA===========================================

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file path so a result delivered after recreation can still be loaded.
        outState.putString("mStoragePath", mStoragePath);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * Success dialog. Its button dismisses it and finishes the screen with the same exit animation
     * as back. Cancelling by an outside touch only dismisses it, so the screen stays open.
     */
    private void showAlertDialogButtonAction(Activity mActivity, String title, String message) {

        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(true);
        //for dismissing anywhere you touch
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitleTV = dialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = dialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = dialog.findViewById(R.id.btnDismiss);

        txtTitleTV.setText(title);
        txtMessageTV.setText(message);

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dismiss pop-up
                dialog.dismiss();
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });

        dialog.show();

    }
}
