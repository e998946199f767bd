/*
 * Binds WebViewMailActivity's mWebView and circlePB fields to the views with those ids, searching
 * the window's decor view when no source view is passed, and sets both fields back to null on
 * unbind.
 */
package brarivio.com.brarivio.activities.mailing_list_module;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class WebViewMailActivity_ViewBinding implements Unbinder {
  private WebViewMailActivity target;

  @UiThread
  public WebViewMailActivity_ViewBinding(WebViewMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewMailActivity_ViewBinding(WebViewMailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.circlePB = Utils.findRequiredViewAsType(source, R.id.circlePB, "field 'circlePB'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewMailActivity target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.circlePB = null;
  }
}
