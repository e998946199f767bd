/*
 * Fills the six view fields of a SurveyAdapter.ViewHolder by id from a row view and clears them
 * again in unbind. Each lookup throws an exception naming the field if the id is missing or the
 * view has a different type. unbind may run only once: a second call throws IllegalStateException
 * because target is null by then.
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

public class SurveyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SurveyAdapter.ViewHolder target;

  public SurveyAdapter$ViewHolder_ViewBinding(SurveyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemTitleNameTV = Utils.findRequiredViewAsType(source, R.id.itemTitleNameTV, "field 'itemTitleNameTV'", TextViewBold.class);
    target.itemNumberTV = Utils.findRequiredViewAsType(source, R.id.itemNumberTV, "field 'itemNumberTV'", TextViewRegular.class);
    target.itemDescriptionTV = Utils.findRequiredViewAsType(source, R.id.itemDescriptionTV, "field 'itemDescriptionTV'", TextViewRegular.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    SurveyAdapter.ViewHolder target = this.target;
    // target also serves as the bound flag, so it is checked and cleared before the view fields
    // are set to null.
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
