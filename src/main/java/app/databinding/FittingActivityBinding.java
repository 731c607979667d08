package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty2.LayoutIds;
import app.beauty2.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.beauty_full.common.fitting.widget.FittingView;

/**
 * Binding built by id lookup rather than by slot mapping. All 17 child views are required and are
 * resolved once in bind().
 */
public final class FittingActivityBinding implements K2.a_2 {
    /**
     * Not exposed as a field. Callers reach it through getRoot().
     */
    private final ConstraintLayout rootView;

    public final FrameLayout container;

    public final Group group;

    public final AppCompatImageView imageView7;

    public final FittingView fittingView;

    public final AppCompatImageView imageView8;

    public final AppCompatImageView imageView9;

    public final LottieAnimationView lottieView;

    public final RecyclerView recyclerView2;

    public final AppCompatTextView textView12;

    public final AppCompatTextView textView13;

    public final AppCompatTextView textView14;

    public final AppCompatTextView textView5;

    public final View view1;

    public final View view6;

    public final View view7;

    public final View view2;

    public final View view3;

    /**
     * Private, so bind() is the only way to create an instance, and no field is ever null.
     */
    private FittingActivityBinding(ConstraintLayout rootView, FrameLayout container, Group group, AppCompatImageView imageView7, FittingView fittingView, AppCompatImageView imageView8, AppCompatImageView imageView9, LottieAnimationView lottieView, RecyclerView recyclerView2, AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView5, View view1, View view6, View view7, View view2, View view3) {
        this.rootView = rootView;
        this.container = container;
        this.group = group;
        this.imageView7 = imageView7;
        this.fittingView = fittingView;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.lottieView = lottieView;
        this.recyclerView2 = recyclerView2;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView5 = textView5;
        this.view1 = view1;
        this.view6 = view6;
        this.view7 = view7;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Looks views up in declaration order and stops at the first null result. Any such null ends
     * in the NullPointerException below. The root must be a ConstraintLayout, or the final cast
     * throws ClassCastException.
     */
    public static FittingActivityBinding bind(View view) {
        // id always holds the last id looked up, so the error names the missing view
        int id = ViewIds.container;
        FrameLayout container = (FrameLayout) K2.b_2.a(view, id);
        if (container != null) {
            id = ViewIds.group;
            Group group = (Group) K2.b_2.a(view, id);
            if (group != null) {
                id = ViewIds.imageView7;
                AppCompatImageView imageView7 = (AppCompatImageView) K2.b_2.a(view, id);
                if (imageView7 != null) {
                    id = ViewIds.fittingView;
                    FittingView fittingView = (FittingView) K2.b_2.a(view, id);
                    if (fittingView != null) {
                        id = ViewIds.imageView8;
                        AppCompatImageView imageView8 = (AppCompatImageView) K2.b_2.a(view, id);
                        if (imageView8 != null) {
                            id = ViewIds.imageView9;
                            AppCompatImageView imageView9 = (AppCompatImageView) K2.b_2.a(view, id);
                            if (imageView9 != null) {
                                id = ViewIds.lottieView;
                                LottieAnimationView lottieView = (LottieAnimationView) K2.b_2.a(view, id);
                                if (lottieView != null) {
                                    id = ViewIds.recyclerView2;
                                    RecyclerView recyclerView2 = (RecyclerView) K2.b_2.a(view, id);
                                    if (recyclerView2 != null) {
                                        id = ViewIds.textView12;
                                        AppCompatTextView textView12 = (AppCompatTextView) K2.b_2.a(view, id);
                                        if (textView12 != null) {
                                            id = ViewIds.textView13;
                                            AppCompatTextView textView13 = (AppCompatTextView) K2.b_2.a(view, id);
                                            if (textView13 != null) {
                                                id = ViewIds.textView14;
                                                AppCompatTextView textView14 = (AppCompatTextView) K2.b_2.a(view, id);
                                                if (textView14 != null) {
                                                    id = ViewIds.textView5;
                                                    AppCompatTextView textView5 = (AppCompatTextView) K2.b_2.a(view, id);
                                                    if (textView5 != null) {
                                                        id = ViewIds.view1;
                                                        View view1 = K2.b_2.a(view, id);
                                                        if (view1 != null) {
                                                            id = ViewIds.view6;
                                                            View view6 = K2.b_2.a(view, id);
                                                            if (view6 != null) {
                                                                id = ViewIds.view7;
                                                                View view7 = K2.b_2.a(view, id);
                                                                if (view7 != null) {
                                                                    id = ViewIds.view2;
                                                                    View view2 = K2.b_2.a(view, id);
                                                                    if (view2 != null) {
                                                                        id = ViewIds.view3;
                                                                        View view3 = K2.b_2.a(view, id);
                                                                        if (view3 != null) {
                                                                            return new FittingActivityBinding((ConstraintLayout) view, container, group, imageView7, fittingView, imageView8, imageView9, lottieView, recyclerView2, textView12, textView13, textView14, textView5, view1, view6, view7, view2, view3);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then names the view that failed. For
        // example, if group is absent, id equals ViewIds.group and the message carries its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root gets no LayoutParams from a parent and is left unattached.
     */
    public static FittingActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the inflated root, not the parent, reaches bind().
     * It is added to viewGroup only when z is true, and viewGroup must then be non-null.
     */
    public static FittingActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fitting_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same view that was passed to bind().
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
