/*
 * Adjusts a window's layout and system bars for full-screen display. The two calls do not depend
 * on each other, and either can be used alone.
 */
package app.image2

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowUtils {

    fun enableFullscreenLayout(window: Window) {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen insets, so content can sit
        // under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    fun applyImmersiveMode(window: Window) {
        // From API 30 the insets controller hides only the navigation bar and lets a swipe show it
        // briefly; older versions get the same sticky immersive effect from systemUiVisibility
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val ctr: WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(window.decorView)
            if (ctr != null) {
                ctr.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                ctr.hide(WindowInsetsCompat.Type.navigationBars())
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }
                // Keeps content laid out inside the system bar insets. This is reached only when a
                // controller was found.
                window.setDecorFitsSystemWindows(true)
            }

        } else {

            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }
}
