/*
 * Records a new unlock pattern in two steps, a first drawing and a repeat to confirm it, and
 * stores it under the "isPatternScanner" preference when both match. The isContinue flag selects
 * the step: while true, onComplete writes each finished drawing into pattern1 and confirm advances
 * once it has at least 4 characters; afterwards drawings go into pattern2 and confirm compares the
 * two. The caller receives result code 101 with a "data" extra of "true" on success or "false"
 * when the screen is left through onBackPressed.
 */
package brarivio.com.brarivio.lockScreen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import java.util.List;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class SetLockScreen extends AppCompatActivity implements PatternLockViewListener {
    private static final String TAG = "SetLockScreen";

    AppCompatActivity mActivity = this;
    PatternLockView patternLockView;

    Button confirmBT, cancelBT;

    String pattern1 = "";
    String pattern2 = "";
    /**
     * Set to false only by confirm after a valid first drawing and never set back, so pattern1
     * stays fixed from then on.
     */
    boolean isContinue = true;
    boolean isClear = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setlockscreen);
        //init view
        setView();
        //set Click
        setClick();
    }

    private void setClick() {
        confirmBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patternLockView.getPattern();
                if (isContinue) {
                    if (pattern1.length() >= 4) {
                        isContinue = false;
                        // Clearing gives a blank grid for the second drawing, and the button text
                        // changes to show the next press confirms.
                        patternLockView.clearPattern();
                        confirmBT.setText(getString(R.string.confirm));
                    } else {
                        Toast.makeText(mActivity, "Please set pattern of atleast 4 dots", Toast.LENGTH_SHORT).show();
                        patternLockView.clearPattern();
                    }
                } else {
                    // If no second drawing was completed, pattern2 is still empty and cannot equal
                    // a pattern1 of 4 or more characters; on a mismatch the step does not change,
                    // so only the second drawing must be redone.
                    if (pattern1.equalsIgnoreCase(pattern2)) {
                        BrariVioPreference.writeString(mActivity, "isPatternScanner", pattern2);
                        Intent dataIntent = new Intent();
                        dataIntent.putExtra("data", "true");
                        // Success and cancel both use code 101; callers tell them apart by the
                        // "data" extra.
                        setResult(101, dataIntent);
                        finish();
                        overridePendingTransition(0, R.anim.bottom_down);
                    } else {
                        Toast.makeText(mActivity, "Pattern not matched", Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClear) {
                    // isClear starts true and nothing here changes it, so cancel takes this branch
                    // and reports "false".
                    onBackPressed();
                } else {
                    patternLockView.clearPattern();
                }

            }
        });

    }

    private void setView() {
        patternLockView = findViewById(R.id.patternLockView);
        confirmBT = findViewById(R.id.confirmBT);
        cancelBT = findViewById(R.id.cancelBT);
        patternLockView.addPatternLockListener(this);

    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        if (isContinue) {
            pattern1 = PatternLockUtils.patternToString(patternLockView, pattern);
            Log.e(TAG, "onComplete:pattern1 length " + pattern1.length());
        } else {
            pattern2 = PatternLockUtils.patternToString(patternLockView, pattern);

            Log.e(TAG, "onComplete:pattern2 length " + pattern2.length());
        }

    }

    @Override
    public void onCleared() {
    }

    /**
     * Overridden so both the system Back key and the cancel button report a "false" result before
     * closing.
     */
    @Override
    public void onBackPressed() {
        Intent dataIntent = new Intent();
        dataIntent.putExtra("data", "false");
        setResult(101, dataIntent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
