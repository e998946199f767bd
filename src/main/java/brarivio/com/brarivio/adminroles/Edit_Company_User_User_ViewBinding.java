/*
 * Connects the edit-user layout to the activity, filling its view fields and sending clicks on
 * saveTV, addIV, roleRL and backLL to onViewClicked. ButterKnife.bind in onCreate creates it. It
 * keeps those four views so unbind can detach their listeners and clear every field, and unbind
 * may be called only once.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class Edit_Company_User_User_ViewBinding implements Unbinder {
  private Edit_Company_User_User target;

  private View saveTVView;
  private View addIVView;
  private View roleRLView;
  private View backLLView;

  /**
   * Uses the window's decor view as the root to search, so setContentView must already have run.
   */
  public Edit_Company_User_User_ViewBinding(Edit_Company_User_User target) {
    this(target, target.getWindow().getDecorView());
  }

  public Edit_Company_User_User_ViewBinding(final Edit_Company_User_User target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id. The same view is both stored in the
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
    saveTVView = view;
    // The debouncing listener ignores a repeat click delivered before the first one is handled, so
    // a fast double tap on save calls onViewClicked once.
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
    // These views only need a typed field and get no listener.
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
    target.jobDescriptionLL = Utils.findRequiredViewAsType(source, R.id.jobDescriptionLL, "field 'jobDescriptionLL'", LinearLayout.class);
    target.headerTV = Utils.findRequiredViewAsType(source, R.id.headerTV, "field 'headerTV'", TextViewBold.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'onViewClicked'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    backLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Edit_Company_User_User target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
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
    target.jobDescriptionLL = null;
    target.headerTV = null;
    target.backIV = null;
    target.backLL = null;

    // Removing the listeners drops their references to the activity along with the cleared fields.
    saveTVView.setOnClickListener(null);
    saveTVView = null;
    addIVView.setOnClickListener(null);
    addIVView = null;
    roleRLView.setOnClickListener(null);
    roleRLView = null;
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
