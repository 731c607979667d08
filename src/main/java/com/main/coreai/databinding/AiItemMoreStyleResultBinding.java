/*
 * Gives typed access to the three views of the ai_item_more_style_result layout (a VIP icon, a
 * rounded style image and a name label) and offers static ways to inflate that layout or attach to
 * a view that is already inflated. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. A subclass calls the protected constructor with views it has already found, so
 * every public path ends in ViewDataBinding building the concrete binding.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AiItemMoreStyleResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icVip;

  @NonNull
  public final RoundedImageView imgStyle;

  @NonNull
  public final TextView tvStyleName;

  /**
   * The view fields are final, so a binding keeps the same view objects for its whole life, while
   * _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  protected AiItemMoreStyleResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icVip, RoundedImageView imgStyle, TextView tvStyleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icVip = icVip;
    this.imgStyle = imgStyle;
    this.tvStyleName = tvStyleName;
  }

  @NonNull
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ai_item_more_style_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiItemMoreStyleResultBinding>inflateInternal(inflater, R.layout.ai_item_more_style_result, root, attachToRoot, component);
  }

  @NonNull
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ai_item_more_style_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is neither attached nor given
    // layout params from a parent.
    return ViewDataBinding.<AiItemMoreStyleResultBinding>inflateInternal(inflater, R.layout.ai_item_more_style_result, null, false, component);
  }

  public static AiItemMoreStyleResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AiItemMoreStyleResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (AiItemMoreStyleResultBinding)bind(component, view, R.layout.ai_item_more_style_result);
  }
}
