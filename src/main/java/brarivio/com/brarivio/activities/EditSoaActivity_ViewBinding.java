/*
 * Looks up the activity's views by id under a root view, stores them in the activity's fields, and
 * routes clicks on seven of them to the activity's single onViewClicked handler. The constructor
 * must run after the layout is set, because every lookup is required. unbind reverses the work by
 * clearing the fields and listeners, and it can succeed only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;

public class EditSoaActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; it is set to null after unbind to mark the
   * bindings as cleared.
   */
  private EditSoaActivity target;

  /**
   * Each of these view fields keeps one clickable view, so unbind can detach its listener without
   * searching the layout again.
   */
  private View view2131361920;

  private View view2131361914;

  private View view2131361879;

  private View view2131361858;

  private View view2131361876;

  private View view2131361885;

  private View view2131361870;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public EditSoaActivity_ViewBinding(EditSoaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source; a missing id makes the lookup fail, and the quoted
   * description names the field and method in that error.
   */
  public EditSoaActivity_ViewBinding(final EditSoaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewRegular.class);
    view2131361920 = view;
    // Every listener forwards to the same onViewClicked with the clicked view, so the handler must
    // tell the views apart by id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewRegular.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one step and are not kept here, since they
    // have no listener to remove later.
    target.soaET = Utils.findRequiredViewAsType(source, R.id.soaET, "field 'soaET'", EditTextRegular.class);
    target.currencyET = Utils.findRequiredViewAsType(source, R.id.currencyET, "field 'currencyET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.currencyRL, "field 'currencyRL' and method 'onViewClicked'");
    target.currencyRL = Utils.castView(view, R.id.currencyRL, "field 'currencyRL'", RelativeLayout.class);
    view2131361879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    view2131361858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    target.fromdateET = Utils.findRequiredViewAsType(source, R.id.fromdateET, "field 'fromdateET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.fromDateRL, "field 'fromDateRL' and method 'onViewClicked'");
    target.fromDateRL = Utils.castView(view, R.id.fromDateRL, "field 'fromDateRL'", RelativeLayout.class);
    view2131361876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todateET = Utils.findRequiredViewAsType(source, R.id.todateET, "field 'todateET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.toDateRL, "field 'toDateRL' and method 'onViewClicked'");
    target.toDateRL = Utils.castView(view, R.id.toDateRL, "field 'toDateRL'", RelativeLayout.class);
    view2131361885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBT, "field 'deleteBT' and method 'onViewClicked'");
    target.deleteBT = Utils.castView(view, R.id.deleteBT, "field 'deleteBT'", Button.class);
    view2131361870 = view;
    // The delete button is bound last but behaves like the others: it shares the one handler and
    // has its own view field for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSoaActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout while the activity object
    // itself lives on.
    target.backTV = null;
    target.saveTV = null;
    target.soaET = null;
    target.currencyET = null;
    target.currencyRL = null;
    target.addIV = null;
    target.recylerRV = null;
    target.fromdateET = null;
    target.fromDateRL = null;
    target.todateET = null;
    target.toDateRL = null;
    target.deleteBT = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361879.setOnClickListener(null);
    view2131361879 = null;
    view2131361858.setOnClickListener(null);
    view2131361858 = null;
    view2131361876.setOnClickListener(null);
    view2131361876 = null;
    view2131361885.setOnClickListener(null);
    view2131361885 = null;
    view2131361870.setOnClickListener(null);
    view2131361870 = null;
  }
}
