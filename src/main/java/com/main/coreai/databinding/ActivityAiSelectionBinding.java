/*
 * Exposes the photo selection screen's views as public final fields and offers static inflate and
 * bind entry points for the activity_ai_selection layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The abstract constructor
 * only stores views that a subclass has already located and cast.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.coreai.R;

public abstract class ActivityAiSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout ctlAction;
    @NonNull
    public final ConstraintLayout ctlNavigation;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgConfirmPickPhoto;
    @NonNull
    public final LinearLayout lnAction;
    @NonNull
    public final LinearLayout lnChangeFolder;
    @NonNull
    public final RecyclerView rcvListFolder;
    @NonNull
    public final RecyclerView rcvListPhoto;
    @NonNull
    public final AppCompatTextView tvFolderName;
    /**
     * Receives views already looked up by the subclass; as final fields they cannot be swapped
     * after construction.
     */
    protected ActivityAiSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout ctlAction, ConstraintLayout ctlNavigation, ImageView imgClose,
        ImageView imgConfirmPickPhoto, LinearLayout lnAction, LinearLayout lnChangeFolder,
        RecyclerView rcvListFolder, RecyclerView rcvListPhoto, AppCompatTextView tvFolderName) {
        // _localFieldCount is how many observable fields the subclass tracks;
        // ActivityAiSelectionBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlAction = ctlAction;
        this.ctlNavigation = ctlNavigation;
        this.imgClose = imgClose;
        this.imgConfirmPickPhoto = imgConfirmPickPhoto;
        this.lnAction = lnAction;
        this.lnChangeFolder = lnChangeFolder;
        this.rcvListFolder = rcvListFolder;
        this.rcvListPhoto = rcvListPhoto;
        this.tvFolderName = tvFolderName;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view to a parent itself.
     */
    @NonNull
    public static ActivityAiSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAiSelectionBinding>inflateInternal(inflater, R.layout.activity_ai_selection, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view has no parent layout
        // parameters until it is added somewhere.
        return ViewDataBinding.<ActivityAiSelectionBinding>inflateInternal(inflater, R.layout.activity_ai_selection, null, false, component);
    }
    public static ActivityAiSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_ai_selection layout; the cast assumes
        // the binding returned for that layout id is of this type.
        return (ActivityAiSelectionBinding)bind(component, view, R.layout.activity_ai_selection);
    }
}
