/*
 * Concrete binding for the status layout, whose root is a FrameLayout. It maps three ids to slots
 * 1 to 3 with ViewDataBinding.mapBindings and casts them into LottieStatusBinding's fields. It
 * keeps the root frame privately. The layout has no variables, so a rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.beauty2.ViewIds;

public class LottieStatusBindingImpl extends LottieStatusBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * label_text is keyed to slot 3 here and becomes messageText. OptionRowBindingImpl's own table
     * keys the same id to slot 3, where it becomes titleText.
     */
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1L;
    private final FrameLayout rootFrame;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.status_root_layout, 1);
        viewIndexes.put(ViewIds.status_animation, 2);
        viewIndexes.put(ViewIds.label_text, 3);
    }

    public LottieStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root frame at 0 and the three keyed views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    private LottieStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (LottieAnimationView) bindings[2],
            (ConstraintLayout) bindings[1],
            (TextView) bindings[3]
            );
        // The root frame is not a superclass field, so this reference is the only typed handle to
        // it. Its tag is cleared before setRootTag attaches this binding to the root.
        this.rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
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
