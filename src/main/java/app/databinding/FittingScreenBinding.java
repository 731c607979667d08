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
 * Base binding for the fitting screen. Every view is passed in once by the subclass and held in a
 * final field.
 */
public abstract class FittingScreenBinding extends androidx.databinding.ViewDataBinding
{
    public final AppCompatImageView imageView1;

    public final FrameLayout container;

    public final AppCompatImageView imageView2;

    public final AppCompatImageView imageView3;

    public final FittingView fittingView;

    public final LottieAnimationView lottieView;

    public final RecyclerView recyclerView;

    public final SmartTabLayout tabLayout;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public final AppCompatImageView imageView4;

    public final AppCompatTextView textView3;

    public final AppCompatTextView textView4;

    public final AppCompatTextView textView5;

    public final AppCompatTextView textView6;

    public final View view1;

    public final View view2;

    public final View view3;

    public final View view4;

    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order: container comes before imageView1.
     * FittingScreenBindingImpl passes its views in this exact order, so reordering these
     * parameters breaks that call silently when both types match.
     */
    protected FittingScreenBinding(Object obj, View view, int i, FrameLayout container, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, FittingView fittingView, LottieAnimationView lottieView, RecyclerView recyclerView, SmartTabLayout tabLayout, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatImageView imageView4, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, View view1, View view2, View view3, View view4, ViewPager2 viewPager)
    {

        super(obj, view, i);
        this.container = container;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.fittingView = fittingView;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView4 = imageView4;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.viewPager = viewPager;
    }
}
