/*
 * Shows one crew member's expense history for the period in the "date" extra. onCreate reads the
 * "crewId" and "date" extras, binds the back button and list, and fetches once, so resuming the
 * screen does not reload it. The reply's data and currency go together into a new
 * CrewExpenseHistoryAdapter.
 */
package brarivio.com.brarivio.companyModulesActivty;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CrewExpenseHistoryAdapter;
import brarivio.com.brarivio.beans.crewexpensesalarybean.CrewExpenseSalary;
import brarivio.com.brarivio.beans.crewexpensesalarybean.Datum;
import brarivio.com.brarivio.utils.AlertDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrewMemberExpenseHistory extends AppCompatActivity {
    AppCompatActivity mActivity = this;
    LinearLayout backLL;
    RecyclerView recylerRV;
    /**
     * Replaced by a new list on every reply that has a body, not refilled in place.
     */
    ArrayList<Datum> arrayList;
    CrewExpenseHistoryAdapter mAdapter;

    String crewId, date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crew_expense_history);
        crewId = getIntent().getStringExtra("crewId");
        date = getIntent().getStringExtra("date");
        setView();
        // The fetch runs only here, so the list reflects the moment the screen was created.
        getExpenseHistoryApi();
    }

    private void setView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getExpenseHistoryApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject object = new JsonObject();
        object.addProperty("crew_id", crewId);
        object.addProperty("search", date);
        BrariVioApplication.getInstance().getRetrofitAPIClient().getCrewExpensesHistory(object).enqueue(new Callback<CrewExpenseSalary>() {
            @Override
            public void onResponse(Call<CrewExpenseSalary> call, Response<CrewExpenseSalary> response) {
                AlertDialogManager.hideProgressDialog();
                // A null body returns before any adapter is set, so the list stays blank apart
                // from the alert.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                    return;
                }
                arrayList = new ArrayList<>();
                // Here the status is a string and is compared with "1" ignoring case, unlike the
                // numeric status of the vessel screens.
                if (response.body().getStatus().equalsIgnoreCase("1")) {
                    arrayList.addAll(response.body().getData());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }
                // Runs even when the status is not "1": the adapter then gets an empty list but
                // still the currency from the body.
                setAdapter(response.body().getCurrency());
            }

            @Override
            public void onFailure(Call<CrewExpenseSalary> call, Throwable t) {
                // Closes the progress dialog and shows no message, leaving the list without an
                // adapter if nothing loaded before.
                AlertDialogManager.hideProgressDialog();
            }
        });

    }

    /**
     * The currency comes from the response, not from the intent, and is passed to the adapter
     * together with the rows.
     */
    private void setAdapter(String currency) {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CrewExpenseHistoryAdapter(mActivity, arrayList, currency);
        recylerRV.setAdapter(mAdapter);
    }
}
