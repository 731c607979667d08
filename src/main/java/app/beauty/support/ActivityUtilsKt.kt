/*
 * Activity extension helpers for drawing into the display cutout, choosing system bar visibility
 * and appearance, and relaunching the app from its launcher entry.
 */
package app.beauty.support

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The attributes are read, changed and assigned back, because only the assignment makes the window
 * apply the new cutout mode.
 */
fun Activity.enableShortEdges() {
    val lp = window.attributes
    lp.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    window.attributes = lp
}

fun Activity.configureSystemBars(
    hideStatusBar: Boolean,
    hideNavigationBar: Boolean,
    isLightStatusBar: Boolean,
) {
    val windowInsetsController =
        WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController.systemBarsBehavior = 2
    if (hideStatusBar) {
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }
    if (hideNavigationBar) {
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
    }
    // Status bar icon appearance is set whether or not the bars were hidden above.
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar
}

fun Activity.restartApp() {
    val packageManager: PackageManager = packageManager
    val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
    // Ends the current process right after asking to start the launcher activity, so the relaunch
    // does not keep this process's state.
    Runtime.getRuntime().exit(0)
}
