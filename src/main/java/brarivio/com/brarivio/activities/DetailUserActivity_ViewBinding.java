/*
 * Connects DetailUserActivity's annotated fields to views in its layout and routes clicks on the
 * back row to onViewClicked. The constructor looks up every required view, typed as its field
 * expects. unbind clears the fields and the listener; a second call throws. The job description
 * row has no annotation and is not handled here.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class DetailUserActivity_ViewBinding implements Unbinder {
  private DetailUserActivity target;

  /**
   * Holds the back row so unbind can detach its listener.
   */
  private View view2131296490;

  public DetailUserActivity_ViewBinding(DetailUserActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DetailUserActivity_ViewBinding(final DetailUserActivity target, View source) {
    this.target = target;

    View view;
    // backLL is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'onViewClicked'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    view2131296490 = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so
    // one burst of taps closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is absent or the view has another type.
    target.vesselIV = Utils.findRequiredViewAsType(source, R.id.vesselIV, "field 'vesselIV'", ImageView.class);
    target.FirstNameTV = Utils.findRequiredViewAsType(source, R.id.FirstNameTV, "field 'FirstNameTV'", TextView.class);
    target.LastNameTV = Utils.findRequiredViewAsType(source, R.id.LastNameTV, "field 'LastNameTV'", TextView.class);
    target.JobDescriptionTV = Utils.findRequiredViewAsType(source, R.id.JobDescriptionTV, "field 'JobDescriptionTV'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
    target.passwordTV = Utils.findRequiredViewAsType(source, R.id.passwordTV, "field 'passwordTV'", TextView.class);
    target.roleTV = Utils.findRequiredViewAsType(source, R.id.roleTV, "field 'roleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailUserActivity target = this.target;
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

    // Detaching the listener drops its reference to the activity.
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
