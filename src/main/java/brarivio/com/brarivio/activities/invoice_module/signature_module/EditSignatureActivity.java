/*
 * Edits a stored signature. It receives a SignModel under the "Model" extra, fills the name field
 * and loads the stored image onto the pad. The current pad contents and name go back to the server
 * with the record's sign_id. strImageBase64 starts as the model's sign_image value. The add click
 * replaces it only when the pad yields a bitmap, and the clear button empties it. An image picked
 * and cropped through the permission and picker flow replaces the pad contents. The server's
 * status decides which dialog closes the flow.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.SignModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AppCompatActivity directly. onCreate reads the model before setViewsIDs because
 * setViewsIDs fills the widgets from it.
 */
public class EditSignatureActivity extends AppCompatActivity {

    //===============Global Parameter==================
    Activity mActivity = this;
    /**
     * Runtime simple class name, used as the log tag for the permission and network callbacks.
     */
    String TAG = EditSignatureActivity.this.getClass().getSimpleName();

    //===============Global Parameter For Permission================
    private static final int PERMISSION_REQUEST_CODE = 200;
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    private String cameraStr = android.Manifest.permission.CAMERA;
    private String readStorageStr = android.Manifest.permission.READ_EXTERNAL_STORAGE;

    //======================Widgets==============================
    Button add_BTN, btnSelectSignatureB;
    RelativeLayout leftRL, rightRL;
    EditText editHolderNameET;
    SignaturePad mSignaturePad;

    //=======================General Declaration=================
    String strImageBase64 = "";
    Bitmap mSignatureBitmap = null;
    /**
     * Comes only from the intent extra. executeEditSignatureAPI reads its sign_id.
     */
    SignModel mSignatureModel;


    //==========================Activity Initialization=======================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait. Screens whose isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_signature);
        // The extra is cast to SignModel. When no "Model" extra is present, the field stays null
        // and the widgets are left blank.
        if (getIntent() != null) {
            mSignatureModel = (SignModel) getIntent().getSerializableExtra("Model");
        }

