/*
 * Admin support menu with four entries: only the help entry opens AdminHelpListActivity, while
 * chat, query and contact just show a "Coming Soon.." toast. setViewData must run before
 * setViewClicks, because the listeners are attached to the views it looks up.
 */
package brarivio.com.brarivio.adminroles.support_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;

public class AdminSupportActivity extends AppCompatActivity {

    LinearLayout backLL,chatSupportLL,querrySupportLL,contactSupportLL,helpSupportLL;
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; devices flagged by R.bool.isTablet may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_admin_support);

        setViewData();
        setViewClicks();
    }

    public void setViewData() {
        backLL =findViewById(R.id.backLL);
        chatSupportLL =findViewById(R.id.chatSupportLL);
        querrySupportLL =findViewById(R.id.querrySupportLL);
        contactSupportLL =findViewById(R.id.contactSupportLL);
        helpSupportLL =findViewById(R.id.helpSupportLL);

    }
    public void setViewClicks(){
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        chatSupportLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity,"Coming Soon..",Toast.LENGTH_SHORT).show();
            }
        });
        querrySupportLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity,"Coming Soon..",Toast.LENGTH_SHORT).show();

            }
        });
        contactSupportLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity,"Coming Soon..",Toast.LENGTH_SHORT).show();

            }
        });
        helpSupportLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help request list; this menu stays on the back stack beneath it.
                Intent in =new Intent(mActivity,AdminHelpListActivity.class);
                startActivity(in);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the default back handling so this screen is closed after leaving it.
        finish();
    }

}
