/*
 * Binds six views of a CompanyMembersActivity to its fields and sends clicks on five of them to
 * the activity's single onViewClicked handler, following ButterKnife's generated-binding pattern.
 * The constructor does every lookup at once. Each clickable view is also kept in a private field
 * so that unbind can detach its listener later. unbind is meant to be called once when the
 * activity is done with its views. It clears the target's fields and the listeners, and a second
 * call throws.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class CompanyMembersActivity_ViewBinding implements Unbinder {
  private CompanyMembersActivity target;

  /**
   * Each of these five fields holds one clickable view found in the constructor, kept only so
   * unbind can remove that view's listener.
   */
  private View view7f0900df;

  private View view7f08037a;

  private View view7f08073a;

  private View view7f080754;

  private View view7f080066;

  public CompanyMembersActivity_ViewBinding(CompanyMembersActivity target) {
    // This form searches the activity's whole window decor view, so the content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyMembersActivity_ViewBinding(final CompanyMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source hierarchy, and the description string
    // goes into that error message. castView then checks the expected widget type.
    view = Utils.findRequiredView(source, R.id.rightRL, "field 'rightRL' and method 'onViewClicked'");
    target.rightRL = Utils.castView(view, R.id.rightRL, "field 'rightRL'", RelativeLayout.class);
    view7f0900df = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftRL, "field 'leftRL' and method 'onViewClicked'");
    target.leftRL = Utils.castView(view, R.id.leftRL, "field 'leftRL'", RelativeLayout.class);
    view7f08037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'onViewClicked'");
    target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
    view7f08073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchET, "field 'searchET' and method 'onViewClicked'");
    target.searchET = Utils.castView(view, R.id.searchET, "field 'searchET'", TextView.class);
    view7f080754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchRL, "field 'searchRL' and method 'onViewClicked'");
    target.searchRL = Utils.castView(view, R.id.searchRL, "field 'searchRL'", RelativeLayout.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recylerRV gets no listener, so no private field keeps it and unbind only clears the target's
    // field.
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyMembersActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of reaching the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightRL = null;
    target.leftRL = null;
    target.closeIV = null;
    target.searchET = null;
    target.searchRL = null;
    target.recylerRV = null;

    // Removing each listener stops the view from keeping the anonymous listener, and through it
    // the activity, reachable.
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f08037a.setOnClickListener(null);
    view7f08037a = null;
    view7f08073a.setOnClickListener(null);
    view7f08073a = null;
    view7f080754.setOnClickListener(null);
    view7f080754 = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
  }
}
