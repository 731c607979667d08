/*
 * Turns an inflated card item view into an ItemCardBinding. Five view IDs are numbered 1 to 5 in a
 * static table, mapBindings fills a 6-slot array with the root at slot 0, and the private
 * constructor casts each slot for the parent's fields. The parent exposes the root as rootLayout,
 * so no private root field is kept here. Construction finishes by tagging the root and scheduling
 * a rebind that only clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zh.ViewIds;

public class ItemCardBindingImpl extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        // Slots are icon_image 1, accent_text 2, card_title_text 3, card_subtitle_text 4 and
        // badge_text 5.
        int idx = 1;
        sViewsWithIds.put(ViewIds.icon_image, idx++);
        sViewsWithIds.put(ViewIds.accent_text, idx++);
        sViewsWithIds.put(ViewIds.card_title_text, idx++);
        sViewsWithIds.put(ViewIds.card_subtitle_text, idx++);
        sViewsWithIds.put(ViewIds.badge_text, idx++);
    }

    public ItemCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus five IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // priceText reads slot 2, the accent_text view, while titleText reads slot 3, so argument
        // position and slot number differ.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5]);
        // Set to all bits so the binding counts as dirty during construction.
        mDirtyFlags = -1L;

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to 1 under the lock, then calls requestRebind() outside it.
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
            // There are no variable values to write, so executing bindings only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reads as pending.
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
        // No fields are observed, so this reports that nothing changed.
        return false;
    }
}
