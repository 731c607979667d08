/*
 * Configures an Activity's system bars by optionally hiding the status and navigation bars,
 * letting hidden bars come back briefly on swipe, and picking light or dark status bar icons.
 */
package app.window

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.setSystemBarsAppearance(
    onlyHideStatusBars: Boolean = false,
    onlyHideNavBars: Boolean = true,
    onlyLightStatusBars: Boolean = true
) {
    WindowInsetsControllerCompat(window, window.decorView).apply {
        systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (onlyHideStatusBars) hide(WindowInsetsCompat.Type.statusBars())
        if (onlyHideNavBars) hide(WindowInsetsCompat.Type.navigationBars())
        isAppearanceLightStatusBars = onlyLightStatusBars
    }
    // A second controller repeats the status icon setting and always sets light navigation bar
    // appearance, whatever the parameters say.
    val localUiController =
        WindowCompat.getInsetsController(window, window.decorView)
    localUiController.apply {
        isAppearanceLightStatusBars = onlyLightStatusBars
        isAppearanceLightNavigationBars = true
    }
}
