/*
 * Sets QuickLinksFragment's rvLinksRV from the inflated view by its ID, and nulls that field on
 * unbind. A second unbind throws, since the first one clears target.
 */
package brarivio.com.brarivio.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class QuickLinksFragment_ViewBinding implements Unbinder {
  private QuickLinksFragment target;

  @UiThread
  public QuickLinksFragment_ViewBinding(QuickLinksFragment target, View source) {
    this.target = target;

    target.rvLinksRV = Utils.findRequiredViewAsType(source, R.id.rvLinksRV, "field 'rvLinksRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLinksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLinksRV = null;
  }
}
