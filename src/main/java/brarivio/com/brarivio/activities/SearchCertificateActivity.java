/*
 * Lets the user pick or type a certificate search term and hands it back to the calling activity
 * as the string extra "RESULT_SEARCH_TEXT" with result code 100, finishing itself right after.
 * onCreate binds the views and then installs the keyboard listener. The click handler maps the
 * fixed category views to fixed words and the four S rows to the trimmed text of their matching
 * text view. Close and back both return an empty string under the same code 100, so a caller can
 * tell a dismissal from a choice only by checking for an empty extra.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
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
import brarivio.com.brarivio.utils.AlertDialogManager;

public class SearchCertificateActivity extends BaseActivity {
    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;
    @BindView(R.id.layoutMailLL)
    LinearLayout layoutMailLL;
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
    @BindView(R.id.searchET)
    EditText searchET;
    @BindView(R.id.txtS1TV)
    TextViewRegular txtS1TV;
    @BindView(R.id.txtS3TV)
    TextViewRegular txtS3TV;
    @BindView(R.id.txtS4TV)
    TextViewRegular txtS4TV;
    @BindView(R.id.txtS2TV)
    TextViewRegular txtS2TV;
    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    String TAG = getClass().getSimpleName();
    /**
     * Kept so the anonymous editor listener can pass the activity to the alert dialog, since
     * inside the listener "this" is the listener.
     */
    Activity mActivity = this;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Phones are locked to portrait; where the isTablet resource is true, orientation is left
        // to the system.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_search);
        // Must follow setContentView, because binding looks views up in the inflated layout;
        // setViewsIDs reads searchET, so it must come after this call or searchET is still null.
        ButterKnife.bind(this);
        setViewsIDs();
    }

    @Override
    public void setViewsIDs() {
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and done keyboard actions submit; any other action falls through
                // without sending anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {

                    Log.e(TAG, "onEditorAction: ");


                    // Emptiness is judged on trimmed text, but the extra below carries the text as
                    // typed, so "  flag " passes the check and is sent with its spaces.
                    if (searchET.getText().toString().trim().length() > 0) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("RESULT_SEARCH_TEXT", searchET.getText().toString());
                        setResult(100, returnIntent);
                        finish();
                    } else {
                        // Blank or whitespace-only input keeps the screen open and shows a dialog
                        // instead of returning a result.
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_the_text));
                    }
                }
                // Returning false leaves the action unconsumed, so the editor may still run its
                // default handling after the result has been set.
                return false;

            }
        });

    }



    /**
     * One handler serves every clickable view; radioEquipmentTV and insuranceTV have no bound
     * field here, so only their clicks are wired.
     */
    @OnClick({R.id.layoutCloseLL,R.id.classTV, R.id.flagTV, R.id.safetyTV, R.id.managementTV, R.id.otherTV, R.id.layoutS1LL, R.id.layoutS2LL, R.id.layoutS3LL, R.id.layoutS4LL,R.id.radioEquipmentTV,R.id.insuranceTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Close returns an empty string under code 100 rather than a cancelled result,
            // matching onBackPressed.
            case R.id.layoutCloseLL:
                Intent i = new Intent();
                i.putExtra("RESULT_SEARCH_TEXT", "");
                setResult(100, i);
                finish();
                break;

            case R.id.classTV:
                Intent returnIntent = new Intent();
                returnIntent.putExtra("RESULT_SEARCH_TEXT", "class");
                setResult(100, returnIntent);
                finish();
                break;


            case R.id.flagTV:
                Intent returnIntent1 = new Intent();
                returnIntent1.putExtra("RESULT_SEARCH_TEXT", "flag");
                setResult(100, returnIntent1);
                finish();
                break;

            case R.id.safetyTV:
                Intent returnIntent2 = new Intent();
                returnIntent2.putExtra("RESULT_SEARCH_TEXT", "safety");
                setResult(100, returnIntent2);
                finish();
                break;
            case R.id.managementTV:
                Intent returnIntent5 = new Intent();
                returnIntent5.putExtra("RESULT_SEARCH_TEXT", "management");
                setResult(100, returnIntent5);
                finish();
                break;
            case R.id.otherTV:
                Intent returnIntent6 = new Intent();
                returnIntent6.putExtra("RESULT_SEARCH_TEXT", "other");
                setResult(100, returnIntent6);
                finish();
                break;

            // The four S rows return whatever their text view currently shows, trimmed, so the
            // result follows the displayed label: a label "  fire " returns "fire".
            case R.id.layoutS1LL:
                Intent returnIntent3 = new Intent();
                returnIntent3.putExtra("RESULT_SEARCH_TEXT", txtS1TV.getText().toString().trim());
                setResult(100, returnIntent3);
                finish();

                break;
            case R.id.layoutS2LL:
                Intent returnIntent11 = new Intent();
                returnIntent11.putExtra("RESULT_SEARCH_TEXT", txtS2TV.getText().toString().trim());
                setResult(100, returnIntent11);
                finish();
                break;

            case R.id.layoutS3LL:
                Intent returnIntent33 = new Intent();
                returnIntent33.putExtra("RESULT_SEARCH_TEXT", txtS3TV.getText().toString().trim());
                setResult(100, returnIntent33);
                finish();
                break;
            case R.id.layoutS4LL:
                Intent returnIntent44 = new Intent();
                returnIntent44.putExtra("RESULT_SEARCH_TEXT", txtS4TV.getText().toString().trim());
                setResult(100, returnIntent44);
                finish();
                break;

            case R.id.insuranceTV:
                Intent returnIntent7 = new Intent();
                returnIntent7.putExtra("RESULT_SEARCH_TEXT", "insurance");
                setResult(100, returnIntent7);
                finish();
                break;

            // Unlike the other fixed terms, this returned word holds a space.
            case R.id.radioEquipmentTV:
                Intent returnIntent8 = new Intent();
                returnIntent8.putExtra("RESULT_SEARCH_TEXT", "radio equipment");
                setResult(100, returnIntent8);
                finish();
                break;


        }
    }

    /**
     * Back is overridden so the caller receives code 100 with an empty extra instead of the
     * default cancelled result.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("RESULT_SEARCH_TEXT", "");
        setResult(100, returnIntent);
        finish();
    }
}
