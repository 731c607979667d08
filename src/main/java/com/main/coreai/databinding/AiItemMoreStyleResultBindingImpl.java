/*
 * Builds the concrete binding for the more-style result item by collecting the layout's views into
 * an array by id, passing them to the abstract parent, and tracking pending work in one dirty-flag
 * word guarded by this object's lock. The layout declares no variables, so a rebind only clears
 * the flag and never writes to a view.
 */
package com.main.coreai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

public class AiItemMoreStyleResultBindingImpl extends AiItemMoreStyleResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the array returned by mapBindings; slot 0 holds the root, so the
    // views with ids start at slot 1.
    sViewsWithIds.put(R.id.imgStyle, 1);
    sViewsWithIds.put(R.id.tvStyleName, 2);
    sViewsWithIds.put(R.id.icVip, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AiItemMoreStyleResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length of 4 covers the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AiItemMoreStyleResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the parent's parameters: icVip comes from slot 3, imgStyle from
    // 1 and tvStyleName from 2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's tag is cleared first, then setRootTag records this binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever set, because no variable or field has a flag of its own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The result stays true from construction until executeBindings resets the flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id and value are accepted and nothing is stored, since there is nothing in this layout
    // to bind.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
