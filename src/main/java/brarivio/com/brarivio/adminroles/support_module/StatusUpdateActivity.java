/*
 * Lets an admin pick Active ("1") or Closed ("2") for a help room and hands the choice back to
 * AdminHelpListActivity. setUpViews preselects the radio button from the incoming "status" extra,
 * the checked-change listener keeps strtypeStatus in step with the selection, and OK returns it as
 * the "status" extra before finishing. Close and cancel leave through back with no result data,
 * which the caller ignores.
 */
package brarivio.com.brarivio.adminroles.support_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;

public class StatusUpdateActivity extends AppCompatActivity {

    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    ImageView closeIV;
    RadioGroup radio_group_all;
    RadioButton radio_Active,radio_Close;
    Button okBT,cancelBT;
    /**
     * Status code to return: "1" for Active, "2" for Closed; the incoming extra replaces this
     * default in setUpViews.
     */
    String strtypeStatus ="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_status_update);
        setUpViews();
        setUpClicks();
    }

    private void setUpViews() {
        closeIV =findViewById(R.id.closeIV);
        radio_group_all =findViewById(R.id.radio_group_all);
        radio_Active =findViewById(R.id.radio_Active);
        radio_Close =findViewById(R.id.radio_Close);
        okBT =findViewById(R.id.okBT);
        cancelBT =findViewById(R.id.cancelBT);

        // Only "1" or "2" checks a button; any other value leaves both unchecked, and
        // strtypeStatus keeps that value until the user picks one.
        if (getIntent() != null){
            strtypeStatus =getIntent().getStringExtra("status");
            if(strtypeStatus.equals("1")){
                radio_group_all.check(radio_Active.getId());
            }else if(strtypeStatus.equals("2")){
                radio_group_all.check(radio_Close.getId());

            }
        }

    }

    private void setUpClicks() {
        radio_group_all.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Maps the checked button to its status code, e.g. checking radio_Close sets "2".
                switch (radio_group_all.findViewById(checkedId).getId()) {
                    case R.id.radio_Active:
                        strtypeStatus = "1";
                        break;
                    case R.id.radio_Close:
                        strtypeStatus = "2";
                        break;
                }
            }
        });
        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                in.putExtra("status",strtypeStatus);
                // The caller checks only the request code and the "status" extra, not this result
                // code.
                StatusUpdateActivity.this.setResult(999, in);
                finish();
            }
        });

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes without setting a result, so the list screen receives no data and
                // sends no update.
                onBackPressed();
            }
        });
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
