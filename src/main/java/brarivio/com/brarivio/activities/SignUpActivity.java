/*
 * Collects a new account's details, an optional profile photo and a terms checkbox, then posts
 * them as one JSON object to a sign-up web service. ButterKnife binds the form views and sends
 * clicks on the sign-up button, the photo, the country text and the checkbox to onViewClicked.
 * That handler checks the fields in a fixed order and sends the request only once every check
 * passes. A photo comes either from the camera, which writes to a file whose path is kept in
 * mStoragePath across recreation, or from the gallery. Both routes end in onActivityResult, which
 * shows the image and stores it as the Base64 string that executeSignUpApi sends. A success
 * response opens a dialog whose button leads back to the sign-in screen.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ybs.countrypicker.CountryPicker;
import com.ybs.countrypicker.CountryPickerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends BaseActivity {

    /**
     * Held so anonymous listeners and dialogs can use the activity as a Context without writing
     * SignUpActivity.this.
     */
    Activity mActivity = this;
    /**
     * Log tag taken from the runtime class's simple name, so a subclass would log under its own
     * name.
     */
    String TAG = this.getClass().getSimpleName();
    @BindView(R.id.editNameET)
    EditTextRegular editNameET;
    @BindView(R.id.EmailET)
    EditText EmailET;
    @BindView(R.id.editPasswordET)
    EditTextRegular editPasswordET;
    @BindView(R.id.editOrganizationET)
    EditTextRegular editOrganizationET;
    @BindView(R.id.editAddressET)
    EditTextRegular editAddressET;
    @BindView(R.id.editCityET)
    EditTextRegular editCityET;
    @BindView(R.id.txtCountryET)
    TextView txtCountryET;
    @BindView(R.id.editTelephoneET)
    EditTextRegular editTelephoneET;
    @BindView(R.id.editNoteET)
    EditTextRegular editNoteET;
    @BindView(R.id.checkTermsPPCB)
    CheckBox checkTermsPPCB;
    @BindView(R.id.btnSignUP)
    Button btnSignUP;
    @BindView(R.id.profileCIV)
    CircleImageView profileCIV;
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells a camera result from
     * a gallery result only by these two values.
     */
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    /**
     * Absolute path of the file the camera app writes into. createImageFile sets it,
     * onSaveInstanceState saves it and onCreate restores it, so the camera result can still be
     * read if the activity is recreated while the camera is in front. It stays empty until a
     * capture starts.
     */
    String mStoragePath = "";
    String mCurrentPhotoPath;
    /**
     * Base64 of the chosen photo, sent as the image field; with no photo picked the request
     * carries this empty string.
     */
    String strImageBase64 = "";
    public Bitmap mBitmapImage;
    /**
     * Set by the checkbox listener in setClickListner; the sign-up checks refuse to go on while it
     * is false.
     */
    boolean IsTermConditions = false;
    /**
     * Permission names kept as strings; mCheckPermission checks all three together and
     * mRequestPermission asks for them in this order, which onRequestPermissionsResult relies on.
     */
    private String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private String CAMERA = "android.permission.CAMERA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Restores the camera file path on recreation so a pending camera result can find its
        // image.
        if (savedInstanceState != null) {
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
        }
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the window's decor view.
        ButterKnife.bind(mActivity);

        setView();
        setClick();
    }

    private void setView() {
        countryLL = findViewById(R.id.countryLL);
        crossIV = findViewById(R.id.crossIV);
    }

    private void setClick() {
        // Tapping anywhere on the country row opens the same picker as tapping the country text
        // itself.
        countryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countryCodePicker();
            }
        });

        // The close icon goes through onBackPressed, so it also lands on the sign-in screen rather
        // than just closing.
        crossIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setClickListner() {
        // Keeps IsTermConditions equal to the checkbox state on every change, whether from a tap
        // or from code.
        checkTermsPPCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                IsTermConditions = isChecked;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera file path; the matching read is in onCreate.
        outState.putString("mStoragePath", mStoragePath);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        Intent intent = new Intent(mActivity, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        overridePendingTransitionExit();
    }

    /**
     * One handler for four bound views. The checkbox has no case here, so its click does nothing
     * in this method and its state is tracked by the checked-change listener instead.
     */
    @OnClick({R.id.checkTermsPPCB, R.id.profileCIV, R.id.btnSignUP, R.id.txtCountryET})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSignUP:
                // Checks run top to bottom and stop at the first failure with a single alert. For
                // example, an empty name together with a bad email reports only the name. The
                // network check comes last, so an offline user first sees any form errors.
                if (Objects.requireNonNull(editNameET.getText()).toString().isEmpty()) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_name));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(EmailET.getText().toString()).matches()) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
                } else if (Objects.requireNonNull(editPasswordET.getText()).toString().isEmpty()) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_password));
                } else if (editPasswordET.getText().toString().length()<8) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Password must be 8 characters");
                } else if (Objects.requireNonNull(editOrganizationET.getText()).toString().isEmpty()) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_organization));
                } else if (Objects.requireNonNull(editAddressET.getText()).toString().isEmpty()) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_address));
                } else if (Objects.requireNonNull(editCityET.getText()).toString().isEmpty()) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_city));
                } else if (txtCountryET.getText().toString().isEmpty()) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_country));
                } else if (Objects.requireNonNull(editTelephoneET.getText()).toString().isEmpty()) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_telephone));
                } else if (Objects.requireNonNull(editNoteET.getText()).toString().isEmpty()) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_note));
                } else if (!IsTermConditions) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_privacy_policy));
                } else if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeSignUpApi();
                }

                break;
            case R.id.profileCIV:
                setUpCameraGallery();
                break;
            case R.id.txtCountryET:
                countryCodePicker();
        }
    }

    /**
     * Builds the body from the same fields that onViewClicked validated, shows a progress dialog
     * and queues a POST. Both listeners hide the dialog as their first step, so it goes away on
     * any reply or error.
     */
    public void executeSignUpApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", Objects.requireNonNull(editNameET.getText()).toString());
            jsonObject.put("organization", Objects.requireNonNull(editOrganizationET.getText()).toString());
            jsonObject.put("address", Objects.requireNonNull(editAddressET.getText()).toString());
            jsonObject.put("city", Objects.requireNonNull(editCityET.getText()).toString());
            jsonObject.put("country", txtCountryET.getText().toString());
            jsonObject.put("telephone", Objects.requireNonNull(editTelephoneET.getText()).toString());
            jsonObject.put("note", Objects.requireNonNull(editNoteET.getText()).toString());
            jsonObject.put("email", EmailET.getText().toString());
            jsonObject.put("password", Objects.requireNonNull(editPasswordET.getText()).toString());
            jsonObject.put("image", strImageBase64);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // JsonObjectRequest serialises jsonObject as the POST body and parses the reply as JSON
        // before calling the listener.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://root.example/AppWebservices/SignUp.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject apiJsonObject) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + apiJsonObject.toString());
                try {
                    // Only a status of "1" counts as success; any other status shows the server's
                    // message in a plain alert. A missing status or message field throws, and the
                    // catch turns it into the slow-connection toast.
                    String api_status = apiJsonObject.getString("status");
                    if (api_status.equals("1")) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), apiJsonObject.getString("message"));


                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + apiJsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, getString(R.string.slowNetConnection), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);

                // Only network, server and timeout errors get a toast; other VolleyError kinds,
                // such as auth or parse errors, are only logged.
                if (error instanceof NetworkError) {
                    Toast.makeText(mActivity, getString(R.string.noNetConnection), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(mActivity, getString(R.string.slowNetConnection), Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, getString(R.string.slowNetConnection), Toast.LENGTH_LONG).show();
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Sent through the queue held by the application object, so the request runs off the UI
        // thread and the listeners are called back on it.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Filled by setView rather than by ButterKnife.
     */
    LinearLayout countryLL;
    ImageView crossIV;

    /**
     * Shows the country picker as a dialog fragment. On selection the name fills the country field
     * and the cCode value replaces the whole telephone field, so a number typed before choosing a
     * country is overwritten.
     */
    private void countryCodePicker() {
        final CountryPicker picker = CountryPicker.newInstance("Select Country");
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String cCode, int flagDrawableResID) {

                txtCountryET.setText(name);
                editTelephoneET.setText(cCode);
                picker.dismiss();
            }
        });
        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
    }

    /**
     * Success dialog. Only its button opens sign-in and finishes this activity; closing it with
     * back or an outside touch just dismisses it and leaves the filled form on screen.
     */
    private void showAlertDialogButtonAction(Activity mActivity, String title, String message) {
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txtTitleTV = dialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = dialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = dialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(title);
        txtMessageTV.setText("Your request for signup has been sent to admin, We will contact you soon");
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intentMainActivity = new Intent(mActivity, SignInActivity.class);
                mActivity.startActivity(intentMainActivity);
                overridePendingTransitionSlideUPEnter();
                finish();
            }
        });
        dialog.show();
    }


    /**
     * Chooser offering camera, gallery or cancel; each choice dismisses the dialog before
     * launching anything.
     */
    public void openCameraGalleryDialog() {

        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txtCameraTV = dialog.findViewById(R.id.txt_camra);
        TextView txtGalleryTV = dialog.findViewById(R.id.txt_gallery);
        TextView txtCancelTV = dialog.findViewById(R.id.txt_cancel);

        txtCameraTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openCamera();


            }
        });
        txtGalleryTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                openGallery();
            }
        });
        txtCancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();

        Log.e("error is occurred", dialog.toString());

    }

    /**
     * Starts a capture only if some app handles ACTION_IMAGE_CAPTURE and the target file could be
     * created; otherwise nothing happens and the user sees no message. The camera writes the full
     * image into the shared file instead of returning it in the result Intent.
     */
    private void openCamera() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            if (photoFile != null) {
                // The authority string has to match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);

            }
        }
    }

    /**
     * Creates an empty .jpg in the public Pictures folder whose prefix is JPEG_ plus a
     * yyyyMMdd_HHmmss timestamp. createTempFile adds its own generated part, so two captures in
     * the same second still get distinct files. It records the path that onActivityResult later
     * reads.
     */
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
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

    private void openGallery() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, GALLERY_REQUEST);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: decodes the full-size image from the returned URI without scaling, so
        // the Base64 carries the picture at its original resolution. The stream is closed in
        // finally whether decoding worked or not.
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {

            InputStream imageStream = null;
            try {
                imageStream = mActivity.getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                mBitmapImage = bitmap;
                profileCIV.setImageBitmap(mBitmapImage);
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


        // Camera result: takes the bitmap ImageUtils returns for mStoragePath and scales it to
        // exactly 260 by 173 pixels without filtering, whatever its shape. A 3000 by 4000 portrait
        // is therefore squeezed to 260 by 173.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            Bitmap bitmap = Bitmap.createScaledBitmap(ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath), 260, 173, false);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            mBitmapImage = bitmap;

            profileCIV.setImageBitmap(mBitmapImage);
            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);

        }
    }

    /**
     * Before API 23 permissions are granted at install, so the chooser opens at once. From API 23
     * on, all three must be granted at runtime, or a request is made first and the chooser opens
     * from the result callback.
     */
    private void setUpCameraGallery() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
     * True only if read storage, write storage and camera are all granted; one missing grant sends
     * the flow to a new request.
     */
    private boolean mCheckPermission() {

        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), this.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), this.WRITE_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), this.CAMERA);

        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
                && result3 == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is the value onRequestPermissionsResult switches on.
        ActivityCompat.requestPermissions(mActivity, new String[]{this.READ_EXTERNAL_STORAGE, this.WRITE_EXTERNAL_STORAGE, this.CAMERA}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 100:
                // An empty result array means the request was interrupted, so nothing happens.
                // Results are read by position in the requested order (read storage, write
                // storage, camera). The chooser opens only if all three are granted; otherwise a
                // toast points the user to settings.
                if (grantResults.length > 0) {

                    boolean readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean camera = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (readStorage && writeStorage && camera) {
                        openCameraGalleryDialog();
                    } else {
                        Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

}
