/*
 * Fills the three view fields of a DetailsCertificateAdapter.ViewHolder by id and clears them
 * again on unbind, holding the holder in target between the two.
 */
package brarivio.com.brarivio.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class DetailsCertificateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsCertificateAdapter.ViewHolder target;

  /**
   * Each lookup needs the view to exist with the given type. If it does not, ButterKnife throws
   * and puts the quoted field description in the message.
   */
  public DetailsCertificateAdapter$ViewHolder_ViewBinding(DetailsCertificateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemCardRL = Utils.findRequiredViewAsType(source, R.id.itemCardRL, "field 'itemCardRL'", RelativeLayout.class);
    target.detailTV = Utils.findRequiredViewAsType(source, R.id.detailTV, "field 'detailTV'", TextView.class);
  }

  /**
   * target is nulled on the first call, so a second unbind throws IllegalStateException.
   */
  @Override public void unbind() {
    DetailsCertificateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageIV = null;
    target.itemCardRL = null;
    target.detailTV = null;
  }
}
