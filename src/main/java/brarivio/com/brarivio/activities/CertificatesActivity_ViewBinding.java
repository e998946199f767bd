/*
 * Binds the views of a CertificatesActivity, found under a root view, into the activity's fields,
 * and sends clicks from five of them to the activity's single onViewClicked handler. The
 * constructor looks up each view by id, fails if one is missing or has the wrong type, keeps its
 * own reference to each clickable view and attaches a debouncing listener. unbind reverses this:
 * it nulls the activity's fields, then detaches the listeners through the kept references; it may
 * run only once per binding.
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
import brarivio.com.brarivio.font.EditTextRegular;

public class CertificatesActivity_ViewBinding implements Unbinder {
  private CertificatesActivity target;

  /**
   * These references are kept apart from the activity's fields so that unbind can still detach
   * listeners after it has nulled those fields.
   */
  private View layoutMailLLClickView;
  private View layoutSearchLLClickView;
  private View layoutAddLLClickView;
  private View closeBottomRLClickView;
  private View imgCloseIVClickView;

  /**
   * Searches the window's decor view, so every id is looked up across the activity's whole view
   * tree; the required lookups throw if the content view has not been set yet.
   */
  public CertificatesActivity_ViewBinding(CertificatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificatesActivity_ViewBinding(final CertificatesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error; castView then checks that the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layoutMailLL, "field 'layoutMailLL' and method 'onViewClicked'");
    target.layoutMailLL = Utils.castView(view, R.id.layoutMailLL, "field 'layoutMailLL'", RelativeLayout.class);
    layoutMailLLClickView = view;
    // All five clickable views share target.onViewClicked, which gets the clicked view and must
    // tell them apart by it; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSearchLL, "field 'layoutSearchLL' and method 'onViewClicked'");
    target.layoutSearchLL = Utils.castView(view, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
    layoutSearchLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddLL, "field 'layoutAddLL' and method 'onViewClicked'");
    target.layoutAddLL = Utils.castView(view, R.id.layoutAddLL, "field 'layoutAddLL'", RelativeLayout.class);
    layoutAddLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // certificatesRV, imageLeftIV and editSearchET are bound without listeners, so they have no
    // matching click-view field to clean up.
    target.certificatesRV = Utils.findRequiredViewAsType(source, R.id.certificatesRV, "field 'certificatesRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closeBottomRL, "field 'closeBottomRL' and method 'onViewClicked'");
    target.closeBottomRL = Utils.castView(view, R.id.closeBottomRL, "field 'closeBottomRL'", RelativeLayout.class);
    closeBottomRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgCloseIV, "field 'imgCloseIV' and method 'onViewClicked'");
    target.imgCloseIV = Utils.castView(view, R.id.imgCloseIV, "field 'imgCloseIV'", ImageView.class);
    imgCloseIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearchET = Utils.findRequiredViewAsType(source, R.id.editSearchET, "field 'editSearchET'", EditTextRegular.class);
  }

  @Override
  public void unbind() {
    // Copying target and then nulling this.target makes a second unbind call throw rather than
    // touch the views again.
    CertificatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMailLL = null;
    target.layoutSearchLL = null;
    target.layoutAddLL = null;
    target.certificatesRV = null;
    target.closeBottomRL = null;
    target.imageLeftIV = null;
    target.imgCloseIV = null;
    target.editSearchET = null;

    // Listeners are removed through the kept references, because the activity's fields were set to
    // null just above.
    layoutMailLLClickView.setOnClickListener(null);
    layoutMailLLClickView = null;
    layoutSearchLLClickView.setOnClickListener(null);
    layoutSearchLLClickView = null;
    layoutAddLLClickView.setOnClickListener(null);
    layoutAddLLClickView = null;
    closeBottomRLClickView.setOnClickListener(null);
    closeBottomRLClickView = null;
    imgCloseIVClickView.setOnClickListener(null);
    imgCloseIVClickView = null;
  }
}
