/*
 * Wires the six child views of a plan or manual list row into a PlanManualsAdapter.ViewHolder and
 * later releases them. The constructor looks up each view by id in the row and stores it in the
 * holder's field. unbind clears those fields so the holder stops pointing at the views, and it may
 * run only once per binding.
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

public class PlanManualsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanManualsAdapter.ViewHolder target;

  public PlanManualsAdapter$ViewHolder_ViewBinding(PlanManualsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view has another type, and the
    // quoted field name is what that error reports.
    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemTitleNameTV = Utils.findRequiredViewAsType(source, R.id.itemTitleNameTV, "field 'itemTitleNameTV'", TextViewBold.class);
    target.itemNumberTV = Utils.findRequiredViewAsType(source, R.id.itemNumberTV, "field 'itemNumberTV'", TextViewRegular.class);
    target.itemDescriptionTV = Utils.findRequiredViewAsType(source, R.id.itemDescriptionTV, "field 'itemDescriptionTV'", TextViewRegular.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    PlanManualsAdapter.ViewHolder target = this.target;
    // A second unbind ends here, because the first call set the target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageIV = null;
    target.itemTitleNameTV = null;
    target.itemNumberTV = null;
    target.itemDescriptionTV = null;
    target.itemCheckCB = null;
    target.itemCardView = null;
  }
}
