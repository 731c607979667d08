/*
 * Sets window display behavior. It can let the window extend past the screen limits, and it can
 * hide the navigation bar in immersive mode, optionally setting how the status bar icons appear.
 */
package app.util3

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Utility for configuring [Window] display flags.
 */
object WindowUtils {

    fun setLayoutNoLimits(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    fun setImmersiveMode(window: Window, systemDarkGrey: Boolean? = null) {
        // API 30 and above hides the navigation bars through the insets controller. Older versions
        // use the deprecated system UI flags, where sticky immersive lets the bars reappear
        // briefly on a swipe.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        // Null leaves the status bar appearance as it is.
        if (systemDarkGrey != null) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            // True requests dark status bar icons, which suit a light status bar background.
            controller.isAppearanceLightStatusBars = systemDarkGrey
        }
    }
}
