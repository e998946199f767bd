/*
 * Lets a user write a news item as rich-text HTML with a headline and one attached JPEG or PNG
 * image, then posts it as JSON to the server. Picking an image goes through the storage-permission
 * check, the system content picker and onActivityResult. That last step reads the bytes,
 * Base64-encodes them into strImage and shows the entry in the horizontal list. Saving needs both
 * non-empty HTML and a non-empty strImage, and deleteDoc clears strImage so a removed image blocks
 * saving again. The activity finishes with result code 101 and a data extra of refresh after a
 * successful save or noRefresh on back.
 */
package brarivio.com.brarivio.internal_news;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fiberlink.maas360.android.richtexteditor.RichEditText;
import com.fiberlink.maas360.android.richtexteditor.RichTextActions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.interfaces.DeleteImageDoc;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

/**
 * Implements DeleteImageDoc so the image list's adapter can tell this screen when the attached
 * image is removed.
 */
public class AddNewInternalNews extends AppCompatActivity implements DeleteImageDoc {
    private static final String TAG ="AddNewInternalNews" ;
    AppCompatActivity mActivity = this;
    ImageView backIV;
    TextView saveTV;

    RichEditText richEditor;
    ImageView boldBT,italicBT,underlineBT,strikeBT,foregroundBT,backgroundBT;
    TextView headlineTV;
    RichTextActions richTextActions;
    /**
     * Set to this activity at the end of onCreate and handed to each new ImageDocumentAdapter as
     * its delete callback.
     */
    DeleteImageDoc mCallBack;
    ImageView AddCertificateIV;
    RecyclerView recylerRV;
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Picked images shown in the horizontal list; mToGrantPermission only opens the picker while
     * this list is empty.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    ImageDocumentAdapter mCertificateDocumentAdapter;
    /**
     * Base64 text of the picked image, sent as news_image; an empty string means no image and
     * makes save show the select-image alert.
     */
    String strImage ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Devices whose isTablet resource is false are locked to portrait; tablets keep the
        // default orientation.
        if (!this.getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.add_internal_news);
        setView();
        setClick();
        mCallBack = this;
    }

    private void setView() {
        backIV = findViewById(R.id.backIV);
        saveTV = findViewById(R.id.saveTV);
        richEditor = findViewById(R.id.richEditor);
        boldBT = findViewById(R.id.boldBT);
        italicBT = findViewById(R.id.italicBT);
        underlineBT = findViewById(R.id.underlineBT);
        strikeBT = findViewById(R.id.strikeBT);
        foregroundBT = findViewById(R.id.foregroundBT);
        backgroundBT = findViewById(R.id.backgroundBT);
        headlineTV = findViewById(R.id.headlineTV);
        richTextActions=findViewById(R.id.richTextActions);
        richEditor.setRichTextActionsView(richTextActions);
        AddCertificateIV = findViewById(R.id.AddCertificateIV);
        recylerRV = findViewById(R.id.recylerRV);

        richEditor.setHint("Type news...");
        richEditor.setHtml("");
    }

    private void setClick() {
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string counts as no news, and that check runs before the
                // image check, so an empty body reports its own message first.
                String mString = richEditor.getHtml().toString();
                Log.e(TAG, "onClick: "+mString );

                if (!mString.equalsIgnoreCase("")) {
                    if (!strImage.equalsIgnoreCase("")) {
                        AddApi(mString);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "Please select image");
                    }
                } else
                    AlertDialogManager.showAlertDialog(mActivity, "Please enter news");
            }
        });

        AddCertificateIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mToGrantPermission();
            }
        });
    }

    /**
     * Result code 101 with data noRefresh lets the caller tell a cancel from a successful save,
     * which sends refresh with the same code; the bottom_down animation is set after finish for
     * the exit transition.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", "noRefresh");
        setResult(101, intent);
        finish();

        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * Builds the JSON body from the HTML, strImage and the headline text, shows a progress dialog
     * and posts through the application's shared request queue. A status of 1 shows the server
     * message in a dialog whose button closes this screen with refresh. Any other status, an
     * unparsable response or a network error hides the progress dialog, shows a retry message and
     * leaves the screen open.
     */
    private void AddApi(String data) {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("news", data);
            jsonobj.put("news_image", strImage);
            jsonobj.put("headline", headlineTV.getText());
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialogManager.hideProgressDialog();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/Webservices/AddNewsFromAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        showAlertFinishDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "Unable to save news, please try again");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, "Unable to save news, please try again");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, "Unable to save news, please try again");
            }
        }) {
            // Overriding getBody makes Volley send the JSON text as the raw POST body instead of
            // form parameters; String.getBytes uses the platform default charset.
            @Override
            public byte[] getBody() {
                return jsonobj.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Handler for the add-image button. With both storage permissions it opens the picker if no
     * image is listed yet, and otherwise shows the one-document limit; without them it asks, and
     * onRequestPermissionsResult carries on from there.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            if (mDocumentArrayList.size()<1)
                mOpenInternalStorage();
            else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_one_doc));
            }
        } else {
            mRequestPermission();
        }
    }

    /**
     * True only when both read and write external storage are granted.
     */
    private boolean mCheckPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is what onRequestPermissionsResult matches to recognise this request.
        ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100)

            if (grantResults.length > 0) {
                // Indexes 0 and 1 follow the READ then WRITE order used in mRequestPermission; if
                // both are granted the picker opens, otherwise a toast points the user to
                // settings.
                boolean readExternal = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeExternal = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (readExternal && writeExternal)
                    mOpenInternalStorage();
                else {
                    Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                }
            }

    }

    /**
     * Asks for a JPEG or PNG through ACTION_GET_CONTENT, limited to openable content, and expects
     * the answer under request code 505 in onActivityResult.
     */
    private void mOpenInternalStorage() {
        String[] mimeTypes = {"image/jpeg", "image/png"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (Build.VERSION.SDK_INT >= 19) {
            // Check if MIME types are specified.

            if (mimeTypes.length == 1) {
                intent.setType(mimeTypes[0]);
            } else {
                intent.setType("*/*");
            }
            // Multiple MIME types are enabled by passing an array to EXTRA_MIME_TYPES.
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        } else {
            // Handle older APIs
            // Build a union MIME type String.
            String mimeTypesStr = "";
            // Joins the types with a trailing bar, giving image/jpeg|image/png|, and the substring
            // below drops the last character to leave image/jpeg|image/png.
            for (String mimeType : mimeTypes) {
                mimeTypesStr += mimeType + "|";
            }
            // Set the union MIME type.
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // Start the activity.
            // The value is returned to onActivityResult() as requestCode.
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 505);
        } catch (ActivityNotFoundException ex) {
            // Shown when no installed app can handle the chooser intent.
            Toast.makeText(this, getString(R.string.file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the picker's answer by reading the whole file through the content resolver. It
     * stores the bytes, their Base64 text, the display name with spaces removed and the URI path
     * with spaces turned into underscores in a new model. It then copies the Base64 into strImage
     * and rebuilds the list. Any exception while reading is printed and no image is added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 505 && resultCode == Activity.RESULT_OK) {
            try {
                CertificateDocumentModel mDocument = new CertificateDocumentModel();
                Uri fileUri = data.getData();
                String filePath = fileUri.getPath().replace(" ", "_");
                fileUri.getLastPathSegment();
                InputStream inputStream = getContentResolver().openInputStream(fileUri);
                byte[] array;
                // The finally block closes the stream even when reading throws.
                try {
                    array = getBytes(inputStream);
                } finally {
                    if (inputStream != null) inputStream.close();
                }

                mDocument.setId("11");
                mDocument.setDocumentName(getFileName(fileUri).replace(" ", ""));
                mDocument.setByteArray(array);
                mDocument.setDocumentBase64(Utilities.convertByteArrayToBase64(array));
                mDocument.setDocumentPath(filePath);
                Log.e(TAG, "onActivityResult: "+mDocument.getDocumentBase64() );
                strImage = mDocument.getDocumentBase64();
                mDocumentArrayList.add(mDocument);
                setAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1; writing only len
     * bytes keeps a short last chunk from adding stale buffer bytes. A 2500-byte file takes reads
     * of 1024, 1024 and 452.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * For content URIs the provider's DISPLAY_NAME is used. If that gives nothing, or the scheme
     * is different, the part of the URI path after the last slash is used, so /docs/photo one.png
     * gives photo one.png.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {

            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Builds a new horizontal adapter over mDocumentArrayList on each call and passes mCallBack,
     * so removals in the list reach deleteDoc.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recylerRV.setLayoutManager(mLayoutManager);
        mCertificateDocumentAdapter = new ImageDocumentAdapter(mActivity, mDocumentArrayList, mCallBack);
        recylerRV.setAdapter(mCertificateDocumentAdapter);
    }

    /**
     * Shows a dialog titled with the app name; its only button dismisses it and finishes the given
     * activity with code 101 and data refresh.
     */
    public void showAlertFinishDialog(final Activity mActivity, String message) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        // Both cancel flags are off, so the back key and outside taps cannot close the dialog
        // without going through the button that sets the refresh result.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitle = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = (Button) alertDialog.findViewById(R.id.btnDismiss);

        txtTitle.setText(mActivity.getString(R.string.app_name));
        txtMessage.setText(message);

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                Intent intent = new Intent();
                intent.putExtra("data", "refresh");
                mActivity.setResult(101, intent);
                mActivity.finish();
                mActivity.overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }

    /**
     * Called by the adapter when the image is removed; clearing strImage makes save show the
     * select-image alert again, and the list itself is not changed here.
     */
    @Override
    public void deleteDoc() {
        strImage = "";
    }
}
