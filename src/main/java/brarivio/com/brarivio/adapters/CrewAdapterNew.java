/*
 * Shows crew records as expandable folding rows in a RecyclerView and routes each row action back
 * to the host activity. Rows arrive through add or updateList and are read by position in
 * onBindViewHolder, which fills the text fields and attaches every listener. Checkbox picks build
 * up crew ids in a shared list that is pushed to CrewMailDataInterface after each change. A
 * sign-on or sign-off submission goes from valid to a SignInOff object, then to a confirm dialog
 * in showDialog, and then to the Retrofit call in goActive, whose success dialog reports back
 * through DialogReturnInterface. Delete goes out through SetRedirection, while view and edit start
 * activities for a result.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailsCrewActivity;
import brarivio.com.brarivio.activities.EditCrewActivity;
import brarivio.com.brarivio.beans.CrewModel;
import brarivio.com.brarivio.beans.signin_off_crew.SignInOff;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.CrewMailDataInterface;
import brarivio.com.brarivio.interfaces.CrewStatusInterface;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.SetRedirection;
import brarivio.com.brarivio.ramson.FoldingCell;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrewAdapterNew extends RecyclerView.Adapter<CrewAdapterNew.ViewHolder> {
    private static final String TAG = CrewAdapterNew.class.getSimpleName();

    /**
     * Host used for inflating dialogs, reading resources and preferences, and starting activities;
     * results of the started activities come back to this activity.
     */
    private Activity mActivity;
    /**
     * Rows in display order. add and clear change it in place, while updateList swaps in the
     * caller's own list.
     */
    private ArrayList<CrewModel> modelArrayList;
    /**
     * Crew ids whose checkbox is currently checked. add and clear empty it, and the whole list is
     * handed to the mail callback after every toggle.
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();
    private CrewMailDataInterface crewMailDataInterface;
    private CrewStatusInterface crewStatusInterface;
    private SetRedirection mAdapterCallBack;
    private DialogReturnInterface mDialogReturnCallBack;

    /**
     * The adapter starts with an empty list, so it shows nothing until add or updateList is
     * called.
     */
    public CrewAdapterNew(Activity mActivity, CrewMailDataInterface crewMailDataInterface, CrewStatusInterface crewStatusInterface,SetRedirection mAdapterCallBack,DialogReturnInterface mDialogReturnCallBack) {
        this.mActivity = mActivity;
        this.modelArrayList = new ArrayList<>();
        this.crewMailDataInterface=crewMailDataInterface;
        this.crewStatusInterface=crewStatusInterface;
        this.mAdapterCallBack=mAdapterCallBack;
        this.mDialogReturnCallBack=mDialogReturnCallBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it gives the row the parent's layout
        // params, and RecyclerView then attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemcrew_newfoldingcell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The position and model are captured as finals by every listener below, so each click
        // acts on the row that was bound here.
        final CrewModel model = modelArrayList.get(position);

        // The name is written to the header, the edit field and the sign form, so all three stay
        // in step with one model.
        holder.nameTV.setText(model.getName());
        holder.nameSET.setText(model.getName());
        holder.crewNameTV.setText(model.getName());
        holder.rankSET.setText(model.getRank());
        holder.montlySalarySET.setText(model.getSalary());
        holder.previousMonthBalanceET.setText(model.getPreviousMonthBalance());
        holder.nationalityTV.setText(model.getNationality());
        holder.crewNoTV.setText(model.getCrew_no());
        holder.dtNoTV.setText(model.getTourist_p_num());
        holder.dtIssueTV.setText(model.getTourist_p_issue_date());
        holder.dtExpiryTV.setText(model.getTourist_p_expiry_date());
        holder.dtReminderTV.setText(model.getTourist_p_reminder());

        holder.dpJoinOfPlaceTV.setText(model.getPlace_of_join());
        holder.dpRankTV.setText(model.getRank());
        holder.dpDobTV.setText(model.getDate_of_birth());
        holder.dpJoinDateTV.setText(model.getJoin_date());

        holder.dsNoTV.setText(model.getSeaman_p_num());
        holder.dsIssueTV.setText(model.getSeaman_p_issue_date());
        holder.dsExpiryTV.setText(model.getSeaman_p_expiry_date());
        holder.dsReminderTV.setText(model.getSeaman_p_reminder());

        // The same folding cell holds both the detail panel and the sign panel. This handler shows
        // the details and hides the sign form before toggling, and activeRL does the reverse.
        holder.downLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.signedoffLL.setVisibility(View.GONE);
                holder.detailLL.setVisibility(View.VISIBLE);
                holder.folding_cell.toggle(false);
            }
        });

        holder.detailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.folding_cell.toggle(false);
            }
        });

        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the action key "delete" and the crew id as an int. Integer.parseInt throws
                // NumberFormatException unless the id is plain decimal text.
                mAdapterCallBack.setRedirect("delete",Integer.parseInt(model.getCrew_id()));
            }
        });

        holder.signInDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes the chosen date into the edit text. These two date fields are
                // the first two checks in valid.
                Utilities.mDatePickerDialogNumer(mActivity, holder.signedInDateET);
            }
        });

        holder.signOffDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.mDatePickerDialogNumer(mActivity, holder.signedoffDateET);
            }
        });

        holder.upwardSignedLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.folding_cell.toggle(false);
            }
        });

        holder.upwardLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.folding_cell.toggle(false);
            }
        });

        holder.viewLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Opens the details screen with request code 103. The "vessel_name" extra carries
                // model.getName().
                Intent intent= new Intent(mActivity, DetailsCrewActivity.class);
                intent.putExtra("vessel_id",model.getVessel_id());
                intent.putExtra("vessel_name",model.getName());
                intent.putExtra("detail_id",model.getCrew_id());
                intent.putExtra("notification","false");
                mActivity.startActivityForResult(intent,103);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        holder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(mActivity, EditCrewActivity.class);
                // Passes the whole model as the "MODEL" extra, which needs CrewModel to be
                // Serializable or Parcelable for this putExtra overload to apply.
                intent.putExtra("MODEL",model);
                intent.putExtra("from","adapter");
                mActivity.startActivityForResult(intent,103);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });



        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same screen as the view action, but with an extra "from" value and request code
                // 102, so the host can tell which one started it.
                Intent intent= new Intent(mActivity, DetailsCrewActivity.class);
                intent.putExtra("vessel_id",model.getVessel_id());
                intent.putExtra("vessel_name",model.getName());
                intent.putExtra("detail_id",model.getCrew_id());
                intent.putExtra("notification","false");
                intent.putExtra("from","adapter");
                mActivity.startActivityForResult(intent,102);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        // Detach the old listener before resetting the recycled views' state
        holder.itemCheckCB.setOnCheckedChangeListener(null);
        holder.activeCB.setBackground(mActivity.getResources().getDrawable(R.drawable.goofflinecrew));
        // A recycled holder may still show another row's check, so the state is rebuilt from the
        // selected ids. The listener was detached first, so this setChecked does not reach the
        // mail callback.
        holder.itemCheckCB.setChecked(mSelectedArrayList.contains(model.getCrew_id()));
        holder.itemCheckCB.setBackground(mActivity.getDrawable(holder.itemCheckCB.isChecked() ? R.drawable.icon_certificate_check : R.drawable.icon_certifiacte_uncheck));
        holder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isActive) {
                // Checking adds the id and unchecking removes the first equal id, and either way
                // the full list is re-sent. For example, checking ids "5" and then "9" sends ["5"]
                // and then ["5","9"], and unchecking "5" afterwards sends ["9"].
                if (isActive) {
                    holder.itemCheckCB.setBackground(mActivity.getDrawable(R.drawable.icon_certificate_check));
                    model.setSelected(true);
                    // Writes the same model object back into its slot, so the selected flag is
                    // stored on the object held in the list.
                    modelArrayList.set(position, model);
                    mSelectedArrayList.add(model.getCrew_id());
                    crewMailDataInterface.getSelectedMailData(mSelectedArrayList);
                } else {
                    holder.itemCheckCB.setBackground(mActivity.getDrawable(R.drawable.icon_certifiacte_uncheck));
                    model.setSelected(false);
                    modelArrayList.set(position, model);
                    mSelectedArrayList.remove(model.getCrew_id());
                    crewMailDataInterface.getSelectedMailData(mSelectedArrayList);
                }
            }
        });


        holder.submitBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When valid returns false it has already shown its alert, so nothing is built or
                // sent.
                if(valid(holder)) {

                    SignInOff signInOff = new SignInOff();
                    signInOff.setCrewId(model.getCrew_id());
                    // Only the sign-in date field's text goes into the request date.
                    signInOff.setDate(holder.signedInDateET.getText().toString());

                    // Blank amounts are sent as "0", so a blank overtime field sends "0". valid
                    // already rejects a blank previous balance or advance payment, so in practice
                    // only deductions and overtime reach the "0" branch.
                    if (holder.previousBalanceET.getText().toString().equalsIgnoreCase("")) {
                        signInOff.setPreviousBalance("0");
                    } else {
                        signInOff.setPreviousBalance(holder.previousBalanceET.getText().toString());
                    }

                    if (holder.advancePaymentET.getText().toString().equalsIgnoreCase("")) {
                        signInOff.setAdvanceBalance("0");
                    } else {
                        signInOff.setAdvanceBalance(holder.advancePaymentET.getText().toString());
                    }

                    if (holder.otherDeductionsET.getText().toString().equalsIgnoreCase("")) {
                        signInOff.setOtherDeduction("0");
                    } else {
                        signInOff.setOtherDeduction(holder.otherDeductionsET.getText().toString());
                    }

                    if (holder.overtimeBonusET.getText().toString().equalsIgnoreCase("")) {
                        signInOff.setOverTime("0");
                    } else {
                        signInOff.setOverTime(holder.overtimeBonusET.getText().toString());
                    }

                    // This is sent as typed. valid() has limited it to a non-empty, non-zero
                    // integer of at most 30.
                    signInOff.setDaysOfService(holder.noOfDaysET.getText().toString());
                    signInOff.setVesselId(model.getVessel_id());


                    // The direction comes from the button label set by the activeRL handler. The
                    // signOff label sends resigned "1" with the offline prompt, and any other
                    // label sends "0" with the active prompt. The label is compared
                    // case-insensitively with the string resource.
                    if (holder.submitBT.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.signOff))) {
                        signInOff.setResignedId("1");
                        showDialog(mActivity, mActivity.getString(R.string.areyouwanttomakecrewoffline), model.getResigned(), signInOff);

                    } else {
                        signInOff.setResignedId("0");
                        showDialog(mActivity, mActivity.getString(R.string.areyouwanttomakecrewactive), model.getResigned(), signInOff);

                    }


                }

            }
        });

        // Opens the sign panel in place of the details. The button label is chosen from the
        // model's resigned flag, so a crew member with resigned "1" gets signOn, and submitting
        // from that label sends "0".
        holder.activeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.detailLL.setVisibility(View.GONE);
                holder.signedoffLL.setVisibility(View.VISIBLE);
                holder.folding_cell.toggle(false);

                if (model.getResigned().equalsIgnoreCase("1")) {
                    holder.submitBT.setText(mActivity.getString(R.string.signOn));
                }else{
                    holder.submitBT.setText(mActivity.getString(R.string.signOff));
                }
            }
        });

        // getResigned must not be null here or in the activeRL handler, because equalsIgnoreCase
        // is called on it. "1" selects the goactivecrew background with crew_icon, and any other
        // value selects goofflinecrew with crew_icon_active.
        if (model.getResigned().equalsIgnoreCase("1")) {
            holder.activeCB.setBackground(mActivity.getDrawable(R.drawable.goactivecrew));
            holder.itemImageIV.setImageResource(R.drawable.crew_icon);

        } else {
            holder.activeCB.setBackground(mActivity.getDrawable(R.drawable.goofflinecrew));
            holder.itemImageIV.setImageResource(R.drawable.crew_icon_active);

        }


        // The role is read from preferences with "" as the default and compared
        // case-insensitively. The roles "User", "internal" and "SuperUser" all hide the status
        // controls, and for any other role this method leaves their visibility unchanged.
        if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("User")){
            holder.activeCB.setVisibility(View.INVISIBLE);
            holder.activeRL.setVisibility(View.INVISIBLE);
        }else if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("internal")){
            holder.activeCB.setVisibility(View.INVISIBLE);
            holder.activeRL.setVisibility(View.INVISIBLE);
        }else if(BrariVioPreference.readString(mActivity,"user_role","").equalsIgnoreCase("SuperUser")){
            holder.activeCB.setVisibility(View.INVISIBLE);
            holder.activeRL.setVisibility(View.INVISIBLE);
        }





    }

    /**
     * Checks run in order and only the first failure is shown. Both dates are required. Days must
     * be present, not zero, and at most 30. Integer.parseInt throws on non-integer text. Previous
     * balance and advance payment are required, while deductions and overtime are optional.
     */
    private boolean valid(ViewHolder holder){
        if(holder.signedInDateET.getText().toString().equalsIgnoreCase("")){
            AlertDialogManager.showAlertDialog(mActivity,mActivity.getString(R.string.pleaseSelectSignDate));
            return false;
        }else if(holder.signedoffDateET.getText().toString().equalsIgnoreCase("")){
            AlertDialogManager.showAlertDialog(mActivity,mActivity.getString(R.string.pleaseSelectSignedOffDate));
            return false;
        }else if(holder.noOfDaysET.getText().toString().equalsIgnoreCase("")){
            AlertDialogManager.showAlertDialog(mActivity,mActivity.getString(R.string.pleaseEnterNoOfDays));
            return false;
        }else if(Integer.parseInt(holder.noOfDaysET.getText().toString())==0){
            AlertDialogManager.showAlertDialog(mActivity,mActivity.getString(R.string.pleaseEnterValidNoOfDays));
            return false;
        }else if(Integer.parseInt(holder.noOfDaysET.getText().toString())>30){
            AlertDialogManager.showAlertDialog(mActivity,mActivity.getString(R.string.shouldBeLessThan30));
            return false;
        }else if(holder.previousBalanceET.getText().toString().equalsIgnoreCase("")){
            AlertDialogManager.showAlertDialog(mActivity,mActivity.getString(R.string.pleaseEnterPreviousBalance));
            return false;
        }else if(holder.advancePaymentET.getText().toString().equalsIgnoreCase("")){
            AlertDialogManager.showAlertDialog(mActivity,mActivity.getString(R.string.pleaseEnterAdvanceBalance));
            return false;
        }else {
            return true;
        }
    }

    /**
     * Replaces the contents of the current list in place, drops all selections and redraws every
     * row.
     */
    public void add(ArrayList<CrewModel> crewModels){
        modelArrayList.clear();
        mSelectedArrayList.clear();
        modelArrayList.addAll(crewModels);
        notifyDataSetChanged();

    }

    /**
     * The size is captured before clearing because it is 0 afterwards. For example, with 4 rows
     * this calls notifyItemRangeRemoved(0, 4). An empty list sends no notification, but the
     * selections are still cleared.
     */
    public void clear() {
        mSelectedArrayList.clear();
        if (modelArrayList.size() > 0) {
            int size = modelArrayList.size();
            modelArrayList.clear();
            notifyItemRangeRemoved(0, size);
        }
    }


    /**
     * Keeps the caller's list object itself rather than a copy, so later checkbox updates and
     * calls to add or clear change that same list. The selected ids are kept.
     */
    public void updateList(ArrayList<CrewModel> crewModels){
        this.modelArrayList=crewModels;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Reports 0 for a null list, which updateList can store.
        return modelArrayList == null ? 0 : modelArrayList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the annotated fields from the row view, and every id listed here must exist in the row
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemImageIV)
        ImageView itemImageIV;
        @BindView(R.id.nameTV)
        TextViewBold nameTV;
        @BindView(R.id.crewNoTV)
        TextViewRegular crewNoTV;
        @BindView(R.id.itemCheckCB)
        CheckBox itemCheckCB;
        @BindView(R.id.itemLL)
        LinearLayout itemLL;
        @BindView(R.id.activeRL)
        RelativeLayout activeRL;
        @BindView(R.id.activeCB)
        CheckBox activeCB;
        @BindView(R.id.folding_cell)
        FoldingCell folding_cell;
        @BindView(R.id.downLL)
        LinearLayout downLL;
        @BindView(R.id.detailLL)
        LinearLayout detailLL;
        @BindView(R.id.signedoffLL)
        LinearLayout signedoffLL;
        @BindView(R.id.upwardLL)
        LinearLayout upwardLL;
        @BindView(R.id.editLL)
        LinearLayout editLL;
        @BindView(R.id.viewLL)
        LinearLayout viewLL;
        @BindView(R.id.deleteLL)
        LinearLayout deleteLL;
        @BindView(R.id.dtReminderTV)
        TextView dtReminderTV;
        @BindView(R.id.dtExpiryTV)
        TextView dtExpiryTV;
        @BindView(R.id.dtIssueTV)
        TextView dtIssueTV;
        @BindView(R.id.dtNoTV)
        TextView dtNoTV;
        @BindView(R.id.dpDobTV)
        TextView dpDobTV;
        @BindView(R.id.dpRankTV)
        TextView dpRankTV;
        @BindView(R.id.dpJoinDateTV)
        TextView dpJoinDateTV;
        @BindView(R.id.dpJoinOfPlaceTV)
        TextView dpJoinOfPlaceTV;
        @BindView(R.id.dsNoTV)
        TextView dsNoTV;
        @BindView(R.id.dsIssueTV)
        TextView dsIssueTV;
        @BindView(R.id.dsExpiryTV)
        TextView dsExpiryTV;
        @BindView(R.id.dsReminderTV)
        TextView dsReminderTV;
        @BindView(R.id.nationalityTV)
        TextView nationalityTV;
        @BindView(R.id.upwardSignedLL)
        LinearLayout upwardSignedLL;
        @BindView(R.id.submitBT)
        TextView submitBT;
        @BindView(R.id.nameSET)
        EditText nameSET;
        @BindView(R.id.rankSET)
        EditText rankSET;
        @BindView(R.id.montlySalarySET)
        EditText montlySalarySET;
        @BindView(R.id.signInDateRl)
        RelativeLayout signInDateRl;
        @BindView(R.id.signOffDateRl)
        RelativeLayout signOffDateRl;
        @BindView(R.id.signedoffDateET)
        EditText signedoffDateET;
        @BindView(R.id.signedInDateET)
        EditText signedInDateET;
        @BindView(R.id.crewNameTV)
        TextView crewNameTV;
        @BindView(R.id.noOfDaysET)
        EditText noOfDaysET;
        @BindView(R.id.previousBalanceET)
        EditText previousBalanceET;
        @BindView(R.id.advancePaymentET)
        EditText advancePaymentET;
        @BindView(R.id.otherDeductionsET)
        EditText otherDeductionsET;
        @BindView(R.id.overtimeBonusET)
        EditText overtimeBonusET;
        @BindView(R.id.previousMonthBalanceET)
        EditText previousMonthBalanceET;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a yes/no dialog that only its buttons can close, because back and outside touches are
     * disabled. OK dismisses the dialog and then sends the request, while cancel only dismisses.
     */
    private void showDialog(final Activity activity, String msg, final String active_status, final SignInOff signInOff) {
        final Dialog alertDialog = new Dialog(activity, R.style.updownDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button cancelBT = (Button) alertDialog.findViewById(R.id.cancelBT);
        Button okBT = (Button) alertDialog.findViewById(R.id.okBT);

        txtTitleTV.setText(activity.getString(R.string.app_name));
        txtMessageTV.setText(msg);

        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                goActive(signInOff);
            }
        });
        alertDialog.show();
    }

    /**
     * Shows a progress dialog, builds the JSON body from the SignInOff fields and enqueues the
     * call asynchronously. Retrofit delivers the callbacks on the Android main thread, which is
     * where both branches hide the progress dialog and show their result.
     */
    private void goActive(final SignInOff signInOff){

        AlertDialogManager.showProgressDialog(mActivity);

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("vessel_id", signInOff.getVesselId());
        // The token is read from the static Constant field at call time, so it is the value held
        // when the request is built.
        jsonObject.addProperty("access_token", Constant.AccessToken);
        jsonObject.addProperty("date", signInOff.getDate());
        jsonObject.addProperty("days_of_service", signInOff.getDaysOfService());
        jsonObject.addProperty("previous_balance", signInOff.getPreviousBalance());
        jsonObject.addProperty("advance_payment", signInOff.getAdvanceBalance());
        jsonObject.addProperty("other_deductions", signInOff.getOtherDeduction());
        jsonObject.addProperty("overtime", signInOff.getOverTime());
        jsonObject.addProperty("crew_id", signInOff.getCrewId());
        jsonObject.addProperty("resigned", signInOff.getResignedId());
        // The remarks field is always sent as an empty string.
        jsonObject.addProperty("remarks","");


        BrariVioApplication.getInstance().getRetrofitAPIClient().setSignInOffCrew(jsonObject).enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();

                // Success needs a non-null body with status 1, and then the server message is
                // shown with the return callback. A null body, as Retrofit gives for non-2xx
                // responses, or any other status gets the noDataFound alert instead.
                if(response.body()!=null && response.body().getStatus()==1){
                    AlertDialogManager.showReturnDialog(mActivity,response.body().getMessage(),mDialogReturnCallBack);
                }else{
                    AlertDialogManager.showAlertDialog(mActivity,mActivity.getString(R.string.noDataFound));
                }

            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // A network failure logs, hides the progress dialog and shows the no-data alert.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity,mActivity.getString(R.string.noDataFound));
            }
        });
    }

}
