/*
 * Connects FixtureFormActivity to its layout. Each annotated field is looked up by id in the
 * source view and assigned to the activity. The five clickable views also get a debounced listener
 * that forwards the click to onViewClicked. Each of those views is kept in its own field so unbind
 * can detach its listener later. unbind clears every field and listener, and it can succeed only
 * once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class FixtureFormActivity_ViewBinding implements Unbinder {
  private FixtureFormActivity target;

  private View layoutMailLLView;
  private View layoutSearchLLView;
  private View layoutAddLLView;
  private View bottomRLView;
  private View imgCloseIVView;

  /**
   * Uses the window's decor view as the source, so setContentView must run first, as onCreate does
   * before ButterKnife.bind.
   */
  public FixtureFormActivity_ViewBinding(FixtureFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FixtureFormActivity_ViewBinding(final FixtureFormActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing from the layout or the view has a
    // different type. A layout change therefore fails at binding time rather than at first use.
    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutMailLL, "field 'layoutMailLL' and method 'onViewClicked'");
    target.layoutMailLL = Utils.castView(view, R.id.layoutMailLL, "field 'layoutMailLL'", RelativeLayout.class);
    layoutMailLLView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one. A quick
    // double tap on the mail row therefore opens the mail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSearchLL, "field 'layoutSearchLL' and method 'onViewClicked'");
    target.layoutSearchLL = Utils.castView(view, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
    layoutSearchLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddLL, "field 'layoutAddLL' and method 'onViewClicked'");
    target.layoutAddLL = Utils.castView(view, R.id.layoutAddLL, "field 'layoutAddLL'", RelativeLayout.class);
    layoutAddLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomRL, "field 'bottomRL' and method 'onViewClicked'");
    target.bottomRL = Utils.castView(view, R.id.bottomRL, "field 'bottomRL'", RelativeLayout.class);
    bottomRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCloseIV, "field 'imgCloseIV' and method 'onViewClicked'");
    target.imgCloseIV = Utils.castView(view, R.id.imgCloseIV, "field 'imgCloseIV'", ImageView.class);
    imgCloseIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearchET = Utils.findRequiredViewAsType(source, R.id.editSearchET, "field 'editSearchET'", EditText.class);
  }

  @Override
  public void unbind() {
    FixtureFormActivity target = this.target;
    // Clearing target first means a second call throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeftIV = null;
    target.layoutMailLL = null;
    target.layoutSearchLL = null;
    target.layoutAddLL = null;
    target.recylerRV = null;
    target.bottomRL = null;
    target.imgCloseIV = null;
    target.editSearchET = null;

    // Detaching each listener stops the views from holding the activity after unbind has run.
    layoutMailLLView.setOnClickListener(null);
    layoutMailLLView = null;
    layoutSearchLLView.setOnClickListener(null);
    layoutSearchLLView = null;
    layoutAddLLView.setOnClickListener(null);
    layoutAddLLView = null;
    bottomRLView.setOnClickListener(null);
    bottomRLView = null;
    imgCloseIVView.setOnClickListener(null);
    imgCloseIVView = null;
  }
}
