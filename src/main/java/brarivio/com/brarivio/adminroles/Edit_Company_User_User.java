/*
 * Edits an existing company user. The screen reads a CompanyAdmin from the launching intent and
 * prefills the form. The user can pick a role from a wheel in a bottom sheet and replace the photo
 * using the camera or the gallery. The fields are then validated and POSTed as a raw JSON body.
 * mStoragePath survives activity recreation so a camera result can still be read. strImageBase64
 * holds whatever image value will be sent. A server status of 1 shows a dialog whose button closes
 * the screen.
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

import androidx.annotation.Nullable;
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

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class Edit_Company_User_User extends AppCompatActivity {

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
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    /**
     * Used as the Context for dialogs, Glide, permission checks and the request callbacks, so they
     * are all tied to this activity instance.
     */
    Activity mActivity = Edit_Company_User_User.this;
    BottomSheetDialog mBottomSheetDialog;
    TextView doneTV;
    TextView sheetTitleTV;
    WheelPicker wheelview;
    CompanyAdmin model;
    /**
     * Filled once in setBottomSheet in the order admin, staff, user. The wheel's selected position
     * indexes straight into this list.
     */
    List<String> roleList = new ArrayList<>();
    /**
     * Absolute path of the camera temp file. createImageFile sets it, onCreate restores it from
     * saved state, and the CAMERA_REQUEST branch of onActivityResult reads it. It stays empty
     * until a camera file has been created.
     */
    String mStoragePath = "";
    /**
     * Sent as "image" on save. It starts empty, takes the model's image string in inflateData when
     * that is non-empty, and is replaced by the Base64 of any newly picked or captured photo.
     */
    String strImageBase64 = "";
    /**
     * Both request codes let onActivityResult tell a camera capture from a gallery pick.
     */
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    private static final String TAG = "Edit_Company_User_User";
    String mCurrentPhotoPath;
    public Bitmap mBitmapImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; when the isTablet resource is true the device may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_adduser);
        // Runs the generated binding, which fills every @BindView field and wires the click
        // handlers. Any field access before this line would find null views.
        ButterKnife.bind(mActivity);
        // The activity can be destroyed while the camera app is in front. Without this restore,
        // the camera result would read an empty path instead of the captured file.
        if (savedInstanceState != null) {
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
        }
        // The dialog must exist before setBottomSheet, which sets its content view.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        headerTV.setText(getString(R.string.editUser));
        setBottomSheet();
        if (getIntent() != null) {
            // inflateData calls methods on model, so the launching intent must carry a
            // CompanyAdmin under "MODEL".
            model = (CompanyAdmin) getIntent().getSerializableExtra("MODEL");
        }
        // When the stored role is SuperAdmin, the password field switches to plain text input and
        // the prefilled password is shown readable.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equals("SuperAdmin")) {
            passwordET.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        inflateData();
    }

    private void inflateData() {
        // The shared layout has a job description row; this screen hides it and never sends its
        // value.
        jobDescriptionLL.setVisibility(View.GONE);
        firstNameET.setText(model.getFirst_name());
        // Places the cursor after the prefilled first name.
        firstNameET.setSelection(firstNameET.getText().length());
        lastNameET.setText(model.getLast_name());
        userNameET.setText(model.getUsername());
        emailET.setText(model.getEmail());
        passwordET.setText(model.getPassword());
        roleET.setText(model.getRole());
        // model.getImage() must be non-null here. When it is non-empty, Glide shows it and the
        // same string is kept so a save without a new photo sends it back unchanged.
        if (!model.getImage().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(model.getImage()).into(addIV);
            strImageBase64 = model.getImage();
        }
    }

    /**
     * Appends the three roles on every call, so it runs once from onCreate; a second call would
     * duplicate the wheel entries.
     */
    private void setBottomSheet() {
        roleList.add(getString(R.string.admin));
        roleList.add(getString(R.string.staff));
        roleList.add(getString(R.string.user));
        View sheetView = mActivity.getLayoutInflater()
                .inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(sheetView);
        View bottomSheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = bottomSheetView.findViewById(R.id.doneTV);
        sheetTitleTV = bottomSheetView.findViewById(R.id.sheetTitleTV);
        wheelview = bottomSheetView.findViewById(R.id.wheelview);
        wheelview.setData(roleList);
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));
        // Done closes the sheet and copies the selected label into roleET. For example, wheel
        // position 1 writes the staff string, and that text is what excuteApi sends as "role".
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                roleET.setText(roleList.get(wheelview.getCurrentItemPosition()));
            }
        });
    }

    /**
     * One handler serves four views; the generated binding routes their clicks here.
     */
    @OnClick({R.id.addIV, R.id.backLL, R.id.roleRL, R.id.saveTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addIV:
                setUpCameraGallery();
                break;
            case R.id.backLL:
                onBackPressed();
                break;
            case R.id.roleRL:
                mBottomSheetDialog.show();
                break;
            case R.id.saveTV:
                // The request is sent only when every check in valid passes.
                if (valid()) {
                    excuteApi();
                }
                break;
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, showing one alert and returning
     * false. For example, a filled first name with an empty last name shows only the last-name
     * prompt.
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
        // The format check runs after the emptiness check, so a blank email gets the specific
        // prompt rather than the invalid-format one.
        if (!Utilities.isValidEmaillId(emailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
            return false;
        }
        if (passwordET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPassword));
            return false;
        }
        // Counts characters: "abc12345" (8) passes, "abc1234" (7) fails.
        if (passwordET.getText().length() < 8) {
            AlertDialogManager.showAlertDialog(mActivity, "Password must be 8 characters");
            return false;
        }
        if (roleET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseSelectRole));
            return false;
        }
        return true;
    }

    /**
     * Shows the progress dialog, builds the JSON body from the form and model, then queues a POST.
     * Both callbacks hide the progress dialog before showing any result.
     */
    private void excuteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        Log.e(TAG, "excuteApi:model.getId() " + model.getId());
        Log.e(TAG, "excuteApi:company_id " + model.getCompany_id());
        Log.e(TAG, "excuteApi:image " + strImageBase64);
        try {
            jsonObject.put("user_id", model.getId());
            jsonObject.put("first_name", firstNameET.getText().toString());
            jsonObject.put("last_name", lastNameET.getText().toString());
            jsonObject.put("username", userNameET.getText().toString());
            jsonObject.put("email", emailET.getText().toString());
            jsonObject.put("password", passwordET.getText().toString());
            jsonObject.put("role", roleET.getText().toString());
            jsonObject.put("user_id", model.getId());
            jsonObject.put("image", strImageBase64);
            jsonObject.put("company_id", model.getCompany_id());
            jsonObject.put("role", roleET.getText().toString());
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        final JSONObject finalObj = jsonObject;
        // The third argument's listener handles parsed replies, the fourth handles transport and
        // HTTP errors, and getBody below replaces the form-encoded body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://root.app.example/AppWebservices/EditUserForCompanyFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: " + response);
                        // Hidden before parsing so the progress dialog clears on every outcome,
                        // including the JSONException path.
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A status of 1 shows the dialog that closes the screen; any other
                            // status shows the server message and keeps the form open. A reply
                            // that is not JSON, or lacks "status" or "message", falls to the
                            // generic message.
                            if (jsonObject.getInt("status") == 1) {
                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), jsonObject.getString("message")
                                        + "");
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), jsonObject.getString("message") + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Something went wrong, please try again.");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and non-success HTTP codes land here with a generic
                        // message; the form stays as entered.
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Something went wrong, please try again.");
                    }
                }) {
            // The JSON object is sent as the raw request body
            @Override
            public byte[] getBody() {
                // Encoded with the platform default charset.
                return finalObj.toString().getBytes();
            }
        };
        // Uses the application-wide Volley queue; Volley delivers both callbacks on the main
        // thread, so they can touch views.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /*----------------------------Open Camera-----------------------------*/
    public static final int REQUEST_PERMISSION_CODE = 100;

    //Adding SetUp camera Gallery
    private void setUpCameraGallery() {
        // From API 23, camera and storage need runtime grants; below that they are granted at
        // install and the chooser opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkCameraGalleryPermission();
        } else {
            openCameraGalleryDialog();
        }
    }

    public void checkCameraGalleryPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three
        // are granted. For example, granted, denied, granted gives 0 - 1 + 0 = -1, which triggers
        // the request.
        if (ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat
                .checkSelfPermission(mActivity,
                        Manifest.permission.CAMERA) + ContextCompat
                                .checkSelfPermission(mActivity,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Both branches issue the same request for all three permissions; the answer comes
            // back in onRequestPermissionsResult.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_CODE);
            }
        } else {
            openCameraGalleryDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE: {
                // Results follow the request array order: read storage, camera, write storage. An
                // empty array, as when the request is interrupted, does nothing.
                if (grantResults.length > 0) {
                    boolean ReadExternalStorage = grantResults[0]
                            == PackageManager.PERMISSION_GRANTED;
                    boolean CameraPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean WriteExternalStorage = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    // The chooser opens only if all three are granted; otherwise a toast points
                    // the user to settings.
                    if (ReadExternalStorage && CameraPermission && WriteExternalStorage) {
                        openCameraGalleryDialog();
                    } else {
                        Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Each choice dismisses the dialog before starting its activity. Cancel, a touch outside, or
     * back only closes the dialog.
     */
    public void openCameraGalleryDialog() {
        final Dialog dialog_openCameraGallery = new Dialog(mActivity, R.style.PauseDialog);
        dialog_openCameraGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_openCameraGallery.setContentView(R.layout.image_display_dialog);
        dialog_openCameraGallery.setCanceledOnTouchOutside(true);
        dialog_openCameraGallery.setCancelable(true);
        dialog_openCameraGallery.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_camra = dialog_openCameraGallery.findViewById(R.id.txt_camra);
        TextView txt_Gallery = dialog_openCameraGallery.findViewById(R.id.txt_gallery);
        TextView txtCancel = dialog_openCameraGallery.findViewById(R.id.txt_cancel);
        txt_camra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_openCameraGallery.dismiss();
                openCamera();
            }
        });
        txt_Gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_openCameraGallery.dismiss();
                openGallery();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_openCameraGallery.dismiss();
            }
        });
        dialog_openCameraGallery.show();
        Log.e("error is occured", dialog_openCameraGallery.toString());
    }

    /**
     * Runs only if some app can handle ACTION_IMAGE_CAPTURE. If the file cannot be created, a
     * toast is shown and nothing launches. Otherwise the camera writes the full-size photo to that
     * file, whose path createImageFile stored in mStoragePath.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(mActivity, "Unable to open camera, please try again.", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // The file is exposed through a content URI from FileProvider so the camera app
                // may write to it. The authority must match a provider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Names look like JPEG_yyyyMMdd_HHmmss_ plus the random suffix that createTempFile adds,
        // so two captures in the same second get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Saved in the shared public Pictures directory, not app-private storage.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,
                ".jpg",
                storageDir
        );
        // Both path forms are recorded here; only mStoragePath is read later, by the camera branch
        // of onActivityResult.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        mStoragePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Lets the user pick an image from any content provider; the chosen Uri comes back in data for
     * GALLERY_REQUEST.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery image is decoded at full size, shown, and Base64-encoded from that bitmap.
        if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {
            InputStream imageStream = null;
            try {
                imageStream = mActivity.getContentResolver().openInputStream(data.getData());
                Bitmap bitmapGallary = BitmapFactory.decodeStream(imageStream);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmapGallary.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                mBitmapImage = bitmapGallary;
                addIV.setImageBitmap(mBitmapImage);
                strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the stream is released on both the success and failure
                // paths.
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // Reads the photo from the path saved by createImageFile, which is why mStoragePath
            // must survive recreation.
            Bitmap bitmap = ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath);
            // Scaled to exactly 260×173 pixels whatever the source proportions; for example, a
            // 3000×4000 photo also becomes 260×173. This keeps the Base64 sent for camera photos
            // small.
            Bitmap bitmapResize = Bitmap.createScaledBitmap(bitmap, 260, 173, false);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmapResize.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            mBitmapImage = bitmapResize;
            addIV.setImageBitmap(mBitmapImage);
            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so a pending camera capture still finds its file.
        outState.putString("mStoragePath", mStoragePath);
    }

    /*----------------------------End Of Open Camera-----------------------------*/

    @Override
    public void onBackPressed() {
        // Closes without returning a result and plays the slide-down exit animation.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * The second argument goes into the title view and the third into the message view; the caller
     * passes the app name and then the server message. Only the button finishes the activity; a
     * touch outside or back just closes the dialog and leaves the form open.
     */
    private void showAlertDialogButtonAction(Activity mActivity,
                                             String message, String title) {
        final Dialog dialog_exception_show = new Dialog(mActivity, R.style.PauseDialog);
        dialog_exception_show.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_exception_show.setContentView(R.layout.dialog_alert);
        dialog_exception_show.setCanceledOnTouchOutside(true);
        dialog_exception_show.setCancelable(true);
        dialog_exception_show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = dialog_exception_show.findViewById(R.id.txtTitleTV);
        final TextView txtMessageTV = dialog_exception_show.findViewById(R.id.txtMessageTV);
        final Button btnDismiss = dialog_exception_show.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(message);
        txtMessageTV.setText(title);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_exception_show.dismiss();
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        dialog_exception_show.show();
    }
}
