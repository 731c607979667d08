/*
 * Holds the public view fields of the result screen: layouts, a scroll frame, an avatar, an after
 * image and seven more images. It also holds a nested shimmer binding, text views and two point
 * markers. The constructor stores each argument in the field of the same name. Subclasses
 * therefore pass views in parameter order, which differs from both field order and slot order.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView afterImage;

  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * Typed as a FrameLayout, so only FrameLayout methods are available through this field.
   */
  @NonNull
  public final FrameLayout horizontalScroll;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivDirt;

  @NonNull
  public final ImageView ivFlaws;

  @NonNull
  public final ImageView ivMarks;

  @NonNull
  public final ImageView ivNotSoyr;

  @NonNull
  public final ImageView ivRouh;

  @NonNull
  public final ImageView ivWaXS;

  @NonNull
  public final ImageView ivYes;

  @NonNull
  public final LinearLayout layoutCampareLeft;

  @NonNull
  public final LinearLayout layoutCampareRight;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * A binding object for the included shimmer layout rather than a view; its views are reached
   * through layoutContent and getRoot.
   */
  @NonNull
  public final ShimmerLayoutBinding layoutShimmer;

  @NonNull
  public final TextView loadStatus;

  @NonNull
  public final TextView percentAfter;

  @NonNull
  public final View pointAfter;

  @NonNull
  public final View pointBefore;

  @NonNull
  public final MaterialTextView tvPreview;

  /**
   * Parameter order begins with horizontalScroll and layoutRoot and ends with pointAfter and
   * pointBefore, and a subclass must pass views in exactly this order.
   */
  protected ResultLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout horizontalScroll,
      @NonNull ConstraintLayout layoutRoot, @NonNull FrameLayout containerAvatar,
      @NonNull FrameLayout frameContent, @NonNull ImageView afterImage,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivDirt,
      @NonNull ImageView ivFlaws, @NonNull ImageView ivMarks, @NonNull ImageView ivNotSoyr,
      @NonNull ImageView ivRouh, @NonNull ImageView ivWaXS, @NonNull ImageView ivYes,
      @NonNull ShimmerLayoutBinding layoutShimmer, @NonNull LinearLayout layoutCampareLeft,
      @NonNull LinearLayout layoutCampareRight, @NonNull TextView loadStatus,
      @NonNull TextView percentAfter, @NonNull MaterialTextView tvPreview, @NonNull View pointAfter,
      @NonNull View pointBefore) {
    // Each following assignment copies the argument reference unchanged into its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScroll = horizontalScroll;
    this.layoutRoot = layoutRoot;
    this.containerAvatar = containerAvatar;
    this.frameContent = frameContent;
    this.afterImage = afterImage;
    this.ivAvatar = ivAvatar;
    this.ivDirt = ivDirt;
    this.ivFlaws = ivFlaws;
    this.ivMarks = ivMarks;
    this.ivNotSoyr = ivNotSoyr;
    this.ivRouh = ivRouh;
    this.ivWaXS = ivWaXS;
    this.ivYes = ivYes;
    this.layoutShimmer = layoutShimmer;
    this.layoutCampareLeft = layoutCampareLeft;
    this.layoutCampareRight = layoutCampareRight;
    this.loadStatus = loadStatus;
    this.percentAfter = percentAfter;
    this.tvPreview = tvPreview;
    this.pointAfter = pointAfter;
    this.pointBefore = pointBefore;
  }
}
