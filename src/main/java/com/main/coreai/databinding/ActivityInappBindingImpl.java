/*
 * Builds an ActivityInappBinding from an inflated activity_inapp tree and keeps the binding's
 * dirty-flag state. mapBindings collects the views into a 13-slot array using the id-to-slot table
 * in sViewsWithIds, and the private constructor casts each slot into the superclass parameter of
 * matching type. invalidateAll then requests a first rebind, and executeBindings answers it by
 * zeroing mDirtyFlags, as no variables or observed fields exist to apply.
 */
package com.main.coreai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

public class ActivityInappBindingImpl extends ActivityInappBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 12; for example R.id.swActiveFreeTrial maps to 7, so
        // bindings[7] is cast to SwitchCompat. Slot 0 is left for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgSlider, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.ctlContent, 3);
        sViewsWithIds.put(R.id.viewTopContent, 4);
        sViewsWithIds.put(R.id.lnContent, 5);
        sViewsWithIds.put(R.id.rcvInApp, 6);
        sViewsWithIds.put(R.id.swActiveFreeTrial, 7);
        sViewsWithIds.put(R.id.lnContinue, 8);
        sViewsWithIds.put(R.id.tvCancelAnyTime, 9);
        sViewsWithIds.put(R.id.lnTerm, 10);
        sViewsWithIds.put(R.id.tvTerm, 11);
        sViewsWithIds.put(R.id.tvPolicy, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L sets all bits, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public ActivityInappBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root at 0 plus twelve mapped ids, the highest being tvPolicy at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order comes from the superclass, so ctlContent takes slot 3 and imgClose slot
        // 2; reordering either side without the other mismatches fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.main.coreai.widget.slide.BeforeAfterSlider) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can return it from that view
        // later.
        setRootTag(root);
        // Comes after all fields are set, so the first rebind runs only on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and keeps nothing, returning true in every case.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, in line with the 0 field count given to the superclass, so no change
     * ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
