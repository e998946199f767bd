/*
 * Shows the signed-in admin's profile, fetched from a web service each time the screen resumes.
 * onCreate wires the views and the back control and then reads the stored user id. onResume posts
 * that id as a JSON body and fills the email, name, username and role fields, plus the photo, from
 * the reply's "data" object. A progress dialog covers the request and is hidden on success and on
 * every error, and failures become short toast messages.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONObject;

public class AdminProfileActivity extends AppCompatActivity {
    private static final String TAG = AdminProfileActivity.class.getSimpleName();
    AppCompatActivity mActivity = AdminProfileActivity.this;
    ImageView profileIV;
    LinearLayout backLL;
    TextView emailTV, firstNameTV, lastNameTV, userNameTV, roleTV;

    ImageLoader imageLoader;
    DisplayImageOptions options;
    /**
     * Stays empty until onCreate reads it; onResume always follows onCreate, so the request sends
     * the stored id, or "" when none is stored.
     */
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.admin_profile);

        setView();
        setClick();
        userId= BrariVioPreference.readString(mActivity, "user_id", "");

    }

    private void setView() {
        backLL = findViewById(R.id.backLL);
        profileIV = findViewById(R.id.profileIV);
        emailTV = findViewById(R.id.emailTV);
        firstNameTV = findViewById(R.id.firstNameTV);
        lastNameTV = findViewById(R.id.lastNameTV);
        userNameTV = findViewById(R.id.userNameTV);
        roleTV = findViewById(R.id.roleTV);

        imageLoader = ImageLoader.getInstance();
        // Images are cached in memory and on disk, and the target view is cleared before each
        // load.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .build();
    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's back control goes through onBackPressed, so both exits share the
                // same slide animation.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen shows the server's current
        // values.
        getAdminData();
    }

    private void getAdminData() {
        Log.e(TAG, "getAdminData: " + userId);
        // The body is {"id": userId}. The put cannot fail with a literal key; the catch is there
        // because JSONException is a checked exception.
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("id", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown before the request is queued; each listener hides it first thing.
        AlertDialogManager.showProgressDialog(mActivity);
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                "https://api.example/Webservices/AdminUserDetail.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                AlertDialogManager.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "data" object, a missing key or a reply that is not JSON throws
                    // into the catch below, which shows the server toast. Fields set before the
                    // failing key keep their new text.
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    emailTV.setText(dataObject.getString("email"));
                    firstNameTV.setText(dataObject.getString("first_name"));
                    lastNameTV.setText(dataObject.getString("last_name"));
                    userNameTV.setText(dataObject.getString("username"));
                    roleTV.setText(dataObject.getString("role"));

                    // An empty "photo" leaves the image view unchanged; any other value goes to
                    // the image loader as the image URI.
                    if (!dataObject.getString("photo").equalsIgnoreCase("")) {
                        imageLoader.displayImage(dataObject.getString("photo"), profileIV);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    BrariVioApplication.getInstance().printToast(mActivity, "Server not responding");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                e.printStackTrace();
                AlertDialogManager.hideProgressDialog();

                // Timeouts, lost connections and any other error that is not a server error all
                // show the connection message; only ServerError shows the server message.
                if (e instanceof TimeoutError) {
                    BrariVioApplication.getInstance().printToast(mActivity, "Weak internet connection");
                } else if (e instanceof NoConnectionError) {
                    BrariVioApplication.getInstance().printToast(mActivity, "Weak internet connection");
                } else if (e instanceof ServerError) {
                    BrariVioApplication.getInstance().printToast(mActivity, "Server not responding");
                } else {
                    BrariVioApplication.getInstance().printToast(mActivity, "Weak internet connection");
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                return reqObj.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    @Override
    public void onBackPressed() {
        // The transition override comes after finish so the slide applies to this exit.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
