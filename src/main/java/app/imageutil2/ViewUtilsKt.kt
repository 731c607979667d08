/*
 * Extension helpers for views: one sets a drawable background and a click handler that runs
 * through the debounced listener defined below, one shows text with a timed alpha fade, and one
 * wraps a click callback in DebouncedClickListener.
 */
package app.imageutil2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.setBackgroundAndOnClick(backgroundRes: Int, callback: () -> Unit) {
  this.setBackground(ContextCompat.getDrawable(this.getContext(), backgroundRes));
  // The debounced listener passes the clicked view, which invokeCallback drops before running the
  // no-argument callback.
  setDebouncedClickListener(callback = { invokeCallback(callback, it) });
}

private fun invokeCallback(function: () -> Unit, view: View) {
  function();
}

fun TextView.showTextAndFade(s: String?) {
  if (s != null) {
    this.setText(s);
  }
  this.setVisibility(View.VISIBLE);
  val fadeIn: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0F, 1.0F);
  fadeIn.setDuration(2_000);
  val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0F, 0.0F);
  fadeOut.setDuration(1_000);
  val animatorSet: AnimatorSet = AnimatorSet();
  val builder: AnimatorSet.Builder = animatorSet.play(fadeIn);
  // The fade-out runs only after the fade-in, so the text goes from alpha 0 to 1 over 2000 ms,
  // then back to 0 over 1000 ms. It ends transparent but still VISIBLE.
  builder.before(fadeOut);
  animatorSet.start();
}

/**
 * The interval defaults to 1000 ms and is handed to DebouncedClickListener, whose onDebouncedClick
 * forwards the view to the callback.
 */
fun View.setDebouncedClickListener(intervalMillis: Long = 1000L, callback: (View) -> Unit) {
  this.setOnClickListener(object : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick(view: View) {
      callback(view);
    }
  });
}
