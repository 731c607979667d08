/*
 * Builds the main activity binding from an inflated view tree. A static table maps view IDs to
 * array slots, mapBindings collects the views into an 18-slot array, and the private constructor
 * casts each slot to the field type the abstract parent expects. It also binds the included
 * toolbar view, tags the root with this binding and marks it dirty. The rebind that follows only
 * clears the dirty flag, so no view is written after construction.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zh.ViewIds;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Binding for the view in slot 2; null when that slot is empty.
     */
    private final com.ads.control.databinding.LayoutBannerControlBinding toolbarBinding;
    /**
     * Dirty bits guarded by this instance's monitor. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        // indices 1 and 2 are the content frame and the included toolbar
        int idx = 3;
        // Slots run from 3 to 17 in put order, so refresh_layout gets 3 and item_list gets 17.
        // That top index is why the array size passed to mapBindings is 18.
        sViewsWithIds.put(ViewIds.refresh_layout, idx++);
        sViewsWithIds.put(ViewIds.motion_layout, idx++);
        sViewsWithIds.put(ViewIds.header_layout, idx++);
        sViewsWithIds.put(ViewIds.accent_text, idx++);
        sViewsWithIds.put(ViewIds.menu_button, idx++);
        sViewsWithIds.put(ViewIds.back_button, idx++);
        sViewsWithIds.put(ViewIds.view_pager, idx++);
        sViewsWithIds.put(ViewIds.page_indicator, idx++);
        sViewsWithIds.put(ViewIds.bottom_frame, idx++);
        sViewsWithIds.put(ViewIds.avatar_image, idx++);
        sViewsWithIds.put(ViewIds.search_button, idx++);
        sViewsWithIds.put(ViewIds.action_button, idx++);
        sViewsWithIds.put(ViewIds.footer_layout, idx++);
        sViewsWithIds.put(ViewIds.screen_title, idx++);
        sViewsWithIds.put(ViewIds.item_list, idx++);
    }

    public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the array that the private constructor unpacks. The size must be
        // larger than the highest slot, here 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order. For example, avatarImage
        // reads slot 12 (avatar_image), icSub reads slot 7 (menu_button), gradientTitle reads slot
        // 6 (accent_text), and flShimmer reads slot 1, which has no entry in sViewsWithIds.
        super(bindingComponent, root, 0,
                (com.google.android.material.imageview.ShapeableImageView) bindings[12],
                (androidx.appcompat.widget.AppCompatButton) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[10],
                (android.widget.FrameLayout) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatImageView) bindings[13],
                (android.widget.FrameLayout) bindings[11],
                (androidx.constraintlayout.motion.widget.MotionLayout) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[17],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3],
                (com.veeyaar.supergradienttextview.GradientTextView) bindings[6],
                (com.elrino.artimindchatbox.widget.CustomViewPager) bindings[9]);
        // Marks the binding dirty from the start, so hasPendingBindings() is true even before
        // invalidateAll() runs below.
        mDirtyFlags = -1L;

        ((android.widget.FrameLayout) bindings[1]).setTag(null);

        // Slot 0 is read as the root ConstraintLayout. It is kept privately because the parent
        // exposes no root field.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        Object included_toolbar = bindings[2];
        // bind() wraps the included view in its own binding type instead of reusing this binding's
        // slots.
        toolbarBinding = included_toolbar != null ? com.ads.control.databinding.LayoutBannerControlBinding.bind(
                (android.view.View) included_toolbar) : null;

        // invalidateAll() runs last, after toolbarBinding and rootLayout are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock and requestRebind() runs outside it, so scheduling the
        // rebind never happens while this monitor is held.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is pushed to views because there are no variables; the only work is clearing the
     * flag that invalidateAll() set.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction, false once executeBindings() has run, and true again
            // after each invalidateAll().
            return mDirtyFlags != 0;
        }
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false reports that no observed field change needs a rebind. With a local field
     * count of 0, no field is ever registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
