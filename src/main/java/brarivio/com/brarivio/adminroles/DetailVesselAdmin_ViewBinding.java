/*
 * Connects DetailVesselAdmin to its inflated layout: the constructor finds each view by id, casts
 * it into the activity's package-visible field, and attaches a DebouncingOnClickListener to the
 * panels, the image and the back row that forwards to onViewClicked. Each clickable view is also
 * kept in a private field so unbind can detach its listener and drop the reference. The activity's
 * layout must be set before construction. unbind may run only once; after it, target is null and a
 * second call throws.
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

public class DetailVesselAdmin_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private DetailVesselAdmin target;

  /**
   * These separate references let unbind remove each listener after the activity's own fields have
   * been cleared.
   */
  private View imageIVClickView;
  private View vesselParticularsLLClickView;
  private View certificatesLLClickView;
  private View surveyLLClickView;
  private View inventryLLClickView;
  private View plansManualsLLClickView;
  private View fixtureFormsLLClickView;
  private View soaFormLLClickView;
  private View bunkerLLClickView;
  private View recommendLLClickView;
  private View reminderLLClickView;
  private View documentLLClickView;
  private View crewLLClickView;
  private View backLLClickView;

  /**
   * Uses the window's decor view as the search root, so it only finds the views once
   * setContentView has run in the activity.
   */
  public DetailVesselAdmin_ViewBinding(DetailVesselAdmin target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailVesselAdmin_ViewBinding(final DetailVesselAdmin target, View source) {
    this.target = target;

    View view;
    // backIV gets no listener; back navigation is wired through backLL at the end.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    // findRequiredView throws when the id is not in the layout, using this description to name the
    // field and method; castView throws when the view is not the declared class.
    view = Utils.findRequiredView(source, R.id.imageIV, "field 'imageIV' and method 'onViewClicked'");
    target.imageIV = Utils.castView(view, R.id.imageIV, "field 'imageIV'", ImageView.class);
    imageIVClickView = view;
    // The debouncing listener ignores a second click arriving before the first has been handled on
    // the main thread, so a double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Forwards to the vesselParticularsLL case, which starts VesselParticular only when module
    // code "1" is present.
    view = Utils.findRequiredView(source, R.id.vesselParticularsLL, "field 'vesselParticularsLL' and method 'onViewClicked'");
    target.vesselParticularsLL = Utils.castView(view, R.id.vesselParticularsLL, "field 'vesselParticularsLL'", LinearLayout.class);
    vesselParticularsLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens CertificatesActivity when code "2" is in companySet.
    view = Utils.findRequiredView(source, R.id.certificatesLL, "field 'certificatesLL' and method 'onViewClicked'");
    target.certificatesLL = Utils.castView(view, R.id.certificatesLL, "field 'certificatesLL'", LinearLayout.class);
    certificatesLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens SurveyActivity under code "3".
    view = Utils.findRequiredView(source, R.id.surveyLL, "field 'surveyLL' and method 'onViewClicked'");
    target.surveyLL = Utils.castView(view, R.id.surveyLL, "field 'surveyLL'", LinearLayout.class);
    surveyLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens InventryActivity under code "6", not the code its layout position might
    // suggest.
    view = Utils.findRequiredView(source, R.id.inventryLL, "field 'inventryLL' and method 'onViewClicked'");
    target.inventryLL = Utils.castView(view, R.id.inventryLL, "field 'inventryLL'", LinearLayout.class);
    inventryLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens PlansManualsActivity under code "4".
    view = Utils.findRequiredView(source, R.id.plansManualsLL, "field 'plansManualsLL' and method 'onViewClicked'");
    target.plansManualsLL = Utils.castView(view, R.id.plansManualsLL, "field 'plansManualsLL'", LinearLayout.class);
    plansManualsLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens FixtureFormActivity under code "7".
    view = Utils.findRequiredView(source, R.id.fixtureFormsLL, "field 'fixtureFormsLL' and method 'onViewClicked'");
    target.fixtureFormsLL = Utils.castView(view, R.id.fixtureFormsLL, "field 'fixtureFormsLL'", LinearLayout.class);
    fixtureFormsLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens SOAFormActivity under code "10".
    view = Utils.findRequiredView(source, R.id.soaFormLL, "field 'soaFormLL' and method 'onViewClicked'");
    target.soaFormLL = Utils.castView(view, R.id.soaFormLL, "field 'soaFormLL'", LinearLayout.class);
    soaFormLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens BunkerActivity under code "9".
    view = Utils.findRequiredView(source, R.id.bunkerLL, "field 'bunkerLL' and method 'onViewClicked'");
    target.bunkerLL = Utils.castView(view, R.id.bunkerLL, "field 'bunkerLL'", LinearLayout.class);
    bunkerLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens RecommendationActivity under code "5".
    view = Utils.findRequiredView(source, R.id.recommendLL, "field 'recommendLL' and method 'onViewClicked'");
    target.recommendLL = Utils.castView(view, R.id.recommendLL, "field 'recommendLL'", LinearLayout.class);
    recommendLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens PaymentReminder under code "12".
    view = Utils.findRequiredView(source, R.id.reminderLL, "field 'reminderLL' and method 'onViewClicked'");
    target.reminderLL = Utils.castView(view, R.id.reminderLL, "field 'reminderLL'", LinearLayout.class);
    reminderLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens OldDocumentActivity under code "11".
    view = Utils.findRequiredView(source, R.id.documentLL, "field 'documentLL' and method 'onViewClicked'");
    target.documentLL = Utils.castView(view, R.id.documentLL, "field 'documentLL'", LinearLayout.class);
    documentLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Its case opens CrewActivity under code "8" with a different exit animation from the other
    // panels.
    view = Utils.findRequiredView(source, R.id.crewLL, "field 'crewLL' and method 'onViewClicked'");
    target.crewLL = Utils.castView(view, R.id.crewLL, "field 'crewLL'", LinearLayout.class);
    crewLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // vesselNameTV only receives text from initView and has no click handling.
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.vesselNameTV, "field 'vesselNameTV'", TextView.class);
    // backLL routes to onViewClicked, which calls the activity's onBackPressed.
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'onViewClicked'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    backLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the activity's view fields first and then detaches each listener, so no view keeps the
   * activity reachable through its listener.
   */
  @Override
  public void unbind() {
    DetailVesselAdmin target = this.target;
    // Guards against a second unbind: target is nulled before any other step, so a repeated call
    // always fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.imageIV = null;
    target.vesselParticularsLL = null;
    target.certificatesLL = null;
    target.surveyLL = null;
    target.inventryLL = null;
    target.plansManualsLL = null;
    target.fixtureFormsLL = null;
    target.soaFormLL = null;
    target.bunkerLL = null;
    target.recommendLL = null;
    target.reminderLL = null;
    target.documentLL = null;
    target.crewLL = null;
    target.vesselNameTV = null;
    target.backLL = null;

    imageIVClickView.setOnClickListener(null);
    imageIVClickView = null;
    vesselParticularsLLClickView.setOnClickListener(null);
    vesselParticularsLLClickView = null;
    certificatesLLClickView.setOnClickListener(null);
    certificatesLLClickView = null;
    surveyLLClickView.setOnClickListener(null);
    surveyLLClickView = null;
    inventryLLClickView.setOnClickListener(null);
    inventryLLClickView = null;
    plansManualsLLClickView.setOnClickListener(null);
    plansManualsLLClickView = null;
    fixtureFormsLLClickView.setOnClickListener(null);
    fixtureFormsLLClickView = null;
    soaFormLLClickView.setOnClickListener(null);
    soaFormLLClickView = null;
    bunkerLLClickView.setOnClickListener(null);
    bunkerLLClickView = null;
    recommendLLClickView.setOnClickListener(null);
    recommendLLClickView = null;
    reminderLLClickView.setOnClickListener(null);
    reminderLLClickView = null;
    documentLLClickView.setOnClickListener(null);
    documentLLClickView = null;
    crewLLClickView.setOnClickListener(null);
    crewLLClickView = null;
    backLLClickView.setOnClickListener(null);
    backLLClickView = null;
  }
}
