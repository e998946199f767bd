/*
 * Shows a search box and four colour-coded status rows, and returns the user's choice to the
 * calling screen as the "Data" extra with result code 102. Typed text is submitted from the
 * keyboard action and a row tap submits a fixed label. Back or the close area returns "noRefresh".
 * Every path ends in finish with the same slide-down exit animation and no enter animation.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;

public class SearchReminderActivity extends AppCompatActivity {

    @BindView(R.id.searchET)
    EditTextRegular searchET;
    @BindView(R.id.redTV)
    TextViewRegular redTV;
    @BindView(R.id.redLL)
    LinearLayout redLL;
    @BindView(R.id.greenTV)
    TextViewRegular greenTV;
    @BindView(R.id.greenLL)
    LinearLayout greenLL;
    @BindView(R.id.blueTV)
    TextViewRegular blueTV;
    @BindView(R.id.blueLL)
    LinearLayout blueLL;
    @BindView(R.id.yellowTV)
    TextViewRegular yellowTV;
    @BindView(R.id.yellowLL)
    LinearLayout yellowLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; when the isTablet resource is true the orientation is
        // left to the system.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.search_payreminder);

        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and searchET is used right after this.
        ButterKnife.bind(this);


        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Both the search and the done key submit the text exactly as typed, untrimmed and
                // possibly empty; returning true marks the action as handled, while other actions
                // return false and get the editor's default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE) {

                    returnData(searchET.getText().toString());

                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // "noRefresh" travels under the same key and result code as a real choice, so the caller
        // can tell them apart only by the string value.
        returnIntent.putExtra("Data", "noRefresh");
        setResult(102, returnIntent);
        finish();

        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * Each row maps to one fixed label; for example a tap on redLL returns "Overdue" and a tap on
     * yellowLL returns "Due in 5 days".
     */
    @OnClick({R.id.closeRL, R.id.redLL, R.id.greenLL, R.id.blueLL, R.id.yellowLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeRL:
                onBackPressed();
                break;
            case R.id.redLL:
                returnData("Overdue");
                break;
            case R.id.greenLL:
                returnData("Valid more than 5 days");
                break;
            case R.id.blueLL:
                returnData("Paid");
                break;
            case R.id.yellowLL:
                returnData("Due in 5 days");
                break;
        }
    }

    private void returnData(String data) {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("Data", data);
        setResult(102, returnIntent);
        finish();

        overridePendingTransition(0, R.anim.bottom_down);
    }
}
