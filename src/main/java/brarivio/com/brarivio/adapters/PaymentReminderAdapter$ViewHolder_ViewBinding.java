/*
 * Copies the views of one inflated payment-reminder row into the fields of
 * PaymentReminderAdapter.ViewHolder and clears them on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by its name and runs its constructor.
 */
package brarivio.com.brarivio.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class PaymentReminderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentReminderAdapter.ViewHolder target;

  public PaymentReminderAdapter$ViewHolder_ViewBinding(PaymentReminderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; if the id is absent,
    // ButterKnife throws and names the quoted field in the message.
    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemCompanyTV = Utils.findRequiredViewAsType(source, R.id.itemCompanyTV, "field 'itemCompanyTV'", TextViewBold.class);
    target.itemInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.itemInvoiceNumber, "field 'itemInvoiceNumber'", TextViewRegular.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PaymentReminderAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null; nulling the fields releases the row's
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageIV = null;
    target.itemCompanyTV = null;
    target.itemInvoiceNumber = null;
    target.itemCardView = null;
    target.itemCheckCB = null;
  }
}
