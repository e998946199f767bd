/*
 * The constructor looks up each DemoHome tile and button in the given view and attaches a
 * debounced click listener that forwards the tapped view to DemoHome.onViewClicked. It keeps a
 * reference to each view so that unbind can detach every listener and drop every reference.
 * DemoHome is expected to create one binding after its layout is set and call unbind once when it
 * is torn down. A second unbind call throws.
 */
package brarivio.com.brarivio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

/**
 * Routes the module tiles, the add-vessel button and the search button of DemoHome to
 * onViewClicked. DemoHome binds no fields; every other view is looked up by hand.
 */
public class DemoHome_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses this field to detect a repeated call.
   */
  private DemoHome target;

  /**
   * Each view is kept only so unbind can remove its listener; nothing else reads these fields.
   */
  private View bunkerLLView;

  private View certificatesLLView;

  private View crewExpenseLLView;

  private View crewLLView;

  private View documentLLView;

  private View draughtLLView;

  private View fixtureFormsLLView;

  private View imgRightIVView;

  private View inventryLLView;

  private View ismLLView;

  private View laytimeLLView;

  private View plansManualsLLView;

  private View recommendLLView;

  private View reminderLLView;

  private View searchIVView;

  private View soaFormLLView;

  private View surveyLLView;

  private View vesselParticularsLLView;

  private View vesselStabilityLLView;

  private View voyagePlannerLLView;

  /**
   * source must already contain every id below; the lookups run in a fixed order and the first
   * missing one aborts the whole binding.
   */
  public DemoHome_ViewBinding(final DemoHome target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the "method 'onViewClicked'" text,
    // when the id is not under source, rather than returning null.
    view = Utils.findRequiredView(source, R.id.bunkerLL, "method 'onViewClicked'");
    bunkerLLView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click has finished posting, across all such listeners, so a double tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target parameter, not the field, so only
        // removing the listener in unbind stops these calls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificatesLL, "method 'onViewClicked'");
    certificatesLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crewExpenseLL, "method 'onViewClicked'");
    crewExpenseLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crewLL, "method 'onViewClicked'");
    crewLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.documentLL, "method 'onViewClicked'");
    documentLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draughtLL, "method 'onViewClicked'");
    draughtLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fixtureFormsLL, "method 'onViewClicked'");
    fixtureFormsLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-vessel button goes to the same handler as the module tiles; onViewClicked has to
    // tell them apart from the view passed in.
    view = Utils.findRequiredView(source, R.id.imgRightIV, "method 'onViewClicked'");
    imgRightIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventryLL, "method 'onViewClicked'");
    inventryLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ismLL, "method 'onViewClicked'");
    ismLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laytimeLL, "method 'onViewClicked'");
    laytimeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plansManualsLL, "method 'onViewClicked'");
    plansManualsLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendLL, "method 'onViewClicked'");
    recommendLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminderLL, "method 'onViewClicked'");
    reminderLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button is bound the same way and also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.searchIV, "method 'onViewClicked'");
    searchIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.soaFormLL, "method 'onViewClicked'");
    soaFormLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.surveyLL, "method 'onViewClicked'");
    surveyLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vesselParticularsLL, "method 'onViewClicked'");
    vesselParticularsLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vesselStabilityLL, "method 'onViewClicked'");
    vesselStabilityLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding; if any earlier lookup threw, none of the later listeners were attached.
    view = Utils.findRequiredView(source, R.id.voyagePlannerLL, "method 'onViewClicked'");
    voyagePlannerLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field alone would not stop clicks, because each listener holds its own captured
    // target; the setOnClickListener(null) calls below are what cut DemoHome off.
    target = null;

    // Each listener is removed before its reference is dropped; the order matches the constructor.
    bunkerLLView.setOnClickListener(null);
    bunkerLLView = null;
    certificatesLLView.setOnClickListener(null);
    certificatesLLView = null;
    crewExpenseLLView.setOnClickListener(null);
    crewExpenseLLView = null;
    crewLLView.setOnClickListener(null);
    crewLLView = null;
    documentLLView.setOnClickListener(null);
    documentLLView = null;
    draughtLLView.setOnClickListener(null);
    draughtLLView = null;
    fixtureFormsLLView.setOnClickListener(null);
    fixtureFormsLLView = null;
    imgRightIVView.setOnClickListener(null);
    imgRightIVView = null;
    inventryLLView.setOnClickListener(null);
    inventryLLView = null;
    ismLLView.setOnClickListener(null);
    ismLLView = null;
    laytimeLLView.setOnClickListener(null);
    laytimeLLView = null;
    plansManualsLLView.setOnClickListener(null);
    plansManualsLLView = null;
    recommendLLView.setOnClickListener(null);
    recommendLLView = null;
    reminderLLView.setOnClickListener(null);
    reminderLLView = null;
    searchIVView.setOnClickListener(null);
    searchIVView = null;
    soaFormLLView.setOnClickListener(null);
    soaFormLLView = null;
    surveyLLView.setOnClickListener(null);
    surveyLLView = null;
    vesselParticularsLLView.setOnClickListener(null);
    vesselParticularsLLView = null;
    vesselStabilityLLView.setOnClickListener(null);
    vesselStabilityLLView = null;
    voyagePlannerLLView.setOnClickListener(null);
    voyagePlannerLLView = null;
  }
}
