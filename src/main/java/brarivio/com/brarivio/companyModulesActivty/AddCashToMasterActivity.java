/*
 * Shows a form for recording cash given to a vessel's master, with a date, a place, an amount and
 * a choice between cash and bill. onCreate reads the vessel model from the "MODEL" extra, binds
 * the views, attaches the click handlers and reads the stored access token. The save handler runs
 * valid(), and only if every field is filled does addCashToMaster() post the form as JSON through
 * the app's Retrofit client. On a successful reply the activity is handed to a follow-up dialog as
 * its DialogReturnInterface, whose refresh() blanks the form for another entry and whose goBack()
 * closes the screen.
 */
package brarivio.com.brarivio.companyModulesActivty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.crewModule.MasterExpenseBean;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCashToMasterActivity extends AppCompatActivity implements DialogReturnInterface {

    /**
     * Holds this activity so the anonymous Retrofit callback can pass it to the dialog; inside
     * that callback, this refers to the Callback.
     */
    DialogReturnInterface mDialogCallBack;
    AppCompatActivity mActivity = this;
    VesselModel model;
    /**
     * Starts on cash and is flipped by the cashRL and billRL handlers; addCashToMaster maps it to
     * payment_method 1 for cash or 2 for bill.
     */
    boolean isCashSelected = true;
    String accessToken = "";

    TextView backTV, saveTV;
    ImageView billIV, cashIV;
    RelativeLayout dateRL, cashRL, billRL;
    EditText dateET, placeET, amountET;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcashtomaster);
        model = (VesselModel) getIntent().getSerializableExtra("MODEL");

        mDialogCallBack = this;

        setView();
        setClick();

        // Falls back to an empty string when no token is stored, and that value is sent as it
        // stands.
        accessToken = BrariVioPreference.readString(mActivity, "access_token", "");
    }

    private void setView() {
        backTV = (TextView) findViewById(R.id.backTV);
        saveTV = (TextView) findViewById(R.id.saveTV);
        billIV = (ImageView) findViewById(R.id.billIV);
        cashIV = (ImageView) findViewById(R.id.cashIV);
        dateRL = (RelativeLayout) findViewById(R.id.dateRL);
        cashRL = (RelativeLayout) findViewById(R.id.cashRL);
        billRL = (RelativeLayout) findViewById(R.id.billRL);
        dateET = (EditText) findViewById(R.id.dateET);
        placeET = (EditText) findViewById(R.id.placeET);
        amountET = (EditText) findViewById(R.id.amountET);

        // Blanking the fields matters because refresh() reuses setView to reset the form after a
        // save; isCashSelected and the check icons are not reset, so the last payment choice
        // carries over.
        dateET.setText("");
        placeET.setText("");
        amountET.setText("");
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

        billRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both icons are set on every tap, so only the tapped option shows as checked.
                isCashSelected = false;
                cashIV.setImageResource(R.drawable.uncheck_assign_big);
                billIV.setImageResource(R.drawable.check_assign_big);
            }
        });
        cashRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCashSelected = true;
                billIV.setImageResource(R.drawable.uncheck_assign_big);
                cashIV.setImageResource(R.drawable.check_assign_big);
            }
        });
        dateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.mDatePickerDialogNumer(mActivity, dateET);
            }
        });
    }

    /**
     * Checks date, then place, then amount, and stops at the first empty one with its own alert.
     * Only an exactly empty string fails, so a single space passes, and the amount is not checked
     * as a number.
     */
    private boolean valid() {
        if (dateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseselectdate));
            return false;
        } else if (placeET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseenterplace));
            return false;
        } else if (amountET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterAmount));
            return false;
        } else {
            return true;
        }

    }

    private void addCashToMaster() {
        AlertDialogManager.showProgressDialog(mActivity);
        // For example, isCashSelected true gives method 1 and false gives method 2; the 0 is
        // always replaced.
        int method =0;
        if (isCashSelected) {
            method = 1;
        } else {
            method = 2;
        }
        // The amount goes out as the raw text of the field, while payment_method goes out as a
        // number.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vessel_id", model.getVesselId());
        jsonObject.addProperty("access_token",accessToken);
        jsonObject.addProperty("date_of_cash", dateET.getText().toString());
        jsonObject.addProperty("place_of_cash", placeET.getText().toString());
        jsonObject.addProperty("amount",amountET.getText().toString());
        jsonObject.addProperty("payment_method", method);

        // The progress dialog opened at the top stays up until one of the two callbacks hides it.
        BrariVioApplication.getInstance().getRetrofitAPIClient().addCashtoMaster(jsonObject).enqueue(new Callback<MasterExpenseBean>() {
            @Override
            public void onResponse(Call<MasterExpenseBean> call, Response<MasterExpenseBean> response) {
                AlertDialogManager.hideProgressDialog();
                // Success needs a body with status 1; a null body, such as from an error HTTP
                // code, or any other status shows noDataFound and keeps the input.
                if (response.body() != null && response.body().getStatus() == 1) {
                    AlertDialogManager.showAlertReturnDialog(mActivity, getString(R.string.doYouWantToAddMoreDate), mDialogCallBack);
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }
            }

            @Override
            public void onFailure(Call<MasterExpenseBean> call, Throwable t) {
                // On failure the progress dialog is closed, a message is shown and the form
                // keeps its input.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
            }
        });
    }

    @Override
    public void refresh() {
        // Re-finds the views and blanks the date, place and amount fields, leaving the screen open
        // for another entry.
        setView();
    }

    @Override
    public void goBack() {
        // Closes this screen, so the list screen's onResume refetches and shows the new entry.
        finish();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void delete() {

    }
}
