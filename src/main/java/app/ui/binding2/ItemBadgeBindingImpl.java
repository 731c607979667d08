/*
 * Wires the item_badge layout to its binding. A static table assigns badge_icon, label_text and
 * badge_value_text to slots 1 to 3, and mapBindings gathers them into a 4-slot array. The
 * constructor casts them into ItemBadgeBinding's fields and keeps the root ConstraintLayout
 * privately. Construction ends with invalidateAll(), and later rebinds only clear the dirty flag
 * because the layout carries no variables.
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

public class ItemBadgeBindingImpl extends ItemBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Numbering starts at 1 because slot 0 is kept for the root view read below.
        int idx = 1;
        sViewsWithIds.put(ViewIds.badge_icon, idx++);
        sViewsWithIds.put(ViewIds.label_text, idx++);
        sViewsWithIds.put(ViewIds.badge_value_text, idx++);
    }

    public ItemBadgeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        // Nonzero from the start; invalidateAll() replaces it with 1.
        mDirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag() attaches this binding to the view.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the instance lock, then calls requestRebind() outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears the flags to 0. hasPendingBindings() then returns false until invalidateAll() runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // With a local field count of 0, no observable is ever registered, so no change can need a
        // rebind.
        return false;
    }
}
