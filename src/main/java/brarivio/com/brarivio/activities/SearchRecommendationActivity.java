/*
 * Offers a recommendation filter and returns a status label or typed text to the caller in the
 * "Data" extra with result code 101, closing with a slide-down exit animation. The four colour
 * rows map to fixed status strings through setReturnData. setUpSearch attaches a keyboard listener
 * that returns non-blank typed text, trimmed. Close and back both return an empty string under the
 * same code.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class SearchRecommendationActivity extends BaseActivity {
    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;
    @BindView(R.id.redLL)
    LinearLayout redLL;
    @BindView(R.id.greenLL)
    LinearLayout greenLL;
    @BindView(R.id.blueLL)
    LinearLayout blueLL;
    @BindView(R.id.searchET)
    EditTextRegular searchET;
    @BindView(R.id.yellowLL)
    LinearLayout yellowLL;
    @BindView(R.id.layoutCloseLL)
    LinearLayout layoutCloseLL;
    /**
     * Lets the anonymous editor listener hand the activity to the alert dialog.
     */
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_search_recommendation);
        ButterKnife.bind(this);
    }

    /**
     * searchET must already be bound when this runs; the listener reads its text each time the
     * action fires.
     */
    @Override
    public void setUpSearch() {
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the search action submits here; done and other actions return false and are
                // left unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchET.getText().toString().trim().length() > 0) {
                        Intent returnIntent = new Intent();
                        // The text is trimmed before sending, so "  abc " returns "abc".
                        returnIntent.putExtra("Data", searchET.getText().toString().trim());
                        setResult(101, returnIntent);
                        finish();
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_the_text));
                    }

                    // Consumes the search action whether or not text was sent, so the editor takes
                    // no default step afterwards.
                    return true;
                }
                return false;
            }
        });


    }

    @OnClick({R.id.redLL, R.id.greenLL, R.id.yellowLL, R.id.blueLL, R.id.layoutCloseLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.redLL:
                setReturnData("Overdue");
                break;

            case R.id.greenLL:
                setReturnData("Valid more than 10 days");
                break;

            case R.id.yellowLL:
                setReturnData("Due in 10 days");
                break;

            case R.id.blueLL:

                setReturnData("Rectified");
                break;

            // Delegates to onBackPressed so closing and going back share one empty-result path.
            case R.id.layoutCloseLL:
                onBackPressed();
                break;
        }
    }

    private void setReturnData(String data) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Data", data);
        setResult(101, returnIntent);
        finish();
        // Runs right after finish, so no enter animation plays and the leaving screen runs
        // bottom_down.
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Data", "");
        setResult(101, returnIntent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
