/*
 * Gives subclasses four final public views to fill: an AppCompatImageView icon, a ProgressBar, a
 * title TextView and a WebView. The protected constructor passes the root and local field count on
 * to ViewDataBinding and then stores each view once.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final ProgressBar progressBar;

  public final TextView title;

  public final WebView webView;

  protected WebViewBaseBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppCompatImageView icon, final ProgressBar progressBar,
      final TextView title, final WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
    this.webView = webView;
  }
}
