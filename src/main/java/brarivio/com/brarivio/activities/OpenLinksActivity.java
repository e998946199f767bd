/*
 * Loads one link into a WebView, showing a progress bar until a page finishes and the link's host
 * as the title. The link is trimmed and given an http scheme when it has none. Back steps through
 * the WebView's history before it closes the screen, and the layout's download button is hidden
 * here.
 */
package brarivio.com.brarivio.activities;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;

/**
 * Shows the web page named by the "LINK" extra (vessel tracking sites, useful links) inside the
 * app. A link typed without a scheme is opened as http.
 */
public class OpenLinksActivity extends AppCompatActivity {

    WebView mWebView;
    ProgressBar circlePB;
    String strLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_view_document);
        mWebView = findViewById(R.id.mWebView);
        circlePB = findViewById(R.id.circlePB);
        findViewById(R.id.downloadRL).setVisibility(View.GONE);
        findViewById(R.id.backLL).setOnClickListener(v -> onBackPressed());

        if (getIntent() != null && getIntent().getStringExtra("LINK") != null) {
            strLink = getIntent().getStringExtra("LINK").trim();
        }
        if (!strLink.isEmpty() && Uri.parse(strLink).getScheme() == null) {
            strLink = "http://" + strLink;
        }
        ((TextView) findViewById(R.id.titleTV)).setText(Uri.parse(strLink).getHost());

        // Shown once before loading; only onPageFinished hides it, and nothing shows it again on
        // later navigations.
        circlePB.setVisibility(View.VISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes desktop-width pages open fitted to the
        // screen width.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                circlePB.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(strLink);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history; the screen closes only when there is no earlier
        // page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        finish();
        overridePendingTransition(0, R.anim.zoom_out);
    }
}
