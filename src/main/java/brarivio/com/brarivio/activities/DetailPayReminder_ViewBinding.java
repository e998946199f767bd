/*
 * Connects DetailPayReminder's annotated fields and click handler to its layout, following
 * ButterKnife's Unbinder contract. The constructor finds each required view by id, casts it to the
 * field's declared type and assigns it to the activity. backTV and editTV also get debouncing
 * listeners routed to onViewClicked, which switches on the view id. The two clickable views are
 * held in view7f0900ec and view7f0902be so unbind can remove their listeners. recylerRV and
 * nodataTV are not bound here, because the activity finds them itself with findViewById.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class DetailPayReminder_ViewBinding implements Unbinder {
  private DetailPayReminder target;

  private View view7f0900ec;

  private View view7f0902be;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public DetailPayReminder_ViewBinding(DetailPayReminder target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailPayReminder_ViewBinding(final DetailPayReminder target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the id is missing; castView then checks
    // the view against the field's type.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewBold.class);
    view7f0900ec = view;
    // Rapid repeated taps collapse into one call, so a quick double tap on back runs onBackPressed
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTV, "field 'editTV' and method 'onViewClicked'");
    target.editTV = Utils.castView(view, R.id.editTV, "field 'editTV'", TextViewBold.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields only need lookup and cast, which findRequiredViewAsType does in one step.
    target.companyNameTV = Utils.findRequiredViewAsType(source, R.id.companyNameTV, "field 'companyNameTV'", TextViewRegular.class);
    target.invoiceNoTV = Utils.findRequiredViewAsType(source, R.id.invoiceNoTV, "field 'invoiceNoTV'", TextViewRegular.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextViewRegular.class);
    target.dueDateTV = Utils.findRequiredViewAsType(source, R.id.dueDateTV, "field 'dueDateTV'", TextViewRegular.class);
    target.currencyTV = Utils.findRequiredViewAsType(source, R.id.currencyTV, "field 'currencyTV'", TextViewRegular.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextViewRegular.class);
    target.paidTV = Utils.findRequiredViewAsType(source, R.id.paidTV, "field 'paidTV'", TextViewRegular.class);
    target.remarksTV = Utils.findRequiredViewAsType(source, R.id.remarksTV, "field 'remarksTV'", TextViewRegular.class);
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.vesselNameTV, "field 'vesselNameTV'", TextView.class);
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'iconIV'", ImageView.class);
    target.transactionTypeTV = Utils.findRequiredViewAsType(source, R.id.transactionTypeTV, "field 'transactionTypeTV'", TextView.class);
    target.paidAmountTV = Utils.findRequiredViewAsType(source, R.id.paidAmountTV, "field 'paidAmountTV'", TextViewRegular.class);
    target.amountPaidLL = Utils.findRequiredViewAsType(source, R.id.amountPaidLL, "field 'amountPaidLL'", LinearLayout.class);
    target.leftAmountTV = Utils.findRequiredViewAsType(source, R.id.leftAmountTV, "field 'leftAmountTV'", TextViewRegular.class);
    target.amountLeftLL = Utils.findRequiredViewAsType(source, R.id.amountLeftLL, "field 'amountLeftLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailPayReminder target = this.target;
    // A second unbind fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.backTV = null;
    target.editTV = null;
    target.companyNameTV = null;
    target.invoiceNoTV = null;
    target.dateTV = null;
    target.dueDateTV = null;
    target.currencyTV = null;
    target.amountTV = null;
    target.paidTV = null;
    target.remarksTV = null;
    target.vesselNameTV = null;
    target.iconIV = null;
    target.transactionTypeTV = null;
    target.paidAmountTV = null;
    target.amountPaidLL = null;
    target.leftAmountTV = null;
    target.amountLeftLL = null;

    // The listeners capture target, so detaching them releases the activity from both clickable
    // views.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
  }
}
