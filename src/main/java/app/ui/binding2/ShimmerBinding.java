/*
 * Concrete binding for a layout whose only bound view is its root ShimmerFrameLayout. With no
 * view-ID map, mapBindings is asked for a single slot, slot 0, which the constructor casts to
 * ShimmerFrameLayout. No variables are declared, so the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding extends ShimmerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no child views are mapped; the root alone fills the array.
     */
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;
    private final ShimmerFrameLayout rootLayout;

    public ShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 1 covers only slot 0, the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private ShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException unless the root is a ShimmerFrameLayout.
        rootLayout = (ShimmerFrameLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules one rebind after construction.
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
            // Nothing to write to the view, so the rebind just resets the flag.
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
