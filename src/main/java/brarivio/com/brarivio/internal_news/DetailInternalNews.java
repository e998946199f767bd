/*
 * Shows one internal news item. onCreate reads the news id from the launching intent and sets up
 * the image loader and web view. getDetailApi then posts the id to the server, and parseData fills
 * the header image and the HTML body from the reply. Whether an "openType" extra was present is
 * kept in isNoti. Both the back row and the system back key use it to choose between starting
 * MainActivity and simply finishing.
 */
package brarivio.com.brarivio.internal_news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class DetailInternalNews extends AppCompatActivity {

    private static final String TAG = "DetailInternalNews";
    AppCompatActivity mActivity = DetailInternalNews.this;

    ImageView imageView;
    LinearLayout backLL;
    WebView webView;
    /**
     * Sent as news_id in the request body. getStringExtra returns null when the "newsid" extra is
     * absent.
     */
    String newsId = "";

    ImageLoader imageLoader;
    DisplayImageOptions options;
    /**
     * Set whenever the intent carries "openType", whatever its value. It makes back navigation
     * start MainActivity instead of only closing this screen.
     */
    boolean isNoti = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_news);

        if (getIntent() != null) {
            // Only the presence of "openType" matters; both branches read the same "newsid" extra.
            if (getIntent().hasExtra("openType")) {
                isNoti = true;
                newsId = getIntent().getStringExtra("newsid");
            } else {
                newsId = getIntent().getStringExtra("newsid");
            }
        }

        backLL = findViewById(R.id.backLL);
        imageView = findViewById(R.id.imageIV);
        webView = findViewById(R.id.webView);

        // With both settings off, the HTML is laid out at the web view's own width instead of a
        // wide viewport scaled down to fit.
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);

        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.placeholder)
                .cacheOnDisk(true).resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .build();

        // The request runs once per creation. The views are filled later, when parseData handles
        // the reply.
        getDetailApi();

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isNoti set, MainActivity is started before this screen finishes, and the
                // bottom_up animation plays for the incoming screen.
                if (isNoti) {
                    Intent intent = new Intent(DetailInternalNews.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.bottom_up, 0);
                } else {
                    // Delegates to the overridden onBackPressed, which repeats the isNoti check
                    // and otherwise finishes with the bottom_down exit animation.
                    onBackPressed();
                }
            }
        });
    }

    /**
     * The progress dialog shown here is hidden in both the success and the error listener, so
     * every completed request dismisses it.
     */
    private void getDetailApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("news_id", newsId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://news-backend.example/Webservices/InternalNewsByNewsId.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                Toast.makeText(mActivity, "Unable to load news. Please try again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON text, encoded with the platform default charset, becomes the raw POST
                // body, e.g. {"news_id":"42"}.
                return requestObject.toString().getBytes();
            }
        };

        // The shared application queue runs the request asynchronously, and Volley delivers the
        // listeners on the main thread.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Expects {"status":1,"Detail":{"news_image":...,"news":...}}. Any other status leaves the
     * screen empty, and any parse failure, such as a missing key or non-JSON text, is only
     * printed.
     */
    private void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getInt("status") == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("Detail");

                // An empty image URL skips the loader, leaving the ImageView as the layout defines
                // it.
                if (!jsonObject1.getString("news_image").equalsIgnoreCase("")) {

                    imageLoader.displayImage(jsonObject1.getString("news_image"), imageView);

                }

                if (!jsonObject1.getString("news").equalsIgnoreCase("")) {
                    // The body is rendered as HTML with no base URL, so relative links inside it
                    // have no origin to resolve against.
                    webView.loadDataWithBaseURL(null, jsonObject1.getString("news"), "text/html", "utf-8", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (isNoti) {
            startActivity(new Intent(DetailInternalNews.this, MainActivity.class));
            overridePendingTransition(R.anim.bottom_up, 0);
            finish();
        } else {
            // finish is called before overridePendingTransition so that the bottom_down exit
            // animation applies to this closing screen.
            finish();
            overridePendingTransition(0, R.anim.bottom_down);
        }
    }
}
