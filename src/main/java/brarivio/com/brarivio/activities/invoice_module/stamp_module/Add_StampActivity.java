/*
 * Lets the user pick an image, crop it, and send it as a new stamp together with a typed name.
 * Tapping the image checks camera and storage permission, then opens the cropper's picker.
 * onActivityResult turns a successful crop into a Base64 string kept in strBase64 and shows a
 * preview. The add button sends that string, the name and the user ID stored in preferences as a
 * JSON body, and the reply's status decides which dialog appears. Clearing the image resets
 * strBase64, so a stamp can also be sent with an empty image.
 */
package brarivio.com.brarivio.activities.invoice_module.stamp_module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class Add_StampActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity = Add_StampActivity.this;
    String TAG = getClass().getSimpleName();
    RelativeLayout leftRL;
    String strUserID = "";
    ImageView mImage,itemDeleteIV;
    EditText editstamp_nameET;
    Button add_BTN;
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    /**
     * Identifies the answer to requestPermission in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private String cameraStr = Manifest.permission.CAMERA;
    private String readStorageStr = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Base64 text of the last cropped image. It is empty until an image is cropped and again after
     * itemDeleteIV is tapped, and it is sent as stamp_image in either case.
     */
    private String strBase64 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // Phones are locked to portrait; tablets, where the isTablet resource is true, keep free
        // rotation.
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add__stamp);
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }
        setViews();
        leftRL.setOnClickListener(this);
        // All four tap targets on the form route to onClick below.
        add_BTN.setOnClickListener(this);
        mImage.setOnClickListener(this);
        itemDeleteIV.setOnClickListener(this);
    }

    private void setViews() {
        leftRL = findViewById(R.id.leftRL);
        add_BTN = findViewById(R.id.add_BTN);
        editstamp_nameET = findViewById(R.id.editstamp_nameET);
        mImage = findViewById(R.id.mImage);
        itemDeleteIV = findViewById(R.id.itemDeleteIV);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.add_BTN:
                // Without a connection only an alert is shown and nothing is sent.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeAddAPI();
                }
                break;
            case R.id.mImage:
                // Both permissions must be granted before the picker opens. Otherwise the system
                // prompt is shown, and because a grant triggers nothing here, the user taps the
                // image again afterwards.
                if (checkPermission()) {
                    onSelectImageClick();
                }
                else
                {
                    requestPermission();
                }
                break;
            case R.id.itemDeleteIV:
                // Restores the placeholder and hides the delete icon. Emptying strBase64 means the
                // next add sends no image data.
                mImage.setImageResource(R.drawable.placeholder_crew);
                itemDeleteIV.setVisibility(View.GONE);
                strBase64 = "";
                break;
        }
    }
    public void onSelectImageClick() {
        // Starts the cropper library's image chooser; its result comes back through
        // onActivityResult.
        CropImage.startPickImageActivity(this);
    }

    private void startCropImageActivity(Uri imageUri) {
        // Opens the crop screen for the chosen URI with multi-touch off. The cropped file returns
        // under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri).setMultiTouchEnabled(false).start(this);
    }

    private boolean checkPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), cameraStr);
        int readStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), readStorageStr);
        // Returns true only when camera and read-storage are both granted. One missing grant sends
        // the user to requestPermission, which asks for both again.
        return cameraPermission == PackageManager.PERMISSION_GRANTED && readStoragePermission == PackageManager.PERMISSION_GRANTED;
    }

    void requestPermission() {
        // Asks for camera and read-storage in a single prompt under PERMISSION_REQUEST_CODE. The
        // answers come back in grantResults in the same order.
        ActivityCompat.requestPermissions(this, new String[]{cameraStr, readStorageStr}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Asks again once after a denial, unless no further prompt can be shown
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            // Only the first denied entry makes a new request, so two denials still ask once.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "onRequestPermissionsResult: failed");
                    // The rationale check covers either permission, so one denial while the other
                    // permission is permanently blocked still asks again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, cameraStr)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, readStorageStr)) {
                        requestPermission();
                    }
                    break;
                }
            }
        }
    }

    private void executeAddAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        // user_id comes from stored preferences, not from the intent. A failure while putting a
        // field only prints a trace, and whatever was built so far is still sent.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            jsonBody.put("stamp_name", editstamp_nameET.getText().toString());
            jsonBody.put("stamp_image", strBase64);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://root.vesselapp.example/AppWebservices/Invoice/AddStampAndroid.php";
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.d(TAG, response.toString());
                        try {
                            // status is read as a string and matched against the text "1", "0" and
                            // "100". 1 shows the server message in a finish dialog, 0 shows the
                            // message, 100 shows the expiry dialog, and anything else shows the
                            // no-record text.
                            String status = response.getString("status");
                            switch (status) {
                                case "1":
                                    AlertDialogManager.showAlertFinishDialog(mActivity, response.getString("message"));
                                    break;
                                case "0":
                                    AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
                                    break;
                                case "100":
                                    AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                                    break;
                                default:
                                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                                    break;
                            }
                        } catch (JSONException e) {
                            // A reply without status or message lands here after the progress
                            // dialog is already hidden, so nothing further is shown.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        // Any network or server error gives the same fixed message. The cause goes
                        // only to the Volley debug log.
                        AlertDialogManager.showAlertDialog(mActivity, "The stamp could not be added. Please try again.");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Queued on the application's shared Volley queue. The listeners run on the main thread,
        // so they can update dialogs directly.
        BrariVioApplication.getInstance().addToRequestQueue(postRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            // If the picked URI needs storage access, read permission is requested under code 0
            // instead of starting the crop.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                startCropImageActivity(imageUri);
            }
        }
        // The cropper's own result code is handled independently of the branch above.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                // try-with-resources closes the stream. The bitmap decoded from it feeds the
                // Base64 string, while Glide loads the same URI separately for the preview.
                try (InputStream inputStream = getContentResolver().openInputStream(result.getUri())) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                    Glide.with(mActivity)
                            .asBitmap()
                            .load(result.getUri())
                            .into(mImage);
                    strBase64 = Utilities.bitmapToBase64(bitmap);
                    // The delete icon only appears once a crop has succeeded and strBase64 has
                    // been set.
                    itemDeleteIV.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop failure shows the library's error in a toast and leaves any earlier image
                // and strBase64 unchanged.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        }
    }
}
