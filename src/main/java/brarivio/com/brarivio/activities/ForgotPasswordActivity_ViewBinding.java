/*
 * Wires a ForgotPasswordActivity's views to its fields and forwards their clicks. The constructor
 * finds each required view in the source tree and casts it into the target's field. It attaches a
 * debouncing listener to backLL and sendBT that calls onViewClicked. unbind reverses this once,
 * nulling the fields and then detaching those two listeners.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;

/**
 * Binds the forgot-password views; backLL and sendBT also route their clicks to onViewClicked.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View backLLView;

  private View sendBTView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Without an explicit root, the window decor view is the search root, so every bound id must
    // be inside the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The view is kept in backLLView so unbind can remove its listener later; if the id is absent,
    // findRequiredView throws and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'onViewClicked'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    backLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.sendBT, "field 'sendBT' and method 'onViewClicked'");
    target.sendBT = Utils.castView(view, R.id.sendBT, "field 'sendBT'", Button.class);
    sendBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.imgLogo = null;
    target.emailET = null;
    target.sendBT = null;

    // Listeners are removed through the kept views because the target's fields were nulled just
    // above.
    backLLView.setOnClickListener(null);
    backLLView = null;
    sendBTView.setOnClickListener(null);
    sendBTView = null;
  }
}
