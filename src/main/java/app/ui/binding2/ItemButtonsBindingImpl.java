/*
 * Builds the button row binding. container_layout, right_panel and submit_button take slots 1 to
 * 3, and mapBindings fills a 4-slot array. The constructor then passes slot 3 as submitButton,
 * slot 1 as containerLayout, slot 0 (the root LinearLayout) as leftPanel and slot 2 as rightPanel.
 * No separate root field is kept, because the root is reachable as leftPanel.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zh.ViewIds;

public class ItemButtonsBindingImpl extends ItemButtonsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // container_layout gets 1, right_panel 2 and submit_button 3; slot 0 is the root.
        int idx = 1;
        sViewsWithIds.put(ViewIds.container_layout, idx++);
        sViewsWithIds.put(ViewIds.right_panel, idx++);
        sViewsWithIds.put(ViewIds.submit_button, idx++);
    }

    public ItemButtonsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[2]);
        // Pending from the outset; invalidateAll() at the end sets the value to 1.
        mDirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);

        // Runs after the root's tag is cleared and stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock, so hasPendingBindings() reports true until executeBindings() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind() schedules executeBindings(). Calling it outside the synchronized block
        // keeps the lock held only for the write.
        requestRebind();
    }

    /**
     * Writes 0 under the same monitor that hasPendingBindings() uses for its read.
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
        // False for every id, because nothing is observed.
        return false;
    }
}
