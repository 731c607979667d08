/*
 * Maps the included failure layout into a four-slot array, passes its three typed views to
 * LoadFailedSegmentBinding, and keeps a dirty flag for the data binding cycle. The layout has no
 * variables or observed fields, so a rebind only resets the flag, and setVariable and
 * onFieldChange reject everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beauty2.ViewIds;

/**
 * Binding of vsl_remove_object_layout_load_failed_segment_obj, the layout the erase screen includes.
 * The root is slot 0; the three views fill slots 1 to 3.
 */
public class VslRemoveObjectLayoutLoadFailedSegmentObjBinding extends LoadFailedSegmentBinding {
    private static final SparseIntArray viewIndexes;
    /**
     * Starts at all bits set, so a pass counts as pending until executeBindings first clears it.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.containerFrame, 1);
        viewIndexes.put(ViewIds.rootLayout, 2);
        viewIndexes.put(ViewIds.applyButton, 3);
    }

    public VslRemoveObjectLayoutLoadFailedSegmentObjBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIndexes));
    }

    private VslRemoveObjectLayoutLoadFailedSegmentObjBinding(DataBindingComponent component, View root, Object[] views) {
        // The arguments are taken out of slot order: slot 3 (applyButton) and slot 2 (rootLayout)
        // go in as TextViews, and slot 1 (containerFrame) as the ImageView. A view of another
        // class under any of those ids throws ClassCastException here.
        super(component, root, 0, (TextView) views[3], (ImageView) views[1], (TextView) views[2]);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks ViewDataBinding to schedule executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling never runs while holding the monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
