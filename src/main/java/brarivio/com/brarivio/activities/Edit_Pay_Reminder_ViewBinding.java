/*
 * Binds the Edit_Pay_Reminder screen's views to its fields and routes clicks on eight of them to
 * the activity's single onViewClicked handler, using ButterKnife's Utils lookups. Construction
 * does every lookup and listener hookup at once, against either the activity's window decor view
 * or a root the caller supplies. Each clickable view is also kept in a private field here so that
 * unbind can later detach its listener. unbind may run only once; afterwards the activity's bound
 * fields are null and clicks no longer reach it.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.ButtonRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class Edit_Pay_Reminder_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null from construction until unbind, and a null
   * value marks a binding already released.
   */
  private Edit_Pay_Reminder target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners again.
   */
  private View view2131296380;

  private View view2131296396;

  private View view2131296391;

  private View view2131296397;

  private View view2131296393;

  private View view2131296383;

  private View view2131296504;

  /**
   * Holds transactionRL, which the activity has no field for, so this is the only reference
   * through which its listener can be cleared.
   */
  private View view2131296487;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public Edit_Pay_Reminder_ViewBinding(Edit_Pay_Reminder target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up by id under source; a missing view, or one of the wrong class, makes the
   * lookup throw, and the quoted description names the field or method that needed it.
   */
  public Edit_Pay_Reminder_ViewBinding(final Edit_Pay_Reminder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewBold.class);
    view2131296380 = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // on back or save calls onViewClicked once; every clickable view forwards to this same method,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling use the one-step typed lookup, which finds and casts in a
    // single call.
    target.invoiceET = Utils.findRequiredViewAsType(source, R.id.invoiceET, "field 'invoiceET'", EditText.class);
    target.companyEt = Utils.findRequiredViewAsType(source, R.id.companyEt, "field 'companyEt'", EditText.class);
    target.dateET = Utils.findRequiredViewAsType(source, R.id.dateET, "field 'dateET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dateRL, "field 'dateRL' and method 'onViewClicked'");
    target.dateRL = Utils.castView(view, R.id.dateRL, "field 'dateRL'", RelativeLayout.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dueDateET = Utils.findRequiredViewAsType(source, R.id.dueDateET, "field 'dueDateET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dueDateRL, "field 'dueDateRL' and method 'onViewClicked'");
    target.dueDateRL = Utils.castView(view, R.id.dueDateRL, "field 'dueDateRL'", RelativeLayout.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currencyET = Utils.findRequiredViewAsType(source, R.id.currencyET, "field 'currencyET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.currencyRL, "field 'currencyRL' and method 'onViewClicked'");
    target.currencyRL = Utils.castView(view, R.id.currencyRL, "field 'currencyRL'", RelativeLayout.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountET = Utils.findRequiredViewAsType(source, R.id.amountET, "field 'amountET'", EditText.class);
    target.paidET = Utils.findRequiredViewAsType(source, R.id.paidET, "field 'paidET'", EditText.class);
    target.amountPaidET = Utils.findRequiredViewAsType(source, R.id.amountPaidET, "field 'amountPaidET'", EditText.class);
    target.amountLeftET = Utils.findRequiredViewAsType(source, R.id.amountLeftET, "field 'amountLeftET'", EditText.class);
    target.paidLL = Utils.findRequiredViewAsType(source, R.id.paidLL, "field 'paidLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.paidRL, "field 'paidRL' and method 'onViewClicked'");
    target.paidRL = Utils.castView(view, R.id.paidRL, "field 'paidRL'", RelativeLayout.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deleteBT, "field 'deleteBT' and method 'onViewClicked'");
    target.deleteBT = Utils.castView(view, R.id.deleteBT, "field 'deleteBT'", ButtonRegular.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transactionTypeET = Utils.findRequiredViewAsType(source, R.id.transactionTypeET, "field 'transactionTypeET'", EditText.class);
    // transactionRL is only a click target, so it is looked up without a cast and stored solely in
    // the view field, for unbind.
    view = Utils.findRequiredView(source, R.id.transactionRL, "method 'onViewClicked'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Edit_Pay_Reminder target = this.target;
    // A second unbind throws here, before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view tree is no
    // longer reachable through it after unbinding.
    target.backTV = null;
    target.saveTV = null;
    target.invoiceET = null;
    target.companyEt = null;
    target.dateET = null;
    target.dateRL = null;
    target.dueDateET = null;
    target.dueDateRL = null;
    target.currencyET = null;
    target.currencyRL = null;
    target.amountET = null;
    target.paidET = null;
    target.amountPaidET = null;
    target.amountLeftET = null;
    target.paidLL = null;
    target.paidRL = null;
    target.remarksET = null;
    target.deleteBT = null;
    target.transactionTypeET = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // view reference is dropped; otherwise a view still held elsewhere would keep the activity
    // reachable.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
