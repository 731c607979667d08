/*
 * Binds the thumbnail layout by mapping the avatar, overlay and name view ids to slots 1 to 3 of a
 * four-slot array whose slot 0 is the root ConstraintLayout. The constructor reorders the slots
 * into ThumbnailBinding's avatar, name, overlay order, clears the root's tag and marks the binding
 * dirty. Rebinding only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.art.internal.ui.widget.RoundedCornerImageView;

import sdk.init.ViewIds;

public class ThumbnailBindingImpl extends ThumbnailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.avatar, 1);
        sViewsWithIds.put(ViewIds.overlay, 2);
        sViewsWithIds.put(ViewIds.nameText, 3);
    }

    public ThumbnailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots cover the root at index 0 plus the three registered ids.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 (the name text) is passed before slot 2 (the overlay) because the superclass
        // takes avatar, name, overlay, unlike the order in the table.
        super(bindingComponent, view, 0, (RoundedCornerImageView) bindings[1], (AppCompatTextView) bindings[3], (View) bindings[2]);
        // This -1 is overwritten when invalidateAll runs at the end of the constructor, which sets
        // the flag to 1 and requests a rebind.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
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
            // Stays true from construction until executeBindings writes 0.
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
        return false;
    }
}
