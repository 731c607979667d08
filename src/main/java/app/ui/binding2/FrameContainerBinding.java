package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

public class FrameContainerBinding extends FrameBinding {
  @Nullable
  private static final g_2.i_2 includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * -1 sets every bit, so n() is true until g() runs.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    // No view has an id, so the map is null and only slot 0 exists.
    viewsWithIds = null;
  }

  public FrameContainerBinding(@Nullable e_2 bindingComponent, @NonNull View root) {
    // One slot: slot 0, which becomes frameLayout.
    this(bindingComponent, root, g_2.s(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }

  private FrameContainerBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
    );
    this.frameLayout.setTag(null);
    this.x(root);
    p();
  }

  // Nothing to bind; only clears the dirty flags.
  @Override
  protected void g() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  // Whether any flag is still dirty.
  @Override
  public boolean n() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  // Marks everything dirty and asks for a rebind.
  @Override
  public void p() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    v();
  }
}
