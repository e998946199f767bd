/*
 * Composes a rich-text mail (subject, two headings, HTML body, signature and an optional cropped
 * image) for a mailing list and posts it as JSON to a web service, then opens WebViewMailActivity
 * on the URL the server returns. onCreate reads the access token, screen type and list id from the
 * launching Intent, builds the formatting toolbar and wires the clicks. Tapping the image slot
 * checks camera and storage permissions, starts the image picker and then the cropper;
 * onActivityResult turns the cropped image into Base64 held in strBase64, which the cross button
 * clears again. Submit checks connectivity, then submitMailDATA maps strType to a list_type, picks
 * the admin or regular endpoint and sends strListID, strAccessToken and strBase64 with the typed
 * fields.
 */
package brarivio.com.brarivio.activities.mailing_list_module;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentCenter;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentLeft;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentRight;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_At;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Bold;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Hr;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Italic;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListBullet;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListNumber;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Quote;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Strikethrough;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Subscript;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Superscript;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Underline;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class SendMailToListActivity extends AppCompatActivity implements View.OnClickListener {

    Activity mActivity = SendMailToListActivity.this;
    String TAG = getClass().getSimpleName();

    EditText subjectET, heading1ET, heading2ET, signaturesET;
    ImageView imageCrossIMG, addImageIMG, closeIV;
    LinearLayout submitLL;

    public static final int CAMERA_REQUEST = 111;
    public static final int GALLERY_REQUEST = 222;
    private Uri mCropImageUri;
    /**
     * strType decides both the list_type sent and which endpoint is used; strBase64 stays null
     * until an image is cropped and becomes "" when the cross button removes it.
     */
    private String mCurrentPhotoPath, mStoragePath, strBase = "", strListID = "", strAccessToken = "", strType = "", strBase64;

    /**
     * Besides asking for permissions, this value is also matched against the picker's result in
     * onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private String cameraStr = Manifest.permission.CAMERA;
    private String readStorageStr = Manifest.permission.READ_EXTERNAL_STORAGE;

    private AREditText rich_edit_text;
    private IARE_Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) //if tablet then orientation is auto rotate
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // phones are always portrait
        setContentView(R.layout.activity_send_mail_to_list);
        setViews();

        closeIV.setOnClickListener(this);
        submitLL.setOnClickListener(this);
        addImageIMG.setOnClickListener(this);
        imageCrossIMG.setOnClickListener(this);
    }

    private void setViews() {
        mToolbar = findViewById(R.id.areToolbar);
        rich_edit_text = findViewById(R.id.rich_edit_text);

        closeIV = findViewById(R.id.closeIV);
        addImageIMG = findViewById(R.id.addImageIMG);
        imageCrossIMG = findViewById(R.id.imageCrossIMG);
        subjectET = findViewById(R.id.subjectET);
        heading1ET = findViewById(R.id.heading1ET);
        heading2ET = findViewById(R.id.heading2ET);
        signaturesET = findViewById(R.id.signaturesET);
        submitLL = findViewById(R.id.submitLL);

        // The six types "list", "AdminUserlist", "Adminlist", "AdminCompanylist",
        // "AdminUserDetail" and "AdminCompanyDetail" all read the id from the "list_id" extra; any
        // other type reads it from "company_ID".
        if (getIntent() != null) {
            strAccessToken = getIntent().getStringExtra("access_token");
            strType = getIntent().getStringExtra("screenTYPE");

            if (strType.equals("list")) {
                strListID = getIntent().getStringExtra("list_id");
            } else if (strType.equals("AdminUserlist")) {
                strListID = getIntent().getStringExtra("list_id");
            } else if (strType.equals("Adminlist")) {
                strListID = getIntent().getStringExtra("list_id");
            } else if (strType.equals("AdminCompanylist")) {
                strListID = getIntent().getStringExtra("list_id");
            } else if (strType.equals("AdminUserDetail")) {
                strListID = getIntent().getStringExtra("list_id");
            } else if (strType.equals("AdminCompanyDetail")) {
                strListID = getIntent().getStringExtra("list_id");
            } else {
                strListID = getIntent().getStringExtra("company_ID");
            }
        }
        // Runs after the lookups above because it uses mToolbar and rich_edit_text.
        initToolbar();
    }

    /**
     * Adds fifteen formatting items to the toolbar in the order they are shown and links the
     * toolbar to the rich editor, whose HTML later becomes mail_body.
     */
    private void initToolbar() {
        ARE_ToolItem_Bold mARE_ToolItem_Bold = new ARE_ToolItem_Bold();         //BOLD
        ARE_ToolItem_Italic mARE_ToolItem_Italic = new ARE_ToolItem_Italic();   //italic
        ARE_ToolItem_Underline mARE_ToolItem_Underline = new ARE_ToolItem_Underline(); //underline
        ARE_ToolItem_Strikethrough mARE_ToolItem_Strikethrough = new ARE_ToolItem_Strikethrough(); //strikethrough
        ARE_ToolItem_Quote mARE_ToolItem_Quote = new ARE_ToolItem_Quote();          // QUOTE
        ARE_ToolItem_ListNumber mARE_ToolItem_ListNumber = new ARE_ToolItem_ListNumber();   //NUMBER
        ARE_ToolItem_ListBullet mARE_ToolItem_ListBullet = new ARE_ToolItem_ListBullet();   // BULLET
        ARE_ToolItem_Hr mARE_ToolItem_Hr = new ARE_ToolItem_Hr();               // horizontal rule
        ARE_ToolItem_Link mARE_ToolItem_Link = new ARE_ToolItem_Link();         //link
        ARE_ToolItem_Subscript mARE_ToolItem_Subscript = new ARE_ToolItem_Subscript();  //SUBSCRIPT
        ARE_ToolItem_Superscript mARE_ToolItem_Superscript = new ARE_ToolItem_Superscript(); //superscript
        ARE_ToolItem_AlignmentLeft mARE_ToolItem_AlignmentLeft = new ARE_ToolItem_AlignmentLeft();      //alignment left
        ARE_ToolItem_AlignmentCenter mARE_ToolItem_AlignmentCenter = new ARE_ToolItem_AlignmentCenter();  //alignment Centre
        ARE_ToolItem_AlignmentRight mARE_ToolItem_AlignmentRight = new ARE_ToolItem_AlignmentRight();    //alignment Right
        ARE_ToolItem_At mARE_ToolItem_At = new ARE_ToolItem_At();        //@ mention

        mToolbar.addToolbarItem(mARE_ToolItem_Bold);
        mToolbar.addToolbarItem(mARE_ToolItem_Italic);
        mToolbar.addToolbarItem(mARE_ToolItem_Underline);
        mToolbar.addToolbarItem(mARE_ToolItem_Strikethrough);
        mToolbar.addToolbarItem(mARE_ToolItem_Quote);
        mToolbar.addToolbarItem(mARE_ToolItem_ListNumber);
        mToolbar.addToolbarItem(mARE_ToolItem_ListBullet);
        mToolbar.addToolbarItem(mARE_ToolItem_Hr);
        mToolbar.addToolbarItem(mARE_ToolItem_Link);
        mToolbar.addToolbarItem(mARE_ToolItem_Subscript);
        mToolbar.addToolbarItem(mARE_ToolItem_Superscript);
        mToolbar.addToolbarItem(mARE_ToolItem_AlignmentLeft);
        mToolbar.addToolbarItem(mARE_ToolItem_AlignmentCenter);
        mToolbar.addToolbarItem(mARE_ToolItem_AlignmentRight);
        mToolbar.addToolbarItem(mARE_ToolItem_At);

        rich_edit_text.setBackgroundColor(getResources().getColor(R.color.background_tabs_back));
        // Linking is what lets the toolbar buttons apply their styles to the editor's selected
        // text.
        rich_edit_text.setToolbar(mToolbar);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.closeIV:
                onBackPressed();
                break;

            case R.id.submitLL:
                // Without a connection an alert is shown and nothing is sent.
                if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                else {
                    submitMailDATA();
                }
                break;

            case R.id.addImageIMG:
                mToGrantPermission(addImageIMG);
                break;

            case R.id.imageCrossIMG:
                // An empty string is then sent as mail_image, and the placeholder drawable
                // replaces the preview.
                strBase64 = "";
                imageCrossIMG.setVisibility(View.GONE);
                addImageIMG.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_crew));
                break;
        }

    }

    /**
     * Both camera and storage access must already be granted to open the picker directly;
     * otherwise the system prompt is shown and onRequestPermissionsResult continues the flow.
     */
    public void mToGrantPermission(View view) {
        if (checkPermission()) {
            onSelectImageClick();
        } else {
            requestPermission();
        }
    }

    public void onSelectImageClick() {
        CropImage.startPickImageActivity(this);
    }

    /**
     * Multi-touch is turned off in the crop screen; its result comes back to onActivityResult
     * under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setMultiTouchEnabled(false)
                .start(this);
    }

    /**
     * Submit DATA into SERVER
     **/
    private void submitMailDATA() {
        // The dialog opened here is closed in both the success and the error listener below.
        AlertDialogManager.showProgressDialog(mActivity);

        JSONObject requestObject = new JSONObject();
        try {

            // For the types that read "list_id" this is that extra; for any other type it is the
            // "company_ID" value.
            requestObject.put("list_id", strListID);
            // The five admin screen types map to fixed server names, e.g. "AdminCompanylist"
            // becomes "all_companies"; any other type, such as "list", is sent unchanged as
            // "list".
            if (strType.equals("AdminUserlist")) {
                requestObject.put("list_type", "all_users");
            } else if (strType.equals("Adminlist")) {
                requestObject.put("list_type", "list_name");
            } else if (strType.equals("AdminCompanylist")) {
                requestObject.put("list_type", "all_companies");
            } else if (strType.equals("AdminUserDetail")) {
                requestObject.put("list_type", "company_members");
            } else if (strType.equals("AdminCompanyDetail")) {
                requestObject.put("list_type", "company");
            } else {
                requestObject.put("list_type", strType);
            }

            requestObject.put("access_token", strAccessToken);
            requestObject.put("subject", subjectET.getText().toString());
            requestObject.put("heading1", heading1ET.getText().toString());
            requestObject.put("heading2", heading2ET.getText().toString());
            // The editor's content is sent as HTML, so the toolbar styles travel as markup.
            requestObject.put("mail_body", rich_edit_text.getHtml());

            // A multi-line signature is joined as HTML: "Regards\nTeam" becomes "Regards<br>Team";
            // only the first two lines are joined, and a single line is sent as typed.
            if (signaturesET.getText().toString().trim().contains("\n")) {
                String[] lines = signaturesET.getText().toString().trim().split("\n");
                requestObject.put("signature", lines[0] + "<br>" + lines[1]);
            } else {
                requestObject.put("signature", signaturesET.getText().toString());
            }
            requestObject.put("mail_image", strBase64);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl;
        // Every type containing "Admin" (all five admin screen types) goes to the admin endpoint;
        // others use the regular one.
        if (strType.contains("Admin")) {
            strUrl = "https://root.mailservice.example/Webservices/AdminAddressBookAndMailingList/GetUrlMailToList.php";
        } else {
            strUrl = "https://root.mailservice.example/Webservices/GetUrlMailToList.php";
        }
        Log.e(TAG, "strUrl: " + strUrl);

        // Volley delivers these callbacks on the main thread, so dialogs and toasts can be shown
        // directly from them.
        StringRequest request = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseURLDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 carries the "url" of the prepared mail, which is opened in
                    // WebViewMailActivity under the "fileLINK" extra.
                    if (status == 1) {

                        String strDownloadURL = jsonObject.getString("url");
                        strDownloadURL.replaceAll("//", "/");

                        Log.e(TAG, "download===" + strDownloadURL);

                        Intent intent = new Intent(mActivity, WebViewMailActivity.class);
                        intent.putExtra("fileLINK", strDownloadURL);
                        startActivity(intent);

                    } else if (status == 100) {
                        String message = jsonObject.getString("message");
                        AlertDialogManager.showAlertDialog(mActivity, message);
                    } else if (status == 0) {
                        String message = jsonObject.getString("message");
                        AlertDialogManager.showAlertDialog(mActivity, message);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "Sending mail failed", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                Toast.makeText(mActivity, "Sending mail failed", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String param = requestObject.toString();
                return param.getBytes();
            }
        };

        // Sending goes through the application-wide request queue, not one owned by this screen.
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Returns true only when both camera and read-storage are granted; one missing permission is
     * enough to trigger a new request.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), cameraStr);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), readStorageStr);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{cameraStr, readStorageStr}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // The picker opens as soon as any one of the results is granted; denied entries
                // before it are only logged.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            onSelectImageClick();
                            break;
                        } else {
                            Log.e(TAG, "onRequestPermissionsResult: failed");
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first handed to the toolbar so its items can handle the requests they
        // started themselves.
        mToolbar.onActivityResult(requestCode, resultCode, data);

        // 200 is also the request code of the image picker
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                // If reading the picked URI needs storage permission, the URI is kept and that
                // permission is asked for under request code 0; otherwise the cropper starts at
                // once.
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    mCropImageUri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    startCropImageActivity(imageUri);
                }
            }
        }

        // A successful crop is decoded to a Bitmap, shown as the preview, enables the cross button
        // and is stored as Base64; an IOException leaves the preview and strBase64 unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap _bitmap = null;
                try {
                    // The stream is closed by try-with-resources once the Bitmap has been decoded.
                    try (InputStream inputStream = getContentResolver().openInputStream(result.getUri())) {
                        _bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    Glide.with(mActivity).load(result.getUri()).into(addImageIMG);

                    imageCrossIMG.setVisibility(View.VISIBLE);

                    strBase64 = Utilities.bitmapToBase64(_bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Any result code other than OK or the cropper's error code, such as a cancel, is
                // ignored.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling, so both the back key and the close icon end
        // this screen.
        super.onBackPressed();
        finish();
    }
}
