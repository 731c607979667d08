/*
 * Exposes the loading dialog's progress bar and native-ad container as public fields once the
 * layout is inflated. mapBindings fills a three-slot array from the tree using the id table the
 * static block builds, and the private constructor casts the slots. The layout binds no data, so
 * the dirty flags only record a pending rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binding for dialog_loading: the progress bar and the native-ad block under it (its placeholder and shimmer are
 * looked up by id inside the block).
 */
public class DialogLoadingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two ids are mapped; any other view in the layout is reached through findViewById, not
     * through a field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(ViewIds.progressBar, 1);
        sViewsWithIds.put(ViewIds.ctlAdsContainerNative, 2);
    }

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout ctlAdsContainerNative;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit set at first; the constructor's invalidateAll brings it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped views; the count must stay one above the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no field change can trigger a rebind.
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        this.ctlAdsContainerNative = (ConstraintLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can store this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, the caller places the returned
        // root.
        return inflateInternal(inflater, LayoutIds.dialog_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, since nothing in the layout is bound.
            mDirtyFlags = 0;
        }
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
