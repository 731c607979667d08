/*
 * Abstract data-binding holder exposing a rounded image, a label and a divider view as public
 * final fields, set once by a subclass through the protected constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedViewBinding extends ViewDataBinding {


  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final RoundedImageView roundedImage;

  /**
   * dividerView is typed as plain View, so any view type can fill it.
   */
  protected RoundedViewBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView roundedImage, TextView labelView, View dividerView) {
    super(bindingComponent, root, localFieldCount);
    this.roundedImage = roundedImage;
    this.labelView = labelView;
    this.dividerView = dividerView;
  }
}
