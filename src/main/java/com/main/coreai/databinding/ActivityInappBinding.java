/*
 * Gives typed access to the views of the activity_inapp screen, among them a BeforeAfterSlider, a
 * RecyclerView, a SwitchCompat and several text views, plus static inflate and bind entry points.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_inapp, and
 * every bind overload ends in ViewDataBinding.bind. Overloads without a component argument fill it
 * with DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the
 * final view fields are set, so a subclass must locate all twelve views before calling it.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.coreai.R;
import com.main.coreai.widget.slide.BeforeAfterSlider;

public abstract class ActivityInappBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout ctlContent;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final BeforeAfterSlider imgSlider;
    @NonNull
    public final LinearLayout lnContent;
    @NonNull
    public final LinearLayout lnContinue;
    @NonNull
    public final LinearLayout lnTerm;
    @NonNull
    public final RecyclerView rcvInApp;
    @NonNull
    public final SwitchCompat swActiveFreeTrial;
    @NonNull
    public final TextView tvCancelAnyTime;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvTerm;
    @NonNull
    public final View viewTopContent;
    /**
     * Parameters arrive in alphabetical order of field name, from ctlContent to viewTopContent; a
     * subclass must pass its views in exactly this order or fields get the wrong views.
     */
    protected ActivityInappBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout ctlContent, ImageView imgClose, BeforeAfterSlider imgSlider,
        LinearLayout lnContent, LinearLayout lnContinue, LinearLayout lnTerm,
        RecyclerView rcvInApp, SwitchCompat swActiveFreeTrial, TextView tvCancelAnyTime,
        TextView tvPolicy, TextView tvTerm, View viewTopContent) {
        // The superclass keeps the component, root view and observable field count;
        // ActivityInappBindingImpl passes a count of 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlContent = ctlContent;
        this.imgClose = imgClose;
        this.imgSlider = imgSlider;
        this.lnContent = lnContent;
        this.lnContinue = lnContinue;
        this.lnTerm = lnTerm;
        this.rcvInApp = rcvInApp;
        this.swActiveFreeTrial = swActiveFreeTrial;
        this.tvCancelAnyTime = tvCancelAnyTime;
        this.tvPolicy = tvPolicy;
        this.tvTerm = tvTerm;
        this.viewTopContent = viewTopContent;
    }
    /**
     * attachToRoot decides whether the inflated root is added to root at once; when false, root
     * only contributes layout parameters.
     */
    @NonNull
    public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInappBinding>inflateInternal(inflater, R.layout.activity_inapp, root, attachToRoot, component);
    }
    /**
     * Uses a null parent and no attachment, so the caller adds binding.getRoot() wherever it
     * belongs.
     */
    @NonNull
    public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInappBinding>inflateInternal(inflater, R.layout.activity_inapp, null, false, component);
    }
    public static ActivityInappBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInappBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of an inflated activity_inapp layout, so that
        // the binding found for that layout id is this type.
        return (ActivityInappBinding)bind(component, view, R.layout.activity_inapp);
    }
}
