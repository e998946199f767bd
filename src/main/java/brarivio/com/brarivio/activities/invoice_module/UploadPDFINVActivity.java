/*
 * Renders a web page given by URL into a single-page PDF and uploads it as Base64 for an invoice.
 * onCreate binds the views and fixes the capture height; setViewsIDs reads the URL and two invoice
 * identifiers from the launching Intent, configures the WebView and starts loading. When a load
 * reports full progress, a one-second delay passes before the page is drawn into a bitmap, written
 * as a PDF file and, if a network is available, read back and posted as JSON. Most failures along
 * this path end in a dialog that finishes the screen.
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class UploadPDFINVActivity extends AppCompatActivity {


    LinearLayout backLL;

    /**
     * Bound by ButterKnife in onCreate and looked up again by id in setViewsIDs; it is visible
     * from the start of loading until the delayed capture has run.
     */
    @BindView(R.id.circlePB)
    ProgressBar circlePB;
    @BindView(R.id.mWebView)
    WebView mWebView;

    String  TAG = getClass().getSimpleName();
    Activity mActivity = UploadPDFINVActivity.this;

    /**
     * URL of the page to render, taken from the "fileLINK" extra.
     */
    String strFile = "";
    /**
     * Invoice number from the "strINVId" extra; it names the PDF file and is sent as "invoice_no".
     */
    String strPDFID = "";
    /**
     * Sent as "invoice_id" in the upload request.
     */
    String strInvID = "";
    /**
     * Base64 text of the written PDF, filled just before the upload request is built.
     */
    String strPDFBase64 = "";
    /**
     * Absolute path of the written PDF; set in createPdf and passed to the upload.
     */
    String strPDFPath = "";
    String mStoragePath = "";

    /**
     * Fixed pixel height of the captured bitmap and therefore of the PDF page, read from the
     * _350sdp dimension in onCreate; page content below it is cut off.
     */
    int height = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pdfinv);

        ButterKnife.bind(this);

        height = getResources().getDimensionPixelSize(R.dimen._350sdp);

        setViewsIDs();
    }

    /**
     * Left empty, so the system back button has no effect on this screen.
     */
    @Override
    public void onBackPressed() {

    }


    public void setViewsIDs() {

        circlePB = findViewById(R.id.circlePB);
        circlePB.setVisibility(View.VISIBLE);

        backLL = findViewById(R.id.backLL);

        // Each value is null when its extra is absent.
        if (getIntent() != null) {
            strFile = getIntent().getStringExtra("fileLINK");
            strPDFID = getIntent().getStringExtra("strINVId");
            strInvID = getIntent().getStringExtra("invoice_id");
        }

        Log.e(TAG, "setViewsIDs: " + strFile);


        // Overview mode with a wide viewport lays the page out for a wide viewport and zooms out
        // to fit it on screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        mWebView.setWebViewClient(new WebViewClient() {

            // Every navigation is loaded inside this same WebView instead of being handed to
            // another app; returning true tells WebView the app has handled it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e(TAG, "shouldOverrideUrlLoading: " + view.getProgress());

                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(final WebView view, String uri) {

                // Capture waits for progress 100; each call that sees 100 schedules its own
                // capture, PDF and upload.
                if (view.getProgress() == 100) {

                    // Give the page a moment to render before capturing it
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The Handler is bound to the calling thread's Looper, so capture, PDF
                            // writing and the start of the upload all run on that thread after
                            // 1000 ms.
                            Bitmap bitm = getBitmapOfWebView(view);
                            createPdf(bitm);

                            // Hidden only after createPdf returns, so the spinner stays up while
                            // the file is written and the request is queued.
                            circlePB.setVisibility(View.GONE);
                        }
                    }, 1000);

                }
            }
        });

        mWebView.loadUrl(strFile);

    }


    /**
     * Returns 90 per 1000 pixels of display width, truncated toward zero; a 1080-pixel display
     * gives 1080 / 1000 × 90 = 97.2, returned as 97.
     */
    private int getScale() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        Double val = new Double(width) / new Double(1000);
        val = val * 90d;
        return val.intValue();
    }

    private void excecuteUpdateDataAPI(final String localPath) {

        Uri pdfUri = null;

        // From API 23 a content URI is built through FileProvider, and the authority must match
        // the provider's manifest entry. If that fails, the error is shown and no upload is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                pdfUri = FileProvider.getUriForFile(getApplicationContext(),

                        "brarivio.com.brarivio.fileprovider", new File(localPath));

            } catch (Exception e) {

                e.printStackTrace();
                AlertDialogManager.showAlertFinishDialog(mActivity, "Something wrong: " + e.toString());
                return;
            }
        }else{

            // Below API 23 a plain file URI for the same path is used.
            pdfUri = Uri.fromFile(new File(localPath));
        }

        try {

            // Reads the whole PDF into memory and encodes it as one Base64 string, about four
            // characters per three bytes; a 300000-byte PDF becomes 400000 characters of request
            // text.
            InputStream iStream    = getContentResolver().openInputStream(pdfUri);
            byte[]      inputData  = Utilities.getBytes(iStream);
            strPDFBase64                    = Utilities.convertByteArrayToBase64(inputData);

            Log.e(TAG,strPDFBase64);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AlertDialogManager.showAlertFinishDialog(mActivity, "Something wrong: " + e.toString());
            return;
        } catch (IOException e) {
            e.printStackTrace();
            AlertDialogManager.showAlertFinishDialog(mActivity, "Something wrong: " + e.toString());
            return;
        }

        // The progress dialog appears only after the file has been read; both listeners below hide
        // it first.
        AlertDialogManager.showProgressDialog(mActivity);

        String strUrl = "https://root.marineapp.example/Webservices/Invoice/UpdateInvoicePdf.php";

        JSONObject requestObject = new JSONObject();

        // A failure here is only printed; the request is still sent with whatever keys were added.
        try {

            requestObject.put("invoice_id",strInvID);
            requestObject.put("invoice_no",strPDFID);
            requestObject.put("pdf",strPDFBase64);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);

        // Volley delivers both listeners on the main thread, so they can show dialogs directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                AlertDialogManager.hideProgressDialog();

                Log.e(TAG, "onResponseMAINDATA: " + response);

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // "1" shows the message in a dialog that finishes the screen, and "100" shows
                    // the server message. Any other status shows the no-record text. A missing key
                    // or non-JSON reply shows an error dialog that finishes the screen.
                    String statusFlag = jsonObject.getString("status");

                    if (statusFlag.equals("1")) {

                        AlertDialogManager.showAlertFinishDialog(mActivity, jsonObject.getString("message"));

                    } else if (statusFlag.equals("100")) {

                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {

                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    AlertDialogManager.showAlertFinishDialog(mActivity, "Something wrong: " + e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network errors are printed after the dialog is hidden and shown in a dialog that
                // finishes the screen.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertFinishDialog(mActivity, "Something wrong: " + error.toString());
            }
        }) {
            @Override
            public byte[] getBody() {

                // Sends the JSON text as the raw body instead of parameters from getParams;
                // String.getBytes uses the platform default charset.
                return requestObject.toString().getBytes();
            }

        };
        // Only queues the request; the call returns at once and one of the listeners fires later.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }


    /**
     * capturePicture records the whole rendered page; the bitmap takes the picture's width but the
     * fixed height field, so a longer page is cut at that height and a shorter one leaves the rest
     * transparent.
     */
    private Bitmap getBitmapOfWebView(WebView webView) {

        Picture picture = webView.capturePicture();
        getResources().getBoolean(R.bool.isTablet);

        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        picture.draw(canvas);

        return bitmap;
    }

    /**
     * Builds a one-page PDF whose page size in points equals the bitmap's size in pixels; a 1080 ×
     * 700 bitmap gives a 1080 × 700 page.
     */
    private void createPdf(Bitmap bitmap) {

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // A default Paint fills the page black, then drawColor covers it white, so transparent
        // areas of the bitmap come out white.
        canvas.drawPaint(paint);
        paint.setColor(Color.WHITE);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);


        File pdfFile = null;
        // If writing fails, the error is shown and no upload is made.
        try {
            pdfFile = createPdfFile();

            Log.e(TAG, "******Generated File Path*******" + pdfFile.getAbsolutePath());
            // try-with-resources closes the stream even when writeTo throws; the exception then
            // reaches the catch below.
            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                document.writeTo(fos);
            }

            strPDFPath = pdfFile.getAbsolutePath();

            Toast.makeText(this, "PDF PATH : " + strPDFPath, Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            // The document is closed on this path too, since the return skips the close after the
            // try.
            document.close();
            AlertDialogManager.showAlertFinishDialog(mActivity, "Something wrong: " + e.toString());
            return;
        }
        document.close();

        // Upload runs only when a network is reported; otherwise a dialog finishes the screen and
        // the written PDF stays on storage.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {

            AlertDialogManager.showAlertFinishDialog(mActivity, getString(R.string.internetconnection));

        } else {

            excecuteUpdateDataAPI(strPDFPath);
        }
    }



    /**
     * Creates a temp file with prefix "INV_" + strPDFID in the public Pictures directory, then
     * renames it to "<strPDFID>.pdf". "INV_" keeps the prefix at the three characters or more that
     * File.createTempFile needs. The returned file is the target name whether or not renameTo
     * succeeded.
     */
    private File createPdfFile() throws IOException {
        // A null invoice number becomes the text "null" in both file names through string
        // concatenation.
        String pdfFileName = strPDFID;
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File tempFile = File.createTempFile(
                "INV_" + pdfFileName,    /* prefix */
                ".pdf",         /* suffix */
                storageDir      /* directory */
        );

        // Rename the temp file to "<invoice>.pdf"
        File from        = new File(storageDir,     tempFile.getName());
        File to          = new File(storageDir,     pdfFileName+".pdf");
        from.renameTo(to);
        new File(pdfFileName).getParent();

        // Records the same target path that createPdf stores in strPDFPath from the returned file.
        mStoragePath = to.getAbsolutePath();
        return to;

    }





}
