/*
 * An abstract data-binding base holding twenty view references for a screen with tabs, a pager, a
 * list and loading views. A subclass resolves the views and passes them up through the protected
 * constructor. The constructor stores each one, in order, in a field that often has a different
 * name. Only the constructor writes the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.elrino.beauty_full.common.fitting.widget.FittingView;

/**
 * Extends ViewDataBinding, so rebinding, the root tag and pending-binding checks come from that
 * base.
 */
public abstract class FittingScreenBinding extends androidx.databinding.ViewDataBinding
{
    public final AppCompatImageView imgBack;

    /**
     * Passed first among the views, ahead of imgBack, as the constructor's container parameter.
     */
    public final FrameLayout flBannerAds;

    public final AppCompatImageView imgClose;

    public final AppCompatImageView btnReset;

    public final FittingView fittingView;

    public final LottieAnimationView ltvLoading;

    public final RecyclerView itemList;

    public final SmartTabLayout tabLayout;

    public final AppCompatTextView txtWatermark;

    public final AppCompatTextView txtTitleFailed;

    public final AppCompatImageView btnChangePhoto;

    public final AppCompatTextView txtOriginal;

    public final AppCompatTextView txtTitleLoading;

    /**
     * btnDownload and btnShare are typed as text views, not image views, so they come from the
     * textView5 and textView6 parameters.
     */
    public final AppCompatTextView btnDownload;

    public final AppCompatTextView btnShare;

    /**
     * Filled from the view1 parameter, while view2 to view4 keep their own parameter names.
     */
    public final View vLoading;

    public final View view2;

    public final View view3;

    public final View view4;

    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order: container (flBannerAds) comes before imageView1 (imgBack).
     * FittingScreenBindingImpl passes its views in this exact order, so reordering these
     * parameters breaks that call silently when both types match.
     */
    protected FittingScreenBinding(Object obj, View view, int i, FrameLayout container, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, FittingView fittingView, LottieAnimationView lottieView, RecyclerView recyclerView, SmartTabLayout tabLayout, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatImageView imageView4, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, View view1, View view2, View view3, View view4, ViewPager2 viewPager)
    {

        // Hands the component, the root view and the count of locally observed fields to
        // ViewDataBinding. The subclass passes 0 because it observes nothing.
        super(obj, view, i);
        this.flBannerAds = container;
        this.imgBack = imageView1;
        this.imgClose = imageView2;
        // Fields are set by position, not by name. imageView2 becomes imgClose and imageView3
        // becomes btnReset. Swapping two parameters of the same type would still compile but bind
        // the wrong views.
        this.btnReset = imageView3;
        this.fittingView = fittingView;
        this.ltvLoading = lottieView;
        this.itemList = recyclerView;
        this.tabLayout = tabLayout;
        this.txtWatermark = textView1;
        this.txtTitleFailed = textView2;
        // imageView4 sits between textView2 and textView3 in the parameter list, so btnChangePhoto
        // is set between txtTitleFailed and txtOriginal.
        this.btnChangePhoto = imageView4;
        this.txtOriginal = textView3;
        this.txtTitleLoading = textView4;
        this.btnDownload = textView5;
        this.btnShare = textView6;
        this.vLoading = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.viewPager = viewPager;
    }
}
