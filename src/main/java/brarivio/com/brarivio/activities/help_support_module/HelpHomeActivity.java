/*
 * Shows the help home screen, which has a back control and a message row. Tapping the message row
 * opens Add_HelpActivity and finishes this screen, so going back from that screen skips this one.
 * The back control goes through onBackPressed, which only defers to the superclass.
 */
package brarivio.com.brarivio.activities.help_support_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;

public class HelpHomeActivity extends BaseActivity {
    String TAG = this.getClass().getSimpleName();
    Activity mActivity = this;
    LinearLayout backLL;
    RelativeLayout messageRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the isTablet resource is false, the screen is locked to portrait; tablets keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_help_home);
        // setViews must run before setClickViews, because the listeners are attached to the fields
        // that setViews fills.
        setViews();
        setClickViews();

    }

    private void setViews() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        messageRL = (RelativeLayout) findViewById(R.id.messageRL);
    }

    private void setClickViews() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        messageRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mActivity, Add_HelpActivity.class);
                startActivity(i);
                // Finishing here removes this screen from the back stack once the message screen
                // opens.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