        setViewsIDs();
        setClickListner();
    }

    //========================Widgets And Appearance=====================
    public void setViewsIDs() {
        mSignaturePad = findViewById(R.id.mSignaturePad);
        rightRL = findViewById(R.id.rightRL);
        leftRL = findViewById(R.id.leftRL);

        editHolderNameET = findViewById(R.id.editHolderNameET);
        btnSelectSignatureB = findViewById(R.id.btnSelectSignatureB);
        add_BTN = findViewById(R.id.add_BTN);

        // Runs after every findViewById above, because setDataOnWidgets writes into those views.
        if (mSignatureModel != null) {
            setDataOnWidgets(mSignatureModel);
        }
    }

    private void setDataOnWidgets(SignModel mSignatureModel) {

        editHolderNameET.setText(mSignatureModel.getSign_name());
        // Puts the cursor after the last character of the name so the user can keep typing.
        editHolderNameET.setSelection(mSignatureModel.getSign_name().length());
        mSignaturePad.setVisibility(View.VISIBLE);
        strImageBase64 = mSignatureModel.getSign_image();

        // A non-empty stored image is loaded as a bitmap by Glide in the background. The pad may
        // stay blank until onResourceReady places it.
        if (!strImageBase64.equals("")) {
            Glide.with(mActivity)
                    .asBitmap()
                    .load(mSignatureModel.getSign_image())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            mSignaturePad.setSignatureBitmap(resource);
                        }
                    });
        } else {
            // With no stored image, the pad stays empty and visible for drawing.
            mSignaturePad.setVisibility(View.VISIBLE);
        }

    }



    //========================OnClick Listner=====================
    public void setClickListner() {
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Clearing the pad also empties strImageBase64. Without that, an add click on the empty
        // pad would still send the stored image.
        rightRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strImageBase64 = "";
                mSignaturePad.clear();
            }
        });

        add_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The true flag asks the pad to trim the blank margin. strImageBase64 is not reset
                // first. If the pad gives no bitmap, for instance because Glide has not finished,
                // the stored value is sent.
                mSignatureBitmap = mSignaturePad.getTransparentSignatureBitmap(true);
                if (mSignatureBitmap != null) {
                    strImageBase64 = ImageUtils.getInstant().getBase64FromBitmap(mSignatureBitmap);
                }

                // The name is trimmed before the check, so "  " counts as empty and stops the save
                // before the image is checked.
                if (editHolderNameET.getText().toString().trim().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_signature_holder_name));
                } else if (strImageBase64.equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.enter_signature));
                } else {
                    executeEditSignatureAPI();
                }
            }
        });

        btnSelectSignatureB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both permissions must be held before the picker opens. Otherwise both are
                // requested, and the user taps again after granting.
                if (checkPermission()) {
                    onSelectImageClick();
                } else {
                    requestPermission();
                }
            }
        });
    }

    public void onSelectImageClick() {
        // Opens the library's camera-or-gallery chooser. Its result returns through
        // onActivityResult.
        CropImage.startPickImageActivity(this);
    }

    private void startCropImageActivity(Uri imageUri) {
        // Multi-touch is turned off on the crop screen. Its result comes back under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setMultiTouchEnabled(false)
                .start(this);
    }

    /**
     * True only when both are granted. For example, camera granted and storage denied gives false.
     */
    private boolean checkPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), cameraStr);
        int readStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), readStorageStr);
        return cameraPermission == PackageManager.PERMISSION_GRANTED && readStoragePermission == PackageManager.PERMISSION_GRANTED;
    }

    void requestPermission() {
        // One system dialog covers both permissions, with the answer sent to
        // onRequestPermissionsResult under code 200.
        ActivityCompat.requestPermissions(this, new String[]{cameraStr, readStorageStr}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // code for deny
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        // The first denied entry asks once more for camera and storage together,
                        // unless asking is no longer allowed. A grant here does not open the
                        // picker by itself.
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            Log.e(TAG, "onRequestPermissionsResult: failed");
                            // Asks again if either permission may still show a rationale,
                            // whichever entry was the denied one.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, cameraStr)
                                    || ActivityCompat.shouldShowRequestPermissionRationale(this, readStorageStr)) {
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
        // super.onBackPressed already finishes the screen. No exit transition is set here.
        super.onBackPressed();
        EditSignatureActivity.this.finish();

    }


    //******************************
    // ==================Execute Edit Signature API=================
    //******************************
    private void executeEditSignatureAPI() {
        // The body carries the untrimmed name, the image string, the record's sign_id, and user_id
        // from preferences with "" as default. A JSONException is only logged, and the request is
        // still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign_name", editHolderNameET.getText().toString());
            jsonObject.put("sign_image", strImageBase64);
            jsonObject.put("sign_id", mSignatureModel.getSign_id());
            jsonObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request is queued. Both listeners hide it, so it never stays up after a
        // reply or failure.
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.invoice-service.example/Webservices/Invoice/EditSignAndroid.php", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response.toString());
                        try {
                            // "1" shows the finish dialog and "100" the expiry dialog. Anything
                            // else shows the server's message. If a key is missing, the exception
                            // is logged and no dialog follows.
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
                // A network or HTTP failure hides the progress dialog, logs and shows a message.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to save the signature. Please try again.");
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Content type set explicitly to JSON for the request.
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
        // Only RESULT_OK under code 200 counts as a picked image. A cancelled pick is ignored.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The library resolves the URI from either the camera output or the gallery data.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // Reading the picked URI may need the storage permission; ask for it instead of cropping
            boolean requirePermissions = false;
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {

                requirePermissions = true;
                // Requested under code 0, which onRequestPermissionsResult does not handle, so the
                // pick must be repeated after granting.
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

            }

            if (!requirePermissions) {
                startCropImageActivity(imageUri);
            }

        }

        // Handled apart from the pick branch because the crop result arrives in a later call with
        // its own code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Bitmap bitmap = null;
                // Try-with-resources closes the stream even when decoding or placing the bitmap
                // fails. The cropped image then replaces whatever Glide loaded.
                try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    mSignaturePad.setSignatureBitmap(bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Shown only for the library's error code. A cancelled crop shows nothing.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }

    }

}
