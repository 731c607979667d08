/*
 * Wraps an inflated onboarding slide layout. The public constructor gathers the root and the ids
 * listed in sViewsWithIds into a three-slot array through mapBindings, and the private constructor
 * casts each slot into its field. A dirty flag tracks whether a rebind is pending, although the
 * layout has nothing to bind.
 */
package com.elrino.artimindchatbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Binding for the old onboarding's slide screens (activity_onboarding_slide1..3, which hold the same views):
 * the slide's button and its native-ad container.
 */
public class ActivityOnboardingSlideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; these slot numbers must
     * match the indexes cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_action, 1);
        sViewsWithIds.put(R.id.ctl_ads_container, 2);
    }

    @NonNull
    public final TextView tvAction;
    @NonNull
    public final FrameLayout ctlAdsContainer;
    /**
     * Starts with every bit set, then the constructor's invalidateAll sets it to 1; 0 means no
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnboardingSlideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root in slot 0 plus the two ids in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityOnboardingSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        this.tvAction = (TextView) bindings[1];
        this.ctlAdsContainer = (FrameLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can later find it from
        // the view.
        setRootTag(root);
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
        // Stays true from construction until executeBindings runs and clears the flag.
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

    // The layouts declare no variables and observe no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
