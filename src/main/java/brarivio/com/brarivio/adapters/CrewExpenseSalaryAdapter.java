/*
 * Shows one folding card per crew salary record, where the user can view, edit and settle that
 * record through a remote API. onBindViewHolder copies each Datum into a read-only detail panel
 * and an editable form inside the same FoldingCell, then wires the row's buttons. The history row
 * opens CrewMemberExpenseHistory, the paid-status row goes through UpdatePaidStatusDialog into
 * updatePaidStatus, and submit sends the form through editApi. Both network calls show a progress
 * dialog first and hide it in every callback. When the server returns a status of 1, both pass its
 * message to the shared DialogReturnInterface.
 */
package brarivio.com.brarivio.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.crewexpensesalarybean.Datum;
import brarivio.com.brarivio.companyModulesActivty.CrewMemberExpenseHistory;
import brarivio.com.brarivio.interfaces.CrewExpensePaidInterface;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.ramson.FoldingCell;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Company Modules:
 * Crew Expense Salary adapter
 */
public class CrewExpenseSalaryAdapter  extends RecyclerView.Adapter<CrewExpenseSalaryAdapter.ViewHolder>  {
    //constants of Crew Expense Salary adapter
    private static final String TAG="CrewExpenseSalaryAdapte";
    //activity
    private AppCompatActivity mActivity;
    //arraylist
    private ArrayList<Datum> arrayList;
    /**
     * One flag for the whole adapter, not one per row: the last downLL or editLL click in any row
     * decides its value.
     */
    private boolean isDetail=false;
    /**
     * Shown unchanged in every row's currencyTV; each Datum carries no currency of its own.
     */
    private String currency="";
    //interface
    private CrewExpensePaidInterface mCrewExpensePaidInterface;
    private DialogReturnInterface mDialogInterface;
    /**
     * Forwarded as the "date" extra whenever a row opens the expense history screen.
     */
    private String time="";

    /**
     * The list is kept by reference, not copied. Changes the caller makes to it show up in
     * getItemCount and later binds, but only once the adapter is notified.
     */
    public CrewExpenseSalaryAdapter(AppCompatActivity mActivity, ArrayList<Datum> arrayList, String currency,
                                    DialogReturnInterface mDialogInterface,CrewExpensePaidInterface mCrewExpensePaidInterface,
                                    String time) {
        this.mActivity=mActivity;
        this.arrayList=arrayList;
        this.currency=currency;
        this.mDialogInterface=mDialogInterface;
        this.mCrewExpensePaidInterface=mCrewExpensePaidInterface;
        this.time=time;
    }

    @Override
    public CrewExpenseSalaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the item use the parent's layout
        // params, while RecyclerView attaches the view itself.
        View view= LayoutInflater.from(mActivity).inflate(R.layout.item_crewexpense,parent,false);

