/*
 * Binds every view field of a CrewAdapterNew.ViewHolder to the view with the matching id inside
 * one row's root view, and clears those fields again on unbind. The constructor looks up each id
 * with Utils.findRequiredViewAsType, so the row layout must contain all of these ids with
 * compatible widget types or binding throws. The holder reference is kept only so that unbind can
 * find the fields, and unbind works once: it drops that reference before nulling the fields, and
 * any later call throws IllegalStateException.
 */
package brarivio.com.brarivio.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.ramson.FoldingCell;

public class CrewAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private CrewAdapterNew.ViewHolder target;

  @UiThread
  public CrewAdapterNew$ViewHolder_ViewBinding(CrewAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    // The layout must declare these ids with the custom font classes (or subclasses of them),
    // because the requested type is checked before the view is assigned.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextViewBold.class);
    target.crewNoTV = Utils.findRequiredViewAsType(source, R.id.crewNoTV, "field 'crewNoTV'", TextViewRegular.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.itemLL, "field 'itemLL'", LinearLayout.class);
    target.activeRL = Utils.findRequiredViewAsType(source, R.id.activeRL, "field 'activeRL'", RelativeLayout.class);
    target.activeCB = Utils.findRequiredViewAsType(source, R.id.activeCB, "field 'activeCB'", CheckBox.class);
    // The folding container must be a FoldingCell in the layout, since the adapter calls toggle on
    // it directly.
    target.folding_cell = Utils.findRequiredViewAsType(source, R.id.folding_cell, "field 'folding_cell'", FoldingCell.class);
    target.downLL = Utils.findRequiredViewAsType(source, R.id.downLL, "field 'downLL'", LinearLayout.class);
    target.detailLL = Utils.findRequiredViewAsType(source, R.id.detailLL, "field 'detailLL'", LinearLayout.class);
    target.signedoffLL = Utils.findRequiredViewAsType(source, R.id.signedoffLL, "field 'signedoffLL'", LinearLayout.class);
    target.upwardLL = Utils.findRequiredViewAsType(source, R.id.upwardLL, "field 'upwardLL'", LinearLayout.class);
    target.editLL = Utils.findRequiredViewAsType(source, R.id.editLL, "field 'editLL'", LinearLayout.class);
    target.viewLL = Utils.findRequiredViewAsType(source, R.id.viewLL, "field 'viewLL'", LinearLayout.class);
    target.deleteLL = Utils.findRequiredViewAsType(source, R.id.deleteLL, "field 'deleteLL'", LinearLayout.class);
    target.dtReminderTV = Utils.findRequiredViewAsType(source, R.id.dtReminderTV, "field 'dtReminderTV'", TextView.class);
    target.dtExpiryTV = Utils.findRequiredViewAsType(source, R.id.dtExpiryTV, "field 'dtExpiryTV'", TextView.class);
    target.dtIssueTV = Utils.findRequiredViewAsType(source, R.id.dtIssueTV, "field 'dtIssueTV'", TextView.class);
    target.dtNoTV = Utils.findRequiredViewAsType(source, R.id.dtNoTV, "field 'dtNoTV'", TextView.class);
    target.dpDobTV = Utils.findRequiredViewAsType(source, R.id.dpDobTV, "field 'dpDobTV'", TextView.class);
    target.dpRankTV = Utils.findRequiredViewAsType(source, R.id.dpRankTV, "field 'dpRankTV'", TextView.class);
    target.dpJoinDateTV = Utils.findRequiredViewAsType(source, R.id.dpJoinDateTV, "field 'dpJoinDateTV'", TextView.class);
    target.dpJoinOfPlaceTV = Utils.findRequiredViewAsType(source, R.id.dpJoinOfPlaceTV, "field 'dpJoinOfPlaceTV'", TextView.class);
    target.dsNoTV = Utils.findRequiredViewAsType(source, R.id.dsNoTV, "field 'dsNoTV'", TextView.class);
    target.dsIssueTV = Utils.findRequiredViewAsType(source, R.id.dsIssueTV, "field 'dsIssueTV'", TextView.class);
    target.dsExpiryTV = Utils.findRequiredViewAsType(source, R.id.dsExpiryTV, "field 'dsExpiryTV'", TextView.class);
    target.dsReminderTV = Utils.findRequiredViewAsType(source, R.id.dsReminderTV, "field 'dsReminderTV'", TextView.class);
    target.nationalityTV = Utils.findRequiredViewAsType(source, R.id.nationalityTV, "field 'nationalityTV'", TextView.class);
    target.upwardSignedLL = Utils.findRequiredViewAsType(source, R.id.upwardSignedLL, "field 'upwardSignedLL'", LinearLayout.class);
    // Typed as a plain TextView, so any TextView subclass in the layout, including a Button,
    // satisfies the check.
    target.submitBT = Utils.findRequiredViewAsType(source, R.id.submitBT, "field 'submitBT'", TextView.class);
    target.nameSET = Utils.findRequiredViewAsType(source, R.id.nameSET, "field 'nameSET'", EditText.class);
    target.rankSET = Utils.findRequiredViewAsType(source, R.id.rankSET, "field 'rankSET'", EditText.class);
    target.montlySalarySET = Utils.findRequiredViewAsType(source, R.id.montlySalarySET, "field 'montlySalarySET'", EditText.class);
    target.signInDateRl = Utils.findRequiredViewAsType(source, R.id.signInDateRl, "field 'signInDateRl'", RelativeLayout.class);
    target.signOffDateRl = Utils.findRequiredViewAsType(source, R.id.signOffDateRl, "field 'signOffDateRl'", RelativeLayout.class);
    target.signedoffDateET = Utils.findRequiredViewAsType(source, R.id.signedoffDateET, "field 'signedoffDateET'", EditText.class);
    target.signedInDateET = Utils.findRequiredViewAsType(source, R.id.signedInDateET, "field 'signedInDateET'", EditText.class);
    target.crewNameTV = Utils.findRequiredViewAsType(source, R.id.crewNameTV, "field 'crewNameTV'", TextView.class);
    target.noOfDaysET = Utils.findRequiredViewAsType(source, R.id.noOfDaysET, "field 'noOfDaysET'", EditText.class);
    target.previousBalanceET = Utils.findRequiredViewAsType(source, R.id.previousBalanceET, "field 'previousBalanceET'", EditText.class);
    target.advancePaymentET = Utils.findRequiredViewAsType(source, R.id.advancePaymentET, "field 'advancePaymentET'", EditText.class);
    target.otherDeductionsET = Utils.findRequiredViewAsType(source, R.id.otherDeductionsET, "field 'otherDeductionsET'", EditText.class);
    target.overtimeBonusET = Utils.findRequiredViewAsType(source, R.id.overtimeBonusET, "field 'overtimeBonusET'", EditText.class);
    target.previousMonthBalanceET = Utils.findRequiredViewAsType(source, R.id.previousMonthBalanceET, "field 'previousMonthBalanceET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrewAdapterNew.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the holder is null, so the holder drops its references
    // to the row's views, and any listener that still reads these fields would get a
    // NullPointerException.
    target.itemImageIV = null;
    target.nameTV = null;
    target.crewNoTV = null;
    target.itemCheckCB = null;
    target.itemLL = null;
    target.activeRL = null;
    target.activeCB = null;
    target.folding_cell = null;
    target.downLL = null;
    target.detailLL = null;
    target.signedoffLL = null;
    target.upwardLL = null;
    target.editLL = null;
    target.viewLL = null;
    target.deleteLL = null;
    target.dtReminderTV = null;
    target.dtExpiryTV = null;
    target.dtIssueTV = null;
    target.dtNoTV = null;
    target.dpDobTV = null;
    target.dpRankTV = null;
    target.dpJoinDateTV = null;
    target.dpJoinOfPlaceTV = null;
    target.dsNoTV = null;
    target.dsIssueTV = null;
    target.dsExpiryTV = null;
    target.dsReminderTV = null;
    target.nationalityTV = null;
    target.upwardSignedLL = null;
    target.submitBT = null;
    target.nameSET = null;
    target.rankSET = null;
    target.montlySalarySET = null;
    target.signInDateRl = null;
    target.signOffDateRl = null;
    target.signedoffDateET = null;
    target.signedInDateET = null;
    target.crewNameTV = null;
    target.noOfDaysET = null;
    target.previousBalanceET = null;
    target.advancePaymentET = null;
    target.otherDeductionsET = null;
    target.overtimeBonusET = null;
    target.previousMonthBalanceET = null;
  }
}
