/*
 * Declares the typed view holder for the activity_ai_result layout, following the same pattern as
 * the generator binding. Public final fields hold the layout's views and are set once by a
 * protected constructor that the runtime-built subclass calls. The static inflate and bind methods
 * pass R.layout.activity_ai_result to the data binding runtime and cast the returned binding to
 * this type. The non-deprecated overloads add DataBindingUtil's default component and delegate to
 * the deprecated ones.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.main.coreai.R;
import com.veeyaar.supergradienttextview.GradientTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Abstract; this class holds view references only and declares no layout variables or setters.
 */
public abstract class ActivityAiResultBinding extends ViewDataBinding {
    /**
     * BlurView from the eightbitlab blurview library; nothing here configures its blur source,
     * this class only keeps the reference.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatButton btnBackHome;

    @NonNull
    public final AppCompatButton btnCreateNew;

    @NonNull
    public final ConstraintLayout containerGenDone;

    @NonNull
    public final ConstraintLayout containerSave;

    @NonNull
    public final ConstraintLayout ctlCreateMoreAction;

    @NonNull
    public final ConstraintLayout ctlGenerateAction;

    @NonNull
    public final ConstraintLayout ctlNavigation;

    @NonNull
    public final ConstraintLayout ctlTutorialAction;

    @NonNull
    public final ConstraintLayout ctlTutorialContainer;

    @NonNull
    public final ConstraintLayout ctlTutorialContent;

    @NonNull
    public final FrameLayout frBanner;

    /**
     * Gradient text type from the supergradienttextview library, like tvRegenerate,
     * tvReGenerateWatchAds and tvSave; this class sets none of their properties.
     */
    @NonNull
    public final GradientTextView gradientTextView;

    @NonNull
    public final ImageView icSub;

    @NonNull
    public final ImageView icSubDone;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgCreateMore;

    @NonNull
    public final ImageView imgFake1;

    /**
     * Typed TextView, not ImageView, so image methods such as setImageResource are not available
     * on it.
     */
    @NonNull
    public final TextView imgMoreStyle;

    @NonNull
    public final ImageView imgRegenerate;

    /**
     * ShapeableImageView, as is imgResultDone, so its shape appearance can be changed in code
     * through the Material API.
     */
    @NonNull
    public final ShapeableImageView imgResult;

    @NonNull
    public final ShapeableImageView imgResultDone;

    @NonNull
    public final ImageView imgShareFacebook;

    @NonNull
    public final ImageView imgShareInstagram;

    @NonNull
    public final ImageView imgShareMore;

    @NonNull
    public final ImageView imgTutorialClose;

    @NonNull
    public final ImageView imgTutorialNext;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rcvStyle;

    /**
     * A field of this class, separate from the inherited getRoot(). The subclass decides which
     * view is passed here, so the two need not be the same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvCreateMore;

    @NonNull
    public final TextView tvFake1;

    @NonNull
    public final AppCompatTextView tvNavTitle;

    @NonNull
    public final GradientTextView tvReGenerateWatchAds;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final GradientTextView tvRegenerate;

    @NonNull
    public final GradientTextView tvSave;

    @NonNull
    public final TextView tvTitleSave;

    @NonNull
    public final TextView txtDescDone;

    /**
     * Plain View, as is viewLine, so only generic View methods such as visibility and background
     * apply.
     */
    @NonNull
    public final View viewFake1;

    @NonNull
    public final View viewLine;

