/*
 * Binds SearchRecommendationActivity's view fields to its inflated layout and routes clicks on the
 * four colour rows and the close layout to onViewClicked. The constructor looks each view up under
 * the given root, casts it to the field's type and throws if it is missing. Clickable views are
 * also stored here with a debouncing listener. unbind clears the activity's fields and these
 * listeners, and may run only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;

public class SearchRecommendationActivity_ViewBinding implements Unbinder {
  private SearchRecommendationActivity target;

  /**
   * These five fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view2131297780;

  private View view2131297100;

  private View view2131296505;

  private View view2131298445;

  private View view2131297300;

  /**
   * Searches from the window's decor view, so setContentView must have run already.
   */
  public SearchRecommendationActivity_ViewBinding(SearchRecommendationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchRecommendationActivity_ViewBinding(final SearchRecommendationActivity target,
      View source) {
    this.target = target;

    View view;
    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    // Found once as a View so the same object can be kept for unbind and cast for the field.
    view = Utils.findRequiredView(source, R.id.redLL, "field 'redLL' and method 'onViewClicked'");
    target.redLL = Utils.castView(view, R.id.redLL, "field 'redLL'", LinearLayout.class);
    view2131297780 = view;
    // Debouncing ignores repeat taps that arrive before the listener re-enables itself, so a
    // double tap sets the result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.greenLL, "field 'greenLL' and method 'onViewClicked'");
    target.greenLL = Utils.castView(view, R.id.greenLL, "field 'greenLL'", LinearLayout.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blueLL, "field 'blueLL' and method 'onViewClicked'");
    target.blueLL = Utils.castView(view, R.id.blueLL, "field 'blueLL'", LinearLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchET is cast to EditTextRegular, so a layout with a view of another type at this id
    // fails here at bind time.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.yellowLL, "field 'yellowLL' and method 'onViewClicked'");
    target.yellowLL = Utils.castView(view, R.id.yellowLL, "field 'yellowLL'", LinearLayout.class);
    view2131298445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCloseLL, "field 'layoutCloseLL' and method 'onViewClicked'");
    target.layoutCloseLL = Utils.castView(view, R.id.layoutCloseLL, "field 'layoutCloseLL'", LinearLayout.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchRecommendationActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeftIV = null;
    target.redLL = null;
    target.greenLL = null;
    target.blueLL = null;
    target.searchET = null;
    target.yellowLL = null;
    target.layoutCloseLL = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131298445.setOnClickListener(null);
    view2131298445 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
  }
}
