/*
 * Binds the result screen to the fields of ResultLayoutBinding. The id table gives slots 2 to 20,
 * mapBindings fills a 21-slot array, and the constructor casts each slot in the parent's parameter
 * order. Here every field ends up holding the view whose id shares its name. Slot 2 is wrapped as
 * a ShimmerLayoutBinding, and slots 0 and 1, the root and frameContent, have no id entry. There
 * are no variables or observed fields, so a binding pass only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class ResultContentBinding extends ResultLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Shares several id names with the preview table but not its slot numbers; for example,
     * iv_avatar is 7 here and 8 there, so the two constructors cannot be swapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_shimmer,                   2);
        sViewsWithIds.put(R.id.layout_campare_right,                   3);
        sViewsWithIds.put(R.id.afterImage,                   4);
        sViewsWithIds.put(R.id.tvPreview,                   5);
        sViewsWithIds.put(R.id.ivFlaws,                   6);
        sViewsWithIds.put(R.id.iv_avatar,                   7);
        sViewsWithIds.put(R.id.point_before,                   8);
        sViewsWithIds.put(R.id.loadStatus,                   9);
        sViewsWithIds.put(R.id.layout_campare_left,                   10);
        sViewsWithIds.put(R.id.ivMarks,                   11);
        sViewsWithIds.put(R.id.ivNotSoyr,                   12);
        sViewsWithIds.put(R.id.ivYes,                   13);
        sViewsWithIds.put(R.id.ivWaXS,                   14);
        sViewsWithIds.put(R.id.ivRouh,                   15);
        sViewsWithIds.put(R.id.containerAvatar,                   16);
        sViewsWithIds.put(R.id.ivDirt,                   17);
        sViewsWithIds.put(R.id.percent_after,                   18);
        sViewsWithIds.put(R.id.horizontalScroll,                   19);
        sViewsWithIds.put(R.id.point_after,                   20);
    }

    private long mDirtyFlags = -1L;

    public ResultContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: 0 and 1 without ids, then 2 to 20 from the table, the last being
        // point_after.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ResultContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 19 (horizontalScroll) and the second is slot 0 (the root,
        // stored as layoutRoot), following the parent's parameters. For the same reason pointAfter
        // (20) comes before pointBefore (8).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (bindings[2] != null) ? ShimmerLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[8]
            );
        // Both tag-located views have their tags cleared once held, and setRootTag then marks the
        // root with this binding.
        this.layoutRoot.setTag(null);
        this.frameContent.setTag(null);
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
        // No variables exist, so any id returns false.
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
