/*
 * Lets an admin edit one company account and send the changes to the server. onCreate reads a
 * CompanyAdmin passed in the launching Intent, copies its fields into the form, and builds a
 * bottom-sheet wheel for choosing External or Internal. The profile photo can be replaced from the
 * camera or the gallery, after a runtime permission check on API 23 and above; onActivityResult
 * puts the new picture in the ImageView and a Base64 copy in strImageBase64. Save checks the
 * password length, then updateProfile posts every field as JSON through the application's Volley
 * queue. Leaving the screen, by back or after a successful save, always returns result code 102
 * with a refresh extra.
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
import android.widget.EditText;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in the bound views plus strImageBase64; updateProfile reads them at save time
 * rather than tracking edits as they happen.
 */
public class CompanyEditUserActivity extends AppCompatActivity {


    private static final String TAG = "CompanyEditUserActivity";

    /**
     * Held as a field so anonymous listeners and helpers can use the activity as Context; it is
     * also the target ButterKnife binds the annotated views into.
     */
    AppCompatActivity mActivity = this;

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.imgLeftIV)
    TextViewBold imgLeftIV;
    @BindView(R.id.txtSaveTV)
    TextViewBold txtSaveTV;
    @BindView(R.id.imageIV1234)
    ImageView imageIV1234;
    @BindView(R.id.txtFirstNameTV)
    EditTextRegular txtFirstNameTV;
    @BindView(R.id.txtSurNameTV)
    EditTextRegular txtSurNameTV;
    @BindView(R.id.txtUserNameTV)
    EditTextRegular txtUserNameTV;
    @BindView(R.id.txtOrganizationTV)
    EditTextRegular txtOrganizationTV;
    @BindView(R.id.passwordET)
    EditText passwordET;
    @BindView(R.id.txtTelephoneTV)
    EditTextRegular txtTelephoneTV;

    @BindView(R.id.txtAddressTV)
    EditTextRegular txtAddressTV;
    @BindView(R.id.txtCityTV)
    EditTextRegular txtCityTV;
    @BindView(R.id.txtCountryTV)
    EditTextRegular txtCountryTV;
    @BindView(R.id.txtNoteTV)
    EditTextRegular txtNoteTV;
    @BindView(R.id.companyTypeTV)
    TextViewRegular companyTypeTV;
    @BindView(R.id.nameET)
    EditText nameET;

    /**
     * The request codes tie results back to their callers: the permission code to
     * onRequestPermissionsResult, the camera and gallery codes to the branches in
     * onActivityResult.
     */
    public static final int REQUEST_PERMISSION_CODE = 100;
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;

    ImageLoader imageLoader;
    DisplayImageOptions options;

    /**
     * createImageFile sets mStoragePath, and the camera branch of onActivityResult later reads it
     * to load the captured photo, so the two must refer to the same file.
     */
    String mStoragePath = "", mCurrentPhotoPath;
    public Bitmap mBitmapImage;
    /**
     * This is the value sent as "image". It starts as whatever companyAdmin.getImage() returned
     * and is replaced only when a new photo is picked.
     */
    String strImageBase64;

    CompanyAdmin companyAdmin;

    WheelPicker wheelview;
    BottomSheetDialog mBottomSheetDialog;
    TextView doneTV;
    /**
     * Wheel positions index into this list, so the order External then Internal is what the done
     * button relies on.
     */
    List<String> companyTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep any orientation.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if(!isTablet)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.company_edit_profile);
        ButterKnife.bind(mActivity);
        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOptionW();
        String roleType = BrariVioPreference.readString(mActivity, "user_role", "");
        // InputType.TYPE_CLASS_TEXT without a password variation shows the password unmasked, so
        // only a SuperAdmin sees it in clear text; other roles keep the layout's own input type.
        if(roleType.equals("SuperAdmin")){
            passwordET.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (getIntent() != null){
            // Every line below dereferences companyAdmin, so the launching Intent must carry a
            // serializable "companyAdmin" extra.
            companyAdmin = (CompanyAdmin) getIntent().getSerializableExtra("companyAdmin");
        }
        imgLeftIV.setText("Edit Profile");

        Log.e("test","onResume: "+companyAdmin.getId());




        txtUserNameTV.setText(companyAdmin.getEmail());
        txtOrganizationTV.setText(companyAdmin.getOrganization());
        txtTelephoneTV.setText(companyAdmin.getTelephone());
        txtAddressTV.setText(companyAdmin.getAddress());
        txtCityTV.setText(companyAdmin.getCity());
        txtCountryTV.setText(companyAdmin.getCountry());
        txtNoteTV.setText(companyAdmin.getNote());
        nameET.setText(companyAdmin.getName());
        passwordET.setText(companyAdmin.getPassword());
        // The server code "2" is shown as External and any other value as Internal; updateProfile
        // maps the label back, so "2" round-trips as "2" and everything else comes back as "1".
        if(companyAdmin.getCompany_type().equalsIgnoreCase("2")){
            companyTypeTV.setText("External");
        } else {
            companyTypeTV.setText("Internal");
        }
        imageLoader.displayImage(companyAdmin.getImage(), imageIV1234, options);
        // Seeding this from the existing record means a save with no new photo sends the image
        // value back unchanged.
        strImageBase64 = companyAdmin.getImage();

        // The dialog has to exist before bottomsheetMethod runs, because that method sets its
        // content and looks up views inside it.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomsheetMethod();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Handles back, the photo, the company-type label and save. The company-type label only opens
     * the already-built sheet; its text changes through the sheet's own listeners.
     */
    @OnClick({R.id.backLL, R.id.companyTypeTV, R.id.txtSaveTV,
            R.id.imageIV1234})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                onBackPressed();
                break;
            case R.id.imageIV1234:
                setUpCameraGallery();
                break;
            case R.id.companyTypeTV:
                mBottomSheetDialog.show();
                break;
            case R.id.txtSaveTV:
                // Save is blocked below 8 characters. For example, "abc1234" (7) shows the alert,
                // while "abcd1234" (8) reaches updateProfile.
                if (passwordET.getText().length() < 8) {
                    AlertDialogManager.showAlertDialog(mActivity, "Password must be 8 characters");
                } else {
                    updateProfile();
                }
                break;
        }
    }

    /**
     * Fills the list, inflates the sheet and sets up the wheel. It is called once from onCreate; a
     * second call would add the two labels to companyTypeList again.
     */
    private void bottomsheetMethod() {
        companyTypeList.add("External");
        companyTypeList.add("Internal");

        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype,null);
        mBottomSheetDialog.setContentView(bottomSheetView);

        View bottomSheet1 = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = bottomSheet1.findViewById(R.id.doneTV);
        wheelview = bottomSheet1.findViewById(R.id.wheelview);
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(mActivity.getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(mActivity.getResources().getColor(R.color.black));
        wheelview.setData(companyTypeList);
        // Updates the label live as the wheel settles, so the label reflects the choice even if
        // the sheet is swiped away without pressing done.
        wheelview.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data_single, int position) {
                companyTypeTV.setText(data_single.toString());

            }
        });

        // Done closes the sheet and rereads the wheel's current position. Position 0 gives
        // External and 1 gives Internal, matching companyTypeList.
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                companyTypeTV.setText(companyTypeList.get(wheelview.getCurrentItemPosition()));
            }
        });
    }



    @Override
    public void onBackPressed() {
        // Both a manual back and the success dialog end here, so the caller always receives result
        // 102 with Data = "refresh" and can reload its list.
        Intent data = new Intent();
        data.putExtra("Data", "refresh");
        setResult(102, data);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);

    }

    /**
     * Shows a progress dialog, builds the JSON body from the current form, and queues a POST. Each
     * callback hides the progress dialog before it shows anything else.
     */
    private void updateProfile() {
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject paramObject = new JSONObject();
        // The label is the only source of the type. "External" in any case gives "2", and anything
        // else, including "Internal", gives "1".
        String company_type;
        if (companyTypeTV.getText().toString().equalsIgnoreCase("External")) {
            company_type = "2";
        } else {
            company_type = "1";
        }
        // If any put throws, the error is only printed and the request still goes out with the
        // fields added before the failure.
        try {
            paramObject.put("company_id", companyAdmin.getId());
            paramObject.put("name", nameET.getText());
            paramObject.put("email", txtUserNameTV.getText().toString());
            paramObject.put("organization", txtOrganizationTV.getText().toString());
            paramObject.put("telephone", txtTelephoneTV.getText().toString());
            paramObject.put("address", txtAddressTV.getText().toString());
            paramObject.put("city", txtCityTV.getText().toString());
            paramObject.put("country", txtCountryTV.getText().toString());
            paramObject.put("note", txtNoteTV.getText());
            paramObject.put("image", strImageBase64);
            paramObject.put("password", passwordET.getText().toString());
            paramObject.put("company_type", company_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body holds the password, so only the id is logged
        Log.e(TAG, "executeAPI: company_id " + companyAdmin.getId());

        // The body is paramObject sent as JSON. The callbacks run on the main thread, so they can
        // touch views and dialogs directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "https://root.company.example/Webservices/EditCompanyFromAdmin.php", paramObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response.toString());
                try {
                    // Status 1 opens the blocking dialog, whose button closes the screen. Any
                    // other status shows the server's message and leaves the form open for another
                    // attempt.
                    if (response.getInt("status") == 1) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name) , "" + response.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                // Network or HTTP failures show a fixed message. The form keeps its values, so the
                // user can press save again.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Profile could not be saved. Please try again.");
            }
        }){
            // Overrides the headers to declare a JSON content type for the body built above.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Builds a non-cancelable custom alert from the dialog_alert layout. The only way out is its
     * button, which guarantees onBackPressed runs after a successful save.
     */
    private void showAlertDialogButtonAction(final Activity mActivity, String title, String message) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);

        txtTitleTV.setText(title);
        txtMessageTV.setText(message);

        // Dismissing first keeps the dialog from outliving the finished activity. onBackPressed
        // then sets result 102 and finishes.
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                onBackPressed();
            }
        });

        alertDialog.show();
    }

    /**
     * Offers camera, gallery or cancel. It is reached only after setUpCameraGallery or the
     * permission callback has cleared the permission step.
     */
    public void openCameraGalleryDialog() {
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
        Log.e("error is occured", dialog.toString());
    }

    /**
     * The intent is launched only if some activity can take pictures and the target file could be
     * created. Otherwise the tap does nothing beyond the toast for a file error.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                Toast.makeText(mActivity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider hands the camera app a content URI for the file, and the camera
                // writes the full photo there instead of returning it in the result Intent.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Creates a uniquely named temporary .jpg in the public Pictures directory. createTempFile
     * appends its own random digits after the timestamp prefix, so two taps in the same second
     * still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Stores the path twice, with and without the "file:" prefix. The camera result reads
        // mStoragePath.
        mCurrentPhotoPath ="file:" + image.getAbsolutePath();
        mStoragePath=image.getAbsolutePath();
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
        // Gallery branch: it decodes the chosen content URI into a bitmap, shows it, and replaces
        // strImageBase64 with the Base64 of the full-size bitmap.
        if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {
            InputStream inputStream = null;
            try {
                inputStream = mActivity.getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // decodeStream returns null for content it cannot decode. The early return leaves
                // the previous photo and strImageBase64 untouched, and the finally block still
                // closes the stream.
                if (bitmap == null) {
                    Toast.makeText(mActivity, "Unable to load the selected image", Toast.LENGTH_SHORT).show();
                    return;
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                mBitmapImage = bitmap;
                imageIV1234.setImageBitmap(mBitmapImage);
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

        // Camera branch: it loads the photo saved at mStoragePath through ImageUtils, which is
        // handed the path to correct its orientation, then shrinks it before encoding.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            Uri.fromFile(new File(mStoragePath.toString()));
            Bitmap decodedByte = ImageUtils.getInstant().rotateBitmapOrientation(mStoragePath);

            // The photo is forced to 260x173 without keeping its aspect ratio or filtering, which
            // keeps the Base64 payload small compared with the gallery path.
            Bitmap bitmap = Bitmap.createScaledBitmap(decodedByte, 260, 173, false);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);

            mBitmapImage = bitmap;
            imageIV1234.setImageBitmap(mBitmapImage);
            strImageBase64 = "" + Utilities.bitmapToBase64(mBitmapImage);
        }
    }

    /**
     * Decodes a file at reduced resolution. The first pass reads only the bounds; the second
     * decodes with inSampleSize set to a power of two. Any Throwable, out-of-memory included,
     * gives null.
     */
    public Bitmap decodeFile(String path) {
        try {
            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            final int REQUIRED_SIZE = 100;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // Halving stops once either side would fall below 100. For 1600x1200, the sizes step
            // 800x600, 400x300, 200x150 (scale 8); the next halving gives 100x75, and 75 < 100
            // ends the loop, so the image decodes at about 200x150.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeFile(path, o2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /*==============================set up Camera & Gallery================================*/
    private void setUpCameraGallery() {
        // Runtime permissions exist only from API 23. Older devices were granted everything at
        // install, so the dialog opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkCameraGalleryPermission();
        } else {
            openCameraGalleryDialog();
        }
    }

    public void checkCameraGalleryPermission() {
        int READ_EXTERNAL = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int CAMERA = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
        int WRITE_EXTERNAL = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three
        // are granted. Any denial gives a negative sum and leads to a request; either rationale
        // branch asks for the same three permissions.
        if ((READ_EXTERNAL + CAMERA + WRITE_EXTERNAL) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
            }
        } else {
            openCameraGalleryDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Indices 0, 1 and 2 follow the order of the requested array: read storage, camera, write
        // storage. The dialog opens only if all three were granted; otherwise a toast points to
        // settings.
        if (requestCode == REQUEST_PERMISSION_CODE && grantResults.length > 0) {
            boolean READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean CAMERA = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean WRITE_EXTERNAL_STORAGE = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if (READ_EXTERNAL_STORAGE && CAMERA && WRITE_EXTERNAL_STORAGE) {
                openCameraGalleryDialog();
            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /*==============================set up Camera & Gallery================================*/

}
