/*
 * Shows a search screen that hands one search string back to the activity that started it and then
 * closes. The caller gets result code 100 with the extra "RESULT_SEARCH_TEXT", which holds one of
 * four things: the typed text when the keyboard's done action fires, the label of a tapped
 * category or option row, a fixed phrase for two of the option rows, or an empty string when the
 * close row is tapped. Views are bound through ButterKnife in onCreate, while the search field is
 * looked up separately in setViewsIDs. Pressing back does nothing here, so one of these choices is
 * the way out.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewRegular;

public class SearchActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();

    Activity mActivity= SearchActivity.this;

    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;
    @BindView(R.id.layoutMailLL)
    LinearLayout layoutMailLL;
    /**
     * Not bound by annotation; it is assigned in setViewsIDs, so it stays null until that method
     * has run.
     */
    EditText searchET;
    @BindView(R.id.layoutSearchLL)
    LinearLayout layoutSearchLL;
    @BindView(R.id.layoutCloseLL)
    LinearLayout layoutCloseLL;
    @BindView(R.id.classTV)
    TextViewRegular classTV;
    @BindView(R.id.flagTV)
    TextViewRegular flagTV;
    @BindView(R.id.safetyTV)
    TextViewRegular safetyTV;
    @BindView(R.id.managementTV)
    TextViewRegular managementTV;
    @BindView(R.id.otherTV)
    TextViewRegular otherTV;
    @BindView(R.id.layoutS1LL)
    LinearLayout layoutS1LL;
    @BindView(R.id.layoutS2LL)
    LinearLayout layoutS2LL;
    @BindView(R.id.layoutS3LL)
    LinearLayout layoutS3LL;
    @BindView(R.id.layoutS4LL)
    LinearLayout layoutS4LL;
    @BindView(R.id.txtS1TV)
    TextViewRegular txtS1TV;
    @BindView(R.id.txtS3TV)
    TextViewRegular txtS3TV;
    @BindView(R.id.txtS4TV)
    TextViewRegular txtS4TV;
    @BindView(R.id.txtS2TV)
    TextViewRegular txtS2TV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up the annotated views
        // in the inflated layout.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    /**
     * Looks up the search field and attaches its editor listener. Only IME_ACTION_DONE submits,
     * and it returns the raw typed text, untrimmed and possibly empty. Any other action returns
     * false, so the keyboard handles it as usual.
     */
    @Override
    public void setViewsIDs() {
        searchET = (EditText) findViewById(R.id.searchET);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE)
                {
                    Intent in = new Intent();
                    in.putExtra("RESULT_SEARCH_TEXT", searchET.getText().toString());
                    setResult(100, in);
                    finish();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * One handler serves every clickable view, and each case puts one string into the result and
     * finishes. Most cases send the view's trimmed label, and the flag label is also lowercased.
     * The close row sends an empty string, which lets the caller tell a dismissal from a search.
     * Example: a flag label of " Flag " returns "flag".
     */
    @OnClick({R.id.classTV, R.id.flagTV, R.id.layoutCloseLL,R.id.layoutS1LL, R.id.layoutS2LL, R.id.layoutS3LL, R.id.layoutS4LL,R.id.managementTV, R.id.otherTV, R.id.safetyTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutCloseLL:
                Intent i=new Intent();
                i.putExtra("RESULT_SEARCH_TEXT", "");
                setResult(100, i);
                finish();
                break;
            case R.id.classTV:
                Intent in = new Intent();
                in.putExtra("RESULT_SEARCH_TEXT", classTV.getText().toString().trim());
                setResult(100, in);
                finish();
                break;
            case R.id.flagTV:
                Intent in2 = new Intent();
                in2.putExtra("RESULT_SEARCH_TEXT", flagTV.getText().toString().trim().toLowerCase());
                setResult(100, in2);
                finish();
                break;
            case R.id.managementTV:
                Intent in3 = new Intent();
                in3.putExtra("RESULT_SEARCH_TEXT", managementTV.getText().toString().trim());
                setResult(100, in3);
                finish();
                break;
            case R.id.otherTV:
                Intent in4 = new Intent();
                in4.putExtra("RESULT_SEARCH_TEXT", otherTV.getText().toString().trim());
                setResult(100, in4);
                finish();
                break;
            case R.id.safetyTV:
                Intent in5 = new Intent();
                in5.putExtra("RESULT_SEARCH_TEXT", safetyTV.getText().toString().trim());
                setResult(100, in5);
                finish();
                break;

            case R.id.layoutS1LL:
                Intent aa1 = new Intent();
                aa1.putExtra("RESULT_SEARCH_TEXT", txtS1TV.getText().toString().trim());
                setResult(100, aa1);
                finish();
                break;
            // This row sends a fixed phrase rather than the text of txtS2TV, so editing that label
            // does not change what the caller receives.
            case R.id.layoutS2LL:
                Intent aa2 = new Intent();
                aa2.putExtra("RESULT_SEARCH_TEXT", "Valid more than 45 days");
                setResult(100, aa2);
                finish();
                break;
            case R.id.layoutS3LL:
                Intent aa3 = new Intent();
                aa3.putExtra("RESULT_SEARCH_TEXT", txtS3TV.getText().toString().trim());
                setResult(100, aa3);
                finish();
                break;
            // Like the second row, this row sends a fixed phrase, independent of the text of
            // txtS4TV.
            case R.id.layoutS4LL:
                Intent aa4 = new Intent();
                aa4.putExtra("RESULT_SEARCH_TEXT", "Due now or overdue");
                setResult(100, aa4);
                finish();
                break;
        }
    }


    /**
     * Left empty and without a call to super, so back neither closes the screen nor sets a result.
     */
    @Override
    public void onBackPressed() {

    }
}
