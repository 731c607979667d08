/*
 * Binds the next-button layout that has an icon and an action text. mapBindings fills a ten-slot
 * array: ids place the title, subtitle, icon, action text and button in slots 5 to 9, and binding
 * tags place the rest. The constructor casts the slots into fields and wraps slots 3 and 4 in
 * shimmer bindings when those views exist. The first shimmer's root backs
 * getShimmerContainerNative1. Rebinding only resets a dirty flag, because the layout binds no
 * data.
 */
package app.binding2;

import app.ui.binding2.ShimmerItemBinding;
import app.ui.binding2.ShimmerItemBinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton;

public class NextButtonImageBindingImpl extends NextButtonImageBinding {

    /**
     * No include table is used: the shimmer views in slots 3 and 4 are wrapped by hand in the
     * constructor.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 5 to 9 are found by id; slots 0 to 4 come from binding tags.
        viewIdMap.put(res.Id.titleText, 5);
        viewIdMap.put(res.Id.subtitleText, 6);
        viewIdMap.put(res.Id.iconImage, 7);
        viewIdMap.put(res.Id.actionText, 8);
        viewIdMap.put(res.Id.nextButton, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ShimmerItemBinding firstIncludedBinding;
    @Nullable
    private final ShimmerItemBinding2 secondIncludedBinding;

    /**
     * Instantiates a new NextButtonImageBindingImpl.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public NextButtonImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten is the slot count, one past the highest slot used (9); a view that is not found
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private NextButtonImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the id table: for example the iconImage id maps to slot 7, which
        // becomes iconImage, and actionText comes from slot 8.
        super(bindingComponent, root, 0
            , (VslOnboardingNextButton) bindings[9]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // A shimmer binding exists only if its view was found; otherwise the field is null.
        this.firstIncludedBinding = (ShimmerItemBinding) (bindings[3] != null ? ShimmerItemBinding.bind((View) bindings[3]) : null);
        this.secondIncludedBinding = (ShimmerItemBinding2) (bindings[4] != null ? ShimmerItemBinding2.bind((View) bindings[4]) : null);
        // Clearing these tags removes the markers that located the frames during mapping.
        this.frameContainer.setTag(null);
        this.secondaryFrame.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }
    @Override
    public View getShimmerContainerNative1() {
        // Returns null rather than throwing when the first shimmer view was absent.
        return firstIncludedBinding == null ? null : firstIncludedBinding.getRoot();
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
        // Any non-zero value reads as pending in hasPendingBindings.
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
