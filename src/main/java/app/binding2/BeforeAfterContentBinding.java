/*
 * Binds the before/after comparison layout, whose root is a ConstraintLayout, to the view fields
 * of BeforeAfterBinding. The static id table gives each named view a slot. mapBindings fills an
 * array indexed by those slots from the inflated tree, and the constructor casts each slot into
 * the parent's parameter order. The layout has no variables or observed fields, so the only
 * binding work is the pending pass that the constructor requests.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class BeforeAfterContentBinding extends BeforeAfterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 11. Slot 0 is the root itself and needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.labelFlawless,                   1);
        sViewsWithIds.put(R.id.labelIdeal,                   2);
        sViewsWithIds.put(R.id.labelConfident,                   3);
        sViewsWithIds.put(R.id.afterImage,                   4);
        sViewsWithIds.put(R.id.beforeCard,                   5);
        sViewsWithIds.put(R.id.layoutControls,                   6);
        sViewsWithIds.put(R.id.labelBefore,                   7);
        sViewsWithIds.put(R.id.labelAfter,                   8);
        sViewsWithIds.put(R.id.afterCard,                   9);
        sViewsWithIds.put(R.id.beforeAfterSlider,                   10);
        sViewsWithIds.put(R.id.tvCompareTitle,                   11);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. invalidateAll in the constructor lowers it to 1, and
     * executeBindings clears it to 0; hasPendingBindings tests for that 0.
     */
    private long mDirtyFlags = -1L;

    public BeforeAfterContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is the highest slot, 11 for the title, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 11 (tvCompareTitle) becomes tvTitle and slot 10 (beforeAfterSlider) becomes slider.
     * Every other slot lands in the field named like its id.
     */
    private BeforeAfterContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.main.coreai.widget.slide.BeforeAfterSlider) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Zero observed fields were passed to the parent, so no field change can require a rebind,
        // and the method answers false.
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
