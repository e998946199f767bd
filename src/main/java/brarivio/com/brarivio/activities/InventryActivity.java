/*
 * Shows the inventory categories of one vessel and opens the one picked. onCreate reads the vessel
 * and the optional screen type from the intent and puts the vessel name in the title. It then
 * fills the list with six label and type pairs for InventryAdapter. A pick arrives through
 * getResult(String), which starts AuxiliaryEngineActivity with the vessel, its id, the type as
 * urlType and the unchanged screen type. Opening and closing use paired slide animations.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.InventryAdapter;
import brarivio.com.brarivio.beans.InventryModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.SetResultString;

/**
 * The inventory of one vessel (passed as "MODEL"): its six categories. Picking one opens
 * AuxiliaryEngineActivity on that category's entries, with the screenType passed on.
 */
public class InventryActivity extends AppCompatActivity implements SetResultString {

    AppCompatActivity mActivity = InventryActivity.this;
    RecyclerView recylerRV;
    RelativeLayout closeBottomRL;
    TextView vesselNameTV;
    VesselModel mVesselModel;
    /**
     * Stays empty unless the intent carries "screenType"; whatever it holds is forwarded unchanged
     * to every category screen opened here.
     */
    String strScreenType = "";
    ArrayList<InventryModel> mArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; the isTablet resource decides which devices are left free
        // to rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_inventry_type);
        recylerRV = findViewById(R.id.recylerRV);
        closeBottomRL = findViewById(R.id.closeBottomRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);

        if (getIntent() != null) {
            // Precondition: the intent must carry a VesselModel under "MODEL", since its name is
            // read right below and its id is sent on each pick.
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
        }
        vesselNameTV.setText(mVesselModel.getVesselName());
        closeBottomRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The types are the names AuxiliaryEngineActivity and the mail screen switch on.
        mArrayList.add(new InventryModel(getString(R.string.inventory_main_engine), "MainEngine"));
        mArrayList.add(new InventryModel(getString(R.string.inventory_auxiliary_machinery), "AuxiliaryMachine"));
        mArrayList.add(new InventryModel(getString(R.string.inventory_electrical_machines), "ElectricalMachines"));
        mArrayList.add(new InventryModel(getString(R.string.inventory_deck_store), "DeckStore"));
        mArrayList.add(new InventryModel(getString(R.string.inventory_misc_engine), "MiscEngine"));
        mArrayList.add(new InventryModel(getString(R.string.inventory_movement_store), "MovementStore"));
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        recylerRV.setAdapter(new InventryAdapter(mActivity, mArrayList));
    }

    /**
     * Opens the entries of the category whose type the adapter reports.
     */
    @Override
    public void getResult(String type) {
        Intent intent = new Intent(mActivity, AuxiliaryEngineActivity.class);
        // The vessel is sent twice, once as its id under "vesselId" and once whole under "MODEL",
        // and the picked type travels as "urlType".
        intent.putExtra("vesselId", mVesselModel.getVesselId());
        intent.putExtra("urlType", type);
        intent.putExtra("screenType", strScreenType);
        intent.putExtra("MODEL", mVesselModel);
        startActivity(intent);
        overridePendingTransition(R.anim.bottom_up, R.anim.hold);
    }

    /**
     * Status results from the interface are ignored on this screen.
     */
    @Override
    public void getResult(int status) {
    }

    @Override
    public void onBackPressed() {
        // Back finishes with no entry animation and a slide-down exit, the reverse of the
        // bottom_up slide used when a category screen opens.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
