/*
 * Binds a layout made of a single FrameLayout with no named children, no variables and no observed
 * fields. mapBindings fills a one-slot array holding only the root. The root's tag is cleared
 * before the root is tagged with this binding. The only pending work is the initial pass the
 * constructor requests.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleFrameBinding extends BaseViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id to map; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SingleFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Lowering the all-bits start value to 1 marks one pass pending, and executeBindings
            // clears it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
