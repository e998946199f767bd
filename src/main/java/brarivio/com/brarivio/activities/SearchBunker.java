/*
 * Presents a search screen that, like the other search activity, returns result code 100 with a
 * "RESULT_SEARCH_TEXT" extra and then finishes. onCreate locks phones to portrait, inflates the
 * layout and binds views with ButterKnife. It then looks several views up again in setView and
 * finally wires the listeners in setClick, which needs those fields set. Each of the four option
 * rows returns a fixed phrase, and the search field returns its typed text. Both the close row and
 * the back button return an empty string.
 */
package brarivio.com.brarivio.activities;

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

public class SearchBunker extends BaseActivity {

    private static final String TAG = "SearchBunker";
    @BindView(R.id.imageLeftIV)
    ImageView imageLeftIV;
    @BindView(R.id.layoutMailLL)
    LinearLayout layoutMailLL;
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
    @BindView(R.id.layoutS4LL)
    LinearLayout layoutS4LL;
    @BindView(R.id.txtS4TV)
    TextViewRegular txtS4TV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only devices whose isTablet resource is false are held in portrait; tablets keep the
        // default orientation.
        if(!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.search_bunker);
        ButterKnife.bind(this);

        // setView runs before setClick, which dereferences searchET and layoutS1LL through
        // layoutS4LL.
        setView();
        setClick();
    }

    /**
     * Either the search action or the done action submits the typed text untrimmed. An empty field
     * therefore sends an empty string, the same value the close row uses.
     */
    private void setClick() {

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE)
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

        // The option rows send fixed phrases, not the text of txtS1TV to txtS4TV, so the labels
        // can change without changing what the caller receives.
        layoutS1LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                in.putExtra("RESULT_SEARCH_TEXT", "Due in 5 days");
                setResult(100, in);
                finish();
            }
        });

        layoutS2LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                in.putExtra("RESULT_SEARCH_TEXT", "Valid more than 5 days");
                setResult(100, in);
                finish();
            }
        });

        layoutS3LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                in.putExtra("RESULT_SEARCH_TEXT", "Paid");
                setResult(100, in);
                finish();
            }
        });

        layoutS4LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                in.putExtra("RESULT_SEARCH_TEXT", "Overdue");
                setResult(100, in);
                finish();
            }
        });

    }

    /**
     * Reassigns fields from the same ids ButterKnife used after setContentView; layoutS4LL keeps
     * its bound value.
     */
    private void setView() {
        layoutCloseLL = (LinearLayout) findViewById(R.id.layoutCloseLL);
        layoutS1LL = (LinearLayout) findViewById(R.id.layoutS1LL);
        layoutS2LL = (LinearLayout) findViewById(R.id.layoutS2LL);
        layoutS3LL = (LinearLayout) findViewById(R.id.layoutS3LL);
        searchET = (EditTextRegular) findViewById(R.id.searchET);
    }

    /**
     * Back returns an empty extra instead of a plain cancel, so leaving by back also gives the
     * caller code 100 with the extra.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent();
        in.putExtra("RESULT_SEARCH_TEXT", "");
        setResult(100, in);
        finish();
    }

    /**
     * The binder wires this to the close row; the empty string marks a dismissal.
     */
    @OnClick(R.id.layoutCloseLL)
    public void onViewClicked() {
        Intent in = new Intent();
        in.putExtra("RESULT_SEARCH_TEXT", "");
        setResult(100, in);
        finish();
    }
}
