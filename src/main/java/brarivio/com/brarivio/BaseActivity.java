package brarivio.com.brarivio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.utils.BrariVioPreference;

/**
 * Base of most screens: a blocking progress dialog, the slide transitions, the last stored
 * position and three template methods. setViewsIDs and setClickListner run once, after the
 * subclass's onCreate (from onPostCreate); setUpSearch runs on every resume, after any
 * onActivityResult, so a search term picked on another screen is applied when the list returns.
 */
public class BaseActivity extends AppCompatActivity {

    public Dialog progressDialog;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setViewsIDs();
        setClickListner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpSearch();
    }

    public void setViewsIDs() {
    }

    public void setClickListner() {
    }

    public void setUpSearch() {
    }

    public void showProgressDialog(Context context) {
        hideProgressDialog();
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        progressDialog = null;
        super.onDestroy();
    }

    /**
     * New screen slides in from the right.
     */
    public void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Closing screen slides out to the right.
     */
    public void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * New screen rises from the bottom over a held one.
     */
    public void overridePendingTransitionSlideUPEnter() {
        overridePendingTransition(R.anim.bottom_up, R.anim.hold);
    }

    /**
     * Closing screen drops to the bottom.
     */
    public void overridePendingTransitionSlideDownExit() {
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }

    /**
     * The latitude stored by the location updates under "LAT", or "" when none was stored.
     */
    public String getLat() {
        return BrariVioPreference.readString(this, "LAT", "");
    }

    /**
     * The longitude stored under "Lon", or "" when none was stored.
     */
    public String getLon() {
        return BrariVioPreference.readString(this, "Lon", "");
    }
}
