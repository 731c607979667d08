package app.ui.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat

fun Activity.applySystemBarStyle(
    hideStatusBar: Boolean = false,
    hideNavigationBar: Boolean = true,
    lightStatusBars: Boolean = true,
) {
    // Each call reapplies everything. A false flag never re-shows a bar hidden by an earlier call.
    val insetsController = WindowInsetsControllerCompat(window, window.decorView)

    // Set the system bars behavior
    insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    // Hide the status bar if requested (default visible)
    if (hideStatusBar) {
        insetsController.hide(WindowInsetsCompat.Type.statusBars())
    }

    // Hide the navigation bar if requested (default hidden)
    if (hideNavigationBar) {
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
    }

    // Adjust the color of status bar icons (default dark)
    insetsController.isAppearanceLightStatusBars = lightStatusBars

    // Force the status bar color to always remain white
    window.statusBarColor = Color.WHITE
}
