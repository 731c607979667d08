/*
 * Builds the screen binding from an inflated view. mapBindings fills a 22-slot array, using
 * sViewsWithIds to put each listed id at a fixed index. The constructor then casts each slot to
 * its declared type and passes it up in the base constructor's order. Slots 0 to 2 are not in the
 * table: the constructor reads them as the root, flBannerAds and an included split layout, which
 * is bound by hand. The layout has no variables, so the only state is a dirty flag.
 * invalidateAll(), executeBindings() and hasPendingBindings() read and write it under
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.beauty2.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.elrino.beauty_full.common.fitting.widget.FittingView;

public class FittingScreenBindingImpl extends FittingScreenBinding
{
    /**
     * Null, so mapBindings gets no include descriptions. The included layout in slot 2 is wrapped
     * with SplitLayoutBinding.bind() in the constructor instead.
     */
    private static final IncludedLayouts mIncludedLayouts;

    /**
     * Maps a view id to its slot in the array. For example, ViewIds.view4 maps to 3, so objArr[3]
     * is passed last among the View arguments and becomes the view4 field.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout from slot 0. It is kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Zero means nothing is pending. Any other value makes hasPendingBindings() return true.
     */
    private long mDirtyFlags;
    /**
     * Null when slot 2 is null. Otherwise it wraps the included view found there.
     */
    private final SplitLayoutBinding splitLayoutCompare;

    static
    {
        mIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.view4, 3);
        sViewsWithIds.put(ViewIds.imageView2, 4);
        sViewsWithIds.put(ViewIds.textView1, 5);
        sViewsWithIds.put(ViewIds.textView2, 6);
        sViewsWithIds.put(ViewIds.imageView4, 7);
        sViewsWithIds.put(ViewIds.view1, 8);
        sViewsWithIds.put(ViewIds.fittingView, 9);
        sViewsWithIds.put(ViewIds.textView6, 10);
        sViewsWithIds.put(ViewIds.imageView1, 11);
        sViewsWithIds.put(ViewIds.textView4, 12);
        sViewsWithIds.put(ViewIds.textView3, 13);
        sViewsWithIds.put(ViewIds.view3, 14);
        sViewsWithIds.put(ViewIds.tabLayout, 15);
        sViewsWithIds.put(ViewIds.imageView3, 16);
        sViewsWithIds.put(ViewIds.textView5, 17);
        sViewsWithIds.put(ViewIds.viewPager, 18);
        sViewsWithIds.put(ViewIds.recyclerView, 19);
        sViewsWithIds.put(ViewIds.view2, 20);
        sViewsWithIds.put(ViewIds.lottieView, 21);
    }

    public FittingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view)
    {
        // 22 is the slot count: indices 0 to 21, where 21 is the highest index in sViewsWithIds
        // (lottieView).
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 22, mIncludedLayouts, sViewsWithIds));
    }

    private FittingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr)
    {
        // Each slot is cast to its parameter type in the base constructor's order. For example,
        // ViewIds.imageView1 maps to 11, so objArr[11] becomes imgBack. A wrong index type fails
        // here with ClassCastException.
        super(bindingComponent, view, 0, (FrameLayout) objArr[1], (AppCompatImageView) objArr[11], (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[16], (FittingView) objArr[9], (LottieAnimationView) objArr[21], (RecyclerView) objArr[19], (SmartTabLayout) objArr[15], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[6], (AppCompatImageView) objArr[7], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[17], (AppCompatTextView) objArr[10], (View) objArr[8], (View) objArr[20], (View) objArr[14], (View) objArr[3], (ViewPager2) objArr[18]);
        // -1 sets every flag bit. invalidateAll() below replaces it with 1, so the binding reports pending
        // work right after construction.
        this.mDirtyFlags = -1L;

        // Clears the tag that mapBindings read on this view, so it no longer carries the layout's
        // binding tag.
        this.flBannerAds.setTag(null);

        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        // The included layout may be absent from the view hierarchy
        Object obj = objArr[2];
        this.splitLayoutCompare = obj != null ? SplitLayoutBinding.bind((View) obj) : null;

        // Stores this binding on the root view so the data-binding library can retrieve it from
        // that view later.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Clears all pending flags under the same lock that hasPendingBindings() and invalidateAll() use.
     */
    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    /**
     * Returns true from construction until executeBindings() clears the flag. It turns true again
     * after each invalidateAll().
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks the binding dirty under the lock, then calls requestRebind() outside it.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reports no change for any field id, so observed data never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
