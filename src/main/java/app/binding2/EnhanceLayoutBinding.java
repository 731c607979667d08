/*
 * Declares the public view fields of the enhance screen and stores them from its constructor: an
 * image container, two images, an animation view, a slider and text views. Several parameters are
 * named differently from the fields they fill, so subclasses must pass views by position.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.widget.EnhanceSliderView;

public abstract class EnhanceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerEnhanceImage;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imgIconStandard;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout ctlDownloadStandard;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final EnhanceSliderView vEnhanceSlider;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Here imgBbefore is stored as imageOne and imgPimpleBefore as imgIconStandard. Every parameter
   * not renamed goes to the field of the same name.
   */
  protected EnhanceLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutContent, @NonNull FrameLayout containerEnhanceImage,
      @NonNull ImageView imgBbefore, @NonNull ImageView imgPimpleBefore,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvInstruction,
      @NonNull TextView tvTitle1, @NonNull EnhanceSliderView slider) {
    // The base class receives the component, root and observed-field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.ctlDownloadStandard = layoutContent;
    this.containerEnhanceImage = containerEnhanceImage;
    this.imageOne = imgBbefore;
    this.imgIconStandard = imgPimpleBefore;
    this.lottieView = lottieView;
    this.tvInstruction = tvInstruction;
    this.tvTitle1 = tvTitle1;
    this.vEnhanceSlider = slider;
  }
}
