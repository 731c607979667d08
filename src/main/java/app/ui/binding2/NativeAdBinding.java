package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

/**
 * Binding over three view slots. Slot 0 is the root, and slots 1 and 2 come from viewsWithIds.
 */
public class NativeAdBinding extends NativeAdBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports dirty until executeBindings() first runs.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // Binding index of each view that has an id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.nativeAdContainer, 1);
        viewsWithIds.put(ViewIds.nativeAdImage, 2);
    }

    public NativeAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 must stay above every index in viewsWithIds and every index the
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Held under the instance lock so hasPendingBindings() on another thread sees the cleared value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Whether any flag is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
