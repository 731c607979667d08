/*
 * Concrete binding for the crop screen. The public constructor has mapBindings fill an eight-slot
 * array from the inflated tree, and the private constructor casts the slots into the CropBinding
 * fields and keeps the root ConstraintLayout privately. There are no variables, so a single dirty
 * flag is all the state: invalidateAll marks it and requests a rebind, and executeBindings only
 * resets it to zero.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.coreai.cropper.AICropImageView;
import com.veeyaar.supergradienttextview.GradientTextView;

import res.ViewIds;

public class CropActivityBinding extends CropBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    // Binding index of each view that has an id.
    viewsWithIds = new SparseIntArray();
    // Slot 0 holds the root, so these seven ids fill slots 1 to 7, matching the size 8 passed to
    // mapBindings.
    viewsWithIds.put(ViewIds.cropRoot, 1);
    viewsWithIds.put(ViewIds.cropImage, 2);
    viewsWithIds.put(ViewIds.cropSubtitle, 3);
    viewsWithIds.put(ViewIds.cropLabel, 4);
    viewsWithIds.put(ViewIds.cropTitle, 5);
    viewsWithIds.put(ViewIds.cropView, 6);
    viewsWithIds.put(ViewIds.cropList, 7);
  }

  public CropActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }

  private CropActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order: crop view 6, root layout 1, image 2, list 7,
    // label 4, title 5, subtitle 3. A wrong index fails with ClassCastException only where the
    // types differ.
    super(bindingComponent, root, 0
            , (AICropImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (GradientTextView) bindings[5]
            , (GradientTextView) bindings[3]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  // Nothing to bind; only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  // Whether any flag is still dirty.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  // Marks everything dirty and asks for a rebind.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings true, so 1 here and the initial -1 give the
      // same result for that check.
      dirtyFlags = 1;
    }
    requestRebind();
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
