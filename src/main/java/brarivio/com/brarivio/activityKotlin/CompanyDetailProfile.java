/*
 * onCreate finds the views and prepares the image loader. onResume then calls getProfile, which
 * posts the stored company id and hands a successful reply to parseData. parseData fills the
 * shared ProfileData bean and the views, then shows the edit button only for roles allowed to
 * edit. openEdit reads that same bean, so the edit screen always starts from the last loaded
 * values. The edit button stays hidden until parseData has run, so openEdit cannot be reached with
 * an unfilled bean.
 */
package brarivio.com.brarivio.activityKotlin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ProfileData;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Constant;

/**
 * The signed-in user's company profile (GetProfileById.php with the stored company id): logo,
 * name, log-in e-mail, organisation, contact details, the three notification e-mails with their
 * confirmation marks, and the company type. The edit button opens EditCompanyDetailProfile with
 * the current values; the profile is read again on return.
 */
public class CompanyDetailProfile extends AppCompatActivity {

    private static final String TAG = "CompanyDetailProfile";

    /**
     * Context for the dialogs and for preference reads.
     */
    AppCompatActivity mActivity = this;
    /**
     * Holds the last loaded profile; parseData writes it and openEdit reads it.
     */
    ProfileData dataBean = new ProfileData();
    ImageLoader imageLoader;
    /**
     * Display options shared through the application object and used for the logo.
     */
    DisplayImageOptions options;
    ImageView imageIV, img1, img2, img3;
    TextView nameTV, txtUserNameTV, passwordTV, email1TV, email2TV, email3TV, txtOrganizationTV,
            txtTelephoneTV, txtAddressTV, txtCityTV, txtCountryTV, txtNoteTV, companyTypeTV, txtSaveTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.profile_for_company);
        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getCustomDefaultOptionW();
        setViews();
    }

    private void setViews() {
        imageIV = findViewById(R.id.imageIV);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        nameTV = findViewById(R.id.nameTV);
        txtUserNameTV = findViewById(R.id.txtUserNameTV);
        passwordTV = findViewById(R.id.passwordTV);
        email1TV = findViewById(R.id.email1TV);
        email2TV = findViewById(R.id.email2TV);
        email3TV = findViewById(R.id.email3TV);
        txtOrganizationTV = findViewById(R.id.txtOrganizationTV);
        txtTelephoneTV = findViewById(R.id.txtTelephoneTV);
        txtAddressTV = findViewById(R.id.txtAddressTV);
        txtCityTV = findViewById(R.id.txtCityTV);
        txtCountryTV = findViewById(R.id.txtCountryTV);
        txtNoteTV = findViewById(R.id.txtNoteTV);
        companyTypeTV = findViewById(R.id.companyTypeTV);
        txtSaveTV = findViewById(R.id.txtSaveTV);
        txtSaveTV.setText(getString(R.string.editprofile));
        // Hidden here and made visible only by parseData after the role check, so a tap before the
        // profile has loaded is impossible.
        txtSaveTV.setVisibility(View.GONE);
        findViewById(R.id.backIV).setOnClickListener(v -> onBackPressed());
        txtSaveTV.setOnClickListener(v -> openEdit());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on every return from EditCompanyDetailProfile, so
        // saved edits show up without a result callback. Each resume sends a new request and shows
        // a new progress dialog.
        getProfile();
    }

    private void getProfile() {
        // The dialog is hidden in both the success and the error listener, whatever the outcome.
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject requestObject = new JSONObject();
        try {
            // The profile is looked up by the company id kept in preferences, not by a value
            // passed in the intent.
            requestObject.put("id", BrariVioPreference.readString(mActivity, "company_id", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // POST to Constant.GET_PROFILE. The JSON text from getBody is the whole request body, and
        // getHeaders declares it as JSON.
        StringRequest request = new StringRequest(Request.Method.POST, Constant.GET_PROFILE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject root = new JSONObject(response);
                            // Status 1 carries the profile under "data"; 100 goes to the expire
                            // dialog with the server's message; any other status shows the message
                            // in an alert. A reply that is not JSON or has no status lands in the
                            // catch, which only logs, so the screen keeps whatever it showed
                            // before.
                            if (root.getInt("status") == 1) {
                                parseData(root.getJSONObject("data"));
                            } else if (root.getInt("status") == 100) {
                                AlertDialogManager.showExpireDialog(mActivity, root.getString("message"));
                            } else {
                                // optString yields "" when the server sends no message, so the
                                // alert still opens, just with empty text.
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), root.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the failure is only logged; the user sees the dialog
                // close and nothing else.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public byte[] getBody() {
                // The JSON is encoded with the platform default charset, which on Android is
                // UTF-8.
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    private void parseData(JSONObject data) {
        // optString turns a missing key into "" and a JSON null into the text "null", so every
        // setter receives a non-null string.
        dataBean.setId(data.optString("id"));
        dataBean.setName(data.optString("name"));
        dataBean.setImage(data.optString("image"));
        dataBean.setEmail(data.optString("email"));
        dataBean.setPassword(data.optString("password"));
        dataBean.setOrganization(data.optString("organization"));
        dataBean.setTelephone(data.optString("telephone"));
        dataBean.setAddress(data.optString("address"));
        dataBean.setCity(data.optString("city"));
        dataBean.setCountry(data.optString("country"));
        dataBean.setNote(data.optString("note"));
        dataBean.setRole(data.optString("role"));
        dataBean.setCompanytype(data.optString("company_type"));
        dataBean.setEmail1(data.optString("email1"));
        dataBean.setEmail2(data.optString("email2"));
        dataBean.setEmail3(data.optString("email3"));
        dataBean.setEmail1Status(data.optString("email_1_status"));
        dataBean.setEmail2Status(data.optString("email_2_status"));
        dataBean.setEmail3Status(data.optString("email_3_status"));

        nameTV.setText(dataBean.getName());
        txtUserNameTV.setText(dataBean.getEmail());
        passwordTV.setText(dataBean.getPassword());
        txtOrganizationTV.setText(dataBean.getOrganization());
        txtTelephoneTV.setText(dataBean.getTelephone());
        txtAddressTV.setText(dataBean.getAddress());
        txtCityTV.setText(dataBean.getCity());
        txtCountryTV.setText(dataBean.getCountry());
        txtNoteTV.setText(dataBean.getNote());
        email1TV.setText(dataBean.getEmail1());
        email2TV.setText(dataBean.getEmail2());
        email3TV.setText(dataBean.getEmail3());
        // A status of "1" in any case shows the checked mark; anything else, such as "0" or "",
        // shows the unchecked one. For example, email_2_status "0" leaves img2 unchecked.
        img1.setImageResource(dataBean.getEmail1Status().equalsIgnoreCase("1") ? R.drawable.check_assign_big : R.drawable.uncheck_assign_big);
        img2.setImageResource(dataBean.getEmail2Status().equalsIgnoreCase("1") ? R.drawable.check_assign_big : R.drawable.uncheck_assign_big);
        img3.setImageResource(dataBean.getEmail3Status().equalsIgnoreCase("1") ? R.drawable.check_assign_big : R.drawable.uncheck_assign_big);
        companyTypeTV.setText(dataBean.getCompanytype());
        // The logo is fetched asynchronously by Universal Image Loader with the shared options.
        imageLoader.displayImage(dataBean.getImage(), imageIV, options);

        // Plain users and internal users see the profile but may not change it.
        String role = BrariVioPreference.readString(mActivity, "user_role", "");
        // The role comes from the "user_role" preference, not from the role field of the loaded
        // profile. The comparison ignores case, so "USER" is also read-only, while any other
        // value, such as "Admin", shows the edit button.
        boolean readOnly = role.equalsIgnoreCase("User") || role.equalsIgnoreCase("internal");
        txtSaveTV.setVisibility(readOnly ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes 12 values as extras. The name, password, company type, role and the three e-mail
     * statuses are not among them.
     */
    private void openEdit() {
        Intent intent = new Intent(mActivity, EditCompanyDetailProfile.class);
        intent.putExtra("id", dataBean.getId());
        intent.putExtra("image", dataBean.getImage());
        intent.putExtra("email", dataBean.getEmail());
        intent.putExtra("organization", dataBean.getOrganization());
        intent.putExtra("telephone", dataBean.getTelephone());
        intent.putExtra("address", dataBean.getAddress());
        intent.putExtra("city", dataBean.getCity());
        intent.putExtra("country", dataBean.getCountry());
        intent.putExtra("note", dataBean.getNote());
        intent.putExtra("email1", dataBean.getEmail1());
        intent.putExtra("email2", dataBean.getEmail2());
        intent.putExtra("email3", dataBean.getEmail3());
        // Started without a result code; the reload happens through onResume when this screen
        // comes back.
        startActivity(intent);
        // The edit screen slides in from the bottom while this one holds still.
        overridePendingTransition(R.anim.bottom_up, R.anim.hold);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The reverse pair: this screen holds still while the edit screen's exit slides down.
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }
}
