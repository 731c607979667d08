/*
 * Holds typed references to a page layout: a frame, two icons, a row of buttons, four text views
 * and an optional shimmer binding. The static inflate methods create the page from its layout
 * resource without a parent, and the data binding library then supplies a binding whose
 * constructor fills these fields once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PageLayoutBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatImageView appCompatIcon;

  /**
   * Null when the shimmer view was not found, so callers must check before use.
   */
  @Nullable
  public final ShimmerConstraintAdBinding includedBinding;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView skipText;

  protected PageLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout frameContainer, ImageView iconImage, AppCompatImageView appCompatIcon,
      ShimmerConstraintAdBinding includedBinding, LinearLayout buttonRow, TextView titleText,
      TextView subtitleText, TextView actionText, TextView skipText) {
    super(bindingComponent, root, localFieldCount);
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.appCompatIcon = appCompatIcon;
    this.includedBinding = includedBinding;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.skipText = skipText;
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the library's default binding component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates pageLayout with no parent and without attaching it. The caller must add the
    // returned root to a container itself, and layout parameters from a parent are not applied at
    // inflation.
    return inflateInternal(inflater, res.LayoutIds.pageLayout, null, false, bindingComponent);
  }
}
