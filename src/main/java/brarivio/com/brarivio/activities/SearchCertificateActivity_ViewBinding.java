/*
 * Wires SearchCertificateActivity's fields and click handling to the views of its inflated layout,
 * and undoes that wiring on unbind. The constructor finds each required view under the given root,
 * casts it to the field's type and stores it in the activity. Views that also take clicks are kept
 * in this object's own fields and get a debouncing listener that forwards to onViewClicked. unbind
 * clears the activity's view fields, detaches each stored listener and drops the references, and
 * may run only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewRegular;

public class SearchCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as released.
   */
  private SearchCertificateActivity target;

  /**
   * Each of these twelve fields holds one of the clickable views from the constructor, kept only
   * so unbind can remove its listener.
   */
  private View view2131297300;

  private View view2131296639;

  private View view2131297063;

  private View view2131297878;

  private View view2131297417;

  private View view2131297597;

  private View view2131297304;

  private View view2131297305;

  private View view2131297306;

  private View view2131297307;

  private View view2131297724;

  private View view2131297192;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView or the
   * first required lookup throws.
   */
  public SearchCertificateActivity_ViewBinding(SearchCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call onViewClicked.
   */
  public SearchCertificateActivity_ViewBinding(final SearchCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, quoting the
    // given text in its message, so a layout change surfaces here at bind time rather than as a
    // later null.
    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    target.layoutMailLL = Utils.findRequiredViewAsType(source, R.id.layoutMailLL, "field 'layoutMailLL'", LinearLayout.class);
    target.layoutSearchLL = Utils.findRequiredViewAsType(source, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
    // Views that are both fields and click targets are found once as a plain View, kept for
    // unbind, then cast separately for the field; the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.layoutCloseLL, "field 'layoutCloseLL' and method 'onViewClicked'");
    target.layoutCloseLL = Utils.castView(view, R.id.layoutCloseLL, "field 'layoutCloseLL'", LinearLayout.class);
    view2131297300 = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once instead of setting the result and finishing
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classTV, "field 'classTV' and method 'onViewClicked'");
    target.classTV = Utils.castView(view, R.id.classTV, "field 'classTV'", TextViewRegular.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flagTV, "field 'flagTV' and method 'onViewClicked'");
    target.flagTV = Utils.castView(view, R.id.flagTV, "field 'flagTV'", TextViewRegular.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safetyTV, "field 'safetyTV' and method 'onViewClicked'");
    target.safetyTV = Utils.castView(view, R.id.safetyTV, "field 'safetyTV'", TextViewRegular.class);
    view2131297878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.managementTV, "field 'managementTV' and method 'onViewClicked'");
    target.managementTV = Utils.castView(view, R.id.managementTV, "field 'managementTV'", TextViewRegular.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherTV, "field 'otherTV' and method 'onViewClicked'");
    target.otherTV = Utils.castView(view, R.id.otherTV, "field 'otherTV'", TextViewRegular.class);
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutS1LL, "field 'layoutS1LL' and method 'onViewClicked'");
    target.layoutS1LL = Utils.castView(view, R.id.layoutS1LL, "field 'layoutS1LL'", LinearLayout.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutS2LL, "field 'layoutS2LL' and method 'onViewClicked'");
    target.layoutS2LL = Utils.castView(view, R.id.layoutS2LL, "field 'layoutS2LL'", LinearLayout.class);
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutS3LL, "field 'layoutS3LL' and method 'onViewClicked'");
    target.layoutS3LL = Utils.castView(view, R.id.layoutS3LL, "field 'layoutS3LL'", LinearLayout.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutS4LL, "field 'layoutS4LL' and method 'onViewClicked'");
    target.layoutS4LL = Utils.castView(view, R.id.layoutS4LL, "field 'layoutS4LL'", LinearLayout.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input and display-only views get a field but no listener, so unbind only has to clear their
    // fields.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.txtS1TV = Utils.findRequiredViewAsType(source, R.id.txtS1TV, "field 'txtS1TV'", TextViewRegular.class);
    target.txtS3TV = Utils.findRequiredViewAsType(source, R.id.txtS3TV, "field 'txtS3TV'", TextViewRegular.class);
    target.txtS4TV = Utils.findRequiredViewAsType(source, R.id.txtS4TV, "field 'txtS4TV'", TextViewRegular.class);
    target.txtS2TV = Utils.findRequiredViewAsType(source, R.id.txtS2TV, "field 'txtS2TV'", TextViewRegular.class);
    // radioEquipmentTV and insuranceTV have no field in the activity, so only the listener is
    // wired and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.radioEquipmentTV, "method 'onViewClicked'");
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceTV, "method 'onViewClicked'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCertificateActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup, so any later call hits the guard above.
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.imageLeftIV = null;
    target.layoutMailLL = null;
    target.layoutSearchLL = null;
    target.layoutCloseLL = null;
    target.classTV = null;
    target.flagTV = null;
    target.safetyTV = null;
    target.managementTV = null;
    target.otherTV = null;
    target.layoutS1LL = null;
    target.layoutS2LL = null;
    target.layoutS3LL = null;
    target.layoutS4LL = null;
    target.searchET = null;
    target.txtS1TV = null;
    target.txtS3TV = null;
    target.txtS4TV = null;
    target.txtS2TV = null;

    // Detaching each listener also drops that listener's captured reference to the activity, so
    // the views no longer hold it.
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
  }
}
