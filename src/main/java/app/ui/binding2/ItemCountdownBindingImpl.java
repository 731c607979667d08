/*
 * Builds the countdown item binding from its inflated tree. Sixteen view IDs get slots 1 to 16,
 * and mapBindings collects them into a 17-slot array with the root CardView at slot 0. The private
 * constructor casts each slot into ItemCountdownBinding's parameter order. The CardView root is
 * kept privately and its tag is cleared, and the root is tagged with this binding before
 * invalidateAll() schedules the first rebind. Each rebind just resets the dirty flag under the
 * instance lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.widget.countdown.CountdownView;

import zh.ViewIds;

public class ItemCountdownBindingImpl extends ItemCountdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Held only here, because the parent exposes no field for the root CardView.
     */
    private final androidx.cardview.widget.CardView rootCard;
    private long mDirtyFlags;

    static {
        // Order matters: each put takes the next slot, so inserting an ID shifts every later slot
        // and every cast that reads it.
        int idx = 1;
        sViewsWithIds.put(ViewIds.icon_image, idx++);
        sViewsWithIds.put(ViewIds.title_text, idx++);
        sViewsWithIds.put(ViewIds.countdown_value_text, idx++);
        sViewsWithIds.put(ViewIds.countdown_hint_text, idx++);
        sViewsWithIds.put(ViewIds.primary_button, idx++);
        sViewsWithIds.put(ViewIds.content_layout, idx++);
        sViewsWithIds.put(ViewIds.countdown_status_text, idx++);
        sViewsWithIds.put(ViewIds.countdown_subtitle_text, idx++);
        sViewsWithIds.put(ViewIds.countdown_detail_text, idx++);
        sViewsWithIds.put(ViewIds.secondary_button, idx++);
        sViewsWithIds.put(ViewIds.countdown_view, idx++);
        sViewsWithIds.put(ViewIds.countdown_counter_text, idx++);
        sViewsWithIds.put(ViewIds.icon_center, idx++);
        sViewsWithIds.put(ViewIds.countdown_footer_text, idx++);
        sViewsWithIds.put(ViewIds.countdown_unit_text, idx++);
        // icon_right is the sixteenth put, so it takes slot 16, the highest index.
        sViewsWithIds.put(ViewIds.icon_right, idx++);
    }

    public ItemCountdownBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the sixteen IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemCountdownBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Casts pick slots by registration order, not parameter order. For example, btnClaim
        // reads slot 5 because primary_button was the fifth ID put.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[5],
                (androidx.appcompat.widget.AppCompatButton) bindings[10],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[16],
                (android.widget.ImageView) bindings[13],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[15],
                (CountdownView) bindings[11]);
        // Every bit is set here. invalidateAll() below narrows the flags to 1.
        mDirtyFlags = -1L;

        // Slot 0 is cast to CardView; it holds the root of the inflated tree.
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);

        // Tags the root with this binding once every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 1 under the instance monitor and calls requestRebind() outside it. hasPendingBindings() stays true until executeBindings()
     * writes 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated here; the flag is the only state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same monitor that invalidateAll() and executeBindings() use for
            // their writes.
            return mDirtyFlags != 0;
        }
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so this is always false.
        return false;
    }
}
