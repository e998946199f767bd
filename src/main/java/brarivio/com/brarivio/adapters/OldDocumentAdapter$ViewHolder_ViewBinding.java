/*
 * Copies the views of one inflated old-document row into the matching fields of
 * OldDocumentAdapter.ViewHolder and clears them again on unbind. ButterKnife.bind in the holder's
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

public class OldDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OldDocumentAdapter.ViewHolder target;

  public OldDocumentAdapter$ViewHolder_ViewBinding(OldDocumentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; if the id is missing,
    // ButterKnife throws and puts the quoted field name in the message.
    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemDateTV = Utils.findRequiredViewAsType(source, R.id.itemDateTV, "field 'itemDateTV'", TextViewBold.class);
    target.supplierTV = Utils.findRequiredViewAsType(source, R.id.supplierTV, "field 'supplierTV'", TextViewRegular.class);
    target.portTV = Utils.findRequiredViewAsType(source, R.id.portTV, "field 'portTV'", TextViewRegular.class);
    target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    OldDocumentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null; nulling the fields lets
    // the holder drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageIV = null;
    target.itemDateTV = null;
    target.supplierTV = null;
    target.portTV = null;
    target.itemCheckCB = null;
    target.itemCardView = null;
  }
}
