/*
 * Lets the user enter one expense category with an amount for a vessel and posts it to the server.
 * The vessel model and a month string arrive in the launching intent, and the access token comes
 * from stored preferences. All three go into the request alongside the two form fields. Save runs
 * validation and then the call. On success, a dialog answers back through this activity's refresh
 * or goBack, so the user can either clear the form and add another entry or leave.
 */
package brarivio.com.brarivio.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCategoryOfExpenseActivity extends AppCompatActivity implements DialogReturnInterface {


    TextView backTV, saveTV;

    EditText coeET, amountET;

    VesselModel model;
    AppCompatActivity mActivity = this;
    DialogReturnInterface mDialogCallBack;
    String accessToken = "";
    String time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcategoryofexpense);
        // Callers must pass a VesselModel under "MODEL", because addCashToMaster reads its vessel
        // id when building the request.
        model = (VesselModel) getIntent().getSerializableExtra("MODEL");
        time = getIntent().getStringExtra("month");


        // Passed to the success dialog so that its answers come back to refresh or goBack on this
        // activity.
        mDialogCallBack = this;

        setView();
        setClick();
        // Loaded after the listeners are set, which does no harm because the token is only read
        // when Save is tapped.
        accessToken = BrariVioPreference.readString(mActivity, "access_token", "");


    }


    private void setView(){
        backTV =(TextView) findViewById(R.id.backTV);
        saveTV = (TextView)findViewById(R.id.saveTV);
        coeET = (EditText)findViewById(R.id.coeET);
        amountET = (EditText) findViewById(R.id.amountET);


        // Clearing both fields here lets refresh reuse this method to reset the form after a
        // successful save.
        coeET.setText("");
        amountET.setText("");


    }


    private void setClick(){
        backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(valid()){
                    addCashToMaster();
                }

            }
        });
    }


    /**
     * Checks only that each field is non-empty, category first, and shows one alert for the first
     * failure. Whitespace-only text or a non-numeric amount passes and is sent as typed.
     */
    private boolean valid(){
        if(coeET.getText().toString().equalsIgnoreCase("")){
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.pleaseEnterCategoryOfExpense));
            return false;
        }

        if(amountET.getText().toString().equalsIgnoreCase("")){
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.pleaseEnterAmount));
            return false;
        }

        return true;
    }


    /**
     * The progress dialog stays up until the callback hides it in either branch. The amount goes
     * out as the raw string, and date_of_category carries the month extra unchanged.
     */
    private void addCashToMaster(){
        AlertDialogManager.showProgressDialog(mActivity);

        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("vessel_id",model.getVesselId());
        mJsonObject.addProperty("access_token",accessToken);

        mJsonObject.addProperty("category",coeET.getText().toString());

        mJsonObject.addProperty("amount",amountET.getText().toString());

        mJsonObject.addProperty("date_of_category",time);




        BrariVioApplication.getInstance().getRetrofitAPIClient().addCategoryOfExpenses(mJsonObject).enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // A null body or any status other than 1 counts as failure, and the form keeps its
                // text.
                if (response.body() != null && response.body().getStatus() == 1) {
                    AlertDialogManager.showAlertReturnDialog(mActivity, getString(R.string.doYouWantToAddMoreDate), mDialogCallBack);


                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }

            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // A network failure hides the progress dialog and shows the same message as a
                // failed response. The form keeps its text.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));

            }
        });
    }



    @Override
    public void refresh() {
        // Re-finds the views and empties both fields so another category can be entered for the
        // same vessel and month.
        setView();

    }

    @Override
    public void goBack() {
        finish();

    }

    /**
     * Cancel and delete take no action here, so the screen stays open with its current text.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void delete() {

    }
}
