/*
 * Holds typed references to the eleven views of the activity_lock_screen layout and offers static
 * ways to create it. Each inflate or bind overload that takes no component fills in
 * DataBindingUtil's default component and calls its deprecated counterpart. That counterpart
 * passes the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete
 * subclass looks up the views and hands them to the protected constructor, which stores each one
 * once in its final field.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.main.coreai.widget.slide.BeforeAfterSlider;

public abstract class ActivityLockScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryNow;

  @NonNull
  public final CardView cvBeforeAfter;

  @NonNull
  public final BeforeAfterSlider imgBeforeAfter;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final CardView layoutHeader;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView txtBodyContent;

  @NonNull
  public final TextView txtBodyTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHour;

  @NonNull
  public final TextView txtMinute;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. Each view argument is stored under
   * the field of the same name without a null check, so callers must keep the parameter order
   * exactly as declared.
   */
  protected ActivityLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryNow, CardView cvBeforeAfter, BeforeAfterSlider imgBeforeAfter, ImageView imgClose,
      CardView layoutHeader, LinearLayout llTitle, TextView txtBodyContent, TextView txtBodyTitle,
      TextView txtDate, TextView txtHour, TextView txtMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryNow = btnTryNow;
    this.cvBeforeAfter = cvBeforeAfter;
    this.imgBeforeAfter = imgBeforeAfter;
    this.imgClose = imgClose;
    this.layoutHeader = layoutHeader;
    this.llTitle = llTitle;
    this.txtBodyContent = txtBodyContent;
    this.txtBodyTitle = txtBodyTitle;
    this.txtDate = txtDate;
    this.txtHour = txtHour;
    this.txtMinute = txtMinute;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root. With false, root may still supply
    // layout parameters. Delegating keeps a single inflateInternal call for both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path of this class produces the lock-screen
    // layout.
    return ViewDataBinding.<ActivityLockScreenBinding>inflateInternal(inflater, R.layout.activity_lock_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLockScreenBinding>inflateInternal(inflater, R.layout.activity_lock_screen, null, false, component);
  }

  public static ActivityLockScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view against activity_lock_screen. The
    // cast narrows its general ViewDataBinding result to this type.
    return (ActivityLockScreenBinding)bind(component, view, R.layout.activity_lock_screen);
  }
}
