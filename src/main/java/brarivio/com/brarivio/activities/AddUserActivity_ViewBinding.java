/*
 * Binds an AddUserActivity's layout views into its fields and sends clicks on four views to its
 * single onViewClicked handler, then undoes that binding on unbind. The constructor looks up each
 * view by id under the source view, casts it where a field needs it, and keeps the clickable views
 * in private fields so unbind can detach their listeners. unbind works once per binding and clears
 * the activity's fields before removing the listeners.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  private View saveTVClick;
  private View addIVClick;
  private View backLLClick;
  private View roleRLClick;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public AddUserActivity_ViewBinding(AddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of the wrong type throws an exception
    // naming the field or method, and binding stops there.
    View view;
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
    saveTVClick = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    addIVClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These inputs are bound to fields only and get no click listener.
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'firstNameET'", EditTextRegular.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'lastNameET'", EditTextRegular.class);
    target.jobDescriptionET = Utils.findRequiredViewAsType(source, R.id.jobDescriptionET, "field 'jobDescriptionET'", EditTextRegular.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditTextRegular.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditTextRegular.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditTextRegular.class);
    target.roleET = Utils.findRequiredViewAsType(source, R.id.roleET, "field 'roleET'", EditTextRegular.class);
    target.jobDescriptionLL = Utils.findRequiredViewAsType(source, R.id.jobDescriptionLL, "field 'jobDescriptionLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'onViewClicked'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    backLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // roleRL gets a listener but no activity field; roleRLClick is the only reference that lets
    // unbind detach it.
    view = Utils.findRequiredView(source, R.id.roleRL, "method 'onViewClicked'");
    roleRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddUserActivity target = this.target;
    // A second call throws because the first call set target to null.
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
    target.jobDescriptionLL = null;
    target.backLL = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    saveTVClick.setOnClickListener(null);
    saveTVClick = null;
    addIVClick.setOnClickListener(null);
    addIVClick = null;
    backLLClick.setOnClickListener(null);
    backLLClick = null;
    roleRLClick.setOnClickListener(null);
    roleRLClick = null;
  }
}
