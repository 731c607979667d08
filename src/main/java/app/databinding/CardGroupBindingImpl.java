/*
 * Concrete binding for the card group layout: it finds the layout's views, hands them to
 * CardGroupBinding and tracks whether a rebind is pending. A static table maps each view id to a
 * slot in the array that ViewDataBinding.mapBindings fills. The private constructor then casts
 * those slots into the typed fields. With no variables or observed fields, a rebind only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beauty2.ViewIds;

public class CardGroupBindingImpl extends CardGroupBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Keyed slots run from 1 to 9 and slot 0 holds the root, so the array size passed to
     * mapBindings is 10.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * Starts with every bit set, so a fresh binding counts as pending. invalidateAll sets it to 1
     * and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.group_divider_middle, 1);
        viewIndexes.put(ViewIds.group_inner_card, 2);
        viewIndexes.put(ViewIds.group_badge_image, 3);
        viewIndexes.put(ViewIds.group_divider_top, 4);
        viewIndexes.put(ViewIds.group_outer_card, 5);
        viewIndexes.put(ViewIds.group_thumbnail, 6);
        viewIndexes.put(ViewIds.group_view, 7);
        viewIndexes.put(ViewIds.group_caption_text, 8);
        viewIndexes.put(ViewIds.group_divider_bottom, 9);
    }

    public CardGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexes));
    }

    private CardGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's parameter order, not in slot order. For example,
        // group_outer_card is keyed 5, so bindings[5] becomes outerCard, and the root in
        // bindings[0] becomes contentPanel.
        super(bindingComponent, root, 0,
            (CardView) bindings[5],
            (ConstraintLayout) bindings[0],
            (CardView) bindings[2],
            (Group) bindings[7],
            (ImageView) bindings[6],
            (ImageView) bindings[3],
            (TextView) bindings[8],
            (View) bindings[4],
            (View) bindings[1],
            (View) bindings[9]
            );
        contentPanel.setTag(null);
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
