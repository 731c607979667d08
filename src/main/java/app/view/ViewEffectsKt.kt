/*
 * Fades a TextView in and then out, and installs ThrottledClickListener callbacks with a 1000 ms
 * default. It also sets a background drawable together with a throttled click action.
 */
package app.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.fadeInOutText(string: String?) {
    // A null string keeps the current text, but the fade still runs.
    string?.let {
        text = string
    }
    visibility = View.VISIBLE

    val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    fadeIn.duration = 2000L

    val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    fadeOut.duration = 1000L

    val animatorSet = AnimatorSet()
    // The fade-out starts when the 2 s fade-in ends, so the effect lasts about 3 s and leaves the
    // view at alpha 0 while it is still VISIBLE.
    animatorSet.play(fadeIn).before(fadeOut)

    animatorSet.start()
}


fun View.setOnThrottledClickListener(
    intervalMillis: Long = 1000L,
    callback: (View) -> Unit
) {
    setOnClickListener(object : ThrottledClickListener(intervalMillis) {
        override fun onThrottledClick(view: View) {
            callback(view)
        }
    })
}

fun View.setBackgroundResourceAndRun(downDrawable: Int, run: () -> Unit) {
    background = ContextCompat.getDrawable(context, downDrawable)
    setOnThrottledClickListener {
        run()
    }
}
