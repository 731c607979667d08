/*
 * Supplies the concrete binding for the lock-screen layout. The static table gives each view id a
 * slot, and mapBindings fills a 12-slot array with the root at slot 0 and the eleven views at
 * slots 1 to 11. The private constructor then casts each slot into the parent's fields. The layout
 * declares no variables, so the dirty flag only records whether a pass is pending: the constructor
 * sets it, requestRebind schedules executeBindings, and that pass clears it without changing any
 * view.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class ActivityLockScreenBindingImpl extends ActivityLockScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the bindings array, and slot 0 is reserved for the root, so
        // numbering starts at 1. For example, the view with R.id.btnTryNow lands in bindings[11]
        // and becomes the Button field btnTryNow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtHour, 1);
        sViewsWithIds.put(R.id.txtMinute, 2);
        sViewsWithIds.put(R.id.txtDate, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
        sViewsWithIds.put(R.id.layout_header, 5);
        sViewsWithIds.put(R.id.llTitle, 6);
        sViewsWithIds.put(R.id.txtBodyTitle, 7);
        sViewsWithIds.put(R.id.txtBodyContent, 8);
        sViewsWithIds.put(R.id.cvBeforeAfter, 9);
        sViewsWithIds.put(R.id.imgBeforeAfter, 10);
        sViewsWithIds.put(R.id.btnTryNow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLockScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: one root plus the eleven ids in sViewsWithIds. It has to grow
        // whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLockScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers. For example,
        // txtBodyContent comes from slot 8 but is passed before txtBodyTitle from slot 7. The 0 is
        // the count of observed fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.main.coreai.widget.slide.BeforeAfterSlider) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root, which must be a ConstraintLayout or this cast throws.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout. setRootTag then links this binding to
        // the root view so later bind calls can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Any nonzero value means
                // a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll call until executeBindings resets the
            // flag to 0.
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
        // No observable fields exist, so no id matches and a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no variables or expressions to push into
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
