/*
 * Holds typed references to the views of a layout that frames content over a background image: the
 * image, a content frame, a nested next-button binding and an optional shimmer binding. A subclass
 * resolves these views and hands them to the constructor, which stores each in a final field once.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final NextButtonLayoutBinding nextButtonBinding;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Null when the shimmer view was not found in the inflated tree, so callers must check before
   * use.
   */
  @Nullable
  public final ShimmerMediaAdBinding includedBinding;

  protected ImageFrameBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView backgroundImage, NextButtonLayoutBinding nextButtonBinding,
      FrameLayout contentFrame, ShimmerMediaAdBinding includedBinding) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundImage = backgroundImage;
    this.nextButtonBinding = nextButtonBinding;
    this.contentFrame = contentFrame;
    this.includedBinding = includedBinding;
  }

}
