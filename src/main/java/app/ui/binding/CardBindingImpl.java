/*
 * Binds the card layout by collecting its views into an index-keyed array and tracking pending
 * work in one dirty flag. The static table maps the card, image and label view ids to slots 1 to
 * 3, and mapBindings fills a four-slot array whose slot 0 is the root ConstraintLayout. There are
 * no variables or observed fields, so executeBindings only clears the flag and touches no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import sdk.init.ViewIds;

public class CardBindingImpl extends CardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending: the constructor's -1 is replaced by 1 in invalidateAll,
     * and executeBindings resets it to 0.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.card, 1);
        sViewsWithIds.put(ViewIds.image, 2);
        sViewsWithIds.put(ViewIds.label, 3);
    }

    public CardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots cover the root at index 0 plus the three ids registered in the static block.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // invalidateAll runs last, after every field is assigned, so the rebind it requests sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // executeBindings, hasPendingBindings and invalidateAll all lock this object, so a flag
        // written on one thread is seen consistently on another.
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
        // requestRebind is called only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every observed field, so nothing but invalidateAll marks this binding
        // dirty.
        return false;
    }
}
