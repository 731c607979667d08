/*
 * Hides a window's navigation bar, using the insets controller on API 30 and above and legacy
 * visibility flags below that.
 */
package com.elrino.artimindchatbox.utils

import android.os.Build
import android.view.View
import android.view.Window

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemUtil {
    fun hideSystemNavigationBar(window: Window) {
        if (Build.VERSION.SDK_INT >= 30) {
            // R is API level 30
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.navigationBars())
                window.decorView.rootWindowInsets
                    ?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                // setDecorFitsSystemWindows is an API 30 call, reachable only inside the SDK
                // check, and true keeps content laid out inside the system bar insets.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
