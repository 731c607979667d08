/*
 * Binds the page layout. mapBindings fills a ten-slot array: ids place the shimmer, the icons, the
 * texts and the button row in slots 2 to 9, and binding tags place the root and the frame. The
 * constructor casts the slots into the parent's fields, and it wraps slot 2 in a shimmer binding
 * only when that view exists. The layout binds no data, so a rebind pass only clears the dirty
 * flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PageLayoutBindingImpl extends PageLayoutBinding {

    /**
     * No include table is used: the shimmer in slot 2 is found by id and wrapped in the
     * constructor.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 2 to 9 are found by id; slots 0 and 1 come from binding tags, which the
        // constructor clears.
        viewIdMap.put(res.Id.pageShimmerAd, 2);
        viewIdMap.put(res.Id.pageAppCompatIcon, 3);
        viewIdMap.put(res.Id.pageSkipText, 4);
        viewIdMap.put(res.Id.pageTitleText, 5);
        viewIdMap.put(res.Id.pageSubtitleText, 6);
        viewIdMap.put(res.Id.pageButtonRow, 7);
        viewIdMap.put(res.Id.pageIconImage, 8);
        viewIdMap.put(res.Id.pageActionText, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Instantiates a new PageLayoutBindingImpl.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public PageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten is the slot count, one past the highest slot used (9); a view that is not found
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private PageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example skipText
        // comes last but is read from slot 4, and iconImage is read from slot 8.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (ShimmerConstraintAdBinding) (bindings[2] != null ? ShimmerConstraintAdBinding.bind((View) bindings[2]) : null)
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
        );

        // Clearing the tags on the frame and root removes the markers used during mapping.
        this.frameContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }
    /**
     * The dirty flag, used to track changes.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so a pass only marks the binding clean.
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    synchronized (this) {
        // A non-zero value makes hasPendingBindings report true until the next pass.
        dirtyFlags = 1L;
    }
    requestRebind();
}

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that the variable id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never schedule a rebind.
        return false;
    }
}
