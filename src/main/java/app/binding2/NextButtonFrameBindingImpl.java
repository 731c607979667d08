/*
 * Binds the next-button frame layout. mapBindings fills an eight-slot array from the inflated
 * tree, using ids for the title, subtitle and button and binding tags for the other views. The
 * constructor then casts each slot into a field. Slots 3 and 4 hold plain views that are wrapped
 * in shimmer bindings when present, and the first one's root is what getShimmerContainerNative1
 * returns. With no variables or observed fields, a rebind pass only clears the dirty flag.
 */
package app.binding2;

import app.ui.binding2.ShimmerItemBinding;
import app.ui.binding2.ShimmerItemBinding2;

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

public class NextButtonFrameBindingImpl extends NextButtonFrameBinding {

    /**
     * No include table is used: the two shimmer views are wrapped by hand in the constructor
     * instead.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These ids fill slots 5 to 7; slots 0 to 4 come from binding tags.
        viewIdMap.put(res.Id.titleText, 5);
        viewIdMap.put(res.Id.subtitleText, 6);
        viewIdMap.put(res.Id.nextButton, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ShimmerItemBinding firstIncludedBinding;
    @Nullable
    private final ShimmerItemBinding2 secondIncludedBinding;

    /**
     * Instantiates a new NextButtonFrameBindingImpl.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public NextButtonFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight is the slot count, one past the highest slot used (7); a view that is not found
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private NextButtonFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the slot order must match the id table, so for example the
        // nextButton id in slot 7 becomes nextButton.
        super(bindingComponent, root, 0
            , (VslOnboardingNextButton) bindings[7]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each shimmer binding is created only if its view was found; otherwise the field stays
        // null.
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
            // Nothing to bind, so a pass only marks the binding clean.
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only while the flag is non-zero, that is, between invalidateAll and the next
            // executeBindings.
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
