/*
 * Binds the item detail layout by resolving its views into an eight-slot array. The static table
 * assigns seven view ids to slots 1 to 7, and slot 0 holds the root, which is cast to
 * ConstraintLayout and becomes the container field. The private constructor reorders the slots
 * into ItemDetailBinding's parameter order. As in the card binding, executeBindings only clears
 * the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import sdk.init.ViewIds;

public class ItemDetailBindingImpl extends ItemDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.icon, 1);
        sViewsWithIds.put(ViewIds.statusText, 2);
        // The detailTitleText and detailSubtitleText ids fill slots 3 and 4, which end up in the
        // titleText and subtitleText fields.
        sViewsWithIds.put(ViewIds.detailTitleText, 3);
        sViewsWithIds.put(ViewIds.detailSubtitleText, 4);
        sViewsWithIds.put(ViewIds.divider, 5);
        sViewsWithIds.put(ViewIds.thumbnail, 6);
        sViewsWithIds.put(ViewIds.timeText, 7);
    }

    public ItemDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots cover the root at index 0 plus the seven registered ids.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, slot 2 (the statusText id) is passed as the seventh view argument and lands
        // in statusText, and slot 0, the root, becomes container.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[2], (View) bindings[5]);
        this.dirtyFlags = -1;
        // container is the root view from slot 0, so this clears the root's tag, just as the other
        // bindings do before setRootTag.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports every variable id as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so only invalidateAll marks the binding dirty.
        return false;
    }
}
