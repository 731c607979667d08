/*
 * Data binding implementation for a three-view item layout; it maps those views into the base
 * class fields. It declares no variables, so its binding work is only the clearing of a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beauty2.ViewIds;

import com.elrino.beauty_full.common.fitting.widget.RoundedCornerImageView;

public class FittingImageTextItemBindingImpl extends ItemRoundedImageBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is left for
     * the root layout.
     */
    private static final SparseIntArray viewIndexes;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.itemImage, 1);
        viewIndexes.put(ViewIds.itemDivider, 2);
        viewIndexes.put(ViewIds.itemTitle, 3);
    }

    public FittingImageTextItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Asks for 4 slots: the root at index 0 plus the three ids registered in viewIndexes.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIndexes));
    }

    private FittingImageTextItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, Object[] views) {
        // Arguments follow the superclass parameter order, not slot order: image from slot 1,
        // title from slot 3, divider from slot 2.
        super(component, root, 0, (RoundedCornerImageView)views[1], (androidx.appcompat.widget.AppCompatTextView)views[3], (View)views[2]);
        // Starts with every bit set; invalidateAll below then replaces this with the single flag 1
        // and requests a rebind.
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout)views[0];
        rootLayout.setTag(null);

        setRootTag(root);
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
