/*
 * Binds the third onboarding page to typed fields for its ad frames and shimmer. The public
 * constructor has mapBindings walk the inflated tree into a four-slot array, with the root in slot
 * 0 and each mapped id in its listed slot. The private constructor casts those slots into fields,
 * links the root to this binding and marks everything dirty. The dirty-flag methods follow the
 * ViewDataBinding contract even though there is nothing to bind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Binding for fragment_onboarding_slide3, the third onboarding page: its native-ad frame, the ad placeholder and its shimmer.
 */
public class FragmentOnboardingSlide3Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot numbers must stay below the count
     * of 4 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.flAdplaceholderActivity, 1);
        sViewsWithIds.put(R.id.frNativeAdsActivity, 2);
        sViewsWithIds.put(R.id.shimmerContainerNative1, 3);
    }

    @NonNull
    public final FrameLayout flAdplaceholderActivity;
    @NonNull
    public final FrameLayout frNativeAdsActivity;
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative1;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnboardingSlide3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingSlide3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout. A different class at that id fails
        // here with ClassCastException.
        this.flAdplaceholderActivity = (FrameLayout) bindings[1];
        this.frNativeAdsActivity = (FrameLayout) bindings[2];
        this.shimmerContainerNative1 = (ShimmerFrameLayout) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root after mapping. setRootTag then links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only flag this binding uses, since there are no variables that need more
            // bits.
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
            // Clearing the flag under the same lock keeps hasPendingBindings consistent with an
            // invalidateAll running at the same time.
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
