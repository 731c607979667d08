/*
 * Declares the typed view holder for the activity_ai_generator layout. Each public final field
 * holds one view of that layout and is filled once by the subclass constructor. Callers get an
 * instance through the static inflate or bind methods, which pass the layout id to the data
 * binding runtime; the runtime builds the concrete subclass, and the result is cast back to this
 * type. The non-deprecated entry points add DataBindingUtil's default component and delegate to
 * the deprecated overloads.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.main.coreai.gif.GifView;
import com.veeyaar.supergradienttextview.GradientTextView;

/**
 * Abstract: the runtime creates a subclass that finds each view in the inflated tree and passes
 * them all to the protected constructor.
 */
public abstract class ActivityAiGeneratorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton changeImage;

    @NonNull
    public final ConstraintLayout containerImgLoading;

    @NonNull
    public final ConstraintLayout ctlAllAdsBottom;

    @NonNull
    public final ConstraintLayout ctlGenerateAction;

    @NonNull
    public final ConstraintLayout ctlNavigation;

    @NonNull
    public final ConstraintLayout ctlNavigationLoading;

    @NonNull
    public final ConstraintLayout ctlRootView;

    @NonNull
    public final ConstraintLayout ctlViewContentContainer;

    @NonNull
    public final ConstraintLayout ctnRatio;

    @NonNull
    public final EditText edtPrompt;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final FrameLayout frAdsParentCollapsible;

    /**
     * GifView comes from the project's own gif package, so its API is not a platform view's API.
     */
    @NonNull
    public final GifView giftView;

    @NonNull
    public final ImageView icClear;

    @NonNull
    public final ImageView icHearing;

    @NonNull
    public final ImageView icMic;

    @NonNull
    public final ImageView icReturn;

    @NonNull
    public final ImageView icSettings;

    @NonNull
    public final ImageView icWand;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgCloseLoading;

    /**
     * Declared as Button, not ImageView, so only Button and TextView methods are available on this
     * field.
     */
    @NonNull
    public final Button imgDeleteImagePicked;

    @NonNull
    public final ImageView imgGenerate;

    @NonNull
    public final ImageView imgImagePicked;

    /**
     * ShapeableImageView, so its shape and corners can be changed in code through the Material
     * shape API.
     */
    @NonNull
    public final ShapeableImageView imgLoading;

    @NonNull
    public final ConstraintLayout lnImageSelected;

    @NonNull
    public final ConstraintLayout lnLoading;

    @NonNull
    public final LinearLayout lnPrompt;

    @NonNull
    public final ConstraintLayout lnStyles;

    @NonNull
    public final ConstraintLayout lnUploadImg;

    @NonNull
    public final AppCompatTextView ratio;

    @NonNull
    public final RecyclerView rcvRatio;

    @NonNull
    public final RecyclerView rcvStyle;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * GradientTextView from the supergradienttextview library, as is tvGenerateWatchAds; this
     * class sets none of their properties.
     */
    @NonNull
    public final GradientTextView tvGenerate;

    @NonNull
    public final GradientTextView tvGenerateWatchAds;

    @NonNull
    public final TextView tvNavTitle;

    @NonNull
    public final TextView tvPromptCount;

    @NonNull
    public final AppCompatTextView tvPromptTitle;

    @NonNull
    public final AppCompatTextView tvStyleTitle;

    @NonNull
    public final AppCompatTextView tvUploadImage;

    @NonNull
    public final AppCompatTextView tvViewAlLStyle;

    @NonNull
    public final ConstraintLayout uploadImpContainer;

    @NonNull
    public final TextView yourImage;

    /**
     * Arguments are stored by position, so this parameter order must match the subclass's super
     * call exactly. Many parameters share a type, such as the long run of ConstraintLayouts and
     * ImageViews, so swapping two of them still compiles but binds the wrong view to a field.
     */
    protected ActivityAiGeneratorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton changeImage, ConstraintLayout containerImgLoading, ConstraintLayout ctlAllAdsBottom, ConstraintLayout ctlGenerateAction, ConstraintLayout ctlNavigation, ConstraintLayout ctlNavigationLoading, ConstraintLayout ctlRootView, ConstraintLayout ctlViewContentContainer, ConstraintLayout ctnRatio, EditText edtPrompt, FrameLayout frAds, FrameLayout frAdsParentCollapsible, GifView giftView, ImageView icClear, ImageView icHearing, ImageView icMic, ImageView icReturn, ImageView icSettings, ImageView icWand, ImageView imgClose, ImageView imgCloseLoading, Button imgDeleteImagePicked, ImageView imgGenerate, ImageView imgImagePicked, ShapeableImageView imgLoading, ConstraintLayout lnImageSelected, ConstraintLayout lnLoading, LinearLayout lnPrompt, ConstraintLayout lnStyles, ConstraintLayout lnUploadImg, AppCompatTextView ratio, RecyclerView rcvRatio, RecyclerView rcvStyle, NestedScrollView scrollView, GradientTextView tvGenerate, GradientTextView tvGenerateWatchAds, TextView tvNavTitle, TextView tvPromptCount, AppCompatTextView tvPromptTitle, AppCompatTextView tvStyleTitle, AppCompatTextView tvUploadImage, AppCompatTextView tvViewAlLStyle, ConstraintLayout uploadImpContainer, TextView yourImage) {
        // Must run before the fields are set; the base class keeps the root view and component and
        // sizes its table of field listeners from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeImage = changeImage;
        this.containerImgLoading = containerImgLoading;
        this.ctlAllAdsBottom = ctlAllAdsBottom;
        this.ctlGenerateAction = ctlGenerateAction;
        this.ctlNavigation = ctlNavigation;
        this.ctlNavigationLoading = ctlNavigationLoading;
        this.ctlRootView = ctlRootView;
        this.ctlViewContentContainer = ctlViewContentContainer;
        this.ctnRatio = ctnRatio;
        this.edtPrompt = edtPrompt;
        this.frAds = frAds;
        this.frAdsParentCollapsible = frAdsParentCollapsible;
        this.giftView = giftView;
        this.icClear = icClear;
        this.icHearing = icHearing;
        this.icMic = icMic;
        this.icReturn = icReturn;
        this.icSettings = icSettings;
        this.icWand = icWand;
        this.imgClose = imgClose;
        this.imgCloseLoading = imgCloseLoading;
        this.imgDeleteImagePicked = imgDeleteImagePicked;
        this.imgGenerate = imgGenerate;
        this.imgImagePicked = imgImagePicked;
        this.imgLoading = imgLoading;
        this.lnImageSelected = lnImageSelected;
        this.lnLoading = lnLoading;
        this.lnPrompt = lnPrompt;
        this.lnStyles = lnStyles;
        this.lnUploadImg = lnUploadImg;
        this.ratio = ratio;
        this.rcvRatio = rcvRatio;
        this.rcvStyle = rcvStyle;
        this.scrollView = scrollView;
        this.tvGenerate = tvGenerate;
        this.tvGenerateWatchAds = tvGenerateWatchAds;
        this.tvNavTitle = tvNavTitle;
        this.tvPromptCount = tvPromptCount;
        this.tvPromptTitle = tvPromptTitle;
        this.tvStyleTitle = tvStyleTitle;
        this.tvUploadImage = tvUploadImage;
        this.tvViewAlLStyle = tvViewAlLStyle;
        this.uploadImpContainer = uploadImpContainer;
        this.yourImage = yourImage;
    }

    /**
     * Same as the four-argument form with the default component. When attachToRoot is true, the
     * inflated tree is added to root. When root is null, attachToRoot is ignored and no
     * LayoutParams are generated for the inflated root.
     */
    @NonNull
    public static ActivityAiGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil, which picks the binding class
        // registered for R.layout.activity_ai_generator; the cast throws ClassCastException only
        // if that lookup yields another type.
        return (ActivityAiGeneratorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_generator, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller decides where getRoot() is
     * placed.
     */
    @NonNull
    public static ActivityAiGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false match the parentless three-argument call, so no parent LayoutParams
        // apply to the inflated root.
        return (ActivityAiGeneratorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_generator, null, false, component);
    }

    /**
     * No inflation happens here; view must already be the root of an inflated
     * activity_ai_generator layout.
     */
    public static ActivityAiGeneratorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAiGeneratorBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base class's protected static bind with this layout id. The component
        // must be null or a DataBindingComponent, or the base class rejects it with an exception.
        return (ActivityAiGeneratorBinding) bind(component, view, R.layout.activity_ai_generator);
    }
}
