/*
 * Wires a MemberPermissionActivity to the views of its current layout and tears that wiring down
 * again. The constructor looks up each required view under the given root, stores it in the
 * activity's fields, and gives 21 of them a click listener that forwards to the activity's single
 * onViewClicked(View) handler. It keeps its own reference to each clickable view so that unbind
 * can detach those listeners later. unbind may run only once per binding; after it, the activity's
 * view fields are null.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

/**
 * Holds the bound activity and every view that received a listener, so the same instances can be
 * released in unbind.
 */
public class MemberPermissionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private MemberPermissionActivity target;

  /**
   * Each view7f... field keeps one clickable view found in the constructor, including backLL and
   * saveLL, which have no field on the activity. unbind needs these references to remove the
   * listeners, because the activity's own fields are already null by then.
   */
  private View view7f090844;

  private View view7f09015a;

  private View view7f090582;

  private View view7f090707;

  private View view7f0905df;

  private View view7f0903b6;

  private View view7f090324;

  private View view7f0901cf;

  private View view7f09011b;

  private View view7f090564;

  private View view7f09040c;

  private View view7f09084c;

  private View view7f090260;

  private View view7f09001b;

  private View view7f0903cb;

  private View view7f09086a;

  private View view7f09052a;

  private View view7f0904c1;

  private View view7f0904f9;

  private View view7f0900ea;

  private View view7f09065e;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set or every required lookup fails.
   */
  public MemberPermissionActivity_ViewBinding(MemberPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Use this form when the views live under a root other than the decor view. target is final
   * because every click listener below captures it directly.
   */
  public MemberPermissionActivity_ViewBinding(final MemberPermissionActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it is found untyped, cast into the activity
    // field, saved in a view7f... field, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not an ImageView; the quoted description is used in that message. So a layout change
    // that drops or retypes an id fails here rather than later as a null field.
    target.vesselParticularsIV = Utils.findRequiredViewAsType(source, R.id.vesselParticularsIV, "field 'vesselParticularsIV'", ImageView.class);
    // The description names both the field and the method, so a failure message points to the
    // click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.vesselParticularsLL, "field 'vesselParticularsLL' and method 'onViewClicked'");
    // castView checks the type separately from the lookup, so a view that exists but is not a
    // LinearLayout fails with its own message.
    target.vesselParticularsLL = Utils.castView(view, R.id.vesselParticularsLL, "field 'vesselParticularsLL'", LinearLayout.class);
    view7f090844 = view;
    // DebouncingOnClickListener lets through only one of several rapid clicks, across all its
    // instances, until it re-enables itself on the main thread. Two taps on different rows in
    // quick succession therefore yield one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler, so onViewClicked must tell
        // the sources apart, typically by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Each row follows the same order: bind its icon, then find, cast, store and listen on the
    // LinearLayout. If any step throws, the constructor stops, and fields bound before it stay
    // set.
    target.certificateIV = Utils.findRequiredViewAsType(source, R.id.certificateIV, "field 'certificateIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.certificateLL, "field 'certificateLL' and method 'onViewClicked'");
    target.certificateLL = Utils.castView(view, R.id.certificateLL, "field 'certificateLL'", LinearLayout.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.planManualIV = Utils.findRequiredViewAsType(source, R.id.planManualIV, "field 'planManualIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.planManualLL, "field 'planManualLL' and method 'onViewClicked'");
    target.planManualLL = Utils.castView(view, R.id.planManualLL, "field 'planManualLL'", LinearLayout.class);
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The survey row also binds a TextView, so the activity can change the label as well as the
    // icon.
    target.surveyIV = Utils.findRequiredViewAsType(source, R.id.surveyIV, "field 'surveyIV'", ImageView.class);
    target.surveyTV = Utils.findRequiredViewAsType(source, R.id.surveyTV, "field 'surveyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.surveyLL, "field 'surveyLL' and method 'onViewClicked'");
    target.surveyLL = Utils.castView(view, R.id.surveyLL, "field 'surveyLL'", LinearLayout.class);
    view7f090707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendationIV = Utils.findRequiredViewAsType(source, R.id.recommendationIV, "field 'recommendationIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recommendationLL, "field 'recommendationLL' and method 'onViewClicked'");
    target.recommendationLL = Utils.castView(view, R.id.recommendationLL, "field 'recommendationLL'", LinearLayout.class);
    view7f0905df = view;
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
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fixtureIV = Utils.findRequiredViewAsType(source, R.id.fixtureIV, "field 'fixtureIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fixtureLL, "field 'fixtureLL' and method 'onViewClicked'");
    target.fixtureLL = Utils.castView(view, R.id.fixtureLL, "field 'fixtureLL'", LinearLayout.class);
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.crewIV = Utils.findRequiredViewAsType(source, R.id.crewIV, "field 'crewIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.crewLL, "field 'crewLL' and method 'onViewClicked'");
    target.crewLL = Utils.castView(view, R.id.crewLL, "field 'crewLL'", LinearLayout.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bunker row binds its TextView here, but its ImageView is bound further down, after the
    // old-document row.
    target.bunkerTV = Utils.findRequiredViewAsType(source, R.id.bunkerTV, "field 'bunkerTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bunkerLL, "field 'bunkerLL' and method 'onViewClicked'");
    target.bunkerLL = Utils.castView(view, R.id.bunkerLL, "field 'bunkerLL'", LinearLayout.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // soaIV is bound next to the payment row; the SOALL layout it goes with gets its listener
    // further down.
    target.soaIV = Utils.findRequiredViewAsType(source, R.id.soaIV, "field 'soaIV'", ImageView.class);
    target.paymentIV = Utils.findRequiredViewAsType(source, R.id.paymentIV, "field 'paymentIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paymentLL, "field 'paymentLL' and method 'onViewClicked'");
    target.paymentLL = Utils.castView(view, R.id.paymentLL, "field 'paymentLL'", LinearLayout.class);
    view7f090564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From this row on, the clickable layouts are bound on their own; their icons are looked up in
    // the block of plain lookups near the end.
    view = Utils.findRequiredView(source, R.id.layTimeLL, "field 'layTimeLL' and method 'onViewClicked'");
    target.layTimeLL = Utils.castView(view, R.id.layTimeLL, "field 'layTimeLL'", LinearLayout.class);
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vesselStabilityLL, "field 'vesselStabilityLL' and method 'onViewClicked'");
    target.vesselStabilityLL = Utils.castView(view, R.id.vesselStabilityLL, "field 'vesselStabilityLL'", LinearLayout.class);
    view7f09084c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draughtLL, "field 'draughtLL' and method 'onViewClicked'");
    target.draughtLL = Utils.castView(view, R.id.draughtLL, "field 'draughtLL'", LinearLayout.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SOALL is a field name in capitals; the activity refers to it exactly as written.
    view = Utils.findRequiredView(source, R.id.SOALL, "field 'SOALL' and method 'onViewClicked'");
    target.SOALL = Utils.castView(view, R.id.SOALL, "field 'SOALL'", LinearLayout.class);
    view7f09001b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ismLL, "field 'ismLL' and method 'onViewClicked'");
    target.ismLL = Utils.castView(view, R.id.ismLL, "field 'ismLL'", LinearLayout.class);
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voyage_PlannerLL, "field 'voyage_PlannerLL' and method 'onViewClicked'");
    target.voyage_PlannerLL = Utils.castView(view, R.id.voyage_PlannerLL, "field 'voyage_PlannerLL'", LinearLayout.class);
    view7f09086a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldDocumentLL, "field 'oldDocumentLL' and method 'onViewClicked'");
    target.oldDocumentLL = Utils.castView(view, R.id.oldDocumentLL, "field 'oldDocumentLL'", LinearLayout.class);
    view7f09052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three icons belong to rows that were made clickable above; only their order differs,
    // and the lookups are independent of one another.
    target.bunkerIV = Utils.findRequiredViewAsType(source, R.id.bunkerIV, "field 'bunkerIV'", ImageView.class);
    target.oldDocumentIV = Utils.findRequiredViewAsType(source, R.id.oldDocumentIV, "field 'oldDocumentIV'", ImageView.class);
    target.voyage_PlannerIV = Utils.findRequiredViewAsType(source, R.id.voyage_PlannerIV, "field 'voyage_PlannerIV'", ImageView.class);
    // modulesTV and navigationTV are TextViews, not rows, yet they also route clicks to
    // onViewClicked; modulesLL and navigationLL, bound just after, get no listener.
    view = Utils.findRequiredView(source, R.id.modulesTV, "field 'modulesTV' and method 'onViewClicked'");
    target.modulesTV = Utils.castView(view, R.id.modulesTV, "field 'modulesTV'", TextView.class);
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigationTV, "field 'navigationTV' and method 'onViewClicked'");
    target.navigationTV = Utils.castView(view, R.id.navigationTV, "field 'navigationTV'", TextView.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layouts and icons are only looked up, with no listener, so any behaviour for them must
    // be set by the activity itself.
    target.modulesLL = Utils.findRequiredViewAsType(source, R.id.modulesLL, "field 'modulesLL'", LinearLayout.class);
    target.navigationLL = Utils.findRequiredViewAsType(source, R.id.navigationLL, "field 'navigationLL'", LinearLayout.class);
    target.accountingLL = Utils.findRequiredViewAsType(source, R.id.accountingLL, "field 'accountingLL'", LinearLayout.class);
    target.invoicingLL = Utils.findRequiredViewAsType(source, R.id.invoicingLL, "field 'invoicingLL'", LinearLayout.class);
    target.vesselPositionLL = Utils.findRequiredViewAsType(source, R.id.vesselPositionLL, "field 'vesselPositionLL'", LinearLayout.class);
    // The resource id is usefullinksLL while the field is useFulLinksLL, so a search by one
    // spelling will not find the other; the same holds for voyageplanerLL and the two icons below.
    target.useFulLinksLL = Utils.findRequiredViewAsType(source, R.id.usefullinksLL, "field 'useFulLinksLL'", LinearLayout.class);
    target.voyagePlanerLL = Utils.findRequiredViewAsType(source, R.id.voyageplanerLL, "field 'voyagePlanerLL'", LinearLayout.class);
    target.mapInfoLL = Utils.findRequiredViewAsType(source, R.id.mapInfoLL, "field 'mapInfoLL'", LinearLayout.class);
    target.liveSupportLL = Utils.findRequiredViewAsType(source, R.id.liveSupportLL, "field 'liveSupportLL'", LinearLayout.class);
    target.mailingAndAddressLL = Utils.findRequiredViewAsType(source, R.id.mailingAndAddressLL, "field 'mailingAndAddressLL'", LinearLayout.class);
    target.accountingIV = Utils.findRequiredViewAsType(source, R.id.accountingIV, "field 'accountingIV'", ImageView.class);
    target.invoiceIV = Utils.findRequiredViewAsType(source, R.id.invoiceIV, "field 'invoiceIV'", ImageView.class);
    target.vesselPositionIV = Utils.findRequiredViewAsType(source, R.id.vesselPositionIV, "field 'vesselPositionIV'", ImageView.class);
    target.useFulLinksIV = Utils.findRequiredViewAsType(source, R.id.usefullinksIV, "field 'useFulLinksIV'", ImageView.class);
    target.voyagePlanerIV = Utils.findRequiredViewAsType(source, R.id.voyageplanerIV, "field 'voyagePlanerIV'", ImageView.class);
    target.mapInfoIV = Utils.findRequiredViewAsType(source, R.id.mapInfoIV, "field 'mapInfoIV'", ImageView.class);
    target.liveSupportIV = Utils.findRequiredViewAsType(source, R.id.liveSupportIV, "field 'liveSupportIV'", ImageView.class);
    target.mailingAndAddressIV = Utils.findRequiredViewAsType(source, R.id.mailingAndAddressIV, "field 'mailingAndAddressIV'", ImageView.class);
    target.draughtIV = Utils.findRequiredViewAsType(source, R.id.draughtIV, "field 'draughtIV'", ImageView.class);
    target.layTimeIV = Utils.findRequiredViewAsType(source, R.id.layTimeIV, "field 'layTimeIV'", ImageView.class);
    target.ismIV = Utils.findRequiredViewAsType(source, R.id.ismIV, "field 'ismIV'", ImageView.class);
    target.vesselStabilityIV = Utils.findRequiredViewAsType(source, R.id.vesselStabilityIV, "field 'vesselStabilityIV'", ImageView.class);
    // backLL and saveLL are found only to attach listeners; the activity has no field for them, so
    // a missing id still throws but nothing on the target is assigned.
    view = Utils.findRequiredView(source, R.id.backLL, "method 'onViewClicked'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // saveLL is the last clickable view, so the binding keeps 21 views in total, one for each
    // view7f... field.
    view = Utils.findRequiredView(source, R.id.saveLL, "method 'onViewClicked'");
    view7f09065e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views and detaches every listener this binding attached. It should run
   * when the activity's views go away, and only once.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is cleared before the activity's fields are nulled.
    MemberPermissionActivity target = this.target;
    // A second unbind finds target null and throws, so callers must track whether they have
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that if anything below throws, a retry still reports the binding as
    // cleared rather than running half the teardown again.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity instance
    // stays alive.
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
    target.layTimeLL = null;
    target.vesselStabilityLL = null;
    target.draughtLL = null;
    target.SOALL = null;
    target.ismLL = null;
    target.voyage_PlannerLL = null;
    target.oldDocumentLL = null;
    target.bunkerIV = null;
    target.oldDocumentIV = null;
    target.voyage_PlannerIV = null;
    target.modulesTV = null;
    target.navigationTV = null;
    target.modulesLL = null;
    target.navigationLL = null;
    target.accountingLL = null;
    target.invoicingLL = null;
    target.vesselPositionLL = null;
    target.useFulLinksLL = null;
    target.voyagePlanerLL = null;
    target.mapInfoLL = null;
    target.liveSupportLL = null;
    target.mailingAndAddressLL = null;
    target.accountingIV = null;
    target.invoiceIV = null;
    target.vesselPositionIV = null;
    target.useFulLinksIV = null;
    target.voyagePlanerIV = null;
    target.mapInfoIV = null;
    target.liveSupportIV = null;
    target.mailingAndAddressIV = null;
    target.draughtIV = null;
    target.layTimeIV = null;
    target.ismIV = null;
    target.vesselStabilityIV = null;

    // Each listener captured the activity through the constructor's final parameter, not through
    // this.target. Removing it from the view is what drops that reference; nulling the view7f...
    // field alone would not.
    view7f090844.setOnClickListener(null);
    view7f090844 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
    view7f090707.setOnClickListener(null);
    view7f090707 = null;
    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f090564.setOnClickListener(null);
    view7f090564 = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
    view7f09084c.setOnClickListener(null);
    view7f09084c = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f09001b.setOnClickListener(null);
    view7f09001b = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f09086a.setOnClickListener(null);
    view7f09086a = null;
    view7f09052a.setOnClickListener(null);
    view7f09052a = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    // backLL and saveLL are reachable only through these fields, so this is the sole place their
    // listeners are removed.
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f09065e.setOnClickListener(null);
    view7f09065e = null;
  }
}
