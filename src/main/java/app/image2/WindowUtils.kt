package app.image2

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.view.Y0_2
import androidx.core.view.Y_2
import androidx.core.view.z0_2

object WindowUtils {

    fun enableFullscreenLayout(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    fun applyImmersiveMode(window: Window) {
        // API 30 and up use the insets controller path. Older releases fall back to
        // systemUiVisibility flags that hide the navigation bar with sticky immersive behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val ctr: Y0_2? = Y_2.I(window.decorView)
            if (ctr != null) {
                ctr.e(2)
                ctr.a(z0_2.l_2.f())
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(z0_2.l_2.f())
                }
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
