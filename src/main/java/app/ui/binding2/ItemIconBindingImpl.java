/*
 * Creates the item_icon binding from an inflated view. logo_image, phone_text, email_text and
 * name_text take slots 1 to 4, and mapBindings fills a 5-slot array with the root at 0. The
 * constructor passes slot 1 as logoImage, 4 as nameText, 3 as emailText and 2 as phoneText. The
 * root ConstraintLayout is kept privately and its tag is cleared. Construction ends by tagging the
 * root with this binding and scheduling a rebind that only clears the dirty flag.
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

public class ItemIconBindingImpl extends ItemIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, so counting starts at 1. name_text is put last, so nameText ends up
        // in slot 4.
        int idx = 1;
        sViewsWithIds.put(ViewIds.logo_image, idx++);
        sViewsWithIds.put(ViewIds.phone_text, idx++);
        sViewsWithIds.put(ViewIds.email_text, idx++);
        sViewsWithIds.put(ViewIds.name_text, idx++);
    }

    public ItemIconBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        // Starts dirty; invalidateAll() below leaves it at 1.
        mDirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag() then attaches this binding to the root.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock before requestRebind(), so hasPendingBindings() is true afterwards.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears every flag. hasPendingBindings() reads under the same lock, so the two never interleave.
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
            // True from construction until the first executeBindings().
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
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }
}
