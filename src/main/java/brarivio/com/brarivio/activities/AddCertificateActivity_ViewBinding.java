/*
 * Wires the views of AddCertificateActivity's layout into that activity's fields and routes taps
 * on ten of them to its single onViewClicked handler. The constructor looks up each view by ID,
 * casts it to the expected widget class and assigns it to the activity. Views that take taps are
 * also kept in private fields here so that unbind can later remove their listeners. unbind may run
 * only once, and it clears both the activity's references and those listeners.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class AddCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the binding as already released.
   */
  private AddCertificateActivity target;

  /**
   * These View fields exist only so unbind can detach the click listeners; the activity's own
   * fields are nulled separately.
   */
  private View txtBackTVView;
  private View txtSaveTVView;
  private View imgAddCertificateIVView;
  private View dateOfIssueETView;
  private View dateOfExpiryETView;
  private View certificatetypeLLView;
  private View extensionUntilRLView;
  private View extentionUntilIVView;
  private View dateOfExpiryRLView;
  private View dateOfIssueRLView;

  /**
   * Uses the window's decor view as the search root, so every ID must be in the activity's content
   * view hierarchy.
   */
  public AddCertificateActivity_ViewBinding(AddCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCertificateActivity_ViewBinding(final AddCertificateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and castView throws if the view is not a
    // TextViewBold. A layout change therefore shows up as a failure at bind time rather than as a
    // null field later.
    view = Utils.findRequiredView(source, R.id.txtBackTV, "field 'txtBackTV' and method 'onViewClicked'");
    target.txtBackTV = Utils.castView(view, R.id.txtBackTV, "field 'txtBackTV'", TextViewBold.class);
    txtBackTVView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous debounced click is
    // still pending. This keeps a double tap on Back or Save from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSaveTV, "field 'txtSaveTV' and method 'onViewClicked'");
    target.txtSaveTV = Utils.castView(view, R.id.txtSaveTV, "field 'txtSaveTV'", TextViewBold.class);
    txtSaveTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType, like these two, take no click handler, so they get
    // no private View field and no listener cleanup.
    target.certificateNameET = Utils.findRequiredViewAsType(source, R.id.certificateNameET, "field 'certificateNameET'", EditTextRegular.class);
    target.certificateNumberET = Utils.findRequiredViewAsType(source, R.id.certificateNumberET, "field 'certificateNumberET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.imgAddCertificateIV, "field 'imgAddCertificateIV' and method 'onViewClicked'");
    target.imgAddCertificateIV = Utils.castView(view, R.id.imgAddCertificateIV, "field 'imgAddCertificateIV'", ImageView.class);
    imgAddCertificateIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date fields are clickable as well as editable. Every tap goes to the same onViewClicked,
    // which must tell views apart by the ID of v.
    view = Utils.findRequiredView(source, R.id.dateOfIssueET, "field 'dateOfIssueET' and method 'onViewClicked'");
    target.dateOfIssueET = Utils.castView(view, R.id.dateOfIssueET, "field 'dateOfIssueET'", EditTextRegular.class);
    dateOfIssueETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateOfExpiryET, "field 'dateOfExpiryET' and method 'onViewClicked'");
    target.dateOfExpiryET = Utils.castView(view, R.id.dateOfExpiryET, "field 'dateOfExpiryET'", EditTextRegular.class);
    dateOfExpiryETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.extensionUntilsET = Utils.findRequiredViewAsType(source, R.id.extensionUntilsET, "field 'extensionUntilsET'", EditTextRegular.class);
    target.exemptionsET = Utils.findRequiredViewAsType(source, R.id.exemptionsET, "field 'exemptionsET'", EditTextRegular.class);
    target.mDocumentRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDocumentRecyclerView, "field 'mDocumentRecyclerView'", RecyclerView.class);
    target.reminder1ET = Utils.findRequiredViewAsType(source, R.id.reminder1ET, "field 'reminder1ET'", EditTextRegular.class);
    target.reminder2ET = Utils.findRequiredViewAsType(source, R.id.reminder2ET, "field 'reminder2ET'", EditTextRegular.class);
    target.commentsET = Utils.findRequiredViewAsType(source, R.id.commentsET, "field 'commentsET'", EditTextRegular.class);
    target.certificatetypeET = Utils.findRequiredViewAsType(source, R.id.certificatetypeET, "field 'certificatetypeET'", EditText.class);
    // The container of the type field receives the click, while certificatetypeET itself is bound
    // only as a plain text field.
    view = Utils.findRequiredView(source, R.id.certificatetypeLL, "field 'certificatetypeLL' and method 'onViewClicked'");
    target.certificatetypeLL = Utils.castView(view, R.id.certificatetypeLL, "field 'certificatetypeLL'", RelativeLayout.class);
    certificatetypeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extensionUntilRL, "field 'extensionUntilRL' and method 'onViewClicked'");
    target.extensionUntilRL = Utils.castView(view, R.id.extensionUntilRL, "field 'extensionUntilRL'", RelativeLayout.class);
    extensionUntilRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both the extension row and its icon are bound to onViewClicked, so a tap on either reaches
    // the same handler with a different view ID.
    view = Utils.findRequiredView(source, R.id.extentionUntilIV, "field 'extentionUntilIV' and method 'onViewClicked'");
    target.extentionUntilIV = Utils.castView(view, R.id.extentionUntilIV, "field 'extentionUntilIV'", ImageView.class);
    extentionUntilIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateOfExpiryRL, "field 'dateOfExpiryRL' and method 'onViewClicked'");
    target.dateOfExpiryRL = Utils.castView(view, R.id.dateOfExpiryRL, "field 'dateOfExpiryRL'", RelativeLayout.class);
    dateOfExpiryRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateOfIssueRL, "field 'dateOfIssueRL' and method 'onViewClicked'");
    target.dateOfIssueRL = Utils.castView(view, R.id.dateOfIssueRL, "field 'dateOfIssueRL'", RelativeLayout.class);
    dateOfIssueRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCertificateActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its view references, so any activity code that runs
    // after unbind sees null.
    target.txtBackTV = null;
    target.txtSaveTV = null;
    target.certificateNameET = null;
    target.certificateNumberET = null;
    target.imgAddCertificateIV = null;
    target.dateOfIssueET = null;
    target.dateOfExpiryET = null;
    target.extensionUntilsET = null;
    target.exemptionsET = null;
    target.mDocumentRecyclerView = null;
    target.reminder1ET = null;
    target.reminder2ET = null;
    target.commentsET = null;
    target.certificatetypeET = null;
    target.certificatetypeLL = null;
    target.extensionUntilRL = null;
    target.extentionUntilIV = null;
    target.dateOfExpiryRL = null;
    target.dateOfIssueRL = null;

    // Each listener is removed before its View field is dropped, which releases the anonymous
    // listener's reference to target.
    txtBackTVView.setOnClickListener(null);
    txtBackTVView = null;
    txtSaveTVView.setOnClickListener(null);
    txtSaveTVView = null;
    imgAddCertificateIVView.setOnClickListener(null);
    imgAddCertificateIVView = null;
    dateOfIssueETView.setOnClickListener(null);
    dateOfIssueETView = null;
    dateOfExpiryETView.setOnClickListener(null);
    dateOfExpiryETView = null;
    certificatetypeLLView.setOnClickListener(null);
    certificatetypeLLView = null;
    extensionUntilRLView.setOnClickListener(null);
    extensionUntilRLView = null;
    extentionUntilIVView.setOnClickListener(null);
    extentionUntilIVView = null;
    dateOfExpiryRLView.setOnClickListener(null);
    dateOfExpiryRLView = null;
    dateOfIssueRLView.setOnClickListener(null);
    dateOfIssueRLView = null;
  }
}
