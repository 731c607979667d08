/*
 * Debounced click wiring and a fade-in then fade-out text animation for Android views.
 */
package app.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.setBackgroundWithCallback(drawableRes: Int, callback: () -> Unit) {
    background = ContextCompat.getDrawable(context, drawableRes)
    setDebouncedClickListener { callback() }
}

fun TextView.showFadingText(message: String?) {
    message?.let {
        text = it
    }
    visibility = View.VISIBLE
    val fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        duration = 2000 // 2 seconds for fade-in
    }
    val fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
        duration = 1000 // 1 second for fade-out
    }
    AnimatorSet().apply {
        // Fade-out starts only after the 2 s fade-in ends, so the text is transparent after 3 s
        // while visibility stays VISIBLE.
        play(fadeInAnimator).before(fadeOutAnimator)
        start()
    }
}

/**
 * Default one-second interval: with taps at 0, 400 and 1200 ms, only the first and third reach
 * callback.
 */
fun View.setDebouncedClickListener(
    intervalMillis: Long = 1000,
    callback: (View) -> Unit
) {
    setOnClickListener(object : DebouncedClickListener(intervalMillis) {
        override fun onDebouncedClick(view: View) {
            callback(view)
        }
    })
}
