/*
 * Concrete binding for the small pick-style item: mapBindings fills a seven-slot array from the
 * root and six views with ids, the private constructor reorders those slots into the parent's
 * parameters, and a single dirty-flag word under this object's lock tracks whether a rebind is
 * pending. No variables exist in the layout, so executeBindings only resets the flag.
 */
package com.main.coreai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

public class AiItemPickStyleSmallBindingImpl extends AiItemPickStyleSmallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so these six ids occupy slots 1 to 6.
    sViewsWithIds.put(R.id.imgStyle, 1);
    sViewsWithIds.put(R.id.tvStyleName, 2);
    sViewsWithIds.put(R.id.viewSelected, 3);
    sViewsWithIds.put(R.id.borderSelected, 4);
    // The resource id is ic_select while the field it feeds is icSelect.
    sViewsWithIds.put(R.id.ic_select, 5);
    sViewsWithIds.put(R.id.imgVip, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AiItemPickStyleSmallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots are needed: one root plus six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AiItemPickStyleSmallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot-to-parameter order here is 4, 5, 1, 6, 2, 3 (borderSelected, icSelect, imgStyle,
    // imgVip, tvStyleName, viewSelected), so changing sViewsWithIds also means changing these
    // indexes.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's tag is cleared and this binding is recorded on it with setRootTag.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since nothing in the layout is bound to data.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The binding reports pending work from construction until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, false is always returned and no change triggers a rebind.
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
