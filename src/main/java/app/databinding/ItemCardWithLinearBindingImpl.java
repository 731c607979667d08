/*
 * Concrete binding for the item card layout with a tag row, rooted in a CardView. It maps ten
 * keyed views plus the root into an eleven-slot array through ViewDataBinding.mapBindings. It
 * casts those slots into ItemCardWithLinearBinding's fields and keeps the root privately. The
 * layout has no variables, so a rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beauty2.ViewIds;

public class ItemCardWithLinearBindingImpl extends ItemCardWithLinearBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 1 to 6 use the same ids as ItemCardBindingImpl2's table. After that, card_tag_layout
     * takes slot 7, and the action icon, price text and image frame shift to 8, 9 and 10.
     */
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1L;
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
        viewIndexes.put(ViewIds.card_tag_layout, 7);
        viewIndexes.put(ViewIds.card_action_icon, 8);
        viewIndexes.put(ViewIds.card_price_text, 9);
        viewIndexes.put(ViewIds.card_image_frame, 10);
    }

    public ItemCardWithLinearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 11 is one more than the highest slot, 10, so card_image_frame fits. Slot 0
        // holds the root card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexes));
    }

    private ItemCardWithLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, card_tag_layout is keyed 7, so bindings[7] is cast to LinearLayout and
        // becomes tagLayout. A cast throws ClassCastException if the view at an id has another
        // type.
        super(bindingComponent, root, 0,
            (AppCompatImageView) bindings[1],
            (ConstraintLayout) bindings[6],
            (ConstraintLayout) bindings[2],
            (FrameLayout) bindings[10],
            (AppCompatImageView) bindings[8],
            (LinearLayout) bindings[7],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[9],
            (TextView) bindings[3]
            );
        this.cardRoot = (CardView) bindings[0];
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
