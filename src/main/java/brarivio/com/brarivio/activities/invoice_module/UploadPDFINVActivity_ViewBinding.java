/*
 * Implements the ButterKnife binding for UploadPDFINVActivity: it assigns the WebView and progress
 * bar fields from views found by id, and unbind sets both back to null.
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class UploadPDFINVActivity_ViewBinding implements Unbinder {
  private UploadPDFINVActivity target;

  public UploadPDFINVActivity_ViewBinding(UploadPDFINVActivity target) {
    // Without a given root view, lookups search the activity's whole window decor.
    this(target, target.getWindow().getDecorView());
  }

  public UploadPDFINVActivity_ViewBinding(UploadPDFINVActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.circlePB = Utils.findRequiredViewAsType(source, R.id.circlePB, "field 'circlePB'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UploadPDFINVActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.circlePB = null;
  }
}
