/*
 * Binds ViewDocumentActivity's two annotated fields to their views by id and sets them back to
 * null on unbind.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class ViewDocumentActivity_ViewBinding implements Unbinder {
  private ViewDocumentActivity target;

  public ViewDocumentActivity_ViewBinding(ViewDocumentActivity target) {
    // Views are searched from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ViewDocumentActivity_ViewBinding(ViewDocumentActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.circlePB = Utils.findRequiredViewAsType(source, R.id.circlePB, "field 'circlePB'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewDocumentActivity target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.circlePB = null;
  }
}
