/*
 * Lists the expense categories of one vessel for the month in the "month" extra, and opens
 * AddCategoryOfExpenseActivity with the same vessel and month to add one. onCreate reads both
 * extras and binds the views and handlers. onResume binds them again and refetches, so the first
 * start binds twice and every return from the add screen reloads the list. Each reply refills
 * categoryOfExpenseArrayList in place, and a new adapter, also given the month, is built over it.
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
import brarivio.com.brarivio.activities.AddCategoryOfExpenseActivity;
import brarivio.com.brarivio.adapters.CategoryOfExpenseAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.crewModule.CategoryExpenseBean;
import brarivio.com.brarivio.beans.crewModule.CategoryOfExpense;
import brarivio.com.brarivio.utils.AlertDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryOfExpenseActivity extends AppCompatActivity {
    private static final String TAG = "CategoryOfExpense";

    AppCompatActivity mActivity = this;
    LinearLayout addLL, backLL;
    VesselModel model;
    CategoryOfExpenseAdapter adapter;
    RecyclerView recylerRV;
    String time;
    ArrayList<CategoryOfExpense> categoryOfExpenseArrayList = new ArrayList<>();
    String downloadTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categoryofexpense);
        model = (VesselModel) getIntent().getSerializableExtra("MODEL");
        // The raw month string is reused three times: as the "search" value, as an extra for the
        // add screen and as an argument to the adapter.
        time = getIntent().getStringExtra("month");
        setView();
        setClick();

        // Needs a non-null extra that contains "/": the limit of 2 puts everything after the first
        // slash in parts[1], so "x/y/z" gives downloadTime "y/z-x".
        String[] parts = time.split("/", 2);
        System.out.println("Name = " + parts[0]);
        System.out.println("Address = " + parts[1]);
        downloadTime = parts[1] + "-" + parts[0];


    }

    private void setView() {
        addLL = (LinearLayout) findViewById(R.id.addLL);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);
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
                // Passing both the model and the month lets the add screen work on the same vessel
                // and period shown here.
                Intent intent = new Intent(mActivity, AddCategoryOfExpenseActivity.class);
                intent.putExtra("MODEL", model);
                intent.putExtra("month", time);
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the listeners again replaces the ones set in onCreate, so a click still runs its
        // handler only once.
        setView();
        setClick();
        getCategoryOfExpense();
    }

    private void getCategoryOfExpense() {
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vessel_id", model.getVesselId());
        jsonObject.addProperty("search", time);
        BrariVioApplication.getInstance().getRetrofitAPIClient().getCategoryOfExpense(jsonObject).enqueue(new Callback<CategoryExpenseBean>() {
            @Override
            public void onResponse(Call<CategoryExpenseBean> call, Response<CategoryExpenseBean> response) {
                // Clearing first keeps repeated resumes from duplicating rows and leaves the list
                // empty when the status is not 1.
                if (categoryOfExpenseArrayList.size() > 0) {
                    categoryOfExpenseArrayList.clear();
                }
                if (response.body() != null && response.body().getStatus() == 1) {
                    for (int i = 0; i < response.body().getCategoryOfExpenses().size(); i++) {
                        CategoryOfExpense categoryOfExpense = response.body().getCategoryOfExpenses().get(i);
                        categoryOfExpenseArrayList.add(categoryOfExpense);
                    }

                    Log.e(TAG, "onResponse: " + categoryOfExpenseArrayList.size());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }
                // Runs after either branch, so an unsuccessful status leaves an empty list under
                // the noDataFound alert.
                setAdapter();
                AlertDialogManager.hideProgressDialog();
            }

            @Override
            public void onFailure(Call<CategoryExpenseBean> call, Throwable t) {
                // Only the progress dialog is closed; whatever list was shown before stays and no
                // message appears.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();

            }
        });
    }

    private void setAdapter() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // The month is handed to the adapter as well as the rows.
        adapter = new CategoryOfExpenseAdapter(mActivity, categoryOfExpenseArrayList, time);
        recylerRV.setAdapter(adapter);
    }
}
