/*
 * Picks a viewer for one document URL by whether the URL contains ".pdf". A PDF goes through
 * loadPdf, which downloads the bytes on a worker thread with the Retrofit ApiInterface and hands
 * them back to the UI thread to render. Any other URL is handed to Glide as an image. The file
 * name cut from the URL in onCreate is reused by the download button, which passes the URL and
 * that name without its extension to DownloadService.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.DownloadService;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Shows one pending-report document given by its URL ("MODEL"): a PDF is fetched and drawn in the
 * PDF view, anything else is loaded as an image. "title" is the index of the last '/' in the URL,
 * so the file name follows it; the download button saves the file under that name.
 */
public class OpenDocActivity extends AppCompatActivity {

    /**
     * Kept as a field so the anonymous listeners and runnables below can use the activity as their
     * Context.
     */
    AppCompatActivity mActivity = OpenDocActivity.this;
    PDFView pdfView;
    ImageView imageVIEW;
    LinearLayout backLL;
    RelativeLayout downloadRL;
    /**
     * Both strings start empty so the ".pdf" check and the download button still work without
     * extras; an empty URL then goes to Glide.
     */
    String strUrl = "";
    String strFileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.documentvessel);
        pdfView = findViewById(R.id.pdfView);
        imageVIEW = findViewById(R.id.imageVIEW);
        backLL = findViewById(R.id.backLL);
        downloadRL = findViewById(R.id.downloadRL);

        if (getIntent() != null && getIntent().getStringExtra("MODEL") != null) {
            strUrl = getIntent().getStringExtra("MODEL");
            strFileName = strUrl.substring(getIntent().getIntExtra("title", -1) + 1);
        }

        // The test runs on the whole lower-cased URL, so ".PDF" matches too, and ".pdf" anywhere
        // in it, a query string included, selects the PDF branch.
        if (strUrl.toLowerCase().contains(".pdf")) {
            imageVIEW.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            loadPdf();
        } else {
            pdfView.setVisibility(View.GONE);
            imageVIEW.setVisibility(View.VISIBLE);
            // Glide loads asynchronously and shows the placeholder drawable while the image is on
            // its way.
            Glide.with(mActivity).load(strUrl).placeholder(R.drawable.placeholder).into(imageVIEW);
        }

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, DownloadService.class);
                intent.putExtra("vesselID", "");
                intent.putExtra("downloadUrl", strUrl);
                // The extension is cut only when the dot follows at least one character: "b.pdf"
                // gives "b", while ".pdf" or "b" are sent whole under "timeStamp".
                int dot = strFileName.lastIndexOf('.');
                intent.putExtra("timeStamp", dot > 0 ? strFileName.substring(0, dot) : strFileName);
                startService(intent);
            }
        });
    }

    /**
     * The PDF's bytes are fetched off the main thread, then drawn on it.
     */
    private void loadPdf() {
        // Shown on the UI thread before the worker starts; the UI-thread runnable below hides it
        // first on every outcome, even when the screen is already finishing.
        AlertDialogManager.showProgressDialog(mActivity);
        final ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] bytes = null;
                try {
                    // execute() blocks until the answer arrives, which is why this runs on its own
                    // Thread rather than the main one.
                    Response<ResponseBody> response = apiService.downloadFile(strUrl).execute();
                    if (response.isSuccessful() && response.body() != null) {
                        // bytes() reads the whole body into memory. The array stays null on an
                        // unsuccessful answer, a null body or any exception, and that null selects
                        // the error dialog.
                        bytes = response.body().bytes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into a final local so the UI-thread runnable can capture it.
                final byte[] pdfBytes = bytes;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialogManager.hideProgressDialog();
                        // The worker can outlive the screen, so drawing and dialogs are skipped
                        // once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (pdfBytes != null) {
                            // Opens on the first page with swipe and double-tap zoom.
                            pdfView.fromBytes(pdfBytes).enableSwipe(true).enableDoubletap(true).defaultPage(0).load();
                        } else {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.somethingwentwrong));
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        finish();
        // No enter animation for the screen below, and a zoom-out exit for this one.
        overridePendingTransition(0, R.anim.zoom_out);
    }
}
