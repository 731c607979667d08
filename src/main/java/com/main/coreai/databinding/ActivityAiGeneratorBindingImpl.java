/*
 * Concrete binding for activity_ai_generator that locates every view once and hands it to the
 * abstract parent. mapBindings walks the inflated tree and stores each view whose id appears in
 * sViewsWithIds at that slot of a 45-element array. The private constructor then casts each slot
 * to the parent's field type. The dirty-flag methods follow the runtime's rebind protocol, but
 * executeBindings writes no values to any view, so after construction the object only holds view
 * references.
 */
package com.main.coreai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.databinding.LayoutBannerControlBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.main.coreai.R;
import com.main.coreai.gif.GifView;
import com.veeyaar.supergradienttextview.GradientTextView;

public class ActivityAiGeneratorBindingImpl extends ActivityAiGeneratorBinding {
    /**
     * Null, so mapBindings receives no table of included layouts and binds none through that path.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. For example, R.id.imgClose maps to 4, so
     * bindings[4] becomes the imgClose field. Slots 0 to 2 are not listed here; mapBindings fills
     * them from the tags the layout gives those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, where any nonzero value means a rebind is outstanding; read and
     * written only under this object's monitor.
     */
    private long mDirtyFlags;
    /**
     * Binding over the view found in slot 2; null when that slot is empty.
     */
    @Nullable
    private final LayoutBannerControlBinding mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ctlNavigation, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
        sViewsWithIds.put(R.id.tvNavTitle, 5);
        sViewsWithIds.put(R.id.ic_settings, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.ctlViewContentContainer, 8);
        sViewsWithIds.put(R.id.lnImageSelected, 9);
        sViewsWithIds.put(R.id.your_image, 10);
        sViewsWithIds.put(R.id.imgImagePicked, 11);
        sViewsWithIds.put(R.id.imgDeleteImagePicked, 12);
        sViewsWithIds.put(R.id.changeImage, 13);
        sViewsWithIds.put(R.id.lnStyles, 14);
        sViewsWithIds.put(R.id.tvStyleTitle, 15);
        sViewsWithIds.put(R.id.tvViewAlLStyle, 16);
        sViewsWithIds.put(R.id.rcvStyle, 17);
        sViewsWithIds.put(R.id.upload_imp_container, 18);
        sViewsWithIds.put(R.id.tvUploadImage, 19);
        sViewsWithIds.put(R.id.ln_upload_img, 20);
        sViewsWithIds.put(R.id.lnPrompt, 21);
        sViewsWithIds.put(R.id.tvPromptTitle, 22);
        sViewsWithIds.put(R.id.edtPrompt, 23);
        sViewsWithIds.put(R.id.ic_hearing, 24);
        sViewsWithIds.put(R.id.ic_clear, 25);
        sViewsWithIds.put(R.id.tvPromptCount, 26);
        sViewsWithIds.put(R.id.ic_return, 27);
        sViewsWithIds.put(R.id.ic_mic, 28);
        sViewsWithIds.put(R.id.ic_wand, 29);
        sViewsWithIds.put(R.id.ctnRatio, 30);
        sViewsWithIds.put(R.id.ratio, 31);
        sViewsWithIds.put(R.id.rcvRatio, 32);
        sViewsWithIds.put(R.id.ctlGenerateAction, 33);
        sViewsWithIds.put(R.id.imgGenerate, 34);
        sViewsWithIds.put(R.id.tvGenerate, 35);
        sViewsWithIds.put(R.id.tvGenerateWatchAds, 36);
        sViewsWithIds.put(R.id.ctlAllAdsBottom, 37);
        sViewsWithIds.put(R.id.fr_ads_parent_collapsible, 38);
        sViewsWithIds.put(R.id.lnLoading, 39);
        sViewsWithIds.put(R.id.ctlNavigationLoading, 40);
        sViewsWithIds.put(R.id.imgCloseLoading, 41);
        sViewsWithIds.put(R.id.containerImgLoading, 42);
        sViewsWithIds.put(R.id.imgLoading, 43);
        sViewsWithIds.put(R.id.giftView, 44);
    }

    public ActivityAiGeneratorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array size, covering slots 0 through 44, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private ActivityAiGeneratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter's type, so a view of another class under that id
        // throws ClassCastException here. 0 is passed as the local field count because no
        // observable fields are tracked.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[13], (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[33], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[40], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[30], (EditText) bindings[23], (FrameLayout) bindings[1], (FrameLayout) bindings[38], (GifView) bindings[44], (ImageView) bindings[25], (ImageView) bindings[24], (ImageView) bindings[28], (ImageView) bindings[27], (ImageView) bindings[6], (ImageView) bindings[29], (ImageView) bindings[4], (ImageView) bindings[41], (Button) bindings[12], (ImageView) bindings[34], (ImageView) bindings[11], (ShapeableImageView) bindings[43], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[39], (LinearLayout) bindings[21], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[20], (AppCompatTextView) bindings[31], (RecyclerView) bindings[32], (RecyclerView) bindings[17], (NestedScrollView) bindings[7], (GradientTextView) bindings[35], (GradientTextView) bindings[36], (TextView) bindings[5], (TextView) bindings[26], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[16], (ConstraintLayout) bindings[18], (TextView) bindings[10]);
        // Marks everything dirty before any later call can query the pending state; invalidateAll
        // at the end replaces this value with 1.
        this.mDirtyFlags = -1;
        // Clears the tags mapBindings used to find the root and frAds, so app code reads null tags
        // from them.
        this.ctlRootView.setTag(null);
        this.frAds.setTag(null);
        Object obj = bindings[2];
        // Wraps the slot 2 view in a LayoutBannerControlBinding; skipped when that view was not
        // found.
        this.mboundView1 = obj != null ? LayoutBannerControlBinding.bind((View) obj) : null;
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The only flag this class uses; hasPendingBindings treats any nonzero value as
            // pending.
            this.mDirtyFlags = 1L;
        }
        // Posts a rebind for a later frame instead of running executeBindings immediately.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value but stores nothing, so calling it never changes a view.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags so hasPendingBindings reports false; no view property is set
            // here.
            this.mDirtyFlags = 0L;
        }
    }
}
