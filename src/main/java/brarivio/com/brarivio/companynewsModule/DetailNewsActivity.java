/*
 * Shows one company news item on the shared detail_push_screen layout, fetched by news id from a
 * web service. onCreate clears the Company News notifications, reads the id and notification flag
 * from the intent, sets up image options and wires the back button. onResume fetches the detail
 * every time the screen resumes, and parseData fills the title, HTML body and image from the
 * response's data object. Back closes the screen when the flag is "false" in any case. Otherwise
 * it first starts MainActivity on its Company News section.
 */
package brarivio.com.brarivio.companynewsModule;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class DetailNewsActivity extends AppCompatActivity {

    private static final String TAG = "DetailNewsActivity";
    AppCompatActivity mActivity = this;
    ImageView imageIV, backIV;
    TextView titleTV, newsTV;
    /**
     * Replaced in onCreate by the "id" extra, which is null if the intent lacks it.
     */
    String newsId = "";

    String notification = "false";
    ImageLoader imageLoader;
    DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // API 26 and above delete the Company News channel; older versions, without channels,
        // cancel all of the app's notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.deleteNotificationChannel("Company News");
        else
            notificationManager.cancelAll();

        if (getIntent() != null) {
            newsId = getIntent().getStringExtra("id");
            notification = getIntent().getStringExtra("notification");
        }

        // Only phones are locked to portrait; tablets rotate freely.
        if (getResources().getBoolean(R.bool.isTablet)) {
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.detail_push_screen);

        imageLoader = ImageLoader.getInstance();

        // Placeholder for loading, empty URI and failure, with a 300 ms fade-in. Caching is off,
        // so the image downloads on every display.
        options = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(300))
                .resetViewBeforeLoading(true)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder)
                .showImageOnLoading(R.drawable.placeholder)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();

        imageIV = findViewById(R.id.imageIV);
        backIV = findViewById(R.id.backIV);
        titleTV = findViewById(R.id.titleTV);
        newsTV = findViewById(R.id.newsTV);

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getDetailApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        // Built as a local on each call, so the += below never stacks a second news_id across
        // repeated onResume fetches.
        String strUrl = "https://root.newsapp.example/NewsWebservices/CompanyNewsDetailsByNewsIdAndCompanyId.php?";

        // For example, newsId "12" gives
        // ".../CompanyNewsDetailsByNewsIdAndCompanyId.php?news_id=12".
        strUrl += "news_id=" + newsId;
        Log.e(TAG, "getDetailApi: " + strUrl);
        StringRequest request = new StringRequest(Request.Method.GET, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        parseData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                    }
                });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Expects {"data":{"title":...,"news":...,"image":...}}. A parse error or missing key is
     * printed, leaving later views unchanged and earlier ones already updated.
     */
    private void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject object = jsonObject.getJSONObject("data");

            titleTV.setText(object.getString("title"));
            newsTV.setText(Html.fromHtml(object.getString("news")));
            imageLoader.displayImage(object.getString("image"), imageIV, options);
            // The colour is set only after a successful parse, so it is skipped if any key before
            // it is missing.
            newsTV.setTextColor(getResources().getColor(R.color.white));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume reloads the item every time the activity comes back to the
        // foreground.
        getDetailApi();
    }

    @Override
    public void onBackPressed() {
        // "false" in any case only closes the screen. Any other flag value first opens
        // MainActivity with openType "Company News".
        if (notification.equalsIgnoreCase("false")) {
            finish();
            overridePendingTransition(0, R.anim.zoom_out);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("openType", "Company News");
            startActivity(intent);
            finish();
            overridePendingTransition(0, R.anim.zoom_out);
        }

    }
}
