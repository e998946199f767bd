/*
 * Edits an existing internal news item passed in as an InternalNewsModal under the "data" extra.
 * setView binds the views, setClick wires the buttons, and setWidget fills the rich-text editor,
 * headline and image list from that item. The chosen image is held twice: as a row in
 * mDocumentArrayList shown by ImageDocumentAdapter, and as the string strImage sent to the server.
 * Picking a file adds both, and removing the row clears strImage through the DeleteImageDoc
 * callback. Save posts the HTML, image and headline; a status-1 reply leads to finishing with
 * result 102 and "refresh", while back finishes with "noRefresh".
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
import brarivio.com.brarivio.beans.InternalNewsModal;
import brarivio.com.brarivio.interfaces.DeleteImageDoc;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class EditInternalNews extends AppCompatActivity implements DeleteImageDoc {

    private static final String TAG = "EditInternalNews";
    AppCompatActivity mActivity = EditInternalNews.this;
    ImageView backIV, AddCertificateIV;
    TextView saveTV;
    RichEditText richEditor;

    ImageView boldBT, italicBT, underlineBT, strikeBT, foregroundBT, backgroundBT;
    RichTextActions richTextActions;

    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    DeleteImageDoc mCallBack;
    RecyclerView recylerRV;
    ImageDocumentAdapter mCertificateDocumentAdapter;
    /**
     * The add button offers the file picker only while this list is empty.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    /**
     * Holds either the stored image value from the news item or the Base64 text of a newly picked
     * file. Empty means no image, which blocks saving.
     */
    String strImage = "";
    TextView txtView;
    InternalNewsModal newsModal;
    TextView headlineTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; the isTablet resource lets tablets rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.add_internal_news);

        if (getIntent() != null) {
            // setWidget and editApi read from newsModal, so the launching intent must carry an
            // InternalNewsModal under "data".
            newsModal = getIntent().getParcelableExtra("data");
        }
        /** Callback for removing the selected image */
        mCallBack = (DeleteImageDoc) mActivity;

        // Order matters. setWidget needs the views found in setView, and the setHtml("") in
        // setView would wipe the news text if it ran after setWidget.
        setView();
        setClick();
        setWidget();
    }

    private void setWidget() {
        Log.e(TAG, "setWidget: " + newsModal.getNews());
        richEditor.setHtml(newsModal.getNews());

        headlineTV.setText(newsModal.getHeadline());

        // For an existing image, the same stored value becomes both the Base64 and the path, and
        // the name is left empty. strImage then equals that value, so saving without changing the
        // image sends it back as it was.
        if (!newsModal.getNewsImage().equalsIgnoreCase("")) {
            Log.e(TAG, "setWidget: " + newsModal.getNewsImage());
            CertificateDocumentModel modal = new CertificateDocumentModel();
            modal.setDocumentName("");
            modal.setDocumentBase64(newsModal.getNewsImage());
            modal.setDocumentPath(newsModal.getNewsImage());

            strImage = modal.getDocumentBase64();
            mDocumentArrayList.add(modal);
            setAdapter();
        } else {
            Log.e(TAG, "setWidget:else " + newsModal.getNewsImage());
        }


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

        richTextActions = findViewById(R.id.richTextActions);
        richEditor.setRichTextActionsView(richTextActions);

        AddCertificateIV = findViewById(R.id.AddCertificateIV);
        recylerRV = findViewById(R.id.recylerRV);
        txtView = findViewById(R.id.txtView);
        headlineTV = findViewById(R.id.headlineTV);

        txtView.setText("Edit Internal News");

        richEditor.setHint("Type news...");
        richEditor.setHtml("");
    }

    private void setClick() {
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String html = richEditor.getHtml().replace(" ", " ");

                Log.e(TAG, "onClick: " + html);
                // Empty news text is reported first, then a missing image. Only when both are
                // present does the request go out through editApi.
                if (!html.equalsIgnoreCase("")) {
                    if (!strImage.equalsIgnoreCase("")) {
                        editApi(html);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, "Please select image");
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, "Please enter news");
                }
            }
        });

        AddCertificateIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks permissions first. The picker opens either directly or after the grant in
                // onRequestPermissionsResult.
                mToGrantPermission();
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", "noRefresh");
        // Result code 102 with "noRefresh" reports that nothing was saved; the success dialog uses
        // the same code with "refresh".
        setResult(102, intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /** Edit News */
    private void editApi(final String html) {
        // Sends news_id, the news HTML, news_image (the existing value or the new Base64) and
        // headline as a raw JSON body.
        Log.e(TAG, "editApi: " + html);
        AlertDialogManager.showProgressDialog(mActivity);

        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("news_id", newsModal.getNewID());
            requestObject.put("news", html);
            requestObject.put("news_image", strImage);
            // The headline comes from the TextView that setWidget filled from the news item.
            requestObject.put("headline", headlineTV.getText());

        } catch (Exception e) {
            e.printStackTrace();
            AlertDialogManager.hideProgressDialog();
        }

        Log.e(TAG, "editApi: " + requestObject);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://news-backend.example/Webservices/EditNewsFromAdmin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 1 brings up the finish dialog. Any other status leaves the
                    // screen open with no message.
                    if (jsonObject.getInt("status") == 1) {
                        showAlertFinishDialog(mActivity, jsonObject.getString("message"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After a network failure the dialog is hidden and the screen stays open, so save
                // can be pressed again.
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /** Picks the news image once storage permissions are granted */
    public void mToGrantPermission() {

        // A row already in the list shows the maximum_one_doc alert instead of opening the picker.
        if (mCheckPermission()) {
            if (mDocumentArrayList.size() < 1) {
                mOpenInternalStorage();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_one_doc));
            }
        } else {
            mRequestPermission();
        }
    }

    private boolean mCheckPermission() {
        // Both read and write must be granted. If either is missing, the pair is requested again.
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100 && grantResults.length > 0) {

            // Results follow the order of the request: index 0 is read and index 1 is write.
            boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (readPermission && writePermission) {
                mOpenInternalStorage();
            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void mOpenInternalStorage() {
        String[] mimeTypes = {"image/jpeg", "image/png"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        } else {
            String mimeTypesStr = "";
            for (String mimeType : mimeTypes) {
                mimeTypesStr += mimeType + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        // CATEGORY_OPENABLE limits the results to URIs that openInputStream can read.
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // Request code 505 ties the chooser result to onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 505);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 505 && resultCode == RESULT_OK) {

            try {
                Uri uri = data.getData();
                // The URI path, with spaces turned into underscores, is kept as the document path.
                String path = uri.getPath().replace(" ", "_");

                uri.getLastPathSegment();
                InputStream inputStream = getContentResolver().openInputStream(uri);
                byte[] byte_;
                try {
                    byte_ = getBytes(inputStream);
                } finally {
                    // The stream is closed in finally, even when reading fails.
                    inputStream.close();
                }

                CertificateDocumentModel modal = new CertificateDocumentModel();
                modal.setId("11");
                // The display name is stored with all spaces removed.
                modal.setDocumentName(this.getFileName(uri).replace(" ", ""));
                modal.setByteArray(byte_);
                modal.setDocumentBase64(Utilities.convertByteArrayToBase64(byte_));
                modal.setDocumentPath(path);

                Log.e(TAG, "onActivityResult: " + modal.getDocumentBase64());

                // Setting strImage lets save pass the image check, and the added row makes the
                // list show the new file.
                strImage = modal.getDocumentBase64();
                mDocumentArrayList.add(modal);

                // A new adapter is built over the same list on every pick.
                setAdapter();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stream in 1024-byte chunks until read returns -1 and returns all bytes joined. For
     * example, a 2500-byte file takes reads of 1024, 1024 and 452.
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
     * For content URIs this prefers the provider's DISPLAY_NAME. Otherwise, or when no name is
     * found, it falls back to the text after the last '/' in the path, e.g. "/docs/photo one.png"
     * gives "photo one.png".
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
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
     * Setting Adapter
     */
    public void setAdapter() {
        // The adapter shares mDocumentArrayList itself, so a row removed in the adapter also
        // disappears from this screen's list.
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mCertificateDocumentAdapter = new ImageDocumentAdapter(mActivity, mDocumentArrayList, mCallBack);
        recylerRV.setAdapter(mCertificateDocumentAdapter);
    }

    public void showAlertFinishDialog(final Activity mActivity, String Message) {
        // The dialog cannot be cancelled by touch or back. Its button is the only way out,
        // finishing the given activity with result 102 and "refresh".
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = alertDialog.findViewById(R.id.txtTitleTV);
        TextView message = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);

        title.setText(mActivity.getString(R.string.app_name));
        message.setText(Message);

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("data", "refresh");
                mActivity.setResult(102, intent);
                mActivity.finish();
                mActivity.overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }

    /**
     * Clears the selected image once it is removed from the list
     */
    @Override
    public void deleteDoc() {
        // Emptying strImage makes save show "Please select image" until another file is picked.
        // The adapter has already removed the row from the shared list.
        strImage = "";
    }
}
