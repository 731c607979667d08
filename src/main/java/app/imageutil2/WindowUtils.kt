/*
 * Sets window flags for edge-to-edge drawing and hiding the navigation bar, with one path for API
 * 30 and later and a flag-based path for older devices.
 */
package app.imageutil2

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object WindowUtils {

    fun setLayoutNoLimits(window: Window) {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds.
        val flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        window.setFlags(flags, flags)
    }

    fun applySystemBarStyle(window: Window, lightStatusBar: Boolean? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.navigationBars())

            // Content still fits inside the system window insets, even though the navigation bar
            // is hidden.
            window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
        // A null value leaves the status bar icon appearance unchanged.
        if (lightStatusBar != null) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
        }
    }
}
