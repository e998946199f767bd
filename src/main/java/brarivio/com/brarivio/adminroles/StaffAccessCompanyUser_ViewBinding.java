/*
 * Binds the company-user variant of the staff-access screen into a StaffAccessCompanyUser. Taps on
 * the module rows, the back icon, the modules and navigation labels, the save text and the
 * old-document and SOA rows all go to one onViewClicked(View) handler. Unlike the
 * StaffAccessActivity binding, the module rows here are listener-only: the target receives their
 * icons as fields but never the rows. The constructor finds, casts and stores views in a fixed
 * order, and unbind() clears the target's fields and every listener exactly once.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

/**
 * Each ...ClickView field is the binding's own handle on a clickable view; for the rows it is the
 * only handle, since no target field is assigned for them here.
 */
public class StaffAccessCompanyUser_ViewBinding implements Unbinder {
  private StaffAccessCompanyUser target;

  private View backIVClickView;

  private View modulesTVClickView;

  private View navigationTVClickView;

  private View oldDocumentLLClickView;

  private View SOALLClickView;

  private View txtSaveTVClickView;

  private View vesselParticularsLLClickView;

  private View certificateLLClickView;

  private View planManualLLClickView;

  private View surveyLLClickView;

  private View recommendationLLClickView;

  private View inventoryLLClickView;

  private View fixtureLLClickView;

  private View crewLLClickView;

  private View bunkerLLClickView;

  private View paymentLLClickView;

