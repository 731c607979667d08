/*
 * Builds the list-fragment binding from an inflated view whose root is itself the RecyclerView.
 * mapBindings is given one slot and no id table, so slot 0 holds the root, which is cast and
 * passed up as the recyclerView field. With no variables, only a synchronized dirty flag is
 * tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerFragmentBindingImpl extends RecyclerFragmentBinding
{
    private static final IncludedLayouts mIncludedLayouts = null;

    /**
     * Null because no child view is bound by id, and the root alone fills the array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public RecyclerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view)
    {
        // One slot, index 0, for the root.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 1, mIncludedLayouts, sViewsWithIds));
    }

    private RecyclerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr)
    {
        // The root is cast to RecyclerView. A layout whose root is another class throws
        // ClassCastException here.
        super(bindingComponent, view, 0, (RecyclerView) objArr[0]);
        // The call to invalidateAll() below overwrites this with 1.
        this.mDirtyFlags = -1L;

        // Clears the root's binding tag through the field, since the root and the RecyclerView are
        // the same view.
        this.recyclerView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        // Reset under the lock shared with hasPendingBindings() and invalidateAll().
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings()
    {
        // True until executeBindings() resets the flag to 0.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        // Sets the flag to 1 before calling requestRebind().
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