    /**
     * Parameters are stored in order. Neighbours of equal type, such as the runs of ImageViews or
     * ConstraintLayouts, still compile if swapped but bind the wrong views. _localFieldCount goes
     * to the base class, which sizes its listener table from it.
     */
    protected ActivityAiResultBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, AppCompatButton btnBackHome, AppCompatButton btnCreateNew, ConstraintLayout containerGenDone, ConstraintLayout containerSave, ConstraintLayout ctlCreateMoreAction, ConstraintLayout ctlGenerateAction, ConstraintLayout ctlNavigation, ConstraintLayout ctlTutorialAction, ConstraintLayout ctlTutorialContainer, ConstraintLayout ctlTutorialContent, FrameLayout frBanner, GradientTextView gradientTextView, ImageView icSub, ImageView icSubDone, ImageView imgClose, ImageView imgCreateMore, ImageView imgFake1, TextView imgMoreStyle, ImageView imgRegenerate, ShapeableImageView imgResult, ShapeableImageView imgResultDone, ImageView imgShareFacebook, ImageView imgShareInstagram, ImageView imgShareMore, ImageView imgTutorialClose, ImageView imgTutorialNext, NestedScrollView nestedScrollView, RecyclerView rcvStyle, ConstraintLayout root, TextView tvCreateMore, TextView tvFake1, AppCompatTextView tvNavTitle, GradientTextView tvReGenerateWatchAds, TextView tvRecommend, GradientTextView tvRegenerate, GradientTextView tvSave, TextView tvTitleSave, TextView txtDescDone, View viewFake1, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.btnBackHome = btnBackHome;
        this.btnCreateNew = btnCreateNew;
        this.containerGenDone = containerGenDone;
        this.containerSave = containerSave;
        this.ctlCreateMoreAction = ctlCreateMoreAction;
        this.ctlGenerateAction = ctlGenerateAction;
        this.ctlNavigation = ctlNavigation;
        this.ctlTutorialAction = ctlTutorialAction;
        this.ctlTutorialContainer = ctlTutorialContainer;
        this.ctlTutorialContent = ctlTutorialContent;
        this.frBanner = frBanner;
        this.gradientTextView = gradientTextView;
        this.icSub = icSub;
        this.icSubDone = icSubDone;
        this.imgClose = imgClose;
        this.imgCreateMore = imgCreateMore;
        this.imgFake1 = imgFake1;
        this.imgMoreStyle = imgMoreStyle;
        this.imgRegenerate = imgRegenerate;
        this.imgResult = imgResult;
        this.imgResultDone = imgResultDone;
        this.imgShareFacebook = imgShareFacebook;
        this.imgShareInstagram = imgShareInstagram;
        this.imgShareMore = imgShareMore;
        this.imgTutorialClose = imgTutorialClose;
        this.imgTutorialNext = imgTutorialNext;
        this.nestedScrollView = nestedScrollView;
        this.rcvStyle = rcvStyle;
        this.root = root;
        this.tvCreateMore = tvCreateMore;
        this.tvFake1 = tvFake1;
        this.tvNavTitle = tvNavTitle;
        this.tvReGenerateWatchAds = tvReGenerateWatchAds;
        this.tvRecommend = tvRecommend;
        this.tvRegenerate = tvRegenerate;
        this.tvSave = tvSave;
        this.tvTitleSave = tvTitleSave;
        this.txtDescDone = txtDescDone;
        this.viewFake1 = viewFake1;
        this.viewLine = viewLine;
    }

    /**
     * If root is null, attachToRoot is ignored and no LayoutParams are created for the inflated
     * root; otherwise root supplies them and, with attachToRoot true, also receives the tree.
     */
    @NonNull
    public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // DataBindingUtil looks up the binding class for R.layout.activity_ai_result; the cast
        // throws only if that lookup yields another type.
        return (ActivityAiResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_result, root, attachToRoot, component);
    }

    /**
     * Detached inflation with the default component: no parent, nothing attached.
     */
    @NonNull
    public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null root and false, so the caller must add getRoot() to a parent or window
        // itself.
        return (ActivityAiResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_result, null, false, component);
    }

    /**
     * No inflation happens; view must already be the root of an inflated activity_ai_result
     * layout.
     */
    public static ActivityAiResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAiResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The component must be null or a DataBindingComponent, or the base class rejects it with
        // an exception.
        return (ActivityAiResultBinding) bind(component, view, R.layout.activity_ai_result);
    }
}
