/*
 * Exposes the views of the activity_more_all_style screen, including a search EditText, a style
 * RecyclerView, a banner FrameLayout and a GradientTextView, as public final fields. Static
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.activity_more_all_style,
 * and bind overloads reach ViewDataBinding.bind with the same layout id. The component-free
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. A
 * subclass must find every view before calling the protected constructor, which only stores them.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.coreai.R;
import com.veeyaar.supergradienttextview.GradientTextView;

public abstract class ActivityMoreAllStyleBinding extends ViewDataBinding {
    @NonNull
    public final GradientTextView btnNext;
    @NonNull
    public final ConstraintLayout ctlNavigation;
    @NonNull
    public final ConstraintLayout ctlRootView;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final FrameLayout frBanner;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView rcvStyle;
    @NonNull
    public final AppCompatTextView tvNavTitle;
    @NonNull
    public final View viewLine;
    /**
     * The nine view parameters come in alphabetical order of field name, from btnNext to viewLine,
     * and a subclass must match that order exactly.
     */
    protected ActivityMoreAllStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GradientTextView btnNext, ConstraintLayout ctlNavigation, ConstraintLayout ctlRootView,
        EditText edtSearch, FrameLayout frBanner, ImageView imgBack, RecyclerView rcvStyle,
        AppCompatTextView tvNavTitle, View viewLine) {
        // The superclass records the component, root view and count of observed fields before the
        // view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.ctlNavigation = ctlNavigation;
        this.ctlRootView = ctlRootView;
        this.edtSearch = edtSearch;
        this.frBanner = frBanner;
        this.imgBack = imgBack;
        this.rcvStyle = rcvStyle;
        this.tvNavTitle = tvNavTitle;
        this.viewLine = viewLine;
    }
    /**
     * With attachToRoot true the inflated tree is added to root immediately; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityMoreAllStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMoreAllStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMoreAllStyleBinding>inflateInternal(inflater, R.layout.activity_more_all_style, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMoreAllStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the returned root view has no layout parameters from a
     * container until the caller adds it to one.
     */
    @NonNull
    @Deprecated
    public static ActivityMoreAllStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMoreAllStyleBinding>inflateInternal(inflater, R.layout.activity_more_all_style, null, false, component);
    }
    /**
     * The view passed in must be the root of an inflated activity_more_all_style layout.
     */
    public static ActivityMoreAllStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreAllStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding.bind returns for this layout id is an
        // ActivityMoreAllStyleBinding.
        return (ActivityMoreAllStyleBinding)bind(component, view, R.layout.activity_more_all_style);
    }
}
