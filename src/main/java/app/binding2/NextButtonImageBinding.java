/*
 * Holds typed references to a next-button layout that adds an icon image and an action text to the
 * title, subtitle and two frames. Accessors under older page names return the two frames, so they
 * alias the public fields. A subclass must supply the shimmer container, and it resolves all views
 * and passes them to the constructor, which stores each in a final field once.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton;

public abstract class NextButtonImageBinding extends ViewDataBinding {

  @NonNull
  public final VslOnboardingNextButton nextButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout secondaryFrame;

  protected NextButtonImageBinding(Object bindingComponent, View root, int localFieldCount,
      VslOnboardingNextButton nextButton, ImageView iconImage, FrameLayout frameContainer,
      TextView titleText, TextView subtitleText, TextView actionText, FrameLayout secondaryFrame) {
    super(bindingComponent, root, localFieldCount);
    this.nextButton = nextButton;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.secondaryFrame = secondaryFrame;
  }

  /** The old slide page's names (OnBoardingSlide1/2Fragment): its ad placeholder, ad frame and loading shimmer. */
  public FrameLayout getFlAdplaceholderActivity() {
    return frameContainer;
  }

  /**
   * Returns the same object as secondaryFrame, so changes through either name affect one view.
   */
  public FrameLayout getFrNativeAdsActivity() {
    return secondaryFrame;
  }

  /**
   * Subclasses return the root of the first shimmer include, or null when it was not found.
   */
  public abstract View getShimmerContainerNative1();
}
