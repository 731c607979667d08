/*
 * Binds the image-frame layout. A static table says where each view found in the inflated tree
 * lands in a five-slot array, and the constructor casts those slots into typed fields and nested
 * bindings. After setup, one dirty flag tracks pending work. executeBindings clears the flag and
 * then runs the nested next-button binding. invalidateAll and hasPendingBindings also reach into
 * that nested binding, so the two rebind together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageFrameBindingImpl extends ImageFrameBinding {

  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Declares one included layout inside the root view (slot 0), whose binding lands in slot 3;
    // the constructor casts that slot to the nested next-button binding.
    includes = new IncludedLayouts(5);
    includes.setIncludes(0, new String[] {"fragment_onboarding_default"}, new int[] {3}, new int[] {res.LayoutIds.fragmentOnboardingDefault});
    viewIdMap = new SparseIntArray();
    // Ids send these views to slots 2 and 4; slots 0 and 1 are found through their binding tags,
    // which the constructor later clears.
    viewIdMap.put(res.Id.shimmerMediaAd, 2);
    viewIdMap.put(res.Id.backgroundImage, 4);
  }
    // views
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Instantiates a new ImageFrameBindingImpl.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public ImageFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and returns the five slots; a view that is not found
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ImageFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers above: the view with id backgroundImage is in slot
        // 4 and becomes backgroundImage. The view in slot 2 is wrapped in a shimmer binding only
        // when present, so that field may be null.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (NextButtonLayoutBinding) bindings[3]
            , (FrameLayout) bindings[1]
            , (ShimmerMediaAdBinding) (bindings[2] != null ? ShimmerMediaAdBinding.bind((View) bindings[2]) : null)
        );

        // Registers the nested binding as contained by this one, so the library ties it to this
        // binding's lifecycle.
        setContainedBinding(this.nextButtonBinding);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clearing the tags removes the markers that located the root and content frame during
        // mapping.
        this.rootFrame.setTag(null);
        this.contentFrame.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty, including the nested binding, and schedules the first pass.
        invalidateAll();
    }
    /**
     * The dirty flag, used to track changes.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before the nested pass, so an invalidation that
        // arrives during that pass stays pending.
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // This layout updates none of its own views; only the nested binding has work.
        executeBindingsOn(nextButtonBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the nested binding also counts as pending here.
        if (nextButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    synchronized (this) {
        // Any non-zero value makes hasPendingBindings report true until executeBindings clears it.
        dirtyFlags = 2;
    }
    // Invalidating the nested binding as well keeps both in step for the next pass.
    nextButtonBinding.invalidateAll();
    requestRebind();
}

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }
}
