/*
 * Wires the staff-access screen's views into a StaffAccessActivity and sends each row tap, plus
 * the back and save controls, to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by id under a root view and casts it. It stores the view in the
 * activity's field and, for clickable views, keeps a private reference and installs a debouncing
 * listener. unbind() reverses this by clearing the activity's fields and removing each stored
 * listener. The binding must be built after the activity's layout is set, and unbind may run only
 * once per instance.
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
 * Holds the activity until unbind, plus one reference per clickable view, so listeners can be
 * detached later even where the activity has no field for that view.
 */
public class StaffAccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind uses that null to reject a second call.
   */
  private StaffAccessActivity target;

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

  private View SOALLClickView;

  private View oldDocumentLLClickView;

  /**
   * backLL and saveLL get no activity field, so this field and saveLLClickView are the binding's
   * only references to those two views.
   */
  private View backLLClickView;

  private View saveLLClickView;

  /**
   * Searches the window's decor view, so the activity's content must already be in place;
   * otherwise the first required lookup, vesselParticularsIV, throws.
   */
  public StaffAccessActivity_ViewBinding(StaffAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Expects every listed id to exist in source with a matching type. Lookups run in order, and the
   * first missing or mistyped view throws IllegalStateException. Fields assigned before that point
   * stay set and later ones stay untouched.
   */
  public StaffAccessActivity_ViewBinding(final StaffAccessActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found untyped so the same instance can be
    // cast into the field, remembered for unbind and given a listener.
    View view;
    // Image-only views are found and type-checked in one call and never receive listeners.
    target.vesselParticularsIV = Utils.findRequiredViewAsType(source, R.id.vesselParticularsIV, "field 'vesselParticularsIV'", ImageView.class);
    // The description string appears only in the exception message when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.vesselParticularsLL, "field 'vesselParticularsLL' and method 'onViewClicked'");
    // Casting the view already found avoids a second lookup, and a view of another class fails
    // here rather than later inside the activity.
    target.vesselParticularsLL = Utils.castView(view, R.id.vesselParticularsLL, "field 'vesselParticularsLL'", LinearLayout.class);
    vesselParticularsLLClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click is
    // released on the next main-thread message, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row shares this one handler, so the activity has to tell rows apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.certificateIV = Utils.findRequiredViewAsType(source, R.id.certificateIV, "field 'certificateIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.certificateLL, "field 'certificateLL' and method 'onViewClicked'");
    target.certificateLL = Utils.castView(view, R.id.certificateLL, "field 'certificateLL'", LinearLayout.class);
    certificateLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.planManualIV = Utils.findRequiredViewAsType(source, R.id.planManualIV, "field 'planManualIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.planManualLL, "field 'planManualLL' and method 'onViewClicked'");
    target.planManualLL = Utils.castView(view, R.id.planManualLL, "field 'planManualLL'", LinearLayout.class);
    planManualLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.surveyIV = Utils.findRequiredViewAsType(source, R.id.surveyIV, "field 'surveyIV'", ImageView.class);
    // surveyTV and inventoryTV are text views bound alongside the icons for these two rows only;
    // neither gets a listener.
    target.surveyTV = Utils.findRequiredViewAsType(source, R.id.surveyTV, "field 'surveyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.surveyLL, "field 'surveyLL' and method 'onViewClicked'");
    target.surveyLL = Utils.castView(view, R.id.surveyLL, "field 'surveyLL'", LinearLayout.class);
    surveyLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendationIV = Utils.findRequiredViewAsType(source, R.id.recommendationIV, "field 'recommendationIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recommendationLL, "field 'recommendationLL' and method 'onViewClicked'");
    target.recommendationLL = Utils.castView(view, R.id.recommendationLL, "field 'recommendationLL'", LinearLayout.class);
    recommendationLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inventoryIV = Utils.findRequiredViewAsType(source, R.id.inventoryIV, "field 'inventoryIV'", ImageView.class);
    target.inventoryTV = Utils.findRequiredViewAsType(source, R.id.inventoryTV, "field 'inventoryTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inventoryLL, "field 'inventoryLL' and method 'onViewClicked'");
    target.inventoryLL = Utils.castView(view, R.id.inventoryLL, "field 'inventoryLL'", LinearLayout.class);
    inventoryLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fixtureIV = Utils.findRequiredViewAsType(source, R.id.fixtureIV, "field 'fixtureIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fixtureLL, "field 'fixtureLL' and method 'onViewClicked'");
    target.fixtureLL = Utils.castView(view, R.id.fixtureLL, "field 'fixtureLL'", LinearLayout.class);
    fixtureLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.crewIV = Utils.findRequiredViewAsType(source, R.id.crewIV, "field 'crewIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.crewLL, "field 'crewLL' and method 'onViewClicked'");
    target.crewLL = Utils.castView(view, R.id.crewLL, "field 'crewLL'", LinearLayout.class);
    crewLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bunkerTV = Utils.findRequiredViewAsType(source, R.id.bunkerTV, "field 'bunkerTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bunkerLL, "field 'bunkerLL' and method 'onViewClicked'");
    target.bunkerLL = Utils.castView(view, R.id.bunkerLL, "field 'bunkerLL'", LinearLayout.class);
    bunkerLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding order affects only which missing view is reported first; soaIV and bunkerIV are
    // looked up apart from their rows' layouts.
    target.soaIV = Utils.findRequiredViewAsType(source, R.id.soaIV, "field 'soaIV'", ImageView.class);
    target.paymentIV = Utils.findRequiredViewAsType(source, R.id.paymentIV, "field 'paymentIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paymentLL, "field 'paymentLL' and method 'onViewClicked'");
    target.paymentLL = Utils.castView(view, R.id.paymentLL, "field 'paymentLL'", LinearLayout.class);
    paymentLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SOALL, "field 'SOALL' and method 'onViewClicked'");
    target.SOALL = Utils.castView(view, R.id.SOALL, "field 'SOALL'", LinearLayout.class);
    SOALLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldDocumentLL, "field 'oldDocumentLL' and method 'onViewClicked'");
    target.oldDocumentLL = Utils.castView(view, R.id.oldDocumentLL, "field 'oldDocumentLL'", LinearLayout.class);
    oldDocumentLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bunkerIV, oldDocumentIV and headerLL are plain fields with no listeners.
    target.bunkerIV = Utils.findRequiredViewAsType(source, R.id.bunkerIV, "field 'bunkerIV'", ImageView.class);
    target.oldDocumentIV = Utils.findRequiredViewAsType(source, R.id.oldDocumentIV, "field 'oldDocumentIV'", ImageView.class);
    target.headerLL = Utils.findRequiredViewAsType(source, R.id.headerLL, "field 'headerLL'", LinearLayout.class);
    // Listener-only binding: the description names just the method, no activity field is assigned,
    // and the view reaches the activity only as p0 in onViewClicked.
    view = Utils.findRequiredView(source, R.id.backLL, "method 'onViewClicked'");
    backLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveLL, "method 'onViewClicked'");
    saveLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffAccessActivity target = this.target;
    // A second unbind(), or one after the target was already cleared, fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call sees the binding as spent.
    this.target = null;

    // Only fields the constructor assigned are reset; backLL and saveLL have none in the activity.
    target.vesselParticularsIV = null;
    target.vesselParticularsLL = null;
    target.certificateIV = null;
    target.certificateLL = null;
    target.planManualIV = null;
    target.planManualLL = null;
    target.surveyIV = null;
    target.surveyTV = null;
    target.surveyLL = null;
    target.recommendationIV = null;
    target.recommendationLL = null;
    target.inventoryIV = null;
    target.inventoryTV = null;
    target.inventoryLL = null;
    target.fixtureIV = null;
    target.fixtureLL = null;
    target.crewIV = null;
    target.crewLL = null;
    target.bunkerTV = null;
    target.bunkerLL = null;
    target.soaIV = null;
    target.paymentIV = null;
    target.paymentLL = null;
    target.SOALL = null;
    target.oldDocumentLL = null;
    target.bunkerIV = null;
    target.oldDocumentIV = null;
    target.headerLL = null;

    // Detaching each listener stops further taps from reaching onViewClicked after unbind, and
    // dropping the reference lets the binding release the view.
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
    SOALLClickView.setOnClickListener(null);
    SOALLClickView = null;
    oldDocumentLLClickView.setOnClickListener(null);
    oldDocumentLLClickView = null;
    // Back and save are released only here, because the activity never held them.
    backLLClickView.setOnClickListener(null);
    backLLClickView = null;
    saveLLClickView.setOnClickListener(null);
    saveLLClickView = null;
  }
}
