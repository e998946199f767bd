/*
 * Connects the activity's view fields to the views in its layout and sends taps on the save, add,
 * role and back views to onViewClicked. Each lookup goes through ButterKnife's Utils, which throws
 * with the field name in its message when a required id is missing or of the wrong type. unbind
 * clears every field and listener and works once; a second call throws.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class AddUserCompanyUserUser_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AddUserCompanyUserUser target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090071;

  private View view7f0900e9;

  private View view7f09062b;

  private View view7f090660;

  @UiThread
  public AddUserCompanyUserUser_ViewBinding(AddUserCompanyUserUser target) {
    // Binds against the window's decor view, so the layout must already be set, as onCreate does
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserCompanyUserUser_ViewBinding(final AddUserCompanyUserUser target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
    view7f090660 = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too closely, then
    // forwards the view to the activity's shared handler, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Type-checked lookups for the form fields; these views get no click listener.
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'firstNameET'", EditTextRegular.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'lastNameET'", EditTextRegular.class);
    target.jobDescriptionET = Utils.findRequiredViewAsType(source, R.id.jobDescriptionET, "field 'jobDescriptionET'", EditTextRegular.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditTextRegular.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditTextRegular.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditTextRegular.class);
    target.roleET = Utils.findRequiredViewAsType(source, R.id.roleET, "field 'roleET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.roleRL, "field 'roleRL' and method 'onViewClicked'");
    target.roleRL = Utils.castView(view, R.id.roleRL, "field 'roleRL'", RelativeLayout.class);
    view7f09062b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onViewClicked'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound here because onCreate hides this row right after binding.
    target.jobDescriptionLL = Utils.findRequiredViewAsType(source, R.id.jobDescriptionLL, "field 'jobDescriptionLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserCompanyUserUser target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference from the activity so the views are no longer held through it.
    target.saveTV = null;
    target.addIV = null;
    target.firstNameET = null;
    target.lastNameET = null;
    target.jobDescriptionET = null;
    target.userNameET = null;
    target.emailET = null;
    target.passwordET = null;
    target.roleET = null;
    target.roleRL = null;
    target.backIV = null;
    target.jobDescriptionLL = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view7f090660.setOnClickListener(null);
    view7f090660 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f09062b.setOnClickListener(null);
    view7f09062b = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
  }
}
