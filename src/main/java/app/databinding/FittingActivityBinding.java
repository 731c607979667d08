/*
 * A view binding for an editing-screen layout. inflate() loads LayoutIds.vsl_beauty_activity_edit,
 * attaches it to the parent only when asked, and hands the new view to bind(). bind() finds
 * seventeen child views by id and stores them in public final fields, with the root kept for
 * getRoot(). If any of those views is missing, bind() throws a NullPointerException naming the
 * first one it could not find. So every binding it returns holds seventeen non-null child
 * references.
 */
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
 * Instances come only from bind(), because the constructor is private.
 */
public final class FittingActivityBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view passed to bind(), cast to ConstraintLayout. getRoot() returns it unchanged.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout flBannerAds;

    /**
     * A ConstraintLayout Group, which shows or hides the views it references together.
     */
    public final Group groupLoading;

    public final AppCompatImageView closeIcon;

    /**
     * Cast to the project's FittingView type. If the view under this id has another class, bind()
     * throws ClassCastException instead of the missing-view error.
     */
    public final FittingView fittingView;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final LottieAnimationView animationView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView txtTitleNone;

    public final AppCompatTextView txtBeautyGenFalse;

    public final AppCompatTextView txtTitleFeature;

    public final AppCompatTextView txtLoading;

    /**
     * The fields typed as plain View are looked up without a cast, so any view class carrying
     * these ids is accepted.
     */
    public final View vDisable;

    public final View dividerTop;

    public final View dividerBottom;

    public final View bgToolbar;

    public final View bgStyles;

    /**
     * The parameters are in the same order as the fields. bind() calls this only after all
     * seventeen lookups have returned non-null.
     */
    private FittingActivityBinding(ConstraintLayout rootView, FrameLayout flBannerAds, Group groupLoading, AppCompatImageView closeIcon, FittingView fittingView, AppCompatImageView firstIcon, AppCompatImageView secondIcon, LottieAnimationView animationView, RecyclerView recyclerView, AppCompatTextView txtTitleNone, AppCompatTextView txtBeautyGenFalse, AppCompatTextView txtTitleFeature, AppCompatTextView txtLoading, View vDisable, View dividerTop, View dividerBottom, View bgToolbar, View bgStyles) {
        this.rootView = rootView;
        this.flBannerAds = flBannerAds;
        this.groupLoading = groupLoading;
        this.closeIcon = closeIcon;
        this.fittingView = fittingView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.txtTitleNone = txtTitleNone;
        this.txtBeautyGenFalse = txtBeautyGenFalse;
        this.txtTitleFeature = txtTitleFeature;
        this.txtLoading = txtLoading;
        this.vDisable = vDisable;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.bgToolbar = bgToolbar;
        this.bgStyles = bgStyles;
    }

    /**
     * Looks up the ids in a fixed nested order, from flBannerAds first to bgStyles last. The first
     * null lookup skips all inner blocks and reaches the throw. Views after the missing one are
     * never searched, so the error names only the earliest missing view. A view of the wrong class
     * fails its cast with ClassCastException rather than this message.
     */
    public static FittingActivityBinding bind(View view) {
        // id always holds the last id looked up, so the error names the missing view
        int id = ViewIds.flBannerAds;
        // findChildViewById searches the children of view, not view itself. A view that is not a
        // ViewGroup yields null here, so bind() throws at the first id.
        FrameLayout flBannerAds = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (flBannerAds != null) {
            id = ViewIds.groupLoading;
            Group groupLoading = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (groupLoading != null) {
                id = ViewIds.closeIcon;
                AppCompatImageView closeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (closeIcon != null) {
                    id = ViewIds.fittingView;
                    FittingView fittingView = (FittingView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (fittingView != null) {
                        id = ViewIds.firstIcon;
                        AppCompatImageView firstIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (firstIcon != null) {
                            id = ViewIds.secondIcon;
                            AppCompatImageView secondIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (secondIcon != null) {
                                id = ViewIds.animationView;
                                LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (animationView != null) {
                                    id = ViewIds.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = ViewIds.txtTitleNone;
                                        AppCompatTextView txtTitleNone = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (txtTitleNone != null) {
                                            id = ViewIds.txtBeautyGenFalse;
                                            AppCompatTextView txtBeautyGenFalse = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (txtBeautyGenFalse != null) {
                                                id = ViewIds.txtTitleFeature;
                                                AppCompatTextView txtTitleFeature = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (txtTitleFeature != null) {
                                                    id = ViewIds.txtLoading;
                                                    AppCompatTextView txtLoading = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (txtLoading != null) {
                                                        id = ViewIds.vDisable;
                                                        View vDisable = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (vDisable != null) {
                                                            id = ViewIds.dividerTop;
                                                            View dividerTop = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (dividerTop != null) {
                                                                id = ViewIds.dividerBottom;
                                                                View dividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (dividerBottom != null) {
                                                                    id = ViewIds.bgToolbar;
                                                                    View bgToolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (bgToolbar != null) {
                                                                        id = ViewIds.bgStyles;
                                                                        View bgStyles = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (bgStyles != null) {
                                                                            // Reached only when all lookups succeed. The root
                                                                            // cast to ConstraintLayout is the last step, so a
                                                                            // root of another class throws ClassCastException
                                                                            // even after every child was found.
                                                                            return new FittingActivityBinding((ConstraintLayout) view, flBannerAds, groupLoading, closeIcon, fittingView, firstIcon, secondIcon, animationView, recyclerView, txtTitleNone, txtBeautyGenFalse, txtTitleFeature, txtLoading, vDisable, dividerTop, dividerBottom, bgToolbar, bgStyles);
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
        // example, if groupLoading is absent, id equals ViewIds.groupLoading and the message carries its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and false. The inflated root gets no layout params from a parent and is
     * not attached, and the null parent is never dereferenced.
     */
    public static FittingActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand when z is true. When z is true,
     * viewGroup must be non-null or addView throws. When viewGroup is non-null, the inflater still
     * uses it to build layout params even if z is false.
     */
    public static FittingActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.vsl_beauty_activity_edit, viewGroup, false);
        if (z) {
            // The view is attached before bind() runs. Attaching does not change the subtree that
            // bind() searches.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same root passed to bind(), so it equals the view that inflate() created or added.
        return this.rootView;
    }
}
