/*
 * Shows an edit form for one crew entry and returns the edited copy to the caller. It fills four
 * text fields and a signature image from the serialized model passed in the launching intent. The
 * user can replace the signature through a permission check, the library's image chooser and then
 * its crop screen, or clear it with the cross icon. On submit, the fields are validated and a new
 * model is returned with result code 101. The fields strImagetype, imageURI and strPngPicture are
 * shared by the screen and the result: they decide what is shown and which signature field the
 * returned model carries.
 */
package brarivio.com.brarivio.activities.ism_module;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.ISM_Crew_detail_Model;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class EditCrewDeclarationForum2Activity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = this;
    String TAG=getClass().getSimpleName();
    LinearLayout submitLL;
    RelativeLayout closeRL;
    ImageView addSignatureIMG,crossIMG;
    EditText numberET,givenNameET,rankRatingET,effectsRestrivtionET;
    Bitmap selectedImage;
    /**
     * strImagetype has three states: "" means there is no signature, "bitmap" means imageURI holds
     * a cropped content URI, and "png" means strPngPicture holds the stored signature reference.
     */
    String strImagetype="",imageURI="",strBase64="",strPosition="",strPngPicture ="";ISM_Crew_detail_Model mModel;
    public static final int GALLERY_REQUEST = 222;
    public static final int CAMERA_REQUEST = 111;
    /**
     * Receives the PNG encoding of the last cropped bitmap.
     */
    byte[] imageByteArray = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only phones are locked to portrait; tablets keep rotation, as set by the isTablet
        // boolean resource.
        if(!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_crew_declaration_forum2);

        // Must run before the listeners below are attached, because it assigns the view fields
        // they use.
        setView();

        submitLL.setOnClickListener(this);
        closeRL.setOnClickListener(this);
        addSignatureIMG.setOnClickListener(this);
        crossIMG.setOnClickListener(this);
    }

    private void setView() {
        submitLL = findViewById(R.id.submitLL);
        closeRL = findViewById(R.id.closeRL);
        addSignatureIMG = findViewById(R.id.addSignatureIMG);
        crossIMG = findViewById(R.id.crossIMG);
        numberET = findViewById(R.id.numberET);
        givenNameET = findViewById(R.id.givenNameET);
        rankRatingET = findViewById(R.id.rankRatingET);
        effectsRestrivtionET = findViewById(R.id.effectsRestrivtionET);

        if (getIntent() != null){
            // The launching intent must carry a MODEL extra, or the getters that follow fail on a
            // null model.
            mModel = (ISM_Crew_detail_Model) getIntent().getSerializableExtra("MODEL");
            strPosition = getIntent().getStringExtra("position");
            numberET.setText(mModel.getCrew_no());
            givenNameET.setText(mModel.getName());
            rankRatingET.setText(mModel.getRank());
            effectsRestrivtionET.setText(mModel.getCustoms_effect());
            // Only the exact value "bitmap" takes this branch, so any other stored type, including
            // "", is handled as a PNG signature and still shows the cross icon.
            if (mModel.getStrImagetype().equals("bitmap")){
                crossIMG.setVisibility(View.VISIBLE);
                strImagetype = mModel.getStrImagetype();
                imageURI = mModel.getImageURI();
                Glide.with(mActivity).load(Uri.parse(mModel.getImageURI())).into(addSignatureIMG);
            }else {
                // Any other stored type is treated as a PNG signature reference
                crossIMG.setVisibility(View.VISIBLE);
                strImagetype = "png";
                strPngPicture = mModel.getSignature();
                Glide.with(mActivity).load(mModel.getSignature()).into(addSignatureIMG);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitLL:
                // Checks run in a fixed order, signature first, and only the first failure shows a
                // dialog. Only an exactly empty string fails, so a field holding just spaces
                // passes.
                if (strImagetype.equals("")){
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_add_signature_image));
                }else if (numberET.getText().toString().equals("")){
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_number));
                }else if (givenNameET.getText().toString().equals("")){
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_given_name_family_name));
                }else if (rankRatingET.getText().toString().equals("")){
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_rank_or_rating));
                }else if (effectsRestrivtionET.getText().toString().equals("")){
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.please_enter_restriction));
                }else {
                    // Builds a fresh model rather than changing mModel, so only the id carries
                    // over from the original. Per the image type, exactly one of signature or
                    // imageURI is set.
                    ISM_Crew_detail_Model model = new ISM_Crew_detail_Model();
                    model.setId(mModel.getId());
                    model.setCrew_no(numberET.getText().toString());
                    model.setName(givenNameET.getText().toString());
                    model.setRank(rankRatingET.getText().toString());
                    model.setCustoms_effect(effectsRestrivtionET.getText().toString());
                    model.setStrImagetype(strImagetype);
                    if (strImagetype.equals("png")){
                        model.setSignature(strPngPicture);
                    } else {
                        model.setImageURI(imageURI);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("Model",model);
                    // The caller must check for 101, not RESULT_OK. The position read in setView
                    // is not put into the result.
                    setResult(101,intent);
                    finish();

                }
                break;
            case R.id.crossIMG:
                // Returns to the empty-signature state, so a submit now stops at the "please add
                // signature" dialog until a new image is chosen.
                strImagetype = "";
                selectedImage = null;
                imageURI = "";
                strPngPicture = "";
                strImagetype = "";
                crossIMG.setVisibility(View.GONE);
                addSignatureIMG.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_crew));
                break;

            case R.id.closeRL:
                onBackPressed();
                break;

            case R.id.addSignatureIMG:
                mToGrantPermission();
                break;

                default:break;
        }

    }

    public void mToGrantPermission(){
        // All three permissions must be granted before the chooser opens. If any is missing, all
        // three are requested, and after the grant the user has to tap the image again, because
        // the result handler does not start the chooser.
        if (mCheckPermission()){
            onSelectImageClick();
        }else {
            mRequestPermission();
        }
    }

    private String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private String CAMERA = "android.permission.CAMERA";

    private boolean mCheckPermission() {
        int resultCamera = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int resultReadStorage = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int resultWriteStorage = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return resultCamera == PackageManager.PERMISSION_GRANTED &&
                resultReadStorage == PackageManager.PERMISSION_GRANTED &&
                resultWriteStorage == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is the only one onRequestPermissionsResult acts on.
        ActivityCompat.requestPermissions(mActivity, new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                // Shows one toast for each denied entry; for example, camera and write both denied
                // gives two toasts.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.e(TAG, "onRequestPermissionsResult: failed");
                        Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    public void onSelectImageClick() {
        // The chosen image comes back in onActivityResult under PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(this);
    }

    private void startCropImageActivity(Uri imageUri) {
        // The cropped result comes back in onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setMultiTouchEnabled(false)
                .start(this);
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller gets the default RESULT_CANCELED and keeps
        // its old entry.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First stage of the two-step flow: a picked image is sent on to cropping.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // When the picked URI needs storage read access, permission is requested instead,
                // and cropping is not started on this pass.
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                startCropImageActivity(imageUri);
            }
        }
        // A separate if, not an else-if. The two request codes differ, so at most one stage runs
        // per call.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before resultCode is checked, so the error branch below can report
            // result.getError().
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    // The try-with-resources closes the stream. If opening it throws, the state
                    // fields below stay unchanged and the previous signature is kept.
                    try (InputStream inputStream = getContentResolver().openInputStream(result.getUri())) {
                        selectedImage = BitmapFactory.decodeStream(inputStream);
                    }
                    // Stored as a string so it fits into the model and can later be reloaded with
                    // Uri.parse in setView.
                    imageURI = result.getUri().toString();
                    crossIMG.setVisibility(View.VISIBLE);
                    strImagetype = "bitmap";
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 is ignored by the compressor.
                    selectedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    imageByteArray = stream.toByteArray();


                    // The preview is loaded from the cropped URI rather than from the decoded
                    // bitmap.
                    Glide.with(mActivity).load(result.getUri()).into(addSignatureIMG);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
