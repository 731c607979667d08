/*
 * Declares the view references for the dialog_rate_app_anime layout through the data binding
 * library: a close image, a rate button, two images, a RatingBar and two texts. Every factory
 * resolves to ViewDataBinding.inflateInternal or the library's bind with
 * R.layout.dialog_rate_app_anime. The fields are set through the protected constructor by a
 * subclass such as DialogRateAppAnimeBindingImpl. Overloads without a component use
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
import com.ymb.ratingbar_lib.RatingBar;

public abstract class DialogRateAppAnimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgSmile;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtContent;

  /**
   * Called only by subclasses. They pass the views already extracted from the inflated tree, in
   * this parameter order, and DialogRateAppAnimeBindingImpl passes zero for _localFieldCount.
   */
  protected DialogRateAppAnimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, AppCompatButton btnRate, ImageView imageView, ImageView imgSmile,
      RatingBar rating, TextView textView, TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRate = btnRate;
    this.imageView = imageView;
    this.imgSmile = imgSmile;
    this.rating = rating;
    this.textView = textView;
    this.txtContent = txtContent;
  }

  @NonNull
  public static DialogRateAppAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateAppAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent handling and attachment are delegated to inflateInternal together with the layout id.
    return ViewDataBinding.<DialogRateAppAnimeBinding>inflateInternal(inflater, R.layout.dialog_rate_app_anime, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateAppAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateAppAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<DialogRateAppAnimeBinding>inflateInternal(inflater, R.layout.dialog_rate_app_anime, null, false, component);
  }

  public static DialogRateAppAnimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateAppAnimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's static bind for this layout id, then casts the result to this
    // type.
    return (DialogRateAppAnimeBinding)bind(component, view, R.layout.dialog_rate_app_anime);
  }
}
