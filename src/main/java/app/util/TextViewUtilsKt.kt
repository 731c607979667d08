/*
 * TextView and Context helpers for setting a font from a resource, showing a short toast, and
 * playing a fade-out animation that leaves the view hidden.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import app.beauty2.AnimRes
import androidx.core.content.res.ResourcesCompat

fun TextView.setFontFromResource(resId: Int) {
    this.typeface = ResourcesCompat.getFont(this.context, resId)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Makes the view visible and plays the fade-out animation. 3000 ms after the animation ends, it
 * sets the view to GONE and clears its animation.
 */
fun TextView.fadeInThenHide() {
    visibility = View.VISIBLE
    val fadeOut = AnimationUtils.loadAnimation(context,AnimRes.fadeOut)
    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // Hide the view on the main thread a while after the animation ends
            Handler(Looper.getMainLooper()).postDelayed({
                visibility = View.GONE
                clearAnimation()
            }, 3000)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
    startAnimation(fadeOut)
}
