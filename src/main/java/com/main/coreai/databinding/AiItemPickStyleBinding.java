/*
 * Exposes the ai_item_pick_style layout's rounded style image, name label and a plain selection
 * view as typed fields, and provides static inflate and bind entry points for that layout. Calls
 * without a component take DataBindingUtil's default and pass through the deprecated overloads,
 * which pass R.layout.ai_item_pick_style to ViewDataBinding's inflateInternal or bind. The
 * protected constructor only stores views that a subclass has already looked up.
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AiItemPickStyleBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgStyle;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final View viewSelected;

  /**
   * viewSelected is held only as a View, so callers can change its visibility or background but
   * nothing more specific.
   */
  protected AiItemPickStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgStyle, TextView tvStyleName, View viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStyle = imgStyle;
    this.tvStyleName = tvStyleName;
    this.viewSelected = viewSelected;
  }

  @NonNull
  public static AiItemPickStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflated item take its layout params from the parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ai_item_pick_style, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AiItemPickStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiItemPickStyleBinding>inflateInternal(inflater, R.layout.ai_item_pick_style, root, attachToRoot, component);
  }

  @NonNull
  public static AiItemPickStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ai_item_pick_style, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AiItemPickStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching is used here, so a caller that adds the root to a container
    // later supplies its layout params then.
    return ViewDataBinding.<AiItemPickStyleBinding>inflateInternal(inflater, R.layout.ai_item_pick_style, null, false, component);
  }

  public static AiItemPickStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AiItemPickStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding creates the binding for this layout id, and the result is cast back to this
    // type.
    return (AiItemPickStyleBinding)bind(component, view, R.layout.ai_item_pick_style);
  }
}
