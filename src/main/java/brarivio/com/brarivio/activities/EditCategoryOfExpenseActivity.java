/*
 * Edits or deletes one category-of-expense entry, which arrives as the serializable "LIST" extra
 * together with a month string in "month". setView fills both fields from the entry and shows the
 * delete button. Save validates the fields and then posts the edit. Delete asks for confirmation
 * through AlertDialogManager, whose callback reaches delete() here and sends the delete request.
 * On success, both requests report through showAlertFinishDialog, and failures show an error
 * alert.
 */
package brarivio.com.brarivio.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.crewModule.CategoryOfExpense;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DialogReturnInterface so the delete confirmation can call back, and only delete()
 * acts.
 */
public class EditCategoryOfExpenseActivity extends AppCompatActivity implements DialogReturnInterface {
    private static final String TAG = "EditCategoryOfExpenseAc";
    AppCompatActivity mActivity = this;
    TextView backTV, saveTV, deleteTV;
    EditText coeET, amountET;
    /**
     * strActualTime is the selected month, sent unchanged as date_of_category on save.
     */
    String accessToken = "", strActualTime = "";
    CategoryOfExpense bean;
    DialogReturnInterface mDialogCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcategoryofexpense);
        // The entry must be present, because setView reads its category and amount without a null
        // check.
        bean = (CategoryOfExpense) getIntent().getSerializableExtra("LIST");
        strActualTime = getIntent().getStringExtra("month");
        Log.e(TAG, "===Selected Month===" + strActualTime);

        mDialogCallBack = this;
        accessToken = BrariVioPreference.readString(mActivity, "access_token", "");
        setView();
        setClick();
    }

    private void setView() {
        backTV = findViewById(R.id.backTV);
        saveTV = findViewById(R.id.saveTV);
        coeET = findViewById(R.id.coeET);
        amountET = findViewById(R.id.amountET);
        deleteTV = findViewById(R.id.deleteTV);
        deleteTV.setVisibility(View.VISIBLE);

        coeET.setText(bean.getCategory());
        // Puts the cursor after the existing category text.
        coeET.setSelection(bean.getCategory().length());
        amountET.setText(bean.getAmount());
    }

    private void setClick() {
        backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valid()) {
                    addCashToMaster();
                }
            }
        });

        deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialogManager.showDeleteDialog(mActivity, getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogCallBack);
            }
        });
    }

    /**
     * Checks the category and then the amount, and shows a message for the first empty field. Only
     * an exactly empty string fails, so whitespace passes.
     */
    private boolean valid() {
        if (coeET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterCategoryOfExpense));
            return false;
        } else if (amountET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterAmount));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends the entry id, the edited category and amount, and the month. Success needs a non-null
     * body with status 1. Any other reply shows the noDataFound message.
     */
    private void addCashToMaster() {
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject jo = new JsonObject();
        jo.addProperty("access_token", accessToken);
        jo.addProperty("id", bean.getId());
        // Setting access_token a second time replaces the same key, so the body holds it once.
        jo.addProperty("access_token", accessToken);
        jo.addProperty("category", coeET.getText().toString());
        jo.addProperty("amount", amountET.getText().toString());
        jo.addProperty("date_of_category", strActualTime);
        BrariVioApplication.getInstance().getRetrofitAPIClient().editCategoryOfExpenses(jo).enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                if (response.body() != null && response.body().getStatus() == 1) {
                    AlertDialogManager.showAlertFinishDialog(mActivity, response.body().getMessage());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, "Something went wrong, please try again.");
            }
        });

    }

    /**
     * Cancelling the confirmation leaves the entry unchanged.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void delete() {
        deleteApi();
    }

    /**
     * The delete body carries only the entry id.
     */
    private void deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject jo = new JsonObject();
        jo.addProperty("id", bean.getId());

        BrariVioApplication.getInstance().getRetrofitAPIClient().deleteCategoryOfExpenses(jo).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AlertDialogManager.hideProgressDialog();
                JsonObject body = response.body();
                // An HTTP success counts as deleted when the body is absent, has no status, or has
                // status 1. For example, a 200 reply with status 0 shows noDataFound.
                if (response.isSuccessful() && (body == null || !body.has("status") || body.get("status").getAsInt() == 1)) {
                    AlertDialogManager.showAlertFinishDialog(mActivity, getString(R.string.itemDeleted));
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, "Something went wrong, please try again.");
            }
        });
    }

    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }
}
