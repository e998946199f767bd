/*
 * Shows a document link from the launching Intent inside a WebView. setViewsIDs reads the
 * "fileNAME" and "downloadLINK" extras and sets up the WebView. It loads image links directly and
 * wraps every other link in the Google Docs embedded viewer. A WebViewClient keeps http and https
 * navigation inside the same WebView and hides the spinner once a load reports full progress.
 * ButterKnife fills mWebView and circlePB, so bind must run before setViewsIDs touches them.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import brarivio.com.brarivio.R;

public class ViewDocumentActivity extends AppCompatActivity {

    // setting Values
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.circlePB)
    ProgressBar circlePB;
    /**
     * These three views are not bound by ButterKnife; setViewsIDs looks them up.
     */
    LinearLayout backLL;
    RelativeLayout downloadRL;
    TextView titleTV;

    // Constants
    String TAG = this.getClass().getSimpleName();


    // Other Values
    Activity mActivity = this;

    // String Value
    String strFileNAME = "";
    String strPDFLINK = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_view_document);
        ButterKnife.bind(this);
        setViewsIDs();
    }

    /*
    * GetIds Of All views
    * */
    public void setViewsIDs() {
        circlePB.setVisibility(View.VISIBLE);
        backLL = findViewById(R.id.backLL);
        downloadRL = findViewById(R.id.downloadRL);
        titleTV = findViewById(R.id.titleTV);
        if (getIntent() != null) {
            strFileNAME = getIntent().getStringExtra("fileNAME");
            strPDFLINK = getIntent().getStringExtra("downloadLINK");
        }
        Log.e(TAG, "setViewsIDs: " + strPDFLINK);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // A wide viewport with overview mode scales the page to fit the screen width, and the
        // built-in zoom controls let the user enlarge it.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Images load directly, other documents go through the Google Docs viewer
        if (strPDFLINK.contains("png") || strPDFLINK.contains("jpeg") || strPDFLINK.contains("jpg")) {
            // The test matches the substrings anywhere in the URL, not only at the end, so
            // "photo.jpg?x=1" also loads directly.
            mWebView.loadUrl(strPDFLINK);

        } else {
            String viewerUrl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(strPDFLINK);
            mWebView.loadUrl(viewerUrl);
            Log.e(TAG, "setViewsIDs: " + viewerUrl);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "shouldOverrideUrlLoading: " + view.getProgress());
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                // Only http and https links are loaded here. Because true is returned for every
                // URL, links with any other scheme are dropped and not passed on.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The spinner is hidden only when progress has reached 100, so a finish callback
                // that arrives before the load is complete leaves it showing.
                if (view.getProgress() == 100)
                    circlePB.setVisibility(View.GONE);
            }
        });

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The screen below gets no enter animation, while this one leaves with the zoom-out
        // animation.
        overridePendingTransition(0, R.anim.zoom_out);
    }
}
