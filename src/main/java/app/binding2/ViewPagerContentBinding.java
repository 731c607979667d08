/*
 * Binds a pager screen to the fields of ViewPagerLayoutBinding. The root is a ConstraintLayout
 * holding a custom pager, a container, a title and seven indicator views. The id table supplies
 * slots 1 to 10, mapBindings fills an 11-slot array, and the constructor casts each slot in the
 * parent's parameter order. There are no variables or observed fields, so a binding pass only
 * clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class ViewPagerContentBinding extends ViewPagerLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager2,                   1);
        // This id comes from another package's R class, unlike the rest of the table.
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.container,                   2);
        sViewsWithIds.put(R.id.indicator_1,                   3);
        sViewsWithIds.put(R.id.indicator_2,                   4);
        sViewsWithIds.put(R.id.indicator_3,                   5);
        sViewsWithIds.put(R.id.indicator_4,                   6);
        sViewsWithIds.put(R.id.indicator_5,                   7);
        sViewsWithIds.put(R.id.indicator_6,                   8);
        // The title takes slot 9, which pushes indicator_7 to slot 10 instead of following
        // indicator_6.
        sViewsWithIds.put(R.id.tvPagerTitle,                   9);
        sViewsWithIds.put(R.id.indicator_7,                   10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewPagerContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and ten id-mapped views at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewPagerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent: container (2), title (9), indicators 1 to 6 (slots 3 to
        // 8), indicator 7 (10), then the pager (1).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (com.elrino.artimindchatbox.widget.CustomViewPager) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root is tag-located here, so its tag is the only one cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
