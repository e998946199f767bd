/*
 * Shows one category of a vessel's inventory records, loaded from a web service, and lets the user
 * filter them by place and pick entries to send on to a mail screen. onCreate reads the vessel id,
 * category ("urlType"), screen type and optional vessel model from the launching intent, then
 * wires the listeners. onResume attaches a new adapter and, when a network connection is
 * available, clears the selection and fetches again, so returning from the add or detail screens
 * reloads the list. Fetched records are kept in modalList for the search filter, while the adapter
 * reports row taps through getResult(String) and the current selection through mInterface.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.SubInventryAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.subinventary.Datum;
import brarivio.com.brarivio.beans.subinventary.SubInventaryModal;
import brarivio.com.brarivio.interfaces.ReminderMailDataInterface;
import brarivio.com.brarivio.interfaces.SetResultString;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity acts as its own SetResultString, so row taps reported by the adapter arrive at
 * getResult(String) below.
 */
public class AuxiliaryEngineActivity extends AppCompatActivity implements SetResultString {

    private static final String TAG = "AuxiliaryEngineActivity";
    AppCompatActivity mActivity = AuxiliaryEngineActivity.this;
    String strUrl = "https://root.example/Webservices/GetAllAuxiliaryMachineDetailsByVesselId.php";

    RecyclerView recylerRV;
    SetResultString mCallBack;
    SubInventryAdapter adapter;
    RelativeLayout backLL;
    LinearLayout addLL;
    EditText searchET;
    RelativeLayout bottomRL;
    VesselModel mVesselModel;

    /**
     * Holds the full result of the last fetch; filter builds subsets from it, and an empty search
     * box hands it back to the adapter whole.
     */
    ArrayList<Datum> modalList = new ArrayList<>();

