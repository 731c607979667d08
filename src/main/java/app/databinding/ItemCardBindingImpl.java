/*
 * Builds the card binding from an inflated view. mapBindings fills four slots: the root
 * ConstraintLayout at 0, and the three id'd views at the indices in sViewsWithIds. The layout
 * declares no variables, so the binding only tracks a dirty flag that executeBindings() clears.
 * All reads and writes of that flag happen under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beauty2.ViewIds;

public class ItemCardBindingImpl extends ItemCardBinding {
    private static final IncludedLayouts mIncludedLayouts = null;
    /**
     * cardView maps to 1, imageView10 to 2 and textView19 to 3. Index 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root, held only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.cardView, 1);
        sViewsWithIds.put(ViewIds.imageView10, 2);
        sViewsWithIds.put(ViewIds.textView19, 3);
    }

    public ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, mIncludedLayouts, sViewsWithIds));
    }

    private ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View parent, Object[] views) {
        // Slots 1 to 3 go to the card, the image and the text, in the base constructor's order.
        super(bindingComponent, parent, 0, (CardView) views[1], (ImageView) views[2], (TextView) views[3]);
        // The call to invalidateAll() below overwrites this with 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) views[0];
        // Clears the binding tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(parent);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reset under the lock shared with hasPendingBindings() and invalidateAll().
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings() resets the flag to 0.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to 1 before calling requestRebind().
        synchronized (this) {
            this.mDirtyFlags = 1;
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