  /**
   * Uses getWindow() and searches its decor view, so the target's content must be set before this
   * runs or the first lookup, backIV, throws.
   */
  public StaffAccessCompanyUser_ViewBinding(StaffAccessCompanyUser target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if its id is absent from source or its view
   * has the wrong class. The remaining bindings are then skipped, while earlier assignments stay
   * in place.
   */
  public StaffAccessCompanyUser_ViewBinding(final StaffAccessCompanyUser target, View source) {
    this.target = target;

    View view;
    // backIV is both a field and a click source, so it is found untyped, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onViewClicked'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The twelve row icons are fields without listeners, bound as one block before any row.
    target.vesselParticularsIV = Utils.findRequiredViewAsType(source, R.id.vesselParticularsIV, "field 'vesselParticularsIV'", ImageView.class);
    target.certificateIV = Utils.findRequiredViewAsType(source, R.id.certificateIV, "field 'certificateIV'", ImageView.class);
    target.planManualIV = Utils.findRequiredViewAsType(source, R.id.planManualIV, "field 'planManualIV'", ImageView.class);
    target.surveyIV = Utils.findRequiredViewAsType(source, R.id.surveyIV, "field 'surveyIV'", ImageView.class);
    target.recommendationIV = Utils.findRequiredViewAsType(source, R.id.recommendationIV, "field 'recommendationIV'", ImageView.class);
    target.inventoryIV = Utils.findRequiredViewAsType(source, R.id.inventoryIV, "field 'inventoryIV'", ImageView.class);
    target.fixtureIV = Utils.findRequiredViewAsType(source, R.id.fixtureIV, "field 'fixtureIV'", ImageView.class);
    target.crewIV = Utils.findRequiredViewAsType(source, R.id.crewIV, "field 'crewIV'", ImageView.class);
    target.soaIV = Utils.findRequiredViewAsType(source, R.id.soaIV, "field 'soaIV'", ImageView.class);
    target.paymentIV = Utils.findRequiredViewAsType(source, R.id.paymentIV, "field 'paymentIV'", ImageView.class);
    target.bunkerIV = Utils.findRequiredViewAsType(source, R.id.bunkerIV, "field 'bunkerIV'", ImageView.class);
    target.oldDocumentIV = Utils.findRequiredViewAsType(source, R.id.oldDocumentIV, "field 'oldDocumentIV'", ImageView.class);
    // modulesTV and navigationTV are the clickable labels, while modulesLL and navigationLL below
    // are held without listeners.
    view = Utils.findRequiredView(source, R.id.modulesTV, "field 'modulesTV' and method 'onViewClicked'");
    target.modulesTV = Utils.castView(view, R.id.modulesTV, "field 'modulesTV'", TextView.class);
    modulesTVClickView = view;
    // As with every listener here, a click arriving before the previous one is released on the
    // next main-thread message is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source calls this same method, so the target tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigationTV, "field 'navigationTV' and method 'onViewClicked'");
    target.navigationTV = Utils.castView(view, R.id.navigationTV, "field 'navigationTV'", TextView.class);
    navigationTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modulesLL = Utils.findRequiredViewAsType(source, R.id.modulesLL, "field 'modulesLL'", LinearLayout.class);
    target.navigationLL = Utils.findRequiredViewAsType(source, R.id.navigationLL, "field 'navigationLL'", LinearLayout.class);
    // Listener-only: the description names just the method, and the view is kept only in
    // oldDocumentLLClickView.
    view = Utils.findRequiredView(source, R.id.oldDocumentLL, "method 'onViewClicked'");
    oldDocumentLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SOALL, "method 'onViewClicked'");
    SOALLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save control here is a text view found by txtSaveTV and, like the rows, gets no target
    // field.
    view = Utils.findRequiredView(source, R.id.txtSaveTV, "method 'onViewClicked'");
    txtSaveTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each module row from here on follows the same listener-only pattern, so the view passed to
    // onViewClicked is the row itself, not its icon.
    view = Utils.findRequiredView(source, R.id.vesselParticularsLL, "method 'onViewClicked'");
    vesselParticularsLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificateLL, "method 'onViewClicked'");
    certificateLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planManualLL, "method 'onViewClicked'");
    planManualLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.surveyLL, "method 'onViewClicked'");
    surveyLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendationLL, "method 'onViewClicked'");
    recommendationLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventoryLL, "method 'onViewClicked'");
    inventoryLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fixtureLL, "method 'onViewClicked'");
    fixtureLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crewLL, "method 'onViewClicked'");
    crewLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bunkerLL, "method 'onViewClicked'");
    bunkerLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paymentLL, "method 'onViewClicked'");
    paymentLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffAccessCompanyUser target = this.target;
    // Fails on a second call, because the reference is nulled just below before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the seventeen fields the constructor assigned: backIV, the twelve icons, both labels
    // and both layouts.
    target.backIV = null;
    target.vesselParticularsIV = null;
    target.certificateIV = null;
    target.planManualIV = null;
    target.surveyIV = null;
    target.recommendationIV = null;
    target.inventoryIV = null;
    target.fixtureIV = null;
    target.crewIV = null;
    target.soaIV = null;
    target.paymentIV = null;
    target.bunkerIV = null;
    target.oldDocumentIV = null;
    target.modulesTV = null;
    target.navigationTV = null;
    target.modulesLL = null;
    target.navigationLL = null;

    // Removing each listener stops taps from reaching onViewClicked after unbind. The rows, save
    // text, SOA and old-document views are released only here, since no target field held them.
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    modulesTVClickView.setOnClickListener(null);
    modulesTVClickView = null;
    navigationTVClickView.setOnClickListener(null);
    navigationTVClickView = null;
    oldDocumentLLClickView.setOnClickListener(null);
    oldDocumentLLClickView = null;
    SOALLClickView.setOnClickListener(null);
    SOALLClickView = null;
    txtSaveTVClickView.setOnClickListener(null);
    txtSaveTVClickView = null;
    vesselParticularsLLClickView.setOnClickListener(null);
    vesselParticularsLLClickView = null;
    certificateLLClickView.setOnClickListener(null);
    certificateLLClickView = null;
    planManualLLClickView.setOnClickListener(null);
    planManualLLClickView = null;
    surveyLLClickView.setOnClickListener(null);
    surveyLLClickView = null;
    recommendationLLClickView.setOnClickListener(null);
    recommendationLLClickView = null;
    inventoryLLClickView.setOnClickListener(null);
    inventoryLLClickView = null;
    fixtureLLClickView.setOnClickListener(null);
    fixtureLLClickView = null;
    crewLLClickView.setOnClickListener(null);
    crewLLClickView = null;
    bunkerLLClickView.setOnClickListener(null);
    bunkerLLClickView = null;
    paymentLLClickView.setOnClickListener(null);
    paymentLLClickView = null;
  }
}
