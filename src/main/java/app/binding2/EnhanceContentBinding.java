/*
 * Binds the enhance screen, whose root is a LinearLayout, to the fields of EnhanceLayoutBinding,
 * and also binds an included banner layout when one is present. Views with ids take slots 3 to 10
 * from the static table. Slots 0 to 2 have no entry and are filled by mapBindings from the
 * inflated tree. There are no variables or observed fields, so the only binding work is the one
 * pending pass requested from the constructor.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import com.ads.control.databinding.LayoutBannerControlBinding;

public class EnhanceContentBinding extends EnhanceLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutBottom,                   3);
        sViewsWithIds.put(R.id.img_bbefore,                   4);
        sViewsWithIds.put(R.id.tvInstruction,                   5);
        // The enhanceSlider view in slot 6 becomes the vEnhanceSlider field. The layoutEnhance view in
        // slot 7 becomes ctlDownloadStandard. Field names follow the constructor's slot, not the id.
        sViewsWithIds.put(R.id.enhanceSlider,                   6);
        sViewsWithIds.put(R.id.layoutEnhance,                   7);
        sViewsWithIds.put(R.id.tvTitle1,                   8);
        sViewsWithIds.put(R.id.img_pimple_before,                   9);
        sViewsWithIds.put(R.id.lottie_view,                   10);
    }

    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final LayoutBannerControlBinding mboundView2x1;

    private long mDirtyFlags = -1L;

    public EnhanceContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 for the root, 1 for the image container, 2 for the banner include, and 3
        // to 10 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EnhanceContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.elrino.artimindchatbox.widget.EnhanceSliderView) bindings[6]
            );
        // Slot 1 reached the parent as containerEnhanceImage. Its tag and the root's tag are
        // cleared once both views are held.
        this.containerEnhanceImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The banner binding is built only from a non-null slot, so a missing include yields null
        // instead of a failed bind.
        this.mboundView2x1 = (bindings[2] != null) ? LayoutBannerControlBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag because nothing
        // is written to the views.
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
