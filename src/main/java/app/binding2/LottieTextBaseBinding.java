/*
 * Exposes a LottieAnimationView and a TextView for subclasses to fill. It also adds static inflate
 * helpers that build the binding from a LayoutInflater.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;

public abstract class LottieTextBaseBinding extends ViewDataBinding {

  public final LottieAnimationView animationView;

  public final TextView textView;

  protected LottieTextBaseBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LottieAnimationView animationView,
      final TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.textView = textView;
  }

  /**
   * Uses the default DataBindingComponent. The result is never attached to a parent, so the caller
   * must add getRoot() to a view hierarchy.
   */
  public static LottieTextBaseBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LottieTextBaseBinding inflate(final LayoutInflater inflater,
      final Object component) {
    return (LottieTextBaseBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.lottie_text_layout, null, false, component);
  }
}
