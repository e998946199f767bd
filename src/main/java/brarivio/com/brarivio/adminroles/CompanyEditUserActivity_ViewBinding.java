/*
 * Attaches the views of the activity's layout to CompanyEditUserActivity's fields and sends clicks
 * on four of them to the activity's onViewClicked. Unbinding later undoes all of it. The
 * constructor looks up each view by id in the source view and casts it to the field's type. For
 * the four clickable views it also keeps its own reference, so unbind can remove their listeners
 * after the activity's fields are cleared. Binding happens once per instance, and unbind may be
 * called only once, because a second call throws.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class CompanyEditUserActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value here is the marker that bindings were
   * already cleared.
   */
  private CompanyEditUserActivity target;

  /**
   * This and the next three View fields exist only so unbind can detach click listeners without
   * going through the activity's fields.
   */
  private View txtSaveTVView;

  private View imageIV1234View;

  private View companyTypeTVView;

  private View backLLView;

  /**
   * Binds against the window's decor view, so the lookups search the whole activity content. The
   * content view must already be set, because every lookup below is required and throws if its id
   * is missing.
   */
  public CompanyEditUserActivity_ViewBinding(CompanyEditUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyEditUserActivity_ViewBinding(final CompanyEditUserActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view is not of the given class. The
    // quoted field name only goes into that error message.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.imgLeftIV = Utils.findRequiredViewAsType(source, R.id.imgLeftIV, "field 'imgLeftIV'", TextViewBold.class);
    // Clickable views are first fetched as plain View, so the same reference can be cast into the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.txtSaveTV, "field 'txtSaveTV' and method 'onViewClicked'");
    target.txtSaveTV = Utils.castView(view, R.id.txtSaveTV, "field 'txtSaveTV'", TextViewBold.class);
    txtSaveTVView = view;
    // The debouncing listener stops a fast double tap from calling onViewClicked twice. All four
    // views share one onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageIV1234, "field 'imageIV1234' and method 'onViewClicked'");
    target.imageIV1234 = Utils.castView(view, R.id.imageIV1234, "field 'imageIV1234'", ImageView.class);
    imageIV1234View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUserNameTV = Utils.findRequiredViewAsType(source, R.id.txtUserNameTV, "field 'txtUserNameTV'", EditTextRegular.class);
    target.txtFirstNameTV = Utils.findRequiredViewAsType(source, R.id.txtFirstNameTV, "field 'txtFirstNameTV'", EditTextRegular.class);
    target.txtSurNameTV = Utils.findRequiredViewAsType(source, R.id.txtSurNameTV, "field 'txtSurNameTV'", EditTextRegular.class);
    target.txtOrganizationTV = Utils.findRequiredViewAsType(source, R.id.txtOrganizationTV, "field 'txtOrganizationTV'", EditTextRegular.class);
    target.txtTelephoneTV = Utils.findRequiredViewAsType(source, R.id.txtTelephoneTV, "field 'txtTelephoneTV'", EditTextRegular.class);
    target.txtAddressTV = Utils.findRequiredViewAsType(source, R.id.txtAddressTV, "field 'txtAddressTV'", EditTextRegular.class);
    target.txtCityTV = Utils.findRequiredViewAsType(source, R.id.txtCityTV, "field 'txtCityTV'", EditTextRegular.class);
    target.txtCountryTV = Utils.findRequiredViewAsType(source, R.id.txtCountryTV, "field 'txtCountryTV'", EditTextRegular.class);
    target.txtNoteTV = Utils.findRequiredViewAsType(source, R.id.txtNoteTV, "field 'txtNoteTV'", EditTextRegular.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.companyTypeTV, "field 'companyTypeTV' and method 'onViewClicked'");
    target.companyTypeTV = Utils.castView(view, R.id.companyTypeTV, "field 'companyTypeTV'", TextViewRegular.class);
    companyTypeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'onViewClicked'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    backLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyEditUserActivity target = this.target;
    // Calling unbind a second time ends here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so the activity is released even though the
    // cleanup below is only field assignments.
    this.target = null;

    // Clearing these references stops the activity from pointing at views of a layout it no longer
    // uses.
    target.backIV = null;
    target.imgLeftIV = null;
    target.txtSaveTV = null;
    target.imageIV1234 = null;
    target.txtUserNameTV = null;
    target.txtFirstNameTV = null;
    target.txtSurNameTV = null;
    target.txtOrganizationTV = null;
    target.txtTelephoneTV = null;
    target.txtAddressTV = null;
    target.txtCityTV = null;
    target.txtCountryTV = null;
    target.txtNoteTV = null;
    target.nameET = null;
    target.passwordET = null;
    target.companyTypeTV = null;
    target.backLL = null;

    // Listeners are removed through the saved references, because the activity's own fields were
    // already set to null above.
    txtSaveTVView.setOnClickListener(null);
    txtSaveTVView = null;
    imageIV1234View.setOnClickListener(null);
    imageIV1234View = null;
    companyTypeTVView.setOnClickListener(null);
    companyTypeTVView = null;
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
