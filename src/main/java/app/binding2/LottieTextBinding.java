/*
 * Binds a layout with a LinearLayout root, an animation view and a message TextView into
 * LottieTextBaseBinding. mapBindings fills a three-slot array: slot 0 is the root, and slots 1 and
 * 2 hold the views whose IDs sViewsWithIds maps there. The private constructor casts these to
 * their types. The layout has no variables, so executeBindings only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;

public class LottieTextBinding extends LottieTextBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.loading_animation, 1);
    sViewsWithIds.put(R.id.loading_message, 2);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public LottieTextBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LottieTextBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Each cast throws ClassCastException if the layout puts a different view type under that ID.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until the
    // first executeBindings.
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
