/*
 * Connects SignUpActivity's annotated fields to views found under a root view and attaches click
 * listeners that forward to onViewClicked. It keeps each clickable view in a field so unbind can
 * detach its listener. A missing view or a wrong type fails at bind time, with the quoted field
 * description in the error. unbind clears every field and listener and may run only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind to mark the bindings as cleared.
   */
  private SignUpActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view7f081360;

  private View view7f080478;

  private View view7f080114;

  private View view7f08059b;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.editNameET = Utils.findRequiredViewAsType(source, R.id.editNameET, "field 'editNameET'", EditTextRegular.class);
    target.EmailET = Utils.findRequiredViewAsType(source, R.id.EmailET, "field 'EmailET'", EditText.class);
    target.editPasswordET = Utils.findRequiredViewAsType(source, R.id.editPasswordET, "field 'editPasswordET'", EditTextRegular.class);
    target.editOrganizationET = Utils.findRequiredViewAsType(source, R.id.editOrganizationET, "field 'editOrganizationET'", EditTextRegular.class);
    target.editAddressET = Utils.findRequiredViewAsType(source, R.id.editAddressET, "field 'editAddressET'", EditTextRegular.class);
    target.editCityET = Utils.findRequiredViewAsType(source, R.id.editCityET, "field 'editCityET'", EditTextRegular.class);
    // Clickable views are first found untyped, so one lookup serves both the cast field and the
    // listener. DebouncingOnClickListener filters rapid repeated clicks before calling
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txtCountryET, "field 'txtCountryET' and method 'onViewClicked'");
    target.txtCountryET = Utils.castView(view, R.id.txtCountryET, "field 'txtCountryET'", TextView.class);
    view7f081360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTelephoneET = Utils.findRequiredViewAsType(source, R.id.editTelephoneET, "field 'editTelephoneET'", EditTextRegular.class);
    target.editNoteET = Utils.findRequiredViewAsType(source, R.id.editNoteET, "field 'editNoteET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.checkTermsPPCB, "field 'checkTermsPPCB' and method 'onViewClicked'");
    target.checkTermsPPCB = Utils.castView(view, R.id.checkTermsPPCB, "field 'checkTermsPPCB'", CheckBox.class);
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUP, "field 'btnSignUP' and method 'onViewClicked'");
    target.btnSignUP = Utils.castView(view, R.id.btnSignUP, "field 'btnSignUP'", Button.class);
    view7f080478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profileCIV, "field 'profileCIV' and method 'onViewClicked'");
    target.profileCIV = Utils.castView(view, R.id.profileCIV, "field 'profileCIV'", CircleImageView.class);
    view7f08059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNameET = null;
    target.EmailET = null;
    target.editPasswordET = null;
    target.editOrganizationET = null;
    target.editAddressET = null;
    target.editCityET = null;
    target.txtCountryET = null;
    target.editTelephoneET = null;
    target.editNoteET = null;
    target.checkTermsPPCB = null;
    target.btnSignUP = null;
    target.profileCIV = null;

    // Removes each listener so the views no longer reference the activity through this binding.
    view7f081360.setOnClickListener(null);
    view7f081360 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f080478.setOnClickListener(null);
    view7f080478 = null;
    view7f08059b.setOnClickListener(null);
    view7f08059b = null;
  }
}