        return new CrewExpenseSalaryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CrewExpenseSalaryAdapter.ViewHolder holder, int position) {
        holder.nameTV.setText( arrayList.get(position).getName());
        holder.rankTV.setText( arrayList.get(position).getRank());
        holder.nationalityTV.setText( arrayList.get(position).getNationality());

        // Both panels are hidden on every bind, so a recycled holder does not keep a panel that
        // was opened for an earlier row.
        holder.detailLL.setVisibility(View.GONE);
        holder.editExpenseLL.setVisibility(View.GONE);
        // The display views and the edit fields are filled from the same Datum, so the form starts
        // from the stored values. Edits are never copied back to the Datum, so unsaved text is
        // overwritten whenever the holder is bound again.
        holder.nameDTV.setText( arrayList.get(position).getName());
        holder.rankDTV.setText( arrayList.get(position).getRank());
        holder.signedoffTV.setText( arrayList.get(position).getSignedOffDate());
        holder.signedInTV.setText( arrayList.get(position).getSignIn());
        holder.noOfDaysTV.setText( arrayList.get(position).getDaysOfService());
        holder.nationalityDTV.setText( arrayList.get(position).getNationality());
        holder.salaryTV.setText( arrayList.get(position).getMonthlySalary());
        holder.currencyTV.setText(currency);
        holder.paidTV.setText( arrayList.get(position).getPaid());
        holder.previousTV.setText( arrayList.get(position).getPreviousBalance());
        holder.liveTV.setText( arrayList.get(position).getBalance());
        holder.deductionTV.setText( arrayList.get(position).getOtherDeductions());
        holder.bonusTV.setText( arrayList.get(position).getOvertime());
        holder.rankSET.setText( arrayList.get(position).getRank());
        holder.nameSET.setText( arrayList.get(position).getName());
        holder.montlySalarySET.setText( arrayList.get(position).getMonthlySalary());
        holder.signedInDateET.setText( arrayList.get(position).getSignIn());
        holder.previousBalanceET.setText( arrayList.get(position).getPreviousBalance());
        holder.noOfDaysET.setText( arrayList.get(position).getDaysOfService());
        holder.advancePaymentET.setText( arrayList.get(position).getAdvancePayment());
        holder.otherDeductionsET.setText( arrayList.get(position).getOtherDeductions());
        holder.overtimeBonusET.setText( arrayList.get(position).getOvertime());

        // Sends the row's crewId together with the adapter-wide time string.
        holder.historyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, CrewMemberExpenseHistory.class);
                intent.putExtra("crewId",arrayList.get(position).getCrewId());
                intent.putExtra("date",time);
                mActivity.startActivity(intent);
            }
        });
        // Asks for confirmation before changing the paid status.
        holder.paidStatusRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdatePaidStatusDialog(arrayList.get(position));
            }
        });
        // editApi reads the current text of this holder's edit fields, not the Datum, so edits
        // typed into the form are what gets sent.
        holder.submitBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editApi(arrayList.get(position),holder);
            }
        });
        // Passes signedInDateET, the field editApi later sends as sign_in, to
        // Utilities.mDatePickerDialogNumer.
        holder.signInDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.mDatePickerDialogNumer(mActivity,holder.signedInDateET);
            }
        });
        // The detail panel is made visible and the edit panel hidden before the cell toggles, so
        // the cell changes with the right panel already in place.
        holder.downLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDetail=true;
                holder.detailLL.setVisibility(View.VISIBLE);
                holder.editExpenseLL.setVisibility(View.GONE);
                holder.folding_cell.toggle(false);
            }
        });
        // Tapping the open detail panel itself toggles the cell, the same as the upward buttons
        // below.
        holder.detailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.folding_cell.toggle(false);
            }
        });
        // Swaps panels without toggling the cell, so only the content of the cell changes.
        // INVISIBLE keeps detailLL's space in the layout, whereas GONE, used at bind time, does
        // not.
        holder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDetail=false;
                holder.detailLL.setVisibility(View.INVISIBLE);
                holder.editExpenseLL.setVisibility(View.VISIBLE);
            }
        });
        holder.upwardLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.folding_cell.toggle(false);
            }
        });
        holder.upwardEditExpenseLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.folding_cell.toggle(false);
            }
        });
    }
    /**
     * Back presses and outside taps are disabled, so the dialog closes only through its two
     * buttons, and each button sends a request. Yes sends paid_status "Yes" and No sends "No", so
     * choosing No is itself an update, not a cancel.
     */
    private void UpdatePaidStatusDialog(Datum datum) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A transparent window background leaves only the layout's own drawing visible.
        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView titleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button okBT = alertDialog.findViewById(R.id.okBT);
        Button cancelBT = alertDialog.findViewById(R.id.cancelBT);

        okBT.setText(mActivity.getString(R.string.yes));
        cancelBT.setText(mActivity.getString(R.string.no));

        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText("Do yo want to change to the paid status?");

        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so it is gone before the
                // progress dialog appears.
                alertDialog.dismiss();
                updatePaidStatus(datum,"No");

            }
        });

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                updatePaidStatus(datum,"Yes");

            }
        });

        alertDialog.show();
    }
    //api call to update the paid status
    private void updatePaidStatus(Datum datum,String paid_status) {
        // The progress dialog is shown before the request is built, and both callbacks hide it.
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("access_token", Constant.AccessToken);
        mJsonObject.addProperty("id", datum.getId());
        mJsonObject.addProperty("vessel_id", datum.getVesselId());
        mJsonObject.addProperty("crew_id", datum.getCrewId());
        // previous_balance is filled from getBalance(), the row's current balance, not from
        // getPreviousBalance().
        mJsonObject.addProperty("previous_balance", datum.getBalance());
        mJsonObject.addProperty("paid_status", paid_status);
        mJsonObject.addProperty("search", "");

        Call<RetroResponse> myCall = BrariVioApplication.getInstance().getRetrofitAPIClient().updatePaidStatus(mJsonObject);

        myCall.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(final Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Success requires a non-null body with status exactly 1. A non-2xx HTTP reply
                // leaves Retrofit's body() null, so it lands in the noDataFound branch, as does
                // any other status.
                if (response.body() != null && response.body().getStatus() == 1) {
                    // Hands the server message and mDialogInterface to showReturnDialog, so the
                    // screen that supplied the interface reacts to the result.
                    AlertDialogManager.showReturnDialog(mActivity, response.body().getMessage(), mDialogInterface);
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, mActivity.getString(R.string.noDataFound));
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // On a transport failure this call only prints the stack trace and hides the
                // progress dialog; no message is shown, unlike editApi's failure path.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
    }
    //edit crew expenses api
    private void editApi(Datum datum, ViewHolder holder) {
        AlertDialogManager.showProgressDialog(mActivity);
        // The ids come from the Datum, and every amount and date comes from the holder's fields as
        // raw strings. There is no parsing or checking here, so an empty overtime field is sent as
        // "".
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("access_token", Constant.AccessToken);
        mJsonObject.addProperty("id", datum.getId());
        mJsonObject.addProperty("vessel_id", datum.getVesselId());
        mJsonObject.addProperty("crew_id", datum.getCrewId());
        mJsonObject.addProperty("sign_in", holder.signedInDateET.getText().toString());
        mJsonObject.addProperty("days_of_service", holder.noOfDaysET.getText().toString());
        mJsonObject.addProperty("monthly_salary", holder.montlySalarySET.getText().toString());
        mJsonObject.addProperty("previous_balance", holder.previousBalanceET.getText().toString());
        mJsonObject.addProperty("other_deductions", holder.otherDeductionsET.getText().toString());
        mJsonObject.addProperty("advance_payment", holder.advancePaymentET.getText().toString());
        mJsonObject.addProperty("overtime", holder.overtimeBonusET.getText().toString());
        // remarks is always sent empty from this screen.
        mJsonObject.addProperty("remarks", "");

        Call<RetroResponse> myCall = BrariVioApplication.getInstance().getRetrofitAPIClient().editCrewExpenses(mJsonObject);

        myCall.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(final Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Uses the same success rule as updatePaidStatus: a non-null body with status 1.
                if (response.body() != null && response.body().getStatus() == 1) {
                    AlertDialogManager.showReturnDialog(mActivity, response.body().getMessage(), mDialogInterface);
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, mActivity.getString(R.string.noDataFound));
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // Unlike updatePaidStatus, a failed call here tells the user to retry after the
                // progress dialog is hidden.
                AlertDialogManager.showAlertDialog(mActivity, "Unable to save the changes. Please try again.");
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per Datum in the shared list.
        return arrayList.size();
    }


    /**
     * Looks up every view once, when the holder is created. The EditText fields make up the edit
     * form, the TextView fields the display, and submitBT is a TextView used as the submit button.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        EditText nameSET;
        EditText rankSET;
        EditText montlySalarySET;
        EditText signedInDateET;
        EditText previousBalanceET;
        EditText noOfDaysET;
        EditText advancePaymentET;
        EditText otherDeductionsET;
        EditText overtimeBonusET;
        TextView submitBT;
        RelativeLayout signInDateRl;
        TextView nameDTV;
        TextView rankDTV;
        TextView signedoffTV;
        TextView signedInTV;
        TextView noOfDaysTV;
        TextView nationalityDTV;
        TextView salaryTV;
        TextView currencyTV;
        TextView paidTV;
        TextView previousTV;
        TextView liveTV;
        TextView deductionTV;
        TextView bonusTV;
        TextView nameTV;
        TextView rankTV;
        TextView nationalityTV;
        LinearLayout downLL;
        LinearLayout detailLL;
       FoldingCell folding_cell;
        LinearLayout upwardLL;
        LinearLayout editExpenseLL;
        LinearLayout upwardEditExpenseLL;
        LinearLayout editLL;
        RelativeLayout paidStatusRL;
        LinearLayout historyLL;
        public ViewHolder(View view) {
            super(view);
            nameSET=view.findViewById(R.id.nameSET);
            rankSET=view.findViewById(R.id.rankSET);
            montlySalarySET=view.findViewById(R.id.montlySalarySET);
            signedInDateET=view.findViewById(R.id.signedInDateET);
            previousBalanceET=view.findViewById(R.id.previousBalanceET);
            noOfDaysET=view.findViewById(R.id.noOfDaysET);
            advancePaymentET=view.findViewById(R.id.advancePaymentET);
            otherDeductionsET=view.findViewById(R.id.otherDeductionsET);
            overtimeBonusET=view.findViewById(R.id.overtimeBonusET);
            submitBT=view.findViewById(R.id.submitBT);
            signInDateRl=view.findViewById(R.id.signInDateRl);
            nameDTV=view.findViewById(R.id.nameDTV);
            rankDTV=view.findViewById(R.id.rankDTV);
            signedoffTV=view.findViewById(R.id.signedoffTV);
            signedInTV=view.findViewById(R.id.signedInTV);
            noOfDaysTV=view.findViewById(R.id.noOfDaysTV);
            nationalityDTV=view.findViewById(R.id.nationalityDTV);
            salaryTV=view.findViewById(R.id.salaryTV);
            currencyTV=view.findViewById(R.id.currencyTV);
            paidTV=view.findViewById(R.id.paidTV);
            previousTV=view.findViewById(R.id.previousTV);
            liveTV=view.findViewById(R.id.liveTV);
            deductionTV=view.findViewById(R.id.deductionTV);
            bonusTV=view.findViewById(R.id.bonusTV);
            nameTV=view.findViewById(R.id.nameTV);
            rankTV=view.findViewById(R.id.rankTV);
            nationalityTV=view.findViewById(R.id.nationalityTV);
            downLL=view.findViewById(R.id.downLL);
            detailLL=view.findViewById(R.id.detailLL);
           folding_cell=view.findViewById(R.id.folding_cell);
            upwardLL=view.findViewById(R.id.upwardLL);
            editExpenseLL=view.findViewById(R.id.editExpenseLL);
            upwardEditExpenseLL=view.findViewById(R.id.upwardEditExpenseLL);
            editLL=view.findViewById(R.id.editLL);
            paidStatusRL=view.findViewById(R.id.paidStatusRL);
            historyLL=view.findViewById(R.id.historyLL);
        }
    }
}
