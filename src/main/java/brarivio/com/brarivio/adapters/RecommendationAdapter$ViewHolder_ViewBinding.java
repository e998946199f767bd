/*
 * Looks up the six child views of a recommendation row and stores them in a
 * RecommendationAdapter.ViewHolder, and unbind clears those fields again. The constructor needs a
 * row inflated from a layout that holds every id used here, and unbind may be called just once per
 * binding.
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

public class RecommendationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendationAdapter.ViewHolder target;

  public RecommendationAdapter$ViewHolder_ViewBinding(RecommendationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the quoted field name is what the
    // error message reports.
    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.item_reco_typeTV = Utils.findRequiredViewAsType(source, R.id.item_reco_typeTV, "field 'item_reco_typeTV'", TextViewBold.class);
    target.item_reco_dateTV = Utils.findRequiredViewAsType(source, R.id.item_reco_dateTV, "field 'item_reco_dateTV'", TextViewRegular.class);
    target.portTV = Utils.findRequiredViewAsType(source, R.id.portTV, "field 'portTV'", TextViewRegular.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    RecommendationAdapter.ViewHolder target = this.target;
    // Calling unbind twice ends here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageIV = null;
    target.item_reco_typeTV = null;
    target.item_reco_dateTV = null;
    target.portTV = null;
    target.itemCheckCB = null;
    target.itemCardView = null;
  }
}
