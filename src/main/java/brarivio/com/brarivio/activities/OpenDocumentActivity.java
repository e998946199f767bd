/*
 * Decides how to show one CertificateDocumentModel from its path and name: an image extension in
 * either string sends it to Glide, and everything else is treated as a PDF. A "content:" path or a
 * local file path is read directly, while an "http" path is downloaded by fetchAndShow on a worker
 * thread into the cache folder and then opened from that file on the UI thread. The download
 * button is visible only for "http" paths. It passes the path and a base name to DownloadService,
 * taken from the document name or, when that is empty, from the URL's last segment.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.DownloadService;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Shows one attached document of a record, handed over as the CertificateDocumentModel under
 * "MODEL": a picture directly, a PDF in the PDF view (a stored one is fetched first). The
 * download button saves a stored document through DownloadService.
 */
public class OpenDocumentActivity extends AppCompatActivity {

    PDFView pdfView;
    ImageView imageVIEW;
    CertificateDocumentModel mModel;
    String strPath = "";
    String strName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices where the isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.documentvessel);
        pdfView = findViewById(R.id.pdfView);
        imageVIEW = findViewById(R.id.imageVIEW);
        findViewById(R.id.backLL).setOnClickListener(v -> onBackPressed());

        if (getIntent() != null && getIntent().getSerializableExtra("MODEL") != null) {
            mModel = (CertificateDocumentModel) getIntent().getSerializableExtra("MODEL");
            // A null path or name becomes "", so the startsWith and contains checks below never
            // meet null.
            strPath = mModel.getDocumentPath() == null ? "" : mModel.getDocumentPath();
            strName = mModel.getDocumentName() == null ? "" : mModel.getDocumentName();
        }
        // "http" also matches "https". The flag decides both the button's visibility and which
        // loading branch is taken.
        final boolean remote = strPath.startsWith("http");
        View downloadRL = findViewById(R.id.downloadRL);
        downloadRL.setVisibility(remote ? View.VISIBLE : View.GONE);
        downloadRL.setOnClickListener(v -> {
            Intent intent = new Intent(OpenDocumentActivity.this, DownloadService.class);
            intent.putExtra("downloadUrl", strPath);
            intent.putExtra("timeStamp", baseName(strName.isEmpty() ? lastSegment(strPath) : strName));
            startService(intent);
        });
        showDocument(remote);
    }

    private void showDocument(boolean remote) {
        // Path and name are joined so an extension in either one counts; Locale.US keeps the
        // lower-casing independent of the device language.
        String kind = (strPath + " " + strName).toLowerCase(Locale.US);
        if (kind.contains(".png") || kind.contains(".jpg") || kind.contains(".jpeg") || kind.contains(".gif") || kind.contains(".webp")) {
            pdfView.setVisibility(View.GONE);
            imageVIEW.setVisibility(View.VISIBLE);
            // Remote and content URIs go to Glide as strings; any other path is wrapped in a File
            // and read from the file system.
            Glide.with(this).load(remote || strPath.startsWith("content:") ? strPath : new File(strPath))
                    .placeholder(R.drawable.placeholder).into(imageVIEW);
            return;
        }
        imageVIEW.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        // A content URI is opened through fromUri, a plain path through fromFile, and only an
        // "http" path is downloaded first.
        if (strPath.startsWith("content:")) {
            pdfView.fromUri(Uri.parse(strPath)).onError(this::showError).load();
        } else if (!remote) {
            pdfView.fromFile(new File(strPath)).onError(this::showError).load();
        } else {
            fetchAndShow();
        }
    }

    /**
     * Fetches a stored PDF into the cache folder, then shows it.
     */
    private void fetchAndShow() {
        new Thread(() -> {
            try {
                // Built inside the worker; in the lambda, this is still the activity.
                ApiInterface api = ApiClient.getClient(this).create(ApiInterface.class);
                Response<ResponseBody> response = api.downloadFile(strPath).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    runOnUiThread(() -> showError(null));
                    return;
                }
                // The cache name is derived from the path's hash, so opening the same URL again
                // writes over the same file rather than adding a new one.
                final File file = new File(getCacheDir(), "document_" + Math.abs(strPath.hashCode()) + ".pdf");
                // try-with-resources closes both streams, even when a read or write fails, before
                // the UI is touched.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream, so the
                    // PDF never has to sit whole in memory.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                runOnUiThread(() -> {
                    // Rendering is skipped when the screen is already finishing.
                    if (!isFinishing()) {
                        pdfView.fromFile(file).onError(this::showError).load();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> showError(e));
            }
        }).start();
    }

    /**
     * Shows one fixed message for every failure: an unsuccessful answer, an exception, or a load
     * error reported by the PDF view.
     */
    private void showError(Throwable t) {
        Toast.makeText(this, getString(R.string.document_not_opened), Toast.LENGTH_SHORT).show();
    }

    /**
     * Drops any query string, then keeps what follows the last '/'. A path without '/' comes back
     * whole, since lastIndexOf gives -1 and the substring starts at 0.
     */
    private static String lastSegment(String path) {
        String value = path;
        int query = value.indexOf('?');
        if (query >= 0) {
            value = value.substring(0, query);
        }
        return value.substring(value.lastIndexOf('/') + 1);
    }

    /**
     * Cuts only the last extension, and only when the dot is not the first character:
     * "cert.v2.pdf" gives "cert.v2", and ".pdf" stays ".pdf".
     */
    private static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.zoom_out);
    }
}
