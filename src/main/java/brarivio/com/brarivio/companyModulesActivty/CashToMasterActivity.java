/*
 * Lists the cash-to-master entries of one vessel for the month in the "month" extra, and opens
 * AddCashToMasterActivity to add another. onCreate reads the vessel model and the month. Each
 * onResume binds the views and handlers again and refetches the list, so returning from the add
 * screen shows the new entry. Each reply replaces the contents of cashToMasterArrayList, and a new
 * adapter is built over that same list.
 */
package brarivio.com.brarivio.companyModulesActivty;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CashToMasterAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.crewModule.CashMasterBean;
import brarivio.com.brarivio.beans.crewModule.CashToMaster;
import brarivio.com.brarivio.utils.AlertDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashToMasterActivity extends AppCompatActivity {
    private static final String TAG = "CashToMasterActivity";

    AppCompatActivity mActivity = this;
    LinearLayout addLL, backLL;
    VesselModel model;
    CashToMasterAdapter adapter;
    RecyclerView recylerRV;
    /**
     * The raw "month" extra, sent unchanged as the "search" value.
     */
    String time;
    ArrayList<CashToMaster> cashToMasterArrayList = new ArrayList<>();
    String downloadTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cashtomaster);
        model = (VesselModel) getIntent().getSerializableExtra("MODEL");
        time = getIntent().getStringExtra("month");
        // Needs a non-null extra that contains "/": the limit of 2 keeps everything after the
        // first slash in parts[1], so "x/y/z" gives downloadTime "y/z-x".
        String[] parts = time.split("/", 2);
        System.out.println("Name = " + parts[0]);
        System.out.println("Address = " + parts[1]);
        downloadTime = parts[1] + "-" + parts[0];
    }

    @Override
    protected void onResume() {
        super.onResume();
        setView();
        setClick();
        // Fetching here, not in onCreate, reloads the list every time the screen becomes visible
        // again.
        getCashToMasterApi();
    }

    private void getCashToMasterApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vessel_id", model.getVesselId());
        jsonObject.addProperty("search", time);
        BrariVioApplication.getInstance().getRetrofitAPIClient().getCashtoMaster(jsonObject).enqueue(new Callback<CashMasterBean>() {
            @Override
            public void onResponse(Call<CashMasterBean> call, Response<CashMasterBean> response) {
                // Clearing before filling stops repeated resumes from piling up duplicates, and it
                // also empties the list when the status is not 1.
                if (cashToMasterArrayList.size() > 0) {
                    cashToMasterArrayList.clear();
                }
                if (response.body() != null && response.body().getStatus() == 1) {
                    for (int i = 0; i < response.body().getCashToMaster().size(); i++) {
                        CashToMaster cashToMaster = response.body().getCashToMaster().get(i);
                        cashToMasterArrayList.add(cashToMaster);
                    }

                    Log.e(TAG, "onResponse: " + cashToMasterArrayList.size());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }
                // Runs on both branches, so after a failed status the alert is shown over an empty
                // list.
                setAdapter();
                AlertDialogManager.hideProgressDialog();
            }

            @Override
            public void onFailure(Call<CashMasterBean> call, Throwable t) {
                // Only the progress dialog is closed; the previous list and adapter stay as they
                // were and no message is shown.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();

            }
        });
    }

    private void setAdapter() {
        // A new layout manager and adapter are made on each reply instead of notifying the old
        // adapter.
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CashToMasterAdapter(mActivity, cashToMasterArrayList);
        recylerRV.setAdapter(adapter);
    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        addLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddCashToMasterActivity.class);
                // Only the vessel model is passed; the add screen gets no month.
                intent.putExtra("MODEL", model);
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });
    }

    private void setView() {
        addLL = (LinearLayout) findViewById(R.id.addLL);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);
    }
}
