/*
 * Shows one mass-push message on the shared detail_push_screen layout, fetched by id from a web
 * service. onCreate clears the Mass Push notifications, takes the id from the "inapp" extra when
 * present and otherwise from "id", then sets the layout. After that, onInIt binds views and image
 * options and onclick wires the back button, an order that requires setContentView to run first.
 * onResume fetches the detail on every resume, and parseData fills the title, HTML description and
 * image. Back from a notification launch restarts MainActivity on its notification section and
 * closes the whole task affinity.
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

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class DetailMassPushActivity extends AppCompatActivity
{
    private static final String TAG = "DetailMassPushActivity";
    AppCompatActivity mActivity=this;
    ImageView imageIV,backIV;
    TextView titleTV,newsTV;
    String newsId="";

    /**
     * Replaced in onCreate by the "notification" extra; getStringExtra yields null when it is
     * absent.
     */
    String notification="false";
    ImageLoader imageLoader;
    DisplayImageOptions options;

    /**
     * Ends in "?" so getDetailApi can append "id=" directly.
     */
    String strUrl="https://root.newsapp.example/NewsWebservices/MassPushDetail.php?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // API 26 and above delete the Mass Push channel; older versions, without channels, cancel
        // all of the app's notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.deleteNotificationChannel("Mass Push");
        else
            notificationManager.cancelAll();

        if(getIntent()!=null){
            // When both extras are present, "inapp" takes precedence over "id".
            if(getIntent().hasExtra("inapp")) {
                newsId = getIntent().getStringExtra("inapp");
                Log.e("FcmKey", "onCreate:inapp " + newsId);
            }else {
                newsId = getIntent().getStringExtra("id");
                Log.e(TAG, "onCreate: " + newsId);
            }
            notification=getIntent().getStringExtra("notification");
        }

        // The layout is set before onInIt so that its findViewById calls find the views.
        setContentView(R.layout.detail_push_screen);

        if (getResources().getBoolean(R.bool.isTablet)) {
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        onInIt();

        onclick();
    }

    protected void onInIt(){
        imageLoader = ImageLoader.getInstance();

        // Unlike the other detail screens, this one takes its display options from the
        // application-wide default.
        options=BrariVioApplication.getInstance().getCustomDefaultOption();


        imageIV=findViewById(R.id.imageIV);
        backIV=findViewById(R.id.backIV);
        titleTV=findViewById(R.id.titleTV);
        newsTV=findViewById(R.id.newsTV);
    }

    protected void onclick(){
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getDetailApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        // The query key here is "id", not "news_id"; newsId "7" gives
        // ".../MassPushDetail.php?id=7".
        String url = strUrl + "id=" + newsId;
        StringRequest request = new StringRequest(Request.Method.GET, url,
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
     * Reads title, description and image from the data object. Any parse failure is printed, and
     * fields already set keep their new values.
     */
    private void parseData(String response) {
        try{
            JSONObject jsonObject=new JSONObject(response);
            JSONObject object=jsonObject.getJSONObject("data");

            titleTV.setText(object.getString("title"));
            newsTV.setText(Html.fromHtml(object.getString("description")));
            Log.e(TAG, "imageLoader: "+object.getString("image") );
            imageLoader.displayImage(object.getString("image"), imageIV,options);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the message is fetched again whenever the screen returns to the
        // front.
        getDetailApi();
    }

    @Override
    public void onBackPressed() {
        // Equal to "false" ignoring case means the screen was opened from inside the app, so it
        // just closes.
        if(notification.equalsIgnoreCase("false")){
            finish();
            overridePendingTransition(0, R.anim.zoom_out);
        }else{
            Intent intent=new Intent(this, MainActivity.class);
            intent.putExtra("openType","notification");
            startActivity(intent);
            // finishAffinity closes this screen together with the activities beneath it in the
            // task sharing its affinity, not only this one.
            finishAffinity();
            overridePendingTransition(0, R.anim.zoom_out);
        }

    }
}
