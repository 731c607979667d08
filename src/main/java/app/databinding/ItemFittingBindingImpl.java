/*
 * Builds the list-item binding from an inflated view. mapBindings fills eight slots: slot 0 is the
 * root, and slots 1 to 7 come from sViewsWithIds. The root is passed up as the constraintLayout
 * field, so there is no separate root field. With no variables, only a dirty flag is kept, and it
 * is guarded by synchronized(this) in the same way as in the other bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beauty2.ViewIds;

public class ItemFittingBindingImpl extends ItemFittingBinding
{
    private static final IncludedLayouts mIncludedLayouts;

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static
    {
        mIncludedLayouts = null;
        // Each id maps to its slot. For example, textView11 maps to 2 and textView10 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView5, 1);
        sViewsWithIds.put(ViewIds.textView11, 2);
        sViewsWithIds.put(ViewIds.textView8, 3);
        sViewsWithIds.put(ViewIds.textView9, 4);
        sViewsWithIds.put(ViewIds.view5, 5);
        sViewsWithIds.put(ViewIds.imageView6, 6);
        sViewsWithIds.put(ViewIds.textView10, 7);
    }

    public ItemFittingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view)
    {
        // Eight slots: the root at 0 plus the seven listed ids.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, mIncludedLayouts, sViewsWithIds));
    }

    private ItemFittingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr)
    {
        // Slots are passed in the base constructor's order, not by index. objArr[2] (textView11)
        // is the seventh argument after the root slot objArr[0]. A non-ConstraintLayout root would
        // throw ClassCastException here.
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[1], (ConstraintLayout) objArr[0], (ImageView) objArr[6], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[7], (TextView) objArr[2], (View) objArr[5]);
        // invalidateAll() below sets this to 1, so the binding reports pending work once
        // constructed.
        this.mDirtyFlags = -1L;

        // Clears the root's binding tag through the field, since the root is stored as
        // constraintLayout.
        this.constraintLayout.setTag(null);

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
        synchronized (this) {
            // Sets the flag to 1 before calling requestRebind().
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
