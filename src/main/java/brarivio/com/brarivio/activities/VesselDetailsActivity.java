/*
 * Shows one vessel passed in the launching intent under the key "MODEL": its http image links fill
 * an auto-advancing ViewPager slider, and its fields fill labelled text views. onCreate binds the
 * views, reads the model, hides the edit icon for the "User" and "internal" roles, then calls
 * setData, which builds imageList and starts the Timer that onDestroy cancels. Closing or going
 * back finishes with a result intent carrying an "onBackPressed" extra. The edit icon opens
 * EditVesselActivity, and if that returns "onRefresh" this screen also finishes so its caller can
 * react.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.SliderAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Constant;

public class VesselDetailsActivity extends BaseActivity {
    @BindView(R.id.imgRoundedIV)
    RoundedImageView imgRoundedIV;
    @BindView(R.id.txtVesselNameTV)
    TextViewBold txtVesselNameTV;
    @BindView(R.id.txtIMONumberTV)
    TextViewBold txtIMONumberTV;
    @BindView(R.id.txtClassNumberTV)
    TextViewBold txtClassNumberTV;
    @BindView(R.id.txtFlagTV)
    TextViewBold txtFlagTV;
    @BindView(R.id.txtAgencyTV)
    TextViewBold txtAgencyTV;
    @BindView(R.id.txtOwnerTV)
    TextViewBold txtOwnerTV;
    @BindView(R.id.txtManagerTV)
    TextViewBold txtManagerTV;
    @BindView(R.id.txtStatusTV)
    TextViewBold txtStatusTV;
    @BindView(R.id.closeBottomRL)
    RelativeLayout closeBottomRL;
    @BindView(R.id.parentLL)
    LinearLayout parentLL;
    @BindView(R.id.imgEditIV)
    ImageView imgEditIV;
    /**
     * Used as the Context for preferences, Glide, the slider adapter and intents.
     */
    Activity mActivity = VesselDetailsActivity.this;
    String TAG = this.getClass().getSimpleName();
    VesselModel mVesselModel;
    ViewPager viewPager;
    /**
     * Holds only the links that pass the checks in setData, in Image1 to Image5 order;
     * SliderAdapter shows them and SliderTimer uses its size to know when to wrap.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Fires SliderTimer on its own background thread; kept in a field so onDestroy can cancel it.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait, while tablets (isTablet resource true) keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_vessel_details);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // If the extra is absent, mVesselModel stays null and setData adds no images.
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
        }
        // Plain users and internal users may not edit vessels
        if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("User")) {
            // INVISIBLE keeps the icon's space in the layout; the role match ignores case, and any
            // other role, including none stored, leaves the icon shown.
            imgEditIV.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("internal")) {
            imgEditIV.setVisibility(View.INVISIBLE);
        }

        // Not bound by annotation, so it is looked up here; it must be set before setData uses it.
        viewPager = findViewById(R.id.viewPager);

        setData();
    }

    private void setData() {
        if (mVesselModel != null) {

            // A link is kept only if non-null, non-empty and containing "http" anywhere; e.g.
            // Image1 null, Image2 a link, the rest empty gives an imageList of size 1.
            if (mVesselModel.getImage1() != null && mVesselModel.getImage1().length() > 0 && mVesselModel.getImage1().contains("http")) {
                imageList.add(mVesselModel.getImage1());
            }
            if (mVesselModel.getImage2() != null && mVesselModel.getImage2().length() > 0 && mVesselModel.getImage2().contains("http")) {
                imageList.add(mVesselModel.getImage2());
            }

            if (mVesselModel.getImage3() != null && mVesselModel.getImage3().length() > 0 && mVesselModel.getImage3().contains("http")) {
                imageList.add(mVesselModel.getImage3());
            }
            if (mVesselModel.getImage4() != null && mVesselModel.getImage4().length() > 0 && mVesselModel.getImage4().contains("http")) {
                imageList.add(mVesselModel.getImage4());
            }
            if (mVesselModel.getImage5() != null && mVesselModel.getImage5().length() > 0 && mVesselModel.getImage5().contains("http")) {
                imageList.add(mVesselModel.getImage5());
            }

        }

        // The adapter is set even when imageList is empty, so the pager always has an adapter.
        viewPager.setAdapter(new SliderAdapter(mActivity, imageList));
        timer = new Timer();
        // First tick after 1000 ms, then every 2000 ms; with fixed-rate scheduling, delayed ticks
        // are run in quick succession to catch up.
        timer.scheduleAtFixedRate(new SliderTimer(), 1000, 2000);
    }


    // Advances the image slider, wrapping back to the first image
    private class SliderTimer extends TimerTask {

        @Override
        public void run() {
            // The Timer runs on a background thread, so the pager is changed on the UI thread
            // instead.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With 3 images, items 0 and 1 step forward and item 2 goes back to 0; with
                    // one or no image, size - 1 is 0 or -1, so each tick sets item 0.
                    if (viewPager.getCurrentItem() < imageList.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });

        }
    }

    /**
     * Fills the header and text views from mVesselModel: Glide loads Image1 cropped to a circle,
     * showing the placeholder until it arrives. Only the class number is checked for null; empty
     * manager and status show the na string, while other empty fields keep the layout's own text.
     */
    @Override
    public void setViewsIDs() {
        Glide.with(mActivity).load(mVesselModel.getImage1())
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .placeholder(R.drawable.icon_placeholder))
                .into(imgRoundedIV);

        txtVesselNameTV.setText(mVesselModel.getVesselName());

        if (mVesselModel.getImoNumber().length() > 0) {
            txtIMONumberTV.setText(mVesselModel.getImoNumber());
        }

        if (mVesselModel.getClassNo() != null && mVesselModel.getClassNo().length() > 0) {
            txtClassNumberTV.setText(mVesselModel.getClassNo());
        }

        if (mVesselModel.getFlag().length() > 0) {
            txtFlagTV.setText(mVesselModel.getFlag());
        }

        if (mVesselModel.getAgency().length() > 0) {
            txtAgencyTV.setText(mVesselModel.getAgency());
        }

        if (mVesselModel.getOwnerName().length() > 0) {
            txtOwnerTV.setText(mVesselModel.getOwnerName());
        }

        if (mVesselModel.getManagerName().length() > 0) {
            txtManagerTV.setText(mVesselModel.getManagerName());
        } else {
            txtManagerTV.setText(getResources().getString(R.string.na));
        }

        if (mVesselModel.getStatus().length() > 0) {
            txtStatusTV.setText(mVesselModel.getStatus());
        } else {
            txtStatusTV.setText(getString(R.string.na));
        }

    }

    @Override
    public void setClickListner() {

    }


    @OnClick({R.id.closeBottomRL, R.id.imgEditIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBottomRL:
                Intent intent = new Intent();
                intent.putExtra("onBackPressed", "onBackPressed");
                // Closing returns result code 200, whereas back returns 1000; both carry the same
                // extra.
                setResult(200, intent);
                finish();
                // Called after finish so the exit uses the zoom_out animation instead of the
                // default one.
                overridePendingTransition(0, R.anim.zoom_out);
                break;

            case R.id.imgEditIV:
                Log.e(TAG, "onViewClicked: ");
                Intent intent1 = new Intent(mActivity, EditVesselActivity.class);
                // The editor receives the same model under the same "MODEL" key.
                intent1.putExtra("MODEL", mVesselModel);
                // This request code is the one matched in onActivityResult.
                startActivityForResult(intent1, Constant.VesselEdit);
                overridePendingTransitionSlideUPEnter();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("onBackPressed", "onBackPressed");
        setResult(1000, intent);
        finish();
        overridePendingTransition(0, R.anim.zoom_out);

    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Stops the slider ticks so they no longer post work for a destroyed activity.
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only "onRefresh" closes this screen, passing "onBack" upward with code 1000;
        // "onBackPressed" just logs and keeps the details open.
        if (requestCode == Constant.VesselEdit) {
            Log.e(TAG, "onActivityResult: " + data.getExtras());
            if (data.hasExtra("passvalue")) {
                String getvalue = data.getStringExtra("passvalue");
                if (getvalue.equalsIgnoreCase("onBackPressed")) {
                    Log.e(TAG, "onActivityResult: onBackPressed");
                } else if (getvalue.equalsIgnoreCase("onRefresh")) {
                    Log.e(TAG, "onActivityResult: onBack");
                    Intent intent = new Intent();
                    intent.putExtra("onBackPressed", "onBack");
                    setResult(1000, intent);
                    finish();
                    overridePendingTransition(0, R.anim.zoom_out);
                }
            }

        }

    }


}
