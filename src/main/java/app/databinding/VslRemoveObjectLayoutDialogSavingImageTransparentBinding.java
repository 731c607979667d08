/*
 * Maps the inflated hierarchy into a four-slot array and hands the three typed views to
 * LottieLoaderBinding. The layout has no variables, so the rebind cycle only tracks a dirty flag:
 * the constructor marks everything dirty and schedules a pass, and executeBindings clears the flag
 * without touching any view. The flag is read and written under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.beauty2.ViewIds;

/**
 * Binding of vsl_remove_object_layout_dialog_saving_image_transparent (LottieLoaderBinding's layout).
 * The root is slot 0, then the panel, the animation and the message.
 */
public class VslRemoveObjectLayoutDialogSavingImageTransparentBinding extends LottieLoaderBinding {
    /**
     * Maps each view id to the slot that mapBindings fills with that view.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.status_root_layout, 1);
        viewIndexes.put(ViewIds.status_animation, 2);
        viewIndexes.put(ViewIds.label_text, 3);
    }

    public VslRemoveObjectLayoutDialogSavingImageTransparentBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIndexes));
    }

    private VslRemoveObjectLayoutDialogSavingImageTransparentBinding(DataBindingComponent component, View root, Object[] views) {
        // The super's parameters come out of slot order: slot 2 is the animation, slot 1 the panel
        // and slot 3 the message. Each cast throws ClassCastException if the view under that id
        // has another class.
        super(component, root, 0, (LottieAnimationView) views[2], (ConstraintLayout) views[1], (TextView) views[3]);
        ((View) views[0]).setTag(null);
        // Once the root's inflation tag is cleared, this stores the binding in the root's tags so
        // it can be found again from the view.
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
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
