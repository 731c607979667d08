/*
 * Adjusts the current Activity's system bars through the AndroidX insets controller: it can hide
 * the status and navigation bars, choose the status-bar icon contrast, or set the status-bar color
 * from a resource.
 */
package app.util2

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * With the defaults, the navigation bar is hidden, the status bar is left as is, and status icons
 * are drawn dark. Passing false only skips hiding; it never shows a bar again.
 */
fun Activity.setSystemBarsVisibility(
    isShowHideStatus: Boolean = false,
    isShowHideNavigation: Boolean = true,
    isBlackStatus: Boolean = true
) {
    // Get the WindowInsetsController
    val controllerCompat = WindowCompat.getInsetsController(window, window.decorView)
    // Hidden bars can be revealed briefly with a swipe and then hide again.
    controllerCompat.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    if (isShowHideStatus) {
        controllerCompat.hide(WindowInsetsCompat.Type.statusBars())
    }

    if (isShowHideNavigation) {
        controllerCompat.hide(WindowInsetsCompat.Type.navigationBars())
    }

    // Setting this to true makes the status-bar icons dark, for light backgrounds.
    WindowCompat.getInsetsController(window, window.decorView)
        .isAppearanceLightStatusBars = isBlackStatus
}

/**
 * Resolves the color resource to an ARGB int before assigning it.
 */
fun Activity.setStatusBarColor3(@ColorRes colorRes: Int) {
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
}
