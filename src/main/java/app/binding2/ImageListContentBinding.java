/*
 * Binds an image list screen to the view fields of RecyclerListBaseBinding, and binds an included
 * shimmer item when present. The root is a ConstraintLayout holding a recycler list, a title, a
 * frame, and views with ids btnHistory and btnSetting. The id table supplies slots 3 to 6,
 * mapBindings fills the array, and the constructor casts each slot in the parent's parameter
 * order. The layout has no variables, so a binding pass only clears the dirty flag.
 */
package app.binding2;

import app.ui.binding2.ShimmerItemBinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class ImageListContentBinding extends RecyclerListBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnHistory,                   3);
        sViewsWithIds.put(R.id.tvTitle,                   4);
        sViewsWithIds.put(R.id.btnSetting,                   5);
        sViewsWithIds.put(R.id.rvImageList,                   6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final ShimmerItemBinding2 mboundView2;

    private long mDirtyFlags = -1L;

    public ImageListContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, a tag-located FrameLayout 1, the shimmer include 2, then btnHistory
        // 3, tvTitle 4, btnSetting 5 and rvImageList 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImageListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order: 5 (btnSetting), 1,
        // 6 (rvImageList), 3 (btnHistory), then 4 (tvTitle).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // frame and the root were located by tag, so those tags are cleared now that the views are
        // held.
        this.frame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (bindings[2] != null) ? ShimmerItemBinding2.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
