/*
 * Connects EditUserActivity's annotated fields to the views in its layout and sends their clicks
 * to onViewClicked. The constructor finds each view by id under the given root and casts it to the
 * field's type. The four clickable views get a debouncing listener, and those views are kept so
 * unbind can detach their listeners. unbind clears the activity's fields and the saved views, and
 * it can succeed only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class EditUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private EditUserActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View saveTVView;
  private View addIVView;
  private View roleRLView;
  private View backIVView;

  public EditUserActivity_ViewBinding(EditUserActivity target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the failure message when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
    saveTVView = view;
    // The debouncing listener ignores a click that arrives while an earlier one on any bound view
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    addIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'firstNameET'", EditTextRegular.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'lastNameET'", EditTextRegular.class);
    target.jobDescriptionET = Utils.findRequiredViewAsType(source, R.id.jobDescriptionET, "field 'jobDescriptionET'", EditTextRegular.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditTextRegular.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditTextRegular.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditTextRegular.class);
    target.roleET = Utils.findRequiredViewAsType(source, R.id.roleET, "field 'roleET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.roleRL, "field 'roleRL' and method 'onViewClicked'");
    target.roleRL = Utils.castView(view, R.id.roleRL, "field 'roleRL'", RelativeLayout.class);
    roleRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headerTV = Utils.findRequiredViewAsType(source, R.id.headerTV, "field 'headerTV'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onViewClicked'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.headerTV = null;
    target.backIV = null;

    // Removing the listeners drops the views' references back to the activity.
    saveTVView.setOnClickListener(null);
    saveTVView = null;
    addIVView.setOnClickListener(null);
    addIVView = null;
    roleRLView.setOnClickListener(null);
    roleRLView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
