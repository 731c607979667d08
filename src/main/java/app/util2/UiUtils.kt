package app.util2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import app.beauty2.AnimRes

/**
 * Show Toast.
 *
 *
 * Hiện Toast
 *
 * @param message : Nội dung thông báo.
 */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Animation View
 *
 * Hiệu ứng cho View, View sẽ được tự động ẩn 3 giây sau khi hoàn thành hiệu ứng.
 */
fun View.showAndAutoHide() {
    // The view is made visible first so the fade-in can be seen.
    visibility = View.VISIBLE
    val fadeIn = AnimationUtils.loadAnimation(context, AnimRes.fadeIn)
    fadeIn.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // This fires 3000 ms after the fade-in ends and is never cancelled. A hide queued by
            // an earlier call can cut a later showing short.
            Handler(Looper.getMainLooper()).postDelayed({ hideView(this@showAndAutoHide) }, 3000L) //ms
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(fadeIn)
}

/**
 * Ẩn View.
 *
 *
 * Ẩn View và xoá mọi Animation.
 */
private fun hideView(view: View) {
    view.visibility = View.GONE
    // Drops the finished fade-in so it is not applied to the view again.
    view.clearAnimation()
}
