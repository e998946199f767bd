/*
 * Binds the seven row views of a CompanyMembersAdapter holder to views found by id in the inflated
 * row, and clears them again on unbind. The constructor looks up each view with Butter Knife's
 * required-view helper, which fails with a message naming the field if an id is missing or the
 * view has another type. Unbind can run only once.
 */
package brarivio.com.brarivio.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class CompanyMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the holder; null after the first unbind.
   */
  private CompanyMembersAdapter.ViewHolder target;

  public CompanyMembersAdapter$ViewHolder_ViewBinding(CompanyMembersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.roleTV = Utils.findRequiredViewAsType(source, R.id.roleTV, "field 'roleTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.menuIV = Utils.findRequiredViewAsType(source, R.id.menuIV, "field 'menuIV'", ImageView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.itemLL, "field 'itemLL'", RelativeLayout.class);
    target.menuLL = Utils.findRequiredViewAsType(source, R.id.menuLL, "field 'menuLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyMembersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first is what makes a second unbind call throw instead of nulling
    // fields twice.
    this.target = null;

    target.imageIV = null;
    target.userNameTV = null;
    target.roleTV = null;
    target.statusTV = null;
    target.menuIV = null;
    target.itemLL = null;
    target.menuLL = null;
  }
}
