/*
 * Connects the inflated main screen to the fields of HomeScreenBinding and to an included banner
 * control layout. mapBindings fills a 29-slot array from the id table. The private constructor
 * casts every slot but 2 into the superclass arguments, and slot 2 is bound on its own as the
 * included layout. With no variables, the binding's only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veeyaar.supergradienttextview.GradientTextView;

import res.ViewIds;

import com.ads.control.databinding.LayoutBannerControlBinding;

public class MainScreenBinding extends HomeScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Several ids feed fields with other names: topSection (3) becomes sectionOne, topIcon (4)
        // iconTwo, topTitle (5) titleText, itemList (14) recyclerList and footerSection (20)
        // footerLayout. Slots 0, 1 and 2 have no id here.
        sViewsWithIds.put(ViewIds.topSection, 3);
        sViewsWithIds.put(ViewIds.topIcon, 4);
        sViewsWithIds.put(ViewIds.topTitle, 5);
        sViewsWithIds.put(ViewIds.iconOne, 6);
        sViewsWithIds.put(ViewIds.panelOne, 7);
        sViewsWithIds.put(ViewIds.captionThree, 8);
        sViewsWithIds.put(ViewIds.iconFour, 9);
        sViewsWithIds.put(ViewIds.actionButton, 10);
        sViewsWithIds.put(ViewIds.panelThree, 11);
        sViewsWithIds.put(ViewIds.subtitleOne, 12);
        sViewsWithIds.put(ViewIds.subtitleTwo, 13);
        sViewsWithIds.put(ViewIds.itemList, 14);
        sViewsWithIds.put(ViewIds.rowStart, 15);
        sViewsWithIds.put(ViewIds.animationView, 16);
        sViewsWithIds.put(ViewIds.captionOne, 17);
        sViewsWithIds.put(ViewIds.rowEnd, 18);
        sViewsWithIds.put(ViewIds.captionTwo, 19);
        sViewsWithIds.put(ViewIds.footerSection, 20);
        sViewsWithIds.put(ViewIds.gradientTitle, 21);
        sViewsWithIds.put(ViewIds.bodyLayout, 22);
        sViewsWithIds.put(ViewIds.frameBottom, 23);
        sViewsWithIds.put(ViewIds.panelTwo, 24);
        sViewsWithIds.put(ViewIds.sectionTwo, 25);
        sViewsWithIds.put(ViewIds.iconThree, 26);
        sViewsWithIds.put(ViewIds.headerLayout, 27);
        sViewsWithIds.put(ViewIds.avatarImage, 28);
    }

    
    @Nullable
    private final LayoutBannerControlBinding includedBinding;
    /**
     * Starts with all bits set and is lowered to 1 by the constructor's invalidateAll, since
     * initializers run after super() returns.
     */
    private long mDirtyFlags = -1L;

    public MainScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 29 is slots 0 to 28: the root, slot 1, the included root in slot 2 and the 26
        // mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed as sectionThree and slot 1 as frameTop. The leading 0 is
        // localFieldCount, so no fields are observed.
        super(bindingComponent, root, 0
              , (AppCompatButton) bindings[10]
              , (ConstraintLayout) bindings[27]
              , (ConstraintLayout) bindings[22]
              , (ConstraintLayout) bindings[20]
              , (ConstraintLayout) bindings[3]
              , (ConstraintLayout) bindings[25]
              , (ConstraintLayout) bindings[0]
              , (FrameLayout) bindings[1]
              , (FrameLayout) bindings[23]
              , (ImageView) bindings[6]
              , (ImageView) bindings[4]
              , (ImageView) bindings[26]
              , (ImageView) bindings[9]
              , (ShapeableImageView) bindings[28]
              , (LinearLayout) bindings[15]
              , (LinearLayout) bindings[18]
              , (ConstraintLayout) bindings[7]
              , (ConstraintLayout) bindings[24]
              , (ConstraintLayout) bindings[11]
              , (LottieAnimationView) bindings[16]
              , (RecyclerView) bindings[14]
              , (GradientTextView) bindings[21]
              , (TextView) bindings[5]
              , (AppCompatTextView) bindings[12]
              , (AppCompatTextView) bindings[13]
              , (TextView) bindings[17]
              , (TextView) bindings[19]
              , (TextView) bindings[8]
              );
        // Both views stored from slots 0 and 1 get their tags cleared once the fields hold them.
        this.sectionThree.setTag(null);
        this.frameTop.setTag(null);
        Object includedRoot = bindings[2];
        // A null slot 2 leaves includedBinding null; otherwise the banner control layout gets its
        // own binding from that view.
        this.includedBinding = includedRoot != null ? LayoutBannerControlBinding.bind((View) includedRoot) : null;
        // Runs only after all fields and the included binding are set, so the binding found from
        // the root view is complete.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll use for
            // their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
