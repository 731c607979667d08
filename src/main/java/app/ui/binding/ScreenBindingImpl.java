/*
 * Binds the screen layout by resolving 21 slots: the root ConstraintLayout at 0, the frame at 1,
 * an optional included view at 2, and 18 registered view ids at 3 to 20. The private constructor
 * casts each slot into ScreenBinding's parameter order, then binds the included view with
 * SplitFrameBinding when it is present. As in the other bindings, executeBindings only clears a
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.art.internal.ui.tabtrip.SmartTabLayout;
import com.elrino.art.internal.ui.widget.FittingView;

import sdk.init.ViewIds;

public class ScreenBindingImpl extends ScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    /**
     * Null when slot 2 is empty; otherwise it holds the SplitFrameBinding built from that view.
     */
    @Nullable
    private final SplitFrameBinding myLayout;

    static {
        // Registered ids start at slot 3. Slots 1 and 2 have no entry here, yet the constructor
        // reads them as the frame and the included view.
        sViewsWithIds.put(ViewIds.shadowView, 3);
        sViewsWithIds.put(ViewIds.imageSecond, 4);
        sViewsWithIds.put(ViewIds.imageClose, 5);
        sViewsWithIds.put(ViewIds.dividerTop, 6);
        sViewsWithIds.put(ViewIds.fittingView, 7);
        sViewsWithIds.put(ViewIds.countText, 8);
        sViewsWithIds.put(ViewIds.imageFirst, 9);
        sViewsWithIds.put(ViewIds.titleText, 10);
        sViewsWithIds.put(ViewIds.labelText, 11);
        sViewsWithIds.put(ViewIds.overlayView, 12);
        sViewsWithIds.put(ViewIds.tabLayout, 13);
        sViewsWithIds.put(ViewIds.imageThird, 14);
        sViewsWithIds.put(ViewIds.priceText, 15);
        sViewsWithIds.put(ViewIds.pager, 16);
        sViewsWithIds.put(ViewIds.recyclerView, 17);
        sViewsWithIds.put(ViewIds.dividerBottom, 18);
        sViewsWithIds.put(ViewIds.animationView, 19);
        sViewsWithIds.put(ViewIds.subtitleText, 20);
    }

    public ScreenBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 21 slots cover indexes 0 to 20: the root, two slots outside the table, and the 18 table
        // entries.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private ScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, slot 9 (the imageFirst id) is the second argument and becomes imageFirst,
        // while slot 5 (the imageClose id) comes ninth, after the tab layout from slot 13.
        super(bindingComponent, view, 0, (FrameLayout) bindings[1], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[14], (FittingView) bindings[7], (LottieAnimationView) bindings[19], (RecyclerView) bindings[17], (SmartTabLayout) bindings[13], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[8], (View) bindings[6], (View) bindings[18], (View) bindings[12], (View) bindings[3], (ViewPager2) bindings[16]);
        this.dirtyFlags = -1;
        // Tags are cleared on both the frame and the root, the two views in slots 1 and 0.
        this.frame.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        Object includedView = bindings[2];
        // bind throws NullPointerException when the included view lacks either frame child, so
        // construction fails. If the view is absent, myLayout is simply left null.
        this.myLayout = includedView != null ? SplitFrameBinding.bind((View) includedView) : null;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
