/*
 * Form for one crew member whose signature is an image. Tapping the image checks the camera and
 * storage permissions, opens the system image chooser and then the cropper. The cropped image's
 * URI is held in imageURI and shown in the image view; the cross icon clears it and brings back
 * the placeholder. Submit needs the signature and all four text fields before it returns the
 * entry.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.ISM_Crew_detail_Model;
import brarivio.com.brarivio.utils.AlertDialogManager;

/**
 * Adds one crew entry to a crew's effects declaration, in the form of the edit screen. The new
 * entry (empty id, signature as the cropped image's URI, type "bitmap") is returned to the caller
 * under "Model" with result code 101.
 */
public class AddISM_CrewsDeclarationForm2Activity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = this;
    LinearLayout submitLL;
    RelativeLayout closeRL;
    ImageView addSignatureIMG, crossIMG;
    EditText numberET, givenNameET, rankRatingET, effectsRestrivtionET;
    /**
     * URI of the cropped signature image, "" until one is picked.
     */
    String imageURI = "";
    /**
     * The same array is used both to check and to request, so a pick can start only once all three
     * are granted.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The edit screen's layout is reused, which is why both screens show the same fields.
        setContentView(R.layout.activity_edit_crew_declaration_forum2);

        submitLL = findViewById(R.id.submitLL);
        closeRL = findViewById(R.id.closeRL);
        addSignatureIMG = findViewById(R.id.addSignatureIMG);
        crossIMG = findViewById(R.id.crossIMG);
        numberET = findViewById(R.id.numberET);
        givenNameET = findViewById(R.id.givenNameET);
        rankRatingET = findViewById(R.id.rankRatingET);
        effectsRestrivtionET = findViewById(R.id.effectsRestrivtionET);
        // Hidden until a signature has been cropped, since there is nothing to remove before that.
        crossIMG.setVisibility(View.GONE);

        submitLL.setOnClickListener(this);
        closeRL.setOnClickListener(this);
        addSignatureIMG.setOnClickListener(this);
        crossIMG.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitLL:
                // Same checks and order as the edit screen; only the first failing one is shown.
                if (imageURI.equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_add_signature_image));
                } else if (numberET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_number));
                } else if (givenNameET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_given_name_family_name));
                } else if (rankRatingET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_rank_or_rating));
                } else if (effectsRestrivtionET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_restriction));
                } else {
                    ISM_Crew_detail_Model model = new ISM_Crew_detail_Model();
                    // The empty id marks the entry as new; the text fields are stored exactly as
                    // typed.
                    model.setId("");
                    model.setCrew_no(numberET.getText().toString());
                    model.setName(givenNameET.getText().toString());
                    model.setRank(rankRatingET.getText().toString());
                    model.setCustoms_effect(effectsRestrivtionET.getText().toString());
                    // The "bitmap" type marks the signature as a local image URI rather than a
                    // stored image.
                    model.setStrImagetype("bitmap");
                    model.setImageURI(imageURI);
                    Intent intent = new Intent();
                    intent.putExtra("Model", model);
                    setResult(101, intent);
                    finish();
                }
                break;
            case R.id.crossIMG:
                // Clearing the URI makes the next submit stop at the signature check again.
                imageURI = "";
                crossIMG.setVisibility(View.GONE);
                addSignatureIMG.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_crew));
                break;
            case R.id.closeRL:
                // Leaves through the normal back path, so no result is set and the caller gets no
                // entry.
                onBackPressed();
                break;
            case R.id.addSignatureIMG:
                if (hasPermissions()) {
                    CropImage.startPickImageActivity(this);
                } else {
                    // Request code 100 is the one onRequestPermissionsResult checks; nothing there
                    // reopens the chooser, so after a grant the user taps the image again.
                    ActivityCompat.requestPermissions(mActivity, permissions, 100);
                }
                break;
        }
    }

    /**
     * Stops at the first permission that is not granted and returns false; it returns true only
     * when every entry passes.
     */
    private boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // One toast is shown for each denied entry, so two denials give two toasts; granted
            // entries show nothing.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick result starts the cropper, and the crop result sets the signature.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            // If reading the picked URI needs storage access, permission is requested with code 0
            // and cropping does not start; code 0 is not handled in onRequestPermissionsResult, so
            // the image has to be picked again.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                // Multi-touch is turned off in the crop window, so the crop is set with
                // single-finger gestures.
                CropImage.activity(imageUri).setMultiTouchEnabled(false).start(this);
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before the result code is checked; on a cancel neither branch
            // below runs, so any earlier signature stays.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The caller reads the image from this URI when it submits the declaration.
                imageURI = result.getUri().toString();
                crossIMG.setVisibility(View.VISIBLE);
                // Glide loads the cropped file itself, so the preview shows exactly what will be
                // submitted.
                Glide.with(mActivity).load(result.getUri()).into(addSignatureIMG);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Cropping errors only show a toast; imageURI keeps its previous value.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
