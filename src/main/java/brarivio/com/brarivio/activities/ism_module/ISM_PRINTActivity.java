/*
 * Shows a PDF from the launching Intent inside a WebView, through Google's embedded document
 * viewer, and lets the user print what the WebView shows. setViews reads the "fileNAME" and
 * "downloadLINK" extras, starts the page load and reveals the print control once loading ends.
 * printPDF then passes the WebView to createWebPrintJob, which drives the Android print framework
 * through reflection and names the job with the file name.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;

public class ISM_PRINTActivity extends BaseActivity {

    private RelativeLayout backRL, printRL;
    private WebView myWebView;
    private TextView vesselNameTV;
    String strFileNAME = "", strPDFLINK = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ism__print);
        setViews();
        setUPCLICKS();
    }

    private void setUPCLICKS() {
        backRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setViews() {
        backRL = findViewById(R.id.backRL);
        printRL = findViewById(R.id.printRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        myWebView = findViewById(R.id.myWebView);
        vesselNameTV.setText(getResources().getString(R.string.print_pdf));

        if (getIntent() != null) {
            strFileNAME = getIntent().getStringExtra("fileNAME");
            strPDFLINK = getIntent().getStringExtra("downloadLINK");
        }

        // printRL is revealed only in onPageFinished, so printing is offered once the WebView has
        // finished loading a page.
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                printRL.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; // let the WebView load the URL itself
            }
        });
        // Uri.encode percent-encodes the whole link, so any ? or & inside it stays part of the
        // viewer's url parameter instead of splitting the outer query.
        myWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(strPDFLINK));
    }

    // The print framework is reached through reflection only
    private void createWebPrintJob(WebView webView) {
        // Each step looks up a class or method by name and invokes it. The WebView supplies a
        // PrintDocumentAdapter, and a default PrintAttributes.Builder builds the attributes.
        // PrintManager.print then receives both, with the file name as the job name.
        try {
            Object printManager = this.getSystemService(Context.PRINT_SERVICE);
            Class<?> printDocumentAdapterClass = Class.forName("android.print.PrintDocumentAdapter");

            Method createPrinterDocumentAdapterMethod = webView.getClass().getMethod("createPrintDocumentAdapter");

            Object printDocumentAdapter = createPrinterDocumentAdapterMethod.invoke(webView);

            Class<?> printAttributesBuilderClass = Class.forName("android.print.PrintAttributes$Builder");
            Constructor<?> printAttributesBuilderClassConstructor = printAttributesBuilderClass.getConstructor();
            Object printAttributesBuilderClassConstructorInstance = printAttributesBuilderClassConstructor.newInstance();

            Method buidlMethod = printAttributesBuilderClassConstructorInstance.getClass().getMethod("build");
            Object attributes = buidlMethod.invoke(printAttributesBuilderClassConstructorInstance);

            // The third parameter type is taken from the built attributes object itself, so the
            // lookup matches its PrintAttributes class.
            Method printMethod = printManager.getClass().getMethod("print", String.class, printDocumentAdapterClass, attributes.getClass());
            printMethod.invoke(printManager, strFileNAME, printDocumentAdapter, attributes);
        } catch (Exception e) {
            Log.e("ISM_PRINTActivity", "Print job could not be created", e);
            Toast.makeText(this, "Unable to print", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method is public and takes a single View parameter, the signature that a layout's
     * android:onClick attribute calls.
     */
    public void printPDF(View view) {
        createWebPrintJob(myWebView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
