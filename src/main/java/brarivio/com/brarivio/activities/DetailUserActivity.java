/*
 * Displays one user's account details from the serialized model passed in by the caller. Names,
 * job description, username, email, password and role are shown as plain text, and a profile image
 * is loaded when an image URL is present. The job description row is always hidden. Back, or a tap
 * on the back row, closes the screen without setting a result.
 */
package brarivio.com.brarivio.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AllUserModel;

public class DetailUserActivity extends AppCompatActivity {

    private static final String TAG = "DetailUserActivity";
    DisplayImageOptions options;
    ImageLoader imageLoader;
    AllUserModel model;
    AppCompatActivity mActivity = DetailUserActivity.this;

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
    /**
     * Has no binding annotation; it is looked up directly after binding and hidden, so the job
     * description row never shows even though its text is filled.
     */
    LinearLayout jobDescriptionLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailuser);
        ButterKnife.bind(this);

        jobDescriptionLL=(LinearLayout)findViewById(R.id.jobDescriptionLL);
        jobDescriptionLL.setVisibility(View.GONE);

        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).build();

        // The model's fields go straight into the bound views.
        if (getIntent() != null) {
            model = (AllUserModel) getIntent().getSerializableExtra("MODEL");
            FirstNameTV.setText(model.getFirstName());
            LastNameTV.setText(model.getLastName());
            JobDescriptionTV.setText(model.getJobDesc());
            userNameTV.setText(model.getUsername());
            emailTV.setText(model.getEmail());
            passwordTV.setText(model.getPassword());
            roleTV.setText(model.getRole());

            Log.e(TAG, "onCreate: " + model.getImage());
            // An empty image string skips loading, leaving the image view as the layout draws it.
            if(!model.getImage().equalsIgnoreCase("")){
                imageLoader.displayImage(model.getImage(), vesselIV);
        }}

    }


    /**
     * Click handler tied to backLL through the generated binding.
     */
    @OnClick(R.id.backLL)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        finish();
        // The screen underneath holds still while this one slides down.
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }
}
