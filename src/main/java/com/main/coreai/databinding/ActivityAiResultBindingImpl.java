/*
 * Connects the views of the AI result screen to the typed fields of ActivityAiResultBinding and
 * runs the binding's dirty-flag cycle. The public constructor has mapBindings walk the inflated
 * tree into a 42-slot array, with sViewsWithIds fixing each id-bearing view's slot. The private
 * constructor casts those slots into the superclass fields, binds the included banner, and ends
 * with invalidateAll. No variables or observable fields are bound, so each cycle only moves
 * mDirtyFlags from nonzero back to zero.
 */
package com.main.coreai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

public class ActivityAiResultBindingImpl extends ActivityAiResultBinding  {

    /**
     * Stays null, so mapBindings gets no include table from this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.imgClose maps to
        // 4, so bindings[4] becomes imgClose. Slots 0, 1 and 2 have no entry here: they hold the
        // root layout, the banner frame and the included banner view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctlNavigation, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
        sViewsWithIds.put(R.id.tvNavTitle, 5);
        sViewsWithIds.put(R.id.icSub, 6);
        sViewsWithIds.put(R.id.tvRecommend, 7);
        sViewsWithIds.put(R.id.imgResult, 8);
        sViewsWithIds.put(R.id.container_save, 9);
        sViewsWithIds.put(R.id.tvTitleSave, 10);
        sViewsWithIds.put(R.id.tvSave, 11);
        sViewsWithIds.put(R.id.ctlCreateMoreAction, 12);
        sViewsWithIds.put(R.id.imgCreateMore, 13);
        sViewsWithIds.put(R.id.tvCreateMore, 14);
        sViewsWithIds.put(R.id.ctlGenerateAction, 15);
        sViewsWithIds.put(R.id.imgRegenerate, 16);
        sViewsWithIds.put(R.id.tvRegenerate, 17);
        sViewsWithIds.put(R.id.tvReGenerateWatchAds, 18);
        sViewsWithIds.put(R.id.imgMoreStyle, 19);
        sViewsWithIds.put(R.id.rcvStyle, 20);
        sViewsWithIds.put(R.id.imgShareInstagram, 21);
        sViewsWithIds.put(R.id.imgShareFacebook, 22);
        sViewsWithIds.put(R.id.imgShareMore, 23);
        sViewsWithIds.put(R.id.ctlTutorialContainer, 24);
        sViewsWithIds.put(R.id.viewFake1, 25);
        sViewsWithIds.put(R.id.tvFake1, 26);
        sViewsWithIds.put(R.id.imgFake1, 27);
        sViewsWithIds.put(R.id.imgTutorialNext, 28);
        sViewsWithIds.put(R.id.blurView, 29);
        sViewsWithIds.put(R.id.ctlTutorialContent, 30);
        sViewsWithIds.put(R.id.imgTutorialClose, 31);
        sViewsWithIds.put(R.id.ctlTutorialAction, 32);
        sViewsWithIds.put(R.id.containerGenDone, 33);
        sViewsWithIds.put(R.id.nestedScrollView, 34);
        sViewsWithIds.put(R.id.icSubDone, 35);
        sViewsWithIds.put(R.id.gradientTextView, 36);
        sViewsWithIds.put(R.id.txtDescDone, 37);
        sViewsWithIds.put(R.id.imgResultDone, 38);
        sViewsWithIds.put(R.id.btnCreateNew, 39);
        sViewsWithIds.put(R.id.btnBackHome, 40);
        sViewsWithIds.put(R.id.viewLine, 41);
    }
    // null when the included banner layout is absent
    private final com.ads.control.databinding.LayoutBannerControlBinding mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll; afterwards only 0x1 or 0 are ever stored.
     */
    private long mDirtyFlags = -1L;

    public ActivityAiResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is one more than the highest slot in sViewsWithIds (41, viewLine), so every mapped
        // view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityAiResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not slot order: blurView
        // comes first from slot 29, and the root ConstraintLayout from slot 0 fills its own
        // parameter. A null slot casts to null, while a view of another class throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[40]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[1]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[36]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[38]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[17]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[41]
            );
        this.frBanner.setTag(null);
        // Slot 2 holds the included banner layout's root view; LayoutBannerControlBinding.bind
        // wraps it in a separate binding object kept as mboundView1.
        Object oboundView1 = bindings[2];
        this.mboundView1 = (oboundView1 != null) ? com.ads.control.databinding.LayoutBannerControlBinding.bind((android.view.View) oboundView1) : null;
        this.root.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Called last, once every field is assigned, so the rebind it requests cannot run against
        // unset views.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the binding's lock, then requestRebind asks the library to
     * run executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because only that method writes zero to
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this class, so the value is dropped and true is returned for every
     * variableId, including unknown ones.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because nothing is observed: the superclass was given a local field count of
     * 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to push to the views, this only clears the flags, so hasPendingBindings reports
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
