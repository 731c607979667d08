/*
 * Binds a RelativeLayout-rooted screen with an icon, title, WebView and ProgressBar into
 * WebViewAltBaseBinding. mapBindings walks the root into a five-slot array, with slot 0 as the
 * root and slots 1 to 4 placed by sViewsWithIds. The private constructor passes them to the
 * superclass in its own order, so slot 4, the progress bar, comes before the title in slot 2. The
 * layout has no variables, so a rebind only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class WebViewAltBinding extends WebViewAltBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar_icon, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.web_view, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }

  private final RelativeLayout rootLayout;

  /**
   * A nonzero value means a rebind is pending; it starts at -1.
   */
  private long mDirtyFlags = -1L;

  public WebViewAltBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WebViewAltBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Any cast throws ClassCastException if the layout puts another view type under that ID.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ProgressBar) bindings[4], (TextView) bindings[2], (WebView) bindings[3]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // The layout declares no variables and observes no fields.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
