/*
 * Collects a new user's first name, last name, user name, email, password, role and picture,
 * checks each in turn, and posts them as one JSON body to a web service along with the id passed
 * in the launching intent. The role comes from a bottom-sheet wheel built in onCreate. The picture
 * comes from the camera or the gallery; from API level M on, the permissions are checked first.
 * Either way the picture is shown in addIV and kept as Base64 text that validation requires. The
 * camera file path is stored in fields and carried through saved state so onActivityResult can
 * read it back, and a successful reply opens a dialog whose button closes the screen.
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
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class AddUserCompanyUserUser extends AppCompatActivity {
    /**
     * Request codes given to startActivityForResult; onActivityResult tells the gallery result
     * from the camera result by these two values.
     */
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    /**
     * Initialised while the instance is constructed, so it refers to this activity; it is the
     * Context used for dialogs, inflation and permission checks.
     */
    Activity mActivity = AddUserCompanyUserUser.this;
    private final String TAG = mActivity.getClass().getSimpleName();
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Filled with the three role labels by setBottomSheet, which only onCreate calls; the wheel
     * shows this same list, so its selected position indexes it directly.
     */
    List<String> roleList = new ArrayList<>();
    TextView sheetTitleTV, doneTV;
    WheelPicker wheelview;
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

    /**
     * Last picture chosen from either source, shown in addIV and encoded into strImageBase64.
     */
    public Bitmap mBitmapImage;
    /**
     * mStoragePath holds the camera file's absolute path and mCurrentPhotoPath the same path with
     * a "file:" prefix. createImageFile sets both, and onSaveInstanceState stores them, so they
     * survive if the activity is recreated while the camera app is open.
     */
    String mStoragePath = "", mCurrentPhotoPath;
    /**
     * Stays empty until a picture is chosen, and validAdmin refuses to save while it is empty.
     */
    String strImageBase64 = "";

    /**
     * Sent as company_id; onCreate reads it from the intent's "Data" extra, which yields null if
     * that extra is absent.
     */
    String userId = "";

    /**
     * One handler for the four views bound by the companion binding class. Save sends the request
     * only after validation passes, and the role row shows the sheet that onCreate created.
     */
    @OnClick({R.id.addIV, R.id.backIV, R.id.roleRL, R.id.saveTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveTV:
                if (validAdmin()) {
                    excuteAdminApi();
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
     * Checks the fields in form order and stops at the first problem, showing one alert and
     * returning false; for example, an empty last name is the only thing reported even if the
     * email is also empty. Emptiness means equal to the empty string, so a value of only spaces
     * passes. The email must be non-empty and then pass Utilities.isValidEmaillId, and a picture
     * must have been chosen; the job description is not checked.
     */
    private boolean validAdmin() {
        Log.e(TAG, "valid: " + Utilities.isValidEmaillId(emailET.getText().toString()));
        if (firstNameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterFirstName));
            return false;
        } else if (lastNameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterLastName));
            return false;
        } else if (userNameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterUserName));
            return false;
        } else if (emailET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterEmail));
            return false;
        } else if (!Utilities.isValidEmaillId(emailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                    getString(R.string.please_enter_valid_email_address));
            return false;
        } else if (passwordET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPassword));
            return false;
        } else if (roleET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseSelectRole));
            return false;
        } else if (strImageBase64.equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please select image");
            return false;
        }
        return true;
    }

    /**
     * The progress dialog shown here is hidden on both the response and the error path. On a
     * reply that is not JSON, the user sees no message.
     */
    private void excuteAdminApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        // Built once here and captured by the getBody override below, which sends its text as the
        // POST body; the keys are the names the service reads.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("first_name", firstNameET.getText().toString());
            mJsonObject.put("last_name", lastNameET.getText().toString());
            mJsonObject.put("username", userNameET.getText().toString());
            mJsonObject.put("email", emailET.getText().toString());
            mJsonObject.put("password", passwordET.getText().toString());
            mJsonObject.put("role", roleET.getText().toString());
            // Base64 text from onActivityResult: a camera picture arrives scaled to 260 by 173,
            // while a gallery picture keeps its decoded size.
            mJsonObject.put("image", strImageBase64);
            mJsonObject.put("company_id", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "excuteApi");
        // Volley string request whose body comes from getBody rather than form parameters. It runs
        // asynchronously through the application's queue, and Volley delivers the listener
        // callbacks on the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://root.app.example/Webservices/AddUserForCompanyFromAdmin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: " + response);
                        AlertDialogManager.hideProgressDialog();
                        JSONObject mObject;
                        try {
                            mObject = new JSONObject(response);
                            // A status of 1 shows the server message in a dialog whose button also
                            // finishes this activity. Any other status shows the message in a
                            // plain alert and leaves the form filled for another try.
                            if (mObject.getInt("status") == 1)
                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + mObject.getString("message"));
                            else
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + mObject.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure keeps the form as it is, so the user can tap save
                // again.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                        "Unable to save user. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {
                return mJsonObject.toString().getBytes();
            }
        };
        // Queued on the request queue held by the application singleton.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera paths written by onSaveInstanceState, so a camera result arriving
        // after recreation can still find the file at mStoragePath.
        if (savedInstanceState != null) {
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
        // Phones are locked to portrait; tablets, marked by the isTablet resource, keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_adduser);
        // Must follow setContentView so ButterKnife finds the views; the bound fields and click
        // handler work only from here on.
        ButterKnife.bind(mActivity);

        // Created before setBottomSheet fills it and before any tap on the role row can show it.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        setBottomSheet();

        // The job description row is hidden, and that field is neither validated nor sent.
        jobDescriptionLL.setVisibility(View.GONE);

        if (getIntent() != null) {
            userId = getIntent().getStringExtra("Data");
        }

    }

    @BindView(R.id.jobDescriptionLL)
    LinearLayout jobDescriptionLL;

    /**
     * Builds the role picker once: the admin, staff and user labels, in that order, fill roleList
     * and the non-cyclic wheel. Tapping Done closes the sheet and copies the selected label into
     * roleET, which is what validAdmin and the request read. For example, position 1 puts the
     * staff label into roleET.
     */
    private void setBottomSheet() {
        roleList.add(getString(R.string.admin));
        roleList.add(getString(R.string.staff));
        roleList.add(getString(R.string.user));
        View view = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(view);

        // The three views are looked up inside the bottom_sheet container of the content just set
        // on the dialog.
        View mView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = (TextView) mView.findViewById(R.id.doneTV);
        sheetTitleTV = (TextView) mView.findViewById(R.id.sheetTitleTV);
        wheelview = (WheelPicker) mView.findViewById(R.id.wheelview);
        wheelview.setData(roleList);
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(mActivity.getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(mActivity.getResources().getColor(R.color.black));
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                roleET.setText(roleList.get(wheelview.getCurrentItemPosition()));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the camera paths are saved here; the bitmap and Base64 text are not, so a picture
        // chosen before a recreation has to be chosen again before saving.
        super.onSaveInstanceState(outState);
        outState.putString("mStoragePath", mStoragePath);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the role sheet whenever the screen leaves the foreground.
        mBottomSheetDialog.dismiss();
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_CODE = 100;

    private void setUpCameraGallery() {
        // Below API level M permissions are granted at install time, so the chooser opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCameraGalleryPermission();
        } else {
            openCameraGalleryDialog();
        }
    }

    /**
     * Opens the chooser at once when read storage, camera and write storage are all granted.
     * Otherwise it asks for the three in that order, and onRequestPermissionsResult continues from
     * the user's answer.
     */
    public void checkCameraGalleryPermission() {
        // The sum of the three checks is PERMISSION_GRANTED only when all are granted
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat
                .checkSelfPermission(mActivity, Manifest.permission.CAMERA) + ContextCompat
                        .checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The three are requested again whether or not any of them needs a rationale.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);

            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
            }
        } else {
            openCameraGalleryDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults follows the order of the requested array, so indexes 0, 1 and 2 are read,
        // camera and write. An empty array is ignored, and any denial shows a toast pointing to
        // settings and opens nothing.
        if (requestCode == REQUEST_PERMISSION_CODE) {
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

    /**
     * Chooser with camera, gallery and cancel. Each choice first dismisses it, and camera or
     * gallery then starts an activity whose result returns through onActivityResult.
     */
    public void openCameraGalleryDialog() {

        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Goes ahead only if some app can handle the capture intent; otherwise the tap does
        // nothing.
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // Creates the target file and records its paths; if this throws, photoFile stays
                // null and no camera is launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            if (photoFile != null) {

                // The file is shared as a content URI from a FileProvider whose authority must
                // match this string; the camera app writes the full picture to it.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                        "brarivio.com.brarivio.fileprovider", photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The timestamp has one-second resolution, and createTempFile adds a unique suffix before
        // ".jpg", so two captures within the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The file goes in the shared public Pictures directory rather than app-private storage.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Both fields describe the same file; only mStoragePath is read back, in onActivityResult.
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
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            InputStream inputStream = null;
            try {
                // Decodes the chosen image at full size. If the stream cannot be opened or
                // decoding runs out of memory, this is logged and the previous picture stays; a
                // null decode also changes nothing.
                inputStream = mActivity.getContentResolver().openInputStream(data.getData());
                Bitmap image = BitmapFactory.decodeStream(inputStream);

                if (image != null) {
                    ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
                    image.compress(Bitmap.CompressFormat.JPEG, 100, mByteArrayOutputStream);
                    mBitmapImage = image;
                    addIV.setImageBitmap(mBitmapImage);
                    strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                // Closes the stream on every path, including after the caught errors.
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

            // Reads the file the camera wrote at mStoragePath, which may have been restored from
            // saved state, through ImageUtils. It then scales to a fixed 260 by 173 with no aspect
            // check. For example, a 4000 by 3000 photo (ratio 1.33) is stretched to 260 by 173
            // (ratio about 1.50).
            Bitmap mBitmapRotated = ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath);
            Bitmap mBitmapScaled = Bitmap.createScaledBitmap(mBitmapRotated, 260, 173, false);
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            mBitmapScaled.compress(Bitmap.CompressFormat.JPEG, 50, mByteArrayOutputStream);
            mBitmapImage = mBitmapScaled;
            addIV.setImageBitmap(mBitmapImage);
            // Encoded from the scaled bitmap, so the camera path sends 260 by 173 pixels whatever
            // the photo's original size.
            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);

        }
    }


    @Override
    public void onBackPressed() {
        // Finishes with a slide-down exit animation; the success dialog closes the screen with the
        // same pair of calls.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * Success dialog showing the title and message. Its button dismisses it and finishes the
     * activity, while touching outside or pressing back only dismisses it and leaves the form
     * open.
     */
    private void showAlertDialogButtonAction(final Activity activity, String title, String message) {
        final Dialog dialog = new Dialog(activity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = (Button) dialog.findViewById(R.id.btnDismiss);

        txtTitle.setText(title);
        txtMessage.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });

        dialog.show();
    }


}
