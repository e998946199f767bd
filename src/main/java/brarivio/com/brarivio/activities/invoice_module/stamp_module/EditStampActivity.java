/*
 * Lets the user change an existing stamp's name and image and save the change through a JSON web
 * service. onCreate reads a user ID, a stamp ID and a Stamps_Model from the launching intent,
 * fills the name field and loads the current image. strBase64 holds the image value that will be
 * sent: it starts as the model's stored image reference, is replaced by the string
 * Utilities.bitmapToBase64 builds from a cropped picture, and is emptied by the delete icon.
 * Tapping the image needs camera and storage permissions, then opens the CropImage picker, whose
 * result returns through onActivityResult into the crop screen and back. The save button posts the
 * name, image value, stamp ID and stored user ID and shows the server's message.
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
import androidx.appcompat.app.AppCompatActivity;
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
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Stamps_Model;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class EditStampActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity = this;

    String TAG = this.getClass().getSimpleName();
    String strUserID = "";
    /**
     * Filled from the "stampID" extra and sent unchanged as stamp_id, so it identifies which stamp
     * the server updates.
     */
    String strStampID = "";

    RelativeLayout leftRL;
    Button add_BTN;

    ImageView itemDeleteIV;
    EditText editstamp_nameET;
    ImageView mImage;

    /**
     * Filled from the "model" extra; onCreate reads it for the initial name and image.
     */
    Stamps_Model mStampModel;

    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;

    /**
     * Tags the camera and storage permission request; onRequestPermissionsResult only reacts to
     * this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private String cameraStr = Manifest.permission.CAMERA;
    private String readStorageStr = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Sent as stamp_image: the stored reference from the model, the encoded crop after a new pick,
     * or an empty string after the delete icon is tapped.
     */
    private String strBase64 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phone-sized screens are locked to portrait; when R.bool.isTablet is true the screen may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_stamp);

        // Must run before the intent is read, because that step writes into editstamp_nameET,
        // mImage and itemDeleteIV.
        setViews();

        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
            strStampID = getIntent().getStringExtra("stampID");
            mStampModel = (Stamps_Model) getIntent().getSerializableExtra("model");
            editstamp_nameET.setText(mStampModel.getStamp_name());

            strBase64 = mStampModel.getStamp_image();
            // An empty stored image leaves the layout's default picture and delete-icon state in
            // place.
            if (!strBase64.equals("")) {
                // A value without "https" or a leading "http://" is loaded as a path under the site
                // root. Any other value is loaded as a full URL.
                if (!strBase64.contains("https") && !strBase64.startsWith("http://")) {
                    // The test looks for "https" anywhere in the value, not only at the start; a
                    // value such as uploads/s1.png has neither, so the site root is put in front
                    // of it.
                    Glide.with(mActivity)
                            .asBitmap()
                            .load("https://www.company.example/" + strBase64)
                            .into(mImage);

                    // The delete icon is shown only when there is an image to clear.
                    itemDeleteIV.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(strBase64)
                            .into(mImage);

                    itemDeleteIV.setVisibility(View.VISIBLE);
                }
            }
        }

        leftRL.setOnClickListener(this);
        add_BTN.setOnClickListener(this);
        mImage.setOnClickListener(this);
        itemDeleteIV.setOnClickListener(this);
    }

    private void setViews() {
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        add_BTN = (Button) findViewById(R.id.add_BTN);
        editstamp_nameET = (EditText) findViewById(R.id.editstamp_nameET);
        mImage = (ImageView) findViewById(R.id.mImage);
        itemDeleteIV = (ImageView) findViewById(R.id.itemDeleteIV);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.add_BTN:
                // With no network the request is never built; an alert is shown instead and the
                // user must tap save again.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeAddAPI();
                }
                break;

            case R.id.itemDeleteIV:
                // Resetting strBase64 as well as the picture means the next save sends an empty
                // stamp_image.
                mImage.setImageResource(R.drawable.placeholder_crew);
                itemDeleteIV.setVisibility(View.GONE);
                strBase64 = "";
                break;

            case R.id.mImage:
                // Both permissions must already be granted to open the picker; otherwise the
                // system prompt appears and the user has to tap the image again afterwards.
                if (checkPermission()) {
                    onSelectImageClick();
                } else {
                    requestPermission();
                }
                break;
        }
    }


    public void onSelectImageClick() {
        // Launches the library's chooser; its result is delivered to onActivityResult.
        CropImage.startPickImageActivity(EditStampActivity.this);
    }

    /**
     * Start crop image activity for the given image.
     */
    private void startCropImageActivity(Uri imageUri) {
        // Multi-touch cropping is switched off; the result comes back under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setMultiTouchEnabled(false)
                .start(this);
    }

    private boolean checkPermission() {
        int cameraRes = ContextCompat.checkSelfPermission(getApplicationContext(), cameraStr);
        int storageRes = ContextCompat.checkSelfPermission(getApplicationContext(), readStorageStr);

        // True only when both permissions are granted; one denied permission is enough to return
        // false.
        return cameraRes == PackageManager.PERMISSION_GRANTED && storageRes == PackageManager.PERMISSION_GRANTED;
    }

    void requestPermission() {
        // Asks for both permissions in one prompt under PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(EditStampActivity.this, new String[]{cameraStr, readStorageStr}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // A denial re-issues the request for both permissions once, unless no further
                // prompt can be shown. A full grant does not open the picker by itself.
                if (grantResults.length > 0) {
                    // The loop stops at the first denied entry, so at most one new request is made
                    // per callback.
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            Log.e(TAG, "onRequestPermissionsResult: failed");
                            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, cameraStr)
                                    || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, readStorageStr)) {
                                requestPermission();
                            }
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the JSON body and posts it. The user ID comes from the stored preference "user_id",
     * not from the intent extra. A JSONException while filling the body is only logged, and the
     * request is still sent with whatever keys were added.
     */
    private void executeAddAPI() {
        // The progress dialog is hidden again in both the success and the error listener.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            jsonObject.put("stamp_name", editstamp_nameET.getText().toString());
            jsonObject.put("stamp_image", strBase64);
            jsonObject.put("stamp_id", strStampID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // POST whose body is the JSON object above; getHeaders below sets the content type to
        // JSON.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, "https://root.company.example/Webservices/Invoice/EditStampAndroid.php", jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                AlertDialogManager.hideProgressDialog();
                                Log.d(TAG, response.toString());

                                try {
                                    // Status is compared as a string: "1" shows the message in a
                                    // finish dialog, "100" shows the expiry dialog, "0" shows the
                                    // server message, anything else a generic not-found text. A
                                    // missing status or message only logs the JSONException, with
                                    // the progress dialog already hidden.
                                    switch (response.getString("status")) {
                                        case "1":
                                            AlertDialogManager.showAlertFinishDialog(mActivity, response.getString("message"));
                                            break;

                                        case "100":
                                            AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                                            break;

                                        case "0":
                                            AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
                                            break;

                                        default:
                                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        // Network or server errors leave the screen open with a toast so the user
                        // can retry.
                        Toast.makeText(mActivity, "Unable to save the stamp. Please try again.", Toast.LENGTH_LONG).show();
                    }

                }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Queued on the application-wide Volley queue; the listeners run later, when the reply
        // arrives.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Resolves the picked image's URI from the returned intent.
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                // Reading the picked URI may need the storage permission first
                boolean requirePermissions = false;
                // When reading this URI needs the storage permission, it is requested under code 0
                // and the crop screen is not started in this call.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    requirePermissions = true;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
                if (!requirePermissions) {
                    startCropImageActivity(imageUri);
                }
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == AppCompatActivity.RESULT_OK) {

                try {
                    // The cropped file is decoded once into a bitmap for encoding, and Glide loads
                    // the same URI separately for display.
                    InputStream inputStream = getContentResolver().openInputStream(result.getUri());
                    Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(result.getUri())
                            .into(mImage);
                    // Only reached when the stream opened; on IOException strBase64 keeps its
                    // previous value and the delete icon is unchanged.
                    strBase64 = Utilities.bitmapToBase64(mBitmap);
                    itemDeleteIV.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The library's error is shown as text, and the earlier image and strBase64 stay
                // as they were.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
