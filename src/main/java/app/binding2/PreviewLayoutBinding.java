/*
 * Holds the public view fields of the preview screen, all set once by the constructor. These are
 * layouts, an avatar, eight image views, a nested shimmer binding, text views and a point marker.
 * Many constructor parameter names differ from the fields they fill. A subclass must therefore
 * pass each view by position, and the assignments alone decide which field it reaches.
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

public abstract class PreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final View ivPointBefore;

  @NonNull
  public final ImageView ivSrcBefore2;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final ImageView imgShareTikTok;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A binding object for the included shimmer layout, not a view; its root and inner content are
   * reached through it.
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
  public final LinearLayout llLoading;

  @NonNull
  public final TextView loadStatus;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView textThree;

  /**
   * Renamed assignments: layoutBottom to bottomLayout, containerAvatarBefore to contentLayout,
   * frameContent to flNativeAds, ivNotSoyr2 to imageOne and ivAvatarBefore2 to avatarImage. The
   * image parameters follow the same pattern: ivNotSoyr to imageThree, ivSrcBefore3 to imageFour,
   * ivSrcBefore4 to imageFive, ivSrcBefore5 to imgShareTwitter, ivSrcBefore6 to imgShareTikTok and
   * ivSrcBefore7 to imageSix. Finally, layoutPreviewBefore goes to llLoading and tvBefore to
   * textThree.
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
    this.bottomLayout = layoutBottom;
    this.contentLayout = containerAvatarBefore;
    this.flNativeAds = frameContent;
    this.imageOne = ivNotSoyr2;
    this.avatarImage = ivAvatarBefore2;
    this.ivSrcBefore2 = ivSrcBefore2;
    this.imageThree = ivNotSoyr;
    this.imageFour = ivSrcBefore3;
    this.imageFive = ivSrcBefore4;
    this.imgShareTwitter = ivSrcBefore5;
    this.imgShareTikTok = ivSrcBefore6;
    this.imageSix = ivSrcBefore7;
    this.layoutLoading = layoutLoading;
    this.layoutPercentBefore = layoutPercentBefore;
    this.layoutPreviewAfter = layoutPreviewAfter;
    this.llLoading = layoutPreviewBefore;
    this.tvAfter = tvAfter;
    this.loadStatus = loadStatus;
    this.textThree = tvBefore;
    this.ivPointBefore = ivPointBefore;
  }
}
