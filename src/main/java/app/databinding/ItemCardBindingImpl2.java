/*
 * Concrete binding for the item card layout whose root is a CardView. It resolves the nine keyed
 * views into slots with ViewDataBinding.mapBindings and casts them into ItemCardBinding2's fields.
 * It keeps the root card privately and registers itself on the root. Since the layout has no
 * variables, a rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beauty2.ViewIds;

public class ItemCardBindingImpl2 extends ItemCardBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    /**
     * All bits are set at construction, so hasPendingBindings reports true until the first
     * executeBindings. invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;
    /**
     * The root card sits in slot 0 and is not one of the superclass's public fields, so this class
     * keeps its own reference to it.
     */
    private final CardView cardRoot;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.icon_view, 1);
        viewIndexes.put(ViewIds.card_body_layout, 2);
        viewIndexes.put(ViewIds.card_badge_text, 3);
        viewIndexes.put(ViewIds.card_title_text, 4);
        viewIndexes.put(ViewIds.card_subtitle_text, 5);
        viewIndexes.put(ViewIds.card_header_layout, 6);
        viewIndexes.put(ViewIds.card_action_icon, 7);
        viewIndexes.put(ViewIds.card_price_text, 8);
        viewIndexes.put(ViewIds.card_image_frame, 9);
    }

    public ItemCardBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Ten slots hold the root at 0 plus the nine ids keyed 1 to 9 in viewIndexes. A keyed view
        // that is absent from the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexes));
    }

    private ItemCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (AppCompatImageView) bindings[1],
            (ConstraintLayout) bindings[6],
            (ConstraintLayout) bindings[2],
            (FrameLayout) bindings[9],
            (AppCompatImageView) bindings[7],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[8],
            (TextView) bindings[3]
            );
        this.cardRoot = (CardView) bindings[0];
        // The root's tag is cleared before setRootTag(root) stores this binding on it.
        // invalidateAll then schedules the first rebind through requestRebind.
        cardRoot.setTag(null);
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
