/*
 * Looks up an activity's views in a layout, stores them in the activity's fields, and sends clicks
 * on seven of them to the activity's single onViewClicked method. The constructor finds each view
 * by resource id, casts it to the field's type and assigns it to the target. Clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * nulls the activity's fields and this object's references, and calling it a second time throws.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;

public class CrewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null here marks the bindings as already cleared.
   */
  private CrewActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so that unbind can still
   * reach them after it has nulled those fields.
   */
  private View layoutMailView;

  private View imgCloseView;

  private View layoutSearchView;

  private View layoutAddView;

  private View bottomView;

  private View activeView;

  private View signedOffView;

  /**
   * Searches the whole window from its decor view, so the activity's content must already be set;
   * otherwise a required lookup fails.
   */
  public CrewActivity_ViewBinding(CrewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrewActivity_ViewBinding(final CrewActivity target, View source) {
    this.target = target;

    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    View view;
    // The description string is what the library reports in its exception if the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.layoutMailLL, "field 'layoutMailLL' and method 'onViewClicked'");
    target.layoutMailLL = Utils.castView(view, R.id.layoutMailLL, "field 'layoutMailLL'", RelativeLayout.class);
    layoutMailView = view;
    // The listener ignores rapid repeat clicks. All seven listeners call the same method, so
    // onViewClicked has to tell the views apart by the id of clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editSearchET = Utils.findRequiredViewAsType(source, R.id.editSearchET, "field 'editSearchET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.imgCloseIV, "field 'imgCloseIV' and method 'onViewClicked'");
    target.imgCloseIV = Utils.castView(view, R.id.imgCloseIV, "field 'imgCloseIV'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSearchLL, "field 'layoutSearchLL' and method 'onViewClicked'");
    target.layoutSearchLL = Utils.castView(view, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddLL, "field 'layoutAddLL' and method 'onViewClicked'");
    target.layoutAddLL = Utils.castView(view, R.id.layoutAddLL, "field 'layoutAddLL'", RelativeLayout.class);
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list, text and image views here are bound without listeners, so only their fields are
    // set.
    target.crewRV = Utils.findRequiredViewAsType(source, R.id.crewRV, "field 'crewRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomRL, "field 'bottomRL' and method 'onViewClicked'");
    target.bottomRL = Utils.castView(view, R.id.bottomRL, "field 'bottomRL'", RelativeLayout.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activeLL, "field 'activeLL' and method 'onViewClicked'");
    target.activeLL = Utils.castView(view, R.id.activeLL, "field 'activeLL'", LinearLayout.class);
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The resource id is spelled signedoffLL while the field is signedOffLL; the description
    // string uses the field name.
    view = Utils.findRequiredView(source, R.id.signedoffLL, "field 'signedOffLL' and method 'onViewClicked'");
    target.signedOffLL = Utils.castView(view, R.id.signedoffLL, "field 'signedOffLL'", LinearLayout.class);
    signedOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.activeTV = Utils.findRequiredViewAsType(source, R.id.activeTV, "field 'activeTV'", TextView.class);
    target.signedOffTV = Utils.findRequiredViewAsType(source, R.id.signedoffTV, "field 'signedOffTV'", TextView.class);
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.rightIV, "field 'rightIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    CrewActivity target = this.target;
    // Guards against a double unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call hits the guard above.
    this.target = null;

    target.imageLeftIV = null;
    target.layoutMailLL = null;
    target.editSearchET = null;
    target.imgCloseIV = null;
    target.layoutSearchLL = null;
    target.layoutAddLL = null;
    target.crewRV = null;
    target.bottomRL = null;
    target.activeLL = null;
    target.signedOffLL = null;
    target.activeTV = null;
    target.signedOffTV = null;
    target.rightIV = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // keep the activity reachable after unbind.
    layoutMailView.setOnClickListener(null);
    layoutMailView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    activeView.setOnClickListener(null);
    activeView = null;
    signedOffView.setOnClickListener(null);
    signedOffView = null;
  }
}
