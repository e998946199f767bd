/*
 * Binds the ten view fields of DetailUser_Admin by id within the given root view, and attaches a
 * debounced click listener only to the back row, which calls the no-argument onViewClicked().
 * unbind nulls those fields and detaches that one listener, and throws if called a second time.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class DetailUser_Admin_ViewBinding implements Unbinder {
  private DetailUser_Admin target;

  /**
   * The back row is the only clickable view, so it is the only one retained for detaching its
   * listener in unbind.
   */
  private View backLLView;

  public DetailUser_Admin_ViewBinding(DetailUser_Admin target) {
    // The decor view is searched as the root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public DetailUser_Admin_ViewBinding(final DetailUser_Admin target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View for the listener and then cast for the typed field; a missing id
    // throws with the field and method named.
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'onViewClicked'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    backLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views are display-only; each lookup fails if the id is absent or the view has
    // a different type.
    target.vesselIV = Utils.findRequiredViewAsType(source, R.id.vesselIV, "field 'vesselIV'", ImageView.class);
    target.FirstNameTV = Utils.findRequiredViewAsType(source, R.id.FirstNameTV, "field 'FirstNameTV'", TextView.class);
    target.LastNameTV = Utils.findRequiredViewAsType(source, R.id.LastNameTV, "field 'LastNameTV'", TextView.class);
    target.JobDescriptionTV = Utils.findRequiredViewAsType(source, R.id.JobDescriptionTV, "field 'JobDescriptionTV'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
    target.passwordTV = Utils.findRequiredViewAsType(source, R.id.passwordTV, "field 'passwordTV'", TextView.class);
    target.roleTV = Utils.findRequiredViewAsType(source, R.id.roleTV, "field 'roleTV'", TextView.class);
    target.jobDescriptionLL = Utils.findRequiredViewAsType(source, R.id.jobDescriptionLL, "field 'jobDescriptionLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailUser_Admin target = this.target;
    // The target field is nulled on the first call, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.vesselIV = null;
    target.FirstNameTV = null;
    target.LastNameTV = null;
    target.JobDescriptionTV = null;
    target.userNameTV = null;
    target.emailTV = null;
    target.passwordTV = null;
    target.roleTV = null;
    target.jobDescriptionLL = null;

    // The listener captures the activity, so it is removed to stop the view from keeping the
    // activity reachable.
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
