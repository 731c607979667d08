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

/**
 * Holds the preview screen's views. layoutLoading is a nested ShimmerLayoutBinding, not a view.
 * Every field is final and is set once here.
 */
public abstract class PreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerAvatarBefore;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ShapeableImageView ivAvatarBefore2;

  @NonNull
  public final ImageView ivNotSoyr;

  @NonNull
  public final ImageView ivNotSoyr2;

  @NonNull
  public final View ivPointBefore;

  @NonNull
  public final ImageView ivSrcBefore2;

  @NonNull
  public final ImageView ivSrcBefore3;

  @NonNull
  public final ImageView ivSrcBefore4;

  @NonNull
  public final ImageView ivSrcBefore5;

  @NonNull
  public final ImageView ivSrcBefore6;

  @NonNull
  public final ImageView ivSrcBefore7;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Takes whatever the subclass passes. PreviewContentBinding passes null when slot 2 is empty.
   */
  @NonNull
  public final ShimmerLayoutBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutPercentBefore;

  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final LinearLayout layoutPreviewAfter;

  @NonNull
  public final LinearLayout layoutPreviewBefore;

  @NonNull
  public final TextView loadStatus;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  /**
   * Views are assigned by position. ivNotSoyr2 precedes ivAvatarBefore2, and ivNotSoyr sits
   * between ivSrcBefore2 and ivSrcBefore3. With eight ImageViews nearby, a swap compiles and binds
   * the wrong view.
   */
  protected PreviewLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout layoutPreview,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout containerAvatarBefore,
      @NonNull FrameLayout frameContent, @NonNull ImageView ivNotSoyr2,
      @NonNull ShapeableImageView ivAvatarBefore2, @NonNull ImageView ivSrcBefore2,
      @NonNull ImageView ivNotSoyr, @NonNull ImageView ivSrcBefore3,
      @NonNull ImageView ivSrcBefore4, @NonNull ImageView ivSrcBefore5,
      @NonNull ImageView ivSrcBefore6, @NonNull ImageView ivSrcBefore7,
      @NonNull ShimmerLayoutBinding layoutLoading, @NonNull ConstraintLayout layoutPercentBefore,
      @NonNull LinearLayout layoutPreviewAfter, @NonNull LinearLayout layoutPreviewBefore,
      @NonNull TextView tvAfter, @NonNull TextView loadStatus, @NonNull TextView tvBefore,
      @NonNull View ivPointBefore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPreview = layoutPreview;
    this.layoutBottom = layoutBottom;
    this.containerAvatarBefore = containerAvatarBefore;
    this.frameContent = frameContent;
    this.ivNotSoyr2 = ivNotSoyr2;
    this.ivAvatarBefore2 = ivAvatarBefore2;
    this.ivSrcBefore2 = ivSrcBefore2;
    this.ivNotSoyr = ivNotSoyr;
    this.ivSrcBefore3 = ivSrcBefore3;
    this.ivSrcBefore4 = ivSrcBefore4;
    this.ivSrcBefore5 = ivSrcBefore5;
    this.ivSrcBefore6 = ivSrcBefore6;
    this.ivSrcBefore7 = ivSrcBefore7;
    this.layoutLoading = layoutLoading;
    this.layoutPercentBefore = layoutPercentBefore;
    this.layoutPreviewAfter = layoutPreviewAfter;
    this.layoutPreviewBefore = layoutPreviewBefore;
    this.tvAfter = tvAfter;
    this.loadStatus = loadStatus;
    this.tvBefore = tvBefore;
    this.ivPointBefore = ivPointBefore;
  }
}