    /**
     * getAllType chooses which endpoint getAllApi calls and is passed on as the type to the add,
     * detail and mail screens.
     */
    String vesselId = "", getAllType = "",strScreenType = "";
    /**
     * Ids chosen in the adapter; the mInterface callback replaces this list, and it is cleared
     * before each refetch.
     */
    ArrayList<String> mSelectedArrayList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; devices whose isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_inventry);
        mCallBack = this;
        if (getIntent() != null) {
            vesselId = getIntent().getStringExtra("vesselId");
            getAllType = getIntent().getStringExtra("urlType");
            // Only overwritten when the extra exists, so strScreenType keeps its "" default and
            // the equals check in the back handler has a non-null receiver.
            if (getIntent().getStringExtra("screenType") != null) {
                strScreenType = getIntent().getStringExtra("screenType");
            }
            if (getIntent().getSerializableExtra("MODEL") != null) {
                mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
            }
        }

        addLL = findViewById(R.id.addLL);
        searchET = findViewById(R.id.searchET);
        bottomRL = findViewById(R.id.bottomRL);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);
        backLL = findViewById(R.id.backLL);

        setClick();
        // Roles "User", "internal" and "SuperUser" (case-insensitive) hide the add button but keep
        // its layout space, because INVISIBLE is used rather than GONE; any other role leaves it
        // visible.
        if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("User")) {
            addLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("internal")) {
            addLL.setVisibility(View.INVISIBLE);
        } else if (BrariVioPreference.readString(mActivity, "user_role", "").equalsIgnoreCase("SuperUser")) {
            addLL.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is attached before fetching, so getAllApi adds its rows to that instance.
        setAdapter();
        if (!Utilities.isNetworkAvailable(mActivity)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // The selection is cleared only on the path that refetches; without a network the old
            // selection stays.
            mSelectedArrayList.clear();
            getAllApi();
        }
    }

    void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With at least one selected id, opens MailListISMActivity carrying the ids as
                // "Certificatesid" and the stored user id; with none, an alert asks for a
                // selection.
                if (mSelectedArrayList.size() > 0) {
                    if (strScreenType.equals("admin")) {
                        Intent intent = new Intent(mActivity, MailListISMActivity.class);
                        intent.putExtra("MODEL", mVesselModel);
                        // The admin path also passes the vessel model and prefixes the type, so
                        // "MainEngine" is sent as "adminMainEngine".
                        intent.putExtra("type", "admin"+getAllType);
                        intent.putExtra("Certificatesid", mSelectedArrayList);
                        intent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                        startActivity(intent);
                        overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        Intent intent = new Intent(mActivity, MailListISMActivity.class);
                        intent.putExtra("type", getAllType);
                        intent.putExtra("Certificatesid", mSelectedArrayList);
                        intent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                        startActivity(intent);
                        overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_at_list_one_auxliliary));
                }
            }
        });

        bottomRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        addLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Details = new Intent(mActivity, AddAuxEngine.class);
                Details.putExtra("vesselID", vesselId);
                Details.putExtra("urlType", getAllType);
                // Request code 101 marks the add screen's result; 102 is used for the detail
                // screen.
                startActivityForResult(Details, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });


        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit filters the full list again, so deleting characters widens the match
            // rather than narrowing an already filtered list.
            @Override
            public void afterTextChanged(Editable s) {
                // filter your list from your input
                if (s.length() > 0) {
                    filter(s.toString());
                } else {
                    //set the complete list
                    adapter.updateList(modalList);
                }
            }
        });
    }


    /**
     * Matches the search text case-insensitively anywhere in getPlace(), so typing "room" keeps a
     * record whose place is "Engine Room"; modalList itself is left unchanged.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<Datum> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (Datum s : modalList) {
            //if the existing elements contains the search input
            if (s.getPlace().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        adapter.updateList(filterdNames);
    }


    /**
     * The adapter receives mCallBack for row taps and mInterface for selection changes.
     */
    void setAdapter() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SubInventryAdapter(mActivity,mCallBack,mInterface);
        recylerRV.setAdapter(adapter);
    }


    public void getAllApi() {

        // Stale rows are removed from both the list and the adapter before the request, so nothing
        // old shows while the progress dialog is up.
        if (modalList.size() > 0) {
            modalList.clear();
            adapter.updateList(modalList);
        }

        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("vessel_id", vesselId);

        Call<SubInventaryModal> call = null;

        // The category is matched case-insensitively against six names, and every endpoint gets
        // the same single vessel_id parameter.
        if (getAllType.equalsIgnoreCase("AuxiliaryMachine")) {
            call = apiInterface.GetAllAuxMachine(map);
        } else if (getAllType.equalsIgnoreCase("ElectricalMachines")) {
            call = apiInterface.GetAllElectricMachine(map);
        } else if (getAllType.equalsIgnoreCase("MainEngine")) {
            call = apiInterface.GetAllMainEngine(map);
        } else if (getAllType.equalsIgnoreCase("DeckStore")) {
            call = apiInterface.GetAllDeckStore(map);
        } else if (getAllType.equalsIgnoreCase("MiscEngine")) {
            call = apiInterface.GetAllMisc(map);
        } else if (getAllType.equalsIgnoreCase("MovementStore")) {
            call = apiInterface.GetAllMovementStore(map);
        }


        call.enqueue(new Callback<SubInventaryModal>() {
            @Override
            public void onResponse(Call<SubInventaryModal> call, Response<SubInventaryModal> response) {
                AlertDialogManager.hideProgressDialog();
                // Success needs a body with status "1"; the same data goes to the adapter and to
                // modalList so the filter sees exactly the rows on screen. Anything else,
                // including a Retrofit non-2xx response whose body is null, shows "No record
                // found".
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                    adapter.add(response.body().getData());
                    modalList.addAll(response.body().getData());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, "No record found");
                }
            }

            @Override
            public void onFailure(Call<SubInventaryModal> call, Throwable t) {
                // Covers transport or conversion failures: the progress dialog is dismissed before
                // the connection alert is shown.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The slide-down exit animation replaces the default transition once the activity
        // finishes.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * Receives the id of the tapped row and opens its detail screen with the vessel and category,
     * under request code 102.
     */
    @Override
    public void getResult(String id) {
        Intent detail = new Intent(mActivity, DetailSubInventory.class);
        detail.putExtra("id", id);
        detail.putExtra("vesselId", vesselId);
        detail.putExtra("type", getAllType);
        startActivityForResult(detail, 102);
        overridePendingTransition(R.anim.bottom_up, R.anim.hold);
    }

    /**
     * The int variant of the callback has no use on this screen.
     */
    @Override
    public void getResult(int value) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list is reloaded in onResume, so the result flag is only read here
        if (requestCode == 101) {
            data.getBooleanExtra("result", false);
        } else if (requestCode == 102) {
            data.getBooleanExtra("result", false);
        }
    }

    /**
     * The adapter passes the selected ids here; the field takes that list in place of the previous
     * one, and its size is what the back handler checks.
     */
    ReminderMailDataInterface mInterface = new ReminderMailDataInterface() {
        @Override
        public void getSelectedMailData(ArrayList<String> arrayList) {
            mSelectedArrayList = arrayList;
            Log.e(TAG, "****SIZE***" + mSelectedArrayList.size());
        }
    };
}
