/*
 * Connects the certificate-editing layout's views to the fields of an EditCertificateActivity and
 * sends their taps to it. The constructor finds each view by id under the given root, casts it to
 * the field's declared type and stores it on the activity. Views that take taps also get a
 * debouncing listener that calls the activity's single onViewClicked method, and this class keeps
 * its own reference to each such view. unbind undoes all of this and may be called once per
 * instance.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.ButtonRegular;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class EditCertificateActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private EditCertificateActivity target;

  /**
   * Each ...ClickView field holds the same view as the activity's field but is owned here. unbind
   * can then still detach the listener after the activity's fields have been set to null.
   */
  private View txtBackTVClickView;

  private View deleteTVClickView;

  private View imgAddCertificateIVClickView;

  private View dateOfIssueETClickView;

  private View dateOfExpiryETClickView;

  private View extensionUntilsETClickView;

  private View extensionUntilsLLClickView;

  private View saveBTClickView;

  private View certificatetypeLLClickView;

  private View extensionUntilRLClickView;

  private View dateOfIssueRLClickView;

  private View dateOfExpiryRLClickView;

  private View archiveTVClickView;

  /**
   * Searches the window's decor view. The activity's content must already be set, or the first
   * required lookup fails with an exception.
   */
  public EditCertificateActivity_ViewBinding(EditCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and stop at the first missing or wrongly typed view, because
   * ButterKnife's required-view helpers throw. Fields assigned before that point stay set on the
   * activity.
   */
  public EditCertificateActivity_ViewBinding(final EditCertificateActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error ButterKnife raises when this id is absent
    // from the layout. It names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.txtBackTV, "field 'txtBackTV' and method 'onViewClicked'");
    target.txtBackTV = Utils.castView(view, R.id.txtBackTV, "field 'txtBackTV'", TextViewBold.class);
    txtBackTVClickView = view;
    // Each listener passes the tapped view itself, so onViewClicked must tell the views apart by
    // id. A tap that arrives before ButterKnife re-enables debounced clicks on the main thread is
    // dropped, across every view using this listener class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteTV, "field 'deleteTV' and method 'onViewClicked'");
    target.deleteTV = Utils.castView(view, R.id.deleteTV, "field 'deleteTV'", TextViewBold.class);
    deleteTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // the cast in one call. No extra reference to them is kept here.
    target.certificateNameET = Utils.findRequiredViewAsType(source, R.id.certificateNameET, "field 'certificateNameET'", EditTextRegular.class);
    target.certificateNumberET = Utils.findRequiredViewAsType(source, R.id.certificateNumberET, "field 'certificateNumberET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.imgAddCertificateIV, "field 'imgAddCertificateIV' and method 'onViewClicked'");
    target.imgAddCertificateIV = Utils.castView(view, R.id.imgAddCertificateIV, "field 'imgAddCertificateIV'", ImageView.class);
    imgAddCertificateIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both this field and its dateOfIssueRL container, bound further down, call onViewClicked. A
    // tap on either reaches the same handler, only with a different view argument.
    view = Utils.findRequiredView(source, R.id.dateOfIssueET, "field 'dateOfIssueET' and method 'onViewClicked'");
    target.dateOfIssueET = Utils.castView(view, R.id.dateOfIssueET, "field 'dateOfIssueET'", EditTextRegular.class);
    dateOfIssueETClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateOfExpiryET, "field 'dateOfExpiryET' and method 'onViewClicked'");
    target.dateOfExpiryET = Utils.castView(view, R.id.dateOfExpiryET, "field 'dateOfExpiryET'", EditTextRegular.class);
    dateOfExpiryETClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.extensionUntilsET, "field 'extensionUntilsET' and method 'onViewClicked'");
    target.extensionUntilsET = Utils.castView(view, R.id.extensionUntilsET, "field 'extensionUntilsET'", EditTextRegular.class);
    extensionUntilsETClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The class passed to castView must match the element the layout declares for this id,
    // otherwise binding throws here. certificatetypeLL below is cast to RelativeLayout under the
    // same rule.
    view = Utils.findRequiredView(source, R.id.extensionUntilsLL, "field 'extensionUntilsLL' and method 'onViewClicked'");
    target.extensionUntilsLL = Utils.castView(view, R.id.extensionUntilsLL, "field 'extensionUntilsLL'", LinearLayout.class);
    extensionUntilsLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The exemption, reminder and comment fields are only read or written by the activity. None
    // has a listener, so unbind just sets them to null.
    target.exemptionsET = Utils.findRequiredViewAsType(source, R.id.exemptionsET, "field 'exemptionsET'", EditTextRegular.class);
    target.reminder1ET = Utils.findRequiredViewAsType(source, R.id.reminder1ET, "field 'reminder1ET'", EditTextRegular.class);
    target.reminder2ET = Utils.findRequiredViewAsType(source, R.id.reminder2ET, "field 'reminder2ET'", EditTextRegular.class);
    target.commentsET = Utils.findRequiredViewAsType(source, R.id.commentsET, "field 'commentsET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.saveBT, "field 'saveBT' and method 'onViewClicked'");
    target.saveBT = Utils.castView(view, R.id.saveBT, "field 'saveBT'", ButtonRegular.class);
    saveBTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the reference is bound. Adapter and layout manager setup happen in the activity, after
    // this constructor returns.
    target.mDocumentRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDocumentRecyclerView, "field 'mDocumentRecyclerView'", RecyclerView.class);
    target.classET = Utils.findRequiredViewAsType(source, R.id.classET, "field 'classET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.certificatetypeLL, "field 'certificatetypeLL' and method 'onViewClicked'");
    target.certificatetypeLL = Utils.castView(view, R.id.certificatetypeLL, "field 'certificatetypeLL'", RelativeLayout.class);
    certificatetypeLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.extensionUntilRL, "field 'extensionUntilRL' and method 'onViewClicked'");
    target.extensionUntilRL = Utils.castView(view, R.id.extensionUntilRL, "field 'extensionUntilRL'", RelativeLayout.class);
    extensionUntilRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateOfIssueRL, "field 'dateOfIssueRL' and method 'onViewClicked'");
    target.dateOfIssueRL = Utils.castView(view, R.id.dateOfIssueRL, "field 'dateOfIssueRL'", RelativeLayout.class);
    dateOfIssueRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateOfExpiryRL, "field 'dateOfExpiryRL' and method 'onViewClicked'");
    target.dateOfExpiryRL = Utils.castView(view, R.id.dateOfExpiryRL, "field 'dateOfExpiryRL'", RelativeLayout.class);
    dateOfExpiryRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The platform TextView type is used here rather than the custom font classes. The activity's
    // archiveTV field must therefore be declared as TextView or a supertype for the assignment to
    // compile.
    view = Utils.findRequiredView(source, R.id.archiveTV, "field 'archiveTV' and method 'onViewClicked'");
    target.archiveTV = Utils.castView(view, R.id.archiveTV, "field 'archiveTV'", TextView.class);
    archiveTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Drops the activity's references to the layout and removes every listener this binding
   * installed. It must not be called twice.
   */
  @Override
  public void unbind() {
    EditCertificateActivity target = this.target;
    // A repeated call finds target already null and throws rather than doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the per-field work. If anything below throws, a later call still
    // reports the bindings as cleared instead of running again.
    this.target = null;

    // From here on, the activity's view fields are null, so activity code that reads them after
    // unbind gets a NullPointerException.
    target.txtBackTV = null;
    target.deleteTV = null;
    target.certificateNameET = null;
    target.certificateNumberET = null;
    target.imgAddCertificateIV = null;
    target.dateOfIssueET = null;
    target.dateOfExpiryET = null;
    target.extensionUntilsET = null;
    target.extensionUntilsLL = null;
    target.exemptionsET = null;
    target.reminder1ET = null;
    target.reminder2ET = null;
    target.commentsET = null;
    target.saveBT = null;
    target.mDocumentRecyclerView = null;
    target.classET = null;
    target.certificatetypeLL = null;
    target.extensionUntilRL = null;
    target.dateOfIssueRL = null;
    target.dateOfExpiryRL = null;
    target.archiveTV = null;

    // Listeners are removed through the references held in this class, because the activity's
    // copies were just set to null. Removing them releases the anonymous listeners, each of which
    // captures the activity.
    txtBackTVClickView.setOnClickListener(null);
    txtBackTVClickView = null;
    deleteTVClickView.setOnClickListener(null);
    deleteTVClickView = null;
    imgAddCertificateIVClickView.setOnClickListener(null);
    imgAddCertificateIVClickView = null;
    dateOfIssueETClickView.setOnClickListener(null);
    dateOfIssueETClickView = null;
    dateOfExpiryETClickView.setOnClickListener(null);
    dateOfExpiryETClickView = null;
    extensionUntilsETClickView.setOnClickListener(null);
    extensionUntilsETClickView = null;
    extensionUntilsLLClickView.setOnClickListener(null);
    extensionUntilsLLClickView = null;
    saveBTClickView.setOnClickListener(null);
    saveBTClickView = null;
    certificatetypeLLClickView.setOnClickListener(null);
    certificatetypeLLClickView = null;
    extensionUntilRLClickView.setOnClickListener(null);
    extensionUntilRLClickView = null;
    dateOfIssueRLClickView.setOnClickListener(null);
    dateOfIssueRLClickView = null;
    dateOfExpiryRLClickView.setOnClickListener(null);
    dateOfExpiryRLClickView = null;
    archiveTVClickView.setOnClickListener(null);
    archiveTVClickView = null;
  }
}
