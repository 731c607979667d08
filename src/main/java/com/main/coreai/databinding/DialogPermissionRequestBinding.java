/*
 * Holds typed references to the four text views of the dialog_permission_request layout and offers
 * static ways to create it. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and forward to deprecated counterparts. Those counterparts
 * give the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete
 * subclass supplies the looked-up views to the protected constructor, which sets each final field
 * once.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

public abstract class DialogPermissionRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtGoToSetting;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The four text views are stored under
   * same-named fields with no null check, so argument order matters to callers.
   */
  protected DialogPermissionRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView10, TextView textView7, TextView txtCancel,
      TextView txtGoToSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.txtCancel = txtCancel;
    this.txtGoToSetting = txtGoToSetting;
  }

  @NonNull
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the inflate result is a real binding. With attachToRoot false,
    // root can still provide layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate path of this class yields the permission dialog
    // layout.
    return ViewDataBinding.<DialogPermissionRequestBinding>inflateInternal(inflater, R.layout.dialog_permission_request, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionRequestBinding>inflateInternal(inflater, R.layout.dialog_permission_request, null, false, component);
  }

  public static DialogPermissionRequestBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_permission_request, this looks up its binding with
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create. The cast narrows the
    // general result to this type.
    return (DialogPermissionRequestBinding)bind(component, view, R.layout.dialog_permission_request);
  }
}
