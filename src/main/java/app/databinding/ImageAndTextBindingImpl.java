/*
 * Concrete binding for the image_and_text layout, whose root is a LinearLayout. The constructor
 * maps the root and two children through mapBindings, passes the children to ImageAndTextBinding,
 * and starts with a pending rebind. Since nothing is declared for binding, executeBindings only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beauty2.ViewIds;

public class ImageAndTextBindingImpl extends ImageAndTextBinding {
    private static final SparseIntArray viewIndexes;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.labelImage, 1);
        viewIndexes.put(ViewIds.labelText, 2);
    }

    public ImageAndTextBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Uses 3 slots: the root at index 0, labelImage at 1 and labelText at 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIndexes));
    }

    private ImageAndTextBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, Object[] views) {
        super(component, root, 0, (AppCompatImageView)views[1], (AppCompatTextView)views[2]);
        dirtyFlags = -1L;

        rootLayout = (LinearLayout)views[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to apply, executing only marks the binding clean; hasPendingBindings
            // then reports false until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules the rebind only after the flag is set, so the pending state is already visible
        // when the rebind runs.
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
