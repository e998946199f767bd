/*
 * Form screen with name and email fields and a submit button. A tap on submit shows a fixed
 * message and reads neither field. Both the back row and the system back button close the screen
 * with a slide-down exit.
 */
package brarivio.com.brarivio.companynewsModule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONObject;

public class AddUserCompanyNews extends AppCompatActivity {
    AppCompatActivity mActivity = this;
    private static final String TAG = "AddUserCompanyNews";
    EditText nameET, emailET;
    Button submitBT;
    LinearLayout backLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adduser_companynews);
        setView();
        setClick();
    }
    private void setView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        nameET = (EditText) findViewById(R.id.nameET);
        emailET = (EditText) findViewById(R.id.emailET);
        submitBT = (Button) findViewById(R.id.submitBT);
    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back row goes through the overridden onBackPressed, so it gets the same
                // slide-down exit as the system back button.
                onBackPressed();
            }
        });

        submitBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text in nameET and emailET is never read here. The tap only raises this
                // alert.
                AlertDialogManager.showAlertDialog(mActivity, "Under Progress");
            }
        });
    }

    private void submitApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
    }

    @Override
    public void onBackPressed() {
        // finish comes first so the transition override applies to this exit: 0 gives the screen
        // below no entry animation, and bottom_down slides this one away.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
