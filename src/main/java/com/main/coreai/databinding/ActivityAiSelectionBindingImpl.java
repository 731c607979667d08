/*
 * Fills the fields of ActivityAiSelectionBinding from a 10-slot array that mapBindings builds over
 * the photo selection layout, then runs an empty binding cycle. sViewsWithIds fixes the slot for
 * each id, the private constructor casts each slot into the matching superclass parameter, and
 * invalidateAll at the end marks the binding dirty and requests a rebind. executeBindings only
 * resets mDirtyFlags, since no variables or observable fields are bound.
 */
package com.main.coreai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

public class ActivityAiSelectionBindingImpl extends ActivityAiSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because it is the root ConstraintLayout, kept as mboundView0; for
        // example R.id.rcvListPhoto maps to 5, so bindings[5] becomes rcvListPhoto.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctlNavigation, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.lnChangeFolder, 3);
        sViewsWithIds.put(R.id.tvFolderName, 4);
        sViewsWithIds.put(R.id.rcvListPhoto, 5);
        sViewsWithIds.put(R.id.ctlAction, 6);
        sViewsWithIds.put(R.id.lnAction, 7);
        sViewsWithIds.put(R.id.imgConfirmPickPhoto, 8);
        sViewsWithIds.put(R.id.rcvListFolder, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityAiSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root at 0 plus the nine ids mapped to 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAiSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, starting with ctlAction from slot 6,
        // not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag; setRootTag then stores this binding on the root for later
        // lookup by the library.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind never meets unset views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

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
