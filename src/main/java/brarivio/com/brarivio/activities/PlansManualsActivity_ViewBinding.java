/*
 * Binds the activity's layout views to its fields and routes clicks on the mail, search, add and
 * bottom layouts to onViewClicked, each through a debouncing listener. unbind undoes this: it
 * clears the fields, removes the listeners and marks the binding as spent.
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

public class PlansManualsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a second unbind is detected.
   */
  private PlansManualsActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewLayoutSearchLL;

  private View viewLayoutMailLL;

  private View viewLayoutAddLL;

  private View viewBottomRL;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public PlansManualsActivity_ViewBinding(PlansManualsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlansManualsActivity_ViewBinding(final PlansManualsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the field if the view is absent or of the
    // wrong type.
    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    target.imgCloseIV = Utils.findRequiredViewAsType(source, R.id.imgCloseIV, "field 'imgCloseIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutMailLL, "field 'layoutMailLL' and method 'onViewClicked'");
    target.layoutMailLL = Utils.castView(view, R.id.layoutMailLL, "field 'layoutMailLL'", RelativeLayout.class);
    viewLayoutMailLL = view;
    // The debouncing listener filters rapid repeat taps, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSearchLL, "field 'layoutSearchLL' and method 'onViewClicked'");
    target.layoutSearchLL = Utils.castView(view, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
    viewLayoutSearchLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddLL, "field 'layoutAddLL' and method 'onViewClicked'");
    target.layoutAddLL = Utils.castView(view, R.id.layoutAddLL, "field 'layoutAddLL'", RelativeLayout.class);
    viewLayoutAddLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomRL, "field 'bottomRL' and method 'onViewClicked'");
    target.bottomRL = Utils.castView(view, R.id.bottomRL, "field 'bottomRL'", RelativeLayout.class);
    viewBottomRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editSearchET = Utils.findRequiredViewAsType(source, R.id.editSearchET, "field 'editSearchET'", EditText.class);
  }

  @Override
  public void unbind() {
    PlansManualsActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeftIV = null;
    target.imgCloseIV = null;
    target.layoutMailLL = null;
    target.layoutSearchLL = null;
    target.layoutAddLL = null;
    target.recylerRV = null;
    target.bottomRL = null;
    target.editSearchET = null;

    // Each listener is detached before the view reference is dropped, so the views no longer call
    // into the activity.
    viewLayoutMailLL.setOnClickListener(null);
    viewLayoutMailLL = null;
    viewLayoutSearchLL.setOnClickListener(null);
    viewLayoutSearchLL = null;
    viewLayoutAddLL.setOnClickListener(null);
    viewLayoutAddLL = null;
    viewBottomRL.setOnClickListener(null);
    viewBottomRL = null;
  }
}
