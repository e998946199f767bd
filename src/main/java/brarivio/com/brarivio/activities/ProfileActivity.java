/*
 * Shows the signed-in user's profile, fetched from the server each time the screen resumes, and
 * opens an edit screen with the loaded data. onResume calls getProfileAdmin, which POSTs the
 * stored user id as JSON; a status of 1 hands the data object to parseDataAdmin, which fills the
 * shared dataBean, writes the name and picture to preferences, and sets the text views and avatar.
 * The save button, wired through ButterKnife in onCreate, sends that same dataBean to
 * EditProfileActivity, so the edit screen gets whatever the last successful parse stored. Every
 * response or error path hides the progress dialog before doing anything else.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ProfileData;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {
    /**
     * Set at construction to the activity itself and used as the Context for dialogs, preferences
     * and intents.
     */
    Activity mActivity = ProfileActivity.this;
    String TAG = this.getClass().getSimpleName();
    LinearLayout backLL;

    TextView FirstNameTV;

    TextView LastNameTV;

    TextView emailTV;

    TextView passwordTV;

    RoundedImageView imageIV;

    DisplayImageOptions options;

    TextView RoleTV;

    TextView JobDescriptionTV;

    TextView UserNameTV;

    /**
     * Created empty so the save button always has a model to pass, even before the first response
     * has been parsed.
     */
    ProfileData dataBean = new ProfileData();

    TextViewBold txtSaveTV;

    ImageLoader imageLoader;
    boolean isCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_admin_staff_user);

        isCompany = false;
        // Binds the @OnClick handler for the save button through the generated
        // ProfileActivity_ViewBinding; backLL is looked up by hand on the next line instead.
        ButterKnife.bind( mActivity );
        backLL = findViewById(R.id.backLL  );
        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOption();
        // Views must be looked up here, before onResume, because the request callback writes into
        // them.
        setViewAdmin();

        setClick();
    }



    private void setClick() {
        backLL.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        } );
    }


    private void setViewAdmin() {
        imageIV = findViewById( R.id.imageIV );
        FirstNameTV = findViewById( R.id.FirstNameTV );
        LastNameTV = findViewById( R.id.LastNameTV );
        JobDescriptionTV = findViewById( R.id.JobDescriptionTV );
        UserNameTV = findViewById( R.id.UserNameTV );
        emailTV = findViewById( R.id.emailTV );
        passwordTV = findViewById( R.id.passwordTV );
        RoleTV = findViewById( R.id.RoleTV );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so returning from EditProfileActivity
        // reloads the edited values.
        getProfileAdmin();

    }

    private void getProfileAdmin() {
        // With the empty default, a missing stored id is still sent as an empty "id", and the
        // server's status decides what the user sees.
        String user_id = BrariVioPreference.readString(mActivity, "user_id", "");
        Log.e( TAG, "**********USER ID********" + user_id);
        // The dialog stays up until one of the two Volley callbacks hides it.
        AlertDialogManager.showProgressDialog( mActivity );
        final JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("id", user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // StringRequest is subclassed so the body can be raw JSON rather than form parameters.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://api.vesselapp.example/Webservices/GetProfileById.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // the response carries the user's password, so its body is not logged
                Log.e( TAG, "onResponse received" );
                AlertDialogManager.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject( response );
                    // getInt throws if status is absent or not numeric; the catch then shows the
                    // same generic alert as a non-1 status.
                    int status = jsonObject.getInt( "status" );
                    if (status == 1) {
                        JSONObject dataObject = jsonObject.getJSONObject( "data" );
                        parseDataAdmin( dataObject );
                    } else {
                        AlertDialogManager.showAlertDialog( mActivity, getString( R.string.app_name ), "Something went wrong" );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.showAlertDialog( mActivity, getString( R.string.app_name ), "Something went wrong" );
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only hides the dialog and logs; the screen keeps whatever
                // values it showed before.
                AlertDialogManager.hideProgressDialog();
                Log.e( TAG, "******error*****" + error );
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Declares the raw body built in getBody as JSON.
                headers.put( "Content-Type", "application/json" );
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                return jsonObjectRequest.toString().getBytes();
            }
        };

        // Volley delivers both callbacks on the main thread, so they can touch views and dialogs
        // directly.
        BrariVioApplication.getInstance().addToRequestQueue( strReq );
    }

    private void parseDataAdmin(JSONObject dataObject) {
        // Every key is read with getString, so a missing key throws; fields set before that key
        // stay in dataBean, and the views below are not updated.
        try {
            dataBean.setId( dataObject.getString( "id" ) );
            dataBean.setName( dataObject.getString( "name" ) );
            // The name and picture URL are also written to preferences, so they persist after this
            // activity closes.
            BrariVioPreference.writeString( mActivity, "name", dataObject.getString( "name" ) );
            dataBean.setImage( dataObject.getString( "profile_pic" ) );
            BrariVioPreference.writeString(mActivity, "image", dataObject.getString( "profile_pic" ) );
            dataBean.setFirst_name( dataObject.getString( "first_name" ) );
            dataBean.setLast_name( dataObject.getString( "last_name" ) );
            dataBean.setUsername( dataObject.getString( "username" ) );
            dataBean.setOrganization( dataObject.getString( "organization" ) );
            dataBean.setJob_desc( dataObject.getString( "job_desc" ) );
            dataBean.setCompany_id( dataObject.getString( "company_id" ) );
            dataBean.setAddress( dataObject.getString( "address" ) );
            dataBean.setCity( dataObject.getString( "city" ) );
            dataBean.setCountry( dataObject.getString( "country" ) );
            dataBean.setTelephone( dataObject.getString( "telephone" ) );
            dataBean.setAccount_type( dataObject.getString( "account_type" ) );
            dataBean.setNote( dataObject.getString( "note" ) );
            dataBean.setEmail( dataObject.getString( "email" ) );
            dataBean.setPassword( dataObject.getString( "password" ) );
            dataBean.setStatus( dataObject.getString( "status" ) );
            dataBean.setEnabled( dataObject.getString( "enabled" ) );
            dataBean.setRole( dataObject.getString( "role" ) );
            dataBean.setCreated( dataObject.getString( "created" ) );
            dataBean.setModified( dataObject.getString( "modified" ) );
            dataBean.setCompanytype( dataObject.getString( "company_type" ) );

            // The views are set only after the whole bean is filled, from the same JSON values.
            FirstNameTV.setText( dataObject.getString( "first_name" ) );
            LastNameTV.setText( dataObject.getString( "last_name" ) );
            JobDescriptionTV.setText( dataObject.getString( "job_desc" ) );
            UserNameTV.setText( dataObject.getString( "username" ) );
            emailTV.setText( dataObject.getString( "email" ) );
            passwordTV.setText( dataObject.getString( "password" ) );
            RoleTV.setText( dataObject.getString( "role" ) );

            // The picture loads asynchronously into the rounded view using the app-wide display
            // options fetched in onCreate.
            imageLoader.displayImage(dataBean.getImage(), imageIV, options);

        } catch (Exception e) {
            e.printStackTrace();
            AlertDialogManager.showAlertDialog( mActivity, getString( R.string.app_name ), "Something went wrong" );
        }
    }

    @OnClick( R.id.txtSaveTV )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtSaveTV: {
                Intent intent = new Intent( mActivity, EditProfileActivity.class );
                // This holds the last successful parse, or the empty bean from field
                // initialisation if no response has been parsed yet.
                intent.putExtra( "MODEL", dataBean );
                startActivity( intent );
                overridePendingTransition( R.anim.bottom_up, R.anim.hold );
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish comes first, and the transition set right after it applies to this activity's
        // exit, which slides it down.
        finish();
        overridePendingTransition( R.anim.hold, R.anim.bottom_down );
    }
}
