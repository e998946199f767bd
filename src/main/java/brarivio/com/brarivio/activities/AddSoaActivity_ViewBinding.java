/*
 * Connects an AddSoaActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's fields. Clicks on six of those views go to the activity's single onViewClicked
 * method, which tells them apart by the view passed in. Those six views are also kept here so that
 * unbind can remove their listeners later. unbind may run once: it clears the activity's fields
 * and the listeners, and refuses any later call.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;

public class AddSoaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is what marks the bindings as already
   * released.
   */
  private AddSoaActivity target;
  /**
   * Kept only for unbind, which still needs the clicked views after the activity's own fields have
   * been nulled.
   */
  private View viewBackTV;
  private View viewSaveTV;
  private View viewAddIV;
  private View viewFromDateRL;
  private View viewToDateRL;
  private View viewCurrencyRL;

  /**
   * Uses the window's decor view as the root, so every id must already be in the activity's
   * content; setContentView has to run before this.
   */
  public AddSoaActivity_ViewBinding(AddSoaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSoaActivity_ViewBinding(final AddSoaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted text names the field
    // and method in that error; castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewRegular.class);
    viewBackTV = view;
    // The debouncing listener lets a quick burst of taps reach onViewClicked once, and v is the
    // clicked view, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewRegular.class);
    viewSaveTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and need no saved copy here.
    target.soaET = Utils.findRequiredViewAsType(source, R.id.soaET, "field 'soaET'", EditTextRegular.class);
    target.currencyET = Utils.findRequiredViewAsType(source, R.id.currencyET, "field 'currencyET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    viewAddIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    target.fromdateET = Utils.findRequiredViewAsType(source, R.id.fromdateET, "field 'fromdateET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.fromDateRL, "field 'fromDateRL' and method 'onViewClicked'");
    target.fromDateRL = Utils.castView(view, R.id.fromDateRL, "field 'fromDateRL'", RelativeLayout.class);
    viewFromDateRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.todateET = Utils.findRequiredViewAsType(source, R.id.todateET, "field 'todateET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.toDateRL, "field 'toDateRL' and method 'onViewClicked'");
    target.toDateRL = Utils.castView(view, R.id.toDateRL, "field 'toDateRL'", RelativeLayout.class);
    viewToDateRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.currencyRL, "field 'currencyRL' and method 'onViewClicked'");
    target.currencyRL = Utils.castView(view, R.id.currencyRL, "field 'currencyRL'", RelativeLayout.class);
    viewCurrencyRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSoaActivity target = this.target;
    // A second unbind stops here instead of dereferencing the view fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTV = null;
    target.saveTV = null;
    target.soaET = null;
    target.currencyET = null;
    target.addIV = null;
    target.recylerRV = null;
    target.fromdateET = null;
    target.fromDateRL = null;
    target.todateET = null;
    target.toDateRL = null;
    target.currencyRL = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable after unbind.
    viewBackTV.setOnClickListener(null);
    viewBackTV = null;
    viewSaveTV.setOnClickListener(null);
    viewSaveTV = null;
    viewAddIV.setOnClickListener(null);
    viewAddIV = null;
    viewFromDateRL.setOnClickListener(null);
    viewFromDateRL = null;
    viewToDateRL.setOnClickListener(null);
    viewToDateRL = null;
    viewCurrencyRL.setOnClickListener(null);
    viewCurrencyRL = null;
  }
}
