/*
 * Holds typed references to a screen's 19 views: a frame, four image views, a fitting view, an
 * animation view, a recycler view, a tab layout, five text views, four plain views and a
 * ViewPager2. The constructor stores each view in a final public field. Finding the views and
 * putting them in argument order is left to ScreenBindingImpl.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.art.internal.ui.tabtrip.SmartTabLayout;
import com.elrino.art.internal.ui.widget.FittingView;

public abstract class ScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FittingView fittingView;

    /**
     * Arrives as the ninth view argument, after the tab layout, not beside the other three images.
     */
    @NonNull
    public final AppCompatImageView imageClose;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View shadowView;

    /**
     * The argument order differs from the field order: frame; first, second and third images;
     * fitting view; animation; recycler; tabs; close image; title, subtitle, label, price and
     * count texts; top divider, bottom divider, overlay, shadow; pager. Parameters of the same
     * type (four images, five texts, four plain views) can be swapped without a compile error but
     * then bind the wrong views.
     */
    protected ScreenBinding(
            Object bindingComponent,
            View view,
            int i,
            FrameLayout frameLayout,
            AppCompatImageView appCompatImageView,
            AppCompatImageView appCompatImageView2,
            AppCompatImageView appCompatImageView3,
            FittingView fittingView,
            LottieAnimationView lottieAnimationView,
            RecyclerView recyclerView,
            SmartTabLayout smartTabLayout,
            AppCompatImageView appCompatImageView4,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2,
            AppCompatTextView appCompatTextView3,
            AppCompatTextView appCompatTextView4,
            AppCompatTextView appCompatTextView5,
            View view2,
            View view3,
            View view4,
            View view5,
            ViewPager2 viewPager2) {
        // The int goes straight to ViewDataBinding; every subclass shown passes 0.
        super(bindingComponent, view, i);
        this.frame = frameLayout;
        this.imageFirst = appCompatImageView;
        this.imageSecond = appCompatImageView2;
        this.imageThird = appCompatImageView3;
        this.fittingView = fittingView;
        this.animationView = lottieAnimationView;
        this.recyclerView = recyclerView;
        this.tabLayout = smartTabLayout;
        this.imageClose = appCompatImageView4;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.labelText = appCompatTextView3;
        this.priceText = appCompatTextView4;
        this.countText = appCompatTextView5;
        this.dividerTop = view2;
        this.dividerBottom = view3;
        this.overlayView = view4;
        this.shadowView = view5;
        this.pager = viewPager2;
    }
}
