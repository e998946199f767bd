/*
 * Connects the view fields of DetailAssignedCompanyVessel to views in its layout by id, and sends
 * clicks on the image, on each section row and on the back row to the activity's single
 * onViewClicked(View). Because every listener passes on the clicked view, the activity tells the
 * rows apart by that view. The constructor searches the window's decor view, so it must run after
 * the activity's content view is set. unbind reverses the work: it nulls the activity's fields and
 * detaches each listener, and it may run only once. The binding keeps its own references to the
 * fourteen clickable views so unbind can still reach them after the activity's fields are cleared.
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

public class DetailAssignedCompanyVessel_ViewBinding implements Unbinder {
  /**
   * While the binding is live this field is non-null; unbind sets it to null, and that null is the
   * guard that makes a second unbind call throw.
   */
  private DetailAssignedCompanyVessel target;

  /**
   * This and the fields below hold the same view objects that receive listeners, kept separately
   * from the activity's fields so unbind can detach the listeners.
   */
  private View imageIVView;

  private View vesselParticularsLLView;

  private View certificatesLLView;

  private View surveyLLView;

  private View inventryLLView;

  private View plansManualsLLView;

  private View fixtureFormsLLView;

  private View soaFormLLView;

  private View bunkerLLView;

  private View recommendLLView;

  private View reminderLLView;

  private View documentLLView;

  private View crewLLView;

  private View backLLView;

  /**
   * Uses the decor view as the root so the whole window hierarchy is searched; if the layout is
   * not yet inflated, the required lookups throw instead of returning null.
   */
  public DetailAssignedCompanyVessel_ViewBinding(DetailAssignedCompanyVessel target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailAssignedCompanyVessel_ViewBinding(final DetailAssignedCompanyVessel target,
      View source) {
    this.target = target;

    View view;
    // backIV is only looked up and typed, with no listener; the lookup fails if the id is absent
    // or the view is not an ImageView.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    // Clickable views are looked up in two steps, first as a plain View to attach the listener,
    // then cast for the typed field; the description names both the field and the method so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.imageIV, "field 'imageIV' and method 'onViewClicked'");
    target.imageIV = Utils.castView(view, R.id.imageIV, "field 'imageIV'", ImageView.class);
    // Keeps the view so unbind can call setOnClickListener(null) on it even after target.imageIV
    // has been nulled.
    imageIVView = view;
    // The debounced listener filters rapid repeat taps, then passes the tapped view on; for
    // example, a tap on the certificates row reaches onViewClicked with that row as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vesselParticularsLL, "field 'vesselParticularsLL' and method 'onViewClicked'");
    target.vesselParticularsLL = Utils.castView(view, R.id.vesselParticularsLL, "field 'vesselParticularsLL'", LinearLayout.class);
    vesselParticularsLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificatesLL, "field 'certificatesLL' and method 'onViewClicked'");
    target.certificatesLL = Utils.castView(view, R.id.certificatesLL, "field 'certificatesLL'", LinearLayout.class);
    certificatesLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.surveyLL, "field 'surveyLL' and method 'onViewClicked'");
    target.surveyLL = Utils.castView(view, R.id.surveyLL, "field 'surveyLL'", LinearLayout.class);
    surveyLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventryLL, "field 'inventryLL' and method 'onViewClicked'");
    target.inventryLL = Utils.castView(view, R.id.inventryLL, "field 'inventryLL'", LinearLayout.class);
    inventryLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plansManualsLL, "field 'plansManualsLL' and method 'onViewClicked'");
    target.plansManualsLL = Utils.castView(view, R.id.plansManualsLL, "field 'plansManualsLL'", LinearLayout.class);
    plansManualsLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fixtureFormsLL, "field 'fixtureFormsLL' and method 'onViewClicked'");
    target.fixtureFormsLL = Utils.castView(view, R.id.fixtureFormsLL, "field 'fixtureFormsLL'", LinearLayout.class);
    fixtureFormsLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.soaFormLL, "field 'soaFormLL' and method 'onViewClicked'");
    target.soaFormLL = Utils.castView(view, R.id.soaFormLL, "field 'soaFormLL'", LinearLayout.class);
    soaFormLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bunkerLL, "field 'bunkerLL' and method 'onViewClicked'");
    target.bunkerLL = Utils.castView(view, R.id.bunkerLL, "field 'bunkerLL'", LinearLayout.class);
    bunkerLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendLL, "field 'recommendLL' and method 'onViewClicked'");
    target.recommendLL = Utils.castView(view, R.id.recommendLL, "field 'recommendLL'", LinearLayout.class);
    recommendLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminderLL, "field 'reminderLL' and method 'onViewClicked'");
    target.reminderLL = Utils.castView(view, R.id.reminderLL, "field 'reminderLL'", LinearLayout.class);
    reminderLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.documentLL, "field 'documentLL' and method 'onViewClicked'");
    target.documentLL = Utils.castView(view, R.id.documentLL, "field 'documentLL'", LinearLayout.class);
    documentLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crewLL, "field 'crewLL' and method 'onViewClicked'");
    target.crewLL = Utils.castView(view, R.id.crewLL, "field 'crewLL'", LinearLayout.class);
    crewLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vesselNameTV is display-only, so no listener or retained reference is needed.
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.vesselNameTV, "field 'vesselNameTV'", TextView.class);
    // The back row shares the same handler as the section rows, so onViewClicked must recognise
    // R.id.backLL itself.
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
    // Reads the target into a local and nulls the field before clearing anything, so a repeated
    // call fails at the guard instead of clearing twice.
    DetailAssignedCompanyVessel target = this.target;
    // A second unbind call lands here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of a hierarchy that is being
    // torn down.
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

    // Each anonymous listener captures the activity, so it is detached here to stop the view from
    // keeping the activity reachable; the retained reference is then dropped.
    imageIVView.setOnClickListener(null);
    imageIVView = null;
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
    bunkerLLView.setOnClickListener(null);
    bunkerLLView = null;
    recommendLLView.setOnClickListener(null);
    recommendLLView = null;
    reminderLLView.setOnClickListener(null);
    reminderLLView = null;
    documentLLView.setOnClickListener(null);
    documentLLView = null;
    crewLLView.setOnClickListener(null);
    crewLLView = null;
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
