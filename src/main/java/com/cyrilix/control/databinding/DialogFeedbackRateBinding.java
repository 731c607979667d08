/*
 * Declares the view references for the dialog_feedback_rate layout on top of the data binding
 * library's ViewDataBinding: an OK button, an image and a text view. Every static factory funnels
 * into ViewDataBinding.inflateInternal or the library's bind, always with
 * R.layout.dialog_feedback_rate. The fields themselves are filled by a concrete subclass such as
 * DialogFeedbackRateBindingImpl. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyrilix.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilix.control.R;

public abstract class DialogFeedbackRateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView6;

  /**
   * Protected so that only subclasses construct it. _localFieldCount is the number of observed
   * fields handed to ViewDataBinding, and DialogFeedbackRateBindingImpl passes zero.
   */
  protected DialogFeedbackRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOk, ImageView imageView3, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.imageView3 = imageView3;
    this.textView6 = textView6;
  }

  @NonNull
  public static DialogFeedbackRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is left to inflateInternal, which receives attachToRoot unchanged.
    return ViewDataBinding.<DialogFeedbackRateBinding>inflateInternal(inflater, R.layout.dialog_feedback_rate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogFeedbackRateBinding>inflateInternal(inflater, R.layout.dialog_feedback_rate, null, false, component);
  }

  public static DialogFeedbackRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, which is cast here to this layout's binding
    // type.
    return (DialogFeedbackRateBinding)bind(component, view, R.layout.dialog_feedback_rate);
  }
}
