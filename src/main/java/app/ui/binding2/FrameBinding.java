/*
 * Abstract data-binding holder with one public FrameLayout field, which a concrete subclass
 * supplies when it maps the inflated layout and calls the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {


  @NonNull
  public final FrameLayout frameLayout;

  protected FrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
  }
}
