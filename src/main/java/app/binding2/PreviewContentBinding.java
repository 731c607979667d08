/*
 * Binds the preview screen to the fields of PreviewLayoutBinding. The id table assigns slots 2 to
 * 20, mapBindings fills a 21-slot array from the inflated tree, and the constructor casts each
 * slot in the parent's parameter order. Slot 2 is an included shimmer layout and is wrapped in a
 * ShimmerLayoutBinding rather than passed as a view. Unlike the sibling bindings, this class keeps
 * no private root field; the root in slot 0 goes straight to the parent as layoutPreview. There
 * are no variables or observed fields, so a binding pass only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class PreviewContentBinding extends PreviewLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Beyond the renames listed below, ivMarks fills imageFour, ivRouh fills imgShareTwitter,
     * ivWaXS fills imgShareTikTok and ivYes fills imageSix. Likewise iv_avatar fills avatarImage,
     * containerAvatarBefore fills contentLayout, layoutBottom fills bottomLayout and tvBefore
     * fills textThree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each field is chosen by the constructor's slot, not by the id name. afterImage fills
        // imageOne, ivDirt fills ivSrcBefore2, ivFlaws fills imageThree, and ivNotSoyr fills
        // imageFive. Likewise layout_campare_left fills llLoading and point_before
        // fills ivPointBefore.
        sViewsWithIds.put(R.id.layout_shimmer,                   2);
        sViewsWithIds.put(R.id.layoutBottom,                   3);
        sViewsWithIds.put(R.id.afterImage,                   4);
        sViewsWithIds.put(R.id.tvAfter,                   5);
        sViewsWithIds.put(R.id.ivFlaws,                   6);
        sViewsWithIds.put(R.id.layoutPercentBefore,                   7);
        sViewsWithIds.put(R.id.iv_avatar,                   8);
        sViewsWithIds.put(R.id.point_before,                   9);
        sViewsWithIds.put(R.id.loadStatus,                   10);
        sViewsWithIds.put(R.id.layout_campare_left,                   11);
        sViewsWithIds.put(R.id.ivMarks,                   12);
        sViewsWithIds.put(R.id.ivNotSoyr,                   13);
        sViewsWithIds.put(R.id.ivYes,                   14);
        sViewsWithIds.put(R.id.ivWaXS,                   15);
        sViewsWithIds.put(R.id.ivRouh,                   16);
        sViewsWithIds.put(R.id.containerAvatarBefore,                   17);
        sViewsWithIds.put(R.id.ivDirt,                   18);
        sViewsWithIds.put(R.id.tvBefore,                   19);
        sViewsWithIds.put(R.id.layoutPreviewAfter,                   20);
    }

    /**
     * The constructor's invalidateAll replaces -1L with 1. executeBindings then clears it, so
     * hasPendingBindings turns false after the first pass.
     */
    private long mDirtyFlags = -1L;

    public PreviewContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots, 0 through 20; the highest, 20, is layoutPreviewAfter.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PreviewContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position decides the field. For example, slot 12 (ivMarks) is the ninth argument,
        // parameter ivSrcBefore3, stored as imageFour. The shimmer argument is null when slot 2 is
        // empty, because bind is called only on a present view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (bindings[2] != null) ? ShimmerLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[9]
            );
        // Only the tag-located views, the root and flNativeAds, have their tags cleared.
        this.layoutPreview.setTag(null);
        this.flNativeAds.setTag(null);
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
        // No variable ids are declared, so setting any variable reports false and changes nothing.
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
