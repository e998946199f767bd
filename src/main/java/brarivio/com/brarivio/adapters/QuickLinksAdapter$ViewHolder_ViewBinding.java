/*
 * Attaches the image and title views of a quick link row to a QuickLinksAdapter.ViewHolder, and
 * unbind detaches them again, throwing if it runs a second time.
 */
package brarivio.com.brarivio.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewRegular;

public class QuickLinksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickLinksAdapter.ViewHolder target;

  public QuickLinksAdapter$ViewHolder_ViewBinding(QuickLinksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is of another class.
    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
    target.itemTitleTV = Utils.findRequiredViewAsType(source, R.id.itemTitleTV, "field 'itemTitleTV'", TextViewRegular.class);
  }

  @Override
  public void unbind() {
    QuickLinksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageIV = null;
    target.itemTitleTV = null;
  }
}
