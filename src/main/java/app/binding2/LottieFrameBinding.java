/*
 * Maps a ConstraintLayout-rooted layout into LottieFrameBaseBinding. mapBindings fills a four-slot
 * array with the root at slot 0, the container at slot 1, and the two IDs in sViewsWithIds at
 * slots 2 and 3. The placeholder view at slot 2 is wrapped by ShimmerButtonBinding.bind. The
 * layout has no variables, so a rebind only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;

public class LottieFrameBinding extends LottieFrameBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.shimmer_placeholder, 2);
    sViewsWithIds.put(R.id.lottie_view, 3);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 and is reset to 1 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public LottieFrameBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LottieFrameBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // A missing placeholder view leaves includedLayout null instead of failing. When the view is
    // present, ShimmerButtonBinding.bind throws NullPointerException if one of its required
    // children is absent.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], bindings[2] != null ? ShimmerButtonBinding.bind((View) bindings[2]) : null, (LottieAnimationView) bindings[3]);
    this.container.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
