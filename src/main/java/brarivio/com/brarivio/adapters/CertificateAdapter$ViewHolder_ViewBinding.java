/*
 * Binds the seven child views of a certificate row, including the archive layout, into a
 * CertificateAdapter.ViewHolder by resource id, and clears them on unbind. The constructor assigns
 * every field in one pass before the holder is used. unbind nulls the target first, so only the
 * first call succeeds and any later one throws.
 */
package brarivio.com.brarivio.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class CertificateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CertificateAdapter.ViewHolder target;

  public CertificateAdapter$ViewHolder_ViewBinding(CertificateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row view lacks the id or the view found has a different
    // class, so the row must contain all seven.
    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemTitleNameTV = Utils.findRequiredViewAsType(source, R.id.itemTitleNameTV, "field 'itemTitleNameTV'", TextViewBold.class);
    target.itemNumberTV = Utils.findRequiredViewAsType(source, R.id.itemNumberTV, "field 'itemNumberTV'", TextViewRegular.class);
    target.itemDescriptionTV = Utils.findRequiredViewAsType(source, R.id.itemDescriptionTV, "field 'itemDescriptionTV'", TextViewRegular.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
    target.archiveRL = Utils.findRequiredViewAsType(source, R.id.archiveRL, "field 'archiveRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CertificateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind hits the check above instead of nulling fields
    // on a holder already released.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.itemImageIV = null;
    target.itemTitleNameTV = null;
    target.itemNumberTV = null;
    target.itemDescriptionTV = null;
    target.itemCheckCB = null;
    target.itemCardView = null;
    target.archiveRL = null;
  }
}
