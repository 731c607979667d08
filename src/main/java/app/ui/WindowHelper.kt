/*
 * Applies system bar settings to an activity's window through its insets controller.
 */
package app.ui

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.z0_2

fun Activity.configureSystemBars(
    hiddenStatusBar: Boolean,
    hiddenNavigationBar: Boolean,
    lightSystemBar: Boolean) {
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    insetsController.e(
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    )
    // Each flag triggers one call of a on the controller on its own; with both false, only e and d
    // run.
    if (hiddenStatusBar) {
        insetsController.a(z0_2.l_2.g())
    }
    if (hiddenNavigationBar) {
        insetsController.a(z0_2.l_2.f())
    }
    WindowCompat.getInsetsController(window, window.decorView)
        .d(lightSystemBar)
}
