/*
 * Binds views of a RecommendationActivity layout to the activity's fields and sends clicks on five
 * of them to its single onViewClicked handler. The constructor looks up each view by id under a
 * root view and casts it to the field's type. For each clickable view it also keeps a reference of
 * its own, so unbind can later detach the listener. unbind undoes all of this once and clears the
 * target fields, so the activity no longer holds its views.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewRegular;

public class RecommendationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RecommendationActivity target;

  /**
   * Held only so unbind can remove the click listener this binding installed. The same holds for
   * the four view fields below.
   */
  private View mailRLView;

  private View imgCloseIVView;

  private View layoutSearchLLView;

  private View addRLView;

  private View closeBottomRLView;

  public RecommendationActivity_ViewBinding(RecommendationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendationActivity_ViewBinding(final RecommendationActivity target, View source) {
    this.target = target;

    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    View view;
    // The description string names the field and the method in the error raised when no view with
    // this id exists under the root.
    view = Utils.findRequiredView(source, R.id.mailRL, "field 'mailRL' and method 'onViewClicked'");
    target.mailRL = Utils.castView(view, R.id.mailRL, "field 'mailRL'", RelativeLayout.class);
    mailRLView = view;
    // The debouncing listener drops a click that comes too soon after another. All five clickable
    // views pass themselves to the same onViewClicked, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearchET = Utils.findRequiredViewAsType(source, R.id.editSearchET, "field 'editSearchET'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.imgCloseIV, "field 'imgCloseIV' and method 'onViewClicked'");
    target.imgCloseIV = Utils.castView(view, R.id.imgCloseIV, "field 'imgCloseIV'", ImageView.class);
    imgCloseIVView = view;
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
    view = Utils.findRequiredView(source, R.id.addRL, "field 'addRL' and method 'onViewClicked'");
    target.addRL = Utils.castView(view, R.id.addRL, "field 'addRL'", RelativeLayout.class);
    addRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closeBottomRL, "field 'closeBottomRL' and method 'onViewClicked'");
    target.closeBottomRL = Utils.castView(view, R.id.closeBottomRL, "field 'closeBottomRL'", RelativeLayout.class);
    closeBottomRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationActivity target = this.target;
    // A second call finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeftIV = null;
    target.mailRL = null;
    target.editSearchET = null;
    target.imgCloseIV = null;
    target.layoutSearchLL = null;
    target.addRL = null;
    target.recylerRV = null;
    target.closeBottomRL = null;

    // Listeners are removed through the saved views, not through the target's fields, because
    // those fields were just set to null.
    mailRLView.setOnClickListener(null);
    mailRLView = null;
    imgCloseIVView.setOnClickListener(null);
    imgCloseIVView = null;
    layoutSearchLLView.setOnClickListener(null);
    layoutSearchLLView = null;
    addRLView.setOnClickListener(null);
    addRLView = null;
    closeBottomRLView.setOnClickListener(null);
    closeBottomRLView = null;
  }
}
