/*
 * Connects SearchActivity's annotated fields to views under a given root and routes clicks on its
 * ten clickable views to the activity's onViewClicked. The constructor looks up each view once and
 * stores it in the activity's field. For each clicked view it also keeps a private reference, so
 * that unbind can later remove the listener. unbind reverses this work: it nulls every field it
 * set on the activity, then detaches and drops the listeners, and it may be called only once. The
 * search field is not set here because the activity assigns it itself.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewRegular;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private SearchActivity target;

  /**
   * Private references to the views that were given click listeners, one per clickable view, kept
   * only so that unbind can clear their listeners.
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

  /**
   * Uses the window's decor view as the root, so lookups cover all the content set by
   * setContentView; it must therefore be built after that call.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in the message.
    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    target.layoutMailLL = Utils.findRequiredViewAsType(source, R.id.layoutMailLL, "field 'layoutMailLL'", LinearLayout.class);
    target.layoutSearchLL = Utils.findRequiredViewAsType(source, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
    // Each clickable view is found once, cast into its field, remembered and then given a
    // listener, so the same view object serves both the field and the handler.
    view = Utils.findRequiredView(source, R.id.layoutCloseLL, "field 'layoutCloseLL' and method 'onViewClicked'");
    target.layoutCloseLL = Utils.castView(view, R.id.layoutCloseLL, "field 'layoutCloseLL'", LinearLayout.class);
    view2131297300 = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap delivers one click. It passes the tapped view on so that onViewClicked can switch
    // on its id.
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
    // The four option labels are bound only as fields; their clicks come from the enclosing rows.
    target.txtS1TV = Utils.findRequiredViewAsType(source, R.id.txtS1TV, "field 'txtS1TV'", TextViewRegular.class);
    target.txtS3TV = Utils.findRequiredViewAsType(source, R.id.txtS3TV, "field 'txtS3TV'", TextViewRegular.class);
    target.txtS4TV = Utils.findRequiredViewAsType(source, R.id.txtS4TV, "field 'txtS4TV'", TextViewRegular.class);
    target.txtS2TV = Utils.findRequiredViewAsType(source, R.id.txtS2TV, "field 'txtS2TV'", TextViewRegular.class);
  }

  /**
   * Clears target first, so any later call fails at once with IllegalStateException.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to its views.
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
    target.txtS1TV = null;
    target.txtS3TV = null;
    target.txtS4TV = null;
    target.txtS2TV = null;

    // Each listener reaches the activity through target, so listeners are removed before their
    // references are dropped; otherwise the views would keep the activity reachable.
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
  }
}
