/*
 * Binds the simple next-button layout. mapBindings fills a six-slot array: ids place the title,
 * subtitle and button in slots 3 to 5, and binding tags place the root, the frame and a shimmer
 * view. The constructor casts the slots into fields, and it wraps slot 2 in a shimmer binding only
 * when that view exists. With no variables or observed fields, a rebind pass only clears the dirty
 * flag.
 */
package app.binding2;

import app.ui.binding2.ShimmerItemBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton;

public class NextButtonLayoutBindingImpl extends NextButtonLayoutBinding {

    /**
     * No include table is used: the shimmer view in slot 2 is wrapped by hand in the constructor.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 3 to 5 are found by id; slots 0 to 2 come from binding tags.
        viewIdMap.put(res.Id.titleText, 3);
        viewIdMap.put(res.Id.subtitleText, 4);
        viewIdMap.put(res.Id.nextButton, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ShimmerItemBinding includedBinding;

    /**
     * Instantiates a new NextButtonLayoutBindingImpl.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public NextButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six is the slot count, one past the highest slot used (5); a view that is not found
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private NextButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the id table: the nextButton id maps to slot 5, which becomes
        // nextButton.
        super(bindingComponent, root, 0
            , (VslOnboardingNextButton) bindings[5]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );

        // Clearing the tags on the frame and root removes the markers used during mapping.
        this.frameContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Left null when the shimmer view was not found.
        this.includedBinding = (ShimmerItemBinding) (bindings[2] != null ? ShimmerItemBinding.bind((View) bindings[2]) : null);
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
            // Nothing to bind, so a pass only marks the binding clean.
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    synchronized (this) {
        // A non-zero value reads as pending until the next executeBindings.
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
