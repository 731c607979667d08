/*
 * Builds the loading binding from an inflated view. mapBindings fills three slots: the root
 * ConstraintLayout at 0, the animation at 1 and the text at 2. With no variables, the binding
 * keeps only a dirty flag, which invalidateAll() sets, executeBindings() clears and
 * hasPendingBindings() reads, all under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.beauty2.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public class PreviewLoadingBindingImpl extends PreviewLoadingBinding
{
    private static final IncludedLayouts mIncludedLayouts;

    private static final SparseIntArray sViewsWithIds;

    /**
     * The root from slot 0, kept only to clear its tag.
     */
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static
    {
        mIncludedLayouts = null;
        // The table is built through a local and then stored in the static field. The second put
        // goes through the field, which by then refers to the same array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.lottieView, 1);
        sViewsWithIds.put(ViewIds.textView7, 2);
    }

    public PreviewLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view)
    {
        // Three slots: the root plus lottieView and textView7.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, mIncludedLayouts, sViewsWithIds));
    }

    private PreviewLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr)
    {
        // Slot 1 is cast to LottieAnimationView and slot 2 to TextView. Any other class at these
        // ids throws ClassCastException.
        super(bindingComponent, view, 0, (LottieAnimationView) objArr[1], (TextView) objArr[2]);
        // The constructor call to invalidateAll() below overwrites this with 1, leaving the binding dirty.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        // Clears the binding tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            // Reset under the lock shared with hasPendingBindings() and invalidateAll().
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings()
    {
        // True until executeBindings() resets the flag to 0.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
