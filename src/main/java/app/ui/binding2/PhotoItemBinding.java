/*
 * Concrete binding for the photo item row. It maps four view IDs to slots 1 to 4 of a 5-element
 * array, hands them to CardRowBinding and keeps the root ConstraintLayout from slot 0. The layout
 * declares no variables, so its only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class PhotoItemBinding extends CardRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Four mapped IDs plus the root in slot 0 make up the 5 slots requested from mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.rowLayout, 1);
        viewIdMap.put(ViewIds.rowIconStart, 2);
        viewIdMap.put(ViewIds.rowTitle, 3);
        viewIdMap.put(ViewIds.rowIconEnd, 4);
    }
    /**
     * Every bit is set at the start, so the binding is pending until the first rebind runs.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout4;

    public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both icons are ImageViews, so only the slot index keeps them apart: rowIconStart (slot
        // 2) becomes iconStart and rowIconEnd (slot 4) becomes iconEnd, while rowTitle (slot 3) is
        // passed last as titleView.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (TextView) bindings[3]);
        rootLayout4 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then stores this binding on root.
        rootLayout4.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables means nothing to write, so the rebind only resets the flag.
            this.dirtyFlags = 0;
        }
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
