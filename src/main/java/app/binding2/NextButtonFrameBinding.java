/*
 * Holds typed references to a next-button layout with a title, a subtitle and two frames. Besides
 * the public fields, it offers accessors under older page names that return those same frames. It
 * also declares an abstract accessor that a subclass fills with the root of a shimmer view. A
 * subclass resolves the views and passes them to the constructor once.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton;

public abstract class NextButtonFrameBinding extends ViewDataBinding {

  @NonNull
  public final VslOnboardingNextButton nextButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout secondaryFrame;

  protected NextButtonFrameBinding(Object bindingComponent, View root, int localFieldCount,
      VslOnboardingNextButton nextButton, FrameLayout frameContainer, TextView titleText,
      TextView subtitleText, FrameLayout secondaryFrame) {
    super(bindingComponent, root, localFieldCount);
    this.nextButton = nextButton;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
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
   * Subclasses return the root of the first shimmer include, or null when that include was not
   * found.
   */
  public abstract View getShimmerContainerNative1();
}
