package app.ui.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.Y0_2
import androidx.core.view.z0_2

fun Activity.applySystemBarStyle(
    hideStatusBar: Boolean = false,
    hideNavigationBar: Boolean = true,
    lightStatusBars: Boolean = true,
) {
    // Each call reapplies everything. A false flag never re-shows a bar hidden by an earlier call.
    val insetsController = Y0_2(window, window.decorView)

    // Set the system bars behavior
    insetsController.e(2)

    // Hide the status bar if requested (default visible)
    if (hideStatusBar) {
        insetsController.a(z0_2.l_2.g())
    }

    // Hide the navigation bar if requested (default hidden)
    if (hideNavigationBar) {
        insetsController.a(z0_2.l_2.f())
    }

    // Adjust the color of status bar icons (default dark)
    insetsController.d(lightStatusBars)

    // Force the status bar color to always remain white
    window.statusBarColor = Color.WHITE
}
