/*
 * Binds the annotated view fields of VesselsPlanAdapter.ViewHolder to the views inside a row, and
 * unbind releases them again.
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

public class VesselsPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VesselsPlanAdapter.ViewHolder target;

  public VesselsPlanAdapter$ViewHolder_ViewBinding(VesselsPlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by ID in the row and casts it to the field's type. A missing view
    // or a wrong type throws at once, naming the field in the message.
    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemTitleNameTV = Utils.findRequiredViewAsType(source, R.id.itemTitleNameTV, "field 'itemTitleNameTV'", TextViewBold.class);
    target.itemNumberTV = Utils.findRequiredViewAsType(source, R.id.itemNumberTV, "field 'itemNumberTV'", TextViewRegular.class);
    target.itemDescriptionTV = Utils.findRequiredViewAsType(source, R.id.itemDescriptionTV, "field 'itemDescriptionTV'", TextViewRegular.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    VesselsPlanAdapter.ViewHolder target = this.target;
    // unbind may run only once: target is nulled before the fields, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.itemImageIV = null;
    target.itemTitleNameTV = null;
    target.itemNumberTV = null;
    target.itemDescriptionTV = null;
    target.itemCheckCB = null;
    target.itemCardView = null;
  }
}
