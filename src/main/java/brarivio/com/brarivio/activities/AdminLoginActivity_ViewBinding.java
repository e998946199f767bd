/*
 * Connects AdminLoginActivity to its layout. The constructor finds the two text fields and the
 * sign-in button under a root view, assigns them to the activity's fields, and attaches a
 * debouncing click listener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listener.
 */
package brarivio.com.brarivio.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.ButtonRegular;
import brarivio.com.brarivio.font.EditTextRegular;

public class AdminLoginActivity_ViewBinding implements Unbinder {
  private AdminLoginActivity target;

  private View btnSignInView;

  public AdminLoginActivity_ViewBinding(AdminLoginActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public AdminLoginActivity_ViewBinding(final AdminLoginActivity target, View source) {
    this.target = target;

    View view;
    target.editUserNameET = Utils.findRequiredViewAsType(source, R.id.editUserNameET, "field 'editUserNameET'", EditTextRegular.class);
    target.editPasswordET = Utils.findRequiredViewAsType(source, R.id.editPasswordET, "field 'editPasswordET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", ButtonRegular.class);
    // Stored so that unbind can remove the listener from this exact view.
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AdminLoginActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserNameET = null;
    target.editPasswordET = null;
    target.btnSignIn = null;

    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
