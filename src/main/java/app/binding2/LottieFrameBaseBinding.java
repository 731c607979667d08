/*
 * Holds the three views of a frame layout: a FrameLayout container, a ShimmerButtonBinding for an
 * included layout, and a LottieAnimationView. Subclasses set them once through the protected
 * constructor, which passes the root on to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieFrameBaseBinding extends ViewDataBinding {

  public final LottieAnimationView animationView;

  public final FrameLayout container;

  public final ShimmerButtonBinding includedLayout;

  protected LottieFrameBaseBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FrameLayout container, final ShimmerButtonBinding includedLayout,
      final LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includedLayout = includedLayout;
    this.animationView = animationView;
  }
}
