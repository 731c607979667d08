/*
 * Declares the typed view handles for the main activity layout: sixteen final view fields that a
 * concrete subclass fills once through the protected constructor. After that, callers reach each
 * view by field instead of by ID lookup. The class is abstract, so instances come from
 * ActivityMainBindingImpl, which takes each view from its mapped array slot and passes it here in
 * parameter order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elrino.artimindchatbox.widget.CustomViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.veeyaar.supergradienttextview.GradientTextView;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final DotsIndicator pageIndicator;
    @NonNull
    public final FrameLayout flShimmer;
    @NonNull
    public final AppCompatImageView backButton;
    /**
     * ActivityMainBindingImpl fills icSub from the slot it maps for the menu_button ID.
     */
    @NonNull
    public final AppCompatImageView icSub;
    @NonNull
    public final AppCompatTextView screenTitle;
    @NonNull
    public final AppCompatImageView searchButton;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * ActivityMainBindingImpl fills gradientTitle from the slot it maps for the accent_text ID.
     */
    @NonNull
    public final GradientTextView gradientTitle;
    @NonNull
    public final CustomViewPager vpSlideHome;

    /**
     * Parameters are positional and several share a type (three AppCompatImageView, two
     * ConstraintLayout, two FrameLayout). Swapping two arguments of the same type still compiles
     * but binds the wrong views, so keep this order in step with the super call in
     * ActivityMainBindingImpl.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ShapeableImageView avatarImage, AppCompatButton actionButton,
                                  ConstraintLayout headerLayout, ConstraintLayout footerLayout,
                                  DotsIndicator pageIndicator, FrameLayout flShimmer,
                                  AppCompatImageView backButton, AppCompatImageView icSub,
                                  AppCompatTextView screenTitle, AppCompatImageView searchButton,
                                  FrameLayout bottomFrame, MotionLayout motionLayout,
                                  RecyclerView itemList, SwipeRefreshLayout refreshLayout,
                                  GradientTextView gradientTitle, CustomViewPager vpSlideHome) {
        // _localFieldCount is the number of observable fields the binding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.pageIndicator = pageIndicator;
        this.flShimmer = flShimmer;
        this.backButton = backButton;
        this.icSub = icSub;
        this.screenTitle = screenTitle;
        this.searchButton = searchButton;
        this.bottomFrame = bottomFrame;
        this.motionLayout = motionLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.gradientTitle = gradientTitle;
        this.vpSlideHome = vpSlideHome;
    }
}
