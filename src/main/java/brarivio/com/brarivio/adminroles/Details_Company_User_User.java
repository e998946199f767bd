/*
 * Shows one company user's details from the CompanyAdmin passed under "MODEL", with the job
 * description hidden. All fields are filled once in onCreate. The photo loads with Glide and falls
 * back to a bundled placeholder, and the password field becomes readable only for a super admin.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.utils.BrariVioPreference;

/**
 * Read-only view of one user of a company (the "MODEL" extra), the company-user twin of
 * DetailUser_Admin on the same layout.
 */
public class Details_Company_User_User extends AppCompatActivity {

    LinearLayout backLL, jobDescriptionLL;
    ImageView vesselIV;
    /**
     * Each field is filled once in onCreate and not updated afterwards.
     */
    TextView FirstNameTV, LastNameTV, JobDescriptionTV, userNameTV, emailTV, passwordTV, roleTV;

    AppCompatActivity mActivity = this;
    CompanyAdmin model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are held in portrait; on tablets the orientation is left free.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_detailuser);

        backLL = findViewById(R.id.backLL);
        jobDescriptionLL = findViewById(R.id.jobDescriptionLL);
        vesselIV = findViewById(R.id.vesselIV);
        FirstNameTV = findViewById(R.id.FirstNameTV);
        LastNameTV = findViewById(R.id.LastNameTV);
        JobDescriptionTV = findViewById(R.id.JobDescriptionTV);
        userNameTV = findViewById(R.id.userNameTV);
        emailTV = findViewById(R.id.emailTV);
        passwordTV = findViewById(R.id.passwordTV);
        roleTV = findViewById(R.id.roleTV);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both the container and the text are hidden, so the row takes no space.
        jobDescriptionLL.setVisibility(View.GONE);
        JobDescriptionTV.setVisibility(View.GONE);

        // The caller must pass a CompanyAdmin under "MODEL", because its getters are used straight
        // away.
        model = (CompanyAdmin) getIntent().getSerializableExtra("MODEL");
        FirstNameTV.setText(model.getFirst_name());
        LastNameTV.setText(model.getLast_name());
        userNameTV.setText(model.getUsername());
        emailTV.setText(model.getEmail());
        passwordTV.setText(model.getPassword());
        roleTV.setText(model.getRole());
        // An empty image string loads the placeholder drawable instead of a URL.
        if (!model.getImage().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(model.getImage()).into(vesselIV);
        } else {
            Glide.with(mActivity).load(R.drawable.placeholder).into(vesselIV);
        }
        // Only a super admin sees the password as plain text
        if (BrariVioPreference.readString(mActivity, "user_role", "").equals("SuperAdmin")) {
            // Plain TYPE_CLASS_TEXT replaces the field's input type and drops any password
            // masking; if the stored "user_role" is missing or is any other role, the field keeps
            // the input type from the layout.
            passwordTV.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Slides the screen down as it closes.
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
