/*
 * Gives typed fields for the six views of ai_item_pick_style_small: a selection border, a select
 * icon, the rounded style image, a VIP image, the name label and a ConstraintLayout Group for the
 * selected state. The static inflate and bind methods without a component use DataBindingUtil's
 * default and forward to deprecated overloads that pass R.layout.ai_item_pick_style_small to
 * ViewDataBinding. The fields match those of the large variant by name and type, but each instance
 * refers to views of the small layout.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AiItemPickStyleSmallBinding extends ViewDataBinding {
  @NonNull
  public final View borderSelected;

  @NonNull
  public final AppCompatImageView icSelect;

  @NonNull
  public final RoundedImageView imgStyle;

  @NonNull
  public final AppCompatImageView imgVip;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final Group viewSelected;

  /**
   * The parameters arrive in alphabetical field order, which differs from their slot order in the
   * concrete subclass.
   */
  protected AiItemPickStyleSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderSelected, AppCompatImageView icSelect, RoundedImageView imgStyle,
      AppCompatImageView imgVip, TextView tvStyleName, Group viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderSelected = borderSelected;
    this.icSelect = icSelect;
    this.imgStyle = imgStyle;
    this.imgVip = imgVip;
    this.tvStyleName = tvStyleName;
    this.viewSelected = viewSelected;
  }

  @NonNull
  public static AiItemPickStyleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload lets the item take its layout params from root while leaving the attach
    // decision to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ai_item_pick_style_small, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AiItemPickStyleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for it, cast here to
    // this abstract type.
    return ViewDataBinding.<AiItemPickStyleSmallBinding>inflateInternal(inflater, R.layout.ai_item_pick_style_small, root, attachToRoot, component);
  }

  @NonNull
  public static AiItemPickStyleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ai_item_pick_style_small, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AiItemPickStyleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root keeps no parent-provided layout params
    // until someone adds it to a container.
    return ViewDataBinding.<AiItemPickStyleSmallBinding>inflateInternal(inflater, R.layout.ai_item_pick_style_small, null, false, component);
  }

  public static AiItemPickStyleSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AiItemPickStyleSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ai_item_pick_style_small for the cast to this type to hold.
    return (AiItemPickStyleSmallBinding)bind(component, view, R.layout.ai_item_pick_style_small);
  }
}
