/*
 * Connects AddCompanyActivity's annotated fields and click handler to views found in its window.
 * The constructor looks up each required view by id and casts it to the field's type. For the four
 * clickable ids it attaches a debouncing listener that forwards to onViewClicked, keeping those
 * views so unbind() can detach them. unbind() nulls the target's fields and listeners and throws
 * if called a second time.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class AddCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that null as the "already cleared" marker.
   */
  private AddCompanyActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener.
   */
  private View txtSaveTVView;

  private View imageIVView;

  private View companyTypeTVView;

  private View backLLView;

  public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddCompanyActivity_ViewBinding(final AddCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id. The message names
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.txtSaveTV, "field 'txtSaveTV' and method 'onViewClicked'");
    target.txtSaveTV = Utils.castView(view, R.id.txtSaveTV, "field 'txtSaveTV'", TextViewBold.class);
    txtSaveTVView = view;
    // The debouncing listener ignores further clicks in the same main-thread pass, so a quick
    // double tap cannot trigger the handler twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageIV, "field 'imageIV' and method 'onViewClicked'");
    target.imageIV = Utils.castView(view, R.id.imageIV, "field 'imageIV'", RoundedImageView.class);
    imageIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable fields are found and cast in one call, with no listener and no kept view.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditTextRegular.class);
    target.organizationET = Utils.findRequiredViewAsType(source, R.id.organizationET, "field 'organizationET'", EditTextRegular.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", EditTextRegular.class);
    target.txtCityTV = Utils.findRequiredViewAsType(source, R.id.txtCityTV, "field 'txtCityTV'", EditTextRegular.class);
    target.txtCountryTV = Utils.findRequiredViewAsType(source, R.id.txtCountryTV, "field 'txtCountryTV'", EditTextRegular.class);
    target.contactNoET = Utils.findRequiredViewAsType(source, R.id.contactNoET, "field 'contactNoET'", EditTextRegular.class);
    target.txtNoteTV = Utils.findRequiredViewAsType(source, R.id.txtNoteTV, "field 'txtNoteTV'", EditTextRegular.class);
    target.emailAddressET = Utils.findRequiredViewAsType(source, R.id.emailAddressET, "field 'emailAddressET'", EditTextRegular.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.companyTypeTV, "field 'companyTypeTV' and method 'onViewClicked'");
    target.companyTypeTV = Utils.castView(view, R.id.companyTypeTV, "field 'companyTypeTV'", TextViewRegular.class);
    companyTypeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // backLL has no field. Only its click listener is bound, and the view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.backLL, "method 'onViewClicked'");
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
    AddCompanyActivity target = this.target;
    // A second unbind() throws here before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSaveTV = null;
    target.imageIV = null;
    target.nameET = null;
    target.organizationET = null;
    target.addressTV = null;
    target.txtCityTV = null;
    target.txtCountryTV = null;
    target.contactNoET = null;
    target.txtNoteTV = null;
    target.emailAddressET = null;
    target.passwordET = null;
    target.companyTypeTV = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    txtSaveTVView.setOnClickListener(null);
    txtSaveTVView = null;
    imageIVView.setOnClickListener(null);
    imageIVView = null;
    companyTypeTVView.setOnClickListener(null);
    companyTypeTVView = null;
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
