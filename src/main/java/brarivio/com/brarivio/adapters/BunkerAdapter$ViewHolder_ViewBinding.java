/*
 * Looks up the six child views of a bunker row by resource id and stores them in the matching
 * fields of a BunkerAdapter.ViewHolder, then clears those fields again in unbind. The constructor
 * fills every field in one pass before the holder is used. unbind works once: it nulls the target
 * first, so a second call throws.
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

public class BunkerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BunkerAdapter.ViewHolder target;

  public BunkerAdapter$ViewHolder_ViewBinding(BunkerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row view or the view found is not
    // of the given class, so the row must supply all six.
    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemDateTV = Utils.findRequiredViewAsType(source, R.id.itemDateTV, "field 'itemDateTV'", TextViewBold.class);
    target.supplierTV = Utils.findRequiredViewAsType(source, R.id.supplierTV, "field 'supplierTV'", TextViewRegular.class);
    target.portTV = Utils.findRequiredViewAsType(source, R.id.portTV, "field 'portTV'", TextViewRegular.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    BunkerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above
    // instead of clearing twice.
    this.target = null;

    target.itemImageIV = null;
    target.itemDateTV = null;
    target.supplierTV = null;
    target.portTV = null;
    target.itemCheckCB = null;
    target.itemCardView = null;
  }
}
