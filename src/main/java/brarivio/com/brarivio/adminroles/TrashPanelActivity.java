/*
 * Menu screen that opens TrashActivity for one category of trashed records. Each row's click
 * builds an Intent carrying a screen title and a type code, which TrashActivity.setData uses to
 * pick its endpoint and parser. The company row starts no activity and only shows a dialog. Each
 * launch plays bottom_up on entry, and back navigation in either screen plays bottom_down on exit.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class TrashPanelActivity extends AppCompatActivity {
    AppCompatActivity mActivity = this;
    LinearLayout backLL , adminLL , newsLL,  vesselLL , companyLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep the system default, matching
        // TrashActivity.
        if (getResources().getBoolean(R.bool.isTablet)) {
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.trash_admin_panel);
        // setView must run before setClick, because setClick attaches listeners to the rows that
        // setView looks up.
        setView();
        setClick();
    }

    private void setView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        adminLL = (LinearLayout) findViewById(R.id.adminLL);
        vesselLL = (LinearLayout) findViewById(R.id.vesselLL);
        companyLL = (LinearLayout) findViewById(R.id.companyLL);
        newsLL = (LinearLayout) findViewById(R.id.newsLL);
    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adminLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,TrashActivity.class);
                intent.putExtra("title","Admin/Roles Trash");
                // The code must match a branch in TrashActivity.setData. "1" there loads and lists
                // trashed admin users.
                intent.putExtra("type","1");
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_up,0);
            }
        });
        vesselLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,TrashActivity.class);
                intent.putExtra("title","Vessel Trash");
                // "2" selects the vessel branch in TrashActivity.setData.
                intent.putExtra("type","2");
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_up,0);
            }
        });
        companyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No activity is started for companies, only a dialog.
                AlertDialogManager.showAlertDialog(mActivity,"Company Trash Coming Soon...");
            }
        });
        newsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,TrashActivity.class);
                intent.putExtra("title","Internal News Trash");
                // "4" selects the internal news branch. The news response is read from its
                // "Detail" array.
                intent.putExtra("type","4");
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_up,0);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Finishes the panel with the same slide-down exit TrashActivity uses.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
