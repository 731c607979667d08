/*
 * Holds typed references to a simple next-button layout: the button, one frame, and a title and
 * subtitle. A subclass resolves these views and passes them to the constructor, which stores each
 * in a final field once.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton;

public abstract class NextButtonLayoutBinding extends ViewDataBinding {

  @NonNull
  public final VslOnboardingNextButton nextButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected NextButtonLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      VslOnboardingNextButton nextButton, FrameLayout frameContainer, TextView titleText,
      TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.nextButton = nextButton;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
