/*
 * Connects SignInActivity's annotated fields and click methods to the views in its layout, and
 * undoes that in unbind. The constructor finds each view by id, casts it to the field's type and
 * stores it on the target. For each of the five clickable views it also installs a debouncing
 * listener that forwards to createAccountClick, signInClick or onViewClicked. That view is also
 * kept in a field so unbind can detach its listener later. unbind nulls every bound field and
 * listener, and a second call throws.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. Set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SignInActivity target;

  /**
   * Each of these five view fields is used only so that unbind can remove the listener set on that
   * view.
   */
  private View view2131298238;

  private View view2131296526;

  private View view2131296674;

  private View view2131296424;

  private View view2131296272;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole content of
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails at once with an exception whose message
    // includes the quoted description.
    target.editUserNameET = Utils.findRequiredViewAsType(source, R.id.editUserNameET, "field 'editUserNameET'", EditText.class);
    target.editPasswordET = Utils.findRequiredViewAsType(source, R.id.editPasswordET, "field 'editPasswordET'", EditText.class);
    // Lookup and cast are separate steps here because the same View must also receive a listener
    // and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.txtCreateAccountTV, "field 'txtCreateAccountTV' and method 'createAccountClick'");
    target.txtCreateAccountTV = Utils.castView(view, R.id.txtCreateAccountTV, "field 'txtCreateAccountTV'", TextView.class);
    view2131298238 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on a button does
    // not run its handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'signInClick'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.companyLoginIV, "field 'companyLoginIV' and method 'onViewClicked'");
    target.companyLoginIV = Utils.castView(view, R.id.companyLoginIV, "field 'companyLoginIV'", ImageView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id. Both toggle
        // images and HelpRL share this path.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adminLoginIV, "field 'adminLoginIV' and method 'onViewClicked'");
    target.adminLoginIV = Utils.castView(view, R.id.adminLoginIV, "field 'adminLoginIV'", ImageView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerLL = Utils.findRequiredViewAsType(source, R.id.centerLL, "field 'centerLL'", LinearLayout.class);
    target.companyTV = Utils.findRequiredViewAsType(source, R.id.companyTV, "field 'companyTV'", TextView.class);
    target.adminTV = Utils.findRequiredViewAsType(source, R.id.adminTV, "field 'adminTV'", TextView.class);
    target.forgotPasswordTV = Utils.findRequiredViewAsType(source, R.id.forgotPasswordTV, "field 'forgotPasswordTV'", TextView.class);
    target.splashLL = Utils.findRequiredViewAsType(source, R.id.splashLL, "field 'splashLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.HelpRL, "field 'HelpRL' and method 'onViewClicked'");
    target.HelpRL = Utils.castView(view, R.id.HelpRL, "field 'HelpRL'", RelativeLayout.class);
    view2131296272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Guards against double unbinding. target is nulled before any field is touched, so a failure
    // below still marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that still touches the activity's bound fields meets null views.
    target.editUserNameET = null;
    target.editPasswordET = null;
    target.txtCreateAccountTV = null;
    target.btnSignIn = null;
    target.companyLoginIV = null;
    target.adminLoginIV = null;
    target.centerLL = null;
    target.companyTV = null;
    target.adminTV = null;
    target.forgotPasswordTV = null;
    target.splashLL = null;
    target.HelpRL = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep the
    // old activity reachable.
    view2131298238.setOnClickListener(null);
    view2131298238 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
  }
}
