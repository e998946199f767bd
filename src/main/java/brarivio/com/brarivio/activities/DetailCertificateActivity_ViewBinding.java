/*
 * Connects DetailCertificateActivity's fields to the views of its layout and routes clicks to its
 * onViewClicked. The one-argument constructor searches the whole window. The two-argument
 * constructor looks up each required view by id and casts it to the field's type. For the done,
 * edit and image views it also installs a debouncing click listener and keeps the view so the
 * listener can be removed later. unbind nulls every field and listener and may run only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class DetailCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private DetailCertificateActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View txtDoneView;
  private View txtEditView;
  private View imgImageView;

  public DetailCertificateActivity_ViewBinding(DetailCertificateActivity target) {
    // The decor view is used as the root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public DetailCertificateActivity_ViewBinding(final DetailCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txtDoneTV, "field 'txtDoneTV' and method 'onViewClicked'");
    target.txtDoneTV = Utils.castView(view, R.id.txtDoneTV, "field 'txtDoneTV'", TextViewBold.class);
    txtDoneView = view;
    // The debouncing listener ignores further clicks until the main thread has run its reset, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEditTV, "field 'txtEditTV' and method 'onViewClicked'");
    target.txtEditTV = Utils.castView(view, R.id.txtEditTV, "field 'txtEditTV'", TextViewBold.class);
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgImageIV, "field 'imgImageIV' and method 'onViewClicked'");
    target.imgImageIV = Utils.castView(view, R.id.imgImageIV, "field 'imgImageIV'", ImageView.class);
    imgImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields have no click handling, so they are found and cast in one step.
    target.txtTitleNameTV = Utils.findRequiredViewAsType(source, R.id.txtTitleNameTV, "field 'txtTitleNameTV'", TextViewBold.class);
    target.txtNumberTV = Utils.findRequiredViewAsType(source, R.id.txtNumberTV, "field 'txtNumberTV'", TextViewRegular.class);
    target.txtCertificateTypeValueTV = Utils.findRequiredViewAsType(source, R.id.txtCertificateTypeValueTV, "field 'txtCertificateTypeValueTV'", TextViewRegular.class);
    target.certificateRV = Utils.findRequiredViewAsType(source, R.id.certificateRV, "field 'certificateRV'", RecyclerView.class);
    target.txtDateofIssueValueTV = Utils.findRequiredViewAsType(source, R.id.txtDateofIssueValueTV, "field 'txtDateofIssueValueTV'", TextViewRegular.class);
    target.txtDateofExpiryValueTV = Utils.findRequiredViewAsType(source, R.id.txtDateofExpiryValueTV, "field 'txtDateofExpiryValueTV'", TextViewRegular.class);
    target.txtExtensionUtilsValueTV = Utils.findRequiredViewAsType(source, R.id.txtExtensionUtilsValueTV, "field 'txtExtensionUtilsValueTV'", TextViewRegular.class);
    target.txtExptionValueTV = Utils.findRequiredViewAsType(source, R.id.txtExptionValueTV, "field 'txtExptionValueTV'", TextViewRegular.class);
    target.txtReminder1TV = Utils.findRequiredViewAsType(source, R.id.txtReminder1TV, "field 'txtReminder1TV'", TextViewRegular.class);
    target.txtReminder2TV = Utils.findRequiredViewAsType(source, R.id.txtReminder2TV, "field 'txtReminder2TV'", TextViewRegular.class);
    target.txtCommentsTV = Utils.findRequiredViewAsType(source, R.id.txtCommentsTV, "field 'txtCommentsTV'", TextViewRegular.class);
    target.nodataTV = Utils.findRequiredViewAsType(source, R.id.nodataTV, "field 'nodataTV'", TextView.class);
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.vesselNameTV, "field 'vesselNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailCertificateActivity target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDoneTV = null;
    target.txtEditTV = null;
    target.imgImageIV = null;
    target.txtTitleNameTV = null;
    target.txtNumberTV = null;
    target.txtCertificateTypeValueTV = null;
    target.certificateRV = null;
    target.txtDateofIssueValueTV = null;
    target.txtDateofExpiryValueTV = null;
    target.txtExtensionUtilsValueTV = null;
    target.txtExptionValueTV = null;
    target.txtReminder1TV = null;
    target.txtReminder2TV = null;
    target.txtCommentsTV = null;
    target.nodataTV = null;
    target.vesselNameTV = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity referenced after unbinding.
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    imgImageView.setOnClickListener(null);
    imgImageView = null;
  }
}
