package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

import com.makeramen.roundedimageview.RoundedImageView;

import res.ViewIds;

/**
 * Four slots: slot 0 is the root ConstraintLayout and slots 1 to 3 come from viewsWithIds.
 */
public class RoundedLabelBinding extends RoundedViewBinding {
  @Nullable
  private static final g_2.i_2 includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so n() is true until g() runs.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    // Binding index of each view that has an id.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.roundedImage, 1);
    viewsWithIds.put(ViewIds.itemTitle, 2);
    viewsWithIds.put(ViewIds.itemDivider, 3);
  }

  public RoundedLabelBinding(@Nullable e_2 bindingComponent, @NonNull View root) {
    // 4 must stay above the highest slot, which is 3.
    this(bindingComponent, root, g_2.s(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private RoundedLabelBinding(e_2 bindingComponent, View root, Object[] bindings) {
    // Slots follow the map: roundedImage 1, the itemTitle view 2, the itemDivider view 3.
    super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
