/*
 * Displays a document described by intent extras and lets the user share it. If downloadUrl
 * contains ".png", the image is loaded from downloadUrl with Glide; otherwise the url extra is
 * rendered as a PDF. The share button opens an ACTION_SEND chooser. From Android O upward it
 * shares the local path in the file extra as a FileProvider content URI; below that it shares the
 * url extra directly. The back row only calls onBackPressed.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import brarivio.com.brarivio.R;

public class DocumentViewActivity extends AppCompatActivity {
    private static final String TAG = "DocumentViewActivity";
    PDFView pdfView;
    LinearLayout backLL;
    ImageView imageVIEW;
    RelativeLayout downloadRL;
    /**
     * url feeds the PDF viewer and the pre-O share, and downloadUrl chooses the display mode and
     * feeds Glide. file is a local path used only for the O-and-above share.
     */
    Uri url;
    String downloadUrl, file;
    File getFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.documentvessel);
        pdfView = findViewById(R.id.pdfView);
        backLL = findViewById(R.id.backLL);
        downloadRL = findViewById(R.id.downloadRL);
        imageVIEW = findViewById(R.id.imageVIEW);
        url = Uri.parse(getIntent().getStringExtra("url"));
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        file = getIntent().getStringExtra("file");
        Log.e(TAG, "onCreate: " + url);
        // Only the substring ".png" selects the image view. Any other name, including ".jpg", goes
        // to the PDF viewer.
        if (!downloadUrl.contains(".png")) {
            imageVIEW.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            // All pages are loaded, starting at the first page.
            pdfView.fromUri(url).enableSwipe(true).swipeHorizontal(false).enableDoubletap(true).defaultPage(0).enableAnnotationRendering(false).password(null).scrollHandle(null).enableAntialiasing(true).spacing(0).load();
        } else {
            imageVIEW.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            Glide.with(this).load(downloadUrl).placeholder(R.drawable.placeholder).into(imageVIEW);
        }
        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent i = new Intent(Intent.ACTION_SEND);
                Log.e(TAG, "onClick: " + url);
                // String.valueOf turns a missing file extra into the text "null" instead of a null
                // path.
                File fileTemp = new File(String.valueOf(file));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Share the local file through the app's FileProvider
                    Uri myUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", fileTemp);
                    Log.e(TAG, "onClick: " + myUri);
                    if (myUri.toString().contains(".pdf")) {
                        i.setType("application/pdf");
                    } else {
                        i.setType("image/*");
                    }
                    i.putExtra(Intent.EXTRA_STREAM, myUri);
                    i.putExtra(Intent.EXTRA_SUBJECT, "Vessel Portal Document");
                    startActivity(Intent.createChooser(i, "Share File"));
                } else {
                    Log.e(TAG, "onClick: " + url);
                    // The same ".pdf" test is applied to the url extra on older versions.
                    if (url.toString().contains(".pdf")) {
                        i.setType("application/pdf");
                    } else {
                        i.setType("image/*");
                    }
                    // Parsing the Uri's own string produces an equal Uri to attach as the stream.
                    i.putExtra(Intent.EXTRA_STREAM, Uri.parse(String.valueOf(url)));
                    i.putExtra(Intent.EXTRA_SUBJECT, "Vessel Portal Document");
                    startActivity(Intent.createChooser(i, "Share File"));
                }
            }
        });
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
