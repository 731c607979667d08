/*
 * Builds the item_stats binding. Four IDs take slots 1 to 4, and mapBindings gathers them into a
 * 5-slot array with the root at 0. The constructor casts slot 2 to captionText, 1 to subtitleText,
 * 3 to titleText and 4 to valueText, and keeps the root ConstraintLayout privately. Since
 * setVariable() accepts nothing, a rebind only clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zh.ViewIds;

public class ItemStatsBindingImpl extends ItemStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // stats_subtitle_text is put first, so it gets slot 1, ahead of stats_caption_text at 2.
        int idx = 1;
        sViewsWithIds.put(ViewIds.stats_subtitle_text, idx++);
        sViewsWithIds.put(ViewIds.stats_caption_text, idx++);
        sViewsWithIds.put(ViewIds.title_text, idx++);
        sViewsWithIds.put(ViewIds.stats_value_text, idx++);
    }

    public ItemStatsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the root slot plus four IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        // Starts as -1, so the binding is already pending before invalidateAll() runs.
        mDirtyFlags = -1L;

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag() attaches this binding.
        rootLayout.setTag(null);

        // invalidateAll() runs last, after every final field and rootLayout are assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 1 under the instance lock, then calls requestRebind() outside the lock. hasPendingBindings()
     * reports true until executeBindings() writes 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing else to do: without variables, no view needs updating.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never needs a rebind.
        return false;
    }
}
