/*
 * Lets the user create a signature from a holder name and an image, then posts it to the server.
 * The image is either drawn on the pad or picked and cropped, and a cropped picture is placed on
 * the pad. onCreate binds the views and wires the listeners. The add button reads the pad as a
 * transparent bitmap, Base64-encodes it into strImageBase64, checks the name and then the image,
 * and calls executeAddSignatureAPI. That method sends a JSON POST through the application's
 * request queue, and the server's status picks the closing dialog. Picking a picture goes through
 * the permission check, the picker, the crop screen and onActivityResult.
 */
package brarivio.com.brarivio.activities.invoice_module.signature_module;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides setViewsIDs and setClickListner from BaseActivity. onCreate calls them in that order
 * after setContentView, so every view exists before a listener is attached.
 */
public class AddSignatureActivity extends BaseActivity {

    //===============Global Parameter==================
    Activity mActivity = this;
    /**
     * Built from the runtime class's simple name and used as the log tag in the permission and
     * network callbacks.
     */
    String TAG = AddSignatureActivity.this.getClass().getSimpleName();

    //===============Global Parameter For Permission================
    private static final int PERMISSION_REQUEST_CODE = 200;
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    /**
     * Camera and storage permissions are always checked and requested as a pair.
     */
    private String cameraStr = android.Manifest.permission.CAMERA;
    private String readStorageStr = android.Manifest.permission.READ_EXTERNAL_STORAGE;

    //======================Widgets==============================
    Button add_BTN,btnSelectSignatureB;
    RelativeLayout leftRL,rightRL;
    EditText editHolderNameET;
    SignaturePad mSignaturePad;
    //=======================General Declaration=================
    String strImageBase64 = "";
    Bitmap mSignatureBitmap = null;
    //==========================Activity Initialization=======================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait. When the isTablet resource is true, the screen may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_add_signature);
        setViewsIDs();
        setClickListner();
    }
    //========================Widgets And Appearance=====================
    @Override
    public void setViewsIDs() {
        // These lookups must run after setContentView. Before that, findViewById would return null
        // for every view.
        mSignaturePad = findViewById(R.id.mSignaturePad);
        rightRL = findViewById(R.id.rightRL);
        leftRL = findViewById(R.id.leftRL);

        editHolderNameET = findViewById(R.id.editHolderNameET);
        btnSelectSignatureB = findViewById(R.id.btnSelectSignatureB);
        add_BTN = findViewById(R.id.add_BTN);
    }
    //========================OnClick Listner=====================
    @Override
    public void setClickListner() {
        // leftRL acts as back and rightRL clears the pad. Clearing leaves strImageBase64 alone
        // because the add click rebuilds it from the pad each time.
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rightRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSignaturePad.clear();
            }
        });

        add_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The true flag asks the pad to trim the blank margin around the strokes. A
                // cropped picture placed on the pad is read back the same way as a drawing.
                mSignatureBitmap = mSignaturePad.getTransparentSignatureBitmap(true);
                strImageBase64 = "";
                if (mSignatureBitmap != null){
                    // strImageBase64 is reset and then set only when a bitmap comes back (an empty
                    // pad gives none), before validation even if the name check then fails.
                    strImageBase64 = ImageUtils.getInstant().getBase64FromBitmap(mSignatureBitmap);
                }

                // The name is trimmed before the check, so a name of "   " with a drawn signature
                // still shows the name alert and sends nothing.
                if (editHolderNameET.getText().toString().trim().equals("")){
                    AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.enter_signature_holder_name));
                } else  if (strImageBase64.equals("")){
                    AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.enter_signature));
                }else {
                    executeAddSignatureAPI();
                }
            }
        });

        btnSelectSignatureB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both permissions must already be granted for the picker to open. Otherwise both
                // are requested and the user has to tap again after granting.
                if (checkPermission()) {
                    onSelectImageClick();
                } else {
                    requestPermission();
                }
            }
        });
    }

    /**
     * Opens the library's chooser for camera or gallery. The chosen image comes back through
     * onActivityResult.
     */
    public void onSelectImageClick() {
        CropImage.startPickImageActivity(this);
    }

    /**
     * Multi-touch is turned off on the crop screen. The result returns under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setMultiTouchEnabled(false)
                .start(this);
    }

    /**
     * Returns true only when both are granted. For example, camera granted and storage denied
     * gives false.
     */
    private boolean checkPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), cameraStr);
        int readStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), readStorageStr);
        return cameraPermission == PackageManager.PERMISSION_GRANTED && readStoragePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both permissions are requested in one dialog under code 200, and the answer arrives in
     * onRequestPermissionsResult.
     */
    void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{cameraStr, readStorageStr}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // code for deny
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, from an interrupted request, leaves the switch with no
                // action.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        // The first denied entry asks once more for camera and storage together,
                        // unless asking is no longer allowed. A grant here does not open the
                        // picker by itself.
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            Log.e(TAG, "onRequestPermissionsResult: failed");
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                                requestPermission();
                            }
                            break;
                        }
                    }
                }

                break;
        }
    }


    //===========================OnBack Press==================
    @Override
    public void onBackPressed() {
        // The inherited overridePendingTransitionExit runs after finish to apply the screen's exit
        // transition.
        super.onBackPressed();
        AddSignatureActivity.this.finish();
        AddSignatureActivity.this.overridePendingTransitionExit();
    }


    //******************************
    // ==================Execute Add Signature API=================
    //******************************
    private void executeAddSignatureAPI() {
        // The body carries the name untrimmed, the Base64 image, and user_id read from preferences
        // with "" as its default. A JSONException is only logged, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign_name", editHolderNameET.getText().toString());
            jsonObject.put("sign_image", strImageBase64);
            jsonObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog shown here is hidden again by whichever listener runs: success or
        // error.
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.invoice-service.example/Webservices/Invoice/AddSignAndroid.php", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response.toString());
                        try {
                            // Status "1" shows the finish dialog and "100" shows the expiry
                            // dialog. Any other status shows the server's message. If status or
                            // message is missing, the exception is logged and no dialog appears,
                            // though the progress dialog is already gone.
                            if (response.getString("status").equals("1")) {
                                AlertDialogManager.showAlertFinishDialog(mActivity, response.getString("message"));
                            } else if (response.getString("status").equals("100")) {
                                AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure hides the progress dialog, logs and tells the user.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to add the signature. Please try again.");
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The JSON content type is set explicitly in the headers for the request.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result under code 200 is treated as a picked image, so a cancelled
        // pick does nothing.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The library resolves the URI from either the camera output or the gallery data.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // Reading the picked URI may need the storage permission; ask for it instead of cropping
            boolean requirePermissions = false;
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {

                requirePermissions = true;
                // The storage request uses code 0, which onRequestPermissionsResult ignores. After
                // granting, the user has to pick again.
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }

            if (!requirePermissions) {
                startCropImageActivity(imageUri);
            }
        }

        // Checked separately from the pick branch, because the crop result arrives in a later
        // callback with its own request code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Bitmap bitmap = null;
                try {
                    // openInputStream can return null, so the finally block closes the stream only
                    // when it is non-null. An IOException skips setting the pad.
                    InputStream inputStream = getContentResolver().openInputStream(resultUri);
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                    // Putting the bitmap on the pad makes the next add click encode it just like a
                    // drawn signature.
                    mSignaturePad.setSignatureBitmap(bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Shown only for the library's error code. Cancelling the crop shows nothing.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
