/*
 * Shows a view, plays the animation from AnimationResources.animationId, then hides the view 3000
 * ms after the animation ends.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import sdk.init.AnimationResources

fun View.showThenHideAfterDelay() {
    setVisibility(View.VISIBLE)
    val zoomAnimation = AnimationUtils.loadAnimation(
        context,
        AnimationResources.animationId,
    )

    zoomAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            // The hide is posted to the main looper and the handler is not kept, so it cannot be
            // cancelled. Calling this again before it fires schedules a second hide.
            Handler(Looper.getMainLooper()).postDelayed({
                this@showThenHideAfterDelay.setVisibility(View.GONE)
                this@showThenHideAfterDelay.clearAnimation()
            }, 3000)
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
    this@showThenHideAfterDelay.startAnimation(zoomAnimation)
}
