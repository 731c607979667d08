/*
 * Connects the inflated detail layout to the fields of DetailScreenBinding and to an included
 * banner control layout. mapBindings walks the tree into a 45-slot array using the id table. The
 * private constructor casts every slot except 2 into the superclass arguments, and slot 2 is bound
 * separately as the included layout. The binding holds no variables, so its state is one dirty
 * flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veeyaar.supergradienttextview.GradientTextView;

import eightbitlab.com.blurview.BlurView;

import res.ViewIds;

import com.ads.control.databinding.LayoutBannerControlBinding;

public class DetailContentBinding extends DetailScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Indices 0, 1 and 2 are not listed: 0 is the root, 1 becomes frBanner and 2 is the
        // included layout's root. Ids do not match field names. For example, topSection maps to 3
        // and becomes containerSix, topIcon to 4 and becomes imageImage, topTitle to 5 and becomes
        // appTextView, footerSection to 16 and becomes containerFive, and itemList to 20 and
        // becomes recyclerView.
        sViewsWithIds.put(ViewIds.topSection, 3);
        sViewsWithIds.put(ViewIds.topIcon, 4);
        sViewsWithIds.put(ViewIds.topTitle, 5);
        // Most ids below reach the field of the same name, but several image ids do not: imageOne
        // (slot 6) becomes icSub, imageTwo (37) becomes icSubDone, imageFive (27) becomes
        // buttonThree and imageEleven (28) becomes buttonReGenerate.
        sViewsWithIds.put(ViewIds.imageOne, 6);
        sViewsWithIds.put(ViewIds.textFive, 7);
        sViewsWithIds.put(ViewIds.cardOne, 8);
        sViewsWithIds.put(ViewIds.shapeImageOne, 9);
        sViewsWithIds.put(ViewIds.containerThree, 10);
        sViewsWithIds.put(ViewIds.textSix, 11);
        sViewsWithIds.put(ViewIds.gradientTwo, 12);
        sViewsWithIds.put(ViewIds.containerFour, 13);
        sViewsWithIds.put(ViewIds.imageFour, 14);
        sViewsWithIds.put(ViewIds.textThree, 15);
        sViewsWithIds.put(ViewIds.footerSection, 16);
        sViewsWithIds.put(ViewIds.gradientOne, 17);
        sViewsWithIds.put(ViewIds.textTwo, 18);
        sViewsWithIds.put(ViewIds.textOne, 19);
        sViewsWithIds.put(ViewIds.itemList, 20);
        sViewsWithIds.put(ViewIds.imageEight, 21);
        sViewsWithIds.put(ViewIds.imageSeven, 22);
        sViewsWithIds.put(ViewIds.imageNine, 23);
        sViewsWithIds.put(ViewIds.containerEight, 24);
        sViewsWithIds.put(ViewIds.dividerOne, 25);
        sViewsWithIds.put(ViewIds.textFour, 26);
        sViewsWithIds.put(ViewIds.imageFive, 27);
        sViewsWithIds.put(ViewIds.imageEleven, 28);
        sViewsWithIds.put(ViewIds.blurView, 29);
        sViewsWithIds.put(ViewIds.containerNine, 30);
        sViewsWithIds.put(ViewIds.imageTen, 31);
        sViewsWithIds.put(ViewIds.containerSeven, 32);
        sViewsWithIds.put(ViewIds.containerTwo, 33);
        sViewsWithIds.put(ViewIds.scrollView, 34);
        sViewsWithIds.put(ViewIds.containerOne, 35);
        sViewsWithIds.put(ViewIds.imageSix, 36);
        sViewsWithIds.put(ViewIds.imageTwo, 37);
        sViewsWithIds.put(ViewIds.gradientHeader, 38);
        sViewsWithIds.put(ViewIds.textSeven, 39);
        sViewsWithIds.put(ViewIds.cardTwo, 40);
        sViewsWithIds.put(ViewIds.shapeImageTwo, 41);
        sViewsWithIds.put(ViewIds.primaryButton, 42);
        sViewsWithIds.put(ViewIds.secondaryButton, 43);
        sViewsWithIds.put(ViewIds.dividerTwo, 44);
    }

    
    /**
     * Null when slot 2 holds no view; otherwise it is a separate binding object for the included
     * layout.
     */
    @Nullable
    private final LayoutBannerControlBinding includedBinding;
    /**
     * Starts with all bits set. Initializers run after super() returns, and then the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public DetailContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 45 covers slots 0 to 44: the root, slot 1, the included root in slot 2 and the 42
        // mapped ids from slot 3 up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    
    private DetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is localFieldCount, matching onFieldChange never reporting a change. Each later
        // argument is a slot cast to its parameter type, so a slot holding a different widget type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
              , (BlurView) bindings[29]
              , (AppCompatButton) bindings[42]
              , (AppCompatButton) bindings[43]
              , (ConstraintLayout) bindings[35]
              , (ConstraintLayout) bindings[33]
              , (ConstraintLayout) bindings[10]
              , (ConstraintLayout) bindings[13]
              , (ConstraintLayout) bindings[16]
              , (ConstraintLayout) bindings[3]
              , (ConstraintLayout) bindings[32]
              , (ConstraintLayout) bindings[24]
              , (ConstraintLayout) bindings[30]
              , (MaterialCardView) bindings[8]
              , (MaterialCardView) bindings[40]
              , (FrameLayout) bindings[1]
              , (GradientTextView) bindings[38]
              , (ImageView) bindings[6]
              , (ImageView) bindings[37]
              , (ImageView) bindings[4]
              , (ImageView) bindings[14]
              , (ImageView) bindings[27]
              , (ImageView) bindings[36]
              , (TextView) bindings[19]
              , (ShapeableImageView) bindings[9]
              , (ShapeableImageView) bindings[41]
              , (ImageView) bindings[22]
              , (ImageView) bindings[21]
              , (ImageView) bindings[23]
              , (ImageView) bindings[31]
              , (ImageView) bindings[28]
              , (NestedScrollView) bindings[34]
              , (RecyclerView) bindings[20]
              , (ConstraintLayout) bindings[0]
              , (TextView) bindings[18]
              , (TextView) bindings[15]
              , (TextView) bindings[26]
              , (AppCompatTextView) bindings[5]
              , (TextView) bindings[7]
              , (GradientTextView) bindings[17]
              , (GradientTextView) bindings[12]
              , (TextView) bindings[11]
              , (TextView) bindings[39]
              , (View) bindings[25]
              , (View) bindings[44]
              );
        // bindings[1] is held as frBanner and the root (bindings[0]) as footerContainer. Both
        // tags are reset to null once the views are stored.
        this.frBanner.setTag(null);
        Object includedRoot = bindings[2];
        // Slot 2 is bound through the banner control's own bind method, giving it a binding object
        // of its own; a null slot skips the call.
        this.includedBinding = includedRoot != null ? LayoutBannerControlBinding.bind((View) includedRoot) : null;
        this.footerContainer.setTag(null);
        // Runs after every field and the included binding are set, so a lookup of the binding from
        // the root view finds a complete object.
        setRootTag(root);
        // Last step, so the rebind it schedules sees all fields assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the rebind only clears the flag, so hasPendingBindings returns
            // false afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in executeBindings and invalidateAll, so a
            // flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock; requestRebind is then called outside it, so the lock is not held
            // while the rebind is scheduled.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller that no variable id is accepted, whatever value is passed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
