/*
 * Concrete binding for the guideline_images layout. The constructor collects the root and three
 * child views in one mapBindings pass and hands them to GuidelineImagesBinding. With no variables
 * to bind, the dirty flag is its only state; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beauty2.ViewIds;

public class GuidelineImagesBindingImpl extends GuidelineImagesBinding {
    private static final SparseIntArray viewIndexes;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        // Slot numbers do not follow field order: endImage takes slot 1 and startImage takes slot
        // 2, so the constructor must read them crosswise.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.endImage, 1);
        viewIndexes.put(ViewIds.startImage, 2);
        viewIndexes.put(ViewIds.guideline, 3);
    }

    public GuidelineImagesBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIndexes));
    }

    private GuidelineImagesBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, Object[] views) {
        // Passes guideline from slot 3, startImage from slot 2 and endImage from slot 1 to match
        // the superclass parameter order.
        super(component, root, 0, (Guideline)views[3], (ImageView)views[2], (ImageView)views[1]);
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout)views[0];
        rootLayout.setTag(null);

        // Stores this binding as a tag on the root view, so the binding can later be retrieved
        // from that view.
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
