/*
 * Collects the form, checks it and posts it from executeSaveAPI as one JSON object through Volley;
 * the answer's "status" picks a finishing dialog, a plain message or the expired-session dialog.
 * The logo takes two steps in onActivityResult: the chooser's image is handed to the cropper, and
 * the cropped image is decoded, shown and kept in strLogo as base64, which the delete icon resets.
 * getSaveUrl and putExtraParams are the hooks a subclass overrides to change the endpoint and add
 * fields, and both are called while the body is built. Camera and storage permissions are checked
 * before the picker opens.
 */
package brarivio.com.brarivio.activities.invoice_module.invoice_company_module;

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
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates an invoicing company (owner) of the signed-in user: name, invoice number prefix,
 * addresses and registration data, the texts and colours of its invoice layout and a logo picture.
 * The logo is sent as a base64 string inside a JSON body, under the keys that
 * Invoice/GetAllOwners.php returns. EditInvoicingCompanyActivity reuses this form.
 */
public class AddInvoicingCompanyActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = this;
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    String TAG = getClass().getSimpleName();
    RelativeLayout leftRL;
    Button add_BTN;
    ImageView mImage, itemDeleteIV;
    EditText owner_nameET, prefixET, address1ET, address2ET, address3ET, emailET, phoneET,
            registry_noET, fiscal_codeET, imo_noET, headerET, footerET, logo_textET, logo_text_colorET,
            colorET, head_colorET, table_head_colorET, table_row_colorET, gradient_colorET;
    /**
     * The logo as base64 after a pick, the stored reference when editing, or "" for none.
     */
    String strLogo = "";
    /**
     * Request code for the camera and storage permission request made before picking a logo.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private String cameraStr = Manifest.permission.CAMERA;
    private String readStorageStr = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_invoicing_company);
        setViews();
        leftRL.setOnClickListener(this);
        add_BTN.setOnClickListener(this);
        mImage.setOnClickListener(this);
        itemDeleteIV.setOnClickListener(this);
    }

    private void setViews() {
        leftRL = findViewById(R.id.leftRL);
        add_BTN = findViewById(R.id.add_BTN);
        mImage = findViewById(R.id.mImage);
        itemDeleteIV = findViewById(R.id.itemDeleteIV);
        owner_nameET = findViewById(R.id.owner_nameET);
        prefixET = findViewById(R.id.prefixET);
        address1ET = findViewById(R.id.address1ET);
        address2ET = findViewById(R.id.address2ET);
        address3ET = findViewById(R.id.address3ET);
        emailET = findViewById(R.id.emailET);
        phoneET = findViewById(R.id.phoneET);
        registry_noET = findViewById(R.id.registry_noET);
        fiscal_codeET = findViewById(R.id.fiscal_codeET);
        imo_noET = findViewById(R.id.imo_noET);
        headerET = findViewById(R.id.headerET);
        footerET = findViewById(R.id.footerET);
        logo_textET = findViewById(R.id.logo_textET);
        logo_text_colorET = findViewById(R.id.logo_text_colorET);
        colorET = findViewById(R.id.colorET);
        head_colorET = findViewById(R.id.head_colorET);
        table_head_colorET = findViewById(R.id.table_head_colorET);
        table_row_colorET = findViewById(R.id.table_row_colorET);
        gradient_colorET = findViewById(R.id.gradient_colorET);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftRL:
                onBackPressed();
                break;
            case R.id.add_BTN:
                // Only the first failing check is shown.
                if (owner_nameET.getText().toString().trim().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.pleaseEnterCompanyName));
                } else if (prefixET.getText().toString().trim().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_invoice_prefix));
                } else if (!emailET.getText().toString().equals("") && !Utilities.isValidEmaillId(emailET.getText().toString())) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_valid_email_address));
                } else if (!Utilities.isNetworkAvailable(mActivity)) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                } else {
                    executeSaveAPI();
                }
                break;
            case R.id.mImage:
                // Both permissions must already be granted for the picker to open; otherwise they
                // are requested and nothing else happens on this tap.
                if (checkPermission()) {
                    CropImage.startPickImageActivity(this);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{cameraStr, readStorageStr}, PERMISSION_REQUEST_CODE);
                }
                break;
            case R.id.itemDeleteIV:
                // Removing the logo restores the placeholder and makes the next save send an empty
                // "logo".
                mImage.setImageResource(R.drawable.placeholder_crew);
                itemDeleteIV.setVisibility(View.GONE);
                strLogo = "";
                break;
        }
    }

    /**
     * True only when both the camera and the storage permission are granted.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), cameraStr) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), readStorageStr) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The URL the form is posted to; the edit screen posts to its own.
     */
    String getSaveUrl() {
        return Constant.AddOwner;
    }

    /**
     * Adds what only the edit screen sends (the owner id and the stored values the form does not
     * show).
     */
    void putExtraParams(JSONObject jsonBody) throws JSONException {
    }

    private void executeSaveAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonBody = new JSONObject();
        // Values are sent as typed, untrimmed; the checks above trim only for the emptiness test.
        try {
            jsonBody.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            jsonBody.put("owner_name", owner_nameET.getText().toString());
            jsonBody.put("prefix", prefixET.getText().toString());
            jsonBody.put("address1", address1ET.getText().toString());
            jsonBody.put("address2", address2ET.getText().toString());
            jsonBody.put("address3", address3ET.getText().toString());
            jsonBody.put("email", emailET.getText().toString());
            jsonBody.put("phone", phoneET.getText().toString());
            jsonBody.put("registry_no", registry_noET.getText().toString());
            jsonBody.put("fiscal_code", fiscal_codeET.getText().toString());
            jsonBody.put("imo_no", imo_noET.getText().toString());
            jsonBody.put("header", headerET.getText().toString());
            jsonBody.put("footer", footerET.getText().toString());
            jsonBody.put("logo_text", logo_textET.getText().toString());
            jsonBody.put("logo_text_color", logo_text_colorET.getText().toString());
            jsonBody.put("color", colorET.getText().toString());
            jsonBody.put("head_color", head_colorET.getText().toString());
            jsonBody.put("table_head_color", table_head_colorET.getText().toString());
            jsonBody.put("table_row_color", table_row_colorET.getText().toString());
            jsonBody.put("gradient_color", gradient_colorET.getText().toString());
            // "" when no logo was picked or it was removed.
            jsonBody.put("logo", strLogo);
            // Called last, so the subclass's values go into the same body and replace any key
            // already put above.
            putExtraParams(jsonBody);
        } catch (JSONException e) {
            // A JSONException here still lets the request go out with the keys put before it.
            e.printStackTrace();
        }

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, getSaveUrl(), jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.d(TAG, response.toString());
                        try {
                            // org.json's getString also turns a numeric status such as 1 into "1",
                            // so either form matches the cases.
                            switch (response.getString("status")) {
                                case "1":
                                    // The list screen reloads in onResume once this one finishes.
                                    AlertDialogManager.showAlertFinishDialog(mActivity, response.getString("message"));
                                    break;
                                case "0":
                                    AlertDialogManager.showAlertDialog(mActivity, response.getString("message"));
                                    break;
                                case "100":
                                    AlertDialogManager.showExpireDialog(mActivity, response.getString("message"));
                                    break;
                                default:
                                    // Any other status shows the no-record text.
                                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any network or server error ends in the same fixed message; the form
                        // keeps its contents for another try.
                        AlertDialogManager.hideProgressDialog();
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Saving failed. Please try again.");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(postRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick result starts the cropper, and the crop result sets the logo.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The URI points to the camera shot or the gallery image, whichever the chooser
            // returned.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // When reading that URI needs storage permission, it is requested and the crop is
                // not started.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                // Starts the cropper with multi-touch turned off; its result comes back with
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(imageUri).setMultiTouchEnabled(false).start(this);
            }
        }
        // A separate check rather than else-if; the two request codes differ, so only one block
        // runs per result.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The stream is closed after decoding; the preview is loaded by Glide separately
                // from the same URI.
                try (InputStream inputStream = getContentResolver().openInputStream(result.getUri())) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    Glide.with(mActivity).asBitmap().load(result.getUri()).into(mImage);
                    // The decoded bitmap becomes the base64 logo sent on save, and the delete icon
                    // appears only once a logo is set.
                    strLogo = Utilities.bitmapToBase64(bitmap);
                    itemDeleteIV.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is shown in a long toast, and strLogo keeps its earlier value.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
