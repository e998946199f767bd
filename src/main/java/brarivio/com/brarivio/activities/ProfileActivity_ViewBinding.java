/*
 * Connects ProfileActivity's save button to its onViewClicked handler and removes that connection
 * on unbind. The one-argument constructor searches the window's decor view, and the debounced
 * listener drops a rapid repeat tap.
 */
package brarivio.com.brarivio.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View view932;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtSaveTV, "method 'onViewClicked'");
    view932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view932.setOnClickListener(null);
    view932 = null;
  }
}
