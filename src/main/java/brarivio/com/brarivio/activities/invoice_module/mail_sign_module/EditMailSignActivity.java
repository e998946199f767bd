/*
 * Shows an existing mail signature, passed in the launching Intent as a serialized MailSignModel,
 * and lets the user change its fields and logo. The result is posted as a JSON object, together
 * with the record's id, to the edit endpoint. onCreate binds the views first, then fills them and
 * strBase64 from the model, loading any stored logo with Glide. Logo picking, permission checks,
 * cropping and Base64 encoding follow the same click, pick, crop path as adding. As a result,
 * strBase64 holds the stored logo value, a newly encoded image, or an empty string after removal,
 * and it is sent as "logo" exactly as it is. The update button checks only the network, not the
 * email format.
 */
package brarivio.com.brarivio.activities.invoice_module.mail_sign_module;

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
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.MailSignModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back area, the save button, the logo image and the delete
 * icon.
 */
public class EditMailSignActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout leftRL;
    EditText editcompany_nameET, emailET, phone_numberET, websiteET, mail_textET, faxET;
    Button add_BTN;
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    ImageView mImage, itemDeleteIV;
    /**
     * strMailID comes from the "mailID" extra and identifies the record, sent as "id" in the
     * update.
     */
    String strUserID = "", strMailID = "";
    /**
     * Holds the record passed by the caller; it is read only in onCreate to fill the form.
     */
    MailSignModel mMailSignModel;
    private String cameraStr = Manifest.permission.CAMERA;
    private String readStorageStr = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final int PERMISSION_REQUEST_CODE = 200;
    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    private String strBase64 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_mail_sign);

        // Must run before the form is filled, because the code below writes into the EditTexts and
        // the image view that it binds.
        setViews();

        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
            strMailID = getIntent().getStringExtra("mailID");
            // The model must be present in the Intent, because its getters are called right away.
            mMailSignModel = (MailSignModel) getIntent().getSerializableExtra("model");

            editcompany_nameET.setText(mMailSignModel.getCompany());
            emailET.setText(mMailSignModel.getEmail());
            phone_numberET.setText(mMailSignModel.getPhone());
            faxET.setText(mMailSignModel.getFax());
            websiteET.setText(mMailSignModel.getWebsite());
            mail_textET.setText(mMailSignModel.getMail_text());

            // Starting with the stored logo value means an update that leaves the logo alone sends
            // that same value back as "logo".
            strBase64 = mMailSignModel.getLogo();

            // A stored logo is either a full URL or a path relative to the site root
            if (!strBase64.equals("")) {
                // Any value that contains "https" anywhere is loaded as it is; any other non-empty
                // value is treated as a path and prefixed with the site root.
                if (!strBase64.contains("https")) {
                    Glide.with(mActivity)
                            .asBitmap()
                            .load("https://www.company.example/" + strBase64)
                            .into(mImage);
                    // The delete icon is shown only when a stored logo exists, so an empty logo
                    // leaves the placeholder with no delete option.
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
        leftRL = findViewById(R.id.leftRL);
        add_BTN = findViewById(R.id.add_BTN);
        editcompany_nameET = findViewById(R.id.editcompany_nameET);
        emailET = findViewById(R.id.emailET);
        phone_numberET = findViewById(R.id.phone_numberET);
        faxET = findViewById(R.id.faxET);
        websiteET = findViewById(R.id.websiteET);
        mail_textET = findViewById(R.id.mail_textET);
        mImage = findViewById(R.id.mImage);
        itemDeleteIV = findViewById(R.id.itemDeleteIV);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.add_BTN:
                // While offline, the switch is left without calling the update.
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name),
                            getString(R.string.internetconnection));
                    break;
                }
                // Unlike adding, no email format check runs here, so any text in the email field
                // is sent.
                executeUpdateAPI();
                break;

            case R.id.itemDeleteIV:
                mImage.setImageResource(R.drawable.placeholder_crew);
                itemDeleteIV.setVisibility(View.GONE);
                // Removing the logo makes the update send an empty "logo" in place of the stored
                // value.
                strBase64 = "";
                break;

            case R.id.mImage:
                // The picker opens only when both permissions are already granted; otherwise this
                // tap only starts the permission request.
                if (checkPermission()) {
                    onSelectImageClick();
                } else {
                    requestPermission();
                }
                break;
        }
    }

    public void onSelectImageClick() {
        CropImage.startPickImageActivity(this);
    }

    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setMultiTouchEnabled(false)
                .start(this);
    }

    //************ check camera and read external storage permission ************
    private boolean checkPermission() {
        int firstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), cameraStr);
        int secondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                readStorageStr);
        return (firstPermissionResult == PackageManager.PERMISSION_GRANTED
                && secondPermissionResult == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The result of this request returns to onRequestPermissionsResult under code 200.
     */
    void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{cameraStr, readStorageStr}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The first denied entry triggers one new request, unless it may no longer be asked for.
        // Granted results do nothing further.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // The loop stops at the first denied result, so at most one new request is made
                // per callback.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        Log.e(TAG, "onRequestPermissionsResult: failed");
                        // Asks again when either permission may still show a rationale, whichever
                        // result was the denied one.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, cameraStr)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, readStorageStr)) {
                            requestPermission();
                        }
                        break;
                    }
                }
            }
        }
    }
    //************ check camera and read external storage permission ************

    private void executeUpdateAPI() {
        // Shown before the request is built; each listener below hides it first.
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject postparams = new JSONObject();
        try {
            postparams.put("user_id", BrariVioPreference
                    .readString(mActivity, "user_id", ""));
            // The record id that was passed in tells the server which signature to overwrite.
            postparams.put("id", strMailID);
            postparams.put("company", editcompany_nameET.getText().toString());
            postparams.put("email", emailET.getText().toString());
            postparams.put("phone", phone_numberET.getText().toString());
            postparams.put("website", websiteET.getText().toString());
            postparams.put("mail_text", mail_textET.getText().toString());
            postparams.put("fax", faxET.getText().toString());
            postparams.put("logo", strBase64);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://root.company.example/Webservices/Invoice/EditMailSignAndroid.php", postparams,
                new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                AlertDialogManager.hideProgressDialog();
                Log.d(TAG, response.toString());
                try {
                    // A missing "status" or "message" throws JSONException, which is only printed,
                    // so no dialog follows.
                    switch (response.getString("status")) {
                        case "1":
                            AlertDialogManager.showAlertFinishDialog(mActivity,
                                    response.getString("message"));
                            break;

                        case "100":
                            AlertDialogManager.showExpireDialog(mActivity,
                                    response.getString("message"));
                            break;

                        case "0":
                            AlertDialogManager.showAlertDialog(mActivity,
                                    response.getString("message"));
                            break;

                        // Unknown status values fall back to the generic no-record message.
                        default:
                            AlertDialogManager.showAlertDialog(mActivity,
                                    getString(R.string.norecordfound));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is only logged, so a failed update shows nothing beyond the progress
                // dialog closing.
                AlertDialogManager.hideProgressDialog();
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked image is matched by code 200 with RESULT_OK; other results skip this block.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        0);
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri);
            }
        }

        // Handles the cropper's answer, whether it is a success or an error code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap photoBitmap = null;
                try {
                    // openInputStream may return null, hence the null check in finally before
                    // closing.
                    InputStream inputStream = getContentResolver()
                            .openInputStream(result.getUri());
                    try {
                        photoBitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                    // The preview is loaded from the cropped URI, while the uploaded data comes
                    // from photoBitmap.
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(result.getUri())
                            .into(mImage);
                    // Replaces any stored logo value, so the next update sends the new image as
                    // Base64.
                    strBase64 = Utilities.bitmapToBase64(photoBitmap);
                    itemDeleteIV.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                // On a crop error, only a toast appears and the previous logo stays as it was.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
