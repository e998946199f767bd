/*
 * Connects the click handling of HomeTabFragment to its layout. The constructor looks up nineteen
 * views and gives each a listener that forwards the clicked view to target.onViewClicked. unbind
 * removes those listeners and drops every reference. Because all the views share one method,
 * onViewClicked has to tell them apart, for example by view id. The constructor needs a source
 * view that already contains these ids, and unbind may run only once.
 */
package brarivio.com.brarivio.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

/**
 * Routes the module tiles, the add-vessel button and the search button of HomeTabFragment to
 * onViewClicked. HomeTabFragment binds no fields.
 */
public class HomeTabFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can check and clear it. Setting it to null is what marks this binding as
   * cleared.
   */
  private HomeTabFragment target;

  /**
   * Each View field keeps one bound view so that unbind can reach it again to remove its listener.
   */
  private View vesselParticularsLLView;

  private View certificatesLLView;

  private View surveyLLView;

  private View inventryLLView;

  private View plansManualsLLView;

  private View fixtureFormsLLView;

  private View soaFormLLView;

  private View imgRightIVView;

  private View searchIVView;

  private View bunkerLLView;

  private View reminderLLView;

  private View recommendLLView;

  private View documentLLView;

  private View draughtLLView;

  private View crewLLView;

  private View laytimeLLView;

  private View ismLLView;

  private View voyagePlannerLLView;

  private View vesselStabilityLLView;

  /**
   * source is the root searched for the ids. findRequiredView fails with an exception whose
   * message includes the third argument when an id is absent, so a layout missing one of these
   * views fails here rather than on a click.
   */
  public HomeTabFragment_ViewBinding(final HomeTabFragment target, View source) {
    this.target = target;

    // view is reused for every lookup, so the field assignment after each lookup is what keeps the
    // reference.
    View view;
    view = Utils.findRequiredView(source, R.id.vesselParticularsLL, "method 'onViewClicked'");
    vesselParticularsLLView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on a tile calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. It is what lets the shared handler tell the tiles and
        // buttons apart.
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
    view = Utils.findRequiredView(source, R.id.surveyLL, "method 'onViewClicked'");
    surveyLLView = view;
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
    view = Utils.findRequiredView(source, R.id.plansManualsLL, "method 'onViewClicked'");
    plansManualsLLView = view;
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
    view = Utils.findRequiredView(source, R.id.soaFormLL, "method 'onViewClicked'");
    soaFormLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightIV, "method 'onViewClicked'");
    imgRightIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchIV, "method 'onViewClicked'");
    searchIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bunkerLL, "method 'onViewClicked'");
    bunkerLLView = view;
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
    view = Utils.findRequiredView(source, R.id.recommendLL, "method 'onViewClicked'");
    recommendLLView = view;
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
    view = Utils.findRequiredView(source, R.id.crewLL, "method 'onViewClicked'");
    crewLLView = view;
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
    view = Utils.findRequiredView(source, R.id.ismLL, "method 'onViewClicked'");
    ismLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voyagePlannerLL, "method 'onViewClicked'");
    voyagePlannerLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If an earlier id is missing, the constructor stops at that lookup,
    // and this view and every later one get no listener.
    view = Utils.findRequiredView(source, R.id.vesselStabilityLL, "method 'onViewClicked'");
    vesselStabilityLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once: a second call finds target null and throws IllegalStateException
   * with "Bindings already cleared.".
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so the guard above rejects any later call as soon as
    // this one has passed it.
    target = null;

    // Removing the listener matters because each anonymous listener captured the constructor's
    // target parameter and still holds the fragment after the field is nulled. Clearing it stops a
    // view that outlives the fragment from keeping the fragment reachable. Nulling the field then
    // releases the view from this binding.
    vesselParticularsLLView.setOnClickListener(null);
    vesselParticularsLLView = null;
    certificatesLLView.setOnClickListener(null);
    certificatesLLView = null;
    surveyLLView.setOnClickListener(null);
    surveyLLView = null;
    inventryLLView.setOnClickListener(null);
    inventryLLView = null;
    plansManualsLLView.setOnClickListener(null);
    plansManualsLLView = null;
    fixtureFormsLLView.setOnClickListener(null);
    fixtureFormsLLView = null;
    soaFormLLView.setOnClickListener(null);
    soaFormLLView = null;
    imgRightIVView.setOnClickListener(null);
    imgRightIVView = null;
    searchIVView.setOnClickListener(null);
    searchIVView = null;
    bunkerLLView.setOnClickListener(null);
    bunkerLLView = null;
    reminderLLView.setOnClickListener(null);
    reminderLLView = null;
    recommendLLView.setOnClickListener(null);
    recommendLLView = null;
    documentLLView.setOnClickListener(null);
    documentLLView = null;
    draughtLLView.setOnClickListener(null);
    draughtLLView = null;
    crewLLView.setOnClickListener(null);
    crewLLView = null;
    laytimeLLView.setOnClickListener(null);
    laytimeLLView = null;
    ismLLView.setOnClickListener(null);
    ismLLView = null;
    voyagePlannerLLView.setOnClickListener(null);
    voyagePlannerLLView = null;
    vesselStabilityLLView.setOnClickListener(null);
    vesselStabilityLLView = null;
  }
}
