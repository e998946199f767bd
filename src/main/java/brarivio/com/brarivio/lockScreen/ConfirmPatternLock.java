/*
 * Checks a drawn unlock pattern against the one stored under the "isPatternScanner" preference
 * and, on a match, opens the screen chosen by the "open" intent extra. onCreate reads the extra,
 * wires views and listeners, then loads the saved pattern. The pattern view's onComplete callback
 * turns each finished drawing into a string in confirmPattern, and the confirm button compares
 * that string with the saved one. Cancel just finishes the activity.
 */
package brarivio.com.brarivio.lockScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import java.util.List;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.adminroles.ActivityAdminPanel;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class ConfirmPatternLock extends AppCompatActivity implements PatternLockViewListener {

    AppCompatActivity mActivity = this;
    Button confirmBT, cancelBT;
    PatternLockView patternLockView;

    /**
     * Holds the last completed drawing; onCleared leaves it as is, so after clearPattern the
     * previous drawing is still what confirm checks until a new one completes.
     */
    String confirmPattern = "";
    String savedPattern = "";

    String openMessage = "";
    TextView setPatternTV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setlockscreen);
        if (getIntent() != null) {
            openMessage = getIntent().getStringExtra("open");
        }

        //init view
        setView();
        //set Click
        setClick();

        // If nothing was saved this is empty, and no drawing that passes the length check below
        // can equal it.
        savedPattern = BrariVioPreference.readString(mActivity, "isPatternScanner", "");
    }

    private void setClick() {
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirmBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A string shorter than 4 characters, including the initial empty one when nothing
                // was drawn, only shows the hint toast.
                if (confirmPattern.length() >= 4) {
                    if (confirmPattern.equalsIgnoreCase(savedPattern)) {
                        // The literal is the receiver, so a missing "open" extra (null) gives
                        // false and leads to the admin panel; any value other than "MainActivity",
                        // in any letter case, does the same.
                        if ("MainActivity".equalsIgnoreCase(openMessage)) {
                            Intent i = new Intent(ConfirmPatternLock.this, MainActivity.class);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(ConfirmPatternLock.this, ActivityAdminPanel.class);
                            startActivity(i);

                        }
                        // Finishing drops the lock screen from the back stack, so Back from the
                        // opened screen does not return here.
                        finish();
                        overridePendingTransition(R.anim.bottom_up, 0);
                    } else {
                        Toast.makeText(mActivity, "Pattern not matched", Toast.LENGTH_SHORT).show();
                        patternLockView.clearPattern();

                    }
                } else {
                    Toast.makeText(mActivity, "Please set pattern of atleast 4 dots", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    private void setView() {
        setPatternTV = findViewById(R.id.setPatternTV);
        cancelBT = findViewById(R.id.cancelBT);
        confirmBT = findViewById(R.id.confirmBT);
        patternLockView = findViewById(R.id.patternLockView);

        setPatternTV.setText("Draw pattern to unlock");
        patternLockView.addPatternLockListener(this);
        cancelBT.setText("Close");

        confirmBT.setText(getString(R.string.confirm));
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {

    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        confirmPattern = PatternLockUtils.patternToString(patternLockView, pattern);

    }

    @Override
    public void onCleared() {

    }
}
