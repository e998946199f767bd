/*
 * Offers a free-text survey search plus four fixed status filters, and returns the choice to the
 * caller in the "RESULT_SEARCH_TEXT" extra with result code 100. A keyboard search returns the
 * trimmed text and a filter row returns its label. The close area and back both return an empty
 * string. The search listener is set in setUpSearch, an override of BaseActivity, and it needs the
 * views that onCreate binds.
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
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class SearchSurveyActivity extends BaseActivity {
    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;
    @BindView(R.id.searchET)
    EditTextRegular searchET;
    @BindView(R.id.layoutSearchLL)
    LinearLayout layoutSearchLL;
    @BindView(R.id.layoutCloseLL)
    LinearLayout layoutCloseLL;
    @BindView(R.id.txtS1TV)
    TextViewRegular txtS1TV;
    @BindView(R.id.layoutS1LL)
    LinearLayout layoutS1LL;
    @BindView(R.id.txtS2TV)
    TextViewRegular txtS2TV;
    @BindView(R.id.layoutS2LL)
    LinearLayout layoutS2LL;
    @BindView(R.id.txtS3TV)
    TextViewRegular txtS3TV;
    @BindView(R.id.layoutS3LL)
    LinearLayout layoutS3LL;
    @BindView(R.id.txtS4TV)
    TextViewRegular txtS4TV;
    @BindView(R.id.layoutS4LL)
    LinearLayout layoutS4LL;

    /**
     * Holds the activity itself as a context, used for the alert dialog shown from inside the
     * editor listener.
     */
    Activity mActivity = SearchSurveyActivity.this;
    String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; when the isTablet resource is true the orientation is
        // left to the system.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_search_survey);
        // The bound fields stay null until this call, so setUpSearch must not run before onCreate
        // has finished binding.
        ButterKnife.bind(this);
    }

    @Override
    public void setUpSearch() {

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; any other action returns false and gets the
                // editor's default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Blank input is checked after trimming: "   " shows the alert and keeps the
                    // screen open, while "  abc " returns "abc" and closes it.
                    if (searchET.getText().toString().trim().length() > 0) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("RESULT_SEARCH_TEXT", searchET.getText().toString().trim());
                        setResult(100, returnIntent);
                        finish();
                    } else
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_the_text));
                    // True is returned in both branches, so the search key is consumed even when
                    // nothing is submitted.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.imageLeftIV, R.id.layoutCloseLL, R.id.layoutS1LL, R.id.layoutS2LL, R.id.layoutS3LL, R.id.layoutS4LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageLeftIV: {
                break;
            }
            // Closing sends the same result as back, so the caller always finds the extra present,
            // even when it is empty.
            case R.id.layoutCloseLL:
                Intent returnIntent = new Intent();
                returnIntent.putExtra("RESULT_SEARCH_TEXT", "");
                setResult(100, returnIntent);
                finish();
                break;
            // Each row returns a fixed label; for example layoutS2LL gives "Overdue" and
            // layoutS4LL gives "Valid".
            case R.id.layoutS1LL: {
                Intent returnIntent1 = new Intent();
                returnIntent1.putExtra("RESULT_SEARCH_TEXT", "Within 30 days");
                setResult(100, returnIntent1);
                finish();
                break;
            }
            case R.id.layoutS2LL: {
                Intent returnIntent1 = new Intent();
                returnIntent1.putExtra("RESULT_SEARCH_TEXT", "Overdue");
                setResult(100, returnIntent1);
                finish();
                break;
            }
            case R.id.layoutS3LL: {
                Intent returnIntent1 = new Intent();
                returnIntent1.putExtra("RESULT_SEARCH_TEXT", "Within time window");
                setResult(100, returnIntent1);
                finish();
                break;
            }
            case R.id.layoutS4LL: {
                Intent returnIntent1 = new Intent();
                returnIntent1.putExtra("RESULT_SEARCH_TEXT", "Valid");
                setResult(100, returnIntent1);
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("RESULT_SEARCH_TEXT", "");
        setResult(100, returnIntent);
        finish();
    }
}
