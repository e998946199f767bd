/*
 * Fills the six view fields of a SOAFormAdapter.ViewHolder from a row view and empties them on
 * unbind. The lookups happen once in the constructor, in field order. unbind nulls the same fields
 * so the holder holds no views afterward, and it can run only once.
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

public class SOAFormAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SOAFormAdapter.ViewHolder target;

  public SOAFormAdapter$ViewHolder_ViewBinding(SOAFormAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is of another type, naming the field
    // quoted here in the message.
    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemTitleNameTV = Utils.findRequiredViewAsType(source, R.id.itemTitleNameTV, "field 'itemTitleNameTV'", TextViewBold.class);
    target.itemNumberTV = Utils.findRequiredViewAsType(source, R.id.itemNumberTV, "field 'itemNumberTV'", TextViewRegular.class);
    target.itemDescriptionTV = Utils.findRequiredViewAsType(source, R.id.itemDescriptionTV, "field 'itemDescriptionTV'", TextViewRegular.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    SOAFormAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which finds the target already null.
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
