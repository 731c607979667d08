/*
 * Holds the three views of the free-trial dialog. The public constructor collects the root and the
 * listed ids into a four-slot array through mapBindings, and the private constructor casts each
 * slot to its field. A single dirty flag records a pending rebind, although there are no variables
 * to bind.
 */
package com.main.coreai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

/**
 * Binding for dialog_start_free_trial: the close button, the weekly price and the continue row.
 */
public class DialogStartFreeTrialBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot numbers. Adding a view needs a new entry here, a cast
     * in the private constructor, and a larger slot count in the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.tvPricePerWeek, 2);
        sViewsWithIds.put(R.id.llContinue, 3);
    }

    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final TextView tvPricePerWeek;
    @NonNull
    public final LinearLayout llContinue;
    private long mDirtyFlags = -1L;

    public DialogStartFreeTrialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0, then imgClose, tvPricePerWeek and llContinue at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogStartFreeTrialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imgClose = (ImageView) bindings[1];
        this.tvPricePerWeek = (TextView) bindings[2];
        this.llContinue = (LinearLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings resets the flag to 0.
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
