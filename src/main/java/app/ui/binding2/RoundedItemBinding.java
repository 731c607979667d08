/*
 * Abstract data-binding holder for a rounded-image list item that exposes an icon, a rounded image
 * and three text views as public final fields. The static inflate overloads create the item
 * through ViewDataBinding.inflateInternal, letting the caller choose the parent and whether to
 * attach, and the concrete subclass that call returns fills the fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class RoundedItemBinding extends ViewDataBinding {


  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icVip;

  @NonNull
  public final android.widget.TextView captionView;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView roundedImage;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Parameter order differs from field declaration order, and the three TextView parameters share
   * a type, so a swapped argument compiles but binds the wrong text view.
   */
  protected RoundedItemBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView icVip, com.makeramen.roundedimageview.RoundedImageView roundedImage, android.widget.TextView titleView, android.widget.TextView subtitleView, android.widget.TextView captionView) {
    super(bindingComponent, root, localFieldCount);
    this.icVip = icVip;
    this.roundedImage = roundedImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }

  //region INFLATE
  @NonNull
  public static RoundedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component. The four-argument overload skips that
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, with an optional component to support Data Binding.
   */
  @NonNull
  public static RoundedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters even when attachToRoot is false, and the new view is
    // added to it only when attachToRoot is true.
    return (RoundedItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.roundedItem,
        root, attachToRoot, component);
  }
  //endregion
}
