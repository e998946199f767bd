/*
 * Shows the ISM screen for one vessel. onCreate locks phones to portrait, inflates the layout and
 * calls setView, which binds the views and builds the title from the VesselModel passed under
 * "MODEL". onClick then either forwards that same model to ISM_Pre_Arrival_Forms or closes the
 * screen.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.ButtonRegular;

public class ISM_Company_VesselActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity = this;
    String TAG = getClass().getSimpleName();

    TextView imgLeftIV;
    RelativeLayout bottomRL;
    LinearLayout backLL;
    VesselModel mVesselModal;
    ButtonRegular btnPre_Arrival_FormsIn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // The isTablet resource decides orientation: phones are held in portrait, while tablets
        // keep the system's rotation.
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_ism__company__vessel);

        // setView assigns backLL, bottomRL and the button, so it must run before the listeners
        // below are attached.
        setView();

        backLL.setOnClickListener(this);
        btnPre_Arrival_FormsIn.setOnClickListener(this);
        bottomRL.setOnClickListener(this);

    }

    private void setView() {
        bottomRL = findViewById(R.id.bottomRL);
        backLL = findViewById(R.id.backLL);
        imgLeftIV = findViewById(R.id.imgLeftIV);
        btnPre_Arrival_FormsIn = findViewById(R.id.btnPre_Arrival_FormsIn);


        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");

            // A vessel named Aurora gives the title "ISM For Aurora"; an empty name falls back to
            // "ISM ".
            if (!mVesselModal.getVesselName().equals("")) {
                imgLeftIV.setText("ISM For " + mVesselModal.getVesselName());
            } else {
                imgLeftIV.setText("ISM ");

            }

        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPre_Arrival_FormsIn:
                Intent pre_arrivalIntent = new Intent(mActivity, ISM_Pre_Arrival_Forms.class);
                // The model is passed on under the same "MODEL" key this screen reads, so the
                // forms screen works on the same vessel.
                pre_arrivalIntent.putExtra("MODEL", mVesselModal);
                startActivity(pre_arrivalIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                break;


            // Both the bottom area and the back row close the screen.
            case R.id.bottomRL:
            case R.id.backLL:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
