/*
 * Shows one web page or PDF full screen. onCreate reads the link from the intent and sets up the
 * WebView with a client that hides the spinner when a page finishes. It then loads the link
 * directly, or through the Google Docs viewer when the link's path ends in .pdf.
 */
package brarivio.com.brarivio.activities.mailing_list_module;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import brarivio.com.brarivio.R;

/**
 * Shows the page at the "fileLINK" extra: the preview of a mail to a mailing list, or an invoice
 * preview or PDF. A PDF goes through the Google Docs viewer, anything else loads directly.
 */
public class WebViewMailActivity extends AppCompatActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.circlePB)
    ProgressBar circlePB;

    String strFileLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are held in portrait; tablets, as flagged by the isTablet resource, may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_view_document);
        ButterKnife.bind(this);
        findViewById(R.id.downloadRL).setVisibility(View.GONE);
        findViewById(R.id.backLL).setOnClickListener(v -> onBackPressed());

        // The extra is trimmed so a link sent with surrounding spaces still parses; without the
        // extra the field keeps its initial value.
        if (getIntent() != null && getIntent().getStringExtra("fileLINK") != null) {
            strFileLink = getIntent().getStringExtra("fileLINK").trim();
        }
        circlePB.setVisibility(View.VISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                circlePB.setVisibility(View.GONE);
            }
        });
        // Only the path is tested, so a query does not hide the extension: for a path of
        // /files/Bill.PDF with a query of v=2, only /files/Bill.PDF is checked, and it lowercases
        // to a .pdf ending.
        String path = Uri.parse(strFileLink).getPath();
        if (path != null && path.toLowerCase().endsWith(".pdf")) {
            // The whole link, query included, is percent-encoded so it travels intact as the
            // viewer's url parameter.
            mWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(strFileLink));
        } else {
            mWebView.loadUrl(strFileLink);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Takes effect only right after finish(): there is no enter animation, and zoom_out plays
        // as this screen leaves.
        overridePendingTransition(0, R.anim.zoom_out);
    }
}
