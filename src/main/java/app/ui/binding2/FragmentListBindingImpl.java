/*
 * Creates the list layout binding. The static block maps two IDs to slots 1 and 2, mapBindings
 * fills a 3-slot array with slot 0 as the root, and the private constructor hands the cast views
 * to FragmentListBinding. After clearing the root's tag and tagging the root with this binding, it
 * schedules a rebind whose only effect is to clear the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zh.ViewIds;

public class FragmentListBindingImpl extends FragmentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Counting starts at 1 so slot 0 stays free for the root: empty_text gets 1 and
        // recycler_list gets 2.
        int idx = 1;
        sViewsWithIds.put(ViewIds.empty_text, idx++);
        sViewsWithIds.put(ViewIds.recycler_list, idx++);
    }

    public FragmentListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is one past the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recyclerList reads slot 2 and emptyText reads slot 1, matching the put order above even
        // though the arguments come in reverse order.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[1]);
        // Every bit is set, so the binding reports pending work from its first moment.
        mDirtyFlags = -1L;

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag() stores this binding on the root view, which is how the library later finds
        // an existing binding for that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 1 under the instance lock, then calls requestRebind() outside it.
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
            // There are no views to update; clearing the flag is the whole rebind.
            mDirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero value counts, including the -1 held before invalidateAll() first runs.
     */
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
        // Always false, because with zero local fields nothing is observed.
        return false;
    }
}
