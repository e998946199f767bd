/*
 * Shows a read-only profile for the user whose id arrives as the "profileID" extra. onCreate binds
 * the views, prepares the image loader and hides the save button. When the stored role is
 * "SuperAdmin", it also makes the password view show plain text. onResume calls getProfile each
 * time the screen is shown. getProfile posts the JSON body {"id": profileID} through the
 * application's Volley queue and, on status 1, passes the "data" object to parseData. parseData
 * fills dataBean, writes the name and image to preferences, and copies the fields to the views.
 * Any other status, a parse error or a network error hides the progress dialog and shows one
 * generic alert.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ProfileData;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONObject;

public class CompanyProfile extends AppCompatActivity {
    private static final String TAG = "CompanyProfile";

    /**
     * These annotated fields are assigned by ButterKnife.bind in onCreate and stay null until
     * then.
     */
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.imgLeftIV)
    TextViewBold imgLeftIV;
    @BindView(R.id.txtSaveTV)
    TextViewBold txtSaveTV;
    @BindView(R.id.imageIV)
    RoundedImageView imageIV;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.txtUserNameTV)
    TextViewRegular txtUserNameTV;
    @BindView(R.id.passwordTV)
    TextView passwordTV;
    @BindView(R.id.email1TV)
    TextViewRegular email1TV;
    @BindView(R.id.email2TV)
    TextViewRegular email2TV;
    @BindView(R.id.email3TV)
    TextViewRegular email3TV;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.txtOrganizationTV)
    TextViewRegular txtOrganizationTV;
    @BindView(R.id.txtTelephoneTV)
    TextViewRegular txtTelephoneTV;
    @BindView(R.id.txtAddressTV)
    TextViewRegular txtAddressTV;
    @BindView(R.id.txtCityTV)
    TextViewRegular txtCityTV;
    @BindView(R.id.txtCountryTV)
    TextViewRegular txtCountryTV;
    @BindView(R.id.txtNoteTV)
    TextViewRegular txtNoteTV;
    @BindView(R.id.companyTypeTV)
    TextView companyTypeTV;
    AppCompatActivity mActivity = this;
    /**
     * One bean is reused across reloads. Each successful parse overwrites it field by field.
     */
    ProfileData dataBean = new ProfileData();
    /**
     * If the intent lacks the extra, getStringExtra returns null. JSONObject.put with a null value
     * removes the key, so the request body becomes {}.
     */
    String profileID = "";
    DisplayImageOptions options;
    ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.profile_for_company);
        // Binding must come after setContentView, because it looks up the views by id in that
        // layout.
        ButterKnife.bind(mActivity);

        imageLoader = ImageLoader.getInstance();
        // These display options come from the application instance and are used for the profile
        // image in parseData.
        options = BrariVioApplication.getInstance().getCustomDefaultOptionW();


        Log.e(TAG, "onCreate: ");

        if (getIntent() != null)
            profileID = getIntent().getStringExtra("profileID");


        // The save button is hidden because this screen only displays the profile.
        txtSaveTV.setVisibility(View.GONE);

        // Only a super admin gets the password shown as plain text
        if (BrariVioPreference.readString(mActivity, "user_role", "").equals("SuperAdmin")) {
            passwordTV.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            // Other roles keep whatever input type the layout gives passwordTV.
            Log.e(TAG, "onCreate:none ");
        }


    }

    /**
     * The profile is fetched every time the screen resumes, not only once. Returning from another
     * screen shows the progress dialog and reloads all fields.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getProfile();
    }

    /**
     * The back icon takes the same path as the system back key, including its slide-out animation.
     */
    @OnClick(R.id.backIV)
    public void onViewClicked() {
        onBackPressed();
    }

    private void getProfile() {
        Log.e(TAG, "**********USER ID********" + profileID);
        // The progress dialog opened here is hidden at the start of both the success and the error
        // listener. Every finished request therefore dismisses it.
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("id", profileID);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A StringRequest normally sends form parameters, so getBody and getHeaders are overridden
        // below to send the JSON object as the raw POST body.
        StringRequest getprofileTaskRequest = new StringRequest(Request.Method.POST, "https://service.example/webservices/GetProfileById.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse");
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject mRootObject = new JSONObject(response);
                            // A missing "status" or "data" key throws inside this try. It ends in
                            // the same generic alert as a non-1 status.
                            if (mRootObject.getInt("status") == 1) {
                                parseData(mRootObject.getJSONObject("data"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Something went wrong");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Something went wrong");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Something went wrong");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }


            @Override
            public byte[] getBody() {
                // String.getBytes uses the platform default charset, which is UTF-8 on Android.
                return requestObject.toString().getBytes();
            }
        };
        // Volley sends the request off the main thread and delivers both listeners back on it, so
        // they may touch views directly.
        BrariVioApplication.getInstance().addToRequestQueue(getprofileTaskRequest);
    }

    /**
     * Every getString throws if its key is missing, and that aborts the rest of the method. For
     * example, if "email3" is absent, dataBean already holds the fields up to email2 and the name
     * and image are already saved to preferences. No view is updated, because all the setText
     * calls come after the reads.
     */
    private void parseData(JSONObject jsonObject) {
        try {
            dataBean.setId(jsonObject.getString("id"));
            dataBean.setName(jsonObject.getString("name"));
            // The fetched profile's name and image go into preferences under "name" and
            // "profile_image", whichever profileID was requested.
            BrariVioPreference.writeString(mActivity, "name", jsonObject.getString("name"));
            dataBean.setImage(jsonObject.getString("image"));
            BrariVioPreference.writeString(mActivity, "profile_image", jsonObject.getString("image"));
            dataBean.setFirst_name(jsonObject.getString("first_name"));
            dataBean.setLast_name(jsonObject.getString("last_name"));
            dataBean.setUsername(jsonObject.getString("username"));
            dataBean.setOrganization(jsonObject.getString("organization"));
            dataBean.setJob_desc(jsonObject.getString("job_desc"));
            dataBean.setCompany_id(jsonObject.getString("company_id"));
            dataBean.setAddress(jsonObject.getString("address"));
            dataBean.setCity(jsonObject.getString("city"));
            dataBean.setCountry(jsonObject.getString("country"));
            dataBean.setTelephone(jsonObject.getString("telephone"));
            dataBean.setAccount_type(jsonObject.getString("account_type"));
            dataBean.setNote(jsonObject.getString("note"));
            dataBean.setEmail(jsonObject.getString("email"));
            dataBean.setPassword(jsonObject.getString("password"));
            dataBean.setStatus(jsonObject.getString("status"));
            dataBean.setEnabled(jsonObject.getString("enabled"));
            dataBean.setRole(jsonObject.getString("role"));
            dataBean.setCreated(jsonObject.getString("created"));
            dataBean.setModified(jsonObject.getString("modified"));
            dataBean.setCompanytype(jsonObject.getString("company_type"));


            dataBean.setEmail1(jsonObject.getString("email1"));
            dataBean.setEmail2(jsonObject.getString("email2"));
            dataBean.setEmail3(jsonObject.getString("email3"));

            dataBean.setEmail1Status(jsonObject.getString("email_1_status"));
            dataBean.setEmail2Status(jsonObject.getString("email_2_status"));
            dataBean.setEmail3Status(jsonObject.getString("email_3_status"));


            nameTV.setText(dataBean.getName());
            passwordTV.setText(dataBean.getPassword());
            // The user-name field shows the email value. The username read above is stored in
            // dataBean but not shown.
            txtUserNameTV.setText(dataBean.getEmail());
            txtOrganizationTV.setText(dataBean.getOrganization());
            txtTelephoneTV.setText(dataBean.getTelephone());
            txtAddressTV.setText(dataBean.getAddress());
            txtCityTV.setText(dataBean.getCity());
            txtCountryTV.setText(dataBean.getCountry());
            txtNoteTV.setText(dataBean.getNote());
            email1TV.setText(dataBean.getEmail1());
            email2TV.setText(dataBean.getEmail2());
            email3TV.setText(dataBean.getEmail3());


            // Only the string "1" swaps in the check icon. Any other value leaves that icon as it
            // was, including one set by an earlier load.
            if (dataBean.getEmail1Status().equalsIgnoreCase("1")) {
                img1.setImageResource(R.drawable.check_assign_big);
            }

            if (dataBean.getEmail2Status().equalsIgnoreCase("1")) {
                img2.setImageResource(R.drawable.check_assign_big);
            }

            if (dataBean.getEmail3Status().equalsIgnoreCase("1")) {
                img3.setImageResource(R.drawable.check_assign_big);
            }


            companyTypeTV.setText(dataBean.getCompanytype());
            // The image loader fetches and sets the picture asynchronously with the options from
            // onCreate, so it may appear after the text fields.
            imageLoader.displayImage(dataBean.getImage(), imageIV, options);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes with the bottom_down animation, and nothing is animated in its place.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
