/*
 * Attaches EditUser_Admin's bound fields and click handler to the views under a given root. Each
 * required view is found by id and cast to its field's type; a view that is missing or of the
 * wrong type fails with the quoted field description. The four clickable views (saveTV, addIV,
 * roleRL, backIV) get debouncing listeners that all forward to onViewClicked. They are also kept
 * in the view2131… fields so unbind can detach them. unbind clears every field and listener and
 * can run only once.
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

public class EditUser_Admin_ViewBinding implements Unbinder {
  private EditUser_Admin target;

  private View view2131296369;

  private View view2131297835;

  private View view2131297888;

  private View view2131296489;

  public EditUser_Admin_ViewBinding(EditUser_Admin target) {
    // Uses the window's decor view as the root, so it must be called after the activity's
    // setContentView, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditUser_Admin_ViewBinding(final EditUser_Admin target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
    view2131297888 = view;
    // A debouncing listener ignores a second click that arrives before the first one's dispatch
    // has settled, so a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views only need the typed lookup; no listener reference is kept for them.
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'firstNameET'", EditTextRegular.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'lastNameET'", EditTextRegular.class);
    target.jobDescriptionET = Utils.findRequiredViewAsType(source, R.id.jobDescriptionET, "field 'jobDescriptionET'", EditTextRegular.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditTextRegular.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditTextRegular.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditTextRegular.class);
    target.roleET = Utils.findRequiredViewAsType(source, R.id.roleET, "field 'roleET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.roleRL, "field 'roleRL' and method 'onViewClicked'");
    target.roleRL = Utils.castView(view, R.id.roleRL, "field 'roleRL'", RelativeLayout.class);
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jobDescriptionLL = Utils.findRequiredViewAsType(source, R.id.jobDescriptionLL, "field 'jobDescriptionLL'", LinearLayout.class);
    target.headerTV = Utils.findRequiredViewAsType(source, R.id.headerTV, "field 'headerTV'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onViewClicked'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUser_Admin target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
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

    // Removing the listeners drops each view's reference back to the activity, so the views no
    // longer call onViewClicked.
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
  }
}
