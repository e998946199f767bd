/*
 * Shows one admin-role user's details, read-only, from an AdminRolesNew passed in the launching
 * intent under the key "MODEL". onCreate locks portrait on non-tablets, inflates the layout and
 * binds the views, hides the job-description parts, and fills the text fields from the model. It
 * loads the photo with Glide only when the photo string is not empty. The user role stored in
 * preferences decides whether the password field gets a plain-text input type. The back row and
 * the system back action both close the screen with the same slide-down exit animation.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AdminRolesNew;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class DetailUser_Admin extends AppCompatActivity {

    @BindView(R.id.backLL)
     LinearLayout backLL;
    @BindView(R.id.vesselIV)
     ImageView vesselIV;
    @BindView(R.id.FirstNameTV)
     TextView FirstNameTV;
    @BindView(R.id.LastNameTV)
     TextView LastNameTV;
    @BindView(R.id.JobDescriptionTV)
     TextView JobDescriptionTV;
    @BindView(R.id.userNameTV)
     TextView userNameTV;
    @BindView(R.id.emailTV)
     TextView emailTV;
    @BindView(R.id.passwordTV)
     TextView passwordTV;
    @BindView(R.id.roleTV)
     TextView roleTV;
    @BindView(R.id.jobDescriptionLL)
     LinearLayout jobDescriptionLL;

    /**
     * Alias for this, used as the context for ButterKnife, Glide and the preference read.
     */
    AppCompatActivity mActivity = this;
    AdminRolesNew model;
    private static final String TAG = DetailUser_Admin.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isTablet boolean resource decides the case: phones are locked to portrait and
        // tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_detailuser);


        // Binding has to follow setContentView, because the views are looked up in the inflated
        // window.
        ButterKnife.bind(mActivity);
        // Both the job description row and its text view are hidden, so the model's job field is
        // never shown here.
        jobDescriptionLL.setVisibility(View.GONE);

        if (getIntent() != null) {

            model = (AdminRolesNew) getIntent().getSerializableExtra("MODEL");
            FirstNameTV.setText(model.getFirst_name());
            LastNameTV.setText(model.getLast_name());
            JobDescriptionTV.setVisibility(View.GONE);
            userNameTV.setText(model.getUsername());
            emailTV.setText(model.getEmail());
            passwordTV.setText(model.getPassword());
            roleTV.setText(model.getRole());
            Log.e(TAG, "onCreate: "+model.getPhoto() );
            // An empty photo string skips the load and leaves whatever image the layout gives
            // vesselIV.
            if(!model.getPhoto().equalsIgnoreCase("")) {
                Glide.with(mActivity).load(model.getPhoto()).into(vesselIV);
            }
        }
        // Only a super admin sees the password as plain text
        String role = BrariVioPreference.readString(mActivity, "user_role", "");
        if(role.equals("SuperAdmin"))
        {
            // TYPE_CLASS_TEXT replaces the input type that the layout sets, and every other role
            // keeps the layout's type.
            passwordTV.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Delegates to onBackPressed so the on-screen back row and the system back action leave the
     * screen the same way.
     */
    @OnClick(R.id.backLL)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        // The 0 means no entry animation for the screen underneath, and bottom_down animates this
        // screen out; the call follows finish so it applies to this exit.
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
