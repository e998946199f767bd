/*
 * Connects the annotated fields and the click handler of SurveyActivity to views found under a
 * root view. Each required lookup carries a description of the field, used in the error raised
 * when the id is absent or the view has the wrong type. The three clickable views get listeners
 * that all forward to onViewClicked, and their references are kept so unbind can detach them.
 * unbind nulls every bound field and listener and can succeed only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View layoutMailLLView;
  private View layoutAddLLView;
  private View imgCloseIVView;

  /**
   * Binding against the decor view works only after setContentView has installed the layout, which
   * is the order onCreate follows.
   */
  @UiThread
  public SurveyActivity_ViewBinding(SurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutMailLL, "field 'layoutMailLL' and method 'onViewClicked'");
    target.layoutMailLL = Utils.castView(view, R.id.layoutMailLL, "field 'layoutMailLL'", RelativeLayout.class);
    layoutMailLLView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddLL, "field 'layoutAddLL' and method 'onViewClicked'");
    target.layoutAddLL = Utils.castView(view, R.id.layoutAddLL, "field 'layoutAddLL'", RelativeLayout.class);
    layoutAddLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewRV = Utils.findRequiredViewAsType(source, R.id.recyclerViewRV, "field 'recyclerViewRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgCloseIV, "field 'imgCloseIV' and method 'onViewClicked'");
    target.imgCloseIV = Utils.castView(view, R.id.imgCloseIV, "field 'imgCloseIV'", ImageView.class);
    imgCloseIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editSearchET = Utils.findRequiredViewAsType(source, R.id.editSearchET, "field 'editSearchET'", EditTextRegular.class);
    target.bottomRL = Utils.findRequiredViewAsType(source, R.id.bottomRL, "field 'bottomRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyActivity target = this.target;
    // A second call finds target already null and throws, so the views are never released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeftIV = null;
    target.layoutMailLL = null;
    target.layoutAddLL = null;
    target.recyclerViewRV = null;
    target.imgCloseIV = null;
    target.editSearchET = null;
    target.bottomRL = null;

    layoutMailLLView.setOnClickListener(null);
    layoutMailLLView = null;
    layoutAddLLView.setOnClickListener(null);
    layoutAddLLView = null;
    imgCloseIVView.setOnClickListener(null);
    imgCloseIVView = null;
  }
}
