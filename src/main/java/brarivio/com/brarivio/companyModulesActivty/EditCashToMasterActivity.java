/*
 * Lets the user edit or delete one cash-to-master record that arrives in the intent extra "LIST".
 * onCreate reads the record and the stored access token, setView fills the date, place and amount
 * fields and the cash/bill toggle from it, and setClick wires the buttons. Save runs valid() and
 * then addCashToMaster(), which posts the edited fields with the record id and a payment method of
 * 1 for cash or 2 for bill. Delete opens a confirmation dialog that is handed this activity as its
 * DialogReturnInterface, whose delete() runs deleteApi(). Each request shows a progress dialog
 * that both of its callbacks hide again.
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
import brarivio.com.brarivio.beans.crewModule.CashToMaster;
import brarivio.com.brarivio.beans.crewModule.MasterExpenseBean;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCashToMasterActivity extends AppCompatActivity implements DialogReturnInterface
{
    /**
     * Keeps a reference to this activity so the anonymous listeners and Retrofit callbacks can
     * pass it as a Context.
     */
    AppCompatActivity mActivity = this;
    /**
     * Record being edited, read once from the intent; it fills the form and supplies the id sent
     * with both the save and the delete requests, so onCreate assumes the extra is present.
     */
    CashToMaster cashToMaster;
    RelativeLayout dateRL,cashRL,billRL;
    TextView backTV, saveTV,deleteTV;
    EditText dateET,placeET,amountET;
    /**
     * Set to this activity in onCreate and passed to the delete confirmation dialog, so the dialog
     * can report back through the DialogReturnInterface methods at the end of the class.
     */
    DialogReturnInterface mDialogCallBack;

    ImageView billIV,cashIV;

    /**
     * Current payment choice, true for cash and false for bill; setView sets it from the record,
     * the two row listeners change it, and addCashToMaster turns it into the numeric code.
     */
    boolean isCashSelected=true;

    String accessToken = "";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The add-cash layout is reused for editing; setView makes its delete button visible.
        setContentView(R.layout.addcashtomaster);

        cashToMaster=(CashToMaster)getIntent().getSerializableExtra("LIST");
        mDialogCallBack=this;
        accessToken = BrariVioPreference.readString(mActivity, "access_token", "");

        // setView must run first, because setClick attaches listeners to the views that setView
        // looks up.
        setView();
        setClick();
    }

    private void setView()
    {
        backTV=(TextView)findViewById(R.id.backTV);
        saveTV=(TextView)findViewById(R.id.saveTV);

        billIV=(ImageView)findViewById(R.id.billIV);
        cashIV=(ImageView)findViewById(R.id.cashIV);

        dateRL=(RelativeLayout)findViewById(R.id.dateRL);
        cashRL=(RelativeLayout)findViewById(R.id.cashRL);
        billRL=(RelativeLayout)findViewById(R.id.billRL);

        dateET = (EditText)findViewById(R.id.dateET);
        placeET = (EditText)findViewById(R.id.placeET);
        amountET = (EditText)findViewById(R.id.amountET);

        deleteTV=(TextView)findViewById(R.id.deleteTV);
        deleteTV.setVisibility(View.VISIBLE);

        dateET.setText(cashToMaster.getDateOfCash());
        placeET.setText(cashToMaster.getPlaceOfCash());
        // Puts the cursor after the prefilled place text, for example after the fifth character
        // when the place has five characters.
        placeET.setSelection(cashToMaster.getPlaceOfCash().length());
        amountET.setText(cashToMaster.getAmount());

        // payment method "1" means cash, anything else means bill
        if(cashToMaster.getPaymentMethod().equalsIgnoreCase("1"))
        {
            isCashSelected = true;
            billIV.setImageResource(R.drawable.uncheck_assign_big);
            cashIV.setImageResource(R.drawable.check_assign_big);
        }
        else
        {
            isCashSelected = false;
            cashIV.setImageResource(R.drawable.uncheck_assign_big);
            billIV.setImageResource(R.drawable.check_assign_big);
        }


    }

    private void setClick()
    {
        backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Nothing is sent unless every field passes validation; valid() has already shown
                // the alert when it returns false.
                if(valid())
                {
                    addCashToMaster();
                }
            }
        });

        billRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                isCashSelected = false;
                cashIV.setImageResource(R.drawable.uncheck_assign_big);
                billIV.setImageResource(R.drawable.check_assign_big);
            }
        });
        cashRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                isCashSelected = true;
                billIV.setImageResource(R.drawable.uncheck_assign_big);
                cashIV.setImageResource(R.drawable.check_assign_big);
            }
        });

        dateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The picker writes the chosen date straight into dateET, which is the value later
                // checked and sent.
                Utilities.mDatePickerDialogNumer(mActivity,dateET);
            }
        });

        deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The confirmation dialog receives mDialogCallBack, so a confirmed delete comes
                // back to delete() on this activity.
                AlertDialogManager.showDeleteDialog(mActivity,getString(R.string.areYouSureYouWantToDeleteThisItem),mDialogCallBack);
            }
        });
    }

    /**
     * Checks date, then place, then amount, and stops at the first empty field with that field's
     * own alert, so at most one message shows per tap. Only emptiness is tested, so any non-empty
     * text, including spaces, passes.
     */
    private boolean valid()
    {
        if (dateET.getText().toString().equalsIgnoreCase(""))
        {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.pleaseselectdate));
            return false;
        }

        if (placeET.getText().toString().equalsIgnoreCase(""))
        {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.pleaseenterplace));
            return false;
        }

        if (amountET.getText().toString().equalsIgnoreCase(""))
        {
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.pleaseEnterAmount));
            return false;
        }

        return true;
    }

    private void addCashToMaster()
    {
        AlertDialogManager.showProgressDialog(mActivity);

        // Maps the toggle to the server code, 1 for cash and 2 for bill, which matches the "1"
        // that setView reads as cash.
        int paymentMethod=1;
        if(isCashSelected)
        {
            paymentMethod=1;
        }
        else
        {
            paymentMethod=2;
        }

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("access_token",accessToken);
        // The record id tells the server which entry to update; the other values are the text
        // currently in the form.
        jsonObject.addProperty("id",cashToMaster.getId());
        jsonObject.addProperty("access_token",accessToken);
        jsonObject.addProperty("date_of_cash",dateET.getText().toString());
        jsonObject.addProperty("place_of_cash",placeET.getText().toString());
        jsonObject.addProperty("amount",amountET.getText().toString());
        jsonObject.addProperty("payment_method",paymentMethod);

        BrariVioApplication.getInstance().getRetrofitAPIClient().editCashtoMaster(jsonObject).enqueue(new Callback<MasterExpenseBean>()
        {
            @Override
            public void onResponse(Call<MasterExpenseBean> call, Response<MasterExpenseBean> response)
            {
                AlertDialogManager.hideProgressDialog();

                // Success needs a parsed body whose status is 1; an empty body or any other status
                // shows the generic no-data alert instead of the server's message.
                if(response.body() != null && response.body().getStatus() == 1)
                {
                    AlertDialogManager.showAlertFinishDialog(mActivity, response.body().getMessage());
                }
                else
                {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }
            }

            @Override
            public void onFailure(Call<MasterExpenseBean> call, Throwable t)
            {
                // On a network or conversion failure only the progress dialog is closed, so the
                // user sees no message and the form stays open.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();

            }
        });
    }
    /**
     * Runs the delete request for the current record when it is reached through
     * DialogReturnInterface.
     */
    @Override
    public void delete()
    {
        deleteApi();
    }

    private void deleteApi()
    {
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject jsonObject = new JsonObject();
        // The delete request sends only the record id.
        jsonObject.addProperty("id", cashToMaster.getId());

        BrariVioApplication.getInstance().getRetrofitAPIClient().deleteCashtoMaster(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
            {
                // A successful HTTP answer is reported as the item being deleted unless its body
                // carries a status other than 1.
                AlertDialogManager.hideProgressDialog();
                JsonObject body = response.body();
                if(response.isSuccessful() && (body == null || !body.has("status") || body.get("status").getAsInt() == 1))
                {
                    AlertDialogManager.showAlertFinishDialog(mActivity,getString(R.string.itemDeleted));
                }
                else
                {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataFound));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t)
            {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
    }

    /**
     * The other DialogReturnInterface callbacks do nothing on this screen.
     */
    @Override
    public void cancel()
    {

    }

    @Override
    public void goBack()
    {

    }

    @Override
    public void refresh()
    {

    }
}
