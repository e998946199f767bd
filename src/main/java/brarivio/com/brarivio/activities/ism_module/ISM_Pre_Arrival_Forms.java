/*
 * Lists the seven pre-arrival form types for the vessel received under "MODEL" and opens the
 * matching list screen when a row is tapped. setView binds the rows and reads the model. onCreate
 * then registers this activity as the click listener for all eight controls. onClick starts the
 * chosen activity with the same model plus a "type" code from "1" to "7". The back row and the
 * system back key both close the screen.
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

public class ISM_Pre_Arrival_Forms extends BaseActivity implements View.OnClickListener {
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();

    RelativeLayout backLL;
    TextView vesselNameTV;
    LinearLayout imoGeneralDeclarationLL;
    LinearLayout shipStoreDeclarationLL;
    LinearLayout crewEffectDeclarationLL;
    LinearLayout cargoDeclarationLL;
    LinearLayout passenger_ListLL;
    LinearLayout dangerous_GoodsLL;
    LinearLayout crew_ListLL;

    VesselModel mVesselModal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are fixed to portrait; when isTablet is true, the orientation is left free.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_ism__pre__arrival__forms);

        // The rows are assigned inside setView, so it has to come before the setOnClickListener
        // calls or those calls would run on null fields.
        setView();

        backLL.setOnClickListener(this);
        imoGeneralDeclarationLL.setOnClickListener(this);
        shipStoreDeclarationLL.setOnClickListener(this);
        cargoDeclarationLL.setOnClickListener(this);
        crewEffectDeclarationLL.setOnClickListener(this);
        passenger_ListLL.setOnClickListener(this);
        dangerous_GoodsLL.setOnClickListener(this);
        crew_ListLL.setOnClickListener(this);


    }

    private void setView() {
        backLL = findViewById(R.id.backLL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        imoGeneralDeclarationLL = findViewById(R.id.imoGeneralDeclarationLL);
        shipStoreDeclarationLL = findViewById(R.id.shipStoreDeclarationLL);
        crewEffectDeclarationLL = findViewById(R.id.crewEffectDeclarationLL);
        cargoDeclarationLL = findViewById(R.id.cargoDeclarationLL);
        passenger_ListLL = findViewById(R.id.passenger_ListLL);
        dangerous_GoodsLL = findViewById(R.id.dangerous_GoodsLL);
        crew_ListLL = findViewById(R.id.crew_ListLL);


        // The header shows the fixed pre-arrival forms string; the vessel name is not shown on
        // this screen.
        vesselNameTV.setText(getResources().getString(R.string.pre_arrival_forms));


        if (getIntent() != null) {
            // The model is kept only to be passed on; this screen reads nothing from it.
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
        }


    }

    @Override
    public void onClick(View view) {
        // Every branch that opens a screen follows the same pattern. It creates an Intent for the
        // target, puts the unchanged model under "MODEL" and adds a "type" string. It then calls
        // startActivity, followed immediately by overridePendingTransition, so bottom_up plays for
        // the incoming screen while hold applies to this one.
        switch (view.getId()) {


            case R.id.backLL:
                finish();
                break;


            // The type codes do not follow the order of the cases: IMO general declaration is "1",
            // cargo "2", ship stores "3", crew effects "4", passengers "5", dangerous goods "6"
            // and crew list "7".
            case R.id.imoGeneralDeclarationLL:
                Intent ImoIntent = new Intent(mActivity, List_IMO_General_Cargo_Activity.class);
                ImoIntent.putExtra("MODEL", mVesselModal);
                ImoIntent.putExtra("type", "1");
                startActivity(ImoIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;


            // Ship stores opens its own list screen with code "3", separate from the cargo path
            // below, which uses code "2".
            case R.id.shipStoreDeclarationLL:

                Intent shipandStoreIntent = new Intent(mActivity, List_ISM_Ships_DeclarationActivity.class);
                shipandStoreIntent.putExtra("MODEL", mVesselModal);
                shipandStoreIntent.putExtra("type", "3");
                startActivity(shipandStoreIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;

            case R.id.crewEffectDeclarationLL:
                Intent crewEffectsIntent = new Intent(mActivity, List_ISM_Crew_EffectsActivity.class);
                crewEffectsIntent.putExtra("MODEL", mVesselModal);
                crewEffectsIntent.putExtra("type", "4");
                startActivity(crewEffectsIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;

            case R.id.cargoDeclarationLL:

                Intent cargoIntent = new Intent(mActivity, List_IMO_Cargo_DeclarationActivity.class);
                cargoIntent.putExtra("MODEL", mVesselModal);
                cargoIntent.putExtra("type", "2");
                startActivity(cargoIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;


            case R.id.passenger_ListLL:
                Intent passenger_intent = new Intent(mActivity, List_ISM_PassengerListActivity.class);
                passenger_intent.putExtra("MODEL", mVesselModal);
                passenger_intent.putExtra("type", "5");
                startActivity(passenger_intent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                break;

            case R.id.dangerous_GoodsLL:

                Intent dengerous_intent = new Intent(mActivity, List_DangerousGoodsActivity.class);
                dengerous_intent.putExtra("MODEL", mVesselModal);
                dengerous_intent.putExtra("type", "6");
                startActivity(dengerous_intent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;


            // The crew list takes the last code, "7", and has a screen of its own, distinct from
            // crew effects.
            case R.id.crew_ListLL:
                Intent crew_intent = new Intent(mActivity, List_ISM_CrewListActivity.class);
                crew_intent.putExtra("MODEL", mVesselModal);
                crew_intent.putExtra("type", "7");
                startActivity(crew_intent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                break;


            // Clicks from any other view are ignored.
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
