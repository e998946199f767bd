/*
 * Lets the user edit an existing account. It fills the form from the serialized model in the
 * launching Intent, offers a role from a bottom-sheet wheel and takes a photo from the camera or
 * gallery, then validates the fields and posts them as JSON to the server. A photo goes through
 * the permission check, a chooser dialog, startActivityForResult and onActivityResult, which
 * leaves the picture as Base64 in strImageBase64 for the save request. mStoragePath survives
 * recreation so a camera result can still find its file, and a successful save shows a dialog
 * whose button closes the screen.
 */
package brarivio.com.brarivio.activities;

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
import com.android.volley.AuthFailureError;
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

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AllUserModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserActivity extends AppCompatActivity {
    /**
     * Request codes let onActivityResult tell a camera result from a gallery result, and let
     * onRequestPermissionsResult recognise its own permission request.
     */
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    public static final int REQUEST_PERMISSION_CODE = 100;
    private static final String TAG = "AddUserActivity";
    /**
     * Image value sent on save. It is empty when there is no picture, the model's image value
     * after inflateData, or Base64 JPEG after a new picture is taken; when empty, excuteApi also
     * sends an empty image_name.
     */
    String strImageBase64 = "";
    Activity mActivity = this;
    /**
     * Role labels in wheel order, so a wheel position indexes straight into this list.
     */
    List<String> roleList = new ArrayList<>();
    String mCurrentPhotoPath;
    /**
     * Absolute path of the file the camera app writes into. It is saved and restored with the
     * instance state because the activity may be recreated while the camera app is in front.
     */
    String mStoragePath = "";
    @BindView(R.id.saveTV)
    TextViewBold saveTV;
    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.firstNameET)
    EditTextRegular firstNameET;
    @BindView(R.id.lastNameET)
    EditTextRegular lastNameET;
    /**
     * Not bound by annotation; it is looked up by hand in onCreate and hidden, so the job
     * description is shown but never edited here.
     */
    LinearLayout jobDescriptionLL;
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
    BottomSheetDialog mBottomSheetDialog;
    TextView doneTV, sheetTitleTV;
    WheelPicker wheelview;
    @BindView(R.id.headerTV)
    TextViewBold headerTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    public Bitmap mBitmapImage;
    /**
     * Account being edited; it supplies the initial field values and the id sent as user_id.
     */
    AllUserModel model;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adduser);
        if (savedInstanceState != null) {
            // The path is restored before any camera result can arrive, since onActivityResult
            // reads it to load the photo.
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
        }
        // Binding must come after setContentView and before any bound view such as headerTV is
        // used.
        ButterKnife.bind(this);
        jobDescriptionLL = findViewById(R.id.jobDescriptionLL);
        jobDescriptionLL.setVisibility(View.GONE);
        // The dialog must exist before setBottomSheet inflates the wheel layout into it.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        headerTV.setText(getString(R.string.editUser));
        setBottomSheet();

        if (getIntent() != null) {

            // inflateData reads this model without a null check, so the launching Intent must
            // carry a MODEL extra.
            model = (AllUserModel) getIntent().getSerializableExtra("MODEL");

        }
        inflateData();
    }

    private void inflateData() {

        // Copies every model field into its input; the model's image, when present, is loaded into
        // the photo view instead.
        firstNameET.setText(model.getFirstName());
        // Puts the cursor after the pre-filled first name.
        firstNameET.setSelection(firstNameET.getText().length());
        lastNameET.setText(model.getLastName());
        jobDescriptionET.setText(model.getJobDesc());
        userNameET.setText(model.getUsername());
        emailET.setText(model.getEmail());
        passwordET.setText(model.getPassword());
        roleET.setText(model.getRole());

        // With an existing image, its value is kept in strImageBase64, so saving without picking a
        // new photo sends the same value back.
        if (!model.getImage().equalsIgnoreCase("")) {

            Glide.with(mActivity).load(model.getImage()).into(addIV);
            strImageBase64 = model.getImage();
        }
    }

    private void setBottomSheet() {
        // setBottomSheet runs once from onCreate, so the three roles are added only once; their
        // order fixes the wheel positions.
        roleList.add(getString(R.string.admin));
        roleList.add(getString(R.string.staff));
        roleList.add(getString(R.string.user));
        View view = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(view);
        // The wheel, title and done button live inside the sheet's bottom_sheet view, so they are
        // looked up from there rather than from the activity.
        View bottomSheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = bottomSheet.findViewById(R.id.doneTV);
        sheetTitleTV = bottomSheet.findViewById(R.id.sheetTitleTV);
        wheelview = (WheelPicker) bottomSheet.findViewById(R.id.wheelview);
        wheelview.setData(roleList);
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));


        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public void onClick(final View v) {
                mBottomSheetDialog.dismiss();
                // The wheel position indexes roleList; for example position 1 writes the staff
                // label into the role field.
                roleET.setText("" + roleList.get(wheelview.getCurrentItemPosition()));
            }
        });

    }

    @OnClick({R.id.saveTV, R.id.addIV, R.id.backIV, R.id.roleRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveTV:
                if (valid()) {
                    excuteApi();
                }
                break;
            case R.id.addIV:
                setUpCameraGallery();
                break;
            case R.id.backIV:
                onBackPressed();
                break;
            case R.id.roleRL:
                mBottomSheetDialog.show();
                break;
        }
    }

    /**
     * Checks run in form order and stop at the first failure, so only one alert is shown at a
     * time. The empty checks match only a truly empty string, so a field holding only spaces
     * passes.
     */
    private boolean valid() {
        if (firstNameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterFirstName));
            return false;
        }
        if (lastNameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterLastName));
            return false;
        }
        if (userNameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterUserName));
            return false;
        }
        if (emailET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterEmail));
            return false;
        }
        // The format check runs only after the empty check has passed, so an empty email gets the
        // "enter email" alert rather than the format one.
        if (!Utilities.isValidEmaillId(emailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
            return false;
        }


        if (passwordET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPassword));
            return false;
        }

        if (roleET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseSelectRole));
            return false;
        }

        return true;
    }

    private void excuteApi() {
        // The progress dialog shown here is hidden in both the success and the error listener.
        AlertDialogManager.showProgressDialog(mActivity);

        // The image name is the current millisecond time plus .jpg.
        String strImageName = System.currentTimeMillis() + ".jpg";
        String strDepartmentID = "";

        if (roleET.getText().toString().equalsIgnoreCase(getString(R.string.staff))) {
            strDepartmentID = "";

        } else if (roleET.getText().toString().equalsIgnoreCase(getString(R.string.user))) {
            strDepartmentID = "";
        }

        // Without an image the name is blanked too, so the server receives both fields empty.
        if (strImageBase64.equalsIgnoreCase("")) {
            strImageName = "";
        }
        JSONObject jsonBody = new JSONObject();
        try {


            // Company id comes from saved preferences, defaulting to empty when none is stored.
            jsonBody.put("company_id", BrariVioPreference.readString(mActivity, "company_id", ""));
            jsonBody.put("first_name", firstNameET.getText().toString());
            jsonBody.put("last_name", lastNameET.getText().toString());
            jsonBody.put("username", userNameET.getText().toString());
            jsonBody.put("email", emailET.getText().toString());
            jsonBody.put("password", passwordET.getText().toString());
            jsonBody.put("role", roleET.getText().toString());
            // The model's id tells the server which existing account to update.
            jsonBody.put("user_id", model.getId());
            jsonBody.put("image_name", strImageName);
            jsonBody.put("image", strImageBase64);


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The password is left out of the logged request.
        JSONObject loggedBody = new JSONObject();
        try {
            // The body is copied by re-parsing its text, so removing the password from the copy
            // leaves the request body unchanged.
            loggedBody = new JSONObject(jsonBody.toString());
            loggedBody.remove("password");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "excuteApi: " + loggedBody);


        // The request is a POST whose payload comes from the getBody override below, not from form
        // parameters.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, "https://root.marina-app.example/Webservices/EditUserForCompany.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.e(TAG, "onResponse: " + response);

                AlertDialogManager.hideProgressDialog();

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // Status 1 shows the server message in a dialog whose button closes this
                    // screen; any other status shows the message and keeps the form open for
                    // correction.
                    if (jsonObj.getInt("status") == 1) {



                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + jsonObj.getString("message"));

                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObj.getString("message"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to read the server reply. Please check the user details and try again.");
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Network and HTTP failures hide the progress dialog too, so the screen is not
                // left blocked.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to save the user. Please try again.");
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Sends the JSON text as bytes in the platform default charset.
                return jsonBody.toString().getBytes();
            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }


    private void setUpCameraGallery() {
        // Runtime permissions exist from API 23; below that they are granted at install, so the
        // chooser opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkCameraGalleryPermission();
        } else {
            openCameraGalleryDialog();
        }
    }

    @SuppressLint("NewApi")
    public void checkCameraGalleryPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three
        // are granted; for example, a denied camera permission alone gives -1.
        int permissionCheck = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat
                .checkSelfPermission(mActivity, Manifest.permission.CAMERA) + ContextCompat
                        .checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != 0) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Both branches ask for the same three permissions, and the answer arrives in
                // onRequestPermissionsResult under REQUEST_PERMISSION_CODE.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
            }
        } else
            openCameraGalleryDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean readExternalAccepted = false;
        boolean cameraAccepted = false;
        boolean writeExternalPermission = false;

        // Result indexes follow the order of the request array: read storage, camera, write
        // storage.
        if (requestCode == REQUEST_PERMISSION_CODE && grantResults.length > 0) {
            readExternalAccepted = (grantResults[0] == PackageManager.PERMISSION_GRANTED ? true : false);
            cameraAccepted = (grantResults[1] == PackageManager.PERMISSION_GRANTED ? true : false);
            writeExternalPermission = (grantResults[2] == PackageManager.PERMISSION_GRANTED ? true : false);
            // The chooser opens only when all three are granted; any denial shows a toast pointing
            // the user to settings.
            if (readExternalAccepted && cameraAccepted && writeExternalPermission) {
                openCameraGalleryDialog();

            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void openCameraGalleryDialog() {

        // Each choice dismisses the dialog before starting its own action, and cancel or a touch
        // outside simply closes it.
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView txt_camra = (TextView) dialog.findViewById(R.id.txt_camra);
        final TextView txt_gallery = (TextView) dialog.findViewById(R.id.txt_gallery);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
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
        // Runs only if some app can handle image capture; otherwise tapping camera does nothing.
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If creating the file failed, the camera is not started.
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this.getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    private File createImageFile() throws IOException {
        // createTempFile adds its own unique part after the timestamp prefix, so two photos taken
        // within the same second still get separate files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        // onActivityResult later reads this path to load the captured photo.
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
        if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {
            InputStream inputStream = null;
            try {
                // The gallery image is decoded at full size from the returned Uri.
                inputStream = mActivity.getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // decodeStream returns null when the content is not a decodable image, so the
                // method stops with a toast and keeps the old picture.
                if (bitmap == null) {
                    Toast.makeText(mActivity, "Unable to load image", Toast.LENGTH_SHORT).show();
                    return;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                mBitmapImage = bitmap;
                addIV.setImageBitmap(mBitmapImage);
                // The Base64 text replaces the previous image value, so the next save sends the
                // new picture.
                strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in every case, including the early return for an
                // undecodable image.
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
            // The camera photo is read from mStoragePath through ImageUtils and scaled to exactly
            // 260 by 173 without keeping its aspect ratio, unlike the gallery picture, which keeps
            // its decoded size.
            Bitmap bitmap = Bitmap.createScaledBitmap(ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath), 260, 173, false);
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
        // Stored under the same key that onCreate reads back.
        outState.putString("mStoragePath", mStoragePath);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Closes the screen with a slide-down exit animation while the screen underneath holds
        // still.
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }

    /**
     * Unlike the shared alert, this dialog's button also finishes the activity; closing it by
     * touching outside or pressing back only dismisses it and leaves the form open.
     */
    private void showAlertDialogButtonAction(Activity context, String title, String message) {
        final Dialog alertDialog = new Dialog(context, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = (Button) alertDialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(title);
        txtMessageTV.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }
}
