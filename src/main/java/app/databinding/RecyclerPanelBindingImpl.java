/*
 * Concrete binding for the recycler panel layout. One mapBindings pass fills nine slots: slot 0
 * with the root and slots 1 to 8 with the children listed in viewIndexes. The constructor then
 * hands the children to RecyclerPanelBinding in its parameter order. No variables are declared, so
 * a rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty2.ViewIds;

public class RecyclerPanelBindingImpl extends RecyclerPanelBinding {
    private static final SparseIntArray viewIndexes;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * The actual root from slot 0. It is distinct from the inherited rootLayout field, which holds
     * the panelContent child from slot 6.
     */
    private final ConstraintLayout rootLayout10;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.panelStartImage, 1);
        viewIndexes.put(ViewIds.panelDivider, 2);
        viewIndexes.put(ViewIds.panelSubtitle, 3);
        viewIndexes.put(ViewIds.panelTitle, 4);
        viewIndexes.put(ViewIds.panelItemList, 5);
        viewIndexes.put(ViewIds.panelContent, 6);
        viewIndexes.put(ViewIds.panelEndImage, 7);
        viewIndexes.put(ViewIds.panelAction, 8);
    }

    public RecyclerPanelBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, includedLayouts, viewIndexes));
    }

    private RecyclerPanelBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, Object[] views) {
        // Slot picks in order: rootLayout 6, startImage 1, endImage 7, itemList 5, titleText 4,
        // subtitleText 3, actionText 8, divider 2. Each number matches the id registered under it
        // above.
        super(component, root, 0, (ConstraintLayout)views[6], (ImageView)views[1], (ImageView)views[7], (RecyclerView)views[5], (TextView)views[4], (TextView)views[3], (TextView)views[8], (View)views[2]);
        dirtyFlags = -1L;

        rootLayout10 = (ConstraintLayout)views[0];
        rootLayout10.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps this write consistent with hasPendingBindings and
            // invalidateAll, which also lock on this.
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
